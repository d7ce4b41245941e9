/*
 * Closed set of two OpType values, ADD and DELETE, kept as shared constants with lowercase names.
 * It adds a fromString lookup and decides equality by class and a cached hash.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The OpType with one of 2 possible valid values.
 */
@SuppressWarnings("unused")
public class OpType {

    private final String name;

    public static final OpType ADD = new OpType("add");

    public static final OpType DELETE = new OpType("delete");


    private static final Map MAP_STRING = new HashMap();

    static {
        MAP_STRING.put(ADD.toString(), ADD);
        MAP_STRING.put(DELETE.toString(), DELETE);
    }

    /**
     * Returns ADD for "add" and DELETE for "delete". Anything else, including null or "ADD",
     * returns null.
     */
    public static final OpType fromString(String input){
        return (OpType) MAP_STRING.get(input);
    }

    private OpType(String name){
        this.name = name;
        this.mHash = null;
    }

    public String toString(){
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && this.getClass() == obj.getClass() && this.hashCode() == obj.hashCode()) {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        Integer result = this.mHash;
        if (result == null) {
            this.mHash = result = this.calculateHashForPrimitives();
        }
        return result;
    }

    private Integer mHash;

    /**
     * Worked example for ADD: "add".hashCode() is 96417, so the first step gives 31 * 1 + 96417 =
     * 96448. That result is then multiplied by 31 and added to the class name's hash, with int
     * overflow wrapping.
     */
    private Integer calculateHashForPrimitives() {
        int prime = 31;
        int result = 1;
        result = prime * result + (this.name == null? 0 : this.name.hashCode());
        result = prime * result + this.getClass().getName().hashCode();

        return result;
    }
}
