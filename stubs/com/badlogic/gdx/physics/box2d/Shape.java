// Stand-in for libGDX com.badlogic.gdx.physics.box2d.Shape, handing on to a jbox2d shape.
// Minified: E(r) setRadius.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape shape) {
        this.shape = shape;
    }

    public void setRadius(float radius) {
        shape.m_radius = radius;
    }

    /** setRadius */
    public void E(float radius) {
        setRadius(radius);
    }

    public void dispose() {
    }
}
