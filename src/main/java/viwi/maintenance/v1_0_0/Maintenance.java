/*
 * Describes one service, registered under the name Maintenance with version 1.0.0, as a lazily
 * created singleton, and lists its resources, each pairing a resource name with its model class
 * and the converter class that maps that model to and from JSON.
 */
package viwi.maintenance.v1_0_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.maintenance.v1_0_0.jsonconverter.ServiceObjectJsonConverter;
import viwi.maintenance.v1_0_0.jsonconverter.ValueIndicationObjectJsonConverter;
import viwi.maintenance.v1_0_0.models.ServiceObject;
import viwi.maintenance.v1_0_0.models.ValueIndicationObject;

public class Maintenance extends ViwiServiceDefinition {

	private static ViwiServiceDefinition sInstance = null;

	/**
	 * The null check and assignment are synchronized, so two threads racing on first call get
	 * one instance.
	 */
	public static synchronized ViwiServiceDefinition getInstance() {
		if (null == sInstance)  sInstance = new Maintenance();
		return sInstance;
	}

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private Maintenance() {
		super("Maintenance", "1.0.0");
	}

	public interface Resources {
		IViwiResourceDefinition RESOURCE_SERVICES = new ViwiResourceDefinition("services", ServiceObject.class, ServiceObjectJsonConverter.class);
		IViwiResourceDefinition RESOURCE_VALUES_INDICATIONS = new ViwiResourceDefinition("valueIndications", ValueIndicationObject.class, ValueIndicationObjectJsonConverter.class);
	}
}
