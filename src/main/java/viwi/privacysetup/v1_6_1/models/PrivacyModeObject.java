/*
 * Carries three nullable privacy mode switches as plain get/set fields with no derived logic. The
 * NAME_ constants spell each field's name as a string, and null means the mode has not been set.
 */
package viwi.privacysetup.v1_6_1.models;

import viwi.common.v1_0.models.ViwiObject;

public class PrivacyModeObject extends ViwiObject {

    public static final String NAME_DORMANT_MODE = "dormantMode";
    public static final String NAME_FULL_PRIVACY = "fullPrivacy";
    public static final String NAME_PERMANENT_FLIGHT_MODE = "permanentFlightMode";

    /**
     * These are boxed Booleans so that an unset mode stays null instead of defaulting to false;
     * callers must check for null before unboxing them.
     */
    private Boolean dormantMode;
    private Boolean fullPrivacy;
    private Boolean permanentFlightMode;

    public PrivacyModeObject() {
    	super();
    }

    public Boolean getDormantMode() {return dormantMode;}
    public void setDormantMode(Boolean dormantMode) {this.dormantMode = dormantMode;}

    public Boolean getFullPrivacy() {return fullPrivacy;}
    public void setFullPrivacy(Boolean fullPrivacy) {this.fullPrivacy = fullPrivacy;}

    public Boolean getPermanentFlightMode() {return permanentFlightMode;}
    public void setPermanentFlightMode(Boolean permanentFlightMode) {this.permanentFlightMode = permanentFlightMode;}

    @Override
    public String toString() {
        return "PrivacyModeObject{" +
                "dormantMode=" + dormantMode +
                ", fullPrivacy=" + fullPrivacy +
                ", permanentFlightMode=" + permanentFlightMode +
                '}';
    }
}
