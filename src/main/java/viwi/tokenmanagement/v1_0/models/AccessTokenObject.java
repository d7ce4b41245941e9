/*
 * Holds one access token as a ViwiObject, adding the token string and a service host system value
 * through plain getters and setters.
 */
package viwi.tokenmanagement.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class AccessTokenObject extends ViwiObject {

	
	public static final String NAME_TOKEN = "token";


	private String token;
	
	/**
	 * The JSON converter neither reads nor writes this value; it maps only token, id, name and
	 * uri.
	 */
	private String mServiceHostSystem;
	
	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public String getServiceHostSystem() {
		return mServiceHostSystem;
	}

	public void setServiceHostSystem(String serviceHostSystem) {
		mServiceHostSystem = serviceHostSystem;
	}

	@Override
	public String toString() {
		return "AccessTokenObject{" +
				"token=" + token +
				'}';
	}
}
