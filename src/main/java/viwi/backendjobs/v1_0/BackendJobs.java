/*
 * Describes the backendjobs service as one shared definition and lists its three resources, each
 * tying a resource name to its model class and to the converter class that maps it to and from
 * JSON.
 */
package viwi.backendjobs.v1_0;

import viwi.IViwiResourceDefinition;
import viwi.ViwiResourceDefinition;
import viwi.ViwiServiceDefinition;
import viwi.backendjobs.v1_0.jsonconverter.JobEntryObjectJsonConverter;
import viwi.backendjobs.v1_0.jsonconverter.JobObjectJsonConverter;
import viwi.backendjobs.v1_0.jsonconverter.OperationEntryObjectJsonConverter;
import viwi.backendjobs.v1_0.models.JobEntryObject;
import viwi.backendjobs.v1_0.models.JobObject;
import viwi.backendjobs.v1_0.models.OperationEntryObject;

public class BackendJobs extends ViwiServiceDefinition
{

    /**
     * Written only inside the synchronized getInstance, so creation happens once under the class
     * lock.
     */
    private static ViwiServiceDefinition sInstance;

    /**
     * Synchronized lazy singleton; two threads calling this at the same time get one instance.
     */
    public static synchronized ViwiServiceDefinition getInstance()
    {
        if ( sInstance == null )
        {
            sInstance = new BackendJobs();
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain the definition.
     */
    private BackendJobs()
    {
        super( "backendjobs", "0.5.1" );
    }

    /**
     * Interface fields are implicitly public static final, so each resource definition is built
     * once when Resources is first initialized.
     */
    public interface Resources
    {

        IViwiResourceDefinition RESOURCE_JOBS = new ViwiResourceDefinition( "jobs", JobObject.class, JobObjectJsonConverter.class );
        IViwiResourceDefinition RESOURCE_JOB_ENTRIES = new ViwiResourceDefinition( "jobEntries", JobEntryObject.class, JobEntryObjectJsonConverter.class );
        IViwiResourceDefinition RESOURCE_OPERATION_ENTRIES = new ViwiResourceDefinition( "operationEntries", OperationEntryObject.class, OperationEntryObjectJsonConverter.class );

    }

}
