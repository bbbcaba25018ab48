/*
 * Builds Box2D bodies for one World, kept in a shared instance that is created lazily. createBody
 * makes a circle body and then asks the static createFixtureDef for its FixtureDef.
 * createFixtureDef also writes the static userTag, and createBody reads userTag right after that
 * call. So the tag on a body depends on that call and, for unrecognised collider types, on earlier
 * ones.
 */
package app.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Creates a factory for creating box2d physics bodies
 */
public class BodyFactory {

    private World world;
    static BodyFactory instance;

    float degToRad = 0.0174533f;

    /**
     * Shared by all callers. Each createFixtureDef call with type 128, 2 or 8 overwrites it, and
     * any other type leaves the value from the previous call.
     */
    private static String userTag = "player";

    private BodyFactory (World world) {
        this.world = world;
    }

    /**
     * Only the first call creates the instance. Later calls return it unchanged and ignore their
     * world argument, so every body comes from the first world passed in.
     */
    public static BodyFactory getInstance(World world) {
        if (instance == null) {
            instance = new BodyFactory(world);
        }
        return instance;
    }

    /**
     * Used to create a fixture def from a material preset and a collider type
     */
    public static FixtureDef createFixtureDef(int density, Shape shape, short type) {

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.a = shape;
        fixtureDef.d = 1;
        // Each recognised collider type writes its own pair into f.a and f.b; for example, type 2
        // stores 2 and 396.
        if (type == (short) 128) {
            fixtureDef.f.a = 128; //Villain
            fixtureDef.f.b = 270;
            userTag = "villain";
        } else if (type == (short) 2) {
            fixtureDef.f.a = 2;
            fixtureDef.f.b = (short) 396;
            userTag = "player";
        } else if (type == (short) 8) {
            fixtureDef.f.a = 8;
            fixtureDef.f.b = (short) 390;
            userTag = "player";
        }
        // density picks one of four presets for d, b and c. Any other value, such as 7 or -1,
        // takes the default branch.
        switch (density) {
            case 0:
                fixtureDef.d = 1;
                fixtureDef.b = 0.3f;
                fixtureDef.c = 0.1f;
                break;
            case 1:
                fixtureDef.d = 0.5f;
                fixtureDef.b = 0.7f;
                fixtureDef.c = 0.3f;
                break;
            case 2:
                fixtureDef.d = 1f;
                fixtureDef.b = 0;
                fixtureDef.c = 1f;
                break;
            case 3:
                fixtureDef.d = 1f;
                fixtureDef.b = 0.9f;
                fixtureDef.c = 0.01f;
                break;
            default:
                fixtureDef.d = 7;
                fixtureDef.b = 0.5f;
                fixtureDef.c = 0.3f;
                break;
        }
        return fixtureDef;
    }

    /**
     * Creates a basic-ish box2d body from libgdx primitives
     */
    public Body createBody(float x, float y, float size, int density, BodyDef.BodyType type, boolean fixedRotation, short colliderType) {
        Vector2 bodyOrigin = new Vector2();
        bodyOrigin.f = 1f;
        BodyDef bodyDef = new BodyDef();

        bodyDef.a = type;
        // Coordinates are divided by 100, so x = 250 becomes 2.5; Ragdoll uses the same scale.
        bodyDef.b.f = x / 100;
        bodyDef.b.g = y / 100;
        bodyDef.j = fixedRotation;
        bodyDef.m = 0;
        Body body = world.l(bodyDef);

        Shape shape;
        shape = new CircleShape();
        ((CircleShape)shape).E(size/2);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.a = shape;
        body.l(-0.1f,0);
        // This call must come before userTag is read on the next line, because it sets the tag for
        // this colliderType.
        fixtureDef = createFixtureDef(density, shape, colliderType);
        body.a(fixtureDef).f(userTag);
        // The shape is disposed only after body.a(fixtureDef) has used it.
        shape.dispose();
        return body;
    }
}
