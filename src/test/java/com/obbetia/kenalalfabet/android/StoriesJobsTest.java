package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertTrue;

import app.game.GameScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.obbetia.kenalalfabet.state.audiobooks.AudioBook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoriesJobsTest {

    @Test
    public void aFableShowsItsLines() {
        GameRun run = GameRun.toHomeMenu();
        run.tap(GameRun.<Actor>field(run.current(), "storyButton"));
        GameScreen stories = run.until(GameScreen.class, 10);
        run.frames(120);
        run.tap(GameRun.<Array<Actor>>field(stories, "levelButtons").get(0));
        AudioBook book = run.until(AudioBook.class, 20);
        run.frames(300);

        Array<Label> labels = GameRun.field(book, "labels");
        for (int i = 1; i <= 3; i++) {
            Label line = labels.get(i);
            Vector2 corner = line.localToStageCoordinates(new Vector2());
            assertTrue("line " + i + " at " + corner + " " + line.getWidth() + " wide",
                    line.getWidth() > 0 && corner.x >= 0 && corner.x + line.getWidth() <= line.getStage().getWidth()
                            && corner.y >= 0 && corner.y + line.getHeight() <= line.getStage().getHeight());
        }
    }
}
