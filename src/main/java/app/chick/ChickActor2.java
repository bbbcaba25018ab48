/*
 * Draws one chick as a scene2d Image that switches between an idle and an eating animation, each
 * cut from a skin region named after the chick id into 15 frames. The constructor slices both
 * sheets, starts the actor at scale 0.4 and, depending on the growth stage, queues an animated
 * grow to 0.65 or 1.0. Callers pick the animation with setState and must call updateAnimation each
 * frame for it to advance; that call moves the shared stateTime forward, swaps the drawable's
 * region and moves the circular collision body with the actor.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class ChickActor2 extends Image
{
    private boolean eating = false, active = true;
    public static int chickCount = 0;
    private int variant = 0;
    /**
     * updateScale compares stage with minStage (20) and maxStage (50): below 20 the chick keeps
     * its current size, from 20 to 49 it targets 0.65, and from 50 on it targets 1.0.
     */
    private int stateIndex=0,stage=0, minStage=20, maxStage=50;
    /**
     * scale holds the target size, which is set at once while the drawn scale catches up through
     * an action; scaleSteps gives a per-variant base frame duration indexed by variant, so variant
     * must lie in 0..9.
     */
    private float scale = 0, scaleSteps[] = new float[]{0.010f, 0.011f, 0.012f, 0.013f, 0.014f, 0.015f, 0.016f, 0.017f, 0.018f, 0.019f};
    private boolean mirrored = true;
    /**
     * 0 selects the idle animation and 1 the eating one; any other value also falls back to idle.
     */
    private int state = 0;

    private float positionX, positionY;
    // Animation variables
    private TextureRegion[] idleFrames;               // all idle frames
    private TextureRegion idleTexture;// texture with all frames
    private TextureRegion eatingTexture;
    private TextureRegion[] eatFrames;
    private TextureRegion currentFrame;
    private Animation<TextureRegion> idleAnimation, eatAnimation;
    /**
     * Seconds spent in the current state; setState resets it so that a new animation starts at its
     * first frame.
     */
    private float stateTime;
    public static int nextChickId = 1;
    private int chickId;
    /**
     * Collision circle whose radius follows the target scale; updateAnimation moves its centre.
     */
    private Circle body;
    private long birthTime;
    private TextureRegionDrawable image;

    public ChickActor2(Skin skin, float x, float y, int chickId, int stateIndex, int stage, boolean mirrored, int variant) {
        this.chickId = chickId;
        System.out.println("chick"+getChickId());
        // Both sheets are looked up by name with the chick id appended, e.g. id 3 gives "chick3"
        // and "chick-eating3".
        idleTexture = skin.getRegion("chick"+getChickId());
        eatingTexture = skin.getRegion("chick-eating"+getChickId());
        birthTime = TimeUtils.nanoTime();
        body = new Circle();
        positionX = x;
        positionY = y;

        this.variant = variant;
        this.chickId = chickId;
        this.stateIndex = stateIndex;
        this.stage = stage;
        this.mirrored = mirrored;

        // === Animation frame slicing (5×3 = 15 frames) ===
        int cols = 5, rows = 3;

        // 1) Slice idle sheet
        TextureRegion[][] tmpIdle =
                idleTexture.split(
                        idleTexture.getRegionWidth()  / cols,
                        idleTexture.getRegionHeight() / rows
                );

        idleFrames = new TextureRegion[cols * rows]; // 15 frames
        int idx = 0;

        // Copies the 3-row by 5-column grid row by row, so the frame order runs left to right
        // along the top row first.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                idleFrames[idx++] = tmpIdle[r][c];
            }
        }

        // Idle frame time is twice the variant's step: variant 3 gives 0.013 × 2 = 0.026 s per
        // frame, so the 15-frame loop lasts 0.39 s.
        idleAnimation = new Animation<>(scaleSteps[variant]*2, idleFrames);

        // 2) Slice eating sheet
        tmpIdle =
                eatingTexture.split(
                        eatingTexture.getRegionWidth()  / cols,
                        eatingTexture.getRegionHeight() / rows
                );

        eatFrames = new TextureRegion[cols * rows]; // 15 frames
        idx = 0;

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                eatFrames[idx++] = tmpIdle[r][c];
            }
        }

        // The eating loop is the same for every variant: 15 × 0.022 = 0.33 s.
        eatAnimation = new Animation<>(0.022f, eatFrames);

        // =========================================

        // === Image Size ==========================
        setSize(50, 32);

        stateTime = 0f;
        // Every chick is first drawn at 0.4; updateScale then animates toward the stage size over
        // 0.8 s, so a chick at a later stage visibly grows right after it is created.
        scale = 0.4f;
        setScale(scale); // For growth
        // body was created earlier because updateScale sets its radius; for a stage below 20 this
        // call changes nothing.
        updateScale();
        // === Initial Position ====================
        setPosition(x, y);
        // Scaling happens about the bottom centre, so the bottom edge stays in place while the
        // chick grows; the queued scale action runs later during act and uses this origin.
        setOrigin(Align.bottom);
        // One drawable is kept and only its region is swapped in updateAnimation.
        image = new TextureRegionDrawable(idleAnimation.getKeyFrame(stateTime, true));
        setDrawable(image);
        // === Collision circle ====================
        body.setRadius(getWidth()*scale/2);
        body.setPosition(x+getWidth()/2*scale, y);
    }

    /**
     * Picks the target from stage and, when it changes, resizes the body at once and adds a 0.8 s
     * scaleTo action with Interpolation.R; the trailing run re-applies the bottom origin after the
     * action ends.
     */
    private void updateScale(){
        if(stage >=minStage && stage <maxStage){
            // The equality check stops repeated calls from queuing another action while the target
            // is already 0.65.
            if(scale!=0.65f) {
                scale = 0.65f;
                body.setRadius(getWidth() * scale / 2);
                addAction(sequence(scaleTo(scale, scale, 0.8f, Interpolation.R), run(new Runnable() {
                    @Override
                    public void run() {
                        setOrigin(Align.bottom);
                    }
                })));
            }
        }else if(stage >= maxStage){
            if(scale!=15) {
                scale = 1.0f;
                body.setRadius(getWidth() * scale / 2);
                addAction(sequence(Actions.scaleTo(scale, scale, 0.8f, Interpolation.R), run(new Runnable() {
                    @Override
                    public void run() {
                        setOrigin(Align.bottom);
                    }
                })));
            }
        }
    }

    /**
     * TextureRegion.flip toggles the horizontal flip, so passing true twice restores the original
     * orientation and false leaves the frames as they are; the animations were built from these
     * same frame objects, so both change.
     */
    public void setFramesFlipped(boolean mirrored){
        for(int i=0;i<idleFrames.length;i++){
            idleFrames[i].flip(mirrored, false);
            eatFrames[i].flip(mirrored, false);
        }
    }



    public Circle getBody(){
        return body;
    }
    public int getChickId(){
        return chickId;
    }

    public boolean isMirrored(){
        return mirrored;
    }
    public boolean isActive(){
        return active;
    }
    /**
     * Changing the state restarts its timeline, while setting the same state again keeps the
     * current frame progress.
     */
    public void setState(int state){
        if(this.state!=state) {
            stateTime = 0f;
            this.state = state;
        }
    }
    public void setActive(boolean active){
        this.active = active;
    }
    /**
     * Adds the frame delta and picks the looping key frame; the body centre goes to the middle of
     * the unscaled width and half the scaled height, e.g. y + 32 × 0.4 / 2 = y + 6.4 at scale 0.4.
     */
    public void updateAnimation(){
        stateTime += Gdx.graphics.getDeltaTime();
        Animation<TextureRegion> stateAnimation;
        switch(state){
            case 0:
            default:
                stateAnimation = idleAnimation;
                break;
            case 1: 
                stateAnimation = eatAnimation;
                break;
        }

        currentFrame = stateAnimation.getKeyFrame(stateTime, true);
        image.setRegion(currentFrame);
        setDrawable(image);
        body.setPosition(getX()+getWidth()/2, getY()+getHeight()*scale/2);
    }

}
