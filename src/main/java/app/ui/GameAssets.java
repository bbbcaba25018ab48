/*
 * Assembles in its constructor every font, texture region, widget style and Z.f_2 value a game
 * screen reads through getters. It draws them from two sources: the app-wide skin from
 * game.getSkin(), and a private Skin fed the "skin/game.pack" atlas from the tracker's
 * assetManager. Seven number styles share numberFont. They are held both in separate fields and in
 * numberStyles; getNumberStyle indexes from zero, while getLevel and getLevelTop index from one.
 * dispose() releases the private skin, the atlas and both fonts, and nulls six style fields.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import Y.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GameAssets {

  /**
   * Used only inside the constructor, to reach the shared skin and the asset manager.
   */
  private LearningGame game;
  private final TextureAtlas gamePack;
  private final Skin skin;

  private ImageButtonStyle button1Style;
  private ImageButtonStyle button2Style;
  private ImageButtonStyle button3Style;
  private ImageButtonStyle mediaPlayer1Style;
  private ImageButtonStyle mediaPlayer3Style;
  private u0.t_2.a_2 number1Style;
  private u0.t_2.a_2 number2Style;
  private u0.t_2.a_2 number3Style;
  private u0.t_2.a_2 number4Style;
  private u0.t_2.a_2 number5Style;
  private final u0.t_2.a_2 number6Style;
  private final u0.t_2.a_2 number7Style;
  /**
   * Holds number1Style through number7Style in order. Because dispose() nulls only the
   * number1Style field, getNumberStyle(0) still returns that object afterwards.
   */
  private final u0.t_2.a_2 numberStyles[];
  private Z.f_2 bgBackground;
  private TextureRegion bgHalf;
  private final TextureRegion fence;
  private final Z.f_2 mainBase;
  private TextureRegion defaultRect;
  private final TextureRegion defaultRect2;
  private TextureRegion jari;
  private TextureRegion[] clouds;
  private final TextureRegion aquarium;
  private final TextureRegion flash;
  private final TextureRegion food;
  private final TextureRegion egg;
  private final TextureRegion butterfly;
  private final TextureRegion smoke;
  private final TextureRegion plusOne;
  private final TextureRegion plusTwo;
  
  private final TextureRegion[] levels;
  
  private final BitmapFont font;
  private final u0.t_2.a_2 tooltipStyle;
  private final ImageButtonStyle backButtonStyle;
  private BitmapFont numberFont;
  private final TextureRegion[] levelTops;
  
  public GameAssets(LearningGame igame) {
    game = igame;
    gamePack = game.analyticsTracker.assetManager.I("skin/game.pack", TextureAtlas.class);
    skin = new Skin();
    // The atlas is handed to the private skin before any skin.H, skin.J or skin.K lookup below.
    skin.F(gamePack);
    
    button1Style = new ImageButtonStyle();
    button1Style.p = game.getSkin().H("controlbuttons01");
    button1Style.s = game.getSkin().H("controlbuttons01d");
    
    button2Style = new ImageButtonStyle();
    button2Style.p = game.getSkin().H("controlbuttons02");
    button2Style.s = game.getSkin().H("controlbuttons02d");
    
    button3Style = new ImageButtonStyle();
    button3Style.p = game.getSkin().H("controlbuttons03");
    button3Style.s = game.getSkin().H("controlbuttons03d");
    
    mediaPlayer1Style = new ImageButtonStyle();
    mediaPlayer1Style.p = skin.H("mediaPlayerSingle01");
    mediaPlayer1Style.s = skin.H("mediaPlayerSingle01d");
    
    mediaPlayer3Style = new ImageButtonStyle();
    mediaPlayer3Style.p = skin.H("mediaPlayerSingle03");
    mediaPlayer3Style.s = skin.H("mediaPlayerSingle03d");
    
    // The number font passes TextureFilter.Nearest for both arguments, where the other font in
    // this class passes Linear.
    numberFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy48OL.fnt"));
    numberFont.I().f().K(TextureFilter.Nearest, TextureFilter.Nearest);
    
    // Each number style follows one pattern: p is numberFont, a is the entry named by the digit,
    // and e is that name with "d" appended. For example, digit 4 uses "4" and "4d".
    number1Style = new u0.t_2.a_2();
    number1Style.p = numberFont;
    number1Style.a = skin.H("1");
    number1Style.e = skin.H("1d");
    
    number2Style = new u0.t_2.a_2();
    number2Style.p = numberFont;
    number2Style.a = skin.H("2");
    number2Style.e = skin.H("2d");
    
    number3Style = new u0.t_2.a_2();
    number3Style.p = numberFont;
    number3Style.a = skin.H("3");
    number3Style.e = skin.H("3d");
    
    number4Style = new u0.t_2.a_2();
    number4Style.p = numberFont;
    number4Style.a = skin.H("4");
    number4Style.e = skin.H("4d");
    
    number5Style = new u0.t_2.a_2();
    number5Style.p = numberFont;
    number5Style.a = skin.H("5");
    number5Style.e = skin.H("5d");
    
    number6Style = new u0.t_2.a_2();
    number6Style.p = numberFont;
    number6Style.a = skin.H("6");
    number6Style.e = skin.H("6d");
    
    number7Style = new u0.t_2.a_2();
    number7Style.p = numberFont;
    number7Style.a = skin.H("7");
    number7Style.e = skin.H("7d");
    
    // Slot k holds the style for digit k+1. For example, slot 2 holds number3Style, built from "3"
    // and "3d".
    numberStyles = new u0.t_2.a_2[7];
    numberStyles[0] = number1Style;
    numberStyles[1] = number2Style;
    numberStyles[2] = number3Style;
    numberStyles[3] = number4Style;
    numberStyles[4] = number5Style;
    numberStyles[5] = number6Style;
    numberStyles[6] = number7Style;
    
    // J on the private skin yields Z.f_2 values; mainBase further down is read the same way.
    bgBackground = skin.J("bg5");
    bgHalf = skin.K("bghalf");
    fence = skin.K("fence");
    defaultRect = game.getSkin().K("default-rect");
    jari = skin.K("Jari");
    
    // Slot 0 is "cloud5" and slot 1 is "cloud4". Both come from the shared skin, not the private
    // one.
    clouds = new TextureRegion[2];
    clouds[0] = game.getSkin().K("cloud5");
    clouds[1] = game.getSkin().K("cloud4");
    
    aquarium = skin.K("aquarium");
    food = skin.K("food");
    egg = skin.K("egg");
    butterfly = skin.K("butterfly");
    
    mainBase = skin.J("mainBase");
    // Uses the same shared skin and the same "default-rect" key as defaultRect, but it is a
    // separate call kept in its own field.
    defaultRect2 = game.getSkin().K("default-rect");
    
    smoke = skin.K("smoke");
    flash = skin.K("flash");
    plusOne = skin.K("plusOne");
    plusTwo = skin.K("plusTwo");
    
    // Slots 0 to 2 hold "level1" to "level3", and levelTops below mirrors this with "leveltop1" to
    // "leveltop3".
    levels = new TextureRegion[3];
    levels[0] = skin.K("level1");
    levels[1] = skin.K("level2");
    levels[2] = skin.K("level3");
    
    levelTops = new TextureRegion[3];
    levelTops[0] = skin.K("leveltop1");
    levelTops[1] = skin.K("leveltop2");
    levelTops[2] = skin.K("leveltop3");
    
    // A second BitmapFont made here, used only by tooltipStyle and released in dispose().
    font = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
    font.I().f().K(TextureFilter.Linear, TextureFilter.Linear);
    
    // Each of a, b and e receives the shared skin's "tooltips" entry, with font in p.
    tooltipStyle = new u0.t_2.a_2();
    tooltipStyle.p = font;
    tooltipStyle.q = Color.i;
    tooltipStyle.a = game.getSkin().H("tooltips");
    tooltipStyle.b = game.getSkin().H("tooltips");
    tooltipStyle.e = game.getSkin().H("tooltips");
    
    backButtonStyle = new ImageButtonStyle();
    backButtonStyle.p = game.getSkin().H("backButtonEN");
    backButtonStyle.t = game.getSkin().H("backButton");
  }
  
  public TextureRegion getAquarium() {
    return aquarium;
  }

  public Z.f_2 getBgBackground() {
    return bgBackground;
  }
  
  public TextureRegion getButterfly() {
    return butterfly;
  }
  
  public TextureRegion getFood() {
    return food;
  }
  
  public TextureRegion[] getClouds() {
    return clouds;
  }
  
  public TextureRegion getEgg() {
    return egg;
  }

  public TextureRegion getFence() {
    return fence;
  }

  public TextureRegion getFlash() {
    return flash;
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

  public TextureRegion getJari() {
    return jari;
  }

  /**
   * The index is one-based: getLevel(2) reads levels[1], which is "level2". An argument of 0 or 4
   * falls outside the three slots and throws ArrayIndexOutOfBoundsException.
   */
  public TextureRegion getLevel(int i) {
    return levels[i-1];
  }
  
  /**
   * Uses the same one-based mapping as getLevel. For example, getLevelTop(1) returns "leveltop1".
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

  public TextureRegion getBgHalf() {
    return bgHalf;
  }

  public TextureRegion getSmoke() {
    return smoke;
  }
  
  /**
   * The index is zero-based, from 0 to 6. For example, getNumberStyle(0) is the style for digit 1;
   * 7 or -1 throws ArrayIndexOutOfBoundsException.
   */
  public u0.t_2.a_2 getNumberStyle(int ind) {
    return numberStyles[ind];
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

  /**
   * Afterwards the getters for the three control buttons and both media player styles return null.
   * Styles still held, such as tooltipStyle and numberStyles, point at fonts released here, and
   * the shared game skin is left alone.
   */
  public void dispose() {
    button1Style = null;
    button2Style = null;
    button3Style = null;
    mediaPlayer1Style = null;
    mediaPlayer3Style = null;
    number1Style = null;
    skin.dispose();
    gamePack.dispose();
    numberFont.dispose();
    font.dispose();
  }
  
}
