/*
 * Loads the audiobook texture atlas from the asset manager into a new Skin, loads two bitmap fonts
 * by path, and builds the button, label, tooltip and scroll styles that the audiobook screens
 * share. Every drawable in those styles is looked up by name in the game's skin, not in the skin
 * built here, which is exposed only through getSkin. Many controls come as a light and a dark
 * style, and the getters that take a boolean pick between them, so callers switch theme by passing
 * their dark-mode flag. All styles are built once in the constructor and returned as shared
 * instances; dispose releases the atlas, the new skin and the cloudy font.
 */
package app.ui2;

import app.host.LearningGame;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import ui.Label2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SkinManager {
	private LearningGame game;
	private final TextureAtlas audiobookPack;
	private final Skin skin;
	private ScrollPane.DialogStyle panelStyle;
	private ScrollPane.DialogStyle dialogStyle;
	private final BitmapFont font;
	private final Label.ImageStyle labelStyle;
	private final ButtonStyle backButtonStyle;
	private ButtonStyle controlButton02Style;
	private final ButtonStyle toggleButtonStyle;
	private final ButtonStyle controlButton05Style;
	private final ButtonStyle controlButton05DarkStyle;
	private final ButtonStyle darkModeButtonStyle;
	private final ButtonStyle darkModeButtonDarkStyle;
	private final ButtonStyle controlButton13Style;
	private final ButtonStyle controlButton13DarkStyle;
	private final ButtonStyle controlButton12Style;
	private final ButtonStyle controlButton12DarkStyle;
	private final ButtonStyle controlButton17Style;
	private final ButtonStyle audioButtonStyle;
	private final ButtonStyle audioDarkButtonStyle;
	private final ButtonStyle storyInfoStyle;
	private final ButtonStyle controlButton01DarkStyle;
	private final BitmapFont robotFont;
	private final Label2.LabelStyle tooltipStyle;
	private final Label2.LabelStyle tooltipDarkStyle;
	private ButtonStyle controlButton01Style;
	
	public SkinManager(LearningGame learningGame) {
		game=learningGame;

		audiobookPack=game.analyticsTracker.assetManager.get("skin/audiobook.pack", TextureAtlas.class);
		skin = new Skin();
		
		// Adds every region of the atlas to the new skin, so getSkin().getDrawable or getRegion
		// can find them by their atlas names.
		skin.addRegions(audiobookPack);
		
		// Panel and dialog styles both use the blank drawable for background and corner; the panel
		// style also gives both horizontal scroll parts the same blank drawable.
		panelStyle=new ScrollPane.DialogStyle();
		panelStyle.background=game.getSkin().getDrawable("blank");
		panelStyle.corner=game.getSkin().getDrawable("blank");
		panelStyle.hScroll=game.getSkin().getDrawable("blank");
		panelStyle.hScrollKnob=game.getSkin().getDrawable("blank");
		
		dialogStyle=new ScrollPane.DialogStyle();
		dialogStyle.background=game.getSkin().getDrawable("blank");
		dialogStyle.corner=game.getSkin().getDrawable("blank");
		
		// Setting linear filtering on the font's page texture smooths glyphs drawn at a scale
		// other than one, and it applies to all text drawn with this font.
		font = new BitmapFont(Gdx.e.internal("skin/fonts/cloudy16white.fnt"));
		Texture fontTexture = font.getRegion().getTexture();
		fontTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	
		labelStyle=new Label.ImageStyle();
		labelStyle.font=font;
		
		backButtonStyle=new ButtonStyle();
		backButtonStyle.up=game.getSkin().getDrawable("backButtonEN");
		backButtonStyle.checked=game.getSkin().getDrawable("backButton");
		
		controlButton02Style = new ImageButton.ButtonStyle();
		controlButton02Style.up = game.getSkin().getDrawable("controlbuttons02");
		controlButton02Style.down = game.getSkin().getDrawable("controlbuttons02d");
		
		toggleButtonStyle=new ButtonStyle();
		toggleButtonStyle.up=game.getSkin().getDrawable("controlbuttons03");
		toggleButtonStyle.down=game.getSkin().getDrawable("controlbuttons03d");
		
		// The audio style sets only the image drawables: play when up, pause while pressed and
		// replay when checked, so a checked button shows the replay icon.
		audioButtonStyle = new ImageButton.ButtonStyle();
		audioButtonStyle.imageUp = game.getSkin().getDrawable("audioPlay");
		audioButtonStyle.imageDown = game.getSkin().getDrawable("audioPause");
		audioButtonStyle.imageChecked = game.getSkin().getDrawable("audioReplay");
		
		audioDarkButtonStyle = new ImageButton.ButtonStyle();
		audioDarkButtonStyle.imageUp = game.getSkin().getDrawable("audioPlay_darkmode");
		audioDarkButtonStyle.imageDown = game.getSkin().getDrawable("audioPause_darkmode");
		audioDarkButtonStyle.imageChecked = game.getSkin().getDrawable("audioReplay_darkmode");
		
		// The story info button uses the same drawable for up and down, so it shows no change when
		// pressed.
		storyInfoStyle = new ImageButton.ButtonStyle();
		storyInfoStyle.imageUp = game.getSkin().getDrawable("storyInfoDark");
		storyInfoStyle.imageDown = game.getSkin().getDrawable("storyInfoDark");
		
		controlButton05Style = new ImageButton.ButtonStyle();
		controlButton05Style.up = game.getSkin().getDrawable("controlbuttons05");
		controlButton05Style.down = game.getSkin().getDrawable("controlbuttons05d");
		
		// Each dark variant here and below uses its _darkmode drawable for both up and down, so in
		// dark mode these buttons show no pressed change, unlike the light ones with their
		// separate d images.
		controlButton05DarkStyle = new ImageButton.ButtonStyle();
		controlButton05DarkStyle.up = game.getSkin().getDrawable("controlbuttons05_darkmode");
		controlButton05DarkStyle.down = game.getSkin().getDrawable("controlbuttons05_darkmode");
		
		darkModeButtonStyle = new ImageButton.ButtonStyle();
		darkModeButtonStyle.up = game.getSkin().getDrawable("darkModeButton");
		darkModeButtonStyle.down = game.getSkin().getDrawable("darkModeButtond");
	
		darkModeButtonDarkStyle = new ImageButton.ButtonStyle();
		darkModeButtonDarkStyle.up = game.getSkin().getDrawable("darkModeButton_darkmode");
		darkModeButtonDarkStyle.down = game.getSkin().getDrawable("darkModeButton_darkmode");
		
		controlButton13Style = new ImageButton.ButtonStyle();
		controlButton13Style.up = game.getSkin().getDrawable("controlbuttons13");
		controlButton13Style.down = game.getSkin().getDrawable("controlbuttons13d");
		
		controlButton13DarkStyle = new ImageButton.ButtonStyle();
		controlButton13DarkStyle.up = game.getSkin().getDrawable("controlbuttons13_darkmode");
		controlButton13DarkStyle.down = game.getSkin().getDrawable("controlbuttons13_darkmode");
		
		controlButton12Style = new ImageButton.ButtonStyle();
		controlButton12Style.up = game.getSkin().getDrawable("controlbuttons12");
		controlButton12Style.down = game.getSkin().getDrawable("controlbuttons12d");
		
		controlButton12DarkStyle = new ImageButton.ButtonStyle();
		controlButton12DarkStyle.up = game.getSkin().getDrawable("controlbuttons12_darkmode");
		controlButton12DarkStyle.down = game.getSkin().getDrawable("controlbuttons12_darkmode");
		
		controlButton17Style = new ImageButton.ButtonStyle();
		controlButton17Style.up = game.getSkin().getDrawable("controlbuttons17");
		controlButton17Style.down = game.getSkin().getDrawable("controlbuttons17d");
		
		// The robot font is shared by both tooltip styles; the light one draws black text over the
		// tooltips drawable in every button state.
		tooltipStyle=new Label2.LabelStyle();
		robotFont = new BitmapFont(Gdx.e.internal("skin/fonts/robot14Whirte.fnt"));
		robotFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		tooltipStyle.font = robotFont;
		tooltipStyle.fontColor=Color.BLACK;
		tooltipStyle.up=game.getSkin().getDrawable("tooltips");
		tooltipStyle.down=game.getSkin().getDrawable("tooltips");
		tooltipStyle.checked=game.getSkin().getDrawable("tooltips");
		
		// The dark tooltip style reuses the robot font and the tooltips drawable but leaves
		// fontColor unset.
		tooltipDarkStyle=new Label2.LabelStyle();
		tooltipDarkStyle.font = robotFont;
		tooltipDarkStyle.up=game.getSkin().getDrawable("tooltips");
		tooltipDarkStyle.down=game.getSkin().getDrawable("tooltips");
		tooltipDarkStyle.checked=game.getSkin().getDrawable("tooltips");
			
		
		controlButton01Style = new ImageButton.ButtonStyle();
		controlButton01Style.up = game.getSkin().getDrawable("controlbuttons01");
		controlButton01Style.down = game.getSkin().getDrawable("controlbuttons01d");
		
		controlButton01DarkStyle = new ImageButton.ButtonStyle();
		controlButton01DarkStyle.up = game.getSkin().getDrawable("controlbuttons01_darkmode");
		controlButton01DarkStyle.down = game.getSkin().getDrawable("controlbuttons01_darkmode");
		
	}

	/**
	 * Nulls the non-final style fields and releases the atlas, the skin built in the constructor
	 * and the cloudy font; after this, getControlButton02Style and getDialogStyle return null.
	 */
	public void dispose() {
		controlButton01Style=null;
		controlButton02Style=null;
		panelStyle=null;
		dialogStyle=null;
		audiobookPack.dispose();
		skin.dispose();
		font.dispose();
	}
	
	public Skin getSkin(){
		return skin;
	}
	
	/**
	 * Returns the dark variant when dark is true: getControlButton13Style(true) gives the style
	 * whose up and down are both controlbuttons13_darkmode, while false gives the controlbuttons13
	 * and controlbuttons13d pair.
	 */
	public ButtonStyle getControlButton13Style(boolean dark){
		return (dark)?controlButton13DarkStyle:controlButton13Style;
	}
	
	public ButtonStyle getControlButton02Style() {
		return controlButton02Style;
	}

	/**
	 * Before dispose this never returns null; after it, false yields null while true still returns
	 * the dark style.
	 */
	public ButtonStyle getControlButton01Style(boolean dark) {
		return (dark)?controlButton01DarkStyle:controlButton01Style;
	}
	
	public ButtonStyle getControlButton12Style(boolean dark) {
		return (dark)?controlButton12DarkStyle:controlButton12Style;
	}

	public ButtonStyle getControlButton05Style(boolean dark) {
		return (dark)?controlButton05DarkStyle:controlButton05Style;
	}

	public ButtonStyle getBackButtonStyle() {
		return backButtonStyle;
	}

	public ButtonStyle getDarkModeButtonStyle(boolean dark){
		return (dark)?darkModeButtonDarkStyle:darkModeButtonStyle;
	}

	public ButtonStyle getControlButton17Style(){
		return controlButton17Style;
	}

	public ButtonStyle getStoryInfoStyle() {
		return storyInfoStyle;
	}

	/**
	 * The dark and light audio styles differ only in their icon names, so swapping styles keeps
	 * the same up, pressed and checked behavior.
	 */
	public ButtonStyle getAudioButtonStyle(boolean dark) {
		return (dark)?audioDarkButtonStyle:audioButtonStyle;
	}	
    /**
     * The dialog style shares the blank background and corner but, unlike the panel style, sets no
     * horizontal scroll drawables.
     */
    public ScrollPane.DialogStyle getDialogStyle(){
    	return dialogStyle;
    }

	public Label2.LabelStyle getTooltipStyle() {
		return tooltipStyle;
	}

}
