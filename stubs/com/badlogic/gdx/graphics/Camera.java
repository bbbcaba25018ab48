// Stand-in for libGDX com.badlogic.gdx.graphics.Camera: position, viewport and the combined
// matrix of a 2D camera. The minified build reads fields combined as f, viewportWidth as j and
// viewportHeight as k; they are kept equal to the real ones by every method (sync).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
    public final Vector3 position = new Vector3();
    public final Matrix4 projection = new Matrix4();
    public final Matrix4 view = new Matrix4();
    public final Matrix4 combined = new Matrix4();
    public float near = 1, far = 100;
    public float viewportWidth, viewportHeight;
    /** combined */
    public Matrix4 f = combined;
    /** viewportWidth */
    public float j;
    /** viewportHeight */
    public float k;
    private float syncedWidth, syncedHeight;

    /** Brings viewportWidth/j and viewportHeight/k together: whichever was written last wins. */
    protected void sync() {
        if (j != syncedWidth) viewportWidth = j; else j = viewportWidth;
        if (k != syncedHeight) viewportHeight = k; else k = viewportHeight;
        syncedWidth = viewportWidth;
        syncedHeight = viewportHeight;
    }

    public abstract void update();

    /** update */
    public void d() {
        update();
    }

    public void translate(float x, float y) {
        position.add(x, y, 0);
    }

    /** translate */
    public void e(float x, float y) {
        translate(x, y);
    }
}
