/*
 * Runs a listen-and-pick syllable game. The play button starts a round: words are picked and word
 * tiles built and shown (three in level 1, six later), music plays, and when it ends the target
 * word is spoken syllable by syllable. The player then taps the matching tile before
 * circularProgress completes. A right pick sends stars along four-point paths toward the food and
 * bonus meters; their landing in update() adds points. Ten food points start a feeding at the
 * bowl, ten bonus points earn a chick, and the chick count sets level, tile count and layout.
 * Flags such as playingAll, previewPlaying, playingSingle, answering, waitingForPick and
 * showingReplay decide which taps count, while saveScores persists the chicks and a digit history
 * that create() reads back.
 */
package anatomy.game;

import app.ads.OfflineAdScreen;
import app.ads.ScoreDialog;
import app.ads.ScoreResetter;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.chick.BonusAnimation;
import app.chick.BonusMeter;
import app.chick.Chick;
import app.chick.FoodBowl;
import app.chick.BonusMeter;
import app.chick.MouthAnimationActor;
import app.chick.ParticleEffectActor;
import app.chick.StarActor;
import app.chick.SunActor;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.store.StoreScreen;
import app.ui.PlayerAnimations;
import app.ui.RegionWrapper;
import app.ui.SunAssets;
import app.ui.WordGameAssets;
import app.widgets.CircularProgress;
import app.widgets.CompletionListener;
import app.widgets.ScoreBadge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Arrays;
import java.util.HashSet;

import Z.n_2;

import n0.p_2;

import s0.h_2;

import u0.o_2;
import u0.t_2;

import v0.m_2;

/**
 * Implements ScoreResetter so the ScoreDialog built in create(), which is given this screen, can
 * reach resetScores(); nearly all state lives in the fields below and is shared by listeners,
 * queued Runnables and the per-frame update().
 */
public class GameTwoScreen extends BaseScreen implements ScoreResetter {
    /**
     * Sounds for the current words in tile order: buildTiles adds one per syllable part, and
     * playWord finds syllable s of tile i at i * syllableCount + s, which only lines up when every
     * word split into exactly syllableCount parts.
     */
    private Array<X.d_2> syllableSounds;
    private float rightElapsed;
    private double dxSquared;
    private s0.e_2 tileGroup;
    private X.d_2 wrongSound;
    private double dySquared;
    private X.c_2 introMusic;
    private double distance;
    private X.c_2 replayMusic;
    private X.d_2 pickSound;
    private Array<Chick> chicks;
    /**
     * Start value for the eating check in update(): it is fed to TimeUtils.c, compared with
     * 10000000000, and replaced by TimeUtils.b() whenever that check passes.
     */
    private long eatTimer;
    private Array<Float> chickSpeeds;
    private Z.g_2 foodEffect;
    private ParticleEffectActor foodEffectActor;
    private String[] playedSyllables;
    private u0.g_2 bowlMarker;
    private String[] highlightSyllables;
    private String debugText;
    private float bonusElapsed;
    private u0.j_2 debugLabel;
    private X.d_2 chickSound;
    private BonusMeter foodMeter;
    private s0.e_2 chickGroup;
    private BonusMeter bonusMeter;
    /**
     * Entries of the stored chick list split on '%'; create() reads each as three two-character
     * fields in the order saveScores wrote them.
     */
    private String[] savedChicks;
    private u0.g_2 timerFrame;
    private Z.g_2 starTrailEffect;
    private u0.g_2 timerBar;
    private ParticleEffectActor starTrailActor;
    private u0.g_2 timerFill;
    private u0.f_2 starTrailHolder;
    private ParticleEffectActor starTrailActorTwo;
    private X.d_2 successVoice;
    private u0.f_2 starTrailHolderTwo;
    private X.d_2 failVoice;
    private Z.g_2 starTrailEffectTwo;
    private Z.g_2 starEffect;
    private u0.g_2 correctMarker;
    private Z.g_2 starEffectTwo;
    private u0.g_2 levelStrip;
    private ParticleEffectActor starEffectActor;
    private u0.g_2 levelBanner;
    private ParticleEffectActor starEffectActorTwo;
    private m_2 levelBannerDrawable;
    private RegionWrapper starRegions;
    private m_2 levelIconDrawable;
    private h_2 stage;
    private StarActor leftStar;
    private u0.g_2 levelIcon;
    private u0.h_2 backButton;
    private StarActor rightStar;
    private u0.g_2 foodPlusOne;
    private n_2 chickAtlas;
    private boolean leftStarActive;
    private u0.g_2 foodPlusTwo;
    private u0.h_2 caseButton;
    private o_2 skin;
    private boolean rightStarActive;
    private u0.g_2 bonusPlusOne;
    private InputAdapter keyHandler;
    private s0.e_2 newChickGroup;
    private Z.g_2 donutEffect;
    private u0.g_2 bonusPlusTwo;
    private InputMultiplexer inputMultiplexer;
    private u0.g_2 cloudLeft;
    private ParticleEffectActor donutEffectActor;
    /**
     * Set by onCorrectAnswer from timeLeftPercent to 3, 2, 1 or 0; below 1 percent it keeps
     * whatever value it had.
     */
    private int starRating;
    private WordGameAssets assets;
    private u0.g_2 cloudMid;
    private X.d_2 popSound;
    private X.d_2 clickSound;
    private u0.g_2 cloudRight;
    private X.d_2 starSound;
    private u0.g_2 dimOverlay;
    private BonusAnimation bonusAnimation;
    private u0.g_2 skyImage;
    public String[] levelOneWords;
    private t_2 capsLabel;
    public String[] levelTwoWords;
    /**
     * Unique syllables handed to loadSyllableSounds by the last pickWords call; pickWords(false)
     * and dispose() unload exactly this set, so it is only replaced after the old set has been
     * unloaded.
     */
    private String[] loadedSyllables;
    public String[] levelThreeWords;
    private String[] splitWord;
    private float worldWidth;
    private u0.h_2 playButton;
    private float worldHeight;
    private u0.g_2 groundImage;
    private PlayerAnimations playerAnims;
    private SunAssets sunAssets;
    private float leftElapsed;
    private MouthAnimationActor mouth;
    private SunActor sun;
    private u0.g_2 bushImage;
    private X.d_2 bonusSound;
    private FoodBowl foodBowl;
    private u0.h_2 backButtonTooltip;
    /**
     * Six tile slots; only the first tileCount are built and shown, three while tileCount keeps
     * its start value and six once applyLevelLayout raises it.
     */
    private t_2[] tiles;
    private n0.o_2 walkArea;
    private StoreScreen storeScreen;
    private boolean debugDraw;
    private CircularProgress circularProgress;
    private String[] words;
    private l0.o_2 debugRenderer;
    private l0.f_2 debugBatch;
    private ScoreBadge scoreBadge;
    private String[] syllableWords;
    private n0.c_2 bowlCircle;
    private ScoreDialog scoreDialog;
    private int[] randomIndexes;
    /**
     * X positions of the six tiles; create() seeds 300, 450 and 600 per row, buildTiles recomputes
     * them from tile widths each round, and showTiles and hideTiles reuse them.
     */
    private int[] tileX;
    private s0.e_2 delayGroup;
    private s0.e_2 overlayGroup;
    private int savedChickCount = 0;
    private boolean upperCase = true;
    private int targetIndex = 0;
    private int layoutTop = 0;
    private int layoutBottom = 0;
    private boolean tilesShown = false;
    private float idleScale = 0.2F;
    private boolean listenMode = true;
    private boolean paused = false;
    /**
     * Syllables per word in the current round, 2 in levels 1 and 2 and 3 in level 3 as set by
     * playThemAll; it selects the word list in pickWords, the sound offsets and step count in
     * playWord, and the branch of the timeout handler.
     */
    private int syllableCount = 3;
    /**
     * Chick rows by chick index; create() overwrites all ten before any chick is placed, and a
     * newly earned chick lands on chickRowY[count - 1].
     */
    private float[] chickRowY = {50.0F, 65.0F, 70.0F, 75.0F, 80.0F, 85.0F, 90.0F, 95.0F, 35.0F, 45.0F};
    /**
     * Walking speed by chick index, copied into chickSpeeds; update() negates the copy to turn a
     * chick, so these presets never change. Ten entries mean indexes 0 to 9, which is why
     * spawnNewChick stops at chickGoal.
     */
    private float[] chickSpeedPresets = {0.11F, 0.12F, 0.13F, 0.14F, 0.125F, 0.126F, 0.17F, 0.128F, 0.05F, 0.07F};
    private float chickSpeedFactor = 0.1F;
    /**
     * Chick count at which bonus play ends: create(), launchStars, addBonusChick, spawnNewChick
     * and the bonus flight all compare the chick count with it.
     */
    private int chickGoal = 10;
    /**
     * True from the end of the target word until a tile is picked or the timer completes;
     * TileClickListener treats a tap as an answer only while it is set and as a preview otherwise.
     */
    private boolean waitingForPick = false;
    /**
     * Set when playThemAll starts a round and cleared when the target word finishes; while set,
     * tile taps and play presses are ignored.
     */
    private boolean playingAll = false;
    /**
     * True while the target word is replayed; it blocks playThemAll and the play button until
     * playWord's last Runnable clears it.
     */
    private boolean playingSingle = false;
    /**
     * Chooses what the play button does: true after the target word ends so the next press replays
     * it, false after a pick or timeout so the next press starts a new round.
     */
    private boolean showingReplay = false;
    /**
     * True while a tapped tile is previewed; it turns on per-syllable highlighting in playWord and
     * blocks answers and new rounds until playWord clears it.
     */
    private boolean previewPlaying = false;
    /**
     * The first round skips hiding old tiles and unloading old syllables, since none exist yet.
     */
    private boolean firstRound = true;
    /**
     * Points toward the next chick, capped at 10 by addBonusPoints; reaching 10 calls
     * addBonusChick, whose queued Runnable sets it back to 0.
     */
    private int bonusCount = 0;
    /**
     * Remaining time in percent, refreshed by updateTimePercent on a right answer; addFoodPoints
     * and addBonusPoints read it to award 1 or 2 points.
     */
    private float timeLeftPercent = 0.0F;
    /**
     * Markup tag highlightSyllable puts before the current syllable; playWord switches it to
     * [#FFFFFF] when a word ends and each tile tap sets it back to [#FFF600] before a preview.
     */
    private String highlightColor = "[#FFF600]";
    private int level = 1;
    /**
     * Scratch buffer shared by saveScores, spaceLetters and highlightSyllable; each starts with
     * L(0) and takes its String before returning, so none of them may call another mid-build.
     */
    private StringBuilder textBuffer = new StringBuilder();
    /**
     * Food points toward the next feeding; addFoodPoints adds 1 or 2 and starts feeding at 10 or
     * more, and startFeeding sets it back to 0, so an overshoot such as 9 + 2 = 11 is dropped.
     */
    private int foodCount = 0;
    float cloudSpeed = 0.2F;
    private float rowOneStartY = 100.0F;
    private float rowTwoStartY = 70.0F;
    private float rowOneY = 350.0F;
    private float rowTwoY = 280.0F;
    private float exitY = 1000.0F;
    private float exitYAlt = 930.0F;
    /**
     * Set by a tile tap and cleared once the pick has been scored, blocking a second answer and
     * play presses in between.
     */
    private boolean answering = false;
    /**
     * Result history saved with the chicks: 1 for a right answer (added when the food star lands),
     * 2 for a wrong pick and 3 for a timeout.
     */
    private StringBuilder resultHistory = new StringBuilder();
    private boolean feeding = false;
    private boolean timeOver = false;
    /**
     * Left star path; create() replaces it with one built from leftStart, leftCtrlA, leftCtrlB and
     * leftEnd, and updateLeftPath later sets those same point objects instead of making new ones.
     */
    private n0.b_2<p_2> leftPath = new n0.b_2<>();
    private p_2 leftStart = new p_2(0.0F, 0.0F);
    private p_2 leftCtrlA = new p_2(150.0F, 480.0F);
    private p_2 leftCtrlB = new p_2(330.0F, 0.0F);
    private p_2 leftEnd = new p_2(854.0F, 480.0F);
    private float leftStep = 0.05F;
    private p_2 leftPos = new p_2();
    private p_2 leftTan = new p_2();
    private boolean leftMoving = false;
    private float bonusSpeed = 0.01F;
    private n0.b_2<p_2> rightPath = new n0.b_2<>();
    private p_2 rightStart = new p_2(0.0F, 0.0F);
    private p_2 rightCtrlA = new p_2(150.0F, 480.0F);
    private p_2 rightCtrlB = new p_2(330.0F, 0.0F);
    private p_2 rightEnd = new p_2(854.0F, 300.0F);
    private float rightStep = 0.05F;
    private p_2 rightPos = new p_2();
    private p_2 rightTan = new p_2();
    private boolean rightMoving = false;
    /**
     * Flight of a newly earned chick; addBonusChick rewrites its four points before bonusMoving is
     * set.
     */
    private n0.b_2<p_2> bonusPath = new n0.b_2<>();
    private p_2 bonusStart = new p_2(0.0F, 0.0F);
    private p_2 bonusCtrlA = new p_2(300.0F, 400.0F);
    private p_2 bonusCtrlB = new p_2(300.0F, 400.0F);
    private p_2 bonusEnd = new p_2(600.0F, 400.0F);
    private p_2 bonusPos = new p_2();
    private p_2 bonusTan = new p_2();
    private boolean bonusMoving = false;
    private boolean bonusAnimating = false;
    private long startNanos = 0L;
    /**
     * Threshold compared in update() with TimeUtils.c(startNanos); create() replaces this default
     * with contentManager.timeLimitFor(appOpened). The logged value is this divided by 1000000000,
     * 14 for the default.
     */
    private long adDelayNanos = 14000000000L;
    private boolean adTimerFinished = false;
    private boolean buttonsEnabled = true;
    private boolean debugInfo = false;
    private boolean disposed = false;
    private int tooltipState = 0;
    /**
     * Whether backToMenu may open OfflineAdScreen when checkAdAvailability returns 3;
     * fromMainActivity clears it on actionCodeNineteen and sets it again through delayGroup after
     * actionCodeTwenty.
     */
    private boolean offlineAdAllowed = true;
    /**
     * Counts started rounds; playThemAll raises it before showTiles runs, so showTiles plays
     * introMusic for round 1 and replayMusic afterwards.
     */
    private int playCount = 0;
    private p_2 spareVector = new p_2(0.0F, 0.0F);
    private int newChickIndex = 0;
    private int newChickLevel = 0;
    Array<String> syllableList = new Array<>();
    private int tileCount = 3;
    private LearningGame game;
    private AdController adController;
    private ScreenNavigator navigator;

    /**
     * Only stores collaborators; every actor, asset and listener is made in create(), so no other
     * method may run before it.
     */
    public GameTwoScreen(LearningGame game, ScreenNavigator navigator, AdController adController) {
        this.game             = game;
        this.adController     = adController;
        this.navigator        = navigator;
    }

    // Each chick is stored as three two-digit values followed by '%'.
    private boolean saveScores() {
        // For each chick the buffer gets getId, getKindIndex and getEatCount, each preceded by 0
        // when below 10, then %; id 3, kind 12 and 5 meals give 031205%. The loop bound comes from
        // chickGroup but entries from chicks, so both must hold the same chicks in the same order.
        textBuffer.L(0);
        // With no chicks the list is the single character 0; create() restores only when the
        // stored list is longer than one character, so this comes back as an empty group.
        if (chickGroup.T0().g < 1) {
            textBuffer.n("0");
        } else {
            for (int i = 0; i < chickGroup.T0().g; i++) {
                if (chicks.get(i).getId() < 10) {
                    textBuffer.n("0");
                }
                textBuffer.d(chicks.get(i).getId());
                if (chicks.get(i).getKindIndex() < 10) {
                    textBuffer.n("0");
                }
                textBuffer.d(chicks.get(i).getKindIndex());
                if (chicks.get(i).getEatCount() < 10) {
                    textBuffer.n("0");
                }
                textBuffer.d(chicks.get(i).getEatCount());
                textBuffer.n("%");
            }
        }
        System.out.println("scoresArray.toString(): " + resultHistory.toString());
        // Persists slot 2 as the chick list plus the history; an empty history is written as 9,
        // which create() turns back into an empty string.
        game.getRemoteConfig().setBonus(2, textBuffer.toString(),
                resultHistory.toString().length() == 0 ? "9" : resultHistory.toString());
        return true;
    }

    /**
     * Aims the right star's path from its spot to the bonus meter: the first control point lies
     * one third of the way along the X span with 100 added to the start's Y, the second two thirds
     * along with half the X span taken off the start's Y. Start (100, 200) and end (700, 400) give
     * (300, 300) and (500, -100).
     */
    private void updateRightPath() {
        rightStart.p(rightStar.L() + rightStar.K() / 2.0F, rightStar.N() + rightStar.A() / 2.0F);
        rightEnd.p(bonusMeter.L() + bonusMeter.K() / 2.0F, bonusMeter.N() + bonusMeter.A() / 2.0F);
        float startX = rightStart.f;
        rightCtrlA.p(startX + (rightEnd.f - startX) / 3.0F, rightStart.g + 100.0F);
        float endX = rightEnd.f;
        rightCtrlB.p((endX - startX) * 2.0F / 3.0F + startX, rightStart.g - (endX - startX) / 2.0F);
    }

    /**
     * Same construction as updateRightPath but ending at the food meter, so the two stars end at
     * different meters.
     */
    private void updateLeftPath() {
        leftStart.p(leftStar.L() + leftStar.K() / 2.0F, leftStar.N() + leftStar.A() / 2.0F);
        leftEnd.p(foodMeter.L() + foodMeter.K() / 2.0F, foodMeter.N() + foodMeter.A() / 2.0F);
        float startX = leftStart.f;
        leftCtrlA.p(startX + (leftEnd.f - startX) / 3.0F, leftStart.g + 100.0F);
        float endX = leftEnd.f;
        leftCtrlB.p((endX - startX) * 2.0F / 3.0F + startX, leftStart.g - (endX - startX) / 2.0F);
    }

    private void setFoodLevel(int value) {
        foodMeter.setValue(value);
    }

    /**
     * Maps the chick count to a level and row positions: up to 2 chicks is level 1, 3 or 4 is
     * level 2, 5 or more is level 3. Levels 2 and 3 set tileCount to 6 and nothing lowers it
     * again. It also sets the tiles' start rows, target rows, the exit heights hideTiles uses, and
     * layoutTop and layoutBottom.
     */
    private void applyLevelLayout(int chickTotal) {
        int screenTop;
        int skyHeight;
        int skyOffset;
        if (chickTotal <= 2) {
            level = 1;
            rowOneStartY = 0.0F;
            rowTwoStartY = 0.0F - 80.0F;
            // Row one is the sky image's N() plus A(), less 230 on tablets or 130 otherwise, and
            // row two 100 lower; exitY is worldHeight plus 100 and exitYAlt 110 below exitY.
            rowTwoY = (rowOneY = skyImage.N() + skyImage.A() - (game.isTablet() ? 230 : 130)) - 100.0F;
            float height = worldHeight;
            exitYAlt = (exitY = 100.0F + height) - 110.0F;
            screenTop = (int) height;
            skyHeight = (int) skyImage.A();
            skyOffset = skyHeight / 2;
        } else if (chickTotal > 2 && chickTotal < 5) {
            level = 2;
            tileCount = 6;
            rowOneStartY = 0.0F;
            rowTwoStartY = 0.0F - 100.0F;
            if (game.isTablet()) {
                rowOneY = skyImage.N() + skyImage.A() - 100.0F;
                System.out.println("sdasdthis");
            } else {
                // On phones the row also depends on premium status: 10 is added for premium
                // players and 50 taken off otherwise.
                rowOneY = skyImage.N() + skyImage.A() + (adController.getPurchaseManager().isPremium(game.getPlatformCode()) ? 10 : -50);
            }
            rowTwoY = rowOneY - 90.0F;
            float height = worldHeight;
            exitYAlt = (exitY = 100.0F + height) - 110.0F;
            screenTop = (int) height;
            skyOffset = (int) skyImage.A() * 2 / 3;
        } else {
            if (chickTotal < 5) {
                return;
            }
            level = 3;
            tileCount = 6;
            rowOneStartY = 0.0F;
            // Level 3 starts row two 220 below row one's start and puts the rows 95 apart; phones
            // add 80 for premium players or 15 otherwise to the sky's N() plus A(), while tablets
            // use N() plus A() directly.
            rowTwoStartY = 0.0F - 220.0F;
            float base;
            float offset;
            if (game.isTablet()) {
                base = skyImage.N();
                offset = skyImage.A();
            } else {
                base = skyImage.N() + skyImage.A();
                offset = adController.getPurchaseManager().isPremium(game.getPlatformCode()) ? 80 : 15;
            }
            rowOneY = base + offset;
            rowTwoY = rowOneY - 95.0F;
            float height = worldHeight;
            exitYAlt = (exitY = 150.0F + height) - 110.0F;
            screenTop = (int) height;
            skyHeight = (int) skyImage.A() * 3;
            skyOffset = skyHeight / 2;
        }
        // layoutTop is worldHeight minus a share of the sky's A() (half in level 1, two thirds in
        // level 2, one and a half in level 3) and layoutBottom is 120 lower; worldHeight 480 and
        // A() 300 in level 1 give 330 and 210.
        layoutBottom = (layoutTop = screenTop - skyOffset) - 120;
    }

    /**
     * Sends each of the first tileCount tiles to its tileX and its row, three per row, then plays
     * the round's music; both music objects call playTargetWord on completion, so the target word
     * starts only after the music ends.
     */
    private boolean showTiles() {
        for (int i = 0; i < tileCount; i++) {
            s0.b_2 tile = tiles[i];
            float x = tileX[i];
            float rowY = i < 3 ? rowOneY : rowTwoY;
            tile.k(t0.a_2.q(x, rowY - tile.A() / 2.0F, 0.8F, n0.g_2.I));
        }
        (playCount > 1 ? replayMusic : introMusic).play();
        mouth.setStateMode(3, 1);
        debugText = game.buildMediaReport();
        return true;
    }

    /**
     * Chooses banner and icon by chick count with the same bounds as applyLevelLayout (under 3, 3
     * to 4, 5 or more); the banner and icon are only changed by the Runnable inside levelStrip's
     * chain, not right away.
     */
    private void showLevelBadge() {
        if (chickGroup.T0().g < 3) {
            levelBannerDrawable = new m_2(assets.getLevel(1));
            levelIconDrawable = new m_2(assets.getLevelTop(1));
        } else if (chickGroup.T0().g >= 3 && chickGroup.T0().g < 5) {
            levelBannerDrawable = new m_2(assets.getLevel(2));
            levelIconDrawable = new m_2(assets.getLevelTop(2));
        } else if (chickGroup.T0().g >= 5) {
            levelBannerDrawable = new m_2(assets.getLevel(3));
            levelIconDrawable = new m_2(assets.getLevelTop(3));
        }
        levelIcon.k(t0.a_2.i(0.4F));
        levelBanner.M0(levelBannerDrawable);
        levelStrip.m0(1);
        levelBanner.m0(1);
        levelStrip.k(t0.a_2.K(t0.a_2.f(2.0F), t0.a_2.L(), t0.a_2.g(0.0F), t0.a_2.b(0.4F), t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.C),
                t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                levelBanner.k(t0.a_2.K(t0.a_2.L(), t0.a_2.g(0.0F), t0.a_2.B(1.5F, 1.5F),
                        t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.R), t0.a_2.f(0.8F), t0.a_2.i(0.5F), t0.a_2.l()));
                levelIcon.M0(levelIconDrawable);
                levelIcon.k(t0.a_2.G(t0.a_2.L(), t0.a_2.g(1.0F)));
            }
        }), t0.a_2.f(1.5F), t0.a_2.i(0.5F), t0.a_2.B(0.0F, 0.0F), t0.a_2.l()));
    }

    /**
     * Premium players get the banner hidden, everyone else has it shown.
     */
    private void updateBanner() {
        if (adController.getPurchaseManager().isPremium(game.getPlatformCode())) {
            navigator.hideBannerAd();
        } else {
            navigator.showBannerAd();
        }
    }

    /**
     * Handles a right pick: rates the remaining time, places one or two stars over the target
     * tile, aims their paths and releases them through launchStars, then runs the success feedback
     * on the mouth. No points are added here; update() adds them when each star lands.
     */
    private void onCorrectAnswer() {
        correctMarker.o();
        updateTimePercent();
        float percent = timeLeftPercent;
        // 80 percent or more gives 3, 50 to under 80 gives 2, 20 to under 50 gives 1, 1 to under
        // 20 gives 0; 65 percent gives 2.
        if (percent >= 80.0F) {
            starRating = 3;
        } else if (percent >= 50.0F && percent < 80.0F) {
            starRating = 2;
        } else if (percent >= 20.0F && percent < 50.0F) {
            starRating = 1;
        } else if (percent >= 1.0F && percent < 20.0F) {
            starRating = 0;
        }
        int chickTotal = chickGroup.T0().g;
        int goal = chickGoal;
        leftStarActive = true;
        // Below chickGoal both stars are used, the left one 25 left of the tile's projected spot
        // and the right one 25 right of it; at the goal only the left star, centred, is used, so
        // only food points can follow.
        if (chickTotal < goal) {
            rightStarActive = true;
            leftStar.setFrame(1);
            rightStar.setFrame(1);
            // Star spots come from contentManager.projectOrigin of the target tile plus half its
            // K() and A() multiplied by tileGroup.G(), so the per-level tileGroup value set in
            // buildTiles shifts them.
            leftStar.q0(LearningGame.contentManager.projectOrigin(tiles[targetIndex]).f + tiles[targetIndex].K() * tileGroup.G() / 2.0F - leftStar.K() / 2.0F - 25.0F,
                    LearningGame.contentManager.projectOrigin(tiles[targetIndex]).g + tiles[targetIndex].A() * tileGroup.G() / 2.0F - leftStar.A() / 2.0F);
            rightStar.q0(LearningGame.contentManager.projectOrigin(tiles[targetIndex]).f + tiles[targetIndex].K() * tileGroup.G() / 2.0F - rightStar.K() / 2.0F + 25.0F,
                    LearningGame.contentManager.projectOrigin(tiles[targetIndex]).g + tiles[targetIndex].A() * tileGroup.G() / 2.0F - rightStar.A() / 2.0F);
            starTrailHolder.q0(leftStar.L() + leftStar.K() / 2.0F, leftStar.N() + leftStar.A() / 2.0F);
            starTrailHolderTwo.q0(rightStar.L() + rightStar.K() / 2.0F, rightStar.N() + rightStar.A() / 2.0F);
            correctMarker.m0(1);
            correctMarker.q0(tiles[targetIndex].L() + tiles[targetIndex].K() / 2.0F - correctMarker.K() / 2.0F,
                    tiles[targetIndex].N() + tiles[targetIndex].A() / 2.0F - correctMarker.A() / 2.0F);
            tiles[targetIndex].k(t0.a_2.l());
            leftStar.k(t0.a_2.H(t0.a_2.L(), t0.a_2.D(1.5F, 1.5F, 0.0F, n0.g_2.I), t0.a_2.D(1.0F, 1.0F, 0.2F, n0.g_2.R)));
            rightStar.k(t0.a_2.H(t0.a_2.L(), t0.a_2.D(1.5F, 1.5F, 0.0F, n0.g_2.I), t0.a_2.D(1.0F, 1.0F, 0.2F, n0.g_2.R)));
            correctMarker.k(t0.a_2.u(t0.a_2.L(), t0.a_2.g(0.0F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.C), t0.a_2.j(0.9F, n0.g_2.C), t0.a_2.l()));
            updateLeftPath();
            updateRightPath();
        } else {
            leftStar.q0(LearningGame.contentManager.projectOrigin(tiles[targetIndex]).f + tiles[targetIndex].K() * tileGroup.G() / 2.0F - leftStar.K() / 2.0F,
                    LearningGame.contentManager.projectOrigin(tiles[targetIndex]).g + tiles[targetIndex].A() * tileGroup.G() / 2.0F - leftStar.A() / 2.0F);
            starTrailHolder.q0(leftStar.L() + leftStar.K() / 2.0F, leftStar.N() + leftStar.A() / 2.0F);
            correctMarker.m0(1);
            correctMarker.q0(tiles[targetIndex].L() + tiles[targetIndex].K() / 2.0F - correctMarker.K() / 2.0F,
                    tiles[targetIndex].N() + tiles[targetIndex].A() / 2.0F - correctMarker.A() / 2.0F);
            tiles[targetIndex].k(t0.a_2.l());
            leftStar.k(t0.a_2.H(t0.a_2.L(), t0.a_2.D(1.5F, 1.5F, 0.0F, n0.g_2.I), t0.a_2.D(1.0F, 1.0F, 0.2F, n0.g_2.R)));
            correctMarker.k(t0.a_2.u(t0.a_2.L(), t0.a_2.g(0.0F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.C), t0.a_2.j(0.9F, n0.g_2.C), t0.a_2.l()));
            updateLeftPath();
        }
        launchStars();
        // The mouth chain's first Runnable plays successVoice when loaded, sets mouth state 1 and
        // calls playButton.X1(true); after an f(3.0F) step the second sets state 0 and calls
        // playButton.X1(false).
        mouth.k(t0.a_2.H(t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                if (successVoice != null) {
                    successVoice.play();
                }
                mouth.setStateMode(1, 1);
                playButton.X1(true);
            }
        }), t0.a_2.f(3.0F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                mouth.setStateMode(0, 1);
                playButton.X1(false);
            }
        })));
    }

    /**
     * Leaves for the menu: closes ad dialogs and the banner, then the Runnable in the stage chain
     * saves and picks the next screen by checkAdAvailability. 0 goes to the menu, 3 goes to
     * OfflineAdScreen while offlineAdAllowed is set and to the menu otherwise, and 1 shows an
     * interstitial whose callback opens the menu; any other value leaves this screen in place.
     */
    private void backToMenu() {
        if (game.hasBannerAd()) {
            game.getBannerAdHelper().closeDialog2();
        }
        if (game.hasNativeAdHelper()) {
            game.getFruitMatchScreen().closeDialog4();
        }
        navigator.hideBannerAd();
        stage.F(t0.a_2.G(t0.a_2.i(0.5F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                // Pending playWord steps check syllableSounds.g before playing, so clearing it
                // here keeps them silent.
                syllableSounds.clear();
                if (saveScores()) {
                    if (game.checkAdAvailability() == 0) {
                        game.getPlatformBridge()
                                .changeScreen(new GameMenuScreen(game, navigator, adController),
                                new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                        return;
                    }
                    if (game.checkAdAvailability() == 3) {
                        if (offlineAdAllowed) {
                            game.getPlatformBridge()
                                    .changeScreen(new OfflineAdScreen(game, navigator, adController, LearningGame.levelThree),
                                    new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                            return;
                        }
                        game.getPlatformBridge()
                                .changeScreen(new GameMenuScreen(game, navigator, adController),
                                new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                        return;
                    }
                    if (game.checkAdAvailability() == 1) {
                        navigator.showInterstitialAd(new Runnable() {
                            @Override
                            public void run() {
                                game.getPlatformBridge()
                                        .changeScreen(new GameMenuScreen(game, navigator, adController),
                                        new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                            }
                        });
                    }
                }
            }
        })));
    }

    /**
     * Flips upperCase and rewrites every tile's current text in the new case; upperCase also
     * decides the case of tiles built later. With no tiles built it does nothing, and the button
     * style is skipped after dispose.
     */
    private void changeCase() {
        if (tiles[0] == null) {
            return;
        }
        if (upperCase) {
            upperCase = false;
            for (int i = 0; i < tileGroup.T0().g; i++) {
                t_2 tile = tiles[i];
                tile.f2(tile.d2().toString().toLowerCase());
            }
            if (!disposed) {
                caseButton.Y1(assets.getButton3Style());
            }
        } else {
            upperCase = true;
            for (int i = 0; i < tileGroup.T0().g; i++) {
                t_2 tile = tiles[i];
                tile.f2(tile.d2().toString().toUpperCase());
            }
            if (!disposed) {
                caseButton.Y1(assets.getButton2Style());
            }
        }
        showToolTips(0);
    }

    /**
     * Puts the chick from chicks.n() into chickGroup at position 0, records the new total for
     * crash reports, and aims its flight from the bonus meter to bowlCircle.f plus 200 at the row
     * for the new count. bonusMoving is only set by the Runnable after its two scale steps, after
     * which update() flies it; the method also saves, relays out the level, and shows the badge at
     * 3 or 5 chicks.
     */
    private void addBonusChick(int tileIndex) {
        chickGroup.I0(0, chicks.n());
        // Variants above 9 wrap to 0.
        if (chicks.n().getVariant() > 9) {
            chicks.n().setVariant(0);
        }
        adController.setCrashlyticsIntKey("totalBonus", chickGroup.T0().g);
        adController.setCrashlyticsKey("lastMethod", "addFishBonus()");
        bonusStart.p(bonusMeter.L() + bonusMeter.K() / 2.0F, bonusMeter.N() + bonusMeter.A() / 2.0F);
        bonusEnd.p(bowlCircle.f + 200.0F, chickRowY[chickGroup.T0().g - 1] + chicks.n().A() * chicks.n().getScale() / 2.0F);
        bonusCtrlA.p(bonusStart.f - 20.0F, bonusEnd.g + 10.0F);
        bonusCtrlB.p(bonusStart.f - 20.0F, bonusEnd.g + 10.0F);
        chicks.n().k(t0.a_2.H(t0.a_2.D(1.2F, 1.2F, 0.95F, n0.g_2.R),
                t0.a_2.D(chicks.n().getScale(), chicks.n().getScale(), 0.3F, n0.g_2.E),
                t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                bonusSound.play();
                bonusMoving = true;
            }
        })));
        saveScores();
        applyLevelLayout(chickGroup.T0().g);
        if (chickGroup.T0().g == 3 || chickGroup.T0().g == 5) {
            showLevelBadge();
        }
        // At chickGoal the bonus meter's chain ends by starting bonusAnimation and setting
        // bonusAnimating, which update() then drives; below the goal the chain zeroes the meter
        // and then clears bonusCount.
        if (chickGroup.T0().g >= chickGoal) {
            bonusMeter.k(t0.a_2.J(t0.a_2.f(2.0F), t0.a_2.D(1.2F, 1.2F, 0.8F, n0.g_2.R), t0.a_2.D(0.0F, 0.0F, 0.8F, n0.g_2.C),
                    t0.a_2.l(), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    bonusAnimation.t0(0.5F);
                    bonusAnimation.q0(bonusMeter.L() + bonusMeter.K() / 2.0F - bonusAnimation.K() / 2.0F,
                            bonusMeter.N() + bonusMeter.A() / 2.0F - bonusAnimation.A() / 2.0F);
                    bonusAnimation.k(t0.a_2.L());
                    bonusAnimating = true;
                }
            })));
        } else {
            bonusMeter.k(t0.a_2.I(t0.a_2.f(1.0F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (chickGroup.T0().g < chickGoal) {
                        bonusMeter.setValue(0);
                    }
                }
            }), t0.a_2.f(1.5F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    bonusCount = 0;
                }
            })));
        }
    }

    /**
     * Does nothing after dispose; otherwise it runs the tooltip's exit chain.
     */
    private void hideBackButtonToolTips() {
        if (disposed) {
            return;
        }
        backButtonTooltip.k(t0.a_2.s(t0.a_2.H(t0.a_2.n(0.0F, 4.0F, 0.1F, n0.g_2.C), t0.a_2.f(0.3F),
                t0.a_2.n(0.0F, -backButton.A() - 4.0F, 0.3F, n0.g_2.t)),
                t0.a_2.H(t0.a_2.f(0.4F), t0.a_2.D(0.7F, 0.7F, 0.3F, n0.g_2.t), t0.a_2.B(0.0F, 0.0F))));
    }

    /**
     * Prepares the next chick to earn at the bonus meter. Its index and level both equal the
     * current chick count, so with 4 chicks the new one is index 4 with chickSpeedPresets[4]; at
     * chickGoal it returns early, which keeps the index inside the ten presets.
     */
    private void spawnNewChick() {
        newChickIndex = chickGroup.T0().g;
        newChickLevel = chickGroup.T0().g;
        if (newChickIndex == chickGoal) {
            return;
        }
        newChickGroup.M0();
        newChickGroup.o();
        // The speed is added before the chick so chickSpeeds and chicks stay index-aligned;
        // update() reads chickSpeeds.get(i) for chicks.get(i).
        chickSpeeds.a(chickSpeedPresets[newChickIndex]);
        chicks.a(new Chick(skin, -50.0F, -50.0F, newChickLevel, newChickIndex, 1, false, newChickIndex));
        chicks.n().m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                chickSound.play(0.5F);
                super.k(event, x, y, pointer, button);
            }
        });
        // The chick is set at the bonus meter's spot, 4 lower, and its tap listener plays
        // chickSound with 0.5, where restored chicks use 1.0.
        chicks.n().q0(bonusMeter.L() + bonusMeter.K() / 2.0F - chicks.n().K() / 2.0F,
                bonusMeter.N() + bonusMeter.A() / 2.0F - chicks.n().A() / 2.0F - 4.0F);
        chicks.n().m0(1);
        chicks.n().k(t0.a_2.B(0.0F, 0.0F));
        newChickGroup.H0(chicks.n());
        chicks.n().k(t0.a_2.I(t0.a_2.B(0.0F, 0.0F), t0.a_2.f(0.5F), t0.a_2.D(0.8F, 0.8F, 0.95F, n0.g_2.R),
                t0.a_2.D(0.6F, 0.6F, 0.3F, n0.g_2.E)));
    }

    /**
     * Builds a caption from each character of text with n(" ") after it, then trims; only the
     * returned String survives, because textBuffer is reused by saveScores and highlightSyllable.
     */
    private String spaceLetters(String text) {
        textBuffer.L(0);
        for (int i = 0; i < text.length(); i++) {
            textBuffer.append(text.charAt(i)).n(" ");
        }
        return textBuffer.toString().trim();
    }

    /**
     * One minus circularProgress.getProgress(), as a percentage: progress 0.35 gives 65.
     */
    private void updateTimePercent() {
        float remaining = 1.0F - circularProgress.getProgress();
        float percent = remaining * 100.0F;
        System.out.println("circularProgressBar: " + percent);
        timeLeftPercent = percent;
    }

    /**
     * Adds 2 bonus points when at least half the time was left and 1 otherwise, shows the matching
     * badge over the bonus meter, caps the total at 10, and at 10 earns a chick through
     * addBonusChick. At exactly 50 percent this gives 2 while addFoodPoints, which needs above 50,
     * gives 1; 9 points plus 2 becomes 11 and is capped to 10.
     */
    private void addBonusPoints() {
        s0.b_2 plus;
        if (timeLeftPercent >= 50.0F) {
            bonusCount += 2;
            bonusPlusTwo.m0(1);
            bonusPlusTwo.q0(bonusMeter.L() + bonusMeter.K() / 2.0F - bonusPlusTwo.K() / 2.0F,
                    bonusMeter.N() + bonusMeter.A() / 2.0F - bonusPlusTwo.A() / 2.0F);
            plus = bonusPlusTwo;
        } else {
            bonusCount++;
            bonusPlusOne.m0(1);
            bonusPlusOne.q0(bonusMeter.L() + bonusMeter.K() / 2.0F - bonusPlusOne.K() / 2.0F,
                    bonusMeter.N() + bonusMeter.A() / 2.0F - bonusPlusOne.A() / 2.0F);
            plus = bonusPlusOne;
        }
        plus.k(t0.a_2.I(t0.a_2.g(0.0F), t0.a_2.D(0.6F, 0.6F, 0.3F, n0.g_2.C), t0.a_2.f(0.8F),
                t0.a_2.s(t0.a_2.n(0.0F, -50.0F, 1.3F, n0.g_2.a), t0.a_2.j(1.3F, n0.g_2.v))));
        if (bonusCount >= 10) {
            bonusCount = 10;
        }
        bonusMeter.setValue(bonusCount);
        if (bonusCount >= 10) {
            addBonusChick(targetIndex);
        }
    }

    /**
     * Runs one feeding: resets foodCount and bowlCircle from walkArea.c(), then in foodMeter's
     * chain one Runnable sets feeding, so update() advances the food particles, and a later one
     * clears it, refills the bowl, zeroes the meter and sends it to the spot derived from
     * worldWidth and worldHeight.
     */
    private void startFeeding() {
        bowlCircle.e(walkArea.c() * 0.95F / 2.0F);
        foodCount = 0;
        foodMeter.k(t0.a_2.K(t0.a_2.D(1.2F, 1.2F, 0.8F, n0.g_2.R), t0.a_2.D(0.0F, 0.0F, 0.4F, n0.g_2.R),
                t0.a_2.o(walkArea.f + walkArea.d() / 2.0F - foodMeter.K(), walkArea.g + walkArea.c()),
                t0.a_2.s(t0.a_2.D(1.0F, 1.0F, 1.0F, n0.g_2.R), t0.a_2.z(-120.0F, 1.0F, n0.g_2.C)), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                feeding = true;
                foodEffectActor.getParticleEffect().P();
            }
        }), t0.a_2.f(2.0F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                feeding = false;
                foodBowl.refill();
                foodMeter.setValue(0);
                foodMeter.k(t0.a_2.I(t0.a_2.D(0.0F, 0.0F, 0.8F, n0.g_2.R), t0.a_2.z(0.0F, 0.8F, n0.g_2.C),
                        t0.a_2.o(worldWidth - foodMeter.K() - 12.0F, worldHeight - foodMeter.A() - 10.0F),
                        t0.a_2.D(1.0F, 1.0F, 0.08F, n0.g_2.R)));
            }
        })));
    }

    /**
     * Fires the donut effect over the target tile, then releases the stars: below chickGoal the
     * right star's chain has f(1.0F) and the left star's f(2.0F) before their Runnables; at the
     * goal only the left star is released. Each Runnable sets its moving flag so update() takes
     * over, and resets the star's frame to 0.
     */
    private void launchStars() {
        donutEffectActor.getParticleEffect().O(LearningGame.contentManager.projectOrigin(tiles[targetIndex]).f + tiles[targetIndex].K() * tileGroup.G() / 2.0F - donutEffectActor.K() / 2.0F,
                LearningGame.contentManager.projectOrigin(tiles[targetIndex]).g + tiles[targetIndex].A() * tileGroup.G() / 2.0F - donutEffectActor.A() / 2.0F);
        donutEffectActor.getParticleEffect().P();
        if (chickGroup.T0().g < chickGoal) {
            rightStar.k(t0.a_2.G(t0.a_2.f(1.0F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    rightMoving = true;
                    starTrailHolderTwo.k(t0.a_2.L());
                    rightStar.setFrame(0);
                }
            })));
            leftStar.k(t0.a_2.G(t0.a_2.f(2.0F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    leftMoving = true;
                    starTrailHolder.k(t0.a_2.L());
                    leftStar.setFrame(0);
                }
            })));
        } else {
            leftStar.k(t0.a_2.G(t0.a_2.f(1.0F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    leftMoving = true;
                    starTrailHolder.k(t0.a_2.L());
                    leftStar.setFrame(0);
                }
            })));
        }
    }

    /**
     * Rebuilds the first tileCount tiles for the current words: tears down old tiles, makes a new
     * label from the accent-stripped, spaced word in the current case, loads one sound per
     * syllable part, attaches a TileClickListener, computes X positions row by row, and places
     * each tile on its start row.
     */
    private boolean buildTiles() {
        tileGroup.o();
        syllableSounds.clear();
        for (int i = 0; i < tileCount; i++) {
            s0.b_2 oldTile = tiles[i];
            if (oldTile != null) {
                oldTile.q();
                tiles[i].p();
                tiles[i].o();
                tiles[i] = null;
            }
            // Text comes from words[i], the word without ^ separators, after stripAccents, case
            // from upperCase and spaceLetters.
            tiles[i] = new t_2(spaceLetters(upperCase ? LearningGame.contentManager.stripAccents(words[i]).toUpperCase().trim() : LearningGame.contentManager.stripAccents(words[i]).toLowerCase()).trim(),
                    assets.getKataStyle());
            tiles[i].b1(true);
            tiles[i].t0(1.0F);
            tiles[i].m0(1);
            // syllableWords keeps the ^ separators; with 2, 3 or 4 parts each part is romanized,
            // lower-cased and loaded from the sound folder's sukukata directory with the audio
            // extension. Words with one part or more than four add no sounds, which shifts the
            // offsets playWord uses for later tiles.
            String[] parts = syllableWords[i].split("\\^");
            splitWord = parts;
            if (parts.length == 2) {
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[0]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[1]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
            } else if (parts.length == 3) {
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[0]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[1]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[2]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
            } else if (parts.length == 4) {
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[0]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[1]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[2]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
                syllableSounds.a(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/sukukata/" + LearningGame.contentManager.romanizeSyllable(splitWord[3]).toLowerCase().trim() + game.getAudioExtension(), X.d_2.class));
            }
            tiles[i].m(new TileClickListener(i));
            tileGroup.H0(tiles[i]);
            int defaultX = 240;
            if (i == 0) {
                // Each row starts at 240, or in level 3 at 270 on phones and 370 on tablets; each
                // next tile's X is the previous X plus the previous tile's K() times tiles[0].G()
                // plus 10, so a K() of 100 at 240 with G() 1.0 puts the next at 350. The ascending
                // loop ensures the previous tile exists.
                tileX[0] = level == 3 ? game.isTablet() ? 370 : 270 : 240;
            }
            if (i == 1) {
                tileX[1] = tileX[0] + (int) (tiles[0].K() * tiles[0].G()) + 10;
            }
            if (i == 2) {
                tileX[2] = tileX[1] + (int) (tiles[1].K() * tiles[0].G()) + 10;
            }
            if (i == 3) {
                if (level == 3) {
                    defaultX = game.isTablet() ? 370 : 270;
                }
                tileX[3] = defaultX;
            }
            if (i == 4) {
                tileX[4] = tileX[3] + (int) (tiles[3].K() * tiles[0].G()) + 10;
            }
            if (i == 5) {
                tileX[5] = tileX[4] + (int) (tiles[4].K() * tiles[0].G()) + 10;
            }
            // Tiles wait on rowOneStartY or rowTwoStartY until showTiles sends them to rowOneY or
            // rowTwoY.
            tiles[i].q0(tileX[i], i < 3 ? rowOneStartY : rowTwoStartY);
        }
        tileGroup.m0(1);
        // tileGroup.t0 gets 0.9, 0.8 or 0.7 for levels 1, 2 and 3; onCorrectAnswer and launchStars
        // multiply by tileGroup.G() when placing effects over a tile.
        tileGroup.t0(level == 3 ? 0.7F : level == 2 ? 0.8F : 0.9F);
        return true;
    }

    /**
     * Chooses the round's words: stops current syllable sounds, shuffles the index range of the
     * list for syllableCount and level, fills words and syllableWords, loads the unique syllables
     * of the shown tiles, and draws targetIndex. keepLoaded true skips unloading the previous set,
     * which the first round needs since nothing was loaded yet.
     */
    private boolean pickWords(boolean keepLoaded) {
        for (int i = 0; i < syllableSounds.g; i++) {
            syllableSounds.get(i).stop();
        }
        if (syllableCount == 3) {
            randomIndexes = LearningGame.contentManager.shuffledRange(0, levelThreeWords.length - 1);
        } else if (syllableCount == 2) {
            if (level == 1) {
                randomIndexes = LearningGame.contentManager.shuffledRange(0, levelOneWords.length - 1);
            } else if (level == 2) {
                randomIndexes = LearningGame.contentManager.shuffledRange(0, levelTwoWords.length - 1);
            }
        }
        if (!keepLoaded) {
            game.analyticsTracker.unloadSyllableSounds(loadedSyllables);
        }
        // Fills all six slots whatever tileCount is, so the chosen list must yield at least six
        // shuffled indexes; words drops ^ while syllableWords keeps it for splitting.
        for (int i = 0; i < words.length; i++) {
            if (syllableCount == 3) {
                words[i] = levelThreeWords[randomIndexes[i]].toLowerCase().replaceAll("\\^", "");
                syllableWords[i] = levelThreeWords[randomIndexes[i]].toLowerCase();
            } else if (syllableCount == 2) {
                if (level == 1) {
                    words[i] = levelOneWords[randomIndexes[i]].toLowerCase().replaceAll("\\^", "");
                    syllableWords[i] = levelOneWords[randomIndexes[i]].toLowerCase();
                } else if (level == 2) {
                    words[i] = levelTwoWords[randomIndexes[i]].toLowerCase().replaceAll("\\^", "");
                    syllableWords[i] = levelTwoWords[randomIndexes[i]].toLowerCase();
                }
            }
        }
        syllableList.clear();
        // Level 1 gathers syllables from the first 3 words and other levels from all 6, matching
        // the tiles shown.
        for (int i = 0; i < (level == 1 ? 3 : level == 6 ? 3 : 6); i++) {
            syllableList.d(syllableWords[i].split("\\^"));
        }
        String[] allSyllables = new String[syllableList.g];
        for (int i = 0; i < syllableList.g; i++) {
            allSyllables[i] = syllableList.get(i);
        }
        // The HashSet drops repeats, so a syllable used by two words is loaded once; the array is
        // kept in loadedSyllables for the next unload.
        String[] uniqueSyllables = loadedSyllables = new HashSet<>(Arrays.asList(allSyllables)).toArray(new String[0]);
        game.analyticsTracker.loadSyllableSounds(uniqueSyllables);
        game.analyticsTracker.assetManager.G();
        // Later code reads tiles[targetIndex], so the drawn index must fall on one of the
        // tileCount built tiles.
        targetIndex = LearningGame.contentManager.randomInRange(0, tileCount);
        return true;
    }

    /**
     * Starts a round from the play button when nothing is playing: sets syllableCount from level,
     * starts the timer with 7 and counts the round. The first round picks words and builds tiles
     * in one Runnable and shows them in the next, after f(0.5F); later rounds hide the old tiles,
     * then pick and build, then show, with f(0.5F) between each. playButton.X1(true) runs even
     * when the guard turns the press away.
     */
    private void playThemAll() {
        playButton.X1(true);
        if (!playingAll && !previewPlaying && !playingSingle) {
            if (level == 1 || level == 2) {
                syllableCount = 2;
            } else if (level == 3) {
                syllableCount = 3;
            }
            playingAll = true;
            playingSingle = false;
            circularProgress.start(7);
            playCount++;
            if (firstRound) {
                if (pickWords(true)) {
                    mouth.k(t0.a_2.H(t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            buildTiles();
                            tilesShown = false;
                            firstRound = false;
                        }
                    }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            showTiles();
                        }
                    })));
                }
            } else {
                mouth.k(t0.a_2.J(t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        hideTiles();
                    }
                }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        if (pickWords(false)) {
                            buildTiles();
                        }
                    }
                }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        showTiles();
                    }
                })));
            }
            System.out.println("Loaded Assets on MPPLAY Click: " + game.analyticsTracker.assetManager.O());
        }
    }

    /**
     * Sends the built tiles to their tileX and to exitY plus half their A(), and clears
     * tilesShown.
     */
    private boolean hideTiles() {
        for (int i = 0; i < tileGroup.T0().g; i++) {
            s0.b_2 tile = tiles[i];
            tile.k(t0.a_2.q(tileX[i], exitY + tile.A() / 2.0F, 0.8F, n0.g_2.F));
        }
        tilesShown = false;
        return true;
    }

    /**
     * Opens the screen: below chickGoal the food meter, bonus meter, level icon and timer each get
     * a chain starting with f of 0.7, 1.5, 2.2 and 2.9 and ending in popSound, the bonus one also
     * spawning the next chick; at the goal only the food meter's chain runs, and it shows the
     * badge. The mouth enters in state 4 and its chain ends by setting state 0 and calling
     * playButton.X1(false).
     */
    private void playIntro() {
        if (chickGroup.T0().g < chickGoal) {
            foodMeter.k(t0.a_2.H(t0.a_2.f(0.7F), t0.a_2.r(t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R)), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    popSound.play();
                    caseButton.X1(false);
                }
            })));
            bonusMeter.k(t0.a_2.H(t0.a_2.f(1.5F), t0.a_2.r(t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R)), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    popSound.play();
                    spawnNewChick();
                }
            })));
            levelIcon.k(t0.a_2.H(t0.a_2.f(2.2F), t0.a_2.r(t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R)), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    popSound.play();
                }
            })));
            circularProgress.k(t0.a_2.H(t0.a_2.f(2.9F), t0.a_2.r(t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R)), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    popSound.play();
                }
            })));
            showLevelBadge();
        } else {
            foodMeter.k(t0.a_2.H(t0.a_2.f(0.7F), t0.a_2.r(t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R)), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    popSound.play();
                    caseButton.X1(false);
                    showLevelBadge();
                }
            })));
        }
        mouth.setStateMode(4, 1);
        mouth.k(t0.a_2.G(t0.a_2.p(50.0F, 70.0F, 3.0F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                playButton.X1(false);
                mouth.setStateMode(0, 1);
            }
        })));
    }

    /**
     * False whenever the bowl is empty, so every chick walks; otherwise the answer of bowlCircle.b
     * for the chick's hit circle.
     */
    private boolean isEating(com.badlogic.gdx.math.Circle bounds) {
        if (!foodBowl.hasFood()) {
            return false;
        }
        if (bowlCircle.b(bounds)) {
            return true;
        }
        return false;
    }

    /**
     * Runs only while appOpened is 3 or less; the tooltip's second chain ends with a Runnable
     * calling hideBackButtonToolTips.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        backButtonTooltip.k(t0.a_2.s(t0.a_2.I(t0.a_2.f(1.5F), t0.a_2.n(0.0F, backButton.A() + 1.0F, 0.5F, n0.g_2.C), t0.a_2.f(0.25F),
                t0.a_2.n(0.0F, -5.0F, 0.25F, n0.g_2.t)),
                t0.a_2.J(t0.a_2.f(1.5F), t0.a_2.B(0.7F, 0.7F), t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.C), t0.a_2.f(14.0F),
                t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                hideBackButtonToolTips();
            }
        }))));
    }

    /**
     * Only type 0 is handled: the caps label reads Cap ON or Cap OFF from upperCase and is placed
     * over caseButton; other types do nothing.
     */
    private void showToolTips(int type) {
        if (type == 0) {
            capsLabel.f2(upperCase ? "Cap ON" : "Cap OFF");
            capsLabel.p();
            capsLabel.q0(caseButton.L() + caseButton.K() / 2.0F - capsLabel.K() / 2.0F, caseButton.N() + caseButton.A());
            capsLabel.k(t0.a_2.K(t0.a_2.l(), t0.a_2.L(), t0.a_2.g(1.0F), t0.a_2.f(1.0F),
                    t0.a_2.s(t0.a_2.m(0.0F, 50.0F, 1.0F), t0.a_2.i(1.0F)), t0.a_2.l()));
        }
    }

    /**
     * Decides whether a walking chick turns. Moving left with food in the bowl, a chick with a
     * lower f than bowlCircle for which bounds.b(bowlCircle) is false turns when the distance
     * between the two (f, g) points exceeds the sum of their h values; it also turns once bounds.f
     * minus bounds.h is below walkArea.e(). Moving right mirrors this, with the limit walkArea.e()
     * plus walkArea.d().
     */
    private boolean isAtEdge(boolean movingLeft, com.badlogic.gdx.math.Circle bounds) {
        if (movingLeft) {
            if (foodBowl.hasFood()) {
                // Both inner branches yield the same distance because the differences are squared;
                // bowl (400, 50) with h 50 and chick (300, 50) with h 20 give 100, above 70, so
                // the answer is true.
                if (bounds.f < bowlCircle.f && !bounds.b(bowlCircle)) {
                    if (bounds.g - bounds.h > bowlCircle.g + bowlCircle.h) {
                        dxSquared = Math.pow(bowlCircle.f - bounds.f, 2.0);
                        dySquared = Math.pow(bounds.g - bowlCircle.g, 2.0);
                        if ((distance = Math.sqrt(dxSquared + dySquared)) > bowlCircle.h + bounds.h) {
                            return true;
                        }
                    } else {
                        dxSquared = Math.pow(bowlCircle.f - bounds.f, 2.0);
                        dySquared = Math.pow(bowlCircle.g - bounds.g, 2.0);
                        if ((distance = Math.sqrt(dxSquared + dySquared)) > bowlCircle.h + bounds.h) {
                            return true;
                        }
                    }
                }
            }
            if (bounds.f - bounds.h < walkArea.e()) {
                return true;
            }
        } else {
            if (foodBowl.hasFood()) {
                if (bounds.f > bowlCircle.f && !bounds.b(bowlCircle)) {
                    if (bounds.g + bounds.h > bowlCircle.g) {
                        dxSquared = Math.pow(bounds.f - bowlCircle.f, 2.0);
                        dySquared = Math.pow(bounds.g - bowlCircle.g, 2.0);
                        if ((distance = Math.sqrt(dxSquared + dySquared)) > bowlCircle.h + bounds.h) {
                            return true;
                        }
                    } else {
                        dxSquared = Math.pow(bounds.f - bowlCircle.f, 2.0);
                        dySquared = Math.pow(bowlCircle.g - bounds.g, 2.0);
                        if ((distance = Math.sqrt(dxSquared + dySquared)) > bowlCircle.h + bounds.h) {
                            return true;
                        }
                    }
                }
            }
            if (bounds.f + bounds.h > walkArea.e() + walkArea.d()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scores a right answer once the food star lands: clears answering, adds 1 to the history and
     * saves, then gives 2 food points when more than half the time was left or 1 otherwise.
     * Feeding starts at 10 or more, but only with at least one chick in chickGroup; without chicks
     * the count keeps rising.
     */
    private void addFoodPoints() {
        answering = false;
        resultHistory.n("1");
        saveScores();
        s0.b_2 plus;
        if (timeLeftPercent > 50.0F) {
            foodCount += 2;
            foodPlusTwo.m0(1);
            foodPlusTwo.q0(foodMeter.L() + foodMeter.K() / 2.0F - foodPlusTwo.K() / 2.0F,
                    foodMeter.N() + foodMeter.A() / 2.0F - foodPlusTwo.A() / 2.0F);
            plus = foodPlusTwo;
        } else {
            foodCount++;
            foodPlusOne.m0(1);
            foodPlusOne.q0(foodMeter.L() + foodMeter.K() / 2.0F - foodPlusOne.K() / 2.0F,
                    foodMeter.N() + foodMeter.A() / 2.0F - foodPlusOne.A() / 2.0F);
            plus = foodPlusOne;
        }
        plus.k(t0.a_2.I(t0.a_2.g(0.0F), t0.a_2.D(0.6F, 0.6F, 0.3F, n0.g_2.C), t0.a_2.f(0.8F),
                t0.a_2.s(t0.a_2.n(0.0F, -50.0F, 1.3F, n0.g_2.a), t0.a_2.j(1.3F, n0.g_2.v))));
        setFoodLevel(foodCount);
        if (foodCount >= 10 && chickGroup.T0().g > 0) {
            startFeeding();
        }
    }

    /**
     * Rebuilds tile tileIndex's markup: [#ffffff] opens the text, highlightColor goes before the
     * letters of syllable syllableIndex and [] after them, each letter is followed by n(" "), and
     * y(g - 1) runs after the last syllable. The text is then accent-stripped, cased like
     * buildTiles and written to the tile's a2(), whose font style is set unless disposed.
     */
    private void highlightSyllable(int tileIndex, int syllableIndex) {
        if (tiles[tileIndex] == null) {
            return;
        }
        textBuffer.L(0);
        textBuffer.n("[#ffffff]");
        highlightSyllables = syllableWords[tileIndex].split("\\^");
        for (int i = 0; i < highlightSyllables.length; i++) {
            if (i == syllableIndex) {
                textBuffer.n(highlightColor);
            }
            for (int j = 0; j < highlightSyllables[i].length(); j++) {
                textBuffer.append(highlightSyllables[i].charAt(j)).n(" ");
            }
            if (i == highlightSyllables.length - 1) {
                textBuffer.y(textBuffer.g - 1);
            }
            if (i == syllableIndex) {
                textBuffer.n("[]");
            }
        }
        textBuffer.n("[]");
        if (!disposed) {
            tiles[tileIndex].a2().S0(assets.getFontListStyle());
        }
        tiles[tileIndex].a2().T0(upperCase ? LearningGame.contentManager.stripAccents(textBuffer.toString()).toUpperCase() : LearningGame.contentManager.stripAccents(textBuffer.toString()).toLowerCase());
    }

    /**
     * Scores a wrong pick: adds 2 to the history and saves, plays wrongSound, and the mouth chain
     * plays failVoice, sets mouth state 2 and clears answering, then after f(3.0F) returns to
     * state 0. No stars or points follow.
     */
    private void onWrongAnswer() {
        resultHistory.n("2");
        saveScores();
        wrongSound.play();
        mouth.k(t0.a_2.H(t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                if (failVoice != null) {
                    failVoice.play();
                }
                mouth.setStateMode(2, 1);
                playButton.X1(true);
                answering = false;
            }
        }), t0.a_2.f(3.0F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                mouth.setStateMode(0, 1);
                playButton.X1(false);
            }
        })));
    }

    /**
     * Called when introMusic or replayMusic completes; plays the target word with endTurn true,
     * which opens the answer phase.
     */
    private boolean playTargetWord() {
        playWord(targetIndex, true);
        return true;
    }

    /**
     * Plays word index one syllable per Runnable in a mouth.k chain, with f steps between them.
     * Each syllable sets the phoneme only while the mouth is in state 6, which previews set, and
     * plays syllableSounds at index * syllableCount + s when any are loaded; previews also
     * highlight each syllable. The last Runnable opens the answer phase when endTurn is set and
     * always clears playingSingle and previewPlaying and resets highlighting.
     */
    private void playWord(final int index, final boolean endTurn) {
        playedSyllables = syllableWords[index].split("\\^");
        if (syllableCount == 2) {
            mouth.k(t0.a_2.K(t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (previewPlaying) {
                        highlightSyllable(index, 0);
                    }
                }
            }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (mouth.getState() == 6) {
                        mouth.setPhoneme(playedSyllables[0], LearningGame.contentManager.rollIsOne());
                    }
                    if (syllableSounds.g > 0) {
                        // For tile 2 in a two-syllable round this plays sound 4, and the next step
                        // sound 5.
                        syllableSounds.get(index * 2).play();
                    }
                }
            }), t0.a_2.f(0.6F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (previewPlaying) {
                        highlightSyllable(index, 1);
                    }
                }
            }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (mouth.getState() == 6) {
                        mouth.setPhoneme(playedSyllables[1], LearningGame.contentManager.rollIsOne());
                    }
                    if (syllableSounds.g > 0) {
                        syllableSounds.get(index * 2 + 1).play();
                    }
                    if (previewPlaying) {
                        highlightSyllable(index, 1);
                    }
                }
            }), t0.a_2.f(0.7F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    // Only the target word after the music has endTurn: it sets waitingForPick,
                    // clears playingAll, sets showingReplay so the button replays, switches to
                    // media style 3 and calls circularProgress.reset(7).
                    if (endTurn) {
                        waitingForPick = true;
                        listenMode = false;
                        playingAll = false;
                        showingReplay = true;
                        if (!disposed) {
                            playButton.Y1(assets.getMediaPlayer3Style());
                        }
                        playButton.X1(false);
                        circularProgress.reset(7);
                    }
                    playingSingle = false;
                    highlightColor = "[#FFFFFF]";
                    // Rehighlights three tiles in level 1 and six otherwise with the [#FFFFFF]
                    // tag, wiping the preview highlight.
                    for (int i = 0; i < (level == 1 ? 3 : 6); i++) {
                        highlightSyllable(i, 0);
                    }
                    previewPlaying = false;
                    mouth.setStateMode(0, 1);
                }
            })));
        } else if (syllableCount == 3) {
            // Three-syllable words use offsets index * 3, + 1 and + 2 and one more highlight step
            // for syllable 2.
            mouth.k(t0.a_2.K(t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (previewPlaying) {
                        highlightSyllable(index, 0);
                    }
                }
            }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (mouth.getState() == 6) {
                        mouth.setPhoneme(playedSyllables[0], LearningGame.contentManager.rollIsOne());
                    }
                    if (syllableSounds.g > 0) {
                        syllableSounds.get(index * 3).play();
                    }
                }
            }), t0.a_2.f(0.6F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (previewPlaying) {
                        highlightSyllable(index, 1);
                    }
                }
            }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (mouth.getState() == 6) {
                        mouth.setPhoneme(playedSyllables[1], LearningGame.contentManager.rollIsOne());
                    }
                    if (syllableSounds.g > 0) {
                        syllableSounds.get(index * 3 + 1).play();
                    }
                }
            }), t0.a_2.f(0.8F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (previewPlaying) {
                        highlightSyllable(index, 2);
                    }
                }
            }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (mouth.getState() == 6) {
                        mouth.setPhoneme(playedSyllables[2], LearningGame.contentManager.rollIsOne());
                    }
                    if (syllableSounds.g > 0) {
                        syllableSounds.get(index * 3 + 2).play();
                    }
                }
            }), t0.a_2.f(0.6F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    if (endTurn) {
                        waitingForPick = true;
                        listenMode = false;
                        playingAll = false;
                        showingReplay = true;
                        if (!disposed) {
                            playButton.Y1(assets.getMediaPlayer3Style());
                        }
                        playButton.X1(false);
                        circularProgress.reset(7);
                    }
                    mouth.setStateMode(0, 1);
                    playingSingle = false;
                    highlightColor = "[#FFFFFF]";
                    // This branch loops over all six tile slots; highlightSyllable returns early
                    // for slots that were never built.
                    for (int i = 0; i < tiles.length; i++) {
                        highlightSyllable(i, 0);
                    }
                    previewPlaying = false;
                }
            })));
        }
    }

    /**
     * Replays the target word without ending the turn; playingSingle blocks new rounds and play
     * presses until playWord's last Runnable clears it.
     */
    private void replayTargetWord() {
        playingSingle = true;
        playWord(targetIndex, false);
    }

    /**
     * Builds the screen: loads word lists and assets, creates the stage, walk area and bowl,
     * restores saved chicks, creates music, tile arrays, buttons, meters, stars and effects, wires
     * the listeners including the timeout handler, hands every actor to the stage, installs input
     * and finally runs the intro.
     */
    @Override
    public void create() {
        debugBatch = new l0.f_2(false, false, 0);
        levelOneWords = game.getOpenSyllables();
        levelTwoWords = game.getClosedSyllables();
        levelThreeWords = game.getWordsThreeSyllables();
        // appOpened and uiLanguage are parsed with Integer.parseInt, so non-numeric config values
        // throw here.
        adDelayNanos = LearningGame.contentManager.timeLimitFor(Integer.parseInt(game.remoteConfig.getAppOpened()));
        tooltipState = Integer.parseInt(game.remoteConfig.getUiLanguage());
        game.analyticsTracker.loadCommonAssets();
        game.analyticsTracker.assetManager.G();
        game.analyticsTracker.loadGameTwoAssets();
        game.analyticsTracker.loadEffectAssets();
        game.analyticsTracker.loadMusicAssets();
        game.analyticsTracker.loadVoiceAssets();
        game.analyticsTracker.assetManager.G();
        eatTimer = TimeUtils.b();
        chickAtlas = game.analyticsTracker.assetManager.I("skin/chick.pack", n_2.class);
        (skin = new o_2()).F(chickAtlas);
        assets = new WordGameAssets(game);
        y0.b_2 viewport = new y0.b_2(game.getScreenWidth(), game.getScreenHeight());
        worldWidth = (stage = new h_2(viewport)).b0();
        worldHeight = stage.X();
        // The debug console label is added to the stage unless showConsole is 0.
        if (game.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            debugInfo = false;
        } else {
            debugInfo = true;
        }
        updateBanner();
        startNanos = TimeUtils.b();
        // walkArea's width argument is 64 percent of worldWidth; walkArea.j then gets worldWidth /
        // 2 minus half its d() plus 20.
        n0.o_2 area = new n0.o_2(190.0F, 0.0F, worldWidth * 64.0F / 100.0F, 105.0F);
        walkArea = area;
        area.j(worldWidth / 2.0F - area.d() / 2.0F + 20.0F, walkArea.f());
        bowlCircle = new n0.c_2(180.0F, 50.0F, walkArea.c() * 0.95F / 2.0F);
        debugRenderer = new l0.o_2();
        debugDraw = false;
        // Replaces the field defaults: row i gets i times one tenth of walkArea.c(), from 0 up to
        // nine tenths of it.
        float rowStep = walkArea.c() / 10.0F;
        for (int i = 0; i < 10; i++) {
            chickRowY[i] = i * rowStep;
        }
        pickSound = game.analyticsTracker.assetManager.I(Assets.PICK_SOUND, X.d_2.class);
        clickSound = game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, X.d_2.class);
        bonusSound = game.analyticsTracker.assetManager.I(Assets.BONUS_SOUND, X.d_2.class);
        wrongSound = game.analyticsTracker.assetManager.I(Assets.WRONG_SOUND, X.d_2.class);
        chickSound = game.analyticsTracker.assetManager.I(Assets.CHICK_SOUND, X.d_2.class);
        popSound = game.analyticsTracker.assetManager.I(Assets.POP_SOUND, X.d_2.class);
        successVoice = game.analyticsTracker.assetManager.I(Assets.successVoice, X.d_2.class);
        failVoice = game.analyticsTracker.assetManager.I(Assets.FAIL_SOUND, X.d_2.class);
        starSound = game.analyticsTracker.assetManager.I(Assets.STAR_SOUND, X.d_2.class);
        (starEffect = new Z.g_2()).G(Gdx.files.internal("star.pe"), Gdx.files.internal(""));
        (starEffectTwo = new Z.g_2()).G(Gdx.files.internal("star2.pe"), Gdx.files.internal(""));
        (donutEffect = new Z.g_2()).G(Gdx.files.internal("star-donut.pe"), Gdx.files.internal(""));
        (starEffectActor = new ParticleEffectActor(starEffect, 100, 100)).resize(0, 0);
        (starEffectActorTwo = new ParticleEffectActor(starEffectTwo, 100, 100)).resize(0, 0);
        (donutEffectActor = new ParticleEffectActor(donutEffect, 100, 100)).resize(200, 200);
        (starTrailEffect = new Z.g_2()).G(Gdx.files.internal("starTrail.pe"), Gdx.files.internal(""));
        (starTrailActor = new ParticleEffectActor(starTrailEffect, 0, 0)).m0(1);
        (starTrailEffectTwo = new Z.g_2()).G(Gdx.files.internal("starTrail.pe"), Gdx.files.internal(""));
        (starTrailActorTwo = new ParticleEffectActor(starTrailEffectTwo, 0, 0)).m0(1);
        (starTrailHolder = new u0.f_2()).H0(starTrailActor);
        starTrailHolder.m0(1);
        starTrailHolder.b1(true);
        starTrailHolder.k(t0.a_2.l());
        (starTrailHolderTwo = new u0.f_2()).H0(starTrailActorTwo);
        starTrailHolderTwo.m0(1);
        starTrailHolderTwo.b1(true);
        starTrailHolderTwo.k(t0.a_2.l());
        (foodEffect = new Z.g_2()).G(Gdx.files.internal("chickFood.pe"), Gdx.files.internal(""));
        int foodX = (int) walkArea.f + (int) walkArea.d() / 2;
        int foodY = (int) walkArea.g + (int) walkArea.c() / 2;
        (foodEffectActor = new ParticleEffectActor(foodEffect, foodX, foodY)).m0(1);
        cloudLeft = new u0.g_2(assets.getClouds()[0]);
        cloudMid = new u0.g_2(assets.getClouds()[1]);
        cloudRight = new u0.g_2(assets.getClouds()[0]);
        cloudLeft.q0(0.0F, worldHeight - 200.0F);
        cloudMid.q0(worldWidth / 2.0F - cloudMid.K() / 2.0F, worldHeight - 200.0F);
        cloudRight.q0(worldWidth - cloudRight.K(), worldHeight - 200.0F);
        cloudLeft.h0(AudioBookManager.parseHexColor("FFFFFF", 0.5F));
        cloudMid.h0(AudioBookManager.parseHexColor("FFFFFF", 0.5F));
        cloudRight.h0(AudioBookManager.parseHexColor("FFFFFF", 0.5F));
        FoodBowl bowl = new FoodBowl(skin.K("chickfood"), 1.0F, 130.0F, 105.0F);
        foodBowl = bowl;
        bowl.q0(worldWidth / 2.0F - bowl.K() / 2.0F, 0.0F);
        foodBowl.h0(new Y.b_2(0.9411765F, 0.60784316F, 0.36078432F, 1.0F));
        foodBowl.setFirstFrame(0);
        foodBowl.setLastFrame(9);
        // bowlCircle.d gets the bowl's L() plus half its K() and N() plus half its A(); isEating
        // and isAtEdge test against this circle.
        bowlCircle.d(foodBowl.L() + foodBowl.K() / 2.0F, foodBowl.N() + foodBowl.A() / 2.0F);
        chicks = new Array<>();
        chickSpeeds = new Array<>();
        chickGroup = new s0.e_2();
        Integer.parseInt(game.getScoreTracker().getGameTwoThreshold());
        int gameTwoCount = Integer.parseInt(game.getScoreTracker().getGameTwoPlayed());
        // The played counter advances only for non-premium players.
        int updatedCount = !adController.getPurchaseManager().isPremium(game.getPlatformCode()) ? gameTwoCount + 1 : gameTwoCount;
        game.getScoreTracker().setGameTwoPlayed(String.valueOf(updatedCount));
        // Saved data splits on #: part 0 is the %-separated chick list, part 1 the history, where
        // 9 stands for empty. Both parts must be present.
        String[] stored = game.getRemoteConfig().exportBonusScores(2).split("#");
        savedChicks = stored[0].split("%");
        resultHistory.n(!stored[1].equalsIgnoreCase("9") ? stored[1] : "");
        // A one-character list, the 0 saveScores writes for no chicks, restores nothing. Otherwise
        // each entry's characters 0-1, 2-3 and 4-5 give skin, kind and growth, and the chick
        // starts at a random X 100 inside each end of walkArea, on chickRowY[i], with
        // chickSpeedPresets[i]; both arrays hold ten values, so at most ten saved chicks fit.
        if (stored[0].length() > 1) {
            savedChickCount = savedChicks.length;
            for (int i = 0; i < savedChicks.length; i++) {
                chickSpeeds.a(chickSpeedPresets[i]);
                float startX = LearningGame.contentManager.randomBetween((int) walkArea.e() + 100, (int) walkArea.e() + (int) walkArea.d() - 100);
                float startY = chickRowY[i];
                int skinIndex = Integer.parseInt(savedChicks[i].substring(0, 2));
                int kindIndex = Integer.parseInt(savedChicks[i].substring(2, 4));
                int growthStage = Integer.parseInt(savedChicks[i].substring(4, 6));
                chicks.a(new Chick(skin, startX, startY, skinIndex, kindIndex, growthStage, true, i));
                chicks.n().m(new v0.d_2() {
                    @Override
                    public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                        chickSound.play(1.0F);
                        super.k(event, x, y, pointer, button);
                    }
                });
                chickGroup.H0(chicks.get(i));
                // Chicks past index 9 get variant 0.
                if (i > 9) {
                    chicks.get(i).setVariant(0);
                }
            }
        }
        chickGroup.T0().A();
        newChickGroup = new s0.e_2();
        (introMusic = Gdx.audio.newMusic(Gdx.files.internal(Assets.introMusic)))
                .setOnCompletionListener(new X.c_2.a_2() {
            @Override
            public void a(X.c_2 music) {
                playTargetWord();
            }
        });
        (replayMusic = Gdx.audio.newMusic(Gdx.files.internal(Assets.replayMusic)))
                .setOnCompletionListener(new X.c_2.a_2() {
            @Override
            public void a(X.c_2 music) {
                playTargetWord();
            }
        });
        // Default X slots, three per row; buildTiles replaces them before any tile is shown.
        int[] positions = new int[6];
        tileX = positions;
        positions[0] = 300;
        positions[1] = 450;
        positions[2] = 600;
        positions[3] = 300;
        positions[4] = 450;
        positions[5] = 600;
        tiles = new t_2[6];
        randomIndexes = new int[3];
        tileGroup = new s0.e_2();
        tilesShown = true;
        words = new String[tiles.length];
        syllableWords = new String[tiles.length];
        syllableSounds = new Array<>();
        (backButton = new u0.h_2(assets.getButton1Style())).m0(1);
        backButton.b1(true);
        // The first press while buttonsEnabled is set clears it and calls backToMenu from the
        // Runnable in its chain; later presses are ignored until fromMainActivity gets
        // actionEnableInput. Presses where backButton.S1() is true are ignored too.
        backButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                if (!backButton.S1() && buttonsEnabled) {
                    buttonsEnabled = false;
                    if (clickSound != null) {
                        clickSound.play();
                    }
                    backButton.k(t0.a_2.H(t0.a_2.B(0.85F, 0.85F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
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
        // translate gets 1 when tooltipState is 0 and 0 otherwise.
        String title = game.getAudioHelper().translate("titleGameTwoScores", tooltipState == 0 ? 1 : 0);
        scoreDialog = new ScoreDialog(game, title, 2, this);
        (backButtonTooltip = new u0.h_2(assets.getBackButtonStyle()))
                .q0(backButton.L() + backButton.K() / 2.0F - backButtonTooltip.K() / 2.0F, backButton.N() + backButton.A() / 2.0F - backButtonTooltip.A() / 2.0F);
        backButtonTooltip.t0(0.0F);
        backButtonTooltip.b1(true);
        backButtonTooltip.m0(1);
        // backButtonTooltip.V1 receives true only when uiLanguage is 0.
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backButtonTooltip.V1(true);
        } else {
            backButtonTooltip.V1(false);
        }
        backButtonTooltip.X1(true);
        (caseButton = new u0.h_2(assets.getButton2Style())).m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                changeCase();
                return super.i(event, x, y, pointer, button);
            }
        });
        if (upperCase) {
            boolean isDisposed = disposed;
            if (!isDisposed) {
                caseButton.Y1(assets.getButton2Style());
            } else if (!isDisposed) {
                caseButton.Y1(assets.getButton3Style());
            }
        }
        backButton.q0(20.0F, 20.0F);
        caseButton.q0(backButton.L() + backButton.K() + 20.0F, 20.0F);
        (sun = new SunActor((sunAssets = new SunAssets(game)).getSunIcon(), (int) worldWidth - 200, (int) worldHeight - 200))
                .q0(20.0F, (int) worldHeight - 120);
        sun.m0(1);
        sun.k(t0.a_2.k(t0.a_2.v(0.3F)));
        groundImage = new u0.g_2(assets.getFence());
        groundImage.v0(worldWidth, groundImage.A());
        bushImage = new u0.g_2(assets.getFlower());
        bushImage.q0(worldWidth - bushImage.K(), 0.0F);
        (skyImage = new u0.g_2(assets.getBgHalf())).v0(worldWidth, worldHeight - groundImage.A() + 10.0F);
        skyImage.q0(0.0F, groundImage.N() + groundImage.A() - 10.0F);
        applyLevelLayout(chickGroup.T0().g);
        (levelBanner = new u0.g_2(assets.getLevel(1))).m0(1);
        levelBanner.q0(worldWidth / 2.0F - levelBanner.K() / 2.0F, worldHeight / 2.0F - levelBanner.A() / 2.0F);
        levelBanner.u0(0.0F, 0.0F);
        (scoreBadge = new ScoreBadge(game)).m0(1);
        scoreBadge.q0(30.0F, worldHeight - scoreBadge.A() - 20.0F);
        scoreBadge.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!buttonsEnabled) {
                    return;
                }
                buttonsEnabled = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                scoreBadge.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        scoreDialog.showScores(2);
                    }
                })));
            }
        });
        // Returning false from keyDown leaves the key event unhandled by this processor.
        keyHandler = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                backButton.S1();
                return false;
            }
        };
        // The stage receives input before keyHandler.
        inputMultiplexer = new InputMultiplexer();
        u0.h_2 play = new u0.h_2(assets.getMediaPlayer1Style());
        playButton = play;
        play.q0(worldWidth - play.K() - 20.0F - game.getSafeInsetMax(), 20.0F);
        playButton.b1(true);
        playButton.m0(1);
        // Ignored when playButton.S1() is true, during any playback, while answering or during a
        // preview; otherwise clickSound plays and the Runnable in the button's chain replays the
        // target word when showingReplay is set or starts a new round.
        playButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (playButton.S1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (!playingAll && !playingSingle && !answering) {
                    if (previewPlaying) {
                        super.k(event, x, y, pointer, button);
                        return;
                    }
                    clickSound.play();
                    playButton.k(t0.a_2.H(t0.a_2.B(0.85F, 0.85F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            if (showingReplay) {
                                replayTargetWord();
                            } else {
                                playThemAll();
                            }
                        }
                    })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        playButton.X1(true);
        (mouth = new MouthAnimationActor((playerAnims = new PlayerAnimations(game)).getFrames())).m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Tapping the mouth clears syllableSounds, so playWord finds nothing to play until
                // the next buildTiles refills it.
                syllableSounds.clear();
                super.k(event, x, y, pointer, button);
            }
        });
        mouth.q0(-mouth.K(), 70.0F);
        (dimOverlay = new u0.g_2(assets.getRecWhite())).v0(0.0F, 0.0F);
        dimOverlay.g0(0.0F, 0.0F, 0.0F, 1.0F);
        BonusMeter meter = new BonusMeter(assets.getEgg(), 1.0F);
        bonusMeter = meter;
        meter.q0(worldWidth - meter.K() - 60.0F, worldHeight - bonusMeter.A() - 10.0F);
        bonusMeter.setValue(0);
        bonusMeter.m0(1);
        bonusMeter.t0(0.0F);
        BonusMeter food = new BonusMeter(assets.getFood(), 1.0F);
        foodMeter = food;
        food.q0(worldWidth - food.K() - 14.0F, worldHeight - foodMeter.A() - 10.0F);
        foodMeter.setValue(0);
        foodMeter.m0(1);
        foodMeter.t0(0.0F);
        (timerFrame = new u0.g_2(assets.getMainBase())).v0(160.0F, 30.0F);
        timerFrame.q0(16.0F, worldHeight - timerFrame.A() - 16.0F);
        (levelIcon = new u0.g_2(assets.getLevelTop(1))).m0(1);
        levelIcon.q0(bonusMeter.L() - bonusMeter.K() / 2.0F - levelIcon.K() / 2.0F, bonusMeter.N());
        levelIcon.t0(0.0F);
        (timerBar = new u0.g_2(assets.getDefaultRect())).h0(new Y.b_2(0.8627451F, 0.9764706F, 0.95686275F, 1.0F));
        timerBar.v0(timerFrame.K() - 30.0F, 20.0F);
        timerBar.q0(timerFrame.L() + 15.0F, timerFrame.N() + timerFrame.A() / 2.0F - timerBar.A() / 2.0F);
        (timerFill = new u0.g_2(assets.getDefaultRect())).v0(timerBar.K(), timerBar.A());
        timerFill.m0(16);
        timerFill.h0(new Y.b_2(0.9882353F, 0.36078432F, 0.3882353F, 1.0F));
        timerFill.q0(timerBar.L(), timerBar.N() + timerBar.A() / 2.0F - timerFill.A() / 2.0F);
        (leftStar = new StarActor((starRegions = new RegionWrapper(new Z.o_2(assets.getFlash()))).getRegion())).m0(1);
        leftStar.k(t0.a_2.l());
        leftStar.h0(AudioBookManager.parseHexColor("ed7cfe", 1.0F));
        (rightStar = new StarActor(starRegions.getRegion())).m0(1);
        rightStar.k(t0.a_2.l());
        rightStar.h0(AudioBookManager.parseHexColor("45f6f8", 1.0F));
        // Initial chick flight from the bonus meter to bowlCircle's point; both control points sit
        // 50 below the start's f, at two thirds and one third of the way from the end's g to the
        // start's g. Start g 400 and end g 50 give about 283.3 and 166.7.
        bonusStart.p(bonusMeter.L() + bonusMeter.K() / 2.0F, bonusMeter.N() + bonusMeter.A() / 2.0F);
        bonusEnd.p(bowlCircle.f, bowlCircle.g);
        float ctrlAX = bonusStart.f - 50.0F;
        float endY = bonusEnd.g;
        bonusCtrlA.p(ctrlAX, endY + (bonusStart.g - endY) * 2.0F / 3.0F);
        float ctrlBX = bonusStart.f - 50.0F;
        float endYAgain = bonusEnd.g;
        bonusCtrlB.p(ctrlBX, endYAgain + (bonusStart.g - endYAgain) / 3.0F);
        // The three paths are built from these same point objects, which updateLeftPath,
        // updateRightPath and addBonusChick later change with p(...) rather than replacing.
        p_2[] bonusPoints = {bonusStart, bonusCtrlA, bonusCtrlB, bonusEnd};
        bonusPath = new n0.b_2<>(bonusPoints);
        p_2[] leftPoints = {leftStart, leftCtrlA, leftCtrlB, leftEnd};
        leftPath = new n0.b_2<>(leftPoints);
        p_2[] rightPoints = {rightStart, rightCtrlA, rightCtrlB, rightEnd};
        rightPath = new n0.b_2<>(rightPoints);
        leftStart.p(0.0F, 0.0F);
        leftCtrlA.p(300.0F, 400.0F);
        leftCtrlB.p(600.0F, 100.0F);
        leftEnd.p(foodMeter.L() + foodMeter.K() / 2.0F, foodMeter.N() + foodMeter.A() / 2.0F);
        rightStart.p(0.0F, 0.0F);
        rightCtrlA.p(300.0F, 400.0F);
        rightCtrlB.p(600.0F, 100.0F);
        rightEnd.p(bonusMeter.L() + bonusMeter.K() / 2.0F, bonusMeter.N() + bonusMeter.A() / 2.0F);
        (correctMarker = new u0.g_2(assets.getButterfly())).m0(1);
        correctMarker.t0(0.0F);
        (levelStrip = new u0.g_2(assets.getRecWhite())).h0(AudioBookManager.parseHexColor("000000", 0.5F));
        levelStrip.m0(1);
        levelStrip.v0(worldWidth, 40.0F);
        levelStrip.u0(0.0F, 0.0F);
        levelStrip.q0(worldWidth / 2.0F - levelStrip.K() / 2.0F, worldHeight / 2.0F - levelStrip.A() / 2.0F);
        levelStrip.k(t0.a_2.l());
        // bonusAnimation exists only below chickGoal, and is handed to the stage under the same
        // test further down.
        if (chickGroup.T0().g < chickGoal) {
            (bonusAnimation = new BonusAnimation(assets.getSmoke(), 1.0F)).t0(0.5F);
            bonusAnimation.m0(1);
            bonusAnimation.q0(bonusMeter.L() + bonusMeter.K() / 2.0F - bonusAnimation.K() / 2.0F, bonusMeter.N() + bonusMeter.A() / 2.0F - bonusAnimation.A() / 2.0F);
            bonusAnimation.k(t0.a_2.l());
        }
        (foodPlusOne = new u0.g_2(assets.getPlusOne())).m0(1);
        foodPlusOne.q0(foodMeter.L() + foodMeter.K() / 2.0F - foodPlusOne.K() / 2.0F, foodMeter.N() + foodMeter.A() - foodPlusOne.A() / 2.0F);
        foodPlusOne.t0(0.0F);
        (foodPlusTwo = new u0.g_2(assets.getPlusTwo())).m0(1);
        foodPlusTwo.q0(foodMeter.L() + foodMeter.K() / 2.0F - foodPlusTwo.K() / 2.0F, foodMeter.N() + foodMeter.A() - foodPlusTwo.A() / 2.0F);
        foodPlusTwo.t0(0.0F);
        (bonusPlusOne = new u0.g_2(assets.getPlusOne())).m0(1);
        bonusPlusOne.q0(bonusMeter.L() + bonusMeter.K() / 2.0F - bonusPlusOne.K() / 2.0F, bonusMeter.N() + bonusMeter.A() - bonusPlusOne.A() / 2.0F);
        bonusPlusOne.t0(0.0F);
        (bonusPlusTwo = new u0.g_2(assets.getPlusTwo())).m0(1);
        bonusPlusTwo.q0(bonusMeter.L() + bonusMeter.K() / 2.0F - bonusPlusTwo.K() / 2.0F, bonusMeter.N() + bonusMeter.A() - bonusPlusTwo.A() / 2.0F);
        bonusPlusTwo.t0(0.0F);
        (capsLabel = new t_2("Cap ON", assets.getTooltipStyle()))
                .q0(caseButton.L() - 10.0F - caseButton.K() * 1.0F + caseButton.K() / 2.0F - capsLabel.K() / 2.0F, caseButton.N() + caseButton.A());
        capsLabel.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5F)));
        capsLabel.k(t0.a_2.l());
        delayGroup = new s0.e_2();
        (overlayGroup = new s0.e_2()).q0(0.0F, 0.0F);
        (circularProgress = new CircularProgress(20.0F, Y.b_2.E, Y.b_2.A, false, 10.0F))
                .q0(levelIcon.L() - circularProgress.K() - 10.0F, levelIcon.N());
        circularProgress.m0(1);
        circularProgress.t0(0.0F);
        // Timeout handler: when circularProgress completes the round is lost. It sets timeOver,
        // stops the timer, plays wrongSound and failVoice, pulses the target tile by 1.05, calls
        // X1(true) on all tiles and X1(false) on the target, sets mouth state 2, restores media
        // style 1 so the next press starts a new round, adds 3 to the history and saves; after
        // f(3.0F) the finish Runnable clears waitingForPick and answering and resets mouth and
        // button.
        circularProgress.setCompletionListener(new CompletionListener() {
            @Override
            public void onComplete() {
                s0.b_2 target;
                t0.d_2 delay;
                Runnable finish;
                if (syllableCount == 2) {
                    System.out.println("syllables == 2");
                    timeOver = true;
                    timerFill.p();
                    circularProgress.stop();
                    waitingForPick = false;
                    wrongSound.play();
                    if (level == 3) {
                        n0.g_2.z_2 shake = n0.g_2.w;
                        tiles[targetIndex].k(t0.a_2.k(t0.a_2.G(t0.a_2.D(0.75F, 0.75F, 0.8F, shake), t0.a_2.D(0.7F, 0.7F, 0.5F, shake))));
                    }
                    n0.g_2.z_2 pulse = n0.g_2.w;
                    tiles[targetIndex].k(t0.a_2.k(t0.a_2.G(
                            t0.a_2.D(tiles[targetIndex].G() * 1.05F, tiles[targetIndex].H() * 1.05F, 0.8F, pulse),
                            t0.a_2.D(tiles[targetIndex].G() * 1.0F, tiles[targetIndex].H() * 1.0F, 0.5F, pulse))));
                    if (!disposed) {
                        playButton.Y1(assets.getMediaPlayer1Style());
                    }
                    showingReplay = false;
                    for (int i = 0; i < tileGroup.T0().g; i++) {
                        tiles[i].X1(true);
                    }
                    mouth.setStateMode(2, 1);
                    failVoice.play();
                    tiles[targetIndex].X1(false);
                    resultHistory.n("3");
                    saveScores();
                    target = mouth;
                    delay = t0.a_2.f(3.0F);
                    finish = new Runnable() {
                        @Override
                        public void run() {
                            waitingForPick = false;
                            answering = false;
                            mouth.setStateMode(0, 1);
                            if (!disposed) {
                                playButton.Y1(assets.getMediaPlayer1Style());
                            }
                            playButton.X1(false);
                        }
                    };
                } else {
                    // Any syllableCount other than 2 or 3 returns without handling the timeout.
                    if (syllableCount != 3) {
                        return;
                    }
                    System.out.println("syllables == 3");
                    timeOver = true;
                    timerFill.p();
                    circularProgress.stop();
                    wrongSound.play();
                    n0.g_2.z_2 pulse = n0.g_2.w;
                    tiles[targetIndex].k(t0.a_2.k(t0.a_2.G(
                            t0.a_2.D(tiles[targetIndex].G() * 1.05F, tiles[targetIndex].H() * 1.05F, 0.8F, pulse),
                            t0.a_2.D(tiles[targetIndex].G() * 1.0F, tiles[targetIndex].H() * 1.0F, 0.5F, pulse))));
                    System.out.println("time is over");
                    waitingForPick = false;
                    mouth.setStateMode(2, 1);
                    failVoice.play();
                    if (!disposed) {
                        playButton.Y1(assets.getMediaPlayer1Style());
                    }
                    showingReplay = false;
                    for (int i = 0; i < tileGroup.T0().g; i++) {
                        tiles[i].X1(true);
                    }
                    tiles[targetIndex].X1(false);
                    resultHistory.n("3");
                    saveScores();
                    target = mouth;
                    delay = t0.a_2.f(3.0F);
                    finish = new Runnable() {
                        @Override
                        public void run() {
                            waitingForPick = false;
                            answering = false;
                            mouth.setStateMode(0, 1);
                            if (!disposed) {
                                playButton.Y1(assets.getMediaPlayer1Style());
                            }
                            playButton.X1(false);
                        }
                    };
                }
                target.k(t0.a_2.G(delay, t0.a_2.A(finish)));
            }
        });
        stage.G(skyImage);
        stage.G(cloudLeft);
        stage.G(cloudMid);
        stage.G(cloudRight);
        stage.G(circularProgress);
        stage.G(tileGroup);
        stage.G(groundImage);
        stage.G(bushImage);
        stage.G(sun);
        stage.G(mouth);
        stage.G(dimOverlay);
        stage.G(foodMeter);
        if (chickGroup.T0().g < chickGoal) {
            stage.G(bonusMeter);
        }
        if (chickGroup.T0().g < chickGoal) {
            stage.G(bonusAnimation);
        }
        stage.G(foodBowl);
        stage.G(newChickGroup);
        stage.G(starTrailHolder);
        stage.G(starTrailHolderTwo);
        stage.G(correctMarker);
        stage.G(chickGroup);
        stage.G(foodEffectActor);
        stage.G(backButtonTooltip);
        stage.G(delayGroup);
        stage.G(backButton);
        stage.G(playButton);
        stage.G(caseButton);
        stage.G(capsLabel);
        stage.G(starEffectActor);
        stage.G(starEffectActorTwo);
        stage.G(donutEffectActor);
        stage.G(leftStar);
        stage.G(rightStar);
        stage.G(foodPlusOne);
        stage.G(foodPlusTwo);
        stage.G(bonusPlusOne);
        stage.G(bonusPlusTwo);
        stage.G(levelIcon);
        stage.G(levelStrip);
        stage.G(levelBanner);
        stage.G(scoreBadge);
        stage.G(scoreDialog);
        stage.G(overlayGroup);
        overlayGroup.H0(game.getInterstitialAdHelper());
        storeScreen = game.getPurchaseManager();
        stage.G(storeScreen);
        adController.getPurchaseManager().isPremium(game.getPlatformCode());
        (bowlMarker = new u0.g_2(assets.getDefaultRect2())).h0(Y.b_2.x);
        bowlMarker.v0(2.0F, 2.0F);
        stage.G(bowlMarker);
        u0.j_2 label = debugLabel = game.getConsole();
        if (debugInfo) {
            stage.G(label);
        }
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.b(stage);
        inputMultiplexer.b(keyHandler);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);
        debugText = game.buildMediaReport();
        // The stage chain ends by logging GameTwo through navigator.logEvent.
        stage.F(t0.a_2.I(t0.a_2.b(0.0F), t0.a_2.g(1.5F), t0.a_2.f(9.0F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                navigator.logEvent("GameTwo");
            }
        })));
        // playIntro comes last because it touches meters, the level icon, the timer and the mouth,
        // all built above.
        playIntro();
        showBackButtonToolTips();
    }

    /**
     * Sets disposed first so listeners and Runnables that test it stop touching styles and actors,
     * then frees sounds, music, atlas, skin, assets, animations, effects and the stage, and
     * unloads every asset group including the last syllable set.
     */
    @Override
    public void dispose() {
        disposed = true;
        scoreBadge.dispose();
        scoreDialog.disposeAll();
        for (int i = 0; i < syllableSounds.g; i++) {
            if (syllableSounds != null) {
                syllableSounds.get(i).dispose();
            }
        }
        introMusic.dispose();
        replayMusic.dispose();
        chickAtlas.dispose();
        skin.dispose();
        assets.dispose();
        assets = null;
        playerAnims.dispose();
        game.analyticsTracker.unloadCommonAssets();
        game.analyticsTracker.unloadGameTwoAssets();
        game.analyticsTracker.unloadEffectAssets();
        game.analyticsTracker.unloadMusicAssets();
        game.analyticsTracker.unloadVoiceAssets();
        game.analyticsTracker.unloadSyllableSounds(loadedSyllables);
        debugDraw = false;
        foodEffect.dispose();
        debugRenderer.dispose();
        starEffect.dispose();
        starEffectTwo.dispose();
        starTrailEffect.dispose();
        starTrailEffectTwo.dispose();
        donutEffect.dispose();
        stage.dispose();
    }

    /**
     * Compares event with each LearningGame action code in separate if statements, so each
     * matching code is handled on its own.
     */
    @Override
    public void fromMainActivity(int event) {
        if (event == LearningGame.actionEnableInput) {
            buttonsEnabled = true;
        }
        if (event == LearningGame.actionResetScore) {
            resetScore();
        }
        if (event == LearningGame.actionLoadBanner && !game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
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
        if (event == LearningGame.actionRewardEarned) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (event == LearningGame.actionCodeNineteen) {
            offlineAdAllowed = false;
        }
        // offlineAdAllowed comes back through a Runnable in delayGroup's chain after f(30.0F).
        if (event == LearningGame.actionCodeTwenty) {
            if (delayGroup != null) {
                delayGroup.k(t0.a_2.G(t0.a_2.f(30.0F), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        offlineAdAllowed = true;
                    }
                })));
            }
        }
    }

    /**
     * Writes the chicks and history whenever the app pauses.
     */
    @Override
    public void pause() {
        System.out.println("saveScoresAndBonus pause");
        saveScores();
    }

    /**
     * Debug outlines of walkArea, bowlCircle and every chick's hit circle appear only while
     * debugDraw is true, which create() and dispose() both set to false.
     */
    @Override
    public void render() {
        stage.l(Gdx.graphics.getDeltaTime());
        stage.P();
        if (debugDraw) {
            debugRenderer.D(stage.V().e());
            debugRenderer.v(stage.V().h());
            debugRenderer.l(l0.o_2.a_2.Line);
            debugRenderer.z(1.0F, 0.0F, 0.0F, 0.5F);
            debugRenderer.P(walkArea.f, walkArea.g, walkArea.d(), walkArea.c());
            debugRenderer.G(bowlCircle.f, bowlCircle.g, bowlCircle.h);
            for (int i = 0; i < chickGroup.T0().g; i++) {
                debugRenderer.G(chicks.get(i).getHitCircle().f, chicks.get(i).getHitCircle().g, chicks.get(i).getHitCircle().h);
            }
            debugRenderer.d();
        }
    }

    public void resetScore() {}

    /**
     * Clears the history and saves, so the chicks stay while results start over; the empty history
     * is stored as 9.
     */
    @Override
    public void resetScores() {
        resultHistory.w();
        resultHistory.n("");
        saveScores();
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

    /**
     * Per-frame logic outside the stage: ad timer, debug text, bonus animation, mouth, sun, food
     * particles, stars, meters, the three flights, chick walking and eating, and cloud drift.
     */
    @Override
    public void update() {
        // Fires once: after more than adDelayNanos since startNanos it logs the whole seconds, 14
        // for the default.
        if (!adTimerFinished && TimeUtils.c(startNanos) > adDelayNanos) {
            adTimerFinished = true;
            startNanos = TimeUtils.b();
            game.logMenuOpened(adDelayNanos / 1000000000L);
        }
        if (debugInfo) {
            debugLabel.T0(debugText + game.buildMemoryReport());
        }
        if (bonusAnimating) {
            bonusAnimation.update();
            if (bonusAnimation.isFinished()) {
                bonusAnimation.t0(0.0F);
                bonusAnimation.k(t0.a_2.l());
                bonusAnimating = false;
            }
        }
        mouth.updateFrame();
        sun.update();
        if (feeding) {
            foodEffectActor.getParticleEffect().update(Gdx.graphics.getDeltaTime());
        }
        foodBowl.update();
        if (leftStarActive) {
            leftStar.update();
        }
        if (rightStarActive) {
            rightStar.update();
        }
        starEffectActor.getParticleEffect().update(Gdx.graphics.getDeltaTime());
        starEffectActorTwo.getParticleEffect().update(Gdx.graphics.getDeltaTime());
        donutEffectActor.getParticleEffect().update(Gdx.graphics.getDeltaTime());
        starTrailActor.getParticleEffect().update(Gdx.graphics.getDeltaTime());
        starTrailActorTwo.getParticleEffect().update(Gdx.graphics.getDeltaTime());
        bonusMeter.update();
        foodMeter.update();
        // Elapsed time is eased with easeOutCubic and used for both position and tangent; the star
        // is turned by the tangent's h() minus 90 and its trail follows. From 0.7 it shows frame
        // 2; at 1.0 the leftover is kept, the star parked at (-100, -100), and addFoodPoints
        // scores the answer. Arriving at 0.99 with a 0.02 frame leaves 0.01.
        if (leftMoving) {
            float elapsed = leftElapsed += Gdx.graphics.getDeltaTime();
            leftPath.j(leftPos, LearningGame.localeStore.easeOutCubic(elapsed, 0.0F, 1.0F, 1.0F));
            leftPath.c(leftTan, LearningGame.localeStore.easeOutCubic(leftElapsed, 0.0F, 1.0F, 1.0F));
            leftStar.s0(leftTan.h() - 90.0F);
            leftStar.q0(leftPos.f - leftStar.K() / 2.0F, leftPos.g - leftStar.A() / 2.0F);
            if (leftElapsed >= 0.7F) {
                leftStar.setFrame(2);
            }
            starTrailHolder.s0(leftStar.F());
            starTrailHolder.q0(leftStar.L() + leftStar.K() / 2.0F, leftStar.N() + leftStar.A() / 2.0F);
            float elapsedNow = leftElapsed;
            if (elapsedNow >= 1.0F) {
                leftElapsed = elapsedNow - 1.0F;
                leftStar.q0(-100.0F, -100.0F);
                leftMoving = false;
                leftStar.s0(0.0F);
                leftStar.setFrame(0);
                leftStar.k(t0.a_2.l());
                starTrailHolder.s0(0.0F);
                starTrailHolder.k(t0.a_2.l());
                if (starSound != null) {
                    starSound.play();
                }
                foodMeter.k(t0.a_2.G(t0.a_2.B(1.2F, 1.2F), t0.a_2.D(1.0F, 1.0F, 0.8F, n0.g_2.R)));
                // The second star burst plays, and leftStarActive is cleared, only while
                // circularProgress.getProgress() is above 0.
                if (circularProgress.getProgress() > 0.0F) {
                    starEffectActorTwo.getParticleEffect().O(foodMeter.L() + foodMeter.K() / 2.0F - starEffectActorTwo.K() / 2.0F,
                            foodMeter.N() + foodMeter.A() / 2.0F - starEffectActorTwo.A() / 2.0F);
                    starEffectActorTwo.getParticleEffect().P();
                    leftStarActive = false;
                }
                addFoodPoints();
            }
        }
        // Same as the left flight, but ending at the bonus meter and calling addBonusPoints.
        if (rightMoving) {
            float elapsed = rightElapsed += Gdx.graphics.getDeltaTime();
            rightPath.j(rightPos, LearningGame.localeStore.easeOutCubic(elapsed, 0.0F, 1.0F, 1.0F));
            rightPath.c(rightTan, LearningGame.localeStore.easeOutCubic(rightElapsed, 0.0F, 1.0F, 1.0F));
            rightStar.s0(rightTan.h() - 90.0F);
            rightStar.q0(rightPos.f - rightStar.K() / 2.0F, rightPos.g - rightStar.A() / 2.0F);
            if (rightElapsed >= 0.7F) {
                rightStar.setFrame(2);
            }
            starTrailHolderTwo.s0(rightStar.F());
            starTrailHolderTwo.q0(rightStar.L() + rightStar.K() / 2.0F, rightStar.N() + rightStar.A() / 2.0F);
            float elapsedNow = rightElapsed;
            if (elapsedNow >= 1.0F) {
                rightElapsed = elapsedNow - 1.0F;
                rightStar.setFrame(0);
                rightStar.k(t0.a_2.l());
                rightMoving = false;
                rightStar.s0(0.0F);
                starTrailHolderTwo.s0(0.0F);
                starTrailHolderTwo.k(t0.a_2.l());
                if (starSound != null) {
                    starSound.play();
                }
                bonusMeter.k(t0.a_2.G(t0.a_2.B(1.2F, 1.2F), t0.a_2.D(1.0F, 1.0F, 0.8F, n0.g_2.R)));
                starEffectActor.getParticleEffect().O(bonusMeter.L() + bonusMeter.K() / 2.0F - starEffectActor.K() / 2.0F,
                        bonusMeter.N() + bonusMeter.A() / 2.0F - starEffectActor.A() / 2.0F);
                starEffectActor.getParticleEffect().P();
                addBonusPoints();
            }
        }
        if (bonusMoving) {
            // Advancing by delta / 1.5, the chick reaches 1.0 after about 1.5 seconds, slower than
            // the stars.
            float elapsed = bonusElapsed += Gdx.graphics.getDeltaTime() / 1.5F;
            bonusPath.j(bonusPos, LearningGame.localeStore.easeOutCubic(elapsed, 0.0F, 1.0F, 1.0F));
            bonusPath.c(bonusTan, LearningGame.localeStore.easeOutCubic(bonusElapsed, 0.0F, 1.0F, 1.0F));
            chicks.n().s0(bonusTan.h() + 180.0F);
            chicks.n().q0(bonusPos.f - chicks.n().K() / 2.0F, bonusPos.g - chicks.n().A() / 2.0F);
            float elapsedNow = bonusElapsed;
            // On landing the chick is activated and set on the row of the newest count, and if
            // still below chickGoal the next one is prepared.
            if (elapsedNow >= 1.0F) {
                bonusElapsed = elapsedNow - 1.0F;
                bonusMoving = false;
                chicks.n().setActive(true);
                chicks.n().s0(0.0F);
                chicks.n().m0(4);
                chicks.n().q0(chicks.n().L(), chickRowY[chickGroup.T0().g - 1]);
                if (chickGroup.T0().g < chickGoal) {
                    spawnNewChick();
                }
            }
        }
        // Each chick is eating if isEating says so, else walking. A walking chick's q0 gets L()
        // minus its signed speed times 3 with food in the bowl or 1 when empty, so 0.11 gives 0.33
        // per frame; at an edge the stored speed is negated and the chick flipped, so the same
        // subtraction moves it the other way.
        for (int i = 0; i < chicks.g; i++) {
            boolean eating = isEating(chicks.get(i).getHitCircle());
            float speedFactor = 3.0F;
            if (eating) {
                chicks.get(i).setState(Chick.STATE_EATING);
                if (TimeUtils.c(eatTimer = (long) (eatTimer + Gdx.graphics.getDeltaTime())) > 10000000000L) {
                    eatTimer = TimeUtils.b();
                    // When the check passes the timer restarts, bowlCircle.e gets h times 0.97
                    // once over 10 meals are eaten and h still exceeds a third of walkArea.c(),
                    // and every eating chick adds a meal.
                    if (foodBowl.getEatenCount() > 10 && bowlCircle.h > walkArea.c() / 3.0F) {
                        bowlCircle.e(bowlCircle.h * 0.97F);
                    }
                    for (int j = 0; j < chicks.g; j++) {
                        if (chicks.get(j).getState() == Chick.STATE_EATING) {
                            foodBowl.eat(chicks.get(j).addEat());
                            System.out.println("Chick: " + j + "| food eaten: " + foodBowl.getEatenCount());
                        }
                    }
                }
            } else {
                chicks.get(i).setState(Chick.STATE_WALKING);
                if (chicks.get(i).isEnabled()) {
                    s0.b_2 chick = chicks.get(i);
                    float x = chicks.get(i).L();
                    float speed = chickSpeeds.get(i).floatValue();
                    if (!foodBowl.hasFood()) {
                        speedFactor = 1.0F;
                    }
                    chick.q0(x - speed * speedFactor, chicks.get(i).N());
                    if (chicks.get(i).isFacingLeft()) {
                        if (isAtEdge(true, chicks.get(i).getHitCircle())) {
                            chickSpeeds.B(i, -chickSpeeds.get(i).floatValue());
                            chicks.get(i).setFlipped(true);
                            chicks.get(i).setFacingLeft(false);
                        }
                    } else if (isAtEdge(false, chicks.get(i).getHitCircle())) {
                        chickSpeeds.B(i, -chickSpeeds.get(i).floatValue());
                        chicks.get(i).setFlipped(true);
                        chicks.get(i).setFacingLeft(true);
                    }
                }
            }
            chicks.get(i).advanceAnimation();
        }
        // Each cloud drifts by cloudSpeed per frame; once L() reaches minus its K(), left and
        // right clouds restart at worldWidth plus K() on heights 290 and 280, the middle one at
        // worldWidth keeping its height.
        cloudLeft.q0(cloudLeft.L() - cloudSpeed, cloudLeft.N());
        if (cloudLeft.L() <= -cloudLeft.K()) {
            cloudLeft.q0(worldWidth + cloudLeft.K(), 290.0F);
        }
        cloudMid.q0(cloudMid.L() - cloudSpeed, cloudMid.N());
        if (cloudMid.L() <= -cloudMid.K()) {
            cloudMid.q0(worldWidth, cloudMid.N());
        }
        cloudRight.q0(cloudRight.L() - cloudSpeed, cloudRight.N());
        if (cloudRight.L() <= -cloudRight.K()) {
            cloudRight.q0(worldWidth + cloudRight.K(), 280.0F);
        }
        bowlMarker.q0(bowlCircle.f + 0.0F, bowlCircle.g - bowlCircle.h);
    }

    /**
     * Per-tile listener holding its tile index; it decides between a preview and an answer.
     */
    class TileClickListener extends v0.d_2 {
        int index;

        public TileClickListener(int index) {
            this.index = index;
        }

        /**
         * Only when a pick is allowed, the tile gets V1(false) and B with 90 percent of its G().
         */
        @Override
        public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
            if (!playingAll && !previewPlaying && !answering && waitingForPick && !disposed) {
                tiles[index].V1(false);
                tiles[index].k(t0.a_2.B(tiles[index].G() * 90.0F / 100.0F, tiles[index].G() * 90.0F / 100.0F));
                return super.i(event, x, y, pointer, button);
            }
            return super.i(event, x, y, pointer, button);
        }

        /**
         * With nothing playing or answering, clears replay mode and restores media style 1. Before
         * the answer phase the tap previews that tile's word with mouth state 6; during it, the
         * timer stops and the tile's chain calls X1(true) on all tiles and X1(false) on the
         * target, clears waitingForPick, scores by comparing index with targetIndex, and a later
         * Runnable clears answering.
         */
        @Override
        public void k(s0.f_2 event, float x, float y, int pointer, int button) {
            if (!playingAll && !previewPlaying && !answering && assets != null && !disposed) {
                answering = true;
                highlightColor = "[#FFF600]";
                listenMode = true;
                playingAll = false;
                showingReplay = false;
                if (!disposed) {
                    playButton.Y1(assets.getMediaPlayer1Style());
                }
                // answering was just set, so a preview clears it at once; only a real pick keeps
                // it until its chain ends.
                if (!waitingForPick) {
                    answering = false;
                    previewPlaying = true;
                    playWord(index, false);
                    mouth.setStateMode(6, 2);
                } else {
                    pickSound.play();
                    timerFill.p();
                    circularProgress.stop();
                    tiles[index].k(t0.a_2.J(t0.a_2.D(1.0F, 1.0F, 0.8F, n0.g_2.R), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < tileGroup.T0().g; i++) {
                                tiles[i].X1(true);
                            }
                            tiles[targetIndex].X1(false);
                            waitingForPick = false;
                            if (index == targetIndex) {
                                onCorrectAnswer();
                            } else {
                                n0.g_2.z_2 pulse = n0.g_2.w;
                                tiles[targetIndex].k(t0.a_2.k(t0.a_2.G(
                                        t0.a_2.D(tiles[targetIndex].G() * 1.05F, tiles[targetIndex].H() * 1.05F, 0.8F, pulse),
                                        t0.a_2.D(tiles[targetIndex].G() * 1.0F, tiles[targetIndex].H() * 1.0F, 0.5F, pulse))));
                                onWrongAnswer();
                            }
                        }
                    }), t0.a_2.f(0.5F), t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            answering = false;
                        }
                    })));
                }
                super.k(event, x, y, pointer, button);
                return;
            }
            // Taps while busy still set V1 on the tile: true for the target, false for the rest.
            if (index != targetIndex) {
                tiles[index].V1(false);
            } else {
                tiles[index].V1(true);
            }
            super.k(event, x, y, pointer, button);
        }
    }
}
