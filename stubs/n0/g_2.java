// Stand-in for libGDX com.badlogic.gdx.math.Interpolation under its minified name n0.g_2.
package n0;

import com.badlogic.gdx.math.Interpolation;

public abstract class g_2 extends Interpolation {
}
