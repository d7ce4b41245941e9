/*
 * Closed set of two SmsDirection values for incoming and outgoing, kept as shared constants with
 * lowercase names. fromString maps a string back to its constant, and equality is decided by class
 * plus a cached hash.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The SmsDirection with one of 2 possible valid values.
 */
@SuppressWarnings("unused")
public class SmsDirection {

    private final String name;

    public static final SmsDirection INCOMING = new SmsDirection("incoming");

    /**
     * The constant is named OUTGOIUNG while its string is "outgoing", so code refers to
     * SmsDirection.OUTGOIUNG, but fromString("outgoing") finds it.
     */
    public static final SmsDirection OUTGOIUNG = new SmsDirection("outgoing");


    private static final Map MAP_STRING = new HashMap();

    static {
        MAP_STRING.put(INCOMING.toString(), INCOMING);
        MAP_STRING.put(OUTGOIUNG.toString(), OUTGOIUNG);
    }

    public static final SmsDirection fromString(String input){
        return (SmsDirection) MAP_STRING.get(input);
    }

    private SmsDirection(String name){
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
        // mHash starts as null and is filled on first use. Concurrent first calls may each compute
        // it, but they all get the same value from the same name.
        Integer result = this.mHash;
        if (result == null) {
            this.mHash = result = calculateHashForPrimitives();
        }
        return result;
    }

    private Integer mHash;

    private Integer calculateHashForPrimitives() {
        int prime = 31;
        int result = 1;
        result = prime * result + (this.name == null? 0 : this.name.hashCode());
        result = prime * result + this.getClass().getName().hashCode();

        return result;
    }
}
