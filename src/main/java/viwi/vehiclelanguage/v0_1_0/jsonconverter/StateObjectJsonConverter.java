/*
 * Converts StateObject models to and from JSON, either as Jetty JSON strings or as maps of field
 * names to values. Every public entry point funnels into serializeObject or parseJson, and the
 * string forms wrap them in JSON.toString or JSON.parse. Any exception along the way is logged and
 * turned into a null return, so callers must treat null as failure. When a base object is passed,
 * the converter fills and returns that object instead of creating a new one.
 */
package viwi.vehiclelanguage.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.vehiclelanguage.v0_1_0.models.StateObject;

public class StateObjectJsonConverter implements ViwiJsonConverter
{
	private ViwiObject mViwiObject;

	// Write model object to JSON string
	@Override
	public String toJsonString(Object obj)
	{
		return toJsonString(obj, null, false, 0);
	}
	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
	{
		try
		{
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		}
		catch(Exception ex)
		{
			Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}

	}
	@Override
	public Object fromJsonString(String json)
	{
		return fromJsonString(json, null, false, 0);
	}
	@Override
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel)
	{
		try
		{
			Map<String, Object> jsonMap;
			// JSON text that is not an object, such as an array, fails this Map cast and ends in
			// the catch below.
			jsonMap = (Map) JSON.parse(json);

			return parseJson(jsonMap, (StateObject)baseObj, refAsString, expandLevel);
		}
		catch(Exception ex)
		{
			Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
			return null;
		}
	}

	// Write model object to Map object
	@Override
	public Map<String, Object> toJsonMap(Object obj)
	{
		return toJsonMap(obj, null, false, 0);
	}
	@Override
	public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
	{
		try
		{
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		}
		catch(Exception ex)
		{
			Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}
	@Override
	public Object fromJsonMap(Map<String, Object> json)
	{
		return fromJsonMap(json, null, false, 0);
	}
	@Override
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel)
	{
		try
		{
			return parseJson(json, (StateObject)baseObj, refAsString, expandLevel);
		}
		catch(Exception ex)
		{
			String jsonString = null;
			// The map is serialized again only for the log message. If that also fails, the
			// message shows null and the original exception is still logged.
			try
			{
				jsonString = JSON.toString(json);
			}
			catch(Exception e)
			{
			}
			Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
			return null;
		}
	}


	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
	{
		if(input == null)
		{
			return null;
		}

		StateObject model = (StateObject)input;
		// LinkedHashMap keeps insertion order, so keys come out as elementId, fallbackLanguage,
		// mainLanguage, id, name, uri. A given baseObj is filled in place, and its other entries
		// stay unless a key here overwrites them.
		Map<String, Object> output = (baseObj != null) ? baseObj : new LinkedHashMap<String, Object>();


		// Property: ElementId

		output.put("elementId", model.getElementId());
		// Property: FallbackLanguage

		if(null != model.getFallbackLanguage())
		{

			// Enums are written by constant name, for example en_GB. Null languages, like a null
			// id, name or uri below, are left out. elementId is always written because it is a
			// primitive int.
			output.put("fallbackLanguage", model.getFallbackLanguage().name());
		}
		// Property: MainLanguage

		if(null != model.getMainLanguage())
		{

			output.put("mainLanguage", model.getMainLanguage().name());
		}
		if(null != model.getId())
		{
			output.put("id", model.getId());
		}
		if(null != model.getName())
		{
			output.put("name", model.getName());
		}
		if(null != model.getUri())
		{
			output.put("uri", model.getUri());
		}

		return output;
	}

	private StateObject parseJson(Map<String, Object> input, StateObject baseObj, boolean refAsString, int expandLevel)
	{
		if(input == null)
		{
			return null;
		}

		boolean hasData = true;


		// With a baseObj, keys missing from the input leave its current values untouched, so the
		// input is merged over the existing state.
		StateObject output = (baseObj != null) ? baseObj : new StateObject();

		mViwiObject = output;

		if(null != input.get("elementId"))
		{
			hasData = true;
			// The cast expects the parsed number as a Long. intValue keeps only the low 32 bits,
			// so 4294967297 becomes 1. A value that is not a Long throws ClassCastException, which
			// the calling method catches.
			output.setElementId(((Long)input.get("elementId")).intValue());
		}
		if(null != input.get("fallbackLanguage"))
		{
			hasData = true;
			// valueOf needs the exact constant name, case included. en_gb or an unknown code
			// throws IllegalArgumentException, and the whole parse returns null.
			output.setFallbackLanguage(Enum.valueOf(StateObject.FallbackLanguageEnum.class, (String)input.get("fallbackLanguage")));
		}
		if(null != input.get("mainLanguage"))
		{
			hasData = true;
			output.setMainLanguage(Enum.valueOf(StateObject.MainLanguageEnum.class, (String)input.get("mainLanguage")));
		}
		if(null != input.get("id"))
		{
			hasData = true;
			output.setId((String) input.get("id"));
		}
		if(null != input.get("name"))
		{
			hasData = true;
			output.setName((String) input.get("name"));
		}
		if(null != input.get("uri"))
		{
			hasData = true;
			output.setUri((String) input.get("uri"));
		}

		if(hasData)
		{
			return output;
		}
		else
		{
			return null;
		}
	}

}
