/*
 * clamp returns min below the range, max above it, and the value itself inside it. A min above max
 * throws with a message that names both bounds.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MathUtilTest {

    @Test
    public void clampKeepsTheValueInRange() {
        // -4 lies below 0, so 0 comes back; 9 lies above 3, so 3 does.
        assertEquals(0, MathUtil.clamp(-4, 0, 3));
        assertEquals(2, MathUtil.clamp(2, 0, 3));
        assertEquals(3, MathUtil.clamp(9, 0, 3));
    }

    @Test
    public void clampRefusesMinAboveMax() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> MathUtil.clamp(1, 3, 0));
        // The message carries both numbers in the order given: min 3, max 0.
        assertEquals("min (3) must be less than or equal to max (0)", e.getMessage());
    }
}
