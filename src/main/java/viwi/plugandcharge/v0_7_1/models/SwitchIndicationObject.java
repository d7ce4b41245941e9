/*
 * Data model for a switch indication resource of the plug-and-charge service. It has the same four
 * fields and the same getter, setter and toString pattern as SwitchControlObject, but uses its own
 * nested enum types. The inherited name, id and uri come first in toString, followed by the four
 * fields, each shown as "<null>" while unset. No checks or conversions are done; setters store
 * what they receive.
 */
package viwi.plugandcharge.v0_7_1.models;

import java.util.List;

import viwi.common.v1_0.models.ViwiObject;

public class SwitchIndicationObject extends ViwiObject
{
    public enum TypeEnum
    {
        availabilityState,
    }

    /**
     * This is a separate type from SwitchControlObject.RestrictionReasonEnum and has no string
     * mapping, so its constant name is its only text form.
     */
    public enum RestrictionReasonEnum
    {
        deactivatedByPrivacyMode,
    }

    public enum SwitchValueEnum
    {
        /**
         * Each constant name is ENUM_NAME_PREFIX followed by a value: removing "SwitchValue_" from
         * SwitchValue_publicAndPrivate leaves "publicAndPrivate". A constant added here should
         * follow that pattern so that stripping the prefix still gives its value.
         */
        SwitchValue_none, SwitchValue_private, SwitchValue_publicAndPrivate,;

        public static final String ENUM_NAME_PREFIX = "SwitchValue_";
    }

    public enum SwitchValueConfigurationEnum
    {
        /**
         * The same naming rule applies with this enum's own prefix: removing
         * "SwitchValueConfiguration_" from SwitchValueConfiguration_private leaves "private".
         */
        SwitchValueConfiguration_none, SwitchValueConfiguration_private, SwitchValueConfiguration_publicAndPrivate,;

        public static final String ENUM_NAME_PREFIX = "SwitchValueConfiguration_";
    }

    // ====================================================
    // Members
    // ====================================================
    private RestrictionReasonEnum                   restrictionReason;
    private SwitchValueEnum                         switchValue;
    /**
     * The setter stores the caller's list reference, so the getter returns that same list and
     * later changes to it show in toString.
     */
    private List<SwitchValueConfigurationEnum>      switchValueConfiguration;
    private TypeEnum                                type;

    // ====================================================
    // Overrides
    // ====================================================
    @Override
    public String toString()
    {
        final StringBuilder result = new StringBuilder();
        result.append("SwitchIndicationObject[");

        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');

        result.append("restrictionReason = " + (getRestrictionReason() == null ? "<null>" : getRestrictionReason()) + ',');
        result.append("switchValue = " + (getSwitchValue() == null ? "<null>" : getSwitchValue()) + ',');
        result.append("switchValueConfiguration = "
                + (getSwitchValueConfiguration() == null ? "<null>" : getSwitchValueConfiguration()) + ',');
        result.append("type = " + (getType() == null ? "<null>" : getType()) + ',');

        result.append(']');
        return result.toString();
    }

    // ====================================================
    // Getters
    // ====================================================
    public RestrictionReasonEnum getRestrictionReason()
    {
        return restrictionReason;
    }

    public SwitchValueEnum getSwitchValue()
    {
        return switchValue;
    }

    public List<SwitchValueConfigurationEnum> getSwitchValueConfiguration()
    {
        return switchValueConfiguration;
    }

    public TypeEnum getType()
    {
        return type;
    }

    // ====================================================
    // Setters
    // ====================================================
    public void setRestrictionReason(RestrictionReasonEnum restrictionReason)
    {
        this.restrictionReason = restrictionReason;
    }

    public void setSwitchValue(SwitchValueEnum switchValue)
    {
        this.switchValue = switchValue;
    }

    public void setSwitchValueConfiguration(List<SwitchValueConfigurationEnum> switchValueConfiguration)
    {
        this.switchValueConfiguration = switchValueConfiguration;
    }

    public void setType(TypeEnum type)
    {
        this.type = type;
    }
}
