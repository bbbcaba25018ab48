// Stand-in for libGDX com.badlogic.gdx.physics.box2d.FixtureDef. The minified build writes its
// fields in declaration order: a shape, b friction, c restitution, d density, e isSensor,
// f filter; those are the fields here (Body.createFixture reads them).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    /** shape */ public Shape a;
    /** friction */ public float b = 0.2f;
    /** restitution */ public float c;
    /** density */ public float d;
    /** isSensor */ public boolean e;
    /** filter */ public final Filter f = new Filter();

    org.jbox2d.dynamics.FixtureDef toJBox2D() {
        org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
        def.shape = a == null ? null : a.shape;
        def.friction = b;
        def.restitution = c;
        def.density = d;
        def.isSensor = e;
        def.filter.categoryBits = f.a & 0xffff;
        def.filter.maskBits = f.b & 0xffff;
        def.filter.groupIndex = f.c;
        return def;
    }
}
