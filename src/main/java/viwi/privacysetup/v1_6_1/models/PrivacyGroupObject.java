/*
 * Holds seven nullable consent flags for the privacy setup and derives two aggregate modes from
 * them. Each flag is a three-state Boolean where null means the value is not yet known.
 * isFullPrivacy and isFlightMode both call hasValidGroups first, and each returns null until all
 * seven flags are set. The NAME_ constants spell each field's name as a string.
 */
package viwi.privacysetup.v1_6_1.models;

import viwi.common.v1_0.models.ViwiObject;

public class PrivacyGroupObject extends ViwiObject {

    public static final String NAME_TRACKING_DATA = "trackingData";
    public static final String NAME_LOCATION_DATA = "locationData";
    public static final String NAME_ANONYMOUS_DATA = "anonymousData";
    public static final String NAME_PERSONAL_DATA = "personalData";
    public static final String NAME_CONSENT_DATA = "consentData";
    public static final String NAME_BALANCED_INTEREST_DATA = "balancedInterestData";
    public static final String NAME_DORMANT_DATA = "dormantData";

    /**
     * Each flag stays null until it is set, and a single null flag makes both derived modes null.
     */
    private Boolean trackingData;
    private Boolean locationData;
    private Boolean anonymousData;
    private Boolean personalData;
    private Boolean consentData;
    private Boolean balancedInterestData;
    private Boolean dormantData;

    public Boolean getTrackingData() {
        return trackingData;
    }

    public void setTrackingData(Boolean trackingData) {
        this.trackingData = trackingData;
    }

    public Boolean getLocationData() {
        return locationData;
    }

    public void setLocationData(Boolean locationData) {
        this.locationData = locationData;
    }

    public Boolean getAnonymousData() {
        return anonymousData;
    }

    public void setAnonymousData(Boolean anonymousData) {
        this.anonymousData = anonymousData;
    }

    public Boolean getPersonalData() {
        return personalData;
    }

    public void setPersonalData(Boolean personalData) {
        this.personalData = personalData;
    }

    public Boolean getConsentData() {
        return consentData;
    }

    public void setConsentData(Boolean consentData) {
        this.consentData = consentData;
    }

    public Boolean getBalancedInterestData() {
        return balancedInterestData;
    }

    public void setBalancedInterestData(Boolean balancedInterestData) {
        this.balancedInterestData = balancedInterestData;
    }

    public Boolean getDormantData() {
        return dormantData;
    }

    public void setDormantData(Boolean dormantData) {
        this.dormantData = dormantData;
    }

    /**
     * Returns null when any of the seven flags is null, including dormantData, which the formula
     * below does not use. Otherwise it returns true only when the six other flags are all false.
     * Example: with every flag false except dormantData=true, this returns true while isFlightMode
     * returns false.
     */
    public Boolean isFullPrivacy() {
        Boolean fullPrivacy = null;
        if (hasValidGroups()) {
            // The hasValidGroups check must come first, because applying ! to a null Boolean
            // unboxes it and throws NullPointerException.
            fullPrivacy = !anonymousData &&
                    !balancedInterestData &&
                    !consentData &&
                    !locationData &&
                    !personalData &&
                    !trackingData;
        }
        return fullPrivacy;
    }

    /**
     * Uses the same test as isFullPrivacy but also requires dormantData to be false, so a true
     * result here means isFullPrivacy is true as well.
     */
    public Boolean isFlightMode() {
        Boolean flightMode = null;
        if (hasValidGroups()) {
            flightMode = !anonymousData &&
                    !balancedInterestData &&
                    !consentData &&
                    !locationData &&
                    !personalData &&
                    !trackingData &&
                    !dormantData;
        }
        return flightMode;
    }

    /**
     * True only when all seven flags are non-null; this is what makes the unboxing in both
     * derived-mode methods possible.
     */
    private boolean hasValidGroups() {
        return null != anonymousData && null != balancedInterestData && null != consentData && null != locationData
                && null != personalData && null != trackingData && null != dormantData;
    }

    /**
     * Prints every flag in declaration order and shows unset ones as null.
     */
    @Override
    public String toString() {
        return "PrivacyGroupObject{" +
                "trackingData=" + trackingData +
                ", locationData=" + locationData +
                ", anonymousData=" + anonymousData +
                ", personalData=" + personalData +
                ", consentData=" + consentData +
                ", balancedInterestData=" + balancedInterestData +
                ", dormantData=" + dormantData +
                '}';
    }
}
