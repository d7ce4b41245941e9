/*
 * Models a service response: a status, a payload, a paging block and a timestamp, plus a message,
 * a numeric code and a service description. Timestamp, code and message feed a cached hash, and
 * their setters clear it. The hashes of status, data, paging and service are added on each call,
 * so their setters leave the cache alone. equals is true for two objects of this exact class whose
 * hash codes match.
 */
package viwi.common.v1_0.models;

public class ResponseObject {

    private StatusState status;
    private Object data;
    private PagingObject paging;
    private Integer timestamp;

    private String message;
    private Integer code;
    private ServiceObject service;

    /**
     * Cached hash of timestamp, code, message and class name; null forces recomputation.
     */
    private Integer mHash;

    public ResponseObject() {
    }

    public StatusState getStatus() {
        return status;
    }

    public void setStatus(StatusState status) {
        this.status = status;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public PagingObject getPaging() {
        return paging;
    }

    public void setPaging(PagingObject paging) {
        this.paging = paging;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
        this.mHash = null;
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

    public ServiceObject getService() {
        return service;
    }

    public void setService(ServiceObject service) {
        this.service = service;
    }

    @Override
    public String toString() {
        return "ResponseObject{" +
                "status=" + status +
                ", data=" + data +
                ", paging=" + paging +
                ", timestamp=" + timestamp +
                ", message=" + message +
                ", code=" + code +
                ", service=" + service +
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
        // A null component adds zero, so a response with only status set hashes to the cached part
        // plus the status hash; the sum wraps on int overflow.
        return (mHash +
                ((status == null) ? 0 : status.hashCode()) +
                ((data == null) ? 0 : data.hashCode()) +
                ((paging == null) ? 0 : paging.hashCode()) +
                ((service == null) ? 0 : service.hashCode()));
    }

    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        // The order timestamp, code, message fixes the weights: timestamp's hash ends up
        // multiplied by 29791, code's by 961 and message's by 31, before the class name's hash is
        // added unweighted.
        result = prime * result + ((timestamp == null) ? 0 : timestamp.hashCode());
        result = prime * result + ((code == null) ? 0 : code.hashCode());
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
