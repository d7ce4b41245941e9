/*
 * Describes one charging notification as three enum fields beside the inherited name, id and uri:
 * a type from six constants, a value naming the event, and additional information that qualifies
 * it. All three are nullable references with plain getters and setters. No method checks them
 * against each other. toString reports them through the getters.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class NotificationObject extends ViwiObject {
    private AdditionalInformationEnum additionalInformation;
    private TypeEnum type;
    private ValueEnum value;

    /**
     * This enum and ValueEnum repeat the constants of the nested enums with the same names in
     * PastErrorInformationObject, but they are separate types. A value moves between the classes
     * only by name, for example PastErrorInformationObject.ValueEnum.valueOf(v.name()). A constant
     * added to one list is not added to the other.
     */
    public enum AdditionalInformationEnum {
        abortedChargingactive,
        abortedStart,
        startInhibit,
        other,
    }

    public enum TypeEnum {
        chargingNotification1,
        chargingNotification2,
        chargingNotification3,
        chargingNotification4,
        chargingNotification5,
        chargingNotification6,
    }

    /**
     * Constant order sets ordinal(), so inserting a constant in the middle shifts the ordinal of
     * every later one. Anything that stores or compares ordinals depends on this order.
     */
    public enum ValueEnum {
        failedByElectricParkBrake,
        failedBySupplyVoltage,
        failedByBatteryTemperature,
        failedByGeneralError,
        failedByOvertemperatureOfChargingsocket,
        failedDueToLowChargingEfficiency,
        failedDueToChargeInfrastucture,
        failedChargePlug,
        pncNoValidContract,
        pncContractOutOfDate,
        pncGeneralContractError,
        pncNoValidContractAtThisEvse,
        dcChargingNotPossible,
        chargingsocketTemperaturSensorFailure,
        warningTurtleRiskLowTemperatureLowSoc,
        warningTurtleRiskLowTemperatureLowSocTone,
        infoTurtleRiskLowTemperatureLowSoc,
        startInhibitDueTo2Plugs,
        unlockOfChargeplugFailedOnlyEmgencyUnlock,
        pleaseChargeTheBatteryToAvoidDamageToTheBattery,
        warningOfOpenChargeflap,
        chargestartDelayDueToConditioningOfBattery,
        chargestartDelayDueToOru,
        extensionOfChargingtimeDueToOvertemperatureOfChargingsocket,
        extensionOfChargingtimeDueToOnBoardCharger,
        extensionOfChargingtimeByUserDueToClima,
        extensionOfChargingtimeDueToBatterylimit,
        extensionOfChargingtimeDueToEmergencyCharge,
        maximumNumberOfEmergencyChargesReached,
        dcChargingPrioritize,
        chargerateRestrictedDueToChargeCable,
        chargeflapNotUnlockedDueToOvertemperatureOfChargingsocket,
        badChargeInfrastucture,
        pncAuthenticationActive,
        pncValidContractAccepted,
    }

    public NotificationObject() {
    }

    
    @Override
    public String toString() { 
        StringBuilder result = new StringBuilder();
        result.append("NotificationObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("additionalInformation = " + (getAdditionalInformation() == null ? "<null>" : getAdditionalInformation()) + ',');
        result.append("type = " + (getType() == null ? "<null>" : getType()) + ',');
        result.append("value = " + (getValue() == null ? "<null>" : getValue()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * Possible additional information for a charging notification.
     * @return additionalInformation
     **/
    public AdditionalInformationEnum getAdditionalInformation() {
      return additionalInformation;
    }

    public void setAdditionalInformation(AdditionalInformationEnum additionalInformation) {
      this.additionalInformation = additionalInformation;
    }

    /**
     * Type of an object for a charging notification.
     * @return type
     **/
    public TypeEnum getType() {
      return type;
    }

    public void setType(TypeEnum type) {
      this.type = type;
    }

    /**
     * Possible values of a charging notification.
     * @return value
     **/
    public ValueEnum getValue() {
      return value;
    }

    public void setValue(ValueEnum value) {
      this.value = value;
    }

}
