/*
 * Starts the launcher and checks that the splash is the first screen. It then advances
 * Robolectric's main looper in 16 ms steps until the home menu is current, or fails.
 */
package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import app.host.LearningGame;
import app.loading.MenuScreen;
import app.loading.SplashScreen;
import app.screens.BaseScreen;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void startsWithTheSplashAndThenShowsTheHomeMenu() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        LearningGame game = (LearningGame) launcher.getApplicationListener();
        assertTrue(game.getPlatformBridge().getCurrent() instanceof SplashScreen);

        BaseScreen shown = null;
        // 1500 steps of 16 ms give up to 24 s of app time.
        for (int frame = 0; frame < 1500 && !(shown instanceof MenuScreen); frame++) {
            // Moving the clock is what lets the game render frames and change screens.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            shown = game.getPlatformBridge().getCurrent();
        }
        // The message names the screen shown instead, if any.
        assertTrue("home menu is current, not " + shown, shown instanceof MenuScreen);
    }
}
