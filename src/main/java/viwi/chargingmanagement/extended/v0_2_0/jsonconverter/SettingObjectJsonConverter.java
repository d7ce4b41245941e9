/*
 * Converts a SettingObject, whose activeProfile is a reference to a ChargingProfileObject, to and
 * from JSON maps and Jetty JSON text. refAsString selects how that reference travels: as a bare
 * URI string, or as a nested map. expandLevel decides whether the nested map is the full profile,
 * handled by the profile's own converter found through ViwiJsonConverterFactory with the level
 * reduced by one, or only the reference's id, name and uri. parseJson records the object it fills
 * in mViwiObject before it builds references, because each new reference takes that object as its
 * owner. Exceptions are logged, and the result is then null.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.extended.v0_2_0.models.ChargingProfileObject;
import viwi.chargingmanagement.extended.v0_2_0.models.SettingObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Converts SettingObject to and from JSON maps or strings. Instances keep parse state in
 * mViwiObject, so one instance must not parse on two threads at once.
 */
public class SettingObjectJsonConverter implements ViwiJsonConverter {
    /**
     * Set at the start of each parseJson call; owner of the references built in that call.
     */
    private ViwiObject mViwiObject;

    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    }

    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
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
            // Only a JSON object parses to a Map. Other JSON values fail this cast and are
            // reported by the catch.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            return parseJson(jsonMap, (SettingObject) baseObj, refAsString, expandLevel);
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
            return parseJson(json, (SettingObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The input is re-rendered only for the log message; a failure there is ignored so the
            // original error still gets logged.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception innerException) {
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        SettingObject model = (SettingObject) input;
        Map<String, Object> output;
        // A caller map is filled in place and returned. Otherwise a LinkedHashMap keeps the order
        // activeProfile, id, name, uri.
        if (baseObj != null) output = baseObj; else output = new LinkedHashMap<String, Object>();
        // This unbraced if governs the whole if/else below, so nothing is written for a null
        // activeProfile in either mode.
        if (null != model.getActiveProfile())
            if (refAsString) {
                // In string mode only the URI is written, even if the reference holds loaded data
                // and expandLevel is above zero.
                output.put("activeProfile", model.getActiveProfile().getUri());
            } else {
                // Any activeProfile entry already in the caller's map is reused as the nested map.
                // If that entry is not a map, for example a URI string from an earlier call, the
                // cast throws and the result is null.
                output.put("activeProfile", serializeChargingProfileReference(model.getActiveProfile(), (Map<String, Object>) output.get("activeProfile"), refAsString, expandLevel));
            }
        if (null != model.getId())
            output.put("id", model.getId());
        if (null != model.getName())
            output.put("name", model.getName());
        if (null != model.getUri())
            output.put("uri", model.getUri());
        return output;
    }

    /**
     * With expandLevel above zero the referenced profile is written in full by its own converter,
     * one level shallower; at zero only id, name and uri are written.
     */
    private Map<String, Object> serializeChargingProfileReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        // Example: with expandLevel 2 and loaded data, the profile's converter runs at level 1, so
        // the profile's own references can expand one more step. At level 0, or without data, only
        // id, name and uri are written.
        ViwiReference<ChargingProfileObject> model = (ViwiReference<ChargingProfileObject>) input;
        if (expandLevel > 0 && model.getData() != null) {
            // The converter is chosen by the runtime class of the data rather than by
            // ChargingProfileObject.
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map<String, Object> output;
        if (baseObj != null) output = baseObj; else output = new LinkedHashMap<String, Object>();
        if (null != model.getId())
            output.put("id", model.getId());
        if (null != model.getName())
            output.put("name", model.getName());
        if (null != model.getUri())
            output.put("uri", model.getUri());
        return output;
    }

    private SettingObject parseJson(Map<String, Object> input, SettingObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        boolean hasData = true;
        SettingObject output;
        if (baseObj != null) output = baseObj; else output = new SettingObject();
        // This assignment must come before any reference is created below, since
        // getViwiReferenceFromUri and parseChargingProfileReference both use mViwiObject as the
        // owner.
        mViwiObject = output;
        if (refAsString) {
            if (null != input.get("activeProfile")) {
                hasData = true;
                // In string mode the value must be a String. The new reference carries only the
                // URI, and any previous activeProfile on a base object is replaced.
                output.setActiveProfile(getViwiReferenceFromUri(ChargingProfileObject.class, (String) input.get("activeProfile")));
            }
        } else {
            if (null != input.get("activeProfile")) {
                hasData = true;
                // The base object's current activeProfile is passed in so its id, name and uri can
                // be updated in place rather than replaced.
                output.setActiveProfile(parseChargingProfileReference((Map<String, Object>) input.get("activeProfile"), output.getActiveProfile(), refAsString, expandLevel));
            }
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

    // <editor-fold defaultstate="collapsed" desc="helper methods for serialization/deserialization">
    <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
        // The owner is whatever object the latest parseJson call stored. A call made outside
        // parseJson therefore gets an owner from an earlier parse, or null if there has been none.
        ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }

    private ViwiReference<ChargingProfileObject> parseChargingProfileReference(Map<String, Object> input, ViwiReference<ChargingProfileObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        // At level 0 and below, the map is read as a reference only. Above zero it is read as the
        // full profile.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ChargingProfileObject.class);
            // Only the base reference's data is reused. The result is always wrapped in a new
            // reference, so id, name and uri on the old reference do not carry over.
            ChargingProfileObject data = (ChargingProfileObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<ChargingProfileObject>(mViwiObject, data, ChargingProfileObject.class);
        }
        // Unlike the top-level parse, this check starts false, so a nested map with none of id,
        // name or uri yields null, and the caller then sets activeProfile to null.
        boolean hasData = false;
        ViwiReference<ChargingProfileObject> output;
        if (baseObj != null) output = baseObj; else output = new ViwiReference<ChargingProfileObject>(mViwiObject, ChargingProfileObject.class);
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
    // </editor-fold>
}
