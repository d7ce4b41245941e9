/*
 * Security modes a LoginStatusObject records for a login: secure or comfort.
 */
package viwi.userlogin.v1_0.models;

public enum SecurityMode {
	secure,
    comfort
}
