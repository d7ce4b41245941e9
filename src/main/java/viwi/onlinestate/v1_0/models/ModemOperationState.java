/*
 * Models a modem operation state as three fixed instances, each with an older name and a v2 name.
 * fromString resolves either spelling to the same instance, while toString emits one spelling
 * chosen by a class-wide flag.
 */
package viwi.onlinestate.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class ModemOperationState {

	private final String name;
	private final String name_v2;
	/**
	 * Shared by all instances; useNamesOfV2 only sets it to true and nothing in this class clears
	 * it.
	 */
	private static boolean sUseV2Names = false;
	public static final ModemOperationState NORMAL_OPERATION = new ModemOperationState(
		"normalOperation", "normalOperation");
	public static final ModemOperationState INITIALISING = new ModemOperationState("initialising",
		"initialising");
	public static final ModemOperationState STAND_BY = new ModemOperationState("stand-by",
		"standBy");
	/**
	 * Built after the constants because static fields initialize in textual order. normalOperation
	 * and initialising are spelled the same in both sets, so their second put just overwrites with
	 * the same instance, leaving four keys.
	 */
	private static final Map MAP_STRING = new HashMap() {
		{
			put(NORMAL_OPERATION.name, NORMAL_OPERATION);
			put(INITIALISING.name, INITIALISING);
			put(STAND_BY.name, STAND_BY);
			put(NORMAL_OPERATION.name_v2, NORMAL_OPERATION);
			put(INITIALISING.name_v2, INITIALISING);
			put(STAND_BY.name_v2, STAND_BY);
		}
	};
	private Integer mHash;

	public static final void useNamesOfV2() {
		sUseV2Names = true;
	}

	public static final ModemOperationState fromString(String input) {
		// Returns null for unknown text or null input, e.g. fromString("standby") finds no key.
		return ((ModemOperationState) MAP_STRING.get(input));
	}

	private ModemOperationState(String name, String nameV2) {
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
		// Equality compares hashes built only from the older name and the class name, so the v2
		// flag never affects equals or hashCode.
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
