package com.obbetia.kenalalfabet.android;

import app.host.LearningGame;
import app.screens.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start under Robolectric, the Android host here: launches AndroidLauncher, runs the
 * game's frames for -Dstart.seconds of game time (20 by default), prints each screen it shows (the
 * app's own log lines print as they come), presses the back key, then pauses, resumes and closes
 * the Activity.
 * Run: mvn -q test -Dtest=Start -Dstart.seconds=20
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        LearningGame game = (LearningGame) controller.get().getApplicationListener();
        // Each frame is 16 ms, so the default 20 s gives 20 * 1000 / 16 = 1250 frames.
        long frames = Long.getLong("start.seconds", 20L) * 1000 / 16;
        BaseScreen shown = null;
        for (long frame = 0; frame < frames; frame++) {
            // Each pass moves the main looper's clock 16 ms ahead and runs what falls due, so game
            // time is frame × 16 ms.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            BaseScreen current = game.getPlatformBridge().getCurrent();
            if (current != shown) {
                shown = current;
                System.out.println("[start] " + (frame * 16 / 1000.0) + " s: screen " + (shown == null ? "none" : shown.getClass().getName()));
            }
        }
        // With no input processor set there is nothing to press back on, so this step is skipped.
        if (Gdx.input.getInputProcessor() != null) {
            System.out.println("[start] back key: " + Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
        }
        controller.pause().resume().pause().stop().destroy();
        System.out.println("[start] closed");
    }
}
