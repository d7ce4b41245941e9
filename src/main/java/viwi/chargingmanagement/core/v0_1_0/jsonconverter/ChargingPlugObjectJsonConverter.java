/*
 * Converts ChargingPlugObject models to and from JSON text or maps, using Jetty's JSON class for
 * the text form. Each public entry point passes its work to serializeObject or parseJson, catches
 * any exception, logs it and returns null. Callers therefore get null both for null input and for
 * malformed data. The two switch-control references are written either as a bare URI string when
 * refAsString is set, or as a map. While expandLevel is above zero, that map is expanded through
 * the factory's converter for the referenced type. parseJson stores the model it fills in
 * mViwiObject, and the reference helpers use it as the parent of each reference they create, so
 * they must run after parseJson has set it.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.ChargingPlugObject;
import viwi.chargingmanagement.core.v0_1_0.models.SwitchControlObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ChargingPlugObjectJsonConverter implements ViwiJsonConverter {

    @Override
    public String toJsonString(Object obj) {
        // The short overloads pass no base map, references as maps and expandLevel 0, so
        // references come out as id, name and uri only.
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {

        try
        {
            // Any exception, such as an object of another type failing the cast in
            // serializeObject, is logged here and turned into a null result.
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        }
        catch (Exception ex)
        {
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
        try
        {
            // The cast assumes the text is a JSON object; an array or a scalar makes it fail, and
            // the catch below returns null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            // A supplied baseObj must be a ChargingPlugObject. It is filled in place and returned,
            // so fields absent from the JSON keep their old values.
            return parseJson(jsonMap, (ChargingPlugObject) baseObj, refAsString, expandLevel);
        }
        catch (Exception ex)
        {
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

        try
        {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        }
        catch (Exception ex)
        {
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
        try
        {
            return parseJson(json, (ChargingPlugObject) baseObj, refAsString, expandLevel);
        }
        catch (Exception ex)
        {
            // The map is rendered only for the log message. A failure while rendering it is
            // swallowed, so the original parse error is still logged, with null in place of the
            // text.
            String jsonString = null;

            try
            {
                jsonString = JSON.toString(json);
            }
            catch (Exception e) {}

            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }

    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        if (null == input) {
            return null;
        }

        ChargingPlugObject model = (ChargingPlugObject)input;
        Map<String, Object> output;

        // When a base map is given, fields are merged into the caller's map and that same map is
        // returned; keys not written below keep their earlier values.
        if (null != baseObj)
            output = baseObj;
        else
            output = new LinkedHashMap<String, Object>();


        if (null != model.getFlapLockState())
        {
            // With refAsString the reference collapses to its URI. Otherwise any nested map
            // already stored under the same key is reused as the base, so its entries survive the
            // merge.
            if (refAsString)
                output.put("flapLockState", model.getFlapLockState().getUri());
            else
                output.put("flapLockState", this.<SwitchControlObject>serializeViwiReference(model.getFlapLockState(), (Map<String, Object>)output.get("flapLockState"), refAsString, expandLevel));
        }

        // Enums are written by constant name, which is the form parseJson hands back to
        // Enum.valueOf.
        if (null != model.getInfrastructureState())
            output.put("infrastructureState", model.getInfrastructureState().name());

        if (null != model.getPlugConnectionState())
            output.put("plugConnectionState", model.getPlugConnectionState().name());

        if (null != model.getPlugLockState())
        {
            if (refAsString)
                output.put("plugLockState", model.getPlugLockState().getUri());
            else
                output.put("plugLockState", this.<SwitchControlObject>serializeViwiReference(model.getPlugLockState(), (Map<String, Object>)output.get("plugLockState"), refAsString, expandLevel));
        }

        if (null != model.getPlugType())
            output.put("plugType", model.getPlugType().name());

        if (null != model.getType())
            output.put("type", model.getType().name());

        // Null fields are skipped rather than written as JSON null.
        if (null != model.getId())
            output.put("id", model.getId());
        if (null != model.getName())
            output.put("name", model.getName());
        if (null != model.getUri())
            output.put("uri", model.getUri());

        return output;
    }

    private <T extends ViwiObject> Map<String, Object> serializeViwiReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        if (null == input) {
            return null;
        }

        ViwiReference<T> model = (ViwiReference<T>) input;

        Map<String, Object> output;

        // With expandLevel 2 and loaded data, the converter for the data's runtime class is called
        // with level 1, so one more level of nesting can still expand.
        if (expandLevel > 0 && model.getData() != null)
        {
            // Expansion needs the referenced data to be loaded; without it only id, name and uri
            // are written.
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        else
        {
            if (null != baseObj)
                output = baseObj;
            else
                output = new LinkedHashMap<String, Object>();

            if (null != model.getId())
                output.put("id", model.getId());
            if (null != model.getName())
                output.put("name", model.getName());
            if (null != model.getUri())
                output.put("uri", model.getUri());

            return output;
        }
    }

    /**
     * Keys that are absent or null in the input leave the matching field untouched, which lets a
     * base object be updated from a partial map.
     */
    private ChargingPlugObject parseJson(Map<String, Object> input, ChargingPlugObject baseObj, boolean refAsString, int expandLevel) {

        if (null == input) {
            return null;
        }

        // Because hasData starts true, any non-null input map yields the model, even if none of
        // the known keys are present.
        boolean hasData = true;

        ChargingPlugObject output;

        if (null != baseObj)
            output = baseObj;
        else
            output = new ChargingPlugObject();

        // This must be set before any reference is parsed, since both reference helpers use
        // mViwiObject as the parent of the references they build.
        mViwiObject = output;


        // The JSON form must match refAsString: a string when it is true, a map when it is false.
        // Otherwise the cast fails and the caller's catch returns null.
        if (refAsString)
        {
            if (null != input.get("flapLockState"))
            {
                hasData = true;
                output.setFlapLockState(getViwiReferenceFromUri(SwitchControlObject.class, (String)input.get("flapLockState")));
            }
        }
        else
        {
            if (null != input.get("flapLockState"))
            {
                hasData = true;
                // The current reference is passed in as the base, so on an update its id, name and
                // uri are overwritten only where the input has them.
                output.setFlapLockState(this.parseSwitchControlReference((Map<String, Object>)input.get("flapLockState"), output.getFlapLockState(), refAsString, expandLevel));
            }
        }

        if (null != input.get("infrastructureState"))
        {
            hasData = true;
            // Enum.valueOf needs the exact constant name. An unknown or differently cased value
            // throws, and the caller logs it and returns null for the whole object.
            output.setInfrastructureState(Enum.<ChargingPlugObject.InfrastructureStateEnum>valueOf(ChargingPlugObject.InfrastructureStateEnum.class, (String)input.get("infrastructureState")));
        }

        if (null != input.get("plugConnectionState"))
        {
            hasData = true;
            output.setPlugConnectionState(Enum.<ChargingPlugObject.PlugConnectionStateEnum>valueOf(ChargingPlugObject.PlugConnectionStateEnum.class, (String)input.get("plugConnectionState")));
        }

        if (refAsString)
        {
            if (null != input.get("plugLockState"))
            {
                hasData = true;
                output.setPlugLockState(getViwiReferenceFromUri(SwitchControlObject.class, (String)input.get("plugLockState")));
            }
        }
        else
        {
            if (null != input.get("plugLockState"))
            {
                hasData = true;
                output.setPlugLockState(this.parseSwitchControlReference((Map<String, Object>)input.get("plugLockState"), output.getPlugLockState(), refAsString, expandLevel));
            }
        }

        if (null != input.get("plugType"))
        {
            hasData = true;
            output.setPlugType(Enum.<ChargingPlugObject.PlugTypeEnum>valueOf(ChargingPlugObject.PlugTypeEnum.class, (String)input.get("plugType")));
        }

        if (null != input.get("type"))
        {
            hasData = true;
            output.setType(Enum.<ChargingPlugObject.TypeEnum>valueOf(ChargingPlugObject.TypeEnum.class, (String)input.get("type")));
        }

        if (null != input.get("id"))
        {
            hasData = true;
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

    /**
     * Parent object for the references built below. Only parseJson writes it, so it is
     * per-converter state that keeps pointing at the last parsed model between calls.
     */
    private ViwiObject mViwiObject;

    <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {

        // Only the URI is set on this reference, and it is tied to whichever model mViwiObject
        // currently holds.
        ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);

        ref.setUri(uri);
        return ref;
    }

    private ViwiReference<SwitchControlObject> parseSwitchControlReference(Map<String, Object> input, ViwiReference<SwitchControlObject> baseObj, boolean refAsString, int expandLevel)
    {
        if (null == input) {
            return null;
        }

        // When expanding, the map is parsed as a full SwitchControlObject by its registered
        // converter at one level less, using the old reference's data as the base, and a new
        // reference wraps the result.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(SwitchControlObject.class);
            SwitchControlObject data = (SwitchControlObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<SwitchControlObject>(mViwiObject, data, SwitchControlObject.class);
        }
        else {

            // Unlike parseJson, a map without id, name or uri gives null here, and that null is
            // then passed to the model's setter.
            boolean hasData = false;

            ViwiReference<SwitchControlObject> output;

            if (null != baseObj)
                output = baseObj;
            else
                output = new ViwiReference<SwitchControlObject>(mViwiObject, SwitchControlObject.class);

            if (null != input.get("id"))
            {
                hasData = true;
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

}
