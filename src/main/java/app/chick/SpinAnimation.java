/*
 * Image that loops 24 frames from a 4-row by 6-column grid, moving forward by elapsed time on each
 * advance call; speed scales both frame duration and the values given to v0.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SpinAnimation extends Image {
    private float stateTime;
    private Animation<TextureRegion> animation;
    private TextureRegion currentFrame;

    private TextureRegion sheet;
    private TextureRegionDrawable view;

    private TextureRegion[] frames;

    public SpinAnimation(TextureRegion region, float speed) {
        super(region);
        sheet = region;
        TextureRegion[][] tmpFrames = sheet.o(sheet.c() / 6, sheet.b() / 4);
        frames = new TextureRegion[24];
        int index = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 6; j++) {
                frames[index++] = tmpFrames[i][j];
            }
        }
        // 0.2 × speed seconds per frame; v0 then receives 15 × speed and 60 × speed, so speed 2
        // gives 0.4 s per frame and 30, 120.
        animation = new Animation<TextureRegion>(0.2f * speed, frames);
        stateTime = 0f;
        v0(15 * speed, 60 * speed);
        view = new TextureRegionDrawable(animation.b(stateTime, true));
        M0(view);
    }

    public void advance() {

        // Delta time accumulates so the frame shown follows elapsed time; advance must run every
        // frame.
        stateTime += Gdx.graphics.getDeltaTime();
            currentFrame = animation.b(stateTime, true);

        view.r(currentFrame);
        M0(view);

    }

}
