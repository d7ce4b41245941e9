/*
 * Mutable data holder, extending ViwiObject, for one Smack audit report: an auditRecord string
 * with the vmId it belongs to, a record time, a dropped count and a version. Values are stored and
 * returned as given, and each one may be null.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class SmackAuditReportObject extends ViwiObject {

    private String auditRecord;

    private Integer dropped;

    /**
     * The time field is called recordTime here, not reportTime as in OsLogReportObject, so code
     * that handles both classes must use different accessors.
     */
    private String recordTime;

    private Integer version;

    private String vmId;

    public String getAuditRecord() {
        return auditRecord;
    }

    public void setAuditRecord(String auditRecord) {
        this.auditRecord = auditRecord;
    }

    public Integer getDropped() {
        return dropped;
    }

    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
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
        return "SmackAuditReportObject{" + "auditRecord=" + auditRecord +
            ", dropped=" + dropped +
            ", recordTime=" + recordTime +
            ", version=" + version +
            ", vmId=" + vmId +
            '}';
    }
}
