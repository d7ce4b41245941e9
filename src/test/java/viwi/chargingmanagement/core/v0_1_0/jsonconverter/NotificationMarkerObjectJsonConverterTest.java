/*
 * Tests how a notification marker's three value-control references are read and written, depending
 * on the expand level and the refAsString flag passed to the converter. At level 1 each reference
 * carries the full control data plus id and uri. At level 0, or with the one-argument calls, only
 * id and uri remain. With refAsString set, a reference is just its uri string, and the same parsed
 * object written at both levels shows that the level decides the output.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.NotificationMarkerObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueControlObject;

public class NotificationMarkerObjectJsonConverterTest {

    /**
     * Base path of the value-control uris, joined with ids such as s2 to form the reference uris.
     */
    private static final String VC = "/ChargingManagementCore/valueControls/";

    /**
     * Looked up once by model class and reused by both tests.
     */
    private final ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter(NotificationMarkerObject.class);

    @Test
    public void valueControlsExpandedAtLevelOneAndKeptAsLinksAtLevelZero() {
        String json = "{\"isToBeNotified\":true,"
                + "\"notificationRangeValue\":{\"currentValue\":250,\"type\":\"notificationMarker2notificationRangeValue\",\"id\":\"r2\",\"uri\":\"" + VC + "r2\"},"
                + "\"notificationSocValue\":{\"currentValue\":80,\"type\":\"notificationMarker2notificationSocValue\",\"id\":\"s2\",\"uri\":\"" + VC + "s2\"},"
                + "\"notificationTimeValue\":{\"currentValue\":45,\"type\":\"notificationMarker2notificationTimeValue\",\"id\":\"t2\",\"uri\":\"" + VC + "t2\"},"
                + "\"type\":\"notificationMarker2\",\"id\":\"m2\"}";

        // The extra arguments are null, refAsString false and expand level 1, which fills each
        // reference's data object from the nested fields.
        NotificationMarkerObject expanded = (NotificationMarkerObject) converter.fromJsonString(json, null, false, 1);
        assertTrue(expanded.getIsToBeNotified());
        assertEquals(NotificationMarkerObject.TypeEnum.notificationMarker2, expanded.getType());
        // getData() exposes the embedded control, so the range value 250 comes back as a Long.
        assertEquals(Long.valueOf(250), expanded.getNotificationRangeValue().getData().getCurrentValue());
        assertEquals(ValueControlObject.TypeEnum.notificationMarker2notificationSocValue, expanded.getNotificationSocValue().getData().getType());
        assertEquals("t2", expanded.getNotificationTimeValue().getId());
        // Writing at level 1 restores the nested fields in the same key order, so the output
        // equals the input.
        assertEquals(json, converter.toJsonString(expanded, null, false, 1));

        String links = "{\"isToBeNotified\":true,"
                + "\"notificationRangeValue\":{\"id\":\"r2\",\"uri\":\"" + VC + "r2\"},"
                + "\"notificationSocValue\":{\"id\":\"s2\",\"uri\":\"" + VC + "s2\"},"
                + "\"notificationTimeValue\":{\"id\":\"t2\",\"uri\":\"" + VC + "t2\"},"
                + "\"type\":\"notificationMarker2\",\"id\":\"m2\"}";
        // Writing the same expanded object at level 0 drops currentValue and type from each
        // reference and keeps only id and uri.
        assertEquals(links, converter.toJsonString(expanded, null, false, 0));

        // The one-argument parse leaves references unexpanded: data stays null while the uri is
        // kept, and writing again gives the same link form as level 0.
        NotificationMarkerObject linked = (NotificationMarkerObject) converter.fromJsonString(json);
        assertNull(linked.getNotificationSocValue().getData());
        assertEquals(VC + "s2", linked.getNotificationSocValue().getUri());
        assertEquals(links, converter.toJsonString(linked));
    }

    @Test
    public void refAsStringReadsAndWritesReferencesAsUriStrings() {
        // With refAsString the reference appears as a bare uri string instead of an object.
        String json = "{\"isToBeNotified\":false,\"notificationSocValue\":\"" + VC + "s1\",\"type\":\"notificationMarker1\"}";

        // Even at level 1 a string reference has no fields to expand, so only the uri is set and
        // data stays null.
        NotificationMarkerObject marker = (NotificationMarkerObject) converter.fromJsonString(json, null, true, 1);
        assertEquals(VC + "s1", marker.getNotificationSocValue().getUri());
        assertNull(marker.getNotificationSocValue().getData());
        assertEquals(json, converter.toJsonString(marker, null, true, 1));
    }
}
