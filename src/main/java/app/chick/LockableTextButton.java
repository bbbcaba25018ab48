/*
 * A text button whose j pass reaches the superclass only while locked is false. setLocked can
 * switch this at any time.
 */
package app.chick;

public class LockableTextButton extends u0.t_2 {
	private boolean locked = false;
	
	public LockableTextButton(String text, u0.t_2.TextButtonStyle style){
		super(text, style);
	}
	public void setLocked(boolean locked){
		this.locked = locked;
	}
	
	@Override
	public void j(float delta) {
		
		if (!locked) {
			super.j(delta);
		}
		
		
	}
	
	
}
