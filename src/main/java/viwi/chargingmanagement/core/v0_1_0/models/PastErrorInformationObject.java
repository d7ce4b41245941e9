/*
 * Records one past error: which error happened (value), a qualifying reason
 * (additionalInformation), whether the user has confirmed it, and a type drawn from three
 * constants. These sit beside the inherited name, id and uri. Setters store what they are given
 * and getters return the same value. toString reads every field back through the getters.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class PastErrorInformationObject extends ViwiObject {
    private AdditionalInformationEnum additionalInformation;
    /**
     * Starts at false, so a newly created record counts as unconfirmed until
     * setConfirmedByUser(true) is called. False also has to stand for "not known".
     */
    private boolean confirmedByUser;
    private TypeEnum type;
    private ValueEnum value;

    /**
     * Has the same constants as NotificationObject.AdditionalInformationEnum but is a distinct
     * type. Copying a notification's reason into this class needs valueOf(name()), which throws
     * IllegalArgumentException if that name is missing here.
     */
    public enum AdditionalInformationEnum {
        abortedChargingactive,
        abortedStart,
        startInhibit,
        other,
    }

    /**
     * There are three constants, and no other field or method in this class depends on which one
     * is chosen.
     */
    public enum TypeEnum {
        pastErrorInformation1,
        pastErrorInformation2,
        pastErrorInformation3,
    }

    /**
     * Thirty-five constants in the same order as NotificationObject.ValueEnum. Ordinals match
     * between the two only while both lists are edited together. Conversion by name keeps working
     * as long as each name exists in both lists.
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

    public PastErrorInformationObject() {
    }

    
    @Override
    public String toString() { 
        StringBuilder result = new StringBuilder();
        result.append("PastErrorInformationObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("additionalInformation = " + (getAdditionalInformation() == null ? "<null>" : getAdditionalInformation()) + ',');
        result.append("confirmedByUser = " + getConfirmedByUser() + ',');
        result.append("type = " + (getType() == null ? "<null>" : getType()) + ',');
        result.append("value = " + (getValue() == null ? "<null>" : getValue()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * Possible additional information (reason) of an occurred error.
     * @return additionalInformation
     **/
    public AdditionalInformationEnum getAdditionalInformation() {
      return additionalInformation;
    }

    public void setAdditionalInformation(AdditionalInformationEnum additionalInformation) {
      this.additionalInformation = additionalInformation;
    }

    /**
     * The confirmation state of an occurred error by the user. True signifies that the error has been confirmed, while false indicates otherwise.
     * @return confirmedByUser
     **/
    public boolean getConfirmedByUser() {
      return confirmedByUser;
    }

    public void setConfirmedByUser(boolean confirmedByUser) {
      this.confirmedByUser = confirmedByUser;
    }

    /**
     * Type of an object for a past error information.
     * @return type
     **/
    public TypeEnum getType() {
      return type;
    }

    public void setType(TypeEnum type) {
      this.type = type;
    }

    /**
     * Possible values of a past error information.
     * @return value
     **/
    public ValueEnum getValue() {
      return value;
    }

    public void setValue(ValueEnum value) {
      this.value = value;
    }

}
