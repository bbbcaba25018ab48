// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.Animation under its minified name Z.a_2;
// its nested b_2 (PlayMode) comes from Animation.
package Z;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;

public class a_2<T> extends Animation<T> {
    public a_2(float frameDuration, Array<? extends T> keyFrames) {
        super(frameDuration, keyFrames);
    }

    public a_2(float frameDuration, Array<? extends T> keyFrames, PlayMode playMode) {
        super(frameDuration, keyFrames, playMode);
    }

    @SafeVarargs
    public a_2(float frameDuration, T... keyFrames) {
        super(frameDuration, keyFrames);
    }
}
