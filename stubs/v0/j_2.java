// Stand-in for libGDX NinePatchDrawable under its minified name v0.j_2.
package v0;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class j_2 extends NinePatchDrawable {
    public j_2(NinePatch patch) {
        super(patch);
    }

    public j_2(NinePatchDrawable drawable) {
        super(drawable);
    }
}
