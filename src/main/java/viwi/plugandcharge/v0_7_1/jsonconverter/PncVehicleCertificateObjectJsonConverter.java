/*
 * Converts a plug-and-charge vehicle certificate model to and from Jetty JSON maps and strings,
 * including its two references to certificate objects. Each public entry point passes its work to
 * serializeObject or parseJson, and any exception becomes a logged null. A reference is written
 * either as a bare URI string or as a nested map. With a positive expandLevel, the referenced
 * certificate's own converter from ViwiJsonConverterFactory handles the nested data. parseJson
 * stores the object being filled in mViwiObject before any reference is built, because every
 * reference it creates takes that object as its parent.
 */
package viwi.plugandcharge.v0_7_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;

/**
 * Instances keep state between calls in mViwiObject, so each parse overwrites what the previous
 * one left there.
 */
public class PncVehicleCertificateObjectJsonConverter implements ViwiJsonConverter {

    /**
     * Parent object given to each ViwiReference built while parsing; it is set at the start of
     * parseJson and read by getViwiReferenceFromUri and parseCertificateReference.
     */
    private viwi.common.v1_0.models.ViwiObject mViwiObject;

    public String toJsonString(Object obj) {
        // Defaults are a fresh map, references written as nested maps, and no expansion of
        // referenced data.
        return toJsonString(obj, null, false, 0);
    }

    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // An exception from the model cast or a getter is logged and reported as null rather
            // than thrown, so callers must check for null.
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
            // The text must be a JSON object; a top-level array or scalar makes this cast throw,
            // and the method logs the text and returns null.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            // baseObj must be a PncVehicleCertificateObject or null; any other type fails the cast
            // and gives null.
            return parseJson(jsonMap, (viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject)baseObj, refAsString, expandLevel);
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
            return parseJson(json, (viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject)baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The failing input is already a map, so it is turned back into text for the log
            // message.
            String jsonString = null;
            try {
                // A failure while rendering is swallowed so that the original parse error is still
                // logged, with the text then shown as null.
                jsonString = JSON.toString(json);
            } catch (Exception e) {
                // exception is ignored here
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    /**
     * Only non-null members are written, so a null field leaves its key out, or with a baseObj
     * leaves whatever that map already held under the key. LinkedHashMap keeps keys in the order
     * they are put here.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {

        if (input == null) return null;
        viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject model = (viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject) input;
        Map<String, Object> output = null;
        // With a baseObj the members go into the caller's map, and that same map is returned; keys
        // not touched below survive.
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String,Object>();
        }

        // start serializing of model's members

        // serialize member expirationDate
        if (null != model.getExpirationDate()) {
            output.put("expirationDate", model.getExpirationDate());
        }
        // serialize member pncVehicleCertificateState
        if (null != model.getPncVehicleCertificateState()) {
            // The state enum goes out by constant name, which parseJson passes back to
            // Enum.valueOf.
            output.put("pncVehicleCertificateState", model.getPncVehicleCertificateState().name());
        }
        // serialize member startDate
        if (null != model.getStartDate()) {
            output.put("startDate", model.getStartDate());
        }
        // serialize member vehicleCertificateId
        if (null != model.getVehicleCertificateId()) {
            output.put("vehicleCertificateId", model.getVehicleCertificateId());
        }
        // serialize member vehicleCertificateRef
        if (null != model.getVehicleCertificateRef()) {

            // refAsString reduces the reference to its URI, dropping id, name and any loaded data.
            if (refAsString) {
                output.put("vehicleCertificateRef", model.getVehicleCertificateRef().getUri());
            }
            else {
                // Any map already stored under this key in baseObj is passed as the target, so
                // nested keys are updated in place rather than replaced.
                output.put("vehicleCertificateRef", serializeCertificateReference(model.getVehicleCertificateRef(), (Map<String,Object>)output.get("vehicleCertificateRef"), refAsString, expandLevel));
            }

        }
        // serialize member vehicleCertificateSigningRequestRef
        if (null != model.getVehicleCertificateSigningRequestRef()) {

            if (refAsString) {
                output.put("vehicleCertificateSigningRequestRef", model.getVehicleCertificateSigningRequestRef().getUri());
            }
            else {
                output.put("vehicleCertificateSigningRequestRef", serializeCertificateReference(model.getVehicleCertificateSigningRequestRef(), (Map<String,Object>)output.get("vehicleCertificateSigningRequestRef"), refAsString, expandLevel));
            }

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
     * With expandLevel above zero the referenced data is serialized in place of the reference, one
     * level shallower each time; expandLevel 2 expands this reference and one level inside the
     * data. Without loaded data only id, name and uri are written.
     */
    private Map<String, Object> serializeCertificateReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {

        if (input == null) return null;
        viwi.common.v1_0.models.ViwiReference<viwi.cdn.v0_2_0.models.CertificateObject> model = (viwi.common.v1_0.models.ViwiReference<viwi.cdn.v0_2_0.models.CertificateObject>) input;
        if (expandLevel > 0 && model.getData() != null) {
            // The converter is looked up from the data's runtime class.
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            // On this path the reference's own id, name and uri are not written; the result is
            // only what the data's converter produces.
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }

        Map<String, Object> output = null;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String,Object>();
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
     * Fills a new or given model from the map. Because hasData starts true, any non-null map
     * yields the object, even one with none of the keys; only a null map gives null. A key that is
     * absent or maps to JSON null leaves its field as it was, which matters when baseObj carries
     * earlier values.
     */
    private viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject parseJson(Map<String, Object> input, viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject baseObj, boolean refAsString, int expandLevel) {

        if (input == null) return null;
        boolean hasData = true;
        viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject output = null;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject();
        }
        // This must come before the reference parsing below, which reads the field.
        mViwiObject = output; // set this to now give utility functions access to the parent object instance

        // start deserializing model's members

        // parse member 'expirationDate'
        if (null != input.get("expirationDate")) {
            hasData = true;
            // Dates are stored as the raw strings with no format check; a non-string value throws
            // ClassCastException, and the public caller returns null.
            output.setExpirationDate((String) input.get("expirationDate") );
        }
        // parse member 'pncVehicleCertificateState'
        if (null != input.get("pncVehicleCertificateState")) {
            hasData = true;
            // Enum.valueOf needs the exact constant name, case included; an unknown name throws
            // IllegalArgumentException, and the whole parse ends as a logged null.
            output.setPncVehicleCertificateState(viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject.PncVehicleCertificateStateEnum.valueOf(viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject.PncVehicleCertificateStateEnum.class, (String) input.get("pncVehicleCertificateState")));
        }
        // parse member 'startDate'
        if (null != input.get("startDate")) {
            hasData = true;
            output.setStartDate((String) input.get("startDate") );
        }
        // parse member 'vehicleCertificateId'
        if (null != input.get("vehicleCertificateId")) {
            hasData = true;
            output.setVehicleCertificateId((String) input.get("vehicleCertificateId") );
        }
        //parse member 'vehicleCertificateRef' as either uri string or json object of referenced model class
        if (refAsString) {
            // In string mode the value must be a URI string; a nested object here fails the cast.
            if (null != input.get("vehicleCertificateRef")) {
                hasData = true;
                // The reference gets only a URI, the parent and the model class.
                output.setVehicleCertificateRef(getViwiReferenceFromUri(viwi.cdn.v0_2_0.models.CertificateObject.class, (String) input.get("vehicleCertificateRef")));
            }
        }
        else {
            if (null != input.get("vehicleCertificateRef")) {
                hasData = true;
                // The model's current reference is passed as the target, so at expandLevel 0
                // parsing into a baseObj updates that reference in place; with expansion, a new
                // reference is built.
                output.setVehicleCertificateRef(parseCertificateReference((Map<String, Object>)input.get("vehicleCertificateRef"), output.getVehicleCertificateRef(),  refAsString, expandLevel));
            }
        }
        //parse member 'vehicleCertificateSigningRequestRef' as either uri string or json object of referenced model class
        if (refAsString) {
            if (null != input.get("vehicleCertificateSigningRequestRef")) {
                hasData = true;
                output.setVehicleCertificateSigningRequestRef(getViwiReferenceFromUri(viwi.cdn.v0_2_0.models.CertificateObject.class, (String) input.get("vehicleCertificateSigningRequestRef")));
            }
        }
        else {
            if (null != input.get("vehicleCertificateSigningRequestRef")) {
                hasData = true;
                output.setVehicleCertificateSigningRequestRef(parseCertificateReference((Map<String, Object>)input.get("vehicleCertificateSigningRequestRef"), output.getVehicleCertificateSigningRequestRef(),  refAsString, expandLevel));
            }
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

    <T extends viwi.common.v1_0.models.ViwiObject> viwi.common.v1_0.models.ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
        // The parent is whatever parseJson last stored; before any parse it is null.
        viwi.common.v1_0.models.ViwiReference<T> ref = new viwi.common.v1_0.models.ViwiReference<>(mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }
    /**
     * At expandLevel 0 the map is read as a plain reference of id, name and uri; above zero it is
     * read as the full certificate object.
     */
    private viwi.common.v1_0.models.ViwiReference<viwi.cdn.v0_2_0.models.CertificateObject> parseCertificateReference(Map<String, Object> input, viwi.common.v1_0.models.ViwiReference<viwi.cdn.v0_2_0.models.CertificateObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) return null;

        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(viwi.cdn.v0_2_0.models.CertificateObject.class);
            // Parsing goes through the certificate converter one level shallower and reuses the
            // data already held by baseObj as the target when there is one.
            viwi.cdn.v0_2_0.models.CertificateObject data = (viwi.cdn.v0_2_0.models.CertificateObject) viwiJsonConverter.fromJsonMap(input, (baseObj != null) ? baseObj.getData() : null, refAsString, expandLevel - 1);
            // A fresh reference wraps the parsed data, so the baseObj reference itself is not
            // reused on this path.
            return new viwi.common.v1_0.models.ViwiReference<>(mViwiObject, data, viwi.cdn.v0_2_0.models.CertificateObject.class);
        }

        // Unlike in parseJson, this flag starts false, so a map without id, name or uri gives
        // null, and the caller's setter then clears the reference.
        boolean hasData = false;
        viwi.common.v1_0.models.ViwiReference<viwi.cdn.v0_2_0.models.CertificateObject> output = null;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new viwi.common.v1_0.models.ViwiReference<>(mViwiObject, viwi.cdn.v0_2_0.models.CertificateObject.class);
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
        } else {
            return null;
        }
    }

}
