package viwi.userlogin.v1_0.models;

/**
 * The login outcomes; LoginStatusObjectJsonConverter writes and reads them by constant name.
 */
public enum LoginStatus {
	userIdTokenIsDownloaded,
    userAbortedLogin
}
