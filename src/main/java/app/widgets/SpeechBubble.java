/*
 * Shows a label in a table group whose skin background and arguments depend on bubblePosition,
 * which pointAt sets. showAfterDelay enables the label and runs a timed sequence ending in
 * animateIn; the label's listener also calls animateIn. dispose frees the font generated here.
 */
package app.widgets;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import u0.o_2;
import u0.s_2;

public class SpeechBubble extends s_2 {
	
	private final u0.j_2 label;
	private o_2 skin;
	private int bubblePosition = 0;
	private final Z.c_2 font;
	
	public SpeechBubble(LearningGame screen, String text, o_2 sharedSkin) {
		this.skin = sharedSkin;
		font = LearningGame.contentManager.generateFont(16, AudioBookManager.fontRoboto);
		u0.j_2.a_2 labelStyle = new u0.j_2.a_2();
		labelStyle.a = font;
		labelStyle.b = Y.b_2.i;
		labelStyle.c = sharedSkin.P("speechBubbleLeft", Y.b_2.n("fffe85"));
		label = new u0.j_2(text, labelStyle);
		label.V0(true);
		label.m0(1);
		label.J0();

		i1(label).I(180);
		b1(true);
		m0(1);
		t0(0);

		label.m(new v0.d_2() {
			@Override
			public void k(s0.f_2 event, float x, float y, int button, int pointer) {
				super.k(event, x, y, button, pointer);
				System.out.println("000--");
				animateIn();
			}
		});

		k(t0.a_2.i(0));
	}

	public void dispose() {
		font.dispose();
	}
	
	public void animateIn() {
		m0(1);
		label.x0(s0.i_2.disabled);
		
		System.out.println("bubblePosition: " + bubblePosition);
		
		// Positions other than 16, 4 and 20, including the starting 0, get no action; the label is
		// still set to disabled.
		if(bubblePosition == 16 || bubblePosition == 4 || bubblePosition == 20) {
			k(t0.a_2.H(t0.a_2.s(t0.a_2.m(0, -120, 1.5f), t0.a_2.j(1.5f, n0.g_2.I)), t0.a_2.f(1.5f), t0.a_2.B(0.0f, 0.0f)));
		}
	}
	
	/**
	 * A null actor changes nothing, not even the stored position. 16 keeps the constructor's
	 * "speechBubbleLeft" background; 4 uses "speechBubbleTop"; 20 and every other value use
	 * "speechBubbleTopLeft". Other values take the same arguments as 4. Only 20 uses this group's
	 * own K() for the first argument.
	 */
	public void pointAt(s0.b_2 actor, int bubblePosition) {
		if(actor == null)
			return;
		
		this.bubblePosition = bubblePosition;
		
		if(bubblePosition == 16)
			q0(actor.L() + actor.K() + 10, actor.N() + actor.A() / 2 - A() / 2);
		else if(bubblePosition == 4) {
			label.L0().c = skin.P("speechBubbleTop", Y.b_2.n("fffe85"));
			label.V0(true);
			q0(actor.L() + actor.K() / 2 - K() / 2, actor.N() - A() + 20);
		} else if(bubblePosition == 20) {
			label.L0().c = skin.P("speechBubbleTopLeft", Y.b_2.n("fffe85"));
			label.V0(true);
			q0(actor.L() + K() / 2 - 20, actor.N() - A() + 20);
		} else {
			label.L0().c = skin.P("speechBubbleTopLeft", Y.b_2.n("fffe85"));
			label.V0(true);
			q0(actor.L() + actor.K() / 2 - K() / 2, actor.N() - A() + 20);
		}
			
	}
	
	/**
	 * The position stored when the final runnable runs decides what animateIn does, so pointAt may
	 * be called during the wait.
	 */
	public void showAfterDelay(float initialDelay, float duration) {
		System.out.println("initialDelay ------->>>>");
		label.x0(s0.i_2.enabled);
		m0(1);
		k(t0.a_2.J(
				t0.a_2.f(initialDelay),
				t0.a_2.B(1, 1),
				t0.a_2.h(0.3f, n0.g_2.o),
				t0.a_2.f(duration),
				t0.a_2.A(new Runnable() {

					@Override
					public void run() {
						animateIn();
					}
				})));
	}
}
