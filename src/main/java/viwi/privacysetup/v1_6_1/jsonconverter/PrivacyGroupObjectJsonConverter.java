/*
 * Converts the version 1.6.1 PrivacyGroupObject to and from JSON, either as text through Jetty's
 * JSON utility or as a Map of property names to values. The short public overloads pass defaults
 * (no base map or ref, false, 0) to their four-argument versions. Those versions wrap
 * serializeObject or parseJson in a try/catch that logs through Logger and returns null on any
 * exception. serializeObject writes the non-null properties into a map, and parseJson copies known
 * keys from a map onto a new or supplied object. Each parse also records its result in
 * mViwiObject.
 */
package viwi.privacysetup.v1_6_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.privacysetup.v1_6_1.models.PrivacyGroupObject;

/**
 * PrivacyGroupObject model json converter
 *
 */
public class PrivacyGroupObjectJsonConverter implements ViwiJsonConverter {

    /**
     * Overwritten by every parseJson call with the object being filled, whether newly created or
     * the supplied ref.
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
        // Any exception, such as a ClassCastException when input is not a PrivacyGroupObject, is
        // logged and turned into a null result.
        try {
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
            // Throws ClassCastException, caught below, when the text parses to something other
            // than a JSON object, such as an array; malformed text fails inside JSON.parse itself.
            Map<String, Object> inputMap = (Map<String, Object>) JSON.parse(input);
            // fromRef must be null or a PrivacyGroupObject; any other type fails this cast, and
            // the method returns null.
            return parseJson(inputMap, (PrivacyGroupObject)fromRef, refAsStringObject, maxRefRecursion);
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
            return parseJson(inputMap, (PrivacyGroupObject)fromRef, refAsStringObject, maxRefRecursion);
        }
        catch (Exception ex) {
            String input = null;
            // The map is turned back into text only for the log message; if that also fails, the
            // message shows null and the original exception is still logged.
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

        PrivacyGroupObject model = (PrivacyGroupObject)input;

        Map<String, Object> output;
        // When a baseMap is given, properties are added to it and that same map is returned, so
        // existing keys with the same names are overwritten and all other entries are kept.
        if (baseMap != null) {
            output = baseMap;
        }
        else {
            output = new LinkedHashMap<>();
        }
        // Null properties are left out rather than written as null; LinkedHashMap keeps keys in
        // this put order, so a model with only id and name set gives {id, name}.
        if (null != model.getTrackingData()) output.put("trackingData", model.getTrackingData());
        if (null != model.getLocationData()) output.put("locationData", model.getLocationData());
        if (null != model.getAnonymousData()) output.put("anonymousData", model.getAnonymousData());
        if (null != model.getPersonalData()) output.put("personalData", model.getPersonalData());
        if (null != model.getConsentData()) output.put("consentData", model.getConsentData());
        if (null != model.getBalancedInterestData()) output.put("balancedInterestData", model.getBalancedInterestData());
        if (null != model.getDormantData()) output.put("dormantData", model.getDormantData());
        if (null != model.getId()) output.put("id", model.getId());
        if (null != model.getName()) output.put("name", model.getName());
        if (null != model.getUri()) output.put("uri", model.getUri());

        return output;
    }

    /**
     * Parses the model object from a map
     */
    private PrivacyGroupObject parseJson(Map<String, Object> input, PrivacyGroupObject ref, boolean refAsStringObject, int maxRefRecursion) {
        if (input == null)
            return null;

        // Starts as true and is never set to false, so any non-null input map returns an object,
        // even one with no recognised keys.
        boolean hasData = true;
        PrivacyGroupObject output;
        // With a ref, values are written into that object and it is returned; keys that are
        // missing or null in input leave existing values alone, so a ref with name a plus input
        // {id:x} ends with id x and name a.
        if (ref != null) {
            output = ref;
        }
        else {
            output = new PrivacyGroupObject();
        }

        mViwiObject = output;

        if (null != input.get("trackingData")) {
            hasData = true;
            // The cast needs a JSON boolean; a string such as "true" throws ClassCastException,
            // and with a ref, fields copied before the failure stay changed even though the caller
            // gets null.
            output.setTrackingData((Boolean)input.get("trackingData"));
        }
        if (null != input.get("locationData")) {
            hasData = true;
            output.setLocationData((Boolean)input.get("locationData"));
        }
        if (null != input.get("anonymousData")) {
            hasData = true;
            output.setAnonymousData((Boolean)input.get("anonymousData"));
        }
        if (null != input.get("personalData")) {
            hasData = true;
            output.setPersonalData((Boolean)input.get("personalData"));
        }
        if (null != input.get("consentData")) {
            hasData = true;
            output.setConsentData((Boolean)input.get("consentData"));
        }
        if (null != input.get("balancedInterestData")) {
            hasData = true;
            output.setBalancedInterestData((Boolean)input.get("balancedInterestData"));
        }
        if (null != input.get("dormantData")) {
            hasData = true;
            output.setDormantData((Boolean)input.get("dormantData"));
        }
        if (null != input.get("id")) {
            hasData = true;
            // id, name and uri must be JSON strings for the same reason; any other type makes the
            // whole parse return null.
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
