/*
 * Maps an OruUpdateApprovalObject to an insertion-ordered map of JSON values and back; the string
 * overloads wrap that map in Jetty's JSON text conversion. The short overloads forward to the full
 * ones with no base object, refAsString false and expandLevel 0. The type enum travels as its
 * constant name, updateApproval as a boolean, and id, name and uri as strings. Any exception
 * during conversion is logged under the class's simple name and becomes a null result.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.chargingmanagement.core.v0_1_0.models.OruUpdateApprovalObject;
import viwi.common.v1_0.models.ViwiObject;

/**
 * Converts OruUpdateApprovalObject to and from the map form used by Jetty's JSON class. Every
 * public method catches any exception, logs it and returns null.
 */
public class OruUpdateApprovalObjectJsonConverter implements ViwiJsonConverter {
		
	private ViwiObject mViwiObject;
	
	@Override
	public String toJsonString(Object obj) {
		return toJsonString(obj, null, false, 0);
	}
	
	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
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
			// Only a JSON object parses to a Map. An array or bare value fails this cast, and the
			// exception ends in the logged null return.
			Map<String, Object> jsonMap = (Map<String, Object>)JSON.parse(json);
			return parseJson(jsonMap, (OruUpdateApprovalObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+json, ex);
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
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object fromJsonMap(Map<String, Object> json) {
		return fromJsonMap(json, null, false, 0);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			return parseJson(json, (OruUpdateApprovalObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// The map is turned into text only to make the log message readable, and a second
			// failure is swallowed so that the first one is still logged.
			String jsonString = null;
			try {
				jsonString = JSON.toString(json);
			} catch (Exception e) {}
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+jsonString, ex);
			return null;
		}
	}
	
	/**
	 * type, id, name and uri are written only when non-null. updateApproval is put with no check,
	 * so every map produced here contains that key.
	 */
	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		OruUpdateApprovalObject model = (OruUpdateApprovalObject)input;
		// A supplied map is mutated and returned as the same instance. Entries it already holds
		// keep their positions and values unless a key below overwrites them.
		Map<String, Object> output = baseObj!=null?baseObj:new LinkedHashMap<String, Object>();
		
		if (null != model.getType()) {
			output.put("type", model.getType()!=null?model.getType().name():null);
		}
		/** shall always be set */
		output.put("updateApproval", model.getUpdateApproval());
		
		// from ViWi base model		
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

	private OruUpdateApprovalObject parseJson(Map<String, Object> input, OruUpdateApprovalObject baseObj, boolean refAsString, int expandLevel) {
		if (input == null) return null;
		boolean hasData = true;
		// A given base object is updated in place: keys that are missing or null in the input
		// leave its fields unchanged.
		OruUpdateApprovalObject output = baseObj!=null?baseObj:new OruUpdateApprovalObject();
		mViwiObject = output;
		
		if (null != input.get("type")) {
			hasData = true;
			// An unknown constant name makes Enum.valueOf throw. The whole call then yields null,
			// though the base object may already be partly changed.
			output.setType(Enum.valueOf(OruUpdateApprovalObject.TypeEnum.class, (String)input.get("type")));
		}

		if (null != input.get("updateApproval")) {
			hasData = true;
			// The value must already be a Boolean, which Jetty's parser produces for JSON true and
			// false. A quoted "true" is a String, so it fails this cast and the parse returns
			// null.
			output.setUpdateApproval((Boolean)input.get("updateApproval"));
		}
		
		// from ViWi base model		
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
		return hasData?output:null;
	}

}
