/*
 * Parses a charging notification through the converter looked up by service and resource name. It
 * checks that the three enum fields map to constants named exactly like the JSON text, and that
 * writing the object back reproduces the input string.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import static org.junit.Assert.assertEquals;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.NotificationObject;

public class NotificationObjectJsonConverterTest {

    @Test
    public void notificationEnumsRoundTrip() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("ChargingManagementCore", "notifications");
        String json = "{\"additionalInformation\":\"abortedStart\",\"type\":\"chargingNotification4\","
                + "\"value\":\"chargestartDelayDueToOru\",\"id\":\"n4\",\"uri\":\"/ChargingManagementCore/notifications/n4\"}";

        NotificationObject notification = (NotificationObject) converter.fromJsonString(json);
        assertEquals(NotificationObject.AdditionalInformationEnum.abortedStart, notification.getAdditionalInformation());
        assertEquals(NotificationObject.TypeEnum.chargingNotification4, notification.getType());
        assertEquals(NotificationObject.ValueEnum.chargestartDelayDueToOru, notification.getValue());
        // Equality of whole strings also fixes the key order: the enum fields first, then id and
        // uri.
        assertEquals(json, converter.toJsonString(notification));
    }
}
