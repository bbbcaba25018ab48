// Stand-in for libGDX com.badlogic.gdx.math.Intersector under its minified name n0.h_2.
package n0;

import com.badlogic.gdx.math.Intersector;

public class h_2 extends Intersector {
}
