// Stand-in for libGDX com.badlogic.gdx.graphics.GLTexture under its minified name Y.k_2
// (Texture extends it, so every texture answers to both).
package Y;

import com.badlogic.gdx.graphics.GLTexture;

public abstract class k_2 extends GLTexture {
    public k_2(int glTarget) {
        super(glTarget);
    }
}
