// Stand-in for libGDX com.badlogic.gdx.utils.TimeUtils: system time helpers. Minified form W_2;
// b() is nanoTime, c(t) timeSinceNanos. The clock is the system's until a backend sets its own
// (the Android backend's is the Looper's, so game time runs with the frames).
package com.badlogic.gdx.utils;

import java.util.function.LongSupplier;

public class TimeUtils {
    public static LongSupplier clock = System::nanoTime;

    public static long nanoTime() {
        return clock.getAsLong();
    }

    /** nanoTime */
    public static long b() {
        return nanoTime();
    }

    public static long timeSinceNanos(long prevTime) {
        return nanoTime() - prevTime;
    }

    /** timeSinceNanos */
    public static long c(long prevTime) {
        return timeSinceNanos(prevTime);
    }
}
