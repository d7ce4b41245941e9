package viwi.maintenance.v1_0_0.models;

import coreservices.util.Logger;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Represents an absolute value in a certain unit.<p>
 * Linear scaling of value indications:<p>
 *    0% == minValue<p>
 *    100% == maxValue<p>
 *    x% == minValue + ((maxValue - minValue) * x / 100) rounded to an integer<p>
 *    100+x% == maxValue + ((maxValue - minValue) * x / 100) rounded to an integer<p>
 */

public class ValueIndicationObject extends ViwiObject {

	/**
	 * Used as the tag for the range warnings logged by the setters.
	 */
	private final static String LOG_TAG = ValueIndicationObject.class.getSimpleName();

	/* *****************************************************
	* Static fields
	* ****************************************************/

	private static final int MAX_VALUE_LIMIT = 204700;

	/**
	 * Shared bounds for currentValue, maxValue and minValue; resolution uses 1 as its lower bound
	 * instead.
	 */
	private static final int MIN_VALUE_LIMIT = -204700;

	/* *****************************************************
	* Fields
	* ****************************************************/
	/**
	* Current value of the ValueIndication.
	 */
	private int currentValue;
	/**
	* Posible biggest value in the ValueIndication.
	 */
	private int maxValue;
	/**
	* Posible smallest value in the ValueIndication.
	 */
	private int minValue;
	/**
	* Step value.
	 */
	private int resolution;
	/**
	* Reason for restriction.
	 */
	private RestrictionReason restrictionReason;
	/**
	* Unit in distance
	 */
	private String unitDistance;
	/**
	* Unit in time
	 */
	private UnitTime unitTime;

	/* *****************************************************
	* Getters and setters
	* ****************************************************/

	/**
	* Current value of the ValueIndication.
	 * @see {@link #currentValue}
	 * @return corresponding value
	 */
	public int getCurrentValue() {
		return currentValue;
	}

	/**
	* Current value of the ValueIndication.
	 * @see {@link #currentValue}
	 * @param currentValue new value for field
	 */
	public void setCurrentValue(int currentValue) {
		// Out-of-range input is only logged, never rejected or clamped: setting 300000 logs a
		// warning and still stores 300000.
		if (currentValue < MIN_VALUE_LIMIT || currentValue > MAX_VALUE_LIMIT) {
			Logger.get().warn(LOG_TAG, "Out of range set currentValue field, allowed: "
				+ MIN_VALUE_LIMIT
				+ " <= value <= "
				+ MAX_VALUE_LIMIT
				+ ", got "
				+ currentValue);
		}
		this.currentValue = currentValue;
	}
	/**
	* Posible biggest value in the ValueIndication.
	 * @see {@link #maxValue}
	 * @return corresponding value
	 */
	public int getMaxValue() {
		return maxValue;
	}

	/**
	* Posible biggest value in the ValueIndication.
	 * @see {@link #maxValue}
	 * @param maxValue new value for field
	 */
	public void setMaxValue(int maxValue) {
		// No check that maxValue is at least minValue; the setters can be called in any order.
		if (maxValue < MIN_VALUE_LIMIT || maxValue > MAX_VALUE_LIMIT) {
			Logger.get().warn(LOG_TAG, "Out of range set maxValue field, allowed: "
				+ MIN_VALUE_LIMIT
				+ " <= value <= "
				+ MAX_VALUE_LIMIT
				+ ", got "
				+ maxValue);
		}
		this.maxValue = maxValue;
	}
	/**
	* Posible smallest value in the ValueIndication.
	 * @see {@link #minValue}
	 * @return corresponding value
	 */
	public int getMinValue() {
		return minValue;
	}

	/**
	* Posible smallest value in the ValueIndication.
	 * @see {@link #minValue}
	 * @param minValue new value for field
	 */
	public void setMinValue(int minValue) {
		if (minValue < MIN_VALUE_LIMIT || minValue > MAX_VALUE_LIMIT) {
			Logger.get().warn(LOG_TAG, "Out of range set minValue field, allowed: "
				+ MIN_VALUE_LIMIT
				+ " <= value <= "
				+ MAX_VALUE_LIMIT
				+ ", got "
				+ minValue);
		}
		this.minValue = minValue;
	}
	/**
	* Step value.
	 * @see {@link #resolution}
	 * @return corresponding value
	 */
	public int getResolution() {
		return resolution;
	}

	/**
	* Step value.
	 * @see {@link #resolution}
	 * @param resolution new value for field
	 */
	public void setResolution(int resolution) {
		// A resolution of 0 or below is logged but still stored, so callers dividing by it must
		// guard against 0 themselves.
		if (resolution < 1 || resolution > MAX_VALUE_LIMIT) {
			Logger.get().warn(LOG_TAG, "Out of range set resolution field, allowed: "
				+ 1
				+ " <= value <= "
				+ MAX_VALUE_LIMIT
				+ ", got "
				+ resolution);
		}
		this.resolution = resolution;
	}
	/**
	* Reason for restriction.
	 * @see {@link #restrictionReason}
	 * @return corresponding value
	 */
	public RestrictionReason getRestrictionReason() {
		return restrictionReason;
	}

	/**
	* Reason for restriction.
	 * @see {@link #restrictionReason}
	 * @param restrictionReason new value for field
	 */
	public void setRestrictionReason(RestrictionReason restrictionReason) {
		this.restrictionReason = restrictionReason;
	}
	/**
	* Unit in distance
	 * @see {@link #unitDistance}
	 * @return corresponding value
	 */
	public String getUnitDistance() {
		return unitDistance;
	}

	/**
	* Unit in distance
	 * @see {@link #unitDistance}
	 * @param unitDistance new value for field
	 */
	public void setUnitDistance(String unitDistance) {
		this.unitDistance = unitDistance;
	}
	/**
	* Unit in time
	 * @see {@link #unitTime}
	 * @return corresponding value
	 */
	public UnitTime getUnitTime() {
		return unitTime;
	}

	/**
	* Unit in time
	 * @see {@link #unitTime}
	 * @param unitTime new value for field
	 */
	public void setUnitTime(UnitTime unitTime) {
		this.unitTime = unitTime;
	}

	/* *****************************************************
	* Standard methods
	* ****************************************************/

	@Override
	public String toString() {
		return "ValueIndicationObject{" +
			"currentValue=" + currentValue +
			", maxValue=" + maxValue +
			", minValue=" + minValue +
			", resolution=" + resolution +
			", restrictionReason=" + restrictionReason +
			", unitDistance='" + unitDistance + '\'' +
			", unitTime=" + unitTime +
			'}';
	}
}
