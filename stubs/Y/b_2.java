// Stand-in for libGDX com.badlogic.gdx.graphics.Color under its minified name Y.b_2. It extends
// Y.Color, which holds the minified fields (a, b, c, d = r, g, b, a) and the constant g (GRAY);
// Color's constants and valueOf give this most derived form, so every caller can take them.
package Y;

public class b_2 extends Color {
    public b_2() {
    }

    public b_2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public b_2(int rgba8888) {
        super(rgba8888);
    }

    public b_2(com.badlogic.gdx.graphics.Color color) {
        super(color);
    }
}
