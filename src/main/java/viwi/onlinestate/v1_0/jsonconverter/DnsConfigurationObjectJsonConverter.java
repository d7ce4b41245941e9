/*
 * Maps a DnsConfigurationObject to and from the key/value maps used by Jetty's JSON class. The
 * keys come from the model's NAME_ constants, plus id, name and uri. The string methods only add
 * JSON.toString or JSON.parse around serializeObject and parseJson, and the short overloads pass a
 * null base, false and 0. A non-null base map or model is filled in place and returned.
 */
package viwi.onlinestate.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.onlinestate.v1_0.models.DnsConfigurationObject;

/**
 * Converts DnsConfigurationObject to and from Jetty JSON strings or maps. Every public method
 * catches exceptions, logs them, and returns null.
 */
public class DnsConfigurationObjectJsonConverter  implements  ViwiJsonConverter {
	/**
	 * Replaced by each parseJson call with the model being filled.
	 */
	private ViwiObject mViwiObject;

	public String toJsonString(Object obj) {
		return toJsonString(obj,null, false,0);
	}

	public String toJsonString(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			// An argument that is not a DnsConfigurationObject fails the cast in serializeObject,
			// and the catch below logs it.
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
			// A top-level JSON array parses to Object[] and fails this cast.
			Map<String,Object> jsonMap = (Map<String,Object>) JSON.parse(json);
			// A baseObj of the wrong type fails its cast before any field is read.
			return parseJson(jsonMap, (DnsConfigurationObject)baseObj, refAsString, expandLevel);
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
			return parseJson(json, (DnsConfigurationObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// Re-serializing the input is used only for the log message.
			String jsonString = null;
			// If re-serialization also fails, the inner catch drops that error and jsonString
			// stays null. The original exception is still logged.
			try {
				jsonString = JSON.toString(json);
			} catch (Exception e0) {}
			Logger.get().error(getClass().getSimpleName(),"error during parsing of: " + jsonString, ex);
		}
		return null;
	}

	/**
	 * Null fields are omitted rather than written as JSON null.
	 */
	private Map<String,Object> serializeObject(Object input, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		// Null input gives null, which toJsonMap returns without logging.
		if (input == null) return null;
		DnsConfigurationObject model = (DnsConfigurationObject)input;
		Map<String,Object> output;
		// A given baseObj is written into and returned, and its other keys stay as they were.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			// LinkedHashMap keeps the put order below: the four DNS entries, then id, name and
			// uri.
			output = new LinkedHashMap<String,Object>();
		}
		if (null != model.getPrimaryDnsIpVFour()) {
			output.put(DnsConfigurationObject.NAME_PRIMARY_DNS_IPVFOUR,model.getPrimaryDnsIpVFour());
		}
		if (null != model.getPrimaryDnsIpVSix()) {
			output.put(DnsConfigurationObject.NAME_PRIMARY_DNS_IPVSIX,model.getPrimaryDnsIpVSix());
		}
		if (null != model.getSecondaryDnsIpVFour()) {
			output.put(DnsConfigurationObject.NAME_SECONDARY_DNS_IPVFOUR,model.getSecondaryDnsIpVFour());
		}
		if (null != model.getSecondaryDnsIpVSix()) {
			output.put(DnsConfigurationObject.NAME_SECONDARY_DNS_IPVSIX,model.getSecondaryDnsIpVSix());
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

	/**
	 * Only keys that are present and non-null overwrite fields of baseObj. hasData starts as true,
	 * so an empty map yields an empty object.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	private DnsConfigurationObject parseJson(Map<String,Object> input, DnsConfigurationObject baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		boolean hasData = true;
		DnsConfigurationObject output;
		// With a baseObj, old values survive wherever the map lacks a key. If a cast fails midway,
		// the fields set before it stay changed even though the caller gets null.
		if (baseObj != null) {
			output = baseObj;
		}
		else {
			output = new DnsConfigurationObject();
		}
		mViwiObject = output;
		if (null != input.get(DnsConfigurationObject.NAME_PRIMARY_DNS_IPVFOUR)) {
			hasData = true;
			// A non-string value, such as a number, throws ClassCastException, which the public
			// caller catches.
			output.setPrimaryDnsIpVFour((String)input.get(DnsConfigurationObject.NAME_PRIMARY_DNS_IPVFOUR));
		}
		if (null != input.get(DnsConfigurationObject.NAME_PRIMARY_DNS_IPVSIX)) {
			hasData = true;
			output.setPrimaryDnsIpVSix((String)input.get(DnsConfigurationObject.NAME_PRIMARY_DNS_IPVSIX));
		}
		if (null != input.get(DnsConfigurationObject.NAME_SECONDARY_DNS_IPVFOUR)) {
			hasData = true;
			output.setSecondaryDnsIpVFour((String)input.get(DnsConfigurationObject.NAME_SECONDARY_DNS_IPVFOUR));
		}
		if (null != input.get(DnsConfigurationObject.NAME_SECONDARY_DNS_IPVSIX)) {
			hasData = true;
			output.setSecondaryDnsIpVSix((String)input.get(DnsConfigurationObject.NAME_SECONDARY_DNS_IPVSIX));
		}
		if (null != input.get("id")) {
			hasData = true;
			// id, name and uri go to the ViwiObject fields under fixed keys rather than NAME_
			// constants.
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
