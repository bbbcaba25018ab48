// Stand-in for libGDX com.badlogic.gdx.physics.box2d.Body, handing on to a jbox2d body.
// Minified: a(def) createFixture, b() getAngle, e() getPosition, g() getType,
// k(flag) setFixedRotation, l(x,y) setLinearVelocity, m(v) setLinearVelocity(Vector2).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Body {
    final org.jbox2d.dynamics.Body body;
    private final World world;
    private final Array<Fixture> fixtures = new Array<Fixture>(2);
    private final Vector2 position = new Vector2();
    private final Vector2 linearVelocity = new Vector2();
    private Object userData;

    Body(World world, org.jbox2d.dynamics.Body body) {
        this.world = world;
        this.body = body;
        body.setUserData(this);
    }

    public Fixture createFixture(FixtureDef def) {
        Fixture fixture = new Fixture(this, body.createFixture(def.toJBox2D()));
        // The jbox2d fixture's user data points to its wrapper, which Contact casts back to a
        // Fixture; Fixture.setUserData writes into that same slot, whereas in libGDX a fixture's
        // user data is kept apart from how contacts find their fixtures.
        fixture.fixture.setUserData(fixture);
        fixtures.add(fixture);
        return fixture;
    }

    /** createFixture */
    public Fixture a(FixtureDef def) {
        return createFixture(def);
    }

    public Fixture createFixture(Shape shape, float density) {
        Fixture fixture = new Fixture(this, body.createFixture(shape.shape, density));
        fixture.fixture.setUserData(fixture);
        fixtures.add(fixture);
        return fixture;
    }

    public float getAngle() {
        return body.getAngle();
    }

    /** getAngle */
    public float b() {
        return getAngle();
    }

    public Vector2 getPosition() {
        org.jbox2d.common.Vec2 p = body.getPosition();
        return position.set(p.x, p.y);
    }

    /** getPosition */
    public Vector2 e() {
        return getPosition();
    }

    public BodyDef.BodyType getType() {
        switch (body.getType()) {
            case DYNAMIC:
                return BodyDef.BodyType.DynamicBody;
            case KINEMATIC:
                return BodyDef.BodyType.KinematicBody;
            default:
                return BodyDef.BodyType.StaticBody;
        }
    }

    /** getType */
    public BodyDef.BodyType g() {
        return getType();
    }

    public void setLinearVelocity(float vX, float vY) {
        body.setLinearVelocity(new org.jbox2d.common.Vec2(vX, vY));
    }

    /** setLinearVelocity(x, y) */
    public void l(float vX, float vY) {
        setLinearVelocity(vX, vY);
    }

    public void setLinearVelocity(Vector2 v) {
        setLinearVelocity(v.x(), v.y());
    }

    /** setLinearVelocity(Vector2) */
    public void m(Vector2 v) {
        setLinearVelocity(v);
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void setFixedRotation(boolean flag) {
        body.setFixedRotation(flag);
    }

    /** setFixedRotation */
    public void k(boolean flag) {
        setFixedRotation(flag);
    }
}
