package viwi.privacysetup.v1_6_1;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.privacysetup.v1_6_1.jsonconverter.PrivacyGroupObjectJsonConverter;
import viwi.privacysetup.v1_6_1.jsonconverter.PrivacyModeObjectJsonConverter;
import viwi.privacysetup.v1_6_1.models.PrivacyGroupObject;
import viwi.privacysetup.v1_6_1.models.PrivacyModeObject;

/**
 * PrivacySetup service definition
 *
 *
 */
public class PrivacySetup extends ViwiServiceDefinition {
    
    /**
     * Singleton implementation
     */
    private static ViwiServiceDefinition sInstance;
    /**
     * Get the singleton {@link ViwiServiceDefinition} implementation of the {@link PrivacySetup} service
     *
     * @return {@link ViwiServiceDefinition} the definition instance
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        // The instance is created lazily on the first call, and every later call returns that same
        // object.
        if (sInstance == null)
            sInstance = new PrivacySetup();

        return sInstance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the definition.
     */
    private PrivacySetup() {
        // Service name and version identify this definition. They must stay in step with the
        // v1_6_1 package that the resource models and converters come from.
        super("privacysetup", "1.6.1");
    }


    /**
     * Resource definitions for the PrivacySetup service
     */
    public interface Resources {
        /**
         * Privacy group resource, mapped to {@link PrivacyGroupObject}
         */
        public static final IViwiResourceDefinition RESOURCE_PRIVACY_GROUPS = new ViwiResourceDefinition(
                "privacyGroups", PrivacyGroupObject.class, PrivacyGroupObjectJsonConverter.class);
        
        /**
         * Privacy mode resource, mapped to {@link PrivacyModeObject}
         */
        public static final IViwiResourceDefinition RESOURCE_PRIVACY_MODES = new ViwiResourceDefinition(
                "privacyModes", PrivacyModeObject.class, PrivacyModeObjectJsonConverter.class);
    };
}
