package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Model of an immediate action setting; each member is a reference to a control object rather than
 * the control itself, so changing a value means resolving the reference and updating that control.
 */
public class ImmediateActionObject extends ViwiObject {
    private ViwiReference<ValueControlObject> immediateActionRange;
    private ViwiReference<ValueControlObject> immediateActionSoc;
    private ViwiReference<ValueControlObject> immediateActionTime;
    private ViwiReference<SwitchControlObject> startStopCharging;
    /**
     * Stays null until set, since the constructor assigns nothing; the only legal non-null value
     * is immediateAction.
     */
    private TypeEnum type;

    public enum TypeEnum {
        immediateAction,
    }

    public ImmediateActionObject() {
    }

    
    /**
     * Prints every field, including inherited name, id and uri, with "<null>" for unset ones; each
     * entry is followed by a comma, so the output ends in ",]".
     */
    @Override
    public String toString() { 
        StringBuilder result = new StringBuilder();
        result.append("ImmediateActionObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("immediateActionRange = " + (getImmediateActionRange() == null ? "<null>" : getImmediateActionRange()) + ',');
        result.append("immediateActionSoc = " + (getImmediateActionSoc() == null ? "<null>" : getImmediateActionSoc()) + ',');
        result.append("immediateActionTime = " + (getImmediateActionTime() == null ? "<null>" : getImmediateActionTime()) + ',');
        result.append("startStopCharging = " + (getStartStopCharging() == null ? "<null>" : getStartStopCharging()) + ',');
        result.append("type = " + (getType() == null ? "<null>" : getType()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * Reference of "Value Control" related of immediate action range value.
     * @return immediateActionRange
     **/
    public ViwiReference<ValueControlObject> getImmediateActionRange() {
      return immediateActionRange;
    }

    /**
     * Stores the reference as given, with no null check or copy; null means no range control is
     * linked.
     */
    public void setImmediateActionRange(ViwiReference<ValueControlObject> immediateActionRange) {
      this.immediateActionRange = immediateActionRange;
    }

    /**
     * Reference of "Value Control" related of immediate action target state of charge value.
     * @return immediateActionSoc
     **/
    public ViwiReference<ValueControlObject> getImmediateActionSoc() {
      return immediateActionSoc;
    }

    /**
     * Null is accepted and means no state of charge control is linked.
     */
    public void setImmediateActionSoc(ViwiReference<ValueControlObject> immediateActionSoc) {
      this.immediateActionSoc = immediateActionSoc;
    }

    /**
     * Reference of "Value Control" related of immediate action time value.
     * @return immediateActionTime
     **/
    public ViwiReference<ValueControlObject> getImmediateActionTime() {
      return immediateActionTime;
    }

    public void setImmediateActionTime(ViwiReference<ValueControlObject> immediateActionTime) {
      this.immediateActionTime = immediateActionTime;
    }

    /**
     * Reference of "Switch Control" related of start or stop charging value.
     * @return startStopCharging
     **/
    public ViwiReference<SwitchControlObject> getStartStopCharging() {
      return startStopCharging;
    }

    /**
     * The only switch-type reference here; the other three point to value controls.
     */
    public void setStartStopCharging(ViwiReference<SwitchControlObject> startStopCharging) {
      this.startStopCharging = startStopCharging;
    }

    /**
     * Type of an object for an immediate action setting.
     * @return type
     **/
    public TypeEnum getType() {
      return type;
    }

    public void setType(TypeEnum type) {
      this.type = type;
    }

}
