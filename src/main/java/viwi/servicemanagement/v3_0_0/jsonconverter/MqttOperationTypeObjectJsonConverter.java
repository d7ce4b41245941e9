/*
 * Converts MqttOperationTypeObject models, a flag plus id, name and uri, to and from JSON text or
 * string-keyed maps via Jetty's JSON utility. Every public overload ends in serializeObject or
 * parseJson, with the short forms passing no base object, false and zero. Errors inside either
 * path are logged with the class name and answered with null. Keys in a freshly built output
 * follow the put order, because the new map is a LinkedHashMap.
 */
package viwi.servicemanagement.v3_0_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.servicemanagement.v3_0_0.models.MqttOperationTypeObject;

public class MqttOperationTypeObjectJsonConverter implements ViwiJsonConverter
{
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object o)
    {
        return toJsonString(o, null, false, 0);
    }

    @Override
    public String toJsonString(Object o, Map<String, Object> baseObj, boolean refAsString, int selectionLevel)
    {
        try
        {
            // JSON.toString renders the map produced by serializeObject; errors from either step
            // land in the catch below.
            return JSON.toString(serializeObject(o, baseObj, refAsString, selectionLevel));
        }
        catch (Exception e)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }

    @Override
    public Object fromJsonString(String json)
    {
        return fromJsonString(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int selectionLevel)
    {
        try
        {
            // Input that is not a JSON object fails this cast and yields null via the catch.
            Map<String, Object> map  = (Map<String, Object>) JSON.parse(json);
            return parseJson(map, (MqttOperationTypeObject) baseObj, refAsString, selectionLevel);
        }
        catch (Exception e)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, e);
            return null;
        }
    }

    @Override
    public Map<String, Object> toJsonMap(Object o)
    {
        return toJsonMap(o, null, false, 0);
    }

    @Override
    public Map<String, Object> toJsonMap(Object o, Map<String, Object> baseObj, boolean refAsString, int selectionLevel)
    {
        try
        {
            return serializeObject(o, baseObj, refAsString, selectionLevel);
        }
        catch (Exception e)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }

    @Override
    public Object fromJsonMap(Map<String, Object> map)
    {
        return fromJsonMap(map, null, false, 0);
    }

    @Override
    public Object fromJsonMap(Map<String, Object> map, Object baseObj, boolean refAsString, int selectionLevel)
    {
        try
        {
            // baseObj must be a MqttOperationTypeObject or null; any other type fails the cast and
            // the call returns null.
            return parseJson(map, (MqttOperationTypeObject) baseObj, refAsString, selectionLevel);
        }
        catch (Exception e)
        {
            String json = null;
            try
            {
                json = JSON.toString(map);
            }
            catch (Exception ex)
            {
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, e);
            return null;
        }
    }

    private Map<String, Object> serializeObject(Object o, Map<String, Object> baseObj, boolean refAsString, int selectionLevel)
    {
        if (o == null)
        {
            return null;
        }
        MqttOperationTypeObject in = (MqttOperationTypeObject) o;
        Map<String, Object> map;
        if (baseObj != null)
        {
            map = baseObj;
        }
        else
        {
            map = new LinkedHashMap<String, Object>();
        }
        // Written without a null check, so isAlwaysOnOperation appears in every output map, even
        // when the other three keys are left out.
        map.put("isAlwaysOnOperation", in.getIsAlwaysOnOperation());
        if (null != in.getId())
        {
            map.put("id", in.getId());
        }
        if (null != in.getName())
        {
            map.put("name", in.getName());
        }
        if (null != in.getUri())
        {
            map.put("uri", in.getUri());
        }

        return map;
    }

    /**
     * Sets only fields whose keys hold non-null values, so an absent or null isAlwaysOnOperation
     * leaves the target's current flag unchanged; with a base object given, that object itself is
     * filled and returned.
     */
    private MqttOperationTypeObject parseJson(Map<String, Object> map, MqttOperationTypeObject baseObj, boolean refAsString, int selectionLevel)
    {
        if (map == null)
        {
            return null;
        }
        boolean partial = true;
        MqttOperationTypeObject out = null;
        if (baseObj != null)
        {
            out = baseObj;
        }
        else
        {
            out = new MqttOperationTypeObject();
        }
        mViwiObject = out;
        if (null != map.get("isAlwaysOnOperation"))
        {
            partial = true;
            // The value must be a JSON boolean; a string or number here throws ClassCastException,
            // and since this key is checked first, a supplied base object has not been changed
            // yet.
            out.setIsAlwaysOnOperation((Boolean) map.get("isAlwaysOnOperation"));
        }
        if (null != map.get("id"))
        {
            partial = true;
            out.setId((String) map.get("id"));
        }
        if (null != map.get("name"))
        {
            partial = true;
            out.setName((String) map.get("name"));
        }
        if (null != map.get("uri"))
        {
            partial = true;
            out.setUri((String) map.get("uri"));
        }

        if (partial)
        {
            return out;
        }
        else
        {
            return null;
        }
    }
}
