/*
 * Builds the button, label, scroll and text-button styles for one section of the UI, hands them
 * out through getters, and later releases them. The constructor queues this section's texture
 * atlas and a cricket sound on the asset manager reached through app.analyticsTracker, then blocks
 * until they load. It wraps the atlas in a local Skin and generates six fonts into the app's font
 * bank. Most drawables come from the app-wide skin returned by app.getSkin(); only the two arrow
 * styles use the local atlas. Several getters choose a dark-mode variant from a boolean.
 * disposeAll must be the last call, because it unloads the assets, disposes the fonts and skins,
 * and nulls the light control-button style.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.audio.Sound;

public class SkinAgamaIslam {
    /**
     * Holds the very Array object returned by app.getFontBank(), by reference. Fonts added here
     * therefore land in that array, and disposeAll disposes and clears whatever the array holds at
     * that moment.
     */
    private final Array<BitmapFont> fonts;
    private final LearningGame app;
    private final TextureAtlas skinPack;
    private final Skin skin;
    private final ImageButton.ImageButtonStyle arrowLeftStyle;
    private final ImageButton.ImageButtonStyle arrowRightStyle;
    private final ImageButton.ImageButtonStyle megaphoneStyle;
    private final ImageButton.ImageButtonStyle audioStyle;
    private final ImageButton.ImageButtonStyle audioDarkStyle;
    private final TextureRegion bgRegion;
    private final ImageButton.ImageButtonStyle controlButton05Style;
    private final ImageButton.ImageButtonStyle storyInfoStyle;
    private final ImageButton.ImageButtonStyle backButtonStyle;
    private final ImageButton.ImageButtonStyle sideboardStyle;
    private final ImageButton.ImageButtonStyle storyInfoDarkStyle;
    private final ScrollPane.ScrollPaneStyle dialogStyle;
    private final Label.LabelStyle imageStyle;

    private final TextButton.TextButtonStyle tooltipStyle;
    private final ImageButton.ImageButtonStyle sideboardDarkStyle;
    private final TextButton.TextButtonStyle tooltipRightArrowStyle;
    /**
     * Not final because disposeAll sets it to null. After that, getControlButtonStyle(false)
     * returns null, while the dark variant is still returned.
     */
    private ImageButton.ImageButtonStyle controlButtonStyle;
    private ImageButton.ImageButtonStyle controlButtonDarkStyle;
    private final BitmapFont font;
    private final TextButton.TextButtonStyle labelStyle;
    /**
     * Taken from the app-wide skin's "default-rect" region, not from this class's atlas.
     */
    private TextureRegion defaultRect;
    private final TextButton.TextButtonStyle transButtonStyle;

    private final TextButton.TextButtonStyle recordStyleLarge;
    private final TextButton.TextButtonStyle recordStyleMedium;
    private final TextButton.TextButtonStyle recordStyleSmall;

    public SkinAgamaIslam(final LearningGame app) {
        this.app = app;

        fonts = app.getFontBank();
        // The isLoaded check keeps a repeat construction from queueing the atlas again while it is
        // still loaded. load only queues the asset; nothing is usable until finishLoading runs.
        if(!app.analyticsTracker.assetManager.isLoaded("skin/agamaislam.pack", TextureAtlas.class))
            app.analyticsTracker.assetManager.load("skin/agamaislam.pack", TextureAtlas.class);
        if(!app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder()+"/cricket"+app.getAudioExtension(),
                Sound.class)) {
            app.analyticsTracker.assetManager.load(app.getSoundFolder()+"/cricket"+app.getAudioExtension(),
                    Sound.class);}
        // Blocks the calling thread until the asset manager's whole queue is loaded.
        // AssetManager.get on the next line throws if the atlas is not loaded, so this call must
        // come first.
        app.analyticsTracker.assetManager.finishLoading();
        skinPack = app.analyticsTracker.assetManager.get("skin/agamaislam.pack", TextureAtlas.class);
        // A fresh Skin that knows only this atlas's regions by name. Drawables looked up on it
        // come from this section's pack, while app.getSkin() serves every other style.
        skin = new Skin();
        skin.addRegions(skinPack);
        // The title font joins the shared bank so that disposeAll frees it. Markup is enabled so
        // that color tags such as [RED] in its text are parsed instead of drawn.
        BitmapFont titleFont = LearningGame.contentManager.generateFont(32,AudioBookManager.fontTondu);
        fonts.add(titleFont);
        // Linear filtering smooths the glyph texture when text is scaled, instead of showing hard
        // pixel edges.
        titleFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        titleFont.getData().markupEnabled = true;
        controlButtonStyle = new ImageButton.ImageButtonStyle();
        // Skin.getDrawable throws when a name is missing. Every drawable name in this constructor
        // must therefore exist in the skin it is looked up on, or construction fails partway.
        controlButtonStyle.imageUp = app.getSkin().getDrawable("controlbuttons01");
        controlButtonStyle.imageDown = app.getSkin().getDrawable("controlbuttons01d");

        controlButtonDarkStyle = new ImageButton.ImageButtonStyle();
        controlButtonDarkStyle.imageUp = app.getSkin().getDrawable("controlbuttons01_darkmode");
        // Dark mode uses one image for both states, so pressing the button shows no change.
        controlButtonDarkStyle.imageDown = app.getSkin().getDrawable("controlbuttons01_darkmode");

        arrowLeftStyle = new ImageButton.ImageButtonStyle();
        arrowLeftStyle.imageUp = skin.getDrawable("arrowLeft");
        // Both arrows swap image on hover (imageOver), not on press.
        arrowLeftStyle.imageOver = skin.getDrawable("arrowLeftd");

        arrowRightStyle = new ImageButton.ImageButtonStyle();
        arrowRightStyle.imageUp = skin.getDrawable("arrowRight");
        arrowRightStyle.imageOver = skin.getDrawable("arrowRightd");

        megaphoneStyle = new ImageButton.ImageButtonStyle();
        megaphoneStyle.imageUp = app.getSkin().getDrawable("megaphone");
        megaphoneStyle.imageOver= app.getSkin().getDrawable("megaphoned");

        defaultRect = app.getSkin().getRegion("default-rect");
        //default-rect

        bgRegion= app.getSkin().getRegion("bgSeaIsland");
        /** ///////////////1. Sound Stop/Play Button//////////////// **/
        audioStyle = new ImageButton.ImageButtonStyle();
        // In light mode the button shows "audioStop" when up and "audioPlay" while pressed; the
        // dark style below mirrors this with the _darkmode images.
        audioStyle.imageUp = app.getSkin().getDrawable("audioStop");
        audioStyle.imageDown= app.getSkin().getDrawable("audioPlay");

        /** ///////////////2. Sound Stop/Play Button::darkmode//////////////// **/
        audioDarkStyle = new ImageButton.ImageButtonStyle();
        audioDarkStyle.imageUp = app.getSkin().getDrawable("audioStop_darkmode");
        audioDarkStyle.imageDown= app.getSkin().getDrawable("audioPlay_darkmode");

        controlButton05Style = new ImageButton.ImageButtonStyle();
        controlButton05Style.imageUp = app.getSkin().getDrawable("controlbuttons05");
        controlButton05Style.imageDown = app.getSkin().getDrawable("controlbuttons05d");

        /** //////////////--*********** 1. STORY-INFO BUTTON(1) ::: LIGHTMODE   ********* ///////////////////## **/
        storyInfoStyle = new ImageButton.ImageButtonStyle();
        storyInfoStyle.imageUp = app.getSkin().getDrawable("storyInfoDark");
        storyInfoStyle.imageDown= app.getSkin().getDrawable("storyInfoDark");

        /** //////////////--*********** 1. SIDEBOARD BUTTON ::: LIGHTMODE   ********* ///////////////////## **/
        sideboardStyle = new ImageButton.ImageButtonStyle();
        sideboardStyle.imageUp = app.getSkin().getDrawable("sideboardpelangi");
        sideboardStyle.imageDown= app.getSkin().getDrawable("sideboardpelangi");

        /** //////////////--*********** 2. SIDEBOARD BUTTON ::: DARKMODE   ********* ///////////////////## **/
        sideboardDarkStyle = new ImageButton.ImageButtonStyle();
        sideboardDarkStyle.imageUp= app.getSkin().getDrawable("sideboard_darkmode");
        sideboardDarkStyle.imageDown=  app.getSkin().getDrawable("sideboard_darkmode");

        /** //////////////--*********** 2. STORY-INFO BUTTON(1) ::: DARKMODE   ********* ///////////////////## **/
        storyInfoDarkStyle = new ImageButton.ImageButtonStyle();
        storyInfoDarkStyle.imageUp = app.getSkin().getDrawable("storyInfoDark");
        storyInfoDarkStyle.imageDown= app.getSkin().getDrawable("storyInfoDark");

        /** //////////////--*********** 7. TOOLTIPS   ********* ///////////////////## **/
        BitmapFont tooltip = LearningGame.contentManager.generateFont(16,AudioBookManager.fontRoboto);
        fonts.add(tooltip);
        tooltip.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tooltipStyle = new TextButton.TextButtonStyle();
        tooltipStyle.font = tooltip;
        tooltipStyle.fontColor = Color.WHITE;
        tooltipStyle.up = app.getSkin().getDrawable("tooltips");
        tooltipStyle.down = app.getSkin().getDrawable("tooltips");
        tooltipStyle.checked = app.getSkin().getDrawable("tooltips");
        /** //////////////--*********** 8. TOOLTIPS RIGHT ARROW   ********* ///////////////////## **/
        tooltipRightArrowStyle = new TextButton.TextButtonStyle();
        tooltipRightArrowStyle.font = tooltip;
        tooltipRightArrowStyle.fontColor = Color.WHITE;
        tooltipRightArrowStyle.up = app.getSkin().getDrawable("tooltipsRightArrow");

        /** //////////////--*********** 9. BACK BUTTON STYLE::: BACK BUTTON   ********* ///////////////////## **/
        backButtonStyle = new ImageButton.ImageButtonStyle();
        backButtonStyle.imageUp = app.getSkin().getDrawable("backButtonEN");
        // The button shows "backButton" while checked and "backButtonEN" otherwise; it has no
        // separate pressed image.
        backButtonStyle.imageChecked = app.getSkin().getDrawable("backButton");

        imageStyle = new Label.LabelStyle();
        // This outlined 44-size font is shared by imageStyle and transButtonStyle. Its single
        // entry in the bank covers both styles at dispose time.
        BitmapFont trans = LearningGame.contentManager.generateFontWithOutline(44,AudioBookManager.fontMilky,2f,Color.WHITE);
        fonts.add(trans);
        imageStyle.font = trans;

        transButtonStyle = new TextButton.TextButtonStyle();
        transButtonStyle.font = trans;

        transButtonStyle.up = app.getSkin().getDrawable("transButton01");
        transButtonStyle.down = app.getSkin().getDrawable("transButton01");
        transButtonStyle.checked = app.getSkin().getDrawable("transButton01");

        // The record fonts differ only in size: recordStyleLarge gets 20, recordStyleMedium 30,
        // and recordStyleSmall 18 on a tablet or 20 otherwise.
        BitmapFont recLargeFont = LearningGame.contentManager.generateFont(20, AudioBookManager.fontMilky);
        fonts.add(recLargeFont);
        /** //////////////--*********** 1. RECORD 1(Large)   ********* ///////////////////## **/
        recordStyleLarge = new TextButton.TextButtonStyle();
        recordStyleLarge.font = recLargeFont;

        BitmapFont recSmallFont = LearningGame.contentManager.generateFont(30, AudioBookManager.fontMilky);
        fonts.add(recSmallFont);
        /** //////////////--*********** 2. RECORD 1(Medium)   ********* ///////////////////## **/
        recordStyleMedium = new TextButton.TextButtonStyle();
        recordStyleMedium.font = recSmallFont;
        //RECORD (small)
        BitmapFont recFontSmall = LearningGame.contentManager.generateFont((app.isTablet()) ? 18 : 20, AudioBookManager.fontMilky);
        fonts.add(recFontSmall);
        /** //////////////--*********** 3. RECORD 1(Small)   ********* ///////////////////## **/
        recordStyleSmall = new TextButton.TextButtonStyle();
        recordStyleSmall.font = recFontSmall;

        /** //////////////--*********** 12. TEXT FIELD   ********* ///////////////////## **/
        dialogStyle = new ScrollPane.ScrollPaneStyle();
        dialogStyle.background = app.getSkin().getDrawable("blank");
        dialogStyle.corner = app.getSkin().getDrawable("blank");
        dialogStyle.hScroll = app.getSkin().getDrawable("default-rect");

        // This second assignment replaces the "default-rect" set just above. The pane ends up with
        // a blank horizontal bar and a "default-rect" vertical bar.
        dialogStyle.hScroll = app.getSkin().getDrawable("blank");
        dialogStyle.vScroll = app.getSkin().getDrawable("default-rect");



        /** //////////////--*********** 11. LABEL STYLE   ********* ///////////////////## **/
        font = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt")); // BitmapFont
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        labelStyle = new TextButton.TextButtonStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.WHITE;
    }



    /**
     * Steps, in order: unload the atlas and sound, wait on finishLoading, dispose the standalone
     * font, the Skin and the atlas object, then each bank font, and finally clear the bank. Styles
     * that hold these fonts must not be drawn afterwards.
     */
    public void disposeAll() {
        controlButtonStyle = null;

        if(app.analyticsTracker.assetManager.isLoaded("skin/agamaislam.pack", TextureAtlas.class))
            app.analyticsTracker.assetManager.unload("skin/agamaislam.pack");
        if(app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder()+"/cricket"+ app.getAudioExtension(), Sound.class))
            app.analyticsTracker.assetManager.unload(app.getSoundFolder()+"/cricket"+app.getAudioExtension());
        app.analyticsTracker.assetManager.finishLoading();
        font.dispose();
        skin.dispose();
        skinPack.dispose();
        // Walks the whole shared bank and logs one line per index. If only the constructor's six
        // fonts are in it, the log runs from "dispose: 0" to "dispose: 5".
        for(int i=0;i<fonts.size;i++){
            fonts.get(i).dispose();
            System.out.println("dispose: "+i);
        }
        fonts.clear();
    }
    public ImageButton.ImageButtonStyle getControlButtonStyle(boolean isDarkMode) {
        if (isDarkMode) {
            return controlButtonDarkStyle;
        } else {
            return controlButtonStyle;
        }
    }


    public ImageButton.ImageButtonStyle getBackButtonStyle(){
        return backButtonStyle;
    }

    public ImageButton.ImageButtonStyle getStoryInfoStyle(){
        return storyInfoStyle;
    }

    public ImageButton.ImageButtonStyle getArrowLeftStyle() {
        return arrowLeftStyle;
    }

    /**
     * false returns the light pair (audioStop/audioPlay), true the _darkmode pair.
     */
    public ImageButton.ImageButtonStyle getAudioStyle(boolean isDarkMode) {
        if (isDarkMode) {
            return audioDarkStyle;
        } else {
            return audioStyle;
        }
    }

    public ImageButton.ImageButtonStyle getArrowRightStyle() {
        return arrowRightStyle;
    }


    /**
     * Both variants use the same image for up and down.
     */
    public ImageButton.ImageButtonStyle getSideboardStyle(boolean isDarkMode) {
        if (isDarkMode) {
            return sideboardDarkStyle;
        } else {
            return sideboardStyle;
        }

    }
    /**
     * Returns the ScrollPaneStyle held in dialogStyle: blank background and corner, blank
     * horizontal bar, "default-rect" vertical bar.
     */
    public ScrollPane.ScrollPaneStyle getTextFieldStyle(){
        return dialogStyle;
    }


    /**
     * Returns the local Skin built from the atlas, not the TextureAtlas object itself.
     */
    public Skin getAtlas(){
        return skin;
    }

    // 3 and 2 pick fixed font sizes, anything else the device-dependent size
    public TextButton.TextButtonStyle getRecordStyle(int record){

        // For example, record 3 gives the size-20 style, record 2 the size-30 one, and record 1, 0
        // or -5 all fall through to recordStyleSmall.
        if(record == 3){
            return recordStyleLarge;
        }

        else if(record == 2){
            return recordStyleMedium;
        }

        else {
            return recordStyleSmall;
        }

    }

    /**
     * Returns the right-arrow tooltip style. tooltipStyle, with its plain "tooltips" background,
     * is never returned by any getter.
     */
    public TextButton.TextButtonStyle getTooltipStyle(){return tooltipRightArrowStyle;}


    public TextureRegion getDefaultRect(){
        return defaultRect;
    }

}
