package viwi.maintenance.v1_0_0.models;

/**
 * Only value in the shown code; parsing or sending any other reason needs a new constant here.
 */
public enum RestrictionReason {
        notCalculated;
}
