/*
 * Converts active-user models to and from JSON text and to and from String-keyed maps. Each public
 * method funnels into serializeObject or parseJson, and the string variants add Jetty JSON text
 * handling on top. Every exception is logged and turned into a null result. The user field is a
 * reference, written as a URI string when refAsString is set and as a nested map otherwise. Nested
 * maps are handed to the user converter from the factory while expandLevel is above zero.
 * parseJson stores the model it fills in a field that the reference-building methods read
 * afterwards as the owner of each new reference.
 */
package viwi.vehicleusermanagement.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;
import viwi.vehicleusermanagement.models.ActiveUserObject;
import viwi.vehicleusermanagement.models.UserObject;

public class ActiveUserObjectJsonConverter implements ViwiJsonConverter {


    /**
     * Owner given to each ViwiReference this converter builds; it stays null until parseJson first
     * runs, and it is shared state, so overlapping parses on one instance would overwrite it.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj) {

        // Defaults: write into a fresh map, keep references as nested objects, and do no
        // expansion.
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
            // The cast assumes the JSON text is an object; an array or a scalar fails here and
            // ends in a logged null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A baseObj of any other type throws a ClassCastException, which the catch below logs
            // before returning null.
            return parseJson(jsonMap, (ActiveUserObject) baseObj, refAsString, expandLevel);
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
            return parseJson(json, (ActiveUserObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {

            // The input is re-serialized only for the log message; if that also fails, the message
            // shows null.
            String jsonString = null;
            try {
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

        ActiveUserObject model = (ActiveUserObject) input;
        Map<String, Object> output;
        // A given baseObj is filled in place, so keys this method does not set keep their earlier
        // values.
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
        }

        // Null fields are left out of the output rather than written as null.
        if (null != model.getUser()) {
            if (refAsString) {
                output.put("user", model.getUser().getUri());
            } else {
                // The existing "user" entry of the target map is passed down so nested values
                // merge into it; if that entry is a String, the cast throws and the public caller
                // returns null.
                output.put("user", serializeUserReference(model.getUser(), (Map<String, Object>) output.get("user"), refAsString, expandLevel));
            }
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


    private Map<String, Object> serializeUserReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        ViwiReference<UserObject> model = (ViwiReference<UserObject>) input;
        // With expandLevel above 0 the whole user is written by its own converter, one level less
        // deep; level 2 here hands level 1 to the user converter. At 0, or when the reference
        // holds no data, only id, name and uri are written.
        if (expandLevel > 0 && model.getData() != null) {
            // The converter is chosen by the runtime class of the referenced data.
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }

        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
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

    private ActiveUserObject parseJson(Map<String, Object> input, ActiveUserObject baseObj, boolean refAsString, int expandLevel) {

        if (input == null) {
            return null;
        }

        boolean hasData = true;


        ActiveUserObject output;

        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ActiveUserObject();
        }

        // Recorded before the user is parsed so the reference built next gets this object as its
        // owner.
        mViwiObject = output;

        if (refAsString) {
            if (null != input.get("user")) {
                hasData = true;
                // In string mode the value must be a String URI; the new reference carries only
                // that URI and the data class, with no data.
                output.setUser(getViwiReferenceFromUri(UserObject.class, (String) input.get("user")));
            }
        } else {
            if (null != input.get("user")) {
                hasData = true;
                // The current user reference is passed as the target, so at expandLevel 0 an
                // existing reference is updated in place rather than replaced.
                output.setUser(parseUserReference((Map<String, Object>) input.get("user"), output.getUser(), refAsString, expandLevel));
            }
        }
        if (null != input.get("id")) {
            hasData = true;
            // A non-String value under any of these keys throws, and the public callers turn that
            // into a logged null.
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

        // Because hasData starts true, a non-null map holding none of the keys still returns the
        // new or unchanged object, not null.
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }

    <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {

        // Relies on mViwiObject, so a call before any parseJson gives the reference a null owner.
        ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }


    private ViwiReference<UserObject> parseUserReference(Map<String, Object> input, ViwiReference<UserObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // Example: at expandLevel 1 the map is parsed as a full UserObject at level 0, filling the
        // base reference's data if there is any. The result is wrapped in a new reference, so the
        // base reference object itself is not kept.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(UserObject.class);
            UserObject data = (UserObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<UserObject>(mViwiObject, data, UserObject.class);
        }


        // Unlike parseJson, this flag starts false, so a map without id, name or uri yields null
        // and the active user's reference is then set to null.
        boolean hasData = false;


        ViwiReference<UserObject> output;

        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<UserObject>(mViwiObject, UserObject.class);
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
