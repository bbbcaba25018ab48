// Stand-in for libGDX com.badlogic.gdx.physics.box2d.World, handing on to a jbox2d world (real
// physics). Minified: E(def) createJoint, K(listener) setContactListener, L(dt,v,p) step,
// l(def) createBody.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Hands bodies, joints, stepping and contact callbacks on to a jbox2d world, so the physics here
 * is real rather than imitated.
 */
public class World {
    final org.jbox2d.dynamics.World world;
    private final Array<Body> bodies = new Array<Body>();
    private ContactListener contactListener;

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new org.jbox2d.common.Vec2(gravity.x(), gravity.y()));
        world.setAllowSleep(doSleep);
    }

    public Body createBody(BodyDef def) {
        Body body = new Body(this, world.createBody(def.toJBox2D()));
        bodies.add(body);
        return body;
    }

    /** createBody */
    public Body l(BodyDef def) {
        return createBody(def);
    }

    public Joint createJoint(JointDef def) {
        return def.wrap(world.createJoint(def.toJBox2D()));
    }

    /** createJoint */
    public Joint E(JointDef def) {
        return createJoint(def);
    }

    public void setContactListener(final ContactListener listener) {
        contactListener = listener;
        world.setContactListener(listener == null ? null : new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.d(new Contact(contact));
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.b(new Contact(contact));
            }

            public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold oldManifold) {
                listener.preSolve(new Contact(contact), new Manifold(oldManifold));
            }

            public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
                listener.postSolve(new Contact(contact), new ContactImpulse(impulse));
            }
        });
    }

    /** setContactListener */
    public void K(ContactListener listener) {
        setContactListener(listener);
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    /** step */
    public void L(float timeStep, int velocityIterations, int positionIterations) {
        step(timeStep, velocityIterations, positionIterations);
    }

    public int getBodyCount() {
        return world.getBodyCount();
    }

    /**
     * Frees nothing, unlike libGDX, whose dispose releases the native world.
     */
    public void dispose() {
    }
}
