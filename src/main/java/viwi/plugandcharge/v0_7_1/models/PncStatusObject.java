package viwi.plugandcharge.v0_7_1.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Represents the state and the relationship to current and past V2G sessions, Plug&Charge certificates and DER-encoded certificate containers.
 **/
public class PncStatusObject extends ViwiObject {
    /**
     * The switch states are references to separate objects, not plain booleans; reading the actual
     * value needs the referenced object.
     */
    private ViwiReference<SwitchControlObject> activationState; // Enable / Disable P&C support
    private ViwiReference<SwitchIndicationObject> availabilityState; // 'False' if EVSE doesn't support P&C, 'true' supports.
    /**
     * Matched by constant name when read from JSON; renaming changes the data format.
     */
    public enum HardwareTypeEnum {
        legacy,
        hsm,
        trustzone
    }
    private HardwareTypeEnum hardwareType;
    /**
     * Counts are primitive ints, so an unset value reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int numberSupportedContractChains;
    private int numberSupportedPeRootCertificates;
    private int numberSupportedV2gRoots;
    private ViwiReference<SwitchControlObject> rootCertificateReportUnknownState; // If set to 'True' the EVSE will report all received unknown rootCaIds.
    /**
     * Also int, so a missing version shows as 0 in toString and getters.
     */
    private int softwareVersionMajor;
    private int softwareVersionMinor;

    /**
     * Int fields are printed directly with no null check; reference and enum fields print "<null>"
     * when absent.
     */
    @Override
    public String toString()  {
        StringBuilder result = new StringBuilder();
        result.append("PncStatusObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("activationState = " + (getActivationState() == null ? "<null>" : getActivationState()) + ',');
        result.append("availabilityState = " + (getAvailabilityState() == null ? "<null>" : getAvailabilityState()) + ',');
        result.append("hardwareType = " + (getHardwareType() == null ? "<null>" : getHardwareType()) + ',');
        result.append("numberSupportedContractChains = " + getNumberSupportedContractChains() + ',');
        result.append("numberSupportedPeRootCertificates = " + getNumberSupportedPeRootCertificates() + ',');
        result.append("numberSupportedV2gRoots = " + getNumberSupportedV2gRoots() + ',');
        result.append("rootCertificateReportUnknownState = " + (getRootCertificateReportUnknownState() == null ? "<null>" : getRootCertificateReportUnknownState()) + ',');
        result.append("softwareVersionMajor = " + getSoftwareVersionMajor() + ',');
        result.append("softwareVersionMinor = " + getSoftwareVersionMinor() + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * The Plug&Charge activation state.
     **/
    public ViwiReference<SwitchControlObject> getActivationState() {
        return activationState;
    }

    public void setActivationState(ViwiReference<SwitchControlObject> activationState) {
        this.activationState = activationState;
    }

    /**
     * The Plug&Charge availability state. Is 'False' if EVSE doesn't support P&C, and 'true' if supported.
     **/
    public ViwiReference<SwitchIndicationObject> getAvailabilityState() {
        return availabilityState;
    }

    public void setAvailabilityState(ViwiReference<SwitchIndicationObject> availabilityState) {
        this.availabilityState = availabilityState;
    }

    /**
     * Indicates the P&C hardware implementation.
     **/
    public HardwareTypeEnum getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(HardwareTypeEnum hardwareType) {
        this.hardwareType = hardwareType;
    }

    /**
     * The number of possible supported CPS root CAs (=TLS-OCSP-sub-sub-CAs) supported by the EVSE for using P&C certificates.
     **/
    public int getNumberSupportedContractChains() {
        return numberSupportedContractChains;
    }

    public void setNumberSupportedContractChains(int numberSupportedContractChains) {
        this.numberSupportedContractChains = numberSupportedContractChains;
    }

    /**
     * The maximum number of supported P&C root certificates that is supported by the EVSE itself.
     **/
    public int getNumberSupportedPeRootCertificates() {
        return numberSupportedPeRootCertificates;
    }

    public void setNumberSupportedPeRootCertificates(int numberSupportedPeRootCertificates) {
        this.numberSupportedPeRootCertificates = numberSupportedPeRootCertificates;
    }

    /**
     * The number of possible supported V2G root CAs (=x.ISO15118-2-sub-sub-CAs) supported by the EVSE.
     **/
    public int getNumberSupportedV2gRoots() {
        return numberSupportedV2gRoots;
    }

    public void setNumberSupportedV2gRoots(int numberSupportedV2gRoots) {
        this.numberSupportedV2gRoots = numberSupportedV2gRoots;
    }

    /**
     * If set to 'True' the EVSE will report all received unknown rootCaIds.
     **/
    public ViwiReference<SwitchControlObject> getRootCertificateReportUnknownState() {
        return rootCertificateReportUnknownState;
    }

    public void setRootCertificateReportUnknownState(ViwiReference<SwitchControlObject> rootCertificateReportUnknownState) {
        this.rootCertificateReportUnknownState = rootCertificateReportUnknownState;
    }

    /**
     * EVSE's P&C SW major version.
     **/
    public int getSoftwareVersionMajor() {
        return softwareVersionMajor;
    }

    public void setSoftwareVersionMajor(int softwareVersionMajor) {
        this.softwareVersionMajor = softwareVersionMajor;
    }

    /**
     * EVSE's P&C SW minor version
     **/
    public int getSoftwareVersionMinor() {
        return softwareVersionMinor;
    }

    public void setSoftwareVersionMinor(int softwareVersionMinor) {
        this.softwareVersionMinor = softwareVersionMinor;
    }
}
