/*
 * Profile states a login can report, including a failed profile download.
 */
package viwi.userlogin.v1_0.models;

public enum ProfileStatus {
	incomplete,
    complete,
    profileDownloadFailed
}
