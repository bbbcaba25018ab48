// Stand-in for libGDX ImageButton under its minified name u0.h_2; a_2 is ImageButtonStyle.
package u0;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class h_2 extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {
    public h_2(ImageButtonStyle style) {
        super(style);
    }

    public h_2(Drawable imageUp) {
        super(imageUp);
    }

    public static class a_2 extends ImageButtonStyle {
        public a_2() {
        }
    }
}
