// Stand-in for libGDX com.badlogic.gdx.math.Rectangle under the alias math.BalloonSprite. It
// extends the minified form n0.o_2, and the stand-in's Rectangle factories return it, so every
// caller can take them.
package math;

public class BalloonSprite extends n0.o_2 {
    public BalloonSprite() {
    }

    public BalloonSprite(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
