/*
 * Round-trip tests for the backendjobs converters for jobs, jobEntries and operationEntries, plus
 * a check that unknown enum texts read as null.
 */
package viwi.backendjobs.v1_0.jsonconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.backendjobs.v1_0.models.JobAcknowledgeState;
import viwi.backendjobs.v1_0.models.JobEntryObject;
import viwi.backendjobs.v1_0.models.JobObject;
import viwi.backendjobs.v1_0.models.OperationEntryObject;
import viwi.backendjobs.v1_0.models.PayloadFormat;
import viwi.backendjobs.v1_0.models.Protocol;

public class BackendJobsJsonConverterTest
{

    /**
     * Asks the factory for the converter registered under backendjobs and the given resource name.
     */
    private static ViwiJsonConverter converter( String resourceId )
    {
        return ViwiJsonConverterFactory.getViwiJsonConverter( "backendjobs", resourceId );
    }

    @Test
    public void jobRoundTrip()
    {
        // There is no name key, so the round trip also checks that an unset name is left out of
        // the output.
        String json = "{\"jobAcknowledgeState\":\"accepted\",\"jobId\":42,\"jobPayload\":\"p\",\"messageId\":\"m1\",\"id\":\"j1\",\"uri\":\"/backendjobs/jobs/j1\"}";
        ViwiJsonConverter c = converter( "jobs" );

        JobObject job = (JobObject) c.fromJsonString( json );

        assertSame( JobAcknowledgeState.ACCEPTED, job.getJobAcknowledgeState() );
        // Jetty reads 42 as a Long, and the model returns it as an Integer.
        assertEquals( Integer.valueOf( 42 ), job.getJobId() );
        // Comparing the whole string checks both the values and the key order.
        assertEquals( json, c.toJsonString( job ) );
    }

    @Test
    public void jobEntryRoundTrip()
    {
        // Here name is present and uri absent, the reverse of the job case.
        String json = "{\"payloadFormat\":\"xml\",\"payloadSchema\":\"s\",\"protocol\":\"mqtt\",\"serviceHostSystem\":\"h\",\"serviceId\":\"svc\",\"id\":\"e1\",\"name\":\"n\"}";
        ViwiJsonConverter c = converter( "jobEntries" );

        JobEntryObject entry = (JobEntryObject) c.fromJsonString( json );

        // The lowercase texts xml and mqtt map to the uppercase constants XML and MQTT.
        assertSame( PayloadFormat.XML, entry.getPayloadFormat() );
        assertSame( Protocol.MQTT, entry.getProtocol() );
        assertEquals( json, c.toJsonString( entry ) );
    }

    @Test
    public void operationEntryRoundTrip()
    {
        // Same fields as the job entry, but read by the operationEntries converter into
        // OperationEntryObject.
        String json = "{\"payloadFormat\":\"json\",\"payloadSchema\":\"s\",\"protocol\":\"https\",\"serviceHostSystem\":\"h\",\"serviceId\":\"svc\",\"id\":\"o1\"}";
        ViwiJsonConverter c = converter( "operationEntries" );

        OperationEntryObject entry = (OperationEntryObject) c.fromJsonString( json );

        assertSame( PayloadFormat.JSON, entry.getPayloadFormat() );
        assertSame( Protocol.HTTPS, entry.getProtocol() );
        assertEquals( json, c.toJsonString( entry ) );
    }

    @Test
    public void unknownEnumTextIsReadAsNullAndTheRestIsKept()
    {
        // JSON in capitals and ftp match no constant, so both enums stay null while serviceId is
        // still read. Since json is accepted in lowercase elsewhere in this class, enum text
        // matching is case-sensitive.
        JobEntryObject entry = (JobEntryObject) converter( "jobEntries" )
            .fromJsonString( "{\"payloadFormat\":\"JSON\",\"protocol\":\"ftp\",\"serviceId\":\"svc\"}" );

        assertNull( entry.getPayloadFormat() );
        assertNull( entry.getProtocol() );
        assertEquals( "svc", entry.getServiceId() );
    }

}
