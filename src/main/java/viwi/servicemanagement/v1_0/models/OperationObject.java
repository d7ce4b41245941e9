/*
 * A mutable bean for one invocable operation: an id, the URL it is called at, an optional external
 * authentication scheme and an access token. NAME_ constants give the property key strings; fields
 * start null and change only through setters, and toString joins them for display.
 */
package viwi.servicemanagement.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class OperationObject extends ViwiObject {
    public static final String NAME_ACCESS_TOKEN = "accessToken";
    public static final String NAME_EXTERNALAUTH = "externalAuth";
    public static final String NAME_INVOCATIONURL = "invocationUrl";
    public static final String NAME_OPERATIONID = "operationId";

    /**
     * Typed as Object, so any token representation can be stored; its own toString is what appears
     * in this class's toString.
     */
    private Object accessToken;

    /**
     * Limited to the ExternalAuth constants or null, because that class can only be instantiated
     * from inside itself.
     */
    private ExternalAuth externalAuth;

    private String invocationUrl;

    private String operationId;

    public OperationObject() { }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    public ExternalAuth getExternalAuth() {
        return externalAuth;
    }

    public void setExternalAuth(ExternalAuth externalAuth) {
        this.externalAuth = externalAuth;
    }

    public String getInvocationUrl() {
        return invocationUrl;
    }

    public void setInvocationUrl(String invocationUrl) {
        this.invocationUrl = invocationUrl;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return "OperationObject{" +
                "accessToken=" + accessToken +
                ", externalAuth=" + externalAuth +
                ", invocationUrl=" + invocationUrl +
                ", operationId=" + operationId +
                '}';
    }
    
}
