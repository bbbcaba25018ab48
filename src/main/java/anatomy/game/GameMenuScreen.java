/*
 * Builds a game-select menu on a scene2d Stage and sends the player to the chosen game. create()
 * assembles the scenery, nine LevelButtons in a scroll pane, two more game ImageButtons, a back
 * button with a timed tooltip, answer and result panels with a 1–20 counter and sixteen score
 * labels, closing curtains and a touch trail, then routes input through a multiplexer with the
 * stage first. A game tap plays a press sequence, then transitionToScreen runs the curtains and
 * openScreen swaps in the game behind a loading screen. One canClick flag gates most taps, and
 * update() moves the panel buttons and a flying image each frame.
 */
package anatomy.game;

import app.chick.DeferredActor;
import app.chick.LevelButton;
import app.chick.ParticleEffectActor;
import app.chick.ParticleEffectHolder;

import app.audiobook.Assets;
import app.audiobook.SettingsStore;
import app.game2.GameScreen;
import app.game2.XylophoneScreen;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import app.store.StoreScreen;
import app.ui.LevelSelectAssets;
import coloring.canvas.FunPaintScreen;

import com.badlogic.gdx.audio.Sound;
import Y.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.obbetia.kenalalfabet.state.games.GameWordMaker;

/**
 * Every field below except the three constructor arguments stays null or at its default until
 * create() runs, so render, update, resize and dispose all assume create has already been called.
 */
public class GameMenuScreen extends BaseScreen {
    private Label questionLabel;
    private LevelButton wordGameButton;
    private Image checkButton;
    private Image closeButton;
    private LevelButton anatomyGameButton;
    private LevelButton memoryGameButton;
    private Image cloudImage;
    private LevelButton fishGameButton;
    private LevelButton paintGameButton;
    /**
     * firstNumber and secondNumber are summed and compared with the counter value when the check
     * image is tapped; both start at 0 here.
     */
    private int firstNumber;
    private LevelButton instrumentGameButton;
    private int secondNumber;
    private LevelButton pianoGameButton;
    private LevelButton oneGameButton;
    private Group particleLayer;
    private ParticleEffectHolder touchTrail;
    private Image titleButton;
    private Label versionLabel;
    private String appVersion;
    private Image topCurtain;
    private Image bottomCurtain;
    private Image landImage;
    private ParticleEffect starEffect;
    private ParticleEffectActor starEffectActor;
    private Image bottomDecor;
    private float cloudTimer;
    private Stage stage;
    private ImageButton backButton;
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;
    private Image flyingImage;
    private LevelSelectAssets resourceManager;
    private Sound clickSound;
    private TextButton decrementButton;
    private Image skyImage;
    private TextButton counterLabel;
    private TextButton incrementButton;
    private u0.f_2 counterGroup;
    private float screenHeight;
    private float screenWidth;
    private Sound counterSound;
    private LevelButton sentenceGameButton;
    private int designWidth;
    private Table gameButtonGroup;
    private int designHeight;
    private ScrollPane gameSlider;
    private Sound cricketSound;
    private Image fadeBackground;
    private DeferredActor resultContent;
    private DeferredActor resultPanel;
    /**
     * Filled in create() as sixteen labels: even indices hold captions, odd indices 1 and 9 hold
     * empty text, and updateSettingCounts writes the numbers at 3, 5 and 7 (whole history) and 11,
     * 13 and 15 (last ten answers).
     */
    private TextButton[] answerLabels;
    private DeferredActor answerPanel;
    private Label titleLabel;
    private Label messageLabel;
    private ImageButton backButtonTooltip;
    private Array<Image> touchableActors;
    /**
     * Assigned from getPurchaseManager() in create and added to the stage; a LevelButton whose
     * isSelected() is true calls showStore(0) on it instead of starting its game.
     */
    private StoreScreen bannerAdView;
    private Table gameMenuGroup;
    private ImageButton gameFourButton;
    private ImageButton gameFiveButton;
    private String currentText = "";
    private boolean panelShown = false;
    /**
     * Slot passed to updateSettingCounts after every applyChoice; a value below 3 reads the remote
     * config and 3 or more reads the score tracker.
     */
    private int selectedSetting = 1;
    /**
     * Panel states for the title-button handler: from stateClosed it opens the answer panel and
     * ends in stateOpen, from stateOpen it shows the result panel and ends in stateIdle, and in
     * stateIdle it only re-enables taps.
     */
    private int stateIdle = 0;
    private int stateOpen = 1;
    private int stateClosed = 2;
    private int currentState = 0;
    /**
     * Six distinct codes tested one by one in applyChoice: the 'On' codes 0, 2 and 4 reset scores
     * and the 'Off' codes 1, 3 and 5 clear the bonus, for slot 1, slot 2 and
     * SettingsStore.slotIndex respectively.
     */
    private int choiceOn1 = 0;
    private int choiceOff1 = 1;
    private int choiceOn2 = 2;
    private int choiceOff2 = 3;
    private int choiceOn3 = 4;
    private int choiceOff3 = 5;
    /**
     * -1 matches none of the six choice codes, so applyChoice(-1) changes no scores and only
     * refreshes the shown counts.
     */
    private int selectedChoice = -1;
    /**
     * Replaced in create() by a three-point curve across the screen, so this empty curve is never
     * sampled.
     */
    Bezier<Vector2> directionPath = new Bezier<>();
    /**
     * Curve parameter added per unit of frame delta; at 0.05 a flight from parameter 0 to 1 needs
     * 1 / 0.05 = 20 units of accumulated delta.
     */
    private float cloudSpeed = 0.05F;
    private Vector2 pathPosition = new Vector2();
    private Vector2 pathDirection = new Vector2();
    /**
     * lastTimeNanos is reset in create and at the end of each flight, and a flight starts once the
     * elapsed time passes lastIntervalNanos, which is 5000000000 at first and 60000000000 after
     * the first flight, twelve times longer.
     */
    private long lastTimeNanos = 0L;
    private long lastIntervalNanos = 5000000000L;
    /**
     * update() repositions the close button only while this is true; the close handler sets it
     * back to false.
     */
    private boolean isAnswerPanelOpen = false;
    /**
     * Shared tap gate: an accepted tap clears it, and it comes back true in the runnables that end
     * a panel slide, in the branches where a check fails or the state is idle, or when the host
     * sends the enable-actions code.
     */
    private boolean canClick = true;
    /**
     * Set from getShowConsole() in create: "0", in any letter case, makes it false and any other
     * value true; while true the console label is on the stage and its text is rebuilt each
     * update.
     */
    private boolean musicOn = false;
    private boolean menuReady = true;
    private int languageCode = 0;
    /**
     * Set at the start of dispose so the delayed hideBackButtonToolTips call, queued up to about
     * seventeen seconds after create, does nothing once the screen is gone.
     */
    private boolean isDisposed = false;
    /**
     * Holds the nine LevelButtons in creation order; refreshGameButtons and dispose walk only this
     * array, so the game-four and game-five ImageButtons are neither locked nor released through
     * it.
     */
    private Array<LevelButton> gameButtons = new Array<>();
    /**
     * Screen ids passed from the button handlers through transitionToScreen to openScreen, which
     * compares the id against each constant in turn.
     */
    private int screenIdGameOne = 0;
    private int screenIdGameTwo = 1;
    private int screenIdGameThree = 2;
    private int screenIdGameFour = 3;
    private int screenIdFunFish = 4;
    private int screenIdAnatomy = 5;
    private int screenIdMemory = 6;
    private int screenIdFunPaint = 7;
    private int screenIdInstruments = 8;
    private int screenIdPiano = 9;
    /**
     * Counts of '1', '2' and '3' digits in the stored answer history, and in its last ten digits,
     * written by updateSettingCounts and shown in the odd score labels.
     */
    private int totalCount = 0;
    private int countOne = 0;
    private int countTwo = 0;
    private int countThree = 0;
    private int lastTenCountOne = 0;
    private int lastTenCountTwo = 0;
    private int lastTenCountThree = 0;
    /**
     * Bonus count read in updateSettingCounts from whichever source the slot code selects.
     */
    private int settingCode = 0;
    int lastSettingCount = 0;
    private LearningGame gameApp;
    private AdController adManager;
    private ScreenNavigator navigator;

    /**
     * Only stores the collaborators; the stage, actors, sounds and listeners are all built later
     * in create().
     */
    public GameMenuScreen(LearningGame game, ScreenNavigator navigator, AdController adManager) {
        this.gameApp = game;
        this.adManager = adManager;
        this.navigator = navigator;
    }

    /**
     * Both curtains are reset from the current screenWidth and screenHeight, then each gets its
     * own action; openScreen runs from a Runnable at the end of the bottom curtain's
     * SequenceAction, after a further 0.3-second DelayAction, so the screen change waits for that
     * sequence and never happens synchronously here.
     */
    private void transitionToScreen(int screenId) {
        this.topCurtain.v0(this.screenWidth, 0.0F);
        this.topCurtain.q0(0.0F, this.screenHeight);
        this.bottomCurtain.v0(this.screenWidth, 0.0F);
        this.bottomCurtain.q0(0.0F, 0.0F);
        this.topCurtain.k(Actions.O(this.screenWidth, -this.screenHeight / 2.0F, 0.5F, Interpolation.o));
        this.bottomCurtain.k(Actions.H(Actions.O(this.screenWidth, this.screenHeight / 2.0F, 0.5F, Interpolation.o), Actions.f(0.3F), Actions.A(new Runnable() {
            @Override
            public void run() {
                GameMenuScreen.this.openScreen(screenId);
            }
        })));
    }

    /**
     * Exactly one branch can match any value from 0 to 5 because the codes are distinct; any other
     * value matches none. Slots 1 and 2 go to the remote config and codes 4 and 5 go to the score
     * tracker at SettingsStore.slotIndex.
     */
    private boolean applyChoice(int choice) {
        if (choice == this.choiceOn1) {
            this.gameApp.remoteConfig.resetScores(1);
        }

        if (choice == this.choiceOff1) {
            this.gameApp.remoteConfig.clearBonus(1);
        }

        if (choice == this.choiceOn2) {
            this.gameApp.remoteConfig.resetScores(2);
        }

        if (choice == this.choiceOff2) {
            this.gameApp.remoteConfig.clearBonus(2);
        }

        if (choice == this.choiceOn3) {
            this.gameApp.getScoreTracker().resetScores(SettingsStore.slotIndex);
        }

        if (choice == this.choiceOff3) {
            this.gameApp.getScoreTracker().resetBonus(SettingsStore.slotIndex);
        }

        // Counts are refreshed for selectedSetting rather than for the slot just changed; with the
        // default 1 the labels always show slot 1.
        this.updateSettingCounts(this.selectedSetting);
        // Always true, so in the check handler the && result depends only on the sum comparison.
        return true;
    }

    /**
     * Each branch builds a new game screen and a loading screen sharing the same game, navigator
     * and ad controller, and hands both to the platform bridge; ids with no branch leave the
     * current screen in place.
     */
    private void openScreen(int screenId) {
        if (screenId == this.screenIdGameOne) {
            // Game one passes 1 as the loading screen's number while every other branch passes 2.
            this.gameApp.getPlatformBridge().changeScreen(new GameTwoScreen(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 1, true, this.navigator, this.adManager));
        } else if (screenId == this.screenIdGameTwo) {
            this.gameApp.getPlatformBridge().changeScreen(new GameTwoScreen(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 2, true, this.navigator, this.adManager));
        } else if (screenId == this.screenIdFunFish) {
            this.gameApp.getPlatformBridge().changeScreen(new BalloonScreen(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 2, true, this.navigator, this.adManager));
        } else if (screenId == this.screenIdMemory) {
            this.gameApp.getPlatformBridge().changeScreen(new MemoryGameScreen(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 2, true, this.navigator, this.adManager));
        } else if (screenId == this.screenIdGameThree) {
            this.gameApp.getPlatformBridge().changeScreen(new GameWordMaker(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 2, true, this.navigator, this.adManager));
        } else if (screenId == this.screenIdAnatomy) {
            this.gameApp.getPlatformBridge().changeScreen(new AnatomyScreen(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 2, true, this.navigator, this.adManager));
        } else if (screenId == this.screenIdFunPaint) {
            this.gameApp.getPlatformBridge().changeScreen(new FunPaintScreen(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 2, true, this.navigator, this.adManager));
        } else if (screenId == this.screenIdInstruments) {
            this.gameApp.getPlatformBridge().changeScreen(new XylophoneScreen(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 2, true, this.navigator, this.adManager));
        } else if (screenId == this.screenIdPiano) {
            this.gameApp.getPlatformBridge().changeScreen(new GameScreen(this.gameApp, this.navigator, this.adManager), new InterstitialLoadingScreen(this.gameApp, "Loading..", 2, true, this.navigator, this.adManager));
        }
    }

    /**
     * The Runnable at the end of the SequenceAction sets the panel pending again and re-enables
     * taps, so canClick stays false for the whole 0.8-second action and handlers tapped meanwhile
     * are ignored.
     */
    private void slideInAnswerPanel() {
        Actor panel = this.answerPanel;
        panel.k(Actions.G(Actions.q(panel.L(), this.screenHeight + 10.0F, 0.8F, Interpolation.C), Actions.A(new Runnable() {
            @Override
            public void run() {
                GameMenuScreen.this.answerPanel.setPending(true);
                GameMenuScreen.this.canClick = true;
            }
        })));
    }

    /**
     * Same pattern as slideInAnswerPanel, but the closing Runnable also sets the result content
     * pending and re-evaluates the banner ad, so the banner is only shown or hidden after the
     * result panel has finished moving.
     */
    private void slideInResultPanel() {
        Actor panel = this.resultPanel;
        panel.k(Actions.G(Actions.q(panel.L(), this.screenHeight, 0.8F, Interpolation.C), Actions.A(new Runnable() {
            @Override
            public void run() {
                GameMenuScreen.this.resultPanel.setPending(true);
                GameMenuScreen.this.resultContent.setPending(true);
                GameMenuScreen.this.canClick = true;
                GameMenuScreen.this.showBannerAds();
            }
        })));
    }

    /**
     * Reads an export string for the slot, takes the text after the first '#' as the answer
     * history, counts each digit kind across the whole history and across its last ten characters,
     * then writes the six numbers into the odd score labels.
     */
    private void updateSettingCounts(int code) {
        this.lastSettingCount = 0;
        String[] parts;
        if (code < 3) {
            // String.split drops trailing empty strings, so an export with no '#', or with nothing
            // after the first '#', yields a single-element array and parts[1] throws
            // ArrayIndexOutOfBoundsException.
            parts = this.gameApp.remoteConfig.exportBonusScores(code).split("#");
            this.settingCode = this.gameApp.remoteConfig.getBonusCount(code);
        } else {
            parts = this.gameApp.getScoreTracker().getBonusAndScores(code).split("#");
            this.settingCode = this.gameApp.getScoreTracker().getBonusCount(code);
        }

        // Both sources are printed for the same code whatever branch was taken, so each call
        // queries the remote config and the score tracker twice.
        System.out.println("---settings>>  " + this.gameApp.remoteConfig.exportBonusScores(code));
        System.out.println("---getSettingsTwo>>  " + this.gameApp.getScoreTracker().getBonusAndScores(code));
        // The history holds one digit per question: 1 correct, 2 incorrect, 3 missed; "9" alone means no history.
        if (parts[1].equalsIgnoreCase("9")) {
            this.totalCount = 0;
            this.countOne = 0;
            this.countTwo = 0;
            this.countThree = 0;
            this.lastTenCountOne = 0;
            this.lastTenCountTwo = 0;
            this.lastTenCountThree = 0;
        } else {
            // Each count removes the other two kinds and '9', then measures what is left; for
            // "111222333112" that gives 5 ones, 4 twos and 3 threes, total 12. Any other character
            // survives all three removals and is counted in every one.
            this.countOne = parts[1].replaceAll("2", "").replaceAll("3", "").replaceAll("9", "").length();
            this.countTwo = parts[1].replaceAll("1", "").replaceAll("3", "").replaceAll("9", "").length();
            this.countThree = parts[1].replaceAll("1", "").replaceAll("2", "").replaceAll("9", "").length();
            this.totalCount = this.countOne + this.countTwo + this.countThree;
            // Histories shorter than ten characters leave the last-ten counts at 0; for
            // "111222333112" the last ten are "1222333112", giving 3 ones, 4 twos and 3 threes.
            if (parts[1].length() >= 10) {
                this.lastTenCountOne = parts[1].substring(parts[1].length() - 10, parts[1].length()).replaceAll("2", "").replaceAll("3", "").replaceAll("9", "").length();
                this.lastTenCountTwo = parts[1].substring(parts[1].length() - 10, parts[1].length()).replaceAll("1", "").replaceAll("3", "").replaceAll("9", "").length();
                this.lastTenCountThree = parts[1].substring(parts[1].length() - 10, parts[1].length()).replaceAll("1", "").replaceAll("2", "").replaceAll("9", "").length();
            } else {
                this.lastTenCountOne = 0;
                this.lastTenCountTwo = 0;
                this.lastTenCountThree = 0;
            }
        }

        // Indices match the caption order set in create: 3, 5 and 7 follow the correct, incorrect
        // and missed captions of the totals block, and 11, 13 and 15 follow those of the last-ten
        // block.
        this.answerLabels[3].f2("" + this.countOne);
        this.answerLabels[5].f2("" + this.countTwo);
        this.answerLabels[7].f2("" + this.countThree);
        this.answerLabels[11].f2("" + this.lastTenCountOne);
        this.answerLabels[13].f2("" + this.lastTenCountTwo);
        this.answerLabels[15].f2("" + this.lastTenCountThree);
    }

    /**
     * The stage-level SequenceAction runs its first 0.5-second action before the Runnable, and
     * only then swaps to the main menu screen, passing -1 to both the menu and its loading screen.
     */
    private void backToMenu() {
        this.stage.F(Actions.G(Actions.i(0.5F), Actions.A(new Runnable() {
            @Override
            public void run() {
                GameMenuScreen.this.gameApp.getPlatformBridge().changeScreen(new MenuScreen(GameMenuScreen.this.gameApp, GameMenuScreen.this.navigator, GameMenuScreen.this.adManager, -1), new InterstitialLoadingScreen(GameMenuScreen.this.gameApp, "Loading..", -1, true, GameMenuScreen.this.navigator, GameMenuScreen.this.adManager));
            }
        })));
    }

    /**
     * Called from the tooltip's own action about seventeen seconds after create; the isDisposed
     * check stops it from touching actors after dispose has freed the stage.
     */
    private void hideBackButtonToolTips() {
        if (!this.isDisposed) {
            Actor tooltip = this.backButtonTooltip;
            MoveByAction moveUp = Actions.n(0.0F, 4.0F, 0.1F, Interpolation.C);
            DelayAction delay = Actions.f(0.3F);
            // The drop is the back button's A() plus the extra 4 the tooltip first rose by, so the
            // fall ends below where the rise began.
            float dropDistance = -this.backButton.A() - 4.0F;
            Interpolation easing = Interpolation.t;
            tooltip.k(Actions.s(Actions.H(moveUp, delay, Actions.n(0.0F, dropDistance, 0.3F, easing)), Actions.H(Actions.f(0.4F), Actions.D(0.7F, 0.7F, 0.3F, easing), Actions.B(0.0F, 0.0F))));
        }

    }

    /**
     * Shown only while the app-opened count parses to 5 or less: "3" shows it and "6" skips it; a
     * non-numeric value throws NumberFormatException and aborts the rest of create.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(this.gameApp.remoteConfig.getAppOpened()) <= 5) {
            // The movement and scaling sequences run side by side; the second one ends with a
            // 14-second DelayAction and then the lambda that starts hideBackButtonToolTips.
            this.backButtonTooltip.k(Actions.s(Actions.I(Actions.f(1.5F), Actions.n(0.0F, this.backButton.A() + 1.0F, 0.5F, Interpolation.C), Actions.f(0.25F), Actions.n(0.0F, -5.0F, 0.25F, Interpolation.t)), Actions.J(Actions.f(1.5F), Actions.B(0.7F, 0.7F), Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C), Actions.f(14.0F), Actions.A(() -> GameMenuScreen.this.hideBackButtonToolTips()))));
        }

    }

    /**
     * When the ad check passes for this platform, one navigator call is made. Otherwise the other
     * is called only if navigator.isBannerAdLoaded() holds.
     */
    private void showBannerAds() {
        if (this.adManager.getPurchaseManager().isPremium(this.gameApp.getPlatformCode())) {
            this.navigator.hideBannerAd();
        } else if (this.navigator.isBannerAdLoaded()) {
            this.navigator.showBannerAd();
        }

    }

    /**
     * Must run after particleLayer has been built; the trail starts at (-10, -10), the same spot
     * it is parked at when a touch ends.
     */
    public void createParticleEffect() {
        this.touchTrail = new ParticleEffectHolder("particleffects/starTail.p");
        this.touchTrail.q0(-10.0F, -10.0F);
        this.particleLayer.H0(this.touchTrail);
    }

    /**
     * A premium result clears every button's selected state and returns early, before any platform
     * branch; otherwise the platform code picks which of the nine buttons become selected, which
     * makes their tap handlers open the store instead of a game.
     */
    public void refreshGameButtons() {
        if (this.adManager.getPurchaseManager().isPremium(this.gameApp.getPlatformCode())) {
            for(int i = 0; i < this.gameButtons.g; ++i) {
                this.gameButtons.get(i).setSelected(false);
            }

            return;
        }

        // On platform 2 every button is selected except those whose B() equals "GameOne" or
        // "funPaint", ignoring case, so those two stay playable.
        if (this.gameApp.getPlatformCode() == 2) {
            for(int i = 0; i < this.gameButtons.g; ++i) {
                if (!this.gameButtons.get(i).B().equalsIgnoreCase("GameOne") && !this.gameButtons.get(i).B().equalsIgnoreCase("funPaint")) {
                    this.gameButtons.get(i).setSelected(true);
                } else {
                    this.gameButtons.get(i).setSelected(false);
                }
            }
        }

        // On platform 1 both branches end with every button unselected, whether or not the
        // app-opened count has reached getAdPosition(); a non-numeric count throws
        // NumberFormatException.
        if (this.gameApp.getPlatformCode() == 1) {
            if (Integer.parseInt(this.gameApp.getRemoteConfig().getAppOpened()) < this.gameApp.getAdPosition()) {
                for(int i = 0; i < this.gameButtons.g; ++i) {
                    this.gameButtons.get(i).setSelected(false);
                }
            } else {
                for(int i = 0; i < this.gameButtons.g; ++i) {
                    this.gameButtons.get(i).B().equalsIgnoreCase("GameOne");
                    this.gameButtons.get(i).setSelected(false);
                }
            }
        }

        if (this.gameApp.getPlatformCode() == 3) {
        }

    }

    /**
     * Copies the four Color fields a, b, c and d, in that order, into a new four-element array for
     * the trail's setTint; the color passed in is not modified.
     */
    public float[] convertColor(Color color) {
        return new float[]{color.a, color.b, color.c, color.d};
    }

    /**
     * Builds the whole screen in a fixed order: assets and the stage first, because later sizes
     * come from it, then scenery, buttons and listeners, panels, curtains, the touch trail and
     * input; the tooltip and button locking run last, once every button exists.
     */
    @Override
    public void create() {
        // These three captions are only used by the second score block; the first block writes its
        // captions inline.
        String missedText = "Tidak Dijawab:";
        String wrongText = "Salah:";
        String correctText = "CORRECT";
        this.gameApp.analyticsTracker.B();
        this.gameApp.analyticsTracker.assetManager.G();
        this.designWidth = this.gameApp.getRefHeight();
        this.designHeight = this.gameApp.getRefDensity();
        this.languageCode = Integer.parseInt(this.gameApp.remoteConfig.getUiLanguage());
        this.cricketSound = this.gameApp.analyticsTracker.assetManager.I(this.gameApp.getSoundFolder() + "/cricket" + this.gameApp.getAudioExtension(), Sound.class);
        this.counterSound = this.gameApp.analyticsTracker.assetManager.I(this.gameApp.getSoundFolder() + "/clickCluck" + this.gameApp.getAudioExtension(), Sound.class);
        this.starEffect = new ParticleEffect();
        this.starEffect.G(Gdx.e.internal("starmenu.pe"), Gdx.e.internal(""));
        this.starEffectActor = new ParticleEffectActor(this.starEffect, 0, 0);
        this.starEffectActor.m0(1);
        this.starEffectActor.resize(0, 300);
        this.resourceManager = new LevelSelectAssets(this.gameApp);
        // screenWidth and screenHeight are read from the stage right after it is built, and most
        // positions below depend on them, so nothing that uses them may move above this point.
        this.stage = new Stage(new y0.b_2(this.gameApp.getScreenWidth(), this.gameApp.getScreenHeight()));
        this.languageCode = Integer.parseInt(this.gameApp.remoteConfig.getUiLanguage());
        this.screenHeight = this.stage.X();
        this.screenWidth = this.stage.b0();
        // Only a value of "0", in any letter case, turns the console off; any other value,
        // including an empty one, turns it on.
        if (this.gameApp.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            this.musicOn = false;
        } else {
            this.musicOn = true;
        }

        // The banner state is first set here, before any actor exists, and re-evaluated later
        // whenever the result panel finishes sliding in.
        this.showBannerAds();
        this.clickSound = this.gameApp.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class);
        this.fadeBackground = new Image(this.resourceManager.getDefaultRect());
        this.fadeBackground.h0(new Color(0.0F, 0.0F, 0.0F, 0.0F));
        this.fadeBackground.v0(0.0F, 0.0F);
        this.skyImage = new Image(this.gameApp.getSkin().K("skyGradationBlue"));
        this.skyImage.h0(Color.n("d4f1ff"));
        this.skyImage.v0(this.stage.b0() + 40.0F, this.stage.X() + 40.0F);
        // The sky gets the stage's two sizes plus 40 each, then is offset by half its own K() and
        // A() from the screen centre, so the extra margin is split evenly on both sides.
        this.skyImage.q0(this.screenWidth / 2.0F - this.skyImage.K() / 2.0F, this.screenHeight / 2.0F - this.skyImage.A() / 2.0F);
        this.landImage = new Image(this.gameApp.getSkin().J("landMultiPurpose"));
        this.landImage.h0(Color.n("2fd1d4"));
        this.landImage.v0(this.stage.b0(), 64.0F);
        this.landImage.q0(0.0F, 0.0F);
        this.cloudImage = new Image(this.gameApp.getSkin().J("cloudRightWhiteBlue"));
        this.cloudImage.v0(this.cloudImage.K() * 0.5F, this.cloudImage.A() * 0.5F);
        // The cloud sits flush against the right edge, at the height where the land image ends
        // (its N() plus A()).
        this.cloudImage.q0(this.screenWidth - this.cloudImage.K(), this.landImage.N() + this.landImage.A());
        Actor boat = new Image(this.gameApp.getSkin().K("boat"));
        boat.q0(0.0F, this.landImage.N() + this.landImage.A() - 10.0F);
        boat.k(Actions.k(Actions.G(Actions.p(this.screenWidth + 100.0F, boat.N(), 200.0F), Actions.o(-500.0F, boat.N()))));
        Actor palm = new Image(this.gameApp.getSkin().K("islandPalmTree"));
        // The palm is inset from the right edge by its own K(), a fixed 40 and getSafeInsetMax(),
        // so it stays clear of a device's unsafe area; the tent is placed relative to the palm.
        palm.q0(this.screenWidth - palm.K() - 40.0F - this.gameApp.getSafeInsetMax(), 30.0F);
        Actor tent = new Image(this.gameApp.getSkin().K("tent"));
        tent.q0(palm.L() - tent.K() - 20.0F, palm.N() + 10.0F);
        this.bottomDecor = new Image(this.resourceManager.getMoon());
        this.bottomDecor.q0(this.screenWidth - this.bottomDecor.K() - 40.0F, this.screenHeight - this.bottomDecor.A() - 40.0F);
        this.flyingImage = new Image(this.resourceManager.getMeteor());
        this.flyingImage.m0(1);
        this.flyingImage.q0(0.0F, 0.0F);
        // On an 800 by 480 stage the curve runs from (0, 100) through control point (480, 384) to
        // (800, 336); update samples it with a parameter from 0 to 1.
        this.directionPath = new Bezier<>(new Vector2[]{new Vector2(0.0F, 100.0F), new Vector2(this.screenWidth * 0.6F, this.screenHeight * 0.8F), new Vector2(this.screenWidth, this.screenHeight * 0.7F)});
        this.lastTimeNanos = TimeUtils.b();
        // Returning false means this listener consumes no key; it is added after the stage, so the
        // stage still sees every key first.
        this.keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };
        this.inputMultiplexer = new InputMultiplexer();
        this.touchableActors = new Array<>();
        this.backButton = new ImageButton(this.resourceManager.getControlButton1Style());
        this.backButton.m0(1);
        this.backButton.b1(true);
        // The back button reacts in i() while the game buttons react in k(); in both branches the
        // super result is returned unchanged.
        this.backButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("allowAction: " + GameMenuScreen.this.canClick);
                if (!GameMenuScreen.this.canClick) {
                    return super.i(event, x, y, pointer, button);
                } else {
                    // canClick is never restored on this path, since the press sequence ends in
                    // backToMenu and the screen is replaced.
                    GameMenuScreen.this.canClick = false;
                    GameMenuScreen.this.clickSound.play();
                    GameMenuScreen.this.backButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            GameMenuScreen.this.backToMenu();
                        }
                    })));
                    return super.i(event, x, y, pointer, button);
                }
            }
        });
        this.backButton.q0(20.0F, 20.0F);
        this.backButtonTooltip = new ImageButton(this.resourceManager.getBackButtonStyle());
        this.backButtonTooltip.q0(this.backButton.L() + this.backButton.K() / 2.0F - this.backButtonTooltip.K() / 2.0F, this.backButton.N() + this.backButton.A() / 2.0F - this.backButtonTooltip.A() / 2.0F);
        this.backButtonTooltip.t0(0.0F);
        this.backButtonTooltip.b1(true);
        this.backButtonTooltip.m0(1);
        if (this.gameApp.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            this.backButtonTooltip.V1(true);
        } else {
            this.backButtonTooltip.V1(false);
        }

        this.backButtonTooltip.X1(true);
        // Game one never checks isSelected, so it starts its game even when refreshGameButtons has
        // selected it.
        this.oneGameButton = new LevelButton(this.gameApp, "GameOne");
        this.gameButtons.a(this.oneGameButton);
        this.oneGameButton.m0(1);
        this.oneGameButton.b1(true);
        this.oneGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.clickSound.play();
                GameMenuScreen.this.oneGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdGameOne);
                    }
                })));
            }
        });
        this.sentenceGameButton = new LevelButton(this.gameApp, "GameTwo");
        this.gameButtons.a(this.sentenceGameButton);
        this.sentenceGameButton.m0(1);
        this.sentenceGameButton.b1(true);
        this.sentenceGameButton.k0("buttonGameTwo");
        this.sentenceGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.clickSound.play();
                // A selected button opens the store and leaves canClick true, so the player can
                // tap again once the store closes.
                if (GameMenuScreen.this.sentenceGameButton.isSelected()) {
                    GameMenuScreen.this.bannerAdView.showStore(0);
                    return;
                }

                // canClick is cleared only after the store check, so a locked tap never blocks
                // other buttons.
                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.sentenceGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdGameTwo);
                    }
                })));
            }
        });
        this.wordGameButton = new LevelButton(this.gameApp, "SusunKata");
        this.gameButtons.a(this.wordGameButton);
        this.wordGameButton.m0(1);
        this.wordGameButton.k0("buttonGameThree");
        this.wordGameButton.b1(true);
        this.wordGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.clickSound.play();
                if (GameMenuScreen.this.wordGameButton.isSelected()) {
                    GameMenuScreen.this.bannerAdView.showStore(0);
                    return;
                }

                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.wordGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdGameThree);
                    }
                })));
            }
        });
        this.stage.G(this.skyImage);
        this.stage.G(this.starEffectActor);
        this.stage.G(this.flyingImage);
        this.stage.G(this.cloudImage);
        this.stage.G(this.landImage);
        this.stage.G(boat);
        this.gameFourButton = new ImageButton(this.resourceManager.getBelajarHurufStyle());
        this.gameFourButton.m0(1);
        this.gameFourButton.b1(true);
        // Neither this handler nor game five's consults canClick or plays the click sound, so they
        // still start a transition while another tap is in progress.
        this.gameFourButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                GameMenuScreen.this.gameFourButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdGameFour);
                    }
                })));
            }
        });
        this.gameFiveButton = new ImageButton(this.resourceManager.getBelajarHurufStyleAlt());
        this.gameFiveButton.m0(1);
        this.gameFiveButton.b1(true);
        this.gameFiveButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                GameMenuScreen.this.gameFiveButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // Game five goes through screenIdFunFish, the same id the fish LevelButton
                        // uses, so both open the same screen.
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdFunFish);
                    }
                })));
            }
        });
        this.anatomyGameButton = new LevelButton(this.gameApp, "buttonAnatomy");
        this.gameButtons.a(this.anatomyGameButton);
        this.anatomyGameButton.m0(1);
        this.anatomyGameButton.k0("buttonAnatomy");
        this.anatomyGameButton.setNewFeatureShown(false);
        this.anatomyGameButton.b1(true);
        this.anatomyGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.clickSound.play();
                if (GameMenuScreen.this.anatomyGameButton.isSelected()) {
                    GameMenuScreen.this.bannerAdView.showStore(0);
                    return;
                }

                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.anatomyGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdAnatomy);
                    }
                })));
            }
        });
        this.memoryGameButton = new LevelButton(this.gameApp, "visualMemoriGame");
        this.gameButtons.a(this.memoryGameButton);
        this.memoryGameButton.m0(1);
        this.memoryGameButton.k0("visualMemoriGame");
        this.memoryGameButton.setNewFeatureShown(false);
        this.memoryGameButton.b1(true);
        this.memoryGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.clickSound.play();
                if (GameMenuScreen.this.memoryGameButton.isSelected()) {
                    GameMenuScreen.this.bannerAdView.showStore(0);
                    return;
                }

                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.memoryGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdMemory);
                    }
                })));
            }
        });
        this.paintGameButton = new LevelButton(this.gameApp, "funPaint");
        this.gameButtons.a(this.paintGameButton);
        this.paintGameButton.m0(1);
        this.paintGameButton.k0("funPaint");
        this.paintGameButton.setNewFeatureShown(true);
        this.paintGameButton.b1(true);
        this.paintGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.clickSound.play();
                if (GameMenuScreen.this.paintGameButton.isSelected()) {
                    GameMenuScreen.this.bannerAdView.showStore(0);
                    return;
                }

                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.paintGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdFunPaint);
                    }
                })));
            }
        });
        this.fishGameButton = new LevelButton(this.gameApp, "funFish");
        this.gameButtons.a(this.fishGameButton);
        this.fishGameButton.m0(1);
        this.fishGameButton.k0("funFish");
        this.fishGameButton.setNewFeatureShown(true);
        this.fishGameButton.b1(true);
        this.fishGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.clickSound.play();
                if (GameMenuScreen.this.fishGameButton.isSelected()) {
                    GameMenuScreen.this.bannerAdView.showStore(0);
                    return;
                }

                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.fishGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdFunFish);
                    }
                })));
            }
        });
        this.instrumentGameButton = new LevelButton(this.gameApp, "funMusicalInstruments");
        this.gameButtons.a(this.instrumentGameButton);
        this.instrumentGameButton.m0(1);
        this.instrumentGameButton.k0("funMusicalInstruments");
        this.instrumentGameButton.setNewFeatureShown(true);
        this.instrumentGameButton.b1(true);
        this.instrumentGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.clickSound.play();
                if (GameMenuScreen.this.instrumentGameButton.isSelected()) {
                    GameMenuScreen.this.bannerAdView.showStore(0);
                    return;
                }

                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.instrumentGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdInstruments);
                    }
                })));
            }
        });
        this.pianoGameButton = new LevelButton(this.gameApp, "funPianoDuet");
        this.gameButtons.a(this.pianoGameButton);
        this.pianoGameButton.m0(1);
        this.pianoGameButton.k0("funMusicalInstruments");
        this.pianoGameButton.setNewFeatureShown(true);
        this.pianoGameButton.b1(true);
        this.pianoGameButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!GameMenuScreen.this.canClick) {
                    return;
                }

                GameMenuScreen.this.clickSound.play();
                if (GameMenuScreen.this.pianoGameButton.isSelected()) {
                    GameMenuScreen.this.bannerAdView.showStore(0);
                    return;
                }

                GameMenuScreen.this.canClick = false;
                GameMenuScreen.this.pianoGameButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        GameMenuScreen.this.transitionToScreen(GameMenuScreen.this.screenIdPiano);
                    }
                })));
            }
        });
        // gameButtonGroup holds the nine LevelButtons in display order, which differs from the
        // order in gameButtons: paint comes after instruments here, and fish comes last.
        this.gameButtonGroup = new Table();
        this.gameMenuGroup = new Table();
        this.gameButtonGroup.i1(this.oneGameButton).r(5.0F).v(20.0F);
        this.gameButtonGroup.i1(this.sentenceGameButton).r(5.0F).v(20.0F);
        this.gameButtonGroup.i1(this.wordGameButton).r(5.0F).v(20.0F);
        this.gameButtonGroup.i1(this.anatomyGameButton).r(5.0F).v(20.0F).A();
        this.gameButtonGroup.i1(this.memoryGameButton).r(5.0F);
        this.gameButtonGroup.i1(this.instrumentGameButton).r(5.0F);
        this.gameButtonGroup.i1(this.paintGameButton).r(5.0F);
        this.gameButtonGroup.i1(this.pianoGameButton).r(5.0F);
        this.gameButtonGroup.i1(this.fishGameButton).r(5.0F);
        this.gameSlider = new ScrollPane(this.gameButtonGroup, this.resourceManager.getDialogStyle());
        this.gameSlider.D1(true);
        this.gameSlider.B1(false);
        this.gameSlider.K1(true);
        this.gameSlider.C1(true);
        this.gameSlider.E1(true, false);
        this.gameSlider.L1(false);
        this.gameSlider.u1().c = this.gameApp.getSkin().H("knobGameTwo");
        this.gameSlider.z0(this.screenWidth - 20.0F);
        this.gameSlider.j0(this.screenHeight);
        this.gameSlider.q0(this.screenWidth / 2.0F - this.gameSlider.K() / 2.0F, 0.0F);
        Table gamePosition1OnTable = this.gameButtonGroup;
        float padw;
        // Non-premium players get 60 of padding instead of 30, the value passed to K1 on the
        // button table.
        if (this.adManager.getPurchaseManager().isPremium(this.gameApp.getPlatformCode())) {
            padw = 30.0F;
        } else {
            padw = 60.0F;
        }

        gamePosition1OnTable.K1(padw);
        this.gameButtonGroup.H1(30.0F);
        this.stage.G(this.gameSlider);
        this.stage.G(this.backButtonTooltip);
        this.stage.G(this.backButton);
        this.stage.G(this.fadeBackground);
        this.titleLabel = new Label("Title", this.resourceManager.getLevelStyle());
        this.titleLabel.O0(1);
        this.titleButton = new Image(this.resourceManager.getCloseButton());
        // Uses a delayed SequenceAction on fadeBackground in both live branches: 1.3 seconds after
        // the slide starts, the state field moves on, so a second tap during that window still
        // sees the old state if canClick has already been restored.
        this.titleButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (!GameMenuScreen.this.canClick) {
                    super.k(event, x, y, pointer, button);
                } else {
                    GameMenuScreen.this.canClick = false;
                    GameMenuScreen.this.clickSound.play();
                    GameMenuScreen.this.titleButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            Actor target;
                            SequenceAction action;
                            if (GameMenuScreen.this.currentState == GameMenuScreen.this.stateClosed) {
                                GameMenuScreen.this.slideInAnswerPanel();
                                target = GameMenuScreen.this.fadeBackground;
                                action = Actions.G(Actions.f(1.3F), Actions.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        GameMenuScreen.this.fadeBackground.G0();
                                        GameMenuScreen.this.resultPanel.G0();
                                        GameMenuScreen.this.titleButton.G0();
                                        GameMenuScreen.this.currentState = GameMenuScreen.this.stateOpen;
                                        GameMenuScreen.this.answerPanel.t0(0.0F);
                                    }
                                }));
                            } else {
                                // In stateIdle, or any other unrecognised state, the tap only
                                // undoes the canClick clear and nothing moves.
                                if (GameMenuScreen.this.currentState != GameMenuScreen.this.stateOpen) {
                                    GameMenuScreen.this.canClick = true;
                                    return;
                                }

                                GameMenuScreen.this.slideInResultPanel();
                                target = GameMenuScreen.this.fadeBackground;
                                action = Actions.H(Actions.f(1.3F), Actions.d(0.0F, 0.8F, Interpolation.F), Actions.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        GameMenuScreen.this.fadeBackground.v0(0.0F, 0.0F);
                                        GameMenuScreen.this.currentState = GameMenuScreen.this.stateIdle;
                                    }
                                }));
                            }

                            target.k(action);
                        }
                    })));
                    super.k(event, x, y, pointer, button);
                }
            }
        });
        this.messageLabel = new Label("Message", this.resourceManager.getLevelStyle());
        this.messageLabel.O0(2);
        this.messageLabel.h0(Color.i);
        this.questionLabel = new Label("7 + 7 = ?", this.resourceManager.getLevelStyle());
        this.questionLabel.O0(1);
        this.questionLabel.h0(Color.i);
        this.checkButton = new Image(this.resourceManager.getIya());
        this.checkButton.m0(1);
        this.checkButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (!GameMenuScreen.this.canClick) {
                    super.k(event, x, y, pointer, button);
                } else {
                    GameMenuScreen.this.canClick = false;
                    GameMenuScreen.this.clickSound.play();
                    GameMenuScreen.this.checkButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            // The && short-circuits, so applyChoice runs only when the sum
                            // matches; with firstNumber 3, secondNumber 4 and the counter showing
                            // 7 the choice is applied and the answer panel slides. A mismatch just
                            // restores canClick.
                            if (GameMenuScreen.this.firstNumber + GameMenuScreen.this.secondNumber == Integer.parseInt(GameMenuScreen.this.counterLabel.d2().toString()) && GameMenuScreen.this.applyChoice(GameMenuScreen.this.selectedChoice)) {
                                GameMenuScreen.this.slideInAnswerPanel();
                                GameMenuScreen.this.fadeBackground.k(Actions.G(Actions.f(1.3F), Actions.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        GameMenuScreen.this.resultPanel.G0();
                                        GameMenuScreen.this.titleButton.G0();
                                        GameMenuScreen.this.currentState = GameMenuScreen.this.stateOpen;
                                    }
                                })));
                            } else {
                                GameMenuScreen.this.canClick = true;
                            }

                        }
                    })));
                    super.k(event, x, y, pointer, button);
                }
            }
        });
        // Starts at the screen's top-right corner; update moves it beside the answer panel only
        // while isAnswerPanelOpen is true.
        this.closeButton = new Image(this.resourceManager.getCloseButton());
        this.closeButton.m0(1);
        this.closeButton.q0(this.screenWidth, this.screenHeight);
        this.closeButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (!GameMenuScreen.this.canClick) {
                    super.k(event, x, y, pointer, button);
                } else {
                    GameMenuScreen.this.canClick = false;
                    GameMenuScreen.this.clickSound.play();
                    GameMenuScreen.this.closeButton.k(Actions.H(Actions.B(0.95F, 0.95F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            // Closing reuses the answer-panel slide and then, after 1.3 seconds,
                            // the same state change as the title button's closed branch, plus
                            // clearing isAnswerPanelOpen.
                            GameMenuScreen.this.slideInAnswerPanel();
                            GameMenuScreen.this.fadeBackground.k(Actions.G(Actions.f(1.3F), Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    GameMenuScreen.this.isAnswerPanelOpen = false;
                                    GameMenuScreen.this.resultPanel.G0();
                                    GameMenuScreen.this.titleButton.G0();
                                    GameMenuScreen.this.currentState = GameMenuScreen.this.stateOpen;
                                }
                            })));
                        }
                    })));
                    super.k(event, x, y, pointer, button);
                }
            }
        });
        this.resultContent = new DeferredActor();
        this.resultPanel = new DeferredActor();
        this.resultPanel.b1(true);
        this.resultPanel.m0(1);
        this.answerPanel = new DeferredActor();
        this.answerPanel.M1(this.resourceManager.getPanelNilai(this.languageCode));
        this.answerPanel.v0(420.0F, 280.0F);
        this.answerPanel.b1(true);
        this.answerPanel.K1(0.0F);
        this.answerPanel.H1(0.0F);
        this.answerPanel.m0(4);
        // Horizontally centred using its own K() and placed at y equal to screenHeight;
        // slideInAnswerPanel later targets screenHeight plus 10.
        this.answerPanel.q0(this.screenWidth / 2.0F - this.answerPanel.K() / 2.0F, this.screenHeight);
        this.answerPanel.t0(0.0F);
        this.decrementButton = new TextButton("", this.resourceManager.getCodeStyle01());
        this.decrementButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // The counter never goes below 1: at 1 the tap is passed to super with no sound
                // and no change, and at 5 it becomes 4. The text must stay a whole number or
                // parseInt throws.
                if (Integer.parseInt(GameMenuScreen.this.counterLabel.d2().toString()) <= 1) {
                    super.k(event, x, y, pointer, button);
                } else {
                    GameMenuScreen.this.counterSound.play();
                    GameMenuScreen.this.counterLabel.f2(String.valueOf(Integer.parseInt(GameMenuScreen.this.counterLabel.d2().toString()) - 1));
                    super.k(event, x, y, pointer, button);
                }
            }
        });
        this.counterLabel = new TextButton("7", this.resourceManager.getCodeStyle02());
        this.incrementButton = new TextButton("", this.resourceManager.getCodeStyle03());
        this.incrementButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // The upper bound is 20: at 20 the tap does nothing, at 19 it becomes 20 with the
                // counter sound.
                if (Integer.parseInt(GameMenuScreen.this.counterLabel.d2().toString()) >= 20) {
                    super.k(event, x, y, pointer, button);
                } else {
                    GameMenuScreen.this.counterSound.play();
                    GameMenuScreen.this.counterLabel.f2(String.valueOf(Integer.parseInt(GameMenuScreen.this.counterLabel.d2().toString()) + 1));
                    super.k(event, x, y, pointer, button);
                }
            }
        });
        this.counterGroup = new u0.f_2();
        this.counterGroup.H0(this.decrementButton);
        this.counterGroup.H0(this.counterLabel);
        this.counterGroup.H0(this.incrementButton);
        // Each label is created with "0" first, so the value labels read 0 until
        // updateSettingCounts runs.
        this.answerLabels = new TextButton[16];

        for(int i = 0; i < this.answerLabels.length; ++i) {
            this.answerLabels[i] = new TextButton("0", this.resourceManager.getRecTBNStyle());
            this.answerLabels[i].a2().O0(8);
            this.answerLabels[i].h0(Color.i);
        }

        // languageCode 0 selects the first caption of each pair and any other value selects the
        // English one; labels 1 and 9 are blank headers, and label 1 also gets the close-button
        // panel drawable.
        this.answerLabels[0].f2(this.languageCode == 0 ? "SEMUA NILAI:" : "ALL POINTS");
        this.answerLabels[1].f2("");
        this.answerLabels[1].M1(this.resourceManager.getCloseButtonPanel());
        this.answerLabels[2].f2(this.languageCode == 0 ? "Benar: " : "CORRECT");
        this.answerLabels[3].f2("0");
        this.answerLabels[4].f2(this.languageCode == 0 ? "Salah:" : "INCORRECT");
        this.answerLabels[5].f2("0");
        this.answerLabels[6].f2(this.languageCode == 0 ? "Tidak Dijawab:" : "MISSED");
        this.answerLabels[7].f2("0");
        this.answerLabels[8].f2(this.languageCode == 0 ? "NILAI 10 SOAL TERAKHIR:" : "POINTS OF 10 LAST QUESTIONS");
        this.answerLabels[9].f2("");
        this.answerLabels[10].f2(this.languageCode == 0 ? "Benar:" : correctText);
        this.answerLabels[11].f2("0");
        this.answerLabels[12].f2(this.languageCode != 0 ? "INCORRECT" : wrongText);
        this.answerLabels[13].f2("0");
        this.answerLabels[14].f2(this.languageCode != 0 ? "MISSED" : missedText);
        this.answerLabels[15].f2("0");
        // This reassigns gameSlider to a new pane around resultContent; the first pane, already
        // given to the stage, keeps showing the game buttons, and from here on the field refers
        // only to the new pane.
        this.gameSlider = new ScrollPane(this.resultContent, this.resourceManager.getDialogStyle());
        this.gameSlider.D1(true);
        this.gameSlider.B1(false);
        this.gameSlider.K1(true);
        this.gameSlider.C1(false);
        this.gameSlider.E1(false, true);
        this.gameSlider.L1(false);
        // All three panels start pending, the same state the slide Runnables restore after each
        // move.
        this.resultPanel.setPending(true);
        this.resultContent.setPending(true);
        this.answerPanel.setPending(true);
        this.stage.G(this.resultPanel);
        this.stage.G(this.titleButton);
        this.stage.G(this.answerPanel);
        this.stage.G(this.closeButton);
        // Only an initial placement; update recomputes the title button's position every frame
        // from the result panel.
        this.titleButton.q0(this.resultPanel.L() + this.resultPanel.K(), this.resultPanel.N() + this.resultPanel.A());
        // Both curtains share one color and start with zero size; transitionToScreen sizes and
        // positions them only when a game is chosen.
        this.topCurtain = new Image(this.resourceManager.getDefaultRect());
        this.topCurtain.h0(new Color(0.5764706F, 0.9529412F, 0.654902F, 1.0F));
        this.topCurtain.v0(0.0F, 0.0F);
        this.bottomCurtain = new Image(this.resourceManager.getDefaultRect());
        this.bottomCurtain.h0(new Color(0.5764706F, 0.9529412F, 0.654902F, 1.0F));
        this.bottomCurtain.v0(0.0F, 0.0F);
        this.particleLayer = new Group();
        this.particleLayer.v0(this.screenWidth, this.screenHeight);
        this.particleLayer.x0(Touchable.disabled);
        this.createParticleEffect();
        this.stage.G(this.topCurtain);
        this.stage.G(this.bottomCurtain);
        // The purchase manager returned here is itself an actor on the stage, and its showStore(0)
        // is what locked buttons call.
        this.bannerAdView = this.gameApp.getPurchaseManager();
        this.stage.G(this.bannerAdView);
        this.stage.G(this.particleLayer);
        // The star trail follows the finger while dragging and is parked off-screen on release.
        this.stage.H(new v0.f_2() {
            @Override
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                GameMenuScreen.this.touchTrail.q0(x, y);
                GameMenuScreen.this.touchTrail.setTint(GameMenuScreen.this.convertColor(Color.I));
                GameMenuScreen.this.touchTrail.getEffect().start();
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                GameMenuScreen.this.touchTrail.q0(-10.0F, -10.0F);
            }
        });
        // The console label is fetched even when musicOn is false, but is only added to the stage,
        // and only updated, when musicOn is true.
        this.versionLabel = this.gameApp.getConsole();
        if (this.musicOn) {
            this.stage.G(this.versionLabel);
        }

        this.stage.H(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                return super.i(event, x, y, pointer, button);
            }
        });
        // appVersion is the fixed prefix that update joins with a fresh buildMemoryReport() each
        // frame.
        this.appVersion = this.gameApp.buildMediaReport();
        // The input processor is cleared and then set to the multiplexer, with the stage added
        // first so UI taps are handled before the key listener.
        Gdx.d.setInputProcessor(null);
        this.inputMultiplexer.b(this.stage);
        this.inputMultiplexer.b(this.keyListener);
        Gdx.d.setInputProcessor(this.inputMultiplexer);
        Gdx.d.setCatchKey(4, true);
        this.stage.F(Actions.G(Actions.b(0.0F), Actions.g(0.4F)));
        this.showBackButtonToolTips();
        // Locking runs last so that all nine LevelButtons are already in gameButtons.
        this.refreshGameButtons();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        this.gameApp.analyticsTracker.assetManager.h0();
        this.gameApp.analyticsTracker.assetManager.G();
    }

    @Override
    public void render() {
        this.stage.l(Gdx.b.getDeltaTime());
        this.stage.P();
    }

    @Override
    public void resize(int width, int height) {
        this.stage.a0().n(width, height, true);
    }

    /**
     * isDisposed is set before anything is freed so that the pending tooltip hide becomes a no-op;
     * the trail effect, each LevelButton, the star effect, the level-select assets and finally the
     * stage are released in that order.
     */
    @Override
    public void dispose() {
        this.isDisposed = true;
        this.touchTrail.disposeEffect();

        for(int i = 0; i < this.gameButtons.g; ++i) {
            this.gameButtons.get(i).release();
        }

        this.gameApp.analyticsTracker.F0();
        this.starEffect.dispose();
        this.resourceManager.dispose();
        this.stage.dispose();
    }

    /**
     * Called once per frame with the panels' current positions, so buttons attached to sliding
     * panels follow them without their own actions.
     */
    @Override
    public void update() {
        // The title button sits half its own K() to the left of the result panel's right edge, and
        // its top lines up with the panel's top scaled by H().
        this.titleButton.q0(this.resultPanel.L() + this.resultPanel.K() - this.titleButton.K() * 0.5F, this.resultPanel.N() + this.resultPanel.A() * this.resultPanel.H() - this.titleButton.A());
        if (this.isAnswerPanelOpen) {
            this.closeButton.q0(this.answerPanel.L() + this.answerPanel.K() - this.closeButton.K() * 0.8F, this.answerPanel.N() + this.answerPanel.A() * this.answerPanel.H() - this.closeButton.A() * 1.0F);
        }

        // After the waiting interval the image flies once along the curve, then waits a minute before the next flight.
        if (TimeUtils.c(this.lastTimeNanos) > this.lastIntervalNanos) {
            // cloudTimer only advances once the wait has passed; at cloudSpeed 0.05 and a frame
            // delta of 0.02 it grows by 0.001 per frame, so one flight takes 1000 such frames.
            this.cloudTimer += this.cloudSpeed * Gdx.b.getDeltaTime();
            this.directionPath.j(this.pathPosition, this.cloudTimer);
            this.directionPath.c(this.pathDirection, this.cloudTimer);
            this.flyingImage.s0(this.pathDirection.h());
            this.flyingImage.q0(this.pathPosition.f, this.pathPosition.g);
            // Subtracting 1 rather than zeroing keeps the small overshoot, e.g. 1.0004 becomes
            // 0.0004; the image is parked at (-100, -100) off-screen until the next flight.
            if (this.cloudTimer >= 1.0F) {
                this.cloudTimer -= 1.0F;
                this.lastTimeNanos = TimeUtils.b();
                this.flyingImage.q0(-100.0F, -100.0F);
                this.lastIntervalNanos = 60000000000L;
            }
        }

        // The star effect actor is advanced here by the frame delta, in addition to the stage
        // update in render.
        this.starEffectActor.j(Gdx.b.getDeltaTime());
        if (this.musicOn) {
            // The console text is rebuilt every frame from the fixed appVersion prefix and a fresh
            // memory report.
            this.versionLabel.T0(this.appVersion + this.gameApp.buildMemoryReport());
        }

    }

    @Override
    public void fromMainActivity(int actionID) {
        // The enable-actions code from the host re-enables taps after an external action.
        if (actionID == LearningGame.actionEnableInput) {
            this.canClick = true;
        }

        // The buttons are refreshed only when the purchase code arrives and the ad check passes for this
        // platform.
        if (actionID == LearningGame.actionRefreshPremiumState && this.adManager.getPurchaseManager().isPremium(this.gameApp.getPlatformCode())) {
            this.refreshGameButtons();
        }

        // The banner load request is checked against getAdServiceProvider(), not the ad
        // controller's purchase manager used elsewhere, and the banner is shown through
        // getAdActions() instead of the navigator.
        if (actionID == LearningGame.actionLoadBanner && !this.gameApp.getAdServiceProvider().isPremium(this.gameApp.getPlatformCode())) {
            this.gameApp.getAdActions().showBannerAd();
        }

    }
}
