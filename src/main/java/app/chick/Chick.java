/*
 * Animated chick that plays one of two 15-frame animations, idle or eating, from skin regions
 * named with its id, and keeps a hit circle placed on it. The constructor loads both grids, takes
 * the idle frame duration from the variant table and calls updateScale. addEat raises eatCount up
 * to bigThreshold and calls updateScale again, which changes scale in steps. setState chooses the
 * animation and restarts it, and advanceAnimation must run each frame to show the current frame
 * and move the hit circle.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.W_2;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import t0.n_2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Chick extends Image {
    private float stateTime;
    private Animation<TextureRegion> idleAnimation, eatAnimation;
    private TextureRegion currentRegion;

    private TextureRegionDrawable view;
    private TextureRegion[] idleFrames, eatFrames;

    private final TextureRegion chickRegion, eatingRegion;
    private boolean stopped = false;
    private boolean active = true;
    private int variant = 0;
    private int stage = 0;
    private int eatCount = 0;
    private int midThreshold = 20;
    private int bigThreshold = 50;
    private float scale = 0.0f;
    private boolean enabled = true;
    /* 0 = idle, 1 = eating */
    private int state = 0;
    /** The values setState takes: walking (idle frames) and eating. */
    public static final int STATE_WALKING = 0, STATE_EATING = 1;
    /** The way the chick walks; it starts out walking left. */
    private boolean facingLeft = true;

    /**
     * Idle frame durations indexed by the constructor's v; v outside 0 to 9 makes the lookup throw
     * ArrayIndexOutOfBoundsException. The constructor doubles the chosen value, so v = 3 gives
     * 0.026 s per frame.
     */
    private float[] frameDurations = {0.01f,0.011f,0.012f,0.013f,0.014f,0.015f,0.016f,0.017f,0.018f,0.019f};
    public static int defaultVariant = 1;
    private int id;

    private long birthTime;
    private final Circle hitCircle;
    private float startX;
    private float startY;

    public static int instanceCount = 0;

    /**
     * anId selects the skin regions "chick"+id and "chick-eating"+id; the variant parameter
     * becomes stage (returned by getKindIndex), v becomes this.variant and picks the idle speed, c
     * is the starting eatCount and e the enabled flag.
     */
    public Chick(Skin skin, float x, float y, int anId, int variant, int c, boolean e, int v) {
        super();
        id = anId;
        System.out.println("chick"+getId());
        chickRegion = skin.K("chick"+getId());
        eatingRegion = skin.K("chick-eating"+getId());

        birthTime = W_2.b();
        hitCircle = new Circle();
        startX = x;
        startY = y;
        this.variant = v;
        id = anId;
        stage = variant;
        eatCount = c;
        enabled = e;
        // Both sheets are read as 3 rows of 5 cells and copied row by row, giving 15 frames each.
        TextureRegion[][] tmpIdleFrames = chickRegion.o(chickRegion.c() / 5, chickRegion.b() / 3);
        idleFrames = new TextureRegion[15];
        int index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                idleFrames[index++] = tmpIdleFrames[i][j];
            }
        }
        idleAnimation = new Animation<TextureRegion>(frameDurations[v]*2.0f, idleFrames);
         TextureRegion[][] tmpEatFrames = eatingRegion.o(eatingRegion.c() / 5, eatingRegion.b() / 3);
         eatFrames = new TextureRegion[15];
         index = 0;
         for (int i = 0; i < 3; i++) {
         for (int j = 0; j < 5; j++) {
         eatFrames[index++] = tmpEatFrames[i][j];
         }
         }
         // The eating animation runs at a fixed 0.022 s per frame whatever v is.
         eatAnimation = new Animation<TextureRegion>(0.022f, eatFrames);

        v0(50, 50);
        stateTime = 0f;
        // scale is 0.4 before updateScale runs, so a starting eatCount below 20 keeps 0.4 and 20
        // or more replaces it.
        scale = 0.4f;
        t0(0.4f);
        updateScale();
        q0(x, y);
        m0(4);
        view = new TextureRegionDrawable(idleAnimation.b(stateTime, true));

        M0(view);
        // Hit circle values come from K() and scale; advanceAnimation recomputes its position
        // every frame.
        hitCircle.e(K() * scale / 2.0f);
        hitCircle.d(x + K() / 2.0f * scale, y);
    }

    private void updateScale() {
        n_2 act;
        Runnable act2;

        // Below 20 nothing changes; 20 to 49 gives 0.65; 50 gives 1.0, and addEat never lets
        // eatCount pass 50. Example: at eatCount 19 with scale 0.4, one addEat makes 20, scale
        // becomes 0.65 and the circle is recomputed, while later calls up to 49 return early.
        if (eatCount >= midThreshold && eatCount < bigThreshold) {
            if (scale == 0.65f)
                return;
            scale = 0.65f;
            hitCircle.e(K() * scale / 2.0f);
            act = Actions.D(scale, scale, 0.8f, Interpolation.R);
            act2 = new Runnable() {
                @Override
                public void run() {
                    m0(4);
                }
            };
        } else if (eatCount >= bigThreshold) {
            if (scale == 15.0f)
                return;
            scale = 1.0f;
            hitCircle.e(K() * scale / 2.0f);
            act = Actions.D(scale, scale, 0.8f, Interpolation.R);
            act2 = new Runnable() {
                @Override
                public void run() {
                    m0(4);
                }
            };
        } else
            return;

        k(Actions.G(
                act,
                Actions.A(act2)));

    }

    /**
     * Walks both frame arrays with one index, which works because both hold exactly 15 frames.
     */
    public void setFlipped(boolean f) {
        for (int j = 0; j < idleFrames.length; j++) {
            idleFrames[j].a(f, false);
            eatFrames[j].a(f, false);
        }
    }

    public Circle getHitCircle() {
        return hitCircle;
    }

    /**
     * Increments eatCount and clamps it at bigThreshold (50), so repeated calls at the cap leave
     * it at 50, then lets updateScale adjust the scale. The return value is 1 on every call.
     */
    public int addEat() {
        eatCount++;
        if (eatCount >= bigThreshold) {
            eatCount = bigThreshold;
        }
        updateScale();
        return 1;
    }

    public int getKindIndex() {
        return stage;
    }

    public int getVariant() {
        return variant;
    }

    public float getScale() {
        return scale;
    }

    public int getEatCount() {
        return eatCount;
    }

    public int getId() {
        return id;
    }

    public int getState() { return state; }
    public boolean isFacingLeft() {
        return facingLeft;
    }
    public void setFacingLeft(boolean left) {
        facingLeft = left;
    }
    public void setVariant(int v) {
        variant = v;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setEnabled(boolean a) {
        enabled = a;

    }

    /**
     * Resets stateTime only on a real change, so the new animation starts at its first frame while
     * repeated calls with the same state do nothing.
     */
    public void setState(int stat) {
        if (state != stat) {
            stateTime = 0f;
            state = stat;
        }
    }

    public void setActive(boolean touchable) {
        active = touchable;
    }

    /**
     * State 1 takes frames from eatAnimation, 0 or any other value from idleAnimation, both
     * indexed by accumulated stateTime; the hit circle is then recentred from L(), K(), N(), A()
     * and scale.
     */
    public void advanceAnimation() {
        stateTime += Gdx.graphics.getDeltaTime();
        currentRegion =
                (state == 0 ? idleAnimation :(state == 1 ? eatAnimation : idleAnimation)).b(stateTime, true);

        view.r(currentRegion);
        M0(view);
        hitCircle.d(L() + K() / 2.0f, N() + (A() * scale) / 2.0f);

    }

}
