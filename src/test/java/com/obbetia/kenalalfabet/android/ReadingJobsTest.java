package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alphabet.AlphabetScreen;
import app.alphabet.LearningColorsScreen;
import app.alphabet.MainMenuScreen;
import app.alphabet.SyllablesScreen;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reading section's free lessons (Indonesian alphabet, colours, English
 * alphabet). Its other lessons are premium on a fresh install: ReadingLessonJobsTest shows the store
 * in their place and opens each behind the purchase check.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {
    private GameRun run;

    @After
    public void clearServerValues() {
        // Server values are static and would carry into other tests, so they are reset after each
        // one.
        FirebaseRemoteConfig.setServerValues(Collections.<String, String>emptyMap());
    }

    /**
     * Opens a lesson from the reading menu, with the server's delay before a free user's ad notice
     * (delayBetweenInterstitial seconds) not yet passed.
     */
    private <T extends BaseScreen> T openLesson(String button, Class<T> screen) {
        Map<String, String> server = new HashMap<>();
        server.put("delayBetweenInterstitial", "120");
        // Set before toHomeMenu, so the value is in place from the app's start.
        FirebaseRemoteConfig.setServerValues(server);
        run = GameRun.toHomeMenu();
        run.tap(GameRun.field((MenuScreen) run.current(), "readingButton"));
        run.until(MainMenuScreen.class, 10);
        run.frames(100);
        run.tapMenuButton(button);
        T lesson = run.until(screen, 20);
        run.frames(200);
        // Clears the shared sound list so lastSound sees only the lesson's sounds.
        SilentSound.PLAYED.clear();
        return lesson;
    }

    /** Taps the lesson's back button and waits for the reading menu. */
    private void back(String button) {
        run.tap(GameRun.<Actor>field(run.current(), button));
        assertTrue(run.until(MainMenuScreen.class, 20) instanceof MainMenuScreen);
    }

    private static String lastSound() {
        // An empty string when nothing played, so the endsWith check fails and the message lists
        // PLAYED.
        return SilentSound.PLAYED.isEmpty() ? "" : SilentSound.PLAYED.get(SilentSound.PLAYED.size() - 1);
    }

    @Test
    public void learnIndonesianAlphabetSaysTheTappedLetter() {
        SyllablesScreen screen = openLesson("classAButton", SyllablesScreen.class);
        // Button 1 is the letter b.
        run.tap(GameRun.<Array<Actor>>field(screen, "letterButtons").get(1));
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("abc/b.ogg"));
        back("backButton");
    }

    @Test
    public void learnColoursSaysTheTappedBalloonsColour() {
        LearningColorsScreen screen = openLesson("colorButton", LearningColorsScreen.class);
        run.frames(100);
        Actor balloon = GameRun.<Array<Actor>>field(screen, "balloons").get(2);
        run.tap(balloon);
        // The expected sound file is named after the balloon's actor name.
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("colors/" + balloon.getName() + ".ogg"));
        back("backButton");
    }

    @Test
    public void learnEnglishAlphabetBringsTheTappedKeysLetterToTheFrontAndSaysIt() {
        AlphabetScreen screen = openLesson("alphabetButton", AlphabetScreen.class);
        // The keyboard panel stands open beside the letter as the lesson starts; key 3 is "d".
        run.tap(GameRun.<Actor[]>field(screen, "keyboardButtons")[3]);
        run.frames(60);
        Actor front = GameRun.<Array<Actor>>field(screen, "letterButtons").get(1);
        assertEquals("d", ((TextButton) front).getText().toString().toLowerCase());
        run.tap(front);
        run.frames(60);
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("abcen/d.ogg"));
        back("backButton");
    }
}
