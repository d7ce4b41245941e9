/*
 * Converts ResettableCategoryObject models to and from JSON, as text through Jetty's JSON utility
 * or as plain maps. The short overloads pass no base object, refAsString false and expandLevel 0
 * to the full forms, which call serializeObject or parseJson and turn any exception into a logged
 * null return. Both helpers walk isFactoryDefault, language, resetTimes, restrictionReason, id,
 * name and uri. isFactoryDefault is the one field whose wire value differs from its constant name:
 * parseJson adds a prefix and serializeObject strips it, so the two must stay in step.
 */
package viwi.factoryresetcontroller.v0_4_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.factoryresetcontroller.v0_4_0.models.ResettableCategoryObject;

public class ResettableCategoryObjectJsonConverter implements ViwiJsonConverter {

    private ViwiObject mViwiObject;


    @Override
    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        }
        catch (Exception ex) {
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
            // A parsed value that is not a Map, such as a top-level array, or a baseObj of another
            // type, throws ClassCastException and ends as a logged null.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (ResettableCategoryObject)baseObj, refAsString, expandLevel);
        }
        catch (Exception ex) {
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
        }
        catch (Exception ex) {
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
            return parseJson(json, (ResettableCategoryObject)baseObj, refAsString, expandLevel);
        }
        catch (Exception ex) {
            // Rendering the map for the log has its own try, so a map that JSON cannot write still
            // gets logged, with null in place of the text.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            }
            catch (Exception e) {
                // leave jsonString null
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }


    /**
     * Reuses baseObj when given, changing the caller's map in place and leaving its keys for null
     * fields as they were; otherwise a LinkedHashMap keeps the put order. Null fields are omitted
     * rather than written as JSON null.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString,
        int expandLevel) {
        if (input == null) {
            return null;
        }
        ResettableCategoryObject model = (ResettableCategoryObject)input;
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        }
        else {
            output = new LinkedHashMap<String, Object>();
        }

        // The substring assumes ENUM_NAME_PREFIX has the same length as the "FactorySetting_"
        // literal in parseJson; if the two differ, each name loses too many or too few characters.
        if (null != model.getIsFactoryDefault()) {
            // Drops the "FactorySetting_" prefix that parseJson prepends, so a constant
            // FactorySetting_X goes out as "X".
            output.put("isFactoryDefault", model.getIsFactoryDefault().name().substring(ResettableCategoryObject.IsFactoryDefaultEnum.ENUM_NAME_PREFIX.length()));

        }

        if (null != model.getLanguage()) {
            output.put("language", model.getLanguage());

        }

        if (null != model.getResetTimes()) {
            output.put("resetTimes", model.getResetTimes());

        }

        if (null != model.getRestrictionReason()) {
            // restrictionReason goes out by plain name() with no prefix handling, so its constants
            // must match the wire strings exactly.
            output.put("restrictionReason", model.getRestrictionReason().name());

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
     * Fills baseObj when given, else a new object; missing or null keys leave the field untouched.
     * Keys are applied in order, so an exception on a later key leaves a given baseObj partly
     * updated before the caller returns null.
     */
    private ResettableCategoryObject parseJson(Map<String, Object> input, ResettableCategoryObject baseObj, boolean refAsString,
        int expandLevel) {
        if (input == null) {
            return null;
        }
        boolean hasData = true;
        ResettableCategoryObject output;
        if (baseObj != null) {
            output = baseObj;
        }
        else {
            output = new ResettableCategoryObject();
        }

        mViwiObject = output;

        if (null != input.get("isFactoryDefault")) {
            hasData = true;
            // The wire value gets the prefix before lookup, so "X" becomes
            // valueOf("FactorySetting_X"); a value with no such constant throws
            // IllegalArgumentException, and a non-string value throws ClassCastException.
            output.setIsFactoryDefault(
                ResettableCategoryObject.IsFactoryDefaultEnum.valueOf("FactorySetting_" + (String)input.get("isFactoryDefault")));
        }

        if (null != input.get("language")) {
            hasData = true;
            output.setLanguage((String)input.get("language"));
        }

        if (null != input.get("resetTimes")) {
            hasData = true;
            // resetTimes is read as a single string, so a JSON number or array here throws
            // ClassCastException.
            output.setResetTimes((String)input.get("resetTimes"));
        }

        if (null != input.get("restrictionReason")) {
            hasData = true;
            // This uses RestrictionReasonEnum nested in ResettableCategoryObject, not the
            // RestrictionReason enum of the factoryreset package; the string must be an exact
            // constant name or valueOf throws.
            output.setRestrictionReason(
                ResettableCategoryObject.RestrictionReasonEnum.valueOf((String)input.get("restrictionReason")));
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
