/*
 * Describes the FactoryReset service, version 1.3.0, as one lazily created instance and declares
 * its single resource, "resets", which ties the ResetObject model to ResetObjectJsonConverter.
 */
package viwi.factoryreset;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.factoryreset.v1_3_0.jsonconverter.ResetObjectJsonConverter;
import viwi.factoryreset.v1_3_0.models.ResetObject;

public class FactoryReset extends ViwiServiceDefinition {

    private static ViwiServiceDefinition sInstance = null;
    
    /**
     * Synchronized so that racing first calls still create only one instance.
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        if (sInstance == null) {
            sInstance = new FactoryReset();
        }
        return sInstance;
    }
    
    private FactoryReset() {
        super("FactoryReset", "1.3.0");
    }

    
    // --- SUBTYPES ---
    public interface Resources {
        public static IViwiResourceDefinition RESOURCE_RESETS = 
                new ViwiResourceDefinition("resets", ResetObject.class, ResetObjectJsonConverter.class);
    }
}
