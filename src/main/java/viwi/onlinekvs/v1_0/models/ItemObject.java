package viwi.onlinekvs.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Item of the online key-value store; the NAME_ constants are the JSON keys the converter reads
 * and writes.
 */
public class ItemObject extends ViwiObject {

    /* *****************************************************
    * Static fields
    * ****************************************************/

    public static final String NAME_NEWJOBFROMBACKEND = "newJobFromBackend";
    public static final String NAME_OWNER = "owner";
    public static final String NAME_UPTODATE = "upToDate";
    /**
     * Changing any of these strings changes the wire format for both directions of the converter.
     */
    public static final String NAME_VALUE = "value";

    /* *****************************************************
    * Fields
    * ****************************************************/
    private NewJobFromBackend newJobFromBackend;
    private Owner owner;
    /**
     * Boxed so that an absent upToDate stays null and is left out of the JSON.
     */
    private Boolean upToDate;
    private String value;

    /* *****************************************************
    * Getters and setters
    * ****************************************************/

    /**
     * @return corresponding value
     * @see {@link #newJobFromBackend}
     */
    public NewJobFromBackend getNewJobFromBackend() {
        return newJobFromBackend;
    }

    /**
     * @param newJobFromBackend new value for field
     * @see {@link #newJobFromBackend}
     */
    public void setNewJobFromBackend(NewJobFromBackend newJobFromBackend) {
        this.newJobFromBackend = newJobFromBackend;
    }

    /**
     * @return corresponding value
     * @see {@link #owner}
     */
    public Owner getOwner() {
        return owner;
    }

    /**
     * @param owner new value for field
     * @see {@link #owner}
     */
    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    /**
     * @return corresponding value
     * @see {@link #upToDate}
     */
    public Boolean getUpToDate() {
        return upToDate;
    }

    /**
     * @param upToDate new value for field
     * @see {@link #upToDate}
     */
    public void setUpToDate(Boolean upToDate) {
        this.upToDate = upToDate;
    }

    /**
     * @return corresponding value
     * @see {@link #value}
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value new value for field
     * @see {@link #value}
     */
    public void setValue(String value) {
        this.value = value;
    }

    /* *****************************************************
    * Standard methods
    * ****************************************************/

    @Override
    public String toString() {
        // Inherited id, name and uri are not printed here.
        return "ItemObject{" +
            "newJobFromBackend=" + newJobFromBackend +
            ", owner=" + owner +
            ", upToDate=" + upToDate +
            ", value=" + value +
            '}';
    }
}
