// Stand-in for libGDX com.badlogic.gdx.math.Polygon: local vertices with position, origin,
// rotation and scale; transformed vertices, bounding box and containment are computed for real.
// The bounding rectangle is the most derived Rectangle form (n0.o_2).
// Minified members: a() getBoundingRectangle, c() getX, d() getY, e(s) scale, f(x,y) setPosition.
package com.badlogic.gdx.math;

public class Polygon {
    private float[] localVertices;
    private float[] worldVertices;
    private float x, y;
    private float originX, originY;
    private float rotation;
    private float scaleX = 1, scaleY = 1;
    private boolean dirty = true;
    private n0.o_2 bounds;

    public Polygon() {
        this(new float[0]);
    }

    public Polygon(float[] vertices) {
        if (vertices.length < 6 && vertices.length != 0) throw new IllegalArgumentException("polygons must contain at least 3 points.");
        this.localVertices = vertices;
    }

    public float[] getTransformedVertices() {
        if (!dirty) return worldVertices;
        dirty = false;
        float[] local = localVertices;
        if (worldVertices == null || worldVertices.length != local.length) worldVertices = new float[local.length];
        float cos = MathUtils.cosDeg(rotation), sin = MathUtils.sinDeg(rotation);
        boolean scale = scaleX != 1 || scaleY != 1;
        for (int i = 0; i < local.length; i += 2) {
            float px = local[i] - originX, py = local[i + 1] - originY;
            if (scale) {
                px *= scaleX;
                py *= scaleY;
            }
            if (rotation != 0) {
                float old = px;
                px = cos * px - sin * py;
                py = sin * old + cos * py;
            }
            worldVertices[i] = px + x + originX;
            worldVertices[i + 1] = py + y + originY;
        }
        return worldVertices;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        dirty = true;
    }

    /** setPosition */
    public void f(float x, float y) {
        setPosition(x, y);
    }

    public void scale(float amount) {
        scaleX += amount;
        scaleY += amount;
        dirty = true;
    }

    /** scale */
    public void e(float amount) {
        scale(amount);
    }

    public n0.o_2 getBoundingRectangle() {
        float[] v = getTransformedVertices();
        // An empty vertex array gives a zero-size rectangle at the origin here, whereas libGDX's
        // Polygon reads vertices[0] unchecked and throws.
        float minX = v.length > 0 ? v[0] : 0, minY = v.length > 0 ? v[1] : 0, maxX = minX, maxY = minY;
        for (int i = 2; i < v.length; i += 2) {
            minX = Math.min(minX, v[i]);
            minY = Math.min(minY, v[i + 1]);
            maxX = Math.max(maxX, v[i]);
            maxY = Math.max(maxY, v[i + 1]);
        }
        if (bounds == null) bounds = new n0.o_2();
        bounds.set(minX, minY, maxX - minX, maxY - minY);
        return bounds;
    }

    /** getBoundingRectangle */
    public n0.o_2 a() {
        return getBoundingRectangle();
    }

    public boolean contains(float x, float y) {
        float[] v = getTransformedVertices();
        int intersects = 0;
        for (int i = 0; i < v.length; i += 2) {
            float x1 = v[i], y1 = v[i + 1], x2 = v[(i + 2) % v.length], y2 = v[(i + 3) % v.length];
            if (((y1 <= y && y < y2) || (y2 <= y && y < y1)) && x < ((x2 - x1) / (y2 - y1) * (y - y1) + x1)) intersects++;
        }
        return (intersects & 1) == 1;
    }

    public boolean contains(Vector2 point) {
        return contains(point.x(), point.y());
    }

    public float getX() {
        return x;
    }

    /** getX */
    public float c() {
        return getX();
    }

    public float getY() {
        return y;
    }

    /** getY */
    public float d() {
        return getY();
    }
}
