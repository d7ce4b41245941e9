/*
 * Holds eight fixed disable reasons as singleton instances, each carrying the string used for it
 * in data. fromString looks a string up in a static table filled once at class load, and toString
 * returns the stored string, so a round trip yields the same instance. Equality is decided by the
 * cached hash of the name plus class name rather than by reference.
 */
package viwi.servicemanagement.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class DisableReasons {

    public static final DisableReasons NO_ACTIVE_LICENSE = new DisableReasons("noActiveLicense");
    public static final DisableReasons LOCAL_VEHICLE_DISABLED = new DisableReasons("localVehicleDisabled");
    public static final DisableReasons SWITCHED_OFF = new DisableReasons("switchedOff");
    public static final DisableReasons TERMS_AND_CONDITIONS_NOT_ACCEPTED = new DisableReasons("termsAndConditionsNotAccepted");
    public static final DisableReasons PRIMARY_USER_NOT_VERIFIED = new DisableReasons("primaryUserNotVerified");
    public static final DisableReasons INITIALLY_DISABLED = new DisableReasons("initiallyDisabled");
    public static final DisableReasons DEACTIVATED = new DisableReasons("deactivated");
    public static final DisableReasons PRIVACY_CONFLICT = new DisableReasons("privacyConflict");

    private final String name;

    private DisableReasons(String name) {
        this.name = name;
        mHash = null;
    }

    public String toString() {
        return name;
    }

    /**
     * The table's keys come from each constant's toString, so adding a reason needs both a new
     * constant above and a matching put below, or fromString returns null for its string.
     */
    private static final Map MAP_STRING = new HashMap();
    static {
        MAP_STRING.put(NO_ACTIVE_LICENSE.toString(), NO_ACTIVE_LICENSE);
        MAP_STRING.put(LOCAL_VEHICLE_DISABLED.toString(), LOCAL_VEHICLE_DISABLED);
        MAP_STRING.put(SWITCHED_OFF.toString(), SWITCHED_OFF);
        MAP_STRING.put(TERMS_AND_CONDITIONS_NOT_ACCEPTED.toString(), TERMS_AND_CONDITIONS_NOT_ACCEPTED);
        MAP_STRING.put(PRIMARY_USER_NOT_VERIFIED.toString(), PRIMARY_USER_NOT_VERIFIED);
        MAP_STRING.put(INITIALLY_DISABLED.toString(), INITIALLY_DISABLED);
        MAP_STRING.put(DEACTIVATED.toString(), DEACTIVATED);
        MAP_STRING.put(PRIVACY_CONFLICT.toString(), PRIVACY_CONFLICT);
    }

    /**
     * Lookup is an exact, case-sensitive String match; an unknown string or null yields null
     * rather than an exception.
     */
    public static final DisableReasons fromString(String name) {
        return (DisableReasons) MAP_STRING.get(name);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (this.getClass() != other.getClass()) {
            return false;
        }

        // Equal hash values count as equal objects; two instances of this class with the same name
        // give the same hash, since it depends only on the name and class name.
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
