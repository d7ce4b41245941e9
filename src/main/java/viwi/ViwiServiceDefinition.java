/*
 * Base for per-service definitions that carry a service id and a version string. Equality is by
 * value on those two fields.
 */
package viwi;

public abstract class ViwiServiceDefinition {
    protected ViwiServiceDefinition(String serviceId, String serviceVersion) {
        mServiceId = serviceId;
        mServiceVersion = serviceVersion;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getServiceVersion() {
        return mServiceVersion;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual multiplier of 31 and maps null to 0. Definitions
        // that are equal under equals therefore share a hash code.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((mServiceId == null) ? 0 : mServiceId.hashCode());
        result = prime * result
                + ((mServiceVersion == null) ? 0 : mServiceVersion.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so two different subclasses with the same id and
        // version are never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ViwiServiceDefinition other = (ViwiServiceDefinition) obj;
        if (mServiceId == null) {
            if (other.mServiceId != null) {
                return false;
            }
        }
        else if (!mServiceId.equals(other.mServiceId)) {
            return false;
        }
        if (mServiceVersion == null) {
            if (other.mServiceVersion != null) {
                return false;
            }
        }
        else if (!mServiceVersion.equals(other.mServiceVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Formats as the id, then "_v", then the version, for example "apnmanagement_v1.3.0". Null
        // fields appear as "null".
        return mServiceId + "_v" + mServiceVersion;
    }

    private final String mServiceId;
    private final String mServiceVersion;
}
