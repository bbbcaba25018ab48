// Stand-in for libGDX TextButton under its minified name u0.t_2; a_2 is TextButtonStyle.
package u0;

public class t_2 extends com.badlogic.gdx.scenes.scene2d.ui.TextButton {
    public t_2(String text, TextButtonStyle style) {
        super(text, style);
    }

    public static class a_2 extends TextButtonStyle {
        public a_2() {
        }
    }
}
