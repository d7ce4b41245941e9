package viwi.plugandcharge.v0_7_1.models;

import viwi.cdn.v0_2_0.models.CertificateObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Represents a Plug&Charge Root Certificate Container and metadata.  Represents the installation state, metadata and provides a reference to the Root Certificate Container in a DER-encoded container. A PncRootCaCertificateContainerObject will be linked through a backRef to the PncStatusObject.
 **/
public class PncRootCaCertificateContainerObject extends ViwiObject {
    private String rootCertificateContainerId;
    private ViwiReference<CertificateObject> rootCertificateContainerRef;
    /**
     * Matched by constant name when read from JSON, so the spelling is part of the data format.
     */
    public enum RootCertificateContainerStatusEnum {
        successful,
        failedInvalidSignature,
        failedInstallation,
        failedDataMissing,
        failedInvalidCertificate,
        /**
         * Adding a constant is harmless to this class, but JSON holding a name unknown to an older
         * reader fails Enum.valueOf there.
         */
        failedInvalidSignerCert
    }
    private RootCertificateContainerStatusEnum rootCertificateContainerStatus;

    /**
     * Null fields print as "<null>"; the trailing comma before ']' is always present.
     */
    @Override
    public String toString()  {
        StringBuilder result = new StringBuilder();
        result.append("PncRootCaCertificateContainerObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("rootCertificateContainerId = " + (getRootCertificateContainerId() == null ? "<null>" : getRootCertificateContainerId()) + ',');
        result.append("rootCertificateContainerRef = " + (getRootCertificateContainerRef() == null ? "<null>" : getRootCertificateContainerRef()) + ',');
        result.append("rootCertificateContainerStatus = " + (getRootCertificateContainerStatus() == null ? "<null>" : getRootCertificateContainerStatus()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * The root certificate container ID.
     **/
    public String getRootCertificateContainerId() {
        return rootCertificateContainerId;
    }

    public void setRootCertificateContainerId(String rootCertificateContainerId) {
        this.rootCertificateContainerId = rootCertificateContainerId;
    }

    /**
     * A reference to the DER-encoded Root Certificate Container managed by the EVSE.
     **/
    public ViwiReference<CertificateObject> getRootCertificateContainerRef() {
        return rootCertificateContainerRef;
    }

    public void setRootCertificateContainerRef(ViwiReference<CertificateObject> rootCertificateContainerRef) {
        this.rootCertificateContainerRef = rootCertificateContainerRef;
    }

    /**
     * The installation state of the Plug&Charge root certificate container.
     **/
    public RootCertificateContainerStatusEnum getRootCertificateContainerStatus() {
        return rootCertificateContainerStatus;
    }

    public void setRootCertificateContainerStatus(RootCertificateContainerStatusEnum rootCertificateContainerStatus) {
        this.rootCertificateContainerStatus = rootCertificateContainerStatus;
    }
}
