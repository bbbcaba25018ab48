/*
 * Runs a subtraction quiz screen. A board shows a first number, minusLabel, a second number and a
 * question mark, and three balloons carry correctAnswer and two other values. create builds every
 * actor, wires the listeners and input, then calls startNewRound, which after a delay calls
 * createQuestion and animateBalloons and re-enables taps. A balloon tap goes through
 * onBalloonTapped: a matching value runs playRoundIntro, whose closing step starts the next round,
 * while any other value shakes the board, plays feedback and turns off scoring for that question.
 * The canInteract flag is shared by the balloon and back-button listeners, so only one such tap is
 * handled until the current animation finishes. darkMode drives the colors chosen by
 * changeBackgroundPattern and is saved by backToMenu.
 */
package app.braverex;

import app.chick.DeferredActor;
import app.chick.MathSideboard;
import app.chick.ParticleEffectActor;
import app.chick.PausableGroup;
import app.chick.ScreenListener;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.ads.OfflineAdScreen;
import app.store.StoreScreen;
import app.screens.BaseScreen;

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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen extends BaseScreen implements ScreenListener {

    /**
     * patternNames is indexed at random in changeBackgroundPattern; each dog name becomes one
     * Image in create, in this order, so adding a name here puts it in rotation.
     */
    public String[] patternNames = {"patternKid1", "patternKid2", "patternKid3"};
    public String[] wrongDogNames = {"dogLaughingPointing", "dogAnnoyed", "dogShrug"};
    public String[] correctDogNames = {"congratsDogFrontSign", "congratsDog", "dogFlies"};
    public boolean darkMode = false;
    public String minusLabel = "-";
    /**
     * Light-mode tints: index 0 goes to whiteboardBackground, 1 to gradationBackground and 2 to
     * every pattern tile; dark mode uses other colors and ignores this array.
     */
    Color[] boardColors = new Color[]{ Color.n("ecd39f"), Color.n("ecd39f"), Color.n("feebc2")};
    Skin rootGroup;
    /**
     * Set from questionCount in createQuestion: 1 for the first nine questions, 2 for questions 10
     * to 20, 3 from question 21 on. Nothing lowers it again.
     */
    int difficultyLevel = 1;
    /**
     * Current question: sumValue is the first number on the board, firstTerm the second, and
     * correctAnswer their difference. createQuestion replaces these initial values before any
     * balloon can be tapped.
     */
    int sumValue = 1;
    int firstTerm = 2, correctAnswer = 3;
    int wrongOptionOne = 1, wrongOptionTwo = 2;
    /**
     * questionCount drives difficultyLevel; correctCount and wrongCount are the numbers shown in
     * the green and red score clouds.
     */
    int questionCount = 0, pendingCount = 0, correctCount = 0, wrongCount = 0;
    /**
     * Set true at the start of each question and cleared after the first wrong tap. So each
     * question adds at most one to wrongCount, and a correct tap after a miss adds nothing to
     * correctCount.
     */
    boolean scoringEnabled = true;
    private Image background, whiteboardBackground, landscape;
    private DeferredActor chalkboard;
    private ParticleEffectActor particleEmitter;
    private Image chalkboardPanel, correctCloud, wrongCloud, boxWhiteBackground, sunburstGlow, gradationBackground, crescent;
    private Group stage, overlayGroup, topOverlay, patternGroup;
    private Label answerOptionOne, answerOptionTwo, answerOptionThree,  answerOptionEquals, answerOptionQuestion, correctScoreLabel, wrongScoreLabel, timerLabel;
    private TextButton redBalloonText, greenBalloonText, yellowBalloonText;
    private BitmapFont optionNumbers, balloonNumbers, scoreFont;
    private float screenWidth, screenHeight;
    private DeferredActor answerTable;
    private ImageButton backButton, musicToggle, toolTipButton, shakeRedImage;
    private InputMultiplexer inputMultiplexer;
    private InputAdapter inputAdapter;
    /**
     * canInteract becomes false on a balloon or back tap and true again after the wrong-answer
     * animation, at the end of startNewRound, or on actionEnableInput. disposed lets late tooltip
     * callbacks stop after dispose.
     */
    private boolean musicEnabled = true, canInteract = true, interstitialAllowed = true, timerEnabled = false, disposed = false, assetsUpdating;
    private int gameLevel = 0;
    private Sound popSound;
    private String scoreText;
    private ParticleEffect particleEffect;
    private ScreenNavigator platformAds;
    private AdController adsController;
    private Array<BitmapFont> fonts = new Array();
    private AssetLoader assetLoader;
    private LearningGame game;
    private Array<Table> tables = new Array();
    private Array<Label> labels = new Array();
    private Array<ImageButton> imageButtons = new Array();
    private Array<Label> optionLabels = new Array();
    private Array<TextButton> balloons = new Array();
    private Array<Image> correctImages = new Array();
    private Array<Image> wrongImages = new Array();
    private Array<Image> extraImages = new Array();
    /**
     * stageWorld receives input and is updated each frame. The Group named stage holds only the
     * particle emitter, board panel, chalkboard and answerTable, so shakeImage and the actions
     * queued on it move the board but not the balloons or score clouds.
     */
    private Stage stageWorld;
    /**
     * Tile counts for the background pattern, each a 480-unit cell rounded up; set in create
     * before the first changeBackgroundPattern call.
     */
    private int patternColumns, patternRows;
    /**
     * wrongFeedbackStack hosts the correct-answer celebration in playRoundIntro, while
     * feedbackStack shows the wrong-answer images from playWrongAnimation.
     */
    private PausableGroup wrongFeedbackStack, feedbackStack;
    private MathSideboard sideboard;
    private StoreScreen speechBubble;

    /**
     * The banner is hidden as soon as the screen is built; showBannerAds at the end of create
     * decides whether it comes back, based on premium status.
     */
    public GameScreen(LearningGame g, ScreenNavigator ads, AdController ac) {
        game = g;
        adsController = ac;
        platformAds = ads;
        ads.hideBannerAd();
    }

    private void backToMenu() {
        platformAds.clearInterstitialShowing();
        // Saved as "1" or "0". create reads the same tracker value and treats anything but "0" as
        // dark, so the chosen mode survives a return to this screen.
        game.getScoreTracker().setDarkMode(darkMode ? "1" : "0");
        stageWorld.F(Actions.G(Actions.i(0.5f), Actions.A(new Runnable() {
            @Override
            public void run() {
                // checkAdAvailability chooses the exit. 0 goes straight to MenuScreen, 3 to
                // OfflineAdScreen, and 1 shows an interstitial first and opens MenuScreen from its
                // callback. Any other value changes no screen. Each branch calls the method again
                // rather than reading one stored result.
                if (game.checkAdAvailability() == 0) {
                    game.getPlatformBridge().changeScreen(new MenuScreen(game, platformAds, adsController), new InterstitialLoadingScreen(game, "Loading..", -1, true, platformAds, adsController));
                } else if (game.checkAdAvailability() == 3) {
                    game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, platformAds, adsController, LearningGame.levelTwo), new InterstitialLoadingScreen(game, "Loading..", -1, true, platformAds, adsController));
                } else if (game.checkAdAvailability() == 1) {
                    platformAds.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            game.getPlatformBridge().changeScreen(new MenuScreen(game, platformAds, adsController), new InterstitialLoadingScreen(game, "Loading..", -1, true, platformAds, adsController));
                        }
                    });
                }
            }
        })));
    }

    private void hideBackButtonToolTips() {
        // Runs from a Runnable queued about 14 seconds after the tooltip appears, so the screen
        // may already be disposed. The disposed flag makes such a late call do nothing.
        if (disposed)
            return;

        toolTipButton.k(Actions.s(Actions.H(Actions.n(0, 4, 0.1f, Interpolation.C), Actions.f(0.3f), Actions.n(0, -backButton.A() - 4, 0.3f, Interpolation.t)),
                Actions.H(Actions.f(0.4f), Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t), Actions.B(0.0f, 0.0f))));
    }

    private void showBackButtonToolTips() {
        // The tooltip is shown only while getAppOpened parses to 3 or less. A non-numeric value
        // makes parseInt throw here, and this runs from create.
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3)
            return;

        // The sequence ends by calling hideBackButtonToolTips, so the tooltip removes itself
        // without any user action.
        toolTipButton.k(Actions.s(Actions.I(Actions.f(1.5f), Actions.n(0, backButton.A() + 1, 0.5f, Interpolation.C), Actions.f(0.25f), Actions.n(0, -5, 0.25f, Interpolation.t)),
                Actions.J(Actions.f(1.5f), Actions.B(0.7f, 0.7f), Actions.D(1.0f, 1.0f, 0.5f, Interpolation.C), Actions.f(14.0f), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        hideBackButtonToolTips();
                    }
                }))));
    }

    private void showBannerAds() {
        // Premium status for the platform code decides the banner: premium hides it, otherwise it
        // is shown. Called at the end of create and again on actionDialogClosed.
        if (adsController.getPurchaseManager().isPremium(game.getPlatformCode()))
            platformAds.hideBannerAd();
        else
            platformAds.showBannerAd();
    }

    private void showToolTips(int game_level) {
    }

    public void changeBackgroundPattern(boolean dark) {
        // backButton and shakeRedImage are still null when create first calls this method, because
        // they are built later. These checks skip restyling them then, and the buttons get the
        // matching style when constructed.
        if (backButton != null)
            backButton.Y1(assetLoader.getBackButtonStyle(dark));

        if (shakeRedImage != null)
            shakeRedImage.Y1(assetLoader.getInfoButtonStyle(dark));

        // The palette branch uses the dark argument, while the board and tile colors below read
        // the darkMode field. Each call in this class passes darkMode itself, after any toggle, so
        // the two always agree.
        if (dark) {
            whiteboardBackground.h0(Color.h);
            gradationBackground.h0(Color.i);
            chalkboardPanel.h0(Color.h);
            sunburstGlow.h0(LearningGame.contentManager.hexToColor("232323", 1));
            boxWhiteBackground.h0(Color.i);
            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        } else {
            whiteboardBackground.h0(boardColors[0]);
            gradationBackground.h0(boardColors[1]);
            chalkboardPanel.h0(Color.n("119639"));
            sunburstGlow.h0(LearningGame.contentManager.hexToColor("ffbaad", 1));
            boxWhiteBackground.h0(LearningGame.contentManager.hexToColor("ffdfd9", 1));
            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        }

        chalkboard.M1(assetLoader.getBoardBackground(darkMode));
        // The tile layer is rebuilt on each call from freshly created Image tiles, each with a
        // random name from patternNames and a color chosen by darkMode. Offsets step by each
        // tile's own K() and A() values.
        patternGroup.o();
        patternGroup.v0(screenWidth, screenHeight);
        for (int i = 0; i < patternRows * patternColumns; i++) {
            for (int j = 0; j < patternColumns; j++) {
                Actor actor = new Image(rootGroup.K(patternNames[LearningGame.contentManager.randomBetween(0, patternNames.length - 1)]));
                actor.h0(darkMode ? Color.n("515151") : boardColors[2]);
                actor.q0(j * actor.K(), i * actor.A());
                patternGroup.H0(actor);
            }
        }
        patternGroup.H0(gradationBackground);
    }

    /**
     * The answer is judged by value, not by which balloon was tapped: the balloon's text is parsed
     * as an int and compared with correctAnswer.
     */
    public void onBalloonTapped(TextButton balloon) {
        if (correctAnswer == Integer.parseInt(balloon.d2().toString())) {
            // The tapped value replaces the question mark, then playRoundIntro runs the
            // celebration. Its final step calls startNewRound, which restores canInteract, so it
            // is not reset here.
            answerOptionQuestion.T0(balloon.d2().toString());
            playRoundIntro();

            // The count only rises when no wrong tap came first on this question. The label is
            // placed again after its text changes, using the same formula as in create.
            if (scoringEnabled) {
                correctCount++;
                correctScoreLabel.T0(String.valueOf(correctCount));
                correctScoreLabel.J0();
                correctScoreLabel.q0(correctCloud.L() + correctCloud.K() / 2 - correctScoreLabel.K() / 2, correctCloud.N() + correctCloud.A() * 0.12f);
            }
        } else {
            // A wrong tap plays a wrong-answer image and sound, shakes the board group with
            // strength 2.6 for 0.3 seconds and fires the particle effect at the board panel. The
            // score update and the return of input wait for the board sequence below.
            playWrongAnimation(balloon);
            balloon.k(Actions.l());
            shakeImage(stage, 2.6f, 0.3f);

            // The particle tint follows darkMode, matching the board colors.
            particleEmitter.h0(darkMode ? Color.e : Color.I);
            particleEmitter.getParticleEffect().O(chalkboardPanel.L() + chalkboardPanel.K() / 2, chalkboardPanel.N() + 30);
            particleEmitter.getParticleEffect().P();

            stage.k(Actions.I(Actions.D(0.95f, 0.95f, 0.2f, Interpolation.i), Actions.f(0.1f), Actions.G(Actions.f(0.1f), Actions.D(1.0f, 1.0f, 0.2f, Interpolation.o)),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after the board animation ends. scoringEnabled is cleared after
                            // the check, so a second wrong tap on the same question leaves
                            // wrongCount unchanged. canInteract goes back to true so another
                            // balloon of the same question can be tried.
                            if (scoringEnabled) {
                                wrongCount++;
                                wrongScoreLabel.T0(String.valueOf(wrongCount));
                                wrongScoreLabel.J0();
                                wrongScoreLabel.q0(wrongCloud.L() + wrongCloud.K() / 2 - wrongScoreLabel.K() / 2, wrongCloud.N() + wrongCloud.A() * 0.12f);
                            }
                            scoringEnabled = false;
                            canInteract = true;
                        }
                    })));

            System.out.println("wrong");
        }

        System.out.println(balloons.g + " << arrayOptions.size");
    }

    /**
     * Starts all three balloons moving. It is called from the second step of startNewRound, just
     * before canInteract is set to true.
     */
    public void animateBalloons() {
        if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class).play();
        }

        // each balloon rises to just below the board at a random speed and then keeps swaying
        for (int i = 0; i < balloons.g; i++) {
            balloons.get(i).p();
            balloons.get(i).k(Actions.L());
            balloons.get(i).s0(5.0f);
            balloons.get(i).m0(4);
            // The stopping height is 20 below chalkboard.N(). The time is randomBetween(2, 6) /
            // 10.0f, so a draw of 4 gives 0.4, which is why the balloons differ in speed. The pair
            // of Actions.w calls with -10 and 10 then repeats.
            balloons.get(i).k(Actions.G(Actions.q(balloons.get(i).L(), chalkboard.N() - 20f, LearningGame.contentManager.randomBetween(2, 6) / 10.0f, Interpolation.w), Actions.k(Actions.G(Actions.w(-10, 2), Actions.w(10, 2)))));
        }
    }

    /**
     * The math atlas and the four sounds are queued only when the Y check reports them absent,
     * then G is called on the manager. Sound paths are built from getSoundFolder and
     * getAudioExtension exactly as at playback and in unloadAssets, so all these places must
     * change together.
     */
    public void loadAssets() {
        if (!game.analyticsTracker.assetManager.Y("skin/math.pack", TextureAtlas.class))
            game.analyticsTracker.assetManager.Z("skin/math.pack", TextureAtlas.class);

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class);

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class);

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class);

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class);

        game.analyticsTracker.assetManager.G();
    }

    @Override
    public void onSideboardClosed(Actor actor) {
        // Animates the info button when the sideboard closes; the offsets 20 and -20 cancel out,
        // so the button ends where it started.
        shakeRedImage.k(Actions.I(Actions.f(0.1f), Actions.n(20f, 0, 0.15f, Interpolation.o), Actions.f(0.2f), Actions.n(-20f, 0, 0.35f, Interpolation.R)));
    }

    public void playWrongAnimation(Actor actor) {
        feedbackStack.M0();
        // One wrong-answer image is picked at random and placed from the tapped actor's L, N, K
        // and A values with the same half-size offsets used elsewhere. The failed sound plays only
        // if the Y check passes.
        Image wrongImage = wrongImages.get(LearningGame.contentManager.randomBetween(0, wrongImages.g - 1));
        wrongImage.t0(0f);
        wrongImage.q0(actor.L() + actor.K() / 2 - wrongImage.K() / 2, actor.N() + actor.A() / 2 - wrongImage.A() / 2);
        wrongImage.m0(1);
        feedbackStack.H0(wrongImage);

        wrongImage.k(Actions.H(Actions.D(0.6f, 0.6f, 0.4f, Interpolation.w), Actions.f(1.5f), Actions.D(0.0f, 0.0f, 0.2f, Interpolation.F)));

        if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class).play();
        }
    }

    @Override
    public void onSideboardDragged(Actor actor) {
    }

    /**
     * The celebration is built in wrongFeedbackStack from the two backgrounds, musicToggle and
     * whichever correct image is first after correctImages.C(). One sequence on that image runs a
     * board animation, a 0.6 second pause, the reveal and yay sound, a 1.5 second hold, and a
     * closing step that resets the overlay and starts the next round.
     */
    public void playRoundIntro() {
        wrongFeedbackStack.o();
        stage.p();

        correctImages.C();
        wrongFeedbackStack.H0(boxWhiteBackground);
        wrongFeedbackStack.H0(sunburstGlow);
        wrongFeedbackStack.H0(musicToggle);
        wrongFeedbackStack.H0(correctImages.first());

        correctImages.first().k(Actions.K(
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        stage.k(Actions.D(0.95f, 0.95f, 0.4f, Interpolation.i));
                    }
                }),
                Actions.f(0.6f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        boxWhiteBackground.t0(1.0f);
                        musicToggle.t0(1f);
                        sunburstGlow.t0(0.9f);

                        // The yay sound plays only when musicEnabled is on. musicToggle, shown in
                        // this overlay, flips that flag, so muting affects the following
                        // celebrations.
                        if (musicEnabled && game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class)) {
                            game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class).play();
                        }
                    }
                }),
                Actions.D(1.0f, 1.0f, 0.3f, Interpolation.t),
                Actions.f(1.5f),
                Actions.D(0.0f, 0.0f, 0.3f, Interpolation.n),
                Actions.f(0.2f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        sunburstGlow.p();
                        wrongFeedbackStack.o();
                        boxWhiteBackground.t0(0.0f);
                        musicToggle.t0(0.0f);
                        sunburstGlow.t0(0.0f);

                        // startNewRound sets canInteract false at once and true again about 1.5
                        // seconds later when the new balloons start moving, so taps stay blocked
                        // through the reset.
                        startNewRound();
                        stage.k(Actions.I(Actions.f(0.1f), Actions.D(1.05f, 1.05f, 0.2f, Interpolation.o), Actions.f(0.95f), Actions.D(1.0f, 1.0f, 0.2f, Interpolation.o)));

                        for (int i = 0; i < balloons.g; i++) {
                            // Each balloon gets B0 with minus its A() value and a further random
                            // 10 to 200, so the three start the next rise from different depths.
                            balloons.get(i).B0(-balloons.get(i).A() - LearningGame.contentManager.randomBetween(10, 200));
                        }
                    }
                })));

        sunburstGlow.k(Actions.k(Actions.w(-2, 0.3f)));
    }

    /**
     * Waits start_delay seconds, then sends the sideboard toward chalkboard.L() + chalkboard.K() +
     * 70. create uses a delay of 2 and the info button uses 0.
     */
    public void moveSideboard(float start_delay) {
        System.out.println("sideboard x: " + sideboard.K());
        sideboard.k(Actions.H(Actions.f(start_delay), Actions.q(chalkboard.L() + chalkboard.K() + 70, 0, 0.5f, Interpolation.F), Actions.A(new Runnable() {
            @Override
            public void run() {
            }
        })));
    }

    @Override
    public void create() {
        gameLevel = Integer.parseInt(game.remoteConfig.getUiLanguage());

        // Any value other than "0" means dark, matching the "1" or "0" that backToMenu writes.
        if (game.getScoreTracker().getDarkMode().equalsIgnoreCase("0"))
            darkMode = false;
        else
            darkMode = true;

        // Assets are queued before the skin, sounds and popSound further down are fetched from the
        // same manager.
        loadAssets();

        rootGroup = game.analyticsTracker.getSkin();

        // Any value other than "0" turns on the text readout. It is added to stageWorld only when
        // this is true, and update() only writes to it then.
        if (game.remoteConfig.getShowConsole().equalsIgnoreCase("0"))
            timerEnabled = false;
        else
            timerEnabled = true;

        gameLevel = Integer.parseInt(game.remoteConfig.getUiLanguage());

        assetLoader = new AssetLoader(game);
        // The stage is sized from the game's width and height. Every later layout reads
        // screenWidth and screenHeight back from stageWorld.
        stageWorld = new Stage(new StretchViewport(game.getScreenWidth(), game.getScreenHeight()));
        game.analyticsTracker.assetManager.G();

        screenWidth = stageWorld.b0();
        screenHeight = stageWorld.X();

        // The sideboard gets three buttons, of which only DARKMODE is passed true.
        // onSideboardButtonClicked dispatches by matching these labels.
        sideboard = new MathSideboard(game, (int) screenWidth - 80, this);
        sideboard.A0(screenWidth - 20);
        sideboard.resetSideboard();
        sideboard.addSideboardButton(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
        sideboard.addSideboardButton(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
        sideboard.addSideboardButton(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);
        sideboard.setDarkMode(darkMode);

        background = new Image(assetLoader.getBackgroundDrawable());
        background.h0(new Color(0, 0, 0, 0));
        background.v0(0, 0);

        whiteboardBackground = new Image(game.getSkin().K("boxWhite"));
        whiteboardBackground.h0(Color.n("d4f1ff"));
        whiteboardBackground.v0(stageWorld.b0(), stageWorld.X());
        whiteboardBackground.q0(0, 0);

        landscape = new Image(game.getSkin().J("landMultiPurpose"));
        landscape.h0(Color.n("89d9fe"));
        landscape.v0(stageWorld.b0(), 64);
        landscape.q0(0, 0);

        Actor boat = new Image(game.getSkin().K("boat"));
        boat.q0(0, landscape.N() + landscape.A() - 10);
        boat.k(Actions.k(Actions.G(Actions.p(screenWidth + 100, boat.N(), 200), Actions.o(-500, boat.N()))));

        Actor islandPalm = new Image(game.getSkin().K("islandPalmTree"));
        islandPalm.q0(screenWidth - islandPalm.K() - 40 - game.getSafeInsetMax(), 30);

        Actor tent = new Image(game.getSkin().K("tent"));
        tent.q0(islandPalm.L() - tent.K() - 20, islandPalm.N() + 10);

        scoreFont = LearningGame.contentManager.generateFontWithOutline(20, AudioBookManager.fontMilky, 1, Color.i);
        // scoreFont is kept in fonts so dispose releases it. Both score labels share this one
        // style.
        fonts.a(scoreFont);
        Label.ImageStyle scoreStyle = new Label.ImageStyle();
        scoreStyle.a = scoreFont;
        correctScoreLabel = new Label("0", scoreStyle);
        correctScoreLabel.h0(Color.e);
        correctCloud = new Image(game.getSkin().K("cloudScoreGreen"));
        correctCloud.q0(20, screenHeight - correctCloud.A() - 20);
        correctCloud.m0(1);

        wrongScoreLabel = new Label("0", scoreStyle);
        wrongScoreLabel.h0(Color.e);
        wrongCloud = new Image(game.getSkin().K("cloudScoreRed"));
        wrongCloud.q0(20, correctCloud.N() - wrongCloud.A()  - 20);
        wrongCloud.m0(1);

        correctScoreLabel.q0(correctCloud.L() + correctCloud.K() / 2 - correctScoreLabel.K() / 2, correctCloud.N() + correctCloud.A() * 0.12f);
        wrongScoreLabel.q0(wrongCloud.L() + wrongCloud.K() / 2 - wrongScoreLabel.K() / 2, wrongCloud.N() + wrongCloud.A() * 0.12f);

        stage = new Group();
        stage.v0(screenWidth, screenHeight);
        stage.m0(1);

        chalkboard = new DeferredActor();
        chalkboard.M1(assetLoader.getBoardBackground(darkMode));
        // Board size example: a non-tablet 1280 by 720 screen gives 0.61 × 1280 = 780.8 by 720 −
        // 120 = 600. A tablet uses 0.6 and subtracts 360 instead.
        chalkboard.v0(screenWidth * (game.isTablet() ? 0.6f : 0.61f), screenHeight - (game.isTablet() ? 360f : 120));
        chalkboard.q0(screenWidth / 2 - chalkboard.K()/ 2, 40);
        chalkboard.m0(1);
        chalkboard.B0(screenHeight / 2 - chalkboard.A() / 2);

        chalkboardPanel = new Image(game.getSkin().K("boxWhite"));
        chalkboardPanel.h0(Color.n("119639"));
        chalkboardPanel.v0(chalkboard.K() - 20, chalkboard.A() - 20);
        chalkboardPanel.q0(chalkboard.L() + chalkboard.K() / 2 - chalkboardPanel.K() / 2, chalkboard.N() + 10);

        // Font size depends on aspect ratio. 1280 / 720 ≈ 1.78 stays at or below 1.8 and gets 60,
        // while 2400 / 1080 ≈ 2.22 gets 80.
        optionNumbers = LearningGame.contentManager.generateFont(screenWidth / screenHeight <= 1.8f ? 60 : 80, AudioBookManager.fontMilky);

        System.out.println("----- width / height: " + screenWidth / screenHeight);

        patternGroup = new Group();

        //Background Pattern - start
        gradationBackground = new Image(game.getSkin().H("gradationBG"));
        gradationBackground.h0(Color.n("00acff"));
        gradationBackground.m0(1);
        gradationBackground.v0(screenWidth + 40, screenHeight + 40);
        gradationBackground.q0(stageWorld.b0() / 2 - gradationBackground.K() / 2, stageWorld.X() / 2 - gradationBackground.A() / 2);

        // One tile cell per 480 units, rounded up: a 1280 by 720 screen gives 3 columns (2.67) and
        // 2 rows (1.5).
        patternColumns = (int)Math.ceil(screenWidth / 480f);
        patternRows = (int)Math.ceil(screenHeight / 480f);
        particleEffect = new ParticleEffect();
        particleEffect.G(Gdx.e.internal("particleffects/learningcolors/whiteboardDirt.pe"), Gdx.e.internal(""));

        particleEmitter = new ParticleEffectActor(particleEffect, (int) chalkboard.L(), (int) chalkboard.N());
        particleEmitter.m0(1);

        boxWhiteBackground = new Image(game.getSkin().K("boxWhite"));
        boxWhiteBackground.h0(LearningGame.contentManager.hexToColor("ffdfd9", 1));
        boxWhiteBackground.v0(screenWidth + 40, screenHeight + 40);
        boxWhiteBackground.q0(screenWidth / 2 - boxWhiteBackground.K() / 2, screenHeight / 2 - boxWhiteBackground.A() / 2);

        sunburstGlow = new Image(game.getSkin().K("sunburstGradationIn"));
        sunburstGlow.q0(screenWidth / 2 - sunburstGlow.K() / 2, screenHeight / 2 - sunburstGlow.A() / 2);
        sunburstGlow.m0(1);
        sunburstGlow.h0(LearningGame.contentManager.hexToColor("ffbaad", 1));

        for (int i = 0; i < correctDogNames.length; i++) {
            // These images are built once; playRoundIntro later adds the first of them to the
            // celebration overlay each round.
            correctImages.a(new Image(assetLoader.getSkin().K(correctDogNames[i])));
            correctImages.n().q0(screenWidth / 2 - correctImages.n().K() / 2, screenHeight / 2 - correctImages.n().A() / 2);
            correctImages.n().m0(1);
            correctImages.n().t0(0f);
        }

        wrongFeedbackStack = new PausableGroup();

        for (int i = 0; i < wrongDogNames.length; i++) {
            wrongImages.a(new Image(assetLoader.getSkin().K(wrongDogNames[i])));
            wrongImages.n().q0(screenWidth / 2 - correctImages.n().K() / 2, screenHeight / 2 - wrongImages.n().A() / 2);
            wrongImages.n().m0(1);
            wrongImages.n().t0(0f);
        }

        feedbackStack = new PausableGroup();

        // This call comes only after gradationBackground, chalkboardPanel, boxWhiteBackground,
        // sunburstGlow, patternColumns and patternRows are set, because the method reads all of
        // them. Calling it earlier would throw NullPointerException.
        changeBackgroundPattern(darkMode);

        //Background Pattern - End

        Label.ImageStyle optionLabelStyle = new Label.ImageStyle();
        optionLabelStyle.a = optionNumbers;
        optionLabelStyle.b = Color.e;

        answerOptionOne = new Label("1", optionLabelStyle);
        answerOptionTwo = new Label("2", optionLabelStyle);
        // answerOptionThree shows minusLabel. It is passed to answerTable between answerOptionOne
        // and answerOptionTwo, so the board reads sumValue − firstTerm = ?. For example, 7 − 3 = ?
        // expects 4.
        answerOptionThree = new Label(minusLabel, optionLabelStyle);
        answerOptionEquals = new Label("=", optionLabelStyle);
        answerOptionQuestion = new Label("?", optionLabelStyle);

        optionLabels.a(answerOptionOne);
        optionLabels.a(answerOptionTwo);
        optionLabels.a(answerOptionThree);
        optionLabels.a(answerOptionEquals);
        optionLabels.a(answerOptionQuestion);

        answerTable = new DeferredActor();
        answerTable.v0(chalkboardPanel.K(), chalkboardPanel.A());
        answerTable.q0(chalkboard.L() + chalkboard.K() / 2 - chalkboardPanel.K() / 2, chalkboard.N() + chalkboard.A() / 2 - answerTable.A() / 2);
        answerTable.i1(answerOptionOne).r(6);
        answerTable.i1(answerOptionThree).r(6);
        answerTable.i1(answerOptionTwo).r(6);
        answerTable.i1(answerOptionEquals).r(6);
        answerTable.i1(answerOptionQuestion).r(6);

        stage.m0(1);
        stage.H0(particleEmitter);
        stage.H0(chalkboardPanel);
        stage.H0(chalkboard);
        stage.H0(answerTable);
        stage.v0(screenWidth, screenHeight);
        stage.q0(screenWidth / 2 - stage.K() / 2, screenHeight / 2 - stage.A() / 2);
        System.out.println("sdds: " + stage.K());

        //balloons - start
        balloonNumbers = LearningGame.contentManager.generateFont(40, AudioBookManager.fontTondu);

        //start pink balloon
        TextButton.TextButtonStyle redBalloonStyle = new TextButton.TextButtonStyle();
        redBalloonStyle.p = balloonNumbers;
        redBalloonStyle.a = assetLoader.getSkin().H("balloonPink");

        redBalloonText = new TextButton("1", redBalloonStyle);
        redBalloonText.c0(5f);
        redBalloonText.b1(true);
        redBalloonText.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                // canInteract is cleared at once, so no other balloon or the back button reacts
                // while this pop animation runs. onBalloonTapped runs only when the sequence ends,
                // and the pink sequence has one more f(0.4f) step than blue and yellow, so it
                // answers slightly later.
                if (!redBalloonText.S1() && canInteract) {
                    canInteract = false;
                    if (popSound != null)
                        popSound.play();

                    redBalloonText.m0(1);
                    redBalloonText.k(Actions.I(Actions.B(0.95f, 0.95f), Actions.D(1.00f, 1.00f, 0.4f, Interpolation.R), Actions.f(0.4f),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    onBalloonTapped(redBalloonText);
                                }
                            })));
                }
            }
        });
        //end pink balloon

        //start blue balloon
        TextButton.TextButtonStyle greenBalloonStyle = new TextButton.TextButtonStyle();
        greenBalloonStyle.p = balloonNumbers;
        greenBalloonStyle.a = assetLoader.getSkin().H("balloonBlue");

        greenBalloonText = new TextButton("2", greenBalloonStyle);
        greenBalloonText.c0(5f);
        greenBalloonText.b1(true);
        greenBalloonText.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                if (!greenBalloonText.S1() && canInteract) {
                    canInteract = false;
                    if (popSound != null)
                        popSound.play();

                    greenBalloonText.m0(1);
                    greenBalloonText.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.00f, 1.00f, 0.4f, Interpolation.R),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    onBalloonTapped(greenBalloonText);
                                }
                            })));
                }
            }
        });
        //end blue balloon

        //start yellow balloon
        TextButton.TextButtonStyle yellowBalloonTextStyle = new TextButton.TextButtonStyle();
        yellowBalloonTextStyle.p = balloonNumbers;
        yellowBalloonTextStyle.a = assetLoader.getSkin().H("balloonYellow");

        yellowBalloonText = new TextButton("3", yellowBalloonTextStyle);
        yellowBalloonText.b1(true);
        yellowBalloonText.m0(4);
        yellowBalloonText.c0(5f);
        yellowBalloonText.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                if (!yellowBalloonText.S1() && canInteract) {
                    canInteract = false;
                    if (popSound != null)
                        popSound.play();

                    yellowBalloonText.m0(1);
                    yellowBalloonText.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.00f, 1.00f, 0.4f, Interpolation.R),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    onBalloonTapped(yellowBalloonText);
                                }
                            })));
                }
            }
        });
        //end yellow balloon

        greenBalloonText.q0(chalkboard.L() + chalkboard.K() / 2 - greenBalloonText.K() / 2, -greenBalloonText.A());
        // Red and yellow are placed from greenBalloonText's values with a 20-unit gap on each
        // side, so green must be placed first.
        redBalloonText.q0(greenBalloonText.L() - redBalloonText.K() - 20, -redBalloonText.A());
        yellowBalloonText.q0(greenBalloonText.L() + greenBalloonText.K() + 20, -yellowBalloonText.A());

        // The array starts as red, green, yellow. createQuestion writes values by index after
        // calling C() on this array.
        balloons.a(redBalloonText);
        balloons.a(greenBalloonText);
        balloons.a(yellowBalloonText);

        //balloons - end

        crescent = new Image(game.getSkin().K("crescent"));
        crescent.q0(40, screenHeight - crescent.A() - 40);

        // popSound is fetched without a Y check, and every listener that plays it checks for null
        // first.
        popSound = game.analyticsTracker.assetManager.I(Assets.POP_SOUND, Sound.class);

        backButton = new ImageButton(assetLoader.getBackButtonStyle(darkMode));
        backButton.m0(1);
        backButton.b1(true);
        backButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // canInteract stays false after this tap because the screen is being left.
                // backToMenu runs only after the press animation, and both branches return the
                // same super result.
                if (!backButton.S1() && canInteract) {
                    canInteract = false;
                    if (popSound != null)
                        popSound.play();

                    backButton.k(Actions.H(Actions.B(0.85f, 0.85f), Actions.D(1.00f, 1.00f, 0.7f, Interpolation.R), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            backToMenu();
                        }
                    })));
                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }
        });

        backButton.q0(20, 20);
        backButton.X1(false);

        musicToggle = new ImageButton(assetLoader.getSoundButtonStyle());
        musicToggle.m0(1);
        musicToggle.b1(true);
        musicToggle.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // Flips musicEnabled. Only the yay sound in playRoundIntro reads this flag.
                musicEnabled = musicEnabled ? false : true;
            }
        });
        musicToggle.q0(screenWidth - musicToggle.K() - 20, 20);
        musicToggle.t0(0.0f);

        toolTipButton = new ImageButton(assetLoader.getTooltipStyle());
        toolTipButton.q0(backButton.L() + backButton.K() / 2 - toolTipButton.K() / 2, backButton.N() + backButton.A() / 2 - toolTipButton.A() / 2);
        toolTipButton.t0(0.0f);
        toolTipButton.b1(true);
        toolTipButton.m0(1);

        // toolTipButton's V1 flag follows whether getUiLanguage equals "0".
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0"))
            toolTipButton.V1(true);
        else
            toolTipButton.V1(false);

        toolTipButton.X1(true);

        shakeRedImage = new ImageButton(assetLoader.getInfoButtonStyle(darkMode));
        shakeRedImage.m0(1);
        shakeRedImage.b1(true);
        shakeRedImage.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {

                if (popSound != null)
                    popSound.play();

                showToolTips(0);
                // Opens the sideboard at once, the same move create schedules with a 2 second
                // delay.
                moveSideboard(0);
                return super.i(event, x, y, pointer, button);
            }
        });

        shakeRedImage.q0(screenWidth - shakeRedImage.K() - 20, 20);

        // keyDown returns false, so key events are not consumed here.
        inputAdapter = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                backButton.S1();
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();
        overlayGroup = new Group();
        topOverlay = new Group();
        topOverlay.q0(0, 0);

        stageWorld.G(whiteboardBackground);
        stageWorld.G(patternGroup);
        stageWorld.G(stage);
        stageWorld.G(redBalloonText);
        stageWorld.G(greenBalloonText);
        stageWorld.G(yellowBalloonText);
        stageWorld.G(feedbackStack);
        stageWorld.G(toolTipButton);
        stageWorld.G(overlayGroup);
        stageWorld.G(backButton);
        stageWorld.G(shakeRedImage);
        stageWorld.G(correctCloud);
        stageWorld.G(correctScoreLabel);
        stageWorld.G(wrongCloud);
        stageWorld.G(wrongScoreLabel);
        stageWorld.G(sideboard);
        stageWorld.G(wrongFeedbackStack);
        stageWorld.G(game.getFruitMatchScreen());
        stageWorld.G(game.getBannerAdHelper());
        game.getBannerAdHelper().closeDialog2();
        stageWorld.G(topOverlay);
        topOverlay.H0(game.getInterstitialAdHelper());

        speechBubble = game.getPurchaseManager();
        stageWorld.G(speechBubble);

        timerLabel = game.getConsole();
        // timerLabel is added only when timerEnabled is true, and update() writes to it under the
        // same flag.
        if(timerEnabled)
            stageWorld.G(timerLabel);

        adsController.getPurchaseManager().isPremium(game.getPlatformCode());

        // The old processor is cleared before the multiplexer is set. stageWorld is added before
        // inputAdapter, so it sees each event first.
        Gdx.d.setInputProcessor(null);
        inputMultiplexer.b(stageWorld);
        inputMultiplexer.b(inputAdapter);
        Gdx.d.setInputProcessor(inputMultiplexer);
        Gdx.d.setCatchKey(4, true);

        // scoreText is built once here; update appends a fresh memory report to it every frame.
        scoreText = game.buildMediaReport();

        // After the pauses in this sequence, the closing Runnable logs the "TableAddition" event
        // once per screen creation.
        stageWorld.F(Actions.J(Actions.i(0f), Actions.f(1), Actions.h(1.8f, Interpolation.a), Actions.f(4f), Actions.A(new Runnable() {
            @Override
            public void run() {
                platformAds.logEvent("TableAddition");
            }
        })));

        // The order at the end is: banner decision, back-button tooltip, sideboard slide after 2
        // seconds, then the first round.
        showBannerAds();
        showBackButtonToolTips();
        moveSideboard(2);
        startNewRound();
    }

    /**
     * Each question picks sumValue in the level's range, then firstTerm between that range's low
     * end and sumValue, and takes correctAnswer as their difference. Example at level 1: sumValue
     * 7 and firstTerm 3 give correctAnswer 4, and the two wrong values come from randomExcluding.
     */
    public void createQuestion() {
        System.out.println("createQuestion: " + difficultyLevel);

        // The count rises before the level check, so the tenth question is the first at level 2
        // and the twenty-first the first at level 3.
        questionCount++;
        scoringEnabled = true;

        // the number range grows with the count of questions asked
        if (questionCount >= 10 && questionCount <= 20)
            difficultyLevel = 2;
        else if (questionCount > 20)
            difficultyLevel = 3;

        answerOptionQuestion.T0("?");

        if (difficultyLevel == 1) {
            sumValue = LearningGame.contentManager.randomBetween(1, 10);
            firstTerm = LearningGame.contentManager.randomBetween(1, sumValue);
            correctAnswer = sumValue - firstTerm;
            // Wrong values come from 1 to 10, 10 to 40 or 30 to 100 by level. The first call gets
            // 0 and correctAnswer as extra arguments, and the second gets wrongOptionOne and
            // correctAnswer.
            wrongOptionOne = LearningGame.contentManager.randomExcluding(1, 10, 0, correctAnswer);
            wrongOptionTwo = LearningGame.contentManager.randomExcluding(1, 10, wrongOptionOne, correctAnswer);
        } else if (difficultyLevel == 2) {
            sumValue = LearningGame.contentManager.randomBetween(10, 30);
            firstTerm = LearningGame.contentManager.randomBetween(10, sumValue);
            correctAnswer = sumValue - firstTerm;
            wrongOptionOne = LearningGame.contentManager.randomExcluding(10, 40, 0, correctAnswer);
            wrongOptionTwo = LearningGame.contentManager.randomExcluding(10, 40, wrongOptionOne, correctAnswer);
        } else {
            sumValue = LearningGame.contentManager.randomBetween(30, 100);
            firstTerm = LearningGame.contentManager.randomBetween(30, sumValue);
            correctAnswer = sumValue - firstTerm;
            wrongOptionOne = LearningGame.contentManager.randomExcluding(30, 100, 0, correctAnswer);
            wrongOptionTwo = LearningGame.contentManager.randomExcluding(30, 100, wrongOptionOne, correctAnswer);
        }

        // The ints go straight to U0, the same way the flicker in startNewRound writes its random
        // digits.
        answerOptionOne.U0(sumValue);
        answerOptionTwo.U0(firstTerm);

        balloons.C();
        // random option choices
        balloons.get(0).f2(String.valueOf(correctAnswer));
        balloons.get(1).f2(String.valueOf(wrongOptionOne));
        balloons.get(2).f2(String.valueOf(wrongOptionTwo));
        balloons.C();
    }

    public void startNewRound() {
        // Taps are blocked and the question label emptied first. After 1.2 seconds createQuestion
        // runs; after another 0.3 seconds animateBalloons runs and canInteract returns.
        canInteract = false;
        answerOptionQuestion.T0("");

        chalkboard.k(Actions.I(Actions.f(1.2f), Actions.A(new Runnable() {
            @Override
            public void run() {
                createQuestion();
                // answerOptionTwo carries the flicker loop queued below, and p() is called on it
                // right after createQuestion writes the real terms.
                answerOptionTwo.p();
            }
        }), Actions.f(0.3f), Actions.A(new Runnable() {
            @Override
            public void run() {
                animateBalloons();
                canInteract = true;
            }
        }))
        );

        if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class).play();
        }

        // flicker random digits in the terms while the question is prepared
        answerOptionTwo.k(Actions.k(Actions.G(Actions.A(new Runnable() {
            @Override
            public void run() {
                // Every 0.07 seconds, both number labels get a random 1 to 9 until the real
                // question is written.
                answerOptionOne.U0(LearningGame.contentManager.randomBetween(1, 9));
                answerOptionTwo.U0(LearningGame.contentManager.randomBetween(1, 9));
            }
        }), Actions.f(0.07f))));
    }

    @Override
    public void dispose() {
        particleEffect.dispose();
        // disposed is set early so a queued hideBackButtonToolTips call bails out.
        disposed = true;
        assetLoader.dispose();

        for (int i = 0; i < fonts.g; i++)
            fonts.get(i).dispose();

        // optionNumbers and balloonNumbers are not in fonts, so they are released by name;
        // scoreFont is released through fonts above.
        optionNumbers.dispose();
        balloonNumbers.dispose();
        rootGroup.dispose();
        game.analyticsTracker.unloadMathSkin();
        unloadAssets();
        // stageWorld is released last, after the skin and the asset unloads.
        stageWorld.dispose();
    }

    public void unloadAssets() {
        // Mirrors loadAssets: each asset is released only when the Y check reports it, then G is
        // called on the manager.
        if (game.analyticsTracker.assetManager.Y("skin/math.pack", TextureAtlas.class))
            game.analyticsTracker.assetManager.g0("skin/math.pack");

        if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/yay" + game.getAudioExtension());

        if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/shuffle" + game.getAudioExtension());

        if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/popMath" + game.getAudioExtension());

        if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/failed" + game.getAudioExtension());

        game.analyticsTracker.assetManager.G();
    }

    @Override
    public void fromMainActivity(int action) {
        // Each action code has its own if, so one call can match several blocks.
        // actionDialogClosed matches two: it dismisses the interstitial helper, then reapplies
        // showBannerAds.
        if (action == LearningGame.actionLoadBanner) {
            if (!game.getAdServiceProvider().isPremium(game.getPlatformCode()))
                game.getAdActions().loadBannerAd();
        }

        if (action == LearningGame.actionBackToMenu) {
            backToMenu();
        }

        if (action == LearningGame.actionPremiumPurchased) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }

        if (action == LearningGame.actionOpenStore) {
            speechBubble.showStore(0);
        }

        if (action == LearningGame.actionEnableInput) {
            canInteract = true;
        }

        if (action == LearningGame.actionDialogClosed) {
            Gdx.a.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }

        if (action == LearningGame.actionCodeNineteen) {
            // actionCodeNineteen turns interstitialAllowed off until the delay started by
            // actionCodeTwenty ends.
            interstitialAllowed = false;
        }

        if (action == LearningGame.actionCodeTwenty) {
            // interstitialAllowed is restored 30 seconds later, with the delay run on
            // overlayGroup. The null check covers a call that arrives before create.
            if (overlayGroup != null)
                overlayGroup.k(Actions.G(Actions.f(30), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAllowed = true;
                    }
                })));
        }

        if (action == LearningGame.actionDialogClosed) {
            showBannerAds();
        }
    }

    @Override
    public void onSideboardButtonClicked(Actor actor) {
        System.out.println("command: " + actor.B() + " || darkmode: " + darkMode);
        // Labels are compared case-insensitively with the SideboardAction labels. darkMode is
        // toggled first, so the sideboard and changeBackgroundPattern both see the new value.
        if (actor.B().equalsIgnoreCase(MathSideboard.SideboardAction.DARKMODE.getLabel())) {
            darkMode = !darkMode;
            sideboard.setDarkMode(darkMode);
            changeBackgroundPattern(darkMode);
        }

        if (actor.B().equalsIgnoreCase(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel())) {
            sideboard.toggleBallVisibility();
        }

        if (actor.B().equalsIgnoreCase(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel())) {
            sideboard.arrangeBalls();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        // While assetsUpdating is set, h0 is called on the manager each frame, and the flag drops
        // once R() reaches 1.
        if (assetsUpdating) {
            game.analyticsTracker.assetManager.h0();
            System.out.println("progress: " + game.analyticsTracker.assetManager.R());
            if (game.analyticsTracker.assetManager.R() >= 1) {
                System.out.println("ASSET UPDATED: " + game.analyticsTracker.assetManager.R());
                assetsUpdating = false;
            }
        }

        // l receives the frame delta, then P follows, once per render call.
        stageWorld.l(Gdx.b.getDeltaTime());
        stageWorld.P();
    }

    @Override
    public void resize(int i, int i1) {
        // Passes the new window size to stageWorld's viewport.
        stageWorld.a0().n(i, i1, true);
    }

    @Override
    public void resume() {
        // On resume, h0 then G are called on the shared asset manager.
        game.analyticsTracker.assetManager.h0();
        game.analyticsTracker.assetManager.G();
    }

    /**
     * Shakes a group by queuing short moves to random points near the origin, then one move back
     * to it. Each point is up to strength away on both axes, e.g. strength 2.6 gives about
     * -2.6..2.6.
     */
    public void shakeImage(Group actor, float strength, float duration) {
        // Strength, in pixels, that the actor will be translated
        float stepDuration = 0.02f; // Step duration for each translation step
        // With the call from onBalloonTapped, 0.3 / 0.02 gives about 15 moves. The cast truncates,
        // so a duration under 0.02 gives no random moves, only the final return.
        int stepCount = (int) (duration / stepDuration); // Number of steps

        SequenceAction seq = Actions.E();

        for (int i = 0; i < stepCount; i++) {
            // Each move goes to a point, not by an offset, so the group never drifts from the
            // origin where it sits.
            seq.i(Actions.p((MathUtils.j() - 0.5f) * strength * 2, (MathUtils.j() - 0.5f) * strength * 2, stepDuration));
        }
        // Lastly, add an action that moves the actor back to where it came
        // Otherwise it will stay translated
        seq.i(Actions.p(0, 0, stepDuration));
        actor.k(seq);
    }

    @Override
    public void update() {
        // The particle effect is advanced here with the frame delta, apart from the stage update
        // in render.
        particleEmitter.getParticleEffect().update(Gdx.b.getDeltaTime());

        if (timerEnabled) {
            // Each frame joins the fixed scoreText with a fresh memory report.
            timerLabel.T0(scoreText + game.buildMemoryReport());
        }
    }
}
