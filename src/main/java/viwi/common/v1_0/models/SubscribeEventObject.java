/*
 * Base for subscription messages, holding the event string and a hash cache field that setEvent
 * clears and subclasses reuse.
 */
package viwi.common.v1_0.models;

public class SubscribeEventObject {

    private String event;

    protected Integer mHash;

    public SubscribeEventObject() {
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
        this.mHash = null;
    }
}
