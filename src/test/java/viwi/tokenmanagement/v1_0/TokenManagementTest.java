/*
 * Round-trips a tokenmanagement access token through its converter, checking the token, id and uri
 * getters and the exact text written back, and checks that a top-level JSON array gives null.
 */
package viwi.tokenmanagement.v1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.tokenmanagement.v1_0.models.AccessTokenObject;

public class TokenManagementTest
{

    private static ViwiJsonConverter converter()
    {
        return ViwiJsonConverterFactory.getViwiJsonConverter( "tokenmanagement", "accessTokens" );
    }

    @Test
    public void accessTokenRoundTrip()
    {
        // The token value is an opaque string here and is only compared, never split or checked.
        String json = "{\"token\":\"abc.def.ghi\",\"id\":\"t1\",\"name\":\"token\","
            + "\"uri\":\"/tokenmanagement/accessTokens/t1\"}";
        ViwiJsonConverter c = converter();

        AccessTokenObject token = (AccessTokenObject) c.fromJsonString( json );

        assertEquals( "abc.def.ghi", token.getToken() );
        assertEquals( "t1", token.getId() );
        assertEquals( "/tokenmanagement/accessTokens/t1", token.getUri() );
        assertEquals( json, c.toJsonString( token ) );
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull()
    {
        // An array is not a JSON object, so fromJsonString returns null instead of throwing.
        assertNull( converter().fromJsonString( "[{\"token\":\"abc\"}]" ) );
    }

}
