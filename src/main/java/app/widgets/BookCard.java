/*
 * Builds a card from a skin frame, a translated "book" label, a title label and two icons, and
 * tints the frame by premium and selected state. The premium flag is read once from the
 * identifier. setSelected swaps the title's style, recomputes the title's arguments from the frame
 * and calls updateColors. setLocked changes only the flag and the padlock's action. The fonts
 * array needs at least three entries, read at indices 0, 1 and 2.
 */
package app.widgets;

import com.badlogic.gdx.utils.Array;

import app.host.LearningGame;

public class BookCard extends s0.e_2 {
	private boolean locked = false;
	private boolean selected = false;
	private boolean highlighted = false;
	private Y.b_2 normalColor = new Y.b_2(Y.b_2.n("59ecfb"));
	private Y.b_2 altColor = new Y.b_2(Y.b_2.n("aef5fc"));
	private Y.b_2 premiumColor = new Y.b_2(Y.b_2.n("fe95cc"));
	private Y.b_2 premiumAltColor = new Y.b_2(Y.b_2.n("fcc4e1"));
	private u0.h_2 frame;
	private final LearningGame screen;
	private boolean premium = false;
	private final u0.g_2 newFeatureIcon;
	private final u0.g_2 padlockIcon;
	private final u0.j_2.a_2 bookStyle;
	private final u0.j_2.a_2 selectedBookStyle;
	private final u0.j_2.a_2 lockedBookStyle;
	
	private final u0.j_2 bookLabel;
	private final u0.j_2 titleLabel;
	
	public BookCard(LearningGame screen, String identifier, Array<? extends com.badlogic.gdx.graphics.g2d.BitmapFont> fonts) {
		this.screen = screen;
		 
		k0(identifier);
		v0(64, 80);

		System.out.println("getName00006: " + B());
		
		// A match anywhere counts, so "animalspremium" is premium too.
		if (identifier.contains("premium"))
			premium = true;
		
		u0.h_2.a_2 bs = new u0.h_2.a_2();
		bs.a = screen.getSkin().O("bookThinBG");
		frame = new u0.h_2(bs);
		frame.b1(true);
		frame.v0(64, 80);

		newFeatureIcon = new u0.g_2(screen.getSkin().K("newFeature"));
		newFeatureIcon.q0(frame.L() + frame.K() - newFeatureIcon.K(), frame.N() + frame.A() - newFeatureIcon.A());

		newFeatureIcon.k(t0.a_2.l());
		
		padlockIcon = new u0.g_2(screen.getSkin().K("premiumPadlock"));
		padlockIcon.q0(frame.L() + frame.K() - padlockIcon.K(), frame.N());

		padlockIcon.k(t0.a_2.l());
		
		bookStyle = new u0.j_2.a_2();
		bookStyle.a = fonts.get(0);
		bookStyle.b = Y.b_2.i;
		
		bookLabel = new u0.j_2(screen.getAudioHelper().translate("book", 0), bookStyle);
		bookLabel.O0(1);
		
		bookLabel.q0(frame.L() + frame.K() / 2 - bookLabel.K() / 2, frame.N() + frame.A() / 2 );
		
		selectedBookStyle = new u0.j_2.a_2();
		selectedBookStyle.a = fonts.get(1);
		selectedBookStyle.b = Y.b_2.i;
		
		String title = B();
		
		// Every "premium" is cut from the B() text, so "premiumAnimals" gives "Animals".
		titleLabel = new u0.j_2(title.replaceAll("premium", ""), selectedBookStyle);
		titleLabel.J0();
		titleLabel.O0(1);
		titleLabel.q0(frame.L() + frame.K() / 2 - titleLabel.K() / 2, frame.N() + frame.A() / 2 - titleLabel.A());
		
		// The runnable reruns the two icon formulas from above, reading the frame's values as they
		// are when it runs instead of at construction.
		k(t0.a_2.G(t0.a_2.f(0.1f), t0.a_2.A(new Runnable() {

			@Override
			public void run() {
				newFeatureIcon.q0(frame.L() + frame.K() - newFeatureIcon.K(), frame.N() + frame.A() - newFeatureIcon.A());
				padlockIcon.q0(frame.L() + frame.K() - padlockIcon.K(), frame.N());
			}
		})));
		
		lockedBookStyle = new u0.j_2.a_2();
		lockedBookStyle.a = fonts.get(2);
		lockedBookStyle.b = Y.b_2.i;
		
		H0(frame);
		H0(bookLabel);
		H0(titleLabel);
		H0(newFeatureIcon);
		H0(padlockIcon);
		
		updateColors();
	}
	
	public boolean isLocked() {
		return locked;
	}
	
	public void setHighlighted(boolean state) {
	}
	
	/**
	 * Selected uses lockedBookStyle (fonts index 2) and subtracts titleLabel.A()/2 from the frame
	 * midpoint value. Unselected uses selectedBookStyle (index 1) and subtracts the full
	 * titleLabel.A(). J0 runs after each style swap and before K() and A() are read.
	 */
	public void setSelected(boolean state) {
		selected = state;
		if (selected == true) {
			updateColors();
			
			bookLabel.k(t0.a_2.l());
			titleLabel.S0(lockedBookStyle);
			
			titleLabel.J0();

			titleLabel.q0(frame.L() + frame.K() / 2 - titleLabel.K() / 2, frame.N() + frame.A() / 2 - titleLabel.A() / 2);
		} else {
			bookLabel.k(t0.a_2.L());
			updateColors();
			
			titleLabel.S0(selectedBookStyle);
			titleLabel.J0();
			titleLabel.q0(frame.L() + frame.K() / 2 - titleLabel.K() / 2, frame.N() + frame.A() / 2 - titleLabel.A());
		}
		titleLabel.L0().b = Y.b_2.i;
	}
	
	/**
	 * The first h0 call is always replaced below. Selected gets the fixed "fdffd5" value whether
	 * premium or not; unselected gets premiumColor or normalColor.
	 */
	public void updateColors() {
		frame.h0(Y.b_2.e);
		
		if (!premium) {
			if(!selected)
				frame.h0(normalColor);
			else 
				frame.h0(Y.b_2.n("fdffd5"));
		} else {
			if(!selected)
				frame.h0(premiumColor);
			else {
				frame.h0(Y.b_2.n("fdffd5"));
			}
			
		}
	}
	
	/**
	 * Locked gives the padlock t0.a_2.L(), which setSelected gives bookLabel when unselected.
	 * Unlocked gives l(), which the constructor also applies, so a new card starts unlocked.
	 */
	public void setLocked(boolean state) {
		System.out.println("lockedAsdas:" + state);
		locked = state;
		
		if(state == true) {
			padlockIcon.k(t0.a_2.L());
		} else {
			padlockIcon.k(t0.a_2.l());
		}
	}
}
