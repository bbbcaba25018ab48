/*
 * Forwards every size getter and setter to delegate unchanged. m sets tint on the batch, lets
 * delegate draw, then sets Y.b_2.e. DecorationGroup uses it for its overlay, and setTint changes
 * the stored tint object in place through j.
 */
package app.widgets;

/**
 * A drawable wrapper that allows tinting any drawable with a specified color.
 */
public class TintedDrawable implements v0.g_2 {
    private v0.g_2 delegate;
    private Y.b_2 tint;
    
    public TintedDrawable(v0.g_2 delegate, Y.b_2 tint) {
        this.delegate = delegate;
        this.tint = new Y.b_2(tint); // Create a copy to ensure independence
    }
    
    public void setTint(Y.b_2 newTint) {
        this.tint.j(newTint);
    }
    
    @Override
    public void m (Z.b_2 batch, float x, float y, float width, float height) {
        batch.p(tint);
        delegate.m(batch, x, y, width, height);
        // Whatever color the batch held before, including alpha set by the caller, is not
        // restored.
        batch.p(Y.b_2.e); // Reset to default tint
    }
    
    @Override public float k() { return delegate.k(); }
    @Override public void c(float minWidth) { delegate.c(minWidth); }
    @Override public float e() { return delegate.e(); }
    @Override public void f(float minWidth) { delegate.f(minWidth); }
    @Override public float d() { return delegate.d(); }
    @Override public void h(float minWidth) { delegate.h(minWidth); }
    @Override public float b() { return delegate.b(); }
    @Override public void i(float minHeight) { delegate.i(minHeight); }
    @Override public float a() { return delegate.a(); }
    @Override public float n() { return delegate.n(); }
    @Override public void j(float topHeight) { delegate.j(topHeight); }
    @Override public void l(float bottomHeight) { delegate.l(bottomHeight); }
}
