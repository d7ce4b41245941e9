/*
 * Converts a VmProcessPerformanceReportObject to and from JSON, either as text or as a
 * string-keyed map, using Jetty's JSON utility for the text form. The four full overloads each
 * wrap one of two private routines. serializeObject copies each non-null model property into a
 * map, and parseJson copies each non-null map entry into a model. The full overloads catch any
 * exception, log it under the class's simple name and return null, so a caller gets null both for
 * null input and for failure. The short overloads only forward to them with default arguments.
 */
package viwi.idsmobilecomsensor.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idsmobilecomsensor.v0_2_0.models.VmProcessPerformanceReportObject;

public class VmProcessPerformanceReportObjectJsonConverter implements ViwiJsonConverter
{
    private ViwiObject mViwiObject;
    public VmProcessPerformanceReportObjectJsonConverter()
    {
    
    }
    public String toJsonString(Object obj)
    {
        // The short overloads pass no base map, refAsString false and expandLevel 0. The last two
        // are passed through but not used by this converter.
        return toJsonString(obj, null, false, 0);
    }
    /**
     * Builds the map with serializeObject and renders it as JSON text. When baseObj is given, the
     * map is changed in place, and its existing entries appear in the text alongside the model's
     * properties.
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
     * The parsed value must be a JSON object. An array or a bare string fails the Map cast, so the
     * raw input text is logged and null is returned. The text "null" parses to null, and parseJson
     * then returns null without logging anything. baseObj must be a
     * VmProcessPerformanceReportObject or null, because any other type fails its cast in the same
     * way.
     */
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            Map<String, Object> jsonMap=(Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (VmProcessPerformanceReportObject)baseObj, refAsString, expandLevel);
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
     * Returns the map that toJsonString would render, with no text step. With a non-null baseObj,
     * the returned map is that same instance, extended with the model's properties.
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
     * Used for a map the caller already holds. A value of the wrong type, for example an Integer
     * where a Long is read, ends up in the catch below and yields null.
     */
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            return parseJson(json, (VmProcessPerformanceReportObject)baseObj, refAsString, expandLevel);
        }
        catch(Exception ex)
        {
            String jsonString=null;
            // The map is turned back into text only for the log message. This inner try keeps a
            // failure there from hiding the original exception, and in that case the message ends
            // in "null".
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
     * A property is written only when it is non-null, so a missing value leaves no key. A key
     * already in baseObj keeps its old value when the matching property is null. With a fresh
     * LinkedHashMap, keys come out in the order of the puts below, from dropped to vmId.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        if(input==null)
        {
            return null;
        }
        VmProcessPerformanceReportObject model=(VmProcessPerformanceReportObject)input;
        Map<String, Object> output;
        if(baseObj!=null)
        {
            output=baseObj;
        }
        else
        {
            output=new LinkedHashMap<String, Object>();
        }
        if(null!=model.getDropped())
        {
            output.put("dropped", model.getDropped());
        }
        if(null!=model.getId())
        {
            output.put("id", model.getId());
        }
        if(null!=model.getMemoryUsed())
        {
            output.put("memoryUsed", model.getMemoryUsed());
        }
        if(null!=model.getName())
        {
            output.put("name", model.getName());
        }
        if(null!=model.getPriviledgedModeProcessingTime())
        {
            output.put("priviledgedModeProcessingTime", model.getPriviledgedModeProcessingTime());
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
        if(null!=model.getUserModeProcessingTime())
        {
            output.put("userModeProcessingTime", model.getUserModeProcessingTime());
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
     * Fills baseObj in place when one is given, and otherwise fills a new model. A key that is
     * missing or holds JSON null is skipped and the model keeps its current value, so the result
     * is the map merged onto baseObj.
     */
    private VmProcessPerformanceReportObject parseJson( Map<String, Object> input, VmProcessPerformanceReportObject baseObj, boolean refAsString, int expandLevel)
    {
        if(input==null)
        {
            return null;
        }
        boolean hasData=true;
        VmProcessPerformanceReportObject output;
        if(baseObj!=null)
        {
            output=baseObj;
        }
        else
        {
            output=new VmProcessPerformanceReportObject();
        }
        mViwiObject = output;
        if(null!=input.get("dropped"))
        {
            hasData=true;
            // Whole numbers must arrive as Long, which is how Jetty's parser returns them. A
            // Double such as 1.5 fails the cast. intValue keeps only the low 32 bits, so
            // 4294967297 becomes 1.
            output.setDropped(((Long)input.get("dropped")).intValue());
        }
        if(null!=input.get("id"))
        {
            hasData=true;
            output.setId((String)input.get("id"));
        }
        if(null!=input.get("memoryUsed"))
        {
            hasData=true;
            output.setMemoryUsed(((Long)input.get("memoryUsed")).intValue());
        }
        if(null!=input.get("name"))
        {
            hasData=true;
            output.setName((String)input.get("name"));
        }
        if(null!=input.get("priviledgedModeProcessingTime"))
        {
            hasData=true;
            output.setPriviledgedModeProcessingTime(((Long)input.get("priviledgedModeProcessingTime")).intValue());
        }
        if(null!=input.get("processId"))
        {
            hasData=true;
            output.setProcessId(((Long)input.get("processId")).intValue());
        }
        if(null!=input.get("timestamp"))
        {
            hasData=true;
            // The timestamp is kept as the raw string, with no date parsing or format check.
            output.setTimestamp((String)input.get("timestamp"));
        }
        if(null!=input.get("uri"))
        {
            hasData=true;
            output.setUri((String)input.get("uri"));
        }
        if(null!=input.get("userModeProcessingTime"))
        {
            hasData=true;
            // A processing time follows the same Long-to-int rule as dropped, so a fractional
            // number such as 12.5 fails the cast.
            output.setUserModeProcessingTime(((Long)input.get("userModeProcessingTime")).intValue());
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
