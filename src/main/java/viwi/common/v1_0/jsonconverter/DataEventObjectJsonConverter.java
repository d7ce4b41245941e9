/*
 * Converts DataEventObject values to and from JSON, either as text or as the map form that Jetty's
 * JSON utility reads and writes. Each public method wraps a private worker. serializeObject builds
 * an ordered map and hands the nested paging value to serializePagingObject. parseJson reads a
 * parsed map back and passes the paging sub-map to parsePagingObject. Any exception is printed and
 * turned into a null result, so callers get null both for a null argument and for bad input.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.JsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.DataEventObject;
import viwi.common.v1_0.models.PagingObject;
import viwi.common.v1_0.models.TypeState;

public class DataEventObjectJsonConverter implements JsonConverter
{
	/**
	 * Returns null when obj is not a DataEventObject, because the cast failure is caught here. A
	 * null obj gives the text "null".
	 */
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
			// The cast assumes the top-level JSON value is an object; an array or a bare string
			// fails here, and the catch returns null.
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
		DataEventObject model = (DataEventObject)input;
		// LinkedHashMap keeps insertion order, so the JSON lists type, event, data, paging and
		// timestamp in that order and leaves out null fields.
		Map<String, Object> output = new LinkedHashMap<String, Object>();
		if(null != model.getType()){ output.put("type", model.getType().toString()); }
		if(null != model.getEvent()){ output.put("event", model.getEvent()); }
		// data is stored as given, so its JSON form is whatever Jetty produces for that object.
		if(null != model.getData()){ output.put("data", model.getData()); }
		if(null != model.getPaging()){ output.put("paging", serializePagingObject(model.getPaging())); }
		if(null != model.getTimestamp()){ output.put("timestamp", model.getTimestamp()); }
		return output;
	}
	
	private Map<String, Object> serializePagingObject(Object input)
	{
		if(input == null){ return null; }
		PagingObject model = (PagingObject)input;
		Map<String, Object> output = new LinkedHashMap<String, Object>();
		if(null != model.getTotal()){ output.put("total", model.getTotal()); }
		if(null != model.getTotalPages()){ output.put("totalPages", model.getTotalPages()); }
		if(null != model.getPrevious()){ output.put("previous", model.getPrevious()); }
		if(null != model.getNext()){ output.put("next", model.getNext()); }
		if(null != model.getLimit()){ output.put("limit", model.getLimit()); }
		if(null != model.getOffset()){ output.put("offset", model.getOffset()); }
		if(null != model.getOffsetId()){ output.put("offsetId", model.getOffsetId()); }
		return output;
	}
	
	private DataEventObject parseJson(Map<String, Object> input)
	{
		if(input == null){ return null; }
		// hasData starts true, so any non-null map, even an empty one, yields a DataEventObject
		// whose fields are unset.
		boolean hasData = true;
		DataEventObject output = new DataEventObject();
		if(null != input.get("type")){ hasData = true; output.setType(TypeState.fromString((String)input.get("type"))); }
		if(null != input.get("event")){ hasData = true; output.setEvent((String)input.get("event")); }
		if(null != input.get("data")){ hasData = true; output.setData(input.get("data")); }
		if(null != input.get("paging")){ hasData = true; output.setPaging(parsePagingObject((Map<String, Object>)input.get("paging"))); }
		// Jetty parses whole JSON numbers as Long, and intValue keeps only the low 32 bits, so
		// 4294967297 becomes 1. A fractional number such as 1.5 arrives as a Double, fails the
		// cast and makes the public caller return null.
		if(null != input.get("timestamp")){ hasData = true; output.setTimestamp(((Long)input.get("timestamp")).intValue()); }
		if(hasData){ return output; } else { return null; }
	}
	
	private PagingObject parsePagingObject(Map<String, Object> input)
	{
		if(input == null){ return null; }
		// Unlike parseJson, hasData starts false here, so a paging map with none of the seven keys
		// gives null and the event's paging stays unset.
		boolean hasData = false;
		PagingObject output = new PagingObject();
		if(null != input.get("total")){ hasData = true; output.setTotal(((Long)input.get("total")).intValue()); }
		if(null != input.get("totalPages")){ hasData = true; output.setTotalPages(((Long)input.get("totalPages")).intValue()); }
		if(null != input.get("previous")){ hasData = true; output.setPrevious((String)input.get("previous")); }
		if(null != input.get("next")){ hasData = true; output.setNext((String)input.get("next")); }
		if(null != input.get("limit")){ hasData = true; output.setLimit(((Long)input.get("limit")).intValue()); }
		if(null != input.get("offset")){ hasData = true; output.setOffset(((Long)input.get("offset")).intValue()); }
		if(null != input.get("offsetId")){ hasData = true; output.setOffsetId((String)input.get("offsetId")); }
		if(hasData){ return output; } else { return null; }
	}

}
