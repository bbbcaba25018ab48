/*
 * Runs a syllable-building game screen. Twelve option buttons appear, the player drags them onto a
 * table strip, and a play button speaks the table's syllables and checks whether, joined together,
 * they spell the question word. create() builds the stage, sounds and buttons once; preQuestion()
 * and createQuestion() pick a word for the current level and pad its syllables with distractors up
 * to twelve. generateMasterSyllables() then lays the buttons out and attaches listeners that call
 * onDragged() and onTouchUp(), which keep groupSyllablesOnTable in order. Nearly every handler is
 * gated by the shared allowAction flag: playback, dialogs and animations turn it off, and their
 * final callbacks turn it back on. Results are kept as a code string in scoresArray and saved
 * through the score tracker, and correctAnswerCounter drives setLevel() across four word lists.
 */
package com.obbetia.kenalalfabet.state.games;

import app.chick.MouthAnimationActor;
import app.chick.IndicatorButton;
import app.chick.ParticleEffectActor;
import app.chick.ParticleEffectHolder;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import app.chick.WallClock;

import app.ui.GameAssets2;
import app.ui.PlayerOnTableAnimations;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.audiobook.SettingsStore;

import app.ads.PintarDialog;
import app.ads.OfflineAdScreen;
import app.ads.ScoreDialog;
import app.ads.ScoreResetter;

import app.loading.InterstitialLoadingScreen;

import anatomy.game.GameMenuScreen;

import app.screens.BaseScreen;

import app.store.StoreScreen;

import app.widgets.ScoreBadge;
import app.widgets.SpeechBubble;

import X.c_2;
import X.d_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.T_2;
import com.badlogic.gdx.utils.TimeUtils;

import n0.o_2;
import n0.p_2;

import s0.e_2;
import s0.f_2;

import t0.a_2;

import u0.g_2;
import u0.h_2;
import u0.t_2;

import v0.m_2;

public class GameWordMaker extends BaseScreen implements ScoreResetter {

    /**
     * Copy of the option syllables of the current question, filled in generateMasterSyllables and
     * passed to loadSyllableSounds. preQuestion and dispose pass this same array to
     * unloadSyllableSounds, so it must still describe the loaded set when they run.
     */
    String tempString[];
    float cloudX = .2f;
    private d_2 click;
    private d_2 clickCluckSND;
    private d_2 chime;
    private d_2 yaySND;
    private d_2 fireworkSND;
    private d_2 sndChime;
    private c_2 buatlahkata;
    private c_2 haibuatlahkata;
    private LearningGame mygdxgame;
    private StoreScreen store;
    private IndicatorButton actorOnFinger;
    private SpeechBubble speechBubbleDisposable;
    private ScoreDialog scoreDialogDisposable;
    /**
     * Both values are in nanoseconds and are compared through TimeUtils in update(). The initial
     * 14000000000 (14 s) is replaced in create() by timeLimitFor(...) before update() first reads
     * it.
     */
    private long startTime = 0, longMultiplier = 14000000000l;
    /**
     * allowAction is the shared input gate. Nearly every listener returns early while it is false,
     * and animations, playback and dialogs switch it off and back on in their final callbacks.
     * showConsole is false only when the remote config value is "0".
     */
    private boolean tenMinutesHasPassed = false, allowAction = false,
            showConsole = false;
    private float width, height, screenRatio = 1.71f;

    private InputAdapter backProcessor;
    private InputMultiplexer multiplexer;
    private u0.o_2 skinNeo;
    private GameAssets2 mySkin;
    private t_2.a_2 textButtonPenguin;
    private s0.h_2 stage;
    /**
     * A syllable button moves between these three containers. groupSyllablesOnTop holds the unused
     * options, groupSyllablesOnTable holds the answer in reading order, and groupActorOnFinger
     * holds the button being dragged. The touch handlers check their sizes, and the play button
     * reads groupSyllablesOnTable in child order.
     */
    private e_2 groupActorOnFinger = new e_2(),
            groupSyllablesOnTable = new e_2(),
            groupSyllablesOnTop = new e_2();
    private g_2 imBGFloor, boxTableSyllables, imBGBehind,
            dashedImage, imTableLeg, imTable, imTouchHere;
    private g_2 imBGVerticalBar;
    private Array<g_2> starCartoons = new Array<g_2>(), imCloudRopes, imStarRopes;
    /**
     * Question words with '^' between syllables. createQuestion splits on '^' to get the correct
     * syllables, and the play button compares against the word with every '^' removed. For
     * example, "a^ku" gives the syllables a and ku, and the expected answer "aku".
     */
    private final String levelOne[] = {"a^ku", "a^pa", "a^pi", "i^bu", "i^ni",
            "i^tu", "u^bi", "a^da", "a^ja", "a^sa", "a^bu", "i^ba", "a^ki",
            "o^pa", "o^ma", "o^li", "i^ya"};

    private boolean isOptionsOpen = false;
    private String[] questionWords = {
            "Ba^ga^si", "Ba^ha^sa", "Ba^ha^ya", "Ba^la^da", "Ba^li^ho", "Ba^so^ka", "Ba^ta^ko"};

    /**
     * Word list for level 2. generateAllSyllables adds its syllables to the distractor pool only
     * when level is 2 or higher, so the options at level 1 draw on levelOne alone.
     */
    private final String levelTwo[] = {"ba^ca", "ba^ju", "ba^ru", "ba^ta",
            "ba^tu", "ba^wa", "ba^yi", "bë^li", "bë^si", "bi^bi", "bi^ji",
            "bi^ru", "bi^sa", "bu^ka", "bu^ku", "bu^mi", "ca^ri", "cu^ci",
            "cu^cu", "da^gu", "da^hi", "da^ri", "da^si", "de^sa", "di^la",
            "di^na", "di^ni", "do^ni", "du^ri", "fa^ni", "ga^do", "gi^gi",
            "gu^la", "gu^na", "ha^lo", "ha^ri", "ha^ti", "ho^bi", "ja^di",
            "ja^ga", "ja^ri", "ju^ni", "ka^do", "ka^ki", "ka^mu", "ka^ta", "ka^ya",
            "ka^yu", "ke^ju", "kë^ra", "ki^ri", "ki^ta", "ku^da", "ku^ku",
            "la^bu", "la^ci", "la^ki", "la^ri", "lu^cu", "lu^ka", "ma^du",
            "ma^lu", "ma^ma", "ma^mi", "ma^ta", "me^ja", "mu^ka", "na^ga",
            "na^ma", "na^si", "pa^di", "pa^pa", "pa^pi", "pe^na", "pi^pa",
            "pi^pi", "pi^ta", "po^ni", "pu^ji", "ra^ja", "ra^pi", "ra^tu",
            "ra^ya", "ra^bu", "ro^da", "ro^ti", "ru^sa", "sa^pi", "sa^pu",
            "sa^te", "sa^tu", "sa^ya", "së^pi", "si^ku", "si^ni", "so^fa",
            "so^re", "su^ka", "su^su", "të^bu", "ta^li", "ta^ni", "ta^wa",
            "të^ri", "ti^ba", "ti^ru", "ti^su", "to^pi", "to^ge", "a^ku", "a^pa",
            "a^pi", "e^sa", "i^bu", "i^ni", "i^tu", "u^bi", "a^da"};

    /**
     * Every entry here has three syllables, so createQuestion adds 12 − 3 = 9 distractors for a
     * level 3 question.
     */
    private final String levelThree[] = {
            "ba^ga^si", "ba^ha^sa", "ba^ha^ya", "ba^li^ho", "ba^so^ka", "ba^ta^ko",
            "bë^gi^ni", "bë^gi^tu", "bë^la^ka", "bë^ra^ni", "bë^ra^pa", "bë^ri^ta", "bë^ta^pa", "bë^ti^na",
            "bi^ca^ra", "bo^ne^ka", "bu^da^ya", "bu^pa^ti", "bu^sa^na", "ca^ha^ya",
            "cë^la^na", "cu^ri^ga", "da^ha^ga", "da^hu^lu", "dë^li^ma", "de^wa^sa",
            "de^wa^ta", "di^na^mo", "fa^mi^li", "fi^si^ka", "ga^ha^ru", "ga^le^ri",
            "ga^ra^si", "ga^ru^da", "gë^ja^la", "gë^li^gi", "gë^ru^tu", "gu^la^li",
            "ha^bi^bi", "jë^li^ta", "jë^ma^ri", "jë^ru^ji", "ka^lo^ri", "ka^me^ra",
            "ka^ra^te", "ka^rë^na", "ka^ri^na", "ka^wu^la", "kë^ba^ya", "kë^la^bu",
            "kë^la^di", "kë^la^pa", "kë^li^ru", "kë^lo^la", "kë^ma^ri", "kë^mi^ri",
            "kë^mu^di", "kë^na^pa", "kë^na^ri", "kë^pa^da", "kë^pa^la",
            "kë^su^ma", "kë^ta^wa", "kë^ti^ka", "ki^mo^no", "ko^me^di", "ko^mo^do",
            "ku^ma^la", "ku^su^ma", "le^la^ki", "lë^ma^ri", "lo^gi^ka", "lo^ka^si",
            "ma^he^sa", "ma^ni^la", "ma^ri^na", "ma^se^hi", "ma^te^ri",
            "më^la^ti", "më^la^yu", "më^lo^di", "më^lu^lu", "më^mo^ri", "ma^na^do",
            "më^na^ra", "me^ri^ca", "mu^si^si", "mu^so^la", "na^ba^ti", "na^lu^ri",
            "no^ta^si", "nu^ra^ni", "pa^go^da", "pa^ha^la", "pa^ra^de", "pë^du^li",
            "pë^la^na", "pë^la^ri", "pë^li^ta", "pë^lu^ru", "pë^mu^da", "pë^mu^di",
            "pë^ni^ti", "pë^pa^ya", "pë^ra^hu", "pë^ri^sa", "pi^da^to", "po^li^si",
            "po^si^si", "pu^sa^ka", "re^ba^na", "ra^ha^yu", "rë^ma^ja", "rë^ra^ta",
            "re^ti^na", "ri^si^ko", "ro^ha^ni", "ro^ma^wi", "sa^ha^ja", "sa^ha^ra",
            "sa^ra^na", "sa^va^na", "së^da^ri", "së^ha^ti", "së^jo^li", "së^ka^li",
            "së^ki^ra", "së^la^da", "së^ku^tu", "së^la^gi", "së^la^lu", "së^ma^di",
            "së^pa^tu", "së^pu^pu", "së^ra^ya", "së^ro^ja", "së^ta^ra", "si^ri^në",
            "so^lu^si", "su^pa^ya", "të^la^ga", "të^li^ti", "të^ma^li", "ta^ma^ra",
            "të^na^ga", "të^ra^si", "të^ri^gu", "të^ri^ma", "të^ta^pi", "va^ni^li",
            "wa^ha^na", "wa^ni^ta", "wi^du^ri", "wi^ja^ya", "wi^sa^ta", "wi^su^da",
            "yu^na^ni"};

    /**
     * Entries mix two and three syllables, some of them closed such as "bang" or "ngan". A level 4
     * question therefore gets 10 or 9 distractors.
     */
    private final String levelFour[] = {
            "ang^ka", "a^bang", "a^kan", "a^ngan", "a^wan", "a^yah", "ba^dan",
            "ba^han", "ba^rang", "bang^ka", "bang^sa", "bë^dak", "bi^dan",
            "bi^dang", "bo^leh", "bu^kan", "bu^lan", "bë^nam", "ca^bang", "ca^mat",
            "cë^pat", "dë^ngan", "fa^jar", "go^yah", "gu^dang", "he^mat", "he^ran",
            "he^wan", "i^kan", "ja^lan", "ja^rang", "ka^dang", "ka^wan", "kë^jar",
            "la^dang", "li^pat", "me^dan", "ngan^tuk", "o^leh", "o^rang", "pa^pan",
            "per^lu", "pi^jar", "pi^lah", "pë^dang", "pë^kan", "ra^pat", "sa^lah",
            "sa^ran", "sa^rang", "se^pak", "so^pan", "së^dang", "së^nam",
            "ta^han", "ta^man", "ta^nam", "ta^pak", "to^leh", "tu^han", "të^lan",
            "të^man", "të^pat", "ti^dak", "wa^jar", "a^ju^dan", "a^la^mat",
            "ber^bu^nyi", "ber^ta^mu", "ber^ta^ni", "bë^la^jar", "da^ta^ran",
            "dë^la^pan", "e^ce^ran", "ha^fa^lan", "ha^ra^pan", "hi^da^yah",
            "ka^li^mat", "kë^lo^pak", "kë^na^lan", "kë^ra^mat", "kë^tu^pat",
            "ma^ja^lah", "mem^ba^wa", "mem^bu^ka", "mem^bë^ri", "men^ca^ri",
            "men^da^ki", "men^të^ri", "meng^hu^ni", "më^ra^pat", "pem^bu^ru",
            "pem^bë^li", "pen^da^ki", "per^ka^ra", "per^ta^ma", "pë^nga^rang",
            "pë^ro^leh", "së^ja^jar", "së^ko^lah", "së^la^mat", "së^ni^man",
            "së^pa^dan", "ta^gi^han", "ta^na^man", "ter^ki^ni", "ter^la^lu",
            "ter^na^ma", "të^mu^kan", "war^ta^wan", "wi^la^yah"};

    /**
     * actorOnFingerOriginal receives the pressed button's L()/N() truncated to int.
     * currentFingerPos keeps the press x, y so a release can be told apart as a tap. optionLeftPos
     * and optionRightPos anchor the two option blocks and are reset in createQuestion and
     * preQuestion.
     */
    private p_2 actorOnFingerOriginal = new p_2(), optionLeftPos = new p_2(),
            optionRightPos = new p_2(), currentFingerPos = new p_2();
    /**
     * isSyllablesOnTableFull is recomputed by isTableFull() on press and after every drop; while
     * it is true, a release sends the button back to its rest spot. isOverlapping mirrors the last
     * non-null result of isOverlappingWithTableBox.
     */
    private boolean isActorOnFinger = false, isOverlapping = false, isSyllablesOnTableFull = false,
            aSyllableIsTouchingDown = false;
    /**
     * syllablesCounter indexes manualSyllables during changeMouthManually. newIndex is the table
     * slot a drop will use, where -1 means no drop; it is set on press and refreshed by onDragged.
     * level ranges from 1 to 4 and is set by setLevel().
     */
    private int syllablesCounter = 0, newIndex = 0, level = 1;
    private WallClock theClock;
    private String previousQuestion = "", currentQuestion,
            stConsole;
    private g_2 imMoon;
    private Image imPointerOnTable;
    private m_2 moonImages[];
    private h_2 buttonNext, buttonReplay, buttonPlayOnTable,
            buttonInfo, buttonOptions, buttonHome, buttonAutoPlay,
            buttonTutorialOnYoutube, buttonCapitalize, backButtonToolTips;
    private t_2 toolTipButtonNext, toolTipButtonPlay,
            toolTipButtonAutoPlay, toolTipButtonInfo, toolTipButtonYouTube, toolTipButtonCapitalize;
    private t_2 penguinLevel;

    /**
     * The option buttons of the current question, in the same order as masterSyllablesString. Each
     * button's listener looks itself up here by its position.
     */
    private Array<IndicatorButton> masterSyllables;
    private Array<p_2> masterSyllablesPos, optionSyllablesOriPos;
    /**
     * The correct syllables come first, then the distractors, and the whole list is then shuffled.
     * Button names and sound paths are built from these strings, not from the displayed label, so
     * changeCase never affects answer checking.
     */
    public Array<String> masterSyllablesString = new Array<String>();
    private int totalSyllables = 12;
    private int activeUILanguage = 0;
    /**
     * currentQuestion split on '^'. onCompletionMusic speaks it after the prompt music ends.
     */
    private String currentQuestionArray[];
    /**
     * openQuestion is true while a question's buttons are in play and gates replay.
     * increaseCorrectQuestionCounter lets correctAnswerCounter rise only once per question,
     * however many times the right answer is played.
     */
    private boolean openQuestion = false, increaseCorrectQuestionCounter = false;
    /**
     * The e/ë twins of the question's syllables, built by generateAvoidanceSyllable and refused by
     * isThisSyllableEligible when distractors are chosen.
     */
    public Array<String> avoidanceLetter = new Array<String>();
    private u0.j_2 console, labLog, labDropHere;

    private e_2 optionSyllablesGroup, groupParticleStars, groupParticleConvettiBG, groupParticleConvettiFG,
            groupAdvertisement, groupMidTimer, groupOfflineAd;

    private Array<ParticleEffectHolder> particlesConvetti = new Array<ParticleEffectHolder>(), particleStars;

    private ParticleEffectActor starmenuPEActor;
    private Z.g_2 starmenuPE;

    private float allSyllablesOnTableWidth = 0;
    /**
     * Colours for option buttons that are idle (color_inactive), usable (color_active), and on the
     * table or held (color_ontable). changeButtonColors and the touch handlers switch between
     * them.
     */
    private Y.b_2 color_inactive = Y.b_2.y, color_active = Y.b_2.K, color_ontable = Y.b_2.I;

    int inkrah = 0;
    /**
     * Per-button slide distance, computed in generateMasterSyllables from height and imTable. It
     * is subtracted from the start position both for the slide target and for
     * optionSyllablesOriPos, so both end at the same place.
     */
    private float syllablesEndPosition = 0;
    /**
     * Keys for showToolTips. Each value selects one tooltip and its button.
     */
    private int toolTipsNext = 0, toolTipsReplay = 1, toolTipsCapitalize = 2, toolTipsInfo = 3, toolTipsYouTube = 4, toolTipsAutoPlay = 5;
    private PlayerOnTableAnimations playerSkin;
    private MouthAnimationActor player;

    private boolean animateButtonsOnTable;
    private Array<Z.c_2> fontsToDispose;
    private boolean disposing = false;
    private float slowSpeed = 20, highSpeed = 30;
    private ScreenNavigator adsController;
    private AdController iabInterface;

    private Array<String> allAvailableSyllables = new Array<String>();
    private o_2 noUseRectangle = new o_2();

    /**
     * Their values match the literals written to scoresArray: '1' after a correct check, '2' after
     * a wrong one, and '3' when Next is pressed on a question that never got a correct answer.
     */
    private int correct_answered = 1, incorrect_answered = 2,
            missed_answered = 3;
    /**
     * Set to true two seconds into the confetti sequence after a correct answer, and cleared by
     * clickButtonNext. While it is false, every play-button check records a code, so repeated
     * wrong tries each add a '2'.
     */
    private boolean current_question_has_been_answered_status = false;
    /**
     * Starts at the length of the saved score string in create() and grows by one on every Next.
     */
    private int total_questions_have_been_asked = 0;
    /**
     * Counts the questions created since this screen opened. Values of 1 or less select the
     * first-time prompt music, the Next tooltip and the dashed-ring hint on the play button.
     */
    private int current_session_total_question = 0;
    private Array<String> multiPurposeArray = new Array<String>();
    private ScoreBadge stats;
    private boolean autoPlay = false;

    private boolean firstBubbleTapToReplyQuestionHasBeenShown = false;
    /**
     * Holds the score codes of this slot. saveScoresAndBonus writes it out, storing "9" when it is
     * empty, and create() and resetScores() read "9" back as empty.
     */
    private T_2 scoresArray = new T_2();
    private int correctAnswerCounter = 0;
    /**
     * Scratch text, cleared and refilled with the table syllables each time the play button checks
     * an answer.
     */
    private T_2 sbuil = new T_2();
    private int currentQuestionTotalAsked = 0;


    /**
     * Phoneme texts that changeMouthManually feeds to the player while the prompt music plays.
     */
    private String[] manualSyllables = {"ha", "lah", "ta"};

    /**
     * Level boundaries used by setLevel: counts up to 5 give level 1, 6–10 give level 2, 11–15
     * give level 3, and above 15 give level 4. letsHaveStarsParty celebrates when the counter
     * equals one of these plus one.
     */
    private int level_two_threshold = 5, level_three_threshold = 10,
            level_four_threshold = 15;

    private boolean upperCase = false;

    /**
     * Cleared by actionCodeNineteen and set again 30 s after actionCodeTwenty in fromMainActivity.
     * backToMenu reads it when checkAdAvailability() returns 3.
     */
    private boolean showOfflineAdOnLessonExit = true;

    /**
     * correctAnswer and checkTheAnswer are set by the play button and read when
     * playSyllablesOnTable finishes a pass. Both go back to false afterwards, so a later prompt
     * replay does not re-judge the answer.
     */
    private boolean correctAnswer = false, syllablesOnTableIsBeingPlayed = false;
    /**
     * Index of the next syllable playSyllablesOnTable will speak. It is reset to 0 when a pass
     * reaches the end of its array.
     */
    private int playSyllablesOnTableCounter = 0;
    private boolean checkTheAnswer = false;

    /**
     * Only stores the game and the two helpers and hides the banner. Everything else is built in
     * create(), whose last steps call showBannerAds to bring the banner back for non-premium
     * users.
     */
    public GameWordMaker(final LearningGame mygdxgame,
                         ScreenNavigator adsController, AdController iabInterface) {

        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        this.adsController.hideBannerAd();
    }

    /** Return the index part of an actor name such as "ba#3". */
    private int getActorIndex(s0.b_2 actor) {

        // Throws if the name has no '#' or the part after it is not a number. Option buttons are
        // named by createActorName and re-tagged by onTouchUp, so both forms match
        // "syllable#number".
        return Integer.parseInt(actor.B().split("#")[1]);
    }

    /**Split the syllable string and return only the syllable part e.g. ba*/
    private String getActorName(s0.b_2 actor) {

        // The answer check joins these prefixes, so the prefix must equal the
        // masterSyllablesString entry exactly, including ë and case.
        return actor.B().split("#")[0];
    }

    /** Check if this actor is touching the table box. */
    private boolean isOverlappingWithTableBox(s0.b_2 actor) {

        // A null actor returns false without touching isOverlapping, so the field keeps its
        // previous value.
        if (actor == null) {
            return false;
        } else {
            // Four strict interval tests: L()..L()+K() of the actor must cross that of the box,
            // and likewise N()..N()+A(). Spans that only meet at an edge do not count. Example:
            // with a box L() of 100 and K() of 200, an actor with L() 290 and K() 40 passes,
            // because 330 > 100 and 290 < 300.
            if (actor.L() + actor.K() > boxTableSyllables.L()) {
                if (actor.L() < boxTableSyllables.L() + boxTableSyllables.K()) {
                    if (actor.N() < boxTableSyllables.N() + boxTableSyllables.A()) {
                        if (actor.N() + actor.A() > boxTableSyllables.N()) {

                            // Side effect that the log call in onTouchUp prints.
                            isOverlapping = true;
                            return true;
                        }
                    }
                }
            }
        }
        isOverlapping = false;
        return false;
    }

    public void animateDashedRing(final s0.b_2 actor, float firstScale, float secondScale, float duration, Y.b_2 pulseColor) {

        // The ring is tinted, placed with the same half-K()/half-A() centring formula used across
        // this screen, and given its action chains. The chain holding the runnable ends after
        // duration by calling p() and t0(0) on the ring. Callers choose the values: buttonNext
        // gets 1.05/1.0 for 4 s, and buttonPlayOnTable gets 0.95/0.85 for 6 s, both tinted
        // Y.b_2.x.
        dashedImage.h0(pulseColor);
        dashedImage.m0(1);
        dashedImage.q0(actor.L() + actor.K() / 2 - dashedImage.K() / 2, actor.N() + actor.A() / 2 - dashedImage.A() / 2);
        dashedImage.p();
        dashedImage.k(a_2.k(a_2.v(0.6f)));

        dashedImage.k(a_2.I(a_2.b(1f), a_2.f(duration), a_2.d(0f, 1f,
                n0.g_2.o), a_2.A(new Runnable() {

            @Override
            public void run() {

                dashedImage.p();
                dashedImage.t0(0);
            }
        })));
        dashedImage.k(a_2.k(a_2.G(a_2.C(firstScale, firstScale, 1f),
                a_2.C(secondScale, secondScale, 1f))));

    }

    public float[] convertColor(Y.b_2 color) {
        // Copies the a, b, c and d fields in that order into a new array, the form passed to
        // setTint in the particle setup methods.
        float x[] = new float[]{color.a, color.b, color.c, color.d};
        return x;
    }

    public void shakeImage(e_2 object, float amplitude, float sustain) {
        // One step per 0.03 s. For example, sustain 0.5 gives (int)(0.5 / 0.03) = 16 jitter steps.
        // Each step offsets the object's L()/N(), as read at call time, by (j() − 0.5) × 2 ×
        // amplitude on both axes. A final step to (20, height − 25 − penguinLevel.A()) is added
        // whatever object is passed; the only caller passes penguinLevel.
        int shakeFrame = (int) (sustain / 0.03f);
        t0.h_2 sequence = a_2.E();
        for (int n = 0; n < shakeFrame; ++n) {
            sequence.i(a_2.p(object.L() + (n0.i_2.j() - 0.5f) * amplitude * 2.0f,
                    object.N() + (n0.i_2.j() - 0.5f) * amplitude * 2.0f, 0.03f));
        }
        sequence.i(a_2.p(20f, height - 25f - penguinLevel.A(), 0.03f));
        object.k(sequence);
    }

    private void animatePenguin() {
        // Called only from letsHaveStarsParty, right before the stars burst and the level label
        // changes.
        penguinLevel.k(a_2.G(a_2.C(1.1f, 1.1f, 0.2f),
                a_2.D(1f, 1f, 0.3f, n0.g_2.R)));
    }

    private void askTheQuestion(final boolean firstTimeQuestion) {

        // Opens a spoken prompt. Both music objects load Assets.MUSIC_MAKE_WORD, and their
        // completion listeners, set in create(), call onCompletionMusic, which speaks the question
        // syllables. allowAction stays false and syllablesOnTableIsBeingPlayed stays true until
        // that playback ends. firstTimeQuestion picks haibuatlahkata, which
        // generateMasterSyllables requests while current_session_total_question is 1 or less.
        System.out.println("askTheQuestion");
        syllablesOnTableIsBeingPlayed = true;
        allowAction = false;

        if (firstTimeQuestion) {

            haibuatlahkata.play();
        } else {
            buatlahkata.play();

        }

        // Moves the mouth while the music plays, independent of the music's length.
        changeMouthManually();

    }

    private void backToMenu() {
        // Closes the helper dialogs and saves the scores before any screen change is queued. After
        // a 0.5 s stage action, the next step branches on checkAdAvailability(). A value of 0 goes
        // straight to GameMenuScreen. A value of 3 goes to OfflineAdScreen while
        // showOfflineAdOnLessonExit is set, and to the menu otherwise. A value of 1 shows an
        // interstitial and changes screen from its callback. Any other value leaves this screen
        // open.
        if (mygdxgame.hasBannerAd()) {
            mygdxgame.getBannerAdHelper().closeDialog2();
        }
        if (mygdxgame.hasNativeAdHelper()) {
            mygdxgame.getFruitMatchScreen().closeDialog4();
        }
        adsController.clearInterstitialShowing();
        saveScoresAndBonus();
        stage.F(a_2.G(a_2.i(0.5f),
                a_2.A(new Runnable() {

                    @Override
                    public void run() {

                        if (mygdxgame.checkAdAvailability() == 0) {

                            mygdxgame.getPlatformBridge()
                                    .changeScreen(new GameMenuScreen(mygdxgame,
                                                    adsController,
                                                    iabInterface),
                                            new InterstitialLoadingScreen(
                                                    mygdxgame, "Loading..", -1, true,
                                                    adsController, iabInterface));

                        } else if (mygdxgame.checkAdAvailability() == 3) {

                            if (showOfflineAdOnLessonExit) {
                                mygdxgame.getPlatformBridge()
                                        .changeScreen(new OfflineAdScreen(mygdxgame, adsController,
                                                        iabInterface,
                                                        LearningGame.levelThree),
                                                new InterstitialLoadingScreen(mygdxgame,
                                                        "Loading..", -1, true,
                                                        adsController, iabInterface));

                            } else {

                                mygdxgame.getPlatformBridge()
                                        .changeScreen(new GameMenuScreen(mygdxgame, adsController,
                                                        iabInterface),
                                                new InterstitialLoadingScreen(
                                                        mygdxgame, "Loading..", -1, true,
                                                        adsController, iabInterface));
                            }

                        } else if (mygdxgame.checkAdAvailability() == 1) {

                            adsController.showInterstitialAd(new Runnable() {

                                @Override
                                public void run() {

                                    mygdxgame.getPlatformBridge()
                                            .changeScreen(new GameMenuScreen(mygdxgame,
                                                            adsController,
                                                            iabInterface),
                                                    new InterstitialLoadingScreen(
                                                            mygdxgame,
                                                            "Loading..",
                                                            -1,
                                                            true,
                                                            adsController,
                                                            iabInterface));
                                }
                            });
                        }

                    }
                })));
    }

    private void changeCase() {

        System.out.println("upperCase: " + upperCase);

        // With no option buttons, the method returns before upperCase is toggled.
        if (masterSyllables.size == 0) {
            return;
        }

        // Only label text changes. Button names and masterSyllablesString keep their case, so
        // answers and sound paths are unaffected. The next generateMasterSyllables reads
        // upperCase, so new buttons follow the last choice.
        if (upperCase) { // from true go to lower case

            upperCase = false;

            for (int i = 0; i < groupActorOnFinger.T0().size; i++) {
                IndicatorButton labelActor = (IndicatorButton) groupActorOnFinger
                        .T0().get(i);
                labelActor.f2(labelActor.d2().toString().toLowerCase());

            }

            for (int i = 0; i < groupSyllablesOnTable.T0().size; i++) {

                IndicatorButton labelActor = (IndicatorButton) groupSyllablesOnTable
                        .T0().get(i);
                labelActor.f2(labelActor.d2().toString().toLowerCase());
            }

            for (int i = 0; i < groupSyllablesOnTop.T0().size; i++) {

                IndicatorButton labelActor = (IndicatorButton) groupSyllablesOnTop
                        .T0().get(i);
                labelActor.f2(labelActor.d2().toString().toLowerCase());
            }

            // dispose() sets disposing before calling mySkin.dispose(), and this return keeps the
            // skin call out of that phase.
            if (disposing) {
                return;
            }
            buttonCapitalize.Y1(mySkin.getButton03());

        } else {

            upperCase = true;

            for (int i = 0; i < groupActorOnFinger.T0().size; i++) {
                IndicatorButton labelActor = (IndicatorButton) groupActorOnFinger
                        .T0().get(i);
                labelActor.f2(labelActor.d2().toString().toUpperCase());
            }

            for (int i = 0; i < groupSyllablesOnTable.T0().size; i++) {
                IndicatorButton labelActor = (IndicatorButton) groupSyllablesOnTable
                        .T0().get(i);
                labelActor.f2(labelActor.d2().toString().toUpperCase());
            }

            for (int i = 0; i < groupSyllablesOnTop.T0().size; i++) {
                IndicatorButton labelActor = (IndicatorButton) groupSyllablesOnTop
                        .T0().get(i);
                labelActor.f2(labelActor.d2().toString().toUpperCase());
            }

            if (disposing) {
                return;
            }
            buttonCapitalize.Y1(mySkin.getButton02());

        }

    }

    private void changeMouthManually() {

        // Each round sets the player state to (3, 1), passes manualSyllables[syllablesCounter] as
        // the phoneme, advances the counter, waits 0.5 s, and recurses unless the counter has
        // reached length − 1. With three entries, the rounds use indexes 0 and 1; then the counter
        // reaches 2 and is reset to 0 for the next prompt.
        player.k(a_2.H(
                a_2.A(new Runnable() {

                    @Override
                    public void run() {

                        player.setStateMode(3, 1);
                        player.setPhoneme(manualSyllables[syllablesCounter].toLowerCase(),
                                LearningGame.contentManager.rollIsOne());

                        syllablesCounter++;

                    }
                }), a_2.f(0.5f), a_2.A(new Runnable() {

                    @Override
                    public void run() {

                        if (syllablesCounter >= manualSyllables.length - 1) {

                            syllablesCounter = 0;

                        } else {

                            changeMouthManually();
                        }
                    }
                })));

    }

    private String createActorName(String nameOfSyllable, String index) {

        // Builds "syllable#index"; for example, "ba" and "3" give "ba#3". No word list contains
        // '#', so getActorName and getActorIndex always split such a name into exactly two parts.
        String concat = nameOfSyllable + "#" + index;

        return concat;
    }

    private void generateAllSyllables(int level) {

        // Rebuilds the pool cumulatively. Level 1 holds the syllables of levelOne, level 2 adds
        // those of levelTwo, and so on up to levelFour. Duplicates are kept, so a common syllable
        // such as "a" has many copies and is more likely to come first after a shuffle.
        allAvailableSyllables.clear();

        for (int a = 0; a < levelOne.length; a++) {

            String[] splitQuestion = levelOne[a].split("\\^");

            for (int i = 0; i < splitQuestion.length; i++) {
                allAvailableSyllables.add(splitQuestion[i]);
            }
        }

        if (level == 1) {
            return;
        }

        for (int a = 0; a < levelTwo.length; a++) {

            String[] splitQuestion = levelTwo[a].split("\\^");

            for (int i = 0; i < splitQuestion.length; i++) {
                allAvailableSyllables.add(splitQuestion[i]);
            }
        }

        if (level == 2) {
            return;
        }

        for (int a = 0; a < levelThree.length; a++) {

            String[] splitQuestion = levelThree[a].split("\\^");

            for (int i = 0; i < splitQuestion.length; i++) {
                allAvailableSyllables.add(splitQuestion[i]);
            }
        }

        if (level == 3) {
            return;
        }

        for (int a = 0; a < levelFour.length; a++) {

            String[] splitQuestion = levelFour[a].split("\\^");

            for (int i = 0; i < splitQuestion.length; i++) {
                allAvailableSyllables.add(splitQuestion[i]);
            }
        }

    }

    private void generateAvoidanceSyllable() {

        // For each question syllable, this stores the twin with every e swapped to ë, and every ë
        // swapped to e. For example, "de" from "de^sa" yields "dë", and "bë" from "bë^li" yields
        // "be". A syllable holding both letters adds two entries.
        avoidanceLetter.clear();

        for (int i = 0; i < masterSyllablesString.size; i++) {

            if (masterSyllablesString.get(i).contains("e")) {
                String replaceWith = masterSyllablesString.get(i).replace(
                        "e", "ë");
                System.out.println("generateAvoidanceSyllable: "
                        + replaceWith);
                avoidanceLetter.add(replaceWith);
            }

            if (masterSyllablesString.get(i).contains("ë")) {
                String replaceWith = masterSyllablesString.get(i).replace(
                        "ë", "e");
                System.out.println("generateAvoidanceSyllable: "
                        + replaceWith);
                avoidanceLetter.add(replaceWith);
            }
        }
    }

    private void generateMasterSyllables(final int totalSyllables) {

        // A new array each call. When a question is replaced, preQuestion has already passed the
        // previous array to unloadSyllableSounds before createQuestion reaches this point.
        tempString = new String[12];
        // Clears the old buttons from all three groups, then builds one IndicatorButton per entry
        // of masterSyllablesString up to totalSyllables. Each button is named "syllable#i", given
        // the press, drag and release listeners, placed in one of four runs of three, and sent on
        // a delayed slide. totalSyllables must not exceed 12 (the size of tempString) or
        // masterSyllablesString.size.
        allowAction = false;
        for (int i = 0; i < masterSyllables.size; i++) {
            masterSyllables.get(i).q();
            masterSyllables.get(i).t0(0);
            masterSyllables.get(i).o();
            masterSyllables.get(i).a0();
        }
        
        masterSyllables.clear();
        groupSyllablesOnTop.o();
        groupSyllablesOnTable.o(); // CLEAR ALL SYLLABLES FROM THE SCREEN
        groupActorOnFinger.o();
        optionSyllablesOriPos.clear();

        // Only the g coordinates move, to height + 150. The first coordinates set by
        // createQuestion stay, and the rows below are stacked from these values.
        optionLeftPos.g = (int) height + 150;
        optionRightPos.g = (int) height + 150;

        for (int i = 0; i < totalSyllables; i++) {

            // The label is the accent-stripped syllable in the current case. On non-tablets, the
            // style flag depends on whether currentQuestion is shorter than 18 characters.
            if (mygdxgame.isTablet()) {
                masterSyllables.add(new IndicatorButton(LearningGame.contentManager
                        .stripAccents(upperCase ? masterSyllablesString.get(i).toUpperCase()
                                : masterSyllablesString.get(i).toLowerCase()),

                        mySkin.getLetterNeoStyle(false)));

            } else {
                masterSyllables.add(new IndicatorButton(LearningGame.contentManager
                        .stripAccents(upperCase ? masterSyllablesString.get(i).toUpperCase()
                                : masterSyllablesString.get(i).toLowerCase()),

                        mySkin.getLetterNeoStyle(currentQuestion.length() < 18)));
            }

            tempString[i] = masterSyllablesString.get(i);

            masterSyllables.get(i).setStateIndex(i);

            masterSyllables.get(i).q0(0,
                    height);
            optionSyllablesOriPos.add(new p_2());
            masterSyllables.get(i).b1(true);
            // The suffix is the position in masterSyllables. Once a button is on the table,
            // onTouchUp replaces the suffix with its table position.
            masterSyllables.get(i).k0(
                    createActorName(masterSyllablesString.get(i), i + ""));

            masterSyllables.get(i).b2().w(5f).x(5f);
            masterSyllables.get(i).m0(1);
            masterSyllables.get(i).f1();
            masterSyllables.get(i).X1(true);
            masterSyllables.get(i).h0(color_inactive);
            groupSyllablesOnTop.H0(masterSyllables.get(i));

            ((IndicatorButton) groupSyllablesOnTop.T0().get(i))
                    .k0(createActorName(masterSyllablesString.get(i), i + ""));
            inkrah = i;

            // Each listener resolves its button as masterSyllables.get(index). The list must
            // therefore keep this order for as long as the listeners are live.
            final int index = i;
            masterSyllables.get(i).m(new v0.d_2() {

                @Override
                public boolean i(f_2 event, float x, float y,
                                 int pointer, int button) {

                    // While the y() text of the first top button equals "732600ff", all three
                    // handlers return early, so no button can be picked up in that state.
                    if (!groupSyllablesOnTop.T0().isEmpty()) {

                        s0.b_2 first = (s0.b_2) groupSyllablesOnTop.T0().get(0);
                        if (first.y().toString().equalsIgnoreCase("732600ff")) {

                            return super.i(event, x, y, pointer,
                                    button);
                        }
                    }

                    // Only the first pointer is handled; other fingers fall through to the base
                    // handler.
                    if (pointer > 0) {
                        return super.i(event, x, y, pointer,
                                button);
                        // multi touches
                    }

                    if (!allowAction) {
                        return super.i(event, x, y, pointer,
                                button);
                    }

                    if (masterSyllables.get(index).S1()) {
                        return super.i(event, x, y, pointer,
                                button);
                        // DISABLED
                    }

                    isTableFull();

                    actorOnFingerOriginal
                            .f = (int) masterSyllables
                            .get(index).L();
                    actorOnFingerOriginal
                            .g = (int) masterSyllables
                            .get(index).N();

                    // From here on, actorOnFinger is the pressed button, and the drag and release
                    // handlers act on it.
                    actorOnFinger = masterSyllables.get(index);

                    isActorOnFinger = true;

                    groupActorOnFinger.H0(actorOnFinger);
                    // Press position in the listener's own x, y. On release, a match after
                    // rounding means the button was tapped rather than moved, and its syllable is
                    // spoken.
                    currentFingerPos.p(x, y);

                    if (actorOnFinger != null) {
                        actorOnFinger.h0(color_ontable);
                    }

                    labDropHere.J0();
                    labDropHere.m0(1);
                    labDropHere.q0(boxTableSyllables.L()
                                    + boxTableSyllables.K() / 2 - labDropHere.K() / 2,
                            boxTableSyllables.N()
                                    + boxTableSyllables.A() / 2 - labDropHere.A() / 2);

                    // Full means the current table children plus this button would pass the end of
                    // the box (see isTableFull). The release handler then returns the button
                    // instead of dropping it, and the hint label switches to the 'drophereFull'
                    // text.
                    if (isTableFull()) { // TABLE IS FULL ACTION
                        isSyllablesOnTableFull = true;

                        // An activeUILanguage of 0 asks translate for variant 1, and any other
                        // value asks for variant 0. Every translated string on this screen uses
                        // the same mapping.
                        if (activeUILanguage == 0) {

                            labDropHere
                                    .T0(mygdxgame.getAudioHelper()
                                            .translate("drophereFull", 1));

                        } else {
                            labDropHere
                                    .T0(mygdxgame.getAudioHelper()
                                            .translate("drophereFull", 0));
                        }

                        labDropHere.J0();
                        labDropHere.m0(1);
                        labDropHere.q0(boxTableSyllables.L()
                                        + boxTableSyllables.K() / 2 - labDropHere.K() / 2,
                                boxTableSyllables.N()
                                        + boxTableSyllables.A() / 2 - labDropHere.A() / 2);

                        labDropHere.k(a_2.q(
                                boxTableSyllables.L()
                                        + boxTableSyllables.K() / 2 - labDropHere.K() / 2,
                                boxTableSyllables.N()
                                        - labDropHere.A() - 6f, 0.6f,
                                n0.g_2.w));

                    } else {

                        isSyllablesOnTableFull = false;

                        if (activeUILanguage == 0) {

                            labDropHere.T0(mygdxgame.getAudioHelper()
                                    .translate("drophere", 1));

                        } else {
                            labDropHere.T0(mygdxgame.getAudioHelper()
                                    .translate("drophere", 0));
                        }
                        labDropHere.J0();
                        labDropHere.m0(1);
                        labDropHere.q0(boxTableSyllables.L()
                                        + boxTableSyllables.K() / 2 - labDropHere.K() / 2,
                                boxTableSyllables.N()
                                        + boxTableSyllables.A() / 2 - labDropHere.A() / 2);
                    }

                    labDropHere
                            .k(a_2
                                    .d(.45f, 1f,
                                            n0.g_2.w));

                    // A button pressed away from the box sets newIndex to -1, so releasing it
                    // elsewhere drops nothing. A button pressed while already on the table takes
                    // newIndex from its '#' suffix, which onTouchUp keeps equal to its table
                    // position, so a tap puts it back in the same slot.
                    if (!isOverlappingWithTableBox(actorOnFinger)) {

                        newIndex = -1;
                        setImPointerAtTheEnd(0, 0, true);
                        boxTableSyllables.k(a_2.d(.4f, 1f, n0.g_2.w));

                    } else {
                        newIndex = getActorIndex(actorOnFinger);

                        imPointerOnTable.q0(actorOnFinger.L(),
                                actorOnFinger.N());

                        imPointerOnTable
                                .k(a_2.c(1f, .3f));

                        boxTableSyllables.k(a_2.d(.8f, 1f, n0.g_2.w));
                    }

                    return super.i(event, x, y, pointer, button);

                }

                @Override
                public void j(f_2 event, float x, float y, int pointer) {

                    super.j(event, x, y, pointer);

                    if (!groupSyllablesOnTop.T0().isEmpty()) {

                        s0.b_2 first = (s0.b_2) groupSyllablesOnTop.T0().get(0);
                        if (first.y().toString().equalsIgnoreCase("732600ff")) {
                            return;
                        }
                    }

                    if (pointer > 0) {
                        return; // multi touches
                    }

                    if (!allowAction) {
                        return;
                    }

                    // Buttons reporting S1() are ignored while dragging as well as on press.
                    if (masterSyllables.get(index).S1()) {
                        return;
                        // DISABLED
                    }

                    if (groupActorOnFinger.T0().size > 1) {
                        return; // prevent multiple touches on the table
                    }

                    if (actorOnFinger == null) {
                        return;
                    }

                    if (actorOnFinger != null || isActorOnFinger) {
                        // The new L()/N() adds x − K()/2 and y − A()/2, so the button follows the
                        // listener's x, y, offset by half of its K() and A().
                        actorOnFinger.q0(actorOnFinger.L()
                                        + x
                                        - actorOnFinger.K()
                                        / 2, actorOnFinger.N()
                                + y
                                - actorOnFinger.A()
                                / 2);
                    }

                    // Only while the button is over the box does onDragged refresh newIndex and
                    // the insertion pointer; elsewhere, newIndex keeps its last value.
                    if (!isOverlappingWithTableBox(actorOnFinger)) {

                        boxTableSyllables
                                .k(a_2.d(.5f, 1f, n0.g_2.w));

                    } else {

                        imPointerOnTable.k(a_2.b(1f));
                        boxTableSyllables
                                .k(a_2
                                        .d(.6f, 1f,
                                                n0.g_2.w));
                        onDragged();
                    }

                }

                @Override
                public void k(f_2 event, float x, float y,
                              int pointer, int button) {

                    super.k(event, x, y, pointer, button);

                    if (!groupSyllablesOnTop.T0().isEmpty()) {

                        s0.b_2 first = (s0.b_2) groupSyllablesOnTop.T0().get(0);
                        if (first.y().toString().equalsIgnoreCase("732600ff")) {
                            return;
                        }
                    }

                    if (pointer > 0) {
                        return; // multi touches
                    }

                    if (!allowAction) {
                        return;
                    }

                    if (actorOnFinger == null) {
                        return;
                    }

                    if (masterSyllables.get(index).S1()) {
                        return;
                        // DISABLED
                    }

                    // The drag flags are cleared first, whichever way the button ends up going.
                    isActorOnFinger = false;
                    aSyllableIsTouchingDown = false;

                    boxTableSyllables
                            .h0(LearningGame.contentManager.hexToColor(
                                    "4f392a", 1f));

                    boxTableSyllables
                            .k(a_2.d(.3f, 1f, n0.g_2.i));

                    labDropHere
                            .k(a_2
                                    .d(0f, 1f,
                                            n0.g_2.w));

                    // Full table: the button returns to the top group, slides back to
                    // optionSyllablesOriPos at its own index, and gets the active colour.
                    // onTouchUp(-1) then repacks the table without adding it.
                    if (isSyllablesOnTableFull) {

                        groupSyllablesOnTop.H0(actorOnFinger);
                        groupActorOnFinger.M0();

                        actorOnFinger
                                .k(a_2
                                        .q(optionSyllablesOriPos
                                                        .get(index).f,
                                                optionSyllablesOriPos
                                                        .get(index).g, 0.4f,
                                                n0.g_2.O));

                        if (actorOnFinger != null) {
                            actorOnFinger.h0(color_active);
                        }

                        onTouchUp(-1);
                        return;

                    }

                    float x2 = currentFingerPos.f; // previous x
                    float y2 = currentFingerPos.g;

                    // Tap test. For example, a press at (10.4, 20.2) and a release at (9.6, 19.8)
                    // both round to (10, 20), so the syllable is spoken; a move of even one
                    // rounded unit skips the sound.
                    if (Math.round(x) == Math.round(x2)
                            && Math.round(y) == Math.round(y2)) {

                        // PLAY SYLLABLE
                        d_2 soundDinamic = mygdxgame.analyticsTracker.assetManager
                                .I(mygdxgame.getSoundFolder()
                                                + "/sukukata/"
                                                + LearningGame.contentManager
                                                .romanizeSyllable(masterSyllablesString
                                                        .get(index)).toLowerCase()
                                                .trim()
                                                + mygdxgame.getAudioExtension(),
                                        d_2.class);
                        // The path is getSoundFolder() + "/sukukata/" + the romanized, lowercased,
                        // trimmed syllable + getAudioExtension(), built from the same entries
                        // passed to loadSyllableSounds. The asset is fetched again to play it, and
                        // the mouth receives the same romanized text.
                        if (soundDinamic != null) {
                            mygdxgame.analyticsTracker.assetManager
                                    .I(mygdxgame.getSoundFolder()
                                                    + "/sukukata/"
                                                    + LearningGame.contentManager
                                                    .romanizeSyllable(masterSyllablesString
                                                            .get(index)).toLowerCase()
                                                    .trim()
                                                    + mygdxgame.getAudioExtension(),
                                            d_2.class).play();
                            player.setPhoneme(
                                    LearningGame.contentManager
                                            .romanizeSyllable(masterSyllablesString
                                                    .get(index)).toLowerCase()
                                            .trim(),
                                    LearningGame.contentManager.rollIsOne());
                        }
                    }

                    isActorOnFinger = false;

                    // A drop needs both a current overlap with the box and a slot of 0 or more
                    // from press or drag; otherwise the button goes back to the top group.
                    if (isOverlappingWithTableBox(actorOnFinger) && newIndex >= 0) {

                        onTouchUp(newIndex);

                    } else {

                        if (actorOnFinger != null) {

                            groupSyllablesOnTop.H0(actorOnFinger);

                            allowAction = false;

                            actorOnFinger
                                    .k(a_2
                                            .G(a_2
                                                            .q(optionSyllablesOriPos
                                                                            .get(index).f,
                                                                    optionSyllablesOriPos
                                                                            .get(index).g,
                                                                    0.4f, n0.g_2.O),
                                                    a_2.A(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            allowAction = true;
                                                        }
                                                    })));

                            // Still called, so the table is repacked, full-state and colours are
                            // refreshed, and the play button state is updated without adding this
                            // button.
                            onTouchUp(-1);
                        } else {

                            System.out.println("actorOnFinger != null");
                        }

                        if (actorOnFinger != null) {
                            actorOnFinger.h0(color_active);
                        }
                    }

                    labDropHere
                            .k(a_2
                                    .q(boxTableSyllables.L()
                                                    + boxTableSyllables.K() / 2
                                                    - labDropHere.K() / 2,
                                            boxTableSyllables.N()
                                                    + boxTableSyllables.A()
                                                    / 2 - labDropHere.A() / 2,
                                            0.6f, n0.g_2.w));

                }
            });

            // Layout of the twelve options. Indexes 0–2 chain away from optionLeftPos.f, each
            // taking its neighbour's L() minus its own K(). Indexes 3–5 repeat that on a row
            // derived from button 0's N(). Indexes 6–8 chain the other way from optionRightPos.f,
            // each taking its neighbour's L() + K(). Indexes 9–11 repeat that on the second row.
            // masterSyllables.peek() is button i itself at this point.
            if (i < 6) { // first line
                if (i < 3) { // stack left of the first line
                    masterSyllables
                            .get(i)
                            .q0(
                                    (i == 0 ? optionLeftPos.f
                                            : masterSyllables.get(i - 1).L())
                                            - masterSyllables.get(i).K(),
                                    optionLeftPos.g
                                            - masterSyllables.peek().A()
                                            + 0);
                } else {
                    masterSyllables
                            .get(i)
                            .q0(
                                    (i == 3 ? optionLeftPos.f
                                            : masterSyllables.get(i - 1).L())
                                            - masterSyllables.get(i).K(),
                                    masterSyllables.get(0).N()
                                            - masterSyllables.get(i).A()
                                            + 0);

                }

            } else {
                if (i < 9) {
                    masterSyllables
                            .get(i)
                            .q0(
                                    i == 6 ? optionRightPos.f
                                            : masterSyllables.get(i - 1).L()
                                            + masterSyllables.get(i - 1).K(),
                                    optionRightPos.g
                                            - masterSyllables.peek().A()
                                            + 0);
                } else {
                    masterSyllables
                            .get(i)
                            .q0(
                                    i == 9 ? optionRightPos.f : masterSyllables
                                            .get(i - 1).L()
                                            + masterSyllables.get(i - 1)
                                            .K(),
                                    masterSyllables.get(0).N()
                                            - masterSyllables.get(i).A()
                                            + 0);

                }

            }

            // For example, if height is 720, imTable.N() is 60 and imTable.A() is 200, a screen
            // scale of 1 or less gives 720 − 60 − 200 − 25 = 435, and a larger scale gives 720 −
            // 60 − 200 + 30 = 490.
            if (mygdxgame.getScreenScale() <= 1) {

                syllablesEndPosition = height
                        - imTable.N() - imTable.A()
                        - 25;

            } else {

                syllablesEndPosition = height
                        - imTable.N() - imTable.A()
                        + 30;
            }

            masterSyllables
                    .get(i)
                    .f0(
                            masterSyllables.get(i).L(),
                            masterSyllables.get(i).N(),
                            masterSyllables.get(i).K(),
                            masterSyllables.get(i).A());

            // Rest spot after the slide: the same first coordinate, with the second lowered by
            // syllablesEndPosition. Every return animation in the release handler targets this
            // point.
            optionSyllablesOriPos
                    .get(i)
                    .p((int) masterSyllables.get(i).L(),
                            (int) masterSyllables.get(i).N()
                                    - syllablesEndPosition);

            final int p = i;

            masterSyllables
                    .get(i)
                    .k(a_2.H(a_2.f(.6f),

                            a_2
                                    .q(optionSyllablesOriPos
                                                    .get(i).f,
                                            masterSyllables.get(i).N()
                                                    - syllablesEndPosition,
                                            mygdxgame.isTablet() ? 0.8f
                                                    : 0.5f,
                                            n0.g_2.O),

                            a_2.A(new Runnable() {

                                @Override
                                public void run() {

                                    masterSyllables.get(p).X1(
                                            false);

                                    // Only the last button's runnable starts the spoken prompt, so
                                    // the question is asked once, after the final slide ends.
                                    // Input stays off until that prompt and the syllable playback
                                    // after it finish.
                                    if (p == totalSyllables - 1) {
                                        player.setStateMode(0, 1);
                                        if (current_session_total_question <= 1) {
                                            askTheQuestion(true);
                                        } else {
                                            askTheQuestion(false);
                                        }
                                    }

                                }
                            })));

        }
        // Loads the sound of each option syllable. tempString keeps the list so the same set can
        // be unloaded later.
        mygdxgame.analyticsTracker.loadSyllableSounds(tempString);

        mygdxgame.analyticsTracker.assetManager.G();

        buttonPlayOnTable.X1(true);
        System.out.println("Question: " + currentQuestion);

        System.out.println("masterSyllablesString: " + masterSyllablesString.size);
        System.out.println("masterSyllables: " + masterSyllables.size);
    }

    private String getAdditionalSyllables() {
        // Shuffles the pool and returns the first eligible entry in lowercase; if none is
        // eligible, the first shuffled entry is returned as stored. Only the ë rule and
        // avoidanceLetter are checked, so the result may repeat an option already chosen,
        // including a correct syllable.
        allAvailableSyllables.shuffle();
        for (int i = 0; i < allAvailableSyllables.size; i++) {

            String syllable = allAvailableSyllables.get(i).toLowerCase();

            if (isThisSyllableEligible(syllable)) {
                return syllable;
            }
        }

        return allAvailableSyllables.get(0);
    }

    private void hideBackButtonToolTips() {
        // Runs at the timed end of showBackButtonToolTips and returns while the screen is
        // disposing.
        if (disposing) {
            return;
        }
        backButtonToolTips.k(a_2
                .s(a_2.H(a_2
                                .n(0, 4, 0.1f, n0.g_2.C),
                        a_2.f(.3f), a_2.n(0,
                                -buttonHome.A() - 4, 0.3f, n0.g_2.t)),
                        a_2.H(a_2.f(.4f), a_2.D(0.7f,
                                0.7f, 0.3f, n0.g_2.t), a_2.B(0f, 0f))));
    }

    private void hideBannerAds() {
        adsController.hideBannerAd();
    }

    private boolean isTableFull() {

        // An empty table is never full. The result is used on press to decide between drop and
        // return, and after each drop to refresh isSyllablesOnTableFull.
        if (groupSyllablesOnTable.T0().isEmpty()) {

            return false;
        } else {

            // The sum starts at the first child's L(), then adds every child's K() and the held
            // button's K(). The table is full once the sum passes boxTableSyllables.L() + K().
            // Example: a first L() of 100, children K() of 60 and 80, and a held K() of 70 give
            // 310 > 100 + 200 = 300, so the table is full. actorOnFinger must be set whenever the
            // table has children.
            allSyllablesOnTableWidth = ((s0.b_2) groupSyllablesOnTable
                    .T0().get(0)).L();

            for (int i = 0; i < groupSyllablesOnTable.T0().size; i++) {

                allSyllablesOnTableWidth += ((s0.b_2) groupSyllablesOnTable
                        .T0().get(i)).K();
            }

            allSyllablesOnTableWidth += actorOnFinger.K();

            float rightEdgeOfTheTable = boxTableSyllables.L()
                    + boxTableSyllables.K();

            if (allSyllablesOnTableWidth > boxTableSyllables.L()
                    + boxTableSyllables.K()) {
                System.out.println("PENUH");
                return true;
            } else {
                return false;
            }
        }

    }



    private boolean isThisSyllableEligible(String syllable) {

        // Refuses any syllable containing ë, and any that matches an avoidanceLetter entry
        // ignoring case; everything else passes. For example, the question "bë^li" puts "be" in
        // avoidanceLetter, so "be" is refused as a distractor.
        if (!syllable.contains("ë")) {

            for (int x = 0; x < avoidanceLetter.size; x++) {

                if (syllable.equalsIgnoreCase(avoidanceLetter.get(x))) {
                    System.out.println("isThisSyllableEligible NOT Eligible:" + syllable);
                    return false;
                }
            }

        } else {
            System.out.println("contains ë not eligible:" + syllable);
            return false;
        }

        return true;
    }

    private void onCompletionMusic() {

        // Runs from the completion listener of both prompt music objects. It copies the question
        // syllables into multiPurposeArray and speaks them without the table bump animation.
        // checkTheAnswer stays false, so the pass ends by idling the player and re-enabling input.
        multiPurposeArray.clear();

        for (int i = 0; i < currentQuestionArray.length; i++) {
            multiPurposeArray.add(currentQuestionArray[i]);
        }

        animateButtonsOnTable = false;
        currentQuestionTotalAsked++;
        playSyllablesOnTable(multiPurposeArray);

    }

    private int onDragged() {

        // An empty table leaves newIndex at 0, so the first drop goes to slot 0.
        if (groupSyllablesOnTable.T0().size == 0) {
            newIndex = 0;

        }

        // For each table child hit by the held button's getBadge(), newIndex becomes i + 1 when
        // the badge's e() is past the child's e() + d()/2, and i otherwise; the pointer image
        // follows. Example: a hit on child 1 past its middle gives slot 2, so the drop lands after
        // it.
        for (int i = 0; i < groupSyllablesOnTable.T0().size; i++) {

            IndicatorButton table = ((IndicatorButton) groupSyllablesOnTable
                    .T0().get(i));

            if (n0.h_2.a(table
                    .getBounds(), actorOnFinger.getBadge(), noUseRectangle)) {

                if (actorOnFinger.getBadge()
                        .e() > table
                        .getBounds().e()
                        + table
                        .getBounds().d()
                        / 2) { // move the pointer to the right

                    imPointerOnTable.q0(table.L()
                            + table.K(), table.N());

                    newIndex = i + 1;

                } else {

                    imPointerOnTable.q0(table.L(), table.N());

                    newIndex = i;
                }

            } else {

                // Child not hit: when getBadge().f is beyond the last child's L() + K(), the slot
                // becomes the table size, which appends the button.
                if (actorOnFinger.getBadge().f > ((s0.b_2) groupSyllablesOnTable
                        .T0().get(groupSyllablesOnTable.T0().size - 1))
                        .L()
                        + ((s0.b_2) groupSyllablesOnTable.T0().get(
                        groupSyllablesOnTable.T0().size - 1))
                        .K()) {

                    newIndex = groupSyllablesOnTable.T0().size;

                    setImPointerAtTheEnd(0, 0, true);
                }
            }

        }
        // The return value is always 0; callers use newIndex and the pointer position instead.
        return 0;
    }

    private void onTouchUp(int i) {

        System.out.println("onTouchUp, i: " + i);
        Gdx.app.log("IAB", "onTouchUp: Index: " + i + " | isOverlapping: "
                + isOverlapping);

        // Runs after every release. It re-enables input, inserts actorOnFinger at slot i when i is
        // 0 or more, then re-tags and repacks the table, clears groupActorOnFinger, and refreshes
        // the full-state, colours and play button. An i of -1 does everything except the
        // insertion.
        allowAction = true;

        if (i >= 0) {
            groupSyllablesOnTable.I0(i, actorOnFinger);
        }

        for (int j = 0; j < groupSyllablesOnTable.T0().size; j++) {

            // Each table child's suffix is rewritten to its current position j, which the press
            // handler later reads back as newIndex.
            s0.b_2 a = (s0.b_2) groupSyllablesOnTable.T0().get(j);
            ((s0.b_2) groupSyllablesOnTable.T0().get(j)).k0(
                    getActorName(a) + "#"
                            + j + "");

        }

        groupActorOnFinger.M0();

        float syllablesWidth = 0;

        // Packing: child j targets boxTableSyllables.L() plus the sum of K() of the children
        // before it, at the box's N(). For example, children with K() values 60 and 80 go to L() +
        // 0 and L() + 60.
        for (int j = 0; j < groupSyllablesOnTable.T0().size; j++) {

            if (j >= 0) {
                syllablesWidth += ((s0.b_2) groupSyllablesOnTable.T0().get(j))
                        .K();

                ((s0.b_2) groupSyllablesOnTable.T0().get(j))
                        .k(a_2
                                .q(boxTableSyllables.L() + syllablesWidth
                                                - ((s0.b_2) groupSyllablesOnTable.T0()
                                                .get(j)).K(),
                                        boxTableSyllables.N(), 0.45f, n0.g_2.O));
            }

        }

        imPointerOnTable.k(a_2.c(0f, 1f));

        // Recomputed with the button just placed, so the next press already knows whether another
        // button fits.
        if (isTableFull()) {

            isSyllablesOnTableFull = true;

        } else {
            isSyllablesOnTableFull = false;
        }

        changeButtonColors(true);

        // An empty table sets X1(true) on the play button, and a non-empty one sets X1(false); the
        // play listener also returns on an empty table. During the first question, the dashed ring
        // pulses around the play button as a hint.
        if (groupSyllablesOnTable.T0().isEmpty()) {

            buttonPlayOnTable.X1(true);

        } else {

            System.out.println("current_seesion_total_question: "
                    + current_session_total_question);

            if (current_session_total_question <= 1) {

                animateDashedRing(buttonPlayOnTable, 0.95f, 0.85f,
                        6f, Y.b_2.x);
            }

            buttonPlayOnTable.X1(false);
        }
    }

    private void playSyllablesOnTable(final Array<String> questionArray) {

        // Speaks one syllable every 0.8 s by recursion through actions on buttonPlayOnTable. Each
        // round plays questionArray[playSyllablesOnTableCounter], moves the mouth, optionally
        // bumps the matching table button, then advances the counter. Example for ["ba", "ju"]:
        // "ba" at 0 s, "ju" at 0.8 s, and at 1.6 s the counter reaches 2, resets to 0, and the
        // answer check runs if one was requested.
        syllablesOnTableIsBeingPlayed = true;
        allowAction = false;

        buttonPlayOnTable.p();
        player.setStateMode(3, 1);

        buttonPlayOnTable.k(a_2.H(a_2.A(new Runnable() {

            @Override
            public void run() {

                d_2 soundDinamic = mygdxgame.analyticsTracker.assetManager
                        .I(mygdxgame.getSoundFolder()
                                        + "/sukukata/"
                                        + LearningGame.contentManager
                                        .romanizeSyllable(questionArray
                                                .get(playSyllablesOnTableCounter))
                                        .toLowerCase().trim()
                                        + mygdxgame
                                        .getAudioExtension(),
                                d_2.class);
                if (soundDinamic != null) {

                    mygdxgame.analyticsTracker.assetManager
                            .I(mygdxgame.getSoundFolder()
                                            + "/sukukata/"
                                            + LearningGame.contentManager
                                            .romanizeSyllable(questionArray
                                                    .get(playSyllablesOnTableCounter))
                                            .toLowerCase().trim()
                                            + mygdxgame
                                            .getAudioExtension(),
                                    d_2.class).play();
                    player.setPhoneme(
                            LearningGame.contentManager
                                    .romanizeSyllable(questionArray
                                            .get(
                                                    playSyllablesOnTableCounter)
                                            .toLowerCase()),
                            LearningGame.contentManager.rollIsOne());
                }

                // The bump only happens when the play button started this pass. The index matches
                // because that array was built from the same table children in order.
                if (animateButtonsOnTable) {
                    ((s0.b_2) groupSyllablesOnTable
                            .T0()
                            .get(playSyllablesOnTableCounter))
                            .k(a_2.G(a_2.D(1.2f,
                                            1.2f, 0.2f, n0.g_2.w),
                                    a_2.f(0.5f)));
                }

                playSyllablesOnTableCounter++;

            }
        }), a_2.f(.8f), a_2.A(new Runnable() {

            @Override
            public void run() {

                // The tap-the-player speech bubble appears once per screen, after the first spoken
                // syllable.
                if (!firstBubbleTapToReplyQuestionHasBeenShown) {
                    speechBubbleDisposable.showAfterDelay(1.5f, 4f);
                    firstBubbleTapToReplyQuestionHasBeenShown = true;
                }

                if (playSyllablesOnTableCounter >= questionArray.size) {

                    playSyllablesOnTableCounter = 0;

                    if (animateButtonsOnTable) {

                        for (int i = 0; i < groupSyllablesOnTable.T0().size; i++) {
                            ((s0.b_2) groupSyllablesOnTable
                                    .T0()
                                    .get(i))
                                    .k(a_2.D(1f, 1f, 0.4f,
                                            n0.g_2.w));

                        }
                    }

                    animateButtonsOnTable = false;

                    // CHECK IF THE ANSWER IS RIGHT OR WRONG
                    if (checkTheAnswer) {

                        // Input and button colours come back at the end of this sequence, which is
                        // queued only when sndChime is non-null. On a correct answer, autoPlay is
                        // handled by letsHaveAConfettiParty rather than here.
                        if (correctAnswer) {

                            if (sndChime != null) {

                                player.k(a_2.J(a_2.A(new Runnable() {

                                            @Override
                                            public void run() {
                                                player.setStateMode(1, 1);
                                                yaySND.play();
                                            }
                                        }), a_2.f(1.7f), a_2.A(new Runnable() {

                                            @Override
                                            public void run() {
                                                player.setStateMode(0, 1);
                                            }
                                        }), a_2.f(.34f), a_2.A(new Runnable() {

                                            @Override
                                            public void run() {

                                                allowAction = true;
                                                changeButtonColors(true);
                                            }
                                        })));
                            }

                        } else {

                            // Wrong answer: a reaction state for 1.3 s, then idle, then input
                            // returns; with autoPlay on, the game moves to the next question by
                            // itself.
                            player.k(a_2.J(a_2.A(new Runnable() {

                                        @Override
                                        public void run() {
                                            player.setStateMode(2, 1);
                                        }
                                    }), a_2.f(1.3f), a_2.A(new Runnable() {

                                        @Override
                                        public void run() {
                                            player.setStateMode(0, 1);
                                        }
                                    }), a_2.f(.43f), a_2.A(new Runnable() {

                                        @Override
                                        public void run() {

                                            allowAction = true;
                                            changeButtonColors(true);

                                            if (autoPlay) {

                                                clickButtonNext();
                                            }

                                        }
                                    })));

                        }

                    } else {

                        // A pass with no answer check, such as the prompt replay, just returns the
                        // player to idle and re-enables input.
                        player.setStateMode(0, 1);
                        allowAction = true;
                        changeButtonColors(true);

                    }

                    // RESET VARIABLE FOR THE ANIMATION
                    correctAnswer = false;
                    checkTheAnswer = false;
                    syllablesOnTableIsBeingPlayed = false;
                } else {
                    System.out.println("playSyllablesOnTable RECURSIV");
                    // The recursion reads multiPurposeArray rather than questionArray. Every
                    // caller passes multiPurposeArray, so both name the same array, and changing
                    // it during playback changes what is spoken.
                    playSyllablesOnTable(multiPurposeArray);
                }
            }
        })));

    }

    private void saveScoresAndBonus() {
        // Writes scoresArray, with bonus "0", into the slot SettingsStore.slotIndex. An empty
        // record is first given "9", which create() and resetScores() read back as empty.
        String temp = scoresArray.toString();
        if (temp.length() == 0) {
            scoresArray.n("9");
        }
        mygdxgame.getScoreTracker().setBonusAndScores(SettingsStore.slotIndex, "0", scoresArray.toString());

    }

    /**
     * Place the pointer at the given position, or after the last syllable on the table.
     */
    private void setImPointerAtTheEnd(float x, float y, boolean animate) {

        // With animate true, x and y are ignored and the pointer goes after the last table child,
        // at its L() + K() and N(); on an empty table the pointer does not move. With animate
        // false, it goes to (x, y).
        if (animate) {

            if (groupSyllablesOnTable.T0().size > 0) {

                imPointerOnTable.q0(
                        ((s0.b_2) groupSyllablesOnTable.T0().get(
                                groupSyllablesOnTable.T0().size - 1)).L()
                                + (((s0.b_2) groupSyllablesOnTable.T0().get(
                                groupSyllablesOnTable.T0().size - 1)).K()),
                        (((s0.b_2) groupSyllablesOnTable.T0().get(
                                groupSyllablesOnTable.T0().size - 1)).N()));
            }

        } else {

            imPointerOnTable.q0(x, y);
        }

    }

    private void setLevel() {
        System.out.println("setLevel: " + level);
        System.out.println("correctAnswerCounter: " + correctAnswerCounter);

        // Example: correctAnswerCounter 7 is above 5 and at most 10, so the level is 2. The
        // premium check below then overrides every case with level 1 whenever isPremium reports
        // false.
        if (correctAnswerCounter <= level_two_threshold) {

            level = 1;
        } else if (correctAnswerCounter > level_two_threshold
                && correctAnswerCounter <= level_three_threshold) {

            level = 2;
        } else if (correctAnswerCounter > level_three_threshold
                && correctAnswerCounter <= level_four_threshold) {

            level = 3;
        } else {

            level = 4;
        }

        if (!mygdxgame.getAdServiceProvider()
                .isPremium(mygdxgame.getPlatformCode())) {
            level = 1;
        }

        System.out.println("---------------------------setLevel:" + level);
    }

    private void showBackButtonToolTips() {
        // Skipped once the app-opened count parses above 3. Otherwise the back-button hint rises,
        // settles, and about 14 s into its scale chain calls hideBackButtonToolTips.
        if (Integer.parseInt(mygdxgame.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        backButtonToolTips.k(a_2
                .s(
                        a_2
                                .I(a_2
                                        .f(1.5f),
                                        a_2
                                                .n(
                                                        0,
                                                        buttonHome
                                                                .A()
                                                                + 1,
                                                        0.5f,
                                                        n0.g_2.C),
                                        a_2.f(.25f), a_2
                                                .n(
                                                        0,
                                                        -5,
                                                        .25f,
                                                        n0.g_2.t)),
                        a_2.J(a_2.f(1.5f), a_2
                                .B(
                                        0.7f, 0.7f), a_2
                                .D(
                                        1.0f,
                                        1.0f,
                                        0.5f,
                                        n0.g_2.C),
                                a_2.f(14f),
                                a_2.A(new Runnable() {

                                    @Override
                                    public void run() {

                                        hideBackButtonToolTips();
                                    }
                                }))));
    }

    private void showBannerAds() {

        // Premium users get the banner hidden, and everyone else gets it shown. fromMainActivity
        // calls this again whenever a dialog closes.
        if (iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) {
            adsController.hideBannerAd();
        } else {
            adsController.showBannerAd();
        }

    }

    private void showOptions() {

        t0.k_2 option;
        Runnable method;
        // Toggles the three option buttons. Opening moves buttonCapitalize back by K() + 10,
        // buttonInfo by 2 × K() + 20, and buttonTutorialOnYoutube up by A() + 10 from where they
        // sit. Closing sends all three to buttonOptions' L()/N(). Both branches end by calling
        // X1(false) on buttonOptions, pairing with the X1(true) its listener sets before calling
        // here.
        if (!isOptionsOpen) {

            isOptionsOpen = true;

            buttonCapitalize.s0(-90);
            buttonTutorialOnYoutube.s0(-90);
            buttonTutorialOnYoutube.s0(-90);

            option = a_2
                    .x(360, 0.8f, n0.g_2.C);

            method = new Runnable() {

                @Override
                public void run() {

                    buttonCapitalize
                            .k(a_2
                                    .t(a_2
                                                    .x(90,
                                                            0.8f,
                                                            n0.g_2.C),
                                            a_2.D(1f, 1f, 0.8f, n0.g_2.C),
                                            a_2
                                                    .q(buttonCapitalize
                                                                    .L()
                                                                    - buttonCapitalize
                                                                    .K()
                                                                    - 10,
                                                            buttonCapitalize
                                                                    .N(),
                                                            0.8f,
                                                            n0.g_2.C)));

                    buttonInfo
                            .k(a_2
                                    .t(a_2
                                                    .x(90,
                                                            0.8f,
                                                            n0.g_2.C),
                                            a_2.D(1f, 1f, 0.8f, n0.g_2.C),
                                            a_2
                                                    .q(buttonInfo
                                                                    .L()
                                                                    - buttonInfo
                                                                    .K()
                                                                    * 2
                                                                    - 20,
                                                            buttonInfo.N(),
                                                            0.8f,
                                                            n0.g_2.C)));

                    buttonTutorialOnYoutube.k(a_2.t(a_2.x(90, 0.8f, n0.g_2.C), a_2.D(1f, 1f, 0.8f, n0.g_2.C), a_2
                    .G(a_2
                                    .q(buttonTutorialOnYoutube
                                                    .L(),
                                            buttonTutorialOnYoutube
                                                    .N()
                                                    + buttonTutorialOnYoutube
                                                    .A()
                                                    + 10,
                                            0.8f,
                                            n0.g_2.C),
                            a_2.A(new Runnable() {

                                @Override
                                public void run() {

                                    buttonOptions
                                            .X1(false);
                                }
                            }))));

                }
            };

        } else {

            isOptionsOpen = false;

            option = a_2
                    .x(-360, 0.8f, n0.g_2.C);

            method = new Runnable() {

                @Override
                public void run() {

                    buttonCapitalize
                            .k(a_2
                                    .t(a_2
                                                    .x(-90,
                                                            0.8f,
                                                            n0.g_2.B),
                                            a_2.D(0.95f, 0.95f, 0.8f, n0.g_2.B),
                                            a_2
                                                    .q(buttonOptions
                                                                    .L(),
                                                            buttonOptions
                                                                    .N(),
                                                            0.8f,
                                                            n0.g_2.B)));

                    buttonInfo
                            .k(a_2
                                    .t(a_2
                                                    .x(-90,
                                                            0.8f,
                                                            n0.g_2.C),
                                            a_2.D(0.95f, 0.95f, 0.8f, n0.g_2.B),
                                            a_2
                                                    .q(buttonOptions
                                                                    .L(),
                                                            buttonOptions
                                                                    .N(),
                                                            0.8f,
                                                            n0.g_2.B)));

                    buttonTutorialOnYoutube
                            .k(a_2
                                    .t(a_2
                                                    .x(-90,
                                                            0.8f,
                                                            n0.g_2.C),
                                            a_2.D(0.95f, 0.95f, 0.8f, n0.g_2.B),
                                            a_2
                                                    .G(a_2
                                                                    .q(buttonOptions
                                                                                    .L(),
                                                                            buttonOptions
                                                                                    .N(),
                                                                            0.8f,
                                                                            n0.g_2.B),
                                                            a_2.A(new Runnable() {

                                                                @Override
                                                                public void run() {

                                                                    buttonOptions
                                                                            .X1(false);
                                                                }
                                                            }))));
                }
            };
        }

        buttonOptions.k(a_2.s(option, a_2.A(method)));
    }

    private void showToolTips(int activeButton) {

        // Each key shows only its own tooltip, placed centred over its button and 7 units above
        // the button's N() + A(), then runs the same fade-and-rise chain. An unknown key shows
        // nothing.
        if (activeButton == toolTipsNext) {

            toolTipButtonNext.p();
            toolTipButtonNext.q0(buttonNext.L() + buttonNext.K() / 2 - toolTipButtonNext.K() / 2, buttonNext.N() + buttonNext.A() + 7);
            toolTipButtonNext.k(a_2.K(a_2.l(), a_2.L(), a_2.g(1f), a_2.f(1f), a_2.s(a_2.m(0, 50, 1f), a_2.i(1f)), a_2.l()));
        }

        if (activeButton == toolTipsAutoPlay) {

            toolTipButtonAutoPlay.p();
            toolTipButtonAutoPlay.q0(buttonAutoPlay.L() + buttonAutoPlay.K() / 2 - toolTipButtonAutoPlay.K() / 2, buttonAutoPlay.N() + buttonAutoPlay.A() + 7);
            toolTipButtonAutoPlay.k(a_2.K(a_2.l(), a_2.L(), a_2.g(1f), a_2.f(1f), a_2.s(a_2.m(0, 50, 1f), a_2.i(1f)), a_2.l()));
        }

        if (activeButton == toolTipsReplay) {

            toolTipButtonPlay.p();
            toolTipButtonPlay.q0(buttonReplay.L() + buttonReplay.K() / 2 - toolTipButtonPlay.K() / 2, buttonReplay.N() + buttonReplay.A() + 7);
            toolTipButtonPlay.k(a_2.K(a_2.l(), a_2.L(), a_2.g(1f), a_2.f(1f), a_2.s(a_2.m(0, 50, 1f), a_2.i(1f)), a_2.l()));

        }

        if (activeButton == toolTipsCapitalize) {

            toolTipButtonCapitalize.p();
            toolTipButtonCapitalize.q0(buttonCapitalize.L() + buttonCapitalize.K() / 2 - toolTipButtonCapitalize.K() / 2, buttonCapitalize.N() + buttonCapitalize.A() + 7);
            toolTipButtonCapitalize.k(a_2.K(a_2.l(), a_2.L(), a_2.g(1f), a_2.f(1f), a_2.s(a_2.m(0, 50, 1f), a_2.i(1f)), a_2.l()));
        }

        if (activeButton == toolTipsInfo) {

            toolTipButtonInfo.p();
            toolTipButtonInfo.q0(buttonInfo.L() + buttonInfo.K() / 2 - toolTipButtonInfo.K() / 2, buttonInfo.N() + buttonInfo.A() + 7);
            toolTipButtonInfo.k(a_2.K(a_2.l(), a_2.L(), a_2.g(1f), a_2.f(1f), a_2.s(a_2.m(0, 50, 1f), a_2.i(1f)), a_2.l()));
        }

        if (activeButton == toolTipsYouTube) {

            toolTipButtonYouTube.p();
            toolTipButtonYouTube.q0(buttonTutorialOnYoutube.L() + buttonTutorialOnYoutube.K() / 2 - toolTipButtonYouTube.K() / 2, buttonTutorialOnYoutube.N() + buttonTutorialOnYoutube.A() + 7);
            toolTipButtonYouTube.k(a_2.K(a_2.l(), a_2.L(), a_2.g(1f), a_2.f(1f), a_2.s(a_2.m(0, 50, 1f), a_2.i(1f)), a_2.l()));
        }

    }

    public void animateMoon() {

        // Queued on imTableLeg rather than on the moon. After 2.5 s the moon shows moonImages[1]
        // while imMoon.F() is −5 or more, and moonImages[2] otherwise; 2 s later it returns to
        // moonImages[0]. It is triggered at the start of every correct-answer celebration.
        System.out.println("--- animateMoon: ");

        imTableLeg.p();
        imTableLeg.k(a_2.I(a_2.f(2.5f),
                a_2.A(new Runnable() {

                    @Override
                    public void run() {

                        imMoon.M0(imMoon.F() >= -5 ? moonImages[1]
                                : moonImages[2]);

                        imMoon.k(a_2.D(0.9f, 0.9f, 0.3f, n0.g_2.w));
                    }
                }),

                a_2.f(2f), a_2.A(new Runnable() {

                    @Override
                    public void run() {

                        imMoon.M0(moonImages[0]);
                        imMoon.k(a_2.D(0.7f, 0.7f, 0.3f, n0.g_2.w));
                    }
                })));

    }

    /**
     * Change the color of the main syllables based on this parameter
     *
     * @param onlyActive true gives the syllables on top the active color, false the inactive one
     */
    public void changeButtonColors(boolean onlyActive) {

        System.out.println("---- changeButtonColors ----" + onlyActive);

        for (int i = 0; i < groupSyllablesOnTop.T0().size; i++) {
            ((s0.b_2) groupSyllablesOnTop.T0().get(i)).h0(onlyActive ? color_active : color_inactive);
        }

        // Table buttons always get color_ontable, whatever onlyActive is.
        for (int i = 0; i < groupSyllablesOnTable.T0().size; i++) {
            ((s0.b_2) groupSyllablesOnTable.T0().get(i)).h0(color_ontable);
        }
    }

    public void clickButtonNext() {

        System.out.println("clickButtonNext: ");
        // Input goes off here and comes back when the next question's spoken prompt has finished.
        // The click sound is skipped during autoPlay.
        allowAction = false;

        if (click != null && !autoPlay) {
            click.play();
        }

        imTouchHere.t0(0);

        // A question left without a correct answer records '3' before moving on. The first call,
        // when no question exists yet, records and saves nothing.
        if (current_session_total_question > 0 && !current_question_has_been_answered_status) {
            scoresArray.n("3");
        }

        if (current_session_total_question > 0) {
            saveScoresAndBonus();
        }

        current_question_has_been_answered_status = false;
        total_questions_have_been_asked++;

        if (current_session_total_question <= 1) {
            showToolTips(toolTipsNext);
        }

        // After the button's bounce, the old buttons are greyed and preQuestion either replaces
        // the current question or, the first time, creates one.
        buttonNext.k(a_2.H(a_2.B(0.9f, 0.9f), a_2.D(1f, 1f, 0.7f, n0.g_2.R), a_2.A(new Runnable() {

            @Override
            public void run() {

                currentQuestionTotalAsked = 0;

                for (int i = 0; i < groupSyllablesOnTable.T0().size; i++) {
                    ((s0.b_2) groupSyllablesOnTable.T0().get(i)).p();
                }

                for (int i = 0; i < groupSyllablesOnTop.T0().size; i++) {
                    ((s0.b_2) groupSyllablesOnTop.T0().get(i)).p();
                }

                currentQuestionTotalAsked = 0;
                changeButtonColors(false);
                preQuestion();
            }
        })));
    }

    /**
     * Builds the whole screen once: sounds, skins, background, table, player, buttons, tooltips
     * and particles, then wires input. Order matters in several places: setLevel() must run before
     * generateAllSyllables(level), penguinLevel must be placed before createParticleStars reads
     * its position, and the three option buttons are re-anchored to buttonOptions before
     * showOptions uses them. No question exists when this ends; allowAction turns on after 2 s,
     * and the first Next creates one.
     */
    @Override
    public void create() {

        longMultiplier = LearningGame.contentManager.timeLimitFor(
                Integer.parseInt(mygdxgame.remoteConfig.getAppOpened()));
        activeUILanguage = Integer.parseInt(mygdxgame.remoteConfig.getUiLanguage());
        screenRatio = mygdxgame.getScreenRatio();
        startTime = TimeUtils.nanoTime();
        skinNeo = mygdxgame.analyticsTracker.getSkinNeo();
        mygdxgame.analyticsTracker.loadCommonAssets();
        mygdxgame.analyticsTracker.loadGameSounds();
        mygdxgame.analyticsTracker.loadCharacterAssets();
        mygdxgame.analyticsTracker.loadUiAssets();

        if (mygdxgame.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }

        mygdxgame.analyticsTracker.assetManager.G();
        fontsToDispose = new Array<Z.c_2>();

        buatlahkata = Gdx.audio.newMusic(Gdx.files.internal(Assets.MUSIC_MAKE_WORD));
        buatlahkata.setOnCompletionListener(new c_2.a_2() {

            @Override
            public void a(c_2 music) {
                onCompletionMusic();
            }
        });

        haibuatlahkata = Gdx.audio.newMusic(Gdx.files.internal(Assets.MUSIC_MAKE_WORD));
        haibuatlahkata.setOnCompletionListener(new c_2.a_2() {

            @Override
            public void a(c_2 music) {
                onCompletionMusic();
            }
        });

        // Only sndChime, yaySND and fireworkSND come from the shared asset manager here; the two
        // prompt music objects above are created directly from files and are disposed in
        // dispose().
        sndChime = mygdxgame.analyticsTracker.assetManager.I(Assets.SOUND_CHIME, d_2.class);
        yaySND = mygdxgame.analyticsTracker.assetManager.I(Assets.YAY_SOUND, d_2.class);
        fireworkSND = mygdxgame.analyticsTracker.assetManager.I(Assets.SOUND_FIREWORK, d_2.class);

        mySkin = new GameAssets2(mygdxgame);
        stage = new s0.h_2(new y0.b_2(mygdxgame.getScreenWidth(), mygdxgame.getScreenHeight()));
        mygdxgame.analyticsTracker.assetManager.G();

        width = stage.b0();
        height = stage.X();

        Integer.parseInt(mygdxgame.getRemoteConfig().getAppOpened());
        // The played count rises only for non-premium users and is written back only when
        // getPlatformCode() returns 2.
        int lessonCount = Integer.parseInt(mygdxgame.getScoreTracker().getGameThreePlayed());
        if (!iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) {
            lessonCount++;
        }
        if (mygdxgame.getPlatformCode() == 2) {
            mygdxgame.getScoreTracker().setGameThreePlayed(String.valueOf(lessonCount));
        }

        // Expects the stored value to have at least two '#'-separated fields; the second holds the
        // score codes, and "9" there is read as an empty record.
        String[] savedScores = mygdxgame.getScoreTracker().getBonusAndScores(SettingsStore.slotIndex).split("#");
        scoresArray.n(savedScores[1].equalsIgnoreCase("9") ? "" : savedScores[1]);
        // Each stored code is one character, so the length is the number of answers recorded
        // before this visit.
        total_questions_have_been_asked = savedScores[1].length();

        System.out.println("tempString[1]: " + savedScores[1]);
        System.out.println("scoresArray array: " + scoresArray.toString());
        System.out.println("total_questions_have_been_asked: " + total_questions_have_been_asked);
        System.out.println("correctAnswerCounter: " + correctAnswerCounter);

        startTime = TimeUtils.nanoTime();

        dashedImage = new g_2(skinNeo.H("dashedRing"));
        dashedImage.h0(Y.b_2.s);
        dashedImage.m0(1);
        dashedImage.x0(s0.i_2.disabled);
        dashedImage.t0(0);

        imBGFloor = new g_2(mySkin.getRecNoCornerRegion());
        imBGFloor.v0(width + 40, height * 0.4f);
        imBGFloor.q0(0, 0);
        imBGFloor.h0(LearningGame.contentManager.hexToColor("86776f", 1f));

        imBGBehind = new g_2(mygdxgame.getSkin().K("boxWhite"));
        imBGBehind.v0(width, height);
        imBGBehind.m0(1);
        imBGBehind.h0(LearningGame.contentManager.hexToColor("fbbcd4", 1f));
        imBGBehind.q0(0, 0);

        starmenuPE = new Z.g_2();
        starmenuPE.G(Gdx.files.internal("sparklingstar.pe"), Gdx.files.internal(""));
        starmenuPEActor = new ParticleEffectActor(starmenuPE, (int) (width / 2), 0);
        starmenuPEActor.m0(1);
        starmenuPEActor.resize(0, 300);

        moonImages = new m_2[5];
        moonImages[0] = new m_2(mygdxgame.getSkin().K("moonSleep"));
        moonImages[1] = new m_2(mygdxgame.getSkin().K("moonSmile"));
        moonImages[2] = new m_2(mygdxgame.getSkin().K("moonShock"));
        moonImages[3] = new m_2(mygdxgame.getSkin().K("moonSad"));
        moonImages[4] = new m_2(mygdxgame.getSkin().K("moonCry"));

        imMoon = new g_2(moonImages[0]);
        imMoon.m0(1);
        imMoon.t0(0.7f);
        imMoon.x0(s0.i_2.disabled);
        imMoon.q0(width - imMoon.K() - 20, height - imMoon.A() + 0);
        imMoon.c0(-15);
        imMoon.k(a_2.k(a_2.G(a_2.x(15, 3, n0.g_2.a), a_2.x(-15, 3, n0.g_2.a))));

        imTable = new g_2(mySkin.getTableRegion());
        labDropHere = new u0.j_2("D R O P  H E R E", mySkin.getLabelStyle());
        labDropHere.k(a_2.d(0, 1, n0.g_2.w));
        labLog = new u0.j_2("", mySkin.getLabelStyle());
        imTable.v0(width * 0.85f, 200);
        imTable.q0(width / 2 - imTable.K() / 2, 60);
        imTable.h0(LearningGame.contentManager.hexToColor("c9a084", 1f));

        imCloudRopes = new Array<g_2>();
        // Two cloud ropes, one at 100 and one at width − 100, each with a random j0 value between
        // 150 and 300 (500 on tablets).
        for (int i = 0; i < 2; i++) {
            imCloudRopes.add(new g_2(skinNeo.J("cloudRope")));
            imCloudRopes.peek().m0(1);
            imCloudRopes.peek().j0(LearningGame.contentManager.randomBetween(150, mygdxgame.isTablet() ? 500 : 300));
            imCloudRopes.peek().t0(0.6f);
            imCloudRopes.peek().q0(i == 0 ? 100 : width - 100, height);
        }

        imStarRopes = new Array<g_2>();
        // Nine star ropes when the screen ratio is 1.8 or less, and fourteen otherwise, at random
        // first coordinates from 10 to width.
        for (int i = 0; i < (mygdxgame.getScreenRatio() <= 1.8 ? 9 : 14); i++) {
            imStarRopes.add(new g_2(skinNeo.J("starRope")));
            imStarRopes.peek().m0(1);
            imStarRopes.peek().j0(LearningGame.contentManager.randomBetween(150, mygdxgame.isTablet() ? 500 : 300));
            imStarRopes.peek().t0(0.6f);
            imStarRopes.peek().q0(LearningGame.contentManager.randomBetween(10, (int) width), height);
        }

        imTableLeg = new g_2(mySkin.getBoxWhiteRegion());
        imTableLeg.v0(imTable.K() - 100, imTable.N() + 15);
        imTableLeg.q0(width / 2 - imTableLeg.K() / 2, 0);
        imTableLeg.h0(Y.b_2.i);

        boxTableSyllables = new g_2(mySkin.getBoxWhiteRegion());
        boxTableSyllables.t0(1);
        boxTableSyllables.j0(62);
        // 160 on tablets and 150 elsewhere; the box's z0 value is imTable.K() minus this margin.
        int boxMargin = 150;
        if (mygdxgame.isTablet()) {
            boxMargin = 160;
        } else {
            mygdxgame.getScreenRatio();
        }
        boxTableSyllables.z0(imTable.K() - boxMargin);
        boxTableSyllables.h0(LearningGame.contentManager.hexToColor("4f392a", 1f));

        imTouchHere = new g_2(mySkin.getTouchHereDrawable());

        theClock = new WallClock(mygdxgame);
        theClock.k(a_2.b(0.3f));

        Z.c_2 penguinFont = LearningGame.contentManager.generateFont(18, AudioBookManager.fontMilky);
        fontsToDispose.add(penguinFont);
        textButtonPenguin = new t_2.a_2();
        textButtonPenguin.p = penguinFont;
        textButtonPenguin.q = Y.b_2.i;
        textButtonPenguin.a = new v0.j_2(mygdxgame.getSkin().J("penguinLevel"));
        textButtonPenguin.b = new v0.j_2(mygdxgame.getSkin().J("penguinLevel"));
        textButtonPenguin.e = new v0.j_2(mygdxgame.getSkin().J("penguinLevel"));
        textButtonPenguin.f = new v0.j_2(mygdxgame.getSkin().J("penguinLevel"));
        penguinLevel = new t_2("1", textButtonPenguin);
        penguinLevel.b2().y(12);
        penguinLevel.b2().x(1);
        penguinLevel.b1(true);
        penguinLevel.m0(1);

        // correctAnswerCounter is still 0 here, so this always gives level 1. It must run before
        // generateAllSyllables(level) below.
        setLevel();

        int boxOffset;
        if (mygdxgame.isTablet()) {
            boxOffset = 50;
        } else {
            boxOffset = 40;
        }
        boxTableSyllables.q0(imTable.L() + boxOffset,
                imTable.N() + imTable.A() / 2 - boxTableSyllables.A() / 2 + 10);
        labDropHere.q0(boxTableSyllables.L() + boxTableSyllables.K() / 2 - labDropHere.K() / 2,
                boxTableSyllables.N() + boxTableSyllables.A() / 2 - labDropHere.A() / 2);
        boxTableSyllables.k(a_2.d(0.3f, 5f, n0.g_2.w));

        imPointerOnTable = new Image(mySkin.getBoxWhiteSprite());
        imPointerOnTable.v0(4, 50);
        imPointerOnTable.h0(Y.b_2.E);
        imPointerOnTable.j0(boxTableSyllables.A());
        imPointerOnTable.f0(imPointerOnTable.L(), imPointerOnTable.N(), imPointerOnTable.K(),
                imPointerOnTable.A());

        masterSyllables = new Array<IndicatorButton>();
        masterSyllablesPos = new Array<p_2>();
        optionSyllablesOriPos = new Array<p_2>();
        optionSyllablesGroup = new e_2();
        optionSyllablesGroup.v0(width, height);
        optionSyllablesGroup.q0(0, 0);

        generateAllSyllables(level);

        playerSkin = new PlayerOnTableAnimations(mygdxgame);
        player = new MouthAnimationActor(playerSkin.getFrames());
        // Tapping the player replays the prompt, subject to replayQuestion's guards. With
        // showConsole on, it also prints the group sizes and counters to labLog.
        player.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                super.k(event, x, y, pointer, button);

                replayQuestion();

                System.out.println("----- ------------------------------ ------");
                System.out.println("correctAnswerCounter: " + correctAnswerCounter);
                System.out.println("current_seesion_total_question: " + current_session_total_question);
                System.out.println("total_questions_have_been_asked: " + total_questions_have_been_asked);
                System.out.println("currentQuestionTotalAsked: " + currentQuestionTotalAsked);
                System.out.println("level: " + level);

                if (showConsole) {
                    labLog.Q0(0.6f);
                    labLog.h0(Y.b_2.D);
                    labLog.q0(20, height / 2);
                    labLog.T0("groupSyllablesOnTop: " + groupSyllablesOnTop.T0().size
                            + "\ngroupSyllablesOnTable: " + groupSyllablesOnTable.T0().size
                            + "\ngroupActorOnFinger: " + groupActorOnFinger.T0().size
                            + "\nmasterSyllables: " + masterSyllables.size + "\ncorrectAnswerCounter: "
                            + correctAnswerCounter);
                }
            }
        });
        player.q0(imTable.L() + imTable.K() / 2 - player.K() / 2,
                imTable.N() + imTable.A() - 35);

        speechBubbleDisposable = new SpeechBubble(mygdxgame,
                mygdxgame.getAudioHelper().translate("tapPlayerToReplyQuestion", activeUILanguage == 0 ? 1 : 0),
                skinNeo);
        speechBubbleDisposable.f1();
        speechBubbleDisposable.pointAt(player, 20);

        click = mygdxgame.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, d_2.class);
        clickCluckSND = mygdxgame.analyticsTracker.assetManager.I(
                mygdxgame.getSoundFolder() + "/clickCluck" + mygdxgame.getAudioExtension(), d_2.class);
        chime = mygdxgame.analyticsTracker.assetManager.I(
                mygdxgame.getSoundFolder() + "/chime" + mygdxgame.getAudioExtension(), d_2.class);

        buttonPlayOnTable = new h_2(mySkin.getPlayWordButton());
        buttonPlayOnTable.m0(1);
        buttonPlayOnTable.b1(true);
        buttonPlayOnTable.h0(Y.b_2.s);
        buttonPlayOnTable.X1(true);
        buttonPlayOnTable.m(new v0.d_2() {

            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                // Answer check. The table syllables are joined in child order and compared,
                // ignoring case, with currentQuestion stripped of '^'. Example: the question
                // "ba^ju" expects "baju", and table buttons named "ba#0" and "ju#1" join to
                // "baju", a match. Any split that joins to the same text also counts as correct.
                super.k(event, x, y, pointer, button);

                if (!allowAction) {
                    return;
                }

                if (buttonPlayOnTable.S1()) {
                    return;
                }

                if (groupSyllablesOnTable.T0().isEmpty()) {
                    return;
                }

                String question = currentQuestion.replaceAll("\\^", "").toLowerCase();
                sbuil.w();
                multiPurposeArray.clear();

                for (int i = 0; i < groupSyllablesOnTable.T0().size; i++) {
                    multiPurposeArray.add(getActorName((s0.b_2) groupSyllablesOnTable.T0().get(i)));
                    sbuil.n(getActorName((s0.b_2) groupSyllablesOnTable.T0().get(i)));
                }

                animateButtonsOnTable = true;
                System.out.println("qquetion: " + question);
                System.out.println("sbuil.toString(): " + sbuil.toString());
                checkTheAnswer = true;

                if (sbuil.toString().trim().equalsIgnoreCase(question)) {
                    System.out.println("yay the same");
                    correctAnswer = true;
                    // correctAnswerCounter rises at most once per question, however often the
                    // correct word is played.
                    if (increaseCorrectQuestionCounter) {
                        correctAnswerCounter++;
                        increaseCorrectQuestionCounter = false;
                    }
                    System.out.println("correctAnswerCounter: " + correctAnswerCounter + " | level: " + level);
                } else {
                    correctAnswer = false;
                    System.out.println("NO different");
                }

                // Playback runs first and judges correctAnswer when it ends. Meanwhile the scores
                // are recorded at once below.
                playSyllablesOnTable(multiPurposeArray);
                changeButtonColors(false);

                // A correct answer records '1' and starts the confetti, which later sets the
                // answered flag. A wrong one records '2' and leaves the flag false, so later tries
                // are recorded too.
                if (!current_question_has_been_answered_status) {
                    if (correctAnswer) {
                        letsHaveAConfettiParty();
                        scoresArray.n("1");
                    } else {
                        scoresArray.n("2");
                    }
                    saveScoresAndBonus();
                }
            }
        });
        buttonPlayOnTable.q0(imTable.L() + imTable.K() - buttonPlayOnTable.K() - 40,
                boxTableSyllables.N() + boxTableSyllables.A() / 2 - buttonPlayOnTable.A() / 2);

        buttonNext = new h_2(mySkin.getButton19());
        buttonNext.m0(1);
        buttonNext.b1(true);
        buttonNext.m(new v0.d_2() {

            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                System.out.println("allowAction: " + allowAction);
                System.out.println("openQuestion: " + openQuestion);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                // Next ignores taps while any animation or playback has input switched off.
                super.k(event, x, y, pointer, button);

                if (!allowAction) {
                    return;
                }

                clickButtonNext();
            }
        });
        buttonNext.q0(width / 2 - buttonNext.K() / 2, 20);

        buttonReplay = new h_2(mySkin.getButton18());
        buttonReplay.m0(1);
        buttonReplay.b1(true);
        buttonReplay.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                // Replay also needs an open question and unused options on top; replayQuestion
                // checks the same conditions again.
                super.k(event, x, y, pointer, button);

                if (!openQuestion) {
                    return;
                }

                if (!allowAction) {
                    return;
                }

                if (groupSyllablesOnTop.T0().isEmpty()) {
                    return;
                }

                replayQuestion();
            }
        });
        buttonReplay.q0(buttonNext.L() - buttonReplay.K() - 20, 20);

        buttonHome = new h_2(mySkin.getPlayButton());
        buttonHome.m0(1);
        buttonHome.b1(true);
        buttonHome.m(new v0.d_2() {

            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {

                if (!buttonHome.S1() && allowAction) {

                    allowAction = false;

                    if (click != null) {
                        click.play();
                    }

                    buttonHome.k(a_2.H(a_2.B(0.9f, 0.9f), a_2.D(1f, 1f, 0.7f, n0.g_2.R),
                            a_2.A(new Runnable() {

                                @Override
                                public void run() {
                                    backToMenu();
                                }
                            })));
                }

                return super.i(event, x, y, pointer, button);
            }
        });
        buttonHome.q0(20, 20);
        buttonHome.X1(false);

        scoreDialogDisposable = new ScoreDialog(mygdxgame,
                mygdxgame.getAudioHelper().translate("titleGameThreeScores", activeUILanguage == 0 ? 1 : 0), 3, this);

        h_2.a_2 autoPlayStyle = new h_2.a_2();
        autoPlayStyle.p = mygdxgame.getSkin().H("autoPlayOn");
        autoPlayStyle.s = mygdxgame.getSkin().H("autoPlayOff");
        buttonAutoPlay = new h_2(autoPlayStyle);
        buttonAutoPlay.m0(1);
        buttonAutoPlay.b1(true);
        buttonAutoPlay.X1(true);
        buttonAutoPlay.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                super.k(event, x, y, pointer, button);

                if (!allowAction) {
                    return;
                }

                if (clickCluckSND != null) {
                    clickCluckSND.play();
                }

                // Turning autoPlay off updates the tooltip text; turning it on leaves the tooltip
                // as it was.
                if (autoPlay) {
                    autoPlay = false;
                    buttonAutoPlay.X1(true);
                    toolTipButtonAutoPlay.f2("Autoplay OFF");
                } else {
                    autoPlay = true;
                    buttonAutoPlay.X1(false);
                }
            }
        });
        buttonAutoPlay.q0(buttonHome.L() + buttonHome.K() + 20,
                buttonHome.N() + buttonHome.A() / 2 - buttonAutoPlay.A() / 2);

        buttonOptions = new h_2(mySkin.getButton05Secondary());
        buttonOptions.b1(true);
        buttonOptions.m0(1);
        buttonOptions.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                // The X1(true) set here pairs with the X1(false) at the end of each showOptions
                // animation. disposing keeps the skin-backed animations from starting during
                // dispose.
                if (!buttonOptions.S1() && !disposing) {
                    buttonOptions.X1(true);
                    click.play();
                    showOptions();
                }

                super.k(event, x, y, pointer, button);
            }
        });
        buttonOptions.q0(stage.b0() - buttonOptions.K() - 30, 20);

        buttonCapitalize = new h_2(mySkin.getButton02());
        buttonCapitalize.b1(true);
        buttonCapitalize.m0(1);
        buttonCapitalize.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                super.k(event, x, y, pointer, button);

                // The tooltip appears even while input is locked; only the case change itself is
                // gated.
                showToolTips(toolTipsCapitalize);

                if (!allowAction) {
                    return;
                }

                if (click != null) {
                    click.play();
                }

                changeCase();
            }
        });

        if (!disposing) {
            if (upperCase) {
                buttonCapitalize.Y1(mySkin.getButton02());
            } else {
                buttonCapitalize.Y1(mySkin.getButton03());
            }
        }
        buttonCapitalize.q0(buttonHome.L() + buttonHome.K() + 20, 20);

        buttonTutorialOnYoutube = new h_2(mySkin.getTutorialButton());
        buttonTutorialOnYoutube.m0(1);
        buttonTutorialOnYoutube.b1(true);
        buttonTutorialOnYoutube.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                super.k(event, x, y, pointer, button);

                // Input stays off after the tutorial dialog opens; fromMainActivity's
                // actionEnableInput event is what turns it back on.
                if (!allowAction) {
                    return;
                }

                allowAction = false;
                showToolTips(toolTipsYouTube);

                if (click != null) {
                    click.play();
                }

                buttonTutorialOnYoutube.k(a_2.H(a_2.B(0.9f, 0.9f),
                        a_2.D(1f, 1f, 0.7f, n0.g_2.R), a_2.A(new Runnable() {

                            @Override
                            public void run() {
                                mygdxgame.getFruitMatchScreen().showDialog(0, "ke YouTube.", "https://youtu.be/_5ei1xFyGx0");
                                hideBannerAds();
                            }
                        })));
            }
        });
        buttonTutorialOnYoutube.q0(buttonCapitalize.L() + buttonCapitalize.K() + 20, 20);

        buttonInfo = new h_2(mySkin.getInfoButton());
        buttonInfo.m0(1);
        buttonInfo.c0(-90);
        buttonInfo.b1(true);
        buttonInfo.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                super.k(event, x, y, pointer, button);

                if (!allowAction) {
                    return;
                }

                // As with the tutorial button, input stays off once the info card opens, until an
                // actionEnableInput event arrives.
                allowAction = false;

                if (click != null) {
                    click.play();
                }

                showToolTips(toolTipsInfo);

                buttonInfo.k(a_2.H(a_2.B(0.9f, 0.9f), a_2.D(1f, 1f, 0.7f, n0.g_2.R),
                        a_2.A(new Runnable() {

                            @Override
                            public void run() {
                                mygdxgame.getBannerAdHelper().showCardDialog(0,
                                        mygdxgame.getAudioHelper().translate("gameWordMakerInfoTitle",
                                                activeUILanguage == 0 ? mygdxgame.getSubscriptionGroup() : 0),
                                        mygdxgame.getAudioHelper().translate("gameWordMakerInfo",
                                                activeUILanguage == 0 ? mygdxgame.getSubscriptionGroup() : 0),
                                        PintarDialog.dialogSizeMedium);
                                hideBannerAds();
                            }
                        })));
            }
        });

        // These calls re-anchor the three option buttons with the same formula used for
        // buttonOptions. showOptions fans them out from there and brings them back to
        // buttonOptions' position.
        buttonTutorialOnYoutube.q0(buttonCapitalize.L() + buttonCapitalize.K() + 20, 20);
        buttonCapitalize.q0(stage.b0() - buttonCapitalize.K() - 30, 20);
        buttonTutorialOnYoutube.q0(stage.b0() - buttonTutorialOnYoutube.K() - 30, 20);
        buttonInfo.q0(stage.b0() - buttonTutorialOnYoutube.K() - 30, 20);

        imTouchHere.m0(1);
        imTouchHere.c0(-90);
        imTouchHere.q0(buttonNext.L() + buttonNext.K() + 10, buttonNext.N() + 6);
        // Tapping the hint runs a j(1, w) action followed by B(0, 0) on it; clickButtonNext also
        // calls t0(0) on it.
        imTouchHere.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                super.k(event, x, y, pointer, button);

                imTouchHere.p();
                imTouchHere.k(a_2.G(a_2.j(1f, n0.g_2.w), a_2.B(0f, 0f)));
            }
        });

        backButtonToolTips = new h_2(mySkin.getBackButton());
        backButtonToolTips.q0(buttonHome.L() + buttonHome.K() / 2 - backButtonToolTips.K() / 2,
                buttonHome.N() + buttonHome.A() / 2 - backButtonToolTips.A() / 2);
        backButtonToolTips.t0(0);
        backButtonToolTips.b1(true);
        backButtonToolTips.m0(1);

        toolTipButtonPlay = new t_2("Ulangi", mySkin.getRobotStyle());
        toolTipButtonPlay.q0(buttonReplay.L() + buttonReplay.K() / 2 - toolTipButtonPlay.K() / 2,
                buttonReplay.N() + buttonReplay.A() + 7);
        toolTipButtonPlay.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipButtonPlay.k(a_2.l());

        toolTipButtonNext = new t_2("Next Question", mySkin.getRobotStyle());
        toolTipButtonNext.q0(buttonNext.L() + buttonNext.K() / 2 - toolTipButtonNext.K() / 2,
                buttonNext.N() + buttonNext.A() + 7);
        toolTipButtonNext.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipButtonNext.k(a_2.l());

        toolTipButtonAutoPlay = new t_2("Autoplay On", mySkin.getRobotStyle());
        toolTipButtonAutoPlay.q0(buttonAutoPlay.L() + buttonAutoPlay.K() / 2 - toolTipButtonAutoPlay.K() / 2,
                buttonAutoPlay.N() + buttonAutoPlay.A() + 7);
        toolTipButtonAutoPlay.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipButtonAutoPlay.k(a_2.l());

        toolTipButtonInfo = new t_2("Info", mySkin.getRobotStyle());
        toolTipButtonInfo.q0(buttonInfo.L() + buttonInfo.K() / 2 - toolTipButtonInfo.K() / 2,
                buttonInfo.N() + buttonInfo.A() + 7);
        toolTipButtonInfo.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipButtonInfo.k(a_2.l());

        toolTipButtonCapitalize = new t_2("Change letters case", mySkin.getRobotStyle());
        toolTipButtonCapitalize.q0(buttonCapitalize.L() + buttonCapitalize.K() / 2 - toolTipButtonCapitalize.K() / 2,
                buttonCapitalize.N() + buttonCapitalize.A() + 7);
        toolTipButtonCapitalize.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipButtonCapitalize.k(a_2.l());

        toolTipButtonYouTube = new t_2("Watch Tutorial\non Youtube", mySkin.getRobotStyle());
        toolTipButtonYouTube.q0(buttonTutorialOnYoutube.L() + buttonTutorialOnYoutube.K() / 2 - toolTipButtonYouTube.K() / 2,
                buttonTutorialOnYoutube.N() + buttonTutorialOnYoutube.A() + 7);
        toolTipButtonYouTube.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipButtonYouTube.k(a_2.l());

        // Uses the raw UI-language string; "0" gives V1(true) and any other value V1(false).
        if (mygdxgame.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backButtonToolTips.V1(true);
        } else {
            backButtonToolTips.V1(false);
        }

        stats = new ScoreBadge(mygdxgame);
        stats.setTextColor(Y.b_2.i);
        stats.m0(1);
        stats.q0(30, height - stats.A() - 20);
        stats.m(new v0.d_2() {

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                // Opens the score dialog after the badge bounces; input stays off until an
                // actionEnableInput event arrives.
                super.k(event, x, y, pointer, button);

                if (!allowAction) {
                    return;
                }

                allowAction = false;

                if (click != null) {
                    click.play();
                }

                stats.k(a_2.H(a_2.B(0.95f, 0.95f), a_2.D(1f, 1f, 0.7f, n0.g_2.R),
                        a_2.A(new Runnable() {

                            @Override
                            public void run() {
                                scoreDialogDisposable.showScores(2);
                            }
                        })));
            }
        });

        backProcessor = new InputAdapter() {

            // Returns false, so key events are not consumed. The multiplexer below lists stage
            // first, so the stage sees every event before this adapter.
            @Override
            public boolean keyDown(int keycode) {
                buttonHome.S1();
                return false;
            }
        };

        multiplexer = new InputMultiplexer();

        groupParticleConvettiBG = new e_2();
        groupParticleStars = new e_2();
        groupMidTimer = new e_2();
        groupOfflineAd = new e_2();
        groupOfflineAd.q0(0, 0);

        stage.G(imBGBehind);

        // vertical background stripes on every other column
        float stripeWidth;
        // Stripes fill every odd column. For example, a width of 800 and a stripeWidth of 40 give
        // 20 columns and 10 stripes, at 40, 120, 200 and so on (i × stripeWidth).
        if (mygdxgame.isTablet()) {
            stripeWidth = 50;
        } else {
            stripeWidth = 40;
        }
        int stripeCount = (int) Math.ceil(width / stripeWidth);
        for (int i = 0; i < stripeCount; i++) {
            if (i % 2 != 0) {
                g_2 stripe = new g_2(mygdxgame.getSkin().K("boxWhite"));
                stripe.h0(Y.b_2.n("fccbdb"));
                stripe.v0(stripeWidth, height);
                stripe.x0(s0.i_2.disabled);
                stripe.q0(i * stripeWidth, 0);
                stage.G(stripe);
            }
        }

        // Sized from player.N(), so the player must already be placed, which happens above.
        imBGVerticalBar = new g_2(mygdxgame.getSkin().K("boxWhite"));
        imBGVerticalBar.v0(width, player.N());
        imBGVerticalBar.q0(0, 0);
        imBGVerticalBar.h0(Y.b_2.n("d17d9d"));
        stage.G(imBGVerticalBar);
        stage.G(imMoon);
        stage.G(starmenuPEActor);

        theClock.q0(width - 25 - theClock.K(), height - 25 - theClock.A());
        stats.q0(30, height - 25 - stats.A());
        penguinLevel.q0(stats.L() + stats.K() + 10, stats.N() + 20);

        for (int i = 0; i < imCloudRopes.size; i++) {
            stage.G(imCloudRopes.get(i));
        }

        for (int i = 0; i < imStarRopes.size; i++) {
            stage.G(imStarRopes.get(i));
        }

        stage.G(groupParticleConvettiBG);
        stage.G(imTableLeg);
        stage.G(imTable);
        stage.G(labDropHere);
        stage.G(player);
        stage.G(groupParticleStars);
        stage.G(penguinLevel);
        stage.G(stats);
        stage.G(dashedImage);
        stage.G(buttonPlayOnTable);
        stage.G(boxTableSyllables);
        stage.G(groupSyllablesOnTop);
        stage.G(groupSyllablesOnTable);
        stage.G(groupActorOnFinger);

        // After 2 s, input opens with openQuestion false, so the first Next press creates a
        // question directly instead of sliding an old one out.
        player.k(a_2.G(a_2.f(2f), a_2.A(new Runnable() {

            @Override
            public void run() {
                allowAction = true;
                openQuestion = false;
                imTouchHere.k(a_2.k(a_2.G(a_2.m(-10, 0, 0.5f),
                        a_2.m(10, 0, 0.5f))));
            }
        })));

        groupAdvertisement = new e_2();
        groupParticleConvettiFG = new e_2();

        stage.G(speechBubbleDisposable);
        stage.G(imPointerOnTable);
        stage.G(backButtonToolTips);
        stage.G(groupParticleConvettiFG);
        stage.G(groupMidTimer);
        stage.G(buttonCapitalize);
        stage.G(buttonTutorialOnYoutube);

        // The info button is added only for non-premium users.
        if (!iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) {
            stage.G(buttonInfo);
        }

        stage.G(buttonOptions);
        stage.G(buttonHome);
        stage.G(buttonAutoPlay);
        stage.G(buttonNext);
        stage.G(toolTipButtonPlay);
        stage.G(toolTipButtonAutoPlay);
        stage.G(toolTipButtonNext);
        stage.G(toolTipButtonCapitalize);
        stage.G(toolTipButtonInfo);
        stage.G(toolTipButtonYouTube);
        stage.G(mygdxgame.getFruitMatchScreen());
        stage.G(mygdxgame.getBannerAdHelper());
        stage.G(groupAdvertisement);
        stage.G(scoreDialogDisposable);
        stage.G(groupOfflineAd);
        groupOfflineAd.H0(mygdxgame.getInterstitialAdHelper());

        store = mygdxgame.getPurchaseManager();
        stage.G(store);

        iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode());

        console = mygdxgame.getConsole();
        imPointerOnTable.q0(boxTableSyllables.L(), boxTableSyllables.N());

        if (showConsole) {
            stage.G(labLog);
            stage.G(console);
        }

        // The old processor is cleared before the multiplexer is installed with the stage first
        // and the key adapter second.
        Gdx.input.setInputProcessor(null);
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(backProcessor);
        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.setCatchKey(4, true);

        stConsole = mygdxgame.buildMediaReport();

        // The screen event is logged from a stage action, after a fade-in sequence and an 8 s
        // wait.
        stage.F(a_2.J(a_2.i(0f), a_2.f(1f), a_2.h(1.8f, n0.g_2.a), a_2.f(8f),
                a_2.A(new Runnable() {

                    @Override
                    public void run() {
                        adsController.logEvent("GameWordMaker");
                    }
                })));

        showBackButtonToolTips();
        showBannerAds();
        // Created after penguinLevel has its final position, because createParticleStars places
        // the stars from it.
        createParticleConvetti("convetti.p");
        createParticleStars("starSpreadNeo.p");

        // Names the three groups so they can be told apart by name.
        groupSyllablesOnTop.k0("groupSyllablesOnTopName");
        groupSyllablesOnTable.k0("groupSyllablesOnTableName");
        groupActorOnFinger.k0("groupActorOnFingerName");

        animateDashedRing(buttonNext, 1.05f, 1f, 4f, Y.b_2.x);

        // Each rope moves down by A() × H() after a 2 s wait.
        for (int i = 0; i < imStarRopes.size; i++) {
            float dropDistance = imStarRopes.get(i).A() * imStarRopes.get(i).H();
            imStarRopes.get(i).k(a_2.G(a_2.f(2f), a_2.n(0, -dropDistance, 1f, n0.g_2.R)));
        }

        for (int i = 0; i < imCloudRopes.size; i++) {
            float dropDistance = imCloudRopes.get(i).A() * imCloudRopes.get(i).H();
            imCloudRopes.get(i).k(a_2.G(a_2.f(2f), a_2.n(0, -dropDistance, 1f, n0.g_2.R)));
        }
    }

    public void createParticleConvetti(String fileName) {

        // Four holders in fixed order: indexes 0 and 1 go to groupParticleConvettiBG, and 2 and 3
        // to groupParticleConvettiFG. letsHaveAConfettiParty picks them by these indexes. The list
        // is cleared first, so a repeated call keeps four entries.
        particlesConvetti.clear();

        for (int i = 0; i < 2; i++) {
            particlesConvetti.add(new ParticleEffectHolder("particleffects/" + fileName));
            particlesConvetti.peek().setTint(convertColor(i == 0 ? Y.b_2.x : Y.b_2.E));
            particlesConvetti.peek().q0(0, height);
            groupParticleConvettiBG.H0(particlesConvetti.peek());
        }

        for (int i = 0; i < 2; i++) {
            particlesConvetti.add(new ParticleEffectHolder("particleffects/" + fileName));
            particlesConvetti.peek().setTint(convertColor(i == 0 ? Y.b_2.A : Y.b_2.l));
            particlesConvetti.peek().q0(0, height);
            groupParticleConvettiFG.H0(particlesConvetti.peek());
        }
    }

    public void createParticleStars(String fileName) {

        // Three holders with three tints, all placed at penguinLevel's centre formula;
        // emitParticlesStars starts them together.
        particleStars = new Array<ParticleEffectHolder>();
        Y.b_2[] starColors = new Y.b_2[]{Y.b_2.E, Y.b_2.x, Y.b_2.s};

        for (int i = 0; i < 3; i++) {
            particleStars.add(new ParticleEffectHolder("particleffects/" + fileName));
            particleStars.peek().setTint(convertColor(starColors[i]));
            particleStars.peek().q0(penguinLevel.L() + penguinLevel.K() / 2 + 0,
                    penguinLevel.N() + penguinLevel.A() / 2);
            groupParticleStars.H0(particleStars.peek());
        }
    }

    public void createQuestion() {

        System.out.println("createQuestion");
        // Builds the next question: it refreshes the distractor pool for the level, resets the
        // block anchors, picks a word from the level's list with randomBetween, keeps its
        // syllables, adds eligible distractors up to twelve, shuffles, and lays everything out.
        // openQuestion is set true before the buttons appear.
        generateAllSyllables(level);

        optionLeftPos.f = (int) width / 2 - 80;
        optionLeftPos.g = (int) height - 70;
        optionRightPos.f = (int) width / 2 + 80;
        optionRightPos.g = (int) height - 70;

        current_session_total_question++;
        masterSyllablesString.clear();
        // On the first call previousQuestion is empty, so the literal is used and currentQuestion,
        // still null then, is never read.
        previousQuestion = previousQuestion.isEmpty() ? "initialPreviousQuestion" : currentQuestion.replace("\\^", "");
        increaseCorrectQuestionCounter = true;

        String question;
        // Any level above 3 uses levelFour.
        if (level == 1) {
            question = levelOne[LearningGame.contentManager.randomBetween(0, levelOne.length - 1)];
        } else if (level == 2) {
            question = levelTwo[LearningGame.contentManager.randomBetween(0, levelTwo.length - 1)];
        } else if (level == 3) {
            question = levelThree[LearningGame.contentManager.randomBetween(0, levelThree.length - 1)];
        } else {
            question = levelFour[LearningGame.contentManager.randomBetween(0, levelFour.length - 1)];
        }

        currentQuestion = question.toLowerCase();
        currentQuestionArray = currentQuestion.split("\\^");
        masterSyllablesString.addAll(currentQuestionArray);
        generateAvoidanceSyllable();
        allAvailableSyllables.shuffle();

        // fill the options up to 12 syllables
        for (int i = 0; i < 12 - currentQuestionArray.length; i++) {
            // Example: "ba^ju" has two syllables, so ten distractors are added; a three-syllable
            // word gets nine.
            masterSyllablesString.add(getAdditionalSyllables());
        }

        // Shuffled after the distractors are added, so the correct syllables do not sit in the
        // first slots.
        masterSyllablesString.shuffle();
        System.out.println("---createQuestion---: " + currentQuestion);
        openQuestion = true;
        generateMasterSyllables(12);
    }

    @Override
    public void dispose() {

        // disposing is set first, so changeCase, hideBackButtonToolTips and the options listener
        // stop using mySkin before it is released below. Fonts, particle effects, both music
        // objects, loaded asset groups, syllable sounds and the stage are released in turn.
        disposing = true;
        buatlahkata.dispose();
        haibuatlahkata.dispose();
        stats.dispose();
        scoreDialogDisposable.disposeAll();
        theClock.stopHands();

        for (Z.c_2 font : fontsToDispose) {
            font.dispose();
        }
        fontsToDispose.clear();

        for (int i = 0; i < particlesConvetti.size; i++) {
            particlesConvetti.get(i).disposeEffect();
        }

        for (int i = 0; i < particleStars.size; i++) {
            particleStars.get(i).disposeEffect();
        }

        mySkin.dispose();
        mygdxgame.analyticsTracker.unloadCommonAssets();
        mygdxgame.analyticsTracker.unloadGameSounds();
        mygdxgame.analyticsTracker.unloadCharacterAssets();
        mygdxgame.analyticsTracker.unloadUiAssets();
        mygdxgame.analyticsTracker.unloadSyllableSounds(tempString);
        speechBubbleDisposable.dispose();
        skinNeo.dispose();
        mygdxgame.analyticsTracker.unloadSkinNeo();
        stage.dispose();
    }

    public void emitParticlesStars() {

        // Starts every star effect, then shakes penguinLevel for 0.5 s with amplitude 1.3.
        for (int i = 0; i < particleStars.size; i++) {
            particleStars.get(i).getEffect().P();
        }

        shakeImage(penguinLevel, 1.3f, 0.5f);
    }

    @Override
    public void fromMainActivity(int event) {

        // Every event check is a separate if, so one call handles exactly the branches whose
        // constant equals event. actionEnableInput is tested twice with the same effect.
        if (event == LearningGame.actionEnableInput) {
            allowAction = true;
        }

        if (event == LearningGame.actionResetScore) {
            resetScore();
        }

        if (event == LearningGame.actionLoadBanner
                && !mygdxgame.getAdServiceProvider().isPremium(mygdxgame.getPlatformCode())) {
            mygdxgame.getAdActions().loadBannerAd();
        }

        if (event == LearningGame.actionBackToMenu) {
            backToMenu();
        }

        if (event == LearningGame.actionPremiumPurchased) {
            mygdxgame.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }

        if (event == LearningGame.actionOpenStore) {
            store.showStore(0);
        }

        if (event == LearningGame.actionEnableInput) {
            allowAction = true;
        }

        if (event == LearningGame.actionRewardEarned) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            mygdxgame.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }

        if (event == LearningGame.actionCodeNineteen) {
            showOfflineAdOnLessonExit = false;
        }

        // The re-enable runs as a 30 s action on groupMidTimer, and only when that group exists.
        if (event == LearningGame.actionCodeTwenty) {
            if (groupMidTimer != null) {
                groupMidTimer.k(a_2.G(a_2.f(30f), a_2.A(new Runnable() {

                    @Override
                    public void run() {
                        showOfflineAdOnLessonExit = true;
                    }
                })));
            }
        }

        if (event == LearningGame.actionDialogClosed) {
            showBannerAds();
        }
    }

    public void letsHaveAConfettiParty() {

        // Runs once per correct check. The confetti plays only while the answered flag is false:
        // level 1 bursts holder 2, level 2 bursts 0 and 2, and levels 3 and 4 burst all four.
        // setLevel and the moon follow. After 2 s the flag is set and stars may follow. After
        // another 2.5 s (3.5 s at levels 3 and 4), autoPlay moves on.
        System.out.println("----showFirework");

        imBGBehind.k(a_2.J(a_2.A(new Runnable() {

            @Override
            public void run() {

                if (!current_question_has_been_answered_status) {

                    if (level == 1) {
                        particlesConvetti.get(2).getEffect().P();
                        System.out.println("----particlesConvetti l1: ");
                    } else if (level != 2) {
                        particlesConvetti.get(0).getEffect().P();
                        particlesConvetti.get(1).getEffect().P();
                        particlesConvetti.get(2).getEffect().P();
                        particlesConvetti.get(3).getEffect().P();
                    } else {
                        particlesConvetti.get(0).getEffect().P();
                        particlesConvetti.get(2).getEffect().P();
                        System.out.println("----particlesConvetti l2: ");
                    }
                }

                setLevel();
                animateMoon();
            }
        }), a_2.f(2f), a_2.A(new Runnable() {

            @Override
            public void run() {
                current_question_has_been_answered_status = true;
                letsHaveStarsParty();
            }
        }), a_2.f(level != 4 && level != 3 ? 2.5f : 3.5f), a_2.A(new Runnable() {

            @Override
            public void run() {
                if (autoPlay) {
                    clickButtonNext();
                }
            }
        })));
    }

    public void letsHaveStarsParty() {

        // Premium only. Celebrates when correctAnswerCounter has just reached 6, 11 or 16, the
        // first count of a new level. After 4 s the penguin bounces, the stars burst, and the
        // label shows the new level.
        if (!mygdxgame.getAdServiceProvider().isPremium(mygdxgame.getPlatformCode())) {
            return;
        }

        if (correctAnswerCounter == level_two_threshold + 1 || correctAnswerCounter == level_three_threshold + 1
                || correctAnswerCounter == level_four_threshold + 1) {

            player.k(a_2.G(a_2.f(4f), a_2.A(new Runnable() {

                @Override
                public void run() {
                    animatePenguin();
                    emitParticlesStars();
                    penguinLevel.f2(String.valueOf(level));
                }
            })));
        }
    }

    @Override
    public void pause() {
    }

    public void preQuestion() {

        // Input goes off, and the anchors reset as in createQuestion. When a question is open, its
        // sounds are unloaded, its buttons slide away, and 0.2 s later createQuestion builds the
        // next one. openQuestion is false during that window and true again 1 s later. Without an
        // open question, a new one is created at once.
        allowAction = false;

        optionLeftPos.f = (int) width / 2 - 80;
        optionLeftPos.g = (int) height - 70;
        optionRightPos.f = (int) width / 2 + 80;
        optionRightPos.g = (int) height - 70;

        if (openQuestion) {

            mygdxgame.analyticsTracker.unloadSyllableSounds(tempString);
            mygdxgame.analyticsTracker.assetManager.G();

            imTable.k(a_2.J(a_2.A(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < masterSyllables.size; i++) {
                        masterSyllables.get(i).k(a_2.q(masterSyllables.get(i).L(),
                                height + 10, mygdxgame.isTablet() ? 0.8f : 0.4f,
                                n0.g_2.w));
                    }
                }
            }), a_2.f(0.2f), a_2.A(new Runnable() {

                @Override
                public void run() {
                    openQuestion = false;
                    imPointerOnTable.q0(boxTableSyllables.L(), boxTableSyllables.N());
                    createQuestion();
                }
            }), a_2.f(1f), a_2.A(new Runnable() {

                @Override
                public void run() {
                    openQuestion = true;
                }
            })));

        } else {
            createQuestion();
        }
    }

    @Override
    public void render() {
        // Advances the stage by the frame's delta time, then calls P() on it.
        stage.l(Gdx.graphics.getDeltaTime());
        stage.P();
    }

    public void replayQuestion() {

        // Replays only while a question is open, input is allowed and options remain on top. It
        // greys the options and replays the prompt music, which then speaks the syllables again.
        if (!openQuestion) {
            return;
        }

        if (!allowAction) {
            return;
        }

        if (groupSyllablesOnTop.T0().isEmpty()) {
            return;
        }

        changeButtonColors(false);
        askTheQuestion(false);
    }

    public void resetScore() {
        // Empties the record and saves it, so the store receives "9" through saveScoresAndBonus.
        scoresArray.w();
        scoresArray.n("");
        saveScoresAndBonus();
    }

    @Override
    public void resetScores() {
        // Reloads the record from the store without saving; the same "9" rule applies as in
        // create().
        scoresArray.w();
        String[] savedScores = mygdxgame.getScoreTracker().getBonusAndScores(SettingsStore.slotIndex).split("#");
        scoresArray.n(savedScores[1].equalsIgnoreCase("9") ? "" : savedScores[1]);
    }

    @Override
    public void resize(int screenWidth, int screenHeight) {
        // Passes the new size to the stage's a0() with the true flag.
        stage.a0().n(screenWidth, screenHeight, true);
    }

    @Override
    public void resume() {
        mygdxgame.analyticsTracker.assetManager.h0();
        mygdxgame.analyticsTracker.assetManager.G();
    }

    @Override
    public void update() {

        // Logs once, after longMultiplier nanoseconds. Dividing by 1000000000 gives seconds, so
        // the 14000000000 default would log 14. The flag stops further logs, and the particle
        // actor and the mouth frames advance on every call.
        if (!tenMinutesHasPassed && TimeUtils.timeSinceNanos(startTime) > longMultiplier) {
            tenMinutesHasPassed = true;
            startTime = TimeUtils.nanoTime();
            mygdxgame.logMenuOpened(longMultiplier / 1000000000L);
        }

        starmenuPEActor.j(Gdx.graphics.getDeltaTime());
        player.updateFrame();
    }
}
