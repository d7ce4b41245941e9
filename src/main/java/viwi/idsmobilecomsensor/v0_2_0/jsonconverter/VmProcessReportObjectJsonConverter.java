/*
 * Converts a VmProcessReportObject to and from JSON text or a string-keyed map, using Jetty's JSON
 * utility for the text form. The public methods funnel into serializeObject, which copies non-null
 * properties into a map, and parseJson, which copies non-null entries into a model. On any
 * exception the full overloads log it under the class's simple name and return null. Unlike the
 * plain number and string fields, event and exitCode change type on the way: they are written as
 * their toString text and read back through Event.fromString and ExitCode.fromString.
 */
package viwi.idsmobilecomsensor.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idsmobilecomsensor.v0_2_0.models.Event;
import viwi.idsmobilecomsensor.v0_2_0.models.ExitCode;
import viwi.idsmobilecomsensor.v0_2_0.models.VmProcessReportObject;

public class VmProcessReportObjectJsonConverter implements ViwiJsonConverter
{
    private ViwiObject mViwiObject;
    public VmProcessReportObjectJsonConverter()
    {
    
    }
    public String toJsonString(Object obj)
    {
        return toJsonString(obj, null, false, 0);
    }
    /**
     * Renders the result of serializeObject as JSON text. A supplied baseObj map is filled in
     * place and its prior entries are rendered too.
     */
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        }
        catch(Exception ex)
        {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }
    public Object fromJsonString(String json)
    {
        return fromJsonString(json, null, false, 0);
    }
    /**
     * The parsed value must be a JSON object. Any other JSON value fails the Map cast and is
     * logged together with the raw text. baseObj must be a VmProcessReportObject or null,
     * otherwise the cast fails and null is returned.
     */
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            Map<String, Object> jsonMap=(Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (VmProcessReportObject)baseObj, refAsString, expandLevel);
        }
        catch(Exception ex)
        {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: "+json, ex);
            return null;
        }
    }
    public Map<String, Object> toJsonMap(Object obj)
    {
        return toJsonMap(obj, null, false, 0);
    }
    /**
     * Skips the text step. With a non-null baseObj, the returned map is that same instance.
     */
    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        }
        catch(Exception ex)
        {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }
    public Object fromJsonMap(Map<String, Object> json)
    {
        return fromJsonMap(json, null, false, 0);
    }
    /**
     * Intended for maps with the same value types Jetty's parser produces: Long for whole numbers
     * and String for text and enum fields.
     */
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            return parseJson(json, (VmProcessReportObject)baseObj, refAsString, expandLevel);
        }
        catch(Exception ex)
        {
            String jsonString=null;
            // Re-renders the map only to make the log message readable. If that fails too, the
            // message shows "null" and the first exception is still logged.
            try
            {
                jsonString=JSON.toString(json);
            }
            catch(Exception ex2)
            {}
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: "+jsonString, ex);
            return null;
        }
    }
    /**
     * Only non-null properties are written, so keys already in baseObj survive when the matching
     * property is null. A new LinkedHashMap keeps the put order, from appName to vmId.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        if(input==null)
        {
            return null;
        }
        VmProcessReportObject model=(VmProcessReportObject)input;
        Map<String, Object> output;
        if(baseObj!=null)
        {
            output=baseObj;
        }
        else
        {
            output=new LinkedHashMap<String, Object>();
        }
        if(null!=model.getAppName())
        {
            output.put("appName", model.getAppName());
        }
        if(null!=model.getCommndLine())
        {
            output.put("commndLine", model.getCommndLine());
        }
        if(null!=model.getDropped())
        {
            output.put("dropped", model.getDropped());
        }
        if(null!=model.getEffectiveUserId())
        {
            output.put("effectiveUserId", model.getEffectiveUserId());
        }
        if(null!=model.getEvent())
        {
            // The map receives the toString text and not the Event itself. parseJson relies on
            // Event.fromString turning that text back into a value.
            output.put("event", model.getEvent().toString());
        }
        if(null!=model.getExitCode())
        {
            // exitCode is handled the same way as event: it is written as its toString text and
            // read back with ExitCode.fromString.
            output.put("exitCode", model.getExitCode().toString());
        }
        if(null!=model.getGroupId())
        {
            output.put("groupId", model.getGroupId());
        }
        if(null!=model.getId())
        {
            output.put("id", model.getId());
        }
        if(null!=model.getName())
        {
            output.put("name", model.getName());
        }
        if(null!=model.getParentProcessId())
        {
            output.put("parentProcessId", model.getParentProcessId());
        }
        if(null!=model.getProcessId())
        {
            output.put("processId", model.getProcessId());
        }
        if(null!=model.getTimestamp())
        {
            output.put("timestamp", model.getTimestamp());
        }
        if(null!=model.getUri())
        {
            output.put("uri", model.getUri());
        }
        if(null!=model.getUserId())
        {
            output.put("userId", model.getUserId());
        }
        if(null!=model.getVersion())
        {
            output.put("version", model.getVersion());
        }
        if(null!=model.getVmId())
        {
            output.put("vmId", model.getVmId());
        }
        return output;
    }
    /**
     * Writes into baseObj when it is given, and otherwise into a new model. Missing keys and keys
     * holding JSON null leave the current value alone, so the map is merged onto the model.
     */
    private VmProcessReportObject parseJson( Map<String, Object> input, VmProcessReportObject baseObj, boolean refAsString, int expandLevel)
    {
        if(input==null)
        {
            return null;
        }
        boolean hasData=true;
        VmProcessReportObject output;
        if(baseObj!=null)
        {
            output=baseObj;
        }
        else
        {
            output=new VmProcessReportObject();
        }
        mViwiObject = output;
        if(null!=input.get("appName"))
        {
            hasData=true;
            output.setAppName((String)input.get("appName"));
        }
        if(null!=input.get("commndLine"))
        {
            hasData=true;
            output.setCommndLine((String)input.get("commndLine"));
        }
        if(null!=input.get("dropped"))
        {
            hasData=true;
            // Whole numbers must be Long. intValue drops the high bits, so 2147483648 wraps to
            // -2147483648, and a Double such as 3.0 fails the cast.
            output.setDropped(((Long)input.get("dropped")).intValue());
        }
        if(null!=input.get("effectiveUserId"))
        {
            hasData=true;
            output.setEffectiveUserId(((Long)input.get("effectiveUserId")).intValue());
        }
        if(null!=input.get("event"))
        {
            hasData=true;
            // A non-string event, such as a number, fails the String cast before fromString runs.
            output.setEvent(Event.fromString((String)input.get("event")));
        }
        if(null!=input.get("exitCode"))
        {
            hasData=true;
            output.setExitCode(ExitCode.fromString((String)input.get("exitCode")));
        }
        if(null!=input.get("groupId"))
        {
            hasData=true;
            output.setGroupId(((Long)input.get("groupId")).intValue());
        }
        if(null!=input.get("id"))
        {
            hasData=true;
            output.setId((String)input.get("id"));
        }
        if(null!=input.get("name"))
        {
            hasData=true;
            output.setName((String)input.get("name"));
        }
        if(null!=input.get("parentProcessId"))
        {
            hasData=true;
            output.setParentProcessId(((Long)input.get("parentProcessId")).intValue());
        }
        if(null!=input.get("processId"))
        {
            hasData=true;
            output.setProcessId(((Long)input.get("processId")).intValue());
        }
        if(null!=input.get("timestamp"))
        {
            hasData=true;
            output.setTimestamp((String)input.get("timestamp"));
        }
        if(null!=input.get("uri"))
        {
            hasData=true;
            output.setUri((String)input.get("uri"));
        }
        if(null!=input.get("userId"))
        {
            hasData=true;
            // userId is read as a string, while effectiveUserId and groupId are read as numbers. A
            // numeric userId in the JSON therefore fails this cast, and the whole parse returns
            // null.
            output.setUserId((String)input.get("userId"));
        }
        if(null!=input.get("version"))
        {
            hasData=true;
            output.setVersion(((Long)input.get("version")).intValue());
        }
        if(null!=input.get("vmId"))
        {
            hasData=true;
            output.setVmId((String)input.get("vmId"));
        }
        if (hasData)
        {
            return output;
        }
        return null;
    }
}
