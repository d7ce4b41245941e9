/*
 * Converts a SwitchControlObject to and from a map of JSON values and, via Jetty's JSON class,
 * JSON text. Two single enums are written as constant names, and switchValueConfiguration as a
 * list of constant names in model order. These are followed by id, name and uri, and each field is
 * skipped when null. parseJson maps the names back with Enum.valueOf and accepts the list either
 * as a List or as an Object array. The short overloads call the full ones with no base object,
 * refAsString false and expandLevel 0. Any exception is logged and the result is null.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.extended.v0_2_0.models.SwitchControlObject;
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
			// JSON.parse gives a Map only for a JSON object. Any other value fails this cast, and
			// the catch returns null.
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
			// Rendering the map is only for the log text; if it throws, the message shows null and
			// the parse error is still logged.
			String jsonString = null;
			try {
				jsonString = JSON.toString(json);
			} catch (Exception e) {}
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+jsonString, ex);
			return null;
		}
	}
	
	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		SwitchControlObject model = (SwitchControlObject)input;
		// A supplied map is written into and returned, keeping its other entries. A fresh
		// LinkedHashMap keeps the order in which the keys are written below.
		Map<String, Object> output = baseObj!=null?baseObj:new LinkedHashMap<String, Object>();
		
		if (null != model.getRestrictionReason()) {
			output.put("restrictionReason", model.getRestrictionReason()!=null?model.getRestrictionReason().name():null);
		}
		if (null != model.getSwitchValue()) {
			output.put("switchValue", model.getSwitchValue()!=null?model.getSwitchValue().name():null);
		}
		
		if (null != model.getSwitchValueConfiguration()) {
			// A new list of names is built rather than storing the enum list, so the map holds
			// only strings. A null element makes name() throw, and the serialization then returns
			// null.
			List<String> list = new ArrayList<String>();
			List<SwitchControlObject.SwitchValueConfigurationEnum> modelList = model.getSwitchValueConfiguration();
			for (SwitchControlObject.SwitchValueConfigurationEnum element : modelList) {
				list.add(element.name());
			}
			output.put("switchValueConfiguration", list);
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
		if (input == null) return null;
		boolean hasData = true;
		// Fields of a supplied base object are overwritten only for keys whose values are present
		// and non-null.
		SwitchControlObject output = baseObj!=null?baseObj:new SwitchControlObject();
		mViwiObject = output;
		
		if (null != input.get("restrictionReason")) {
			hasData = true;
			// The value must be a String that exactly matches a constant name. Otherwise the cast
			// or Enum.valueOf throws, and fields set earlier on a base object remain changed.
			output.setRestrictionReason(Enum.valueOf(SwitchControlObject.RestrictionReasonEnum.class, (String)input.get("restrictionReason")));
		}
		
		if (null != input.get("switchValue")) {
			hasData = true;
			output.setSwitchValue(Enum.valueOf(SwitchControlObject.SwitchValueEnum.class, (String)input.get("switchValue")));
		}

		if (null != input.get("switchValueConfiguration")) {
			hasData = true;
			List<SwitchControlObject.SwitchValueConfigurationEnum> list = new ArrayList<SwitchControlObject.SwitchValueConfigurationEnum>();
			// Arrays parsed from text by Jetty's JSON arrive as Object[], while maps built in code
			// may hold a List, so both forms are accepted. Any other type fails the array cast.
			Object[] array = (input.get("switchValueConfiguration") instanceof List) ? ((List<?>) input.get("switchValueConfiguration")).toArray() : (Object[]) input.get("switchValueConfiguration");
			for (int i=0;i < array.length; i++) {
				// One bad element, for example a non-string or an unknown name, aborts the loop
				// before setSwitchValueConfiguration, so the model's previous list stays in place.
				list.add(Enum.valueOf(SwitchControlObject.SwitchValueConfigurationEnum.class, (String)array[i]));
			}
			// The parsed list replaces the old one rather than being appended to it, and an empty
			// JSON array sets an empty list.
			output.setSwitchValueConfiguration(list);
		}

		// from ViWi base model		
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
		return hasData?output:null;
	}

}
