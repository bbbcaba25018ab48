// Stand-in for libGDX com.badlogic.gdx.math.Vector2 under its minified name n0.p_2.
package n0;

import com.badlogic.gdx.math.Vector2;

public class p_2 extends Vector2 {
    public p_2() {
    }

    public p_2(float x, float y) {
        super(x, y);
    }
}
