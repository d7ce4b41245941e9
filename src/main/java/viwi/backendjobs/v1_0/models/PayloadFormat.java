package viwi.backendjobs.v1_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * Format of a job or operation payload, as a fixed set of named instances. The wire strings
 * (json, xml, binary) are assumed values.
 */
public class PayloadFormat
{

    public static final PayloadFormat JSON = new PayloadFormat( "json" );
    public static final PayloadFormat XML = new PayloadFormat( "xml" );
    public static final PayloadFormat BINARY = new PayloadFormat( "binary" );

    /**
     * Lookup from wire string to constant, filled once when the class loads.
     */
    private static final Map MAP_STRING;

    static
    {
        // This runs after the three constants above are assigned. Moved above them, the toString
        // calls would dereference null.
        MAP_STRING = new HashMap();

        MAP_STRING.put( JSON.toString(), JSON );
        MAP_STRING.put( XML.toString(), XML );
        MAP_STRING.put( BINARY.toString(), BINARY );
    }

    /**
     * Returns null for any string not in the map, including null input.
     */
    public static final PayloadFormat fromString( String input )
    {
        // The cast is needed because the map is raw.
        return (PayloadFormat) MAP_STRING.get( input );
    }

    private final String name;
    /**
     * Cached hash, computed lazily on first use.
     */
    private Integer mHash;

    private PayloadFormat( String name )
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

        // Two instances are equal when their cached hashes match; that hash combines the name and
        // the class name.
        return hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode()
    {
        if ( mHash == null )
        {
            // Without locking, two threads may both compute this, but they store the same number.
            mHash = calculateHashForPrimitives();
        }

        return (int) mHash;
    }

    private Integer calculateHashForPrimitives()
    {
        int prime = 31;
        int result = 1;
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        // From 1, the name step yields 31 + name.hashCode(), which is multiplied by 31 again
        // before the class-name hash is added.
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
