// Stand-in for libGDX com.badlogic.gdx.graphics.Color: an RGBA colour with the named constants
// the code uses and valueOf. The minified build's form is Y.b_2 (instance fields a..d = r,g,b,a);
// the constants are also kept under their minified names (e WHITE .. K PURPLE, except g GRAY, which
// would clash with the field g and so lives on Y.b_2), typed Y.b_2 so every caller can take them.
// Minified methods: j(c) set(Color), n(hex) valueOf.
package com.badlogic.gdx.graphics;

import Y.b_2;

/**
 * Holds an RGBA colour as four floats: the float constructor and set(r, g, b, a), which
 * set(Color), mul and add go through, clamp each channel to 0..1, and the setters, arithmetic and
 * packing call sync(), which is empty here, so that a subclass keeping other names for the fields
 * can bring them into step.
 */
public class Color {
    public static final b_2 WHITE = new b_2(1, 1, 1, 1);
    public static final b_2 LIGHT_GRAY = new b_2(0xbfbfbfff);
    public static final b_2 GRAY = new b_2(0x7f7f7fff);
    public static final b_2 DARK_GRAY = new b_2(0x3f3f3fff);
    public static final b_2 BLACK = new b_2(0, 0, 0, 1);
    public static final b_2 CLEAR = new b_2(0, 0, 0, 0);
    public static final b_2 BLUE = new b_2(0, 0, 1, 1);
    public static final b_2 CYAN = new b_2(0, 1, 1, 1);
    public static final b_2 TEAL = new b_2(0, 0.5f, 0.5f, 1);
    public static final b_2 GREEN = new b_2(0x00ff00ff);
    public static final b_2 LIME = new b_2(0x32cd32ff);
    public static final b_2 YELLOW = new b_2(0xffff00ff);
    public static final b_2 GOLD = new b_2(0xffd700ff);
    public static final b_2 ORANGE = new b_2(0xffa500ff);
    public static final b_2 BROWN = new b_2(0x8b4513ff);
    public static final b_2 FIREBRICK = new b_2(0xb22222ff);
    public static final b_2 RED = new b_2(0xff0000ff);
    public static final b_2 PINK = new b_2(0xff69b4ff);
    public static final b_2 MAGENTA = new b_2(1, 0, 1, 1);
    public static final b_2 PURPLE = new b_2(0xa020f0ff);

    /** WHITE */ public static final b_2 e = WHITE;
    /** LIGHT_GRAY */ public static final b_2 f = LIGHT_GRAY;
    /** DARK_GRAY */ public static final b_2 h = DARK_GRAY;
    /** BLACK */ public static final b_2 i = BLACK;
    /** BLUE */ public static final b_2 l = BLUE;
    /** CYAN */ public static final b_2 q = CYAN;
    /** GREEN */ public static final b_2 s = GREEN;
    /** YELLOW */ public static final b_2 x = YELLOW;
    /** GOLD */ public static final b_2 y = GOLD;
    /** ORANGE */ public static final b_2 A = ORANGE;
    /** BROWN */ public static final b_2 B = BROWN;
    /** FIREBRICK */ public static final b_2 D = FIREBRICK;
    /** RED */ public static final b_2 E = RED;
    /** PINK */ public static final b_2 I = PINK;
    /** PURPLE */ public static final b_2 K = PURPLE;

    public float r, g, b, a;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        clamp();
    }

    public Color(int rgba8888) {
        rgba8888ToColor(this, rgba8888);
    }

    public Color(Color color) {
        set(color);
    }

    /** Brings the real fields and any other names a subclass keeps for them together. */
    protected void sync() {
    }

    public Color set(Color color) {
        color.sync();
        // libGDX's set(Color) copies the four fields as they are, but here the copy goes through
        // set(r, g, b, a) and so is clamped.
        return set(color.r, color.g, color.b, color.a);
    }

    /** set(Color) */
    public Color j(Color color) {
        return set(color);
    }

    public Color set(float r, float g, float b, float a) {
        sync();
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        clamp();
        sync();
        return this;
    }

    public Color set(int rgba) {
        sync();
        rgba8888ToColor(this, rgba);
        sync();
        return this;
    }

    public Color clamp() {
        r = Math.max(0, Math.min(1, r));
        g = Math.max(0, Math.min(1, g));
        b = Math.max(0, Math.min(1, b));
        a = Math.max(0, Math.min(1, a));
        return this;
    }

    public Color mul(Color color) {
        sync();
        color.sync();
        return set(r * color.r, g * color.g, b * color.b, a * color.a);
    }

    public Color mul(float value) {
        sync();
        return set(r * value, g * value, b * value, a * value);
    }

    public Color mul(float r, float g, float b, float a) {
        sync();
        return set(this.r * r, this.g * g, this.b * b, this.a * a);
    }

    public Color add(Color color) {
        sync();
        color.sync();
        return set(r + color.r, g + color.g, b + color.b, a + color.a);
    }

    public int toIntBits() {
        sync();
        return ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | ((int) (255 * r));
    }

    public static int rgba8888(Color color) {
        color.sync();
        return ((int) (color.r * 255) << 24) | ((int) (color.g * 255) << 16) | ((int) (color.b * 255) << 8) | (int) (color.a * 255);
    }

    public static int rgba8888(float r, float g, float b, float a) {
        return ((int) (r * 255) << 24) | ((int) (g * 255) << 16) | ((int) (b * 255) << 8) | (int) (a * 255);
    }

    public static void rgba8888ToColor(Color color, int value) {
        color.r = ((value & 0xff000000) >>> 24) / 255f;
        color.g = ((value & 0x00ff0000) >>> 16) / 255f;
        color.b = ((value & 0x0000ff00) >>> 8) / 255f;
        color.a = ((value & 0x000000ff)) / 255f;
    }

    /** Parses RRGGBB or RRGGBBAA, with or without a leading '#'. */
    public static b_2 valueOf(String hex) {
        return valueOf(hex, new b_2());
    }

    /** valueOf */
    public static b_2 n(String hex) {
        return valueOf(hex);
    }

    public static <T extends Color> T valueOf(String hex, T color) {
        hex = hex.charAt(0) == '#' ? hex.substring(1) : hex;
        float r = Integer.parseInt(hex.substring(0, 2), 16) / 255f;
        float g = Integer.parseInt(hex.substring(2, 4), 16) / 255f;
        float b = Integer.parseInt(hex.substring(4, 6), 16) / 255f;
        float a = hex.length() != 8 ? 1 : Integer.parseInt(hex.substring(6, 8), 16) / 255f;
        color.set(r, g, b, a);
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Color)) return false;
        return toIntBits() == ((Color) o).toIntBits();
    }

    @Override
    public int hashCode() {
        // libGDX hashes the float bits of the channels, but this stub hashes the packed 8-bit
        // form, as equals compares.
        return toIntBits();
    }

    /** RRGGBBAA in hex. */
    @Override
    public String toString() {
        String value = Integer.toHexString(rgba8888(this));
        while (value.length() < 8) value = "0" + value;
        return value;
    }
}
