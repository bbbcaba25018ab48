// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidApplication: an Activity that runs
// an ApplicationListener. initialize/initializeForView build Gdx.app, graphics (the game View's
// size), input, files, audio, net and a View. Frames run on the main Looper, a Handler posting
// one every 16 ms, so Robolectric's clock drives the game; the first frame calls the listener's
// create and resize, each frame then runs the runnables posted since the last one, hands the
// View's queued touch and key events to the InputProcessor, sets the delta time, advances
// playing music and calls render (and resize first when the View's size has changed). The
// Activity's pause, resume and destroy become the listener's pause, resume and dispose. log,
// error and debug print to stdout; preferences persist in the run's local folder.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.FilePreferences;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidApplication extends Activity implements Application {
    /** Milliseconds between frames (about 60 a second). */
    static final long FRAME_MILLIS = 16;

    /** The main thread's handler, for work the app posts to the UI thread. */
    public Handler handler = new Handler(Looper.getMainLooper());

    protected AndroidGraphics graphics;
    protected AndroidInput input;
    protected AndroidAudio audio;
    protected AndroidFiles files;
    protected AndroidNet net;
    protected AndroidClipboard clipboard;
    protected ApplicationListener listener;
    protected final GL20 gl = new GL20() {
    };

    private final List<Runnable> runnables = new ArrayList<>();
    private final Map<String, Preferences> preferences = new HashMap<>();
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frame();
        }
    };
    private boolean created;
    private boolean resumed;
    private boolean running;
    private boolean paused;
    private boolean disposed;
    private int lastWidth;
    private int lastHeight;

    /** Runs the listener with the game View as the Activity's content. */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        setContentView(initializeForView(listener, config));
    }

    /** Runs the listener and gives back its View, for the caller to place. */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        View view = new View(this);
        this.listener = listener;
        this.graphics = new AndroidGraphics(view);
        this.input = new AndroidInput(view);
        this.audio = new AndroidAudio();
        this.files = new AndroidFiles();
        this.net = new AndroidNet(this);
        this.clipboard = new AndroidClipboard(this);
        setGdx();
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                graphics.requestRendering();
            }
        });
        if (resumed) {
            startFrames();
        }
        return view;
    }

    private void setGdx() {
        Gdx.set(this, graphics, input, files, net, audio, gl);
        com.badlogic.gdx.utils.TimeUtils.clock = () -> SystemClock.uptimeMillis() * 1000000L;
    }

    private void frame() {
        if (!running) {
            return;
        }
        handler.postDelayed(frame, FRAME_MILLIS);
        setGdx();
        int width = graphics.getWidth();
        int height = graphics.getHeight();
        if (!created) {
            created = true;
            listener.create();
            resize(width, height);
        } else if (width != lastWidth || height != lastHeight) {
            resize(width, height);
        }
        List<Runnable> toRun;
        synchronized (runnables) {
            toRun = new ArrayList<>(runnables);
            runnables.clear();
        }
        boolean events = !toRun.isEmpty() || input.hasPendingEvents();
        if (events) {
            graphics.requestRendering();
        }
        if (!graphics.shouldRender()) {
            return;
        }
        graphics.frameStart(SystemClock.uptimeMillis());
        for (Runnable r : toRun) {
            r.run();
        }
        input.processEvents();
        audio.update(graphics.getDeltaTime());
        com.badlogic.gdx.utils.Timer.updateAll(graphics.getDeltaTime());
        listener.render();
    }

    private void resize(int width, int height) {
        lastWidth = width;
        lastHeight = height;
        listener.resize(width, height);
    }

    private void startFrames() {
        if (listener == null || disposed || running) {
            return;
        }
        running = true;
        graphics.resetFrameTime();
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    private void stopFrames() {
        running = false;
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (listener == null) {
            return;
        }
        setGdx();
        graphics.getView().requestFocus();
        if (created && paused) {
            paused = false;
            audio.resume();
            listener.resume();
        }
        startFrames();
    }

    @Override
    protected void onPause() {
        resumed = false;
        if (listener != null) {
            stopFrames();
            if (created && !paused) {
                paused = true;
                listener.pause();
                audio.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (listener != null && !disposed) {
            stopFrames();
            disposed = true;
            if (created) {
                if (!paused) {
                    paused = true;
                    listener.pause();
                }
                listener.dispose();
            }
            audio.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void log(String tag, String message) {
        // log, error and debug all print here whatever the log level, while libGDX's Android
        // backend skips messages below its log level and writes to Logcat.
        System.out.println(tag + ": " + message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        log(tag, message);
        exception.printStackTrace(System.out);
    }

    @Override
    public void error(String tag, String message) {
        log(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        log(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        log(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        log(tag, message, exception);
    }

    /** The runnable runs on the main thread at the start of the next frame. */
    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
        if (graphics != null) {
            graphics.requestRendering();
        }
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Files getFiles() {
        return files;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public Net getNet() {
        return net;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        return Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public Clipboard getClipboard() {
        return clipboard;
    }

    /** One Preferences per name, kept in the run's local folder. */
    @Override
    public Preferences getPreferences(String name) {
        synchronized (preferences) {
            Preferences prefs = preferences.get(name);
            if (prefs == null) {
                // Here each name becomes a file in the run's local folder, while libGDX's Android
                // backend keeps preferences in SharedPreferences.
                prefs = new FilePreferences(name);
                preferences.put(name, prefs);
            }
            return prefs;
        }
    }

    /** Finishes the Activity, which pauses and disposes the listener. */
    @Override
    public void exit() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
