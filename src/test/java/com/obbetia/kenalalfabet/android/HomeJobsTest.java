package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import app.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.obbetia.kenalalfabet.state.audiobooks.AudioBook;
import app.loading.MenuScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void aStoryButtonOpensTheFableAndItsHomeButtonGoesBackToTheStoryMenu() {
        GameRun run = GameRun.toHomeMenu();
        run.tap(GameRun.field(run.current(), "storyButton"));
        GameScreen stories = run.until(GameScreen.class, 10);
        run.frames(120);
        Array<Actor> buttons = GameRun.field(stories, "levelButtons");
        run.tap(buttons.get(0));
        AudioBook book = run.until(AudioBook.class, 20);
        run.frames(300);
        run.tap(GameRun.field(book, "buttonHome"));
        run.until(GameScreen.class, 20);
    }
}
