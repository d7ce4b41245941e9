/*
 * Mutable data holder, extending ViwiObject, for one SMS log report: the message text, its
 * direction as an SmsDirection, a report time, a dropped count and a version. Because direction is
 * typed with the closed value class, SmsDirection.fromString can supply it from a string, yielding
 * null on no match.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class SmsLogReportObject extends ViwiObject {


    private SmsDirection direction;

    private Integer dropped;

    private String reportTime;

    private String smsText;

    private Integer version;

    public SmsDirection getDirection() {
        return direction;
    }

    public void setDirection(SmsDirection direction) {
        this.direction = direction;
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

    public String getSmsText() {
        return smsText;
    }

    public void setSmsText(String smsText) {
        this.smsText = smsText;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The printed label starts with a lowercase s, unlike the class name, and direction prints
        // as incoming or outgoing.
        return "smsLogReportObject{" + "direction=" + direction +
            ", dropped=" + dropped +
            ", reportTime=" + reportTime +
            ", smsText=" + smsText +
            ", version=" + version +
            '}';
    }
}
