package tutorial;

import app.game2.XylophoneScreen;
import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Shows the xylophone screen's first-visit hint: the first time the screen is built on this
 * device, the sunburst behind the balloon-name button is turned on once the screen is up, to
 * point the child at it. Later visits show nothing.
 */
public class TutorialHelper {
    static final String PREFS_NAME = "tutorial";
    static final String KEY_XYLOPHONE = "xylophoneHintShown";

    private final boolean firstVisit;

    public TutorialHelper(LearningGame game, final XylophoneScreen host) {
        Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
        // A missing key reads as false, so a fresh install counts as a first visit.
        firstVisit = !prefs.getBoolean(KEY_XYLOPHONE, false);
        if (firstVisit) {
            // Stored and flushed before the hint plays, so leaving the screen early still counts
            // the hint as shown.
            prefs.putBoolean(KEY_XYLOPHONE, true);
            prefs.flush();
            // The screen's actors are built after this constructor, so the hint waits a frame.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    host.playSunburst();
                }
            });
        }
    }
}
