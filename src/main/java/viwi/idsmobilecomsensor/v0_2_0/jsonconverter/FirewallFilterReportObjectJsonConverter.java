/*
 * Converts FirewallFilterReportObject to and from JSON text or maps using the Jetty JSON utility,
 * covering twenty keys for addresses, ports, interfaces, protocol, filter rule and payload data.
 * Writing flows from the public toJson methods into serializeObject, which copies each non-null
 * field into a map; reading flows from the fromJson methods into parseJson, which copies each
 * non-null entry onto a model. The single-argument overloads pass no base object, false and 0, and
 * the flag and the level never change the output. Any exception is logged under the class name and
 * reported as a null return.
 */
package viwi.idsmobilecomsensor.v0_2_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.idsmobilecomsensor.v0_2_0.models.FirewallFilterReportObject;

public class FirewallFilterReportObjectJsonConverter implements ViwiJsonConverter {

	private ViwiObject mViwiObject;

	@Override
	public String toJsonString(Object obj) {
		return toJsonString( obj, null, false, 0 );
	}

	@Override
	public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
		try {
			// A model of another type fails the cast inside serializeObject, and the catch below
			// returns null.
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
			// Text that parses to an array, a string or a number fails this cast, so only a JSON
			// object reaches parseJson.
			@SuppressWarnings("unchecked")
			Map<String,Object> jsonMap = (Map<String,Object>) JSON.parse(json);
			return parseJson(jsonMap, (FirewallFilterReportObject) baseObj, refAsString, expandLevel);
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
			// Unlike toJsonString, a null model returns null here without logging, because
			// serializeObject returns before any cast.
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
			return parseJson(json, (FirewallFilterReportObject) baseObj, refAsString, expandLevel);
		}
		catch (Exception ex) {
			String jsonString = null;
			try {
				// Converting the map back to text serves only the log line; its own failure is
				// swallowed so the parse error is still reported.
				jsonString = JSON.toString(json);
			} catch (Exception e) {}
			Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: "+ jsonString, ex);
			return null;
		}
	}

	private Map<String,Object> serializeObject(Object obj, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
		if ( obj == null )
			return null;

		FirewallFilterReportObject model = (FirewallFilterReportObject) obj;
		Map<String,Object> result = null;
		
		// A supplied base map is filled in place and returned, so the caller sees the added keys
		// in its own map; keys already there that are not written below keep their values, and
		// matching keys are overwritten.
		if ( baseObj != null )
			result = baseObj;
		else
			result = new LinkedHashMap<String,Object>();

		// ******* bytesTruncated (java.lang.Integer) ******* 
		if ( null != model.getBytesTruncated() )
			result.put( "bytesTruncated", model.getBytesTruncated() );

		// ******* dropped (java.lang.Integer) ******* 
		if ( null != model.getDropped() )
			result.put( "dropped", model.getDropped() );

		// ******* dstIpAddress (java.lang.String) ******* 
		if ( null != model.getDstIpAddress() )
			result.put( "dstIpAddress", model.getDstIpAddress() );

		// ******* dstPort (java.lang.Integer) ******* 
		if ( null != model.getDstPort() )
			result.put( "dstPort", model.getDstPort() );

		// ******* filterRule (java.lang.String) ******* 
		if ( null != model.getFilterRule() )
			result.put( "filterRule", model.getFilterRule() );

		// ******* filterRuleId (java.lang.Integer) ******* 
		if ( null != model.getFilterRuleId() )
			result.put( "filterRuleId", model.getFilterRuleId() );

		// ******* filterTime (java.lang.String) ******* 
		if ( null != model.getFilterTime() )
			result.put( "filterTime", model.getFilterTime() );

		// ******* firewallId (java.lang.Integer) ******* 
		if ( null != model.getFirewallId() )
			result.put( "firewallId", model.getFirewallId() );

		// ******* framePayload (java.lang.String) ******* 
		if ( null != model.getFramePayload() )
			result.put( "framePayload", model.getFramePayload() );

		// ******* id (java.lang.String) ******* 
		if ( null != model.getId() )
			result.put( "id", model.getId() );

		// ******* inInterface (java.lang.String) ******* 
		if ( null != model.getInInterface() )
			result.put( "inInterface", model.getInInterface() );

		// ******* name (java.lang.String) ******* 
		if ( null != model.getName() )
			result.put( "name", model.getName() );

		// ******* outInterface (java.lang.String) ******* 
		if ( null != model.getOutInterface() )
			result.put( "outInterface", model.getOutInterface() );

		// ******* payloadLen (java.lang.Integer) ******* 
		if ( null != model.getPayloadLen() )
			result.put( "payloadLen", model.getPayloadLen() );

		// ******* reportTime (java.lang.String) ******* 
		if ( null != model.getReportTime() )
			result.put( "reportTime", model.getReportTime() );

		// ******* srcIpAddress (java.lang.String) ******* 
		if ( null != model.getSrcIpAddress() )
			result.put( "srcIpAddress", model.getSrcIpAddress() );

		// ******* srcPort (java.lang.Integer) ******* 
		if ( null != model.getSrcPort() )
			result.put( "srcPort", model.getSrcPort() );

		// ******* trnProtocol (java.lang.String) ******* 
		if ( null != model.getTrnProtocol() )
			result.put( "trnProtocol", model.getTrnProtocol() );

		// ******* uri (java.lang.String) ******* 
		if ( null != model.getUri() )
			result.put( "uri", model.getUri() );

		// ******* version (java.lang.Integer) ******* 
		if ( null != model.getVersion() )
			result.put( "version", model.getVersion() );

		// Null fields are left out rather than written as null, so feeding this map back through
		// parseJson never clears a field of a base object.
		return result;
	}
	
	private FirewallFilterReportObject parseJson(Map<String,Object> json, FirewallFilterReportObject baseObj, boolean refAsString, int expandLevel) {
		if ( json == null )
			return null;

		// hasData starts true and is only ever set to true again, so the method returns the model
		// for any non-null map, even one with none of the keys below.
		boolean hasData = true;
		FirewallFilterReportObject result = null;

		// With a base object, only keys present and non-null in the map overwrite its fields and
		// the rest keep their earlier values, so a map holding only dstPort changes only dstPort.
		if ( baseObj != null )
			result = baseObj;
		else
			result = new FirewallFilterReportObject();

		mViwiObject = result;

		// ******* bytesTruncated (java.lang.Integer) ******* 
		if ( null != json.get( "bytesTruncated" ) ) {
			hasData = true;
			// Numeric entries must arrive as Long, which Jetty JSON gives for whole numbers;
			// intValue keeps the low 32 bits, so 2147483648 becomes -2147483648, and a value such
			// as 80.0 arrives as Double, fails the cast and makes the whole parse return null.
			result.setBytesTruncated(  ((Long) json.get("bytesTruncated")).intValue() );
		}

		// ******* dropped (java.lang.Integer) ******* 
		if ( null != json.get( "dropped" ) ) {
			hasData = true;
			result.setDropped(  ((Long) json.get("dropped")).intValue() );
		}

		// ******* dstIpAddress (java.lang.String) ******* 
		if ( null != json.get( "dstIpAddress" ) ) {
			hasData = true;
			result.setDstIpAddress( (String) json.get("dstIpAddress") );
		}

		// ******* dstPort (java.lang.Integer) ******* 
		if ( null != json.get( "dstPort" ) ) {
			hasData = true;
			// A port above 65535 or below 0 is stored as given; no range check happens here or for
			// srcPort.
			result.setDstPort(  ((Long) json.get("dstPort")).intValue() );
		}

		// ******* filterRule (java.lang.String) ******* 
		if ( null != json.get( "filterRule" ) ) {
			hasData = true;
			result.setFilterRule( (String) json.get("filterRule") );
		}

		// ******* filterRuleId (java.lang.Integer) ******* 
		if ( null != json.get( "filterRuleId" ) ) {
			hasData = true;
			result.setFilterRuleId(  ((Long) json.get("filterRuleId")).intValue() );
		}

		// ******* filterTime (java.lang.String) ******* 
		if ( null != json.get( "filterTime" ) ) {
			hasData = true;
			result.setFilterTime( (String) json.get("filterTime") );
		}

		// ******* firewallId (java.lang.Integer) ******* 
		if ( null != json.get( "firewallId" ) ) {
			hasData = true;
			result.setFirewallId(  ((Long) json.get("firewallId")).intValue() );
		}

		// ******* framePayload (java.lang.String) ******* 
		if ( null != json.get( "framePayload" ) ) {
			hasData = true;
			// String entries are cast directly, so a payload sent as a JSON number or array fails
			// the cast and the call returns null; on a base object, fields set before this point
			// stay changed.
			result.setFramePayload( (String) json.get("framePayload") );
		}

		// ******* id (java.lang.String) ******* 
		if ( null != json.get( "id" ) ) {
			hasData = true;
			result.setId( (String) json.get("id") );
		}

		// ******* inInterface (java.lang.String) ******* 
		if ( null != json.get( "inInterface" ) ) {
			hasData = true;
			result.setInInterface( (String) json.get("inInterface") );
		}

		// ******* name (java.lang.String) ******* 
		if ( null != json.get( "name" ) ) {
			hasData = true;
			result.setName( (String) json.get("name") );
		}

		// ******* outInterface (java.lang.String) ******* 
		if ( null != json.get( "outInterface" ) ) {
			hasData = true;
			result.setOutInterface( (String) json.get("outInterface") );
		}

		// ******* payloadLen (java.lang.Integer) ******* 
		if ( null != json.get( "payloadLen" ) ) {
			hasData = true;
			result.setPayloadLen(  ((Long) json.get("payloadLen")).intValue() );
		}

		// ******* reportTime (java.lang.String) ******* 
		if ( null != json.get( "reportTime" ) ) {
			hasData = true;
			// Times are kept as the raw strings from the JSON; no date parsing or format check
			// happens here.
			result.setReportTime( (String) json.get("reportTime") );
		}

		// ******* srcIpAddress (java.lang.String) ******* 
		if ( null != json.get( "srcIpAddress" ) ) {
			hasData = true;
			result.setSrcIpAddress( (String) json.get("srcIpAddress") );
		}

		// ******* srcPort (java.lang.Integer) ******* 
		if ( null != json.get( "srcPort" ) ) {
			hasData = true;
			result.setSrcPort(  ((Long) json.get("srcPort")).intValue() );
		}

		// ******* trnProtocol (java.lang.String) ******* 
		if ( null != json.get( "trnProtocol" ) ) {
			hasData = true;
			result.setTrnProtocol( (String) json.get("trnProtocol") );
		}

		// ******* uri (java.lang.String) ******* 
		if ( null != json.get( "uri" ) ) {
			hasData = true;
			result.setUri( (String) json.get("uri") );
		}

		// ******* version (java.lang.Integer) ******* 
		if ( null != json.get( "version" ) ) {
			hasData = true;
			// version is the last key read, so a bad value here fails only after every other field
			// has already been written to the model.
			result.setVersion(  ((Long) json.get("version")).intValue() );
		}

		return hasData ? result : null;
	}



}
