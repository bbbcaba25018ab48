/*
 * Skips the superclass j pass while frozen is true. u always forwards, so a frozen actor still
 * goes through its u pass.
 */
package app.chick;

public class FreezableActor extends u0.s_2{
	
	private boolean frozen = false;

	public boolean getFrozen() {
		return frozen;
	}

	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	@Override
	public void j(float delta) {

		if (!frozen) {
			super.j(delta);
		}
	}

	@Override
	public void u(Z.b_2 batch, float parentAlpha) {
		
		super.u(batch, parentAlpha);
		
	}

	
	
}
