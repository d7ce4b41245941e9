/*
 * Closed set of three Event values, each a shared constant named by a lowercase string, with
 * fromString turning a string back into its constant. The private constructor keeps the set fixed.
 * Equality is decided by class plus a cached hash code.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The Event with one of 3 possible valid values.
 */
@SuppressWarnings("unused")
public class Event {

    private final String name;

    public static final Event START = new Event("start");

    public static final Event STOP = new Event("stop");

    public static final Event KILLED = new Event("killed");


    /**
     * Filled by the static block below. Static initialisation runs in source order, so the
     * constants above already exist when they are registered.
     */
    private static final Map MAP_STRING = new HashMap();

    static {
        MAP_STRING.put(START.toString(), START);
        MAP_STRING.put(STOP.toString(), STOP);
        MAP_STRING.put(KILLED.toString(), KILLED);
    }

    /**
     * The lookup is exact and case-sensitive: "stop" gives STOP, while "Stop", any other text or
     * null gives null.
     */
    public static final Event fromString(String input){
        return (Event) MAP_STRING.get(input);
    }

    private Event(String name){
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
