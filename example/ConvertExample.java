import coreservices.util.ViwiJsonConverter;

import viwi.ViwiJsonConverterFactory;

/**
 * Converts one resource's JSON text to its model and back, through the converter that the
 * registry gives for a service id and resource id.
 *
 * Usage: java -cp <library classpath> example/ConvertExample.java <serviceId> <resourceId> <json>
 */
public class ConvertExample {
    public static void main(String[] args) {
        if (args.length != 3) {
            System.out.println("usage: ConvertExample <serviceId> <resourceId> <json>");
            // Exit status 2 marks a wrong argument count; status 1 marks a service and resource
            // pair with no converter.
            System.exit(2);
        }

        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter(args[0], args[1]);
        if (converter == null) {
            System.out.println("the registry knows no resource '" + args[1] + "' of service '" + args[0] + "'");
            System.exit(1);
        }

        // The converters log a failure and return null rather than throwing, so both lines below
        // can print null.
        Object model = converter.fromJsonString(args[2]);
        System.out.println("model: " + model);
        System.out.println("json:  " + converter.toJsonString(model));
    }
}
