// Stand-in for libGDX HorizontalGroup under its minified name u0.f_2.
package u0;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup {
}
