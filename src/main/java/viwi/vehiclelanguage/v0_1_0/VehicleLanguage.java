/*
 * Defines the VehicleLanguage service, version 0.1.0, as one shared ViwiServiceDefinition. It
 * exposes a single resource, states, whose items are StateObjects converted by
 * StateObjectJsonConverter.
 */
package viwi.vehiclelanguage.v0_1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.vehiclelanguage.v0_1_0.jsonconverter.StateObjectJsonConverter;
import viwi.vehiclelanguage.v0_1_0.models.StateObject;

public class VehicleLanguage extends ViwiServiceDefinition
{
	private static ViwiServiceDefinition sInstance;

	/**
	 * This is synchronized lazy initialization, so concurrent first calls share one instance.
	 */
	public static synchronized ViwiServiceDefinition getInstance()
	{
		if(sInstance == null)
		{
			sInstance = new VehicleLanguage();
		}
		return sInstance;
	}

	public interface Resources
	{
		/**
		 * Binds the resource name states to its model class and its converter class.
		 */
		public static final IViwiResourceDefinition RESOURCE_STATES = new ViwiResourceDefinition("states", StateObject.class, StateObjectJsonConverter.class);
	}

	/**
	 * Private, so getInstance is the only way to obtain the definition.
	 */
	private VehicleLanguage()
	{
		super("VehicleLanguage", "0.1.0");
	}
}
