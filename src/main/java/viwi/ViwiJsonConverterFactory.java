/*
 * Finds and caches JSON converters for model classes in static maps shared across threads. A
 * converter comes either from a ViwiResource constant's declared converter type or from a class
 * name derived from the model class and loaded by reflection. Both paths store the new instance
 * keyed by model class, so a later lookup by either path reuses it. Lookups by service and
 * resource name first map the names to a model class through a table built from the ViwiResource
 * constants, then take the class path.
 */
package viwi;

import coreservices.util.JsonConverter;
import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import viwi.common.v1_0.ViwiResource;
import viwi.common.v1_0.models.ViwiObject;

public class ViwiJsonConverterFactory {
    private static final String LOG_TAG = "ViwiJsonConverterFactory";

    /**
     * Keyed by model class. Each value is the converter instance returned for that class once it
     * has been created.
     */
    private static final Map<Class<? extends ViwiObject>, JsonConverter> sConverters = new ConcurrentHashMap<>();
    /**
     * Keys are the service id joined directly to the resource id, with no separator between them.
     */
    private static final Map<String, Class<? extends ViwiObject>> sResourceNameToClassMap = new ConcurrentHashMap<>();

    private static synchronized Class<? extends ViwiObject> getModelClassForName(String service, String resource) {
        // The lookup table is filled once from all ViwiResource values, under the class lock so
        // that no caller sees it half filled.
        if (sResourceNameToClassMap.isEmpty()) {
            Set<ViwiResource> resourceSet = EnumSet.allOf(ViwiResource.class);

            for (ViwiResource viwiResource : resourceSet) {
                // Constants with an empty service id, an empty resource id or no model are left
                // out of the table.
                if (!viwiResource.getServiceId().isEmpty() &&
                            !viwiResource.getResourceId().isEmpty() &&
                            (viwiResource.getViwiModel() != null)) {
                    sResourceNameToClassMap.put(
                            viwiResource.getServiceId() + viwiResource.getResourceId(),
                            viwiResource.getViwiModel());
                }
            }
        }

        // For example, service "apnmanagement" and resource "apns" look up the key
        // "apnmanagementapns". A pair that matches no entry returns null.
        return sResourceNameToClassMap.get(service + resource);
    }

    /**
     * Returns null for a null resource, for a resource without a model or converter type, or when
     * instantiation fails; failures are logged and not cached, so they are retried on the next
     * call.
     */
    public static JsonConverter getOrCreateConverter(ViwiResource resource) {
        JsonConverter jsonConverter = null;

        if ((resource != null) && (resource.getViwiModel() != null)) {
            // The cache is keyed by model class, so a converter created earlier through
            // getJsonConverter for the same model is returned here too.
            if (sConverters.containsKey(resource.getViwiModel())) {
                jsonConverter = sConverters.get(resource.getViwiModel());
            }
            else {
                try {
                    // get converter for the resource
                    Class<? extends JsonConverter> viwiConverterType = resource.getViwiConverter();
                    // create converter object
                    if (viwiConverterType != null) {
                        // newInstance needs an accessible no-argument constructor. A resource with
                        // no converter type leaves the result null without any log entry.
                        jsonConverter = viwiConverterType.newInstance();
                        // store converter
                        sConverters.put(resource.getViwiModel(), jsonConverter);
                    }
                }
                catch (InstantiationException | IllegalAccessException ex) {
                    Logger.get().error(LOG_TAG,"could not create JsonConverter for resource: " + resource.getResourceId(), ex);
                }
            }
        }

        return jsonConverter;
    }

    public static JsonConverter getJsonConverter(Class<? extends ViwiObject> clazz) {
        JsonConverter jsonConverter = null;

        if (clazz != null) {
            if (sConverters.containsKey(clazz)) {
                jsonConverter = sConverters.get(clazz);
            }
            else {
                // Swaps the package segment and appends a suffix. For example,
                // viwi.apnmanagement.v1_0.models.ApnObject becomes
                // viwi.apnmanagement.v1_0.jsonconverter.ApnObjectJsonConverter. Every occurrence
                // of "models" in the name is replaced.
                String converterClassName = clazz.getCanonicalName().replace("models", "jsonconverter") + "JsonConverter";
                try {
                    Class converterClass = Class.forName(converterClassName);
                    jsonConverter = (JsonConverter) converterClass.newInstance();
                    sConverters.put(clazz, jsonConverter);
                }
                catch (Exception ex) {
                    // Any failure, such as a missing class or a class that is not a JsonConverter,
                    // is logged and yields null without caching, so the next call tries again.
                    jsonConverter = null;
                    Logger.get().error(LOG_TAG,"could not create JsonConverter for class: " + clazz, ex);
                }
            }
        }

        return jsonConverter;

    }

    public static ViwiJsonConverter getViwiJsonConverter(Class<? extends ViwiObject> clazz) {
        JsonConverter jsonConverter = getJsonConverter(clazz);

        // A converter that implements only JsonConverter, or a null result, is logged as an error
        // here, and null is returned.
        if (jsonConverter instanceof ViwiJsonConverter) {
            return (ViwiJsonConverter)jsonConverter;
        }
        else {
            Logger.get().error(LOG_TAG,"could not create viwi ViwiJsonConverter for class: " + clazz, null);
            return null;
        }
    }

    public static ViwiJsonConverter getViwiJsonConverter(String service, String resource) {
        // Names that match no resource give a null class, which getJsonConverter turns into null,
        // so this logs an error and returns null.
        return getViwiJsonConverter(getModelClassForName(service, resource));
    }
}
