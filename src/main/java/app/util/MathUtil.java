package app.util;

import O0.Preconditions;

public final class MathUtil extends MathUtilBase {
    public static int clamp(int value, int min, int max) {
        Preconditions.f(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        return Math.min(Math.max(value, min), max);
    }
}
