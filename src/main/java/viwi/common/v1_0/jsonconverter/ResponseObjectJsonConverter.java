/*
 * Converts ResponseObject values to and from JSON text or Jetty-style maps, including the nested
 * paging and service objects. serializeObject writes the top-level fields into an ordered map and
 * calls serializePagingObject and serializeServiceObject for the nested values. parseJson reverses
 * this, handing sub-maps to parsePagingObject and parseServiceObject. Each public method prints
 * any exception and returns null, so one malformed nested field, such as a non-string list entry,
 * discards the whole result.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.JsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.PagingObject;
import viwi.common.v1_0.models.ResponseObject;
import viwi.common.v1_0.models.ServiceObject;
import viwi.common.v1_0.models.StatusState;

public class ResponseObjectJsonConverter implements JsonConverter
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
			// JSON text whose top-level value is not an object fails this cast and yields null.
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
		ResponseObject model = (ResponseObject)input;
		Map<String, Object> output = new LinkedHashMap<String, Object>();
		// status is written as its toString text and read back through StatusState.fromString, so
		// the two must match for a round trip to keep the value.
		if(null != model.getStatus()){ output.put("status", model.getStatus().toString()); }
		if(null != model.getData()){ output.put("data", model.getData()); }
		// paging and service become nested maps rather than model objects, so Jetty writes them as
		// JSON objects holding only their non-null fields.
		if(null != model.getPaging()){ output.put("paging", serializePagingObject(model.getPaging())); }
		if(null != model.getTimestamp()){ output.put("timestamp", model.getTimestamp()); }
		if(null != model.getMessage()){ output.put("message", model.getMessage()); }
		if(null != model.getCode()){ output.put("code", model.getCode()); }
		if(null != model.getService()){ output.put("service", serializeServiceObject(model.getService())); }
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
	
	private Map<String, Object> serializeServiceObject(Object input)
	{
		if(input == null){ return null; }
		ServiceObject model = (ServiceObject)input;
		Map<String, Object> output = new LinkedHashMap<String, Object>();
		if(null != model.getDescription()){ output.put("description", model.getDescription()); }
		if(null != model.getPort()){ output.put("port", model.getPort()); }
		// The three String arrays go in unchanged. Jetty writes them as JSON lists, and
		// parseServiceObject reads them back as Object[].
		if(null != model.getServiceCategories()){ output.put("serviceCategories", model.getServiceCategories()); }
		if(null != model.getPrivileges()){ output.put("privileges", model.getPrivileges()); }
		if(null != model.getVersions()){ output.put("versions", model.getVersions()); }
		if(null != model.getId()){ output.put("id", model.getId()); }
		if(null != model.getName()){ output.put("name", model.getName()); }
		if(null != model.getUri()){ output.put("uri", model.getUri()); }
		return output;
	}
	
	private ResponseObject parseJson(Map<String, Object> input)
	{
		if(input == null){ return null; }
		// hasData starts true, so any non-null input map returns a ResponseObject, even if none of
		// its seven keys is present.
		boolean hasData = true;
		ResponseObject output = new ResponseObject();
		if(null != input.get("status")){ hasData = true; output.setStatus(StatusState.fromString((String)input.get("status"))); }
		if(null != input.get("data")){ hasData = true; output.setData(input.get("data")); }
		if(null != input.get("paging")){ hasData = true; output.setPaging(parsePagingObject((Map<String, Object>)input.get("paging"))); }
		// timestamp and code are read as Long and cut to int, so a value above 2147483647, such as
		// 2147483648, wraps to -2147483648.
		if(null != input.get("timestamp")){ hasData = true; output.setTimestamp(((Long)input.get("timestamp")).intValue()); }
		if(null != input.get("message")){ hasData = true; output.setMessage((String)input.get("message")); }
		if(null != input.get("code")){ hasData = true; output.setCode(((Long)input.get("code")).intValue()); }
		if(null != input.get("service")){ hasData = true; output.setService(parseServiceObject((Map<String, Object>)input.get("service"))); }
		if(hasData){ return output; } else { return null; }
	}
	
	private PagingObject parsePagingObject(Map<String, Object> input)
	{
		if(input == null){ return null; }
		// The nested parsers start hasData at false, so a paging or service map with none of the
		// known keys gives null and leaves that field unset.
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
	
	private ServiceObject parseServiceObject(Map<String, Object> input)
	{
		if(input == null){ return null; }
		boolean hasData = false;
		ServiceObject output = new ServiceObject();
		if(null != input.get("description")){ hasData = true; output.setDescription((String)input.get("description")); }
		// port must be a whole JSON number; a fractional one arrives as a Double and fails the
		// Long cast.
		if(null != input.get("port")){ hasData = true; output.setPort(((Long)input.get("port")).intValue()); }
		// Jetty hands JSON arrays over as Object[], and each element is cast to String. A list
		// like ["a", 1] throws on its second element, and the whole parse returns null.
		if(null != input.get("serviceCategories")){ hasData = true; Object[] arrayIn = (Object[])input.get("serviceCategories"); String[] arrayOut = new String[arrayIn.length]; for(int i = 0; i < arrayIn.length; i++){ arrayOut[i] = (String)arrayIn[i]; } output.setServiceCategories(arrayOut); }
		if(null != input.get("privileges")){ hasData = true; Object[] arrayIn = (Object[])input.get("privileges"); String[] arrayOut = new String[arrayIn.length]; for(int i = 0; i < arrayIn.length; i++){ arrayOut[i] = (String)arrayIn[i]; } output.setPrivileges(arrayOut); }
		if(null != input.get("versions")){ hasData = true; Object[] arrayIn = (Object[])input.get("versions"); String[] arrayOut = new String[arrayIn.length]; for(int i = 0; i < arrayIn.length; i++){ arrayOut[i] = (String)arrayIn[i]; } output.setVersions(arrayOut); }
		if(null != input.get("id")){ hasData = true; output.setId((String)input.get("id")); }
		if(null != input.get("name")){ hasData = true; output.setName((String)input.get("name")); }
		if(null != input.get("uri")){ hasData = true; output.setUri((String)input.get("uri")); }
		if(hasData){ return output; } else { return null; }
	}

}
