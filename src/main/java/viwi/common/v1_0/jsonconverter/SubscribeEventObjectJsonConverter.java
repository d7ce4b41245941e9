/*
 * Converts a SubscribeEventObject to and from JSON, as text or as a map holding its one optional
 * key, event. The text methods wrap the private map helpers with Jetty's JSON class. Every public
 * method prints any exception and returns null, so callers must check for null rather than catch.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.JsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.SubscribeEventObject;

public class SubscribeEventObjectJsonConverter implements JsonConverter {

    @Override
    public String toJsonString(Object obj) {
        try {
            return JSON.toString(serializeObject(obj));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public Object fromJsonString(String json) {
        try {
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            return parseJson(jsonMap);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        try {
            return serializeObject(obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public Object fromJsonMap(Map<String, Object> json) {
        try {
            return parseJson(json);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private Map<String, Object> serializeObject(Object input) {
        if (input == null) {
            return null;
        }
        // An object of any other type throws ClassCastException here, which the public callers
        // report and turn into null.
        SubscribeEventObject model = (SubscribeEventObject) input;
        Map<String,Object> output = new LinkedHashMap<>();
        
        // A null event is left out, so an empty model serializes to {}.
        if (null != model.getEvent()) {
            output.put("event", model.getEvent());
        }
        
        return output;
    }
    
    private SubscribeEventObject parseJson(Map<String, Object> input) {
        if (input == null) {
            return null;
        }
        // With hasData starting true, any non-null map, including {}, returns a model, and the
        // closing return null is reached only if this start value changes.
        boolean hasData = true;
        SubscribeEventObject output = new SubscribeEventObject();

        if (null != input.get("event")) {
            hasData = true;
            // An event that is not a JSON string, for example a number or a nested object, fails
            // this cast and the whole parse yields null.
            output.setEvent((String)input.get("event"));
        }
        
        if (hasData) {
            return output;
        }
        
        return null;
    }
}
