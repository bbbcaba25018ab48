/*
 * Owns a Z.g_2 loaded from an internal path, with images from the internal particleffects/images/
 * folder. It forwards j, q0 and u to the effect's Q, O and l, so q0 moves the effect instead of
 * calling the superclass.
 */
package app.chick;

import com.badlogic.gdx.Gdx;

public class ParticleEffectHolder extends s0.b_2{
	
	private final Z.g_2 effect;
	
	public ParticleEffectHolder(String internalPath){
		effect = new Z.g_2();
		effect.G(Gdx.files.internal(internalPath), Gdx.files.internal("particleffects/images/"));
	}

	public void disposeEffect(){
		effect.dispose();
	}
	
	public Z.g_2 getEffect(){
		return effect;
	}

	/** Restarts the effect from its first frame. */
	public void reset(){
		effect.reset();
	}

	/**
	 * Only the first entry of E() receives the rgb values.
	 */
	public void setTint(float[] rgb){
		((Z.h_2)effect.E().first()).j().e(rgb);
	}
	@Override
	public void j(float delta) {
		effect.Q(delta);
	}

	@Override
	public void q0(float x, float y) {
		effect.O(x, y);
	}

	@Override
	public void u(Z.b_2 batch, float parentAlpha) {
		effect.l(batch);
	}
}
