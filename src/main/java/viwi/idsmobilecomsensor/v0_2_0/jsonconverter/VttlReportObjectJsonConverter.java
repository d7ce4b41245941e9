/*
 * Converts a VttlReportObject to and from JSON text or a string-keyed map, with Jetty's JSON
 * utility handling the text form. serializeObject copies each non-null property into a map, and
 * parseJson copies each non-null entry back into a model. The public methods wrap these two, and
 * the full overloads log any exception under the class's simple name and return null.
 */
package viwi.idsmobilecomsensor.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idsmobilecomsensor.v0_2_0.models.VttlReportObject;

public class VttlReportObjectJsonConverter implements ViwiJsonConverter
{
    private ViwiObject mViwiObject;
    public VttlReportObjectJsonConverter()
    {
    
    }
    public String toJsonString(Object obj)
    {
        return toJsonString(obj, null, false, 0);
    }
    /**
     * Renders the map built by serializeObject as text. A supplied baseObj map is changed in
     * place, and its existing entries are included.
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
     * A JSON value that is not an object fails the Map cast, is logged with the raw text and gives
     * null. A baseObj that is not a VttlReportObject fails in the same way.
     */
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            Map<String, Object> jsonMap=(Map<String, Object>)JSON.parse(json);
            return parseJson(jsonMap, (VttlReportObject)baseObj, refAsString, expandLevel);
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
     * Integer and other non-Long numbers in a caller's map fail the Long casts in parseJson and
     * end in this catch.
     */
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel)
    {
        try
        {
            return parseJson(json, (VttlReportObject)baseObj, refAsString, expandLevel);
        }
        catch(Exception ex)
        {
            String jsonString=null;
            // The map is serialized only for the log message, and this inner try keeps a second
            // failure from masking the first one.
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
     * A property is written only if it is non-null, so an existing baseObj key keeps its value
     * when its property is null. A fresh LinkedHashMap lists keys in put order, from dropped to
     * version.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel)
    {
        if(input==null)
        {
            return null;
        }
        VttlReportObject model=(VttlReportObject)input;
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
        if(null!=model.getLastChangeTimestamp())
        {
            output.put("lastChangeTimestamp", model.getLastChangeTimestamp());
        }
        if(null!=model.getName())
        {
            output.put("name", model.getName());
        }
        if(null!=model.getReportTime())
        {
            output.put("reportTime", model.getReportTime());
        }
        if(null!=model.getUri())
        {
            output.put("uri", model.getUri());
        }
        if(null!=model.getVersion())
        {
            output.put("version", model.getVersion());
        }
        return output;
    }
    /**
     * Fills baseObj in place if one is given. Missing keys and JSON nulls leave the current value,
     * so a partial map updates only the fields it names.
     */
    private VttlReportObject parseJson( Map<String, Object> input, VttlReportObject baseObj, boolean refAsString, int expandLevel)
    {
        if(input==null)
        {
            return null;
        }
        boolean hasData=true;
        VttlReportObject output;
        if(baseObj!=null)
        {
            output=baseObj;
        }
        else
        {
            output=new VttlReportObject();
        }
        mViwiObject = output;
        if(null!=input.get("dropped"))
        {
            hasData=true;
            // The parser yields Long for whole numbers, and intValue keeps the low 32 bits:
            // 4294967296 becomes 0.
            output.setDropped(((Long)input.get("dropped")).intValue());
        }
        if(null!=input.get("id"))
        {
            hasData=true;
            output.setId((String)input.get("id"));
        }
        if(null!=input.get("lastChangeTimestamp"))
        {
            hasData=true;
            output.setLastChangeTimestamp((String)input.get("lastChangeTimestamp"));
        }
        if(null!=input.get("name"))
        {
            hasData=true;
            output.setName((String)input.get("name"));
        }
        if(null!=input.get("reportTime"))
        {
            hasData=true;
            // Both reportTime and lastChangeTimestamp are stored as the raw strings, without any
            // date parsing.
            output.setReportTime((String)input.get("reportTime"));
        }
        if(null!=input.get("uri"))
        {
            hasData=true;
            output.setUri((String)input.get("uri"));
        }
        if(null!=input.get("version"))
        {
            hasData=true;
            // version follows the same Long cast as dropped, so a fractional number such as 1.5
            // fails the cast and null is returned.
            output.setVersion(((Long)input.get("version")).intValue());
        }
        if (hasData)
        {
            return output;
        }
        return null;
    }
}
