package viwi.maintenance.v1_0_0.models;

/**
 * The only restriction reason; parsing or sending any other reason needs a new constant here.
 */
public enum RestrictionReason {
        notCalculated;
}
