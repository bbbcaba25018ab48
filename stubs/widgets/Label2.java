// Stand-in for libGDX TextButton under the alias widgets.Label2.
package widgets;

public class Label2 extends com.badlogic.gdx.scenes.scene2d.ui.TextButton {
    public Label2(String text, TextButtonStyle style) {
        super(text, style);
    }
}
