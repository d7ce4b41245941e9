/*
 * Tests the converter lookups in ViwiJsonConverterFactory: by ViwiResource, by model class, and by
 * service and resource name. It also checks that keys with no converter give null.
 */
package viwi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import viwi.apnmanagement.v1_0.jsonconverter.ApnObjectJsonConverter;
import viwi.apnmanagement.v1_0.models.ApnObject;
import viwi.common.v1_0.ViwiResource;
import viwi.servicemanagement.v3_0_0.jsonconverter.MqttOperationTypeObjectJsonConverter;

public class ViwiJsonConverterFactoryTest {

    @Test
    public void findsOneSharedConverterByResourceModelClassOrIds() {
        coreservices.util.JsonConverter byResource = ViwiJsonConverterFactory.getOrCreateConverter(ViwiResource.CSM_APN);
        assertTrue(byResource instanceof ApnObjectJsonConverter);
        // assertSame rather than assertEquals: a repeat lookup must return the very same instance.
        assertSame(byResource, ViwiJsonConverterFactory.getOrCreateConverter(ViwiResource.CSM_APN));
        assertSame(byResource, ViwiJsonConverterFactory.getViwiJsonConverter(ApnObject.class));
        // For apns, the service and collection names select the same shared converter as the
        // resource constant.
        assertSame(byResource, ViwiJsonConverterFactory.getViwiJsonConverter("apnmanagement", "apns"));
        assertTrue(ViwiJsonConverterFactory.getViwiJsonConverter("servicemanagement", "mqttOperationTypes")
                instanceof MqttOperationTypeObjectJsonConverter);
    }

    @Test
    public void givesNullWhereNoConverterIsRegistered() {
        // CSM_SERVICE_CHANGES exists as a resource but has no converter, so the lookup gives null
        // instead of throwing.
        assertNull(ViwiJsonConverterFactory.getOrCreateConverter(ViwiResource.CSM_SERVICE_CHANGES));
        assertNull(ViwiJsonConverterFactory.getOrCreateConverter(null));
        assertNull(ViwiJsonConverterFactory.getViwiJsonConverter("servicemanagement", "serviceChanges"));
        assertNull(ViwiJsonConverterFactory.getViwiJsonConverter("apnmanagement", "unknown"));
        // getJsonConverter also gives null for a null key.
        assertEquals(null, ViwiJsonConverterFactory.getJsonConverter(null));
    }
}
