// Stand-in for libGDX ChangeListener under its minified name v0.c_2; a_2 is ChangeEvent.
package v0;

public abstract class c_2 extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {
    public static class a_2 extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent {
    }
}
