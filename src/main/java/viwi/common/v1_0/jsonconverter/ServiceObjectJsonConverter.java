/*
 * Converts ServiceObject values to and from JSON text or Jetty-style maps, implementing the
 * ViwiJsonConverter overloads that take a base object, a reference-as-string flag and an expansion
 * level. The one-argument methods forward to those overloads with null, false and 0. A base map or
 * base object from the caller is filled in place and returned instead of a new one. Errors go to
 * the Logger together with the input, and the method returns null.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ServiceObject;
import viwi.common.v1_0.models.ViwiObject;

public class ServiceObjectJsonConverter implements ViwiJsonConverter
{	
	private ViwiObject mViwiObject;
	
	public String toJsonString(Object obj) 
	{ 
		return toJsonString(obj, null, false, 0); 
	}
	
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
	
	public Object fromJsonString(String json)
	{
		return fromJsonString(json, null, false, 0); 
	}
	
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel)
	{
		try
		{
			Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
			// baseObj must be a ServiceObject or null; anything else fails the cast, and the call
			// logs and returns null.
			return parseJson(jsonMap, (ServiceObject)baseObj, refAsString, expandLevel);
		}
		catch(Exception ex)
		{
			Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
			return null;
		}
	}
	
	public Map<String, Object> toJsonMap(Object obj) 
	{ 
		return toJsonMap(obj, null, false, 0); 
	}
	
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
	
	public Object fromJsonMap(Map<String, Object> json) 
	{
		return fromJsonMap(json, null, false, 0);
	}
	
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) 
	{
		try
		{
			return parseJson(json, (ServiceObject)baseObj, refAsString, expandLevel);
		}
		catch(Exception ex)
		{
			// The failing map is turned back into text only for the log message. If that
			// conversion also throws, the message shows "null" and the original exception is still
			// logged.
			String jsonString = null;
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
		if(input == null){ return null; }
		ServiceObject model = (ServiceObject)input;
		Map<String, Object> output;
		// With a base map, fields are written into the caller's map, and keys already there stay
		// unless overwritten. Example: base {"x":1} plus a model with only id "a" gives
		// {"x":1,"id":"a"}.
		if(baseObj != null) { output = baseObj; } else { output = new LinkedHashMap<String, Object>(); }
		if(null != model.getDescription()){ output.put("description", model.getDescription()); }
		if(null != model.getPort()){ output.put("port", model.getPort()); }
		if(null != model.getServiceCategories()){ output.put("serviceCategories", model.getServiceCategories()); }
		if(null != model.getPrivileges()){ output.put("privileges", model.getPrivileges()); }
		if(null != model.getVersions()){ output.put("versions", model.getVersions()); }
		if(null != model.getId()){ output.put("id", model.getId()); }
		if(null != model.getName()){ output.put("name", model.getName()); }
		if(null != model.getUri()){ output.put("uri", model.getUri()); }
		return output;
	}
	
	private ServiceObject parseJson(Map<String, Object> input, ServiceObject baseObj, boolean refAsString, int expandLevel)
	{
		if(input == null){ return null; }
		// hasData starts true, so a non-null map always returns output, even when it holds none of
		// the known keys.
		boolean hasData = true;
		ServiceObject output;
		// With a base object, parsed fields are set on it directly, and fields whose keys are
		// absent or null keep the values it already had.
		if(baseObj != null) { output = baseObj; } else { output = new ServiceObject(); }
		mViwiObject = output;
		if(null != input.get("description")){ hasData = true; output.setDescription((String)input.get("description")); }
		// port is read as Long and cut to int with intValue; a fractional number arrives as Double
		// and fails the cast.
		if(null != input.get("port")){ hasData = true; output.setPort(((Long)input.get("port")).intValue()); }
		// JSON lists arrive as Object[], and each element is cast to String, so a non-string
		// element throws and the caller logs and gets null.
		if(null != input.get("serviceCategories")){ hasData = true; Object[] arrayIn = (Object[])input.get("serviceCategories"); String[] arrayOut = new String[arrayIn.length]; for(int i = 0; i < arrayIn.length; i++){ arrayOut[i] = (String)arrayIn[i]; } output.setServiceCategories(arrayOut); }
		if(null != input.get("privileges")){ hasData = true; Object[] arrayIn = (Object[])input.get("privileges"); String[] arrayOut = new String[arrayIn.length]; for(int i = 0; i < arrayIn.length; i++){ arrayOut[i] = (String)arrayIn[i]; } output.setPrivileges(arrayOut); }
		if(null != input.get("versions")){ hasData = true; Object[] arrayIn = (Object[])input.get("versions"); String[] arrayOut = new String[arrayIn.length]; for(int i = 0; i < arrayIn.length; i++){ arrayOut[i] = (String)arrayIn[i]; } output.setVersions(arrayOut); }
		if(null != input.get("id")){ hasData = true; output.setId((String)input.get("id")); }
		if(null != input.get("name")){ hasData = true; output.setName((String)input.get("name")); }
		if(null != input.get("uri")){ hasData = true; output.setUri((String)input.get("uri")); }
		if(hasData){ return output; } else { return null; }
	}

}
