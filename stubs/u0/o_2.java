// Stand-in for libGDX Skin under its minified name u0.o_2.
package u0;

public class o_2 extends com.badlogic.gdx.scenes.scene2d.ui.Skin {
    public o_2() {
    }
}
