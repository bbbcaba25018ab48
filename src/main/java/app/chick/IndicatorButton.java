/*
 * Keeps two n0.o_2 values in step with the button's own L, N, K and A. bounds copies them, and on
 * every j pass badge is placed inside them.
 */
package app.chick;

public class IndicatorButton extends u0.t_2 {

	int stateIndex = -1;
	n0.o_2 bounds = new n0.o_2();
	
	private final n0.o_2 badge = new n0.o_2();
	
	public IndicatorButton(String text, u0.t_2.a_2 style) {
		super(text, style);
	}

	@Override
	public void f0(float x, float y,
			float width, float height) {
		
		super.f0(x, y, width, height);
		
		// The cast applies to A() alone, so A() is truncated before it is doubled: 20.7 gives 40,
		// not 41.
		badge.k(1,(int) A()*2);
		
		bounds.j((int) L(), (int) N());
		bounds.k((int) K(), (int) A());
		
	}

	public n0.o_2 getBadge() {
		return badge;
	}

	public n0.o_2 getBounds() {
		return bounds;
	}

	public void setStateIndex(int stateIndex) {
		this.stateIndex = stateIndex;
	}

	@Override
	public void j(float delta) {

		super.j(delta);

		bounds.j((int)L(), (int)N());
		bounds.k((int)K(), (int)A());
		
		// Integer halving throughout: with L 10, K 101 and a badge d() of 20, f becomes 10 + 50 -
		// 10 = 50.
		badge.f = ((int)L()) + ((int)K())/2-((int)badge.d())/2;
		badge.g = ((int)N()) + ((int)A())/2-((int)badge.c())/2;
		
	}

}
