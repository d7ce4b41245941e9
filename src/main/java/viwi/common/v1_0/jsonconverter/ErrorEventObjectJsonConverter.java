/*
 * Converts ErrorEventObject values to and from JSON text or Jetty-style maps. Public methods wrap
 * serializeObject and parseJson, print any exception and return null instead.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.JsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ErrorEventObject;
import viwi.common.v1_0.models.TypeState;

public class ErrorEventObjectJsonConverter implements JsonConverter
{
	public String toJsonString(Object obj) 
	{ 
		try
		{
			return JSON.toString(serializeObject(obj));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	public Object fromJsonString(String json)
	{
		try
		{
			Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
			return parseJson(jsonMap);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	public Map<String, Object> toJsonMap(Object obj) 
	{
		try
		{
			return serializeObject(obj);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	public Object fromJsonMap(Map<String, Object> json) 
	{
		try
		{
			return parseJson(json);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	private Map<String, Object> serializeObject(Object input)
	{
		if(input == null){ return null; }
		ErrorEventObject model = (ErrorEventObject)input;
		// Fields go out in the order type, data, code, event, message, with null fields left out
		// and type written as its toString text.
		Map<String, Object> output = new LinkedHashMap<String, Object>();
		if(null != model.getType()){ output.put("type", model.getType().toString()); }
		if(null != model.getData()){ output.put("data", model.getData()); }
		if(null != model.getCode()){ output.put("code", model.getCode()); }
		if(null != model.getEvent()){ output.put("event", model.getEvent()); }
		if(null != model.getMessage()){ output.put("message", model.getMessage()); }
		return output;
	}
	
	private ErrorEventObject parseJson(Map<String, Object> input)
	{
		if(input == null){ return null; }
		// Because hasData starts true, a non-null map always produces an ErrorEventObject, and
		// absent keys simply leave fields unset.
		boolean hasData = true;
		ErrorEventObject output = new ErrorEventObject();
		if(null != input.get("type")){ hasData = true; output.setType(TypeState.fromString((String)input.get("type"))); }
		if(null != input.get("data")){ hasData = true; output.setData(input.get("data")); }
		// code must be a whole JSON number, read as Long. intValue keeps its low 32 bits, and a
		// Double fails the cast so the caller gets null.
		if(null != input.get("code")){ hasData = true; output.setCode(((Long)input.get("code")).intValue()); }
		if(null != input.get("event")){ hasData = true; output.setEvent((String)input.get("event")); }
		if(null != input.get("message")){ hasData = true; output.setMessage((String)input.get("message")); }
		if(hasData){ return output; } else { return null; }
	}

}
