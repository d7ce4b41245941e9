/*
 * Checks the Maintenance services converter on nested references. The four-argument fromJsonString
 * and toJsonString take a target object, a boolean (false throughout) and an expand depth. At
 * depth 1, the dueInDistance and dueInTime references carry their full value objects; at depth 0,
 * only their ids are written. Passing an existing model as the target merges the parsed keys into
 * it instead of building a new one.
 */
package viwi.maintenance.v1_0_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import coreservices.util.ViwiJsonConverter;

import viwi.ViwiJsonConverterFactory;
import viwi.maintenance.v1_0_0.models.ServiceObject;
import viwi.maintenance.v1_0_0.models.ServiceType;
import viwi.maintenance.v1_0_0.models.UnitTime;
import viwi.maintenance.v1_0_0.models.ValueIndicationObject;

public class MaintenanceTest {

    private final ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("Maintenance", "services");

    /**
     * This is the expanded layout: each reference holds all its value fields, then its id.
     * toJsonString must reproduce this layout at depth 1.
     */
    private static final String JSON = "{\"serviceType\":\"oil\","
            + "\"dueInDistance\":{\"currentValue\":1500,\"maxValue\":30000,\"minValue\":0,\"resolution\":100,\"unitDistance\":\"km\",\"id\":\"d1\"},"
            + "\"dueInTime\":{\"currentValue\":20,\"maxValue\":365,\"minValue\":0,\"resolution\":1,\"restrictionReason\":\"notCalculated\",\"unitTime\":\"day\",\"id\":\"t1\"},"
            + "\"id\":\"s1\"}";

    @Test
    public void serviceWithItsDueInReferencesExpanded() {
        // Depth 1 expands one level of references, so getData() on each reference is filled in.
        ServiceObject model = (ServiceObject) converter.fromJsonString(JSON, null, false, 1);
        assertEquals(ServiceType.oil, model.getServiceType());
        assertEquals(1500, model.getDueInDistance().getData().getCurrentValue());
        assertEquals(UnitTime.day, model.getDueInTime().getData().getUnitTime());
        assertEquals(JSON, converter.toJsonString(model, null, false, 1));
        // The same model at depth 0 writes each reference as just its id. The service's own
        // serviceType stays in full.
        assertEquals("{\"serviceType\":\"oil\",\"dueInDistance\":{\"id\":\"d1\"},\"dueInTime\":{\"id\":\"t1\"},\"id\":\"s1\"}",
                converter.toJsonString(model, null, false, 0));
    }

    @Test
    public void parsingIntoAnExistingServiceUpdatesTheReferencedValues() {
        ServiceObject existing = (ServiceObject) converter.fromJsonString(JSON, null, false, 1);
        ValueIndicationObject distance = existing.getDueInDistance().getData();

        // Only currentValue is given. With existing as the target and depth 1, parsing goes into
        // the reference data already there instead of replacing it.
        Object updated = converter.fromJsonString("{\"dueInDistance\":{\"currentValue\":900}}", existing, false, 1);

        assertSame(existing, updated);
        // The same ValueIndicationObject instance is kept. Keys missing from the update, such as
        // maxValue and unitDistance, keep their values from the first parse.
        assertSame(distance, existing.getDueInDistance().getData());
        assertEquals(900, distance.getCurrentValue());
        assertEquals(30000, distance.getMaxValue());
        assertEquals("km", distance.getUnitDistance());
    }
}
