/*
 * Collects the fonts, widget styles and images the word game draws, and hands them out through
 * getters; each value is set once in the constructor. Images come from the shared skin returned by
 * game.getSkin() and from the class's own skin. The own skin supplies the word button pieces, the
 * media player styles and most scene images. kataStyle is the only style built on kataFont.
 * dispose() nulls five style fields, and the styles it leaves in place, kataStyle and
 * tooltipStyle, keep pointing at fonts it has released.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import Y.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Assets for the word game. It builds its own Skin over "skin/game.pack" and owns three fonts until
 * dispose().
 */
public class WordGameAssets {

  /**
   * Used only by the constructor, to reach the shared skin and the tracker's assetManager.
   */
  private LearningGame game;
  private final TextureAtlas gamePack;
  private final Skin skin;
  
  /**
   * Besides the Linear filter, it sets G().v to true, which kataFont does not. It backs
   * fontListStyle.
   */
  private BitmapFont robotFont28;
  private ImageButtonStyle button1Style;
  private ImageButtonStyle button2Style;
  private ImageButtonStyle button3Style;
  private LabelStyle fontListStyle;
  private ImageButtonStyle mediaPlayer1Style;
  private final ImageButtonStyle mediaPlayer3Style;
  private TextureRegion bgHalf;
  private TextureRegion defaultRect;
  private final BitmapFont kataFont;
  private final u0.t_2.a_2 kataStyle;
  private final TextureRegion flash;
  private TextureRegion[] clouds;
  private TextureRegion fence;
  private final TextureRegion flower;
  private final TextureRegion recWhite;
  private final TextureRegion food;
  private final TextureRegion egg;
  private final Z.f_2 mainBase;
  private final TextureRegion defaultRect2;
  private final TextureRegion smoke;
  private final TextureRegion[] levels;
  private final TextureRegion[] levelTops;
  private final TextureRegion plusOne;
  private final TextureRegion plusTwo;
  private final TextureRegion butterfly;
  private final BitmapFont robotFont;
  private final u0.t_2.a_2 tooltipStyle;
  private final ImageButtonStyle backButtonStyle;
  
  public WordGameAssets(LearningGame igame) {
    game = igame;
    gamePack = game.analyticsTracker.assetManager.I("skin/game.pack", TextureAtlas.class);
    skin = new Skin();
    skin.F(gamePack);
    
    robotFont28 = new BitmapFont(Gdx.files.internal("skin/fonts/tondu28white.fnt"));
    robotFont28.I().f().K(TextureFilter.Linear, TextureFilter.Linear);
    robotFont28.G().v = true;
    
    button1Style = new ImageButtonStyle();
    button1Style.p = game.getSkin().H("controlbuttons01");
    button1Style.s = game.getSkin().H("controlbuttons01d");
    
    button2Style = new ImageButtonStyle();
    button2Style.p = game.getSkin().H("controlbuttons02");
    button2Style.s = game.getSkin().H("controlbuttons02d");
    
    button3Style = new ImageButtonStyle();
    button3Style.p = game.getSkin().H("controlbuttons03");
    button3Style.s = game.getSkin().H("controlbuttons03d");
    
    fontListStyle = new LabelStyle();
    fontListStyle.a = robotFont28;
    // b is explicitly left null, so the style carries only the font in a.
    fontListStyle.b = null;
    
    mediaPlayer1Style = new ImageButtonStyle();
    mediaPlayer1Style.p = skin.H("mediaPlayerSingle01");
    mediaPlayer1Style.s = skin.H("mediaPlayerSingle01d");
    
    mediaPlayer3Style = new ImageButtonStyle();
    mediaPlayer3Style.p = skin.H("mediaPlayerSingle03");
    mediaPlayer3Style.s = skin.H("mediaPlayerSingle03d");
    
    // From the private skin, like fence, flower, food, egg and the level images below.
    bgHalf = skin.K("bghalf");
    
    defaultRect = game.getSkin().K("default-rect");
    
    // kataFont is created here and released in dispose(), as robotFont28 and robotFont are.
    kataFont = new BitmapFont(Gdx.files.internal("skin/fonts/tondu28white.fnt"));
    kataFont.I().f().K(TextureFilter.Linear, TextureFilter.Linear);
    
    kataStyle = new u0.t_2.a_2();
    kataStyle.p = kataFont;
    // q uses Color.e, while tooltipStyle uses Color.i.
    kataStyle.q = Color.e;
    // a and f both wrap "buttonKataChecked", b wraps "buttonKataDis" and e wraps "buttonKataUp".
    // Each J result goes into a new v0.j_2.
    kataStyle.a = new v0.j_2(skin.J("buttonKataChecked"));
    kataStyle.b = new v0.j_2(skin.J("buttonKataDis"));
    kataStyle.e = new v0.j_2(skin.J("buttonKataUp"));
    kataStyle.f = new v0.j_2(skin.J("buttonKataChecked"));
    
    flash = skin.K("flash");
    
    // Slot 0 is "cloud5" and slot 1 is "cloud4", the same order GameAssets uses.
    clouds = new TextureRegion[2];
    clouds[0] = game.getSkin().K("cloud5");
    clouds[1] = game.getSkin().K("cloud4");
    
    fence = skin.K("fence");
    flower = skin.K("flower");
    
    // Read from the shared skin, unlike the neighbouring food and egg, which come from the private
    // skin.
    recWhite = game.getSkin().K("recwhite");
    food = skin.K("food");
    egg = skin.K("egg");
    
    // J on the private skin gives a Z.f_2 here, not a TextureRegion.
    mainBase = skin.J("mainBase");
    defaultRect2 = game.getSkin().K("default-rect");
    
    smoke = skin.K("smoke");
    
    // Filled in order from "level1" to "level3"; getLevel maps its one-based argument onto these
    // slots.
    levels = new TextureRegion[3];
    levels[0] = skin.K("level1");
    levels[1] = skin.K("level2");
    levels[2] = skin.K("level3");
    
    levelTops = new TextureRegion[3];
    levelTops[0] = skin.K("leveltop1");
    levelTops[1] = skin.K("leveltop2");
    levelTops[2] = skin.K("leveltop3");
    
    plusOne = skin.K("plusOne");
    plusTwo = skin.K("plusTwo");
    
    butterfly = skin.K("butterfly");
    
    // Backs tooltipStyle only.
    robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
    robotFont.I().f().K(TextureFilter.Linear, TextureFilter.Linear);
    
    // a, b and e all receive the shared skin's "tooltips" entry.
    tooltipStyle = new u0.t_2.a_2();
    tooltipStyle.p = robotFont;
    tooltipStyle.q = Color.i;
    tooltipStyle.a = game.getSkin().H("tooltips");
    tooltipStyle.b = game.getSkin().H("tooltips");
    tooltipStyle.e = game.getSkin().H("tooltips");
    
    backButtonStyle = new ImageButtonStyle();
    backButtonStyle.p = game.getSkin().H("backButtonEN");
    backButtonStyle.t = game.getSkin().H("backButton");
  }
  
  /**
   * Afterwards the getters for the three control buttons, the font list style and the first media
   * player style return null. mediaPlayer3Style is final and stays set. The private skin is
   * disposed before its atlas, and the three fonts after both.
   */
  public void dispose() {
    button1Style = null;
    button2Style = null;
    button3Style = null;
    fontListStyle = null;
    mediaPlayer1Style = null;
    skin.dispose();
    gamePack.dispose();
    robotFont28.dispose();
    robotFont.dispose();
    kataFont.dispose();
  }

  public TextureRegion getBgHalf() {
    return bgHalf;
  }
  
  public TextureRegion getButterfly() {
    return butterfly;
  }
  
  public TextureRegion getFood() {
    return food;
  }
  
  /**
   * Returns the stored array, not a copy.
   */
  public TextureRegion[] getClouds() {
    return clouds;
  }
  
  public TextureRegion getEgg() {
    return egg;
  }

  public TextureRegion getFence() {
    return fence;
  }
  
  public TextureRegion getFlower() {
    return flower;
  }

  public ImageButtonStyle getButton1Style() {
    return button1Style;
  }

  public ImageButtonStyle getButton3Style() {
    return button3Style;
  }

  public ImageButtonStyle getMediaPlayer1Style() {
    return mediaPlayer1Style;
  }

  public ImageButtonStyle getMediaPlayer3Style() {
    return mediaPlayer3Style;
  }

  public ImageButtonStyle getBackButtonStyle() {
    return backButtonStyle;
  }

  public ImageButtonStyle getButton2Style() {
    return button2Style;
  }

  public LabelStyle getFontListStyle() {
    return fontListStyle;
  }

  /**
   * One-based: getLevel(3) reads levels[2], which is "level3". An argument of 0 or 4 throws
   * ArrayIndexOutOfBoundsException.
   */
  public TextureRegion getLevel(int i) {
    return levels[i-1];
  }
  
  /**
   * Same one-based mapping as getLevel; for example, getLevelTop(1) returns "leveltop1".
   */
  public TextureRegion getLevelTop(int i) {
    return levelTops[i-1];
  }
  
  public TextureRegion getPlusOne() {
    return plusOne;
  }
  
  public TextureRegion getPlusTwo() {
    return plusTwo;
  }
  
  public TextureRegion getSmoke() {
    return smoke;
  }
  
  public TextureRegion getFlash() {
    return flash;
  }

  public TextureRegion getRecWhite() {
    return recWhite;
  }

  /**
   * Its font is kataFont, which dispose() releases while this style stays reachable through this
   * getter.
   */
  public u0.t_2.a_2 getKataStyle() {
    return kataStyle;
  }

  public u0.t_2.a_2 getTooltipStyle() {
    return tooltipStyle;
  }

  public TextureRegion getDefaultRect2() {
    return defaultRect2;
  }

  public Z.f_2 getMainBase() {
    return mainBase;
  }

  public TextureRegion getDefaultRect() {
    return defaultRect;
  }

}
