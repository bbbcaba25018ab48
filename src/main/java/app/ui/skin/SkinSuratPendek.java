/*
 * Prepares the image-button, text-button and scroll styles for one section of the app and frees
 * them on request. The constructor makes sure a cricket sound is loaded, printing a line when it
 * has to queue it. It then fetches the "skin/suratpendek.pack" atlas from the asset manager
 * without queueing it, so that atlas must already be loaded. Fixed styles are built once, mostly
 * from the app-wide skin, and returned by getters, some of which choose a dark-mode variant. The
 * create methods and getRecordStyle build a new style on every call. disposeAll unloads the sound
 * and disposes the fonts, skin and atlas, after which the styles should not be drawn.
 */
package app.ui.skin;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.audio.Sound;

public class SkinSuratPendek {
    private final LearningGame app;
    private final TextureAtlas skinPack;
    private final Skin skin;

    private ImageButton.ImageButtonStyle controlButtonStyle, controlButtonDarkStyle;

    /**
     * Holds only the record and trans-button fonts. disposeAll disposes them without removing them
     * from the array.
     */
    private Array<BitmapFont> fonts = new Array<BitmapFont>();
    /**
     * Assigned twice below. tooltipStyle keeps the first font, while scrollStyle and
     * tooltipRightArrowStyle get the second, and only the second is disposed through this field.
     */
    private BitmapFont fontRegular;
    private TextureRegion[] cloudRegions;



    private final TextureRegion bgRegion;
    private final ImageButton.ImageButtonStyle controlButton05Style;
    private final ImageButton.ImageButtonStyle audioStyle, audioStopStyle, audioDarkStyle, audioStopDarkStyle;
    private final ImageButton.ImageButtonStyle sideboardStyle, sideboardDarkStyle;
    private final ImageButton.ImageButtonStyle toolbarStyle;
    private final ImageButton.ImageButtonStyle controlButton13Style;
    private final ImageButton.ImageButtonStyle backButtonStyle;
    private final ScrollPane.ScrollPaneStyle textFieldStyle;
    private final TextButton.TextButtonStyle tooltipStyle;
    private final TextButton.TextButtonStyle scrollStyle;
    private final BitmapFont recordFont;
    private final TextButton.TextButtonStyle transButtonStyle;
    private final ImageButton.ImageButtonStyle darkModeButtonStyle;
    private final TextButton.TextButtonStyle tooltipRightArrowStyle;
    private final ImageButton.ImageButtonStyle storyInfoStyle;



    public SkinSuratPendek(LearningGame app) {
        this.app = app;

        // The print runs when the sound is queued, before finishLoading has actually loaded it.
        if(!app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder()+"/cricket"+app.getAudioExtension(), Sound.class)) {
            app.analyticsTracker.assetManager.load(app.getSoundFolder() + "/cricket" + app.getAudioExtension(), Sound.class);
            System.out.println(app.getSoundFolder() + "/cricket" + app.getAudioExtension() + " is Loaded");
        }
        // Blocks until everything queued on the asset manager, the sound included, has loaded.
        app.analyticsTracker.assetManager.finishLoading();

        // AssetManager.get throws unless "skin/suratpendek.pack" is already loaded, so something
        // must load it before this constructor.
        skinPack = app.analyticsTracker.assetManager.get("skin/suratpendek.pack", TextureAtlas.class);
        skin = new Skin();
        // The local Skin serves only createButtonStyle and createButtonStyleAlt; every fixed style
        // below reads from app.getSkin().
        skin.addRegions(skinPack);


        //buttons style
        controlButtonStyle = new ImageButton.ImageButtonStyle();
        controlButtonStyle.imageUp = app.getSkin().getDrawable("controlbuttons01");
        controlButtonStyle.imageDown = app.getSkin().getDrawable("controlbuttons01d");

        controlButtonDarkStyle = new ImageButton.ImageButtonStyle();
        controlButtonDarkStyle.imageUp = app.getSkin().getDrawable("controlbuttons01_darkmode");
        controlButtonDarkStyle.imageDown = app.getSkin().getDrawable("controlbuttons01_darkmode");

        // The region comes from the app-wide skin; the field itself is declared near the end of
        // the class.
        defaultRect = app.getSkin().getRegion("default-rect");

        // Four regions from the app-wide skin: indexes 0 to 3 hold cloud1, cloud2, cloud3 and
        // cloud8.
        cloudRegions = new TextureRegion[4];
        cloudRegions[0] = app.getSkin().getRegion("cloud1");
        cloudRegions[1] = app.getSkin().getRegion("cloud2");
        cloudRegions[2] = app.getSkin().getRegion("cloud3");
        cloudRegions[3] = app.getSkin().getRegion("cloud8");

        bgRegion = app.getSkin().getRegion("bg1");

        controlButton05Style = new ImageButton.ImageButtonStyle();
        controlButton05Style.imageUp = app.getSkin().getDrawable("controlbuttons05");
        controlButton05Style.imageDown = app.getSkin().getDrawable("controlbuttons05d");

        ///////////////------------------- SOUNDPLAY -------------------/////////////////////
        audioStyle = new ImageButton.ImageButtonStyle();
        audioStyle.imageUp = app.getSkin().getDrawable("audioPlay");
        audioStyle.imageDown = app.getSkin().getDrawable("audioReplay");
        // Play when up, replay while pressed and pause while checked.
        audioStyle.imageChecked= app.getSkin().getDrawable("audioPause");

        audioStopStyle = new ImageButton.ImageButtonStyle();
        audioStopStyle.imageUp = app.getSkin().getDrawable("audioStop");
        audioStopStyle.imageDown= app.getSkin().getDrawable("audioStop");

        audioDarkStyle = new ImageButton.ImageButtonStyle();
        audioDarkStyle.imageUp = app.getSkin().getDrawable("audioPlay_darkmode");
        audioDarkStyle.imageDown = app.getSkin().getDrawable("audioReplay_darkmode");
        audioDarkStyle.imageChecked = app.getSkin().getDrawable("audioPause_darkmode");

        audioStopDarkStyle = new ImageButton.ImageButtonStyle();
        audioStopDarkStyle.imageUp = app.getSkin().getDrawable("audioStop_darkmode");
        audioStopDarkStyle.imageDown = app.getSkin().getDrawable("audioStop_darkmode");

        ///////////////------------------- SIDEBOARD(pelangi) -------------------/////////////////////
        sideboardStyle = new ImageButton.ImageButtonStyle();
        sideboardStyle.imageUp = app.getSkin().getDrawable("sideboardpelangi");
        // The light sideboard swaps to "sideboardpelangid" while pressed, whereas the dark variant
        // keeps one image for both states.
        sideboardStyle.imageDown= app.getSkin().getDrawable("sideboardpelangid");

        sideboardDarkStyle = new ImageButton.ImageButtonStyle();
        sideboardDarkStyle.imageUp= app.getSkin().getDrawable("sideboard_darkmode");
        sideboardDarkStyle.imageDown=  app.getSkin().getDrawable("sideboard_darkmode");

        ///////////////------------------- TOOLBAR -------------------/////////////////////
        toolbarStyle = new ImageButton.ImageButtonStyle();
        toolbarStyle.imageUp = app.getSkin().getDrawable("orangeMathTableToolbar");
        toolbarStyle.imageDown = app.getSkin().getDrawable("orangeMathTableToolbar");

        ///////////////------------------- NAV ICON -------------------/////////////////////
        controlButton13Style = new ImageButton.ImageButtonStyle();
        controlButton13Style.imageUp = app.getSkin().getDrawable("controlbuttons13");
        controlButton13Style.imageChecked = app.getSkin().getDrawable("controlbuttons12");
        controlButton13Style.imageDown= app.getSkin().getDrawable("controlbuttons12d");

        ///////////////------------------- BACK BUTTON STYLE -------------------/////////////////////
        backButtonStyle = new ImageButton.ImageButtonStyle();
        backButtonStyle.imageUp = app.getSkin().getDrawable("backButtonEN");
        backButtonStyle.imageChecked = app.getSkin().getDrawable("backButton");

        ///////////////------------------- TEXT FIELD -------------------/////////////////////
        textFieldStyle = new ScrollPane.ScrollPaneStyle();
        textFieldStyle.background = app.getSkin().getDrawable("blank");
        textFieldStyle.corner = app.getSkin().getDrawable("blank");
        textFieldStyle.hScroll = app.getSkin().getDrawable("default-rect");

        // Replaces the hScroll just set, leaving a blank hScroll and a "default-rect" vScroll.
        textFieldStyle.hScroll = app.getSkin().getDrawable("blank");
        textFieldStyle.vScroll = app.getSkin().getDrawable("default-rect");

        fontRegular = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        fontRegular.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        ///////////////------------------- TOOLTIPS -------------------/////////////////////
        tooltipStyle = new TextButton.TextButtonStyle();
        tooltipStyle.font = fontRegular;
        tooltipStyle.fontColor = Color.WHITE;
        tooltipStyle.up = app.getSkin().getDrawable("tooltips");
        tooltipStyle.down = app.getSkin().getDrawable("tooltips");
        tooltipStyle.checked = app.getSkin().getDrawable("tooltips");

        ///////////////------------------- SCROLL -------------------/////////////////////
        fontRegular = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt")); // BitmapFont
        fontRegular.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        scrollStyle = new TextButton.TextButtonStyle();
        scrollStyle.font = fontRegular;
        scrollStyle.fontColor = Color.WHITE;
        scrollStyle.up = app.getSkin().getDrawable("scrollGameTwo");
        scrollStyle.down = app.getSkin().getDrawable("scrollGameOne");
        scrollStyle.disabled = app.getSkin().getDrawable("scrollGameOne");

        ///////////////------------------- RECORD -------------------/////////////////////
        recordFont = LearningGame.contentManager.generateFont((app.isTablet()) ? 18 : 20, AudioBookManager.fontMilky);
        fonts.add(recordFont);

        ///////////////------------------- TRANS BUTTON -------------------/////////////////////
        BitmapFont transButtonFont = LearningGame.contentManager.generateFont((app.isTablet())? 18 :20, AudioBookManager.fontMilky);
        fonts.add(transButtonFont);

        transButtonStyle = new TextButton.TextButtonStyle();
        transButtonStyle.font = transButtonFont;
        // Color.CLEAR has zero alpha, so button text is invisible and only transButton01 shows.
        transButtonStyle.fontColor = Color.CLEAR;
        transButtonStyle.up = app.getSkin().getDrawable("transButton01");
        transButtonStyle.down = app.getSkin().getDrawable("transButton01");
        transButtonStyle.disabled = app.getSkin().getDrawable("transButton01");

        ///////////////------------------- DARK BUTTON STYLE -------------------/////////////////////
        darkModeButtonStyle = new ImageButton.ImageButtonStyle();
        darkModeButtonStyle.imageUp = app.getSkin().getDrawable("darkModeButton");
        darkModeButtonStyle.imageDown= app.getSkin().getDrawable("darkModeButtond");

        tooltipRightArrowStyle = new TextButton.TextButtonStyle();
        tooltipRightArrowStyle.font = fontRegular;
        tooltipRightArrowStyle.fontColor = Color.WHITE;
        tooltipRightArrowStyle.up = app.getSkin().getDrawable("tooltipsRightArrow");

        ///////////////////////// STORY INFO BUTTON ////////////////////////////
        storyInfoStyle = new ImageButton.ImageButtonStyle();
        storyInfoStyle.imageUp = app.getSkin().getDrawable("storyInfoDark");
        storyInfoStyle.imageDown= app.getSkin().getDrawable("storyInfoDark");


    }

    /**
     * Unloads the sound first, then disposes the current fontRegular, the array fonts, the local
     * Skin and the atlas. The atlas is disposed directly, without being unloaded from the asset
     * manager. The fonts stay in the array, so call this at most once.
     */
    public void disposeAll() {
        if(app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder()+"/cricket"+app.getAudioExtension(), Sound.class))
            app.analyticsTracker.assetManager.unload(app.getSoundFolder()+"/cricket"+app.getAudioExtension());

        // After this, getControlButtonStyle(false) returns null; the dark style is still returned.
        controlButtonStyle = null;
        fontRegular.dispose();

        for(int i=0;i<fonts.size;i++){
            fonts.get(i).dispose();
        }
        skin.dispose();
        skinPack.dispose();
    }

    public ImageButton.ImageButtonStyle getControlButtonStyle(boolean isDarkMode) {

        if (isDarkMode) {
            return controlButtonDarkStyle;
        } else {
            return controlButtonStyle;
        }

    }

    // builds a style from one image of this skin, tinted per button state
    public ImageButton.ImageButtonStyle createButtonStyle(String imageName, Color upC, Color checkC, Color downC){

        // Each call allocates a new style and three new tinted drawables via Skin.newDrawable. An
        // imageName missing from the local skin throws.
        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.imageUp = skin.newDrawable(imageName, upC);
        buttonStyle.imageChecked = skin.newDrawable(imageName, checkC);
        buttonStyle.imageDown = skin.newDrawable(imageName, downC);

        return buttonStyle;
    }

    public ImageButton.ImageButtonStyle createButtonStyleAlt(String imageName, Color upC, Color checkC, Color downC){

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.imageUp = skin.newDrawable(imageName, upC);
        buttonStyle.imageChecked = skin.newDrawable(imageName, checkC);
        buttonStyle.imageDown = skin.newDrawable(imageName, downC);
        // Logs the image name on every call; apart from this, the result is built the same way as
        // in createButtonStyle.
        System.out.println("suratt: "+imageName);
        return buttonStyle;
    }

    public ImageButton.ImageButtonStyle getBackButtonStyle(){
        return backButtonStyle;
    }

    public ImageButton.ImageButtonStyle getStoryInfoStyle(){
        return storyInfoStyle;
    }

    /**
     * false gives play/replay/pause in light images and true the _darkmode set; the stop styles
     * have no getter.
     */
    public ImageButton.ImageButtonStyle getAudioStyle(boolean isDarkMode) {
        if (isDarkMode) {
            return audioDarkStyle;
        } else {
            return audioStyle;
        }
    }

    public ImageButton.ImageButtonStyle getSideboardStyle(boolean isDarkMode) {
        if (isDarkMode) {
            return sideboardDarkStyle;
        } else {
            return sideboardStyle;
        }
    }

    public ScrollPane.ScrollPaneStyle getTextFieldStyle(){
        return textFieldStyle;
    }

    /**
     * A new style per call from the app-wide skin. "recNoCorner" is tinted by upC for up and by
     * checkC for disabled, while checked uses "recNoCornerTransparent". Text is drawn in
     * Color.CLEAR, so it never shows.
     */
    public TextButton.TextButtonStyle getRecordStyle(Color upC, Color checkC, Color downC){

        TextButton.TextButtonStyle recordLabelStyle = new TextButton.TextButtonStyle();
        recordLabelStyle.font = recordFont;
        recordLabelStyle.fontColor = Color.CLEAR;
        recordLabelStyle.up = app.getSkin().newDrawable("recNoCorner", upC);
        recordLabelStyle.disabled = app.getSkin().newDrawable("recNoCorner", checkC);
        recordLabelStyle.checked = app.getSkin().getDrawable("recNoCornerTransparent");

        return recordLabelStyle;
    }

    public TextButton.TextButtonStyle getTransButtonStyle(){
        return transButtonStyle;
    }

    /**
     * Returns the right-arrow tooltip style; the plain tooltipStyle is never handed out.
     */
    public TextButton.TextButtonStyle getTooltipStyle(){return tooltipRightArrowStyle;}

    private TextureRegion defaultRect;
    /**
     * Returns the app-wide skin's "default-rect" region, assigned in the constructor.
     */
    public TextureRegion getDefaultRect() {
        return defaultRect;
    }

}
