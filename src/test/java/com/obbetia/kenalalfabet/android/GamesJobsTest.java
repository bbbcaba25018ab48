/*
 * Robolectric UI tests that walk the app from the home menu into the games menu and then into each
 * game, reading widgets and state out of the screens by field name through GameRun.field. Each
 * test then taps or drags those widgets and checks the game's state and the sounds recorded in the
 * static SilentSound.PLAYED list. openGame must run first in every test, because it sets run and
 * firstSound, which every other helper uses. Most tests end by going back to the games menu, which
 * also checks that the game's back button works.
 */
package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import anatomy.game.AnatomyScreen;
import anatomy.game.BalloonScreen;
import anatomy.game.GameMenuScreen;
import anatomy.game.GameTwoScreen;
import anatomy.game.MemoryGameScreen;
import app.game2.XylophoneScreen;
import app.loading.MenuScreen;
import app.physics.Ragdoll;
import app.screens.BaseScreen;
import coloring.canvas.FunPaintScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;
import com.obbetia.kenalalfabet.state.games.GameWordMaker;
import game.ui.widgets.LockedBadgeButton;
import game.ui.widgets.SelectableTile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The games menu and its games. */
@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

    /**
     * Replaced by each openGame call; tap, drag, frames and until all go through the current run.
     */
    private GameRun run;
    /**
     * Size of SilentSound.PLAYED when the game was opened, so played ignores any sound recorded
     * before that point.
     */
    private int firstSound;

    /** Home -> games menu -> the named game button, until that game is current. */
    private <T extends BaseScreen> T openGame(String button, Class<T> screen) {
        // Taken after reaching the home menu, so the home and menu sounds fall before firstSound
        // and are never matched.
        run = GameRun.toHomeMenu();
        firstSound = SilentSound.PLAYED.size();
        run.tap(GameRun.field((MenuScreen) run.current(), "gameButton"));
        GameMenuScreen menu = run.until(GameMenuScreen.class, 10);
        run.tap(GameRun.field(menu, button));
        T game = run.until(screen, 10);
        // Lets the opening animations finish so that the first tap hits settled widgets.
        run.frames(200);
        return game;
    }

    private void backToGamesMenu(BaseScreen game, String backButton) {
        run.tap(GameRun.field(game, backButton));
        run.until(GameMenuScreen.class, 10);
    }

    private boolean played(String path) {
        // Only entries from firstSound onward are searched; if PLAYED held 5 paths at open,
        // indices 5 and up are checked.
        return SilentSound.PLAYED.subList(firstSound, SilentSound.PLAYED.size()).contains(path);
    }

    /** A finger event at a point of the actor through the Android view, as the backend gets it. */
    private void touch(Actor actor, float x, float y, int action) {
        // The point goes from actor to stage to screen coordinates, because the Android view takes
        // screen pixels, whose y runs downwards.
        Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        // The same uptime serves as both down time and event time, and the meta state is 0.
        long now = android.os.SystemClock.uptimeMillis();
        ((AndroidGraphics) Gdx.graphics).getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x, point.y, 0));
        // Two frames give the backend time to pass the queued event on to the stage.
        run.frames(2);
    }

    /** Starts a round of the chick game and picks the tile of the word it says. */
    private void answerChickRound(GameTwoScreen game) {
        run.tap(GameRun.field(game, "playButton"));
        // Polls for at most 1000 frames and stops as soon as the game waits for a pick.
        for (int i = 0; i < 1000 && !(Boolean) GameRun.field(game, "waitingForPick"); i++) {
            run.frames(1);
        }
        Actor[] tiles = GameRun.field(game, "tiles");
        // targetIndex is the tile of the spoken word, so this is always the right answer.
        run.tap(tiles[(Integer) GameRun.field(game, "targetIndex")]);
        // Leaves time for the cheering and the reward to play out before the caller asserts.
        run.frames(300);
    }

    @Test
    public void chickFeedingGameCheersAQuickRightPickWithStars() {
        GameTwoScreen game = openGame("oneGameButton", GameTwoScreen.class);
        answerChickRound(game);
        assertTrue(played("sndogg/success.ogg"));
        assertEquals(3, (int) GameRun.field(game, "starRating"));
        assertEquals(2, (int) GameRun.field(game, "foodCount"));
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void gameTwoButtonOpensTheGameAndCountsAFreePlay() {
        GameTwoScreen game = openGame("sentenceGameButton", GameTwoScreen.class);
        // The play count is stored as text, so opening the game once reads back as "1".
        assertEquals("1", run.game.getScoreTracker().getGameTwoPlayed());
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void susunKataPutsADraggedSyllableOnTheTable() {
        GameWordMaker game = openGame("wordGameButton", GameWordMaker.class);
        run.tap(GameRun.field(game, "buttonNext"));
        Array<Button> tiles = GameRun.field(game, "masterSyllables");
        // Waits, for at most 1000 frames, until the syllable tiles exist, the first one is enabled
        // and the game allows actions.
        for (int i = 0; i < 1000 && (tiles.size == 0 || tiles.get(0).isDisabled() || !(Boolean) GameRun.field(game, "allowAction")); i++) {
            run.frames(1);
        }
        String[] word = GameRun.field(game, "currentQuestionArray");
        // indexOf with identity false compares the strings with equals, which finds the tile for
        // the first syllable of the current word.
        Actor tile = tiles.get(game.masterSyllablesString.indexOf(word[0], false));
        Vector2 table = GameRun.middle(GameRun.field(game, "boxTableSyllables"));
        // Dragging from the tile's own middle keeps the grab point inside the tile.
        run.drag(tile, GameRun.middle(tile), table);
        Group onTable = GameRun.field(game, "groupSyllablesOnTable");
        assertEquals(tile, onTable.getChildren().first());
        backToGamesMenu(game, "buttonHome");
    }

    @Test
    public void anatomyPuzzleNamesEachPartDroppedOnItsPlace() {
        AnatomyScreen game = openGame("anatomyGameButton", AnatomyScreen.class);
        // bodyParts and bodyImages are read in the same index order, so label i is dropped on part
        // i.
        Array<AnatomyScreen.BodyPart> parts = GameRun.field(game, "bodyParts");
        Array<Actor> labels = GameRun.field(game, "bodyImages");
        for (int i = 0; i < labels.size; i++) {
            Rectangle place = parts.get(i).polygon.getBoundingRectangle();
            // The drop lands at the centre of the bounding box of the part's polygon.
            run.drag(labels.get(i), GameRun.middle(labels.get(i)), place.getCenter(new Vector2()));
        }
        run.frames(100);
        // The head and hand names are spoken on their drops, and the yay sound follows the full
        // set.
        assertTrue(played("sndogg/anatomy/head.ogg") && played("sndogg/anatomy/hand.ogg"));
        assertTrue(played("sndogg/yay.ogg"));
        backToGamesMenu(game, "backButtonImage");
    }

    @Test
    public void memoryGameMatchesAPairOnTheFirstLevel() {
        MemoryGameScreen game = openGame("memoryGameButton", MemoryGameScreen.class);
        Array<LockedBadgeButton> levels = GameRun.field(game, "cardButtons");
        // Tapping the background of the first level's button opens that level.
        run.tap(levels.get(0).getBackground());
        run.frames(200);
        Array<SelectableTile> cards = game.cards;
        assertEquals(6, cards.size);
        int pair = 1;
        // The search starts at 1 and stops at the first card whose name matches card 0.
        while (!cards.get(pair).getName().equals(cards.get(0).getName())) {
            pair++;
        }
        run.tap(cards.get(0).getIcon());
        run.tap(cards.get(pair).getIcon());
        run.frames(60);
        assertTrue(played("sndogg/correct.ogg"));
        // A matched pair stays selected after the feedback frames.
        assertTrue(cards.get(0).isSelected() && cards.get(pair).isSelected());
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void colouringLoadsThePageAndPaintsItsPixels() {
        FunPaintScreen game = openGame("paintGameButton", FunPaintScreen.class);
        Object chooser = GameRun.field(game, "popupPanel");
        Array<Actor> pictures = GameRun.field(chooser, "imageButtons");
        run.tap(pictures.get(0));
        run.tap(GameRun.field(chooser, "applyButton"));
        run.frames(100);
        Actor canvas = GameRun.field(game, "toolPanel");
        Pixmap page = GameRun.field(canvas, "foregroundPixmap");
        // 0x000000ff is opaque black in RGBA8888, so the loaded page is drawn into the foreground
        // pixmap.
        assertEquals(0x000000ff, page.getPixel(0, 0));
        Pixmap paint = GameRun.field(canvas, "mainPixmap");
        // The paint layer is still transparent (0) at the spot the touch will hit.
        assertEquals(0, paint.getPixel(100, (int) canvas.getHeight() - 140));
        // The down and up events go through the Android view, so the backend's own input path does
        // the painting.
        touch(canvas, 100, 100, MotionEvent.ACTION_DOWN);
        touch(canvas, 100, 100, MotionEvent.ACTION_UP);
        assertTrue(paint.getPixel(100, (int) canvas.getHeight() - 140) != 0);
        run.tap(GameRun.field(game, "homeButton"));
        run.frames(60);
        // Leaving from the home button first asks in continueDialog, and yes confirms it.
        run.tap(GameRun.field(GameRun.field(game, "continueDialog"), "yesButton"));
        run.until(GameMenuScreen.class, 10);
    }

    @Test
    public void colouringChooserShowsAPictureInEachOtherCategory() {
        FunPaintScreen game = openGame("paintGameButton", FunPaintScreen.class);
        Object chooser = GameRun.field(game, "popupPanel");
        Array<Actor> categories = GameRun.field(chooser, "categoryButtons");
        // These are the expected centre colours of the first picture in categories 1 and up, read
        // at index i - 1; category 0 is not checked here.
        int[] shapeColours = {0x9b59b6ff, 0x3498dbff, 0xe67e22ff, 0x2ecc71ff};
        for (int i = 1; i < categories.size; i++) {
            run.tap(categories.get(i));
            Array<Actor> pictures = GameRun.field(chooser, "imageButtons");
            run.tap(pictures.get(0));
            run.tap(GameRun.field(chooser, "applyButton"));
            run.frames(100);
            Pixmap page = GameRun.field(GameRun.field(game, "toolPanel"), "foregroundPixmap");
            assertEquals(shapeColours[i - 1], page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
            // Leaves the page and waits, so that the next category and picture taps reach the
            // chooser.
            run.tap(GameRun.field(game, "mainMenuButton"));
            run.frames(100);
        }
    }

    @Test
    public void xylophoneKeyPlaysItsNote() {
        XylophoneScreen game = openGame("instrumentGameButton", XylophoneScreen.class);
        // notes holds the key actors, in the order the test indexes them.
        Array<Actor> keys = GameRun.field(GameRun.field(game, "instrument"), "notes");
        run.tap(keys.get(0)); // wakes the cat of the meow intro, whose overlay covers the keys
        run.frames(100);
        run.tap(keys.get(0)); // the cat walks to the key before its purr has ended
        assertTrue(played("sndogg/instruments/xylophone/c1.ogg"));
        run.frames(150);
        // After 150 more frames no purr instance may still be playing, even though the cat's walk
        // cleared the cat's own actions, because the purr's end is timed on the instrument.
        java.util.Map<Long, SilentSound.Instance> purrs = GameRun.field(run.game.analyticsTracker.assetManager.get("sndogg/purr.ogg"), "instances");
        for (SilentSound.Instance purr : purrs.values()) {
            assertTrue(!purr.playing);
        }
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void pianoDuetKeysPlayTheirInstruments() {
        app.game2.GameScreen game = openGame("pianoGameButton", app.game2.GameScreen.class);
        // Key 0 of the xylophone should play c1, and key 1 of the piano should play d1.
        run.tap(((piano.InstrumentScreen) GameRun.field(game, "xylophoneInstrument")).getKeys().get(0));
        run.tap(((piano.InstrumentScreen) GameRun.field(game, "pianoInstrument")).getKeys().get(1));
        assertTrue(played("sndogg/instruments/xylophone/c1.ogg") && played("sndogg/instruments/piano/d1.ogg"));
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void fishToyJoystickMovesAndTurnsTheFish() {
        BalloonScreen game = openGame("fishGameButton", BalloonScreen.class);
        Ragdoll fish = GameRun.field(game, "balloon");
        // The start position of body 0 is the reference for the leftward move.
        float startX = fish.getBody(0).getPosition().x;
        Actor joystick = GameRun.field(game, "tiltInput");
        Vector2 middle = GameRun.middle(joystick);
        // The drag goes from the joystick's middle to its left edge, a full left tilt, so the fish
        // should move left and face left.
        run.drag(joystick, middle, new Vector2(middle.x - joystick.getWidth() / 2, middle.y));
        assertTrue(fish.getBody(0).getPosition().x < startX);
        assertTrue(fish.isFacingLeft());
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void scoresPanelShowsAndDeletesTheGameScores() {
        GameTwoScreen game = openGame("oneGameButton", GameTwoScreen.class);
        answerChickRound(game);
        run.tap(GameRun.field(game, "scoreBadge"));
        run.frames(200);
        Object scores = GameRun.field(game, "scoreDialog");
        // The array is read before the delete, so the later check sees the same array change in
        // place from 1 to 0.
        int[] values = GameRun.field(scores, "statValues");
        assertEquals(1, values[0]);
        run.tap(GameRun.field(scores, "deleteButton"));
        run.frames(200);
        assertEquals(0, values[0]);
    }
}
