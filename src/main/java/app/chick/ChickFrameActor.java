/*
 * Shows one of ten frames cut from a 5-by-2 sheet, chosen by a progress value rather than by time.
 * setProgress maps the value to a frame index and updateFrame pushes that frame into the shared
 * drawable, so both must be called for the image to change; the Animation built from speed only
 * supplies the first frame.
 */
package app.chick;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ChickFrameActor extends Image
{
    /**
     * Set to 9, the last frame index, by every constructor call, and shared by all instances.
     */
    public static int frameCount = 0;

    private int frameIndex = 0;
    private int frameOffset = 0;
    private TextureRegion[] frames;               // all frames
    private TextureRegion texture;// texture with all frames
    private TextureRegion currentFrame;
    private Animation<TextureRegion> animation;
    private float stateTime;
    private TextureRegionDrawable image;

    public ChickFrameActor(TextureRegion texture, float speed) {
        this.texture = new TextureRegion(texture);
        int cols = 5, rows = 2;

        TextureRegion[][] tmpFrames =  this.texture.split(
                        this.texture.getRegionWidth()  / cols,
                        this.texture.getRegionHeight() / rows
                );

        frames = new TextureRegion[cols * rows]; // 10 frames
        int idx = 0;

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                frames[idx++] = tmpFrames[r][c];
            }
        }

        animation = new Animation<>(speed, frames);
        frameCount = frames.length-1;

        // === Image Size ==========================
        stateTime = 0f;

        setSize(40, 47);

        // === Initial frame =======================
        image = new TextureRegionDrawable(animation.getKeyFrame(stateTime, true));
        setDrawable(image);
    }

    /**
     * Multiplies before dividing, so with ten frames the value maps straight to the index: 4 gives
     * 4 × 10 / 10 = 4, and anything above 9 is clamped to 9. Values must be 0 or more, since only
     * the upper bound is clamped.
     */
    public void setProgress(int currentTimePercent){
        frameIndex = frameOffset = currentTimePercent*frames.length/10;
        if(frameIndex>=frames.length){
            frameIndex = frames.length-1;
        }
    }

    /**
     * Shows the frame last chosen by setProgress, or frame 0 before any call.
     */
    public void updateFrame(){
        currentFrame = frames[frameIndex];
        image.setRegion(currentFrame);
        setDrawable(image);
    }

}
