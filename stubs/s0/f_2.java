// Stand-in for libGDX InputEvent under its minified name s0.f_2; the stage creates its events as this class.
package s0;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
