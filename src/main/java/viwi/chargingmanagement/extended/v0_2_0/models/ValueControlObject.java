package viwi.chargingmanagement.extended.v0_2_0.models;

import coreservices.util.Logger;

import viwi.common.v1_0.models.ViwiObject;

// Name   
// Unique identifier 
// Uri  
// The current value which is used to load.
// Possible range:
//           from: 0; to: 3000
//
// The maximum value which is possible to set.
// Possible range:
//           from: 0; to: 3000
//
// The minimum value which is possible to set.
// Possible range:
//           from: 0; to: 3000
//
// Resolution of the value.
// Possible range:
//           from: 1; to: 100
//
// If the current value (currentValue) can't be set, this indicates the reason.
// Possible values:
//           defect              (The controller on the processor has an error.)
//           initializing     (The processor is currently in an initialization phase.)
//           calculating      (The processer is currently in a calculation phase.)
//
// Indicates the unit of the currentValue / remaining currentValue, the maxValue / minValue (only for distance dependent control)
// Possible values:
//           km
//           miles

@SuppressWarnings("serial")
public class ValueControlObject extends ViwiObject{

	/*
	 * 
	 * =======================================================
	 * ATTRIBUTES
	 * =======================================================
	 * 
	 */

	
	private Long currentValue;
	/**
	 * The bounds for these fields are enforced only by a logged warning in their setters, never by
	 * rejecting the value, so a stored value may still lie outside the range.
	 */
	private Long maxValue;
	private Long minValue;
	private Long resolution;
	
	private RestrictionReasonEnum restrictionReason;
	/**
	 * This enum is a separate type from the RestrictionReasonEnum in the other models, even where
	 * they have the same constants.
	 */
	public enum RestrictionReasonEnum{ defect, initializing, calculating}; 
	
	private UnitDistanceEnum unitDistance;
	/**
	 * The unit applies to currentValue, maxValue and minValue only for distance-dependent control;
	 * it is left null otherwise.
	 */
	public enum UnitDistanceEnum{ km, miles}; 

	// logger
	private final static String LOG_TAG = ValueControlObject.class.getSimpleName();
	
	/*
	 * 
	 * =======================================================
	 * METHODS AND CONSTRUCTORS 
	 * =======================================================
	 * 
	 */

	@Override
	public String toString(){ 
		// The Long fields are appended directly, so a null one prints as "null" rather than
		// "<null>" like the other fields do.
		StringBuilder _sb = new StringBuilder();
		_sb.append("ValueControlObject[");
		_sb.append("name = ").append(((getName() == null)? "<null>": getName())).append(',');
		_sb.append("id = ").append(((getId() == null)? "<null>": getId())).append(',');
		_sb.append("uri = ").append(((getUri() == null)? "<null>": getUri())).append(',');
		_sb.append("currentValue = ").append(getCurrentValue()).append(',');
		_sb.append("maxValue = ").append(getMaxValue()).append(',');
		_sb.append("minValue = ").append(getMinValue()).append(',');
		_sb.append("resolution = ").append(getResolution()).append(',');
		_sb.append("restrictionReason = ").append(((getRestrictionReason() == null)? "<null>": getRestrictionReason())).append(',');
		_sb.append("unitDistance = ").append(((getUnitDistance() == null)? "<null>": getUnitDistance())).append(',');
		_sb.append(']');
		return (_sb.toString());
	} 

	// GETTER AND SETTER 

 	/** 
 	 * gets currentValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @return currentValue
 	 */
 	public Long getCurrentValue(){ 
 		return currentValue; 
 	} 
 
 	/** 
 	 * sets currentValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @param currentValue
 	 */
 	public void setCurrentValue(Long currentValue){ 
 		// The value is still stored after the warning, so both out-of-range values and null are
 		// kept. For example, 3500 logs a warning and is then assigned.
 		if(isOutOfRange(currentValue, 0,3000)){
 			Logger.get().warn(LOG_TAG, "Out of range set currentValue field, allowed: 0 <= value <= 3000, got " + currentValue);
 		}
 		this.currentValue = currentValue; 
 	} 
 
 	/** 
 	 * gets maxValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @return maxValue
 	 */
 	public Long getMaxValue(){ 
 		return maxValue; 
 	} 
 
 	/** 
 	 * sets maxValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @param maxValue
 	 */
 	public void setMaxValue(Long maxValue){ 
 		// This checks only the 0 to 3000 range; nothing checks that maxValue is at least minValue
 		// or currentValue.
 		if(isOutOfRange(maxValue, 0,3000)){
 			Logger.get().warn(LOG_TAG, "Out of range set maxValue field, allowed: 0 <= value <= 3000, got " + maxValue);
 		}
 		this.maxValue = maxValue; 
 	} 
 
 	/** 
 	 * gets minValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @return minValue
 	 */
 	public Long getMinValue(){ 
 		return minValue; 
 	} 
 
 	/** 
 	 * sets minValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @param minValue
 	 */
 	public void setMinValue(Long minValue){ 
 		if(isOutOfRange(minValue, 0,3000)){
 			Logger.get().warn(LOG_TAG, "Out of range set minValue field, allowed: 0 <= value <= 3000, got " + minValue);
 		}
 		this.minValue = minValue; 
 	} 
 
 	/** 
 	 * gets resolution.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @return resolution
 	 */
 	public Long getResolution(){ 
 		return resolution; 
 	} 
 
 	/** 
 	 * sets resolution.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @param resolution
 	 */
 	public void setResolution(Long resolution){ 
 		// Resolution has a range of 1 to 100 rather than 0 to 3000, so 0 is logged as out of range
 		// here while it is accepted by the other setters.
 		if(isOutOfRange(resolution, 1,100)){
 			Logger.get().warn(LOG_TAG, "Out of range set resolution field, allowed: 1 <= value <= 100, got " + resolution);
 		}
 		this.resolution = resolution; 
 	} 
 
 	/** 
 	 * gets restrictionReason.
 	 * 
 	 * <b>null allowed</b>.
 	 * 
 	 * @return restrictionReason
 	 */
 	public RestrictionReasonEnum getRestrictionReason(){ 
 		return restrictionReason; 
 	} 
 
 	/** 
 	 * sets restrictionReason.
 	 * 
 	 * <b>null allowed</b>.
 	 * 
 	 * @param restrictionReason
 	 */
 	public void setRestrictionReason(RestrictionReasonEnum restrictionReason){ 
 		this.restrictionReason = restrictionReason; 
 	} 
 
 	/** 
 	 * gets unitDistance.
 	 * 
 	 * <b>null allowed</b>.
 	 * 
 	 * @return unitDistance
 	 */
 	public UnitDistanceEnum getUnitDistance(){ 
 		return unitDistance; 
 	} 
 
 	/** 
 	 * sets unitDistance.
 	 * 
 	 * <b>null allowed</b>.
 	 * 
 	 * @param unitDistance
 	 */
 	public void setUnitDistance(UnitDistanceEnum unitDistance){ 
 		this.unitDistance = unitDistance; 
 	} 
 
	 
 	/**
 	 * This returns true for null as well, so clearing a mandatory field also logs a warning. The
 	 * int bounds are widened to long, so for example a value of 3001 compared against 3000 counts
 	 * as out of range.
 	 */
 	private boolean isOutOfRange(Long value, int bottomBorder, int topBorder){
 		return value == null || value < bottomBorder || value > topBorder;
 	}

}
