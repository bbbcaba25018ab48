/*
 * Builds one fixed set of button, label and text-button styles, fonts, sprites and regions in the
 * constructor, hands them out through getters, and frees what it owns in dispose2. The constructor
 * draws entries from two places: belajarSkin, which it creates and feeds the belajar pack, and the
 * skin returned by game.getSkin(), which it only reads and never disposes. Fonts come either from
 * .fnt files under skin/fonts or from contentManager.generateFont, and only the generated ones go
 * into disposableFonts. Each getter returns the same stored object on every call, so a change made
 * through one caller is seen by all. After dispose2, the getters for controlButton01Style,
 * controlButton02Style and the two panel styles return null.
 */
package app.ui;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.b_2;
import java.util.Iterator;

public class GameSkin2 {
    private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};
    private LearningGame game;
    // Fonts generated at runtime, disposed together in dispose2()
    private b_2<Z.c_2> disposableFonts;
    
    /**
     * Fetched from the game's asset manager under the skin/belajar.pack key instead of being
     * loaded here; dispose2 disposes it together with belajarSkin.
     */
    private final Z.n_2 belajarPack;
    /**
     * Created by this class and given belajarPack through F; the deer, tiger, media player, arrow
     * and panel entries come from it, and dispose2 disposes it.
     */
    private final u0.o_2 belajarSkin;
    
    /**
     * Most u0.h_2.a_2 styles below take p from an entry name and s from the same name with a
     * trailing d, e.g. p from deer and s from deerd; the ones built another way are noted where
     * they are filled.
     */
    private final u0.h_2.a_2 deerButtonStyle;
    private final u0.h_2.a_2 tigerButtonStyle;
    private final u0.h_2.a_2 mediaPlayer01Style;
    private final u0.h_2.a_2 mediaPlayer02Style;
    private final u0.h_2.a_2 mediaPlayer03Style;
    private final u0.h_2.a_2 mediaPlayer04Style;
    private final u0.h_2.a_2 controlButton13Style;
    private final u0.h_2.a_2 controlButton12Style;
    /**
     * Not final because dispose2 sets it to null, which is also why controlButton02Style,
     * blankPanelStyle and bookPanelStyle are not final.
     */
    private u0.h_2.a_2 controlButton01Style;
    private final u0.h_2.a_2 controlButton17Style;
    
    private Z.c_2 cloudy22WhiteFont;
    private final Z.c_2 cloudy26WhiteFont;
    private final Z.c_2 cloudy32WhiteFont;
    private final Z.c_2 cloudy22BlackFont;
    private final Z.c_2 cloudy26BlackFont;
    /**
     * The three label styles and three text-button styles are picked by index in getLabelStyle and
     * getTransButtonStyle: large holds the font generated at 24, medium at 28, small at 34.
     */
    private final u0.j_2.a_2 largeLabelStyle;
    private final u0.t_2.a_2 largeTextButtonStyle;
    private final u0.j_2.a_2 mediumLabelStyle;
    private final u0.t_2.a_2 mediumTextButtonStyle;
    private final u0.j_2.a_2 smallLabelStyle;
    private final u0.t_2.a_2 smallTextButtonStyle;
    private u0.h_2.a_2 controlButton02Style;    
    private final u0.h_2.a_2 controlButton03Style;
    private final u0.h_2.a_2 controlButton05Style;
    private final u0.h_2.a_2 altControlButton12Style;
    private final u0.h_2.a_2 controlButton06Style;
    private final u0.h_2.a_2 controlButton07Style;
    private final u0.h_2.a_2 controlButton08Style;
    private u0.m_2.d_2 blankPanelStyle;
    private u0.m_2.d_2 bookPanelStyle;        
    private Z.f_2 beachSprite;
    private final Z.o_2 beachSkyRegion;
    private final Z.o_2 blueSkyRegion;
    
    private final u0.h_2.a_2 arrowButtonStyle;
    
    private Z.o_2 defaultRectTile;
    private final Z.f_2 recNoCornerSprite;
    /**
     * Passes the keyboardBase entry from belajarSkin to a new v0.j_2; recWhiteBox does the same
     * with recwhiteOL.
     */
    private final v0.j_2 keyboardBaseBox;
    private final v0.j_2 recWhiteBox;
    private final Z.o_2 shipRegion;
    private final Z.n_2 wavePack;
    private final Z.o_2 waveRegion;
    private final Z.o_2 loadingYellowRegion;
    /**
     * Holds two entries from the game skin, cloud5 at index 0 and cloud4 at index 1.
     */
    private final Z.o_2[] cloudRegions;
    private final Z.c_2 robotFont;
    private final u0.t_2.a_2 robotTooltipStyle;
    private final u0.t_2.a_2 altRobotTooltipStyle;
    private final Z.c_2 orangeOutlineFont;    
    private final u0.j_2.a_2 orangeLabelStyle;
    private final Z.e_2 sparkEffect;
    private final Z.o_2 plusOneRegion;
    private final Z.o_2 plusTwoRegion;
    private final Z.o_2 plusThreeRegion;
    private final Z.o_2 defaultRectRegion;
    private final Z.o_2 animalThumbnailBase;
    private final Z.o_2 animatedCircleRegion;
    private final Z.c_2 granstanderFont;
    private final Z.c_2 cloudy16WhiteFont;
    private final u0.j_2.a_2 cloudy16WhiteLabelStyle;
    private final u0.j_2.a_2 altCloudy16WhiteLabelStyle;
    private final u0.t_2.a_2 gradeTextButtonStyle;
    private final u0.h_2.a_2 maxPanelStyle;
    private final u0.h_2.a_2 minPanelStyle;
    private final u0.h_2.a_2 backButtonStyle;
    
    /**
     * All styles, fonts and regions are built here in one pass, so game.getSkin(), the
     * skin/belajar.pack and skin/wave.pack entries of the asset manager, and the static
     * LearningGame.contentManager are all used before the constructor returns.
     */
    public GameSkin2(LearningGame game) {
        this.game = game;
        
        // Created before any font is generated because each generated font is added to it straight
        // after its setup.
        disposableFonts = new b_2<Z.c_2>();
        
        belajarPack = game.analyticsTracker.assetManager.get("skin/belajar.pack", Z.n_2.class);
                
        belajarSkin = new u0.o_2();
        // F receives the pack here, before any H, J or K lookup on belajarSkin further down runs.
        belajarSkin.F(belajarPack);
        
        deerButtonStyle = new u0.h_2.a_2();
        deerButtonStyle.p = belajarSkin.H("deer");
        deerButtonStyle.s = belajarSkin.H("deerd");
        
        tigerButtonStyle = new u0.h_2.a_2();
        tigerButtonStyle.p = belajarSkin.H("tiger");
        tigerButtonStyle.s = belajarSkin.H("tigerd");
        
        mediaPlayer01Style = new u0.h_2.a_2();
        mediaPlayer01Style.p = belajarSkin.H("mediaPlayer01");
        mediaPlayer01Style.s = belajarSkin.H("mediaPlayer01d");
        
        mediaPlayer02Style = new u0.h_2.a_2();
        mediaPlayer02Style.p = belajarSkin.H("mediaPlayer02");
        mediaPlayer02Style.s = belajarSkin.H("mediaPlayer03d");
        
        mediaPlayer03Style = new u0.h_2.a_2();
        mediaPlayer03Style.p = belajarSkin.H("mediaPlayer03");
        mediaPlayer03Style.s = belajarSkin.H("mediaPlayer03d");
        
        mediaPlayer04Style = new u0.h_2.a_2();
        mediaPlayer04Style.p = belajarSkin.H("mediaPlayer04");
        mediaPlayer04Style.s = belajarSkin.H("mediaPlayer04d");
        
        controlButton13Style = new u0.h_2.a_2();
        // The controlbuttons styles read from game.getSkin() rather than belajarSkin, calling
        // game.getSkin() once per lookup; dispose2 never disposes that skin.
        controlButton13Style.p = game.getSkin().H("controlbuttons13");
        controlButton13Style.s = game.getSkin().H("controlbuttons13d");
        
        controlButton12Style = new u0.h_2.a_2();
        controlButton12Style.p = game.getSkin().H("controlbuttons12");
        controlButton12Style.s = game.getSkin().H("controlbuttons12d");
        
        controlButton01Style = new u0.h_2.a_2();
        controlButton01Style.p = game.getSkin().H("controlbuttons01");
        controlButton01Style.s = game.getSkin().H("controlbuttons01d");
        
        controlButton17Style = new u0.h_2.a_2();
        controlButton17Style.p = game.getSkin().H("controlbuttons17");
        controlButton17Style.s = game.getSkin().H("controlbuttons17d");
        
        // Gdx.files.internal resolves the path against the app's internal assets. The white cloudy
        // fonts pass Nearest for both arguments of K and set G().v to true; the black ones below
        // pass Linear and leave v as it was.
        cloudy22WhiteFont = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
        cloudy22WhiteFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        cloudy22WhiteFont.G().v = true;        
        
        cloudy26WhiteFont = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy26white.fnt"));        
        cloudy26WhiteFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        cloudy26WhiteFont.G().v = true;
        
        cloudy32WhiteFont = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy32white.fnt"));        
        cloudy32WhiteFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        cloudy32WhiteFont.G().v = true;
        
        cloudy22BlackFont = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy22black.fnt"));        
        cloudy22BlackFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
        
        cloudy26BlackFont = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy26black.fnt"));
        cloudy26BlackFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);                
        
        // Generated at 24 from AudioBookManager.fontMilky with the same Nearest and v settings as
        // the white fonts; it is kept in no field, so adding it to disposableFonts is how dispose2
        // reaches it.
        Z.c_2 milky24BabyFont = LearningGame.contentManager.generateFont(24, AudioBookManager.fontMilky);
        milky24BabyFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        milky24BabyFont.G().v = true;
        disposableFonts.a(milky24BabyFont);
        
        largeLabelStyle = new u0.j_2.a_2();
        largeLabelStyle.a = milky24BabyFont;
        // b is set to null explicitly, so a is the only field this code fills.
        largeLabelStyle.b = null;
        
        // All three text-button sizes share transButton01, transButton02 and transButton03 in a, b
        // and e; only the font in p differs between them.
        largeTextButtonStyle = new u0.t_2.a_2();
        largeTextButtonStyle.p = milky24BabyFont;
        largeTextButtonStyle.a = belajarSkin.H("transButton01");
        largeTextButtonStyle.b = belajarSkin.H("transButton02");
        largeTextButtonStyle.e = belajarSkin.H("transButton03");
        
        Z.c_2 milky28BabyFont = LearningGame.contentManager.generateFont(28, AudioBookManager.fontMilky);
        milky28BabyFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        milky28BabyFont.G().v = true;
        disposableFonts.a(milky28BabyFont);
        
        mediumLabelStyle = new u0.j_2.a_2();
        mediumLabelStyle.a = milky28BabyFont;
        mediumLabelStyle.b = null;
        
        mediumTextButtonStyle = new u0.t_2.a_2();
        mediumTextButtonStyle.p = milky28BabyFont;
        mediumTextButtonStyle.a = belajarSkin.H("transButton01");
        mediumTextButtonStyle.b = belajarSkin.H("transButton02");
        mediumTextButtonStyle.e = belajarSkin.H("transButton03");
        
        Z.c_2 milky34BabyFont = LearningGame.contentManager.generateFont(34, AudioBookManager.fontMilky);
        milky34BabyFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);
        milky34BabyFont.G().v = true;
        disposableFonts.a(milky34BabyFont);
        
        smallLabelStyle = new u0.j_2.a_2();
        smallLabelStyle.a = milky34BabyFont;
        smallLabelStyle.b = null;
        
        smallTextButtonStyle = new u0.t_2.a_2();
        smallTextButtonStyle.p = milky34BabyFont;
        smallTextButtonStyle.a = belajarSkin.H("transButton01");
        smallTextButtonStyle.b = belajarSkin.H("transButton02");
        smallTextButtonStyle.e = belajarSkin.H("transButton03");
        
        controlButton02Style = new u0.h_2.a_2();
        controlButton02Style.p = game.getSkin().H("controlbuttons02");
        controlButton02Style.s = game.getSkin().H("controlbuttons02d");
        
        controlButton03Style = new u0.h_2.a_2();
        controlButton03Style.p = game.getSkin().H("controlbuttons03");
        controlButton03Style.s = game.getSkin().H("controlbuttons03d");   
        
        controlButton05Style = new u0.h_2.a_2();
        controlButton05Style.p = game.getSkin().H("controlbuttons05");
        controlButton05Style.s = game.getSkin().H("controlbuttons05d");
        
        altControlButton12Style = new u0.h_2.a_2();
        altControlButton12Style.p = game.getSkin().H("controlbuttons12");
        altControlButton12Style.s = game.getSkin().H("controlbuttons12d");
        
        controlButton06Style = new u0.h_2.a_2();
        controlButton06Style.p = game.getSkin().H("controlbuttons06");
        controlButton06Style.s = game.getSkin().H("controlbuttons06d");
        
        controlButton07Style = new u0.h_2.a_2();
        controlButton07Style.p = game.getSkin().H("controlbuttons07");
        controlButton07Style.s = game.getSkin().H("controlbuttons07d");
        
        controlButton08Style = new u0.h_2.a_2();
        controlButton08Style.p = game.getSkin().H("controlbuttons08");
        controlButton08Style.s = game.getSkin().H("controlbuttons08d");
        
        // blankPanelStyle gets blank in all four fields c to f; bookPanelStyle below keeps blank
        // in c and d but takes scroll in e and knobBook in f.
        blankPanelStyle = new u0.m_2.d_2();        
        blankPanelStyle.c = game.getSkin().H("blank");
        blankPanelStyle.d = game.getSkin().H("blank");    
        blankPanelStyle.e = game.getSkin().H("blank");
        blankPanelStyle.f = game.getSkin().H("blank");
        
        bookPanelStyle = new u0.m_2.d_2();
        bookPanelStyle.c = game.getSkin().H("blank");
        bookPanelStyle.d = game.getSkin().H("blank");
        bookPanelStyle.e = game.getSkin().H("scroll");
        bookPanelStyle.f = game.getSkin().H("knobBook");
        
        // J results are stored as Z.f_2 and K results as Z.o_2; both kinds come from belajarSkin
        // here except where game.getSkin() is named.
        beachSprite = belajarSkin.J("beach");
        beachSkyRegion = belajarSkin.K("beachSky");
        blueSkyRegion = belajarSkin.K("blueSky");
        
        arrowButtonStyle = new u0.h_2.a_2();
        // p gets arrowUp and s gets arrowDown instead of a d-suffixed name.
        arrowButtonStyle.p = belajarSkin.H("arrowUp");
        arrowButtonStyle.s = belajarSkin.H("arrowDown");
        
        defaultRectTile = game.getSkin().K("default-rect");
        recNoCornerSprite = game.getSkin().J("recNoCorner");
        keyboardBaseBox = new v0.j_2(belajarSkin.J("keyboardBase"));
        recWhiteBox = new v0.j_2(belajarSkin.J("recwhiteOL"));
        shipRegion = belajarSkin.K("ship");
        
        // The wave pack is fetched on its own, and waveRegion is read straight from it with E
        // rather than through belajarSkin; dispose2 disposes this pack as well.
        wavePack = game.analyticsTracker.assetManager.get("skin/wave.pack", Z.n_2.class);
                
        waveRegion = wavePack.E("wave");
        loadingYellowRegion = belajarSkin.K("loadingYellow");
        
        cloudRegions = new Z.o_2[2];
        cloudRegions[0] = game.getSkin().K("cloud5");
        cloudRegions[1] = game.getSkin().K("cloud4");
        
        // One robotFont serves both tooltip styles, so disposing it in dispose2 affects both.
        robotFont = new Z.c_2(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        robotFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
        robotTooltipStyle = new u0.t_2.a_2();
        robotTooltipStyle.p = robotFont;
        // q is set only on this style; altRobotTooltipStyle is built the same way otherwise, with
        // tooltips in a, b and e.
        robotTooltipStyle.q = Y.b_2.i;
        robotTooltipStyle.a = game.getSkin().H("tooltips");
        robotTooltipStyle.b = game.getSkin().H("tooltips");
        robotTooltipStyle.e = game.getSkin().H("tooltips");
        
        altRobotTooltipStyle = new u0.t_2.a_2();
        altRobotTooltipStyle.p = robotFont;
        altRobotTooltipStyle.a = game.getSkin().H("tooltips");
        altRobotTooltipStyle.b = game.getSkin().H("tooltips");
        altRobotTooltipStyle.e = game.getSkin().H("tooltips");
        
        // This font is shared by orangeLabelStyle and gradeTextButtonStyle.
        orangeOutlineFont = new Z.c_2(Gdx.files.internal("skin/fonts/tondu16whiteOLOrange.fnt"));
        orangeOutlineFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
        orangeLabelStyle = new u0.j_2.a_2();
        orangeLabelStyle.a = orangeOutlineFont;
        
        sparkEffect = new Z.e_2();
        
        plusOneRegion = belajarSkin.K("plusOne");
        plusTwoRegion = belajarSkin.K("plusTwo");
        plusThreeRegion = belajarSkin.K("plusThree");
        defaultRectRegion = belajarSkin.K("default-rect");
        animalThumbnailBase = belajarSkin.K("animalThumbnailBase");
        animatedCircleRegion = belajarSkin.K("animatedCircle");
        
        granstanderFont = new Z.c_2(Gdx.files.internal("skin/fonts/granstander16.fnt"));                
        granstanderFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);                
        
        cloudy16WhiteFont = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));        
        cloudy16WhiteFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
        
        cloudy16WhiteLabelStyle = new u0.j_2.a_2();
        cloudy16WhiteLabelStyle.a = cloudy16WhiteFont;
        
        altCloudy16WhiteLabelStyle = new u0.j_2.a_2();
        altCloudy16WhiteLabelStyle.a = cloudy16WhiteFont;
        
        gradeTextButtonStyle = new u0.t_2.a_2();
        gradeTextButtonStyle.p = orangeOutlineFont;                
        gradeTextButtonStyle.a = belajarSkin.H("gradeSettings");
        gradeTextButtonStyle.b = belajarSkin.H("gradeSettings");
        gradeTextButtonStyle.e = belajarSkin.H("gradeSettings");
        
        // p and s get the same entry here, maxPanel for this style and minPanel for the next.
        maxPanelStyle = new u0.h_2.a_2();
        maxPanelStyle.p = belajarSkin.H("maxPanel");
        maxPanelStyle.s = belajarSkin.H("maxPanel");
        
        minPanelStyle = new u0.h_2.a_2();
        minPanelStyle.p = belajarSkin.H("minPanel");
        minPanelStyle.s = belajarSkin.H("minPanel");
        
        backButtonStyle = new u0.h_2.a_2();
        // Fills p and t rather than p and s: p gets backButtonEN and t gets backButton.
        backButtonStyle.p = game.getSkin().H("backButtonEN");
        backButtonStyle.t = game.getSkin().H("backButton");
    }
    
    public u0.h_2.a_2 getDeerButtonStyle() {
        return deerButtonStyle;
    }
    
    public u0.h_2.a_2 getControlButton17Style() {
        return controlButton17Style;
    }
    
    public u0.h_2.a_2 getTigerButtonStyle() {
        return tigerButtonStyle;
    }
    
    public u0.j_2.a_2 getCloudy16LabelStyle() {
        return cloudy16WhiteLabelStyle;
    }
    
    /**
     * Index 0 returns the style holding the font generated at 24, 1 the one at 28, 2 the one at
     * 34; any other value, e.g. -1 or 3, falls back to the 24 style. A higher index thus gives a
     * larger number passed to generateFont.
     */
    public u0.j_2.a_2 getLabelStyle(int size) {
        if(size == 0) {
            return largeLabelStyle;
        } else if(size == 1) {
            return mediumLabelStyle;
        } else if(size == 2) {
            return smallLabelStyle;
        }
        return largeLabelStyle;
    }
    
    public Z.o_2 getLoadingYellowRegion() {
        return loadingYellowRegion;
    }
    
    public Z.o_2 getPlusOneRegion() {
        return plusOneRegion;
    }
    
    public Z.o_2 getPlusThreeRegion() {
        return plusThreeRegion;
    }
    
    public Z.o_2 getPlusTwoRegion() {
        return plusTwoRegion;
    }
    
    /**
     * Returns null once dispose2 has run.
     */
    public u0.m_2.d_2 getBlankPanelStyle() {
        return blankPanelStyle;
    }
    
    /**
     * Returns null once dispose2 has run.
     */
    public u0.m_2.d_2 getBookPanelStyle() {
        return bookPanelStyle;
    }
    
    public Z.o_2 getShipRegion() {
        return shipRegion;
    }
    
    public Z.f_2 getRecNoCornerSprite() {
        return recNoCornerSprite;
    }
    
    public u0.t_2.a_2 getRobotTooltipStyle() {
        return robotTooltipStyle;
    }
    
    public u0.t_2.a_2 getAltRobotTooltipStyle() {
        return altRobotTooltipStyle;
    }
    
    /**
     * Uses the same mapping as getLabelStyle: 0, 1 and 2 give the text-button styles whose fonts
     * were generated at 24, 28 and 34, and any other value returns the 24 one.
     */
    public u0.t_2.a_2 getTransButtonStyle(int size) {
        if(size == 0) {
            return largeTextButtonStyle;
        } else if(size == 1) {
            return mediumTextButtonStyle;
        } else if(size == 2) {
            return smallTextButtonStyle;
        }
        return largeTextButtonStyle;
    }
    
    public Z.o_2 getWaveRegion() {
        return waveRegion;
    }
    
    public Z.o_2 getDefaultRectRegion() {
        return defaultRectRegion;
    }
    
    public v0.j_2 getRecWhiteBox() {
        return recWhiteBox;
    }
    
    /**
     * Nulls the four non-final style fields, disposes each generated font in disposableFonts and
     * empties that list, then disposes both packs, belajarSkin and the nine fonts loaded from .fnt
     * files. Styles, sprites and regions handed out earlier still refer to these packs and fonts
     * after this call.
     */
    public void dispose2() {
        controlButton01Style = null;
        controlButton02Style = null;
        blankPanelStyle = null;
        bookPanelStyle = null;
        Iterator<Z.c_2> iterator = disposableFonts.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
        }
        // Clearing after the loop leaves no disposed font in the list, so a second call finds it
        // empty.
        disposableFonts.clear();
        belajarPack.dispose();
        belajarSkin.dispose();
        wavePack.dispose();
        cloudy22WhiteFont.dispose();
        cloudy22BlackFont.dispose();
        cloudy26BlackFont.dispose();
        robotFont.dispose();
        orangeOutlineFont.dispose();
        cloudy16WhiteFont.dispose();
        cloudy26WhiteFont.dispose();
        cloudy32WhiteFont.dispose();
        granstanderFont.dispose();
    }
    
    public Z.o_2 getAnimalThumbnailBase() {
        return animalThumbnailBase;
    }
    
    public Z.o_2 getAnimatedCircleRegion() {
        return animatedCircleRegion;
    }
    
    public u0.h_2.a_2 getArrowButtonStyle() {
        return arrowButtonStyle;
    }
    
    public Z.f_2 getBeachSprite() {
        return beachSprite;
    }
    
    public Z.o_2 getBeachSkyRegion() {
        return beachSkyRegion;
    }
    
    public Z.o_2 getBlueSkyRegion() {
        return blueSkyRegion;
    }
    
    public v0.j_2 getKeyboardBaseBox() {
        return keyboardBaseBox;
    }
    
    /**
     * Returns the stored array itself, so writing into it changes what every later caller
     * receives.
     */
    public Z.o_2[] getCloudRegions() {
        return cloudRegions;
    }
    
    public u0.j_2.a_2 getOrangeLabelStyle() {
        return orangeLabelStyle;
    }
    
    public u0.t_2.a_2 getGradeTextButtonStyle() {
        return gradeTextButtonStyle;
    }
    
    public u0.h_2.a_2 getMaxPanelStyle() {
        return maxPanelStyle;
    }
    
    public u0.h_2.a_2 getMinPanelStyle() {
        return minPanelStyle;
    }
    
    public u0.h_2.a_2 getControlButton13Style() {
        return controlButton13Style;
    }
    
    /**
     * Returns null once dispose2 has run.
     */
    public u0.h_2.a_2 getControlButton02Style() {
        return controlButton02Style;
    }
    
    public u0.h_2.a_2 getControlButton03Style() {
        return controlButton03Style;
    }
    
    /**
     * Returns null once dispose2 has run.
     */
    public u0.h_2.a_2 getControlButton01Style() {
        return controlButton01Style;
    }
    
    public u0.h_2.a_2 getMediaPlayer04Style() {
        return mediaPlayer04Style;
    }
    
    public u0.h_2.a_2 getMediaPlayer03Style() {
        return mediaPlayer03Style;
    }
    
    public u0.h_2.a_2 getMediaPlayer02Style() {
        return mediaPlayer02Style;
    }
    
    public u0.h_2.a_2 getMediaPlayer01Style() {
        return mediaPlayer01Style;
    }
    
    public u0.h_2.a_2 getControlButton12Style() {
        return controlButton12Style;
    }
    
    public u0.h_2.a_2 getControlButton05Style() {
        return controlButton05Style;
    }
    
    /**
     * Index 0, 1 and 2 return the controlbuttons06, 07 and 08 styles; any other index, e.g. 5,
     * prints "code 5" to standard output and returns the 06 style.
     */
    public u0.h_2.a_2 getControlButton(int index) {
        if(index == 0) {
            return controlButton06Style;
        } else if(index == 1) {
            return controlButton07Style;
        } else if(index == 2) {
            return controlButton08Style;
        }
        System.out.println("code "+index);
        return controlButton06Style;
    }
    
    public u0.h_2.a_2 getBackButtonStyle() {
        return backButtonStyle;
    }
    
    /**
     * Returns the very object getControlButton03Style returns, not a separate style.
     */
    public u0.h_2.a_2 getControlButton03StyleAlt() {
        return controlButton03Style;
    }
}
