// Stand-in for libGDX Container under its minified name u0.e_2.
package u0;

public class e_2<T extends s0.b_2> extends com.badlogic.gdx.scenes.scene2d.ui.Container<T> {
    public e_2(T actor) {
        super(actor);
    }
}
