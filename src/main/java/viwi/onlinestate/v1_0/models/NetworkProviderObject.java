/*
 * Holds a mobile network provider's identity, an integer mcc and mnc plus a display name, with
 * unchecked setters and a toString that labels each field with the same text as its NAME_
 * constant.
 */
package viwi.onlinestate.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class NetworkProviderObject extends ViwiObject {

	public static final String NAME_MCC = "mcc";
	public static final String NAME_MNC = "mnc";
	public static final String NAME_PROVIDER_NAME = "networkProviderName";
	/**
	 * Boxed Integers, so null marks an unset code and toString prints mcc=null.
	 */
	private Integer mcc;
	private Integer mnc;
	private String networkProviderName;

	/**
	 * $Type Integer
	 */
	public Integer getMcc() {
		return mcc;
	}

	public void setMcc(Integer mcc) {
		this.mcc = mcc;
	}

	/**
	 * $Type Integer
	 */
	public Integer getMnc() {
		return mnc;
	}

	public void setMnc(Integer mnc) {
		this.mnc = mnc;
	}

	/**
	 * $Type String
	 */
	public String getNetworkProviderName() {
		return networkProviderName;
	}

	public void setNetworkProviderName(String networkProviderName) {
		this.networkProviderName = networkProviderName;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append('{');
		builder.append("mcc=").append(mcc);
		builder.append(", ");
		builder.append("mnc=").append(mnc);
		builder.append(", ");
		builder.append("networkProviderName=").append(networkProviderName);
		builder.append('}');
		// Produces e.g. NetworkProviderObject{mcc=262, mnc=1, networkProviderName=null} for a
		// provider with only the codes set.
		return NetworkProviderObject.class.getSimpleName() + builder.toString();
	}

}
