/*
 * Builds the store and ad dialog styles in one constructor pass. Three u0.t_2.a_2 styles share one
 * font from generateFont; six .fnt fonts are each wrapped in a u0.j_2.a_2 style; button styles,
 * regions and images are looked up from the game's skin. Every field except the eight button
 * styles is final and set once. Getters return these objects, and the ones that take a language
 * string choose between a base style and its EN variant by comparing the string with "0".
 */
package app.ui;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;

public class StoreAssets {
    private final LearningGame game;

    private final u0.t_2.a_2 whiteTutupStyle, blackTutupStyle, whiteNoBorderTutupStyle;
    private final Z.c_2 cloudyFont, robot18Font, robot14Font, roboto30Font, roboto20Font, robot14FontB;
    private final u0.j_2.a_2 roboto30Style, roboto20Style, robot14StyleB, cloudyStyle, robot18Style, robot14Style;
    private final u0.h_2.a_2 closeSSAdsButton;
    private final Z.o_2 offlineAdIcon, timerIcon, defaultRect;
    private final Z.f_2 midTimer, midTimerBg;
    private final v0.g_2 offlineAdBg, boxWhite, dialogWhiteOrangeStripBg;
    private u0.h_2.a_2 closeStoreButton, closeStoreButtonEn, watchAdButton, watchAdButtonEn, storeIconButton, storeIconButtonEn, backToMenuButton, backToMenuButtonEn;

    public StoreAssets(LearningGame parentGame) {
        this.game = parentGame;
        // One font from generateFont(18, AudioBookManager.fontRoboto) goes into the p field of all
        // three tutup styles, so a change made to that object affects all three.
        Z.c_2 boxSmall = LearningGame.contentManager.generateFont(18, AudioBookManager.fontRoboto);
        // This generated font gets Linear on both arguments, unlike the .fnt fonts below, which
        // get Nearest.
        boxSmall.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);

        whiteTutupStyle = new u0.t_2.a_2();
        blackTutupStyle = new u0.t_2.a_2();
        blackTutupStyle.p = boxSmall;
        // The black style uses 'tutupBlackUp' for a and e and 'tutupBlackDown' for b; each white
        // style uses its Up entry in all three fields.
        blackTutupStyle.a = parentGame.getSkin().H("tutupBlackUp");
        blackTutupStyle.b = parentGame.getSkin().H("tutupBlackDown");
        blackTutupStyle.e = parentGame.getSkin().H("tutupBlackUp");

        whiteTutupStyle.p = boxSmall;
        whiteTutupStyle.a = parentGame.getSkin().H("tutupWhiteUp");
        whiteTutupStyle.b = parentGame.getSkin().H("tutupWhiteUp");
        whiteTutupStyle.e = parentGame.getSkin().H("tutupWhiteUp");

        whiteNoBorderTutupStyle = new u0.t_2.a_2();
        whiteNoBorderTutupStyle.p = boxSmall;
        whiteNoBorderTutupStyle.a = parentGame.getSkin().H("tutupWhiteNoBorderUp");
        whiteNoBorderTutupStyle.b = parentGame.getSkin().H("tutupWhiteNoBorderUp");
        whiteNoBorderTutupStyle.e = parentGame.getSkin().H("tutupWhiteNoBorderUp");

        // These six fonts and their styles match AdOverlayAssets step for step, but they are
        // separate objects loaded again from the same files.
        cloudyFont = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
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
        cloudyStyle = new u0.j_2.a_2(); cloudyStyle.a = cloudyFont; cloudyStyle.b = null;
        robot18Style = new u0.j_2.a_2(); robot18Style.a = robot18Font; robot18Style.b = null;
        robot14Style = new u0.j_2.a_2(); robot14Style.a = robot14Font; robot14Style.b = null;
        closeSSAdsButton = new u0.h_2.a_2();
        // Where AdOverlayAssets reads 'closeSSAds' and 'timer', this class reads the 'closeSSAdsS'
        // and 'timerS' entries.
        closeSSAdsButton.p = parentGame.getSkin().H("closeSSAdsS");
        closeSSAdsButton.s = parentGame.getSkin().H("closeSSAdsS");
        offlineAdIcon = parentGame.getSkin().K("OfflineAdIcon");
        timerIcon = parentGame.getSkin().K("timerS");
        // timerIcon is the only skin region here that gets the K(Nearest, Nearest) call on its f()
        // result.
        timerIcon.f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        defaultRect = parentGame.getSkin().K("default-rect");

        // midTimer and midTimerBg come from J and are held as Z.f_2, while the H lookups below
        // give v0.g_2.
        midTimer = parentGame.getSkin().J("midTimer2");
        midTimerBg = parentGame.getSkin().J("midTimerBG2");

        offlineAdBg = parentGame.getSkin().H("OfflineAdBG");
        boxWhite = parentGame.getSkin().H("boxWhite");
        dialogWhiteOrangeStripBg = parentGame.getSkin().H("dialogWhiteOrangeStripBG");
        closeStoreButton = new u0.h_2.a_2();
        closeStoreButton.a = parentGame.getSkin().H("closeStoreButtonUp");
        closeStoreButton.b = parentGame.getSkin().H("closeStoreButtonDown");
        closeStoreButtonEn = new u0.h_2.a_2();
        closeStoreButtonEn.a = parentGame.getSkin().H("closeStoreButtonUpEN");
        closeStoreButtonEn.b = parentGame.getSkin().H("closeStoreButtonDownEN");
        watchAdButton = new u0.h_2.a_2();
        // The watchAd and storeIcon styles, and their EN variants, use the Up entry for both a and
        // b and a Disabled entry for e; each backToMenu style uses one entry for all three.
        watchAdButton.a = parentGame.getSkin().H("watchAdUp");
        watchAdButton.b = parentGame.getSkin().H("watchAdUp");
        watchAdButton.e = parentGame.getSkin().H("watchAdDisabled");
        watchAdButtonEn = new u0.h_2.a_2();
        watchAdButtonEn.a = parentGame.getSkin().H("watchAdUpEN");
        watchAdButtonEn.b = parentGame.getSkin().H("watchAdUpEN");
        watchAdButtonEn.e = parentGame.getSkin().H("watchAdDisabledEN");
        storeIconButton = new u0.h_2.a_2();
        storeIconButton.a = parentGame.getSkin().H("storeIconUp");
        storeIconButton.b = parentGame.getSkin().H("storeIconUp");
        storeIconButton.e = parentGame.getSkin().H("storeIconDisabled");
        storeIconButtonEn = new u0.h_2.a_2();
        storeIconButtonEn.a = parentGame.getSkin().H("storeIconUpEN");
        storeIconButtonEn.b = parentGame.getSkin().H("storeIconUpEN");
        storeIconButtonEn.e = parentGame.getSkin().H("storeIconDisabledEN");
        backToMenuButton = new u0.h_2.a_2();
        backToMenuButton.a = parentGame.getSkin().H("backToMenu");
        backToMenuButton.b = parentGame.getSkin().H("backToMenu");
        backToMenuButton.e = parentGame.getSkin().H("backToMenu");
        backToMenuButtonEn = new u0.h_2.a_2();
        backToMenuButtonEn.a = parentGame.getSkin().H("backToMenuEN");
        backToMenuButtonEn.b = parentGame.getSkin().H("backToMenuEN");
        backToMenuButtonEn.e = parentGame.getSkin().H("backToMenuEN");
    }

    public v0.g_2 getOfflineAdBackground() {
        return offlineAdBg;
    }
    public Z.o_2 getDefaultRect() {
        return defaultRect;
    }
    public u0.j_2.a_2 getCloudyButtonStyle() {
        return cloudyStyle;
    }
    public u0.j_2.a_2 getRoboto20ButtonStyle() { return roboto20Style; }
    public Z.f_2 getMidTimer() { return midTimer; }
    public Z.f_2 getMidTimerBg() { return midTimerBg; }
    public v0.g_2 getBoxWhite() { return boxWhite; }
    /**
     * Returns backToMenuButton when currentLanguage equals "0", ignoring case, and
     * backToMenuButtonEn for any other string: "0" gives the base style, "1" the EN one. A null
     * argument throws NullPointerException.
     */
    public u0.h_2.a_2 getBackToMenuButton(String currentLanguage) {
        if (currentLanguage.equalsIgnoreCase("0")) return backToMenuButton;
        return backToMenuButtonEn;
    }
    /**
     * Takes no language, so it returns closeStoreButton whatever language is in use.
     */
    public u0.h_2.a_2 getCloseStoreButton() {
        return closeStoreButton;
    }
    /**
     * Same "0" rule as getBackToMenuButton, choosing between storeIconButton and
     * storeIconButtonEn.
     */
    public u0.h_2.a_2 getStoreIconButton(String currentLanguage) {
        if (currentLanguage.equalsIgnoreCase("0")) return storeIconButton;
        return storeIconButtonEn;
    }
    /**
     * Same "0" rule, choosing between watchAdButton and watchAdButtonEn.
     */
    public u0.h_2.a_2 getWatchAdButton(String currentLanguage) {
        if (currentLanguage.equalsIgnoreCase("0")) return watchAdButton;
        return watchAdButtonEn;
    }
    /**
     * Returns the style object itself; the three tutup getters all return styles whose p is the
     * same generated font.
     */
    public u0.t_2.a_2 getBlackTutupButton() {
        return blackTutupStyle;
    }
    public u0.t_2.a_2 getWhiteTutupButton() {
        return whiteTutupStyle;
    }
    public u0.t_2.a_2 getWhiteNoBorderTutupButton() {
        return whiteNoBorderTutupStyle;
    }
}
