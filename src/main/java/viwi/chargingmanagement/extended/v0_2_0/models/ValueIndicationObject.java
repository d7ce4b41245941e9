package viwi.chargingmanagement.extended.v0_2_0.models;

import coreservices.util.Logger;

import viwi.common.v1_0.models.ViwiObject;

// Name   
// Unique identifier 
// Uri  
// The current value (e.g. state of charge) 
// Possible range:
//           from: 0; to: 3000
//
// The date time value (last update) 
// e.g. 2022-03-08T16:28:36+01:00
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
// If currentValue can't be updated, this indicates the reason.
// Possible values:
//           defect          (The controller on the processor has an error.)
//           initializing (The processor is currently in an initialization phase)
//           calculating  (The processer is currently in a calculation phase)

@SuppressWarnings("serial")
public class ValueIndicationObject extends ViwiObject{

	/*
	 * 
	 * =======================================================
	 * ATTRIBUTES
	 * =======================================================
	 * 
	 */

	
	private Long currentValue;
	/**
	 * This holds the last-update time as a plain string, such as an ISO-8601 offset timestamp, and
	 * its format is never parsed or checked.
	 */
	private String dateTimeValue;
	private Long maxValue;
	private Long minValue;
	private Long resolution;
	
	private RestrictionReasonEnum restrictionReason;
	public enum RestrictionReasonEnum{ defect, initializing, calculating}; 

	// logger
	private final static String LOG_TAG = ValueIndicationObject.class.getSimpleName();
	
	/*
	 * 
	 * =======================================================
	 * METHODS AND CONSTRUCTORS 
	 * =======================================================
	 * 
	 */

	@Override
	public String toString(){ 
		// The Long fields are appended without the "<null>" substitution, so when they are unset
		// they print as "null".
		StringBuilder _sb = new StringBuilder();
		_sb.append("ValueIndicationObject[");
		_sb.append("name = ").append(((getName() == null)? "<null>": getName())).append(',');
		_sb.append("id = ").append(((getId() == null)? "<null>": getId())).append(',');
		_sb.append("uri = ").append(((getUri() == null)? "<null>": getUri())).append(',');
		_sb.append("currentValue = ").append(getCurrentValue()).append(',');
		_sb.append("dateTimeValue = ").append(((getDateTimeValue() == null)? "<null>": getDateTimeValue())).append(',');
		_sb.append("maxValue = ").append(getMaxValue()).append(',');
		_sb.append("minValue = ").append(getMinValue()).append(',');
		_sb.append("resolution = ").append(getResolution()).append(',');
		_sb.append("restrictionReason = ").append(((getRestrictionReason() == null)? "<null>": getRestrictionReason())).append(',');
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
 		// Out-of-range values and null only cause a warning, and then the value is stored anyway.
 		if(isOutOfRange(currentValue, 0,3000)){
 			Logger.get().warn(LOG_TAG, "Out of range set currentValue field, allowed: 0 <= value <= 3000, got " + currentValue);
 		}
 		this.currentValue = currentValue; 
 	} 
 
 	/** 
 	 * gets dateTimeValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @return dateTimeValue
 	 */
 	public String getDateTimeValue(){ 
 		return dateTimeValue; 
 	} 
 
 	/** 
 	 * sets dateTimeValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @param dateTimeValue
 	 */
 	public void setDateTimeValue(String dateTimeValue){ 
 		// This stores the value as given, with no format check and no check for null.
 		this.dateTimeValue = dateTimeValue; 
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
 		// This checks the range 1 to 100, so a resolution of 0 triggers the warning but is still
 		// assigned.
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
 	 * This treats null as out of range, so passing null to any setter that checks its range logs a
 	 * warning before the null is stored.
 	 */
 	private boolean isOutOfRange(Long value, int bottomBorder, int topBorder){
 		return value == null || value < bottomBorder || value > topBorder;
 	}

}
