/*
 * Describes the vehicle user management service, named "vehicleusermanagement" at version "1.0.0",
 * as a singleton created on first request. It also lists its two resources, each pairing a
 * resource name with a model class and the converter class that turns that model to and from JSON.
 */
package viwi.vehicleusermanagement;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.vehicleusermanagement.jsonconverter.ActiveUserObjectJsonConverter;
import viwi.vehicleusermanagement.jsonconverter.UserObjectJsonConverter;
import viwi.vehicleusermanagement.models.ActiveUserObject;
import viwi.vehicleusermanagement.models.UserObject;

public class VehicleUserManagement extends ViwiServiceDefinition {

    private static ViwiServiceDefinition sInstance;

    /**
     * Synchronized so that concurrent first calls still create just one instance; every later call
     * returns the stored one.
     */
    public static synchronized ViwiServiceDefinition getInstance() {

        if (sInstance == null) {

            sInstance = new VehicleUserManagement();
        }

        return sInstance;
    }

    private VehicleUserManagement() {

        super("vehicleusermanagement", "1.0.0");
    }

    public static class Resources {
        public static final IViwiResourceDefinition IAA_ACTIVE_USER = new ViwiResourceDefinition("activeUser", ActiveUserObject.class, ActiveUserObjectJsonConverter.class);
        public static final IViwiResourceDefinition IAA_USER_LIST = new ViwiResourceDefinition("userList", UserObject.class, UserObjectJsonConverter.class);
    }
}
