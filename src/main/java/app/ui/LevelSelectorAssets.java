/*
 * Prepares images, button styles, label styles and fonts, all looked up by name in game.getSkin()
 * while the constructor runs, and exposes some of them through getters. Nothing here reads the
 * asset manager or builds its own skin. The only resources created are two fonts:
 * cloudy16white.fnt, read from a file, and a size-12 font generated through the static
 * LearningGame.contentManager. dispose releases just those two fonts and nulls button01, so
 * getButton01 returns null afterwards and both label styles reference disposed fonts.
 */
package app.ui;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LevelSelectorAssets {

    /**
     * Only the constructor reads it; the getters return fields stored during construction.
     */
    private LearningGame game;


    private u0.h_2.a_2 button01;

    private final u0.h_2.a_2 kelasaButton;
    private final u0.h_2.a_2 kelasbButton;
    private final u0.h_2.a_2 kelascButton;
    private final u0.h_2.a_2 kelasMembaCasatuButton;

    private final u0.h_2.a_2 musicButton;

    private Z.o_2 bgLevelSelector;
    private final Z.o_2 bgLevelSelectorLand;

    private final Z.o_2 chimneyDrawable;
    private final Z.o_2 moonDrawable;
    private final Z.o_2 meteorDrawable;

    private u0.m_2.d_2 selectorStyle;

    private final Z.o_2 defaultRectDrawable;
    private final Z.o_2 tellingTimeDrawable;
    private final Z.o_2 tellingTimeEnDrawable;
    private final Z.o_2 learningColorEnDrawable;
    private final Z.o_2 learningColorDrawable;
    private final Z.o_2 extraFeaturesDrawable;
    private final u0.h_2.a_2 houseButton;
    private final u0.h_2.a_2 watchButton;
    private final u0.h_2.a_2 colorButton;
    private final v0.j_2 dialogDrawable;
    private final BitmapFont cloudyFont16;
    private final Label.LabelStyle labelStyle;
    private final u0.h_2.a_2 backButton;
    private final u0.h_2.a_2 numberButton;
    private final u0.h_2.a_2 alphabetButton;
    private final Z.o_2 learningNumbersDrawable;
    private final Z.o_2 learningNumbersEnDrawable;
    private final Z.o_2 learningEnglishAlphabetDrawable;
    private final Z.o_2 learningEnglishAlphabetEnDrawable;
    private final Label.LabelStyle selectorTitleStyle;
    private final u0.h_2.a_2 fruitButton;
    private final u0.h_2.a_2 animalButton;
    private final u0.h_2.a_2 transportButton;
    private final u0.h_2.a_2 shapesButton;
    private final u0.h_2.a_2 vegetableButton;
    private final u0.h_2.a_2 objectButton;

    /**
     * Every image lookup goes to game.getSkin(), so that skin must already hold all these names
     * when this runs.
     */
    public LevelSelectorAssets(LearningGame game) {
        this.game = game;

// button

        this.button01 = new u0.h_2.a_2();
        this.button01.p = game.getSkin().H("controlbuttons01");
        this.button01.s = game.getSkin().H("controlbuttons01d");

        // Each of the four kelas styles stores the plain name in p and the EN-suffixed name in s.
        this.kelasaButton = new u0.h_2.a_2();
        this.kelasaButton.p = game.getSkin().H("kelasa");
        this.kelasaButton.s = game.getSkin().H("kelasaEN");

        this.kelasbButton = new u0.h_2.a_2();
        this.kelasbButton.p = game.getSkin().H("kelasb");
        this.kelasbButton.s = game.getSkin().H("kelasbEN");

        this.kelascButton = new u0.h_2.a_2();
        this.kelascButton.p = game.getSkin().H("kelasc");
        this.kelascButton.s = game.getSkin().H("kelascEN");

        this.kelasMembaCasatuButton = new u0.h_2.a_2();
        this.kelasMembaCasatuButton.p = game.getSkin().H("kelasmembacasatu");
        this.kelasMembaCasatuButton.s = game.getSkin().H("kelasmembacasatuEN");

        musicButton = new u0.h_2.a_2();
        // p takes "musicOn" and s takes "musicOff", so this style pairs two different images.
        musicButton.p = game.getSkin().H("musicOn");
        musicButton.s = game.getSkin().H("musicOff");

        bgLevelSelector = game.getSkin().K("bglevelselector");
        bgLevelSelectorLand = game.getSkin().K("bglevelselectorLand");
        chimneyDrawable = game.getSkin().K("chimney");
        moonDrawable = game.getSkin().K("moon");
        meteorDrawable = game.getSkin().K("meteor");

        selectorStyle = new u0.m_2.d_2();
        // e is assigned twice, and the second assignment, "blank", is the value that stays. c, d
        // and e therefore all end up with "blank", while f gets "default-rect".
        selectorStyle.c = game.getSkin().H("blank");
        selectorStyle.d = game.getSkin().H("blank");
        selectorStyle.e = game.getSkin().H("default-rect");
        selectorStyle.e = game.getSkin().H("blank");
        selectorStyle.f = game.getSkin().H("default-rect");

        defaultRectDrawable = game.getSkin().K("default-rect");
        // Each plain name and its EN-suffixed partner are kept as separate fields.
        tellingTimeDrawable = game.getSkin().K("tellingtime");
        tellingTimeEnDrawable = game.getSkin().K("tellingtimeEN");
        learningColorEnDrawable = game.getSkin().K("learningcolorEN");
        learningColorDrawable = game.getSkin().K("learningcolor");
        extraFeaturesDrawable = game.getSkin().K("extraFeatures");

        houseButton = new u0.h_2.a_2();
        houseButton.p = game.getSkin().H("house");
        houseButton.s = game.getSkin().H("housed");

        watchButton = new u0.h_2.a_2();
        // watchButton and the later single-image buttons put the same lookup name into p, q and s.
        watchButton.p = game.getSkin().H("watchButton");
        watchButton.q = game.getSkin().H("watchButton");
        watchButton.s = game.getSkin().H("watchButton");

        colorButton = new u0.h_2.a_2();
        colorButton.p = game.getSkin().H("colorButton");
        colorButton.q = game.getSkin().H("colorButton");
        colorButton.s = game.getSkin().H("colorButton");

        // Wrapped in v0.j_2 once here; getDialogDrawable returns this same instance on every call.
        dialogDrawable = new v0.j_2(game.getSkin().J("dialog"));

        // Owned by this class: labelStyle draws with it and dispose releases it. Linear filtering
        // on its page texture smooths scaled glyphs.
        this.cloudyFont16 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));
        this.cloudyFont16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        labelStyle = new Label.LabelStyle();
        labelStyle.font = this.cloudyFont16;

        backButton = new u0.h_2.a_2();
        // Fills p with "backButtonEN" and t with "backButton", leaving s unset.
        backButton.p = game.getSkin().H("backButtonEN");
        backButton.t = game.getSkin().H("backButton");

        numberButton = new u0.h_2.a_2();
        numberButton.p = game.getSkin().H("numberButton");
        numberButton.q = game.getSkin().H("numberButton");
        numberButton.s = game.getSkin().H("numberButton");

        alphabetButton = new u0.h_2.a_2();
        alphabetButton.p = game.getSkin().H("belajarHurufInggris");
        alphabetButton.q = game.getSkin().H("belajarHurufInggris");
        alphabetButton.s = game.getSkin().H("belajarHurufInggris");

        learningNumbersDrawable = game.getSkin().K("learningNumbers");
        learningNumbersEnDrawable = game.getSkin().K("learningNumbersEN");
        learningEnglishAlphabetDrawable = game.getSkin().K("learningEnglishAlphabet");
        learningEnglishAlphabetEnDrawable = game.getSkin().K("learningEnglishAlphabetEN");

        selectorTitleStyle = new Label.LabelStyle();
        // The font is generated at size 12 from AudioBookManager.fontCloudy by the static content
        // manager. dispose releases it through selectorTitleStyle.font, so this style must not be
        // drawn afterwards.
        selectorTitleStyle.font = LearningGame.contentManager.generateFont(12, AudioBookManager.fontCloudy);
        selectorTitleStyle.background = game.getSkin().H("selectorButtonTittle");

        fruitButton = new u0.h_2.a_2();
        // The six topic buttons from here on each repeat one name across p, q and s.
        fruitButton.p = game.getSkin().H("belajarNamaBuah");
        fruitButton.q = game.getSkin().H("belajarNamaBuah");
        fruitButton.s = game.getSkin().H("belajarNamaBuah");

        animalButton = new u0.h_2.a_2();
        animalButton.p = game.getSkin().H("belajarNamaBinatang");
        animalButton.q = game.getSkin().H("belajarNamaBinatang");
        animalButton.s = game.getSkin().H("belajarNamaBinatang");

        transportButton = new u0.h_2.a_2();
        transportButton.p = game.getSkin().H("belajarNamaTransportasi");
        transportButton.q = game.getSkin().H("belajarNamaTransportasi");
        transportButton.s = game.getSkin().H("belajarNamaTransportasi");

        shapesButton = new u0.h_2.a_2();
        shapesButton.p = game.getSkin().H("belajarNamaShapes");
        shapesButton.q = game.getSkin().H("belajarNamaShapes");
        shapesButton.s = game.getSkin().H("belajarNamaShapes");

        vegetableButton = new u0.h_2.a_2();
        vegetableButton.p = game.getSkin().H("belajarNamaSayuran");
        vegetableButton.q = game.getSkin().H("belajarNamaSayuran");
        vegetableButton.s = game.getSkin().H("belajarNamaSayuran");

        objectButton = new u0.h_2.a_2();
        objectButton.p = game.getSkin().H("belajarNamaBenda");
        objectButton.q = game.getSkin().H("belajarNamaBenda");
        objectButton.s = game.getSkin().H("belajarNamaBenda");
    }

    /**
     * Disposes only the two fonts created in the constructor, leaving every skin lookup to
     * game.getSkin(). It should be called once.
     */
    public void dispose() {
        selectorTitleStyle.font.dispose();
        cloudyFont16.dispose();
        // After this, getButton01 returns null, while the other getters keep returning their
        // objects.
        button01 = null;
    }

    public v0.j_2 getDialogDrawable() {
        return dialogDrawable;
    }

    public u0.h_2.a_2 getButton01() {
        return button01;
    }

    public u0.h_2.a_2 getBackButton() {
        return backButton;
    }

    public Label.LabelStyle getLabelStyle() {
        return labelStyle;
    }

    public Z.o_2 getMeteorDrawable() {
        return meteorDrawable;
    }

    /**
     * Returns the same style instance each time, and its fields are assigned from outside its
     * class, so a caller that changes them changes the style for every other holder.
     */
    public u0.m_2.d_2 getSelectorStyle() {
        return selectorStyle;
    }

    public Z.o_2 getDefaultRectDrawable() {
        return defaultRectDrawable;
    }
}
