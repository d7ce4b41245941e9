/*
 * Converts a PreferredChargingTimeObject, which has flat fields only, to and from JSON text or
 * Jetty JSON maps. The public methods wrap serializeObject and parseJson, log any exception and
 * return null. refAsString and expandLevel are accepted to match the converter interface but are
 * not used by either private method, because this object holds no references.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.extended.v0_2_0.models.PreferredChargingTimeObject;
import viwi.common.v1_0.models.ViwiObject;

public class PreferredChargingTimeObjectJsonConverter implements ViwiJsonConverter {
    private ViwiObject mViwiObject;

    public String toJsonString(Object obj) {
        // The defaults are no base map, no reference strings and no expansion.
        return toJsonString(obj, null, false, 0);
    }

    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // A failure inside serializeObject, such as obj not being a
            // PreferredChargingTimeObject, is logged and returned as null.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    }

    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // JSON text that is not an object fails this cast and is reported through the catch as
            // null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            return parseJson(jsonMap, (PreferredChargingTimeObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, ex);
            return null;
        }
    }

    public Map<String, Object> toJsonMap(Object obj) {
        return toJsonMap(obj, null, false, 0);
    }

    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    public Object fromJsonMap(Map<String, Object> json) {
        return fromJsonMap(json, null, false, 0);
    }

    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            return parseJson(json, (PreferredChargingTimeObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            String jsonString = null;
            try {
                // This rendering is only for the log message; if it fails, the message shows null.
                jsonString = JSON.toString(json);
            } catch (Exception innerException) {
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        PreferredChargingTimeObject model = (PreferredChargingTimeObject) input;
        Map<String, Object> output;
        // With a base map, these keys overwrite existing ones and all other keys stay. A fresh
        // LinkedHashMap writes endTime, isActivated, startTime, id, name and uri in that order.
        if (baseObj != null) output = baseObj; else output = new LinkedHashMap<String, Object>();
        if (null != model.getEndTime())
            output.put("endTime", model.getEndTime());
        // isActivated is read as an object here, so it is written as JSON true or false, and a
        // null value leaves the key out.
        if (null != model.getIsActivated())
            output.put("isActivated", model.getIsActivated());
        if (null != model.getStartTime())
            output.put("startTime", model.getStartTime());
        if (null != model.getId())
            output.put("id", model.getId());
        if (null != model.getName())
            output.put("name", model.getName());
        if (null != model.getUri())
            output.put("uri", model.getUri());
        return output;
    }

    private PreferredChargingTimeObject parseJson(Map<String, Object> input, PreferredChargingTimeObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        boolean hasData = true;
        PreferredChargingTimeObject output;
        // When baseObj is supplied, it is filled in place and returned, so any field missing from
        // the map keeps its previous value.
        if (baseObj != null) output = baseObj; else output = new PreferredChargingTimeObject();
        mViwiObject = output;
        if (null != input.get("endTime")) {
            hasData = true;
            // endTime and startTime are copied as strings without any format check.
            output.setEndTime((String) input.get("endTime"));
        }
        if (null != input.get("isActivated")) {
            hasData = true;
            // A value that is not a JSON boolean, such as the string "true", fails the Boolean
            // cast, and the public wrapper logs it and returns null.
            output.setIsActivated(((Boolean) input.get("isActivated")).booleanValue());
        }
        if (null != input.get("startTime")) {
            hasData = true;
            output.setStartTime((String) input.get("startTime"));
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
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }
}
