/*
 * Runs a syllable practice screen. create() reads saved settings and counters, builds every widget
 * and a pool of 15 syllableButtons, then schedules throwWords. setupWordRow fills wordParts with a
 * syllable's characters, the syllable itself and two rows of example words, one string per pool
 * slot. computeWordPositions and layoutWordPositions turn those slots into targets and paths from
 * cursorPoint, and update() moves the slots along them while wordsThrowing is true, with phaseOne
 * choosing outbound or return. LetterListener picks a new syllable, SyllableListenerDummy plays
 * one slot, and the pause button plays every slot through playSyllableSequence; currentState,
 * inputLocked and phaseOne gate every listener and Runnable.
 */
package app.alphabet;

import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.chick.AnimatedStrip;
import app.chick.AnimatedSwan;
import app.chick.MouthAnimationActor;
import app.chick.ParticleEffectActor;
import app.chick.PausableGroup;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.store.StoreScreen;
import app.ui.GameSkin;
import app.ui.PlayerAnimations;
import app.widgets.PremiumOverlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;


import n0.p_2;

import u0.j_2;
import u0.s_2;
import u0.t_2;

/**
 * All widgets, sounds and flow flags live in fields shared by the methods, listeners and Runnables
 * below. Most of them are only assigned in create(), so no other method that touches them may run
 * before create().
 */
public class SyllableScreen extends BaseScreen {
    private int scrollLimit;
    private float stageHeight;
    private X.d_2 bellSound;
    private float stageWidth;
    /**
     * Per-slot progress along the current path. update() raises it by the frame delta once that
     * slot's letterDelays entry has run out. A slot stops moving at 1, and update() subtracts 1
     * from every entry when the last active slot gets there.
     */
    private float[] letterProgress;
    private AnimatedSwan cloudActor;
    private AnimatedStrip groundStrip;
    private String[] exampleWords1;
    private String[] exampleWords2;
    private l0.f_2 batchRenderer;
    private u0.g_2 highlightImage;
    /**
     * Remaining start delay per pool slot. resetWaveOffsets refills it and update() lowers it by
     * the frame delta; a slot does not move while its entry is above 0.
     */
    private float[] letterDelays;
    private t_2 speedLabel;
    private t_2 capLabel;
    private X.d_2 winSound;
    private Z.g_2 starEffect;
    private t_2 pausedLabel;
    private ParticleEffectActor starEffectActor;
    /**
     * The list entry now shown. It is matched against button strings with equalsIgnoreCase, so
     * caps mode does not break matches. It decides which slots get entry 0 of bgColorsLight and
     * which letterButtons entry gets X1(true) in highlightSelected.
     */
    private String currentSyllable;
    private Z.g_2 donutEffect;
    private u0.h_2 speedButton;
    private u0.h_2 correctCounterButton;
    private ParticleEffectActor donutEffectActor;
    private u0.h_2 optionsButton;
    private u0.h_2 wrongCounterButton;
    /**
     * Saved progress counters. create() reads them from fields 5 and 6 of exportZoo() and clamps
     * them to game.getMaxValue(); setPoints and setGroup write them back. addScore never lets
     * either one pass targetCount.
     */
    private int correctCount;
    private int wrongCount;
    private X.d_2 dingSound;
    private t_2 infoButton;
    private j_2 correctLabel;
    private u0.h_2 panelButton;
    private j_2 wrongLabel;
    private u0.h_2 letterNameToggle;
    private u0.g_2 leftProgressBar;
    private t_2 letterNameLabel;
    private u0.g_2 leftProgressFill;
    private X.d_2 clickCluckSound;
    private u0.h_2 stopButton;
    private u0.g_2 rightProgressBar;
    private u0.h_2 randomToggleButton;
    private u0.h_2 pauseButton;
    private u0.g_2 rightProgressFill;
    private t_2 randomExamplesLabel;
    private u0.f_2 pauseGroup;
    private u0.g_2 plusOneImage;
    private u0.f_2 randomGroup;
    private u0.g_2 plusTwoImage;
    private u0.g_2 plusThreeImage;
    private s0.h_2 stage;
    private X.d_2 finishSound;
    private String[] groupZeroWords;
    private u0.h_2 homeButton;
    private String[] groupOneWords;
    private InputAdapter backKeyListener;
    private u0.g_2 leftScoreBg;
    private String[] groupTwoWords;
    private InputMultiplexer inputMux;
    private u0.g_2 rightScoreBg;
    private String[] groupThreeWords;
    private u0.g_2 sparkleImage;
    private String[] groupFourWords;
    private u0.g_2 topSky;
    /**
     * One entry per line of currentWords, rebuilt by rebuildSyllableButtons whenever the list
     * changes. Index i here is the index handed to LetterListener and compared with
     * freeLetterCount.
     */
    private t_2[] letterButtons;
    /**
     * Fixed pool of 15 slots, created once in create() and reused for every syllable. For a
     * syllable of n characters, slots 0 to n-1 hold the characters and slot n the whole syllable;
     * the following slots hold exampleWords1 and then exampleWords2. So n + 1 plus both example
     * counts must stay at most 15.
     */
    private t_2[] syllableButtons;
    /**
     * Case flag that changeCase, loadWords and rebuildSyllableButtons apply to both letterButtons
     * and the active syllableButtons; setGroup saves it.
     */
    private boolean capsOn;
    private u0.g_2 touchProxyImage;
    private u0.h_2 capsButton;
    private u0.h_2 keyboardButton;
    private X.d_2 voiceSound;
    private X.d_2[] abcSounds;
    private u0.h_2 backButton;
    private X.d_2[] phonicsSounds;
    private u0.h_2 moreButton;
    private PausableGroup gameGroup;
    private s_2 keyboardPanel;
    private s0.e_2 wordGroup;
    private StoreScreen storeScreen;
    private s_2 letterTable;
    private PremiumOverlay premiumOverlay;
    private u0.m_2 letterScroll;
    private GameSkin skin;
    private s0.e_2 delayGroup;
    private X.d_2 clickSound;
    private s0.e_2 overlayGroup;
    private u0.g_2 groundBar;
    private u0.g_2 middleBar;
    private j_2 versionLabel;
    /**
     * The active list chosen by setLevelWords. Each entry is split on '#'. Its first part labels a
     * letterButtons entry, and setupWordRow reads the example lists from the same entry.
     */
    private String[] currentWords;
    private String statusPrefix;
    private PlayerAnimations animations;
    private u0.g_2 scrollA;
    private MouthAnimationActor mouthActor;
    private u0.g_2 scrollB;
    private int letterButtonWidth;
    private u0.g_2 scrollC;
    private int layoutWidthHint;
    public final String[] consonants = {"b", "c", "d", "f", "g", "h", "j", "k", "l", "m", "n", "p", "q", "r", "s",
            "t", "v", "w", "x", "y", "z", "ng", "ny"};
    private String currentWord = "B";
    private String[] vowels = {"a", "i", "u", "e", "o"};
    private int rowCounter = 0;
    private int rowIndex = 0;
    private String currentLetter = "";
    private String previousLetter = "";
    /**
     * Filled inside moveCursorTo's Runnable from getCenter, so it reflects the target at the
     * moment the Runnable runs, not when moveCursorTo was called.
     */
    private p_2 selectedPosition = new p_2();
    /**
     * Row of the slot the highlight was last sent to. throwWords and LetterListener reset it to 0,
     * and SyllableListenerDummy sets it to index / 3.
     */
    private int cursorRow = 0;
    private boolean speaking = false;
    private boolean optionsOpen = false;
    /**
     * currentSpeed only ever holds normalSpeed or slowSpeed, which is why the == comparisons in
     * changeSpeed, showToolTips, backToMenu and the listeners hold. It is also the f(...) argument
     * between the steps of playSyllableSequence.
     */
    private float normalSpeed = 1.0F;
    private float slowSpeed = 0.3F;
    private float currentSpeed = 1.0F;
    /**
     * Three play states held in currentState. It stays stateNormal until the pause button starts
     * playback, is statePlaying during playSyllableSequence and statePaused after pausePlay. The
     * stop button and the end of a sequence return it to stateNormal, and changeButtonCapStyle
     * follows each change.
     */
    private int stateNormal = 0;
    private int statePaused = 1;
    private int statePlaying = 2;
    private int currentState = 0;
    /**
     * Target coordinates per pool slot. computeWordPositions writes them and layoutWordPositions
     * reads them; both arrays have 15 entries to match syllableButtons.
     */
    private float[] letterX = new float[15];
    private float[] letterY = new float[15];
    private float baseX = 190.0F;
    private float rowBaseY = 370.0F;
    private float letterSpacing = 5.0F;
    private float lineSpacing = 10.0F;
    private float buttonW = 58.0F;
    private float buttonHeightBase = 74.0F;
    private float buttonH = 54.0F;
    private float[] spareX = new float[15];
    private float[] spareY = new float[15];
    private float rightEdge = 800.0F;
    private float rowY = 370.0F;
    private float minSpacing = 100.0F;
    private float dimAlpha = 0.3F;
    /**
     * Only entries 0 and 4 are read in this file: entry 0 for a slot or button whose string equals
     * currentSyllable, and entry 4 for every other one. bgColorsBright is used the same way while
     * a slot is being played.
     */
    private Y.b_2[] bgColorsLight = {new Y.b_2(0.9411765F, 0.6392157F, 0.6392157F, 1.0F),
            new Y.b_2(0.8509804F, 0.6392157F, 0.9411765F, 1.0F), new Y.b_2(0.6392157F, 0.92941177F, 0.9411765F, 1.0F),
            new Y.b_2(0.654902F, 0.9411765F, 0.6392157F, 1.0F), new Y.b_2(0.9411765F, 0.9098039F, 0.6392157F, 1.0F)};
    private Y.b_2[] bgColorsBright = {new Y.b_2(0.9372549F, 0.47058824F, 0.47058824F, 1.0F),
            new Y.b_2(0.8117647F, 0.48235294F, 0.9490196F, 1.0F), new Y.b_2(0.40392157F, 0.8392157F, 0.85490197F, 1.0F),
            new Y.b_2(0.47843137F, 0.94509804F, 0.4509804F, 1.0F),
            new Y.b_2(0.9372549F, 0.88235295F, 0.42352942F, 1.0F)};
    private Y.b_2[] spareColors = new Y.b_2[15];
    /**
     * Blocks taps while a throw or a single-slot playback is running. LetterListener and
     * SyllableListenerDummy set it. The end of an outbound run in update() clears it, and so does
     * the last Runnable of a slot tap. Most button listeners return early while it is true.
     */
    private boolean inputLocked = false;
    /**
     * Amount subtracted from the first coordinate of scrollA, scrollB and scrollC on every
     * update() call, whatever the frame time.
     */
    float scrollStep = 0.2F;
    private long lastFrameNanos = 0L;
    /**
     * Elapsed-time threshold for the one-time logMenuOpened call in update(). create() replaces
     * this default with contentManager.timeLimitFor(...). update() logs the value divided by
     * 1000000000, so the default 14000000000 would be logged as 14.
     */
    private long timeLimitNanos = 14000000000L;
    private boolean timeUp = false;
    private int hintCount = 0;
    /**
     * Cap for each counter. create() overwrites it with game.getMaxValue(); both counters together
     * are full at targetCount * 2.
     */
    private int targetCount = 50;
    /**
     * Grows by 0.2 per slot tap in SyllableListenerDummy and goes back to 0 when it reaches 1.0
     * and a point is added.
     */
    private float sequenceProgress = 0.0F;
    /**
     * The home and keyboard toggle listeners clear it, so repeated taps are ignored.
     * openKeyboard's last Runnable sets it true again.
     */
    private boolean canClick = true;
    private boolean showVersionText = false;
    private boolean syllablesLocked = false;
    /**
     * One path object per pool slot. layoutWordPositions gives each one three points, and update()
     * calls j and c on it with that slot's eased progress.
     */
    private Array<n0.b_2<p_2>> pathList = new Array<>();
    /**
     * Two control points per slot, created in create(). Outbound runs use entry 0 as the middle
     * point and entry 1 as the target; return runs use entry 0 as the target and entry 1 as the
     * middle point.
     */
    private Array<p_2> curvePoints0 = new Array<>();
    private Array<p_2> curvePoints1 = new Array<>();
    private Array<p_2> curvePoints2 = new Array<>();
    private Array<p_2> curvePoints3 = new Array<>();
    private Array<p_2> curvePoints4 = new Array<>();
    private Array<p_2> curvePoints5 = new Array<>();
    private Array<p_2> curvePoints6 = new Array<>();
    private Array<p_2> curvePoints7 = new Array<>();
    private Array<p_2> curvePoints8 = new Array<>();
    private Array<p_2> curvePoints9 = new Array<>();
    private Array<p_2> curvePoints10 = new Array<>();
    private Array<p_2> curvePoints11 = new Array<>();
    private Array<p_2> curvePoints12 = new Array<>();
    private Array<p_2> curvePoints13 = new Array<>();
    private Array<p_2> curvePoints14 = new Array<>();
    /**
     * Single point near mouthActor, recomputed at the start of layoutWordPositions. Every path
     * holds this same instance, as its first point on outbound runs and its last point on return
     * runs.
     */
    private p_2 cursorPoint = new p_2();
    /**
     * Per-slot points handed to each path's j(...) and c(...) in update(); the f and g of
     * startPoints then place the slot.
     */
    private Array<p_2> startPoints = new Array<>();
    private Array<p_2> endPoints = new Array<>();
    /**
     * While true, update() moves the active slots along their paths. throwWords sets it from a
     * Runnable and startThrow sets it directly; update() clears it when the last active slot
     * finishes.
     */
    private boolean wordsThrowing = false;
    private float unusedStep = 0.01F;
    /**
     * Direction of the next run. When true, slots travel out from cursorPoint and t0 gets the
     * rising eased value; when false, they travel back toward cursorPoint. update() flips it each
     * time a run ends.
     */
    private boolean phaseOne = true;
    private int selectedLetter = 0;
    /**
     * Length of letterDelays, letterProgress, pathList and the point lists; wordParts.size must
     * not exceed it.
     */
    private int maxActiveWords = 15;
    private boolean letterNamesMode = false;
    /**
     * Either 0 or 1 after the clamp in create(). When it is 1, setupWordRow calls C() on
     * exampleGroups before reading the two example lists; setupExampleToggle also picks its label
     * text from it.
     */
    private int exampleMode = 0;
    private int languageIndex = 0;
    private boolean keyboardOpen = false;
    private Y.b_2 normalTint = new Y.b_2(new Y.b_2(538976511));
    private Y.b_2 pressedTint = new Y.b_2(new Y.b_2(-1740279553));
    private boolean disposed = false;
    /**
     * Entries with an index up to and including this value are free. With 9, indices 0 to 9 (ten
     * entries) get the free tint and respond normally, and from index 10 on non-premium players
     * get premiumOverlay. highlightSelected raises it to letterButtons.length for premium players.
     */
    public int freeLetterCount = 9;
    /**
     * Gates the offline ad screen in backToMenu. fromMainActivity clears it on actionCodeNineteen
     * and sets it again through delayGroup on actionCodeTwenty.
     */
    private boolean offlineAdAllowed = true;
    private String[] groupNames = {"Group I", "Group II", "Group III", "Group IV"};
    /**
     * Index into the four word lists (0 to 3) that is handed to setLevelWords. create() forces it
     * to 0 for non-premium players.
     */
    private int selectedGroup = 0;
    private com.badlogic.gdx.utils.T_2 timer = new com.badlogic.gdx.utils.T_2();
    private s0.b_2 tutorialCard = new s0.b_2();
    /**
     * Extra value added to the first f(...) of playSyllableSequence. It is set back to 0 before
     * each later step, so only the first slot of a run can get the extra.
     */
    private float syllableDelay = 0.0F;
    /**
     * Slot being played by playSyllableSequence. The sequence ends when it reaches wordParts.size;
     * the stop button and the pause listener set it back to 0.
     */
    private int currentSyllableIndex = 0;
    private float pulseScale = 1.15F;
    private int syllablePhase = 2;
    /**
     * Parts of the current entry split on '#', refilled by setupWordRow for each syllable.
     */
    private Array<String> exampleGroups = new Array<>();
    /**
     * Strings for the active pool slots, in slot order. Its size decides how many slots loadWords,
     * update() and the playback loops touch. setupWordRow hands it to unloadWords before clearing
     * it, so the previous syllable's assets are released.
     */
    private Array<String> wordParts = new Array<>();
    private int tappedRow = 0;
    private LearningGame game;
    private AdController adController;
    private ScreenNavigator navigator;

    /**
     * Only stores the three collaborators; nothing is loaded or built until create() runs.
     */
    public SyllableScreen(LearningGame game, ScreenNavigator navigator, AdController adController) {
        this.game = game;
        this.adController = adController;
        this.navigator = navigator;
    }

    /**
     * Returns entry 0 of bgColorsLight when the slot's d2() string equals currentSyllable,
     * ignoring case, and entry 4 otherwise. showSyllableEntrance uses it to return played slots to
     * their resting value.
     */
    private Y.b_2 getLetterColor(int index) {
        if (syllableButtons[index].d2().toString().equalsIgnoreCase(currentSyllable)) {
            return bgColorsLight[0];
        }
        return bgColorsLight[4];
    }

    /**
     * Same test as getLetterColor, but it returns from bgColorsBright. playSyllableSequence passes
     * the result while a slot is being played.
     */
    private Y.b_2 getLetterColorDark(int index) {
        if (syllableButtons[index].d2().toString().equalsIgnoreCase(currentSyllable)) {
            return bgColorsBright[0];
        }
        return bgColorsBright[4];
    }

    /**
     * Linear search over letterButtons that compares d2() strings ignoring case, so a caps-on
     * entry such as MENG still matches meng. When nothing matches it returns 0, so setupWordRow
     * would then read the first entry's examples.
     */
    private int indexOfSyllable(String syllable) {
        for (int i = 0; i < letterButtons.length; i++) {
            if (letterButtons[i].d2().toString().equalsIgnoreCase(syllable)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns early once disposed, because it is reached from the Runnable scheduled in
     * showIntroHint and from moreButton's listener. It calls p() on moreButton before handing it
     * the closing chain.
     */
    private void hideMoreToolTips() {
        System.out.println("hideMoreButtonToolTips");
        if (disposed) {
            return;
        }
        moreButton.p();
        moreButton.k(t0.a_2.s(
                t0.a_2.H(
                        t0.a_2.n(0.0F, 4.0F, 0.1F, n0.g_2.C),
                        t0.a_2.f(0.3F),
                        t0.a_2.n(0.0F, -10.0F, 0.3F, n0.g_2.t)),
                t0.a_2.G(t0.a_2.f(0.4F), t0.a_2.D(0.0F, 0.0F, 0.3F, n0.g_2.w))));
    }

    /**
     * Defers all work to a Runnable placed after f(delay). When it runs, getCenter(target) is read
     * and q(...) gets selectedPosition.f - 100 and selectedPosition.g. cursorRow is parsed from
     * target.B(), so B() must return a string of digits or parseInt throws NumberFormatException.
     */
    private void moveCursorTo(s0.b_2 target, float delay) {
        highlightImage.k(t0.a_2.G(
                t0.a_2.f(delay),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        selectedPosition = getCenter(target);
                        highlightImage.k(
                                t0.a_2.q(selectedPosition.f - 100.0F, selectedPosition.g, 0.3F, n0.g_2.F));
                        cursorRow = Integer.parseInt(target.B());
                    }
                })));
    }

    /**
     * Plays one slot and then calls itself for the next. The chain for slot currentSyllableIndex
     * starts with f(currentSpeed + syllableDelay), then the bgColorsBright value and pulseScale,
     * then a Runnable that plays the slot's sound and calls showSyllableEntrance, then a Runnable
     * that advances the index. With wordParts of size 9 it runs for slots 0 to 8; when the index
     * becomes 9 it schedules the finish chain instead of recursing.
     */
    private void playSyllableSequence(int index) {
        // Tablets get 1.1 instead of 1.15, which is passed to both arguments of D(...).
        pulseScale = game.isTablet() ? 1.1F : 1.15F;
        syllableButtons[currentSyllableIndex].C0(14);
        syllableButtons[currentSyllableIndex].m0(1);
        syllableButtons[currentSyllableIndex].k(t0.a_2.K(
                t0.a_2.f(currentSpeed + syllableDelay),
                t0.a_2.t(
                        t0.a_2.d(1.0F, 0.3F, n0.g_2.E),
                        t0.a_2.e(getLetterColorDark(currentSyllableIndex), 0.3F, n0.g_2.E),
                        t0.a_2.D(pulseScale, pulseScale, 0.3F, n0.g_2.E)),
                t0.a_2.f(currentSpeed),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        mouthActor.setPhoneme(
                                syllableButtons[currentSyllableIndex].d2().toString(),
                                LearningGame.contentManager.rollIsOne());
                        // Only abcSounds is checked for null. When letterNamesMode is true and the
                        // string is shorter than 2, phonicsSounds is played; loadWords fills it
                        // for exactly those single-character slots. All other slots play
                        // abcSounds.
                        if (abcSounds[currentSyllableIndex] != null) {
                            (letterNamesMode && syllableButtons[currentSyllableIndex].d2().toString().length() < 2
                                    ? phonicsSounds[currentSyllableIndex]
                                    : abcSounds[currentSyllableIndex]).play();
                        }
                        showSyllableEntrance(currentSyllableIndex);
                    }
                }),
                t0.a_2.f(currentSpeed),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        currentSyllableIndex++;
                        // End of the sequence. The finish chain is attached to slot 0; it resets
                        // currentSyllableIndex and plays winSound. After the f(1.5F) step it
                        // returns the screen to stateNormal, calls resetButtonColors and
                        // highlightSelected, and awards three points, which showFlyingStar shows
                        // through plusThreeImage.
                        if (currentSyllableIndex == wordParts.size) {
                            syllableButtons[0].k(t0.a_2.G(
                                    t0.a_2.f(currentSpeed + 0.3F),
                                    t0.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            System.out.println("FINISHED!!!!");
                                            currentSyllableIndex = 0;
                                            winSound.play();
                                            mouthActor.setStateMode(1, 1);
                                            mouthActor.k(t0.a_2.G(
                                                    t0.a_2.f(1.5F),
                                                    t0.a_2.A(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            panelButton.X1(false);
                                                            highlightSelected(currentSyllable);
                                                            syllablePhase = 2;
                                                            resetButtonColors(0);
                                                            currentState = stateNormal;
                                                            mouthActor.setStateMode(0, 1);
                                                            pauseButton.X1(false);
                                                            pauseButton.V1(false);
                                                            changeButtonCapStyle();
                                                            addScore(3);
                                                        }
                                                    })));
                                        }
                                    })));
                            return;
                        }
                        // Only the first slot of a run can receive syllableDelay; every later slot
                        // sees 0 here.
                        syllableDelay = 0.0F;
                        playSyllableSequence(currentSyllableIndex);
                    }
                })));
    }

    /**
     * Slot i waits i * 0.04 before moving: slot 5 waits 0.2 and slot 14 waits 0.56. update()
     * counts these down to 0, so this must run after every completed run, or the next run would
     * start every slot at once.
     */
    private void resetWaveOffsets() {
        for (int i = 0; i < maxActiveWords; i++) {
            // staggered start of each word's flight
            letterDelays[i] = i * 0.04F;
        }
    }

    private void resetLabel(int labelIndex) {
        infoButton.f2("");
    }

    /**
     * Rebuilds the keyboard list from scratch. It picks the list for selectedGroup, calls M0() on
     * letterTable and creates one button per entry, labelled with the part before the first '#'.
     * It then makes currentSyllable the first entry. selectedGroup must be 0 to 3, because
     * setLevelWords leaves currentWords null for other values and currentWords.length would throw
     * NullPointerException.
     */
    private void rebuildSyllableButtons() {
        setLevelWords(selectedGroup);
        letterButtons = null;
        letterButtons = new t_2[currentWords.length];
        letterTable.M0();
        rowIndex = 0;
        // rowIndex starts at 0 and rises with i, so it equals i here and LetterListener gets the
        // entry's own index.
        for (int i = 0; i < currentWords.length; i++) {
            String[] parts = currentWords[i].split("#");
            // An entry "ba#...#..." gives parts[0] "ba". That becomes the button string, in the
            // case chosen by capsOn, and the lower-cased k0 argument.
            letterButtons[rowIndex] = new t_2(parts[0], skin.selectKeyboardLabel(game.isTablet(), false));
            if (capsOn) {
                letterButtons[rowIndex].f2(parts[0].toUpperCase());
            } else {
                letterButtons[rowIndex].f2(parts[0].toLowerCase());
            }
            letterButtons[rowIndex].a2().O0(1);
            letterButtons[rowIndex].q();
            letterButtons[rowIndex].b1(true);
            letterButtons[rowIndex].m0(1);
            letterButtons[rowIndex].z0(letterButtonWidth);
            letterButtons[rowIndex].m(new LetterListener(rowIndex));
            letterButtons[rowIndex].k0(parts[0].toLowerCase());
            letterButtons[rowIndex].h0(AudioBookManager.parseHexColor("59ecfb", 1.0F));
            letterTable.i1(letterButtons[rowIndex]).F(5.0F).I(letterButtonWidth).x(0.0F);
            // Calls L1() on letterTable after every second button, that is after indexes 1, 3, 5
            // and so on.
            if (++rowIndex % 2 == 0) {
                letterTable.L1();
            }
        }
        // Assigns currentSyllable and highlights it in one step, so a list change always selects
        // its first entry, lower-cased.
        highlightSelected(currentSyllable = letterButtons[0].d2().toString().toLowerCase());
    }

    /**
     * Returns when getAppOpened() parses to more than 10, so the hint only runs for counts of 10
     * or less; a non-numeric count makes parseInt throw. The last Runnable, after f(16.0F), calls
     * hideMoreToolTips.
     */
    private void showIntroHint() {
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 10) {
            return;
        }
        moreButton.m0(1);
        moreButton.s0(-3.0F);
        moreButton.k(t0.a_2.s(
                t0.a_2.I(
                        t0.a_2.f(1.5F),
                        t0.a_2.n(0.0F, panelButton.A() + 1.0F, 0.5F, n0.g_2.C),
                        t0.a_2.f(0.25F),
                        t0.a_2.n(0.0F, -5.0F, 0.25F, n0.g_2.t)),
                t0.a_2.K(
                        t0.a_2.f(1.5F),
                        t0.a_2.B(0.7F, 0.7F),
                        t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.C),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                // m0(4) is passed just before the repeating k(...) chain;
                                // hideMoreToolTips later follows that chain with p() and a closing
                                // chain.
                                moreButton.m0(4);
                                // keep wobbling until hidden
                                moreButton.k(t0.a_2.k(t0.a_2.G(
                                        t0.a_2.x(6.0F, 1.0F, n0.g_2.a),
                                        t0.a_2.x(-6.0F, 0.8F, n0.g_2.a))));
                            }
                        }),
                        t0.a_2.f(16.0F),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                hideMoreToolTips();
                            }
                        }))));
    }

    /**
     * Always returns true, so every caller's if (clearSpeaking()) branch runs. It calls p() on
     * mouthActor and clears speaking before a new sound or throw starts.
     */
    private boolean clearSpeaking() {
        mouthActor.p();
        speaking = false;
        return true;
    }

    /**
     * Starts an outbound run for currentSyllable. loadWords refills wordParts, the sounds and
     * letterX/letterY, and layoutWordPositions builds the paths. Only the Runnable after f(1.0F)
     * sets wordsThrowing, once it has passed 0 to t0 and s0 of all 15 slots. It is called at the
     * end of create() and again by update() whenever a return run ends; that is how a newly chosen
     * entry replaces the old words.
     */
    private void throwWords() {
        donutEffectActor.getParticleEffect().P();
        System.out.println("throwTheWords");
        loadWords(currentSyllable);
        // The highlight is sent back to slot 0 only when it sits on another row; moveCursorTo's
        // Runnable then also parses cursorRow from slot 0's B().
        if (cursorRow != 0) {
            moveCursorTo(syllableButtons[0], 0.2F);
            cursorRow = 0;
        }
        layoutWordPositions();
        mouthActor.k(t0.a_2.G(
                t0.a_2.f(1.0F),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < maxActiveWords; i++) {
                            syllableButtons[i].t0(0.0F);
                            syllableButtons[i].s0(0.0F);
                        }
                        mouthActor.setStateMode(7, 1);
                        mouthActor.setFrameIndex(23);
                        wordsThrowing = true;
                    }
                })));
    }

    /**
     * Leaves the screen. It calls the close methods of the banner and native-ad helpers when they
     * are present. It saves the speed, caps and letter-name flags, both counters, selectedGroup
     * and exampleMode through setGroup(3, ...). Then, from a Runnable after i(0.5F) on the stage,
     * it changes screen according to checkAdAvailability().
     */
    private void backToMenu() {
        if (game.hasBannerAd()) {
            game.getBannerAdHelper().closeDialog2();
        }
        if (game.hasNativeAdHelper()) {
            game.getFruitMatchScreen().closeDialog4();
        }
        navigator.clearInterstitialShowing();
        if (keyboardOpen) {
            keyboardPanel.k(t0.a_2.l());
        }
        // Speed is saved as "0" when currentSpeed equals normalSpeed and as "1" otherwise.
        // create() maps "0" back to normalSpeed and any other value to slowSpeed.
        game.getRemoteConfig().setGroup(3,
                currentSpeed == normalSpeed ? String.valueOf(0) : String.valueOf(1),
                capsOn ? String.valueOf(1) : String.valueOf(0),
                String.valueOf(-1), "",
                letterNamesMode ? "1" : "0",
                String.valueOf(correctCount), String.valueOf(wrongCount), String.valueOf(selectedGroup), "",
                String.valueOf(exampleMode));
        stage.F(t0.a_2.G(
                t0.a_2.i(0.5F),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        if (clearSpeaking()) {
                            // 0 goes straight to MainMenuScreen. 3 goes to OfflineAdScreen while
                            // offlineAdAllowed is true, and to MainMenuScreen otherwise. 1 passes
                            // a Runnable that changes screen to showInterstitialAd. Any other
                            // value changes nothing, so the player stays on this screen.
                            if (game.checkAdAvailability() == 0) {
                                game.getPlatformBridge().changeScreen(
                                        new MainMenuScreen(game, navigator, adController),
                                        new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                                return;
                            }
                            if (game.checkAdAvailability() == 3) {
                                if (offlineAdAllowed) {
                                    game.getPlatformBridge().changeScreen(
                                            new OfflineAdScreen(game, navigator, adController, LearningGame.levelOne),
                                            new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                                    return;
                                }
                                game.getPlatformBridge().changeScreen(
                                        new MainMenuScreen(game, navigator, adController),
                                        new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                                return;
                            }
                            if (game.checkAdAvailability() == 1) {
                                navigator.showInterstitialAd(new Runnable() {
                                    @Override
                                    public void run() {
                                        game.getPlatformBridge().changeScreen(
                                                new MainMenuScreen(game, navigator, adController),
                                                new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                                    }
                                });
                            }
                        }
                    }
                })));
    }

    /**
     * Maps currentState onto the buttons. While playing, capsButton and speedButton get X1(true)
     * and the pause button gets getMediaPlayer04Button. While paused, they get false and
     * getMediaPlayer03Button. Otherwise they get false and getControlButton05, the style create()
     * starts with. Every currentState change in this file is followed by a call here.
     */
    private void changeButtonCapStyle() {
        if (currentState == statePlaying) {
            capsButton.X1(true);
            speedButton.X1(true);
            pauseButton.Y1(skin.getMediaPlayer04Button());
        } else if (currentState == statePaused) {
            capsButton.X1(false);
            speedButton.X1(false);
            pauseButton.Y1(skin.getMediaPlayer03Button());
        } else {
            capsButton.X1(false);
            speedButton.X1(false);
            pauseButton.Y1(skin.getControlButton05());
        }
    }

    /**
     * Applies capsOn to every letterButtons entry and to each active slot. capsButton's image is
     * set inside the first loop, so with an empty letterButtons array it would not change. Always
     * returns true, which the caps listener uses to restyle the buttons.
     */
    private boolean changeCase() {
        for (int i = 0; i < letterButtons.length; i++) {
            if (capsOn) {
                capsButton.Y1(skin.getControlButton02());
                letterButtons[i].f2(letterButtons[i].d2().toString().toUpperCase());
            } else {
                capsButton.Y1(skin.getControlButton03());
                letterButtons[i].f2(letterButtons[i].d2().toString().toLowerCase());
            }
        }
        for (int i = 0; i < wordParts.size; i++) {
            if (capsOn) {
                currentLetter = syllableButtons[i].d2().toString().toUpperCase();
            } else {
                currentLetter = syllableButtons[i].d2().toString().toLowerCase();
            }
            syllableButtons[i].f2(currentLetter);
        }
        return true;
    }

    /**
     * Flips currentSpeed between its two values and shows image 2 for slowSpeed and image 1 for
     * normalSpeed, the same indexes create() uses when it builds speedButton.
     */
    private void changeSpeed() {
        if (currentSpeed == normalSpeed) {
            currentSpeed = slowSpeed;
            speedButton.Y1(skin.getControlButton06ByIndex(2));
        } else {
            currentSpeed = normalSpeed;
            speedButton.Y1(skin.getControlButton06ByIndex(1));
        }
    }

    /**
     * Passes the flag to X1 of every keyboard entry and picks one of two tint strings. The pause
     * listener calls it with true when playback starts; highlightSelected later passes false to X1
     * of every entry again. Always returns true.
     */
    private boolean disableKeyboard(boolean disable) {
        for (int i = 0; i < letterButtons.length; i++) {
            letterButtons[i].X1(disable);
            letterButtons[i].h0(AudioBookManager.parseHexColor(disable ? "aef5fc" : "59ecfb", 1.0F));
        }
        return true;
    }

    /**
     * Returns early once disposed, because showBackButtonToolTips reaches it from a Runnable. Its
     * chain passes +4 and then -homeButton.A() - 4 to n(...).
     */
    private void hideBackButtonToolTips() {
        if (disposed) {
            return;
        }
        backButton.k(t0.a_2.s(
                t0.a_2.H(
                        t0.a_2.n(0.0F, 4.0F, 0.1F, n0.g_2.C),
                        t0.a_2.f(0.3F),
                        t0.a_2.n(0.0F, -homeButton.A() - 4.0F, 0.3F, n0.g_2.t)),
                t0.a_2.H(
                        t0.a_2.f(0.4F),
                        t0.a_2.D(0.7F, 0.7F, 0.3F, n0.g_2.t),
                        t0.a_2.B(0.0F, 0.0F))));
    }

    /**
     * Routes points to correctCount until it reaches targetCount, and then to wrongCount, each
     * capped at targetCount. With targetCount 50, correctCount 49 plus 3 gives 52, which is cut to
     * 50, and correctCounterButton gets X1(false); the next call adds to wrongCount. Once both are
     * full the sum is at least 100 and the method returns at once. That also happens on every call
     * when targetCount is 0.
     */
    private void addScore(int amount) {
        if (correctCount + wrongCount >= targetCount * 2) {
            return;
        }
        int group;
        if (correctCount < targetCount) {
            correctCount += amount;
            if (correctCount >= targetCount) {
                correctCount = targetCount;
                correctCounterButton.X1(false);
            }
            correctLabel.T0(String.valueOf(correctCount) + "/" + targetCount);
            correctLabel.J0();
            correctLabel.q0(leftScoreBg.L() + leftScoreBg.K() / 2.0F - correctLabel.K() / 2.0F, leftScoreBg.N() - 15.0F);
            // The float cast keeps the ratio fractional. 25 of 50 gives 0.5, so a bar K() of 100
            // gives the fill (100 - 2) * 0.5 = 49; integer division would give 0 until the counter
            // was full.
            leftProgressFill.v0((leftProgressBar.K() - 2.0F) * ((float) correctCount / targetCount),
                    leftProgressBar.A() - 2.0F);
            group = 1;
        } else {
            wrongCount += amount;
            if (wrongCount >= targetCount) {
                wrongCount = targetCount;
                wrongCounterButton.X1(false);
            }
            wrongLabel.T0(String.valueOf(wrongCount) + "/" + targetCount);
            wrongLabel.J0();
            wrongLabel.q0(rightScoreBg.L() + rightScoreBg.K() / 2.0F - wrongLabel.K() / 2.0F, rightScoreBg.N() - 15.0F);
            rightProgressFill.v0((rightProgressBar.K() - 2.0F) * ((float) wrongCount / targetCount),
                    leftProgressBar.A() - 2.0F);
            group = 2;
        }
        // group tells showFlyingStar and playSparkle which counter received the points; the
        // counters are then pushed to remoteConfig on every call.
        showFlyingStar(amount, group);
        game.remoteConfig.setPoints(3, String.valueOf(correctCount), String.valueOf(wrongCount));
    }

    /**
     * Called with the slot just played, and acts only at two boundaries. With n characters,
     * playing slot n + 1 (the first example of row one) returns slots 0 to n to their resting
     * value and dimAlpha. Playing the first slot of row two does the same for row one. For meng
     * with two examples in row one, slot 5 resets slots 0 to 4 and slot 7 resets slots 5 and 6.
     */
    private void showSyllableEntrance(int index) {
        if (index == currentSyllable.length() + 1) {
            for (int i = 0; i < currentSyllable.length() + 1; i++) {
                syllableButtons[i].k(t0.a_2.G(
                        t0.a_2.f(0.3F),
                        t0.a_2.t(
                                t0.a_2.e(getLetterColor(i), 0.3F, n0.g_2.E),
                                t0.a_2.D(1.0F, 1.0F, 0.3F, n0.g_2.E),
                                t0.a_2.d(dimAlpha, 0.3F, n0.g_2.E))));
            }
        }
        if (index == currentSyllable.length() + 1 + exampleWords1.length) {
            for (int i = currentSyllable.length() + 1; i < currentSyllable.length() + 1 + exampleWords1.length; i++) {
                syllableButtons[i].k(t0.a_2.G(
                        t0.a_2.f(0.3F),
                        t0.a_2.t(
                                t0.a_2.e(getLetterColor(i), 0.3F, n0.g_2.E),
                                t0.a_2.D(1.0F, 1.0F, 0.3F, n0.g_2.E),
                                t0.a_2.d(dimAlpha, 0.3F, n0.g_2.E))));
            }
        }
    }

    /**
     * Gives the counter a short pulse. It plays finishSound and the spinning sparkle only when the
     * counter that just received points equals targetCount. addScore sends later points to the
     * other counter, or returns once both are full, so this fires once per counter, on the call
     * that filled it. The second counter's case also logs LearningClosedSyllablesFinished.
     */
    private void playSparkle(s0.b_2 origin, int groupIndex) {
        sparkleImage.p();
        sparkleImage.s0(0.0F);
        origin.k(t0.a_2.H(
                t0.a_2.D(origin.G() + 0.05F, origin.G() + 0.05F, 0.3F, n0.g_2.R),
                t0.a_2.f(0.6F),
                t0.a_2.D(0.7F, 0.7F, 0.2F, n0.g_2.w)));
        if (correctCount == targetCount && groupIndex == 1) {
            if (groupIndex == 2) {
                sparkleImage.q0(wrongCounterButton.L(), wrongCounterButton.N());
            }
            finishSound.play();
            sparkleImage.k(t0.a_2.H(
                    t0.a_2.D(0.75F, 0.75F, 0.0F, n0.g_2.R),
                    t0.a_2.y(720.0F, 1.2F),
                    t0.a_2.D(0.0F, 0.0F, 0.2F, n0.g_2.w)));
        }
        if (wrongCount == targetCount && groupIndex == 2) {
            if (groupIndex == 2) {
                navigator.logEvent("LearningClosedSyllablesFinished");
                sparkleImage.q0(wrongCounterButton.L(), wrongCounterButton.N());
            }
            finishSound.play();
            sparkleImage.k(t0.a_2.H(
                    t0.a_2.D(0.75F, 0.75F, 0.0F, n0.g_2.R),
                    t0.a_2.y(720.0F, 1.2F),
                    t0.a_2.D(0.0F, 0.0F, 0.2F, n0.g_2.w)));
        }
    }

    /**
     * type picks the image: 1, 2 or 3 selects plusOneImage, plusTwoImage or plusThreeImage, and
     * any other value shows nothing and skips playSparkle. groupIndex 1 anchors the image to
     * correctCounterButton; any other value anchors it to wrongCounterButton.
     */
    private void showFlyingStar(int type, int groupIndex) {
        if (type == 1) {
            plusOneImage.m0(1);
            u0.h_2 target;
            if (groupIndex == 1) {
                plusOneImage.q0(correctCounterButton.L() + correctCounterButton.K() / 2.0F - plusOneImage.K() / 2.0F,
                        correctCounterButton.N() + correctCounterButton.A() / 2.0F - correctCounterButton.A() / 2.0F);
                correctCounterButton.p();
                target = correctCounterButton;
            } else {
                plusOneImage.q0(wrongCounterButton.L() + wrongCounterButton.K() / 2.0F - plusOneImage.K() / 2.0F,
                        wrongCounterButton.N() + wrongCounterButton.A() / 2.0F - wrongCounterButton.A() / 2.0F);
                wrongCounterButton.p();
                target = wrongCounterButton;
            }
            playSparkle(target, groupIndex);
            plusOneImage.k(t0.a_2.J(
                    t0.a_2.g(0.0F),
                    t0.a_2.f(0.7F),
                    t0.a_2.D(0.65F, 0.65F, 0.1F, n0.g_2.C),
                    t0.a_2.f(1.0F),
                    t0.a_2.s(t0.a_2.n(0.0F, -80.0F, 1.5F, n0.g_2.a), t0.a_2.j(1.3F, n0.g_2.v))));
        }
        if (type == 2) {
            plusTwoImage.m0(1);
            u0.h_2 target;
            if (groupIndex == 1) {
                plusTwoImage.q0(correctCounterButton.L() + correctCounterButton.K() / 2.0F - plusTwoImage.K() / 2.0F,
                        correctCounterButton.N() + correctCounterButton.A() / 2.0F - correctCounterButton.A() / 2.0F);
                correctCounterButton.p();
                target = correctCounterButton;
            } else {
                plusTwoImage.q0(wrongCounterButton.L() + wrongCounterButton.K() / 2.0F - plusTwoImage.K() / 2.0F,
                        wrongCounterButton.N() + wrongCounterButton.A() / 2.0F - wrongCounterButton.A() / 2.0F);
                wrongCounterButton.p();
                target = wrongCounterButton;
            }
            playSparkle(target, groupIndex);
            plusTwoImage.k(t0.a_2.J(
                    t0.a_2.g(0.0F),
                    t0.a_2.f(0.7F),
                    t0.a_2.D(0.65F, 0.65F, 0.1F, n0.g_2.C),
                    t0.a_2.f(1.0F),
                    t0.a_2.s(t0.a_2.n(0.0F, -80.0F, 1.5F, n0.g_2.a), t0.a_2.j(1.3F, n0.g_2.v))));
        }
        if (type == 3) {
            plusThreeImage.m0(1);
            u0.h_2 target;
            if (groupIndex == 1) {
                plusThreeImage.q0(correctCounterButton.L() + correctCounterButton.K() / 2.0F - plusThreeImage.K() / 2.0F,
                        correctCounterButton.N() + correctCounterButton.A() / 2.0F - correctCounterButton.A() / 2.0F);
                correctCounterButton.p();
                target = correctCounterButton;
            } else {
                plusThreeImage.q0(wrongCounterButton.L() + wrongCounterButton.K() / 2.0F - plusThreeImage.K() / 2.0F,
                        wrongCounterButton.N() + wrongCounterButton.A() / 2.0F - wrongCounterButton.A() / 2.0F);
                wrongCounterButton.p();
                target = wrongCounterButton;
            }
            playSparkle(target, groupIndex);
            plusThreeImage.k(t0.a_2.J(
                    t0.a_2.g(0.0F),
                    t0.a_2.f(0.7F),
                    t0.a_2.D(0.65F, 0.65F, 0.1F, n0.g_2.C),
                    t0.a_2.f(1.0F),
                    t0.a_2.s(t0.a_2.n(0.0F, -80.0F, 1.5F, n0.g_2.a), t0.a_2.j(1.3F, n0.g_2.v))));
        }
    }

    /**
     * Prepares wordParts and the slot sizes for one syllable. It unloads the previous wordParts
     * assets and finishes loading before clearing the list, because the old list is what names
     * those assets. Slots 0 to n-1 get one character each, slot n the whole word, and the
     * remaining slots the two example lists from the word's own entry in currentWords. It ends by
     * loading the assets for the new wordParts.
     */
    private boolean setupWordRow(String word) {
        game.analyticsTracker.unloadWords(wordParts);
        game.analyticsTracker.assetManager.finishLoading();
        exampleGroups.clear();
        wordParts.clear();
        // Tablets switch to 78 by 74 here, replacing the 68 by 64 set in create(); phones keep the
        // field values.
        if (game.isTablet()) {
            buttonH = 74.0F;
            buttonW = 78.0F;
        }
        System.out.println("-----buttonW: " + buttonW);
        System.out.println("-----buttonH: " + buttonH);
        for (int i = 0; i < word.length(); i++) {
            wordParts.add(word.substring(i, i + 1));
            syllableButtons[i].z0(buttonW);
            syllableButtons[i].j0(buttonH);
            syllableButtons[i].h0(bgColorsLight[4]);
            syllableButtons[i].Y1(skin.pickLargeKeyboardLabel(game.isTablet()));
        }
        wordParts.add(word);
        // The whole-syllable slot gets a larger z0 value than the character slots: 140 on tablets
        // and 110 on phones.
        syllableButtons[word.length()].z0(game.isTablet() ? 140.0F : 110.0F);
        syllableButtons[word.length()].j0(buttonH);
        syllableButtons[word.length()].h0(bgColorsLight[0]);
        syllableButtons[word.length()].Y1(skin.pickLargeKeyboardLabel(game.isTablet()));
        // entry format: word#examples1#examples2, examples separated by '^'
        exampleGroups.addAll(currentWords[indexOfSyllable(word)].split("#"));
        exampleGroups.t(0);
        if (exampleMode == 1) {
            exampleGroups.C();
        }
        // Each list is split on '^', so "buku^bola" gives two examples. exampleGroups needs at
        // least two entries at this point, or get(1) throws IndexOutOfBoundsException.
        exampleWords1 = exampleGroups.get(0).split("\\^");
        exampleWords2 = exampleGroups.get(1).split("\\^");
        for (int i = 0; i < exampleWords1.length; i++) {
            System.out.println("exampleWord1: " + exampleWords1[i]);
        }
        for (int i = 0; i < exampleWords2.length; i++) {
            System.out.println("exampleWord2: " + exampleWords2[i]);
        }
        // Example slots start right after the whole-syllable slot, at n + 1 + i. The z0 value
        // steps with string length (phone / tablet): 1 character 45 / 55, 2 characters 65 / 75, 3
        // characters 75 / 85, longer 85 / 95. So "buku" gets 85 on a phone.
        for (int i = 0; i < exampleWords1.length; i++) {
            wordParts.add(exampleWords1[i]);
            t_2 button = syllableButtons[word.length() + i + 1];
            if (exampleWords1[i].length() < 2) {
                button.z0(game.isTablet() ? 55.0F : 45.0F);
            } else if (exampleWords1[i].length() == 2) {
                button.z0(game.isTablet() ? 75.0F : 65.0F);
            } else if (exampleWords1[i].length() == 3) {
                button.z0(game.isTablet() ? 85.0F : 75.0F);
            } else {
                button.z0(game.isTablet() ? 95.0F : 85.0F);
            }
            button.j0(game.isTablet() ? 66.0F : 46.0F);
            if (button.d2().toString().equalsIgnoreCase(word)) {
                button.h0(bgColorsLight[0]);
            } else {
                button.h0(bgColorsLight[4]);
            }
            button.Y1(skin.pickKeyboardLabelAlt(game.isTablet()));
            // This h0 call comes after the one above, so it decides the final value, based on
            // wordParts.n() rather than the button's old string.
            if (wordParts.n().equalsIgnoreCase(word)) {
                button.h0(bgColorsLight[0]);
            } else {
                button.h0(bgColorsLight[4]);
            }
        }
        for (int i = 0; i < exampleWords2.length; i++) {
            wordParts.add(exampleWords2[i]);
            // Row-two slots follow row one, at slot n + 1 + exampleWords1.length + i.
            t_2 button = syllableButtons[word.length() + i + 1 + exampleWords1.length];
            if (exampleWords2[i].length() < 2) {
                button.z0(game.isTablet() ? 55.0F : 45.0F);
            } else if (exampleWords2[i].length() == 2) {
                button.z0(game.isTablet() ? 75.0F : 65.0F);
            } else if (exampleWords2[i].length() == 3) {
                button.z0(game.isTablet() ? 85.0F : 75.0F);
            } else {
                button.z0(game.isTablet() ? 95.0F : 85.0F);
            }
            button.j0(game.isTablet() ? 66.0F : 46.0F);
            button.Y1(skin.pickKeyboardLabelAlt(game.isTablet()));
            if (wordParts.n().equalsIgnoreCase(word)) {
                button.h0(bgColorsLight[0]);
            } else {
                button.h0(bgColorsLight[4]);
            }
        }
        // finishLoading is called before returning, ahead of the assetManager.get calls that
        // loadWords makes for each part.
        game.analyticsTracker.loadWordAssets(wordParts);
        game.analyticsTracker.assetManager.finishLoading();
        return true;
    }

    /**
     * Returns (200 - 10 - 6) / 3 in integer arithmetic, 184 / 3 = 61, and stores it in
     * letterButtonWidth. create() later overwrites that with 70 before rebuildSyllableButtons
     * reads it.
     */
    private int computeLayoutHeight() {
        letterButtonWidth = 60;
        scrollLimit = (int) (stage.X() - 100.0F);
        layoutWidthHint = 200;
        return letterButtonWidth = (200 - 10 - 6) / 3;
    }

    /**
     * Moves keyboardPanel one way or the other according to keyboardOpen, and blocks the toggle
     * until done. X1(true) and pressedTint are applied at once. The last Runnable restores
     * normalTint, passes false to X1, flips keyboardOpen and sets canClick back to true, which the
     * keyboardButton listener had cleared. Returns early once disposed.
     */
    private void openKeyboard() {
        if (disposed) {
            return;
        }
        keyboardButton.X1(true);
        keyboardButton.Z1().h0(pressedTint);
        panelButton.Z1().h0(pressedTint);
        if (keyboardOpen) {
            keyboardButton.k(t0.a_2.I(
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            // n(...) gets -(keyboardPanel.A() - 30) here and +(keyboardPanel.A() -
                            // 30) in the other branch, so a close followed by an open adds up to
                            // zero.
                            keyboardPanel.k(t0.a_2.n(0.0F, -(keyboardPanel.A() - 30.0F), 0.8F, n0.g_2.C));
                        }
                    }),
                    t0.a_2.f(0.8F),
                    t0.a_2.x(-180.0F, 0.4F, n0.g_2.F),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            keyboardButton.Y1(skin.getMinPanelButton());
                            keyboardButton.Z1().h0(normalTint);
                            panelButton.Z1().h0(normalTint);
                            keyboardButton.f1();
                            keyboardButton.X1(false);
                            keyboardOpen = false;
                            canClick = true;
                        }
                    })));
        } else {
            keyboardButton.k(t0.a_2.I(
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            keyboardPanel.k(t0.a_2.n(0.0F, keyboardPanel.A() - 30.0F, 0.8F, n0.g_2.B));
                        }
                    }),
                    t0.a_2.f(0.8F),
                    t0.a_2.x(180.0F, 0.4F, n0.g_2.F),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            keyboardButton.Y1(skin.getMaxPanelButton());
                            keyboardButton.Z1().h0(normalTint);
                            panelButton.Z1().h0(normalTint);
                            keyboardButton.f1();
                            keyboardButton.X1(false);
                            keyboardOpen = true;
                            canClick = true;
                        }
                    })));
        }
    }

    /**
     * Computes the new image index from the old flag: when letterNamesMode is false, style becomes
     * 1 and the flag becomes true. The index matches the one create() picks for the same flag.
     */
    private void toggleLetterNames() {
        int style = letterNamesMode ? 0 : 1;
        letterNamesMode = style != 0;
        letterNameToggle.Y1(skin.getControlButton14ByIndex(style));
    }

    /**
     * Enters statePaused. gameGroup.setPaused gets true, the paused tooltip chain starts and
     * mouthActor returns to mode 0. The pause listener undoes this by passing false to setPaused
     * when play resumes.
     */
    private void pausePlay() {
        gameGroup.setPaused(true);
        currentState = statePaused;
        showPauseTootips(true);
        mouthActor.setStateMode(0, 1);
        changeButtonCapStyle();
    }

    /**
     * Builds one three-point path per active slot, between its letterX/letterY target and
     * cursorPoint. Outbound (phaseOne true): cursorPoint, then a middle point at target f - 30 and
     * cursorPoint g - 40, then the target; target (500, 300) with cursorPoint (120, 200) gives the
     * middle point (470, 160). Return: the target, then a middle point at cursorPoint f + 50 and
     * slot 0's target g + 100, then cursorPoint. Only slots 0 to 14 have branches, matching
     * pathList.
     */
    private void layoutWordPositions() {
        // cursorPoint uses the same 0.61 and 0.355 factors of mouthActor's L/K and N/A that
        // create() uses to place the slots and the star effect at first, so runs start and end
        // where the slots first appear.
        cursorPoint.p(mouthActor.L() + mouthActor.K() * 0.61F, mouthActor.N() + mouthActor.A() * 0.355F);
        if (!phaseOne) {
            // paths from each word back into the mouth
            for (int index = 0; index < wordParts.size; index++) {
                syllableButtons[index].m0(1);
                if (index == 0) {
                    curvePoints0.get(0).p(letterX[0], letterY[0]);
                    // Every return path reads curvePoints0's target for its middle point's g, so
                    // all middle points share slot 0's g + 100; slot 0's target is set first in
                    // the same loop.
                    curvePoints0.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints0.get(0), curvePoints0.get(1), cursorPoint});
                }
                if (index == 1) {
                    curvePoints1.get(0).p(letterX[1], letterY[1]);
                    curvePoints1.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints1.get(0), curvePoints1.get(1), cursorPoint});
                }
                if (index == 2) {
                    curvePoints2.get(0).p(letterX[2], letterY[2]);
                    curvePoints2.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints2.get(0), curvePoints2.get(1), cursorPoint});
                }
                if (index == 3) {
                    curvePoints3.get(0).p(letterX[3], letterY[3]);
                    curvePoints3.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints3.get(0), curvePoints3.get(1), cursorPoint});
                }
                if (index == 4) {
                    curvePoints4.get(0).p(letterX[4], letterY[4]);
                    curvePoints4.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints4.get(0), curvePoints4.get(1), cursorPoint});
                }
                if (index == 5) {
                    curvePoints5.get(0).p(letterX[5], letterY[5]);
                    curvePoints5.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints5.get(0), curvePoints5.get(1), cursorPoint});
                }
                if (index == 6) {
                    curvePoints6.get(0).p(letterX[6], letterY[6]);
                    curvePoints6.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints6.get(0), curvePoints6.get(1), cursorPoint});
                }
                if (index == 7) {
                    curvePoints7.get(0).p(letterX[7], letterY[7]);
                    curvePoints7.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints7.get(0), curvePoints7.get(1), cursorPoint});
                }
                if (index == 8) {
                    curvePoints8.get(0).p(letterX[8], letterY[8]);
                    curvePoints8.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints8.get(0), curvePoints8.get(1), cursorPoint});
                }
                if (index == 9) {
                    curvePoints9.get(0).p(letterX[9], letterY[9]);
                    curvePoints9.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints9.get(0), curvePoints9.get(1), cursorPoint});
                }
                if (index == 10) {
                    curvePoints10.get(0).p(letterX[10], letterY[10]);
                    curvePoints10.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints10.get(0), curvePoints10.get(1), cursorPoint});
                }
                if (index == 11) {
                    curvePoints11.get(0).p(letterX[11], letterY[11]);
                    curvePoints11.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints11.get(0), curvePoints11.get(1), cursorPoint});
                }
                if (index == 12) {
                    curvePoints12.get(0).p(letterX[12], letterY[12]);
                    curvePoints12.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints12.get(0), curvePoints12.get(1), cursorPoint});
                }
                if (index == 13) {
                    curvePoints13.get(0).p(letterX[13], letterY[13]);
                    curvePoints13.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints13.get(0), curvePoints13.get(1), cursorPoint});
                }
                if (index == 14) {
                    curvePoints14.get(0).p(letterX[14], letterY[14]);
                    curvePoints14.get(1).p(cursorPoint.f + 50.0F, curvePoints0.get(0).g + 100.0F);
                    pathList.get(index).h(new p_2[]{curvePoints14.get(0), curvePoints14.get(1), cursorPoint});
                }
            }
        } else {
            // paths from the mouth out to each word's place
            for (int index = 0; index < wordParts.size; index++) {
                syllableButtons[index].m0(1);
                if (index == 0) {
                    curvePoints0.get(1).p(letterX[0], letterY[0]);
                    curvePoints0.get(0).p(curvePoints0.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints0.get(0), curvePoints0.get(1)});
                }
                if (index == 1) {
                    curvePoints1.get(1).p(letterX[1], letterY[1]);
                    curvePoints1.get(0).p(curvePoints1.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints1.get(0), curvePoints1.get(1)});
                }
                if (index == 2) {
                    curvePoints2.get(1).p(letterX[2], letterY[2]);
                    curvePoints2.get(0).p(curvePoints2.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints2.get(0), curvePoints2.get(1)});
                }
                if (index == 3) {
                    curvePoints3.get(1).p(letterX[3], letterY[3]);
                    curvePoints3.get(0).p(curvePoints3.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints3.get(0), curvePoints3.get(1)});
                }
                if (index == 4) {
                    curvePoints4.get(1).p(letterX[4], letterY[4]);
                    curvePoints4.get(0).p(curvePoints4.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints4.get(0), curvePoints4.get(1)});
                }
                if (index == 5) {
                    curvePoints5.get(1).p(letterX[5], letterY[5]);
                    curvePoints5.get(0).p(curvePoints5.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints5.get(0), curvePoints5.get(1)});
                }
                if (index == 6) {
                    curvePoints6.get(1).p(letterX[6], letterY[6]);
                    curvePoints6.get(0).p(curvePoints6.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints6.get(0), curvePoints6.get(1)});
                }
                if (index == 7) {
                    curvePoints7.get(1).p(letterX[7], letterY[7]);
                    curvePoints7.get(0).p(curvePoints7.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints7.get(0), curvePoints7.get(1)});
                }
                if (index == 8) {
                    curvePoints8.get(1).p(letterX[8], letterY[8]);
                    curvePoints8.get(0).p(curvePoints8.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints8.get(0), curvePoints8.get(1)});
                }
                if (index == 9) {
                    curvePoints9.get(1).p(letterX[9], letterY[9]);
                    curvePoints9.get(0).p(curvePoints9.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints9.get(0), curvePoints9.get(1)});
                }
                if (index == 10) {
                    curvePoints10.get(1).p(letterX[10], letterY[10]);
                    curvePoints10.get(0).p(curvePoints10.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints10.get(0), curvePoints10.get(1)});
                }
                if (index == 11) {
                    curvePoints11.get(1).p(letterX[11], letterY[11]);
                    curvePoints11.get(0).p(curvePoints11.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints11.get(0), curvePoints11.get(1)});
                }
                if (index == 12) {
                    curvePoints12.get(1).p(letterX[12], letterY[12]);
                    curvePoints12.get(0).p(curvePoints12.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints12.get(0), curvePoints12.get(1)});
                }
                if (index == 13) {
                    curvePoints13.get(1).p(letterX[13], letterY[13]);
                    curvePoints13.get(0).p(curvePoints13.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints13.get(0), curvePoints13.get(1)});
                }
                if (index == 14) {
                    curvePoints14.get(1).p(letterX[14], letterY[14]);
                    curvePoints14.get(0).p(curvePoints14.get(1).f - 30.0F, cursorPoint.g - 40.0F);
                    pathList.get(index).h(new p_2[]{cursorPoint, curvePoints14.get(0), curvePoints14.get(1)});
                }
            }
        }
    }

    /**
     * Builds randomToggleButton and its label and groups them in randomGroup. languageIndex 0
     * picks the first pair of strings and any other value the English pair; exampleMode picks the
     * label's first text. The listener flips X1 based on S1() and swaps the text to match.
     */
    private void setupExampleToggle() {
        touchProxyImage.h0(new Y.b_2(0.0F, 0.0F, 0.0F, 0.0F));
        touchProxyImage.v0(0.0F, 0.0F);
        randomToggleButton = new u0.h_2(skin.getToggleSmallButton());
        randomToggleButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (randomToggleButton.S1()) {
                    randomToggleButton.X1(false);
                    randomExamplesLabel.f2(languageIndex == 0 ? "Contoh Secara Acak" : "Random Examples");
                } else {
                    randomToggleButton.X1(true);
                    randomExamplesLabel.f2(languageIndex == 0 ? "Dua Contoh Pertama" : "First Two Examples");
                }
                super.k(event, x, y, pointer, button);
            }
        });
        randomExamplesLabel = new t_2(languageIndex == 0 ? "Contoh Secara Acak" : "Random Examples",
                skin.getKeyboardLabelWhite());
        randomExamplesLabel.l1(8);
        randomExamplesLabel.a2().O0(8);
        randomExamplesLabel.b2().x(20.0F);
        if (exampleMode == 1) {
            randomExamplesLabel.f2(languageIndex == 0 ? "Contoh Secara Acak" : "Random Examples");
        } else {
            randomExamplesLabel.f2(languageIndex == 0 ? "Dua Contoh Pertama" : "First Two Examples");
        }
        randomGroup = new u0.f_2();
        randomGroup.H0(randomExamplesLabel);
        randomGroup.H0(randomToggleButton);
        // exampleMode 0 passes true to X1, and exampleMode 1 passes false.
        randomToggleButton.X1(exampleMode == 0);
    }

    /**
     * Maps 0 to 3 onto the four lists read in create(); any other index leaves currentWords null.
     */
    private void setLevelWords(int index) {
        currentWords = null;
        if (index == 1) {
            currentWords = groupOneWords;
        } else if (index == 2) {
            currentWords = groupTwoWords;
        } else if (index == 3) {
            currentWords = groupThreeWords;
        } else if (index == 0) {
            currentWords = groupZeroWords;
        }
    }

    /**
     * Only runs while getAppOpened() parses to 3 or less. After the f(14.0F) step, its Runnable
     * calls hideBackButtonToolTips.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        backButton.k(t0.a_2.s(
                t0.a_2.I(
                        t0.a_2.f(1.5F),
                        t0.a_2.n(0.0F, homeButton.A() + 1.0F, 0.5F, n0.g_2.C),
                        t0.a_2.f(0.25F),
                        t0.a_2.n(0.0F, -5.0F, 0.25F, n0.g_2.t)),
                t0.a_2.J(
                        t0.a_2.f(1.5F),
                        t0.a_2.B(0.7F, 0.7F),
                        t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.C),
                        t0.a_2.f(14.0F),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        }))));
    }

    private void showBannerAds() {
        navigator.showBannerAd();
    }

    /**
     * optionsOpen is flipped before any animation runs, so it records the state being moved to.
     * Opening starts capsButton and speedButton at s0(-90) and sends caps to L - K - 10 and speed
     * to L - 2K - 20 of their own current values; with both at 700 and K() 60, caps ends at 630
     * and speed at 560. Closing sends both to optionsButton's L and N. The final Runnable passes
     * false to optionsButton.X1, undoing the true its listener set.
     */
    private void showOptions() {
        if (!optionsOpen) {
            optionsOpen = true;
            capsButton.s0(-90.0F);
            speedButton.s0(-90.0F);
            optionsButton.k(t0.a_2.s(
                    t0.a_2.x(360.0F, 0.8F, n0.g_2.C),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            capsButton.k(t0.a_2.t(
                                    t0.a_2.x(90.0F, 0.8F, n0.g_2.C),
                                    t0.a_2.D(1.0F, 1.0F, 0.8F, n0.g_2.C),
                                    t0.a_2.q(capsButton.L() - capsButton.K() - 10.0F, capsButton.N(), 0.8F, n0.g_2.C)));
                            speedButton.k(t0.a_2.t(
                                    t0.a_2.x(90.0F, 0.8F, n0.g_2.C),
                                    t0.a_2.D(1.0F, 1.0F, 0.8F, n0.g_2.C),
                                    t0.a_2.G(
                                            t0.a_2.q(speedButton.L() - speedButton.K() * 2.0F - 20.0F, speedButton.N(),
                                                    0.8F, n0.g_2.C),
                                            t0.a_2.A(new Runnable() {
                                                @Override
                                                public void run() {
                                                    optionsButton.X1(false);
                                                }
                                            }))));
                        }
                    })));
        } else {
            optionsOpen = false;
            optionsButton.k(t0.a_2.s(
                    t0.a_2.x(-360.0F, 0.8F, n0.g_2.C),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            capsButton.k(t0.a_2.t(
                                    t0.a_2.x(-90.0F, 0.8F, n0.g_2.B),
                                    t0.a_2.D(0.95F, 0.95F, 0.8F, n0.g_2.B),
                                    t0.a_2.q(optionsButton.L(), optionsButton.N(), 0.8F, n0.g_2.B)));
                            speedButton.k(t0.a_2.t(
                                    t0.a_2.x(-90.0F, 0.8F, n0.g_2.C),
                                    t0.a_2.D(0.95F, 0.95F, 0.8F, n0.g_2.B),
                                    t0.a_2.G(
                                            t0.a_2.q(optionsButton.L(), optionsButton.N(), 0.8F, n0.g_2.B),
                                            t0.a_2.A(new Runnable() {
                                                @Override
                                                public void run() {
                                                    optionsButton.X1(false);
                                                }
                                            }))));
                        }
                    })));
        }
    }

    /**
     * true starts a repeating fade chain on pausedLabel, and false fades it to 0. Both branches
     * call p() on pausedLabel before adding the new chain.
     */
    private void showPauseTootips(boolean show) {
        if (show) {
            pausedLabel.p();
            pausedLabel.k(t0.a_2.k(t0.a_2.I(
                    t0.a_2.d(1.0F, 0.5F, n0.g_2.a),
                    t0.a_2.f(2.0F),
                    t0.a_2.d(0.0F, 0.5F, n0.g_2.a),
                    t0.a_2.f(1.0F))));
        } else {
            pausedLabel.p();
            pausedLabel.k(t0.a_2.F(t0.a_2.d(0.0F, 0.5F, n0.g_2.a)));
        }
    }

    /**
     * Each type builds its text from the current flag, so callers flip the flag first: the speed
     * listener calls changeSpeed before type 0, and the caps listener flips capsOn before type 1.
     * Type 0 sits at optionsButton.L() - 20 - 2 * speed K + half the speed K - half the label K.
     * With L 700, speed K 60 and label K 80 that is 700 - 20 - 120 + 30 - 40 = 550.
     */
    private void showToolTips(int type) {
        if (type == 0) {
            if (currentSpeed == normalSpeed) {
                speedLabel.f2("Speed 1x");
            } else {
                speedLabel.f2("Speed 2x");
            }
            speedLabel.p();
            speedLabel.q0(optionsButton.L() - 20.0F - speedButton.K() * 2.0F + speedButton.K() / 2.0F - speedLabel.K() / 2.0F,
                    speedButton.N() + speedButton.A());
            speedLabel.k(t0.a_2.K(t0.a_2.l(), t0.a_2.L(), t0.a_2.g(1.0F), t0.a_2.f(1.0F),
                    t0.a_2.s(t0.a_2.m(0.0F, 50.0F, 1.0F), t0.a_2.i(1.0F)), t0.a_2.l()));
        }
        if (type == 1) {
            if (capsOn) {
                capLabel.f2("Cap ON");
            } else {
                capLabel.f2("Cap OFF");
            }
            capLabel.p();
            capLabel.q0(optionsButton.L() - 10.0F - capsButton.K() * 1.0F + capsButton.K() / 2.0F - capLabel.K() / 2.0F,
                    capsButton.N() + capsButton.A());
            capLabel.k(t0.a_2.K(t0.a_2.l(), t0.a_2.L(), t0.a_2.g(1.0F), t0.a_2.f(1.0F),
                    t0.a_2.s(t0.a_2.m(0.0F, 50.0F, 1.0F), t0.a_2.i(1.0F)), t0.a_2.l()));
        }
        if (type == 2) {
            if (letterNamesMode) {
                letterNameLabel.f2("Letter Name");
            } else {
                letterNameLabel.f2("Phonics");
            }
            letterNameLabel.p();
            letterNameLabel.q0(letterNameToggle.L() + letterNameToggle.K() / 2.0F - letterNameLabel.K() / 2.0F,
                    letterNameToggle.N() + letterNameToggle.A());
            letterNameLabel.k(t0.a_2.K(t0.a_2.l(), t0.a_2.L(), t0.a_2.g(1.0F), t0.a_2.f(1.0F),
                    t0.a_2.s(t0.a_2.m(0.0F, 50.0F, 1.0F), t0.a_2.i(1.0F)), t0.a_2.l()));
        }
    }

    /**
     * Premium players get freeLetterCount raised to the list length, so every index passes the <=
     * test. Each entry first gets X1(false) and the free or locked tint by index. The entry whose
     * B() equals syllable, ignoring case, then gets X1(true) and Y.b_2.e. Always returns true.
     */
    private boolean highlightSelected(String syllable) {
        if (adController.getPurchaseManager().isPremium(game.getPlatformCode())) {
            freeLetterCount = letterButtons.length;
        }
        for (int i = 0; i < letterButtons.length; i++) {
            letterButtons[i].X1(false);
            // locked letters are tinted pink
            if (i <= freeLetterCount) {
                letterButtons[i].h0(AudioBookManager.parseHexColor("59ecfb", 1.0F));
            } else {
                letterButtons[i].h0(AudioBookManager.parseHexColor("fe95cc", 1.0F));
            }
            if (letterButtons[i].B().equalsIgnoreCase(syllable)) {
                letterButtons[i].X1(true);
                letterButtons[i].h0(Y.b_2.e);
            }
        }
        return true;
    }

    /**
     * Covers all 15 slots as five rows of three, passing 0.5 to d(...) with a duration of row / 8
     * + 0.4, so 0.4, 0.525, 0.65, 0.775 and 0.9 for rows 0 to 4. Always returns true, so the pause
     * listener's playback branch always runs.
     */
    private boolean animateButtonsIn(int index) {
        for (int row = 0; row < 5; row++) {
            int baseIndex = row * 3;
            float duration = row / 8.0F + 0.4F;
            syllableButtons[baseIndex].k(t0.a_2.d(0.5F, duration, n0.g_2.E));
            syllableButtons[baseIndex + 1].k(t0.a_2.d(0.5F, duration, n0.g_2.E));
            syllableButtons[baseIndex + 2].k(t0.a_2.d(0.5F, duration, n0.g_2.E));
        }
        return true;
    }

    /**
     * Resets only the active slots. The slot matching currentSyllable gets entry 0 of
     * bgColorsLight and the rest get entry 4. Each also gets a d(1.0F, ...) step whose duration
     * grows with the slot, i / 8 + 0.4, so 1.4 for slot 8. Always returns true.
     */
    private boolean resetButtonColors(int startIndex) {
        for (int i = 0; i < wordParts.size; i++) {
            if (syllableButtons[i].d2().toString().equalsIgnoreCase(currentSyllable)) {
                syllableButtons[i].h0(bgColorsLight[0]);
            } else {
                syllableButtons[i].h0(bgColorsLight[4]);
            }
            syllableButtons[i].k(t0.a_2.s(
                    t0.a_2.D(1.0F, 1.0F, 0.3F, n0.g_2.E),
                    t0.a_2.d(1.0F, i / 8.0F + 0.4F, n0.g_2.E)));
        }
        return true;
    }

    /**
     * Reached from LetterListener after currentSyllable changes. Once an outbound run has
     * finished, phaseOne is false and the paths built then lead back to cursorPoint. Setting
     * wordsThrowing therefore sends the old words back, and update() then calls throwWords, which
     * loads the new syllable.
     */
    private void startThrow() {
        starEffectActor.getParticleEffect().P();
        mouthActor.setStateMode(7, 1);
        mouthActor.setFrameIndex(0);
        if (wordsThrowing) {
            return;
        }
        wordsThrowing = true;
    }

    /**
     * Fills letterX/letterY for three rows. In row 0, slot 0 starts at half its K(), and each
     * later character adds the previous K() plus letterSpacing; the whole-syllable slot adds 8 *
     * letterSpacing instead. Four characters of K() 58 give 29, 92, 155, 218 and then 316. Row one
     * restarts at half its first K(), with letterY[0] minus slot 0's A() minus 50. Row two takes
     * row one's value minus A() minus 10.
     */
    private void computeWordPositions() {
        System.out.println(currentSyllable.length() + "activeSyllable.length()");
        System.out.println(syllableButtons[0].K() + "getWidth.length()");
        System.out.println(syllableButtons[0].A() + "getHeight.length()");
        for (int i = 0; i < currentSyllable.length() + 1; i++) {
            if (i == 0) {
                letterX[i] = syllableButtons[i].K() / 2.0F + 0.0F;
            } else if (i == currentSyllable.length()) {
                letterX[i] = letterX[i - 1] + syllableButtons[i - 1].K() + letterSpacing * 8.0F;
            } else {
                letterX[i] = letterX[i - 1] + syllableButtons[i - 1].K() + letterSpacing;
            }
            letterY[i] = rowBaseY;
        }
        for (int i = currentSyllable.length() + 1; i < currentSyllable.length() + 1 + exampleWords1.length; i++) {
            if (i == currentSyllable.length() + 1) {
                letterX[i] = syllableButtons[i].K() / 2.0F + 0.0F;
            } else {
                letterX[i] = letterX[i - 1] + syllableButtons[i - 1].K() / 2.0F + syllableButtons[i].K() / 2.0F
                        + letterSpacing;
            }
            letterY[i] = letterY[0] - syllableButtons[0].A() - lineSpacing * 5.0F;
        }
        for (int i = currentSyllable.length() + 1 + exampleWords1.length;
                i < currentSyllable.length() + 1 + exampleWords1.length + exampleWords2.length; i++) {
            if (i == currentSyllable.length() + 1 + exampleWords1.length) {
                letterX[i] = syllableButtons[i].K() / 2.0F + 0.0F;
            } else {
                letterX[i] = letterX[i - 1] + syllableButtons[i - 1].K() / 2.0F + syllableButtons[i].K() / 2.0F
                        + letterSpacing;
            }
            letterY[i] = letterY[currentSyllable.length() + 1] - syllableButtons[0].A() - lineSpacing;
        }
        for (int i = 0; i < 15; i++) {
            // The shift is mouthActor's L() + K() plus a margin: 60 on tablets or 20 on phones
            // when getScreenScale() is 4 or less, and 100 otherwise. It is added to all 15
            // entries, not only the active ones.
            if (game.getScreenScale() <= 4) {
                letterX[i] += mouthActor.L() + mouthActor.K() + (game.isTablet() ? 60 : 20);
            } else {
                letterX[i] += mouthActor.L() + mouthActor.K() + 100.0F;
            }
        }
    }

    /**
     * Calls setupWordRow(currentSyllable) to rebuild wordParts and its assets, then loads strings
     * and sounds for every active slot. Single characters get both an abc and a phonics sound:
     * part m reads getSoundFolder() + "/abc/m" + getAudioExtension() and the matching phonics
     * path. Longer strings read only the sukukata folder, into abcSounds. It then calls
     * computeWordPositions and stores the word argument in currentWord.
     */
    private boolean loadWords(String word) {
        setupWordRow(currentSyllable);
        rowCounter = 0;
        rowIndex = 0;
        for (int i = 0; i < wordParts.size; i++) {
            syllableButtons[i].q();
            syllableButtons[i].k0(String.valueOf(i));
            // A new SyllableListenerDummy carrying slot index i is attached to each slot on every
            // load.
            syllableButtons[i].m(new SyllableListenerDummy(i));
            if (wordParts.get(i).length() < 2) {
                syllableButtons[i].f2(LearningGame.contentManager.stripAccents(wordParts.get(i)));
                abcSounds[i] = game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/abc/"
                        + wordParts.get(i).toLowerCase() + game.getAudioExtension(), X.d_2.class);
                phonicsSounds[i] = game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/phonics/"
                        + wordParts.get(i).toLowerCase() + game.getAudioExtension(), X.d_2.class);
            } else {
                syllableButtons[i].f2(LearningGame.contentManager.stripAccents(wordParts.get(i)));
                abcSounds[i] = game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/sukukata/"
                        + wordParts.get(i).toLowerCase() + game.getAudioExtension(), X.d_2.class);
            }
            if (capsOn) {
                currentLetter = syllableButtons[i].d2().toString().toUpperCase();
            } else {
                currentLetter = syllableButtons[i].d2().toString().toLowerCase();
            }
            syllableButtons[i].f2(currentLetter);
            syllableButtons[i].t0(0.0F);
            // rowCounter and rowIndex count slots in groups of three, the same grouping
            // SyllableListenerDummy uses with index / 3.
            if (++rowCounter == 3) {
                rowCounter = 0;
                rowIndex++;
            }
        }
        computeWordPositions();
        currentWord = word;
        statusPrefix = game.buildMediaReport();
        return true;
    }

    /**
     * Sets up the whole screen in a fixed order. Assets are loaded first, and saved settings and
     * counters are read before the widgets that show them. The pool and the list are built before
     * the keyboard panel takes the scroll, and input is routed through inputMux. The final chains
     * start the first throw, the opening point and the tooltips.
     */
    @Override
    public void create() {
        game.analyticsTracker.beginLoad();
        game.analyticsTracker.loadButtonAssets();
        game.analyticsTracker.loadPlayerAssets();
        // Loading is finished here, before the assetManager.get calls for the sounds further down.
        game.analyticsTracker.assetManager.finishLoading();
        // Both remote values are parsed with Integer.parseInt, so a non-numeric string ends
        // create() with NumberFormatException.
        timeLimitNanos = LearningGame.contentManager.timeLimitFor(Integer.parseInt(game.remoteConfig.getAppOpened()));
        languageIndex = Integer.parseInt(game.remoteConfig.getUiLanguage());
        groupZeroWords = game.getSyllableRulesA();
        groupOneWords = game.getSyllableRulesB();
        groupTwoWords = game.getSyllableRulesC();
        groupThreeWords = game.getSyllableRulesD();
        groupFourWords = game.getSyllableRulesE();
        starEffect = new Z.g_2();
        starEffect.G(Gdx.files.internal("starlearning.pe"), Gdx.files.internal(""));
        starEffectActor = new ParticleEffectActor(starEffect, 100, 100);
        starEffectActor.resize(0, 0);
        donutEffect = new Z.g_2();
        donutEffect.G(Gdx.files.internal("starlearningdonut.pe"), Gdx.files.internal(""));
        donutEffectActor = new ParticleEffectActor(donutEffect, 100, 100);
        donutEffectActor.resize(0, 0);
        // Tablet slots start at 68 by 64; setupWordRow later raises them to 78 by 74.
        if (game.isTablet()) {
            buttonW = 68.0F;
            buttonH = 64.0F;
        }
        batchRenderer = new l0.f_2(false, false, 0);
        letterDelays = new float[maxActiveWords];
        letterProgress = new float[maxActiveWords];
        // Creates the per-slot path and points for all maxActiveWords slots and zeroes their
        // progress, before resetWaveOffsets writes their delays.
        for (int i = 0; i < maxActiveWords; i++) {
            pathList.add(new n0.b_2<>());
            startPoints.add(new p_2());
            endPoints.add(new p_2());
            System.out.println("totalActiveWords: " + i);
            letterProgress[i] = 0.0F;
        }
        resetWaveOffsets();
        // Two points per list, matching the get(0) and get(1) calls in layoutWordPositions.
        for (int i = 0; i < 2; i++) {
            curvePoints0.add(new p_2());
            curvePoints1.add(new p_2());
            curvePoints2.add(new p_2());
            curvePoints3.add(new p_2());
            curvePoints4.add(new p_2());
            curvePoints5.add(new p_2());
            curvePoints6.add(new p_2());
            curvePoints7.add(new p_2());
            curvePoints8.add(new p_2());
            curvePoints9.add(new p_2());
            curvePoints10.add(new p_2());
            curvePoints11.add(new p_2());
            curvePoints12.add(new p_2());
            curvePoints13.add(new p_2());
            curvePoints14.add(new p_2());
        }
        stage = new s0.h_2(new y0.b_2(game.getScreenWidth(), game.getScreenHeight()));
        gameGroup = new PausableGroup();
        statusPrefix = game.buildMediaReport();
        // targetCount must be set before the counters are clamped and the labels and fills are
        // built, since they all read it.
        targetCount = game.getMaxValue();
        // saved session: fields 5 and 6 hold the two score counters
        String[] sessionParts = game.getRemoteConfig().exportZoo().split("#");
        // exportZoo() must yield at least seven '#' fields, with integers in fields 5 and 6, or
        // this throws.
        correctCount = Integer.parseInt(sessionParts[5]);
        wrongCount = Integer.parseInt(sessionParts[6]);
        // Saved values above the current maximum are cut down, so a lower getMaxValue() cannot
        // leave a counter above its target.
        if (correctCount > game.getMaxValue()) {
            correctCount = game.getMaxValue();
        }
        if (wrongCount > game.getMaxValue()) {
            wrongCount = game.getMaxValue();
        }
        stageHeight = stage.X();
        stageWidth = stage.b0();
        if (game.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            showVersionText = false;
        } else {
            showVersionText = true;
        }
        showBannerAds();
        // Start of the interval that update() compares with timeLimitNanos.
        lastFrameNanos = TimeUtils.nanoTime();
        skin = new GameSkin(game);
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, X.d_2.class);
        bellSound = game.analyticsTracker.assetManager.get(Assets.BELL_SOUND, X.d_2.class);
        winSound = game.analyticsTracker.assetManager.get(Assets.WIN_SOUND, X.d_2.class);
        finishSound = game.analyticsTracker.assetManager.get(Assets.FINISH_SOUND, X.d_2.class);
        dingSound = game.analyticsTracker.assetManager.get(Assets.DING_SOUND, X.d_2.class);
        clickCluckSound = game.analyticsTracker.assetManager.get(
                game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), X.d_2.class);
        leftScoreBg = new u0.g_2(skin.getAnimalThumbnailBase());
        leftScoreBg.q0(10.0F, stageHeight - leftScoreBg.A() - 16.0F);
        rightScoreBg = new u0.g_2(skin.getAnimalThumbnailBase());
        rightScoreBg.q0(leftScoreBg.L() + leftScoreBg.K() + 5.0F, stageHeight - rightScoreBg.A() - 16.0F);
        correctCounterButton = new u0.h_2(skin.getZebraButton());
        correctCounterButton.q0(leftScoreBg.L() + leftScoreBg.K() / 2.0F - correctCounterButton.K() / 2.0F,
                leftScoreBg.N() + 12.0F);
        correctCounterButton.t0(0.7F);
        correctCounterButton.b1(true);
        correctCounterButton.m0(1);
        correctCounterButton.X1(true);
        // A counter that is already full when the screen opens gets X1(false) at once, as addScore
        // does when it fills one.
        if (correctCount >= targetCount) {
            correctCounterButton.X1(false);
        }
        wrongCounterButton = new u0.h_2(skin.getLionButton());
        wrongCounterButton.q0(rightScoreBg.L() + rightScoreBg.K() / 2.0F - wrongCounterButton.K() / 2.0F,
                rightScoreBg.N() + 12.0F);
        wrongCounterButton.t0(0.7F);
        wrongCounterButton.b1(true);
        wrongCounterButton.m0(1);
        wrongCounterButton.X1(true);
        if (wrongCount >= targetCount) {
            wrongCounterButton.X1(false);
        }
        sparkleImage = new u0.g_2(skin.getAnimatedCircleImage());
        sparkleImage.q0(correctCounterButton.L(), correctCounterButton.N());
        sparkleImage.t0(0.0F);
        sparkleImage.m0(1);
        correctLabel = new j_2(String.valueOf(correctCount) + "/" + targetCount, skin.getTonduLabel());
        correctLabel.q0(leftScoreBg.L() + leftScoreBg.K() / 2.0F - correctLabel.K() / 2.0F, leftScoreBg.N() - 15.0F);
        wrongLabel = new j_2(String.valueOf(wrongCount) + "/" + targetCount, skin.getTonduLabel());
        wrongLabel.q0(rightScoreBg.L() + rightScoreBg.K() / 2.0F - wrongLabel.K() / 2.0F, rightScoreBg.N() - 15.0F);
        leftProgressBar = new u0.g_2(skin.getDefaultRectAtlasImage());
        leftProgressBar.v0(leftScoreBg.K() * 0.6F, 12.0F);
        leftProgressBar.q0(leftScoreBg.L() + leftScoreBg.K() / 2.0F - leftProgressBar.K() / 2.0F, leftScoreBg.N() + 10.0F);
        leftProgressFill = new u0.g_2(skin.getDefaultRectImage());
        leftProgressFill.h0(Y.b_2.E);
        // Same fill formula as addScore, so 10 of 50 gives (K() - 2) * 0.2.
        leftProgressFill.v0((leftProgressBar.K() - 2.0F) * ((float) correctCount / targetCount), leftProgressBar.A() - 2.0F);
        leftProgressFill.q0(leftProgressBar.L() + 1.0F, leftProgressBar.N() + 1.0F);
        rightProgressBar = new u0.g_2(skin.getDefaultRectAtlasImage());
        rightProgressBar.v0(rightScoreBg.K() * 0.6F, 12.0F);
        rightProgressBar.q0(rightScoreBg.L() + rightScoreBg.K() / 2.0F - rightProgressBar.K() / 2.0F,
                rightScoreBg.N() + 10.0F);
        rightProgressFill = new u0.g_2(skin.getDefaultRectImage());
        rightProgressFill.h0(Y.b_2.E);
        rightProgressFill.v0((rightProgressBar.K() - 2.0F) * ((float) wrongCount / targetCount),
                rightProgressBar.A() - 2.0F);
        rightProgressFill.q0(rightProgressBar.L() + 1.0F, rightProgressBar.N() + 1.0F);
        plusOneImage = new u0.g_2(skin.getPlusOneImage());
        plusOneImage.m0(1);
        plusOneImage.q0(correctCounterButton.L() + correctCounterButton.K() / 2.0F - plusOneImage.K() / 2.0F,
                correctCounterButton.N() + correctCounterButton.A() - plusOneImage.A() / 2.0F);
        plusOneImage.t0(0.0F);
        plusTwoImage = new u0.g_2(skin.getPlusTwoImage());
        plusTwoImage.m0(1);
        plusTwoImage.q0(correctCounterButton.L() + correctCounterButton.K() / 2.0F - plusTwoImage.K() / 2.0F,
                correctCounterButton.N() + correctCounterButton.A() - plusTwoImage.A() / 2.0F);
        plusTwoImage.t0(0.0F);
        plusThreeImage = new u0.g_2(skin.getPlusThreeImage());
        plusThreeImage.m0(1);
        plusThreeImage.q0(correctCounterButton.L() + correctCounterButton.K() / 2.0F - plusThreeImage.K() / 2.0F,
                correctCounterButton.N() + correctCounterButton.A() - plusThreeImage.A() / 2.0F);
        plusThreeImage.t0(0.0F);
        // level settings: speed#caps#letterNames#...#group#exampleMode
        String[] statusParts = game.getRemoteConfig().exportGroup(3).split("#");
        // "0" in field 0 means normalSpeed and any other value slowSpeed. Fields 1 and 2 likewise
        // treat only "0" as off.
        currentSpeed = statusParts[0].equalsIgnoreCase("0") ? normalSpeed : slowSpeed;
        if (statusParts[1].equalsIgnoreCase("0")) {
            capsOn = false;
        } else {
            capsOn = true;
        }
        if (statusParts[2].equalsIgnoreCase("0")) {
            letterNamesMode = false;
        } else {
            letterNamesMode = true;
        }
        // The group comes from field 5 but is forced to 0 for non-premium players, so only premium
        // players reopen a later group.
        selectedGroup = Integer.parseInt(statusParts[5]);
        if (!adController.getPurchaseManager().isPremium(game.getPlatformCode())) {
            selectedGroup = 0;
        }
        // exampleMode from field 6 is set to 0 when it falls outside 0 to 1.
        exampleMode = Integer.parseInt(statusParts[6]);
        if (exampleMode > 1 || exampleMode < 0) {
            exampleMode = 0;
        }
        // The device decides rowBaseY: stage.X() - 212 on tablets and stage.X() - 105 on phones.
        if (adController.getPurchaseManager().isPremium(game.getPlatformCode()) ? game.isTablet() : game.isTablet()) {
            rowBaseY = stage.X() - 212.0F;
        } else {
            rowBaseY = stage.X() - 105.0F;
        }
        rightEdge = stage.b0() - 250.0F;
        animations = new PlayerAnimations(game);
        mouthActor = new MouthAnimationActor(animations.getFrames());
        mouthActor.t0(1.1F);
        mouthActor.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
            }
        });
        stopButton = new u0.h_2(skin.getControlButton01());
        pauseButton = new u0.h_2(skin.getControlButton05());
        pauseGroup = new u0.f_2();
        pauseGroup.H0(stopButton);
        pauseGroup.H0(pauseButton);
        // Stop is only ignored while inputLocked or disposed. It passes false to setPaused, calls
        // p() on all 15 slots and stops every loaded sound. It resets the slots after f(0.5F) and
        // returns to stateNormal with currentSyllableIndex 0, so the next pause tap starts from
        // the first slot.
        stopButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (inputLocked || disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.play();
                gameGroup.setPaused(false);
                for (int i = 0; i < syllableButtons.length; i++) {
                    syllableButtons[i].p();
                }
                for (int i = 0; i < abcSounds.length; i++) {
                    if (abcSounds[i] != null) {
                        abcSounds[i].stop();
                    }
                }
                for (int i = 0; i < phonicsSounds.length; i++) {
                    if (phonicsSounds[i] != null) {
                        phonicsSounds[i].stop();
                    }
                }
                syllableButtons[0].k(t0.a_2.G(
                        t0.a_2.f(0.5F),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                resetButtonColors(0);
                            }
                        })));
                highlightSelected(currentSyllable);
                pauseButton.X1(false);
                currentState = stateNormal;
                mouthActor.setStateMode(0, 1);
                showPauseTootips(false);
                currentSyllableIndex = 0;
                syllablePhase = 2;
                changeButtonCapStyle();
                panelButton.X1(false);
                super.k(event, x, y, pointer, button);
            }
        });
        pauseButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (inputLocked || disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.play();
                // Three cases. statePlaying pauses. stateNormal disables the keyboard and starts a
                // new run from slot 0 through playSyllableSequence once animateButtonsIn returns.
                // statePaused resumes by passing false to setPaused, without restarting the chain.
                if (currentState == statePlaying) {
                    pausePlay();
                } else if (currentState != statePaused) {
                    currentState = statePlaying;
                    showPauseTootips(false);
                    mouthActor.setStateMode(6, currentSpeed == normalSpeed ? 0 : 1);
                    disableKeyboard(true);
                    currentSyllableIndex = 0;
                    changeButtonCapStyle();
                    if (animateButtonsIn(currentSyllableIndex)) {
                        currentSyllableIndex = 0;
                        mouthActor.p();
                        panelButton.X1(true);
                        playSyllableSequence(currentSyllableIndex);
                    }
                } else {
                    gameGroup.setPaused(false);
                    currentState = statePlaying;
                    showPauseTootips(false);
                    mouthActor.setStateMode(6, currentSpeed == normalSpeed ? 0 : 1);
                    changeButtonCapStyle();
                }
                super.k(event, x, y, pointer, button);
            }
        });
        if (capsOn) {
            capsButton = new u0.h_2(skin.getControlButton02());
        } else {
            capsButton = new u0.h_2(skin.getControlButton03());
        }
        capsButton.b1(true);
        capsButton.m0(1);
        capsButton.c0(-90.0F);
        capsButton.t0(0.95F);
        // Caps changes are refused during statePlaying and while input is locked or the screen is
        // disposed.
        capsButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (currentState == statePlaying || inputLocked || disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.play();
                if (capsOn) {
                    capsOn = false;
                } else {
                    capsOn = true;
                }
                if (changeCase()) {
                    changeButtonCapStyle();
                }
                showToolTips(1);
                super.k(event, x, y, pointer, button);
            }
        });
        speedButton = currentSpeed == normalSpeed ? new u0.h_2(skin.getControlButton06ByIndex(1))
                : new u0.h_2(skin.getControlButton06ByIndex(2));
        speedButton.b1(true);
        speedButton.m0(1);
        speedButton.c0(-90.0F);
        speedButton.t0(0.95F);
        speedButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Speed changes are refused under the same conditions, so a running sequence keeps
                // the currentSpeed its chain was built with.
                if (currentState == statePlaying || inputLocked || disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                changeSpeed();
                showToolTips(0);
                clickSound.play();
                super.k(event, x, y, pointer, button);
            }
        });
        optionsButton = new u0.h_2(skin.getControlButton10());
        optionsButton.b1(true);
        optionsButton.m0(1);
        optionsButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Taps are ignored while S1() is true; X1(true) is set before showOptions and
                // cleared by its last Runnable.
                if (optionsButton.S1() || inputLocked || disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                optionsButton.X1(true);
                clickSound.play();
                showOptions();
                super.k(event, x, y, pointer, button);
            }
        });
        // All three start at the same point; when opened, showOptions spreads caps and speed out
        // from here.
        optionsButton.q0(stage.b0() - optionsButton.K() - 30.0F, 20.0F);
        capsButton.q0(stage.b0() - capsButton.K() - 30.0F, 20.0F);
        speedButton.q0(stage.b0() - speedButton.K() - 30.0F, 20.0F);
        cloudActor = new AnimatedSwan((Z.o_2) skin.getShipImage(), 1.0F);
        cloudActor.t0(4.0F);
        cloudActor.q0(stageWidth, 96.0F);
        groundBar = new u0.g_2(skin.getBeachTexture());
        groundBar.v0(stage.b0(), groundBar.A());
        groundBar.q0(0.0F, 0.0F);
        groundStrip = new AnimatedStrip(skin.getBlueSkyImage(), 1.0F);
        groundStrip.v0(stageWidth, groundStrip.A());
        groundStrip.q0(0.0F, groundBar.N() + groundBar.A());
        middleBar = new u0.g_2(skin.getBeachSkyImage());
        middleBar.v0(stage.b0(), middleBar.A());
        middleBar.q0(0.0F, groundStrip.N() + groundStrip.A());
        topSky = new u0.g_2(skin.getBlueSkyImage());
        topSky.v0(stage.b0(), stage.X() - groundBar.A() - groundStrip.A());
        topSky.q0(0.0F, groundStrip.N() + groundStrip.A());
        pauseGroup.q0(stage.b0() / 2.0F - (stopButton.K() + pauseButton.K()) / 2.0F, 50.0F);
        highlightImage = new u0.g_2(skin.getRecWhiteOutline());
        // rebuildSyllableButtons, called later in create(), replaces this with the first entry of
        // the chosen list before any throw reads it.
        currentSyllable = "meng";
        // Fifteen sound slots, one per pool slot. loadWords fills the active ones, and the stop
        // listener and dispose() skip nulls.
        abcSounds = new X.d_2[15];
        phonicsSounds = new X.d_2[15];
        // Returns false for every key, so it handles none and leaves them to the processors after
        // it.
        backKeyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };
        inputMux = new InputMultiplexer();
        homeButton = new u0.h_2(skin.getControlButton09());
        homeButton.m0(1);
        homeButton.b1(true);
        // Reacts in i(...) rather than k(...). canClick is cleared before the press chain, so
        // further taps are ignored while the chain that calls backToMenu runs.
        homeButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                if (inputLocked || homeButton.S1() || !canClick) {
                    return super.i(event, x, y, pointer, button);
                }
                canClick = false;
                clickSound.play();
                homeButton.k(t0.a_2.H(
                        t0.a_2.B(0.85F, 0.85F),
                        t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                backToMenu();
                            }
                        })));
                return super.i(event, x, y, pointer, button);
            }
        });
        homeButton.q0(20.0F, 20.0F);
        backButton = new u0.h_2(skin.getBackButton());
        backButton.q0(homeButton.L() + homeButton.K() / 2.0F - backButton.K() / 2.0F,
                homeButton.N() + homeButton.A() / 2.0F - backButton.A() / 2.0F);
        backButton.t0(0.0F);
        backButton.b1(true);
        backButton.m0(1);
        backButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                hideBackButtonToolTips();
                super.k(event, x, y, pointer, button);
            }
        });
        // backButton gets V1(true) only when the UI language string is "0"; moreButton below gets
        // it only for "1".
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backButton.V1(true);
        } else {
            backButton.V1(false);
        }
        backButton.X1(true);
        letterNameToggle = letterNamesMode ? new u0.h_2(skin.getControlButton14ByIndex(1))
                : new u0.h_2(skin.getControlButton14ByIndex(0));
        letterNameToggle.m0(1);
        letterNameToggle.b1(true);
        letterNameToggle.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                if (!inputLocked && !letterNameToggle.S1()) {
                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (inputLocked || letterNameToggle.S1() || disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.play();
                showToolTips(2);
                letterNameToggle.k(t0.a_2.H(
                        t0.a_2.B(0.85F, 0.85F),
                        t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                toggleLetterNames();
                            }
                        })));
                super.k(event, x, y, pointer, button);
            }
        });
        letterNameToggle.q0(homeButton.L() + homeButton.K() + 20.0F, homeButton.N());
        mouthActor.q0(30.0F, homeButton.N() + homeButton.A() - 40.0F);
        highlightImage.h0(new Y.b_2(0.050980393F, 0.73333335F, 0.7411765F, 0.3F));
        highlightImage.v0(457.0F, 55.0F);
        speedLabel = new t_2("Speed 1x", skin.getTooltipLabel());
        speedLabel.q0(speedButton.L() - 20.0F - speedButton.K() * 2.0F + speedButton.K() / 2.0F - speedLabel.K() / 2.0F,
                speedButton.N() + speedButton.A());
        speedLabel.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        speedLabel.k(t0.a_2.l());
        capLabel = new t_2("Cap ON", skin.getTooltipLabel());
        capLabel.q0(capsButton.L() - 10.0F - capsButton.K() * 1.0F + capsButton.K() / 2.0F - capLabel.K() / 2.0F,
                capsButton.N() + capsButton.A());
        capLabel.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        capLabel.k(t0.a_2.l());
        pausedLabel = new t_2(" Paused ", skin.getTooltipLabelSmall());
        pausedLabel.q0(pauseGroup.L() + pauseButton.K() - pausedLabel.K() / 2.0F, pauseGroup.N() + pausedLabel.A());
        pausedLabel.h0(new Y.b_2(AudioBookManager.parseHexColor("f56f6f", 0.8F)));
        pausedLabel.k(t0.a_2.c(0.0F, 0.0F));
        letterNameLabel = new t_2("Letter Name", skin.getTooltipLabel());
        letterNameLabel.q0(letterNameToggle.L() + letterNameToggle.K() / 2.0F - letterNameLabel.K() / 2.0F,
                letterNameToggle.N() + letterNameToggle.A());
        letterNameLabel.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        letterNameLabel.k(t0.a_2.l());
        // Sets scrollLimit and a first letterButtonWidth; the width is replaced with 70 before the
        // list is built.
        computeLayoutHeight();
        syllableButtons = new t_2[15];
        rowCounter = 0;
        scrollA = new u0.g_2(skin.getCloudImages()[0]);
        scrollB = new u0.g_2(skin.getCloudImages()[1]);
        scrollC = new u0.g_2(skin.getCloudImages()[0]);
        scrollA.q0(0.0F, middleBar.N() + middleBar.A() - scrollA.A() / 2.0F);
        scrollB.q0(stageWidth / 2.0F - scrollB.K() / 2.0F, middleBar.N() + middleBar.A() - scrollA.A() / 2.0F);
        scrollC.q0(stageWidth - scrollC.K(), middleBar.N() + middleBar.A() - scrollA.A() / 2.0F);
        scrollA.h0(new Y.b_2(1.0F, 1.0F, 1.0F, 0.4F));
        scrollB.h0(new Y.b_2(1.0F, 1.0F, 1.0F, 0.4F));
        scrollC.h0(new Y.b_2(1.0F, 1.0F, 1.0F, 0.4F));
        infoButton = new t_2("I", skin.getGradeSettingsLabel());
        infoButton.b2().v(10.0F);
        infoButton.a2().h0(normalTint);
        panelButton = new u0.h_2(skin.getMaxPanelButton());
        keyboardButton = new u0.h_2(skin.getMinPanelButton());
        adController.getPurchaseManager().isPremium(game.getPlatformCode());
        infoButton.v0(200.0F, 80.0F);
        // Premium players get 80 passed to infoButton.j0.
        if (adController.getPurchaseManager().isPremium(game.getPlatformCode())) {
            infoButton.j0(80.0F);
        }
        infoButton.b2().y(infoButton.A() - 60.0F);
        infoButton.q0(stage.b0() - infoButton.K() - (game.isTablet() ? 30 : 20) - game.getSafeInsetMax(),
                stageHeight - infoButton.A());
        // The panel takes infoButton's K() and the stage space left between infoButton and
        // optionsButton: stageHeight - infoButton.A() - optionsButton.N() - optionsButton.A().
        keyboardPanel = new s_2();
        keyboardPanel.M1(new v0.j_2(skin.getKeyboardBase()));
        keyboardPanel.z0(infoButton.K());
        keyboardPanel.j0(stageHeight - infoButton.A() - optionsButton.N() - optionsButton.A());
        keyboardPanel.N1();
        keyboardPanel.K1(0.0F);
        keyboardPanel.q0(infoButton.L(), infoButton.N());
        resetLabel(selectedGroup);
        moreButton = new u0.h_2(skin.getMoreLettersButton());
        moreButton.q0(panelButton.L() + panelButton.K() / 2.0F - moreButton.K() / 2.0F,
                panelButton.N() + panelButton.A() / 2.0F - moreButton.A() / 2.0F);
        moreButton.t0(0.0F);
        moreButton.b1(true);
        moreButton.m0(1);
        moreButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (inputLocked || disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                hideMoreToolTips();
                super.k(event, x, y, pointer, button);
            }
        });
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("1")) {
            moreButton.V1(true);
        } else {
            moreButton.V1(false);
        }
        moreButton.X1(true);
        delayGroup = new s0.e_2();
        overlayGroup = new s0.e_2();
        overlayGroup.q0(0.0F, 0.0F);
        gameGroup.H0(topSky);
        gameGroup.H0(middleBar);
        gameGroup.H0(groundStrip);
        gameGroup.H0(groundBar);
        gameGroup.H0(cloudActor);
        gameGroup.H0(scrollA);
        gameGroup.H0(scrollB);
        gameGroup.H0(scrollC);
        wordGroup = new s0.e_2();
        // Creates the 15-slot pool with empty strings and t0(0), placed at the same 0.61 / 0.355
        // point of mouthActor that layoutWordPositions uses for cursorPoint.
        for (int i = 0; i < 15; i++) {
            syllableButtons[i] = new t_2("", skin.pickLargeKeyboardLabel(game.isTablet()));
            syllableButtons[i].b1(true);
            syllableButtons[i].m0(1);
            syllableButtons[i].v0(buttonW, buttonH);
            syllableButtons[i].k0(String.valueOf(i));
            syllableButtons[i].t0(0.0F);
            syllableButtons[i].q0(mouthActor.L() + mouthActor.K() * 0.61F, mouthActor.N() + mouthActor.A() * 0.355F);
            gameGroup.H0(syllableButtons[i]);
        }
        touchProxyImage = new u0.g_2(skin.getDefaultRectImage());
        stage.G(gameGroup);
        stage.G(keyboardPanel);
        stage.G(infoButton);
        stage.G(keyboardButton);
        stage.G(mouthActor);
        stage.G(starEffectActor);
        stage.G(donutEffectActor);
        stage.G(backButton);
        stage.G(delayGroup);
        stage.G(homeButton);
        stage.G(letterNameToggle);
        stage.G(capsButton);
        stage.G(speedButton);
        stage.G(optionsButton);
        stage.G(capLabel);
        stage.G(letterNameLabel);
        stage.G(speedLabel);
        stage.G(pausedLabel);
        stage.G(pauseGroup);
        stage.G(leftProgressBar);
        stage.G(rightProgressBar);
        stage.G(leftProgressFill);
        stage.G(rightProgressFill);
        stage.G(leftScoreBg);
        stage.G(rightScoreBg);
        stage.G(sparkleImage);
        stage.G(correctCounterButton);
        stage.G(wrongCounterButton);
        stage.G(correctLabel);
        stage.G(wrongLabel);
        stage.G(plusOneImage);
        stage.G(plusTwoImage);
        stage.G(plusThreeImage);
        stage.G(touchProxyImage);
        stage.G(tutorialCard);
        premiumOverlay = game.getPronunciationHelper();
        stage.G(premiumOverlay);
        stage.G(overlayGroup);
        overlayGroup.H0(game.getInterstitialAdHelper());
        storeScreen = game.getPurchaseManager();
        stage.G(storeScreen);
        adController.getPurchaseManager().isPremium(game.getPlatformCode());
        versionLabel = game.getConsole();
        if (showVersionText) {
            stage.G(versionLabel);
        }
        letterTable = new s_2();
        letterTable.K1(10.0F);
        // Replaces the 61 from computeLayoutHeight; rebuildSyllableButtons reads this value for
        // every entry's z0 and cell I(...).
        letterButtonWidth = 70;
        // Fills letterTable and sets currentSyllable before letterScroll wraps the table.
        rebuildSyllableButtons();
        letterScroll = new u0.m_2(letterTable, skin.getButtonStyle());
        letterScroll.D1(true);
        letterScroll.B1(false);
        letterScroll.K1(true);
        letterScroll.C1(true);
        letterScroll.E1(false, true);
        letterScroll.L1(false);
        letterScroll.C1(false);
        letterScroll.u1().f = game.getSkin().getDrawable("knobPinkRounded4");
        letterScroll.u1().e = game.getSkin().getDrawable("blank");
        keyboardPanel.i1(letterScroll).I(keyboardPanel.K() - 0.0F).n(keyboardPanel.A() - 35.0F).y(10.0F).v(0.0F).w(0.0F);
        setupExampleToggle();
        infoButton.v0(keyboardPanel.K(), infoButton.A());
        infoButton.q0(keyboardPanel.L(), stageHeight - infoButton.A());
        panelButton.q0(infoButton.L() + 10.0F, stageHeight - infoButton.A() + 10.0F);
        panelButton.t0(1.0F);
        panelButton.b1(true);
        panelButton.m0(1);
        panelButton.Z1().h0(normalTint);
        moreButton.q0(panelButton.L() + panelButton.K() / 2.0F - moreButton.K() / 2.0F,
                panelButton.N() + panelButton.A() / 2.0F - moreButton.A() / 2.0F);
        keyboardButton.q0(infoButton.L() + infoButton.K() - panelButton.K() - 10.0F, infoButton.N() + 10.0F);
        keyboardButton.t0(1.0F);
        keyboardButton.m0(1);
        keyboardButton.b1(true);
        keyboardButton.Z1().h0(normalTint);
        keyboardButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Ignored while locked, while a previous toggle has not finished (canClick false
                // or S1() true) and after dispose.
                if (inputLocked || !canClick || keyboardButton.S1() || disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                canClick = false;
                clickSound.play();
                openKeyboard();
                super.k(event, x, y, pointer, button);
            }
        });
        // inputMux offers events to the stage first and to backKeyListener second;
        // InputMultiplexer stops at the first processor that returns true.
        Gdx.input.setInputProcessor(null);
        inputMux.addProcessor(stage);
        inputMux.addProcessor(backKeyListener);
        Gdx.input.setInputProcessor(inputMux);
        Gdx.input.setCatchKey(4, true);
        stage.F(t0.a_2.I(
                t0.a_2.b(0.0F),
                t0.a_2.g(0.4F),
                t0.a_2.f(10.0F),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        navigator.logEvent("LearningClosedSyllables");
                    }
                })));
        changeButtonCapStyle();
        mouthActor.setStateMode(0, 1);
        moveCursorTo(syllableButtons[0], 0.0F);
        statusPrefix = game.buildMediaReport();
        // An opening point is scheduled on cloudActor only while the counters are not both full.
        if (correctCount + wrongCount < targetCount * 2) {
            cloudActor.k(t0.a_2.G(
                    t0.a_2.f(3.0F),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            addScore(1);
                        }
                    })));
        }
        // mouthActor is put in mode 7 at frame 0 before the first throw; throwWords sets frame 23
        // later from its own Runnable.
        mouthActor.setStateMode(7, 1);
        mouthActor.setFrameIndex(0);
        highlightSelected(currentSyllable);
        panelButton.X1(true);
        // Both effects sit at the cursorPoint spot; the donut effect uses the factor 0.38 instead
        // of 0.355.
        starEffectActor.getParticleEffect().O(mouthActor.L() + mouthActor.K() * 0.61F,
                mouthActor.N() + mouthActor.A() * 0.355F);
        donutEffectActor.getParticleEffect().O(mouthActor.L() + mouthActor.K() * 0.61F,
                mouthActor.N() + mouthActor.A() * 0.38F);
        // The first run starts here. After the panel chain, its Runnable calls throwWords, which
        // loads currentSyllable and schedules wordsThrowing.
        keyboardPanel.k(t0.a_2.H(
                t0.a_2.f(0.5F),
                t0.a_2.n(0.0F, -(keyboardPanel.A() - 20.0F), 0.8F, n0.g_2.C),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        throwWords();
                    }
                })));
        showIntroHint();
        showBackButtonToolTips();
    }

    /**
     * disposed is set first, so listeners and Runnables that check it return early instead of
     * touching released objects. Sounds are stopped before being disposed, the assets named by
     * wordParts are unloaded and loading is finished, and stage.dispose() comes last.
     */
    @Override
    public void dispose() {
        disposed = true;
        starEffect.dispose();
        donutEffect.dispose();
        if (voiceSound != null) {
            voiceSound.dispose();
        }
        for (int i = 0; i < 15; i++) {
            if (abcSounds[i] != null) {
                abcSounds[i].stop();
                abcSounds[i].dispose();
            }
            if (phonicsSounds[i] != null) {
                phonicsSounds[i].stop();
                phonicsSounds[i].dispose();
            }
        }
        game.analyticsTracker.unloadScreenAssets();
        skin.dispose();
        game.analyticsTracker.unloadSounds();
        game.analyticsTracker.unloadSyllable(currentSyllable);
        game.analyticsTracker.unloadWords(wordParts);
        game.analyticsTracker.assetManager.finishLoading();
        animations.dispose();
        game.analyticsTracker.unloadButtonAssets();
        stage.dispose();
    }

    /**
     * Compares the host event with LearningGame's action codes. actionPausePlayback pauses only
     * during statePlaying. actionCodeNineteen turns off the offline ad route, and actionCodeTwenty
     * turns it back on from a Runnable after f(30.0F) on delayGroup.
     */
    @Override
    public void fromMainActivity(int event) {
        if (event == LearningGame.actionLoadBanner
                && !game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            game.getAdActions().loadBannerAd();
        }
        if (event == LearningGame.actionBackToMenu) {
            backToMenu();
        }
        if (event == LearningGame.actionPremiumPurchased) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (event == LearningGame.actionOpenStore) {
            storeScreen.showStore(0);
        }
        if (event == LearningGame.actionPausePlayback && currentState == statePlaying) {
            pausePlay();
        }
        if (event == LearningGame.actionRewardEarned) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (event == LearningGame.actionCodeNineteen) {
            offlineAdAllowed = false;
        }
        if (event == LearningGame.actionCodeTwenty) {
            if (delayGroup != null) {
                delayGroup.k(t0.a_2.G(
                        t0.a_2.f(30.0F),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                offlineAdAllowed = true;
                            }
                        })));
            }
        }
    }

    @Override
    public void pause() {}

    /**
     * Passes the frame delta to stage.l and then calls stage.P(); the movement logic is in
     * update().
     */
    @Override
    public void render() {
        stage.l(Gdx.graphics.getDeltaTime());
        stage.P();
    }

    @Override
    public void resize(int width, int height) {
        stage.a0().n(width, height, true);
    }

    @Override
    public void resume() {
        game.analyticsTracker.assetManager.update();
        game.analyticsTracker.assetManager.finishLoading();
    }

    /**
     * Per-frame logic: a one-time elapsed-time log, the console text, background scrolling with
     * wraparound and, while wordsThrowing is true, movement of every active slot along its path.
     */
    @Override
    public void update() {
        // timeUp makes this fire once per screen. The logged value is timeLimitNanos in whole
        // seconds, so 14000000000 / 1000000000 = 14.
        if (!timeUp && TimeUtils.timeSinceNanos(lastFrameNanos) > timeLimitNanos) {
            timeUp = true;
            lastFrameNanos = TimeUtils.nanoTime();
            game.logMenuOpened(timeLimitNanos / 1000000000L);
        }
        if (showVersionText) {
            versionLabel.T0(statusPrefix + game.buildMemoryReport());
        }
        mouthActor.updateFrame();
        cloudActor.animate();
        groundStrip.advance();
        starEffectActor.j(Gdx.graphics.getDeltaTime());
        donutEffectActor.j(Gdx.graphics.getDeltaTime());
        cloudActor.q0(cloudActor.L() - 0.05F, cloudActor.N());
        // Once cloudActor's L() is at or below -K(), it is placed at stageWidth + 100 and scrolls
        // in again.
        if (cloudActor.L() <= -cloudActor.K()) {
            cloudActor.q0(stageWidth + 100.0F, cloudActor.N());
        }
        scrollA.q0(scrollA.L() - scrollStep, scrollA.N());
        // scrollA wraps to stageWidth plus its K(); scrollB and scrollC wrap to stageWidth.
        if (scrollA.L() <= -scrollA.K()) {
            scrollA.q0(stageWidth + scrollA.K(), scrollA.N());
        }
        scrollB.q0(scrollB.L() - scrollStep, scrollB.N());
        if (scrollB.L() <= -scrollB.K()) {
            scrollB.q0(stageWidth, scrollB.N());
        }
        scrollC.q0(scrollC.L() - scrollStep, scrollC.N());
        if (scrollC.L() <= -scrollC.K()) {
            scrollC.q0(stageWidth, scrollC.N());
        }
        if (wordsThrowing) {
            // move every word along its path once its start delay has run out
            for (int i = 0; i < wordParts.size; i++) {
                // A slot's delay is counted down first. The slot starts moving on the frame its
                // delay reaches 0 or below, and stops advancing once its progress is 1 or more.
                if (letterDelays[i] > 0.0F) {
                    letterDelays[i] -= Gdx.graphics.getDeltaTime();
                }
                if (letterDelays[i] <= 0.0F && letterProgress[i] < 1.0F) {
                    letterProgress[i] += Gdx.graphics.getDeltaTime();
                    // The eased progress goes to both j(...) and c(...) of the slot's path, with
                    // startPoints and endPoints as targets. The slot is then placed at
                    // startPoints' f and g minus half its K() and A().
                    pathList.get(i).j(startPoints.get(i),
                            LearningGame.localeStore.easeOutCubic(letterProgress[i], 0.0F, 1.0F, 1.0F));
                    pathList.get(i).c(endPoints.get(i),
                            LearningGame.localeStore.easeOutCubic(letterProgress[i], 0.0F, 1.0F, 1.0F));
                    syllableButtons[i].q0(startPoints.get(i).f - syllableButtons[i].K() / 2.0F,
                            startPoints.get(i).g - syllableButtons[i].A() / 2.0F);
                    // Outbound runs pass the eased progress to t0. Return runs pass 1 minus the
                    // easeOutCubic value with 0.2 as its second argument, and set s0 from 10 minus
                    // the linear value.
                    if (phaseOne) {
                        syllableButtons[i].t0(LearningGame.localeStore.easeOutCubic(letterProgress[i], 0.0F, 1.0F, 1.0F));
                    } else {
                        syllableButtons[i].t0(1.0F - LearningGame.localeStore.easeOutCubic(letterProgress[i], 0.2F, 1.0F, 1.0F));
                        syllableButtons[i].s0(10.0F - LearningGame.localeStore.linear(letterProgress[i], 0.0F, 1.0F, 1.0F));
                    }
                }
                // The last active slot has the longest delay, (size - 1) * 0.04, and every slot
                // gains the same delta, so it finishes last and serves as the end-of-run check.
                // Subtracting 1 keeps any overshoot: a slot at 1.016 starts the next run at 0.016.
                if (i == wordParts.size - 1 && letterProgress[wordParts.size - 1] >= 1.0F) {
                    for (int j = 0; j < wordParts.size; j++) {
                        letterProgress[j] -= 1.0F;
                    }
                    resetWaveOffsets();
                    wordsThrowing = false;
                    // End of outbound: input is unlocked and phaseOne cleared, so the next run
                    // goes back toward cursorPoint. End of return: phaseOne is set and throwWords
                    // loads and throws currentSyllable, which LetterListener may have changed.
                    if (phaseOne) {
                        inputLocked = false;
                        phaseOne = false;
                        mouthActor.setStateMode(0, 1);
                        panelButton.X1(false);
                        for (int j = 0; j < wordParts.size; j++) {
                            syllableButtons[i].s0(0.0F);
                        }
                    } else {
                        for (int j = 0; j < wordParts.size; j++) {
                            syllableButtons[i].t0(0.0F);
                        }
                        phaseOne = true;
                        throwWords();
                    }
                    // Rebuilds the paths for the direction phaseOne now holds.
                    layoutWordPositions();
                }
            }
        }
    }

    public p_2 getCenter(s0.b_2 actor) {
        return actor.V(new p_2(0.0F, 0.0F));
    }

    /**
     * Handles taps on keyboard entries. Both callbacks only pass the event on during statePlaying,
     * during statePaused or while inputLocked.
     */
    class LetterListener extends v0.d_2 {
        int index;

        public LetterListener(int index) {
            this.index = index;
        }

        @Override
        public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
            if (currentState != statePlaying && currentState != statePaused && !inputLocked) {
                if (letterButtons[index].B().equalsIgnoreCase(currentSyllable)) {
                    return super.i(event, x, y, pointer, button);
                }
                // Press feedback: every entry except the current one gets B(0.9F, 0.9F). k(...)
                // later gives it D(1.0F, ...) or B(1.0F, 1.0F).
                letterButtons[index].k(t0.a_2.B(0.9F, 0.9F));
                return super.i(event, x, y, pointer, button);
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(s0.f_2 event, float x, float y, int pointer, int button) {
            super.k(event, x, y, pointer, button);
            // Same guard as i(...), plus disposed. The current entry is ignored, and locked
            // entries for non-premium players open premiumOverlay. Any other entry locks input,
            // becomes currentSyllable and, after f(0.8F), calls startThrow.
            if (currentState != statePlaying && currentState != statePaused && !inputLocked && !disposed) {
                if (letterButtons[index].B().equalsIgnoreCase(currentSyllable)) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                // locked letters open the premium overlay instead
                if (!game.getAdServiceProvider().isPremium(game.getPlatformCode()) && index > freeLetterCount) {
                    super.k(event, x, y, pointer, button);
                    premiumOverlay.show();
                    System.out.println("asdasdnewConsonant: " + index);
                    letterButtons[index].k(t0.a_2.B(1.0F, 1.0F));
                    return;
                }
                // inputLocked stays true through the return run and the new outbound run; update()
                // clears it only when that outbound run ends.
                inputLocked = true;
                currentSyllable = letterButtons[index].B();
                selectedLetter = index;
                clickSound.play();
                highlightSelected(currentSyllable);
                panelButton.X1(true);
                if (clearSpeaking()) {
                    letterButtons[index].k(t0.a_2.I(
                            t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.C),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    if (cursorRow != 0) {
                                        moveCursorTo(syllableButtons[0], 0.2F);
                                        cursorRow = 0;
                                    }
                                }
                            }),
                            t0.a_2.f(0.8F),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    startThrow();
                                }
                            })));
                }
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }

    /**
     * Handles taps on pool slots. A press gives B(0.9F, 0.9F) feedback; a release plays that
     * slot's sound and moves the highlight to the slot's row.
     */
    class SyllableListenerDummy extends v0.d_2 {
        int index;

        public SyllableListenerDummy(int index) {
            this.index = index;
        }

        @Override
        public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
            if (currentState != statePlaying && !inputLocked && !syllablesLocked) {
                syllableButtons[index].k(t0.a_2.B(0.9F, 0.9F));
                return super.i(event, x, y, pointer, button);
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(s0.f_2 event, float x, float y, int pointer, int button) {
            if (disposed) {
                super.k(event, x, y, pointer, button);
                return;
            }
            // Returns without playing anything while letterScroll.x1() is true.
            if (letterScroll.x1()) {
                super.k(event, x, y, pointer, button);
                return;
            }
            if (currentState != statePlaying && !inputLocked && !syllablesLocked && !disposed) {
                inputLocked = true;
                if (clearSpeaking()) {
                    // Rows hold three slots: slot 7 is in row 2, so the highlight moves to slot 6
                    // when cursorRow was different.
                    tappedRow = index / 3;
                    if (cursorRow != tappedRow) {
                        cursorRow = tappedRow;
                        moveCursorTo(syllableButtons[cursorRow * 3], 0.2F);
                    }
                    mouthActor.setStateMode(6, currentSpeed == normalSpeed ? 0 : 1);
                    syllableButtons[index].k(t0.a_2.I(
                            t0.a_2.D(1.0F, 1.0F, 0.3F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    (letterNamesMode && syllableButtons[index].d2().toString().length() < 2
                                            ? phonicsSounds[index]
                                            : abcSounds[index]).play();
                                    // Adds 0.2 per tap; the check in the next Runnable resets it
                                    // after a point.
                                    sequenceProgress += 0.2F;
                                    mouthActor.setPhoneme(syllableButtons[index].d2().toString(),
                                            LearningGame.contentManager.rollIsOne());
                                }
                            }),
                            t0.a_2.f(0.5F),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    // every fifth tap earns a point
                                    if (sequenceProgress >= 1.0F) {
                                        addScore(1);
                                        sequenceProgress = 0.0F;
                                    }
                                    // Unlocking only after f(0.5F) keeps one slot's playback from
                                    // being interrupted by the next tap.
                                    mouthActor.setStateMode(0, 1);
                                    inputLocked = false;
                                }
                            })));
                }
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }
}
