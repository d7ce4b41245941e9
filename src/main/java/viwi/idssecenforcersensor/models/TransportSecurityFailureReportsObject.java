/*
 * Holds one report record as a plain bean on top of ViwiObject: ten boxed fields that a caller
 * fills either through the all-fields constructor or one setter at a time, and reads back through
 * matching getters. No field is checked or defaulted, so each may be null, and the class adds no
 * behaviour beyond storing and printing them.
 */
package viwi.idssecenforcersensor.models;

import viwi.common.v1_0.models.ViwiObject;

public class TransportSecurityFailureReportsObject extends ViwiObject {
	private String clientIpAddress;
	private Integer clientTrnPort;
	private Integer dropped;
	private FailReason failReason;
	private String reportTime;
	private String serverIpAddress;
	private Integer serverTrnPort;
	private String tlsIdentity;
	private TrnProtocol trnProtocol;
	private Integer version;

	/**
	 * Leaves every field null until a setter is called.
	 */
	public TransportSecurityFailureReportsObject() {
	}

	/**
	 * Arguments are taken in the same alphabetical order as the fields are declared, so two
	 * neighbouring parameters of the same type, such as clientTrnPort and dropped or reportTime
	 * and serverIpAddress, can be swapped without a compile error.
	 */
	public TransportSecurityFailureReportsObject(String clientIpAddress, Integer clientTrnPort, Integer dropped, FailReason failReason, String reportTime, String serverIpAddress, Integer serverTrnPort, String tlsIdentity, TrnProtocol trnProtocol, Integer version) {
		this.clientIpAddress = clientIpAddress;
		this.clientTrnPort = clientTrnPort;
		this.dropped = dropped;
		this.failReason = failReason;
		this.reportTime = reportTime;
		this.serverIpAddress = serverIpAddress;
		this.serverTrnPort = serverTrnPort;
		this.tlsIdentity = tlsIdentity;
		this.trnProtocol = trnProtocol;
		this.version = version;
	}

	public String getClientIpAddress() {
		return clientIpAddress;
	}

	public void setClientIpAddress(String clientIpAddress) {
		this.clientIpAddress = clientIpAddress;
	}

	public Integer getClientTrnPort() {
		return clientTrnPort;
	}

	public void setClientTrnPort(Integer clientTrnPort) {
		this.clientTrnPort = clientTrnPort;
	}

	public Integer getDropped() {
		return dropped;
	}

	public void setDropped(Integer dropped) {
		this.dropped = dropped;
	}

	public FailReason getFailReason() {
		return failReason;
	}

	public void setFailReason(FailReason failReason) {
		this.failReason = failReason;
	}

	public String getReportTime() {
		return reportTime;
	}

	public void setReportTime(String reportTime) {
		this.reportTime = reportTime;
	}

	public String getServerIpAddress() {
		return serverIpAddress;
	}

	public void setServerIpAddress(String serverIpAddress) {
		this.serverIpAddress = serverIpAddress;
	}

	public Integer getServerTrnPort() {
		return serverTrnPort;
	}

	public void setServerTrnPort(Integer serverTrnPort) {
		this.serverTrnPort = serverTrnPort;
	}

	public String getTlsIdentity() {
		return tlsIdentity;
	}

	public void setTlsIdentity(String tlsIdentity) {
		this.tlsIdentity = tlsIdentity;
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
		// String fields are wrapped in single quotes and the rest printed bare, so a null string
		// shows as 'null' in quotes while a null number shows as null; failReason and trnProtocol
		// print through their own toString.
		return "TransportSecurityFailureReportsObject{" +
			"clientIpAddress='" + clientIpAddress + '\'' +
			", clientTrnPort=" + clientTrnPort +
			", dropped=" + dropped +
			", failReason=" + failReason +
			", reportTime='" + reportTime + '\'' +
			", serverIpAddress='" + serverIpAddress + '\'' +
			", serverTrnPort=" + serverTrnPort +
			", tlsIdentity='" + tlsIdentity + '\'' +
			", trnProtocol=" + trnProtocol +
			", version=" + version +
			'}';
	}
}
