/*
 * Runs a balloon division quiz on a libGDX scene2d Stage. create() loads the math atlas and
 * sounds, builds the backdrop, a board showing "dividend : divisor = ?", three numbered balloon
 * buttons, score clouds, a side panel and host overlays, then calls startRound(). startRound
 * flickers random digits, has createQuestion pick an exact division and write the quotient and two
 * other numbers onto shuffled balloons, then drops them. A tap, gated by the shared canInput flag,
 * reaches checkAnswer: a right answer plays a celebration ending in the next startRound, a wrong
 * one hides that balloon. Scores count only each question's first tap.
 */
package app.braverex;

import app.screens.BaseScreen;
import app.chick.DeferredActor;
import app.chick.MathSideboard;
import app.chick.PausableGroup;
import app.chick.ParticleEffectActor;
import app.chick.ScreenListener;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.ads.OfflineAdScreen;
import app.store.StoreScreen;
import app.audiobook.AudioBookManager;
import app.audiobook.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Implements ScreenListener so the side panel and the host can call back into it through
 * onSideboardClosed, onSideboardButtonClicked and fromMainActivity. Nothing is built in the
 * constructor; create() must run before any other method touches the stage or its actors.
 */
public class BalloonMathScreen extends BaseScreen implements ScreenListener {
    private AssetLoader assets;
    private LearningGame game;
    private Stage stage;
    private Image sky, land, crescent, sunburst, gradation;
    private Group gameGroup, sceneGroup;
    private ImageButton infoButton;
    private ImageButton soundButton;
    private ImageButton hintButton;
    private ImageButton homeButton;
    private Skin skin;
    /**
     * Set in create() from the remote config music value ("0" means false). When true, the host
     * console label is added to the stage and refreshed in every update().
     */
    private boolean showLabel = false;
    private ScreenNavigator navigator;
    private AdController adController;
    private Label statusLabel;

    /**
     * Stage width and height, read once the viewport is built; all layout in create() and
     * changeBackground is computed from these two values.
     */
    private float sw, sh;
    private int level = 0;
    private String infoText;

    /**
     * Set by dispose(). hideBackButtonToolTips can run from a 14-second delayed action, and this
     * flag stops it from animating the hint button after the screen has been torn down.
     */
    private boolean disposed = false;

    private InputAdapter keyListener;
    private Array<Table> actors = new Array<Table>();
    private Array<Label> labelList = new Array<Label>();
    private Array<ImageButton> buttonList = new Array<ImageButton>();
    /**
     * Holds the five labels of the equation row in display order: dividend, separator, divisor,
     * "=" and the answer slot.
     */
    private Array<Label> answerButtons = new Array<Label>();
    /**
     * answerFont and buttonFont are disposed directly in dispose(); numberFont is released through
     * the disposables list instead.
     */
    private BitmapFont answerFont, buttonFont, numberFont;
    private Label answerOne, answerTwo, answerColon, answerEquals, answerQuestion;
    private DeferredActor answerRow;

    private TextButton yellowBalloon, blueBalloon, pinkBalloon;

    /**
     * The three balloon buttons. createQuestion shuffles this list, so an index says nothing about
     * a balloon's colour or position; each balloon keeps its x position, and only its text changes
     * from round to round.
     */
    private Array<TextButton> balloons = new Array<TextButton>();
    public boolean darkMode = false;
    /**
     * backdropGroup holds the celebration overlay only while playCorrectAnimation runs.
     * reactionGroup holds at most one wrong-answer sign, because showWrongAnswer clears it before
     * adding a new one.
     */
    private PausableGroup backdropGroup, reactionGroup;
    private Group overlayGroup;

    private MathSideboard sideboard;

    /**
     * Number of 480-pixel pattern tiles needed to cover the stage, e.g. sw = 1280 gives ceil(2.67)
     * = 3 columns.
     */
    private int tileColumns, tileRows;

    /**
     * Shared tap gate. Balloon taps and the home button clear it. It is set back to true when
     * startRound finishes dropping the balloons, when a wrong-answer animation ends, or when the
     * host sends actionEnableInput.
     */
    private boolean canInput = true;
    private Array<Image> extraSigns = new Array<Image>();

    private Label redScoreLabel, greenScoreLabel;
    private Image greenCloud, redCloud;
    /**
     * correctCount goes up when a question's first tap is right. correctTaps, shown in the red
     * cloud, goes up when a question's first tap is wrong.
     */
    private int correctCount = 0;
    private int correctTaps = 0;

    private Sound sound;
    /**
     * Set to true by createQuestion and cleared when a wrong-answer animation ends, so only the
     * first tap of a question changes either score.
     */
    private boolean waitingForAnswer = true;

    private Array<Image> congratsSigns = new Array<Image>();

    private Array<Image> elephantSigns = new Array<Image>();

    /**
     * Generated fonts released in a loop by dispose().
     */
    private Array<BitmapFont> disposables = new Array<BitmapFont>();

    private Image backdropBox, scoreBox;

    /**
     * Atlas regions picked at random for each background tile in changeBackground.
     */
    public String[] patternNames = {"patternKid1", "patternKid2", "patternKid3"};

    public String[] elephantSignNames = {"elephantShrug", "elephantLaughingPointing", "elephantAnnoyed"};

    public String[] congratsSignNames = {"congratselephant", "congratsElephantFrontSign", "elephantFlies"};

    private ParticleEffect particleEffect;
    private ParticleEffectActor particleActor;

    /**
     * Text of the label between dividend and divisor; it is read only once, when that label is
     * built in create().
     */
    public String separator = ":";
    /**
     * Light-mode palette: index 0 tints the sky, index 1 the gradation, index 2 the pattern tiles.
     */
    Color[] bgColors = {
            Color.valueOf("ffdcbc"),
            Color.valueOf("f7cda7"),
            Color.valueOf("fde6d1")
    };

    int unusedCounter = 0;
    private Image background;

    private Group readyDelayGroup;

    private InputMultiplexer inputMultiplexer;


    private DeferredActor board_placeholder;

    private boolean soundOn = true;
    private StoreScreen storeScreen;

    /**
     * Cleared by host code actionCodeNineteen and set back to true 30 seconds after
     * actionCodeTwenty.
     */
    private boolean readyFlag = true;

    /**
     * While true, render() pumps the asset manager each frame and clears the flag once progress
     * reaches 1.
     */
    private boolean assetsUpdating;

    /**
     * Questions asked so far on this screen; createQuestion uses it to raise the difficulty.
     */
    private int questionCount = 0;


    /**
     * 1, 2 or 3, selecting easyPairs, mediumPairs or hardPairs. It only rises, driven by
     * questionCount.
     */
    int difficulty = 1;

    /**
     * State of the current question: quotient is the correct balloon value, and optionA and
     * optionB are the two other values. These start values hold only until the first
     * createQuestion.
     */
    int dividend = 1;
    int divisor = 2;
    int quotient = 3;
    int optionA = 1;
    int optionB = 2;

    // {dividend, divisor} pairs for each difficulty level
    int[][] easyPairs = {
            {2, 1}, {4, 1}, {4, 2}, {6, 2}, {6, 3}, {8, 2}, {8, 4}, {9, 3}, {10, 2}, {10, 5},
            {1, 1}, {2, 2}, {4, 4}, {12, 2}, {12, 4}
    };

    /**
     * Dividends from 20 to 39. As in the other two tables, each dividend is an exact multiple of
     * its divisor, so dividend / divisor in createQuestion never truncates.
     */
    int[][] mediumPairs = {
            {20, 2}, {20, 4}, {20, 10}, {22, 11}, {24, 12}, {24, 8}, {24, 6}, {24, 4}, {24, 3}, {24, 2},
            {25, 5}, {26, 13}, {27, 9}, {27, 3}, {28, 14}, {28, 7}, {28, 4}, {28, 2}, {30, 15}, {30, 10},
            {30, 6}, {30, 5}, {30, 3}, {30, 2}, {32, 16}, {32, 8}, {32, 4}, {32, 2}, {34, 17}, {35, 7},
            {35, 5}, {36, 18}, {36, 12}, {36, 9}, {36, 6}, {36, 4}, {36, 3}, {36, 2}, {38, 19}, {39, 13},
            {39, 3}
    };

    /**
     * Dividends from 40 to 60, used from the 21st question onward.
     */
    int[][] hardPairs = {
            {40, 8}, {40, 5}, {40, 4}, {42, 21}, {42, 14}, {42, 7}, {42, 6}, {42, 3}, {44, 22},
            {44, 11}, {44, 4}, {45, 15}, {45, 9}, {45, 5}, {45, 3}, {46, 23}, {48, 24}, {48, 16},
            {48, 12}, {48, 8}, {48, 6}, {48, 4}, {48, 3}, {49, 7}, {50, 25}, {50, 5}, {52, 26},
            {52, 13}, {52, 4}, {54, 27}, {54, 18}, {54, 9}, {54, 6}, {54, 3}, {55, 11}, {55, 5},
            {56, 28}, {56, 14}, {56, 8}, {56, 7}, {56, 4}, {57, 19}, {57, 3}, {58, 58}, {58, 29},
            {60, 15}, {60, 12}, {60, 6}, {60, 5}, {60, 4}, {60, 3}
    };

    /**
     * Only stores the collaborators and shows the banner ad; the whole scene is built later, in
     * create().
     */
    public BalloonMathScreen(LearningGame learningGame, ScreenNavigator navigator, AdController adController) {
        game = learningGame;
        this.adController = adController;
        this.navigator = navigator;
        navigator.showBannerAd();
    }

    /**
     * Saves dark mode to the score tracker as "1" or "0", then fades the stage out over 0.5
     * seconds. After the fade it picks the next screen from the value of
     * game.checkAdAvailability(): 0 goes to the menu behind a loading screen, 3 goes to the
     * offline ad screen, and 1 shows an interstitial whose callback opens the menu.
     */
    private void backToMenu() {
        navigator.clearInterstitialShowing();
        game.getScoreTracker().setDarkMode(darkMode ? "1" : "0");
        stage.addAction(
                Actions.sequence(
                        Actions.fadeOut(.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (game.checkAdAvailability() == 0) {
                                    game.getPlatformBridge().changeScreen(new MenuScreen(game, navigator, adController), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                                } else if (game.checkAdAvailability() == 3) {
                                    game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, navigator, adController, LearningGame.levelTwo), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                                } else if (game.checkAdAvailability() == 1) {
                                    navigator.showInterstitialAd(new Runnable() {
                                        @Override
                                        public void run() {
                                            game.getPlatformBridge().changeScreen(new MenuScreen(game, navigator, adController), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adController));
                                        }
                                    });
                                }

                            }
                        })
                )
        );
    }

    /**
     * Returns at once after dispose(). Otherwise it bumps the hint up 4 pixels and then moves it
     * down by the home button's height plus 4. In parallel, after 0.4 seconds, it shrinks the hint
     * to 0.7 and then snaps it to scale 0.
     */
    private void hideBackButtonToolTips() {

        if (disposed)
            return;
        hintButton.addAction(Actions.parallel(
                Actions.sequence(Actions.moveBy(0, 4, 0.1f, Interpolation.C),
                        Actions.delay(0.3f), Actions.moveBy(0, -homeButton.getHeight() - 4, 0.3f, Interpolation.t)), Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.t), Actions.scaleTo(0, 0))
        ));

    }

    /**
     * Skipped once the app-opened count from remote config is above 3; that value must parse as an
     * integer. After 1.5 seconds the hint rises by the home button's height plus 1, settles 5
     * pixels lower and grows from 0.7 to full scale. About 14 seconds later,
     * hideBackButtonToolTips is called.
     */
    private void showBackButtonToolTips() {

        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3)
            return;
        hintButton.addAction(Actions.parallel(
                Actions.sequence(Actions.delay(1.5f),
                        Actions.moveBy(0, (homeButton.getHeight() + 1), 0.5f, Interpolation.C),
                        Actions.delay(0.25f), Actions.moveBy(0, -5, 0.25f, Interpolation.t)), Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1, 1, 0.5f, Interpolation.C),
                        Actions.delay(14f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        }))
        ));
    }

    /**
     * Shows the banner when isPremium reports true for this platform code and hides it otherwise.
     * It is called from create() and whenever the host sends actionDialogClosed.
     */
    private void showBannerAds() {

        if (adController.getPurchaseManager().isPremium(game.getPlatformCode()))
            navigator.showBannerAd();
        else
            navigator.hideBannerAd();
    }

    private void showToolTips(int mode) {
    }

    /**
     * Every caller passes darkMode, so true applies the dark palette and false the light one from
     * bgColors. It is first called from create() before homeButton and infoButton exist, which is
     * why both are null-checked. By then sky, gradation, scoreBox, sunburst, backdropBox,
     * board_placeholder and sceneGroup must already be built.
     */
    public void changeBackground(boolean allowAnimation) {
        if (homeButton != null)
            homeButton.setStyle(assets.getBackButtonStyle(allowAnimation));
        if (infoButton != null)
            infoButton.setStyle(assets.getInfoButtonStyle(allowAnimation));

        if (allowAnimation) {

            sky.setColor(Color.h);
            gradation.setColor(Color.i);
            scoreBox.setColor(Color.h);
            sunburst.setColor(game.contentManager.hexToColor("232323", 1f));
            backdropBox.setColor(Color.i);

            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        } else {
            sky.setColor(bgColors[0]);
            gradation.setColor(bgColors[1]);
            scoreBox.setColor(Color.valueOf("119639"));
            sunburst.setColor(game.contentManager.hexToColor("ffbaad", 1f));
            backdropBox.setColor(game.contentManager.hexToColor("ffdfd9", 1f));

            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        }

        // Board background is chosen from the darkMode field, not from the parameter.
        board_placeholder.setBackground(assets.getBoardBackground(darkMode));

        // Clearing sceneGroup drops the old tiles and the gradation image. Each rebuild therefore
        // starts empty, and the gradation is re-added last so it draws over the new tiles.
        sceneGroup.clear();
        sceneGroup.setSize(sw, sh);
        for (int i = 0; i < tileRows * tileColumns; i++) {
            for (int j = 0; j < tileColumns; j++) {
                Actor actor = new Image(skin.getRegion(patternNames[game.contentManager.randomInRange(0, patternNames.length - 1)]));
                actor.setColor(darkMode ? Color.valueOf("515151") : bgColors[2]);
                // Tiles are placed by their own width and height so they abut, with column j
                // across and row i upward from the group's origin.
                actor.setPosition(j * actor.getWidth(), i * actor.getHeight());
                sceneGroup.addActor(actor);
            }
        }

        sceneGroup.addActor(gradation);

    }


    /**
     * Parses the balloon's text and compares it with quotient; balloon texts are always written
     * from ints. Example: 12 : 4 gives quotient 3, so the balloon showing "3" takes the first
     * branch. A right answer leaves canInput false, and the next startRound's drop re-enables it.
     */
    public void checkAnswer(TextButton balloonPressed) {

        if (quotient == Integer.parseInt(balloonPressed.getText().toString())) {

            // Fills the "?" slot with the chosen number. playCorrectAnimation ends by starting the
            // next round.
            answerQuestion.setText(balloonPressed.getText().toString());
            playCorrectAnimation();

            if (waitingForAnswer) {
                correctCount++;
                greenScoreLabel.setText(String.valueOf(correctCount));
                // pack() resizes the label to its new text before re-centring, because a two-digit
                // score is wider than a one-digit one.
                greenScoreLabel.pack();
                greenScoreLabel.setPosition(greenCloud.getX() + greenCloud.getWidth() / 2 - greenScoreLabel.getWidth() / 2, greenCloud.getY() + greenCloud.getHeight() * 0.12f);
            }

        } else {

            // A wrong balloon is hidden until dropBalloons shows it again in the next round, so
            // the same wrong value cannot be tapped twice.
            showWrongAnswer(balloonPressed);
            balloonPressed.addAction(Actions.hide());

            shakeImage(gameGroup, 2.6f, 0.3f);

            // Tints the particle effect by mode and emits it 30 pixels above the bottom centre of
            // the score box.
            particleActor.setColor(darkMode ? Color.e : Color.I);
            particleActor.getParticleEffect().setPosition(scoreBox.getX() + scoreBox.getWidth() / 2, scoreBox.getY() + 30);
            particleActor.getParticleEffect().start();

            // Squeezes the board to 95 percent and back. Only when this sequence finishes are the
            // red score updated and input re-enabled, so further taps wait for the whole reaction.
            gameGroup.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.2f, Interpolation.i), Actions.delay(0.1f),
                    Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1, 1, 0.2f, Interpolation.o)), Actions.run(new Runnable() {
                        @Override
                        public void run() {


                            if (waitingForAnswer) {
                                correctTaps++;
                                redScoreLabel.setText(String.valueOf(correctTaps));
                                redScoreLabel.pack();
                                redScoreLabel.setPosition(redCloud.getX() + redCloud.getWidth() / 2 - redScoreLabel.getWidth() / 2, redCloud.getY() + redCloud.getHeight() * 0.12f);
                            }
                            // Cleared after every wrong tap, so a later correct tap on the same
                            // question leaves the green score unchanged.
                            waitingForAnswer = false;
                            canInput = true;
                        }
                    })));
            System.out.println("wrong");
        }

        System.out.println(balloons.size + " << arrayOptions.size");

    }

    /**
     * Plays the pop sound only if loadSounds has loaded it. Each balloon first loses its old
     * actions, including the endless sway from the previous round, and is shown again in case a
     * wrong tap hid it. It then rises to 20 pixels below the board's bottom edge, keeping its x.
     * The rise takes randomInRange(2, 6) divided by 10 seconds, e.g. 4 gives 0.4 seconds, so
     * balloons arrive at different times.
     */
    public void dropBalloons() {

        if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class).play();

        for (int i = 0; i < balloons.size; i++) {

            balloons.get(i).clearActions();
            balloons.get(i).addAction(Actions.show());
            balloons.get(i).setRotation(5);
            // With a bottom origin, the later rotations swing the balloon around its base, 10
            // degrees each way over 2 seconds, starting from the 5-degree tilt set just above.
            balloons.get(i).setOrigin(Align.bottom);
            balloons.get(i).addAction(Actions.sequence(
                            Actions.moveTo(balloons.get(i).getX(), board_placeholder.getY() - 20,
                                    game.contentManager.randomInRange(2, 6) / 10f, Interpolation.w)
                            , Actions.forever(Actions.sequence(
                                    Actions.rotateBy(-10f, 2f),
                                    Actions.rotateBy(10f, 2f))))
            );
        }

    }

    /**
     * Queues the math atlas and four sounds only when not already loaded. finishLoading then
     * blocks until they are ready, so later isLoaded checks and get calls for these assets
     * succeed. create() calls this before reading the skin.
     */
    public void loadSounds() {
        if (!game.analyticsTracker.assetManager.isLoaded("skin/math.pack", TextureAtlas.class))
            game.analyticsTracker.assetManager.load("skin/math.pack", TextureAtlas.class);

        if (!game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.load(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class);
        if (!game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.load(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class);

        if (!game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.load(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class);

        if (!game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.load(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class);

        game.analyticsTracker.assetManager.finishLoading();
    }

    /**
     * The parameter shadows the field, so this.infoButton is used explicitly. The button nudges 20
     * pixels right and eases back.
     */
    @Override
    public void onSideboardClosed(Actor infoButton) {

        this.infoButton.addAction(Actions.sequence(Actions.delay(0.1f), Actions.moveBy(20, 0, 0.15f, Interpolation.o),
                Actions.delay(0.2f), Actions.moveBy(-20, 0, 0.35f, Interpolation.R)));
    }

    /**
     * Clears reactionGroup so only one sign shows at a time. A random elephant sign is centred on
     * the tapped actor, grows from 0 to 0.6 scale, holds for 1.5 seconds and shrinks away. The
     * same Image objects are reused across calls, so setScale(0) resets what the last run left
     * behind.
     */
    public void showWrongAnswer(Actor actor) {

        reactionGroup.clearChildren();

        Image sign = elephantSigns.get(game.contentManager.randomInRange(0, elephantSigns.size - 1));
        sign.setScale(0);
        sign.setPosition(actor.getX() + actor.getWidth() / 2 - sign.getWidth() / 2, actor.getY() + actor.getHeight() / 2 - sign.getHeight() / 2);
        sign.setOrigin(Align.center);

        reactionGroup.addActor(sign);
        sign.addAction(Actions.sequence(Actions.scaleTo(0.6f, 0.6f, 0.4f, Interpolation.w)
                , Actions.delay(1.5f), Actions.scaleTo(0, 0, 0.2f, Interpolation.F)));

        if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class).play();
    }

    @Override
    public void onSideboardDragged(Actor actor) {

    }

    /**
     * Each call rebuilds backdropGroup from the box, the sunburst, the sound button and one
     * congrats sign, chosen by shuffling and taking the first. At 0.6 seconds it restores the
     * scales zeroed by the last run and plays "yay" if soundOn. The sign then grows, holds 1.5
     * seconds and shrinks. About 2.9 seconds in, the overlay is cleared and the next round starts.
     */
    public void playCorrectAnimation() {

        backdropGroup.clear();
        // Stops any shake or squeeze still running on the board so the celebration's own scaling
        // starts from a clean state.
        gameGroup.clearActions();
        congratsSigns.shuffle();
        backdropGroup.addActor(backdropBox);
        backdropGroup.addActor(sunburst);
        backdropGroup.addActor(soundButton);
        backdropGroup.addActor(congratsSigns.first());
        congratsSigns.first().addAction(Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        gameGroup.addAction(Actions.scaleTo(0.95f, 0.95f, 0.4f, Interpolation.i));
                    }
                }),
                Actions.delay(0.6f), Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        backdropBox.setScale(1f);
                        soundButton.setScale(1f);
                        sunburst.setScale(0.9f);
                        if (soundOn)
                            if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class))
                                game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class).play();

                    }
                }), Actions.scaleTo(1, 1, 0.3f, Interpolation.t), Actions.delay(1.5f), Actions.scaleTo(0, 0, 0.3f, Interpolation.n), Actions.delay(0.2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The sunburst spins forever, so its actions must be cleared here.
                        // Otherwise the rotations would pile up with each correct answer.
                        sunburst.clearActions();
                        backdropGroup.clear();
                        backdropBox.setScale(0f);
                        soundButton.setScale(0f);
                        sunburst.setScale(0f);

                        startRound();
                        gameGroup.addAction(Actions.sequence(Actions.delay(0.1f),
                                Actions.scaleTo(1.05f, 1.05f, 0.2f, Interpolation.o), Actions.delay(0.95f),
                                Actions.scaleTo(1, 1, 0.2f, Interpolation.o)));

                        // Each balloon is moved below the screen by its height plus 10 to 200
                        // random pixels, so the next dropBalloons launches them from staggered
                        // depths.
                        for (int i = 0; i < balloons.size; i++) {
                            balloons.get(i).setY(-balloons.get(i).getHeight() - game.contentManager.randomInRange(10, 200));
                        }
                    }
                })));
        sunburst.addAction(Actions.forever(Actions.rotateBy(-2f, .3f)));
    }


    /**
     * After the delay, moves the side panel in 0.5 seconds to x = board right edge + 70, y = 0.
     * create() calls it with a 2-second delay and the info button with none.
     */
    public void slideSideboard(float delay) {

        System.out.println("sideboard x: " + sideboard.getWidth());
        sideboard.addAction(
                Actions.sequence(Actions.delay(delay), Actions.moveTo(board_placeholder.getX() + board_placeholder.getWidth() + 70, 0, 0.5f, Interpolation.F)
                ,
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }))
        );

    }

    @Override
    public void create() {

        // getUiLanguage must hold an integer string, or parseInt throws.
        level = Integer.parseInt(game.remoteConfig.getUiLanguage());
        // Only the stored string "0", in any case, means light mode; any other value turns dark
        // mode on.
        if (game.getScoreTracker().getDarkMode().equalsIgnoreCase("0")) {
            darkMode = false;
        } else {
            darkMode = true;
        }

        // Must come before the skin is read and before any sound is looked up, since loadSounds
        // blocks until the atlas and sounds are loaded.
        loadSounds();

        skin = game.analyticsTracker.getSkin();

        if (game.remoteConfig.getMusic().equalsIgnoreCase("0"))
            showLabel = false;
        else
            showLabel = true;

        level = Integer.parseInt(game.remoteConfig.getUiLanguage());

        assets = new AssetLoader(game);
        // Stage size comes from the host's screen width and height; sw and sh are read only after
        // this viewport exists.
        stage = new Stage(new y0.b_2(game.getScreenWidth(), game.getScreenHeight()));

        game.analyticsTracker.assetManager.finishLoading();

        sw = stage.getWidth();
        sh = stage.getHeight();

        // Width is sw - 80, and x = sw - 20 leaves only a 20-pixel strip on screen until
        // slideSideboard moves it.
        sideboard = new MathSideboard(game, (int) sw - 80, this);
        sideboard.setX(sw - 20);
        sideboard.resetSideboard();
        sideboard.addSideboardButton(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
        sideboard.addSideboardButton(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
        sideboard.addSideboardButton(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);
        sideboard.setDarkMode(darkMode);

        background = new Image(assets.getBackgroundDrawable());
        background.setColor(new Color(0, 0, 0, 0));
        background.setSize(0, 0);

        sky = new Image(game.getSkin().getRegion("boxWhite"));
        sky.setColor(Color.valueOf("d4f1ff"));
        sky.setSize(stage.getWidth(), stage.getHeight());
        sky.setPosition(0, 0);

        land = new Image(game.getSkin().J("landMultiPurpose"));
        land.setColor(Color.valueOf("89d9fe"));
        land.setSize(stage.getWidth(), 64);
        land.setPosition(0, 0);

        final Image boat = new Image(game.getSkin().getRegion("boat"));
        boat.setPosition(0, land.getY() + land.getHeight() - 10);
        boat.addAction(Actions.forever(Actions.sequence(Actions.moveBy(sw + 100, boat.getY(), 200), Actions.moveBy(-500, boat.getY()))));


        final Image islandPalmTree = new Image(game.getSkin().getRegion("islandPalmTree"));
        islandPalmTree.setPosition(sw - islandPalmTree.getWidth() - 40 - game.getSafeInsetMax(), 30);

        final Image tent = new Image(game.getSkin().getRegion("tent"));
        tent.setPosition(islandPalmTree.getX() - tent.getWidth() - 20 , islandPalmTree.getY() + 10);

        // One outlined font style is shared by both score labels.
        numberFont = game.contentManager.generateFontWithOutline(20, AudioBookManager.fontMilky, 1f, Color.i);
        disposables.add(numberFont);
        Label.LabelStyle numberStyle = new Label.LabelStyle();
        numberStyle.font = numberFont;

        greenScoreLabel = new Label("0", numberStyle);
        greenScoreLabel.setColor(Color.e);

        greenCloud = new Image(game.getSkin().getRegion("cloudScoreGreen"));
        greenCloud.setPosition(20, sh - greenCloud.getHeight() - 20);
        greenCloud.setOrigin(Align.center);

        redScoreLabel = new Label("0", numberStyle);
        redScoreLabel.setColor(Color.e);

        redCloud = new Image(game.getSkin().getRegion("cloudScoreRed"));
        redCloud.setPosition(20, greenCloud.getY() - redCloud.getHeight() - 20);
        redCloud.setOrigin(Align.center);
        // Centres each score label horizontally on its cloud, 12 percent of the cloud's height
        // above its bottom. checkAnswer repeats the same formula after each score change.
        greenScoreLabel.setPosition(greenCloud.getX() + greenCloud.getWidth() / 2 - greenScoreLabel.getWidth() / 2, greenCloud.getY() + greenCloud.getHeight() * 0.12f);
        redScoreLabel.setPosition(redCloud.getX() + redCloud.getWidth() / 2 - redScoreLabel.getWidth() / 2, redCloud.getY() + redCloud.getHeight() * 0.12f);

        gameGroup = new Group();
        gameGroup.setSize(sw, sh);
        gameGroup.setOrigin(Align.center);

        board_placeholder = new DeferredActor();
        board_placeholder.setBackground(assets.getBoardBackground(darkMode));
        // Board takes 60 percent of the width and sh - 360 in height on tablets, or 61 percent and
        // sh - 120 on other devices. It is centred horizontally, and the following setY replaces
        // the provisional y of 40 with vertical centring.
        board_placeholder.setSize(sw * (game.isTablet()?0.60f:0.61f), sh - (game.isTablet()? 360:120));
        board_placeholder.setPosition(sw / 2 - board_placeholder.getWidth() / 2, 40);
        board_placeholder.setOrigin(Align.center);
        board_placeholder.setY(sh / 2 - board_placeholder.getHeight() / 2);

        scoreBox = new Image(game.getSkin().getRegion("boxWhite"));
        scoreBox.setColor(Color.valueOf("119639"));
        // 20 pixels smaller than the board in both directions, centred horizontally and 10 pixels
        // above the board's bottom. It also sets the answer row's size.
        scoreBox.setSize(board_placeholder.getWidth() - 20, board_placeholder.getHeight() - 20);
        scoreBox.setPosition(board_placeholder.getX() + board_placeholder.getWidth() / 2 - scoreBox.getWidth() / 2, board_placeholder.getY() + 10);

        // Font size depends on aspect ratio. For example, 1920x1080 gives 1.78, which is at most
        // 1.8, so size 60; wider screens get 80.
        answerFont = game.contentManager.generateFont(sw / sh <= 1.8f ? 60 : 80, AudioBookManager.fontMilky);

        sceneGroup = new Group();

        gradation = new Image(game.getSkin().getDrawable("gradationBG"));

        gradation.setColor(Color.valueOf("00acff"));

        gradation.setOrigin(Align.center);

        gradation.setSize(sw + 40, sh + 40);
        gradation.setPosition((stage.getWidth() / 2 - gradation.getWidth() / 2), (stage.getHeight() / 2 - gradation.getHeight() / 2));

        tileColumns = (int) Math.ceil(sw / 480f);
        tileRows = (int) Math.ceil(sh / 480f);

        particleEffect = new ParticleEffect();
        // The second argument is the directory where the effect's images are looked up.
        particleEffect.load(Gdx.files.internal("particleffects/learningcolors/whiteboardDirt.pe"), Gdx.files.internal(""));
        particleActor = new ParticleEffectActor(particleEffect, (int) board_placeholder.getX(), (int) board_placeholder.getY());
        particleActor.setOrigin(Align.center);

        backdropBox = new Image(game.getSkin().getRegion("boxWhite"));
        backdropBox.setColor(game.contentManager.hexToColor("ffdfd9", 1f));

        backdropBox.setSize(sw + 40, sh + 40);
        backdropBox.setPosition(sw / 2 - backdropBox.getWidth() / 2, sh / 2 - backdropBox.getHeight() / 2);

        sunburst = new Image(game.getSkin().getRegion("sunburstGradationIn"));
        sunburst.setPosition(sw / 2 - sunburst.getWidth() / 2, sh / 2 - sunburst.getHeight() / 2);
        sunburst.setOrigin(Align.center);
        sunburst.setColor(game.contentManager.hexToColor("ffbaad", 1f));

        // Signs are built once, centred and hidden at scale 0; playCorrectAnimation reuses them.
        for (int i = 0; i < congratsSignNames.length; i++) {
            String name = congratsSignNames[i];
            congratsSigns.add(new Image(assets.getSkin().getRegion(name)));
            congratsSigns.peek().setPosition(sw / 2 - congratsSigns.peek().getWidth() / 2, sh / 2 - congratsSigns.peek().getHeight() / 2);
            congratsSigns.peek().setOrigin(Align.center);
            congratsSigns.peek().setScale(0);
        }

        backdropGroup = new PausableGroup();

        // These positions are provisional, since showWrongAnswer re-centres the chosen sign on the
        // tapped balloon each time.
        for (int i = 0; i < elephantSignNames.length; i++) {
            String name = elephantSignNames[i];
            elephantSigns.add(new Image(assets.getSkin().getRegion(name)));
            elephantSigns.peek().setPosition(sw / 2 - congratsSigns.peek().getWidth() / 2, sh / 2 - elephantSigns.peek().getHeight() / 2);
            elephantSigns.peek().setOrigin(Align.center);
            elephantSigns.peek().setScale(0);
        }

        reactionGroup = new PausableGroup();

        // Called here because every actor it recolours, apart from the buttons it null-checks, now
        // exists.
        changeBackground(darkMode);
        Label.LabelStyle answerStyle = new Label.LabelStyle();
        answerStyle.font = answerFont;
        answerStyle.fontColor = Color.e;
        // "1" and "2" are placeholders; startRound's flicker and then createQuestion overwrite
        // them.
        answerOne = new Label("1", answerStyle);
        answerTwo = new Label("2", answerStyle);

        answerColon = new Label(separator, answerStyle);
        answerEquals = new Label("=", answerStyle);
        answerQuestion = new Label("?", answerStyle);

        answerButtons.add(answerOne);
        answerButtons.add(answerTwo);
        answerButtons.add(answerColon);
        answerButtons.add(answerEquals);
        answerButtons.add(answerQuestion);

        answerRow = new DeferredActor();
        // Equation row has the score box's size and sits at the board's centre.
        answerRow.setSize(scoreBox.getWidth(), scoreBox.getHeight());
        answerRow.setPosition(board_placeholder.getX() + board_placeholder.getWidth() / 2 - scoreBox.getWidth() / 2,
                board_placeholder.getY() + board_placeholder.getHeight() / 2 - answerRow.getHeight() / 2);

        answerRow.add(answerOne).pad(6);
        answerRow.add(answerColon).pad(6);
        answerRow.add(answerTwo).pad(6);
        answerRow.add(answerEquals).pad(6);
        answerRow.add(answerQuestion).pad(6);


        // Origin at the centre makes every scaleTo on the board pulse around its middle. Children
        // are added back to front: particles, score box, board, equation row.
        gameGroup.setOrigin(Align.center);
        gameGroup.addActor(particleActor);
        gameGroup.addActor(scoreBox);
        gameGroup.addActor(board_placeholder);
        gameGroup.addActor(answerRow);
        gameGroup.setSize(sw, sh);
        gameGroup.setPosition(sw / 2 - gameGroup.getWidth() / 2, sh / 2 - gameGroup.getHeight() / 2);

        System.out.println("sdds: " + gameGroup.getWidth());


        buttonFont = game.contentManager.generateFont(40, AudioBookManager.fontTondu);
        // Each balloon gets a new style object, because the up drawable differs per colour while
        // the font is shared.
        TextButton.TextButtonStyle balloonStyle = new TextButton.TextButtonStyle();
        balloonStyle.font = buttonFont;
        balloonStyle.up = assets.getSkin().getDrawable("balloonPink");

        // Reacts on touchUp. Clearing canInput before the press animation means a second tap
        // during the animation is ignored. This balloon waits an extra 0.4 seconds after scaling
        // back before calling checkAnswer.
        pinkBalloon = new TextButton("1", balloonStyle);
        pinkBalloon.c0(5);
        pinkBalloon.setTransform(true);
        pinkBalloon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (pinkBalloon.isDisabled())
                    return;

                if (!canInput) {
                    return;
                }

                canInput = false;

                if (sound != null)
                    sound.play();

                // Press scaling uses a centre origin; dropBalloons later resets the origin to the
                // bottom for the sway.
                pinkBalloon.setOrigin(Align.center);
                pinkBalloon.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),

                        Actions.scaleTo(1, 1, 0.4f, Interpolation.R), Actions.delay(0.4f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                checkAnswer(pinkBalloon);
                            }
                        })));
            }
        });

        balloonStyle = new TextButton.TextButtonStyle();
        balloonStyle.font = buttonFont;
        balloonStyle.up = assets.getSkin().getDrawable("balloonBlue");

        // Same flow as the pink balloon, but checkAnswer runs as soon as the scale-back ends.
        blueBalloon = new TextButton("2", balloonStyle);
        blueBalloon.c0(5);
        blueBalloon.setTransform(true);
        blueBalloon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (blueBalloon.isDisabled())
                    return;

                if (!canInput) {
                    return;
                }

                canInput = false;

                if (sound != null)
                    sound.play();

                blueBalloon.setOrigin(Align.center);
                blueBalloon.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),

                        Actions.scaleTo(1, 1, 0.4f, Interpolation.R), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                checkAnswer(blueBalloon);
                            }
                        })));
            }
        });

        balloonStyle = new TextButton.TextButtonStyle();
        balloonStyle.font = buttonFont;
        balloonStyle.up = assets.getSkin().getDrawable("balloonYellow");

        // Same flow as the blue balloon, with its origin set at the bottom before the listener is
        // attached.
        yellowBalloon = new TextButton("3", balloonStyle);
        yellowBalloon.setTransform(true);
        yellowBalloon.setOrigin(Align.bottom);
        yellowBalloon.c0(5);


        yellowBalloon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (yellowBalloon.isDisabled())
                    return;

                if (!canInput) {
                    return;
                }

                canInput = false;

                if (sound != null)
                    sound.play();

                yellowBalloon.setOrigin(Align.center);
                yellowBalloon.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),

                        Actions.scaleTo(1, 1, 0.4f, Interpolation.R), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                checkAnswer(yellowBalloon);
                            }
                        })));
            }
        });

        // Blue is centred under the board, with pink 20 pixels to its left and yellow 20 pixels to
        // its right. All three start just below the bottom of the screen.
        blueBalloon.setPosition(board_placeholder.getX() + board_placeholder.getWidth() / 2 - blueBalloon.getWidth() / 2,
                -blueBalloon.getHeight());

        pinkBalloon.setPosition(blueBalloon.getX() - pinkBalloon.getWidth() - 20,
                -pinkBalloon.getHeight());

        yellowBalloon.setPosition(blueBalloon.getX() + blueBalloon.getWidth() + 20,
                -yellowBalloon.getHeight());

        balloons.add(pinkBalloon);
        balloons.add(blueBalloon);
        balloons.add(yellowBalloon);

        crescent = new Image(game.getSkin().getRegion("crescent"));
        crescent.setPosition(40, sh - crescent.getHeight() - 40);

        // AssetManager.get throws if this sound is not already loaded, and loadSounds does not
        // queue it. The play calls still null-check it.
        sound = game.analyticsTracker.assetManager.get(Assets.TAP_SOUND, Sound.class);

        // Reacts on touchDown and always returns super's result, so the click listener still
        // tracks the press. It clears canInput so no balloon can be tapped during the 0.7-second
        // bounce that runs before backToMenu.
        homeButton = new ImageButton(assets.getBackButtonStyle(darkMode));
        homeButton.setOrigin(Align.center);
        homeButton.setTransform(true);
        homeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (homeButton.isDisabled())
                    return super.touchDown(event, x, y, pointer, button);

                if (!canInput) {

                    return super.touchDown(event, x, y, pointer, button);
                }

                canInput = false;

                if (sound != null)
                    sound.play();

                homeButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1, 1, 0.7f, Interpolation.R),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                backToMenu();
                            }
                        })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        homeButton.setPosition(20, 20);
        homeButton.X1(false);


        // Toggles soundOn, which only gates the "yay" sound. It starts at scale 0 and is visible
        // only while playCorrectAnimation has it in backdropGroup.
        soundButton = new ImageButton(assets.getSoundButtonStyle());
        soundButton.setOrigin(Align.center);
        soundButton.setTransform(true);
        soundButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                soundOn = soundOn ? false : true;
            }
        });
        soundButton.setPosition(sw - soundButton.getWidth() - 20, 20);
        soundButton.setScale(0);

        // Centred on the home button and hidden at scale 0 until showBackButtonToolTips grows it.
        hintButton = new ImageButton(assets.getTooltipStyle());
        hintButton.setPosition(homeButton.getX() + homeButton.getWidth() / 2 - hintButton.getWidth() / 2, homeButton.getY() + homeButton.getHeight() / 2 - hintButton.getHeight() / 2);
        hintButton.setScale(0);
        hintButton.setTransform(true);
        hintButton.setOrigin(Align.center);

        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            hintButton.V1(true);
        } else {
            hintButton.V1(false);
        }
        hintButton.X1(true);

        // Plays the tap sound and slides the side panel in at once, without the canInput gate the
        // balloons use.
        infoButton = new ImageButton(assets.getInfoButtonStyle(darkMode));
        infoButton.setOrigin(Align.center);
        infoButton.setTransform(true);
        infoButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (sound != null)
                    sound.play();
                showToolTips(0);
                slideSideboard(0f);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        infoButton.setPosition(sw - infoButton.getWidth() - 20, 20);


        // Returns false for every key, so key events are not consumed here.
        keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (homeButton.isDisabled())
                    return false;

                return false;
            }

        };

        // The stage is added before the key listener, so UI actors get input events first.
        inputMultiplexer = new InputMultiplexer();

        overlayGroup = new Group();
        overlayGroup.setPosition(0, 0);

        readyDelayGroup = new Group();

        // Actors draw in the order they are added. Sky and tiles come first, then the board, the
        // balloons, the wrong-answer signs and the buttons, then the scores, the side panel and
        // the celebration overlay. Host overlays come last, so they cover everything.
        stage.addActor(sky);

        stage.addActor(sceneGroup);
        stage.addActor(gameGroup);
        stage.addActor(pinkBalloon);
        stage.addActor(blueBalloon);
        stage.addActor(yellowBalloon);
        stage.addActor(reactionGroup);
        stage.addActor(hintButton);
        stage.addActor(readyDelayGroup);
        stage.addActor(homeButton);
        stage.addActor(infoButton);

        stage.addActor(greenCloud);
        stage.addActor(greenScoreLabel);
        stage.addActor(redCloud);
        stage.addActor(redScoreLabel);
        stage.addActor(sideboard);
        stage.addActor(backdropGroup);

        stage.addActor(game.getFruitMatchScreen());

        stage.addActor(game.getBannerAdHelper());
        game.getBannerAdHelper().closeDialog2();
        stage.addActor(overlayGroup);
        overlayGroup.addActor(game.getInterstitialAdHelper());
        storeScreen = game.getPurchaseManager();
        stage.addActor(storeScreen);
        statusLabel = game.getConsole();
        if (showLabel)
            stage.addActor(statusLabel);

        adController.getPurchaseManager().isPremium(game.getPlatformCode());

        // With BACK caught, the platform does not handle the Android back key itself.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Media report is captured once; update() appends a fresh memory report to it on every
        // call.
        infoText = game.buildMediaReport();


        // Stage alpha is set to 0 at once, then after 1 second fades in over 1.8 seconds. About
        // 6.8 seconds after create the "TableAddition" event is logged.
        stage.addAction(Actions.sequence(Actions.fadeOut(0f), Actions.delay(1f),
                Actions.fadeIn(1.8f, Interpolation.a), Actions.delay(4f), Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        navigator.logEvent("TableAddition");

                    }
                })));


        showBannerAds();

        showBackButtonToolTips();
        // Side panel slides in 2 seconds after create, and the first round starts right away.
        slideSideboard(2f);

        startRound();

    }

    /**
     * Raises the difficulty by count: questions 1 to 7 stay at 1, 8 to 20 use 2, and from 21 on
     * use 3. Example: pair {24, 8} gives quotient 3. randomEvenNumber receives a range plus the
     * option already chosen (0 for the first) and the quotient.
     */
    public void createQuestion() {

        System.out.println("createQuestion: level: " + difficulty);

        questionCount++;
        waitingForAnswer = true;

        if (questionCount >= 8 && questionCount <= 20)
            difficulty = 2;
        if (questionCount > 20)
            difficulty = 3;

        // startRound blanked this slot during the flicker; "?" reappears once the real numbers are
        // set.
        answerQuestion.setText("?");

        if (difficulty == 1) {
            int[] pair = easyPairs[game.contentManager.randomInRange(0, easyPairs.length)];
            dividend = pair[0];
            divisor = pair[1];
            quotient = dividend / divisor;
            optionA = game.contentManager.randomEvenNumber(2, 10, 0, quotient);
            optionB = game.contentManager.randomEvenNumber(2, 10, optionA, quotient);

        } else if (difficulty == 2) {
            int[] pair = mediumPairs[game.contentManager.randomInRange(0, mediumPairs.length)];
            dividend = pair[0];
            divisor = pair[1];
            quotient = dividend / divisor;
            optionA = game.contentManager.randomEvenNumber(quotient, quotient + 10, 0, quotient);
            optionB = game.contentManager.randomEvenNumber(2, 60, optionA, quotient);

        } else {
            int[] pair = hardPairs[game.contentManager.randomInRange(0, hardPairs.length)];
            dividend = pair[0];
            divisor = pair[1];
            quotient = dividend / divisor;
            optionA = game.contentManager.randomEvenNumber(40, 60, 0, quotient);
            optionB = game.contentManager.randomEvenNumber(quotient, quotient + 10, optionA, quotient);
        }

        answerOne.setText(dividend);
        answerTwo.setText(divisor);

        // First shuffle decides which balloon, and so which colour and position, carries the
        // quotient. Second shuffle only reorders the list, which changes the order dropBalloons
        // walks through.
        balloons.shuffle();

        balloons.get(0).setText(String.valueOf(quotient));
        balloons.get(1).setText(String.valueOf(optionA));
        balloons.get(2).setText(String.valueOf(optionB));

        balloons.shuffle();

    }


    /**
     * Input is off from here until the balloons drop. A flicker on answerTwo rewrites both number
     * labels with random digits every 0.07 seconds. At 1.2 seconds createQuestion sets the real
     * numbers and clearing answerTwo's actions stops the flicker. At 1.5 seconds the balloons drop
     * and input returns.
     */
    public void startRound() {

        canInput = false;

        answerQuestion.setText("");

        board_placeholder.addAction(Actions.sequence(Actions.delay(1.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                createQuestion();
                                answerTwo.clearActions();
                            }
                        }), Actions.delay(0.3f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                dropBalloons();
                                canInput = true;
                            }
                        }))

        );

        if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class).play();


        // Flicker must live on answerTwo, since the clearActions call above is what stops it.
        answerTwo.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                answerOne.setText(game.contentManager.randomBetween(1, 9));
                                answerTwo.setText(game.contentManager.randomBetween(1, 9));
                            }
                        }), Actions.delay(0.07f)
                )
        ));

    }

    /**
     * Sets disposed first, then releases the particle effect, loader, fonts, skin, math skin and
     * sounds, and disposes the stage last.
     */
    @Override
    public void dispose() {
        particleEffect.dispose();
        disposed = true;

        assets.dispose();
        for (int i = 0; i < disposables.size; i++)
            disposables.get(i).dispose();

        answerFont.dispose();
        buttonFont.dispose();
        skin.dispose();

        game.analyticsTracker.unloadMathSkin();

        disposeSounds();
        stage.dispose();
    }

    /**
     * Mirrors loadSounds, unloading the atlas and the four sounds only when they are loaded. The
     * tap sound is left alone.
     */
    public void disposeSounds() {
        if (game.analyticsTracker.assetManager.isLoaded("skin/math.pack", TextureAtlas.class))
            game.analyticsTracker.assetManager.unload("skin/math.pack");

        if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/yay" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.unload(game.getSoundFolder() + "/yay" + game.getAudioExtension());
        if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/shuffle" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.unload(game.getSoundFolder() + "/shuffle" + game.getAudioExtension());
        if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/popMath" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.unload(game.getSoundFolder() + "/popMath" + game.getAudioExtension());
        if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/failed" + game.getAudioExtension(), Sound.class))
            game.analyticsTracker.assetManager.unload(game.getSoundFolder() + "/failed" + game.getAudioExtension());


        game.analyticsTracker.assetManager.finishLoading();
    }

    /**
     * Each code is tested with a separate if and no else. The 30-second wait after
     * actionCodeTwenty runs as a stage action, so it advances only while render() is acting on the
     * stage.
     */
    @Override
    public void fromMainActivity(int code) {

        if (code == LearningGame.actionLoadBanner)
            if (!game.getAdServiceProvider().isPremium(game.getPlatformCode()))
                game.getAdActions().loadBannerAd();


        if (code == LearningGame.actionBackToMenu) {
            backToMenu();
        }

        if (code == LearningGame.actionPremiumPurchased) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }

        // actionOpenStore opens the store.
        if (code == LearningGame.actionOpenStore) {

            storeScreen.showStore(0);
        }

        if (code == LearningGame.actionEnableInput) {

            canInput = true;
        }


        if (code == LearningGame.actionRewardEarned) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }

        if (code == LearningGame.actionCodeNineteen) {
            readyFlag = false;
        }

        if (code == LearningGame.actionCodeTwenty) {

            if (readyDelayGroup != null)
                readyDelayGroup.addAction(Actions.sequence(Actions.delay(30f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        readyFlag = true;
                    }
                })));
        }


        if (code == LearningGame.actionDialogClosed)
            showBannerAds();

    }

    /**
     * Matches the clicked actor's name against the panel labels, ignoring case. Dark mode flips
     * the flag, updates the panel and redraws the background; the other two commands go to the
     * side panel.
     */
    @Override
    public void onSideboardButtonClicked(Actor actor) {

        System.out.println("command: " + actor.getName() + " || darkmode: " + darkMode);
        if (actor.getName().equalsIgnoreCase(MathSideboard.SideboardAction.DARKMODE.getLabel())) {
            darkMode = darkMode ? false : true;
            sideboard.setDarkMode(darkMode);
            changeBackground(darkMode);
        }
        if (actor.getName().equalsIgnoreCase(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel())) {
            sideboard.toggleBallVisibility();
        }
        if (actor.getName().equalsIgnoreCase(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel())) {
            sideboard.arrangeBalls();
        }
    }


    @Override
    public void pause() {

    }

    /**
     * When asset loading is pending, the manager is advanced one step per frame. Then the stage
     * acts with the frame delta and draws; every delayed round, drop and celebration step advances
     * only through this act call.
     */
    @Override
    public void render() {

        if (assetsUpdating) {
            game.analyticsTracker.assetManager.update();
            System.out.println("progress: " + game.analyticsTracker.assetManager.getProgress());
            if (game.analyticsTracker.assetManager.getProgress() >= 1) {
                System.out.println("ASSET UPDATED: " + game.analyticsTracker.assetManager.getProgress());
                assetsUpdating = false;
            }
        }

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera on the viewport.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void resume() {
        // finishLoading blocks until any queued assets are loaded.
        game.analyticsTracker.assetManager.update();
        game.analyticsTracker.assetManager.finishLoading();
    }


    /**
     * Step count is duration / 0.02, e.g. 0.3 gives 15 steps. Each step moves by (random - 0.5) *
     * amount * 2 per axis, so with amount 2.6 each move falls between -2.6 and 2.6 pixels. The
     * closing zero move adds one more 0.02-second step.
     */
    public void shakeImage(Group image, float amount, float duration) {
        int shakes = (int) (duration / 0.02f);
        SequenceAction sequenceAction = Actions.sequence();
        for (int i = 0; i < shakes; ++i) {
            float xDiff = MathUtils.random() - 0.5f;
            float yDiff = MathUtils.random() - 0.5f;
            sequenceAction.addAction(Actions.moveBy(xDiff * amount * 2, yDiff * amount * 2, 0.02f));
        }
        sequenceAction.addAction(Actions.moveBy(0, 0, 0.02f));

        // Apply the sequence of actions to the actor
        image.addAction(sequenceAction);
    }


    /**
     * Advances the particle effect by the frame delta and, when showLabel is set, rewrites the
     * console with the stored media report plus a fresh memory report.
     */
    @Override
    public void update() {

        particleActor.act(Gdx.graphics.getDeltaTime());

        if (showLabel)
            statusLabel.setText(infoText + game.buildMemoryReport());
    }

}
