/*
 * Enumerates the fail reasons as a fixed set of named constants, looked up by name through a
 * static map.
 */
package viwi.idssecenforcersensor.models;

import java.util.HashMap;
import java.util.Map;

public class FailReason {

    public final static FailReason PSK_NOT_FOUND = new FailReason("PSK_not_found");
    public final static FailReason PSK_NOT_VAIID = new FailReason("PSK_not_valid");

    /**
     * Keyed by each constant's name and filled once when the class loads.
     */
    private final static Map MAP_STRING = new HashMap();

    static {
        MAP_STRING.put(PSK_NOT_FOUND.toString(), PSK_NOT_FOUND);
        MAP_STRING.put(PSK_NOT_VAIID.toString(), PSK_NOT_VAIID);
    }

    private final String name;


    /**
     * An exact, case-sensitive lookup. A null or unknown name returns null rather than throwing.
     */
    public final static FailReason fromString(String input) {
        return (FailReason) MAP_STRING.get(input);
    }


    /**
     * Private, so the two constants above are the only instances the code creates.
     */
    private FailReason(String name) {
        this.name = name;
        this.mHash = null;
    }


    @Override
    public String toString() {
        return this.name;
    }


    private Integer mHash;


    @Override
    public boolean equals(Object obj) {
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        return this.hashCode() == obj.hashCode();
    }


    @Override
    public int hashCode() {
        //todo: check mutability of fields and decide whether to cache hash
        if (mHash == null) {
            mHash = calculateHashForPrimitives();
        }
        return mHash;
    }


    /**
     * Starts from 1 and folds in the name hash and then the class-name hash, giving 31 * (31 +
     * name.hashCode()) + className.hashCode() with int overflow wrapping.
     */
    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.name == null)
                                   ?
                                   0
                                   :
                                   this.name.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }

}
