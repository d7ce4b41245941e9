/*
 * Registers the service named "servicemanagement" at version 3.0.0 as one shared definition and
 * lists the resources it offers. getInstance builds the single ServiceManagement on its first
 * call, and the private constructor passes the name and version to ViwiServiceDefinition. Each
 * constant in the nested Resources class ties a resource path name to its model class and to the
 * converter class that turns that model into JSON maps and back.
 */
package viwi.servicemanagement.v3_0_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.servicemanagement.v3_0_0.jsonconverter.ConnectionStateObjectJsonConverter;
import viwi.servicemanagement.v3_0_0.jsonconverter.HttpOperationTypeObjectJsonConverter;
import viwi.servicemanagement.v3_0_0.jsonconverter.MqttOperationTypeObjectJsonConverter;
import viwi.servicemanagement.v3_0_0.jsonconverter.TransactionActivationTypeObjectJsonConverter;
import viwi.servicemanagement.v3_0_0.jsonconverter.TransactionTypeObjectJsonConverter;
import viwi.servicemanagement.v3_0_0.models.ConnectionStateObject;
import viwi.servicemanagement.v3_0_0.models.HttpOperationTypeObject;
import viwi.servicemanagement.v3_0_0.models.MqttOperationTypeObject;
import viwi.servicemanagement.v3_0_0.models.TransactionActivationTypeObject;
import viwi.servicemanagement.v3_0_0.models.TransactionTypeObject;

public class ServiceManagement extends ViwiServiceDefinition
{
    private static ViwiServiceDefinition sInstance;

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two instances; every later call returns the same object.
     */
    public static synchronized ViwiServiceDefinition getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new ServiceManagement();
        }
        return sInstance;
    }

    /**
     * Private, so the only instance comes from getInstance.
     */
    private ServiceManagement()
    {
        super("servicemanagement", "3.0.0");
    }

    /**
     * These constants are created when Resources is first loaded, independently of getInstance;
     * the class literals are only handed to the definition, not instantiated here.
     */
    public static class Resources
    {
        public static final IViwiResourceDefinition HTTP_OPERATION_TYPES = new ViwiResourceDefinition(
        		"httpOperationTypes", HttpOperationTypeObject.class, HttpOperationTypeObjectJsonConverter.class);

        public static final IViwiResourceDefinition MQTT_OPERATION_TYPES = new ViwiResourceDefinition(
        		"mqttOperationTypes", MqttOperationTypeObject.class, MqttOperationTypeObjectJsonConverter.class);

        public static final IViwiResourceDefinition TRANSACTION_TYPES = new ViwiResourceDefinition(
        		"transactionTypes", TransactionTypeObject.class, TransactionTypeObjectJsonConverter.class);

        public static final IViwiResourceDefinition TRANSACTION_ACTIVATION_TYPES = new ViwiResourceDefinition(
        		"transactionActivationTypes", TransactionActivationTypeObject.class, TransactionActivationTypeObjectJsonConverter.class);

        public static final IViwiResourceDefinition CONNECTION_STATES = new ViwiResourceDefinition(
        		"connectionStates", ConnectionStateObject.class, ConnectionStateObjectJsonConverter.class);
    }
}
