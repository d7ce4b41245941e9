package viwi.userlogin.v1_0.models;

/**
 * The login outcomes; the StateObject converter in this document does not serialize these
 * constants.
 */
public enum LoginStatus {
	userIdTokenIsDownloaded,
    userAbortedLogin
}
