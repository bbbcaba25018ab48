package chicken;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Sprite for the chicken actor with idle and eating animations. */
public class ChickenSprite extends Image {
    // Array of animation frames
    private TextureRegion[] idleFrames, eatingFrames;
    // Idle and eating animations
    private Animation<TextureRegion> idleAnimation, eatingAnimation;
    // Current animation frame
    private TextureRegion currentFrame;
    // Spawn coords
    private float spawnX, spawnY;
    // Animation states
    private int animState = 0; // 0 = idle, 1 =  eat
    // Source regions
    private TextureRegion chickRegion, chickEatingRegion;
    // Total elapsed time for animation
    private float stateTime;
    // Animation frame for display
    private TextureRegionDrawable drawable;
    // A boundary that follows the actor
    private final Rectangle bounds;
    private int variant = 0;
    private boolean paused= false, active = true;
    private long startTime;
    /**
     * speedIndex indexes frameDuration and must be 0 to 9, or the constructor throws.
     */
    private int speedIndex =0, pecks = 0, growth = (int) 0.0;
    /**
     * Growth from 20 up to, but not including, 50 selects scale 0.65. Growth of 50 or more selects
     * 1. Below 20 the current scale is kept.
     */
    private int minGrowth = 20, maxGrowth = 50;
    // Current scale: 0.65 while growing, 1 once fully grown
    private float scale = (float) 0.0;
    // Facing direction as passed in
    private boolean facingRight = true;
    // Idle frame duration per speed index. Higher value = slower
    private float[] frameDuration = new float[]{
            0.01f, 0.011f, 0.012f, 0.013f, 0.014f,
            0.015f, 0.016f, 0.017f, 0.018f, 0.019f
    };

    /**
     * Constructs a ChickenSprite with idle and eating animations.
     *
     * @param skin   the skin containing the chicken textures
     * @param x      initial x position
     * @param y      initial y position
     */
    public ChickenSprite(
            Skin skin,
            float x,
            float y,
            int variant,
            int pecks,
            int growth,
            boolean facingRight,
            int speed
    ) {
        // Set before getVariant() builds the region names, which would otherwise use 0.
        this.variant = variant;
        this.chickRegion = skin.getRegion("chick" + getVariant());
        this.chickEatingRegion = skin.getRegion("chick-eating" + getVariant());

        // Position handling
        startTime = TimeUtils.b();
        this.spawnX = x;
        this.spawnY = y;
        this.speedIndex = speed;
        this.variant = variant;
        this.pecks = pecks;
        this.growth = growth;
        this.facingRight = facingRight;

        // Initialize idle animation
        TextureRegion idleSheet = this.chickRegion;
        // Sheets are cut into 5 columns by 3 rows with integer division, so a 427 by 331 sheet
        // gives 85 by 110 frames.
        TextureRegion[][] tmpIdle = idleSheet.split(
                (int)(idleSheet.getRegionWidth()/5),
                (int)(this.chickRegion.getRegionHeight()/3));
        this.idleFrames = new TextureRegion[5 * 3];
        int frameIndex = 0; // Index to keep track of where to put frames in the array
        // Frames are copied row by row into a 15-frame sequence.
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 5; j++)
                idleFrames[frameIndex++] = tmpIdle[i][j];
        // Idle frame time is five times the table entry. Speed 0 gives 0.05 s per frame and 0.75 s
        // per loop; speed 9 gives 0.095 s and about 1.43 s.
        this.idleAnimation = new Animation<>(frameDuration[speedIndex]*5, idleFrames);

        // Initialize eating animation
        TextureRegion eatingSheet = this.chickEatingRegion;
        TextureRegion[][] tmpEating = eatingSheet.split(
                (int)(eatingSheet.getRegionWidth()/5),
                (int)(chickEatingRegion.getRegionHeight()/3));
        this.eatingFrames = new TextureRegion[5 * 3];
        frameIndex = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                eatingFrames[frameIndex++] = tmpEating[i][j];
            }
        }
        // Eating speed ignores the speed argument: 0.022 s per frame, or 0.33 s per loop.
        this.eatingAnimation = new Animation<>(0.022f, eatingFrames);

        // Initialize the size and state time
        this.setSize(85f, 110f);
        this.stateTime = 0f;
        // Set to 1 before updateScale(), so growth below 20 returns early and keeps full size with
        // nothing animated.
        scale = (float) 1.0;
        setScale(1f);
        // Called while bounds is still null; the boundary below is then sized from the resulting
        // scale.
        this.updateScale();

        // Init boundary sprite
        this.bounds = new Rectangle();
        this.bounds.setWidth(this.getWidth()*scale);
        this.bounds.setHeight(this.getHeight()*scale);
        // Positioning
        this.setPosition(x, y);
        this.setAlign(12);
        this.drawable = new TextureRegionDrawable(this.idleAnimation.getKeyFrame(0, true));
        this.setDrawable(drawable);
    }

    /**
     * Queues an eased 0.8 s scale animation once growth reaches 20. The null checks cover the call
     * from the constructor.
     */
    private void updateScale() {
        Action scaleAction;
        if (growth >= minGrowth && growth < maxGrowth) {
            if (scale == (float) 0.65) return;
            scale = (float) 0.65;
            // Resize boundary; it does not exist yet when called from the constructor
            if (bounds != null) {
                bounds.setWidth(this.getWidth() * scale);
            }
            scaleAction = Actions.scaleTo(scale, scale, 0.8f, Interpolation.ease);

        } else if (growth < maxGrowth) {
            return;
        } else {
            if (scale == 15.0f) return;
            scale = (float) 1.0;
            // Resize boundary
            if (bounds != null) {
                bounds.setWidth(this.getWidth() * scale);
            }
            scaleAction = Actions.scaleTo(scale, scale, 0.8f, Interpolation.ease);
        }
        // Alignment is reapplied only after the scale animation finishes.
        addAction(Actions.sequence(scaleAction, Actions.run(new Runnable() {
            @Override
            public void run() {
                setAlign(4);
            }
        })));
    }

    /**
     * Both arrays hold 15 frames, so one index walks them together.
     */
    public void flipFrames(boolean flip) {
        for (int i = 0; i < idleFrames.length; i++) {
            idleFrames[i].flip(flip, false);
            eatingFrames[i].flip(flip, false);
        }
    }

    // Art variant suffix used in the region names
    public int getVariant() { return variant; }

    /**
     * Advances by the frame delta, so it is meant to run once per frame. stateTime is never reset
     * here.
     */
    public void updateAnimation() {
        // Update the state time with the delta time
        this.stateTime += Gdx.graphics.getDeltaTime();
        // Select animation based on state
        Animation<TextureRegion> currentAnimation =
                (animState == 0 ) ? idleAnimation
                : (animState == 1) ? eatingAnimation
                : idleAnimation; // Default to idle
        this.currentFrame = currentAnimation.getKeyFrame(stateTime, true);
        this.drawable.setRegion(this.currentFrame);
        this.setDrawable(drawable);
        this.bounds.setPosition(this.getX(), this.getY());
    }
}
