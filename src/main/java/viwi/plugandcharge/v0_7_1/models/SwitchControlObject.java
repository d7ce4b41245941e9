/*
 * Data model for a switch control resource of the plug-and-charge service. It adds four optional
 * fields to the inherited name, id and uri, and each field has a plain getter and setter with no
 * checks. Every field may be null until set, and toString prints "<null>" for it. The nested enums
 * hold the allowed values; only RestrictionReasonEnum maps its constants to separate string
 * values, through getValue and of.
 */
package viwi.plugandcharge.v0_7_1.models;

import coreservices.util.Logger;

import java.util.List;

import viwi.common.v1_0.models.ViwiObject;

public class SwitchControlObject extends ViwiObject
{
    /**
     * Unlike RestrictionReasonEnum, these constants carry no separate string, so name() is their
     * only text form.
     */
    public enum TypeEnum
    {
        activationState, rootCertificateReportUnknownState,
    }

    public enum RestrictionReasonEnum
    {
        /**
         * The constant stores its string value apart from its Java name:
         * DEACTIVATED_BY_PRIVACY_MODE holds "deactivatedByPrivacyMode".
         */
        DEACTIVATED_BY_PRIVACY_MODE("deactivatedByPrivacyMode"),;

        private static final String LOG_TAG = RestrictionReasonEnum.class.getSimpleName();

        private final String value;

        RestrictionReasonEnum(final String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            return value;
        }

        /**
         * Looks up by the stored string, not by the constant name. of("deactivatedByPrivacyMode")
         * returns DEACTIVATED_BY_PRIVACY_MODE, while of("DEACTIVATED_BY_PRIVACY_MODE"), any other
         * text or null logs a warning and returns null instead of throwing as valueOf would.
         */
        public static RestrictionReasonEnum of(final String name)
        {
            for(final RestrictionReasonEnum val : RestrictionReasonEnum.values())
            {
                if(val.value.equals(name))
                {
                    return val;
                }
            }
            Logger.get().warn(LOG_TAG, "Invalid value of RestrictionReasonEnum: " + name);
            return null;
        }
    }

    public enum SwitchValueEnum
    {
        activated, deactivatedByUser, deactivatedByPrivacyMode, reportNone, reportAll, reportV2gRoot, reportPeRoot,
    }

    /**
     * Has the same constants as SwitchValueEnum but is a distinct type, so values must be
     * converted by name between the two.
     */
    public enum SwitchValueConfigurationEnum
    {
        activated, deactivatedByUser, deactivatedByPrivacyMode, reportNone, reportAll, reportV2gRoot, reportPeRoot,
    }

    // ====================================================
    // Members
    // ====================================================
    private RestrictionReasonEnum                   restrictionReason;
    private SwitchValueEnum                         switchValue;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through the
     * getter and toString.
     */
    private List<SwitchValueConfigurationEnum>      switchValueConfiguration;
    private TypeEnum                                type;

    // ====================================================
    // Overrides
    // ====================================================
    @Override
    public String toString()
    {
        // Every entry, the last included, ends with a comma, so an empty object prints
        // SwitchControlObject[name = <null>,id = <null>,uri = <null>,restrictionReason =
        // <null>,switchValue = <null>,switchValueConfiguration = <null>,type = <null>,].
        final StringBuilder result = new StringBuilder();
        result.append("SwitchControlObject[");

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
