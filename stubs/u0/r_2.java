// Stand-in for libGDX Stack under its minified name u0.r_2.
package u0;

public class r_2 extends com.badlogic.gdx.scenes.scene2d.ui.Stack {
    public r_2() {
    }

    /** getPrefWidth: subclasses override this minified form, so the real name hands on to it. */
    public float c() {
        return super.getPrefWidth();
    }

    @Override
    public float getPrefWidth() {
        return c();
    }

    /** getPrefHeight: overridden in the minified form like c(). */
    public float f() {
        return super.getPrefHeight();
    }

    @Override
    public float getPrefHeight() {
        return f();
    }
}
