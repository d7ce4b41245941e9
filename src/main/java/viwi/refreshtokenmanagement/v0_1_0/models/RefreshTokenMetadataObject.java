package viwi.refreshtokenmanagement.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Meta data of a refresh token: the ssoid it belongs to and its expiration date.
 */
public class RefreshTokenMetadataObject extends ViwiObject {

    /**
     * Stored exactly as given; nothing here checks its form.
     */
    private String ssoid;

    /**
     * Kept as the text it arrives in; the converter does not parse it as a date.
     */
    private String expirationDate;

    public String getSsoid() {
        return ssoid;
    }

    public void setSsoid(String ssoid) {
        this.ssoid = ssoid;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public String toString() {
        // Inherited id, name and uri are left out; unset fields print as "null".
        return "RefreshTokenMetadataObject{" +
            "ssoid=" + ssoid +
            ", expirationDate=" + expirationDate +
            '}';
    }
}
