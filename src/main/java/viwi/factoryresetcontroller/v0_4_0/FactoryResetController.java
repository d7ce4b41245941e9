/*
 * Describes the factoryresetcontroller service, version 0.4.0, as one lazily created instance, and
 * declares its resource "resettableCategories", which ties ResettableCategoryObject to its JSON
 * converter.
 */
package viwi.factoryresetcontroller.v0_4_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.factoryresetcontroller.v0_4_0.jsonconverter.ResettableCategoryObjectJsonConverter;
import viwi.factoryresetcontroller.v0_4_0.models.ResettableCategoryObject;

public class FactoryResetController extends ViwiServiceDefinition {
  
    private static ViwiServiceDefinition sInstance = null;
    
    /**
     * Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized ViwiServiceDefinition getInstance() {
        if (sInstance == null) {
            sInstance = new FactoryResetController();
        }
        return sInstance;
    }
    
    private FactoryResetController() {
        super("factoryresetcontroller", "0.4.0");
    }
    
    
    // --- SUBTYPES ---
    
    public interface Resources {
        /**
         * As an interface field this is implicitly static and final, built once when Resources is
         * first used and shared by every caller.
         */
        public static IViwiResourceDefinition RESOURCE_RESETTABLE_CATEGORIES = new ViwiResourceDefinition(
        		"resettableCategories",
          ResettableCategoryObject.class, ResettableCategoryObjectJsonConverter.class);
    }
}
