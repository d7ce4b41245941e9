/*
 * Maps a ModemDeviceObject to and from Jetty JSON maps and strings. Enum-like states are written
 * with toString and read back through each type's fromString, and signal quality travels as a
 * number. Network provider and DNS configuration pass through as the plain values Jetty produced.
 * The string methods wrap serializeObject and parseJson with JSON.toString or JSON.parse, the
 * short overloads pass a null base, false and 0, and a non-null base is filled in place and
 * returned.
 */
package viwi.onlinestate.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.onlinestate.v1_0.models.ModemDeviceObject;
import viwi.onlinestate.v1_0.models.ModemOperationState;
import viwi.onlinestate.v1_0.models.NetworkConnectionState;
import viwi.onlinestate.v1_0.models.NetworkRegistrationState;
import viwi.onlinestate.v1_0.models.NetworkTechnology;
import viwi.onlinestate.v1_0.models.NetworkTechnologyGeneration;

/**
 * Converts ModemDeviceObject to and from Jetty JSON strings or maps. Every public method
 * catches exceptions, logs them, and returns null.
 */
public class ModemDeviceObjectJsonConverter  implements  ViwiJsonConverter {
	/**
	 * Replaced by each parseJson call with the model being filled.
	 */
	private ViwiObject mViwiObject;

	public String toJsonString(Object obj) {
		return toJsonString(obj,null, false,0);
	}

	public String toJsonString(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			// An argument that is not a ModemDeviceObject fails the cast in serializeObject, and
			// the catch below logs it.
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		} catch (Exception ex) {
			Logger.get().error(getClass().getSimpleName(),"error during serialization",ex);
		}
		return null;
	}

	public Object fromJsonString(String json) {
		return fromJsonString(json, null, false,0);
	}

	@SuppressWarnings("unchecked")
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// A top-level JSON array parses to Object[] and fails this cast, which sends it to the
			// catch.
			Map<String,Object> jsonMap = (Map<String,Object>) JSON.parse(json);
			return parseJson(jsonMap, (ModemDeviceObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(getClass().getSimpleName(),"error during parsing of: " + json, ex);
		}
		return null;
	}

	public Map<String,Object> toJsonMap(Object obj) {
		return toJsonMap(obj, null, false,0);
	}

	public Map<String,Object> toJsonMap(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(getClass().getSimpleName(),"error during serialization",ex);
		}
		return null;
	}

	public Object fromJsonMap(Map<String,Object> json) {
		return fromJsonMap(json, null, false,0);
	}

	public Object fromJsonMap(Map<String,Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			return parseJson(json, (ModemDeviceObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// Re-serializing the input is used only for the log message.
			String jsonString = null;
			// The inner catch swallows a second failure so that the original exception still gets
			// logged, with jsonString left null.
			try {
				jsonString = JSON.toString(json);
			} catch (Exception e0) {}
			Logger.get().error(getClass().getSimpleName(),"error during parsing of: " + jsonString, ex);
		}
		return null;
	}

	/**
	 * Null fields are omitted rather than written as JSON null.
	 */
	private Map<String,Object> serializeObject(Object input, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		// Null input gives null, which toJsonMap passes on without logging.
		if (input == null) return null;
		ModemDeviceObject model = (ModemDeviceObject)input;
		Map<String,Object> output;
		// A given baseObj is written into and returned. Keys for null fields keep whatever value
		// the map already held.
		if(baseObj != null) {
			output = baseObj;
		}
		else {
			output = new LinkedHashMap<String,Object>();
		}
		if (null != model.getNetworkRegistrationState()) {
			// States are written as their toString text, and parseJson reads the same key back
			// through NetworkRegistrationState.fromString.
			output.put(ModemDeviceObject.NAME_NETWORK_REG_STATE,model.getNetworkRegistrationState().toString());
		}
		if (null != model.getNetworkConnectionState()) {
			output.put(ModemDeviceObject.NAME_NETWORK_CON_STATE,model.getNetworkConnectionState().toString());
		}
		if (null != model.getNetworkTechnologyGeneration()) {
			output.put(ModemDeviceObject.NAME_NETWORK_TECH_GEN,model.getNetworkTechnologyGeneration().toString());
		}
		if (null != model.getNetworkTechnology()) {
			output.put(ModemDeviceObject.NAME_NETWORK_TECHN,model.getNetworkTechnology().toString());
		}
		if (null != model.getModemOperationState()) {
			output.put(ModemDeviceObject.NAME_MODEM_OP_STATE,model.getModemOperationState().toString());
		}
		if (null != model.getSignalQuality()) {
			// Put as the getter returns it; parseJson expects a Long back under this key.
			output.put(ModemDeviceObject.NAME_SIGNAL_QUALITY,model.getSignalQuality());
		}
		if (null != model.getNetworkProvider()) {
			// Typed as Object in the model, so it is put as held, e.g. a map.
			output.put(ModemDeviceObject.NAME_NETWORK_PROVIDER,model.getNetworkProvider());
		}
		if (null != model.getDnsConfiguration()) {
			// Stored as held, without running DnsConfigurationObjectJsonConverter on its entries.
			output.put(ModemDeviceObject.NAME_DNS_CONF,model.getDnsConfiguration());
		}
		if (null != model.getId()) {
			output.put("id",model.getId());
		}
		if (null != model.getName()) {
			output.put("name",model.getName());
		}
		if (null != model.getUri()) {
			output.put("uri",model.getUri());
		}
		return output;
	}

	/**
	 * Only keys that are present and non-null overwrite fields of baseObj. hasData starts as true,
	 * so an empty map yields an empty object.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	private ModemDeviceObject parseJson(Map<String,Object> input, ModemDeviceObject baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		boolean hasData = true;
		ModemDeviceObject output;
		// With a baseObj, fields whose keys are missing or null keep their values. A failed cast
		// midway leaves the earlier fields already changed while the caller gets null.
		if (baseObj != null) {
			output = baseObj;
		}
		else {
			output = new ModemDeviceObject();
		}
		mViwiObject = output;
		if (null != input.get(ModemDeviceObject.NAME_NETWORK_REG_STATE)) {
			hasData = true;
			// An unknown text gives null from fromString.
			output.setNetworkRegistrationState(NetworkRegistrationState.fromString((String)input.get(ModemDeviceObject.NAME_NETWORK_REG_STATE)));
		}
		if (null != input.get(ModemDeviceObject.NAME_NETWORK_CON_STATE)) {
			hasData = true;
			// A non-string value fails the String cast before fromString runs, and the public
			// caller catches that error.
			output.setNetworkConnectionState(NetworkConnectionState.fromString((String)input.get(ModemDeviceObject.NAME_NETWORK_CON_STATE)));
		}
		if (null != input.get(ModemDeviceObject.NAME_NETWORK_TECH_GEN)) {
			hasData = true;
			output.setNetworkTechnologyGeneration(NetworkTechnologyGeneration.fromString((String)input.get(ModemDeviceObject.NAME_NETWORK_TECH_GEN)));
		}
		if (null != input.get(ModemDeviceObject.NAME_NETWORK_TECHN)) {
			hasData = true;
			output.setNetworkTechnology(NetworkTechnology.fromString((String)input.get(ModemDeviceObject.NAME_NETWORK_TECHN)));
		}
		if (null != input.get(ModemDeviceObject.NAME_MODEM_OP_STATE)) {
			hasData = true;
			output.setModemOperationState(ModemOperationState.fromString((String)input.get(ModemDeviceObject.NAME_MODEM_OP_STATE)));
		}
		// A fractional number parses as Double and fails the Long cast. A value of 5000000000
		// passes the cast but wraps through intValue to 705032704.
		if (null != input.get(ModemDeviceObject.NAME_SIGNAL_QUALITY)) {
			hasData = true;
			// Jetty parses JSON integers as Long; intValue keeps only the low 32 bits.
			output.setSignalQuality(((Long)input.get(ModemDeviceObject.NAME_SIGNAL_QUALITY)).intValue());
		}
		if (null != input.get(ModemDeviceObject.NAME_NETWORK_PROVIDER)) {
			hasData = true;
			// Kept as parsed (a map or string), not converted to a model object.
			output.setNetworkProvider(input.get(ModemDeviceObject.NAME_NETWORK_PROVIDER));
		}
		if (null != input.get(ModemDeviceObject.NAME_DNS_CONF)) {
			hasData = true;
			// Jetty yields arrays as Object[]; the elements are copied as parsed.
			Object[] arrayIn = (Object[]) input.get(ModemDeviceObject.NAME_DNS_CONF);
			// A value that is not an array has already failed the cast above. An empty array gives
			// an empty copy, and null elements stay null.
			Object[] arrayOut = new Object[arrayIn.length];
			for (int i = 0; i < arrayIn.length; i++) {
				arrayOut[i] = arrayIn[i];
			}
			// The model receives its own array, but the element objects, such as maps or strings,
			// are shared with the parsed input.
			output.setDnsConfiguration(arrayOut);
		}
		if (null != input.get("id")) {
			hasData = true;
			// id, name and uri go to the ViwiObject fields under fixed keys.
			output.setId((String)input.get("id"));
		}
		if (null != input.get("name")) {
			hasData = true;
			output.setName((String)input.get("name"));
		}
		if (null != input.get("uri")) {
			hasData = true;
			output.setUri((String)input.get("uri"));
		}
		if(hasData) {
			return output;
		} else {
			return null;
		}
	}
}
