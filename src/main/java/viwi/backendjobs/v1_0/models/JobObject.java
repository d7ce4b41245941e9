package viwi.backendjobs.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * A job of the backendjobs service, with its acknowledge state, id, payload and message id.
 */
public class JobObject extends ViwiObject
{

    /**
     * Holds one of the shared JobAcknowledgeState instances, or null while unset.
     */
    private JobAcknowledgeState jobAcknowledgeState;
    /**
     * Boxed so that an absent jobId stays null and is left out of the JSON; the converter reads it
     * from a JSON number.
     */
    private Integer jobId;
    private String jobPayload;
    private String messageId;

    public JobAcknowledgeState getJobAcknowledgeState()
    {
        return jobAcknowledgeState;
    }

    public void setJobAcknowledgeState( JobAcknowledgeState jobAcknowledgeState )
    {
        this.jobAcknowledgeState = jobAcknowledgeState;
    }

    public Integer getJobId()
    {
        return jobId;
    }

    public void setJobId( Integer jobId )
    {
        this.jobId = jobId;
    }

    public String getJobPayload()
    {
        return jobPayload;
    }

    public void setJobPayload( String jobPayload )
    {
        this.jobPayload = jobPayload;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId( String messageId )
    {
        this.messageId = messageId;
    }

    @Override
    public String toString()
    {
        // Fields print through toString. The acknowledge state shows its wire string, and unset
        // fields show null.
        return "JobObject{" +
            "jobAcknowledgeState=" + jobAcknowledgeState +
            ", jobId=" + jobId +
            ", jobPayload=" + jobPayload +
            ", messageId=" + messageId +
            '}';
    }

}
