/*
 * Carries a modem's DNS server settings as four strings, a primary and a secondary server for each
 * of IPv4 and IPv6, with plain getters and setters and a toString for logging. Each NAME_ constant
 * spells the same text as the field it names and as the label toString prints for it.
 */
package viwi.onlinestate.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class DnsConfigurationObject extends ViwiObject {

	public static final String NAME_PRIMARY_DNS_IPVFOUR = "primaryDnsIpVFour";
	public static final String NAME_PRIMARY_DNS_IPVSIX = "primaryDnsIpVSix";
	public static final String NAME_SECONDARY_DNS_IPVFOUR = "secondaryDnsIpVFour";
	public static final String NAME_SECONDARY_DNS_IPVSIX = "secondaryDnsIpVSix";
	/**
	 * No setter checks its argument, so any of these fields may hold null or any text, and
	 * toString then prints the literal null.
	 */
	private String primaryDnsIpVFour;
	private String primaryDnsIpVSix;
	private String secondaryDnsIpVFour;
	private String secondaryDnsIpVSix;

	public String getPrimaryDnsIpVFour() {
		return primaryDnsIpVFour;
	}

	public void setPrimaryDnsIpVFour(String primaryDnsIpVFour) {
		this.primaryDnsIpVFour = primaryDnsIpVFour;
	}

	/**
	 * $Type String
	 */
	public String getPrimaryDnsIpVSix() {
		return primaryDnsIpVSix;
	}

	public void setPrimaryDnsIpVSix(String primaryDnsIpVSix) {
		this.primaryDnsIpVSix = primaryDnsIpVSix;
	}

	/**
	 * $Type String
	 */
	public String getSecondaryDnsIpVFour() {
		return secondaryDnsIpVFour;
	}

	public void setSecondaryDnsIpVFour(String secondaryDnsIpVFour) {
		this.secondaryDnsIpVFour = secondaryDnsIpVFour;
	}

	/**
	 * $Type String
	 */
	public String getSecondaryDnsIpVSix() {
		return secondaryDnsIpVSix;
	}

	public void setSecondaryDnsIpVSix(String secondaryDnsIpVSix) {
		this.secondaryDnsIpVSix = secondaryDnsIpVSix;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append('{');
		builder.append("primaryDnsIpVFour=").append(primaryDnsIpVFour);
		builder.append(", ");
		builder.append("primaryDnsIpVSix=").append(primaryDnsIpVSix);
		builder.append(", ");
		builder.append("secondaryDnsIpVFour=").append(secondaryDnsIpVFour);
		builder.append(", ");
		builder.append("secondaryDnsIpVSix=").append(secondaryDnsIpVSix);
		builder.append('}');
		// Prefixes the simple class name, so the output reads
		// DnsConfigurationObject{primaryDnsIpVFour=..., primaryDnsIpVSix=...,
		// secondaryDnsIpVFour=..., secondaryDnsIpVSix=...}.
		return DnsConfigurationObject.class.getSimpleName() + builder.toString();
	}

}
