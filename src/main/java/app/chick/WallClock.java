/*
 * Clock face image with two hand images set from the current local time and then kept turning. The
 * constructor reads hours and minutes, asks the shared content manager for each hand's angle,
 * negates it and applies it, then schedules the repeating actions on each hand. stopHands calls p
 * on both hands to end them.
 */
package app.chick;

import app.host.LearningGame;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class WallClock extends Group {
    private final Image clockFace;
    private final Image longHand;
    private final Image shortHand;

    public WallClock(LearningGame game) {
        super();
        clockFace = new Image(game.getSkin().K("wallClock"));
        longHand = new Image(game.getSkin().K("wallClockLongHand"));
        shortHand = new Image(game.getSkin().K("wallClockShortHand"));
        shortHand.m0(4);
        shortHand.q0(clockFace.L() + (clockFace.K() / 2) - (shortHand.K() / 2), clockFace.N() + (clockFace.A() / 2));

        longHand.m0(4);
        longHand.q0(clockFace.L() + (clockFace.K() / 2) - (shortHand.K() / 2), clockFace.N() + (clockFace.A() / 2));

        // Any exception while reading the time or computing the angles is ignored, leaving both
        // hands as created.
        try {
            int hours = Integer.parseInt(new SimpleDateFormat("HH").format(Calendar.getInstance().getTime()));
            int minutes = Integer.parseInt(new SimpleDateFormat("mm").format(Calendar.getInstance().getTime()));
            shortHand.s0(-LearningGame.contentManager.hourHandAngle(hours, minutes, 0));
            longHand.s0(-LearningGame.contentManager.minuteHandAngle(hours, minutes, 0));

        } catch (Exception e) {
        }

        // Endless rotation of -1 degree per given duration: the short hand at 2*60 = 120
        // seconds per degree, the long hand at 10 seconds per degree.
        shortHand.k(Actions.k(Actions.w(-1f, 2 * 60)));
        longHand.k(Actions.k(Actions.w(-1f, 10)));

        v0(clockFace.K(), clockFace.A());
        H0(clockFace);
        H0(longHand);
        H0(shortHand);

    }

    /**
     * Calls p on both hands only; the clock face and the group itself are not touched.
     */
    public void stopHands(){
        shortHand.p();
        longHand.p();
    }

}
