/*
 * Checks how ViwiApiVersion splits dotted version text into major, minor and patch numbers.
 */
package viwi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ViwiApiVersionTest {

    @Test
    public void parsesThreePartsAndFillsMissingOnesWithZero() {
        ViwiApiVersion version = new ViwiApiVersion("1.3.7");
        assertEquals(1, version.getMajor());
        assertEquals(3, version.getMinor());
        assertEquals(7, version.getPatch());
        // Missing parts become zero, so "2" gives 2, 0, 0.
        assertArrayEquals(new int[] {2, 0, 0}, ViwiApiVersion.parseViwiServiceVersion("2"));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void rejectsAFourthPart() {
        // A fourth part has no slot in the three-number result, so parsing throws.
        ViwiApiVersion.parseViwiServiceVersion("1.2.3.4");
    }

    @Test(expected = NumberFormatException.class)
    public void rejectsANonNumericPart() {
        // x is not a number, so integer parsing throws.
        new ViwiApiVersion("1.x.0");
    }
}
