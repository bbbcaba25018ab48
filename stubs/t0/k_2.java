// Stand-in for libGDX RotateByAction under its minified name t0.k_2; Actions builds this class.
package t0;

public class k_2 extends com.badlogic.gdx.scenes.scene2d.actions.RotateByAction {
}
