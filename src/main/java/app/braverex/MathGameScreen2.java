/*
 * Runs a multiplication quiz on its own scene2d Stage. create builds the board, three answer
 * balloons, score clouds, buttons and a MathSideboard panel, then calls startNewRound.
 * startNewRound flashes random digits in the operand labels, calls createQuestion to pick two
 * operands by difficulty tier and write the product and two other numbers into the balloons, and
 * then calls animateBalloons. A tap that passes the firstTouch gate reaches onBalloonTapped, which
 * either runs the celebration in resetBoard, whose last step calls startNewRound again, or shows a
 * giraffe, shakes the board and records a miss. The answerPending flag lets only the first tap of
 * each question change the green or red score, and the sounds queued in loadAssets are released
 * through unloadAssets in dispose.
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

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;


import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Passed as the listener argument when sideboardPanel is constructed in create;
 * onSideboardButtonClicked, onSideboardClosed and onSideboardDragged are its ScreenListener
 * callbacks.
 */
public class MathGameScreen2 extends BaseScreen implements ScreenListener {
     // Layout
     private Image background;
     private Image boxBackground;
     private Image landBackground;
     private Image boxWhiteOverlay, sunburstGradient;
     private Group shakeGroup;
     private Group overlayGroup;
     private Group touchBlocker;
     private Image crescent;
     private Image gradationBackground;
     /**
      * Holds the board background from assetLoader.getBoardBackground. Its position and size are
      * the reference from which create places the whiteboard, answerGroup, the balloons and the
      * particle actor, and applyBackgroundTheme swaps its background when the theme changes.
      */
     private DeferredActor sideboard;
     /**
      * Panel given the dark mode, change object and reset position buttons in create;
      * moveSideboard animates it and onSideboardButtonClicked handles its buttons.
      */
     private MathSideboard sideboardPanel;
     private Image whiteboard;
     private ParticleEffect particleEffect;
     private ParticleEffectActor whiteboardDirt;
     private ImageButton soundButton;

     // Answer options and question
     private Label optionOne;
     private Label optionTwo;
     private Label optionThree;
     private Label optionEquals;
     private Label questionLabel;
     /**
      * Lays out the five question labels in the order optionOne, optionThree, optionTwo,
      * optionEquals, questionLabel, so the equalsSymbol label sits between the two operands.
      */
     private DeferredActor answerGroup;

     // Balloons
     private Group balloonGroup;
     private TextButton balloonPink;
     private TextButton balloonBlue;
     private TextButton balloonYellow;
     private PausableGroup balloonGiraffeGroup;
     private PausableGroup balloonRoot;

     // UI Elements
     private Label scoreRedLabel;
     private Image cloudScoreRed;
     private Label scoreGreenLabel;
     private Image cloudScoreGreen;
     private Label scoreLabel;
     /**
      * Despite its name this button leads back to the menu: its listener calls backToMenu, and
      * both create and applyBackgroundTheme give it the style from getBackButtonStyle. It shares
      * the firstTouch gate with the balloons, so it does nothing while a balloon tap is being
      * resolved.
      */
     private ImageButton darkModeButton;
     /**
      * Opens the sideboard: its listener plays the click sound and calls moveSideboard with no
      * delay. applyBackgroundTheme swaps its style with the theme.
      */
     private ImageButton toolTipButton;
     /**
      * Holds the style from getTooltipStyle and is the actor that showBackButtonToolTips and
      * hideBackButtonToolTips animate; it has no click listener of its own.
      */
     private ImageButton backButton;
     /**
      * Set in create to the app's purchase manager and added to the stage; fromMainActivity calls
      * showStore(0) on it for actionOpenStore.
      */
     private StoreScreen gameOverlay;

     // Fonts
     private BitmapFont answerTable;
     private BitmapFont balloonTable;
     private BitmapFont scoreFont;

     // Data collections
     private Array<u0.s_2> balloonRowActors;
     private Array<Label> optionActors;
     private Array<TextButton> balloonActors;
     private Array<Label> answerRowActors;
     private Array<ImageButton> toolTipActors;
     private Array<Image> sideboardActors;
     private Array<Image> giraffeActors;
     private Array<Image> giraffeFlyActors;
     /**
      * Fonts that dispose releases in a loop. create adds only scoreFont here, while answerTable
      * and balloonTable are disposed by name, so a new generated font belongs in one path or the
      * other but not both.
      */
     private Array<BitmapFont> particleList;

     // Application system
     private LearningGame app;
     private AdController analytics;
     private InputMultiplexer inputMultiplexer;
     private InputAdapter keyListener;
     private Stage stage;
     private AssetLoader assetLoader;

     // Screen and layout
     private float screenWidth;
     private float screenHeight;
     Skin skin;

     // Game configuration
     private ScreenNavigator screenBase;
     private Sound popSound;
     /**
      * Gate shared by every balloon listener and the menu button: a tap proceeds only while it is
      * true and sets it to false at once, so a second tap during the pop animation is dropped. It
      * becomes true again after a miss has been booked, in the last run step of startNewRound's
      * chain, or on actionEnableInput.
      */
     private boolean firstTouch = true;
     private boolean debugMode = false;
     private int playerLevel = 0;
     private boolean disposed = false;

     // Game state
     boolean answerPending = true;
     private boolean assetUpdating;
     /**
      * Flipped by soundButton and checked only before the yay sound in resetBoard; the pop,
      * shuffle and failed sounds ignore it.
      */
     private boolean yayEnabled;

     // Game data
     private String userName;

     /**
      * Image names for the background tiles; applyBackgroundTheme picks one of them at random for
      * each tile.
      */
     public String[] patternKids = { "patternKid1", "patternKid2", "patternKid3" };
     /**
      * Image names for the wrong answer giraffes; create builds one Image per name into
      * giraffeActors and showFailedFeedback picks among them.
      */
     String [] giraffeNames = {"giraffeShrug", "giraffeLaughingPointing", "giraffeAnnoyed"};
    /**
     * Image names for the celebration giraffes built into sideboardActors; resetBoard uses the
     * first element of that array after its C() call.
     */
    String[] congratsGiraffeNames = {"congratsGiraffe", "congratsGiraffeFrontSign", "giraffeFlies"};
    /**
     * Text of optionThree, which answerGroup places between the two operands, so the board reads
     * operand, this symbol, operand, equals sign, question mark.
     */
    public String equalsSymbol = "x";
public boolean darkMode = false;
    /**
     * Light mode colours: index 0 goes to boxBackground, index 1 to gradationBackground and index
     * 2 to the pattern tiles; dark mode uses fixed colours instead.
     */
    Color[] backgroundColors;
     private boolean backAllowed = true;
     // Question logic
     int questionNumber = 0;
     int extraCount = 0;
     int correctCount = 0;
     int wrongCount = 0;

     /**
      * Starting values only: create ends with startNewRound, which clears firstTouch, and
      * createQuestion replaces these before animateBalloons runs and taps are allowed again.
      */
     int operandA = 1, operandB = 2;
     int correctAnswer = 3;
     int wrongAnswerOne = 1;
     int wrongAnswerTwo = 2;
     /**
      * Number of 480 unit tiles across and up the stage, rounded up in create; a 1280 by 720 stage
      * gives 3 columns and 2 rows.
      */
     private int patternColumns, patternRows;
     /**
      * Starts at 1 and is only ever raised by createQuestion; the switch there maps 1, 2 and any
      * other value to three operand ranges.
      */
     int questionTier = 1;
     /**
      * Only allocates the actor arrays, stores the app, navigator and ad controller, fixes the
      * three light mode colours and hides the banner. All actors are built later in create, and
      * create's call to showBannerAds can show the banner again for users who are not premium.
      */
     public MathGameScreen2(LearningGame _game, ScreenNavigator _screenbase, AdController _adController) {
          this.balloonActors = new Array<>();
          this.balloonRowActors = new Array<>();
          this.answerRowActors = new Array<>();
          this.toolTipActors = new Array<>();
          this.optionActors = new Array<>();
          this.sideboardActors = new Array<>();
          this.giraffeActors = new Array<>();
        this.giraffeFlyActors = new Array<>();
        this.particleList = new Array<>();
          yayEnabled = true;
          backgroundColors = new Color[]{Color.valueOf("fcd2d2"), Color.valueOf("f9d5d5"), Color.valueOf("fdeeee")};
          app = _game;
          analytics = _adController;
          screenBase = _screenbase;
          screenBase.hideBannerAd();
     }

    /**
     * Recolours the backgrounds and rebuilds the tile pattern for the given theme. It needs
     * boxBackground, gradationBackground, whiteboard, sunburstGradient, boxWhiteOverlay,
     * sideboard, shakeGroup and the pattern grid size, so create calls it only after those exist;
     * the two buttons are created later in create, which is why they are null checked. The
     * sideboard background and tile colour read the darkMode field while the rest reads the
     * parameter; both callers pass darkMode, so the two agree.
     */
    public void applyBackgroundTheme(boolean isDarkMode) {
        if (darkModeButton != null) {
            darkModeButton.Y1(assetLoader.getBackButtonStyle(isDarkMode));
        }
        if (toolTipButton != null) {
            toolTipButton.Y1(assetLoader.getInfoButtonStyle(isDarkMode));
        }
        if (isDarkMode) {
            boxBackground.h0(Color.h);
            gradationBackground.h0(Color.i);
            whiteboard.h0(Color.h);
            sunburstGradient.h0((LearningGame.contentManager).hexToColor("232323", 1.0F));
            boxWhiteOverlay.h0(Color.i);
            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        } else {
            boxBackground.h0(backgroundColors[0]);
            gradationBackground.h0(backgroundColors[1]);
            whiteboard.h0(Color.valueOf("119639"));
            sunburstGradient.h0((LearningGame.contentManager).hexToColor("ffbaad", 1.0F));
            boxWhiteOverlay.h0((LearningGame.contentManager).hexToColor("ffdfd9", 1.0F));
            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        }

        // Each call adds a fresh, randomly chosen set of tiles to shakeGroup, so toggling dark
        // mode also reshuffles the pattern; gradationBackground is added after the tiles.
        DeferredActor d = sideboard;
        d.M1(assetLoader.getBoardBackground(darkMode));
        shakeGroup.o();
        shakeGroup.v0((float) screenWidth, (float) screenHeight);

       // Tile the background with randomly chosen pattern images
       for (int row = 0; row < patternRows * patternColumns; row++) {
            for (int col = 0; col < patternColumns; col++) {
                // The tile image is drawn from patternKids with bounds 0 and length - 1, and each
                // tile's coordinates are its column and row index multiplied by that image's own
                // K() and A() values.
                Image character = new Image(skin.K(patternKids[LearningGame.contentManager.randomBetween(0, patternKids.length - 1)]));
                character.h0(darkMode ? Color.valueOf("515151") : backgroundColors[2]);
                character.q0((float) (col * character.K()), (float) (row * character.A()));
               shakeGroup.H0(character);
            }
        }
        shakeGroup.H0(gradationBackground);
    }

     /**
      * Saves the theme as "1" or "0" in the score tracker, the format create reads back, then lets
      * a stage action chain pick the next screen in its run step. checkAdAvailability is asked
      * again for each branch: 0 goes straight to MenuScreen, 3 goes to OfflineAdScreen with
      * LearningGame.levelTwo, and 1 shows an interstitial whose callback opens MenuScreen; any
      * other value leaves this screen in place. Each branch that changes screen passes a new
      * InterstitialLoadingScreen with the text "Loading..".
      */
     private void backToMenu() {
          this.screenBase.clearInterstitialShowing();
        this.app.getScoreTracker().setDarkMode(this.darkMode ? "1" : "0");
          this.stage.F(Actions.G(Actions.i(0.5F), Actions.run(new Runnable() {
            public void run() {
                if (MathGameScreen2.this.app.checkAdAvailability() == 0) {
                    MathGameScreen2.this.app.getPlatformBridge().changeScreen(new MenuScreen(MathGameScreen2.this.app, MathGameScreen2.this.screenBase, MathGameScreen2.this.analytics), new InterstitialLoadingScreen(MathGameScreen2.this.app, "Loading..", -1, true, MathGameScreen2.this.screenBase, MathGameScreen2.this.analytics));
                } else if (MathGameScreen2.this.app.checkAdAvailability() == 3) {
                    MathGameScreen2.this.app.getPlatformBridge().changeScreen(new OfflineAdScreen(MathGameScreen2.this.app, MathGameScreen2.this.screenBase, MathGameScreen2.this.analytics, LearningGame.levelTwo),
                    new InterstitialLoadingScreen(MathGameScreen2.this.app, "Loading..", -1, true, MathGameScreen2.this.screenBase, MathGameScreen2.this.analytics));
                } else if (MathGameScreen2.this.app.checkAdAvailability() == 1) {
                    MathGameScreen2.this.screenBase.showInterstitialAd(new Runnable() {
                        public void run() {
                            MathGameScreen2.this.app.getPlatformBridge().changeScreen(new MenuScreen(MathGameScreen2.this.app, MathGameScreen2.this.screenBase, MathGameScreen2.this.analytics), new InterstitialLoadingScreen(MathGameScreen2.this.app, "Loading..", -1, true, MathGameScreen2.this.screenBase, MathGameScreen2.this.analytics));
                        }
                    });
                }

            }
        })));
      }

    /**
     * Guarded by the disposed flag because it is reached from the last run step of an action chain
     * started in showBackButtonToolTips rather than from a direct call.
     */
    private void hideBackButtonToolTips() {
        if (!this.disposed) {
            this.backButton.k(Actions.s(Actions.H(Actions.n(0.0F, 4.0F, 0.1F, Interpolation.C), Actions.f(0.3F), Actions.n(0.0F, -this.darkModeButton.A() - 4.0F, 0.3F, Interpolation.t)), Actions.H(Actions.f(0.4F), Actions.D(0.7F, 0.7F, 0.3F, Interpolation.t), Actions.B(0.0F, 0.0F))));
        }

    }

    /**
     * Shows the tooltip animation only while the parsed getAppOpened value is 3 or less, so 2
     * shows it and 4 skips it; a value that is not an integer makes Integer.parseInt throw. The
     * final run step calls hideBackButtonToolTips, so the hide animation follows without further
     * input.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(this.app.remoteConfig.getAppOpened()) <= 3) {
            this.backButton.k(Actions.s(Actions.I(Actions.f(1.5F), Actions.n(0.0F, this.darkModeButton.A() + 1.0F, 0.5F, Interpolation.C), Actions.f(0.25F), Actions.n(0.0F, -5.0F, 0.25F, Interpolation.t)), Actions.J(Actions.f(1.5F), Actions.B(0.7F, 0.7F), Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C), Actions.f(14.0F), Actions.run(new Runnable() {
                public void run() {
                    MathGameScreen2.this.hideBackButtonToolTips();
                }
            }))));
        }

    }

     /**
      * Premium users on this platform get the banner hidden and everyone else gets it shown;
      * called from create and again for actionDialogClosed.
      */
     private void showBannerAds() {
          if (this.analytics.getPurchaseManager().isPremium(this.app.getPlatformCode())) {
               this.screenBase.hideBannerAd();
          } else {
               this.screenBase.showBannerAd();
          }

     }

     private void showToolTips(int _playerLevel) {
     }

     /**
      * Resolves a tap once the balloon's pop chain has finished. The balloon's d2() value is
      * parsed as an integer and compared with correctAnswer, so a non-numeric value would throw
      * NumberFormatException. On a match the value is copied into questionLabel and resetBoard
      * starts the celebration; otherwise the miss feedback runs and taps are re-enabled for
      * another try on the same question.
      */
     public void onBalloonTapped(TextButton balloonRef) {
          if (correctAnswer == Integer.parseInt(((Object)balloonRef.d2()).toString())) {
               questionLabel.T0(((Object)balloonRef.d2()).toString());
               resetBoard();

               // Counted only if no miss happened on this question: createQuestion sets
               // answerPending to true and the first wrong tap clears it.
               if (answerPending) {
                    ++correctCount;
                    scoreGreenLabel.T0(String.valueOf(correctCount));
                    scoreGreenLabel.J0();
                    // The same expression create uses for this label is evaluated again after the
                    // count changes, because it depends on the label's own K() value, which can
                    // change when the text gains a digit, for example going from 9 to 10.
                    scoreGreenLabel.q0(cloudScoreGreen.L() + cloudScoreGreen.K() / 2.0F - scoreGreenLabel.K() / 2.0F,
                        cloudScoreGreen.N() + cloudScoreGreen.A() * 0.12F);
               }
          } else {
               // Wrong answer path: a giraffe over the tapped balloon, a shake of balloonGroup, a
               // burst from whiteboardDirt at a point taken from the whiteboard, and then a chain
               // on balloonGroup whose final run step books the miss.
               showFailedFeedback((Actor) balloonRef);
               balloonRef.k(Actions.l());
               // With a duration of 0.3 and steps of 0.02 this produces about 15 random steps in
               // shakeImage, plus one final step with zero arguments.
               shakeImage(balloonGroup, 2.6F, 0.3F);
               whiteboardDirt.h0(darkMode ? Color.e : Color.I);
               // The point is derived from the whiteboard, its L() plus half its K() and its N()
               // plus 30, so the burst follows the board wherever create has placed it.
               whiteboardDirt.getParticleEffect().O(whiteboard.L() + whiteboard.K() / 2.0F, whiteboard.N() + 30.0F);
               whiteboardDirt.getParticleEffect().P();
               balloonGroup.k(Actions.I(
                    Actions.D(0.95F, 0.95F, 0.2F, Interpolation.i),
                    Actions.f(0.1F),
                    Actions.G(Actions.f(0.1F), Actions.D(1.0F, 1.0F, 0.2F, Interpolation.o)),
                    Actions.run(new Runnable() {
                         // Runs only after the board chain, so the miss is booked and taps come
                         // back once the feedback has played. answerPending goes false so no
                         // further tap on this question scores, and firstTouch goes true so the
                         // player can keep trying until the correct balloon ends the question.
                         public void run() {
                              if (answerPending) {
                                   ++wrongCount;
                                   scoreRedLabel.T0(String.valueOf(wrongCount));
                                   scoreRedLabel.J0();
                                   scoreRedLabel.q0(cloudScoreRed.L() + cloudScoreRed.K() / 2.0F - scoreRedLabel.K() / 2.0F, cloudScoreRed.N() + cloudScoreRed.A() * 0.12F);
                              }

                              answerPending = false;
                              firstTouch = true;
                         }
                    })
               ));
               System.out.println("wrong");
          }

          System.out.println(balloonActors.size + " << arrayOptions.size");
     }

     /**
      * Creates floating animation effect for balloon actors
      */
     public void animateBalloons() {
          if (app.analyticsTracker.assetManager.Y(app.getSoundFolder() + "/popMath" + app.getAudioExtension(), Sound.class)) {
               app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/popMath" + app.getAudioExtension(), Sound.class).play();
          }

          for (int i = 0; i < this.balloonActors.size; ++i) {
               balloonActors.get(i).p();
               balloonActors.get(i).k(Actions.L());
               balloonActors.get(i).s0(5.0F);
               balloonActors.get(i).m0(4);
               balloonActors.get(i).k(Actions.G(
                   Actions.q(balloonActors.get(i).L(), sideboard.N()-20.0F, LearningGame.contentManager.randomBetween(2, 6) / 10.0F, Interpolation.w),
                   Actions.k(Actions.G(Actions.w(-10.0F, 2.0F), Actions.w(10.0F, 2.0F)))
               ));
          }

     }

     /**
      * Queues the math atlas and four sounds only where the Y check for that path fails, then
      * calls G() once; create runs this before loadMathSkin. unloadAssets checks the same five
      * paths, so an asset added here needs a matching entry there.
      */
     public void loadAssets() {
          if (!this.app.analyticsTracker.assetManager.Y("skin/math.pack", TextureAtlas.class)) {
               this.app.analyticsTracker.assetManager.Z("skin/math.pack", TextureAtlas.class);
          }

          if (!this.app.analyticsTracker.assetManager.Y(this.app.getSoundFolder() + "/yay" + this.app.getAudioExtension(), Sound.class)) {
               this.app.analyticsTracker.assetManager.Z(this.app.getSoundFolder() + "/yay" + this.app.getAudioExtension(), Sound.class);
          }

          if (!this.app.analyticsTracker.assetManager.Y(this.app.getSoundFolder() + "/shuffle" + this.app.getAudioExtension(), Sound.class)) {
               this.app.analyticsTracker.assetManager.Z(this.app.getSoundFolder() + "/shuffle" + this.app.getAudioExtension(), Sound.class);
          }

          if (!this.app.analyticsTracker.assetManager.Y(this.app.getSoundFolder() + "/popMath" + this.app.getAudioExtension(), Sound.class)) {
               this.app.analyticsTracker.assetManager.Z(this.app.getSoundFolder() + "/popMath" + this.app.getAudioExtension(), Sound.class);
          }

          if (!this.app.analyticsTracker.assetManager.Y(this.app.getSoundFolder() + "/failed" + this.app.getAudioExtension(), Sound.class)) {
               this.app.analyticsTracker.assetManager.Z(this.app.getSoundFolder() + "/failed" + this.app.getAudioExtension(), Sound.class);
          }

          this.app.analyticsTracker.assetManager.G();
     }

     /**
      * ScreenListener callback for the sideboard closing; it gives toolTipButton a short chain
      * with first arguments of 20 and -20, which sum to zero so the button ends where it started.
      */
     @Override
     public void onSideboardClosed(Actor actor) {
          this.toolTipButton.k(Actions.I(Actions.f(0.1F), Actions.n(20.0F, 0.0F, 0.15F, Interpolation.o), Actions.f(0.2F), Actions.n(-20.0F, 0.0F, 0.35F, Interpolation.R)));
     }

     @Override
     public void onSideboardDragged(Actor actor) {
     }

     /**
      * Shows one wrong answer giraffe over the tapped balloon and plays the failed sound when its
      * Y check passes. The giraffe comes from giraffeActors at a random index between 0 and size -
      * 1, so the same Image can be picked on consecutive misses and is reused rather than
      * recreated; its position is worked out from popImage with the same half-size arithmetic used
      * for the score labels.
      */
     public void showFailedFeedback(Actor popImage) {
          // Remove the previous feedback giraffe
          balloonRoot.M0();
          
          // Pick a random giraffe and center it over the tapped balloon
          Image poppedGiraffe = (Image)this.giraffeActors.get(LearningGame.contentManager.randomBetween(0, this.giraffeActors.size-1));
          poppedGiraffe.t0(0.0F);
          poppedGiraffe.q0(
              popImage.L() + popImage.K()/2.0F - poppedGiraffe.K()/2.0F, 
              popImage.N() + popImage.A()/2.0F - poppedGiraffe.A()/2.0F
          );
          poppedGiraffe.m0(1);
          balloonRoot.H0(poppedGiraffe);
          
          // Animate giraffe: grow, hold, shrink
          poppedGiraffe.k(Actions.H(
              Actions.D(0.6F, 0.6F, 0.4F, Interpolation.w),
              Actions.f(1.5F),
              Actions.D(0.0F, 0.0F, 0.2F, Interpolation.F)
          ));
          
          // Play feedback sound
          if (app.analyticsTracker.assetManager.Y(app.getSoundFolder()+"/failed" + app.getAudioExtension(), Sound.class)) {
               app.analyticsTracker.assetManager.I(app.getSoundFolder()+"/failed" + app.getAudioExtension(), Sound.class).play();
          }
    }

     /**
      * Runs the correct answer celebration and hands over to the next round. firstTouch is still
      * false from the balloon listener and nothing here sets it, so no balloon or menu tap is
      * accepted until startNewRound re-enables input at the end of its own chain. soundButton
      * enters the scene only through balloonGiraffeGroup here; create never adds it to the stage.
      */
     public void resetBoard() {
          balloonGiraffeGroup.o();
          balloonGroup.p();
          sideboardActors.C();
          balloonGiraffeGroup.H0(boxWhiteOverlay);
          balloonGiraffeGroup.H0(sunburstGradient);
          balloonGiraffeGroup.H0(soundButton);
          // The celebration giraffe is whichever Image sits first in sideboardActors after the C()
          // call above, and the whole chain below runs on that Image.
          balloonGiraffeGroup.H0(sideboardActors.first());
          sideboardActors.first().k(Actions.K(
              Actions.run(new Runnable() {
                   public void run() {
                        balloonGroup.k(Actions.D(0.95F, 0.95F, 0.4F, Interpolation.i));
                   }
              }),
              Actions.f(0.6F),
              Actions.run(new Runnable() {
                   public void run() {
                        boxWhiteOverlay.t0(1.0F);
                        soundButton.t0(1.0F);
                        sunburstGradient.t0(0.9F);
                        // The yay sound plays only when soundButton has left yayEnabled true and
                        // the Y check for the sound passes.
                        if (yayEnabled && app.analyticsTracker.assetManager.Y(app.getSoundFolder() + "/yay" + app.getAudioExtension(), Sound.class)) {
                             app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/yay" + app.getAudioExtension(), Sound.class).play();
                        }
                   }
              }),
              Actions.D(1.0F, 1.0F, 0.3F, Interpolation.t),
              Actions.f(1.5F),
              Actions.D(0.0F, 0.0F, 0.3F, Interpolation.n),
              Actions.f(0.2F),
              Actions.run(new Runnable() {
                   public void run() {
                        sunburstGradient.p();
                        balloonGiraffeGroup.o();
                        boxWhiteOverlay.t0(0.0F);
                        soundButton.t0(0.0F);
                        sunburstGradient.t0(0.0F);
                        
                        // Start the next round once the celebration is complete
                        startNewRound();
                        
                        balloonGroup.k(Actions.I(
                            Actions.f(0.1F),
                            Actions.D(1.05F, 1.05F, 0.2F, Interpolation.o),
                            Actions.f(0.95F),
                            Actions.D(1.0F, 1.0F, 0.2F, Interpolation.o)
                        ));
                        
                        // Move the balloons below the screen so they can rise again
                        for (int i = 0; i < balloonActors.size; ++i) {
                             // Each balloon gets its own random extra offset between 10 and 200,
                             // so they rise out of step; a balloon whose A() is 120 with a drawn
                             // offset of 50 gets -170.
                             balloonActors.get(i).B0(-balloonActors.get(i).A() - LearningGame.contentManager.randomBetween(10, 200));
                        }
                   }
              })
         ));
         
         sunburstGradient.k(Actions.k(Actions.w(-2.0F, 0.3F)));
     }

     /**
      * Gives sideboardPanel a chain that starts with delay_ and targets sideboard.L() +
      * sideboard.K() + 70 and 0. create calls it with 2.0 during the intro and toolTipButton calls
      * it with 0; the final run step is empty.
      */
     public void moveSideboard(float delay_) {
          System.out.println("sideboard x: " + sideboardPanel.K());
          this.sideboardPanel.k(Actions.H(Actions.f(delay_), Actions.q(sideboard.L() + sideboard.K() + 70.0F, 0.0F, 0.5F, Interpolation.F), Actions.run(new Runnable() {
            public void run() {
            }
        })));
      }

     /**
      * Builds the scene in a fixed order: theme and debug flags from saved and remote settings,
      * assets and skin, the stage, then backgrounds, score clouds, board, question labels,
      * balloons and buttons, stage assembly, input wiring and finally the first round. Later steps
      * read sizes and positions from actors built earlier, so moving a block above the actors it
      * measures would dereference a null field.
      */
     @Override public void create() {
          this.playerLevel = Integer.parseInt(this.app.remoteConfig.getUiLanguage());
         
         // Any stored value other than "0" means dark mode, matching the "1" or "0" that
         // backToMenu writes.
         if (this.app.getScoreTracker().getDarkMode().equalsIgnoreCase("0")) {
         this.darkMode = false;
         } else {
              this.darkMode = true;
         }

          // Assets are queued before loadMathSkin, and G() is called on the asset manager again
          // once the stage exists.
          loadAssets();
          this.skin = this.app.analyticsTracker.loadMathSkin();

           // Same "0" convention: any other value from getShowConsole puts the console label on
           // the stage and makes update refresh it every frame.
           if (this.app.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
                this.debugMode = false;
           } else {
                this.debugMode = true;
           }

           this.playerLevel = Integer.parseInt(this.app.remoteConfig.getUiLanguage());
           this.assetLoader = new AssetLoader(this.app);
           this.stage = new Stage(new y0.b_2(this.app.getScreenWidth(), this.app.getScreenHeight()));
          this.app.analyticsTracker.assetManager.G();
           this.screenWidth = this.stage.b0();
           this.screenHeight = this.stage.X();
           
           // Initialize MathSideboard
           this.sideboardPanel = new MathSideboard(this.app, (int)screenWidth - 80, this);
           sideboardPanel.A0(screenWidth - 20f);
           sideboardPanel.resetSideboard();
           
           // These labels are compared case-insensitively with the clicked actor's B() value in
           // onSideboardButtonClicked, so both sides use the same SideboardAction label.
           sideboardPanel.addSideboardButton(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
           sideboardPanel.addSideboardButton(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
           sideboardPanel.addSideboardButton(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);
           sideboardPanel.setDarkMode(darkMode);

           // Initialize background
          this.background = new Image(this.assetLoader.getBackgroundDrawable());
          this.background.h0(new Color(0.0F, 0.0F, 0.0F, 0.0F));
          this.background.v0(0.0F, 0.0F);

          // Initialize main background box
          this.boxBackground = new Image(this.app.getSkin().K("boxWhite"));
          this.boxBackground.h0(Color.valueOf("d4f1ff"));
          this.boxBackground.v0(this.stage.b0(), this.stage.X());
          this.boxBackground.q0(0.0F, 0.0F);

          // Initialize island landscape
          this.landBackground = new Image(this.app.getSkin().J("landMultiPurpose"));
          this.landBackground.h0(Color.valueOf("89d9fe"));
          this.landBackground.v0(this.stage.b0(), 64.0F);
          this.landBackground.q0(0.0F, 0.0F);

          // Initialize decorative boat
          Actor boat = new Image(this.app.getSkin().K("boat"));
          boat.q0(0.0F, this.landBackground.N() + this.landBackground.A() - 10.0F);
          boat.k(Actions.k(Actions.G(
              Actions.p(screenWidth+100, boat.N(),200.0F),
              Actions.o(-500.0F, boat.N())
          )));
          
          // Initialize decorative island trees
          Actor palmTree = new Image(this.app.getSkin().K("islandPalmTree"));
          palmTree.q0(screenWidth - palmTree.K() - 40.0F - this.app.getSafeInsetMax(), 30.0F);
          
          Actor tent = new Image(this.app.getSkin().K("tent"));
          tent.q0(palmTree.L() - tent.K() - 20.0F, palmTree.N() + 10.0F);

          // Initialize score fonts and labels
          this.scoreFont = (LearningGame.contentManager).generateFontWithOutline(20, AudioBookManager.fontMilky, 1.0F, Color.i);
          this.particleList.add(this.scoreFont);

          Label.LabelStyle labelLabelStyle = new Label.LabelStyle();
          labelLabelStyle.a = this.scoreFont;

          this.scoreGreenLabel = new Label("0", labelLabelStyle);
          this.scoreGreenLabel.h0(Color.e);

          // Initialize score cloud images
          this.cloudScoreGreen = new Image(app.getSkin().K("cloudScoreGreen"));
          this.cloudScoreGreen.q0(20F, screenHeight - cloudScoreGreen.A() - 20F);
          this.cloudScoreGreen.m0(1);

          this.scoreRedLabel = new Label("0", labelLabelStyle);
          this.scoreRedLabel.h0(Color.e);

          this.cloudScoreRed = new Image(app.getSkin().K("cloudScoreRed"));
          this.cloudScoreRed.q0(20F, cloudScoreGreen.N() - cloudScoreRed.A() - 20F);
          this.cloudScoreRed.m0(1);

          // Position score labels on clouds
          this.scoreGreenLabel.q0(this.cloudScoreGreen.L() + this.cloudScoreGreen.K() / 2.0F - this.scoreGreenLabel.K() / 2.0F,
              this.cloudScoreGreen.N() + this.cloudScoreGreen.A() * 0.12F);
          this.scoreRedLabel.q0(this.cloudScoreRed.L() + this.cloudScoreRed.K() / 2.0F - this.scoreRedLabel.K() / 2.0F,
              this.cloudScoreRed.N() + this.cloudScoreRed.A() * 0.12F);

          // Initialize balloon group and sideboard
          this.balloonGroup = new Group();
          this.balloonGroup.v0(screenWidth, screenHeight);
          this.balloonGroup.m0(1);
          this.sideboard = new DeferredActor();
          this.sideboard.M1(this.assetLoader.getBoardBackground(this.darkMode));
          // Board size depends on device type: on a phone with a 1280 by 720 stage it is 0.61 ×
          // 1280 = 780.8 by 720 - 120 = 600, on a tablet 0.6 of the width by the height minus 360.
          // Everything inside balloonGroup and the balloon positions are derived from these
          // numbers.
          this.sideboard.v0(this.screenWidth  * (this.app.isTablet() ? 0.6f : 0.61f) , this.screenHeight -  (this.app.isTablet() ? 360 : 120));
          this.sideboard.q0(this.screenWidth / 2.0F - this.sideboard.K() / 2.0F, 40.0F);
          this.sideboard.m0(1);
          this.sideboard.B0(this.screenHeight / 2.0F - this.sideboard.A() / 2.0F);

          // Initialize whiteboard that shows the question
          this.whiteboard = new Image(this.app.getSkin().K("boxWhite"));
          this.whiteboard.h0(Color.valueOf("119639"));
          this.whiteboard.v0(this.sideboard.K() - 20.0F, this.sideboard.A() - 20.0F);
          this.whiteboard.q0(this.sideboard.L() +  this.sideboard.K() / 2.0F - this.whiteboard.K() / 2.0F, this.sideboard.N() + 10.0F);

          // Initialize answer table font
          this.answerTable = LearningGame.contentManager.generateFont(this.screenWidth / this.screenHeight <= 1.8F ? 60 : 80, AudioBookManager.fontMilky);

          // Initialize the group holding the background pattern
          this.shakeGroup = new Group();
          this.gradationBackground = new Image(this.app.getSkin().H("gradationBG"));
          this.gradationBackground.h0(Color.valueOf("00acff"));
          this.gradationBackground.m0(1);
          this.gradationBackground.v0(this.screenWidth + 40.0F, this.screenHeight + 40.0F);
          this.gradationBackground.q0(this.stage.b0() / 2.0F - this.gradationBackground.K() / 2.0F, this.stage.X() / 2.0F - this.gradationBackground.A() / 2.0F);

          // Calculate grid dimensions for background pattern
          patternColumns = (int)Math.ceil(screenWidth / 480.0F);
          patternRows = (int)Math.ceil(this.screenHeight / 480.0F);

          // Initialize whiteboard dust particles
          this.particleEffect = new ParticleEffect();
          // The effect file is loaded from internal files with images looked up from the internal
          // root; particleEffect is released in dispose and whiteboardDirt receives the frame
          // delta in update.
          this.particleEffect.load(Gdx.files.internal("particleffects/learningcolors/whiteboardDirt.pe"), Gdx.files.internal(""));
          this.whiteboardDirt = new ParticleEffectActor(particleEffect, (int)this.sideboard.L(), (int)this.sideboard.N());
          this.whiteboardDirt.m0(1);

          // Initialize overlay elements
          this.boxWhiteOverlay = new Image(this.app.getSkin().K("boxWhite"));
          this.boxWhiteOverlay.h0((LearningGame.contentManager).hexToColor("ffdfd9", 1.0F));
          this.boxWhiteOverlay.v0(this.screenWidth + 40.0F, this.screenHeight + 40.0F);
          this.boxWhiteOverlay.q0(this.screenWidth / 2.0F - this.boxWhiteOverlay.K() / 2.0F, this.screenHeight / 2.0F - this.boxWhiteOverlay.A() / 2.0F);
          this.sunburstGradient = new Image(this.app.getSkin().K("sunburstGradationIn"));
          this.sunburstGradient.q0(this.screenWidth / 2.0F - this.sunburstGradient.K() / 2.0F, this.screenHeight / 2.0F - this.sunburstGradient.A() / 2.0F);
          this.sunburstGradient.m0(1);
          this.sunburstGradient.h0((LearningGame.contentManager).hexToColor("ffbaad", 1.0F));

          // Initialize celebration giraffes
          for(int i = 0; i < this.congratsGiraffeNames.length; ++i) {
               this.sideboardActors.add(new Image(this.assetLoader.getSkin().K(this.congratsGiraffeNames[i])));
               sideboardActors.n().q0(this.screenWidth / 2.0F - ((Image)this.sideboardActors.n()).K() / 2.0F, this.screenHeight / 2.0F - ((Image)this.sideboardActors.n()).A() / 2.0F);
               sideboardActors.n().m0(1);
               sideboardActors.n().t0(0.0F);
          }

          this.balloonGiraffeGroup = new PausableGroup();

          // Initialize giraffes shown after a wrong answer
          for(int i = 0; i < this.giraffeNames.length; ++i) {
              this.giraffeActors.add(new Image(this.assetLoader.getSkin().K(this.giraffeNames[i])));
                giraffeActors.n().q0(this.screenWidth / 2.0F - ((Image)this.sideboardActors.n()).K() / 2.0F, this.screenHeight / 2.0F - ((Image)this.giraffeActors.n()).A() / 2.0F);
                giraffeActors.n().m0(1);
                giraffeActors.n().t0(0.0F);
          }

          this.balloonRoot = new PausableGroup();

           applyBackgroundTheme(darkMode);

           Label.LabelStyle optionLabelStyle = new Label.LabelStyle();
           optionLabelStyle.a = this.answerTable;
           optionLabelStyle.b = Color.e;
           
           // Question and option labels
           this.optionOne = new Label("1", optionLabelStyle);
           this.optionTwo = new Label("2", optionLabelStyle);
           this.optionThree = new Label(equalsSymbol, optionLabelStyle);
           this.optionEquals = new Label("=", optionLabelStyle);
           this.questionLabel = new Label("?", optionLabelStyle);

           this.optionActors.add(this.optionOne);
           this.optionActors.add(this.optionTwo);
           this.optionActors.add(this.optionThree);
           this.optionActors.add(this.optionEquals);
           this.optionActors.add(this.questionLabel);

           // Create answer group with layout
           this.answerGroup = new DeferredActor();
           this.answerGroup.v0(this.whiteboard.K(), this.whiteboard.A());
           this.answerGroup.q0(this.sideboard.L() + this.sideboard.K() / 2.0F - this.whiteboard.K() / 2.0F, this.sideboard.N() + this.sideboard.A() / 2.0F - this.answerGroup.A() / 2.0F);

           this.answerGroup.i1(this.optionOne).r(6.0F);
           this.answerGroup.i1(this.optionThree).r(6.0F);
           this.answerGroup.i1(this.optionTwo).r(6.0F);
           this.answerGroup.i1(this.optionEquals).r(6.0F);
           this.answerGroup.i1(this.questionLabel).r(6.0F);

           // Assemble the board inside the balloon group
          this.balloonGroup.m0(1);
          this.balloonGroup.H0(this.whiteboardDirt);
          this.balloonGroup.H0(this.whiteboard);
          this.balloonGroup.H0(this.sideboard);
          this.balloonGroup.H0(this.answerGroup);
          this.balloonGroup.v0(this.screenWidth, this.screenHeight);
          this.balloonGroup.q0(this.screenWidth / 2.0F - this.balloonGroup.K() / 2.0F, this.screenHeight / 2.0F - this.balloonGroup.A() / 2.0F);
          System.out.println("sdds: " + this.balloonGroup.K());

          // Initialize balloon table font
          this.balloonTable = LearningGame.contentManager.generateFont(40, AudioBookManager.fontTondu);
          
          // Configure pink balloon
          TextButton.TextButtonStyle pinkBalloonStyle = new TextButton.TextButtonStyle();
          pinkBalloonStyle.p = this.balloonTable;
          pinkBalloonStyle.a = this.assetLoader.getSkin().H("balloonPink");
          this.balloonPink = new TextButton("1", pinkBalloonStyle);
          this.balloonPink.c0(5.0F);
          this.balloonPink.b1(true);
          // All three balloon listeners follow the same pattern: the S1() check and the firstTouch
          // gate, then firstTouch is cleared before the sound and animation so a fast second tap
          // on any balloon is dropped. The pink chain is built with Actions.I and one more step
          // than the blue and yellow chains built with Actions.H; each ends in a run step calling
          // onBalloonTapped with its own balloon.
          this.balloonPink.m(new ClickListener() {
               public void k(InputEvent _event, float _x, float _y, int _pointer, int _button) {
                    super.k(_event, _x, _y, _pointer, _button);
                    if (!balloonPink.S1() && firstTouch) {
                         firstTouch = false;
                         
                         if (popSound != null) {
                              popSound.play();
                         }

                         balloonPink.m0(1);
                         balloonPink.k(Actions.I(
                              Actions.B(0.95F, 0.95F),
                              Actions.D(1.0F, 1.0F, 0.4F, Interpolation.R),
                              Actions.f(0.4F),
                              Actions.run(new Runnable() {
                                   public void run() {
                                        onBalloonTapped(balloonPink);
                                   }
                              })
                         ));
                    }

               }
          });

          // Configure blue balloon
          TextButton.TextButtonStyle blueBalloonStyle = new TextButton.TextButtonStyle();
          blueBalloonStyle.p = this.balloonTable;
          blueBalloonStyle.a = this.assetLoader.getSkin().H("balloonBlue");
          this.balloonBlue = new TextButton("2", blueBalloonStyle);
          this.balloonBlue.c0(5.0F);
          this.balloonBlue.b1(true);
          this.balloonBlue.m(new ClickListener() {
               public void k(InputEvent _event, float _x, float _y, int _pointer, int _button) {
                    super.k(_event, _x, _y, _pointer, _button);
                    if (!balloonBlue.S1() && firstTouch) {
                         firstTouch = false;
                         if (popSound != null) {
                              popSound.play();
                         }

                         balloonBlue.m0(1);
                         balloonBlue.k(Actions.H(
                              Actions.B(0.95F, 0.95F),
                              Actions.D(1.0F, 1.0F, 0.4F, Interpolation.R),
                              Actions.run(new Runnable() {
                                   public void run() {
                                        onBalloonTapped(balloonBlue);
                                   }
                              })
                         ));
                    }

               }
          });

          // Configure yellow balloon
          TextButton.TextButtonStyle yellowBalloonStyle = new TextButton.TextButtonStyle();
          yellowBalloonStyle.p = this.balloonTable;
          yellowBalloonStyle.a = this.assetLoader.getSkin().H("balloonYellow");
          this.balloonYellow = new TextButton("3", yellowBalloonStyle);
          this.balloonYellow.b1(true);
          this.balloonYellow.m0(4);
          this.balloonYellow.c0(5.0F);
          this.balloonYellow.m(new ClickListener() {
               public void k(InputEvent _event, float _x, float _y, int _pointer, int _button) {
                    super.k(_event, _x, _y, _pointer, _button);
                    if (!balloonYellow.S1() && firstTouch) {
                         firstTouch = false;
                         if (popSound != null) {
                              popSound.play();
                         }

                         balloonYellow.m0(1);
                         balloonYellow.k(Actions.H(
                              Actions.B(0.95F, 0.95F),
                              Actions.D(1.0F, 1.0F, 0.4F, Interpolation.R),
                              Actions.run(new Runnable() {
                                   public void run() {
                                        onBalloonTapped(balloonYellow);
                                   }
                              })
                         ));
                    }

               }
          });

          // Position balloons offscreen for animation
          this.balloonBlue.q0(this.sideboard.L() + this.sideboard.K() / 2.0F - this.balloonBlue.K() / 2.0F, -this.balloonBlue.A());
          this.balloonPink.q0(this.balloonBlue.L() - this.balloonPink.K() - 20.0F, -this.balloonPink.A());
          this.balloonYellow.q0(this.balloonBlue.L() + this.balloonBlue.K() + 20.0F, -this.balloonYellow.A());
          
          // Add balloons to actor list
          this.balloonActors.add(this.balloonPink);
          this.balloonActors.add(this.balloonBlue);
          this.balloonActors.add(this.balloonYellow);


          // Initialize crescent moon decoration
          this.crescent = new Image(this.app.getSkin().K("crescent"));
          this.crescent.q0(40.0F, this.screenHeight - this.crescent.A() - 40.0F);

          // Load sound effects
          this.popSound = this.app.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class);

          // Configure the button that returns to the menu
           this.darkModeButton = new ImageButton(assetLoader.getBackButtonStyle(darkMode));
          this.darkModeButton.m0(1);
          this.darkModeButton.b1(true);
          this.darkModeButton.m(new ClickListener() {
               public boolean i(InputEvent _event, float _x, float _y, int _pointer, int _button) {
                    if (!darkModeButton.S1() && firstTouch) {
                         firstTouch = false;
                         
                         if (popSound != null) {
                              popSound.play();
                         }

                         darkModeButton.k(Actions.H(
                              Actions.B(0.85F, 0.85F),
                              Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
                              Actions.run(new Runnable() {
                                   public void run() {
                                        backToMenu();
                                   }
                              })
                         ));
                         return super.i(_event, _x, _y, _pointer, _button);
                    } else {
                         return super.i(_event, _x, _y, _pointer, _button);
                    }
               }
          });

          // Position the menu button
          this.darkModeButton.q0(20.0F, 20.0F);
          this.darkModeButton.X1(false);

          // Initialize sound toggle button
          this.soundButton = new ImageButton(this.assetLoader.getSoundButtonStyle());
          this.soundButton.m0(1);
          this.soundButton.b1(true);
          // Flips yayEnabled on each click; the new value is read the next time resetBoard reaches
          // its yay step.
          this.soundButton.m(new ClickListener() {
               public void k(InputEvent _event, float _x, float _y, int _pointer, int _button) {
                    super.k(_event, _x, _y, _pointer, _button);
                    yayEnabled = !yayEnabled;
               }
          });

          this.soundButton.q0(this.screenWidth - this.soundButton.K() - 20.0F, 20.0F);
          this.soundButton.t0(0.0F);

          // Initialize back button tooltip
          this.backButton = new ImageButton(this.assetLoader.getTooltipStyle());
          this.backButton.q0(this.darkModeButton.L() + this.darkModeButton.K() / 2.0F - this.backButton.K() / 2.0F, this.darkModeButton.N() + this.darkModeButton.A() / 2.0F - this.backButton.A() / 2.0F);
          this.backButton.t0(0.0F);
          this.backButton.b1(true);
          this.backButton.m0(1);

          this.backButton.V1(this.app.remoteConfig.getUiLanguage().equalsIgnoreCase("0"));
          this.backButton.X1(true);

          // Initialize the button that slides in the sideboard
          this.toolTipButton = new ImageButton(this.assetLoader.getInfoButtonStyle(this.darkMode));
          this.toolTipButton.m0(1);
          this.toolTipButton.b1(true);
          this.toolTipButton.m(new ClickListener() {
               public boolean i(InputEvent _event, float _x, float _y, int _pointer, int _button) {
                    if (popSound != null) {
                         popSound.play();
                    }

                    showToolTips(0);
                    moveSideboard(0.0F);
                    return super.i(_event, _x, _y, _pointer, _button);
               }
          });

          // Position tooltip button
          this.toolTipButton.q0(this.screenWidth - this.toolTipButton.K() - 20.0F, 20.0F);

          // Set up input handling
          this.keyListener = new InputAdapter() {
               @Override
               public boolean keyDown(int _keycode) {
                    darkModeButton.S1();
                    return false;
               }
          };

          this.inputMultiplexer = new InputMultiplexer();

          // Create overlay and touch blocker groups
          this.overlayGroup = new Group();
          this.touchBlocker = new Group();
          this.touchBlocker.q0(0.0F, 0.0F);

          // Add elements to stage - properly organizing z-order
          this.stage.G(this.boxBackground);
          this.stage.G(this.shakeGroup);
          this.stage.G(this.balloonGroup);
          this.stage.G(this.balloonPink);
          this.stage.G(this.balloonBlue);
          this.stage.G(this.balloonYellow);
          this.stage.G(this.balloonRoot);
          this.stage.G(this.backButton);
          this.stage.G(this.overlayGroup);
          this.stage.G(this.darkModeButton);
          this.stage.G(this.toolTipButton);
          this.stage.G(this.cloudScoreGreen);
          this.stage.G(this.scoreGreenLabel);
          this.stage.G(this.cloudScoreRed);
          this.stage.G(this.scoreRedLabel);

          this.stage.G(this.sideboardPanel);
          
          // Add advertisement elements
          this.stage.G(this.balloonGiraffeGroup);
          this.stage.G(this.app.getFruitMatchScreen());
          this.stage.G(this.app.getBannerAdHelper());
          this.app.getBannerAdHelper().closeDialog2();

          this.stage.G(this.touchBlocker);
          this.touchBlocker.H0(this.app.getInterstitialAdHelper());
          // Kept in gameOverlay so fromMainActivity can open the store on it for actionOpenStore.
          this.gameOverlay = this.app.getPurchaseManager();
          this.stage.G(this.gameOverlay);
          
          // Add debug console if debug mode is enabled
          this.scoreLabel = this.app.getConsole();
          // The console label goes on the stage only in debug mode, and update writes to it only
          // in debug mode as well.
          if (this.debugMode) {
               this.stage.G(this.scoreLabel);
          }

          // Query the current ad state
          this.analytics.getPurchaseManager().isPremium(this.app.getPlatformCode());
          
          // Configure input handling
          Gdx.input.setInputProcessor(null);
          this.inputMultiplexer.b(this.stage);
          this.inputMultiplexer.b(this.keyListener);
          Gdx.input.setInputProcessor(this.inputMultiplexer);
          Gdx.input.setCatchKey(4, true);
          
          // Prefix for the debug console text
          this.userName = this.app.buildMediaReport();

          // Fade the stage in, then report the screen
          this.stage.F(Actions.J(
              Actions.i(0.0F),
              Actions.f(1.0F),
              Actions.h(1.8F, Interpolation.a),
              Actions.f(4.0F),
              Actions.run(new Runnable() {
                   public void run() {
                        screenBase.logEvent("TableAddition");
                   }
              })
         ));

          this.showBannerAds();
          this.showBackButtonToolTips();

          // moveSideboard(2.0) is queued first; startNewRound then clears firstTouch, so balloons
          // and the menu button accept taps only after its own chain has finished.
          this.moveSideboard(2.0F);
         this.startNewRound();
      }

     // Builds the next multiplication question and fills the balloons with answers
     public void createQuestion() {
          // The counter and flag are updated first, so the tier check below already sees this
          // question's number and the new question starts unscored.
          questionNumber = questionNumber + 1;
          answerPending = true;

          // Question 10 is the first of tier 2 and question 21 the first of tier 3; questions 1 to
          // 9 keep the initial tier 1.
          if (questionNumber >= 10 && questionNumber <= 20) {
               this.questionTier = 2;
          } else if (questionNumber > 20) {
               this.questionTier = 3;
          }

          questionLabel.T0("?");


          // Each tier multiplies two operands from randomBetween with its own bounds, for example
          // 3 and 4 in tier 1 give 12 and 7 and 9 in tier 3 give 63. The first wrong answer comes
          // from randomExcluding with bounds 1 and 16, 1 and 37, or 4 and 100, and with 0 and
          // correctAnswer as its last two arguments.
          switch(questionTier) {
          case 1:
               operandA = LearningGame.contentManager.randomBetween(1, 5);
               operandB = LearningGame.contentManager.randomBetween(1, 5);
               correctAnswer = operandA * operandB;
               wrongAnswerOne = LearningGame.contentManager.randomExcluding(1, 16, 0, correctAnswer);
               break;
          case 2:
               operandA = LearningGame.contentManager.randomBetween(3, 6);
               operandB = LearningGame.contentManager.randomBetween(4, 6);
               correctAnswer = operandA * operandB;
               wrongAnswerOne = LearningGame.contentManager.randomExcluding(1, 37, 0, correctAnswer);
               break;
          default:
               operandA = LearningGame.contentManager.randomBetween(3, 10);
               operandB = LearningGame.contentManager.randomBetween(6, 10);
               correctAnswer = operandA * operandB;
               wrongAnswerOne = LearningGame.contentManager.randomExcluding(4, 100, 0, correctAnswer);
               break;
          }

          // The second wrong answer uses bounds correctAnswer and correctAnswer + 10, with
          // wrongAnswerOne and correctAnswer as the last two arguments, so for a product of 12 the
          // bounds are 12 and 22.
          wrongAnswerTwo = LearningGame.contentManager.randomExcluding(correctAnswer, correctAnswer + 10, wrongAnswerOne, correctAnswer);
          // operandA and operandB overwrite the random digits that startNewRound has been writing
          // into the two labels.
          optionOne.U0(operandA);
          optionTwo.U0(operandB);

          // The correct answer goes into the element at index 0 and the two wrong ones into
          // indexes 1 and 2, with C() called on the array before and after; onBalloonTapped
          // compares each balloon's value with correctAnswer rather than relying on its position.
          balloonActors.C();
          (balloonActors.get(0)).f2(String.valueOf(correctAnswer));
          (balloonActors.get(1)).f2(String.valueOf(wrongAnswerOne));
          (balloonActors.get(2)).f2(String.valueOf(wrongAnswerTwo));
          balloonActors.C();
     }


/**
 * Called from the end of create and from resetBoard's last run step. firstTouch stays false until
 * the second run step of the sideboard chain, so during the pause the balloons still carry the
 * previous round's numbers but cannot be tapped; createQuestion runs in the first run step, before
 * animateBalloons, so the new numbers are in place before the balloons move.
 */
public void startNewRound() {
    // Disable balloon touch during transition
    firstTouch = false;
    
    // Clear the question label
    questionLabel.T0("");
    
    // After a pause build the question, then release the balloons and enable touch
    sideboard.k(Actions.I(
        Actions.f(1.2f),
        Actions.run(new Runnable() {
            public void run() {
                createQuestion();
                optionTwo.p();
            }
        }),
        Actions.f(0.3f),
        Actions.run(new Runnable() {
            public void run() {
                animateBalloons();
                firstTouch = true;
            }
        })
    ));

    if(app.analyticsTracker.assetManager.Y(app.getSoundFolder()+"/shuffle" + app.getAudioExtension(), Sound.class)){
                app.analyticsTracker.assetManager.I(app.getSoundFolder()+"/shuffle" + app.getAudioExtension(), Sound.class).play();
        }

    // Keep flashing random digits in the operands until the question is set
    optionTwo.k(Actions.k(Actions.G(
      Actions.run(new Runnable() {
         public void run() {
           optionOne.U0(LearningGame.contentManager.randomBetween(1, 9));
           optionTwo.U0(LearningGame.contentManager.randomBetween(1, 9));
         }
       }),
       Actions.f(0.07f)
   )));
}

       /**
        * Sets disposed so a late hideBackButtonToolTips call does nothing, and releases the
        * particle effect, asset loader, every font in particleList, the two fonts held by name and
        * the skin. unloadMathSkin and unloadAssets undo loadMathSkin and loadAssets from create,
        * and the stage is disposed last.
        */
       @Override
       public void dispose() {
         this.particleEffect.dispose();
         this.disposed = true;
         this.assetLoader.dispose();

         for(int i = 0; i < this.particleList.size; ++i) {
           this.particleList.get(i).dispose();
         }

         this.answerTable.dispose();
         this.balloonTable.dispose();
         this.skin.dispose();
         this.app.analyticsTracker.unloadMathSkin();
         this.unloadAssets();
         this.stage.dispose();
       }

       /**
        * Checks the same five paths and types as loadAssets with the Y check, calls g0 for each
        * path that passes, and ends with one G() call.
        */
       public void unloadAssets() {
         if (this.app.analyticsTracker.assetManager.Y("skin/math.pack", TextureAtlas.class)) {
           this.app.analyticsTracker.assetManager.g0("skin/math.pack");
         }

         if (this.app.analyticsTracker.assetManager.Y(this.app.getSoundFolder() + "/yay" + this.app.getAudioExtension(), Sound.class)) {
           this.app.analyticsTracker.assetManager.g0(this.app.getSoundFolder() + "/yay" + this.app.getAudioExtension());
         }

         if (this.app.analyticsTracker.assetManager.Y(this.app.getSoundFolder() + "/shuffle" + this.app.getAudioExtension(), Sound.class)) {
           this.app.analyticsTracker.assetManager.g0(this.app.getSoundFolder() + "/shuffle" + this.app.getAudioExtension());
         }

         if (this.app.analyticsTracker.assetManager.Y(this.app.getSoundFolder() + "/popMath" + this.app.getAudioExtension(), Sound.class)) {
           this.app.analyticsTracker.assetManager.g0(this.app.getSoundFolder() + "/popMath" + this.app.getAudioExtension());
         }

         if (this.app.analyticsTracker.assetManager.Y(this.app.getSoundFolder() + "/failed" + this.app.getAudioExtension(), Sound.class)) {
           this.app.analyticsTracker.assetManager.g0(this.app.getSoundFolder() + "/failed" + this.app.getAudioExtension());
         }

         this.app.analyticsTracker.assetManager.G();
         
       }

       /**
        * Each action code is tested in its own if rather than an else chain, so the handlers run
        * independently. The banner is loaded only for users who are not premium, actionEnableInput
        * reopens the firstTouch gate, the premium purchase and reward codes both call dismiss with
        * actionNone, and actionCodeNineteen clears backAllowed.
        */
       @Override
       public void fromMainActivity(int action) {
            if (action == LearningGame.actionLoadBanner) {
                 if (!this.app.getAdServiceProvider().isPremium(this.app.getPlatformCode())) {
                      this.app.getAdActions().loadBannerAd();
                 }
            }

         if (action == LearningGame.actionBackToMenu) {
           this.backToMenu();
         }
         if (action == LearningGame.actionPremiumPurchased) {
           this.app.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
         }
         if (action == LearningGame.actionOpenStore) {
           this.gameOverlay.showStore(0);
         }

            if (action == LearningGame.actionEnableInput) {
                this.firstTouch = true;

            }

            if (action == LearningGame.actionRewardEarned) {
                Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
                this.app.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
            }

            if (action == LearningGame.actionCodeNineteen) {
                this.backAllowed = false;
            }

            if (action == LearningGame.actionCodeTwenty) {
                if (this.overlayGroup != null) {
                    // backAllowed is restored by the run step of a chain on overlayGroup whose
                    // first step gets 30.0F; the null check covers a call that arrives before
                    // create has built overlayGroup.
                    this.overlayGroup.k(Actions.G(Actions.f(30.0F), Actions.run(new Runnable() {
                        public void run() {
                            MathGameScreen2.this.backAllowed = true;
                        }
                    })));
                }
            }


            if (action == LearningGame.actionDialogClosed) {
                this.showBannerAds();
            }
      }

    /**
     * Called by the panel with the clicked actor, whose B() value is matched case-insensitively
     * against the three labels registered in create. Dark mode flips the field, passes it to the
     * panel and reapplies the theme, which also redraws the tile pattern; the choice is stored
     * only when backToMenu writes it to the score tracker.
     */
    @Override
    public void onSideboardButtonClicked(Actor actor){
        System.out.println("command: " + actor.B() + " || darkmode: " + darkMode);


        if(actor.B().equalsIgnoreCase(MathSideboard.SideboardAction.DARKMODE.getLabel())){
            darkMode = !darkMode;
            sideboardPanel.setDarkMode(darkMode);
            applyBackgroundTheme(darkMode);
        }

        if(actor.B().equalsIgnoreCase(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel())){
            sideboardPanel.toggleBallVisibility();
        }

        if(actor.B().equalsIgnoreCase(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel())){
            sideboardPanel.arrangeBalls();
        }
    }

       @Override public void pause() {
       }

       /**
        * While assetUpdating is true each frame calls h0() on the asset manager and clears the
        * flag once R() reaches 1.0; after that the stage's l() gets the frame's delta time and P()
        * follows.
        */
       @Override public void render() {
           if (this.assetUpdating) {
               this.app.analyticsTracker.assetManager.h0();
               System.out.println("progress: " + this.app.analyticsTracker.assetManager.R());
               if ((double)this.app.analyticsTracker.assetManager.R() >= 1.0) {
                   System.out.println("ASSET UPDATED: " + this.app.analyticsTracker.assetManager.R());
                   this.assetUpdating = false;
               }
           }
         this.stage.l(Gdx.graphics.getDeltaTime());
         this.stage.P();
       }

	@Override
	public void resize(int width, int height) {
		this.stage.a0().n(width, height, true);
	}

       @Override public void resume() {
           this.app.analyticsTracker.assetManager.h0();
           this.app.analyticsTracker.assetManager.G();
       }

       /**
        * Builds a sequence of short steps for group. The count is shakeDuration / 0.02 truncated
        * to int, so 0.25 gives 12, and each step passes (MathUtils.j() - 0.5) × shakeAmount × 2
        * for both of its first two arguments with 0.02 as the third. One extra step with zero
        * arguments is appended after the loop.
        */
       public void shakeImage(Group group, float shakeAmount, float shakeDuration) {
         int num = (int)(shakeDuration / 0.02F);
         SequenceAction shakeSequence = Actions.E();

           for (int actionIndex = 0; actionIndex < num; ++actionIndex) {
               shakeSequence.addAction(Actions.p((MathUtils.j() - 0.5F) * shakeAmount * 2.0F, (MathUtils.j() - 0.5F) * shakeAmount * 2.0F, 0.02F));
           }

         shakeSequence.addAction(Actions.p(0.0F, 0.0F, 0.02F));
         group.k(shakeSequence);
       }

       /**
        * Passes the frame's delta time to whiteboardDirt on every update; in debug mode the
        * console label is rewritten each frame with userName followed by a fresh memory report.
        */
       @Override
       public void update() {
         this.whiteboardDirt.j(Gdx.graphics.getDeltaTime());

            if (this.debugMode) {
                this.scoreLabel.T0(this.userName + this.app.buildMemoryReport());
           }

           }
   }
