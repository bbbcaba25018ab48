// Stand-in for libGDX MoveByAction under its minified name t0.f_2; Actions builds this class.
package t0;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.actions.MoveByAction {
}
