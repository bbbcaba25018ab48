// Stand-in for libGDX com.badlogic.gdx.graphics.Texture under its minified name Y.p_2; the
// nested b_2 (TextureFilter) and c_2 (TextureWrap) come from Texture.
package Y;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class p_2 extends Texture {
    public p_2(FileHandle file) {
        super(file);
    }

    public p_2(int width, int height, Pixmap.Format format) {
        super(width, height, format);
    }
}
