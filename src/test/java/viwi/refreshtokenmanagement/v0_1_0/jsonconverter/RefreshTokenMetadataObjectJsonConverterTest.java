/*
 * Checks the RefreshTokenManagement refreshTokenMetadata converter with one round trip. ssoid and
 * expirationDate parse as plain strings, and the model writes back the identical JSON.
 */
package viwi.refreshtokenmanagement.v0_1_0.jsonconverter;

import static org.junit.Assert.assertEquals;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.refreshtokenmanagement.v0_1_0.models.RefreshTokenMetadataObject;

public class RefreshTokenMetadataObjectJsonConverterTest {

    @Test
    public void metadataRoundTrip() {
        String json = "{\"ssoid\":\"sso-1\",\"expirationDate\":\"2030-01-01T00:00:00Z\",\"id\":\"r1\",\"name\":\"n\",\"uri\":\"/u/r1\"}";
        ViwiJsonConverter c = ViwiJsonConverterFactory.getViwiJsonConverter("RefreshTokenManagement", "refreshTokenMetadata");

        RefreshTokenMetadataObject metadata = (RefreshTokenMetadataObject) c.fromJsonString(json);

        assertEquals("sso-1", metadata.getSsoid());
        // expirationDate stays the original text with no date parsing or reformatting. Any
        // reformatting would make the round-trip comparison below fail.
        assertEquals("2030-01-01T00:00:00Z", metadata.getExpirationDate());
        assertEquals(json, c.toJsonString(metadata));
    }
}
