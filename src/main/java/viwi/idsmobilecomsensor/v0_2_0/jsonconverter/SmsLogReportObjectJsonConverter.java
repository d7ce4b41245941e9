/*
 * Converts SmsLogReportObject instances to and from JSON, as text through Jetty's JSON utility or
 * as a key-to-value map. The public methods with full arguments delegate to serializeObject, which
 * copies every non-null model field into a map, and to parseJson, which feeds every non-null map
 * entry into the model's setters. The one-argument overloads delegate with a null base object,
 * false and 0. Each public method catches any exception, logs it using the class's simple name and
 * returns null rather than throwing.
 */
package viwi.idsmobilecomsensor.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idsmobilecomsensor.v0_2_0.models.SmsDirection;
import viwi.idsmobilecomsensor.v0_2_0.models.SmsLogReportObject;

/**
 * Common serializer class for SmsLogReportObject
 *
 */
public class SmsLogReportObjectJsonConverter implements ViwiJsonConverter {
    
    public SmsLogReportObjectJsonConverter() {
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmsLogReportObjectJsonConverter#toJsonString(Object, Map, boolean, int)
     */
    @Override
    public String toJsonString(Object obj) {
        // A null base leads serializeObject to allocate a fresh LinkedHashMap.
        return this.toJsonString(obj, null, false, 0);
    }
    
    /**
     * Serializes a SmsLogReportObject into a JSON String representation
     */
    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // If obj is not an SmsLogReportObject, the cast in serializeObject throws
            // ClassCastException, caught below, and null is returned.
            return JSON.toString(this.serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmsLogReportObjectJsonConverter#fromJsonString(String, Object, boolean, int)
     */
    @Override
    public Object fromJsonString(String json) {
        return this.fromJsonString(json, null, false, 0);
    }
    
    /**
     * De-serializes a JSON String representation into a SmsLogReportObject
     */
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // Input that is valid JSON but not an object at the top level, such as an array, fails
            // this cast and is logged with the whole input.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A non-null baseObj of another type throws here as well, giving null.
            return this.parseJson(jsonMap, (SmsLogReportObject)baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, e);
            return null;
        }
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmsLogReportObjectJsonConverter#toJsonMap(Object, Map, boolean, int)
     */
    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        return this.toJsonMap(obj, null, false, 0);
    }
    
    /**
     * Serializes a SmsLogReportObject into a JSON map representation
     */
    @Override
    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // A supplied baseObj is the map returned, so its owner sees the added keys.
            return this.serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }
    
    /**
     * Provided for the compatibility with the ViwiJsonConverter interface
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmsLogReportObjectJsonConverter#fromJsonMap(Map, Object, boolean, int)
     */
    @Override
    public Object fromJsonMap(Map<String, Object> json) {
        return this.fromJsonMap(json, null, false, 0);
    }
    
    /**
     * De-serializes a JSON map representation into a SmsLogReportObject
     */
    @Override
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            return this.parseJson(json, (SmsLogReportObject)baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            // The map is rendered only for the log line; if that fails, the line reads null and
            // the original exception is the one logged.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception ex) {}
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, e);
            return null;
        }
    }
    
    /**
     * Serializes a SmsLogReportObject into a JSON map representation
     */
    private Map<String, Object> serializeObject(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        // A null model gives null; toJsonMap returns it directly and toJsonString passes it to the
        // encoder.
        if (obj == null)
            return null;
        
        SmsLogReportObject model = (SmsLogReportObject)obj;

        Map<String, Object> data;
        
        // Existing keys in a base map survive unless this model sets them; a new LinkedHashMap
        // keeps keys in the order they are put below.
        if (baseObj != null)
            data = baseObj;
        else
            data = new LinkedHashMap<String, Object>();
    

        // The enum is stored as its toString() text, and parseJson reads this key back with
        // SmsDirection.fromString, so both methods must use the same "direction" key.
        if (null != model.getDirection())
                data.put("direction", model.getDirection().toString());
        // Null fields are omitted rather than written as JSON null, so parseJson leaves those
        // fields unset on a round trip.
        if (null != model.getDropped())
                data.put("dropped", model.getDropped());
        if (null != model.getId())
                data.put("id", model.getId());
        if (null != model.getName())
                data.put("name", model.getName());
        if (null != model.getReportTime())
                data.put("reportTime", model.getReportTime());
        if (null != model.getSmsText())
                data.put("smsText", model.getSmsText());
        if (null != model.getUri())
                data.put("uri", model.getUri());
        if (null != model.getVersion())
                data.put("version", model.getVersion());
    
        return data;
    }

    /**
     * De-serializes a JSON map representation into a SmsLogReportObject
     */
    private SmsLogReportObject parseJson(Map<String, Object> data, SmsLogReportObject baseObj, boolean refAsString, int expandLevel) {
        // Null input gives null to the public caller.
        if (data == null)
            return null;
        
        boolean isAnyPropertySet = true;
        SmsLogReportObject model;
        
        // With a baseObj the parse merges: present keys overwrite fields, absent keys keep old
        // values, and that instance is returned; an empty map returns it, or a new model,
        // unchanged.
        if (baseObj != null)
            model = baseObj;
        else
            model = new SmsLogReportObject();
        
        this.mViwiObject = model;
    
                // An absent key and a JSON null value both read as null, so neither reaches the
                // setter.
                if (null != data.get("direction")) {
                        isAnyPropertySet = true;
                        // A non-string direction fails this cast before any field is set, so a
                        // supplied baseObj stays unchanged.
                        model.setDirection(SmsDirection.fromString((String)data.get("direction")));
                }
                if (null != data.get("dropped")) {
                        isAnyPropertySet = true;
                        // The Long cast relies on whole numbers arriving as Long; a fraction like
                        // 7.5 or a caller map holding Integer throws here, and intValue keeps only
                        // the low 32 bits, so 4294967297 becomes 1.
                        model.setDropped(((Long)data.get("dropped")).intValue());
                }
                if (null != data.get("id")) {
                        isAnyPropertySet = true;
                        model.setId((String)data.get("id"));
                }
                if (null != data.get("name")) {
                        isAnyPropertySet = true;
                        model.setName((String)data.get("name"));
                }
                if (null != data.get("reportTime")) {
                        isAnyPropertySet = true;
                        model.setReportTime((String)data.get("reportTime"));
                }
                if (null != data.get("smsText")) {
                        isAnyPropertySet = true;
                        model.setSmsText((String)data.get("smsText"));
                }
                if (null != data.get("uri")) {
                        isAnyPropertySet = true;
                        model.setUri((String)data.get("uri"));
                }
                if (null != data.get("version")) {
                        isAnyPropertySet = true;
                        // Failing here leaves direction through uri already written, so a supplied
                        // baseObj is partly updated although the caller receives null.
                        model.setVersion(((Long)data.get("version")).intValue());
                }

        if (!isAnyPropertySet)
            return null;
    
        return model;
    }
        
    
    private ViwiObject mViwiObject;
}
