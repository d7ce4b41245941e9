/*
 * Converts a ResetToFactoryDataObject between the model, a map of JSON values and, through Jetty's
 * JSON class, JSON text. One enum field is written as its constant name, followed by id, name and
 * uri, and each field is skipped when it is null. Parsing reverses this, reading the constant name
 * back with Enum.valueOf and the other three keys as strings. The short overloads forward to the
 * full ones with no base object, refAsString false and expandLevel 0.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.extended.v0_2_0.models.ResetToFactoryDataObject;
import viwi.common.v1_0.models.ViwiObject;

/**
 * Converts ResetToFactoryDataObject to and from Jetty JSON maps and strings; every public entry point
 * catches any exception, logs it and returns null instead of throwing.
 */
public class ResetToFactoryDataObjectJsonConverter implements ViwiJsonConverter {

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
			// JSON.parse returns a Map only for a JSON object. Any other JSON value fails this
			// cast, and the catch turns that into a logged null.
			Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
			// A supplied baseObj must be a ResetToFactoryDataObject; a different type fails the
			// cast and also ends in null.
			return parseJson(jsonMap, (ResetToFactoryDataObject)baseObj, refAsString, expandLevel);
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
			return parseJson(json, (ResetToFactoryDataObject)baseObj, refAsString, expandLevel);
		}
		catch(Exception ex) {
			// jsonString stays null if rendering the map throws, so the log line then shows the
			// text null beside the original exception.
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
		// Passing any other model type throws here. The public callers catch that exception and
		// return null.
		ResetToFactoryDataObject model = (ResetToFactoryDataObject)input;
		Map<String, Object> output;
		// Writing into the caller's map keeps its existing entries; a new LinkedHashMap preserves
		// the key order used below, with resetToFactoryData first and uri last.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			output = new LinkedHashMap<String, Object>();
		}
		if(null != model.getResetToFactoryData()) {
			// The enum goes out as its constant name, which is exactly what the Enum.valueOf call
			// in parseJson expects back.
			output.put("resetToFactoryData", model.getResetToFactoryData().name());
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
	private ResetToFactoryDataObject parseJson(Map<String, Object> input, ResetToFactoryDataObject baseObj, boolean refAsString, int expandLevel) {
		if(null == input) {
			return null;
		}
		boolean hasData = true;
		ResetToFactoryDataObject output;
		// The base object is modified and returned, so fields whose keys are absent or null in the
		// input keep their earlier values.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			output = new ResetToFactoryDataObject();
		}
		mViwiObject = output;
		if(null != input.get("resetToFactoryData")) {
			hasData = true;
			// The string must match a constant name exactly, or Enum.valueOf throws. A non-string
			// value fails the cast instead. Either way the public method returns null.
			output.setResetToFactoryData(Enum.valueOf(ResetToFactoryDataObject.ResetToFactoryDataEnum.class, (String) input.get("resetToFactoryData")));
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
