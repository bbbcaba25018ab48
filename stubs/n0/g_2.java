// Stand-in for libGDX com.badlogic.gdx.math.Interpolation under its minified name n0.g_2.
package n0;

import com.badlogic.gdx.math.Interpolation;

public abstract class g_2 extends Interpolation {
    /** smooth, under this minified type so that callers can hold it as g_2 */
    public static final g_2 b = new g_2() {
        @Override
        public float apply(float a) {
            return Interpolation.smooth.apply(a);
        }
    };
}
