/*
 * Builds fonts, label styles, close-button styles, drawables and a window style from the app's
 * shared skin, and exposes them through getters and public fields. The constructor stores the
 * shared skin first and then runs initFonts, initDrawables and initCloseButtons, which all look
 * entries up in this.skin, so the skin must be set before any of them runs.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;

public class PasscodeSkin {

	private LearningGame app;
	private final u0.o_2 skin;

	/**
	 * Public fields, so callers can read or replace these directly as well as through getters.
	 */
	public Z.c_2 roboto55Font, robotoBoldFont, robot14Font;
	public u0.j_2.a_2 roboto55Style, robotoBoldStyle, hintStyle, robot14Style;
	private u0.h_2.a_2 closePasscodeStyle;
	private u0.h_2.a_2 closePasscodeDarkStyle;
	private Z.f_2 passcodeDialog;
	private v0.g_2 defaultRectYellow;
	public v0.j_2 defaultRect;
	public u0.m_2.d_2 windowStyle;
	private v0.g_2 defaultRectB;
	
	public PasscodeSkin(LearningGame app) {
		// initialize styles
		this.app = app;
		this.skin = app.getSkin();

		this.initFonts();
		this.initDrawables();
		this.initCloseButtons();
		
		// Uses the same shared-skin entries as MenuSkin2's window style.
		this.windowStyle = new u0.m_2.d_2();		
		this.windowStyle.c = this.skin.H("blank");
		this.windowStyle.d = this.skin.H("blank");
		this.windowStyle.e = this.skin.H("default-rect");
		this.windowStyle.e = this.skin.H("blank");
		this.windowStyle.f = this.skin.H("default-rect");		
	}	
	
	/**
	 * Loads three fonts and wraps them in four label styles; robot14Style and hintStyle share
	 * robot14Font, and only hintStyle sets b.
	 */
	public void initFonts(){
		this.roboto55Font = new Z.c_2(Gdx.files.internal("skin/fonts/roboto55.fnt"));
		this.roboto55Font.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
		
		this.robotoBoldFont = new Z.c_2(Gdx.files.internal("skin/fonts/robotoBold55.fnt"));
		this.robotoBoldFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
		
		this.robot14Font = new Z.c_2(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
		this.robot14Font.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
		
		this.robot14Style = new u0.j_2.a_2();
		this.robot14Style.a = this.robot14Font;
		
		this.roboto55Style = new u0.j_2.a_2();
		this.roboto55Style.a = this.roboto55Font;
		
		this.robotoBoldStyle = new u0.j_2.a_2();
		this.robotoBoldStyle.a = this.robotoBoldFont;
						
		this.hintStyle = new u0.j_2.a_2();
		this.hintStyle.a = this.robot14Font;
		this.hintStyle.b = Y.b_2.h;
	}
	
	public void initCloseButtons(){
		this.closePasscodeStyle = new u0.h_2.a_2();
		this.closePasscodeStyle.a = this.skin.H("closeAnsweringPasscodeUp");
		this.closePasscodeStyle.b = this.skin.H("closeAnsweringPasscodeDown");

		this.closePasscodeDarkStyle = new u0.h_2.a_2();
		this.closePasscodeDarkStyle.a = this.skin.H("closeAnsweringPasscodeUp_darkmode");
		this.closePasscodeDarkStyle.b = this.skin.H("closeAnsweringPasscodeDown_darkmode");
	}
	
	public void initDrawables(){
		// defaultRect is wrapped in a new drawable, while passcodeDialog keeps the J entry as
		// returned.
		this.defaultRect = new v0.j_2(this.skin.J("default-rect"));
		this.passcodeDialog = skin.J("dialogPasscode");
		this.defaultRectB = this.skin.H("default-rectb");
		this.defaultRectYellow = this.skin.H("default-rectyello");
	}
		
	public v0.g_2 getDefaultRectB() {
		return defaultRectB;
	}
	
	public v0.g_2 getDefaultRectYellow() {
		return defaultRectYellow;
	}
	
	public u0.j_2.a_2 getRoboto55Style() {
		return roboto55Style;
	}
	
	public u0.j_2.a_2 getRobotoBoldStyle() {
		return robotoBoldStyle;
	}
	
	public v0.j_2 getDefaultRect(){
		return this.defaultRect;
	}
	
	public u0.m_2.d_2 getWindowStyle(){
		return this.windowStyle;
	}
	
	/**
	 * true returns the _darkmode close style and false returns the regular one.
	 */
	public u0.h_2.a_2 getCloseButtonStyle(boolean darkmode){
		return (darkmode)? this.closePasscodeDarkStyle: this.closePasscodeStyle;
	}
}
