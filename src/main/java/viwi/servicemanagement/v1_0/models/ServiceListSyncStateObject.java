/*
 * A one-field bean carrying whether service list synchronisation is on, with its property key in
 * NAME_SERVICELIST_SYNCHRONISATION.
 */
package viwi.servicemanagement.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class ServiceListSyncStateObject extends ViwiObject
{
    public static final String NAME_SERVICELIST_SYNCHRONISATION = "serviceListSynchronisation";

    /**
     * Boxed, so null means the value was never set, separate from true or false.
     */
    private Boolean serviceListSynchronisation;

    public ServiceListSyncStateObject() { }

    public Boolean getServiceListSynchronisation() {
        return serviceListSynchronisation;
    }

    public void setServiceListSynchronisation(Boolean serviceListSynchronisation) {
        this.serviceListSynchronisation = serviceListSynchronisation;
    }

    @Override
    public String toString() {
        // An unset flag appears as "serviceListSynchronisation=null".
        return "ServiceListSyncStateObject{" +
                "serviceListSynchronisation=" + serviceListSynchronisation +
                '}';
    }
    
}
