/*
 * Converts ImmediateChargingOptionObject models to and from JSON, either as Jetty JSON strings or
 * as nested String-keyed maps. The public entry points all pass their work to serializeObject or
 * parseJson, and catch any exception, log it and return null. Each reference field is written in
 * one of three forms: a bare URI string when refAsString is set; an id/name/uri stub; or, while
 * expandLevel is above zero and data is present, the full referenced object from the factory's
 * converter with the level lowered by one. Parsing stores the object being filled in mViwiObject,
 * and each reference created afterwards uses it as its owner.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.ImmediateChargingOptionObject;
import viwi.chargingmanagement.core.v0_1_0.models.SwitchControlObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueControlObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ImmediateChargingOptionObjectJsonConverter implements ViwiJsonConverter {
	
	/**
	 * Viwi object in which current object resides. Set during parsing.
	 */
	private ViwiObject mViwiObject;

	@Override
	public String toJsonString(Object obj) {
		// Defaults are no base map to extend, references written as objects rather than URI
		// strings, and expandLevel 0, so every reference becomes an id/name/uri stub.
		return toJsonString(obj, null, false, 0);
	}
	
	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			// Builds the map first and lets Jetty render it; any exception from the cast or from
			// serialization is logged and becomes a null return instead of propagating.
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}

	@Override
	public Object fromJsonString(String json) {
		return fromJsonString(json, null, false, 0);
	}

	@Override
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// Jetty yields a Map for a JSON object; a top-level array or scalar makes this cast
			// throw, which the catch turns into a logged null. baseObj must be an
			// ImmediateChargingOptionObject or null, or its cast throws the same way.
			Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
			return parseJson(jsonMap, (ImmediateChargingOptionObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, ex);
			return null;
		}
	}

	@Override
	public Map<String, Object> toJsonMap(Object obj) {
		return toJsonMap(obj, null, false, 0);
	}

	@Override
	public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			// When baseObj is given, the returned map is that same instance with the model's keys
			// added.
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}

	@Override
	public Object fromJsonMap(Map<String, Object> json) {
		return fromJsonMap(json, null, false, 0);
	}

	@Override
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// A passed baseObj is filled in place and returned, so fields absent from json keep
			// their earlier values.
			return parseJson(json, (ImmediateChargingOptionObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			String jsonString = null;
			try {
				// The map is rendered only for the log message; if that also fails, the message
				// shows null for the input.
				jsonString = JSON.toString(json);
			} catch (Exception e) {}
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
			return null;
		}
	}

	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if(input == null) {
			return null;
		}
		// Any other input type throws ClassCastException here, which the public callers catch and
		// log.
		ImmediateChargingOptionObject model = (ImmediateChargingOptionObject)input;
		// baseObject passed - extend
		Map<String, Object> output;
		// Reusing baseObj merges these keys into an existing map; keys not written below keep
		// whatever the map already held.
		if(baseObj != null) {
			output = baseObj;
		}
		// baseObject not passed - create new
		else {
			output = new LinkedHashMap<String, Object>();
		};
		if(null != model.getAutounlockAc()) {
			// With refAsString the reference collapses to its URI; otherwise the value already
			// under the key is passed down as the base map, so nested data from an earlier call is
			// extended, not replaced.
			if(refAsString) {
				output.put("autounlockAc", model.getAutounlockAc().getUri());
			} else {
				output.put("autounlockAc", serializeSwitchControlReference(model.getAutounlockAc(), (Map<String, Object>)output.get("autounlockAc"), refAsString, expandLevel));
			}
		}
		if(null != model.getAutounlockDc()) {
			if(refAsString) {
				output.put("autounlockDc", model.getAutounlockDc().getUri());
			} else {
				output.put("autounlockDc", serializeSwitchControlReference(model.getAutounlockDc(), (Map<String, Object>)output.get("autounlockDc"), refAsString, expandLevel));
			}
		}
		if(null != model.getChargeModeSelection()) {
			if(refAsString) {
				output.put("chargeModeSelection", model.getChargeModeSelection().getUri());
			} else {
				output.put("chargeModeSelection", serializeSwitchControlReference(model.getChargeModeSelection(), (Map<String, Object>)output.get("chargeModeSelection"), refAsString, expandLevel));
			}
		}
		if(null != model.getMaxChargeCurrentAc()) {
			if(refAsString) {
				output.put("maxChargeCurrentAc", model.getMaxChargeCurrentAc().getUri());
			} else {
				output.put("maxChargeCurrentAc", serializeSwitchControlReference(model.getMaxChargeCurrentAc(), (Map<String, Object>)output.get("maxChargeCurrentAc"), refAsString, expandLevel));
			}
		}
		if(null != model.getTargetRange()) {
			if(refAsString) {
				output.put("targetRange", model.getTargetRange().getUri());
			} else {
				output.put("targetRange", serializeValueControlReference(model.getTargetRange(), (Map<String, Object>)output.get("targetRange"), refAsString, expandLevel));
			}
		}
		if(null != model.getTargetSoc()) {
			if(refAsString) {
				output.put("targetSoc", model.getTargetSoc().getUri());
			} else {
				output.put("targetSoc", serializeValueControlReference(model.getTargetSoc(), (Map<String, Object>)output.get("targetSoc"), refAsString, expandLevel));
			}
		}
		// The enum is written by its constant name, which parseJson reads back with Enum.valueOf.
		if(null != model.getType()) {
			output.put("type", model.getType().name());
		}
		// Null values are left out rather than written as JSON null; in a fresh LinkedHashMap
		// these identity keys follow the reference fields and type in insertion order.
		if(null != model.getId()) {
			output.put("id", model.getId());
		}
		if(null != model.getName()) {
			output.put("name", model.getName());
		}
		if(null != model.getUri()) {
			output.put("uri", model.getUri());
		}
		return output;
	}
	
	@SuppressWarnings("unchecked")
	private Map<String, Object> serializeSwitchControlReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if(input == null) {
			return null;
		}
		@SuppressWarnings("rawtypes") ViwiReference<SwitchControlObject> model = (ViwiReference)input;
		// Expansion needs both a positive level and loaded data; a reference whose data is null
		// falls back to the stub even when the level allows more. For example, level 1 writes the
		// referenced object in full with its own references as stubs, and level 2 lets those be
		// expanded once more.
		if(expandLevel > 0 && model.getData() != null) {
			// The lookup uses the runtime class of the data, not the declared SwitchControlObject
			// type.
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
			return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
		} else {
			// baseObject passed - extend
			Map<String, Object> output;
			if(baseObj != null) {
				output = baseObj;
			}
			// baseObject not passed - create new
			else {
				output = new LinkedHashMap<String, Object>();
			};
			// The stub keeps only the identity fields of the reference and none of the referenced
			// object's content.
			if(null != model.getId()) {
				output.put("id", model.getId());
			}
			if(null != model.getName()) {
				output.put("name", model.getName());
			}
			if(null != model.getUri()) {
				output.put("uri", model.getUri());
			}
			return output;
		}
	}
	@SuppressWarnings("unchecked")
	private Map<String, Object> serializeValueControlReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if(input == null) {
			return null;
		}
		@SuppressWarnings("rawtypes") ViwiReference<ValueControlObject> model = (ViwiReference)input;
		// Same rule as the switch-control variant: expand only when expandLevel is positive and
		// data is loaded, passing expandLevel - 1 down.
		if(expandLevel > 0 && model.getData() != null) {
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
			return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
		} else {
			// baseObject passed - extend
			Map<String, Object> output;
			if(baseObj != null) {
				output = baseObj;
			}
			// baseObject not passed - create new
			else {
				output = new LinkedHashMap<String, Object>();
			};
			if(null != model.getId()) {
				output.put("id", model.getId());
			}
			if(null != model.getName()) {
				output.put("name", model.getName());
			}
			if(null != model.getUri()) {
				output.put("uri", model.getUri());
			}
			return output;
		}
	}
	
	private ImmediateChargingOptionObject parseJson(Map<String, Object> input, ImmediateChargingOptionObject baseObj, boolean refAsString, int expandLevel) {
		if(input == null) {
			return null;
		}
		boolean hasData = true;
		// baseObject passed - extend
		ImmediateChargingOptionObject output;
		if(baseObj != null) {
			output = baseObj;
		}
		// baseObject not passed - create new
		else {
			output = new ImmediateChargingOptionObject();
		};
		// save the instance that owns current object
		mViwiObject = output;
		
		// mViwiObject now holds output, so each reference built below, whether from a URI or from
		// a map, names this object as its owner.
		if(refAsString) {
			if(null != input.get("autounlockAc")) {
				hasData = true;
				output.setAutounlockAc(getViwiReferenceFromUri(SwitchControlObject.class, (String)input.get("autounlockAc")));
			}
		} else {
			if(null != input.get("autounlockAc")) {
				hasData = true;
				// The reference already on output is handed down as the base, so at expandLevel 0
				// a stub map updates that reference in place.
				output.setAutounlockAc(parseSwitchControlReference((Map<String, Object>)input.get("autounlockAc"), output.getAutounlockAc(), refAsString, expandLevel));
			}
		}
		if(refAsString) {
			if(null != input.get("autounlockDc")) {
				hasData = true;
				output.setAutounlockDc(getViwiReferenceFromUri(SwitchControlObject.class, (String)input.get("autounlockDc")));
			}
		} else {
			if(null != input.get("autounlockDc")) {
				hasData = true;
				output.setAutounlockDc(parseSwitchControlReference((Map<String, Object>)input.get("autounlockDc"), output.getAutounlockDc(), refAsString, expandLevel));
			}
		}
		if(refAsString) {
			if(null != input.get("chargeModeSelection")) {
				hasData = true;
				output.setChargeModeSelection(getViwiReferenceFromUri(SwitchControlObject.class, (String)input.get("chargeModeSelection")));
			}
		} else {
			if(null != input.get("chargeModeSelection")) {
				hasData = true;
				output.setChargeModeSelection(parseSwitchControlReference((Map<String, Object>)input.get("chargeModeSelection"), output.getChargeModeSelection(), refAsString, expandLevel));
			}
		}
		if(refAsString) {
			if(null != input.get("maxChargeCurrentAc")) {
				hasData = true;
				output.setMaxChargeCurrentAc(getViwiReferenceFromUri(SwitchControlObject.class, (String)input.get("maxChargeCurrentAc")));
			}
		} else {
			if(null != input.get("maxChargeCurrentAc")) {
				hasData = true;
				output.setMaxChargeCurrentAc(parseSwitchControlReference((Map<String, Object>)input.get("maxChargeCurrentAc"), output.getMaxChargeCurrentAc(), refAsString, expandLevel));
			}
		}
		if(refAsString) {
			if(null != input.get("targetRange")) {
				hasData = true;
				output.setTargetRange(getViwiReferenceFromUri(ValueControlObject.class, (String)input.get("targetRange")));
			}
		} else {
			if(null != input.get("targetRange")) {
				hasData = true;
				output.setTargetRange(parseValueControlReference((Map<String, Object>)input.get("targetRange"), output.getTargetRange(), refAsString, expandLevel));
			}
		}
		if(refAsString) {
			if(null != input.get("targetSoc")) {
				hasData = true;
				output.setTargetSoc(getViwiReferenceFromUri(ValueControlObject.class, (String)input.get("targetSoc")));
			}
		} else {
			if(null != input.get("targetSoc")) {
				hasData = true;
				output.setTargetSoc(parseValueControlReference((Map<String, Object>)input.get("targetSoc"), output.getTargetSoc(), refAsString, expandLevel));
			}
		}
		if(null != input.get("type")) {
			hasData = true;
			// Enum.valueOf throws IllegalArgumentException for an unknown name, which ends the
			// parse as a logged null from the public methods; fields already set on a passed
			// baseObj stay set.
			output.setType(Enum.valueOf(ImmediateChargingOptionObject.TypeEnum.class, (String)input.get("type")));
		}
		// An absent key or a JSON null leaves the current value untouched; no field is ever
		// cleared by this method.
		if(null != input.get("id")) {
			hasData = true;
			output.setId((String)input.get("id"));
		}
		if(null != input.get("name")) {
			hasData = true;
			output.setName((String)input.get("name"));
		}
		if(null != input.get("uri")) {
			hasData = true;
			output.setUri((String)input.get("uri"));
		}
		return hasData ? output : null;
	}

	/**
	 * Creates a reference to an object of the given class with only its URI set.
	 * @param dataClass class of referenced object
	 * @param uri referenced object URI
	 * @return instance of ViwiReference with only URI set
	 */
	@SuppressWarnings("unchecked")
	<T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
		// The owner is whatever parseJson last stored in mViwiObject; before any parse on this
		// instance that field is still null.
		ViwiReference<T> ref = new ViwiReference<>(mViwiObject, dataClass);
		ref.setUri(uri);
		return ref;
	}
	
	private ViwiReference<SwitchControlObject> parseSwitchControlReference(Map<String, Object> input, ViwiReference<SwitchControlObject> baseObj, boolean refAsString, int expandLevel) {
		if(input == null) {
			return null;
		}
		// In the expanded case the nested converter fills the base reference's data object, but a
		// new ViwiReference wrapping the result is returned. With expandLevel 1 that converter
		// receives 0 and reads its own references as stubs.
		if(expandLevel > 0) {
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(SwitchControlObject.class);
			SwitchControlObject data = (SwitchControlObject)viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
			return new ViwiReference<SwitchControlObject>(mViwiObject, data, SwitchControlObject.class);
		} else {
			// Stub parsing returns null when the map has none of id, name or uri, and the caller's
			// setter then stores null for that field.
			boolean hasData = false;
			// baseObject passed - extend
			ViwiReference<SwitchControlObject> output;
			if(baseObj != null) {
				output = baseObj;
			}
			// baseObject not passed - create new
			else {
				// A new reference gets the owner from mViwiObject and the target class, with no
				// data loaded.
				output = new ViwiReference<>(mViwiObject, SwitchControlObject.class);
			};
			if(null != input.get("id")) {
				hasData = true;
				output.setId((String)input.get("id"));
			}
			if(null != input.get("name")) {
				hasData = true;
				output.setName((String)input.get("name"));
			}
			if(null != input.get("uri")) {
				hasData = true;
				output.setUri((String)input.get("uri"));
			}
			return hasData ? output : null;
		}
	}
	private ViwiReference<ValueControlObject> parseValueControlReference(Map<String, Object> input, ViwiReference<ValueControlObject> baseObj, boolean refAsString, int expandLevel) {
		if(input == null) {
			return null;
		}
		// Same branching as the switch-control variant: a positive level parses the full
		// ValueControlObject through its converter, while zero reads only id, name and uri.
		if(expandLevel > 0) {
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ValueControlObject.class);
			// The base reference's data, if any, is given to the nested converter so its existing
			// fields are kept where the input omits them.
			ValueControlObject data = (ValueControlObject)viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
			return new ViwiReference<ValueControlObject>(mViwiObject, data, ValueControlObject.class);
		} else {
			boolean hasData = false;
			// baseObject passed - extend
			ViwiReference<ValueControlObject> output;
			if(baseObj != null) {
				output = baseObj;
			}
			// baseObject not passed - create new
			else {
				output = new ViwiReference<>(mViwiObject, ValueControlObject.class);
			};
			if(null != input.get("id")) {
				hasData = true;
				output.setId((String)input.get("id"));
			}
			if(null != input.get("name")) {
				hasData = true;
				output.setName((String)input.get("name"));
			}
			if(null != input.get("uri")) {
				hasData = true;
				output.setUri((String)input.get("uri"));
			}
			// Like the switch-control stub, an input with no identity keys yields null rather than
			// an empty reference.
			return hasData ? output : null;
		}
	}

}
