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
        com.badlogic.gdx.scenes.scene2d.Actor b = GameRun.field((MenuScreen) run.current(), "gameButton");
        com.badlogic.gdx.math.Vector2 p = b.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(b.getWidth() / 2, b.getHeight() / 2));
        System.out.println("DBG btn " + b.getX() + "," + b.getY() + " " + b.getWidth() + "x" + b.getHeight() + " stage " + p + " hit " + b.getStage().hit(p.x, p.y, true) + " parent " + b.getParent() + " enabled " + GameRun.field(run.current(), "inputEnabled"));
        com.badlogic.gdx.scenes.scene2d.Actor r = GameRun.field((MenuScreen) run.current(), "readingButton");
        p = r.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(r.getWidth() / 2, r.getHeight() / 2));
        System.out.println("DBG rbtn " + p + " hit " + r.getStage().hit(p.x, p.y, true));
        for (com.badlogic.gdx.scenes.scene2d.Actor a = b.getStage().hit(337, 233, true); a != null; a = a.getParent()) System.out.println("DBG anc " + a + " " + a.getName() + " " + (a == b));
        run.tap(b);
        System.out.println("DBG after enabled " + GameRun.field(run.current(), "inputEnabled"));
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
