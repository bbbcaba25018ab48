/*
 * Builds a fixed set of style objects, images, drawables and fonts once, in the constructor, and
 * hands them out through getters. Entries come from two sources: a private skin created here and
 * given the menu atlas fetched through the app's asset manager, and the shared skin returned by
 * app.getSkin(). Six fonts are loaded from internal files and wired into label and text styles, so
 * one font object can back several styles. A few getters choose among prebuilt entries by an
 * argument, and dispose releases the private skin, the atlas and the fonts created here.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;

public class MenuSkin2 {

	private LearningGame app;
	/**
	 * Fetched under skin/menu.pack and handed to the private skin; dispose releases it again.
	 */
	private final Z.n_2 menuAtlas;
	/**
	 * Private skin created here; a name must be looked up in whichever of this skin or
	 * app.getSkin() holds it, since the constructor reads from both.
	 */
	private final u0.o_2 skin;

	/**
	 * These five fonts plus font24 are the six fonts created in the constructor and released in
	 * dispose.
	 */
	private final Z.c_2 font16, font22, robotFont14, font14, font12;
	private final u0.j_2.a_2 font12Style, hintStyle, font16Style, font22Style;
	private final u0.j_2.a_2 faqStyle;
	private final u0.j_2.a_2 font14Style;
	private final u0.j_2.a_2 font14StyleAlt;
	private final u0.t_2.a_2 showConsoleStyle, copyTextStyle;

	private final u0.h_2.a_2 btInfoStyle;
	private u0.h_2.a_2 rateButtonStyle;
	private final u0.h_2.a_2 controlButtonStyle;
	private final u0.h_2.a_2 musicButtonStyle;
	private final u0.h_2.a_2 facebookButtonStyle;

	private Z.o_2 bg0;
	private Z.o_2 bg1;
	private final Z.o_2 bg2;
	private final Z.o_2 bg3;
	private Z.o_2 bgTablet;

	private final Z.o_2 flag;
	private Z.o_2 appTitle;
	private Z.o_2 appTitleTablet;
	private final Z.o_2 appTitleOld;
	private final Z.o_2 appTitleTabletOld;
	private final Z.o_2 rateTitle;
	private final Z.o_2 updateTitle;
	private final Z.o_2 moreGames;
	private final Z.o_2 noTitle;

	/**
	 * Holds three entries, indexes 0 to 2, filled from cloud1, cloud2 and cloud3; getClouds
	 * returns this array itself, so callers that change its elements change it here too.
	 */
	Z.o_2[] clouds;

	private Z.o_2 dialog;
	private final u0.m_2.d_2 windowStyle;

	private final u0.h_2.a_2 tab1Style;
	private final u0.h_2.a_2 tab2Style;
	private final u0.h_2.a_2 tab3Style;
	private final v0.j_2 tabContentOne;
	private final v0.j_2 tabContentTwo;
	private final v0.j_2 tabContentThree;
	private final v0.j_2 store;
	private final Z.o_2 closeButton;
	
	private final v0.j_2 dialogBackground;
	private final v0.j_2 ssGamesBg1;
	private final v0.j_2 ssGamesBg0;
	private final Z.o_2 iya;
	
	/**
	 * Index 0 holds refreshed and index 1 holds nointernet; getNoticeImage reads the array
	 * directly.
	 */
	private final Z.o_2[] noticeImages;
	private final Z.o_2 version;
	private final Z.o_2 versionIos;
	private final u0.j_2.a_2 font16HintStyle;
	private final Z.c_2 font24;
	private final u0.t_2.a_2 code01Style;
	private final u0.t_2.a_2 code02Style;
	private final u0.t_2.a_2 code03Style;

	
	private final Z.o_2 rate;
	private final Z.o_2 boxWhite;
	
	private final u0.h_2.a_2 storeTitleStyle;
	private final Z.o_2 hot;
	private final Z.o_2 separator;
	
	private final Z.o_2 gameIcon0;	
	private final Z.o_2 gameIcon1;
	private final Z.o_2 gameIcon2;
	private final Z.o_2 gameIcon99;
	
	private final u0.h_2.a_2 installButtonStyle;
	private final u0.h_2.a_2 envelopButtonStyle;
	private final u0.h_2.a_2 moreGamesButtonStyle;
	private final u0.h_2.a_2 updateIconStyle;
	
	private Z.o_2 redCircle;
	
	private final u0.h_2.a_2 controlButton05Style;
	private final u0.h_2.a_2 uiLanguageStyle;
	private final u0.h_2.a_2 radioButtonStyle;
	private final v0.j_2 settingsPanel;
	private final u0.h_2.a_2 zooStyle;
	private final u0.h_2.a_2 zooEnStyle;
	private final u0.h_2.a_2 updateButtonStyle;
	private final u0.h_2.a_2 exitButtonStyle;
	private final u0.t_2.a_2 menuMessageStyle;
	private final u0.h_2.a_2 emailButtonStyle;



	public MenuSkin2(LearningGame app) {
		// initialize styles
		this.app = app;
		// The atlas must be fetched before the private skin exists, because the next steps hand it
		// to that skin, and every later lookup on this.skin depends on it.
		this.menuAtlas = app.analyticsTracker.assetManager.I("skin/menu.pack", Z.n_2.class);
		this.skin = new u0.o_2(); 
		this.skin.F(this.menuAtlas);
	
		// Each font is built from an internal file and then given Linear, Linear through
		// I().f().K(...); font24 further down gets Nearest instead.
		this.font16 = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));
		this.font16.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
		this.font22 = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
		this.font22.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
	
		this.robotFont14 = new Z.c_2(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
		this.robotFont14.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);

		this.font14 = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy14white.fnt"));
		this.font14.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
		
		this.font12 = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy12white.fnt"));
		this.font12.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
			
		// Styles keep references to the font objects, so font12Style and hintStyle share font12
		// and differ only in the b value that hintStyle sets.
		this.font12Style = new u0.j_2.a_2();
		this.font12Style.a = this.font12;
		
		this.hintStyle = new u0.j_2.a_2();
		this.hintStyle.a = this.font12;
		this.hintStyle.b = Y.b_2.h;
			
		this.font16Style = new u0.j_2.a_2();
		this.font16Style.a = this.font16;
	
		this.font22Style = new u0.j_2.a_2();
		this.font22Style.a = this.font22;
		
		// Uses font16, sets b, and fills c with a drawable from the private skin's faqBG entry.
		this.faqStyle = new u0.j_2.a_2();
		this.faqStyle.a = this.font16;
		this.faqStyle.b = Y.b_2.i;
		this.faqStyle.c = new v0.j_2(this.skin.J("faqBG"));

		
		this.font14Style = new u0.j_2.a_2();
		this.font14Style.a = this.font14;
		this.font14Style.b = Y.b_2.i;
		
		this.font14StyleAlt = new u0.j_2.a_2();
		this.font14StyleAlt.a = this.font14;
		this.font14StyleAlt.b = Y.b_2.i;

		// showConsoleStyle and copyTextStyle read their drawables from the private skin, unlike
		// the three code styles further down, which read the shared skin.
		this.showConsoleStyle = new u0.t_2.a_2();				
		this.showConsoleStyle.p = this.font16;
		this.showConsoleStyle.q = Y.b_2.i;			
		this.showConsoleStyle.a = new v0.j_2(this.skin.J("showConsole"));
		this.showConsoleStyle.e = new v0.j_2(this.skin.J("showConsoled"));
		
		this.copyTextStyle = new u0.t_2.a_2();				
		this.copyTextStyle.p = this.robotFont14;
		this.copyTextStyle.q = Y.b_2.i;			
		this.copyTextStyle.a = new v0.j_2(this.skin.J("copyText"));
		this.copyTextStyle.b = new v0.j_2(this.skin.J("copyTextDown"));
				
		// Button styles mix both sources: btInfo, control and music entries come from
		// app.getSkin(), while rate, facebook and the icon buttons below come from the private
		// skin.
		this.btInfoStyle = new u0.h_2.a_2();
		this.btInfoStyle.p = app.getSkin().H("btInfo");
		this.btInfoStyle.s = app.getSkin().H("btInfod");   

		this.rateButtonStyle = new u0.h_2.a_2();
		this.rateButtonStyle.p = this.skin.H("ratebutton");
		this.rateButtonStyle.s = this.skin.H("ratebutton");

		this.controlButtonStyle = new u0.h_2.a_2();
		this.controlButtonStyle.p = app.getSkin().H("controlbuttons11");
		this.controlButtonStyle.s = app.getSkin().H("controlbuttons11");

		this.musicButtonStyle = new u0.h_2.a_2();
		this.musicButtonStyle.p = app.getSkin().H("musicOn");
		// Here p and s get different entries, musicOn and musicOff, where most button styles in
		// this class put one entry in both slots.
		this.musicButtonStyle.s = app.getSkin().H("musicOff");

		this.facebookButtonStyle = new u0.h_2.a_2();
		this.facebookButtonStyle.p = this.skin.H("facebookButton");
		this.facebookButtonStyle.s = this.skin.H("facebookButton");
		
		// Backgrounds, flag and app titles come from the private skin; from rateTitle on, these
		// images come from the shared skin.
		this.bg0 = this.skin.K("bg0");
		this.bg1 = this.skin.K("bg1");
		this.bg2 = this.skin.K("bg2");
		this.bg3 = this.skin.K("bg3");
		this.bgTablet = this.skin.K("bgTablet");
		this.flag = this.skin.K("flag");
		this.appTitle = this.skin.K("appTitle");
		this.appTitleTablet = this.skin.K("appTitleTablet");
		this.appTitleOld = this.skin.K("appTitleOld");
		this.appTitleTabletOld = this.skin.K("appTitleTabletOld");
		this.rateTitle = app.getSkin().K("ratetitle");
		this.updateTitle = app.getSkin().K("updateTitle");
		this.moreGames = app.getSkin().K("moregames");
		this.noTitle = app.getSkin().K("notitle");

		this.clouds = new Z.o_2[3];
		this.clouds[0] = app.getSkin().K("cloud1");
		this.clouds[1] = app.getSkin().K("cloud2");
		this.clouds[2] = app.getSkin().K("cloud3");

		// Not what getDialog returns; that getter returns dialogBackground, built from the same
		// dialog entry.
		this.dialog = app.getSkin().K("dialog");

		// Assembled from the shared skin's blank and default-rect entries; PasscodeSkin builds its
		// window style from the same entries.
		this.windowStyle = new u0.m_2.d_2();
		this.windowStyle.c = app.getSkin().H("blank");
		this.windowStyle.d = app.getSkin().H("blank");
		this.windowStyle.e = app.getSkin().H("default-rect");
		this.windowStyle.e = app.getSkin().H("blank");
		this.windowStyle.f = app.getSkin().H("default-rect");

		// Tab styles fill slots a, b and e rather than p and s, and each puts its tabNdis entry in
		// e.
		this.tab1Style = new u0.h_2.a_2();
		this.tab1Style.a = this.skin.H("tab1");
		this.tab1Style.b = this.skin.H("tab1");
		this.tab1Style.e = this.skin.H("tab1dis");

		this.tab2Style = new u0.h_2.a_2();
		this.tab2Style.a = this.skin.H("tab2");
		this.tab2Style.b = this.skin.H("tab2");
		this.tab2Style.e = this.skin.H("tab2dis");
		
		this.tab3Style = new u0.h_2.a_2();
		this.tab3Style.a = this.skin.H("tab3");
		this.tab3Style.b = this.skin.H("tab3");
		this.tab3Style.e = this.skin.H("tab3dis");

		// Each tab content and the store panel is a drawable built from the private skin.
		this.tabContentOne = new v0.j_2(this.skin.J("tabContentOne"));
		this.tabContentTwo = new v0.j_2(this.skin.J("tabContentTwo"));
		this.tabContentThree = new v0.j_2(this.skin.J("tabContentThree"));
		this.store = new v0.j_2(this.skin.J("store"));

		this.closeButton = app.getSkin().K("closeButton");

		this.dialogBackground = new v0.j_2(app.getSkin().J("dialog")); 
		this.ssGamesBg1 = new v0.j_2(app.getSkin().J("ssgamesbg1"));
		this.ssGamesBg0 = new v0.j_2(app.getSkin().J("ssgamesbg0"));
		this.iya = app.getSkin().K("iya");
		
		this.noticeImages = new Z.o_2[2];
		this.noticeImages[0] = this.skin.K("refreshed");
		this.noticeImages[1] = this.skin.K("nointernet");
   
		this.version = this.skin.K("version");
		this.versionIos = this.skin.K("versionios");

		this.font16HintStyle = new u0.j_2.a_2();
		this.font16HintStyle.a = this.font16;
		this.font16HintStyle.b = Y.b_2.i;
		
		// font24 is the one font given Nearest rather than Linear, and all three code styles below
		// share it.
		this.font24 = new Z.c_2(Gdx.files.internal("skin/fonts/cloudy24.fnt"));
		this.font24.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);

		this.code01Style = new u0.t_2.a_2();				
		this.code01Style.p = this.font24;
		this.code01Style.a = new v0.j_2(app.getSkin().J("code01"));
		this.code01Style.b = new v0.j_2(app.getSkin().J("code01d"));
		
		this.code02Style = new u0.t_2.a_2();				
		this.code02Style.p = this.font24;
		this.code02Style.a = new v0.j_2(app.getSkin().J("code02"));
		// Unlike code01Style and code03Style, this style fills e with the same code02 entry and
		// leaves b unset.
		this.code02Style.e = new v0.j_2(app.getSkin().J("code02"));
		
		this.code03Style = new u0.t_2.a_2();				
		this.code03Style.p = this.font24;
		this.code03Style.a = new v0.j_2(app.getSkin().J("code03"));
		this.code03Style.b = new v0.j_2(app.getSkin().J("code03d"));
		
		this.rate = this.skin.K("rate");
		
		this.boxWhite = app.getSkin().K("boxWhite");
		
		// Slot a holds storeTitle and slot e holds storeTitleEN; uiLanguageStyle below follows the
		// same a and e split.
		this.storeTitleStyle = new u0.h_2.a_2();
		this.storeTitleStyle.a = this.skin.H("storeTitle");
		this.storeTitleStyle.e = this.skin.H("storeTitleEN");		
		
		this.hot = app.getSkin().K("hot");
		this.separator = app.getSkin().K("separator");
		
		this.gameIcon0 = app.getSkin().K("gameIcon0");
		this.gameIcon1 = app.getSkin().K("gameIcon1");
		this.gameIcon2 = app.getSkin().K("gameIcon2");
		this.gameIcon99 = app.getSkin().K("gameIcon99");
		
		// installButton fills all three slots a, b and e.
		this.installButtonStyle = new u0.h_2.a_2();
		this.installButtonStyle.a = app.getSkin().H("installButton");
		this.installButtonStyle.b = app.getSkin().H("installButton");
		this.installButtonStyle.e = app.getSkin().H("installButton");
		
		this.envelopButtonStyle = new u0.h_2.a_2();
		this.envelopButtonStyle.p = this.skin.H("envelopButton");
		this.envelopButtonStyle.s = this.skin.H("envelopButton");
		
		this.moreGamesButtonStyle = new u0.h_2.a_2();
		this.moreGamesButtonStyle.p = this.skin.H("moreGamesIcon");
		this.moreGamesButtonStyle.s = this.skin.H("moreGamesIcon");
		
		this.updateIconStyle = new u0.h_2.a_2();
		this.updateIconStyle.p = this.skin.H("update");
		this.updateIconStyle.s = this.skin.H("update");
		
		// Taken from the private skin and returned as is by getRedCircle.
		this.redCircle = this.skin.K("redCircle");
		
		this.controlButton05Style = new u0.h_2.a_2();
		this.controlButton05Style.p = app.getSkin().H("controlbuttons05");
		this.controlButton05Style.s = app.getSkin().H("controlbuttons05d");
		
		this.uiLanguageStyle = new u0.h_2.a_2();
		this.uiLanguageStyle.a = this.skin.H("UILanguage");
		this.uiLanguageStyle.e = this.skin.H("UILanguageEN");
		
		this.radioButtonStyle = new u0.h_2.a_2();
		this.radioButtonStyle.a = app.getSkin().H("radioButtonSmall");
		this.radioButtonStyle.b = app.getSkin().H("radioButtonSmalld");
		this.radioButtonStyle.e = app.getSkin().H("radioButtonSmalld");
		
		this.settingsPanel = new v0.j_2(app.getSkin().J("settingsPanel"));
		
		// zooStyle and zooEnStyle set only p, each from its own private-skin entry.
		this.zooStyle = new u0.h_2.a_2();
		this.zooStyle.p = this.skin.H("zoo");
	
		this.zooEnStyle = new u0.h_2.a_2();
		this.zooEnStyle.p = this.skin.H("zooEN");
		
		this.updateButtonStyle = new u0.h_2.a_2();
		this.updateButtonStyle.p = this.skin.H("updateButton");
		this.updateButtonStyle.s = this.skin.H("updateButton");
		
		this.exitButtonStyle = new u0.h_2.a_2();
		this.exitButtonStyle.p = this.skin.H("exitButton");
		this.exitButtonStyle.s = this.skin.H("exitButton");
		
		// Uses font16 and a drawable from the private skin's menuMessage entry, like
		// showConsoleStyle.
		this.menuMessageStyle = new u0.t_2.a_2();
		this.menuMessageStyle.p = this.font16;
		this.menuMessageStyle.q = Y.b_2.i;			
		this.menuMessageStyle.a = new v0.j_2(this.skin.J("menuMessage"));
		
		// The same emailButton entry fills p, q and s.
		this.emailButtonStyle = new u0.h_2.a_2();
		this.emailButtonStyle.p = this.skin.H("emailButton");
		this.emailButtonStyle.q = this.skin.H("emailButton");
		this.emailButtonStyle.s = this.skin.H("emailButton");
		
	}	 
	
	public u0.j_2.a_2 getFaqStyle() {
		return faqStyle;
	}


	public u0.j_2.a_2 getFont16HintStyle() {
		return font16HintStyle;
	}
	
	public u0.j_2.a_2 getFont22Style() {
		return font22Style;
	}

	public u0.h_2.a_2 getMoreGamesButtonStyle() {
		return moreGamesButtonStyle;
	}
	
	public u0.h_2.a_2 getUpdateIconStyle() {
		return this.updateIconStyle;
	}
	
	public u0.h_2.a_2 getUpdateButtonStyle() {
		return this.updateButtonStyle;
	}

	public u0.h_2.a_2 getEmailButtonStyle() {
		return this.emailButtonStyle;
	}
	public u0.t_2.a_2 getMenuMessageStyle() {
		return this.menuMessageStyle;
	}
	public u0.h_2.a_2 getRadioButtonStyle() {
		return this.radioButtonStyle;
	}
	
	public Z.o_2 getRedCircle() {
		return this.redCircle;
	}
	
	/**
	 * Chooses by category: 0 gives ssGamesBg1, 1 gives ssGamesBg0, and any other value, such as 2
	 * or -1, gives ssGamesBg1.
	 */
	public v0.j_2 getSsGamesBg(int category) {
		if (category==0)
			return this.ssGamesBg1;
		else if (category==1)
			return this.ssGamesBg0;
		return this.ssGamesBg1;
	}
	
	public u0.m_2.d_2 getWindowStyle() {
		return this.windowStyle;
	}
	
	public v0.j_2 getSettingsPanel() {
		return this.settingsPanel;
	}
	
	public u0.t_2.a_2 getShowConsoleStyle() {
		return this.showConsoleStyle;
	}
	
	public u0.t_2.a_2 getCopyTextStyle() {
		return this.copyTextStyle;
	}
	
	public u0.t_2.a_2 getCode01Style() {
		return this.code01Style;
	}
	
	public u0.t_2.a_2 getCode02Style() {
		return this.code02Style;
	}
	
	public u0.t_2.a_2 getCode03Style() {
		return this.code03Style;
	}
	

	public u0.h_2.a_2 getTab1Style() {
		return this.tab1Style;
	}
	
	public v0.j_2 getTabContentOne() {
		return this.tabContentOne;
	}
	
	public u0.h_2.a_2 getTab2Style() {
		return this.tab2Style;
	}
	
	public v0.j_2 getTabContentTwo() {
		return this.tabContentTwo;
	}
	
	public u0.h_2.a_2 getTab3Style() {
		return this.tab3Style;
	}
	
	public v0.j_2 getTabContentThree() {
		return this.tabContentThree;
	}
	
	public u0.h_2.a_2 getUiLanguageStyle() {
		return uiLanguageStyle;
	}
	
	/**
	 * Returns the version image for every style value.
	 */
	public Z.o_2 getVersion(int style) {
		
		if (style==2)
			return this.version;
		else
			return this.version;
	}

	/**
	 * Releases the private skin, the menu atlas and the six fonts created in the constructor;
	 * entries read from app.getSkin() are not released here.
	 */
	public void dispose() {
		this.skin.dispose();
		this.menuAtlas.dispose();
		
		this.font16.dispose();
		this.font22.dispose();
		this.font14.dispose();
		this.font24.dispose();
		this.font12.dispose();
		this.robotFont14.dispose();
	}

	public Z.o_2 getBoxWhite() {
		return boxWhite;
	}

	/**
	 * true returns appTitleTablet and false returns appTitle; getAppTitleOld below makes the same
	 * split between the tablet and phone old titles.
	 */
	public Z.o_2 getAppTitle(boolean tablet) {
		if (tablet)
			return this.appTitleTablet;
		else
			return this.appTitle;
	}
	
	public Z.o_2 getAppTitleOld(boolean tablet) {
		if (tablet)
			return this.appTitleTabletOld;
		else
			return this.appTitleOld;
	}
	public Z.o_2 getBg0() {
		return this.bg0;
	}
	
	/**
	 * Picks by gameID: any value below 5, negatives included, gives bg1, and 5 or more gives bg3,
	 * so 4 gives bg1 and 5 gives bg3.
	 */
	public Z.o_2 getBg(int gameID) {
		if (gameID<5)
			return this.bg1;
		else
			return this.bg3;
	}
	
	public Z.o_2 getBgTablet() {
		return this.bgTablet;
	}
	
	public u0.h_2.a_2 getInstallButtonStyle () {
		return this.installButtonStyle;
	} 

	public Z.o_2 getCloseButton() {
		return this.closeButton;
	}

	public Z.o_2[] getClouds() {
		return this.clouds;
	}

	/**
	 * Returns the drawable built from the shared skin's dialog entry, not the dialog field.
	 */
	public v0.j_2 getDialog() {
		return this.dialogBackground;
	}
	
	public Z.o_2 getNoTitle() {
		return this.noTitle;
	}

	public Z.o_2 getMoreGames() {
		return this.moreGames;
	}
	
	public Z.o_2 getRateTitle() {
		return this.rateTitle;
	}
	
	public Z.o_2 getUpdateTitle() {
		return this.updateTitle;
	}
	
	public Z.o_2 getFlag() {
		return this.flag;
	}
	
	public u0.j_2.a_2 getHintStyle() {
		return this.hintStyle;
	}
	
	public u0.j_2.a_2 getFont12Style() {
		return this.font12Style;
	}
	
	public Z.o_2 getHot() {
		return this.hot;
	}
	
	/**
	 * Compares url, ignoring case, against three fixed store-page addresses mapped to gameIcon1,
	 * gameIcon0 and gameIcon2 in that order; any other url gets gameIcon99. url must not be null,
	 * because equalsIgnoreCase is called on it and would throw NullPointerException.
	 */
	public Z.o_2 getGameIcon(String url) {
		
		if (url.equalsIgnoreCase("https://play.google.com/store/apps/details?id=com.example.kenalalfabet.android"))
			return this.gameIcon1;
		else if (url.equalsIgnoreCase("https://play.google.com/store/apps/details?id=com.example.learntoread.en.android"))
			return this.gameIcon0;
		else if (url.equalsIgnoreCase("https://play.google.com/store/apps/details?id=com.example.englishgrammartube"))
			return this.gameIcon2;
		else
			return this.gameIcon99;
	}
	
	public Z.o_2 getIya() {
		return this.iya;
	}
	
	public Z.o_2 getRate() {
		return this.rate;
	}
	
	/**
	 * index must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public Z.o_2 getNoticeImage(int index) {
		return this.noticeImages[index];
	}
	
	public u0.h_2.a_2 getZooStyle() {
		return this.zooStyle;
	}
	
	public u0.h_2.a_2 getZooEnStyle() {
		return this.zooEnStyle;
	}
	
	public u0.j_2.a_2 getFont16Style() {
		return this.font16Style;
	}
	
	public u0.j_2.a_2 getFont14Style() {
		return this.font14Style;
	}
	
}
