package viwi.servicemanagement.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.servicemanagement.v1_0.models.ApnType;
import viwi.servicemanagement.v1_0.models.DisableReasons;
import viwi.servicemanagement.v1_0.models.PrivacyGroups;
import viwi.servicemanagement.v1_0.models.Requires;
import viwi.servicemanagement.v1_0.models.ServiceObject;
import viwi.servicemanagement.v1_0.models.Type;

/**
 * Converts ServiceObject to and from Jetty's JSON map and string forms. Every public method
 * catches any exception, logs it and returns null.
 */
public class ServiceObjectJsonConverter implements ViwiJsonConverter {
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
			return parseJson(jsonMap, (ServiceObject) baseObj, refAsString, expandLevel);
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
			return parseJson(json, (ServiceObject) baseObj, refAsString, expandLevel);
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
		ServiceObject model = (ServiceObject) input;
		Map<String, Object> output = null;
		// With baseObj the keys go into the caller's map and that map is returned, with same-named
		// keys overwritten.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new LinkedHashMap<String, Object>();
		}

		// The token is emitted as stored, so this map and any string made from it carry it.
		if (null != model.getAccessToken()) {
			output.put("accessToken", model.getAccessToken());
		}

		if (null != model.getActiveMonitoringService()) {
			output.put("activeMonitoringService", model.getActiveMonitoringService());
		}

		if (null != model.getApnType()) {
			// apnType goes out as toString text and comes back through ApnType.fromString, so the
			// two must agree.
			output.put("apnType", model.getApnType().toString());
		}

		if (null != model.getBaseUrl()) {
			output.put("baseUrl", model.getBaseUrl());
		}

		if (null != model.getBlocksDisabling()) {
			output.put("blocksDisabling", model.getBlocksDisabling());
		}

		if (null != model.getDisableReasons()) {
			// Array fields are put as the model holds them; only apnType is turned into text here.
			output.put("disableReasons", model.getDisableReasons());
		}

		if (null != model.getLicenses()) {
			output.put("licenses", model.getLicenses());
		}

		if (null != model.getOperations()) {
			output.put("operations", model.getOperations());
		}

		if (null != model.getPrivacyGroups()) {
			output.put("privacyGroups", model.getPrivacyGroups());
		}

		if (null != model.getRequires()) {
			output.put("requires", model.getRequires());
		}

		if (null != model.getServiceHostSystem()) {
			output.put("serviceHostSystem", model.getServiceHostSystem());
		}

		if (null != model.getType()) {
			output.put("type", model.getType());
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
	 * * Generates Object of class ServiceObject from JSON Map
	 * representation
	 * 
	 * @param input
	 * @param refAsString
	 * @param expandLevel
	 * @return Object deserialised of input
	 */
	private ServiceObject parseJson(Map<String, Object> input, ServiceObject baseObj, boolean refAsString,
	        int expandLevel) {
		if (null == input) {
			return null;
		}
		boolean hasData = true;
		ServiceObject output = null;

		// With baseObj the fields are set on it in place, and fields absent from the map keep
		// their old values.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new ServiceObject();
		}

		mViwiObject = output;

		// A key mapped to JSON null counts as absent and cannot clear a field.
		if (null != input.get("accessToken")) {
			hasData = true;
			// The token is passed on as parsed, with no cast or type check.
			output.setAccessToken(input.get("accessToken"));
		}

		if (null != input.get("activeMonitoringService")) {
			hasData = true;
			// The cast unboxes a Boolean, and any other JSON type throws. Fields set earlier stay
			// on baseObj.
			output.setActiveMonitoringService((boolean) input.get("activeMonitoringService"));
		}

		if (null != input.get("apnType")) {
			hasData = true;
			output.setApnType(ApnType.fromString((String) input.get("apnType")));
		}

		if (null != input.get("baseUrl")) {
			hasData = true;
			output.setBaseUrl((String) input.get("baseUrl"));
		}

		if (null != input.get("blocksDisabling")) {
			hasData = true;
			output.setBlocksDisabling((boolean) input.get("blocksDisabling"));
		}

		if (null != input.get("disableReasons")) {
			hasData = true;
			// Jetty's JSON yields arrays as Object[], so a string or object here throws
			// ClassCastException. Each element must be a String, or the DisableReasons that
			// serializeObject puts. With two elements where the second is a number, fromString
			// runs on element 0 and the cast fails at element 1, which fails the whole parse.
			Object[] arrayIn = (Object[]) input.get("disableReasons");
			// An empty JSON array gives a zero-length array, not null.
			DisableReasons[] arrayOut = new DisableReasons[arrayIn.length];
			for (int i = 0; i < arrayIn.length; i++) {
				arrayOut[i] = arrayIn[i] instanceof DisableReasons ? (DisableReasons) arrayIn[i] : DisableReasons.fromString((String) arrayIn[i]);
			}
			output.setDisableReasons(arrayOut);
		}

		if (null != input.get("licenses")) {
			hasData = true;
			Object[] arrayIn = (Object[]) input.get("licenses");
			// This is a new array holding the same elements, which stay as parsed (maps or
			// strings) and are not converted to model objects.
			Object[] arrayOut = new Object[arrayIn.length];
			for (int i = 0; i < arrayIn.length; i++) {
				arrayOut[i] = arrayIn[i];
			}
			output.setLicenses(arrayOut);
		}

		if (null != input.get("operations")) {
			hasData = true;
			Object[] arrayIn = (Object[]) input.get("operations");
			// Elements are copied as parsed, the same as for licenses.
			Object[] arrayOut = new Object[arrayIn.length];
			for (int i = 0; i < arrayIn.length; i++) {
				arrayOut[i] = arrayIn[i];
			}
			output.setOperations(arrayOut);
		}

		if (null != input.get("privacyGroups")) {
			hasData = true;
			Object[] arrayIn = (Object[]) input.get("privacyGroups");
			PrivacyGroups[] arrayOut = new PrivacyGroups[arrayIn.length];
			for (int i = 0; i < arrayIn.length; i++) {
				arrayOut[i] = arrayIn[i] instanceof PrivacyGroups ? (PrivacyGroups) arrayIn[i] : PrivacyGroups.fromString((String) arrayIn[i]);
			}
			output.setPrivacyGroups(arrayOut);
		}

		if (null != input.get("requires")) {
			hasData = true;
			Object[] arrayIn = (Object[]) input.get("requires");
			Requires[] arrayOut = new Requires[arrayIn.length];
			for (int i = 0; i < arrayIn.length; i++) {
				arrayOut[i] = arrayIn[i] instanceof Requires ? (Requires) arrayIn[i] : Requires.fromString((String) arrayIn[i]);
			}
			output.setRequires(arrayOut);
		}

		if (null != input.get("serviceHostSystem")) {
			hasData = true;
			output.setServiceHostSystem((String) input.get("serviceHostSystem"));
		}

		if (null != input.get("type")) {
			hasData = true;
			// type is a JSON array, read into one Type per element through fromString.
			Object[] arrayIn = (Object[]) input.get("type");
			Type[] arrayOut = new Type[arrayIn.length];
			for (int i = 0; i < arrayIn.length; i++) {
				arrayOut[i] = arrayIn[i] instanceof Type ? (Type) arrayIn[i] : Type.fromString((String) arrayIn[i]);
			}
			output.setType(arrayOut);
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
