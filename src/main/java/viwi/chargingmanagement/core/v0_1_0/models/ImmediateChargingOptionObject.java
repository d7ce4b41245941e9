package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Model of the immediate charging options; AC and DC auto-unlock are kept as separate switches, so
 * each plug type can be set on its own.
 */
public class ImmediateChargingOptionObject extends ViwiObject {
    private ViwiReference<SwitchControlObject> autounlockAc;
    private ViwiReference<SwitchControlObject> autounlockDc;
    private ViwiReference<SwitchControlObject> chargeModeSelection;
    /**
     * Held as a switch control, not a value control, so the maximum AC current is chosen from a
     * fixed set of switch values rather than entered as a number.
     */
    private ViwiReference<SwitchControlObject> maxChargeCurrentAc;
    private ViwiReference<ValueControlObject> targetRange;
    private ViwiReference<ValueControlObject> targetSoc;
    /**
     * Null until set; immediateChargingOption is the only constant, and its empty parentheses
     * change nothing.
     */
    private TypeEnum type;

    public enum TypeEnum {
        immediateChargingOption(),
    }

    public ImmediateChargingOptionObject() {
    }

    
    /**
     * Lists all fields in declaration order with "<null>" for unset references; a trailing comma
     * always comes before the closing bracket.
     */
    @Override
    public String toString() { 
        StringBuilder result = new StringBuilder();
        result.append("ImmediateChargingOptionObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("autounlockAc = " + (getAutounlockAc() == null ? "<null>" : getAutounlockAc()) + ',');
        result.append("autounlockDc = " + (getAutounlockDc() == null ? "<null>" : getAutounlockDc()) + ',');
        result.append("chargeModeSelection = " + (getChargeModeSelection() == null ? "<null>" : getChargeModeSelection()) + ',');
        result.append("maxChargeCurrentAc = " + (getMaxChargeCurrentAc() == null ? "<null>" : getMaxChargeCurrentAc()) + ',');
        result.append("targetRange = " + (getTargetRange() == null ? "<null>" : getTargetRange()) + ',');
        result.append("targetSoc = " + (getTargetSoc() == null ? "<null>" : getTargetSoc()) + ',');
        result.append("type = " + (getType() == null ? "<null>" : getType()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * Reference of "Switch Control" related of automatically unlock AC charging plugs when charging has finished.
     * @return autounlockAc
     **/
    public ViwiReference<SwitchControlObject> getAutounlockAc() {
      return autounlockAc;
    }

    public void setAutounlockAc(ViwiReference<SwitchControlObject> autounlockAc) {
      this.autounlockAc = autounlockAc;
    }

    /**
     * Reference of "Switch Control" related of automatically unlock DC charging plugs when charging has finished.
     * @return autounlockDc
     **/
    public ViwiReference<SwitchControlObject> getAutounlockDc() {
      return autounlockDc;
    }

    public void setAutounlockDc(ViwiReference<SwitchControlObject> autounlockDc) {
      this.autounlockDc = autounlockDc;
    }

    /**
     * Reference of "Switch Control" related of charging mode selection.
     * @return chargeModeSelection
     **/
    public ViwiReference<SwitchControlObject> getChargeModeSelection() {
      return chargeModeSelection;
    }

    public void setChargeModeSelection(ViwiReference<SwitchControlObject> chargeModeSelection) {
      this.chargeModeSelection = chargeModeSelection;
    }

    /**
     * Reference of "Switch Control" related of maximum charging current with AC current.
     * @return maxChargeCurrentAc
     **/
    public ViwiReference<SwitchControlObject> getMaxChargeCurrentAc() {
      return maxChargeCurrentAc;
    }

    /**
     * The argument must be a switch control reference; a value control does not fit this field's
     * type.
     */
    public void setMaxChargeCurrentAc(ViwiReference<SwitchControlObject> maxChargeCurrentAc) {
      this.maxChargeCurrentAc = maxChargeCurrentAc;
    }

    /**
     * Reference of "Value Control" related of immediate charging target range.
     * @return targetRange
     **/
    public ViwiReference<ValueControlObject> getTargetRange() {
      return targetRange;
    }

    /**
     * Target range and target state of charge are separate value controls; nothing here keeps the
     * two consistent with each other.
     */
    public void setTargetRange(ViwiReference<ValueControlObject> targetRange) {
      this.targetRange = targetRange;
    }

    /**
     * Reference of "Value Control" related of immediate charging target state of charge.
     * @return targetSoc
     **/
    public ViwiReference<ValueControlObject> getTargetSoc() {
      return targetSoc;
    }

    public void setTargetSoc(ViwiReference<ValueControlObject> targetSoc) {
      this.targetSoc = targetSoc;
    }

    /**
     * Type of an object for an immediate charging setting option.
     * @return type
     **/
    public TypeEnum getType() {
      return type;
    }

    public void setType(TypeEnum type) {
      this.type = type;
    }

}
