/*
 * Converts ValueIndicationObject instances to and from Jetty JSON maps and strings. Every public
 * overload funnels into serializeObject or parseJson. The string variants wrap them with
 * JSON.toString or JSON.parse, and the short overloads pass a null base, false and 0. Each public
 * method catches any exception, logs it under the class name and returns null, so callers get null
 * for null input and for bad input alike. Both directions skip null fields, and a supplied base
 * map or object is filled in place, so entries the data does not name survive.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.extended.v0_2_0.models.ValueIndicationObject;
import viwi.common.v1_0.models.ViwiObject;

public class ValueIndicationObjectJsonConverter implements ViwiJsonConverter {

	/**
	 * Set by parseJson to the object it is filling, so it holds the target of the latest parse
	 * made through this converter instance.
	 */
	private ViwiObject mViwiObject;

	@Override
	@SuppressWarnings("unchecked")
	public String toJsonString(Object obj) {
		return toJsonString(obj, null, false, 0);
	}

	@Override
	@SuppressWarnings("unchecked")
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		}
		catch(Exception ex) {
			Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object fromJsonString(String json) {
		return fromJsonString(json, null, false, 0);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// JSON.parse yields a Map only for a JSON object; an array or a scalar makes this cast
			// throw, and the catch below turns that into a logged null.
			Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
			return parseJson(jsonMap, (ValueIndicationObject)baseObj, refAsString, expandLevel);
		}
		catch(Exception ex) {
			Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
			return null;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public Map<String, Object> toJsonMap(Object obj) {
		return toJsonMap(obj, null, false, 0);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		}
		catch(Exception ex) {
			Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object fromJsonMap(Map<String, Object> json) {
		return fromJsonMap(json, null, false, 0);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			return parseJson(json, (ValueIndicationObject)baseObj, refAsString, expandLevel);
		}
		catch(Exception ex) {
			// The map is turned back into text only for the log message; if that also throws, the
			// message reads "null" and the original exception is still logged.
			String jsonString = null;
			try {
				jsonString = JSON.toString(json);
			}
			catch(Exception e) {
			}
			Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if(null == input) {
			return null;
		}
		ValueIndicationObject model = (ValueIndicationObject)input;
		Map<String, Object> output;
		// A caller's map is written into and returned, so keys it already holds stay unless
		// overwritten here; a base map {"extra":1} with currentValue 5 comes back as
		// {"extra":1,"currentValue":5}.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			output = new LinkedHashMap<String, Object>();
		}
		if(null != model.getCurrentValue()) {
			output.put("currentValue", model.getCurrentValue());
		}
		if(null != model.getDateTimeValue()) {
			output.put("dateTimeValue", model.getDateTimeValue());
		}
		if(null != model.getMaxValue()) {
			output.put("maxValue", model.getMaxValue());
		}
		if(null != model.getMinValue()) {
			output.put("minValue", model.getMinValue());
		}
		if(null != model.getResolution()) {
			output.put("resolution", model.getResolution());
		}
		if(null != model.getRestrictionReason()) {
			// The enum is written by constant name, which parseJson reads back with Enum.valueOf.
			output.put("restrictionReason", model.getRestrictionReason().name());
		}
		if(null != model.getId()) {
			output.put("id", model.getId());
		}
		if(null != model.getName()) {
			output.put("name", model.getName());
		}
		if(null != model.getUri()) {
			output.put("uri", model.getUri());
		}
		return output;
	}

	@SuppressWarnings("unchecked")
	private ValueIndicationObject parseJson(Map<String, Object> input, ValueIndicationObject baseObj, boolean refAsString, int expandLevel) {
		if(null == input) {
			return null;
		}
		// hasData starts as true, so any non-null map, an empty one included, yields an object
		// rather than null.
		boolean hasData = true;
		ValueIndicationObject output;
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			output = new ValueIndicationObject();
		}
		mViwiObject = output;
		if(null != input.get("currentValue")) {
			hasData = true;
			// Jetty parses whole numbers as Long, so 42 passes this cast; 1.5 arrives as a Double,
			// the cast throws, and the public method returns null.
			output.setCurrentValue(((Long) input.get("currentValue")).longValue());
		}
		if(null != input.get("dateTimeValue")) {
			hasData = true;
			output.setDateTimeValue((String) input.get("dateTimeValue"));
		}
		if(null != input.get("maxValue")) {
			hasData = true;
			output.setMaxValue(((Long) input.get("maxValue")).longValue());
		}
		if(null != input.get("minValue")) {
			hasData = true;
			output.setMinValue(((Long) input.get("minValue")).longValue());
		}
		if(null != input.get("resolution")) {
			hasData = true;
			output.setResolution(((Long) input.get("resolution")).longValue());
		}
		if(null != input.get("restrictionReason")) {
			hasData = true;
			// A name that matches no constant exactly, including a different letter case, makes
			// valueOf throw IllegalArgumentException, which ends the parse with a logged null.
			output.setRestrictionReason(Enum.valueOf(ValueIndicationObject.RestrictionReasonEnum.class, (String) input.get("restrictionReason")));
		}
		if(null != input.get("id")) {
			hasData = true;
			output.setId((String) input.get("id"));
		}
		if(null != input.get("name")) {
			hasData = true;
			output.setName((String) input.get("name"));
		}
		if(null != input.get("uri")) {
			hasData = true;
			output.setUri((String) input.get("uri"));
		}
		if(hasData) {
			return output;
		}
		else {
			return null;
		}
	}
}
