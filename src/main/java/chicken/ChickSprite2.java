/*
 * Builds a scene2d Image actor for a chick, using its variant to pick the skin regions and cutting
 * each sheet into fifteen frames for an idle animation and an eating animation. The constructor
 * sets the base size, picks a growth scale through updateScale and sizes a bounds rectangle from
 * that scale. updateAnimation is called once per frame: it advances time, swaps the drawable's
 * region and moves bounds to the actor. flipFrames mirrors both frame sets in place.
 */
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

/** Chicken actor with idle and eating animations that scales with its growth. */
public class ChickSprite2 extends Image {
    // Spawn coords
    private float spawnX, spawnY;
    // Current scale: 0.65 while growing, 1 once fully grown
    private float scale = 0.0f;
    /**
     * Suffix added to the skin region names "chick" and "chick-eating".
     */
    private int variant;
    // 0 = idle, 1 = eat
    private int animState = 0;
    // Idle and eating animations
    private Animation<TextureRegion> idleAnimation, eatingAnimation;
    /**
     * Each array holds fifteen frames in row-major order from a 3x5 grid; flipFrames relies on
     * both arrays having the same length.
     */
    private TextureRegion[] idleFrames, eatingFrames;
    private TextureRegion chickRegion, chickEatingRegion;
    // Total elapsed time
    private float stateTime;
    private long startTime;
    // Current frame
    private TextureRegion currentFrame;
    private TextureRegionDrawable drawable;
    // Boundary balloon
    private final Rectangle bounds;
    // Idle frame duration per speed index
    private float[] frameDurations = {
            0.01f, 0.011f, 0.012f, 0.013f, 0.014f,
            0.015f, 0.016f, 0.017f, 0.018f, 0.019f
    };
    /**
     * Index into frameDurations; it must be 0 to 9, or the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    private int speedIndex = 0;
    private int pecks = 0;
    private int growth = 0;
    /**
     * Below 20 the scale stays as it is, 20 to 49 shrinks it to 0.65, and 50 and up sets it to 1.
     */
    private int minGrowth = 20, maxGrowth = 50;
    private boolean facingRight = true, paused= false, active = true;

    public ChickSprite2(
            Skin skin,
            float spawnX,
            float spawnY,
            int variant,
            int pecks,
            int growth,
            boolean facingRight,
            int speedIdx
    ) {
        // Variant is set first because getVariant() builds the region names on the next two lines.
        this.variant          = variant;
        this.chickRegion      = skin.getRegion("chick" + getVariant());
        this.chickEatingRegion= skin.getRegion("chick-eating" + getVariant());
        this.startTime        = TimeUtils.b();
        this.spawnX           = spawnX;
        this.spawnY           = spawnY;
        speedIndex = speedIdx;
        this.variant          = variant;
        this.pecks            = pecks;
        this.growth           = growth;
        this.facingRight      = facingRight;

        // build idle animation
        TextureRegion idleSheet = chickRegion;
        // Integer division sets the tile size; for example, a 500x300 region gives 100x60 tiles in
        // three rows of five, and any remainder pixels are dropped.
        TextureRegion[][] idleTmp = idleSheet.split(
                idleSheet.getRegionWidth() / 5,
                chickRegion.getRegionHeight() / 3
        );
        idleFrames = new TextureRegion[15];
        int idx = 0;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 5; col++)
                idleFrames[idx++] = idleTmp[row][col];
        // Idle frames last five times the indexed duration: index 0 gives 0.05 s per frame (a 0.75
        // s loop), and index 9 gives 0.095 s (a 1.425 s loop).
        idleAnimation = new Animation<>(frameDurations[speedIdx] * 5, idleFrames);

        // build eating animation
        TextureRegion eatSheet = chickEatingRegion;
        TextureRegion[][] eatTmp = eatSheet.split(
                eatSheet.getRegionWidth() / 5,
                chickEatingRegion.getRegionHeight() / 3
        );
        eatingFrames = new TextureRegion[15];
        idx = 0;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 5; col++)
                eatingFrames[idx++] = eatTmp[row][col];
        // Eating speed ignores speedIdx: 15 frames x 0.022 s = 0.33 s per loop.
        eatingAnimation = new Animation<>(0.022f, eatingFrames);

        // Base size
        setSize(100, 75);
        // Basic init
        stateTime = 0;
        // scale starts at 1 so updateScale can tell whether the 0.65 branch changes anything.
        scale     = 1;
        setScale(1f);
        // Runs before bounds exists, so updateScale skips its bounds resizing here; bounds is
        // sized just below from the resulting scale.
        updateScale();
        // Init boundary balloon sprite
        bounds = new Rectangle();
        // Bounds take the target scale at once, while the actor tweens there over 0.8 s; for
        // example, growth 30 gives 65 x 48.75.
        bounds.setWidth(getWidth()*scale);
        bounds.setHeight(getHeight()*scale);
        // Positioning
        setPosition(spawnX, spawnY);
        // 4 is the libGDX Align.bottom bit, which places the drawable at the bottom of the actor.
        setAlign(4);
        // Starts on the first idle frame; updateAnimation later swaps the region on this same
        // drawable.
        drawable = new TextureRegionDrawable(idleAnimation.getKeyFrame(0, true));
        setDrawable(drawable);
    }

    /**
     * Picks a target scale from growth and queues an eased tween to it, resizing bounds once they
     * exist.
     */
    private void updateScale() {
        Action scaleAction;
        if (growth >= minGrowth && growth < maxGrowth) {
            // Already at 0.65, so returning avoids queueing a duplicate tween.
            if (scale == 0.65f) return;
            scale = 0.65f;
            // Bounds do not exist yet when called from the constructor
            if (bounds != null) {
                bounds.setWidth(this.getWidth() * scale);
                bounds.setHeight(this.getHeight() * scale);
            }
            scaleAction = Actions.scaleTo(scale, scale, 0.8f, Interpolation.ease);
        } else if (growth < maxGrowth) {
            // Growth below minGrowth leaves the scale unchanged and queues no action.
            return;
        } else {
            if (scale == 15f) return;
            scale = 1.0f;
            if (bounds != null) {
                bounds.setWidth(this.getWidth() * scale);
                bounds.setHeight(this.getHeight() * scale);
            }
            scaleAction = Actions.scaleTo(scale, scale, 0.8f, Interpolation.ease);
        }
        // Once the 0.8 s tween ends, bottom alignment is applied again.
        addAction(Actions.sequence(scaleAction, Actions.run(new Runnable() {
            @Override
            public void run() {
                setAlign(4);
            }
        })));
    }

    /**
     * Toggles the horizontal flip of every idle and eating frame in place, so two calls with true
     * restore the frames; eatingFrames is indexed by the idle length, and both are 15.
     */
    public void flipFrames(boolean flip) {
        for (int i = 0; i < idleFrames.length; i++) {
            idleFrames[i].flip(flip, false);
            eatingFrames[i].flip(flip, false);
        }
    }

    public int getVariant() { return variant; }

    // Method to update animation based on state
    public void updateAnimation() {
        // getKeyFrame is asked to loop, so the accumulated time maps back into the cycle however
        // large it grows.
        stateTime += Gdx.graphics.getDeltaTime();
        // Any animState other than 0 or 1 falls back to idle.
        Animation<TextureRegion> anim = (animState == 0) ? idleAnimation
                : (animState == 1) ? eatingAnimation
                : idleAnimation;
        currentFrame = anim.getKeyFrame(stateTime, true);
        drawable.setRegion(currentFrame);
        setDrawable(drawable);
        // Bounds follow the actor's position on each call and keep their scaled size.
        bounds.setPosition(this.getX(), this.getY());
    }
}
