/*
 * Maps CertificateObject to and from JSON text or Jetty maps through four string fields: details,
 * id, name and uri. The public overloads all reach serializeObject or parseJson, and any exception
 * in them is logged and turned into a null result. Every field is optional both ways, so a model
 * with all four fields null serializes to an empty map and prints as {}.
 */
package viwi.cdn.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.cdn.v0_2_0.models.CertificateObject;
import viwi.common.v1_0.models.ViwiObject;

/**
 * Converts CertificateObject to and from JSON. It holds no references, so refAsString and expandLevel
 * are accepted but not used.
 */
public class CertificateObjectJsonConverter implements ViwiJsonConverter {
    /**
     * Replaced by each parseJson call with the object being filled.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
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
            // A top-level JSON array or scalar fails this cast; the exception is logged and null
            // is returned.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A baseObj of any type other than CertificateObject makes the cast throw, and the
            // call returns null.
            return parseJson(jsonMap, (CertificateObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, ex);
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
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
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
            return parseJson(json, (CertificateObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            String jsonString = null;
            try {
                // Used only to build the log text; if conversion fails here too, the message shows
                // null.
                jsonString = JSON.toString(json);
            } catch (Exception e) {
                //ignore
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        CertificateObject model = (CertificateObject) input;
        Map<String, Object> output;
        // When baseObj is given, the caller receives that same map back, with the certificate keys
        // added or overwritten.
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
        }

        // Only non-null fields become keys. With details "x" and id "c1" set, the output is
        // {"details":"x","id":"c1"}.
        if (null != model.getDetails()) {
            output.put("details", model.getDetails());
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

    private CertificateObject parseJson(Map<String, Object> input, CertificateObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        boolean hasData = true;
        CertificateObject output;
        // Reusing baseObj keeps values for absent keys. Parsing {"id":"c2"} into an object whose
        // name is "n" leaves name as "n".
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new CertificateObject();
        }

        mViwiObject = output;

        if (null != input.get("details")) {
            hasData = true;
            // Each value must be a JSON string; a number here throws ClassCastException and the
            // whole parse returns null.
            output.setDetails((String) input.get("details"));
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

        // hasData is already true on entry, so an input map with none of the four keys still
        // returns an object rather than null.
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }
}
