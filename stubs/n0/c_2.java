// Stand-in for libGDX com.badlogic.gdx.math.Circle under its minified name n0.c_2.
package n0;

import com.badlogic.gdx.math.Circle;

public class c_2 extends Circle {
    public c_2() {
    }

    public c_2(float x, float y, float radius) {
        super(x, y, radius);
    }
}
