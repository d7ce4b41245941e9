/*
 * A mutable bean describing one license: its id, state, validity window, duration and two
 * expiry-warning flags. The NAME_ constants hold the string keys matching each property. Every
 * field starts null after the no-argument constructor and changes only through its setter, and
 * toString prints all seven for logging.
 */
package viwi.servicemanagement.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class LicenseObject extends ViwiObject
{
    public static final String NAME_CONFIRMLICENSEEXPIRYWARNING = "confirmLicenseExpiryWarning";
    public static final String NAME_DURATION = "duration";
    public static final String NAME_LICENSEEXPIRYWARNINGCONFIRMATIONNEEDED = "licenseExpiryWarningConfirmationNeeded";
    public static final String NAME_LICENSEID = "licenseId";
    public static final String NAME_STATE = "state";
    public static final String NAME_VALIDFROM = "validFrom";
    public static final String NAME_VALIDUNTIL = "validUntil";

    /**
     * Boxed Boolean rather than boolean, so an unset flag stays null and is distinguishable from
     * false.
     */
    private Boolean confirmLicenseExpiryWarning;

    private String duration;

    private Boolean licenseExpiryWarningConfirmationNeeded;

    private String licenseId;

    /**
     * Holds one of the State singletons or null; State's private constructor means no other State
     * instances can be stored here.
     */
    private State state;

    /**
     * Validity bounds and duration are kept as raw strings; no parsing or ordering check is made
     * when they are set.
     */
    private String validFrom;

    private String validUntil;

    public LicenseObject() { }

    public Boolean getConfirmLicenseExpiryWarning() {
        return confirmLicenseExpiryWarning;
    }

    public void setConfirmLicenseExpiryWarning(Boolean confirmLicenseExpiryWarning) {
        this.confirmLicenseExpiryWarning = confirmLicenseExpiryWarning;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Boolean getLicenseExpiryWarningConfirmationNeeded() {
        return licenseExpiryWarningConfirmationNeeded;
    }

    public void setLicenseExpiryWarningConfirmationNeeded(Boolean licenseExpiryWarningConfirmationNeeded) {
        this.licenseExpiryWarningConfirmationNeeded = licenseExpiryWarningConfirmationNeeded;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and state prints its wire name through State.toString.
        return "LicenseObject{" +
                "confirmLicenseExpiryWarning=" + confirmLicenseExpiryWarning +
                ", duration=" + duration +
                ", licenseExpiryWarningConfirmationNeeded=" + licenseExpiryWarningConfirmationNeeded +
                ", licenseId=" + licenseId +
                ", state=" + state +
                ", validFrom=" + validFrom +
                ", validUntil=" + validUntil +
                '}';
    }
    
}
