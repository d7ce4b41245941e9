/*
 * Holds the five fields of a job entry in a plain bean built on ViwiObject. Setters store their
 * argument as given, with no checks, and getters return it. payloadFormat and protocol hold
 * instances of the named-constant classes PayloadFormat and Protocol. Their toString gives the
 * wire string, so toString here prints, for example, payloadFormat=json. Unset fields print as
 * null.
 */
package viwi.backendjobs.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Job entry of a service: its service id, host system, protocol and payload format and schema.
 */
public class JobEntryObject extends ViwiObject
{

    private PayloadFormat payloadFormat;
    private String payloadSchema;
    private Protocol protocol;
    private String serviceHostSystem;
    private String serviceId;

    public PayloadFormat getPayloadFormat()
    {
        return payloadFormat;
    }

    public void setPayloadFormat( PayloadFormat payloadFormat )
    {
        this.payloadFormat = payloadFormat;
    }

    public String getPayloadSchema()
    {
        return payloadSchema;
    }

    public void setPayloadSchema( String payloadSchema )
    {
        this.payloadSchema = payloadSchema;
    }

    public Protocol getProtocol()
    {
        return protocol;
    }

    public void setProtocol( Protocol protocol )
    {
        this.protocol = protocol;
    }

    public String getServiceHostSystem()
    {
        return serviceHostSystem;
    }

    public void setServiceHostSystem( String serviceHostSystem )
    {
        this.serviceHostSystem = serviceHostSystem;
    }

    public String getServiceId()
    {
        return serviceId;
    }

    public void setServiceId( String serviceId )
    {
        this.serviceId = serviceId;
    }

    @Override
    public String toString()
    {
        // Only the five fields declared in this class appear in the string; nothing from
        // ViwiObject is added.
        return "JobEntryObject{" +
            "payloadFormat=" + payloadFormat +
            ", payloadSchema=" + payloadSchema +
            ", protocol=" + protocol +
            ", serviceHostSystem=" + serviceHostSystem +
            ", serviceId=" + serviceId +
            '}';
    }

}
