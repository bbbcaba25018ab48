/*
 * Image that shows one of 10 frames cut from a 2-row by 5-column grid, chosen by number rather
 * than by time. setFrame only stores the index and updateFrame displays it, so a setFrame call
 * changes nothing on screen until updateFrame runs.
 */
package app.chick;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class DigitGauge extends Image {
    private float stateTime;
    private Animation<TextureRegion> animation;
    private TextureRegion currentFrame;

    private TextureRegion sheet;
    private TextureRegionDrawable view;
    private int frameIndex = 0;
    private int offset = 0;
    private TextureRegion[] frames;
    /**
     * Static, so every instance writes the same value 9 here.
     */
    public static int maxFrame = 0;

    public DigitGauge(TextureRegion region,float speed) {
        sheet = new TextureRegion(region);
        TextureRegion[][] tmpFrames = sheet.o(sheet.c() / 5, sheet.b() / 2);
        frames = new TextureRegion[10];
        int index = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 5; j++) {
                frames[index++] = tmpFrames[i][j];
            }
        }
        animation = new Animation<TextureRegion>(speed, frames);
        maxFrame = frames.length - 1;
        stateTime = 0f;
        v0(40, 47);
        view = new TextureRegionDrawable(animation.b(stateTime, true));
        M0(view);
    }

    public void setFrame(int progress) {
        // progress × 10 / 10 equals progress, so frames map one-to-one; 10 or more clamps to 9,
        // e.g. 12 shows frame 9. A negative progress is not clamped and makes updateFrame throw.
        offset = progress * frames.length / 10;
        frameIndex = offset;
        if (frameIndex >= frames.length)
            frameIndex = frames.length - 1;
    }

    public void updateFrame() {
        currentFrame = frames[frameIndex];
        view.r(currentFrame);
        M0(view);
    }


}
