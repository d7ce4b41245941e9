/*
 * Holds one notification marker as plain mutable state beside the inherited name, id and uri: a
 * flag saying whether to notify, three references to value-control objects for range, state of
 * charge and time, and a type constant. Setters store what they are given and getters return it
 * unchanged. No setter validates its input or checks it against another field. toString reads
 * every field back through the getters.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class NotificationMarkerObject extends ViwiObject {
    /**
     * Primitive boolean, so a new object starts at false and has no unset state apart from false.
     */
    private boolean isToBeNotified;
    private ViwiReference<ValueControlObject> notificationRangeValue;
    private ViwiReference<ValueControlObject> notificationSocValue;
    private ViwiReference<ValueControlObject> notificationTimeValue;
    private TypeEnum type;

    /**
     * There are three constants, and no method in the class ties one of them to particular values
     * in the other fields.
     */
    public enum TypeEnum {
        notificationMarker1,
        notificationMarker2,
        notificationMarker3,
    }

    public NotificationMarkerObject() {
    }

    
    @Override
    public String toString() { 
        StringBuilder result = new StringBuilder();
        result.append("NotificationMarkerObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        // No "<null>" check here, because the boolean getter returns a primitive that cannot be
        // null.
        result.append("isToBeNotified = " + getIsToBeNotified() + ',');
        result.append("notificationRangeValue = " + (getNotificationRangeValue() == null ? "<null>" : getNotificationRangeValue()) + ',');
        result.append("notificationSocValue = " + (getNotificationSocValue() == null ? "<null>" : getNotificationSocValue()) + ',');
        result.append("notificationTimeValue = " + (getNotificationTimeValue() == null ? "<null>" : getNotificationTimeValue()) + ',');
        result.append("type = " + (getType() == null ? "<null>" : getType()) + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * True when user has defined a notification marker, otherwise it is false.
     * @return isToBeNotified
     **/
    public boolean getIsToBeNotified() {
      return isToBeNotified;
    }

    public void setIsToBeNotified(boolean isToBeNotified) {
      this.isToBeNotified = isToBeNotified;
    }

    /**
     * Reference of "Value Control" related of notification range marker value.
     * @return notificationRangeValue
     **/
    public ViwiReference<ValueControlObject> getNotificationRangeValue() {
      return notificationRangeValue;
    }

    public void setNotificationRangeValue(ViwiReference<ValueControlObject> notificationRangeValue) {
      this.notificationRangeValue = notificationRangeValue;
    }

    /**
     * Reference of "Value Control" related of notification SOC marker value.
     * @return notificationSocValue
     **/
    public ViwiReference<ValueControlObject> getNotificationSocValue() {
      return notificationSocValue;
    }

    public void setNotificationSocValue(ViwiReference<ValueControlObject> notificationSocValue) {
      this.notificationSocValue = notificationSocValue;
    }

    /**
     * Reference of "Value Control" related of notification time marker value.
     * @return notificationTimeValue
     **/
    public ViwiReference<ValueControlObject> getNotificationTimeValue() {
      return notificationTimeValue;
    }

    public void setNotificationTimeValue(ViwiReference<ValueControlObject> notificationTimeValue) {
      this.notificationTimeValue = notificationTimeValue;
    }

    /**
     * Type of an object for a notification marker.
     * @return type
     **/
    public TypeEnum getType() {
      return type;
    }

    public void setType(TypeEnum type) {
      this.type = type;
    }

}
