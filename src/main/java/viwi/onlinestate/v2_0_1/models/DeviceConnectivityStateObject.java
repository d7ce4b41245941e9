package viwi.onlinestate.v2_0_1.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * Reported connectivity of one device; every field may be null when the source did not supply it.
 */
public class DeviceConnectivityStateObject extends ViwiObject {



/**
  * The current state of the device Concrete state the device reports to have. 
**/
  private ConnectivityState connectivityState;

  public ConnectivityState getConnectivityState() {
    return this.connectivityState;
  }

  public void setConnectivityState(ConnectivityState connectivityState) {
    this.connectivityState = connectivityState;
  }

/**
  * low on data warning Warning that the data is running low 
**/
  private Boolean lowOnDataWarning;

  /**
   * Boxed Boolean, so null means not reported, distinct from false.
   */
  public Boolean getLowOnDataWarning() {
    return this.lowOnDataWarning;
  }

  public void setLowOnDataWarning(Boolean lowOnDataWarning) {
    this.lowOnDataWarning = lowOnDataWarning;
  }

/**
  * time expiring warning Warning that the time is running out 
**/
  private Boolean timeExpiringWarning;

  /**
   * Boxed Boolean, so null means not reported, distinct from false.
   */
  public Boolean getTimeExpiringWarning() {
    return this.timeExpiringWarning;
  }

  public void setTimeExpiringWarning(Boolean timeExpiringWarning) {
    this.timeExpiringWarning = timeExpiringWarning;
  }

  /**
   * Prints null for fields that were never set.
   */
  @Override
  public String toString() {
      return "DeviceConnectivityStateObject{" + "connectivityState=" + this.connectivityState + ", lowOnDataWarning=" + this.lowOnDataWarning + ", timeExpiringWarning=" + this.timeExpiringWarning + '}';
  } 
}
