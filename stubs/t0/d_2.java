// Stand-in for libGDX DelayAction under its minified name t0.d_2; Actions builds this class.
package t0;

public class d_2 extends com.badlogic.gdx.scenes.scene2d.actions.DelayAction {
}
