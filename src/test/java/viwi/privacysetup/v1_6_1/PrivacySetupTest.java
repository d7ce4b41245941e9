/*
 * Checks the privacysetup converters found by service name for privacyGroups and privacyModes. It
 * covers round trips of their boolean flags, null for non-object input, and a partial update that
 * merges one flag into an existing group.
 */
package viwi.privacysetup.v1_6_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.privacysetup.v1_6_1.models.PrivacyGroupObject;
import viwi.privacysetup.v1_6_1.models.PrivacyModeObject;

public class PrivacySetupTest
{

    private static ViwiJsonConverter converter( String resourceId )
    {
        return ViwiJsonConverterFactory.getViwiJsonConverter( "privacysetup", resourceId );
    }

    @Test
    public void privacyGroupRoundTrip()
    {
        // The converter writes keys in this fixed order, which is not alphabetical, so the
        // expected string must keep it exactly.
        String json = "{\"trackingData\":false,\"locationData\":true,\"anonymousData\":false,\"personalData\":true,"
            + "\"consentData\":false,\"balancedInterestData\":true,\"dormantData\":false,\"id\":\"g1\","
            + "\"name\":\"groups\",\"uri\":\"/privacysetup/privacyGroups/g1\"}";
        ViwiJsonConverter c = converter( "privacyGroups" );

        PrivacyGroupObject group = (PrivacyGroupObject) c.fromJsonString( json );

        assertEquals( Boolean.FALSE, group.getTrackingData() );
        assertEquals( Boolean.TRUE, group.getLocationData() );
        assertEquals( Boolean.TRUE, group.getBalancedInterestData() );
        assertEquals( Boolean.FALSE, group.getDormantData() );
        assertEquals( json, c.toJsonString( group ) );
    }

    @Test
    public void privacyModeRoundTrip()
    {
        String json = "{\"dormantMode\":false,\"fullPrivacy\":true,\"permanentFlightMode\":false,\"id\":\"m1\","
            + "\"uri\":\"/privacysetup/privacyModes/m1\"}";
        ViwiJsonConverter c = converter( "privacyModes" );

        PrivacyModeObject mode = (PrivacyModeObject) c.fromJsonString( json );

        assertEquals( Boolean.FALSE, mode.getDormantMode() );
        assertEquals( Boolean.TRUE, mode.getFullPrivacy() );
        assertEquals( Boolean.FALSE, mode.getPermanentFlightMode() );
        assertEquals( json, c.toJsonString( mode ) );
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull()
    {
        assertNull( converter( "privacyModes" ).fromJsonString( "[{\"fullPrivacy\":true}]" ) );
    }

    @Test
    public void partialUpdateKeepsTheOtherGroupsOfTheExistingObject()
    {
        ViwiJsonConverter c = converter( "privacyGroups" );
        // Builds a group with dormantData true and every other flag false. This makes the update
        // to false visible and lets the other flags be checked as unchanged.
        PrivacyGroupObject group = (PrivacyGroupObject) c.fromJsonString(
            "{\"trackingData\":false,\"locationData\":false,\"anonymousData\":false,\"personalData\":false,"
                + "\"consentData\":false,\"balancedInterestData\":false,\"dormantData\":true,\"id\":\"g1\"}" );

        // With group as the target at depth 0, the parser writes into group and returns it.
        Object updated = c.fromJsonString( "{\"dormantData\":false}", group, false, 0 );

        assertSame( group, updated );
        assertEquals( Boolean.FALSE, group.getDormantData() );
        // trackingData and id are missing from the update, so they keep their earlier values.
        assertEquals( Boolean.FALSE, group.getTrackingData() );
        assertEquals( "g1", group.getId() );
    }

}
