/*
 * Holds one reset entry of the FactoryReset service: category, factory-default flag, last reset
 * value and restriction reason, alongside the id, name and uri inherited from ViwiObject. Any
 * field may be null, meaning absent, and ResetObjectJsonConverter omits null fields when writing
 * JSON.
 */
package viwi.factoryreset.v1_3_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class ResetObject extends ViwiObject {

    /**
     * These constants spell the JSON keys, but the converter writes its own string literals, so
     * changing one here does not change the wire format.
     */
    public static final String NAME_CATEGORY = "category";
    public static final String NAME_IS_FACTORY_DEFAULT = "isFactoryDefault";
    public static final String NAME_LAST_RESET = "lastReset";
    public static final String NAME_RESTRICTION_REASON = "restrictionReason";

    // --- PROPERTIES ---
    private Category category;
    private Boolean isFactoryDefault;
    private String lastReset;
    private RestrictionReason restrictionReason;


    // --- GETTER/SETTER ---
    
    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Boolean getIsFactoryDefault() {
        return isFactoryDefault;
    }

    public void setIsFactoryDefault(Boolean isFactoryDefault) {
        this.isFactoryDefault = isFactoryDefault;
    }

    public String getLastReset() {
        return lastReset;
    }

    public void setLastReset(String lastReset) {
        this.lastReset = lastReset;
    }

    public RestrictionReason getRestrictionReason() {
        return restrictionReason;
    }

    public void setRestrictionReason(RestrictionReason restrictionReason) {
        this.restrictionReason = restrictionReason;
    }


    // --- UTILITY ---

    @Override
    public String toString() {
        // Leaves out the inherited id, name and uri.
        return "ResetObject{" +
                "category=" + category +
                ", isFactoryDefault=" + isFactoryDefault +
                ", lastReset=" + lastReset +
                ", restrictionReason=" + restrictionReason +
                '}';
    }
}
