/*
 * Skips act while paused, so child actions and per-frame updates freeze, but keeps drawing so the
 * frozen scene stays visible.
 */
package app.chick;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class PausableGroup extends Group {
    private boolean paused = false;

    public void setPaused(boolean value) {
        paused = value;
    }

    @Override
    public void act(float delta) {
        if (!paused) {
            super.act(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draw as usual even while paused
        super.draw(batch, parentAlpha);
    }
}
