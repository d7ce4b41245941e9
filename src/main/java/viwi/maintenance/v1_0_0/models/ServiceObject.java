package viwi.maintenance.v1_0_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Holds one maintenance item; the due values are references to ValueIndicationObject rather than
 * embedded objects.
 */
public class ServiceObject extends ViwiObject {

    /**
    * ServiceType
     */
    private ServiceType serviceType;
    /**
    * Distance to next maintenance base.
     */
    private ViwiReference<ValueIndicationObject> dueInDistance;
    /**
    * Days to next maintenance base.
     */
    private ViwiReference<ValueIndicationObject> dueInTime;

    /**
    * @see {@link #serviceType}
    * @return corresponding value
    */
    public ServiceType getServiceType() {
        return serviceType;
    }

    /**
    * @see {@link #serviceType}
    * @param serviceType new value for field
    */
    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /**
    * @see {@link #dueInDistance}
    * @return corresponding value
    */
    public ViwiReference<ValueIndicationObject> getDueInDistance() {
        return dueInDistance;
    }

    /**
    * @see {@link #dueInDistance}
    * @param dueInDistance new value for field
    */
    public void setDueInDistance(ViwiReference<ValueIndicationObject> dueInDistance) {
        this.dueInDistance = dueInDistance;
    }

    /**
    * @see {@link #dueInTime}
    * @return corresponding value
    */
    public ViwiReference<ValueIndicationObject> getDueInTime() {
        return dueInTime;
    }

    /**
    * @see {@link #dueInTime}
    * @param dueInTime new value for field
    */
    public void setDueInTime(ViwiReference<ValueIndicationObject> dueInTime) {
        this.dueInTime = dueInTime;
    }

    @Override
    public String toString() {
        // Prints the references themselves, so the output depends on ViwiReference.toString and
        // does not show the referenced values.
        return "ServiceObject{" +
        "serviceType=" + serviceType +
        ", dueInDistance=" + dueInDistance +
        ", dueInTime=" + dueInTime +
        '}';
    }
}
