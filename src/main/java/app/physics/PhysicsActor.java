/*
 * An Image-based actor that keeps a reference to a Box2D World for subclasses; of its constructor
 * arguments, only world is stored.
 */
package app.physics;

import com.badlogic.gdx.physics.box2d.World;

import app.host.LearningGame;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PhysicsActor extends Image {

    protected World world;
    protected Vector2 position;
    protected Vector2 size;

    public PhysicsActor( World world, String texture, short bit1, String text, float xbod, float ybod,
                         LearningGame owner1 ) {
        this.world = world;
        this.position = position;
        this.size = size;
    }
}
