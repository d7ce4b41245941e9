/*
 * Holds one report as a plain data object built on ViwiObject: four nullable fields whose setters
 * and getters store and return values unchanged. Both time values stay as text and are never
 * parsed here.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class VttlReportObject extends ViwiObject {

    private Integer dropped;
    private String lastChangeTimestamp;
    private String reportTime;
    private Integer version;

    public Integer getDropped() {
        return dropped;
    }

    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }

    public String getLastChangeTimestamp() {
        return lastChangeTimestamp;
    }

    public void setLastChangeTimestamp(String lastChangeTimestamp) {
        this.lastChangeTimestamp = lastChangeTimestamp;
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

    @Override
    public String toString() {
        // Lists only the four fields declared here, printing null for any that are unset;
        // inherited ViwiObject fields are left out.
        return "vttlReportObject{" + "dropped=" + dropped + ", lastChangeTimestamp=" + lastChangeTimestamp + ", reportTime=" + reportTime + ", version=" + version + '}';
    }
}
