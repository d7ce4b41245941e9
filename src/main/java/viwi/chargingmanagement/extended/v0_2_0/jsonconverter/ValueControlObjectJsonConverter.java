/*
 * Maps a ValueControlObject to and from the flat key/value maps that Jetty's JSON class reads and
 * writes. The string methods only wrap the map methods: toJsonString runs serializeObject and then
 * JSON.toString, and fromJsonString runs JSON.parse and then parseJson. The short overloads pass a
 * null base, false and 0. Both directions can work in place: a non-null baseObj is filled and
 * returned instead of a new map or model. parseJson also records the model it fills in
 * mViwiObject.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.extended.v0_2_0.models.ValueControlObject;
import viwi.common.v1_0.models.ViwiObject;

/**
 * Converts ValueControlObject to and from Jetty JSON maps and strings; every public entry point
 * catches any exception, logs it and returns null instead of throwing.
 */
public class ValueControlObjectJsonConverter implements ViwiJsonConverter {

	/**
	 * Replaced by each parseJson call with the model being filled.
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
			// If obj is not a ValueControlObject, the cast inside serializeObject throws
			// ClassCastException, which lands in the catch below.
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
			// A JSON text whose top level is not an object fails this cast and goes to the catch
			// below; for example, an array parses to Object[].
			Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
			// A baseObj of another type fails this cast before any field is read.
			return parseJson(jsonMap, (ValueControlObject)baseObj, refAsString, expandLevel);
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
			return parseJson(json, (ValueControlObject)baseObj, refAsString, expandLevel);
		}
		catch(Exception ex) {
			// If re-serializing the map fails as well, the inner catch drops that second error and
			// jsonString stays null, so the log reads "of: null" but still carries the first
			// exception.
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
		// A null model yields null rather than an empty map, and toJsonMap returns that null
		// without logging anything.
		if(null == input) {
			return null;
		}
		ValueControlObject model = (ValueControlObject)input;
		Map<String, Object> output;
		// With a baseObj, the caller's map is written into and returned. Only keys for non-null
		// fields are overwritten, and every other key it held stays as it was.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			// LinkedHashMap keeps insertion order, so the keys come out in the order of the put
			// calls below.
			output = new LinkedHashMap<String, Object>();
		}
		if(null != model.getCurrentValue()) {
			output.put("currentValue", model.getCurrentValue());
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
		// Enums are written by name(), which is the exact form Enum.valueOf in parseJson expects,
		// so restrictionReason and unitDistance round-trip.
		if(null != model.getRestrictionReason()) {
			output.put("restrictionReason", model.getRestrictionReason().name());
		}
		if(null != model.getUnitDistance()) {
			output.put("unitDistance", model.getUnitDistance().name());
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
	private ValueControlObject parseJson(Map<String, Object> input, ValueControlObject baseObj, boolean refAsString, int expandLevel) {
		if(null == input) {
			return null;
		}
		// hasData starts true and is only ever set to true, so any non-null map returns output,
		// and {} gives an empty model.
		boolean hasData = true;
		ValueControlObject output;
		// With a baseObj, fields whose keys are missing or null keep their old values. If a later
		// cast fails, the fields set before it stay changed on baseObj even though the caller gets
		// null.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			output = new ValueControlObject();
		}
		mViwiObject = output;
		if(null != input.get("currentValue")) {
			hasData = true;
			// Jetty yields JSON integers as Long. A value such as 2.5 parses as Double, and this
			// cast then throws ClassCastException.
			output.setCurrentValue(((Long) input.get("currentValue")).longValue());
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
			// Enum.valueOf needs the exact constant name. Unknown or differently cased text throws
			// IllegalArgumentException, which the public caller catches.
			output.setRestrictionReason(Enum.valueOf(ValueControlObject.RestrictionReasonEnum.class, (String) input.get("restrictionReason")));
		}
		if(null != input.get("unitDistance")) {
			hasData = true;
			output.setUnitDistance(Enum.valueOf(ValueControlObject.UnitDistanceEnum.class, (String) input.get("unitDistance")));
		}
		if(null != input.get("id")) {
			hasData = true;
			// A non-string id, such as a number, fails this String cast.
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
