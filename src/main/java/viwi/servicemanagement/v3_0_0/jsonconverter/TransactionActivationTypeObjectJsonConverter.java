/*
 * Converts TransactionActivationTypeObject models to and from Jetty JSON maps and strings. The
 * public methods call serializeObject or parseJson, either directly or through the four-argument
 * overloads with defaults of no base object, refAsString false and expandLevel 0. The string forms
 * add Jetty JSON.toString or JSON.parse around those calls. Every exception raised during a
 * conversion is logged and becomes a null return, so callers get null both for null input and for
 * malformed data. Neither refAsString nor expandLevel changes the result here, because the model
 * holds no references.
 */
package viwi.servicemanagement.v3_0_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.servicemanagement.v3_0_0.models.DisabledReason;
import viwi.servicemanagement.v3_0_0.models.TransactionActivationTypeObject;

/**
 * JSON converter for the TransactionActivationTypeObject object.
 **/
public class TransactionActivationTypeObjectJsonConverter implements ViwiJsonConverter {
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

    @SuppressWarnings("unchecked")
    @Override
    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // Jetty returns a Map for a JSON object; a top-level array or scalar fails this cast,
            // and the exception is caught below so the call returns null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A baseObj of any other type fails this cast in the same way and also yields null.
            return parseJson(jsonMap, (TransactionActivationTypeObject) baseObj, refAsString, expandLevel);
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
            return parseJson(json, (TransactionActivationTypeObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // If the map itself cannot be rendered, jsonString stays null and the log line ends in
            // "null", but the original parse exception is still logged.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception ex2) {
                // exception is ignored - best effort to build message
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }


    /**
     * Writes only the attributes that are non-null. Given a baseObj, it writes into the caller's
     * map and returns that same instance, so keys for null model fields keep their old values.
     * Otherwise a new LinkedHashMap receives keys in the order disabledReason, id, name, uri.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        TransactionActivationTypeObject model = (TransactionActivationTypeObject) input;
        Map <String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String,Object>();
        }
        // attribute disabledReason
        if (null != model.getDisabledReason()) {
            // generate code for enum list
            List<String> list = new ArrayList<String>();
            Set<DisabledReason> modelSet = model.getDisabledReason();
            for (DisabledReason element : modelSet) {
                // Constants are written by name() in the set's iteration order; an empty set still
                // writes an empty list rather than leaving the key out.
                list.add(element.name());
            }
            output.put("disabledReason", list);
        }
        // attribute id
        if (null != model.getId()) {
            output.put("id", model.getId());
        }
        // attribute name
        if (null != model.getName()) {
            output.put("name", model.getName());
        }
        // attribute uri
        if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }
        return output;
    }

    /**
     * Fills baseObj in place when one is given, else a new object. A key that is missing or null
     * leaves that field untouched, so a base object is only partly updated.
     */
    private TransactionActivationTypeObject parseJson(Map<String, Object> input, TransactionActivationTypeObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // hasData starts true and each branch only sets it true again, so any non-null map, even
        // an empty one, returns output.
        boolean hasData = true;
        TransactionActivationTypeObject output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new TransactionActivationTypeObject();
        }
        mViwiObject = output;
        // attribute disabledReason
        if (null != input.get("disabledReason")) {
            hasData = true;
            // generate code for enum list
            EnumSet<DisabledReason> set = EnumSet.noneOf(DisabledReason.class);
            // Jetty's parser gives JSON arrays as Object[]; a map from toJsonMap or built by hand
            // may hold a List instead.
            Object[] array = (input.get("disabledReason") instanceof List) ? ((List<?>) input.get("disabledReason")).toArray() : (Object[]) input.get("disabledReason");
            for (int i = 0; i < array.length; i++) {
                // valueOf throws for a name that DisabledReason does not declare, and the cast
                // fails for a non-string element; either aborts the parse and the public caller
                // returns null. A repeated name is stored once in the EnumSet.
                set.add(Enum.valueOf(DisabledReason.class, (String) array[i]));
            }
            output.setDisabledReason(set);
        }
        // attribute id
        if (null != input.get("id")) {
            hasData = true;
            // A value of another JSON type, such as a number, fails this cast and the whole parse
            // returns null.
            output.setId((String) input.get("id"));
        }
        // attribute name
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }
        // attribute uri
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
