/*
 * Converts JobObject models to and from JSON, either as text through Jetty's JSON utility or as a
 * map of field names to values. Each one-argument overload forwards to its four-argument form with
 * no base object; each four-argument form wraps serializeObject or parseJson in a try-catch that
 * logs and returns null, so null means both null input and failure. jobAcknowledgeState travels as
 * its toString name and returns through fromString, jobId as a number, and the rest as strings.
 * Only non-null fields are written, and only non-null keys are read back.
 */
package viwi.backendjobs.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.backendjobs.v1_0.models.JobAcknowledgeState;
import viwi.backendjobs.v1_0.models.JobObject;
import viwi.common.v1_0.models.ViwiObject;

public class JobObjectJsonConverter implements ViwiJsonConverter
{

    /**
     * Set by parseJson to the object it fills, so it holds per-instance state carried between
     * calls.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString( Object obj )
    {
        // Defaults: no base map, refAsString false, expandLevel 0.
        return toJsonString( obj, null, false, 0 );
    }

    @Override
    public String toJsonString( Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel )
    {
        try
        {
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
            // A JSON array or bare value is not a Map, so the cast throws and the catch logs the
            // text and returns null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse( json );
            // baseObj must be a JobObject or null; any other type throws and ends in a logged
            // null.
            return parseJson( jsonMap, (JobObject) baseObj, refAsString, expandLevel );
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
            return parseJson( json, (JobObject) baseObj, refAsString, expandLevel );
        }
        catch ( Exception ex )
        {
            // Rendering the map is only for the log message; if it fails as well, the message
            // shows null but the original exception is still logged.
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
        JobObject model = (JobObject) input;

        // A given base map is filled and returned itself; keys for null fields are not removed
        // from it.
        if ( baseObj != null )
        {
            output = baseObj;
        }
        else
        {
            // Insertion order is kept, so the JSON text starts with jobAcknowledgeState and ends
            // with uri.
            output = new LinkedHashMap<>();
        }

        if ( null != model.getJobAcknowledgeState() )
        {
            // Written as the name that JobAcknowledgeState.fromString accepts on the way back.
            output.put( "jobAcknowledgeState", model.getJobAcknowledgeState().toString() );
        }
        if ( null != model.getJobId() )
        {
            output.put( "jobId", model.getJobId() );
        }
        if ( null != model.getJobPayload() )
        {
            output.put( "jobPayload", model.getJobPayload() );
        }
        if ( null != model.getMessageId() )
        {
            output.put( "messageId", model.getMessageId() );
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

    private JobObject parseJson( Map<String, Object> input, JobObject baseObj, boolean refAsString, int expandLevel )
    {
        if ( input == null )
        {
            return null;
        }

        // hasData starts true and never becomes false, so every non-null map, even an empty one,
        // yields an object rather than null.
        boolean hasData = true;
        JobObject output;

        if ( baseObj != null )
        {
            // A base object is changed in place; absent or null keys leave its existing values
            // alone.
            output = baseObj;
        }
        else
        {
            output = new JobObject();
        }

        mViwiObject = output;

        if ( null != input.get( "jobAcknowledgeState" ) )
        {
            hasData = true;
            output.setJobAcknowledgeState( JobAcknowledgeState.fromString( (String) input.get( "jobAcknowledgeState" ) ) );
        }
        if ( null != input.get( "jobId" ) )
        {
            hasData = true;
            // Jetty parses whole JSON numbers as Long, narrowed here to int: 42 stays 42, while
            // 3000000000 wraps to -1294967296; a string such as "42" fails the Long cast and the
            // wrapper returns a logged null.
            output.setJobId( ((Long) input.get( "jobId" )).intValue() );
        }
        if ( null != input.get( "jobPayload" ) )
        {
            hasData = true;
            // A non-String value throws ClassCastException, caught by the public wrappers.
            output.setJobPayload( (String) input.get( "jobPayload" ) );
        }
        if ( null != input.get( "messageId" ) )
        {
            hasData = true;
            output.setMessageId( (String) input.get( "messageId" ) );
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
