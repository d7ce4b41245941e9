/*
 * Mutable data holder, extending ViwiObject, for one performance sample of a process in a VM. It
 * holds the process id and vmId, memory used, user-mode and privileged-mode processing times, a
 * timestamp, a dropped count and a version. Each numeric value is a boxed Integer, so it can be
 * null and is limited to the int range. The class stores values as given and does no arithmetic on
 * them.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class VmProcessPerformanceReportObject extends ViwiObject {


    private Integer dropped;


    private Integer memoryUsed;


    /**
     * The field and its accessors are spelled priviledgedModeProcessingTime, and toString prints
     * that same spelling.
     */
    private Integer priviledgedModeProcessingTime;

    private Integer processId;

    /**
     * The time is held as a String named timestamp here rather than reportTime, and no format is
     * checked.
     */
    private String timestamp;

    private Integer userModeProcessingTime;

    private Integer version;

    private String vmId;

    public Integer getDropped() {
        return dropped;
    }

    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }

    public Integer getMemoryUsed() {
        return memoryUsed;
    }

    public void setMemoryUsed(Integer memoryUsed) {
        this.memoryUsed = memoryUsed;
    }

    public Integer getPriviledgedModeProcessingTime() {
        return priviledgedModeProcessingTime;
    }

    public void setPriviledgedModeProcessingTime(Integer priviledgedModeProcessingTime) {
        this.priviledgedModeProcessingTime = priviledgedModeProcessingTime;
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

    public Integer getUserModeProcessingTime() {
        return userModeProcessingTime;
    }

    public void setUserModeProcessingTime(Integer userModeProcessingTime) {
        this.userModeProcessingTime = userModeProcessingTime;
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
        // The label begins with a lowercase v, unlike the class name. Fields print in declaration
        // order, and unset ones print as null.
        return "vmProcessPerformanceReportObject{" + "dropped=" + dropped +
            ", memoryUsed=" + memoryUsed +
            ", priviledgedModeProcessingTime=" + priviledgedModeProcessingTime +
            ", processId=" + processId +
            ", timestamp=" + timestamp +
            ", userModeProcessingTime=" + userModeProcessingTime +
            ", version=" + version +
            ", vmId=" + vmId +
            '}';
    }
}
