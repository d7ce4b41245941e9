package viwi.tokenmanagement.v1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.tokenmanagement.v1_0.jsonconverter.AccessTokenObjectJsonConverter;
import viwi.tokenmanagement.v1_0.models.AccessTokenObject;

/**
 * Defines the TokenManagement service in v1.0
 * Please use this definition when using the TokenManagement in v1.0
 */
public class TokenManagement extends ViwiServiceDefinition {
    /**
     * Typed as the base class, so getInstance hands out a ViwiServiceDefinition rather than a
     * TokenManagement.
     */
    private static ViwiServiceDefinition sInstance;

    /**
     * Returns the singleton instance of {@link TokenManagement}
     *
     * @return instance of TokenManagement
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        // Created on the first call; every later call returns that same object.
        if (sInstance == null) {
            sInstance = new TokenManagement();
        }
        return sInstance;
    }

    /**
     * private constructor for singleton
     */
    private TokenManagement() {
        super("tokenmanagement", "1.2.0");
    }

    /**
     * Defines the available top level resources of TokenManagement in v1.
     * Please add all resource types here, so that clients can form a provider context
     * with all information required to communicate with TokenManagement in v1.
     */
    public static class Resources {
        /**
         * Binds the resource name "accessTokens" to the model class and the converter class used
         * for its payloads.
         */
        public static final IViwiResourceDefinition RESOURCE_ACCESS_TOKENS = new ViwiResourceDefinition("accessTokens", AccessTokenObject.class, AccessTokenObjectJsonConverter.class);
    }
}
