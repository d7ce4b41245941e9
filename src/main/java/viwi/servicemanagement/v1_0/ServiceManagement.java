/*
 * Defines the service management service under the name "servicemanagement" with version "1.5.2",
 * available through one lazily created singleton. It also lists five resources, and four of them
 * pair a resource name with a model class and a JSON converter class.
 */
package viwi.servicemanagement.v1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.servicemanagement.v1_0.jsonconverter.LicenseObjectJsonConverter;
import viwi.servicemanagement.v1_0.jsonconverter.OperationObjectJsonConverter;
import viwi.servicemanagement.v1_0.jsonconverter.ServiceListSyncStateObjectJsonConverter;
import viwi.servicemanagement.v1_0.jsonconverter.ServiceObjectJsonConverter;
import viwi.servicemanagement.v1_0.models.LicenseObject;
import viwi.servicemanagement.v1_0.models.OperationObject;
import viwi.servicemanagement.v1_0.models.ServiceListSyncStateObject;
import viwi.servicemanagement.v1_0.models.ServiceObject;

/**
 * ServiceManagement service definition.
 *
 */
public class ServiceManagement extends ViwiServiceDefinition {

    /**
     * The instance variable of this ServiceDefinition class.
     */
    private static ViwiServiceDefinition sInstance;

    /**
     * Get the single entry object of the ServiceDefinition class
     *
     * @return ViwiServiceDefinition
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        // getInstance is synchronized, so concurrent first calls still create only one instance;
        // the private constructor stops other code from making more.
        if (sInstance == null) {
            sInstance = new ServiceManagement();
        }
        return sInstance;
    }

    private ServiceManagement() {
        super("servicemanagement", "1.5.2");
    }

    /**
     * Interface fields are implicitly public static final, so these definitions are built once
     * when Resources is first initialized and are shared by every user.
     */
    public interface Resources {
        IViwiResourceDefinition RESOURCE_LICENSES = new ViwiResourceDefinition("licenses", LicenseObject.class,
                LicenseObjectJsonConverter.class);
        IViwiResourceDefinition RESOURCE_OPERATIONS = new ViwiResourceDefinition("operations", OperationObject.class,
                OperationObjectJsonConverter.class);
        IViwiResourceDefinition RESOURCE_SERVICELIST_SYNC_STATES = new ViwiResourceDefinition("serviceListSyncStates",
                ServiceListSyncStateObject.class, ServiceListSyncStateObjectJsonConverter.class);
        IViwiResourceDefinition RESOURCE_SERVICES = new ViwiResourceDefinition("services", ServiceObject.class,
                ServiceObjectJsonConverter.class);
        /**
         * serviceChanges is declared with null for both the model class and the converter class,
         * so nothing here maps it to a model object.
         */
        IViwiResourceDefinition RESOURCE_SERVICE_CHANGES = new ViwiResourceDefinition("serviceChanges", null, null);
    }
}
