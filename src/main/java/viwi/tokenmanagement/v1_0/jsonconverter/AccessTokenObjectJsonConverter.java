/*
 * Converts an AccessTokenObject to and from JSON, either as a text string or as a key/value map.
 * Each public overload leads to one of two private workers. serializeObject copies the non-null
 * token, id, name and uri into a map, and parseJson copies the same keys back onto a new or given
 * object. Every public method catches any exception, logs it and returns null, so callers see a
 * failure only as a null result.
 */
package viwi.tokenmanagement.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.tokenmanagement.v1_0.models.AccessTokenObject;

public class AccessTokenObjectJsonConverter implements ViwiJsonConverter {
	
	
	/**
	 * Set to the object being filled at the start of each parseJson call, and it keeps that value
	 * after the call returns.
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
			// Jetty's parser gives a Map only for a top-level JSON object. An array or a plain
			// value fails this cast, as does a baseObj of another type, and both end in a null
			// return.
			Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
			return this.parseJson(jsonMap, (AccessTokenObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// the payload carries the access token, so it is not logged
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
			return this.parseJson(json, (AccessTokenObject)baseObj, refAsString, expandLevel);
		} catch (Exception ex) {
			// the payload carries the access token, so it is not logged
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing", ex);
			return null;
		}
	}

	private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) {
			return null;
		}
		
		AccessTokenObject model = (AccessTokenObject) input;
		Map<String, Object> output;
		
		// A supplied map is filled and returned itself, so the caller's map changes. Keys already
		// in it are overwritten only where the model value is non-null, and all other keys stay.
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new LinkedHashMap<String, Object>();
		}
    	
		if (null != model.getToken()) {
			output.put("token", model.getToken());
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
	
	private AccessTokenObject parseJson(Map<String, Object> input, AccessTokenObject baseObj, boolean refAsString, int expandLevel)  {
		if (input == null) {
			return null;
		}
		
		boolean hasData = true;
		AccessTokenObject output;
		
		// Parsing onto baseObj updates it in place. For a baseObj with name "a" and the input
		// {"id":"x"}, the same baseObj comes back with id "x" and name still "a".
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new AccessTokenObject();
		}
		
		mViwiObject = output;
		
		// Each value is cast to String. A number under any of these keys throws, and the public
		// caller turns that into null, while setters that already ran on baseObj keep their
		// changes.
		if (null != input.get("token")) {
			hasData = true;
			output.setToken((String) input.get("token"));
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
			
		// hasData starts true, so any non-null map returns the object. An empty map {} gives a
		// fresh AccessTokenObject with token, id, name and uri unset.
		if (hasData) {
			return output;
		} else {
			return null;
		}
	}
	
	
}
