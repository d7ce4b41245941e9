/*
 * Declares the onlinekvs service definition as a lazily created singleton and lists its resources.
 * The private constructor passes the service name and version to the parent, and the nested
 * Resources interface binds the items resource to ItemObject and ItemObjectJsonConverter.
 */
package viwi.onlinekvs.v1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.onlinekvs.v1_0.jsonconverter.ItemObjectJsonConverter;
import viwi.onlinekvs.v1_0.models.ItemObject;

public class OnlineKvs extends ViwiServiceDefinition {

    /**
    * Lazily created singleton instance
    */
    private static ViwiServiceDefinition sInstance;

    /**
     * Synchronized lazy creation; concurrent first calls share one instance.
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        if (sInstance == null) {
            sInstance = new OnlineKvs();
        }
        return sInstance;
    }

    /**
     * Private, so the instance handed out by getInstance is the only one.
     */
    private OnlineKvs() {
        super("onlinekvs", "0.8.0");
    }

    public interface Resources {

        public static final IViwiResourceDefinition RESOURCE_ITEMS = new ViwiResourceDefinition(
            "items",
            ItemObject.class,
            ItemObjectJsonConverter.class
            );
    }
}
