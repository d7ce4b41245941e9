/*
 * Lists the time units a value indication can use; day is the only one.
 */
package viwi.maintenance.v1_0_0.models;

public enum UnitTime {
        day;
}
