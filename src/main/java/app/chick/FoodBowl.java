package app.chick;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The chick game's food bowl: a ten-frame picture that empties as the chicks eat. Each bite adds
 * the chick's appetite to the eaten count; every five eaten moves the picture one frame on,
 * within the first and last frame set for the bowl. The bowl has food until the last frame is
 * reached; refill() fills it again.
 */
public class FoodBowl extends ProgressBar {
    private int firstFrame = 0;
    private int lastFrame = 9;

    public FoodBowl(TextureRegion region, float speed, float width, float height) {
        super(region, speed, width, height);
    }

    public void setFirstFrame(int frame) {
        firstFrame = frame;
        // The frame never drops below firstFrame.
        setProgress(Math.max(firstFrame, getScore() / 5));
    }

    public void setLastFrame(int frame) {
        lastFrame = frame;
    }

    public void eat(int appetite) {
        // An empty bowl ignores bites, so the eaten count stops growing.
        if (hasFood()) {
            addScore(appetite);
            // Five eaten per frame: firstFrame 0 and 12 eaten show frame 2.
            setProgress(Math.min(lastFrame, firstFrame + getScore() / 5));
        }
    }

    public int getEatenCount() {
        return getScore();
    }

    public boolean hasFood() {
        // With firstFrame 0 and lastFrame 9 the bowl is empty after 45 eaten.
        return firstFrame + getScore() / 5 < lastFrame;
    }

    public void refill() {
        reset();
        setProgress(firstFrame);
    }

    public void update() {
        advance();
    }
}
