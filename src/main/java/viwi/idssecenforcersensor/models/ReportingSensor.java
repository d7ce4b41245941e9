/*
 * Names the sensors that can report, as five constants looked up from their names through a static
 * map.
 */
package viwi.idssecenforcersensor.models;

import java.util.HashMap;
import java.util.Map;

public class ReportingSensor {

    public final static ReportingSensor NO_DIFFERENTIATION = new ReportingSensor("");
    public final static ReportingSensor SOCKS_CDP = new ReportingSensor("SOCKS_CDP");
    public final static ReportingSensor MQTT_CDP = new ReportingSensor("MQTT_CDP");
    public final static ReportingSensor SOCKS_GP = new ReportingSensor("SOCKS_GP");
    public final static ReportingSensor MQTT_GP = new ReportingSensor("MQTT_GP");

    /**
     * Holds all five constants, each keyed by its name.
     */
    private final static Map MAP_STRING = new HashMap();

    static {
        MAP_STRING.put(SOCKS_CDP.toString(), SOCKS_CDP);
        MAP_STRING.put(MQTT_CDP.toString(), MQTT_CDP);
        MAP_STRING.put(SOCKS_GP.toString(), SOCKS_GP);
        MAP_STRING.put(MQTT_GP.toString(), MQTT_GP);
        MAP_STRING.put(NO_DIFFERENTIATION.toString(), NO_DIFFERENTIATION);
    }

    private final String name;


    /**
     * Returns the constant whose name equals the input exactly. A null or unrecognised input gives
     * null.
     */
    public final static ReportingSensor fromString(String input) {
        return (ReportingSensor) MAP_STRING.get(input);
    }


    /**
     * Private, so the five constants above are the only instances the code produces.
     */
    private ReportingSensor(String name) {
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


    /**
     * Calculated on the first call and then reused. The name is final, so the cached value always
     * matches it.
     */
    @Override
    public int hashCode() {
        //todo: check mutability of fields and decide whether to cache hash
        if (mHash == null) {
            mHash = calculateHashForPrimitives();
        }
        return mHash;
    }


    /**
     * Folds the name hash and the class-name hash into a start value of 1, giving 31 * (31 +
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
