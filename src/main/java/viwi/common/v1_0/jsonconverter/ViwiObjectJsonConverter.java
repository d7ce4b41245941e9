/*
 * Converts a ViwiObject to and from JSON with its optional keys id, name and uri, as text or as a
 * map. Each single-argument method delegates to its four-argument form with a null base, false and
 * 0. A non-null base makes serializeObject write into the caller's map and parseJson fill the
 * caller's model, so other converters can add these keys to a shared result. Failures are reported
 * through Logger with the class's simple name and return null.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;

public class ViwiObjectJsonConverter implements ViwiJsonConverter {
	
	/**
	 * Reassigned on every parseJson call to the model being filled, whether that is the caller's
	 * base or a new ViwiObject.
	 */
	private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj) {
    	return toJsonString(obj, null, false, 0);
    }
    
    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // refAsString and expandLevel are passed through unchanged to serializeObject.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
        	Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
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
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A baseObj that is not a ViwiObject throws ClassCastException on this cast, which the
            // catch logs together with the input text before returning null.
            return parseJson(jsonMap, (ViwiObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
        	Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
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
        	Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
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
            return parseJson(json, (ViwiObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
        	// The map is turned back into text only for the log message; if that also fails, the
        	// message reads "null" and the inner exception is dropped so the original one is still
        	// logged.
        	String jsonString = null;
        	try {
        		jsonString = JSON.toString(json);
        	} catch (Exception eex) {
        	}
        	Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }
    
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        ViwiObject model = (ViwiObject) input;

        Map<String,Object> output;
        // The caller's map is filled in place and returned as-is: its other entries stay, and id,
        // name or uri are overwritten only when the model's value is non-null.
        if (baseObj != null) {
        	output = baseObj;
        } else {
        	output = new LinkedHashMap<>();
        }
        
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
    
    private ViwiObject parseJson(Map<String, Object> input, ViwiObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        boolean hasData = true;
        ViwiObject output;
        // When a base is given, keys that are absent or null in the input leave that field's
        // earlier value in place, so a parse of {"name":"x"} changes only the name.
        if (baseObj != null) {
        	output = baseObj;
        } else {
        	output = new ViwiObject();
        }
        mViwiObject = output;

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
        
        // hasData starts true, so any non-null map returns the model, even when it has none of the
        // three keys.
        if (hasData) {
            return output;
        }
        
        return null;
    }
}
