/*
 * Checks the onlinestate converters for deviceConnectivityStates and externalDnsConfigurations.
 * Each round trip parses fixed JSON, checks its fields and requires identical output, with the
 * resource's own keys first and id, name and uri last. It also covers null for non-object input,
 * and a connectivity state text that matches no constant.
 */
package viwi.onlinestate.v2_0_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.onlinestate.v2_0_1.models.ConnectivityState;
import viwi.onlinestate.v2_0_1.models.DeviceConnectivityStateObject;
import viwi.onlinestate.v2_0_1.models.ExternalDnsConfigurationObject;

public class OnlineStateTest
{

    private static ViwiJsonConverter converter( String resourceId )
    {
        return ViwiJsonConverterFactory.getViwiJsonConverter( "onlinestate", resourceId );
    }

    @Test
    public void deviceConnectivityStateRoundTrip()
    {
        // deactivatedSW maps to ConnectivityState.DEACTIVATED_SW. The two warning flags are real
        // JSON booleans read as Boolean.
        String json = "{\"connectivityState\":\"deactivatedSW\",\"lowOnDataWarning\":true,"
            + "\"timeExpiringWarning\":false,\"id\":\"d1\",\"name\":\"modem\","
            + "\"uri\":\"/onlinestate/deviceConnectivityStates/d1\"}";
        ViwiJsonConverter c = converter( "deviceConnectivityStates" );

        DeviceConnectivityStateObject state = (DeviceConnectivityStateObject) c.fromJsonString( json );

        assertSame( ConnectivityState.DEACTIVATED_SW, state.getConnectivityState() );
        assertEquals( Boolean.TRUE, state.getLowOnDataWarning() );
        assertEquals( Boolean.FALSE, state.getTimeExpiringWarning() );
        assertEquals( json, c.toJsonString( state ) );
    }

    @Test
    public void externalDnsConfigurationRoundTrip()
    {
        String json = "{\"primaryDnsIpVFour\":\"10.0.0.1\",\"primaryDnsIpVSix\":\"fd00::1\","
            + "\"secondaryDnsIpVFour\":\"10.0.0.2\",\"secondaryDnsIpVSix\":\"fd00::2\",\"id\":\"e1\","
            + "\"uri\":\"/onlinestate/externalDnsConfigurations/e1\"}";
        ViwiJsonConverter c = converter( "externalDnsConfigurations" );

        ExternalDnsConfigurationObject dns = (ExternalDnsConfigurationObject) c.fromJsonString( json );

        assertEquals( "10.0.0.1", dns.getPrimaryDnsIpVFour() );
        assertEquals( "fd00::1", dns.getPrimaryDnsIpVSix() );
        assertEquals( "10.0.0.2", dns.getSecondaryDnsIpVFour() );
        assertEquals( "fd00::2", dns.getSecondaryDnsIpVSix() );
        assertEquals( json, c.toJsonString( dns ) );
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull()
    {
        // An array holding an otherwise valid object still gives null.
        assertNull( converter( "deviceConnectivityStates" ).fromJsonString( "[{\"lowOnDataWarning\":true}]" ) );
    }

    @Test
    public void unknownConnectivityStateIsReadAsNullAndTheRestIsKept()
    {
        // Connected with a capital C is not a known state text. Only that field becomes null, and
        // lowOnDataWarning is still read.
        DeviceConnectivityStateObject state = (DeviceConnectivityStateObject) converter( "deviceConnectivityStates" )
            .fromJsonString( "{\"connectivityState\":\"Connected\",\"lowOnDataWarning\":true}" );

        assertNull( state.getConnectivityState() );
        assertEquals( Boolean.TRUE, state.getLowOnDataWarning() );
    }

}
