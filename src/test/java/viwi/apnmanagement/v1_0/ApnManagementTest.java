/*
 * Tests the apns converter from the factory. It covers a full round trip, non-object text, an
 * unknown state value, and merging into an existing object.
 */
package viwi.apnmanagement.v1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.apnmanagement.v1_0.models.ApnObject;
import viwi.apnmanagement.v1_0.models.ApnState;

public class ApnManagementTest {

    /**
     * Looks the converter up by service and resource name on each call.
     */
    private static ViwiJsonConverter converter() {
        return ViwiJsonConverterFactory.getViwiJsonConverter("apnmanagement", "apns");
    }

    @Test
    public void apnRoundTrip() {
        String json = "{\"apnState\":\"volumesExpired\",\"lowOnDataWarning\":true,\"id\":\"a1\",\"name\":\"data\","
                + "\"uri\":\"/apnmanagement/apns/a1\"}";
        ViwiJsonConverter c = converter();

        ApnObject apn = (ApnObject) c.fromJsonString(json);

        // The JSON text volumesExpired maps to VOLUMES_EXPIRED, so constant names and JSON texts
        // are spelled differently.
        assertSame(ApnState.VOLUMES_EXPIRED, apn.getApnState());
        assertEquals(Boolean.TRUE, apn.getLowOnDataWarning());
        assertEquals("a1", apn.getId());
        // Exact string equality also checks key order: model fields first, then id, name and uri.
        assertEquals(json, c.toJsonString(apn));
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull() {
        // A JSON array parses but is not an object, so the result is null.
        assertNull(converter().fromJsonString("[\"available\"]"));
    }

    @Test
    public void unknownStateIsReadAsNullAndOtherFieldsStillParse() {
        ApnObject apn = (ApnObject) converter().fromJsonString("{\"apnState\":\"Available\",\"lowOnDataWarning\":false}");

        // Available matches no state, so apnState is null, while lowOnDataWarning is still read.
        assertNull(apn.getApnState());
        assertEquals(Boolean.FALSE, apn.getLowOnDataWarning());
    }

    @Test
    public void parsingIntoAnExistingObjectKeepsFieldsMissingFromTheJson() {
        ApnObject base = new ApnObject();
        base.setApnState(ApnState.NA);
        base.setId("a1");

        Object parsed = converter().fromJsonString("{\"lowOnDataWarning\":true}", base, false, 0);

        // The base object itself is returned, filled in place.
        assertSame(base, parsed);
        assertSame(ApnState.NA, base.getApnState());
        assertEquals(Boolean.TRUE, base.getLowOnDataWarning());
        // ApnState.NA is written as n/a. name and uri stay out because they were never set.
        assertEquals("{\"apnState\":\"n/a\",\"lowOnDataWarning\":true,\"id\":\"a1\"}", converter().toJsonString(base));
    }
}
