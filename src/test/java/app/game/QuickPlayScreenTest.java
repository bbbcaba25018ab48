package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.host.LearningGame;
import app.loading.InterstitialLoadingScreen;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.obbetia.kenalalfabet.android.AndroidLauncher;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuickPlayScreenTest {

    private static BaseScreen runUntil(LearningGame game, Class<?> screen) {
        BaseScreen shown = null;
        for (int frame = 0; frame < 1500 && !screen.isInstance(shown); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            shown = game.getPlatformBridge().getCurrent();
        }
        return shown;
    }

    @Test
    public void theZooShowsOnlyTheOwnedAnimalsAndItsBackButtonGoesHome() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        LearningGame game = (LearningGame) launcher.getApplicationListener();
        assertTrue(runUntil(game, MenuScreen.class) instanceof MenuScreen);
        // Both swans and both kitefish are owned, the crab is not; the rest stays as saved.
        String[] zoo = game.getRemoteConfig().exportZoo().split("#");
        game.getRemoteConfig().restore(zoo[0], zoo[1], zoo[2], zoo[3], zoo[4], zoo[5], zoo[6], zoo[7], zoo[8], zoo[9],
                "-1", "-1", "-1", "-1", "1", "1", "1", "1", "0");

        game.getPlatformBridge().changeScreen(new QuickPlayScreen(game, game.getAdActions(), game.getAdProvider()),
                new InterstitialLoadingScreen(game, "Loading..", 11, true, game.getAdActions(), game.getAdProvider()));
        assertTrue(runUntil(game, QuickPlayScreen.class) instanceof QuickPlayScreen);

        Stage stage = (Stage) Gdx.input.getInputProcessor();
        ImageButton backButton = null;
        int buttons = 0;
        for (Actor actor : stage.getActors()) {
            if (actor instanceof ImageButton) {
                buttons++;
                backButton = (ImageButton) actor;
            }
        }
        // Two swans and two kitefish, then the back button, which is added last.
        assertEquals(5, buttons);

        Vector2 tap = stage.stageToScreenCoordinates(new Vector2(backButton.getX() + 5, backButton.getY() + 5));
        stage.touchDown((int) tap.x, (int) tap.y, 0, 0);
        stage.touchUp((int) tap.x, (int) tap.y, 0, 0);
        assertTrue(runUntil(game, MenuScreen.class) instanceof MenuScreen);
    }
}
