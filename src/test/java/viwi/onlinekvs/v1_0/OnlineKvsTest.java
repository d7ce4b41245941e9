/*
 * Checks the onlinekvs items converter in three ways. A full round trip covers enum, boolean and
 * string fields. Non-object input gives null. A merge into an existing ItemObject changes only the
 * keys present in the JSON, where a key with an unknown enum text is set to null.
 */
package viwi.onlinekvs.v1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.onlinekvs.v1_0.models.ItemObject;
import viwi.onlinekvs.v1_0.models.NewJobFromBackend;
import viwi.onlinekvs.v1_0.models.Owner;

public class OnlineKvsTest {

    private static ViwiJsonConverter converter() {
        return ViwiJsonConverterFactory.getViwiJsonConverter("onlinekvs", "items");
    }

    @Test
    public void itemRoundTrip() {
        // newJobFromBackend travels as the string true and maps to NewJobFromBackend.TRUE, while
        // upToDate is a real JSON boolean. onlineservice maps to Owner.ONLINE_SERVICE.
        String json = "{\"newJobFromBackend\":\"true\",\"owner\":\"onlineservice\",\"upToDate\":false,\"value\":\"42\","
                + "\"id\":\"k1\",\"name\":\"counter\",\"uri\":\"/onlinekvs/items/k1\"}";
        ViwiJsonConverter c = converter();

        ItemObject item = (ItemObject) c.fromJsonString(json);

        assertSame(NewJobFromBackend.TRUE, item.getNewJobFromBackend());
        assertSame(Owner.ONLINE_SERVICE, item.getOwner());
        assertEquals(Boolean.FALSE, item.getUpToDate());
        assertEquals("42", item.getValue());
        assertEquals(json, c.toJsonString(item));
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull() {
        assertNull(converter().fromJsonString("[\"k1\"]"));
    }

    @Test
    public void parsingIntoAnExistingItemOverwritesOnlyGivenKeysAndUnknownOwnerClearsIt() {
        ItemObject base = new ItemObject();
        base.setOwner(Owner.USER);
        base.setUpToDate(true);
        base.setValue("old");

        // With base as the target, the parser writes into base and returns that same object.
        Object parsed = converter().fromJsonString("{\"owner\":\"admin\",\"value\":\"new\"}", base, false, 0);

        assertSame(base, parsed);
        // admin matches no Owner constant, so the earlier USER is overwritten with null. An
        // unknown text on a key that is present clears the field rather than leaving it as it was.
        assertNull(base.getOwner());
        assertEquals("new", base.getValue());
        // upToDate is missing from the JSON, so the true set before the parse survives.
        assertEquals(Boolean.TRUE, base.getUpToDate());
    }
}
