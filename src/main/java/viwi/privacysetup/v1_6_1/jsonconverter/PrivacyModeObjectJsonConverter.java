/*
 * Converts the version 1.6.1 PrivacyModeObject between model objects, maps and JSON text using
 * Jetty's JSON utility. The object carries dormantMode, fullPrivacy and permanentFlightMode flags
 * plus id, name and uri. Short overloads fill in defaults and call the four-argument ones. Those
 * run serializeObject or parseJson inside a try/catch that logs through Logger and returns null on
 * failure. The ref argument lets a caller update an existing object instead of getting a new one.
 */
package viwi.privacysetup.v1_6_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.privacysetup.v1_6_1.models.PrivacyModeObject;

/**
 * PrivacyModeObject model json converter
 *
 */
public class PrivacyModeObjectJsonConverter implements ViwiJsonConverter {

    /**
     * Set by each parseJson call to the object being filled.
     */
    private ViwiObject mViwiObject;
    
    /**
     * Converts a model object to a json string
     */
    @Override
    public String toJsonString(Object input) {
        return toJsonString(input, null, false, 0);
    }
    
    @Override
    public String toJsonString(Object input, Map<String, Object> baseMap, boolean refAsStringObject, int maxRefRecursion) {
        try {
            // Failures in serializeObject, such as input of another class, are logged and reported
            // as a null string.
            return JSON.toString(serializeObject(input, baseMap, refAsStringObject, maxRefRecursion));
        }
        catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    /**
     * Converts a json string to the model object
     */
    @Override
    public Object fromJsonString(String input) {
        return fromJsonString(input, null, false, 0);
    }

    @Override
    public Object fromJsonString(String input, Object fromRef, boolean refAsStringObject, int maxRefRecursion) {
        try {
            // A JSON value that is not an object fails this cast, and the catch below handles it.
            Map<String, Object> inputMap = (Map<String, Object>) JSON.parse(input);
            return parseJson(inputMap, (PrivacyModeObject)fromRef, refAsStringObject, maxRefRecursion);
        }
        catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + input, ex);
            return null;
        }
    }
    
    /**
     * Converts a model object to a json map
     */
    @Override
    public Map<String, Object> toJsonMap(Object input) {
        return toJsonMap(input, null, false, 0);
    }
    
    @Override
    public Map<String, Object> toJsonMap(Object input, Map<String, Object> baseMap, boolean refAsStringObject, int maxRefRecursion) {
        try {
            // Unlike toJsonString, returns the map itself, which is the caller's own baseMap when
            // one was given.
            return serializeObject(input, baseMap, refAsStringObject, maxRefRecursion);
        }
        catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    /**
     * Converts a json(map) object to the model object
     */
    @Override
    public Object fromJsonMap(Map<String, Object> inputMap) {
        return fromJsonMap(inputMap, null, false, 0);
    }

    @Override
    public Object fromJsonMap(Map<String, Object> inputMap, Object fromRef, boolean refAsStringObject, int maxRefRecursion) {
        try {
            return parseJson(inputMap, (PrivacyModeObject)fromRef, refAsStringObject, maxRefRecursion);
        }
        catch (Exception ex) {
            String input = null;
            // The inner catch keeps a failing re-serialisation from replacing the original
            // exception in the log.
            try { input = JSON.toString(inputMap); } catch (Exception e) {}
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + input, ex);
            return null;
        }
    }

    /**
     * Serializes a model object to the map
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseMap, boolean refAsStringObject, int maxRefRecursion) {
        if (input == null)
            return null;

        PrivacyModeObject model = (PrivacyModeObject)input;

        Map<String, Object> output;
        // Reusing baseMap lets a caller merge these properties into a map that already holds other
        // entries, such as ones written by another converter.
        if (baseMap != null) {
            output = baseMap;
        }
        else {
            output = new LinkedHashMap<>();
        }
        // Only non-null values are written, so a model with only fullPrivacy set to true
        // serializes to {"fullPrivacy":true}.
        if (null != model.getDormantMode()) output.put("dormantMode", model.getDormantMode());
        if (null != model.getFullPrivacy()) output.put("fullPrivacy", model.getFullPrivacy());
        if (null != model.getPermanentFlightMode()) output.put("permanentFlightMode", model.getPermanentFlightMode());
        if (null != model.getId()) output.put("id", model.getId());
        if (null != model.getName()) output.put("name", model.getName());
        if (null != model.getUri()) output.put("uri", model.getUri());

        return output;
    }

    /**
     * Parses the model object from a map
     */
    private PrivacyModeObject parseJson(Map<String, Object> input, PrivacyModeObject ref, boolean refAsStringObject, int maxRefRecursion) {
        if (input == null)
            return null;

        // Always true, so a non-null but empty map such as {} still returns an object with every
        // property unchanged.
        boolean hasData = true;
        PrivacyModeObject output;
        // A supplied ref is modified in place and returned instead of a new PrivacyModeObject.
        if (ref != null) {
            output = ref;
        }
        else {
            output = new PrivacyModeObject();
        }

        mViwiObject = output;

        // A present value that is not a Boolean throws ClassCastException, which the calling
        // method logs before returning null.
        if (null != input.get("dormantMode")) {
            hasData = true;
            output.setDormantMode((Boolean)input.get("dormantMode"));
        }
        if (null != input.get("fullPrivacy")) {
            hasData = true;
            output.setFullPrivacy((Boolean)input.get("fullPrivacy"));
        }
        if (null != input.get("permanentFlightMode")) {
            hasData = true;
            output.setPermanentFlightMode((Boolean)input.get("permanentFlightMode"));
        }
        // Non-null id, name and uri values must be strings, or the cast fails the same way.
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

        if (hasData)
            return output;
        else
            return null;
    }

}
