/*
 * Holds one authentication error report as seven nullable fields with getters and setters. Every
 * field is a boxed type or String, so null can mark a value as not set, which is distinct from
 * zero.
 */
package viwi.idssecenforcersensor.models;

import viwi.common.v1_0.models.ViwiObject;

public class AuthenticationErrorsReportsObject extends ViwiObject {


    private String  clientIpAddress;
    private Integer clientTrnPort;
    private String  clientUid;
    private Integer dropped;
    private String  reportTime;
    private String  usedCredentials;
    private Integer version;


    /**
     * Leaves all seven fields null. The setters fill them one at a time.
     */
    public AuthenticationErrorsReportsObject() {
        super();
    }


    /**
     * Assigns all seven fields at once, in the order they are declared.
     */
    public AuthenticationErrorsReportsObject(String clientIpAddress,
                                             Integer clientTrnPort,
                                             String clientUid,
                                             Integer dropped,
                                             String reportTime,
                                             String usedCredentials,
                                             Integer version) {
        super();
        this.clientIpAddress = clientIpAddress;
        this.clientTrnPort = clientTrnPort;
        this.clientUid = clientUid;
        this.dropped = dropped;
        this.reportTime = reportTime;
        this.usedCredentials = usedCredentials;
        this.version = version;
    }


    public String getClientIpAddress() {
        return clientIpAddress;
    }


    public void setClientIpAddress(String clientIpAddress) {
        this.clientIpAddress = clientIpAddress;
    }


    public Integer getClientTrnPort() {
        return clientTrnPort;
    }


    public void setClientTrnPort(Integer clientTrnPort) {
        this.clientTrnPort = clientTrnPort;
    }


    public String getClientUid() {
        return clientUid;
    }


    public void setClientUid(String clientUid) {
        this.clientUid = clientUid;
    }


    public Integer getDropped() {
        return dropped;
    }


    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }


    public String getReportTime() {
        return reportTime;
    }


    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }


    public String getUsedCredentials() {
        return usedCredentials;
    }


    public void setUsedCredentials(String usedCredentials) {
        this.usedCredentials = usedCredentials;
    }


    public Integer getVersion() {
        return version;
    }


    public void setVersion(Integer version) {
        this.version = version;
    }


    /**
     * Renders every field, quoting the String ones. An object built with no arguments prints
     * AuthenticationErrorsReportsObject{clientIpAddress='null', clientTrnPort=null,
     * clientUid='null', dropped=null, reportTime='null', usedCredentials='null', version=null}.
     */
    @Override
    public String toString() {
        return "AuthenticationErrorsReportsObject{" +
                "clientIpAddress='" +
                clientIpAddress +
                '\'' +
                ", clientTrnPort=" +
                clientTrnPort +
                ", clientUid='" +
                clientUid +
                '\'' +
                ", dropped=" +
                dropped +
                ", reportTime='" +
                reportTime +
                '\'' +
                ", usedCredentials='" +
                usedCredentials +
                '\'' +
                ", version=" +
                version +
                '}';
    }
}
