// Stand-in for libGDX com.badlogic.gdx.math.MathUtils under its minified name n0.i_2.
package n0;

import com.badlogic.gdx.math.MathUtils;

public class i_2 extends MathUtils {
}
