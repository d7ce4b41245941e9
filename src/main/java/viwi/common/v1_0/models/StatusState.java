/*
 * Closed set of response status values, ok and error, built as two singletons through the private
 * constructor and looked up by name in a static map. equals and hashCode depend only on the name
 * and the class, and the hash is computed once and then cached.
 */
package viwi.common.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class StatusState {

    public static final StatusState OK = new StatusState("ok");
    public static final StatusState ERROR = new StatusState("error");

    /**
     * Raw map from name to instance, filled once in the static block after both constants exist.
     */
    private static final Map MAP_STRING;

    static {
        MAP_STRING = new HashMap();
        MAP_STRING.put(OK.toString(), StatusState.OK);
        MAP_STRING.put(ERROR.toString(), StatusState.ERROR);
    }

    public static final StatusState fromString(String input) {
        // The match is exact and case-sensitive, and any string other than ok or error, including
        // null, returns null.
        return (StatusState) MAP_STRING.get(input);
    }

    private final String name;

    private Integer mHash;

    private StatusState(String name) {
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
