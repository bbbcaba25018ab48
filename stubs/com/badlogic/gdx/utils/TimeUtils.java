// Stand-in for libGDX com.badlogic.gdx.utils.TimeUtils: system time helpers. Minified form W_2;
// b() is nanoTime, c(t) timeSinceNanos.
package com.badlogic.gdx.utils;

public class TimeUtils {
    public static long nanoTime() {
        return System.nanoTime();
    }

    /** nanoTime */
    public static long b() {
        return nanoTime();
    }

    public static long millis() {
        return System.currentTimeMillis();
    }

    public static long nanosToMillis(long nanos) {
        return nanos / 1000000;
    }

    public static long millisToNanos(long millis) {
        return millis * 1000000;
    }

    public static long timeSinceNanos(long prevTime) {
        return nanoTime() - prevTime;
    }

    /** timeSinceNanos */
    public static long c(long prevTime) {
        return timeSinceNanos(prevTime);
    }

    public static long timeSinceMillis(long prevTime) {
        return millis() - prevTime;
    }
}
