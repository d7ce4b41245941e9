package viwi.servicemanagement.v3_0_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Data holder for one MQTT operation type.
 */
public class MqttOperationTypeObject extends ViwiObject
{
    /**
     * Primitive, since the converter always writes it; an absent value reads as false.
     */
    private boolean isAlwaysOnOperation;

    public MqttOperationTypeObject() { }

    /**
     * An explicit false and a missing value both return false here, so the two cannot be told
     * apart.
     */
    public boolean getIsAlwaysOnOperation() {
        return isAlwaysOnOperation;
    }

    public void setIsAlwaysOnOperation(boolean isAlwaysOnOperation) {
        this.isAlwaysOnOperation = isAlwaysOnOperation;
    }

    @Override
    public String toString() {
        // Only the flag is printed; inherited id, name and uri are left out.
        return "MqttOperationTypeObject{" +
                "isAlwaysOnOperation=" + isAlwaysOnOperation +
                '}';
    }

}
