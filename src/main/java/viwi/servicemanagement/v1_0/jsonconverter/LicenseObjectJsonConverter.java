package viwi.servicemanagement.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.servicemanagement.v1_0.models.LicenseObject;
import viwi.servicemanagement.v1_0.models.State;

/**
 * Converts LicenseObject to and from Jetty's JSON map and string forms. Every public method
 * catches any exception, logs it and returns null, so a null result means either null input or a
 * failed conversion.
 */
public class LicenseObjectJsonConverter implements ViwiJsonConverter {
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
			// JSON text that is not an object, such as an array, fails this cast and ends in the
			// catch below.
			Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
			// A baseObj that is not a LicenseObject throws here, and the caller gets null.
			return parseJson(jsonMap, (LicenseObject) baseObj, refAsString, expandLevel);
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
			return parseJson(json, (LicenseObject) baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			String jsonString = null;
			// Rendering the map for the log can itself throw. That failure is dropped so the
			// original error is still logged, with "null" in place of the text.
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
		LicenseObject model = (LicenseObject) input;
		Map<String, Object> output = null;
		// With baseObj the fields are written into the caller's map and that same map is returned.
		// Keys of the same name are overwritten and other keys are kept.
		if (baseObj != null) {
			output = baseObj;
		} else {
			// LinkedHashMap keeps the order of the puts below as the key order of the output.
			output = new LinkedHashMap<String, Object>();
		}

		// Null fields are left out of the map rather than written as JSON null.
		if (null != model.getConfirmLicenseExpiryWarning()) {
			output.put("confirmLicenseExpiryWarning", model.getConfirmLicenseExpiryWarning());
		}

		if (null != model.getDuration()) {
			output.put("duration", model.getDuration());
		}

		if (null != model.getLicenseExpiryWarningConfirmationNeeded()) {
			output.put("licenseExpiryWarningConfirmationNeeded", model.getLicenseExpiryWarningConfirmationNeeded());
		}

		if (null != model.getLicenseId()) {
			output.put("licenseId", model.getLicenseId());
		}

		if (null != model.getState()) {
			// The enum goes out as its toString text and comes back through State.fromString, so
			// the two must agree for a round trip.
			output.put("state", model.getState().toString());
		}

		if (null != model.getValidFrom()) {
			output.put("validFrom", model.getValidFrom());
		}

		if (null != model.getValidUntil()) {
			output.put("validUntil", model.getValidUntil());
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
	 * * Generates Object of class LicenseObject from JSON Map
	 * representation
	 * 
	 * @param input
	 * @param refAsString
	 * @param expandLevel
	 * @return Object deserialised of input
	 */
	private LicenseObject parseJson(Map<String, Object> input, LicenseObject baseObj, boolean refAsString,
	        int expandLevel) {
		if (null == input) {
			return null;
		}
		boolean hasData = true;
		LicenseObject output = null;

		// With baseObj the parsed fields are set on it in place, and fields absent from the map
		// keep their old values.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new LicenseObject();
		}

		mViwiObject = output;

		// A key mapped to JSON null counts as absent, so it cannot clear a field.
		if (null != input.get("confirmLicenseExpiryWarning")) {
			hasData = true;
			// The cast unboxes a Boolean, and any other JSON type throws ClassCastException.
			// Fields set before the throw stay on baseObj, because the caller's catch does not
			// undo them.
			output.setConfirmLicenseExpiryWarning((boolean) input.get("confirmLicenseExpiryWarning"));
		}

		if (null != input.get("duration")) {
			hasData = true;
			output.setDuration((String) input.get("duration"));
		}

		if (null != input.get("licenseExpiryWarningConfirmationNeeded")) {
			hasData = true;
			output.setLicenseExpiryWarningConfirmationNeeded(
			        (boolean) input.get("licenseExpiryWarningConfirmationNeeded"));
		}

		if (null != input.get("licenseId")) {
			hasData = true;
			output.setLicenseId((String) input.get("licenseId"));
		}

		if (null != input.get("state")) {
			hasData = true;
			output.setState(State.fromString((String) input.get("state")));
		}

		if (null != input.get("validFrom")) {
			hasData = true;
			output.setValidFrom((String) input.get("validFrom"));
		}

		if (null != input.get("validUntil")) {
			hasData = true;
			output.setValidUntil((String) input.get("validUntil"));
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
