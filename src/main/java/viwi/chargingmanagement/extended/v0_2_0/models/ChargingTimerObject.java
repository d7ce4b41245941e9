/*
 * Describes one charging timer as a plain bean on ViwiObject. It holds departure date and time as
 * text, on/off flags for the timer and its charging and climating options, an isCyclic flag with a
 * weekday list, and a reference to a targetSoc ValueControlObject. All fields are nullable and
 * unchecked, and toString prints them in declaration order after name, id and uri.
 */
package viwi.chargingmanagement.extended.v0_2_0.models;

import java.util.List;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ChargingTimerObject extends ViwiObject {

	/**
	 * Stored as given, so order and duplicates are kept; nothing here checks the list against
	 * isCyclic, so the two can disagree.
	 */
	private List<CyclicWeekdaysEnum> cyclicWeekdays;
	/**
	 * Date and time are plain strings with no parsing or format check, so any text set here is
	 * kept word for word.
	 */
	private String departureDate;
	private String departureTime;
	private Boolean isChargingOptionActivated;
	private Boolean isClimatingOptionActivated;
	private Boolean isCyclic;
	private Boolean isTimerActivated;
	private RestrictionReasonEnum restrictionReason;
	private ViwiReference<ValueControlObject> targetSoc;

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		result.append("ChargingTimerObject[");
		result.append("name = " + ((getName() == null) ? "<null>" : getName()) + ',');
		result.append("id = " + ((getId() == null) ? "<null>" : getId()) + ',');
		result.append("uri = " + ((getUri() == null) ? "<null>" : getUri()) + ',');

		result.append("cyclicWeekdays = " + ((getCyclicWeekdays() == null) ? "<null>" : getCyclicWeekdays()) + ',');
		result.append("departureDate = " + ((getDepartureDate() == null) ? "<null>" : getDepartureDate()) + ',');
		result.append("departureTime = " + ((getDepartureTime() == null) ? "<null>" : getDepartureTime()) + ',');
		// Boolean flags print as true, false or null, without the <null> marker used for the
		// object fields.
		result.append("isChargingOptionActivated = " + getIsChargingOptionActivated() + ',');
		result.append("isClimatingOptionActivated = " + getIsClimatingOptionActivated() + ',');
		result.append("isCyclic = " + getIsCyclic() + ',');
		result.append("isTimerActivated = " + getIsTimerActivated() + ',');
		result.append("restrictionReason = " + ((getRestrictionReason() == null) ? "<null>" : getRestrictionReason()) + ',');

		result.append("targetSoc = " + ((getTargetSoc() == null) ? "<null>" : getTargetSoc()) + ',');
		// As in the other models, the last entry keeps its trailing comma before the closing
		// bracket.
		result.append(']');

		return result.toString();
	}

	public List<CyclicWeekdaysEnum> getCyclicWeekdays() {
		return cyclicWeekdays;
	}

	public void setCyclicWeekdays(List<CyclicWeekdaysEnum> cyclicWeekdays) {
		this.cyclicWeekdays = cyclicWeekdays;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public Boolean getIsChargingOptionActivated() {
		return isChargingOptionActivated;
	}

	public void setIsChargingOptionActivated(Boolean isChargingOptionActivated) {
		this.isChargingOptionActivated = isChargingOptionActivated;
	}

	public Boolean getIsClimatingOptionActivated() {
		return isClimatingOptionActivated;
	}

	public void setIsClimatingOptionActivated(Boolean isClimatingOptionActivated) {
		this.isClimatingOptionActivated = isClimatingOptionActivated;
	}

	public Boolean getIsCyclic() {
		return isCyclic;
	}

	public void setIsCyclic(Boolean isCyclic) {
		this.isCyclic = isCyclic;
	}

	public Boolean getIsTimerActivated() {
		return isTimerActivated;
	}

	public void setIsTimerActivated(Boolean isTimerActivated) {
		this.isTimerActivated = isTimerActivated;
	}

	public RestrictionReasonEnum getRestrictionReason() {
		return restrictionReason;
	}

	public void setRestrictionReason(RestrictionReasonEnum restrictionReason) {
		this.restrictionReason = restrictionReason;
	}

	public ViwiReference<ValueControlObject> getTargetSoc() {
		return targetSoc;
	}

	public void setTargetSoc(ViwiReference<ValueControlObject> targetSoc) {
		this.targetSoc = targetSoc;
	}


	/**
	 * The lowercase constant names are the wire values; renaming them changes what is serialized
	 * by name.
	 */
	public static enum CyclicWeekdaysEnum {
		monday, 
		tuesday, 
		wednesday, 
		thursday, 
		friday, 
		saturday, 
		sunday, 
	};

	/**
	 * Has the same constants as ChargingProfileObject.RestrictionReasonEnum but is a separate
	 * type, so a value passes between them only by name, e.g. valueOf(other.name()).
	 */
	public static enum RestrictionReasonEnum {
		defect, 
		initializing, 
	};
}
