// Stand-in for libGDX RepeatAction under its minified name t0.j_2; Actions builds this class.
package t0;

public class j_2 extends com.badlogic.gdx.scenes.scene2d.actions.RepeatAction {
}
