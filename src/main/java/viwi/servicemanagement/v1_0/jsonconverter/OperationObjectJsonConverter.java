package viwi.servicemanagement.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.servicemanagement.v1_0.models.ExternalAuth;
import viwi.servicemanagement.v1_0.models.OperationObject;

/**
 * Converts OperationObject to and from Jetty's JSON map and string forms. Every public method
 * catches any exception, logs it and returns null.
 */
public class OperationObjectJsonConverter implements ViwiJsonConverter {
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
			// JSON text that is not an object fails this cast and ends in the catch below.
			Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
			// A baseObj of another type throws here, and the caller gets null.
			return parseJson(jsonMap, (OperationObject) baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// the input may carry an access token, so it is not logged
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing", ex);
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
			return parseJson(json, (OperationObject) baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// the input may carry an access token, so it is not logged
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing", ex);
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
		OperationObject model = (OperationObject) input;
		Map<String, Object> output = null;
		// With baseObj the keys are written into the caller's map and that map is returned, with
		// same-named keys overwritten.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new LinkedHashMap<String, Object>();
		}

		// The token is emitted as stored, so this map and any string made from it carry it.
		if (null != model.getAccessToken()) {
			output.put("accessToken", model.getAccessToken());
		}

		if (null != model.getExternalAuth()) {
			// externalAuth goes out as toString text and comes back through
			// ExternalAuth.fromString, so the two must agree for a round trip.
			output.put("externalAuth", model.getExternalAuth().toString());
		}

		if (null != model.getInvocationUrl()) {
			output.put("invocationUrl", model.getInvocationUrl());
		}

		if (null != model.getOperationId()) {
			output.put("operationId", model.getOperationId());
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
	 * * Generates Object of class OperationObject from JSON Map
	 * representation
	 * 
	 * @param input
	 * @param refAsString
	 * @param expandLevel
	 * @return Object deserialised of input
	 */
	private OperationObject parseJson(Map<String, Object> input, OperationObject baseObj, boolean refAsString,
	        int expandLevel) {
		if (null == input) {
			return null;
		}
		boolean hasData = true;
		OperationObject output = null;

		// With baseObj the fields are set on it in place, and fields absent from the map keep
		// their old values.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new OperationObject();
		}

		mViwiObject = output;

		// A key mapped to JSON null counts as absent and cannot clear the token.
		if (null != input.get("accessToken")) {
			hasData = true;
			// The value is passed on as parsed, with no cast or type check.
			output.setAccessToken(input.get("accessToken"));
		}

		if (null != input.get("externalAuth")) {
			hasData = true;
			// A non-string value throws ClassCastException. Fields already set on baseObj stay
			// set.
			output.setExternalAuth(ExternalAuth.fromString((String) input.get("externalAuth")));
		}

		if (null != input.get("invocationUrl")) {
			hasData = true;
			output.setInvocationUrl((String) input.get("invocationUrl"));
		}

		if (null != input.get("operationId")) {
			hasData = true;
			output.setOperationId((String) input.get("operationId"));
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
