/*
 * Models a network connection state as four fixed instances, each with a single name used both for
 * toString output and for lookup by fromString. Equality and hashing rest on that name and the
 * class name.
 */
package viwi.onlinestate.v1_0.models;

import java.util.HashMap;
import java.util.Map;

public class NetworkConnectionState {

	private final String name;
	public static final NetworkConnectionState DISCONNECTED = new NetworkConnectionState("disconnected");
	public static final NetworkConnectionState AUTHENTICATING = new NetworkConnectionState("authenticating");
	public static final NetworkConnectionState CONNECTED = new NetworkConnectionState("connected");
	public static final NetworkConnectionState SUSPENDING = new NetworkConnectionState("suspending");
	/**
	 * Keys come from toString, which returns the name unchanged; the constants must stay declared
	 * above this map, since static fields initialize in textual order and a later one would still
	 * be null here.
	 */
	private static final Map MAP_STRING = new HashMap() {
		{
			put(DISCONNECTED.toString(), DISCONNECTED);
			put(AUTHENTICATING.toString(), AUTHENTICATING);
			put(CONNECTED.toString(), CONNECTED);
			put(SUSPENDING.toString(), SUSPENDING);
		}
	};
	private Integer mHash;

	public static final NetworkConnectionState fromString(String input) {
		// Yields null when the text matches none of the four names exactly; lookup is
		// case-sensitive.
		return ((NetworkConnectionState) MAP_STRING.get(input));
	}

	private NetworkConnectionState(String name) {
		this.name = name;
		this.mHash = null;
	}

	@Override
	public String toString() {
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
		result = prime * result + (((name == null) ? 0 : name.hashCode()));
		result = prime * result + ((getClass().getName().hashCode()));
		return result;
	}

}
