// Stand-in for libGDX com.badlogic.gdx.physics.box2d.PolygonShape, handing on to jbox2d's.
// Minified: I(hx,hy) setAsBox.
package com.badlogic.gdx.physics.box2d;

public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    public void setAsBox(float hx, float hy) {
        ((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(hx, hy);
    }

    /** setAsBox */
    public void I(float hx, float hy) {
        setAsBox(hx, hy);
    }
}
