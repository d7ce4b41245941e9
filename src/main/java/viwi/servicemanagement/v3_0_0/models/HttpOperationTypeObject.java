/*
 * Models an HTTP operation type. It holds allowed target hosts, the required authorization level
 * and access-token scope, a URL, and the TLS settings for the call. It does no checks in its
 * getters and setters. TransactionTypeObject can list it among its attached operations through a
 * reference typed as ViwiObject.
 */
package viwi.servicemanagement.v3_0_0.models;

import java.util.Arrays;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Data holder for one HTTP operation type.
 */
public class HttpOperationTypeObject extends ViwiObject
{
    /**
     * The setter stores the caller's array and the getter returns it, so later changes to that
     * array show up in this object.
     */
    private String[] allowedTargetHostsAndPorts;

    /**
     * One of none, vehicle or user, or null when unset.
     */
    private AuthorizationLevel authorizationLevel;

    /**
     * Plain text, not checked against anything in this class.
     */
    private String requiredScopeOfAccessToken;

    private String uniformResourceLocator;

    /**
     * TlsClientKeyIdType has the same constant names as AuthorizationLevel but is a separate type,
     * so a value of one cannot be assigned to the other.
     */
    private TlsClientKeyIdType tlsClientKeyIdType;

    /**
     * Primitive, since the converter always writes it; an absent value reads as false.
     */
    private boolean tlsServerCertificateRevocationCheck;

    /**
     * Shares its array with callers in the same way as allowedTargetHostsAndPorts.
     */
    private String[] tlsServerHpkpHash;

    /**
     * trusted or untrusted, or null when unset.
     */
    private TlsServerTimeTrustLevel tlsServerTimeTrustLevel;

    /**
     * Plain text identifier, stored as given.
     */
    private String tlsServerTruststoreId;

    /**
     * none, tls or mutualTls, or null when unset.
     */
    private VehicleIntegrationTlsMode vehicleIntegrationTlsMode;

    public HttpOperationTypeObject() { }

    public String[] getAllowedTargetHostsAndPorts() {
        return allowedTargetHostsAndPorts;
    }

    public void setAllowedTargetHostsAndPorts(String[] allowedTargetHostsAndPorts) {
        this.allowedTargetHostsAndPorts = allowedTargetHostsAndPorts;
    }

    public AuthorizationLevel getAuthorizationLevel() {
        return authorizationLevel;
    }

    public void setAuthorizationLevel(AuthorizationLevel authorizationLevel) {
        this.authorizationLevel = authorizationLevel;
    }

    public String getRequiredScopeOfAccessToken() {
        return requiredScopeOfAccessToken;
    }

    public void setRequiredScopeOfAccessToken(String requiredScopeOfAccessToken) {
        this.requiredScopeOfAccessToken = requiredScopeOfAccessToken;
    }

    public String getUniformResourceLocator() {
        return uniformResourceLocator;
    }

    public void setUniformResourceLocator(String uniformResourceLocator) {
        this.uniformResourceLocator = uniformResourceLocator;
    }

    public TlsClientKeyIdType getTlsClientKeyIdType() {
        return tlsClientKeyIdType;
    }

    public void setTlsClientKeyIdType(TlsClientKeyIdType tlsClientKeyIdType) {
        this.tlsClientKeyIdType = tlsClientKeyIdType;
    }

    public boolean getTlsServerCertificateRevocationCheck() {
        return tlsServerCertificateRevocationCheck;
    }

    public void setTlsServerCertificateRevocationCheck(boolean tlsServerCertificateRevocationCheck) {
        this.tlsServerCertificateRevocationCheck = tlsServerCertificateRevocationCheck;
    }

    public String[] getTlsServerHpkpHash() {
        return tlsServerHpkpHash;
    }

    public void setTlsServerHpkpHash(String[] tlsServerHpkpHash) {
        this.tlsServerHpkpHash = tlsServerHpkpHash;
    }

    public TlsServerTimeTrustLevel getTlsServerTimeTrustLevel() {
        return tlsServerTimeTrustLevel;
    }

    public void setTlsServerTimeTrustLevel(TlsServerTimeTrustLevel tlsServerTimeTrustLevel) {
        this.tlsServerTimeTrustLevel = tlsServerTimeTrustLevel;
    }

    public String getTlsServerTruststoreId() {
        return tlsServerTruststoreId;
    }

    public void setTlsServerTruststoreId(String tlsServerTruststoreId) {
        this.tlsServerTruststoreId = tlsServerTruststoreId;
    }

    public VehicleIntegrationTlsMode getVehicleIntegrationTlsMode() {
        return vehicleIntegrationTlsMode;
    }

    public void setVehicleIntegrationTlsMode(VehicleIntegrationTlsMode vehicleIntegrationTlsMode) {
        this.vehicleIntegrationTlsMode = vehicleIntegrationTlsMode;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array elements; plain concatenation would print only the
        // array's type and hash. The inherited fields are not included.
        return "HttpOperationTypeObject{" +
                "allowedTargetHostsAndPorts=" + Arrays.toString(allowedTargetHostsAndPorts) +
                ", authorizationLevel=" + authorizationLevel +
                ", requiredScopeOfAccessToken=" + requiredScopeOfAccessToken +
                ", uniformResourceLocator=" + uniformResourceLocator +
                ", tlsClientKeyIdType=" + tlsClientKeyIdType +
                ", tlsServerCertificateRevocationCheck=" + tlsServerCertificateRevocationCheck +
                ", tlsServerHpkpHash=" + Arrays.toString(tlsServerHpkpHash) +
                ", tlsServerTimeTrustLevel=" + tlsServerTimeTrustLevel +
                ", tlsServerTruststoreId=" + tlsServerTruststoreId +
                ", vehicleIntegrationTlsMode=" + vehicleIntegrationTlsMode +
                '}';
    }

}
