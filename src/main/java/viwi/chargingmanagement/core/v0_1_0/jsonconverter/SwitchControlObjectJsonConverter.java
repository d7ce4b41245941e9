/*
 * Converts a SwitchControlObject to and from Jetty JSON text or maps, with the same layout as the
 * other converters. The public methods delegate to serializeObject or parseJson, and the short
 * overloads pass a null base, false and 0. Any exception is logged and becomes a null result.
 * Scalar enums travel as their name() strings. The switchValueConfiguration enum list travels as a
 * JSON array of names.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.core.v0_1_0.models.SwitchControlObject;
import viwi.common.v1_0.models.ViwiObject;

public class SwitchControlObjectJsonConverter implements ViwiJsonConverter {
		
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
			// A JSON array or scalar at the top level fails this cast and, like any parse error,
			// is logged and returns null.
			Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
			return parseJson(jsonMap, (SwitchControlObject)baseObj, refAsString, expandLevel);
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
			// With a supplied baseObj, that same map is filled and returned, so the caller sees
			// the keys appear in it.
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
			return parseJson(json, (SwitchControlObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			String jsonString = null;
			try {
				// Rendering the map only serves the log message; if it fails the error is still
				// logged, with "null" as the text.
				jsonString = JSON.toString(json);
			} catch (Exception e) {}
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+jsonString, ex);
			return null;
		}
	}
	
	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		SwitchControlObject model = (SwitchControlObject)input;
		// A new LinkedHashMap keeps the put order below in the JSON output; null fields are
		// omitted rather than written as null.
		Map<String, Object> output = baseObj!=null?baseObj:new LinkedHashMap<String, Object>();
		
		if (null != model.getRestrictionReason()) {
			output.put("restrictionReason", model.getRestrictionReason()!=null?model.getRestrictionReason().name():null);
		}
		if (null != model.getSwitchValue()) {
			output.put("switchValue", model.getSwitchValue()!=null?model.getSwitchValue().name():null);
		}
		
		// Each enum element becomes its name(), in list order, so a list of two constants becomes
		// a two-element JSON array; an empty list is written as [].
		if (null != model.getSwitchValueConfiguration()) {
			List<String> list = new ArrayList<String>();
			List<SwitchControlObject.SwitchValueConfigurationEnum> modelList = model.getSwitchValueConfiguration();
			for (SwitchControlObject.SwitchValueConfigurationEnum element : modelList) {
				list.add(element.name());
			}
			output.put("switchValueConfiguration", list);
		}
		if (null != model.getType()) {
			output.put("type", model.getType()!=null?model.getType().name():null);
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
	private SwitchControlObject parseJson(Map<String, Object> input, SwitchControlObject baseObj, boolean refAsString, int expandLevel) {
		// Null or absent keys leave a supplied baseObj untouched, so this can apply a partial
		// update to an existing model.
		if (input == null) return null;
		boolean hasData = true;
		SwitchControlObject output = baseObj!=null?baseObj:new SwitchControlObject();
		mViwiObject = output;
		
		if (null != input.get("restrictionReason")) {
			hasData = true;
			// An unknown or differently cased name throws IllegalArgumentException, which the
			// public callers log before returning null. Fields set before the failure on a
			// supplied baseObj remain set.
			output.setRestrictionReason(Enum.valueOf(SwitchControlObject.RestrictionReasonEnum.class, (String)input.get("restrictionReason")));
		}
		
		if (null != input.get("switchValue")) {
			hasData = true;
			output.setSwitchValue(Enum.valueOf(SwitchControlObject.SwitchValueEnum.class, (String)input.get("switchValue")));
		}

		if (null != input.get("switchValueConfiguration")) {
			hasData = true;
			List<SwitchControlObject.SwitchValueConfigurationEnum> list = new ArrayList<SwitchControlObject.SwitchValueConfigurationEnum>();
			// Jetty's parser gives arrays as Object[]; a List, which is what serializeObject
			// writes, is read the same way.
			Object[] array = (input.get("switchValueConfiguration") instanceof List) ? ((List<?>) input.get("switchValueConfiguration")).toArray() : (Object[]) input.get("switchValueConfiguration");
			// An empty array gives an empty list rather than leaving the old configuration in
			// place.
			for (int i=0;i < array.length; i++) {
				// A null element makes Enum.valueOf throw NullPointerException, and a non-string
				// element fails the cast; either aborts the whole parse.
				list.add(Enum.valueOf(SwitchControlObject.SwitchValueConfigurationEnum.class, (String)array[i]));
			}
			output.setSwitchValueConfiguration(list);
		}

		if (null != input.get("type")) {
			hasData = true;
			output.setType(Enum.valueOf(SwitchControlObject.TypeEnum.class, (String)input.get("type")));
		}

		// from ViWi base model		
		if (null != input.get("id")) {
			hasData = true;
			// id, name and uri must be JSON strings; a number here fails the cast.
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
