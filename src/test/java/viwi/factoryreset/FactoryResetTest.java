/*
 * Tests the converter for factory-reset resets, found by service and resource name. It runs a full
 * round trip with the shared enum types Category and RestrictionReason. It also checks for null
 * results on text that is not a JSON object and on unknown enum names.
 */
package viwi.factoryreset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.factoryreset.v1_3_0.models.Category;
import viwi.factoryreset.v1_3_0.models.ResetObject;
import viwi.factoryreset.v1_3_0.models.RestrictionReason;

public class FactoryResetTest {

    /**
     * Fetches the converter again in each test; no test depends on whether it is the same
     * instance.
     */
    private static ViwiJsonConverter converter() {
        return ViwiJsonConverterFactory.getViwiJsonConverter("FactoryReset", "resets");
    }

    @Test
    public void resetRoundTrip() {
        // lastReset is a timestamp held as a plain string and written back unchanged.
        String json = "{\"category\":\"eCharging\",\"isFactoryDefault\":false,\"lastReset\":\"2024-05-06T07:08:09Z\","
                + "\"restrictionReason\":\"profileChangeInProgress\",\"id\":\"r1\",\"name\":\"charging\","
                + "\"uri\":\"/FactoryReset/resets/r1\"}";
        ViwiJsonConverter c = converter();

        ResetObject reset = (ResetObject) c.fromJsonString(json);

        // assertSame works for enum constants because each constant exists only once.
        assertSame(Category.eCharging, reset.getCategory());
        assertEquals(Boolean.FALSE, reset.getIsFactoryDefault());
        assertSame(RestrictionReason.profileChangeInProgress, reset.getRestrictionReason());
        assertEquals("2024-05-06T07:08:09Z", reset.getLastReset());
        assertEquals(json, c.toJsonString(reset));
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull() {
        // A JSON string literal is valid JSON but not an object, so the result is null.
        assertNull(converter().fromJsonString("\"wifi\""));
    }

    @Test
    public void unknownCategoryOrReasonFailsTheWholeParse() {
        // The converter reads these enums with valueOf, so an unknown name gives null for the object.
        assertNull(converter().fromJsonString("{\"category\":\"WiFi\",\"id\":\"r1\"}"));
        assertNull(converter().fromJsonString("{\"restrictionReason\":\"parked\",\"id\":\"r1\"}"));
    }
}
