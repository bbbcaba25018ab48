/*
 * Builds and runs the category menu screen: backgrounds, a comet, a UFO and particle effects for
 * decoration, a scroll pane of category buttons, a back button with a tooltip, and a message
 * panel. create() must run first, because it builds the stage and every actor that update(),
 * render(), resize() and dispose() later use. Tap handlers here and in CategoryClickListener share
 * the canInteract flag. Each handler clears it before animating, and hideMessagePanel is the only
 * shown code that sets it back. Picking a category goes CategoryClickListener, then SpeakAction,
 * then animateButtonSelect, then loadGameForButton, which hands the next screen and a loading
 * screen to the platform bridge.
 */
package app.braverex;

import app.audiobook.Assets;
import app.chick.DeferredActor;
import app.chick.LevelButton;
import app.chick.ParticleEffectActor;
import app.chick.ParticleEffectHolder;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;

import app.store.StoreScreen;
import app.ui.LearningAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.obbetia.kenalalfabet.state.maths.LearningNumbers;
import app.screens.BaseScreen;
import app.screens.ScreenManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MenuScreen extends BaseScreen {

    private Stage stage;
    private Image gradientBackground;
    private Image mountainBackground;
    private Image desertBackground;
    private Sound ufoSound;
    private Sound beamSound;
    private Sound clickCluckSound;
    /**
     * Replaced in create by a three-point (quadratic) curve. update samples it with cometProgress
     * as the curve parameter.
     */
    Bezier<Vector2> cometPath = new Bezier<Vector2>();
    private LearningGame game;
    private Image cometImage;
    /**
     * The fraction of the path covered per second, so one pass takes about 1 / 0.05 = 20 seconds.
     */
    private float cometSpeed = 0.05f;
    /**
     * Grows in update and has 1 subtracted once it reaches 1, so any overshoot carries into the
     * next pass.
     */
    private float cometProgress;

    private Vector2 cometPosition = new Vector2();  // Positions the comet on the screen
    private Vector2 cometDirection = new Vector2();  // Direction property we use to rotate the comet in the direction the comet is heading.
    private long lastCometTime = 0; // reset with TimeUtils.nanoTime()
    /**
     * The first pass starts 5 seconds after create. After that pass, update sets this to one
     * minute.
     */
    private long cometDelay = 5000000000L; // 5 seconds in nanoseconds
    private Group blockingGroup;
    /**
     * Package-visible so CategoryClickListener can read and clear it. While false, every tap
     * handler plays no sound and starts no animation.
     */
    boolean canInteract = true;
    /**
     * Package-visible so CategoryClickListener can play it. It is assigned in create from the
     * asset manager.
     */
    Sound clickSound;
    private Table buttonTable;
    private ScrollPane buttonScrollPane;
    private ImageButton backButton;
    private ImageButton backButtonTooltip;
    private LearningAssets skin;
    private Image messageBackground;
    private DeferredActor messagePanel;
    private Label messageLabel;
    private Image closeButton;
    private Label clockLabel;
    /**
     * True unless the remote config music value is "0". When true, the console label is added to
     * the stage and its text is refreshed on every update.
     */
    private boolean soundEnabled = false;
    private boolean musicFlag = true;
    private String clockText;
    /**
     * While true, update keeps closeButton pinned to the message panel. hideMessagePanel sets it
     * back to false.
     */
    private boolean closeButtonVisible = false;
    private int difficulty = 0;
    /**
     * Set at the start of dispose so that hideBackButtonToolTips does nothing afterwards.
     */
    private boolean disposed = false;
    private Image rocketImage;
    private Image planetImage;
    private Image ufoImage;
    private Image ufoGlow;
    private float screenHeight;
    private float screenWidth;

    private ParticleEffect sparkleEffect;
    private Image topFade;
    private Image bottomFade;

    private boolean initialized = false;
    /**
     * Filled in create with one LevelButton per MenuButton constant, in declaration order. Index i
     * here therefore matches MenuButton.values()[i], which CategoryClickListener relies on.
     */
    Array<LevelButton> menuButtons = new Array<LevelButton>();
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;
    private ParticleEffectHolder starTrail;
    private ScreenNavigator screenChanger;
    /**
     * Its isPremium result decides banner visibility, button selection and table padding. It is
     * also passed on to every screen this menu opens.
     */
    private AdController  purchaseManager;
    private ParticleEffectActor sparkleActor;
    /**
     * Package-visible so CategoryClickListener can call showStore on it. It is taken from
     * game.getPurchaseManager() in create and added near the top of the stage.
     */
    StoreScreen adController;


    /**
     * Only stores the collaborators. The stage, assets and actors are built later in create.
     */
    public MenuScreen(LearningGame myApp, ScreenNavigator sc, AdController _purchaseManager) {
        super();
        this.game = myApp;
       purchaseManager=_purchaseManager;
        this.screenChanger = sc;

    }

    /**
     * Covers the screen with two bars that meet in the middle. topFade starts at the top edge and
     * grows a negative height downward, while bottomFade grows upward from y = 0. On an 800x480
     * stage each bar reaches a height of 240 in 0.5 s. Only bottomFade's sequence triggers the
     * load, 0.3 s after both bars have closed.
     */
    final void animateButtonSelect(final String buttonName) {
        topFade.setSize(screenWidth, 0);
        topFade.setPosition(0, screenHeight);

        bottomFade.setSize(screenWidth, 0);
        bottomFade.setPosition(0,0);

        topFade.addAction(Actions.sizeTo(screenWidth, -screenHeight / 2, 0.5f, Interpolation.o));
        bottomFade.addAction(Actions.sequence(
                Actions.sizeTo(screenWidth, screenHeight / 2,0.5f,Interpolation.o),
                Actions.delay(0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        loadGameForButton(buttonName);
                    }
                })
        ));
    }

    /**
     * Builds the message panel hidden, at scale 0 and above the top edge, with a transparent,
     * zero-size backdrop. It needs skin, game and the screen size, so create calls it only after
     * setting those.
     */
    private void createMessagePanel(){


        messageBackground = new Image(skin.getDefaultRect());
        messageBackground.setColor(new Color(0,0,0,0));
        messageBackground.setSize(0,0);

        messageLabel = new Label("Message", skin.getCloudyWhiteLabelStyle());
        messageLabel.setAlignment(1);
        messageLabel.setColor(Color.i);
        messageLabel.setWrap(true);

        messagePanel = new DeferredActor();
        messagePanel.setBackground(skin.getDialogPatch());
        messagePanel.setSize(420f, 280f);
        messagePanel.setTransform(true);
        messagePanel.setOrigin(4);
        // Centres the panel horizontally and parks it 50 units above the top edge, so it is off
        // screen until moved.
        messagePanel.setPosition(screenWidth/2-  messagePanel.getWidth()/2,
                screenHeight + 50);
        messagePanel.setScale(0);
        messagePanel.K1(10f);

        messagePanel.add(messageLabel).n(85f).I(300f).v(5);



        closeButton = new Image(game.getSkin().getRegion("closeButton"));
        closeButton.setOrigin(1);
        // Starts at the top-right corner. update repositions it beside the panel only while
        // closeButtonVisible is true.
        closeButton.setPosition(screenWidth , screenHeight );


        closeButton.addListener(new ClickListener(){

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {

                // Even when the tap is ignored, super.touchUp still runs so that ClickListener
                // clears its pressed state.
                if (!canInteract) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                canInteract = false;

                clickSound.play();


                closeButton.addAction(Actions.sequence(Actions.scaleTo(.95f, 0.95f), Actions.scaleTo(1f, 1f, .8f, Interpolation.R),
                        Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                hideMessagePanel();

                                // The 1.3 s delay is longer than the panel's 0.8 s slide. The
                                // backdrop therefore fades over 0.8 s and collapses to zero size
                                // only after the panel has left.
                                messageBackground.addAction(Actions.sequence(Actions.delay(1.3f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                        messageBackground.addAction(Actions.sequence(Actions.alpha(0f, 0.8f, Interpolation.F), Actions.sizeTo(0, 0)));

                                    }
                                })));

                            }
                        })
                ));


                super.touchUp(event, x, y, pointer, button);
            }
        });


    }

    /**
     * Maps a category label to its next screen and a loading screen, then asks the platform bridge
     * to switch. The checks use ==, so buttonName must be the same String object that
     * MenuButton.getLabel() returns, as SpeakAction passes it. Any other name returns without
     * changing screens.
     */
    private void loadGameForButton(final String buttonName) {
        ScreenManager am;

        BaseScreen  nextScreen;
        InterstitialLoadingScreen  interstitialLoadingScreen;

        if (buttonName == MenuButton.BUTTON_NUMBERS.getLabel()) {
            am = game.getPlatformBridge();
            nextScreen = new LearningNumbers(game,screenChanger,purchaseManager);
            interstitialLoadingScreen = new InterstitialLoadingScreen(game, "Loading..",16,true,screenChanger,purchaseManager);
        } else if (buttonName == MenuButton.BUTTON_TELLING_TIME.getLabel()) {
            am = game.getPlatformBridge();
            nextScreen = new LearningClockScreen(game,screenChanger,purchaseManager);
            // Unlike the other categories, whose loading screens get fixed values, this one gets a
            // value drawn from randomBetween(2, 5).
            interstitialLoadingScreen = new InterstitialLoadingScreen(game, "Loading..",LearningGame.contentManager.randomBetween(2,5),true,screenChanger,purchaseManager);
        } else if (buttonName == MenuButton.BUTTON_GAME_ADDITION.getLabel() ) {
             am = game.getPlatformBridge();
             nextScreen = new MathGameScreen(game,screenChanger,purchaseManager);
            interstitialLoadingScreen = new InterstitialLoadingScreen(game, "Loading..",12,true,screenChanger,purchaseManager);
        }else if (buttonName == MenuButton.BUTTON_GAME_SUBTRACTION.getLabel()) {
            am = game.getPlatformBridge();
            nextScreen = new GameScreen(game,screenChanger,purchaseManager);
            interstitialLoadingScreen = new InterstitialLoadingScreen(game, "Loading..",13,true,screenChanger,purchaseManager);
        }else if (buttonName == MenuButton.BUTTON_GAME_MULTIPLICATION.getLabel()) {
            am = game.getPlatformBridge();
            nextScreen = new MathGameScreen2(game,screenChanger,purchaseManager);
            interstitialLoadingScreen = new InterstitialLoadingScreen(game, "Loading..",14,true,screenChanger,purchaseManager);
        }else if (buttonName == MenuButton.BUTTON_GAME_DIVISION.getLabel()) {
            am = game.getPlatformBridge();
            nextScreen = new BalloonMathScreen(game,screenChanger,purchaseManager);
            interstitialLoadingScreen = new InterstitialLoadingScreen(game, "Loading..",15,true,screenChanger,purchaseManager);
        }else{
            return;
        }


        // Only reached after one of the branches above has assigned am, nextScreen and
        // interstitialLoadingScreen.
        am.changeScreen(nextScreen,interstitialLoadingScreen);

    }

    /**
     * Slides the panel to 10 units above the top edge over 0.8 s. Only after that does it mark the
     * panel pending, stop pinning the close button and re-enable taps.
     */
    private void hideMessagePanel() {
        messagePanel.addAction(Actions.sequence(Actions.moveTo(messagePanel.getX(),
                screenHeight+10f,0.8f, Interpolation.C),

                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        messagePanel.setPending(true);
                        closeButtonVisible = false;
                        canInteract = true;
                    }
                })
        ));
    }

    /**
     * Premium users have the banner hidden. For everyone else it is shown only if an ad is already
     * loaded, so an unloaded banner stays hidden. create calls this once.
     */
    private void handlePurchaseState() {
        if (purchaseManager.getPurchaseManager().isPremium(game.getPlatformCode())) {
            screenChanger.hideBannerAd();
        } else {
            if (screenChanger.isBannerAdLoaded()) {
                screenChanger.showBannerAd();
            }
        }
    }

    /**
     * Hides the banner, flushes the tracker, fades the whole stage out over 0.5 s and only then
     * opens the fully qualified app.loading.MenuScreen. canInteract stays false from the back
     * button's handler, so no further taps act during the fade.
     */
    private void backToMenu() {
        screenChanger.hideBannerAd();
        game.analyticsTracker.flush();
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f),
               Actions.run(new Runnable() {
                   @Override
                   public void run() {
                       game.getPlatformBridge().changeScreen(
                               new app.loading.MenuScreen(game,
                                       screenChanger,purchaseManager, -1), new InterstitialLoadingScreen(game,"Loading..",-1,true,screenChanger,purchaseManager));
                   }
               })));


    }

    /**
     * Runs from the delayed action that showBackButtonToolTips schedules, and returns once dispose
     * has run. The tooltip lifts 4 units and then drops by the back button's height plus 4. In
     * parallel it shrinks to 0.7 after 0.4 s and then snaps to scale 0.
     */
    private void hideBackButtonToolTips() {
        if (disposed) {
            return;
        }

        backButtonTooltip.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.moveBy(0, 4, 0.1f, Interpolation.C),
                        Actions.delay(0.3f),
                        Actions.moveBy(0, -backButton.getHeight() - 4f, .3f, Interpolation.t)
                ),
                Actions.sequence(
                        Actions.delay(0.4f),
                        Actions.scaleTo(.7f, .7f, 0.3f, Interpolation.t),
                        Actions.scaleTo(0, 0)
                )
        ));
    }

    /**
     * Shown only while the app-open count from remote config is 5 or less. Integer.parseInt throws
     * NumberFormatException if that value is not a number. With a 60-unit back button, the tooltip
     * waits 1.5 s, rises 61, settles 5 lower and grows from 0.7 to full scale. After 14 more
     * seconds it hides.
     */
    private void showBackButtonToolTips() {
        int playerLevel = Integer.parseInt(game.remoteConfig.getAppOpened());
        if (playerLevel > 5) {
            return;
        }

        backButtonTooltip.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.moveBy(0, backButton.getHeight() + 1f, 0.5f, Interpolation.C),
                        Actions.delay(0.25f),
                        Actions.moveBy(0,-5,0.25f, Interpolation.t)
                ),
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.scaleTo(.7f, .7f),
                        Actions.scaleTo(1f, 1f,0.5f,Interpolation.C),
                        Actions.delay(14),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        })
                )
        ));
    }


    /**
     * Parks the trail at (-10, -10), off screen, until a drag moves it. It lives in blockingGroup,
     * which ignores touches, so it never intercepts taps. This must run after blockingGroup is
     * created.
     */
    public void initStarTail() {

        starTrail = new ParticleEffectHolder("particleffects/starTail.p");
        starTrail.setPosition(-10, -10);
        blockingGroup.addActor(starTrail);
    }

    /**
     * A selected button sends its tap to the store instead of opening its category. Premium clears
     * every selection on all platforms. Platform code 2 leaves only addition and numbers
     * unselected. Platform code 1 leaves every button unselected until the app-open count reaches
     * game.getAdPosition(), and after that only addition; for example, with an ad position of 3, a
     * count of 2 frees everything and a count of 3 frees only addition. Any other platform code
     * leaves the current states unchanged.
     */
    public void updateButtonStates() {

        // With premium owned every category is unlocked on every platform.
        if (purchaseManager.getPurchaseManager().isPremium(game.getPlatformCode())) {

            for (int i=0; i<menuButtons.size; i++) {
                menuButtons.get(i).setSelected(false);

            }
            return;
        }

        // The three platform checks are separate ifs, but each compares the same code, so at most
        // one of them runs.
        if (game.getPlatformCode() == 2) {
            for (int i=0; i<menuButtons.size; i++) {
                if (menuButtons.get(i).getName().equalsIgnoreCase(MenuButton.BUTTON_GAME_ADDITION.getLabel())
                        || menuButtons.get(i).getName().equalsIgnoreCase(MenuButton.BUTTON_NUMBERS.getLabel())) {
                    menuButtons.get(i).setSelected(false);
                } else {
                    menuButtons.get(i).setSelected(true);

                }

            }
        }


        if (game.getPlatformCode() == 1) {
            // Integer.parseInt throws NumberFormatException if the remote config value is not
            // numeric.
            int playerLevel = Integer.parseInt(game.getRemoteConfig().getAppOpened());
            if (playerLevel < game.getAdPosition()) {

                for (int i=0; i<menuButtons.size; i++) {
                    menuButtons.get(i).setSelected(false);
                }
            } else  {

                for (int i=0; i<menuButtons.size; i++) {
                    if (menuButtons.get(i).getName().equalsIgnoreCase(MenuButton.BUTTON_GAME_ADDITION.getLabel())) {
                        menuButtons.get(i).setSelected(false);
                    } else {
                        menuButtons.get(i).setSelected(true);
                    }
                }
            }
        }

        if (game.getPlatformCode() == 0) {

              int playerLevel = Integer.parseInt(game.getRemoteConfig().getAppOpened());

            if (playerLevel >= game.getAdPosition()
                    && purchaseManager.getPurchaseManager().isPremium(game.getPlatformCode()) == false) {

                for (int i=0; i<menuButtons.size; i++) {
                    if (menuButtons.get(i).getName().equalsIgnoreCase(MenuButton.BUTTON_GAME_ADDITION.getLabel())
                            || menuButtons.get(i).getName().equalsIgnoreCase(MenuButton.BUTTON_NUMBERS.getLabel())) {

                    }
                    // Runs for every button whatever the name test above gives, so both branches
                    // for platform code 0 leave every button unselected.
                    menuButtons.get(i).setSelected(false);
                }

            } else {


                for (int i=0; i<menuButtons.size; i++) {
                    menuButtons.get(i).setSelected(false);

                }
            }
        }
    }

    /**
     * Runs one chained action: wait 5 s, glide in beside the rocket, play the UFO sound at 0.4
     * volume, leave to the right, and return 30 units higher to hover centred over the rocket. It
     * then beams a glow 160 units downward for 1.2 s, holds it for 2.5 s and exits left.
     * clearActions makes a repeated call restart the flight instead of stacking a second one.
     */
    public void showUFO()
    {
        System.out.println("showUFO");
        ufoImage.clearActions();
        // Every getX/getY target below is computed now, when the sequence is built. The "+30"
        // heights are therefore relative to the UFO's starting height, not to where it is when
        // that step runs.
        ufoImage.addAction(Actions.sequence(
                Actions.delay(5f),
                Actions.moveTo(rocketImage.getX()+80, ufoImage.getY(), 1f, Interpolation.i),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (ufoSound != null) {
                            ufoSound.play(.4f);
                        }
                    }
                }),
                Actions.delay(2f),
                Actions.moveTo(screenWidth + 100, ufoImage.getY(), 1f, Interpolation.i),
                Actions.delay(0.8f),
                Actions.moveTo(screenWidth + 100, ufoImage.getY()+30, 0, Interpolation.F),
                Actions.scaleTo(1f, 1f),
                Actions.moveTo(rocketImage.getX()-15, ufoImage.getY()+30, .4f, Interpolation.F),
                Actions.delay(0.2f),
                Actions.moveTo(rocketImage.getX()+rocketImage.getWidth()/2-ufoImage.getWidth()/2, ufoImage.getY()+30, .3f, Interpolation.F),
                Actions.delay(1.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        if (beamSound != null) {
                            beamSound.play();
                        }
                        ufoGlow.setPosition(ufoImage.getX()+ufoImage.getWidth()/2-ufoGlow.getWidth()/2, ufoImage.getY()+5);
                        ufoGlow.addAction(Actions.sequence(Actions.sizeTo(20, -160, 1.2f, Interpolation.F), Actions.delay(2.5f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                ufoGlow.setHeight(0);
                            }
                        })));

                    }
                }),
                Actions.delay(5f),
                Actions.moveTo(-80, ufoImage.getY()+30, 0.6f, Interpolation.E)
        ));
    }

    /**
     * Packs a Color into RGBA order, so opaque white becomes {1, 1, 1, 1}. The star trail uses it
     * as a tint array.
     */
    public float[] convertColor(Color c) {
       float[] colors = new float[] {c.r, c.g, c.b, c.a};
        return colors;
    }

    /**
     * The order of steps matters. Assets are prepared before the sounds are fetched, the stage
     * exists before its size is read into screenWidth and screenHeight, and menuButtons and the
     * tooltip are built before updateButtonStates and showBackButtonToolTips run at the end.
     */
    @Override
    public void create() {
        game.analyticsTracker.init();
        game.analyticsTracker.prepare();
        game.analyticsTracker.assetManager.update();

        // AssetManager.get throws for an asset that is not loaded, so these lookups depend on the
        // loading work started just above.
        ufoSound = game.analyticsTracker.assetManager.get(Assets.UFO_SOUND, Sound.class);
        beamSound = game.analyticsTracker.assetManager.get(game.getSoundFolder()+"/beam"+game.getAudioExtension(), Sound.class);
        clickCluckSound = game.analyticsTracker.assetManager.get(game.getSoundFolder()+"/clickCluck"+game.getAudioExtension(), Sound.class);

        skin = new LearningAssets(game);
        stage = new Stage(new y0.b_2(game.getScreenWidth(), game.getScreenHeight()));

        initialized = true;
        screenHeight = stage.getHeight();
        screenWidth = stage.getWidth();

        soundEnabled = game.remoteConfig.getMusic().equalsIgnoreCase("0") == false;

        difficulty = Integer.parseInt(game.remoteConfig.getUiLanguage());
        handlePurchaseState();

        sparkleEffect = new ParticleEffect();
        sparkleEffect.load(Gdx.files.internal("sparklingstar.pe"), Gdx.files.internal(""));

        sparkleActor = new ParticleEffectActor(sparkleEffect, (int)(screenWidth/2), 0);
        sparkleActor.setOrigin(1);
        sparkleActor.resize(0, 300);

        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);

        gradientBackground = new Image(game.getSkin().getRegion("gradationWhiteBlue"));
        gradientBackground.setSize(stage.getWidth() + 40f, stage.getHeight() + 40f);
        gradientBackground.setPosition(-20, -20);

        desertBackground = new Image(game.getSkin().getRegion("desert"));
        desertBackground.setWidth(screenWidth);
        desertBackground.setPosition(0, 0);

        mountainBackground = new Image(game.getSkin().getRegion("mountainAndCloud"));
        // Stacks the mountains on top of the desert, overlapping them by 36 units so that no gap
        // shows between them.
        mountainBackground.setPosition(
                desertBackground.getX(),
                desertBackground.getY()+ desertBackground.getHeight() - 36
        );
        // Widens the mountain image to the screen width only when it is narrower. A wider image
        // keeps its own width.
        if (screenWidth > mountainBackground.getWidth()) {
            mountainBackground.setWidth(screenWidth);
        }

        if (skin == null) {
            Gdx.app.error("IAB", "mySkin == NULLL:34323 " + this.getClass().getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + this.getClass().getSimpleName());
        }

        rocketImage = new Image(game.getSkin().getRegion("nasarocket"));
        rocketImage.setPosition(screenWidth - rocketImage.getWidth() - 50, 30);

        // An even draw shows Uranus; an odd one shows Saturn.
        int randomNumber = game.contentManager.randomBetween(1, 10);
        if (randomNumber % 2 == 0) {
            planetImage = new Image(game.getSkin().getRegion("uranus"));
        } else {
            planetImage = new Image(game.getSkin().getRegion("saturn"));
        }
        planetImage.setPosition(screenWidth - planetImage.getWidth() - 40, screenHeight-planetImage.getHeight() - 50);
        planetImage.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                System.out.println("asdasdas");
            }
        });

        ufoImage = new Image(game.getSkin().getRegion("ufo"));
        // The UFO starts just past the left edge, level with the top of the rocket, and stays
        // there unless showUFO runs.
        ufoImage.setPosition(-ufoImage.getWidth(), rocketImage.getY() + rocketImage.getHeight());
        ufoImage.setScale(0.6f);

        ufoGlow = new Image(game.getSkin().getRegion("ufoGradation"));
        // The glow has zero height until the beam step in showUFO grows it.
        ufoGlow.setSize(20, 0);
        ufoGlow.setOrigin(2);
        ufoGlow.setColor(Color.valueOf("87edff"));
        randomNumber = game.contentManager.randomBetween(1, 10);
        // The UFO flight runs only when the draw returns 5, so most visits show no UFO.
        if (randomNumber == 5) showUFO();

        TextureRegion planeRegion = skin.getMeteorRegion();
        cometImage = new Image(planeRegion);
        cometImage.setOrigin(1);
        cometImage.setPosition(0,0);

        // On an 800x480 stage the comet flies from (0, 100), bends toward (480, 384) and ends at
        // (800, 336).
        Vector2 p1 = new Vector2( 0, 100);    // Start point for the comet
        Vector2 p2 = new Vector2(screenWidth * .6f, screenHeight * .8f);  // Control point
        Vector2 p3 = new Vector2(screenWidth, screenHeight *.7f);  // End point for the comet

//       Add each Vector2 point to a vector2 array
        @SuppressWarnings("unchecked")
        Vector2[] waypoints = {p1, p2, p3};

//        // Pass the points into the curve
        cometPath = new Bezier<Vector2>(waypoints);
        // Starts the delay clock, so the first comet appears cometDelay (5 s) after create.
        lastCometTime = TimeUtils.nanoTime();

         // Handles no keys and returns false, so every key event passes on unhandled.
         keyListener = new InputAdapter() {
            @Override public boolean keyDown(int keycode) {
                return false;
            }
        };


        inputMultiplexer = new InputMultiplexer();
        // Setup buttons

        backButton = new ImageButton(skin.getControlButtonStyle());
        backButton.setOrigin(1);
        backButton.setTransform(true);
        // Acts on touchDown rather than touchUp, so the press animation starts as soon as a finger
        // lands. super.touchDown still runs on both paths, so ClickListener keeps tracking the
        // press.
        backButton.addListener(new ClickListener() {
            @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!canInteract) {
                    return super.touchDown(event, x, y, pointer, button);
                }


                canInteract = false;
                clickSound.play();
                backButton.addAction(Actions.sequence(Actions.scaleTo(.95f, 0.95f),
                        Actions.scaleTo(1f, 1f, .7f, Interpolation.R), Actions.run(new Runnable() {
                            @Override

                            public void run() {
                                backToMenu();
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        backButton.setPosition(20, 20);

        buttonTable = new Table();


        // Setup table buttons
        for (int i=0; i<MenuButton.values().length; i++) {
            MenuButton menuButton = MenuButton.values()[i];

            menuButtons.add(new LevelButton(game,menuButton.getLabel()));
            menuButtons.peek().setName(menuButton.getLabel());
            menuButtons.peek().setOrigin(1);

            // Turns the new-feature badge off for the four arithmetic games. Numbers and telling
            // time keep LevelButton's default.
            if (menuButtons.peek().getName().contains("Addition")) {
                menuButtons.peek().setNewFeatureShown(false);
            }


            if (menuButtons.peek().getName().contains("Subtraction")) {
                menuButtons.peek().setNewFeatureShown(false);
            }


            if (menuButtons.peek().getName().contains("Multiplication")) {
                menuButtons.peek().setNewFeatureShown(false);
            }


            if (menuButtons.peek().getName().contains("Division")) {
                menuButtons.peek().setNewFeatureShown(false);
            }
            menuButtons.peek().setTransform(true);
            // Each listener gets the loop index and the full values() array, so the label it looks
            // up matches this button.
            menuButtons.peek().addListener(new CategoryClickListener(this, i, MenuButton.values()));
            buttonTable.add(menuButtons.peek()).r(10);

            if ((i + 1) % 4 == 0) {
                buttonTable.row();
            }
        }

        backButtonTooltip = new ImageButton(skin.getBackButtonStyle());
        backButtonTooltip.setPosition(
                backButton.getX() + backButton.getWidth() / 2 - backButtonTooltip.getWidth() / 2,
                backButton.getY() + backButton.getHeight() / 2 - backButtonTooltip.getHeight() / 2
        );
        backButtonTooltip.setScale(0);
        backButtonTooltip.setTransform(true);
        backButtonTooltip.setOrigin(1);


        // Setup scroll
        buttonScrollPane = new ScrollPane(buttonTable, skin.getBlankWindowStyle());
        buttonScrollPane.D1(true);
        buttonScrollPane.B1(false);
        buttonScrollPane.K1(true);
        buttonScrollPane.C1(true);
        buttonScrollPane.E1(true, false);
        buttonScrollPane.L1(false);


        buttonScrollPane.getStyle().c = game.getSkin().getDrawable("knobGameTwo");
        buttonScrollPane.setWidth(screenWidth);
        buttonScrollPane.setHeight(screenHeight);
        buttonScrollPane.setPosition(screenWidth/2 - buttonScrollPane.getWidth()/2,
                screenHeight/2 - buttonScrollPane.getHeight()/2);

        // Table padding is 22 without premium, 20 with it.
        buttonTable.K1(!purchaseManager.getPurchaseManager().isPremium(game.getPlatformCode()) ? 22 : 20);
        buttonTable.setWidth(buttonScrollPane.getWidth());
        // The table is 180 units shorter than the pane that scrolls it.
        buttonTable.setHeight(buttonScrollPane.getHeight() - 180);

        // Ignores all touches, and is added to the stage last so that effects drawn in it sit
        // above everything else without blocking input.
        blockingGroup = new Group();
        blockingGroup.setSize(screenWidth, screenHeight);
        blockingGroup.setTouchable(Touchable.disabled);

        initStarTail();

        createMessagePanel();

        // Actors added later draw on top. The fade bars, the store actor and blockingGroup are
        // added after these, so they cover the menu and the message panel.
        stage.addActor(gradientBackground);
        stage.addActor(cometImage);
        stage.addActor(sparkleActor);
        stage.addActor(mountainBackground);
        stage.addActor(desertBackground);
        stage.addActor(rocketImage);
        stage.addActor(planetImage);
        stage.addActor(ufoGlow);
        stage.addActor(ufoImage);
        stage.addActor(backButtonTooltip);
        stage.addActor(buttonScrollPane);
        stage.addActor(backButton);
        stage.addActor(messageBackground);
        stage.addActor(messagePanel);
        stage.addActor(closeButton);

        TextureRegion defaultRegion = skin.getDefaultRect();
        topFade = new Image(defaultRegion);
        topFade.setColor(new Color(147f / 255f, 243f / 255f, 167f / 255f, 1));
        topFade.setSize(0, 0);

        defaultRegion = skin.getDefaultRect();
        bottomFade = new Image(defaultRegion);
        bottomFade.setColor(new Color(147f / 255f, 243f / 255f, 167f / 255f, 1));
        bottomFade.setSize(0, 0);

        stage.addActor(topFade);
        stage.addActor(bottomFade);

        adController = game.getPurchaseManager();
        stage.addActor(adController);
        stage.addActor(blockingGroup);


        // A capture listener sees drags before any actor does, so the trail follows the finger
        // even over buttons. On release the trail is parked off screen again.
        stage.addCaptureListener(new InputListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                starTrail.setPosition(x, y);
                starTrail.setTint(convertColor(Color.I));
                starTrail.getEffect().start();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                starTrail.setPosition(-10, -10);
            }
        });

        clockLabel = game.getConsole();
        // The label is added only when soundEnabled is true, and update refreshes its text only in
        // that same case.
        if (soundEnabled) stage.addActor(clockLabel);

        clockText = game.buildMediaReport();

        // The stage is added before keyListener, so UI actors get each event before the key
        // handler sees it.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true); // back key

        // The stage starts fully transparent and fades in over 0.4 s.
        stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(.4f)));

        updateButtonStates();
        showBackButtonToolTips();
    }


    /**
     * Sets disposed first so that a pending tooltip hide returns early. It then releases each
     * button and the tracker and disposes the skin, the particle effect and the stage.
     */
    @Override
    public void dispose() {
        disposed = true;
        starTrail.disposeEffect();
        for (int i=0; i<menuButtons.size; i++) {
            menuButtons.get(i).release();
        }
        game.analyticsTracker.flush();
        game.analyticsTracker.release();
        skin.dispose();
        sparkleEffect.dispose();
        stage.dispose();

    }

    /**
     * On the load-banner action, loads a banner for non-premium users. Whenever the purchase
     * manager reports premium, it refreshes the buttons so a purchase clears every selection at
     * once.
     */
    @Override
    public void fromMainActivity(int actionCode) {
        Gdx.app.error("IAB", "fromMainActivityfromMainActivity MyGDX");
        if (actionCode == LearningGame.actionLoadBanner) {
            if (game.getAdServiceProvider().isPremium(game.getPlatformCode()) == false) {
                game.getAdActions().loadBannerAd();
            }

        }

        if (purchaseManager.getPurchaseManager().isPremium(game.getPlatformCode())) {
            updateButtonStates();
        }

    }

    @Override
    public void pause() {

    }

    /**
     * Advances and draws the stage only. Comet motion and label refresh happen in update.
     */
    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /**
     * Passing true centres the camera on the new viewport size.
     */
    @Override
    public void resize(int w, int h) {
        stage.getViewport().update(w, h, true);
    }

    @Override
    public void resume() {
        game.analyticsTracker.assetManager.update();
    }

    /**
     * At 60 fps each frame adds 0.05 / 60 ≈ 0.00083 to cometProgress, so a pass lasts about 1200
     * frames. At 1 or more, the comet is parked at (-100, -100), progress drops by 1 and the next
     * pass waits one minute.
     */
    @Override
    public void update() {
        // Code for the comet
        if (TimeUtils.timeSinceNanos(lastCometTime) > cometDelay) { // Start the comet
            // Move the comet along the path
            cometProgress += cometSpeed * Gdx.graphics.getDeltaTime();
            cometPath.valueAt(cometPosition, cometProgress);
            cometPath.derivativeAt(cometDirection, cometProgress);
            // Turns the comet along the curve's tangent. Vector2.angle returns degrees, which is
            // what setRotation expects.
            cometImage.setRotation(cometDirection.angle());
            cometImage.setPosition(cometPosition.x, cometPosition.y);
            if(cometProgress >= 1f) {  // Stop the comet
                cometProgress--;
                lastCometTime = TimeUtils.nanoTime();
                cometImage.setPosition(-100, -100);
                cometDelay = 60 * (1000000000L);  // One minute in nanoseconds
            }
        }

        if (closeButtonVisible) {
            // Places the button over the panel's top-right corner, sticking out by 30% of its own
            // width. Because the top edge is scaled by getScaleY, the button follows the panel
            // while it grows or shrinks.
            closeButton.setPosition(
                    messagePanel.getX() + messagePanel.getWidth() - closeButton.getWidth() * 0.7f,
                    messagePanel.getY() + messagePanel.getHeight() * messagePanel.getScaleY() - closeButton.getHeight() * 0.9f);
        }

        sparkleActor.act(Gdx.graphics.getDeltaTime());

        if (soundEnabled) {
            clockLabel.setText(clockText + game.buildMemoryReport());
        }

    }

    /**
     * Declaration order sets both the button order in the table and the index
     * CategoryClickListener uses. Each label also becomes the LevelButton's name, which
     * updateButtonStates and the badge checks match against.
     */
    public enum MenuButton{
        BUTTON_NUMBERS("buttonLearningNumbers"),
        BUTTON_TELLING_TIME("buttonLearningTime"),
        BUTTON_GAME_ADDITION("buttonGameAddition"),
        BUTTON_GAME_SUBTRACTION("buttonGameSubtraction"),
        BUTTON_GAME_MULTIPLICATION("buttonGameMultiplication"),
        BUTTON_GAME_DIVISION("buttonGameDivision");

        private final String label;

        MenuButton(String label) {
            this.label = label;
        }
        public String getLabel() {
            return label;
        }
    }


}
