/*
 * Recorder screens log their create and dispose calls into one shared list. The test drives the
 * manager through start-up (splash, then home) and through a change of screen by way of a loading
 * screen. It checks the current screen at each step and the exact order of lifecycle events.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenManagerTest {

    /**
     * Shared by every Recorder, so the order across screens is recorded.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Non-static so that each instance writes to the test's events list.
     */
    private final class Recorder extends BaseScreen {
        private final String name;

        Recorder(String name) {
            this.name = name;
        }

        @Override
        public void create() {
            events.add(name + " created");
        }

        @Override
        public void update() {
        }

        @Override
        public void render() {
        }

        @Override
        public void resize(int width, int height) {
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public void dispose() {
            events.add(name + " disposed");
        }

        @Override
        public void fromMainActivity(int code) {
        }
    }

    @Test
    public void showsTheLoadingScreenFirstAndTheNextOneWhenLoadingFinishes() {
        ScreenManager manager = new ScreenManager();
        Recorder home = new Recorder("home");
        Recorder splash = new Recorder("splash");
        // The screen passed second is shown first, as the start-up splash.
        manager.setScreens(home, splash);
        assertSame(splash, manager.getCurrent());
        manager.onSplashFinished();
        // Both calls are needed before home becomes current.
        manager.onLoadingFinished();
        assertSame(home, manager.getCurrent());

        Recorder lesson = new Recorder("lesson");
        Recorder loading = new Recorder("loading");
        // Target first, loading screen second; the loading screen becomes current at once.
        manager.changeScreen(lesson, loading);
        assertSame(loading, manager.getCurrent());
        manager.onLoadingStarted();
        manager.onLoadingFinished();
        assertSame(lesson, manager.getCurrent());

        // The loading screen is created before the old screen is disposed, and the target is
        // created only after the loading screen is gone.
        assertEquals(Arrays.asList("splash created", "splash disposed", "home created",
                "loading created", "home disposed", "loading disposed", "lesson created"), events);
    }
}
