package app.character;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The child who sits beside the prayer texts. It shows one picture per pose and expression
 * (skin region "<pose>_<expression>", e.g. "player_sit_reading_pray_close_eyes"). Left sitting
 * idle for {@link #DOZE_SECONDS}, it closes its eyes; the screen opens them again on a tap.
 */
public class PrayerCharacter extends Image {
    /** Seconds of sitting idle before the eyes close. */
    static final float DOZE_SECONDS = 8f;

    /**
     * regionName indexes values() with these numbers, so each value must equal its declaration
     * position.
     */
    public enum Pose {
        PLAYER_SINGLE_SIT(0),
        PLAYER_SIT_READING(1),
        PLAYER_PAUSE(2);

        private final int value;

        Pose(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum Expression {
        IDLE(0),
        IDLE_CLOSE_EYES(1),
        PRAY_CLOSE_EYES(2),
        PRAY_OPEN_ONE_EYE(3);

        private final int value;

        Expression(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The mode never changes the picture; it only counts in the same-animation check of
     * setAnimation.
     */
    public enum Mode {
        NORMAL(0);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final LearningGame game;
    private final TextureRegionDrawable view;
    /**
     * -1 matches no pose, so the first setAnimation always loads a region, and no idle time is
     * counted before it.
     */
    private int poseId = -1;
    private int expressionId = -1;
    private int modeId;
    private float idleTime;

    public PrayerCharacter(LearningGame game) {
        this.game = game;
        // Until setAnimation runs, the child shows "player_single_sit_idle" while poseId stays -1.
        view = new TextureRegionDrawable(game.getSkin().getRegion(regionName(0, 0)));
        setDrawable(view);
        setSize(view.getRegion().getRegionWidth(), view.getRegion().getRegionHeight());
    }

    static String regionName(int pose, int expression) {
        // A pose outside 0 to 2 or an expression outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return Pose.values()[pose].name().toLowerCase() + "_" + Expression.values()[expression].name().toLowerCase();
    }

    /** Shows the given pose and expression (the values of the enums) and restarts the idle time. */
    public void setAnimation(int pose, int expression, int mode) {
        // Reset even when the animation is unchanged, so repeating the same call keeps the child
        // awake.
        idleTime = 0;
        if (pose == poseId && expression == expressionId && mode == modeId) {
            return;
        }
        poseId = pose;
        expressionId = expression;
        modeId = mode;
        view.setRegion(game.getSkin().getRegion(regionName(pose, expression)));
        setDrawable(view);
    }

    public int getPoseId() {
        return poseId;
    }

    public int getExpressionId() {
        return expressionId;
    }

    /** Called every frame: a child left sitting idle long enough closes its eyes. */
    public void updateFrame() {
        // Other poses and expressions leave idleTime as it was; it is cleared only by
        // setAnimation.
        if (poseId != Pose.PLAYER_SINGLE_SIT.getValue() || expressionId != Expression.IDLE.getValue()) {
            return;
        }
        idleTime += Gdx.graphics.getDeltaTime();
        if (idleTime >= DOZE_SECONDS) {
            // The expression is no longer IDLE after this, so counting stops until the screen sets
            // IDLE again.
            setAnimation(poseId, Expression.IDLE_CLOSE_EYES.getValue(), modeId);
        }
    }

    /** Takes the character off the stage and drops its listeners and actions. */
    public void dispose() {
        clearListeners();
        clearActions();
        remove();
    }
}
