/*
 * Declares the charging management service as one shared ViwiServiceDefinition and lists its
 * resources. getInstance builds the single instance on first use while holding the class lock. The
 * nested Resources interface holds one definition per resource, and each definition ties a
 * resource name to its model class and to the converter class that turns that model into JSON maps
 * and back. Getting the instance does not touch Resources; its constants are built the first time
 * any one of them is read.
 */
package viwi.chargingmanagement.core.v0_1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.ChargingPlugObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.ChargingProcessInformationObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.ImmediateActionObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.ImmediateChargingOptionObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.NotificationMarkerObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.NotificationObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.OruUpdateApprovalObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.PastErrorInformationObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.SwitchControlObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.ValueControlObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.ValueIndicationObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.jsonconverter.ViewObjectJsonConverter;
import viwi.chargingmanagement.core.v0_1_0.models.ChargingPlugObject;
import viwi.chargingmanagement.core.v0_1_0.models.ChargingProcessInformationObject;
import viwi.chargingmanagement.core.v0_1_0.models.ImmediateActionObject;
import viwi.chargingmanagement.core.v0_1_0.models.ImmediateChargingOptionObject;
import viwi.chargingmanagement.core.v0_1_0.models.NotificationMarkerObject;
import viwi.chargingmanagement.core.v0_1_0.models.NotificationObject;
import viwi.chargingmanagement.core.v0_1_0.models.OruUpdateApprovalObject;
import viwi.chargingmanagement.core.v0_1_0.models.PastErrorInformationObject;
import viwi.chargingmanagement.core.v0_1_0.models.SwitchControlObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueControlObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueIndicationObject;
import viwi.chargingmanagement.core.v0_1_0.models.ViewObject;

public class ChargingManagementCore extends ViwiServiceDefinition
{
    /**
     * Stays null until the first getInstance call; the shown code assigns it only there, and only
     * while it is still null.
     */
    private static ViwiServiceDefinition sInstance;

    /**
     * The declared return type is the base class, so callers see only ViwiServiceDefinition
     * members and reach the resource list through ChargingManagementCore.Resources.
     */
    public static synchronized ViwiServiceDefinition getInstance()
    {
        // The check and assignment are synchronized, so two threads calling getInstance at the
        // same moment get one instance.
        if (null == sInstance)
        {
            sInstance = new ChargingManagementCore();
        }

        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to create this definition; the service name and
     * version string go to the base class exactly as written.
     */
    private ChargingManagementCore()
    {
        super("ChargingManagementCore", "0.2.0");
    }

    /**
     * Interface fields are implicitly public, static and final. These are not compile-time
     * constants, so all twelve definitions are created together when any one of them is first
     * read.
     */
    public static interface Resources
    {
        /**
         * Each definition pairs a resource name with the model class it holds and the converter
         * class for that model. Adding a resource needs a model class and a converter class passed
         * in this same three-argument form.
         */
        public static final IViwiResourceDefinition RESOURCE_CHARGING_PLUGS = new ViwiResourceDefinition(
                "chargingPlugs",
                ChargingPlugObject.class,
                ChargingPlugObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_CHARGING_PROCESS_INFORMATION = new ViwiResourceDefinition(
                "chargingProcessInformation",
                ChargingProcessInformationObject.class,
                ChargingProcessInformationObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_IMMEDIATE_ACTIONS = new ViwiResourceDefinition(
                "immediateActions",
                ImmediateActionObject.class,
                ImmediateActionObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_IMMEDIATE_CHARGING_OPTIONS = new ViwiResourceDefinition(
                "immediateChargingOptions",
                ImmediateChargingOptionObject.class,
                ImmediateChargingOptionObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_NOTIFICATION_MARKERS = new ViwiResourceDefinition(
                "notificationMarkers",
                NotificationMarkerObject.class,
                NotificationMarkerObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_NOTIFICATIONS = new ViwiResourceDefinition(
                "notifications",
                NotificationObject.class,
                NotificationObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_ORU_UPDATE_APPROVALS = new ViwiResourceDefinition(
                "oruUpdateApprovals",
                OruUpdateApprovalObject.class,
                OruUpdateApprovalObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_PAST_ERROR_INFORMATION = new ViwiResourceDefinition(
                "pastErrorInformation",
                PastErrorInformationObject.class,
                PastErrorInformationObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_SWITCH_COTROLS = new ViwiResourceDefinition(
                "switchControls",
                SwitchControlObject.class,
                SwitchControlObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_VALUE_CONTROLS = new ViwiResourceDefinition(
                "valueControls",
                ValueControlObject.class,
                ValueControlObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_VALUE_INDICATIONS = new ViwiResourceDefinition(
                "valueIndications",
                ValueIndicationObject.class,
                ValueIndicationObjectJsonConverter.class);

        public static final IViwiResourceDefinition RESOURCE_VIEWS = new ViwiResourceDefinition(
                "views",
                ViewObject.class,
                ViewObjectJsonConverter.class);
    }
}
