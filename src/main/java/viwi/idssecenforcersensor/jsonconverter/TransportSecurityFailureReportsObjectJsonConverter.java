/*
 * Converts TransportSecurityFailureReportsObject instances to and from JSON, either as text or as
 * the Map form that Jetty's JSON utility reads and writes. Every public overload ends up in one of
 * two private routines. serializeObject copies each non-null model field into a map under a fixed
 * key, and parseJson copies each non-null map entry back through the matching setter. The text
 * overloads only add a JSON.toString or JSON.parse step around those routines. Each four-argument
 * overload catches any exception, logs it under the class's simple name and returns null, so a
 * failure never reaches the caller as an exception.
 */
package viwi.idssecenforcersensor.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idssecenforcersensor.models.FailReason;
import viwi.idssecenforcersensor.models.TransportSecurityFailureReportsObject;
import viwi.idssecenforcersensor.models.TrnProtocol;

public class TransportSecurityFailureReportsObjectJsonConverter
        implements ViwiJsonConverter {

    private ViwiObject mViwiObject;


    @Override
    public String toJsonString(Object obj) {
        // Passes no base map, so serializeObject builds a new LinkedHashMap rather than filling
        // one supplied by the caller.
        return toJsonString(obj, null, false, 0);
    }


    @Override
    public String toJsonString(Object obj,
                               Map<String, Object> baseObj,
                               boolean refAsString,
                               int expandLevel) {
        // Stays null if serialization throws; a null input gives the text "null".
        String json = null;
        try {
            // The map is built in field order, so the text lists clientIpAddress, clientTrnPort,
            // dropped and so on through uri, leaving out every field that is null.
            json = JSON.toString(serializeObject(obj,
                    baseObj,
                    refAsString,
                    expandLevel));
        } catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(),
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
            // JSON.parse returns the top-level value of the text, so text whose top level is not
            // an object, such as an array, fails this cast, and the method logs and returns null.
            Map<String, Object> jsonMap = (Map) JSON.parse(json);
            // baseObj must be null or a TransportSecurityFailureReportsObject, or the cast throws.
            // When it is given, it is filled in place and returned, so any key missing from the
            // JSON leaves that field's old value untouched.
            output = parseJson(jsonMap,
                    (TransportSecurityFailureReportsObject) baseObj,
                    refAsString,
                    expandLevel);
        } catch (Exception ex) {
            output = null;
            Logger.get().error(this.getClass().getSimpleName(),
                    "error during parsing of: " +
                            json,
                    ex);
        }
        return output;
    }


    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        // Delegates with a null base map, so the result is always a newly built map, or null for a
        // null or failing input.
        return toJsonMap(obj, null, false, 0);
    }


    @Override
    public Map<String, Object> toJsonMap(Object obj,
                                         Map<String, Object> baseObj,
                                         boolean refAsString,
                                         int expandLevel) {
        Map<String, Object> outputMap;
        try {
            // When baseObj is given, the caller's own map is written into and returned. Keys for
            // non-null fields are overwritten and every other entry already in it stays.
            outputMap = serializeObject(obj,
                    baseObj,
                    refAsString,
                    expandLevel);
        } catch (Exception ex) {
            outputMap = null;
            Logger.get().error(this.getClass().getSimpleName(),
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
                    (TransportSecurityFailureReportsObject) baseObj,
                    refAsString,
                    expandLevel);
        } catch (Exception ex) {
            output = null;
            // The map is rendered to text only for the log message. If that rendering throws as
            // well, the message shows null and the parse exception is still the one logged.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception e) {
                //noop
            }
            Logger.get().error(this.getClass().getSimpleName(),
                    "error during parsing of: " +
                            jsonString,
                    ex);
        }
        return output;
    }


    /**
     * Returns null for a null input. Any other object must be a
     * TransportSecurityFailureReportsObject, or the cast throws a ClassCastException that the
     * public callers catch and log.
     */
    private Map<String, Object> serializeObject(Object input,
                                                Map<String, Object> baseObj,
                                                boolean refAsString,
                                                int expandLevel) {
        Map<String, Object> output;
        if (input == null) {
            return null;
        }
        TransportSecurityFailureReportsObject model = (TransportSecurityFailureReportsObject) input;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        // A null field is skipped, not written as JSON null, so after a round trip it is absent
        // again rather than present with a null value.
        if (null != model.getClientIpAddress()) {
            output.put("clientIpAddress",
                    model.getClientIpAddress());
        }

        if (null != model.getClientTrnPort()) {
            output.put("clientTrnPort",
                    model.getClientTrnPort());
        }

        if (null != model.getDropped()) {
            output.put("dropped",
                    model.getDropped());
        }

        // failReason and trnProtocol are stored as their name strings via toString, which
        // parseJson turns back into constants with fromString.
        if (null != model.getFailReason()) {
            output.put("failReason",
                    model.getFailReason()
                         .toString());
        }

        if (null != model.getReportTime()) {
            output.put("reportTime",
                    model.getReportTime());
        }

        if (null != model.getServerIpAddress()) {
            output.put("serverIpAddress",
                    model.getServerIpAddress());
        }

        if (null != model.getServerTrnPort()) {
            output.put("serverTrnPort",
                    model.getServerTrnPort());
        }

        if (null != model.getTlsIdentity()) {
            output.put("tlsIdentity",
                    model.getTlsIdentity());
        }

        if (null != model.getTrnProtocol()) {
            output.put("trnProtocol",
                    model.getTrnProtocol()
                         .toString());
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
     * Returns null only for a null map. An empty map still yields an object with no fields set,
     * because hasData is already true before any key is checked.
     */
    private TransportSecurityFailureReportsObject parseJson(Map<String, Object> input,
                                                            TransportSecurityFailureReportsObject baseObj,
                                                            boolean refAsString,
                                                            int expandLevel) {
        if (input == null) {
            return null;
        }
        TransportSecurityFailureReportsObject output;
        boolean hasData = true;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new TransportSecurityFailureReportsObject();
        }
        // Records the object being filled before any field is read, so it refers to this object
        // even if a later cast throws.
        mViwiObject = output;
        if (null != input.get("clientIpAddress")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           // A value of another JSON type, such as a number, fails the String cast, and the public
           // caller then logs and returns null for the whole object.
           output.setClientIpAddress((String) input.get("clientIpAddress"));
        }

        if (null != input.get("clientTrnPort")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           // Jetty parses JSON integers as Long, which is why the value is cast to Long. intValue
           // keeps only the low 32 bits, so 4294967297 becomes 1. A fractional number parses as
           // Double and fails the cast.
           output.setClientTrnPort(((Long) input.get("clientTrnPort")).intValue());
        }

        if (null != input.get("dropped")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           output.setDropped(((Long) input.get("dropped")).intValue());
        }

        if (null != input.get("failReason")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           // FailReason.fromString returns null for any string it does not know. An unrecognised
           // failReason therefore sets the field to null, even over a value already held by
           // baseObj, instead of failing the parse.
           output.setFailReason(FailReason.fromString((String) input.get("failReason")));
        }

        if (null != input.get("reportTime")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           output.setReportTime((String) input.get("reportTime"));
        }

        if (null != input.get("serverIpAddress")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           output.setServerIpAddress((String) input.get("serverIpAddress"));
        }

        if (null != input.get("serverTrnPort")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           output.setServerTrnPort(((Long) input.get("serverTrnPort")).intValue());
        }

        if (null != input.get("tlsIdentity")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           output.setTlsIdentity((String) input.get("tlsIdentity"));
        }

        if (null != input.get("trnProtocol")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           output.setTrnProtocol(TrnProtocol.fromString((String) input.get("trnProtocol")));
        }

        if (null != input.get("version")) {
            //todo: add special handling if field is array/list/map
           hasData = true;
           // version follows the same Long-to-int narrowing as the port fields.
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
