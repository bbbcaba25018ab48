// Stand-in for libGDX AlphaAction under its minified name t0.b_2; Actions builds this class.
package t0;

public class b_2 extends com.badlogic.gdx.scenes.scene2d.actions.AlphaAction {
}
