/*
 * Summarizes the upcoming charging timer as a plain bean on ViwiObject. It holds a reference to
 * the ChargingTimerObject itself, references to ValueIndicationObject resources for the estimated
 * start and finish, a reference to a skipTimerState SwitchControlObject, and an enum for whether
 * the target is reachable. All fields are nullable, and toString prints them with <null> for unset
 * values.
 */
package viwi.chargingmanagement.extended.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class NextChargingTimerObject extends ViwiObject {

	/**
	 * The estimates are references to ValueIndicationObject resources, whose JSON form, per the
	 * converter, carries a dateTimeValue string among its keys.
	 */
	private ViwiReference<ValueIndicationObject> estimatedFinishTimeDate;
	private ViwiReference<ValueIndicationObject> estimatedStartTimeDate;
	/**
	 * The timer is held as a reference typed to ChargingTimerObject, not as an embedded copy of
	 * its fields.
	 */
	private ViwiReference<ChargingTimerObject> nextChargingTimer;
	private ViwiReference<SwitchControlObject> skipTimerState;
	private TargetReachableEnum targetReachable;

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		result.append("NextChargingTimerObject[");
		result.append("name = " + ((getName() == null) ? "<null>" : getName()) + ',');
		result.append("id = " + ((getId() == null) ? "<null>" : getId()) + ',');
		result.append("uri = " + ((getUri() == null) ? "<null>" : getUri()) + ',');

		result.append("estimatedFinishTimeDate = " + ((getEstimatedFinishTimeDate() == null) ? "<null>" : getEstimatedFinishTimeDate()) + ',');
		result.append("estimatedStartTimeDate = " + ((getEstimatedStartTimeDate() == null) ? "<null>" : getEstimatedStartTimeDate()) + ',');

		result.append("nextChargingTimer = " + ((getNextChargingTimer() == null) ? "<null>" : getNextChargingTimer()) + ',');
		result.append("skipTimerState = " + ((getSkipTimerState() == null) ? "<null>" : getSkipTimerState()) + ',');
		result.append("targetReachable = " + ((getTargetReachable() == null) ? "<null>" : getTargetReachable()) + ',');
		result.append(']');

		return result.toString();
	}

	public ViwiReference<ValueIndicationObject> getEstimatedFinishTimeDate() {
		return estimatedFinishTimeDate;
	}

	public void setEstimatedFinishTimeDate(ViwiReference<ValueIndicationObject> estimatedFinishTimeDate) {
		this.estimatedFinishTimeDate = estimatedFinishTimeDate;
	}

	public ViwiReference<ValueIndicationObject> getEstimatedStartTimeDate() {
		return estimatedStartTimeDate;
	}

	public void setEstimatedStartTimeDate(ViwiReference<ValueIndicationObject> estimatedStartTimeDate) {
		this.estimatedStartTimeDate = estimatedStartTimeDate;
	}

	public ViwiReference<ChargingTimerObject> getNextChargingTimer() {
		return nextChargingTimer;
	}

	public void setNextChargingTimer(ViwiReference<ChargingTimerObject> nextChargingTimer) {
		this.nextChargingTimer = nextChargingTimer;
	}

	public ViwiReference<SwitchControlObject> getSkipTimerState() {
		return skipTimerState;
	}

	public void setSkipTimerState(ViwiReference<SwitchControlObject> skipTimerState) {
		this.skipTimerState = skipTimerState;
	}

	public TargetReachableEnum getTargetReachable() {
		return targetReachable;
	}

	public void setTargetReachable(TargetReachableEnum targetReachable) {
		this.targetReachable = targetReachable;
	}


	/**
	 * An unset targetReachable prints as <null>, which is distinct from all three of these
	 * constants.
	 */
	public static enum TargetReachableEnum {
		calculating, 
		reachable, 
		notReachable, 
	};
}
