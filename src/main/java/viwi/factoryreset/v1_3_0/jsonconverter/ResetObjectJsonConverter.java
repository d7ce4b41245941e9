/*
 * Converts ResetObject models to and from JSON, either as text through Jetty's JSON utility or as
 * plain key-value maps. Each short public overload calls its full form with no base object,
 * refAsString false and expandLevel 0, and every full form hands off to serializeObject or
 * parseJson. Those two walk the same seven keys: category, isFactoryDefault, lastReset,
 * restrictionReason, id, name and uri. Any exception in a public method is logged and turned into
 * a null return, so callers see a failure only as null.
 */
package viwi.factoryreset.v1_3_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.factoryreset.v1_3_0.models.Category;
import viwi.factoryreset.v1_3_0.models.ResetObject;
import viwi.factoryreset.v1_3_0.models.RestrictionReason;

public class ResetObjectJsonConverter implements ViwiJsonConverter {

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
            // When the parsed value is not a Map, as for a top-level array or number, this cast
            // throws ClassCastException, and a baseObj that is not a ResetObject fails the same
            // way; the catch turns either into null.
            Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (ResetObject)baseObj, refAsString, expandLevel);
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
            return parseJson(json, (ResetObject)baseObj, refAsString, expandLevel);
        }
        catch (Exception ex) {
            // Rendering the map for the log can itself fail, so it gets its own try, and the
            // message then shows null in place of the text.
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
     * Writes into baseObj when one is given, so the caller's map changes in place and keys for
     * null fields keep whatever it already held; otherwise a LinkedHashMap keeps keys in the order
     * they are put.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        ResetObject model = (ResetObject)input;
        Map<String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        }
        else {
            output = new LinkedHashMap<String, Object>();
        }

        // Null fields are left out rather than written as JSON null, and enums go out by name(),
        // so Category.wifi becomes "wifi".
        if (null != model.getCategory()) {
            output.put("category", model.getCategory().name());

        }

        if (null != model.getIsFactoryDefault()) {
            output.put("isFactoryDefault", model.getIsFactoryDefault());

        }

        if (null != model.getLastReset()) {
            output.put("lastReset", model.getLastReset());

        }

        if (null != model.getRestrictionReason()) {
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
     * Fills baseObj when given, else a new ResetObject; keys that are missing or null leave the
     * matching field as it was. Fields are set in key order, so an exception on a later key leaves
     * a given baseObj partly updated before the caller returns null.
     */
    private ResetObject parseJson(Map<String, Object> input, ResetObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        boolean hasData = true;
        ResetObject output;
        if (baseObj != null) {
            output = baseObj;
        }
        else {
            output = new ResetObject();
        }

        mViwiObject = output;

        if (null != input.get("category")) {
            hasData = true;
            // Category.valueOf is case-sensitive and throws IllegalArgumentException for a name
            // with no constant, such as "Wifi"; unlike Category.fromString it does not give null,
            // so the public caller logs and returns null.
            output.setCategory(Category.valueOf((String)input.get("category")));
        }

        if (null != input.get("isFactoryDefault")) {
            hasData = true;
            // The value must arrive as a Boolean; a string such as "true" throws
            // ClassCastException.
            output.setIsFactoryDefault(((Boolean)input.get("isFactoryDefault")).booleanValue());
        }

        if (null != input.get("lastReset")) {
            hasData = true;
            // lastReset is stored as the raw string, with no parsing or format check.
            output.setLastReset((String)input.get("lastReset"));
        }

        if (null != input.get("restrictionReason")) {
            hasData = true;
            output.setRestrictionReason(RestrictionReason.valueOf((String)input.get("restrictionReason")));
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
