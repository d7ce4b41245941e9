package viwi.maintenance.v1_0_0.models;

/**
 * Maintenance is divided into serviceType, each has different maintenance period.
 */  
public enum ServiceType {
        /**
         * Constant names are lower case, so name() and valueOf() match these exact spellings.
         */
        inspection,
        oil;
}
