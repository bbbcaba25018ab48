// Stand-in for libGDX Image under its minified name u0.g_2.
package u0;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class g_2 extends com.badlogic.gdx.scenes.scene2d.ui.Image {
    public g_2() {
    }

    public g_2(NinePatch patch) {
        super(patch);
    }

    public g_2(TextureRegion region) {
        super(region);
    }

    public g_2(Drawable drawable) {
        super(drawable);
    }
}
