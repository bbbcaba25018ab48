package app.chick;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A ten-frame meter (the bonus or food gauge of the chick game) that shows a count from 0 to
 * {@link #MAX_VALUE}: 0 shows the first frame, {@link #MAX_VALUE} the last. The frame is redrawn
 * by update().
 */
public class BonusMeter extends DigitGauge {
    public static final int MAX_VALUE = 10;

    private int value;

    public BonusMeter(TextureRegion region, float speed) {
        super(region, speed);
    }

    /** Values outside 0 to {@link #MAX_VALUE} are clamped. */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        // If maxFrame is 9, value 5 picks frame 5 * 9 / 10 = 4, and value 10 frame 9.
        setFrame(this.value * maxFrame / MAX_VALUE);
    }

    public int getValue() {
        return value;
    }

    public void update() {
        updateFrame();
    }
}
