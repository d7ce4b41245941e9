/*
 * Checks the ViwiResource registry: finding the resource for a model class, grouping resources by
 * service singleton, and finding a service definition by id and version string. It also checks
 * that each resource with a model gets one shared converter from both the registry and the
 * factory.
 */
package viwi.common.v1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;

import org.junit.Test;

import coreservices.util.JsonConverter;
import coreservices.util.ViwiJsonConverter;

import viwi.ViwiJsonConverterFactory;
import viwi.ViwiServiceDefinition;
import viwi.common.v1_0.models.ViwiObject;
import viwi.userlogin.v1_0.UserLogin;
import viwi.userlogin.v1_0.models.LoginStatusObject;

public class ViwiResourceTest {

    @Test
    public void findsTheResourceOfAModelClassOrFallsBackToUndefined() {
        // A known model class finds its resource, while the common base class has none and maps to
        // UNDEFINED_RESOURCE instead of null.
        assertEquals(ViwiResource.CSM_USER_LOGIN_STATUS, ViwiResource.getViwiResourceForModelClass(LoginStatusObject.class));
        assertEquals(ViwiResource.UNDEFINED_RESOURCE, ViwiResource.getViwiResourceForModelClass(ViwiObject.class));
    }

    @Test
    public void groupsResourcesByTheirServiceInstance() {
        // Each service singleton yields exactly the resources registered to it, as an EnumSet.
        assertEquals(EnumSet.of(ViwiResource.CSM_USER_LOGIN_STATUS, ViwiResource.CSM_USER_IDENTITY_TOKENS),
                ViwiResource.getResourcesForService(UserLogin.getInstance()));
        assertEquals(EnumSet.of(ViwiResource.CSM_PRIVACY_GROUP_1_6, ViwiResource.CSM_PRIVACY_MODE),
                ViwiResource.getResourcesForService(viwi.privacysetup.v1_6_1.PrivacySetup.getInstance()));
    }

    @Test
    public void findsAServiceDefinitionByIdAndVersion() {
        // Version 1.3.0 resolves to the definition from the v1_0 package, so the version string
        // and the package name need not match.
        assertSame(viwi.privacysetup.v1_0.PrivacySetup.getInstance(),
                ViwiResource.getViwiServiceDefinitionForService("privacysetup", "1.3.0"));
        assertSame(viwi.servicemanagement.v3_0_0.ServiceManagement.getInstance(),
                ViwiResource.getViwiServiceDefinitionForService("servicemanagement", "3.0.0"));
        // An unknown version gives null rather than another version's definition.
        assertNull(ViwiResource.getViwiServiceDefinitionForService("privacysetup", "9.9.9"));
    }

    @Test
    public void capabilitiesServicesAreFoundByIdAndVersionAndHaveNoConverter() {
        ViwiServiceDefinition v1 = ViwiResource.getViwiServiceDefinitionForService("capabilitiesmanagement", "1.0.0");
        ViwiServiceDefinition v2 = ViwiResource.getViwiServiceDefinitionForService("capabilitiesmanagement", "2.0.0");
        assertSame(viwi.capabilitiesmanagement.v1_0.CapabilitiesManagement.getInstance(), v1);
        assertSame(viwi.capabilitiesmanagement.v2_0_0.CapabilitiesManagement.getInstance(), v2);
        assertEquals(EnumSet.of(ViwiResource.CSM_CAPABILITY), ViwiResource.getResourcesForService(v1));
        assertEquals(EnumSet.of(ViwiResource.CSM_ECU_CAPABILITY), ViwiResource.getResourcesForService(v2));
        // The capabilities resource is registered, but the factory creates no converter for it and
        // returns null.
        assertNull(ViwiJsonConverterFactory.getOrCreateConverter(ViwiResource.CSM_ECU_CAPABILITY));
    }

    /**
     * Every registered resource with a model gets its registered converter both from the registry
     * and from the factory's lookup by model class, and that converter reads and writes the model.
     */
    @Test
    public void everyRegisteredResourceConvertsBothWaysThroughTheFactory() throws Exception {
        for (ViwiResource resource : ViwiResource.values()) {
            // The undefined entry and resources without a model class are skipped, since they have
            // nothing to convert.
            if (resource == ViwiResource.UNDEFINED_RESOURCE || resource.getViwiModel() == null) {
                continue;
            }
            JsonConverter byResource = ViwiJsonConverterFactory.getOrCreateConverter(resource);
            ViwiJsonConverter byModel = ViwiJsonConverterFactory.getViwiJsonConverter(resource.getViwiModel());
            assertNotNull(resource.name(), byModel);
            // The registry's converter class must be exactly the class of the instance the factory
            // made.
            assertSame(resource.name(), resource.getViwiConverter(), byResource.getClass());
            // assertSame shows that the lookup by resource and the lookup by model class return
            // one shared converter instance.
            assertSame(resource.name(), byResource, byModel);

            // A minimal object with only id and uri has to parse for every model, and the cast
            // below relies on each of them being a ViwiObject.
            Object model = byModel.fromJsonString("{\"id\":\"x1\",\"uri\":\"/s/r/x1\"}");
            assertSame(resource.name(), resource.getViwiModel(), model.getClass());
            assertEquals(resource.name(), "x1", ((ViwiObject) model).getId());
            // Only containment is checked, because a model may write other keys around uri.
            assertTrue(resource.name(), byModel.toJsonString(model).contains("\"uri\":\"/s/r/x1\""));
        }
    }
}
