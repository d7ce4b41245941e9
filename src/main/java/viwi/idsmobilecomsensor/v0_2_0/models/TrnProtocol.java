/*
 * Closed set of two TrnProtocol values, UDP and TCP, held as shared constants with lowercase
 * names. fromString maps a name to its constant, and equality rests on class and a lazily cached
 * hash.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The TrnProtocol with one of 2 possible valid values.
 */
@SuppressWarnings("unused")
public class TrnProtocol {

    private final String name;

    public static final TrnProtocol UDP = new TrnProtocol("udp");

    public static final TrnProtocol TCP = new TrnProtocol("tcp");


    private static final Map MAP_STRING = new HashMap();

    static {
        MAP_STRING.put(UDP.toString(), UDP);
        MAP_STRING.put(TCP.toString(), TCP);
    }

    /**
     * The lookup is exact: "tcp" gives TCP, while "TCP" or null gives null, so input that may vary
     * in case needs lowercasing first.
     */
    public static final TrnProtocol fromString(String input){
        return (TrnProtocol) MAP_STRING.get(input);
    }

    private TrnProtocol(String name){
        this.name = name;
        this.mHash = null;
    }

    public String toString(){
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // Because every instance is one of the two constants, class and hash together tell UDP and
        // TCP apart.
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
