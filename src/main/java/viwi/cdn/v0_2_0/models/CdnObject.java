/*
 * Carries the size of an image-like item as a height, a width and a scale flag, on top of the
 * name, id and uri kept by the base object. Height and width read 0 and scale reads false until
 * their setters are called.
 */
package viwi.cdn.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class CdnObject extends ViwiObject {

    private int height;
    private boolean scale;
    private int width;

    /**
     * Unset name, id or uri print as <null>. The primitive fields print as they are, so a fresh
     * object shows height = 0, scale = false, width = 0.
     */
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();

        result.append( "CdnObject" );
        result.append( "[" );

        result.append("name = " + ((getName() == null) ? "<null>" : getName()) + ',');
        result.append("id = " + ((getId() == null) ? "<null>" : getId()) + ',');
        result.append("uri = " + ((getUri() == null) ? "<null>" : getUri()) + ',');
        result.append("height = " + getHeight() + ',');
        result.append("scale = " + getScale() + ',');
        result.append("width = " + getWidth() + ',');
        result.append( "]" );

        return result.toString();
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @return the scale
     */
    public boolean getScale() {
        return scale;
    }

    /**
     * @param scale the scale to set
     */
    public void setScale(boolean scale) {
        this.scale = scale;
    }

    /**
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
