/*
 * Runs an instrument play screen; create builds a stage with a back button, an options button that
 * sends a name button and a reset button out and back, a row of six note buttons, and a group that
 * holds one InstrumentScreen at a time. Each note button's listener ends in playNote, which drops
 * the current instrument, builds one of the chosen type and then has layoutBalloons refresh
 * noteBounds and balloons from it. The back and reset buttons share the canTap gate, and
 * backToMenu picks the next screen from the game's ad availability code. dispose sets the disposed
 * flag that hideBackButtonToolTips checks, and fromMainActivity reacts to a premium state refresh.
 */
package app.game2;

import app.chick.MathSideboard;
import app.chick.ScreenListener;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.ads.OfflineAdScreen;
import app.store.StoreScreen;
import app.ui.MenuSkin;
import anatomy.game.GameMenuScreen;
import tutorial.TutorialHelper;
import piano.PianoKey;
import game.instruments.InstrumentScreen;
import game.instruments.InstrumentType;
import app.audiobook.AudioBookManager;
import app.audiobook.Assets;
import app.screens.BaseScreen;
import com.badlogic.gdx.audio.Sound;
import Y.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;

public class XylophoneScreen extends BaseScreen implements ScreenListener {

    private Stage stage;
    private MenuSkin buttonSkins;
    private LearningGame game;
    private AdController router;
    private ScreenNavigator platform;
    private Sound clickSound, chimeSound;
    private Image backdrop, sunburst;
    private ImageButton backButton, backIcon, optionsButton, nameButton, resetButton;
    private TextButton nameLabel, resetLabel;
    private StoreScreen hintLayer;
    private InputMultiplexer inputMultiplexer;
    private InputAdapter keyListener;
    private float screenWidth, screenHeight;
    private Vector2 scratchVector;
    private TutorialHelper tutorialHelper;
    private l0.o_2 decor;
    private Skin scene;
    float hoverScale = 0.2f;
    /**
     * canTap is shared by the back and reset buttons: a tap on either clears it, and only the
     * reset button's finishing Runnable sets it back to true.
     */
    private boolean canTap = true, presenceEnabled = false;
    private float zoomFactor = 1.71f;
    /**
     * optionsOpen records which way showOptions last sent the side buttons; it flips at the start
     * of each call, before any of the queued actions have run.
     */
    private boolean balloonNamesOn = true, optionsOpen = false;
    private MathSideboard settingsPanel;
    private Label presence;
    private String presenceState;
    private int savedLevel = 0;
    /**
     * Set by dispose and checked by hideBackButtonToolTips, which is also reached from the
     * Runnable at the end of showBackButtonToolTips.
     */
    private boolean disposed = false;

    /**
     * The one InstrumentScreen currently in instrumentGroup; null until the first playNote call,
     * which create makes at its end.
     */
    InstrumentScreen instrument;
    Array<Rectangle> noteBounds;
    Array<PianoKey> balloons;
    private Group instrumentGroup;
    /**
     * One note button is built per entry, in this order. If these strings reach playNote, only
     * "piano" and "drum" match an instrument type by name, and the other four fall back to
     * XYLOPHONE.
     */
    String[] noteNames = {"xylophone", "piano", "drum", "reverse", "forward", "resume"};

    /**
     * Only stores the collaborators and hides the banner ad; the stage and every actor are built
     * later in create, so the other methods depend on create having run.
     */
    public XylophoneScreen(LearningGame learningGame, ScreenNavigator screenNavigatorInstance, AdController adsInstance) {
        super();
        game = learningGame;
        router = adsInstance;
        platform = screenNavigatorInstance;
        screenNavigatorInstance.hideBannerAd();
    }

    /**
     * Queues on the stage an Actions.G chain of Actions.i(0.5f) and a Runnable, and only that
     * Runnable chooses the target. Code 0 opens GameMenuScreen directly, 3 opens OfflineAdScreen
     * for LearningGame.levelThree, and 1 shows an interstitial whose callback then opens
     * GameMenuScreen. Any other code leaves the screen in place. Each branch calls
     * checkAdAvailability again rather than reading one stored value.
     */
    private void backToMenu() {
        stage.F(Actions.G(
                Actions.i(0.5f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        if (game.checkAdAvailability() == 0) {
                            game.getPlatformBridge().changeScreen(new GameMenuScreen(game, platform, router), new InterstitialLoadingScreen(
                                    game, "Loading..", -1, true, platform, router));
                        } else if (game.checkAdAvailability() == 3) {
                            game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, platform, router, LearningGame.levelThree), new InterstitialLoadingScreen(
                                    game, "Loading..", -1, true, platform, router));
                        } else if (game.checkAdAvailability() == 1) {
                            platform.showInterstitialAd(new Runnable() {
                                @Override
                                public void run() {
                                    game.getPlatformBridge().changeScreen(new GameMenuScreen(game, platform, router), new InterstitialLoadingScreen(
                                            game, "Loading..", -1, true, platform, router));
                                }
                            });
                        }
                    }
                })));
    }

    /**
     * The disposed check keeps this from touching backIcon once dispose has run. The first
     * Actions.H moves backIcon by 4 and then by minus (backButton.A() plus 4). The second ends
     * with Actions.B(0f, 0f).
     */
    private void hideBackButtonToolTips() {
        if (disposed) {
            return;
        }
        backIcon.k(Actions.s(
                Actions.H(
                        Actions.n(0f, 4f, 0.1f, Interpolation.C),
                        Actions.f(0.3f),
                        Actions.n(0f, (-backButton.A() - 4.0f), 0.3f, Interpolation.t)
                ),
                Actions.H(
                        Actions.f(0.4f),
                        Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t),
                        Actions.B(0f, 0f)
                )
        ));
    }

    /**
     * Runs only while remoteConfig.getAppOpened() parses to 3 or less, so "2" animates and "4"
     * returns at once. A non-numeric value makes Integer.parseInt throw NumberFormatException out
     * of create. The Actions.n offsets use backButton.A() as read at call time, and the final
     * Runnable, after the Actions.f(14.0f) step, hands off to hideBackButtonToolTips.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        backIcon.k(Actions.s(
                Actions.I(
                        Actions.f(1.5f),
                        Actions.n(0f, backButton.A() + 1.0f, 0.5f, Interpolation.C),
                        Actions.f(0.25f),
                        Actions.n(0f, -5.0f, 0.25f, Interpolation.t)
                ),
                Actions.J(
                        Actions.f(1.5f),
                        Actions.B(0.7f, 0.7f),
                        Actions.D(1f, 1f, 0.5f, Interpolation.C),
                        Actions.f(14.0f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        })
                )
        ));
    }

    /**
     * Flips optionsOpen, then builds an Actions.x step of 360 or -360 for optionsButton and a
     * Runnable that sends nameButton and resetButton out or back. Both go to optionsButton through
     * Actions.s. The side buttons receive their own actions only when that Runnable's run() is
     * reached.
     */
    private void showOptions() {
        Actor target = optionsButton;
        t0.k_2 rotate;
        Runnable runnable;

        if (!optionsOpen) {
            optionsOpen = true;
            // Before each opening, both side buttons are reset with s0(-90.0f), whatever state the
            // previous close left them in.
            nameButton.s0(-90.0f);
            resetButton.s0(-90.0f);
            rotate = Actions.x(360f, 0.8f, Interpolation.C);
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Each button's target is offset from its own L(): by one K() plus 10 for
                    // nameButton and by two K() plus 20 for resetButton. With L() 1200 and K() 60,
                    // nameButton goes to 1130 and resetButton to 1060.
                    nameButton.k(
                            Actions.t(
                                    Actions.x(90f, 0.8f, Interpolation.C),
                                    Actions.D(1.0f, 1.0f, 0.8f, Interpolation.C),
                                    Actions.G(
                                            Actions.q(nameButton.L() - nameButton.K() * 1 - 10.0f, nameButton.N(), 0.8f, Interpolation.C),
                                            Actions.A(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Each of the two completion Runnables passes false
                                                    // to optionsButton.X1, undoing the X1(true) set by
                                                    // the options click listener before showOptions.
                                                    optionsButton.X1(false);
                                                }
                                            })
                                    )
                            )
                    );

                    resetButton.k(
                            Actions.t(
                                    Actions.x(90f, 0.8f, Interpolation.C),
                                    Actions.D(1.0f, 1.0f, 0.8f, Interpolation.C),
                                    Actions.G(
                                            Actions.q(resetButton.L() - resetButton.K() * 2 - 20.0f, resetButton.N(), 0.8f, Interpolation.C),
                                            Actions.A(new Runnable() {
                                                @Override
                                                public void run() {
                                                    optionsButton.X1(false);
                                                }
                                            })
                                    )
                            )
                    );
                }
            };
        } else {
            optionsOpen = false;
            rotate = Actions.x(-360f, 0.8f, Interpolation.C);
            runnable = new Runnable() {
                @Override
                public void run() {
                    // On closing, both side buttons head to optionsButton's own L() and N() with
                    // Interpolation.B instead of C.
                    nameButton.k(
                            Actions.t(
                                    Actions.x(-90f, 0.8f, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, 0.8f, Interpolation.B),
                                    Actions.G(
                                            Actions.q(optionsButton.L(), optionsButton.N(), 0.8f, Interpolation.B),
                                            Actions.A(new Runnable() {
                                                @Override
                                                public void run() {
                                                    optionsButton.X1(false);
                                                }
                                            })
                                    )
                            )
                    );

                    resetButton.k(
                            Actions.t(
                                    Actions.x(-90f, 0.8f, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, 0.8f, Interpolation.B),
                                    Actions.G(
                                            Actions.q(optionsButton.L(), optionsButton.N(), 0.8f, Interpolation.B),
                                            Actions.A(new Runnable() {
                                                @Override
                                                public void run() {
                                                    optionsButton.X1(false);
                                                }
                                            })
                                    )
                            )
                    );
                }
            };
        }

        target.k(Actions.s(rotate, Actions.A(runnable)));
    }

    /**
     * Index 0 is the name button's tooltip and 1 the reset button's; any other value does nothing.
     * Each call recomputes the label position from the buttons' current L(), K(), N() and A(), so
     * it follows buttons that showOptions has moved.
     */
    private void showToolTips(int button) {
        if (button == 0) {
            if (balloonNamesOn) {
                // The text reads "OFF" while balloonNamesOn is true and "ON" while it is false.
                nameLabel.f2("Nama Balon OFF");
            } else {
                nameLabel.f2("Nama Balon ON");
            }
            nameLabel.p();
            // The x centres the label over nameButton's open slot. With optionsButton.L() 1200,
            // nameButton.K() 60 and label K() 100, it is 1200 - 10 - 60 + 30 - 50 = 1110.
            nameLabel.q0(optionsButton.L() - 10.0f - nameButton.K() * 1.0f + nameButton.K() / 2.0f - nameLabel.K() / 2.0f,
                    nameButton.N() + nameButton.A());
            nameLabel.k(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0f),
                    Actions.f(1f),
                    Actions.s(Actions.m(0.0f, 50.0f, 1f), Actions.i(1f)),
                    Actions.l()));
        }

        if (button == 1) {
            resetLabel.p();
            resetLabel.q0(resetButton.L() + resetButton.K() / 2.0f - resetLabel.K() / 2.0f, resetButton.N() + resetButton.A());
            resetLabel.k(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0f), Actions.f(1f), Actions.s(Actions.m(0.0f, 50.0f, 1f), Actions.i(1f)), Actions.l()));
        }

    }

    /**
     * When an instrument exists, it is first passed to dispose4 and instrumentGroup.M0() is
     * called, so the screen holds at most one InstrumentScreen; this needs instrumentGroup, which
     * create builds before its own playNote call. The name is matched without case against the
     * MEOW, PIANO and DRUM enum names, and any other string becomes XYLOPHONE. A null noteName
     * throws on equalsIgnoreCase.
     */
    public void playNote(String noteName) {

        System.out.println("xylophone123----" + " " + noteName);

        if (instrument != null) {
            instrument.dispose4();
            instrumentGroup.M0();
        }

        InstrumentScreen target;
        if (noteName.equalsIgnoreCase(InstrumentType.MEOW.name())) {
            System.out.println("meow123");
            target = new InstrumentScreen(game, this, InstrumentType.MEOW);
        } else if (noteName.equalsIgnoreCase(InstrumentType.PIANO.name())) {
            System.out.println("piano123");
            target = new InstrumentScreen(game, this, InstrumentType.PIANO);
        } else if (noteName.equalsIgnoreCase(InstrumentType.DRUM.name())) {
            System.out.println("piano123");
            target = new InstrumentScreen(game, this, InstrumentType.DRUM);
        } else {
            System.out.println("xylophone");
            target = new InstrumentScreen(game, this, InstrumentType.XYLOPHONE);
        }

        // instrument is assigned before layoutBalloons, because the Runnable that method queues
        // reads it.
        instrument = target;
        instrumentGroup.H0(instrument);
        layoutBalloons();
    }

    /**
     * Sets sunburst with t0(1.0f) before queuing Actions.k(Actions.v(0.3f)); hideSunburst reverses
     * this with t0(0.0f) and p().
     */
    public void playSunburst() {
        sunburst.m0(1);
        sunburst.t0(1.0f);
        sunburst.k(Actions.k(Actions.v(0.3f)));
    }

    public Skin getScene() {
        return scene;
    }

    /**
     * The refresh is not done inline: it is queued on instrumentGroup inside Actions.G after
     * Actions.f(0.0f), and it re-reads noteBounds and balloons from whatever instrument is current
     * when the Runnable runs. noteBounds must hold an entry for every index the loop reaches, or
     * get(i) fails.
     */
    public void layoutBalloons() {
        instrumentGroup.k(Actions.G(Actions.f(0.0f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        noteBounds = instrument.collectNoteBounds();
                        balloons = instrument.getNotes();
                        // match each sprite's size and stage position to its balloon
                        for (int i = 0; i < balloons.g; i++) {
                            Vector2 newPos = balloons.get(i).V(new Vector2(0, 0));
                            noteBounds.get(i).k(balloons.get(i).K(), balloons.get(i).A());
                            noteBounds.get(i).j(newPos.f, newPos.g);
                        }

                    }
                }))
        );
    }

    public void hideSunburst() {
        sunburst.t0(0.0f);
        sunburst.p();
    }

    @Override
    public void onSideboardButtonClicked(Actor actor) {
    }

    @Override
    public void onSideboardClosed(Actor actor) {
    }

    /**
     * Build order matters: the stage comes first, and instrumentGroup must exist before the
     * closing playNote call. Input is handed to the multiplexer only after all actors are added.
     */
    @Override
    public void create() {
        savedLevel = Integer.parseInt(game.remoteConfig.getUiLanguage());
        zoomFactor = game.getScreenScale();
        game.analyticsTracker.loadCommonAssets();
        game.analyticsTracker.loadScreenAssets();
        // Any value other than "0", in any case, turns the console on. The same flag later decides
        // whether presence is added to the stage and whether update writes to it.
        presenceEnabled = game.remoteConfig.getShowConsole().equalsIgnoreCase("0") ? false : true;
        savedLevel = Integer.parseInt(game.remoteConfig.getUiLanguage());

        game.analyticsTracker.assetManager.G();
        buttonSkins = new MenuSkin(game);
        scene = game.analyticsTracker.getSkin();
        float width = game.getScreenWidth();
        float height = game.getScreenHeight();
        y0.b_2 viewport = new y0.b_2(width, height);
        stage = new Stage(viewport);
        game.analyticsTracker.assetManager.G();
        screenWidth = stage.b0();
        screenHeight = stage.X();

        scratchVector = new Vector2();
        decor = new l0.o_2();

        // The sideboard is 80 narrower than the stage and gets three buttons; only the first is
        // passed true.
        settingsPanel = new MathSideboard(game, (int) screenWidth - 80, this);
        settingsPanel.A0(screenWidth - 20.0f);
        settingsPanel.resetSideboard();
        settingsPanel.addSideboardButton(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
        settingsPanel.addSideboardButton(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
        settingsPanel.addSideboardButton(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);

        backdrop = new Image(buttonSkins.getBackgroundRegion());
        backdrop.v0(screenWidth, backdrop.A());
        backdrop.q0(0, 0);

        // Either sound may come back null, and every listener that plays clickSound checks it
        // first.
        clickSound = game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class);
        chimeSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/chime" + game.getAudioExtension(), Sound.class);

        backButton = new ImageButton(buttonSkins.getMainButtonStyle());
        // 1 = center alignment
        backButton.m0(1);
        backButton.b1(true);
        backButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // A tap is ignored while S1() is true or canTap is already false. Otherwise canTap
                // is cleared and this path never sets it back, and backToMenu runs once the
                // Actions.H chain reaches its Runnable.
                if (backButton.S1() || !canTap) {
                    return super.i(event, x, y, pointer, button);
                }

                canTap = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                backButton.k(Actions.H(
                        Actions.B(0.85f, 0.85f),
                        Actions.D(1f, 1f, 0.7f, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                backToMenu();
                            }
                        })
                ));
                return super.i(event, x, y, pointer, button);
            }
        });
        backButton.q0(20, 20);

        backButton.X1(false);
        backButton.q0(20, 20);
        backIcon = new ImageButton(buttonSkins.getBackButtonStyle());
        // Centres backIcon on backButton: with backButton at 20 and K() values of 80 and 50, x is
        // 20 + 40 - 25 = 35, and y follows the same rule with A().
        backIcon.q0(backButton.L() + backButton.K() / 2.0f - backIcon.K() / 2.0f, backButton.N() + backButton.A() / 2.0f - backIcon.A() / 2.0f);
        backIcon.t0(0);
        backIcon.b1(true);
        backIcon.m0(1);

        // backIcon.V1 is true only when the UI language code is "0", in any case.
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backIcon.V1(true);
        } else {
            backIcon.V1(false);
        }
        backIcon.X1(true);
        optionsButton = new ImageButton(buttonSkins.getButton05Style());
        optionsButton.m0(1);
        optionsButton.b1(true);
        optionsButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // A click while S1() is true only reaches super. Otherwise X1(true) is set here
                // before showOptions, and the completion Runnables in showOptions pass false
                // again.
                if (optionsButton.S1()) {
                    return super.i(event, x, y, pointer, button);
                }
                optionsButton.X1(true);
                if (clickSound != null) {
                    clickSound.play();
                }
                showOptions();
                return super.i(event, x, y, pointer, button);
            }
        });
        optionsButton.q0(screenWidth - optionsButton.K() - 20, 20);

        nameButton = new ImageButton(buttonSkins.getStoreButtonStyle());
        nameButton.m0(1);
        nameButton.b1(true);
        nameButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (clickSound != null) {
                    clickSound.play();
                }
                // hintLayer is assigned only for non-premium platforms, the same case in which
                // nameButton is passed to stage.G.
                showToolTips(0);
                hintLayer.showStore(0);
                return super.i(event, x, y, pointer, button);
            }
        });

        nameButton.q0(screenWidth - nameButton.K() - 30, 20);

        TextureRegion dummyTr = game.getSkin().K("sunburstGradationIn");
        sunburst = new Image(dummyTr);
        sunburst.m0(1);
        sunburst.v0(140f, 140f);
        // The 140 by 140 sunburst is centred on nameButton: with nameButton.L() 1190 and K() 60, x
        // is 1190 + 30 - 70 = 1150.
        sunburst.q0(nameButton.L() + nameButton.K() / 2 - sunburst.K() / 2, nameButton.N() + nameButton.A() / 2 - sunburst.A() / 2);
        sunburst.t0(0.0f);

        resetButton = new ImageButton(buttonSkins.getResetButtonStyle());
        resetButton.m0(1);
        resetButton.b1(true);
        resetButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // While the back button or an earlier reset tap holds canTap, this tap is ignored;
                // the Runnable at the end of the Actions.H chain sets it back to true.
                if (!canTap) {
                    return;
                }
                canTap = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                showToolTips(1);
                resetButton.k(Actions.H(
                        Actions.B(0.85f, 0.85f),
                        Actions.D(1f, 1f, 0.7f, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                canTap = true;
                            }
                        })
                ));

                super.k(event, x, y, pointer, button);
            }
        });

        resetButton.q0(screenWidth - resetButton.K() - 20, 20);

        Array<ImageButton> noteButtons = new Array<ImageButton>();
        ImageButton.ImageButtonStyle noteStyle = new ImageButton.ImageButtonStyle();
        // Both style fields take the skin's "shout" drawable, and the single style object is
        // shared by all six note buttons.
        noteStyle.p = game.getSkin().H("shout");
        noteStyle.q = game.getSkin().H("shout");

        Table table = new Table();
        table.v0(screenWidth * 0.6f, 80f);

        // Each button gets its own NoteButtonListener holding the shared noteButtons array and its
        // index i. The listener looks the button up again by that index when tapped, so the array
        // must keep this order.
        for (int i = 0; i < noteNames.length; i++) {
            noteButtons.a(new ImageButton(noteStyle));
            noteButtons.n().k0(noteNames[i]);
            noteButtons.n().b1(true);
            noteButtons.n().m0(1);

            noteButtons.n().m(new NoteButtonListener(this, noteButtons, i));

            table.i1(noteButtons.n().E1(10));
        }
        table.q0(screenWidth / 2 - table.K() / 2, screenHeight - 120);

        // The starting text "Nama Balon OFF" matches balloonNamesOn's initial true; showToolTips
        // rewrites it on each name-button tap.
        nameLabel = new TextButton("Nama Balon OFF", buttonSkins.getTooltipStyle());
        nameLabel.q0(optionsButton.L() - 10.0f - nameButton.K() * 1.0f + nameButton.K() / 2.0f - nameLabel.K() / 2.0f,
                nameButton.N() + nameButton.A());
        nameLabel.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        nameLabel.k(Actions.l());

        resetLabel = new TextButton("Reset Speed", buttonSkins.getTooltipStyle());
        resetLabel.q0(resetButton.L() - 10.0f - resetLabel.K() * 2.0f + resetLabel.K() / 2.0f - resetButton.K() / 2.0f,
                resetLabel.N() + resetLabel.A());
        resetLabel.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        resetLabel.k(Actions.l());

        keyListener = new InputAdapter() {
            public boolean keyDown(int keycode) {
                if (backButton.S1()) {
                    return false;
                }
                return false;
            }
        };
        tutorialHelper = new TutorialHelper(game, this);

        inputMultiplexer = new InputMultiplexer();

        instrumentGroup = new Group();

        stage.G(backdrop);
        stage.G(instrumentGroup);
        stage.G(backIcon);
        stage.G(backButton);
        stage.G(table);
        stage.G(resetButton);
        // sunburst and nameButton go to stage.G only when the platform is not premium, and the
        // same check guards hintLayer below.
        if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            stage.G(sunburst);
            stage.G(nameButton);
        }
        stage.G(optionsButton);
        stage.G(nameLabel);
        stage.G(resetLabel);
        if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            hintLayer = game.getPurchaseManager();
            stage.G(hintLayer);
        }

        presence = game.getConsole();
        if (presenceEnabled) {
            stage.G(presence);
        }

        // The multiplexer offers each event to stage before keyListener, and it is installed only
        // after both are added.
        Gdx.d.setInputProcessor(null);
        inputMultiplexer.b(stage);
        inputMultiplexer.b(keyListener);
        Gdx.d.setInputProcessor(inputMultiplexer);
        // 4 = Android back key
        Gdx.d.setCatchKey(4, true);

        // presenceState is built once here, and update appends a fresh memory report to it on each
        // call.
        presenceState = game.buildMediaReport();

        // The stage's opening chain ends with a Runnable that logs "LearningColors", after the
        // Actions.f(8.0f) step.
        stage.F(Actions.J(Actions.i(0.0f), Actions.f(1.0f), Actions.h(1.8f, Interpolation.a), Actions.f(8.0f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        platform.logEvent("LearningColors");
                    }
                })));

        // Starting with XYLOPHONE gives the screen an instrument before any note button is tapped.
        showBackButtonToolTips();
        playNote(InstrumentType.XYLOPHONE.name());
    }

    @Override
    public void onSideboardDragged(Actor actor) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        // The frame's delta time goes to stage.l before stage.P, once per render call.
        stage.l(Gdx.b.getDeltaTime());
        stage.P();
    }

    @Override
    public void resize(int width, int height) {
        stage.a0().n(width, height, true);
    }

    @Override
    public void resume() {
        game.analyticsTracker.assetManager.h0();
        game.analyticsTracker.assetManager.G();
    }

    @Override
    public void dispose() {
        // Disposes the current instrument and sets disposed before the skins, screen and common
        // assets, and stage are released.
        if ((instrument != null)) {
            instrument.dispose4();
        }
        disposed = true;
        buttonSkins.dispose();
        game.analyticsTracker.unloadScreenAssets();
        game.analyticsTracker.unloadCommonAssets();
        stage.dispose();
    }

    @Override
    public void update() {
        // Nothing is written when presenceEnabled is false, the same case in which presence was
        // never added to the stage.
        if (presenceEnabled) {
            presence.T0(presenceState + game.buildMemoryReport());
        }
    }

    @Override
    public void fromMainActivity(int callbackCode) {
        // On actionRefreshPremiumState the name button pulses to 1.1 and then shrinks to zero, but only when
        // the platform code is in the ad service provider list, the same case in which the button
        // is never added to the stage.
        if (callbackCode == LearningGame.actionRefreshPremiumState) {
            if (game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
                nameButton.k(Actions.I(Actions.f(0.2f),
                        Actions.D(1.1f, 1.1f, 0.2f, Interpolation.w), Actions.f(0.4f),
                        Actions.D(0.0f, 0.0f, 0.2f, Interpolation.w)));
            }
        }
    }
}
