/*
 * Converts ViewObject instances to and from JSON text or the String-keyed maps used by the Jetty
 * JSON utility. The public overloads hand off to serializeObject and parseJson, and the short
 * overloads pass no base object, false and 0. Any exception is logged with the class's simple name
 * and returned as null. The enum fields content, type and visibility are written as constant
 * names, and id, name and uri as plain strings.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.core.v0_1_0.models.ViewObject;
import viwi.common.v1_0.models.ViwiObject;

public class ViewObjectJsonConverter implements ViwiJsonConverter
{
    /**
     * Every parseJson call overwrites this with the object being filled.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(final Object obj)
    {
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(final Object obj, final Map<String, Object> baseObj, final boolean refAsString,
            final int expandLevel)
    {
        try
        {
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        }
        catch (final Exception ex)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonString(final String json)
    {
        return fromJsonString(json, null, false, 0);
    }

    @Override
    public Object fromJsonString(final String json, final Object baseObj, final boolean refAsString,
            final int expandLevel)
    {
        try
        {
            // A JSON document that is not an object fails this unchecked cast and is reported
            // through the catch block. The JSON literal null passes through and produces null.
            @SuppressWarnings("unchecked")
            final Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            return parseJson(jsonMap, (ViewObject) baseObj, refAsString, expandLevel);
        }
        catch (final Exception ex)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, ex);
            return null;
        }
    }

    @Override
    public Map<String, Object> toJsonMap(final Object obj)
    {
        return toJsonMap(obj, null, false, 0);
    }

    @Override
    public Map<String, Object> toJsonMap(final Object obj, final Map<String, Object> baseObj,
            final boolean refAsString,
            final int expandLevel)
    {
        try
        {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        }
        catch (final Exception ex)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonMap(final Map<String, Object> json)
    {
        return fromJsonMap(json, null, false, 0);
    }

    @Override
    public Object fromJsonMap(final Map<String, Object> json, final Object baseObj, final boolean refAsString,
            final int expandLevel)
    {
        try
        {
            return parseJson(json, (ViewObject) baseObj, refAsString, expandLevel);
        }
        catch (final Exception ex)
        {
            // The map is serialized only for the log text. A failure here is swallowed, so the
            // original parse error is still logged.
            String jsonString = null;
            try
            {
                jsonString = JSON.toString(json);
            }
            catch (final Exception ex1)
            {
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    /**
     * When baseObj is given, writes into the caller's map and returns that same map. Otherwise a
     * LinkedHashMap keeps the put order, so a fully set object serializes as content, type,
     * visibility, id, name, uri. Null fields are left out entirely.
     */
    private Map<String, Object> serializeObject(final Object input, final Map<String, Object> baseObj,
            final boolean refAsString,
            final int expandLevel)
    {
        if (input == null)
        {
            return null;
        }
        final ViewObject model = (ViewObject) input;
        final Map<String, Object> output;
        if (baseObj != null)
        {
            output = baseObj;
        }
        else
        {
            output = new LinkedHashMap<String, Object>();
        }

        // name() gives the exact constant spelling that Enum.valueOf in parseJson expects, so the
        // round trip works only while constant names stay unchanged.
        if (null != model.getContent())
        {
            output.put("content", model.getContent().name());
        }
        if (null != model.getType())
        {
            output.put("type", model.getType().name());
        }
        if (null != model.getVisibility())
        {
            output.put("visibility", model.getVisibility().name());
        }
        if (null != model.getId())
        {
            output.put("id", model.getId());
        }
        if (null != model.getName())
        {
            output.put("name", model.getName());
        }
        if (null != model.getUri())
        {
            output.put("uri", model.getUri());
        }
        return output;
    }

    /**
     * Applies only non-null entries, so with baseObj this is a partial update: keys absent from
     * the map keep the object's current values.
     */
    @SuppressWarnings("unused")
    private ViewObject parseJson(final Map<String, Object> input, final ViewObject baseObj, final boolean refAsString,
            final int expandLevel)
    {
        if (input == null)
        {
            return null;
        }
        // hasData is only ever assigned true, so any non-null map, including an empty one, returns
        // an object.
        boolean hasData = true;
        final ViewObject output;
        if (baseObj != null)
        {
            output = baseObj;
        }
        else
        {
            output = new ViewObject();
        }
        mViwiObject = output;
        if (null != input.get("content"))
        {
            hasData = true;
            // An unknown or differently cased constant throws IllegalArgumentException. On a
            // supplied baseObj, fields set before that point stay changed when the caller returns
            // null.
            output.setContent(Enum.valueOf(ViewObject.ContentEnum.class, (String) input.get("content")));
        }
        if (null != input.get("type"))
        {
            hasData = true;
            output.setType(Enum.valueOf(ViewObject.TypeEnum.class, (String) input.get("type")));
        }
        if (null != input.get("visibility"))
        {
            hasData = true;
            output.setVisibility(Enum.valueOf(ViewObject.VisibilityEnum.class, (String) input.get("visibility")));
        }
        if (null != input.get("id"))
        {
            hasData = true;
            // id, name and uri must already be strings in the map; any other JSON type fails the
            // cast.
            output.setId((String) input.get("id"));
        }
        if (null != input.get("name"))
        {
            hasData = true;
            output.setName((String) input.get("name"));
        }
        if (null != input.get("uri"))
        {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }

        if (hasData)
        {
            return output;
        }
        else
        {
            return null;
        }
    }

}
