package com.obbetia.kenalalfabet.android;

import app.game.GameScreen;
import app.host.LearningGame;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.obbetia.kenalalfabet.state.audiobooks.AudioBook;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: the program as it starts, AndroidLauncher under Robolectric, run to the home menu.
 * Frames run as Robolectric's clock advances; taps and drags go to the backend's input processor at an
 * actor's place on the screen, as a finger would.
 */
public final class GameRun {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final LearningGame game;

    private GameRun() {
        // This must run before the activity is built, or the launcher reads the previous run's
        // files; "gdx.local" overrides the folder.
        deleteSavedFiles(new File(System.getProperty("gdx.local", "target/gdx-local")));
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = (LearningGame) launcher.getApplicationListener();
    }

    /** Starts the program and runs it until the home menu is current. */
    public static GameRun toHomeMenu() {
        GameRun run = new GameRun();
        run.until(MenuScreen.class, 20);
        return run;
    }

    /**
     * Behind the purchase check, by the test's own call: about 3 s of frames, so the billing stand-in
     * connects and its restore sets the purchase state from the store's purchases (none), then the
     * premium purchase is set as owned.
     */
    public void premium() {
        frames(190);
        launcher.getPurchaseManager().setPremiumOwned(true, 1);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    public BaseScreen current() {
        return game.getPlatformBridge().getCurrent();
    }

    /** Runs frames until a screen of the given class is current, for at most that many seconds. */
    @SuppressWarnings("unchecked")
    public <T extends BaseScreen> T until(Class<T> screen, int seconds) {
        // The frame limit is seconds * 1000 / 16, e.g. 10 s gives 625 frames; a screen that is
        // already current runs no frame.
        for (int frame = 0; frame < seconds * 1000 / 16 && !screen.isInstance(current()); frame++) {
            frames(1);
        }
        // Checked again because the loop also ends when the limit is reached.
        if (!screen.isInstance(current())) {
            throw new AssertionError(screen.getSimpleName() + " is not current after " + seconds + " s: " + current());
        }
        return (T) current();
    }

    /**
     * Runs frames until the condition holds, for at most that many seconds of frames, with a
     * moment between frames for the app's own threads (a lesson that loads its sounds on one).
     */
    public void until(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int frame = 0; frame < seconds * 1000 / 16 && !condition.getAsBoolean(); frame++) {
            // Real time, not the Robolectric clock, so threads outside the main looper can make
            // progress.
            Thread.sleep(2);
            frames(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not so after " + seconds + " s on " + current());
        }
    }

    /** Home -> story menu -> the first fable, until its lines are built (its sounds are queued on a worker thread). */
    public AudioBook toFirstFable() throws InterruptedException {
        tap(field(current(), "storyButton"));
        GameScreen stories = until(GameScreen.class, 10);
        // About 2 s of frames before the level buttons are tapped.
        frames(120);
        tap(GameRun.<Array<Actor>>field(stories, "levelButtons").get(0));
        AudioBook book = until(AudioBook.class, 20);
        // The field is read as Boolean and unboxed, so a null value would throw.
        until(() -> field(book, "allowAction"), 20);
        frames(300);
        return book;
    }

    /** The middle of the actor, in stage coordinates. */
    public static Vector2 middle(Actor actor) {
        // Half the actor's size in its own coordinates, then mapped to the stage.
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    /** A touch down and up at the middle of the actor, through the input processor the screen set. */
    public void tap(Actor actor) {
        tapAt(actor, middle(actor));
    }

    /** A touch down and up at a stage point of the actor's stage. */
    public void tapAt(Actor on, Vector2 stagePoint) {
        // stageToScreenCoordinates changes the vector it is given, so a copy is passed to leave
        // the caller's point as it was.
        Vector2 point = on.getStage().stageToScreenCoordinates(new Vector2(stagePoint));
        // Down and up fall in separate frames, as a real tap would.
        Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
        frames(1);
        Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
        frames(1);
    }

    /** A finger pressed at one stage point of the actor's stage, moved to another in ten steps and lifted there. */
    public void drag(Actor on, Vector2 from, Vector2 to) {
        InputProcessor input = Gdx.input.getInputProcessor();
        Vector2 point = on.getStage().stageToScreenCoordinates(new Vector2(from));
        input.touchDown((int) point.x, (int) point.y, 0, 0);
        frames(1);
        for (int step = 1; step <= 10; step++) {
            // Step n of 10 is at from + (to - from) * n / 10, e.g. step 5 is halfway; the copy of
            // to keeps sub, scl and add off the caller's vector.
            point = on.getStage().stageToScreenCoordinates(new Vector2(to).sub(from).scl(step / 10f).add(from));
            input.touchDragged((int) point.x, (int) point.y, 0);
            frames(1);
        }
        // The finger lifts at the last point computed, which is to.
        input.touchUp((int) point.x, (int) point.y, 0, 0);
        // Half a second of frames for the screen to handle the drop.
        frames(30);
    }

    /**
     * Taps a button of the current menu's scroll pane, first dragging the pane (from its empty left
     * margin) until the button's row is in the middle of the pane.
     */
    public void tapMenuButton(String name) {
        Actor button = field(current(), name);
        ScrollPane pane = field(current(), "scrollPane");
        // The row's middle in the pane's coordinates.
        float rowY = button.localToAscendantCoordinates(pane, new Vector2(0, button.getHeight() / 2)).y;
        Vector2 from = pane.localToStageCoordinates(new Vector2(20, pane.getHeight() / 2));
        // Moving the finger up by half the pane's height minus rowY brings the row to the middle,
        // e.g. height 400 and rowY 50 give a 150 drag.
        drag(pane, from, new Vector2(from.x, from.y + pane.getHeight() / 2 - rowY));
        tap(button);
    }

    /** Each run starts as a fresh install: no saved settings or scores. */
    private static void deleteSavedFiles(File file) {
        // listFiles answers null for a plain file or a missing path; children go first because
        // only an empty folder can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteSavedFiles(child);
            }
        }
        file.delete();
    }

    /** A screen's own field (its buttons are private), found by name up its class chain. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // Walks up the superclasses, so a field declared in a base screen is found; the nearest
        // declaration wins.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked; a wrong type only fails where the caller assigns the
                // result.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(owner.getClass().getName() + " has no field " + name);
    }
}
