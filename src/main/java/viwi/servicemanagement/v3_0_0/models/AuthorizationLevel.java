/*
 * Levels that HttpOperationTypeObject holds in its authorizationLevel field.
 */
package viwi.servicemanagement.v3_0_0.models;

public enum AuthorizationLevel {
    none,
    vehicle,
    user
}
