/*
 * Checks the CDN converters obtained from the factory by service and resource name. A certificate
 * and an image are parsed from JSON, their getters are read back, and each is written again to the
 * identical string.
 */
package viwi.cdn.v0_2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import coreservices.util.ViwiJsonConverter;

import viwi.ViwiJsonConverterFactory;
import viwi.cdn.v0_2_0.models.CdnObject;
import viwi.cdn.v0_2_0.models.CertificateObject;

public class CdnTest {

    @Test
    public void certificates() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("cdn", "certificates");
        String json = "{\"details\":\"-----BEGIN CERTIFICATE-----\",\"id\":\"c1\",\"name\":\"contract\",\"uri\":\"/cdn/certificates/c1\"}";
        CertificateObject model = (CertificateObject) converter.fromJsonString(json);
        assertEquals("-----BEGIN CERTIFICATE-----", model.getDetails());
        assertEquals("contract", model.getName());
        // Comparing whole strings means the writer has to emit keys in the order given here:
        // details, then id, name and uri.
        assertEquals(json, converter.toJsonString(model));
    }

    @Test
    public void images() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("cdn", "images");
        String json = "{\"height\":480,\"scale\":true,\"width\":640,\"id\":\"i1\",\"uri\":\"/cdn/images/i1\"}";
        CdnObject model = (CdnObject) converter.fromJsonString(json);
        assertEquals(480, model.getHeight());
        assertTrue(model.getScale());
        assertEquals(json, converter.toJsonString(model));
        // Text that is not JSON makes the parse return null rather than throw, and so does an
        // object whose height is a string instead of a number.
        assertNull(converter.fromJsonString("not json"));
        assertNull(converter.fromJsonString("{\"height\":\"tall\"}"));
    }
}
