/*
 * Keeps its own Z.o_2, built from the skin's 'sun' region, and returns it from getSunIcon.
 */
package app.ui;

import app.host.LearningGame;

public class SunAssets {
    private LearningGame game;
    private Z.o_2 sunIcon;

    public SunAssets(LearningGame h) {
        this.game = h;
        this.sunIcon = new Z.o_2(h.getSkin().K("sun"));
    }

    public Z.o_2 getSunIcon() {
        return sunIcon;
    }
}
