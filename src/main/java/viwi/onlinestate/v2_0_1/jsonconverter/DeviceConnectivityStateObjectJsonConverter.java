/*
 * Converts DeviceConnectivityStateObject models to and from JSON, either as text or as a map keyed
 * by field name. The public string and map variants all lead into two private methods:
 * serializeObject builds the map and parseJson fills a model. The string variants wrap them with
 * Jetty's JSON.toString or JSON.parse. Each public method with the full argument list catches any
 * exception, logs it under the class name and returns null, so callers cannot tell a failure from
 * null input. The refAsString and expandLevel arguments are passed along but never read.
 */
package viwi.onlinestate.v2_0_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.onlinestate.v2_0_1.models.ConnectivityState;

public class DeviceConnectivityStateObjectJsonConverter  implements  ViwiJsonConverter {
	/**
	 * Set to the model filled by each parseJson call, so successive parses on one converter
	 * instance overwrite it.
	 */
	private ViwiObject mViwiObject;

	public String toJsonString(Object obj) {
		return toJsonString(obj,null, false,0);
	}

	/**
	 * A non-null baseObj is the map the fields are written into, and it is that same map which
	 * gets rendered.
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
			// The cast holds only when the text is a JSON object; an array or scalar raises
			// ClassCastException, which is logged and turned into null.
			Map<String,Object> jsonMap = (Map<String,Object>) JSON.parse(json);
			return parseJson(jsonMap, (viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject)baseObj, refAsString, expandLevel);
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
			return parseJson(json, (viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// The map is rendered again only for the log message, inside its own try, so a map
			// that cannot be rendered still gets logged, as "null".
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
		viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject model = (viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject)input;
		Map<String,Object> output;
		// With a caller's map, keys of the same name are overwritten and other keys stay. The new
		// LinkedHashMap keeps put order, so output runs connectivityState, lowOnDataWarning,
		// timeExpiringWarning, id, name, uri.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			output = new LinkedHashMap<String,Object>();
		}
		// Null fields are left out rather than written as JSON null, so a model holding only id
		// "a" serializes to {"id":"a"}.
		if (null != model.getConnectivityState()) {
			// The enum is written with toString and read back with ConnectivityState.fromString,
			// so the two must agree for a value to round-trip.
			output.put("connectivityState",model.getConnectivityState().toString());
		}
		if (null != model.getLowOnDataWarning()) {
			output.put("lowOnDataWarning",model.getLowOnDataWarning().booleanValue());
		}
		if (null != model.getTimeExpiringWarning()) {
			output.put("timeExpiringWarning",model.getTimeExpiringWarning().booleanValue());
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
	private viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject parseJson(Map<String,Object> input, viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
			// hasData starts true and is only ever set true, so output is always returned, even
			// for an empty map.
			boolean hasData = true;
		viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject output;
		// Passing baseObj updates it in place, and keys that are missing or null in the input
		// leave its existing values untouched.
		if (baseObj != null) {
			output = baseObj;
		}
		else {
			output = new viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject();
		}
		mViwiObject = output;
		if (null != input.get("connectivityState")) {
			hasData = true;
			output.setConnectivityState(ConnectivityState.fromString((String)input.get("connectivityState")));
		}
		if (null != input.get("lowOnDataWarning")) {
			hasData = true;
			// The value must already be a Boolean, as JSON true or false parses to; a quoted
			// "true" fails the cast and the public caller returns null.
			output.setLowOnDataWarning(((Boolean)input.get("lowOnDataWarning")).booleanValue());
		}
		if (null != input.get("timeExpiringWarning")) {
			hasData = true;
			output.setTimeExpiringWarning(((Boolean)input.get("timeExpiringWarning")).booleanValue());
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
