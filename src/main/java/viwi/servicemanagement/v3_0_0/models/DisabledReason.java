package viwi.servicemanagement.v3_0_0.models;

/**
 * Constant names are the JSON values, the same texts as the v1_0 DisableReasons; renaming one
 * changes what is sent and accepted.
 */
public enum DisabledReason {
    /**
     * In an EnumSet, reasons iterate in this declaration order, whatever order they arrived in.
     */
    noActiveLicense,
    localVehicleDisabled,
    switchedOff,
    termsAndConditionsNotAccepted,
    primaryUserNotVerified,
    initiallyDisabled,
    deactivated,
    privacyConflict
}
