/*
 * Converts ValueIndicationObject instances to and from JSON, either as text or as the String-keyed
 * maps that the Jetty JSON utility reads and writes. Every public entry point hands off to one of
 * two private workers: serializeObject copies each non-null field into a map, and parseJson copies
 * each non-null map entry into a model object. The short overloads pass no base object, false and
 * 0. Errors in either direction are caught at the public layer, logged with the class's simple
 * name and returned as null, so a null result means either no input or a failed conversion.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.core.v0_1_0.models.ValueIndicationObject;
import viwi.common.v1_0.models.ViwiObject;

public class ValueIndicationObjectJsonConverter implements ViwiJsonConverter
{
    /**
     * parseJson assigns this to the object it is filling, and every parse overwrites it, so all
     * calls on one converter instance share this value.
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
            // A null obj makes serializeObject return null before any cast. Any exception from the
            // cast or from JSON.toString is logged here and returned as null.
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
            // The cast is unchecked. A JSON array or scalar throws a ClassCastException, which is
            // caught below. The JSON literal null reaches parseJson as a null map and yields null.
            @SuppressWarnings("unchecked")
            final Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            return parseJson(jsonMap, (ValueIndicationObject) baseObj, refAsString, expandLevel);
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
            return parseJson(json, (ValueIndicationObject) baseObj, refAsString, expandLevel);
        }
        catch (final Exception ex)
        {
            // The map is serialized again only to make the log message readable. If that also
            // throws, the message shows the text "null" and the original exception is still
            // logged.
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
     * When baseObj is given, fields are written into that caller-owned map and the same map is
     * returned, so existing keys not set here survive and keys set here are overwritten. Otherwise
     * a LinkedHashMap keeps insertion order, so keys appear in the order of the put calls below.
     */
    private Map<String, Object> serializeObject(final Object input, final Map<String, Object> baseObj,
            final boolean refAsString,
            final int expandLevel)
    {
        if (input == null)
        {
            return null;
        }
        final ValueIndicationObject model = (ValueIndicationObject) input;
        final Map<String, Object> output;
        if (baseObj != null)
        {
            output = baseObj;
        }
        else
        {
            output = new LinkedHashMap<String, Object>();
        }

        // Null fields are skipped rather than written as JSON null, so a reader of the output
        // cannot tell an absent field from a null one.
        if (null != model.getCurrentTimeDateValue())
        {
            output.put("currentTimeDateValue", model.getCurrentTimeDateValue());
        }

        if (null != model.getCurrentValue())
        {
            output.put("currentValue", model.getCurrentValue());
        }

        if (null != model.getMaxValue())
        {
            output.put("maxValue", model.getMaxValue());
        }

        if (null != model.getMinValue())
        {
            output.put("minValue", model.getMinValue());
        }

        // Enum fields are written by constant name via name(), and parseJson reads them back with
        // Enum.valueOf. Renaming a constant therefore changes the JSON and stops stored data from
        // parsing.
        if (null != model.getRestrictionReason())
        {
            output.put("restrictionReason", model.getRestrictionReason().name());
        }
        if (null != model.getType())
        {
            output.put("type", model.getType().name());
        }
        if (null != model.getUnitEnergy())
        {
            output.put("unitEnergy", model.getUnitEnergy().name());
        }
        if (null != model.getUnitPercent())
        {
            output.put("unitPercent", model.getUnitPercent().name());
        }
        if (null != model.getUnitPower())
        {
            output.put("unitPower", model.getUnitPower().name());
        }
        if (null != model.getUnitSpeed())
        {
            output.put("unitSpeed", model.getUnitSpeed().name());
        }
        if (null != model.getUnitTime())
        {
            output.put("unitTime", model.getUnitTime().name());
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
     * Fills baseObj in place when one is given, otherwise a new object. Map entries that are
     * missing or null leave the target's current values unchanged, so this acts as a partial
     * update. A wrong value type throws ClassCastException and an unknown enum string throws
     * IllegalArgumentException; the public callers handle both.
     */
    @SuppressWarnings("unused")
    private ValueIndicationObject parseJson(final Map<String, Object> input, final ValueIndicationObject baseObj,
            final boolean refAsString,
            final int expandLevel)
    {
        if (input == null)
        {
            return null;
        }
        // hasData starts true and is only ever assigned true, so any non-null input map, even an
        // empty one, returns an object.
        boolean hasData = true;
        final ValueIndicationObject output;
        if (baseObj != null)
        {
            output = baseObj;
        }
        else
        {
            output = new ValueIndicationObject();
        }
        mViwiObject = output;
        if (null != input.get("currentTimeDateValue"))
        {
            hasData = true;
            output.setCurrentTimeDateValue((String) input.get("currentTimeDateValue"));
        }

        if (null != input.get("currentValue"))
        {
            hasData = true;
            // Casting to Number accepts both integer and fractional JSON numbers; for example, 42
            // becomes 42.0 and 42.5 stays 42.5. A numeric string such as "42" fails the cast.
            output.setCurrentValue(((Number) input.get("currentValue")).doubleValue());
        }

        if (null != input.get("maxValue"))
        {
            hasData = true;
            output.setMaxValue(((Number) input.get("maxValue")).doubleValue());
        }

        if (null != input.get("minValue"))
        {
            hasData = true;
            output.setMinValue(((Number) input.get("minValue")).doubleValue());
        }

        // Enum.valueOf needs an exact, case-sensitive constant name. Any other string throws, and
        // the caller then returns null, while fields set earlier on a supplied baseObj stay
        // changed.
        if (null != input.get("restrictionReason"))
        {
            hasData = true;
            output.setRestrictionReason(
                    Enum.valueOf(ValueIndicationObject.RestrictionReasonEnum.class,
                            (String) input.get("restrictionReason")));
        }
        if (null != input.get("type"))
        {
            hasData = true;
            output.setType(Enum.valueOf(ValueIndicationObject.TypeEnum.class, (String) input.get("type")));
        }
        if (null != input.get("unitEnergy"))
        {
            hasData = true;
            output.setUnitEnergy(
                    Enum.valueOf(ValueIndicationObject.UnitEnergyEnum.class, (String) input.get("unitEnergy")));
        }
        if (null != input.get("unitPercent"))
        {
            hasData = true;
            output.setUnitPercent(
                    Enum.valueOf(ValueIndicationObject.UnitPercentEnum.class, (String) input.get("unitPercent")));
        }
        if (null != input.get("unitPower"))
        {
            hasData = true;
            output.setUnitPower(
                    Enum.valueOf(ValueIndicationObject.UnitPowerEnum.class, (String) input.get("unitPower")));
        }
        if (null != input.get("unitSpeed"))
        {
            hasData = true;
            output.setUnitSpeed(
                    Enum.valueOf(ValueIndicationObject.UnitSpeedEnum.class, (String) input.get("unitSpeed")));
        }
        if (null != input.get("unitTime"))
        {
            hasData = true;
            output.setUnitTime(
                    Enum.valueOf(ValueIndicationObject.UnitTimeEnum.class, (String) input.get("unitTime")));
        }
        if (null != input.get("id"))
        {
            hasData = true;
            // String fields are cast directly, so a numeric id in the JSON throws instead of being
            // converted.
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
