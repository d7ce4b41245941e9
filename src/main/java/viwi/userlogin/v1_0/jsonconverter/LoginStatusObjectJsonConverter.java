/*
 * Converts a LoginStatusObject to and from JSON strings or maps. Its three enums travel as their
 * constant names, and its identityToken reference takes one of three forms. With refAsString it is
 * a bare URI string. Otherwise it is a map holding the reference's id, name and uri, or, when
 * expandLevel is above zero, the full token object handled by the converter that
 * ViwiJsonConverterFactory returns. While parsing, every reference it builds gets the object being
 * filled as its parent, through mViwiObject. For that reason parseJson sets that field before it
 * reads identityToken.
 */
package viwi.userlogin.v1_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;
import viwi.userlogin.v1_0.models.IdentityTokenObject;
import viwi.userlogin.v1_0.models.LoginStatus;
import viwi.userlogin.v1_0.models.LoginStatusObject;
import viwi.userlogin.v1_0.models.ProfileStatus;
import viwi.userlogin.v1_0.models.SecurityMode;

/**
 * Converts object to json string and vice versa.
 * can also create json maps from Objects.
 */
public class LoginStatusObjectJsonConverter implements ViwiJsonConverter {
	
	
	/**
	 * Parent given to each ViwiReference built during parsing. parseJson sets it to the current
	 * target, and it keeps that value after the call.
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
			Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
			return this.parseJson(jsonMap, (LoginStatusObject)baseObj, refAsString, expandLevel);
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
			return this.parseJson(json, (LoginStatusObject)baseObj, refAsString, expandLevel);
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
		
		LoginStatusObject model = (LoginStatusObject) input;
		Map<String, Object> output;
		
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new LinkedHashMap<String, Object>();
		}
    	
		// Enums are written with name(), which matches the Enum.valueOf lookup in parseJson, so a
		// constant written as its name is read back as the same constant.
		if (null != model.getLoginStatus()) {
			output.put("loginStatus", model.getLoginStatus().name());
		}
		if (null != model.getSecurityMode()) {
			output.put("securityMode", model.getSecurityMode().name());
		}
		if (null != model.getProfileStatus()) {
			output.put("profileStatus", model.getProfileStatus().name());
		}
		if (null != model.getIdentityToken()) {
			// With refAsString the reference shrinks to its URI string. Otherwise it becomes a map
			// that reuses any map already stored under identityToken in the output. A non-map
			// value there fails the cast, and the call returns null.
			if (refAsString) {
				output.put("identityToken", model.getIdentityToken().getUri());
			} else {
				output.put("identityToken", this.serializeIdentityTokenReference(model.getIdentityToken(), (Map<String, Object>) output.get("identityToken"), refAsString, expandLevel));
			}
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
	
	private Map<String, Object> serializeIdentityTokenReference(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		if (input == null) {
			return null;
		}
		
		ViwiReference<IdentityTokenObject> model = (ViwiReference<IdentityTokenObject>) input;
		Map<String, Object> output;

		// With expandLevel 1 and loaded data, the factory's converter for the data's class writes
		// the token's own fields into baseObj and is called with level 0.
		if (expandLevel > 0 && model.getData() != null) {
			// Only taken when getData() is loaded; otherwise the link fields below are written.
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
			return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel-1);
		} else {
			// In the link-only form, just the reference's id, name and uri are written, each
			// skipped when null.
			if (baseObj != null) {
				output = baseObj;
			} else {
				output = new LinkedHashMap<String, Object>();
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
	}
	


	


	private LoginStatusObject parseJson(Map<String, Object> input, LoginStatusObject baseObj, boolean refAsString, int expandLevel)  {
		if (input == null) {
			return null;
		}
		
		boolean hasData = true;
		LoginStatusObject output;
		
		if (baseObj != null) {
			output = baseObj;
		} else {
			output = new LoginStatusObject();
		}
		
		mViwiObject = output;
		
		if (null != input.get("loginStatus")) {
			hasData = true;
			// An unknown constant name makes Enum.valueOf throw IllegalArgumentException, so the
			// public caller returns null. Fields set earlier on a given baseObj stay changed.
			output.setLoginStatus(Enum.valueOf(LoginStatus.class, (String) input.get("loginStatus")));
		}
		if (null != input.get("securityMode")) {
			hasData = true;
			output.setSecurityMode(Enum.valueOf(SecurityMode.class, (String) input.get("securityMode")));
		}
		if (null != input.get("profileStatus")) {
			hasData = true;
			output.setProfileStatus(Enum.valueOf(ProfileStatus.class, (String) input.get("profileStatus")));
		}
		// refAsString decides the shape that is expected: a URI string, or a map parsed with the
		// current reference as its base. The wrong shape fails the cast and gives null.
		if (refAsString) {
			if (null != input.get("identityToken")) {
				hasData = true;
				output.setIdentityToken(this.getViwiReferenceFromUri(IdentityTokenObject.class, (String) input.get("identityToken")));
			}
		} else {
			if (null != input.get("identityToken")) {
				hasData = true;
				// When expandLevel is 0 and the nested map has no id, name or uri, the helper
				// returns null, and this clears any existing reference.
				output.setIdentityToken(this.parseIdentityTokenReference((Map<String, Object>) input.get("identityToken"), output.getIdentityToken(), refAsString, expandLevel));
			}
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
			
		// hasData starts true here, so a non-null input returns the object even when it is {}.
		if (hasData) {
			return output;
		} else {
			return null;
		}
	}
	
	<T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
		// Builds a link-only reference that holds just the URI and is parented to mViwiObject.
		// When called outside parseJson, it uses whatever object was parsed last, or null if
		// nothing has been parsed.
		ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
		ref.setUri(uri);
		
		return ref;
	}
	
	private ViwiReference<IdentityTokenObject> parseIdentityTokenReference(Map<String, Object> input, ViwiReference<IdentityTokenObject> baseObj, boolean refAsString, int expandLevel)  {
		if (input == null) {
			return null;
		}

		// The expanded form parses the map as a full IdentityTokenObject through the factory
		// converter, with the old reference's data as its base. The result always goes into a new
		// reference, so a given baseObj reference is replaced, not updated.
		if (expandLevel > 0) {
			ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(IdentityTokenObject.class);
			IdentityTokenObject data = (IdentityTokenObject) viwiJsonConverter.fromJsonMap(input, (baseObj != null) ? baseObj.getData() : null, refAsString, expandLevel-1);
			
			return new ViwiReference<IdentityTokenObject>(mViwiObject, data, IdentityTokenObject.class); 
		} else {
			// Unlike in parseJson, hasData starts false here, so a map without id, name or uri
			// yields null.
			boolean hasData = false;
			ViwiReference<IdentityTokenObject> output;

			if (baseObj != null) {
				output = baseObj;
			} else {
				output = new ViwiReference<IdentityTokenObject>(mViwiObject, IdentityTokenObject.class);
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

			if (hasData) {
				return output;
			} else {
				return null;
			}
		}
	}

}
