// Stand-in for libGDX com.badlogic.gdx.Graphics: frame timing and surface size, implemented by a backend.
package com.badlogic.gdx;

public interface Graphics {
    float getDeltaTime();

    long getFrameId();

    int getFramesPerSecond();

    int getWidth();

    int getHeight();

    int getBackBufferWidth();

    int getBackBufferHeight();

    float getDensity();

    int getSafeInsetLeft();

    int getSafeInsetRight();

    int getSafeInsetTop();

    int getSafeInsetBottom();

    void setContinuousRendering(boolean isContinuous);

    boolean isContinuousRendering();

    void requestRendering();
}
