/*
 * Checks the onlinestate converters for modemDevices, networkProviders, dnsConfigurations and
 * simData. Each test parses a fixed JSON string, checks typed fields, and requires the written
 * model to equal the input exactly. Enum wire texts here contain spaces, digits, hyphens and plus
 * signs, so the tests pin each text to its constant. The last test shows that texts matching no
 * constant, including a case variant of a valid one, read as null and are left out on output.
 */
package viwi.onlinestate.v1_0.jsonconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.onlinestate.v1_0.models.DnsConfigurationObject;
import viwi.onlinestate.v1_0.models.ModemDeviceObject;
import viwi.onlinestate.v1_0.models.ModemOperationState;
import viwi.onlinestate.v1_0.models.NetworkConnectionState;
import viwi.onlinestate.v1_0.models.NetworkProviderObject;
import viwi.onlinestate.v1_0.models.NetworkRegistrationState;
import viwi.onlinestate.v1_0.models.NetworkTechnology;
import viwi.onlinestate.v1_0.models.NetworkTechnologyGeneration;
import viwi.onlinestate.v1_0.models.SimDataObject;

public class OnlineStateV1JsonConverterTest {

	private static ViwiJsonConverter converter(String resourceId) {
		return ViwiJsonConverterFactory.getViwiJsonConverter("onlinestate", resourceId);
	}

	@Test
	public void modemDeviceRoundTrip() {
		// The provider and DNS references carry only a uri. The DNS reference sits inside an
		// array, so the model holds a list of them.
		String json = "{\"networkRegistrationState\":\"registered and roaming\",\"networkConnectionState\":\"connected\","
			+ "\"networkTechnologyGeneration\":\"4G\",\"networkTechnology\":\"HSDPA+\",\"modemOperationState\":\"stand-by\","
			+ "\"signalQuality\":17,\"networkProvider\":{\"uri\":\"/onlinestate/networkProviders/p1\"},"
			+ "\"dnsConfiguration\":[{\"uri\":\"/onlinestate/dnsConfigurations/d1\"}],\"id\":\"m1\",\"uri\":\"/onlinestate/modemDevices/m1\"}";
		ViwiJsonConverter c = converter("modemDevices");

		ModemDeviceObject modem = (ModemDeviceObject) c.fromJsonString(json);

		// Texts such as registered and roaming, 4G, HSDPA+ and stand-by map to constants like
		// FOUR_GEN and HSDPA_PLUS. The wire text cannot be derived mechanically from the constant
		// name.
		assertSame(NetworkRegistrationState.REGISTERED_AND_ROAMING, modem.getNetworkRegistrationState());
		assertSame(NetworkConnectionState.CONNECTED, modem.getNetworkConnectionState());
		assertSame(NetworkTechnologyGeneration.FOUR_GEN, modem.getNetworkTechnologyGeneration());
		assertSame(NetworkTechnology.HSDPA_PLUS, modem.getNetworkTechnology());
		assertSame(ModemOperationState.STAND_BY, modem.getModemOperationState());
		assertEquals(Integer.valueOf(17), modem.getSignalQuality());
		// The default toJsonString writes the references back in their uri-only form, so the
		// string matches without change.
		assertEquals(json, c.toJsonString(modem));
	}

	@Test
	public void networkProviderRoundTrip() {
		// mcc and mnc are JSON numbers read as Integer; mnc 2 round-trips as the number 2.
		String json = "{\"mcc\":262,\"mnc\":2,\"networkProviderName\":\"Carrier\",\"id\":\"p1\",\"name\":\"home\",\"uri\":\"/onlinestate/networkProviders/p1\"}";
		ViwiJsonConverter c = converter("networkProviders");

		NetworkProviderObject provider = (NetworkProviderObject) c.fromJsonString(json);

		assertEquals(Integer.valueOf(262), provider.getMcc());
		assertEquals(Integer.valueOf(2), provider.getMnc());
		assertEquals(json, c.toJsonString(provider));
	}

	@Test
	public void dnsConfigurationRoundTrip() {
		String json = "{\"primaryDnsIpVFour\":\"10.0.0.1\",\"primaryDnsIpVSix\":\"fd00::1\",\"secondaryDnsIpVFour\":\"10.0.0.2\","
			+ "\"secondaryDnsIpVSix\":\"fd00::2\",\"id\":\"d1\",\"uri\":\"/onlinestate/dnsConfigurations/d1\"}";
		ViwiJsonConverter c = converter("dnsConfigurations");

		DnsConfigurationObject dns = (DnsConfigurationObject) c.fromJsonString(json);

		assertEquals("fd00::2", dns.getSecondaryDnsIpVSix());
		assertEquals(json, c.toJsonString(dns));
	}

	@Test
	public void simDataRoundTrip() {
		// A SIM entry with only id, name and uri set still round-trips unchanged.
		String json = "{\"id\":\"s1\",\"name\":\"sim\",\"uri\":\"/onlinestate/simData/s1\"}";
		ViwiJsonConverter c = converter("simData");

		SimDataObject sim = (SimDataObject) c.fromJsonString(json);

		assertEquals("s1", sim.getId());
		assertEquals(json, c.toJsonString(sim));
	}

	@Test
	public void unknownEnumTextIsReadAsNullAndLeftOut() {
		ViwiJsonConverter c = converter("modemDevices");

		// 6G is not a NetworkTechnology text, and Stand-By differs from stand-by only in case.
		// Both still read as null, because matching is exact.
		ModemDeviceObject modem = (ModemDeviceObject) c.fromJsonString("{\"networkTechnology\":\"6G\",\"modemOperationState\":\"Stand-By\",\"id\":\"m1\"}");

		assertNull(modem.getNetworkTechnology());
		assertNull(modem.getModemOperationState());
		// Both null fields are left out of the output, leaving only the id.
		assertEquals("{\"id\":\"m1\"}", c.toJsonString(modem));
	}
}
