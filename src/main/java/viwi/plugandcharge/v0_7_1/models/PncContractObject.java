package viwi.plugandcharge.v0_7_1.models;

import viwi.cdn.v0_2_0.models.CertificateObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Represents a Plug&Charge Contract Certificate and metadata. A PncContractObject will be linked through a backRef to the PncStatusObject. The PncContractObject may be referenced inside an V2gSessionObject.
 **/
public class PncContractObject extends ViwiObject {
    /**
     * Serialized by a converter as a reference: a URI string or a nested object.
     */
    private ViwiReference<CertificateObject> contractCertificateRef;
    /**
     * Written to JSON and read back by constant name, so renaming a constant breaks existing data.
     */
    public enum ContractCertificateStateEnum {
        present,
        successful,
        failedInvalidCpsChain,
        failedDecryptPrivKey,
        failedInvalidSignature,
        failedInvalidContractMemoryindex,
        failedInvalidContractCertChain,
        failedInvalidInstallation,
        deleteContract,
        /**
         * Appears in both JSON and toString by this exact spelling.
         */
        failedDeletionContr
    }
    private ContractCertificateStateEnum contractCertificateState;
    private String contractId;
    private String contractName;
    /**
     * Both dates are kept as plain strings; nothing here parses or checks the format.
     */
    private String expirationDate;
    private String startDate;

    /**
     * Absent values print as "<null>"; every entry, including the last, is followed by a comma.
     */
    @Override
    public String toString()  {
        StringBuilder result = new StringBuilder();
        result.append("PncContractObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("contractCertificateRef = " + (getContractCertificateRef() == null ? "<null>" : getContractCertificateRef()) + ',');
        result.append("contractCertificateState = " + (getContractCertificateState() == null ? "<null>" : getContractCertificateState()) + ',');
        result.append("contractId = " + (getContractId() == null ? "<null>" : getContractId()) + ',');
        result.append("contractName = " + (getContractName() == null ? "<null>" : getContractName()) + ',');
        result.append("expirationDate = " + (getExpirationDate() == null ? "<null>" : getExpirationDate()) + ',');
        result.append("startDate = " + (getStartDate() == null ? "<null>" : getStartDate()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * A CertificateObject representing a Plug&Charge contract certificate on the EVSE.
     **/
    public ViwiReference<CertificateObject> getContractCertificateRef() {
        return contractCertificateRef;
    }

    public void setContractCertificateRef(ViwiReference<CertificateObject> contractCertificateRef) {
        this.contractCertificateRef = contractCertificateRef;
    }

    /**
     * The installation state of the Plug&Charge contract certificate.
     **/
    public ContractCertificateStateEnum getContractCertificateState() {
        return contractCertificateState;
    }

    public void setContractCertificateState(ContractCertificateStateEnum contractCertificateState) {
        this.contractCertificateState = contractCertificateState;
    }

    /**
     * The contractId the contract is valid for.
     **/
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * The contractName the contract is valid for.
     **/
    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * The expiration date of the Plug&Charge contract certificate in ISO 8601 date and time format.
     **/
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * The start date of the Plug&Charge contract certificate in ISO 8601 date and time format.
     **/
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
