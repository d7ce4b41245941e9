/*
 * Converts ApnConfigurationChangeReportObject to and from JSON, either as text or as a map, using
 * the Jetty JSON utility. Every public method ends in one of two private helpers: serializeObject
 * copies non-null model fields into a map, and parseJson copies non-null map entries onto a model.
 * The short overloads pass no base object, false and 0; of those three extra inputs, only the base
 * object changes the result. Failures are caught, logged with the class name and turned into a
 * null return rather than thrown.
 */
package viwi.idsmobilecomsensor.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idsmobilecomsensor.v0_2_0.models.ApnConfigurationChangeReportObject;

public class ApnConfigurationChangeReportObjectJsonConverter implements ViwiJsonConverter {

	private ViwiObject mViwiObject;

	@Override
	public String toJsonString(Object obj) {
		return toJsonString( obj, null, false, 0 );
	}

	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return JSON.toString( serializeObject(obj, baseObj, refAsString, expandLevel) );
		}
		catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			// Only a serialization failure returns null; a null input object gives the text "null".
			return null;
		}
	}

	@Override
	public Object fromJsonString(String json) {
		return fromJsonString( json, null, false, 0 );
	}

	@Override
	public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			// The cast below throws ClassCastException when the text is valid JSON but not an
			// object, for example "[1,2]"; the catch turns that into a logged null.
			@SuppressWarnings("unchecked")
			Map<String,Object> jsonMap = (Map<String,Object>) JSON.parse(json);
			// A base object of another type also fails the cast here and yields null.
			return parseJson(jsonMap, (ApnConfigurationChangeReportObject) baseObj, refAsString, expandLevel);
		}
		catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+ json, ex);
			return null;
		}
	}

	@Override
	public Map<String, Object> toJsonMap(Object obj) {
		return toJsonMap( obj, null, false, 0 );
	}

	@Override
	public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			return serializeObject(obj, baseObj, refAsString, expandLevel);
		}
		catch (Exception ex) {
			Logger.get().error(this.getClass().getSimpleName(), "error during serialization", ex);
			return null;
		}
	}

	@Override
	public Object fromJsonMap(Map<String, Object> json) {
		return fromJsonMap( json, null, false, 0 );
	}

	@Override
	public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
		try {
			return parseJson(json, (ApnConfigurationChangeReportObject) baseObj, refAsString, expandLevel);
		}
		catch (Exception ex) {
			String jsonString = null;
			try {
				// The map is turned back into text only to build the log message; if that fails
				// too, the message shows null and the original exception is still logged.
				jsonString = JSON.toString(json);
			} catch (Exception e) {}
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+ jsonString, ex);
			return null;
		}
	}

	private Map<String,Object> serializeObject(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		if ( obj == null )
			return null;

		ApnConfigurationChangeReportObject model = (ApnConfigurationChangeReportObject) obj;
		Map<String,Object> result = null;
		
		// With a base map, fields are added to the caller's map and that same map is returned, so
		// keys with other names stay; otherwise a LinkedHashMap keeps the keys in the order they
		// are written below.
		if ( baseObj != null )
			result = baseObj;
		else
			result = new LinkedHashMap<String,Object>();

		// ******* dropped (java.lang.Integer) ******* 
		if ( null != model.getDropped() )
			result.put( "dropped", model.getDropped() );

		// ******* id (java.lang.String) ******* 
		if ( null != model.getId() )
			result.put( "id", model.getId() );

		// ******* name (java.lang.String) ******* 
		if ( null != model.getName() )
			result.put( "name", model.getName() );

		// ******* netId (java.lang.String) ******* 
		if ( null != model.getNetId() )
			result.put( "netId", model.getNetId() );

		// ******* reportTime (java.lang.String) ******* 
		if ( null != model.getReportTime() )
			result.put( "reportTime", model.getReportTime() );

		// ******* uri (java.lang.String) ******* 
		if ( null != model.getUri() )
			result.put( "uri", model.getUri() );

		// ******* version (java.lang.Integer) ******* 
		if ( null != model.getVersion() )
			result.put( "version", model.getVersion() );

		return result;
	}
	
	private ApnConfigurationChangeReportObject parseJson(Map<String,Object> json, ApnConfigurationChangeReportObject baseObj, boolean refAsString, int expandLevel) {
		if ( json == null )
			return null;

		boolean hasData = true;
		ApnConfigurationChangeReportObject result = null;

		if ( baseObj != null )
			result = baseObj;
		else
			result = new ApnConfigurationChangeReportObject();

		mViwiObject = result;

		// ******* dropped (java.lang.Integer) ******* 
		if ( null != json.get( "dropped" ) ) {
			hasData = true;
			// Jetty JSON yields whole numbers as Long, and intValue keeps the low 32 bits, so
			// 4294967297 becomes 1; a fractional value such as 1.5 arrives as Double and fails the
			// cast.
			result.setDropped(  ((Long) json.get("dropped")).intValue() );
		}

		// ******* id (java.lang.String) ******* 
		if ( null != json.get( "id" ) ) {
			hasData = true;
			result.setId( (String) json.get("id") );
		}

		// ******* name (java.lang.String) ******* 
		if ( null != json.get( "name" ) ) {
			hasData = true;
			result.setName( (String) json.get("name") );
		}

		// ******* netId (java.lang.String) ******* 
		if ( null != json.get( "netId" ) ) {
			hasData = true;
			result.setNetId( (String) json.get("netId") );
		}

		// ******* reportTime (java.lang.String) ******* 
		if ( null != json.get( "reportTime" ) ) {
			hasData = true;
			result.setReportTime( (String) json.get("reportTime") );
		}

		// ******* uri (java.lang.String) ******* 
		if ( null != json.get( "uri" ) ) {
			hasData = true;
			result.setUri( (String) json.get("uri") );
		}

		// ******* version (java.lang.Integer) ******* 
		if ( null != json.get( "version" ) ) {
			hasData = true;
			result.setVersion(  ((Long) json.get("version")).intValue() );
		}

		// hasData starts true, so any non-null map returns the object and an empty map returns an
		// empty model; with a base object, keys absent from the map leave its fields unchanged.
		return hasData ? result : null;
	}



}
