/*
 * Converts PrivacyGroupObject to and from JSON for the privacy setup service, both as Jetty JSON
 * text and as string-keyed maps. The short public overloads pass a null base, false and 0 to the
 * full overloads. Those wrap serializeObject or parseJson and turn any exception into a logged
 * error and a null result. serializeObject writes only non-null fields into a new or supplied map,
 * and parseJson reads only non-null keys into a new or supplied object, so a supplied base is
 * patched rather than replaced. parseJson also records the object it fills in mViwiObject, the
 * converter's only instance state.
 */
package viwi.privacysetup.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.privacysetup.v1_0.models.PrivacyGroupObject;

/**
 * Converts the privacy group object from and to a json object.
 */
public class PrivacyGroupObjectJsonConverter implements ViwiJsonConverter
{
    /**
     * Every parseJson call given a non-null map writes this field, so a converter shared across
     * threads holds whichever object was filled last.
     */
    private ViwiObject mViwiObject;

    // ==========================================================
    // Class implementation
    // ==========================================================
    @SuppressWarnings("unchecked")
    @Override
    public String toJsonString(Object obj)
    {
        return toJsonString(obj, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            // JSON.toString runs inside the try, so a failure while rendering the map is also
            // logged and returns null.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        }
        catch(Exception ex)
        {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonString(String json)
    {
        return fromJsonString(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            // Jetty parses a JSON object into a Map. A top-level array, string or number fails
            // this cast, and malformed text makes parse throw; both cases end in the catch below.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A baseObj that is not a PrivacyGroupObject throws ClassCastException here and is
            // handled like a parse error.
            return parseJson(jsonMap, (PrivacyGroupObject) baseObj, refAsString, expandLevel);
        }
        catch(Exception ex)
        {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJsonMap(Object obj)
    {
        return toJsonMap(obj, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        }
        catch(Exception ex)
        {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonMap(Map<String, Object> json)
    {
        return fromJsonMap(json, null, false, 0);
    }

    @Override
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            return parseJson(json, (PrivacyGroupObject) baseObj, refAsString, expandLevel);
        }
        catch(Exception ex)
        {
            // Rendering the map back to text serves only the log message. If that also fails, the
            // message shows null and the first exception is still the one logged.
            String jsonString = null;
            try
            {
                jsonString = JSON.toString(json);
            }
            catch(Exception ex2){}

            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        if(input == null)
        {
            return null;
        }
        // A non-PrivacyGroupObject input throws here; the public callers catch it and return null.
        PrivacyGroupObject model = (PrivacyGroupObject) input;
        Map<String, Object> output;

        // With a supplied map, the fields are written into it and that same map is returned, so
        // keys already present stay unless overwritten.
        if(baseObj != null)
            output = baseObj;
        else
            output = new LinkedHashMap<String, Object>();

        // PrivacyGroupObject fields
        if(null != model.getBasedOnBalancedInterestData())
        {
            output.put("basedOnBalancedInterestData", model.getBasedOnBalancedInterestData());
        }

        if(null != model.getBasedOnConsentData())
        {
            output.put("basedOnConsentData", model.getBasedOnConsentData());
        }

        if(null != model.getDormantMode())
        {
            output.put("dormantMode", model.getDormantMode());
        }

        if(null != model.getDormantService())
        {
            output.put("dormantService", model.getDormantService());
        }

        if(null != model.getPermanentFlightMode())
        {
            output.put("permanentFlightMode", model.getPermanentFlightMode());
        }

        if(null != model.getPersonalGps())
        {
            output.put("personalGps", model.getPersonalGps());
        }

        if(null != model.getPersonalUser())
        {
            output.put("personalUser", model.getPersonalUser());
        }

        if(null != model.getPersonalVehicle())
        {
            output.put("personalVehicle", model.getPersonalVehicle());
        }

        if(null != model.getPseudonymousGps())
        {
            output.put("pseudonymousGps", model.getPseudonymousGps());
        }

        // ViwiObject base fields
        if(null != model.getId())
        {
            output.put("id", model.getId());
        }
        if(null != model.getName())
        {
            output.put("name", model.getName());
        }
        if(null != model.getUri())
        {
            output.put("uri", model.getUri());
        }

        // For a new map, a model with only dormantMode true and id "g1" gives
        // {"dormantMode":true,"id":"g1"}. Null fields are left out rather than written as null,
        // and LinkedHashMap keeps the flags ahead of id, name and uri.
        return output;
    }

    private PrivacyGroupObject parseJson(Map<String, Object> input, PrivacyGroupObject baseObj, boolean refAsString, int expandLevel)
    {
        // A null map yields null without touching baseObj or mViwiObject.
        if (input == null)
        {
            return null;
        }
        boolean hasData = true;
        PrivacyGroupObject output;
        // With a baseObj, its fields are overwritten in place and the same instance is returned;
        // keys that are missing or null in the input leave existing values alone. For example, a
        // base with personalGps true and input {"dormantMode":false} comes back with personalGps
        // true and dormantMode false.
        if (baseObj != null)
        {
            output = baseObj;
        }
        else
        {
            output = new PrivacyGroupObject();
        }
        mViwiObject = output;

        if(null != input.get("basedOnBalancedInterestData"))
        {
            hasData = true;
            // The cast needs a Boolean value. A quoted "true" parses to a String and throws
            // ClassCastException, which the public callers log and turn into null, leaving a
            // supplied baseObj with the fields set so far.
            output.setBasedOnBalancedInterestData((boolean)input.get("basedOnBalancedInterestData"));
        }

        if(null != input.get("basedOnConsentData"))
        {
            hasData = true;
            output.setBasedOnConsentData((boolean)input.get("basedOnConsentData"));
        }

        if(null != input.get("dormantMode"))
        {
            hasData = true;
            output.setDormantMode((boolean)input.get("dormantMode"));
        }

        if(null != input.get("dormantService"))
        {
            hasData = true;
            output.setDormantService((boolean)input.get("dormantService"));
        }

        if(null != input.get("permanentFlightMode"))
        {
            hasData = true;
            output.setPermanentFlightMode((boolean)input.get("permanentFlightMode"));
        }

        if(null != input.get("personalGps"))
        {
            hasData = true;
            output.setPersonalGps((boolean)input.get("personalGps"));
        }

        if(null != input.get("personalUser"))
        {
            hasData = true;
            output.setPersonalUser((boolean)input.get("personalUser"));
        }

        if(null != input.get("personalVehicle"))
        {
            hasData = true;
            output.setPersonalVehicle((boolean)input.get("personalVehicle"));
        }

        if(null != input.get("pseudonymousGps"))
        {
            hasData = true;
            output.setPseudonymousGps((boolean)input.get("pseudonymousGps"));
        }

        // viwi object base fields...
        if(null != input.get("id"))
        {
            hasData = true;
            // Base fields must be strings; a numeric id parses to a number and throws here in the
            // same way.
            output.setId((String)input.get("id"));
        }
        if(null != input.get("name"))
        {
            hasData = true;
            output.setName((String)input.get("name"));
        }
        if(null != input.get("uri"))
        {
            hasData = true;
            output.setUri((String)input.get("uri"));
        }

        if(hasData)
        {
            return output;
        }
        return null;
    }
}
