/*
 * Shows the skin "stats" image above a translated score label. The group's size comes from the
 * image plus fixed padding. The score is fixed at construction, and dispose frees the font
 * generated for this instance.
 */
package app.widgets;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;

public class ScoreBadge extends s0.e_2 {
	
	private final u0.g_2 background;
	private final int score;
	private final u0.j_2 scoreLabel;
	private final Z.c_2 font;
	
	public ScoreBadge(LearningGame screen) {
		background = new u0.g_2(screen.getSkin().K("stats"));
		
		// The score is getSubscriptionGroup() only when getUiLanguage() equals "0" ignoring case;
		// otherwise it is 0.
		score = screen.remoteConfig.getUiLanguage().equalsIgnoreCase("0") ? screen.getSubscriptionGroup() : 0;
		font = LearningGame.contentManager.generateFont(screen.isTablet() ? 16 : 14, AudioBookManager.fontMilky);
		
		u0.j_2.a_2 labelStyle = new u0.j_2.a_2();
		labelStyle.a = font;		
		labelStyle.b = Y.b_2.n("202020");
		scoreLabel = new u0.j_2(screen.getAudioHelper().translate("scores", score), labelStyle);
		
		// Height padding is 24 on tablet and 18 otherwise. The background gets A() minus its own
		// A(), and the label gets 0.
		v0(background.K() + 6, background.A() + (screen.isTablet() ? 24 : 18));
		background.q0(K() / 2 - background.K() / 2, A() - background.A());
		scoreLabel.q0(K() / 2 - scoreLabel.K() / 2, 0);
		
		H0(background);
		H0(scoreLabel);
	}

	public void dispose() {
		font.dispose();
	}

    public void setTextColor(Y.b_2 c) {
        scoreLabel.L0().b = c;
    }
}
