// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.NinePatch: a region with stretchable middle,
// keeping its split sizes, colour and padding. Draws nothing. Minified form Z.f_2; r(c) setColor.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * Keeps a region's split sizes, colour and padding so they can be measured, but draw renders
 * nothing, unlike the libGDX NinePatch.
 */
public class NinePatch {
    private TextureRegion region;
    private int left, right, top, bottom;
    private final Color color = new Y.b_2(1, 1, 1, 1);
    private float padLeft = -1, padRight = -1, padTop = -1, padBottom = -1;

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public NinePatch(TextureRegion region) {
        this(region, 0, 0, 0, 0);
    }

    public NinePatch(Texture texture) {
        this(new TextureRegion(texture));
    }

    public NinePatch(NinePatch ninePatch) {
        this(ninePatch.region, ninePatch.left, ninePatch.right, ninePatch.top, ninePatch.bottom);
        color.set(ninePatch.color);
        padLeft = ninePatch.padLeft;
        padRight = ninePatch.padRight;
        padTop = ninePatch.padTop;
        padBottom = ninePatch.padBottom;
    }

    public void draw(Batch batch, float x, float y, float width, float height) {
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /** setColor */
    public void r(Color color) {
        setColor(color);
    }

    public Color getColor() {
        return color;
    }

    public float getMiddleWidth() {
        return Math.max(0, region.getRegionWidth() - left - right);
    }

    public float getMiddleHeight() {
        return Math.max(0, region.getRegionHeight() - top - bottom);
    }

    public float getTotalWidth() {
        return left + getMiddleWidth() + right;
    }

    public float getTotalHeight() {
        return top + getMiddleHeight() + bottom;
    }

    public float getPadLeft() {
        return padLeft == -1 ? left : padLeft;
    }

    public float getPadRight() {
        return padRight == -1 ? right : padRight;
    }

    public float getPadTop() {
        return padTop == -1 ? top : padTop;
    }

    public float getPadBottom() {
        return padBottom == -1 ? bottom : padBottom;
    }

    public TextureRegion getRegion() {
        return region;
    }
}
