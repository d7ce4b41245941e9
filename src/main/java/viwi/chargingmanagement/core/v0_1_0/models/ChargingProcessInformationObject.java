/*
 * Holds the state of one charging process as a plain data object extending ViwiObject. Enum fields
 * give the charge mode, the ac or dc type, the scenario, the current charge state and the profile
 * reason. Quantities such as energy, power, rate, target time and remaining times are references
 * to separate ValueIndicationObject resources rather than inline numbers; only chargeBulkThreshold
 * is stored as a number. There is no logic beyond the accessors and a toString that lists the
 * inherited name, id and uri, then every field of this class.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ChargingProcessInformationObject extends ViwiObject
{

    /**
     * Constant order defines the ordinal values, so anything that stores or compares ordinals
     * depends on it. Adding new constants at the end keeps existing ordinals unchanged.
     */
    public enum ChargeModeEnum
    {
        immediatelyStopped,
        immediatelyDefault,
        immediatelyProfile,
        extendedProfile
    }

    public enum ChargeTypeEnum
    {
        ac,
        dc
    }

    /**
     * Fifteen constants. A string lookup through Enum.valueOf must match a declared name exactly,
     * including case.
     */
    public enum ChargingScenarioEnum
    {
        off,
        chargingToDepartureTimeFinished,
        immediatleyChargingFinished,
        optimisedChargingFinished,
        chargingToDepartureTimeActive,
        immediatleyChargingActive,
        optimisedChargingActive,
        chargingToDepartureTimeWaiting,
        optimisedChargingWaiting,
        noGridVoltage,
        errorLock,
        errorChargingSystem,
        initializationChargingCommunication,
        immediatelyOptimisedChargingActive,
        immediatelyOptimisedChargingFinished

    }

    public enum CurrentChargeStateEnum
    {
        notReadyForCharging,
        readyForCharging,
        chargingHvBattery,
        discharging,
        chargepurposeReachedAndNotConservationCharging,
        chargepurposeReachedAndConservation,
        conservationCharging,
        chargingError
    }

    /**
     * The comma after the last constant is legal Java and adds no extra constant.
     */
    public enum ProfileChargeReasonEnum
    {
        minSoc,
        maxSoc,
        lowCost,
        smartCharging,
        owncurrent,
    }

    /**
     * There is only one constant, so a non-null type is always chargingProcessInformation.
     */
    public enum TypeEnum
    {
        chargingProcessInformation
    }

    /**
     * A boxed Long is used so that an unset threshold stays null and prints as "<null>" instead of
     * defaulting to 0.
     */
    private Long chargeBulkThreshold;
    /**
     * Each of these fields only links to a ValueIndicationObject resource. The values themselves
     * (current, min and max, plus unit fields) live in that resource.
     */
    private ViwiReference<ValueIndicationObject> chargeEnergy;
    private ChargeModeEnum chargeMode;
    private ViwiReference<ValueIndicationObject> chargePower;
    private ViwiReference<ValueIndicationObject> chargeRate;
    private ViwiReference<ValueIndicationObject> chargeTargetTime;
    private ViwiReference<ValueIndicationObject> chargeTargetTimeOffset;
    private ChargeTypeEnum chargeType;
    private ChargingScenarioEnum chargingScenario;
    private CurrentChargeStateEnum currentChargeState;
    private ViwiReference<ValueIndicationObject> currentSoc;
    private ProfileChargeReasonEnum profileChargeReason;
    private ViwiReference<ValueIndicationObject> remainingChargeTimeBulk;
    private ViwiReference<ValueIndicationObject> remainingChargeTimeComplete;
    private TypeEnum type;

    @Override
    public String toString()
    {
        // Fields are appended in declaration order after name, id and uri, each as "label =
        // value," with null shown as "<null>", so the text ends with ",]". Reference entries print
        // through ViwiReference's own toString.
        final StringBuilder result = new StringBuilder();
        result.append("ChargingProcessInformationObject[");
        result.append(
                "name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("chargeBulkThreshold = "
                + (getChargeBulkThreshold() == null
                        ? "<null>"
                        : getChargeBulkThreshold()) + ',');
        result.append("chargeEnergy = "
                + (getChargeEnergy() == null
                        ? "<null>"
                        : getChargeEnergy()) + ',');
        result.append("chargeMode = "
                + (getChargeMode() == null
                        ? "<null>"
                        : getChargeMode()) + ',');
        result.append("chargePower = "
                + (getChargePower() == null
                        ? "<null>"
                        : getChargePower()) + ',');
        result.append("chargeRate = "
                + (getChargeRate() == null
                        ? "<null>"
                        : getChargeRate()) + ',');
        result.append("chargeTargetTime = "
                + (getChargeTargetTime() == null
                        ? "<null>"
                        : getChargeTargetTime()) + ',');
        result.append("chargeTargetTimeOffset = "
                + (getChargeTargetTimeOffset() == null
                        ? "<null>"
                        : getChargeTargetTimeOffset()) + ',');
        result.append("chargeType = "
                + (getChargeType() == null
                        ? "<null>"
                        : getChargeType()) + ',');
        result.append("chargingScenario = "
                + (getChargingScenario() == null
                        ? "<null>"
                        : getChargingScenario()) + ',');
        result.append("currentChargeState = "
                + (getCurrentChargeState() == null
                        ? "<null>"
                        : getCurrentChargeState()) + ',');
        result.append("currentSoc = "
                + (getCurrentSoc() == null
                        ? "<null>"
                        : getCurrentSoc()) + ',');
        result.append("profileChargeReason = "
                + (getProfileChargeReason() == null
                        ? "<null>"
                        : getProfileChargeReason()) + ',');
        result.append("remainingChargeTimeBulk = "
                + (getRemainingChargeTimeBulk() == null
                        ? "<null>"
                        : getRemainingChargeTimeBulk()) + ',');
        result.append("remainingChargeTimeComplete = "
                + (getRemainingChargeTimeComplete() == null
                        ? "<null>"
                        : getRemainingChargeTimeComplete()) + ',');
        result.append(
                "type = " + (getType() == null ? "<null>" : getType()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * Returns null when no threshold has been set.
     */
    public Long getChargeBulkThreshold()
    {
        return chargeBulkThreshold;
    }

    /**
     * Accepts null to clear the threshold; no range check is applied.
     */
    public void setChargeBulkThreshold(final Long chargeBulkThreshold)
    {
        this.chargeBulkThreshold = chargeBulkThreshold;
    }

    public ViwiReference<ValueIndicationObject> getChargeEnergy()
    {
        return chargeEnergy;
    }

    /**
     * Stores the reference as given without resolving it; null removes the link.
     */
    public void setChargeEnergy(final ViwiReference<ValueIndicationObject> chargeEnergy)
    {
        this.chargeEnergy = chargeEnergy;
    }

    public ChargeModeEnum getChargeMode()
    {
        return chargeMode;
    }

    public void setChargeMode(final ChargeModeEnum chargeMode)
    {
        this.chargeMode = chargeMode;
    }

    public ViwiReference<ValueIndicationObject> getChargePower()
    {
        return chargePower;
    }

    public void setChargePower(final ViwiReference<ValueIndicationObject> chargePower)
    {
        this.chargePower = chargePower;
    }

    public ViwiReference<ValueIndicationObject> getChargeRate()
    {
        return chargeRate;
    }

    public void setChargeRate(final ViwiReference<ValueIndicationObject> chargeRate)
    {
        this.chargeRate = chargeRate;
    }

    public ViwiReference<ValueIndicationObject> getChargeTargetTime()
    {
        return chargeTargetTime;
    }

    public void setChargeTargetTime(final ViwiReference<ValueIndicationObject> chargeTargetTime)
    {
        this.chargeTargetTime = chargeTargetTime;
    }

    public ViwiReference<ValueIndicationObject> getChargeTargetTimeOffset()
    {
        return chargeTargetTimeOffset;
    }

    public void setChargeTargetTimeOffset(final ViwiReference<ValueIndicationObject> chargeTargetTimeOffset)
    {
        this.chargeTargetTimeOffset = chargeTargetTimeOffset;
    }

    public ChargeTypeEnum getChargeType()
    {
        return chargeType;
    }

    public void setChargeType(final ChargeTypeEnum chargeType)
    {
        this.chargeType = chargeType;
    }

    public ChargingScenarioEnum getChargingScenario()
    {
        return chargingScenario;
    }

    public void setChargingScenario(final ChargingScenarioEnum chargingScenario)
    {
        this.chargingScenario = chargingScenario;
    }

    public CurrentChargeStateEnum getCurrentChargeState()
    {
        return currentChargeState;
    }

    public void setCurrentChargeState(final CurrentChargeStateEnum currentChargeState)
    {
        this.currentChargeState = currentChargeState;
    }

    public ViwiReference<ValueIndicationObject> getCurrentSoc()
    {
        return currentSoc;
    }

    public void setCurrentSoc(final ViwiReference<ValueIndicationObject> currentSoc)
    {
        this.currentSoc = currentSoc;
    }

    public ProfileChargeReasonEnum getProfileChargeReason()
    {
        return profileChargeReason;
    }

    public void setProfileChargeReason(final ProfileChargeReasonEnum profileChargeReason)
    {
        this.profileChargeReason = profileChargeReason;
    }

    public ViwiReference<ValueIndicationObject> getRemainingChargeTimeBulk()
    {
        return remainingChargeTimeBulk;
    }

    public void setRemainingChargeTimeBulk(final ViwiReference<ValueIndicationObject> remainingChargeTimeBulk)
    {
        this.remainingChargeTimeBulk = remainingChargeTimeBulk;
    }

    public ViwiReference<ValueIndicationObject> getRemainingChargeTimeComplete()
    {
        return remainingChargeTimeComplete;
    }

    /**
     * Same rule as the other reference setters: the value is stored unchanged and null clears it.
     */
    public void setRemainingChargeTimeComplete(final ViwiReference<ValueIndicationObject> remainingChargeTimeComplete)
    {
        this.remainingChargeTimeComplete = remainingChargeTimeComplete;
    }

    public TypeEnum getType()
    {
        return type;
    }

    /**
     * Only null or the single chargingProcessInformation constant can be stored.
     */
    public void setType(final TypeEnum type)
    {
        this.type = type;
    }
}
