/*
 * Builds the app's main menu as a stage: a painted night scene, a scrollable grid of twelve lesson
 * buttons, a hidden message dialog, a store overlay and a finger-drag particle trail. create loads
 * the sounds, assets and remote settings, builds every actor, wires the input and ends by calling
 * refreshButtonStates, which locks or unlocks each lesson button from purchase state, platform
 * code and launch count. A tap on an unlocked button runs its press animation and then
 * openSubmenu, which hands off to openSection to switch screens; a tap on a locked button opens
 * the store. The shared canClick flag lets only one button action run at a time. update moves a
 * meteor image along a Bezier curve on a timed cycle and keeps the dialog's close button beside
 * the dialog.
 */
package app.alphabet;

import app.audiobook.Assets;
import app.chick.DeferredActor;
import app.chick.LevelButton;
import app.chick.ParticleEffectActor;
import app.chick.ParticleEffectHolder;
import app.chick.SpinAnimation;
import app.doa.DoaScreen;
import app.doa.LessonScreen;
import app.doa.SurahLearningScreen;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import app.screens.ScreenManager;
import app.store.StoreScreen;
import app.ui.LevelSelectorAssets;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.audio.Sound;
import Y.Color;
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
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Needs create to run before update, render, resize or refreshButtonStates, because every actor,
 * the scroll pane and the button list are built there and not in the constructor.
 */
public class MainMenuScreen extends BaseScreen {
    private Stage stage;
    private Sound tapSound;
    private Label messageLabel;
    private Table mainTable, menuTable;
    private ScrollPane scrollPane;
    /**
     * sceneTag is not read anywhere in this class; bannerId is filled in create from
     * game.buildMediaReport and, when premiumEnabled is set, is put in front of the memory report
     * that update passes to bannerLabel each frame.
     */
    private String sceneTag = "", bannerId;
    private Label bannerLabel;
    private Image landscapeImage;
    private Image boxImage,moonImage,messageBackground;
    private Image closeButton;
    private Image crescentImage;
    private SpinAnimation chimneyImage;
    private ScreenNavigator navigator;

    /**
     * starProgress is the meteor's position on curvePath, from 0 up to 1; update wraps it back by
     * subtracting 1 once it reaches 1.
     */
    private float screenHeight, screenWidth, starProgress;
    /**
     * Replaced in create by a three-point curve that depends on the stage size, so this empty
     * starting instance is only a placeholder until then.
     */
    Bezier<Vector2> curvePath = new Bezier<Vector2>();
    /**
     * Progress gained per second of delta time. At 0.05 one pass over the curve takes about 1 /
     * 0.05 = 20 seconds, whatever the frame rate.
     */
    private float starSpeed = 0.05f;
    private Vector2 starStart = new Vector2();
    private Vector2 starEnd = new Vector2();
    /**
     * Start of the current waiting period, set in create and again each time the meteor finishes a
     * pass.
     */
    private long lastUpdateTime = 0l;
    /**
     * How long update waits before moving the meteor. It starts at 5,000,000,000 nanoseconds (five
     * seconds) and update raises it to sixty seconds after the first pass, so later meteors come
     * once a minute.
     */
    private long intervalNanos = 5000000000l;
    private Group rootGroup;
    private ParticleEffect starEffect;
    private ParticleEffectActor starWidget;
    /**
     * Shared by every button and by the dialog's close button. A handler sets it to false as soon
     * as it accepts a tap, so a second tap during the press animation is ignored. It goes back to
     * true only in hideMessageDialog's runnable; a handler that changes screen leaves it false.
     */
    private boolean canClick = true;
    /**
     * premiumEnabled comes from the remote show-console setting and decides whether bannerLabel is
     * added and updated. closeButtonVisible lets update place the close button next to the dialog
     * each frame.
     */
    private boolean premiumEnabled = false,enabled=true,closeButtonVisible=false;
    private DeferredActor messageWrapper;
    private LevelSelectorAssets skin;
    private Image fadeOverlayTop, fadeOverlayBottom;
    private int currentLevel = 0;
    private ParticleEffectHolder particleEffect;
    private LearningGame game;
    private AdController config;
    private InputAdapter backKeyListener;
    private InputMultiplexer inputMux;
    private Sound introSound, clickSound;
    /**
     * Set in create from game.getPurchaseManager and also put on the stage; each lesson button
     * calls showStore(0) on it when that button is locked.
     */
    private StoreScreen messageQueue;
    private ImageButton homeButton,backButton;
    private Array<Image> overlayImages;
    /**
     * Every lesson button, in the order they are created. refreshButtonStates and dispose loop
     * over this list, so a new button must be added here to be locked, unlocked and released.
     */
    private Array<LevelButton>menuButtons=new Array<>();
    /**
     * Set first thing in dispose so that a tooltip action still waiting to run does not animate
     * buttons of a screen that has been torn down.
     */
    private boolean disposed = false;
    private LevelButton classAButton, classBButton, classCButton, memberClassButton,colorButton,alphabetButton,fruitNameButton,animalNameButton,anatomyButton,doaPendekButton,religionButton,suratPendekButton;

    /**
     * Tokens passed from the button handlers through openSubmenu to openSection, which compares
     * them one by one. fruitNameId and animalNameId are also handed to WordPictureScreen, so their
     * values matter to that screen too. The button names and ids do not match one to one; each
     * listener notes the screen its id actually opens.
     */
    private int kelasAId=1,kelasBId=2,kelasCId=3,memberKelasId=4,colorId=5,alphabetId=6,fruitNameId=7,animalNameId=8,anatomyId=9,doaPendekId=10,religionId=11,suratPendekId=12;
    /**
     * Only stores the collaborators. Assets, actors and input are set up later in create.
     */
    public MainMenuScreen(LearningGame game, ScreenNavigator navigator, AdController config) {
        this.game = game;
        this.config = config;
        this.navigator = navigator;
    }
    /**
     * Hides the banner and unloads the menu assets first, then wraps the switch to MenuScreen,
     * with a loading screen, in a Runnable handed to the stage's actions, so the switch runs later
     * through the stage and not inside this call.
     */
    private void backToMenu(){
        navigator.hideBannerAd();
        game.analyticsTracker.unloadMenuAssets();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                game.getPlatformBridge().changeScreen(new MenuScreen(game,navigator, config, -1),new InterstitialLoadingScreen(game,"Loading..", -1, true, navigator, config));
            }
        };
        stage.F(Actions.G(Actions.i(0.5f), Actions.A(run)));
    }
    /**
     * Runs from a delayed action queued by showBackButtonToolTips, possibly after the screen has
     * been disposed, so the disposed check keeps it from touching backButton then.
     */
    private void hideBackButtonToolTips(){
        if(disposed)return;
        backButton.k(Actions.s(
                Actions.H(Actions.n(0,4,0.1f, Interpolation.C), Actions.f(0.3f),Actions.n(0, -homeButton.A()-4,0.3f, Interpolation.t)),
                Actions.H(Actions.f(0.4f),Actions.D(0.7f,0.7f,0.3f, Interpolation.t),Actions.B(0,0))));
    }
    /**
     * Resets both overlay images and gives each one its action. openSection is not called
     * directly: it sits in a Runnable at the end of the bottom overlay's action list, so the
     * screen change follows the overlay animation. Any section id reaches openSection unchanged.
     */
    private void openSubmenu(final int submenu){
        fadeOverlayTop.v0(screenWidth, 0f);
        fadeOverlayTop.q0(0f, screenHeight);
        fadeOverlayBottom.v0(screenWidth, 0f);
        fadeOverlayBottom.q0(0f, 0f);
        fadeOverlayTop.k(Actions.O(screenWidth,-screenHeight / 2, .5f, Interpolation.o));
        fadeOverlayBottom.k(Actions.H(Actions.O(screenWidth,screenHeight/2, .5f, Interpolation.o),Actions.f(0.3f),Actions.A(new Runnable() {
            @Override
            public void run() {
               openSection(submenu);
            }
        })));
    }
    /**
     * One branch per section id. An id that matches none of them does nothing, and because
     * canClick stays false the menu then takes no more taps. Most sections get a loading screen
     * with a fixed 2; kelasA, kelasB, memberKelas and alphabet pass randomBetween(2, 5) instead,
     * so their value changes from visit to visit.
     */
    private void openSection(int section) {
        ScreenManager manager = game.getPlatformBridge();
        if(section==kelasAId){
            manager.changeScreen( new SyllablesScreen(game, navigator, config),new InterstitialLoadingScreen(game,"Loading..", LearningGame.contentManager.randomBetween(2, 5), true, navigator, config));
        }else if(section==kelasBId){
            manager.changeScreen( new AlphabetLearningScreen(game, navigator, config),new InterstitialLoadingScreen(game,"Loading..", LearningGame.contentManager.randomBetween(2, 5), true, navigator, config));
        }else if(section==kelasCId){
            manager.changeScreen(new SyllableScreen(game, navigator, config),new InterstitialLoadingScreen(game,"Loading..", 2, true, navigator, config));
        }
        else if(section==memberKelasId){
                manager.changeScreen(new SyllableScreen2(game, navigator, config), new InterstitialLoadingScreen(game, "Loading..", LearningGame.contentManager.randomBetween(2, 5), true, navigator, config));
        }
        else if(section==colorId){
            manager.changeScreen(new LearningColorsScreen(game, navigator, config), new InterstitialLoadingScreen(game, "Loading..", 2, true, navigator, config));
        } else if (section == alphabetId) {
            manager.changeScreen(new AlphabetScreen(game, navigator, config), new InterstitialLoadingScreen(game, "Loading..", LearningGame.contentManager.randomBetween(2, 5), true, navigator, config));
        } else if (section == fruitNameId) {
            // The fruit and animal branches open the same WordPictureScreen and differ only in the
            // id passed to it.
            manager.changeScreen(new WordPictureScreen(game, navigator, config,fruitNameId), new InterstitialLoadingScreen(game, "Loading..", 2, true, navigator, config));
        }else if(section==animalNameId){
            manager.changeScreen(new WordPictureScreen(game, navigator, config, animalNameId), new InterstitialLoadingScreen(game, "Loading..", 2, true, navigator, config));
        }else if(section==anatomyId){
            // anatomyId opens DoaScreen and suratPendekId opens AnatomyScreen; the button
            // listeners pass ids to match, e.g. anatomyButton passes suratPendekId.
            manager.changeScreen(new DoaScreen(game, navigator, config), new InterstitialLoadingScreen(game, "Loading..", 2, true, navigator, config));
        }else if(section==doaPendekId){
            manager.changeScreen(new SurahLearningScreen(game,navigator,config),new InterstitialLoadingScreen(game,"Loading..",2,true,navigator,config));
        }else if(section==religionId){
            manager.changeScreen(new LessonScreen(game,navigator,config),new InterstitialLoadingScreen(game,"Loading..",2,true,navigator,config));
        }else if(section==suratPendekId){
            manager.changeScreen(new AnatomyScreen(game,navigator,config),new InterstitialLoadingScreen(game,"Loading..",2,true,navigator,config));
        }
    }
    /**
     * Builds the dialog hidden: a background rectangle whose color alpha starts at 0, a wrapped
     * label inside a DeferredActor, and a close button. It must run after skin, screenWidth and
     * screenHeight are set, since the layout reads them.
     */
    private void buildMessageDialog(){
        messageBackground = new Image(skin.getDefaultRectDrawable());
        messageBackground.h0(new Color(0f, 0f, 0f, 0f));
        messageBackground.v0(0, 0);
        messageLabel = new Label("Message", skin.getLabelStyle());
        messageLabel.O0(1);
        messageLabel.h0(Color.i);
        messageLabel.V0(true);
        messageWrapper = new DeferredActor();
        messageWrapper.M1(skin.getDialogDrawable());
        messageWrapper.v0(420, 280);
        messageWrapper.b1(true);
        messageWrapper.m0(4);
        // The values given here center on screenWidth / 2 and sit 50 above screenHeight, so the
        // dialog starts out beyond the top edge until something moves it in.
        messageWrapper.q0(screenWidth / 2 - messageWrapper.K() / 2, screenHeight + 50);
        messageWrapper.t0(0);
        messageWrapper.K1(10);
        messageWrapper.i1(messageLabel).n(85).I(300).v(5);
        // Placed at screenWidth, screenHeight at first; update moves it next to the dialog only
        // while closeButtonVisible is true.
        closeButton = new Image(game.getSkin().K("closeButton"));
        closeButton.m0(1);
        closeButton.q0(screenWidth, screenHeight);
        // Follows the same canClick gate as the lesson buttons. The dialog is hidden only after
        // the press animation's runnable runs, and canClick stays false until hideMessageDialog's
        // own runnable sets it back.
        closeButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                canClick = false;
                tapSound.play();
                closeButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        hideMessageDialog();
                        // fade the dialog background out after the dialog has left the screen
                        messageBackground.k(Actions.G(Actions.f(1.3f), Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                messageBackground.k(Actions.G(Actions.d(0f, 0.8f, Interpolation.F), Actions.M(0, 0)));
                            }
                        })));
                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });
    }
    /**
     * Sends the dialog to screenHeight + 10, just past the top edge, over 0.8 seconds. The state
     * changes come only in the end runnable, so the close button and taps stay blocked until the
     * dialog has gone.
     */
    private void hideMessageDialog(){
        messageWrapper.k(Actions.G(Actions.q(messageWrapper.L(),screenHeight +10,0.8f,Interpolation.C),Actions.A(new Runnable() {
            @Override
            public void run() {
                // Marks the wrapper as pending again, hides the close button from update's
                // tracking and lets taps through once more.
                messageWrapper.setPending(true);
                closeButtonVisible=false;
                canClick= true;
            }
        })));
    }
    /**
     * Only for early launches: the remote app-opened count must parse as an integer, and once it
     * is above 5 no tooltip is shown. Otherwise two action chains are queued on backButton, and
     * the last step of the second one calls hideBackButtonToolTips after the delays in that chain.
     */
    private void showBackButtonToolTips(){
        if(Integer.parseInt(game.remoteConfig.getAppOpened())>5)return;
        backButton.k(Actions.s(
                Actions.I(Actions.f(1.5f), Actions.n(0, homeButton.A()+1,0.5f, Interpolation.C), Actions.f(0.25f),Actions.n(0,-5,0.25f, Interpolation.t)),
                Actions.J(Actions.f(1.5f), Actions.B(0.7f,0.7f),Actions.D(1f,1f,0.5f, Interpolation.C),Actions.f(14),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        }))));
    }
    /**
     * Hides the banner ad for premium users and shows it for everyone else, deciding by the
     * purchase manager and the platform code.
     */
    private void applyMusicSetting(){
       if(config.getPurchaseManager().isPremium(game.getPlatformCode())) {
           navigator.hideBannerAd();
       }else{
          navigator.showBannerAd();
       }
    }
    /**
     * Packs the color's four fields, in the order a, b, c, d, into a new array on each call; the
     * stage's drag handler passes the result to setTint.
     */
    public float[]convertColor(Color color){
        return new float[]{color.a,color.b,color.c,color.d};
    }
    /**
     * Must run once before the first render or update. Order matters: assets are queued and loaded
     * first, then the stage is made so its size can feed the layout, then all actors are built,
     * and refreshButtonStates runs last so it overrides the lock states set while the buttons are
     * built.
     */
    @Override
    public void create() {
        // Common and menu assets are queued before the asset manager's G call, and the sounds
        // below are fetched from that manager only afterwards.
        game.analyticsTracker.loadCommonAssets();
        game.analyticsTracker.queueMenuAssets();
        game.analyticsTracker.assetManager.G();
        introSound = game.analyticsTracker.assetManager.I(Assets.INTRO_SOUND, Sound.class);
        clickSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/" + "clickCluck" + game.getAudioExtension(), Sound.class);

        skin = new LevelSelectorAssets(game);
        float width =  game.getScreenWidth();
        float height = game.getScreenHeight();
        // screenWidth and screenHeight are read back from this stage, not from the game values
        // passed in, and every later layout uses them.
        stage = new Stage(new y0.b_2(width,height));
        screenHeight=stage.X();
        screenWidth =stage.b0();
        // Only the exact string "0", ignoring case, turns premiumEnabled off; any other value, an
        // empty one included, turns it on.
        if(game.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            premiumEnabled = false;
        }else{
            premiumEnabled=true;
        }

        // getUiLanguage must hold an integer string or parseInt throws and create stops here.
        currentLevel = Integer.parseInt(game.remoteConfig.getUiLanguage());
        applyMusicSetting();
        starEffect = new ParticleEffect();
        starEffect.G(Gdx.e.internal("starmenu.pe"), Gdx.e.internal(""));
        starWidget = new ParticleEffectActor(starEffect, 0, 0);
        starWidget.m0(1);
        starWidget.resize(0,300);
        // tapSound is the click sound used by every button and by the close button.
        tapSound = game.analyticsTracker.assetManager.I(Assets.TAP_SOUND, Sound.class);
        TextureRegion textureRegion = game.getSkin().K("boxWhite");
        boxImage = new Image(textureRegion);
        boxImage.h0(Color.n("ead2ba"));
        boxImage.v0(stage.b0(),stage.X());
        boxImage.q0(screenWidth/2-boxImage.K()/2,screenHeight/2-boxImage.A()/2);
        Z.f_2 atlasRegion = game.getSkin().J("landMultiPurpose");
        landscapeImage = new Image(atlasRegion);
        landscapeImage.h0(Color.n("ffbf7d"));
        landscapeImage.v0(stage.b0(),64);
        landscapeImage.q0(0,0);
        TextureRegion houseRegion = game.getSkin().K("javaneseHouse");
        Image house = new Image(houseRegion);
        house.q0(screenWidth-house.K()-10,40);
        house.t0(game.isTablet()?0.8f:0.7f);
        TextureRegion textureRegion1 = game.getSkin().K("chimney");
        chimneyImage = new SpinAnimation(textureRegion1, 1);
        // The chimney's place is worked out from the house image, which is scaled by 0.8 on
        // tablets and 0.7 on other devices, with matching ratios 0.39 and 0.35.
        chimneyImage.q0(house.L()+house.K()*(game.isTablet()?0.39f:0.35f),house.N()+house.A()*0.7f);
        chimneyImage.h0(Color.A);
        // Only logs if skin is null; create carries on regardless.
        if (skin == null) {
            Gdx.a.error("IAB", "mySkin == NULLL:34323 " + getClass().getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + getClass().getSimpleName());
        }
        TextureRegion textureRegion2 = game.getSkin().K("crescentNoStroke");
        moonImage = new Image(textureRegion2);
        moonImage.q0(screenWidth - moonImage.K() - 40, screenHeight - moonImage.A() - 40);
        TextureRegion textureRegion3 = skin.getMeteorDrawable();
        crescentImage = new Image(textureRegion3);
        crescentImage.m0(1);
        crescentImage.q0(0,0);
        // The meteor's quadratic Bezier path. On an 800 by 480 stage the points are (0, 100),
        // (480, 384) and (800, 336).
        Vector2 start = new Vector2(0, 100);
        Vector2 middle = new Vector2(screenWidth * 0.6f, screenHeight * 0.8f);
        Vector2 control = new Vector2(screenWidth, screenHeight * 0.7f);
        Vector2[] controlPoints = {start, middle, control};
        curvePath = new Bezier<Vector2>(controlPoints);
        // Starts the first waiting period, so the first meteor appears after intervalNanos from
        // here.
        lastUpdateTime = TimeUtils.b();
        overlayImages = new Array<Image>();

        // Added to the multiplexer after the stage; keyDown returns false for every key.
        backKeyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };
        inputMux = new InputMultiplexer();

        // The home button leads back to MenuScreen through backToMenu once its press animation
        // ends, and it follows the same canClick gate as the lesson buttons.
        homeButton = new ImageButton(skin.getButton01());
        homeButton.m0(1);
        homeButton.b1(true);
        homeButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // While another action is running the press is passed on to the superclass and
                // nothing else happens.
                if(!canClick)return super.i(event, x, y, pointer, button);
                canClick = false;
                tapSound.play();
                homeButton.k(Actions.H(Actions.B(0.95f,0.95f),
                        Actions.D(1,1,0.7f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        backToMenu();
                    }
                })));
                return super.i(event, x, y, pointer, button);

            }
        });
        homeButton.q0(20, 20);
        backButton = new ImageButton(skin.getBackButton());
        // Centers backButton on homeButton, so the tooltip animations start from behind the home
        // button.
        backButton.q0(homeButton.L()+homeButton.K()/2-backButton.K()/2,homeButton.N()+homeButton.A()/2-backButton.A()/2);
        backButton.t0(0);
        backButton.b1(true);
        backButton.m0(1);
        // The flag passed to V1 is true only when the UI language setting is the string "0",
        // ignoring case.
        if(game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")){
            backButton.V1(true);
        }else{
            backButton.V1(false);
        }
        backButton.X1(true);

        // a selected (locked) button opens the store instead of its section
        classAButton = new LevelButton(game,"kelasa");
        // The initial setSelected values below (false for the first two buttons, true for the
        // rest) stay in force only if refreshButtonStates changes nothing, that is, for a
        // non-premium user on a platform code other than 0, 1 or 2.
        menuButtons.a(classAButton);
        classAButton.setNewFeatureShown(false);
        classAButton.m0(1);
        classAButton.b1(true);
        classAButton.setSelected(false);

        // Ignores the press while canClick is false or scrollPane.x1() returns true. For a locked
        // button it opens the store without taking canClick; only an unlocked press sets canClick
        // false and leads to openSubmenu.
        classAButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick || scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (classAButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;
                tapSound.play();
                classAButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        openSubmenu(kelasAId);
                    }
                })));
            }
        });

        classBButton = new LevelButton(game,"kelasb");
        menuButtons.a(classBButton);
        classBButton.m0(1);
        classBButton.setSelected(false);
        classBButton.b1(true);

        // Unlike classAButton, the tap sound plays before the lock check, so a locked press also
        // plays it; the same order is used by most of the buttons below.
        classBButton.m(new ClickListener() {
             @Override
             public void k(InputEvent event, float x, float y, int pointer, int button) {
                 super.k(event, x, y, pointer, button);
                 if (!canClick) {
                     super.k(event, x, y, pointer, button);
                     return;
                 }if (scrollPane.x1()) {
                     super.k(event, x, y, pointer, button);
                     return;
                 }
                 tapSound.play();
                 if (classBButton.isSelected()) {
                     messageQueue.showStore(0);
                     return;
                 }
                 canClick = false;
                 classBButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                     @Override
                     public void run() {
                         openSubmenu(kelasBId);
                     }
                 })));
             }
         });

        classCButton = new LevelButton(game,"kelasc");
        menuButtons.a(classCButton);

        // Starts locked and, after the press animation, leads to SyllableScreen through kelasCId.
        classCButton.setSelected(true);
        classCButton.m0(1);
        classCButton.b1(true);
        classCButton.m(new ClickListener() {
             @Override
             public void k(InputEvent event, float x, float y, int pointer, int button) {
                 super.k(event, x, y, pointer, button);
                 if (!canClick) {
                     super.k(event, x, y, pointer, button);
                     return;
                 }if (scrollPane.x1()) {
                     super.k(event, x, y, pointer, button);
                     return;
                 }
                 tapSound.play();
                 if (classCButton.isSelected()) {
                     messageQueue.showStore(0);
                     return;
                 }
                 canClick = false;
                 classCButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                     @Override
                     public void run() {
                         openSubmenu(kelasCId);
                     }
                 })));
             }
        });
        // Leads to SyllableScreen2 through memberKelasId.
        memberClassButton= new LevelButton(game,"kelasmembacasatu");
        menuButtons.a(memberClassButton);

        memberClassButton.m0(1);
        memberClassButton.setSelected(true);
        memberClassButton.b1(true);
        memberClassButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                tapSound.play();
                if (memberClassButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;
                memberClassButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        openSubmenu(memberKelasId);
                    }
                })));
            }
        });


        colorButton = new LevelButton(game,"colorButton");
        menuButtons.a(colorButton);

        colorButton.m0(1);
        colorButton.setSelected(true);
        colorButton.b1(true);
        // Like classAButton, this checks the lock before the sound, so a locked press is silent;
        // an unlocked one opens LearningColorsScreen.
        colorButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (colorButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;
                tapSound.play();
                colorButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        openSubmenu(colorId);
                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });

        alphabetButton = new LevelButton(game,"belajarHurufInggris");
        menuButtons.a(alphabetButton);

        alphabetButton.m0(1);
        alphabetButton.setSelected(true);
        alphabetButton.b1(true);
        // Leads to AlphabetScreen through alphabetId.
        alphabetButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                tapSound.play();
                if(alphabetButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;

                alphabetButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        openSubmenu(alphabetId);

                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });
        fruitNameButton=new LevelButton(game,"belajarNamaBuah");
        menuButtons.a(fruitNameButton);

        fruitNameButton.m0(1);
        fruitNameButton.setSelected(true);
        fruitNameButton.b1(true);
        // Opens WordPictureScreen with fruitNameId.
        fruitNameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                tapSound.play();
                if(fruitNameButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;

                fruitNameButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        openSubmenu(fruitNameId);
                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });
        animalNameButton = new LevelButton(game,"belajarNamaBinatang");
        menuButtons.a(animalNameButton);

        animalNameButton.m0(1);
        animalNameButton.setSelected(true);
        animalNameButton.b1(true);
        // Opens WordPictureScreen with animalNameId.
        animalNameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                tapSound.play();
                if(animalNameButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;

                animalNameButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        openSubmenu(animalNameId);
                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });
        anatomyButton = new LevelButton(game,"belajarAnatomi");
        menuButtons.a(anatomyButton);

        anatomyButton.m0(1);
        // The only button created with setNewFeatureShown(true).
        anatomyButton.setNewFeatureShown(true);
        anatomyButton.setSelected(true);
        anatomyButton.b1(true);
        anatomyButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                tapSound.play();
                if(anatomyButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;

                anatomyButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // Passes suratPendekId, which openSection maps to AnatomyScreen.
                        openSubmenu(suratPendekId);
                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });
        doaPendekButton = new LevelButton(game,"belajarDoaPendek");
        menuButtons.a(doaPendekButton);

        doaPendekButton.m0(1);
        doaPendekButton.setNewFeatureShown(false);
        doaPendekButton.setSelected(true);
        doaPendekButton.b1(true);
        doaPendekButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                tapSound.play();
                if(doaPendekButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;

                doaPendekButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // Passes anatomyId, which openSection maps to DoaScreen.
                        openSubmenu(anatomyId);
                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });
        suratPendekButton = new LevelButton(game,"belajarSuratPendek");
        menuButtons.a(suratPendekButton);
        suratPendekButton.setNewFeatureShown(false);
        suratPendekButton.m0(1);
        suratPendekButton.setSelected(true);
        suratPendekButton.b1(true);
        suratPendekButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                tapSound.play();
                if(suratPendekButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;

                suratPendekButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // Passes doaPendekId, which openSection maps to SurahLearningScreen.
                        openSubmenu(doaPendekId);
                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });
        religionButton = new LevelButton(game,"BelajarAgamaIslam");
        menuButtons.a(religionButton);

        religionButton.setNewFeatureShown(false);
        religionButton.m0(1);
        religionButton.setSelected(true);
        religionButton.b1(true);
        religionButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!canClick) {
                    super.k(event, x, y, pointer, button);
                    return;
                }if (scrollPane.x1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                tapSound.play();
                if(religionButton.isSelected()) {
                    messageQueue.showStore(0);
                    return;
                }
                canClick = false;

                religionButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // religionId opens LessonScreen.
                        openSubmenu(religionId);
                    }
                })));
                super.k(event, x, y, pointer, button);
            }
        });
        // mainTable is given screenWidth and screenHeight, and the scroll pane inside it takes the
        // table's K() value and screenHeight.
        mainTable = new Table();
        mainTable.z0(screenWidth);
        mainTable.j0(screenHeight);
        menuTable = new Table();
        menuTable.K1(40);
        menuTable.H1(40);
        // The grid is filled in this order, with the A() calls after memberClass, religion and
        // fruitName, so the visual order here is not the order of menuButtons or of the ids.
        menuTable.i1(classAButton).r(5).H();
        menuTable.i1(classBButton).r(5).H();
        menuTable.i1(classCButton).r(5).H();
        menuTable.i1(memberClassButton).r(5).H().A();
        menuTable.i1(doaPendekButton).r(5);
        menuTable.i1(suratPendekButton).r(5);
        menuTable.i1(religionButton).r(5).A();
        menuTable.i1(colorButton).r(5);
        menuTable.i1(alphabetButton).r(5);
        menuTable.i1(anatomyButton).r(5);
        menuTable.i1(fruitNameButton).r(5).A();
        menuTable.i1(animalNameButton).r(5);

        // Lesson listeners read scrollPane.x1(), so this pane must exist before any tap reaches a
        // button; it is built later than the listeners but still inside create.
        scrollPane = new ScrollPane(menuTable, skin.getSelectorStyle());
        scrollPane.D1(true);
        scrollPane.B1(false);
        scrollPane.K1(true);
        scrollPane.C1(true);
        scrollPane.E1(false, true);
        scrollPane.L1(false);
        scrollPane.G1(0);
        // Gives the scroll pane the table's K() value, screenHeight and the four inset values 60,
        // 60, 20 and 60.
        mainTable.i1(scrollPane).I(mainTable.K()).n(screenHeight).s(60, 60, 20, 60).A();
        mainTable.q0(0, 0);
        // Holds the drag particle effect and is set to Touchable.disabled, so it does not take the
        // touches that the drag listener and buttons rely on.
        rootGroup = new Group();
        rootGroup.v0(screenWidth,screenHeight);
        rootGroup.x0(Touchable.disabled);
        // Must come after rootGroup is made, since initParticles adds the effect to it.
        initParticles();

        // The dialog must exist before the stage calls below that pass in messageBackground,
        // messageWrapper and closeButton.
        buildMessageDialog();
        stage.G(boxImage);
        stage.G(starWidget);
        stage.G(crescentImage);
        stage.G(landscapeImage);
        stage.G(chimneyImage);
        stage.G(house);
        stage.G(backButton);
        stage.G(mainTable);
        stage.G(homeButton);
        stage.G(messageBackground);
        stage.G(messageWrapper);
        stage.G(closeButton);

        // The two overlays share one light green color and start empty; openSubmenu sets them up
        // again and runs their animation.
        TextureRegion textureRegion5 = skin.getDefaultRectDrawable();
        fadeOverlayTop = new Image(textureRegion5);
        fadeOverlayTop.h0(new Color(0.5764706f, 0.9529412f, 0.654902f, 1f));
        fadeOverlayTop.v0(0, 0);
        TextureRegion textureRegion6 = skin.getDefaultRectDrawable();
        fadeOverlayBottom = new Image(textureRegion6);
        fadeOverlayBottom.h0(new Color(0.5764706f, 0.9529412f, 0.654902f, 1f));
        fadeOverlayBottom.v0(0, 0);
        stage.G(fadeOverlayTop);
        stage.G(fadeOverlayBottom);
        // The store actor comes from the game and is passed to the stage after the overlays.
        messageQueue = game.getPurchaseManager();
        stage.G(messageQueue);

        stage.G(rootGroup);
        // Attached to the whole stage: j moves the particle effect to the touch point, tints it
        // and calls P on the effect, while k sends it back to (-10, -10), the same parked spot
        // initParticles uses.
        stage.H(new DragListener(){
            @Override
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                particleEffect.q0(x,y);
                particleEffect.setTint(convertColor(Color.I));
                particleEffect.getEffect().P();
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                particleEffect.q0(-10,-10);
            }
        });
        // bannerLabel always comes from the game but is given to the stage only when
        // premiumEnabled is set, which is also the condition update checks before touching it.
        bannerLabel= game.getConsole();
        if(premiumEnabled)
            stage.G(bannerLabel);
        bannerId = game.buildMediaReport();
        // Clears the input processor before the new multiplexer, holding the stage first and
        // backKeyListener second, is installed.
        Gdx.d.setInputProcessor(null);
        inputMux.b(stage);
        inputMux.b(backKeyListener);
        Gdx.d.setInputProcessor(inputMux);
        // catch the Android back key
        Gdx.d.setCatchKey(4, true);

        stage.F(Actions.G(Actions.b(0), Actions.g(0.4f)));
        // The row count goes up by one on each create, so the delayed check below passes only
        // while the count is still under 2, e.g. on the first visit if the count started at 0.
        game.getResourceLoader().setRows(game.getResourceLoader().getRows()+1);
        // The G1(100) call on the scroll pane is delayed by an action on boxImage, so it runs
        // after create has returned.
        boxImage.k(Actions.G(Actions.f(0.6f),Actions.A(new Runnable() {
            @Override
            public void run() {
                if(game.getResourceLoader().getRows()<2)
                scrollPane.G1(100);
            }
        })));
        // Called after backButton and homeButton exist, since the tooltip actions read
        // homeButton.A().
        showBackButtonToolTips();
        // Runs last so that purchase state, platform code and launch count decide every button's
        // lock, not the values set while the buttons were built.
        refreshButtonStates();

    }

    /**
     * disposed is set before anything is released so that pending delayed actions such as
     * hideBackButtonToolTips see it. The particle effect and the buttons are released before the
     * assets they may use are unloaded, and the stage goes last.
     */
    @Override
    public void dispose() {
        disposed = true;
        particleEffect.disposeEffect();
        for (int i = 0; i < menuButtons.g; i++) {
            menuButtons.get(i).release();
        }
        game.analyticsTracker.unloadMenuAssets();
        game.analyticsTracker.unloadCommonAssets();
        skin.dispose();
        starEffect.dispose();
        stage.dispose();
    }

    /**
     * Handles platform callbacks: a load-banner action shows the banner only for non-premium
     * users, and a premium-state refresh recomputes every button lock, e.g. right after a
     * purchase.
     */
    @Override
    public void fromMainActivity(int action) {
        Gdx.a.error("IAB","fromMainActivityfromMainActivity MyGDX");
        if (action == LearningGame.actionLoadBanner && !game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            game.getAdActions().showBannerAd();
        }
        if(action== LearningGame.actionRefreshPremiumState){
            refreshButtonStates();
        }

    }
    /**
     * Parks the effect at (-10, -10) and puts it in rootGroup. The stage's drag listener reads
     * particleEffect, so this must run before any drag.
     */
    public void initParticles(){
        particleEffect = new ParticleEffectHolder("particleffects/starTail.p");
        particleEffect.q0(-10,-10);
        rootGroup.H0(particleEffect);

    }

    @Override
    public void pause() {

    }

    /**
     * Passes the frame's delta time to the stage and then calls P on it. The meteor, close button
     * and chimney are moved in update, not here.
     */
    @Override
    public void render() {
        stage.l(Gdx.b.getDeltaTime());
        stage.P();

    }

    @Override
    public void resize(int width, int height) {
        stage.a0().n(width, height, true);
    }

    /**
     * Repeats the asset manager calls h0 and then G, the second being the call create makes after
     * queuing assets.
     */
    @Override
    public void resume() {
        game.analyticsTracker.assetManager.h0();
        game.analyticsTracker.assetManager.G();
    }
    // locks or unlocks the menu buttons depending on purchase state and platform code
    public void refreshButtonStates(){
        // Premium unlocks every button and returns at once, so none of the platform branches below
        // run.
        if(config.getPurchaseManager().isPremium(game.getPlatformCode())) {
            for (int i = 0; i < menuButtons.g; i++) {
                menuButtons.get(i).setSelected(false);
            }
            return;
        }
        // On platform code 2 only the buttons whose B() string is kelasa, colorButton,
        // belajarAnatomi or belajarHurufInggris, ignoring case, stay unlocked; every other button
        // is locked.
        if(game.getPlatformCode()==2) {
            for (int i = 0; i < menuButtons.g; i++) {
                if(menuButtons.get(i).B().equalsIgnoreCase("kelasa") || menuButtons.get(i).B().equalsIgnoreCase("colorButton") || menuButtons.get(i).B().equalsIgnoreCase("belajarAnatomi") || menuButtons.get(i).B().equalsIgnoreCase("belajarHurufInggris")) {
                    menuButtons.get(i).setSelected(false);
                    continue;
                }
                menuButtons.get(i).setSelected(true);
            }
        }
        // On platform code 1 the remote app-opened count, which must parse as an integer, is
        // compared with game.getAdPosition.
        if(game.getPlatformCode()==1){
            Gdx.a.error("IAB","tings().getAPPOPENED(): "+game.getRemoteConfig().getAppOpened());
            Gdx.a.error("IAB","game.getAdPosition(): "+game.getAdPosition());
            // Below the ad position every button is unlocked; e.g. with a count of 2 and a
            // position of 3 nothing is locked yet. From the ad position on, only kelasa,
            // colorButton and belajarHurufInggris stay open, and belajarAnatomi is locked here,
            // unlike on platform 2.
            if(Integer.parseInt(game.getRemoteConfig().getAppOpened()) < game.getAdPosition()) {
                for (int i = 0; i < menuButtons.g; i++) {
                    menuButtons.get(i).setSelected(false);
                }
            }else {

                for (int i = 0; i < menuButtons.g; i++) {
                    if(menuButtons.get(i).B().equalsIgnoreCase("kelasa") || menuButtons.get(i).B().equalsIgnoreCase("colorButton") ||menuButtons.get(i).B().equalsIgnoreCase("belajarHurufInggris")) {
                        menuButtons.get(i).setSelected(false);
                    }else {
                        menuButtons.get(i).setSelected(true);
                    }
                }
            }
        }
        if(game.getPlatformCode()==0) {
            // On platform code 0 all buttons are unlocked when the app-opened count is below the
            // ad position; the premium part of this test can never be true here, because premium
            // already returned above.
            if (Integer.parseInt(game.getRemoteConfig().getAppOpened()) < game.getAdPosition() || config.getPurchaseManager().isPremium(game.getPlatformCode())) {
                for (int i = 0; i < menuButtons.g; i++) {
                    menuButtons.get(i).setSelected(false);
                }
            }else{
                for (int i = 0; i < menuButtons.g; i++) {
                    if(menuButtons.get(i).B().equalsIgnoreCase("kelasa") || menuButtons.get(i).B().equalsIgnoreCase("colorButton") || menuButtons.get(i).B().equalsIgnoreCase("belajarHurufInggris")) {
                        menuButtons.get(i).setSelected(false);
                        continue;
                    }
                    menuButtons.get(i).setSelected(false);
                }
            }
        }
    }
    /**
     * Runs each frame alongside render. It moves the meteor only once the current wait has passed,
     * keeps the close button beside the dialog, advances the star widget by delta time, refreshes
     * the console label and steps the chimney animation.
     */
    @Override
    public void update() {
        // after the wait, move the meteor along the curve, rotated to its direction
        if (TimeUtils.c(lastUpdateTime) > intervalNanos ) {
            // Progress grows with real time, e.g. a 0.016 second frame adds 0.05 × 0.016 = 0.0008.
            // starStart then receives the curve point and starEnd the second curve value, whose
            // h() result is passed to s0 on the meteor image.
            starProgress += starSpeed * Gdx.b.getDeltaTime();
            curvePath.j(starStart,starProgress);
            curvePath.c(starEnd,starProgress);
            crescentImage.s0(starEnd.h());
            crescentImage.q0(starStart.f,starStart.g);
            // One pass is done: the remainder above 1 is kept, a new wait starts, the image is
            // sent to (-100, -100) off screen, and the wait becomes sixty seconds for every later
            // pass.
            if (starProgress >= 1) {
                starProgress -= 1;
                lastUpdateTime = TimeUtils.b();
                crescentImage.q0(-100,-100);
                intervalNanos = 60000000000l;
            }
        }
        // While the dialog is visible, the close button is placed near the dialog's top-right
        // corner, using the dialog's values scaled by H() and 0.7 or 0.9 of the button's own
        // values.
        if(closeButtonVisible)
            closeButton.q0(messageWrapper.L()+messageWrapper.K()-closeButton.K()*0.7f,messageWrapper.N()+messageWrapper.A()*messageWrapper.H()-closeButton.A()*0.9f);
        starWidget.j(Gdx.b.getDeltaTime());
        // The banner id plus a fresh memory report is built every frame while premiumEnabled is
        // set.
        if(premiumEnabled)
            bannerLabel.T0(bannerId + game.buildMemoryReport());
        // The null check lets update run without failing if create has not yet set chimneyImage.
        if(chimneyImage!=null) {
            chimneyImage.advance();
        }
    }
}
