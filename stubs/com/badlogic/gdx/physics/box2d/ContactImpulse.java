// Stand-in for libGDX com.badlogic.gdx.physics.box2d.ContactImpulse, handing on to jbox2d's.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
    final org.jbox2d.callbacks.ContactImpulse impulse;

    ContactImpulse(org.jbox2d.callbacks.ContactImpulse impulse) {
        this.impulse = impulse;
    }
}
