/*
 * Builds a tooltip from a styled label in an inner table. Unless position is -1, it adds an arrow
 * in a container that gets the same position value. v0 takes only the table's K() and A(), read
 * after f1().
 */
package app.widgets;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import u0.r_2;
import u0.s_2;
import u0.t_2;

public class TooltipActor extends r_2 {
	
	private final t_2 label;
	private final u0.g_2 arrow;
	private final t_2.a_2 style;
	private final Z.c_2 font;
	
	public TooltipActor(LearningGame screen, String text, int position) {
		
		// Font size is 14 on tablet and 16 otherwise.
		font = LearningGame.contentManager.generateFont(screen.isTablet() ? 14 : 16, AudioBookManager.fontMilky);

		s_2 table = new s_2();
		style = new t_2.a_2();
		style.p = font;
		style.a = screen.getSkin().H("tooltips");
		label = new t_2(text, style);
		label.x0(s0.i_2.disabled);
		arrow = new u0.g_2(screen.getSkin().H("tooltipsBubbleArrow"));
		arrow.x0(s0.i_2.disabled);
        arrow.m0(1);
        // Rotate the arrow to point towards the given side
        if(position == 2)
            arrow.s0(180);
        if(position == 8)
            arrow.s0(-90);
        if(position == 4)
            arrow.s0(0);
        if(position == 16)
            arrow.s0(90);
        // Values other than 2, 8, 4 and 16 never call s0, so the arrow keeps its initial value.
        arrow.J0();

		u0.e_2 container = new u0.e_2<>(arrow);
		container.h1(position);

		table.i1(label).r(11);
		table.f1();
		v0(table.K(), table.A());
		h1(table);
		if(position != -1)
			h1(container);
	}
	
	public void dispose() {
		font.dispose();
	}

    public void setColor(Y.b_2 c) {
        label.h0(c);
        arrow.h0(c);
    }

    /**
     * Unlike setColor, this reaches the color through label.a2() and leaves the arrow unchanged.
     */
    public void setLabelColor(Y.b_2 c) {
        label.a2().h0(c);
    }
}
