package app.chick;

/**
 * Table actor that clears its pending flag on the first act or draw pass.
 */
public class DeferredActor extends u0.s_2 {
	
	private boolean pending = true;
	
	public void setPending(boolean pending){
		this.pending = pending;
	}

	@Override
	public void j(float delta) {
		
		// The flag is cleared just above, so this check always passes and no act pass is ever
		// skipped.
		if (pending) {
			pending = false;
		}
			
		if (!pending) {
			super.j(delta);
		}
		
	}

	@Override
	public void u(Z.b_2 batch, float parentAlpha) {
		
		// As in j, clearing first means the draw always goes through, even on the first pass.
		if (pending) {
			pending = false;
		}
			
		if (!pending) {
			super.u(batch, parentAlpha);
		}
		
	}

}
