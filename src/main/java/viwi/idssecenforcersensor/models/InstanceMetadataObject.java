/*
 * Holds metadata about one reporting instance: an instance number, the reporting ECU and sensor as
 * typed constants, and a version, all of which may be null.
 */
package viwi.idssecenforcersensor.models;

import viwi.common.v1_0.models.ViwiObject;

public class InstanceMetadataObject extends ViwiObject {


    private Integer         instanceID;
    private ReportingEcu    reportingEcu;
    private ReportingSensor reportingSensor;
    private Integer         version;


    public InstanceMetadataObject() {
        super();
    }


    /**
     * Sets all four fields in declaration order. The ECU and sensor arguments are the shared
     * constants of their types.
     */
    public InstanceMetadataObject(Integer instanceID,
                                  ReportingEcu reportingEcu,
                                  ReportingSensor reportingSensor,
                                  Integer version) {
        super();
        this.instanceID = instanceID;
        this.reportingEcu = reportingEcu;
        this.reportingSensor = reportingSensor;
        this.version = version;
    }


    public Integer getInstanceID() {
        return instanceID;
    }


    public void setInstanceID(Integer instanceID) {
        this.instanceID = instanceID;
    }


    public ReportingEcu getReportingEcu() {
        return reportingEcu;
    }


    public void setReportingEcu(ReportingEcu reportingEcu) {
        this.reportingEcu = reportingEcu;
    }


    public ReportingSensor getReportingSensor() {
        return reportingSensor;
    }


    public void setReportingSensor(ReportingSensor reportingSensor) {
        this.reportingSensor = reportingSensor;
    }


    public Integer getVersion() {
        return version;
    }


    public void setVersion(Integer version) {
        this.version = version;
    }


    /**
     * The ECU and sensor print through their own toString, which yields their names. For example,
     * the values 3, OCU4, MQTT_GP and 1 print as InstanceMetadataObject{instanceID=3,
     * reportingEcu=OCU4, reportingSensor=MQTT_GP, version=1}.
     */
    @Override
    public String toString() {
        return "InstanceMetadataObject{" +
                "instanceID=" +
                instanceID +
                ", reportingEcu=" +
                reportingEcu +
                ", reportingSensor=" +
                reportingSensor +
                ", version=" +
                version +
                '}';
    }
}
