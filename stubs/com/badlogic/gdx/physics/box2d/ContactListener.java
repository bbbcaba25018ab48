// Stand-in for libGDX com.badlogic.gdx.physics.box2d.ContactListener. The minified build names
// beginContact d and endContact b; preSolve and postSolve keep their names.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    /** beginContact */
    void d(Contact contact);

    /** endContact */
    void b(Contact contact);

    void preSolve(Contact contact, Manifold oldManifold);

    void postSolve(Contact contact, ContactImpulse impulse);
}
