/*
 * Image that loops through 24 frames cut from one texture region laid out as a single column,
 * moving forward by elapsed time each time advance is called.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AnimatedStrip extends Image {
    private float stateTime;
    private Animation<TextureRegion> animation;
    private TextureRegion currentFrame;

    private TextureRegion sheet;
    private TextureRegionDrawable view;
    private int frameIndex = 0;
    private TextureRegion[] frames;

    public AnimatedStrip(TextureRegion region, float speed) {
        super(region);
        sheet = region;
        // The loops read tmpFrames as 24 rows of one cell each, copying them in row order into
        // frames.
        TextureRegion[][] tmpFrames = sheet.o(sheet.c(), sheet.b() / 24);
        frames = new TextureRegion[24];
        int index = 0;
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 1; j++) {
                frames[index++] = tmpFrames[i][j];
            }
        }
        // Each frame lasts 0.3 × speed seconds, so speed 1 gives 0.3 s per frame and a 7.2 s loop
        // of all 24 frames.
        animation = new Animation<TextureRegion>(0.3f * speed, frames);
        stateTime = 0f;
        v0(854, 20);
        view = new TextureRegionDrawable(animation.b(stateTime, true));
        M0(view);
    }

    public void advance() {

        // stateTime grows by each frame's delta time, so the frame shown follows real time rather
        // than the number of advance calls; advance must run every frame to stay current.
        stateTime += Gdx.graphics.getDeltaTime();
        currentFrame = animation.b(stateTime, true);
        // Displays the frame computed from stateTime.
        view.r(currentFrame);
        M0(view);

    }

}
