/*
 * Closed set of eight ExitCode values, each a shared constant carrying a string, with fromString
 * mapping that string back to its constant. Instances exist only as these constants, since the
 * constructor is private. equals and hashCode rely on a lazily cached hash built from the name and
 * the class name.
 */
package viwi.idsmobilecomsensor.v0_2_0.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The ExitCode with one of 8 possible valid values.
 */
@SuppressWarnings("unused")
public class ExitCode {

    private final String name;

    public static final ExitCode NO_ERROR = new ExitCode("noerror");

    public static final ExitCode MEMORY_ALLOCATION_FAILURE = new ExitCode("memoryAllocationFailure");

    public static final ExitCode NETWORK_FAILURE = new ExitCode("networkFailure");

    public static final ExitCode INVALID_ACCESS = new ExitCode("invalidAccess");

    public static final ExitCode SECURITY_ERROR = new ExitCode("securityError");

    public static final ExitCode VM_CRASH = new ExitCode("vmCrash");

    public static final ExitCode INTERFACE_FAILURE = new ExitCode("interfaceFailure");

    public static final ExitCode OTHER_ERROR = new ExitCode("otherError");


    /**
     * Raw map from each constant's string to the constant. A constant that is declared but not put
     * in the static block would not be found by fromString.
     */
    private static final Map MAP_STRING = new HashMap();

    static {
        MAP_STRING.put(NO_ERROR.toString(), NO_ERROR);
        MAP_STRING.put(MEMORY_ALLOCATION_FAILURE.toString(), MEMORY_ALLOCATION_FAILURE);
        MAP_STRING.put(NETWORK_FAILURE.toString(), NETWORK_FAILURE);
        MAP_STRING.put(INVALID_ACCESS.toString(), INVALID_ACCESS);
        MAP_STRING.put(SECURITY_ERROR.toString(), SECURITY_ERROR);
        MAP_STRING.put(VM_CRASH.toString(), VM_CRASH);
        MAP_STRING.put(INTERFACE_FAILURE.toString(), INTERFACE_FAILURE);
        MAP_STRING.put(OTHER_ERROR.toString(), OTHER_ERROR);
    }

    /**
     * Returns null for null, unknown or differently cased input; for example "noError" does not
     * match "noerror".
     */
    public static final ExitCode fromString(String input){
        return (ExitCode) MAP_STRING.get(input);
    }

    private ExitCode(String name){
        this.name = name;
        this.mHash = null;
    }

    public String toString(){
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // Equality is decided by class and hash code alone, without comparing the names directly.
        if (obj != null && this.getClass() == obj.getClass() && this.hashCode() == obj.hashCode()) {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The hash is computed on the first call and kept in mHash, and later calls return the
        // stored value unboxed to int.
        Integer result = this.mHash;
        if (result == null) {
            this.mHash = result = this.calculateHashForPrimitives();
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
