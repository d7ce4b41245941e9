/*
 * Carries one approval decision as a boolean, tagged with a single-constant type, beside the
 * inherited name, id and uri. The getters and setters pass values through unchanged, and toString
 * prints every field.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class OruUpdateApprovalObject extends ViwiObject {
    private TypeEnum type;
    /**
     * Primitive boolean, so an object that never had setUpdateApproval called reports false, the
     * same as an explicit refusal.
     */
    private boolean updateApproval;

    public enum TypeEnum {
        oruUpdateApproval,
    }

    public OruUpdateApprovalObject() {
    }

    
    @Override
    public String toString() { 
        StringBuilder result = new StringBuilder();
        result.append("OruUpdateApprovalObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        result.append("type = " + (getType() == null ? "<null>" : getType()) + ',');
        // Printed without a null check because a primitive cannot be null, so an unset object
        // shows "updateApproval = false,".
        result.append("updateApproval = " + getUpdateApproval() + ',');
        result.append(']');
        return result.toString();
    }

    /**
     * Type of an approval object for an over the air update while charging.
     * @return type
     **/
    public TypeEnum getType() {
      return type;
    }

    public void setType(TypeEnum type) {
      this.type = type;
    }

    /**
     * Approval decision whether an OTA update request should start.
     * @return updateApproval
     **/
    public boolean getUpdateApproval() {
      return updateApproval;
    }

    public void setUpdateApproval(boolean updateApproval) {
      this.updateApproval = updateApproval;
    }

}
