/*
 * Converts RefreshTokenMetadataObject instances to and from Jetty JSON maps and strings. Every
 * public overload ends in serializeObject or parseJson, and the string forms add a JSON.toString
 * or JSON.parse step around that call. Any exception on these paths is logged and turned into a
 * null return, so callers must treat null as failure. This includes a ClassCastException from a
 * wrongly typed baseObj or field value. Both directions copy ssoid, expirationDate, id, name and
 * uri and skip the null ones, and the short overloads pass no base object, false and 0.
 */
package viwi.refreshtokenmanagement.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.refreshtokenmanagement.v0_1_0.models.RefreshTokenMetadataObject;

/**
 * JSON serialization rendering of the meta data model object
 */
public class RefreshTokenMetadataObjectJsonConverter implements ViwiJsonConverter{
    /**
     * parseJson sets this to the object it is filling, so the field keeps the most recent parse
     * result across calls.
     */
    private ViwiObject mViwiObject;

    /**
     * Serialize the meta data model object to JSON string
     *
     */
    @Override
    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    }

    /**
     * Serialize the meta data model object to JSON string
     *
     */
    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    /**
     * Convert the JSON string back into meta data model object
     *
     */
    @Override
    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    }

    /**
     * Convert the JSON string back into meta data model object
     *
     */
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // If the top level of the JSON text is not an object, this cast fails; the exception
            // is caught below and null is returned.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // baseObj must be a RefreshTokenMetadataObject or null; any other type throws
            // ClassCastException here and the method returns null.
            return parseJson(jsonMap, (RefreshTokenMetadataObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
            return null;
        }
    }

    /**
     * Serialize meta data model object to json map object
     *
     */
    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        return toJsonMap(obj, null, false, 0);
    }

    /**
     * Serialize meta data model object to json map object
     *
     */
    @Override
    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    /**
     * Convert the json map object into the meta data model object
     *
     */
    @Override
    public Object fromJsonMap(Map<String, Object> json) {
        return fromJsonMap(json, null, false, 0);
    }

    /**
     * Convert the json map object into the meta data model object
     *
     */
    @Override
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            return parseJson(json, (RefreshTokenMetadataObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The map is rendered again only for the log message; if that rendering also fails,
            // the message shows null and the original exception is still logged.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception e) {
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        // A null model gives a null map, not an empty one.
        if (input == null) {
            return null;
        }

        RefreshTokenMetadataObject model = (RefreshTokenMetadataObject) input;
        Map<String, Object> output;
        // A given base map is filled in place and returned, so its existing keys remain and
        // matching keys are overwritten. Example: base {"name":"a"} with a model whose name is
        // null keeps "a".
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
        }

        // Null fields are left out of the map rather than written as JSON null.
        if (null != model.getSsoid()) {
            output.put("ssoid", model.getSsoid());
        }

        if (null != model.getExpirationDate()) {
            output.put("expirationDate", model.getExpirationDate());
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

    @SuppressWarnings("unchecked")
    private RefreshTokenMetadataObject parseJson(Map<String, Object> input, RefreshTokenMetadataObject baseObj, boolean refAsString, int expandLevel) {
        // A null map gives a null result, not an empty object.
        if (input == null) {
            return null;
        }

        boolean hasData = true;
        RefreshTokenMetadataObject output;
        // With a base object, the input is merged into it, and fields that are absent or null in
        // the input keep their earlier values. Example: base name "a" plus input {"id":"x"} gives
        // id "x" and name "a".
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new RefreshTokenMetadataObject();
        }
        mViwiObject = output;

        // Each value is cast to String, so a number or nested object under one of these keys
        // throws ClassCastException, which the public callers turn into null.
        if (null != input.get("ssoid")) {
            hasData = true;
            output.setSsoid((String)input.get("ssoid"));
        }

        if (null != input.get("expirationDate")) {
            hasData = true;
            output.setExpirationDate((String) input.get("expirationDate"));
        }

        if (null != input.get("id")) {
            hasData = true;
            output.setId((String)input.get("id"));
        }

        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }

        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }

        // Any non-null input reaches this return, even one with none of the five keys, in which
        // case the result is an empty or unchanged object.
        if (hasData) {
            return output;
        }

        return null;
    }
}
