/*
 * Builds a fixed set of fonts from .fnt files under skin/fonts when the object is constructed.
 * Each font is wrapped in its own u0.j_2.a_2 style, and a close-button style and two regions are
 * read from the host game's skin; callers then read all of these through getters. Skin lookups
 * happen only in the constructor, so the skin must already hold every named entry by then.
 * dispose() calls dispose on the six font objects made here, and the styles go on referencing
 * those same objects afterwards.
 */
package app.ui;

import app.host.LearningGame;

public class AdOverlayAssets {
    private final LearningGame game;
    /**
     * robot14Font and robot14FontB are loaded from the same file but are separate objects, each
     * with its own style.
     */
    private final Z.c_2 cloudyFont, robot18Font, robot14Font, roboto30Font, roboto20Font, robot14FontB;
    private final u0.j_2.a_2 roboto30Style, roboto20Style, robot14StyleB, cloudyStyle, robot18Style, robot14Style;
    private final u0.h_2.a_2 closeSSAdsButton;
    private final Z.o_2 timerIcon, defaultRect;
    
    public AdOverlayAssets(LearningGame parentGame) {
        this.game = parentGame;
        cloudyFont = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
        // Each font gets the same I().f().K(Nearest, Nearest) call right after it is constructed;
        // a font added here would need the same call to match the rest.
        cloudyFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        robot18Font = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/robot18Whirte.fnt"));
        robot18Font.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        robot14Font = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        robot14Font.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        roboto30Font = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/roboto30w.fnt"));
        roboto30Font.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        roboto20Font = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/roboto20w.fnt"));
        roboto20Font.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        robot14FontB = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        robot14FontB.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);

        roboto30Style = new u0.j_2.a_2(); roboto30Style.a = roboto30Font;
        roboto20Style = new u0.j_2.a_2(); roboto20Style.a = roboto20Font;
        robot14StyleB = new u0.j_2.a_2(); robot14StyleB.a = robot14FontB;
        // This line and the next two set field b to null explicitly; the three styles above leave
        // b as the style constructor sets it.
        cloudyStyle = new u0.j_2.a_2(); cloudyStyle.a = cloudyFont; cloudyStyle.b = null;
        robot18Style = new u0.j_2.a_2(); robot18Style.a = robot18Font; robot18Style.b = null;
        robot14Style = new u0.j_2.a_2(); robot14Style.a = robot14Font; robot14Style.b = null;
        closeSSAdsButton = new u0.h_2.a_2();
        // Fields p and s both take the skin's 'closeSSAds' entry through H.
        closeSSAdsButton.p = parentGame.getSkin().H("closeSSAds");
        closeSSAdsButton.s = parentGame.getSkin().H("closeSSAds");
        // Both regions are the skin's own K results, held as returned, unlike SunAssets and
        // RegionWrapper, which construct a new Z.o_2 from the region.
        timerIcon = parentGame.getSkin().K("timer");
        defaultRect = parentGame.getSkin().K("default-rect");
    }

    /**
     * Only the six fonts built in the constructor are disposed; the button style and the regions
     * came from the game's skin and are not disposed here.
     */
    public void dispose() {
        cloudyFont.dispose();
        robot18Font.dispose();
        robot14Font.dispose();
        roboto30Font.dispose();
        roboto20Font.dispose();
        robot14FontB.dispose();
    }
    
    public Z.o_2 getDefaultRect() {
        return defaultRect;
    }
    public u0.j_2.a_2 getRobot14Style() {
        return robot14Style;
    }
    public u0.j_2.a_2 getRobot18Style() {
        return robot18Style;
    }
    public u0.j_2.a_2 getCloudyStyle() { return cloudyStyle; }
    public u0.j_2.a_2 getRoboto20Style() { return roboto20Style; }
    public u0.j_2.a_2 getRobot14StyleB() {
        return robot14StyleB;
    }
    public Z.o_2 getTimerIcon() {
        return timerIcon;
    }
    public u0.h_2.a_2 getCloseSSAdsButton() {
        return closeSSAdsButton;
    }
}
