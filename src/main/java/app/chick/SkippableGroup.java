package app.chick;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Group that can be told to skip work for a frame; the flag starts set.
 */
public class SkippableGroup extends u0.r_2 {
    private boolean skipNextFrame = true;

    @Override
    public void act(float delta) {
        // Clearing the flag before the check means act always reaches the super call.
        if (skipNextFrame) {
            // Clear the flag; this frame is still processed below
            skipNextFrame = false;
        }

        if (!skipNextFrame) {
            super.act(delta);
        }
    }

    public void setSkipNextFrame(boolean skipNextFrame){
        this.skipNextFrame = skipNextFrame;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // As in act, the flag is cleared just before it is tested, so drawing always happens.
        if (skipNextFrame) {
            // Clear the flag; this frame is still drawn below
            skipNextFrame = false;
        }
        if (!skipNextFrame) {
            super.draw(batch, parentAlpha);
        }
    }
}
