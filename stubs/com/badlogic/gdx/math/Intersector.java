// Stand-in for libGDX com.badlogic.gdx.math.Intersector: overlap tests, computed for real.
// Minified form n0.h_2; a(r1,r2,out) intersectRectangles, b(p1,p2) overlapConvexPolygons.
package com.badlogic.gdx.math;

public class Intersector {
    public static boolean intersectRectangles(Rectangle rectangle1, Rectangle rectangle2, Rectangle intersection) {
        if (rectangle1.overlaps(rectangle2)) {
            float x = Math.max(rectangle1.getX(), rectangle2.getX());
            float y = Math.max(rectangle1.getY(), rectangle2.getY());
            float w = Math.min(rectangle1.getX() + rectangle1.getWidth(), rectangle2.getX() + rectangle2.getWidth()) - x;
            float h = Math.min(rectangle1.getY() + rectangle1.getHeight(), rectangle2.getY() + rectangle2.getHeight()) - y;
            intersection.set(x, y, w, h);
            return true;
        }
        return false;
    }

    /** intersectRectangles */
    public static boolean a(Rectangle rectangle1, Rectangle rectangle2, Rectangle intersection) {
        return intersectRectangles(rectangle1, rectangle2, intersection);
    }

    /** Separating-axis test of two convex polygons. */
    public static boolean overlapConvexPolygons(Polygon p1, Polygon p2) {
        return overlapConvexPolygons(p1.getTransformedVertices(), p2.getTransformedVertices());
    }

    /** overlapConvexPolygons */
    public static boolean b(Polygon p1, Polygon p2) {
        return overlapConvexPolygons(p1, p2);
    }

    public static boolean overlapConvexPolygons(float[] v1, float[] v2) {
        return !separated(v1, v2) && !separated(v2, v1);
    }

    private static boolean separated(float[] a, float[] b) {
        for (int i = 0; i < a.length; i += 2) {
            float x1 = a[i], y1 = a[i + 1], x2 = a[(i + 2) % a.length], y2 = a[(i + 3) % a.length];
            float axisX = y1 - y2, axisY = x2 - x1;
            float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
            for (int j = 0; j < a.length; j += 2) {
                float p = axisX * a[j] + axisY * a[j + 1];
                minA = Math.min(minA, p);
                maxA = Math.max(maxA, p);
            }
            for (int j = 0; j < b.length; j += 2) {
                float p = axisX * b[j] + axisY * b[j + 1];
                minB = Math.min(minB, p);
                maxB = Math.max(maxB, p);
            }
            if (maxA < minB || maxB < minA) return true;
        }
        return false;
    }

    /** True when the polygons overlap: an edge of one crosses the other, or one holds the other. */
    public static boolean overlapPolygons(Polygon p1, Polygon p2) {
        float[] a = p1.getTransformedVertices(), b = p2.getTransformedVertices();
        for (int i = 0; i < a.length; i += 2) {
            for (int j = 0; j < b.length; j += 2) {
                if (segmentsCross(a[i], a[i + 1], a[(i + 2) % a.length], a[(i + 3) % a.length],
                        b[j], b[j + 1], b[(j + 2) % b.length], b[(j + 3) % b.length])) return true;
            }
        }
        return (a.length > 0 && p2.contains(a[0], a[1])) || (b.length > 0 && p1.contains(b[0], b[1]));
    }

    private static boolean segmentsCross(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        float d = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
        if (d == 0) return false;
        float ua = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) / d;
        float ub = ((x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)) / d;
        return ua >= 0 && ua <= 1 && ub >= 0 && ub <= 1;
    }

    public static boolean overlaps(Circle circle, Rectangle rectangle) {
        circle.sync();
        float closestX = MathUtils.clamp(circle.x, rectangle.getX(), rectangle.getX() + rectangle.getWidth());
        float closestY = MathUtils.clamp(circle.y, rectangle.getY(), rectangle.getY() + rectangle.getHeight());
        float dx = circle.x - closestX, dy = circle.y - closestY;
        return dx * dx + dy * dy < circle.radius * circle.radius;
    }
}
