// Stand-in for libGDX Stage under its minified name s0.h_2.
package s0;

import com.badlogic.gdx.utils.viewport.Viewport;

public class h_2 extends com.badlogic.gdx.scenes.scene2d.Stage {
    public h_2(Viewport viewport) {
        super(viewport);
    }
}
