// Stand-in for libGDX NinePatchDrawable under the alias listeners.PanelDrawable.
package listeners;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class PanelDrawable extends com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable {
    public PanelDrawable(NinePatch patch) {
        super(patch);
    }

    public PanelDrawable(com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable drawable) {
        super(drawable);
    }
}
