/*
 * Holds the on/off state of nine privacy groups as nullable Boolean flags, alongside whatever
 * ViwiObject supplies. Each flag has a NAME_ constant giving its string key. Values are only
 * stored and returned through plain getters and setters. Nothing checks or links the flags to one
 * another, and toString lists all nine.
 */
package viwi.privacysetup.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * A plain mutable bean: each flag is read and written independently, and no rule ties them
 * together, so any mix of true, false and null is accepted.
 */
public class PrivacyGroupObject extends ViwiObject {

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getBasedOnBalancedInterestData()}
     */
    public static final String NAME_BASED_ON_BALANCED_INTEREST_DATA = "basedOnBalancedInterestData";

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getBasedOnConsentData()}
     */
    public static final String NAME_BASED_ON_CONSENT_DATA = "basedOnConsentData";

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getDormantMode()}
     */
    public static final String NAME_DORMANT_MODE = "dormantMode";

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getDormantService()}
     */
    public static final String NAME_DORMANT_SERVICE = "dormantService";

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getPermanentFlightMode()}
     */
    public static final String NAME_PERMANENT_FLIGHT_MODE = "permanentFlightMode";

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getPersonalGps()}
     */
    public static final String NAME_PERSONAL_GPS = "personalGps";

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getPersonalUser()}
     */
    public static final String NAME_PERSONAL_USER = "personalUser";

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getPersonalVehicle()}
     */
    public static final String NAME_PERSONAL_VEHICLE = "personalVehicle";

    /**
     * privacyGroup name for {@link PrivacyGroupObject#getPseudonymousGps()}
     */
    public static final String NAME_PSEUDONYMOUS_GPS = "pseudonymousGps";

    /**
     * Boxed Boolean rather than boolean so that a flag can be null, meaning no value was set; a
     * new instance starts with all nine flags at null.
     */
    private Boolean basedOnBalancedInterestData;

    private Boolean basedOnConsentData;

    private Boolean dormantMode;

    private Boolean dormantService;

    private Boolean permanentFlightMode;

    private Boolean personalGps;

    private Boolean personalUser;

    private Boolean personalVehicle;

    private Boolean pseudonymousGps;

    /**
     * Returns the stored value as is, which may be null; unboxing it into a boolean without a null
     * check throws NullPointerException.
     */
    public Boolean getBasedOnBalancedInterestData() {
        return basedOnBalancedInterestData;
    }

    /**
     * Accepts null, which puts the flag back into the unset state.
     */
    public void setBasedOnBalancedInterestData(Boolean basedOnBalancedInterestData) {
        this.basedOnBalancedInterestData = basedOnBalancedInterestData;
    }

    public Boolean getBasedOnConsentData() {
        return basedOnConsentData;
    }

    public void setBasedOnConsentData(Boolean basedOnConsentData) {
        this.basedOnConsentData = basedOnConsentData;
    }

    public Boolean getDormantMode() {
        return dormantMode;
    }

    public void setDormantMode(Boolean dormantMode) {
        this.dormantMode = dormantMode;
    }

    public Boolean getDormantService() {
        return dormantService;
    }

    public void setDormantService(Boolean dormantService) {
        this.dormantService = dormantService;
    }

    public Boolean getPermanentFlightMode() {
        return permanentFlightMode;
    }

    public void setPermanentFlightMode(Boolean permanentFlightMode) {
        this.permanentFlightMode = permanentFlightMode;
    }

    public Boolean getPersonalGps() {
        return personalGps;
    }

    public void setPersonalGps(Boolean personalGps) {
        this.personalGps = personalGps;
    }

    public Boolean getPersonalUser() {
        return personalUser;
    }

    public void setPersonalUser(Boolean personalUser) {
        this.personalUser = personalUser;
    }

    public Boolean getPersonalVehicle() {
        return personalVehicle;
    }

    public void setPersonalVehicle(Boolean personalVehicle) {
        this.personalVehicle = personalVehicle;
    }

    public Boolean getPseudonymousGps() {
        return pseudonymousGps;
    }

    public void setPseudonymousGps(Boolean pseudonymousGps) {
        this.pseudonymousGps = pseudonymousGps;
    }

    /**
     * Built by string concatenation, so an unset flag prints as null, for example
     * basedOnConsentData=null; fields inherited from ViwiObject are not included in the output.
     */
    @Override
    public String toString() {
        return "PrivacyGroupObject{" +
                "basedOnBalancedInterestData=" + basedOnBalancedInterestData +
                ", basedOnConsentData=" + basedOnConsentData +
                ", dormantMode=" + dormantMode +
                ", dormantService=" + dormantService +
                ", permanentFlightMode=" + permanentFlightMode +
                ", personalGps=" + personalGps +
                ", personalUser=" + personalUser +
                ", personalVehicle=" + personalVehicle +
                ", pseudonymousGps=" + pseudonymousGps +
                '}';
    }
}
