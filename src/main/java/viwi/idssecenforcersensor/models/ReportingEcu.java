/*
 * Lists the known reporting ECUs as five named constants and maps each name string back to its
 * constant.
 */
package viwi.idssecenforcersensor.models;

import java.util.HashMap;
import java.util.Map;

public class ReportingEcu {

    public final static ReportingEcu ICAS1_SYS_ADAPTIVE_01 = new ReportingEcu("ICAS1_Sys_Adaptive_01");
    public final static ReportingEcu ICAS1_SYS_JAVA_02 = new ReportingEcu("ICAS1_Sys_Java_02");
    public final static ReportingEcu OCU4 = new ReportingEcu("OCU4");
    public final static ReportingEcu ICAS3 = new ReportingEcu("ICAS3");
    public final static ReportingEcu TM = new ReportingEcu("TM");

    /**
     * Filled in the static block below with all five constants, each keyed by its name.
     */
    private final static Map MAP_STRING = new HashMap();

    static {
        MAP_STRING.put(ICAS1_SYS_ADAPTIVE_01.toString(), ICAS1_SYS_ADAPTIVE_01);
        MAP_STRING.put(ICAS1_SYS_JAVA_02.toString(), ICAS1_SYS_JAVA_02);
        MAP_STRING.put(OCU4.toString(), OCU4);
        MAP_STRING.put(ICAS3.toString(), ICAS3);
        MAP_STRING.put(TM.toString(), TM);
    }

    private final String name;


    /**
     * Matching is exact and case-sensitive, so ocu4 returns null while OCU4 returns the constant.
     * A null input also returns null.
     */
    public final static ReportingEcu fromString(String input) {
        return (ReportingEcu) MAP_STRING.get(input);
    }


    /**
     * Private, so these five constants are the only instances the code ever creates.
     */
    private ReportingEcu(String name) {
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
     * Computed on the first call and kept in mHash. Because name is final, the stored value never
     * goes stale.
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
     * With result starting at 1, the value is 31 * (31 + name.hashCode()) +
     * getClass().getName().hashCode(), wrapping on int overflow.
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
