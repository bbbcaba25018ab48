// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20 under its
// minified name l0.f_2.
package l0;

import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;

public class f_2 extends ImmediateModeRenderer20 {
    public f_2(boolean hasNormals, boolean hasColors, int numTexCoords) {
        super(hasNormals, hasColors, numTexCoords);
    }
}
