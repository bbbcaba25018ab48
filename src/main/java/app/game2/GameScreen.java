/*
 * Builds and runs a scene2d screen with a back button, an options button that fans out a store
 * button and a reset button, tooltip labels, an optional store overlay and console label, and two
 * instrument groups. create loads assets, builds the stage and input chain, then adds the
 * instruments, whose key bounds are copied into rectangles on the next stage update. render
 * advances and draws the stage, then outlines those rectangles. Several widgets share the
 * inputEnabled flag and the options button's disabled state to block taps while animations play.
 * dispose releases the instruments, skin, assets and stage.
 */
package app.game2;

import app.chick.MathSideboard;
import app.chick.ScreenListener;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.store.StoreScreen;
import app.ui.MenuSkin;
import anatomy.game.GameMenuScreen;
import game.instruments.InstrumentType;
import piano.InstrumentScreen;
import piano.PianoKey;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.screens.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import ui.Label2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.utils.viewport.StretchViewport;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Screen showing the xylophone and piano instruments.
 */
public class GameScreen extends BaseScreen implements ScreenListener {

    float delayFactor = 0.2f;
    private float screenWidth;
    private float screenHeight;
    private LearningGame game;
    private AdController screenBuilder;
    private ScreenNavigator navigator;
    private boolean disposed = false;
    private String playerName;
    /**
     * Set in create by parsing the UI language config value as an integer.
     */
    private int savedScore = 0;
    private Label backgroundMusic;
    private MenuSkin buttonFactory;
    private Skin background;
    private Stage stage;
    private InputAdapter backKeyListener;
    /**
     * Cleared by the back and reset buttons; only the reset button sets it again, after its bounce
     * animation ends.
     */
    private boolean inputEnabled = true;
    private ImageButton backButton;
    private Vector2 scratchVector;
    /**
     * Overwritten in create with the game's screen ratio.
     */
    private float timeScale = 1.71f;
    /**
     * Taken from the purchase manager and added to the stage only for non-premium users; the store
     * button's listener opens it.
     */
    private StoreScreen fadeMask;
    private InputMultiplexer inputMultiplexer;
    private Sound clickSound;
    private ImageButton backButtonTip;
    private boolean musicEnabled = false;
    private Label2 nameBalloonLabel;
    private ImageButton optionsButton;
    private ImageButton menuButton;
    private Sound chimeSound;
    private ShapeRenderer shapeRenderer;
    /**
     * Read only by showToolTips to pick which text to show.
     */
    private boolean balloonNamesShown = true;
    /**
     * Toggled by showOptions to decide whether the next tap opens or closes the option buttons.
     */
    private boolean optionsOpen = false;
    private ImageButton resetButton;
    private Label2 resetSpeedLabel;
    private Image sunburst;
    private Image whiteBox;
    private MathSideboard settingsDialog;
    InstrumentScreen xylophoneInstrument;
    InstrumentScreen pianoInstrument;
    private Group balloonGroup;
    /**
     * Hit rectangles in stage coordinates, filled by syncBalloonPositions and outlined in render;
     * null until the first sync runs.
     */
    Array<Rectangle> xylophoneParticles;
    Array<Rectangle> pianoParticles;
    Array<PianoKey> xylophoneNotes;
    Array<PianoKey> pianoNotes;
    String[] commandNames = {"xylophone", "piano", "drum", "reverse", "forward", "resume"};

    public GameScreen(LearningGame game, ScreenNavigator navigator, AdController screenBuilder) {
        this.game = game;
        this.screenBuilder = screenBuilder;
        this.navigator = navigator;
        // The banner ad is hidden as soon as the screen is constructed, before create runs.
        this.navigator.hideBannerAd();
    }

    /**
     * Returns the user to the main menu
     */
    private void backToMenu() {
        // Fades the stage out over 0.5 seconds, then chooses the next screen from
        // checkAdAvailability: 0 goes to the menu, 3 to the offline ad screen, 1 shows an
        // interstitial and goes to the menu when it finishes, and any other value leaves the
        // screen as it is. The availability check is evaluated again in each branch.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (game.checkAdAvailability() == 0) {
                    game.getPlatformBridge().changeScreen(new GameMenuScreen(game, navigator, screenBuilder), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, screenBuilder));
                } else if (game.checkAdAvailability() == 3) {
                    game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, navigator, screenBuilder, LearningGame.levelThree), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, screenBuilder));
                } else if (game.checkAdAvailability() == 1) {
                    navigator.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            game.getPlatformBridge().changeScreen(new GameMenuScreen(game, navigator, screenBuilder), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, screenBuilder));
                        }
                    });
                }

            }
        })));
    }

    /**
     * Adds a tooltip telling the user what they just clicked on
     *
     * @param tooltipToShow int
     */
    private void showToolTips(int tooltipToShow) {
        if (tooltipToShow == 0) {
            // The text shows the state opposite to balloonNamesShown, so true displays "Nama Balon
            // OFF".
            if (balloonNamesShown) {
                nameBalloonLabel.setText("Nama Balon OFF");
            } else {
                nameBalloonLabel.setText("Nama Balon ON");
            }
            // Clearing first restarts the animation if the label is tapped again mid-fade.
            nameBalloonLabel.clearActions();
            // Simplifies to optionsX - 10 - menuWidth/2 - labelWidth/2; with optionsX 700, menu
            // width 100 and label width 120 the label starts at x 580, resting on top of the store
            // button.
            nameBalloonLabel.setPosition(optionsButton.getX() - 10 - (menuButton.getWidth() * 1.0f) + (menuButton.getWidth() / 2) - (nameBalloonLabel.getWidth() / 2), menuButton.getY() + menuButton.getHeight());
            // Hide then show resets visibility, then fade in over 1 second, hold 1 second, rise 50
            // units while fading out over 1 second, and hide again: about 3 seconds in total.
            nameBalloonLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0f), Actions.delay(1), Actions.parallel(Actions.moveBy(0, 50, 1.0f), Actions.fadeOut(1.0f)), Actions.hide()));
        }
        if (tooltipToShow == 1) {
            resetSpeedLabel.clearActions();
            // Centers the label horizontally above the reset button.
            resetSpeedLabel.setPosition(resetButton.getX() + (resetButton.getWidth() / 2) - (resetSpeedLabel.getWidth() / 2), resetButton.getY() + resetButton.getHeight());
            resetSpeedLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0f), Actions.delay(1), Actions.parallel(Actions.moveBy(0, 50, 1.0f), Actions.fadeOut(1.0f)), Actions.hide()));
        }
    }

    /**
     * Hides the tips to tell the player to touch the back button
     */
    private void hideBackButtonToolTips() {
        // This runs from a delayed action queued in showBackButtonToolTips, so it can fire after
        // dispose; the flag stops it touching released actors.
        if (disposed) {
            return;
        }
        // Nudges the tip up 4 units, waits, then drops it by the back button height plus 4 while
        // it shrinks to 0.7 and snaps to scale 0.
        backButtonTip.addAction(Actions.parallel(Actions.sequence(Actions.moveBy(0, 4, 0.1f, Interpolation.exp10Out), Actions.delay(0.3f), Actions.moveBy(0, -backButton.getHeight() - 4, 0.3f, Interpolation.pow4Out)), Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.pow4Out), Actions.scaleTo(0, 0))));
    }

    /**
     * Shows tips asking the player to click the back button.
     */
    private void showBackButtonToolTips() {
        // Skipped once the app has been opened more than three times; the config value must parse
        // as an integer or this throws NumberFormatException.
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        // After 1.5 seconds the tip rises by the back button height plus 1 and settles 5 units
        // down, growing from 0.7 to full scale; 14 seconds after growing, hideBackButtonToolTips
        // runs, about 16 seconds after this call.
        backButtonTip.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, backButton.getHeight() + 1, 0.500f, Interpolation.exp10Out), Actions.delay(0.25f), Actions.moveBy(0, -5, 0.25f, Interpolation.pow4Out)), Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1, 1, 0.5f, Interpolation.exp10Out), Actions.delay(14f), Actions.run(new Runnable() {
            @Override
            public void run() {
                hideBackButtonToolTips();
            }
        }))));

    }

    /**
     * Opens or closes the option buttons next to the options button
     */
    private void showOptions() {
        // Opening sets both buttons to -90 degrees and turns them back to 0 while sliding left:
        // the store button by its width plus 10, the reset button by twice its width plus 20 (80
        // wide buttons move 90 and 180 units).
        if (optionsOpen == false) {
            optionsOpen = true;
            menuButton.setRotation(-90);
            resetButton.setRotation(-90);
            // The run action inside the parallel starts the child animations at the same time as
            // the 360 degree spin, not after it.
            optionsButton.addAction(Actions.parallel(Actions.rotateBy(360, 0.8f, Interpolation.exp10Out), Actions.run(new Runnable() {
                @Override
                public void run() {
                    menuButton.addAction(Actions.parallel(Actions.rotateBy(90, 0.8f, Interpolation.exp10Out), Actions.scaleTo(1, 1, 0.8f, Interpolation.exp10Out), Actions.sequence(Actions.moveTo(menuButton.getX() - menuButton.getWidth() - 10, menuButton.getY(), 0.8f, Interpolation.exp10Out), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Re-enables the options button, which its listener disabled on touch,
                            // so another toggle is only accepted after the 0.8 second slide.
                            optionsButton.setDisabled(false);
                        }
                    }))));
                    resetButton.addAction(Actions.parallel(Actions.rotateBy(90, 0.8f, Interpolation.exp10Out), Actions.scaleTo(1, 1, 0.8f, Interpolation.exp10Out), Actions.sequence(Actions.moveTo(resetButton.getX() - (resetButton.getWidth() * 2) - 20, resetButton.getY(), 0.8f, Interpolation.exp10Out), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            optionsButton.setDisabled(false);
                        }
                    }))));
                }
            })));
        } else {
            // Closing turns the buttons back by -90 degrees, shrinks them to 0.95 and slides them
            // onto the options button's position.
            optionsOpen = false;
            optionsButton.addAction(Actions.parallel(Actions.rotateBy(-360, 0.8f, Interpolation.exp10Out), Actions.run(new Runnable() {
                @Override
                public void run() {
                    menuButton.addAction(Actions.parallel(Actions.rotateBy(-90, 0.8f, Interpolation.exp10Out), Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.exp10In), Actions.sequence(Actions.moveTo(optionsButton.getX(), optionsButton.getY(), 0.8f, Interpolation.exp10In), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            optionsButton.setDisabled(false);
                        }
                    }))));
                    resetButton.addAction(Actions.parallel(Actions.rotateBy(-90, 0.8f, Interpolation.exp10Out), Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.exp10In), Actions.sequence(Actions.moveTo(optionsButton.getX(), optionsButton.getY(), 0.8f, Interpolation.exp10In), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            optionsButton.setDisabled(false);
                        }
                    }))));
                }
            })));
        }

    }

    /**
     * Both instruments share the x offset 120 and differ in y, -12 and 240; the hit rectangles are
     * synced after they join the group.
     */
    public void initBalloons() {
        xylophoneInstrument = new InstrumentScreen(game, this, InstrumentType.XYLOPHONE, 120, -12);
        pianoInstrument = new InstrumentScreen(game, this, InstrumentType.PIANO, 120, 240);
        balloonGroup.addActor(xylophoneInstrument);
        balloonGroup.addActor(pianoInstrument);
        syncBalloonPositions();
    }

    /**
     * Displays the sunburst image, usually on top of the menuButton button
     */
    public void showSunburst() {
        // Origin 1 is the center alignment. Forever with a zero-duration rotateBy turns the image
        // by 0.3 degrees on every stage update, so spin speed depends on frame rate.
        sunburst.setOrigin(1);
        sunburst.setScale(1.0f);
        sunburst.addAction(Actions.forever(Actions.rotateBy(0.3f)));
    }

    public Skin getOverlay() {
        return background;
    }

    public void syncBalloonPositions() {
        // The zero delay defers the work to the next stage update rather than running it now. Each
        // loop pairs hit rectangle i with key i, so collectHitBoxes must return at least as many
        // rectangles as getKeys returns keys.
        balloonGroup.addAction(Actions.sequence(Actions.delay(0.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                xylophoneParticles = xylophoneInstrument.collectHitBoxes();
                xylophoneNotes = xylophoneInstrument.getKeys();
                for (int i = 0; i < xylophoneNotes.size; i++) {
                    // Converts the key's local origin to stage coordinates so the rectangle
                    // matches where the key is drawn inside its group.
                    Vector2 notePos = xylophoneNotes.get(i).localToStageCoordinates(new Vector2(0, 0));
                    xylophoneParticles.get(i).setSize(xylophoneNotes.get(i).getWidth(), xylophoneNotes.get(i).getHeight());
                    xylophoneParticles.get(i).setPosition(notePos.x, notePos.y);
                }
                pianoParticles = pianoInstrument.collectHitBoxes();
                pianoNotes = pianoInstrument.getKeys();
                for (int i = 0; i < pianoNotes.size; i++) {
                    Vector2 notePos = pianoNotes.get(i).localToStageCoordinates(new Vector2(0, 0));
                    pianoParticles.get(i).setSize(pianoNotes.get(i).getWidth(), pianoNotes.get(i).getHeight());
                    pianoParticles.get(i).setPosition(notePos.x, notePos.y);
                }
            }
        })));
    }

    /**
     * Hides the sunburst image
     */
    public void hideSunburst() {
        // Scale 0 hides the image; clearing actions stops the endless rotation started by
        // showSunburst.
        sunburst.setScale(0.0f);
        sunburst.clearActions();
    }

    @Override
    public void onSideboardButtonClicked(Actor actor) {
    }

    @Override
    public void onSideboardClosed(Actor actor) {

    }

    @Override
    public void create() {
        // Parses the UI language config value as an integer; a non-numeric value throws
        // NumberFormatException.
        savedScore = Integer.parseInt(game.remoteConfig.getUiLanguage());
        timeScale = game.getScreenRatio();

        // Get access to the game Assets.
        game.analyticsTracker.prepareAssets();
        // Assets are queued here; the blocking finishLoading below makes the later
        // assetManager.get calls succeed.
        game.analyticsTracker.loadAssets();

        // Check if music is enabled

        if ((game.remoteConfig.getMusic()).equalsIgnoreCase("0")) {
            musicEnabled = false;
        } else {
            musicEnabled = true;
        }
        savedScore = Integer.parseInt(game.remoteConfig.getUiLanguage());

        game.analyticsTracker.assetManager.finishLoading();
        buttonFactory = new MenuSkin(game);
        background = game.analyticsTracker.getSkin();
        // The stretch viewport maps the game's logical size onto the window without letterboxing,
        // so stage width and height equal those logical values.
        StretchViewport viewport = new StretchViewport(game.getScreenWidth(), game.getScreenHeight());
        stage = new Stage(viewport);

        game.analyticsTracker.assetManager.finishLoading();
        screenWidth = stage.getWidth();
        screenHeight = stage.getHeight();
        scratchVector = new Vector2();
        shapeRenderer = new ShapeRenderer();

        // The sideboard is sized 80 units narrower than the screen and placed 20 units from the
        // right edge, then given three buttons.
        settingsDialog = new MathSideboard(game, (int)screenWidth-80, this);
        settingsDialog.setX(screenWidth-20);
        settingsDialog.resetSideboard();
        settingsDialog.addSideboardButton(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
        settingsDialog.addSideboardButton(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
        settingsDialog.addSideboardButton(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);

        // Full-screen white box behind everything
        TextureRegion boxRegion = game.getSkin().getRegion("boxWhite");
        whiteBox = new Image(boxRegion);
        whiteBox.setColor(Color.WHITE);
        whiteBox.setSize(screenWidth, screenHeight);
        whiteBox.setPosition(0, 0);

        // touch sound for the buttons
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);
        // Chime
        chimeSound = game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/" + "chime" + game.getAudioExtension(), Sound.class);

        // Add a button to go back to the Main Menu
        backButton = new ImageButton(buttonFactory.getMainButtonStyle());
        backButton.setOrigin(1); // 1 = center
        backButton.setTransform(true);
        backButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Ignored taps still go to super so ClickListener keeps its press state.
                if (backButton.isDisabled() || !inputEnabled) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                // Blocking input stops a second back tap and the reset button; it is not restored
                // here because the screen is replaced.
                inputEnabled = false;

                if (clickSound != null) {
                    clickSound.play();
                }
                // Squashes to 0.85, bounces back over 0.7 seconds, and only then starts the fade
                // to the menu.
                backButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1, 1, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        backToMenu();
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }

        });
        backButton.setPosition(20,
                20);
        backButton.setDisabled(false); // Start enabled
        backButton.setPosition(20,
                20);

        // Add a tooltip next to the back button to tell the player to click it

        backButtonTip = new ImageButton(buttonFactory.getBackButtonStyle());
        // Centered on the back button and kept at scale 0 until showBackButtonToolTips grows it.
        backButtonTip.setPosition(backButton.getX() + (backButton.getWidth() / 2) - (backButtonTip.getWidth() / 2), backButton.getY() + (backButton.getHeight() / 2) - (backButtonTip.getHeight() / 2)); // Set Position Relative to the object Area
        backButtonTip.setScale(0);
        backButtonTip.setTransform(true);
        backButtonTip.setOrigin(1);
        // The UI language value "0" selects the checked drawable of the tip.
        if ((game.remoteConfig.getUiLanguage()).equalsIgnoreCase("0")) {
            backButtonTip.setChecked(true);
        } else {
            backButtonTip.setChecked(false);
        }
        // Disabled so the tip shows its image without reacting to taps.
        backButtonTip.setDisabled(true);

        // Buttons in Options

        // Add a button to Open and Close Options
        optionsButton = new ImageButton(buttonFactory.getButton05Style());
        optionsButton.setOrigin(1);
        optionsButton.setTransform(true);
        optionsButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (optionsButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                // Stays disabled until the showOptions animation re-enables it, which blocks taps
                // during the 0.8 second transition.
                optionsButton.setDisabled(true);
                if (clickSound != null) {
                    clickSound.play();
                }
                showOptions();

                return super.touchDown(event, x, y, pointer, button);
            }

        });
        // The three buttons start stacked near the bottom-right corner, the store button 10 units
        // further left; showOptions fans them out from here.
        optionsButton.setPosition(screenWidth - optionsButton.getWidth() - 20,
                20);

        // Add a button to open store
        menuButton = new ImageButton(buttonFactory.getStoreButtonStyle());
        menuButton.setOrigin(1);
        menuButton.setTransform(true);
        menuButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (clickSound != null) {
                    clickSound.play();
                }
                // The store overlay is only created for non-premium users, and this button is
                // likewise only on the stage for them.
                showToolTips(0);
                fadeMask.showStore(0);

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        menuButton.setPosition(screenWidth - menuButton.getWidth() - 30,
                20);

        // Sunburst behind the menuButton button's icon, hidden until needed
        TextureRegion sunburstRegion = game.getSkin().getRegion("sunburstGradationIn");
        sunburst = new Image(sunburstRegion);
        sunburst.setOrigin(1);
        sunburst.setSize(140.0f,
                140.0f);
        // The 140 by 140 sunburst is centered on the store button and starts at scale 0.
        sunburst.setPosition(menuButton.getX() + (menuButton.getWidth() / 2) - (sunburst.getWidth() / 2), menuButton.getY() + (menuButton.getHeight() / 2) - (sunburst.getHeight() / 2)); // Centered on the menuButton img
        sunburst.setScale(0.0f); // Hide it to start with


        // Add a button to Reset Speed
        resetButton = new ImageButton(buttonFactory.getResetButtonStyle());
        resetButton.setOrigin(1);
        resetButton.setTransform(true);
        resetButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                          int button) {
                super.touchUp(event, x, y, pointer, button);
                // While a back or reset animation is running, taps are dropped.
                if (!inputEnabled) return;
                inputEnabled = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                showToolTips(1);
                // Input stays blocked during the 0.85 squash and 0.7 second bounce, then the run
                // action reopens it for every button that checks the flag.
                resetButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1, 1, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        inputEnabled = true;
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        resetButton.setPosition(screenWidth - resetButton.getWidth() - 20,
                20);

        new Array<>();
        // Setup the labels to be displayed.
        ImageButton.ButtonStyle tooltipStyle = new ImageButton.ButtonStyle();
        tooltipStyle.imageUp = game.getSkin().getDrawable("shout");
        tooltipStyle.imageDown = game.getSkin().getDrawable("shout");

        Table tooltipTable = new Table();
        tooltipTable.setSize(screenWidth * 0.6f, 80.0f);

        nameBalloonLabel = new Label2("Nama Balon OFF", buttonFactory.getTooltipStyle());
        nameBalloonLabel.setPosition(optionsButton.getX() - 10 - (menuButton.getWidth() * 1.0f) + (menuButton.getWidth() / 2) - (nameBalloonLabel.getWidth() / 2), menuButton.getY() + menuButton.getHeight());
        nameBalloonLabel.setColor(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        nameBalloonLabel.addAction(Actions.hide());

        resetSpeedLabel = new Label2("Reset Speed", buttonFactory.getTooltipStyle());
        // The starting spot is replaced by showToolTips, which recenters the label above the reset
        // button before each display.
        resetSpeedLabel.setPosition(resetButton.getX() - 10 - (resetSpeedLabel.getWidth() * 2.0f) + (resetSpeedLabel.getWidth() / 2) - (resetButton.getWidth() / 2), resetSpeedLabel.getY() + resetSpeedLabel.getHeight());
        resetSpeedLabel.setColor(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        resetSpeedLabel.addAction(Actions.hide());

        backKeyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                // Returning false passes every key to any later processor; the back key is caught
                // by setCatchKey below.
                backButton.isDisabled();
                return false;
            }

        };

        // UI Drawing Setup
        inputMultiplexer = new InputMultiplexer();
        balloonGroup = new Group();

        // Actors draw in the order added: the white box at the back, then instruments, back tip
        // and button, store, options, labels, store overlay and console on top.
        stage.addActor(whiteBox);
        stage.addActor(balloonGroup);

        // Add the back buttons to be displayed

        stage.addActor(backButtonTip);
        stage.addActor(backButton);

        // Premium users get neither the sunburst nor the store button; the check is repeated below
        // for the store overlay.
        if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            stage.addActor(sunburst);
            stage.addActor(menuButton);
        }

        // Options buttons
        stage.addActor(resetButton);
        stage.addActor(optionsButton);

        // Tooltip labels
        stage.addActor(nameBalloonLabel);
        stage.addActor(resetSpeedLabel);

        // Only add the Purchase Widget if it's needed
        if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            fadeMask = game.getPurchaseManager(); // Add the purchase manager for the Store
            stage.addActor(fadeMask);
        }

        backgroundMusic = game.getConsole();
        if (musicEnabled) {
            stage.addActor(backgroundMusic);
        }

        // The stage gets input before the key listener
        Gdx.input.setInputProcessor(null); // clear any previous input listeners
        // The stage is added first so widgets see input before the key listener.
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(backKeyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);

        // Catching the back key keeps the system from handling it, so the press is delivered to
        // the input processors.
        Gdx.input.setCatchKey(4, true); // 4 is the back key
        // Used as the fixed prefix of the console text that update rebuilds each time.
        playerName = game.buildMediaReport();

        // Fade the stage in and report the screen after a delay
        stage.addAction(Actions.sequence(Actions.fadeOut(0), Actions.delay(1.0f), Actions.fadeIn(1.8f, Interpolation.linear), Actions.delay(8), Actions.run(new Runnable() {
            public void run() {
                navigator.logEvent("LearningColors");
            }
        })));

        // Add tootips asking the user to click the back button
        showBackButtonToolTips();

        // Called last because it needs balloonGroup already on the stage.
        initBalloons();

    }

    @Override
    public void dispose() {
        // Instrument resources are released before the stage that holds them is disposed.
        if (xylophoneInstrument != null) xylophoneInstrument.releaseResources();
        if (pianoInstrument != null) pianoInstrument.releaseResources();

        disposed = true; // Used to stop the delayed tooltip action after the screen is disposed of
        // The skin, the game assets and the stage are released in that order.
        buttonFactory.dispose();
        game.analyticsTracker.releaseAssets();
        game.analyticsTracker.unloadAssets();
        stage.dispose();
    }

    /**
     * Get information from main activity.
     *
     * @param actionCode -- what the main activity will tell us to do
     */
    @Override
    public void fromMainActivity(int actionCode) {

        // After actionRefreshPremiumState, the store button pulses and shrinks to scale 0,
        // hiding it without removing it from the stage.
        if (actionCode == LearningGame.actionRefreshPremiumState && game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            // Pulses the store button to 1.1 then shrinks it to 0, so it stays on the stage but
            // can no longer be seen or tapped at that size.
            menuButton.addAction(Actions.sequence(Actions.delay(0.2f), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.pow5Out), Actions.delay(0.4f), Actions.scaleTo(0, 0, 0.2f, Interpolation.pow5Out)));
            return;
        }
    }

    @Override
    public void onSideboardDragged(Actor actor) {

    }

    /**
     * This method will be invoked automatically when the application is paused, i.e. unfocused
     */
    @Override
    public void pause() {

    }

    /**
     * This method will be invoked automatically when we want the game to draw
     */
    @Override
    public void render() {
        // Seconds since the last frame, passed to stage.act so animations run at real-time speed.
        float delta = (Gdx.graphics.getDeltaTime());

        // Update the stage (we must always do this)
        stage.act(delta);

        stage.draw();

        // Outlines are drawn after the stage so they appear on top of it.
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

        // outlines of the hit boxes
        shapeRenderer.setColor(1, 0, 0, 1);

        // Overrides the red set just above, so every outline below is green.
        shapeRenderer.setColor(0, 1, 0, 1);

        // Null until the deferred sync in syncBalloonPositions has run, which covers the first
        // frame after create.
        if (xylophoneParticles != null) {
            for (Rectangle xylophoneParticle : xylophoneParticles) {
                shapeRenderer.rect(xylophoneParticle.x, xylophoneParticle.y, xylophoneParticle.width, xylophoneParticle.height);
            }
        }

        // Only the xylophone's touch rectangle is outlined, and xylophoneInstrument must exist, so
        // create has to run before render.
        shapeRenderer.rect(xylophoneInstrument.getTouchRect().x, xylophoneInstrument.getTouchRect().y, xylophoneInstrument.getTouchRect().width, xylophoneInstrument.getTouchRect().height);
        shapeRenderer.end();
    }

    /**
     * This method will be invoked when the screen is resized
     */
    @Override
    public void resize(int arg0, int arg1) {
        // The final true recenters the camera so stage coordinates still start at the bottom-left
        // corner.
        stage.getViewport().update(arg0, arg1, true);

    }

    /**
     * This method will be invoked automatically when the game is resumed from a paused state
     */
    @Override
    public void resume() {
        // Update advances the queue once, then finishLoading blocks until anything still queued is
        // loaded again after resuming.
        game.analyticsTracker.assetManager.update();
        game.analyticsTracker.assetManager.finishLoading();
    }

    /**
     * Updates the console label text.
     */
    @Override
    public void update() {
        // The console label is on the stage only when the music flag is set, so the text is
        // rebuilt only then.
        if (musicEnabled) {
            backgroundMusic.setText(playerName + game.buildMemoryReport());

        }
    }

}
