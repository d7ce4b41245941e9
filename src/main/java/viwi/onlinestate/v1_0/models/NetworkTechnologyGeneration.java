/*
 * Models a mobile network generation as five fixed instances with an older name such as 4G and a
 * v2 name such as gen4. fromString takes either form, and toString gives the form selected by a
 * class-wide flag that useNamesOfV2 sets once for all instances.
 */
package viwi.onlinestate.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class NetworkTechnologyGeneration {

	private final String name;
	private final String name_v2;
	private static boolean sUseV2Names = false;
	public static final NetworkTechnologyGeneration FIVE_GEN = new NetworkTechnologyGeneration("5G",
		"gen5");
	public static final NetworkTechnologyGeneration FOUR_GEN = new NetworkTechnologyGeneration("4G",
		"gen4");
	public static final NetworkTechnologyGeneration THREE_GEN = new NetworkTechnologyGeneration(
		"3G", "gen3");
	public static final NetworkTechnologyGeneration TWO_GEN = new NetworkTechnologyGeneration("2G",
		"gen2");
	public static final NetworkTechnologyGeneration NA = new NetworkTechnologyGeneration("n/a",
		"unknown");
	/**
	 * Every older name differs from its v2 name, so the ten puts give ten keys; e.g. both 3G and
	 * gen3 resolve to THREE_GEN.
	 */
	private static final Map MAP_STRING = new HashMap() {
		{
			put(FIVE_GEN.name, FIVE_GEN);
			put(FOUR_GEN.name, FOUR_GEN);
			put(THREE_GEN.name, THREE_GEN);
			put(TWO_GEN.name, TWO_GEN);
			put(NA.name, NA);
			put(FIVE_GEN.name_v2, FIVE_GEN);
			put(FOUR_GEN.name_v2, FOUR_GEN);
			put(THREE_GEN.name_v2, THREE_GEN);
			put(TWO_GEN.name_v2, TWO_GEN);
			put(NA.name_v2, NA);
		}
	};
	private Integer mHash;

	public static final void useNamesOfV2() {
		sUseV2Names = true;
	}

	public static final NetworkTechnologyGeneration fromString(String input) {
		return ((NetworkTechnologyGeneration) MAP_STRING.get(input));
	}

	private NetworkTechnologyGeneration(String name, String nameV2) {
		this.name = name;
		this.name_v2 = nameV2;
		this.mHash = null;
	}

	@Override
	public String toString() {
		// Reads the static flag on each call, so switching names changes the output of instances
		// already held elsewhere.
		if (sUseV2Names)
			return this.name_v2;
		return this.name;
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;
		// Two instances are equal when their cached hashes match, and those hashes use only the
		// older name and the class name.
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
		result = prime * result + (((name == null) ? 0 : name.hashCode()));
		result = prime * result + ((getClass().getName().hashCode()));
		return result;
	}

}
