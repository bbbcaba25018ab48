// Stand-in for libGDX com.badlogic.gdx.graphics.Color under its minified-package name Y.Color,
// as the minified build's code reads it: instance fields a, b, c, d are r, g, b, a (they hide
// Color's a and b), and g here is the constant GRAY. The minified Y.b_2 extends it. sync()
// brings these fields and Color's together, whichever was written last.
package Y;

public class Color extends com.badlogic.gdx.graphics.Color {
    /** GRAY */
    public static final b_2 g = new b_2(0x7f7f7fff);

    /** r */
    public float a;
    /** g */
    public float b;
    /** b */
    public float c;
    /** a */
    public float d;
    private float sr, sg, sb, sa;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
        sync();
    }

    public Color(int rgba8888) {
        super(rgba8888);
        sync();
    }

    public Color(com.badlogic.gdx.graphics.Color color) {
        super(color);
        sync();
    }

    @Override
    protected void sync() {
        com.badlogic.gdx.graphics.Color real = this;
        if (a != sr) real.r = a; else a = real.r;
        if (b != sg) real.g = b; else b = real.g;
        if (c != sb) real.b = c; else c = real.b;
        if (d != sa) real.a = d; else d = real.a;
        sr = real.r;
        sg = real.g;
        sb = real.b;
        sa = real.a;
    }
}
