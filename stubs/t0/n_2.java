// Stand-in for libGDX ScaleToAction under its minified name t0.n_2; Actions builds this class.
package t0;

public class n_2 extends com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction {
}
