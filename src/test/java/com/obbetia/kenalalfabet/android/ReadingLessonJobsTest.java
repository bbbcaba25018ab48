package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import app.alphabet.MainMenuScreen;
import app.loading.MenuScreen;
import app.store.StoreScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 10-13 of the reading section (body parts, short prayers, short surahs, basic Islam) are
 * premium lessons: on a fresh install, unpaid, the reading menu shows the store in their place.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingLessonJobsTest {

    @Test
    public void lockedBodyPartsLessonShowsTheStore() {
        GameRun run = GameRun.toHomeMenu();
        run.tap(GameRun.field((MenuScreen) run.current(), "readingButton"));
        MainMenuScreen menu = run.until(MainMenuScreen.class, 10);
        run.frames(200);
        run.tapMenuButton("anatomyButton");
        run.frames(100);
        assertTrue(GameRun.<StoreScreen>field(menu, "messageQueue").isShown());
        assertTrue(run.current() instanceof MainMenuScreen);
    }
}
