// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidGraphics: the surface size (the
// game View's, or 1280x720 while the View has no size yet) and the frame timing that the
// backend's frame loop updates. Nothing is drawn.
package com.badlogic.gdx.backends.android;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.badlogic.gdx.Graphics;

public class AndroidGraphics implements Graphics {
    static final int DEFAULT_WIDTH = 1280;
    static final int DEFAULT_HEIGHT = 720;

    private final View view;
    private float deltaTime;
    private long frameId = -1;
    private long lastFrameMillis = -1;
    private long fpsWindowStart;
    private int framesInWindow;
    private int fps;
    private boolean continuous = true;
    private boolean renderRequested = true;

    public AndroidGraphics(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /** Starts a frame at the given uptime: delta time, frame id and frames per second. */
    void frameStart(long nowMillis) {
        deltaTime = lastFrameMillis < 0 ? 0f : (nowMillis - lastFrameMillis) / 1000f;
        lastFrameMillis = nowMillis;
        frameId++;
        if (nowMillis - fpsWindowStart >= 1000) {
            fps = framesInWindow;
            framesInWindow = 0;
            fpsWindowStart = nowMillis;
        }
        framesInWindow++;
        renderRequested = false;
    }

    /** After a pause the first frame's delta time doesn't count the paused time. */
    void resetFrameTime() {
        lastFrameMillis = -1;
    }

    boolean shouldRender() {
        return continuous || renderRequested;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    @Override
    public long getFrameId() {
        return frameId;
    }

    @Override
    public int getFramesPerSecond() {
        return fps;
    }

    @Override
    public int getWidth() {
        return view.getWidth() > 0 ? view.getWidth() : DEFAULT_WIDTH;
    }

    @Override
    public int getHeight() {
        return view.getHeight() > 0 ? view.getHeight() : DEFAULT_HEIGHT;
    }

    @Override
    public int getBackBufferWidth() {
        return getWidth();
    }

    @Override
    public int getBackBufferHeight() {
        return getHeight();
    }

    @Override
    public float getDensity() {
        return view.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSafeInsetLeft() {
        DisplayCutout cutout = cutout();
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    @Override
    public int getSafeInsetRight() {
        DisplayCutout cutout = cutout();
        return cutout == null ? 0 : cutout.getSafeInsetRight();
    }

    @Override
    public int getSafeInsetTop() {
        DisplayCutout cutout = cutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    @Override
    public int getSafeInsetBottom() {
        DisplayCutout cutout = cutout();
        return cutout == null ? 0 : cutout.getSafeInsetBottom();
    }

    private DisplayCutout cutout() {
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    @Override
    public void setContinuousRendering(boolean isContinuous) {
        continuous = isContinuous;
    }

    @Override
    public boolean isContinuousRendering() {
        return continuous;
    }

    @Override
    public void requestRendering() {
        renderRequested = true;
    }
}
