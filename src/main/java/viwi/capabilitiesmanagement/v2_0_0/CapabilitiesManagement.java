package viwi.capabilitiesmanagement.v2_0_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;

/**
 * Service definition named "capabilitiesmanagement" with version "2.0.0", reached through one
 * shared instance.
 */
public class CapabilitiesManagement extends ViwiServiceDefinition {

    private static ViwiServiceDefinition sInstance;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        // Because the method is synchronized, concurrent first calls share one null check and only
        // one instance is built.
        if (sInstance == null) {
            sInstance = new CapabilitiesManagement();
        }
        return sInstance;
    }

    private CapabilitiesManagement() {
        // Service name and version string passed to the base definition.
        super("capabilitiesmanagement", "2.0.0");
    }

    public interface Resources {
        /**
         * Declared with neither a model class nor a converter: none is defined for it.
         */
        IViwiResourceDefinition RESOURCE_ECU_CAPABILITIES = new ViwiResourceDefinition("ecuCapabilities", null, null);
    }
}
