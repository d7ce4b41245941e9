/*
 * Holds one authorization error report as six nullable fields behind getters and setters. The
 * counters are Integer rather than int, so null can mean a value was never set.
 */
package viwi.idssecenforcersensor.models;

import viwi.common.v1_0.models.ViwiObject;

public class AuthorizationErrorsReportsObject extends ViwiObject {


    private String  applicationName;
    private Integer dropped;
    private String  reportTime;
    private String  requestString;
    private String  requestedCapability;
    private Integer version;


    /**
     * All six fields start null.
     */
    public AuthorizationErrorsReportsObject() {
        super();
    }


    /**
     * Sets every field at once, taking the arguments in declaration order.
     */
    public AuthorizationErrorsReportsObject(String applicationName,
                                            Integer dropped,
                                            String reportTime,
                                            String requestString,
                                            String requestedCapability,
                                            Integer version) {
        super();
        this.applicationName = applicationName;
        this.dropped = dropped;
        this.reportTime = reportTime;
        this.requestString = requestString;
        this.requestedCapability = requestedCapability;
        this.version = version;
    }


    public String getApplicationName() {
        return applicationName;
    }


    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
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


    public String getRequestString() {
        return requestString;
    }


    public void setRequestString(String requestString) {
        this.requestString = requestString;
    }


    public String getRequestedCapability() {
        return requestedCapability;
    }


    public void setRequestedCapability(String requestedCapability) {
        this.requestedCapability = requestedCapability;
    }


    public Integer getVersion() {
        return version;
    }


    public void setVersion(Integer version) {
        this.version = version;
    }


    /**
     * Quotes only the String fields. With every field null it prints
     * AuthorizationErrorsReportsObject{applicationName='null', dropped=null, reportTime='null',
     * requestString='null', requestedCapability='null', version=null}.
     */
    @Override
    public String toString() {
        return "AuthorizationErrorsReportsObject{" +
                "applicationName='" +
                applicationName +
                '\'' +
                ", dropped=" +
                dropped +
                ", reportTime='" +
                reportTime +
                '\'' +
                ", requestString='" +
                requestString +
                '\'' +
                ", requestedCapability='" +
                requestedCapability +
                '\'' +
                ", version=" +
                version +
                '}';
    }
}
