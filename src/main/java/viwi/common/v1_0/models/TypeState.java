/*
 * Closed set of message kinds: subscribe, unsubscribe, reauthorize, data and error. Each is a
 * singleton made through the private constructor and registered by name in a static map for
 * parsing. A value's identity rests on its name and class, which are hashed once and cached.
 */
package viwi.common.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class TypeState {

    public static final TypeState SUBSCRIBE = new TypeState("subscribe");
    public static final TypeState UNSUBSCRIBE = new TypeState("unsubscribe");
    public static final TypeState REAUTHORIZE = new TypeState("reauthorize");
    public static final TypeState DATA = new TypeState("data");
    public static final TypeState ERROR = new TypeState("error");

    /**
     * Filled in the static block, which runs after the five constants above are created, because
     * static initializers run in text order; moving the block above them would store null values.
     */
    private static final Map MAP_STRING;

    static {
        MAP_STRING = new HashMap();
        MAP_STRING.put(SUBSCRIBE.toString(), TypeState.SUBSCRIBE);
        MAP_STRING.put(UNSUBSCRIBE.toString(), TypeState.UNSUBSCRIBE);
        MAP_STRING.put(REAUTHORIZE.toString(), TypeState.REAUTHORIZE);
        MAP_STRING.put(DATA.toString(), TypeState.DATA);
        MAP_STRING.put(ERROR.toString(), TypeState.ERROR);
    }

    public static final TypeState fromString(String input) {
        // The lookup is exact and case-sensitive, and unknown or null input returns null instead
        // of throwing.
        return (TypeState) MAP_STRING.get(input);
    }

    private final String name;
    private Integer mHash;

    private TypeState(String name) {
        this.name = name;
        this.mHash = null;
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && this.getClass() == obj.getClass()) {
            return (this.hashCode() == obj.hashCode());
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (mHash == null) {
            mHash = this.calculateHashForPrimitives();
        }
        return mHash;
    }

    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
