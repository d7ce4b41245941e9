/*
 * Checks the servicemanagement 1.0 JSON converters for licenses, operations, sync states and
 * services. Each test parses a fixed JSON text, reads typed values through getters, and writes the
 * model back out. The final comparison is on the whole string, so the writer must reproduce every
 * key, its order and its value. The other tests fix how bad or partial input behaves: a top-level
 * array gives null, an unknown enum text becomes a null field while the rest is kept, and parsing
 * into an existing model updates that model in place.
 */
package viwi.servicemanagement.v1_0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import java.util.Map;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.servicemanagement.v1_0.models.ApnType;
import viwi.servicemanagement.v1_0.models.DisableReasons;
import viwi.servicemanagement.v1_0.models.ExternalAuth;
import viwi.servicemanagement.v1_0.models.LicenseObject;
import viwi.servicemanagement.v1_0.models.OperationObject;
import viwi.servicemanagement.v1_0.models.PrivacyGroups;
import viwi.servicemanagement.v1_0.models.Requires;
import viwi.servicemanagement.v1_0.models.ServiceListSyncStateObject;
import viwi.servicemanagement.v1_0.models.ServiceObject;
import viwi.servicemanagement.v1_0.models.State;
import viwi.servicemanagement.v1_0.models.Type;

public class ServiceManagementTest
{

    /**
     * Gets a new converter for one servicemanagement resource id. The id decides which model class
     * fromJsonString returns, which is why each test casts the result to the type that matches its
     * id.
     */
    private static ViwiJsonConverter converter( String resourceId )
    {
        return ViwiJsonConverterFactory.getViwiJsonConverter( "servicemanagement", resourceId );
    }

    @Test
    public void licenseRoundTrip()
    {
        // The model's own keys come before id, name and uri. The last assertion needs this exact
        // order, so reordering fields in the writer fails the test even when every value is right.
        String json = "{\"confirmLicenseExpiryWarning\":false,\"duration\":\"P1Y\","
            + "\"licenseExpiryWarningConfirmationNeeded\":true,\"licenseId\":\"L1\",\"state\":\"notActivated\","
            + "\"validFrom\":\"2024-01-01\",\"validUntil\":\"2025-01-01\",\"id\":\"l1\",\"name\":\"license\","
            + "\"uri\":\"/servicemanagement/licenses/l1\"}";
        ViwiJsonConverter c = converter( "licenses" );

        LicenseObject license = (LicenseObject) c.fromJsonString( json );

        assertSame( State.NOT_ACTIVATED, license.getState() );
        assertEquals( Boolean.FALSE, license.getConfirmLicenseExpiryWarning() );
        assertEquals( Boolean.TRUE, license.getLicenseExpiryWarningConfirmationNeeded() );
        assertEquals( "L1", license.getLicenseId() );
        assertEquals( "2025-01-01", license.getValidUntil() );
        // The text written back must equal the input exactly, so confirmLicenseExpiryWarning
        // holding FALSE is written out rather than dropped.
        assertEquals( json, c.toJsonString( license ) );
    }

    @Test
    public void operationRoundTrip()
    {
        String json = "{\"accessToken\":\"tok\",\"externalAuth\":\"spin_v2\",\"invocationUrl\":\"https://host/op\","
            + "\"operationId\":\"op1\",\"id\":\"o1\",\"uri\":\"/servicemanagement/operations/o1\"}";
        ViwiJsonConverter c = converter( "operations" );

        OperationObject operation = (OperationObject) c.fromJsonString( json );

        assertSame( ExternalAuth.SPIN_V2, operation.getExternalAuth() );
        assertEquals( "tok", operation.getAccessToken() );
        assertEquals( "op1", operation.getOperationId() );
        assertEquals( json, c.toJsonString( operation ) );
    }

    @Test
    public void serviceListSyncStateRoundTrip()
    {
        String json = "{\"serviceListSynchronisation\":false,\"id\":\"s1\",\"name\":\"sync\","
            + "\"uri\":\"/servicemanagement/serviceListSyncStates/s1\"}";
        ViwiJsonConverter c = converter( "serviceListSyncStates" );

        ServiceListSyncStateObject state = (ServiceListSyncStateObject) c.fromJsonString( json );

        assertEquals( Boolean.FALSE, state.getServiceListSynchronisation() );
        assertEquals( json, c.toJsonString( state ) );
    }

    @Test
    public void serviceRoundTrip()
    {
        // The type array holds FunctionOnDemand with a capital F, and that text maps to
        // FUNCTION_ON_DEMAND. The lower-case functionOnDemand is read as null in a later test, so
        // enum texts are matched by exact case.
        String json = "{\"accessToken\":\"tok\",\"activeMonitoringService\":true,\"apnType\":\"customerPaidApn2\","
            + "\"baseUrl\":\"https://host\",\"blocksDisabling\":false,"
            + "\"disableReasons\":[\"switchedOff\",\"privacyConflict\"],\"licenses\":[{\"licenseId\":\"L1\"}],"
            + "\"operations\":[{\"operationId\":\"op1\"}],\"privacyGroups\":[\"personalGps\"],"
            + "\"requires\":[\"licenseRequired\",\"primaryUserRequired\"],\"serviceHostSystem\":\"host1\","
            + "\"type\":[\"mbb\",\"FunctionOnDemand\"],\"id\":\"svc1\",\"name\":\"service\","
            + "\"uri\":\"/servicemanagement/services/svc1\"}";
        ViwiJsonConverter c = converter( "services" );

        ServiceObject service = (ServiceObject) c.fromJsonString( json );

        assertSame( ApnType.CUSTOMER_PAID_APN2, service.getApnType() );
        assertEquals( Boolean.TRUE, service.getActiveMonitoringService() );
        assertArrayEquals( new DisableReasons[] { DisableReasons.SWITCHED_OFF, DisableReasons.PRIVACY_CONFLICT },
                           service.getDisableReasons() );
        assertArrayEquals( new PrivacyGroups[] { PrivacyGroups.PERSONAL_GPS }, service.getPrivacyGroups() );
        assertArrayEquals( new Requires[] { Requires.LICENSE_REQUIRED, Requires.PRIMARY_USER_REQUIRED },
                           service.getRequires() );
        assertArrayEquals( new Type[] { Type.MBB, Type.FUNCTION_ON_DEMAND }, service.getType() );
        // Nested licenses are not turned into LicenseObject instances; each element stays a plain
        // map and is read with get.
        assertEquals( "L1", ( (Map<?, ?>) service.getLicenses()[0] ).get( "licenseId" ) );
        assertEquals( json, c.toJsonString( service ) );
        // Going through toJsonMap and fromJsonMap must give the same text as the string path.
        assertEquals( json, c.toJsonString( c.fromJsonMap( c.toJsonMap( service ) ) ) );
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull()
    {
        // When the input is a JSON array and not an object, the result is null rather than an
        // exception.
        assertNull( converter( "licenses" ).fromJsonString( "[{\"licenseId\":\"L1\"}]" ) );
    }

    @Test
    public void unknownEnumTextIsReadAsNullAndTheRestIsKept()
    {
        // Activated is not a known State text. Only that field is set to null and licenseId is
        // still filled, unlike the converters that fail the whole parse.
        LicenseObject license = (LicenseObject) converter( "licenses" )
            .fromJsonString( "{\"state\":\"Activated\",\"licenseId\":\"L1\"}" );
        ServiceObject service = (ServiceObject) converter( "services" )
            .fromJsonString( "{\"apnType\":\"apn4\",\"type\":[\"app\",\"functionOnDemand\"],\"baseUrl\":\"u\"}" );

        assertNull( license.getState() );
        assertEquals( "L1", license.getLicenseId() );
        assertNull( service.getApnType() );
        // Within an array an unknown text leaves a null slot. app maps to APP and functionOnDemand
        // to null, so the array keeps both of its elements.
        assertArrayEquals( new Type[] { Type.APP, null }, service.getType() );
        assertEquals( "u", service.getBaseUrl() );
    }

    @Test
    public void updateIntoExistingLicenseKeepsFieldsMissingFromTheJson()
    {
        ViwiJsonConverter c = converter( "licenses" );
        LicenseObject license = (LicenseObject) c.fromJsonString( "{\"licenseId\":\"L1\",\"state\":\"offered\"}" );

        // The second argument is the model to fill. The input has only state, so state goes from
        // offered to EXPIRED, licenseId stays L1, and the same instance is returned.
        Object updated = c.fromJsonString( "{\"state\":\"expired\"}", license, false, 0 );

        assertSame( license, updated );
        assertSame( State.EXPIRED, license.getState() );
        assertEquals( "L1", license.getLicenseId() );
    }

}
