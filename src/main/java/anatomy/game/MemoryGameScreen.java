/*
 * Runs a picture-matching game with a four-card level chooser. create builds every widget on one
 * Stage, reads best times from the score tracker's "level-seconds" string joined by '^', and opens
 * the chooser through showHud. A chosen card leads to createGame, which shuffles two copies of
 * each picture for that level into boardTable. Tile taps gather two tiles in selectedCards, and
 * checkMatch either keeps them or flips them back through flipSelectedBack. Once every tile is
 * selected, saveScore compares elapsedSeconds, fed by the FrameTimer through onTick, with the
 * stored best and writes it back through persistScores. The card, tile, back, new-game and cancel
 * handlers share the inputEnabled flag, and Runnables at the end of animations turn it back on.
 */
package anatomy.game;

import app.chick.ParticleEffectHolder;
import app.chick.PausableGroup;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import app.ads.MessageDialog;
import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.store.StoreScreen;
import app.widgets.CircularProgress;
import app.widgets.FrameTimer;
import app.widgets.CompletionListener;
import app.widgets.SpeechBubble;
import app.widgets.TickListener;

import game.ui.widgets.LockedBadgeButton;
import game.ui.widgets.SelectableTile;
import game.ui.widgets.SkinAssets;
import game.ui.widgets.SkinPack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.audio.Sound;
import Y.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

/**
 * Implements TickListener so that the FrameTimer built in create can report elapsed seconds
 * through onTick.
 */
public class MemoryGameScreen extends BaseScreen implements TickListener {

    /**
     * Shared tap gate: level cards, board tiles and the back, new-game and cancel buttons drop
     * taps while it is false. It starts false. It becomes true through the Runnables ending
     * showHud's and animateBoardIn's chains, checkMatch after a match, flipSelectedBack,
     * allCardsMatchedReset and actionEnableInput.
     */
    boolean inputEnabled = false;
    /**
     * Set in create from remoteConfig.getShowConsole(): false when that is "0" in any case, true
     * otherwise. When true, the console label from game.getConsole() is added to the stage and
     * update() refreshes its text.
     */
    private boolean soundEnabled = false;
    private boolean firstFrame = true;
    /**
     * Picks which branch showOptions runs. It flips at the start of each call, before any
     * animation is queued.
     */
    private boolean optionsOpen = false;
    /**
     * Parsed from remoteConfig.getUiLanguage() with Integer.parseInt, so a non-numeric value
     * throws NumberFormatException in create. Every translate call passes 1 when it is 0 and 0
     * otherwise.
     */
    private int difficulty = 0;
    /**
     * Set first thing in dispose. hideBackButtonToolTips returns early once it is true, because
     * that method is reached from a Runnable that showBackButtonToolTips queues on menuButton.
     */
    private boolean disposed = false;
    private boolean activityResultReceived = false;
    private boolean adShown = false;

    /**
     * The four level cards built in create, one per badgeNames entry. Index i belongs to level i +
     * 1, which is why level lookups use currentLevel - 1.
     */
    public Array<LockedBadgeButton> cardButtons;
    private Array<Image> cardImages;
    String[] badgeNames;
    private Array<BitmapFont> disposables;
    private int flipCount = 0;
    private Image blankImage;
    /**
     * fillBackgroundTiles reads only element 1 of this array.
     */
    public String[] patternKidNames;
    /**
     * One-based level number, 1 to 4 once createGame has run. As a string it is the bestScores
     * key, and minus one it is the cardButtons index, so a value outside 1 to 4 makes
     * cardButtons.get throw.
     */
    int currentLevel;
    /**
     * This array and the three below hold the picture names for levels 1 to 4. createGame adds
     * each name twice, so the levels have 6, 12, 18 and 24 tiles.
     */
    String[] carrotNames;
    String[] fruitNames;
    String[] objectNames;
    String[] itemNames;

    /**
     * Holds the level chooser that showHud fills and animateBoardIn hides again. Input is switched
     * on from the end of the chains these two methods queue on it.
     */
    private Group fadeGroup;
    private Group particleGroup;
    /**
     * Carries the action chain that sets rewardPending again after actionCodeTwenty.
     */
    private Group rewardGroup;
    private Group overlayGroup;
    /**
     * Parent for cardTable when layoutCards runs with isReset false.
     */
    private Group tableHolder;
    /**
     * Holds the background tiles. create replaces this group once more before adding it to the
     * stage, and that later group is the one fillBackgroundTiles fills.
     */
    private Group tileGroup;
    private InputMultiplexer inputMultiplexer;
    private InputAdapter keyListener;
    LearningGame game;
    private ScreenNavigator navigator;
    AdController adManager;

    /**
     * Table of level cards shown inside fadeGroup as the chooser; layoutCards refills it from
     * cardButtons.
     */
    private Table cardTable;
    /**
     * Table holding the current game's tiles, refilled by createGame for each round.
     */
    public Table boardTable = new Table();

    /**
     * Counts of 480-unit background tiles across and up, computed in create.
     */
    private int rows, columns;

    // Camera and viewport
    private float viewWidth, viewHeight;

    // Skin and textures
    u0.o_2 textureAtlas;
    private SkinPack cardAssets;
    private Image tableBackground;
    private Image tableFill;

    // UI elements
    private Image foreground;
    private TextButton premiumLabel;
    private TextButton cancelButton;
    private TextButton levelButton;
    /**
     * Shows the formatted elapsed time; onTick updates it and createGame blanks it.
     */
    private TextButton timerLabel;
    /**
     * Its completion listener and its tap handler both start the timer through
     * allCardsMatchedReset.
     */
    private CircularProgress progressBar;
    private ImageButton newGameButton;
    private ImageButton menuButton, backButton, optionsButton, helpButton, deleteButton;

    Sound clickSound;

    /**
     * Every tile of the current game after shuffling. createGame rebuilds it, and allCardsMatched,
     * showProgressBar and allCardsMatchedReset walk it.
     */
    public Array<SelectableTile> cards = new Array<SelectableTile>();

    private String gameName;
    private Label analyticsLogger;

    private Image gradientBackground;
    private SpeechBubble startButton;

    private Image groundImage;
    private Image skyBackground;

    /**
     * Latest value passed to onTick; saveScore takes it as the finishing time in seconds.
     */
    public int elapsedSeconds;

    /**
     * Set by createGame to 5, 10, 15 or 20 for levels 1 to 4, and passed to progressBar.start once
     * the board appears.
     */
    public int pairsPerLevel = 5;

    /**
     * Tiles picked in the current turn. checkMatch compares entries 0 and 1, and both the match
     * branch and flipSelectedBack empty the list.
     */
    public Array<SelectableTile> selectedCards = new Array<SelectableTile>();

    /**
     * Lets showProgressBar show startButton only on the first board of this screen.
     */
    public boolean firstAnimation = true;

    /**
     * One-shot guard for flipSelectedBack. A mismatch schedules a flip for later, but a tap while
     * two tiles are still selected flips them at once; the flag then makes the scheduled call
     * return. A tap that finds exactly one tile selected clears it, and so does createGame.
     */
    boolean levelEnding = false;

    private Stage stage;
    /**
     * FrameTimer that reports seconds to onTick. render calls its update once per frame, and
     * allCardsMatchedReset restarts it.
     */
    private FrameTimer progressController;
    /**
     * Receives the current level's card from placeCurrentCard; the star emitters are positioned
     * from its coordinates.
     */
    Container<Actor> cardSlot;
    LockedBadgeButton firstCard;
    private Image sunburstGlow;
    private Image sunburst;
    private Image crescentImage;
    private Image gradientBG;

    /**
     * Reused by persistScores to build the saved score string.
     */
    StringBuilder scoreBuffer = new StringBuilder();
    private BitmapFont cancelFont;
    private BitmapFont timerBorder;

    /**
     * Best times keyed by level number as a string, "1" to "4", with seconds as string values. "0"
     * means no time is recorded, and saveScore always replaces it.
     */
    private HashMap<String, String> bestScores;
    private PausableGroup scoreStore;
    private boolean assetsUpdating;

    /**
     * Cleared by actionCodeNineteen and set again by a Runnable that fromMainActivity queues on
     * rewardGroup after actionCodeTwenty.
     */
    private boolean rewardPending = true;
    /**
     * Confetti tints, chosen by emitter index modulo the array length. The six emitters in
     * createParticleConvetti each get the entry at their own index.
     */
    private Color[] confettiColors = {Color.E, Color.s, Color.l, Color.x, Color.I, Color.I};
    /**
     * The purchase manager from game. It is added to the stage and used by fromMainActivity to
     * open the store.
     */
    private StoreScreen gameServices;
    private Array<ParticleEffectHolder> starParticles = new Array<ParticleEffectHolder>();
    private Array<ParticleEffectHolder> confettiParticles = new Array<ParticleEffectHolder>();

    /**
     * Leaves for the menu from a Runnable queued on the stage, with the branch chosen by
     * game.checkAdAvailability(). A result of 0 goes straight to GameMenuScreen, 3 goes to
     * OfflineAdScreen, and 1 shows an interstitial first and changes screen from its callback. Any
     * other value changes no screen. Each branch passes an InterstitialLoadingScreen along with
     * the target screen.
     */
    private void backToMenu () {

        navigator.clearInterstitialShowing ();

        stage.F(Actions.G(Actions.i(0.5f), Actions.A (new Runnable()  {

            @Override
            public void run () {

                if (MemoryGameScreen.this.game.checkAdAvailability () == 0)  {

                    game.getPlatformBridge ().changeScreen(new GameMenuScreen (game, navigator, adManager),
                            new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adManager));


                } else if (MemoryGameScreen.this.game.checkAdAvailability () == 3)  {

                    game.getPlatformBridge ().changeScreen(new OfflineAdScreen (game, navigator, adManager, LearningGame.levelThree),
                            new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adManager));

                } else if (game.checkAdAvailability () == 1)  {

                    navigator.showInterstitialAd (new Runnable () {

                        @Override
                        public void run () {

                            game.getPlatformBridge ().changeScreen(new GameMenuScreen (game, navigator, adManager),
                                    new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adManager));

                        }
                    });

                }

            }
        })));
    }

    /**
     * Only fills the picture and badge name arrays, sets currentLevel to 1, stores the
     * collaborators and hides the banner. The widgets, the stage and bestScores are built later in
     * create, so any method that touches them needs create to have run first.
     */
    public MemoryGameScreen(LearningGame game, ScreenNavigator controller, AdController adVisibilityController) {

        cardButtons = new Array<LockedBadgeButton>();
        cardImages = new Array<Image>();
        badgeNames = new String[]{"badgeOne", "badgeTwo", "badgeThree", "badgeFour"};
        disposables = new Array<BitmapFont>();
        patternKidNames = new String[]{"patternKid1", "patternKid2", "patternKid3"};
        currentLevel = 1;
        carrotNames = new String[]{"carrot", "watermelon", "strawberry"};
        fruitNames = new String[]{"apple", "banana", "eggplant", "pineapple", "orange", "tomato"};
        objectNames = new String[]{"bottle", "bread", "egg", "brocolli", "burger", "cactus", "car", "cheese", "donut"};
        itemNames = new String[]{"helichopter", "elephant", "giraffe", "icecream", "jacket", "lion", "friedfries", "pants", "plane", "rabbit", "lolipop", "shoes"};

        this.game = game;
        this.adManager = adVisibilityController;
        this.navigator = controller;
        this.navigator.hideBannerAd();

    }

    /**
     * Queues the closing part of the back-button hint on menuButton, using backButton.A() in its
     * offset. It returns at once when disposed is set.
     */
    private void hideBackButtonToolTips () {

        if (disposed)
            return;

        menuButton.k(Actions.s(
                Actions.H(Actions.n(0f, 4f, 0.1f, Interpolation.C), Actions.f(0.3f),
                        Actions.n(0f, -backButton.A() - 4f, 0.3f, Interpolation.t)),
                Actions.H(Actions.f(0.4f), Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t), Actions.B(0f, 0f))));

    }

    /**
     * Queues the back-button hint on menuButton, with a Runnable at the end of that chain that
     * calls hideBackButtonToolTips. It does nothing once getAppOpened() parses above 3.
     * Integer.parseInt throws NumberFormatException if that value is not a decimal integer.
     */
    private void showBackButtonToolTips () {

        if (Integer.parseInt (game.remoteConfig.getAppOpened()) > 3)
            return;

        menuButton.k(Actions.s(
                Actions.I(Actions.f(1.5f), Actions.n(0f, backButton.A() + 1f, 0.5f, Interpolation.C),
                        Actions.f(0.25f), Actions.n(0f, -5f, 0.25f, Interpolation.t)),
                Actions.J(Actions.f(1.5f), Actions.B(0.7f, 0.7f), Actions.D(1.0f, 1.0f, 0.5f, Interpolation.C),
                        Actions.f(14.0f), Actions.A (new Runnable ()  {
                            @Override
                            public void run () {
                                hideBackButtonToolTips ();
                            }
                        }))));

    }

    /**
     * Shows or hides the banner through the navigator according to the purchase manager's premium
     * flag. It is called from create and again on actionDialogClosed, reading the flag afresh each
     * time.
     */
    private void showBannerAds () {

        if (adManager.getPurchaseManager ().isPremium(game.getPlatformCode ())) {
            navigator.hideBannerAd();
        } else {
            navigator.showBannerAd ();
        }

    }

    /**
     * Toggles the option buttons, and optionsOpen flips before anything is queued, so a second tap
     * during the animations takes the other branch. Opening passes -90 to s0 on helpButton and
     * deleteButton, then gives them Actions.q targets left of their own L() from a Runnable.
     * helpButton's target is one K() plus 10 to the left and deleteButton's is two K() plus 20,
     * twice helpButton's. Closing gives both optionsButton's L() and N(). Every chain ends with
     * optionsButton.X1(false).
     */
    private void showOptions () {

        if (!optionsOpen) {

            optionsOpen = true;

            helpButton.s0 (-90);
            deleteButton.s0 (-90);

            optionsButton.k(Actions.s(Actions.x(360, 0.8f, Interpolation.C), Actions.A (new Runnable () {

                @Override
                public void run () {

                    helpButton.k(Actions.t(Actions.x(90, 0.8f, Interpolation.C),
                            Actions.D(1.0f, 1.0f, 0.8f, Interpolation.C),
                            Actions.G(Actions.q(helpButton.L() - helpButton.K () - 10,
                                    helpButton.N(), 0.8f, Interpolation.C), Actions.A (new Runnable () {

                                @Override
                                public void run() {
                                    optionsButton.X1(false);
                                }

                            }))));

                    deleteButton.k(Actions.t(Actions.x(90, 0.8f, Interpolation.C),
                            Actions.D(1.0f, 1.0f, 0.8f, Interpolation.C),
                            Actions.G(Actions.q(deleteButton.L() - deleteButton.K () * 2 - 20,
                                    deleteButton.N(), 0.8f, Interpolation.C), Actions.A (new Runnable () {

                                @Override
                                public void run() {
                                    optionsButton.X1(false);
                                }

                            }))));

                }

            })));

        } else {

            optionsOpen = false;

            optionsButton.k(Actions.s(Actions.x (-360, 0.8f, Interpolation.C), Actions.A (new Runnable () {

                @Override
                public void run () {

                    helpButton.k(Actions.t(Actions.x(-90, 0.8f, Interpolation.C),
                            Actions.D(0.95f, 0.95f, 0.8f, Interpolation.B),
                            Actions.G(Actions.q(optionsButton.L(),
                                    optionsButton.N(), 0.8f, Interpolation.B), Actions.A (new Runnable () {

                                @Override
                                public void run() {
                                    optionsButton.X1(false);
                                }

                            }))));

                    deleteButton.k(Actions.t(Actions.x(-90, 0.8f, Interpolation.C),
                            Actions.D(0.95f, 0.95f, 0.8f, Interpolation.B),
                            Actions.G(Actions.q(optionsButton.L(),
                                    optionsButton.N(), 0.8f, Interpolation.B), Actions.A (new Runnable () {

                                @Override
                                public void run() {
                                    optionsButton.X1(false);
                                }

                            }))));

                }

            })));
        }

    }

    private void showToolTips (int delay) {
    }

    /**
     * Acts on cardButtons.get(currentLevel - 1): it hides the padlock, calls setEnabled(false)
     * (the flag CardClickListener tests through isEnabled), and from a Runnable on cardSlot passes
     * a card to cardSlot.k1. The Runnable reads currentLevel when it runs, not when it is queued.
     * So when createGame calls this before changing currentLevel, the immediate steps act on the
     * previous level's card, while the Runnable picks up the new level.
     */
    public void placeCurrentCard () {
        LockedBadgeButton nextCardButton = cardButtons.get(currentLevel - 1);
        nextCardButton.k(Actions.D(game.isTablet () ? 0.8f : 1.0f, game.isTablet () ? 0.8f : 1.0f, 0.4f, Interpolation.w));
        nextCardButton.hidePadlock();
        nextCardButton.setEnabled(false);

        cardSlot.k(Actions.G(Actions.f(0.8f), Actions.A(new Runnable() {
            @Override
            public void run() {
                MemoryGameScreen.this.cardSlot.k1(cardButtons.get(currentLevel - 1));
            }
        })));
    }

    /**
     * Needs at least two entries in selectedCards, and compares the first two tiles' B() strings
     * ignoring case. createGame passes the same name to k0 for both copies of a picture. A match
     * keeps the tiles with markSelected, plays the correct sound when assetManager.H returns
     * non-null for its path, and saves the time once allCardsMatched is true. A mismatch plays
     * popNotMatch and leaves the pair in selectedCards until a Runnable on boardTable runs
     * flipSelectedBack, or until the next tile tap does.
     */
    public void checkMatch () {
        String firstCardKey = selectedCards.get(0).B();
        String secondCardKey = selectedCards.get(1).B();

        boolean matchFound = firstCardKey.equalsIgnoreCase(secondCardKey);
        if (matchFound) {

            selectedCards.get(0).markSelected();
            selectedCards.get(1).markSelected();
            selectedCards.clear ();

            if (game.analyticsTracker.assetManager.H(game.getSoundFolder() + "/correct" + game.getAudioExtension()) != null) {
                game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/correct" + game.getAudioExtension(), Sound.class).play();
            }

            // saveScore runs before the timer stops, using the last onTick value as the time.
            boolean isLastCard = allCardsMatched();
            if (isLastCard) {
                saveScore();
                progressController.stop();
            }
            inputEnabled = true;

        } else {

            if (game.analyticsTracker.assetManager.H(game.getSoundFolder() + "/popNotMatch" + game.getAudioExtension()) != null) {
                game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/popNotMatch" + game.getAudioExtension(), Sound.class).play();
            }
            boardTable.k (Actions.G (Actions.f(0.8f), Actions.A(new Runnable()  {
                @Override
                public void run() {
                    flipSelectedBack();
                }
            })));
        }

    }

    /**
     * Refills cardTable from cardButtons for the chooser. Each card gets t0(1.0f) and
     * setEnabled(true), which undoes placeCurrentCard's setEnabled(false), so the last level can
     * be picked again. Without premium, cards at index 2 and 3 get a padlock; these are the cards
     * CardClickListener turns away. Only isReset true calls L1 after index 1 and uses centred q0
     * values. False uses a y of half the table's A() plus 60 and moves the table into tableHolder.
     * The only call, in showHud, passes true.
     */
    public void layoutCards (boolean isReset) {

        cardTable.o();

        for (int i = 0; i < cardButtons.size; i++) {
            LockedBadgeButton card = cardButtons.get(i);
            card.t0(1.0f);
            card.setEnabled(true);
            cardTable.i1(card).I(card.K()).n(card.A()).r (15);

            if (isReset && i == 1) {
                cardTable.L1();
            }

            if (!game.getAdServiceProvider().isPremium(game.getPlatformCode ())) {
                if (i > 1)
                    cardButtons.get(i).showPadlock();
            }

        }

        cardTable.f1();

        if (isReset) {
            cardTable.q0(viewWidth / 2 - cardTable.K() / 2, viewHeight / 2 - cardTable.A() / 2);
            cardTable.b1 (true);
        } else {
            cardTable.q0 (viewWidth / 2 - cardTable.K() / 2, cardTable.A() / 2 + 60);
            cardTable.b1 (true);
            tableHolder.H0 (cardTable);
            cardTable.G0 ();
            System.out.println("allowaction: " +inputEnabled);
            foreground.q0 (cardTable.L (), cardTable.N () + cardTable.A ());
        }
    }

    /**
     * Runs when the last pair matches, and shows the new-game button before anything else,
     * whatever the outcome. The stored time counts as beaten when it is 0 or larger than
     * elapsedSeconds: stored 95 with 80 taken saves 80, while 95 taken keeps 95 and returns before
     * any celebration. A saved time updates the card's badge, queues Runnables for the star burst
     * and then the confetti and yay sound, and persists the map. Integer.parseInt throws
     * NumberFormatException if currentLevel has no entry.
     */
    public void saveScore () {

        int currentScore = Integer.parseInt(bestScores.get(String.valueOf(currentLevel)));

        showCompleteButton(true);

        System.out.println("currentScore");
        if (currentScore == 0  || elapsedSeconds < currentScore) {

            bestScores.put(String.valueOf(currentLevel), String.valueOf (elapsedSeconds));

        } else {

            System.out.println("not saved");
            return;

        }

        // Times of 3600 seconds or more show as "1hr+"; shorter ones go through formatSeconds.
        cardButtons.get(currentLevel - 1).setBadgeText((elapsedSeconds >= 60 * 60) ? "1hr+" : LearningGame.contentManager.formatSeconds(elapsedSeconds));
        cardButtons.get(currentLevel - 1).b1 (true);
        cardButtons.get(currentLevel - 1).k(Actions.I(Actions.f(1.0f), Actions.A(new Runnable() {
            @Override
            public void run() {

                emitParticlesStars();

            }
        }), Actions.f(0.8f), Actions.A(new Runnable() {
            @Override
            public void run() {

                startConfetti();

                if (game.analyticsTracker.assetManager.Y (game.getSoundFolder() +"/yay" + game.getAudioExtension(), Sound.class)) {

                    game.analyticsTracker.assetManager.I(game.getSoundFolder() +"/yay" + game.getAudioExtension(), Sound.class).play(0.75f);

                }

            }
        })));

        persistScores ();

    }

    /**
     * Clears tileGroup, then adds images of patternKidNames[1]. The image for (row, col) gets q0
     * values of col times its K() and row times its A().
     */
    public void fillBackgroundTiles(boolean isBgObtained) {
        int totalTiles = this.rows * this.columns;
        this.tileGroup.o();
        this.tileGroup.v0 (viewWidth, viewHeight);
        for (int row = 0; row < totalTiles; row++) {
            for (int col = 0; col < columns; col++) {
                Image bgImage = new Image(this.textureAtlas.K(this.patternKidNames[1]));
                bgImage.q0 (col * bgImage.K(), row * bgImage.A ());
                bgImage.k(Actions.b(0.4f));

                tileGroup.H0 (bgImage);
            }
        }
    }

    /**
     * Turns back every tile in selectedCards with deselect, empties the list and re-enables input.
     * Because of levelEnding, only the first call for a mismatched pair acts, since the tile tap
     * handler may call it before checkMatch's scheduled call arrives.
     */
    public void flipSelectedBack () {

        if (levelEnding)
            return;

        levelEnding = true;

        for (int i = 0; i < selectedCards.size; i++) {
            selectedCards.get(i).deselect();
        }
        selectedCards.clear();
        inputEnabled = true;
    }

    /**
     * Starts level difficultyLevel, which must be 1 to 4: any other value leaves getCurrentSet
     * null, and the tile loop throws NullPointerException. Before building tiles it calls p and M0
     * on boardTable, empties cards, stops the timer, hides the new-game button and blanks the
     * timer text. The shuffled tiles are laid out and given tap handlers. showProgressBar(true) is
     * then reached from a Runnable on boardTable, and animateBoardIn runs last.
     */
    public void createGame (int difficultyLevel) {

        System.out.println("-- createTheGame --: " + difficultyLevel);
        boardTable.p ();
        boardTable.M0 ();
        cards.clear();

        String[] getCurrentSet = null;

        // Called before currentLevel changes; see placeCurrentCard for how its Runnable still
        // picks up the new level.
        placeCurrentCard ();

        progressController.stop();

        showCompleteButton(false);

        timerLabel.f2("");

        levelEnding = false;
        currentLevel = difficultyLevel;

        if (difficultyLevel == 1) {

            getCurrentSet = this.carrotNames;
            pairsPerLevel = 5;

        }

        if (difficultyLevel == 2) {

            getCurrentSet = this.fruitNames;
            pairsPerLevel = 10;

        }

        if (difficultyLevel == 3) {

            getCurrentSet = this.objectNames;
            pairsPerLevel = 15;

        }

        if (difficultyLevel == 4) {

            getCurrentSet = this.itemNames;
            pairsPerLevel = 20;

        }

        // Every image is added twice so each one has a matching pair
        for (int tileIndex = 0; tileIndex < getCurrentSet.length * 2; tileIndex++){

            // tileIndex % length repeats the set: with the three level-1 names, indices 0 to 5
            // give names 0, 1, 2, 0, 1, 2.
            cards.add(new SelectableTile (game, cardAssets.getAtlas().H(getCurrentSet[tileIndex % getCurrentSet.length]), cardAssets.getAtlas().H(getCurrentSet[tileIndex % getCurrentSet.length])));
            cards.peek().k0 (getCurrentSet[tileIndex % getCurrentSet.length]);
            cards.peek().m0 (1);

        }

        // Shuffling happens before the loop below, so each tile's place in boardTable and its
        // captured index both follow the shuffled order.
        cards.shuffle ();

        for (int i = 0; i < cards.size; i++) {

            // Captured per tile so that each handler acts on the tile it was attached to.
            final int index = i;

            Cell<SelectableTile> cell = boardTable.i1(cards.get(i));
            cell.r(game.isTablet() ? 2f : 3f);

            // Tile tap handler. In order, it drops taps while input is off, and resets levelEnding
            // when exactly one tile is already selected. It flips a pending pair back and stops if
            // two are still selected, and ignores tiles already selected or whose icon's S1() is
            // false. Otherwise it selects the tile and calls checkMatch once two are selected.
            cards.get(i).getIcon().m(new ClickListener() {
                @Override
                public void k(InputEvent event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button);

                    if (!MemoryGameScreen.this.inputEnabled)
                        return;

                    if (selectedCards.size == 1) {
                        levelEnding = false;
                    }

                    // Reached while a mismatched pair waits for checkMatch's scheduled flip. This
                    // tap flips the pair immediately and does not count as a pick.
                    if (selectedCards.size >=2) {
                        flipSelectedBack ();
                        return;
                    }

                    if (cards.get(index).isSelected())
                        return;

                    if (!cards.get(index).getIcon().S1 ())
                        return;

                    cards.get(index).select();

                    selectedCards.add(cards.get(index));

                    if (selectedCards.size == 2) {
                        selectedCards.add(cards.get(index));
                        checkMatch ();
                    }

                }

            });

            // Calls boardTable.L1() after every cards.size / 3 tiles. The 6 tiles of level 1 give
            // a call after tiles 2, 4 and 6, and the 24 of level 4 a call after every eighth.
            if ((i + 1) % (cards.size / 3) == 0)
                boardTable.L1();

            cards.get(i).m0(1);

            cards.get(i).k (Actions.I (Actions.D (0.7f, 0.7f, 0.1f, Interpolation.o), Actions.A (new Runnable ()  {

                @Override
                public void run () {
                }
            }), Actions.x(360f, 1.0f, Interpolation.o), Actions.D (1.0f, 1.0f, 0.1f, Interpolation.o)));

        }

        boardTable.f1();

        boardTable.b1(true);

        boardTable.t0(game.isTablet() ? 0.75f : 0.6f);

        boardTable.q0 ((viewWidth / 2 - boardTable.K() * boardTable.H() / 2), (viewHeight / 2) - boardTable.A() * boardTable.H() / 2 + 20);

        boardTable.k(Actions.H(Actions.f(1.2f), Actions.A(new Runnable() {
            @Override
            public void run() {
                MemoryGameScreen.this.showProgressBar(true);
            }
        }), Actions.f(0.5f)));

        animateBoardIn();

        progressBar.complete();

    }

    /**
     * Re-applies each confetti emitter's tint by the same index rule as createParticleConvetti,
     * then calls P() on its effect. saveScore reaches it through a Runnable queued on the level
     * card.
     */
    public void startConfetti()  {

        for (int i = 0; i < confettiParticles.size; i++) {

            confettiParticles.get(i).setTint(convertColor(confettiColors[i % confettiColors.length]));
            confettiParticles.get(i).getEffect().P ();

        }

    }

    /**
     * Runs at the end of createGame and from the cancel button. It calls placeCurrentCard again,
     * now with currentLevel already set. From a Runnable on fadeGroup it passes 0 to fadeGroup.t0
     * and gives levelButton and cancelButton the same coordinates create gave them, so showHud can
     * bring them in again. It then enables input.
     */
    public void animateBoardIn ()  {

        placeCurrentCard ();

        fadeGroup.k(Actions.G(Actions.c(0f, 0.7f), Actions.A(new Runnable() {
            @Override
            public void run() {
                fadeGroup.t0 (0f);
                levelButton.q0(levelButton.L(), viewHeight);

                cancelButton.q0(viewWidth / 2 - cancelButton.K() / 2, -cancelButton.A() - 10);

                inputEnabled = true;

            }
        })));
    }

    /**
     * Copies color.a, b, c and d into a new four-element array in that order, the form setTint
     * takes. The array holds copies of the floats.
     */
    public float[] convertColor(Color color) {

        float[] rgba = new float[4];

        rgba[0] = color.a;
        rgba[1] = color.b;
        rgba[2] = color.c;
        rgba[3] = color.d;

        return rgba;

    }

    /**
     * Builds the whole screen and must run before any other method that touches widgets. The order
     * of steps matters: cardSlot is placed before the star emitters read its position, viewHeight
     * is set before the confetti emitters use it, and the input multiplexer is installed after all
     * listeners exist. It ends by opening the level chooser with showHud(false, true) and tiling
     * the background.
     */
    @Override
    public void create() {

        difficulty = Integer.parseInt(game.remoteConfig.getUiLanguage());

        loadAssets ();

        textureAtlas = game.analyticsTracker.R();

        tileGroup = new Group();

        // Any case of "0" turns the console off.
        if (game.remoteConfig.getShowConsole().equalsIgnoreCase ("0")) {
            soundEnabled = false;
        } else {
            soundEnabled = true;
        }

        difficulty = Integer.parseInt(game.remoteConfig.getUiLanguage());

        // Retrieve best scores
        String rawScore = game.getScoreTracker().getGameMatcher();
        // The stored string looks like "1-95^2-0^3-0^4-0". '^' separates levels and is escaped
        // because it is a regex anchor, and '-' separates the level from its seconds. An entry
        // without '-' makes index[1] throw ArrayIndexOutOfBoundsException, and the badge code
        // below needs keys "1" to "4".
        String[] rawGameScoreString = rawScore.split("\\^");
        System.out.println("gameMatcher: " + game.getScoreTracker().getGameMatcher());

        bestScores = new HashMap<String, String>();

        // Parse best scores
        for (int i = 0; i < rawGameScoreString.length; i++){
            String index[] = rawGameScoreString[i].split("-");
            // A later entry with the same level key replaces the earlier one in the map.
            bestScores.put(index[0], index[1]);
        }

        for (Map.Entry<String, String> entry : bestScores.entrySet()) {
            System.out.println("KeyX = " + entry.getKey() + ", ValueX = " + entry.getValue());
        }

        cardAssets = new SkinPack(game);
        SkinAssets skinAssets = game.getShareHelper();

        stage = new Stage(new y0.b_2(game.getScreenWidth(), game.getScreenHeight()));
        game.analyticsTracker.assetManager.G();
        // viewWidth and viewHeight come from the stage and feed most of the layout arithmetic that
        // follows.
        viewWidth = stage.b0();
        viewHeight = stage.X();

        final MessageDialog dialog = new MessageDialog(game);

        // Calculate rows and columns of background tiles based on screen size
        columns = (int) Math.ceil(viewWidth / 480f);
        // Both counts round up: a 1280 by 720 view gives ceil(2.67) = 3 columns and ceil(1.5) = 2
        // rows.
        rows = (int) Math.ceil(viewHeight / 480f);

        blankImage = new Image(skinAssets.getDefaultRect());
        blankImage.h0 (new  Color(0, 0, 0, 0));
        blankImage.v0 (0, 0);

        skyBackground = new Image(game.getSkin ().K("boxWhite"));
        skyBackground.h0(Color.n("7fd4ff"));
        skyBackground.v0 (stage.b0(), stage.X());
        skyBackground.q0(0, 0);

        gradientBackground = new Image(game.getSkin ().K("boxWhite"));
        gradientBackground.h0(Color.n("a6c198"));
        gradientBackground.v0 (300, game.isTablet() ? 100 : 56);
        gradientBackground.q0(this.viewWidth / 2 - gradientBackground.K() / 2, 0f);

        gradientBG = new Image(game.getSkin ().H("gradationBG"));
        gradientBG.h0(Color.n("00acff"));
        gradientBG.m0(1);
        gradientBG.v0(this.viewWidth +  40, this.viewHeight + 40);
        gradientBG.q0(stage.b0() / 2 - gradientBG.K() / 2, stage.X() / 2 - gradientBG.A() / 2);

        groundImage = new Image(game.getSkin ().J("landMultiPurpose"));
        groundImage.h0(Color.n("89d9fe"));
        groundImage.v0(stage.b0(), 64);
        groundImage.q0(0, 0);

        Image boat = new Image(game.getSkin ().K("boat"));
        boat.q0(0, groundImage.N() + groundImage.A() - 10);

        boat.k(Actions.k(Actions.G(Actions.p(this.viewWidth + 100, boat.N(), 200f), Actions.o(-500, boat.N()))));

        Image palmTree = new Image(game.getSkin ().K("islandPalmTree"));
        palmTree.q0(this.viewWidth - palmTree.K() - 40 - game.getSafeInsetMax() , 30);

        Image tent = new Image(game.getSkin ().K("tent"));
        tent.q0(palmTree.L() - tent.K() - 20, palmTree.N() + 10);

        tableBackground = new Image(game.getSkin ().K("boxWhite"));
        tableBackground.h0(LearningGame.contentManager.hexToColor("ffdfd9", 1.0f));
        tableBackground.v0 (this.viewWidth + 40, this.viewHeight + 40);
        this.tableBackground.q0(this.viewWidth / 2 - tableBackground.K() / 2, this.viewHeight / 2 - tableBackground.A() / 2);

        foreground = new Image(game.getSkin ().K("boxWhite"));
        foreground.h0(Color.E);
        foreground.v0 (this.viewWidth + 40, this.viewHeight + 40);
        foreground.q0(this.viewWidth / 2 - tableBackground.K() / 2, this.viewHeight / 2 - tableBackground.A() / 2);

        sunburst = new Image(game.getSkin ().K("sunburst"));
        sunburst.q0(this.viewWidth / 2 - sunburst.K() / 2, this.viewHeight / 2 - sunburst.A() / 2);
        sunburst.m0(1);
        sunburst.h0(LearningGame.contentManager.hexToColor("ffbaad", 1.0f));
        sunburst.t0(3f);

        timerBorder = LearningGame.contentManager.generateFontWithOutline(22,AudioBookManager.fontMilky, 1.0f, Color.n("4a623d"));
        // Every font generated in create goes into disposables, so that dispose frees it.
        disposables.add(timerBorder);

        TextButton.TextButtonStyle timerButtonStyle = new TextButton.TextButtonStyle ();
        timerButtonStyle.p = timerBorder;
        timerButtonStyle.q = Color.n("faf5ec");
        timerButtonStyle.a = game.getSkin ().H("digitalTimerBG");
        timerLabel = new TextButton(
                "00", timerButtonStyle);
        timerLabel.b1(true);
        timerLabel.t0(1.0f);
        timerLabel.m0(1);
        timerLabel.b2().v(10);
        timerLabel.q0 (this.viewWidth / 2 - timerLabel.K() / 2, game.isTablet() ? 60 : 40);

        timerLabel.m (new ClickListener() {

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

            }
        });

        BitmapFont levelFont = LearningGame.contentManager.generateFontWithOutline(20,AudioBookManager.fontMilky, 1.0f, Color.n("471e0d"));
        disposables.add(levelFont);

        TextButton.TextButtonStyle levelStyle = new TextButton.TextButtonStyle ();
        levelStyle.p = levelFont;
        levelStyle.q = Color.n("fef2d5");
        levelStyle.a = textureAtlas.H("recWoodenPlank");
        levelButton = new TextButton(game.getAudioHelper ().translate("chooseLevel", difficulty == 0 ? 1 : 0), levelStyle);

        levelButton.x0 (Touchable.disabled);
        levelButton.f1();
        levelButton.q0(this.viewWidth / 2 - levelButton.K() / 2, this.viewHeight);

        BitmapFont fn = LearningGame.contentManager.generateFont(game.isTablet() ? 22 : 20, AudioBookManager.fontMilky);
        disposables.add(fn);

        TextButton.TextButtonStyle premiumTextStyle = new TextButton.TextButtonStyle ();
        premiumTextStyle.p = fn;
        premiumTextStyle.a = game.getSkin ().H("rounded15");

        premiumLabel = new TextButton("Premium Only", premiumTextStyle);
        premiumLabel.h0(Color.I);
        // The second q0 value, -A(), matches the value hidePremiumLabel's chain starts and ends
        // with.
        premiumLabel.q0(this.viewWidth / 2 - premiumLabel.K() / 2, -this.premiumLabel.A());

        premiumLabel.b2().r(-15);

        scoreStore = new PausableGroup();

        crescentImage = new Image(game.getSkin ().K("crescent"));
        crescentImage.q0(40, viewHeight - crescentImage.A() - 40);

        // May be null; each handler checks it before playing.
        clickSound = game.analyticsTracker.assetManager.I (Assets.CLICK_SOUND, Sound.class);

        backButton = new ImageButton(skinAssets.getControlButtons());

        backButton.m0(1);
        backButton.b1(true);

        // Back button. It returns super.i(...) on every path, so the base ClickListener still sees
        // the event. Only when backButton.S1() is false and input is on does it disable input,
        // play the click and reach backToMenu through a Runnable in the button's chain.
        backButton.m(new ClickListener () {

            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {

                if (backButton.S1 ())
                    return super.i (event, x, y, pointer, button);

                if (!inputEnabled)
                    return super.i (event, x, y, pointer, button);

                inputEnabled = false;

                if (clickSound != null)
                    clickSound.play ();

                backButton.k(Actions.H(Actions.B(0.85f, 0.85f), Actions.D (1.0f, 1.0f, 0.7f, Interpolation.R),
                        Actions.A(new Runnable()  {

                            @Override
                            public void run()  {

                                backToMenu();

                            }
                        })));

                return super.i (event, x, y, pointer, button);
            }

        });

        backButton.q0(20, 20);

        backButton.X1 (false);

        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();

        style.p = game.getSkin().H("newGame");

        newGameButton = new ImageButton (style);

        newGameButton.b1(true);
        newGameButton.m0(1);

        // New-game button: gated like the back button, then it restarts the current level with
        // createGame(currentLevel).
        newGameButton.m(new ClickListener() {

            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {

                if (newGameButton.S1())
                    return super.i(event, x, y, pointer, button);

                if (!inputEnabled)
                    return super.i(event, x, y, pointer, button);

                inputEnabled = false;

                if(clickSound != null)
                    clickSound.play();

                newGameButton.k(Actions.H(Actions.B(0.85f, 0.85f), Actions.D (1.0f, 1.0f, 0.7f, Interpolation.R),
                        Actions.A(new Runnable ()  {

                            @Override
                            public void run () {
                                createGame(currentLevel);
                            }
                        })));

                return super.i (event, x, y, pointer, button);

            }
        });

        newGameButton.t0 (0.0f);
        newGameButton.f1();

        showCompleteButton(false);

        cancelFont = LearningGame.contentManager.generateFontWithOutline(game.isTablet() ? 14 : 18,AudioBookManager.fontMilky, 1.0f, Color.B);
        disposables.add(cancelFont);

        TextButton.TextButtonStyle cancelButtonStyle = new TextButton.TextButtonStyle ();
        cancelButtonStyle.p = cancelFont;
        cancelButtonStyle.a = game.getSkin ().H("rounded15");

        cancelButton = new TextButton(game.getAudioHelper ().translate("cancel".toLowerCase(), difficulty == 0 ? 1 : 0), cancelButtonStyle);
        cancelButton.b2().x (25);
        cancelButton.b2().w (25);
        cancelButton.f1();
        cancelButton.b1 (true);
        cancelButton.h0(Color.I);
        cancelButton.m0(1);

        // Cancel button: gated like the back button, then it calls animateBoardIn, which
        // re-enables input without calling createGame.
        cancelButton.m(new ClickListener() {

            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {

                if (cancelButton.S1())
                    return super.i(event, x, y, pointer, button);

                if (!inputEnabled)
                    return super.i(event, x, y, pointer, button);

                inputEnabled = false;

                if(clickSound != null)
                    clickSound.play();

                cancelButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D (1.0f, 1.0f, 0.4f, Interpolation.R),
                        Actions.A(new Runnable ()  {

                            @Override
                            public void run () {

                                animateBoardIn ();

                            }
                        })));

                return super.i (event, x, y, pointer, button);
            }
        });

        this.cancelButton.q0(this.viewWidth / 2 - cancelButton.K() / 2, -this.cancelButton.A () - 10);
        menuButton = new ImageButton(skinAssets.getBackButton());
        menuButton.q0(backButton.L() + backButton.K() / 2 - this.menuButton.K() / 2, backButton.N() + backButton.A () / 2 - this.menuButton.A () / 2);

        menuButton.t0 (0.0f);
        menuButton.b1 (true);
        menuButton.m0(1);
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase ("0")) {
            menuButton.V1 (true);
        } else {
            menuButton.V1 (false);
        }
        menuButton.X1 (true);

        optionsButton = new ImageButton (skinAssets.getMenuButton());
        optionsButton.m0(1);
        optionsButton.b1(true);

        // Options button: it has no inputEnabled check, so it still works while other taps are
        // blocked. It skips only when optionsButton.S1() is true.
        optionsButton.m(new ClickListener() {

            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {

                if (optionsButton.S1())
                    return super.i(event, x, y, pointer, button);

                if(clickSound != null)
                    clickSound.play();

                showOptions ();

                return super.i (event, x, y, pointer, button);

            }
        });

        optionsButton.q0(viewWidth - optionsButton.K() - 20, 20);

        deleteButton = new ImageButton (skinAssets.getDeleteButton());
        deleteButton.m0(1);
        deleteButton.b1(true);

        deleteButton.m(new ClickListener() {

            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {

                // Checks the options button's state, not the delete button's own. Confirming the
                // dialog is expected to arrive as actionResetScore in fromMainActivity.
                if (optionsButton.S1())
                    return super.i(event, x, y, pointer, button);

                if(clickSound != null)
                    clickSound.play();

                dialog.show("", game.getAudioHelper ().translate("deleteThisLevelImageMatchingScore", difficulty == 0 ? 1 : 0), game.getAudioHelper ().translate("yes", difficulty == 0 ? 1 : 0), game.getAudioHelper ().translate("no", difficulty == 0 ? 1 : 0), (game.isTablet() ? MessageDialog.Size.SMALL : MessageDialog.Size.MEDIUM).getValue());

                return super.i (event, x, y, pointer, button);

            }
        });

        deleteButton.q0(viewWidth - optionsButton.K() - 20,  20);

        helpButton = new ImageButton (skinAssets.getChangeLevelButton());
        helpButton.m0(1);
        helpButton.b1(true);

        // Help button: it has no S1() or inputEnabled check. It opens the chooser again through
        // showHud(true, false), which places cancelButton at y 30 but queues no move for
        // levelButton.
        helpButton.m(new ClickListener() {

            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {

                if (clickSound != null)
                    clickSound.play();

                showToolTips (0);
                showHud (true, false);

                return super.i (event, x, y, pointer, button);

            }
        });

        helpButton.q0(viewWidth - helpButton.K() - 20, 20);

        // Both paths return false, so this listener never marks a key as handled.
        keyListener = new InputAdapter()  {
            @Override
            public boolean keyDown(int keycode) {

                if (backButton.S1())
                    return false;

                return false;
            }
        };

        cardTable = new Table();

        // Builds the four level cards. Each listener gets the zero-based j, which
        // NextLevelRunnable turns into level j + 1.
        for (int j = 0; j < this.badgeNames.length; j++) {

            LockedBadgeButton card = new LockedBadgeButton(game, cardAssets.getAtlas().H(this.badgeNames[j]));
            cardButtons.add(card);
            card.k0(this.badgeNames[j]);

            // Needs an integer entry for level j + 1 in bestScores, or Integer.parseInt throws
            // NumberFormatException. Times of 3600 seconds or more read "1hr+".
            card.setBadgeText((Integer.parseInt(bestScores.get(String.valueOf(j + 1))) >= 60 * 60) ? "1hr+" : LearningGame.contentManager.formatSeconds(Integer.parseInt(bestScores.get(String.valueOf(j + 1)))));

            card.getBackground().m(new CardClickListener(this, card, j));

        }

        BitmapFont fnt = LearningGame.contentManager.generateFontWithOutline(game.isTablet() ? 14 : 18,AudioBookManager.fontMilky, 1.0f, Color.I);
        disposables.add(fnt);

        Label.LabelStyle style1 = new Label.LabelStyle();
        style1.a = fnt;

        cardSlot = new Container<Actor>();
        cardSlot.v0(80, 104);
        // cardSlot is placed before createParticleStars runs, because that method reads its
        // coordinates.
        cardSlot.q0(game.isTablet() ? 5 : 20, viewHeight - cardSlot.A() - (game.isTablet() ? 5 : 20));

        firstCard = cardButtons.get(0);

        sunburstGlow = new Image(game.getSkin ().H("sunburstGradationIn"));
        sunburstGlow.h0(Color.n("fdfcd8"));
        sunburstGlow.v0(this.viewWidth * 0.7f, this.viewWidth * 0.7f);
        sunburstGlow.q0(this.viewWidth / 2- sunburstGlow.K() / 2, this.viewHeight / 2- sunburstGlow.A() / 2);

        fadeGroup = new Group ();
        tableHolder = new Group();

        tableFill = new Image(game.getSkin ().H("boxWhite"));

        progressBar = new CircularProgress (20, Color.E, Color.A, false, 10.0f);
        // These q0 values use the same formula showCompleteButton uses for newGameButton.
        progressBar.q0(timerLabel.L() + timerLabel.K() + 20, timerLabel.N() + timerLabel.A() / 2 - progressBar.A () / 2);
        progressBar.t0(0.0f);
        progressBar.m0(1);

        // Tapping progressBar calls complete() and then allCardsMatchedReset directly.
        // startButton, pointed at progressBar, carries the startGameImmediately text.
        progressBar.m (new ClickListener() {

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {

                super.k(event, x, y, pointer, button);

                progressBar.complete();
                allCardsMatchedReset ();

            }
        });

        startButton = new SpeechBubble(game, game.getAudioHelper ().translate("startGameImmediately", difficulty == 0 ? 1 : 0), textureAtlas);
        startButton.f1();
        startButton.pointAt(progressBar, 16);

        // Passing this makes onTick receive the timer's seconds.
        progressController = new FrameTimer(this);

        // Completion reaches allCardsMatchedReset, the same method that a tap on the bar calls.
        progressBar.setCompletionListener(new CompletionListener() {
            @Override
            public void onComplete() {
                allCardsMatchedReset();
            }
        });

        particleGroup = new Group ();

        createParticleStars ("starSpreadNeo.p");
        createParticleConvetti ("convetti.p");

        inputMultiplexer = new InputMultiplexer();
        rewardGroup = new Group ();

        overlayGroup = new Group ();
        overlayGroup.q0 (0, 0);
        tileGroup = new Group ();
        stage.G(skyBackground);
        stage.G(tileGroup);
        stage.G (boardTable);
        stage.G(startButton);
        stage.G(particleGroup);
        stage.G(tableHolder);
        stage.G(menuButton);
        stage.G(backButton);
        stage.G(helpButton);
        stage.G(deleteButton);
        stage.G(optionsButton);
        stage.G(cardSlot);
        stage.G(timerLabel);
        stage.G(progressBar);
        stage.G(newGameButton);
        stage.G(rewardGroup);
        stage.G(dialog);
        stage.G(game.getPurchaseManager());
        stage.G(game.getFruitMatchScreen());
        game.getFruitMatchScreen().loadLevel();
        stage.G(fadeGroup);
        stage.G(premiumLabel);
        stage.G(overlayGroup);
        overlayGroup.H0(game.getInterstitialAdHelper ());
        gameServices = game.getPurchaseManager();
        stage.G (gameServices);
        analyticsLogger = game.getConsole();

        if (soundEnabled) {
            stage.G(analyticsLogger);
        }

        adManager.getPurchaseManager().isPremium(game.getPlatformCode ());

        // Input goes through a multiplexer with the stage first, so widgets see events before
        // keyListener. InputMultiplexer stops at the first processor that returns true.
        Gdx.input.setInputProcessor(null);

        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor (keyListener);

        Gdx.input.setInputProcessor(inputMultiplexer);

        // 4 is the Android back key
        Gdx.input.setCatchKey(4, true);

        // Built once here and reused by every update call.
        gameName = game.buildMediaReport();

        // The Runnable at the end of this chain logs the GameMatchingImages event through the
        // navigator.
        stage.F(Actions.J(Actions.i(0f),
                Actions.f(1f),
                Actions.h (1.8f, Interpolation.a),
                Actions.f(4f),
                Actions.A (new Runnable ()  {

                    @Override
                    public void run () {
                        navigator.logEvent ("GameMatchingImages");
                    }

                })));

        showBannerAds();

        showBackButtonToolTips ();

        // Opens the level chooser for the first time; isFirstTime true queues levelButton's move
        // above cardTable.
        showHud (false, true);

        fillBackgroundTiles (true);

    }

    /**
     * Empties confettiParticles, then builds six emitters from the confetti effect file. Each is
     * tinted confettiColors[i % 6], given q0(0, viewHeight) and added to particleGroup, and
     * startConfetti later re-tints them and calls P().
     */
    public void createParticleConvetti (String particleName) {

        confettiParticles.clear();

        for (int i = 0; i < 6; i++) {

            confettiParticles.add(new ParticleEffectHolder("particleffects/convettiAnatomi.p"));

            confettiParticles.peek().setTint(convertColor(confettiColors[i % confettiColors.length]));

            confettiParticles.peek().q0 (0, viewHeight);

            particleGroup.H0 (confettiParticles.peek());

        }

    }

    /**
     * Adds four star emitters from particleffects/ plus particleName, tinted in order by the four
     * listed colors. Each gets q0 values of cardSlot.L() + K()/2 and N() + A()/2, the slot that
     * holds the level card.
     */
    public void createParticleStars (String particleName) {

        Color[] colors = {Color.l, Color.E, Color.x, Color.s};

        for (int i = 0; i < 4; i++) {

            starParticles.add(new ParticleEffectHolder("particleffects/" + particleName));

            starParticles.peek().setTint(convertColor(colors[i]));

            starParticles.peek().q0 (cardSlot.L() + cardSlot.K() / 2 + 0f, cardSlot.N() + cardSlot.A() / 2);

            particleGroup.H0 (starParticles.peek());

        }

    }

    /**
     * Returns false at the first tile whose isSelected() is false and true otherwise, including
     * for an empty cards list. checkMatch calls it only after a match.
     */
    public boolean allCardsMatched () {
        boolean isComplete = false;
        for (int i = 0; i < cards.size; i++) {
            isComplete = cards.get(i).isSelected();
            if (!isComplete) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets disposed first, so that a queued hideBackButtonToolTips returns. It then frees the
     * progress bar, skin pack, both emitter sets, every collected font, the level cards and the
     * atlas. It releases the assets loadAssets queued, and disposes the stage last.
     */
    @Override
    public void dispose()  {

        disposed = true;

        progressBar.dispose();

        cardAssets.dispose();

        for (int i = 0; i < confettiParticles.size; i++) {

            confettiParticles.get(i).disposeEffect();

        }

        Iterator<BitmapFont> itr = disposables.iterator();

        while (itr.hasNext()) {
            BitmapFont cell = (BitmapFont) itr.next();
            cell.dispose();
        }
        // After clearing, a second dispose call finds no fonts in the list to free again.
        disposables.clear();

        for (int i = 0; i < cardButtons.size; i++) {
            cardButtons.get(i).dispose();
        }

        for (int i = 0; i < starParticles.size; i++) {
            starParticles.get(i).disposeEffect();

        }

        // Dispose skin
        textureAtlas.dispose();
        game.analyticsTracker.V0();
        // Dispose speech bubble
        startButton.animateIn();

        releaseAssets ();
        // Dispose stage
        stage.dispose();

    }

    /**
     * Queues the object atlas and seven sounds, each only when assetManager.Y reports it absent,
     * then calls G(). Sound paths are the game's sound folder, "/name" and the audio extension,
     * and releaseAssets walks the same eight paths.
     */
    public void loadAssets () {

        if (!game.analyticsTracker.assetManager.Y("skin/randomobjects.pack", TextureAtlas.class)) {
            game.analyticsTracker.assetManager.Z("skin/randomobjects.pack", TextureAtlas.class);
        }

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class);
        }

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/wrong" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/wrong" + game.getAudioExtension(), Sound.class);
        }

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/shuffle1" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/shuffle1" + game.getAudioExtension(), Sound.class);
        }

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/popNotMatch" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/popNotMatch" + game.getAudioExtension(), Sound.class);
        }

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/correct" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/correct" + game.getAudioExtension(), Sound.class);
        }

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/completeGame" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/completeGame" + game.getAudioExtension(), Sound.class);
        }

        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/highScore" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/highScore" + game.getAudioExtension(), Sound.class);
        }

        game.analyticsTracker.assetManager.G ();

    }

    /**
     * Calls P() on each star emitter and passes the current level's card to shakeImage with
     * intensity 1.3 and duration 0.5. It plays the highScore sound when assetManager.H returns
     * non-null for its path.
     */
    public void emitParticlesStars () {

        for (int i = 0; i < starParticles.size; i++) {
            starParticles.get(i).getEffect().P ();

        }

        shakeImage (cardButtons.get(currentLevel - 1), 1.3f, 0.5f);

        if (game.analyticsTracker.assetManager.H(game.getSoundFolder() + "/highScore" + game.getAudioExtension()) != null) {
            game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/highScore" + game.getAudioExtension(), Sound.class).play();
        }

    }

    /**
     * Writes bestScores back in the format create parses. Keys are read as "1" up to the map's
     * size, so levels must be numbered from 1 without gaps. For example,
     * {"1":"80","2":"0","3":"0","4":"0"} becomes "1-80^2-0^3-0^4-0^", and dropping the final '^'
     * gives "1-80^2-0^3-0^4-0". It then refreshes the current card's badge from the stored value,
     * with elapsedSeconds used for the "1hr+" test.
     */
    public void persistScores () {

        scoreBuffer.clear();

        // Stored as "level-seconds^" entries; the trailing '^' is removed before saving
        for (int i = 0; i < bestScores.size(); i++) {

            scoreBuffer.append((i + 1) + "-" + bestScores.get(String.valueOf(i + 1)) +
                    "^");
        }

        game.getScoreTracker().setGameMatcher(scoreBuffer.deleteCharAt(scoreBuffer.length - 1).toString());

        cardButtons.get(currentLevel - 1).setBadgeText((elapsedSeconds >= 60 * 60) ? "1hr+" : LearningGame.contentManager.formatSeconds(Integer.parseInt(bestScores.get(String.valueOf(currentLevel)))));

    }

    /**
     * Handles platform callbacks. Several codes can act in one call, and every call marks a result
     * as received and an ad as shown. actionResetScore resets the current level's best time to 0 and
     * persists it.
     */
    @Override
    public void fromMainActivity(int action) {

        if (action == LearningGame.actionResetScore) {

            bestScores.put(String.valueOf(currentLevel), "0");
            System.out.println("DELETE_BEST_SCORE");
            persistScores();

        }

        if (action == LearningGame.actionLoadBanner) {

            if (!game.getAdServiceProvider().isPremium(game.getPlatformCode ())) {
                game.getAdActions().hideBannerAd();
            }

        }

        // Takes the same path as the back button, but without its inputEnabled and S1() checks.
        if (action == LearningGame.actionBackToMenu) {

            backToMenu ();

        }

        if (action == LearningGame.actionPremiumPurchased) {

            game.getInterstitialAdHelper ().dismiss(LearningGame.actionNone);

        }

        if (action == LearningGame.actionOpenStore ) {

            gameServices.showStore(0);

        }

        activityResultReceived = true;

        adShown = true;

        if (action == LearningGame.actionEnableInput ) {

            inputEnabled = true;

        }

        if (action == LearningGame.actionRewardEarned) {

            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper ().dismiss(LearningGame.actionNone);

        }

        if (action == LearningGame.actionCodeNineteen) {
            rewardPending = false;
        }

        // The Runnable that sets rewardPending again is queued on rewardGroup, which create
        // builds; before create the group is null and nothing is queued.
        if (action == LearningGame.actionCodeTwenty) {
            if (rewardGroup != null) {
                rewardGroup.k(Actions.G(Actions.f(30), Actions.A (new Runnable() {
                    @Override
                    public void run() {
                        rewardPending = true;
                    }
                })));

            }
        }

        // showBannerAds reads the premium flag afresh on each call.
        if (action == LearningGame.actionDialogClosed ) {
            showBannerAds ();
        }

    }

    /**
     * Calls progressBar.p(), then queues an action chain on the bar. With isRunning true, every
     * tile first gets deselectTile. A Runnable at the end of that chain shows startButton on the
     * first board only and calls progressBar.start(pairsPerLevel). allCardsMatchedReset passes
     * false.
     */
    public void showProgressBar (boolean isRunning) {

        progressBar.p ();

        if (isRunning) {

            for (int i = 0; i < cards.size; i++) {
                cards.get(i).deselectTile();
            }

            progressBar.k(Actions.J(Actions.D (1.1f, 1.1f, 0.4f, Interpolation.w), Actions.f(0.3f),
                    Actions.D (1.0f, 1.0f, 0.2f, Interpolation.w), Actions.f(0.4f), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (firstAnimation) {
                        startButton.showAfterDelay(0f, 4f);
                        firstAnimation = false;
                    }
                    progressBar.start(pairsPerLevel);
                }
            })));

        } else {
            progressBar.k(Actions.I(Actions.D ( 1.1f, 1.1f, 0.4f, Interpolation.w), Actions.f(0.2f),
                    Actions.D (0.0f, 0.0f, 0.2f, Interpolation.w), Actions.f(0.4f)));
        }

    }


    /**
     * Gives newGameButton the same q0 formula progressBar uses, then queues one of two chains;
     * only the isCompleted chain has a Runnable, which plays the completeGame sound when the asset
     * manager returns it. create and createGame pass false, and saveScore passes true.
     */
    public void showCompleteButton (boolean isCompleted) {

        newGameButton.q0(timerLabel.L() + timerLabel.K() + 20, timerLabel.N() + timerLabel.A() / 2 - newGameButton.A () / 2);

        if (isCompleted) {
            newGameButton.k(Actions.H(Actions.f(0.5f), Actions.A(new Runnable()  {
                @Override
                public void run()  {

                    if (game.analyticsTracker.assetManager.H(game.getSoundFolder() + "/completeGame" + game.getAudioExtension()) != null) {
                        game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/completeGame" + game.getAudioExtension(), Sound.class).play();
                    }
                }
            }), Actions.D (1.0f, 1.0f, 0.2f, Interpolation.w)));
        } else {
            newGameButton.k(Actions.F (Actions.D (0.0f, 0.0f, 0.2f, Interpolation.w)));
        }

    }

    /**
     * Rebuilds the level chooser in fadeGroup. It sizes and colours tableFill and refills
     * cardTable through layoutCards(true), which also re-enables every card. It then adds
     * tableFill, sunburstGlow, levelButton, cancelButton and cardTable to fadeGroup in that order,
     * and input is turned on by a Runnable at the end of fadeGroup's chain. showCancel gives
     * cancelButton a y of 30 instead of -A() - 10. isFirstTime queues levelButton's move to
     * cardTable's N() + A() plus 40 on tablets, or 20 otherwise.
     */
    public void showHud (boolean showCancel, boolean isFirstTime) {

        fadeGroup.v0(viewWidth, viewHeight);
        fadeGroup.t0(1);
        sunburstGlow.m0(1);
        sunburstGlow.k(Actions.k(Actions.w(5f, 1f)));
        tableFill.v0(viewWidth, viewHeight);
        tableFill.q0(viewWidth / 2 - tableFill.K() / 2 , viewHeight / 2 - tableFill.A() / 2);
        tableFill.h0(Color.n("ffddd0"));
        layoutCards (true);

        fadeGroup.H0(tableFill);
        fadeGroup.H0(sunburstGlow);
        fadeGroup.H0(levelButton);
        fadeGroup.H0 (cancelButton);
        fadeGroup.H0(cardTable);

        fadeGroup.k (Actions.H(Actions.B(1.0f, 1.0f), Actions.d (1.0f, 0.4f, Interpolation.o), Actions.A(new Runnable()  {
            @Override
            public void run()  {
                inputEnabled = true;
            }
        })));

        System.out.println("tableBadges getScaleY:" + cardTable.H());
        System.out.println("tableBadges:" + cardTable.A());

        if (showCancel) {
            cancelButton.q0(viewWidth / 2 - cancelButton.K() / 2, 30);
        }

        if (isFirstTime) {
            levelButton.k(Actions.G(Actions.f(1),
                    Actions.q(levelButton.L(),
                            cardTable.N() + cardTable.A() + (game.isTablet() ? 40 : 20), 0.4f, Interpolation.o)));
        }

    }

    /**
     * Called by the FrameTimer. It stores the seconds for saveScore and shows them on timerLabel
     * through formatSeconds.
     */
    @Override
    public void onTick(int seconds) {
        elapsedSeconds = seconds;
        System.out.println("elapsedSeconds: " + String.valueOf(seconds));
        timerLabel.f2 (LearningGame.contentManager.formatSeconds(seconds));
        timerLabel.q0 (timerLabel.L(), timerLabel.N());
    }

    /**
     * Reached from progressBar's completion listener and its tap handler. It enables input, calls
     * deselect on every tile and runs showProgressBar(false). It restarts the FrameTimer with
     * reset followed by start, so the elapsedSeconds that saveScore reads are counted from here.
     * The log line reads cards.get(2), so cards must hold at least three tiles.
     */
    public void allCardsMatchedReset () {

        inputEnabled = true;

        for (int i = 0; i < cards.size; i++) {
            cards.get(i).deselect();
        }
        flipCount = 0;

        showProgressBar (false);

        progressController.reset();
        progressController.start();

        sunburstGlow.p();

        System.out.println("imageArray: " + LearningGame.contentManager.projectOrigin(cards.get(2)));
        System.out.println("mainTable: " + (boardTable.A() * boardTable.H()));

    }

    /**
     * Calls g0 for each of the eight paths loadAssets queues, skipping any path that Y reports
     * absent. dispose calls it before disposing the stage.
     */
    public void releaseAssets () {

        if (game.analyticsTracker.assetManager.Y ("skin/randomobjects.pack", TextureAtlas.class)) {
            game.analyticsTracker.assetManager.g0("skin/randomobjects.pack");
        }

        if (game.analyticsTracker.assetManager.Y (game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/yay" + game.getAudioExtension());
        }

        if (game.analyticsTracker.assetManager.Y (game.getSoundFolder() + "/wrong" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/wrong" + game.getAudioExtension());
        }

        if (game.analyticsTracker.assetManager.Y (game.getSoundFolder() + "/shuffle1" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/shuffle1" + game.getAudioExtension());
        }

        if (game.analyticsTracker.assetManager.Y (game.getSoundFolder() + "/popNotMatch" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/popNotMatch" + game.getAudioExtension());
        }

        if (game.analyticsTracker.assetManager.Y (game.getSoundFolder() + "/correct" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/correct" + game.getAudioExtension());
        }

        if (game.analyticsTracker.assetManager.Y (game.getSoundFolder() + "/completeGame" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/completeGame" + game.getAudioExtension());
        }

        if (game.analyticsTracker.assetManager.Y (game.getSoundFolder() + "/highScore" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/highScore" + game.getAudioExtension());
        }

    }

    /**
     * Called by CardClickListener when a card past index 1 is tapped without premium. It calls p()
     * on premiumLabel before queuing the new chain.
     */
    public void hidePremiumLabel () {

        premiumLabel.p ();

        // Slide the label in from below, hold it for two seconds, then slide it out again
        premiumLabel.k(Actions.J(Actions.o(premiumLabel.L(), -premiumLabel.A()),
                Actions.q(premiumLabel.L(), 30f, 0.3f, Interpolation.F),
                Actions.f(2f),
                Actions.q(premiumLabel.L(), -premiumLabel.A(), 0.3f, Interpolation.F),
                Actions.A (new Runnable ()  {
                    @Override
                    public void run () {
                    }
                })));
    }

    /**
     * Pauses progressBar only when isFinished() is true and isPaused() is false; the FrameTimer is
     * paused on every call.
     */
    @Override
    public void pause()  {

        if (progressBar.isFinished()) {
            if (!progressBar.isPaused()) {
                progressBar.pause();
            }
        }
        System.out.println("Application paused. Progress bar isRunning: " + progressBar.isFinished() + ", isPaused: " + progressBar.isPaused());

        progressController.pause();

        }

    /**
     * While assetsUpdating is set, each frame calls assetManager.h0(), and the flag is cleared
     * once R() reaches 1. The stage then gets the frame's delta time, and
     * progressController.update() runs once per frame.
     */
    @Override
    public void render()  {

        if (assetsUpdating) {

            game.analyticsTracker.assetManager.h0();

            System.out.println("progress: " + game.analyticsTracker.assetManager.R());

            if (game.analyticsTracker.assetManager.R() >= 1) {

                System.out.println("ASSET UPDATED: " + game.analyticsTracker.assetManager.R());
                assetsUpdating = false;

            }

        }

        stage.l (Gdx.graphics.getDeltaTime());
        stage.P();

        progressController.update();

    }

    @Override
    public void resize(int width, int height)  {

        stage.a0 ().n (width, height, true);

    }

    /**
     * Resumes progressBar when isPaused() is true, and resumes the FrameTimer on every call before
     * calling h0 and G on the asset manager.
     */
    @Override
    public void resume()  {

        System.out.println("resume");
        if (progressBar.isPaused())
            progressBar.resume();

        System.out.println("Application resumed. Progress bar isRunning: " + progressBar.isFinished() + ", isPaused: " + progressBar.isPaused());

        progressController.resume();
        game.analyticsTracker.assetManager.h0();
        game.analyticsTracker.assetManager.G();

    }

    /**
     * Queues random offsets within ±intensity every 0.03s for the duration. For example, 0.5s
     * gives 16 steps. Actions.p moves to a position, so each step is taken from the start x,y
     * and the last step returns the actor to it.
     */
    public void shakeImage(Group target, final float intensity, final float duration) {

        int steps = (int)(duration / 0.03f);

        SequenceAction sequence = Actions.E();
        target.m0 (1);

        for (int i = 0; i < steps; i++) {
            sequence.i(Actions.p(target.L() + (MathUtils.j() - 0.5f) * intensity * 2, target.N() + (MathUtils.j() - 0.5f) * intensity * 2, 0.03f));
        }

        // Return to original position
        sequence.i(Actions.p(target.L(), target.N(), 0.03f));
        target.k(sequence);
    }

    /**
     * When soundEnabled is set, passes gameName, built once in create, plus
     * game.buildMemoryReport() to analyticsLogger.T0.
     */
    @Override
    public void update()  {

        if (soundEnabled) {
            analyticsLogger.T0(gameName + game.buildMemoryReport());
        }

    }

}
