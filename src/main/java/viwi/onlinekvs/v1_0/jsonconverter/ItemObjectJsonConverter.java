/*
 * Converts ItemObject instances to and from Jetty JSON strings and maps. Each public overload
 * funnels into serializeObject or parseJson, catching any exception, logging it and returning null
 * instead of throwing. Serialization writes only non-null fields and renders owner and
 * newJobFromBackend by their names; parsing maps those names back through fromString lookups. Both
 * directions can fill a caller-supplied base map or object in place.
 */
package viwi.onlinekvs.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.onlinekvs.v1_0.models.ItemObject;
import viwi.onlinekvs.v1_0.models.NewJobFromBackend;
import viwi.onlinekvs.v1_0.models.Owner;

/**
 * Converts items object to and from json
 */
public class ItemObjectJsonConverter implements ViwiJsonConverter {

    /* *****************************************************
    * Variables
    * ****************************************************/
    private ViwiObject mViwiObject;

    /* *****************************************************
    * Implemented methods
    * ****************************************************/

    @Override
    public String toJsonString(Object obj) {
        // Short form: with no base map, a fresh map is built, and refAsString false with
        // expandLevel 0 are passed on.
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            // Any failure, such as a ClassCastException when obj is not an ItemObject, lands in
            // the catch and yields null.
            return (JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel)));
        } catch (Exception ex) {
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
            // Text whose top level is not a JSON object fails this cast and, like malformed text,
            // ends in a logged error and a null result.
            Map<String, Object> jsonMap = ((Map) JSON.parse(json));
            // baseObj must be null or an ItemObject; any other type throws here and is caught
            // below.
            return parseJson(jsonMap, (ItemObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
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
        } catch (Exception ex) {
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
            return parseJson(json, (ItemObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            // The map is rendered to text only for the log message; if that also fails, the
            // message shows null, and the original parse exception is still logged.
            String jsonString = null;
            try {
                jsonString = JSON.toString(json);
            } catch (Exception e) {

            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    /* *****************************************************
    * Private methods
    * ****************************************************/

    /**
     * Serializes Object to Map
     * @param input
     * @param baseObj
     * @param refAsString
     * @param expandLevel
     * @return Map's representation of Object
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        // Null input gives null, which the public methods return without logging.
        if (input == null) {
            return null;
        }

        ItemObject model = (ItemObject) input;
        Map<String, Object> output;

        // use given base object if available
        if (baseObj != null) {
            // With a base map, the fields are written into it and that same map is returned, so
            // keys already in it survive unless overwritten.
            output = baseObj;
        } else {
            output = new LinkedHashMap<String, Object>();
        }

        // -----------------------------------------------------------------------------------------
        // class fields
        // -----------------------------------------------------------------------------------------
        if (null != model.getNewJobFromBackend()) {
            // A field is written only when it is non-null, so unset fields become absent keys
            // rather than JSON nulls; Owner.ONLINE_SERVICE, for example, goes out as
            // "onlineservice".
            output.put(ItemObject.NAME_NEWJOBFROMBACKEND, model.getNewJobFromBackend().toString());
        }
        if (null != model.getOwner()) {
            output.put(ItemObject.NAME_OWNER, model.getOwner().toString());
        }
        if (null != model.getUpToDate()) {
            output.put(ItemObject.NAME_UPTODATE, model.getUpToDate());
        }
        if (null != model.getValue()) {
            output.put(ItemObject.NAME_VALUE, model.getValue());
        }

        // -----------------------------------------------------------------------------------------
        // parent class fields
        // -----------------------------------------------------------------------------------------
        if (null != model.getId()) {
            // The inherited id, name and uri use literal keys and follow the class fields, an
            // order a fresh LinkedHashMap keeps.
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
     * Parses Map to ItemObject
     * @param input
     * @param baseObj
     * @param refAsString
     * @param expandLevel
     * @return
     */
    private ItemObject parseJson(Map<String, Object> input, ItemObject baseObj, boolean refAsString, int expandLevel) {
        boolean hasData = true;

        if (input == null) {
            return null;
        }

        ItemObject output;
        // use given base object if available
        if (baseObj != null) {
            // With a base object, keys present in the map overwrite its fields and absent keys
            // leave the old values, so the result is a merge.
            output = baseObj;
        } else {
            output = new ItemObject();
        }

        // Keeps the object being filled in an instance field, so the converter holds the target of
        // its latest parse.
        mViwiObject = output;

        // -----------------------------------------------------------------------------------------
        // class fields
        // -----------------------------------------------------------------------------------------
        if (null != input.get(ItemObject.NAME_NEWJOBFROMBACKEND)) {
            hasData = true;
            // An unknown name such as "maybe" finds nothing in the lookup map and sets the field
            // to null.
            output.setNewJobFromBackend(NewJobFromBackend.fromString((String) input.get(ItemObject.NAME_NEWJOBFROMBACKEND)));
        }

        if (null != input.get(ItemObject.NAME_OWNER)) {
            hasData = true;
            output.setOwner(Owner.fromString((String) input.get(ItemObject.NAME_OWNER)));
        }

        if (null != input.get(ItemObject.NAME_UPTODATE)) {
            hasData = true;
            // A value of another JSON type, e.g. "upToDate": "yes", throws ClassCastException, and
            // the public caller returns null; fields already set on a base object stay set.
            output.setUpToDate(((Boolean) input.get(ItemObject.NAME_UPTODATE)));
        }

        if (null != input.get(ItemObject.NAME_VALUE)) {
            hasData = true;
            output.setValue(((String) input.get(ItemObject.NAME_VALUE)));
        }

        // -----------------------------------------------------------------------------------------
        // parent class fields
        // -----------------------------------------------------------------------------------------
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

        // Because hasData starts true, any non-null map takes this branch; an empty map yields an
        // ItemObject with every field unset.
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }
}
