// Stand-in for libGDX ImageButton under its minified name u0.h_2; a_2 is ImageButtonStyle.
package u0;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class h_2 extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {
    public h_2(Skin skin) {
        super(skin);
    }

    public h_2(Skin skin, String styleName) {
        super(skin, styleName);
    }

    public h_2(ImageButtonStyle style) {
        super(style);
    }

    public h_2(Drawable imageUp) {
        super(imageUp);
    }

    public h_2(Drawable imageUp, Drawable imageDown) {
        super(imageUp, imageDown);
    }

    public h_2(Drawable imageUp, Drawable imageDown, Drawable imageChecked) {
        super(imageUp, imageDown, imageChecked);
    }

    public static class a_2 extends ImageButtonStyle {
        public a_2() {
        }

        public a_2(Drawable up, Drawable down, Drawable checked, Drawable imageUp, Drawable imageDown,
                Drawable imageChecked) {
            super(up, down, checked, imageUp, imageDown, imageChecked);
        }

        public a_2(ImageButtonStyle style) {
            super(style);
        }

        public a_2(com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style) {
            super(style);
        }
    }
}
