/*
 * Converts NatUpdateReportObject instances to and from JSON, either as text through Jetty's JSON
 * utility or as a key-to-value map. Each public method with full arguments funnels into one of two
 * private workers: serializeObject copies every non-null model field into a map, and parseJson
 * copies every non-null map entry back through the model's setters. The one-argument overloads
 * delegate with a null base object, false and 0. Every public entry point catches any exception,
 * logs it under the class's simple name and returns null instead of throwing, so callers must
 * check the result for null.
 */
package viwi.idsmobilecomsensor.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idsmobilecomsensor.v0_2_0.models.NatUpdateReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.OpType;
import viwi.idsmobilecomsensor.v0_2_0.models.TrnProtocol;

/**
 * Common serializer class for NatUpdateReportObject
 *
 */
public class NatUpdateReportObjectJsonConverter implements ViwiJsonConverter {
    
    public NatUpdateReportObjectJsonConverter() {
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.NatUpdateReportObjectJsonConverter#toJsonString(Object, Map, boolean, int)
     */
    @Override
    public String toJsonString(Object obj) {
        // A null base makes serializeObject build a fresh LinkedHashMap instead of writing into a
        // map owned by the caller.
        return this.toJsonString(obj, null, false, 0);
    }
    
    /**
     * Serializes a NatUpdateReportObject into a JSON String representation
     */
    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // If obj is not a NatUpdateReportObject, the cast inside serializeObject throws
            // ClassCastException, which lands in the catch below and yields null.
            return JSON.toString(this.serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.NatUpdateReportObjectJsonConverter#fromJsonString(String, Object, boolean, int)
     */
    @Override
    public Object fromJsonString(String json) {
        return this.fromJsonString(json, null, false, 0);
    }
    
    /**
     * De-serializes a JSON String representation into a NatUpdateReportObject
     */
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // JSON.parse returns a plain Object, so input whose top level is not a JSON object,
            // such as an array, fails this cast and is logged together with the full input text.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A non-null baseObj of any other type fails this cast and also ends with null.
            return this.parseJson(jsonMap, (NatUpdateReportObject)baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, e);
            return null;
        }
    }
    
    /**
     * Provided for compatibility with the ViwiJsonConverter interface
     * 
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.NatUpdateReportObjectJsonConverter#toJsonMap(Object, Map, boolean, int)
     */
    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        return this.toJsonMap(obj, null, false, 0);
    }
    
    /**
     * Serializes a NatUpdateReportObject into a JSON map representation
     */
    @Override
    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // When a baseObj is given, the returned map is that same instance, so the caller's map
            // gains the new keys directly.
            return this.serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }
    
    /**
     * Provided for the compatibility with the ViwiJsonConverter interface
     * @see viwi.idsmobilecomsensor.v0_2_0.jsonconverter.NatUpdateReportObjectJsonConverter#fromJsonMap(Map, Object, boolean, int)
     */
    @Override
    public Object fromJsonMap(Map<String, Object> json) {
        return this.fromJsonMap(json, null, false, 0);
    }
    
    /**
     * De-serializes a JSON map representation into a NatUpdateReportObject
     */
    @Override
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            return this.parseJson(json, (NatUpdateReportObject)baseObj, refAsString, expandLevel);
        } catch (Exception e) {
            // Renders the map only for the log message; if rendering fails too, the message shows
            // null and the original parse exception is still the one logged.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception ex) {}
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, e);
            return null;
        }
    }
    
    /**
     * Serializes a NatUpdateReportObject into a JSON map representation
     */
    private Map<String, Object> serializeObject(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        // For a null model, toJsonMap returns null directly and toJsonString passes null on to the
        // encoder.
        if (obj == null)
            return null;
        
        // Throws ClassCastException for any other type; the public callers catch it.
        NatUpdateReportObject model = (NatUpdateReportObject)obj;

        Map<String, Object> data;
        
        // With a base map, keys this model leaves null keep their old values and keys it sets are
        // overwritten; a fresh LinkedHashMap keeps insertion order, so its keys come out in the
        // order of the checks below.
        if (baseObj != null)
            data = baseObj;
        else
            data = new LinkedHashMap<String, Object>();
    

        // Null fields are omitted rather than written as JSON null, so after a round trip the
        // matching setters in parseJson are never called.
        if (null != model.getDropped())
                data.put("dropped", model.getDropped());
        if (null != model.getExtIpAddress())
                data.put("extIpAddress", model.getExtIpAddress());
        if (null != model.getExtTrnPort())
                data.put("extTrnPort", model.getExtTrnPort());
        if (null != model.getId())
                data.put("id", model.getId());
        if (null != model.getIntIpAddress())
                data.put("intIpAddress", model.getIntIpAddress());
        if (null != model.getIntTrnPort())
                data.put("intTrnPort", model.getIntTrnPort());
        if (null != model.getName())
                data.put("name", model.getName());
        if (null != model.getNatId())
                data.put("natId", model.getNatId());
        if (null != model.getOpTime())
                data.put("opTime", model.getOpTime());
        // Enum values are stored as their toString() text, and parseJson reads the same "opTiype"
        // key back through OpType.fromString, so the key must be spelled identically in both
        // methods.
        if (null != model.getOpTiype())
                data.put("opTiype", model.getOpTiype().toString());
        if (null != model.getTrnProtocol())
                data.put("trnProtocol", model.getTrnProtocol().toString());
        if (null != model.getUri())
                data.put("uri", model.getUri());
        if (null != model.getVersion())
                data.put("version", model.getVersion());
    
        return data;
    }

    /**
     * De-serializes a JSON map representation into a NatUpdateReportObject
     */
    private NatUpdateReportObject parseJson(Map<String, Object> data, NatUpdateReportObject baseObj, boolean refAsString, int expandLevel) {
        // A null map gives null, which the public callers return as it is.
        if (data == null)
            return null;
        
        boolean isAnyPropertySet = true;
        NatUpdateReportObject model;
        
        // With a baseObj the parse is a merge: present keys overwrite fields, absent keys keep
        // earlier values, and the same instance is returned; an empty map therefore returns the
        // base object, or a new model, untouched.
        if (baseObj != null)
            model = baseObj;
        else
            model = new NatUpdateReportObject();
        
        this.mViwiObject = model;
    
                // data.get returns null both for a missing key and for a JSON null value, so
                // either case skips the setter.
                if (null != data.get("dropped")) {
                        isAnyPropertySet = true;
                        // The cast expects whole numbers as Long, which is how the parser delivers
                        // them; a fractional value such as 2.5, or a caller-built map holding
                        // Integer, throws here, and intValue keeps only the low 32 bits, so
                        // 4294967297 becomes 1.
                        model.setDropped(((Long)data.get("dropped")).intValue());
                }
                if (null != data.get("extIpAddress")) {
                        isAnyPropertySet = true;
                        model.setExtIpAddress((String)data.get("extIpAddress"));
                }
                if (null != data.get("extTrnPort")) {
                        isAnyPropertySet = true;
                        // If this cast throws, dropped and extIpAddress have already been written,
                        // so a supplied baseObj stays partly updated while the caller receives
                        // null.
                        model.setExtTrnPort(((Long)data.get("extTrnPort")).intValue());
                }
                if (null != data.get("id")) {
                        isAnyPropertySet = true;
                        model.setId((String)data.get("id"));
                }
                if (null != data.get("intIpAddress")) {
                        isAnyPropertySet = true;
                        model.setIntIpAddress((String)data.get("intIpAddress"));
                }
                if (null != data.get("intTrnPort")) {
                        isAnyPropertySet = true;
                        model.setIntTrnPort(((Long)data.get("intTrnPort")).intValue());
                }
                if (null != data.get("name")) {
                        isAnyPropertySet = true;
                        model.setName((String)data.get("name"));
                }
                if (null != data.get("natId")) {
                        isAnyPropertySet = true;
                        model.setNatId(((Long)data.get("natId")).intValue());
                }
                if (null != data.get("opTime")) {
                        isAnyPropertySet = true;
                        model.setOpTime((String)data.get("opTime"));
                }
                if (null != data.get("opTiype")) {
                        isAnyPropertySet = true;
                        // A non-string value under this key fails the String cast and aborts the
                        // parse at this point.
                        model.setOpTiype(OpType.fromString((String)data.get("opTiype")));
                }
                if (null != data.get("trnProtocol")) {
                        isAnyPropertySet = true;
                        model.setTrnProtocol(TrnProtocol.fromString((String)data.get("trnProtocol")));
                }
                if (null != data.get("uri")) {
                        isAnyPropertySet = true;
                        model.setUri((String)data.get("uri"));
                }
                if (null != data.get("version")) {
                        isAnyPropertySet = true;
                        model.setVersion(((Long)data.get("version")).intValue());
                }

        if (!isAnyPropertySet)
            return null;
    
        return model;
    }
        
    
    private ViwiObject mViwiObject;
}
