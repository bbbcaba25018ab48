/*
 * Puts a libGDX ParticleEffect inside an s0.b_2 so it follows that class's passes: j passes delta
 * to the effect's Q, and u passes the batch to its l. The constructor and resize pass width and
 * height to O, while setSizeOnly only stores them in the fields.
 */
package app.chick;

public class ParticleEffectActor extends s0.b_2{
	
	com.badlogic.gdx.graphics.g2d.ParticleEffect particleEffect;
	private int width;
	private int height;
	
	public ParticleEffectActor(com.badlogic.gdx.graphics.g2d.ParticleEffect particleEffect, int width, int height){
		this.particleEffect = particleEffect;
		this.width = width;
		this.height = height;
		particleEffect.O(width, height);
	}
	
	public com.badlogic.gdx.graphics.g2d.ParticleEffect getParticleEffect(){
		return particleEffect;
	}
	
	public void resize(int width, int height){
		this.width = width;
		this.height = height;
		particleEffect.O(width, height);
	}
	
	public void setSizeOnly(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void j(float delta) {
		particleEffect.Q(delta);
	}

	@Override
	public void u(Z.b_2 batch, float parentAlpha) {
		particleEffect.l(batch);
		

	}


}
