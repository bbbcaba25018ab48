/*
 * Builds, once in the constructor, a set of fonts, button styles, label styles and image lookups,
 * and hands some of them out through getters. Images come from two places: the game-wide skin from
 * game.getSkin(), and a second Skin built here from the "skin/game.pack" atlas that the asset
 * manager already holds. The six BitmapFonts are read from internal .fnt files and owned by this
 * object. dispose must therefore run once, when these assets are no longer needed; after it, some
 * getters return null and the returned styles point at disposed fonts.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameAssets2 {

    /**
     * Kept after construction only so getRecNoCornerRegion can look its region up on each call;
     * every other lookup finishes inside the constructor.
     */
    private LearningGame game;

    private final TextureAtlas skinPack;
    /**
     * Local skin holding only the regions of skinPack; lookups on it are separate from lookups on
     * game.getSkin(), so each name used below must exist in the skin it is asked of.
     */
    private final Skin skin;
    private BitmapFont tonduFont28;
    private BitmapFont cloudyFont32;
    private BitmapFont cloudyFont22;
    private BitmapFont cloudyFont26Black;

    private u0.h_2.a_2 playButton;
    private u0.h_2.a_2 button02;
    private u0.h_2.a_2 button03;

    /**
     * Built from the same two image names as button05Secondary, but as a separate object.
     */
    private final u0.h_2.a_2 button05;

    private final u0.h_2.a_2 playWordButton;
    private final u0.h_2.a_2 tutorialButton;
    private final u0.h_2.a_2 button18;
    private final u0.h_2.a_2 button19;
    private final u0.h_2.a_2 autoPlayButton;

    private Label.LabelStyle labelStyle;
    private u0.h_2.a_2 mediaPlayerButton01;
    private final u0.h_2.a_2 mediaPlayerButton03;
    private final u0.h_2.a_2 button05Secondary;
    private final u0.h_2.a_2 infoButton;
    private final u0.h_2.a_2 backButton;
    private Z.f_2 boxWhiteRegion;
    private Z.f_2 verticalBarWallRegion;
    private final Z.o_2 starDrawable;
    private final Z.o_2 touchHereDrawable;
    private final Z.o_2 wallClockDrawable;
    private Z.o_2 defaultRectRegion;

    private final Z.f_2 tableRegion;

    private final Z.o_2 letterBgDrawable;
    /**
     * Six entries, each filled by its own lookup of "letterBG", the same name letterBgDrawable
     * uses.
     */
    private final Z.o_2[] letterBgDrawables;

    /**
     * Reads the same tondu28white.fnt file as tonduFont28, but as a separate BitmapFont, so each
     * is disposed on its own. Unlike tonduFont28, it does not get the v flag set on its data.
     */
    private final BitmapFont kataFont;
    private final u0.t_2.a_2 kataButtonStyle;
    private final u0.t_2.a_2 letterNeoStyle32;
    private final u0.t_2.a_2 letterNeoStyle22;
    private final u0.t_2.a_2 penguinStyle;
    private final Z.o_2 flashDrawable;
    private Z.o_2[] cloudDrawables;
    private Z.o_2 fenceDrawable;
    private final Z.o_2 flowerDrawable;
    private final Z.o_2 boxWhiteSprite;
    private final Z.o_2 foodDrawable;
    private final Z.o_2 eggDrawable;
    private final Z.f_2 mainBaseRegion;
    private final Z.o_2 defaultRectSprite;
    private final Z.o_2 smokeDrawable;
    private final Z.o_2[] levelDrawables;
    private final Z.o_2[] levelTopDrawables;
    private final Z.o_2 plusOneDrawable;
    private final Z.o_2 plusTwoDrawable;
    private final Z.o_2 butterflyDrawable;
    private final BitmapFont robotFont14;
    private final u0.t_2.a_2 robotStyle;

    public GameAssets2(LearningGame game) {
        this.game = game;

        // The atlas must already be loaded in the asset manager reached through analyticsTracker,
        // since get fails otherwise. addRegions then copies the atlas's named regions into the new
        // Skin, so the skin.H, skin.J and skin.K calls further down can find them.
        skinPack = game.analyticsTracker.assetManager.get("skin/game.pack", TextureAtlas.class);
        skin = new Skin();
        skin.addRegions(skinPack);

        this.tonduFont28 = new BitmapFont(Gdx.files.internal("skin/fonts/tondu28white.fnt"));
        // Linear min and mag filtering on the font's page texture smooths glyphs when text is
        // drawn scaled; each font created below repeats this step for its own texture.
        this.tonduFont28.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.tonduFont28.getData().v = true;

        this.cloudyFont32 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy32white.fnt"));
        this.cloudyFont32.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.cloudyFont32.getData().v = true;

        this.cloudyFont22 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
        this.cloudyFont22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.cloudyFont22.getData().v = true;

        this.cloudyFont26Black = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy26black.fnt"));
        this.cloudyFont26Black.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.cloudyFont26Black.getData().v = true;

        // Most button styles here fill only p and s, from a name in game.getSkin() and its
        // "d"-suffixed partner. A few below also fill q, and backButton fills t instead of s.
        playButton = new u0.h_2.a_2();
        playButton.p = game.getSkin().H("controlbuttons01");
        playButton.s = game.getSkin().H("controlbuttons01d");

        button02 = new u0.h_2.a_2();
        button02.p = game.getSkin().H("controlbuttons02");
        button02.s = game.getSkin().H("controlbuttons02d");

        button03 = new u0.h_2.a_2();
        button03.p = game.getSkin().H("controlbuttons03");
        button03.s = game.getSkin().H("controlbuttons03d");

        button05 = new u0.h_2.a_2();
        button05.p = game.getSkin().H("controlbuttons05");
        button05.s = game.getSkin().H("controlbuttons05d");

        playWordButton = new u0.h_2.a_2();
        // The only style here that gets three different names, one each for p, q and s.
        playWordButton.p = game.getSkin().H("playWordUp");
        playWordButton.q = game.getSkin().H("playWordDown");
        playWordButton.s = game.getSkin().H("playWordDisable");

        tutorialButton = new u0.h_2.a_2();
        // p and s receive the same lookup name, so both fields start from one image.
        tutorialButton.p = game.getSkin().H("tutorialOnYoutube");
        tutorialButton.s = game.getSkin().H("tutorialOnYoutube");

        labelStyle = new Label.LabelStyle();
        // The style draws with tonduFont28, so it becomes unusable once dispose has released that
        // font.
        labelStyle.font = this.tonduFont28;
        labelStyle.fontColor = null;

        mediaPlayerButton01 = new u0.h_2.a_2();
        // This style and mediaPlayerButton03 come from the local skin rather than game.getSkin(),
        // so their names must exist in game.pack.
        mediaPlayerButton01.p = skin.H("mediaPlayerSingle01");
        mediaPlayerButton01.s = skin.H("mediaPlayerSingle01d");

        mediaPlayerButton03 = new u0.h_2.a_2();
        mediaPlayerButton03.p = skin.H("mediaPlayerSingle03");
        mediaPlayerButton03.s = skin.H("mediaPlayerSingle03d");

        button18 = new u0.h_2.a_2();
        // p and q share one name and s takes the "d" variant; button19 below follows the same
        // pattern.
        button18.p = game.getSkin().H("controlbuttons18");
        button18.q = game.getSkin().H("controlbuttons18");
        button18.s = game.getSkin().H("controlbuttons18d");

        button19 = new u0.h_2.a_2();
        button19.p = game.getSkin().H("controlbuttons19");
        button19.q = game.getSkin().H("controlbuttons19");
        button19.s = game.getSkin().H("controlbuttons19d");

        autoPlayButton = new u0.h_2.a_2();
        autoPlayButton.p = game.getSkin().H("autoPlayOn");
        autoPlayButton.s = game.getSkin().H("autoPlayOff");

        // J results are stored in Z.f_2 fields and K results in Z.o_2 fields, so the field's
        // declared type fixes which lookup each image goes through.
        boxWhiteRegion = game.getSkin().J("boxWhite");
        verticalBarWallRegion = game.getSkin().J("verticalBarWall");
        starDrawable = game.getSkin().K("starCartoon");
        touchHereDrawable = game.getSkin().K("touchHere");
        wallClockDrawable = game.getSkin().K("wallClock");

        defaultRectRegion = game.getSkin().K("default-rect");

        tableRegion = game.getSkin().J("table");

        letterBgDrawable = game.getSkin().K("letterBG");
        letterBgDrawables = new Z.o_2[6];
        for (int i = 0; i < letterBgDrawables.length; i++) {
            letterBgDrawables[i] = game.getSkin().K("letterBG");
        }

        kataFont = new BitmapFont(Gdx.files.internal("skin/fonts/tondu28white.fnt"));
        kataFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        kataButtonStyle = new u0.t_2.a_2();
        kataButtonStyle.p = kataFont;
        // Results from the local skin are wrapped in v0.j_2 before they are stored. Slots a and f
        // both get "buttonKataChecked", while b and e get their own names.
        kataButtonStyle.q = Y.b_2.e;
        kataButtonStyle.a = new v0.j_2(skin.J("buttonKataChecked"));
        kataButtonStyle.b = new v0.j_2(skin.J("buttonKataDis"));
        kataButtonStyle.e = new v0.j_2(skin.J("buttonKataUp"));
        kataButtonStyle.f = new v0.j_2(skin.J("buttonKataChecked"));

        letterNeoStyle32 = new u0.t_2.a_2();
        // The 32 and 22 styles differ only in font. All four image slots in each wrap the same
        // "letterNeoBG" lookup, each slot in its own v0.j_2.
        letterNeoStyle32.p = cloudyFont32;
        letterNeoStyle32.q = Y.b_2.e;
        letterNeoStyle32.a = new v0.j_2(game.getSkin().J("letterNeoBG"));
        letterNeoStyle32.b = new v0.j_2(game.getSkin().J("letterNeoBG"));
        letterNeoStyle32.e = new v0.j_2(game.getSkin().J("letterNeoBG"));
        letterNeoStyle32.f = new v0.j_2(game.getSkin().J("letterNeoBG"));

        letterNeoStyle22 = new u0.t_2.a_2();
        letterNeoStyle22.p = cloudyFont22;
        letterNeoStyle22.q = Y.b_2.e;
        letterNeoStyle22.a = new v0.j_2(game.getSkin().J("letterNeoBG"));
        letterNeoStyle22.b = new v0.j_2(game.getSkin().J("letterNeoBG"));
        letterNeoStyle22.e = new v0.j_2(game.getSkin().J("letterNeoBG"));
        letterNeoStyle22.f = new v0.j_2(game.getSkin().J("letterNeoBG"));

        penguinStyle = new u0.t_2.a_2();
        penguinStyle.p = cloudyFont22;
        // Uses Y.b_2.i where the kata and letter styles use Y.b_2.e, and puts "penguinLevel" in
        // all four image slots.
        penguinStyle.q = Y.b_2.i;
        penguinStyle.a = new v0.j_2(game.getSkin().J("penguinLevel"));
        penguinStyle.b = new v0.j_2(game.getSkin().J("penguinLevel"));
        penguinStyle.e = new v0.j_2(game.getSkin().J("penguinLevel"));
        penguinStyle.f = new v0.j_2(game.getSkin().J("penguinLevel"));

        flashDrawable = skin.K("flash");

        // Two entries, cloud5 at index 0 and cloud4 at index 1, both from game.getSkin(), unlike
        // the fence and flower lookups that follow, which use the local skin.
        this.cloudDrawables = new Z.o_2[2];
        this.cloudDrawables[0] = game.getSkin().K("cloud5");
        this.cloudDrawables[1] = game.getSkin().K("cloud4");

        this.fenceDrawable = skin.K("fence");
        flowerDrawable = skin.K("flower");
        boxWhiteSprite = game.getSkin().K("boxWhite");
        foodDrawable = skin.K("food");
        eggDrawable = skin.K("egg");

        mainBaseRegion = skin.J("mainBase");
        // Repeats the "default-rect" lookup already stored in defaultRectRegion, as a separate
        // final field.
        defaultRectSprite = game.getSkin().K("default-rect");

        smokeDrawable = skin.K("smoke");

        // Indexes 0 to 2 hold level1 to level3, and levelTopDrawables below uses the same order,
        // so an index in one array picks the same numeric suffix in the other.
        levelDrawables = new Z.o_2[3];
        levelDrawables[0] = skin.K("level1");
        levelDrawables[1] = skin.K("level2");
        levelDrawables[2] = skin.K("level3");

        levelTopDrawables = new Z.o_2[3];
        levelTopDrawables[0] = skin.K("leveltop1");
        levelTopDrawables[1] = skin.K("leveltop2");
        levelTopDrawables[2] = skin.K("leveltop3");

        plusOneDrawable = skin.K("plusOne");
        plusTwoDrawable = skin.K("plusTwo");
        butterflyDrawable = skin.K("butterfly");

        // The sixth font owned here; dispose releases it with the other five.
        this.robotFont14 = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        this.robotFont14.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        robotStyle = new u0.t_2.a_2();
        robotStyle.p = this.robotFont14;
        robotStyle.q = Y.b_2.i;
        // Unlike the other t_2 styles, slots a, b and e take the H result directly with no v0.j_2
        // wrapper, and slot f is left unset.
        robotStyle.a = game.getSkin().H("tooltips");
        robotStyle.b = game.getSkin().H("tooltips");
        robotStyle.e = game.getSkin().H("tooltips");


        backButton = new u0.h_2.a_2();
        // Fills p with the EN-suffixed name and t with "backButton", leaving s unset.
        backButton.p = game.getSkin().H("backButtonEN");
        backButton.t = game.getSkin().H("backButton");

        button05Secondary = new u0.h_2.a_2();
        button05Secondary.p = game.getSkin().H("controlbuttons05");
        button05Secondary.s = game.getSkin().H("controlbuttons05d");

        infoButton = new u0.h_2.a_2();
        infoButton.p = game.getSkin().H("btInfo");
        infoButton.s = game.getSkin().H("btInfo");
    }

    /**
     * Releases skin, skinPack and all six BitmapFonts created in the constructor, and nulls five
     * fields. Call it once. Afterwards getPlayButton, getButton02, getButton03 and getLabelStyle
     * return null, while the other getters still return styles whose fonts are disposed.
     */
    public void dispose() {
        playButton = null;
        button02 = null;
        button03 = null;
        labelStyle = null;
        mediaPlayerButton01 = null;
        skin.dispose();
        skinPack.dispose();
        tonduFont28.dispose();
        kataFont.dispose();
        robotFont14.dispose();
        cloudyFont32.dispose();
        cloudyFont22.dispose();
        cloudyFont26Black.dispose();
    }

    public Z.f_2 getBoxWhiteRegion() {
        return boxWhiteRegion;
    }

    /**
     * Reads game.getSkin() on each call instead of a field set in the constructor, so its result
     * depends on the game skin rather than on anything dispose releases.
     */
    public Z.f_2 getRecNoCornerRegion() {
        return game.getSkin().J("recNoCorner");
    }

    public u0.h_2.a_2 getPlayButton() {
        return playButton;
    }

    public u0.h_2.a_2 getButton03() {
        return button03;
    }

    public u0.h_2.a_2 getButton05Secondary() {
        return button05Secondary;
    }

    public u0.h_2.a_2 getBackButton() {
        return backButton;
    }

    public u0.h_2.a_2 getInfoButton() {
        return infoButton;
    }

    public u0.h_2.a_2 getButton19() {
        return button19;
    }

    public u0.h_2.a_2 getPlayWordButton() {
        return playWordButton;
    }

    public u0.h_2.a_2 getButton18() {
        return button18;
    }

    public u0.h_2.a_2 getTutorialButton() {
        return tutorialButton;
    }

    public u0.h_2.a_2 getButton02() {
        return button02;
    }

    public Label.LabelStyle getLabelStyle() {
        return labelStyle;
    }

    public Z.f_2 getTableRegion() {
        return tableRegion;
    }

    public Z.o_2 getBoxWhiteSprite() {
        return boxWhiteSprite;
    }

    /**
     * true selects the style built on cloudyFont32, and false the one on cloudyFont22; for
     * example, getLetterNeoStyle(false) returns letterNeoStyle22.
     */
    public u0.t_2.a_2 getLetterNeoStyle(boolean large) {
        return large ? letterNeoStyle32 : letterNeoStyle22;
    }

    /**
     * Backed by robotFont14, which dispose releases.
     */
    public u0.t_2.a_2 getRobotStyle() {
        return robotStyle;
    }

    public Z.o_2 getTouchHereDrawable() {
        return touchHereDrawable;
    }
}
