/*
 * Defines three shared instances, each wrapping one wire string, and a table that maps each string
 * back to its instance. The static block fills MAP_STRING only after the three constants above
 * exist, because static initializers run in textual order. fromString reads that table. equals and
 * hashCode both rest on a hash of the name and the class name, which is computed once and then
 * cached, so two instances with the same name compare equal.
 */
package viwi.backendjobs.v1_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * Acknowledge state of a job, as a fixed set of named instances. The wire strings (received,
 * accepted, rejected) are assumed values.
 */
public class JobAcknowledgeState
{

    public static final JobAcknowledgeState RECEIVED = new JobAcknowledgeState( "received" );
    public static final JobAcknowledgeState ACCEPTED = new JobAcknowledgeState( "accepted" );
    public static final JobAcknowledgeState REJECTED = new JobAcknowledgeState( "rejected" );

    /**
     * Raw map keyed by each instance's toString value; fromString casts the looked-up value back
     * to JobAcknowledgeState.
     */
    private static final Map MAP_STRING;

    static
    {
        MAP_STRING = new HashMap();

        // toString returns the name, so the key "accepted" leads to ACCEPTED.
        MAP_STRING.put( RECEIVED.toString(), RECEIVED );
        MAP_STRING.put( ACCEPTED.toString(), ACCEPTED );
        MAP_STRING.put( REJECTED.toString(), REJECTED );
    }

    /**
     * Returns null for any string not in the map, including null input.
     */
    public static final JobAcknowledgeState fromString( String input )
    {
        return (JobAcknowledgeState) MAP_STRING.get( input );
    }

    private final String name;
    private Integer mHash;

    private JobAcknowledgeState( String name )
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

        // Once the class check passes, equality is decided by the hash value alone.
        return hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode()
    {
        // The hash is computed on the first call and kept, since name is final and cannot change.
        if ( mHash == null )
        {
            mHash = calculateHashForPrimitives();
        }

        return (int) mHash;
    }

    private Integer calculateHashForPrimitives()
    {
        int prime = 31;
        int result = 1;
        // The result is 31 + hash(name), then 31 times that plus hash(class name). int arithmetic
        // wraps on overflow.
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
