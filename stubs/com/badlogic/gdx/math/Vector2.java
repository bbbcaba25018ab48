// Stand-in for libGDX com.badlogic.gdx.math.Vector2: a 2D vector with real arithmetic.
// The minified build reads the coordinates as fields f (x) and g (y); both pairs are kept and
// every method first brings them together (sync), so a write to either pair is seen.
// Minified methods: p(x,y) set, d(v) set(Vector2), h() angleDeg.
package com.badlogic.gdx.math;

public class Vector2 {
    public static final Vector2 X = new Vector2(1, 0);
    public static final Vector2 Y = new Vector2(0, 1);

    public float x;
    public float y;
    /** x */
    public float f;
    /** y */
    public float g;
    private float syncedX, syncedY;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = this.f = this.syncedX = x;
        this.y = this.g = this.syncedY = y;
    }

    public Vector2(Vector2 v) {
        this(v.sync().x, v.y);
    }

    /** Brings x/y and f/g together: whichever of a pair was written since the last sync wins (NaN included). */
    public Vector2 sync() {
        // If x and f both changed since the last sync, f wins and the write to x is lost, and the
        // same holds for y and g; libGDX's Vector2 has only x and y.
        if (Float.compare(f, syncedX) != 0) x = f; else f = x;
        if (Float.compare(g, syncedY) != 0) y = g; else g = y;
        syncedX = x;
        syncedY = y;
        return this;
    }

    public float x() {
        return sync().x;
    }

    public float y() {
        return sync().y;
    }

    public float len() {
        sync();
        return (float) Math.sqrt(x * x + y * y);
    }

    public Vector2 set(Vector2 v) {
        v.sync();
        return set(v.x, v.y);
    }

    /** set(Vector2) */
    public Vector2 d(Vector2 v) {
        return set(v);
    }

    public Vector2 set(float x, float y) {
        sync();
        this.x = x;
        this.y = y;
        return sync();
    }

    /** set(x, y) */
    public Vector2 p(float x, float y) {
        return set(x, y);
    }

    public Vector2 sub(Vector2 v) {
        v.sync();
        return sub(v.x, v.y);
    }

    public Vector2 sub(float x, float y) {
        sync();
        return set(this.x - x, this.y - y);
    }

    public Vector2 add(Vector2 v) {
        v.sync();
        return add(v.x, v.y);
    }

    public Vector2 add(float x, float y) {
        sync();
        return set(this.x + x, this.y + y);
    }

    public float dot(Vector2 v) {
        sync();
        v.sync();
        return x * v.x + y * v.y;
    }

    public Vector2 scl(float scalar) {
        sync();
        return set(x * scalar, y * scalar);
    }

    public Vector2 scl(float x, float y) {
        sync();
        return set(this.x * x, this.y * y);
    }

    public Vector2 scl(Vector2 v) {
        v.sync();
        return scl(v.x, v.y);
    }

    public Vector2 clamp(float min, float max) {
        float len = len();
        if (len == 0) return this;
        if (len > max) return scl(max / len);
        if (len < min) return scl(min / len);
        return this;
    }

    public Vector2 setLength(float len) {
        float old = len();
        // A negative length flips the vector here, whereas libGDX squares the length first, so the
        // direction stays the same.
        return old == 0 ? this : scl(len / old);
    }

    public float crs(Vector2 v) {
        sync();
        v.sync();
        return x * v.y - y * v.x;
    }

    public float angle() {
        return angleDeg();
    }

    public float angleDeg() {
        sync();
        float angle = (float) Math.atan2(y, x) * MathUtils.radiansToDegrees;
        if (angle < 0) angle += 360;
        return angle;
    }

    /** angleDeg() */
    public float h() {
        return angleDeg();
    }

    public float angleDeg(Vector2 reference) {
        sync();
        reference.sync();
        return (float) Math.atan2(reference.crs(this), reference.dot(this)) * MathUtils.radiansToDegrees;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Vector2)) return false;
        Vector2 other = (Vector2) obj;
        sync();
        other.sync();
        return Float.floatToIntBits(x) == Float.floatToIntBits(other.x) && Float.floatToIntBits(y) == Float.floatToIntBits(other.y);
    }

    @Override
    public int hashCode() {
        sync();
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        sync();
        return "(" + x + "," + y + ")";
    }
}
