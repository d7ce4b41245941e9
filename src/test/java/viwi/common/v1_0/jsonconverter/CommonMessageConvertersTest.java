/*
 * Round-trips the common message types (response, data event, subscribe, error event, status,
 * response subscribe and service) through their converters. Most converters are created directly
 * with new, and one comes from the factory. A shared helper parses a string, requires the written
 * form to equal it, and returns the model for field checks. Further tests cover paging equality
 * and how non-object input, a fractional timestamp and an unknown status are handled.
 */
package viwi.common.v1_0.jsonconverter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.common.v1_0.models.DataEventObject;
import viwi.common.v1_0.models.ErrorEventObject;
import viwi.common.v1_0.models.PagingObject;
import viwi.common.v1_0.models.ResponseObject;
import viwi.common.v1_0.models.ResponseSubscribeObject;
import viwi.common.v1_0.models.ServiceObject;
import viwi.common.v1_0.models.StatusObject;
import viwi.common.v1_0.models.StatusState;
import viwi.common.v1_0.models.SubscribeObject;
import viwi.common.v1_0.models.TypeState;

import coreservices.util.JsonConverter;
import coreservices.util.ViwiJsonConverter;

public class CommonMessageConvertersTest {

    /**
     * Comparing strings exactly means the converter has to write every parsed key, in the same
     * order and omitting nothing, so each test's JSON is ordered as the writer emits it.
     */
    private static Object roundTrip(JsonConverter converter, String json) {
        Object model = converter.fromJsonString(json);
        assertEquals(json, converter.toJsonString(model));
        return model;
    }

    @Test
    public void responseWithPagingAndService() {
        // Paging and service are nested objects, and versions is a string array.
        String json = "{\"status\":\"ok\",\"data\":\"payload\",\"paging\":{\"total\":20,\"limit\":5,\"offsetId\":\"o1\"},"
                + "\"timestamp\":1700,\"message\":\"done\",\"code\":200,"
                + "\"service\":{\"port\":8080,\"versions\":[\"1.0.0\",\"2.0.0\"],\"id\":\"s1\"}}";
        ResponseObject model = (ResponseObject) roundTrip(new ResponseObjectJsonConverter(), json);
        assertEquals(StatusState.OK, model.getStatus());
        // Numbers come back as Integer, so 5, 200 and 8080 are compared boxed.
        assertEquals(Integer.valueOf(5), model.getPaging().getLimit());
        assertEquals(Integer.valueOf(200), model.getCode());
        assertEquals(Integer.valueOf(8080), model.getService().getPort());
        // Arrays need assertArrayEquals because plain equals on arrays compares references.
        assertArrayEquals(new String[] {"1.0.0", "2.0.0"}, model.getService().getVersions());
    }

    @Test
    public void pagingEqualityFollowsLimitOffsetAndOffsetIdAfterHashing() {
        // Each parse below uses a new converter instance, so a and b are distinct objects parsed
        // from the same text.
        String json = "{\"paging\":{\"limit\":5,\"offset\":0,\"offsetId\":\"o1\"}}";
        PagingObject a = ((ResponseObject) new ResponseObjectJsonConverter().fromJsonString(json)).getPaging();
        PagingObject b = ((ResponseObject) new ResponseObjectJsonConverter().fromJsonString(json)).getPaging();
        assertEquals(a, b);
        // Changing one field at a time and then matching it on the other object shows that limit,
        // offset and offsetId each take part in equals.
        b.setLimit(6);
        assertNotEquals(a, b);
        a.setLimit(6);
        assertEquals(a, b);
        b.setOffset(1);
        assertNotEquals(a, b);
        a.setOffset(1);
        assertEquals(a, b);
        b.setOffsetId("o2");
        assertNotEquals(a, b);
    }

    @Test
    public void dataEvent() {
        // A data event carries its type, an event path and a paging object that holds only next.
        String json = "{\"type\":\"data\",\"event\":\"/apnmanagement/apns/1\",\"data\":\"x\",\"paging\":{\"next\":\"n\"},\"timestamp\":42}";
        DataEventObject model = (DataEventObject) roundTrip(new DataEventObjectJsonConverter(), json);
        assertEquals(TypeState.DATA, model.getType());
        assertEquals(Integer.valueOf(42), model.getTimestamp());
        assertEquals("n", model.getPaging().getNext());
    }

    @Test
    public void subscribe() {
        // The lowercase key updatelimit is written back exactly as it was read.
        String json = "{\"type\":\"subscribe\",\"interval\":1000,\"updatelimit\":10,\"authorization\":\"t\",\"autosubscribe\":true,\"event\":\"/a/b\"}";
        SubscribeObject model = (SubscribeObject) roundTrip(new SubscribeObjectJsonConverter(), json);
        assertEquals(TypeState.SUBSCRIBE, model.getType());
        assertEquals(Integer.valueOf(1000), model.getInterval());
        assertEquals(Boolean.TRUE, model.getAutosubscribe());
    }

    @Test
    public void errorEvent() {
        String json = "{\"type\":\"error\",\"data\":\"d\",\"code\":404,\"event\":\"/a/b\",\"message\":\"not found\"}";
        ErrorEventObject model = (ErrorEventObject) roundTrip(new ErrorEventObjectJsonConverter(), json);
        assertEquals(TypeState.ERROR, model.getType());
        assertEquals(Integer.valueOf(404), model.getCode());
        assertEquals("/a/b", model.getEvent());
    }

    @Test
    public void status() {
        StatusObject model = (StatusObject) roundTrip(new StatusObjectJsonConverter(),
                "{\"status\":\"error\",\"message\":\"failed\",\"code\":500}");
        assertEquals(StatusState.ERROR, model.getStatus());
        assertEquals(Integer.valueOf(500), model.getCode());
    }

    @Test
    public void responseSubscribe() {
        ResponseSubscribeObject model = (ResponseSubscribeObject) roundTrip(new ResponseSubscribeObjectJsonConverter(),
                "{\"type\":\"unsubscribe\",\"event\":\"/a/b\",\"status\":\"ok\"}");
        assertEquals(TypeState.UNSUBSCRIBE, model.getType());
        assertEquals("/a/b", model.getEvent());
        assertEquals(StatusState.OK, model.getStatus());
    }

    @Test
    public void serviceObjectThroughFactory() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter(ServiceObject.class);
        String json = "{\"description\":\"apns\",\"port\":443,\"serviceCategories\":[\"a\",\"b\"],\"privileges\":[\"p\"],"
                + "\"versions\":[\"1.3.0\"],\"id\":\"apnmanagement\",\"name\":\"APN\",\"uri\":\"/apnmanagement/\"}";
        ServiceObject model = (ServiceObject) roundTrip(converter, json);
        assertEquals(Integer.valueOf(443), model.getPort());
        assertArrayEquals(new String[] {"a", "b"}, model.getServiceCategories());
        assertEquals("/apnmanagement/", model.getUri());
    }

    @Test
    public void textThatIsNotAnObjectOrHasAnUnknownStateIsHandled() {
        // A JSON array is not an object, so the parse yields null.
        assertNull(new StatusObjectJsonConverter().fromJsonString("[1,2]"));
        // A fractional timestamp cannot fill the Integer field, so the whole parse yields null.
        assertNull(new DataEventObjectJsonConverter().fromJsonString("{\"timestamp\":1.5}"));
        // An unknown status name does not fail the parse: status is left null while the other
        // fields, here code 1, are still set.
        StatusObject unknown = (StatusObject) new StatusObjectJsonConverter().fromJsonString("{\"status\":\"maybe\",\"code\":1}");
        assertNull(unknown.getStatus());
        assertEquals(Integer.valueOf(1), unknown.getCode());
    }
}
