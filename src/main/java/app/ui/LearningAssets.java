/*
 * Builds, once at construction, the style objects, fonts and texture regions used by the learning
 * screens, most of them looked up by name in the game's shared skin, and hands some of them out
 * through getters. The constructor reads everything eagerly, so every named entry must exist in
 * the skin or font files before the object is made. Two fonts are created here and released by
 * dispose(), while entries from the shared skin stay with the game. After dispose() the control
 * button style getter returns null.
 */
package app.ui;

import app.host.LearningGame;
import app.audiobook.AudioBookManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LearningAssets {
    private final u0.j_2.a_2 selectorLabelStyle;
    /**
     * Package-private, so other classes in app.ui can read it directly. Index i uses the name
     * math(i+1): index 0 reads math1 and index 4 reads math5.
     */
    u0.h_2.a_2[] mathButtonStyles = new u0.h_2.a_2[5];
    private LearningGame game;
    private u0.h_2.a_2 controlButtonStyle;
    private final u0.h_2.a_2 musicButtonStyle;
    private TextureRegion bglevelSelectorMars;
    private final TextureRegion landMarsRegion;
    private final TextureRegion chimneyRegion;
    private final TextureRegion moonRegion;
    private final TextureRegion saturnRegion;
    private final TextureRegion meteorRegion;
    private u0.m_2.d_2 blankWindowStyle;

    private final TextureRegion defaultRect;
    private final TextureRegion tellingTimeRegion;
    private final TextureRegion tellingTimeEnRegion;
    private final TextureRegion learningColorEnRegion;
    private final TextureRegion learningColorRegion;
    private final TextureRegion extraFeaturesRegion;
    private final u0.h_2.a_2 roverButtonStyle;
    private final u0.h_2.a_2 watchButtonStyle;
    private final u0.h_2.a_2 colorButtonStyle;
    private final v0.j_2 dialogPatch;
    private final BitmapFont cloudyWhiteFont;
    private final u0.j_2.a_2 cloudyWhiteLabelStyle;
    private final u0.h_2.a_2 backButtonStyle;
    private final u0.h_2.a_2 numberButtonStyle;
    private final TextureRegion learningNumbersRegion;
    private final TextureRegion learningNumbersEnRegion;
    private final u0.h_2.a_2 alphabetButtonStyle;
    private final TextureRegion alphabetRegion;
    private final TextureRegion alphabetEnRegion;

    /**
     * Stores g in game and then uses both g and game for lookups; they are the same reference, so
     * both reach the same shared skin.
     */
    public LearningAssets(LearningGame g) {
        this.game = g;

        for (int i = 0; i < mathButtonStyles.length; i++) {
            mathButtonStyles[i] = new u0.h_2.a_2();
            // Fields p and s are filled from the same entry, looked up twice.
            mathButtonStyles[i].p = g.getSkin().H("math"+(i+1));
            mathButtonStyles[i].s = g.getSkin().H("math"+(i+1));
        }

        selectorLabelStyle = new u0.j_2.a_2();
        // 12 px font created for this style; released in dispose()
        selectorLabelStyle.a = LearningGame.contentManager.generateFont(12, AudioBookManager.fontCloudy);
        selectorLabelStyle.c = g.getSkin().H("selectorButtonTittle");

        controlButtonStyle = new u0.h_2.a_2();
        controlButtonStyle.p = game.getSkin().H("controlbuttons01");
        controlButtonStyle.s = game.getSkin().H("controlbuttons01d");

        musicButtonStyle = new u0.h_2.a_2();
        musicButtonStyle.p = game.getSkin().H("musicOn");
        musicButtonStyle.s = game.getSkin().H("musicOff");

        // These regions come from the shared skin, so dispose() leaves them alone.
        bglevelSelectorMars = g.getSkin().K("bglevelselectorMars");
        landMarsRegion = g.getSkin().K("bglevelselectorLandMars");
        chimneyRegion = g.getSkin().K("chimney");
        moonRegion = g.getSkin().K("moon");
        saturnRegion = g.getSkin().K("saturn");
        meteorRegion = g.getSkin().K("meteor");

        blankWindowStyle = new u0.m_2.d_2();
        blankWindowStyle.c = g.getSkin().H("blank");
        blankWindowStyle.d = g.getSkin().H("blank");
        blankWindowStyle.e = g.getSkin().H("default-rect");
        blankWindowStyle.e = g.getSkin().H("blank");
        blankWindowStyle.f = g.getSkin().H("default-rect");

        defaultRect = g.getSkin().K("default-rect");

        tellingTimeRegion = g.getSkin().K("tellingtime");
        tellingTimeEnRegion = g.getSkin().K("tellingtimeEN");

        learningColorEnRegion = g.getSkin().K("learningcolorEN");
        learningColorRegion = g.getSkin().K("learningcolor");
        extraFeaturesRegion = g.getSkin().K("extraFeatures");


        roverButtonStyle = new u0.h_2.a_2();
        roverButtonStyle.p = game.getSkin().H("rover");
        roverButtonStyle.s = game.getSkin().H("roverd");

        watchButtonStyle = new u0.h_2.a_2();
        watchButtonStyle.p = game.getSkin().H("watchButton");
        watchButtonStyle.q = game.getSkin().H("watchButton");
        watchButtonStyle.s = game.getSkin().H("watchButton");

        colorButtonStyle = new u0.h_2.a_2();
        colorButtonStyle.p = game.getSkin().H("colorButton");
        colorButtonStyle.q = game.getSkin().H("colorButton");
        colorButtonStyle.s = game.getSkin().H("colorButton");

        // A new wrapper is built around the shared skin's dialog entry, so this object holds its
        // own instance, separate from the one WatchAssets builds.
        dialogPatch = new v0.j_2(game.getSkin().J("dialog"));


        // The font is opened straight from an internal file rather than taken from the skin, so
        // this object owns it and dispose() must release it. The call below passes Linear for both
        // of its arguments.
        cloudyWhiteFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));
        cloudyWhiteFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);


        // Holds cloudyWhiteFont by reference, so this style points at the same font that dispose()
        // releases.
        cloudyWhiteLabelStyle = new u0.j_2.a_2();
        cloudyWhiteLabelStyle.a = cloudyWhiteFont;


        // p takes the backButtonEN entry and t the plain backButton entry.
        backButtonStyle = new u0.h_2.a_2();
        backButtonStyle.p = game.getSkin().H("backButtonEN");
        backButtonStyle.t = game.getSkin().H("backButton");

        numberButtonStyle = new u0.h_2.a_2();
        numberButtonStyle.p = game.getSkin().H("numberButton");
        numberButtonStyle.q = game.getSkin().H("numberButton");
        numberButtonStyle.s = game.getSkin().H("numberButton");


        learningNumbersRegion = g.getSkin().K("learningNumbers");
        learningNumbersEnRegion = g.getSkin().K("learningNumbersEN");

        alphabetButtonStyle = new u0.h_2.a_2();
        // The same entry fills p, q and s.
        alphabetButtonStyle.p = game.getSkin().H("belajarHurufInggris");
        alphabetButtonStyle.q = game.getSkin().H("belajarHurufInggris");
        alphabetButtonStyle.s = game.getSkin().H("belajarHurufInggris");

        alphabetRegion = g.getSkin().K("learningEnglishAlphabet");
        alphabetEnRegion = g.getSkin().K("learningEnglishAlphabetEN");
    }

    /**
     * Releases only the two fonts this object created and clears controlButtonStyle. Regions and
     * styles from the shared skin are left to their owner.
     */
    public void dispose() {
        selectorLabelStyle.a.dispose();
        cloudyWhiteFont.dispose();
        controlButtonStyle = null;
    }


    public v0.j_2 getDialogPatch() {
        return dialogPatch;
    }

    /**
     * Returns null once dispose() has run.
     */
    public u0.h_2.a_2 getControlButtonStyle() {
        return controlButtonStyle;
    }

    public u0.h_2.a_2 getBackButtonStyle() {
        return backButtonStyle;
    }

    public u0.j_2.a_2 getCloudyWhiteLabelStyle() {
        return cloudyWhiteLabelStyle;
    }

    public TextureRegion getMeteorRegion() {
        return meteorRegion;
    }

    public u0.m_2.d_2 getBlankWindowStyle() {
        return blankWindowStyle;
    }

    public TextureRegion getDefaultRect() {
        return defaultRect;
    }


}
