/*
 * Converts a StatusObject to and from JSON, as text or as a map with the optional keys status,
 * message and code. The text methods wrap the private map helpers with Jetty's JSON class, and
 * each public method prints any exception and returns null rather than throwing. Only non-null
 * fields are written, in the fixed order status, message, code, because the map is a
 * LinkedHashMap.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.JsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.StatusObject;
import viwi.common.v1_0.models.StatusState;

public class StatusObjectJsonConverter implements JsonConverter {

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
        StatusObject model = (StatusObject) input;
        Map<String,Object> output = new LinkedHashMap<>();
        
        if (null != model.getStatus()) {
            // status is stored in its toString form and read back through StatusState.fromString,
            // so those two must match for a value to round-trip.
            output.put("status", model.getStatus().toString());
        }
        if (null != model.getMessage()) {
            output.put("message", model.getMessage());
        }
        if (null != model.getCode()) {
            // code is written as the model's boxed number, but Jetty's parser returns whole
            // numbers as Long, which is why parseJson converts it back with intValue.
            output.put("code", model.getCode());
        }
        
        return output;
    }
    
    private StatusObject parseJson(Map<String, Object> input) {
        if (input == null) {
            return null;
        }
        // Starting at true means a non-null map with none of the three keys still returns an empty
        // StatusObject, not null.
        boolean hasData = true;
        StatusObject output = new StatusObject();

        if (null != input.get("status")) {
            hasData = true;
            output.setStatus(StatusState.fromString((String)input.get("status")));
        }
        
        if (null != input.get("message")) {
            hasData = true;
            output.setMessage((String)input.get("message"));
        }
        
        if (null != input.get("code")) {
            hasData = true;
            // intValue keeps only the low 32 bits, so a parsed 4294967297 becomes 1; a fractional
            // code such as 2.5 parses as a Double, the Long cast throws, and the caller gets null.
            output.setCode(((Long)input.get("code")).intValue());
        }
        
        if (hasData) {
            return output;
        }
        
        return null;
    }
}
