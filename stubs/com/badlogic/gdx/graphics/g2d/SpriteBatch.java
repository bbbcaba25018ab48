// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.SpriteBatch: keeps the batch state (drawing,
// colour, matrices) and checks that draws come between begin and end; draws nothing. Minified
// form Z.e_2.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/**
 * Throws, as libGDX does, when begin, end or draw come out of order, but renders nothing. The
 * projection starts at a fixed 800 by 480 view rather than the window size.
 */
public class SpriteBatch implements Z.b_2 {
    private final Color color = new Y.b_2(1, 1, 1, 1);
    private final Matrix4 projectionMatrix = new Matrix4();
    private final Matrix4 transformMatrix = new Matrix4();
    private boolean drawing;

    public SpriteBatch() {
        projectionMatrix.setToOrtho2D(0, 0, 800, 480);
    }

    @Override
    public void begin() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    @Override
    public void end() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    @Override
    public void setColor(Color tint) {
        color.set(tint);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    private void drawn() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
    }

    @Override
    public void draw(Texture texture, float x, float y) {
        drawn();
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation) {
        drawn();
    }

    @Override
    public Matrix4 getProjectionMatrix() {
        return projectionMatrix;
    }

    @Override
    public Matrix4 getTransformMatrix() {
        return transformMatrix;
    }

    @Override
    public void setProjectionMatrix(Matrix4 projection) {
        projectionMatrix.set(projection);
    }

    @Override
    public void dispose() {
    }
}
