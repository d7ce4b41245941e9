/*
 * Converts ChargingProfileObject models to and from Jetty JSON maps and strings. Each public entry
 * point funnels into serializeObject or parseJson, catches any exception, logs it with the class's
 * simple name and returns null, so callers get null instead of a throw. Reference fields are
 * written either as bare URI strings when refAsString is set, or as maps. Depending on
 * expandLevel, the referenced object is handed to the converter that ViwiJsonConverterFactory
 * returns for its class, one level lower. Parsing stores the profile being built in mViwiObject,
 * and every reference created during that parse is constructed with it.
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
import viwi.chargingmanagement.extended.v0_2_0.models.ChargingProfileObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ChargingTimerObject;
import viwi.chargingmanagement.extended.v0_2_0.models.PreferredChargingTimeObject;
import viwi.chargingmanagement.extended.v0_2_0.models.SwitchControlObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ValueControlObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ChargingProfileObjectJsonConverter implements ViwiJsonConverter {

    /**
     * Profile being filled by the current parseJson call. It is set at the start of each parse and
     * passed as the first constructor argument of every ViwiReference built by
     * getViwiReferenceFromUri and the parse helpers. It keeps the last parsed profile until the
     * next parse overwrites it, and serialization never reads it.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj) {
        // Convenience form: no base map, references written as maps rather than URIs, and
        // expandLevel 0, so no referenced object is expanded. Each reference therefore becomes
        // only its non-null id, name and uri.
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // Builds the map first and then renders it with Jetty's JSON.toString. A failure in
            // either step is logged and reported as null, including a ClassCastException when obj
            // is not a ChargingProfileObject. A base map passed in is filled in place before
            // rendering.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonString(String json) {
        // Parses into a new ChargingProfileObject, expecting nested references as maps and never
        // expanding them.
        return fromJsonString(json, null, false, 0);
    }

    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // The cast holds only when the text is a JSON object. Jetty yields other types for
            // arrays or scalars, and the resulting ClassCastException is caught below, so such
            // input returns null.
            final Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A non-null baseObj must be a ChargingProfileObject. It is updated in place and
            // returned, so keys missing from the JSON keep the values it already had.
            return parseJson(jsonMap, (ChargingProfileObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The full input text goes into the log message, whatever its size.
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, ex);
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
            // When baseObj is given, the returned map is that same map with the profile's entries
            // added, so the caller's map is changed as well.
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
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
            return parseJson(json, (ChargingProfileObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The map is rendered again only for the log message. If rendering also fails,
            // jsonString stays null and the message ends with the text null instead of the
            // content.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception e) {
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    /**
     * Copies every non-null model field into output under its JSON key. Null fields are skipped,
     * so with a base map any earlier entry for that key survives unchanged. A fresh output is a
     * LinkedHashMap, so the keys come out in the order of the blocks below, with id, name and uri
     * last.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString,
            int expandLevel) {
        if (input == null) {
            return null;
        }
        // Any other input type throws ClassCastException here, which the public callers catch and
        // turn into null.
        ChargingProfileObject model = (ChargingProfileObject) input;
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
        }

        // A single reference becomes either its URI string or a map. In the map case, the entry
        // already in output under the same key is passed as the base map, so it must be a map or
        // absent. A string left there by an earlier refAsString pass makes the cast fail.
        if (null != model.getAutounlockAc()) {
            if (refAsString) {
                output.put("autounlockAc", model.getAutounlockAc().getUri());
            } else {
                // Example at level 0: a reference with id a, uri /x and no name serializes to a
                // map holding only id a and uri /x. The name key is absent rather than null.
                output.put("autounlockAc", serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_SwitchControlObject(
                        model.getAutounlockAc(), (Map<String, Object>) output.get("autounlockAc"), refAsString, expandLevel));
            }
        }

        // Same rules as autounlockAc: a URI string with refAsString, otherwise a map merged into
        // any existing map entry.
        if (null != model.getAutounlockDc()) {
            if (refAsString) {
                output.put("autounlockDc", model.getAutounlockDc().getUri());
            } else {
                output.put("autounlockDc", serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_SwitchControlObject(
                        model.getAutounlockDc(), (Map<String, Object>) output.get("autounlockDc"), refAsString, expandLevel));
            }
        }

        // With refAsString, a list of references becomes a JSON array of their URI strings, in
        // list order.
        if (null != model.getChargingTimer()) {
            if (refAsString) {
                final List<String> list = new ArrayList<>();
                List<ViwiReference<ChargingTimerObject>> modelList = model.getChargingTimer();
                for (final ViwiReference<ChargingTimerObject> element : modelList) {
                    list.add(element.getUri());
                }
                output.put("chargingTimer", list);
            } else {
                // Each element is serialized into a fresh map (null base), so a list already held
                // in a base map is replaced as a whole, not merged element by element.
                final List<Map<String, Object>> list = new ArrayList<>();
                List<ViwiReference<ChargingTimerObject>> modelList = model.getChargingTimer();
                for (final ViwiReference<ChargingTimerObject> element : modelList) {
                    list.add(serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ChargingTimerObject(element, null,
                            refAsString, expandLevel));
                }
                output.put("chargingTimer", list);
            }
        }

        // Plain values, including the booleans and gpsRadius, are stored as the boxed objects the
        // model returns. JSON.toString renders them only when the string form is requested.
        if (null != model.getCustomName()) {
            output.put("customName", model.getCustomName());
        }

        if (null != model.getElectricityTariffId()) {
            output.put("electricityTariffId", model.getElectricityTariffId());
        }

        if (null != model.getGpsPosition()) {
            output.put("gpsPosition", model.getGpsPosition());
        }

        if (null != model.getGpsRadius()) {
            output.put("gpsRadius", model.getGpsRadius());
        }

        if (null != model.getIsChargingTimersTemporarilyDisabled()) {
            output.put("isChargingTimersTemporarilyDisabled", model.getIsChargingTimersTemporarilyDisabled());
        }

        if (null != model.getIsExternalServiceUsed()) {
            output.put("isExternalServiceUsed", model.getIsExternalServiceUsed());
        }

        if (null != model.getIsOwnCurrentUsed()) {
            output.put("isOwnCurrentUsed", model.getIsOwnCurrentUsed());
        }

        if (null != model.getIsPreferredChargingUsed()) {
            output.put("isPreferredChargingUsed", model.getIsPreferredChargingUsed());
        }

        if (null != model.getIsProfileToBeActivated()) {
            output.put("isProfileToBeActivated", model.getIsProfileToBeActivated());
        }

        if (null != model.getIsSmartChargingUsed()) {
            output.put("isSmartChargingUsed", model.getIsSmartChargingUsed());
        }

        // maxChargeCurrent goes through the SwitchControlObject helper, the same path as the two
        // autounlock fields.
        if (null != model.getMaxChargeCurrent()) {
            if (refAsString) {
                output.put("maxChargeCurrent", model.getMaxChargeCurrent().getUri());
            } else {
                output.put("maxChargeCurrent", serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_SwitchControlObject(
                        model.getMaxChargeCurrent(), (Map<String, Object>) output.get("maxChargeCurrent"), refAsString, expandLevel));
            }
        }

        // minSoc, targetRange and targetSoc use the ValueControlObject helper with the same
        // URI-or-map choice.
        if (null != model.getMinSoc()) {
            if (refAsString) {
                output.put("minSoc", model.getMinSoc().getUri());
            } else {
                output.put("minSoc", serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ValueControlObject(model.getMinSoc(),
                        (Map<String, Object>) output.get("minSoc"), refAsString, expandLevel));
            }
        }

        if (null != model.getPostalAddress()) {
            output.put("postalAddress", model.getPostalAddress());
        }

        // Same list handling as chargingTimer: URIs with refAsString, otherwise one fresh map per
        // element.
        if (null != model.getPreferredChargingTime()) {
            if (refAsString) {
                final List<String> list = new ArrayList<>();
                List<ViwiReference<PreferredChargingTimeObject>> modelList = model.getPreferredChargingTime();
                for (final ViwiReference<PreferredChargingTimeObject> element : modelList) {
                    list.add(element.getUri());
                }
                output.put("preferredChargingTime", list);
            } else {
                final List<Map<String, Object>> list = new ArrayList<>();
                List<ViwiReference<PreferredChargingTimeObject>> modelList = model.getPreferredChargingTime();
                for (final ViwiReference<PreferredChargingTimeObject> element : modelList) {
                    list.add(serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_PreferredChargingTimeObject(element,
                            null, refAsString, expandLevel));
                }
                output.put("preferredChargingTime", list);
            }
        }

        // Enums are written by constant name, which parseJson reads back with Enum.valueOf.
        // Renaming a constant therefore changes the JSON and breaks reading older data.
        if (null != model.getProfileType()) {
            output.put("profileType", model.getProfileType().name());
        }

        if (null != model.getRestrictionReason()) {
            output.put("restrictionReason", model.getRestrictionReason().name());
        }

        if (null != model.getTargetRange()) {
            if (refAsString) {
                output.put("targetRange", model.getTargetRange().getUri());
            } else {
                output.put("targetRange", serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ValueControlObject(
                        model.getTargetRange(), (Map<String, Object>) output.get("targetRange"), refAsString, expandLevel));
            }
        }

        if (null != model.getTargetSoc()) {
            if (refAsString) {
                output.put("targetSoc", model.getTargetSoc().getUri());
            } else {
                output.put("targetSoc", serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ValueControlObject(
                        model.getTargetSoc(), (Map<String, Object>) output.get("targetSoc"), refAsString, expandLevel));
            }
        }

        // The profile's own identifying fields are written after all model-specific keys.
        if (null != model.getId()) {
            output.put("id", model.getId());
        }

        if (null != model.getName()) {
            output.put("name", model.getName());
        }

        if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }

        // A model with every field null still yields a map. It is empty when no base map was
        // given.
        return output;
    }

    /**
     * Turns one SwitchControlObject reference into a map. With expandLevel above zero and target
     * data loaded, the whole target is serialized by its own converter, one level lower, into the
     * same base map. Otherwise only the reference's non-null id, name and uri are written.
     * Example: at level 1 with data, the target converter runs at level 0, so the target's own
     * references stay as id, name and uri maps.
     */
    private Map<String, Object> serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_SwitchControlObject(Object input,
            Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // refAsString is only forwarded here. Callers have already chosen the map form, so this
        // helper never writes a bare URI itself.
        ViwiReference<SwitchControlObject> model = (ViwiReference<SwitchControlObject>) input;
        if (expandLevel > 0 && model.getData() != null) {
            // The converter is looked up by the runtime class of the data object, and baseObj
            // passes through, so the target's fields land in the caller's map.
            final ViwiJsonConverter viwiJsonConverter =
                    ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        // Reached when expandLevel is zero or no data is attached. A reference without loaded data
        // is never expanded, whatever the level.
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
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

        // Never null for non-null input. A reference with no id, name or uri yields an empty map,
        // unlike the parse helpers, which return null for the same content.
        return output;
    }

    /**
     * Same rules as the SwitchControlObject helper, applied to each chargingTimer element. The
     * caller always passes a null base, so each element gets its own new map unless it is
     * expanded.
     */
    private Map<String, Object> serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ChargingTimerObject(Object input,
            Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        ViwiReference<ChargingTimerObject> model = (ViwiReference<ChargingTimerObject>) input;
        if (expandLevel > 0 && model.getData() != null) {
            final ViwiJsonConverter viwiJsonConverter =
                    ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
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

    /**
     * ValueControlObject form of the same rules, serving minSoc, targetRange and targetSoc. Their
     * existing entries in the output map come in as baseObj.
     */
    private Map<String, Object> serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ValueControlObject(Object input,
            Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        ViwiReference<ValueControlObject> model = (ViwiReference<ValueControlObject>) input;
        if (expandLevel > 0 && model.getData() != null) {
            final ViwiJsonConverter viwiJsonConverter =
                    ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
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

    /**
     * PreferredChargingTimeObject form of the same rules, called once per list element with a null
     * base.
     */
    private Map<String, Object> serializeViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_PreferredChargingTimeObject(
            Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        ViwiReference<PreferredChargingTimeObject> model = (ViwiReference<PreferredChargingTimeObject>) input;
        if (expandLevel > 0 && model.getData() != null) {
            final ViwiJsonConverter viwiJsonConverter =
                    ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<>();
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


    /**
     * Fills output from input key by key. A key that is absent or JSON null leaves the matching
     * field untouched, so a field of a base object cannot be cleared through this method. Any
     * value of the wrong JSON type throws and aborts the whole parse, and the public wrapper then
     * returns null.
     */
    private ChargingProfileObject parseJson(Map<String, Object> input, ChargingProfileObject baseObj, boolean refAsString,
            int expandLevel) {
        if (input == null) {
            return null;
        }
        // Starts true and is never set false, so any non-null map yields output, even an empty
        // map, which gives an unfilled ChargingProfileObject or the unchanged base object.
        boolean hasData = true;
        ChargingProfileObject output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ChargingProfileObject();
        }
        // Must be set before any reference is created below. Otherwise the references would be
        // built with the previous parse's profile, or with null on the first call.
        this.mViwiObject = output;

        // With refAsString, a single reference is expected as a URI string and becomes a new
        // reference carrying only that URI. Otherwise it must be a map, and the base object's
        // existing reference is passed to the helper so it can be updated in place.
        if (refAsString) {
            if (null != input.get("autounlockAc")) {
                hasData = true;
                output.setAutounlockAc(
                        getViwiReferenceFromUri(
                                SwitchControlObject.class, (String) input.get("autounlockAc")));

            }
        } else {
            if (null != input.get("autounlockAc")) {
                hasData = true;
                // At level 0 the helper returns null for a map with no id, name or uri. The setter
                // then stores that null, replacing any reference the base object held.
                output.setAutounlockAc(
                        parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_SwitchControlObject(
                                (Map<String, Object>) input.get("autounlockAc"), output.getAutounlockAc(), refAsString, expandLevel));

            }
        }

        if (refAsString) {
            if (null != input.get("autounlockDc")) {
                hasData = true;
                output.setAutounlockDc(
                        getViwiReferenceFromUri(
                                SwitchControlObject.class, (String) input.get("autounlockDc")));

            }
        } else {
            if (null != input.get("autounlockDc")) {
                hasData = true;
                // Same map-or-URI handling as autounlockAc, reusing the existing autounlockDc
                // reference as the base.
                output.setAutounlockDc(
                        parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_SwitchControlObject(
                                (Map<String, Object>) input.get("autounlockDc"), output.getAutounlockDc(), refAsString, expandLevel));

            }
        }

        if (refAsString) {
            if (null != input.get("chargingTimer")) {
                hasData = true;
                final List<ViwiReference<ChargingTimerObject>> list =
                        new ArrayList<ViwiReference<ChargingTimerObject>>();
                // The Jetty JSON parser returns JSON arrays as Object[], and serializeObject writes
                // a List; both are read as an array. With refAsString each element must be a URI
                // string.
                final Object array[] = (input.get("chargingTimer") instanceof List) ? ((List<?>) input.get("chargingTimer")).toArray() : (Object[]) input.get("chargingTimer");
                // URIs keep their array order, so the new list matches the JSON array position by
                // position. The old list is replaced, not merged.
                for (int i = 0; i < array.length; i++) {
                    list.add(
                            getViwiReferenceFromUri(
                                    ChargingTimerObject.class, (String) array[i]));
                }
                output.setChargingTimer(list);
            }
        } else {
            // Each element must be a map. Elements are parsed with a null base, so a new list of
            // new references replaces the old one. At level 0 an element map with no id, name or
            // uri becomes a null entry in the list.
            if (null != input.get("chargingTimer")) {
                hasData = true;
                final List<ViwiReference<ChargingTimerObject>> list =
                        new ArrayList<ViwiReference<ChargingTimerObject>>();
                final Object array[] = (input.get("chargingTimer") instanceof List) ? ((List<?>) input.get("chargingTimer")).toArray() : (Object[]) input.get("chargingTimer");
                for (int i = 0; i < array.length; i++) {
                    list.add(
                            parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ChargingTimerObject(
                                    (Map<String, Object>) array[i], null, refAsString, expandLevel));
                }
                output.setChargingTimer(list);

            }
        }

        // String fields are cast directly. A number or boolean in one of these keys throws
        // ClassCastException and fails the whole parse.
        if (null != input.get("customName")) {
            hasData = true;
            output.setCustomName((String) input.get("customName"));

        }
        if (null != input.get("electricityTariffId")) {
            hasData = true;
            output.setElectricityTariffId((String) input.get("electricityTariffId"));

        }
        if (null != input.get("gpsPosition")) {
            hasData = true;
            output.setGpsPosition((String) input.get("gpsPosition"));

        }
        if (null != input.get("gpsRadius")) {
            hasData = true;
            // Jetty parses whole JSON numbers as Long, which this cast needs. A number written
            // with a fraction arrives as a Double and fails the cast.
            output.setGpsRadius((Long) input.get("gpsRadius"));

        }
        if (null != input.get("isChargingTimersTemporarilyDisabled")) {
            hasData = true;
            // The cast unboxes a Boolean. Any other value type, such as the string true, throws
            // ClassCastException.
            output.setIsChargingTimersTemporarilyDisabled(
                    (boolean) input.get("isChargingTimersTemporarilyDisabled"));

        }
        if (null != input.get("isExternalServiceUsed")) {
            hasData = true;
            output.setIsExternalServiceUsed((boolean) input.get("isExternalServiceUsed"));

        }
        if (null != input.get("isOwnCurrentUsed")) {
            hasData = true;
            output.setIsOwnCurrentUsed((boolean) input.get("isOwnCurrentUsed"));

        }
        if (null != input.get("isPreferredChargingUsed")) {
            hasData = true;
            output.setIsPreferredChargingUsed((boolean) input.get("isPreferredChargingUsed"));

        }
        if (null != input.get("isProfileToBeActivated")) {
            hasData = true;
            output.setIsProfileToBeActivated((boolean) input.get("isProfileToBeActivated"));

        }
        if (null != input.get("isSmartChargingUsed")) {
            hasData = true;
            output.setIsSmartChargingUsed((boolean) input.get("isSmartChargingUsed"));

        }
        // maxChargeCurrent is parsed as a SwitchControlObject reference, matching how
        // serializeObject writes it.
        if (refAsString) {
            if (null != input.get("maxChargeCurrent")) {
                hasData = true;
                output.setMaxChargeCurrent(
                        getViwiReferenceFromUri(
                                SwitchControlObject.class, (String) input.get("maxChargeCurrent")));

            }
        } else {
            if (null != input.get("maxChargeCurrent")) {
                hasData = true;
                output.setMaxChargeCurrent(
                        parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_SwitchControlObject(
                                (Map<String, Object>) input.get("maxChargeCurrent"), output.getMaxChargeCurrent(), refAsString,
                                expandLevel));

            }
        }

        // minSoc, targetRange and targetSoc are parsed as ValueControlObject references, each
        // reusing the base object's existing reference when the map form is used.
        if (refAsString) {
            if (null != input.get("minSoc")) {
                hasData = true;
                output.setMinSoc(
                        getViwiReferenceFromUri(
                                ValueControlObject.class, (String) input.get("minSoc")));

            }
        } else {
            if (null != input.get("minSoc")) {
                hasData = true;
                output.setMinSoc(
                        parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ValueControlObject(
                                (Map<String, Object>) input.get("minSoc"), output.getMinSoc(), refAsString, expandLevel));

            }
        }

        if (null != input.get("postalAddress")) {
            hasData = true;
            output.setPostalAddress((String) input.get("postalAddress"));

        }
        if (refAsString) {
            // The list form mirrors chargingTimer: each URI string becomes a new reference, and
            // the resulting list replaces any earlier one.
            if (null != input.get("preferredChargingTime")) {
                hasData = true;
                final List<ViwiReference<PreferredChargingTimeObject>> list =
                        new ArrayList<ViwiReference<PreferredChargingTimeObject>>();
                // As with chargingTimer, the array comes as Object[] or List and each element
                // must be a URI string.
                final Object array[] = (input.get("preferredChargingTime") instanceof List) ? ((List<?>) input.get("preferredChargingTime")).toArray() : (Object[]) input.get("preferredChargingTime");
                for (int i = 0; i < array.length; i++) {
                    list.add(
                            getViwiReferenceFromUri(
                                    PreferredChargingTimeObject.class, (String) array[i]));
                }
                output.setPreferredChargingTime(list);
            }
        } else {
            if (null != input.get("preferredChargingTime")) {
                hasData = true;
                final List<ViwiReference<PreferredChargingTimeObject>> list =
                        new ArrayList<ViwiReference<PreferredChargingTimeObject>>();
                // Elements must be maps here. Each is parsed with a null base, so no earlier
                // reference object is reused.
                final Object array[] = (input.get("preferredChargingTime") instanceof List) ? ((List<?>) input.get("preferredChargingTime")).toArray() : (Object[]) input.get("preferredChargingTime");
                for (int i = 0; i < array.length; i++) {
                    list.add(
                            parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_PreferredChargingTimeObject(
                                    (Map<String, Object>) array[i], null, refAsString, expandLevel));
                }
                output.setPreferredChargingTime(list);

            }
        }

        // Enum.valueOf needs the exact constant name that serializeObject writes. An unknown or
        // differently cased name throws IllegalArgumentException, and the public wrapper then
        // returns null for the whole profile.
        if (null != input.get("profileType")) {
            hasData = true;
            output.setProfileType(Enum.valueOf(ChargingProfileObject.ProfileTypeEnum.class,
                    (String) input.get("profileType")));

        }
        // Same exact-name rule as profileType, applied to RestrictionReasonEnum.
        if (null != input.get("restrictionReason")) {
            hasData = true;
            output.setRestrictionReason(Enum.valueOf(
                    ChargingProfileObject.RestrictionReasonEnum.class, (String) input.get("restrictionReason")));

        }

        if (refAsString) {
            if (null != input.get("targetRange")) {
                hasData = true;
                output.setTargetRange(
                        getViwiReferenceFromUri(
                                ValueControlObject.class, (String) input.get("targetRange")));

            }
        } else {
            if (null != input.get("targetRange")) {
                hasData = true;
                output.setTargetRange(
                        parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ValueControlObject(
                                (Map<String, Object>) input.get("targetRange"), output.getTargetRange(), refAsString, expandLevel));

            }
        }

        if (refAsString) {
            if (null != input.get("targetSoc")) {
                hasData = true;
                output.setTargetSoc(
                        getViwiReferenceFromUri(
                                ValueControlObject.class, (String) input.get("targetSoc")));

            }
        } else {
            if (null != input.get("targetSoc")) {
                hasData = true;
                output.setTargetSoc(
                        parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ValueControlObject(
                                (Map<String, Object>) input.get("targetSoc"), output.getTargetSoc(), refAsString, expandLevel));

            }
        }

        // The profile's own id, name and uri are read last, after all references have been created
        // with mViwiObject.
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
        } else {
            return null;
        }
    }

    <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(final Class<T> dataClass, final String uri) {
        // Only the URI is set on the new reference. Because it uses mViwiObject, the reference is
        // tied to whatever profile the latest parseJson call set, and null is passed if no parse
        // has run on this instance.
        final ViwiReference<T> ref = new ViwiReference<T>(this.mViwiObject, dataClass);
        ref.setUri(uri);
        return ref;
    }

    /**
     * Builds a SwitchControlObject reference from a map. With expandLevel above zero, the map is
     * read as the target object itself rather than as a reference.
     */
    private ViwiReference<SwitchControlObject> parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_SwitchControlObject(
            Map<String, Object> input, ViwiReference<SwitchControlObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        // The SwitchControlObject converter reads the map one level lower, using baseObj's data as
        // its base. A new reference wrapping the result is returned, so the baseObj reference
        // object itself is not kept. Example: parseJson at level 1 hands the nested map to that
        // converter at level 0.
        if (expandLevel > 0) {
            final ViwiJsonConverter viwiJsonConverter =
                    ViwiJsonConverterFactory.getViwiJsonConverter(SwitchControlObject.class);
            SwitchControlObject data = (SwitchControlObject) viwiJsonConverter.fromJsonMap(input,
                    baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            // The data passed in is whatever the converter returned, so if that converter yields
            // null the new reference wraps null.
            return new ViwiReference<SwitchControlObject>(this.mViwiObject, data,
                    SwitchControlObject.class);
        }
        // Starts false, unlike parseJson. A map with none of id, name or uri returns null even
        // when baseObj was supplied, and the caller stores that null.
        boolean hasData = false;
        ViwiReference<SwitchControlObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            // A new reference gets the current profile from mViwiObject, the same as references
            // made from URIs.
            output = new ViwiReference<SwitchControlObject>(this.mViwiObject, SwitchControlObject.class);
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
        } else {
            return null;
        }
    }

    /**
     * ChargingTimerObject form of the same rules. It is called once per list element with a null
     * base, so at level 0 the result is always a new reference or null.
     */
    private ViwiReference<ChargingTimerObject> parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ChargingTimerObject(
            Map<String, Object> input, ViwiReference<ChargingTimerObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }

        if (expandLevel > 0) {
            final ViwiJsonConverter viwiJsonConverter =
                    ViwiJsonConverterFactory.getViwiJsonConverter(ChargingTimerObject.class);
            // When expanded, each list element's map is read as a full ChargingTimerObject by its
            // own converter.
            ChargingTimerObject data = (ChargingTimerObject) viwiJsonConverter.fromJsonMap(input,
                    baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<ChargingTimerObject>(this.mViwiObject, data,
                    ChargingTimerObject.class);
        }
        // Same null-on-no-fields rule as the SwitchControlObject helper. Here it yields null list
        // entries rather than null fields.
        boolean hasData = false;
        ViwiReference<ChargingTimerObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<ChargingTimerObject>(this.mViwiObject, ChargingTimerObject.class);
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
        } else {
            return null;
        }
    }

    /**
     * ValueControlObject form of the same rules, used for minSoc, targetRange and targetSoc. The
     * existing reference of a base profile is updated in place when one is given and expandLevel
     * is zero.
     */
    private ViwiReference<ValueControlObject> parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_ValueControlObject(
            Map<String, Object> input, ViwiReference<ValueControlObject> baseObj, boolean refAsString,
            int expandLevel) {
        if (input == null) {
            return null;
        }

        if (expandLevel > 0) {
            final ViwiJsonConverter viwiJsonConverter =
                    ViwiJsonConverterFactory.getViwiJsonConverter(ValueControlObject.class);
            // At levels above zero, only the existing reference's data is reused as the base. The
            // returned reference is always a new object.
            ValueControlObject data = (ValueControlObject) viwiJsonConverter.fromJsonMap(input,
                    baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<ValueControlObject>(this.mViwiObject, data,
                    ValueControlObject.class);
        }
        // Same rule as the other helpers: no id, name or uri in the map means null is returned and
        // stored by the caller.
        boolean hasData = false;
        ViwiReference<ValueControlObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<ValueControlObject>(this.mViwiObject, ValueControlObject.class);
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
        } else {
            return null;
        }
    }

    /**
     * PreferredChargingTimeObject form of the same rules, called per list element with a null
     * base.
     */
    private ViwiReference<PreferredChargingTimeObject> parseViwiReference_viwi_chargingmanagement_extended_v0_2_0_models_PreferredChargingTimeObject(
            Map<String, Object> input, ViwiReference<PreferredChargingTimeObject> baseObj, boolean refAsString,
            int expandLevel) {
        if (input == null) {
            return null;
        }

        if (expandLevel > 0) {
            final ViwiJsonConverter viwiJsonConverter =
                    ViwiJsonConverterFactory.getViwiJsonConverter(PreferredChargingTimeObject.class);
            // When expanded, each element map is read as a full PreferredChargingTimeObject one
            // level lower, and the result is wrapped in a new reference.
            PreferredChargingTimeObject data = (PreferredChargingTimeObject) viwiJsonConverter.fromJsonMap(input,
                    baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<PreferredChargingTimeObject>(this.mViwiObject, data,
                    PreferredChargingTimeObject.class);
        }
        // A map with no id, name or uri yields null, which becomes a null entry in the
        // preferredChargingTime list.
        boolean hasData = false;
        ViwiReference<PreferredChargingTimeObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<PreferredChargingTimeObject>(this.mViwiObject,
                    PreferredChargingTimeObject.class);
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
        } else {
            return null;
        }
    }
}
