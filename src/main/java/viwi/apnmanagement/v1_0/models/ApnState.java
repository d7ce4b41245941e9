/*
 * Fixed set of APN states, each a shared instance carrying its wire name, with a static map that
 * turns a received name back into that instance. toString gives the name, which is also the map
 * key, and equality and hashing follow from the name plus the class name.
 */
package viwi.apnmanagement.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class ApnState
{
    
    public static final ApnState AVAILABLE = new ApnState( "available" );
    public static final ApnState NOT_CONFIGURED = new ApnState( "notConfigured" );
    public static final ApnState VOLUMES_EXPIRED = new ApnState( "volumesExpired" );
    public static final ApnState TIME_EXPIRED = new ApnState( "timeExpired" );
    public static final ApnState NA = new ApnState( "n/a" );

    /**
     * Filled once by the static block below, which sees the constants already built because static
     * initializers run in textual order.
     */
    private static final Map MAP_STRING;

    static
    {
        MAP_STRING = new HashMap();

        MAP_STRING.put( AVAILABLE.toString(), AVAILABLE );
        MAP_STRING.put( NOT_CONFIGURED.toString(), NOT_CONFIGURED );
        MAP_STRING.put( VOLUMES_EXPIRED.toString(), VOLUMES_EXPIRED );
        MAP_STRING.put( TIME_EXPIRED.toString(), TIME_EXPIRED );
        MAP_STRING.put( NA.toString(), NA );

    }

    /**
     * Exact, case-sensitive match on the name; unknown text or null input gives null.
     */
    public static final ApnState fromString( String input )
    {
        return (ApnState) MAP_STRING.get( input );
    }

    private final String name;
    private Integer mHash;

    private ApnState( String name )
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

        // Equality rests on equal hashes; since every instance shares one class name, this comes
        // down to the hashes of the names.
        return hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode()
    {
        if ( mHash == null )
        {
            // Computed on first use and kept in mHash for later calls.
            mHash = calculateHashForPrimitives();
        }

        return (int) mHash;
    }

    private Integer calculateHashForPrimitives()
    {
        int prime = 31;
        int result = 1;
        // For a name n the result is 31 * (31 + n.hashCode()) plus the class-name hash, with 0 for
        // a null name; int overflow wraps.
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
