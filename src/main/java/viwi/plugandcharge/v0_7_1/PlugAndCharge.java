package viwi.plugandcharge.v0_7_1;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.plugandcharge.v0_7_1.jsonconverter.PncContractObjectJsonConverter;
import viwi.plugandcharge.v0_7_1.jsonconverter.PncRootCaCertificateContainerObjectJsonConverter;
import viwi.plugandcharge.v0_7_1.jsonconverter.PncStatusObjectJsonConverter;
import viwi.plugandcharge.v0_7_1.jsonconverter.PncVehicleCertificateObjectJsonConverter;
import viwi.plugandcharge.v0_7_1.jsonconverter.SwitchControlObjectJsonConverter;
import viwi.plugandcharge.v0_7_1.jsonconverter.SwitchIndicationObjectJsonConverter;
import viwi.plugandcharge.v0_7_1.jsonconverter.UnknownRootCaCertificateObjectJsonConverter;
import viwi.plugandcharge.v0_7_1.models.PncContractObject;
import viwi.plugandcharge.v0_7_1.models.PncRootCaCertificateContainerObject;
import viwi.plugandcharge.v0_7_1.models.PncStatusObject;
import viwi.plugandcharge.v0_7_1.models.PncVehicleCertificateObject;
import viwi.plugandcharge.v0_7_1.models.SwitchControlObject;
import viwi.plugandcharge.v0_7_1.models.SwitchIndicationObject;
import viwi.plugandcharge.v0_7_1.models.UnknownRootCaCertificateObject;

/**
 * This is the complete Plug and Charge Certificate Administration Resource Model 
**/
public class PlugAndCharge extends ViwiServiceDefinition {

    /**
     * Lazily created single instance; getInstance is synchronized, so two threads calling first
     * at once get one instance.
     */
    private static ViwiServiceDefinition sInstance;

    /**
     * Every caller gets the same definition object after the first call.
     */
    public static synchronized ViwiServiceDefinition getInstance(){
        if(sInstance == null){
            sInstance = new PlugAndCharge();
        }
        return sInstance;
    }

    /**
     * Private so the only way to obtain the definition is getInstance; the name and version
     * strings passed up identify this service.
     */
    private PlugAndCharge(){
        super("PlugAndChargeCertificateAdministration", "0.7.1");
    }

    /**
     * Each entry ties a resource name to its model class and the converter used to turn that model
     * into JSON and back, so adding a resource needs all three kept in step.
     */
    public static interface Resources {

/**
      * Contains information about the different contracts and links them to the correspondent certificates 
**/
        IViwiResourceDefinition RESOURCE_PNC_CONTRACTS =
            new ViwiResourceDefinition("pncContracts", PncContractObject.class, PncContractObjectJsonConverter.class);

/**
      * This is a resource of type PncRootCaCertificateContainer object to contain 
organization-name to certificate mapping
**/
        IViwiResourceDefinition RESOURCE_PNC_ROOT_CA_CERTIFICATE_CONTAINERS =
            new ViwiResourceDefinition("pncRootCaCertificateContainers", PncRootCaCertificateContainerObject.class, PncRootCaCertificateContainerObjectJsonConverter.class);

/**
      * Global status information about Plug and Charge variable 
**/
        IViwiResourceDefinition RESOURCE_PNC_STATUS =
            new ViwiResourceDefinition("pncStatus", PncStatusObject.class, PncStatusObjectJsonConverter.class);

/**
      * Control element of the MSD state machine 
**/
        IViwiResourceDefinition RESOURCE_SWITCH_CONTROLS =
            new ViwiResourceDefinition("switchControls", SwitchControlObject.class, SwitchControlObjectJsonConverter.class);

/**
      * Indication element of the MSD state machine 
**/
        IViwiResourceDefinition RESOURCE_SWITCH_INDICATIONS =
            new ViwiResourceDefinition("switchIndications", SwitchIndicationObject.class, SwitchIndicationObjectJsonConverter.class);

/**
      * This is an root CA certificate container object to contain Root CA Certificate having unknown 
Organization name.
**/
        IViwiResourceDefinition RESOURCE_UNKNOWN_ROOT_CA_CERTIFICATES =
            new ViwiResourceDefinition("unknownRootCaCertificates", UnknownRootCaCertificateObject.class, UnknownRootCaCertificateObjectJsonConverter.class);

/**
      * This is a remote Plug&Charge enabled Vehicle Certificate Container  object to contain Vehicle 
V2G certificate, chain of V2G certificates, Vehicle OEM certificate and Chain of Vehicle OEM 
certificates.
**/
        IViwiResourceDefinition RESOURCE_PNC_VEHICLE_CERTIFICATES =
            new ViwiResourceDefinition("pncVehicleCertificates", PncVehicleCertificateObject.class, PncVehicleCertificateObjectJsonConverter.class);
    }
}
