// Stand-in for libGDX TextureRegionDrawable under its minified name v0.m_2.
package v0;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class m_2 extends TextureRegionDrawable {
    public m_2() {
    }

    public m_2(TextureRegion region) {
        super(region);
    }

    public m_2(TextureRegionDrawable drawable) {
        super(drawable);
    }
}
