/*
 * Converts AuthorizationErrorsReportsObject to and from JSON text or a field-name Map, in the same
 * shape as the other converters in this package. Public overloads delegate to serializeObject,
 * which writes each non-null field into a map, and parseJson, which sets each non-null entry on a
 * model. Text passes through Jetty's JSON.toString or JSON.parse around those workers. Every
 * public method logs and swallows any exception and returns null.
 */
package viwi.idssecenforcersensor.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idssecenforcersensor.models.AuthorizationErrorsReportsObject;

public class AuthorizationErrorsReportsObjectJsonConverter implements ViwiJsonConverter {

    /**
     * Set to the model of the most recent parseJson call on this converter instance.
     */
    private ViwiObject mViwiObject;

    public String toJsonString(Object obj) {
        // Equivalent to the full overload with no base map, refAsString false and expandLevel 0.
        return toJsonString(obj, null, false, 0);
    }

    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // A null obj reaches JSON.toString as a null map, which Jetty writes as the text null;
            // a non-null obj of another type is logged and gives null.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
        }
        return null;
    }

    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // The parsed value must be a JSON object; an array or bare value fails the Map cast
            // and is logged along with the full input text.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (AuthorizationErrorsReportsObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
        }
        return null;
    }

    public Map<String, Object> toJsonMap(Object obj) {
        return toJsonMap(obj, null, false, 0);
    }

    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // A supplied baseObj is written into directly and returned, so fields from this model
            // overwrite same-named keys the caller put there.
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
        }
        return null;
    }

    public Object fromJsonMap(Map<String, Object> json) {
        return fromJsonMap(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // baseObj must be null or an AuthorizationErrorsReportsObject; it is then filled in
            // place rather than copied.
            return parseJson(json, (AuthorizationErrorsReportsObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception ex2) {
                // just ignore as this case is just for getting the json representation of the input object for the error description
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // Throws ClassCastException for any other model type, which the public callers turn into a
        // logged null.
        AuthorizationErrorsReportsObject model = (AuthorizationErrorsReportsObject) input;

        Map<String, Object>  output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
        }

        // Each field is written only when non-null, so a model with nothing set yields an empty
        // map, or baseObj unchanged.
        if (null != model.getApplicationName()) {
            output.put("applicationName", model.getApplicationName());
        }
        if (null != model.getDropped()) {
            output.put("dropped", model.getDropped());
        }
        if (null != model.getReportTime()) {
            output.put("reportTime", model.getReportTime());
        }
        if (null != model.getRequestString()) {
            output.put("requestString", model.getRequestString());
        }
        if (null != model.getRequestedCapability()) {
            output.put("requestedCapability", model.getRequestedCapability());
        }
        if (null != model.getVersion()) {
            output.put("version", model.getVersion());
        }
        // id, name and uri are written after the report fields, so in a new map they come last.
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

    @SuppressWarnings("unchecked")
    private AuthorizationErrorsReportsObject parseJson(Map<String, Object> input, AuthorizationErrorsReportsObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // Starts true and is never cleared, so any non-null map, even an empty one, returns a
        // model.
        boolean hasData = true;
        AuthorizationErrorsReportsObject output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new AuthorizationErrorsReportsObject();
        }
        mViwiObject = output;

        // Strings are cast directly; a number or other type under one of these keys throws, and
        // the call returns null after logging.
        if (null != input.get("applicationName")) {
            hasData = true;
            output.setApplicationName((String)input.get("applicationName"));
        }
        if (null != input.get("dropped")) {
            hasData = true;
            // Whole numbers arrive from Jetty's parser as Long and are narrowed with intValue,
            // which keeps the low 32 bits: 2147483648 becomes -2147483648.
            output.setDropped(((Long)input.get("dropped")).intValue());
        }
        if (null != input.get("reportTime")) {
            hasData = true;
            output.setReportTime((String)input.get("reportTime"));
        }
        if (null != input.get("requestString")) {
            hasData = true;
            output.setRequestString((String)input.get("requestString"));
        }
        if (null != input.get("requestedCapability")) {
            hasData = true;
            output.setRequestedCapability((String)input.get("requestedCapability"));
        }
        if (null != input.get("version")) {
            hasData = true;
            output.setVersion(((Long)input.get("version")).intValue());
        }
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

        if (hasData) {
            return output;
        }
        return null;
    }

}
