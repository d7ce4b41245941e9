/*
 * Converts a SubscribeObject to and from JSON, as text or as a map with the optional keys type,
 * interval, updatelimit, authorization, autosubscribe and event. The text methods wrap the private
 * map helpers with Jetty's JSON class, and each public method prints any exception and returns
 * null. Only non-null fields are written, in declaration order, because the map is a
 * LinkedHashMap. Reading casts each present value to the type Jetty's parser produces, so one
 * mistyped key makes the whole result null, not just that field.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.JsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.SubscribeObject;
import viwi.common.v1_0.models.TypeState;

public class SubscribeObjectJsonConverter implements JsonConverter {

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
        SubscribeObject model = (SubscribeObject) input;
        Map<String,Object> output = new LinkedHashMap<>();
        
        if (null != model.getType()) {
            // type is stored in its toString form and read back through TypeState.fromString, so
            // those two must match for a value to round-trip.
            output.put("type", model.getType().toString());
        }
        if (null != model.getInterval()) {
            output.put("interval", model.getInterval());
        }
        if (null != model.getUpdatelimit()) {
            output.put("updatelimit", model.getUpdatelimit());
        }
        if (null != model.getAuthorization()) {
            output.put("authorization", model.getAuthorization());
        }
        if (null != model.getAutosubscribe()) {
            output.put("autosubscribe", model.getAutosubscribe());
        }
        if (null != model.getEvent()) {
            output.put("event", model.getEvent());
        }
        
        return output;
    }
    
    private SubscribeObject parseJson(Map<String, Object> input) {
        if (input == null) {
            return null;
        }
        // Because hasData starts true, a non-null map with none of the six keys still returns an
        // empty SubscribeObject.
        boolean hasData = true;
        SubscribeObject output = new SubscribeObject();

        if (null != input.get("type")) {
            hasData = true;
            output.setType(TypeState.fromString((String)input.get("type")));
        }
        
        if (null != input.get("interval")) {
            hasData = true;
            // Jetty parses whole numbers as Long; intValue keeps the low 32 bits, so 4294967306
            // becomes 10, and a fractional value such as 1.5 arrives as Double and fails the Long
            // cast.
            output.setInterval(((Long)input.get("interval")).intValue());
        }
        
        if (null != input.get("updatelimit")) {
            hasData = true;
            // updatelimit follows the same Long-to-int rule as interval.
            output.setUpdatelimit(((Long)input.get("updatelimit")).intValue());
        }
        
        if (null != input.get("authorization")) {
            hasData = true;
            output.setAuthorization((String)input.get("authorization"));
        }
        
        if (null != input.get("autosubscribe")) {
            hasData = true;
            // The cast unboxes the Boolean that Jetty produces for true or false; a quoted "true"
            // is a String and throws, giving null for the whole parse.
            output.setAutosubscribe((boolean)input.get("autosubscribe"));
        }
        
        if (null != input.get("event")) {
            hasData = true;
            output.setEvent((String)input.get("event"));
        }
        
        if (hasData) {
            return output;
        }
        
        return null;
    }
}
