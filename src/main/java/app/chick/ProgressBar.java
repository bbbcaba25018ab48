/*
 * Image with 10 frames from a 2-by-5 grid that either shows a frame picked from a number or plays
 * them over time, depending on mode. addScore and setProgress set frameIndex, reset zeroes score
 * and index, and advance, called each frame, shows the indexed frame in mode 0 or the time-based
 * frame in mode 1.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ProgressBar extends Image {
    private float stateTime;
    private Animation<TextureRegion> animation;
    private TextureRegion currentFrame;

    private TextureRegion sheet;
    private TextureRegionDrawable view;
    private int frameIndex = 0;
    private int mode = 0; // 0=frame from progress, 1=play animation
    private int offset = 0;
    private TextureRegion[] frames;
    public int score = 0;
    public static int maxFrame = 0;

    public ProgressBar(TextureRegion region, float speed, float width, float height) {
        sheet = new TextureRegion(region);
        TextureRegion[][] tmpFrames = sheet.o(sheet.c() / 5, sheet.b() / 2);
        frames = new TextureRegion[10];
        int index = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 5; j++) {
                frames[index++] = tmpFrames[i][j];
            }
        }
        // Frames last 2 × speed seconds when played in mode 1, so speed 0.1 gives 0.2 s per frame.
        animation = new Animation<TextureRegion>(2.0f * speed, frames);
        maxFrame = frames.length - 1;
        stateTime = 0f;
        v0(width, height);
        view = new TextureRegionDrawable(animation.b(stateTime, true));
        M0(view);
    }

    /**
     * Clamps score at 45 and maps it to a frame by integer division by 5: score 23 gives frame 4,
     * the cap 45 gives frame 9.
     */
    public void addScore(int amount) {
        score += amount;
        if (score >= 45)
            score = 45;
        frameIndex = score / 5;
    }

    public int getScore() {
        return score;
    }

    /**
     * True until frameIndex reaches 9, which addScore reaches at score 45.
     */
    public boolean hasMoreFrames() {
        return frameIndex < 9;
    }

    public void reset() {
        frameIndex = 0;
        score = 0;
    }

    /**
     * progress maps straight to the frame index, with 10 or more clamped to 9.
     */
    public void setProgress(int progress) {
        offset = progress * frames.length / 10;
        frameIndex = offset;
        if (frameIndex >= frames.length)
            frameIndex = frames.length - 1;
    }

    public void setMode(int m) {
        mode = m;
    }

    public void advance() {

        stateTime += Gdx.graphics.getDeltaTime();
        // A mode other than 0 or 1 leaves currentFrame as the previous call set it.
        if (mode == 0) {
            currentFrame = frames[frameIndex];
        } else if (mode == 1) {
            currentFrame = animation.b(stateTime, false);
        }
        view.r(currentFrame);
        M0(view);
    }

}
