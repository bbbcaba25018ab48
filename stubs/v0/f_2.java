// Stand-in for libGDX DragListener under its minified name v0.f_2.
package v0;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.utils.DragListener {
}
