/*
 * Converts ValueIndicationObject instances to and from JSON text or maps with Jetty's JSON
 * utility: public methods delegate to serializeObject or parseJson and turn any exception into a
 * logged null. The model holds only plain values, strings and enums, so refAsString and
 * expandLevel are accepted but change neither the output nor the parsed object.
 */
package viwi.maintenance.v1_0_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.maintenance.v1_0_0.models.RestrictionReason;
import viwi.maintenance.v1_0_0.models.UnitTime;
import viwi.maintenance.v1_0_0.models.ValueIndicationObject;

public class ValueIndicationObjectJsonConverter implements ViwiJsonConverter {

	private ViwiObject mViwiObject;

	@Override
	public String toJsonString(Object obj) {
		return toJsonString(obj, null, false, 0);
	}

	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		}
		catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}

	@Override
	public Object fromJsonString(String json) {
		return fromJsonString(json, null, false, 0);
	}

	@Override
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// Text that doesn't parse to a JSON object fails this cast and yields a logged null.
			Map<String, Object> jsonMap = (Map) JSON.parse(json);
			return parseJson(jsonMap, (ValueIndicationObject) baseObj, refAsString, expandLevel);
		}
		catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, ex);
			return null;
		}
	}

	@Override
	public Map<String, Object> toJsonMap(Object obj) {
		return toJsonMap(obj, null, false, 0);
	}

	@Override
	public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		}
		catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}

	@Override
	public Object fromJsonMap(Map<String, Object> json) {
		return fromJsonMap(json, null, false, 0);
	}

	@Override
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// baseObj must be a ValueIndicationObject or null, or the cast fails and null is
			// returned.
			return parseJson(json, (ValueIndicationObject) baseObj, refAsString, expandLevel);
		}
		catch (Exception ex) {
			String jsonString = null;
			try {
				jsonString =  JSON.toString(json);
			}
			catch (Exception ignore) {
			}

			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
			return null;
		}
	}

	@SuppressWarnings("unchecked,rawtypes")
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (null == input) return null;
		ValueIndicationObject model = (ValueIndicationObject) input;

		Map<String, Object> output;
		if (null != baseObj) {
			output = baseObj;
		}
		else {
			output = new LinkedHashMap<>();
		}

		// The four numeric fields are ints and always written (0 when never set), while the fields
		// after them are skipped when null.
		output.put("currentValue", model.getCurrentValue());
		output.put("maxValue", model.getMaxValue());
		output.put("minValue", model.getMinValue());
		output.put("resolution", model.getResolution());
		if (null != model.getRestrictionReason()) output.put("restrictionReason", model.getRestrictionReason().name());
		// unitDistance is written as the plain string it holds, while restrictionReason and
		// unitTime are written by enum name so Enum.valueOf can read them back.
		if (null != model.getUnitDistance()) output.put("unitDistance", model.getUnitDistance());
		if (null != model.getUnitTime()) output.put("unitTime", model.getUnitTime().name());
		if (null != model.getId()) output.put("id", model.getId());
		if (null != model.getName()) output.put("name", model.getName());
		if (null != model.getUri()) output.put("uri", model.getUri());

		return output;
	}

	@SuppressWarnings("unchecked,rawtypes")
	private ValueIndicationObject parseJson(Map<String, Object> input, ValueIndicationObject baseObj, boolean refAsString, int expandLevel) {
		if (null == input) return null;
		// Starts true, so any non-null map returns an object; an empty map gives back baseObj
		// unchanged or a fresh object.
		boolean hasData = true;

		ValueIndicationObject output;
		if (null != baseObj) {
			output =  baseObj;
		}
		else {
			output = new ValueIndicationObject();
		}

		mViwiObject = output;

		if (null != (input).get("currentValue")) {
			hasData = true;
			// Whole JSON numbers are expected as Long; intValue keeps only the low 32 bits, so
			// 4294967297 becomes 1, and a value of another type, such as a string, fails the cast
			// and the parse returns null.
			output.setCurrentValue(((Long) (input).get("currentValue")).intValue());
		}
		if (null != (input).get("maxValue")) {
			hasData = true;
			output.setMaxValue(((Long) (input).get("maxValue")).intValue());
		}
		if (null != (input).get("minValue")) {
			hasData = true;
			output.setMinValue(((Long) (input).get("minValue")).intValue());
		}
		if (null != (input).get("resolution")) {
			hasData = true;
			output.setResolution(((Long) (input).get("resolution")).intValue());
		}
		if (null != (input).get("restrictionReason")) {
			hasData = true;
			// An unknown name throws in Enum.valueOf, so the parse returns null even though the
			// numeric fields above may already be set on a given baseObj.
			output.setRestrictionReason(Enum.valueOf(RestrictionReason.class, (String)(input).get("restrictionReason")));
		}
		if (null != (input).get("unitDistance")) {
			hasData = true;
			output.setUnitDistance((String)(input).get("unitDistance"));
		}
		if (null != (input).get("unitTime")) {
			hasData = true;
			output.setUnitTime(Enum.valueOf(UnitTime.class, (String)(input).get("unitTime")));
		}
		if (null != (input).get("id")) {
			hasData = true;
			output.setId((String)(input).get("id"));
		}
		if (null != (input).get("name")) {
			hasData = true;
			output.setName((String)(input).get("name"));
		}
		if (null != (input).get("uri")) {
			hasData = true;
			output.setUri((String)(input).get("uri"));
		}
		if (hasData) return output;

		return null;
	}

}
