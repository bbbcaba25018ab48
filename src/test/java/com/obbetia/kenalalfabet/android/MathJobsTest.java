package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.braverex.BalloonMathScreen;
import app.braverex.GameScreen;
import app.braverex.LearningClockScreen;
import app.braverex.MathGameScreen;
import app.braverex.MathGameScreen2;
import app.braverex.MenuScreen;
import app.chick.LevelButton;
import app.screens.BaseScreen;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obbetia.kenalalfabet.state.maths.LearningNumbers;
import java.util.Collections;
import java.util.List;
import java.util.function.IntBinaryOperator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 24-29: the math menu's lessons and balloon games, reached by the home menu's math button. */
@RunWith(RobolectricTestRunner.class)
public class MathJobsTest {

    @After
    public void clearServerValues() {
        FirebaseRemoteConfig.setServerValues(Collections.<String, String>emptyMap());
    }

    private static MenuScreen toMathMenu(GameRun run) {
        run.tap(GameRun.field(run.current(), "mathButton"));
        MenuScreen menu = run.until(MenuScreen.class, 10);
        run.frames(60);
        return menu;
    }

    /**
     * Home -> math menu -> the menu button at that index, until the lesson is current and settled.
     * The server's lockThreshold keeps every lesson free for the first app openings.
     */
    private static GameRun open(int index, Class<? extends BaseScreen> lesson) {
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("lockThreshold", "8"));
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
    public void job24LearnNumbersReadsTheChosenNumber() {
        GameRun run = open(0, LearningNumbers.class);
        run.tap(GameRun.<TextButton[]>field(run.current(), "btKeyboard")[7]);
        run.frames(100);
        int start = SilentSound.PLAYED.size();
        run.tap(GameRun.field(run.current(), "alfabetFront"));
        run.frames(300);
        List<String> played = SilentSound.PLAYED.subList(start, SilentSound.PLAYED.size());
        assertTrue(played.toString(), played.size() == 1 && played.get(0).endsWith("/watch/delapan.ogg"));
        back(run, "buttonHome");
    }

    @Test
    public void job25TellTimeSpeaksTheClocksHour() {
        GameRun run = open(1, LearningClockScreen.class);
        int start = SilentSound.PLAYED.size();
        run.tap(GameRun.field(run.current(), "speakButton"));
        run.frames(600);
        List<String> played = SilentSound.PLAYED.subList(start, SilentSound.PLAYED.size());
        String hour = new String[] {"tiga", "empat", "lima"}[GameRun.<Integer>field(run.current(), "hour") - 3];
        assertTrue(played.toString(), played.size() > 2 && played.get(0).endsWith("/watch/jam.ogg")
                && played.get(1).endsWith("/watch/" + hour + ".ogg"));
        back(run, "backButton");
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

    @Test
    public void job27SubtractionGameAnsweredOnce() {
        GameRun run = open(3, GameScreen.class);
        answer(run, "answerOptionOne", "answerOptionTwo", (a, b) -> a - b, "balloons", true);
        assertEquals("1", text(run, "correctScoreLabel"));
        back(run, "backButton");
    }

    @Test
    public void job28MultiplicationGameAnsweredOnce() {
        GameRun run = open(4, MathGameScreen2.class);
        answer(run, "optionOne", "optionTwo", (a, b) -> a * b, "balloonActors", true);
        assertEquals("1", text(run, "scoreGreenLabel"));
        back(run, "darkModeButton");
    }

    @Test
    public void job29DivisionGameAnsweredOnce() {
        GameRun run = open(5, BalloonMathScreen.class);
        answer(run, "answerOne", "answerTwo", (a, b) -> a / b, "balloons", true);
        assertEquals("1", text(run, "greenScoreLabel"));
        back(run, "homeButton");
    }
}
