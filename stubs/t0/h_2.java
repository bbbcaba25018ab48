// Stand-in for libGDX SequenceAction under its minified name t0.h_2; Actions builds this class.
package t0;

public class h_2 extends com.badlogic.gdx.scenes.scene2d.actions.SequenceAction {
}
