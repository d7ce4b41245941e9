/*
 * Converts ImmediateActionObject models to and from JSON, either as ordered maps or as text
 * through Jetty's JSON class. Each public entry point hands off to serializeObject or parseJson,
 * and any exception becomes a logged error and a null result. The four reference fields go through
 * per-type helpers. Each reference is written as a bare URI string, as link fields (id, name,
 * uri), or, while expandLevel stays above zero, as the full object from the converter the factory
 * supplies. Parsing records the object being filled in mViwiObject before any reference is built,
 * because each reference created here takes that object as its owner.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.ImmediateActionObject;
import viwi.chargingmanagement.core.v0_1_0.models.SwitchControlObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueControlObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ImmediateActionObjectJsonConverter implements ViwiJsonConverter {
    /**
     * Holds the object filled by the most recent parseJson call. getViwiReferenceFromUri and both
     * reference parsers pass it as owner to each new ViwiReference. It is only assigned during
     * parsing, so references built outside a parse get whatever the last parse left, or null.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj) {
        // Defaults are a fresh map, references written as link maps rather than URI strings, and
        // no expansion of referenced objects.
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // Any failure is logged and reported as null rather than thrown. One example is a
            // model of another class failing the cast in serializeObject.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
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
            // A JSON array or scalar at top level fails this cast; the exception is caught below
            // and the method returns null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // When baseObj is given it is filled in place, so keys missing from the JSON keep
            // their earlier values.
            return parseJson(jsonMap, (ImmediateActionObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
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
            // Unlike toJsonString, this returns the map itself, which is baseObj when one was
            // passed.
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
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
            return parseJson(json, (ImmediateActionObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The map is turned back into text only for the log message; if that also fails, the
            // message shows null instead of the input.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception e) {
                // ignore
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    /**
     * Input that is not an ImmediateActionObject fails the cast below, and the public caller turns
     * that into a logged null.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        ImmediateActionObject model = (ImmediateActionObject) input;

        Map<String, Object> output;
        // Writing into baseObj lets a caller merge these keys into an existing map; keys for which
        // the model holds null are left as they were, not removed.
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }



        // Each reference field is written only when set. With refAsString it becomes the
        // reference's URI string. Otherwise the helper gets any map already stored under the same
        // key as its base, so nested entries are updated in place.
        if (null != model.getImmediateActionRange()) {
            if (refAsString) {
                output.put("immediateActionRange", model.getImmediateActionRange().getUri());
            } else {
                output.put("immediateActionRange", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(
                        (model.getImmediateActionRange()), 
                        (Map<String, Object>) output.get("immediateActionRange"), refAsString, expandLevel));
            }
        }        

        if (null != model.getImmediateActionSoc()) {
            if (refAsString) {
                output.put("immediateActionSoc", model.getImmediateActionSoc().getUri());
            } else {
                output.put("immediateActionSoc", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(
                        (model.getImmediateActionSoc()), 
                        (Map<String, Object>) output.get("immediateActionSoc"), refAsString, expandLevel));
            }
        }        

        if (null != model.getImmediateActionTime()) {
            if (refAsString) {
                output.put("immediateActionTime", model.getImmediateActionTime().getUri());
            } else {
                output.put("immediateActionTime", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(
                        (model.getImmediateActionTime()), 
                        (Map<String, Object>) output.get("immediateActionTime"), refAsString, expandLevel));
            }
        }        

        if (null != model.getStartStopCharging()) {
            if (refAsString) {
                output.put("startStopCharging", model.getStartStopCharging().getUri());
            } else {
                output.put("startStopCharging", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_SwitchControlObject(
                        (model.getStartStopCharging()), 
                        (Map<String, Object>) output.get("startStopCharging"), refAsString, expandLevel));
            }
        }        

        if (null != model.getType()) {
            // The enum is stored by name(), which is the form Enum.valueOf in parseJson expects
            // back.
            output.put("type", model.getType().name());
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

    /**
     * Example of expansion: serializeObject calls this with expandLevel 1 and loaded data. The
     * data then goes to its own converter with level 0, so that object's own references come out
     * as link maps.
     */
    private Map<String, Object> serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        ViwiReference<ValueControlObject> model = (ViwiReference<ValueControlObject>) input;

        // With expandLevel above zero, the referenced object is written out in full by its own
        // converter, found by the runtime class of the data, with the level lowered by one. This
        // path needs the reference's data to be loaded; without it the link fields are written.
        if (expandLevel > 0 && model.getData() != null) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel -1);
        }

        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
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

    private Map<String, Object> serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_SwitchControlObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        ViwiReference<SwitchControlObject> model = (ViwiReference<SwitchControlObject>) input;

        // Mirrors the ValueControlObject helper above, with SwitchControlObject as the referenced
        // type.
        if (expandLevel > 0 && model.getData() != null) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel -1);
        }

        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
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

    /**
     * Fills baseObj or a new ImmediateActionObject from the map; keys that are absent or null in
     * the map leave the matching field as it was.
     */
    private ImmediateActionObject parseJson(Map<String, Object> input, ImmediateActionObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // hasData starts true and is never cleared, so the check at the end returns output every
        // time. Input with none of the known keys yields an empty new object, or baseObj
        // unchanged, rather than null.
        boolean hasData = true;

        ImmediateActionObject output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ImmediateActionObject();
        }

        // store reference to actual ViwiObject
        mViwiObject = output;

        // mViwiObject must be set before this point, since getViwiReferenceFromUri and the
        // reference parsers read it as owner. With refAsString each reference key must hold a
        // string, otherwise a map. A value of the other kind throws ClassCastException, which the
        // public wrapper logs before returning null.
        if (refAsString) {
            if (null != input.get("immediateActionRange")) {
                hasData = true;
                output.setImmediateActionRange(getViwiReferenceFromUri(ValueControlObject.class, (String) input.get("immediateActionRange")));
            }
        } else {
            if (null != input.get("immediateActionRange")) {
                hasData = true;
                // The existing reference on output is passed as base, so a link-only parse updates
                // it in place. If the nested map has no id, name or uri, the helper returns null
                // and the field is set to null.
                output.setImmediateActionRange(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject((Map<String, Object>) input.get("immediateActionRange"), output.getImmediateActionRange(), refAsString, expandLevel));
            }
        }

        if (refAsString) {
            if (null != input.get("immediateActionSoc")) {
                hasData = true;
                output.setImmediateActionSoc(getViwiReferenceFromUri(ValueControlObject.class, (String) input.get("immediateActionSoc")));
            }
        } else {
            if (null != input.get("immediateActionSoc")) {
                hasData = true;
                output.setImmediateActionSoc(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject((Map<String, Object>) input.get("immediateActionSoc"), output.getImmediateActionSoc(), refAsString, expandLevel));
            }
        }

        if (refAsString) {
            if (null != input.get("immediateActionTime")) {
                hasData = true;
                output.setImmediateActionTime(getViwiReferenceFromUri(ValueControlObject.class, (String) input.get("immediateActionTime")));
            }
        } else {
            if (null != input.get("immediateActionTime")) {
                hasData = true;
                output.setImmediateActionTime(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject((Map<String, Object>) input.get("immediateActionTime"), output.getImmediateActionTime(), refAsString, expandLevel));
            }
        }

        if (refAsString) {
            if (null != input.get("startStopCharging")) {
                hasData = true;
                output.setStartStopCharging(getViwiReferenceFromUri(SwitchControlObject.class, (String) input.get("startStopCharging")));
            }
        } else {
            if (null != input.get("startStopCharging")) {
                hasData = true;
                output.setStartStopCharging(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_SwitchControlObject((Map<String, Object>) input.get("startStopCharging"), output.getStartStopCharging(), refAsString, expandLevel));
            }
        }


        if (null != input.get("type")) {
            hasData = true;
            // An unknown type name makes Enum.valueOf throw IllegalArgumentException, which ends
            // the whole parse with null from the public method.
            output.setType(Enum.valueOf(ImmediateActionObject.TypeEnum.class, (String) input.get("type")));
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

    <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
    	// Builds a reference from a URI alone, owned by mViwiObject and typed by dataClass; no
    	// data object is passed to it.
    	ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
    	ref.setUri(uri);
    	return ref;
    }


    private ViwiReference<ValueControlObject> parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(Map<String, Object> input, ViwiReference<ValueControlObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // With a positive level the map is read as a full ValueControlObject by its own converter,
        // one level lower. The result fills the base reference's data when there is one. A new
        // reference always wraps the result, so baseObj itself is not returned on this path.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ValueControlObject.class);
            ValueControlObject data = (ValueControlObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<ValueControlObject>(mViwiObject, data, ValueControlObject.class);
        }

        // Unlike parseJson, this starts false: a nested map without id, name or uri returns null,
        // even when baseObj was given.
        boolean hasData = false;

        ViwiReference<ValueControlObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<ValueControlObject>(mViwiObject, ValueControlObject.class);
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

    private ViwiReference<SwitchControlObject> parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_SwitchControlObject(Map<String, Object> input, ViwiReference<SwitchControlObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // Same two paths as the ValueControlObject parser. Either the full SwitchControlObject is
        // parsed one level lower and wrapped in a new reference, or only link fields are read.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(SwitchControlObject.class);
            SwitchControlObject data = (SwitchControlObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<SwitchControlObject>(mViwiObject, data, SwitchControlObject.class);
        }

        // A null result from here clears startStopCharging in parseJson, because the setter
        // receives it unchanged.
        boolean hasData = false;

        ViwiReference<SwitchControlObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<SwitchControlObject>(mViwiObject, SwitchControlObject.class);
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
