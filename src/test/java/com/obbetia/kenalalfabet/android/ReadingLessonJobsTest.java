package com.obbetia.kenalalfabet.android;

import app.alphabet.AnatomyScreen;
import app.alphabet.MainMenuScreen;
import app.doa.DoaScreen;
import app.doa.LessonScreen;
import app.doa.SurahLearningScreen;
import app.loading.MenuScreen;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingLessonJobsTest {

    @After
    public void clearServerValues() {
        FirebaseRemoteConfig.setServerValues(Collections.<String, String>emptyMap());
    }

    /** The reading menu, with the server's free-use allowance (lockThreshold app opens) not used up. */
    private static GameRun toReadingMenu() {
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("lockThreshold", "5"));
        GameRun run = GameRun.toHomeMenu();
        run.tap(GameRun.field((MenuScreen) run.current(), "readingButton"));
        run.until(MainMenuScreen.class, 10);
        run.frames(200);
        return run;
    }

    @Test
    public void learnBodyParts() {
        GameRun run = toReadingMenu();
        run.tap(GameRun.field(run.current(), "anatomyButton"));
        run.until(AnatomyScreen.class, 20);
        run.frames(100);
    }

    @Test
    public void learnShortPrayers() {
        GameRun run = toReadingMenu();
        run.tap(GameRun.field(run.current(), "doaPendekButton"));
        run.until(DoaScreen.class, 20);
        run.frames(100);
    }

    @Test
    public void learnShortSurahs() {
        GameRun run = toReadingMenu();
        run.tap(GameRun.field(run.current(), "suratPendekButton"));
        run.until(SurahLearningScreen.class, 20);
        run.frames(100);
    }

    @Test
    public void learnBasicIslam() {
        GameRun run = toReadingMenu();
        run.tap(GameRun.field(run.current(), "religionButton"));
        run.until(LessonScreen.class, 20);
        run.frames(100);
    }
}
