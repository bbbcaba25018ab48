package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import app.braverex.MenuScreen;
import app.chick.LevelButton;
import com.badlogic.gdx.utils.Array;
import com.obbetia.kenalalfabet.state.maths.LearningNumbers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathJobsTest {

    /** Home -> math menu -> the menu button at that index; returns the run with the lesson current. */
    private static GameRun open(int index, Class<? extends app.screens.BaseScreen> lesson) {
        GameRun run = GameRun.toHomeMenu();
        run.tap(GameRun.field(run.current(), "mathButton"));
        MenuScreen menu = run.until(MenuScreen.class, 10);
        run.frames(60);
        Array<LevelButton> buttons = GameRun.field(menu, "menuButtons");
        run.tap(buttons.get(index));
        run.until(lesson, 15);
        run.frames(60);
        return run;
    }

    @Test
    public void learnNumbers() {
        GameRun run = open(0, LearningNumbers.class);
    }
}
