/*
 * Prepares the fonts, label styles, button styles, v0.j_2 panels and images that a level selection
 * screen reads through getters. There is no atlas or private skin here: every image comes from
 * game.getSkin(), and many are wrapped in new v0.j_2 objects built from J lookups. Three
 * BitmapFonts are created and shared among the styles: cloudyFont16, cloudyFont24 and robotFont.
 * dispose() releases only those fonts and nulls controlButton1Style, so getControlButton1Style
 * returns null afterwards.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import Y.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelSelectAssets {
  
  /**
   * Read only in the constructor; every lookup goes through game.getSkin().
   */
  private LearningGame game;
  
  /**
   * Shared by recTBNStyle, levelStyle and buttonYellowStyle, so disposing it affects all three.
   */
  private final BitmapFont cloudyFont16;
  /**
   * Backs the three code styles and nothing else in this class.
   */
  private final BitmapFont cloudyFont24;
  private final u0.t_2.a_2 code01Style;
  private final u0.t_2.a_2 code02Style;
  private final u0.t_2.a_2 code03Style;
  private final u0.t_2.a_2 recTBNStyle;
  private ImageButtonStyle controlButton1Style;
  private final ImageButtonStyle gameTwoStyle;
  private final ImageButtonStyle susunKataStyle;
  private final ImageButtonStyle belajarHurufStyle;
  private final ImageButtonStyle belajarHurufStyleAlt;
  private final ImageButtonStyle musicStyle;
  private final ImageButtonStyle anatomyStyle;
  private TextureRegion levelSelectorBg;
  private final TextureRegion closeButtonImg;
  /**
   * Not final, because the constructor builds it twice. The object built second is what
   * getDialogStyle returns.
   */
  private u0.m_2.d_2 dialogStyle;
  private final LabelStyle levelStyle;
  private final v0.j_2 panelNilaiHuruf;
  private final v0.j_2 panelNilaiKata;
  private final v0.j_2 panelNilaiHurufEn;
  private final v0.j_2 panelNilaiKataEn;
  private final v0.j_2 panelNilaiThree;
  private final v0.j_2 panelNilaiThreeEn;
  private final v0.j_2 dialogPanel;
  private final TextureRegion iyaImg;
  private final TextureRegion levelSelectorLandBg;
  private final TextureRegion chimneyImg;
  private final TextureRegion moonImg;
  private final TextureRegion meteorImg;
  private final v0.j_2 closeButtonPanel;
  private final TextureRegion defaultRect;
  private final ImageButtonStyle houseStyle;
  private final ImageButtonStyle backButtonStyle;
  /**
   * Backs lockStyle only, and is released with the cloudy fonts in dispose().
   */
  private final BitmapFont robotFont;
  private final LabelStyle lockStyle;
  private final u0.t_2.a_2 buttonYellowStyle;
  
  public LevelSelectAssets(LearningGame igame) {
    game = igame;
    
    // Sets G().v to true before passing TextureFilter.Nearest twice. cloudyFont24 below gets the
    // filter call but no G() change.
    cloudyFont16 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16black.fnt"));
    cloudyFont16.G().v = true;
    cloudyFont16.I().f().K(TextureFilter.Nearest, TextureFilter.Nearest);
    
    cloudyFont24 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy24.fnt"));
    cloudyFont24.I().f().K(TextureFilter.Nearest, TextureFilter.Nearest);
    
    // a and b wrap "code01" and "code01d". code03Style follows the same a/b pattern, while
    // code02Style instead fills a and e, both from "code02".
    code01Style = new u0.t_2.a_2();
    code01Style.p = cloudyFont24;
    code01Style.a = new v0.j_2(game.getSkin().J("code01"));
    code01Style.b = new v0.j_2(game.getSkin().J("code01d"));
    
    code02Style = new u0.t_2.a_2();
    code02Style.p = cloudyFont24;
    code02Style.a = new v0.j_2(game.getSkin().J("code02"));
    code02Style.e = new v0.j_2(game.getSkin().J("code02"));
    
    code03Style = new u0.t_2.a_2();
    code03Style.p = cloudyFont24;
    code03Style.a = new v0.j_2(game.getSkin().J("code03"));
    code03Style.b = new v0.j_2(game.getSkin().J("code03d"));
    
    // The only code-area style with a colour in q. Its e comes from "delete" rather than from a
    // variant of "recTBNilai".
    recTBNStyle = new u0.t_2.a_2();
    recTBNStyle.p = cloudyFont16;
    recTBNStyle.q = Color.i;
    recTBNStyle.a = new v0.j_2(game.getSkin().J("recTBNilai"));
    recTBNStyle.e = new v0.j_2(game.getSkin().J("delete"));
    
    controlButton1Style = new ImageButtonStyle();
    controlButton1Style.p = game.getSkin().H("controlbuttons01");
    controlButton1Style.s = game.getSkin().H("controlbuttons01d");
    
    // Only p is set here, and likewise for susunKataStyle and anatomyStyle.
    gameTwoStyle = new ImageButtonStyle();
    gameTwoStyle.p = game.getSkin().H("GameTwo");
    
    susunKataStyle = new ImageButtonStyle();
    susunKataStyle.p = game.getSkin().H("SusunKata");
    
    // The two belajarHuruf styles take identical entries but are separate objects, so changing a
    // field on one leaves the other as built.
    belajarHurufStyle = new ImageButtonStyle();
    belajarHurufStyle.p = game.getSkin().H("belajarHurufInggris");
    belajarHurufStyle.s = game.getSkin().H("belajarHurufInggris");
    
    belajarHurufStyleAlt = new ImageButtonStyle();
    belajarHurufStyleAlt.p = game.getSkin().H("belajarHurufInggris");
    belajarHurufStyleAlt.s = game.getSkin().H("belajarHurufInggris");
    
    // p gets "musicOn" and s gets "musicOff", so the one style carries both entries.
    musicStyle = new ImageButtonStyle();
    musicStyle.p = game.getSkin().H("musicOn");
    musicStyle.s = game.getSkin().H("musicOff");
    
    anatomyStyle = new ImageButtonStyle();
    anatomyStyle.p = game.getSkin().H("buttonAnatomy");
    
    levelSelectorBg = game.getSkin().K("bglevelselector");
    closeButtonImg = game.getSkin().K("closeButton");
    
    // e is assigned twice, ending on "blank" rather than "default-rect". f keeps "default-rect".
    dialogStyle = new u0.m_2.d_2();
    dialogStyle.c = game.getSkin().H("blank");
    dialogStyle.d = game.getSkin().H("blank");
    dialogStyle.e = game.getSkin().H("default-rect");
    dialogStyle.e = game.getSkin().H("blank");
    dialogStyle.f = game.getSkin().H("default-rect");
    
    levelStyle = new LabelStyle();
    levelStyle.a = cloudyFont16;
    
    // Six panels wrap J lookups of the score-panel entries, and each gets its own v0.j_2.
    panelNilaiHuruf = new v0.j_2(game.getSkin().J("panelNilaiGameHuruf"));
    panelNilaiKata = new v0.j_2(game.getSkin().J("panelNilaiGameKata"));
    panelNilaiHurufEn = new v0.j_2(game.getSkin().J("panelNilaiGameHurufEN"));
    panelNilaiKataEn = new v0.j_2(game.getSkin().J("panelNilaiGameKataEN"));
    panelNilaiThree = new v0.j_2(game.getSkin().J("panelNilaiGameThree"));
    panelNilaiThreeEn = new v0.j_2(game.getSkin().J("panelNilaiGameThreeEN"));
    
    dialogPanel = new v0.j_2(game.getSkin().J("dialog"));
    
    iyaImg = game.getSkin().K("iya");
    
    // Replaces the object built above with one filled the same way, including the double
    // assignment of e.
    dialogStyle = new u0.m_2.d_2();
    dialogStyle.c = game.getSkin().H("blank");
    dialogStyle.d = game.getSkin().H("blank");
    dialogStyle.e = game.getSkin().H("default-rect");
    dialogStyle.e = game.getSkin().H("blank");
    dialogStyle.f = game.getSkin().H("default-rect");
    
    levelSelectorLandBg = game.getSkin().K("bglevelselectorLand");
    
    chimneyImg = game.getSkin().K("chimney");
    moonImg = game.getSkin().K("moon");
    meteorImg = game.getSkin().K("meteor");
    // Wraps the same "closeButton" entry that closeButtonImg read through K above, this time as a
    // v0.j_2.
    closeButtonPanel = new v0.j_2(game.getSkin().J("closeButton"));
    
    defaultRect = game.getSkin().K("default-rect");
    
    houseStyle = new ImageButtonStyle();
    houseStyle.p = game.getSkin().H("house");
    houseStyle.s = game.getSkin().H("housed");
    
    backButtonStyle = new ImageButtonStyle();
    backButtonStyle.p = game.getSkin().H("backButtonEN");
    backButtonStyle.t = game.getSkin().H("backButton");
    
    robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
    robotFont.I().f().K(TextureFilter.Linear, TextureFilter.Linear);
    
    // Label style with robotFont in a, Color.i in b, and the shared skin's "lockCounter" entry in
    // c.
    lockStyle = new LabelStyle();
    lockStyle.a = robotFont;
    lockStyle.b = Color.i;
    lockStyle.c = game.getSkin().H("lockCounter");
    
    // Built on cloudyFont16, with a from "buttonYellow" and e from "buttonYellowDisable".
    buttonYellowStyle = new u0.t_2.a_2();
    buttonYellowStyle.p = cloudyFont16;
    buttonYellowStyle.a = new v0.j_2(game.getSkin().J("buttonYellow"));
    buttonYellowStyle.e = new v0.j_2(game.getSkin().J("buttonYellowDisable"));
  }
  
  /**
   * Only the three fonts created in the constructor are released; nothing from the shared game
   * skin is disposed. Styles still returned by the getters keep referring to these fonts after
   * this call.
   */
  public void dispose() {
    controlButton1Style = null;
    
    cloudyFont24.dispose();
    cloudyFont16.dispose();
    robotFont.dispose();
  }

  public TextureRegion getCloseButton() {
    return closeButtonImg;
  }
  
  public v0.j_2 getCloseButtonPanel() {
    return closeButtonPanel;
  }

  public LabelStyle getLevelStyle() {
    return levelStyle;
  }
  
  /**
   * Zero selects panelNilaiKata, and any other value returns panelNilaiKataEn. For example, 1, 5
   * and -1 all return the EN panel.
   */
  public v0.j_2 getPanelNilai(int ind) {
    if(ind == 0) return panelNilaiKata;
    else return panelNilaiKataEn;
  }

  public TextureRegion getIya() {
    return iyaImg;
  }

  public ImageButtonStyle getBelajarHurufStyle() {
    return belajarHurufStyle;
  }

  public ImageButtonStyle getControlButton1Style() {
    return controlButton1Style;
  }

  public ImageButtonStyle getBackButtonStyle() {
    return backButtonStyle;
  }

  public ImageButtonStyle getBelajarHurufStyleAlt() {
    return belajarHurufStyleAlt;
  }
  
  public TextureRegion getMeteor() {
    return meteorImg;
  }
  
  public TextureRegion getMoon() {
    return moonImg;
  }

  /**
   * The returned object is the one made by the second construction.
   */
  public u0.m_2.d_2 getDialogStyle() {
    return dialogStyle;
  }

  public u0.t_2.a_2 getRecTBNStyle() {
    return recTBNStyle;
  }

  public u0.t_2.a_2 getCodeStyle01() {
    return code01Style;
  }
  
  public u0.t_2.a_2 getCodeStyle02() {
    return code02Style;
  }
  
  public u0.t_2.a_2 getCodeStyle03() {
    return code03Style;
  }
  
  public TextureRegion getDefaultRect() {
    return defaultRect;
  }
  
}
