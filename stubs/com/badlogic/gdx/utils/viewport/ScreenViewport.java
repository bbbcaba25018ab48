// Stand-in for libGDX com.badlogic.gdx.utils.viewport.ScreenViewport: one world unit per screen pixel
// (times unitsPerPixel), so the world is as big as the screen.
package com.badlogic.gdx.utils.viewport;

public class ScreenViewport extends Viewport {
    private float unitsPerPixel = 1;

    public ScreenViewport() {
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        setScreenBounds(0, 0, screenWidth, screenHeight);
        setWorldSize(screenWidth * unitsPerPixel, screenHeight * unitsPerPixel);
        super.update(screenWidth, screenHeight, centerCamera);
    }

    public float getUnitsPerPixel() {
        return unitsPerPixel;
    }

    public void setUnitsPerPixel(float unitsPerPixel) {
        this.unitsPerPixel = unitsPerPixel;
    }
}
