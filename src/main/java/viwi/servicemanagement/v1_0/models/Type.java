/*
 * Defines the eight service kinds as fixed instances carrying their data strings. A static table
 * built at load time lets fromString convert strings back into instances, and toString gives the
 * string out. Equality and hashing use a hash of name and class name computed on first use and
 * then cached.
 */
package viwi.servicemanagement.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class Type {

    public static final Type WEB_APP = new Type("webApp");
    public static final Type EXTERN = new Type("extern");
    public static final Type APP = new Type("app");
    public static final Type VEHICLE_ONLY = new Type("vehicleOnly");
    public static final Type MBB = new Type("mbb");
    public static final Type MBB_INTERNAL = new Type("mbbInternal");
    public static final Type MBB_ESSENTIAL = new Type("mbbEssential");
    /**
     * Unlike the other names this one starts with a capital letter, and since lookup is
     * case-sensitive only "FunctionOnDemand" resolves to it.
     */
    public static final Type FUNCTION_ON_DEMAND = new Type("FunctionOnDemand");

    private final String name;

    private Type(String name) {
        this.name = name;
        mHash = null;
    }

    public String toString() {
        return name;
    }

    private static final Map MAP_STRING = new HashMap();
    static {
        MAP_STRING.put(WEB_APP.toString(), WEB_APP);
        MAP_STRING.put(EXTERN.toString(), EXTERN);
        MAP_STRING.put(APP.toString(), APP);
        MAP_STRING.put(VEHICLE_ONLY.toString(), VEHICLE_ONLY);
        MAP_STRING.put(MBB.toString(), MBB);
        MAP_STRING.put(MBB_INTERNAL.toString(), MBB_INTERNAL);
        MAP_STRING.put(MBB_ESSENTIAL.toString(), MBB_ESSENTIAL);
        MAP_STRING.put(FUNCTION_ON_DEMAND.toString(), FUNCTION_ON_DEMAND);
    }

    public static final Type fromString(String name) {
        return (Type) MAP_STRING.get(name);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (this.getClass() != other.getClass()) {
            return false;
        }

        // Objects of other classes are already rejected above, so only two Type instances reach
        // this comparison.
        return hashCode() == other.hashCode();
    }

    @Override
    public int hashCode() {
        if (mHash == null) {
            mHash = calculateHashForPrimitives();
        }
        return mHash;
    }

    private Integer calculateHashForPrimitives() {
        int prime = 31;
        int result = 1;

        // For a name string with hash h and class name hash c, the result is 31 * (31 + h) + c,
        // computed in wrapping int arithmetic.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + getClass().getName().hashCode();
        return result;
    }

    private Integer mHash;
}
