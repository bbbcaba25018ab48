// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.NinePatch under its minified name Z.f_2.
package Z;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class f_2 extends NinePatch {
    public f_2(TextureRegion region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }

    public f_2(TextureRegion region) {
        super(region);
    }

    public f_2(NinePatch ninePatch) {
        super(ninePatch);
    }
}
