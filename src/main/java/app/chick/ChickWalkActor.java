/*
 * Shows a walking chick as a scene2d Image that loops 15 frames cut from a 3-column by 5-row sheet
 * at 0.3 s each, with a rectangular body covering half its width. It starts at full scale, and
 * updateScale may animate it to 0.65 or back to 1.0 according to the growth stage.
 * updateAnimation, called each frame, advances the loop and moves the body to the actor's left or
 * right half, depending on alignedLeft.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class ChickWalkActor extends Image
{
    private boolean eating = false, alignedLeft = true;
    private float scale = 0;
    private int state = 0, minStage = 20, maxStage = 50, typeId, chickId;
    private int variant;
    private float positionX, positionY;
    private int stage;
    private boolean mirrored;
    /**
     * Created in the constructor before updateScale runs, because that method resizes it.
     */
    private final Rectangle body;
    // Animation variables

    private TextureRegion[] frames;               // all frames
    private TextureRegion texture, frame;// texture with all frames
    private Animation<TextureRegion> animation;
    private float stateTime;
    private TextureRegionDrawable image;

    public ChickWalkActor(TextureRegion eatingFrames, float x, float y, int type, int variant, int stage, boolean mirrored, int chickId) {
        positionX = x;
        positionY = y;
        this.typeId = chickId;
        this.chickId = type;
        this.variant = variant;
        this.stage = stage;
        this.mirrored = mirrored;
        this.texture = new TextureRegion(eatingFrames);
        int cols = 3, rows = 5;

        TextureRegion[][] tmpFrames =  this.texture.split(
                this.texture.getRegionWidth()  / cols,
                this.texture.getRegionHeight() / rows
        );

        frames = new TextureRegion[cols * rows]; // 15 frames
        int idx = 0;

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                frames[idx++] = tmpFrames[r][c];
            }
        }


        stateTime = 0f;
        // Starts at 1, so a stage from 20 to 49 makes updateScale shrink the chick to 0.65 over
        // 0.8 s, while a stage below 20 keeps full size.
        scale = 1;

        setWidth(44);
        setHeight(33);
        if(type>=8) {
            // 15 frames × 0.3 s give a 4.5 s loop.
            animation = new Animation<>(0.3f,  frames);
        }else{
            animation = new Animation<>(0.3f,  frames);
        }
        body = new Rectangle();
        // Half the actor width, so the body is 22 × 33 at scale 1.
        body.setWidth(getWidth()/2*scale);
        body.setHeight(getHeight()*scale);

        setScale(scale);
        // The bottom-left origin keeps the left and bottom edges fixed while the scale action
        // runs.
        setOrigin(Align.bottom | Align.left);

        updateScale();

        // === Initial Position ====================
        setPosition(x, y);

        // === Initial frame =======================
        image = new TextureRegionDrawable(animation.getKeyFrame(stateTime, true));
        setDrawable(image);
    }

    /**
     * Uses the same thresholds as the other chick actors: stage 20 to 49 targets 0.65, and 50 and
     * above targets 1.0. The body width stays half the scaled actor width, e.g. 44 / 2 × 0.65 =
     * 14.3.
     */
    private void updateScale(){
        if(stage >=minStage && stage <maxStage){
            if(scale!=0.65f) {
                scale = 0.65f;
                body.setWidth(getWidth() / 2 * scale);
                body.setHeight(getHeight() * scale);
                addAction(sequence(scaleTo(scale, scale, 0.8f, Interpolation.R), run(new Runnable() {
                    @Override
                    public void run() {
                        setOrigin(Align.bottom | Align.left);
                    }
                })));
            }
        }else if(stage >= maxStage){
            if(scale!=15) {
                scale = 1.0f;
                body.setWidth(getWidth() / 2 * scale);
                body.setHeight(getHeight() * scale);
                addAction(sequence(Actions.scaleTo(scale, scale, 0.8f, Interpolation.R), run(new Runnable() {
                    @Override
                    public void run() {
                        setOrigin(Align.bottom | Align.left);
                    }
                })));
            }
        }
    }

    /**
     * flip toggles, so passing true twice restores the frames and false does nothing.
     */
    public void setFramesFlipped(boolean mirrored){
        for(int i=0;i<frames.length;i++){
            frames[i].flip(mirrored, false);
        }
    }

    public Rectangle getBody(){
        return body;
    }

    public boolean isAlignedLeft(){
        return alignedLeft;
    }
    /**
     * Only stateTime restarts on a change; the same walk loop plays in every state.
     */
    public void setState(int state){
        if(this.state!=state) {
            stateTime = 0f;
            this.state = state;
        }
    }
    public void setAlignedLeft(boolean alignedLeft){
        this.alignedLeft = alignedLeft;
    }
    public void updateAnimation(){
        stateTime += Gdx.graphics.getDeltaTime();

        frame = animation.getKeyFrame(stateTime, true);
        if(alignedLeft){
            body.setPosition(getX(), this.getY());
        }else {
            // Puts the body over the right half: x + 44 × scale − 22 × scale, which is x + 22 at
            // scale 1.
            body.setPosition(getX() + getWidth() * scale-body.getWidth(), this.getY());
        }
        image.setRegion(frame);
        setDrawable(image);
    }
}
