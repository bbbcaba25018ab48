// Stand-in for libGDX com.badlogic.gdx.utils.viewport.StretchViewport: a fixed world size stretched over the
// whole screen.
package com.badlogic.gdx.utils.viewport;

public class StretchViewport extends Viewport {
    public StretchViewport(float worldWidth, float worldHeight) {
        setWorldSize(worldWidth, worldHeight);
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        setScreenBounds(0, 0, screenWidth, screenHeight);
        super.update(screenWidth, screenHeight, centerCamera);
    }
}
