/*
 * Tests the vehicleusermanagement converters. One activeUser test expands its user reference into
 * a full user model, and another reads the reference only as a link. The userList test round-trips
 * a plain user and rejects an array. Together they show how the expansion depth and the URI-string
 * flag used when writing decide whether a reference comes out in full, as an id and uri, or as a
 * bare string.
 */
package viwi.vehicleusermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import coreservices.util.ViwiJsonConverter;

import viwi.ViwiJsonConverterFactory;
import viwi.vehicleusermanagement.models.ActiveUserObject;
import viwi.vehicleusermanagement.models.UserObject;

public class VehicleUserManagementTest {

    @Test
    public void activeUserWithItsUserExpanded() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("vehicleusermanagement", "activeUser");
        // tokenExpirationDate is a bare JSON number and must come back unchanged on both getter
        // and output.
        String json = "{\"user\":{\"ssoId\":\"sso-7\",\"tokenExpirationDate\":1767225600,\"id\":\"u7\",\"uri\":\"/vehicleusermanagement/userList/u7\"},\"id\":\"a1\"}";
        ActiveUserObject model = (ActiveUserObject) converter.fromJsonString(json, null, false, 1);
        assertEquals("sso-7", model.getUser().getData().getSsoId());
        assertEquals(1767225600, model.getUser().getData().getTokenExpirationDate());
        assertEquals(json, converter.toJsonString(model, null, false, 1));
        // With URI-string mode on and depth 0, the expanded user shrinks to its uri alone,
        // although the model was read in object form.
        assertEquals("{\"user\":\"/vehicleusermanagement/userList/u7\",\"id\":\"a1\"}", converter.toJsonString(model, null, true, 0));
    }

    @Test
    public void userReadAsLinkIsWrittenAsLinkWhenExpanding() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("vehicleusermanagement", "activeUser");
        String json = "{\"user\":{\"id\":\"u7\",\"uri\":\"/vehicleusermanagement/userList/u7\"},\"id\":\"a1\"}";
        // The one-argument fromJsonString does not expand the user, so its data stays null.
        // Writing at depth 1 then still gives only id and uri, because there is no data to expand.
        ActiveUserObject model = (ActiveUserObject) converter.fromJsonString(json);
        assertNull(model.getUser().getData());
        assertEquals(json, converter.toJsonString(model, null, false, 1));
    }

    @Test
    public void userList() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("vehicleusermanagement", "userList");
        String json = "{\"ssoId\":\"sso-8\",\"tokenExpirationDate\":42,\"id\":\"u8\"}";
        UserObject model = (UserObject) converter.fromJsonString(json);
        assertEquals(42, model.getTokenExpirationDate());
        assertEquals(json, converter.toJsonString(model));
        // An empty array is not a JSON object, so the result is null.
        assertNull(converter.fromJsonString("[]"));
    }
}
