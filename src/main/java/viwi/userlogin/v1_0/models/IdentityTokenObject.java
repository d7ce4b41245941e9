/*
 * Holds an identity token as a ViwiObject: an SSO id and the token text, next to the inherited
 * name, id and uri. LoginStatusObject points to it through a ViwiReference.
 */
package viwi.userlogin.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class IdentityTokenObject extends ViwiObject
{
 	private String ssoId;
 	
 	private String tokenString;
 	
    public String getSsoId()
    {
        return ssoId;
    }
    public void setSsoId(String value)
    {
    	ssoId = value;
    }

    public String getTokenString()
    {
        return tokenString;
    }
    public void setTokenString(String value)
    {
        tokenString = value;
    }

	@Override
	public String toString() {
		  StringBuilder result = new StringBuilder();
		    result.append("IdentityTokenObject[");
		    // Every unset field prints as <null>. Fields are separated by commas with none after
		    // the last, giving for example ...,tokenString = <null>].
		    result.append("name = " + (this.getName() == null ? "<null>" : this.getName()) + ',');
		    result.append("id = " + (this.getId() == null ? "<null>" : this.getId()) + ',');
		    result.append("uri = " + (this.getUri() == null ? "<null>" : this.getUri()) + ',');    
		    result.append("ssoId = " + (this.getSsoId() == null ? "<null>" : this.getSsoId()) + ',');   
		    result.append("tokenString = " + (this.getTokenString() == null ? "<null>" : this.getTokenString()));    
		    result.append(']');
		    return result.toString();
	}
}
