/*
 * Represents the two external authentication schemes as fixed instances keyed by their string
 * names, with fromString and toString converting between the two forms and hash-based equality
 * cached per instance.
 */
package viwi.servicemanagement.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class ExternalAuth {

    public static final ExternalAuth SPIN_V2 = new ExternalAuth("spin_v2");
    public static final ExternalAuth VTAN_V1 = new ExternalAuth("vtan_v1");

    private final String name;

    private ExternalAuth(String name) {
        this.name = name;
        mHash = null;
    }

    public String toString() {
        return name;
    }

    private static final Map MAP_STRING = new HashMap();
    static {
        MAP_STRING.put(SPIN_V2.toString(), SPIN_V2);
        MAP_STRING.put(VTAN_V1.toString(), VTAN_V1);
    }

    public static final ExternalAuth fromString(String name) {
        return (ExternalAuth) MAP_STRING.get(name);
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
        // The hash is computed on the first call and kept in mHash, so later calls skip the
        // arithmetic; name is final, so the cached value never goes stale.
        if (mHash == null) {
            mHash = calculateHashForPrimitives();
        }
        return mHash;
    }

    /**
     * Worked form: result = 31 * (31 + name.hashCode()) + className.hashCode(), with int overflow
     * wrapping silently; a null name contributes 0 instead of throwing.
     */
    private Integer calculateHashForPrimitives() {
        int prime = 31;
        int result = 1;

        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + getClass().getName().hashCode();
        return result;
    }

    private Integer mHash;
}
