// Stand-in for libGDX com.badlogic.gdx.physics.box2d.Contact, handing on to a jbox2d contact.
// Minified: a() getFixtureA, b() getFixtureB.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    final org.jbox2d.dynamics.contacts.Contact contact;

    Contact(org.jbox2d.dynamics.contacts.Contact contact) {
        this.contact = contact;
    }

    /**
     * This reads the jbox2d fixture's user data, whereas libGDX returns the Fixture itself.
     */
    public Fixture getFixtureA() {
        return (Fixture) contact.getFixtureA().getUserData();
    }

    /** getFixtureA */
    public Fixture a() {
        return getFixtureA();
    }

    public Fixture getFixtureB() {
        return (Fixture) contact.getFixtureB().getUserData();
    }

    /** getFixtureB */
    public Fixture b() {
        return getFixtureB();
    }
}
