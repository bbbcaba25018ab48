// Stand-in for libGDX TextButton under the alias ui.Label2; its style is named Label2.LabelStyle and also
// carries a background drawable.
package ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Label2 extends com.badlogic.gdx.scenes.scene2d.ui.TextButton {
    public Label2(String text, TextButtonStyle style) {
        super(text, style);
    }

    /** TextButtonStyle under the alias name, with a background. */
    public static class LabelStyle extends u0.t_2.a_2 {
        public Drawable background;
    }
}
