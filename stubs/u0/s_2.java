// Stand-in for libGDX Table under its minified name u0.s_2.
package u0;

public class s_2 extends com.badlogic.gdx.scenes.scene2d.ui.Table {
    public s_2() {
    }
}
