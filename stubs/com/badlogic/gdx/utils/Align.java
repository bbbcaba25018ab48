// Stand-in for libGDX com.badlogic.gdx.utils.Align: alignment bit flags.
package com.badlogic.gdx.utils;

public class Align {
    public static final int center = 1 << 0;
    public static final int top = 1 << 1;
    public static final int bottom = 1 << 2;
    public static final int left = 1 << 3;
    public static final int right = 1 << 4;

    public static final int topLeft = top | left;
    public static final int topRight = top | right;
    public static final int bottomLeft = bottom | left;
    public static final int bottomRight = bottom | right;

    public static boolean isLeft(int align) {
        return (align & left) != 0;
    }

    public static boolean isRight(int align) {
        return (align & right) != 0;
    }

    public static boolean isTop(int align) {
        return (align & top) != 0;
    }

    public static boolean isBottom(int align) {
        return (align & bottom) != 0;
    }

    public static boolean isCenterVertical(int align) {
        return (align & top) == 0 && (align & bottom) == 0;
    }

    public static boolean isCenterHorizontal(int align) {
        return (align & left) == 0 && (align & right) == 0;
    }
}
