/*
 * Converts VttlCheckErrorsReportsObject instances to and from JSON text or Jetty-style maps. The
 * public overloads share two private routines: serializeObject writes each non-null field under
 * its own key, and parseJson reads each present key back through its setter. The text forms wrap
 * these with JSON.toString and JSON.parse. The one-argument forms supply no base object. Each
 * four-argument form logs any exception under the class's simple name and returns null.
 */
package viwi.idssecenforcersensor.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idssecenforcersensor.models.VttlCheckErrorsReportsObject;

public class VttlCheckErrorsReportsObjectJsonConverter implements ViwiJsonConverter {

    private ViwiObject mViwiObject;


    @Override
    public String toJsonString(Object obj) {
        // With no base map, serialization always starts from a new ordered map.
        return toJsonString(obj, null, false, 0);
    }


    @Override
    public String toJsonString(Object obj,
                               Map<String, Object> baseObj,
                               boolean refAsString,
                               int expandLevel) {
        String json = null;
        try {
            // A null input reaches JSON.toString as a null map. If an exception is thrown, json
            // keeps its initial null and that null is what the method returns.
            json = JSON.toString(serializeObject(obj,
                                                 baseObj,
                                                 refAsString,
                                                 expandLevel));
        } catch (Exception ex) {
            Logger.get()
                  .error(this.getClass()
                             .getSimpleName(),
                         "error during serialization",
                         ex);
        }
        return json;
    }


    @Override
    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    }


    @Override
    public Object fromJsonString(String json,
                                 Object baseObj,
                                 boolean refAsString,
                                 int expandLevel) {
        Object output;
        try {
            // The cast holds only when the text's top level is a JSON object. Other top-level
            // values throw here, and the method returns null after logging the text.
            Map<String, Object> jsonMap = (Map) JSON.parse(json);
            // A supplied baseObj is updated in place and returned, so fields absent from the JSON
            // keep their earlier values. A baseObj of any other type fails the cast.
            output = parseJson(jsonMap,
                               (VttlCheckErrorsReportsObject) baseObj,
                               refAsString,
                               expandLevel);
        } catch (Exception ex) {
            output = null;
            Logger.get()
                  .error(this.getClass()
                             .getSimpleName(),
                         "error during parsing of: " +
                                 json,
                         ex);
        }
        return output;
    }


    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        // Always yields a newly built map, because no base map is passed.
        return toJsonMap(obj, null, false, 0);
    }


    @Override
    public Map<String, Object> toJsonMap(Object obj,
                                         Map<String, Object> baseObj,
                                         boolean refAsString,
                                         int expandLevel) {
        Map<String, Object> outputMap;
        try {
            // When baseObj is given, it is the very map that gets filled and returned. Its
            // existing entries for non-null fields are replaced and the rest are kept.
            outputMap = serializeObject(obj,
                                        baseObj,
                                        refAsString,
                                        expandLevel);
        } catch (Exception ex) {
            outputMap = null;
            Logger.get()
                  .error(this.getClass()
                             .getSimpleName(),
                         "error during serialization",
                         ex);
        }
        return outputMap;
    }


    @Override
    public Object fromJsonMap(Map<String, Object> json) {
        return fromJsonMap(json, null, false, 0);
    }


    @Override
    public Object fromJsonMap(Map<String, Object> json,
                              Object baseObj,
                              boolean refAsString,
                              int expandLevel) {
        Object output;
        try {
            output = parseJson(json,
                               (VttlCheckErrorsReportsObject) baseObj,
                               refAsString,
                               expandLevel);
        } catch (Exception ex) {
            output = null;
            // Turning the map back into text serves only the log line. A second failure here
            // leaves the text null without hiding the first exception.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception e) {
                //noop
            }
            Logger.get()
                  .error(this.getClass()
                             .getSimpleName(),
                         "error during parsing of: " +
                                 jsonString,
                         ex);
        }
        return output;
    }


    /**
     * A null input gives null. Any other input must be a VttlCheckErrorsReportsObject, since a
     * wrong type throws on the cast and is caught by the public callers.
     */
    private Map<String, Object> serializeObject(Object input,
                                                Map<String, Object> baseObj,
                                                boolean refAsString,
                                                int expandLevel) {
        Map<String, Object> output;
        if (input == null) {
            return null;
        }
        VttlCheckErrorsReportsObject model = (VttlCheckErrorsReportsObject) input;
        if (baseObj != null) {
            output = baseObj;
        } else {
            // LinkedHashMap keeps insertion order, so output keys run dropped, errorReason,
            // operationId, reportTime, version, id, name, uri, skipping nulls.
            output = new LinkedHashMap<String, Object>();
        }

        // Only non-null fields are written. An unset field produces no key at all rather than a
        // JSON null.
        if (null != model.getDropped()) {
            output.put("dropped",
                       model.getDropped());
        }

        if (null != model.getErrorReason()) {
            output.put("errorReason",
                       model.getErrorReason());
        }

        if (null != model.getOperationId()) {
            output.put("operationId",
                       model.getOperationId());
        }

        if (null != model.getReportTime()) {
            output.put("reportTime",
                       model.getReportTime());
        }

        if (null != model.getVersion()) {
            output.put("version",
                       model.getVersion());
        }

        if (null != model.getId()) {
            output.put("id",
                       model.getId());
        }

        if (null != model.getName()) {
            output.put("name",
                       model.getName());
        }

        if (null != model.getUri()) {
            output.put("uri",
                       model.getUri());
        }

        return output;
    }


    /**
     * Returns null only when the map itself is null. hasData is true from the start, so even an
     * empty map yields a new object with every field unset.
     */
    private VttlCheckErrorsReportsObject parseJson(Map<String, Object> input,
                                                   VttlCheckErrorsReportsObject baseObj,
                                                   boolean refAsString,
                                                   int expandLevel) {
        if (input == null) {
            return null;
        }
        VttlCheckErrorsReportsObject output;
        boolean hasData = true;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new VttlCheckErrorsReportsObject();
        }
        mViwiObject = output;
        if (null != input.get("dropped")) {
            //todo: add special handling if field is array/list/map
            hasData = true;
            // Jetty delivers JSON integers as Long. intValue truncates to the low 32 bits, so
            // 4294967298 becomes 2. A value with a fraction arrives as Double and fails the cast,
            // which nulls the whole result.
            output.setDropped(((Long) input.get("dropped")).intValue());
        }

        if (null != input.get("errorReason")) {
            //todo: add special handling if field is array/list/map
            hasData = true;
            // errorReason and operationId must be JSON strings. Any other type fails the cast and
            // the public method returns null.
            output.setErrorReason((String) input.get("errorReason"));
        }

        if (null != input.get("operationId")) {
            //todo: add special handling if field is array/list/map
            hasData = true;
            output.setOperationId((String) input.get("operationId"));
        }

        if (null != input.get("reportTime")) {
            //todo: add special handling if field is array/list/map
            hasData = true;
            output.setReportTime((String) input.get("reportTime"));
        }

        if (null != input.get("version")) {
            //todo: add special handling if field is array/list/map
            hasData = true;
            // version is narrowed from Long to int the same way as dropped.
            output.setVersion(((Long) input.get("version")).intValue());
        }

        if (null != input.get("id")) {
            //todo: add special handling if field is array/list/map
            hasData = true;
            output.setId((String) input.get("id"));
        }

        if (null != input.get("name")) {
            //todo: add special handling if field is array/list/map
            hasData = true;
            output.setName((String) input.get("name"));
        }

        if (null != input.get("uri")) {
            //todo: add special handling if field is array/list/map
            hasData = true;
            output.setUri((String) input.get("uri"));
        }

        return hasData ? output
                       : null;
    }

}
