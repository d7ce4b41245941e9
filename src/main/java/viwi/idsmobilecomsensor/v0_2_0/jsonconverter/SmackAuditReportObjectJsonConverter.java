/*
 * Converts SmackAuditReportObject instances to and from JSON, as text through Jetty's JSON utility
 * or as a key-to-value map. Each public method with full arguments hands off to serializeObject,
 * which puts every non-null model field into a map, or to parseJson, which moves every non-null
 * map entry into the model through its setters. The one-argument overloads pass a null base
 * object, false and 0. The public methods catch every exception, log it under the class's simple
 * name and return null, so a null result means either null input or a failure.
 */
package viwi.idsmobilecomsensor.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idsmobilecomsensor.v0_2_0.models.SmackAuditReportObject;

/**
 * Common serializer class for SmackAuditReportObject
 *
 */
public class SmackAuditReportObjectJsonConverter implements ViwiJsonConverter {
    
    public SmackAuditReportObjectJsonConverter() {
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmackAuditReportObjectJsonConverter#toJsonString(Object, Map, boolean, int)
     */
    @Override
    public String toJsonString(Object obj) {
        // With a null base, serializeObject starts from a new LinkedHashMap.
        return this.toJsonString(obj, null, false, 0);
    }
    
    /**
     * Serializes a SmackAuditReportObject into a JSON String representation
     */
    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // Passing something other than a SmackAuditReportObject throws ClassCastException in
            // serializeObject, caught below, giving null.
            return JSON.toString(this.serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmackAuditReportObjectJsonConverter#fromJsonString(String, Object, boolean, int)
     */
    @Override
    public Object fromJsonString(String json) {
        return this.fromJsonString(json, null, false, 0);
    }
    
    /**
     * De-serializes a JSON String representation into a SmackAuditReportObject
     */
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // A JSON document whose top level is not an object, for example an array, fails this
            // cast; the error is logged with the input text.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A baseObj of the wrong type fails this cast and the method returns null.
            return this.parseJson(jsonMap, (SmackAuditReportObject)baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, e);
            return null;
        }
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmackAuditReportObjectJsonConverter#toJsonMap(Object, Map, boolean, int)
     */
    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        return this.toJsonMap(obj, null, false, 0);
    }
    
    /**
     * Serializes a SmackAuditReportObject into a JSON map representation
     */
    @Override
    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // If baseObj is non-null, the map returned is the caller's own map, now carrying the
            // model's keys.
            return this.serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }
    
    /**
     * Provided for the compatibility with the ViwiJsonConverter interface
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmackAuditReportObjectJsonConverter#fromJsonMap(Map, Object, boolean, int)
     */
    @Override
    public Object fromJsonMap(Map<String, Object> json) {
        return this.fromJsonMap(json, null, false, 0);
    }
    
    /**
     * De-serializes a JSON map representation into a SmackAuditReportObject
     */
    @Override
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            return this.parseJson(json, (SmackAuditReportObject)baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            // Converts the map back to text only for the log entry; should that fail too, the
            // entry shows null and the first exception is still reported.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception ex) {}
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, e);
            return null;
        }
    }
    
    /**
     * Serializes a SmackAuditReportObject into a JSON map representation
     */
    private Map<String, Object> serializeObject(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        // A null model returns null, which toJsonMap passes straight back and toJsonString hands
        // to the encoder.
        if (obj == null)
            return null;
        
        SmackAuditReportObject model = (SmackAuditReportObject)obj;

        Map<String, Object> data;
        
        // A base map keeps keys this model does not set and has the others overwritten; in a new
        // LinkedHashMap the keys follow the order of the checks below.
        if (baseObj != null)
            data = baseObj;
        else
            data = new LinkedHashMap<String, Object>();
    

        // Null fields are not written at all, so after a round trip parseJson does not call the
        // matching setters.
        if (null != model.getAuditRecord())
                data.put("auditRecord", model.getAuditRecord());
        if (null != model.getDropped())
                data.put("dropped", model.getDropped());
        if (null != model.getId())
                data.put("id", model.getId());
        if (null != model.getName())
                data.put("name", model.getName());
        if (null != model.getRecordTime())
                data.put("recordTime", model.getRecordTime());
        if (null != model.getUri())
                data.put("uri", model.getUri());
        if (null != model.getVersion())
                data.put("version", model.getVersion());
        if (null != model.getVmId())
                data.put("vmId", model.getVmId());
    
        return data;
    }

    /**
     * De-serializes a JSON map representation into a SmackAuditReportObject
     */
    private SmackAuditReportObject parseJson(Map<String, Object> data, SmackAuditReportObject baseObj, boolean refAsString, int expandLevel) {
        // Null input returns null to the public caller.
        if (data == null)
            return null;
        
        boolean isAnyPropertySet = true;
        SmackAuditReportObject model;
        
        // With a baseObj the parse merges into it: present keys replace fields, missing keys keep
        // prior values, and the same instance is returned; an empty map returns it, or a new
        // model, untouched.
        if (baseObj != null)
            model = baseObj;
        else
            model = new SmackAuditReportObject();
        
        this.mViwiObject = model;
    
                // data.get gives null for an absent key and for an explicit JSON null alike, so
                // both skip the setter.
                if (null != data.get("auditRecord")) {
                        isAnyPropertySet = true;
                        // A non-string auditRecord fails this cast before any other field is set.
                        model.setAuditRecord((String)data.get("auditRecord"));
                }
                if (null != data.get("dropped")) {
                        isAnyPropertySet = true;
                        // The Long cast matches how the parser returns whole numbers; a fraction
                        // such as 0.5 or a caller map holding Integer throws here, and intValue
                        // keeps only the low 32 bits, so 4294967297 becomes 1.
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
                if (null != data.get("recordTime")) {
                        isAnyPropertySet = true;
                        model.setRecordTime((String)data.get("recordTime"));
                }
                if (null != data.get("uri")) {
                        isAnyPropertySet = true;
                        model.setUri((String)data.get("uri"));
                }
                if (null != data.get("version")) {
                        isAnyPropertySet = true;
                        // A failure at this point comes after auditRecord through uri were already
                        // written, leaving a supplied baseObj partly updated while the caller
                        // receives null.
                        model.setVersion(((Long)data.get("version")).intValue());
                }
                if (null != data.get("vmId")) {
                        isAnyPropertySet = true;
                        model.setVmId((String)data.get("vmId"));
                }

        if (!isAnyPropertySet)
            return null;
    
        return model;
    }
        
    
    private ViwiObject mViwiObject;
}
