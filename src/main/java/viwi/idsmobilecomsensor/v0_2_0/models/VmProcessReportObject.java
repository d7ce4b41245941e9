/*
 * Holds one process report as a plain data object built on ViwiObject: thirteen fields, each
 * stored and returned unchanged by its setter and getter, with no validation, defaults or
 * conversion. Numbers use Integer rather than int, so a field that was never set reads back as
 * null instead of zero. toString gathers every field into one line.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class VmProcessReportObject extends ViwiObject {

    private String appName;
    private String commndLine;
    private Integer dropped;
    private Integer effectiveUserId;
    private Event event;
    private ExitCode exitCode;
    private Integer groupId;
    private Integer parentProcessId;
    private Integer processId;
    /**
     * Kept as text exactly as given; this class never parses or checks its format.
     */
    private String timestamp;
    /**
     * A String, unlike effectiveUserId and groupId which are Integer, so comparing it with those
     * needs a conversion first.
     */
    private String userId;
    private Integer version;

    /**
     * Handled like the fields above and printed last by toString.
     */
    private String vmId;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCommndLine() {
        return commndLine;
    }

    public void setCommndLine(String commndLine) {
        this.commndLine = commndLine;
    }

    public Integer getDropped() {
        return dropped;
    }

    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }

    public Integer getEffectiveUserId() {
        return effectiveUserId;
    }

    public void setEffectiveUserId(Integer effectiveUserId) {
        this.effectiveUserId = effectiveUserId;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public ExitCode getExitCode() {
        return exitCode;
    }

    public void setExitCode(ExitCode exitCode) {
        this.exitCode = exitCode;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getParentProcessId() {
        return parentProcessId;
    }

    public void setParentProcessId(Integer parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public Integer getProcessId() {
        return processId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
        return "vmProcessReportObject{" + "appName=" + appName + ", commndLine=" + commndLine + ", dropped=" + dropped + ", effectiveUserId=" + effectiveUserId + ", event=" + event + ", exitCode=" + exitCode + ", groupId=" + groupId + ", parentProcessId=" + parentProcessId + ", processId=" + processId + ", timestamp=" + timestamp + ", userId=" + userId + ", version=" + version + ", vmId=" + vmId + '}';
    }
}
