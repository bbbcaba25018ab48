/*
 * A Table that starts paused and, while paused, skips act, so its actions and children do not
 * advance, yet it still draws every frame.
 */
package app.ui2;

import graphics.text.GraphicsBatch;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class StoryTable  extends  Table{
	private boolean paused=true;
	
	public void setPause(boolean pause){
		System.out.println("setPause ----->>");
		paused=pause;
	}

	public boolean isPaused(){
		return paused;
	}
	
	@Override
	public void act(float delta) {
		if(!paused)
			super.act(delta);
	}
	
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
	}

}
