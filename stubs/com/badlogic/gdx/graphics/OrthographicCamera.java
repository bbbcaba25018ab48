// Stand-in for libGDX com.badlogic.gdx.graphics.OrthographicCamera: an orthographic 2D camera
// with zoom; update computes the projection and combined matrices. Minified members (from
// Camera): d() update, e(x,y) translate, fields f combined, j viewportWidth, k viewportHeight.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
    public float zoom = 1;

    public OrthographicCamera() {
        near = 0;
    }

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        near = 0;
        sync();
        update();
    }

    @Override
    public void update() {
        sync();
        float w = zoom * viewportWidth / 2, h = zoom * viewportHeight / 2;
        float x = position.x, y = position.y;
        projection.setToOrtho(-w, w, -h, h, near, far);
        view.setToTranslation(-x, -y, 0);
        combined.set(projection).mul(view);
    }

    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        j = viewportWidth;
        k = viewportHeight;
        sync();
        position.set(zoom * viewportWidth / 2, zoom * viewportHeight / 2, 0);
        update();
    }

    public void setToOrtho(boolean yDown) {
        setToOrtho(yDown, com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight());
    }
}
