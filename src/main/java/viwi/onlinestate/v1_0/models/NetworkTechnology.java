/*
 * Models a radio access technology as seven fixed instances, each with an older name and a v2
 * name. fromString maps either spelling to the instance, toString returns one spelling chosen by a
 * class-wide flag, and equality rests on the older name and the class name.
 */
package viwi.onlinestate.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class NetworkTechnology {

	private final String name;
	private final String name_v2;
	private static boolean sUseV2Names = false;
	public static final NetworkTechnology LTE = new NetworkTechnology("LTE", "LTE");
	public static final NetworkTechnology UMTS = new NetworkTechnology("UMTS", "UMTS");
	public static final NetworkTechnology GPRS = new NetworkTechnology("GPRS", "GPRS");
	public static final NetworkTechnology EDGE = new NetworkTechnology("EDGE", "EDGE");
	public static final NetworkTechnology HSDPA = new NetworkTechnology("HSDPA", "HSDPA");
	/**
	 * Only HSDPA_PLUS and NA differ between the two sets: HSDPA+ becomes HSDPAplus, and n/a
	 * becomes unknown once useNamesOfV2 has run.
	 */
	public static final NetworkTechnology HSDPA_PLUS = new NetworkTechnology("HSDPA+", "HSDPAplus");
	public static final NetworkTechnology NA = new NetworkTechnology("n/a", "unknown");
	/**
	 * Fourteen puts leave nine keys, because the five names spelled alike in both sets overwrite
	 * themselves with the same instance.
	 */
	private static final Map MAP_STRING = new HashMap() {
		{
			put(LTE.name, LTE);
			put(UMTS.name, UMTS);
			put(GPRS.name, GPRS);
			put(EDGE.name, EDGE);
			put(HSDPA.name, HSDPA);
			put(HSDPA_PLUS.name, HSDPA_PLUS);
			put(NA.name, NA);
			put(LTE.name_v2, LTE);
			put(UMTS.name_v2, UMTS);
			put(GPRS.name_v2, GPRS);
			put(EDGE.name_v2, EDGE);
			put(HSDPA.name_v2, HSDPA);
			put(HSDPA_PLUS.name_v2, HSDPA_PLUS);
			put(NA.name_v2, NA);
		}
	};
	private Integer mHash;

	public static final void useNamesOfV2() {
		sUseV2Names = true;
	}

	public static final NetworkTechnology fromString(String input) {
		return ((NetworkTechnology) MAP_STRING.get(input));
	}

	private NetworkTechnology(String name, String nameV2) {
		this.name = name;
		this.name_v2 = nameV2;
		this.mHash = null;
	}

	@Override
	public String toString() {
		if (sUseV2Names)
			return this.name_v2;
		return this.name;
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;
		return (hashCode() == obj.hashCode());
	}

	@Override
	public int hashCode() {
		if (mHash == null) {
			mHash = calculateHashForPrimitives();
		}
		return mHash;
	}

	private Integer calculateHashForPrimitives() {
		final int prime = 31;
		int result = 1;
		// The hash is 31 * (31 + name.hashCode()) plus the class name's hash; name_v2 is left out,
		// so the naming flag cannot change equality.
		result = prime * result + (((name == null) ? 0 : name.hashCode()));
		result = prime * result + ((getClass().getName().hashCode()));
		return result;
	}

}
