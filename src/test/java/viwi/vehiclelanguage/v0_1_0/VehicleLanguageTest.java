/*
 * Round-trips a VehicleLanguage state and checks that its number and language fields map to the
 * expected values. Also checks that an array input, or a language text with no matching constant,
 * makes the parse return null.
 */
package viwi.vehiclelanguage.v0_1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.vehiclelanguage.v0_1_0.models.StateObject;

public class VehicleLanguageTest
{

    private static ViwiJsonConverter converter()
    {
        return ViwiJsonConverterFactory.getViwiJsonConverter( "VehicleLanguage", "states" );
    }

    @Test
    public void stateRoundTrip()
    {
        // elementId is a JSON number and comes back as the integer 7. en_GB and pt_BR are exact
        // names of nested enum constants.
        String json = "{\"elementId\":7,\"fallbackLanguage\":\"en_GB\",\"mainLanguage\":\"pt_BR\",\"id\":\"s1\","
            + "\"name\":\"state\",\"uri\":\"/VehicleLanguage/states/s1\"}";
        ViwiJsonConverter c = converter();

        StateObject state = (StateObject) c.fromJsonString( json );

        assertEquals( 7, state.getElementId() );
        assertSame( StateObject.FallbackLanguageEnum.en_GB, state.getFallbackLanguage() );
        assertSame( StateObject.MainLanguageEnum.pt_BR, state.getMainLanguage() );
        assertEquals( json, c.toJsonString( state ) );
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull()
    {
        assertNull( converter().fromJsonString( "[{\"elementId\":7}]" ) );
    }

    @Test
    public void unknownLanguageTextFailsTheParse()
    {
        // de-DE uses a hyphen and matches no constant, so the whole parse gives null rather than a
        // partly filled state.
        assertNull( converter().fromJsonString( "{\"elementId\":7,\"mainLanguage\":\"de-DE\"}" ) );
    }

}
