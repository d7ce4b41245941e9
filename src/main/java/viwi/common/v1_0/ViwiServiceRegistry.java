package viwi.common.v1_0;

import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.common.v1_0.jsonconverter.ServiceObjectJsonConverter;
import viwi.common.v1_0.models.ServiceObject;

public class ViwiServiceRegistry extends ViwiServiceDefinition {
    private static ViwiServiceDefinition sInstance = null;

    /**
     * The instance is created lazily under synchronization, so concurrent first calls share one
     * instance. ViwiResource relies on identity comparison of this object.
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        if (sInstance == null) {
            sInstance = new ViwiServiceRegistry();
        }
        return sInstance;
    }

    private ViwiServiceRegistry() {
        super("ServiceRegistry", "0.0.0");
    }

    public static class Resources {
        /**
         * The empty resource id is passed through unchanged to CSM_SERVICE_REGISTRY.
         */
        public static final ViwiResourceDefinition SERVICES
                = new ViwiResourceDefinition("",
                ServiceObject.class,
                ServiceObjectJsonConverter.class);
    }
}
