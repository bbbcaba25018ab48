// Stand-in for libGDX Label under its minified name u0.j_2; a_2 is LabelStyle.
package u0;

public class j_2 extends com.badlogic.gdx.scenes.scene2d.ui.Label {
    public j_2(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    public static class a_2 extends LabelStyle {
        public a_2() {
        }
    }
}
