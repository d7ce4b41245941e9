/*
 * Models a connection state resource: the inherited ViwiObject fields plus one ConnectionState.
 * TransactionTypeObject points to it through a ViwiReference.
 */
package viwi.servicemanagement.v3_0_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Data holder for one connection state resource.
 */
public class ConnectionStateObject extends ViwiObject
{
    /**
     * Null until setConnectionState is called.
     */
    private ConnectionState connectionState;

    public ConnectionStateObject() { }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public String toString() {
        // Prints only this field, not the inherited id, name or uri.
        return "ConnectionStateObject{" +
                "connectionState=" + connectionState +
                '}';
    }

}
