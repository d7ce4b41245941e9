/*
 * Enumerates seven privacy group values as singleton instances that carry their data strings. At
 * class load the constants are built first and then registered in a static name table, which
 * fromString reads to map an incoming string back to its constant; toString hands the string out
 * again. equals accepts only another PrivacyGroups and then compares cached hashes of name and
 * class name.
 */
package viwi.servicemanagement.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class PrivacyGroups {

    public static final PrivacyGroups BASED_ON_BALANCED_INTEREST_DATA = new PrivacyGroups("basedOnBalancedInterestData");
    public static final PrivacyGroups BASED_ON_CONSENT_DATA = new PrivacyGroups("basedOnConsentData");
    public static final PrivacyGroups DORMANT_SERVICE = new PrivacyGroups("dormantService");
    public static final PrivacyGroups PERSONAL_GPS = new PrivacyGroups("personalGps");
    public static final PrivacyGroups PERSONAL_USER = new PrivacyGroups("personalUser");
    public static final PrivacyGroups PERSONAL_VEHICLE = new PrivacyGroups("personalVehicle");
    public static final PrivacyGroups PSEUDONYMOUS_GPS = new PrivacyGroups("pseudonymousGps");

    private final String name;

    private PrivacyGroups(String name) {
        this.name = name;
        // Set to null so the first hashCode call computes and stores the value; the field would be
        // null by default anyway.
        mHash = null;
    }

    public String toString() {
        return name;
    }

    private static final Map MAP_STRING = new HashMap();
    static {
        MAP_STRING.put(BASED_ON_BALANCED_INTEREST_DATA.toString(), BASED_ON_BALANCED_INTEREST_DATA);
        MAP_STRING.put(BASED_ON_CONSENT_DATA.toString(), BASED_ON_CONSENT_DATA);
        MAP_STRING.put(DORMANT_SERVICE.toString(), DORMANT_SERVICE);
        MAP_STRING.put(PERSONAL_GPS.toString(), PERSONAL_GPS);
        MAP_STRING.put(PERSONAL_USER.toString(), PERSONAL_USER);
        MAP_STRING.put(PERSONAL_VEHICLE.toString(), PERSONAL_VEHICLE);
        MAP_STRING.put(PSEUDONYMOUS_GPS.toString(), PSEUDONYMOUS_GPS);
    }

    /**
     * Example: fromString("personalGps") returns PERSONAL_GPS, the very instance stored above, so
     * == also holds; fromString("PersonalGps") returns null.
     */
    public static final PrivacyGroups fromString(String name) {
        return (PrivacyGroups) MAP_STRING.get(name);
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
        // Mixing in the class name makes the hash differ from one built from the name alone.
        return result;
    }

    private Integer mHash;
}
