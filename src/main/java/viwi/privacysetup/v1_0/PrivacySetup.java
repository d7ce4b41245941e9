package viwi.privacysetup.v1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.privacysetup.v1_0.jsonconverter.PrivacyGroupObjectJsonConverter;
import viwi.privacysetup.v1_0.models.PrivacyGroupObject;

/**
 * The viwi privacy setup service.
 */
public class PrivacySetup extends ViwiServiceDefinition
{
    /**
     * Created lazily under synchronization, so concurrent first calls share one instance.
     */
    private static ViwiServiceDefinition sInstance;

    /**
     * Returns the singleton of this service definition
     * @return the service definition
     */
    public static synchronized ViwiServiceDefinition getInstance()
    {
        if(sInstance == null)
            sInstance = new PrivacySetup();

        return sInstance;
    }

    /**
     * Creates the object.
     */
    private PrivacySetup()
    {
        // The service name and this version string identify the service.
        super("privacysetup", "1.3.0");
    }

    /**
     * The resource definitions.
     */
    public interface Resources
    {
        /**
         * Binds the "privacyGroups" resource to its model class and to the converter used for its
         * JSON.
         */
        IViwiResourceDefinition RESOURCE_PRIVACY_GROUPS = new ViwiResourceDefinition("privacyGroups", PrivacyGroupObject.class, PrivacyGroupObjectJsonConverter.class);
    }
}
