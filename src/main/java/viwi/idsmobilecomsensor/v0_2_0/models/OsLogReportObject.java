/*
 * Mutable data holder, extending ViwiObject, for one OS log report: a logRecord string tied to a
 * vmId, a report time, a dropped count and a version. All fields are boxed or String values that
 * start as null, and the setters store them without checks.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class OsLogReportObject extends ViwiObject {


    private Integer dropped;

    private String logRecord;

    private String reportTime;

    private Integer version;

    private String vmId;

    public Integer getDropped() {
        return dropped;
    }

    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }

    public String getLogRecord() {
        return logRecord;
    }

    public void setLogRecord(String logRecord) {
        this.logRecord = logRecord;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getVmId() {
        return vmId;
    }

    public void setVmId(String vmId) {
        this.vmId = vmId;
    }

    @Override
    public String toString() {
        // Prints logRecord in full, so the output grows with the record; unset fields show as
        // null.
        return "OsLogReportObject{" + "dropped=" + dropped +
            ", logRecord=" + logRecord +
            ", reportTime=" + reportTime +
            ", version=" + version +
            ", vmId=" + vmId +
            '}';
    }
}
