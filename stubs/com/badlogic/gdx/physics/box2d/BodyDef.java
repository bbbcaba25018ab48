// Stand-in for libGDX com.badlogic.gdx.physics.box2d.BodyDef. The minified build writes its fields
// in declaration order: a type, b position, c angle, d linearVelocity, e angularVelocity,
// f linearDamping, g angularDamping, h allowSleep, i awake, j fixedRotation, k bullet, l active,
// m gravityScale; those are the fields here (World.createBody reads them).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public enum BodyType {
        StaticBody(0), KinematicBody(1), DynamicBody(2);

        private final int value;

        BodyType(int value) {
            this.value = value;
        }
    }

    /** type */ public BodyType a = BodyType.StaticBody;
    /** position */ public final Vector2 b = new Vector2();
    /** angle */ public float c;
    /** linearVelocity */ public final Vector2 d = new Vector2();
    /** angularVelocity */ public float e;
    /** linearDamping */ public float f;
    /** angularDamping */ public float g;
    /** allowSleep */ public boolean h = true;
    /** awake */ public boolean i = true;
    /** fixedRotation */ public boolean j;
    /** bullet */ public boolean k;
    /** active */ public boolean l = true;
    /** gravityScale */ public float m = 1;

    org.jbox2d.dynamics.BodyDef toJBox2D() {
        org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
        def.type = a == BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC
                : a == BodyType.KinematicBody ? org.jbox2d.dynamics.BodyType.KINEMATIC : org.jbox2d.dynamics.BodyType.STATIC;
        def.position.set(b.x(), b.y());
        def.angle = c;
        def.linearVelocity.set(d.x(), d.y());
        def.angularVelocity = e;
        def.linearDamping = f;
        def.angularDamping = g;
        def.allowSleep = h;
        def.awake = i;
        def.fixedRotation = j;
        def.bullet = k;
        def.active = l;
        def.gravityScale = m;
        return def;
    }
}
