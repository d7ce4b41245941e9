/*
 * Tests the resettable-category converter of the factory reset controller. It covers a full round
 * trip, null for text that is not JSON, and null for unknown enum names. The isFactoryDefault enum
 * is read from JSON text that differs from its Java constant names.
 */
package viwi.factoryresetcontroller.v0_4_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.factoryresetcontroller.v0_4_0.models.ResettableCategoryObject;
import viwi.factoryresetcontroller.v0_4_0.models.ResettableCategoryObject.IsFactoryDefaultEnum;
import viwi.factoryresetcontroller.v0_4_0.models.ResettableCategoryObject.RestrictionReasonEnum;

public class FactoryResetControllerTest {

    private static ViwiJsonConverter converter() {
        return ViwiJsonConverterFactory.getViwiJsonConverter("factoryresetcontroller", "resettableCategories");
    }

    @Test
    public void resettableCategoryRoundTrip() {
        // resetTimes is quoted in the JSON, so it stays a String rather than becoming a number.
        String json = "{\"isFactoryDefault\":\"customized\",\"language\":\"de_DE\",\"resetTimes\":\"3\","
                + "\"restrictionReason\":\"digitalKeyActive\",\"id\":\"c1\",\"name\":\"audio\","
                + "\"uri\":\"/factoryresetcontroller/resettableCategories/c1\"}";
        ViwiJsonConverter c = converter();

        ResettableCategoryObject category = (ResettableCategoryObject) c.fromJsonString(json);

        // The JSON text customized becomes the constant FactorySetting_customized and is written
        // back as customized, so the JSON names and the constant names differ for this enum.
        assertSame(IsFactoryDefaultEnum.FactorySetting_customized, category.getIsFactoryDefault());
        assertSame(RestrictionReasonEnum.digitalKeyActive, category.getRestrictionReason());
        assertEquals("de_DE", category.getLanguage());
        assertEquals("3", category.getResetTimes());
        assertEquals(json, c.toJsonString(category));
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull() {
        // Unparseable text gives null instead of an exception.
        assertNull(converter().fromJsonString("not json"));
    }

    @Test
    public void unknownEnumTextFailsTheWholeParse() {
        // Both enums are read with valueOf, so an unknown name gives null for the object.
        assertNull(converter().fromJsonString("{\"isFactoryDefault\":\"factoryDefault\",\"id\":\"c1\"}"));
        assertNull(converter().fromJsonString("{\"restrictionReason\":\"Okay\",\"id\":\"c1\"}"));
    }
}
