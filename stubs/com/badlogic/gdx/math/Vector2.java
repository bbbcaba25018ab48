// Stand-in for libGDX com.badlogic.gdx.math.Vector2: a 2D vector with real arithmetic.
// The minified build reads the coordinates as fields f (x) and g (y); both pairs are kept and
// every method first brings them together (sync), so a write to either pair is seen.
// Minified methods: p(x,y) set, d(v) set(Vector2), h() angleDeg.
package com.badlogic.gdx.math;

public class Vector2 {
    public static final Vector2 X = new Vector2(1, 0);
    public static final Vector2 Y = new Vector2(0, 1);
    public static final Vector2 Zero = new Vector2(0, 0);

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

    public Vector2 cpy() {
        return new Vector2(this);
    }

    public float len() {
        sync();
        return (float) Math.sqrt(x * x + y * y);
    }

    public float len2() {
        sync();
        return x * x + y * y;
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

    public Vector2 nor() {
        float len = len();
        if (len != 0) set(x / len, y / len);
        return this;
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

    public Vector2 mulAdd(Vector2 v, float scalar) {
        v.sync();
        return add(v.x * scalar, v.y * scalar);
    }

    public float dst(Vector2 v) {
        sync();
        v.sync();
        return dst(v.x, v.y);
    }

    public float dst(float x, float y) {
        sync();
        float dx = x - this.x, dy = y - this.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public float dst2(Vector2 v) {
        sync();
        v.sync();
        float dx = v.x - x, dy = v.y - y;
        return dx * dx + dy * dy;
    }

    public float dst2(float x, float y) {
        sync();
        float dx = x - this.x, dy = y - this.y;
        return dx * dx + dy * dy;
    }

    public Vector2 limit(float limit) {
        float len = len();
        if (len > limit) scl(limit / len);
        return this;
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

    public float angleRad() {
        sync();
        return (float) Math.atan2(y, x);
    }

    public float angleDeg(Vector2 reference) {
        sync();
        reference.sync();
        return (float) Math.atan2(reference.crs(this), reference.dot(this)) * MathUtils.radiansToDegrees;
    }

    public Vector2 setAngleDeg(float degrees) {
        return setAngleRad(degrees * MathUtils.degreesToRadians);
    }

    public Vector2 setAngle(float degrees) {
        return setAngleDeg(degrees);
    }

    public Vector2 setAngleRad(float radians) {
        float len = len();
        return set(len * (float) Math.cos(radians), len * (float) Math.sin(radians));
    }

    public Vector2 rotate(float degrees) {
        return rotateRad(degrees * MathUtils.degreesToRadians);
    }

    public Vector2 rotateDeg(float degrees) {
        return rotateRad(degrees * MathUtils.degreesToRadians);
    }

    public Vector2 rotateRad(float radians) {
        sync();
        float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
        return set(x * cos - y * sin, x * sin + y * cos);
    }

    public Vector2 rotate90(int dir) {
        sync();
        return dir >= 0 ? set(-y, x) : set(y, -x);
    }

    public Vector2 lerp(Vector2 target, float alpha) {
        sync();
        target.sync();
        return set(x + (target.x - x) * alpha, y + (target.y - y) * alpha);
    }

    public Vector2 interpolate(Vector2 target, float alpha, Interpolation interpolation) {
        return lerp(target, interpolation.apply(alpha));
    }

    public boolean epsilonEquals(Vector2 other, float epsilon) {
        if (other == null) return false;
        sync();
        other.sync();
        return Math.abs(other.x - x) <= epsilon && Math.abs(other.y - y) <= epsilon;
    }

    public boolean isZero() {
        sync();
        return x == 0 && y == 0;
    }

    public Vector2 setZero() {
        return set(0, 0);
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
