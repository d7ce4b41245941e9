/*
 * Fixed set of named connectivity states kept as shared constants, with a lookup from each state's
 * string name back to its constant. The constants are built once at class load and registered in a
 * static map, which fromString reads. Equality and hashing are based on the name and the class,
 * with the hash computed lazily and cached.
 */
package viwi.onlinestate.v2_0_1.models;

import java.util.HashMap;
import java.util.Map;

public class ConnectivityState {

    private final String name;
    /**
     * Keyed by each constant's name; it is filled only by the static block below and read only by
     * fromString.
     */
    private static final Map MAP_STRING = new HashMap<String, ConnectivityState>();

    public static final ConnectivityState CONNECTED = new ConnectivityState("connected");
    public static final ConnectivityState NOT_CONFIGURED = new ConnectivityState("notConfigured");
    public static final ConnectivityState OUT_OF_DATA = new ConnectivityState("outOfData");
    public static final ConnectivityState OUT_OF_TIME = new ConnectivityState("outOfTime");
    public static final ConnectivityState OUT_OF_REGION = new ConnectivityState("outOfRegion");
    public static final ConnectivityState DEACTIVATED_SW = new ConnectivityState("deactivatedSW");
    public static final ConnectivityState DEACTIVATED_HW = new ConnectivityState("deactivatedHW");
    public static final ConnectivityState NO_NETWORK_REACHABLE = new ConnectivityState("noNetworkReachable");
    public static final ConnectivityState BAD_NETWORK_QUALITY = new ConnectivityState("badNetworkQuality");

    static {
        MAP_STRING.put(CONNECTED.toString(), CONNECTED);
        MAP_STRING.put(NOT_CONFIGURED.toString(), NOT_CONFIGURED);
        MAP_STRING.put(OUT_OF_DATA.toString(), OUT_OF_DATA);
        MAP_STRING.put(OUT_OF_TIME.toString(), OUT_OF_TIME);
        MAP_STRING.put(OUT_OF_REGION.toString(), OUT_OF_REGION);
        MAP_STRING.put(DEACTIVATED_SW.toString(), DEACTIVATED_SW);
        MAP_STRING.put(DEACTIVATED_HW.toString(), DEACTIVATED_HW);
        MAP_STRING.put(NO_NETWORK_REACHABLE.toString(), NO_NETWORK_REACHABLE);
        MAP_STRING.put(BAD_NETWORK_QUALITY.toString(), BAD_NETWORK_QUALITY);
    }

    /**
     * Returns the shared constant for an exact, case-sensitive name, so "outOfData" gives
     * OUT_OF_DATA; any unknown name, including null, gives null.
     */
    public static final ConnectivityState fromString(
            String input) {
        return (ConnectivityState) MAP_STRING.get(input);
    }
    
    /**
     * Private, so the constants above are the only instances.
     */
    private ConnectivityState(String name) {
        this.name = name;
        mHash = null;
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two instances count as equal when they have the same class and the same cached hash,
        // which is built from the name and the class name.
        return this.hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode() {
        // Computed on the first call and cached; the name never changes after construction, so the
        // cached value stays valid.
        if (mHash == null) {
            mHash = calculateHashForPrimitives();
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

    private Integer mHash;
}
