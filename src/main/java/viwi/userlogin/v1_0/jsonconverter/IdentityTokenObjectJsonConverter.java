/*
 * Converts an IdentityTokenObject to and from JSON, as a text string or as a key/value map. The
 * short overloads call the full ones with no base, refAsString false and level 0, and these route
 * to serializeObject or parseJson. Those two workers move ssoId, tokenString, id, name and uri
 * between the object and the map, skipping null values in both directions. Any exception inside a
 * public method is logged with the class name and turned into a null return.
 */
package viwi.userlogin.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.userlogin.v1_0.models.IdentityTokenObject;

/**
 * Converts object to json string and vice versa.
 * can also create json maps from Objects.
 */
public class IdentityTokenObjectJsonConverter implements ViwiJsonConverter {
	
	
	/**
	 * Assigned the target object on each parseJson call, and it keeps the last target after the
	 * call.
	 */
	private ViwiObject mViwiObject;
	
	@Override
	public String toJsonString(Object obj) {
		return this.toJsonString(obj, null, false, 0);
	}

	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj,
			boolean refAsString, int expandLevel) {
		try {
			return JSON.toString(this.serializeObject(obj, baseObj, refAsString, expandLevel));
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
		
	}
	
	@Override
	public Object fromJsonString(String json) {
		return this.fromJsonString(json, null, false, 0);
	}
	
	@Override
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// Jetty gives a Map only for a top-level JSON object. An array or a plain value fails
			// this cast, as does a baseObj of another type, and both end in null.
			Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
			return this.parseJson(jsonMap, (IdentityTokenObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// the payload carries the identity token, so it is not logged
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing", ex);
			return null;
		}	
	}


	@Override
	@SuppressWarnings({"unchecked"})
	public Map<String, Object> toJsonMap(Object obj) {
		return this.toJsonMap(obj, null, false, 0);
	}

	@Override
	public Map<String, Object> toJsonMap(Object obj,
			Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return this.serializeObject(obj, baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}


	@Override
	public Object fromJsonMap(Map<String, Object> json) {
		return this.fromJsonMap(json, null, false, 0);
	}


	@Override
	public Object fromJsonMap(Map<String, Object> json, Object baseObj,
			boolean refAsString, int expandLevel)  {
		try {
			return this.parseJson(json, (IdentityTokenObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// the payload carries the identity token, so it is not logged
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing", ex);
			return null;
		}
	}

	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) {
			return null;
		}
		
		// Input of any other type throws ClassCastException here, and toJsonMap and toJsonString
		// turn that into null.
		IdentityTokenObject model = (IdentityTokenObject) input;
		Map<String, Object> output;
		
		// A supplied map is written into and returned, not copied. Its existing keys stay unless
		// the model has a non-null value for them.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new LinkedHashMap<String, Object>();
		}
    	
		if (null != model.getSsoId()) {
			output.put("ssoId", model.getSsoId());
		}
		if (null != model.getTokenString()) {
			output.put("tokenString", model.getTokenString());
		}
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
	
	private IdentityTokenObject parseJson(Map<String, Object> input, IdentityTokenObject baseObj, boolean refAsString, int expandLevel)  {
		if (input == null) {
			return null;
		}
		
		boolean hasData = true;
		IdentityTokenObject output;
		
		// Given a baseObj with ssoId "s" and the input {"name":"n"}, the same baseObj comes back
		// with name "n" and ssoId still "s".
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new IdentityTokenObject();
		}
		
		mViwiObject = output;
		
		// Each value must be a JSON string. Any other type throws, the caller returns null, and
		// setters that already ran on baseObj are not undone.
		if (null != input.get("ssoId")) {
			hasData = true;
			output.setSsoId((String) input.get("ssoId"));
		}
		if (null != input.get("tokenString")) {
			hasData = true;
			output.setTokenString((String) input.get("tokenString"));
		}
		if (null != input.get("id")) {
			hasData = true;
			output.setId((String) input.get("id"));
		}
		if (null != input.get("name")) {
			hasData = true;
			output.setName((String) input.get("name"));
		}
		if (null != input.get("uri")) {
			hasData = true;
			output.setUri((String) input.get("uri"));
		}
			
		// Because hasData starts true, any non-null map, {} included, returns the object.
		if (hasData) {
			return output;
		} else {
			return null;
		}
	}
	
	
}
