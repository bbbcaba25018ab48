/*
 * Builds the menu's button styles, tooltip style, fonts and region lists in the constructor, hands
 * them out through getters, and releases what it owns in dispose. Entries come from two sources:
 * skin, created here and given the color pack, and the skin returned by game.getSkin(), which is
 * only read. Colors live in two parallel 11-slot arrays, one reached by index and the other by
 * case-insensitive name. dispose disposes skin, colorPack and both .fnt fonts, and nulls
 * mainButtonStyle so its getter then returns null.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;

public class MenuSkin {
    private final LearningGame game;
    
    /**
     * Fetched from the asset manager under skin/color.pack rather than loaded here; dispose
     * disposes it after skin.
     */
    private final Z.n_2 colorPack;    
    private final u0.o_2 skin;
    /**
     * Loaded from tondu32white.fnt with Linear for both arguments of K and G().v set to true;
     * dispose frees it.
     */
    private Z.c_2 titleFont;
    /**
     * Not final because dispose sets it to null.
     */
    private u0.h_2.a_2 mainButtonStyle;
    private Z.o_2 defaultRect;
    private Z.o_2[] cloudRegions;
    private final Z.o_2[] colorRegions;
    private final Z.o_2[] colorIconRegions;    
    private final Z.o_2 backgroundRegion;
    private final Z.o_2 explosionRegion;    
    private final u0.h_2.a_2 button05Style;
    private final u0.h_2.a_2 resetButtonStyle;
    private final u0.h_2.a_2 clockButtonStyle;
    private Z.c_2 robotFont;    
    private final u0.h_2.a_2 backButtonStyle;    
    private final u0.h_2.a_2 storeButtonStyle;
    private final u0.t_2.a_2 tooltipStyle;
    
    public MenuSkin(LearningGame game) {
        this.game = game;
        
        colorPack = game.analyticsTracker.assetManager.get("skin/color.pack", Z.n_2.class);
                
        skin = new u0.o_2();
        skin.F(colorPack);
        
        titleFont = new Z.c_2(Gdx.files.internal("skin/fonts/tondu32white.fnt"));        
        titleFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
        titleFont.G().v = true;                
        
        mainButtonStyle = new u0.h_2.a_2();
        mainButtonStyle.p = game.getSkin().H("controlbuttons01");
        mainButtonStyle.s = game.getSkin().H("controlbuttons01d");            
        
        defaultRect = game.getSkin().K("default-rect");        
        
        // Four cloud entries from the game skin in the order cloud1, cloud2, cloud3, cloud8; the
        // getter returns this array itself, so writes to it are seen by every caller.
        cloudRegions = new Z.o_2[4];
        cloudRegions[0] = game.getSkin().K("cloud1");
        cloudRegions[1] = game.getSkin().K("cloud2");
        cloudRegions[2] = game.getSkin().K("cloud3");
        cloudRegions[3] = game.getSkin().K("cloud8");
        
        // Slot order is black, blue, brown, green, grey, orange, pink, purple, red, white, yellow,
        // so index 8 gives red; colorIconRegions below keeps the same order with a 1 suffix on
        // each name, and getColorIconRegion depends on that order.
        colorRegions = new Z.o_2[11];
        colorRegions[0] = skin.K("black");
        colorRegions[1] = skin.K("blue");
        colorRegions[2] = skin.K("brown");
        colorRegions[3] = skin.K("green");
        colorRegions[4] = skin.K("grey");
        colorRegions[5] = skin.K("orange");
        colorRegions[6] = skin.K("pink");
        colorRegions[7] = skin.K("purple");
        colorRegions[8] = skin.K("red");
        colorRegions[9] = skin.K("white");
        colorRegions[10] = skin.K("yellow");
        
        colorIconRegions = new Z.o_2[11];
        colorIconRegions[0] = skin.K("black1");
        colorIconRegions[1] = skin.K("blue1");
        colorIconRegions[2] = skin.K("brown1");
        colorIconRegions[3] = skin.K("green1");
        colorIconRegions[4] = skin.K("grey1");
        colorIconRegions[5] = skin.K("orange1");
        colorIconRegions[6] = skin.K("pink1");
        colorIconRegions[7] = skin.K("purple1");
        colorIconRegions[8] = skin.K("red1");
        colorIconRegions[9] = skin.K("white1");
        colorIconRegions[10] = skin.K("yellow1");
        
        backgroundRegion = skin.K("bg1");
        explosionRegion = skin.K("explotion");
        
        button05Style = new u0.h_2.a_2();
        button05Style.p = game.getSkin().H("controlbuttons05");
        button05Style.s = game.getSkin().H("controlbuttons05d");
        
        resetButtonStyle = new u0.h_2.a_2();
        resetButtonStyle.p = game.getSkin().H("resetButton");
        // p and s both get resetButton.
        resetButtonStyle.s = game.getSkin().H("resetButton");
        
        clockButtonStyle = new u0.h_2.a_2();
        clockButtonStyle.p = skin.H("digitalClockButton");
        clockButtonStyle.s = skin.H("digitalClockButtond");
        
        // A separate instance from GameSkin2's robotFont, loaded from the same file; this class's
        // dispose frees only this one.
        robotFont = new Z.c_2(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));        
        robotFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);        
        
        tooltipStyle = new u0.t_2.a_2();
        tooltipStyle.p = robotFont;
        // Built the same way as GameSkin2's robotTooltipStyle: q set, and tooltips in a, b and e.
        tooltipStyle.q = Y.b_2.i;
        tooltipStyle.a = game.getSkin().H("tooltips");
        tooltipStyle.b = game.getSkin().H("tooltips");
        tooltipStyle.e = game.getSkin().H("tooltips");
        
        backButtonStyle = new u0.h_2.a_2();
        backButtonStyle.p = game.getSkin().H("backButtonEN");
        // Fills p and t rather than p and s: p gets backButtonEN and t gets backButton.
        backButtonStyle.t = game.getSkin().H("backButton");
        
        storeButtonStyle = new u0.h_2.a_2();
        // Only p is filled; s is not set here.
        storeButtonStyle.p = game.getSkin().H("storeIcon");        
    }    
    
    /**
     * Disposes skin before colorPack. Styles taken from game.getSkin() are left alone, and only
     * mainButtonStyle is nulled, so every other getter still returns its object after this call.
     */
    public void dispose() {
        mainButtonStyle = null;
        
        skin.dispose();
        colorPack.dispose();
        titleFont.dispose();
        robotFont.dispose();     
    }    
    
    public Z.o_2 getBackgroundRegion() {
        return backgroundRegion;
    }
    
    /**
     * There is no bounds check: index must be 0 to 10, and 11 or a negative value throws
     * ArrayIndexOutOfBoundsException.
     */
    public Z.o_2 getColorRegion(int index) {
        return colorRegions[index];
    }
    
    // Unknown color names fall back to black
    public Z.o_2 getColorIconRegion(String name) {
        // Matching ignores case, so RED and Red both give colorIconRegions[8]; a null name throws
        // NullPointerException at this first equalsIgnoreCase call.
        if(name.equalsIgnoreCase("black")) return colorIconRegions[0];
        else if(name.equalsIgnoreCase("blue")) return colorIconRegions[1];
        else if(name.equalsIgnoreCase("brown")) return colorIconRegions[2];
        else if(name.equalsIgnoreCase("green")) return colorIconRegions[3];
        else if(name.equalsIgnoreCase("grey")) return colorIconRegions[4];
        else if(name.equalsIgnoreCase("orange")) return colorIconRegions[5];
        else if(name.equalsIgnoreCase("pink")) return colorIconRegions[6];
        else if(name.equalsIgnoreCase("purple")) return colorIconRegions[7];
        else if(name.equalsIgnoreCase("red")) return colorIconRegions[8];
        else if(name.equalsIgnoreCase("white")) return colorIconRegions[9];
        else if(name.equalsIgnoreCase("yellow")) return colorIconRegions[10];
        else return colorIconRegions[0];
    }
    
    public Z.o_2[] getCloudRegions() {
        return cloudRegions;
    }
    
    public Z.o_2 getExplosionRegion() {
        return explosionRegion;
    }    
    
    /**
     * Returns null once dispose has run.
     */
    public u0.h_2.a_2 getMainButtonStyle() {
        return mainButtonStyle;
    }    
    
    public u0.h_2.a_2 getBackButtonStyle() {
        return backButtonStyle;
    }    
    
    public u0.h_2.a_2 getClockButtonStyle() {
        return clockButtonStyle;
    }        
    
    public u0.h_2.a_2 getResetButtonStyle() {
        return resetButtonStyle;
    }
    
    public u0.h_2.a_2 getButton05Style() {
        return button05Style;
    }
    
    public u0.h_2.a_2 getStoreButtonStyle() {
        return storeButtonStyle;
    }
    
    public u0.t_2.a_2 getTooltipStyle() {
        return tooltipStyle;
    }
    
    public Z.o_2 getDefaultRect() {
        return defaultRect;
    }
}
