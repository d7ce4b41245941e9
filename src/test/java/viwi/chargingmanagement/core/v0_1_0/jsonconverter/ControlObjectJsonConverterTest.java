/*
 * Exercises the core charging-management control models through converters looked up by model
 * class. One test sends enum configuration lists through toJsonMap and back through fromJsonMap
 * and compares the lists. The other parses a value control and then clears its numeric fields with
 * null setters, and does the same on a fresh value indication.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import coreservices.util.ViwiJsonConverter;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.SwitchControlObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueControlObject;
import viwi.chargingmanagement.core.v0_1_0.models.ValueIndicationObject;

public class ControlObjectJsonConverterTest {

    @Test
    public void configurationListsSurviveAMapRoundTrip() {
        ViwiJsonConverter switchConverter = ViwiJsonConverterFactory.getViwiJsonConverter(SwitchControlObject.class);
        SwitchControlObject switchControl = new SwitchControlObject();
        switchControl.setSwitchValueConfiguration(Arrays.asList(SwitchControlObject.SwitchValueConfigurationEnum.reduced,
                SwitchControlObject.SwitchValueConfigurationEnum.off));
        // The map form is the intermediate here, so the list has to survive conversion to map
        // values and back into enum constants in the same order, reduced then off.
        Map<String, Object> switchMap = switchConverter.toJsonMap(switchControl);
        SwitchControlObject switchBack = (SwitchControlObject) switchConverter.fromJsonMap(switchMap);
        assertEquals(switchControl.getSwitchValueConfiguration(), switchBack.getSwitchValueConfiguration());

        ViwiJsonConverter valueConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ValueControlObject.class);
        ValueControlObject valueControl = new ValueControlObject();
        valueControl.setSpecialStateConfiguration(Arrays.asList(ValueControlObject.SpecialStateConfigurationEnum.off));
        // A single-element list checks the same map path for the value control's special-state
        // enum.
        ValueControlObject valueBack = (ValueControlObject) valueConverter.fromJsonMap(valueConverter.toJsonMap(valueControl));
        assertEquals(valueControl.getSpecialStateConfiguration(), valueBack.getSpecialStateConfiguration());
    }

    @Test
    public void valuesCanBeClearedWithNull() {
        // The numbers are parsed first so that each setter replaces a value that was set; the
        // getters then return null.
        ValueControlObject control = (ValueControlObject) ViwiJsonConverterFactory.getViwiJsonConverter(ValueControlObject.class)
                .fromJsonString("{\"currentValue\":20,\"maxValue\":80,\"minValue\":10,\"resolution\":5}");
        control.setCurrentValue(null);
        control.setMaxValue(null);
        control.setMinValue(null);
        control.setResolution(null);
        assertNull(control.getCurrentValue());
        assertNull(control.getResolution());

        // A new indication has no parsed values, so setting null here checks that the setters
        // accept null on an untouched object too.
        ValueIndicationObject indication = new ValueIndicationObject();
        indication.setCurrentValue(null);
        indication.setMaxValue(null);
        indication.setMinValue(null);
        assertNull(indication.getMaxValue());
    }
}
