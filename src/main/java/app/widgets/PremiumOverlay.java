/*
 * Builds a screen-sized group holding a dimBox image and a "Premium Only" label. The group and
 * dimBox start with t0(0). show sets them to t0(1) and runs a timed sequence on the label. Only
 * when that sequence ends does dimBox get its own closing sequence, whose runnable sets t0(0) on
 * both again.
 */
package app.widgets;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import u0.t_2;

public class PremiumOverlay extends s0.e_2 {
	
	private final u0.g_2 dimBox;
	private final t_2 textLabel;
	private final Z.c_2 font;
	
	public PremiumOverlay(LearningGame screen) {
		v0(screen.getScreenWidth(), screen.getScreenHeight());
		
		dimBox = new u0.g_2(screen.getSkin().K("boxWhite"));
		dimBox.v0(K(), A());
		dimBox.h0(Y.b_2.i);
		dimBox.t0(0);
		dimBox.m0(1);
		dimBox.k(t0.a_2.b(0));
		
		// Font size is 22 on tablet and 20 otherwise.
		font = LearningGame.contentManager.generateFont(screen.isTablet() ? 22 : 20, AudioBookManager.fontMilky);
		
		t_2.a_2 tbs = new t_2.a_2();
		tbs.p = font;
		tbs.a = screen.getSkin().H("rounded15");
		
		textLabel = new t_2("Premium Only", tbs);
		textLabel.h0(Y.b_2.I);
		textLabel.q0(K() / 2 - textLabel.K() / 2, -textLabel.A());
		
		textLabel.b2().r(-15);
		
		H0(dimBox);
		H0(textLabel);
		
		t0(0);
	}
	
	@Override
	public void h0(Y.b_2 color) {
		textLabel.h0(color);
	}
	
	public void show() {
		t0(1);
		dimBox.t0(1);
		dimBox.p();
		dimBox.k(t0.a_2.G(t0.a_2.d(0.4f, 0.4f, n0.g_2.I), t0.a_2.f(0.9f)));
		
		textLabel.p();
		
		// Label steps: start at the value -textLabel.A(), wait 0.2, go to 30 over 0.2, hold 1.5,
		// then return over 0.2. This totals about 2.1 seconds before dimBox closes.
		textLabel.k(t0.a_2.K(t0.a_2.o(textLabel.L(), -textLabel.A()), t0.a_2.f(0.2f), t0.a_2.q(textLabel.L(), 30, 0.2f, n0.g_2.F), t0.a_2.f(1.5f), t0.a_2.q(textLabel.L(), -textLabel.A(), 0.2f, n0.g_2.F), t0.a_2.A(new Runnable() {

			@Override
			public void run() {
				dimBox.k(t0.a_2.H(t0.a_2.f(0.1f), t0.a_2.d(0, 0.1f, n0.g_2.I), t0.a_2.A(new Runnable() {

					@Override
					public void run() {
						dimBox.t0(0);
						t0(0);
					}
				})));
			}
			
		})));
	}
}
