// Stand-in for libGDX ButtonGroup under its minified name u0.b_2.
package u0;

public class b_2<T extends com.badlogic.gdx.scenes.scene2d.ui.Button> extends com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<T> {
    public b_2() {
    }
}
