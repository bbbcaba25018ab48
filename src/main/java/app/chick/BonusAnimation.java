package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The burst played over the bonus meter when it fills: a 5 by 2 sheet played once, stepped by
 * update(); isFinished() tells when the last frame has been reached.
 */
public class BonusAnimation extends Image {
    private final Animation<TextureRegion> animation;
    private final TextureRegionDrawable view;
    private float stateTime;

    public BonusAnimation(TextureRegion region, float speed) {
        // Integer division: a 500 by 120 sheet gives 100 by 60 frames, and leftover pixels are
        // dropped.
        TextureRegion[][] grid = region.split(region.getRegionWidth() / 5, region.getRegionHeight() / 2);
        TextureRegion[] frames = new TextureRegion[10];
        int index = 0;
        // Row by row: the top row gives frames 0 to 4, the bottom row 5 to 9.
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 5; col++) {
                frames[index++] = grid[row][col];
            }
        }
        // A larger speed plays slower: speed 1 shows each frame 0.06 s, the burst 0.6 s.
        animation = new Animation<TextureRegion>(0.06f * speed, frames);
        view = new TextureRegionDrawable(animation.getKeyFrame(0, false));
        setDrawable(view);
        setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
    }

    /** Starts the burst again from its first frame. */
    public void restart() {
        stateTime = 0;
        view.setRegion(animation.getKeyFrame(0, false));
    }

    public void update() {
        stateTime += Gdx.graphics.getDeltaTime();
        // Not looping, so past the end the last frame stays shown.
        view.setRegion(animation.getKeyFrame(stateTime, false));
        setDrawable(view);
    }

    public boolean isFinished() {
        return animation.isAnimationFinished(stateTime);
    }
}
