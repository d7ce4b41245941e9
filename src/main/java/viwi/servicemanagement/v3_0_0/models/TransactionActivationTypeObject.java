package viwi.servicemanagement.v3_0_0.models;

import java.util.Set;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Data holder for one transaction activation type.
 */
public class TransactionActivationTypeObject extends ViwiObject
{
    /**
     * The converter fills this with an EnumSet, so repeated reasons appear once.
     */
    private Set<DisabledReason> disabledReason;

    public TransactionActivationTypeObject() { }

    /**
     * The stored set itself is returned, so changing it changes this object.
     */
    public Set<DisabledReason> getDisabledReason() {
        return disabledReason;
    }

    public void setDisabledReason(Set<DisabledReason> disabledReason) {
        this.disabledReason = disabledReason;
    }

    @Override
    public String toString() {
        // An EnumSet prints in declaration order. For example, switchedOff and deactivated print
        // as "disabledReason=[switchedOff, deactivated]".
        return "TransactionActivationTypeObject{" +
                "disabledReason=" + disabledReason +
                '}';
    }

}
