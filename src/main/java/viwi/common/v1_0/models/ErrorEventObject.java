/*
 * Carries one error event as a plain bean whose equality rests entirely on hashCode. The setters
 * for event, code and message clear the cache, so the next hashCode rebuilds it through
 * calculateHashForPrimitives. equals then compares the resulting sums for objects of exactly the
 * same class.
 */
package viwi.common.v1_0.models;

/**
 * An error message sent for an event. event, code and message are cached in mHash; type and data
 * are hashed fresh on each call.
 */
public class ErrorEventObject {

    private TypeState type;
    private String event;
    private Object data;
    private Integer code;
    private String message;

    /**
     * Cached hash of event, code and message. Null means it must be recomputed.
     */
    private Integer mHash;

    public ErrorEventObject() {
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
        // Clearing mHash forces the next hashCode to recompute; without it, a changed event would
        // keep reporting the old hash.
        this.mHash = null;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
        this.mHash = null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        this.mHash = null;
    }

    @Override
    public String toString() {
        return "ErrorEventObject{" +
                "type=" + type +
                ", event=" + event +
                ", data=" + data +
                ", code=" + code +
                ", message=" + message +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Using getClass equality instead of instanceof means a subclass instance never equals an
        // ErrorEventObject.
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
        // The sum uses int arithmetic and wraps silently on overflow. A null type or null data
        // adds 0.
        return (mHash +
                ((type == null) ? 0 : type.hashCode()) +
                ((data == null) ? 0 : data.hashCode()));
    }

    /**
     * With all three fields null, the steps are 31*1+0=31, then 31*31+0=961, then 961*31+0=29791.
     * The last step is 29791*31 plus the hash of the class name, and it wraps on overflow.
     */
    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((event == null) ? 0 : event.hashCode());
        result = prime * result + ((code == null) ? 0 : code.hashCode());
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
