/*
 * Describes a requested popup view through three enum fields on top of the inherited name, id and
 * uri; the setters store any value, null included, without checks, and toString lists every field
 * with <null> for unset ones.
 */
package viwi.chargingmanagement.core.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class ViewObject extends ViwiObject {


    private ContentEnum content;
    private TypeEnum type;
    private VisibilityEnum visibility;

    @Override
    public String toString()  {
        StringBuilder result = new StringBuilder();
        result.append("ViewObject[");
        result.append("name = " + (this.getName() == null ? "<null>" : this.getName()) + ',');
        result.append("id = " + (this.getId() == null ? "<null>" : this.getId()) + ',');
        result.append("uri = " + (this.getUri() == null ? "<null>" : this.getUri()) + ',');
        result.append("content = " + (this.getContent() == null ? "<null>" : this.getContent()) + ',');
        result.append("type = " + (this.getType() == null ? "<null>" : this.getType()) + ',');
        result.append("visibility = " + (this.getVisibility() == null ? "<null>" : this.getVisibility()) + ',');
        result.append(']');
        return result.toString();
    }

    public ContentEnum getContent(){
        return this.content;
    }

    public void setContent(ContentEnum value){
        this.content = value;
    }

    public TypeEnum getType(){
        return this.type;
    }

    public void setType(TypeEnum value){
        this.type = value;
    }

    public VisibilityEnum getVisibility(){
        return this.visibility;
    }

    public void setVisibility(VisibilityEnum value){
        this.visibility = value;
    }


    /**
     * Four visibility states; no method here moves between them, so any change of state is made by
     * the caller through setVisibility.
     */
    public enum VisibilityEnum {


        noView,
        requestedViewVisible,
        requestedViewObstructed,
        newRequest,    }

    public enum ContentEnum {


        nothing,
        chargingInformationScreen,    }

    /**
     * Only popup exists, so a stored type is either popup or null.
     */
    public enum TypeEnum {


        popup,    }

}
