/*
 * Runs an interactive analog clock lesson on a libGDX Stage. create builds every actor, listener
 * and sound, then randomizeTime picks a starting time and animates both hands to it. The forward
 * and backward buttons rotate the hands one step per press, and update keeps repeating the step at
 * a shrinking interval while a button is held. readHandsToTime turns hand rotations back into hour
 * and minute, updateWordsFromTime turns those into word tokens, and speakWords plays the tokens
 * one by one. Most listeners share the canInteract and speaking flags and tutorialButton's checked
 * state to refuse input while an animation or playback runs. Premium status widens the reachable
 * time range and hides ads, and backToMenu fades the stage out and picks the next screen from ad
 * availability.
 */
package app.braverex;

import app.screens.BaseScreen;
import app.chick.DeferredActor;
import app.chick.SwimmingSwan;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.ads.PintarDialog;
import app.ads.OfflineAdScreen;
import app.ui.SunAssets;
import app.ui.WatchAssets;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import com.badlogic.gdx.audio.Sound;
import Y.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class LearningClockScreen extends BaseScreen {
    //actoranimation
    float cloudSpeed = 0.2f;
    /**
     * Every actor of the screen lives on this stage; create builds it, render acts and draws it
     * each frame, and dispose releases it.
     */
    private Stage stage;
    private SunAssets assetLoader;
    private Image cloudOne, cloudTwo, cloudThree, cloudFour;

    // Views/////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private Image background, titleImage, clockFace, hourHand, minuteHand;
    /**
     * An invisible actor that only hosts the timed action chain built by speakWords, so stopping
     * playback is a single clearActions on it.
     */
    private Actor speechGroup = new Actor();
    private Group overlayGroup, animGroup, tooltipGroup;
    private ImageButton infoButton, youtubeButton, speakButton;
    private ImageButton forwardButton, backwardButton;

    private ImageButton backTooltip;
    private Sound clickCluckSound;
    private ImageButton backButton, modeButton;
    private ImageButton optionsToggle;
    private ImageButton digitalButton, tutorialButton;

    private TextButton digitalLabel, digitalTooltip, minuteTooltip, randomTooltip;
    //Sounds//////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private Sound clickSound;
    /**
     * True while speakWords is playing; the step, mode, random and speak listeners check it to
     * refuse input during playback.
     */
    private boolean speaking;
    /**
     * Shared busy flag: a listener sets it false before starting an animation, and the end of that
     * animation sets it back, so a second tap cannot start overlapping work while the first is
     * still running.
     */
    private boolean canInteract = true;
    /**
     * Whether the digital readout shows the time; while true, each hand change also rewrites
     * digitalLabel, and backToMenu stores the choice so create can restore it next time.
     */
    private boolean digitalMode;
    /**
     * Set from the music config value in create; in this class it only decides whether the console
     * label is added to the stage and refreshed in update.
     */
    private boolean soundEnabled = false;
    private SimpleDateFormat timeFormat;

    private HashMap<Integer, String> numberWords;
    private HashMap<String, Sound> soundMap;
    private Sound currentSound;

    private AdController purchaseInfo;
    private LearningGame game;
    private ScreenNavigator adManager;

    private int screenMode;
    private int screenVariant;
    private WatchAssets uiFactory;
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;
    Array<Image> premiumLocks;
    private float screenWidth;
    private float screenHeight;
    private app.chick.SwimmingSwan progressBar;

    private Label statusLabel;
    private String cachedStatus;
    private Image messageBackground;
    private Label messageLabel;
    /**
     * Idle limit for the one-time timeout log in update; the 14-second default is replaced in
     * create by a limit derived from the app-opened count.
     */
    private long maxWaitNanos = 14000000000L;
    /**
     * Set once the timeout has been logged; nothing here resets it, so the log happens at most
     * once per screen instance.
     */
    private boolean timeoutFired = false;
    private DeferredActor messageDialog;
    /**
     * Wait between automatic steps while a step button is held; update divides it by 1.8 after
     * each step, and each release of a step button resets it to half a second.
     */
    private long stepIntervalNanos = 10000000000L;
    private Image closeButton;
    Date startDate, endDate = null;
    /**
     * Scratch value for randomizeTime: it first holds the random hour number, then the hour hand
     * angle in degrees.
     */
    private float hourAngle = 0;
    /**
     * Scratch value for randomizeTime: it first holds the random minute, then the minute hand
     * angle, which is the minute times 6.
     */
    private int minuteAngle = 0;
    private float scaleFactor = 1.71f;

    /**
     * Banner visibility is decided on construction: premium users get the banner hidden, others
     * see it only if one has already loaded.
     */
    public LearningClockScreen(LearningGame game, ScreenNavigator nav, AdController activity) {
        this.game = game;
        purchaseInfo = activity;
        adManager = nav;
        if (activity.getPurchaseManager().isPremium(game.getPlatformCode())) {
            nav.hideBannerAd();
        } else {
            if (nav.isBannerAdLoaded()) {
                nav.showBannerAd();
            }
        }
    }

    // One step of the hands while a step button is held.
    private void stepHands() {
        // Negative angles turn the hands clockwise. In minute mode holdStep is 6 degrees, one
        // minute, and holdAngle half a degree, so the hour hand creeps along with the minute hand;
        // in hour mode only the hour hand moves, by 30 degrees.
        minuteHand.rotateBy(holdStep);
        hourHand.rotateBy(holdAngle);
    }

    private boolean allowHints = true;


    /**
     * The tooltip is started before the flag flips, so its text names the state being switched to.
     * digitalButton's checked state is kept opposite to digitalMode, and turning the mode off
     * leaves only a colon in the readout.
     */
    private void toggleDigital() {
        showToolTips(0);
        if (digitalMode) {
            digitalMode = false;
            digitalLabel.setText(":");
            digitalButton.setChecked(true);
        } else {
            digitalMode = true;
            digitalLabel.setText(hour + " : " + minute);
            digitalButton.setChecked(false);
        }
    }

    //Message box
    private void setupMessage() {
        // Builds the message dialog in a hidden state: the backdrop is fully transparent with zero
        // size, the dialog waits 50 units above the top edge at scale 0, and the close button sits
        // at the top-right corner. It reads screenWidth and screenHeight, so create calls it only
        // after the stage exists.
        messageBackground = new Image(uiFactory.getDefaultRect());
        messageBackground.setColor(new Color(0, 0, 0, 0));
        messageBackground.setSize(0, 0);
        messageLabel = new Label("Message", uiFactory.getCloudyWhiteLabelStyle());
        messageLabel.setAlignment(Align.center);
        messageLabel.setColor(Color.i);
        messageLabel.setWrap(true);
        messageDialog = new DeferredActor();
        messageDialog.setBackground(uiFactory.getDialogPatch());
        messageDialog.setSize(420, 280);
        messageDialog.setTransform(true);
        messageDialog.setOrigin(Align.bottom);
        messageDialog.setPosition(screenWidth / 2 - messageDialog.getWidth() / 2 , screenHeight + 50);
        messageDialog.setScale(0f);
        messageDialog.pack();
        messageDialog.padTop(60);
        messageDialog.add(messageLabel).width(85).height(300).pad(5);
        /** Close button **/
        closeButton = new Image(game.getSkin().getDrawable("closeButton"));
        closeButton.setOrigin(Align.center);
        closeButton.setPosition(screenWidth, screenHeight);
        closeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Taps are ignored while another interaction runs; otherwise input stays locked
                // from here until hideMessage has slid the dialog away.
                if (!canInteract) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                canInteract = false;
                clickSound.play();
                closeButton.addAction(sequence(
                        scaleTo(.95f, .95f),
                        scaleTo(1f, 1f, .8f, Interpolation.R),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                hideMessage();
                                // The backdrop starts fading only 1.3 seconds after the dialog
                                // begins leaving, and is then shrunk back to the zero size it
                                // started with.
                                messageBackground.addAction(sequence(delay(1.3f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        messageBackground.addAction(sequence(alpha(0f, .8f, Interpolation.F), sizeTo(0, 0)));
                                    }
                                })));
                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });

    }

    /**
     * Builds count lock icons that ignore touches, so taps fall through to whatever lies beneath
     * them; create asks for three when the user is not premium.
     */
    private void createLocks(int count) {
        premiumLocks = new Array<Image>();
        for (int n = 0; n < count; n++) {
            premiumLocks.add(new Image(game.getSkin().getDrawable("premiumlocksmall")));
            premiumLocks.peek().setTouchable(Touchable.disabled);
            premiumLocks.peek().setOrigin(Align.center);
        }
    }

    /**
     * Converts a hand rotation into a minute index (0-60) or an hour index (0-11).
     *
     * @param angle      The rotation of the hand in degrees
     * @param forMinutes true for the minute hand, false for the hour hand
     * @return the minute or hour shown by the hand
     */
    private int angleToIndex(float angle, boolean forMinutes) {
        int index = 0;
        if (forMinutes) {
            // These angle lists are shared fields and are cleared at the start of every call, so
            // each call rebuilds them from scratch.
            minuteAngles.clear();
            // A hand's rotation is negative after clockwise turns and can be positive after
            // backward steps, so both signs are mapped to a clockwise angle from twelve: -90 and
            // 270 both become 90.
            if (angle > 0) {
                angle = 360 - angle;
            } else {
                angle = angle * (-1);
            }
            // The 61 marks 0 to 360 in steps of 6 are sorted together with the angle. indexOf
            // finds the first equal value, so an angle on a mark gives that mark and one between
            // marks gives the next mark up: 90 yields 15, 93 yields 16.
            for (int i = 0; i < 61; i++) {
                minuteAngles.add(i * 6f);
            }
            minuteAngles.add(angle);
            Collections.sort(minuteAngles);
            if (minuteAngles.indexOf(angle) == 0) {
                index = minuteAngles.indexOf(angle);
            } else {
                index = minuteAngles.indexOf(angle);
            }
        } else {
            hourAngles.clear();
            if (angle > 0) {
                angle = 360 - angle;
            } else {
                angle = angle * (-1);
            }
            // Hour marks lie every 30 degrees from 0 to 330. An angle on a mark gives that mark;
            // otherwise it is inserted and the mark below is taken, so 97.5 (a quarter past three)
            // sorts to position 4 and yields 3, and 345 yields 11.
            for (int i = 0; i < 12; i++) {
                hourAngles.add(i * 30f);
            }

            if (hourAngles.contains(angle)) {
                index = hourAngles.indexOf(angle);
            } else {
                hourAngles.add(angle);
                Collections.sort(hourAngles);
                if (hourAngles.indexOf(angle) == 0) {
                    index = hourAngles.indexOf(angle);
                } else {
                    index = hourAngles.indexOf(angle) - 1;
                }
            }
        }
        return index;
    }

    /**
     * The dialog slides to just above the top edge over 0.8 seconds; only when it arrives does the
     * close button stop following it, input unlock and banners come back.
     */
    private void hideMessage() {
        messageDialog.addAction(sequence(
                moveTo(messageDialog.getX(), screenHeight + 10, .8f, Interpolation.C),
                run(new Runnable() {
                    @Override
                    public void run() {

                        messageDialog.setPending(true);
                        closeFollowing = false;
                        canInteract = true;
                        showBannerAds();
                    }
                })
        ));
    }

    /**
     * Randomize the time on clock; free users get a limited range.
     */
    private void randomizeTime(boolean strict) {

        // Premium users get the full hour and minute range; others get randomInRange(3, 6) hours
        // and randomInRange(15, 30) minutes, the same numbers the step buttons use as limits for
        // them.
        if (purchaseInfo.getPurchaseManager().isPremium(game.getPlatformCode())) {
            hourAngle = LearningGame.contentManager.randomInRange(0, 12);
            minuteAngle = LearningGame.contentManager.randomInRange(0, 60);
        } else {
            hourAngle = LearningGame.contentManager.randomInRange(3, 6);
            minuteAngle = LearningGame.contentManager.randomInRange(15, 30);
        }
        hour = (int) hourAngle;
        minute = minuteAngle;
        // Hour 0 is shown as 12; the angle below still uses the original number, which lands the
        // hand at the same place since 0 and 360 degrees coincide.
        if (hour ==0 ){   hour = 12;}
        // The hour hand advances half a degree per minute: for 4:20 it goes to 4 * 30 + 20 * 0.5 =
        // 130 degrees and the minute hand to 20 * 6 = 120.
        hourAngle = (hourAngle * 30) + (minute * 0.5f);
        minuteAngle = (minuteAngle * 6);
        // The spoken words are rebuilt now, so the speak button plays the new time even before the
        // hands arrive.
        updateWordsFromTime();
        // Rotations are reduced modulo 360 before rotateTo, so turns accumulated by holding a step
        // button are not wound back in the animation; the negative targets turn the hands
        // clockwise.
        minuteHand.setRotation(minuteHand.getRotation() % 360);
        hourHand.setRotation(hourHand.getRotation() % 360);
        // Both hands finish after the same 1.3 seconds, and each completion unlocks input and
        // clears tutorialButton's checked state, which the random, mode, speak and step listeners
        // treat as busy.
        minuteHand.addAction(sequence(rotateTo(-minuteAngle, 1, Interpolation.w), delay(.3f), run(new Runnable() {
            @Override
            public void run() {
                if (digitalMode) {
                    digitalLabel.setText(hour + " : " + minute);
                }
                canInteract = true;
                tutorialButton.setChecked(false);
            }
        })));
        hourHand.addAction(sequence(rotateTo(-hourAngle, 1, Interpolation.w), delay(.3f), run(new Runnable() {
            @Override
            public void run() {
                if (digitalMode) {
                    digitalLabel.setText(hour + " : " + minute);
                }
                canInteract = true;
                tutorialButton.setChecked(false);
            }
        })));
    }

    /**
     * Index i holds the word for i, from 0 to 10; numberToWords builds every larger number from
     * these entries.
     */
    private String[] numberNames = {
            "nolnol", "satu", "dua", "tiga", "empat", "lima",
            "enam", "tujuh", "delapan", "sembilan", "sepuluh"
    };
    /**
     * Every token updateWordsFromTime can produce must appear here, because create loads one sound
     * per entry and speakWords plays soundMap.get of each token.
     */
    private String[] soundWords = {"nolnol", "belas", "delapan", "dua", "empat", "enam", "lewat", "lima", "menit", "puluh", "satu", "se", "sembilan", "sepuluh", "tepat", "tiga", "tujuh", "jam"};

    /**
     * Builds the whole screen. Order matters: config values are read first, the stage must exist
     * before anything uses screenWidth or screenHeight, sounds are fetched after the asset manager
     * update, and randomizeTime runs only once every hand, label and button it touches exists.
     */
    @Override
    public void create() {
        timeFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        screenMode = game.getRefHeight();
        screenVariant = game.getRefDensity();
        // Integer.parseInt throws NumberFormatException when the config string is not a whole
        // number; the same holds for modeIndex on the next line.
        maxWaitNanos = LearningGame.contentManager.timeLimitFor(Integer.parseInt(game.remoteConfig.getAppOpened()));
        // modeIndex 0 selects the first set of tooltip texts and passes the subscription group to
        // the info dialog's translations; any other value uses the English texts and group 0.
        modeIndex = Integer.parseInt(game.remoteConfig.getUiLanguage());
        scaleFactor = game.getScreenScale();
        game.analyticsTracker.init();
        game.analyticsTracker.start();
        if (game.remoteConfig.getMusic().equalsIgnoreCase("0")) {
            soundEnabled = false;
        } else {
            soundEnabled = true;
        }
        game.analyticsTracker.assetManager.update();
        uiFactory = new WatchAssets(game);
        // Layout below is in the world units of this viewport, since screenWidth and screenHeight
        // are read back from the stage rather than from the display.
        stage = new Stage(new y0.b_2(game.getScreenWidth(), game.getScreenHeight()));
        screenWidth = stage.getWidth();
        screenHeight = stage.getHeight();
        if (game.remoteConfig.getShowDigitalClock().equalsIgnoreCase("0")) {
            digitalMode = false;
        } else {
            digitalMode = true;
        }
        showBannerAds();

        // Starting point for both the idle timeout and the first auto-repeat step in update.
        lastTickTime = TimeUtils.nanoTime();
        background = new Image(uiFactory.getBackground());
        background.setSize(screenWidth, background.getHeight());
        background.setPosition(0, 0);
        // The clock face picture depends on premium status.
        clockFace = new Image(uiFactory.getWatchOrLockedRegion(purchaseInfo.getPurchaseManager().isPremium(game.getPlatformCode())));
        clockFace.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }


        });
        titleImage = new Image(uiFactory.getTrunkRegion());
        titleImage.setPosition(stage.getWidth() / 2.0f - titleImage.getWidth() / 2, 0);
        // At a screen scale of 1 or less the clock sits on top of the title image, overlapping it
        // by 20 units; at larger scales it is centred on the stage.
        if (game.getScreenScale() <= 1) {
            clockFace.setPosition(stage.getWidth() / 2.0f - clockFace.getWidth() / 2, titleImage.getY() + titleImage.getHeight() - 20);
        } else {
            clockFace.setPosition(stage.getWidth() / 2.0f - clockFace.getWidth() / 2, (stage.getHeight() / 2.0f) - (clockFace.getHeight() / 2.0f));//center the clock
        }
        hourHand = new Image(uiFactory.getShortRegion());
        // Both origin coordinates are half the hand's width, so the pivot lies on the centre line
        // half a width above the bottom; the position below puts that pivot on the clock's centre,
        // using getOriginX for the vertical offset because it equals the origin Y.
        hourHand.setOriginX(hourHand.getWidth() / 2);
        hourHand.setOriginY(hourHand.getWidth() / 2);
        hourHand.setPosition(clockFace.getX() + clockFace.getWidth() / 2 - hourHand.getOriginX(),
                clockFace.getY() + clockFace.getHeight() / 2 - hourHand.getOriginX());
        hourHand.setTouchable(Touchable.disabled);
        minuteHand = new Image(uiFactory.getLongRegion());
        minuteHand.setOriginX(minuteHand.getWidth() / 2);
        minuteHand.setOriginY(minuteHand.getWidth() / 2);
        minuteHand.setPosition(clockFace.getX() + clockFace.getWidth() / 2 - minuteHand.getOriginX(),
                clockFace.getY() + clockFace.getHeight() / 2 - minuteHand.getOriginX());
        /**Load shared sounds**/
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);
        // This sound plays each time a step button is released.
        clickCluckSound = game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class);
        /**BackButton
         *
         */
        backButton = new ImageButton(uiFactory.getControlButtonStyle());
        backButton.setOrigin(Align.center);
        backButton.setTransform(true);
        backButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A tap locks input and runs backToMenu after the press animation; the lock keeps
                // a second tap from starting another transition.
                if (backButton.isDisabled() || !canInteract) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                canInteract = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                backButton.addAction(sequence(scaleTo(.85f, .85f),
                        scaleTo(1f, 1f, .7f, Interpolation.R),
                        run(new Runnable() {
                            @Override
                            public void run() {

                                backToMenu();
                            }
                        })));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        backButton.setPosition(20, 20);
        backButton.setChecked(false);
        // The back tooltip starts centred on the back button at scale 0, so it is invisible until
        // showBackButtonToolTips grows it.
        backTooltip = new ImageButton(uiFactory.getBackButtonStyle());
        backTooltip.setPosition(
                backButton.getX() + backButton.getWidth() / 2 - backTooltip.getWidth() / 2,
                backButton.getY() + backButton.getHeight() / 2 - backTooltip.getHeight() / 2);
        backTooltip.setScale(0);
        backTooltip.setTransform(true);
        backTooltip.setOrigin(Align.center);
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backTooltip.setDisabled(true);
        } else {
            backTooltip.setDisabled(false);
        }

        backTooltip.setChecked(true);
        modeButton = new ImageButton(uiFactory.getJamButtonStyle());
        modeButton.setOrigin(Align.center);
        modeButton.setTransform(true);
        modeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Refused while input is locked, while the random-time animation runs, shown by
                // tutorialButton being checked, or while words are being spoken.
                if (canInteract == false || tutorialButton.isChecked() == true || speaking) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                canInteract = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                showToolTips(1);
                // highlight the hand that becomes active
                if (modeButton.isChecked()) {
                    hourHand.clearActions();
                    hourHand.addAction(sequence(scaleTo(1.2f, 1.2f), scaleTo(1f, 1f, .75f, Interpolation.R)));
                } else {
                    minuteHand.clearActions();
                    minuteHand.addAction(sequence(scaleTo(1.2f, 1.2f), scaleTo(1f, 1f, .7f, Interpolation.R)));
                }

                modeButton.addAction(sequence(scaleTo(.85f, .85f),
                        scaleTo(1f, 1f, .7f, Interpolation.R),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                // The checked state flips only after the press animation, and then
                                // input unlocks. The step buttons read it: checked steps the
                                // minute hand, unchecked the hour hand.
                                if (modeButton.isChecked()) {
                                    modeButton.setChecked(false);
                                } else {
                                    modeButton.setChecked(true);
                                }
                                canInteract = true;
                            }
                        })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        modeButton.setPosition(backButton.getX() + backButton.getWidth() + 20, 20);
        // Starts checked, so the step buttons begin in minute mode.
        modeButton.setChecked(true);
        optionsToggle = new ImageButton(uiFactory.getControlButton5Style());
        optionsToggle.setOrigin(Align.center);
        optionsToggle.setTransform(true);
        optionsToggle.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // optionsToggle's checked state works as a busy flag: taps are ignored while it is
                // set, and showOptions clears it when its fan-out or fold-back animation ends.
                if (optionsToggle.isChecked()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                if (clickSound != null) {
                    clickSound.play();
                }
                optionsToggle.setChecked(true);
                showOptions();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        optionsToggle.setPosition(screenWidth - optionsToggle.getWidth() - 20, 20);
        tutorialButton = new ImageButton(uiFactory.getAcakButtonStyle());
        tutorialButton.setOrigin(Align.center);
        tutorialButton.setTransform(true);
        tutorialButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // tutorialButton's checked state marks a random-time animation in progress; the
                // completion runnables in randomizeTime clear it again.
                if (tutorialButton.isChecked() == true || canInteract == false || speaking == true) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                tutorialButton.setChecked(true);
                canInteract = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                showToolTips(2);
                randomizeTime(true);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        tutorialButton.setPosition(screenWidth - tutorialButton.getWidth() - 20, 20);
        infoButton = new ImageButton(game.getBtInfoStyle());
        infoButton.setOrigin(Align.center);
        // The info and YouTube buttons share the options toggle's spot and stay turned by -90
        // degrees until showOptions turns them upright and fans them out; optionsToggle is added
        // to the stage after them, so it is drawn on top while they are folded.
        infoButton.rotateBy(-90);
        infoButton.setTransform(true);
        infoButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (canInteract == false) {
                    return;
                }
                // Within this class canInteract becomes true again only in hideMessage,
                // randomizeTime, the mode button's animation and fromMainActivity with
                // actionEnableInput, so input stays locked after this dialog opens until one of
                // those runs.
                canInteract = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                infoButton.addAction(sequence(scaleTo(.9f, .9f),
                        scaleTo(1f, 1f, .7f, Interpolation.R),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                // Title and body are translation keys; modeIndex 0 passes the
                                // subscription group to the translation, any other value passes 0.
                                game.getBannerAdHelper().showCardDialog(0, game.getAudioHelper().translate("gameWordMakerInfoTitle",
                                        modeIndex == 0 ? game.getSubscriptionGroup() : 0), game.getAudioHelper().translate("learningTimeInfo", modeIndex == 0 ? game.getSubscriptionGroup() : 0), PintarDialog.dialogSizeMedium);
                                hideBannerAds();
                            }
                        })));
            }
        });
        infoButton.setPosition(screenWidth - infoButton.getWidth() - 20, 20);
        youtubeButton = new ImageButton(game.getTutorialStyle());
        youtubeButton.setOrigin(Align.center);
        youtubeButton.rotateBy(-90);
        youtubeButton.setTransform(true);
        youtubeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (canInteract == false) {
                    return;
                }
                canInteract = false;
                if (clickSound != null) {
                    clickSound.play();
                }

                youtubeButton.addAction(sequence(scaleTo(.9f, .9f),
                        scaleTo(1f, 1f, .7f, Interpolation.R),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                // Opens a link dialog through the game's getFruitMatchScreen
                                // helper and hides the banner while that dialog is up.
                                game.getFruitMatchScreen().showDialog(0, "ke Youtube.", "https://youtu.be/uUTbr1EIyPs");
                                hideBannerAds();

                            }
                        })));
            }
        });
        youtubeButton.setPosition(screenWidth - youtubeButton.getWidth() - 20, 20);
        digitalButton = new ImageButton(uiFactory.getClockButtonStyle());
        digitalButton.setOrigin(Align.center);
        digitalButton.setTransform(true);
        digitalButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Not guarded by canInteract, so it works during other animations. The tooltip is
                // started here and again inside toggleDigital; the second clearActions simply
                // restarts it.
                if (clickSound != null) {
                    clickSound.play();
                }
                showToolTips(0);
                toggleDigital();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        digitalButton.setPosition(backButton.getX() + backButton.getWidth() + 20, backButton.getY());
        // Checked means the digital readout is off, the inverse of digitalMode.
        if (digitalMode) {
            digitalButton.setChecked(false);
        } else {
            digitalButton.setChecked(true);
        }


        // Positions set here are provisional; showToolTips places each tooltip against its button
        // again before showing it.
        digitalTooltip = new TextButton("Digital OFF", uiFactory.getRobotLabelStyle());
        digitalTooltip.setPosition(
                optionsToggle.getX() - 10 - (digitalButton.getWidth() * 1) + digitalButton.getWidth() / 2 - digitalTooltip.getWidth() / 2,
                digitalButton.getY() + digitalButton.getHeight());
        // Each tooltip gets the same half-transparent tint parsed from a hex colour, then starts
        // hidden.
        digitalTooltip.setColor(new Color((AudioBookManager.parseHexColor("fdf064", 0.5f))));
        digitalTooltip.addAction(Actions.hide());
        if (modeIndex == 0) {
            minuteTooltip = new TextButton("Atur Menit ON", uiFactory.getRobotLabelStyle());
        } else {
            minuteTooltip = new TextButton("Se Minute ON", uiFactory.getRobotLabelStyle());
        }
        minuteTooltip.setPosition(
                modeButton.getX() - 10 - (minuteTooltip.getWidth() * 1) + minuteTooltip.getWidth() / 2 - modeButton.getWidth() / 2,
                minuteTooltip.getY() + minuteTooltip.getHeight());
        minuteTooltip.setColor(new Color((AudioBookManager.parseHexColor("fdf064", 0.5f))));
        minuteTooltip.addAction(Actions.hide());
        if (modeIndex == 0) {
            randomTooltip = new TextButton("Acak Jam", uiFactory.getRobotLabelStyle());
        } else {
            randomTooltip = new TextButton("Random Time", uiFactory.getRobotLabelStyle());
        }
        randomTooltip.setPosition(
                randomTooltip.getX() - 10 - (randomTooltip.getWidth() * 12) + randomTooltip.getWidth() / 2 - randomTooltip.getWidth() / 2,
                randomTooltip.getY() + randomTooltip.getHeight());
        randomTooltip.setColor(new Color((AudioBookManager.parseHexColor("fdf064", 0.5f))));
        randomTooltip.addAction(Actions.hide());
        // Returns false for every key, so key presses are left unconsumed for the next processor.
        keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
                backButton.isChecked();
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();
        cloudOne = new Image(uiFactory.getClouds()[0]);
        cloudTwo = new Image(uiFactory.getClouds()[1]);
        cloudThree = new Image(uiFactory.getClouds()[2]);
        cloudFour = new Image(uiFactory.getClouds()[3]);
        // All four clouds start 220 units below the top edge; update drifts them left and wraps
        // them around.
        cloudOne.setPosition(0, screenHeight - 220);
        cloudTwo.setPosition(screenWidth / 2 - cloudTwo.getWidth() / 2, screenHeight - 220);
        cloudThree.setPosition(screenWidth - cloudThree.getWidth(), screenHeight - 220);
        cloudFour.setPosition(screenWidth - cloudFour.getWidth() * 2, screenHeight - 220);
        cloudOne.setScale(.8f);
        cloudTwo.setScale(.8f);
        cloudThree.setScale(.8f);
        cloudFour.setScale(.8f);
        assetLoader = new SunAssets(game);
        // A sun icon near the top-left, spun about 0.3 degrees per frame by the forever action.
        progressBar = new SwimmingSwan(assetLoader.getSunIcon(), 40, (int) screenHeight - 220);
        progressBar.setScale(.8f);
        progressBar.setPosition(20, (int) screenHeight - 120);
        progressBar.setOrigin(Align.center);
        progressBar.addAction(forever(rotateBy(.3f)));

        progressBar.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });
        currentSound = null;
        speaking = false;
        speakButton = new ImageButton(uiFactory.getMediaPlayerStyle());
        speakButton.setPosition((screenWidth/2)-speakButton.getWidth()/2, backButton.getY());
        speakButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && !speaking && !tutorialButton.isChecked() && canInteract) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer toggles playback, and not while input is locked or a
                // random-time animation runs. Stopping clears the queued word chain and rewinds to
                // the first word, so the next start always begins at wordIndex 0.
                if (pointer > 0 || !canInteract || tutorialButton.isChecked()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                if (speaking) {
                    speaking = false;
                    speechGroup.clearActions();
                    speakButton.setChecked(false);
                    wordIndex = 0;
                } else {
                    speaking = true;
                    speakButton.setChecked(true);
                    speakWords();
                }

                super.touchUp(event, x, y, pointer, button);
            }
        });

        forwardButton = new ImageButton(uiFactory.getPlusButtonStyle());
        forwardButton.setTransform(true);
        forwardButton.setOrigin(Align.center);
        forwardButton.setPosition(speakButton.getX() + speakButton.getWidth() + 20, speakButton.getY());
        forwardButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A press steps the hands once at once and arms the hold; update starts repeating
                // the step when the button has been held longer than holdDelayNanos.
                if (pointer <= 0 && !speaking && !tutorialButton.isChecked() && canInteract) {
                    System.out.println("jam: " + hour);
                    // free version only allows a limited range
                    if (!purchaseInfo.getPurchaseManager().isPremium(game.getPlatformCode())) {
                        // For non-premium users a press at the edge of the free range does
                        // nothing: in minute mode from minute 30 up, in hour mode from hour 6 up.
                        if (modeButton.isChecked()) {
                            if (minute >= 30) {
                                return super.touchDown(event, x, y, pointer, button);
                            }
                        } else if (hour >= 6) {
                            return super.touchDown(event, x, y, pointer, button);
                        }
                    }
                    // Minute mode: one minute clockwise, with the hour hand following by half a
                    // degree; hour mode: one hour clockwise, with the minute hand left in place.
                    if (modeButton.isChecked()) {
                        holding = true;
                        holdStartTime = TimeUtils.nanoTime();
                        holdStep = -6;
                        holdAngle = -0.5f;
                    } else {
                        holding = true;
                        holdStartTime = TimeUtils.nanoTime();
                        holdStep = 0;
                        holdAngle = -30f;
                    }
                    // hour and minute are read back from the new rotations at once, so the range
                    // check on the next press sees the stepped time.
                    stepHands();
                    readHandsToTime();
                    forwardButton.setScale(.9f);
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Release stops the hold and its auto-repeat, restarts the timers, resets the
                // repeat interval to 0.5 seconds and rebuilds the spoken words from the final
                // time. Only the flags are checked here, so the click also plays when the press
                // was refused at the free-range limit.
                if (pointer <= 0 && !speaking && !tutorialButton.isChecked() && canInteract) {
                    clickCluckSound.play();
                    modeButton.isChecked();
                    holding = false;
                    holdStartTime = 0L;
                    forwardButton.setScale(1f);
                    holdTicking = false;
                    lastTickTime = TimeUtils.nanoTime();
                    stepIntervalNanos = 500000000L;
                    updateWordsFromTime();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        backwardButton = new ImageButton(uiFactory.getMinusButtonStyle());
        backwardButton.setTransform(true);
        backwardButton.setOrigin(Align.center);
        backwardButton.setPosition(speakButton.getX() - speakButton.getWidth() - 20, speakButton.getY());
        backwardButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && !speaking && canInteract && !tutorialButton.isChecked()) {
                    System.out.println("jam: " + hour);
                    // free version only allows a limited range
                    if (!purchaseInfo.getPurchaseManager().isPremium(game.getPlatformCode())) {
                        if (modeButton.isChecked()) {
                            // The free range mirrors the forward button: presses are ignored in
                            // minute mode at minute 15 or below and in hour mode at hour 3 or
                            // below.
                            if (minute <= 15) {
                                return super.touchDown(event, x, y, pointer, button);
                            }
                        } else if (hour <= 3) {
                            return super.touchDown(event, x, y, pointer, button);
                        }
                    }
                    // Positive angles turn counter-clockwise: one minute back, with the hour hand
                    // easing back half a degree, or one hour back.
                    if (modeButton.isChecked()) {
                        holding = true;
                        holdStartTime = TimeUtils.nanoTime();
                        holdStep = 6;
                        holdAngle = 0.5f;
                    } else {
                        holding = true;
                        holdStartTime = TimeUtils.nanoTime();
                        holdStep = 0;
                        holdAngle = 30f;
                    }
                    stepHands();
                    readHandsToTime();
                    backwardButton.setScale(.9f);
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && !speaking && !tutorialButton.isChecked() && canInteract) {
                    clickCluckSound.play();
                    modeButton.isChecked();
                    holding = false;
                    holdStartTime = 0L;
                    backwardButton.setScale(1f);
                    holdTicking = false;
                    lastTickTime = TimeUtils.nanoTime();
                    stepIntervalNanos = 500000000L;
                    updateWordsFromTime();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Tapping the readout toggles digital mode like the clock button, but without the click
        // sound.
        digitalLabel = new TextButton("12:0", uiFactory.getCloudyLabelStyle());
        digitalLabel.getLabelCell().w(10f).x(10f);
        digitalLabel.align(Align.center);
        digitalLabel.layout();
        digitalLabel.setPosition(screenWidth - digitalLabel.getWidth() - 20, screenHeight - digitalLabel.getHeight() - 20);
        digitalLabel.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                toggleDigital();
            }
        });
        if (digitalMode) {
            digitalLabel.setText("12:0");
        } else {
            digitalLabel.setText(":");
        }
        // numberWords maps 0 to 10 onto numberNames for numberToWords; soundMap maps each spoken
        // token to its sound.
        numberWords = new HashMap<>();
        soundMap = new HashMap<>();
        for (int i = 0; i < numberNames.length; i++) {
            numberWords.put(i, numberNames[i]);
        }
        for (int i = 0; i < soundWords.length; i++) {
            // Each clip is looked up as soundFolder + "/watch/" + token + the audio extension, so
            // file names must equal the tokens.
            soundMap.put(soundWords[i], game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/watch/" + soundWords[i] + game.getAudioExtension(), Sound.class));
        }
        overlayGroup = new Group();
        setupMessage();

        if (!purchaseInfo.getPurchaseManager().isPremium(game.getPlatformCode())) {
            // Lock icons are built only for free users.
            createLocks(3);
        }
        animGroup = new Group();
        tooltipGroup = new Group();
        tooltipGroup.setPosition(0,0);

        /*****************************************Add actors*******************************************/
        stage.addActor(cloudOne);
        stage.addActor(cloudTwo);
        stage.addActor(cloudThree);
        stage.addActor(cloudFour);
        // Added after the clouds, so the background is drawn over them. Actors are drawn in add
        // order, later ones on top and first to receive touches, which puts the message dialog,
        // close button and game helpers above the clock controls.
        stage.addActor(background);
        stage.addActor(progressBar);
        stage.addActor(titleImage);
        stage.addActor(clockFace);
        stage.addActor(minuteHand);
        stage.addActor(hourHand);
        stage.addActor(speakButton);
        stage.addActor(backwardButton);
        stage.addActor(forwardButton);
        // The info button is only placed on the stage for free users.
        if (!purchaseInfo.getPurchaseManager().isPremium(game.getPlatformCode())) {
            stage.addActor(infoButton);
        }
        stage.addActor(youtubeButton);
        stage.addActor(tutorialButton);
        stage.addActor(modeButton);
        stage.addActor(optionsToggle);
        stage.addActor(speechGroup);
        stage.addActor(backTooltip);
        stage.addActor(animGroup);
        stage.addActor(backButton);
        stage.addActor(digitalTooltip);
        stage.addActor(digitalLabel);
        stage.addActor(minuteTooltip);
        stage.addActor(randomTooltip);
        stage.addActor(messageBackground);
        stage.addActor(messageDialog);
        stage.addActor(closeButton);
        stage.addActor(game.getFruitMatchScreen());
        stage.addActor(game.getBannerAdHelper());
        stage.addActor(tooltipGroup);
        tooltipGroup.addActor(game.getInterstitialAdHelper());
        // adController is assigned only here, and fromMainActivity's actionOpenStore calls it, so
        // that action expects create to have run.
        adController = game.getPurchaseManager();
        stage.addActor(adController);
        purchaseInfo.getPurchaseManager().isPremium(game.getPlatformCode());
        statusLabel = game.getConsole();
        // The console label is added only when the music config value enabled soundEnabled.
        if (soundEnabled) {
            stage.addActor(statusLabel);
        }

        // The stage gets input events first and keyListener second; catching BACK keeps the system
        // back key from leaving the app directly.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Page 1 marks this screen as open; backToMenu sets page 0 before leaving.
        game.setPage(1);
        // Starts at a random time; the hands' completion runnables also unlock input.
        randomizeTime(false);
        // The media report is built once; update appends a fresh memory report to it on every
        // call.
        cachedStatus = game.buildMediaReport();

        // The stage turns fully transparent, waits 1 second and fades in over 1.8 seconds; the
        // LearningTime event is logged 8 seconds after the fade ends, about 10.8 seconds after
        // create.
        stage.addAction(sequence(fadeOut(0), delay(1), fadeIn(1.8f, Interpolation.a), delay(8), run(new Runnable() {
            @Override
            public void run() {
                adManager.logEvent("LearningTime");
            }
        })));
        showBackButtonToolTips();

    }//end show

    /**
     * Time currently shown, hour 1 to 12; randomizeTime and readHandsToTime both map hour 0 to 12.
     */
    private int hour = 12;
    private int minute = 0;

    /**
     * For 4:25 this builds "jam empat lewat dua puluh lima menit", split into seven tokens; at
     * minute 0 it is just "jam empat". The trailing space is trimmed first, so split leaves no
     * empty token.
     */
    private void updateWordsFromTime() {
        textBuilder.setLength(0);
        if (minute == 0) {
            textBuilder.append("jam ");
            textBuilder.append(numberToWords(hour) + " ");
        } else {
            textBuilder.append("jam ");
            textBuilder.append(numberToWords(hour) + " ");
            textBuilder.append("lewat ");
            textBuilder.append(numberToWords(minute) + " ");
            textBuilder.append("menit ");
        }
        words = textBuilder.toString().trim().split(" ");
    }

    /**
     * libGDX StringBuilder reused for each rebuild; setLength(0) clears it before every new
     * sentence.
     */
    private StringBuilder textBuilder = new StringBuilder();
    /**
     * Raw scratch lists owned by angleToIndex, cleared and refilled on each call.
     */
    ArrayList minuteAngles = new ArrayList();
    ArrayList hourAngles = new ArrayList();

    /**
     * Java's % keeps the sign of the rotation, which angleToIndex handles. A minute hand at -120
     * and an hour hand at -130 read as minute 20 and hour 4; an hour of 0 is shown as 12.
     */
    private void readHandsToTime() {
        minute = angleToIndex(minuteHand.getRotation() % 360, true);
        hour = angleToIndex(hourHand.getRotation() % 360, false);
        if (hour == 0) {
            hour = 12;
        }
        if (digitalMode) {
            digitalLabel.setText(hour + " : " + minute);
        }
    }

    private int tenOffset = 0;
    private String numberString = "";

    /**
     * Three ranges: up to 10 comes straight from the table; 11 to 19 use "belas", with 11 as "se
     * belas" and 14 as "empat belas"; 20 and up are built from two digits, so 20 gives "dua puluh"
     * and 35 gives "tiga puluh lima".
     */
    private String numberToWords(int number) {
        if (number <= 10) {
            return numberWords.get(number);
        } else if (number > 10 && number < 20) {
            // tenOffset is the units digit of a teen, 4 for 14.
            tenOffset = number - 10;
            if (number == 11) {
                return "se belas";
            } else {
                return numberWords.get(tenOffset) + " belas";
            }
        } else {
            numberString = String.valueOf(number);
            // The last branch reads only the first two characters of the number, so it builds
            // words for two-digit values.
            if (String.valueOf(numberString.charAt(1)).equalsIgnoreCase("0")) {
                return numberWords.get(Integer.parseInt(String.valueOf(numberString.charAt(0)))) + " puluh";
            } else {
                String firstDigit = numberWords.get(Integer.parseInt(String.valueOf(numberString.charAt(0))));
                String secondDigit = numberWords.get(Integer.parseInt(String.valueOf(numberString.charAt(1))));
                return firstDigit + " puluh " + secondDigit;
            }
        }
    }
    /**
     * Tokens for twelve o'clock until the first updateWordsFromTime replaces them.
     */
    private String[] words = {"jam", "dua", "belas"};

    // Plays the words one after another; longer words get a longer pause.
    private void speakWords() {
        // Each call schedules one word on speechGroup: play its sound, wait, then advance and call
        // itself again, and the last word resets wordIndex, the button and speaking. For "jam
        // empat" the wait is 1.3 seconds after "jam" and 0.9 after "empat".
        float delay;
        if (words[wordIndex].trim().equalsIgnoreCase("se")) {
            delay = .7f;
        } else if (words[wordIndex].trim().equalsIgnoreCase("delapan")
                || words[wordIndex].trim().equalsIgnoreCase("sembilan")
                || words[wordIndex].trim().equalsIgnoreCase("sepuluh")) {
            delay = 1.1f;
        } else if (words[wordIndex].trim().equalsIgnoreCase("nolnol")
                || words[wordIndex].trim().equalsIgnoreCase("menit")
                || words[wordIndex].trim().equalsIgnoreCase("jam")) {
            delay = 1.3f;
        } else {
            delay = .9f;
        }
        speechGroup.addAction(sequence(
                run(new Runnable() {
                    @Override
                    public void run() {
                        // The token is trimmed before the lookup, the same way as for the pause
                        // above.
                        currentSound = soundMap.get(words[wordIndex].trim());
                        currentSound.play();
                    }
                }), delay(delay), run(new Runnable() {
            @Override
            public void run() {
                if (++wordIndex < words.length) {
                    speakWords();
                } else {
                    wordIndex = 0;
                    speakButton.setChecked(false);
                    speaking = false;
                }

            }
        })));
    }

    /**
     * Position of the next word to speak; 0 between runs.
     */
    int wordIndex = 0;
    /**
     * Store screen taken from game.getPurchaseManager in create and opened by fromMainActivity
     * with actionOpenStore.
     */
    private app.store.StoreScreen adController;

    /**
     * Closes open ad dialogs, hides the banner and saves the digital choice before fading out, so
     * nothing is left showing over the next screen.
     */
    private void backToMenu() {
        if (game.hasBannerAd()) {
            game.getBannerAdHelper().closeDialog2();
        }
        if (game.hasNativeAdHelper()) {
            game.getFruitMatchScreen().closeDialog4();
        }
        adManager.hideBannerAd();
        // The digital mode choice is stored as "1" or "0", the same values create reads back
        // through getShowDigitalClock.
        game.remoteConfig.setDigitalClock(digitalMode ? "1" : "0");
        // The next screen is chosen only after the half-second fade ends.
        stage.addAction(sequence(fadeOut(0.5f), run(new Runnable() {
            @Override
            public void run() {

                game.setPage(0);
                // Availability 0 goes straight to the menu; 3 goes to the offline ad screen while
                // tapEnabled holds, otherwise to the menu; 1 shows an interstitial and opens the
                // menu from its callback. Any other value makes no screen change here, and each
                // destination is paired with an InterstitialLoadingScreen.
                if (game.checkAdAvailability() == 0) {
                    game.getPlatformBridge().changeScreen(new MenuScreen(game, adManager, purchaseInfo), new InterstitialLoadingScreen(game, "Loading..", -1, true, adManager, purchaseInfo));
                } else if (game.checkAdAvailability() == 3) {
                    // tapEnabled turns false on actionCodeNineteen and true again 30 seconds after
                    // actionCodeTwenty.
                    if (tapEnabled) {
                        game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, adManager, purchaseInfo, LearningGame.levelTwo), new InterstitialLoadingScreen(game, "Loading..", -1, true, adManager, purchaseInfo));
                    } else {
                        game.getPlatformBridge().changeScreen(new MenuScreen(game, adManager, purchaseInfo), new InterstitialLoadingScreen(game, "Loading..", -1, true, adManager, purchaseInfo));
                    }

                } else if (game.checkAdAvailability() == 1) {
                    adManager.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            game.getPlatformBridge().changeScreen(new MenuScreen(game, adManager, purchaseInfo), new InterstitialLoadingScreen(game, "Loading..", -1, true, adManager, purchaseInfo));
                        }
                    });

                }
            }
        })));
    }

    /**
     * The guard covers the call scheduled 14 seconds after showBackButtonToolTips landing after
     * dispose. The tooltip bobs up 4 units, drops below its start by the back button's height plus
     * 4, and shrinks to nothing.
     */
    private void hideBackButtonToolTips() {
        if (disposed) {
            return;
        }
        backTooltip.addAction(parallel(sequence(moveBy(0, 4f, .1f, Interpolation.C),
                delay(.3f),
                moveBy(0, -backButton.getHeight() - 4, .3f, Interpolation.t)),
                sequence(delay(.4f), scaleTo(.7f, .7f, .3f, Interpolation.t), scaleTo(0, 0))
                ));
    }

    private void hideBannerAds() {

        adManager.hideBannerAd();

    }

    private void showBackButtonToolTips() {
        // The tooltip is shown only during the first three app opens; from the fourth on this
        // returns at once.
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        // After 1.5 seconds the tooltip rises above the back button and settles 5 units back while
        // growing from 0.7 to full size; 14 seconds later hideBackButtonToolTips takes it away
        // again.
        backTooltip.addAction(parallel(sequence(delay(1.5f), moveBy(0, backButton.getHeight() + 1, .5f, Interpolation.C),
                delay(.25f),//allow time before moving in opposite direction
                moveBy(0, -5, .25f, Interpolation.t)), sequence(delay(1.5f), (scaleTo(.7f, .7f)), scaleTo(1f, 1f, .5f, Interpolation.C), delay(14), run(new Runnable() {
            @Override
            public void run() {
                hideBackButtonToolTips();
            }
        }))));
    }

    /**
     * Premium users never get a banner here; others get it shown again.
     */
    private void showBannerAds() {
        if (purchaseInfo.getPurchaseManager().isPremium(game.getPlatformCode())) {
            adManager.hideBannerAd();
        } else {
            adManager.showBannerAd();
        }

    }

    private int[] hourRange = {10, 3};
    private int[] minuteRange = {0, 15};


    private boolean optionsOpen = false;

    /**
     * optionsOpen decides the direction: the first call fans the three buttons out from under the
     * toggle, the next folds them back, and each call reverses the previous one.
     */
    private void showOptions() {
        if (optionsOpen == false) {
            optionsOpen = true;
            tutorialButton.setRotation(-90);
            infoButton.setRotation(-90);
            youtubeButton.setRotation(-90);
            // The run sits inside parallel, so the buttons start moving while the toggle spins.
            // Targets are read as the actions are built: YouTube moves up by its height plus 10,
            // the random button left by its width plus 10, info left by two widths plus 20.
            optionsToggle.addAction(parallel(
                    rotateBy(360, .8f, Interpolation.C),
                    run(new Runnable() {
                        @Override
                        public void run() {
                            youtubeButton.addAction(parallel(
                                    rotateBy(90, .8f, Interpolation.C),
                                    scaleTo(1, 1, .8f, Interpolation.C),
                                    sequence(moveTo(youtubeButton.getX(), youtubeButton.getY() + youtubeButton.getHeight() + 10, .8f, Interpolation.C),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }))
                            ));
                            tutorialButton.addAction(parallel(
                                    rotateBy(90, .8f, Interpolation.C),
                                    scaleTo(1, 1, .8f, Interpolation.C),
                                    sequence(moveTo(tutorialButton.getX() - tutorialButton.getWidth()-10, tutorialButton.getY(), .8f, Interpolation.C),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On opening, only the random button's completion
                                            // clears the toggle's busy flag.
                                            optionsToggle.setChecked(false);
                                        }
                                    }))
                            ));
                            infoButton.addAction(parallel(
                                    rotateBy(90, .8f, Interpolation.C),
                                    scaleTo(1, 1, .8f, Interpolation.C),
                                    sequence(moveTo(infoButton.getX() - infoButton.getWidth()*2-20, infoButton.getY(), .8f, Interpolation.C),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    }))
                            ));
                        }
                    })));
        } else {
            // On closing, the info and random buttons return to the toggle's position, the YouTube
            // button keeps its x and drops to the toggle's y, and all three turn back by -90
            // degrees.
            optionsOpen = false;
            optionsToggle.addAction(parallel(
                    rotateBy(-360, .8f, Interpolation.C),
                    run(new Runnable() {


                        @Override
                        public void run() {
                            infoButton.addAction(parallel(
                                    rotateBy(-90, .8f, Interpolation.C),
                                    scaleTo(1, 1, .8f, Interpolation.C),
                                    sequence(moveTo(optionsToggle.getX(), optionsToggle.getY(), .8f, Interpolation.B),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            optionsToggle.setChecked(false);
                                        }
                                    }))
                            ));
                            youtubeButton.addAction(parallel(
                                    rotateBy(-90, .8f, Interpolation.C),
                                    scaleTo(1, 1, .8f, Interpolation.C),
                                    sequence(moveTo(youtubeButton.getX(), optionsToggle.getY(), .8f, Interpolation.B),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }))
                            ));

                            tutorialButton.addAction(parallel(
                                    rotateBy(-90, .8f, Interpolation.C),
                                    scaleTo(.95f, .95f, .8f, Interpolation.B),
                                    sequence(moveTo(optionsToggle.getX(), optionsToggle.getY(), .8f, Interpolation.B),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            optionsToggle.setChecked(false);
                                        }
                                    }))
                            ));


                        }
                    })));
        }
    }


    /**
     * Index 0 is the digital tooltip, 1 the mode tooltip and 2 the random tooltip. clearActions
     * lets a repeated tap restart the sequence: show, fade in over 1 second, stay 1 second, drift
     * 50 units while fading out, then hide. The digital one drifts down from the readout near the
     * top; the others drift up.
     */
    private void showToolTips(int i) {

        switch (i) {
            case 0:
                if (digitalMode) {
                    digitalTooltip.setText("Digital OFF");
                } else {
                    digitalTooltip.setText("Digital ON");
                }
                digitalTooltip.clearActions();
                digitalTooltip.setPosition(digitalLabel.getX() + digitalLabel.getWidth() / 2 - digitalTooltip.getWidth() / 2, digitalLabel.getY() - digitalTooltip.getHeight() - 4);
                digitalTooltip.addAction(sequence(
                        Actions.hide(),
                        Actions.show(),
                        fadeIn(1),
                        delay(1),
                        parallel(
                                moveBy(0, -50, 1),
                                fadeOut(1)
                        ),
                        Actions.hide()
                ));
                break;

            case 1:
                if (!modeButton.isChecked()) {
                    if (modeIndex == 0) {
                        minuteTooltip.setText("Atur Menit ON");
                    } else {
                        minuteTooltip.setText("Set Minute ON");
                    }
                } else {
                    if (modeIndex == 0) {
                        minuteTooltip.setText("Atur Jam ON");
                    } else {
                        minuteTooltip.setText("Set Hour ON");
                    }
                }

                // layout recomputes the button's size after the text change, so the centring below
                // uses the new width.
                minuteTooltip.layout();
                minuteTooltip.clearActions();
                minuteTooltip.setPosition(modeButton.getX() + modeButton.getWidth() / 2 - minuteTooltip.getWidth() / 2, modeButton.getY() + modeButton.getHeight());
                minuteTooltip.addAction(sequence(
                        Actions.hide(),
                        Actions.show(),
                        fadeIn(1),
                        delay(1),
                        parallel(
                                moveBy(0, 50, 1),
                                fadeOut(1)
                        ),
                        Actions.hide()
                ));
                break;

            case 2:
                randomTooltip.clearActions();
                randomTooltip.setPosition(tutorialButton.getX() + tutorialButton.getWidth() / 2 - randomTooltip.getWidth() / 2, tutorialButton.getY() + tutorialButton.getHeight());
                randomTooltip.addAction(sequence(
                        Actions.hide(),
                        Actions.show(),
                        fadeIn(1),
                        delay(1),
                        parallel(
                                moveBy(0, 50, 1),
                                fadeOut(1)
                        ),
                        Actions.hide()
                ));
                break;
        }
    }

    @Override
    public void render() {
        // Actions advance by the frame's delta time before drawing, which drives every animation
        // and delayed runnable on the stage.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }//end render

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the new viewport size.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
        Gdx.app.error("IAB", "pause()");
    }

    @Override
    public void resume() {
        Gdx.app.error("IAB", "resume()");
        // The asset manager is updated on resume as in create, before any further asset lookups.
        game.analyticsTracker.assetManager.update();
    }

    @Override
    public void dispose() {
        // disposed is set first, so a pending hideBackButtonToolTips call returns instead of
        // touching the released stage.
        Gdx.app.error("IAB", "dispose()" + getClass().getSimpleName());
        disposed = true;

        uiFactory.dispose();
        game.analyticsTracker.stop();
        game.analyticsTracker.release();
        game.analyticsTracker.close();
        game.analyticsTracker.flush();

        stage.dispose();
    }

    private boolean disposed;
    private boolean adClosed = false;


    private boolean tapEnabled = true;

    /**
     * Each action code is tested on its own rather than as a chain, and adClosed becomes true for
     * every action, whichever code arrives.
     */
    @Override
    public void fromMainActivity(int action) {

        if (action == LearningGame.actionLoadBanner) {
            // A banner load is requested only for non-premium users.
            if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
                game.getAdActions().loadBannerAd();
            }
        }
        if (action == LearningGame.actionBackToMenu) {
            backToMenu();
        }

        if (action == LearningGame.actionPremiumPurchased) {

            // After a premium purchase the interstitial helper is dismissed with actionNone.
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);

        }
        if (action == LearningGame.actionOpenStore) {

            adController.showStore(0);
        }
        adClosed = true;
        if (action == LearningGame.actionEnableInput) {
            canInteract = true;

        }

        if (action == LearningGame.actionRewardEarned) {

            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");

            // After a rewarded ad the interstitial helper is dismissed the same way as after a
            // purchase.
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);

        }
        if (action == LearningGame.actionCodeNineteen) {

            tapEnabled = false;

        }
        if (action == LearningGame.actionCodeTwenty) {
            if (animGroup != null) {
                // The 30-second wait runs as an action on animGroup, so it only counts down while
                // the stage acts; the null check skips it when create has not run yet.
                animGroup.addAction(sequence(delay(30), run(new Runnable() {
                    @Override
                    public void run() {
                        tapEnabled = true;
                    }
                })));
            }

        }
        // Banners come back after a dialog closes, following the premium rule in showBannerAds.
        if (action == LearningGame.actionDialogClosed) {
            showBannerAds();
        }
    }

    /**
     * Time the idle timeout fired, set together with timeoutFired.
     */
    private long timeoutFiredTime = 0L;
    /**
     * Shared by the idle timeout and the auto-repeat: both measure from the last hand step,
     * release or screen start.
     */
    private long lastTickTime = 0L;
    private long holdStartTime = 0L;
    private boolean holding = false;
    private boolean holdTicking;
    /**
     * Degrees the minute hand turns per step, set by the step buttons on each press.
     */
    private int holdStep = -6;
    /**
     * Degrees the hour hand turns per step, set alongside holdStep.
     */
    private float holdAngle = -.5f;
    /**
     * A button must be held longer than this half second before auto-repeat starts.
     */
    private long holdDelayNanos = 500000000L;
    private boolean closeFollowing = false;//for close button
    /**
     * Read from the UI language config in create.
     */
    private int modeIndex = 0;

    @Override
    public void update() {
        // Fires when nothing has reset lastTickTime for longer than maxWaitNanos and logs the
        // limit in whole seconds, 14000000000 nanoseconds giving 14.
        if (!timeoutFired && TimeUtils.timeSinceNanos(lastTickTime) > maxWaitNanos) {
            timeoutFired = true;
            timeoutFiredTime = TimeUtils.nanoTime();
            game.logMenuOpened(maxWaitNanos / 1000000000L);


        }
        // while a step button is held, keep stepping the hands faster and faster
        if (holdTicking && TimeUtils.timeSinceNanos(lastTickTime) > stepIntervalNanos) {
            minuteHand.rotateBy(holdStep);
            hourHand.rotateBy(holdAngle);

            lastTickTime = TimeUtils.nanoTime();
            // The interval shrinks from 0.5 seconds to about 0.278, 0.154 and then 0.086 seconds;
            // the result is truncated back to a long, and division continues while it is at least
            // 100 nanoseconds, so a long hold ends up stepping on every call. Before the first
            // release it still holds its 10-second starting value.
            if (stepIntervalNanos >= 100) {
                stepIntervalNanos /= 1.8f;
            }

            readHandsToTime();
        }
        // After the hold delay, auto-repeat takes over; holdStartTime is refreshed, but
        // holdTicking stays on until the button is released.
        if (holding && TimeUtils.timeSinceNanos(holdStartTime) > holdDelayNanos) {
            holdTicking = true;
            holdStartTime = TimeUtils.nanoTime();

        }
        if (closeFollowing) {// keep the close button on the dialog's top-right corner
            // The dialog's height is multiplied by its Y scale, so the button stays on the
            // top-right corner while the dialog scales.
            closeButton.setPosition(
                    messageDialog.getX() + messageDialog.getWidth() - closeButton.getWidth() * .7f
                    , messageDialog.getY() + messageDialog.getHeight() * messageDialog.getScaleY() - closeButton.getHeight() * 1
            );
        }
        // Each cloud drifts left by cloudSpeed per call and jumps to the right edge once fully off
        // the left. Its new height is screenHeight minus cloudOne's current y, so with
        // screenHeight 1280 and cloudOne at 1060 a wrapped cloud lands at y 220.
        cloudOne.setPosition(cloudOne.getX() - cloudSpeed, cloudOne.getY());
        if (cloudOne.getX() <= -cloudOne.getWidth()) {
            cloudOne.setPosition(screenWidth + cloudOne.getWidth(), screenHeight - cloudOne.getY());
        }
        cloudTwo.setPosition(cloudTwo.getX() - cloudSpeed, cloudTwo.getY());
        if (cloudTwo.getX() <= -cloudTwo.getWidth()) {
            cloudTwo.setPosition(screenWidth, screenHeight - cloudOne.getY());
        }
        cloudThree.setPosition(cloudThree.getX() - cloudSpeed, cloudThree.getY());
        if (cloudThree.getX() <= -cloudThree.getWidth()) {
            cloudThree.setPosition(screenWidth + cloudThree.getWidth(), screenHeight - cloudOne.getY());
        }
        cloudFour.setPosition(cloudFour.getX() - cloudSpeed, cloudFour.getY());
        if (cloudFour.getX() <= -cloudFour.getWidth()) {
            cloudFour.setPosition(screenWidth + cloudFour.getWidth(), screenHeight - cloudOne.getY());
        }
        progressBar.animate();

        // While soundEnabled is set, the console shows the cached media report plus a fresh memory
        // report on every call.
        if (soundEnabled) {
            statusLabel.setText(cachedStatus+game.buildMemoryReport());
        }
    }
}
