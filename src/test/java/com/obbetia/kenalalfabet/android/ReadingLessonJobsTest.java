package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import app.alphabet.MainMenuScreen;
import app.loading.MenuScreen;
import app.store.StoreScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 10-13 of the reading section (body parts, short prayers, short surahs, basic Islam) are
 * premium lessons: on a fresh install, unpaid, the reading menu shows the store in their place.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingLessonJobsTest {

    /**
     * Taps a reading menu button, first dragging the menu's scroll pane (from its empty left margin)
     * until the button's row is in the middle of the pane.
     */
    private static void tapMenuButton(GameRun run, String name) {
        Actor button = GameRun.field(run.current(), name);
        ScrollPane pane = GameRun.field(run.current(), "scrollPane");
        float rowY = button.localToAscendantCoordinates(pane, new Vector2(0, button.getHeight() / 2)).y;
        Vector2 from = pane.localToStageCoordinates(new Vector2(20, pane.getHeight() / 2));
        InputProcessor input = Gdx.input.getInputProcessor();
        Vector2 point = pane.getStage().stageToScreenCoordinates(new Vector2(from));
        input.touchDown((int) point.x, (int) point.y, 0, 0);
        for (int step = 1; step <= 10; step++) {
            point = pane.getStage().stageToScreenCoordinates(new Vector2(from.x, from.y + (pane.getHeight() / 2 - rowY) * step / 10));
            input.touchDragged((int) point.x, (int) point.y, 0);
            run.frames(1);
        }
        input.touchUp((int) point.x, (int) point.y, 0, 0);
        run.frames(30);
        run.tap(button);
    }

    @Test
    public void lockedBodyPartsLessonShowsTheStore() {
        GameRun run = GameRun.toHomeMenu();
        run.tap(GameRun.field((MenuScreen) run.current(), "readingButton"));
        MainMenuScreen menu = run.until(MainMenuScreen.class, 10);
        run.frames(200);
        tapMenuButton(run, "anatomyButton");
        run.frames(100);
        assertTrue(GameRun.<StoreScreen>field(menu, "messageQueue").isShown());
        assertTrue(run.current() instanceof MainMenuScreen);
    }
}
