package app.alphabet;

import app.ads.OfflineAdDialog;
import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.audiobook.SaveData;
import app.screens.BaseScreen;
import app.chick.AdTimer;
import app.chick.AnimatedStrip;
import app.chick.AnimatedSwan;
import app.chick.MouthAnimationActor;
import app.chick.PausableGroup;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.store.StoreScreen;
import app.ui.GameSkin;
import app.ui.PlayerAnimations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.text.DecimalFormat;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import widgets.Label2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;

/**
 * The constructor only stores collaborators; the fields without initialisers stay null until
 * create() runs, so update(), render(), dispose() and fromMainActivity() all assume create() has
 * already completed.
 */
public class AlphabetScreen extends BaseScreen {

    /**
     * Drifts left by 0.05 on every update() call and is put back at screenWidth + 100 once it has
     * gone a full width past the left edge.
     */
    private AnimatedSwan mascot;
    private Image topBackground, bottomBackground, topLine;
    private Group dialogGroup, popupGroup, overlayGroup;
    private MouthAnimationActor mascotActor;

    /**
     * Filled in showContinueDialog from game.getMenuScreen(), added to dialogGroup and started
     * only after the host's ad delay has passed.
     */
    private AdTimer gameCallbacks;
    /**
     * Set first in dispose(); the listeners and several delayed runnables check it so that nothing
     * new is queued once teardown has begun.
     */
    private boolean isExiting = false;

    private String currentLetter;
    private LearningGame game;
    /**
     * totalLetters is overwritten with 60 in create() and from then on serves as the cell size of
     * the keyboard keys. currentPosition is the index into letterList of the letter in front
     * during playback; it goes back to 1 whenever playback stops.
     */
    private int totalLetters = 61, currentIndex, currentPosition = 1;
    /**
     * The three state constants are compared against gameState. routeMode 0 plays letterList in
     * alphabetical order and 1 plays it shuffled. Going by the tooltip text, letterMode 0 is
     * letter name, 1 is phonics and 2 is both. randomFlag comes from the UI language setting and
     * only picks tooltip wording. selectedIndex is the keyboard key that is currently highlighted.
     */
    private int gameState = 0, statePlaying = 2, statePaused = 1, stateIdle = 0, routeMode = 0, leftScore, rightScore, letterMode = 0, wrongCount = 0, randomFlag = 0, selectedIndex = 0, repeatCount = 0, maxLevels = 50;
    /**
     * isBusy is true while a tap-triggered speech sequence is running. isSpeakingLetter records
     * that the front card has been spoken, which makes the stop path animate that card away before
     * resetting. soundEnabled only decides whether the console label is added to the stage and
     * refreshed in update().
     */
    private boolean uppercaseMode, optionsOpen = false, isBusy, backEnabled = true, soundEnabled = false, menuOpen = false, adsAllowed = true, isSpeakingLetter = false;
    private Image bgScrollA, bgScrollB, bgScrollC;
    /**
     * currentSpeed always holds either slowSpeed (1.8) or normalSpeed (0.8). It is passed as the
     * duration of the front card's animation and is reported as "Speed 1x" and "Speed 2x"
     * respectively. Because it is only ever assigned from these two fields, the exact float
     * comparisons against them hold.
     */
    private float letterProgress = 0.0f, slowSpeed = 1.8f, fastSpeed = 0.8f, normalSpeed = 0.8f, currentSpeed = 1.8f, screenHeight, screenWidth;
    /**
     * Amount subtracted from each cloud's position on every update() call; it is not scaled by
     * frame time.
     */
    float scrollSpeed = 0.2f;
    private ScreenNavigator navigator;
    private DecimalFormat progressFormat;
    private AnimatedStrip bottomPanel;
    private ImageButton leftScoreLabel, rightScoreLabel, speedButton, capButton, routeButton, optionsButton, openKeyboardButton, backTooltipButton, pauseButton, playButton, backButton, letterModeButton;
    /**
     * hiddenColor tints the keyboard tab and the open-keyboard button at rest, and highlightColor
     * tints that button while the panel is toggling.
     */
    private Color hiddenColor = new Color(new Color(538976511));
    private Color highlightColor = new Color(new Color(-1740279553));
    private Label2 firstLetterButton, secondLetterButton, speedTooltip, capTooltip, letterTooltip, keyboardTab, pausedTooltip, randomTooltip;
    private Label leftCountLabel, rightCountLabel, playerIdLabel;
    private HorizontalGroup buttonGroup;
    private Sound letterSound, tapSound, clickSound, wrongSound;
    private Table keyboardPanel, keyboardTable;
    private ScrollPane letterGrid;
    /**
     * Playback order rebuilt by arrangeLetters: 26 lowercase letters, except that in shuffled mode
     * entry 0 is the front card's text exactly as displayed.
     */
    public Array<String> letterList;
    private String playerId;
    /**
     * Index order is shared with keyboardButtons and KeyboardKeyListener.keyIndex, so alphabet[i]
     * is always the label of key i.
     */
    public final String[] alphabet = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j",
            "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
            "u", "v", "w", "x", "y", "z"
    };
    /**
     * Holds the same two labels as overlayGroup. Code after letterButtons.A() reads index 1 again
     * as the front card.
     */
    private Array<Label2> letterButtons;
    /**
     * One key per letter in alphabet order, built in create() and relabelled by changeCase().
     */
    private Label2[] keyboardButtons;

    private AdController adHelper;
    private PlayerAnimations assetLoader;
    private PausableGroup pauseController;
    private Image leftBar, leftBarFill, rightBar, rightBarFill, leftIcon, leftStarIcon, rightStarIcon2, secondaryIcon;
    private Image leftPanel, rightPanel;

    /**
     * Set by a keyboard key press and cleared by a runnable queued on that key after
     * Actions.f(0.8F); while set, the letter-mode button ignores clicks.
     */
    private boolean inputLocked = false;
    private StoreScreen storeScreen;
    private Stage stage;
    private InputAdapter inputAdapter;
    private InputMultiplexer inputMultiplexer;
    private GameSkin skin;
    /**
     * Start time for the one-off elapsed-time log in update(), and the reference for it.
     */
    private long lastTickTime = 0;

    /**
     * Compared with the elapsed time and divided by 1000000000 when logged, so it is counted in
     * nanoseconds; the default of 14000000000 logs 14. create() replaces it with a value based on
     * the app-open count.
     */
    private long timeLimit = 14000000000L;
    /**
     * Makes the elapsed-time log in update() fire at most once per screen instance.
     */
    private boolean timeoutFired = false;
    /**
     * Six colours, the last two identical, picked at random for the letter cards with
     * randomInRange(0, 6).
     */
    private Color[] colorPalette;
    /**
     * A bare actor placed in pauseController next to overlayGroup that exists only to carry the
     * speech action sequences built in speakCurrentLetter.
     */
    private Actor idleTimer = new Actor();

    public AlphabetScreen(LearningGame game, ScreenNavigator navigator, AdController adHelper) {
        this.game = game;
        this.adHelper = adHelper;
        this.navigator = navigator;
    }

    @Override
    public void create() {

        // The four queue calls must come before assetManager.G(), because the Sound lookups
        // further down read from this same manager.
        game.analyticsTracker.loadCommonAssets();
        game.analyticsTracker.queueAlphabetAudio();
        game.analyticsTracker.loadButtonAssets();
        game.analyticsTracker.loadPlayerAssets();
        game.analyticsTracker.assetManager.G();

        // The app-open count is stored as text, so Integer.parseInt throws NumberFormatException
        // if it is not numeric; the same holds for the UI language value read below and in
        // showBackButtonToolTips.
        timeLimit = LearningGame.contentManager.timeLimitFor(Integer.parseInt(game.remoteConfig.getAppOpened()));
        stage = new Stage(new StretchViewport(game.getScreenWidth(), game.getScreenHeight()));

        pauseController = new PausableGroup();
        randomFlag = Integer.parseInt(game.remoteConfig.getUiLanguage());
        screenHeight = stage.X();
        screenWidth = stage.b0();
        // Any stored value other than "0" (case ignored) turns on the console label that update()
        // refreshes with memory information.
        if (game.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            soundEnabled = false;
        } else {
            soundEnabled = true;
        }

        maxLevels = game.getMaxValue();
        game.getRemoteConfig().exportZoo().split("#");
        // Both scores start at 0. The following checks only change them when getMaxValue() is
        // negative: with a maximum of 50 both stay 0, and with -1 leftScore becomes -1 and
        // rightScore, now larger than -1, is also clamped to -1.
        leftScore = 0;
        rightScore = 0;
        if (game.getMaxValue() < 0) {
            leftScore = game.getMaxValue();
        }
        if (rightScore > game.getMaxValue()) {
            rightScore = game.getMaxValue();
        }
        // Shows the banner for non-premium users and hides it for premium users, as decided by the
        // purchase manager for this platform code.
        refreshAdState();

        progressFormat = new DecimalFormat("#.#");

        lastTickTime = TimeUtils.b();
        // Parsed from hex strings with full alpha; LearningGame.contentManager.randomInRange picks
        // an index into this array for each card.
        colorPalette = new Color[6];
        colorPalette[0] = AudioBookManager.parseHexColor("F66262", 1.0f);
        colorPalette[1] = AudioBookManager.parseHexColor("F162F6", 1.0f);
        colorPalette[2] = AudioBookManager.parseHexColor("6270F6", 1.0f);
        colorPalette[3] = AudioBookManager.parseHexColor("3EDD0D", 1.0f);
        colorPalette[4] = AudioBookManager.parseHexColor("FEBA28", 1.0f);
        colorPalette[5] = AudioBookManager.parseHexColor("FEBA28", 1.0f);
        skin = new GameSkin(game);

        leftPanel = new Image(skin.getAnimalThumbnailBase());
        leftPanel.q0(10.0F, screenHeight - leftPanel.A() - 16.0F);
        rightPanel = new Image(skin.getAnimalThumbnailBase());
        rightPanel.q0(leftPanel.L() + leftPanel.K() + 5.0F, screenHeight - rightPanel.A() - 16.0F);

        leftScoreLabel = new ImageButton(skin.getZebraButton());
        leftScoreLabel.q0(leftPanel.L() + (leftPanel.K() / 2) - (leftScoreLabel.K() / 2), leftPanel.N() + 12);
        leftScoreLabel.t0(0.7F);
        leftScoreLabel.b1(true);
        leftScoreLabel.m0(1);
        leftScoreLabel.X1(true);
        // Both score buttons get X1(true) first and are switched to X1(false) only once their
        // score reaches maxLevels.
        if (leftScore >= maxLevels) {
            leftScoreLabel.X1(false);
        }

        rightScoreLabel = new ImageButton(skin.getLionButton());
        rightScoreLabel.q0(rightPanel.L() + (rightPanel.K() / 2) - (rightScoreLabel.K() / 2), rightPanel.N() + 12);
        rightScoreLabel.t0(0.7F);
        rightScoreLabel.b1(true);
        rightScoreLabel.m0(1);
        rightScoreLabel.X1(true);
        if (rightScore >= maxLevels) {
            rightScoreLabel.X1(false);
        }

        leftIcon = new Image(skin.getAnimatedCircleImage());
        leftIcon.q0(leftScoreLabel.L(), leftScoreLabel.N());
        leftIcon.t0(0);
        leftIcon.m0(1);

        // Labels read "score/max", for example "0/50" with maxLevels 50.
        leftCountLabel = new Label(String.valueOf(leftScore) + "/" + maxLevels, skin.getTonduLabel());
        leftCountLabel.q0(leftPanel.L() + (leftPanel.K() / 2) - (leftCountLabel.K() / 2), leftPanel.N() - 15);

        rightCountLabel = new Label(String.valueOf(rightScore) + "/" + maxLevels, skin.getTonduLabel());
        rightCountLabel.q0(rightPanel.L() + (rightPanel.K() / 2) - (rightCountLabel.K() / 2), rightPanel.N() - 15);

        leftBarFill = new Image(skin.getDefaultRectAtlasImage());
        leftBarFill.v0(leftPanel.K() * 0.60F, 12);
        leftBarFill.q0(leftPanel.L() + (leftPanel.K() / 2) - (leftBarFill.K() / 2), leftPanel.N() + 10);

        leftBar = new Image(skin.getDefaultRectImage());
        leftBar.h0(Color.E);
        // leftFill is leftScore / maxLevels as a float, so 25 of 50 gives 0.5 and the inner image
        // gets half of the outer one's K() minus 2. A maxLevels of 0 makes this NaN or infinity.
        // On this side leftBar is sized from leftBarFill, while on the right side rightBarFill is
        // sized from rightBar.
        float leftFill = (float) leftScore / maxLevels;
        leftBar.v0((leftBarFill.K() - 2) * leftFill, leftBarFill.A() - 2);
        leftBar.q0(leftBarFill.L() + 1, leftBarFill.N() + 1);

        rightBar = new Image(skin.getDefaultRectAtlasImage());
        rightBar.v0(rightPanel.K() * 0.60F, 12);
        rightBar.q0(rightPanel.L() + (rightPanel.K() / 2) - (rightBar.K() / 2), rightPanel.N() + 10);

        rightBarFill = new Image(skin.getDefaultRectImage());
        rightBarFill.h0(Color.E);
        float rightFill = (float) rightScore / maxLevels;
        rightBarFill.v0((rightBar.K() - 2) * rightFill, rightBar.A() - 2);
        rightBarFill.q0(rightBar.L() + 1, rightBar.N() + 1);

        // All three bonus icons, including rightStarIcon2, are positioned against leftScoreLabel,
        // centred on it and half above its top edge.
        leftStarIcon = new Image(skin.getPlusOneImage());
        leftStarIcon.m0(1);
        leftStarIcon.q0(leftScoreLabel.L() + (leftScoreLabel.K() / 2) - (leftStarIcon.K() / 2), leftScoreLabel.N() + leftScoreLabel.A() - (leftStarIcon.A() / 2));
        leftStarIcon.t0(0f);

        rightStarIcon2 = new Image(skin.getPlusTwoImage());
        rightStarIcon2.m0(1);
        rightStarIcon2.q0(leftScoreLabel.L() + (leftScoreLabel.K() / 2) - (rightStarIcon2.K() / 2), leftScoreLabel.N() + leftScoreLabel.A() - (rightStarIcon2.A() / 2));
        rightStarIcon2.t0(0f);

        secondaryIcon = new Image(skin.getPlusThreeImage());
        secondaryIcon.m0(1);
        secondaryIcon.q0(leftScoreLabel.L() + (leftScoreLabel.K() / 2) - (secondaryIcon.K() / 2), leftScoreLabel.N() + leftScoreLabel.A() - (secondaryIcon.A() / 2));
        secondaryIcon.t0(0f);

        clickSound = game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class);
        tapSound = game.analyticsTracker.assetManager.I(Assets.TAP_SOUND, Sound.class);
        wrongSound = game.analyticsTracker.assetManager.I(Assets.WRONG_SOUND, Sound.class);

        // Group 5 holds "#"-separated fields: index 0 speed ("0" slow), 1 uppercase, 2 route, 3
        // letter mode. For example "1#0#1#2" gives normal speed, lowercase, shuffled order and
        // letter mode 2. Fewer than four fields throw ArrayIndexOutOfBoundsException on the lines
        // below.
        String[] parts = game.getRemoteConfig().exportGroup(5).split("#");
        currentSpeed = parts[0].equalsIgnoreCase("0") ? slowSpeed : normalSpeed;
        uppercaseMode = parts[1].equalsIgnoreCase("0") ? false : true;
        routeMode = parts[2].equalsIgnoreCase("0") ? 0 : 1;
        // Only "0" and "1" map to their own modes; any other text selects mode 2.
        letterMode = parts[3].equalsIgnoreCase("0") ? 0 : parts[3].equalsIgnoreCase("1") ? 1 : 2;

        letterList = new Array<String>();

        assetLoader = new PlayerAnimations(game);
        mascotActor = new MouthAnimationActor(assetLoader.getFrames());
        mascotActor.m(new ClickListener() {
            @Override
            public void k(InputEvent inputEvent, float x, float y, int pointer, int button) {
                super.k(inputEvent, x, y, pointer, button);
            }
        });
        playButton = new ImageButton(skin.getControlButton01());
        pauseButton = new ImageButton(skin.getControlButton05());

        buttonGroup = new HorizontalGroup();
        buttonGroup.H0(playButton);
        buttonGroup.H0(pauseButton);

        // Acts as the stop control. It returns without doing anything while idle; otherwise it
        // puts everything back to idle and highlights the keyboard key for the letter in front.
        // The runnables below reach letterButtons and overlayGroup, so the order in which create()
        // builds them matters only for when a click can arrive, not for construction.
        playButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {

                clickSound.play();
                if (gameState == stateIdle || playButton.S1() || isExiting) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                pauseButton.Y1(skin.getMediaPlayer04Button());
                pauseButton.X1(true);
                playButton.X1(true);
                firstLetterButton.p();
                secondLetterButton.p();
                // Stopping from the paused state releases the pause on the card group first, so
                // the card sequence queued below can run.
                pauseController.setPaused(false);
                mascotActor.setStateMode(0, 1);
                idleTimer.p();
                isBusy = false;

                // Handle playButton behavior
                if (isSpeakingLetter) {

                    overlayGroup.T0().get(1).k(Actions.I(Actions.q(overlayGroup.T0().get(1).L(), stage.X(),
                                    currentSpeed, Interpolation.o),

                            Actions.A(new Runnable() {
                                @Override
                                public void run() {

                                    overlayGroup.T0().get(0).k(Actions.D(1.0F, 1.0F, 0.3f, Interpolation.o));
                                    overlayGroup.T0().get(0).G0();
                                    letterButtons.A();
                                    overlayGroup.T0().get(0).q0(stage.b0() / 2.0f - firstLetterButton.K() / 2.0f, stage.X() / 2.0f - firstLetterButton.A() / 2.0f + 40.0f);
                                    overlayGroup.T0().get(0).t0(0.7f);
                                    // Read after letterButtons.A(), so it is the letter that is
                                    // now at index 1, lowercased to match the sound file names.
                                    currentLetter = letterButtons.get(1).d2().toString().toLowerCase();
                                    letterSound = null;
                                    // The path is the sound folder, "/abcen/", the lowercase
                                    // letter and the extension; for "b" that is getSoundFolder() +
                                    // "/abcen/b" + getAudioExtension().
                                    letterSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/abcen/" + currentLetter + game.getAudioExtension(), Sound.class);
                                    overlayGroup.T0().get(1).m(new SpeakTapListener());
                                }
                            }), Actions.f(currentSpeed), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            pauseButton.Y1(skin.getControlButton05());
                            pauseButton.X1(false);
                            playButton.X1(false);

                            // Once "z" is in front nothing follows in the sequential order, so the
                            // waiting card is set back to "a".
                            if (letterButtons.get(1).d2().toString().equalsIgnoreCase("z")) {
                                letterButtons.get(0).f2("a");
                            }

                            changeButtonCapStyle();
                            getActiveKeyboard(letterButtons.get(1).d2().toString().toLowerCase());
                            // Selects and highlights the key that matches the front letter, using
                            // the selectedIndex that getActiveKeyboard has just set.
                            disableOneKeyboardButton(selectedIndex);
                        }
                    })));
                } else {
                    pauseButton.Y1(skin.getControlButton05());
                    pauseButton.X1(false);
                    playButton.X1(false);
                    gameState = stateIdle;
                    if (letterButtons.get(1).d2().toString().equalsIgnoreCase("z")) {
                        letterButtons.get(0).f2("a");
                    }
                    changeButtonCapStyle();
                    disableKeyboard(false);
                    getActiveKeyboard(letterButtons.get(1).d2().toString().toLowerCase());
                    disableOneKeyboardButton(selectedIndex);
                }
                // Both branches finish in the idle state, with currentPosition at 1 and the pause
                // tooltip faded out.
                gameState = stateIdle;
                currentPosition = 1;
                showPauseTootips(false);
                repeatCount = 0;
                super.k(event, x, y, pointer, button);
            }

        });
        // One control with three meanings: while playing it pauses, while paused it resumes, and
        // while idle it starts playback from the front letter.
        pauseButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {

                clickSound.play();
                if (pauseButton.S1() || isExiting) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                else if (gameState == statePlaying) {
                    pausePlay();
                }
                else if (gameState == statePaused) {
                    pauseController.setPaused(false);
                    gameState = statePlaying;
                    showPauseTootips(false);
                    // The second argument is 0 at slow speed and 1 otherwise, the same mapping
                    // used wherever the mouth actor enters state 6.
                    mascotActor.setStateMode(6, currentSpeed == slowSpeed ? 0 : 1);
                    changeButtonCapStyle();

                }
                else {
                    idleTimer.p();
                    isBusy = false;

                    // In sequential order with "z" in front there are no letters left, so the
                    // letter is only spoken and the state stays idle.
                    if (routeMode == 0 && letterButtons.get(1).d2().toString().equalsIgnoreCase("z")) {
                        speakCurrentLetter();
                    }
                    else {
                        pauseController.setPaused(false);
                        gameState = statePlaying;
                        showPauseTootips(false);
                        mascotActor.setStateMode(6, currentSpeed == slowSpeed ? 0 : 1);
                        changeButtonCapStyle();
                        disableKeyboard(true);

                        // arrangeLetters returns true on every path, so playback always starts
                        // here after the list has been rebuilt for the current routeMode.
                        if (arrangeLetters(routeMode)) {
                            mascotActor.p();
                            playThemAll();
                        }

                    }
                }
                super.k(event, x, y, pointer, button);
            }
        });
        capButton = uppercaseMode ? new ImageButton(skin.getControlButton02()) : new ImageButton(skin.getControlButton03());
        capButton.b1(true);
        capButton.m0(1);
        capButton.c0(-90.0F);
        capButton.t0(0.95F);
        // Ignored while playing. It flips the case, then changeCase relabels every key and both
        // cards and always returns true, so the control styles are always refreshed before the
        // tooltip is shown.
        capButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (gameState == statePlaying || capButton.S1() || isExiting) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.play();
                if (uppercaseMode) {
                    uppercaseMode = false;
                }
                else {
                    uppercaseMode = true;
                }
                if (changeCase()) {
                    changeButtonCapStyle();
                }
                showToolTips(2);
                super.k(event, x, y, pointer, button);
            }
        });

        // Button image index 1 stands for the slow speed and index 2 for the normal speed, the
        // same mapping changeSpeed uses.
        speedButton = currentSpeed == slowSpeed ? new ImageButton(skin.getControlButton06ByIndex(1)) : new ImageButton(skin.getControlButton06ByIndex(2));
        speedButton.b1(true);
        speedButton.m0(1);
        speedButton.c0(-90.0F);
        speedButton.t0(0.95F);
        speedButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (gameState == statePlaying || speedButton.S1() || isExiting) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                changeSpeed();
                showToolTips(1);
                clickSound.play();
                super.k(event, x, y, pointer, button);
            }
        });

        routeButton = new ImageButton(skin.getToggleSmallButton());
        routeButton.b1(true);
        routeButton.m0(1);
        routeButton.c0(-90.0F);
        routeButton.t0(0.95F);
        routeButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (gameState == statePlaying || routeButton.S1() || isExiting) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                // The new order takes effect the next time arrangeLetters runs, which happens when
                // playback starts.
                routeMode = (routeMode == 0) ? 1 : 0;
                changeRoute();
                showToolTips(0);
                clickSound.play();
                super.k(event, x, y, pointer, button);
            }
        });
        changeRoute();

        optionsButton = new ImageButton(skin.getControlButton10());
        optionsButton.b1(true);
        optionsButton.m0(1);
        // optionsButton gets X1(true) here, and only the closing runnable of the routeButton
        // sequence in showOptions sets it back to X1(false).
        optionsButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (optionsButton.S1() || isExiting) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                optionsButton.X1(true);
                clickSound.play();
                showOptions();
                super.k(event, x, y, pointer, button);
            }
        });
        // All four buttons start at the same bottom-right spot; showOptions fans three of them out
        // to the left and gathers them back.
        optionsButton.q0(stage.b0() - optionsButton.K() - 30.0F, 20.0F);
        capButton.q0(stage.b0() - capButton.K() - 30.0F, 20.0F);
        speedButton.q0(stage.b0() - speedButton.K() - 30.0F, 20.0F);
        routeButton.q0(stage.b0() - routeButton.K() - 30.0F, 20.0F);

        letterModeButton = letterMode == 0 ? new ImageButton(skin.getControlButton14ByIndex(0))
                : letterMode == 1 ? new ImageButton(skin.getControlButton14ByIndex(1)) : new ImageButton(skin.getControlButton14ByIndex(2));
        letterModeButton.m0(1);
        letterModeButton.b1(true);
        letterModeButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (!inputLocked && !letterModeButton.S1()) {
                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (inputLocked || letterModeButton.S1() || isExiting) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.play();
                // toggleLetterMode runs from the runnable at the end of the press animation, so
                // the mode and its tooltip change only after the button has scaled back.
                letterModeButton.k(Actions.H(Actions.B(0.85F, 0.85F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                toggleLetterMode();
                            }
                        })));
                super.k(event, x, y, pointer, button);
            }
        });
        // Centres the play/pause pair horizontally: half the stage width minus half the two
        // buttons' combined width, 50 up from the bottom.
        buttonGroup.q0(stage.b0() / 2.0F - (playButton.K() + pauseButton.K()) / 2.0F, 50.0F);

        randomTooltip = new Label2(randomFlag == 0 ? "Acak ON" : "Random ON", skin.getTooltipLabel());
        // The x values match the places showOptions moves the buttons to (routeButton at L - 3K -
        // 30, speedButton at L - 2K - 20, capButton at L - K - 10); each tooltip is then centred
        // over that spot with +K/2 minus half its own width.
        randomTooltip.q0(routeButton.L() - 30.0F - routeButton.K() * 3.0F + routeButton.K() / 2.0F - randomTooltip.K() / 2.0F, routeButton.N() + routeButton.A());
        randomTooltip.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        randomTooltip.k(Actions.l());
        speedTooltip = new Label2("Speed 1x", skin.getTooltipLabel());
        speedTooltip.q0(speedButton.L() - 20.0F - speedButton.K() * 2.0F + speedButton.K() / 2.0F - speedTooltip.K() / 2.0F, speedButton.N() + speedButton.A());
        speedTooltip.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        speedTooltip.k(Actions.l());
        capTooltip = new Label2("Cap ON", skin.getTooltipLabel());
        capTooltip.q0(capButton.L() - 10.0F - capButton.K() * 1.0F + capButton.K() / 2.0F - capTooltip.K() / 2.0F, capButton.N() + capButton.A());
        capTooltip.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        capTooltip.k(Actions.l());
        letterTooltip = new Label2("Letter Name", skin.getTooltipLabel());
        letterTooltip.q0(letterModeButton.L() + letterModeButton.K() / 2.0F - letterTooltip.K() / 2.0F, letterModeButton.N() + letterModeButton.A());
        letterTooltip.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        letterTooltip.k(Actions.l());
        pausedTooltip = new Label2(" Paused ", skin.getTooltipLabelSmall());
        pausedTooltip.q0(buttonGroup.L() + pauseButton.K() - pausedTooltip.K() / 2.0F, buttonGroup.N() + pausedTooltip.A());
        pausedTooltip.h0(new Color(AudioBookManager.parseHexColor("f56f6f", 0.8F)));
        pausedTooltip.k(Actions.c(0.0F, 0.0F));

        mascot = new AnimatedSwan((Z.o_2) skin.getShipImage(), 1.0F);
        mascot.t0(4.0F);
        // Starts at screenWidth, past the right edge, at height 96, and enters by drifting left in
        // update().
        mascot.q0(screenWidth, 96.0F);

        // Layers from the bottom: beach at y 0, the animated strip on top of it, then topLine and
        // topBackground starting at the top of the strip. topBackground's height is the stage
        // height minus the beach and strip heights, so together they cover the screen.
        bottomBackground = new Image(skin.getBeachTexture());
        bottomBackground.v0(stage.b0(), bottomBackground.A());
        bottomBackground.q0(0.0F, 0.0F);
        bottomPanel = new AnimatedStrip(skin.getBlueSkyImage(), 1.0F);
        bottomPanel.v0(screenWidth, bottomPanel.A());
        bottomPanel.q0(0.0F, bottomBackground.N() + bottomBackground.A());
        topLine = new Image(skin.getBeachSkyImage());
        topLine.v0(stage.b0(), topLine.A());
        topLine.q0(0.0F, bottomPanel.N() + bottomPanel.A());
        topBackground = new Image(skin.getBlueSkyImage());
        topBackground.v0(stage.b0(), stage.X() - bottomBackground.A() - bottomPanel.A());
        topBackground.q0(0.0F, bottomPanel.N() + bottomPanel.A());

        // Preloads the sound for "a", the letter the front card shows when the screen opens.
        letterSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/abcen/a" + game.getAudioExtension(), Sound.class);
        // Sits after the stage in the multiplexer and reports no key as handled.
        inputAdapter = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();

        backButton = new ImageButton(skin.getControlButton09());
        backButton.m0(1);
        backButton.b1(true);
        backButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // Acts on the first pointer only, and clears backEnabled so that further presses
                // are ignored. backEnabled is not restored on this path because the screen is
                // left. openKeyboardButton uses the same flag, so back presses are refused while
                // the keyboard panel is moving.
                if (pointer <= 0 && backEnabled) {
                    backEnabled = false;
                    clickSound.play();
                    backButton.k(Actions.H(Actions.B(0.85F, 0.85F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
                            Actions.A(new Runnable() {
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
        backButton.q0(20.0F, 20.0F);
        letterModeButton.q0(backButton.L() + backButton.K() + 20.0F, backButton.N());

        backTooltipButton = new ImageButton(skin.getBackButton());
        backTooltipButton.q0(backButton.L() + backButton.K() / 2.0F - backTooltipButton.K() / 2.0F, backButton.N() + backButton.A() / 2.0F - backTooltipButton.A() / 2.0F);
        backTooltipButton.t0(0);
        backTooltipButton.b1(true);
        backTooltipButton.m0(1);
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backTooltipButton.V1(true);
        } else {
            backTooltipButton.V1(false);
        }
        backTooltipButton.X1(true);
        mascotActor.q0(30.0F, backButton.N() + backButton.A() - 40.0F);

        keyboardTab = new Label2("", skin.getGradeSettingsLabel());
        keyboardTab.b2().v(10.0F);
        keyboardTab.a2().h0(hiddenColor);
        // The tab is 200 wide on tablets and 185 otherwise, 80 high; premium users get the height
        // set to 80 again.
        float tabWidth = game.isTablet() ? 200 : 185;
        adHelper.getPurchaseManager().isPremium(game.getPlatformCode());
        keyboardTab.v0(tabWidth, 80.0F);
        if (adHelper.getPurchaseManager().isPremium(game.getPlatformCode())) {
            keyboardTab.j0(80.0F);
        }
        keyboardTab.b2().y(keyboardTab.A());
        // Right-aligned with a margin of 30 on tablets or 20 otherwise, plus the largest safe-area
        // inset, and top-aligned to the screen.
        keyboardTab.q0(stage.b0() - keyboardTab.K() - (game.isTablet() ? 30 : 20) - game.getSafeInsetMax(), screenHeight - keyboardTab.A());

        keyboardPanel = new Table();
        keyboardPanel.M1(new NinePatchDrawable(skin.getKeyboardBase()));
        keyboardPanel.z0(keyboardTab.K());
        // The panel height runs from the top of the options button to the bottom of the keyboard
        // tab.
        keyboardPanel.j0(screenHeight - keyboardTab.A() - optionsButton.N() - optionsButton.A());
        keyboardPanel.N1();
        keyboardPanel.K1(0.0F);
        keyboardPanel.q0(keyboardTab.L(), keyboardTab.N());

        openKeyboardButton = new ImageButton(skin.getMinPanelButton());
        openKeyboardButton.q0(keyboardTab.L() + keyboardTab.K() - openKeyboardButton.K() - 10.0F, keyboardTab.N() + 10.0F);
        openKeyboardButton.t0(1.0F);
        openKeyboardButton.m0(1);
        openKeyboardButton.b1(true);
        openKeyboardButton.Z1().h0(hiddenColor);
        openKeyboardButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // Refuses to act while a back press or a previous panel toggle is in progress;
                // openKeyboard sets backEnabled back to true when its animation finishes.
                if (!backEnabled || openKeyboardButton.S1() || isExiting) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                backEnabled = false;
                clickSound.play();
                openKeyboard();
                super.k(event, x, y, pointer, button);
            }
        });

        // Both cards start on the same centred spot, 40 above the middle: "a" in front and "b"
        // behind it. The case follows the saved uppercase setting and each card gets a random
        // palette colour.
        firstLetterButton = new Label2(uppercaseMode ? alphabet[0].toUpperCase() : alphabet[0].toLowerCase(), skin.pickLargeKeyboardLabel(game.isTablet()));
        firstLetterButton.m0(1);
        firstLetterButton.b1(true);
        firstLetterButton.m(new SpeakTapListener());
        firstLetterButton.b2().v(30.0F);
        firstLetterButton.h0(colorPalette[LearningGame.contentManager.randomInRange(0, colorPalette.length)]);
        firstLetterButton.q0(stage.b0() / 2.0F - firstLetterButton.K() / 2.0F, stage.X() / 2.0F - firstLetterButton.A() / 2.0F + 40.0F);

        secondLetterButton = new Label2(uppercaseMode ? alphabet[1].toUpperCase() : alphabet[1].toLowerCase(), skin.pickLargeKeyboardLabel(game.isTablet()));
        secondLetterButton.m0(1);
        secondLetterButton.b1(true);
        secondLetterButton.b2().v(30.0F);
        secondLetterButton.h0(colorPalette[LearningGame.contentManager.randomInRange(0, colorPalette.length)]);
        secondLetterButton.q0(stage.b0() / 2.0F - firstLetterButton.K() / 2.0F, stage.X() / 2.0F - firstLetterButton.A() / 2.0F + 40.0F);
        secondLetterButton.t0(0.7F);

        // index 1 always holds the letter currently shown in front
        letterButtons = new Array<Label2>();
        letterButtons.a(secondLetterButton);
        letterButtons.a(firstLetterButton);
        overlayGroup = new Group();
        overlayGroup.H0(secondLetterButton);
        overlayGroup.H0(firstLetterButton);
        // Run with route 1 at setup, so "a" is entry 0 of a shuffled list and the waiting card is
        // overwritten with a random letter instead of "b"; the order actually used is rebuilt when
        // playback starts.
        arrangeLetters(1);

        // Three clouds spread across the top edge of topLine at 0.4 alpha; A and C use the same
        // image.
        bgScrollA = new Image(skin.getCloudImages()[0]);
        bgScrollB = new Image(skin.getCloudImages()[1]);
        bgScrollC = new Image(skin.getCloudImages()[0]);
        bgScrollA.q0(0.0F, topLine.N() + topLine.A() - bgScrollA.A() / 2.0F);
        bgScrollB.q0(screenWidth / 2.0F - bgScrollB.K() / 2.0F, topLine.N() + topLine.A() - bgScrollA.A() / 2.0F);
        bgScrollC.q0(screenWidth - bgScrollC.K(), topLine.N() + topLine.A() - bgScrollA.A() / 2.0F);
        bgScrollA.h0(new Color(1.0F, 1.0F, 1.0F, 0.4F));
        bgScrollB.h0(new Color(1.0F, 1.0F, 1.0F, 0.4F));
        bgScrollC.h0(new Color(1.0F, 1.0F, 1.0F, 0.4F));

        dialogGroup = new Group();
        popupGroup = new Group();
        popupGroup.q0(0.0F, 0.0F);
        playerIdLabel = game.getConsole();

        stage.G(topBackground);
        stage.G(topLine);
        stage.G(bottomBackground);
        stage.G(bottomPanel);
        stage.G(bgScrollA);
        stage.G(bgScrollB);
        stage.G(bgScrollC);
        stage.G(mascot);
        pauseController.H0(overlayGroup);
        pauseController.H0(idleTimer);
        stage.G(mascotActor);
        stage.G(backTooltipButton);
        stage.G(dialogGroup);
        stage.G(backButton);
        stage.G(capButton);
        stage.G(speedButton);
        stage.G(routeButton);
        stage.G(optionsButton);
        stage.G(keyboardPanel);
        stage.G(keyboardTab);
        stage.G(openKeyboardButton);
        stage.G(buttonGroup);
        stage.G(pauseController);
        stage.G(randomTooltip);
        stage.G(speedTooltip);
        stage.G(capTooltip);
        stage.G(letterTooltip);
        stage.G(pausedTooltip);
        stage.G(popupGroup);
        popupGroup.H0(game.getInterstitialAdHelper());
        storeScreen = game.getPurchaseManager();
        stage.G(storeScreen);
        // Only non-premium users get the delayed continue dialog.
        if (!adHelper.getPurchaseManager().isPremium(game.getPlatformCode())) {
            showContinueDialog();
        }
        // The console label is on the stage only when the config enables it, and update()
        // refreshes its text only in that same case.
        if (soundEnabled) {
            stage.G(playerIdLabel);
        }

        keyboardButtons = new Label2[alphabet.length];
        keyboardTable = new Table();
        keyboardTable.K1(10.0F);
        keyboardButtons = new Label2[alphabet.length];
        // From here totalLetters is the 60-unit width and height of each key cell.
        totalLetters = 60;
        int column = 0;
        for (int i = 0; i < alphabet.length; i++) {
            keyboardButtons[i] = new Label2(alphabet[i], skin.selectKeyboardLabel(game.isTablet(), true));
            if (uppercaseMode) {
                keyboardButtons[i].f2(alphabet[i].toUpperCase());
            } else {
                keyboardButtons[i].f2(alphabet[i].toLowerCase());
            }
            keyboardButtons[i].q();
            keyboardButtons[i].b1(true);
            keyboardButtons[i].m0(1);
            keyboardButtons[i].v0(totalLetters, totalLetters);
            keyboardButtons[i].m(new KeyboardKeyListener(i));
            keyboardButtons[i].h0(AudioBookManager.parseHexColor("59ecfb", 1.0F));
            // Keys at even indices go in the left column and get an extra x(0.0F) on their cell;
            // after every second key a new row starts, so the 26 keys make 13 rows of two.
            if (i % 2 == 0) {
                keyboardTable.i1(keyboardButtons[i]).F(5.0F).I(totalLetters).n(totalLetters).x(0.0F);
            } else {
                keyboardTable.i1(keyboardButtons[i]).F(5.0F).I(totalLetters).n(totalLetters);
            }
            // two keys per row
            if (++column == 2) {
                keyboardTable.J1(0.0F).L1();
                column = 0;
            }
        }
        letterGrid = new ScrollPane(keyboardTable, skin.getButtonStyle());
        letterGrid.D1(true);
        letterGrid.B1(false);
        letterGrid.K1(true);
        letterGrid.C1(false);
        letterGrid.E1(false, true);
        letterGrid.L1(false);
        letterGrid.u1().f = game.getSkin().H("knobPinkRounded4");
        letterGrid.u1().e = game.getSkin().H("blank");
        // The scroll pane fills the panel width and all of its height except 30.
        keyboardPanel.i1(letterGrid).I(keyboardPanel.K() - 0.0F).n(keyboardPanel.A() - 30.0F).y(10.0F).v(0.0F).w(0.0F);

        // Clearing the processor before the multiplexer is rebuilt means no events reach a
        // half-built setup; the stage goes in first, so it sees events before inputAdapter.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.c();
        inputMultiplexer.b(stage);
        inputMultiplexer.b(inputAdapter);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Key code 4 is Android BACK. Catching it stops the system from closing the activity; the
        // host sends the back code (actionBackToMenu) instead.
        Gdx.input.setCatchKey(4, true);

        // The runnable at the end of this stage sequence sends the "LearningAlphabetEnglish" event
        // once the steps before it are done.
        stage.F(Actions.I(Actions.b(0.0F), Actions.g(0.4F), Actions.f(10.0F), Actions.A(new Runnable() {
            @Override
            public void run() {
                navigator.logEvent("LearningAlphabetEnglish");
            }
        })));
        overlayGroup.k(Actions.G(Actions.b(0.0F), Actions.g(0.8F)));
        // Puts the controls into the idle layout and highlights key 0, matching the "a" on the
        // front card.
        changeButtonCapStyle();
        disableOneKeyboardButton(0);
        mascotActor.setStateMode(0, 1);
        playerId = game.buildMediaReport();
        if (leftScore + rightScore < maxLevels * 2) {
            mascot.k(Actions.G(Actions.f(3.0F), Actions.A(new Runnable() {
                @Override
                public void run() {
                }
            })));
        }
        keyboardPanel.k(Actions.G(Actions.f(0.5F), Actions.n(0.0F, -(keyboardPanel.A() - 20.0F), 0.8F, Interpolation.C)));
        // Shown only during the first few app opens; see showBackButtonToolTips.
        showBackButtonToolTips();
    }

    @Override
    public void render() {
        // All per-frame movement lives in update(); render only passes the frame delta to the
        // stage and then calls P().
        stage.l(Gdx.graphics.getDeltaTime());
        stage.P();
    }

    @Override
    public void dispose() {
        // Set before any resource is released so that the checks in listeners and delayed
        // runnables stop new work. The unload calls then run roughly in reverse of the loads in
        // create().
        isExiting = true;
        if (letterSound != null) {
            letterSound.dispose();
        }
        game.analyticsTracker.unloadAlphabetAudio();
        game.analyticsTracker.unloadButtonAssets();
        skin.dispose();
        game.analyticsTracker.unloadPlayerAssets();
        assetLoader.dispose();
        game.analyticsTracker.unloadCommonAssets();
        stage.dispose();
    }

    /**
     * Rebuilds letterList for the given route and relabels the waiting card (index 0) from it;
     * every path returns true.
     */
    private boolean arrangeLetters(int routeMode) {
        letterList.clear();
        if (routeMode == 0) {
            for (int i = 0; i < alphabet.length; i++) {
                letterList.a(alphabet[i]);
            }
            // currentIndex comes from letterList.i on the front card's lowercase text and is
            // compared with 25 (alphabet.length - 1). At 25 or more the method returns before
            // currentPosition or the waiting card are touched, which is the "z" case handled by
            // the callers.
            currentIndex = letterList.i(letterButtons.get(1).d2().toString().toLowerCase(), false);
            if (currentIndex >= alphabet.length - 1) {
                return true;
            }
            // For example, with "c" in front currentIndex is 2, currentPosition becomes 3 and the
            // waiting card gets entry 3, "d", in the current case.
            currentPosition = currentIndex + 1;
            if (!uppercaseMode) {
                letterButtons.get(0).f2(letterList.get(currentIndex + 1).toLowerCase());
            }
            else {
                letterButtons.get(0).f2(letterList.get(currentIndex + 1).toUpperCase());
            }

        }
        else {

            // shuffled order, with the letter on screen moved to the front
            int[] numbers = LearningGame.contentManager.shuffledRange(0, alphabet.length - 1);
            // numbers comes from shuffledRange(0, 25) and must have at least 26 entries, because
            // each one indexes alphabet.
            for (int i = 0; i < alphabet.length; i++) {
                letterList.a(alphabet[numbers[i]]);
            }

            currentIndex = letterList.i(letterButtons.get(1).d2().toString().toLowerCase(), false);
            letterList.t(currentIndex);
            // Entry 0 is the front card's text as shown, so it may be uppercase while the others
            // are lowercase; the comparisons in playThemAll ignore case. The waiting card then
            // takes entry 1.
            letterList.j(0, letterButtons.get(1).d2().toString());
            if (!uppercaseMode) {
                letterButtons.get(0).f2(letterList.get(1).toLowerCase());
            }
            else {
                letterButtons.get(0).f2(letterList.get(1).toUpperCase());
            }

        }
        return true;
    }

    /**
     * Closes host ad dialogs, stores the settings, fades the screen out and then changes screen
     * based on game.checkAdAvailability(): 0 goes to the main menu, 3 goes to the offline ad
     * screen unless adsAllowed is false, 1 shows an interstitial first, and any other code leaves
     * the current screen in place.
     */
    private void backToMenu() {

        if (game.hasBannerAd()) {
            game.getBannerAdHelper().closeDialog2();
        }

        if (game.hasNativeAdHelper()) {
            game.getFruitMatchScreen().closeDialog4();
        }

        navigator.clearInterstitialShowing();
        // With the keyboard panel out, an Actions.l() action is queued on it before leaving.
        if (menuOpen) {
            keyboardPanel.k(Actions.l());
        }
        SaveData prefs = game.getRemoteConfig();
        // Stored in the order create() reads back: speed "0" for slow, case "1" for uppercase,
        // route as 0 or 1, then letter mode. For example slow, lowercase, shuffled, phonics gives
        // "0", "0", "1", "", "1", followed by both scores and three "0" fields.
        String musicState = currentSpeed == slowSpeed ? String.valueOf(0) : String.valueOf(1);
        String soundState = uppercaseMode ? String.valueOf(1) : String.valueOf(0);
        String previousScreenState = String.valueOf(routeMode);
        // setGroup(5) does not store the empty fourth argument, so letter mode is read back at
        // index 3.
        String musicVolume = "";
        String soundEffects = letterMode == 0 ? String.valueOf(0) : letterMode == 1 ? String.valueOf(1) : String.valueOf(2);
        String playerTotalScore = String.valueOf(leftScore);
        String playerTotalCoins = String.valueOf(rightScore);
        String playerNickname = "0";
        String playerAvatar = "0";
        String playerUniqueID = "0";
        prefs.setGroup(5, musicState, soundState, previousScreenState, musicVolume, soundEffects, playerTotalScore, playerTotalCoins, playerNickname, playerAvatar, playerUniqueID);

        overlayGroup.k(Actions.i(0.5f));
        stage.F(Actions.G(Actions.i(0.5f), Actions.A(new Runnable() {
            @Override
            public void run() {

                // checkAdAvailability() is called again in each branch test, so up to three calls
                // happen, and each one must return the same code for the branches to be
                // consistent.
                if (game.checkAdAvailability() == 0) {
                    game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adHelper), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                }
                else if (game.checkAdAvailability() == 3) {
                    if (adsAllowed) {
                        game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, navigator, adHelper, LearningGame.levelOne), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                    }
                    else {
                        game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adHelper), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                    }
                }
                else if (game.checkAdAvailability() == 1) {
                    navigator.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adHelper), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                        }
                    });

                }
            }
        })));
    }

    /**
     * Updates enabled state and the pause button image for the current gameState. While playing
     * every option is flagged with X1(true); while paused routeButton is left as it was; while
     * idle all of them are set to X1(false) and the pause button shows its start image.
     */
    private void changeButtonCapStyle() {
        if (gameState == statePlaying) {
            capButton.X1(true);
            speedButton.X1(true);
            routeButton.X1(true);
            letterModeButton.X1(true);
            pauseButton.Y1(skin.getMediaPlayer04Button());
        }
        else if (gameState == statePaused) {
            capButton.X1(false);
            speedButton.X1(false);
            letterModeButton.X1(true);
            pauseButton.Y1(skin.getMediaPlayer03Button());
        }
        else {
            capButton.X1(false);
            speedButton.X1(false);
            routeButton.X1(false);
            letterModeButton.X1(false);
            pauseButton.Y1(skin.getControlButton05());
        }

    }

    /**
     * Rewrites every key and both cards in the case given by uppercaseMode; the cap button image
     * is set on each loop pass. It always returns true.
     */
    private boolean changeCase() {
        for (int j = 0; j < keyboardButtons.length; j++) {
            if (uppercaseMode) {
                capButton.Y1(skin.getControlButton02());
                keyboardButtons[j].f2(alphabet[j].toUpperCase());
            }
            else {
                capButton.Y1(skin.getControlButton03());
                keyboardButtons[j].f2(alphabet[j].toLowerCase());
            }
        }
        if (uppercaseMode) {
            firstLetterButton.f2(firstLetterButton.d2().toString().toUpperCase());
            secondLetterButton.f2(secondLetterButton.d2().toString().toUpperCase());
        }
        else {
            firstLetterButton.f2(firstLetterButton.d2().toString().toLowerCase());
            secondLetterButton.f2(secondLetterButton.d2().toString().toLowerCase());
        }
        return true;
    }

    private void changeRoute() {
        if (routeMode == 1) {
            routeButton.Y1(skin.getToggleSmallButton());
        }
        else {
            routeButton.Y1(skin.getToggleSmallButton());
        }
    }

    /**
     * Toggles between the two speeds and changes the button image with them (index 2 for normal,
     * index 1 for slow).
     */
    private void changeSpeed() {
        if (currentSpeed == slowSpeed) {
            currentSpeed = normalSpeed;
            speedButton.Y1(skin.getControlButton06ByIndex(2));
        }
        else {
            currentSpeed = slowSpeed;
            speedButton.Y1(skin.getControlButton06ByIndex(1));
        }
    }

    /**
     * Cycles 0 to 1 to 2 and back to 0. Both paths show the letter tooltip and set the button
     * image to the index of the new mode.
     */
    private void toggleLetterMode() {
        if (letterMode == 0) {
            letterMode = 1;
            showToolTips(3);
            letterModeButton.Y1(skin.getControlButton14ByIndex(1));
            return;
        }
        if (letterMode == 1) {
            letterMode = 2;
        }
        else {
            letterMode = 0;
        }
        showToolTips(3);
        letterModeButton.Y1(skin.getControlButton14ByIndex(letterMode));
    }

    /**
     * true applies X1(true) and the "aef5fc" tint to every key for the length of playback; false
     * restores X1(false) and the "59ecfb" tint. It always returns true.
     */
    private boolean disableKeyboard(boolean status) {
        for (int currentIndex = 0; currentIndex < keyboardButtons.length; currentIndex++) {
            keyboardButtons[currentIndex].X1(status);
            if (status) {
                keyboardButtons[currentIndex].h0(AudioBookManager.parseHexColor("aef5fc", 1.0f));
            } else {
                keyboardButtons[currentIndex].h0(AudioBookManager.parseHexColor("59ecfb", 1.0f));
            }
        }
        return true;
    }

    /**
     * The key at index gets X1(true) and the "fdffd5" tint, and every other key gets the normal
     * state. An index outside 0..25 matches no key, so all keys end up in the normal state and
     * nothing is thrown.
     */
    private boolean disableOneKeyboardButton(int index) {
        for (int currentIndex = 0; currentIndex < keyboardButtons.length; currentIndex++) {
            if (currentIndex == index) {
                keyboardButtons[index].X1(true);
                keyboardButtons[currentIndex].h0(Color.n("fdffd5"));
            }
            else {
                keyboardButtons[currentIndex].X1(false);
                keyboardButtons[currentIndex].h0(AudioBookManager.parseHexColor("59ecfb", 1.0f));
            }
        }
        return true;
    }

    private void showContinueDialog() {

        // The dialog is anchored at the back button's position and starts only after
        // getAdDelaySeconds(). Platform code 2 gets the one-button mode with the
        // "offlineAdTextIOS" text; any other platform gets MODE_NONE with "continueAfterAd".
        gameCallbacks = game.getMenuScreen();
        dialogGroup.H0(gameCallbacks);
        dialogGroup.k(Actions.G(Actions.f(game.getAdDelaySeconds()), Actions.A(new Runnable() {
            @Override
            public void run() {
                // The delay can end after the screen has been disposed, and in that case the
                // dialog is not started.
                if (isExiting) {
                    return;
                }
                if (game.getPlatformCode() == 2) {
                    gameCallbacks.start(OfflineAdDialog.MODE_ONE_BUTTON, game.getAudioHelper().translate("offlineAdTextIOS", 1), backButton.L(), backButton.N());
                } else {
                    gameCallbacks.start(OfflineAdDialog.MODE_NONE, game.getAudioHelper().translate("continueAfterAd", 1), backButton.L(), backButton.N());
                }
            }
        })));
    }

    private void refreshAdState() {
        if (adHelper.getPurchaseManager().isPremium(game.getPlatformCode())) {
            navigator.hideBannerAd();
        }
        else {
            navigator.showBannerAd();
        }
    }

    // mouth shape for the given letter: final sound when vowelMode, else the opening sound
    private String phonemeFor(char ch, boolean vowelMode) {
        // Letters that no branch lists fall back to "e" in both modes; for example 'b' gives "e"
        // here and "i" in the opening branch, while 'k' gives "e" in both.
        if (vowelMode) {
            if (ch == 'a' || ch == 'h' || ch == 'y') {
                return "a";
            }
            if (ch == 'b' || ch == 'c' || ch == 'd' || ch == 'e' || ch == 'g' || ch == 'p' || ch == 't' || ch == 'v' || ch == 'z') {
                return "e";
            }
            if (ch == 'i') {
                return "i";
            }
            if (ch == 'l' || ch == 'n') {
                return "l";
            }
            if (ch == 'm') {
                return "m";
            }
            if (ch == 'o') {
                return "o";
            }
            if (ch == 'f' || ch == 'u') {
                return "u";
            }
            return "e";
        }

        if (ch == 'h' || ch == 'x' || ch == 'r') {
            return "a";
        }
        if (ch == 'b' || ch == 'c' || ch == 'd' || ch == 'e' || ch == 'g' || ch == 'p' || ch == 't' || ch == 'v' || ch == 'z') {
            return "i";
        }
        if (ch == 'u') {
            return "u";
        }
        if (ch == 'o') {
            return "o";
        }
        if (ch == 'm') {
            return "m";
        }

        return "e";
    }

    /**
     * Speaks the letter in front according to letterMode by queuing actions on idleTimer, so it
     * works in both idle and playback. The mouth actor returns to its idle pose at the end only if
     * gameState is still idle.
     */
    private void speakCurrentLetter() {
        // Mode 2 runs three mouth steps: the opening shape with the sound, then "e", then the
        // final shape. The Actions.f arguments between them are 0.7 then 1.2 at normal speed and
        // 1.0 then 1.5 at slow speed, followed by 0.5, for totals of 2.4 and 3.0. isBusy stays
        // true until the third step.
        if (letterMode == 2 && !Character.isDigit(letterButtons.get(1).d2().charAt(0))) {
            idleTimer.k(Actions.K(Actions.A(new Runnable() {
                @Override
                public void run() {
                    isBusy = true;
                    mascotActor.setPhoneme(phonemeFor(letterButtons.get(1).d2().toString().toLowerCase().charAt(0), false),
                            LearningGame.contentManager.rollIsOne());
                    letterSound.play();
                }
            }), Actions.f(currentSpeed == normalSpeed ? 0.7f : 1.0f), Actions.A(new Runnable() {
                @Override
                public void run() {
                    mascotActor.setPhoneme("e", LearningGame.contentManager.rollIsOne());
                }
            }), Actions.f(currentSpeed == normalSpeed ? 1.2f : 1.5f), Actions.A(new Runnable() {
                @Override
                public void run() {
                    mascotActor.setPhoneme(phonemeFor(letterButtons.get(1).d2().toString().toLowerCase().charAt(0), true),
                            LearningGame.contentManager.rollIsOne());
                    isSpeakingLetter = true;
                    isBusy = false;
                }
            }), Actions.f(0.5f), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (gameState == stateIdle) {
                        mascotActor.setStateMode(0, 1);
                    }
                }
            }))
            );
        }
        else {
            // Mode 0 shows the opening shape and plays the sound at once, then releases isBusy
            // after Actions.f(0.5f).
            if (letterMode == 0) {
                idleTimer.k(Actions.H(Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        mascotActor.setPhoneme(phonemeFor(letterButtons.get(1).d2().toString().toLowerCase().charAt(0), false),
                                LearningGame.contentManager.rollIsOne());
                        letterSound.play();
                        isSpeakingLetter = true;
                    }
                }), Actions.f(0.5f), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        isBusy = false;
                        if (gameState == stateIdle) {
                            mascotActor.setStateMode(0, 1);
                        }

                    }
                })));
            } else if (letterMode == 1) {
                // Mode 1 shows only the final mouth shape and releases isBusy in its first step.
                idleTimer.k(Actions.H(Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        mascotActor.setPhoneme(phonemeFor(letterButtons.get(1).d2().toString().toLowerCase().charAt(0), true),
                                LearningGame.contentManager.rollIsOne());
                        isSpeakingLetter = true;
                        isBusy = false;
                    }
                }), Actions.f(0.5f), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        isBusy = false;
                        if (gameState == stateIdle) {
                            mascotActor.setStateMode(0, 1);
                        }
                    }
                })));
            }
        }
    }

    /**
     * Sets selectedIndex to the alphabet position matching text, ignoring case. If nothing
     * matches, selectedIndex keeps its previous value.
     */
    private void getActiveKeyboard(String text) {
        for (int i = 0; i < keyboardButtons.length; i++) {
            if (alphabet[i].equalsIgnoreCase(text)) {
                selectedIndex = i;
                break;
            }
        }
    }

    private void showBackButtonToolTips() {

        // The tooltip appears only while the stored app-open count is 3 or less.
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        // The second of the two sequences ends by calling hideBackButtonToolTips, so the tooltip
        // removes itself without any user action.
        backTooltipButton.k(Actions.s(Actions.I(Actions.f(1.5f), Actions.n(0.0F, backButton.A() + 1.0f, 0.5F, Interpolation.C), Actions.f(0.25f),
                        Actions.n(0.0F, -5.0F, 0.25F, Interpolation.t)),
                Actions.J(Actions.f(1.5f), Actions.B(0.7f, 0.7f), Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C),
                        Actions.f(14.0F),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        })
                )));
    }

    private void hideBackButtonToolTips() {

        // This runs from a delayed action and returns once the screen is exiting.
        if (isExiting) {
            return;
        }

        backTooltipButton.k(Actions.s(Actions.H(Actions.n(0.0F, 4, 0.1F, Interpolation.C), Actions.f(0.3F), Actions.n(0.0F, -backButton.A() - 4.0f, 0.3F, Interpolation.t)),
                Actions.H(Actions.f(0.4F), Actions.D(0.7f, 0.7f, 0.3F, Interpolation.t), Actions.B(0.0f, 0.0f))
                ));
    }

    /**
     * Toggles the keyboard panel by ±(panel height − 30), depending on menuOpen. The button is
     * flagged X1(true) and highlighted for the whole animation. The final runnable flips menuOpen,
     * restores the button and sets backEnabled back to true, which had been cleared by the click
     * listener.
     */
    private void openKeyboard() {
        openKeyboardButton.X1(true);
        openKeyboardButton.Z1().h0(highlightColor);
        if (menuOpen) {
            openKeyboardButton.k(Actions.I(Actions.A(new Runnable() {
                @Override
                public void run() {
                    keyboardPanel.k(Actions.n(0.0F, -(keyboardPanel.A() - 30), 0.8F, Interpolation.C));
                }
            }), Actions.f(0.8F), Actions.x(-180, 0.4F, Interpolation.F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    openKeyboardButton.Y1(skin.getMinPanelButton());
                    openKeyboardButton.Z1().h0(hiddenColor);
                    openKeyboardButton.f1();
                    openKeyboardButton.X1(false);
                    menuOpen = false;
                    backEnabled = true;
                }
            })));
        } else {

            openKeyboardButton.k(Actions.I(Actions.A(new Runnable() {
                @Override
                public void run() {
                    keyboardPanel.k(Actions.n(0.0F, (keyboardPanel.A() - 30), 0.8F, Interpolation.B));
                }
            }), Actions.f(0.8F), Actions.x(180, 0.4F, Interpolation.F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    openKeyboardButton.Y1(skin.getMaxPanelButton());
                    openKeyboardButton.Z1().h0(hiddenColor);
                    openKeyboardButton.f1();
                    openKeyboardButton.X1(false);
                    menuOpen = true;
                    backEnabled = true;
                }
            })));
        }
    }

    /**
     * Opening fans the cap, speed and route buttons out to the left of their common start, each a
     * full width plus 10 further: with L = 1000 and K = 100 they end at 890, 780 and 670. Closing
     * sends all three back to optionsButton's position. In both directions only the route button's
     * sequence re-enables optionsButton at the end.
     */
    private void showOptions() {
        if (!optionsOpen) {
            optionsOpen = true;
            capButton.s0(-90f);
            speedButton.s0(-90f);
            routeButton.s0(-90f);
            optionsButton.k(Actions.s(Actions.x(360, 0.8F, Interpolation.C),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            capButton.k(Actions.t(Actions.x(+90, 0.8F, Interpolation.C),
                                    Actions.D(1.0f, 1.0f, 0.8F, Interpolation.C), Actions.q(capButton.L() - capButton.K() - 10, capButton.N(), 0.8F, Interpolation.C)));
                            speedButton.k(Actions.t(Actions.x(+90, 0.8F, Interpolation.C),
                                    Actions.D(1.0f, 1.0f, 0.8F, Interpolation.C), Actions.q((speedButton.L() - speedButton.K() * 2) - 20, speedButton.N(), 0.8F, Interpolation.C)));
                            routeButton.k(Actions.t(Actions.x(90, 0.8F, Interpolation.C),
                                    Actions.D(1.0f, 1.0f, 0.8F, Interpolation.C), Actions.G(Actions.q((routeButton.L() - routeButton.K() * 3) - 30, routeButton.N(), 0.8F, Interpolation.C),
                                            Actions.A(new Runnable() {
                                                @Override
                                                public void run() { optionsButton.X1(false); }}))));
                        }
                    })));
        }
        else {
            optionsOpen = false;
            optionsButton.k(Actions.s(Actions.x(-360, 0.8F, Interpolation.C),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            capButton.k(Actions.t(Actions.x(-90, 0.8F, Interpolation.B),
                                    Actions.D(0.95f, 0.95f, 0.8F, Interpolation.B), Actions.q(optionsButton.L(), optionsButton.N(),
                                    0.8F, Interpolation.B)));
                            speedButton.k(Actions.t(Actions.x(-90, 0.8F, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, 0.8F, Interpolation.B), Actions.q(optionsButton.L(), optionsButton.N(),
                                    0.8F, Interpolation.B)));
                            routeButton.k(Actions.t(Actions.x(-90, 0.8F, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, 0.8F, Interpolation.B), Actions.G(Actions.q(optionsButton.L(), optionsButton.N(),
                                            0.8F, Interpolation.B), Actions.A(new Runnable() {
                                        @Override
                                        public void run() { optionsButton.X1(false); }}))));

                        }
                    })));
        }
    }

    /**
     * Shared by the pause button and the host's pause message; it pauses the card group and shows
     * the repeating pause tooltip.
     */
    private void pausePlay() {
        pauseController.setPaused(true);
        gameState = statePaused;
        showPauseTootips(true);
        mascotActor.setStateMode(0, 1);
        changeButtonCapStyle();
    }

    private void showPauseTootips(boolean show) {
        // While paused the tooltip loops fading in and out; on hide, p() is called and a single
        // fade to 0 is queued.
        if (show) {
            pausedTooltip.p();
            pausedTooltip.k(Actions.k(Actions.I(Actions.d(1.0F, 0.5F, Interpolation.a),
                    Actions.f(2.0F),
                    Actions.d(0.0F, 0.5F, Interpolation.a),
                    Actions.f(1.0F))
            ));
        } else {
            pausedTooltip.p();
            pausedTooltip.k(Actions.F(Actions.d(0.0F, 0.5F, Interpolation.a)));
        }
    }

    /**
     * flag picks the tooltip: 0 route, 1 speed, 2 case, 3 letter mode. The first three are
     * positioned from optionsButton's x, which is where the fanned-out buttons started.
     */
    private void showToolTips(int flag) {

        // Show Random Mode Tooltip
        if (flag == 0) {
            randomTooltip.f2(routeMode == 1 ? (randomFlag == 0 ? "Acak ON" : "Random ON") : (randomFlag == 0 ? "Acak ON" : "Random OFF"));
            randomTooltip.p();
            randomTooltip.q0(optionsButton.L() - 30.0f - routeButton.K() * 3.0f + routeButton.K() / 2.0f - randomTooltip.K() / 2.0f, routeButton.N() + routeButton.A());
            randomTooltip.k(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F), Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }

        // Show Speed Mode Tooltip
        if (flag == 1) {
            speedTooltip.f2(currentSpeed == slowSpeed ? "Speed 1x" : "Speed 2x");
            speedTooltip.p();
            speedTooltip.q0(optionsButton.L() - 20.0f - speedButton.K() * 2.0f + speedButton.K() / 2.0f - speedTooltip.K() / 2.0f, speedButton.N() + speedButton.A());
            speedTooltip.k(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F), Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }

        // Show Caps Mode Tooltip
        if (flag == 2) {
            capTooltip.f2(uppercaseMode ? "Cap ON" : "Cap OFF");
            capTooltip.p();
            capTooltip.q0(optionsButton.L() - 10.0f - capButton.K() * 1.0f + capButton.K() / 2.0f - capTooltip.K() / 2.0f, capButton.N() + capButton.A());
            capTooltip.k(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F), Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }

        // Show Letter Mode Tooltip
        if (flag == 3) {
            letterTooltip.f2(letterMode == 0 ? "Letter Name" : letterMode == 1 ? "Phonics" : "LN + Phonics");
            letterTooltip.p();
            letterTooltip.q0(letterModeButton.L() + letterModeButton.K() / 2.0f - letterTooltip.K() / 2.0f, letterModeButton.N() + letterModeButton.A());
            letterTooltip.k(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F), Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }
    }

    /**
     * One playback step: speak the front letter, animate the front card, rotate the cards and load
     * the next sound, then either recurse or run the ending. The step uses 0.5f, or 4.5f in letter
     * mode 2, as the Actions.f argument before the card moves, which leaves room for the longer
     * speech sequence of that mode.
     */
    private void playThemAll() {

        overlayGroup.T0().get(1).k(Actions.K(Actions.A(new Runnable() {
            @Override
            public void run() {
                speakCurrentLetter();
                repeatCount++;
            }
        }), Actions.f(letterMode == 2 ? 4.5f : 0.5f), Actions.q(overlayGroup.T0().get(1).L(), stage.X(),
                currentSpeed, Interpolation.o),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {

                        isSpeakingLetter = false;
                        // The leaving card is relabelled with the letterList entry after
                        // currentPosition, so that when it comes back as the waiting card it shows
                        // the next letter. With "a" in front and "b" waiting, currentPosition goes
                        // from 1 to 2 and this card gets "c". At position 25 it keeps its text.
                        if (currentPosition < alphabet.length - 1) {
                            currentPosition++;
                            letterButtons.get(1).f2(uppercaseMode ? letterList.get(currentPosition).toUpperCase() :
                                    letterList.get(currentPosition).toLowerCase());
                        }
                        overlayGroup.T0().get(1).q();
                        overlayGroup.T0().get(1).h0(colorPalette[LearningGame.contentManager.randomInRange(0, colorPalette.length)]);
                        // The card that was waiting gets a tap listener, is scaled back up and is
                        // re-centred, 40 above the middle, where the front card sits.
                        overlayGroup.T0().get(0).m(new SpeakTapListener());
                        overlayGroup.T0().get(0).k(Actions.D(1.0F, 1.0F, currentSpeed, Interpolation.o));
                        overlayGroup.T0().get(0).G0();
                        overlayGroup.T0().get(0).q0(stage.b0() / 2.0f - firstLetterButton.K() / 2.0f, stage.X() / 2.0f - firstLetterButton.A() / 2.0f + 40);
                        overlayGroup.T0().get(0).t0(0.7f);
                        letterButtons.A();
                        currentLetter = letterButtons.get(1).d2().toString().toLowerCase();
                        // The next front letter's sound is loaded here so that speakCurrentLetter
                        // in the next step plays the right file.
                        letterSound = null;
                        letterSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/abcen/" + currentLetter + game.getAudioExtension(), Sound.class);

                    }
                }), Actions.f(0.8f), Actions.A(new Runnable() {
            @Override
            public void run() {
                currentLetter = letterButtons.get(1).d2().toString().toLowerCase();
                // The sequence ends when the front letter equals the last letterList entry,
                // ignoring case: "z" in alphabetical order, or whatever letter the shuffle put
                // last.
                if (!currentLetter.equalsIgnoreCase(letterList.get(alphabet.length - 1))) {

                    playThemAll();
                }
                else {
                    speakCurrentLetter();

                    // The final letter is spoken and then, after Actions.f of 2.0, or 4.0 in
                    // letter mode 2, the tap sound plays and the mouth actor enters state 1.
                    // Another 1.5 later everything returns to idle with "a" waiting and the
                    // keyboard enabled.
                    mascotActor.k(Actions.I(Actions.f(letterMode != 2 ? 2.0f : 4.0f), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            tapSound.play();
                            mascotActor.setStateMode(1, 1);
                        }
                    }), Actions.f(1.5f), Actions.A(new Runnable() {
                        @Override
                        public void run() {

                            pauseButton.Y1(skin.getControlButton05());

                            idleTimer.p();
                            gameState = stateIdle;
                            currentPosition = 1;
                            letterButtons.get(0).f2("a");
                            changeButtonCapStyle();
                            disableKeyboard(false);
                            mascotActor.setStateMode(0, 1);

                        }
                    })));
                }
            }
        })));

    }

    @Override
    public void fromMainActivity(int message) {
        if (message == LearningGame.actionLoadBanner && !game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            game.getAdActions().loadBannerAd();
        }
        if (message == LearningGame.actionBackToMenu) {
            backToMenu();
        }
        if (message == LearningGame.actionPremiumPurchased) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (message == LearningGame.actionOpenStore) {
            storeScreen.showStore(0);
        }
        // The pause request only stops an active run; idle and paused states are left alone.
        if (message == LearningGame.actionPausePlayback && gameState == statePlaying) {
            pausePlay();
        }
        if (message == LearningGame.actionCodeNineteen) {
            // While adsAllowed is false, backToMenu sends availability code 3 to the main menu
            // instead of the offline ad screen; actionCodeTwenty sets it back to true after an
            // Actions.f(30.0F) step on dialogGroup.
            adsAllowed = false;
        }
        if (message == LearningGame.actionRewardEarned) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (message == LearningGame.actionCodeTwenty) {
            if (dialogGroup != null) {
                dialogGroup.k(Actions.G(Actions.f(30.0F), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        adsAllowed = true;
                    }
                })));
            }
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize(int width, int height) {
        stage.a0().n(width, height, true);
    }

    @Override
    public void resume() {
        // Both calls go to the shared asset manager: h0() and then G().
        game.analyticsTracker.assetManager.h0();
        game.analyticsTracker.assetManager.G();
    }

    @Override
    public void update() {
        // After timeLimit has elapsed the screen logs its value in whole seconds, for example
        // 14000000000 / 1000000000 = 14, and it does so only once.
        if (!timeoutFired && TimeUtils.c(lastTickTime) > timeLimit) {
            timeoutFired = true;
            lastTickTime = TimeUtils.b();
            game.logMenuOpened(timeLimit / 1000000000L);
        }
        if (soundEnabled) {
            playerIdLabel.T0(playerId + game.buildMemoryReport());
        }
        // Clouds A and C re-enter at screenWidth plus their width and B at screenWidth, so they
        // reappear at different offsets once each has gone a full width past the left edge.
        bgScrollA.q0(bgScrollA.L() - scrollSpeed, bgScrollA.N());
        if (bgScrollA.L() <= -bgScrollA.K()) {
            bgScrollA.q0(screenWidth + bgScrollA.K(), bgScrollA.N());
        }
        bgScrollB.q0(bgScrollB.L() - scrollSpeed, bgScrollB.N());
        if (bgScrollB.L() <= -bgScrollB.K()) {
            bgScrollB.q0(screenWidth, bgScrollB.N());
        }
        bgScrollC.q0(bgScrollC.L() - scrollSpeed, bgScrollC.N());
        if (bgScrollC.L() <= -bgScrollC.K()) {
            bgScrollC.q0(screenWidth + bgScrollC.K(), bgScrollC.N());
        }
        mascotActor.updateFrame();
        mascot.animate();
        mascot.q0(mascot.L() - 0.05F, mascot.N());
        if (mascot.L() <= -mascot.K()) {
            mascot.q0(screenWidth + 100.0F, mascot.N());
        }
        bottomPanel.advance();
    }

    /**
     * Listener on the letter cards. It ignores presses from any button other than the primary one
     * and speaks the front letter only while idle and not busy.
     */
    class SpeakTapListener extends ClickListener {

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            if (button > 0) {
                return false;
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            // The check on isBusy, together with isBusy being set at the start here, means a
            // second tap while a letter is still being spoken does nothing. speakCurrentLetter
            // clears the flag again when it finishes.
            if (gameState != statePlaying && gameState != statePaused && !isBusy && !isExiting) {
                isBusy = true;
                mascotActor.setStateMode(6, currentSpeed == slowSpeed ? 0 : 1);
                overlayGroup.T0().get(1).k(Actions.G(Actions.B(0.98F, 0.98F), Actions.D(1.0F, 1.0F, 0.5F, Interpolation.P)));
                // letterProgress goes up by 0.2 per tap and returns to 0 once it reaches 1.0.
                letterProgress += 0.2F;
                if (letterProgress >= 1.0F) {
                    letterProgress = 0.0F;
                }
                speakCurrentLetter();
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }

    /**
     * Listener on each keyboard key; keyIndex is the key's position in alphabet.
     */
    class KeyboardKeyListener extends ClickListener {
        int keyIndex;

        public KeyboardKeyListener(int keyIndex) {
            this.keyIndex = keyIndex;
        }

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            if (gameState != statePlaying && gameState != statePaused && !inputLocked && !isBusy) {
                return super.i(event, x, y, pointer, button);
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            // Key presses count only while idle and not busy. Pressing the key that is already
            // selected returns early without a sound or any change.
            if (gameState != statePlaying && gameState != statePaused && !isBusy && !isExiting) {
                if (keyIndex == selectedIndex) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                // inputLocked blocks the letter-mode button until the runnable at the end of this
                // key's sequence clears it.
                inputLocked = true;
                clickSound.play();
                selectedIndex = keyIndex;
                disableOneKeyboardButton(keyIndex);
                keyboardButtons[keyIndex].k(Actions.J(Actions.B(0.9F, 0.9F), Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                String shownLetter = letterButtons.get(1).d2().toString();
                                // The front card and its sound change only when the chosen letter
                                // differs from the card, ignoring case. The new sound path is
                                // built from the lowercase alphabet entry.
                                if (!shownLetter.equalsIgnoreCase(alphabet[keyIndex])) {
                                    if (uppercaseMode) {
                                        letterButtons.get(1).f2(alphabet[keyIndex].toUpperCase());
                                    } else {
                                        letterButtons.get(1).f2(alphabet[keyIndex].toLowerCase());
                                    }
                                    letterSound = null;
                                    letterSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/abcen/" + alphabet[keyIndex] + game.getAudioExtension(), Sound.class);
                                }
                            }
                        }), Actions.f(0.8F), Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                inputLocked = false;
                            }
                        })));
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }
}
