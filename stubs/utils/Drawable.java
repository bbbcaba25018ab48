// Stand-in for libGDX NinePatchDrawable under the alias utils.Drawable.
package utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class Drawable extends com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable {
    public Drawable(NinePatch patch) {
        super(patch);
    }
}
