// Stand-in for libGDX Actions under its minified name t0.a_2; its static factories (real and minified names)
// are inherited from Actions.
package t0;

public class a_2 extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
