/*
 * Holds the metadata of one vehicle certificate: a state from the nested enum, start and
 * expiration dates as text, an identifier, and two CertificateObject references, one for the
 * certificate chain and one for the signing request. Name, id and uri come from ViwiObject and
 * lead the toString output. Each property is a private field behind a getter and setter that store
 * and return values unchanged, with no validation and no rules between fields, so properties can
 * be set in any order and in any combination.
 */
package viwi.plugandcharge.v0_7_1.models;

import viwi.cdn.v0_2_0.models.CertificateObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Represents a Plug&Charge Vehicle Certificate and metadata. A PncVehicleCertificateObject will be linked through a backRef to the PncStatusObject.
 **/
public class PncVehicleCertificateObject extends ViwiObject {
    /**
     * Kept as plain text; nothing here parses or checks the date format, and startDate is never
     * compared with it.
     */
    private String expirationDate;
    /**
     * Constants print by their exact names in toString, since the enum overrides nothing.
     */
    public enum PncVehicleCertificateStateEnum {
        notAvailable,
        csrPending,
        available,
        successful,
        failedInvalidAuthCode,
        failedInvalidEcuSerialNr,
        failedInvalidPcidVin,
        failedInvalidRootCertContId,
        failedInvalidVehicleCertSignReq,
        failedInvalidReq,
        failedRootCertContainerOutdated,
        requestNew,
        deleteRequestNew,
        delete,
        failedDeletionVehCert,
        failedInvalidActionId,
        failedInstallation,
        failedTimeoutCuMbbReq,
        failedTimeoutCuMbbRes,
        failedSessioncounterParity,
        failedCreateCsr,
        failed
    }
    /**
     * Null until set; no constant is chosen by default.
     */
    private PncVehicleCertificateStateEnum pncVehicleCertificateState;
    private String startDate;
    private String vehicleCertificateId;
    private ViwiReference<CertificateObject> vehicleCertificateRef;
    /**
     * Independent of vehicleCertificateRef; setting one never changes the other.
     */
    private ViwiReference<CertificateObject> vehicleCertificateSigningRequestRef;

    @Override
    public String toString()  {
        StringBuilder result = new StringBuilder();
        result.append("PncVehicleCertificateObject[");
        // Every entry, the last one included, ends with a comma, so the text closes with ",]"; for
        // a fresh object each value reads "<null>".
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("expirationDate = " + (getExpirationDate() == null ? "<null>" : getExpirationDate()) + ',');
        result.append("pncVehicleCertificateState = " + (getPncVehicleCertificateState() == null ? "<null>" : getPncVehicleCertificateState()) + ',');
        result.append("startDate = " + (getStartDate() == null ? "<null>" : getStartDate()) + ',');
        result.append("vehicleCertificateId = " + (getVehicleCertificateId() == null ? "<null>" : getVehicleCertificateId()) + ',');
        // References are printed through their own toString, so their format comes from
        // ViwiReference.
        result.append("vehicleCertificateRef = " + (getVehicleCertificateRef() == null ? "<null>" : getVehicleCertificateRef()) + ',');
        result.append("vehicleCertificateSigningRequestRef = " + (getVehicleCertificateSigningRequestRef() == null ? "<null>" : getVehicleCertificateSigningRequestRef()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * The expiration date of the Plug&Charge vehicle certificate in ISO 8601 date and time format.
     **/
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        // Stored as given, with no check; null clears the value.
        this.expirationDate = expirationDate;
    }

    /**
     * The installation state of the Plug&Charge vehicle certificate.
     **/
    public PncVehicleCertificateStateEnum getPncVehicleCertificateState() {
        return pncVehicleCertificateState;
    }

    public void setPncVehicleCertificateState(PncVehicleCertificateStateEnum pncVehicleCertificateState) {
        // Any constant may follow any other; no transition rules are enforced.
        this.pncVehicleCertificateState = pncVehicleCertificateState;
    }

    /**
     * The start date of the Plug&Charge vehicle certificate in ISO 8601 date and time format.
     **/
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The vehicle certificate ID.
     **/
    public String getVehicleCertificateId() {
        return vehicleCertificateId;
    }

    public void setVehicleCertificateId(String vehicleCertificateId) {
        this.vehicleCertificateId = vehicleCertificateId;
    }

    /**
     * A reference to the DER-encoded Plug&Charge vehicle certificate chain.
     **/
    public ViwiReference<CertificateObject> getVehicleCertificateRef() {
        // Returns the stored reference itself, so changing its id, name or uri through the setters
        // that ViwiReference offers changes this object too.
        return vehicleCertificateRef;
    }

    public void setVehicleCertificateRef(ViwiReference<CertificateObject> vehicleCertificateRef) {
        this.vehicleCertificateRef = vehicleCertificateRef;
    }

    /**
     * A reference to the DER-encoded Certificate Signing Request.
     **/
    public ViwiReference<CertificateObject> getVehicleCertificateSigningRequestRef() {
        return vehicleCertificateSigningRequestRef;
    }

    public void setVehicleCertificateSigningRequestRef(ViwiReference<CertificateObject> vehicleCertificateSigningRequestRef) {
        this.vehicleCertificateSigningRequestRef = vehicleCertificateSigningRequestRef;
    }
}
