// Stand-in for libGDX Label under its minified name u0.j_2; a_2 is LabelStyle.
package u0;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class j_2 extends com.badlogic.gdx.scenes.scene2d.ui.Label {
    public j_2(CharSequence text, Skin skin) {
        super(text, skin);
    }

    public j_2(CharSequence text, Skin skin, String styleName) {
        super(text, skin, styleName);
    }

    public j_2(CharSequence text, Skin skin, String fontName, Color color) {
        super(text, skin, fontName, color);
    }

    public j_2(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    public static class a_2 extends LabelStyle {
        public a_2() {
        }

        public a_2(BitmapFont font, Color fontColor) {
            super(font, fontColor);
        }

        public a_2(LabelStyle style) {
            super(style);
        }
    }
}
