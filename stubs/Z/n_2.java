// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.TextureAtlas under its minified name Z.n_2.
package Z;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class n_2 extends TextureAtlas {
    public n_2() {
    }

    public n_2(FileHandle packFile) {
        super(packFile);
    }
}
