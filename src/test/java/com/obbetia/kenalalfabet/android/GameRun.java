package com.obbetia.kenalalfabet.android;

import app.host.LearningGame;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: the program as it starts, AndroidLauncher under Robolectric, run to the home menu.
 * Frames run as Robolectric's clock advances; taps go to the backend's input processor at an
 * actor's place on the screen, as a finger would.
 */
public final class GameRun {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final LearningGame game;

    private GameRun() {
        deleteSavedFiles(new File(System.getProperty("gdx.local", "target/gdx-local")));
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
        for (int frame = 0; frame < seconds * 1000 / 16 && !screen.isInstance(current()); frame++) {
            frames(1);
        }
        if (!screen.isInstance(current())) {
            throw new AssertionError(screen.getSimpleName() + " is not current after " + seconds + " s: " + current());
        }
        return (T) current();
    }

    /** A touch down and up at the middle of the actor, through the input processor the screen set. */
    public void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
        frames(1);
        Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
        frames(1);
    }

    /** Each run starts as a fresh install: no saved settings or scores. */
    private static void deleteSavedFiles(File file) {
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
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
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
