/*
 * Converts HttpOperationTypeObject models, which carry access, TLS and target-host settings, to
 * and from JSON text or string-keyed maps through Jetty's JSON utility. Public overloads delegate
 * to serializeObject for output and parseJson for input; the short forms pass no base object,
 * false and zero. Enums travel as their constant names, string arrays as JSON arrays, and null
 * fields are left out of the output. Failures such as bad casts or unknown enum names are logged
 * and reported as null instead of thrown.
 */
package viwi.servicemanagement.v3_0_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.common.v1_0.models.ViwiObject;
import viwi.servicemanagement.v3_0_0.models.AuthorizationLevel;
import viwi.servicemanagement.v3_0_0.models.HttpOperationTypeObject;
import viwi.servicemanagement.v3_0_0.models.TlsClientKeyIdType;
import viwi.servicemanagement.v3_0_0.models.TlsServerTimeTrustLevel;
import viwi.servicemanagement.v3_0_0.models.VehicleIntegrationTlsMode;

public class HttpOperationTypeObjectJsonConverter implements ViwiJsonConverter
{
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object o)
    {
        return toJsonString(o, null, false, 0);
    }

    @Override
    public String toJsonString(Object o, Map<String, Object> baseObj, boolean refAsString, int selectionLevel)
    {
        try
        {
            // If o is not an HttpOperationTypeObject, the cast in serializeObject throws and this
            // returns null after logging.
            return JSON.toString(serializeObject(o, baseObj, refAsString, selectionLevel));
        }
        catch (Exception e)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }

    @Override
    public Object fromJsonString(String json)
    {
        return fromJsonString(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int selectionLevel)
    {
        try
        {
            // Jetty's parser yields a Map for a JSON object and Object[] for a JSON array;
            // parseJson relies on the latter for the two array fields.
            Map<String, Object> map  = (Map<String, Object>) JSON.parse(json);
            return parseJson(map, (HttpOperationTypeObject) baseObj, refAsString, selectionLevel);
        }
        catch (Exception e)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, e);
            return null;
        }
    }

    @Override
    public Map<String, Object> toJsonMap(Object o)
    {
        return toJsonMap(o, null, false, 0);
    }

    @Override
    public Map<String, Object> toJsonMap(Object o, Map<String, Object> baseObj, boolean refAsString, int selectionLevel)
    {
        try
        {
            // Returns the live map rather than text, so a caller-supplied baseObj comes back as
            // the same map with these entries added or replaced.
            return serializeObject(o, baseObj, refAsString, selectionLevel);
        }
        catch (Exception e)
        {
            Logger.get().error(this.getClass().getSimpleName(), "error during serialization", e);
            return null;
        }
    }

    @Override
    public Object fromJsonMap(Map<String, Object> map)
    {
        return fromJsonMap(map, null, false, 0);
    }

    @Override
    public Object fromJsonMap(Map<String, Object> map, Object baseObj, boolean refAsString, int selectionLevel)
    {
        try
        {
            return parseJson(map, (HttpOperationTypeObject) baseObj, refAsString, selectionLevel);
        }
        catch (Exception e)
        {
            String json = null;
            try
            {
                // Rendered only for the log text; a second failure here is ignored so the original
                // error is still logged.
                json = JSON.toString(map);
            }
            catch (Exception ex)
            {
            }
            Logger.get().error(this.getClass().getSimpleName(), "error during parsing of: " + json, e);
            return null;
        }
    }

    private Map<String, Object> serializeObject(Object o, Map<String, Object> baseObj, boolean refAsString, int selectionLevel)
    {
        if (o == null)
        {
            return null;
        }
        HttpOperationTypeObject in = (HttpOperationTypeObject) o;
        Map<String, Object> map;
        // Writing into baseObj lets a caller merge these fields into a map it already holds.
        if (baseObj != null)
        {
            map = baseObj;
        }
        else
        {
            map = new LinkedHashMap<String, Object>();
        }
        if (null != in.getAllowedTargetHostsAndPorts())
        {
            // The array is stored as is; Jetty renders it as a JSON array when producing text.
            map.put("allowedTargetHostsAndPorts", in.getAllowedTargetHostsAndPorts());
        }
        if (null != in.getAuthorizationLevel())
        {
            // Enums are stored by name(), matching the Enum.valueOf calls in parseJson.
            map.put("authorizationLevel", in.getAuthorizationLevel().name());
        }
        if (null != in.getRequiredScopeOfAccessToken())
        {
            map.put("requiredScopeOfAccessToken", in.getRequiredScopeOfAccessToken());
        }
        if (null != in.getUniformResourceLocator())
        {
            map.put("uniformResourceLocator", in.getUniformResourceLocator());
        }
        if (null != in.getTlsClientKeyIdType())
        {
            map.put("tlsClientKeyIdType", in.getTlsClientKeyIdType().name());
        }
        // Put without a null check, so this key is present in every output map, unlike the keys
        // around it.
        map.put("tlsServerCertificateRevocationCheck", in.getTlsServerCertificateRevocationCheck());
        if (null != in.getTlsServerHpkpHash())
        {
            map.put("tlsServerHpkpHash", in.getTlsServerHpkpHash());
        }
        if (null != in.getTlsServerTimeTrustLevel())
        {
            map.put("tlsServerTimeTrustLevel", in.getTlsServerTimeTrustLevel().name());
        }
        if (null != in.getTlsServerTruststoreId())
        {
            map.put("tlsServerTruststoreId", in.getTlsServerTruststoreId());
        }
        if (null != in.getVehicleIntegrationTlsMode())
        {
            map.put("vehicleIntegrationTlsMode", in.getVehicleIntegrationTlsMode().name());
        }
        if (null != in.getId())
        {
            map.put("id", in.getId());
        }
        if (null != in.getName())
        {
            map.put("name", in.getName());
        }
        if (null != in.getUri())
        {
            map.put("uri", in.getUri());
        }

        return map;
    }

    /**
     * Walks the known keys in a fixed order and sets each field whose value is non-null, leaving
     * absent fields of a supplied base object as they were. The first bad value throws, so with a
     * base object the fields set before it remain changed while the caller gets null. A map
     * holding none of the keys gives back an object with nothing set.
     */
    private HttpOperationTypeObject parseJson(Map<String, Object> map, HttpOperationTypeObject baseObj, boolean refAsString, int selectionLevel)
    {
        if (map == null)
        {
            return null;
        }
        boolean partial = true;
        HttpOperationTypeObject out = null;
        if (baseObj != null)
        {
            out = baseObj;
        }
        else
        {
            out = new HttpOperationTypeObject();
        }
        mViwiObject = out;
        if (null != map.get("allowedTargetHostsAndPorts"))
        {
            partial = true;
            // Each element is cast to String into a new array of equal length; for example ["x",
            // 5] fails on the second element with a ClassCastException.
            Object[] arrayIn = (Object[]) map.get("allowedTargetHostsAndPorts");
            String[] array = new String[arrayIn.length];

            for (int i = 0; i < arrayIn.length; i++)
            {
                array[i] = (String) arrayIn[i];
            }
            out.setAllowedTargetHostsAndPorts(array);
        }
        if (null != map.get("authorizationLevel"))
        {
            partial = true;
            out.setAuthorizationLevel(Enum.valueOf(AuthorizationLevel.class, (String) map.get("authorizationLevel")));
        }
        if (null != map.get("requiredScopeOfAccessToken"))
        {
            partial = true;
            out.setRequiredScopeOfAccessToken((String) map.get("requiredScopeOfAccessToken"));
        }
        if (null != map.get("uniformResourceLocator"))
        {
            partial = true;
            out.setUniformResourceLocator((String) map.get("uniformResourceLocator"));
        }
        if (null != map.get("tlsClientKeyIdType"))
        {
            partial = true;
            out.setTlsClientKeyIdType(Enum.valueOf(TlsClientKeyIdType.class, (String) map.get("tlsClientKeyIdType")));
        }
        if (null != map.get("tlsServerCertificateRevocationCheck"))
        {
            partial = true;
            // A JSON true or false parses to Boolean; a quoted "true" is a String and fails this
            // cast.
            out.setTlsServerCertificateRevocationCheck((Boolean) map.get("tlsServerCertificateRevocationCheck"));
        }
        if (null != map.get("tlsServerHpkpHash"))
        {
            partial = true;
            // Same element-by-element copy as for allowedTargetHostsAndPorts.
            Object[] arrayIn = (Object[]) map.get("tlsServerHpkpHash");
            String[] array = new String[arrayIn.length];

            for (int i = 0; i < arrayIn.length; i++)
            {
                array[i] = (String) arrayIn[i];
            }
            out.setTlsServerHpkpHash(array);
        }
        if (null != map.get("tlsServerTimeTrustLevel"))
        {
            partial = true;
            // The stored text must equal a constant name of TlsServerTimeTrustLevel exactly,
            // including case, or valueOf throws IllegalArgumentException.
            out.setTlsServerTimeTrustLevel(Enum.valueOf(TlsServerTimeTrustLevel.class, (String) map.get("tlsServerTimeTrustLevel")));
        }
        if (null != map.get("tlsServerTruststoreId"))
        {
            partial = true;
            out.setTlsServerTruststoreId((String) map.get("tlsServerTruststoreId"));
        }
        if (null != map.get("vehicleIntegrationTlsMode"))
        {
            partial = true;
            out.setVehicleIntegrationTlsMode(Enum.valueOf(VehicleIntegrationTlsMode.class, (String) map.get("vehicleIntegrationTlsMode")));
        }
        if (null != map.get("id"))
        {
            partial = true;
            out.setId((String) map.get("id"));
        }
        if (null != map.get("name"))
        {
            partial = true;
            out.setName((String) map.get("name"));
        }
        if (null != map.get("uri"))
        {
            partial = true;
            out.setUri((String) map.get("uri"));
        }

        if (partial)
        {
            return out;
        }
        else
        {
            return null;
        }
    }
}
