// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.TextureRegion under its minified name Z.o_2.
package Z;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class o_2 extends TextureRegion {
    public o_2() {
    }

    public o_2(Texture texture) {
        super(texture);
    }

    public o_2(Texture texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }

    public o_2(TextureRegion region) {
        super(region);
    }
}
