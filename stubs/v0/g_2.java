// Stand-in for libGDX Drawable under its minified name v0.g_2 (an interface extending Drawable). Its members
// are the minified ones: m draw; a getBottomHeight, b getLeftWidth, d getMinHeight, e getMinWidth,
// k getRightWidth, n getTopHeight; c setLeftWidth, f setMinWidth, h setRightWidth, i setMinHeight,
// j setTopHeight, l setBottomHeight. The real-named members hand on to them, so a class written against
// the minified names is a full Drawable.
package v0;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public interface g_2 extends Drawable {
    void m(Z.b_2 batch, float x, float y, float width, float height);

    float a();

    float b();

    float d();

    float e();

    float k();

    float n();

    void c(float leftWidth);

    void f(float minWidth);

    void h(float rightWidth);

    void i(float minHeight);

    void j(float topHeight);

    void l(float bottomHeight);

    /**
     * Any Batch that is not a Z.b_2 is skipped silently, so nothing is drawn, whereas libGDX
     * drawables draw with any Batch.
     */
    default void draw(Batch batch, float x, float y, float width, float height) {
        if (batch instanceof Z.b_2) m((Z.b_2) batch, x, y, width, height);
    }

    default float getBottomHeight() {
        return a();
    }

    default void setBottomHeight(float bottomHeight) {
        l(bottomHeight);
    }

    default float getLeftWidth() {
        return b();
    }

    default void setLeftWidth(float leftWidth) {
        c(leftWidth);
    }

    default float getMinHeight() {
        return d();
    }

    default void setMinHeight(float minHeight) {
        i(minHeight);
    }

    default float getMinWidth() {
        return e();
    }

    default void setMinWidth(float minWidth) {
        f(minWidth);
    }

    default float getRightWidth() {
        return k();
    }

    default void setRightWidth(float rightWidth) {
        h(rightWidth);
    }

    default float getTopHeight() {
        return n();
    }

    default void setTopHeight(float topHeight) {
        j(topHeight);
    }
}
