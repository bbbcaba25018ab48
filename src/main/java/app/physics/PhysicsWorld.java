/*
 * Wraps a Box2D World with gravity (0, -10), registers a PhysicsContactListener through world.K
 * and binds the BodyFactory singleton to this world. step advances the simulation by the given
 * delta.
 */
package app.physics;

import com.badlogic.gdx.physics.box2d.World;

import app.host.LearningGame;
import com.badlogic.gdx.math.Vector2;

/**
 * Creates a world, icnluding its contact listener and factories
 */
public class PhysicsWorld {
    public World world;
    private LearningGame owner;

    public PhysicsWorld(LearningGame online) {
        owner = online;
        world = new World(new Vector2(0, -10f), true);
        world.K(new PhysicsContactListener(this));
        // Only the first PhysicsWorld created binds the factory; later ones leave it on the
        // earlier world.
        BodyFactory.getInstance(world);
        Vector2 level1 = new Vector2(1f, 5f);
        Vector2 level2 = new Vector2(0f, 2f);
        Vector2 level3 = new Vector2(2.5f, 0f);
        Vector2 level4 = new Vector2(5f, 2f);
        Vector2 level5 = new Vector2(4f, 5f);
    }

    public void step(float delta) {
        world.L(delta, 3, 3);
    }
}
