/*
 * Holds a status state with a message and a numeric code, with equality defined by hash for
 * objects of exactly the same class. setMessage and setCode clear the cache so that hashCode
 * rebuilds it. setStatus needs no reset, since its value is never part of the cached number.
 */
package viwi.common.v1_0.models;

/**
 * message and code are cached in mHash; status is hashed fresh on each call.
 */
public class StatusObject {

    private StatusState status;
    private String message;
    private Integer code;

    /**
     * Cached hash of message and code. Null means it must be recomputed.
     */
    private Integer mHash;

    public StatusObject() {
    }

    public StatusState getStatus() {
        return status;
    }

    public void setStatus(StatusState status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        this.mHash = null;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
        this.mHash = null;
    }

    @Override
    public String toString() {
        return "StatusObject{" +
                "status=" + status +
                ", message=" + message +
                ", code=" + code +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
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
        // The result is the cached part plus the hash of status, or plus 0 when status is null.
        return (mHash + ((status == null) ? 0 : status.hashCode()));
    }

    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        // code is folded in before message, so swapping their values gives a different hash. With
        // both null, the steps are 31, then 961, then 961*31 plus the hash of the class name.
        result = prime * result + ((code == null) ? 0 : code.hashCode());
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
