/*
 * Image that plays 24 frames from a 4-by-6 grid, with a play mode that freezes on the first frame
 * or uses one of two frame timings. setPlayMode passes a new value to the animation's e and stores
 * the mode, and advance shows the frame that mode calls for.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SpriteAnimation extends Image {
    private float stateTime;
    private Animation<TextureRegion> animation;
    private TextureRegion currentFrame;
    /**
     * Starts at 1 without going through setPlayMode, so the 0.01 s set in the constructor stays
     * until setPlayMode is called.
     */
    private int playMode = 1;

    private TextureRegionDrawable view;
    private TextureRegion[] frames;

    public SpriteAnimation(TextureRegion region) {
        super(region);
        TextureRegion[][] tmpFrames = region.o(region.c() / 6, region.b() / 4);
        frames = new TextureRegion[24];
        int index = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 6; j++) {
                frames[index++] = tmpFrames[i][j];
            }
        }

        animation = new Animation<TextureRegion>(0.01f, frames);
        stateTime = 0f;

        v0(42, 32);
        m0(1);
        view = new TextureRegionDrawable(animation.b(stateTime, true));
        M0(view);
    }

    /**
     * Any mode is stored, but only 1 and 2 pass a value (0.05 or 0.006) to animation.e; mode 0 and
     * others keep the previous one.
     */
    public void setPlayMode(int aMode) {
        if (aMode == 1)
            animation.e(0.05f);
        else if (aMode == 2)
            animation.e(0.006f);
        playMode = aMode;
    }

    public void advance() {
        // Mode 0 shows frames[0] without advancing stateTime, so switching back to another mode
        // resumes from the time where it stopped.
        if (playMode == 0)
            currentFrame = frames[0];
        else {
            stateTime += Gdx.graphics.getDeltaTime();
            currentFrame = animation.b(stateTime, true);
        }
        view.r(currentFrame);
        M0(view);
    }

}
