package viwi.servicemanagement.v3_0_0.models;

/**
 * Constant names are the JSON values, the same texts as the v1_0 PrivacyGroups; renaming one
 * changes what is sent and accepted.
 */
public enum PrivacyGroup {
    /**
     * In an EnumSet these iterate in declaration order, which is alphabetical here.
     */
    basedOnBalancedInterestData,
    basedOnConsentData,
    dormantService,
    personalGps,
    personalUser,
    personalVehicle,
    pseudonymousGps
}
