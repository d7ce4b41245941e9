/*
 * Maps each known remote resource to the service singleton that offers it, together with the
 * resource id, model class and JSON converter class taken from its resource definition and a
 * notification delay. The constants are built when the enum class initializes, which calls
 * getInstance() on every referenced service class; the static block at the end then indexes every
 * constant by its model class. Lookups go either from a model class through that index, or by
 * scanning values() for a service definition, matched by identity or by id and version.
 * UNDEFINED_RESOURCE is the fallback when a model class is not in the index.
 */
package viwi.common.v1_0;

import coreservices.util.ViwiJsonConverter;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import viwi.IViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.apnmanagement.v1_0.ApnManagement;
import viwi.backendjobs.v1_0.BackendJobs;
import viwi.capabilitiesmanagement.v1_0.CapabilitiesManagement;
import viwi.cdn.v0_2_0.Cdn;
import viwi.chargingmanagement.core.v0_1_0.ChargingManagementCore;
import viwi.chargingmanagement.extended.v0_2_0.ChargingManagementExtended;
import viwi.common.v1_0.models.ViwiObject;
import viwi.factoryreset.FactoryReset;
import viwi.factoryresetcontroller.v0_4_0.FactoryResetController;
import viwi.idsmobilecomsensor.v0_2_0.IDSMobileComSensor;
import viwi.idssecenforcersensor.IDSSecEnforcerSensor;
import viwi.maintenance.v1_0_0.Maintenance;
import viwi.onlinekvs.v1_0.OnlineKvs;
import viwi.onlinestate.v2_0_1.OnlineState;
import viwi.plugandcharge.v0_7_1.PlugAndCharge;
import viwi.privacysetup.v1_0.PrivacySetup;
import viwi.refreshtokenmanagement.v0_1_0.RefreshTokenManagement;
import viwi.servicemanagement.v3_0_0.ServiceManagement;
import viwi.tokenmanagement.v1_0.TokenManagement;
import viwi.userlogin.v1_0.UserLogin;
import viwi.vehiclelanguage.v0_1_0.VehicleLanguage;
import viwi.vehicleusermanagement.VehicleUserManagement;

/**
 * The order of declaration matters: getViwiServiceDefinitionForService returns the first match in
 * this order, and the model-class index keeps the last constant for any model class that several
 * constants share.
 */
public enum ViwiResource {
    UNDEFINED_RESOURCE,
    /**
     * Each constant calls its service's getInstance() here, so the first use of ViwiResource
     * initializes every referenced service class. An exception thrown by any of them at that point
     * makes the enum fail with ExceptionInInitializerError, and later accesses fail with
     * NoClassDefFoundError.
     */
    CSM_ACCESS_TOKEN(TokenManagement.getInstance(), TokenManagement.Resources.RESOURCE_ACCESS_TOKENS),
    CSM_USER_REFRESHTOKEN_METADATA(RefreshTokenManagement.getInstance(),
                                   RefreshTokenManagement.Resources.RESOURCE_USER_REFRESHTOKEN_METADATA),
    CSM_USER_LOGIN_STATUS(UserLogin.getInstance(), UserLogin.Resources.RESOURCE_USER_LOGIN_STATUS),
    CSM_USER_IDENTITY_TOKENS(UserLogin.getInstance(), UserLogin.Resources.RESOURCE_USER_IDENTITY_TOKENS),
    CSM_APN_CONFIGURATION_CHANGE_REPORT(IDSMobileComSensor.getInstance(),
                                        IDSMobileComSensor.Resources.RESOURCE_APN_CONFIGURATION_CHANGE_REPORTS),
    CSM_FIREWALL_FILTER_REPORT(IDSMobileComSensor.getInstance(),
                               IDSMobileComSensor.Resources.RESOURCE_FIREWALL_FILTER_REPORTS),
    CSM_NAT_UPDATE_REPORT(IDSMobileComSensor.getInstance(), IDSMobileComSensor.Resources.RESOURCE_NAT_UPDATE_REPORTS),
    CSM_OS_LOG_REPORT(IDSMobileComSensor.getInstance(), IDSMobileComSensor.Resources.RESOURCE_OS_LOG_REPORTS),
    CSM_SMACK_AUDIT_REPORT(IDSMobileComSensor.getInstance(),
                           IDSMobileComSensor.Resources.RESOURCE_SMACK_AUDIT_REPORTS),
    CSM_SMS_LOG_REPORT(IDSMobileComSensor.getInstance(), IDSMobileComSensor.Resources.RESOURCE_SMS_LOG_REPORTS),
    CSM_VM_PROCESS_PERFORMANCE_REPORT(IDSMobileComSensor.getInstance(),
                                      IDSMobileComSensor.Resources.RESOURCE_VM_PROCESS_PERFORMANCE_REPORTS),
    CSM_VM_PROCESS_REPORT(IDSMobileComSensor.getInstance(),
                          IDSMobileComSensor.Resources.RESOURCE_VM_PROCESS_REPORTS),
    CSM_VTTL_REPORT(IDSMobileComSensor.getInstance(), IDSMobileComSensor.Resources.RESOURCE_VTTL_REPORTS),
    CSM_APN(ApnManagement.getInstance(), ApnManagement.Resources.RESOURCE_APNS),
    CSM_AUTHENTICATION_ERRORS_REPORTS(IDSSecEnforcerSensor.getInstance(),
                                      IDSSecEnforcerSensor.Resources.RESOURCE_AUTHENTICATION_ERROR_REPORTS),
    CSM_AUTHORIZATION_ERRORS_REPORTS(IDSSecEnforcerSensor.getInstance(),
                                     IDSSecEnforcerSensor.Resources.RESOURCE_AUTHORIZATION_ERROR_REPORTS),
    CSM_INSTANCE_METADATA(IDSSecEnforcerSensor.getInstance(),
                          IDSSecEnforcerSensor.Resources.RESOURCE_INSTANCE_META_DATA),
    CSM_TRANSPORT_SECURITY_FAILURE_REPORTS(IDSSecEnforcerSensor.getInstance(),
                                           IDSSecEnforcerSensor.Resources.RESOURCE_TRANSPORT_SECURITY_FAILURE_REPORTS),
    CSM_VTTL_CHECK_ERRORS_REPORTS(IDSSecEnforcerSensor.getInstance(),
                                  IDSSecEnforcerSensor.Resources.RESOURCE_VTTL_CHECK_ERRORS_REPORT),
    CSM_CAPABILITY(CapabilitiesManagement.getInstance(), CapabilitiesManagement.Resources.RESOURCE_CAPABILITIES),
    /**
     * Two versions of one service sit side by side here, each with its own singleton of a
     * different class; getResourcesForService compares by identity, so the resources of the v1_0
     * and v2_0_0 services are never mixed.
     */
    CSM_ECU_CAPABILITY(
            viwi.capabilitiesmanagement.v2_0_0.CapabilitiesManagement.getInstance(),
            viwi.capabilitiesmanagement.v2_0_0.CapabilitiesManagement.Resources.RESOURCE_ECU_CAPABILITIES),
    CSM_CERTIFICATE(Cdn.getInstance(), Cdn.Resources.RESOURCE_CERTIFICATES),
    CSM_IMAGE(Cdn.getInstance(), Cdn.Resources.RESOURCE_IMAGES),
    CSM_CONNECTION_STATE(ServiceManagement.getInstance(), ServiceManagement.Resources.CONNECTION_STATES),
    /**
     * The third argument raises the notification delay from the default 50 ms to 200 ms; only the
     * four ServiceManagement type constants here pass it.
     */
    CSM_HTTP_OPERATION_TYPE(ServiceManagement.getInstance(), ServiceManagement.Resources.HTTP_OPERATION_TYPES,
                            200),
    CSM_MQTT_OPERATION_TYPE(ServiceManagement.getInstance(), ServiceManagement.Resources.MQTT_OPERATION_TYPES,
                            200),
    CSM_TRANSACTION_ACTIVATION_TYPE(ServiceManagement.getInstance(),
                                    ServiceManagement.Resources.TRANSACTION_ACTIVATION_TYPES, 200),
    CSM_TRANSACTION_TYPE(ServiceManagement.getInstance(), ServiceManagement.Resources.TRANSACTION_TYPES, 200),
    CSM_LICENSE(viwi.servicemanagement.v1_0.ServiceManagement.getInstance(),
                viwi.servicemanagement.v1_0.ServiceManagement.Resources.RESOURCE_LICENSES),
    CSM_OPERATION(viwi.servicemanagement.v1_0.ServiceManagement.getInstance(),
                  viwi.servicemanagement.v1_0.ServiceManagement.Resources.RESOURCE_OPERATIONS),
    CSM_SERVICE_LIST_SYNC_STATE(viwi.servicemanagement.v1_0.ServiceManagement.getInstance(),
                                viwi.servicemanagement.v1_0.ServiceManagement.Resources.RESOURCE_SERVICELIST_SYNC_STATES),
    CSM_SERVICE(viwi.servicemanagement.v1_0.ServiceManagement.getInstance(),
                viwi.servicemanagement.v1_0.ServiceManagement.Resources.RESOURCE_SERVICES),
    CSM_SERVICE_CHANGES(viwi.servicemanagement.v1_0.ServiceManagement.getInstance(),
                        viwi.servicemanagement.v1_0.ServiceManagement.Resources.RESOURCE_SERVICE_CHANGES),
    CSM_DEVICE_CONNECTIVITY_STATE(OnlineState.getInstance(), OnlineState.Resources.RESOURCE_DEVICE_CONNECTIVITY_STATE),
    CSM_EXTERNAL_DNS_CONFIGURATION(OnlineState.getInstance(),
                                   OnlineState.Resources.RESOURCE_EXTERNAL_DNS_CONFIGURATION),
    CSM_MODEM_DEVICE(OnlineState.getInstance(), OnlineState.Resources.RESOURCE_MODEM_DEVICES),
    CSM_NETWORK_PROVIDER(OnlineState.getInstance(), OnlineState.Resources.RESOURCE_NETWORK_PROVIDERS),
    CSM_SIM_DATA(OnlineState.getInstance(), OnlineState.Resources.RESOURCE_SIM_DATA),
    CSM_DNS_CONFIGURATION(OnlineState.getInstance(), OnlineState.Resources.RESOURCE_DNS_CONFIGURATION),
    CSM_FACTORY_RESET(FactoryReset.getInstance(), FactoryReset.Resources.RESOURCE_RESETS),
    CSM_FACTORY_RESET_CONTROLLER(FactoryResetController.getInstance(),
                                 FactoryResetController.Resources.RESOURCE_RESETTABLE_CATEGORIES),
    CSM_ITEM(OnlineKvs.getInstance(), OnlineKvs.Resources.RESOURCE_ITEMS),
    CSM_JOB_ENTRY(BackendJobs.getInstance(), BackendJobs.Resources.RESOURCE_JOB_ENTRIES),
    CSM_JOB(BackendJobs.getInstance(), BackendJobs.Resources.RESOURCE_JOBS),
    CSM_OPERATION_ENTRY(BackendJobs.getInstance(), BackendJobs.Resources.RESOURCE_OPERATION_ENTRIES),
    /**
     * If both PrivacySetup versions report the same model class for their privacy groups, the
     * static index keeps only CSM_PRIVACY_GROUP_1_6, because it is declared later.
     */
    CSM_PRIVACY_GROUP_1_0(PrivacySetup.getInstance(), PrivacySetup.Resources.RESOURCE_PRIVACY_GROUPS),
    CSM_PRIVACY_GROUP_1_6(viwi.privacysetup.v1_6_1.PrivacySetup.getInstance(),
                          viwi.privacysetup.v1_6_1.PrivacySetup.Resources.RESOURCE_PRIVACY_GROUPS),
    CSM_PRIVACY_MODE(viwi.privacysetup.v1_6_1.PrivacySetup.getInstance(),
                     viwi.privacysetup.v1_6_1.PrivacySetup.Resources.RESOURCE_PRIVACY_MODES),
    CSM_VEHICLE_LANGUAGE(VehicleLanguage.getInstance(), VehicleLanguage.Resources.RESOURCE_STATES),
    CSM_SERVICE_REGISTRY(ViwiServiceRegistry.getInstance(),
                         ViwiServiceRegistry.Resources.SERVICES),
    CSM_MAINTENANCE_SERVICES(Maintenance.getInstance(), Maintenance.Resources.RESOURCE_SERVICES),
    CSM_MAINTENANCE_VALUES_INDICATIONS(Maintenance.getInstance(),
                                       Maintenance.Resources.RESOURCE_VALUES_INDICATIONS),
    PNC_CONTRACT(PlugAndCharge.getInstance(), PlugAndCharge.Resources.RESOURCE_PNC_CONTRACTS),
    PNC_ROOT_CA_CERTIFICATE_CONTAINER(PlugAndCharge.getInstance(),
                                      PlugAndCharge.Resources.RESOURCE_PNC_ROOT_CA_CERTIFICATE_CONTAINERS),
    PNC_STATUS(PlugAndCharge.getInstance(), PlugAndCharge.Resources.RESOURCE_PNC_STATUS),
    PNC_SWITCH_CONTROL(PlugAndCharge.getInstance(), PlugAndCharge.Resources.RESOURCE_SWITCH_CONTROLS),
    PNC_SWITCH_INDICATION(PlugAndCharge.getInstance(), PlugAndCharge.Resources.RESOURCE_SWITCH_INDICATIONS),
    PNC_UNKNOWN_ROOT_CA_CERTIFICATE(PlugAndCharge.getInstance(),
                                    PlugAndCharge.Resources.RESOURCE_UNKNOWN_ROOT_CA_CERTIFICATES),
    PNC_VEHICLE_CERTIFICATE(PlugAndCharge.getInstance(),
                            PlugAndCharge.Resources.RESOURCE_PNC_VEHICLE_CERTIFICATES),
    RBC_CHARGING_PLUG(ChargingManagementCore.getInstance(),
                      ChargingManagementCore.Resources.RESOURCE_CHARGING_PLUGS),
    RBC_CHARGING_PROCESS_INFORMATION(ChargingManagementCore.getInstance(),
                                     ChargingManagementCore.Resources.RESOURCE_CHARGING_PROCESS_INFORMATION),
    RBC_IMMEDIATE_ACTION(ChargingManagementCore.getInstance(),
                         ChargingManagementCore.Resources.RESOURCE_IMMEDIATE_ACTIONS),
    RBC_IMMEDIATE_CHARGING_OPTION(ChargingManagementCore.getInstance(),
                                  ChargingManagementCore.Resources.RESOURCE_IMMEDIATE_CHARGING_OPTIONS),
    RBC_NOTIFICATION_MARKER(ChargingManagementCore.getInstance(),
                            ChargingManagementCore.Resources.RESOURCE_NOTIFICATION_MARKERS),
    RBC_NOTIFICATION(ChargingManagementCore.getInstance(),
                     ChargingManagementCore.Resources.RESOURCE_NOTIFICATIONS),
    RBC_ORU_UPDATE_APPROVAL(ChargingManagementCore.getInstance(),
                            ChargingManagementCore.Resources.RESOURCE_ORU_UPDATE_APPROVALS),
    RBC_PAST_ERROR_INFORMATION(ChargingManagementCore.getInstance(),
                               ChargingManagementCore.Resources.RESOURCE_PAST_ERROR_INFORMATION),
    RBC_SWITCH_CONTROL(ChargingManagementCore.getInstance(),
                       ChargingManagementCore.Resources.RESOURCE_SWITCH_COTROLS),
    RBC_VALUE_CONTROL(ChargingManagementCore.getInstance(),
                      ChargingManagementCore.Resources.RESOURCE_VALUE_CONTROLS),
    RBC_VALUE_INDICATION(ChargingManagementCore.getInstance(),
                         ChargingManagementCore.Resources.RESOURCE_VALUE_INDICATIONS),
    RBC_VIEW(ChargingManagementCore.getInstance(), ChargingManagementCore.Resources.RESOURCE_VIEWS),
    RPT_CHARGING_PROFILE(ChargingManagementExtended.getInstance(),
                         ChargingManagementExtended.Resources.RESOURCE_CHARGING_PROFILES),
    RPT_CHARGING_TIMER(ChargingManagementExtended.getInstance(),
                       ChargingManagementExtended.Resources.RESOURCE_CHARGING_TIMERS),
    RPT_NEXT_CHARGING_TIMER(ChargingManagementExtended.getInstance(),
                            ChargingManagementExtended.Resources.RESOURCE_NEXT_CHARGING_TIMERS),
    RPT_PREFERRED_CHARGING_TIME(ChargingManagementExtended.getInstance(),
                                ChargingManagementExtended.Resources.RESOURCE_PREFFERED_CHARGING_TIME_OBJECTS),
    RPT_RESET_TO_FACTORY_DATA(ChargingManagementExtended.getInstance(),
                              ChargingManagementExtended.Resources.RESOURCE_RESET_TO_FACTORY_DATA),
    RPT_SETTING(ChargingManagementExtended.getInstance(),
                ChargingManagementExtended.Resources.RESOURCE_SETTING),
    RPT_SWITCH_CONTROL(ChargingManagementExtended.getInstance(),
                       ChargingManagementExtended.Resources.RESOURCE_SWITCH_CONTROLS),
    RPT_VALUE_CONTROL(ChargingManagementExtended.getInstance(),
                      ChargingManagementExtended.Resources.RESOURCE_VALUE_CONTROLS),
    RPT_VALUE_INDICATION(ChargingManagementExtended.getInstance(),
                         ChargingManagementExtended.Resources.RESOURCE_VALUE_INDICATIONS),
    IAA_ACTIVE_USER(VehicleUserManagement.getInstance(),
                    VehicleUserManagement.Resources.IAA_ACTIVE_USER),
    IAA_USER_LIST(VehicleUserManagement.getInstance(),
                  VehicleUserManagement.Resources.IAA_USER_LIST);

    /**
     * Filled once by the static block at the end of the class and afterwards only read through
     * getOrDefault. The constants are created before this field is initialized, so no constructor
     * may touch it.
     */
    private static final Map<Class<? extends ViwiObject>, ViwiResource> sModelClassResourceMap =
            new HashMap<>();

    /**
     * Used by the no-argument and two-argument constructors, so every constant that does not pass
     * a delay gets 50.
     */
    private static final int DEFAULT_NOTIFICATION_DELAY_MILLIS = 50;
    /**
     * getResourcesForService compares this with ==, so it must be the very object the service
     * class hands out from getInstance().
     */
    private final ViwiServiceDefinition mServiceDefinition;
    private final String mResourceId;
    private final int mNotificationDelayMillis;
    /**
     * Serves as the key under which the static block indexes this constant in
     * sModelClassResourceMap.
     */
    private final Class<? extends ViwiObject> mViwiModel;
    private final Class<? extends ViwiJsonConverter> mViwiConverter;

    /**
     * Only UNDEFINED_RESOURCE is declared without arguments, so only it uses this constructor.
     */
    ViwiResource() {
        // A fresh anonymous definition that no service singleton is identical to, so
        // getResourcesForService called with any real service never includes UNDEFINED_RESOURCE.
        // It is still scanned first by getViwiServiceDefinitionForService.
        mServiceDefinition = new ViwiServiceDefinition("", "") {
        };
        mResourceId = "";
        mViwiModel = ViwiObject.class;
        // This constant, like those whose definition names no converter (CSM_CAPABILITY,
        // CSM_ECU_CAPABILITY, CSM_SERVICE_CHANGES), has a null converter. Callers of
        // getViwiConverter() must handle null.
        mViwiConverter = null;
        // Gives the fallback constant the same delay as an ordinary constant, so callers that read
        // the delay need no special case for it.
        mNotificationDelayMillis = DEFAULT_NOTIFICATION_DELAY_MILLIS;
    }

    /**
     * Delegates to the three-argument constructor with the default delay.
     */
    ViwiResource(ViwiServiceDefinition serviceDefinition, IViwiResourceDefinition resourceDefinition) {
        this(serviceDefinition, resourceDefinition, DEFAULT_NOTIFICATION_DELAY_MILLIS);
    }

    ViwiResource(ViwiServiceDefinition serviceDefinition, IViwiResourceDefinition resourceDefinition,
                 int notificationDelayMillis) {
        mServiceDefinition = serviceDefinition;
        // resourceDefinition must be non-null; a null here throws during class initialization and
        // makes the whole enum unusable.
        mResourceId = resourceDefinition.getResourceId();
        mViwiModel = resourceDefinition.getModelClass();
        mViwiConverter = resourceDefinition.getConverterClass();
        mNotificationDelayMillis = notificationDelayMillis;
    }

    public ViwiServiceDefinition getServiceDefinition() {
        return mServiceDefinition;
    }

    /**
     * Reads through the shared definition, so every constant of one service reports the same id.
     */
    public String getServiceId() {
        return mServiceDefinition.getServiceId();
    }

    public String getResourceId() {
        return mResourceId;
    }

    public Class<? extends ViwiObject> getViwiModel() {
        return mViwiModel;
    }

    public Class<? extends ViwiJsonConverter> getViwiConverter() {
        return mViwiConverter;
    }

    public static ViwiResource getViwiResourceForModelClass(Class<? extends ViwiObject> clazz) {
        // An unmapped class yields UNDEFINED_RESOURCE rather than null, so callers can compare
        // against that constant without a null check. UNDEFINED_RESOURCE itself maps from
        // ViwiObject.class, so the base class also resolves to it. Null maps to the last constant
        // declared without a model class.
        return sModelClassResourceMap.getOrDefault(clazz, UNDEFINED_RESOURCE);
    }

    /**
     * This is either the default of 50 or the 200 passed by the constants that set it.
     */
    public int getNotificationDelayMillis() {
        return mNotificationDelayMillis;
    }

    /**
     * Returns a new mutable set on each call, which is empty if no constant holds this exact
     * object. Another object with the same id and version matches nothing, because the test is
     * identity, not equals.
     */
    public static Set<ViwiResource> getResourcesForService(ViwiServiceDefinition viwiServiceDefinition) {
        // The capacity of 4 is only a sizing hint: passing PlugAndCharge.getInstance() collects
        // its seven PNC_ constants, so the set grows past it.
        Set<ViwiResource> viwiServiceResources = new HashSet<>(4);
        // values() returns a new array on every call, so each lookup costs one array copy plus a
        // linear pass over all the constants.
        for (ViwiResource viwiResource : values()) {
            if (viwiResource.getServiceDefinition() == viwiServiceDefinition) {
                viwiServiceResources.add(viwiResource);
            }
        }
        return viwiServiceResources;
    }

    /**
     * Scans in declaration order and returns the definition of the first constant whose id and
     * version both match. Several constants share one service object, so whichever comes first
     * returns that same object; when versions of one service are declared side by side, the
     * version string selects between them.
     */
    public static ViwiServiceDefinition getViwiServiceDefinitionForService(
            String serviceId, String serviceVersion) {
        for (ViwiResource viwiResource : values()) {
            ViwiServiceDefinition serviceDefinition = viwiResource.getServiceDefinition();
            // equals is called on the stored values, so a null serviceId or serviceVersion matches
            // nothing, as long as the stored values are non-null.
            if (serviceDefinition.getServiceId().equals(serviceId)
                    && serviceDefinition.getServiceVersion().equals(serviceVersion)) {
                return serviceDefinition;
            }
        }
        // When nothing matches, the caller gets null, not the definition held by
        // UNDEFINED_RESOURCE, and must check for it.
        return null;
    }

    static {
        // EnumSet.allOf iterates in declaration order, so when two constants report the same model
        // class, the one declared later overwrites the earlier entry.
        Set<ViwiResource> resourceSet = EnumSet.allOf(ViwiResource.class);
        for (ViwiResource viwiResource : resourceSet) {
            // HashMap.put replaces any earlier value for an equal key. If two constants shared a
            // model class, the lookup for that class would return only the later one, and the
            // earlier constant could not be reached through getViwiResourceForModelClass.
            sModelClassResourceMap.put(viwiResource.mViwiModel, viwiResource);
        }
    }
}
