/*
 * Builds, once in the constructor, the scene2d image-button, text-button, label and scroll-pane
 * styles, bitmap fonts and image regions that the game's screens draw with, and hands them out
 * through getters and small selector methods. Images come from two skins: a local Skin filled from
 * the skin/belajar.pack atlas held by the game's asset manager, and the skin returned by
 * game.getSkin(). Fonts are either loaded here from .fnt files, and owned by this class, or
 * generated through the content manager and registered in the game's font bank, which owns them.
 * Construct only after both atlases are loaded, and call dispose when the styles are no longer
 * drawn, since it releases the textures they point at.
 */
package app.ui;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Each getter returns the same stored object on every call, so a caller that edits a returned
 * style edits it for every other caller too.
 */
public class GameSkin {

	/**
	 * Kept so that dispose can ask the game to release the fonts held in its font bank.
	 */
	private LearningGame _game;
	
	/**
	 * Fetched from the asset manager; its regions are registered by name in skin, and dispose
	 * releases it explicitly.
	 */
	private final TextureAtlas skinAtlas;
	/**
	 * Local skin whose names are those of skin/belajar.pack; lookups on game.getSkin() use that
	 * other skin's names, so each name must exist in whichever skin it is requested from.
	 */
	private final Skin skin;
	
	/**
	 * Each animal style pairs a base drawable in p with a drawable whose name adds a trailing d in
	 * s; most image-button styles below follow the same pairing.
	 */
	private final ImageButton.ImageButtonStyle sheepButton;
	private final ImageButton.ImageButtonStyle cowButton;
	private final ImageButton.ImageButtonStyle zebraButton;
	private final ImageButton.ImageButtonStyle lionButton;
	private final ImageButton.ImageButtonStyle horseButton;
	private final ImageButton.ImageButtonStyle rhinoButton;
	private final ImageButton.ImageButtonStyle deerButton;
	private final ImageButton.ImageButtonStyle tigerButton;

	
	/**
	 * Not final because dispose sets it to null, after which getControlButton01 returns null.
	 */
	private ImageButton.ImageButtonStyle controlButton01;
	private final ImageButton.ImageButtonStyle controlButton02;
	private final ImageButton.ImageButtonStyle controlButton03;
	
	private final ImageButton.ImageButtonStyle controlButton05;
	private final ImageButton.ImageButtonStyle controlButton06;
	private final ImageButton.ImageButtonStyle controlButton07;
	private final ImageButton.ImageButtonStyle controlButton08;
	private final ImageButton.ImageButtonStyle controlButton09;
	private final ImageButton.ImageButtonStyle controlButton10;


	/**
	 * Read from the local skin, unlike the control buttons above, which are read from
	 * game.getSkin().
	 */
	private final ImageButton.ImageButtonStyle mediaPlayer01Button;
	private final ImageButton.ImageButtonStyle mediaPlayer02Button;
	private final ImageButton.ImageButtonStyle mediaPlayer03Button;
	private final ImageButton.ImageButtonStyle mediaPlayer04Button;

	/**
	 * Built from game.getSkin() drawables; dispose sets it to null, so getButtonStyle returns null
	 * afterwards.
	 */
	private ScrollPane.ScrollPaneStyle buttonStyle;

	/**
	 * Loaded from a file and owned here, so dispose releases it directly.
	 */
	private BitmapFont cloudy16BlackFont;
	private final TextButton.TextButtonStyle letterSyllableLabel;
	/**
	 * Loaded from a file and owned here; used only by balloonLabel.
	 */
	private final BitmapFont cloudy150WhiteFont;
	private final TextButton.TextButtonStyle balloonLabel;
	/**
	 * The keyboard label styles all use the keyboardThin drawable in a, b and e and the same q
	 * value; they differ only in which generated font they point at, and several share one font
	 * instance, with font20 backing three of them and font22 two.
	 */
	private final TextButton.TextButtonStyle keyboardLabel18;
	private final TextButton.TextButtonStyle keyboardLabel20;
	private final TextButton.TextButtonStyle keyboardLabel22;
	private final TextButton.TextButtonStyle keyboardLabelB22;
	
	private final TextButton.TextButtonStyle keyboardLabelB20;
	private final TextButton.TextButtonStyle keyboardLabel24;
	private final TextButton.TextButtonStyle keyboardLabel20Alt;
	private final TextButton.TextButtonStyle keyboardLabel28;

	/**
	 * Both tooltip styles share robotFont and the tooltips drawable from game.getSkin().
	 */
	private final TextButton.TextButtonStyle tooltipLabel;
	private final TextButton.TextButtonStyle tooltipLabelSmall;

	// textures;
	private Z.f_2 beachTexture;
	private final TextureRegion beachSkyImage;
	private final TextureRegion blueSkyImage;
	private final TextureRegion defaultRectImage;
	private final v0.j_2 keyboardBase;
	private final v0.j_2 recWhiteOutline;
	private final TextureRegion shipImage;
	
	/**
	 * Second atlas from the asset manager, read only for its wave region; dispose releases it.
	 */
	private final TextureAtlas waveAtlas;
	private final TextureRegion waveImage;
	/**
	 * Fixed two-slot array: index 0 holds cloud5 and index 1 holds cloud4, both from
	 * game.getSkin().
	 */
	private final TextureRegion[] cloudImages;
	
	private final BitmapFont tonduFont;
	private final Label.LabelStyle tonduLabel;
	
	private final Z.e_2 drawBatch;
	
	/**
	 * Same region name as defaultRectImage, but read from the local skin rather than
	 * game.getSkin(), so the two regions can differ.
	 */
	private final TextureRegion defaultRectAtlasImage;
	private final TextureRegion plusOneImage;
	private final TextureRegion plusTwoImage;
	private final TextureRegion plusThreeImage;
	private final TextureRegion plusFourImage;
	private final TextureRegion animatedCircleImage;
	private final TextureRegion animalThumbnailBase;

	private final BitmapFont cloudy16WhiteFont;
	private final Label.LabelStyle cloudy16WhiteLabel;
	
	private final BitmapFont cloudy22WhiteFont;
	private final BitmapFont cloudy18WhiteFont;
	private final BitmapFont cloudy14WhiteFont;
	private final TextButton.TextButtonStyle gradeSettingsLabel;
	private final TextButton.TextButtonStyle gradeSettingsLabelAlt;
	private final ImageButton.ImageButtonStyle gradeSettingsIconButton;
	/**
	 * Built from game.getSkin(), while the two word-list objects below come from the local skin.
	 */
	private final v0.j_2 dialogSolidBox;
	/**
	 * gradePanelWordListA and gradePanelWordListB are two separate objects built from the same
	 * local-skin lookup.
	 */
	private final v0.j_2 gradePanelWordListA;
	private final v0.j_2 gradePanelWordListB;
	
	private final TextButton.TextButtonStyle gradeLabel;

	/**
	 * A second BitmapFont loaded from the same cloudy14white.fnt file as cloudy14WhiteFont;
	 * because it is its own instance, enabling markup on it leaves cloudy14WhiteFont unchanged,
	 * and each needs its own dispose.
	 */
	private final BitmapFont cloudy14WhiteOutlineFont;
	private final BitmapFont cloudy26BlackFont;
	private final TextButton.TextButtonStyle keyboardLabelStyle;
	private final TextButton.TextButtonStyle keyboardLabelWhite;
	private final BitmapFont robotFont;
	
	private final ImageButton.ImageButtonStyle toggleSmallButton;

	/**
	 * Selected by getMaxButton from an index of 0 to 2.
	 */
	private final ImageButton.ImageButtonStyle max10Button;
	private final ImageButton.ImageButtonStyle max20Button;
	private final ImageButton.ImageButtonStyle max99Button;
	
	/**
	 * Selected by getControlButton14ByIndex from an index of 0 to 2.
	 */
	private final ImageButton.ImageButtonStyle controlButton14;
	private final ImageButton.ImageButtonStyle controlButton15;
	private final ImageButton.ImageButtonStyle controlButton16;
	private final ImageButton.ImageButtonStyle maxPanelButton;
	private final ImageButton.ImageButtonStyle minPanelButton;
	private final ImageButton.ImageButtonStyle backButton;
	private final ImageButton.ImageButtonStyle moreLettersButton;

	private final ImageButton.ImageButtonStyle infoButton;


	
	/**
	 * Requires skin/belajar.pack and skin/wave.pack to be loaded in
	 * game.analyticsTracker.assetManager, since AssetManager.get throws for an asset that is not
	 * loaded, and requires each requested drawable and region name to exist, since Skin drawable
	 * and region lookups throw on unknown names. Steps run top to bottom, and the local skin must
	 * receive the atlas regions before the first lookup on it.
	 */
	public GameSkin(LearningGame game) {
		
		_game = game;
		
		skinAtlas = game.analyticsTracker.assetManager.get("skin/belajar.pack", TextureAtlas.class);
		skin = new Skin();
		// Must run before the first skin.getDrawable call; without it the local skin holds no
		// names and every lookup on it throws.
		skin.addRegions(skinAtlas);
		
		sheepButton = new ImageButton.ImageButtonStyle();
		sheepButton.p = skin.getDrawable("sheep");
		sheepButton.s = skin.getDrawable("sheepd");

		cowButton = new ImageButton.ImageButtonStyle();
		cowButton.p = skin.getDrawable("cow");
		cowButton.s = skin.getDrawable("cowd");

		zebraButton = new ImageButton.ImageButtonStyle();
		zebraButton.p = skin.getDrawable("zebra");
		zebraButton.s = skin.getDrawable("zebrad");

		lionButton = new ImageButton.ImageButtonStyle();
		lionButton.p = skin.getDrawable("lion");
		lionButton.s = skin.getDrawable("liond");

		horseButton = new ImageButton.ImageButtonStyle();
		horseButton.p = skin.getDrawable("horse");
		horseButton.s = skin.getDrawable("horsed");

		rhinoButton = new ImageButton.ImageButtonStyle();
		rhinoButton.p = skin.getDrawable("rhino");
		rhinoButton.s = skin.getDrawable("rhinod");

		deerButton = new ImageButton.ImageButtonStyle();
		deerButton.p = skin.getDrawable("deer");
		deerButton.s = skin.getDrawable("deerd");

		tigerButton = new ImageButton.ImageButtonStyle();
		tigerButton.p = skin.getDrawable("tiger");
		tigerButton.s = skin.getDrawable("tigerd");

		// From here the control buttons are read from game.getSkin(), not the local skin, so their
		// names must exist in that skin.
		controlButton01 = new ImageButton.ImageButtonStyle();
		controlButton01.p = game.getSkin().getDrawable("controlbuttons01");
		controlButton01.s = game.getSkin().getDrawable("controlbuttons01d");

		controlButton02 = new ImageButton.ImageButtonStyle();
		controlButton02.p = game.getSkin().getDrawable("controlbuttons02");
		controlButton02.s = game.getSkin().getDrawable("controlbuttons02d");

		controlButton03 = new ImageButton.ImageButtonStyle();
		controlButton03.p = game.getSkin().getDrawable("controlbuttons03");
		controlButton03.s = game.getSkin().getDrawable("controlbuttons03d");

		controlButton05 = new ImageButton.ImageButtonStyle();
		controlButton05.p = game.getSkin().getDrawable("controlbuttons05");
		controlButton05.s = game.getSkin().getDrawable("controlbuttons05d");

		controlButton06 = new ImageButton.ImageButtonStyle();
		controlButton06.p = game.getSkin().getDrawable("controlbuttons06");
		controlButton06.s = game.getSkin().getDrawable("controlbuttons06d");

		controlButton07 = new ImageButton.ImageButtonStyle();
		controlButton07.p = game.getSkin().getDrawable("controlbuttons07");
		controlButton07.s = game.getSkin().getDrawable("controlbuttons07d");
		
		controlButton08 = new ImageButton.ImageButtonStyle();
		controlButton08.p = game.getSkin().getDrawable("controlbuttons08");
		controlButton08.s = game.getSkin().getDrawable("controlbuttons08d");

		controlButton09 = new ImageButton.ImageButtonStyle();
		controlButton09.p = game.getSkin().getDrawable("controlbuttons09");
		controlButton09.s = game.getSkin().getDrawable("controlbuttons09d");

		controlButton10 = new ImageButton.ImageButtonStyle();
		controlButton10.p = game.getSkin().getDrawable("controlbuttons10");
		controlButton10.s = game.getSkin().getDrawable("controlbuttons10d");


		
		// The media-player styles switch back to the local skin.
		mediaPlayer01Button = new ImageButton.ImageButtonStyle();
		mediaPlayer01Button.p = skin.getDrawable("mediaPlayer01");
		mediaPlayer01Button.s = skin.getDrawable("mediaPlayer01d");
		
		mediaPlayer02Button = new ImageButton.ImageButtonStyle();
		mediaPlayer02Button.p = skin.getDrawable("mediaPlayer02");
		mediaPlayer02Button.s = skin.getDrawable("mediaPlayer03d");

		mediaPlayer03Button = new ImageButton.ImageButtonStyle();
		mediaPlayer03Button.p = skin.getDrawable("mediaPlayer03");
		mediaPlayer03Button.s = skin.getDrawable("mediaPlayer03d");

		mediaPlayer04Button = new ImageButton.ImageButtonStyle();
		mediaPlayer04Button.p = skin.getDrawable("mediaPlayer04");
		mediaPlayer04Button.s = skin.getDrawable("mediaPlayer04d");


		
		// All four drawables come from game.getSkin(); c and d share the blank drawable.
		buttonStyle = new ScrollPane.ScrollPaneStyle();
		buttonStyle.c = game.getSkin().getDrawable("blank");
		buttonStyle.d = game.getSkin().getDrawable("blank");
		buttonStyle.e = game.getSkin().getDrawable("knob");
		buttonStyle.f = game.getSkin().getDrawable("default-rect");

		// Linear filtering on the font's page texture smooths glyphs when the text is scaled,
		// instead of using the texture's default filter.
		cloudy16BlackFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16black.fnt"));
		cloudy16BlackFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// The same letterSyllable drawable fills a, b and e, so those states look alike.
		letterSyllableLabel = new TextButton.TextButtonStyle();
		letterSyllableLabel.font = cloudy16BlackFont;
		letterSyllableLabel.a = skin.getDrawable("letterSyllable");
		letterSyllableLabel.b = skin.getDrawable("letterSyllable");
		letterSyllableLabel.e = skin.getDrawable("letterSyllable");

		cloudy150WhiteFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy150whiteOL.fnt"));
		cloudy150WhiteFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Only the font and a are set; the other drawable fields are left unset.
		balloonLabel = new TextButton.TextButtonStyle();
		balloonLabel.font = cloudy150WhiteFont;
		balloonLabel.a = skin.getDrawable("balloon");

		// Generated at runtime at size 18 from AudioBookManager.fontMilky; markupEnabled lets text
		// carry color tags such as [RED]. Adding it to the font bank hands ownership to the game,
		// so dispose releases it through disposeFontBank rather than directly.
		BitmapFont font18 = LearningGame.contentManager.generateFont(18, AudioBookManager.fontMilky);
		font18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font18.getData().markupEnabled = true;
		game.getFontBank().add(font18);

		BitmapFont font20 = LearningGame.contentManager.generateFont(20, AudioBookManager.fontMilky);
		font20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font20.getData().markupEnabled = true;
		game.getFontBank().add(font20);
		
		BitmapFont font22 = LearningGame.contentManager.generateFont(22, AudioBookManager.fontMilky);
		font22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font22.getData().markupEnabled = true;
		game.getFontBank().add(font22);

		// Sizes 24 and 28 use Nearest filtering instead of Linear, so their glyphs are sampled
		// without smoothing; like the smaller sizes they go to the font bank.
		BitmapFont font24 = LearningGame.contentManager.generateFont(24, AudioBookManager.fontMilky);
		font24.getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		font24.getData().markupEnabled = true;
		game.getFontBank().add(font24);

		BitmapFont font28 = LearningGame.contentManager.generateFont(28, AudioBookManager.fontMilky);
		font28.getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		font28.getData().markupEnabled = true;
		game.getFontBank().add(font28);

		// Loaded here, ahead of its only use in keyboardLabelStyle further down.
		cloudy26BlackFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy26black.fnt"));
		cloudy26BlackFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		keyboardLabel18 = new TextButton.TextButtonStyle();
		keyboardLabel18.font = font18;
		keyboardLabel18.q = Color.i;
		keyboardLabel18.a = skin.getDrawable("keyboardThin");
		keyboardLabel18.b = skin.getDrawable("keyboardThin");
		keyboardLabel18.e = skin.getDrawable("keyboardThin");

		keyboardLabel20 = new TextButton.TextButtonStyle();
		keyboardLabel20.font = font20;
		keyboardLabel20.q = Color.i;
		keyboardLabel20.a = skin.getDrawable("keyboardThin");
		keyboardLabel20.b = skin.getDrawable("keyboardThin");
		keyboardLabel20.e = skin.getDrawable("keyboardThin");

		keyboardLabel22 = new TextButton.TextButtonStyle();
		keyboardLabel22.font = font22;
		keyboardLabel22.q = Color.i;
		keyboardLabel22.a = skin.getDrawable("keyboardThin");
		keyboardLabel22.b = skin.getDrawable("keyboardThin");
		keyboardLabel22.e = skin.getDrawable("keyboardThin");

		// Set up exactly like keyboardLabel22 and sharing font22, yet a separate object, so a
		// change to one style does not reach the other, although a change to the shared font
		// reaches both.
		keyboardLabelB22 = new TextButton.TextButtonStyle();
		keyboardLabelB22.font = font22;
		keyboardLabelB22.q = Color.i;
		keyboardLabelB22.a = skin.getDrawable("keyboardThin");
		keyboardLabelB22.b = skin.getDrawable("keyboardThin");
		keyboardLabelB22.e = skin.getDrawable("keyboardThin");

		// keyboardLabelB20 and keyboardLabel20Alt match keyboardLabel20 field for field and share
		// font20, but each is its own object.
		keyboardLabelB20 = new TextButton.TextButtonStyle();
		keyboardLabelB20.font = font20;
		keyboardLabelB20.q = Color.i;
		keyboardLabelB20.a = skin.getDrawable("keyboardThin");
		keyboardLabelB20.b = skin.getDrawable("keyboardThin");
		keyboardLabelB20.e = skin.getDrawable("keyboardThin");

		keyboardLabel20Alt = new TextButton.TextButtonStyle();
		keyboardLabel20Alt.font = font20;
		keyboardLabel20Alt.q = Color.i;
		keyboardLabel20Alt.a = skin.getDrawable("keyboardThin");
		keyboardLabel20Alt.b = skin.getDrawable("keyboardThin");
		keyboardLabel20Alt.e = skin.getDrawable("keyboardThin");

		keyboardLabel24 = new TextButton.TextButtonStyle();
		keyboardLabel24.font = font24;
		keyboardLabel24.q = Color.i;
		keyboardLabel24.a = skin.getDrawable("keyboardThin");
		keyboardLabel24.b = skin.getDrawable("keyboardThin");
		keyboardLabel24.e = skin.getDrawable("keyboardThin");

		keyboardLabel28 = new TextButton.TextButtonStyle();
		keyboardLabel28.font = font28;
		keyboardLabel28.q = Color.i;
		keyboardLabel28.a = skin.getDrawable("keyboardThin");
		keyboardLabel28.b = skin.getDrawable("keyboardThin");
		keyboardLabel28.e = skin.getDrawable("keyboardThin");

		// Shared by both tooltip styles and owned here; disposing it affects both.
		robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
		robotFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		tooltipLabel = new TextButton.TextButtonStyle();
		tooltipLabel.font = robotFont;
		tooltipLabel.q = Color.i;
		tooltipLabel.a = game.getSkin().getDrawable("tooltips");
		tooltipLabel.b = game.getSkin().getDrawable("tooltips");
		tooltipLabel.e = game.getSkin().getDrawable("tooltips");

		// Same font and drawables as tooltipLabel, but q is left unset.
		tooltipLabelSmall = new TextButton.TextButtonStyle();
		tooltipLabelSmall.font = robotFont;
		tooltipLabelSmall.a = game.getSkin().getDrawable("tooltips");
		tooltipLabelSmall.b = game.getSkin().getDrawable("tooltips");
		tooltipLabelSmall.e = game.getSkin().getDrawable("tooltips");

		// special image;
		beachTexture = skin.J("beach");
		beachSkyImage = skin.getRegion("beachSky");
		blueSkyImage = skin.getRegion("blueSky");

		// Read from game.getSkin(), unlike defaultRectAtlasImage below, which reads the same name
		// from the local skin.
		defaultRectImage = game.getSkin().getRegion("default-rect");
		
		
		keyboardBase = new v0.j_2(skin.J("keyboardBase"));
		recWhiteOutline = new v0.j_2(skin.J("recwhiteOL"));
		
		shipImage = skin.getRegion("ship");
		
		// Fetched from the asset manager like skinAtlas; findRegion returns null for a missing
		// name, unlike the Skin lookups, so a missing wave region leaves waveImage null instead of
		// making the constructor throw.
		waveAtlas = game.analyticsTracker.assetManager.get("skin/wave.pack", TextureAtlas.class);
		waveImage = waveAtlas.findRegion("wave");
		
		// Two slots filled in fixed order from game.getSkin().
		cloudImages = new TextureRegion[2];
		cloudImages[0] = game.getSkin().getRegion("cloud5");
		cloudImages[1] = game.getSkin().getRegion("cloud4");
		
		tonduFont = new BitmapFont(Gdx.files.internal("skin/fonts/tondu16whiteOLOrange.fnt"));
		tonduFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Only the font is set on this label style.
		tonduLabel = new Label.LabelStyle();
		tonduLabel.font = tonduFont;

		drawBatch = new Z.e_2();

		// The four plus images and the two regions after them are read from the local skin.
		plusOneImage = skin.getRegion("plusOne");
		plusTwoImage = skin.getRegion("plusTwo");
		plusThreeImage = skin.getRegion("plusThree");
		plusFourImage = skin.getRegion("plusFour");
		animatedCircleImage = skin.getRegion("animatedCircle");
		animalThumbnailBase = skin.getRegion("animalThumbnailBase");
		
		defaultRectAtlasImage = skin.getRegion("default-rect");
		cloudy16WhiteFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));
		cloudy16WhiteFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Only the font is set on this label style.
		cloudy16WhiteLabel = new Label.LabelStyle();
		cloudy16WhiteLabel.font = cloudy16WhiteFont;
		
		cloudy22WhiteFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
		cloudy22WhiteFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		cloudy18WhiteFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy18white.fnt"));
		cloudy18WhiteFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		cloudy14WhiteFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy14white.fnt"));
		cloudy14WhiteFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// The same gradeSettings drawable fills a, b and e.
		gradeSettingsLabel = new TextButton.TextButtonStyle();
		gradeSettingsLabel.font = cloudy22WhiteFont;
		gradeSettingsLabel.a = skin.getDrawable("gradeSettings");
		gradeSettingsLabel.b = skin.getDrawable("gradeSettings");
		gradeSettingsLabel.e = skin.getDrawable("gradeSettings");
		
		// Differs from gradeSettingsLabel by setting q and leaving e unset.
		gradeSettingsLabelAlt = new TextButton.TextButtonStyle();
		gradeSettingsLabelAlt.font = cloudy22WhiteFont;
		gradeSettingsLabelAlt.q = Color.i;
		gradeSettingsLabelAlt.a = skin.getDrawable("gradeSettings");
		gradeSettingsLabelAlt.b = skin.getDrawable("gradeSettings");

		gradeSettingsIconButton = new ImageButton.ImageButtonStyle();
		gradeSettingsIconButton.p = skin.getDrawable("gradeSettingsIcon") ;
		gradeSettingsIconButton.s = skin.getDrawable("gradeSettingsIcond") ;
		
		// Read from game.getSkin(), while the word-list objects below read the local skin.
		dialogSolidBox = new v0.j_2(game.getSkin().J("dialogSolid"));
		
		gradePanelWordListA = new v0.j_2(skin.J("gradePanelWordList"));
		gradePanelWordListB = new v0.j_2(skin.J("gradePanelWordList"));
		
		// Uses the grade drawable for a and b and the graded drawable for e and f.
		gradeLabel = new TextButton.TextButtonStyle();
		gradeLabel.font = cloudy18WhiteFont;
		gradeLabel.q = Color.i;
		gradeLabel.a = skin.getDrawable("grade");
		gradeLabel.b = skin.getDrawable("grade");
		gradeLabel.e = skin.getDrawable("graded");
		gradeLabel.f = skin.getDrawable("graded");
		
		cloudy14WhiteOutlineFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy14white.fnt"));
		cloudy14WhiteOutlineFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		cloudy14WhiteOutlineFont.getData().markupEnabled = true;
		
		// Uses cloudy26BlackFont and the keyboard drawable rather than a generated font and
		// keyboardThin.
		keyboardLabelStyle = new TextButton.TextButtonStyle();
		keyboardLabelStyle.font = cloudy26BlackFont;
		keyboardLabelStyle.a = skin.getDrawable("keyboard");
		keyboardLabelStyle.b = skin.getDrawable("keyboard");
		keyboardLabelStyle.e = skin.getDrawable("keyboard");

		// Read from game.getSkin(); s uses toggleSmallLeft rather than a name with a trailing d.
		toggleSmallButton = new ImageButton.ImageButtonStyle();
		toggleSmallButton.p = game.getSkin().getDrawable("toggleSmall");
		toggleSmallButton.s = game.getSkin().getDrawable("toggleSmallLeft");

		// Sets only the font and q, with no drawables.
		keyboardLabelWhite = new TextButton.TextButtonStyle();
		keyboardLabelWhite.font = cloudy14WhiteFont;
		keyboardLabelWhite.q = Color.i;
		
		// The three max styles are read from game.getSkin() and follow the trailing-d pairing.
		max10Button = new ImageButton.ImageButtonStyle();
		max10Button.p = game.getSkin().getDrawable("max10");
		max10Button.s = game.getSkin().getDrawable("max10d");
		
		max20Button = new ImageButton.ImageButtonStyle();
		max20Button.p = game.getSkin().getDrawable("max20");
		max20Button.s = game.getSkin().getDrawable("max20d");
		
		max99Button = new ImageButton.ImageButtonStyle();
		max99Button.p = game.getSkin().getDrawable("max99");
		max99Button.s = game.getSkin().getDrawable("max99d");

		controlButton14 = new ImageButton.ImageButtonStyle();
		controlButton14.p = game.getSkin().getDrawable("controlbuttons14");
		controlButton14.s = game.getSkin().getDrawable("controlbuttons14d");

		controlButton15 = new ImageButton.ImageButtonStyle();
		controlButton15.p = game.getSkin().getDrawable("controlbuttons15");
		controlButton15.s = game.getSkin().getDrawable("controlbuttons15d");

		controlButton16 = new ImageButton.ImageButtonStyle();
		controlButton16.p = game.getSkin().getDrawable("controlbuttons16");
		controlButton16.s = game.getSkin().getDrawable("controlbuttons16d");

		// The same maxPanel drawable fills both p and s; minPanelButton below does the same with
		// minPanel.
		maxPanelButton = new ImageButton.ImageButtonStyle();
		maxPanelButton.p = skin.getDrawable("maxPanel");
		maxPanelButton.s = skin.getDrawable("maxPanel");

		minPanelButton = new ImageButton.ImageButtonStyle();
		minPanelButton.p = skin.getDrawable("minPanel");
		minPanelButton.s = skin.getDrawable("minPanel");

		// Sets p and t rather than p and s; the EN names sit in opposite fields here, with
		// backButtonEN in p, while moreLettersButton below has morelettersEN in t.
		backButton = new ImageButton.ImageButtonStyle();
		backButton.p = game.getSkin().getDrawable("backButtonEN");
		backButton.t = game.getSkin().getDrawable("backButton");

		moreLettersButton = new ImageButton.ImageButtonStyle();
		moreLettersButton.p = game.getSkin().getDrawable("moreletters");
		moreLettersButton.t = game.getSkin().getDrawable("morelettersEN");
		
		// The same btInfo drawable fills both p and s.
		infoButton = new ImageButton.ImageButtonStyle();
		infoButton.p = game.getSkin().getDrawable("btInfo");
		infoButton.s = game.getSkin().getDrawable("btInfo");
	}
	

	public ImageButton.ImageButtonStyle getBackButton() { return backButton; }

	public ImageButton.ImageButtonStyle getCowButton() {
		return cowButton;
	}

	public ImageButton.ImageButtonStyle getInfoButton() {
		return infoButton;
	}

	public ImageButton.ImageButtonStyle getLionButton() {
		return lionButton;
	}

	public ImageButton.ImageButtonStyle getMoreLettersButton() {
		return moreLettersButton;
	}

	public ImageButton.ImageButtonStyle getSheepButton() {
		return sheepButton;
	}

	public ImageButton.ImageButtonStyle getZebraButton() {
		return zebraButton;
	}
	
	public TextButton.TextButtonStyle getKeyboardLabelWhite() {
		return keyboardLabelWhite;
	}
	
	/**
	 * Region from game.getSkin(); getDefaultRectAtlasImage returns the local-skin region of the
	 * same name.
	 */
	public TextureRegion getDefaultRectImage() {
		return defaultRectImage;
	}

	public TextureRegion getPlusOneImage() {
		return plusOneImage;
	}

	public TextureRegion getPlusThreeImage() {
		return plusThreeImage;
	}

	public TextureRegion getPlusTwoImage() {
		return plusTwoImage;
	}
		
	/**
	 * Returns null once dispose has run.
	 */
	public ScrollPane.ScrollPaneStyle getButtonStyle() {
		return buttonStyle;
	}
	
	public TextureRegion getShipImage() {
		return shipImage;
	}

	public ImageButton.ImageButtonStyle getToggleSmallButton() {
		return toggleSmallButton;
	}
	
	public TextButton.TextButtonStyle getBalloonLabel() {
		return balloonLabel;
	}

	/**
	 * @return keyboard label style chosen by key height and key size
	 */
	public TextButton.TextButtonStyle selectKeyboardLabel(boolean smallHeight, boolean largeKey) {
		
		// Four cases: smallHeight with largeKey gives keyboardLabelB22, smallHeight alone gives
		// keyboardLabelB20, largeKey alone gives keyboardLabel22, and neither gives
		// keyboardLabel18.
		if (smallHeight) {
			return largeKey ? keyboardLabelB22 : keyboardLabelB20; 			
		} else {
			// Outside the small-height branch the two sizes are 22 and 18 rather than 22 and 20,
			// so a normal-height small key gets the smallest font here.
			return largeKey ? keyboardLabel22 : keyboardLabel18; 			
		}
	}

	/**
	 * @return the 28 or the 24 keyboard label style
	 */
	public TextButton.TextButtonStyle pickLargeKeyboardLabel(boolean smallHeight) {
		
		// Small height maps to the larger 28 style and normal height to 24; for example
		// pickLargeKeyboardLabel(true) returns keyboardLabel28.
		if (smallHeight) {
			return keyboardLabel28;
		} else {
			return keyboardLabel24;
		}
	}

	/**
	 * @return the 24 or the 20 keyboard label style
	 */
	public TextButton.TextButtonStyle pickKeyboardLabelAlt(boolean smallHeight) {
		
		// keyboardLabel24 is also what pickLargeKeyboardLabel(false) returns, so both callers then
		// share the same style object.
		if (smallHeight) {
			return keyboardLabel24;
		} else {
			return keyboardLabel20Alt;
		}
	}

	public TextButton.TextButtonStyle getTooltipLabel() {
		return tooltipLabel;
	}
	
	public TextButton.TextButtonStyle getTooltipLabelSmall() {
		return tooltipLabelSmall;
	}
	
	/**
	 * May be null when wave.pack has no region named wave, since findRegion returns null then.
	 */
	public TextureRegion getWaveImage() {
		return waveImage;
	}
	
	/**
	 * Region from the local skin; compare getDefaultRectImage.
	 */
	public TextureRegion getDefaultRectAtlasImage() {
		return defaultRectAtlasImage;
	}
	
	public v0.j_2 getRecWhiteOutline() {
		return recWhiteOutline;
	}
	
	/**
	 * Releases the local skin, both atlases, the game's font bank with its generated fonts, and
	 * each font loaded from a file here. Afterwards getControlButton01 and getButtonStyle return
	 * null, while the other getters still return styles whose textures have been released, so
	 * nothing may be drawn with them.
	 */
	public void dispose() {
		skin.dispose();
		skinAtlas.dispose();
		// The generated fonts are released here, through the bank, rather than one by one.
		_game.disposeFontBank();
		
		// Only these two fields are cleared; the other fields keep their references.
		controlButton01 = null;
		buttonStyle = null;
		// The wave atlas came from the asset manager, like skinAtlas.
		waveAtlas.dispose();
		cloudy16BlackFont.dispose();
		cloudy26BlackFont.dispose();
		robotFont.dispose();
		tonduFont.dispose();

		cloudy150WhiteFont.dispose();
		cloudy16WhiteFont.dispose();
		cloudy22WhiteFont.dispose();
		// Separate instance from cloudy14WhiteFont, so it needs its own dispose even though both
		// come from the same file.
		cloudy14WhiteOutlineFont.dispose();
		cloudy14WhiteFont.dispose();
		cloudy18WhiteFont.dispose();
	}
	
	public TextureRegion getAnimalThumbnailBase() {
		return animalThumbnailBase;
	}

	public TextureRegion getAnimatedCircleImage() {
		return animatedCircleImage;
	}

	public Z.f_2 getBeachTexture() {
		return beachTexture;
	}

	public TextureRegion getBeachSkyImage() {
		return beachSkyImage;
	}	

	public TextureRegion getBlueSkyImage() {
		return blueSkyImage;
	}
	
	public v0.j_2 getKeyboardBase() {
		return keyboardBase;
	}
	
	/**
	 * Returns the stored array itself, so a write to one of its two slots changes what later
	 * callers see.
	 */
	public TextureRegion[] getCloudImages() {
		return cloudImages;
	}
	
	public Label.LabelStyle getTonduLabel() {
		return tonduLabel;
	}
	
	public TextButton.TextButtonStyle getGradeSettingsLabel() {
		return gradeSettingsLabel;
	}
	
	public ImageButton.ImageButtonStyle getGradeSettingsIconButton() {
		return gradeSettingsIconButton;
	}
	
	public ImageButton.ImageButtonStyle getMaxPanelButton() {
		return maxPanelButton;
	}
	
	public ImageButton.ImageButtonStyle getMinPanelButton() {
		return minPanelButton;
	}
	
	public ImageButton.ImageButtonStyle getControlButton02() {
		return controlButton02;
	}

	public ImageButton.ImageButtonStyle getControlButton03() {
		return controlButton03;
	}

	public ImageButton.ImageButtonStyle getControlButton01() {
		return controlButton01;
	}

	public ImageButton.ImageButtonStyle getMediaPlayer04Button() {
		return mediaPlayer04Button;
	}

	public ImageButton.ImageButtonStyle getMediaPlayer03Button() {
		return mediaPlayer03Button;
	}
	public ImageButton.ImageButtonStyle getMediaPlayer02Button() {
		return mediaPlayer02Button;
	}

	public ImageButton.ImageButtonStyle getMediaPlayer01Button() {
		return mediaPlayer01Button;
	}
	
	
	
	/**
	 * Maps 0 to max10Button, 1 to max20Button and 2 to max99Button; any other value, negative ones
	 * included, falls back to max10Button. For example getMaxButton(2) returns max99Button and
	 * getMaxButton(5) returns max10Button.
	 */
	public ImageButton.ImageButtonStyle getMaxButton(int imageButtonMaxNumber) {
		
		// Prints the index to standard output on every call.
		System.out.println("getImageButtonMaxNumber: "+imageButtonMaxNumber);
		if (imageButtonMaxNumber == 0) {
			return max10Button;
		}
		if (imageButtonMaxNumber == 1) {
			return max20Button;
		}
		if (imageButtonMaxNumber == 2) {
			return max99Button;
		}
		// Fallback for any index other than 0, 1 or 2, the same style as index 0.
		return max10Button;
	}


	public ImageButton.ImageButtonStyle getControlButton05() {
		return controlButton05;
	}

	/**
	 * Zero-based: 0, 1 and 2 select controlButton14, controlButton15 and controlButton16, and any
	 * other value returns controlButton14; for example 1 gives controlButton15 and 7 gives
	 * controlButton14.
	 */
	public ImageButton.ImageButtonStyle getControlButton14ByIndex(int wordWidthInLetters) {
		
		if (wordWidthInLetters == 0) {
			return controlButton14;
		}
		if (wordWidthInLetters == 1) {
			return controlButton15;
		}
		if (wordWidthInLetters == 2) {
			return controlButton16;
		}
		return controlButton14;
	}


	public ImageButton.ImageButtonStyle getControlButton10() {
		return controlButton10;
	}


	public ImageButton.ImageButtonStyle getControlButton09() {
		return controlButton09;
	}


	/**
	 * One-based, unlike getControlButton14ByIndex: 1, 2 and 3 select controlButton06,
	 * controlButton07 and controlButton08, and any other value returns controlButton06. For
	 * example 2 gives controlButton07, while 0 gives controlButton06 just as 1 does.
	 */
	public ImageButton.ImageButtonStyle getControlButton06ByIndex(int wordWidthInLetters) {
		
		if (wordWidthInLetters == 1) {
			return controlButton06;
		}
		if (wordWidthInLetters == 2) {
			return controlButton07;
		}
		if (wordWidthInLetters == 3) {
			return controlButton08;
		}
		// Fallback for 0 and for any value outside 1 to 3.
		return controlButton06;
	}
	
	
}
