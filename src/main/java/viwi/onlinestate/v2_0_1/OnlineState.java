/*
 * Describes the onlinestate service at version 2.0.1 as one shared definition and lists the
 * resources it offers. Each resource constant pairs a resource name with a model class and the
 * JSON converter class that translates it. Some resources point at v1_0 models and converters,
 * while others use the v2_0_1 ones. The private constructor means the definition is reached only
 * through getInstance.
 */
package viwi.onlinestate.v2_0_1;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;

public class OnlineState extends ViwiServiceDefinition {

	///////////////////////////////////////////////
	// SINGLETON ACCESS
	private static ViwiServiceDefinition sInstance;
	/**
	 * This is a synchronized lazy singleton, so callers always hold the same object.
	 */
	public static synchronized ViwiServiceDefinition getInstance() {
		if(sInstance == null) {
			sInstance = new OnlineState();
		}
		return sInstance;
	}

	private OnlineState() {
		// The service name and version string are handed to the base definition, which owns them.
		super("onlinestate", "2.0.1");
	}

	/**
	 * These constants are static and belong to the nested interface, so reading them does not
	 * create or need the singleton.
	 */
	public interface Resources {
		public static final IViwiResourceDefinition RESOURCE_DEVICE_CONNECTIVITY_STATE = new ViwiResourceDefinition("deviceConnectivityStates",viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject.class,viwi.onlinestate.v2_0_1.jsonconverter.DeviceConnectivityStateObjectJsonConverter.class);
		/**
		 * This and several other entries reuse v1_0 model and converter classes, so changes to
		 * those classes affect this service version too.
		 */
		public static final IViwiResourceDefinition RESOURCE_DNS_CONFIGURATION = new ViwiResourceDefinition("dnsConfigurations",viwi.onlinestate.v1_0.models.DnsConfigurationObject.class,viwi.onlinestate.v1_0.jsonconverter.DnsConfigurationObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_MODEM_DEVICES = new ViwiResourceDefinition("modemDevices",viwi.onlinestate.v1_0.models.ModemDeviceObject.class,viwi.onlinestate.v1_0.jsonconverter.ModemDeviceObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_NETWORK_PROVIDERS = new ViwiResourceDefinition("networkProviders",viwi.onlinestate.v1_0.models.NetworkProviderObject.class,viwi.onlinestate.v1_0.jsonconverter.NetworkProviderObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_EXTERNAL_DNS_CONFIGURATION = new ViwiResourceDefinition("externalDnsConfigurations",viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject.class,viwi.onlinestate.v2_0_1.jsonconverter.ExternalDnsConfigurationObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_SIM_DATA = new ViwiResourceDefinition("simData",viwi.onlinestate.v1_0.models.SimDataObject.class,viwi.onlinestate.v1_0.jsonconverter.SimDataObjectJsonConverter.class);
	}
}
