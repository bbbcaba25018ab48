/*
 * Builds the label, button and scroll-pane styles and the texture regions for the level selector
 * screen once, in the constructor, by looking names up in the game's skin. The getters return
 * those same instances, so a change made to a returned style shows up everywhere it is used.
 * dispose frees the label font, so the label style should not be used after it.
 */
package app.ui2;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class LevelSelectorAssets {
	private LearningGame game;
	private final Label.ImageStyle selectorLabelStyle;
	private final ImageButton.ButtonStyle musicButtonStyle;
	private ImageButton.ButtonStyle controlButton01Style;
	private TextureRegion bgWinterTexture;
	private final TextureRegion bgLandWinterTexture;
	private final TextureRegion chimneyTexture;
	private final TextureRegion crescentTexture;
	private final TextureRegion meteorTexture;
	private ScrollPane.DialogStyle boxStyle;
	private final TextureRegion defaultRectTexture;
	private final ImageButton.ButtonStyle houseButtonStyle;
	private final ImageButton.ButtonStyle backButtonStyle;
	ImageButton.ButtonStyle[]buttonStyles=new ImageButton.ButtonStyle[5];
	
	public LevelSelectorAssets(LearningGame game) {
		this.game=game;
		
		// The label font is generated at size 12 from the fontCloudy source through the shared
		// content manager, and it is the only resource this class frees in dispose.
		selectorLabelStyle = new Label.ImageStyle();
		selectorLabelStyle.font = LearningGame.contentManager.generateFont( 12, AudioBookManager.fontCloudy);
		selectorLabelStyle.background = game.getSkin().getDrawable("selectorButtonTittle");
		
		controlButton01Style = new ImageButton.ButtonStyle();
		controlButton01Style.up = game.getSkin().getDrawable("controlbuttons01");
		controlButton01Style.down = game.getSkin().getDrawable("controlbuttons01d");
		
		// Pressing the music button swaps musicOn for musicOff only while it is held, because no
		// checked drawable is set.
		musicButtonStyle = new ImageButton.ButtonStyle();
		musicButtonStyle.up = game.getSkin().getDrawable("musicOn");
		musicButtonStyle.down = game.getSkin().getDrawable("musicOff");
	
		// Background and scenery pieces are fetched with getRegion, so callers get texture regions
		// to draw rather than drawables.
		bgWinterTexture= game.getSkin().getRegion("bglevelselectorWinter");
		bgLandWinterTexture=game.getSkin().getRegion("bglevelselectorLandWinter");
		chimneyTexture=game.getSkin().getRegion("chimneyWhite");
		crescentTexture=game.getSkin().getRegion("crescentNoStroke");
		meteorTexture=game.getSkin().getRegion("meteor");
		
		boxStyle=new ScrollPane.DialogStyle();
		boxStyle.background=game.getSkin().getDrawable("blank");
		boxStyle.corner=game.getSkin().getDrawable("blank");
		boxStyle.hScroll=game.getSkin().getDrawable("default-rect");
		boxStyle.hScroll=game.getSkin().getDrawable("blank");
		boxStyle.hScrollKnob=game.getSkin().getDrawable("default-rect");
		
		defaultRectTexture= game.getSkin().getRegion("default-rect");
		
		houseButtonStyle = new ImageButton.ButtonStyle();
		houseButtonStyle.up = game.getSkin().getDrawable("house");
		houseButtonStyle.down = game.getSkin().getDrawable("housed");
		
		// The back button sets up and checked but no down, so its look changes when it is toggled
		// into the checked state, not while it is pressed.
		backButtonStyle=new ButtonStyle();
		backButtonStyle.up=game.getSkin().getDrawable("backButtonEN");
		backButtonStyle.checked=game.getSkin().getDrawable("backButton");
		
		

	}

	/**
	 * After this runs, getControlButton01Style returns null and the label style holds a disposed
	 * font; the other styles and regions are left as they were.
	 */
	public void dispose() {
		selectorLabelStyle.font.dispose();
		controlButton01Style=null;
	}

	public TextureRegion getBgWinter() {
		return bgWinterTexture;
	}

	public TextureRegion getChimney() {
		return chimneyTexture;
	}

	public ImageButton.ButtonStyle getHouseButtonStyle() {
		return houseButtonStyle;
	}

	public ButtonStyle getControlButton01Style() {
		return controlButton01Style;
	}

	public ButtonStyle getBackButtonStyle() {
		return backButtonStyle;
	}

	public TextureRegion getBgLandWinter() {
		return bgLandWinterTexture;
	}

	public TextureRegion getMeteor() {
		return meteorTexture;
	}

	public TextureRegion getCrescent() {
		return crescentTexture;
	}

	public ScrollPane.DialogStyle getBoxStyle() {
		return boxStyle;
	}

	public TextureRegion getDefaultRect() {
		return defaultRectTexture;
	}

}
