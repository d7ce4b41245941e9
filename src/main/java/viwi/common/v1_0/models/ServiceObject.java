/*
 * Describes a registered service: the ViwiObject identity fields plus a description, a port and
 * three string arrays. hashCode adds Arrays.hashCode of each array and the hashes of id, name and
 * uri to the cached part, and equals compares those sums for objects of exactly the same class.
 * The inherited fields cannot be cached here, because the ViwiObject setters do not clear this
 * class's mHash.
 */
package viwi.common.v1_0.models;

import java.util.Arrays;

/**
 * A service as the service registry lists it. description and port are cached in mHash; the
 * arrays and the inherited id, name and uri are hashed fresh on each call.
 */
public class ServiceObject extends ViwiObject {

    private String description;
    private Integer port;
    private String[] serviceCategories;
    private String[] privileges;
    private String[] versions;

    /**
     * Cached hash of description and port. Null means it must be recomputed.
     */
    private Integer mHash;

    public ServiceObject() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        this.mHash = null;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
        this.mHash = null;
    }

    public String[] getServiceCategories() {
        return serviceCategories;
    }

    public void setServiceCategories(String[] serviceCategories) {
        // The setter stores the array by reference. Changing its elements later changes hashCode,
        // because Arrays.hashCode reads the contents on every call.
        this.serviceCategories = serviceCategories;
    }

    public String[] getPrivileges() {
        return privileges;
    }

    public void setPrivileges(String[] privileges) {
        this.privileges = privileges;
    }

    public String[] getVersions() {
        return versions;
    }

    public void setVersions(String[] versions) {
        this.versions = versions;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the element contents, and prints "null" for a null array.
        return "ServiceObject{" +
                "id=" + getId() +
                ", name=" + getName() +
                ", uri=" + getUri() +
                ", description=" + description +
                ", port=" + port +
                ", serviceCategories=" + Arrays.toString(serviceCategories) +
                ", privileges=" + Arrays.toString(privileges) +
                ", versions=" + Arrays.toString(versions) +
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
        // Arrays.hashCode gives 0 for a null array but 1 for an empty one, so the two hash
        // differently. The int sum wraps on overflow.
        return (mHash +
                Arrays.hashCode(serviceCategories) +
                Arrays.hashCode(privileges) +
                Arrays.hashCode(versions) +
                ((getId() == null) ? 0 : getId().hashCode()) +
                ((getName() == null) ? 0 : getName().hashCode()) +
                ((getUri() == null) ? 0 : getUri().hashCode()));
    }

    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        // With description and port both null, the steps are 31, then 961, then 961*31 plus the
        // hash of the class name.
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + ((port == null) ? 0 : port.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
