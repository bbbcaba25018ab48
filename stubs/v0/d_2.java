// Stand-in for libGDX ClickListener under its minified name v0.d_2.
package v0;

public class d_2 extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    public d_2() {
    }
}
