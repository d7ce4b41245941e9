/*
 * Converts user models to and from JSON text and String-keyed maps. The public overloads route to
 * serializeObject and parseJson, and the string variants use Jetty's JSON for text. Failures are
 * logged and reported as null. The user model holds only flat fields, so no nested converter is
 * called. parseJson records the object it fills in a field.
 */
package viwi.vehicleusermanagement.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.vehicleusermanagement.models.UserObject;

public class UserObjectJsonConverter implements ViwiJsonConverter{
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj) {

        return toJsonString(obj, null, false,0);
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

        return fromJsonString(json, null, false,0);
    }

    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {

        try {
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A baseObj that is not a UserObject, or JSON text that is not an object, fails a cast
            // and ends in a logged null.
            return parseJson(jsonMap, (UserObject) baseObj, refAsString, expandLevel);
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
            return parseJson(json, (UserObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {

            String jsonString = null;
            try {
                // Re-serialized only to show the input in the log; a failure here leaves the
                // message reading null.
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

        UserObject model = (UserObject) input;
        Map<String, Object> output;
        // Writing into a given baseObj updates the caller's map in place and leaves other keys
        // untouched.
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
        }

        if (null != model.getSsoId()) {
            output.put("ssoId", model.getSsoId());
        }
        // Unlike the other fields, this one has no null check, so it is always written.
        output.put("tokenExpirationDate", model.getTokenExpirationDate());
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



    private UserObject parseJson(Map<String, Object> input, UserObject baseObj, boolean refAsString, int expandLevel) {

        if (input == null) {
            return null;
        }

        // Starting at true means any non-null map, even one with none of the keys, returns the
        // object instead of null.
        boolean hasData = true;


        UserObject output;

        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new UserObject();
        }

        mViwiObject = output;

        if (null != input.get("ssoId")) {
            hasData = true;
            output.setSsoId((String) input.get("ssoId"));
        }
        if (null != input.get("tokenExpirationDate")) {
            hasData = true;
            // Jetty's parser gives whole numbers as Long, which is narrowed to int here, so
            // 2147483648 becomes -2147483648. A decimal value arrives as a Double and fails the
            // cast, so the whole parse returns a logged null.
            output.setTokenExpirationDate(((Long) input.get("tokenExpirationDate")).intValue() );
        }
        if (null != input.get("id")) {
            hasData = true;
            // A non-String id, name or uri fails its cast the same way, and the public caller
            // returns null.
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
