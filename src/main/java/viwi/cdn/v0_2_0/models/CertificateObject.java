/*
 * Adds a free-text details string to the base object's name, id and uri; details stays null until
 * it is set.
 */
package viwi.cdn.v0_2_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class CertificateObject extends ViwiObject {

    private String details;

    /**
     * Prints <null> for each unset string field instead of leaving it out, so missing values stay
     * visible in log output.
     */
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();

        result.append( "CertificateObject" );
        result.append( "[" );

        result.append("name = " + ((getName() == null) ? "<null>" : getName()) + ',');
        result.append("id = " + ((getId() == null) ? "<null>" : getId()) + ',');
        result.append("uri = " + ((getUri() == null) ? "<null>" : getUri()) + ',');
        result.append("details = " + ((getDetails() == null) ? "<null>" : getDetails()) + ',');
        result.append( "]" );

        return result.toString();
    }

    /**
     * @return the details
     */
    public String getDetails() {
        return details;
    }

    /**
     * @param details the details to set
     */
    public void setDetails(String details) {
        this.details = details;
    }
}
