package viwi.apnmanagement.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * An object to represent APN settings.
 */
public class ApnObject extends ViwiObject
{
/**
 * Key names used for this object's fields in the serialized form.
 */
public static final String NAME_APN_STATE = "apnState";
public static final String NAME_LOW_ON_DATAWARNING = "lowOnDataWarning";
    
    /**
     * Null means the state has not been set.
     */
    private ApnState apnState;

    /**
     * Boxed so that null can stand for "not set", distinct from true or false.
     */
    private Boolean lowOnDataWarning;

    /**
     * @return The state of the APN connection
     */
    public ApnState getApnState()
    {
        return apnState;
    }

    public void setApnState( ApnState apnState )
    {
        this.apnState = apnState;
    }

    /**
     * @return Flag if user is low on data
     */
    public Boolean getLowOnDataWarning()
    {
        return lowOnDataWarning;
    }

    public void setLowOnDataWarning( Boolean lowOnDataWarning )
    {
        this.lowOnDataWarning = lowOnDataWarning;
    }

    @Override
    public String toString()
    {
        return "ApnObject{apnState=" + apnState + ", lowOnDataWarning=" + lowOnDataWarning + '}';
    }
    
}
