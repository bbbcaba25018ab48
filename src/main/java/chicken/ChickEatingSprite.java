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

public class ChickEatingSprite extends Image {
    // Array of animation frames
    private TextureRegion[] idleFrames, eatingFrames;
    // Idle and eating animations
    private Animation<TextureRegion> idleAnimation, eatingAnimation;
    // Current animation frame
    private TextureRegion currentFrame;
    // Spawn coords
    private float spawnX, spawnY;
    // 0 = idle, 1 = eat
    private int animState = 0;
    // Source regions
    private TextureRegion chickRegion, chickEatingRegion ;
    // Total elapsed time for animation
    private float stateTime;
    // Animation frame for display
    private TextureRegionDrawable drawable;
    // A boundary that follows the actor
    private final Rectangle bounds;
    private int variant = 0;
    private boolean paused= false, active = true;
    private long startTime;
    private int speedIndex = 0;
    /**
     * Growth is compared against minGrowth and maxGrowth when choosing the scale.
     */
    private int pecks = 0, growth = 0;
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
     * Constructs a ChickEatingSprite with idle and eating animations.
     *
     * @param skin   the skin containing the chicken textures
     * @param x      initial x position
     * @param y      initial y position
     */
    public ChickEatingSprite(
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
        spawnX = x;
        spawnY = y;
        // Indexes frameDuration, so it must be 0 to 9, or the constructor throws.
        this.speedIndex = speed;
        this.variant = variant;
        this.pecks = pecks;
        this.growth = growth;
        this.facingRight = facingRight;

        // Initialize idle animation
        TextureRegion idleSheet = this.chickRegion;
        // Sheets are cut into 5 columns by 3 rows with integer division, so a 702 by 301 sheet
        // gives 140 by 100 frames.
        TextureRegion[][] tmpIdle = idleSheet.split((int)(idleSheet.getRegionWidth()/5),
                (int)(chickRegion.getRegionHeight()/3));
        idleFrames = new TextureRegion[5 * 3];
        int idx = 0;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 5; col++)
                idleFrames[idx++] = tmpIdle[row][col];
        // Idle frame time is five times the table entry. Speed 0 gives 0.05 s per frame and 0.75 s
        // per loop; speed 9 about 1.43 s per loop.
        idleAnimation = new Animation<>(frameDuration[speedIndex]*5, idleFrames);

        // Initialize eating animation
        TextureRegion eatSheet = this.chickEatingRegion;
        TextureRegion[][] tmpEat = eatSheet.split((int)(eatSheet.getRegionWidth()/5),
                (int)(chickEatingRegion.getRegionHeight()/3));
        eatingFrames = new TextureRegion[5 * 3];
        idx = 0;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 5; col++)
                eatingFrames[idx++] = tmpEat[row][col];
        // Eating speed ignores the speed argument: 0.022 s per frame, or 0.33 s per loop.
        eatingAnimation = new Animation<>(0.022f, eatingFrames);

        // Initialize the size and state time
        this.setSize(140f, 100f);
        this.stateTime = 0f;
        // Set to 1 before updateScale(), so growth below 20 keeps full size with no animation
        // queued.
        scale = (float) 1.0;
        setScale(1f);
        this.updateScale();

        bounds = new Rectangle();
        // Sized after updateScale(), so the boundary matches the scale chosen there.
        bounds.setWidth(this.getWidth()*scale);
        bounds.setHeight(this.getHeight()*scale);
        this.setPosition(x, y);
        this.setAlign(4);
        drawable = new TextureRegionDrawable(idleAnimation.getKeyFrame(0, true));
        this.setDrawable(drawable);
    }

    /**
     * Called from the constructor while bounds is still null, which is why the null checks are
     * needed.
     */
    private void updateScale() {
        Action scaleAction;
        if (growth >= minGrowth && growth < maxGrowth) {
            if (scale == (float) 0.65) return;
            scale = (float) 0.65;
            // Resize boundary; it does not exist yet when called from the constructor
            if (bounds != null) {
                bounds.setWidth(this.getWidth() * scale);
                bounds.setHeight(this.getHeight() * scale);
            }
            scaleAction = Actions.scaleTo(scale, scale, 0.8f, Interpolation.ease);

        } else if (growth < maxGrowth) {
            return;
        } else {
            if (scale == 15f) return;
            scale = (float) 1.0;
            // Resize boundary
            if (bounds != null) {
                bounds.setWidth(this.getWidth() * scale);
                bounds.setHeight(this.getHeight() * scale);
            }
            scaleAction = Actions.scaleTo(scale, scale, 0.8f, Interpolation.ease);
        }
        // Alignment is reapplied only after the eased 0.8 s scale animation finishes.
        addAction(Actions.sequence(scaleAction, Actions.run(new Runnable() {
            @Override
            public void run() {
                setAlign(4);
            }
        })));
    }

    public int getVariant() { return variant; }

    /**
     * Advances by the frame delta and never resets stateTime. Any animState other than 1 plays the
     * idle animation.
     */
    public void updateAnimation() {
        // Update the state time with the delta time
        this.stateTime += Gdx.graphics.getDeltaTime();
        // Select animation based on state
        Animation<TextureRegion> currentAnimation =
                (animState == 0 ) ? idleAnimation
                : (animState == 1) ? eatingAnimation
                : idleAnimation;
        this.currentFrame = currentAnimation.getKeyFrame(stateTime, true);
        this.drawable.setRegion(this.currentFrame);
        this.setDrawable(drawable);
        this.bounds.setPosition(this.getX(), this.getY());
    }
}
