// Stand-in for libGDX com.badlogic.gdx.utils.NumberUtils: float/int bit conversions.
package com.badlogic.gdx.utils;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static int floatToIntBits(float value) {
        return Float.floatToIntBits(value);
    }

    public static int floatToRawIntBits(float value) {
        return Float.floatToRawIntBits(value);
    }

    public static int floatToIntColor(float value) {
        int intBits = Float.floatToRawIntBits(value);
        intBits |= (int) ((intBits >>> 24) * (255f / 254f)) << 24;
        return intBits;
    }

    public static float intToFloatColor(int value) {
        return Float.intBitsToFloat(value & 0xfeffffff);
    }

    public static float intBitsToFloat(int value) {
        return Float.intBitsToFloat(value);
    }

    public static long doubleToLongBits(double value) {
        return Double.doubleToLongBits(value);
    }

    public static double longBitsToDouble(long value) {
        return Double.longBitsToDouble(value);
    }
}
