/*
 * Converts a ServiceRegistryAvailableUrl to and from JSON, either as text or as a map holding its
 * one optional key, hostAddress. The text methods run Jetty's JSON class around the same private
 * map helpers that the map methods call, so both forms agree for a given value. Every public
 * method catches any exception, prints its stack trace and returns null instead of throwing.
 */
package viwi.common.v1_0.jsonconverter;

import coreservices.util.JsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ServiceRegistryAvailableUrl;

public class ServiceRegistryAvailableUrlJsonConverter implements JsonConverter {

    @Override
    public String toJsonString(Object obj) {
        // Every failure is printed and returned as null, including an input that is not a
        // ServiceRegistryAvailableUrl. A null input gives the text "null".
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
            // The cast expects a JSON object; text holding an array or a bare value fails here,
            // and the catch turns that into null.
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
        // A model whose hostAddress is null yields an empty map, which toJsonString writes as {}.
        ServiceRegistryAvailableUrl model = (ServiceRegistryAvailableUrl) input;
        Map<String,Object> output = new LinkedHashMap<>();
        
        if (null != model.getHostAddress()) {
            output.put("hostAddress", model.getHostAddress());
        }
        
        return output;
    }
    
    private ServiceRegistryAvailableUrl parseJson(Map<String, Object> input) {
        if (input == null) {
            return null;
        }
        // hasData starts true, so any non-null map, even an empty one, yields a model with unset
        // fields; the final return null is reached only if this start value changes.
        boolean hasData = true;
        ServiceRegistryAvailableUrl output = new ServiceRegistryAvailableUrl();

        if (null != input.get("hostAddress")) {
            hasData = true;
            // A hostAddress that is not a string, such as a number, throws ClassCastException
            // here, and the public callers turn that into null.
            output.setHostAddress((String)input.get("hostAddress"));
        }
        
        if (hasData) {
            return output;
        }
        
        return null;
    }
}
