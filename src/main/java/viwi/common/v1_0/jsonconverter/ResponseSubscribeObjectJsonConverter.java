/*
 * Converts ResponseSubscribeObject values, which carry only type, event and status, to and from
 * JSON text or Jetty-style maps. Each public method prints any exception and returns null.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.JsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ResponseSubscribeObject;
import viwi.common.v1_0.models.StatusState;
import viwi.common.v1_0.models.TypeState;

public class ResponseSubscribeObjectJsonConverter implements JsonConverter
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
			// A JSON text whose top-level value is not an object fails this cast, and the method
			// returns null.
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
		ResponseSubscribeObject model = (ResponseSubscribeObject)input;
		Map<String, Object> output = new LinkedHashMap<String, Object>();
		// type and status are written as their toString text, and parseJson reads them back
		// through TypeState.fromString and StatusState.fromString.
		if(null != model.getType()){ output.put("type", model.getType().toString()); }
		if(null != model.getEvent()){ output.put("event", model.getEvent()); }
		if(null != model.getStatus()){ output.put("status", model.getStatus().toString()); }
		return output;
	}
	
	private ResponseSubscribeObject parseJson(Map<String, Object> input)
	{
		if(input == null){ return null; }
		// Since hasData starts true, any non-null map gives an object, and a missing or null key
		// just leaves that field unset.
		boolean hasData = true;
		ResponseSubscribeObject output = new ResponseSubscribeObject();
		if(null != input.get("type")){ hasData = true; output.setType(TypeState.fromString((String)input.get("type"))); }
		if(null != input.get("event")){ hasData = true; output.setEvent((String)input.get("event")); }
		if(null != input.get("status")){ hasData = true; output.setStatus(StatusState.fromString((String)input.get("status"))); }
		if(hasData){ return output; } else { return null; }
	}

}
