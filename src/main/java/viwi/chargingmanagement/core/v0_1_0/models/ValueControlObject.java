/*
 * Holds one adjustable numeric setting as a plain data object on top of the inherited name, id and
 * uri: a current value with its bounds and step, an optional restriction reason and special state,
 * a type selector and three unit fields, with nested enums giving the allowed values. The four
 * numeric setters compare against fixed inclusive ranges and only log a warning on a miss; every
 * value, in range or not, is stored. Nothing ties the fields to each other, so no call order is
 * required, and toString reads them all back through their getters.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import coreservices.util.Logger;

import java.util.List;

import viwi.common.v1_0.models.ViwiObject;

public class ValueControlObject extends ViwiObject {


    /**
     * Boxed so that null can stand for an unset value; this and the next two fields are checked by
     * their setters against 0..3000 inclusive.
     */
    private Long currentValue;
    private Long maxValue;
    private Long minValue;
    private Long resolution;
    private RestrictionReasonEnum restrictionReason;
    private SpecialStateEnum specialState;
    /**
     * Kept by reference: the setter stores the caller's list and the getter hands back that same
     * list, so a change made on either side shows up here.
     */
    private List<SpecialStateConfigurationEnum> specialStateConfiguration;
    private TypeEnum type;
    private UnitDistanceEnum unitDistance;
    private UnitPercentEnum unitPercent;
    private UnitTimeEnum unitTime;

    /**
     * Tag passed with every range warning; it resolves to the simple class name,
     * ValueControlObject.
     */
    private static final String LOG_TAG = ValueControlObject.class.getSimpleName();

    @Override
    public String toString()  {
        StringBuilder result = new StringBuilder();
        result.append("ValueControlObject[");
        result.append("name = " + (this.getName() == null ? "<null>" : this.getName()) + ',');
        result.append("id = " + (this.getId() == null ? "<null>" : this.getId()) + ',');
        result.append("uri = " + (this.getUri() == null ? "<null>" : this.getUri()) + ',');
        result.append("currentValue = " + (this.getCurrentValue() == null ? "<null>" : this.getCurrentValue()) + ',');
        result.append("maxValue = " + (this.getMaxValue() == null ? "<null>" : this.getMaxValue()) + ',');
        result.append("minValue = " + (this.getMinValue() == null ? "<null>" : this.getMinValue()) + ',');
        result.append("resolution = " + (this.getResolution() == null ? "<null>" : this.getResolution()) + ',');
        result.append("restrictionReason = " + (this.getRestrictionReason() == null ? "<null>" : this.getRestrictionReason()) + ',');
        result.append("specialState = " + (this.getSpecialState() == null ? "<null>" : this.getSpecialState()) + ',');
        result.append("specialStateConfiguration = " + (this.getSpecialStateConfiguration() == null ? "<null>" :this.getSpecialStateConfiguration()) + ',');
        result.append("type = " + (this.getType() == null ? "<null>" : this.getType()) + ',');
        result.append("unitDistance = " + (this.getUnitDistance() == null ? "<null>" : this.getUnitDistance()) + ',');
        result.append("unitPercent = " + (this.getUnitPercent() == null ? "<null>" : this.getUnitPercent()) + ',');
        result.append("unitTime = " + (this.getUnitTime() == null ? "<null>" : this.getUnitTime()) + ',');
        result.append(']');
        return result.toString();
    }

    public Long getCurrentValue(){
        return this.currentValue;
    }

    /**
     * Null skips the range check and clears the field.
     */
    public void setCurrentValue(Long value){
        // Bounds are inclusive: 0 and 3000 pass silently, while -1 or 3001 log a warning, yet the
        // value is still assigned on the next line, so the field is not guaranteed to stay in
        // range.
        if( value != null && ( value < 0  || value > 3000 ) )
            Logger.get().warn(ValueControlObject.LOG_TAG, "Out of range set "+"currentValue"+" field, allowed: " + "0 <= value <= 3000" + ", got " + value);
        this.currentValue = value;
    }

    public Long getMaxValue(){
        return this.maxValue;
    }

    public void setMaxValue(Long value){
        // Same 0..3000 check as currentValue; nothing compares maxValue with minValue or
        // currentValue, so a max below the min is accepted without a warning.
        if( value != null && ( value < 0  || value > 3000 ) )
            Logger.get().warn(ValueControlObject.LOG_TAG, "Out of range set "+"maxValue"+" field, allowed: " + "0 <= value <= 3000" + ", got " + value);
        this.maxValue = value;
    }

    public Long getMinValue(){
        return this.minValue;
    }

    public void setMinValue(Long value){
        if( value != null && ( value < 0  || value > 3000 ) )
            Logger.get().warn(ValueControlObject.LOG_TAG, "Out of range set "+"minValue"+" field, allowed: " + "0 <= value <= 3000" + ", got " + value);
        this.minValue = value;
    }

    public Long getResolution(){
        return this.resolution;
    }

    public void setResolution(Long value){
        // Narrower range than the value fields: 0 warns here although currentValue accepts it, and
        // 100 passes while 101 warns; the value is stored either way.
        if( value != null && ( value < 1  || value > 100 ) )
            Logger.get().warn(ValueControlObject.LOG_TAG, "Out of range set "+"resolution"+" field, allowed: " + "1 <= value <= 100" + ", got " + value);
        this.resolution = value;
    }

    public RestrictionReasonEnum getRestrictionReason(){
        return this.restrictionReason;
    }

    public void setRestrictionReason(RestrictionReasonEnum value){
        this.restrictionReason = value;
    }

    public SpecialStateEnum getSpecialState(){
        return this.specialState;
    }

    public void setSpecialState(SpecialStateEnum value){
        this.specialState = value;
    }

    public List<SpecialStateConfigurationEnum> getSpecialStateConfiguration(){
        return this.specialStateConfiguration;
    }

    public void setSpecialStateConfiguration(List<SpecialStateConfigurationEnum> value){
        this.specialStateConfiguration = value;
    }

    public TypeEnum getType(){
        return this.type;
    }

    public void setType(TypeEnum value){
        this.type = value;
    }

    public UnitDistanceEnum getUnitDistance(){
        return this.unitDistance;
    }

    public void setUnitDistance(UnitDistanceEnum value){
        this.unitDistance = value;
    }

    public UnitPercentEnum getUnitPercent(){
        return this.unitPercent;
    }

    public void setUnitPercent(UnitPercentEnum value){
        this.unitPercent = value;
    }

    public UnitTimeEnum getUnitTime(){
        return this.unitTime;
    }

    public void setUnitTime(UnitTimeEnum value){
        this.unitTime = value;
    }


    public enum SpecialStateEnum {


        off,    }

    public enum SpecialStateConfigurationEnum {


        off,    }

    /**
     * The constants are plain identifiers, and no code here links a type to a particular unit
     * field, so any mix of type and units can be set.
     */
    public enum TypeEnum {


        immediateChargingOptionsTargetSoc,
        immediateChargingOptionsTargetRange,
        immediateActionImmediateActionSoc,
        immediateActionImmediateActionRange,
        immediateActionImmediateActionTime,
        notificationMarker1notificationSocValue,
        notificationMarker2notificationSocValue,
        notificationMarker3notificationSocValue,
        notificationMarker1notificationRangeValue,
        notificationMarker2notificationRangeValue,
        notificationMarker3notificationRangeValue,
        notificationMarker1notificationTimeValue,
        notificationMarker2notificationTimeValue,
        notificationMarker3notificationTimeValue,    }

    public enum RestrictionReasonEnum {


        invalid,
        calculating,    }

    public enum UnitTimeEnum {


        min,    }

    public enum UnitPercentEnum {


        percent,    }

    public enum UnitDistanceEnum {


        /**
         * Only unit enum in this class with more than one constant; the time and percent units
         * each offer a single choice.
         */
        km,
        miles,    }

}
