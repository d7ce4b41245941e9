/*
 * Exposes the apnmanagement service definition at version 1.3.0 as a lazily created singleton. It
 * lists one resource, apns, bound to the ApnObject model and its converter.
 */
package viwi.apnmanagement.v1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.apnmanagement.v1_0.jsonconverter.ApnObjectJsonConverter;
import viwi.apnmanagement.v1_0.models.ApnObject;

@SuppressWarnings("unused")
public class ApnManagement extends ViwiServiceDefinition {

    private static ViwiServiceDefinition sInstance;

    /**
     * Lazy creation is synchronized; concurrent first calls construct one instance.
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        if (sInstance == null) sInstance = new ApnManagement();
        return sInstance;
    }

    private ApnManagement() {
        super("apnmanagement", "1.3.0");
    }

    public interface Resources {
        /**
         * Interface fields are implicitly public static final, so this definition is a shared
         * constant.
         */
        IViwiResourceDefinition RESOURCE_APNS = new ViwiResourceDefinition("apns", ApnObject.class, ApnObjectJsonConverter.class);
    }
}
