// Stand-in for libGDX com.badlogic.gdx.graphics.Pixmap under its minified name Y.n_2; its nested
// c_2 is Pixmap.Format.
package Y;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

public class n_2 extends Pixmap {
    /** Pixmap.Format */
    public static final class c_2 extends Pixmap.Format {
        public c_2(String name) {
            super(name);
        }
    }

    public n_2(int width, int height, Pixmap.Format format) {
        super(width, height, format);
    }

    public n_2(FileHandle file) {
        super(file);
    }
}
