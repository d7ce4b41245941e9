/*
 * Converts ExternalDnsConfigurationObject models, which carry primary and secondary DNS addresses
 * for IPv4 and IPv6 plus id, name and uri, to and from JSON text or maps. The public entry points
 * delegate to serializeObject for output and parseJson for input, with JSON.toString and
 * JSON.parse added for the text forms. With the full argument list, errors of any kind are caught,
 * logged under the class name and reported as a null result. refAsString and expandLevel travel
 * through every call without changing the result.
 */
package viwi.onlinestate.v2_0_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;

public class ExternalDnsConfigurationObjectJsonConverter  implements  ViwiJsonConverter {
	/**
	 * Overwritten with the model produced by each parse on this instance.
	 */
	private ViwiObject mViwiObject;

	public String toJsonString(Object obj) {
		return toJsonString(obj,null, false,0);
	}

	/**
	 * The short overload passes a null baseObj, so a fresh map is built for each call.
	 */
	public String toJsonString(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		} catch (Exception ex) {
			Logger.get().error(getClass().getSimpleName(),"error during serialization",ex);
		}
		return null;
	}

	public Object fromJsonString(String json) {
		return fromJsonString(json, null, false,0);
	}

	@SuppressWarnings("unchecked")
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// Only a JSON object yields a Map here; other top-level JSON values fail the cast and
			// end in a logged null.
			Map<String,Object> jsonMap = (Map<String,Object>) JSON.parse(json);
			return parseJson(jsonMap, (viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(getClass().getSimpleName(),"error during parsing of: " + json, ex);
		}
		return null;
	}

	public Map<String,Object> toJsonMap(Object obj) {
		return toJsonMap(obj, null, false,0);
	}

	public Map<String,Object> toJsonMap(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(getClass().getSimpleName(),"error during serialization",ex);
		}
		return null;
	}

	public Object fromJsonMap(Map<String,Object> json) {
		return fromJsonMap(json, null, false,0);
	}

	public Object fromJsonMap(Map<String,Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			return parseJson(json, (viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// Starts as null so that the log line still reads "null" if rendering the map throws.
			String jsonString = null;
			try {
				jsonString = JSON.toString(json);
			} catch (Exception e0) {}
			Logger.get().error(getClass().getSimpleName(),"error during parsing of: " + jsonString, ex);
		}
		return null;
	}

	private Map<String,Object> serializeObject(Object input, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject model = (viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject)input;
		Map<String,Object> output;
		// A supplied map is filled and returned as is, so the caller's own map becomes the result.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			output = new LinkedHashMap<String,Object>();
		}
		// Each address field is copied only when set; a model holding just primaryDnsIpVFour and
		// id yields a map with those two keys.
		if (null != model.getPrimaryDnsIpVFour()) {
			output.put("primaryDnsIpVFour",model.getPrimaryDnsIpVFour());
		}
		if (null != model.getPrimaryDnsIpVSix()) {
			output.put("primaryDnsIpVSix",model.getPrimaryDnsIpVSix());
		}
		if (null != model.getSecondaryDnsIpVFour()) {
			output.put("secondaryDnsIpVFour",model.getSecondaryDnsIpVFour());
		}
		if (null != model.getSecondaryDnsIpVSix()) {
			output.put("secondaryDnsIpVSix",model.getSecondaryDnsIpVSix());
		}
		if (null != model.getId()) {
			output.put("id",model.getId());
		}
		if (null != model.getName()) {
			output.put("name",model.getName());
		}
		if (null != model.getUri()) {
			output.put("uri",model.getUri());
		}
		return output;
	}

	@SuppressWarnings({"unchecked","rawtypes"})
	private viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject parseJson(Map<String,Object> input, viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
			// Never reset to false, so the closing check always returns output, and an empty input
			// map gives an empty model or an unchanged baseObj.
			boolean hasData = true;
		viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject output;
		// When baseObj is given it is changed in place and returned; absent keys keep its earlier
		// values.
		if (baseObj != null) {
			output = baseObj;
		}
		else {
			output = new viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject();
		}
		mViwiObject = output;
		if (null != input.get("primaryDnsIpVFour")) {
			hasData = true;
			// Each address must be a JSON string; a number or other type raises
			// ClassCastException, which the public caller logs before returning null.
			output.setPrimaryDnsIpVFour((String)input.get("primaryDnsIpVFour"));
		}
		if (null != input.get("primaryDnsIpVSix")) {
			hasData = true;
			output.setPrimaryDnsIpVSix((String)input.get("primaryDnsIpVSix"));
		}
		if (null != input.get("secondaryDnsIpVFour")) {
			hasData = true;
			output.setSecondaryDnsIpVFour((String)input.get("secondaryDnsIpVFour"));
		}
		if (null != input.get("secondaryDnsIpVSix")) {
			hasData = true;
			output.setSecondaryDnsIpVSix((String)input.get("secondaryDnsIpVSix"));
		}
		if (null != input.get("id")) {
			hasData = true;
			output.setId((String)input.get("id"));
		}
		if (null != input.get("name")) {
			hasData = true;
			output.setName((String)input.get("name"));
		}
		if (null != input.get("uri")) {
			hasData = true;
			output.setUri((String)input.get("uri"));
		}
		if(hasData) {
			return output;
		} else {
			return null;
		}
	}
}
