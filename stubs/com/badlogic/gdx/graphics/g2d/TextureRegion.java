// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.TextureRegion: a rectangle of a texture with
// real region maths (split, flip, uv). Minified form Z.o_2; members: a(x,y) flip, b()
// getRegionHeight, c() getRegionWidth, f() getTexture, o(w,h) split. Texture extends the
// minified GLTexture Y.k_2, so getTexture answers both.
package com.badlogic.gdx.graphics.g2d;

import Z.o_2;

import com.badlogic.gdx.graphics.Texture;

/**
 * Maps a pixel rectangle of a texture to u, v, u2, v2 coordinates and back, flips a region by
 * swapping them, and cuts it into tiles, using the same maths as libGDX apart from the case noted
 * in setRegion(float, float, float, float).
 */
public class TextureRegion {
    Texture texture;
    float u, v, u2, v2;
    int regionWidth, regionHeight;

    public TextureRegion() {
    }

    public TextureRegion(Texture texture) {
        this.texture = texture;
        setRegion(0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    public TextureRegion(Texture texture, float u, float v, float u2, float v2) {
        this.texture = texture;
        setRegion(u, v, u2, v2);
    }

    public TextureRegion(TextureRegion region) {
        setRegion(region);
    }

    public void setRegion(Texture texture) {
        this.texture = texture;
        setRegion(0, 0, texture.getWidth(), texture.getHeight());
    }

    public void setRegion(int x, int y, int width, int height) {
        float invTexWidth = 1f / texture.getWidth();
        float invTexHeight = 1f / texture.getHeight();
        setRegion(x * invTexWidth, y * invTexHeight, (x + width) * invTexWidth, (y + height) * invTexHeight);
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    /**
     * libGDX moves a region of exactly 1 by 1 pixel inward by a quarter texel on each side of u,
     * u2, v and v2; this stub stores the four coordinates unchanged.
     */
    public void setRegion(float u, float v, float u2, float v2) {
        int texWidth = texture.getWidth(), texHeight = texture.getHeight();
        regionWidth = Math.round(Math.abs(u2 - u) * texWidth);
        regionHeight = Math.round(Math.abs(v2 - v) * texHeight);
        this.u = u;
        this.v = v;
        this.u2 = u2;
        this.v2 = v2;
    }

    public void setRegion(TextureRegion region) {
        texture = region.texture;
        setRegion(region.u, region.v, region.u2, region.v2);
    }

    public void setRegion(TextureRegion region, int x, int y, int width, int height) {
        texture = region.texture;
        setRegion(region.getRegionX() + x, region.getRegionY() + y, width, height);
    }

    public Texture getTexture() {
        return texture;
    }

    /** getTexture */
    public Texture f() {
        return getTexture();
    }

    public int getRegionX() {
        return Math.round(Math.min(u, u2) * texture.getWidth());
    }

    public int getRegionY() {
        return Math.round(Math.min(v, v2) * texture.getHeight());
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    /** getRegionWidth */
    public int c() {
        return getRegionWidth();
    }

    public int getRegionHeight() {
        return regionHeight;
    }

    /** getRegionHeight */
    public int b() {
        return getRegionHeight();
    }

    public void flip(boolean x, boolean y) {
        if (x) {
            float temp = u;
            u = u2;
            u2 = temp;
        }
        if (y) {
            float temp = v;
            v = v2;
            v2 = temp;
        }
    }

    /** flip */
    public void a(boolean x, boolean y) {
        flip(x, y);
    }

    /** Splits this region into a grid of tiles of the given size (rows, then columns). */
    public o_2[][] split(int tileWidth, int tileHeight) {
        int x = getRegionX(), y = getRegionY();
        int width = regionWidth, height = regionHeight;
        int rows = height / tileHeight;
        int cols = width / tileWidth;
        int startX = x;
        o_2[][] tiles = new o_2[rows][cols];
        for (int row = 0; row < rows; row++, y += tileHeight) {
            x = startX;
            for (int col = 0; col < cols; col++, x += tileWidth) {
                tiles[row][col] = new o_2(texture, x, y, tileWidth, tileHeight);
            }
        }
        return tiles;
    }

    /** split */
    public o_2[][] o(int tileWidth, int tileHeight) {
        return split(tileWidth, tileHeight);
    }

    public static o_2[][] split(Texture texture, int tileWidth, int tileHeight) {
        return new o_2(texture).split(tileWidth, tileHeight);
    }
}
