/*
 * Mutable data holder, extending ViwiObject, for one report made of a dropped count, a netId, a
 * report time and a version. Each value is a boxed Integer or a String, so any of them can be
 * null. Setters store the argument as given, and getters return it unchanged.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class ApnConfigurationChangeReportObject extends ViwiObject {

    private Integer dropped;

    private String netId;

    private String reportTime;

    private Integer version;

    public Integer getDropped() {
        return dropped;
    }

    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }

    public String getNetId() {
        return netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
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
        // Unset fields print as null, and the fields appear in declaration order.
        return "ApnConfigurationChangeReportObject{" + "dropped=" + dropped +
            ", netId=" + netId +
            ", reportTime=" + reportTime +
            ", version=" + version +
            '}';
    }
}
