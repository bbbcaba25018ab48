/*
 * Clamps an int into the inclusive range min to max, throwing IllegalArgumentException when min
 * exceeds max; clamp(15, 0, 10) returns 10.
 */
package app.util;

import com.google.common.base.Preconditions;

public final class MathUtil extends MathUtilBase {
    public static int clamp(int value, int min, int max) {
        Preconditions.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        return Math.min(Math.max(value, min), max);
    }
}
