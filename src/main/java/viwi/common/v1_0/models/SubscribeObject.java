/*
 * Extends the event holder with a subscription type, an update interval, an update limit, an
 * authorization string and an autosubscribe flag. The inherited cache field stores a hash of
 * event, authorization, interval, update limit, autosubscribe and the class name. Each setter for
 * these fields, including the inherited setEvent, clears it. Type stays out of the cache and is
 * added on every hashCode call, so setType does not clear it. equals compares the hash codes of
 * two objects of the exact same class.
 */
package viwi.common.v1_0.models;

public class SubscribeObject extends SubscribeEventObject {

    private TypeState type;
    private Integer interval;
    private Integer updatelimit;
    private String authorization;
    private Boolean autosubscribe;

    public SubscribeObject() {
        super();
    }

    public Boolean getAutosubscribe() {
        return autosubscribe;
    }

    public void setAutosubscribe(Boolean autosubscribe) {
        this.autosubscribe = autosubscribe;
        this.mHash = null;
    }

    public TypeState getType() {
        return type;
    }

    public void setType(TypeState type) {
        this.type = type;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
        this.mHash = null;
    }

    public Integer getUpdatelimit() {
        return updatelimit;
    }

    public void setUpdatelimit(Integer updatelimit) {
        this.updatelimit = updatelimit;
        this.mHash = null;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
        this.mHash = null;
    }

    @Override
    public String toString() {
        return "SubscribeObject{" +
                "type=" + type +
                ", event='" + getEvent() + '\'' +
                ", interval=" + interval +
                ", updatelimit=" + updatelimit +
                ", authorization='" + authorization + '\'' +
                ", autosubscribe=" + autosubscribe +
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
        // A null type adds zero, so in that case the cached value is returned unchanged.
        return (mHash + ((type == null) ? 0 : type.hashCode()));
    }

    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        // The event is read through the getter because the field is private in the parent class.
        result = prime * result + ((this.getEvent() == null) ? 0 : this.getEvent().hashCode());
        result = prime * result + ((authorization == null) ? 0 : authorization.hashCode());
        result = prime * result + ((interval == null) ? 0 : interval.hashCode());
        result = prime * result + ((updatelimit == null) ? 0 : updatelimit.hashCode());
        result = prime * result + ((autosubscribe == null) ? 0 : autosubscribe.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
