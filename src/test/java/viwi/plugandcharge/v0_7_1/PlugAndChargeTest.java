/*
 * Checks two PlugAndChargeCertificateAdministration converters. The first is a contract whose
 * certificate reference is expanded at depth 1 and cut down to id and uri at depth 0. The second
 * is a switch control whose enum, string and list fields round-trip. Here the enums are nested
 * types of their model classes, and wire texts must match exactly.
 */
package viwi.plugandcharge.v0_7_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import coreservices.util.ViwiJsonConverter;

import viwi.ViwiJsonConverterFactory;
import viwi.common.v1_0.ViwiResource;
import viwi.plugandcharge.v0_7_1.models.PncContractObject;
import viwi.plugandcharge.v0_7_1.models.SwitchControlObject;

public class PlugAndChargeTest {

    private static final String SERVICE = "PlugAndChargeCertificateAdministration";

    @Test
    public void contractWithItsCertificateExpanded() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter(SERVICE, "pncContracts");
        String json = "{\"contractCertificateRef\":{\"details\":\"PEM\",\"id\":\"c1\",\"uri\":\"/cdn/certificates/c1\"},"
                + "\"contractCertificateState\":\"successful\",\"contractId\":\"DE-ABC\",\"expirationDate\":\"2030-01-01\",\"id\":\"k1\"}";
        // Depth 1 fills the reference's data, including details, from the embedded object.
        PncContractObject model = (PncContractObject) converter.fromJsonString(json, null, false, 1);
        assertEquals(PncContractObject.ContractCertificateStateEnum.successful, model.getContractCertificateState());
        assertEquals("PEM", model.getContractCertificateRef().getData().getDetails());
        // The reference also carries a ViwiResource tag, CSM_CERTIFICATE, which is not a key in
        // the JSON.
        assertEquals(ViwiResource.CSM_CERTIFICATE, model.getContractCertificateRef().getViwiResource());
        assertEquals(json, converter.toJsonString(model, null, false, 1));
        // At depth 0, details is dropped and only id and uri remain in the reference. The
        // contract's own fields are unchanged.
        assertEquals("{\"contractCertificateRef\":{\"id\":\"c1\",\"uri\":\"/cdn/certificates/c1\"},"
                + "\"contractCertificateState\":\"successful\",\"contractId\":\"DE-ABC\",\"expirationDate\":\"2030-01-01\",\"id\":\"k1\"}",
                converter.toJsonString(model, null, false, 0));
    }

    @Test
    public void switchControlWithItsRestrictionReason() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter(SERVICE, "switchControls");
        // switchValueConfiguration is a list of enum texts, and the size check confirms that both
        // entries were parsed.
        String json = "{\"restrictionReason\":\"deactivatedByPrivacyMode\",\"switchValue\":\"activated\","
                + "\"switchValueConfiguration\":[\"activated\",\"deactivatedByUser\"],\"type\":\"activationState\",\"id\":\"sw1\"}";
        SwitchControlObject model = (SwitchControlObject) converter.fromJsonString(json);
        assertEquals(SwitchControlObject.RestrictionReasonEnum.DEACTIVATED_BY_PRIVACY_MODE, model.getRestrictionReason());
        assertEquals(2, model.getSwitchValueConfiguration().size());
        assertEquals(json, converter.toJsonString(model));
        // The constant name DEACTIVATED_BY_PRIVACY_MODE is not accepted as wire text. Only
        // deactivatedByPrivacyMode maps to that constant.
        assertNull(((SwitchControlObject) converter.fromJsonString("{\"restrictionReason\":\"DEACTIVATED_BY_PRIVACY_MODE\"}")).getRestrictionReason());
    }
}
