/*
 * Describes the ChargingManagementExtended service, version "0.2.0", as one shared instance, and
 * lists its resources as constants. Each constant pairs a resource name with the model class that
 * holds its data and the converter class that turns that model into JSON and back. Callers get the
 * service object through getInstance. The Resources constants are static, so they can be used
 * without ever creating the service instance.
 */
package viwi.chargingmanagement.extended.v0_2_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.ChargingProfileObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.ChargingTimerObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.NextChargingTimerObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.PreferredChargingTimeObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.ResetToFactoryDataObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.SettingObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.SwitchControlObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.ValueControlObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.jsonconverter.ValueIndicationObjectJsonConverter;
import viwi.chargingmanagement.extended.v0_2_0.models.ChargingProfileObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ChargingTimerObject;
import viwi.chargingmanagement.extended.v0_2_0.models.NextChargingTimerObject;
import viwi.chargingmanagement.extended.v0_2_0.models.PreferredChargingTimeObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ResetToFactoryDataObject;
import viwi.chargingmanagement.extended.v0_2_0.models.SettingObject;
import viwi.chargingmanagement.extended.v0_2_0.models.SwitchControlObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ValueControlObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ValueIndicationObject;

public class ChargingManagementExtended extends ViwiServiceDefinition {

    /**
     * Stays null until the first getInstance call. It is typed as the base class, so getInstance
     * can return it without a cast.
     */
    private static ViwiServiceDefinition    sInstance;

    /**
     * Creates the instance lazily on first call. The null check is synchronized, so two threads
     * calling at the same time get one instance.
     */
    public static synchronized ViwiServiceDefinition getInstance () {
        if (sInstance == null) {
            sInstance = new ChargingManagementExtended();
        }
        return sInstance;
    }

    /**
     * Being private, this constructor can only be reached from getInstance, which keeps the
     * instance single. The service name and the version string go to the superclass.
     */
    private ChargingManagementExtended () {
        super("ChargingManagementExtended", "0.2.0");
    }

    /**
     * Interface fields are implicitly public static final. Each of the nine definitions is built
     * once, when Resources is first initialized, and every user shares it.
     */
    public interface Resources {

        /**
         * Each constant passes a resource name string, the model class and the converter class for
         * that model. The converter is given as a class literal, so no converter instance is
         * created here.
         */
        IViwiResourceDefinition    RESOURCE_CHARGING_PROFILES              = new ViwiResourceDefinition("chargingProfiles", ChargingProfileObject.class,
                                                                                   ChargingProfileObjectJsonConverter.class);
        IViwiResourceDefinition    RESOURCE_CHARGING_TIMERS                = new ViwiResourceDefinition("chargingTimers", ChargingTimerObject.class,
                                                                                   ChargingTimerObjectJsonConverter.class);
        IViwiResourceDefinition    RESOURCE_NEXT_CHARGING_TIMERS           = new ViwiResourceDefinition("nextChargingTimers", NextChargingTimerObject.class,
                                                                                   NextChargingTimerObjectJsonConverter.class);
        IViwiResourceDefinition    RESOURCE_PREFFERED_CHARGING_TIME_OBJECTS = new ViwiResourceDefinition("preferredChargingTimes",
                                                                                   PreferredChargingTimeObject.class,
                                                                                   PreferredChargingTimeObjectJsonConverter.class);
        IViwiResourceDefinition    RESOURCE_RESET_TO_FACTORY_DATA          = new ViwiResourceDefinition("resetToFactoryData", ResetToFactoryDataObject.class,
                                                                                   ResetToFactoryDataObjectJsonConverter.class);
        IViwiResourceDefinition    RESOURCE_SETTING                        = new ViwiResourceDefinition("settings", SettingObject.class,
                                                                                   SettingObjectJsonConverter.class);
        IViwiResourceDefinition    RESOURCE_SWITCH_CONTROLS                = new ViwiResourceDefinition("switchControls", SwitchControlObject.class,
                                                                                   SwitchControlObjectJsonConverter.class);
        IViwiResourceDefinition    RESOURCE_VALUE_CONTROLS                 = new ViwiResourceDefinition("valueControls", ValueControlObject.class,
                                                                                   ValueControlObjectJsonConverter.class);
        IViwiResourceDefinition    RESOURCE_VALUE_INDICATIONS              = new ViwiResourceDefinition("valueIndications", ValueIndicationObject.class,
                                                                                   ValueIndicationObjectJsonConverter.class);

    }

}
