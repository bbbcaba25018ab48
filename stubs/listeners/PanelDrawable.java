// Stand-in for libGDX NinePatchDrawable under the alias listeners.PanelDrawable.
package listeners;

public class PanelDrawable extends com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable {
    public PanelDrawable(com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable drawable) {
        super(drawable);
    }
}
