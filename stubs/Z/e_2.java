// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.SpriteBatch under its minified name Z.e_2.
package Z;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class e_2 extends SpriteBatch {
    public e_2() {
    }
}
