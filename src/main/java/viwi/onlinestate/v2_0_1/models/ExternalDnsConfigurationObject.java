package viwi.onlinestate.v2_0_1.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * DNS server addresses as plain strings; nothing here checks that they hold a valid IPv4 or IPv6
 * address, and any of them may be null.
 */
public class ExternalDnsConfigurationObject extends ViwiObject {



/**
  * primaryDnsIpVFour A IPv4 formated primary DNS IP address 
**/
  private String primaryDnsIpVFour;

  public String getPrimaryDnsIpVFour() {
    return this.primaryDnsIpVFour;
  }

  public void setPrimaryDnsIpVFour(String primaryDnsIpVFour) {
    this.primaryDnsIpVFour = primaryDnsIpVFour;
  }

/**
  * primaryDnsIpVSix A IPv6 formated primary DNS IP address 
**/
  private String primaryDnsIpVSix;

  public String getPrimaryDnsIpVSix() {
    return this.primaryDnsIpVSix;
  }

  public void setPrimaryDnsIpVSix(String primaryDnsIpVSix) {
    this.primaryDnsIpVSix = primaryDnsIpVSix;
  }

/**
  * secondaryDnsIpVFour A IPv4 formated secondary DNS IP address 
**/
  private String secondaryDnsIpVFour;

  public String getSecondaryDnsIpVFour() {
    return this.secondaryDnsIpVFour;
  }

  public void setSecondaryDnsIpVFour(String secondaryDnsIpVFour) {
    this.secondaryDnsIpVFour = secondaryDnsIpVFour;
  }

/**
  * secondaryDnsIpVSix A IPv6 formated secondary DNS IP address 
**/
  private String secondaryDnsIpVSix;

  public String getSecondaryDnsIpVSix() {
    return this.secondaryDnsIpVSix;
  }

  public void setSecondaryDnsIpVSix(String secondaryDnsIpVSix) {
    this.secondaryDnsIpVSix = secondaryDnsIpVSix;
  }

  /**
   * Lists all four addresses in fixed order, printing null for unset ones.
   */
  @Override
  public String toString() {
      return "ExternalDnsConfigurationObject{" + "primaryDnsIpVFour=" + this.primaryDnsIpVFour + ", primaryDnsIpVSix=" + this.primaryDnsIpVSix + ", secondaryDnsIpVFour=" + this.secondaryDnsIpVFour + ", secondaryDnsIpVSix=" + this.secondaryDnsIpVSix + '}';
  } 
}
