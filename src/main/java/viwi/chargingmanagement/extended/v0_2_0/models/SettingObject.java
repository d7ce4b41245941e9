package viwi.chargingmanagement.extended.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

// Name   
// Unique identifier 
// Uri  
// Reference to the currently active charging profile.

@SuppressWarnings("serial")
public class SettingObject extends ViwiObject{

	/*
	 * 
	 * =======================================================
	 * ATTRIBUTES
	 * =======================================================
	 * 
	 */

	
	private ViwiReference<ChargingProfileObject> activeProfile;
	
	/*
	 * 
	 * =======================================================
	 * METHODS AND CONSTRUCTORS 
	 * =======================================================
	 * 
	 */

	@Override
	public String toString(){ 
		// Prints the inherited name, id and uri and the reference to the active profile, using
		// "<null>" for any that are unset.
		StringBuilder _sb = new StringBuilder();
		_sb.append("SettingObject[");
		_sb.append("name = ").append(((getName() == null)? "<null>": getName())).append(',');
		_sb.append("id = ").append(((getId() == null)? "<null>": getId())).append(',');
		_sb.append("uri = ").append(((getUri() == null)? "<null>": getUri())).append(',');
		// The reference is appended through its own toString, so whatever ViwiReference prints
		// appears inside the brackets here.
		_sb.append("activeProfile = ").append(((getActiveProfile() == null)? "<null>": getActiveProfile())).append(',');
		_sb.append(']');
		return (_sb.toString());
	} 

	// GETTER AND SETTER 

 	/** 
 	 * gets activeProfile.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * <b>simple map: id,uri</b>.
 	 * 
 	 * @return activeProfile
 	 */
 	public ViwiReference<ChargingProfileObject> getActiveProfile(){ 
 		return activeProfile; 
 	} 
 
 	/** 
 	 * sets activeProfile.
 	 * 
 	 * <b>Mandatory</b>.
 	 * 
 	 * <b>simple map: id,uri</b>.
 	 * 
 	 * @param activeProfile
 	 */
 	public void setActiveProfile(ViwiReference<ChargingProfileObject> activeProfile){ 
 		// The reference is stored as given with no check; the javadoc says only id and uri are
 		// mapped for it.
 		this.activeProfile = activeProfile; 
 	} 
 
	 

}
