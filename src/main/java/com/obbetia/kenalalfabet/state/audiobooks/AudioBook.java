/*
 * Runs a libGDX screen that reads an audiobook aloud one line at a time. create builds the stage
 * and starts loadAudiobookSoundAsset on a background thread, which queues the story's sound files
 * and parses each line's duration. render then pumps the asset manager until loading completes and
 * calls createStory, which builds one label per story line and lays them out through
 * addLabelToTableStory. Playback is a self-rescheduling action chain in playStory, driven by the
 * shared count index and playerStatusNow, with setActiveLineAndColor highlighting the current line
 * and scrolling to it. Option buttons toggle dark mode, autoscroll and font size, and backToMenu
 * saves those settings before choosing the next screen by ad availability.
 */
package com.obbetia.kenalalfabet.state.audiobooks;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

import app.ui2.SkinManager;
import app.ui2.StoryTable;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.graphics.Color;

import app.audiobook.Assets;
import app.audiobook.AudioBookManager;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.loading.InterstitialLoadingScreen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import app.game.GameScreen;

import app.ads.PintarDialog;
import app.ads.OfflineAdScreen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screens.BaseScreen;

import app.store.StoreScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;

import com.badlogic.gdx.utils.viewport.StretchViewport;

import widgets.ContentPane;
import app.chick.PausableGroup;

import java.util.HashMap;

public class AudioBook extends BaseScreen {
    private SkinManager mySkin;
    private StoryTable tableStory;

    private ScrollPane scrollTableStory;
    private ImageButton  buttonPlay;
    private ImageButton buttonHome;
    private ImageButton buttonInfo;

    private ImageButton buttonDarkMode;
    private ImageButton  buttonAutoScroll;
    private ImageButton  buttonOptions;
    private boolean upperCase = false;

    /**
     * playerStatus starts at STOP and is read by the font-size and dark-mode listeners. The
     * playback methods keep their own state in playerStatusNow, using the
     * playerPlaying/playerPaused/playerStop codes.
     */
    private int STOP = 0, PAUSE = 1, PLAY = 2;
    private int playerStatus = STOP;
    private boolean isOptionsOpen = false;

    private boolean actionIsBeingPlayed = false;
    private Table tableContainerScrollTableStory;
    private boolean allowAction = false;
    private Sound click,clickCluck;
    private Image blank, BGFront,progressBar,BGBack;
    private Image loadingImage;
    private boolean showConsole = false;
    private Image tittleGradationTopFront,tittleGradationBottomFront;
    private HorizontalGroup storyTittleHGroup;
    /**
     * Parsed from remote config in create. When it is 0, the info dialog passes the subscription
     * group to translate; otherwise it passes 0.
     */
    private int activeUILanguage = 0;
    private Label console;
    private float width, height;
    private String stConsole;
    private InputMultiplexer multiplexer;
    private InputAdapter backProcessor;
    private Stage stage;
    private StoreScreen store;
    private ImageButton buttonFontSize, backButtonToolTips;
    /**
     * Index 0, 1 or 2, matching fontSizeSmall/Medium/Big. changeFontSize cycles it, and backToMenu
     * stores it as the matching string.
     */
    private int fontSize = 0;
    private boolean disposing = false;
    private final String storyFont = AudioBookManager.fontMilky;
    private Color myBlack = Color.valueOf("202020");
    private final Color myOrange = Color.valueOf("fc5d09");
    private final Color myBrownDarkmode = Color.valueOf("c7a86b");
    private final Color myLightGrey = Color.valueOf("e1e1e1");
    int fontSizeSmall = 0;
    int fontSizeMedium = 1;
    int fontSizeBig = 2;
    public FileHandle fileDuration = null;
    private boolean logSent = false;
    private Group groupMidTimer;
    private Group groupOfflineAd;

    /**
     * Index 0 is the title label shown in storyTittleHGroup, and indices 1 and up are the story
     * lines in tableStory. A label's index is also its sound file number and its key in durations.
     */
    private Array<Label> labels = new Array<Label>();
    private Array<Label> labelLineHeight = new Array<Label>();
    /**
     * Maps a line number, as text, to that line's audio length in milliseconds. The loader thread
     * fills it from the duration file, and playStory reads it to time the gap before the next
     * line.
     */
    HashMap<String, Float> durations = new HashMap<>();
    /**
     * Debounce flag for label taps: a tap sets it and an action on scrollTableStory clears it 0.5
     * s later.
     */
    boolean delayAfterLabelClicked = false;

    private int paragraphSize = 20;
    boolean autoscroll = true;
    /**
     * Index of the current line in labels. playStory, setActiveLineAndColor and the label tap
     * listener all share it, and it returns to 0 after the last line.
     */
    int count = 0;
    /**
     * Seconds of silence added after each line's measured duration, so a line with no entry in
     * durations still waits this long.
     */
    float delay = 1.4f;

    private TextButton toolTipAutoScroll, toolTipDarkMode, toolTipPaused;
    PausableGroup player = new PausableGroup();
    //---Player---
    int playerPlaying = 0, playerPaused = 1, playerStop = 2;
    /**
     * Playback state used by prePlayStory, pausePlay, playStory and the label taps; it starts as
     * stopped.
     */
    int playerStatusNow = playerStop;

    Sound currentLineSound = null;
    /**
     * Stage-space position of the active label as returned by projectOrigin, used to compute the
     * autoscroll offset.
     */
    Vector2 activeLine = new Vector2();
    /**
     * Set when a label tap restarts playback, so the first step of playStory does not repeat the
     * highlighting the tap already did. playStory clears it after its one-second pause.
     */
    private boolean skipSetActiveLineAndColor = false;

    /**
     * Decides whether backToMenu shows OfflineAdScreen when checkAdAvailability returns 3.
     * fromMainActivity switches it off and back on.
     */
    private boolean showOfflineAdOnLessonExit = true;
    Array<String> story;
    /**
     * Builds a new style whose font is entry 0, 1 or 2 of the story font list for the small,
     * medium and big modes, setting that font's line height to 30, 40 or 45. The line height is
     * written into the font's own data, so it changes the font object itself and not just this
     * style. Any other mode returns a style with no font set.
     */
    public Label.LabelStyle getLabelStyle(int mode){
        Label.LabelStyle myStyle = new Label.LabelStyle();

        if (mode == fontSizeSmall){
            myStyle.font = (BitmapFont) LearningGame.contentManager.getFonts(storyFont).get(0);
            myStyle.font.getData().setLineHeight(30f);
        }

        if (mode == fontSizeMedium){
            myStyle.font = (BitmapFont) LearningGame.contentManager.getFonts(storyFont).get(1);
            myStyle.font.getData().setLineHeight(40f);
        }

        if (mode == fontSizeBig){
            myStyle.font = (BitmapFont) LearningGame.contentManager.getFonts(storyFont).get(2);
            myStyle.font.getData().setLineHeight(45f);
        }



        return myStyle;
    }

   boolean darkmode = false;

    private LearningGame mygdxgame;
    private ScreenNavigator adsController;
    private AdController iabInterface;
    public boolean readyToUpdateTheAsset = false;

    public float progress = 0;

    /**
     * Only stores the game and the two controllers; all stage building waits for create.
     */
    public AudioBook(final LearningGame g, ScreenNavigator adsController, AdController iabInterface) {
        mygdxgame = g;
        this.iabInterface = iabInterface;
        this.adsController = adsController;

    }

    /**
     * Closes the ad dialogs and banner, stops the current line's sound, and saves dark mode,
     * autoscroll and font size to the score tracker as "0"/"1", with "2" for the big font. The
     * screen change happens only after the stage's 0.5 s fade-out.
     */
    private void backToMenu() {



        if (mygdxgame.hasBannerAd()) {
            mygdxgame.getBannerAdHelper().closeDialog2();
        }

        if (mygdxgame.hasNativeAdHelper()) {
            mygdxgame.getFruitMatchScreen().closeDialog4();

        }
        adsController.hideBannerAd();


        if (currentLineSound != null) {
            currentLineSound.stop();
        }
        mygdxgame.getScoreTracker().setDarkMode(darkmode ? "1" : "0");
        mygdxgame.getScoreTracker().setAutoScroll(autoscroll ? "1" : "0");
        mygdxgame.getScoreTracker().setFontSize(fontSize == 0 ? "0" : fontSize == 1 ? "1" : "2");

        System.out.println("---backToMenu---");


        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // checkAdAvailability picks the route. 0 goes straight to GameScreen behind a
                // loading screen. 3 shows OfflineAdScreen unless fromMainActivity turned
                // showOfflineAdOnLessonExit off. 1 shows an interstitial whose completion callback
                // opens GameScreen. Any other value changes no screen.
                if (mygdxgame.checkAdAvailability() == 0){
                    mygdxgame.getPlatformBridge().changeScreen(new GameScreen(mygdxgame,adsController,iabInterface), new InterstitialLoadingScreen(mygdxgame,"Loading..",-1,true,adsController,iabInterface));

                }else if (mygdxgame.checkAdAvailability() == 3){
                    if (showOfflineAdOnLessonExit){
                        mygdxgame.getPlatformBridge().changeScreen(new OfflineAdScreen(mygdxgame, adsController,iabInterface, LearningGame.levelFour), new InterstitialLoadingScreen( mygdxgame,"Loading..",-1,true,adsController,iabInterface));
                    }else{
                        mygdxgame.getPlatformBridge().changeScreen(new GameScreen(mygdxgame,adsController,iabInterface), new InterstitialLoadingScreen(mygdxgame,"Loading..",-1,true,adsController,iabInterface));
                    }
                }else if (mygdxgame.checkAdAvailability() == 1){
                    adsController.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            mygdxgame.getPlatformBridge().changeScreen(new GameScreen(mygdxgame,adsController,iabInterface), new InterstitialLoadingScreen( mygdxgame,"Loading..",-1,true,adsController,iabInterface));
                        }
                    });

                }
            }
        })));
    }

    /**
     * Picks the button style for the new state before flipping the flag. Style 12 stands for
     * autoscroll on and style 13 for off, matching the choice made in create and changeDarkMode,
     * so turning it off sets style 13.
     */
    private void changeAutoScroll() {
        if (autoscroll) {
            buttonAutoScroll.setStyle(mySkin.getControlButton13Style(darkmode));
        } else {
            buttonAutoScroll.setStyle(mySkin.getControlButton12Style(darkmode));
        }
        autoscroll = !autoscroll;
    }

    /**
     * BGBack and the labels change color at once, while BGFront fades out over one second and
     * reveals BGBack underneath. Only in that fade's callback is darkmode flipped, the highlight
     * redone, and the buttons restyled and saved. setColor with an opaque color also restores full
     * alpha, so BGFront reappears at once in its new color.
     */
    private void changeDarkMode() {

        if (!darkmode) {
            progressBar.setColor(Color.GRAY);
            BGBack.setColor(Color.valueOf("202020"));
            BGFront.addAction(Actions.sequence(Actions.fadeOut(1f, Interpolation.FADE), Actions.run(new Runnable() {
                @Override
                public void run() {
                    BGFront.setColor(Color.BLACK);
                    darkmode = true;
                    setActiveLineAndColor();

                    buttonHome.setStyle(mySkin.getControlButton01Style(darkmode));
                    buttonDarkMode.setStyle(mySkin.getDarkModeButtonStyle(darkmode));
                    buttonOptions.setStyle(mySkin.getControlButton05Style(darkmode));
                    buttonPlay.setStyle(mySkin.getAudioButtonStyle(darkmode));
                    buttonAutoScroll.setStyle(autoscroll ? mySkin.getControlButton12Style(darkmode) : mySkin.getControlButton13Style(darkmode));
                    mygdxgame.getScoreTracker().setDarkMode(darkmode ? "1" : "0");
                }
            })));

            for (int i = 0; i < labels.size; i++) {
                labels.get(i).setColor(Color.LIGHT_GRAY);
            }
            buttonInfo.setColor(Color.WHITE);
            tittleGradationTopFront.setColor(Color.BLACK);
            // The gradation is hidden instantly, waits 0.6 s and fades in over 0.4 s. It therefore
            // returns at the moment BGFront finishes its one-second fade, and only then is the
            // title recolored.
            tittleGradationTopFront.addAction(Actions.sequence(Actions.fadeOut(0f, Interpolation.FADE),
                    Actions.delay(0.6f),
                    Actions.fadeIn(0.4f, Interpolation.FADE),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            storyTittleHGroup.setColor(Color.WHITE);
                        }
                    })));
            tittleGradationBottomFront.setColor(Color.BLACK);
            tittleGradationBottomFront.addAction(Actions.sequence(Actions.fadeOut(0f, Interpolation.FADE), Actions.delay(0.6f), Actions.fadeIn(0.4f, Interpolation.FADE),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })));

        } else {
            progressBar.setColor(myOrange);
            BGBack.setColor(Color.WHITE);
            BGFront.addAction(Actions.sequence(Actions.fadeOut(1f, Interpolation.FADE), Actions.run(new Runnable() {
                @Override
                public void run() {
                    BGFront.setColor(Color.WHITE);
                    darkmode = false;
                    setActiveLineAndColor();
                    buttonHome.setStyle(mySkin.getControlButton01Style(darkmode));
                    buttonDarkMode.setStyle(mySkin.getDarkModeButtonStyle(darkmode));
                    buttonOptions.setStyle(mySkin.getControlButton05Style(darkmode));
                    buttonPlay.setStyle(mySkin.getAudioButtonStyle(darkmode));
                    buttonAutoScroll.setStyle(autoscroll ? mySkin.getControlButton12Style(darkmode) : mySkin.getControlButton13Style(darkmode));
                    mygdxgame.getScoreTracker().setDarkMode(darkmode ? "1" : "0");
                }
            })));
            for (int i = 0; i < labels.size; i++) {
                labels.get(i).setColor(myBlack);
            }

            buttonInfo.setColor(Color.DARK_GRAY);
            tittleGradationTopFront.setColor(Color.WHITE);
            tittleGradationTopFront.addAction(Actions.sequence(Actions.fadeOut(0f, Interpolation.FADE), Actions.delay(0.6f), Actions.fadeIn(0.4f, Interpolation.FADE),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            storyTittleHGroup.setColor(Color.DARK_GRAY);
                        }
                    })));
            tittleGradationBottomFront.setColor(Color.WHITE);
            tittleGradationBottomFront.addAction(Actions.sequence(Actions.fadeOut(0f, Interpolation.FADE), Actions.delay(0.6f), Actions.fadeIn(0.4f, Interpolation.FADE),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })));
        }

        // Runs before the fade callback flips darkmode, so showToolTips still sees the previous
        // mode.
        showToolTips(0);

        System.out.println("BG Color: " + BGFront.getColor());
    }

    /**
     * Cycles 0 → 1 → 2 → 0, restyles every label and rebuilds the table rows, since row widths and
     * top padding depend on fontSize. addLabelToTableStory resets the title label's style
     * afterwards, so the title keeps the medium font.
     */
    private void changeFontSize() {
        fontSize++;
        if (fontSize > 2) {
            fontSize = 0;
        }

        for (int i = 0; i < labels.size; i++) {
            labels.get(i).setStyle(getLabelStyle(fontSize));
        }

        for (int i = 0; i < labelLineHeight.size; i++) {
            labelLineHeight.get(i).setStyle(getLabelStyle(fontSize));
        }

        // Clearing first is required because addLabelToTableStory appends rows; without it every
        // line would be added a second time.
        tableStory.clearChildren();
        addLabelToTableStory();
    }

    /**
     * Bounces the hint up 4 units, then drops it by the home button's height plus 4 while
     * shrinking it to 0.7 and then to 0. The disposing check matters because this is reached from
     * a delayed action queued in showBackButtonToolTips.
     */
    private void hideBackButtonToolTips() {
        if (disposing){
            return;
        }
        backButtonToolTips.addAction(Actions.parallel(Actions.sequence(Actions.moveBy(0, 4, 0.1f, Interpolation.SWING), Actions.delay(0.3f), Actions.moveBy(0, -buttonHome.getHeight() -4, 0.3f, Interpolation.SWING_IN)), Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(.7f, .7f, 0.3f, Interpolation.SWING_IN), Actions.scaleTo(0, 0))));
    }

    /**
     * Acts only in the playing state: it marks playback paused, removes the play button's disabled
     * look, sets the table's pause flag and pauses the current line's sound. It is called from
     * pause() and for the actionPausePlayback message, and does nothing when playback is stopped
     * or already paused.
     */
    private void pausePlay() {
        System.out.println("-- pausePlay -- ");



        if (playerStatusNow == playerPlaying) {
            playerStatusNow = playerPaused;
            buttonPlay.setDisabled(false);
            buttonPlay.setChecked(false);
            tableStory.setPause(true);

            if (currentLineSound != null) {
                currentLineSound.pause();
            }
        }


    }

    /**
     * State machine behind the play button. From stopped it starts playStory at the current count.
     * From paused it resumes the current sound where it stopped, without scheduling a new line.
     * From playing it pauses, as pausePlay does. In every case the click sound plays.
     */
    private void prePlayStory() {
        if (playerStatusNow == playerStop) {
            playerStatusNow = playerPlaying;
            // setDisabled only changes how the button looks here. The play listener never checks
            // it, so a tap during playback still reaches prePlayStory and takes the pause branch.
            buttonPlay.setDisabled(true);
            buttonPlay.setChecked(false);
            tableStory.setPause(false);
            System.out.println("satu");
            playStory();

        } else if (playerStatusNow == playerPaused) {
            System.out.println("dua");
            playerStatusNow = playerPlaying;
            buttonPlay.setDisabled(true);
            buttonPlay.setChecked(false);
            tableStory.setPause(false);

            if (currentLineSound != null) {
                currentLineSound.resume();
            }

        } else if (playerStatusNow == playerPlaying) {
            System.out.println("tiga");

            playerStatusNow = playerPaused;
            buttonPlay.setDisabled(false);
            buttonPlay.setChecked(false);
            tableStory.setPause(true);

            if (currentLineSound != null) {
                currentLineSound.pause();

            }
        }


        click.play();
    }

    /**
     * Shows the back-button hint only while the app-open count from remote config is 3 or less,
     * and that value must parse as an integer. After 1.5 s the hint rises above the home button by
     * its height plus 1, settles 5 units down and grows from 0.7 to full size.
     * hideBackButtonToolTips then runs 16 s after this call.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(mygdxgame.remoteConfig.getAppOpened())>3) {
            return;
        }

        backButtonToolTips.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, buttonHome.getHeight() + 1, 0.5f, Interpolation.SWING), Actions.delay(0.25f), Actions.moveBy(0, -5, 0.25f, Interpolation.SWING_IN)), Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1f, 1f, 0.5f, Interpolation.SWING), Actions.delay(14f), Actions.run(new Runnable() {

            @Override
            public void run() {
                hideBackButtonToolTips();
            }
        }))));
    }

    /**
     * Premium users get the banner hidden. Others see it only if one has already loaded; otherwise
     * nothing is shown.
     */
    private void showBannerAds() {


        if (this.iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())){
            adsController.hideBannerAd();
        }else{
            if (adsController.isBannerAdLoaded()){
                adsController.showBannerAd();
            }
        }
    }

    /**
     * Fans the autoscroll and dark-mode buttons out above buttonOptions, or folds them back onto
     * it. The run inside the parallel fires on the first frame, so the fan-out starts together
     * with the options spin. With a button height of 80, autoscroll ends 90 above its start and
     * dark mode 180 above.
     */
    private void showOptions() {
        if (!isOptionsOpen) {
            isOptionsOpen = true;
            buttonFontSize.setRotation(-90);
            buttonDarkMode.setRotation(-90);
            buttonAutoScroll.setRotation(-90);

            buttonOptions.addAction(Actions.parallel(Actions.rotateTo(360, 0.8f, Interpolation.SWING), Actions.run(new Runnable() {
                @Override
                public void run() {

                    buttonAutoScroll.addAction(Actions.parallel(Actions.rotateTo(90, 0.8f, Interpolation.SWING),
                            Actions.scaleTo(1f, 1f, 0.8f, Interpolation.SWING),
                            Actions.moveTo(buttonAutoScroll.getX(), buttonAutoScroll.getY() + buttonAutoScroll.getHeight() + 10, 0.8f, Interpolation.SWING)));
                    buttonDarkMode.addAction(Actions.parallel(Actions.rotateTo(90, 0.8f, Interpolation.SWING),
                            Actions.scaleTo(1f, 1f, 0.8f, Interpolation.SWING),
                            Actions.sequence(Actions.moveTo(buttonDarkMode.getX(), buttonDarkMode.getY() + buttonDarkMode.getHeight() * 2 + 20, 0.8f, Interpolation.SWING),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The options listener disabled buttonOptions before
                                            // calling here, and it is re-enabled only when the
                                            // dark-mode move ends. A second tap therefore cannot
                                            // start while the buttons are moving, which matters
                                            // because the move targets are read from their current
                                            // positions.
                                            buttonOptions.setDisabled(false);
                                        }
                                    }))));
                }
            })));


        } else {
            isOptionsOpen = false;
            buttonOptions.addAction(Actions.parallel(Actions.rotateTo(-360, 0.8f, Interpolation.SWING),  Actions.run(new Runnable() {
                @Override
                public void run() {

                    buttonAutoScroll.addAction(Actions.parallel(Actions.rotateTo(-90, 0.8f, Interpolation.SWING_OUT),
                            Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.SWING_OUT),
                            Actions.moveTo(buttonOptions.getX(), buttonOptions.getY(), 0.8f, Interpolation.SWING_OUT)
                    ));
                    buttonDarkMode.addAction(Actions.parallel(Actions.rotateTo(-90, 0.8f, Interpolation.SWING),
                            Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.SWING_OUT),
                            Actions.sequence(Actions.moveTo(buttonOptions.getX(), buttonOptions.getY(), 0.8f, Interpolation.SWING_OUT),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonOptions.setDisabled(false);
                                        }
                                    }))));
                }
            })));



        }


    }

    /**
     * Mode 0 is the dark-mode tooltip, 1 the autoscroll tooltip and 2 the paused tooltip shown
     * after a font-size change. Each run clears pending actions and resets the position first, so
     * repeated taps restart the animation instead of stacking the 50-unit rise. The animation is:
     * show, fade in over 1 s, hold 1 s, drift up 50 while fading out over 1 s, then hide.
     */
    private void showToolTips(int mode) {

        if (mode == 1) {

            toolTipAutoScroll.setText(autoscroll ? "Auto Scroll ON" : "Auto Scroll OFF");
            toolTipAutoScroll.setColor(darkmode?myBrownDarkmode:AudioBookManager.parseHexColor("fdf064",0.5f));
            toolTipAutoScroll.pack();

            toolTipAutoScroll.clearActions();
            // Places the tooltip 10 units left of the autoscroll button and centers it vertically
            // on the button. pack() above must run first so that getWidth reflects the new text.
            toolTipAutoScroll.setPosition(buttonAutoScroll.getX() - toolTipAutoScroll.getWidth() - 10, buttonAutoScroll.getY() + buttonAutoScroll.getHeight() / 2 - toolTipAutoScroll.getHeight() / 2);
            toolTipAutoScroll.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1), Actions.delay(1),
                    Actions.parallel(Actions.moveBy(0, 50, 1), Actions.fadeOut(1)),

                    Actions.hide()
            ));
        }

        if (mode == 2) {

            toolTipPaused.setColor(darkmode?myBrownDarkmode:AudioBookManager.parseHexColor("fdf064",0.5f));

            toolTipPaused.clearActions();
            toolTipPaused.setPosition(buttonOptions.getX() - 20 - buttonDarkMode.getWidth() * 2 + buttonDarkMode.getWidth() / 2 - toolTipPaused.getWidth() / 2, buttonDarkMode.getY() + buttonDarkMode.getHeight());
            toolTipPaused.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1), Actions.delay(1),
                    Actions.parallel(Actions.moveBy(0, 50, 1), Actions.fadeOut(1)),

                    Actions.hide()
            ));
        }


        // Text and color are chosen from the value before the toggle. With darkmode still false,
        // the tooltip reads "Dark Mode ON" and takes the dark-mode brown it is switching to.
        if (mode == 0) {
            toolTipDarkMode.setText(darkmode ?  "Dark Mode OFF":  "Dark Mode ON");
            toolTipDarkMode.pack();
            toolTipDarkMode.setColor(darkmode?AudioBookManager.parseHexColor("fdf064",0.5f):myBrownDarkmode);
            toolTipDarkMode.clearActions();
            toolTipDarkMode.setPosition(buttonDarkMode.getX() - toolTipDarkMode.getWidth() - 10, buttonDarkMode.getY() + buttonDarkMode.getHeight() / 2 - toolTipDarkMode.getHeight() / 2);
            toolTipDarkMode.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1), Actions.delay(1),
                    Actions.parallel(Actions.moveBy(0, 50, 1), Actions.fadeOut(1)),
                    Actions.hide()
                    )
            );
        }


    }


    /**
     * Lays out the loaded labels: index 0 becomes the title in storyTittleHGroup, and each other
     * label becomes one table row. It sets allowAction when there is at least one label and hides
     * the loading spinner, which marks the end of loading. createStory and changeFontSize both
     * call it.
     */
    public void addLabelToTableStory() {

        System.out.println("--addLabelToTableStory--");

        // Layout is switched off while rows are added and switched back on afterwards, so the
        // table lays out once rather than once per row.
        tableStory.setLayoutEnabled(false);
        tableStory.padTop(30);
        tableStory.padBottom(40);
        // The first label is the story title; the rest are the story lines.
        for (int i = 0; i < labels.size; i++) {


            if (i == 0) {
                Label.LabelStyle labelStyle = new Label.LabelStyle();

                storyTittleHGroup.addActor(labels.get(i));
                // The title always uses entry 1 of the story font, whatever fontSize is, and is
                // title-cased from its own text each time this runs.
                labelStyle.font = (BitmapFont) LearningGame.contentManager.getFonts(AudioBookManager.fontMilky).get(1);
                labels.get(i).setText(LearningGame.contentManager.toTitleCaseWords(labels.get(i).getText().toString()));
                labels.get(i).setStyle(labelStyle);

                labels.get(i).setColor(darkmode ? myBrownDarkmode : myOrange);

                labels.get(i).setWrap(false);

                storyTittleHGroup.pack();
                // Centers the title horizontally and sets its bottom at the middle of the top
                // gradation. pack() runs first so the group width matches the title text.
                storyTittleHGroup.setPosition(width / 2 - storyTittleHGroup.getWidth() / 2, tittleGradationTopFront.getY() + tittleGradationTopFront.getHeight()/2);

                buttonInfo.setPosition(width - buttonInfo.getWidth() - 20, height - buttonInfo.getHeight() - 20);

            } else {
                // Row width is the container width minus 120 and minus two home-button widths,
                // with the home width plus 30 as padding on each side. Example: a 1280 container
                // and an 80 home button give a 1000-wide row padded 110 on each side. Top padding
                // is 20 for the small font and 25 otherwise.
                tableStory.add(labels.get(i)).fill().width(tableContainerScrollTableStory.getWidth() - 40*3 -buttonHome.getWidth()*2).padLeft(buttonHome.getWidth()+ 30).padRight(buttonHome.getWidth()+ 30).padTop(fontSize == fontSizeSmall ? 20 : 25).row();
            }
        }
        tableStory.setLayoutEnabled(true);


        scrollTableStory.setScrollX(0);

        if (showConsole) {

            // With the console on, the media report is rebuilt 5 s later; storyTittleHGroup only
            // carries the delayed action.
            storyTittleHGroup.addAction(Actions.sequence(Actions.delay(5),Actions.run(new Runnable() {
                @Override
                public void run() {
                    stConsole = mygdxgame.buildMediaReport();
                }
            })));
        }

        if (labels.size > 0) {
            allowAction = true;
        }
        hideLoadingImage();
    }

    /**
     * Loads the shared assets, then reads remote config and stored settings before building any
     * widget, because the initial styles and colors depend on darkmode and autoscroll. It ends by
     * starting the audio load for the active story.
     */
    @Override
    public void create() {

        mygdxgame.analyticsTracker.queueAssets();
        // finishLoading blocks until every queued asset is loaded, so the click sounds fetched
        // below are ready.
        mygdxgame.analyticsTracker.assetManager.finishLoading();


        activeUILanguage = Integer.parseInt(mygdxgame.remoteConfig.getUiLanguage());
        float w = mygdxgame.getScreenWidth();
        float h = mygdxgame.getScreenHeight();
        StretchViewport viewport = new StretchViewport(w, h);




        stage = new Stage(viewport);
        mySkin = new SkinManager(mygdxgame);
        click = mygdxgame.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);
        clickCluck = mygdxgame.analyticsTracker.assetManager.get(Assets.CLICK_CLUCK, Sound.class);
        height = stage.getHeight();
        width = stage.getWidth();


        // Any value other than "0" turns the console on.
        if (mygdxgame.remoteConfig.getShowConsole().equalsIgnoreCase("0")){
            showConsole = false;

        }else{


            showConsole= true;
        }



        multiplexer = new InputMultiplexer();


        // Stored settings are strings: "0" means off, and any other value means on.
        if (mygdxgame.getScoreTracker().getDarkMode().equalsIgnoreCase("0")){
            darkmode  = false;
        }else{
            darkmode = true;
        }


        if (mygdxgame.getScoreTracker().getAutoScroll().equalsIgnoreCase("0")){
            autoscroll  = false;
        }else{
            autoscroll = true;
        }


        fontSize = mygdxgame.getScoreTracker().getFontSize().equalsIgnoreCase("0") ? Integer.parseInt("0") : mygdxgame.getScoreTracker().getFontSize().equalsIgnoreCase("1") ? Integer.parseInt("1") : Integer.parseInt("2");



        // The device type sets the starting size: 0 on tablets and 1 elsewhere, whatever was read
        // from the score tracker above.
        if (mygdxgame.isTablet()){
            fontSize = 0;
        }else{
            fontSize = 1;
        }
        TextureRegion barWhiteTexture = mygdxgame.getSkin().getRegion("boxWhite");
        progressBar = new Image(barWhiteTexture);
        progressBar.setSize(0,2);
        progressBar.setColor(mygdxgame.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ? myOrange:Color.GRAY);
        progressBar.setPosition(0,0);


       TextureRegion texturRegionBG = mygdxgame.getSkin().getRegion("boxWhite");

        BGBack = new Image(texturRegionBG);
        // BGBack is 40 larger than the stage and centered, so it overhangs every edge by 20 and
        // stays visible while BGFront fades.
        BGBack.setSize(stage.getWidth() + 40, stage.getHeight() + 40);
        BGBack.setColor(mygdxgame.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ? Color.WHITE : Color.BLACK);
        BGBack.setPosition(width / 2 - BGBack.getWidth() / 2, height / 2 - BGBack.getHeight() / 2);

        TextureRegion texturRegionBGFront = mygdxgame.getSkin().getRegion("boxWhite");

        BGFront = new Image(texturRegionBGFront);
        BGFront.setSize(stage.getWidth(), stage.getHeight());
        BGFront.setColor(darkmode ? Color.BLACK : Color.WHITE);
        BGFront.setPosition(0, 0);


        TextureRegion downTransparentImageTopFront = mySkin.getSkin().getAtlas().findRegion("gradationStoryTittle");
        tittleGradationTopFront = new Image(downTransparentImageTopFront);
        tittleGradationTopFront.setColor(mygdxgame.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ? Color.WHITE : Color.BLACK);


            TextureRegion downTransparentImageBottomFront = mySkin.getSkin().getAtlas().findRegion("gradationStoryTittle");
            tittleGradationBottomFront = new Image(downTransparentImageBottomFront);
            tittleGradationBottomFront.setColor(mygdxgame.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ? Color.WHITE : Color.BLACK);
            // The same gradient is 30 high, as wide as the stage and turned 180 degrees about its
            // center, mirroring the top gradation at the bottom edge.
            tittleGradationBottomFront.setHeight(30f);
            tittleGradationBottomFront.setWidth(width);
            tittleGradationBottomFront.setOrigin(1);
            tittleGradationBottomFront.setRotation(180f);


        // upperCase starts false and nothing shown sets it, so this button gets style 17. Like the
        // other option buttons, it is transformable, centered on its origin and turned -90
        // degrees.
        buttonFontSize = upperCase ? new ImageButton(mySkin.getControlButton02Style()) : new ImageButton(mySkin.getControlButton17Style());
        buttonFontSize.setTransform(true);
        buttonFontSize.setOrigin(1);
        buttonFontSize.rotateBy(-90);

        buttonFontSize.setScale(0.95f);


        buttonFontSize.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (playerStatus == PLAY || actionIsBeingPlayed || actionIsBeingPlayed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }



                if (disposing){
                    return;
                }
                click.play();
                changeFontSize();
                showToolTips(2);

                super.touchUp(event, x, y, pointer, button);
            }


        });


        buttonDarkMode = new ImageButton(mySkin.getDarkModeButtonStyle(darkmode));
        buttonDarkMode.setTransform(true);
        buttonDarkMode.setOrigin(1);
        buttonDarkMode.rotateBy(-90);

        buttonDarkMode.setScale(0.95f);

        buttonDarkMode.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // labels.size == 0 blocks the toggle before the story is built, because
                // changeDarkMode ends in setActiveLineAndColor, which reads labels.get(count).
                if (playerStatus == PLAY || actionIsBeingPlayed || buttonDarkMode.isDisabled() || labels.size == 0) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                if (disposing){
                    return;
                }
                changeDarkMode();
                click.play();


                super.touchUp(event, x, y, pointer, button);
            }


        });

        buttonAutoScroll = new ImageButton(autoscroll ? mySkin.getControlButton12Style(darkmode) : mySkin.getControlButton13Style(darkmode));
        buttonAutoScroll.setTransform(true);
        buttonAutoScroll.setOrigin(1);
        buttonAutoScroll.rotateBy(-90);
        buttonAutoScroll.setScale(0.95f);

        buttonAutoScroll.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (buttonAutoScroll.isDisabled() || actionIsBeingPlayed ) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                if (disposing){
                    return;
                }

                changeAutoScroll();
                showToolTips(1);
                click.play();
            }


        });




        buttonOptions = new ImageButton(mySkin.getControlButton05Style(darkmode));
        buttonOptions.setTransform(true);
        buttonOptions.setOrigin(1);


        buttonOptions.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (buttonOptions.isDisabled() || actionIsBeingPlayed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                if (disposing){
                    return;
                }
                // Disabling buttonOptions works as a lock: this listener returns while it is
                // disabled, and showOptions re-enables it only when its animation ends.
                buttonOptions.setDisabled(true);
                click.play();

                showOptions();


            }


        });

        buttonPlay = new ImageButton(mySkin.getAudioButtonStyle(darkmode));
        buttonPlay.setTransform(true);
        buttonPlay.setOrigin(1);
        buttonPlay.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // allowAction is first set by addLabelToTableStory once at least one label exists,
                // so play cannot start before the sounds have loaded.
                if (!allowAction) {
                    return;
                }

                if (disposing){
                    return;
                }

                // The analytics event with the story title is sent once per screen, on the first
                // play tap.
                if (!logSent){
                    if (labels.get(0) != null) {
                        adsController.logEvent("AudioBook_" + labels.get(0).getText().toString());
                    }

                    logSent = true;
                }
                System.out.println("playerStatusNow = " + playerStatusNow);

                prePlayStory();




            }


        });



        buttonInfo = new ImageButton(mySkin.getStoryInfoStyle());
        buttonInfo.setColor(darkmode ? myBrownDarkmode : myBlack);
        buttonInfo.setOrigin(1);
        buttonInfo.setTransform(true);

        buttonInfo.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (!allowAction) {
                    return;
                }


                // Blocks other actions while the feedback dialog is opening. Something outside
                // this listener has to set it back to true, for example fromMainActivity with
                // actionEnableInput.
                allowAction = false;

                if (click!=null) {
                    click.play();
                }


                // The dialog opens at the end of the 0.7 s elastic bounce.
                buttonInfo.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.ELASTIC), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        PintarDialog dialog = mygdxgame.getBannerAdHelper();
                        String header = mygdxgame.getAudioHelper().translate("feedback", activeUILanguage == 0 ? mygdxgame.getSubscriptionGroup() : 0);
                        String bodyText = mygdxgame.getAudioHelper().translate("emailAudiobookMessage", activeUILanguage == 0 ? mygdxgame.getSubscriptionGroup() : 0);

                        mygdxgame.isTablet();

                        dialog.showEmailDialog(0, header, bodyText, PintarDialog.dialogSizeMedium);
                    }






                })));

            }


        });

        // Sits after the stage in the multiplexer and returns false for every key, so it consumes
        // nothing.
        backProcessor = new InputAdapter() {
            @Override
            public boolean keyDown(int i) {
                return false;
            }
        };
        buttonHome = new ImageButton(mySkin.getControlButton01Style(darkmode));
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        buttonHome.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (buttonHome.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (!allowAction) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (actionIsBeingPlayed) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                allowAction = false;
                click.play();
                buttonHome.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1f, 1f, 0.4f, Interpolation.ELASTIC), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        backToMenu();
                    }
                })));


                return super.touchDown(event, x, y, pointer, button);
            }
        });
        buttonHome.setPosition(20, 20);
        buttonHome.setPosition(20, 20);
        backButtonToolTips = new ImageButton(mySkin.getBackButtonStyle());
        // The hint starts centered on the home button at scale 0, so it stays invisible until
        // showBackButtonToolTips grows it.
        backButtonToolTips.setPosition(buttonHome.getX()+buttonHome.getWidth()/2 - backButtonToolTips.getWidth()/2, buttonHome.getY()+buttonHome.getHeight()/2 - backButtonToolTips.getHeight()/2);
        backButtonToolTips.setScale(0f);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        // With UI language "0" the hint is checked, which selects its style's checked look. It is
        // disabled so that taps do not toggle it.
        if (mygdxgame.remoteConfig.getUiLanguage().equalsIgnoreCase("0")){
            backButtonToolTips.setChecked(true);
        }else{
            backButtonToolTips.setChecked(false);
        }

        backButtonToolTips.setDisabled(true);

        tableContainerScrollTableStory = new ContentPane();
        tableContainerScrollTableStory.setWidth(stage.getWidth());
        iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode());
        // The story area leaves 70 units at the top for the title band.
        tableContainerScrollTableStory.setHeight(stage.getHeight() - 70);
        tableContainerScrollTableStory.pack();
        tableContainerScrollTableStory.setPosition(width / 2 - tableContainerScrollTableStory.getWidth() / 2, 0);

        tittleGradationTopFront.setWidth(width);
        // The top gradation is 80 high for premium users and 90 otherwise, and sits at the top
        // edge. It is not touchable, so taps pass through to the story below.
        tittleGradationTopFront.setHeight(iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode()) ? 80f : 90f);
        tittleGradationTopFront.setPosition(0, height - tittleGradationTopFront.getHeight());
        tittleGradationTopFront.setTouchable(Touchable.disabled);

        tittleGradationBottomFront.setPosition(width/2 - tittleGradationBottomFront.getWidth()/2,0);
        tittleGradationBottomFront.setTouchable(Touchable.disabled);
        storyTittleHGroup = new HorizontalGroup();
        storyTittleHGroup.setWidth(width);

        // When getSafeInsetMax is above 0, the play and options buttons move left by that amount.
        // Play sits 20 above the bottom edge, and options sits 20 above play.
        if (mygdxgame.getSafeInsetMax()>0){
            buttonPlay.setPosition(width  - buttonOptions.getWidth() - 10 - mygdxgame.getSafeInsetMax(), 20);
            buttonOptions.setPosition(width  - buttonOptions.getWidth() - 10 - mygdxgame.getSafeInsetMax(), buttonPlay.getY() + 20 + buttonPlay.getHeight());


        }else{

            buttonPlay.setPosition(width  - buttonOptions.getWidth() - 20, 20);
            buttonOptions.setPosition(width  - buttonOptions.getWidth() - 20, buttonPlay.getY() + 20 + buttonPlay.getHeight());
        }





        buttonFontSize.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20,20);
        buttonFontSize.setScale(0.95f);
        // The dark-mode and autoscroll buttons start stacked on buttonOptions. They are added to
        // the stage before it, so buttonOptions draws over them until showOptions fans them out.
        buttonDarkMode.setPosition(buttonOptions.getX(),buttonOptions.getY());
        buttonAutoScroll.setPosition(buttonOptions.getX(),buttonOptions.getY());

        toolTipAutoScroll = new TextButton("Auto Scroll ON", mySkin.getTooltipStyle());
        toolTipAutoScroll.setPosition(buttonAutoScroll.getX() - 30 - buttonAutoScroll.getWidth() * 3 + buttonAutoScroll.getWidth() / 2 - toolTipAutoScroll.getWidth() / 2, buttonAutoScroll.getY() + buttonAutoScroll.getHeight());
        toolTipAutoScroll.setColor(new Color(AudioBookManager.parseHexColor("fdf064",0.5f)));
        toolTipAutoScroll.addAction(Actions.hide());

        toolTipPaused = new TextButton("Paused", mySkin.getTooltipStyle());
        toolTipPaused.setPosition(buttonDarkMode.getX() - 20 - buttonDarkMode.getWidth() * 2 + buttonDarkMode.getWidth() / 2 - toolTipPaused.getWidth() / 2, buttonDarkMode.getY() + buttonDarkMode.getHeight());
        toolTipPaused.setColor(new Color(AudioBookManager.parseHexColor("fdf064",0.5f)));
        toolTipPaused.addAction(Actions.hide());

        toolTipDarkMode = new TextButton("Dark Mode OFF", mySkin.getTooltipStyle());
        toolTipDarkMode.setPosition(buttonFontSize.getX() - 10 - buttonFontSize.getWidth() * 1 + buttonFontSize.getWidth() / 2 - toolTipDarkMode.getWidth() / 2, buttonFontSize.getY() + buttonFontSize.getHeight());
        toolTipDarkMode.setColor(new Color(AudioBookManager.parseHexColor("fdf064",0.5f)));
        toolTipDarkMode.addAction(Actions.hide());

        tableStory = new StoryTable();

        scrollTableStory = new ScrollPane(tableStory,mySkin.getDialogStyle());
        scrollTableStory.setFadeScrollBars(true);
        scrollTableStory.setSmoothScrolling(false);
        scrollTableStory.setFlickScroll(true);
        scrollTableStory.setOverscroll(false, false);
        scrollTableStory.setScrollBarPositions(false,true);
        scrollTableStory.setClamp(false);


        tableContainerScrollTableStory.add(scrollTableStory).width(tableContainerScrollTableStory.getWidth() - 20).height(tableContainerScrollTableStory.getHeight());



        TextureRegion t = mygdxgame.getSkin().getRegion("blank");
        blank = new Image(t);
        blank.setHeight(30f);

        TextureRegion textureRegionLoadingImage = mygdxgame.getSkin().getRegion("loadingRainbow");
        loadingImage = new Image(textureRegionLoadingImage);
        loadingImage.setOrigin(1);
        loadingImage.setScale(1f);
        loadingImage.setTouchable(Touchable.disabled);
        // rotateBy without a duration is instant, so inside forever it turns the spinner 12
        // degrees every frame, and its speed follows the frame rate.
        loadingImage.addAction(Actions.forever(Actions.rotateBy(12)));
        loadingImage.setPosition(width / 2 - loadingImage.getWidth() / 2, height / 2 - loadingImage.getHeight() / 2);


        groupMidTimer = new Group();

        groupOfflineAd = new Group();
        groupOfflineAd.setPosition(0,0);






        // Actors draw in the order they are added: backgrounds first, then the story, gradations
        // and title, then controls and tooltips, with the progress bar, ad helpers and store on
        // top.
        stage.addActor(player);
        stage.addActor(BGBack);
        stage.addActor(BGFront);

        stage.addActor(tableContainerScrollTableStory);
        stage.addActor(tittleGradationTopFront);
        stage.addActor(tittleGradationBottomFront);
        stage.addActor(storyTittleHGroup);
        stage.addActor(loadingImage);
        stage.addActor(backButtonToolTips);

        stage.addActor(groupMidTimer);
        stage.addActor(buttonHome);
        stage.addActor(buttonDarkMode);
        stage.addActor(buttonFontSize);

        stage.addActor(buttonAutoScroll);
        stage.addActor(buttonInfo);
        stage.addActor(buttonOptions);
        stage.addActor(buttonPlay);
        stage.addActor(toolTipAutoScroll);
        stage.addActor(toolTipDarkMode);
        stage.addActor(toolTipPaused);
        stage.addActor(progressBar);
        stage.addActor(mygdxgame.getBannerAdHelper());
        stage.addActor(groupOfflineAd);



        groupOfflineAd.addActor(mygdxgame.getInterstitialAdHelper());

        //store
        store = mygdxgame.getPurchaseManager();

        stage.addActor(store);

        iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode());




        //console
        console = mygdxgame.getConsole();

        if (showConsole) {

            stage.addActor(console);
        }


        // The multiplexer gives the stage the first chance at input. Catching BACK keeps the
        // system from handling that key itself.
        Gdx.input.setInputProcessor(null);
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(backProcessor);

        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK,true);

        // The stage starts transparent and fades in over 0.4 s, and the screen event is logged 10
        // s after the fade ends.
        stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.4f), Actions.delay(10f), Actions.run(new Runnable() {
            @Override
            public void run() {

                adsController.logEvent("AudioBook");
            }
        })));



        actionIsBeingPlayed = false;
        stConsole = mygdxgame.buildMediaReport();
        showBannerAds();
        showBackButtonToolTips();

        // The story's first entry is the title, which also names the sound folder. Loading runs
        // off the render thread, and render builds the story later.
        story = mygdxgame.getPromoManager().getActiveStory();
        loadAudiobookSoundAsset(story.get(0));
    }



    /**
     * render calls this once loading is done. It builds one label per story entry except entries
     * equal to "#", so a label's index, which is also its sound number, counts only the kept
     * entries. Example: ["Title", "#", "Line A"] gives labels 0 and 1, and Line A plays sound 1.
     */
    public void createStory() {


        tableStory.padTop(40);
        tableStory.padBottom(40);



        for (int i = 0; i < story.size; i++) {
            if (!story.get(i).equalsIgnoreCase("#")) {
                labels.add(new Label(story.get(i), getLabelStyle(fontSize)));
            }

            // peek returns the last label added, so a "#" entry reapplies color and wrap to the
            // label before it.
            labels.peek().setColor(!darkmode ? myBlack : myLightGrey);
            labels.peek().setWrap(true);
        }


        for (int i = 0; i < labels.size; i++) {
            final int position = i;
            // The name stores the label's index, which the tap listener reads back into count.
            labels.get(i).setName(String.valueOf(i));
            labels.get(i).addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);

                    if (disposing){
                        return;
                    }

                    // Taps that end a drag are ignored, and delayAfterLabelClicked drops further
                    // taps for 0.5 s.
                    if (!scrollTableStory.isDragging()) {
                        if (!delayAfterLabelClicked) {
                            delayAfterLabelClicked = true;
                            clickCluck.play();
                            if (currentLineSound != null) {
                                currentLineSound.stop();
                            }

                            // Jumping to a line: the current sound stops, count moves to the
                            // tapped line, and tableStory.clearActions cancels the pending
                            // playStory chain before the line is highlighted.
                            count = Integer.valueOf(labels.get(position).getName());
                            tableStory.clearActions();
                            setActiveLineAndColor();
                            // When playing, playback restarts from the tapped line with
                            // skipSetActiveLineAndColor set, since the line was just highlighted.
                            // When paused, the state drops to stopped, so the next play tap starts
                            // the tapped line fresh instead of resuming the old sound.
                            if (playerStatusNow == playerPlaying) {
                                skipSetActiveLineAndColor = true;
                                playStory();
                            } else if (playerStatusNow == playerPaused) {
                                buttonPlay.setDisabled(false);
                                buttonPlay.setChecked(false);
                                playerStatusNow = playerStop;
                            } else if (playerStatusNow == playerStop) {
                                buttonPlay.setDisabled(false);
                                buttonPlay.setChecked(false);
                            }

                            // clearActions also removes any earlier debounce reset, so the 0.5 s
                            // window restarts from this tap.
                            scrollTableStory.clearActions();
                            scrollTableStory.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    delayAfterLabelClicked = false;

                                }
                            })));
                        }

                    }
                    super.touchUp(event, x, y, pointer, button);
                }


            });
        }

        addLabelToTableStory();
    }

    /**
     * disposing is set first so that delayed actions and listeners that still fire return early.
     * The story's sounds are unloaded on this thread before the stage is disposed.
     */
    @Override
    public void dispose() {

        disposing = true;
        mySkin.dispose();
        mygdxgame.analyticsTracker.release();
        unloadAudiobookSoundAsset(story.get(0));



        System.out.println("---dispose---");

        stage.dispose();
    }

    /**
     * Handles numeric codes sent from the platform layer. Each code is checked by its own if, so a
     * value that matches two blocks runs both, as actionCodeTwenty does.
     */
    @Override
    public void fromMainActivity(int i) {
        System.out.println("fromMainActivity() " + i);
        if (i == LearningGame.actionEnableInput) {
            allowAction = true;
        }
        if (i == LearningGame.actionRewardEarned) {
            if (!mygdxgame.getAdServiceProvider().isPremium(mygdxgame.getPlatformCode())) {
                mygdxgame.getAdActions().loadBannerAd();
            }
        }

        if (i == LearningGame.actionBackToMenu) {
            Gdx.app.error("IAB", "Audibook.java > fromMainActivity > i == MyGdxGame.BACK_TO_MENU");
            backToMenu();
        }
        if (i == LearningGame.actionPremiumPurchased) {
            mygdxgame.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (i == LearningGame.actionOpenStore) {
            store.showStore(0);
        }
        if (i == LearningGame.actionPausePlayback) {
            pausePlay();
        }
        if (i == LearningGame.actionCodeTwenty) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            mygdxgame.getInterstitialAdHelper().dismiss(LearningGame.actionNone);

        }

        // actionCodeNineteen turns off the offline ad on exit, and actionCodeTwenty turns it back
        // on 30 s later through a delayed action on groupMidTimer.
        if (i == LearningGame.actionCodeNineteen) {
            showOfflineAdOnLessonExit = false;


        }
        if (i == LearningGame.actionCodeTwenty) {
            if (groupMidTimer != null) {
                groupMidTimer.addAction(Actions.sequence(Actions.delay(30), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        showOfflineAdOnLessonExit = true;
                    }
                })));
            }

        }
    }

    /**
     * Stops the spin and scales the spinner to 0, hiding it while leaving it on the stage so that
     * showLoadingImage can bring it back.
     */
    public void hideLoadingImage() {
        loadingImage.clearActions();
        loadingImage.setScale(0f);

    }

    /**
     * Clears durations, then on a new thread queues every sound in the story's folder on the
     * shared asset manager and parses the duration file. Only after both does it set
     * readyToUpdateTheAsset, which render polls; render, not this thread, drives the actual
     * loading with update().
     */
    public void loadAudiobookSoundAsset(final String name) {
        showLoadingImage();
        durations.clear();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String path = mygdxgame.getSoundFolder() + "/audiobooks/" + name.toLowerCase();
                FileHandle audioFile = Gdx.files.internal(path);

                if (audioFile.exists()){

                    FileHandle[] files = audioFile.list();

                    for(int i = 0;i < files.length;i++) {



                        // Each key is built from the file's base name plus getAudioExtension, so a
                        // file named 3 becomes path/3 followed by that extension, whatever its own
                        // extension is. Files that are already loaded are not queued again.
                        if (!mygdxgame.analyticsTracker.assetManager.isLoaded(path + "/" + files[i].nameWithoutExtension() + mygdxgame.getAudioExtension(), Sound.class)) {

                            mygdxgame.analyticsTracker.assetManager.load(path + "/" + files[i].nameWithoutExtension() + mygdxgame.getAudioExtension(), Sound.class);

                            System.out.println(files[i].name() + "#" +  LearningGame.contentManager.oggDurationSeconds(files[i]));

                        }
                    }
                }else{

                    System.out.println("not exist ----)))");
                }


                // The duration file sits beside the sound folder and is named after the lowercased
                // title plus " duration.txt".
                fileDuration= Gdx.files.internal(mygdxgame.getSoundFolder() + "/audiobooks/" + name.toLowerCase()  + " duration.txt");

                if (fileDuration.exists()){

                    String fullString = fileDuration.readString();

                    if (!fullString.isEmpty()){

                        // Each line is "<line number>#<duration in milliseconds>".
                        String[] arrayIndex = fullString.split("\n");

                        for (int i = 0; i < arrayIndex.length;i++){
                            // Example: the line "3#2500" stores key "3" with the value 2500, which
                            // playStory reads as 2.5 s.
                            String[] durationString = arrayIndex[i].split("#");

                            durations.put(durationString[0], Float.parseFloat(durationString[1]));


                            System.out.println("oke: " + arrayIndex[i]);


                        }
                    }

                }else{
                    System.out.println("no fileduration name: " + fileDuration.name());
                    System.out.println("no fileduration path: " + fileDuration.path());
                }


                // Set last, so render starts pumping the asset manager only after every load is
                // queued and durations is complete.
                readyToUpdateTheAsset = true;

            }
        });

        t.start();

    }

    /**
     * When the app is paused, narration pauses through pausePlay, which does nothing unless a line
     * is playing.
     */
    @Override
    public void pause() {
        pausePlay();
    }

    /**
     * Plays the line at count and schedules the next on tableStory: highlight the line (skipped
     * after a label tap), wait 1 s, fetch and play the sound for count, wait the line's duration
     * plus delay, then advance. The last step calls playStory again, so the chain runs to the last
     * label, and clearing tableStory's actions stops it.
     */
    public void playStory() {

        tableStory.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!skipSetActiveLineAndColor) {
                    setActiveLineAndColor();
                }
            }
        }), Actions.delay(1), Actions.run(new Runnable() {
            @Override
            public void run() {
                skipSetActiveLineAndColor = false;
                currentLineSound = null;

                System.out.println("manager: " + labels.get(0).getText().toString().toLowerCase());
                // Sound keys are the sound folder, /audiobooks/, the lowercased title, /, then
                // count and the extension. These match the keys loadAudiobookSoundAsset queued, so
                // count is both the label index and the file number.
                if (mygdxgame.analyticsTracker.assetManager.get(mygdxgame.getSoundFolder() + "/audiobooks/" + labels.get(0).getText().toString().toLowerCase() + "/" + (count) + mygdxgame.getAudioExtension(), Sound.class) != null) {

                    currentLineSound = mygdxgame.analyticsTracker.assetManager.get(mygdxgame.getSoundFolder() + "/audiobooks/" + labels.get(0).getText().toString().toLowerCase() + "/" + (count) + mygdxgame.getAudioExtension(), Sound.class);
                }
                if (currentLineSound != null) {

                    currentLineSound.play();

                }
            }
        }), Actions.delay((durations.containsKey(String.valueOf(count)) ? durations.get(String.valueOf(count)) : 0f) / 1000 + delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The wait before this step was computed when the chain was built, using count
                // before this increment, so it is the length of the line just played. For example,
                // 2500 ms gives 2.5 + 1.4 = 3.9 s, and a missing entry gives 1.4 s.
                count++;
                if (count < labels.size) {

                    if (durations == null) {
                        adsController.logEvent("durationsNUll");
                    }

                    if (durations.isEmpty()) {
                        adsController.logEvent("durationsEmpty");
                    }

                    playStory();
                } else {
                    // After the last label, count returns to 0 and the button shows its checked
                    // state, so the next play starts from the title.
                    count = 0;
                    buttonPlay.setDisabled(false);
                    buttonPlay.setChecked(true);
                    playerStatusNow = playerStop;
                    tableStory.clearActions();
                    System.out.println("finished reading story");
                }
            }
        })));


    }



    /**
     * While readyToUpdateTheAsset is set, each frame advances the asset manager one step. At full
     * progress the flag is cleared before createStory runs, so the story is built once.
     */
    @Override
    public void render() {

        if (readyToUpdateTheAsset) {
            mygdxgame.analyticsTracker.assetManager.update();
            System.out.println("progress: " +mygdxgame.analyticsTracker.assetManager.getProgress());
            if (mygdxgame.analyticsTracker.assetManager.getProgress() >= 1) {
                System.out.println("ASSET UPDATED: " + mygdxgame.analyticsTracker.assetManager.getProgress());
                readyToUpdateTheAsset = false;


                createStory();
            }
        }

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /**
     * Updates the viewport with its camera centered; the widget layout is built once from the
     * stage size in create.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    /**
     * Finishes any queued asset loads and blocks until they are done. If the loader flag is still
     * set, render then sees full progress on its next frame and builds the story.
     */
    @Override
    public void resume() {
        Gdx.app.error("IAB", "resume");
        System.out.println("resume()");
        mygdxgame.analyticsTracker.assetManager.update();
        mygdxgame.analyticsTracker.assetManager.finishLoading();




    }

    /**
     * Recolors every label to the base color of the current mode and the label at count to the
     * highlight color. With autoscroll on, it scrolls that line toward the middle, and it always
     * updates the progress bar. count must be a valid index into labels.
     */
    public void setActiveLineAndColor() {

        System.out.println("setActiveLineAndColor: " + count);
        if (darkmode) {

            for (int j = 0; j < labels.size; j++) {
                labels.get(j).setColor(myLightGrey);
            }

            labels.get(count).setColor(myBrownDarkmode);
        } else {

            for (int j = 0; j < labels.size; j++) {
                labels.get(j).setColor(myBlack);
            }

            labels.get(count).setColor(myOrange);

        }

        if (autoscroll) {

            activeLine = LearningGame.contentManager.projectOrigin(labels.get(count));

            // For the title line, only the horizontal scroll is reset.
            if (count==0){
                scrollTableStory.setScrollX(0);
            }else {

                // Shifts scrollY by the gap between a target height (pane y + 60 + half the pane
                // height) and the line's center. Example: pane y 0 and height 650 give a target of
                // 385, and a line centered at 200 raises scrollY by 185, moving the content up
                // toward the target.
                scrollTableStory.setScrollY(scrollTableStory.getScrollY() +
                        (scrollTableStory.getY() + 60 + scrollTableStory.getHeight() / 2 - (activeLine.y + labels.get(count).getHeight() / 2)));
            }
        }



        // The bar grows with position. With a width of 1280 and 10 labels, count 4 gives 1280 × 5
        // / 10 = 640, and the last line fills the full width.
        progressBar.setWidth(width*(count+1)/labels.size);



    }

    /**
     * Restores the spinner's scale and restarts its per-frame spin, which hideLoadingImage had
     * cleared.
     */
    public void showLoadingImage() {
        loadingImage.clearActions();
        loadingImage.setScale(1f);

        loadingImage.addAction(Actions.forever(Actions.rotateBy(12)));

    }

    /**
     * Runs on the calling thread. A file is unloaded only when path plus its full file name is a
     * loaded Sound key. That holds when its extension equals getAudioExtension, the form
     * loadAudiobookSoundAsset used.
     */
    public void unloadAudiobookSoundAsset(final String name) {

        System.out.println("unloadAudiobookSoundAsset");

        durations.clear();

        String path = mygdxgame.getSoundFolder() + "/audiobooks/" + name.toLowerCase();
        FileHandle audioFile = Gdx.files.internal(path);

        if (audioFile.exists()){

            FileHandle[] files = audioFile.list();

            for(int i = 0;i < files.length;i++) {
                if (mygdxgame.analyticsTracker.assetManager.isLoaded(path + "/" + files[i].name(), Sound.class)) {
                    mygdxgame.analyticsTracker.assetManager.unload(path + "/" + files[i].name());
                    System.out.println("unload ---- " + path + "/" + files[i].name());
                }else {

                    System.out.println("not unload");
                }
            }
        }else{

            System.out.println("not exist ----)))");
        }
    }



    /**
     * When the console is shown, refreshes it with the cached media report plus a fresh memory
     * report.
     */
    @Override
    public void update() {
        if (showConsole) {
            console.setText(stConsole + mygdxgame.buildMemoryReport());
        }
    }

}
