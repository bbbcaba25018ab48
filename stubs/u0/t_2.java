// Stand-in for libGDX TextButton under its minified name u0.t_2; a_2 is TextButtonStyle.
package u0;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class t_2 extends com.badlogic.gdx.scenes.scene2d.ui.TextButton {
    public t_2(String text, Skin skin) {
        super(text, skin);
    }

    public t_2(String text, Skin skin, String styleName) {
        super(text, skin, styleName);
    }

    public t_2(String text, TextButtonStyle style) {
        super(text, style);
    }

    public static class a_2 extends TextButtonStyle {
        public a_2() {
        }

        public a_2(Drawable up, Drawable down, Drawable checked, BitmapFont font) {
            super(up, down, checked, font);
        }

        public a_2(TextButtonStyle style) {
            super(style);
        }
    }
}
