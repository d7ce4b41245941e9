/*
 * Converts InstanceMetadataObject to and from JSON text or a field-name Map. Public overloads all
 * route to serializeObject, which writes each non-null model field into a map, and parseJson,
 * which sets each non-null map entry on a model; the text forms wrap these with Jetty's
 * JSON.toString and JSON.parse. Unlike the report converters, two fields are typed: reportingEcu
 * and reportingSensor are written as their toString text and read back through
 * ReportingEcu.fromString and ReportingSensor.fromString. Failures are logged and return null.
 */
package viwi.idssecenforcersensor.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idssecenforcersensor.models.InstanceMetadataObject;
import viwi.idssecenforcersensor.models.ReportingEcu;
import viwi.idssecenforcersensor.models.ReportingSensor;

public class InstanceMetadataObjectJsonConverter implements ViwiJsonConverter {

    /**
     * Holds the model from the latest parseJson call on this instance.
     */
    private ViwiObject mViwiObject;

    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    }

    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
        }
        return null;
    }

    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // Jetty turns a JSON object into a Map and whole numbers into Long; any other
            // top-level value fails the cast and is logged with the input text.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (InstanceMetadataObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
        }
        return null;
    }

    public Map<String, Object> toJsonMap(Object obj) {
        return toJsonMap(obj, null, false, 0);
    }

    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
        }
        return null;
    }

    public Object fromJsonMap(Map<String, Object> json) {
        return fromJsonMap(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // A non-null baseObj must be an InstanceMetadataObject and is filled in place; fields
            // absent from the map keep their old values.
            return parseJson(json, (InstanceMetadataObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The map is turned back into text only for the log message; a failure there leaves
            // null in the message.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception ex2) {
                // just ignore as this case is just for getting the json representation of the input object for the error description
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        InstanceMetadataObject model = (InstanceMetadataObject) input;

        Map<String, Object>  output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
        }

        if (null != model.getInstanceID()) {
            output.put("instanceID", model.getInstanceID());
        }
        if (null != model.getReportingEcu()) {
            // Stored as its toString text, which parseJson must be able to turn back with
            // fromString for a round trip to keep the value.
            output.put("reportingEcu", model.getReportingEcu().toString());
        }
        if (null != model.getReportingSensor()) {
            output.put("reportingSensor", model.getReportingSensor().toString());
        }
        if (null != model.getVersion()) {
            output.put("version", model.getVersion());
        }
        // id, name and uri follow the metadata fields, so in a new LinkedHashMap they are listed
        // last.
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

    @SuppressWarnings("unchecked")
    private InstanceMetadataObject parseJson(Map<String, Object> input, InstanceMetadataObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // Never set to false, so any non-null input, even an empty map, yields a model.
        boolean hasData = true;
        InstanceMetadataObject output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new InstanceMetadataObject();
        }
        mViwiObject = output;

        if (null != input.get("instanceID")) {
            hasData = true;
            // instanceID must be a Long in the map, as Jetty's parser gives; intValue keeps the
            // low 32 bits, so 4294967296 becomes 0.
            output.setInstanceID(((Long)input.get("instanceID")).intValue());
        }
        if (null != input.get("reportingEcu")) {
            hasData = true;
            // A non-String value fails the cast and the call returns null; whatever
            // ReportingEcu.fromString returns for the text is stored unchanged.
            output.setReportingEcu(ReportingEcu.fromString((String)input.get("reportingEcu")));
        }
        if (null != input.get("reportingSensor")) {
            hasData = true;
            // Same rule as reportingEcu, using ReportingSensor.fromString.
            output.setReportingSensor(ReportingSensor.fromString((String)input.get("reportingSensor")));
        }
        if (null != input.get("version")) {
            hasData = true;
            output.setVersion(((Long)input.get("version")).intValue());
        }
        if (null != input.get("id")) {
            hasData = true;
            output.setId((String)input.get("id"));
        }
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String)input.get("name"));
        }
        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String)input.get("uri"));
        }

        if (hasData) {
            return output;
        }
        return null;
    }

}
