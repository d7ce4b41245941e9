/*
 * Converts AuthenticationErrorsReportsObject to and from JSON, either as text via Jetty's JSON
 * class or as a Map keyed by field name. All public methods funnel into two private workers:
 * serializeObject copies each non-null getter value into a map, and parseJson copies each non-null
 * map entry into a model through its setter. The string forms only add JSON.toString after
 * serializing or JSON.parse before parsing. Each public method catches any exception, logs it
 * under the class name and returns null, so null means either null input or failure.
 */
package viwi.idssecenforcersensor.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idssecenforcersensor.models.AuthenticationErrorsReportsObject;

public class AuthenticationErrorsReportsObjectJsonConverter implements ViwiJsonConverter {

    /**
     * Updated by every parseJson call to the model being filled, so it is state of this converter
     * instance that changes with each parse.
     */
    private ViwiObject mViwiObject;

    public String toJsonString(Object obj) {
        // The short overloads pass no base object, refAsString false and expandLevel 0.
        return toJsonString(obj, null, false, 0);
    }

    /**
     * Returns null when serialization fails, and writes a log entry. A null obj gives the text
     * "null".
     */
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
            // Jetty's parser returns a Map for a JSON object and Long for whole numbers, which is
            // why parseJson casts integer fields to Long; text whose top level is not an object
            // fails the Map cast and ends in the logged null.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            // baseObj must be null or an AuthenticationErrorsReportsObject; any other type fails
            // this cast.
            return parseJson(jsonMap, (AuthenticationErrorsReportsObject)baseObj, refAsString, expandLevel);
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
            // Returns the map itself; given a baseObj, that same map comes back with this model's
            // non-null fields added, replacing any keys it already had.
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
            // Given a baseObj, that object is filled in place and returned, keeping whatever
            // fields the map does not carry.
            return parseJson(json, (AuthenticationErrorsReportsObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // Rebuilds the map as text only for the log message; if that also fails the message
            // shows null.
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
        // An input of any other type throws ClassCastException here, which the public callers log
        // before returning null.
        AuthenticationErrorsReportsObject model = (AuthenticationErrorsReportsObject) input;

        Map<String, Object>  output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
        }

        // Null fields are omitted rather than written as JSON null, and parseJson treats a missing
        // key and a null value alike.
        if (null != model.getClientIpAddress()) {
            output.put("clientIpAddress", model.getClientIpAddress());
        }
        if (null != model.getClientTrnPort()) {
            output.put("clientTrnPort", model.getClientTrnPort());
        }
        if (null != model.getClientUid()) {
            output.put("clientUid", model.getClientUid());
        }
        if (null != model.getDropped()) {
            output.put("dropped", model.getDropped());
        }
        if (null != model.getReportTime()) {
            output.put("reportTime", model.getReportTime());
        }
        if (null != model.getUsedCredentials()) {
            output.put("usedCredentials", model.getUsedCredentials());
        }
        if (null != model.getVersion()) {
            output.put("version", model.getVersion());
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

    @SuppressWarnings("unchecked")
    private AuthenticationErrorsReportsObject parseJson(Map<String, Object> input, AuthenticationErrorsReportsObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // Because hasData starts true, an input map with none of these keys still returns an empty
        // model rather than null.
        boolean hasData = true;
        AuthenticationErrorsReportsObject output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new AuthenticationErrorsReportsObject();
        }
        mViwiObject = output;

        if (null != input.get("clientIpAddress")) {
            hasData = true;
            // A value of the wrong type fails its cast and the whole call returns null, yet on a
            // supplied baseObj the setters that ran before it have already changed it.
            output.setClientIpAddress((String)input.get("clientIpAddress"));
        }
        if (null != input.get("clientTrnPort")) {
            hasData = true;
            // The value must be a Long, as Jetty's parser produces; an Integer or Double in the
            // map fails the cast. intValue keeps the low 32 bits, so 4294967297 becomes 1.
            output.setClientTrnPort(((Long)input.get("clientTrnPort")).intValue());
        }
        if (null != input.get("clientUid")) {
            hasData = true;
            output.setClientUid((String)input.get("clientUid"));
        }
        if (null != input.get("dropped")) {
            hasData = true;
            output.setDropped(((Long)input.get("dropped")).intValue());
        }
        if (null != input.get("reportTime")) {
            hasData = true;
            output.setReportTime((String)input.get("reportTime"));
        }
        if (null != input.get("usedCredentials")) {
            hasData = true;
            output.setUsedCredentials((String)input.get("usedCredentials"));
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
