package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anatomy.game.AnatomyScreen;
import anatomy.game.GameMenuScreen;
import anatomy.game.GameTwoScreen;
import anatomy.game.MemoryGameScreen;
import app.game2.XylophoneScreen;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import coloring.canvas.FunPaintScreen;
import com.badlogic.gdx.Gdx;
import android.view.MotionEvent;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.obbetia.kenalalfabet.state.games.GameWordMaker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

    private GameRun run;

    /** Home -> games menu -> the named game button, until that game is current. */
    private <T extends BaseScreen> T openGame(String button, Class<T> screen) {
        run = GameRun.toHomeMenu();
        run.tap(GameRun.field((MenuScreen) run.current(), "gameButton"));
        GameMenuScreen menu = run.until(GameMenuScreen.class, 10);
        run.tap(GameRun.field(menu, button));
        return run.until(screen, 10);
    }

    private void backToGamesMenu(BaseScreen game, String backButton) {
        run.tap(GameRun.field(game, backButton));
        run.until(GameMenuScreen.class, 10);
    }

    private static Vector2 screenPoint(Actor actor, float stageX, float stageY) {
        return actor.getStage().stageToScreenCoordinates(new Vector2(stageX, stageY));
    }

    private static Vector2 centre(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return screenPoint(actor, point.x, point.y);
    }

    /** A finger put down on the actor, moved to the stage point and lifted there. */
    private void drag(Actor actor, float stageX, float stageY) {
        Vector2 from = centre(actor);
        Vector2 to = screenPoint(actor, stageX, stageY);
        Gdx.input.getInputProcessor().touchDown((int) from.x, (int) from.y, 0, 0);
        run.frames(1);
        Gdx.input.getInputProcessor().touchDragged((int) to.x, (int) to.y, 0);
        run.frames(1);
        Gdx.input.getInputProcessor().touchUp((int) to.x, (int) to.y, 0, 0);
        run.frames(30);
    }

    /** A finger event through the Android view, as the backend gets it, at a point of the actor. */
    private void touch(Actor actor, float x, float y, int action) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(x, y));
        actor.getStage().stageToScreenCoordinates(point);
        long now = android.os.SystemClock.uptimeMillis();
        ((AndroidGraphics) Gdx.graphics).getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x, point.y, 0));
        run.frames(2);
    }

    private boolean played(String path) {
        return SilentSound.PLAYED.contains(path);
    }

    @Test
    public void chickFeedingGame() {
        GameTwoScreen game = openGame("oneGameButton", GameTwoScreen.class);
        run.frames(300);
        run.tap(GameRun.field(game, "playButton"));
        for (int i = 0; i < 1000 && !(Boolean) GameRun.field(game, "waitingForPick"); i++) {
            run.frames(1);
        }
        Actor[] tiles = GameRun.field(game, "tiles");
        int target = GameRun.field(game, "targetIndex");
        run.tap(tiles[target]);
        run.frames(120);
        assertTrue(SilentSound.PLAYED.toString(), played("sndogg/success.ogg"));
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void gameTwo() {
        GameTwoScreen game = openGame("sentenceGameButton", GameTwoScreen.class);
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void susunKata() {
        GameWordMaker game = openGame("wordGameButton", GameWordMaker.class);
        run.frames(200);
        run.tap(GameRun.field(game, "buttonNext"));
        Array<com.badlogic.gdx.scenes.scene2d.ui.Button> tiles = GameRun.field(game, "masterSyllables");
        for (int i = 0; i < 2000 && (tiles.size == 0 || tiles.get(0).isDisabled() || !(Boolean) GameRun.field(game, "allowAction")); i++) {
            run.frames(1);
        }
        String[] word = GameRun.field(game, "currentQuestionArray");
        Array<String> texts = game.masterSyllablesString;
        Actor box = GameRun.field(game, "boxTableSyllables");
        Vector2 boxCentre = box.localToStageCoordinates(new Vector2(box.getWidth() / 2, box.getHeight() / 2));
        System.out.println("DBG word " + java.util.Arrays.toString(word) + " texts " + texts);
        drag(tiles.get(texts.indexOf(word[0], false)), boxCentre.x, boxCentre.y);
        com.badlogic.gdx.scenes.scene2d.Group table = GameRun.field(game, "groupSyllablesOnTable");
        assertEquals(1, table.getChildren().size);
        run.frames(100);
        backToGamesMenu(game, "buttonHome");
    }

    @Test
    public void anatomyPuzzle() {
        AnatomyScreen game = openGame("anatomyGameButton", AnatomyScreen.class);
        run.frames(200);
        Array<AnatomyScreen.BodyPart> parts = GameRun.field(game, "bodyParts");
        Array<Actor> labels = GameRun.field(game, "bodyImages");
        for (int i = 0; i < labels.size; i++) {
            com.badlogic.gdx.math.Rectangle zone = parts.get(i).polygon.getBoundingRectangle();
            drag(labels.get(i), zone.x + zone.width / 2, zone.y + zone.height / 2);
        }
        run.frames(120);
        System.out.println("DBG placed " + GameRun.field(game, "placedCount") + " " + SilentSound.PLAYED);
        assertTrue(played("sndogg/anatomy/head.ogg"));
        backToGamesMenu(game, "backButtonImage");
    }

    @Test
    public void memory() {
        MemoryGameScreen game = openGame("memoryGameButton", MemoryGameScreen.class);
        run.frames(200);
        Array<game.ui.widgets.LockedBadgeButton> levels = GameRun.field(game, "cardButtons");
        run.tap(levels.get(0).getBackground());
        run.frames(200);
        Array<game.ui.widgets.SelectableTile> cards = GameRun.field(game, "cards");
        assertEquals(6, cards.size);
        int pair = 1;
        while (!cards.get(pair).getName().equals(cards.get(0).getName())) pair++;
        run.tap(cards.get(0).getIcon());
        run.tap(cards.get(pair).getIcon());
        run.frames(60);
        System.out.println("DBG sounds " + SilentSound.PLAYED);
        assertTrue(played("sndogg/correct.ogg"));
        backToGamesMenu(game, "backButton");
    }

    @Test
    public void paint() {
        FunPaintScreen game = openGame("paintGameButton", FunPaintScreen.class);
        run.frames(200);
        Object chooser = GameRun.field(game, "popupPanel");
        Array<Actor> pictures = GameRun.field(chooser, "imageButtons");
        run.tap(pictures.get(0));
        run.tap(GameRun.field(chooser, "applyButton"));
        run.frames(100);
        Actor canvas = GameRun.field(game, "toolPanel");
        Pixmap page = GameRun.field(canvas, "foregroundPixmap");
        assertEquals(0x000000ff, page.getPixel(0, 0));
        touch(canvas, 100, 100, MotionEvent.ACTION_DOWN);
        touch(canvas, 100, 100, MotionEvent.ACTION_UP);
        Pixmap paint = GameRun.field(canvas, "mainPixmap");
        System.out.println("DBG paint " + Integer.toHexString(paint.getPixel(100, (int) canvas.getHeight() - 140)) + " page " + page.getWidth() + "x" + page.getHeight());
        assertTrue(paint.getPixel(100, (int) canvas.getHeight() - 140) != 0);
        run.tap(GameRun.field(game, "homeButton"));
        run.frames(60);
        run.tap(GameRun.field(GameRun.field(game, "continueDialog"), "yesButton"));
        run.until(GameMenuScreen.class, 10);
    }

    @Test
    public void instruments() {
        XylophoneScreen game = openGame("instrumentGameButton", XylophoneScreen.class);
        run.frames(200);
        Array<Actor> keys = GameRun.field(GameRun.field(game, "instrument"), "notes");
        int start = SilentSound.PLAYED.size();
        run.tap(keys.get(0));
        run.frames(100);
        { Actor b = keys.get(0);
        Vector2 p = b.localToStageCoordinates(new Vector2(b.getWidth() / 2, b.getHeight() / 2));
        for (Actor a = b.getStage().hit(p.x, p.y, true); a != null; a = a.getParent()) System.out.println("DBG anc " + a + " " + a.getName() + " " + (a == b) + " " + a.getX() + "," + a.getY() + " " + a.getWidth() + "x" + a.getHeight() + " sc " + a.getScaleX());
        System.out.println("DBG key " + p + " box " + ((piano.PianoKey) b).getHitBox()); }
        run.tap(keys.get(0));
        System.out.println("DBG keys " + keys.size + " " + SilentSound.PLAYED.subList(start, SilentSound.PLAYED.size()));
        backToGamesMenu(game, "backButton");
    }
}
