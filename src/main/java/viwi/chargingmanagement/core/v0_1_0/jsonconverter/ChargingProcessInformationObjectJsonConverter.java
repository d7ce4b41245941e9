/*
 * Converts a ChargingProcessInformationObject to and from Jetty JSON maps and strings, and handles
 * its ValueIndicationObject references along the way. The public methods fill in defaults and
 * catch every exception, logging it and returning null. The real work is done by serializeObject
 * and parseJson, and each hands reference fields to a per-reference helper. The expandLevel
 * argument controls whether a referenced object is written or read in full through the converter
 * that ViwiJsonConverterFactory supplies, or only as its id, name and uri. During parsing, the
 * mViwiObject field holds the object being filled, so that every reference created in that call
 * points back to it.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.ChargingProcessInformationObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueIndicationObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

/**
 * A single instance keeps mViwiObject between calls, and parseJson overwrites it on every parse.
 */
public class ChargingProcessInformationObjectJsonConverter implements ViwiJsonConverter {
	// ************************************************************************
	// Private attributes
	// ************************************************************************

	private ViwiObject mViwiObject;

	// ************************************************************************
	// Public Methods
	// ************************************************************************

	@Override
	public String toJsonString(Object obj) {
		// The defaults mean a fresh map is used and references are written as nested maps. With
		// expandLevel 0, those nested maps only hold id, name and uri.
		return toJsonString(obj, null, false, 0);
	}

	@Override
	public String toJsonString(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			// The model is first built as a map and only then rendered to text by Jetty, so both
			// toJsonString and toJsonMap produce the same structure.
			return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
		} catch (Exception ex) {
			// Any exception is caught here, including a ClassCastException when obj is not a
			// ChargingProcessInformationObject. It is logged, and callers see null.
			Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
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
			@SuppressWarnings("unchecked")
			Map<String,Object> jsonMap = (Map<String,Object>)JSON.parse(json);
			// baseObj must be a ChargingProcessInformationObject or null; any other type throws
			// here and ends in a logged null.
			return parseJson(jsonMap, (ChargingProcessInformationObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
			return null;
		}
	}

	@Override
	public Map<String,Object> toJsonMap(Object obj) {
		// Same defaults as the no-argument toJsonString, but the map is returned without rendering
		// it to text.
		return toJsonMap(obj, null, false, 0);
	}

	@Override
	public Map<String,Object> toJsonMap(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}
	
	@Override
	public Object fromJsonMap(Map<String,Object> json) {
		// A null base means parseJson builds a new object; expandLevel 0 keeps references as id,
		// name and uri only.
		return fromJsonMap(json, null, false, 0);
	}
	
	@Override
	public Object fromJsonMap(Map<String,Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			return parseJson(json, (ChargingProcessInformationObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// The map is rendered only for the log message, and it stays null if rendering also
			// fails.
			String jsonString = null;
			try {
				jsonString = JSON.toString(json);
			} catch (Exception ex2) {
				// ignore exception
			}
			// If parsing fails partway with a supplied baseObj, the fields set before the failure
			// stay changed on that object.
			Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
			return null;
		}
	}

	/**
	 * Copies each non-null model field into a map under its JSON key and appends the id, name and
	 * uri metadata last. A null input gives null. An unset field leaves its key out entirely, so
	 * when a base map is supplied, its earlier value for that key stays in place.
	 */
	private Map<String,Object> serializeObject(Object input, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		if (input==null) {
			return null;
		}
		ChargingProcessInformationObject model = (ChargingProcessInformationObject) input;
		Map<String,Object> output;
		// Reusing the caller's map changes it in place. LinkedHashMap otherwise keeps keys in the
		// order they are written below.
		if (baseObj!=null) {
			output = baseObj;
		} else {
		    output = new LinkedHashMap<String,Object>();
		}
		if (null != model.getChargeBulkThreshold()) {
			// The threshold is stored as the boxed value the getter returns, with no conversion.
			output.put("chargeBulkThreshold", model.getChargeBulkThreshold());
		}
		if (null != model.getChargeEnergy()) {
			// With refAsString, a reference becomes only its uri string. Otherwise it becomes a
			// map.
			if (refAsString) {
				output.put("chargeEnergy", model.getChargeEnergy().getUri());
			} else {
				// Whatever already sits under this key in the output is passed as the base map, so
				// an existing nested map is updated in place rather than replaced.
				output.put("chargeEnergy", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(model.getChargeEnergy(), 
					(Map<String,Object>)output.get("chargeEnergy"), refAsString, expandLevel));
			}
		}
		if (null != model.getChargeMode()) {
			// Enum values are written by their constant name, which is what Enum.valueOf in
			// parseJson expects back.
			output.put("chargeMode", model.getChargeMode().name());
		}
		if (null != model.getChargePower()) {
			if (refAsString) {
				output.put("chargePower", model.getChargePower().getUri());
			} else {
				output.put("chargePower", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(model.getChargePower(), 
					(Map<String,Object>)output.get("chargePower"), refAsString, expandLevel));
			}
		}
		if (null != model.getChargeRate()) {
			if (refAsString) {
				output.put("chargeRate", model.getChargeRate().getUri());
			} else {
				output.put("chargeRate", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(model.getChargeRate(), 
					(Map<String,Object>)output.get("chargeRate"), refAsString, expandLevel));
			}
		}
		if (null != model.getChargeTargetTime()) {
			if (refAsString) {
				output.put("chargeTargetTime", model.getChargeTargetTime().getUri());
			} else {
				output.put("chargeTargetTime", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(model.getChargeTargetTime(), 
					(Map<String,Object>)output.get("chargeTargetTime"), refAsString, expandLevel));
			}
		}
		if (null != model.getChargeTargetTimeOffset()) {
			if (refAsString) {
				output.put("chargeTargetTimeOffset", model.getChargeTargetTimeOffset().getUri());
			} else {
				output.put("chargeTargetTimeOffset", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(model.getChargeTargetTimeOffset(), 
					(Map<String,Object>)output.get("chargeTargetTimeOffset"), refAsString, expandLevel));
			}
		}
		if (null != model.getChargeType()) {
			output.put("chargeType", model.getChargeType().name());
		}
		if (null != model.getChargingScenario()) {
			output.put("chargingScenario", model.getChargingScenario().name());
		}
		if (null != model.getCurrentChargeState()) {
			output.put("currentChargeState", model.getCurrentChargeState().name());
		}
		if (null != model.getCurrentSoc()) {
			if (refAsString) {
				output.put("currentSoc", model.getCurrentSoc().getUri());
			} else {
				output.put("currentSoc", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(model.getCurrentSoc(), 
					(Map<String,Object>)output.get("currentSoc"), refAsString, expandLevel));
			}
		}
		if (null != model.getProfileChargeReason()) {
			output.put("profileChargeReason", model.getProfileChargeReason().name());
		}
		if (null != model.getRemainingChargeTimeBulk()) {
			if (refAsString) {
				output.put("remainingChargeTimeBulk", model.getRemainingChargeTimeBulk().getUri());
			} else {
				output.put("remainingChargeTimeBulk", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(model.getRemainingChargeTimeBulk(), 
					(Map<String,Object>)output.get("remainingChargeTimeBulk"), refAsString, expandLevel));
			}
		}
		if (null != model.getRemainingChargeTimeComplete()) {
			if (refAsString) {
				output.put("remainingChargeTimeComplete", model.getRemainingChargeTimeComplete().getUri());
			} else {
				output.put("remainingChargeTimeComplete", serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(model.getRemainingChargeTimeComplete(), 
					(Map<String,Object>)output.get("remainingChargeTimeComplete"), refAsString, expandLevel));
			}
		}
		if (null != model.getType()) {
			output.put("type", model.getType().name());
		}
		// *****************************************************************
		// add viwi meta data
		// *****************************************************************
		if (null != model.getId()) {
            // The metadata is written after all data fields, so in a new map these keys come last.
            output.put("id", model.getId());
        }
		if (null != model.getName()) {
            output.put("name", model.getName());
        }
		if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }
		return output;
	}
	
	/**
	 * Writes one ValueIndicationObject reference. If it carries data and expanding is allowed, the
	 * data goes through its own converter; otherwise only the reference's id, name and uri are
	 * written.
	 */
	private Map<String,Object> serializeViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(Object input, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		if (input==null) {
			return null;
		}
		ViwiReference<ValueIndicationObject> model = (ViwiReference<ValueIndicationObject>)input;
		// Expanding asks the factory for a converter matching the runtime class of the referenced
		// data, so a reference without data is written as id, name and uri.
		if (expandLevel > 0 && model.getData() != null) {
			// Each expansion lowers the level by one. For example, level 2 expands this reference,
			// the nested converter receives 1 and can expand one more layer, and anything below
			// that is written with level 0 as metadata only.
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
			return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel-1);
		}
		Map<String,Object> output;
		// When the data is not expanded, the same base-map reuse applies here as in
		// serializeObject.
		if (baseObj!=null) {
			output = baseObj;
		} else {
		    output = new LinkedHashMap<String, Object>();
		}
		// *****************************************************************
		// add viwi meta data
		// *****************************************************************
		if (null != model.getId()) {
            output.put("id", model.getId());
        }
		if (null != model.getName()) {
            output.put("name", model.getName());
        }
		if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }
		return output;
	}
	
	/**
	 * Fills a ChargingProcessInformationObject from a parsed JSON map, into baseObj if it is given
	 * or into a new instance. Only keys with non-null values are applied, so a base object keeps
	 * any field whose key is missing. A null map gives null.
	 */
	private ChargingProcessInformationObject parseJson(Map<String,Object> input, ChargingProcessInformationObject baseObj, boolean refAsString, int expandLevel) {
		if (input == null) {
			return null;
		}
		// *****************************************************************
		// check for data
		// *****************************************************************
		boolean hasData = true;
		// *****************************************************************
		ChargingProcessInformationObject output;
		if (baseObj!=null) {
			output = baseObj;
		} else {
		    output = new ChargingProcessInformationObject();
		}
		// This must be set before any reference field is parsed, because getViwiReferenceFromUri
		// and the reference parser both use it as the parent of new references.
		mViwiObject = output;	
		if (null != input.get("chargeBulkThreshold")) { 
			hasData = true;
			// Jetty parses whole JSON numbers as Long, so an integer works here. A fractional
			// number arrives as a Double and fails the cast, which ends in a logged null.
			output.setChargeBulkThreshold(((Long)input.get("chargeBulkThreshold")).longValue());
		}
		// With refAsString the value must be a uri string, and the reference is rebuilt holding
		// only that uri. Otherwise the value must be a map.
		if (refAsString) { 
			if (null != input.get("chargeEnergy")) { 
				hasData = true;
				output.setChargeEnergy(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("chargeEnergy")));
			}
		} else {
			if (null != input.get("chargeEnergy")) { 
				hasData = true;
				// The current reference is passed as the base, so it is updated in place. If the
				// nested map has no id, name or uri, the helper returns null and this setter
				// clears the field.
				output.setChargeEnergy(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject((Map<String, Object>)input.get("chargeEnergy"), output.getChargeEnergy(), refAsString, expandLevel));
			}
		}
		if (null != input.get("chargeMode")) { 
			hasData = true;
			// An unknown constant name makes Enum.valueOf throw IllegalArgumentException. The
			// whole parse then returns null, though fields set earlier on a base object keep their
			// new values.
			output.setChargeMode(Enum.valueOf(ChargingProcessInformationObject.ChargeModeEnum.class, (String) input.get("chargeMode")));
		}
		if (refAsString) { 
			if (null != input.get("chargePower")) { 
				hasData = true;
				output.setChargePower(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("chargePower")));
			}
		} else {
			if (null != input.get("chargePower")) { 
				hasData = true;
				output.setChargePower(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject((Map<String, Object>)input.get("chargePower"), output.getChargePower(), refAsString, expandLevel));
			}
		}
		if (refAsString) { 
			if (null != input.get("chargeRate")) { 
				hasData = true;
				output.setChargeRate(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("chargeRate")));
			}
		} else {
			if (null != input.get("chargeRate")) { 
				hasData = true;
				output.setChargeRate(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject((Map<String, Object>)input.get("chargeRate"), output.getChargeRate(), refAsString, expandLevel));
			}
		}
		if (refAsString) { 
			if (null != input.get("chargeTargetTime")) { 
				hasData = true;
				output.setChargeTargetTime(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("chargeTargetTime")));
			}
		} else {
			if (null != input.get("chargeTargetTime")) { 
				hasData = true;
				output.setChargeTargetTime(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject((Map<String, Object>)input.get("chargeTargetTime"), output.getChargeTargetTime(), refAsString, expandLevel));
			}
		}
		if (refAsString) { 
			if (null != input.get("chargeTargetTimeOffset")) { 
				hasData = true;
				output.setChargeTargetTimeOffset(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("chargeTargetTimeOffset")));
			}
		} else {
			if (null != input.get("chargeTargetTimeOffset")) { 
				hasData = true;
				output.setChargeTargetTimeOffset(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject((Map<String, Object>)input.get("chargeTargetTimeOffset"), output.getChargeTargetTimeOffset(), refAsString, expandLevel));
			}
		}
		if (null != input.get("chargeType")) { 
			hasData = true;
			output.setChargeType(Enum.valueOf(ChargingProcessInformationObject.ChargeTypeEnum.class, (String) input.get("chargeType")));
		}
		if (null != input.get("chargingScenario")) { 
			hasData = true;
			output.setChargingScenario(Enum.valueOf(ChargingProcessInformationObject.ChargingScenarioEnum.class, (String) input.get("chargingScenario")));
		}
		if (null != input.get("currentChargeState")) { 
			hasData = true;
			output.setCurrentChargeState(Enum.valueOf(ChargingProcessInformationObject.CurrentChargeStateEnum.class, (String) input.get("currentChargeState")));
		}
		if (refAsString) { 
			if (null != input.get("currentSoc")) { 
				hasData = true;
				output.setCurrentSoc(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("currentSoc")));
			}
		} else {
			if (null != input.get("currentSoc")) { 
				hasData = true;
				output.setCurrentSoc(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject((Map<String, Object>)input.get("currentSoc"), output.getCurrentSoc(), refAsString, expandLevel));
			}
		}
		if (null != input.get("profileChargeReason")) { 
			hasData = true;
			output.setProfileChargeReason(Enum.valueOf(ChargingProcessInformationObject.ProfileChargeReasonEnum.class, (String) input.get("profileChargeReason")));
		}
		if (refAsString) { 
			if (null != input.get("remainingChargeTimeBulk")) { 
				hasData = true;
				output.setRemainingChargeTimeBulk(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("remainingChargeTimeBulk")));
			}
		} else {
			if (null != input.get("remainingChargeTimeBulk")) { 
				hasData = true;
				output.setRemainingChargeTimeBulk(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject((Map<String, Object>)input.get("remainingChargeTimeBulk"), output.getRemainingChargeTimeBulk(), refAsString, expandLevel));
			}
		}
		if (refAsString) { 
			if (null != input.get("remainingChargeTimeComplete")) { 
				hasData = true;
				output.setRemainingChargeTimeComplete(getViwiReferenceFromUri(ValueIndicationObject.class, (String) input.get("remainingChargeTimeComplete")));
			}
		} else {
			if (null != input.get("remainingChargeTimeComplete")) { 
				hasData = true;
				output.setRemainingChargeTimeComplete(parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject((Map<String, Object>)input.get("remainingChargeTimeComplete"), output.getRemainingChargeTimeComplete(), refAsString, expandLevel));
			}
		}
		if (null != input.get("type")) { 
			hasData = true;
			output.setType(Enum.valueOf(ChargingProcessInformationObject.TypeEnum.class, (String) input.get("type")));
		}
		// *****************************************************************
		// parse viwi meta data
		// *****************************************************************
		if (null != input.get("id")) {
            hasData = true;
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
		// hasData starts true and is only ever set to true, so any non-null map, even an empty
		// one, returns the object.
		if (hasData) {
			return output;
		} else {
			return null;
		}
	}
	

	<T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
		// The new reference's parent is whatever parseJson last stored in mViwiObject, so outside
		// a parse it refers to the previously parsed object, or null if nothing was parsed yet.
		ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
		ref.setUri(uri);
		return ref;
	}
	
	/**
	 * Reads one ValueIndicationObject reference from a nested map. At expandLevel above 0 it reads
	 * full data; at 0 it reads only id, name and uri.
	 */
	private ViwiReference<ValueIndicationObject> parseViwiReference_viwi_chargingmanagement_core_v0_1_0_models_ValueIndicationObject(Map<String,Object> input, ViwiReference<ValueIndicationObject> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) {
			return null;
		}
		if (expandLevel > 0) {
			// The converter is looked up by the declared class, ValueIndicationObject. The writer,
			// by contrast, uses the runtime class of the data.
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ValueIndicationObject.class);
			ValueIndicationObject data = (ValueIndicationObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() :  null, refAsString, expandLevel-1);
			// The expanded path always returns a new reference object. The existing reference's
			// data is only reused as the parse target.
			return new ViwiReference<ValueIndicationObject>(mViwiObject, data, ValueIndicationObject.class);
		}
		// *****************************************************************
		// check for data
		// *****************************************************************
		boolean hasData = false;
		// *****************************************************************
		ViwiReference<ValueIndicationObject> output;
		// At level 0 the existing reference is updated in place, so any id, name or uri missing
		// from the map keeps its old value.
		if (baseObj!=null) {
			output = baseObj;
		} else {
			output = new ViwiReference<ValueIndicationObject>(mViwiObject, ValueIndicationObject.class);
		}
		// *****************************************************************
		// parse viwi meta data
		// *****************************************************************
		if (null != input.get("id")) {
            hasData = true;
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
		// Unlike parseJson, hasData starts false here. A map with none of the three metadata keys
		// therefore returns null.
		if (hasData) {
			return output;
		} else {
			return null;
		}
	}
	
}
