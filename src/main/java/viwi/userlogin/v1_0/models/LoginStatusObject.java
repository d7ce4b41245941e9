/*
 * Carries the result of a user login as a ViwiObject: the LoginStatus reached, the SecurityMode
 * and ProfileStatus that apply, and a ViwiReference to the IdentityTokenObject holding the token.
 * Each field is a plain getter and setter pair with no checks, so any field may be null until it
 * is set.
 */
package viwi.userlogin.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class LoginStatusObject extends ViwiObject
{
    private LoginStatus loginStatus;
    private SecurityMode securityMode;
    private ProfileStatus profileStatus;
	/**
	 * The token is stored as a ViwiReference typed by IdentityTokenObject instead of being
	 * embedded directly.
	 */
	private ViwiReference<IdentityTokenObject> identityToken;

    public LoginStatus getLoginStatus()
    {
        return loginStatus;
    }
    public void setLoginStatus(LoginStatus value)
    {
    	loginStatus = value;
    }
    
	public SecurityMode getSecurityMode() {
		return securityMode;
	}
	public void setSecurityMode(SecurityMode securityMode) {
		this.securityMode = securityMode;
	}
	public ProfileStatus getProfileStatus() {
		return profileStatus;
	}
	public void setProfileStatus(ProfileStatus profileStatus) {
		this.profileStatus = profileStatus;
	}

    public ViwiReference<IdentityTokenObject> getIdentityToken()
    {
        return identityToken;
    }
    public void setIdentityToken(ViwiReference<IdentityTokenObject> value)
    {
    	identityToken = value;
    }
    
	@Override
	public String toString() {
		  StringBuilder result = new StringBuilder();
		    result.append("LoginStatusObject[");
		    // Values are appended as they are, so unset fields show as the text null. A comma also
		    // follows the last field before the closing ].
		    result.append("name = " + this.getName() + ',');
		    result.append("id = " + this.getId() + ',');
		    result.append("uri = " + this.getUri() + ',');    
		    result.append("identityToken = " + this.getIdentityToken() + ',');   
		    result.append("loginStatus = " + this.getLoginStatus() + ',');    
		    result.append("securityMode = " + this.getSecurityMode() + ','); 
		    result.append("profileStatus = " + this.getProfileStatus() + ','); 
		    result.append(']');
		    return result.toString();
	}
}
