/*
 * Checks JSON conversion for the IDSSecEnforcerSensor report and metadata resources. Each
 * converter is fetched by service name and resource id, parses fixed JSON, and must write the
 * identical string back; the tests then check the typed fields of the parsed model. In every
 * expected string the resource's own keys come first and id, name and uri come last, matching the
 * order the converter writes. The last tests cover non-object input and exact enum matching.
 */
package viwi.idssecenforcersensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.idssecenforcersensor.models.AuthenticationErrorsReportsObject;
import viwi.idssecenforcersensor.models.AuthorizationErrorsReportsObject;
import viwi.idssecenforcersensor.models.FailReason;
import viwi.idssecenforcersensor.models.InstanceMetadataObject;
import viwi.idssecenforcersensor.models.ReportingEcu;
import viwi.idssecenforcersensor.models.ReportingSensor;
import viwi.idssecenforcersensor.models.TransportSecurityFailureReportsObject;
import viwi.idssecenforcersensor.models.TrnProtocol;
import viwi.idssecenforcersensor.models.VttlCheckErrorsReportsObject;

public class IDSSecEnforcerSensorTest {

    /**
     * The same lookup pattern as the other sensor tests, but under the IDSSecEnforcerSensor
     * service name.
     */
    private static ViwiJsonConverter converter(String resourceId) {
        return ViwiJsonConverterFactory.getViwiJsonConverter("IDSSecEnforcerSensor", resourceId);
    }

    /** Parses json with the resource's converter, checks it is written back unchanged, returns the model. */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(String resourceId, String json) {
        ViwiJsonConverter c = converter(resourceId);
        // The cast is unchecked; a wrong model type fails at the caller's assignment.
        T model = (T) c.fromJsonString(json);
        // Exact string equality, so any change in key order or in left-out keys fails here.
        assertEquals(json, c.toJsonString(model));
        return model;
    }

    @Test
    public void authenticationErrorsReportRoundTrip() {
        // id, name and uri follow version here. Moving them earlier in the text would break the
        // string comparison, because the converter writes them last.
        AuthenticationErrorsReportsObject r = roundTrip("authenticationErrorsReports",
                "{\"clientIpAddress\":\"10.0.0.5\",\"clientTrnPort\":8443,\"clientUid\":\"uid1\",\"dropped\":2,\"reportTime\":\"t1\","
                + "\"usedCredentials\":\"cert\",\"version\":1,\"id\":\"a1\",\"name\":\"auth\",\"uri\":\"/u/a1\"}");
        assertEquals(Integer.valueOf(8443), r.getClientTrnPort());
        assertEquals("cert", r.getUsedCredentials());
    }

    @Test
    public void authorizationErrorsReportRoundTrip() {
        AuthorizationErrorsReportsObject r = roundTrip("authorizationErrorsReports",
                "{\"applicationName\":\"nav\",\"dropped\":0,\"reportTime\":\"t1\",\"requestString\":\"GET /x\","
                + "\"requestedCapability\":\"location\",\"version\":2,\"id\":\"z1\",\"name\":\"authz\",\"uri\":\"/u/z1\"}");
        assertEquals("location", r.getRequestedCapability());
        assertEquals(Integer.valueOf(2), r.getVersion());
    }

    @Test
    public void instanceMetadataRoundTrip() {
        InstanceMetadataObject r = roundTrip("instanceMetadata",
                "{\"instanceID\":17,\"reportingEcu\":\"ICAS1_Sys_Java_02\",\"reportingSensor\":\"MQTT_GP\",\"version\":1,"
                + "\"id\":\"i1\",\"name\":\"meta\",\"uri\":\"/u/i1\"}");
        assertEquals(Integer.valueOf(17), r.getInstanceID());
        // The wire text ICAS1_Sys_Java_02 maps to ReportingEcu.ICAS1_SYS_JAVA_02, and MQTT_GP maps
        // to ReportingSensor.MQTT_GP.
        assertSame(ReportingEcu.ICAS1_SYS_JAVA_02, r.getReportingEcu());
        assertSame(ReportingSensor.MQTT_GP, r.getReportingSensor());
    }

    @Test
    public void transportSecurityFailureReportRoundTrip() {
        TransportSecurityFailureReportsObject r = roundTrip("transportSecurityFailureReports",
                "{\"clientIpAddress\":\"10.0.0.5\",\"clientTrnPort\":40000,\"dropped\":1,\"failReason\":\"PSK_not_valid\",\"reportTime\":\"t1\","
                + "\"serverIpAddress\":\"10.0.0.9\",\"serverTrnPort\":443,\"tlsIdentity\":\"psk-id\",\"trnProtocol\":\"TCP\",\"version\":1,"
                + "\"id\":\"s1\",\"name\":\"tls\",\"uri\":\"/u/s1\"}");
        // PSK_not_valid maps to FailReason.PSK_NOT_VAIID. This package's TrnProtocol accepts
        // upper-case TCP, unlike the enum of the same name in the mobile sensor package.
        assertSame(FailReason.PSK_NOT_VAIID, r.getFailReason());
        assertSame(TrnProtocol.TCP, r.getTrnProtocol());
        assertEquals(Integer.valueOf(40000), r.getClientTrnPort());
        assertEquals(Integer.valueOf(443), r.getServerTrnPort());
    }

    @Test
    public void vttlCheckErrorsReportRoundTrip() {
        VttlCheckErrorsReportsObject r = roundTrip("vttlCheckErrorsReports",
                "{\"dropped\":4,\"errorReason\":\"expired\",\"operationId\":\"op1\",\"reportTime\":\"t1\",\"version\":1,"
                + "\"id\":\"v1\",\"name\":\"vttl\",\"uri\":\"/u/v1\"}");
        assertEquals("op1", r.getOperationId());
        assertEquals(Integer.valueOf(4), r.getDropped());
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull() {
        // A bare number is valid JSON but not an object, so the converter returns null rather than
        // throwing.
        assertNull(converter("instanceMetadata").fromJsonString("17"));
    }

    @Test
    public void enumTextsAreMatchedExactly() {
        TransportSecurityFailureReportsObject t = (TransportSecurityFailureReportsObject) converter("transportSecurityFailureReports")
                .fromJsonString("{\"failReason\":\"psk_not_found\",\"trnProtocol\":\"tcp\",\"dropped\":1}");
        assertNull(t.getFailReason());
        assertNull(t.getTrnProtocol());
        assertEquals(Integer.valueOf(1), t.getDropped());

        // The empty text is the wire value of NO_DIFFERENTIATION.
        InstanceMetadataObject m = roundTrip("instanceMetadata", "{\"reportingSensor\":\"\"}");
        assertSame(ReportingSensor.NO_DIFFERENTIATION, m.getReportingSensor());
    }
}
