// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.SpriteBatch: keeps the batch state (drawing,
// colour, matrices, blending) and counts draw calls; draws nothing. Minified form Z.e_2.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch implements Z.b_2 {
    private final Color color = new Y.b_2(1, 1, 1, 1);
    private final Matrix4 projectionMatrix = new Matrix4();
    private final Matrix4 transformMatrix = new Matrix4();
    private boolean drawing;
    private boolean blendingDisabled;
    private int blendSrc = 0x302, blendDst = 0x303;
    /** Draw calls since the last begin. */
    public int renderCalls;
    /** Draw calls since the batch was made. */
    public int totalRenderCalls;

    public SpriteBatch() {
        this(1000);
    }

    public SpriteBatch(int size) {
        projectionMatrix.setToOrtho2D(0, 0, 800, 480);
    }

    @Override
    public void begin() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        renderCalls = 0;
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

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setPackedColor(float packedColor) {
        int c = Float.floatToRawIntBits(packedColor);
        color.set((c & 0xff) / 255f, ((c >>> 8) & 0xff) / 255f, ((c >>> 16) & 0xff) / 255f, ((c >>> 24) & 0xfe) / 254f);
    }

    @Override
    public float getPackedColor() {
        return color.toFloatBits();
    }

    private void drawn() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        renderCalls++;
        totalRenderCalls++;
    }

    @Override
    public void draw(Texture texture, float x, float y) {
        drawn();
    }

    @Override
    public void draw(Texture texture, float x, float y, float width, float height) {
        drawn();
    }

    @Override
    public void draw(Texture texture, float[] spriteVertices, int offset, int count) {
        drawn();
    }

    @Override
    public void draw(TextureRegion region, float x, float y) {
        drawn();
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float width, float height) {
        drawn();
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation) {
        drawn();
    }

    @Override
    public void flush() {
    }

    @Override
    public void disableBlending() {
        blendingDisabled = true;
    }

    @Override
    public void enableBlending() {
        blendingDisabled = false;
    }

    public boolean isBlendingEnabled() {
        return !blendingDisabled;
    }

    @Override
    public void setBlendFunction(int srcFunc, int dstFunc) {
        blendSrc = srcFunc;
        blendDst = dstFunc;
    }

    public int getBlendSrcFunc() {
        return blendSrc;
    }

    public int getBlendDstFunc() {
        return blendDst;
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
    public void setTransformMatrix(Matrix4 transform) {
        transformMatrix.set(transform);
    }

    @Override
    public boolean isDrawing() {
        return drawing;
    }

    @Override
    public void dispose() {
    }
}
