/*
 * Builds and runs a story-selection screen. create() assembles the stage: a backdrop, a sound
 * button, a back button with a tooltip, a scrollable table with one LevelButton per promo title,
 * glowLeft and glowRight, the StoreScreen and an effects group, then it wires input and starts the
 * opening actions. Tapping an open story records it as active and runs the exit chain before
 * goToScreen hands off to a loading screen, while a selected button opens the store instead.
 * update() samples a three-point Bezier for mascotImage after a delay, and render() drives the
 * stage. The constructor only stores three references, so create() must run before the other
 * screen methods, which use the actors and lists it assigns.
 */
package app.game;

import app.audiobook.Assets;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.chick.LevelButton;
import app.chick.ParticleEffectActor;
import app.chick.ParticleEffectHolder;
import app.chick.SpinAnimation;
import app.loading.InterstitialLoadingScreen;
import app.loading.MenuScreen;
import app.store.StoreScreen;

import app.screens.BaseScreen;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Color;

import skin.SkinFactory;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.obbetia.kenalalfabet.state.audiobooks.AudioBook;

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

public class GameScreen extends BaseScreen {

    /**
     * create() replaces this curve with one through three points built from screenWidth and
     * screenHeight, and update() samples it at progress.
     */
    private Bezier<Vector2> pathPoints = new Bezier<Vector2>();
    /**
     * Grows by progressSpeed for every second of frame delta, so with 0.05 one pass from 0 to 1
     * takes 20 seconds of frames.
     */
    private float progress;
    private float progressSpeed = 0.05F;
    private Vector2 interpolatedPoint = new Vector2();
    private Vector2 pathPoint = new Vector2();
    private long lastTimeNanos = 0L;
    /**
     * update() compares this with TimeUtils.c(lastTimeNanos) before it moves the mascot. It starts
     * at 5,000,000,000 and becomes 60,000,000,000 once a pass completes.
     */
    private long delayNanos = 5_000_000_000L;
    /**
     * Shared gate for the back button and the story taps. The first accepted tap clears it, and
     * nothing in this class sets it back to true, so later taps are ignored.
     */
    boolean backEnabled = true;
    /**
     * Set in create() from the remote music value. It decides whether ambientEffect is added and
     * refreshed.
     */
    private boolean soundEnabled = false;
    /**
     * Tracks the sound button toggle, flipped on each click.
     */
    private boolean soundOn = true;
    private Sound clickSound;
    private boolean loadingInProgress = false;
    private int storyProgress = 0;
    /**
     * Set first in dispose(), so a hide that showBackButtonToolTips chains for later returns
     * without touching actors.
     */
    private boolean disposed = false;
    private ImageButton backButtonToolTips;
    private Group effectsGroup;
    private ParticleEffectHolder starTailEffect;
    private Stage stage;
    private ImageButton backButton;
    private InputAdapter backKeyListener;
    private InputMultiplexer inputMultiplexer;
    private SkinFactory uiSkin;
    Sound tapSound;
    private Image backdrop;
    private ScreenNavigator adHandler;
    private AdController purchaseManager;
    private float screenHeight;
    private float screenWidth;
    private Table mainTable;
    private Table storyTable;
    private ScrollPane storyScrollPane;
    private Label ambientEffect;
    private String ambientAnimName;
    private Image glowLeft;
    private Image glowRight;
    private Image background;
    private ImageButton soundButton;
    private SpinAnimation soundIcon;
    private Image topRightImage;
    private Image mascotImage;
    private ParticleEffect snowEffect;
    private ParticleEffectActor snowEmitter;
    private Sound toggleSound;
    LearningGame mygdxgame;
    StoreScreen storeScreen;
    Array<LevelButton> levelButtons;

    public GameScreen(LearningGame game, ScreenNavigator screenNavigator, AdController purchaseManager) {
        this.mygdxgame = game;
        this.purchaseManager = purchaseManager;
        this.adHandler = screenNavigator;
    }

    /**
     * Only glowRight's chain ends in the Runnable that calls goToScreen, so the screen change
     * waits for that chain while glowLeft's runs beside it. Story taps pass 21 plus the button
     * index.
     */
    final void playExitThenGo(int screen) {

        glowLeft.v0(screenWidth, 0f);
        glowLeft.q0(0f, screenHeight);
        glowRight.v0(screenWidth, 0f);
        glowRight.q0(0f, 0f);

        glowLeft.k(Actions.O(screenWidth, -screenHeight / 2, 0.5F, Interpolation.o));
        glowRight.k(Actions.H(Actions.O(screenWidth, screenHeight / 2, 0.5F, Interpolation.o), Actions.f(0.3F), Actions.A(new Runnable() {
            public void run() {
                goToScreen(screen);
            }
        })));
    }

    /**
     * AudioBook goes first to changeScreen, and the screen number goes with the loading text to
     * InterstitialLoadingScreen. The println is a trace only.
     */
    private void goToScreen(int screen) {
        System.out.println("goToScreen: " + screen);
        mygdxgame.getPlatformBridge().changeScreen(new AudioBook(mygdxgame, adHandler, purchaseManager),
                new InterstitialLoadingScreen(mygdxgame, "Loading..", screen, true, adHandler, purchaseManager));
    }

    /**
     * The banner is hidden and analyticsTracker released at once, but MenuScreen (with -1) and its
     * loading screen are built only when the Runnable runs.
     */
    private void backToMenu() {
        adHandler.hideBannerAd();
        mygdxgame.analyticsTracker.release();
        stage.F(Actions.G(Actions.i(0.5F), Actions.A(new Runnable() {
            public void run() {
                mygdxgame.getPlatformBridge().changeScreen(new MenuScreen(mygdxgame, adHandler, purchaseManager, -1),
                        new InterstitialLoadingScreen(mygdxgame, "Loading..", -1, true, adHandler, purchaseManager));
            }
        })));
    }

    private void hideBackButtonToolTips() {

        // Returns after dispose(), because this is also called from the Runnable at the end of
        // showBackButtonToolTips, which may still fire after the screen is gone.
        if (disposed)
            return;
        backButtonToolTips.k(Actions.s(
                Actions.H(Actions.n(0f, 4f, 0.1f, Interpolation.C), Actions.f(0.3f), Actions.n(0F, -backButton.A() - 4, 0.3F, Interpolation.t)),

                Actions.H(Actions.f(0.4F)
                        , Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t)
                        , Actions.B(0f, 0f))));
    }

    private void showBackButtonToolTips() {
        // Integer.parseInt throws NumberFormatException if getAppOpened() is not a whole number.
        // With "6" or more the tooltip is skipped, and with "5" or less it is shown.
        if (Integer.parseInt(mygdxgame.remoteConfig.getAppOpened()) > 5)
            return;

        // The second chain ends with a Runnable that calls hideBackButtonToolTips, so showing and
        // hiding form one sequence.
        backButtonToolTips.k(Actions.s(
                Actions.I(
                        Actions.f(1.5f),
                        Actions.n(0f, backButton.A() + 1f, 0.5f, Interpolation.C),
                        Actions.f(0.25f),
                        Actions.n(0f, -5f, 0.25f, Interpolation.t)),

                Actions.J(Actions.f(1.5f),
                        Actions.B(0.7f, 0.7f),
                        Actions.D(1f, 1f, 0.5f, Interpolation.C),
                        Actions.f(14f),
                        Actions.A(new Runnable() {
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        }))));
    }

    private void showBannerAds() {
        // A premium user has the banner hidden. Anyone else sees it only if isBannerAdLoaded() is
        // already true, and otherwise nothing changes here.
        if (purchaseManager.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) {
            adHandler.hideBannerAd();
        } else {
            if (adHandler.isBannerAdLoaded())
                adHandler.showBannerAd();
        }
    }

    public void addStarTailEffect() {
        // The holder starts at -10,-10, the same pair the stage listener in create() returns it
        // to. effectsGroup must exist before this runs.
        starTailEffect = new ParticleEffectHolder("particleffects/starTail.p");
        starTailEffect.q0(-10, -10);
        effectsGroup.H0(starTailEffect);
    }

    /**
     * A selected LevelButton opens the store on tap instead of its story, so setSelected(true)
     * locks a title. Premium unlocks every button and returns. Otherwise getPlatformCode() picks a
     * branch: 2 locks all but mouseAndLion, and 1 unlocks all while getAppOpened() is below
     * getAdPosition() and otherwise locks all but mouseAndLion. 0 clears every button in both of
     * its branches, and any other code leaves the buttons as they are. Example: code 1 with opened
     * "3" and ad position 5 gives 3 < 5, so all stay open.
     */
    public void refreshStoryLocks() {
        if (purchaseManager.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) {
            for (int i = 0; i < levelButtons.size; i++) {
                levelButtons.get(i).setSelected(false);

            }
            return;
        }

//if not full version :
        if (mygdxgame.getPlatformCode() == 2) {
            for (int i = 0; i < levelButtons.size; i++) {
                if (levelButtons.get(i).B().equalsIgnoreCase("mouseAndLion")) {
                    levelButtons.get(i).setSelected(false);
                } else {
                    levelButtons.get(i).setSelected(true);
                }

            }
	    } else if (mygdxgame.getPlatformCode() == 1) {
            // parseInt runs on every call, so a non-numeric opened count throws here as well.
            if (Integer.parseInt(mygdxgame.getRemoteConfig().getAppOpened()) < mygdxgame.getAdPosition()) {
                for (int i = 0; i < levelButtons.size; i++) {
                    levelButtons.get(i).setSelected(false);
                }
                return;
            }

            for (int i = 0; i < levelButtons.size; i++) {
                if (levelButtons.get(i).B().equalsIgnoreCase("mouseAndLion")) {
                    levelButtons.get(i).setSelected(false);
                } else {
                    levelButtons.get(i).setSelected(true);
                }

            }
        } else if (mygdxgame.getPlatformCode() == 0) {
            if (Integer.parseInt(mygdxgame.getRemoteConfig().getAppOpened()) < mygdxgame.getAdPosition() || purchaseManager.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) {

                for (int i = 0; i < levelButtons.size; i++) {
                    levelButtons.get(i).setSelected(false);
                }
                return;
            } else {
                for (int i = 0; i < levelButtons.size; i++) {
                    if (levelButtons.get(i).B().equalsIgnoreCase("mouseAndLion")) {
                        levelButtons.get(i).setSelected(false);
                    } else {
                        levelButtons.get(i).setSelected(false);
                    }

                }
                return;
            }

        }

    }

    /**
     * Copies fields a, b, c and d into a new four-element array in that order, the form setTint
     * takes.
     */
    public float[] convertColor(Y.Color color) {
        return new float[]{color.a, color.b, color.c, color.d};
    }

    @Override
    public void create() {
        // prepare() runs before every lookup below that goes through
        // analyticsTracker.assetManager.
        mygdxgame.analyticsTracker.prepare();
        mygdxgame.analyticsTracker.assetManager.G();

        toggleSound = mygdxgame.analyticsTracker.assetManager.I(Assets.toggleSound, Sound.class);
        // The path is getSoundFolder() + "/clickCluck" + getAudioExtension(), so the folder and
        // extension come from the game object.
        clickSound = mygdxgame.analyticsTracker.assetManager.I(mygdxgame.getSoundFolder() + "/clickCluck" + mygdxgame.getAudioExtension(),
                Sound.class);

        uiSkin = new SkinFactory(mygdxgame);

        stage = new Stage(new y0.b_2(mygdxgame.getScreenWidth(), mygdxgame.getScreenHeight()));
        // Read once here. Every later size, offset and curve point in create() uses these fields,
        // and resize() does not reassign them.
        screenHeight = stage.X();
        screenWidth = stage.b0();
        // Any value other than "0", with case ignored, turns sound on.
        if (mygdxgame.remoteConfig.getMusic().equalsIgnoreCase("0")) {
            soundEnabled = false;
        } else {
            soundEnabled = true;
        }

        storyProgress = Integer.parseInt(mygdxgame.remoteConfig.getUiLanguage());

        snowEffect = new ParticleEffect();
        snowEffect.G(Gdx.files.internal("snow.pe"), Gdx.files.internal(""));

        snowEmitter = new ParticleEffectActor(snowEffect, (int) (screenWidth / 2f), 0);
        snowEmitter.m0(1);
        snowEmitter.setSizeOnly(0, 300);

        tapSound = mygdxgame.analyticsTracker.assetManager.I(Assets.TAP_SOUND,
                Sound.class);

        TextureRegion bg1 = uiSkin.getBackgroundRegion();

        backdrop = new Image(bg1);
        backdrop.v0(stage.b0(), stage.X());
        backdrop.q0(0f, 0f);

        bg1 = uiSkin.getGroundRegion();
        background = new Image(bg1);
        background.v0(stage.b0(), background.A());
        background.q0(0f, 0f);

        if (uiSkin == null) {
            Gdx.app.error("IAB", "mySkin == NULLL:34323 "
                    + getClass().getSimpleName());
            System.out.println("mySkin == NULLL:34323 "
                    + getClass().getSimpleName());
        }
        soundButton = new ImageButton(this.uiSkin.getSoundButtonStyle());
        // The first argument is 75% of screenWidth, for example 600 for a width of 800.
        soundButton.q0(screenWidth * 75f / 100f, 0f);


        soundButton.m(new ClickListener() {
            public void k(InputEvent event, float v, float v1,
                          int pointer, int button) {
                // Only the turn-on path plays toggleSound, and soundIcon.t0 gets 0 when turning
                // off and 1 when turning on.
                if (soundOn) {//turnoff
                    soundButton.X1(true);
                    soundOn = false;
                    soundIcon.t0(0f);
                } else {//turnon
                    toggleSound.play(0.8f);
                    soundButton.X1(false);
                    soundOn = true;
                    soundIcon.t0(1f);
                }
                super.k(event, v, v1, pointer, button);
            }
        });


        bg1 = uiSkin.getSoundIconRegion();
        soundIcon = new SpinAnimation(bg1, 1);
        soundIcon.q0(soundButton.L() + soundButton.K() - 27f,
                soundButton.N() + soundButton.A());
        soundIcon.h0(Color.e);

        bg1 = uiSkin.getCornerRegion();

        topRightImage = new Image(bg1);
        topRightImage.q0(screenWidth - topRightImage.K() - 40f,
                screenHeight  - topRightImage.A() - 40  );


        bg1 = uiSkin.getMascotRegion();

        mascotImage = new Image(bg1);
        mascotImage.m0(1);
        mascotImage.q0(0f, 0f);

        // For an 800 by 480 stage these are (0,100), (480,384) and (800,336).
        Vector2 p1 = new Vector2(0f, 100f);
        Vector2 p2 = new Vector2(screenWidth * 0.6f, screenHeight * 0.8f);
        Vector2 p3 = new Vector2(screenWidth, screenHeight * 0.7f);

        pathPoints = new Bezier<Vector2>(new Vector2[]{p1, p2, p3});

        // Starts the first delay that update() measures.
        lastTimeNanos = TimeUtils.b();

        // keyDown returns false for every key, so this listener consumes no key event.
        backKeyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();//to catch the back button

        backButton = new ImageButton(uiSkin.getBackButtonStyle());
        backButton.m0(1);
        backButton.b1(true);
        ///button listeners:
        backButton.m(new ClickListener() {
            public boolean i(InputEvent event, float v, float v1,
                             int pointer, int button) {
                // After the flag is cleared, taps only reach super. The flag is cleared before the
                // animation starts so that a second tap during it cannot call backToMenu again.
                if (!backEnabled)
                    return super.i(event, v, v1, pointer, button);
                backEnabled = false;
                tapSound.play();
                backButton.k(Actions.H(
                        Actions.B(0.95f, 0.95f),
                        Actions.D(1f, 1f, 0.7f, Interpolation.R)
                        , Actions.A(new Runnable() {
                            public void run() {
                                backToMenu();
                            }
                        })));

                return super.i(event, v, v1, pointer, button);
            }
        });
        backButton.q0(20F, 20F);

        backButtonToolTips = new ImageButton(uiSkin.getTooltipStyle());
        backButtonToolTips.q0(
                backButton.L() + backButton.K() / 2f - backButtonToolTips.K() / 2f,
                backButton.N() + backButton.A() / 2f - backButtonToolTips.A() / 2f);
        backButtonToolTips
                .t0(0f);
        backButtonToolTips.b1(true);
        backButtonToolTips.m0(1);

        if (mygdxgame.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backButtonToolTips.V1(true);
        } else {
            backButtonToolTips.V1(false);
        }
        backButtonToolTips.X1(true);

        mainTable = new Table();
        mainTable.z0(screenWidth);
        mainTable.j0(screenHeight);

        storyTable = new Table();
        levelButtons = new Array<LevelButton>();
        // The loop bound comes from getTitles().size, while button i takes its name from this
        // six-entry array.
        String[] tittles = { "mouseAndLion", "peacockAndCrane", "antAndElephant"
                , "crowAndJug", "boyAndLion", "bullsAndLion" };
        for (int i = 0; i < mygdxgame.getPromoManager().getTitles().size; i++) {
            System.out.println("----dss:  " + i );
            System.out.println("----mygdxgame.getStories().getTittles().size:  " + mygdxgame.getPromoManager().getTitles().size);
            levelButtons.a(new LevelButton(mygdxgame, tittles[i]));
            levelButtons.n().m0(1);
            levelButtons.n().b1(true);


            // A final copy of i, so each listener keeps its own button's position.
            final int index = i;
            levelButtons.n().m(new ClickListener() {
                public void k(InputEvent event, float v, float v1,
                              int pointer, int button) {

                    super.k(event, v, v1, pointer, button);

                    if (!backEnabled) {
                        return;
                    }

                    tapSound.play();

                    // A locked button opens the store and returns before backEnabled is cleared,
                    // so the player can still pick another title afterwards.
                    if (levelButtons.get(index).isSelected()) {
                        storeScreen.showStore(0);
                        return;
                    }

                    backEnabled = false;


                    levelButtons.get(index).k(Actions.H(
                            Actions.B(0.95f, 0.95f),
                            Actions.D(1f, 1f, 0.7f, Interpolation.R)
                            , Actions.A(new Runnable() {
                                public void run() {
                                    // The active story is recorded before the exit starts. Index 0
                                    // leads to screen 21 and index 5 to screen 26.
                                    mygdxgame.getPromoManager().setActiveStory(index);
                                    playExitThenGo(21 + index);
                                }
                            })));

                }

            });

            storyTable.i1(levelButtons.n())
                    .s(10, 15, 10, 15);

            // True for i = 3, 6 and so on, and it runs after button i has been passed to
            // storyTable.i1.
            if (i % 3 == 0 && i != 0)
                storyTable.L1();
        }

        storyScrollPane = new ScrollPane(
                storyTable, uiSkin.getScrollPaneStyle());
        storyScrollPane.D1(true);
        storyScrollPane.B1(false);
        storyScrollPane.K1(true);
        storyScrollPane.C1(true);
        storyScrollPane.E1(false, true);
        storyScrollPane.L1(false);
        mainTable.i1(storyScrollPane)
                .I(mainTable.K())
                .y(30)
                .A();
        mainTable.q0(0f, 0f);

        effectsGroup = new Group();
        effectsGroup.v0(screenWidth, screenHeight);
        effectsGroup.x0(Touchable.disabled);
        // Placed after effectsGroup is created, because addStarTailEffect uses it.
        addStarTailEffect();
        stage.G(backdrop);
        stage.G(mascotImage);
        stage.G(background);
        stage.G(topRightImage);
        stage.G(soundIcon);

        stage.G(mainTable);
        stage.G(snowEmitter);
        stage.G(backButtonToolTips);
        stage.G(backButton);


        bg1 = uiSkin.getGlowRegion();
        glowLeft = new Image(bg1);
        glowLeft.h0(new Color(0.5764706F, 0.9529412F, 0.654902F, 1.0F));
        glowLeft.v0(0f, 0f);

        bg1 = uiSkin.getGlowRegion();
        glowRight = new Image(bg1);
        glowRight.h0(new Color(0.5764706F, 0.9529412F, 0.654902F, 1.0F));
        glowRight.v0(0f, 0f);


        stage.G(glowLeft);
        stage.G(glowRight);
        // The same StoreScreen object that locked level buttons call showStore(0) on.
        storeScreen = mygdxgame.getPurchaseManager();
        stage.G(storeScreen);


        stage.G(effectsGroup);


        // j passes the pointer x and y to starTailEffect.q0 and tints it with
        // convertColor(Color.I). k passes -10,-10 again, the starting pair from addStarTailEffect.
        stage.H(new InputListener() {
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                starTailEffect.q0(x, y);
                starTailEffect.setTint(convertColor(Color.I));
                starTailEffect.getEffect().P();
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                starTailEffect.q0(-10, -10);
            }

        });

        ambientEffect = mygdxgame.getConsole();

        // Matches the soundEnabled guard in update(), which refreshes this label's text only when
        // it was added.
        if (soundEnabled)
            stage.G(ambientEffect);
        // Read once. update() appends a fresh buildMemoryReport() to it each frame.
        ambientAnimName = mygdxgame.buildMediaReport();

        stage.H(new ClickListener() {
            public boolean i(InputEvent event, float v, float v1,
                             int pointer, int button) {
                return super.i(event, v, v1, pointer, button);
            }
        });

        Gdx.input.setInputProcessor(null);
        inputMultiplexer.b(stage);
        inputMultiplexer.b(backKeyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        stage.F(
                Actions.G(
                        Actions.b(0f)
                        , Actions.g(0.4F)
                ));
        soundButton.k(Actions.G(
                Actions.f(3.0F)
                , Actions.A(new Runnable() {
                    public void run() {
                        toggleSound.play(0.6F);
                    }
                })));
        // These run last because they use backButtonToolTips, the banner controller and
        // levelButtons, all assigned above.
        showBackButtonToolTips();
        showBannerAds();
        refreshStoryLocks();

    }

    @Override
    public void dispose() {
        // Set before any release, so a pending tooltip hide sees it.
        disposed = true;
        snowEffect.dispose();
        starTailEffect.disposeEffect();
        // Each LevelButton is released one by one before the shared fonts and tracker go.
        for (int i = 0; i < levelButtons.size; i++) {
            levelButtons.get(i).release();
        }

        LearningGame.contentManager.disposeFonts();
        mygdxgame.analyticsTracker.release();

        uiSkin.dispose();
        snowEffect.dispose();
        stage.dispose();
    }

    @Override
    public void fromMainActivity(int actionCode) {

        Gdx.app.error("IAB", "fromMainActivityfromMainActivity MyGDX");
        // The banner is loaded only for a user who is not premium.
        if (actionCode == LearningGame.actionLoadBanner) {
            if (!mygdxgame.getAdServiceProvider().isPremium(
                    mygdxgame.getPlatformCode())) {
                this.mygdxgame.getAdActions().loadBannerAd();
            }
        }
        // actionRestoreFinished re-evaluates locks only once the level has become unlocked.
        if (actionCode == LearningGame.actionRestoreFinished) {
            // Only a premium result triggers refreshStoryLocks, whose premium path unlocks every
            // button.
            if (purchaseManager.getPurchaseManager().isPremium(
                    mygdxgame.getPlatformCode())) {
                refreshStoryLocks();
            }
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        // The stage gets the frame delta in seconds before P() is called.
        stage.l(Gdx.graphics.getDeltaTime());
        stage.P();
    }

    @Override
    public void resize(int width, int height) {
        // The new size and true go to the viewport's n. screenWidth and screenHeight keep the
        // values from create().
        stage.a0().n(width, height, true);
    }

    @Override
    public void resume() {
        // Calls h0 and then the same G that create() calls after prepare().
        mygdxgame.analyticsTracker.assetManager.h0();
        mygdxgame.analyticsTracker.assetManager.G();
    }

    @Override
    public void update() {

        // Until the delay passes, the mascot code is skipped, though the effects below still
        // update.
        if (TimeUtils.c(lastTimeNanos) > delayNanos) {
            // At 60 frames per second the delta is about 0.0167, so progress grows by about
            // 0.00083 per frame.
            progress += progressSpeed * Gdx.graphics.getDeltaTime();

            pathPoints.j(interpolatedPoint, progress);
            pathPoints.c(pathPoint, progress);

            // Get the slope (angle) at the interpolated point
            float slope = pathPoint.h();

            // Update the position and rotation of the image
            mascotImage.s0(slope);
            mascotImage.q0(interpolatedPoint.f, interpolatedPoint.g);

            // Reset progress to start over
            if (progress >= 1) {
                // Subtracting 1 keeps the overshoot, so 1.0004 becomes 0.0004 rather than 0.
                progress -= 1f;
                lastTimeNanos = TimeUtils.b();
                mascotImage.q0(-100f, -100f);// hide the mascot
                // The next pass waits 60,000,000,000 instead of the first 5,000,000,000.
                delayNanos = 60000000000L;
            }
        }

        // Runs every frame, whether or not the mascot is waiting.
        soundIcon.advance();
        snowEmitter.getParticleEffect().update(Gdx.graphics.getDeltaTime());
        if (soundEnabled)
            ambientEffect.T0(ambientAnimName + mygdxgame.buildMemoryReport());

    }
}
