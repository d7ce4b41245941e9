/*
 * Holds one preferred charging window on top of the name, id and uri from ViwiObject: start and
 * end times as unchecked strings plus an isActivated flag. Nothing here orders, parses or compares
 * the two times.
 */
package viwi.chargingmanagement.extended.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class PreferredChargingTimeObject extends ViwiObject {

	private String endTime;
	private Boolean isActivated;
	private String startTime;

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		result.append("PreferredChargingTimeObject[");
		result.append("name = " + ((getName() == null) ? "<null>" : getName()) + ',');
		result.append("id = " + ((getId() == null) ? "<null>" : getId()) + ',');
		result.append("uri = " + ((getUri() == null) ? "<null>" : getUri()) + ',');

		result.append("endTime = " + ((getEndTime() == null) ? "<null>" : getEndTime()) + ',');
		// An unset isActivated prints as null, not <null>, because the Boolean is concatenated
		// without a null check.
		result.append("isActivated = " + getIsActivated() + ',');
		result.append("startTime = " + ((getStartTime() == null) ? "<null>" : getStartTime()) + ',');
		result.append(']');

		return result.toString();
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Boolean getIsActivated() {
		return isActivated;
	}

	public void setIsActivated(Boolean isActivated) {
		this.isActivated = isActivated;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

}
