// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.BitmapFont under its minified name Z.c_2.
package Z;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class c_2 extends BitmapFont {
    public c_2() {
    }

    public c_2(FileHandle fontFile) {
        super(fontFile);
    }
}
