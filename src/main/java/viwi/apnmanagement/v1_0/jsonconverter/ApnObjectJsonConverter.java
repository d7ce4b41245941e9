/*
 * Converts ApnObject models to and from JSON with Jetty's JSON utility, going through a plain map
 * in both directions. The short overloads call the full ones with no base object, false and 0. The
 * string forms wrap the map forms with JSON.toString and JSON.parse. Every public method catches
 * any exception, logs it under the class's simple name and returns null, so bad input produces
 * null rather than a throw.
 */
package viwi.apnmanagement.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.apnmanagement.v1_0.models.ApnObject;
import viwi.apnmanagement.v1_0.models.ApnState;
import viwi.common.v1_0.models.ViwiObject;

@SuppressWarnings("unused")
public class ApnObjectJsonConverter implements ViwiJsonConverter {

    @Override
    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    };

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // Errors raised during serialization, such as an input that is not an ApnObject, are
            // caught below.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch(Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    };

    @SuppressWarnings("unchecked")
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // Text that is not a JSON object parses to a value that is not a map, so this cast
            // fails and the catch logs the input and returns null.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (ApnObject)baseObj, refAsString, expandLevel);
        }
        catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, ex);
            return null;
        }
    };

    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        return toJsonMap(obj, null, false, 0);
    };

    @Override
    public Map<String, Object> toJsonMap(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch(Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    };

    @Override
    public Object fromJsonMap(Map<String, Object> json) {
        return fromJsonMap(json, null, false, 0);
    };

    @Override
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            return parseJson(json, (ApnObject)baseObj, refAsString, expandLevel);
        }
        catch (Exception ex) {
            // The input is turned back into a string only for the log message. If that also fails,
            // the message shows null.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            }
            catch (Exception e) {}
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    };

    /**
     * Writes only non-null fields, in a fixed key order: apnState, lowOnDataWarning, id, name,
     * uri. Given a base map, it adds the fields into that map and returns the same map, so any
     * keys not written here stay as they were.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if(input == null) return null;

        ApnObject model = (ApnObject) input;

        Map<String, Object> output;

        if (baseObj != null)
            output = baseObj;
        else
            output = new LinkedHashMap<String, Object>();

        if (null != model.getApnState()) {
            // The state is written in its toString form, which parseJson reads back through
            // ApnState.fromString.
            output.put("apnState", model.getApnState().toString());
        }

        if (null != model.getLowOnDataWarning()) {
            output.put("lowOnDataWarning", model.getLowOnDataWarning());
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

    /**
     * Sets only the fields whose keys hold non-null values, so when a base object is filled,
     * absent keys keep its current values. A value of the wrong JSON type throws
     * ClassCastException on its cast, and the public callers catch it.
     */
    private ApnObject parseJson(Map<String, Object> input, ApnObject baseObj, boolean refAsString, int expandLevel) {
        if(input == null) return null;
        boolean hasData = true;
        ApnObject output;

        if (baseObj != null)
            output = baseObj;
        else
            output = new ApnObject();

        // Records the object being filled on this converter instance, so every call made through
        // the same converter shares it.
        this.mViwiObject = output;

        if (null != input.get("apnState")) {
            hasData = true;
            output.setApnState(ApnState.fromString((String) input.get("apnState")));
        }

        if (null != input.get("lowOnDataWarning")) {
            hasData = true;
            // Unboxing needs a JSON boolean. A string such as "true" throws ClassCastException.
            output.setLowOnDataWarning((boolean) input.get("lowOnDataWarning"));
        }

        if (null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }

        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }

        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }
        return hasData?output:null;
    }

    /**
     * Holds the model most recently filled by parseJson.
     */
    private ViwiObject mViwiObject;
}
