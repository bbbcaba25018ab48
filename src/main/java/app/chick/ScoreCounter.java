/*
 * Image that carries an integer count which callers add to and reset, plus a helper that passes a
 * new size to v0.
 */
package app.chick;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An image that keeps a running count.
 *
 */
public class ScoreCounter extends Image {
    private int count;
    private int reserved;

    public ScoreCounter(TextureRegion region) {
        super(region);
        count = reserved = 0;
    }

    public void reset() {
        count = 0;
    }

    public int getCount() {
        return count;
    }

    /**
     * No bounds are applied: negative amounts lower the count and large sums can overflow int.
     */
    public void addCount(int amount) {
        count += amount;
    }

    public void resizeTo(float width, float height) {
        v0(width, height);
    }

}
