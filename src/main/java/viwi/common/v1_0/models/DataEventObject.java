/*
 * Holds one data event message: a type, an event string, a payload, a paging block and an integer
 * timestamp, each with a getter and setter. The hash is built in two parts. Event and timestamp go
 * into a cached value that their setters clear. Type, data and paging hashes are added again on
 * every hashCode call, so their setters need no cache reset.
 */
package viwi.common.v1_0.models;

public class DataEventObject {

    private TypeState type;
    private String event;
    private Object data;
    private PagingObject paging;
    private Integer timestamp;

    /**
     * Cached hash of event, timestamp and the class name only; null means it is recomputed on the
     * next hashCode call.
     */
    private Integer mHash;

    public DataEventObject() {
    }

    public TypeState getType() {
        return type;
    }

    public void setType(TypeState type) {
        this.type = type;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
        this.mHash = null;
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

    @Override
    public String toString() {
        return "DataEventObject{" +
                "type=" + type +
                ", event=" + event +
                ", data=" + data +
                ", paging=" + paging +
                ", timestamp=" + timestamp +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Objects of a subclass never equal objects of this class, because the exact runtime
        // classes must match before hash codes are compared.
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
        // The three object hashes are summed onto the cached part in int arithmetic, so a large
        // sum wraps around instead of failing, and a null component adds zero.
        return (mHash +
                ((type == null) ? 0 : type.hashCode()) +
                ((data == null) ? 0 : data.hashCode()) +
                ((paging == null) ? 0 : paging.hashCode()));
    }

    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((event == null) ? 0 : event.hashCode());
        result = prime * result + ((timestamp == null) ? 0 : timestamp.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
