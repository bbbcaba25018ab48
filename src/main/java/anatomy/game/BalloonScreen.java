/*
 * Runs one play screen on a scene2d Stage: a Ragdoll named balloon is steered with an on-screen
 * Touchpad over four drifting cloud images, with a back button, an options fan and two tooltips
 * layered on top. The constructor only stores collaborators. create then builds assets, the Stage,
 * the physics world through initWorld and every actor, and finally installs an InputMultiplexer,
 * so create must run before render or update. render advances and draws the Stage and steps the
 * physics world. update reports the time limit once, feeds the Touchpad into the Ragdoll, moves
 * the clouds and refreshes the progress actor. The back and reset buttons share the inputEnabled
 * flag, and disposed lets a late tooltip callback stop after dispose.
 */
package anatomy.game;

import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.chick.SwimmingSwan;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.physics.BodyFactory;
import app.physics.PhysicsActor;
import app.physics.PhysicsWorld;
import app.physics.Ragdoll;
import app.ui.ExtraAssets;
import app.ui.SunAssets;

import Y.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.audio.Sound;

import app.screens.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.TimeUtils;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Screen whose state is built in create rather than the constructor, so every actor and physics
 * field stays null until create has run.
 */
public class BalloonScreen extends BaseScreen {

    // =========================================================================
    // Constants
    // =========================================================================

    /** Default time limit before the timeout is reported */
    private static final long BALLOON_POP_DELAY_NS  = 14_000_000_000L; // 14 seconds

    /** Box2D world geometry */
    private static final float BALL_RADIUS          = 0.2f;
    /**
     * Both values go straight into the Ragdoll constructor in initWorld, together with
     * BALLOON_INNER_RADIUS.
     */
    private static final float BALLOON_BODY_RADIUS  = 10.0f;
    private static final float BALLOON_BODY_HEIGHT  = 18.0f;
    private static final float BALLOON_INNER_RADIUS = 0.05f;

    /** Box2D filter categories */
    private static final short CATEGORY_GROUND      = 0x0002;
    /**
     * Each category is a single bit, as Box2D filter bits require, so the ground and the five
     * loose bodies get distinct categories.
     */
    private static final short CATEGORY_BALL        = 0x0080;
    /**
     * Passed to the PhysicsActor for the ground, not to createBody, so it applies to the
     * JSON-built ground rather than the static groundBody.
     */
    private static final short MASK_GROUND          = 0x0008;

    /** UI offsets and animation params */
    private static final float TOOLTIP_OFFSET_X     = 50f;

    /**
     * Opening rotates the main button by this amount and closing by its negation, so a full
     * open-close cycle nets to zero turn.
     */
    private static final float OPTIONS_ROTATE_DEG   = 360f;
    /**
     * Shared by the main button and both sub-buttons, so all three parts of the fan animation take
     * the same 0.8 seconds.
     */
    private static final float OPTIONS_ROTATE_TIME  = 0.8f;
    /**
     * Only the voice button uses this gap; the reset button's open target uses a literal 20 and
     * twice its own K() instead.
     */
    private static final float OPTIONS_MOVE_X_OPEN  = 10f;

    /**
     * Multiplies both Touchpad knob values before they reach setBodyPosition; a knob reading of
     * 0.5 becomes 0.75.
     */
    private float tiltScale = 1.5f;
    /**
     * Compared in update against the first ragdoll body's e().g value.
     */
    private static final float HORIZON_Y_OFFSET     = 6.5f;

    // =========================================================================
    // Core references
    // =========================================================================
    private LearningGame                game;
    private ScreenNavigator             navigator;
    private AdController                screenFactory;
    private ExtraAssets                 assets;
    /**
     * Created in initWorld and stepped in render with the frame delta.
     */
    private PhysicsWorld                physicsWorld;
    private OrthographicCamera          camera;
    private Stage                       stage;
    private Box2DDebugRenderer          debugRenderer;
    /**
     * Filled in create with the stage first and keyListener second, then installed as the global
     * input processor.
     */
    private InputMultiplexer            inputMultiplexer;
    private InputAdapter                keyListener;

    // =========================================================================
    // Physics / game objects
    // =========================================================================
    private Ragdoll                     balloon;
    /**
     * Built from json/gameOne.json; groundBody below is a separate static body from BodyFactory.
     */
    private PhysicsActor                ground;
    private Body                        groundBody;
    /**
     * Read on every update call by applyTilt; its values drive the balloon's body position and
     * facing.
     */
    private Touchpad                    tiltInput;

    // =========================================================================
    // UI: buttons
    // =========================================================================
    private ImageButton                 backButton;
    private ImageButton                 backToolTipButton;
    private ImageButton                 optionsButton;
    private ImageButton                 voiceButton;
    private ImageButton                 resetButton;

    // Tooltips
    private u0.t_2                      nameToolTip;
    /**
     * showToolTips repositions and restarts these two on each click, and nameToolTip's text is
     * switched there according to voiceOn.
     */
    private u0.t_2                      resetToolTip;

    // Progress bar
    private SwimmingSwan                progressBar;

    // =========================================================================
    // UI: background scroll tiles
    // =========================================================================
    private Image                       skyBackground;
    private Image                       cloudBackground;
    private Image                       scrollTileA;
    private Image                       scrollTileB;
    private Image                       scrollTileC;
    private Image                       scrollTileD;

    /** Horizontal scroll speed for background clouds (re-used for all tiles) */
    float scrollSpeed = 0.2f;

    // =========================================================================
    // Audio
    // =========================================================================
    private Sound                       clickSound;
    private Sound                       chimeSound;
    /**
     * Comes from game.getConsole(). It is added to the stage and rewritten in update only when
     * musicOff is true.
     */
    private Label                       musicTrack;

    // =========================================================================
    // Persistent state
    // =========================================================================
    private float                       screenWidth;
    private float                       screenHeight;
    /**
     * Set to 20 and 30 by the constructor, and restored to the same values when the reset button's
     * press animation ends.
     */
    private float                       tipX;
    private float                       tipY;

    /**
     * String from game.buildMediaReport captured once in create, then used as the fixed prefix of
     * musicTrack's text on every update.
     */
    private String                      musicVolumeKey;

    /**
     * Flipped only by toggleVoice. It also picks the wording of the name tooltip and the initial
     * X1 state of voiceButton.
     */
    private boolean                     voiceOn        = true;
    /**
     * Chooses which branch showOptions takes; it flips at the start of each call.
     */
    private boolean                     optionsOpen    = false;
    /**
     * Shared by the back and reset listeners: whichever press sets it false blocks the other until
     * it is set true again. Only the reset animation's end restores it.
     */
    private boolean                     inputEnabled   = true;
    private boolean                     musicOff       = false;
    /**
     * Set first in dispose so that hideBackButtonToolTips, which can be reached from an action
     * callback, returns early afterwards.
     */
    private boolean                     disposed       = false;
    private boolean                     started        = false;

    /**
     * Supplies the sun icon that create passes into the SwimmingSwan progress actor.
     */
    private SunAssets timeLabel;

    @SuppressWarnings("unused")
    private long                        startTime      = 0;

    /**
     * Latch that makes the time-limit report in update fire once per screen.
     */
    @SuppressWarnings("unused")
    private boolean                     timeoutFired   = false;

    /**
     * Starts at 14 seconds, but create replaces it with the content manager's value for the
     * current appOpened count.
     */
    private long timeLimitNanos = BALLOON_POP_DELAY_NS;

    /**
     * 1.71 only until create overwrites it with game.getScreenRatio().
     */
    private float scale;

    @SuppressWarnings("unused")
    private int levelIndex;

    // =========================================================================
    // Constructor
    // =========================================================================
    public BalloonScreen(LearningGame game, ScreenNavigator navigator, AdController screenFactory) {
        // Only collaborators and flags are set here; no assets, stage or physics exist until
        // create runs.
        this.game         = game;
        this.screenFactory = screenFactory;
        this.navigator    = navigator;

        // Same values the reset button restores, so reset returns these fields to their starting
        // state.
        this.tipX         = 20f;
        this.tipY         = 30f;
        this.scale        = 1.71f;
        this.levelIndex   = 0;
        this.timeoutFired = false;
        this.disposed     = false;
        this.optionsOpen  = false;
        this.inputEnabled = true;
        this.voiceOn      = true;
        this.musicOff     = false;
        this.started      = false;

        // Runs at construction time, before create, so the banner is hidden before the screen's
        // own content is built.
        this.navigator.hideBannerAd();
    }

    // =========================================================================
    // Private helpers
    // =========================================================================

    private void initWorld() {
        // Needs stage and assets to exist, because it reads stage.b0() and stage.X() and asks
        // assets for the player frames; create calls it only after building both.
        physicsWorld = new PhysicsWorld(game);

        // Relates the stage's two extents to an 854 by 480 reference. With values of 854 and 480
        // the ratio is 1; with 1708 and 480 it is 2, which stretches only the ground's first scale
        // factor below.
        float ratio = stage.b0() / 854.0f / (stage.X() / 480.0f);

        // One factory bound to this world; it creates the static ground body and the five loose
        // bodies that follow.
        BodyFactory bodyFactory = BodyFactory.getInstance(physicsWorld.world);
        // Static body of BALL_RADIUS placed at (10, 10) in the ground category.
        groundBody = bodyFactory.createBody(10, 10, BALL_RADIUS, 0, BodyDef.BodyType.StaticBody, false, CATEGORY_GROUND);
        // The first scale is ratio times 8.54 times defaultScale and the second is 8.54 times
        // defaultScale, so with a ratio of 1 both axes scale equally.
        ground = new PhysicsActor(physicsWorld.world, "ground", MASK_GROUND, "json/gameOne.json",
                ratio * 8.54f * LearningGame.defaultScale,
                LearningGame.defaultScale * 8.54f,
                game);

        // Five dynamic bodies, all spawned at the same screen-centre point. Their references are
        // not kept; they exist only inside the physics world.
        for (int i = 0; i < 5; i++) {
            bodyFactory.createBody(LearningGame.screenWidth / 2, LearningGame.screenHeight / 2,
                    BALL_RADIUS, 0, BodyDef.BodyType.DynamicBody, false, CATEGORY_BALL);
        }

        // The ragdoll starts at a quarter of the screen width and half its height, using the
        // balloon size constants and the player animation frames.
        balloon = new Ragdoll(physicsWorld.world,
                LearningGame.screenWidth / 4, LearningGame.screenHeight / 2,
                BALLOON_BODY_RADIUS, BALLOON_BODY_HEIGHT,
                assets.getPlayerFrames(), BALLOON_INNER_RADIUS, 0, 0);

        // All six constructor flags are true, so the debug renderer draws every category of debug
        // shape it supports.
        debugRenderer = new Box2DDebugRenderer(true, true, true, true, true, true);

        // The viewport is the screen size divided by 100. A screen 854 wide gives 8.54 units, the
        // same factor the ground scaling above uses.
        camera = new OrthographicCamera(LearningGame.screenWidth / 100.0f, LearningGame.screenHeight / 100.0f);
        camera.e(camera.j / 2, camera.k / 2);
        camera.d();
    }

    /**
     * Copies the scaled knob values into the body position on every call, and flips facing only
     * when the sign of L0() disagrees with the current facing.
     */
    private void applyTilt() {
        balloon.setBodyPosition(tiltInput.L0() * tiltScale, tiltInput.M0() * tiltScale);

        // Facing changes only while N0() is true. An L0() of exactly 0 matches neither test, so
        // facing stays as it was.
        if (tiltInput.N0()) {
            if (tiltInput.L0() < 0 && !balloon.isFacingLeft()) {
                balloon.setTurning(true);
                balloon.setFacingLeft(true);
            }
            if (tiltInput.L0() > 0 && balloon.isFacingLeft()) {
                balloon.setTurning(true);
                balloon.setFacingLeft(false);
            }
        }
    }

    /**
     * Keeps voiceOn and voiceButton's X1 flag in opposite states: voiceOn true pairs with
     * X1(false), the same mapping create uses at start-up.
     */
    private void toggleVoice() {
        // Logs voiceButton.S1() as it was before the toggle.
        System.out.println("buttonVoice: " + voiceButton.S1());
        if (voiceOn) {
            voiceOn = false;
            voiceButton.X1(true);
        } else {
            voiceOn = true;
            voiceButton.X1(false);
        }
    }


    /**
     * Clears the interstitial-showing state first, then runs the screen change from a Runnable
     * queued on the stage.
     */
    private void backToMenu(){
        navigator.clearInterstitialShowing();
        stage.F(Actions.G(Actions.i(0.5f),Actions.A(new Runnable() {
            @Override
            public void run() {
                // Code 0 goes to the menu and code 3 goes to OfflineAdScreen with
                // LearningGame.levelThree, both behind a loading screen. Code 1 shows an
                // interstitial first. Any other code changes nothing, and the inputEnabled flag
                // cleared by the back button stays false.
                if(game.checkAdAvailability() == 0){
                    game.getPlatformBridge().changeScreen(new GameMenuScreen(game, navigator, screenFactory),
                            new InterstitialLoadingScreen(game, "Loading..",-1,true,navigator, screenFactory));

                }else if(game.checkAdAvailability() == 3){
                    game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, navigator, screenFactory, LearningGame.levelThree),
                            new InterstitialLoadingScreen(game, "Loading..",-1,true,navigator, screenFactory));

                }else if (game.checkAdAvailability() == 1){
                    // The menu change is inside the Runnable handed to showInterstitialAd, so for
                    // code 1 the screen switch waits for the ad layer to invoke it.
                    navigator.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {

                            game.getPlatformBridge().changeScreen(new GameMenuScreen(game, navigator, screenFactory),
                                    new InterstitialLoadingScreen(game, "Loading..",-1,true,navigator, screenFactory));
                        }
                    });
                }
            }
        })));
    }


    /**
     * Slide the back-button tooltip away and shrink it to nothing.
     */
    private void hideBackButtonToolTips() {
        // The chain that leads here is built from a Runnable, so it can arrive after dispose. The
        // flag check stops it from touching a disposed stage.
        if (disposed) return;

        // Bounce the tooltip up, drop it below the back button, then shrink it
        backToolTipButton.k(
                Actions.s(
                        Actions.H(
                                Actions.n(0, 4, 0.1f, Interpolation.C),
                                Actions.f(0.3f),
                                Actions.n(0, -backButton.A() - 4, 0.3f, Interpolation.t)
                        ),
                        Actions.H(
                                Actions.f(0.4f),
                                Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t),
                                Actions.B(0f, 0f)
                        )
                )
        );
    }

    /**
     * For the first levels only: slide the back-button tooltip in,
     * keep it for a while, then hide it again.
     */
    private void showBackButtonToolTips() {
        // Shown only while appOpened parses to 3 or less: a count of 2 shows the tooltip and 4
        // skips it. A non-numeric value makes Integer.parseInt throw.
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) return;

        backToolTipButton.k(
                Actions.s(
                        Actions.I(
                                Actions.f(1.5f),
                                Actions.n(0, backButton.A() + 1, 0.5f, Interpolation.C),
                                Actions.f(0.25f),
                                Actions.n(0, -5, 0.25f, Interpolation.t)
                        ),
                        Actions.J(
                                Actions.f(1.5f),
                                Actions.B(0.7f, 0.7f),
                                Actions.D(1f, 1f, 0.5f, Interpolation.C),
                                Actions.f(14f),
                                Actions.A(new Runnable() {
                                    @Override public void run() {
                                        // The hide sequence is started from this callback at the
                                        // tail of the show chain, so show and hide never need a
                                        // separate timer.
                                        hideBackButtonToolTips();
                                    }
                                })
                        )
                )
        );
    }


    /**
     * Expand or collapse the “options” like a fan: the main button rotates,
     * the sub–buttons slide outward.
     */
    private void showOptions() {
        // optionsOpen flips at the start of the call, before any callback runs, so the next call
        // always takes the other branch.
        if (!optionsOpen) {
            optionsOpen = true;
            // Both sub-buttons get s0(-90f) before the opening sequence. Their opening sequences
            // carry +90 and their closing sequences carry -90.
            voiceButton.s0(-90f);
            resetButton.s0(-90f);

            // The sub-button sequences are built inside this Runnable rather than here, and read
            // positions through L() and N() when that Runnable runs. With L() 700 and K() 100, the
            // voice target is 590 and the reset target is 480.
            optionsButton.k(Actions.s(
                    Actions.x(OPTIONS_ROTATE_DEG, OPTIONS_ROTATE_TIME, Interpolation.C),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {


                            // Voice toggle (slide left, rotate)
                            voiceButton.k(Actions.t(
                                    Actions.x(90, OPTIONS_ROTATE_TIME, Interpolation.C),
                                    Actions.D(1, 1, OPTIONS_ROTATE_TIME, Interpolation.C),
                                    Actions.G(
                                            Actions.q(voiceButton.L() - voiceButton.K() - OPTIONS_MOVE_X_OPEN,
                                                    voiceButton.N(), OPTIONS_ROTATE_TIME, Interpolation.C),
                                            Actions.A(new Runnable() {
                                                @Override public void run() {
                                                     // Pairs with the X1(true) set by the options click
                                                     // listener, which ignores clicks while
                                                     // optionsButton.S1() is true.
                                                     optionsButton.X1(false);
                                                }
                                            })


                                    )));

                            // Reset button (further left)
                            resetButton.k(Actions.t(
                                    Actions.x(90, OPTIONS_ROTATE_TIME, Interpolation.C),
                                    Actions.D(1, 1, OPTIONS_ROTATE_TIME, Interpolation.C),
                                    Actions.G(
                                            Actions.q(resetButton.L() - resetButton.K() * 2 - 20,
                                                    resetButton.N(), OPTIONS_ROTATE_TIME, Interpolation.C),
                                            Actions.A(new Runnable() {
                                                @Override public void run() {
                                                    optionsButton.X1(false);
                                                }
                                            })
                                    )));
                        }
                    })));

        } else {
            // When closing, both sub-buttons target optionsButton's own L() and N(), so they end
            // stacked on the main button where create placed them.
            optionsOpen = false;
            optionsButton.k(Actions.s(
                    Actions.x(-OPTIONS_ROTATE_DEG, OPTIONS_ROTATE_TIME, Interpolation.C),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            voiceButton.k(Actions.t(
                                    Actions.x(-90, OPTIONS_ROTATE_TIME, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, OPTIONS_ROTATE_TIME, Interpolation.B),
                                    Actions.G(
                                            Actions.q(optionsButton.L(), optionsButton.N(), OPTIONS_ROTATE_TIME, Interpolation.B),
                                            Actions.A(new Runnable() {
                                                @Override public void run() {
                                                    optionsButton.X1(false);
                                                }
                                            })

                                    )));

                            // Reset button collapses toward the options button
                            resetButton.k(Actions.t(
                                    Actions.x(-90, OPTIONS_ROTATE_TIME, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, OPTIONS_ROTATE_TIME, Interpolation.B),
                                    Actions.G(
                                            Actions.q(optionsButton.L(), optionsButton.N(), OPTIONS_ROTATE_TIME, Interpolation.B),
                                            Actions.A(new Runnable() {
                                                @Override public void run() {
                                                    optionsButton.X1(false);
                                                }
                                            })

                                    )));
                        }
                    })
            ));
        }
    }

    /**
     * Show small tooltip labels next to options: balloon names on/off or “Reset Speed”.
     */
    private void showToolTips(int part) {
        // The click listener calls this before toggleVoice, so the text reflects the state being
        // entered: with voiceOn true the label reads OFF, and then voice is switched off.
        if (part == 0) {
            nameToolTip.f2(voiceOn ? "Nama Balon OFF" : "Nama Balon ON");
            nameToolTip.p();

            // Simplifies to L - 10 - K/2 - tipK/2. With optionsButton.L() 700, voiceButton.K() 100
            // and a tooltip K() of 80, this gives 700 - 10 - 50 - 40 = 600.
            nameToolTip.q0(
                    optionsButton.L() - 10 - voiceButton.K() * 1 + voiceButton.K() / 2 - nameToolTip.K() / 2,
                    voiceButton.N() + voiceButton.A()
            );
            nameToolTip.k(
                    Actions.K(
                            Actions.l(),
                            Actions.L(),
                            Actions.g(1f),
                            Actions.f(1f),
                            Actions.s(Actions.m(0f, TOOLTIP_OFFSET_X, 1f), Actions.i(1f)),
                            Actions.l()
                    )
            );
        }
        // Parts other than 0 and 1 do nothing.
        if (part == 1) {
            resetToolTip.p();
            // Centres the tooltip on the reset button: with L() 480, K() 100 and a tooltip K() of
            // 80, it is placed at 480 + 50 - 40 = 490.
            resetToolTip.q0(
                    resetButton.L() + resetButton.K() / 2 - resetToolTip.K() / 2,
                    resetButton.N() + resetButton.A()
            );
            resetToolTip.k(
                    Actions.K(
                            Actions.l(),
                            Actions.L(),
                            Actions.g(1f),
                            Actions.f(1f),
                            Actions.s(Actions.m(0f, TOOLTIP_OFFSET_X, 1f), Actions.i(1f)),
                            Actions.l()
                    )
            );
        }
    }

    // =========================================================================
    // BaseScreen overrides
    // =========================================================================
    @Override
    public void create() {
        // Replaces the 14-second default with the value for the parsed appOpened count; a
        // non-numeric count throws here, before any UI is built.
        timeLimitNanos = LearningGame.contentManager.timeLimitFor(Integer.parseInt(game.remoteConfig.getAppOpened()));

        // Cache data from remote config and analytics
        this.levelIndex = Integer.parseInt(game.remoteConfig.getUiLanguage());
        // Overwrites the 1.71 set in the constructor.
        this.scale = game.getScreenRatio();
        this.startTime = TimeUtils.b();

        // Paired with endSession and stopTracking in dispose.
        game.analyticsTracker.startSession();
        game.analyticsTracker.startTracking();

        // The result is true for every value other than "0" (case ignored), so "1" sets musicOff
        // to true and adds musicTrack to the stage later.
        musicOff = game.remoteConfig.getMusic().equalsIgnoreCase("0") ? false : true;
        levelIndex = Integer.parseInt(game.remoteConfig.getUiLanguage());
        // finishLoading is called before the assetManager.get calls below read the click and chime
        // sounds.
        game.analyticsTracker.assetManager.finishLoading();

        // Load assets and set up stage
        assets = new ExtraAssets(game);
        // The stage is sized from the game's screen width and height; initWorld and the cached
        // dimensions below read its extents back.
        stage = new Stage(new y0.b_2(game.getScreenWidth(), game.getScreenHeight()));
        started = false;
        game.analyticsTracker.assetManager.finishLoading();

        // Build physics world (ground + balloon)
        initWorld();

        // Cache screen dimensions and start-time
        screenWidth  = stage.b0();
        // Same two stage calls initWorld used for its ratio, cached for layout and cloud wrapping.
        screenHeight = stage.X();

        // Re-stamped after all setup, so the time limit checked in update counts from here rather
        // than from the earlier stamp.
        startTime = TimeUtils.b();

        // ------------------------------
        // Sky background
        // ------------------------------
        skyBackground = new Image(assets.getSea());
        // Stretched to the full screen width while keeping its own A() as the second value.
        skyBackground.v0(screenWidth, skyBackground.A());
        skyBackground.q0(0, 0);

        // Solid blue backdrop covering the whole screen
        cloudBackground = new Image(assets.getWhiteBox());
        cloudBackground.v0(screenWidth, screenHeight);
        cloudBackground.v0(screenWidth, screenHeight);
        cloudBackground.h0(Color.n("75d0ef"));


        // Click sound
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);

        // Chime sound
        chimeSound = game.analyticsTracker.assetManager.get(
                game.getSoundFolder() + "/chime" + game.getAudioExtension(), Sound.class
        );

        // ------------------------------
        // Back button (top‐left) + its bubble
        // ------------------------------
        backButton = new ImageButton(assets.getPlayButtonStyle());
        // Click handling is guarded by S1() and inputEnabled, so a second tap during the press
        // animation only reaches the base listener.
        backButton.m0(1);
        backButton.b1(true);
        backButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent e, float x, float y, int p, int b) {
               if(backButton.S1() || !inputEnabled)return super.i(e, x, y, p, b);
                // Cleared before the animation so the reset button is blocked too. The back path
                // never sets it back to true.
                inputEnabled = false;
                if (clickSound != null) clickSound.play();
                backButton.k(Actions.H(
                        Actions.B(0.85f, 0.85f),
                        Actions.D(1f, 1f, 0.7f, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override public void run() {
                                // backToMenu runs from the Runnable at the end of the press
                                // sequence, after the scale bounce.
                                backToMenu();
                            }
                        })
                ));
                return super.i(e, x, y, p, b);
            }
        });
        // Placed 20 units in from the left and 20 below the top, using its own A().
        backButton.q0(20, screenHeight - backButton.A() - 20);
        backButton.X1(false);



        backToolTipButton = new ImageButton(assets.getBackButtonStyle());
        // Centred on the back button: with back L() 20, K() 100 and a tooltip K() of 60, the
        // tooltip's first coordinate is 20 + 50 - 30 = 40.
        backToolTipButton.q0(
                backButton.L() + backButton.K() / 2 - backToolTipButton.K() / 2,
                backButton.N() + backButton.A() / 2 - backToolTipButton.A() / 2
        );
        backToolTipButton.t0(0f);
        backToolTipButton.b1(true);
        backToolTipButton.m0(1);
        // V1 is true only when the UI language value is "0" (case ignored).
        if(game.remoteConfig.getUiLanguage().equalsIgnoreCase("0"))
            backToolTipButton.V1(true);
        else
            backToolTipButton.V1(false);
        backToolTipButton.X1(true);



        // ------------------------------
        // Options (bottom‐right) + sub‐buttons
        // ------------------------------
        // “Main options” button
        optionsButton = new ImageButton(assets.getButton05Style());
        optionsButton.m0(1);
        optionsButton.b1(true);
        optionsButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent e, float x, float y, int p, int b) {
                // Ignores clicks while S1() is true. X1(true) below stays set until an animation
                // Runnable in showOptions calls X1(false).
                if(optionsButton.S1())return super.i(e, x, y, p, b);
                optionsButton.X1(true);
                if (clickSound != null) clickSound.play();
                showOptions();
                return super.i(e, x, y, p, b);
            }
        });
        // Voice and reset are given the same start position below, so they sit under the options
        // button until the fan opens.
        optionsButton.q0(screenWidth - optionsButton.K() - 20, 20);

        // Voice‐toggle button
        voiceButton = new ImageButton(assets.getButton05Style());
        voiceButton.m0(1);
        voiceButton.b1(true);
        voiceButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent e, float x, float y, int p, int b) {
                // Tooltip before toggle, so the tooltip text is chosen from the old voiceOn value.
                if (clickSound != null) clickSound.play();
                showToolTips(0);
                toggleVoice();
                return super.i(e, x, y, p, b);
            }
        });
        voiceButton.q0(screenWidth - voiceButton.K() - 20, 20);

        // Same mapping toggleVoice keeps: voiceOn true pairs with X1(false).
        if(voiceOn)
            voiceButton.X1(false);
        else
            voiceButton.X1(true);

        // Reset‐balloon‐speed button
        resetButton = new ImageButton(assets.getResetButtonStyle());
        resetButton.m0(1);
        resetButton.b1(true);
        resetButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x,y, pointer, button);
                // Shares inputEnabled with the back button; while either press animation runs,
                // this listener only calls the base method.
                if(!inputEnabled) return;
               inputEnabled = false;
                if (clickSound != null) clickSound.play();

                // Shown before the press animation starts.
                showToolTips(1);
                resetButton.k(Actions.H(
                        Actions.B(0.85f, 0.85f),
                        Actions.D(1f, 1f, 0.7f, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override public void run() {
                                // At the end of the press sequence, tipX and tipY return to their
                                // constructor values and input is re-enabled, which also unblocks
                                // the back button.
                                tipX = 20f;
                                tipY = 30f;
                                inputEnabled = true;
                            }
                        })
                ));


                super.k(event, x,y, pointer, button);
            }
        });
        resetButton.q0(screenWidth - resetButton.K() - 20, 20);

        // Starts with the OFF text, matching the voiceOn value of true at construction.
        nameToolTip = new u0.t_2("Nama Balon OFF", assets.getTooltipStyle());
        nameToolTip.q0(
                optionsButton.L() - 10 - voiceButton.K() * 1 + voiceButton.K() / 2 - nameToolTip.K() / 2,
                voiceButton.N() + voiceButton.A()
        );
        nameToolTip.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        nameToolTip.k(Actions.l());

        resetToolTip = new u0.t_2("Reset Speed", assets.getTooltipStyle());
        // showToolTips(1) recomputes this position from resetButton each time the tooltip is
        // shown.
        resetToolTip.q0(
                resetButton.L() - 10 - resetToolTip.K() * 2 + resetToolTip.K() / 2 - resetButton.K() / 2,
                resetToolTip.N() + resetToolTip.A()
        );
        // Both tooltips get the same colour from parseHexColor with 0.5 as its second argument.
        resetToolTip.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        resetToolTip.k(Actions.l());

        // ------------------------------
        // Key listener (catch BACK key)
        // ------------------------------
        keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (backButton.S1()) {
                }
                // Returning false leaves the key event unconsumed, so the multiplexer can pass it
                // on.
                return false;
            }
        };


        // ------------------------------
        // Input multiplexer: Stage + KeyListener
        // ------------------------------
        inputMultiplexer = new InputMultiplexer();

        // ------------------------------
        // Four background clouds scrolling horizontally
        // ------------------------------
        scrollTileA = new Image(assets.getClouds()[0]);
        scrollTileB = new Image(assets.getClouds()[1]);
        scrollTileC = new Image(assets.getClouds()[2]);
        scrollTileD = new Image(assets.getClouds()[3]);

        // All four clouds share one row near the top of the screen
        scrollTileA.q0(0, screenHeight - 220);
        // All four clouds share one row at screenHeight - 220. With screenWidth 854 and every K()
        // equal to 200, A starts at 0, B at 327, C at 654 and D at 454.
        scrollTileB.q0(screenWidth / 2 - scrollTileB.K() / 2, screenHeight - 220);
        scrollTileC.q0(screenWidth - scrollTileC.K(), screenHeight - 220);
        scrollTileD.q0(screenWidth - scrollTileD.K()* 2, screenHeight - 220);

        scrollTileA.t0(0.8f);
        scrollTileB.t0(0.8f);
        scrollTileC.t0(0.8f);
        scrollTileD.t0(0.8f);

        // ------------------------------
        // Sun icon & timer‐bar (top‐left)
        // ------------------------------
        timeLabel = new SunAssets(game);

        // Built from the sun icon with 40 and screenHeight - 220 as its numeric arguments; update
        // calls its animate method on every call.
        progressBar = new SwimmingSwan(timeLabel.getSunIcon(),40,(int) screenHeight - 220);
        progressBar.t0(0.8f);
        // Placed 20 in and at screenHeight - 120, which is 100 above the cloud row.
        progressBar.q0(20, (int) screenHeight - 120);
        progressBar.m0(1);
        progressBar.k(Actions.k(Actions.v(0.3f)));


        // ------------------------------
        // Touch‐joystick for tilting (bottom‐left corner)
        // ------------------------------
        tiltInput = new Touchpad(40, assets.getTouchPadStyle());
        // The libGDX Touchpad constructor takes 40 as the dead-zone radius. The pad's bounds are
        // 20, 10, 180, 180.
        tiltInput.f0(20, 10, 180, 180);
        tiltInput.O0(20);
        tiltInput.P0(true);
        tiltInput.k(Actions.d(0.4f, 4f, Interpolation.F));

        // ------------------------------
        // Assemble stage (add all actors in z‐order)
        // ------------------------------
        stage.G(cloudBackground);       // blue backdrop behind everything
        stage.G(skyBackground);         // sea strip along the bottom
        stage.G(scrollTileA);
        stage.G(scrollTileB);
        stage.G(scrollTileC);
        stage.G(scrollTileD);
        // The balloon is added after the sky and the clouds, so it is drawn over them.
        stage.G(balloon);

        stage.G(tiltInput);
        stage.G(progressBar);

        // Last‐pushed always “on top” in Stage
        stage.G(backToolTipButton);
        stage.G(backButton);
        stage.G(resetButton);
        stage.G(voiceButton);
        stage.G(optionsButton);
        stage.G(nameToolTip);
        stage.G(resetToolTip);


        musicTrack = game.getConsole();


        // The console label joins the stage only when musicOff is true, matching the guard in
        // update.
        if(musicOff)
        stage.G(musicTrack);

        // Clears any processor left by the previous screen before the multiplexer is filled and
        // installed.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.b(stage);
        inputMultiplexer.b(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);

        // 4 is the Android BACK key
        Gdx.input.setCatchKey(4, true);
        // Captured once here; update appends a fresh memory report to it on every call.
        musicVolumeKey = game.buildMediaReport();

        // ------------------------------
        // Fade the stage in, then notify the navigator after a pause
        // ------------------------------

        stage.F(
                Actions.J(
                        Actions.i(0f),
                        Actions.f(1f),          // wait 1s
                        Actions.h(1.8f, Interpolation.a),
                        Actions.f(8f),          // wait 8s
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                // Sent from the Runnable at the end of the fade sequence rather
                                // than directly from create.
                                navigator.logEvent("LearningColors");
                            }
                        })
                )
        );


        // ------------------------------
        // Show tooltips
        // ------------------------------
        showBackButtonToolTips();
    }

    @Override
    public void dispose() {
        // Set before anything is released, so a pending tooltip callback sees it and returns.
        disposed = true;
        assets.dispose();


        // Closes the session and tracking opened at the start of create.
        game.analyticsTracker.endSession();
        game.analyticsTracker.stopTracking();

        // The stage is released last, after assets and analytics.
        stage.dispose();
    }

    @Override
    public void fromMainActivity(int requestCode) {
        // No-op
    }

    @Override
    public void pause() {
        // No-op
    }

    @Override
    public void render() {
        // Update then draw the stage
        stage.l(Gdx.graphics.getDeltaTime());
        // The stage is advanced and drawn first, and the physics world is then stepped with a
        // second read of the frame delta.
        stage.P();

        // Step Box2D physics
        physicsWorld.step(Gdx.graphics.getDeltaTime());

        // Debug‐draw Box2D
        debugRenderer.L(physicsWorld.world, camera.f);
    }

    @Override
    public void resize(int width, int height) {
        stage.a0().n(width, height, true);
    }

    @Override
    public void resume() {
        // Calls update and then finishLoading on the shared assetManager, the same manager create
        // reads its sounds from.
        game.analyticsTracker.assetManager.update();
        game.analyticsTracker.assetManager.finishLoading();
    }

    /**
     * Runs the timeout check, balloon steering, cloud scrolling and progress animation in that
     * order on each call.
     */
    @Override
    public void update() {
        // ------------------------------
        //  1) Report once the time limit has passed
        // ------------------------------
        if (!timeoutFired && TimeUtils.c(startTime) > timeLimitNanos) {
            // Measures TimeUtils.c(startTime) against timeLimitNanos. The latch set here keeps the
            // report to a single firing.
            timeoutFired = true;
            startTime = TimeUtils.b();

            // Integer division reports whole seconds: 14,000,000,000 ns gives 14, and
            // 14,500,000,000 would also give 14.
            game.logMenuOpened(timeLimitNanos / 1_000_000_000L);

        }

        // ------------------------------
        //  2) Apply tilt to balloon + check horizon
        // ------------------------------
        applyTilt();
        if (!(balloon.getBody(0).e().g < HORIZON_Y_OFFSET)) {
            // Height of the first body; not used further
            float bodyY = balloon.getBody(0).e().g;
        }
        // Called after applyTilt, so the ragdoll updates with this call's body position and facing
        // already applied.
        balloon.update();


        // 3) Scroll each cloud background overlay horizontally:
        scrollTileA.q0(scrollTileA.L() - scrollSpeed, scrollTileA.N());
        // Each tile moves left by scrollSpeed per call, with no delta time: at 60 calls a second
        // that is 12 units a second. A tile with K() 200 starting at 0 wraps after 1000 calls,
        // once L() reaches -200.
        if (scrollTileA.L() <= -scrollTileA.K()) {
            scrollTileA.q0(screenWidth + scrollTileA.K(), screenHeight - scrollTileA.N());
        }
        scrollTileB.q0(scrollTileB.L() - scrollSpeed, scrollTileB.N());
        if (scrollTileB.L() <= -scrollTileB.K()) {
            // Tile B re-enters at screenWidth, while A, C and D re-enter at screenWidth plus their
            // own K(). All four take their second coordinate from scrollTileA.N().
            scrollTileB.q0(screenWidth , screenHeight - scrollTileA.N());
        }
        scrollTileC.q0(scrollTileC.L() - scrollSpeed, scrollTileC.N());
        if (scrollTileC.L() <= -scrollTileC.K()) {
            scrollTileC.q0(screenWidth + scrollTileC.K(), screenHeight - scrollTileA.N());
        }
        scrollTileD.q0(scrollTileD.L() - scrollSpeed, scrollTileD.N());
        if (scrollTileD.L() <= -scrollTileD.K()) {
            scrollTileD.q0(screenWidth + scrollTileD.K(), screenHeight - scrollTileA.N());
        }


         // Rewritten on every call while musicOff is true: the fixed musicVolumeKey prefix
         // followed by a fresh buildMemoryReport string.
         if(musicOff)
        musicTrack.T0(musicVolumeKey + game.buildMemoryReport());

        // Called on every update, after the clouds have moved.
        progressBar.animate();
    }

}
