/*
 * Lists the five license states as singleton instances named by their data strings. The constants
 * are created before the static table so that it can register each under its name. After that,
 * fromString resolves a string to its instance and toString reverses that. Equality compares the
 * class and then a per-instance cached hash of name and class name.
 */
package viwi.servicemanagement.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class State {

    public static final State NOT_LICENSED = new State("notLicensed");
    public static final State NOT_ACTIVATED = new State("notActivated");
    public static final State ACTIVATED = new State("activated");
    public static final State OFFERED = new State("offered");
    public static final State EXPIRED = new State("expired");

    private final String name;

    private State(String name) {
        this.name = name;
        mHash = null;
    }

    public String toString() {
        return name;
    }

    private static final Map MAP_STRING = new HashMap();
    static {
        MAP_STRING.put(NOT_LICENSED.toString(), NOT_LICENSED);
        MAP_STRING.put(NOT_ACTIVATED.toString(), NOT_ACTIVATED);
        MAP_STRING.put(ACTIVATED.toString(), ACTIVATED);
        MAP_STRING.put(OFFERED.toString(), OFFERED);
        MAP_STRING.put(EXPIRED.toString(), EXPIRED);
    }

    /**
     * Unknown or null input yields null, so callers reading a state from data have to handle a
     * missing match.
     */
    public static final State fromString(String name) {
        return (State) MAP_STRING.get(name);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (this.getClass() != other.getClass()) {
            return false;
        }

        return hashCode() == other.hashCode();
    }

    @Override
    public int hashCode() {
        // The cached value stays valid because name is final.
        if (mHash == null) {
            mHash = calculateHashForPrimitives();
        }
        return mHash;
    }

    private Integer calculateHashForPrimitives() {
        int prime = 31;
        int result = 1;

        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + getClass().getName().hashCode();
        return result;
    }

    private Integer mHash;
}
