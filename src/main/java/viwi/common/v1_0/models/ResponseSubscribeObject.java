/*
 * Extends SubscribeEventObject with a type and a status, and bases equals on a hashCode that
 * combines the inherited event with these two fields. Its private calculateHashForPrimitives fills
 * the mHash field that the superclass declares.
 */
package viwi.common.v1_0.models;

/**
 * The answer to a subscribe message. Inherits event and the mHash cache; type and status are
 * hashed fresh on each call.
 */
public class ResponseSubscribeObject extends SubscribeEventObject {

    private TypeState type;
    private StatusState status;

    public ResponseSubscribeObject() {
        super();
    }

    public TypeState getType() {
        return type;
    }

    public void setType(TypeState type) {
        // Unlike event, type and status do not reset mHash, because hashCode adds their hashes
        // after the cached part.
        this.type = type;
    }

    public StatusState getStatus() {
        return status;
    }

    public void setStatus(StatusState status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ResponseSubscribeObject{" +
                "type=" + type +
                ", event='" + getEvent() + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // This is an exact-class check, so a plain SubscribeEventObject with the same event is
        // never equal to this object.
        if (obj != null && this.getClass() == obj.getClass()) {
            return (this.hashCode() == obj.hashCode());
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (mHash == null) {
            mHash = this.calculateHashForPrimitives();
        }
        return (mHash +
                ((type == null) ? 0 : type.hashCode()) +
                ((status == null) ? 0 : status.hashCode()));
    }

    /**
     * For a null event the steps are 31*1+0=31, then 31*31 plus the hash of the class name.
     */
    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.getEvent() == null) ? 0 : this.getEvent().hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
