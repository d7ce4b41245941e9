/*
 * Tests the list helpers called through JsonConverter, using the StatusObject converter as the
 * concrete case.
 */
package coreservices.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import viwi.common.v1_0.jsonconverter.StatusObjectJsonConverter;
import viwi.common.v1_0.models.StatusObject;
import viwi.common.v1_0.models.StatusState;

public class JsonConverterListHelpersTest {

    private final JsonConverter converter = new StatusObjectJsonConverter();

    @Test
    public void toJsonMapListConvertsEachElementAndKeepsNulls() {
        StatusObject ok = new StatusObject();
        ok.setStatus(StatusState.OK);
        // The null element gives a null map at the same index instead of being dropped, so the
        // sizes match.
        List<Map<String, Object>> maps = converter.toJsonMapList(Arrays.asList(ok, null));
        assertEquals(2, maps.size());
        // StatusState.OK is written as the lowercase text ok.
        assertEquals("ok", maps.get(0).get("status"));
        assertNull(maps.get(1));
        // A null list gives an empty list, not null.
        assertTrue(converter.toJsonMapList(null).isEmpty());
    }

    @Test
    public void fromJsonMapOrArrayTakesAnArrayOrOneMapAndSkipsTheRest() {
        // Jetty parses three items. The string is not a map and is skipped, leaving two models, so
        // index 1 holds code 2.
        Object array = org.eclipse.jetty.util.ajax.JSON.parse("[{\"code\":1},\"skipped\",{\"code\":2}]");
        List<Object> models = converter.fromJsonMapOrArray(array);
        assertEquals(2, models.size());
        assertEquals(Integer.valueOf(2), ((StatusObject) models.get(1)).getCode());

        Object single = org.eclipse.jetty.util.ajax.JSON.parse("{\"code\":3}");
        assertEquals(Integer.valueOf(3), ((StatusObject) converter.fromJsonMapOrArray(single).get(0)).getCode());
        // A plain string and null are neither a map nor an array, so both give an empty list.
        assertTrue(converter.fromJsonMapOrArray("text").isEmpty());
        assertTrue(converter.fromJsonMapOrArray(null).isEmpty());
    }
}
