package viwi.onlinekvs.v1_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * New jobs from onlineservice are represented with this
 */
public class NewJobFromBackend {
    /* *****************************************************
    * Static fields
    * ****************************************************/

    public static final NewJobFromBackend TRUE = new NewJobFromBackend("true");
    /**
     * Values are the strings "true" and "false", used on the wire in place of a JSON boolean.
     */
    public static final NewJobFromBackend FALSE = new NewJobFromBackend("false");

    // Holds a map of all enum items, used for quick searching
    private final static Map MAP_STRING = new HashMap<String, NewJobFromBackend>();

    /**
     * Wire string returned by toString and used as the lookup key.
     */
    private final String name;

    private Integer mHash;

    static {
        // Must run after TRUE and FALSE are created; static initializers run in text order, so
        // moving this block above them would store null values.
        MAP_STRING.put(TRUE.toString(), TRUE);
        MAP_STRING.put(FALSE.toString(), FALSE);
    }

    /* *****************************************************
    * Static methods
    * ****************************************************/

    /**
     * Get enum item for given string
     *
     * @param input
     * @return enum item
     */
    public static final NewJobFromBackend fromString(final String input) {
        // Returns null for unknown input or for null; matching is case-sensitive.
        return (NewJobFromBackend) MAP_STRING.get(input);
    }

    /* *****************************************************
    * Methods
    * ****************************************************/

    /**
     * To make a new enum item from string, cannot be called from outside
     *
     * @param name
     */
    private NewJobFromBackend(final String name) {
        this.name = name;
        mHash = null;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Instances compare equal when their cached hashes match, which for two constants depends
        // on their names having different hashes.
        return hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode() {
        // Lazy caching is harmless without locking because every thread computes the same value.
        if (mHash == null) {
            // primitive field only needs to be hashed
            mHash = calculateHashForPrimitives();
        }
        return mHash;
    }

    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        // Mixing in the class name keeps an Owner and a NewJobFromBackend with the same name from
        // sharing a hash.
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
