/*
 * Converts ChargingTimerObject instances to and from JSON, either as text through Jetty's JSON
 * utility or as maps. Each public entry point funnels into serializeObject or parseJson. Any
 * exception is caught and logged, and the method then returns null. The targetSoc field references
 * a ValueControlObject. With refAsString it travels as a bare URI string. Without it, it travels
 * as a map: while expandLevel is above zero the map holds the full object, built by the converter
 * from ViwiJsonConverterFactory; otherwise it holds only id, name and uri. parseJson stores the
 * object it is filling in the mViwiObject field, and the reference helpers read that field, so
 * parseJson must set it before they run.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.extended.v0_2_0.models.ChargingTimerObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ValueControlObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ChargingTimerObjectJsonConverter implements ViwiJsonConverter {

    /**
     * Holds the object parseJson is filling at the moment. getViwiReferenceFromUri and
     * parseValueControlReference pass it as the owner of every reference they create.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString (Object obj) {
        // The defaults are no base map, references as nested maps and expandLevel 0. With these,
        // targetSoc is written with only id, name and uri.
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString (Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // Any exception is logged and turned into a null result. This includes a
            // ClassCastException when obj is not a ChargingTimerObject.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        }
        catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonString (String json) {
        return fromJsonString(json, null, false, 0);
    }

    @SuppressWarnings ("unchecked")
    @Override
    public Object fromJsonString (String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // JSON.parse returns a plain Object. A JSON text whose top level is not an object
            // fails this cast, and so does a non-null baseObj of another type. In both cases the
            // method returns null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            return parseJson(jsonMap, (ChargingTimerObject) baseObj, refAsString, expandLevel);
        }
        catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
            return null;
        }
    }

    @Override
    public Map<String, Object> toJsonMap (Object obj) {
        return toJsonMap(obj, null, false, 0);
    }

    @Override
    public Map<String, Object> toJsonMap (Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // The map is returned as it is, so a baseObj supplied by the caller is filled in place
            // and also returned.
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        }
        catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonMap (Map<String, Object> json) {
        return fromJsonMap(json, null, false, 0);
    }

    @SuppressWarnings ("unchecked")
    @Override
    public Object fromJsonMap (Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            return parseJson(json, (ChargingTimerObject) baseObj, refAsString, expandLevel);
        }
        catch (final Exception ex) {
            // The input map is rendered back to text only for the log message. If that rendering
            // fails, jsonString stays null and the original exception is still logged.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            }
            catch (final Exception ex2) {
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    @SuppressWarnings ("unchecked")
    private Map<String, Object> serializeObject (Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // cast from super- to sub-class
        final ChargingTimerObject model = (ChargingTimerObject) input;
        // Fields that are null are skipped. When a baseObj is given, any values it already holds
        // under those keys therefore stay untouched.
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        }
        else {
            output = new LinkedHashMap<String, Object>();
        }

        // Each constant is written by its name(), which gives a JSON array of strings. parseJson
        // reads these back with Enum.valueOf.
        if (null != model.getCyclicWeekdays()) {
            final List<String> list = new ArrayList<String>();
            final List<ChargingTimerObject.CyclicWeekdaysEnum> modelList = model.getCyclicWeekdays();
            for (final ChargingTimerObject.CyclicWeekdaysEnum element : modelList) {
                list.add(element.name());
            }
            output.put("cyclicWeekdays", list);
        }
        if (null != model.getDepartureDate()) {
            output.put("departureDate", model.getDepartureDate());
        }
        if (null != model.getDepartureTime()) {
            output.put("departureTime", model.getDepartureTime());
        }
        if (null != model.getIsChargingOptionActivated()) {
            output.put("isChargingOptionActivated", model.getIsChargingOptionActivated());
        }
        if (null != model.getIsClimatingOptionActivated()) {
            output.put("isClimatingOptionActivated", model.getIsClimatingOptionActivated());
        }
        if (null != model.getIsCyclic()) {
            output.put("isCyclic", model.getIsCyclic());
        }
        if (null != model.getIsTimerActivated()) {
            output.put("isTimerActivated", model.getIsTimerActivated());
        }
        if (null != model.getRestrictionReason()) {
            output.put("restrictionReason", model.getRestrictionReason().name());
        }
        if (null != model.getTargetSoc()) {
            // Writes only the reference's URI string, so its id and name are not written.
            if (refAsString) {
                output.put("targetSoc", model.getTargetSoc().getUri());
            }
            else {
                // Any targetSoc entry already in output, present when baseObj was given, becomes
                // the base map, so a nested map is updated in place. If that entry is a String,
                // this cast throws.
                output.put("targetSoc",
                        serializeValueControlReference(model.getTargetSoc(), (Map<String, Object>) output.get("targetSoc"), refAsString,
                                expandLevel));
            }
        }

        // In a new LinkedHashMap, id, name and uri come after the model fields because they are
        // put last.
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

    @SuppressWarnings ("unchecked")
    private Map<String, Object> serializeValueControlReference (Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // cast from super- to sub-class
        final ViwiReference<ValueControlObject> model = (ViwiReference<ValueControlObject>) input;

        // While expandLevel is above zero, the referenced ValueControlObject is serialized in full
        // with its own converter, one level less deep. Without data only id, name and uri are
        // written.
        if (expandLevel > 0 && model.getData() != null) {
            // The converter is looked up by the runtime class of the data. For example, a
            // top-level call with expandLevel 2 writes the referenced object with expandLevel 1.
            final ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }

        // Reached when expandLevel is 0 or below, or when the reference holds no data.
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        }
        else {
            output = new LinkedHashMap<String, Object>();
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

    @SuppressWarnings ("unchecked")
    private ChargingTimerObject parseJson (Map<String, Object> input, ChargingTimerObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // hasData starts true and is only ever set to true. So any non-null input, even an empty
        // map, yields output.
        boolean hasData = true;
        ChargingTimerObject output;
        if (baseObj != null) {
            output = baseObj;
        }
        else {
            output = new ChargingTimerObject();
        }
        // This must run before any reference below is built, because the reference helpers read it
        // as the owner.
        mViwiObject = output;
        if (null != input.get("cyclicWeekdays")) {
            hasData = true;
            final List<ChargingTimerObject.CyclicWeekdaysEnum> list = new ArrayList<ChargingTimerObject.CyclicWeekdaysEnum>();
            Object[] array;
            // Jetty delivers JSON arrays as Object[], serializeObject a List; every element must
            // be a String naming a CyclicWeekdaysEnum constant. Any other value throws and the
            // parse returns null.
            final Object value = input.get("cyclicWeekdays");
            array = (value instanceof List) ? ((List<?>) value).toArray() : (Object[]) value;
            for (int i = 0; i < array.length; i++) {
                list.add(Enum.valueOf(ChargingTimerObject.CyclicWeekdaysEnum.class, (String) array[i]));
            }
            output.setCyclicWeekdays(list);
        }
        if (null != input.get("departureDate")) {
            hasData = true;
            // Each cast throws ClassCastException when the JSON value has a different type, for
            // example a number here, and the public method then returns null.
            output.setDepartureDate((String) input.get("departureDate"));
        }
        if (null != input.get("departureTime")) {
            hasData = true;
            output.setDepartureTime((String) input.get("departureTime"));
        }
        if (null != input.get("isChargingOptionActivated")) {
            hasData = true;
            output.setIsChargingOptionActivated((Boolean) input.get("isChargingOptionActivated"));
        }
        if (null != input.get("isClimatingOptionActivated")) {
            hasData = true;
            output.setIsClimatingOptionActivated((Boolean) input.get("isClimatingOptionActivated"));
        }
        if (null != input.get("isCyclic")) {
            hasData = true;
            output.setIsCyclic((Boolean) input.get("isCyclic"));
        }
        if (null != input.get("isTimerActivated")) {
            hasData = true;
            output.setIsTimerActivated((Boolean) input.get("isTimerActivated"));
        }
        if (null != input.get("restrictionReason")) {
            hasData = true;
            // A name with no matching constant makes Enum.valueOf throw IllegalArgumentException,
            // which fails the whole parse.
            output.setRestrictionReason(Enum.valueOf(ChargingTimerObject.RestrictionReasonEnum.class, (String) input.get("restrictionReason")));
        }
        // The mode must match how the JSON was written: refAsString expects a URI string, the
        // other branch a map. A mismatch fails the cast.
        if (refAsString == true) {
            if (null != input.get("targetSoc")) {
                hasData = true;
                output.setTargetSoc(getViwiReferenceFromUri(ValueControlObject.class, (String) input.get("targetSoc")));
            }
        }
        else {
            if (null != input.get("targetSoc")) {
                hasData = true;
                // The base object's current targetSoc is passed in. When not expanding, that
                // reference is updated rather than replaced.
                output.setTargetSoc(parseValueControlReference((Map<String, Object>) input.get("targetSoc"), output.getTargetSoc(),
                        refAsString, expandLevel));
            }
        }
        if (null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }
        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }
        if (hasData == true) {
            return output;
        }
        else {
            return null;
        }

    }

    <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri (Class<T> dataClass, String uri) {
        final ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }

    private ViwiReference<ValueControlObject> parseValueControlReference (Map<String, Object> input, ViwiReference<ValueControlObject> baseObj, boolean refAsString,
            int expandLevel) {
        if (input == null) {
            return null;
        }

        if (expandLevel > 0) {
            final ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ValueControlObject.class);
            // The map is parsed as a full ValueControlObject, one level less deep. The base
            // reference's data, if present, is used as the object to fill.
            final Object object = viwiJsonConverter.fromJsonMap(input, (baseObj != null ? baseObj.getData() : null), refAsString, expandLevel - 1);
            // A new reference is always returned here, so a given baseObj is not itself updated.
            // If the nested parse returned null, the new reference wraps null.
            return new ViwiReference<ValueControlObject>(mViwiObject, (ValueControlObject) object, ValueControlObject.class);
        }

        // Unlike parseJson, hasData starts false here. A map with none of id, name or uri
        // therefore yields null, and targetSoc is set to null.
        boolean hasData = false;
        ViwiReference<ValueControlObject> output;
        if (baseObj != null) {
            output = baseObj;
        }
        else {
            output = new ViwiReference<ValueControlObject>(mViwiObject, ValueControlObject.class);
        }

        if (null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }
        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }
        if (hasData) {
            return output;
        }
        return null;
    }

}
