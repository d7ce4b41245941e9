/*
 * A model for one resettable category: it extends ViwiObject with a factory-default state, a
 * language, a reset-times string and a restriction reason, each held as a nullable field with a
 * plain getter and setter. Its equals, hashCode and toString cover the inherited name, id and uri
 * plus these four fields, always in that same order.
 */
package viwi.factoryresetcontroller.v0_4_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class ResettableCategoryObject extends ViwiObject {
	
	/**
	 * Every constant name begins with ENUM_NAME_PREFIX, so stripping it leaves idle, default,
	 * customized or resetting.
	 */
	public enum IsFactoryDefaultEnum {
		FactorySetting_idle,
		FactorySetting_default,
		FactorySetting_customized,
		FactorySetting_resetting;
		
		public static final String ENUM_NAME_PREFIX = "FactorySetting_";
	}
	
	public enum RestrictionReasonEnum {
		idle,
		failed,
		okay,
		timeout,
		digitalKeyActive
	}

	private IsFactoryDefaultEnum isFactoryDefault;
	private String language;
	/**
	 * Held as text, not a number, and equals compares it with String.equals, so "3" and "03"
	 * differ.
	 */
	private String resetTimes;
	private RestrictionReasonEnum restrictionReason;

	/**
	 * A field is compared only when both sides hold a value; if either side is null, that field is
	 * skipped. For example, an object named "a" equals one with a null name whose other fields
	 * match, and two objects with all fields null are equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ( other == this )
			return true;
		if ( ! (other instanceof ResettableCategoryObject) )
			return false;
		ResettableCategoryObject rhs = (ResettableCategoryObject) other;

		if ((this.getName() != null) && (rhs.getName() != null))
			if (!this.getName().equals(rhs.getName())) return false;

		if ((this.getId() != null) && (rhs.getId() != null))
			if (!this.getId().equals(rhs.getId())) return false;

		if ((this.getUri() != null) && (rhs.getUri() != null))
			if (!this.getUri().equals(rhs.getUri())) return false;

		if ((this.getIsFactoryDefault() != null) && (rhs.getIsFactoryDefault() != null))
			if (!this.getIsFactoryDefault().equals(rhs.getIsFactoryDefault())) return false;

		if ((this.getLanguage() != null) && (rhs.getLanguage() != null))
			if (!this.getLanguage().equals(rhs.getLanguage())) return false;

		if ((this.getResetTimes() != null) && (rhs.getResetTimes() != null))
			if (!this.getResetTimes().equals(rhs.getResetTimes())) return false;

		if ((this.getRestrictionReason() != null) && (rhs.getRestrictionReason() != null))
			if (!this.getRestrictionReason().equals(rhs.getRestrictionReason())) return false;


		return true;
	}

	/**
	 * Seeds with 13 and folds in each field as 31 * result + hash, with null adding 0, so an
	 * object with all seven fields null hashes to 13 * 31^7 wrapped to int.
	 */
	@Override
	public int hashCode() {
		int result = 13;
		result = (31 * result) + ((getName() == null) ? 0 : getName().hashCode());
		result = (31 * result) + ((getId() == null) ? 0 : getId().hashCode());
		result = (31 * result) + ((getUri() == null) ? 0 : getUri().hashCode());
		result = (31 * result) + ((getIsFactoryDefault() == null) ? 0 : getIsFactoryDefault().hashCode());
		result = (31 * result) + ((getLanguage() == null) ? 0 : getLanguage().hashCode());
		result = (31 * result) + ((getResetTimes() == null) ? 0 : getResetTimes().hashCode());
		result = (31 * result) + ((getRestrictionReason() == null) ? 0 : getRestrictionReason().hashCode());

		return result;
	}

	/**
	 * Builds text of the form ResettableCategoryObject[name = x,id = y,...,restrictionReason = z,]
	 * with null fields shown as <null>; the enums print as their constant names.
	 */
	@Override
	public String toString() { 
		StringBuilder result = new StringBuilder();
		result.append("ResettableCategoryObject[");
		result.append("name = ").append((this.getName() == null ? "<null>" : getName())).append(',');
		result.append("id = ").append((this.getId() == null ? "<null>" : getId())).append(',');
		result.append("uri = ").append((this.getUri() == null ? "<null>" : getUri())).append(',');
		result.append("isFactoryDefault = ").append(
			(this.getIsFactoryDefault() == null ? "<null>" : getIsFactoryDefault())).append(',');
		result.append("language = ").append((this.getLanguage() == null ? "<null>" : getLanguage())).append(',');
		result.append("resetTimes = ").append((this.getResetTimes() == null ? "<null>" : getResetTimes())).append(',');
		result.append("restrictionReason = ").append(
				(this.getRestrictionReason() == null ? "<null>" : getRestrictionReason())).append(',');
		result.append("]"); // eo class
		
		return result.toString();
	}

	public IsFactoryDefaultEnum getIsFactoryDefault() {
		return isFactoryDefault;
	}

	public void setIsFactoryDefault(IsFactoryDefaultEnum isFactoryDefault) {
		this.isFactoryDefault = isFactoryDefault;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getResetTimes() {
		return resetTimes;
	}

	public void setResetTimes(String resetTimes) {
		this.resetTimes = resetTimes;
	}

	public RestrictionReasonEnum getRestrictionReason() {
		return restrictionReason;
	}

	public void setRestrictionReason(RestrictionReasonEnum restrictionReason) {
		this.restrictionReason = restrictionReason;
	}

}
