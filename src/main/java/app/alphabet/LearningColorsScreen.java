/*
 * Runs a color-learning game in which five balloons rise up fixed lanes while cloud images drift
 * left. Tapping a balloon once swaps it to its labelled icon and, while labels are on, plays the
 * spoken color name. A second tap pops it with a particle effect, a burst image and a sound, then
 * respawns it below the screen with a new random color and a faster rise. create() must run before
 * anything else, because it loads the assets and builds every actor, the stage and the input chain
 * that update(), render() and the listeners use. A corner options button fans out a label toggle
 * and a speed reset button, and the back button fades out and picks the next screen from the
 * host's ad state.
 */
package app.alphabet;

import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.screens.BaseScreen;
import app.chick.ParticleEffectHolder;
import app.chick.ScoreCounter;
import app.chick.SwimmingSwan;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.store.StoreScreen;
import app.ui.MenuSkin;
import app.ui.SunAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import widgets.Label2;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Apart from the three references stored by the constructor, every field that update(), render(),
 * resize() and the tap listeners read is built in create(), so none of them may run before it.
 */
public class LearningColorsScreen extends BaseScreen {


    // Nav
    private LearningGame game;
    private AdController adHandler;
    private ScreenNavigator menuNavigator;
    private MenuSkin textures;
    private Stage stage;
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;
    /**
     * Obtained from game.getPurchaseManager() in create() and added to the stage; fromMainActivity
     * opens it with showStore(0) when the host sends actionOpenStore.
     */
    private StoreScreen rewardController;

    // Console
    private Label statusLabel;
    /**
     * Fixed prefix built once in create() from buildMediaReport; while the console is shown,
     * update() appends a fresh memory report to it every frame.
     */
    private String baseText;

    // Background
    private SunAssets backgroundFactory;
    private Image  background;

    /**
     * Latches once timeLimitNanos has passed since startTime, after which update() no longer does
     * the timer comparison.
     */
    private boolean timeoutReached = false;
    private int widthPx;
    private int heightPx;
    /**
     * 20_000_000_000 nanoseconds is 20 seconds, compared against
     * TimeUtils.timeSinceNanos(startTime) in update().
     */
    private long timeLimitNanos = 20_000_000_000L;
    private float worldWidth, worldHeight;
    private long startTime = 0;
    /**
     * Set in create() from the remote config value (false only for "0"); when true, the console
     * label is added to the stage and its text is refreshed every update().
     */
    private boolean musicOn = false;
    /**
     * Overwritten in create() with game.getScreenRatio(), so this initial value only holds before
     * create().
     */
    private float scaleFactor = 1.71F;
    /**
     * Horizontal centre of each of the five lanes, filled in create(); balloon i stays in lane i
     * because every respawn keeps its current x.
     */
    private int[] lanePositions = new int[5];
    private Image titleImage;
    private Image scrollerA, scrollerB, scrollerC, scrollerD;
    /**
     * Pixels each cloud moves left per update() call; it is not scaled by frame time, so the drift
     * speed follows the frame rate.
     */
    float scrollSpeed = 0.2F;
    /**
     * Shared lock between the back and reset buttons: whichever is tapped first clears it, so the
     * other is ignored until the reset animation sets it back to true; the back path never
     * restores it because it leaves the screen.
     */
    private boolean canTap = true;
    private Sound balloonPopSound, bonusSound;

    // Sprites
    private SwimmingSwan footerBar;
    /**
     * Five ScoreCounter actors, index-aligned with lanePositions, popEffects and the index stored
     * in each BalloonTouchListener; update() loops over indices 0 to 4.
     */
    private Array<ScoreCounter> balloons;
    /**
     * Plain balloon drawables in colorNames order, applied when a balloon respawns with a new
     * random colorIndex.
     */
    private Array<TextureRegionDrawable> colorIcons;
    /**
     * Labelled balloon drawables in colorNames order, shown after the first tap; setBalloonColor
     * picks one through colorIndexOf.
     */
    private Array<TextureRegionDrawable> labelIcons;

    // Audio
    private Sound clickSound, soundBlack, soundBlue, soundBrown,
            soundGreen, soundGrey, soundOrange, soundPink, soundPurple,
            soundRed, soundWhite, soundYellow, chimeSound;

    // Controls
    private ImageButton backButton, resetButton;
    private ImageButton optionsButton;
    private ImageButton labelToggleButton;
    /**
     * One explosion image per balloon index, held at scale 0 until a pop scales it up over that
     * balloon.
     */
    private Array<Image> popEffects;
    /**
     * Holds the particle effects of popped balloons; it is added to the stage before the balloons,
     * so the particles draw behind them.
     */
    private Group particleGroup;

    /**
     * Empty group on the stage that only runs timed actions, such as the delayed rewardAvailable
     * restore in fromMainActivity.
     */
    private Group delayGroup;
    private Group overlayGroup;
    /**
     * Scratch index of the most recently picked random color; create() and resetBalloon overwrite
     * it before each use.
     */
    private int colorIndex;

    /**
     * The order is an index contract: colorIndexOf, colorIcons and labelIcons all assume black is
     * 0 and yellow is 10, and each balloon's actor name is one of these strings.
     */
    private String[] colorNames = {
            "black", "blue", "brown", "green",
            "grey", "orange", "pink", "purple",
            "red", "white", "yellow"
    };
    /**
     * When true, the first tap on a balloon also plays its spoken color name; the label toggle
     * button is shown disabled while it is false.
     */
    private boolean labelsVisible = true;
    /**
     * Tracks whether the label and reset buttons are fanned out; showOptions flips it and picks
     * the open or close animation from it.
     */
    private boolean optionsOpen = false;

    private Label2 toggleLabel;
    private Label2 resetLabel;
    // Bounds of the random rise duration of a balloon
    private float minSpeed = 20F;
    private float maxSpeed = 30F;
    private boolean disposed = false;
    /**
     * Cache of particle effects keyed by color name through the actor name, filled lazily by
     * particleEffectFor and disposed in dispose().
     */
    private Array<ParticleEffectHolder> particleEffects = new
            Array<ParticleEffectHolder>();
    private ParticleEffectHolder currentParticleEffect;
    /**
     * Decides whether backToMenu may route to the offline ad screen; fromMainActivity clears it on
     * actionCodeNineteen and sets it again 20 seconds after actionCodeTwenty.
     */
    private boolean rewardAvailable = true;
    /**
     * Tap count of the balloon last touched, read in BalloonTouchListener: 0 means the next tap
     * shows the label, any other value means the next tap pops it.
     */
    int balloonStatus = 0;

    /**
     * Only stores the host references; stage, actors, sounds and input setup all wait for
     * create().
     */
    public LearningColorsScreen(LearningGame lampu, ScreenNavigator controller, AdController isr) {
        this.game =lampu;
        this.adHandler = isr;
        this.menuNavigator = controller;
    }

    /**
     * Leaves the screen: closes any ad dialogs the host reports, fades the whole stage out over
     * 0.5 seconds, and only then asks the host which route to take.
     */
    private void backToMenu() {
        if (game.hasBannerAd()) {
            game.getBannerAdHelper().closeDialog2();
        }
        if (game.hasNativeAdHelper()) {
            game.getFruitMatchScreen().closeDialog4();
        }
        menuNavigator.clearInterstitialShowing();

        // The routing runs inside the fade's run action, so the next screen is requested after the
        // stage is fully transparent.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5F),
                Actions.run(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Availability 0 goes straight to the main menu through a loading
                                // screen, 3 may go to the offline ad screen, and 1 shows an
                                // interstitial first; any other value leaves the screen faded with
                                // no change.
                                if (game.checkAdAvailability()==0){
                                    game.getPlatformBridge().changeScreen(new MainMenuScreen(game, menuNavigator, adHandler),
                                            new InterstitialLoadingScreen(game, "Loading..", -1, true, menuNavigator, adHandler));
                                }else if(game.checkAdAvailability()==3){
                                // The offline ad screen is used only while rewardAvailable is
                                // true; otherwise this falls back to the main menu.
                                if(rewardAvailable){
                                    game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, menuNavigator, adHandler, 1),
                                            new InterstitialLoadingScreen(game, "Loading..", -1, true, menuNavigator, adHandler));

                                }else{
                                    game.getPlatformBridge().changeScreen(new MainMenuScreen(game, menuNavigator, adHandler),
                                            new InterstitialLoadingScreen(game, "Loading..", -1, true, menuNavigator, adHandler));
                                }}else if(game.checkAdAvailability()==1){
                                // The screen change is passed as the ad's callback, so the main
                                // menu is requested only when the interstitial code runs it.
                                menuNavigator.showInterstitialAd(new Runnable() {
                                    @Override
                                    public void run() {
                                        game.getPlatformBridge().changeScreen(new MainMenuScreen(game, menuNavigator, adHandler),
                                                new InterstitialLoadingScreen(game, "Loading..", -1, true, menuNavigator, adHandler));
                                    }
                                });

                            }
                            }
                        })));
    }




    private void hideBannerAds() {
        menuNavigator.hideBannerAd();
    }

    /**
     * Respawns balloon i below the screen in its current lane with a new random color, a fresh
     * touch listener and a new rise whose duration comes from the shrinking speed bounds.
     */
    private void resetBalloon(int i) {

        // Both bounds shrink before the duration is drawn, e.g. the first respawn uses 19.5 and
        // 29.5, cast to 19 and 29.
        if (minSpeed > 5) {
            minSpeed = minSpeed - 0.5F;
        }
        if (maxSpeed > 12) {
            maxSpeed = maxSpeed - 0.5F;
        }

        // The picked index selects both the drawable from colorIcons and the name from colorNames,
        // keeping the image and the name in step.
        colorIndex= LearningGame.contentManager.randomInRange(0,11);
        balloons.get(i).clear();
        // Clearing and resetting before the new listener and action are attached keeps the
        // previous rise and tap state from carrying over to the respawned balloon.
        balloons.get(i).reset();


        balloons.get(i).setDrawable(colorIcons.get(colorIndex));

        balloons.get(i).setScale(1F);
        // Re-applies the current size after setScale(1F) and the new drawable, then lays the actor
        // out again.
        balloons.get(i).resizeTo(balloons.get(i).getWidth()
                ,balloons.get(i).getHeight());
        balloons.get(i).layout();
        // The actor name carries the color from here on: the touch listener, the spoken sound, the
        // labelled icon and the particle cache all read getName().
        balloons.get(i).setName(colorNames[colorIndex]);
        balloons.get(i).addListener(new BalloonTouchListener(i,colorNames[colorIndex]));
        // Places the balloon 40 units below its own height under the bottom edge, e.g. a 120-high
        // balloon starts at y -160, so it enters from off screen.
        balloons.get(i).setPosition(balloons.get(i).getX(), balloons.get(i).getHeight() * -1F - 40);
        // The target is one balloon height above the top edge, and the random value is the move's
        // duration in seconds, so a smaller number means a faster rise.
        balloons.get(i).addAction(Actions.sequence(Actions.moveTo(balloons.get(i).getX(),
                worldHeight + balloons.get(i).getHeight(),
                LearningGame.contentManager.randomInRange((int) minSpeed, (int) maxSpeed))));
    }

    /**
     * Swaps balloon i to the labelled icon of the given color, looked up through colorIndexOf.
     */
    private void setBalloonColor(int i, String colorName) {


        balloons.get(i).setDrawable(labelIcons.get(colorIndexOf(colorName)));
        balloons.get(i).layout();
    }

    /**
     * Flips labelsVisible and mirrors it in the button's disabled state, which selects the
     * button's off look.
     */
    private void toggleLabels() {

        if (labelsVisible) {
            labelsVisible = false;
            labelToggleButton.setDisabled(true);

        } else {
            labelsVisible = true;
            labelToggleButton.setDisabled(false);
        }
    }

    /**
     * Maps a color name, ignoring case, to its position in colorNames.
     */
    private int colorIndexOf(String colorName) {
        if (colorName.equalsIgnoreCase("black")) return 0;
        if (colorName.equalsIgnoreCase("blue")) return 1;
        if (colorName.equalsIgnoreCase("brown")) return 2;
        if (colorName.equalsIgnoreCase("green")) return 3;
        if (colorName.equalsIgnoreCase("grey")) return 4;
        if (colorName.equalsIgnoreCase("orange")) return 5;
        if (colorName.equalsIgnoreCase("pink")) return 6;
        if (colorName.equalsIgnoreCase("purple")) return 7;
        if (colorName.equalsIgnoreCase("red")) return 8;
        if (colorName.equalsIgnoreCase("white")) return 9;
        if (colorName.equalsIgnoreCase("yellow")) return 10;
        // Any unknown name maps to 0, so it shows the black icon.
        return 0;

    }

    /**
     * Premium users always get the banner hidden; others see it only if the host reports it as
     * loaded.
     */
    private void showBannerAds() {

        if (adHandler.getPurchaseManager().isPremium(game.getPlatformCode())) {
            menuNavigator.hideBannerAd();
        } else {
            if (menuNavigator.isBannerAdLoaded())
                menuNavigator.showBannerAd();
        }
    }

    /**
     * Animates the options menu: opening spins the options button and fans the label and reset
     * buttons out to its left, closing spins it back and slides both under it. The options button
     * is disabled by its click listener and re-enabled by each sub-animation's final run action,
     * so it cannot be retapped mid-animation.
     */
    private void showOptions() {

        if (!optionsOpen) {
            optionsOpen = true;

            // Starting both buttons at -90 degrees lets the following rotateBy(90) end them
            // upright.
            labelToggleButton.setRotation(-90);
            resetButton.setRotation(-90);
            // Actions.run inside parallel fires on the first act, so the sub-buttons start moving
            // at the same time as the options spin rather than after it.
            optionsButton.addAction(
                    Actions.parallel(Actions.rotateBy(
                            360,
                            0.8F, Interpolation.swingOut), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The target x is read when the run fires, e.g. with the options
                            // button at x 1160 and a 100-wide button the label toggle moves to
                            // 1160 - 110 = 1050.
                            labelToggleButton.addAction(Actions.parallel(
                                    Actions.rotateBy(
                                            90,
                                            0.8F, Interpolation.swingOut),
                                    Actions.scaleTo(1, 1, 0.8F,
                                            Interpolation.swingOut),
                                    Actions.sequence(Actions.moveTo(

                                            labelToggleButton.getX() - labelToggleButton.getWidth() - 10f,
                                            labelToggleButton.getY(),
                                            0.8F,
                                            Interpolation.swingOut), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            optionsButton.setDisabled(false);
                                        }
                                    }))));


                            // The reset button goes twice as far, e.g. 1160 - 220 = 940, so it
                            // sits left of the label toggle.
                            resetButton.addAction(Actions.parallel(
                                    Actions.rotateBy(
                                            90,
                                            0.8F, Interpolation.swingOut),
                                    Actions.scaleTo(1, 1, 0.8F,
                                            Interpolation.swingOut),
                                    Actions.sequence(Actions.moveTo(

                                            resetButton.getX() - resetButton.getWidth() * 2F - 20,
                                            resetButton.getY(),
                                            0.8F, Interpolation.swingOut), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            optionsButton.setDisabled(false);
                                        }
                                    }))));


                        }
                    })));
        } else {
            // Closing reverses the spins and slides both buttons back to the options button's
            // position, where they stack under it because it is added to the stage after them.
            optionsOpen = false;

            optionsButton.addAction(Actions.parallel(Actions.rotateBy(
                    -360,
                    0.8F, Interpolation.swingOut), Actions.run(new Runnable() {
                @Override
                public void run() {
                    labelToggleButton.addAction(Actions.parallel(
                            Actions.rotateBy(
                                    -90,
                                    0.8F, Interpolation.swingOut),
                            Actions.scaleTo(0.95F, 0.95F, 0.8F,
                                    Interpolation.swingIn),
                            Actions.sequence(Actions.moveTo(

                                    optionsButton.getX(),
                                    optionsButton.getY(),
                                    0.8F,
                                    Interpolation.swingIn), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    optionsButton.setDisabled(false);
                                }
                            }))));


                    resetButton.addAction(Actions.parallel(
                            Actions.rotateBy(
                                    -90,
                                    0.8F, Interpolation.swingOut),
                            Actions.scaleTo(0.95F, 0.95F, 0.8F,
                                    Interpolation.swingIn),
                            Actions.sequence(Actions.moveTo(

                                    optionsButton.getX(),
                                    optionsButton.getY(),
                                    0.8F, Interpolation.swingIn), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    optionsButton.setDisabled(false);
                                }
                            }))));


                }
            })));
        }

    }

    /**
     * Index 0 shows the label toggle's tooltip and index 1 the reset tooltip; each floats above
     * its button, then drifts up and fades.
     */
    private void showToolTips(int i) {

        if (i == 0) {
            // The label toggle listener calls this before toggleLabels, so while labels are still
            // on the text already announces the state they are about to switch to.
            if (labelsVisible)
                toggleLabel.setText("Nama Balon OFF"
                );
            else
                toggleLabel.setText("Nama Balon ON"
                );
            toggleLabel.toFront();
            // Centres the tooltip over the opened label toggle's slot, e.g. options x 1160, button
            // width 100 and tooltip width 180 give 1160 - 10 - 100 + 50 - 90 = 1010.
            toggleLabel.setPosition(optionsButton.getX() - 10 - labelToggleButton.getWidth() * 1F + labelToggleButton.getWidth() / 2F - toggleLabel.getWidth() / 2F,
                    (labelToggleButton.getY()
                            + labelToggleButton.getHeight()));

            // Visible for about three seconds: 1 second fade in, 1 second hold, then 1 second of
            // rising 50 units while fading, then hidden.
            toggleLabel.addAction(Actions.sequence(Actions.hide(),
                    Actions.show(),
                    Actions.fadeIn(1),
                    Actions.delay(1),
                    Actions.parallel(Actions.moveBy(0, 50, 1),
                            Actions.fadeOut(1)),
                    Actions.hide()));
        }

        if (i == 1) {


            resetLabel.toFront();
            // Centred horizontally over the reset button's current position and placed just above
            // its top edge.
            resetLabel.setPosition(resetButton.getX() + resetButton.getWidth() / 2F - resetLabel.getWidth() / 2F, (resetButton.getY()
                    + resetButton.getHeight()));

            resetLabel.addAction(Actions.sequence(Actions.hide(),
                    Actions.show(),
                    Actions.fadeIn(1),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.moveBy(0, 50, 1),
                            Actions.fadeOut(1)),
                    Actions.hide()));

        }
    }


    @Override
    public void create() {
        widthPx = game.getRefHeight();
        heightPx = game.getRefDensity();
        scaleFactor = game.getScreenRatio();
        // startTime is set again at the end of the asset loading below, and that later value is
        // the one update() measures from.
        startTime =  TimeUtils.nanoTime();
        game.analyticsTracker.loadCommonAssets();
        game.analyticsTracker.loadScreenAssets();
        // The remote config value only decides whether the on-screen console is shown.
        if (game.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            musicOn = false;
        } else {
            musicOn = true;
        }
        // finishLoading blocks until the queued assets are loaded, which the assetManager.get
        // calls below need.
        game.analyticsTracker.assetManager.finishLoading();
        textures = new MenuSkin(game);

        float screenWidth = (float)game.getScreenWidth();
        float screenHeight =  (float)game.getScreenHeight();
        // The stage uses the screen size as its world size and stretches it to the window, so
        // worldWidth and worldHeight equal the screen dimensions.
        StretchViewport viewport = new StretchViewport(screenWidth, screenHeight);
        stage = new Stage(viewport);
        game.analyticsTracker.assetManager.finishLoading();

        particleGroup = new Group();
        worldWidth = stage.getWidth();
        worldHeight = stage.getHeight();
        balloonPopSound = game.analyticsTracker.

                assetManager.get(game.getSoundFolder() + "/balloonpop" + game.getAudioExtension(),
                Sound.class);
        showBannerAds();
        startTime = TimeUtils.nanoTime();
        TextureRegion bg = textures.getBackgroundRegion();
        background = new Image(bg);
        background.setSize(worldWidth
                , background.getHeight());

        background.setPosition(0, 0);


        TextureRegion titleBg = textures.getDefaultRect();
        titleImage = new Image(titleBg);
        // Sized 80 units larger than the world in each direction and centred, so it overhangs
        // every edge by 40.
        titleImage.setSize(worldWidth + 80,
                worldHeight + 80);
        titleImage.setColor(Color.valueOf("93a2f3"));
        titleImage.setPosition((worldWidth / 2F) - titleImage.getWidth() / 2F,
                (worldHeight / 2F) - titleImage.getHeight() / 2F);

        clickSound = game.analyticsTracker.

                assetManager.get(Assets.CLICK_SOUND, Sound.class);
        bonusSound = game.analyticsTracker
                .assetManager.get(Assets.BONUS_SOUND, Sound.class);
        // Spoken color names
        soundBlack = game.analyticsTracker.

                assetManager.get(Assets.SOUND_BLACK, Sound.class);

        soundBlue = game.analyticsTracker.

                assetManager.get(Assets.SOUND_BLUE, Sound.class);

        soundBrown = game.analyticsTracker.

                assetManager.get(Assets.SOUND_BROWN, Sound.class);

        soundGreen = game.analyticsTracker.

                assetManager.get(Assets.SOUND_GREEN, Sound.class);

        soundGrey = game.analyticsTracker.

                assetManager.get(Assets.SOUND_GREY, Sound.class);

        soundOrange = game.analyticsTracker.

                assetManager.get(Assets.SOUND_ORANGE, Sound.class);

        soundPink = game.analyticsTracker.

                assetManager.get(Assets.SOUND_PINK, Sound.class);

        soundPurple = game.analyticsTracker.

                assetManager.get(Assets.SOUND_PURPLE, Sound.class);

        soundRed = game.analyticsTracker.

                assetManager.get(Assets.SOUND_RED, Sound.class);

        soundWhite = game.analyticsTracker.

                assetManager.get(Assets.SOUND_WHITE, Sound.class);

        soundYellow = game.analyticsTracker.

                assetManager.get(Assets.SOUND_YELLOW, Sound.class);

        chimeSound = game.analyticsTracker.
                assetManager.get(game.getSoundFolder()
                        + "/chime" + game.getAudioExtension(), Sound.class);


        // Back button: a press bounce then backToMenu, guarded by canTap so repeated or concurrent
        // taps do nothing.
        backButton = new ImageButton(textures.getMainButtonStyle());
        backButton.setOrigin(1);

        backButton.setTransform(true);
        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                      int button) {



                // Clearing canTap here also blocks the reset button for the rest of the screen's
                // life, since the screen is being left.
                if ( !backButton.isDisabled() && canTap) {
                    canTap = false;

                    if (clickSound != null) clickSound.play();

                    // backToMenu runs only after the 0.7 second elastic bounce finishes.
                    backButton.addAction(
                            Actions.sequence(
                                    Actions.scaleTo(0.85F, 0.85F),
                                    Actions.scaleTo(
                                            1,
                                            1, 0.7F, Interpolation.elasticOut),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Return to the main menu
                                            backToMenu();

                                        }
                                    })));
                    return super.touchDown(event, x, y, pointer, button);
                } else {

                    return super.touchDown(event, x, y, pointer, button);
                }
            }
        });

        backButton.setPosition(20, 20);
        backButton.setDisabled(false);


        // Options Button
        optionsButton = new ImageButton(textures.getButton05Style());
        optionsButton.setOrigin(1);

        optionsButton.setTransform(true);
        optionsButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                      int button) {

                if (optionsButton.isDisabled()) {

                } else {
                    // Disabled until one of the showOptions sub-animations re-enables it, which
                    // blocks a second open or close mid-animation.
                    optionsButton.setDisabled(true);
                    if (clickSound != null) clickSound.play();
                    showOptions();

                }
                return super.touchDown(event, x, y, pointer, button);

            }
        });
        optionsButton.setPosition(worldWidth - optionsButton.getWidth() - 20, 20);

        // Label Button
        labelToggleButton = new ImageButton(textures.getClockButtonStyle());
        labelToggleButton.setOrigin(1);

        labelToggleButton.setTransform(true);
        labelToggleButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                      int button) {
                if (clickSound != null) clickSound.play();
                // The tooltip reads labelsVisible before the toggle flips it.
                showToolTips(0);
                toggleLabels();

                return super.touchDown(event, x, y, pointer, button);

            }
        });
        labelToggleButton.setPosition(worldWidth - labelToggleButton.getWidth() - 20, 20);
        // Syncs the button's look with the initial labelsVisible value.
        if (labelsVisible) {
            labelToggleButton.setDisabled(false);
        } else {
            labelToggleButton.setDisabled(true);

        }

        // Reset Button
        resetButton = new ImageButton(textures.getResetButtonStyle());
        resetButton.setOrigin(1);
        resetButton.setTransform(true);
        // Reset button: on release, a press bounce followed by restoring the speed bounds to 20
        // and 30, guarded by the shared canTap lock.
        resetButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                         int button) {

                super.touchUp(event, x, y, pointer, button);
                if (!canTap) {
                    return;
                }
                canTap = false;
                if (clickSound != null) clickSound.play();
                showToolTips(1);
                // canTap is set back to true only inside the final run action, so the back button
                // stays blocked during the 0.7 second bounce.
                resetButton.addAction(
                        Actions.sequence(
                                Actions.scaleTo(0.85F, 0.85F),
                                Actions.scaleTo(
                                        1,
                                        1, 0.7F, Interpolation.elasticOut),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                        //reset speed
                                        minSpeed = 20F;
                                        maxSpeed = 30F;


                                        canTap = true;

                                    }
                                })));

                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The options, label toggle and reset buttons all start at the same bottom-right spot;
        // showOptions fans the latter two out from there.
        resetButton.setPosition(worldWidth - resetButton.getWidth() - 20, 20);

        // Tooltips
        toggleLabel = new Label2("Nama Balon OFF"
                , textures.getTooltipStyle());
        toggleLabel.setPosition(optionsButton.getX() - 10 - labelToggleButton.getWidth() * 1F + labelToggleButton.getWidth() / 2F - toggleLabel.getWidth() / 2F,
                (labelToggleButton.getY()
                        + labelToggleButton.getHeight()));

        toggleLabel.setColor(new Color(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        toggleLabel.addAction(Actions.hide());

        resetLabel = new Label2("Reset Speed", textures.getTooltipStyle());
        // This start position is replaced when showToolTips(1) repositions the tooltip over the
        // reset button.
        resetLabel.setPosition(resetButton.getX()
                        - 10 - resetLabel.getWidth() * 2F
                        + resetLabel.getWidth() / 2F
                        - resetButton.getWidth() / 2F,
                resetLabel.getY()
                        + resetLabel.getHeight());

        resetLabel.setColor(new Color(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        resetLabel.addAction(Actions.hide());
        // Returns false without consuming any key, so the key events it sees fall through the
        // multiplexer.
        keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                backButton.isDisabled();
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();
        scrollerA = new Image(textures.getCloudRegions()[0]);
        scrollerB = new Image(textures.getCloudRegions()[1]);
        scrollerC = new Image(textures.getCloudRegions()[2]);
        scrollerD = new Image(textures.getCloudRegions()[3]);

        // Clouds sit 220 units below the top edge at the left, middle and right, scaled to 0.8;
        // update() then drifts and wraps them.
        scrollerA.setPosition(0, worldHeight - 220);
        scrollerB.setPosition(worldWidth / 2F - scrollerB.getWidth() / 2F, worldHeight - 220);
        scrollerC.setPosition(worldWidth - scrollerC.getWidth(), worldHeight - 220);
        scrollerD.setPosition(worldWidth - scrollerD.getWidth() * 2F, worldHeight -  220);

        scrollerA.setScale(0.8F);
        scrollerB.setScale(0.8F);
        scrollerC.setScale(0.8F);
        scrollerD.setScale(0.8F);


        int pixelY = 40;

        backgroundFactory = new SunAssets(game);

        // The sun is placed 120 units below the top at x 20 and spun slowly; update() also calls
        // its animate() every frame.
        footerBar = new SwimmingSwan(backgroundFactory.getSunIcon(),
                pixelY,(int) worldHeight - 120 - 100);
        footerBar.setScale(0.8F);
        footerBar.setPosition(20,(int) worldHeight-120);
        footerBar.setOrigin(1);
        // rotateBy with no duration completes on each act, so forever turns it 0.3 degrees every
        // frame.
        footerBar.addAction(
                Actions.forever( Actions.rotateBy(0.3F)));
        balloons = new Array<ScoreCounter>();
        // Five lanes spread evenly across the screen width
        int lane = ( (int) worldWidth) / 6;
        // With a 1280-wide world the lane step is 213, giving centres 213, 426, 639, 852 and 1065
        // and leaving a margin on both sides.
        for (int i = 1; i < lanePositions.length + 1; i++) {
            lanePositions[i - 1] = lane * i;

        }

        popEffects = new Array<Image>();
        colorIndex = 0;
        // Five burst images, one per balloon index, start at scale 0 so they are invisible until a
        // pop.
        for(int i =0;i<5;i++){

            popEffects.add(new Image(textures.getExplosionRegion()));
            popEffects.peek().setOrigin(1);
            popEffects.peek().setScale(0F);

        }

        // The first five balloons start at y -100 and use durations of 12 to 25 seconds; later
        // respawns use the shrinking minSpeed and maxSpeed bounds instead.
        for(int i =0;i<5;i++){
            colorIndex= LearningGame.contentManager.randomInRange(0,11);
            balloons.add(new ScoreCounter(textures.getColorRegion(colorIndex)));
            balloons.peek().setName(colorNames[colorIndex]);

                    balloons.peek().addListener(new BalloonTouchListener(i,colorNames[colorIndex]));

            // Centres the balloon on its lane by subtracting half its width.
            balloons.get(i).setPosition(lanePositions[i] - balloons.get(i).getWidth() / 2F, -100F);

            balloons.get(i).addAction(Actions.sequence(Actions.moveTo(balloons.get(i).getX(),
                    worldHeight + balloons.get(i).getHeight(),
                    LearningGame.contentManager.randomInRange(12, 25))));
        }

        colorIcons = new Array<TextureRegionDrawable>();

        for(int i =0;i<11;i++){
            colorIcons.add(new TextureRegionDrawable(textures.getColorRegion(i)));
        }

        labelIcons = new Array<TextureRegionDrawable>();

        for(int i =0;i<11;i++){
            labelIcons.add(new TextureRegionDrawable(textures.getColorIconRegion(colorNames[i])));
        }

        delayGroup = new Group();

        overlayGroup = new Group();
        overlayGroup.setPosition(0, 0);

        // Actors draw in the order they are added: clouds and backdrop first, then particles,
        // balloons, bursts, buttons, the ad overlay, the store and finally the tooltips on top.
        stage.addActor(scrollerA);
        stage.addActor(scrollerB);
        stage.addActor(scrollerC);
        stage.addActor(scrollerD);

        stage.addActor(titleImage);
        stage.addActor(background);
        stage.addActor(footerBar);
        stage.addActor(particleGroup);
        for(int i =0;i<balloons.size;i++){
            stage.addActor(balloons.get(i));
        }
        for(int i =0;i<5;i++){
            stage.addActor(popEffects.get(i));
        }
        stage.addActor(delayGroup);

        stage.addActor(backButton);
        stage.addActor(resetButton);
        stage.addActor(labelToggleButton);
        stage.addActor(optionsButton);
        stage.addActor(overlayGroup);
        overlayGroup.addActor(game.getInterstitialAdHelper());

        rewardController = game.getPurchaseManager();
        stage.addActor(rewardController);
        adHandler.getPurchaseManager().isPremium(game.getPlatformCode());

        stage.addActor(toggleLabel);
        stage.addActor(resetLabel);
        statusLabel = game.getConsole();
        // The console label is only added when the remote config enabled it, matching the update()
        // check that refreshes its text.
        if (musicOn) {
            stage.addActor(statusLabel);
        }
        // The stage gets input first, then the key listener; key code 4 is libGDX's
        // Input.Keys.BACK, which is caught so the system does not handle it.
        Gdx.input.setInputProcessor(null);

        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        baseText=game.buildMediaReport();

        // Starts fully transparent, waits 1 second, fades in over 1.8 seconds, and logs the screen
        // event 8 seconds after that, about 10.8 seconds after create().
        stage.addAction(Actions.sequence(Actions.fadeOut(0F),
                Actions.delay(1F),
                Actions.fadeIn(1.8F, Interpolation.fade),
                Actions.delay(8F),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        menuNavigator.logEvent("LearningColors");
                    }
                })));

        hideBannerAds();
    }

    /**
     * Each cached particle effect is disposed and removed before the textures, assets and stage
     * are released.
     */
    @Override
    public void dispose() {
        disposed = true;
        for (int i = 0; i < particleEffects.size; i++) {
            particleEffects.get(i).getEffect().dispose();
            particleEffects.get(i).remove();
        }
        textures.dispose();
        game.analyticsTracker.unloadScreenAssets();
        game.analyticsTracker.unloadCommonAssets();
        stage.dispose();

    }

    /**
     * Handles action codes sent from the host activity; each branch is independent, so one code
     * can only trigger the branches whose constant it equals.
     */
    @Override
    public void fromMainActivity(int i) {



        if (i == LearningGame.actionLoadBanner && !game.
                getAdServiceProvider().isPremium(game.getPlatformCode())) {
            game.getAdActions().loadBannerAd();
        }
        if (i == LearningGame.actionBackToMenu) {
            backToMenu();
        }
        if (i  ==LearningGame.actionPremiumPurchased ) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (i ==LearningGame.actionOpenStore ){
            rewardController.showStore(0);
        }

        if (i==LearningGame.actionRewardEarned){
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        // Blocks the offline ad route in backToMenu until actionCodeTwenty's delay restores it.
        if (i == LearningGame.actionCodeNineteen){
            rewardAvailable=false;
        }

        // The 20-second delay runs on delayGroup, so it only counts down while the stage acts; a
        // code arriving before create() is dropped and rewardAvailable stays as it was.
        if (i==LearningGame.actionCodeTwenty){
            if(delayGroup!=null) {
                delayGroup.addAction(Actions.sequence(Actions.delay(20F), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        rewardAvailable=true;
                    }
                })));
            }
        }
    }


    /**
     * Returns the cached effect whose name matches the color, ignoring case, or creates, names and
     * caches a new one, so there is one effect per color name.
     */
    public ParticleEffectHolder particleEffectFor(String balloonColor) {
        for (int i = 0; i < particleEffects.size; i++) {

            if (particleEffects.get(i).getName().equalsIgnoreCase(balloonColor)) {
                return particleEffects.get(i);

            }

        }
        // The effect file is chosen by the content manager each time a new color is first popped.
        particleEffects.add(new ParticleEffectHolder("particleffects/learningcolors/" + LearningGame.contentManager.pickCandidateFile()));

        particleEffects.peek().setName(balloonColor);

        return particleEffects.peek();


    }

    @Override
    public void pause() {
    }

    /**
     * Advances all actions by the frame delta before drawing, so the tweens, balloon rises and
     * fades all run on real time.
     */
    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());

        stage.draw();
    }

    /**
     * Passing true recentres the camera on the stretched world after a window size change.
     */
    @Override
    public void resize(int i, int i1) {
        stage.getViewport().update(i, i1, true);

    }

    /**
     * Lets the asset manager process its queue and then blocks until it is empty, so assets needed
     * by the screen are loaded before the next frame.
     */
    @Override
    public void resume() {

        game.analyticsTracker.assetManager.update();
        game.analyticsTracker.assetManager.finishLoading();
    }

    /**
     * Per-frame game logic separate from render(): the 20 second timer, balloon respawns, cloud
     * drift and wrapping, the console text and the sun animation.
     */
    @Override
    public void update() {
        // After 20 seconds the flag latches and startTime restarts, and this block is skipped from
        // then on.
        if (!timeoutReached) {
            long nows =  TimeUtils.timeSinceNanos(startTime);
            if (nows > timeLimitNanos) {
                timeoutReached = true;
                startTime =  TimeUtils.nanoTime();

            }

        }

        // A balloon whose bottom has passed the top edge is respawned, slightly before its rise
        // action reaches the target one height above.
        for(int i =0;i<5;i++) {
            if (balloons.get(i).getY() > worldHeight) {
                resetBalloon(i);   // move back to bottom
            }
        }

        // Each cloud moves left by scrollSpeed and, once it is fully off the left edge (x at or
        // below minus its width), is placed off the right edge again, e.g. a 300-wide cloud wraps
        // at x -300.
        scrollerA.setPosition(scrollerA.getX() - scrollSpeed, scrollerA.getY());
        if (scrollerA.getX() <= -scrollerA.getWidth()) {
            scrollerA.setPosition(worldWidth  + (scrollerA.getWidth()), worldHeight - scrollerA.getY());
        }
        scrollerB.setPosition(scrollerB.getX() - scrollSpeed, scrollerB.getY());
        if (scrollerB.getX() <= -scrollerB.getWidth()) {
            scrollerB.setPosition(worldWidth
                    , worldHeight -
                            scrollerA.getY());
        }

        scrollerC.setPosition(scrollerC.getX() - scrollSpeed, scrollerC.getY());
        if (scrollerC.getX()  <= -scrollerC.getWidth()) {
            scrollerC.setPosition(worldWidth + (scrollerC.getWidth()), worldHeight -  scrollerA.getY());
        }
        scrollerD.setPosition(scrollerD.getX() - scrollSpeed, scrollerD.getY());
        if (scrollerD.getX() <= -scrollerD.getWidth()) {
            scrollerD.setPosition(worldWidth + (scrollerD.getWidth()),worldHeight -  scrollerA.getY());
        }


        // Rebuilds the console text every frame from the fixed prefix and a fresh memory report.
        if (musicOn) {
            statusLabel.setText(baseText + game.buildMemoryReport());

        }



        // Advances the sun's own animation in step with update().
        footerBar.animate();








    }


    // First tap on a balloon shows its color name, the second tap pops it
    class BalloonTouchListener extends ClickListener {
        /**
         * Index into balloons, popEffects and lanePositions for the balloon this listener was
         * attached to.
         */
        int i;
        /**
         * Color name captured when the listener was attached; touchUp reads the balloon's current
         * actor name instead.
         */
        String colorName;

        public BalloonTouchListener(int i, String labelText) {
            this.i = i;
            this.colorName = labelText;
        }

        /**
         * Two-step tap: with a count of 0 it marks the balloon, shows its label icon and may speak
         * its name; with any other count it pops the balloon and respawns it.
         */
        @Override
        public void touchUp(InputEvent event, float touchX, float touchY, int pointer, int button) {


            // Ignores second-finger touches and balloons more than half below the bottom edge,
            // e.g. a 120-high balloon until y reaches -60, which includes freshly respawned
            // balloons.
            if (pointer > 0 || balloons.get(i).getY() < - balloons.get(i).getHeight() / 2F) {
                super.touchUp(event, touchX, touchY, pointer, button);
                return;
            }
            // The count comes from the ScoreCounter itself, which resetBalloon resets on each
            // respawn.
            balloonStatus = balloons.get(i).getCount();
            if (balloonStatus == 0) {

                // Raising the count means the next tap on this balloon takes the pop branch.
                balloons.get(i).addCount(1);


                setBalloonColor(i, balloons.get(i).getName());

                // The sound is picked by the actor name, so it always matches the icon from
                // setBalloonColor; a name outside the eleven returns early.
                if (labelsVisible) {
                    if (balloons.get(i).getName().equalsIgnoreCase("black")) {
                        soundBlack.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("blue")) {
                        soundBlue.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("brown")) {
                        soundBrown.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("green")) {
                        soundGreen.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("grey")) {
                        soundGrey.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("orange")) {
                        soundOrange.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("pink")) {
                        soundPink.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("purple")) {
                        soundPurple.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("red")) {
                        soundRed.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("white")) {
                        soundWhite.play();
                    } else if (balloons.get(i).getName().equalsIgnoreCase("yellow")) {
                        soundYellow.play();
                    } else {
                        super.touchUp(event, touchX, touchY, pointer, button);
                        return;

                    }
                }



            } else {


                // The first call may create and cache the color's effect and the second finds that
                // same one by name, so both refer to one effect; popping two balloons of one color
                // restarts and moves that single effect.
                particleGroup.addActor(particleEffectFor(balloons.get(i).getName()));
                currentParticleEffect = particleEffectFor(balloons.get(i).getName());
                currentParticleEffect.setTint(LearningGame.contentManager.colorByName(balloons.get(i).getName()));
                currentParticleEffect.getEffect().start();

                currentParticleEffect.setOrigin(1);
                // Centres the effect on the balloon, e.g. a balloon at x 163, y 300 sized 100 by
                // 150 with a 50 by 50 effect puts it at 188, 350.
                currentParticleEffect.setPosition(balloons.get(i).getX() + balloons.get(i).getWidth() / 2F - currentParticleEffect.getWidth() / 2F,
                        balloons.get(i).getY() + balloons.get(i).getHeight() / 2F - currentParticleEffect.getHeight() / 2F);


                System.out.println("groupParticles: "+particleGroup.getChildren().size);
                System.out.println("particles: "+particleEffects.size);

                balloonPopSound.play();

                // Uses the burst image with the balloon's own index and centres it the same way as
                // the particle effect.
                popEffects.get(i).setOrigin(1);
                popEffects.get(i).setPosition(balloons.get(i).getX() + balloons.get(i).getWidth() / 2F - popEffects.get(i).getWidth() / 2F,
                        balloons.get(i).getY() + balloons.get(i).getHeight() / 2F - popEffects.get(i).getHeight() / 2F);


                // Snaps to full opacity, bounces up to 1.1 scale over 0.3 seconds, fades out over
                // 0.1 seconds, then drops back to scale 0 for the next pop.
                popEffects.get(i).addAction(
                        Actions.sequence(
                                Actions.fadeIn(0F),
                                Actions.scaleTo(
                                        1.1F,
                                        1.1F, 0.3F, Interpolation.bounceOut),
                                Actions.fadeOut(0.1F),
                                Actions.scaleTo(0F, 0F)));


                // Reset balloon

                balloons.get(i).clear();
                balloons.get(i).reset();

                // Hides the popped balloon at once; the scale and position set here are replaced
                // by resetBalloon just below.
                balloons.get(i).setScale(0F);
                balloons.get(i).setPosition(balloons.get(i).getX(), -100F);


                // Respawns this lane with a new color, listener and faster rise.
                resetBalloon(i);

            }


            super.touchUp(event, touchX, touchY, pointer, button);
        }
    }

}
