/*
 * Shows a chick's eating loop as a scene2d Image cut from one region into a 3-column by 5-row
 * sheet of 15 frames, with a rectangular collision body. The constructor sizes the actor by type
 * and starts it at scale 0.4, then lets updateScale animate it toward the size for its stage.
 * advanceStage raises the stage by one and runs the same check again. Each frame, updateAnimation
 * advances the looping animation and places the body on the left or right edge, according to
 * alignedLeft.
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

public class ChickEatingActor extends Image
{
    public static int fieldCount = 0;
    private boolean eating = false, alignedLeft = true;
    /**
     * Target scale; the drawn scale reaches it through an action, while getScale and the body use
     * this value at once.
     */
    private float scale = 0;
    /**
     * A change of state only resets stateTime here; the single animation plays in every state.
     */
    private int state = 0, minStage = 20, maxStage = 50, typeId, chickId;
    private int variant;
    private float positionX, positionY;
    private int stage;
    private boolean mirrored;
    // Animation variables

    private TextureRegion[] frames;               // all frames
    private TextureRegion texture;// texture with all frames
    private TextureRegion currentFrame;
    private Animation<TextureRegion> animation;
    private float stateTime;
    private TextureRegionDrawable image;
    public static int nextTypeId = 1;
    private Rectangle body;

    public ChickEatingActor(TextureRegion eatingFrames, float x, float y, int type, int variant, int stage, boolean mirrored, int chickId) {
        positionX = x;
        positionY = y;
        this.typeId = type;
        this.chickId = chickId;
        this.variant = variant;
        this.stage = stage;
        this.mirrored = mirrored;
        this.texture = new TextureRegion(eatingFrames);
        // Integer division drops any leftover pixels, e.g. a region 100 wide gives columns 33
        // wide.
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
        scale = 0.4f;

        // Types 8 and up use a smaller actor and a slower frame duration.
        if(type>=8) {
            setWidth(35);
            setHeight(30);
            // Loop length is 15 × 0.30 = 4.5 s, against 15 × 0.09 = 1.35 s for lower types.
            animation = new Animation<>(0.30f,  frames);
        }else{
            setWidth(44);
            setHeight(33);
            animation = new Animation<>(0.09f,  frames);
        }
        System.out.println("delay: "+stage*0.09f);


        setScale(scale);
        // Scaling about the bottom-left corner keeps the left and bottom edges fixed while the
        // chick grows.
        setOrigin(Align.bottom | Align.left);
        // Created before updateScale runs, because that method resizes it; at scale 0.4 a type
        // below 8 gets a 17.6 × 13.2 body.
        body = new Rectangle();
        body.setWidth(getWidth()*scale);
        body.setHeight(getHeight()*scale);

        updateScale();

        // === Initial Position ====================
        setPosition(x, y);

        // === Initial frame =======================
        image = new TextureRegionDrawable(animation.getKeyFrame(stateTime, true));
        setDrawable(image);
    }

    /**
     * A stage below 20 keeps the current scale, 20 through 49 targets 0.65 and 50 or more targets
     * 1.0. The body is resized to the target at once, while a 0.8 s scaleTo action with
     * Interpolation.R animates the drawing and then restores the origin.
     */
    private void updateScale(){
        if(stage >=minStage && stage <maxStage){
            // Skips queuing another action when the target is already 0.65, so calls from
            // advanceStage at stages 21 through 49 change nothing.
            if(scale!=0.65f) {
                scale = 0.65f;
                body.setWidth(getWidth() * scale);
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
                body.setWidth(getWidth() * scale);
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
     * flip toggles, so passing true twice restores the frames and false changes nothing; the
     * animation holds these same frame objects.
     */
    public void setFramesFlipped(boolean mirrored){
        for(int i=0;i<frames.length;i++){
            frames[i].flip(mirrored, false);
        }
    }

    /**
     * The stage stops at maxStage. For example, 19 becomes 20 and the chick grows to 0.65, giving
     * a 28.6 × 21.45 body for types below 8. Always returns 1.
     */
    public int advanceStage(){
        stage++;
        if(stage>=maxStage){
            stage = maxStage;
        }
        updateScale();
        return 1;
    }

    public int getVariant(){
        return variant;
    }
    public int getType(){
        return typeId;
    }
    public float getScale(){
        return scale;
    }
    public int getGrowthStage(){
        return stage;
    }
    public int getChickId(){
        return chickId;
    }
    public Rectangle getBody(){
        return body;
    }
    public int getState(){
        return state;
    }
    public boolean isMirrored(){
        return mirrored;
    }

    public boolean isAlignedLeft(){
        return alignedLeft;
    }
    public void setMirrored(boolean mirrored){
        this.mirrored = mirrored;
    }
    public void setState(int state){
        if(this.state!=state) {
            stateTime = 0f;
            this.state = state;
        }
    }

    public void setAlignedLeft(boolean alignedLeft){
        this.alignedLeft = alignedLeft;
    }
    /**
     * The body follows the actor's position but takes its size from the target scale, so during
     * the grow action it can differ from the drawn chick.
     */
    public void updateAnimation(){
        stateTime += Gdx.graphics.getDeltaTime();


        currentFrame = animation.getKeyFrame(stateTime, true);
        if(alignedLeft){
            body.setPosition(getX(), this.getY());
        }else {
            // Right-aligned: the body's right edge sits at x plus the scaled actor width.
            body.setPosition(getX() + getWidth() * scale-body.getWidth(), this.getY());
        }
        image.setRegion(currentFrame);
        setDrawable(image);
    }
}
