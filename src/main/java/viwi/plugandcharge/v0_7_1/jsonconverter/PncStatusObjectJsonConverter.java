/*
 * Converts PncStatusObject instances to and from JSON maps and text, using the jetty JSON utility
 * for the text form. Public calls route to serializeObject or parseJson, and the short overloads
 * default to no base object, refAsString false and expandLevel 0. The status object holds three
 * references: activationState and rootCertificateReportUnknownState point to SwitchControlObject,
 * and availabilityState points to SwitchIndicationObject. Each has a serialize and a parse helper
 * that emit a URI string or a nested map, or delegate to the target type's converter while
 * expandLevel stays above 0. It also holds an enum and five integer counts and versions. parseJson
 * records its output in mViwiObject before building references, and that shared field supplies
 * their parent, so an instance keeps state between calls.
 */
package viwi.plugandcharge.v0_7_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;
import viwi.plugandcharge.v0_7_1.models.PncStatusObject;
import viwi.plugandcharge.v0_7_1.models.SwitchControlObject;
import viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject;

public class PncStatusObjectJsonConverter implements ViwiJsonConverter {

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
            // Failures, for example a non-PncStatusObject argument, are logged and reported only
            // as a null return.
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
            // A top-level JSON value that is not an object, or a baseObj of another type, fails a
            // cast here and ends in the catch below.
            return parseJson(jsonMap, (PncStatusObject)baseObj, refAsString, expandLevel);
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
            return parseJson(json, (PncStatusObject)baseObj, refAsString, expandLevel);
        } catch(Exception ex) {
            // The map is re-serialized just for logging. An error during that is ignored so the
            // original exception is still logged, with "null" as the text.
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
        PncStatusObject model = (PncStatusObject)input;
        Map<String, Object> output;
        // A given base map is updated in place. Null model fields are skipped and leave earlier
        // entries under their keys untouched.
        if(baseObj != null){
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        if(null != model.getActivationState()){
            if(refAsString) {
                // With refAsString only the URI is written. Otherwise the value already under the
                // key is passed as the base map, so that value must be a map or absent.
                output.put("activationState", model.getActivationState().getUri());
            } else {
                output.put("activationState", serializeSwitchControlReference(
                    model.getActivationState(), (Map<String, Object>)output.get("activationState"), refAsString,
                    expandLevel));
            }
        }

        if(null != model.getAvailabilityState()){
            if(refAsString) {
                output.put("availabilityState", model.getAvailabilityState().getUri());
            } else {
                output.put("availabilityState", serializeSwitchIndicationReference(
                    model.getAvailabilityState(), (Map<String, Object>)output.get("availabilityState"), refAsString,
                    expandLevel));
            }
        }

        // Written by constant name. parseJson maps it back with Enum.valueOf, which needs an exact
        // match.
        if(null != model.getHardwareType())
            output.put("hardwareType", model.getHardwareType().name());

        // The counts and version numbers are written without a null check, so these keys are
        // always present in the output, unlike the optional fields.
        output.put("numberSupportedContractChains", model.getNumberSupportedContractChains());

        output.put("numberSupportedPeRootCertificates", model.getNumberSupportedPeRootCertificates());

        output.put("numberSupportedV2gRoots", model.getNumberSupportedV2gRoots());

        if(null != model.getRootCertificateReportUnknownState()){
            if(refAsString) {
                output.put("rootCertificateReportUnknownState", model.getRootCertificateReportUnknownState().getUri());
            } else {
                // Uses the SwitchControlObject helper, the same one as activationState.
                output.put("rootCertificateReportUnknownState", serializeSwitchControlReference(
                    model.getRootCertificateReportUnknownState(),
                    (Map<String, Object>) output.get("rootCertificateReportUnknownState"), refAsString, expandLevel));
            }
        }

        output.put("softwareVersionMajor", model.getSoftwareVersionMajor());

        output.put("softwareVersionMinor", model.getSoftwareVersionMinor());

        if(null != model.getId())
            output.put("id", model.getId());

        if(null != model.getName())
            output.put("name", model.getName());

        if(null != model.getUri())
            output.put("uri", model.getUri());

        return output;
    }

    private Map<String, Object> serializeSwitchControlReference(
        Object input,
        Map<String, Object> baseObj,
        boolean refAsString,
        int expandLevel) {
        if(null == input) {
            return null;
        }
        ViwiReference<SwitchControlObject> model = (ViwiReference<SwitchControlObject>)input;
        // Expansion needs getData(), because the converter is looked up by its runtime class.
        // The level goes down by one for each nesting, for example from 1 to 0, after which (or
        // without data) only id, name and uri are written.
        if(expandLevel > 0 && model.getData() != null) {
            ViwiJsonConverter viwiJsonConverter =
                ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map<String, Object> output;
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

    private Map<String, Object> serializeSwitchIndicationReference(
        Object input,
        Map<String, Object> baseObj,
        boolean refAsString,
        int expandLevel) {
        if(null == input) {
            return null;
        }
        ViwiReference<SwitchIndicationObject> model = (ViwiReference<SwitchIndicationObject>)input;
        // The converter for expansion is picked from the runtime class of the data, while
        // parseSwitchIndicationReference looks it up by SwitchIndicationObject itself. Each
        // nesting lowers the level by one.
        if(expandLevel > 0 && model.getData() != null) {
            ViwiJsonConverter viwiJsonConverter =
                ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map<String, Object> output;
        if(baseObj != null){
            // As in serializeObject, only non-null id, name and uri replace entries of a given
            // base map.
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

    private PncStatusObject parseJson(
        Map<String, Object> input,
        PncStatusObject baseObj,
        boolean refAsString,
        int expandLevel) {

        if(null == input){
            return null;
        }
        boolean hasData = true;
        PncStatusObject output;
        if(baseObj != null){
            output = baseObj;
        } else {
            output = new PncStatusObject();
        }
        // Stored first so that every reference created below, including those from
        // getViwiReferenceFromUri, gets this object as parent.
        mViwiObject = output;

        // refAsString fixes the JSON shape for all three references: plain URI strings or maps.
        // The wrong shape raises a ClassCastException caught by the public methods.
        if(refAsString) {
            if (null != input.get("activationState")) {
                hasData = true;
                output.setActivationState(getViwiReferenceFromUri(SwitchControlObject.class, (String) input.get("activationState")));
            }
        } else {
            if (null != input.get("activationState")) {
                hasData = true;
                // Passing the current reference lets the unexpanded path update it in place
                // instead of creating a new one.
                output.setActivationState(parseSwitchControlReference((Map<String, Object>)
                    input.get("activationState"), output.getActivationState(), refAsString, expandLevel));
            }
        }

        if(refAsString) {
            if (null != input.get("availabilityState")) {
                hasData = true;
                output.setAvailabilityState(getViwiReferenceFromUri(SwitchIndicationObject.class, (String) input.get("availabilityState")));
            }
        } else {
            if (null != input.get("availabilityState")) {
                hasData = true;
                output.setAvailabilityState(parseSwitchIndicationReference((Map<String, Object>)
                    input.get("availabilityState"), output.getAvailabilityState(), refAsString, expandLevel));
            }
        }

        if(null != input.get("hardwareType")){
            hasData = true;
            // An unknown constant name makes valueOf throw IllegalArgumentException. Setters
            // already run on a given baseObj keep their effect while the caller receives null.
            output.setHardwareType(Enum.valueOf(PncStatusObject.HardwareTypeEnum.class, (String)input.get("hardwareType")));
        }

        if(null != input.get("numberSupportedContractChains")) {
            hasData = true;
            // jetty JSON gives whole numbers as Long, which is cast and narrowed with intValue.
            // Values outside the int range wrap, for example 4294967297 becomes 1. A number parsed
            // as another type fails the cast.
            output.setNumberSupportedContractChains(((Long) input.get("numberSupportedContractChains")).intValue());
        }

        if(null != input.get("numberSupportedPeRootCertificates")) {
            hasData = true;
            output.setNumberSupportedPeRootCertificates(((Long) input.get("numberSupportedPeRootCertificates")).intValue());
        }

        if(null != input.get("numberSupportedV2gRoots")) {
            hasData = true;
            output.setNumberSupportedV2gRoots(((Long) input.get("numberSupportedV2gRoots")).intValue());
        }

        if(refAsString) {
            if (null != input.get("rootCertificateReportUnknownState")) {
                hasData = true;
                output.setRootCertificateReportUnknownState(getViwiReferenceFromUri(SwitchControlObject.class, (String) input.get("rootCertificateReportUnknownState")));
            }
        } else {
            if (null != input.get("rootCertificateReportUnknownState")) {
                hasData = true;
                // Handled exactly like activationState, including the update of the existing
                // reference when not expanding.
                output.setRootCertificateReportUnknownState(parseSwitchControlReference((Map<String, Object>)
                    input.get("rootCertificateReportUnknownState"), output.getRootCertificateReportUnknownState(), refAsString, expandLevel));
            }
        }

        if(null != input.get("softwareVersionMajor")) {
            hasData = true;
            // Same Long-to-int narrowing as the counts above.
            output.setSoftwareVersionMajor(((Long) input.get("softwareVersionMajor")).intValue());
        }

        if(null != input.get("softwareVersionMinor")) {
            hasData = true;
            output.setSoftwareVersionMinor(((Long) input.get("softwareVersionMinor")).intValue());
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
        // The parent is the object from the most recent parseJson. If no parse has run yet, the
        // reference gets a null parent.
        ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }

    private ViwiReference<SwitchControlObject> parseSwitchControlReference(
        Map<String, Object> input,
        ViwiReference<SwitchControlObject> baseObj,
        boolean refAsString,
        int expandLevel) {
        if(null == input) {
            return null;
        }
        // When expanding, the map is parsed as a full SwitchControlObject one level shallower. The
        // old reference supplies only its data as base, and a fresh reference always wraps the
        // result, even when that result is null.
        if(expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter =
                ViwiJsonConverterFactory.getViwiJsonConverter(SwitchControlObject.class);
            SwitchControlObject data = (SwitchControlObject)viwiJsonConverter.fromJsonMap(input,
                baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<SwitchControlObject>(mViwiObject, data, SwitchControlObject.class);
        }
        // Stays false unless id, name or uri is present. An empty map therefore gives null, and
        // parseJson stores that null on the status object.
        boolean hasData = false;

        ViwiReference<SwitchControlObject> output;
        if(baseObj != null){
            // The base reference keeps its parent and data. Only the three link fields below are
            // overwritten, and only when they are present.
            output = baseObj;
        } else {
            output = new ViwiReference<SwitchControlObject>(mViwiObject, SwitchControlObject.class);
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

    private ViwiReference<SwitchIndicationObject> parseSwitchIndicationReference(
        Map<String, Object> input,
        ViwiReference<SwitchIndicationObject> baseObj,
        boolean refAsString,
        int expandLevel) {
        if(null == input) {
            return null;
        }
        // Same expansion rule as for SwitchControlObject: the whole map goes to the
        // SwitchIndicationObject converter, and a new reference wraps whatever data comes back.
        if(expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter =
                ViwiJsonConverterFactory.getViwiJsonConverter(SwitchIndicationObject.class);
            SwitchIndicationObject data = (SwitchIndicationObject)viwiJsonConverter.fromJsonMap(input,
                baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<SwitchIndicationObject>(mViwiObject, data, SwitchIndicationObject.class);
        }
        // As in the switch-control variant, a map without id, name and uri yields null, which
        // clears availabilityState in parseJson.
        boolean hasData = false;

        ViwiReference<SwitchIndicationObject> output;
        if(baseObj != null){
            output = baseObj;
        } else {
            output = new ViwiReference<SwitchIndicationObject>(mViwiObject, SwitchIndicationObject.class);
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

        // A given base reference is returned itself, so the caller's existing reference object
        // stays in place with updated fields.
        if(hasData)
            return output;
        else
            return null;
    }

}
