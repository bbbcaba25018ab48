// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.BitmapFont under its minified name Z.c_2.
package Z;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class c_2 extends BitmapFont {
    public c_2() {
    }

    public c_2(FileHandle fontFile) {
        super(fontFile);
    }

    public c_2(FileHandle fontFile, boolean flip) {
        super(fontFile, flip);
    }

    public c_2(FileHandle fontFile, TextureRegion region) {
        super(fontFile, region);
    }

    public c_2(BitmapFontData data, TextureRegion region, boolean integer) {
        super(data, region, integer);
    }
}
