/*
 * A Box2D contact callback for a PhysicsWorld. d logs every contact, and when either fixture's
 * a().g() is StaticBody it passes the static fixture first to addForce, which only prints. The
 * other callbacks do nothing.
 */
package app.physics;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import com.badlogic.gdx.physics.box2d.ContactListener;

public class PhysicsContactListener implements ContactListener {

    private PhysicsWorld physicsWorld;

    public PhysicsContactListener( PhysicsWorld p ){
        physicsWorld = p;
    }

    @Override
    public void d(Contact contact) {
        System.out.println("Contact");
        Fixture fixtureA = contact.a();
        Fixture fixtureB = contact.b();

        System.out.println( fixtureA.a().g() + " has hit " + fixtureB.a().g() );

        // Fixture A is tested first, so if both are static, A is passed as the static one; if
        // neither is, addForce is not called.
        if (fixtureA.a().g() == BodyDef.BodyType.StaticBody) {
            addForce(fixtureA, fixtureB);
        }  else if (fixtureB.a().g() == BodyDef.BodyType.StaticBody) {
            addForce(fixtureB, fixtureA);
        }
    }

    private void addForce(Fixture fixtureA, Fixture fixtureB) {
        System.out.println("Adding Force");
    }

    @Override
    public void b(Contact contact) {}

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {}

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {}
}
