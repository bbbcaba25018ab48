// Stand-in for libGDX com.badlogic.gdx.math.Circle: a circle with real tests. The minified build
// reads the fields as f (x), g (y), h (radius); both sets are kept and synced in every method.
// Minified methods: b(c) overlaps(Circle), d(x,y) setPosition, e(r) setRadius.
package com.badlogic.gdx.math;

public class Circle {
    public float x, y, radius;
    /** x */
    public float f;
    /** y */
    public float g;
    /** radius */
    public float h;
    private float sx, sy, sr;

    public Circle() {
    }

    public Circle(float x, float y, float radius) {
        set(x, y, radius);
    }

    public Circle(Vector2 position, float radius) {
        this(position.x(), position.y(), radius);
    }

    public Circle(Circle circle) {
        circle.sync();
        set(circle.x, circle.y, circle.radius);
    }

    /** Brings the real and minified fields together: whichever was written since the last sync wins. */
    public Circle sync() {
        // If both a real and a minified field changed since the last sync, the minified one wins;
        // libGDX's Circle has only x, y and radius.
        if (f != sx) x = f; else f = x;
        if (g != sy) y = g; else g = y;
        if (h != sr) radius = h; else h = radius;
        sx = x;
        sy = y;
        sr = radius;
        return this;
    }

    public Circle set(float x, float y, float radius) {
        sync();
        this.x = x;
        this.y = y;
        this.radius = radius;
        return sync();
    }

    public Circle setPosition(float x, float y) {
        sync();
        this.x = x;
        this.y = y;
        return sync();
    }

    /** setPosition */
    public Circle d(float x, float y) {
        return setPosition(x, y);
    }

    public Circle setPosition(Vector2 position) {
        return setPosition(position.x(), position.y());
    }

    public Circle setRadius(float radius) {
        sync().radius = radius;
        return sync();
    }

    /** setRadius */
    public Circle e(float radius) {
        return setRadius(radius);
    }

    public boolean contains(float x, float y) {
        sync();
        float dx = this.x - x, dy = this.y - y;
        return dx * dx + dy * dy <= radius * radius;
    }

    public boolean contains(Vector2 point) {
        return contains(point.x(), point.y());
    }

    public boolean contains(Circle c) {
        sync();
        c.sync();
        float radiusDiff = radius - c.radius;
        if (radiusDiff < 0f) return false;
        float dx = x - c.x, dy = y - c.y;
        return dx * dx + dy * dy <= radiusDiff * radiusDiff;
    }

    public boolean overlaps(Circle c) {
        sync();
        c.sync();
        float dx = x - c.x, dy = y - c.y;
        float radiusSum = radius + c.radius;
        return dx * dx + dy * dy < radiusSum * radiusSum;
    }

    /** overlaps(Circle) */
    public boolean b(Circle c) {
        return overlaps(c);
    }

    @Override
    public String toString() {
        sync();
        return x + "," + y + "," + radius;
    }
}
