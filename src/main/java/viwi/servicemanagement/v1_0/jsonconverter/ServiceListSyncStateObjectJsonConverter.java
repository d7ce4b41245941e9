package viwi.servicemanagement.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.servicemanagement.v1_0.models.ServiceListSyncStateObject;

/**
 * Converts ServiceListSyncStateObject to and from Jetty's JSON map and string forms. Every public
 * method catches any exception, logs it and returns null.
 */
public class ServiceListSyncStateObjectJsonConverter implements ViwiJsonConverter {
	// Last object filled by parseJson.
	@SuppressWarnings("unused")
	private ViwiObject mViwiObject;

	/**
	 * * Generate JSON String representation of Object
	 * 
	 * @param obj
	 * @return JSON String of Object
	 */
	@Override
	public String toJsonString(Object obj) {
		return toJsonString(obj, null, false, 0);
	}

	/**
	 * * Generate JSON String representation of Object
	 * 
	 * @param obj
	 * @param baseObj
	 * @param refAsString
	 * @param expandLevel
	 * @return JSON String of Object
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
		}
		return null;
	}

	/**
	 * * Generates Object from JSON String representation
	 * 
	 * @param json
	 * @return Object deserialised of input
	 */
	@Override
	public Object fromJsonString(String json) {
		return fromJsonString(json, null, false, 0);
	}

	/**
	 * * Generates Object from JSON String representation
	 * 
	 * @param json
	 * @param baseObj
	 * @param refAsString
	 * @param expandLevel
	 * @return Object deserialised of input
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// JSON text that is not an object fails this cast and is caught below.
			Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
			// A baseObj of another type throws here, and the caller gets null.
			return parseJson(jsonMap, (ServiceListSyncStateObject) baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, ex);
		}
		return null;
	}

	/**
	 * * Generate JSON Map representation of Object
	 * 
	 * @param obj
	 * @return JSON Map of Object
	 */
	@Override
	public Map<String, Object> toJsonMap(Object obj) {
		return toJsonMap(obj, null, false, 0);
	}

	/**
	 * * Generate JSON Map representation of Object
	 * 
	 * @param obj
	 * @param baseObj
	 * @param refAsString
	 * @param expandLevel
	 * @return JSON Map of Object
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
		}
		return null;
	}

	/**
	 * * Generates Object from JSON Map representation
	 * 
	 * @param json
	 * @return Object deserialised of input
	 */
	@Override
	public Object fromJsonMap(Map<String, Object> json) {
		return fromJsonMap(json, null, false, 0);
	}

	/**
	 * * Generates Object from JSON Map representation
	 * 
	 * @param json
	 * @param baseObj
	 * @param refAsString
	 * @param expandLevel
	 * @return Object deserialised of input
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			return parseJson(json, (ServiceListSyncStateObject) baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			String jsonString = null;
			// Rendering the map for the log can itself throw. That failure is dropped so the
			// original error is still logged, with "null" as the text.
			try {
				jsonString = JSON.toString(json);
			} catch (Exception e) {
			}
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
		}
		return null;
	}

	/**
	 * * Generates JSON Map representation of Object
	 * 
	 * @param input
	 * @param refAsString
	 * @param expandLevel
	 * @return JSON Map of Object
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString,
	        int expandLevel) {
		if (null == input) {
			return null;
		}
		ServiceListSyncStateObject model = (ServiceListSyncStateObject) input;
		Map<String, Object> output = null;
		// With baseObj the keys go into the caller's map and that map is returned, with same-named
		// keys overwritten.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new LinkedHashMap<String, Object>();
		}

		// Null fields are left out of the map rather than written as JSON null.
		if (null != model.getServiceListSynchronisation()) {
			output.put("serviceListSynchronisation", model.getServiceListSynchronisation());
		}

		if (null != model.getId()) {
			output.put("id", model.getId());
		}

		if (null != model.getName()) {
			output.put("name", model.getName());
		}

		if (null != model.getUri()) {
			output.put("uri", model.getUri());
		}

		return output;
	}

	/**
	 * * Generates Object of class ServiceListSyncStateObject from JSON
	 * Map representation
	 * 
	 * @param input
	 * @param refAsString
	 * @param expandLevel
	 * @return Object deserialised of input
	 */
	private ServiceListSyncStateObject parseJson(Map<String, Object> input, ServiceListSyncStateObject baseObj,
	        boolean refAsString, int expandLevel) {
		if (null == input) {
			return null;
		}
		boolean hasData = true;
		ServiceListSyncStateObject output = null;

		// With baseObj the fields are set on it in place, and fields absent from the map keep
		// their old values.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new ServiceListSyncStateObject();
		}

		mViwiObject = output;

		// A key mapped to JSON null counts as absent, so it cannot clear the flag.
		if (null != input.get("serviceListSynchronisation")) {
			hasData = true;
			// The cast unboxes a Boolean, and a string such as "true" throws ClassCastException.
			// Fields already set on baseObj are not undone.
			output.setServiceListSynchronisation((boolean) input.get("serviceListSynchronisation"));
		}

		if (null != input.get("id")) {
			hasData = true;
			output.setId((String) input.get("id"));
		}

		if (null != input.get("name")) {
			hasData = true;
			output.setName((String) input.get("name"));
		}

		if (null != input.get("uri")) {
			hasData = true;
			output.setUri((String) input.get("uri"));
		}

		if (hasData) {
			return output;
		}
		return null;
	}
}
