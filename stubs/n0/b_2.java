// Stand-in for libGDX com.badlogic.gdx.math.Bezier under its minified name n0.b_2.
package n0;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;

public class b_2<T extends Vector2> extends Bezier<T> {
    public b_2() {
    }

    @SafeVarargs
    public b_2(T... points) {
        super(points);
    }
}
