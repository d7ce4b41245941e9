/*
 * Converts ServiceObject instances to and from JSON, either as text or as nested maps, using
 * Jetty's JSON utility for the text step. Each public method funnels into serializeObject or
 * parseJson, catches any exception, logs it and returns null. References to value indications are
 * written either as bare URI strings or as maps; with a positive expandLevel their data goes to
 * the converter the factory supplies, one level less each time. While parsing, the object being
 * built is kept in mViwiObject so every reference created afterwards is owned by it.
 */
package viwi.maintenance.v1_0_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;
import viwi.maintenance.v1_0_0.models.ServiceObject;
import viwi.maintenance.v1_0_0.models.ServiceType;
import viwi.maintenance.v1_0_0.models.ValueIndicationObject;

public class ServiceObjectJsonConverter implements ViwiJsonConverter {

	/**
	 * Set by parseJson to the object it is filling and read whenever a reference is built, so it
	 * must be set before any reference is parsed; as instance state it keeps the last parsed
	 * object between calls.
	 */
	private ViwiObject mViwiObject;

	@Override
	public String toJsonString(Object obj) {
		// The short overloads mean no base map, references as maps and no expansion.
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
			// JSON text that isn't an object makes this cast fail, which the catch below turns
			// into a logged null.
			Map<String, Object> jsonMap = (Map) JSON.parse(json);
			// baseObj must be a ServiceObject or null; parsed fields overwrite those already in
			// it, and fields absent from the JSON keep their old values.
			return parseJson(jsonMap, (ServiceObject) baseObj, refAsString, expandLevel);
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
			return parseJson(json, (ServiceObject) baseObj, refAsString, expandLevel);
		}
		catch (Exception ex) {
			// The map is turned back into text only for the log line; if that also fails, the log
			// shows null instead.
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
		ServiceObject model = (ServiceObject) input;

		Map<String, Object> output;
		if (null != baseObj) {
			output = baseObj;
		}
		else {
			output = new LinkedHashMap<>();
		}

		// Enums are written by name(), matching the Enum.valueOf lookup in parseJson.
		if (null != model.getServiceType()) output.put("serviceType", model.getServiceType().name());
		if (null != model.getDueInDistance()) {
			if (refAsString) {
				output.put("dueInDistance", model.getDueInDistance().getUri());
			}
			else {
				// Passing the map already stored under this key lets a nested reference be merged
				// into the base map's entry; if that entry is not a map, the cast throws and the
				// public method returns null.
				output.put("dueInDistance", serializeViwiReference_viwi_maintenance_v1_0_0_models_ValueIndicationObject(model.getDueInDistance(), (Map<String, Object>) output.get("dueInDistance"), refAsString, expandLevel));
			}
		}
		if (null != model.getDueInTime()) {
			if (refAsString) {
				output.put("dueInTime", model.getDueInTime().getUri());
			}
			else {
				output.put("dueInTime", serializeViwiReference_viwi_maintenance_v1_0_0_models_ValueIndicationObject(model.getDueInTime(), (Map<String, Object>) output.get("dueInTime"), refAsString, expandLevel));
			}
		}
		if (null != model.getId()) output.put("id", model.getId());
		if (null != model.getName()) output.put("name", model.getName());
		if (null != model.getUri()) output.put("uri", model.getUri());

		return output;
	}

	@SuppressWarnings("unchecked,rawtypes")
    private Map<String, Object> serializeViwiReference_viwi_maintenance_v1_0_0_models_ValueIndicationObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (null == input) return null;

		ViwiReference<ValueIndicationObject> model = (ViwiReference<ValueIndicationObject>) input;

		if (expandLevel > 0 && model.getData() != null) {
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
			return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
		}

		Map<String, Object> output;
		if (null != baseObj) {
			output = baseObj;
		}
		else {
			output = new LinkedHashMap<>();
		}

		if (null != model.getId()) output.put("id", model.getId());
		if (null != model.getName()) output.put("name", model.getName());
		if (null != model.getUri()) output.put("uri", model.getUri());

		return output;
	}

	@SuppressWarnings("unchecked,rawtypes")
	private ServiceObject parseJson(Map<String, Object> input, ServiceObject baseObj, boolean refAsString, int expandLevel) {
		if (null == input) return null;
		// Because this starts as true, any non-null map yields an object, even an empty map
		// holding none of the keys below.
		boolean hasData = true;

		ServiceObject output;
		if (null != baseObj) {
			output =  baseObj;
		}
		else {
			output = new ServiceObject();
		}

		mViwiObject = output;

		if (null != (input).get("serviceType")) {
			hasData = true;
			// An unknown name makes Enum.valueOf throw, and the public method's catch then returns
			// null instead of an object.
			output.setServiceType(Enum.valueOf(ServiceType.class, (String)(input).get("serviceType")));
		}

		// With refAsString the value must be a URI string and a fresh reference replaces any
		// existing one; otherwise it must be a map, merged into the object's existing reference.
		if (refAsString) {
			if (null != (input).get("dueInDistance")) {
				hasData = true;
				output.setDueInDistance(getViwiReferenceFromUri(ValueIndicationObject.class, (String) (input).get("dueInDistance")));
			}
		}
		else {
			if (null != (input).get("dueInDistance")) {
				hasData = true;
				output.setDueInDistance(parseViwiReference_viwi_maintenance_v1_0_0_models_ValueIndicationObject((Map<String, Object>) (input).get("dueInDistance"), output.getDueInDistance(), refAsString, expandLevel));
			}
		}

		if (refAsString) {
			if (null != (input).get("dueInTime")) {
				hasData = true;
				output.setDueInTime(getViwiReferenceFromUri(ValueIndicationObject.class, (String)(input).get("dueInTime")));
			}
		}
		else {
			if (null != (input).get("dueInTime")) {
				hasData = true;
				output.setDueInTime(parseViwiReference_viwi_maintenance_v1_0_0_models_ValueIndicationObject((Map<String, Object>) (input).get("dueInTime"), output.getDueInTime(), refAsString, expandLevel));
			}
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

	<T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
		ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
		ref.setUri(uri);
		return ref;
	}

	@SuppressWarnings("unchecked,rawtypes")
	private ViwiReference<ValueIndicationObject> parseViwiReference_viwi_maintenance_v1_0_0_models_ValueIndicationObject(Map<String, Object> input, ViwiReference<ValueIndicationObject> baseObj, boolean refAsString, int expandLevel) {
		if (null == input) return null;

		// When expanding, a new reference wraps the parsed data; the data of baseObj, if any, is
		// handed to the value converter to be filled in place.
		if (expandLevel > 0) {
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ValueIndicationObject.class);
			ValueIndicationObject data = (ValueIndicationObject)viwiJsonConverter.fromJsonMap(input, (baseObj != null) ? baseObj.getData() : null, refAsString, expandLevel - 1);
			return new ViwiReference<ValueIndicationObject>(mViwiObject, data, ValueIndicationObject.class);
		}

		// Unlike parseJson this starts false: a map with none of id, name or uri yields null, so
		// {"dueInTime": {}} at expandLevel 0 clears the object's dueInTime even when a reference
		// was there before.
		boolean hasData = false;
		ViwiReference<ValueIndicationObject> output;
		if (null != baseObj) {
			output =  baseObj;
		}
		else {
			output = new ViwiReference<>(mViwiObject, ValueIndicationObject.class);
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
