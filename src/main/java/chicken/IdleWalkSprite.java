/*
 * Builds a scene2d Image actor that plays either an idle or a walk animation, cut from the skin's
 * "idle" and "walk" regions, each sliced into a 3x5 grid of fifteen frames. setState switches
 * between the two and restarts their timing. updateAnimation, called once per frame, advances
 * time, swaps the shared drawable's region and moves a fixed-size bounds rectangle to the actor.
 */
package chicken;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class IdleWalkSprite extends Image {
    /**
     * Static, so one counter is shared by every instance and can be written from any class.
     */
    public static int totalCount = 0;
    /**
     * Also static and public, so it is shared across all instances.
     */
    public static int stepSize = 1;
    private TextureRegion[] idleFrames, walkFrames;
    // Idle and walk animations
    private Animation<TextureRegion> idleAnimation, walkAnimation;
    // Current animation frame
    private TextureRegion currentFrame;
    // Spawn coords
    private float spawnX, spawnY;
    // Animation states
    private int state = 0; // 0 = idle, 1 = walk
    // Source regions
    private TextureRegion idleRegion, walkRegion;
    // Total elapsed time for animation
    private float stateTime;
    // Animation frame for display
    private TextureRegionDrawable drawable;
    // A boundary that follows the actor
    private final Rectangle bounds;
    private boolean looping = true;
    private long startTime;
    private float[] frameDuration = new float[]{
            0.01f, 0.011f, 0.012f, 0.013f, 0.014f,
            0.015f, 0.016f, 0.017f, 0.018f, 0.019f
    };

    public IdleWalkSprite(
            Skin skin,
            float x,
            float y
    ) {
        this.idleRegion = skin.getRegion("idle");
        this.walkRegion = skin.getRegion("walk");

        // Position handling
        startTime = TimeUtils.b();
        spawnX = x;
        spawnY = y;

        // Initialize idle animation
        TextureRegion idleSheet = this.idleRegion;
        // Integer division sets the tile size; leftover pixels at the right or bottom edge belong
        // to no frame.
        TextureRegion[][] tmpIdle = idleSheet.split((int)(idleSheet.getRegionWidth()/5),
                (int)(this.idleRegion.getRegionHeight()/3));
        this.idleFrames = new TextureRegion[5 * 3];
        int idleIndex = 0; // Index to keep track of where to put frames in the array
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                this.idleFrames[idleIndex++] = tmpIdle[i][j];
            }
        }
        // Each idle frame lasts 0.3 s.
        this.idleAnimation = new Animation<>(0.3f, idleFrames);
        // LOOP_RANDOM makes getKeyFrame choose a random frame each time a new 0.3 s slot begins,
        // instead of stepping through the frames in order.
        this.idleAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);

        // Initialize walk animation
        TextureRegion walkSheet = this.walkRegion;
        TextureRegion[][] tmpWalk = walkSheet.split((int)(walkSheet.getRegionWidth()/5),
                (int)(this.walkRegion.getRegionHeight()/3));
        this.walkFrames = new TextureRegion[5 * 3];
        int walkIndex = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                this.walkFrames[walkIndex++] = tmpWalk[i][j];
            }
        }
        // Walk frames play in order: 15 x 0.05 s = 0.75 s per cycle.
        this.walkAnimation = new Animation<>(0.05f, walkFrames);

        // Initialize the size and state time
        this.setSize(45f, 34f);
        this.stateTime = 0f;
        this.bounds = new Rectangle();
        // Bounds match the 45x34 actor size with no scaling.
        this.bounds.setWidth(this.getWidth());
        this.bounds.setHeight(this.getHeight());
        this.setPosition(x, y);
        // 12 is libGDX Align.bottom | Align.left (4 + 8).
        this.setAlign(12);
        this.drawable = new TextureRegionDrawable(this.idleAnimation.getKeyFrame(0, true));
        this.setDrawable(drawable);
    }

    // Getter for the current state
    public int getState() {
        return state;
    }

    // Setter for the current state
    public void setState(int state) {
        // Only a real change resets stateTime, so the new animation starts at its first frame;
        // repeated calls with the same state keep the animation running.
        if (this.state != state) {
            this.stateTime = 0;
            this.state = state;
        }
    }

    public void updateAnimation() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        // Update the state time with the delta time
        this.stateTime += deltaTime;
        // States other than 0 and 1 show the idle animation.
        Animation<TextureRegion> currentAnimation = (state == 0) ? idleAnimation : (state == 1) ? walkAnimation : idleAnimation;
        // The true flag makes walk loop; idle's random mode already loops.
        currentFrame = currentAnimation.getKeyFrame(stateTime, true);
        this.drawable.setRegion(currentFrame);
        this.setDrawable(drawable);
        // Must run each frame after the actor moves, or bounds fall behind its position.
        this.bounds.setPosition(this.getX(), this.getY() );
    }
}
