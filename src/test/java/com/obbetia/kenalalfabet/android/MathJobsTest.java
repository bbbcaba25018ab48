package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import app.braverex.*;
import app.chick.LevelButton;
import com.badlogic.gdx.utils.Array;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obbetia.kenalalfabet.state.maths.LearningNumbers;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathJobsTest {

    @After
    public void clearServerValues() {
        FirebaseRemoteConfig.setServerValues(Collections.<String, String>emptyMap());
    }

    private static GameRun open(int index, Class<? extends app.screens.BaseScreen> lesson) {
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("lockThreshold", "8"));
        GameRun run = GameRun.toHomeMenu();
        run.tap(GameRun.field(run.current(), "mathButton"));
        MenuScreen menu = run.until(MenuScreen.class, 10);
        run.frames(60);
        Array<LevelButton> buttons = GameRun.field(menu, "menuButtons");
        run.tap(buttons.get(index));
        run.until(lesson, 15);
        run.frames(300);
        return run;
    }

    @Test public void learnNumbers() { open(0, LearningNumbers.class); }
    @Test public void clock() { open(1, LearningClockScreen.class); }
    @Test public void add() { open(2, MathGameScreen.class); }
    @Test public void sub() { open(3, GameScreen.class); }
    @Test public void mul() { open(4, MathGameScreen2.class); }
    @Test public void div() { open(5, BalloonMathScreen.class); }
}
