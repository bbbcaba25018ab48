package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.ads.FruitMatchScreen;
import app.braverex.BalloonMathScreen;
import app.braverex.GameScreen;
import app.braverex.LearningClockScreen;
import app.braverex.MathGameScreen;
import app.braverex.MathGameScreen2;
import app.braverex.MenuScreen;
import app.chick.LevelButton;
import app.screens.BaseScreen;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.obbetia.kenalalfabet.state.maths.LearningNumbers;
import java.util.function.IntBinaryOperator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The math menu's lessons and balloon games, reached by the home menu's math button. On a
 * fresh install, unpaid, only the addition game is free; the others show the store in its place, and
 * open behind the purchase check (GameRun.premium).
 */
@RunWith(RobolectricTestRunner.class)
public class MathJobsTest {

    /**
     * run.current() must be the home menu here.
     */
    private static MenuScreen toMathMenu(GameRun run) {
        run.tap(GameRun.field(run.current(), "mathButton"));
        MenuScreen menu = run.until(MenuScreen.class, 10);
        run.frames(60);
        return menu;
    }

    /**
     * Home (behind the purchase check for a premium lesson) -> math menu -> the menu button at that
     * index, until the lesson is current and settled.
     */
    private static GameRun open(int index, Class<? extends BaseScreen> lesson, boolean premium) {
        GameRun run = GameRun.toHomeMenu();
        if (premium) {
            // The purchase check is passed before the math menu is reached.
            run.premium();
        }
        // Index order used below: 0 numbers, 1 clock, 2 addition (the free one), 3 subtraction, 4
        // multiplication, 5 division.
        Array<LevelButton> buttons = GameRun.field(toMathMenu(run), "menuButtons");
        run.tap(buttons.get(index));
        run.until(lesson, 15);
        run.frames(250);
        // PLAYED is shared and static; clearing it here lets the checks see only the lesson's own
        // sounds.
        SilentSound.PLAYED.clear();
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
        // Both labels must hold integers. Division truncates, for example 7 / 2 gives 3.
        int result = operation.applyAsInt(number(run, first), number(run, second));
        for (TextButton balloon : GameRun.<Array<TextButton>>field(run.current(), balloons)) {
            // Only visible balloons count; with right false, the first visible balloon whose
            // number differs is tapped. Balloon text must parse as an integer.
            if (balloon.isVisible() && (Integer.parseInt(balloon.getText().toString()) == result) == right) {
                run.tap(balloon);
                // 500 frames let the answer play out and the next question appear before the next
                // call.
                run.frames(500);
                return;
            }
        }
        // Fails the test when no visible balloon fits.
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
        // Subtraction is locked for a free user: the store opens, and the math menu stays current.
        run.tap(buttons.get(3));
        run.frames(120);
        assertTrue(run.game.getPurchaseManager().isShown());
        assertSame(menu, run.current());
    }

    /** Leaving the app on the math menu and coming back keeps what the lessons use: addition still opens. */
    @Test
    public void mathMenuOpensALessonAfterTheAppWasLeft() {
        GameRun run = GameRun.toHomeMenu();
        Array<LevelButton> buttons = GameRun.field(toMathMenu(run), "menuButtons");
        // The buttons are fetched before the pause and tapped after the resume, so the same actors
        // must still work.
        run.controller.pause().resume();
        run.frames(30);
        run.tap(buttons.get(2));
        run.until(MathGameScreen.class, 15);
        run.frames(250);
        back(run, "backButton");
    }

    @Test
    public void additionScoresTheRightBalloonOnly() {
        GameRun run = open(2, MathGameScreen.class, false);
        answer(run, "answerOneButton", "answerTwoButton", Integer::sum, "balloons", true);
        answer(run, "answerOneButton", "answerTwoButton", Integer::sum, "balloons", false);
        // One right and one wrong answer: each label reaches 1, so the wrong tap adds no score.
        assertEquals("1", text(run, "scoreLabel"));
        assertEquals("1", text(run, "correctLabel"));
        back(run, "backButton");
    }

    private static Actor actor(GameRun run, String name) {
        return GameRun.field(run.current(), name);
    }

    @Test
    public void learnNumbersSaysTheTappedKeysNumber() {
        GameRun run = open(0, LearningNumbers.class, true);
        // Keys count from 1, so key index 6 shows 7.
        run.tap(GameRun.<TextButton[]>field(run.current(), "btKeyboard")[6]);
        run.frames(80);
        // Index 1 holds the letter in front.
        TextButton front = GameRun.<Array<TextButton>>field(run.current(), "alfabetFrontAndRearArray").get(1);
        assertEquals("7", front.getText().toString());
        run.tap(front);
        run.frames(120);
        // The last sound since open cleared the list.
        String last = SilentSound.PLAYED.get(SilentSound.PLAYED.size() - 1);
        assertTrue(SilentSound.PLAYED.toString(), last.endsWith("watch/tujuh.ogg"));
        back(run, "buttonHome");
    }

    /**
     * The clock steps a minute on the forward button, in its digital readout; the YouTube button
     * behind the options opens the fruit gate, and dragging the named fruit into the box and
     * continuing opens the video's link.
     */
    @Test
    public void tellingTimeStepsAMinuteAndOpensTheVideoThroughTheFruitGate() {
        GameRun run = open(1, LearningClockScreen.class, true);
        run.tap(actor(run, "digitalLabel"));
        TextButton digital = GameRun.field(run.current(), "digitalLabel");
        // The readout has the form "hours : minutes".
        String[] before = digital.getText().toString().split(" : ");
        run.tap(actor(run, "forwardButton"));
        run.frames(60);
        // Only the minute part is checked: one more, modulo 60.
        assertEquals(String.valueOf((Integer.parseInt(before[1]) + 1) % 60), digital.getText().toString().split(" : ")[1]);
        // The options open on the toggle's second tap: the button's own click listener checks it
        // first, and the screen's listener ignores a checked toggle.
        run.tap(actor(run, "optionsToggle"));
        run.tap(actor(run, "optionsToggle"));
        run.frames(120);
        run.tap(actor(run, "youtubeButton"));
        run.frames(120);
        FruitMatchScreen gate = run.game.getFruitMatchScreen();
        String prompt = GameRun.<Label>field(gate, "label").getText().toString();
        // Maps each fruit name the prompt may contain to the gate's field holding that fruit.
        String[][] fruits = {{"apel", "love"}, {"pisang", "circle"}, {"nenas", "triangle"}, {"semangka", "star"}};
        Actor fruit = null;
        for (String[] named : fruits) {
            if (prompt.contains(named[0])) {
                fruit = GameRun.field(gate, named[1]);
            }
        }
        run.drag(fruit, GameRun.middle(fruit), GameRun.middle(GameRun.<Actor>field(gate, "targetBoard")));
        run.tap(GameRun.<Actor>field(gate, "answeringIcon"));
        // The Robolectric shadow records intents started from the launcher activity.
        Intent started = shadowOf(run.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://youtu.be/uUTbr1EIyPs", started.getDataString());
        run.frames(120);
        back(run, "backButton");
    }

    @Test
    public void subtractionScoresTheRightBalloonOnly() {
        GameRun run = open(3, GameScreen.class, true);
        // The first label minus the second, in that order.
        answer(run, "answerOptionOne", "answerOptionTwo", (a, b) -> a - b, "balloons", true);
        answer(run, "answerOptionOne", "answerOptionTwo", (a, b) -> a - b, "balloons", false);
        assertEquals("1", text(run, "correctScoreLabel"));
        assertEquals("1", text(run, "wrongScoreLabel"));
        back(run, "backButton");
    }

    @Test
    public void multiplicationScoresTheRightBalloonOnly() {
        GameRun run = open(4, MathGameScreen2.class, true);
        answer(run, "optionOne", "optionTwo", (a, b) -> a * b, "balloonActors", true);
        answer(run, "optionOne", "optionTwo", (a, b) -> a * b, "balloonActors", false);
        assertEquals("1", text(run, "scoreGreenLabel"));
        assertEquals("1", text(run, "scoreRedLabel"));
        back(run, "backButton");
    }

    @Test
    public void divisionScoresTheRightBalloonOnly() {
        GameRun run = open(5, BalloonMathScreen.class, true);
        // Integer division, as in the question.
        answer(run, "answerOne", "answerTwo", (a, b) -> a / b, "balloons", true);
        answer(run, "answerOne", "answerTwo", (a, b) -> a / b, "balloons", false);
        assertEquals("1", text(run, "greenScoreLabel"));
        assertEquals("1", text(run, "redScoreLabel"));
        back(run, "homeButton");
    }
}
