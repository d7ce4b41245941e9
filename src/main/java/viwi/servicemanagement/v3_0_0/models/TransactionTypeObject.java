/*
 * Models a transaction type. It holds the operations attached to it, the privacy groups it belongs
 * to, and references to its connection state and activation type. Getters and setters store and
 * return these collections and references as they are, with no copying or checks.
 */
package viwi.servicemanagement.v3_0_0.models;

import java.util.List;
import java.util.Set;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * Data holder for one transaction type. Its operations, connection state and activation type are
 * held as ViwiReferences rather than as embedded objects.
 */
public class TransactionTypeObject extends ViwiObject
{
    /**
     * Typed ViwiObject, since an operation may be an HTTP or an MQTT operation type.
     */
    private List<ViwiReference<ViwiObject>> attachedOperations;

    /**
     * A Set, so each privacy group counts once.
     */
    private Set<PrivacyGroup> privacyGroups;

    /**
     * Null when no connection state has been set.
     */
    private ViwiReference<ConnectionStateObject> connectionState;

    private ViwiReference<TransactionActivationTypeObject> transactionActivationType;

    public TransactionTypeObject() { }

    /**
     * A List keeps the order given and may hold the same reference more than once.
     */
    public List<ViwiReference<ViwiObject>> getAttachedOperations() {
        return attachedOperations;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setAttachedOperations(List<ViwiReference<ViwiObject>> attachedOperations) {
        this.attachedOperations = attachedOperations;
    }

    public Set<PrivacyGroup> getPrivacyGroups() {
        return privacyGroups;
    }

    public void setPrivacyGroups(Set<PrivacyGroup> privacyGroups) {
        this.privacyGroups = privacyGroups;
    }

    public ViwiReference<ConnectionStateObject> getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(ViwiReference<ConnectionStateObject> connectionState) {
        this.connectionState = connectionState;
    }

    public ViwiReference<TransactionActivationTypeObject> getTransactionActivationType() {
        return transactionActivationType;
    }

    public void setTransactionActivationType(ViwiReference<TransactionActivationTypeObject> transactionActivationType) {
        this.transactionActivationType = transactionActivationType;
    }

    @Override
    public String toString() {
        // Collections and references print through their own toString. The inherited id, name and
        // uri are not printed.
        return "TransactionTypeObject{" +
                "attachedOperations=" + attachedOperations +
                ", privacyGroups=" + privacyGroups +
                ", connectionState=" + connectionState +
                ", transactionActivationType=" + transactionActivationType +
                '}';
    }

}
