package viwi.chargingmanagement.extended.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

// Name   
// Unique identifier 
// Uri  
// This parameter can be used to reset all the modifications the processor encountered in the workshop/production environment and to start from a reproducible initial state.
// Possible values:
//           origin     	 	(The processor was in its original state when it was delivered to the ECC.)
//           notOrigin  	 	(The processor was not in its original state when it was delivered to the ECC.)

@SuppressWarnings("serial")
public class ResetToFactoryDataObject extends ViwiObject{

	/*
	 * 
	 * =======================================================
	 * ATTRIBUTES
	 * =======================================================
	 * 
	 */

	
	private ResetToFactoryDataEnum resetToFactoryData;
	/**
	 * The constant names origin and notOrigin are spelled in lowercase to match the API's value
	 * strings, so renaming them would change what is written and accepted on the wire.
	 */
	public enum ResetToFactoryDataEnum{ origin, notOrigin}; 
	
	/*
	 * 
	 * =======================================================
	 * METHODS AND CONSTRUCTORS 
	 * =======================================================
	 * 
	 */

	@Override
	public String toString(){ 
		// Builds a one-line dump of the inherited name, id and uri plus this class's own field,
		// with "<null>" standing in for any unset value.
		StringBuilder _sb = new StringBuilder();
		_sb.append("ResetToFactoryDataObject[");
		_sb.append("name = ").append(((getName() == null)? "<null>": getName())).append(',');
		_sb.append("id = ").append(((getId() == null)? "<null>": getId())).append(',');
		_sb.append("uri = ").append(((getUri() == null)? "<null>": getUri())).append(',');
		// The enum prints by its constant name, so renaming a constant in ResetToFactoryDataEnum
		// changes this output.
		_sb.append("resetToFactoryData = ").append(((getResetToFactoryData() == null)? "<null>": getResetToFactoryData())).append(',');
		_sb.append(']');
		return (_sb.toString());
	} 

	// GETTER AND SETTER 

 	/** 
 	 * gets resetToFactoryData.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @return resetToFactoryData
 	 */
 	public ResetToFactoryDataEnum getResetToFactoryData(){ 
 		return resetToFactoryData; 
 	} 
 
 	/** 
 	 * sets resetToFactoryData.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * @param resetToFactoryData
 	 */
 	public void setResetToFactoryData(ResetToFactoryDataEnum resetToFactoryData){ 
 		// No null check is made here even though the field is marked mandatory; a null is stored
 		// as given.
 		this.resetToFactoryData = resetToFactoryData; 
 	} 
 
	 

}
