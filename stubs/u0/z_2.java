// Stand-in for libGDX VerticalGroup under its minified name u0.z_2.
package u0;

public class z_2 extends com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup {
}
