/*
 * Tests converters of the extended charging-management service, each fetched from the factory by
 * service name and resource name. A charging profile embeds switch and value controls, and a
 * setting embeds the active profile. These references are parsed and written at expand level 1 or
 * kept as links at level 0. The plain controls and the factory-reset resource are checked with
 * simple string round trips.
 */
package viwi.chargingmanagement.extended.v0_2_0.jsonconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import coreservices.util.ViwiJsonConverter;

import java.util.Arrays;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.extended.v0_2_0.models.ChargingProfileObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ResetToFactoryDataObject;
import viwi.chargingmanagement.extended.v0_2_0.models.SettingObject;
import viwi.chargingmanagement.extended.v0_2_0.models.SwitchControlObject;
import viwi.chargingmanagement.extended.v0_2_0.models.ValueControlObject;

public class ChargingManagementExtendedConvertersTest {

    /**
     * Service name shared by every lookup in this class.
     */
    private static final String SERVICE = "ChargingManagementExtended";

    /**
     * Shorthand so that each test only names its resource.
     */
    private static ViwiJsonConverter converter(String resource) {
        return ViwiJsonConverterFactory.getViwiJsonConverter(SERVICE, resource);
    }

    @Test
    public void chargingProfileExpandsSwitchAndValueControls() {
        // The nested objects have ids but no uri; the round trip below shows that the writer does
        // not add one.
        String json = "{\"autounlockAc\":{\"switchValue\":\"onOnce\",\"switchValueConfiguration\":[\"onOnce\",\"off\"],\"id\":\"sc1\"},"
                + "\"customName\":\"Home\","
                + "\"targetSoc\":{\"currentValue\":80,\"minValue\":10,\"unitDistance\":\"km\",\"id\":\"vc1\"},\"id\":\"p1\"}";
        ViwiJsonConverter conv = converter("chargingProfiles");

        // Expand level 1 makes each reference hold the parsed control, which is reached through
        // getData().
        ChargingProfileObject profile = (ChargingProfileObject) conv.fromJsonString(json, null, false, 1);

        SwitchControlObject autounlock = profile.getAutounlockAc().getData();
        // The reference's own id is taken from the nested object's id field, sc1 here.
        assertEquals("sc1", profile.getAutounlockAc().getId());
        assertEquals(SwitchControlObject.SwitchValueEnum.onOnce, autounlock.getSwitchValue());
        // List order is kept, onOnce then off, matching the JSON array.
        assertEquals(Arrays.asList(SwitchControlObject.SwitchValueConfigurationEnum.onOnce,
                SwitchControlObject.SwitchValueConfigurationEnum.off), autounlock.getSwitchValueConfiguration());
        ValueControlObject targetSoc = profile.getTargetSoc().getData();
        // Value fields become Long values, so 80 is compared as Long.valueOf(80).
        assertEquals(Long.valueOf(80), targetSoc.getCurrentValue());
        assertEquals(ValueControlObject.UnitDistanceEnum.km, targetSoc.getUnitDistance());
        // Written back at level 1, the profile reproduces the nested controls with the same key
        // order.
        assertEquals(json, conv.toJsonString(profile, null, false, 1));
    }

    @Test
    public void settingExpandsActiveProfile() {
        // Here the embedded profile carries a uri as well as an id, and the reference keeps both.
        String json = "{\"activeProfile\":{\"customName\":\"Home\",\"profileType\":\"locationBased\",\"id\":\"p1\",\"uri\":\"/cm/chargingProfiles/p1\"},\"id\":\"s1\"}";
        ViwiJsonConverter conv = converter("settings");

        SettingObject setting = (SettingObject) conv.fromJsonString(json, null, false, 1);

        assertEquals("s1", setting.getId());
        assertEquals("p1", setting.getActiveProfile().getId());
        // The profile type string locationBased maps to the enum constant of the same name.
        assertEquals(ChargingProfileObject.ProfileTypeEnum.locationBased, setting.getActiveProfile().getData().getProfileType());
        assertEquals(json, conv.toJsonString(setting, null, false, 1));
    }

    /** At level 0 the active profile stays a link (map or, with refAsString, a uri string). */
    @Test
    public void settingKeepsActiveProfileAsLinkBelowExpandLevelOne() {
        ViwiJsonConverter conv = converter("settings");
        String link = "{\"activeProfile\":{\"id\":\"p1\",\"uri\":\"/cm/chargingProfiles/p1\"}}";

        // At level 0 the reference keeps id and uri, but getData() stays null.
        SettingObject setting = (SettingObject) conv.fromJsonString(link, null, false, 0);

        assertNull(setting.getActiveProfile().getData());
        assertEquals(link, conv.toJsonString(setting, null, false, 0));

        String uri = "{\"activeProfile\":\"/cm/chargingProfiles/p1\"}";
        // The second parse passes refAsString true, so the property value is the uri string
        // itself.
        setting = (SettingObject) conv.fromJsonString(uri, null, true, 0);
        assertEquals("/cm/chargingProfiles/p1", setting.getActiveProfile().getUri());
        assertEquals(uri, conv.toJsonString(setting, null, true, 0));
    }

    @Test
    public void resetToFactoryDataRoundTrip() {
        // The enum value notOrigin is followed by id and name; no uri is present.
        String json = "{\"resetToFactoryData\":\"notOrigin\",\"id\":\"r1\",\"name\":\"reset\"}";
        ViwiJsonConverter conv = converter("resetToFactoryData");

        ResetToFactoryDataObject reset = (ResetToFactoryDataObject) conv.fromJsonString(json);

        assertEquals(ResetToFactoryDataObject.ResetToFactoryDataEnum.notOrigin, reset.getResetToFactoryData());
        assertEquals(json, conv.toJsonString(reset));
    }

    @Test
    public void switchControlRoundTrip() {
        // Two enum fields and an enum list are each decoded to constants of the same name.
        String json = "{\"restrictionReason\":\"calculating\",\"switchValue\":\"timerSkipped\",\"switchValueConfiguration\":[\"timerSkipped\",\"max\"],\"id\":\"sc1\"}";
        ViwiJsonConverter conv = converter("switchControls");

        SwitchControlObject control = (SwitchControlObject) conv.fromJsonString(json);

        assertEquals(SwitchControlObject.RestrictionReasonEnum.calculating, control.getRestrictionReason());
        assertEquals(SwitchControlObject.SwitchValueEnum.timerSkipped, control.getSwitchValue());
        assertEquals(Arrays.asList(SwitchControlObject.SwitchValueConfigurationEnum.timerSkipped,
                SwitchControlObject.SwitchValueConfigurationEnum.max), control.getSwitchValueConfiguration());
        assertEquals(json, conv.toJsonString(control));
    }

    @Test
    public void valueControlRoundTrip() {
        // Numeric fields, including a minValue of 0, are read as Long values, and the 0 has to be
        // written again for the strings to match.
        String json = "{\"currentValue\":250,\"maxValue\":400,\"minValue\":0,\"resolution\":10,\"restrictionReason\":\"initializing\",\"unitDistance\":\"miles\",\"id\":\"vc1\"}";
        ViwiJsonConverter conv = converter("valueControls");

        ValueControlObject control = (ValueControlObject) conv.fromJsonString(json);

        assertEquals(Long.valueOf(250), control.getCurrentValue());
        assertEquals(Long.valueOf(400), control.getMaxValue());
        assertEquals(ValueControlObject.RestrictionReasonEnum.initializing, control.getRestrictionReason());
        assertEquals(ValueControlObject.UnitDistanceEnum.miles, control.getUnitDistance());
        assertEquals(json, conv.toJsonString(control));
    }
}
