/*
 * Plays the first fable end to end. It checks that the first three line labels lie wholly inside
 * the stage, then taps play and checks the recorded line sounds and the highlight. A second tap on
 * play must stop further lines. It changes the font size and checks the saved setting after
 * leaving for the game screen.
 */
package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.audiobook.SettingsStore;
import app.game.GameScreen;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.obbetia.kenalalfabet.state.audiobooks.AudioBook;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoriesJobsTest {

    /**
     * Locks the recorder's list while copying it; keeps names that start with folder and strips
     * that prefix, so "sndogg/audiobooks/tikus dan singa/1.ogg" becomes "1.ogg".
     */
    private static List<String> linesPlayed(String folder) {
        List<String> played = new ArrayList<>();
        synchronized (SilentSound.PLAYED) {
            for (String name : SilentSound.PLAYED) {
                if (name.startsWith(folder)) played.add(name.substring(folder.length()));
            }
        }
        return played;
    }

    @Test
    public void aFableShowsItsLinesReadsThemInOrderPausesAndChangesItsFontSize() throws InterruptedException {
        GameRun run = GameRun.toHomeMenu();
        AudioBook book = run.toFirstFable();

        Array<Label> labels = GameRun.field(book, "labels");
        for (int i = 1; i <= 3; i++) {
            Label line = labels.get(i);
            Vector2 corner = line.localToStageCoordinates(new Vector2());
            assertTrue("line " + i + " at " + corner + " " + line.getWidth() + " wide",
                    line.getWidth() > 0 && corner.x >= 0 && corner.x + line.getWidth() <= line.getStage().getWidth()
                            && corner.y >= 0 && corner.y + line.getHeight() <= line.getStage().getHeight());
        }

        SilentSound.PLAYED.clear();
        String folder = "sndogg/audiobooks/tikus dan singa/";
        Actor play = GameRun.field(book, "buttonPlay");
        run.tap(play);
        run.frames(600);
        // Three lines sound in order, and the label at index 2 ends in the book's myOrange colour.
        assertEquals(Arrays.asList("0.ogg", "1.ogg", "2.ogg"), linesPlayed(folder));
        assertEquals(GameRun.field(book, "myOrange"), labels.get(2).getColor());
        // The second tap pauses: after 600 more frames the count must still be three.
        run.tap(play);
        run.frames(600);
        assertEquals(3, linesPlayed(folder).size());

        BitmapFont font = labels.get(1).getStyle().font;
        run.tap(GameRun.<Actor>field(book, "buttonFontSize"));
        // The button swaps the style's font object rather than changing it in place.
        assertNotSame(font, labels.get(1).getStyle().font);
        int fontSize = GameRun.field(book, "fontSize");
        run.tap(GameRun.<Actor>field(book, "buttonHome"));
        run.until(GameScreen.class, 20);
        // The size must be saved as its decimal string by the time home is reached.
        assertEquals(String.valueOf(fontSize), new SettingsStore(run.game).getFontSize());
    }
}
