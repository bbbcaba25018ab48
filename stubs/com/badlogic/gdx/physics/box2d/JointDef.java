// Stand-in for libGDX com.badlogic.gdx.physics.box2d.JointDef. Minified fields in declaration
// order: a type (kept, unused), b bodyA, c bodyB, d collideConnected.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
    /** type */ public Object a;
    /** bodyA */ public Body b;
    /** bodyB */ public Body c;
    /** collideConnected */ public boolean d;

    protected abstract org.jbox2d.dynamics.joints.JointDef toJBox2D();

    protected abstract Joint wrap(org.jbox2d.dynamics.joints.Joint joint);

    /** The jbox2d body a Body hands on to. */
    protected static org.jbox2d.dynamics.Body body(Body body) {
        return body == null ? null : body.body;
    }
}
