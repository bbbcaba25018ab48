/*
 * Reaches the home menu and rewrites saved data so that a known set of animals is owned. It then
 * opens the quick play screen and counts the image buttons on the stage that receives input.
 * Finally it taps the last of those buttons and expects the home menu back.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import app.host.LearningGame;
import app.loading.MenuScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.obbetia.kenalalfabet.android.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickPlayScreenTest {

    @Test
    public void theZooShowsOnlyTheOwnedAnimalsAndItsBackButtonGoesHome() {
        GameRun run = GameRun.toHomeMenu();
        LearningGame game = run.game;
        // Both swans and both kitefish are owned, the crab is not; the rest stays as saved.
        String[] zoo = game.getRemoteConfig().exportZoo().split("#");
        game.getRemoteConfig().restore(zoo[0], zoo[1], zoo[2], zoo[3], zoo[4], zoo[5], zoo[6], zoo[7], zoo[8], zoo[9],
                "-1", "-1", "-1", "-1", "1", "1", "1", "1", "0");

        // The button is a private field of the home menu, reached by reflection.
        run.tap(GameRun.field(run.current(), "quickPlayButton"));
        run.until(QuickPlayScreen.class, 10);

        ImageButton backButton = null;
        int buttons = 0;
        // Assumes the quick play screen set its stage as the input processor.
        for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors()) {
            if (actor instanceof ImageButton) {
                buttons++;
                // Ends as the last image button in the stage's actor order.
                backButton = (ImageButton) actor;
            }
        }
        // Two swans and two kitefish, then the back button, which is added last.
        assertEquals(5, buttons);

        run.tap(backButton);
        run.until(MenuScreen.class, 10);
    }
}
