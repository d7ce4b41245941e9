/*
 * Registers the service "cdn" at version "0.2.0". getInstance creates the single instance on its
 * first call while holding the class lock, so concurrent first callers all receive the same
 * object. Resources links each resource name to its model class and converter class:
 * "certificates" to CertificateObject through CertificateObjectJsonConverter, and "images" to
 * CdnObject through CdnObjectJsonConverter.
 */
package viwi.cdn.v0_2_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.cdn.v0_2_0.jsonconverter.CdnObjectJsonConverter;
import viwi.cdn.v0_2_0.jsonconverter.CertificateObjectJsonConverter;
import viwi.cdn.v0_2_0.models.CdnObject;
import viwi.cdn.v0_2_0.models.CertificateObject;

/**
 * Service definition named "cdn" with version "0.2.0", reached through one shared instance.
 */
public class Cdn extends ViwiServiceDefinition {

    private static ViwiServiceDefinition sInstance;

    public static synchronized ViwiServiceDefinition getInstance() {
        if (sInstance == null) {
            sInstance = new Cdn();
        }
        return sInstance;
    }

    private Cdn() {
        super("cdn", "0.2.0");
    }

    public interface Resources {
        IViwiResourceDefinition RESOURCE_CERTIFICATES = new ViwiResourceDefinition("certificates", CertificateObject.class,
                CertificateObjectJsonConverter.class);
        IViwiResourceDefinition RESOURCE_IMAGES = new ViwiResourceDefinition("images", CdnObject.class,
                CdnObjectJsonConverter.class);
    }
}
