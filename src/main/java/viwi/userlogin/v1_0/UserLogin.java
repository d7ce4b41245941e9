package viwi.userlogin.v1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.userlogin.v1_0.jsonconverter.IdentityTokenObjectJsonConverter;
import viwi.userlogin.v1_0.jsonconverter.LoginStatusObjectJsonConverter;
import viwi.userlogin.v1_0.models.IdentityTokenObject;
import viwi.userlogin.v1_0.models.LoginStatusObject;

/**
 * Defines the UserLogin service in v0.1
 * Please use this definition when using the UserLogin in v0.1
 */
public class UserLogin extends ViwiServiceDefinition {
    /**
     * Typed as the base class, so getInstance hands out a ViwiServiceDefinition rather than a
     * UserLogin.
     */
    private static ViwiServiceDefinition sInstance;

    /**
     * Returns the singleton instance of {@link UserLogin}
     *
     * @return instance of UserLogin
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        // Created on the first call; every later call returns that same object.
        if (sInstance == null) {
            sInstance = new UserLogin();
        }
        return sInstance;
    }

    /**
     * private constructor for singleton
     */
    private UserLogin() {
        super("UserLogin", "0.1.0");
    }

    /**
     * Defines the available top level resources of UserLogin in v0.1.
     * Please add all resource types here, so that clients can form a provider context
     * with all information required to communicate with UserLogin in v0.1.
     */
    public static class Resources {
    	
        /**
         * Binds the resource name "loginStatus" to LoginStatusObject and its converter.
         */
        public static final IViwiResourceDefinition RESOURCE_USER_LOGIN_STATUS = new ViwiResourceDefinition("loginStatus", LoginStatusObject.class, LoginStatusObjectJsonConverter.class);
        /**
         * Binds "identityTokens" to IdentityTokenObject. LoginStatusObjectJsonConverter gets the
         * converter for that class from ViwiJsonConverterFactory when it expands a reference.
         */
        public static final IViwiResourceDefinition RESOURCE_USER_IDENTITY_TOKENS = new ViwiResourceDefinition("identityTokens", IdentityTokenObject.class, IdentityTokenObjectJsonConverter.class);

    }
    
   
}
