/*
 * Mutable data holder, extending ViwiObject, for one Nat update report. It holds internal and
 * external address and port pairs, a natId, an operation time, the operation kind as an OpType and
 * the protocol as a TrnProtocol, plus a dropped count and a version. Those two fields use closed
 * value classes rather than Strings. A string can be turned into either one with its fromString,
 * which gives null on no match, and that null is stored as is.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class NatUpdateReportObject extends ViwiObject {


    private Integer dropped;

    private String extIpAddress;

    private Integer extTrnPort;

    private String intIpAddress;

    private Integer intTrnPort;

    private Integer natId;

    private String opTime;

    /**
     * The field and its accessors are spelled opTiype, so that is the property name this class
     * exposes and the label that toString prints.
     */
    private OpType opTiype;

    private TrnProtocol trnProtocol;

    private Integer version;

    public Integer getDropped() {
        return dropped;
    }

    public void setDropped(Integer dropped) {
        this.dropped = dropped;
    }

    public String getExtIpAddress() {
        return extIpAddress;
    }

    public void setExtIpAddress(String extIpAddress) {
        this.extIpAddress = extIpAddress;
    }

    public Integer getExtTrnPort() {
        return extTrnPort;
    }

    public void setExtTrnPort(Integer extTrnPort) {
        this.extTrnPort = extTrnPort;
    }

    public String getIntIpAddress() {
        return intIpAddress;
    }

    public void setIntIpAddress(String intIpAddress) {
        this.intIpAddress = intIpAddress;
    }

    public Integer getIntTrnPort() {
        return intTrnPort;
    }

    public void setIntTrnPort(Integer intTrnPort) {
        this.intTrnPort = intTrnPort;
    }

    public Integer getNatId() {
        return natId;
    }

    public void setNatId(Integer natId) {
        this.natId = natId;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public OpType getOpTiype() {
        return opTiype;
    }

    public void setOpTiype(OpType opTiype) {
        this.opTiype = opTiype;
    }

    public TrnProtocol getTrnProtocol() {
        return trnProtocol;
    }

    public void setTrnProtocol(TrnProtocol trnProtocol) {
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
        // opTiype and trnProtocol print through their own toString, giving the bare value string,
        // such as add or udp, or null when unset.
        return "NatUpdateReportObject{" + "dropped=" + dropped +
            ", extIpAddress=" + extIpAddress +
            ", extTrnPort=" + extTrnPort +
            ", intIpAddress=" + intIpAddress +
            ", intTrnPort=" + intTrnPort +
            ", natId=" + natId +
            ", opTime=" + opTime +
            ", opTiype=" + opTiype +
            ", trnProtocol=" + trnProtocol +
            ", version=" + version +
            '}';
    }
}
