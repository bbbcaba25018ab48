package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import app.alphabet.MainMenuScreen;
import app.loading.MenuScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void readingButtonOpensTheReadingMenu() {
        GameRun run = GameRun.toHomeMenu();
        MenuScreen home = (MenuScreen) run.current();
        run.tap(GameRun.field(home, "readingButton"));
        assertTrue(run.until(MainMenuScreen.class, 10) instanceof MainMenuScreen);
    }
}
