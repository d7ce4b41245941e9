/*
 * Holds the state of one charging plug as a plain data object extending ViwiObject. It has
 * enum-valued infrastructure and connection states, the plug type and the plug position, plus two
 * references to SwitchControlObject resources for the flap and plug locks. There is no logic
 * beyond the accessors and a toString that lists the inherited name, id and uri, then this class's
 * own fields.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ChargingPlugObject extends ViwiObject
{

    /**
     * Declaration order fixes each constant's ordinal and compareTo result, so inserting or
     * reordering constants changes those values.
     */
    public enum InfrastructureStateEnum
    {
        notAvailable,
        initializing,
        ready,
        active
    }

    public enum PlugConnectionStateEnum
    {
        disconnected,
        connected
    }

    public enum PlugTypeEnum
    {
        Typ1AC,
        DcCombo1OrTyp1Ac,
        Typ2Ac,
        DcCombo2OrTyp2Ac,
        GbtAc,
        GbtDc,
        Chademo
    }

    public enum TypeEnum
    {
        frontLeft1,
        frontLeft2,
        frontRight1,
        frontRight2,
        rearLeft1,
        rearLeft2,
        rearRight1,
        rearRight2,
        front
    }

    /**
     * Both lock states are stored as references to SwitchControlObject resources rather than as
     * enum values. A null reference prints as "<null>" in toString.
     */
    private ViwiReference<SwitchControlObject> flapLockState;
    private InfrastructureStateEnum infrastructureState;
    private PlugConnectionStateEnum plugConnectionState;
    private ViwiReference<SwitchControlObject> plugLockState;
    private PlugTypeEnum plugType;
    private TypeEnum type;

    @Override
    public String toString()
    {
        // Each entry is written as "label = value," with null shown as "<null>", so the text
        // always ends in ",]". For example, a plug with only type front set prints
        // "ChargingPlugObject[name = <null>,id = <null>,uri = <null>,…,type = front,]". Enums and
        // references print through their own toString.
        final StringBuilder result = new StringBuilder();
        result.append("ChargingPlugObject[");
        result.append(
                "name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("flapLockState = "
                + (getFlapLockState() == null
                        ? "<null>"
                        : getFlapLockState()) + ',');
        result.append("infrastructureState = "
                + (getInfrastructureState() == null
                        ? "<null>"
                        : getInfrastructureState()) + ',');
        result.append("plugConnectionState = "
                + (getPlugConnectionState() == null
                        ? "<null>"
                        : getPlugConnectionState()) + ',');
        result.append("plugLockState = "
                + (getPlugLockState() == null
                        ? "<null>"
                        : getPlugLockState()) + ',');
        result.append("plugType = "
                + (getPlugType() == null
                        ? "<null>"
                        : getPlugType()) + ',');
        result.append(
                "type = " + (getType() == null ? "<null>" : getType()) + ',');
        result.append(']');
        return result.toString();
    }

    public ViwiReference<SwitchControlObject> getFlapLockState()
    {
        return flapLockState;
    }

    /**
     * Stores the reference as given; null clears it.
     */
    public void setFlapLockState(final ViwiReference<SwitchControlObject> flapLockState)
    {
        this.flapLockState = flapLockState;
    }

    public InfrastructureStateEnum getInfrastructureState()
    {
        return infrastructureState;
    }

    public void setInfrastructureState(final InfrastructureStateEnum infrastructureState)
    {
        this.infrastructureState = infrastructureState;
    }

    public PlugConnectionStateEnum getPlugConnectionState()
    {
        return plugConnectionState;
    }

    public void setPlugConnectionState(final PlugConnectionStateEnum plugConnectionState)
    {
        this.plugConnectionState = plugConnectionState;
    }

    public ViwiReference<SwitchControlObject> getPlugLockState()
    {
        return plugLockState;
    }

    public void setPlugLockState(final ViwiReference<SwitchControlObject> plugLockState)
    {
        this.plugLockState = plugLockState;
    }

    public PlugTypeEnum getPlugType()
    {
        return plugType;
    }

    public void setPlugType(final PlugTypeEnum plugType)
    {
        this.plugType = plugType;
    }

    public TypeEnum getType()
    {
        return type;
    }

    public void setType(final TypeEnum type)
    {
        this.type = type;
    }
}
