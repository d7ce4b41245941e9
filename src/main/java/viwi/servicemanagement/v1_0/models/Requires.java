/*
 * Models the three prerequisites a service can declare as fixed singleton values with string
 * names. The static table maps each name to its constant for fromString, and toString returns the
 * name. Equality and hashing rely on a hash of name and class name that is computed lazily and
 * then cached.
 */
package viwi.servicemanagement.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class Requires {

    public static final Requires LICENSE_REQUIRED = new Requires("licenseRequired");
    public static final Requires PRIMARY_USER_REQUIRED = new Requires("primaryUserRequired");
    public static final Requires TERMS_AND_CONDITIONS_REQUIRED = new Requires("termsAndConditionsRequired");

    private final String name;

    private Requires(String name) {
        this.name = name;
        mHash = null;
    }

    public String toString() {
        return name;
    }

    /**
     * If two constants ever shared a name, the later put would replace the earlier one and
     * fromString would reach only the later constant.
     */
    private static final Map MAP_STRING = new HashMap();
    static {
        MAP_STRING.put(LICENSE_REQUIRED.toString(), LICENSE_REQUIRED);
        MAP_STRING.put(PRIMARY_USER_REQUIRED.toString(), PRIMARY_USER_REQUIRED);
        MAP_STRING.put(TERMS_AND_CONDITIONS_REQUIRED.toString(), TERMS_AND_CONDITIONS_REQUIRED);
    }

    public static final Requires fromString(String name) {
        return (Requires) MAP_STRING.get(name);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        // An exact class match is required before hashes are compared, so objects of any other
        // type are unequal even if their hash happens to match.
        if (this.getClass() != other.getClass()) {
            return false;
        }

        return hashCode() == other.hashCode();
    }

    @Override
    public int hashCode() {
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
