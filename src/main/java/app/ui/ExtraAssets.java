/*
 * Builds in one constructor pass the fonts, texture regions and widget styles that a screen reads
 * through getters. Most entries come from the app-wide skin returned by game.getSkin(). The atlas
 * at "skin/gameExtra.pack" is passed to a private Skin, and only the two player frames are read
 * from that private skin. dispose() releases the two fonts made here, along with the private skin
 * and the atlas.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad.TouchpadStyle;
import Y.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ExtraAssets {
  
  /**
   * Read only by the constructor, for game.getSkin() and for the tracker's assetManager.
   */
  private final LearningGame game;
  
  private final TextureAtlas extraPack;
  private final Skin skin;
  
  private BitmapFont titleFont;
  private ImageButtonStyle playButtonStyle;
  private TextureRegion whiteBox;
  private TextureRegion clouds[];
  private final TextureRegion sea;
  private final ImageButtonStyle button05Style;
  private final ImageButtonStyle resetButtonStyle;
  private BitmapFont bodyFont;
  private final u0.t_2.a_2 tooltipStyle;
  private final ImageButtonStyle backButtonStyle;
  private final TouchpadStyle touchPadStyle;
  private final TextureRegion[] playerFrames;
  
  public ExtraAssets(LearningGame lgame) {
    game = lgame;
    extraPack = game.analyticsTracker.assetManager.I("skin/gameExtra.pack", TextureAtlas.class);
    skin = new Skin();
    // This runs before the player frames are read from the private skin at the end of the
    // constructor.
    skin.F(extraPack);
    
    // Gdx.files.internal resolves the .fnt path as an internal file. The BitmapFont built from it
    // belongs to this object until dispose().
    titleFont = new BitmapFont(Gdx.files.internal("skin/fonts/tondu32white.fnt"));
    titleFont.I().f().K(TextureFilter.Linear, TextureFilter.Linear);
    titleFont.G().v = true;
    
    playButtonStyle = new ImageButtonStyle();
    playButtonStyle.p = game.getSkin().H("controlbuttons01");
    playButtonStyle.s = game.getSkin().H("controlbuttons01d");
    
    whiteBox = game.getSkin().K("boxWhite");
    
    // Four slots are filled from the shared skin. Slot 3 uses "cloud8", so the keys do not run 1
    // to 4.
    clouds = new TextureRegion[4];
    clouds[0] = game.getSkin().K("cloud1");
    clouds[1] = game.getSkin().K("cloud2");
    clouds[2] = game.getSkin().K("cloud3");
    clouds[3] = game.getSkin().K("cloud8");
    
    sea = game.getSkin().K("sea1");
    
    button05Style = new ImageButtonStyle();
    button05Style.p = game.getSkin().H("controlbuttons05");
    button05Style.s = game.getSkin().H("controlbuttons05d");
    
    resetButtonStyle = new ImageButtonStyle();
    resetButtonStyle.p = game.getSkin().H("resetButton");
    resetButtonStyle.s = game.getSkin().H("resetButton");
    
    bodyFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
    bodyFont.I().f().K(TextureFilter.Linear, TextureFilter.Linear);
    
    // One "tooltips" entry is set on a, b and e, with bodyFont in p. After dispose() this style
    // still refers to the released bodyFont.
    tooltipStyle = new u0.t_2.a_2();
    tooltipStyle.p = bodyFont;
    tooltipStyle.q = Color.i;
    tooltipStyle.a = game.getSkin().H("tooltips");
    tooltipStyle.b = game.getSkin().H("tooltips");
    tooltipStyle.e = game.getSkin().H("tooltips");
    
    backButtonStyle = new ImageButtonStyle();
    backButtonStyle.p = game.getSkin().H("backButtonEN");
    backButtonStyle.t = game.getSkin().H("backButton");
    
    touchPadStyle = new TouchpadStyle();
    touchPadStyle.a = game.getSkin().H("touchBackground");
    touchPadStyle.b = game.getSkin().H("touchKnob");
    
    // Index 0 is "player" and index 1 is "playerTurnAround". These are the only lookups made on
    // the private skin.
    playerFrames = new TextureRegion[2];
    playerFrames[0] = skin.K("player");
    playerFrames[1] = skin.K("playerTurnAround");
    
  }
  
  /**
   * After this call getPlayButtonStyle returns null. The shared game skin is not disposed here.
   */
  public void dispose() {
    playButtonStyle = null;
    skin.dispose();
    extraPack.dispose();
    titleFont.dispose();
    bodyFont.dispose();
  }

  public TextureRegion getSea() {
    return sea;
  }

  /**
   * Returns the array itself, not a copy, so a caller who writes into it changes what later
   * callers see.
   */
  public TextureRegion[] getClouds() {
    return clouds;
  }

  public ImageButtonStyle getPlayButtonStyle() {
    return playButtonStyle;
  }

  public ImageButtonStyle getBackButtonStyle() {
    return backButtonStyle;
  }

  public ImageButtonStyle getResetButtonStyle() {
    return resetButtonStyle;
  }

  public ImageButtonStyle getButton05Style() {
    return button05Style;
  }

  public TextureRegion[] getPlayerFrames() {
    return playerFrames;
  }

  public Skin getSkin() {
    return skin;
  }

  public u0.t_2.a_2 getTooltipStyle() {
    return tooltipStyle;
  }

  public TouchpadStyle getTouchPadStyle() {
    return touchPadStyle;
  }

  public TextureRegion getWhiteBox() {
    return whiteBox;
  }
  
}
