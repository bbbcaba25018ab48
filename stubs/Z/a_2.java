// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.Animation under its minified name Z.a_2;
// its nested b_2 (PlayMode) comes from Animation.
package Z;

import com.badlogic.gdx.graphics.g2d.Animation;

public class a_2<T> extends Animation<T> {
    @SafeVarargs
    public a_2(float frameDuration, T... keyFrames) {
        super(frameDuration, keyFrames);
    }
}
