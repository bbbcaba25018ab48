package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import anatomy.game.GameMenuScreen;
import anatomy.game.GameTwoScreen;
import app.loading.MenuScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

    private static GameMenuScreen toGamesMenu(GameRun run) {
        run.tap(GameRun.field((MenuScreen) run.current(), "gameButton"));
        return run.until(GameMenuScreen.class, 10);
    }

    @Test
    public void chickFeedingGameOpensFromGameOne() {
        GameRun run = GameRun.toHomeMenu();
        GameMenuScreen menu = toGamesMenu(run);
        run.tap(GameRun.field(menu, "oneGameButton"));
        GameTwoScreen game = run.until(GameTwoScreen.class, 10);
        run.frames(300);
        assertTrue(run.current() == game);
    }
}
