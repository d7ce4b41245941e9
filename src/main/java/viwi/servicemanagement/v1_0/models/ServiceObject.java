/*
 * A mutable bean describing one service entry: its kinds, base URL, host system, access token, APN
 * type, monitoring and disabling flags, and lists of disable reasons, licenses, operations,
 * privacy groups and requirements. The enumerated fields hold the singleton value classes from
 * this package, while licenses, operations and the token are typed only as Object. Each NAME_
 * constant gives the key string for one property. Fields start null and are set one at a time;
 * toString renders scalars directly and arrays through Arrays.toString.
 */
package viwi.servicemanagement.v1_0.models;

import java.util.Arrays;

import viwi.common.v1_0.models.ViwiObject;

public class ServiceObject extends ViwiObject
{
    /**
     * The twelve key strings pair one-to-one with the twelve fields below, in the same
     * alphabetical order.
     */
    public static final String NAME_ACCESS_TOKEN = "accessToken";
    public static final String NAME_ACTIVE_MONITORING_SERVICE = "activeMonitoringService";
    public static final String NAME_APN_TYPE = "apnType";
    public static final String NAME_BASE_URL = "baseUrl";
    public static final String NAME_BLOCKS_DISABLING = "blocksDisabling";
    public static final String NAME_DISABLE_REASONS = "disableReasons";
    public static final String NAME_LICENSES = "licenses";
    public static final String NAME_OPERATIONS = "operations";
    public static final String NAME_PRIVACY_GROUPS = "privacyGroups";
    public static final String NAME_REQUIRES = "requires";
    public static final String NAME_SERVICEHOST_SYSTEM = "serviceHostSystem";
    public static final String NAME_TYPE = "type";

    private Object accessToken;

    private Boolean activeMonitoringService;

    private ApnType apnType;

    private String baseUrl;

    private Boolean blocksDisabling;

    /**
     * Arrays are stored and returned by reference, so a caller changing an element after
     * setDisableReasons or getDisableReasons changes this object's contents too; the same holds
     * for every array field.
     */
    private DisableReasons[] disableReasons;

    /**
     * The element type is Object, so nothing here restricts what kind of entry a license or
     * operation slot holds.
     */
    private Object[] licenses;

    private Object[] operations;

    private PrivacyGroups[] privacyGroups;

    private Requires[] requires;

    private String serviceHostSystem;

    /**
     * An array of Type values lets one service carry several types at once; an empty array and
     * null are distinct states.
     */
    private Type[] type;

    public ServiceObject() { }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    public Boolean getActiveMonitoringService() {
        return activeMonitoringService;
    }

    public void setActiveMonitoringService(Boolean activeMonitoringService) {
        this.activeMonitoringService = activeMonitoringService;
    }

    public ApnType getApnType() {
        return apnType;
    }

    public void setApnType(ApnType apnType) {
        this.apnType = apnType;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Boolean getBlocksDisabling() {
        return blocksDisabling;
    }

    public void setBlocksDisabling(Boolean blocksDisabling) {
        this.blocksDisabling = blocksDisabling;
    }

    public DisableReasons[] getDisableReasons() {
        return disableReasons;
    }

    public void setDisableReasons(DisableReasons[] disableReasons) {
        this.disableReasons = disableReasons;
    }

    public Object[] getLicenses() {
        return licenses;
    }

    public void setLicenses(Object[] licenses) {
        this.licenses = licenses;
    }

    public Object[] getOperations() {
        return operations;
    }

    public void setOperations(Object[] operations) {
        this.operations = operations;
    }

    public PrivacyGroups[] getPrivacyGroups() {
        return privacyGroups;
    }

    public void setPrivacyGroups(PrivacyGroups[] privacyGroups) {
        this.privacyGroups = privacyGroups;
    }

    public Requires[] getRequires() {
        return requires;
    }

    public void setRequires(Requires[] requires) {
        this.requires = requires;
    }

    public String getServiceHostSystem() {
        return serviceHostSystem;
    }

    public void setServiceHostSystem(String serviceHostSystem) {
        this.serviceHostSystem = serviceHostSystem;
    }

    public Type[] getType() {
        return type;
    }

    public void setType(Type[] type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array and "[]" for an empty one, and formats
        // each element by its own toString, so enum-like entries show their wire names, e.g.
        // "[switchedOff, deactivated]".
        return "ServiceObject{" +
                "accessToken=" + accessToken +
                ", activeMonitoringService=" + activeMonitoringService +
                ", apnType=" + apnType +
                ", baseUrl=" + baseUrl +
                ", blocksDisabling=" + blocksDisabling +
                ", disableReasons=" + Arrays.toString(disableReasons) +
                ", licenses=" + Arrays.toString(licenses) +
                ", operations=" + Arrays.toString(operations) +
                ", privacyGroups=" + Arrays.toString(privacyGroups) +
                ", requires=" + Arrays.toString(requires) +
                ", serviceHostSystem=" + serviceHostSystem +
                ", type=" + Arrays.toString(type) +
                '}';
    }
    
}
