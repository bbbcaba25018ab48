// Stand-in for libGDX com.badlogic.gdx.utils.viewport.Viewport: maps screen pixels (y down) to world units and
// back through the screen area that update() chose. Minified: n(w,h,center) is update.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

public abstract class Viewport {
    private Camera camera = new OrthographicCamera();
    private float worldWidth, worldHeight;
    private int screenX, screenY, screenWidth, screenHeight;
    /** Full screen height last passed to update, for flipping y. */
    private int fullScreenHeight;

    /**
     * No GL viewport is set here; libGDX's apply also calls glViewport with the screen bounds.
     */
    public void apply(boolean centerCamera) {
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
        if (centerCamera) camera.position.set(worldWidth / 2, worldHeight / 2, 0);
        camera.update();
    }

    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        fullScreenHeight = screenHeight;
        apply(centerCamera);
    }

    /** update */
    public void n(int screenWidth, int screenHeight, boolean centerCamera) {
        update(screenWidth, screenHeight, centerCamera);
    }

    /** Screen pixels (origin top left) to world units. */
    public Vector2 unproject(Vector2 screenCoords) {
        screenCoords.sync();
        float sw = screenWidth > 0 ? screenWidth : worldWidth;
        float sh = screenHeight > 0 ? screenHeight : worldHeight;
        float full = fullScreenHeight > 0 ? fullScreenHeight : sh;
        float x = (screenCoords.x - screenX) * worldWidth / sw;
        float y = (full - screenCoords.y - screenY) * worldHeight / sh;
        screenCoords.set(x, y);
        return screenCoords;
    }

    /** World units to screen pixels (origin top left). */
    public Vector2 project(Vector2 worldCoords) {
        worldCoords.sync();
        float sw = screenWidth > 0 ? screenWidth : worldWidth;
        float sh = screenHeight > 0 ? screenHeight : worldHeight;
        float full = fullScreenHeight > 0 ? fullScreenHeight : sh;
        float x = worldCoords.x * sw / worldWidth + screenX;
        float y = full - (worldCoords.y * sh / worldHeight + screenY);
        worldCoords.set(x, y);
        return worldCoords;
    }

    public float getWorldWidth() {
        return worldWidth;
    }

    public float getWorldHeight() {
        return worldHeight;
    }

    public void setWorldSize(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void setScreenBounds(int screenX, int screenY, int screenWidth, int screenHeight) {
        this.screenX = screenX;
        this.screenY = screenY;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
}
