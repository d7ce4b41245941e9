/*
 * Models a closed set of three named values as shared singleton instances that map to and from
 * their wire strings. A static table built at class load lets fromString turn a string back into
 * the matching instance, and toString gives the string out. equals and hashCode compare by a hash
 * made from that string and the class name, which each instance caches after first use.
 */
package viwi.servicemanagement.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class ApnType {

    public static final ApnType OEM_PAID_APN1 = new ApnType("oemPaidApn1");
    public static final ApnType CUSTOMER_PAID_APN2 = new ApnType("customerPaidApn2");
    public static final ApnType PERSONALIZED_USER_PAID_APN3 = new ApnType("personalizedUserPaidApn3");

    private final String name;

    private ApnType(String name) {
        this.name = name;
        mHash = null;
    }

    public String toString() {
        return name;
    }

    /**
     * Declared after the constants, so by textual static initialisation order they already exist
     * when the block below fills the table.
     */
    private static final Map MAP_STRING = new HashMap();
    static {
        MAP_STRING.put(OEM_PAID_APN1.toString(), OEM_PAID_APN1);
        MAP_STRING.put(CUSTOMER_PAID_APN2.toString(), CUSTOMER_PAID_APN2);
        MAP_STRING.put(PERSONALIZED_USER_PAID_APN3.toString(), PERSONALIZED_USER_PAID_APN3);
    }

    public static final ApnType fromString(String name) {
        return (ApnType) MAP_STRING.get(name);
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
