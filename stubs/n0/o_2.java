// Stand-in for libGDX com.badlogic.gdx.math.Rectangle under its minified name n0.o_2.
package n0;

import com.badlogic.gdx.math.Rectangle;

public class o_2 extends Rectangle {
    public o_2() {
    }

    public o_2(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
