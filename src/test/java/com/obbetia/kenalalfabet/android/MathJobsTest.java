package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.braverex.MathGameScreen;
import app.braverex.MenuScreen;
import app.chick.LevelButton;
import app.screens.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import java.util.function.IntBinaryOperator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 24-29: the math menu's lessons and balloon games, reached by the home menu's math button. On a
 * fresh install, unpaid, only the addition game is free; the others show the store in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class MathJobsTest {

    private static MenuScreen toMathMenu(GameRun run) {
        run.tap(GameRun.field(run.current(), "mathButton"));
        MenuScreen menu = run.until(MenuScreen.class, 10);
        run.frames(60);
        return menu;
    }

    /**
     * Home -> math menu -> the menu button at that index, until the lesson is current and settled.
     */
    private static GameRun open(int index, Class<? extends BaseScreen> lesson) {
        GameRun run = GameRun.toHomeMenu();
        Array<LevelButton> buttons = GameRun.field(toMathMenu(run), "menuButtons");
        run.tap(buttons.get(index));
        run.until(lesson, 15);
        run.frames(250);
        return run;
    }

    /** Taps the lesson's back button; the math menu must return. */
    private static void back(GameRun run, String button) {
        run.tap(GameRun.field(run.current(), button));
        run.until(MenuScreen.class, 15);
    }

    /**
     * Works out the question on the board (two number labels and the operation) and taps the
     * balloon carrying its result, or one that doesn't, then lets the answer play out.
     */
    private static void answer(GameRun run, String first, String second, IntBinaryOperator operation,
                               String balloons, boolean right) {
        int result = operation.applyAsInt(number(run, first), number(run, second));
        for (TextButton balloon : GameRun.<Array<TextButton>>field(run.current(), balloons)) {
            if (balloon.isVisible() && (Integer.parseInt(balloon.getText().toString()) == result) == right) {
                run.tap(balloon);
                run.frames(500);
                return;
            }
        }
        throw new AssertionError("no balloon for " + right + " answer " + result);
    }

    private static int number(GameRun run, String label) {
        return Integer.parseInt(GameRun.<Label>field(run.current(), label).getText().toString());
    }

    private static String text(GameRun run, String label) {
        return GameRun.<Label>field(run.current(), label).getText().toString();
    }

    @Test
    public void lockedLessonOpensTheStoreForAFreeUser() {
        GameRun run = GameRun.toHomeMenu();
        MenuScreen menu = toMathMenu(run);
        Array<LevelButton> buttons = GameRun.field(menu, "menuButtons");
        run.tap(buttons.get(3));
        run.frames(120);
        assertTrue(run.game.getPurchaseManager().isShown());
        assertSame(menu, run.current());
    }

    @Test
    public void job26AdditionScoresTheRightBalloonOnly() {
        GameRun run = open(2, MathGameScreen.class);
        answer(run, "answerOneButton", "answerTwoButton", Integer::sum, "balloons", true);
        answer(run, "answerOneButton", "answerTwoButton", Integer::sum, "balloons", false);
        assertEquals("1", text(run, "scoreLabel"));
        assertEquals("1", text(run, "correctLabel"));
        back(run, "backButton");
    }
}
