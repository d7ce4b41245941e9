/*
 * Holds the state of one charging profile as a plain bean on top of ViwiObject, which supplies
 * name, id and uri. Settings held in other resources, namely the switch and value controls and the
 * timer lists, are kept as ViwiReference values typed by the target model. Flags, text and the GPS
 * radius are stored directly. Every field is a nullable wrapper or reference with no default, so
 * null means not set, and toString lists all fields in a fixed order for logging.
 */
package viwi.chargingmanagement.extended.v0_2_0.models;

import java.util.List;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ChargingProfileObject extends ViwiObject {

	/**
	 * autounlockAc, autounlockDc and maxChargeCurrent all hold references typed to
	 * SwitchControlObject, not plain values.
	 */
	private ViwiReference<SwitchControlObject> autounlockAc;
	private ViwiReference<SwitchControlObject> autounlockDc;
	/**
	 * A profile can point to any number of timers; a null list and an empty list differ, and
	 * toString shows them as <null> and [] respectively.
	 */
	private List<ViwiReference<ChargingTimerObject>> chargingTimer;
	private String customName;
	private String electricityTariffId;
	/**
	 * Position and postalAddress are free text with no format check; the radius is a boxed Long,
	 * so an unset radius stays null instead of 0.
	 */
	private String gpsPosition;
	private Long gpsRadius;
	/**
	 * Each is* flag is a Boolean object, so it has three states: true, false, or null for not set.
	 */
	private Boolean isChargingTimersTemporarilyDisabled;
	private Boolean isExternalServiceUsed;
	private Boolean isOwnCurrentUsed;
	private Boolean isPreferredChargingUsed;
	private Boolean isProfileToBeActivated;
	private Boolean isSmartChargingUsed;
	private ViwiReference<SwitchControlObject> maxChargeCurrent;
	/**
	 * minSoc, targetRange and targetSoc hold references typed to ValueControlObject.
	 */
	private ViwiReference<ValueControlObject> minSoc;
	private String postalAddress;
	private List<ViwiReference<PreferredChargingTimeObject>> preferredChargingTime;
	/**
	 * These two fields accept only the nested enums declared below, never the same-named enums of
	 * other models.
	 */
	private ProfileTypeEnum profileType;
	private RestrictionReasonEnum restrictionReason;
	private ViwiReference<ValueControlObject> targetRange;
	private ViwiReference<ValueControlObject> targetSoc;

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		result.append("ChargingProfileObject[");
		// The inherited name, id and uri come first, with a null value shown as <null>.
		result.append("name = " + ((getName() == null) ? "<null>" : getName()) + ',');
		result.append("id = " + ((getId() == null) ? "<null>" : getId()) + ',');
		result.append("uri = " + ((getUri() == null) ? "<null>" : getUri()) + ',');

		result.append("autounlockAc = " + ((getAutounlockAc() == null) ? "<null>" : getAutounlockAc()) + ',');
		result.append("autounlockDc = " + ((getAutounlockDc() == null) ? "<null>" : getAutounlockDc()) + ',');

		result.append("chargingTimer = " + ((getChargingTimer() == null) ? "<null>" : getChargingTimer()) + ',');
		result.append("customName = " + ((getCustomName() == null) ? "<null>" : getCustomName()) + ',');
		result.append("electricityTariffId = " + ((getElectricityTariffId() == null) ? "<null>" : getElectricityTariffId()) + ',');
		result.append("gpsPosition = " + ((getGpsPosition() == null) ? "<null>" : getGpsPosition()) + ',');
		// Long and Boolean fields skip the null check, so an unset value prints as null rather
		// than <null>, because string concatenation renders a null that way.
		result.append("gpsRadius = " + getGpsRadius() + ',');
		result.append("isChargingTimersTemporarilyDisabled = " + getIsChargingTimersTemporarilyDisabled() + ',');
		result.append("isExternalServiceUsed = " + getIsExternalServiceUsed() + ',');
		result.append("isOwnCurrentUsed = " + getIsOwnCurrentUsed() + ',');
		result.append("isPreferredChargingUsed = " + getIsPreferredChargingUsed() + ',');
		result.append("isProfileToBeActivated = " + getIsProfileToBeActivated() + ',');
		result.append("isSmartChargingUsed = " + getIsSmartChargingUsed() + ',');
		result.append("maxChargeCurrent = " + ((getMaxChargeCurrent() == null) ? "<null>" : getMaxChargeCurrent()) + ',');
		result.append("minSoc = " + ((getMinSoc() == null) ? "<null>" : getMinSoc()) + ',');
		result.append("postalAddress = " + ((getPostalAddress() == null) ? "<null>" : getPostalAddress()) + ',');
		result.append("preferredChargingTime = " + ((getPreferredChargingTime() == null) ? "<null>" : getPreferredChargingTime()) + ',');
		result.append("profileType = " + ((getProfileType() == null) ? "<null>" : getProfileType()) + ',');
		result.append("restrictionReason = " + ((getRestrictionReason() == null) ? "<null>" : getRestrictionReason()) + ',');
		result.append("targetRange = " + ((getTargetRange() == null) ? "<null>" : getTargetRange()) + ',');

		// Every entry, the last one included, ends in a comma, so a profile with nothing set
		// renders as ChargingProfileObject[name = <null>,id = <null>,...,targetSoc = <null>,].
		result.append("targetSoc = " + ((getTargetSoc() == null) ? "<null>" : getTargetSoc()) + ',');
		result.append(']');

		return result.toString();
	}

	public ViwiReference<SwitchControlObject> getAutounlockAc() {
		return autounlockAc;
	}

	public void setAutounlockAc(ViwiReference<SwitchControlObject> autounlockAc) {
		this.autounlockAc = autounlockAc;
	}

	public ViwiReference<SwitchControlObject> getAutounlockDc() {
		return autounlockDc;
	}

	public void setAutounlockDc(ViwiReference<SwitchControlObject> autounlockDc) {
		this.autounlockDc = autounlockDc;
	}

	public List<ViwiReference<ChargingTimerObject>> getChargingTimer() {
		return chargingTimer;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show through
	 * getChargingTimer.
	 */
	public void setChargingTimer(List<ViwiReference<ChargingTimerObject>> chargingTimer) {
		this.chargingTimer = chargingTimer;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public String getElectricityTariffId() {
		return electricityTariffId;
	}

	public void setElectricityTariffId(String electricityTariffId) {
		this.electricityTariffId = electricityTariffId;
	}

	public String getGpsPosition() {
		return gpsPosition;
	}

	public void setGpsPosition(String gpsPosition) {
		this.gpsPosition = gpsPosition;
	}

	public Long getGpsRadius() {
		return gpsRadius;
	}

	public void setGpsRadius(Long gpsRadius) {
		this.gpsRadius = gpsRadius;
	}

	public Boolean getIsChargingTimersTemporarilyDisabled() {
		return isChargingTimersTemporarilyDisabled;
	}

	public void setIsChargingTimersTemporarilyDisabled(Boolean isChargingTimersTemporarilyDisabled) {
		this.isChargingTimersTemporarilyDisabled = isChargingTimersTemporarilyDisabled;
	}

	public Boolean getIsExternalServiceUsed() {
		return isExternalServiceUsed;
	}

	public void setIsExternalServiceUsed(Boolean isExternalServiceUsed) {
		this.isExternalServiceUsed = isExternalServiceUsed;
	}

	public Boolean getIsOwnCurrentUsed() {
		return isOwnCurrentUsed;
	}

	public void setIsOwnCurrentUsed(Boolean isOwnCurrentUsed) {
		this.isOwnCurrentUsed = isOwnCurrentUsed;
	}

	public Boolean getIsPreferredChargingUsed() {
		return isPreferredChargingUsed;
	}

	public void setIsPreferredChargingUsed(Boolean isPreferredChargingUsed) {
		this.isPreferredChargingUsed = isPreferredChargingUsed;
	}

	public Boolean getIsProfileToBeActivated() {
		return isProfileToBeActivated;
	}

	public void setIsProfileToBeActivated(Boolean isProfileToBeActivated) {
		this.isProfileToBeActivated = isProfileToBeActivated;
	}

	public Boolean getIsSmartChargingUsed() {
		return isSmartChargingUsed;
	}

	public void setIsSmartChargingUsed(Boolean isSmartChargingUsed) {
		this.isSmartChargingUsed = isSmartChargingUsed;
	}

	public ViwiReference<SwitchControlObject> getMaxChargeCurrent() {
		return maxChargeCurrent;
	}

	public void setMaxChargeCurrent(ViwiReference<SwitchControlObject> maxChargeCurrent) {
		this.maxChargeCurrent = maxChargeCurrent;
	}

	public ViwiReference<ValueControlObject> getMinSoc() {
		return minSoc;
	}

	public void setMinSoc(ViwiReference<ValueControlObject> minSoc) {
		this.minSoc = minSoc;
	}

	public String getPostalAddress() {
		return postalAddress;
	}

	public void setPostalAddress(String postalAddress) {
		this.postalAddress = postalAddress;
	}

	public List<ViwiReference<PreferredChargingTimeObject>> getPreferredChargingTime() {
		return preferredChargingTime;
	}

	/**
	 * Keeps the caller's list itself, so later changes to it show through
	 * getPreferredChargingTime.
	 */
	public void setPreferredChargingTime(List<ViwiReference<PreferredChargingTimeObject>> preferredChargingTime) {
		this.preferredChargingTime = preferredChargingTime;
	}

	public ProfileTypeEnum getProfileType() {
		return profileType;
	}

	public void setProfileType(ProfileTypeEnum profileType) {
		this.profileType = profileType;
	}

	public RestrictionReasonEnum getRestrictionReason() {
		return restrictionReason;
	}

	public void setRestrictionReason(RestrictionReasonEnum restrictionReason) {
		this.restrictionReason = restrictionReason;
	}

	public ViwiReference<ValueControlObject> getTargetRange() {
		return targetRange;
	}

	public void setTargetRange(ViwiReference<ValueControlObject> targetRange) {
		this.targetRange = targetRange;
	}

	public ViwiReference<ValueControlObject> getTargetSoc() {
		return targetSoc;
	}

	public void setTargetSoc(ViwiReference<ValueControlObject> targetSoc) {
		this.targetSoc = targetSoc;
	}


	/**
	 * toString prints the constant as declared, for example profileType = locationBased.
	 */
	public static enum ProfileTypeEnum {
		locationIndependent, 
		locationBased, 
		navigationBased, 
	};

	/**
	 * This type is distinct from the RestrictionReasonEnum types in the other models even where
	 * the constants are the same; values cannot be assigned across them.
	 */
	public static enum RestrictionReasonEnum {
		defect, 
		initializing, 
	};
}
