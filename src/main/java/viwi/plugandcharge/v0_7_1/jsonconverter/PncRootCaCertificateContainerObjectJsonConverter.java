/*
 * Converts PncRootCaCertificateContainerObject instances to and from JSON, either as string-keyed
 * maps or as text through the jetty JSON utility. Every public method funnels into serializeObject
 * for output or parseJson for input, and the one-argument forms pass no base object, refAsString
 * false and expandLevel 0. The one reference field is written as its bare URI string or as a
 * nested map. It is read back through getViwiReferenceFromUri or parseCertificateObjectReference,
 * and the latter hands the whole map to the CertificateObject converter when expandLevel is above
 * 0. parseJson stores its result in mViwiObject, which the reference helpers then use as parent,
 * so the converter instance carries state from one parse into the next.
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
import viwi.plugandcharge.v0_7_1.models.PncRootCaCertificateContainerObject;

public class PncRootCaCertificateContainerObjectJsonConverter implements ViwiJsonConverter {

    // Parent object of the references created while parsing
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch(Exception ex) {
            // Any exception is logged and turned into null, for example a ClassCastException when
            // obj is not a PncRootCaCertificateContainerObject, so callers must check the result
            // for null.
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    }

    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // Code for deserialization from json to ViwiObject
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            // A top-level JSON value that is not an object fails the Map cast. A baseObj of
            // another type fails its cast. Both land in the catch below.
            return parseJson(jsonMap, (PncRootCaCertificateContainerObject)baseObj, refAsString, expandLevel);
        } catch(Exception ex) {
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
        } catch(Exception ex) {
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
            // Code for deserialization from json to ViwiObject
            return parseJson(json, (PncRootCaCertificateContainerObject)baseObj, refAsString, expandLevel);
        } catch(Exception ex) {
            // The map is turned back into text only for the log message. A failure there is
            // swallowed so that the original exception is still logged, with "null" as the text.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch(Exception exp){}
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    private Map<String, Object> serializeObject(
        Object input,
        Map<String, Object> baseObj,
        boolean refAsString,
        int expandLevel) {

        if(null == input){
            return null;
        }
        PncRootCaCertificateContainerObject model = (PncRootCaCertificateContainerObject)input;
        Map<String, Object> output;
        // When a base map is given it is filled in place. Fields that are null in the model are
        // skipped, so entries already in the map under those keys keep their old values.
        if(baseObj != null){
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        if(null != model.getRootCertificateContainerId()){
            output.put("rootCertificateContainerId", model.getRootCertificateContainerId());
        }

        if(null != model.getRootCertificateContainerRef()){
            if(refAsString) {
                // With refAsString only the URI string goes out. Otherwise the map already stored
                // under this key is passed as base and updated in place, which requires that any
                // existing value there is a map and not a string.
                output.put("rootCertificateContainerRef", model.getRootCertificateContainerRef().getUri());
            } else {
                output.put("rootCertificateContainerRef", serializeCertificateObjectReference(
                    model.getRootCertificateContainerRef(), (Map<String, Object>)output.get("rootCertificateContainerRef"),
                    refAsString, expandLevel));
            }
        }

        // Enums are written by constant name, and parseJson reads them back with Enum.valueOf, so
        // the JSON text must match a constant name exactly.
        if(null != model.getRootCertificateContainerStatus())
            output.put("rootCertificateContainerStatus", model.getRootCertificateContainerStatus().name());

        if(null != model.getId())
            output.put("id", model.getId());

        if(null != model.getName())
            output.put("name", model.getName());

        if(null != model.getUri())
            output.put("uri", model.getUri());

        return output;
    }

    private Map<String, Object> serializeCertificateObjectReference(
        Object input,
        Map<String, Object> baseObj,
        boolean refAsString,
        int expandLevel) {
        if(null == input) {
            return null;
        }
        ViwiReference<CertificateObject> model = (ViwiReference<CertificateObject>)input;
        // With expandLevel above 0 the referenced data is written in full by its own converter,
        // one level shallower. For example, level 2 expands this reference and one more level
        // below it. Without data only id, name and uri are written.
        if(expandLevel > 0 && model.getData() != null) {
            ViwiJsonConverter viwiJsonConverter =
                ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map<String, Object> output;
        // Same in-place rule as serializeObject: only non-null id, name and uri overwrite entries
        // of the base map.
        if(baseObj != null){
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        if(null != model.getId())
            output.put("id", model.getId());

        if(null != model.getName())
            output.put("name", model.getName());

        if(null != model.getUri())
            output.put("uri", model.getUri());

        return output;
    }

    private PncRootCaCertificateContainerObject parseJson(
        Map<String, Object> input,
        PncRootCaCertificateContainerObject baseObj,
        boolean refAsString,
        int expandLevel) {

        if(null == input){
            return null;
        }
        boolean hasData = true;
        PncRootCaCertificateContainerObject output;
        if(baseObj != null){
            output = baseObj;
        } else {
            output = new PncRootCaCertificateContainerObject();
        }
        // Set before any reference is built, so references created in this call get the object
        // being filled as their parent.
        mViwiObject = output;

        if(null != input.get("rootCertificateContainerId")) {
            hasData = true;
            output.setRootCertificateContainerId((String) input.get("rootCertificateContainerId"));
        }

        // refAsString decides the expected JSON shape of the reference: a URI string or a map. A
        // mismatch raises a ClassCastException that the public methods catch.
        if(refAsString) {
            if (null != input.get("rootCertificateContainerRef")) {
                hasData = true;
                output.setRootCertificateContainerRef(getViwiReferenceFromUri(CertificateObject.class, (String) input.get("rootCertificateContainerRef")));
            }
        } else {
            if (null != input.get("rootCertificateContainerRef")) {
                hasData = true;
                // The current reference is passed as base so that, without expansion, it is
                // updated rather than replaced.
                output.setRootCertificateContainerRef(parseCertificateObjectReference((Map<String, Object>)
                    input.get("rootCertificateContainerRef"), output.getRootCertificateContainerRef(), refAsString, expandLevel));
            }
        }

        if(null != input.get("rootCertificateContainerStatus")){
            hasData = true;
            // An unknown name makes valueOf throw IllegalArgumentException. Fields already set on
            // a given baseObj stay changed even though the caller gets null.
            output.setRootCertificateContainerStatus(Enum.valueOf(PncRootCaCertificateContainerObject.RootCertificateContainerStatusEnum.class, (String)input.get("rootCertificateContainerStatus")));
        }

        if(null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }

        if(null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }

        if(null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }

        if(hasData)
            return output;
        else
            return null;

    }

    <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
        // The parent is whatever object the latest parseJson call stored, so calling this before
        // any parse gives a reference with a null parent.
        ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }

    private ViwiReference<CertificateObject> parseCertificateObjectReference(
        Map<String, Object> input,
        ViwiReference<CertificateObject> baseObj,
        boolean refAsString,
        int expandLevel) {
        if(null == input) {
            return null;
        }
        // With expansion a new reference is always built around the parsed data, and only the old
        // reference's data is reused as base. A null result from the CertificateObject converter
        // still yields a reference, one with null data.
        if(expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter =
                ViwiJsonConverterFactory.getViwiJsonConverter(CertificateObject.class);
            CertificateObject data = (CertificateObject)viwiJsonConverter.fromJsonMap(input,
                baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<CertificateObject>(mViwiObject, data, CertificateObject.class);
        }
        // A map with none of id, name or uri gives null, and parseJson then stores that null,
        // clearing the reference.
        boolean hasData = false;

        ViwiReference<CertificateObject> output;
        if(baseObj != null){
            output = baseObj;
        } else {
            output = new ViwiReference<CertificateObject>(mViwiObject, CertificateObject.class);
        }

        if(null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }

        if(null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }

        if(null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }

        if(hasData)
            return output;
        else
            return null;
    }

}
