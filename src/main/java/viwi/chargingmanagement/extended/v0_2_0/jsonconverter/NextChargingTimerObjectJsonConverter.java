/*
 * Converts a NextChargingTimerObject to and from JSON text or Jetty JSON maps. The four public
 * entry points delegate to serializeObject or parseJson and catch every exception, logging it and
 * returning null. The three reference fields are written either as plain URI strings when
 * refAsString is set, or as nested maps. Those maps are expanded into the full referenced object
 * through ViwiJsonConverterFactory while expandLevel is above zero, and the level drops by one per
 * nesting step. parseJson records the object being filled in mViwiObject before it builds any
 * reference, because each reference helper reads that field as the owner of the references it
 * creates.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.extended.v0_2_0.models.ChargingTimerObject;
import viwi.chargingmanagement.extended.v0_2_0.models.NextChargingTimerObject;
import viwi.chargingmanagement.extended.v0_2_0.models.SwitchControlObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ValueIndicationObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class NextChargingTimerObjectJsonConverter implements ViwiJsonConverter {
    /**
     * Holds the object that the most recent parseJson call is filling. Every reference built
     * during that parse is created with this object as its owner, so the field is overwritten on
     * each parse and read afterwards by the reference helpers.
     */
    private ViwiObject mViwiObject;

    public String toJsonString(Object obj) {
        // The defaults are no base map, references written as nested maps and no expansion, so
        // each referenced object contributes only its id, name and uri.
        return toJsonString(obj, null, false, 0);
    }

    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // Any exception from the model cast or from a nested converter ends up here, so the
            // caller gets null after logging and never a partly built string.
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
            // JSON text that is not an object, such as an array or a bare value, fails this cast
            // and is reported through the catch as null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // baseObj must be a NextChargingTimerObject or null; any other type throws
            // ClassCastException, which is logged and returned as null.
            return parseJson(jsonMap, (NextChargingTimerObject) baseObj, refAsString, expandLevel);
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
            // Returns the map that was written to, which is baseObj itself when one is supplied,
            // so the caller's map is changed in place.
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
            return parseJson(json, (NextChargingTimerObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The input map is rendered only for the log message. If rendering also fails, the
            // message shows null, and the original parse exception is still the one that gets
            // logged.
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
        NextChargingTimerObject model = (NextChargingTimerObject) input;
        Map<String, Object> output;
        // With a base map, the fields are written into it: keys with the same name are overwritten
        // and all other keys are left alone. A fresh LinkedHashMap keeps insertion order, so it
        // lists the references first, then targetReachable, id, name and uri.
        if (baseObj != null) output = baseObj; else output = new LinkedHashMap<String, Object>();
        // Fields that are null are left out rather than written as JSON null. With refAsString,
        // each reference collapses to its URI string, which drops the nested id and name.
        if (null != model.getEstimatedFinishTimeDate())
            if (refAsString) {
                output.put("estimatedFinishTimeDate", model.getEstimatedFinishTimeDate().getUri());
            } else {
                // The value already stored under this key is passed as the base map, so a nested
                // map from an earlier call is updated in place. If that value is a URI string, the
                // cast throws and the public caller gets null.
                output.put("estimatedFinishTimeDate", serializeValueIndicationReference(model.getEstimatedFinishTimeDate(), (Map<String, Object>) output.get("estimatedFinishTimeDate"), refAsString, expandLevel));
            }
        if (null != model.getEstimatedStartTimeDate())
            if (refAsString) {
                output.put("estimatedStartTimeDate", model.getEstimatedStartTimeDate().getUri());
            } else {
                output.put("estimatedStartTimeDate", serializeValueIndicationReference(model.getEstimatedStartTimeDate(), (Map<String, Object>) output.get("estimatedStartTimeDate"), refAsString, expandLevel));
            }
        if (null != model.getNextChargingTimer())
            if (refAsString) {
                output.put("nextChargingTimer", model.getNextChargingTimer().getUri());
            } else {
                output.put("nextChargingTimer", serializeChargingTimerReference(model.getNextChargingTimer(), (Map<String, Object>) output.get("nextChargingTimer"), refAsString, expandLevel));
            }
        if (null != model.getSkipTimerState())
            if (refAsString) {
                output.put("skipTimerState", model.getSkipTimerState().getUri());
            } else {
                output.put("skipTimerState", serializeSwitchControlReference(model.getSkipTimerState(), (Map<String, Object>) output.get("skipTimerState"), refAsString, expandLevel));
            }
        if (null != model.getTargetReachable())
            output.put("targetReachable", model.getTargetReachable().name());
        if (null != model.getId())
            output.put("id", model.getId());
        if (null != model.getName())
            output.put("name", model.getName());
        if (null != model.getUri())
            output.put("uri", model.getUri());
        return output;
    }

    private Map<String, Object> serializeValueIndicationReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        ViwiReference<ValueIndicationObject> model = (ViwiReference<ValueIndicationObject>) input;
        // Example: with expandLevel 1, the referenced data is written by its own converter at
        // level 0. Its own references then appear only as id, name and uri maps. At level 0 the
        // link fields below are written instead.
        if (expandLevel > 0 && model.getData() != null) {
            // The converter is chosen by the runtime class of the data; without data only the
            // link fields below are written.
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

    /**
     * Follows the same steps as serializeValueIndicationReference, but for the charging timer
     * reference.
     */
    private Map<String, Object> serializeChargingTimerReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        ViwiReference<ChargingTimerObject> model = (ViwiReference<ChargingTimerObject>) input;
        if (expandLevel > 0 && model.getData() != null) {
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

    /**
     * Follows the same steps as serializeValueIndicationReference, but for the skip timer switch
     * reference.
     */
    private Map<String, Object> serializeSwitchControlReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        ViwiReference<SwitchControlObject> model = (ViwiReference<SwitchControlObject>) input;
        if (expandLevel > 0 && model.getData() != null) {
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

    private NextChargingTimerObject parseJson(Map<String, Object> input, NextChargingTimerObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        boolean hasData = true;
        NextChargingTimerObject output;
        // When baseObj is supplied, it is filled in place and returned, so any field missing from
        // the map keeps its previous value.
        if (baseObj != null) output = baseObj; else output = new NextChargingTimerObject();
        // This must run before any reference is built below, because the reference helpers read
        // mViwiObject as the owner of each new reference.
        mViwiObject = output;
        // refAsString sets the expected shape of each reference in the input: a URI string here,
        // or a nested map otherwise. The wrong shape throws ClassCastException, which the public
        // methods turn into null.
        if (refAsString) {
            if (null != input.get("estimatedFinishTimeDate")) {
                hasData = true;
                output.setEstimatedFinishTimeDate(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("estimatedFinishTimeDate")));
            }
        } else {
            if (null != input.get("estimatedFinishTimeDate")) {
                hasData = true;
                // The current reference is passed in so that its id, name and uri are updated on
                // the same object instead of on a new one.
                output.setEstimatedFinishTimeDate(parseValueIndicationReference((Map<String, Object>) input.get("estimatedFinishTimeDate"), output.getEstimatedFinishTimeDate(), refAsString, expandLevel));
            }
        }
        if (refAsString) {
            if (null != input.get("estimatedStartTimeDate")) {
                hasData = true;
                output.setEstimatedStartTimeDate(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("estimatedStartTimeDate")));
            }
        } else {
            if (null != input.get("estimatedStartTimeDate")) {
                hasData = true;
                output.setEstimatedStartTimeDate(parseValueIndicationReference((Map<String, Object>) input.get("estimatedStartTimeDate"), output.getEstimatedStartTimeDate(), refAsString, expandLevel));
            }
        }
        if (refAsString) {
            if (null != input.get("nextChargingTimer")) {
                hasData = true;
                output.setNextChargingTimer(getViwiReferenceFromUri(ChargingTimerObject.class, (String) input.get("nextChargingTimer")));
            }
        } else {
            if (null != input.get("nextChargingTimer")) {
                hasData = true;
                // Same as the estimatedFinishTimeDate handling, with ChargingTimerObject as the
                // data type.
                output.setNextChargingTimer(parseChargingTimerReference((Map<String, Object>) input.get("nextChargingTimer"), output.getNextChargingTimer(), refAsString, expandLevel));
            }
        }
        if (refAsString) {
            if (null != input.get("skipTimerState")) {
                hasData = true;
                output.setSkipTimerState(getViwiReferenceFromUri(SwitchControlObject.class, (String) input.get("skipTimerState")));
            }
        } else {
            if (null != input.get("skipTimerState")) {
                hasData = true;
                // Same as the estimatedFinishTimeDate handling, with SwitchControlObject as the
                // data type.
                output.setSkipTimerState(parseSwitchControlReference((Map<String, Object>) input.get("skipTimerState"), output.getSkipTimerState(), refAsString, expandLevel));
            }
        }
        if (null != input.get("targetReachable")) {
            hasData = true;
            // valueOf throws for any text that is not an exact constant name, for example a
            // lowercase spelling. The whole parse then returns null through the public wrappers.
            output.setTargetReachable(NextChargingTimerObject.TargetReachableEnum.valueOf((String) input.get("targetReachable")));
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
        // Builds a reference that is owned by mViwiObject and carries only the URI; id, name and
        // data stay unset. This relies on parseJson having set mViwiObject first.
        ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }

    private ViwiReference<ValueIndicationObject> parseValueIndicationReference(Map<String, Object> input, ViwiReference<ValueIndicationObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        // With expansion, the map is read as a full object by the converter for the declared
        // class, and the old reference's data is reused as the target. A new reference object is
        // returned in every case instead of baseObj.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ValueIndicationObject.class);
            ValueIndicationObject data = (ValueIndicationObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<ValueIndicationObject>(mViwiObject, data, ValueIndicationObject.class);
        }
        // This flag starts false, so a map with none of id, name or uri gives null, and the
        // parent's setter then clears that field.
        boolean hasData = false;
        ViwiReference<ValueIndicationObject> output;
        if (baseObj != null) output = baseObj; else output = new ViwiReference<ValueIndicationObject>(mViwiObject, ValueIndicationObject.class);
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

    /**
     * Follows the same steps as parseValueIndicationReference, with ChargingTimerObject as the
     * data type.
     */
    private ViwiReference<ChargingTimerObject> parseChargingTimerReference(Map<String, Object> input, ViwiReference<ChargingTimerObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ChargingTimerObject.class);
            ChargingTimerObject data = (ChargingTimerObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<ChargingTimerObject>(mViwiObject, data, ChargingTimerObject.class);
        }
        boolean hasData = false;
        ViwiReference<ChargingTimerObject> output;
        if (baseObj != null) output = baseObj; else output = new ViwiReference<ChargingTimerObject>(mViwiObject, ChargingTimerObject.class);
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

    /**
     * Follows the same steps as parseValueIndicationReference, with SwitchControlObject as the
     * data type.
     */
    private ViwiReference<SwitchControlObject> parseSwitchControlReference(Map<String, Object> input, ViwiReference<SwitchControlObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(SwitchControlObject.class);
            SwitchControlObject data = (SwitchControlObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<SwitchControlObject>(mViwiObject, data, SwitchControlObject.class);
        }
        boolean hasData = false;
        ViwiReference<SwitchControlObject> output;
        if (baseObj != null) output = baseObj; else output = new ViwiReference<SwitchControlObject>(mViwiObject, SwitchControlObject.class);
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
