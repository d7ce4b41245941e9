package viwi.refreshtokenmanagement.v0_1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.refreshtokenmanagement.v0_1_0.jsonconverter.RefreshTokenMetadataObjectJsonConverter;
import viwi.refreshtokenmanagement.v0_1_0.models.RefreshTokenMetadataObject;

/**
 * Meta data render class for VIWI refresh token management reference implementation
 */
public class RefreshTokenManagement extends ViwiServiceDefinition {
    /**
     * The instance variable of this ServiceDefinition class.
     */
    private static ViwiServiceDefinition sInstance;

    /**
     * Get the single entry object of the ServiceDefinition class
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        // Created on the first call; every later call returns the same object.
        if (sInstance == null) {
            sInstance = new RefreshTokenManagement();
        }
        return sInstance;
    }

    private RefreshTokenManagement() {
        // The registered name and version come from these literals. The version matches the v0_1_0
        // package.
        super("RefreshTokenManagement", "0.1.0");
    }

    /**
     * Refresher resources definitions. Your Operation class should use these definitions to do resource update
     */
    public static class Resources {
        /**
         * Pairs the resource name with its model class and converter. All three must stay
         * consistent with one another.
         */
        public static final IViwiResourceDefinition RESOURCE_USER_REFRESHTOKEN_METADATA = new ViwiResourceDefinition("refreshTokenMetadata", RefreshTokenMetadataObject.class, RefreshTokenMetadataObjectJsonConverter.class);

    }
}
