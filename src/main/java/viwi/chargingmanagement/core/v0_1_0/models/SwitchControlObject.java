/*
 * Models one switch control with four fields: the selected option (switchValue), the options
 * offered (switchValueConfiguration), an optional reason why changes are restricted, and a type
 * constant. It also has the inherited name, id and uri. The selected value and the offered options
 * use two separate enums with identical constants, so moving a value between them goes by name.
 * Setters store values as given, and toString prints each field through its getter.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import java.util.List;

import viwi.common.v1_0.models.ViwiObject;

public class SwitchControlObject extends ViwiObject {
    private RestrictionReasonEnum restrictionReason;
    private SwitchValueEnum switchValue;
    /**
     * The setter keeps the caller's list reference, not a copy. Later changes to that list, or to
     * the list the getter returns, show up in this object and in toString. Null stays null and
     * prints as "<null>". A non-null list prints through its own toString, with its order and
     * duplicates as they are.
     */
    private List<SwitchValueConfigurationEnum> switchValueConfiguration;
    private TypeEnum type;

    public enum RestrictionReasonEnum {
        error,
        noEnergySourceAvailable,
        waitingAndStartAgain,
    }

    /**
     * Has the same 23 constants in the same order as SwitchValueEnum, but it is a different type.
     * Checking whether the current value is among the offered options needs a comparison by name,
     * for example
     * switchValueConfiguration.contains(SwitchValueConfigurationEnum.valueOf(switchValue.name())).
     */
    public enum SwitchValueConfigurationEnum {
        reduced,
        maximum,
        off,
        permanent,
        once,
        timerCharging,
        immediateCharging,
        locked,
        unlocked,
        locking,
        unlocking,
        noneOrImmediateActionStopped,
        startImmediateCharging,
        startImmediateActionSoc,
        startImmediateActionRange,
        startImmediateActionTime,
        chargingImmediateActionSoc,
        chargingImmediateActionRange,
        chargingImmedieateActionTime,
        chargingImmediateCharging,
        stopCharging,
        startClimating,
        stopClimating,
    }

    /**
     * If this list is edited without the same edit to SwitchValueConfigurationEnum, valueOf
     * between the two throws IllegalArgumentException for the changed name.
     */
    public enum SwitchValueEnum {
        reduced,
        maximum,
        off,
        permanent,
        once,
        timerCharging,
        immediateCharging,
        locked,
        unlocked,
        locking,
        unlocking,
        noneOrImmediateActionStopped,
        startImmediateCharging,
        startImmediateActionSoc,
        startImmediateActionRange,
        startImmediateActionTime,
        chargingImmediateActionSoc,
        chargingImmediateActionRange,
        chargingImmedieateActionTime,
        chargingImmediateCharging,
        stopCharging,
        startClimating,
        stopClimating,
    }

    /**
     * The type is only stored and printed; no method here reads it to limit switchValue or the
     * configuration list.
     */
    public enum TypeEnum {
        immediateChargingOptionsMaxChargeCurrentAc,
        immediateChargingOptionsAutounlockAc,
        immediateChargingOptionsAutounlockDc,
        immediateChargingOptionsChargeModeSelection,
        frontLeft1PlugLockState,
        frontLeft2PlugLockState,
        frontRight1PlugLockState,
        frontRight2PlugLockState,
        rearLeft1PlugLockState,
        rearLeft2PlugLockState,
        rearRight1PlugLockState,
        rearRight2PlugLockState,
        frontPlugLockState,
        frontLeft1FlapLockState,
        frontLeft2FlapLockState,
        frontRight1FlapLockState,
        frontRight2FlapLockState,
        rearLeft1FlapLockState,
        rearLeft2FlapLockState,
        rearRight1FlapLockState,
        rearRight2FlapLockState,
        frontFlapLockState,
        immediateActionStartStopCharging,
        immediateActionStartStopClimating,
    }

    public SwitchControlObject() {
    }

    
    @Override
    public String toString() { 
        StringBuilder result = new StringBuilder();
        result.append("SwitchControlObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("restrictionReason = " + (getRestrictionReason() == null ? "<null>" : getRestrictionReason()) + ',');
        result.append("switchValue = " + (getSwitchValue() == null ? "<null>" : getSwitchValue()) + ',');
        result.append("switchValueConfiguration = " + (getSwitchValueConfiguration() == null ? "<null>" : getSwitchValueConfiguration()) + ',');
        result.append("type = " + (getType() == null ? "<null>" : getType()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * Reason for the value change restriction.
     * @return restrictionReason
     **/
    public RestrictionReasonEnum getRestrictionReason() {
      return restrictionReason;
    }

    public void setRestrictionReason(RestrictionReasonEnum restrictionReason) {
      this.restrictionReason = restrictionReason;
    }

    /**
     * Value of an object for a switch control. It represents the selected option of user preference.
     * @return switchValue
     **/
    public SwitchValueEnum getSwitchValue() {
      return switchValue;
    }

    /**
     * Accepts any constant or null without looking at switchValueConfiguration or
     * restrictionReason. Keeping the selected value among the offered ones is left to the caller.
     */
    public void setSwitchValue(SwitchValueEnum switchValue) {
      this.switchValue = switchValue;
    }

    /**
     * Setting possibilities for this user preference.
     * @return switchValueConfiguration
     **/
    public List<SwitchValueConfigurationEnum> getSwitchValueConfiguration() {
      return switchValueConfiguration;
    }

    public void setSwitchValueConfiguration(List<SwitchValueConfigurationEnum> switchValueConfiguration) {
      this.switchValueConfiguration = switchValueConfiguration;
    }

    /**
     * Type of a switch control.
     * @return type
     **/
    public TypeEnum getType() {
      return type;
    }

    public void setType(TypeEnum type) {
      this.type = type;
    }

}
