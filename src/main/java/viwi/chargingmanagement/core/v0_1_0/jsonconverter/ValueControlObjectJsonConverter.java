/*
 * Converts a ValueControlObject, with numeric range fields, enum state and unit fields and an enum
 * list, to and from Jetty JSON text or maps. The public methods delegate to serializeObject or
 * parseJson. The short overloads pass a null base, false and 0, and any exception is logged and
 * returned as null. Numbers are written as the getters return them and read back as Long. Enums
 * use their name() strings, and specialStateConfiguration is a JSON array of names.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.core.v0_1_0.models.ValueControlObject;
import viwi.common.v1_0.models.ViwiObject;

public class ValueControlObjectJsonConverter implements ViwiJsonConverter {
		
	private ViwiObject mViwiObject;
	
	@Override
	public String toJsonString(Object obj) {
		return toJsonString(obj, null, false, 0);
	}
	
	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		} catch (Exception ex) {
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
			// Fails with ClassCastException when the JSON is not an object, e.g. a bare number;
			// the catch logs the text and returns null.
			Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
			return parseJson(jsonMap, (ValueControlObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+json, ex);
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
			// With a supplied baseObj the keys are written into that map, and the same map is
			// returned.
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object fromJsonMap(Map<String, Object> json) {
		return fromJsonMap(json, null, false, 0);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			return parseJson(json, (ValueControlObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			String jsonString = null;
			try {
				// Used only to show the input in the log; a failure here is ignored and "null" is
				// logged instead.
				jsonString = JSON.toString(json);
			} catch (Exception e) {}
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+jsonString, ex);
			return null;
		}
	}
	
	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		ValueControlObject model = (ValueControlObject)input;
		// The LinkedHashMap fixes key order to the order of the puts below: numbers first, then
		// enums, then the base id, name and uri.
		Map<String, Object> output = baseObj!=null?baseObj:new LinkedHashMap<String, Object>();
		
		// The number is put as the getter's object with no conversion; a null value omits the key
		// rather than writing 0.
		if (null != model.getCurrentValue()) {
			output.put("currentValue", model.getCurrentValue());
		}
		if (null != model.getMaxValue()) {
			output.put("maxValue", model.getMaxValue());
		}
		if (null != model.getMinValue()) {
			output.put("minValue", model.getMinValue());
		}
		if (null != model.getResolution()) {
			output.put("resolution", model.getResolution());
		}
		if (null != model.getRestrictionReason()) {
			// Each enum is written by name(), so reading it back with Enum.valueOf gives the same
			// constant.
			output.put("restrictionReason", model.getRestrictionReason()!=null?model.getRestrictionReason().name():null);
		}
		if (null != model.getSpecialState()) {
			output.put("specialState", model.getSpecialState()!=null?model.getSpecialState().name():null);
		}
		// Elements become their name() strings in list order; an empty list is written as [].
		if (null != model.getSpecialStateConfiguration()) {
			List<String> list = new ArrayList<String>();
			List<ValueControlObject.SpecialStateConfigurationEnum> modelList = model.getSpecialStateConfiguration();
			for (ValueControlObject.SpecialStateConfigurationEnum element : modelList) {
				list.add(element.name());
			}
			output.put("specialStateConfiguration", list);
		}
		if (null != model.getType()) {
			output.put("type", model.getType()!=null?model.getType().name():null);
		}
		if (null != model.getUnitDistance()) {
			output.put("unitDistance", model.getUnitDistance()!=null?model.getUnitDistance().name():null);
		}
		if (null != model.getUnitPercent()) {
			output.put("unitPercent", model.getUnitPercent()!=null?model.getUnitPercent().name():null);
		}
		if (null != model.getUnitTime()) {
			output.put("unitTime", model.getUnitTime()!=null?model.getUnitTime().name():null);
		}
		
		// from ViWi base model		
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

	@SuppressWarnings("unchecked")
	private ValueControlObject parseJson(Map<String, Object> input, ValueControlObject baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		boolean hasData = true;
		// Keys that are absent or null leave a supplied baseObj's fields unchanged, so this works
		// as a partial update.
		ValueControlObject output = baseObj!=null?baseObj:new ValueControlObject();
		mViwiObject = output;
		
		if (null != input.get("currentValue")) {
			hasData = true;
			// Jetty yields Long for JSON integers, so 42 reads as 42L. A decimal such as 2.5
			// arrives as a Double, and a hand-built map may hold an Integer; either one fails this
			// cast.
			output.setCurrentValue(((Long)input.get("currentValue")).longValue());
		}
		
		if (null != input.get("maxValue")) {
			hasData = true;
			output.setMaxValue(((Long)input.get("maxValue")).longValue());
		}
		
		if (null != input.get("minValue")) {
			hasData = true;
			output.setMinValue(((Long)input.get("minValue")).longValue());
		}
		
		if (null != input.get("resolution")) {
			hasData = true;
			output.setResolution(((Long)input.get("resolution")).longValue());
		}
		
		if (null != input.get("restrictionReason")) {
			hasData = true;
			// Unknown names throw IllegalArgumentException, and the parse then ends with null.
			// Fields set earlier on a supplied baseObj stay changed.
			output.setRestrictionReason(Enum.valueOf(ValueControlObject.RestrictionReasonEnum.class, (String)input.get("restrictionReason")));
		}
		
		if (null != input.get("specialState")) {
			hasData = true;
			output.setSpecialState(Enum.valueOf(ValueControlObject.SpecialStateEnum.class, (String)input.get("specialState")));
		}

		if (null != input.get("specialStateConfiguration")) {
			hasData = true;
			List<ValueControlObject.SpecialStateConfigurationEnum> list = new ArrayList<ValueControlObject.SpecialStateConfigurationEnum>();
			// Arrays arrive as Object[] from Jetty's parser, or as the List that serializeObject
			// writes.
			Object[] array = (input.get("specialStateConfiguration") instanceof List) ? ((List<?>) input.get("specialStateConfiguration")).toArray() : (Object[]) input.get("specialStateConfiguration");
			// An empty array sets an empty list; a null element throws NullPointerException in
			// Enum.valueOf.
			for (int i=0;i < array.length; i++) {
				list.add(Enum.valueOf(ValueControlObject.SpecialStateConfigurationEnum.class, (String)array[i]));
			}
			output.setSpecialStateConfiguration(list);
		}

		if (null != input.get("type")) {
			hasData = true;
			output.setType(Enum.valueOf(ValueControlObject.TypeEnum.class, (String)input.get("type")));
		}
		
		if (null != input.get("unitDistance")) {
			hasData = true;
			// The unit fields are independent: each is set only if its own key is present and
			// non-null.
			output.setUnitDistance(Enum.valueOf(ValueControlObject.UnitDistanceEnum.class, (String)input.get("unitDistance")));
		}

		if (null != input.get("unitPercent")) {
			hasData = true;
			output.setUnitPercent(Enum.valueOf(ValueControlObject.UnitPercentEnum.class, (String)input.get("unitPercent")));
		}

		if (null != input.get("unitTime")) {
			hasData = true;
			output.setUnitTime(Enum.valueOf(ValueControlObject.UnitTimeEnum.class, (String)input.get("unitTime")));
		}

		// from ViWi base model		
		if (null != input.get("id")) {
			// The base fields must be JSON strings; any other type fails the cast and the whole
			// parse returns null.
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
		return hasData?output:null;
	}

}
