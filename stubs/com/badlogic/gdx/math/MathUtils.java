// Stand-in for libGDX com.badlogic.gdx.math.MathUtils: constants, trigonometry, random numbers
// and clamping. Minified: j() is random().
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    public static final float PI = (float) Math.PI;
    public static final float radiansToDegrees = 180f / PI;
    public static final float degreesToRadians = PI / 180;

    /**
     * The default generator here is java.util.Random, whereas libGDX's MathUtils starts with a
     * RandomXS128.
     */
    public static Random random = new Random();

    protected MathUtils() {
    }

    /**
     * This uses exact Math.sin and Math.cos, and so do the degree forms below, whereas libGDX's
     * MathUtils reads these from a lookup table, which only approximates them.
     */
    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    public static float sinDeg(float degrees) {
        return (float) Math.sin(degrees * degreesToRadians);
    }

    public static float cosDeg(float degrees) {
        return (float) Math.cos(degrees * degreesToRadians);
    }

    public static int random(int range) {
        return random.nextInt(range + 1);
    }

    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    public static long random(long start, long end) {
        return start + (long) (random.nextDouble() * (end - start));
    }

    public static float random() {
        return random.nextFloat();
    }

    /** random() */
    public static float j() {
        return random();
    }

    public static float random(float range) {
        return random.nextFloat() * range;
    }

    public static float random(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static long clamp(long value, long min, long max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }
}
