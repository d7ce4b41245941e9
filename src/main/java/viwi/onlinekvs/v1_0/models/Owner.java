package viwi.onlinekvs.v1_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * Closed set of owners written like an enum; the private constructor keeps the instances to the
 * two constants.
 */
public class Owner {
    /* *****************************************************
    * Static fields
    * ****************************************************/

    public static final Owner USER = new Owner("user");
    /**
     * Wire string is "onlineservice", with no separator, unlike the constant name.
     */
    public static final Owner ONLINE_SERVICE = new Owner("onlineservice");

    // Holds a map of all enum items, used for quick searching
    private final static Map MAP_STRING = new HashMap<String, Owner>();

    private final String name;

    private Integer mHash;

    static {
        // Keys come from toString, so the map always matches the wire strings that serialization
        // writes.
        MAP_STRING.put(USER.toString(), USER);
        MAP_STRING.put(ONLINE_SERVICE.toString(), ONLINE_SERVICE);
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
    public static final Owner fromString(final String input) {
        // Unknown strings give null, and the parser stores that null as the owner.
        return (Owner) MAP_STRING.get(input);
    }

    /* *****************************************************
    * Methods
    * ****************************************************/

    /**
     * To make a new enum item from string, cannot be called from outside
     *
     * @param name
     */
    private Owner(final String name) {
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
        // Equality rests only on the hash, which is derived from the name and the class.
        return hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode() {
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
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
