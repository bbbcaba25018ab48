// Stand-in for libGDX com.badlogic.gdx.math.Bezier: a linear, quadratic or cubic Bezier curve of
// Vector2 points; values and derivatives computed for real. Minified form n0.b_2; members:
// c(out,t) derivativeAt, h(points) set, j(out,t) valueAt.
package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.Array;

/**
 * Evaluates a 2-, 3- or 4-point Bezier curve and its derivative with the same weights libGDX uses,
 * and set refuses any other point count.
 */
public class Bezier<T extends Vector2> {
    public Array<T> points = new Array<T>();

    public Bezier() {
    }

    @SafeVarargs
    public Bezier(T... points) {
        set(points);
    }

    @SuppressWarnings("unchecked")
    public Bezier set(T... points) {
        // libGDX throws GdxRuntimeException here, while this stub throws IllegalArgumentException
        // with the same message, so code that catches only GdxRuntimeException will miss it.
        if (points.length < 2 || points.length > 4) throw new IllegalArgumentException("Only first, second and third degree Bezier curves are supported.");
        this.points.clear();
        this.points.addAll(points);
        return this;
    }

    /** set */
    @SuppressWarnings("unchecked")
    public Bezier h(T... points) {
        return set(points);
    }

    public T valueAt(T out, float t) {
        int n = points.size();
        T p0 = points.get(0);
        float dt = 1 - t;
        if (n == 2) {
            T p1 = points.get(1);
            out.set(p0.x() * dt + p1.x() * t, p0.y() * dt + p1.y() * t);
        } else if (n == 3) {
            T p1 = points.get(1), p2 = points.get(2);
            float a = dt * dt, b = 2 * dt * t, c = t * t;
            out.set(p0.x() * a + p1.x() * b + p2.x() * c, p0.y() * a + p1.y() * b + p2.y() * c);
        } else if (n == 4) {
            T p1 = points.get(1), p2 = points.get(2), p3 = points.get(3);
            float a = dt * dt * dt, b = 3 * dt * dt * t, c = 3 * dt * t * t, d = t * t * t;
            out.set(p0.x() * a + p1.x() * b + p2.x() * c + p3.x() * d, p0.y() * a + p1.y() * b + p2.y() * c + p3.y() * d);
        }
        return out;
    }

    /** valueAt */
    public T j(T out, float t) {
        return valueAt(out, t);
    }

    public T derivativeAt(T out, float t) {
        int n = points.size();
        T p0 = points.get(0);
        float dt = 1 - t;
        if (n == 2) {
            T p1 = points.get(1);
            out.set(p1.x() - p0.x(), p1.y() - p0.y());
        } else if (n == 3) {
            T p1 = points.get(1), p2 = points.get(2);
            out.set(2 * dt * (p1.x() - p0.x()) + 2 * t * (p2.x() - p1.x()), 2 * dt * (p1.y() - p0.y()) + 2 * t * (p2.y() - p1.y()));
        } else if (n == 4) {
            T p1 = points.get(1), p2 = points.get(2), p3 = points.get(3);
            float a = 3 * dt * dt, b = 6 * dt * t, c = 3 * t * t;
            out.set(a * (p1.x() - p0.x()) + b * (p2.x() - p1.x()) + c * (p3.x() - p2.x()),
                    a * (p1.y() - p0.y()) + b * (p2.y() - p1.y()) + c * (p3.y() - p2.y()));
        }
        return out;
    }

    /** derivativeAt */
    public T c(T out, float t) {
        return derivativeAt(out, t);
    }
}
