/*
 * Plain bean extending ViwiObject that carries five boxed report fields, set through the full
 * constructor or individual setters and read by getters; nothing is validated, so any field may be
 * null.
 */
package viwi.idssecenforcersensor.models;

import viwi.common.v1_0.models.ViwiObject;

public class VttlCheckErrorsReportsObject extends ViwiObject {
	private Integer dropped;
	private String errorReason;
	private String operationId;
	private String reportTime;
	private Integer version;

	public VttlCheckErrorsReportsObject() {
	}

	/**
	 * Parameters follow field order; dropped and version are both Integer and errorReason,
	 * operationId and reportTime are all String, so swapped arguments of the same type still
	 * compile.
	 */
	public VttlCheckErrorsReportsObject(Integer dropped, String errorReason, String operationId, String reportTime, Integer version) {
		this.dropped = dropped;
		this.errorReason = errorReason;
		this.operationId = operationId;
		this.reportTime = reportTime;
		this.version = version;
	}

	public Integer getDropped() {
		return dropped;
	}

	public void setDropped(Integer dropped) {
		this.dropped = dropped;
	}

	public String getErrorReason() {
		return errorReason;
	}

	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}

	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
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
		// Only the string fields are quoted, so a null errorReason prints as 'null' while a null
		// dropped prints as null.
		return "VttlCheckErrorsReportsObject{" +
			"dropped=" + dropped +
			", errorReason='" + errorReason + '\'' +
			", operationId='" + operationId + '\'' +
			", reportTime='" + reportTime + '\'' +
			", version=" + version +
			'}';
	}
}
