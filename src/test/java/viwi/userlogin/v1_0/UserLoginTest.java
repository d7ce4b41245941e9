/*
 * Tests the UserLogin loginStatus converter with a focus on its identityToken reference. One
 * shared text is read at expansion depth 1, where the token becomes a full IdentityTokenObject
 * linked back to its owner. At depth 0 only the token's id and uri survive. Further tests cover
 * references given as URI strings and unknown enum names that fail the parse. The last test checks
 * that a failed parse reports an error without printing the token text.
 */
package viwi.userlogin.v1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;
import org.junit.Test;

import coreservices.util.ViwiJsonConverter;

import viwi.ViwiJsonConverterFactory;
import viwi.common.v1_0.ViwiResource;
import viwi.userlogin.v1_0.models.IdentityTokenObject;
import viwi.userlogin.v1_0.models.LoginStatus;
import viwi.userlogin.v1_0.models.LoginStatusObject;
import viwi.userlogin.v1_0.models.SecurityMode;

public class UserLoginTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own
     * converter. The service name here is written UserLogin, with capitals.
     */
    private final ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("UserLogin", "loginStatus");

    private static final String EXPANDED = "{\"loginStatus\":\"userIdTokenIsDownloaded\",\"securityMode\":\"secure\",\"profileStatus\":\"complete\","
            + "\"identityToken\":{\"ssoId\":\"sso-1\",\"tokenString\":\"t0k3n\",\"id\":\"tok1\",\"uri\":\"/UserLogin/identityTokens/tok1\"},\"id\":\"ls1\"}";

    @Test
    public void identityTokenExpandedOneLevel() {
        LoginStatusObject model = (LoginStatusObject) converter.fromJsonString(EXPANDED, null, false, 1);
        assertEquals(LoginStatus.userIdTokenIsDownloaded, model.getLoginStatus());
        assertEquals(SecurityMode.secure, model.getSecurityMode());
        IdentityTokenObject token = model.getIdentityToken().getData();
        assertEquals("t0k3n", token.getTokenString());
        assertEquals("tok1", model.getIdentityToken().getId());
        // Parsing sets the reference's owner to the model that holds it, and sets the resource
        // kind the reference points at.
        assertSame(model, model.getIdentityToken().getOwner());
        assertEquals(ViwiResource.CSM_USER_IDENTITY_TOKENS, model.getIdentityToken().getViwiResource());
        assertEquals(EXPANDED, converter.toJsonString(model, null, false, 1));
    }

    @Test
    public void identityTokenKeptAsLinkAtLevelZero() {
        LoginStatusObject model = (LoginStatusObject) converter.fromJsonString(EXPANDED, null, false, 0);
        // At depth 0 the token's fields are not read into a model, yet its uri is kept so the link
        // can still be written.
        assertNull(model.getIdentityToken().getData());
        assertEquals("/UserLogin/identityTokens/tok1", model.getIdentityToken().getUri());
        assertEquals("{\"loginStatus\":\"userIdTokenIsDownloaded\",\"securityMode\":\"secure\",\"profileStatus\":\"complete\","
                + "\"identityToken\":{\"id\":\"tok1\",\"uri\":\"/UserLogin/identityTokens/tok1\"},\"id\":\"ls1\"}",
                converter.toJsonString(model, null, false, 0));
    }

    @Test
    public void identityTokenAsUriString() {
        String json = "{\"loginStatus\":\"userAbortedLogin\",\"identityToken\":\"/UserLogin/identityTokens/tok1\"}";
        LoginStatusObject model = (LoginStatusObject) converter.fromJsonString(json, null, true, 0);
        assertEquals("/UserLogin/identityTokens/tok1", model.getIdentityToken().getUri());
        assertEquals(json, converter.toJsonString(model, null, true, 0));
        // a reference written as a string can't be read as an object, and an unknown enum name fails the parse
        assertNull(converter.fromJsonString(json, null, false, 0));
        assertNull(converter.fromJsonString("{\"loginStatus\":\"loggedIn\"}"));
    }

    @Test
    public void failedParseDoesNotLogTheIdentityToken() {
        String json = "{\"loginStatus\":\"loggedIn\",\"identityToken\":{\"tokenString\":\"t0k3n\"}}";
        // System.out is swapped for an in-memory stream so the converter's printed output can be
        // inspected. The finally block restores it even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            assertNull(converter.fromJsonString(json, null, false, 1));
            // The map entry point must fail in the same way and print the token no more than the
            // string entry point does.
            assertNull(converter.fromJsonMap((Map<String, Object>) JSON.parse(json), null, false, 1));
        } finally {
            System.setOut(out);
        }
        // The captured output from both calls must show the parse error but never the token text
        // t0k3n.
        assertTrue(log.toString().contains("error during parsing"));
        assertFalse(log.toString().contains("t0k3n"));
    }
}
