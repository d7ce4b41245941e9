/*
 * Mutable data holder, extending ViwiObject, for one firewall filter report. It holds source and
 * destination addresses and ports, the filter rule and its id, interface names, a frame payload
 * with its length and a truncated byte count, timestamps, a dropped count and a version.
 * Addresses, times, rule, payload, interfaces and trnProtocol are Strings and the rest are boxed
 * Integers, so each field starts as null and may be set back to null. Setters store values without
 * any checks, so ranges such as port numbers are not enforced here.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class FirewallFilterReportObject extends ViwiObject {

    private Integer bytesTruncated;

    private Integer dropped;

    private String dstIpAddress;

    /**
     * Boxed Integer, so any int value or null is accepted; no port range is checked.
     */
    private Integer dstPort;

    private String filterRule;

    /**
     * A numeric id stored apart from the filterRule text; nothing here ties one to the other.
     */
    private Integer filterRuleId;

    /**
     * Kept as a String alongside reportTime; the class neither parses nor compares the two.
     */
    private String filterTime;

    private Integer firewallId;

    private String framePayload;

    private String inInterface;

    private String outInterface;

    /**
     * Stored separately from framePayload and bytesTruncated; nothing here keeps these values
     * consistent with each other.
     */
    private Integer payloadLen;

    private String reportTime;

    private String srcIpAddress;

    private Integer srcPort;

    /**
     * Plain String here, while NatUpdateReportObject types its trnProtocol field as TrnProtocol;
     * no conversion between the two happens in this class.
     */
    private String trnProtocol;

    private Integer version;

    public Integer getBytesTruncated() {
        return bytesTruncated;
    }

    public void setBytesTruncated(Integer bytesTruncated) {
        this.bytesTruncated = bytesTruncated;
    }

    public Integer getDropped() {
        return dropped;
    }

    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }

    public String getDstIpAddress() {
        return dstIpAddress;
    }

    public void setDstIpAddress(String dstIpAddress) {
        this.dstIpAddress = dstIpAddress;
    }

    public Integer getDstPort() {
        return dstPort;
    }

    public void setDstPort(Integer dstPort) {
        this.dstPort = dstPort;
    }

    public String getFilterRule() {
        return filterRule;
    }

    public void setFilterRule(String filterRule) {
        this.filterRule = filterRule;
    }

    public Integer getFilterRuleId() {
        return filterRuleId;
    }

    public void setFilterRuleId(Integer filterRuleId) {
        this.filterRuleId = filterRuleId;
    }

    public String getFilterTime() {
        return filterTime;
    }

    public void setFilterTime(String filterTime) {
        this.filterTime = filterTime;
    }

    public Integer getFirewallId() {
        return firewallId;
    }

    public void setFirewallId(Integer firewallId) {
        this.firewallId = firewallId;
    }

    public String getFramePayload() {
        return framePayload;
    }

    public void setFramePayload(String framePayload) {
        this.framePayload = framePayload;
    }

    public String getInInterface() {
        return inInterface;
    }

    public void setInInterface(String inInterface) {
        this.inInterface = inInterface;
    }

    public String getOutInterface() {
        return outInterface;
    }

    public void setOutInterface(String outInterface) {
        this.outInterface = outInterface;
    }

    public Integer getPayloadLen() {
        return payloadLen;
    }

    public void setPayloadLen(Integer payloadLen) {
        this.payloadLen = payloadLen;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getSrcIpAddress() {
        return srcIpAddress;
    }

    public void setSrcIpAddress(String srcIpAddress) {
        this.srcIpAddress = srcIpAddress;
    }

    public Integer getSrcPort() {
        return srcPort;
    }

    public void setSrcPort(Integer srcPort) {
        this.srcPort = srcPort;
    }

    public String getTrnProtocol() {
        return trnProtocol;
    }

    public void setTrnProtocol(String trnProtocol) {
        this.trnProtocol = trnProtocol;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Lists all seventeen fields in declaration order. framePayload is printed in full, so a
        // long payload makes a long string, and unset fields print as null.
        return "FirewallFilterReportObject{" + "bytesTruncated=" + bytesTruncated +
            ", dropped=" + dropped +
            ", dstIpAddress=" + dstIpAddress +
            ", dstPort=" + dstPort +
            ", filterRule=" + filterRule +
            ", filterRuleId=" + filterRuleId +
            ", filterTime=" + filterTime +
            ", firewallId=" + firewallId +
            ", framePayload=" + framePayload +
            ", inInterface=" + inInterface +
            ", outInterface=" + outInterface +
            ", payloadLen=" + payloadLen +
            ", reportTime=" + reportTime +
            ", srcIpAddress=" + srcIpAddress +
            ", srcPort=" + srcPort +
            ", trnProtocol=" + trnProtocol +
            ", version=" + version +
            '}';
    }
}
