/*
 * Translates NotificationMarkerObject into and out of Jetty maps and text. Every public overload
 * reaches serializeObject or parseJson, and any exception is logged and returned as null. On each
 * reference field, refAsString picks between a bare uri string and a map. expandLevel decides
 * whether that map holds link fields or the whole ValueControlObject, which is handled by the
 * converter that ViwiJsonConverterFactory returns, with the level lowered by one at each step
 * down. parseJson records its target in mViwiObject before it reads any reference field, and every
 * ViwiReference it builds takes that object as owner.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.NotificationMarkerObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueControlObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Converts NotificationMarkerObject to and from Jetty JSON maps and strings. Its three
 * ValueControlObject references are written as uri strings, as id/name/uri maps, or expanded
 * through the converter registered for the referenced type.
 */
public class NotificationMarkerObjectJsonConverter implements ViwiJsonConverter {
    /**
     * Owner passed to each ViwiReference created during parsing; every parseJson call overwrites
     * it with its own output.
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
            // Anything other than a top-level JSON object fails this cast, and the catch returns
            // null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            return parseJson(jsonMap, (NotificationMarkerObject) baseObj, refAsString, expandLevel);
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
            return parseJson(json, (NotificationMarkerObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            String jsonString = null;
            try {
                // Used only for the log text; if it fails, the message ends in "null".
                jsonString = JSON.toString(json);
            } catch (Exception e) {
                // ignore
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    /**
     * baseObj, when given, is the map written into and returned. Keys are added only for non-null
     * values, except isToBeNotified, which is a primitive and always written.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        NotificationMarkerObject model = (NotificationMarkerObject) input;

        Map<String, Object> output;
        if (baseObj != null) {
            // Filling baseObj in place also lets nested reference maps already under the same keys
            // be reused, as shown below.
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        /** shall always be set */
        output.put("isToBeNotified", model.getIsToBeNotified());

        if (null != model.getNotificationRangeValue()) {
            // With refAsString the value is the bare uri string. A reference without a uri still
            // adds the key, with a JSON null value.
            if (refAsString) {
                output.put("notificationRangeValue", model.getNotificationRangeValue().getUri());
            } else {
                // The map already under this key, which exists only when baseObj held one, is
                // passed in to be filled. If baseObj held a string there, the cast throws and the
                // whole call returns null.
                output.put("notificationRangeValue", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(
                        (model.getNotificationRangeValue()), 
                        (Map<String, Object>) output.get("notificationRangeValue"), refAsString, expandLevel));
            }
        }        

        if (null != model.getNotificationSocValue()) {
            if (refAsString) {
                output.put("notificationSocValue", model.getNotificationSocValue().getUri());
            } else {
                output.put("notificationSocValue", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(
                        (model.getNotificationSocValue()), 
                        (Map<String, Object>) output.get("notificationSocValue"), refAsString, expandLevel));
            }
        }        

        if (null != model.getNotificationTimeValue()) {
            if (refAsString) {
                output.put("notificationTimeValue", model.getNotificationTimeValue().getUri());
            } else {
                output.put("notificationTimeValue", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(
                        (model.getNotificationTimeValue()), 
                        (Map<String, Object>) output.get("notificationTimeValue"), refAsString, expandLevel));
            }
        }        

        if (null != model.getType()) {
            // type is written as the enum constant's name, and parseJson reads it back with
            // Enum.valueOf, so only exact constant names round-trip.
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

    private Map<String, Object> serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        ViwiReference<ValueControlObject> model = (ViwiReference<ValueControlObject>) input;

        // With expandLevel above zero, the referenced object is written out in full by its own
        // converter, with the level lowered by one. Without the reference's data the link fields
        // are written.
        if (expandLevel > 0 && model.getData() != null) {
            // The converter is looked up by the data's runtime class. At expandLevel 1 the data is
            // written with level 0, so its own references come out as link fields.
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            // baseObj is passed through, so the expanded fields merge into the map already held
            // under this key.
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel -1);
        }

        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        // Link form: only the non-null ones among id, name and uri are written.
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

    private NotificationMarkerObject parseJson(Map<String, Object> input, NotificationMarkerObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // Unlike the reference parser below, this starts true, so an empty map returns a
        // NotificationMarkerObject rather than null.
        boolean hasData = true;

        NotificationMarkerObject output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new NotificationMarkerObject();
        }

        // store reference to actual ViwiObject
        mViwiObject = output;

        if (null != input.get("isToBeNotified")) {
            hasData = true;
            // The value must be a JSON boolean; when the key is absent, the model keeps its
            // current value.
            output.setIsToBeNotified((Boolean) input.get("isToBeNotified"));
        }

        // refAsString sets the shape each reference must have. In this branch a string is
        // expected; in the other a map is, and a string there fails the cast, so the whole parse
        // returns null.
        if (refAsString) {
            if (null != input.get("notificationRangeValue")) {
                hasData = true;
                output.setNotificationRangeValue(getViwiReferenceFromUri(ValueControlObject.class, (String) input.get("notificationRangeValue")));
            }
        } else {
            if (null != input.get("notificationRangeValue")) {
                hasData = true;
                // The model's current reference is passed as the base, so when baseObj is given,
                // that reference object is updated rather than replaced.
                output.setNotificationRangeValue(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject((Map<String, Object>) input.get("notificationRangeValue"), output.getNotificationRangeValue(), refAsString, expandLevel));
            }
        }

        if (refAsString) {
            if (null != input.get("notificationSocValue")) {
                hasData = true;
                output.setNotificationSocValue(getViwiReferenceFromUri(ValueControlObject.class, (String) input.get("notificationSocValue")));
            }
        } else {
            if (null != input.get("notificationSocValue")) {
                hasData = true;
                output.setNotificationSocValue(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject((Map<String, Object>) input.get("notificationSocValue"), output.getNotificationSocValue(), refAsString, expandLevel));
            }
        }

        if (refAsString) {
            if (null != input.get("notificationTimeValue")) {
                hasData = true;
                output.setNotificationTimeValue(getViwiReferenceFromUri(ValueControlObject.class, (String) input.get("notificationTimeValue")));
            }
        } else {
            if (null != input.get("notificationTimeValue")) {
                hasData = true;
                output.setNotificationTimeValue(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject((Map<String, Object>) input.get("notificationTimeValue"), output.getNotificationTimeValue(), refAsString, expandLevel));
            }
        }

        if (null != input.get("type")) {
            hasData = true;
            // Any string that is not an exact constant name makes valueOf throw
            // IllegalArgumentException; the catch logs it and returns null.
            output.setType(Enum.valueOf(NotificationMarkerObject.TypeEnum.class, (String) input.get("type")));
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
        // The reference has an owner and a data class but no data; only its uri is filled in.
        ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
        // Only the uri is set here, so id, name and data on the new reference stay unset.
        ref.setUri(uri);
        return ref;
    }

    private ViwiReference<ValueControlObject> parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueControlObject(Map<String, Object> input, ViwiReference<ValueControlObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // With expandLevel above zero, the map is read as the full ValueControlObject and wrapped
        // in a new reference; only baseObj's data is reused.
        if (expandLevel > 0) {
            // For example, expandLevel 2 here hands level 1 to the nested converter, which can
            // expand one more level of references.
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ValueControlObject.class);
            // baseObj's data, if present, becomes the target, so the nested converter merges the
            // map's fields into the existing ValueControlObject.
            ValueControlObject data = (ValueControlObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            // The new reference carries the data and the class but no id, name or uri of its own.
            return new ViwiReference<ValueControlObject>(mViwiObject, data, ValueControlObject.class);
        }

        // A reference map with none of id, name or uri gives null.
        boolean hasData = false;

        ViwiReference<ValueControlObject> output;
        // A reused reference keeps its old id, name or uri wherever the map lacks that key.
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
        // A null result is passed straight to the setter, so {"notificationSocValue":{}} clears
        // that field on the model.
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }
}
