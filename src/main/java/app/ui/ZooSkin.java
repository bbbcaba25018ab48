/*
 * Builds and holds the zoo screens' look: it takes the "skin/zoo.pack" atlas from the host's asset
 * manager, wraps it in a private Skin, and loads seven bitmap fonts from internal files. From
 * these and from the game's shared skin (game.getSkin()) it assembles regions, drawables and
 * button, label, text-field and window styles once, in the constructor. The getters hand out those
 * same instances rather than copies, so a caller that changes a style changes it for every other
 * user. The atlas must already be loaded in the asset manager before construction, because
 * AssetManager.get throws for an asset that is not loaded. Everything stays usable only until
 * dispose(), which releases the private skin, the atlas and the fonts.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ZooSkin {

	private LearningGame app;
	/**
	 * Loaded elsewhere and only looked up here; its regions are copied into the private skin, and
	 * every lookup on skin below resolves against them.
	 */
	private final TextureAtlas atlas;
	private final Skin skin;
	/**
	 * The only font with markup enabled; it backs tonduLabelStyle.
	 */
	private BitmapFont tondu32white;
	private final ImageButton.ImageButtonStyle checkStyle;
	/**
	 * Left non-final because dispose() clears it, so getControlButton01Style returns null after
	 * disposal.
	 */
	private ImageButton.ImageButtonStyle controlButton01Style;
	private final ImageButton.ImageButtonStyle controlButton05Style;
	private Label.LabelStyle tonduLabelStyle;
	private TextureRegion defaultRect;
	private final TextureRegion bgHalf;
	private final TextureRegion bg1;
	private TextureRegion bg2;
	private final TextureRegion bg3;
	private final TextureRegion bg4;
	private final TextureRegion plankZoo;
	private final TextureRegion flower;
	private final TextureRegion bush;
	private final Drawable pole;
	private final TextureRegion seaFlower;
	private final TextureRegion seaFlower1;
	/**
	 * Built from the private skin's "default-rect", while defaultRect comes from the game's shared
	 * skin under the same name.
	 */
	private final Z.f_2 defaultRectPatch;
	private final BitmapFont cloudy24Font;
	private final TextButton.TextButtonStyle code01Style;
	private final TextButton.TextButtonStyle code02Style;
	private final TextButton.TextButtonStyle code03Style;
	private final BitmapFont robotFont;
	private final TextButton.TextButtonStyle tooltipLabelStyle;
	private final TextureRegion closeButton;
	private final v0.j_2 settingsPanel;
	private final TextureRegion iya;
	private v0.j_2 dialog;
	private final BitmapFont cloudy16Font;
	private final BitmapFont cloudy14Font;
	private final BitmapFont cloudy22Font;
	private final Label.LabelStyle cloudy16LabelStyle;
	private final u0.m_2.d_2 windowStyle;
	private final TextField.TextFieldStyle textFieldStyle;
	private final TextButton.TextButtonStyle cloudyTextFieldStyle;
	private final TextButton.TextButtonStyle plankStyle;
	private final ImageButton.ImageButtonStyle backButtonStyle;
	/**
	 * Four regions from the shared skin; index 3 holds "cloud8", not "cloud4", so the index does
	 * not match the region number.
	 */
	private TextureRegion[] clouds;
	private final TextureRegion bonusBelajar;
	private final TextureRegion bonusBermain;
	private final TextureRegion extraBinatang;
	private final TextureRegion bonusBelajarEN;
	private final TextureRegion bonusBermainEN;
	private final TextureRegion extraBinatangEN;
	/**
	 * A separate instance loaded from the same file as cloudy14Font, so disposing one font does
	 * not touch the other; both are disposed in dispose().
	 */
	private final BitmapFont bonusLabelFont;
	private final ImageButton.ImageButtonStyle giraffeStyle;
	private final ImageButton.ImageButtonStyle cowStyle;
	private final ImageButton.ImageButtonStyle deerStyle;
	private final ImageButton.ImageButtonStyle sheepStyle;
	private final ImageButton.ImageButtonStyle lionStyle;
	private final ImageButton.ImageButtonStyle tigerStyle;
	private final ImageButton.ImageButtonStyle elephantStyle;
	private final ImageButton.ImageButtonStyle zebraStyle;
	private final ImageButton.ImageButtonStyle horseStyle;
	private final ImageButton.ImageButtonStyle rhinoStyle;
	private final ImageButton.ImageButtonStyle swanStyle;
	private final ImageButton.ImageButtonStyle swanIIStyle;
	private final ImageButton.ImageButtonStyle kitefishStyle;
	private final ImageButton.ImageButtonStyle kitefishIIStyle;
	private final ImageButton.ImageButtonStyle crabStyle;
	private final TextButton.TextButtonStyle animalTNStyle;
	private final TextButton.TextButtonStyle alphabetBonusStyle;
	private final TextButton.TextButtonStyle alphabetBonusENStyle;
	private final TextButton.TextButtonStyle wordsBonusStyle;
	private final TextButton.TextButtonStyle wordsBonusENStyle;
	private final ImageButton.ImageButtonStyle toggleStyle;
	private final ImageButton.ImageButtonStyle toggleSmallStyle;

	public ZooSkin(final LearningGame game) {
		this.app = game;

		// Throws if "skin/zoo.pack" is not yet loaded; construction must follow the asset
		// manager's loading step.
		atlas = app.analyticsTracker.assetManager.get("skin/zoo.pack", TextureAtlas.class);
		skin = new Skin();
		skin.addRegions(atlas);

		tondu32white = new BitmapFont(Gdx.files.internal("skin/fonts/tondu32white.fnt"));
		// Linear min and mag filtering smooths this font's glyphs when they are scaled; it is set
		// on the font's texture, so it affects all text drawn with it.
		tondu32white.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Lets strings drawn with this font carry libGDX colour tags such as [RED]...[], which are
		// parsed instead of printed.
		tondu32white.getData().markupEnabled = true;

		checkStyle = new ImageButton.ImageButtonStyle();
		// Each animal, check and control image style pairs a region name with the same name plus a
		// "d" suffix, placed in two different slots of the style.
		checkStyle.p = skin.getDrawable("check");
		checkStyle.s = skin.getDrawable("checkd");

		controlButton01Style = new ImageButton.ImageButtonStyle();
		// The control button styles come from the game's shared skin, not the zoo atlas, so those
		// regions are not released by dispose() here.
		controlButton01Style.p = game.getSkin().getDrawable("controlbuttons01");
		controlButton01Style.s = game.getSkin().getDrawable("controlbuttons01d");

		controlButton05Style = new ImageButton.ImageButtonStyle();
		controlButton05Style.p = game.getSkin().getDrawable("controlbuttons05");
		controlButton05Style.s = game.getSkin().getDrawable("controlbuttons05d");

		tonduLabelStyle = new Label.LabelStyle();
		tonduLabelStyle.a = tondu32white;
		// No colour is set on this label style; only the font is given.
		tonduLabelStyle.b = null;

		defaultRect = game.getSkin().getRegion("default-rect");

		// Fixed length of four; callers indexing it must stay within 0 to 3.
		clouds = new TextureRegion[4];
		clouds[0] = game.getSkin().getRegion("cloud1");
		clouds[1] = game.getSkin().getRegion("cloud2");
		clouds[2] = game.getSkin().getRegion("cloud3");
		clouds[3] = game.getSkin().getRegion("cloud8");

		// Every region from here to bush comes from the private skin, so these names must exist in
		// the zoo atlas or the lookup throws.
		bgHalf = skin.getRegion("bghalf");
		bg1 = skin.getRegion("bg1");
		bg2 = skin.getRegion("bg2");
		bg3 = skin.getRegion("bg3");
		bg4 = skin.getRegion("bg4");
		plankZoo = skin.getRegion("plankZoo");
		flower = skin.getRegion("flower");
		bush = skin.getRegion("bush");
		pole = skin.getDrawable("pole");

		seaFlower = skin.getRegion("seaflower");
		seaFlower1 = skin.getRegion("seaflower1");

		defaultRectPatch = skin.J("default-rect");

		cloudy24Font = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy24.fnt"));
		// Unlike the other fonts, cloudy24 uses nearest filtering, so its glyph pixels stay
		// hard-edged when scaled; it is shared by all three code styles.
		cloudy24Font.getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

		code01Style = new TextButton.TextButtonStyle();
		code01Style.p = cloudy24Font;
		// Each slot gets its own new v0.j_2 object, even where two slots use the same name, as in
		// code02Style.
		code01Style.a = new v0.j_2(game.getSkin().J("code01"));
		code01Style.b = new v0.j_2(game.getSkin().J("code01d"));

		code02Style = new TextButton.TextButtonStyle();
		code02Style.p = cloudy24Font;
		code02Style.a = new v0.j_2(game.getSkin().J("code02"));
		// Here "code02" fills two different slots and there is no "code02d" variant, unlike code01
		// and code03.
		code02Style.e = new v0.j_2(game.getSkin().J("code02"));

		code03Style = new TextButton.TextButtonStyle();
		code03Style.p = cloudy24Font;
		code03Style.a = new v0.j_2(game.getSkin().J("code03"));
		code03Style.b = new v0.j_2(game.getSkin().J("code03d"));

		robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
		robotFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		tooltipLabelStyle = new TextButton.TextButtonStyle();
		// All three background slots hold the same "tooltips" drawable, so this style looks the
		// same whichever of those slots the widget uses.
		tooltipLabelStyle.p = robotFont;
		tooltipLabelStyle.q = Color.i;
		tooltipLabelStyle.a = game.getSkin().getDrawable("tooltips");
		tooltipLabelStyle.b = game.getSkin().getDrawable("tooltips");
		tooltipLabelStyle.e = game.getSkin().getDrawable("tooltips");

		closeButton = game.getSkin().getRegion("closeButton");
		// settingsPanel and dialog are built once and returned as the same instance to every
		// caller.
		settingsPanel = new v0.j_2(game.getSkin().J("settingsPanel"));

		iya = game.getSkin().getRegion("iya");
		dialog = new v0.j_2(game.getSkin().J("dialog"));

		// Three of the window style's drawables are "default-rect"; only d uses "blank".
		windowStyle = new u0.m_2.d_2();
		windowStyle.c = game.getSkin().getDrawable("default-rect");

		windowStyle.d = game.getSkin().getDrawable("blank");
		windowStyle.e = game.getSkin().getDrawable("default-rect");
		windowStyle.f = game.getSkin().getDrawable("default-rect");

		cloudy16Font = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));
		cloudy16Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		cloudy14Font = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy14white.fnt"));
		cloudy14Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		cloudy22Font = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
		cloudy22Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		cloudy16LabelStyle = new Label.LabelStyle();
		cloudy16LabelStyle.a = cloudy16Font;
		cloudy16LabelStyle.b = Color.i;

		textFieldStyle = new TextField.TextFieldStyle();
		textFieldStyle.a = cloudy22Font;
		// The text field draws in cloudy22Font with a different colour constant from the white
		// labels; its background, selection and cursor all come from the shared skin.
		textFieldStyle.b = Color.e;
		textFieldStyle.e = game.getSkin().getDrawable("textfield");
		textFieldStyle.i = game.getSkin().getDrawable("selection");
		textFieldStyle.h = game.getSkin().getDrawable("cursor");

		cloudyTextFieldStyle = new TextButton.TextButtonStyle();
		cloudyTextFieldStyle.p = cloudy14Font;
		// Despite its name this is a button style: the "textfield" drawable is reused as the
		// background in two slots with the 14-point font.
		cloudyTextFieldStyle.a = game.getSkin().getDrawable("textfield");
		cloudyTextFieldStyle.b = game.getSkin().getDrawable("textfield");

		plankStyle = new TextButton.TextButtonStyle();
		// The plank drawables come from the private skin, while the font is cloudy16Font.
		plankStyle.a = new v0.j_2(skin.J("plank"));
		plankStyle.b = new v0.j_2(skin.J("plank"));
		plankStyle.p = cloudy16Font;

		// Each bonus image exists in a default and an "EN" form; the int-taking getters further
		// down pick between them.
		bonusBelajar = skin.getRegion("bonusBelajar");
		bonusBermain = skin.getRegion("bonusBermain");
		extraBinatang = skin.getRegion("extraBinatang");
		bonusBelajarEN = skin.getRegion("bonusBelajarEN");
		bonusBermainEN = skin.getRegion("bonusBermainEN");
		extraBinatangEN = skin.getRegion("extraBinatangEN");

		bonusLabelFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy14white.fnt"));
		bonusLabelFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		giraffeStyle = new ImageButton.ImageButtonStyle();
		giraffeStyle.p = skin.getDrawable("giraffe");
		giraffeStyle.s = skin.getDrawable("giraffed");

		cowStyle = new ImageButton.ImageButtonStyle();
		cowStyle.p = skin.getDrawable("cow");
		cowStyle.s = skin.getDrawable("cowd");

		deerStyle = new ImageButton.ImageButtonStyle();
		deerStyle.p = skin.getDrawable("deer");
		deerStyle.s = skin.getDrawable("deerd");

		sheepStyle = new ImageButton.ImageButtonStyle();
		sheepStyle.p = skin.getDrawable("sheep");
		sheepStyle.s = skin.getDrawable("sheepd");

		lionStyle = new ImageButton.ImageButtonStyle();
		lionStyle.p = skin.getDrawable("lion");
		lionStyle.s = skin.getDrawable("liond");

		tigerStyle = new ImageButton.ImageButtonStyle();
		tigerStyle.p = skin.getDrawable("tiger");
		tigerStyle.s = skin.getDrawable("tigerd");

		elephantStyle = new ImageButton.ImageButtonStyle();
		elephantStyle.p = skin.getDrawable("elephant");
		elephantStyle.s = skin.getDrawable("elephantd");

		zebraStyle = new ImageButton.ImageButtonStyle();
		zebraStyle.p = skin.getDrawable("zebra");
		zebraStyle.s = skin.getDrawable("zebrad");

		horseStyle = new ImageButton.ImageButtonStyle();
		horseStyle.p = skin.getDrawable("horse");
		horseStyle.s = skin.getDrawable("horsed");

		rhinoStyle = new ImageButton.ImageButtonStyle();
		rhinoStyle.p = skin.getDrawable("rhino");
		rhinoStyle.s = skin.getDrawable("rhinod");

		swanStyle = new ImageButton.ImageButtonStyle();
		swanStyle.p = skin.getDrawable("swani");
		swanStyle.s = skin.getDrawable("swanid");

		swanIIStyle = new ImageButton.ImageButtonStyle();
		swanIIStyle.p = skin.getDrawable("swanii");
		swanIIStyle.s = skin.getDrawable("swaniid");

		kitefishStyle = new ImageButton.ImageButtonStyle();
		kitefishStyle.p = skin.getDrawable("kitefishi");
		kitefishStyle.s = skin.getDrawable("kitefishid");

		kitefishIIStyle = new ImageButton.ImageButtonStyle();
		kitefishIIStyle.p = skin.getDrawable("kitefishii");
		kitefishIIStyle.s = skin.getDrawable("kitefishiid");

		crabStyle = new ImageButton.ImageButtonStyle();
		crabStyle.p = skin.getDrawable("crab");
		crabStyle.s = skin.getDrawable("crabd");

		animalTNStyle = new TextButton.TextButtonStyle();
		// The bonus-related button styles share bonusLabelFont and the same colour constant, so
		// changing that font object changes all five styles.
		animalTNStyle.p = bonusLabelFont;
		animalTNStyle.q = Color.i;
		// Unlike the bonus styles below, these two names are wrapped in new v0.j_2 objects rather
		// than fetched with getDrawable.
		animalTNStyle.a = new v0.j_2(skin.J("animalTNDelete"));
		animalTNStyle.e = new v0.j_2(skin.J("animalTNDeleted"));

		alphabetBonusStyle = new TextButton.TextButtonStyle();
		alphabetBonusStyle.p = bonusLabelFont;
		alphabetBonusStyle.q = Color.i;
		alphabetBonusStyle.a = skin.getDrawable("alphabetbonuses");
		alphabetBonusStyle.e = skin.getDrawable("alphabetbonusesd");

		alphabetBonusENStyle = new TextButton.TextButtonStyle();
		alphabetBonusENStyle.p = bonusLabelFont;
		alphabetBonusENStyle.q = Color.i;
		alphabetBonusENStyle.a = skin.getDrawable("alphabetbonusesEN");
		alphabetBonusENStyle.e = skin.getDrawable("alphabetbonusesdEN");

		wordsBonusStyle = new TextButton.TextButtonStyle();
		wordsBonusStyle.p = bonusLabelFont;
		wordsBonusStyle.q = Color.i;
		wordsBonusStyle.a = skin.getDrawable("wordsbonuses");
		wordsBonusStyle.e = skin.getDrawable("wordsbonusesd");

		wordsBonusENStyle = new TextButton.TextButtonStyle();
		wordsBonusENStyle.p = bonusLabelFont;
		wordsBonusENStyle.q = Color.i;
		wordsBonusENStyle.a = skin.getDrawable("wordsbonusesEN");
		wordsBonusENStyle.e = skin.getDrawable("wordsbonusesdEN");

		toggleStyle = new ImageButton.ImageButtonStyle();
		// toggleStyle uses the zoo atlas, while toggleSmallStyle below uses the game's shared
		// skin.
		toggleStyle.a = skin.getDrawable("toggle");
		toggleStyle.e = skin.getDrawable("toggled");

		toggleSmallStyle = new ImageButton.ImageButtonStyle();
		toggleSmallStyle.a = game.getSkin().getDrawable("toggleSmall");
		toggleSmallStyle.e = game.getSkin().getDrawable("toggleSmalld");

		backButtonStyle = new ImageButton.ImageButtonStyle();
		// The "EN" and plain back-button drawables go into two different slots of one style rather
		// than into two separate styles.
		backButtonStyle.p = game.getSkin().getDrawable("backButtonEN");
		backButtonStyle.t = game.getSkin().getDrawable("backButton");


	}

	public ImageButton.ImageButtonStyle getSheepStyle() {
		return sheepStyle;
	}

	public ImageButton.ImageButtonStyle getSwanStyle() {
		return swanStyle;
	}

	public ImageButton.ImageButtonStyle getSwanIIStyle() {
		return swanIIStyle;
	}

	public ImageButton.ImageButtonStyle getTigerStyle() {
		return tigerStyle;
	}

	public ImageButton.ImageButtonStyle getZebraStyle() {
		return zebraStyle;
	}

	public TextureRegion getIya() {
		return iya;
	}

	public ImageButton.ImageButtonStyle getControlButton01Style() {
		return controlButton01Style;
	}

	public ImageButton.ImageButtonStyle getBackButtonStyle() {
		return backButtonStyle;
	}

	public ImageButton.ImageButtonStyle getControlButton05Style() {
		return controlButton05Style;
	}

	public Label.LabelStyle getCloudy16LabelStyle() {
		return cloudy16LabelStyle;
	}

	public TextureRegion getPlankZoo() {
		return plankZoo;
	}

	public Drawable getPole() {
		return pole;
	}

	public u0.m_2.d_2 getWindowStyle() {
		return windowStyle;
	}

	public TextureRegion getSeaFlower() {
		return seaFlower;
	}

	public TextureRegion getSeaFlower1() {
		return seaFlower1;
	}

	public Z.f_2 getDefaultRectPatch() {
		return defaultRectPatch;
	}

	public TextureRegion getBgHalf() {
		return bgHalf;
	}

	public TextButton.TextButtonStyle getAnimalTNStyle() {
		return animalTNStyle;
	}

	// 0 selects the default variant, any other value the EN variant
	public TextButton.TextButtonStyle getAlphabetBonusStyle(int dil) {
		if (dil == 0){
			return alphabetBonusStyle;
		} else {
			return alphabetBonusENStyle;
		}
	}

	/**
	 * Same rule as the alphabet getter: pozisija 0 returns wordsBonusStyle, and any other value,
	 * for example 1 or -1, returns wordsBonusENStyle.
	 */
	public TextButton.TextButtonStyle getWordsBonusStyle(int pozisija) {
		if (pozisija == 0){
			return wordsBonusStyle;
		} else {
			return wordsBonusENStyle;
		}
	}

	public TextButton.TextButtonStyle getCode01Style() {
		return code01Style;
	}

	public TextButton.TextButtonStyle getCode02Style() {
		return code02Style;
	}

	public TextButton.TextButtonStyle getCode03Style() {
		return code03Style;
	}

	public TextButton.TextButtonStyle getPlankStyle() {
		return plankStyle;
	}

	public TextField.TextFieldStyle getTextFieldStyle() {
		return textFieldStyle;
	}

	public TextureRegion getDefaultRect() {
		return defaultRect;
	}

	/**
	 * After this call the getters still return their fields, but the private skin, the atlas and
	 * the fonts have been disposed, so only the two nulled styles change visibly; nothing taken
	 * from the game's shared skin is released here.
	 */
	public void dispose() {
		// These two styles are nulled before the resources are released; getControlButton01Style
		// returns null from now on.
		controlButton01Style = null;
		tonduLabelStyle = null;
		// The private skin is disposed before the atlas whose regions it was filled from.
		skin.dispose();
		atlas.dispose();
		// All seven fonts created in the constructor are disposed, including bonusLabelFont, which
		// is a separate instance despite sharing cloudy14Font's file.
		tondu32white.dispose();
		robotFont.dispose();
		cloudy16Font.dispose();
		cloudy24Font.dispose();
		cloudy22Font.dispose();
		cloudy14Font.dispose();

		bonusLabelFont.dispose();
	}

	public TextureRegion getBg1() {
		return bg1;
	}

	public TextureRegion getBg2() {
		return bg2;
	}

	public TextureRegion getBg3() {
		return bg3;
	}

	public TextureRegion getBg4() {
		return bg4;
	}

	/**
	 * dil 0 returns the default region; any other value, for example 1, returns the EN region.
	 * getBonusBermain and getExtraBinatang follow the same rule.
	 */
	public TextureRegion getBonusBelajar(int dil) {
		if (dil == 0){
			return bonusBelajar;
		} else {
			return bonusBelajarEN;
		}
	}

	public TextureRegion getBonusBermain(int dil) {
		if (dil == 0){
			return bonusBermain;
		} else {
			return bonusBermainEN;
		}
	}

	public TextureRegion getBush() {
		return bush;
	}

	public TextureRegion getCloseButton() {
		return closeButton;
	}

	/**
	 * Returns the array itself, so writing to an element replaces that cloud for every later
	 * caller.
	 */
	public TextureRegion[] getClouds() {
		return clouds;
	}

	/**
	 * Always the single instance made in the constructor, not a new one per call.
	 */
	public v0.j_2 getDialog() {
		return dialog;
	}

	/**
	 * As with the other bonus getters, only dil 0 yields extraBinatang; every other value yields
	 * extraBinatangEN.
	 */
	public TextureRegion getExtraBinatang(int dil) {
		if (dil == 0){
			return extraBinatang;
		} else {
			return extraBinatangEN;
		}
	}

	public TextureRegion getFlower() {
		return flower;
	}

	public v0.j_2 getSettingsPanel() {
		return settingsPanel;
	}

	public ImageButton.ImageButtonStyle getToggleStyle() {
		return toggleStyle;
	}

	public ImageButton.ImageButtonStyle getToggleSmallStyle() {
		return toggleSmallStyle;
	}

	public ImageButton.ImageButtonStyle getCowStyle() {
		return cowStyle;
	}

	public ImageButton.ImageButtonStyle getCrabStyle() {
		return crabStyle;
	}

	public ImageButton.ImageButtonStyle getDeerStyle() {
		return deerStyle;
	}

	public ImageButton.ImageButtonStyle getElephantStyle() {
		return elephantStyle;
	}

	public ImageButton.ImageButtonStyle getGiraffeStyle() {
		return giraffeStyle;
	}

	public ImageButton.ImageButtonStyle getHorseStyle() {
		return horseStyle;
	}

	public ImageButton.ImageButtonStyle getKitefishStyle() {
		return kitefishStyle;
	}

	public ImageButton.ImageButtonStyle getKitefishIIStyle() {
		return kitefishIIStyle;
	}

	public ImageButton.ImageButtonStyle getLionStyle() {
		return lionStyle;
	}

	public ImageButton.ImageButtonStyle getRhinoStyle() {
		return rhinoStyle;
	}
}
