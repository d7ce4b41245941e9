/*
 * Mutable holder for one host address string, read and written through a single getter and setter
 * pair.
 */
package viwi.common.v1_0.models;

public class ServiceRegistryAvailableUrl {

    String hostAddress;

    public ServiceRegistryAvailableUrl() {
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setHostAddress(String url) {
        this.hostAddress = url;
    }
}
