/*
 * Converts UnknownRootCaCertificateObject values to and from JSON text and the string-keyed maps
 * that Jetty's JSON produces. Every public method hands off to serializeObject or parseJson and
 * turns any exception into a logged null result. The certificate reference is carried either as a
 * bare uri string, when refAsString is set, or as a map. While expandLevel is above 0, the
 * referenced CertificateObject goes to the converter from ViwiJsonConverterFactory with the level
 * lowered by one, which bounds nesting. parseJson records the object it fills in mViwiObject
 * before building any reference, and the reference helpers use it as the owner of new references.
 */
package viwi.plugandcharge.v0_7_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.cdn.v0_2_0.models.CertificateObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;
import viwi.plugandcharge.v0_7_1.models.UnknownRootCaCertificateObject;

public class UnknownRootCaCertificateObjectJsonConverter implements ViwiJsonConverter {

    // The object currently being parsed; used as owner of the references created for it
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj)
    {
        // The short overloads pass no base object, write references as maps and use an expandLevel
        // of 0, so a set reference is written with only id, name and uri.
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        try {
            // Failures are logged and turned into a null result; a null input gives the text
            // "null".
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonString(String json)
    {
        return fromJsonString(json, null, false, 0);
    }

    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try {
            // JSON that is not an object, such as an array or a bare number, fails this cast and
            // ends in the logged null result below.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);

            // A given baseObj is filled in place and returned; an object of another type fails the
            // cast and yields null.
            return parseJson(jsonMap, (UnknownRootCaCertificateObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
            return null;
        }
    }

    @Override
    public Map<String, Object> toJsonMap(Object obj)
    {
        return toJsonMap(obj, null, false, 0);
    }

    @Override
    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        try {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonMap(Map<String, Object> json)
    {
        return fromJsonMap(json, null, false, 0);
    }

    @Override
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try {
            return parseJson(json, (UnknownRootCaCertificateObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            String jsonString = null;

            // This text is built only for the log message; if the map cannot be written, the
            // message shows "null".
            try {
                jsonString = JSON.toString(json);
            } catch (Exception ex2) {
            }

            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        if (input == null) {
            return null;
        }

        UnknownRootCaCertificateObject model = (UnknownRootCaCertificateObject) input;
        Map<String, Object> output;

        // With a caller map, fields are merged into it, and keys whose model value is null are
        // left as they were.
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        if(null != model.getEvseid()) {
            output.put("evseid", model.getEvseid());
        }
        if(null != model.getReportingState()) {
            // Enums are written by constant name, the form that parseJson reads back with
            // Enum.valueOf.
            output.put("reportingState", model.getReportingState().name());
        }
        if(null != model.getRootCaTypeInformation()) {
            output.put("rootCaTypeInformation", model.getRootCaTypeInformation().name());
        }
        // Serialize primitive type:
        output.put("timestamp", model.getTimestamp());
        if(null != model.getUnknownRootCaCertificateRef()) {
            if (refAsString) {
                output.put("unknownRootCaCertificateRef", model.getUnknownRootCaCertificateRef().getUri());
            } else {

                // Any map already stored under this key in output is passed on as the base, so a
                // caller-supplied map is updated in place rather than replaced.
                output.put("unknownRootCaCertificateRef", serializeCertificateObjectReference(model.getUnknownRootCaCertificateRef(), (Map<String, Object>) output.get("unknownRootCaCertificateRef"), refAsString, expandLevel));
            }
        }
        if(null != model.getId()) {
            output.put("id", model.getId());
        }
        if(null != model.getName()) {
            output.put("name", model.getName());
        }
        if(null != model.getUri()) {
            output.put("uri", model.getUri());
        }

        return output;
    }

    /**
     * With expandLevel above 0 the referenced CertificateObject is written in full by its own
     * converter, one level shallower; otherwise, or without loaded data, only id, name and uri.
     */
    private Map<String, Object> serializeCertificateObjectReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        if (input == null) {
            return null;
        }
        ViwiReference<CertificateObject> model = (ViwiReference<CertificateObject>) input;

        if (expandLevel > 0 && model.getData() != null) {
            // The lookup uses the runtime class of the loaded data, not CertificateObject itself.
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }

        Map<String, Object> output;

        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        if(null != model.getId()) {
            output.put("id", model.getId());
        }
        if(null != model.getName()) {
            output.put("name", model.getName());
        }
        if(null != model.getUri()) {
            output.put("uri", model.getUri());
        }

        return output;
    }

    private UnknownRootCaCertificateObject parseJson(Map<String, Object> input, UnknownRootCaCertificateObject baseObj, boolean refAsString, int expandLevel)
    {
        if (input == null) {
            return null;
        }

        boolean hasData = true;
        UnknownRootCaCertificateObject output;

        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new UnknownRootCaCertificateObject();
        }
        // This must be set before the reference branches below, since getViwiReferenceFromUri and
        // parseCertificateObjectReference use it as the owner of the references they create.
        mViwiObject = output;

        if (null != input.get("evseid")) {
            hasData = true;
            output.setEvseid((String)input.get("evseid"));
        }
        if (null != input.get("reportingState")) {
            hasData = true;
            // An unknown constant name throws IllegalArgumentException here, and the public caller
            // then returns null for the whole object.
            output.setReportingState(Enum.valueOf(UnknownRootCaCertificateObject.ReportingStateEnum.class, (String)input.get("reportingState")));
        }
        if (null != input.get("rootCaTypeInformation")) {
            hasData = true;
            output.setRootCaTypeInformation(Enum.valueOf(UnknownRootCaCertificateObject.RootCaTypeInformationEnum.class, (String)input.get("rootCaTypeInformation")));
        }
        if (null != input.get("timestamp")) {
            hasData = true;
            // Jetty parses whole numbers as Long, which is narrowed here to int. Out-of-range
            // values keep only their low 32 bits, so 4294967297 becomes 1. A fractional value is
            // parsed as Double and fails the cast.
            output.setTimestamp(((Long)input.get("timestamp")).intValue());
        }
        // refAsString must match how the JSON was written: a uri string read in map mode, or a map
        // read in string mode, fails its cast.
        if (refAsString) {
            if (null != input.get("unknownRootCaCertificateRef")) {
                hasData = true;
                output.setUnknownRootCaCertificateRef(getViwiReferenceFromUri(CertificateObject.class, (String) input.get("unknownRootCaCertificateRef")));
            }
        } else {
            if (null != input.get("unknownRootCaCertificateRef")) {
                hasData = true;
                // The existing reference is passed as the base, so its fields are updated in place
                // unless expansion builds a new reference.
                output.setUnknownRootCaCertificateRef(parseCertificateObjectReference((Map<String, Object>) input.get("unknownRootCaCertificateRef"), output.getUnknownRootCaCertificateRef(), refAsString, expandLevel));
            }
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

    <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
        // The owner is whatever object the latest parseJson call on this converter was filling.
        ViwiReference<T> ref = new ViwiReference<>(mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }

    private ViwiReference<CertificateObject> parseCertificateObjectReference(Map<String, Object> input, ViwiReference<CertificateObject> baseObj, boolean refAsString, int expandLevel)
    {
        if (input == null) {
            return null;
        }
        // In expanded mode the whole map is the certificate itself, not an id, name and uri
        // triple. The result is always wrapped in a new reference, and an existing one only
        // supplies its data as the base.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(CertificateObject.class);
            CertificateObject data = (CertificateObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<>(mViwiObject, data, CertificateObject.class);
        }
        // A map with none of id, name or uri, such as {"foo":1}, gives null here, and parseJson
        // then stores null as the reference.
        boolean hasData = false;
        ViwiReference<CertificateObject> output;

        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<>(mViwiObject, CertificateObject.class);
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
