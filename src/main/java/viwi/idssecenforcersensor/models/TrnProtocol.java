/*
 * Models a fixed set of two named values, UDP and TCP, as shared constants with a lookup from
 * their name; the constructor is private, so fromString can only hand out these two constants.
 */
package viwi.idssecenforcersensor.models;

import java.util.HashMap;
import java.util.Map;

public class TrnProtocol {
	public static final TrnProtocol UDP = new TrnProtocol("UDP");
	public static final TrnProtocol TCP = new TrnProtocol("TCP");
	private static final Map MAP_STRING = new HashMap();

	static {
		MAP_STRING.put(UDP.toString(), UDP);
		MAP_STRING.put(TCP.toString(), TCP);
	}

	private final String name;
	private Integer mHash;

	public static final TrnProtocol fromString(String input) {
		// Returns null for any input other than exactly "UDP" or "TCP", including null and
		// lowercase names.
		return (TrnProtocol) MAP_STRING.get(input);
	}

	private TrnProtocol(String name) {
		this.name = name;
		this.mHash = null;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null && getClass() == obj.getClass()) {
			// Two instances count as equal when their classes match and their cached hashes, built
			// from name and class name, match.
			result = this.hashCode() == obj.hashCode();
		}
		return result;
	}

	@Override
	public int hashCode() {
		if (null == mHash) mHash = calculateHashForPrimitives();
		return mHash;
	}

	private Integer calculateHashForPrimitives() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + getClass().getName().hashCode();
		return result;
	}
}
