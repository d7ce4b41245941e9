package viwi.backendjobs.v1_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * Protocol of a job or operation entry, as a fixed set of named instances. The wire strings
 * (http, https, mqtt) are assumed values.
 */
public class Protocol
{

    public static final Protocol HTTP = new Protocol( "http" );
    public static final Protocol HTTPS = new Protocol( "https" );
    public static final Protocol MQTT = new Protocol( "mqtt" );

    /**
     * Lookup from wire string to constant, filled once when the class loads.
     */
    private static final Map MAP_STRING;

    static
    {
        // Static blocks run in text order, so HTTP, HTTPS and MQTT are already set here. Above
        // them, toString would be called on null.
        MAP_STRING = new HashMap();

        MAP_STRING.put( HTTP.toString(), HTTP );
        MAP_STRING.put( HTTPS.toString(), HTTPS );
        MAP_STRING.put( MQTT.toString(), MQTT );
    }

    /**
     * Returns null for any string not in the map, including null input.
     */
    public static final Protocol fromString( String input )
    {
        // The cast is needed because the map is raw.
        return (Protocol) MAP_STRING.get( input );
    }

    private final String name;
    /**
     * Cached hash, computed lazily on first use.
     */
    private Integer mHash;

    private Protocol( String name )
    {
        this.name = name;
        this.mHash = null;
    }

    @Override
    public String toString()
    {
        return this.name;
    }

    @Override
    public boolean equals( final Object obj )
    {
        if ( obj == null || getClass() != obj.getClass() )
        {
            return false;
        }

        // Equal hashes count as equal; the hash mixes the name with the class name.
        return hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode()
    {
        if ( mHash == null )
        {
            // Unsynchronized lazy fill; concurrent callers compute the same value.
            mHash = calculateHashForPrimitives();
        }

        return (int) mHash;
    }

    private Integer calculateHashForPrimitives()
    {
        int prime = 31;
        int result = 1;
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        // From 1, the name step gives 31 + name.hashCode(), which is multiplied by 31 before the
        // class-name hash is added.
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
