package viwi.chargingmanagement.extended.v0_2_0.models;

import java.util.List;

import viwi.common.v1_0.models.ViwiObject;

// Name   
// Unique identifier 
// Uri  
// If the current value of the switches (switchValue) can't be set, this indicates the reason.
// Possible values:
//           defect          (The controller on the processor has an error.)
//           initializing (The processor is currently in an initialization phase)
//           calculating  (The processer is currently in a calculation phase)
//
// Options for switch status that the processor generally supports (as a specific configuration)
// Possible values:
//           reduced        (50% charging current of last max)
//           max            (100% charging current of last max)
//           off            (no charging anymore)
//           onPermanent    (charging without a timer)
//           onOnce         (charging only once until the charging is finished)
//           timerSkipped   (an active timer was skipped)
//           timerActive    (the timer became active. Cancelling by onPermanent/off)
//
// Current loading status of the processor 
// Possible values:
//           reduced        (50% charging current of last max)
//           max            (100% charging current of last max)
//           off            (no charging anymore)
//           onPermanent    (charging without a timer)
//           onOnce         (charging only once until the charging is finished)
//           timerSkipped   (an active timer was skipped)
//           timerActive    (the timer became active. Cancelling by onPermanent/off)

@SuppressWarnings("serial")
public class SwitchControlObject extends ViwiObject{

	/*
	 * 
	 * =======================================================
	 * ATTRIBUTES
	 * =======================================================
	 * 
	 */

	
	private RestrictionReasonEnum restrictionReason;
	/**
	 * This enum is declared separately from the one in ValueControlObject, so the two types cannot
	 * be assigned to each other even though their constants match.
	 */
	public enum RestrictionReasonEnum{ defect, initializing, calculating}; 
	
	private SwitchValueEnum switchValue;
	/**
	 * SwitchValueEnum and SwitchValueConfigurationEnum list the same constants but are distinct
	 * types; a value read from one needs a valueOf by name to become the other.
	 */
	public enum SwitchValueEnum{ reduced, max, off, onPermanent, onOnce, timerSkipped, timerActive}; 
	
	private List<SwitchValueConfigurationEnum> switchValueConfiguration;
	/**
	 * The configuration is a list, so it can hold several options, an empty list or repeated
	 * entries, and nothing here checks for either.
	 */
	public enum SwitchValueConfigurationEnum{ reduced, max, off, onPermanent, onOnce, timerSkipped, timerActive}; 

	
	/*
	 * 
	 * =======================================================
	 * METHODS AND CONSTRUCTORS 
	 * =======================================================
	 * 
	 */

	@Override
	public String toString(){ 
		// Prints every field with "<null>" for unset ones; the list is printed through its own
		// toString, e.g. "[max, off]".
		StringBuilder _sb = new StringBuilder();
		_sb.append("SwitchControlObject[");
		_sb.append("name = ").append(((getName() == null)? "<null>": getName())).append(',');
		_sb.append("id = ").append(((getId() == null)? "<null>": getId())).append(',');
		_sb.append("uri = ").append(((getUri() == null)? "<null>": getUri())).append(',');
		_sb.append("restrictionReason = ").append(((getRestrictionReason() == null)? "<null>": getRestrictionReason())).append(',');
		_sb.append("switchValue = ").append(((getSwitchValue() == null)? "<null>": getSwitchValue())).append(',');
		_sb.append("switchValueConfiguration = ").append(((getSwitchValueConfiguration() == null)? "<null>": getSwitchValueConfiguration())).append(',');
		_sb.append(']');
		return (_sb.toString());
	} 

	// GETTER AND SETTER 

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
 		// Null is allowed here and means there is no restriction to report.
 		this.restrictionReason = restrictionReason; 
 	} 
 
 	/** 
 	 * gets switchValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @return switchValue
 	 */
 	public SwitchValueEnum getSwitchValue(){ 
 		return switchValue; 
 	} 
 
 	/** 
 	 * sets switchValue.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @param switchValue
 	 */
 	public void setSwitchValue(SwitchValueEnum switchValue){ 
 		this.switchValue = switchValue; 
 	} 
 
 	/** 
 	 * gets switchValueConfiguration.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @return switchValueConfiguration
 	 */
 	public List<SwitchValueConfigurationEnum> getSwitchValueConfiguration(){ 
 		return switchValueConfiguration; 
 	} 
 
 	/** 
 	 * sets switchValueConfiguration.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @param switchValueConfiguration
 	 */
 	public void setSwitchValueConfiguration(List<SwitchValueConfigurationEnum> switchValueConfiguration){ 
 		// The list reference is stored as given, so later changes made by the caller to that list
 		// show through this object.
 		this.switchValueConfiguration = switchValueConfiguration; 
 	} 
 
	 

}
