package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The sun of the chick game. It drifts slowly to the right across the sky, from where it was
 * placed, and starts over from that place once it passes maxX; maxY caps where it can be placed
 * vertically.
 */
public class SunActor extends Image {
    /** Drift speed in pixels per second. */
    static final float DRIFT_SPEED = 4f;

    private final int maxX;
    private final int maxY;
    /**
     * NaN means not placed yet; the first update takes the position, so place the sun before it.
     */
    private float startX = Float.NaN;

    public SunActor(TextureRegion region, int maxX, int maxY) {
        super(region);
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public void update() {
        if (Float.isNaN(startX)) {
            startX = getX();
            // The cap is applied once, at the first update.
            if (getY() > maxY) {
                setY(maxY);
            }
        }
        // At 60 frames a second this is about 0.07 pixels per frame.
        float x = getX() + DRIFT_SPEED * Gdx.graphics.getDeltaTime();
        // Past maxX the sun jumps back to startX, dropping the overshoot.
        setX(x > maxX ? startX : x);
    }
}
