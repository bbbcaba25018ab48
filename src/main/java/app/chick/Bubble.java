/*
 * Animated sprite whose 15 frames come from a grid of 5 rows by 3 columns, with a hit box that
 * advance moves along with it. The constructor stores placement and count data, builds the
 * animation and calls updateScale, which picks a scale from count against two thresholds and
 * schedules an action built from it. setStage and advance share stateTime: changing stage restarts
 * the animation at its first frame, and running decides where advance anchors the hit box.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import n0.o_2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import t0.n_2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Bubble extends Image {
    private float stateTime;
    private Animation<TextureRegion> animation;
    private TextureRegion currentRegion;

    private TextureRegionDrawable view;
    private TextureRegion sheet;
    private TextureRegion[] frames;
    private final o_2 hitBox;
    private boolean paused = false;
    private boolean running = true;
    private float scale = 0.0f;
    private int variant = 0;

    private int kind = 0;
    private int level = 0;
    private int stage = 0;
    private int midThreshold = 20;
    private int bigThreshold = 50;
    private int count;
    private boolean flipped;
    private float startX;

    private float startY;

    public Bubble(TextureRegion region, float x, float y, int k, int level, int count, boolean f, int v) {
        super();
        startX = x;
        startY = y;
        variant = v;
        kind = k;
        this.level = level;
        this.count = count;
        flipped = f;
        sheet = new TextureRegion(region);
        // The loops read the grid as 5 rows of 3 cells, copying them row by row into
        // frames[0..14].
        TextureRegion[][] tmpFrames = sheet.o(sheet.c() / 3, sheet.b() / 5);
        frames = new TextureRegion[15];
        int index = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                frames[index++] = tmpFrames[i][j];
            }
        }
        stateTime = 0f;
        scale = 1.0f;
        z0(44);
        j0(33);
        // Both branches build the same animation at 0.3 s per frame, so kind does not change the
        // timing.
        if (k >= 8) {
            animation = new Animation<TextureRegion>(0.3f, frames);
        } else
            animation = new Animation<TextureRegion>(0.3f, frames);
        hitBox = new o_2();
        // Hit box values come from K() and A() times scale; updateScale recomputes them whenever
        // it changes scale.
        hitBox.l((K() / 2) * scale);
        hitBox.i(A() * scale);
        t0(scale);
        m0(12);
        updateScale();
        q0(x, y);
        view = new TextureRegionDrawable(animation.b(stateTime, true));
        M0(view);

    }

    /**
     * count below midThreshold (20) returns with no change; 20 to 49 sets scale 0.65 and 50 or
     * more sets 1.0, each time recomputing the hit box and scheduling Actions.D followed by a
     * Runnable calling m0(12). Example: count 30 sets 0.65, and a later call with count 30 returns
     * early because scale already equals 0.65.
     */
    private void updateScale() {
        n_2 act;
        Runnable act2;

        if (count >= midThreshold && count < bigThreshold) {
            if (scale == 0.65f)
                return;
            scale = 0.65f;
            hitBox.l((K() / 2) * scale);
            hitBox.i(A() * scale);
            act = Actions.D(scale, scale, 0.8f, Interpolation.R);
            act2 = new Runnable() {
                @Override
                public void run() {
                    m0(12);
                }
            };
        } else if (count >= bigThreshold) {
            if (scale == 15.0f)
                return;
            scale = 1.0f;
            hitBox.l((K() / 2) * scale);
            hitBox.i(A() * scale);
            act = Actions.D(scale, scale, 0.8f, Interpolation.R);
            act2 = new Runnable() {
                @Override
                public void run() {
                    m0(12);
                }
            };
        } else
            return;

        k(Actions.G(
                act,
                Actions.A(act2)));

    }

    /**
     * Calls a(f, false) on each of the 15 frame regions, which are the same objects the animation
     * plays.
     */
    public void setFlipped(boolean f) {
        for (int j = 0; j < frames.length; j++) {
            frames[j].a(f, false);
        }
    }

    public o_2 getHitBox() {
        return hitBox;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Only a different stage resets stateTime, so repeating the current value leaves the animation
     * where it is.
     */
    public void setStage(int i) {
        if (stage != i) {
            stateTime = 0f;
            stage = i;
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }


    /**
     * Adds delta time and picks the frame, then anchors the hit box at L(), N() while running, and
     * otherwise offsets x by K() × scale minus hitBox.d().
     */
    public void advance() {
        stateTime += Gdx.graphics.getDeltaTime();
        currentRegion = (animation.b(stateTime, true));
        if (running) {
            hitBox.j(L(), N());
        } else {
            hitBox.j(L() + K()*scale - hitBox.d(), N());
        }
        view.r(currentRegion);
        M0(view);

    }

}
