/*
 * Describes one service, named IDSSecEnforcerSensor at version 0.2.0, as a single shared
 * ViwiServiceDefinition and lists the resources it offers. The private constructor leaves
 * getInstance as the only way to obtain it. The nested Resources constants each tie a resource
 * name to its model class and to the converter class that moves that model to and from JSON maps
 * and strings.
 */
package viwi.idssecenforcersensor;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.idssecenforcersensor.jsonconverter.AuthenticationErrorsReportsObjectJsonConverter;
import viwi.idssecenforcersensor.jsonconverter.AuthorizationErrorsReportsObjectJsonConverter;
import viwi.idssecenforcersensor.jsonconverter.InstanceMetadataObjectJsonConverter;
import viwi.idssecenforcersensor.jsonconverter.TransportSecurityFailureReportsObjectJsonConverter;
import viwi.idssecenforcersensor.jsonconverter.VttlCheckErrorsReportsObjectJsonConverter;
import viwi.idssecenforcersensor.models.AuthenticationErrorsReportsObject;
import viwi.idssecenforcersensor.models.AuthorizationErrorsReportsObject;
import viwi.idssecenforcersensor.models.InstanceMetadataObject;
import viwi.idssecenforcersensor.models.TransportSecurityFailureReportsObject;
import viwi.idssecenforcersensor.models.VttlCheckErrorsReportsObject;

public class IDSSecEnforcerSensor extends ViwiServiceDefinition {

    /**
     * Created lazily on the first getInstance call; getInstance is synchronized, so concurrent
     * first calls share one instance.
     */
    private static ViwiServiceDefinition sInstance = null;
    /**
     * The return type is the base ViwiServiceDefinition, so callers see only the base-class API
     * without a cast.
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        if(sInstance == null) {
            sInstance = new IDSSecEnforcerSensor();
        }
        return sInstance;
    }

    private IDSSecEnforcerSensor() {
        // Passes the service name and version strings to the ViwiServiceDefinition constructor;
        // changing either here changes them for the single shared instance.
        super("IDSSecEnforcerSensor", "0.2.0");
    }

    /**
     * Fields in an interface are implicitly public static final, so each definition is created
     * once when Resources is first initialized and then shared by every user.
     */
    public interface Resources {
        IViwiResourceDefinition RESOURCE_AUTHENTICATION_ERROR_REPORTS = new ViwiResourceDefinition("authenticationErrorsReports", AuthenticationErrorsReportsObject.class, AuthenticationErrorsReportsObjectJsonConverter.class);
        IViwiResourceDefinition RESOURCE_AUTHORIZATION_ERROR_REPORTS = new ViwiResourceDefinition("authorizationErrorsReports", AuthorizationErrorsReportsObject.class, AuthorizationErrorsReportsObjectJsonConverter.class);
        /**
         * Its converter writes the ECU and sensor fields as their toString text and reads them
         * back through fromString.
         */
        IViwiResourceDefinition RESOURCE_INSTANCE_META_DATA = new ViwiResourceDefinition("instanceMetadata", InstanceMetadataObject.class, InstanceMetadataObjectJsonConverter.class);
        IViwiResourceDefinition RESOURCE_TRANSPORT_SECURITY_FAILURE_REPORTS = new ViwiResourceDefinition("transportSecurityFailureReports", TransportSecurityFailureReportsObject.class, TransportSecurityFailureReportsObjectJsonConverter.class);
        IViwiResourceDefinition RESOURCE_VTTL_CHECK_ERRORS_REPORT = new ViwiResourceDefinition("vttlCheckErrorsReports", VttlCheckErrorsReportsObject.class, VttlCheckErrorsReportsObjectJsonConverter.class);
    }

}
