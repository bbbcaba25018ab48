// Stand-in for libGDX com.badlogic.gdx.physics.box2d.CircleShape, handing on to jbox2d's.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }

    public Vector2 getPosition() {
        org.jbox2d.common.Vec2 p = ((org.jbox2d.collision.shapes.CircleShape) shape).m_p;
        // This returns a new Vector2 on each call, whereas libGDX returns one vector that it
        // reuses.
        return new Vector2(p.x, p.y);
    }

    public void setPosition(Vector2 position) {
        ((org.jbox2d.collision.shapes.CircleShape) shape).m_p.set(position.x(), position.y());
    }
}
