// Stand-in for libGDX com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef, handing on to
// jbox2d's. Minified fields (after JointDef's a..d): e localAnchorA, f localAnchorB,
// g referenceAngle, h enableLimit, i lowerAngle, j upperAngle, k enableMotor, l motorSpeed,
// m maxMotorTorque.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

/**
 * Leaves the type field a null, whereas libGDX sets the revolute joint type.
 */
public class RevoluteJointDef extends JointDef {
    /** localAnchorA */ public final Vector2 e = new Vector2();
    /** localAnchorB */ public final Vector2 f = new Vector2();
    /** referenceAngle */ public float g;
    /** enableLimit */ public boolean h;
    /** lowerAngle */ public float i;
    /** upperAngle */ public float j;
    /** enableMotor */ public boolean k;
    /** motorSpeed */ public float l;
    /** maxMotorTorque */ public float m;

    @Override
    protected org.jbox2d.dynamics.joints.JointDef toJBox2D() {
        org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
        def.bodyA = body(b);
        def.bodyB = body(c);
        def.collideConnected = d;
        def.localAnchorA.set(e.x(), e.y());
        def.localAnchorB.set(f.x(), f.y());
        def.referenceAngle = g;
        def.enableLimit = h;
        def.lowerAngle = i;
        def.upperAngle = j;
        def.enableMotor = k;
        def.motorSpeed = l;
        def.maxMotorTorque = m;
        return def;
    }

    @Override
    protected Joint wrap(org.jbox2d.dynamics.joints.Joint joint) {
        return new RevoluteJoint((org.jbox2d.dynamics.joints.RevoluteJoint) joint);
    }
}
