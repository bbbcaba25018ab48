// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.Batch: the sprite batch interface. The minified
// build calls it as Z.b_2 with d() end, e() getProjectionMatrix, h() getTransformMatrix,
// o(region,x,y,ox,oy,w,h,sx,sy,rot) draw, p(c) setColor, y() begin, z(r,g,b,a) setColor; those
// are default methods here handing on to the real names.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

public interface Batch extends Disposable {
    void begin();

    void end();

    void setColor(Color tint);

    void setColor(float r, float g, float b, float a);

    void draw(Texture texture, float x, float y);

    void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
              float scaleX, float scaleY, float rotation);

    Matrix4 getProjectionMatrix();

    Matrix4 getTransformMatrix();

    void setProjectionMatrix(Matrix4 projection);

    /** end */
    default void d() {
        end();
    }

    /** getProjectionMatrix */
    default Matrix4 e() {
        return getProjectionMatrix();
    }

    /** getTransformMatrix */
    default Matrix4 h() {
        return getTransformMatrix();
    }

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
    default void o(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
                   float scaleX, float scaleY, float rotation) {
        draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    /** setColor(Color) */
    default void p(Color tint) {
        setColor(tint);
    }

    /** begin */
    default void y() {
        begin();
    }

    /** setColor(r, g, b, a) */
    default void z(float r, float g, float b, float a) {
        setColor(r, g, b, a);
    }
}
