// Stand-in for libGDX com.badlogic.gdx.physics.box2d.Fixture, handing on to a jbox2d fixture.
// Minified: a() getBody, f(data) setUserData.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    final org.jbox2d.dynamics.Fixture fixture;
    private final Body body;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        this.fixture = fixture;
        fixture.setUserData(null);
    }

    public Body getBody() {
        return body;
    }

    /** getBody */
    public Body a() {
        return getBody();
    }

    public void setUserData(Object userData) {
        fixture.setUserData(userData);
    }

    /** setUserData */
    public void f(Object userData) {
        setUserData(userData);
    }
}
