/*
 * Describes the IDSMobileComSensor service at version 0.2.0 as a single shared
 * ViwiServiceDefinition and lists its nine report resources. Each resource entry binds a path name
 * to the model class that holds one report and to the converter class that moves that model to and
 * from JSON. Callers reach the service only through getInstance, since the constructor is private;
 * the resource constants are static and need no instance.
 */
package viwi.idsmobilecomsensor.v0_2_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.ApnConfigurationChangeReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.FirewallFilterReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.NatUpdateReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.OsLogReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmackAuditReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.SmsLogReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.VmProcessPerformanceReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.VmProcessReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.jsonconverter.VttlReportObjectJsonConverter;
import viwi.idsmobilecomsensor.v0_2_0.models.ApnConfigurationChangeReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.FirewallFilterReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.NatUpdateReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.OsLogReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.SmackAuditReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.SmsLogReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.VmProcessPerformanceReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.VmProcessReportObject;
import viwi.idsmobilecomsensor.v0_2_0.models.VttlReportObject;

/**
 * ViWi service class for IDSMobileComSensor.
 */
public class IDSMobileComSensor extends ViwiServiceDefinition {

	/**
	 * Holds all resource definitions.
	 */
	public interface Resources {
		/**
		 * Each definition pairs the resource name with its model class and converter class; the
		 * converter must handle that same model type, because the converters cast their input to
		 * it without checking.
		 */
		public static final IViwiResourceDefinition RESOURCE_APN_CONFIGURATION_CHANGE_REPORTS = new ViwiResourceDefinition(
				"apnConfigurationChangeReports", 
				ApnConfigurationChangeReportObject.class, 
				ApnConfigurationChangeReportObjectJsonConverter.class);
		/**
		 * The model class here is the type FirewallFilterReportObjectJsonConverter casts to, so
		 * the two entries must change together.
		 */
		public static final IViwiResourceDefinition RESOURCE_FIREWALL_FILTER_REPORTS = new ViwiResourceDefinition(
				"firewallFilterReports", 
				FirewallFilterReportObject.class, 
				FirewallFilterReportObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_NAT_UPDATE_REPORTS = new ViwiResourceDefinition(
				"natUpdateReports", 
				NatUpdateReportObject.class, 
				NatUpdateReportObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_OS_LOG_REPORTS = new ViwiResourceDefinition(
				"osLogReports", 
				OsLogReportObject.class, 
				OsLogReportObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_SMACK_AUDIT_REPORTS = new ViwiResourceDefinition(
				"smackAuditReports", 
				SmackAuditReportObject.class, 
				SmackAuditReportObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_SMS_LOG_REPORTS = new ViwiResourceDefinition(
				"smsLogReports", 
				SmsLogReportObject.class, 
				SmsLogReportObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_VM_PROCESS_PERFORMANCE_REPORTS = new ViwiResourceDefinition(
				"vmProcessPerformanceReports", 
				VmProcessPerformanceReportObject.class, 
				VmProcessPerformanceReportObjectJsonConverter.class);
		public static final IViwiResourceDefinition RESOURCE_VM_PROCESS_REPORTS = new ViwiResourceDefinition(
				"vmProcessReports", 
				VmProcessReportObject.class, 
				VmProcessReportObjectJsonConverter.class);
		/**
		 * Each name is camel case with a plural ending, one per report model; when adding a
		 * resource, keep the string, the model and the converter in step.
		 */
		public static final IViwiResourceDefinition RESOURCE_VTTL_REPORTS = new ViwiResourceDefinition(
				"vttlReports", 
				VttlReportObject.class, 
				VttlReportObjectJsonConverter.class);

	}

	/**
	 * Lazily created single service definition; synchronized, so concurrent first calls share one
	 * instance.
	 */
	private static ViwiServiceDefinition sInstance = null;

	/**
	 * The check and the creation both run under the class lock, so at most one IDSMobileComSensor
	 * is built; later calls return that same object and still take the lock each time.
	 */
	public static synchronized ViwiServiceDefinition getInstance() {
		if ( sInstance == null )
			sInstance = new IDSMobileComSensor();

		return sInstance;
	}

	/**
	 * Passes the fixed service name and version to ViwiServiceDefinition; because it is private,
	 * it runs only from getInstance.
	 */
	private IDSMobileComSensor() {
		super(
			"IDSMobileComSensor",
			"0.2.0"
		);
	}
}
