/*
 * Names the reasons a reset may be restricted; names are the JSON strings, and fromString returns
 * null for an unknown name.
 */
package viwi.factoryreset.v1_3_0.models;

public enum RestrictionReason {

    authWithPhysicalKeyRequired,
    dataUpdate,
    emergencyAssistActive,
    profileChangeInProgress,
    speed;

    @Override
    public String toString() {
        return name();
    }

   public static RestrictionReason fromString(String input) {
        try {
            return valueOf(input);
        }
        catch (IllegalArgumentException e) {
            return null;
        }
    }
}
