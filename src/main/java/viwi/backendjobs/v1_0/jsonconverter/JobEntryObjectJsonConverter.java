/*
 * Converts JobEntryObject models to and from JSON, either as text through Jetty's JSON utility or
 * as a map of field names to values. Each one-argument overload forwards to its four-argument form
 * with no base object; each four-argument form wraps serializeObject or parseJson in a try-catch
 * that logs the exception and returns null, so callers get null both for null input and for any
 * failure. payloadFormat and protocol travel as their toString names and come back through
 * fromString; the other fields are plain strings. Only non-null fields are written, and only
 * non-null keys are applied when parsing.
 */
package viwi.backendjobs.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.backendjobs.v1_0.models.JobEntryObject;
import viwi.backendjobs.v1_0.models.PayloadFormat;
import viwi.backendjobs.v1_0.models.Protocol;
import viwi.common.v1_0.models.ViwiObject;

public class JobEntryObjectJsonConverter implements ViwiJsonConverter
{

    /**
     * Set by parseJson to the object it fills, so it holds per-instance state carried from one
     * call to the next.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString( Object obj )
    {
        // Defaults: no base map to merge into, refAsString false, expandLevel 0.
        return toJsonString( obj, null, false, 0 );
    }

    @Override
    public String toJsonString( Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel )
    {
        try
        {
            // A non-JobEntryObject argument fails the cast in serializeObject; that exception is
            // caught below and becomes a logged null.
            return JSON.toString( serializeObject( obj, baseObj, refAsString, expandLevel ) );
        }
        catch ( Exception ex )
        {
            Logger.get().error( this.getClass().getSimpleName(), "error during serialization", ex );
            return null;
        }
    }

    @Override
    public Object fromJsonString( String json )
    {
        return fromJsonString( json, null, false, 0 );
    }

    @Override
    public Object fromJsonString( String json, Object baseObj, boolean refAsString, int expandLevel )
    {
        try
        {
            // JSON.parse yields a Map for a JSON object; for an array or a bare value the cast
            // throws ClassCastException, which the catch logs with the raw text before returning
            // null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse( json );
            // baseObj must be a JobEntryObject or null; any other type throws here and ends in the
            // same logged null.
            return parseJson( jsonMap, (JobEntryObject) baseObj, refAsString, expandLevel );
        }
        catch ( Exception ex )
        {
            Logger.get().error( this.getClass().getSimpleName(), "error during parsing of: " + json, ex );
            return null;
        }
    }

    @Override
    public Map<String, Object> toJsonMap( Object obj )
    {
        return toJsonMap( obj, null, false, 0 );
    }

    @Override
    public Map<String, Object> toJsonMap( Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel )
    {
        try
        {
            return serializeObject( obj, baseObj, refAsString, expandLevel );
        }
        catch ( Exception ex )
        {
            Logger.get().error( this.getClass().getSimpleName(), "error during serialization", ex );
            return null;
        }
    }

    @Override
    public Object fromJsonMap( Map<String, Object> json )
    {
        return fromJsonMap( json, null, false, 0 );
    }

    @Override
    public Object fromJsonMap( Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel )
    {
        try
        {
            return parseJson( json, (JobEntryObject) baseObj, refAsString, expandLevel );
        }
        catch ( Exception ex )
        {
            // The map is rendered as text only for the log message; if that rendering fails too,
            // the message shows null and the original exception is still logged.
            String jsonString = null;
            try
            {
                jsonString = JSON.toString( json );
            }
            catch ( Exception ex0 )
            {
                // keep jsonString null, the error is still logged below
            }
            Logger.get().error( this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex );
            return null;
        }
    }

    private Map<String, Object> serializeObject( Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel )
    {
        if ( input == null )
        {
            return null;
        }

        Map<String, Object> output;
        JobEntryObject model = (JobEntryObject) input;

        // With a base map the fields are written into it and that same map is returned, so earlier
        // keys survive; keys for null fields are left as they were, not removed.
        if ( baseObj != null )
        {
            output = baseObj;
        }
        else
        {
            // LinkedHashMap keeps the put order below, so the JSON text lists payloadFormat first
            // and uri last.
            output = new LinkedHashMap<>();
        }

        if ( null != model.getPayloadFormat() )
        {
            // Stored as the string name, the same text PayloadFormat.fromString takes back when
            // parsing.
            output.put( "payloadFormat", model.getPayloadFormat().toString() );
        }
        if ( null != model.getPayloadSchema() )
        {
            output.put( "payloadSchema", model.getPayloadSchema() );
        }
        if ( null != model.getProtocol() )
        {
            output.put( "protocol", model.getProtocol().toString() );
        }
        if ( null != model.getServiceHostSystem() )
        {
            output.put( "serviceHostSystem", model.getServiceHostSystem() );
        }
        if ( null != model.getServiceId() )
        {
            output.put( "serviceId", model.getServiceId() );
        }
        if ( null != model.getId() )
        {
            output.put( "id", model.getId() );
        }
        if ( null != model.getName() )
        {
            output.put( "name", model.getName() );
        }
        if ( null != model.getUri() )
        {
            output.put( "uri", model.getUri() );
        }
        return output;
    }

    private JobEntryObject parseJson( Map<String, Object> input, JobEntryObject baseObj, boolean refAsString, int expandLevel )
    {
        if ( input == null )
        {
            return null;
        }

        // hasData starts true and is only ever set to true, so any non-null map returns an object;
        // an empty map, for example, gives a new JobEntryObject with every field unset.
        boolean hasData = true;
        JobEntryObject output;

        if ( baseObj != null )
        {
            // A base object is updated in place; fields whose keys are absent or null keep their
            // previous values.
            output = baseObj;
        }
        else
        {
            output = new JobEntryObject();
        }

        mViwiObject = output;

        if ( null != input.get( "payloadFormat" ) )
        {
            hasData = true;
            // A value that is not a String, such as a number, throws ClassCastException here,
            // which the public wrappers turn into a logged null.
            output.setPayloadFormat( PayloadFormat.fromString( (String) input.get( "payloadFormat" ) ) );
        }
        if ( null != input.get( "payloadSchema" ) )
        {
            hasData = true;
            output.setPayloadSchema( (String) input.get( "payloadSchema" ) );
        }
        if ( null != input.get( "protocol" ) )
        {
            hasData = true;
            output.setProtocol( Protocol.fromString( (String) input.get( "protocol" ) ) );
        }
        if ( null != input.get( "serviceHostSystem" ) )
        {
            hasData = true;
            output.setServiceHostSystem( (String) input.get( "serviceHostSystem" ) );
        }
        if ( null != input.get( "serviceId" ) )
        {
            hasData = true;
            output.setServiceId( (String) input.get( "serviceId" ) );
        }
        if ( null != input.get( "id" ) )
        {
            hasData = true;
            output.setId( (String) input.get( "id" ) );
        }
        if ( null != input.get( "name" ) )
        {
            hasData = true;
            output.setName( (String) input.get( "name" ) );
        }
        if ( null != input.get( "uri" ) )
        {
            hasData = true;
            output.setUri( (String) input.get( "uri" ) );
        }

        if ( hasData )
        {
            return output;
        }
        else
        {
            return null;
        }
    }

}
