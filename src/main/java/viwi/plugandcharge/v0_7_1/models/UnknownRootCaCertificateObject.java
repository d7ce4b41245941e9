/*
 * Data model for a report about an unknown root CA certificate in the plug-and-charge service. It
 * holds an evseid string, a reporting state, the root type of the certificate, a timestamp and a
 * reference to the certificate object. These sit on top of the inherited name, id and uri. Fields
 * are plain storage behind getters and setters, and toString lists them all, base fields first.
 */
package viwi.plugandcharge.v0_7_1.models;

import coreservices.util.Logger;

import viwi.cdn.v0_2_0.models.CertificateObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class UnknownRootCaCertificateObject extends ViwiObject
{
    // ====================================================
    // Members
    // ====================================================
    private static final String                         LOG_TAG = UnknownRootCaCertificateObject.class.getSimpleName();

    /**
     * Free text with no format check; null until set.
     */
    private String                                      evseid;
    private ReportingStateEnum                          reportingState;
    /**
     * Null until set; there are two possible root types, v2gRoot and peRoot, and toString prints
     * each by name.
     */
    private RootCaTypeInformationEnum                   rootCaTypeInformation;
    /**
     * Because this is a primitive, it reads 0 until set and is never null, so toString prints it
     * directly instead of using the "<null>" substitution applied to the other fields.
     */
    private int                                         timestamp;
    /**
     * Holds a reference to a CertificateObject, not the certificate itself; stays null until set.
     */
    private ViwiReference<CertificateObject>            unknownRootCaCertificateRef;

    // ====================================================
    // Enums
    // ====================================================
    public enum ReportingStateEnum
    {
        /**
         * No string values are attached, so name(), such as "failedTimeoutCuMbb", is the only text
         * form of each state.
         */
        successful, failedTimeoutCuMbb, failed, pending,
    }

    public enum RootCaTypeInformationEnum
    {
        v2gRoot, peRoot,
    }

    // ====================================================
    // Overrides
    // ====================================================
    @Override
    public String toString()
    {
        // Entries are comma-terminated, the last included, so a fresh object ends with "timestamp
        // = 0,unknownRootCaCertificateRef = <null>,]".
        final StringBuilder result = new StringBuilder();
        result.append("UnknownRootCaCertificateObject[");

        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');

        result.append("evseid = " + (getEvseid() == null ? "<null>" : getEvseid()) + ',');
        result.append("reportingState = " + (getReportingState() == null ? "<null>" : getReportingState()) + ',');
        result.append("rootCaTypeInformation = "
                + (getRootCaTypeInformation() == null ? "<null>" : getRootCaTypeInformation()) + ',');
        result.append("timestamp = " + getTimestamp() + ',');
        result.append("unknownRootCaCertificateRef = "
                + (getUnknownRootCaCertificateRef() == null ? "<null>" : getUnknownRootCaCertificateRef()) + ',');

        result.append(']');
        return result.toString();
    }

    // ====================================================
    // Getters
    // ====================================================
    public String getEvseid()
    {
        return evseid;
    }

    public ReportingStateEnum getReportingState()
    {
        return reportingState;
    }

    public RootCaTypeInformationEnum getRootCaTypeInformation()
    {
        return rootCaTypeInformation;
    }

    public int getTimestamp()
    {
        return timestamp;
    }

    public ViwiReference<CertificateObject> getUnknownRootCaCertificateRef()
    {
        return unknownRootCaCertificateRef;
    }

    // ====================================================
    // Setters
    // ====================================================
    public void setEvseid(String evseid)
    {
        this.evseid = evseid;
    }

    public void setReportingState(ReportingStateEnum reportingState)
    {
        this.reportingState = reportingState;
    }

    public void setRootCaTypeInformation(RootCaTypeInformationEnum rootCaTypeInformation)
    {
        this.rootCaTypeInformation = rootCaTypeInformation;
    }

    public void setTimestamp(int timestamp)
    {
        if(timestamp < Integer.MIN_VALUE || timestamp > Integer.MAX_VALUE)
        {
            Logger.get().warn(LOG_TAG, "Out of range set timestamp field, allowed: "
                    + Integer.MIN_VALUE + " <= value <= " + Integer.MAX_VALUE + ", got " + timestamp);
        }
        this.timestamp = timestamp;
    }

    /**
     * Stores the reference itself; the certificate it points to is neither loaded nor checked
     * here.
     */
    public void setUnknownRootCaCertificateRef(ViwiReference<CertificateObject> unknownRootCaCertificateRef)
    {
        this.unknownRootCaCertificateRef = unknownRootCaCertificateRef;
    }
}
