/*
 * Checks this package's privacysetup PrivacyGroupObject converter with a round trip of its nine
 * boolean flags plus id, name and uri. It also checks that an array instead of an object gives
 * null.
 */
package viwi.privacysetup.v1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.privacysetup.v1_0.models.PrivacyGroupObject;

public class PrivacySetupTest
{
    // "privacysetup"+"privacyGroups" resolves to the 1.6.1 model, so 1.3.0 is reached by model class.
    private static ViwiJsonConverter converter()
    {
        return ViwiJsonConverterFactory.getViwiJsonConverter( PrivacyGroupObject.class );
    }

    @Test
    public void privacyGroupRoundTrip()
    {
        String json = "{\"basedOnBalancedInterestData\":true,\"basedOnConsentData\":false,\"dormantMode\":false,"
            + "\"dormantService\":true,\"permanentFlightMode\":false,\"personalGps\":true,\"personalUser\":false,"
            + "\"personalVehicle\":true,\"pseudonymousGps\":false,\"id\":\"g1\",\"name\":\"groups\","
            + "\"uri\":\"/privacysetup/privacyGroups/g1\"}";
        ViwiJsonConverter c = converter();

        // The cast succeeds only because the lookup by class returns a converter that builds this
        // package's model.
        PrivacyGroupObject group = (PrivacyGroupObject) c.fromJsonString( json );

        assertEquals( Boolean.TRUE, group.getBasedOnBalancedInterestData() );
        assertEquals( Boolean.FALSE, group.getBasedOnConsentData() );
        assertEquals( Boolean.TRUE, group.getDormantService() );
        assertEquals( Boolean.FALSE, group.getPermanentFlightMode() );
        assertEquals( Boolean.TRUE, group.getPersonalVehicle() );
        // The output order matches the input: the flags in alphabetical order, then id, name and
        // uri.
        assertEquals( json, c.toJsonString( group ) );
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull()
    {
        assertNull( converter().fromJsonString( "[{\"dormantMode\":true}]" ) );
    }

}
