/*
 * Checks JSON conversion for the IDSMobileComSensor report resources. Each round-trip test gets a
 * converter by service name and resource id, parses a fixed JSON text into that resource's model,
 * asserts that writing the model back gives the identical text, and then checks a few typed
 * fields. The comparison is on whole strings, so each test JSON must list its keys in the order
 * the converter writes them, with no whitespace. In this file that order is alphabetical. Two
 * further tests cover input that is not a JSON object, which gives null, and enum texts that match
 * no constant, which read as null and are left out on output.
 */
package viwi.idsmobilecomsensor.v0_2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.idsmobilecomsensor.v0_2_0.models.ApnConfigurationChangeReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.Event;
import viwi.idsmobilecomsensor.v0_2_0.models.ExitCode;
import viwi.idsmobilecomsensor.v0_2_0.models.FirewallFilterReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.NatUpdateReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.OpType;
import viwi.idsmobilecomsensor.v0_2_0.models.OsLogReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.SmackAuditReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.SmsDirection;
import viwi.idsmobilecomsensor.v0_2_0.models.SmsLogReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.TrnProtocol;
import viwi.idsmobilecomsensor.v0_2_0.models.VmProcessPerformanceReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.VmProcessReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.VttlReportObject;

public class IDSMobileComSensorTest {

    /**
     * Builds a fresh lookup on every call, keyed by the fixed service name and a resource id such
     * as natUpdateReports. The factory picks the model class that the converter produces.
     */
    private static ViwiJsonConverter converter(String resourceId) {
        return ViwiJsonConverterFactory.getViwiJsonConverter("IDSMobileComSensor", resourceId);
    }

    /** Parses json with the resource's converter, checks it is written back unchanged, returns the model. */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(String resourceId, String json) {
        ViwiJsonConverter c = converter(resourceId);
        // The unchecked cast only binds T to the type the caller declares. If the types do not
        // match, the ClassCastException comes at the caller's assignment, not here.
        T model = (T) c.fromJsonString(json);
        // Compares whole strings, so key order, number format and any left-out key all count. A
        // mismatch fails the test before the field checks run.
        assertEquals(json, c.toJsonString(model));
        return model;
    }

    @Test
    public void apnConfigurationChangeReportRoundTrip() {
        ApnConfigurationChangeReportObject r = roundTrip("apnConfigurationChangeReports",
                "{\"dropped\":2,\"id\":\"a1\",\"name\":\"apn\",\"netId\":\"net7\",\"reportTime\":\"t1\",\"uri\":\"/u/a1\",\"version\":3}");
        // The getters return boxed Integer, so the expected value is boxed too. This lets
        // assertEquals compare two objects.
        assertEquals(Integer.valueOf(2), r.getDropped());
        assertEquals("net7", r.getNetId());
    }

    @Test
    public void firewallFilterReportRoundTrip() {
        FirewallFilterReportObject r = roundTrip("firewallFilterReports",
                "{\"bytesTruncated\":16,\"dropped\":1,\"dstIpAddress\":\"10.0.0.2\",\"dstPort\":443,\"filterRule\":\"DROP all\","
                + "\"filterRuleId\":12,\"filterTime\":\"t1\",\"firewallId\":3,\"framePayload\":\"abcd\",\"id\":\"f1\",\"inInterface\":\"eth0\","
                + "\"name\":\"fw\",\"outInterface\":\"eth1\",\"payloadLen\":1500,\"reportTime\":\"t2\",\"srcIpAddress\":\"10.0.0.1\","
                + "\"srcPort\":50000,\"trnProtocol\":\"tcp\",\"uri\":\"/u/f1\",\"version\":4}");
        assertEquals(Integer.valueOf(443), r.getDstPort());
        assertEquals(Integer.valueOf(50000), r.getSrcPort());
        // Here trnProtocol compares equal to a plain String. The NAT report reads the same key as
        // the TrnProtocol enum, so the two models type this key differently.
        assertEquals("tcp", r.getTrnProtocol());
    }

    @Test
    public void natUpdateReportRoundTrip() {
        NatUpdateReportObject r = roundTrip("natUpdateReports",
                "{\"dropped\":0,\"extIpAddress\":\"1.2.3.4\",\"extTrnPort\":6000,\"id\":\"n1\",\"intIpAddress\":\"10.0.0.1\","
                + "\"intTrnPort\":5000,\"name\":\"nat\",\"natId\":9,\"opTime\":\"t1\",\"opTiype\":\"delete\",\"trnProtocol\":\"udp\","
                + "\"uri\":\"/u/n1\",\"version\":1}");
        // The wire text delete maps to OpType.DELETE and udp maps to TrnProtocol.UDP. assertSame
        // works because each enum constant is a single instance.
        assertSame(OpType.DELETE, r.getOpTiype());
        assertSame(TrnProtocol.UDP, r.getTrnProtocol());
        assertEquals(Integer.valueOf(6000), r.getExtTrnPort());
    }

    @Test
    public void osLogReportRoundTrip() {
        OsLogReportObject r = roundTrip("osLogReports",
                "{\"dropped\":5,\"id\":\"o1\",\"logRecord\":\"kernel: oops\",\"name\":\"os\",\"reportTime\":\"t1\",\"uri\":\"/u/o1\",\"version\":2,\"vmId\":\"vm1\"}");
        assertEquals("kernel: oops", r.getLogRecord());
        assertEquals(Integer.valueOf(5), r.getDropped());
    }

    @Test
    public void smackAuditReportRoundTrip() {
        SmackAuditReportObject r = roundTrip("smackAuditReports",
                "{\"auditRecord\":\"denied\",\"dropped\":1,\"id\":\"s1\",\"name\":\"smack\",\"recordTime\":\"t1\",\"uri\":\"/u/s1\",\"version\":2,\"vmId\":\"vm2\"}");
        assertEquals("t1", r.getRecordTime());
        assertEquals("vm2", r.getVmId());
    }

    @Test
    public void smsLogReportRoundTrip() {
        SmsLogReportObject r = roundTrip("smsLogReports",
                "{\"direction\":\"outgoing\",\"dropped\":0,\"id\":\"m1\",\"name\":\"sms\",\"reportTime\":\"t1\",\"smsText\":\"hi\",\"uri\":\"/u/m1\",\"version\":1}");
        // The wire text outgoing maps to the constant SmsDirection.OUTGOIUNG.
        assertSame(SmsDirection.OUTGOIUNG, r.getDirection());
        assertEquals("hi", r.getSmsText());
    }

    @Test
    public void vmProcessPerformanceReportRoundTrip() {
        VmProcessPerformanceReportObject r = roundTrip("vmProcessPerformanceReports",
                "{\"dropped\":0,\"id\":\"p1\",\"memoryUsed\":2048,\"name\":\"perf\",\"priviledgedModeProcessingTime\":30,\"processId\":77,"
                + "\"timestamp\":\"t1\",\"uri\":\"/u/p1\",\"userModeProcessingTime\":40,\"version\":1,\"vmId\":\"vm1\"}");
        assertEquals(Integer.valueOf(30), r.getPriviledgedModeProcessingTime());
        assertEquals(Integer.valueOf(40), r.getUserModeProcessingTime());
    }

    @Test
    public void vmProcessReportRoundTrip() {
        VmProcessReportObject r = roundTrip("vmProcessReports",
                "{\"appName\":\"nav\",\"commndLine\":\"nav -d\",\"dropped\":0,\"effectiveUserId\":1000,\"event\":\"killed\","
                + "\"exitCode\":\"vmCrash\",\"groupId\":100,\"id\":\"v1\",\"name\":\"proc\",\"parentProcessId\":1,\"processId\":42,"
                + "\"timestamp\":\"t1\",\"uri\":\"/u/v1\",\"userId\":\"u1000\",\"version\":2,\"vmId\":\"vm1\"}");
        // Camel-case wire texts become upper snake-case constants: killed becomes Event.KILLED and
        // vmCrash becomes ExitCode.VM_CRASH.
        assertSame(Event.KILLED, r.getEvent());
        assertSame(ExitCode.VM_CRASH, r.getExitCode());
        assertEquals(Integer.valueOf(1), r.getParentProcessId());
        assertEquals(Integer.valueOf(42), r.getProcessId());
    }

    @Test
    public void vttlReportRoundTrip() {
        VttlReportObject r = roundTrip("vttlReports",
                "{\"dropped\":3,\"id\":\"t1\",\"lastChangeTimestamp\":\"t0\",\"name\":\"vttl\",\"reportTime\":\"t2\",\"uri\":\"/u/t1\",\"version\":1}");
        assertEquals("t0", r.getLastChangeTimestamp());
        assertEquals("t2", r.getReportTime());
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull() {
        // An array still gives null even though its element looks like a valid report, so only a
        // top-level object is accepted.
        assertNull(converter("vttlReports").fromJsonString("[{\"dropped\":3}]"));
    }

    @Test
    public void unknownEnumTextIsReadAsNullAndLeftOut() {
        ViwiJsonConverter nat = converter("natUpdateReports");
        // The texts ADD and TCP match no constant exactly. They read as null instead of making the
        // parse fail.
        NatUpdateReportObject n = (NatUpdateReportObject) nat.fromJsonString("{\"natId\":1,\"opTiype\":\"ADD\",\"trnProtocol\":\"TCP\"}");
        assertNull(n.getOpTiype());
        assertNull(n.getTrnProtocol());
        // Null fields are left out rather than written as null, so only natId survives. A round
        // trip of unknown enum text therefore loses the key altogether.
        assertEquals("{\"natId\":1}", nat.toJsonString(n));

        VmProcessReportObject v = (VmProcessReportObject) converter("vmProcessReports").fromJsonString(
                "{\"event\":\"Start\",\"exitCode\":\"noError\",\"processId\":7}");
        assertNull(v.getEvent());
        assertNull(v.getExitCode());
        assertEquals(Integer.valueOf(7), v.getProcessId());
    }
}
