// Stand-in for libGDX Skin under its minified name u0.o_2.
package u0;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class o_2 extends com.badlogic.gdx.scenes.scene2d.ui.Skin {
    public o_2() {
    }

    public o_2(TextureAtlas atlas) {
        super(atlas);
    }
}
