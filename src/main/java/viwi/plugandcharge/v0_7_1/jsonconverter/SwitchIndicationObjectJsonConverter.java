/*
 * Converts a switch-indication model to and from Jetty JSON maps and strings; the public entry
 * points delegate to serializeObject and parseJson, and any exception becomes a logged null. The
 * switch value and each configuration entry carry a fixed prefix in their constant names. That
 * prefix is cut off on writing and put back on reading, so the wire text is shorter than the Java
 * name. Restriction reason and type travel by their full constant names. No member is a reference,
 * so refAsString and expandLevel do not change the result.
 */
package viwi.plugandcharge.v0_7_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

public class SwitchIndicationObjectJsonConverter implements ViwiJsonConverter {

    private viwi.common.v1_0.models.ViwiObject mViwiObject;

    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    }

    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // A name shorter than its prefix makes substring throw; that exception is logged here
            // and null is returned.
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
            // Only a JSON object fits this cast; a top-level array or scalar throws and returns
            // null.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject)baseObj, refAsString, expandLevel);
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
            return parseJson(json, (viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The map is turned back into text only for the log; a failure there is ignored, and
            // the message then shows null.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception e) {
                // exception is ignored here
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    /**
     * Each non-null member is written into a new map or into baseObj, so keys for null members
     * keep whatever baseObj already held.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {

        if (input == null) return null;
        viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject model = (viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject) input;
        Map<String, Object> output = null;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String,Object>();
        }

        // start serializing of model's members

        // serialize member restrictionReason
        if (null != model.getRestrictionReason()) {
            // The full constant name is written, with no prefix cut, matching the plain valueOf
            // lookup in parseJson.
            output.put("restrictionReason", model.getRestrictionReason().name());
        }
        // serialize member switchValue
        if (null != model.getSwitchValue()) {
            // The constant name minus its prefix is what goes on the wire, e.g.
            // "SwitchValue_private" becomes "private". Each constant must start with this prefix,
            // or the cut yields a wrong value or throws for a shorter name.
            String prefix = "SwitchValue_";
            output.put("switchValue", model.getSwitchValue().name().substring(prefix.length()));
        }
        // serialize member switchValueConfiguration
        if (null != model.getSwitchValueConfiguration()) {

            List<String> list = new ArrayList<String>();
            List<viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.SwitchValueConfigurationEnum> modelList = model.getSwitchValueConfiguration();
            for (viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.SwitchValueConfigurationEnum element : modelList) {
                // The 25-character prefix is cut from each name, so a constant
                // SwitchValueConfiguration_X is written as X; a null element fails the whole call.
                String prefix = "SwitchValueConfiguration_";
                list.add(element.name().substring(prefix.length()));
            }
            output.put("switchValueConfiguration", list);

        }
        // serialize member type
        if (null != model.getType()) {
            output.put("type", model.getType().name());
        }
        // serialize member id
        if (null != model.getId()) {
            output.put("id", model.getId());
        }
        // serialize member name
        if (null != model.getName()) {
            output.put("name", model.getName());
        }
        // serialize member uri
        if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }



        return output;
    }

    /**
     * Any non-null map returns the model because hasData starts true; missing or null keys leave
     * fields as they were on a baseObj.
     */
    private viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject parseJson(Map<String, Object> input, viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject baseObj, boolean refAsString, int expandLevel) {

        if (input == null) return null;
        boolean hasData = true;
        viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject output = null;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject();
        }
        mViwiObject = output; // set this to now give utility functions access to the parent object instance

        // start deserializing model's members

        // parse member 'restrictionReason'
        if (null != input.get("restrictionReason")) {
            hasData = true;
            // The exact constant name is required; an unknown value throws
            // IllegalArgumentException, and the public caller returns null.
            output.setRestrictionReason(viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.RestrictionReasonEnum.valueOf(viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.RestrictionReasonEnum.class, (String) input.get("restrictionReason")));
        }
        // parse member 'switchValue'
        if (null != input.get("switchValue")) {
            hasData = true;
            // The prefix is put back before lookup, so "private" resolves to SwitchValue_private;
            // a wire value that already carries the prefix does not match.
            output.setSwitchValue(viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.SwitchValueEnum.valueOf(viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.SwitchValueEnum.class, "SwitchValue_" + (String) input.get("switchValue")));
        }
        // parse member 'switchValueConfiguration'
        if (null != input.get("switchValueConfiguration")) {
            hasData = true;
            List<viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.SwitchValueConfigurationEnum> list = new ArrayList<viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.SwitchValueConfigurationEnum>();

            // Accepts the List that serializeObject writes or the Object[] that Jetty's parser
            // yields; any other type fails the cast.
            Object[] array = (input.get("switchValueConfiguration") instanceof List) ? ((List<?>) input.get("switchValueConfiguration")).toArray() : (Object[]) input.get("switchValueConfiguration");
            for (int i = 0; i < array.length; i++) {
                // Each element gets the prefix back, so X resolves to SwitchValueConfiguration_X;
                // a non-string element throws ClassCastException.
                list.add(viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.SwitchValueConfigurationEnum.valueOf(viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.SwitchValueConfigurationEnum.class, "SwitchValueConfiguration_" + (String) array[i]));
            }
            // The rebuilt list replaces any list already on a baseObj rather than merging with it.
            output.setSwitchValueConfiguration(list );
        }
        // parse member 'type'
        if (null != input.get("type")) {
            hasData = true;
            // Type needs its full constant name, with no prefix added.
            output.setType(viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.TypeEnum.valueOf(viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject.TypeEnum.class, (String) input.get("type")));
        }
        // parse member 'id'
        if (null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id") );
        }
        // parse member 'name'
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name") );
        }
        // parse member 'uri'
        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri") );
        }

        if (hasData) {
            return output;
        }
        else {
            return null;
        }
    }


}
