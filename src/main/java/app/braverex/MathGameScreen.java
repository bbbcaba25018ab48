/*
 * Runs an addition quiz on a libGDX Stage: create builds the scene and calls refreshQuestion,
 * which has createQuestion choose two operands and three balloon answers before floatBalloons
 * starts the balloons' animation. A balloon tap goes through that balloon's listener to
 * checkAnswer. A right answer runs the resetStage celebration, which ends by calling
 * refreshQuestion again. A wrong answer shows a cat, shakes the board and lets the child try
 * again. The shared acceptingInput flag blocks further taps from the moment one is taken until its
 * animation finishes, and firstAttempt makes each question count at most once, as right or as
 * wrong. Dark mode is read from and saved to the score tracker and applied through
 * applyDarkModeTheme, while host signals for ads, purchases and input arrive in fromMainActivity.
 */
package app.braverex;

import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.chick.DeferredActor;
import app.chick.MathSideboard;
import app.chick.ParticleEffectActor;
import app.chick.PausableGroup;
import app.chick.ScreenListener;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.store.StoreScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import X.d_2;

import u0.h_2;
import u0.s_2;
import u0.t_2;

import y0.b_2;

/**
 * Screen for the addition game; it is also the ScreenListener that the MathSideboard built in
 * create reports its button clicks, drags and closing to.
 */
public class MathGameScreen extends BaseScreen implements ScreenListener{
	private Stage stage;
	private Group gameGroup;
	private Label questionButton, scoreLabel, correctLabel, operatorButton, equalsButton, answerOneButton, answerTwoButton, hintLabel;
	private BitmapFont scoreFont, numberParticles, balloonParticles;
	private Image redCloud, greenCloud, crescent, skyBox, landscape, topBackground, gradationBackground, sunburst, backgroundBox;
	private int audioSetting = 0, tileRows, tileColumns;
	/**
	 * Current question and tallies: createQuestion replaces the operand and answer values before
	 * any balloon can be tapped, questionCount drives gameLevel, and correctCount and wrongCount
	 * are the numbers shown beside the green and red clouds.
	 */
	int gameLevel=1, firstNumber=1, secondNumber=2, correctAnswer=3, wrongAnswer1=1, wrongAnswer2=2, questionCount=0, spareCounter=0, correctCount=0, wrongCount=0;
	/**
	 * True until the first wrong tap on the current question; createQuestion sets it back to true,
	 * and checkAnswer only adds to a tally while it holds.
	 */
	boolean firstAttempt = true;
	/**
	 * acceptingInput gates every balloon and back-button tap; celebrationSoundOn is flipped by
	 * soundToggle and gates the yay sound; disposed lets a late tooltip Runnable return early
	 * after dispose.
	 */
	private boolean showTimerLabel = false, acceptingInput=true, disposed=false, celebrationSoundOn=true, interstitialReady=true, updatingAssets;
	private String sessionName;
	public String operatorSymbol="+";
	private DeferredActor questionPanel, answerTable;
	private Image answerBox;
	private t_2 balloonPink, balloonBlue, balloonYellow;
	private d_2 clickSound;
	private Array<s_2> spareItems = new Array<s_2>();
	private Array<Label> spareLabels = new Array<Label>();
	private Array<h_2> spareButtons = new Array<h_2>();
	private Array<Label> answerButtons = new Array<Label>();
	/**
	 * Holds the three answer balloons in the order create adds them (pink, blue, yellow);
	 * createQuestion writes the correct answer to index 0 and the two wrong answers to indexes 1
	 * and 2.
	 */
	private Array<t_2> balloons = new Array<t_2>();
	private Array<Image> congratsClouds = new Array<Image>();
	private Array<Image> catCharacters = new Array<Image>();
	private Array<Image> spareImages = new Array<Image>();
	/**
	 * Only scoreFont is added here; numberParticles and balloonParticles are disposed one by one
	 * in dispose, so a font should not be put here and also disposed directly.
	 */
	private Array<BitmapFont> fonts = new Array<BitmapFont>();
	private h_2 backButton, infoButton, soundToggle, soundButton;
	private ParticleEffect dirtEffect;
	private ScreenNavigator screen;
	private float screenWidth, screenHeight;
	Skin skin;
	private InputAdapter keyListener;
	private InputMultiplexer inputMultiplexer;
	private LearningGame game;
	private PausableGroup sideSprites, cardSprites;
	private Group patternGroup, tipGroup, overlay;
	private StoreScreen storeScreen;
	private ParticleEffectActor chalkParticles;
	private AssetLoader assetsHolder;
	/**
	 * Only the first name is used, as the tile for the background pattern in applyDarkModeTheme.
	 */
	public String[] patternNames = { "patternKid1", "patternKid2", "patternKid3" };
	public String[] catNames = { "catMock", "catShrug", "catLaughingPointing", "catAnnoyed" };
	public String[] congratsNames = { "congratsCat", "congratsCatFrontSign", "catFlies" };
	public boolean darkMode = false;
	/**
	 * Light-mode colours: index 0 tints skyBox, index 1 gradationBackground and index 2 each
	 * pattern tile.
	 */
	Color[] themeColors = {Color.n("9dddfb"), Color.n("00acff"), Color.n("dbf0fb")};
	private AdController platform;
	private MathSideboard sideboard;
		
	/**
	 * Keeps the host objects that the later create and ad calls use; the banner stays hidden until
	 * showBannerAds in create decides for premium or non-premium users.
	 */
	public MathGameScreen(LearningGame parent, ScreenNavigator screenChanger, AdController platformAd) {
		game = parent;
		platform = platformAd;
		screen = screenChanger;
		screen.hideBannerAd();
	}
	
	/**
	 * Saves the dark mode choice, then waits 0.5 s before switching screens. Launch mode 0 and 1
	 * go to the math MenuScreen, 3 goes to OfflineAdScreen, and any other value does nothing. Mode 1
	 * waits for the navigator's showInterstitialAd first.
	 */
	private void backToMenu(){		
		screen.clearInterstitialShowing();
		// Dark mode is stored as "1" or "0"; create reads it back and treats any value except "0",
		// ignoring case, as dark.
		game.getScoreTracker().setDarkMode((this.darkMode) ? "1" : "0");
		stage.F(Actions.G(Actions.i(0.5f), Actions.A(new Runnable() {
			@Override
			public void run() {
				if(game.checkAdAvailability() == 0){
					game.getPlatformBridge().changeScreen(new MenuScreen(game, screen, platform), new InterstitialLoadingScreen(game, "Loading..", -1, true, screen, platform));					
				}else if(game.checkAdAvailability() == 3){
					game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, screen, platform, LearningGame.levelTwo), new InterstitialLoadingScreen(game, "Loading..", -1, true, screen, platform));
				}else if(game.checkAdAvailability() == 1){
					screen.showInterstitialAd(new Runnable() {
						@Override
						public void run() {
							game.getPlatformBridge().changeScreen(new MenuScreen(game, screen, platform) , new InterstitialLoadingScreen(game, "Loading..", -1, true, screen, platform));
						}						
					});
				}
			
			}
		})));
	}
	
	/**
	 * Runs as the last step of the chain queued by showBackButtonToolTips. The disposed check
	 * stops it from touching soundButton once the screen has been disposed.
	 */
	private void hideBackButtonToolTips(){
		if(disposed)
			return;
		
		soundButton.k(Actions.s(Actions.H(Actions.n(0, 4.0f, 0.1f, Interpolation.C), Actions.f(0.3f), Actions.n(0, -backButton.A()-4.0f, 0.3f, Interpolation.t)), 
						Actions.H(Actions.f(0.4f), Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t), Actions.B(0.0f, 0.0f))));
	}
	
	private void showBackButtonToolTips(){
		// Tooltips are only animated while the remote config's app-opened count is 3 or lower; the
		// value must parse as an int, or parseInt throws.
		if( Integer.parseInt(game.remoteConfig.getAppOpened()) > 3)
			return;
		
		// soundButton, centred over backButton in create, is the actor that carries the tooltip;
		// its chain ends by calling hideBackButtonToolTips.
		soundButton.k(Actions.s(Actions.I(Actions.f(1.5f), Actions.n(0, backButton.A()+1, 0.5f, Interpolation.C), Actions.f(0.25f), Actions.n(0, -5f, 0.25f, Interpolation.t)), 
				Actions.J(Actions.f(1.5f), Actions.B(0.7f, 0.7f), Actions.D(1.0f, 1.0f, 0.5f, Interpolation.C), Actions.f(14.0f), Actions.A(new Runnable() {
					@Override
					public void run() {
						hideBackButtonToolTips();
					}
				}))));
	}
	
	/**
	 * Premium users get the banner hidden and everyone else gets it shown; this runs from create
	 * and again when the host reports actionDialogClosed.
	 */
	private void showBannerAds(){
		
		if(platform.getPurchaseManager().isPremium(game.getPlatformCode())) {
			screen.hideBannerAd();
		}else {
			screen.showBannerAd();
		}
			
	}
	
	
	private void showToolTips(int toolTip){
		
	}
	
	/**
	 * Restyles the screen for light or dark mode. The board background and tile colours read the
	 * darkMode field rather than the parameter, so callers must set the field first, as create and
	 * onSideboardButtonClicked do.
	 */
	public void applyDarkModeTheme(boolean doesUseDarkmode){
		
		// create calls this before backButton and infoButton exist, so these two are skipped on
		// that first call and only restyled on later toggles.
		if(this.backButton != null)
			this.backButton.Y1(assetsHolder.getBackButtonStyle(doesUseDarkmode));
		
		if(this.infoButton != null)
			this.infoButton.Y1(assetsHolder.getInfoButtonStyle(doesUseDarkmode));
		
		// Dark mode uses fixed dark tints, and light mode uses themeColors plus fixed pinks for
		// sunburst and backgroundBox, the same pink backgroundBox gets in create.
		if(doesUseDarkmode){
			skyBox.h0(Color.n("202020"));
			gradationBackground.h0(Color.i);
			answerBox.h0(Color.h);
			sunburst.h0(LearningGame.contentManager.hexToColor("232323", 1));
			backgroundBox.h0(Color.i);
			
			System.out.println( "changeBackgroundPattern, darkmode: " + this.darkMode);
		}else{
			skyBox.h0(themeColors[0]);
			gradationBackground.h0(themeColors[1]);
			answerBox.h0(Color.n("119639"));
			sunburst.h0(LearningGame.contentManager.hexToColor("ffbaad", 1));
			backgroundBox.h0(LearningGame.contentManager.hexToColor("ffdfd9", 1));
			
			System.out.println( "changeBackgroundPattern, darkmode: " + this.darkMode);
		}

		// Fresh tile Images are created on every call, and all of them use the first pattern name
		// and the tint picked by darkMode.
		questionPanel.M1( assetsHolder.getBoardBackground(this.darkMode) );
		this.patternGroup.o();
		this.patternGroup.v0(screenWidth, screenHeight);
		// Tile counts come from create, where tileColumns = ceil(width/480) and tileRows =
		// ceil(height/480); on a 1280 by 720 stage that gives 3 columns and 2 rows, so the outer
		// loop runs 6 times with 3 tiles each.
		for(int i=0; i< ( tileRows*tileColumns ); ++i){
			for(int j=0; j<tileColumns; ++j){
				Image bubbleTile = new Image( this.skin.K(patternNames[0]) );
				bubbleTile.h0((this.darkMode ? Color.n("303030") : themeColors[2]));
				bubbleTile.q0(j*bubbleTile.K(), i*bubbleTile.A());
				this.patternGroup.H0(bubbleTile);
			}
		}
	}
	
	/**
	 * Called from a balloon listener once that balloon's tap animation ends, with acceptingInput
	 * already false. A right answer is written into the question label and starts resetStage,
	 * which later reopens input through refreshQuestion; a wrong answer reopens input at the end
	 * of its own animation.
	 */
	public void checkAnswer(t_2 answer){
		// The balloon's text is parsed as an int, so each balloon must hold only the digits
		// written by createQuestion.
		if(this.correctAnswer == Integer.parseInt(answer.d2().toString()) ){
			this.questionButton.T0(answer.d2().toString());
			resetStage();
			// Only a first-try success adds to correctCount, so a question answered wrong first
			// and right later adds nothing here.
			if(this.firstAttempt){
				this.correctCount ++;
				scoreLabel.T0( String.valueOf(this.correctCount));
				scoreLabel.J0();
				scoreLabel.q0(greenCloud.L() + greenCloud.K()/2 - scoreLabel.K()/2, greenCloud.N()+(greenCloud.A()*0.12f));
			}
		}else{
			// The wrong branch shows a cat at the tapped balloon, shakes gameGroup by intensity
			// 2.6 over 0.3, and fires the chalk particle effect at a point worked out from
			// answerBox, tinted by darkMode.
			showWrongAnswer(answer);
			answer.k(Actions.l());
			shakeImage(gameGroup, 2.6f, 0.3f);
			this.chalkParticles.h0((this.darkMode) ? Color.e : Color.I);
			this.chalkParticles.getParticleEffect().O( answerBox.L()+answerBox.K()/2, answerBox.N()+30);
			this.chalkParticles.getParticleEffect().P();
			gameGroup.k( 
					Actions.I( Actions.D(0.95f, 0.95f, 0.2f, Interpolation.i), Actions.f(0.1f), Actions.G( Actions.f(0.1f), Actions.D(1.0f, 1.0f, 0.2f, Interpolation.o)), Actions.A(new Runnable(){
						@Override
						public void run() {
							// wrongCount goes up only on the first miss of a question; later
							// misses on the same question change nothing, because firstAttempt is
							// cleared just after.
							if(firstAttempt){
								wrongCount++;
								correctLabel.T0( String.valueOf(wrongCount));
								correctLabel.J0();
								
								correctLabel.q0(redCloud.L() + redCloud.K()/2 - correctLabel.K()/2, redCloud.N()+(redCloud.A()*0.12f));
							}
							// Clearing firstAttempt here also stops a later right answer from
							// counting toward correctCount.
							firstAttempt = false;
							acceptingInput = true;
						}						
					}		
							
			)));
			System.out.println("wrong");
		}
		System.out.println(balloons.g+" << arrayOptions.size");
	}
	
	/**
	 * Plays the pop sound if it is loaded, then gives each balloon a new chain of actions.
	 */
	public void floatBalloons(){
		if(game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/popMath"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.I(game.getSoundFolder()+"/popMath"+game.getAudioExtension(), d_2.class).play();
		
		for(int i=0; i<balloons.g; ++i){
			balloons.get(i).p();
			balloons.get(i).k(Actions.L());
			balloons.get(i).s0(5.0f);
			balloons.get(i).m0(4);
			// The move's third argument is randomBetween(2, 6)/10, so a draw of 4 gives 0.4f, and
			// each balloon gets its own value. The y argument is questionPanel.N()-20, and the
			// balloon's own L() is kept as the first argument.
			balloons.get(i).k(
				Actions.G( Actions.q(balloons.get(i).L(), questionPanel.N()-20, (LearningGame.contentManager.randomBetween(2, 6)/10.0f), Interpolation.w),
				Actions.k(Actions.G(Actions.w(-10.0f, 2.0f), Actions.w(10.0f, 2.0f))) ));
		}
		
	}
	
	/**
	 * Builds the next question. It runs only from the Runnable in refreshQuestion, which then
	 * floats the balloons and reopens input.
	 */
	public void createQuestion(){
		this.questionCount++;
		this.firstAttempt = true;
		
		// Difficulty rises with the number of questions asked
		if(this.questionCount >= 10 && this.questionCount <= 20)
			this.gameLevel = 2;
		else if(this.questionCount > 20)
			this.gameLevel = 3;
		
		questionButton.T0("?");
		
		// questionCount is raised before the level checks, so questions 1 to 9 use level 1, 10 to
		// 20 use level 2, and 21 onward use level 3, where both operands are drawn between 10 and
		// 25.
		if(this.gameLevel == 1){
			this.firstNumber = LearningGame.contentManager.randomBetween(1, 5);
			this.secondNumber = LearningGame.contentManager.randomBetween(1, 5);
			// Worked example at level 1: operands 3 and 4 give correctAnswer 7, and both wrong
			// answers are then drawn with 1 and 10 as bounds and the correct answer passed as an
			// excluded value.
			this.correctAnswer = this.firstNumber + this.secondNumber;
			this.wrongAnswer1 = LearningGame.contentManager.randomExcluding(1, 10, 0, correctAnswer);
			// The second wrong answer also gets the first wrong answer among its arguments; the
			// first one passes 0 in that place.
			this.wrongAnswer2 = LearningGame.contentManager.randomExcluding(1, 10, this.wrongAnswer1, correctAnswer);
		}else if(this.gameLevel == 2){
			this.firstNumber = LearningGame.contentManager.randomBetween(1, 10);
			this.secondNumber = LearningGame.contentManager.randomBetween(1, 10);
			this.correctAnswer = this.firstNumber + this.secondNumber;
			this.wrongAnswer1 = LearningGame.contentManager.randomExcluding(1, 20, 0, correctAnswer);
			this.wrongAnswer2 = LearningGame.contentManager.randomExcluding(1, 20, this.wrongAnswer1, correctAnswer);
		}else{
			this.firstNumber = LearningGame.contentManager.randomBetween(10, 25);
			this.secondNumber = LearningGame.contentManager.randomBetween(10, 25);
			this.correctAnswer = this.firstNumber + this.secondNumber;
			this.wrongAnswer1 = LearningGame.contentManager.randomExcluding(1, 50, 0, correctAnswer);
			this.wrongAnswer2 = LearningGame.contentManager.randomExcluding(1, 50, this.wrongAnswer1, correctAnswer);	
		}
		// The operand labels get the real numbers here, replacing the random 1 to 9 digits that
		// the shuffle chain from refreshQuestion has been writing.
		this.answerOneButton.U0(this.firstNumber);
		this.answerTwoButton.U0(this.secondNumber);
		this.balloons.C();
		
		// Set options
        this.balloons.get(0).f2(String.valueOf(this.correctAnswer));
        this.balloons.get(1).f2(String.valueOf(this.wrongAnswer1));
        this.balloons.get(2).f2(String.valueOf(this.wrongAnswer2));
		this.balloons.C();
	}
	
	/**
	 * Starts a new round: it closes input, blanks the question label, plays the shuffle sound if
	 * loaded, and runs the operand shuffle until createQuestion and floatBalloons have run in turn
	 * from questionPanel's chain.
	 */
	public void refreshQuestion(){	
		// Input stays closed until the second Runnable below, so a tap cannot land between
		// createQuestion changing the answers and the balloons being shown.
		acceptingInput=false;
		this.questionButton.T0("");
		// The first Runnable builds the question and calls answerTwoButton.p(), the actor that
		// carries the shuffle chain; the second floats the balloons and only then reopens input.
		questionPanel.k(Actions.I( Actions.f(1.2f), Actions.A(new Runnable(){
				@Override
				public void run() {
					createQuestion();
					answerTwoButton.p();
				}
		}), Actions.f(0.3f), Actions.A(new Runnable(){
			@Override
			public void run() {
				floatBalloons();			
				acceptingInput=true;	
			}
		})));
		
		if(game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/shuffle"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.I(game.getSoundFolder()+"/shuffle"+game.getAudioExtension(), d_2.class).play();
		
		// Repeating chain that writes random 1 to 9 digits into both operand labels, with
		// Actions.f(0.07f) between writes.
		this.answerTwoButton.k(Actions.k(Actions.G( Actions.A(new Runnable() {
			@Override
			public void run() {
				answerOneButton.U0(LearningGame.contentManager.randomBetween(1, 9));
				answerTwoButton.U0(LearningGame.contentManager.randomBetween(1, 9));
			}
		}), Actions.f(0.07f))));
	}
	
	/**
	 * Starts the sideboard's chain after waitTime: create passes 2.0 and the info button passes 0.
	 * The target's first value is questionPanel.L()+questionPanel.K()+50.
	 */
	public void showSideboard(float waitTime){
		System.out.println("sideboard x: "+sideboard.K());
		sideboard.k( Actions.H( Actions.f(waitTime), Actions.q(questionPanel.L()+questionPanel.K()+50.0f, 0, 0.5f, Interpolation.F), Actions.A(new Runnable(){
			@Override
			public void run() {
				
			}
			
		})) );
	}
	
	@Override
	public void create () {
		// Builds the whole scene in a set order: settings, then assets, the stage, background
		// images, the score clouds, the board and answer labels, the balloons and buttons, the
		// adding of actors to the stage, input wiring, and finally the first question.
		audioSetting = Integer.parseInt( game.remoteConfig.getMusic() );

		// The stored dark mode string is compared with "0" ignoring case; any other value,
		// including "1", selects dark mode.
		if(game.getScoreTracker().getDarkMode().equalsIgnoreCase("0")){
			this.darkMode = false;
		}else{
			this.darkMode = true;
		}		
		
		// Queues the math skin and sounds before the skin and AssetLoader are used below.
		loadAssets();
		
		this.skin = game.analyticsTracker.getSkin();
		if(game.remoteConfig.getShowConsole().equalsIgnoreCase("0")){
			showTimerLabel = false;
		}else{
			showTimerLabel = true;
		}

		audioSetting = Integer.parseInt( game.remoteConfig.getMusic() );	
		assetsHolder = new AssetLoader(game);
		stage = new Stage( new b_2(game.getScreenWidth(), game.getScreenHeight()) );	
		
		game.analyticsTracker.assetManager.G();

		screenWidth = stage.b0();
		screenHeight = stage.X();
	
		// The sideboard gets its three buttons by label; onSideboardButtonClicked matches clicks
		// against these same labels.
		sideboard = new MathSideboard(game, (int) screenWidth - 80, this);
		sideboard.A0(screenWidth - 20);
		sideboard.resetSideboard();
		sideboard.addSideboardButton(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
		sideboard.addSideboardButton(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
		sideboard.addSideboardButton(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);
		sideboard.setDarkMode(this.darkMode);
		
		topBackground = new Image( assetsHolder.getBackgroundDrawable() );
		topBackground.h0( new Color(0f, 0f, 0f, 0f));
		topBackground.v0(0, 0);
		
		skyBox = new Image( game.getSkin().K("boxWhite") );
		skyBox.h0(Color.n("d4f1ff"));
		skyBox.v0( stage.b0(), stage.X() );
		skyBox.q0(0, 0);
		
		landscape = new Image(game.getSkin().J("landMultiPurpose"));
		landscape.h0(Color.n("89d9fe"));
		landscape.v0( stage.b0(), 64 );
		landscape.q0(0, 0);
		
		Image boat = new Image(game.getSkin().K("boat"));
		boat.q0(0, landscape.N()+landscape.A()-10);		
		boat.k(Actions.k( Actions.G(Actions.p( screenWidth+100, boat.N(), 200), Actions.o(-500, boat.N()) )));

		Image palmTree = new Image(game.getSkin().K("islandPalmTree"));
		palmTree.q0( (screenWidth-palmTree.K())-40-(game.getSafeInsetMax()), 30);
		
		Image tiki = new Image(game.getSkin().K("tent"));
		tiki.q0(palmTree.L()-tiki.K()-20, palmTree.N()+10);
		
		// Score
		scoreFont = LearningGame.contentManager.generateFontWithOutline( 20, AudioBookManager.fontMilky, 1.0f, Color.i);
		this.fonts.a(this.scoreFont);
		Label.LabelStyle textLabelStyle = new Label.LabelStyle();
		textLabelStyle.a = scoreFont;

		scoreLabel = new Label( "0", textLabelStyle );
		scoreLabel.h0(Color.e);
		greenCloud = new Image ( game.getSkin().K("cloudScoreGreen"));
		greenCloud.q0( 20, screenHeight-greenCloud.A()-20);
		greenCloud.m0(1);
		
		correctLabel = new Label("0", textLabelStyle );
		correctLabel.h0(Color.e);
		redCloud = new Image( game.getSkin().K("cloudScoreRed") );
		redCloud.q0( 20, greenCloud.N()-redCloud.A()-20);
		redCloud.m0(1);
		
		// Each score label is centred on its cloud's width and raised by 12% of the cloud's A();
		// checkAnswer repeats the same formula after each new value, since the label's width
		// changes with the text.
		this.scoreLabel.q0( greenCloud.L() + greenCloud.K()/2 - scoreLabel.K()/2, greenCloud.N()+ (greenCloud.A() * 0.12f) ); 
		this.correctLabel.q0( redCloud.L() + redCloud.K()/2 - correctLabel.K()/2, redCloud.N()+ (redCloud.A() * 0.12f) ); 
		

		// Create Answer Box
		gameGroup = new Group();
		gameGroup.v0(screenWidth, screenHeight);
		gameGroup.m0(1);
		
		questionPanel = new DeferredActor();
		questionPanel.M1( this.assetsHolder.getBoardBackground(this.darkMode) );
		
		// Board size: a 1280 by 720 phone gives v0 arguments of 1280*0.61 = 780.8 and 720-120 =
		// 600, and a tablet uses 0.60 and subtracts 360.
		questionPanel.v0(screenWidth * ( (game.isTablet()) ? 0.60f : 0.61f), screenHeight - ( (game.isTablet()) ? 360f : 120f) );
		questionPanel.q0( (screenWidth/2)-questionPanel.K()/2, 40);
		questionPanel.m0(1);
		questionPanel.B0( (screenHeight/2)-questionPanel.A()/2 );
		
		answerBox = new Image( game.getSkin().K("boxWhite"));
		answerBox.h0(Color.n("119639"));
		answerBox.v0(questionPanel.K()-20, questionPanel.A()-20);
		answerBox.q0(questionPanel.L()+questionPanel.K()/2-answerBox.K()/2, questionPanel.N()+10);
		
		// Wide screens get larger digits: 1280/720 is about 1.78, so size 60, while 2340/1080 is
		// about 2.17, so size 80.
		numberParticles = LearningGame.contentManager.generateFont( (screenWidth/screenHeight <= 1.8f) ? 60 : 80, AudioBookManager.fontMilky);
		
		this.patternGroup = new Group();
			
		gradationBackground = new Image( game.getSkin().H("gradationBG") );
		gradationBackground.h0(Color.n("00acff"));
		
		gradationBackground.m0(1);
		gradationBackground.v0(screenWidth + 40, screenHeight + 40 );
		gradationBackground.q0( stage.b0()/2 - gradationBackground.K()/2, stage.X()/2 - gradationBackground.A()/2 );
		
		// Tile counts for the pattern in applyDarkModeTheme, rounded up so partial tiles at the
		// edges are still covered.
		tileColumns = (int) Math.ceil( screenWidth/480 );
		tileRows = (int) Math.ceil( screenHeight/480 );
				
		dirtEffect = new ParticleEffect();
		dirtEffect.G( Gdx.e.internal("particleffects/learningcolors/whiteboardDirt.pe"), Gdx.e.internal("") );
				
		chalkParticles = new ParticleEffectActor( this.dirtEffect, (int) questionPanel.L(), (int) questionPanel.N() );
		chalkParticles.m0(1);
		
		// column pattern
		backgroundBox = new Image( game.getSkin().K("boxWhite") );
		backgroundBox.h0(LearningGame.contentManager.hexToColor("ffdfd9", 1f));
		backgroundBox.v0(screenWidth+40, screenHeight+40);
		backgroundBox.q0(screenWidth/2 - backgroundBox.K()/2, screenHeight/2 - backgroundBox.A()/2);
		
		sunburst = new Image( game.getSkin().K("sunburstGradationIn") );		
		sunburst.q0( screenWidth/2 - sunburst.K()/2, screenHeight/2 - sunburst.A()/2);
		sunburst.m0(1);
		sunburst.h0(LearningGame.contentManager.hexToColor("ffbaad", 1.0f));
		
		// One image per name is built, and each newly added one is reached with congratsClouds.n()
		// right after it is added; resetStage puts congratsClouds.first() on screen.
		for(int i=0; i<congratsNames.length; ++i){
			this.congratsClouds.a( new Image(assetsHolder.getSkin().K( congratsNames[i] )) );
			this.congratsClouds.n().q0( screenWidth/2 - this.congratsClouds.n().K()/2, screenHeight/2 - this.congratsClouds.n().A()/2 );
			this.congratsClouds.n().m0(1);
			this.congratsClouds.n().t0(0.0f);
		}
		
		this.cardSprites = new PausableGroup();
		for(int i=0; i<catNames.length; ++i){
			this.catCharacters.a( new Image(assetsHolder.getSkin().K( catNames[i] )) );
			this.catCharacters.n().q0( screenWidth/2 - this.congratsClouds.n().K()/2, screenHeight/2 - this.catCharacters.n().A()/2 );
			this.catCharacters.n().m0(1);
			this.catCharacters.n().t0(0.0f);
		}
		
		this.sideSprites = new PausableGroup();
		
		// Runs here because it needs skyBox, gradationBackground, answerBox, sunburst,
		// backgroundBox, questionPanel and patternGroup, which are all built above this call.
		applyDarkModeTheme(this.darkMode);
		
        Label.LabelStyle answerFontStyle = new Label.LabelStyle();
        answerFontStyle.a = numberParticles;
        answerFontStyle.b = Color.e;
        
        answerOneButton = new Label( "1", answerFontStyle );
        answerTwoButton = new Label( "2", answerFontStyle );
        operatorButton = new Label( operatorSymbol, answerFontStyle );
        equalsButton = new Label( "=", answerFontStyle );
        questionButton = new Label( "?", answerFontStyle );
        
        this.answerButtons.a(answerOneButton);
        this.answerButtons.a(answerTwoButton);
        this.answerButtons.a(operatorButton);
        this.answerButtons.a(equalsButton);
        this.answerButtons.a(questionButton);
        
        this.answerTable = new DeferredActor();
		this.answerTable.v0( answerBox.K(), answerBox.A() );
		this.answerTable.q0(questionPanel.L()+questionPanel.K()/2-answerBox.K()/2, questionPanel.N()+questionPanel.A()/2-answerTable.A()/2);
		
        // The equation reads operand, operator, operand, equals, answer; each cell uses r(6).
        this.answerTable.i1(this.answerOneButton).r(6);
        this.answerTable.i1(this.operatorButton).r(6);
        this.answerTable.i1(this.answerTwoButton).r(6);
        this.answerTable.i1(this.equalsButton).r(6);
        this.answerTable.i1(this.questionButton).r(6);
		
        gameGroup.m0(1);
        gameGroup.H0(this.chalkParticles);
        gameGroup.H0(this.answerBox);
        gameGroup.H0(this.questionPanel);
        gameGroup.H0(this.answerTable);
        gameGroup.v0(screenWidth, screenHeight);
        gameGroup.q0( screenWidth/2-gameGroup.K()/2, screenHeight/2-gameGroup.A()/2);
        System.out.println("sdds: "+gameGroup.K());
		
        // Create answer bubbles
		balloonParticles = LearningGame.contentManager.generateFont( 40, AudioBookManager.fontTondu);
		
		t_2.a_2 ButtonStyle1 = new t_2.a_2(); 
		ButtonStyle1.p = this.balloonParticles;
        ButtonStyle1.a = assetsHolder.getSkin().H( "balloonPink" );

        this.balloonPink = new t_2("1", ButtonStyle1 );
        this.balloonPink.c0(5.0f);
        this.balloonPink.b1(true);
        this.balloonPink.m( new ClickListener(){
            @Override
            public void k( InputEvent event, float x, float y, int pointer, int button ) {
              super.k(event, x, y, pointer, button );
              // Tapping closes acceptingInput at once, so a second tap while this balloon
              // animates, or a tap on another balloon, is ignored until checkAnswer or
              // refreshQuestion reopens it.
              if( (!balloonPink.S1()) && acceptingInput){
            	  
            	  acceptingInput=false;
            	  
            	  if (MathGameScreen.this.clickSound != null)
            	        MathGameScreen.this.clickSound.play();

            	  MathGameScreen.this.balloonPink.m0(1);	              	       	  
            	  // The pink balloon's chain has an extra Actions.f(0.4f) step before checkAnswer,
            	  // which the blue and yellow chains below do not have.
            	  MathGameScreen.this.balloonPink.k(Actions.I( Actions.B(0.95f, 0.95f), Actions.D(1.0f, 1.0f, 0.4f, Interpolation.R), Actions.f(0.4f), Actions.A(new Runnable() {
	                        @Override
	                        public void run() {
	                        	checkAnswer(balloonPink);
	                        		                        	
	                        }
	                    }) ));
          
              }
            }
          });
		
		t_2.a_2 ButtonStyle2 = new t_2.a_2(); 
		ButtonStyle2.p = this.balloonParticles;
		ButtonStyle2.a = assetsHolder.getSkin().H( "balloonBlue" );
        this.balloonBlue = new t_2("2", ButtonStyle2 );
        this.balloonBlue.c0(5.0f);
        this.balloonBlue.b1(true);
        this.balloonBlue.m( new ClickListener(){
            @Override
            public void k( InputEvent event, float x, float y, int pointer, int button ) {
              super.k(event, x, y, pointer, button );
              if( (!balloonBlue.S1()) && acceptingInput){	             
            	  
            	  acceptingInput=false;
            	  
            	  if (MathGameScreen.this.clickSound != null)
                	        MathGameScreen.this.clickSound.play();
            	  
            	  MathGameScreen.this.balloonBlue.m0(1);
	              MathGameScreen.this.balloonBlue.k( Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f, 1.0f, 0.4f, Interpolation.R ), Actions.A(new Runnable() {
	                        @Override
	                        public void run() {	                        
                        		checkAnswer(balloonBlue);                                      	                           	
	                        }
	                    }) ));

              }
            }
          });
        
		t_2.a_2 ButtonStyle3 = new t_2.a_2(); 
		ButtonStyle3.p = this.balloonParticles;
		ButtonStyle3.a = assetsHolder.getSkin().H( "balloonYellow" );	
		
        this.balloonYellow = new t_2("3", ButtonStyle3 );
        this.balloonYellow.b1(true);
        this.balloonYellow.m0(4);
        this.balloonYellow.c0(5.0f);
        this.balloonYellow.m( new ClickListener(){
            @Override
            public void k( InputEvent event, float x, float y, int pointer, int button ) {
              super.k(event, x, y, pointer, button );
              if( (!balloonYellow.S1()) && acceptingInput){

            	  acceptingInput=false;
            	  
            	  if (MathGameScreen.this.clickSound != null)
                	        MathGameScreen.this.clickSound.play();

            	  MathGameScreen.this.balloonYellow.m0(1);
	              MathGameScreen.this.balloonYellow.k( Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f, 1.0f, 0.4f, Interpolation.R ), 
	            		  Actions.A(new Runnable() {
	            			  @Override
	            			  public void run() {
	            				  checkAnswer(balloonYellow);
	            			  }
	                    }) ));	        	  
 
              }
            }
          });
      
        // The blue balloon is centred on the board, pink sits 20 units to its left, yellow 20
        // units to its right, and each starts at minus its own A(), the same kind of value
        // resetStage lowers them to again.
        balloonBlue.q0( questionPanel.L()+questionPanel.K()/2-balloonBlue.K()/2, -balloonBlue.A());
        balloonPink.q0( balloonBlue.L()-balloonPink.K()-20, -balloonPink.A());
        balloonYellow.q0( balloonBlue.L()+balloonBlue.K()+20, -balloonYellow.A());
        
        this.balloons.a(this.balloonPink);
        this.balloons.a(this.balloonBlue);
        this.balloons.a(this.balloonYellow);
        
		crescent = new Image(game.getSkin().K("crescent"));
		crescent.q0( 40, screenHeight-crescent.A()-40);
		// May be null; every listener checks for null before playing it.
		clickSound = game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, d_2.class);		
		
		backButton = new h_2( assetsHolder.getBackButtonStyle(darkMode) );		
				
		backButton.m0(1);
		backButton.b1(true);
		backButton.m( new ClickListener() {	
			@Override
			public boolean i (InputEvent event, float x, float y, int pointer, int button) {
				// The back button also needs acceptingInput, so it cannot start backToMenu while
				// an answer animation runs. It leaves input closed, since the screen is being
				// left.
				if((!backButton.S1()) && acceptingInput){
					
					acceptingInput=false;
					
					if (clickSound != null)
						clickSound.play();
					
					
					backButton.k( Actions.H(Actions.B(0.85f, 0.85f), Actions.D(1.0f, 1.0f, 0.7f, Interpolation.R), Actions.A(new Runnable(){
						@Override
						public void run() {
							backToMenu();					
						}
					}) ));					
					return super.i(event, x, y, pointer, button);
				}
				return super.i(event, x, y, pointer, button);
			}
		});
		backButton.q0(20, 20);
		
		backButton.X1(false);

		
		soundToggle = new h_2( assetsHolder.getSoundToggleStyle() );		
		
		soundToggle.m0(1);
		soundToggle.b1(true);
		soundToggle.m( new ClickListener() {	
			@Override
			public void k (InputEvent event, float x, float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);				
				// Flips the flag that resetStage checks before playing the yay sound. soundToggle
				// is not added to the stage directly, only to cardSprites inside resetStage.
				MathGameScreen.this.celebrationSoundOn = !MathGameScreen.this.celebrationSoundOn;				
			}

		});
		soundToggle.q0(screenWidth-soundToggle.K()-20, 20);
		soundToggle.t0(0.0f);
		
		soundButton = new h_2(assetsHolder.getSoundButtonStyle());
		soundButton.q0( backButton.L()+backButton.K()/2 - soundButton.K()/2, backButton.N()+backButton.A()/2 - soundButton.A()/2);     
		soundButton.t0(0.0f);
		soundButton.b1(true);
		soundButton.m0(1);
				
		// A music setting of "0" in the remote config gives V1(true), and any other value gives
		// false.
		if( game.remoteConfig.getMusic().equalsIgnoreCase("0") ){
			soundButton.V1(true);
		}else{
			soundButton.V1(false);
		}
		soundButton.X1(true);

		
		// info button
		infoButton = new h_2(assetsHolder.getInfoButtonStyle(darkMode));
		infoButton.m0(1);		
		infoButton.b1(true);
		infoButton.m( new ClickListener() {	
			@Override
			public boolean i (InputEvent event, float x, float y, int pointer, int button) {

				if (clickSound != null)
					clickSound.play();
							
				// showToolTips has no body, so a tap here plays the click and shows the sideboard
				// at once.
				showToolTips(0);
				showSideboard(0f);
				return super.i(event, x, y, pointer, button);
			}

		});		
		infoButton.q0(screenWidth - infoButton.K() - 20, 20);
		
	 	 // The key listener returns false, so the key events it receives are not marked as
	 	 // handled.
	 	 keyListener = new InputAdapter() {
		        @Override
		        public boolean keyDown(int key) {								
		          MathGameScreen.this.backButton.S1();
		          return false;
		        }
		      };
		      this.inputMultiplexer = new InputMultiplexer();
		      
		      tipGroup = new Group();		
		      
			overlay = new Group();
			overlay.q0(0,0);				
			
			
			stage.G( this.skyBox );
			stage.G( this.patternGroup );
			stage.G(this.gameGroup);
			stage.G( this.balloonPink );
			stage.G( this.balloonBlue );
			stage.G( this.balloonYellow );
			stage.G( this.sideSprites );
			stage.G( this.soundButton );
			stage.G( this.tipGroup);
			stage.G( backButton );		
			stage.G( infoButton );
			stage.G( this.greenCloud );stage.G( this.scoreLabel );
			stage.G( this.redCloud );
			stage.G( this.correctLabel );
			stage.G( this.sideboard );
			stage.G( this.cardSprites );
			stage.G( game.getFruitMatchScreen() );
			stage.G( game.getBannerAdHelper() );
			game.getBannerAdHelper().closeDialog2();
			
			stage.G(overlay);

		
		overlay.H0(game.getInterstitialAdHelper());
		
		this.storeScreen = game.getPurchaseManager();
		stage.G(storeScreen);
		
		Label hintLabel = game.getConsole();
		this.hintLabel = hintLabel;
		if(showTimerLabel){
			stage.G(hintLabel);
		}
		
		this.platform.getPurchaseManager().isPremium( this.game.getPlatformCode());
		
		  // The stage goes into the multiplexer first and the key listener second, so stage actors
		  // see input before the key listener.
		  Gdx.d.setInputProcessor(null);			
		  this.inputMultiplexer.b(this.stage);
		  this.inputMultiplexer.b(this.keyListener);
		  
		  Gdx.d.setInputProcessor(inputMultiplexer);
		  Gdx.d.setCatchKey(4, true);

		    // sessionName prefixes the memory report that update writes into hintLabel when the
		    // console is on.
		    sessionName = game.buildMediaReport();
		    
			// The last step of this chain logs the "TableAddition" event through the navigator.
			this.stage.F( Actions.J( Actions.i(0.0f), Actions.f(1.0f), Actions.h(1.8f, Interpolation.a),
	                 Actions.f(4.0f), Actions.A(new Runnable() {
	                   @Override
	                   public void run() {
	                	   screen.logEvent("TableAddition");
	                   }
	                 })) );

		      // Startup ends with the banner choice, the first-run tooltips, the sideboard after
		      // 2.0, and the first question.
		      showBannerAds();      
		      showBackButtonToolTips();   
		    showSideboard(2.0f);
		    
		    refreshQuestion();
	}
	 
	/**
	 * Celebrates a right answer and then starts the next round. The backgroundBox, sunburst,
	 * soundToggle and first congrats image are put into cardSprites for the celebration, and the
	 * final Runnable resets their t0 values to 0 and calls refreshQuestion.
	 */
	public void resetStage(){
		cardSprites.o();
		this.gameGroup.p();
		this.congratsClouds.C();
        cardSprites.H0(backgroundBox);
        cardSprites.H0(sunburst);    
        cardSprites.H0(soundToggle);

        cardSprites.H0(congratsClouds.first());
		
		// The first Runnable acts on gameGroup and the second makes the celebration layer show and
		// plays yay only when celebrationSoundOn is set and the sound is loaded.
		this.congratsClouds.first().k( Actions.K( Actions.A(new Runnable() {
			@Override
			public void run() {
				gameGroup.k(Actions.D(0.95f, 0.95f, 0.4f, Interpolation.i));
			}
			
		}), Actions.f(0.6f), Actions.A(new Runnable() {
			@Override
			public void run() {
				backgroundBox.t0(1.0f);
				soundToggle.t0(1.0f);
				sunburst.t0(0.9f);				
				if( celebrationSoundOn && game.analyticsTracker.assetManager.Y( game.getSoundFolder()+"/yay"+game.getAudioExtension(), d_2.class) ){
					game.analyticsTracker.assetManager.I( game.getSoundFolder()+"/yay"+game.getAudioExtension(), d_2.class).play();
				}
			}
		}), Actions.D(1.0f, 1.0f, 0.3f, Interpolation.t), Actions.f(1.5f), Actions.D(0.0f, 0.0f, 0.3f, Interpolation.n), Actions.f(0.2f), Actions.A( new Runnable() {
			@Override
			public void run() {
				sunburst.p();	
				cardSprites.o();
				backgroundBox.t0(0.0f);
				soundToggle.t0(0.0f);
				sunburst.t0(0.0f);					
				// refreshQuestion closes input again and reopens it only after the next question
				// is set up, so input stays closed for the whole celebration.
				refreshQuestion();
				
				gameGroup.k( Actions.I( Actions.f(0.1f), Actions.D(1.05f, 1.05f, 0.2f, Interpolation.o), Actions.f(0.95f), Actions.D(1.0f, 1.0f, 0.2f, Interpolation.o)  ));
				
				// Drop the balloons below the screen again
				for( int i=0; i < balloons.g; ++i){
					// Example: a balloon with A() of 100 and a draw of 50 gets -150, so the
					// balloons sit at different depths before they float up again.
					balloons.get(i).B0( -balloons.get(i).A() - LearningGame.contentManager.randomBetween(10, 200) );
				}
			}
		} )));
		
		// The sunburst gets a repeating chain built from Actions.w(-2.0f, 0.3f).
		sunburst.k( Actions.k( Actions.w(-2.0f, 0.3f)));
	}
	
	/**
	 * Shakes the group with small moves to random points near the origin, then moves it back there.
	 * @param visual - the group to shake
	 */
	public void shakeImage(Group visual, float intensity, float speed){
		// Step count is speed/0.02 truncated, so checkAnswer's 0.3 gives 15 random steps plus the
		// final step back.
		int noOfShakes = (int) (speed/0.02f);
		t0.h_2 a = Actions.E();
		for(int i=0; i<noOfShakes; ++i){
			// Each offset is (v - 0.5) * intensity * 2 for a value v from MathUtils.j(); v = 0.75
			// with intensity 2.6 gives 1.3.
			a.i( Actions.p((MathUtils.j()-0.5f) * intensity * 2, (MathUtils.j()-0.5f) * intensity * 2, 0.02f));
		}
		a.i( Actions.p(0.0f, 0.0f, 0.02f));
		visual.k(a);
	}
	
	/**
	 * Frees what create made and unloads what loadAssets requested; the disposed flag is set early
	 * so a tooltip Runnable that runs afterwards returns early.
	 */
	@Override
	public void dispose () {
		this.dirtEffect.dispose();
		disposed = true;
		this.assetsHolder.dispose();
		// The fonts array holds only scoreFont; the two fonts built with generateFont are disposed
		// just below.
		for(int i=0; i<fonts.g; ++i){
			this.fonts.get(i).dispose();
		}

		numberParticles.dispose();
		balloonParticles.dispose();
		skin.dispose();
		game.analyticsTracker.unloadMathSkin();
		unloadAssets();
		stage.dispose();
	}
		
	/**
	 * Requests the math atlas and the yay, shuffle, popMath and failed sounds only if the Y check
	 * on each path fails; unloadAssets must list the same paths. The code that plays sounds checks
	 * the same way and skips any sound not loaded.
	 */
	public void loadAssets(){
		if ( !game.analyticsTracker.assetManager.Y("skin/math.pack", TextureAtlas.class) ) 
			game.analyticsTracker.assetManager.Z("skin/math.pack", TextureAtlas.class);


		if ( !game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/yay"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.Z(game.getSoundFolder()+"/yay"+game.getAudioExtension(), d_2.class);
			
		if ( !game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/shuffle"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.Z(game.getSoundFolder()+"/shuffle"+game.getAudioExtension(), d_2.class);	

		if ( !game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/popMath"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.Z(game.getSoundFolder()+"/popMath"+game.getAudioExtension(), d_2.class);
		
		if ( !game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/failed"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.Z(game.getSoundFolder()+"/failed"+game.getAudioExtension(), d_2.class);
		
		game.analyticsTracker.assetManager.G();
	}
	
	/**
	 * Mirrors loadAssets path for path, removing each asset only when the Y check finds it.
	 */
	public void unloadAssets(){
		
		if ( game.analyticsTracker.assetManager.Y("skin/math.pack", TextureAtlas.class) ) 
			game.analyticsTracker.assetManager.g0("skin/math.pack");

		if ( game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/yay"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.g0(game.getSoundFolder()+"/yay"+game.getAudioExtension());
			
		if ( game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/shuffle"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.g0(game.getSoundFolder()+"/shuffle"+game.getAudioExtension());	

		if ( game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/popMath"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.g0(game.getSoundFolder()+"/popMath"+game.getAudioExtension());
		
		if ( game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/failed"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.g0(game.getSoundFolder()+"/failed"+game.getAudioExtension());
		
		game.analyticsTracker.assetManager.G();
	}
	
	/**
	 * Each signal is tested in its own if, not an else-if chain, so handlers do not depend on each
	 * other's order.
	 */
	@Override
	public void fromMainActivity(int signal) {
		// The banner is only loaded for users who are not premium.
		if (signal == LearningGame.actionLoadBanner) {
			if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
				game.getAdActions().loadBannerAd();
			}
		}
		
		 if (signal == LearningGame.actionBackToMenu) {
			 backToMenu();
		    }
		 
	    if (signal == LearningGame.actionPremiumPurchased)
	    	game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
	    
	    if (signal == LearningGame.actionOpenStore)
	    	storeScreen.showStore(0);
	    
	    // Lets the host reopen input, the only path shown here that does so apart from checkAnswer
	    // and refreshQuestion.
	    if (signal == LearningGame.actionEnableInput) {
	    	acceptingInput=true;
	    }

	    if (signal == LearningGame.actionRewardEarned){
	      	Gdx.a.log("IAB", "POST_REWARDED_AD_SHOW");
	    	game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
	    }
	    
	    // Signal nineteen clears interstitialReady, and signal twenty sets it back through a
	    // Runnable on tipGroup after Actions.f(30).
	    if (signal == LearningGame.actionCodeNineteen){
	    	interstitialReady= false;
	    }
	    
	    if (signal == LearningGame.actionCodeTwenty){
	    	// tipGroup is built in create, so a signal twenty that arrives before create has no
	    	// effect.
	    	if(tipGroup != null){
	    		tipGroup.k(Actions.G(Actions.f(30), Actions.A(new Runnable(){
					@Override
					public void run() {
						interstitialReady = true;
					}	    			
	    		})));
	    	}
	    }
	    
	    // Closing a dialog repeats the premium check so the banner matches the purchase state.
	    if(signal == LearningGame.actionDialogClosed){
	    	showBannerAds();
	    }
	}
	
	/**
	 * Matches the clicked actor's B() against the three sideboard labels, ignoring case; the ifs
	 * are separate, so a label can only trigger its own action.
	 */
	@Override
	public void onSideboardButtonClicked(Actor visual){
			System.out.println("command: "+visual.B() + " || darkmode: " + this.darkMode);
        	
        	// The field is flipped before setDarkMode and applyDarkModeTheme, because
        	// applyDarkModeTheme reads the field for the board and tiles.
        	if( visual.B().equalsIgnoreCase( MathSideboard.SideboardAction.DARKMODE.getLabel() )  ){
        		
        		this.darkMode = !this.darkMode;
        		
				sideboard.setDarkMode(this.darkMode);
				
        		applyDarkModeTheme(this.darkMode);
        	}
        	
        	if( visual.B().equalsIgnoreCase( MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel() )  ){
        		sideboard.toggleBallVisibility();
        	}
        	
        	if( visual.B().equalsIgnoreCase( MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel() )  ){
        		sideboard.arrangeBalls();
        	}
	}
	
	@Override
	public void pause () {

	}

	
	/**
	 * While updatingAssets is set, each frame calls h0 on the asset manager and clears the flag
	 * once R() reaches 1 or more; then the stage is updated with the frame delta and drawn.
	 */
	@Override
	public void render () {	
		
		if(updatingAssets){
			game.analyticsTracker.assetManager.h0();
			System.out.println("progress: "+ game.analyticsTracker.assetManager.R());
			if(game.analyticsTracker.assetManager.R() >= 1){
				
				System.out.println("ASSET UPDATED: "+ game.analyticsTracker.assetManager.R());
				
				updatingAssets = false;
			}
		}
		stage.l(Gdx.b.getDeltaTime());
		stage.P();
	}

	/**
	 * Passes the new window size to the stage's a0() with true as the third argument.
	 */
	@Override
	public void resize (int width, int height) {
	    stage.a0().n(width, height, true);
	}

	/**
	 * Calls h0 and then G on the shared asset manager when the app resumes.
	 */
	@Override
	public void resume () {
		game.analyticsTracker.assetManager.h0();
		game.analyticsTracker.assetManager.G();
	}
	
	@Override
	public void onSideboardDragged(Actor actor) {
	      
		
	}

	/**
	 * Shows one random cat image centred on the tapped actor and plays the failed sound if it is
	 * loaded.
	 */
	public void showWrongAnswer(Actor position){
		sideSprites.M0();
		

		// The index is drawn from 0 to catCharacters.g-1, so with the four names in catNames the
		// upper bound is 3.
		Image wrongMark = catCharacters.get( LearningGame.contentManager.randomBetween( 0, catCharacters.g-1 ));
		wrongMark.t0(0.0f);
		wrongMark.q0( position.L() + position.K()/2 - wrongMark.K()/2, position.N() + position.A()/2 - wrongMark.A()/2 );
		wrongMark.m0( 1 );
		sideSprites.H0(wrongMark);
		
		wrongMark.k( 
			Actions.H( Actions.D(0.6f, 0.6f, 0.4f, Interpolation.w ), Actions.f(1.5f), Actions.D(0.0f, 0.0f, 0.2f, Interpolation.F))
		);				
		
		if( game.analyticsTracker.assetManager.Y(game.getSoundFolder()+"/failed"+game.getAudioExtension(), d_2.class) )
			game.analyticsTracker.assetManager.I(game.getSoundFolder()+"/failed"+game.getAudioExtension(), d_2.class).play();
	}
	
	/**
	 * Advances the chalk particle actor by the frame delta, and refreshes the console text when it
	 * is turned on.
	 */
	@Override
	public void update() {
		chalkParticles.j( Gdx.b.getDeltaTime());
		
		// hintLabel is added to the stage only when showTimerLabel is set in create, so its text
		// is only written in that case.
		if(showTimerLabel){
			hintLabel.T0( sessionName + game.buildMemoryReport() );
		}
	}

	/**
	 * The info button's chain moves by +20 and then -20, so it ends where it started.
	 */
	@Override
	public void onSideboardClosed(Actor actor) {
		infoButton.k( Actions.I( Actions.f(0.1f), Actions.n( 20.0f, 0, 0.15f, Interpolation.o), Actions.f(0.2f), Actions.n( -20.0f, 0, 0.35f, Interpolation.R )) );
	}

}
