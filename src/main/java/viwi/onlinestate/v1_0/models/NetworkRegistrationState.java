/*
 * Models a network registration state as five fixed instances, each with an older spaced name and
 * a camel-case v2 name. fromString accepts either spelling, toString returns the one picked by a
 * class-wide flag, and equality depends only on the older name and the class.
 */
package viwi.onlinestate.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistrationState {

	private final String name;
	private final String name_v2;
	/**
	 * Class-wide switch; once useNamesOfV2 runs, every instance prints its v2 name, and nothing in
	 * this class turns it back.
	 */
	private static boolean sUseV2Names = false;
	public static final NetworkRegistrationState REGISTERED = new NetworkRegistrationState(
		"registered", "registered");
	public static final NetworkRegistrationState NOT_REGISTERED_AND_NOT_SEARCHING = new NetworkRegistrationState(
		"not registered and not searching", "notRegisteredAndNotSearching");
	public static final NetworkRegistrationState SEARCHING = new NetworkRegistrationState(
		"searching", "searching");
	public static final NetworkRegistrationState DENIED = new NetworkRegistrationState("denied",
		"denied");
	public static final NetworkRegistrationState REGISTERED_AND_ROAMING = new NetworkRegistrationState(
		"registered and roaming", "registeredAndRoaming");
	/**
	 * Ten puts but seven keys: registered, searching and denied are spelled the same in both sets,
	 * so their second put replaces the entry with the same instance.
	 */
	private static final Map MAP_STRING = new HashMap() {
		{
			put(REGISTERED.name, REGISTERED);
			put(NOT_REGISTERED_AND_NOT_SEARCHING.name, NOT_REGISTERED_AND_NOT_SEARCHING);
			put(SEARCHING.name, SEARCHING);
			put(DENIED.name, DENIED);
			put(REGISTERED_AND_ROAMING.name, REGISTERED_AND_ROAMING);
			put(REGISTERED.name_v2, REGISTERED);
			put(NOT_REGISTERED_AND_NOT_SEARCHING.name_v2, NOT_REGISTERED_AND_NOT_SEARCHING);
			put(SEARCHING.name_v2, SEARCHING);
			put(DENIED.name_v2, DENIED);
			put(REGISTERED_AND_ROAMING.name_v2, REGISTERED_AND_ROAMING);
		}
	};
	private Integer mHash;

	public static final void useNamesOfV2() {
		sUseV2Names = true;
	}

	public static final NetworkRegistrationState fromString(String input) {
		// Matching is exact: "registered and roaming" and "registeredAndRoaming" both give
		// REGISTERED_AND_ROAMING, while "Registered" gives null.
		return ((NetworkRegistrationState) MAP_STRING.get(input));
	}

	private NetworkRegistrationState(String name, String nameV2) {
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
		// Computed on first call and cached in mHash; the inputs are final, so the cached value
		// stays valid.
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
