package characters;

import app.game2.XylophoneScreen;
import app.host.LearningGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import game.instruments.InstrumentScreen;

/**
 * The cat that sits on top of the instrument. It appears asleep, waits for the player to tap the
 * overlay that the instrument screen pulses over it, then wakes up, purrs and walks along the
 * top of the instrument towards wherever the player touches, turned to face the touch.
 */
public class CatCharacter extends Image {
    /** Walking speed along the instrument, in pixels per second. */
    private static final float WALK_SPEED = 300f;

    private final LearningGame game;
    private final InstrumentScreen instrument;
    private final TextureRegionDrawable sleeping;
    private final TextureRegionDrawable awake;
    private final TextureRegionDrawable walking;
    private boolean awakeNow;
    private boolean facingLeft;

    public CatCharacter(LearningGame game, XylophoneScreen host, InstrumentScreen instrument) {
        super(host.getScene().getRegion("catSleep"));
        this.game = game;
        this.instrument = instrument;
        sleeping = new TextureRegionDrawable(host.getScene().getRegion("catSleep"));
        awake = new TextureRegionDrawable(host.getScene().getRegion("catAwake"));
        walking = new TextureRegionDrawable(host.getScene().getRegion("catWalk"));
        setOrigin(1);
        getColor().a = 0;
    }

    /** Fades the sleeping cat in and has the instrument pulse the tap-to-wake overlay. */
    public void appear() {
        awakeNow = false;
        setDrawable(sleeping);
        clearActions();
        addAction(Actions.fadeIn(0.5f));
        instrument.bounceCat();
    }

    /** Wakes the cat once: the overlay fades away and the cat purrs with a burst of hearts. */
    public void wakeUp() {
        if (awakeNow) {
            return;
        }
        awakeNow = true;
        setDrawable(awake);
        instrument.playMeowIntro();
        instrument.playLoveEffect();
        instrument.playPurr(true);
        // The purr's end is timed on the instrument, so a walk that clears the cat's actions keeps it.
        instrument.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                CatCharacter.this.instrument.stopPurr();
            }
        })));
    }

    /** Turns the cat to face the given x (stage coordinates) by mirroring it. */
    public void faceTowards(float x) {
        facingLeft = x < getX() + getWidth() / 2;
        setScaleX(facingLeft ? -1 : 1);
    }

    /**
     * Walks the awake cat along the top of the instrument so that its middle ends under x; the
     * walk takes longer the farther it goes. A sleeping cat stays where it is. y is not used: the
     * cat keeps to the instrument's top edge.
     */
    public void walkTo(float x, float y) {
        if (!awakeNow) {
            return;
        }
        float targetX = Math.max(0, Math.min(x - getWidth() / 2, game.getScreenWidth() - getWidth()));
        float duration = Math.abs(targetX - getX()) / WALK_SPEED;
        clearActions();
        setDrawable(walking);
        addAction(Actions.sequence(Actions.moveTo(targetX, getY(), duration, Interpolation.linear), Actions.run(new Runnable() {
            @Override
            public void run() {
                setDrawable(awake);
            }
        })));
    }
}
