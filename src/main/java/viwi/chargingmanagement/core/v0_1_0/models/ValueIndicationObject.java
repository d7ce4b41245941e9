/*
 * Carries one reported numeric reading alongside the inherited name, id and uri: a current value
 * with min and max, an optional time-date string, a restriction reason, a type selector and five
 * separate unit fields, each limited by a nested enum. The three numeric setters log a warning
 * when a value leaves the fixed inclusive range 0..3000 and then store it anyway; all other
 * setters assign directly. The fields are independent, so they can be set in any order, and
 * toString reports them all through the getters.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import coreservices.util.Logger;

import viwi.common.v1_0.models.ViwiObject;

public class ValueIndicationObject extends ViwiObject {


    /**
     * Free text: no format or range check is applied, so any string is stored exactly as given.
     */
    private String currentTimeDateValue;
    /**
     * Double rather than the Long used by ValueControlObject, so a fractional reading such as 12.5
     * is kept and compared against the bounds as is.
     */
    private Double currentValue;
    private Double maxValue;
    private Double minValue;
    private RestrictionReasonEnum restrictionReason;
    private TypeEnum type;
    private UnitEnergyEnum unitEnergy;
    private UnitPercentEnum unitPercent;
    private UnitPowerEnum unitPower;
    private UnitSpeedEnum unitSpeed;
    private UnitTimeEnum unitTime;

    /**
     * Tag passed with every range warning; it resolves to the simple class name,
     * ValueIndicationObject.
     */
    private static final String LOG_TAG = ValueIndicationObject.class.getSimpleName();

    @Override
    public String toString()  {
        StringBuilder result = new StringBuilder();
        result.append("ValueIndicationObject[");
        result.append("name = " + (this.getName() == null ? "<null>" : this.getName()) + ',');
        result.append("id = " + (this.getId() == null ? "<null>" : this.getId()) + ',');
        result.append("uri = " + (this.getUri() == null ? "<null>" : this.getUri()) + ',');
        result.append("currentTimeDateValue = " + (this.getCurrentTimeDateValue() == null ? "<null>" : this.getCurrentTimeDateValue()) + ',');
        result.append("currentValue = " + (this.getCurrentValue() == null ? "<null>" : this.getCurrentValue()) + ',');
        result.append("maxValue = " + (this.getMaxValue() == null ? "<null>" : this.getMaxValue()) + ',');
        result.append("minValue = " + (this.getMinValue() == null ? "<null>" : this.getMinValue()) + ',');
        result.append("restrictionReason = " + (this.getRestrictionReason() == null ? "<null>" : this.getRestrictionReason()) + ',');
        result.append("type = " + (this.getType() == null ? "<null>" : this.getType()) + ',');
        result.append("unitEnergy = " + (this.getUnitEnergy() == null ? "<null>" : this.getUnitEnergy()) + ',');
        result.append("unitPercent = " + (this.getUnitPercent() == null ? "<null>" : this.getUnitPercent()) + ',');
        result.append("unitPower = " + (this.getUnitPower() == null ? "<null>" : this.getUnitPower()) + ',');
        result.append("unitSpeed = " + (this.getUnitSpeed() == null ? "<null>" : this.getUnitSpeed()) + ',');
        result.append("unitTime = " + (this.getUnitTime() == null ? "<null>" : this.getUnitTime()) + ',');
        result.append(']');
        return result.toString();
    }

    public String getCurrentTimeDateValue(){
        return this.currentTimeDateValue;
    }

    public void setCurrentTimeDateValue(String value){
        this.currentTimeDateValue = value;
    }

    public Double getCurrentValue(){
        return this.currentValue;
    }

    /**
     * Null skips the range check and clears the field; NaN fails both comparisons, so it is
     * stored without a warning.
     */
    public void setCurrentValue(Double value){
        // The comparisons unbox the Double: -0.0 is not below 0 and passes, while 3000.5 and
        // positive infinity both warn; an out-of-range value is still assigned on the next line.
        if( value != null && ( value < 0  || value > 3000 ) )
            Logger.get().warn(ValueIndicationObject.LOG_TAG, "Out of range set "+"currentValue"+" field, allowed: " + "0 <= value <= 3000" + ", got " + value);
        this.currentValue = value;
    }

    public Double getMaxValue(){
        return this.maxValue;
    }

    public void setMaxValue(Double value){
        // Each bound is checked on its own; there is no cross-check that maxValue is at least
        // minValue.
        if( value != null && ( value < 0  || value > 3000 ) )
            Logger.get().warn(ValueIndicationObject.LOG_TAG, "Out of range set "+"maxValue"+" field, allowed: " + "0 <= value <= 3000" + ", got " + value);
        this.maxValue = value;
    }

    public Double getMinValue(){
        return this.minValue;
    }

    public void setMinValue(Double value){
        if( value != null && ( value < 0  || value > 3000 ) )
            Logger.get().warn(ValueIndicationObject.LOG_TAG, "Out of range set "+"minValue"+" field, allowed: " + "0 <= value <= 3000" + ", got " + value);
        this.minValue = value;
    }

    public RestrictionReasonEnum getRestrictionReason(){
        return this.restrictionReason;
    }

    public void setRestrictionReason(RestrictionReasonEnum value){
        this.restrictionReason = value;
    }

    public TypeEnum getType(){
        return this.type;
    }

    public void setType(TypeEnum value){
        this.type = value;
    }

    public UnitEnergyEnum getUnitEnergy(){
        return this.unitEnergy;
    }

    public void setUnitEnergy(UnitEnergyEnum value){
        this.unitEnergy = value;
    }

    public UnitPercentEnum getUnitPercent(){
        return this.unitPercent;
    }

    public void setUnitPercent(UnitPercentEnum value){
        this.unitPercent = value;
    }

    public UnitPowerEnum getUnitPower(){
        return this.unitPower;
    }

    public void setUnitPower(UnitPowerEnum value){
        this.unitPower = value;
    }

    public UnitSpeedEnum getUnitSpeed(){
        return this.unitSpeed;
    }

    public void setUnitSpeed(UnitSpeedEnum value){
        this.unitSpeed = value;
    }

    public UnitTimeEnum getUnitTime(){
        return this.unitTime;
    }

    public void setUnitTime(UnitTimeEnum value){
        this.unitTime = value;
    }


    /**
     * No code here ties a type constant to a unit field, so the caller decides which unit field to
     * fill for each type.
     */
    public enum TypeEnum {


        chargingProcessInformationCurrentSoc,
        chargingProcessInformationRemainingChargeTimeBulk,
        chargingProcessInformationRemainingChargeTimeComplete,
        chargingProcessInformationChargeEnergy,
        chargingProcessInformationChargeRate,
        chargingProcessInformationChargePower,
        chargingProcessInformationChargeTargetTime,
        chargingProcessInformationChargeTargetTimeOffset,
        chargingProcessInformationMaxPowerChargingStation,    }

    /**
     * Same constant names as ValueControlObject.RestrictionReasonEnum, but a separate nested type,
     * so values do not pass between the two classes without mapping by name.
     */
    public enum RestrictionReasonEnum {


        invalid,
        calculating,    }

    public enum UnitEnergyEnum {


        kWh,    }

    public enum UnitPowerEnum {


        kW,    }

    public enum UnitSpeedEnum {


        /**
         * Only unit enum in this class with more than one constant; energy, power, time and
         * percent each have a single one.
         */
        kmPerMin,
        kmPerHour,
        milesPerMin,
        milesPerHour,    }

    public enum UnitTimeEnum {


        min,    }

    public enum UnitPercentEnum {


        percent,    }

}
