/*
 * Gathers a modem's live status: registration, connection, technology, generation and operation
 * state as objects of their own classes, a signal-quality number, a provider value and an array of
 * DNS entries. Fields are set and read one by one with no checks, and toString joins them into one
 * line for logging. The state fields print through their own toString, so their text follows
 * whichever naming those classes currently use.
 */
package viwi.onlinestate.v1_0.models;

import java.util.Arrays;

import viwi.common.v1_0.models.ViwiObject;

public class ModemDeviceObject extends ViwiObject {

	/**
	 * Each NAME_ constant spells exactly the field it refers to, e.g. NAME_DNS_CONF is
	 * dnsConfiguration.
	 */
	public static final String NAME_NETWORK_REG_STATE = "networkRegistrationState";
	public static final String NAME_SIGNAL_QUALITY = "signalQuality";
	public static final String NAME_NETWORK_CON_STATE = "networkConnectionState";
	public static final String NAME_DNS_CONF = "dnsConfiguration";
	public static final String NAME_NETWORK_TECHN = "networkTechnology";
	public static final String NAME_NETWORK_PROVIDER = "networkProvider";
	public static final String NAME_MODEM_OP_STATE = "modemOperationState";
	public static final String NAME_NETWORK_TECH_GEN = "networkTechnologyGeneration";
	/**
	 * The constructors of these five types are private, so each field holds one of that type's
	 * static instances, or null when unset or when a fromString lookup found no match.
	 */
	private NetworkRegistrationState networkRegistrationState;
	private NetworkConnectionState networkConnectionState;
	private NetworkTechnologyGeneration networkTechnologyGeneration;
	private NetworkTechnology networkTechnology;
	private ModemOperationState modemOperationState;
	/**
	 * Boxed Integer, so null marks a quality that was never set, as distinct from zero.
	 */
	private Integer signalQuality;
	/**
	 * Typed as Object, so any value is accepted and toString prints it through its own toString.
	 */
	private Object networkProvider;
	/**
	 * The setter keeps the array passed in rather than a copy, so later changes to its elements by
	 * the caller show in this object and in toString.
	 */
	private Object[] dnsConfiguration;

	public NetworkRegistrationState getNetworkRegistrationState() {
		return networkRegistrationState;
	}

	public void setNetworkRegistrationState(NetworkRegistrationState networkRegistrationState) {
		this.networkRegistrationState = networkRegistrationState;
	}

	public NetworkConnectionState getNetworkConnectionState() {
		return networkConnectionState;
	}

	public void setNetworkConnectionState(NetworkConnectionState networkConnectionState) {
		this.networkConnectionState = networkConnectionState;
	}

	public NetworkTechnologyGeneration getNetworkTechnologyGeneration() {
		return networkTechnologyGeneration;
	}

	public void setNetworkTechnologyGeneration(
		NetworkTechnologyGeneration networkTechnologyGeneration) {
		this.networkTechnologyGeneration = networkTechnologyGeneration;
	}

	public NetworkTechnology getNetworkTechnology() {
		return networkTechnology;
	}

	public void setNetworkTechnology(NetworkTechnology networkTechnology) {
		this.networkTechnology = networkTechnology;
	}

	public ModemOperationState getModemOperationState() {
		return modemOperationState;
	}

	public void setModemOperationState(ModemOperationState modemOperationState) {
		this.modemOperationState = modemOperationState;
	}

	/**
	 * $Type Integer
	 */
	public Integer getSignalQuality() {
		return signalQuality;
	}

	public void setSignalQuality(Integer signalQuality) {
		this.signalQuality = signalQuality;
	}

	public Object getNetworkProvider() {
		return networkProvider;
	}

	public void setNetworkProvider(Object networkProvider) {
		this.networkProvider = networkProvider;
	}

	public Object[] getDnsConfiguration() {
		return dnsConfiguration;
	}

	public void setDnsConfiguration(Object[] dnsConfiguration) {
		this.dnsConfiguration = dnsConfiguration;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append('{');
		builder.append("networkRegistrationState=").append(networkRegistrationState);
		builder.append(", ");
		builder.append("networkConnectionState=").append(networkConnectionState);
		builder.append(", ");
		builder.append("networkTechnologyGeneration=").append(networkTechnologyGeneration);
		builder.append(", ");
		builder.append("networkTechnology=").append(networkTechnology);
		builder.append(", ");
		builder.append("modemOperationState=").append(modemOperationState);
		builder.append(", ");
		builder.append("signalQuality=").append(signalQuality);
		builder.append(", ");
		builder.append("networkProvider=").append(networkProvider);
		builder.append(", ");
		// Arrays.toString lists the elements as [a, b] instead of the array's identity text, and
		// prints null when no array was set.
		builder.append("dnsConfiguration=").append(Arrays.toString(dnsConfiguration));
		builder.append('}');
		return ModemDeviceObject.class.getSimpleName() + builder.toString();
	}

}
