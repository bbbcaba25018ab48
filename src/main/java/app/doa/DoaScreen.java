/*
 * Shows one doa entry as a scrolling list of line buttons with latin and meaning texts, and plays
 * the line clips in turn. loadDoa fills soundMap and both style maps keyed by clip name, and fills
 * doaButtons, latinTexts, arabicTexts and durationMap by position, so index i names the same line
 * in each. playerStatus (idle, playing, paused) is moved by prePlayStory, onDoaTouchUp,
 * resetPlayback, pause and resume. Sideboard callbacks select entries and toggle dark mode, latin,
 * meaning and auto-scroll, each showing a tooltip. canInteract is a shared gate closed during
 * animations, and create must run before anything else.
 */
package app.doa;

import app.ads.OfflineAdScreen;
import app.ads.PintarDialog;
import app.alphabet.MainMenuScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.character.PrayerCharacter;
import app.chick.FreezableActor;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.spelling.MathTableWindow;
import app.store.StoreScreen;
import app.ui.skin.SkinDoaDoa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Comparator;
import java.util.HashMap;

import n0.p_2;

import s0.i_2;

import u0.f_2;
import u0.g_2;
import u0.h_2;
import u0.j_2;
import u0.m_2;
import u0.t_2;

public class DoaScreen extends BaseScreen implements SideboardListener {
    private h_2 helpButton;
    private MathTableWindow autoScrollSwitch;
    private FreezableActor tableContainer;
    private FreezableActor bottomPanel;
    private h_2 playButton;
    /**
     * Name of the entry last passed to changeDoa, compared case-insensitively there to skip
     * reloading the same entry; create starts it at "empty_doa" so the first real name always
     * loads.
     */
    private String currentDoa;
    /**
     * Set at the end of every loadDoa call, even when the entry's folder does not exist.
     */
    private String currentDoaKey;
    private X.d_2 tapSound;
    private X.d_2 pageSound;
    /**
     * Scroll pane built in create around tableContainer. While its x1() returns true, taps on line
     * buttons are ignored, both in the per-button listener and again in onDoaTouchUp.
     */
    private m_2 readingCursor;
    private g_2 titleGradientTop;
    private g_2 titleGradientBottom;
    private f_2 titleBar;
    private MathTableSideboard sideboard;
    private t_2 darkModeTooltip;
    private t_2 descriptionTooltip;
    private t_2 latinTooltip;
    private t_2 meaningTooltip;
    private t_2 autoScrollTooltip;
    private t_2 extraTooltip;
    private PrayerCharacter avatar;
    private s0.h_2 stage;
    private h_2 backButton;
    private Array<t_2> tooltipList;
    private InputAdapter keyListener;
    private g_2 crescentBackground;
    private InputMultiplexer inputMultiplexer;
    private X.c_2 surahTitleSound;
    private SkinDoaDoa styleFactory;
    private h_2 feedbackButton;
    private X.d_2 clickSound;
    private g_2 loadingImage;
    private X.d_2 chimeSound;
    private StoreScreen bannerView;
    private g_2 backgroundImage;
    private s0.e_2 fadeOverlay;
    private s0.e_2 overlayGroup;
    private float stageWidth;
    private float stageHeight;
    private j_2 statusLabel;
    private String doaFolder;
    private g_2 topBackground;
    private g_2 darkBackground;
    private g_2 lightBackground;
    private h_2 toggleButton;
    private j_2 titleLabel;
    /**
     * Asset path of the entry's title clip, kept so disposeTitleSound can check, stop and unload
     * that exact asset later.
     */
    String currentTitleSoundPath;
    /**
     * Nanosecond timestamp that update compares against playSessionLength; create sets it twice
     * and update resets it when the limit is first passed.
     */
    private long startTime = 0L;
    private boolean timeUp = false;
    /**
     * In nanoseconds: 14,000,000,000 ns is 14 s. create replaces this default with
     * contentManager.timeLimitFor(appOpened count) before update ever reads it.
     */
    private long playSessionLength = 14000000000L;
    /**
     * Shared input gate. Back, play, feedback and the latin, meaning and auto-scroll toggles
     * refuse to act while it is false. layoutDoaButtons, playDoaSequence, the play button's
     * animation end and fromMainActivity(actionEnableInput) set it back to true.
     */
    private boolean canInteract = true;
    /**
     * Set only when pause() stops a running sequence, so resume() knows to call prePlayStory
     * again; a sequence already paused by the user stays paused after resume.
     */
    private boolean pausedWithApp = false;
    /**
     * True unless remote config's show-console value is "0"; when true the console label is added
     * to the stage in create and its text rewritten every update.
     */
    private boolean adShow = false;
    private boolean contentOverlay = true;
    private float overlayIntervalTop = 20.0F;
    private float overlayIntervalBottom = 30.0F;
    /**
     * UI language code parsed from remote config; when it is 0 the feedback dialog texts are
     * translated with the subscription group index, otherwise with index 0.
     */
    private int type = 0;
    /**
     * Set when the back button is pressed and in dispose. Avatar, play and line-button listeners
     * and hideBackButtonToolTips return early once it is true; it is never cleared.
     */
    private boolean exiting = false;
    /**
     * When checkAdAvailability returns 3, true leads to the offline ad screen and false to the
     * main menu. fromMainActivity(actionCodeTwenty) sets it true at the end of an action sequence
     * on fadeOverlay.
     */
    private boolean canPlayAd = true;
    String[] doaTitles = {"Doa sebelum makan", "Doa setelah makan", "Doa sebelum tidur", "Doa bangun tidur", "Doa masuk rumah",
            "Doa keluar rumah", "Doa masuk masjid", "Doa keluar masjid", "Doa naik kendaraan", "Doa turun kendaraan",
            "Doa keluar masjid", "Doa naik kendaraan", "Doa turun kendaraan", "Doa keluar masjid", "Doa naik kendaraan",
            "Doa turun kendaraan", "Doa keluar masjid", "Doa naik kendaraan", "Doa turun kendaraan"};
    private boolean autoScroll = true;
    /**
     * Overwritten in create with 250 on tablets and 260 otherwise, then used as the sideboard
     * width and to offset autoScrollSwitch from the stage's right edge.
     */
    private int menuWidth = 300;
    private int listPadding = 35;
    private int listOffset = 130;
    /**
     * Width of the reading panel; create derives it from stage width and screen ratio, and 350
     * remains only when no ratio branch matches.
     */
    float sideWidth = 350.0F;
    /**
     * Size codes accepted by getLabelStyle, mapping to font list index 0, 1 and 2.
     */
    int sizeSmall = 0;
    int sizeMedium = 1;
    int sizeLarge = 2;
    boolean isDarkMode = false;
    /**
     * Line index to a duration read from the entry's "_duration" file; playDoaSequence divides the
     * value by 1000 for each line, so 2500 becomes 2.5.
     */
    HashMap<Integer, Float> durationMap = new HashMap<>();
    /**
     * One text per line of the entry's "_latin_arti" file, first column; index i is laid out under
     * doaButtons index i, so it needs at least as many entries as there are buttons.
     */
    Array<t_2> latinTexts = new Array<>();
    /**
     * Second column of the same "_latin_arti" lines, shown when showMeaning is true and paired by
     * index with latinTexts and doaButtons.
     */
    Array<t_2> arabicTexts = new Array<>();
    /**
     * Line clips keyed by file name without extension; playback finds a clip by the B() value of
     * the button at the current index.
     */
    HashMap<String, X.c_2> soundMap = new HashMap<>();
    /**
     * Asset paths loaded for the current entry's lines, so unloadSounds can release exactly those
     * before the next entry loads.
     */
    Array<String> loadedSounds = new Array<>();
    boolean showLatin = true;
    boolean showMeaning = true;
    /**
     * Values for playerStatus; only prePlayStory, onDoaTouchUp and resetPlayback assign it.
     */
    int STATUS_IDLE = 0;
    int STATUS_PLAYING = 1;
    int STATUS_PAUSED = 2;
    int playerStatus = 0;
    private Array<h_2> doaButtons = new Array<>();
    /**
     * Button styles per clip name for light mode (normalStyles) and dark mode (darkStyles);
     * applyDarkColors swaps each button between the two.
     */
    private HashMap<String, h_2.ImageButtonStyle> normalStyles = new HashMap<>();
    private HashMap<String, h_2.ImageButtonStyle> darkStyles = new HashMap<>();
    /**
     * Holder replaced on each moveCursorToCurrent call by the projected origin of the current line
     * button.
     */
    com.badlogic.gdx.math.Vector2 tempPosition = new p_2();
    /**
     * Index of the selected or playing line, shared by doaButtons, durationMap and the text lists;
     * playDoaSequence advances it by one per step.
     */
    int currentIndex = 0;
    private LearningGame game;
    private AdController adManager;
    private ScreenNavigator navigator;

    /**
     * Only stores collaborators and shows the banner; every actor is built later in create().
     */
    public DoaScreen(LearningGame learningGame, ScreenNavigator screenNavigator, AdController adManager) {
        this.game = learningGame;
        this.adManager = adManager;
        this.navigator = screenNavigator;
        screenNavigator.showBannerAd();
    }

    /**
     * Returns the player to idle: index 0, sitting idle avatar, title clip and line clips stopped,
     * table unfrozen and no line highlighted. loadDoa, line taps, the end of a sequence and
     * backToMenu all start from this state.
     */
    private void resetPlayback() {
        this.currentIndex = 0;
        this.playerStatus = this.STATUS_IDLE;
        this.avatar.setAnimation(PrayerCharacter.Pose.PLAYER_SINGLE_SIT.getValue(), PrayerCharacter.Expression.IDLE.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
        if (this.surahTitleSound != null) {
            this.surahTitleSound.stop();
        }
        // Stops clips by walking buttons by index and looking each clip up by the button's B()
        // value, so the loop relies on soundMap and doaButtons staying the same size.
        for (int i = 0; i < this.soundMap.size(); i++) {
            this.soundMap.get(this.doaButtons.get(i).B()).stop();
        }
        this.playButton.V1(false);
        this.playButton.X1(false);
        this.tableContainer.p();
        this.tableContainer.setFrozen(false);
        // -1 passes the i >= 0 check in highlightButton, so every button is reset and none is
        // marked.
        highlightButton(-1);
    }

    /**
     * Closes both dialogs, stops playback, hides the banner and stores dark mode as "1" or "0",
     * the same string create reads back on the next visit, before the exit sequence picks the next
     * screen.
     */
    private void backToMenu() {
        if (this.game.hasBannerAd()) {
            this.game.getBannerAdHelper().closeDialog2();
        }
        if (this.game.hasNativeAdHelper()) {
            this.game.getFruitMatchScreen().closeDialog4();
        }
        resetPlayback();
        this.navigator.hideBannerAd();
        this.game.getScoreTracker().setDarkMode(this.isDarkMode ? "1" : "0");
        // After a 0.5 s fade, the next screen is picked by checkAdAvailability(). Code 0 goes to the main
        // menu. Code 3 goes to the offline ad screen, or to the menu when canPlayAd is false. Code
        // 1 goes to the menu once the navigator is ready. Any other code switches nothing.
        this.stage.F(t0.a_2.G(t0.a_2.i(0.5F), t0.a_2.A(
            new Runnable() {
                @Override
                public void run() {
                    if (DoaScreen.this.game.checkAdAvailability() == 0) {
                        DoaScreen.this.game.getPlatformBridge().changeScreen(new MainMenuScreen(DoaScreen.this.game, DoaScreen.this.navigator, DoaScreen.this.adManager), new InterstitialLoadingScreen(DoaScreen.this.game, "Loading..", -1, true, DoaScreen.this.navigator, DoaScreen.this.adManager));
                    } else if (DoaScreen.this.game.checkAdAvailability() == 3) {
                        if (DoaScreen.this.canPlayAd) {
                            DoaScreen.this.game.getPlatformBridge().changeScreen(new OfflineAdScreen(DoaScreen.this.game, DoaScreen.this.navigator, DoaScreen.this.adManager, 1), new InterstitialLoadingScreen(DoaScreen.this.game, "Loading..", -1, true, DoaScreen.this.navigator, DoaScreen.this.adManager));
                        } else {
                            DoaScreen.this.game.getPlatformBridge().changeScreen(new MainMenuScreen(DoaScreen.this.game, DoaScreen.this.navigator, DoaScreen.this.adManager), new InterstitialLoadingScreen(DoaScreen.this.game, "Loading..", -1, true, DoaScreen.this.navigator, DoaScreen.this.adManager));
                        }
                    } else if (DoaScreen.this.game.checkAdAvailability() == 1) {
                        DoaScreen.this.navigator.showInterstitialAd(new Runnable() {
                            @Override
                            public void run() {
                                DoaScreen.this.game.getPlatformBridge().changeScreen(new MainMenuScreen(DoaScreen.this.game, DoaScreen.this.navigator, DoaScreen.this.adManager), new InterstitialLoadingScreen(DoaScreen.this.game, "Loading..", -1, true, DoaScreen.this.navigator, DoaScreen.this.adManager));
                            }
                        });
                    }
                }
            }

        )));
    }

    /**
     * Returns at once once exiting is true, so the help button does not animate while the screen
     * is being left; its offsets use backButton.A() like showBackButtonToolTips but with the sign
     * reversed.
     */
    private void hideBackButtonToolTips() {
        if (this.exiting) {
            return;
        }
        this.helpButton.k(t0.a_2.s(t0.a_2.H(t0.a_2.n(0.0F, 4.0F, 0.1F, n0.g_2.C), t0.a_2.f(0.3F), t0.a_2.n(0.0F, (-this.backButton.A()) - 4.0F, 0.3F, n0.g_2.t)), t0.a_2.H(t0.a_2.f(0.4F), t0.a_2.D(0.7F, 0.7F, 0.3F, n0.g_2.t), t0.a_2.B(0.0F, 0.0F))));
    }

    /**
     * Rebuilds the table from scratch: for each button index i, a button row, then the latin row
     * if showLatin, then the meaning row if showMeaning, each text sized from tableContainer's K()
     * minus 4. Ending with canInteract true is what reopens input after toggleLatin and
     * toggleMeaning.
     */
    private void layoutDoaButtons() {
        // Clearing first means calling this twice never duplicates rows; the text actors stay in
        // their lists and are added back.
        this.tableContainer.clearChildren();
        this.tableContainer.z0(this.bottomPanel.K() - 4.0F);
        this.tableContainer.invalidateHierarchy();
        for (int i = 0; i < this.doaButtons.size; i++) {
            h_2 imageButton = this.doaButtons.get(i);
            float height = imageButton.A();
            imageButton.b1(true);
            imageButton.l1(16);
            this.latinTexts.get(i).a2().O0(8);
            this.arabicTexts.get(i).a2().O0(8);
            this.latinTexts.get(i).z0(this.tableContainer.K() - 4.0F);
            this.arabicTexts.get(i).z0(this.tableContainer.K() - 4.0F);
            this.tableContainer.add(imageButton).b(16).I(this.tableContainer.K()).n(height).v(15.0F).A();
            // With both flags off only the button rows are added, though the texts keep their
            // objects and styles.
            if (this.showLatin) {
                this.tableContainer.add(this.latinTexts.get(i)).I(this.latinTexts.get(i).K()).v(10.0F).p().A();
            }
            if (this.showMeaning) {
                this.tableContainer.add(this.arabicTexts.get(i)).I(this.arabicTexts.get(i).K()).v(10.0F).p().A();
            }
            if (this.showLatin) {
                this.latinTexts.get(i).k(t0.a_2.c(1.0F, 0.4F));
            }
            if (this.showMeaning) {
                this.arabicTexts.get(i).k(t0.a_2.c(1.0F, 0.4F));
            }
        }
        // Reached synchronously, so any caller that closed the gate before calling this has it
        // reopened here.
        this.canInteract = true;
    }

    /**
     * Resets every button, passing false to V1 in dark mode and true in light mode to match
     * applyDarkColors, then marks only index i with X1(true). Any negative i leaves no line
     * marked.
     */
    private void highlightButton(int i) {
        if (this.doaButtons.isEmpty() || this.doaButtons == null) {
            return;
        }
        int i2 = 0;
        while (true) {
            Array<h_2> arr = this.doaButtons;
            if (i2 >= arr.size) {
                break;
            }
            arr.get(i2).X1(false);
            if (this.isDarkMode) {
                this.doaButtons.get(i2).V1(false);
            } else {
                this.doaButtons.get(i2).V1(true);
            }
            i2++;
        }
        if (i >= 0) {
            this.doaButtons.get(i).X1(true);
        }
    }

    /**
     * Acts only when the asset manager reports the stored title path as loaded. The field is
     * nulled afterwards, which is how loadDoa tells whether an older title clip still needs
     * releasing.
     */
    private void disposeTitleSound() {
        if (this.game.analyticsTracker.assetManager.isLoaded(this.currentTitleSoundPath, X.c_2.class)) {
            this.game.analyticsTracker.assetManager.get(this.currentTitleSoundPath, X.c_2.class).stop();
            this.game.analyticsTracker.assetManager.unload(this.currentTitleSoundPath);
            this.game.analyticsTracker.assetManager.finishLoading();
            this.surahTitleSound.dispose();
            this.surahTitleSound = null;
        }
    }

    private void onDoaTouchUp(int index) {
        System.out.println("doaTouchUp playerStatusNow :" + this.playerStatus);
        // Same x1() guard as the per-button listener, repeated here so other callers are held to
        // it too.
        if (this.readingCursor.x1()) {
            return;
        }
        if (!this.canInteract) {
            return;
        }
        int status = this.playerStatus;
        if (status != this.STATUS_IDLE) {
            // resetPlayback puts status to idle, so status is restored to playing only after the
            // reset, just before the sequence starts.
            if (status == this.STATUS_PLAYING) {
                resetPlayback();
                this.currentIndex = index;
                highlightButton(index);
                this.playButton.V1(true);
                this.playerStatus = this.STATUS_PLAYING;
                this.avatar.setAnimation(PrayerCharacter.Pose.PLAYER_SIT_READING.getValue(), PrayerCharacter.Expression.PRAY_CLOSE_EYES.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
                playDoaSequence();
            } else if (status == this.STATUS_PAUSED) {
                resetPlayback();
                this.currentIndex = index;
                highlightButton(index);
            }
        } else {
            // In idle state only the selection moves; the tap sound and the latin text bounce
            // below run in every case.
            this.currentIndex = index;
            highlightButton(index);
        }
        this.tapSound.play();
        this.latinTexts.get(index).m0(1);
        this.latinTexts.get(index).l1(8);
        this.latinTexts.get(index).k(t0.a_2.G(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.R)));
    }

    // Idle and paused both move to playing, playing moves to paused.
    private void prePlayStory() {
        if (this.playerStatus == this.STATUS_IDLE) {
            this.playerStatus = this.STATUS_PLAYING;
        } else {
            if (this.playerStatus == this.STATUS_PAUSED) {
                this.playerStatus = this.STATUS_PLAYING;
            } else {
                this.playerStatus = this.STATUS_PAUSED;
            }
        }
        if (this.playerStatus == this.STATUS_IDLE) {
            resetPlayback();
        } else if (this.playerStatus == this.STATUS_PAUSED) {
            this.playButton.X1(false);
            this.tableContainer.setFrozen(true);
            if (this.soundMap.get(this.doaButtons.get(this.currentIndex).B()) != null) {
                this.soundMap.get(this.doaButtons.get(this.currentIndex).B()).pause();
            }
            this.avatar.setAnimation(PrayerCharacter.Pose.PLAYER_PAUSE.getValue(), PrayerCharacter.Expression.PRAY_OPEN_ONE_EYE.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
        } else if (this.playerStatus == this.STATUS_PLAYING && this.tableContainer.getFrozen()) {
            this.tableContainer.setFrozen(false);
            if (this.soundMap.get(this.doaButtons.get(this.currentIndex).B()) != null) {
                this.soundMap.get(this.doaButtons.get(this.currentIndex).B()).play();
            }
            this.avatar.setAnimation(PrayerCharacter.Pose.PLAYER_SIT_READING.getValue(), PrayerCharacter.Expression.PRAY_CLOSE_EYES.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
            moveCursorToCurrent();
        } else if (this.playerStatus == this.STATUS_PLAYING && !this.tableContainer.getFrozen()) {
            if (this.surahTitleSound != null) {
                this.surahTitleSound.stop();
            }
            this.avatar.setAnimation(PrayerCharacter.Pose.PLAYER_SIT_READING.getValue(), PrayerCharacter.Expression.PRAY_CLOSE_EYES.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
            playDoaSequence();
        }
    }

    /**
     * Runs only while the app-opened count is 3 or less; Integer.parseInt throws
     * NumberFormatException if remote config returns a non-numeric string. The chained runnable
     * calls hideBackButtonToolTips at the end of the sequence.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(this.game.remoteConfig.getAppOpened()) <= 3) {
            this.helpButton.k(t0.a_2.s(t0.a_2.I(t0.a_2.f(1.5F), t0.a_2.n(0.0F, this.backButton.A() + 1.0F, 0.5F, n0.g_2.C), t0.a_2.f(0.25F), t0.a_2.n(0.0F, -5.0F, 0.25F, n0.g_2.t)), t0.a_2.J(t0.a_2.f(1.5F), t0.a_2.B(0.7F, 0.7F), t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.C), t0.a_2.f(14.0F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    DoaScreen.this.hideBackButtonToolTips();
                }
            }))));
        }
    }

    /**
     * Premium users get the banner hidden; otherwise it is shown only when the navigator reports
     * it loaded, and nothing changes if it is not.
     */
    private void showBannerAds() {
        if (this.adManager.getPurchaseManager().isPremium(this.game.getPlatformCode())) {
            this.navigator.hideBannerAd();
        } else if (this.navigator.isBannerAdLoaded()) {
            this.navigator.showBannerAd();
        }
    }

    // Scrolls the reading list so the current doa sits near the middle.
    private void moveCursorToCurrent() {
        // Does nothing when auto-scroll is off, so playback still advances while the view stays
        // put.
        if (this.autoScroll) {
            this.tempPosition = LearningGame.contentManager.projectOrigin(this.doaButtons.get(this.currentIndex));
            m_2 scrollPane = this.readingCursor;
            // Adds the gap between a target point and the button's middle. Example: pane N() 20,
            // pane A() 600, projected button g 100, button A() 80: 20 + 60 + 300 - (100 + 40) =
            // 240 is added to t1() and passed to I1.
            scrollPane.I1(scrollPane.t1() + (this.readingCursor.N() + 60.0F + this.readingCursor.A() / 2.0F - (this.tempPosition.g + this.doaButtons.get(this.currentIndex).A() / 2.0F)));
        }
    }

    /**
     * Unloads each path recorded by loadDoa that the asset manager still reports loaded, then
     * empties the list in every case so the next entry starts with nothing recorded.
     */
    public void unloadSounds() {
        for (int i = 0; i < this.loadedSounds.size; i++) {
            if (this.game.analyticsTracker.assetManager.isLoaded(this.loadedSounds.get(i))) {
                this.game.analyticsTracker.assetManager.unload(this.loadedSounds.get(i));
                System.out.println("UNLOAD: " + this.loadedSounds);
            } else {
                System.out.println("NOT UNLOAD: " + this.loadedSounds);
            }
        }
        this.loadedSounds.clear();
    }

    /**
     * Sideboard close callback; only runs an action sequence on the toggle button and changes no
     * state.
     */
    @Override
    public void onClose(s0.b_2 actor) {
        this.toggleButton.k(t0.a_2.I(t0.a_2.f(0.1F), t0.a_2.n(20.0F, 0.0F, 0.15F, n0.g_2.o), t0.a_2.f(0.2F), t0.a_2.n(-20.0F, 0.0F, 0.35F, n0.g_2.R)));
    }

    /**
     * Tooltip text comes from translate with index 1 when the UI language is "0", else 0. The
     * tooltip is placed at the actor's projected f minus its K() minus 12, with y = projected g +
     * actor A()/2 - tooltip A()/2, and the final runnable returns it to (stageWidth, stageHeight),
     * where create placed every tooltip.
     */
    @Override
    public void onMoveStart(s0.b_2 actor) {
        descriptionTooltip.f2(game.getAudioHelper().translate("dragToResizeSideboardTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        descriptionTooltip.f1();
        descriptionTooltip.p();
        descriptionTooltip.k(t0.a_2.J(t0.a_2.g(0.0F), t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - descriptionTooltip.K() - 12.0F, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2.0F - descriptionTooltip.A() / 2.0F), t0.a_2.f(2.0F), t0.a_2.i(0.8F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                descriptionTooltip.q0(stageWidth, stageHeight);
            }
        })));
    }

    /**
     * Flips autoScroll and pushes the new value to autoScrollSwitch. The gate is closed and
     * reopened within the same call, so it only blocks this when another action already holds it.
     */
    public void changeAutoScroll() {
        if (!this.canInteract) {
            return;
        }
        this.canInteract = false;
        boolean z = this.autoScroll;
        if (z) {
            this.autoScroll = false;
        } else {
            this.autoScroll = true;
        }
        System.out.println("changeAut111oScroll: " + this.autoScroll);
        this.canInteract = true;
        this.autoScrollSwitch.setAutoScroll(this.autoScroll);
    }

    /**
     * Applies the current isDarkMode without flipping it; onDarkModeToggle flips first, and create
     * calls this once to apply the saved mode. Some colors change at once, the rest in runnables
     * at the end of each action sequence.
     */
    public void changeDarkMode() {
        if (!this.canInteract) {
            return;
        }
        // Latin texts are made visible before the transition and setLatinVisible(false) runs in
        // the end runnable, so the text lists must already exist when this is called.
        setLatinVisible(true);
        this.sideboard.setDarkMode(this.isDarkMode);
        System.out.println("--changeDarkMode--" + this.isDarkMode);
        if (this.isDarkMode) {
            this.feedbackButton.Z1().h0(Y.b_2.e);
            this.topBackground.h0(Y.b_2.g);
            this.lightBackground.h0(Y.b_2.i);
            // Button styles are requested from styleFactory with the mode in force at runnable
            // time, so a quick second toggle makes both runnables use the latest mode.
            this.darkBackground.k(t0.a_2.G(t0.a_2.j(0.5F, n0.g_2.b), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    DoaScreen.this.darkBackground.h0(Y.b_2.i);
                    System.out.println("dark = " + DoaScreen.this.isDarkMode);
                    DoaScreen.this.setLatinVisible(false);
                    DoaScreen.this.applyDarkColors();
                    DoaScreen.this.crescentBackground.k(t0.a_2.g(1.0F));
                    if (DoaScreen.this.pageSound != null) {
                        DoaScreen.this.pageSound.play();
                    }
                    DoaScreen.this.backButton.Y1(DoaScreen.this.styleFactory.getControlButtonStyle(DoaScreen.this.isDarkMode));
                    DoaScreen.this.playButton.Y1(DoaScreen.this.styleFactory.getAudioStyle(DoaScreen.this.isDarkMode));
                    DoaScreen.this.toggleButton.Y1(DoaScreen.this.styleFactory.getSideboardStyle(DoaScreen.this.isDarkMode));
                }
            })));
            // Both gradient bands get the same sequence; only the top one's runnable recolors the
            // title bar.
            this.titleGradientTop.h0(Y.b_2.i);
            this.titleGradientTop.k(t0.a_2.I(t0.a_2.j(0.0F, n0.g_2.b), t0.a_2.f(0.3F), t0.a_2.h(0.2F, n0.g_2.b), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    DoaScreen.this.titleBar.h0(Y.b_2.e);
                }
            })));
            this.titleGradientBottom.h0(Y.b_2.i);
            this.titleGradientBottom.k(t0.a_2.I(t0.a_2.j(0.0F, n0.g_2.b), t0.a_2.f(0.3F), t0.a_2.h(0.2F, n0.g_2.b), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                }
            })));
        } else {
            this.feedbackButton.Z1().h0(Y.b_2.h);
            this.topBackground.h0(Y.b_2.E);
            this.lightBackground.h0(Y.b_2.e);
            this.darkBackground.k(t0.a_2.G(t0.a_2.j(0.5F, n0.g_2.b), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    DoaScreen.this.darkBackground.h0(Y.b_2.e);
                    System.out.println("dark = " + DoaScreen.this.isDarkMode);
                    DoaScreen.this.setLatinVisible(false);
                    DoaScreen.this.applyDarkColors();
                    DoaScreen.this.crescentBackground.k(t0.a_2.i(0.0F));
                    DoaScreen.this.backButton.Y1(DoaScreen.this.styleFactory.getControlButtonStyle(DoaScreen.this.isDarkMode));
                    DoaScreen.this.playButton.Y1(DoaScreen.this.styleFactory.getAudioStyle(DoaScreen.this.isDarkMode));
                    DoaScreen.this.toggleButton.Y1(DoaScreen.this.styleFactory.getSideboardStyle(DoaScreen.this.isDarkMode));
                }
            })));
            this.titleGradientTop.h0(Y.b_2.e);
            this.titleGradientTop.k(t0.a_2.I(t0.a_2.j(0.0F, n0.g_2.b), t0.a_2.f(0.3F), t0.a_2.h(0.2F, n0.g_2.b), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    DoaScreen.this.titleBar.h0(Y.b_2.h);
                }
            })));
            this.titleGradientBottom.h0(Y.b_2.e);
            this.titleGradientBottom.k(t0.a_2.I(t0.a_2.j(0.0F, n0.g_2.b), t0.a_2.f(0.3F), t0.a_2.h(0.2F, n0.g_2.b), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                }
            })));
        }
    }

    /**
     * Builds the whole screen: reads remote config and saved settings, creates the stage and every
     * actor, wires listeners and input, then selects the first sideboard entry, slides the
     * sideboard in, applies dark mode and shows banner ads. Every other method assumes this has
     * run.
     */
    @Override
    public void create() {
        // appOpened is parsed as an int here and in showBackButtonToolTips; a non-numeric value
        // throws NumberFormatException.
        this.playSessionLength = LearningGame.contentManager.timeLimitFor(Integer.parseInt(this.game.remoteConfig.getAppOpened()));
        this.type = Integer.parseInt(this.game.remoteConfig.getUiLanguage());
        this.startTime = TimeUtils.nanoTime();
        this.game.analyticsTracker.flush();
        this.game.analyticsTracker.startSession();
        this.game.analyticsTracker.assetManager.finishLoading();
        // "0" (any case) disables the console label; every other value, including an empty string,
        // enables it.
        if (this.game.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            this.adShow = false;
        } else {
            this.adShow = true;
        }
        this.type = Integer.parseInt(this.game.remoteConfig.getUiLanguage());
        // Saved dark mode "0" means light; any other stored string means dark.
        if (this.game.getScoreTracker().getDarkMode().equalsIgnoreCase("0")) {
            this.isDarkMode = false;
        } else {
            this.isDarkMode = true;
        }
        this.styleFactory = new SkinDoaDoa(this.game);
        // stageWidth and stageHeight are read back from the stage rather than the screen, and all
        // later positions are derived from them.
        this.stage = new s0.h_2(new y0.b_2(this.game.getScreenWidth(), this.game.getScreenHeight()));
        this.game.analyticsTracker.assetManager.finishLoading();
        this.stageWidth = this.stage.b0();
        this.stageHeight = this.stage.X();
        this.crescentBackground = new g_2(this.game.getSkin().getRegion("crescentCuteYellow"));
        this.crescentBackground.q0((this.stageWidth - this.crescentBackground.K()) - 40.0F, (this.stageHeight - this.crescentBackground.A()) - 40.0F);
        this.crescentBackground.k(t0.a_2.i(0.0F));
        this.loadingImage = new g_2(this.game.getSkin().getRegion("loadingRainbow"));
        this.loadingImage.q0((this.stageWidth / 2.0F) - (this.loadingImage.K() / 2.0F), (this.stageHeight / 2.0F) - (this.loadingImage.A() / 2.0F));
        this.loadingImage.m0(1);
        this.loadingImage.t0(0.0F);
        this.loadingImage.x0(i_2.disabled);
        this.menuWidth = this.game.isTablet() ? 250 : 260;
        this.autoScrollSwitch = new MathTableWindow(this.game, this);
        this.autoScrollSwitch.v0(this.stageWidth, this.stageHeight);
        this.autoScrollSwitch.A0(this.stageWidth - this.menuWidth);
        this.autoScrollSwitch.setAutoScroll(this.autoScroll);
        // The sideboard is created with this screen as its listener, so its callbacks land in the
        // on... methods below.
        this.sideboard = new MathTableSideboard(this.game, 300, this, true, true, true, true);
        this.sideboard.setSideboardWidth(this.menuWidth);
        this.sideboard.A0(this.stageWidth - 20.0F);
        this.sideboard.loadAddList(MathTableSideboard.BookCategory.DOA_PENDEK.getPath());
        this.sideboard.setDarkMode(this.isDarkMode);
        this.sideboard.setAutoScroll(this.autoScroll);
        this.tapSound = this.game.analyticsTracker.assetManager.get(Assets.TAP_SOUND, X.d_2.class);
        this.pageSound = this.game.analyticsTracker.assetManager.get(Assets.PAGE_SOUND, X.d_2.class);
        this.startTime = TimeUtils.nanoTime();
        this.backgroundImage = new g_2(this.styleFactory.getDefaultRect());
        this.backgroundImage.v0(this.stageWidth, this.stageHeight);
        this.backgroundImage.q0(0.0F, 0.0F);
        this.backgroundImage.h0(Y.b_2.e);
        this.avatar = new PrayerCharacter(this.game);
        this.avatar.q0(50.0F, 80.0F);
        this.avatar.setAnimation(PrayerCharacter.Pose.PLAYER_SINGLE_SIT.getValue(), PrayerCharacter.Expression.IDLE.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
        // Tapping the avatar while it sits with IDLE_CLOSE_EYES switches only the expression back
        // to IDLE; other poses are left alone.
        this.avatar.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (DoaScreen.this.exiting) {
                    return;
                }
                int poseId = DoaScreen.this.avatar.getPoseId();
                PrayerCharacter.Pose singleSit = PrayerCharacter.Pose.PLAYER_SINGLE_SIT;
                if (poseId == singleSit.getValue() && DoaScreen.this.avatar.getExpressionId() == PrayerCharacter.Expression.IDLE_CLOSE_EYES.getValue()) {
                    DoaScreen.this.avatar.setAnimation(singleSit.getValue(), PrayerCharacter.Expression.IDLE.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
                }
            }
        });
        this.clickSound = this.game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, X.d_2.class);
        this.chimeSound = this.game.analyticsTracker.assetManager.get(this.game.getSoundFolder() + "/chime" + this.game.getAudioExtension(), X.d_2.class);
        this.backButton = new h_2(this.styleFactory.getControlButtonStyle(this.isDarkMode));
        this.backButton.m0(1);
        this.backButton.b1(true);
        // Ignored when backButton.S1() is true or the gate is closed. Otherwise the gate is closed
        // for good and exiting is set before the animation, so no other handler acts while
        // backToMenu runs.
        this.backButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                System.out.println("allowAction: " + DoaScreen.this.canInteract);
                if (DoaScreen.this.backButton.S1() || !DoaScreen.this.canInteract) {
                    return super.i(event, x, y, pointer, button);
                }
                DoaScreen.this.canInteract = false;
                if (DoaScreen.this.clickSound != null) {
                    DoaScreen.this.clickSound.play();
                }
                DoaScreen.this.exiting = true;
                DoaScreen.this.backButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        DoaScreen.this.backToMenu();
                    }
                })));
                return super.i(event, x, y, pointer, button);
            }
        });
        this.backButton.q0(20.0F, 20.0F);
        this.backButton.X1(false);
        this.backButton.q0(20.0F, 20.0F);
        this.playButton = new h_2(this.styleFactory.getAudioStyle(this.isDarkMode));
        this.playButton.m0(1);
        this.playButton.b1(true);
        // Needs the gate open, the screen not exiting and at least one duration loaded. The gate
        // stays closed during the press animation and is reopened just before prePlayStory decides
        // between play, pause and resume.
        this.playButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!DoaScreen.this.canInteract) {
                    return;
                }
                if (DoaScreen.this.exiting) {
                    return;
                }
                // An empty durationMap means the entry had no duration lines, and playDoaSequence
                // reads a duration for every line it plays.
                if (DoaScreen.this.durationMap.isEmpty() || DoaScreen.this.durationMap == null) {
                    System.out.println("return. playAll canceled due to activeDoaDurations is null or empty;");
                    return;
                }
                DoaScreen.this.canInteract = false;
                if (DoaScreen.this.clickSound != null) {
                    DoaScreen.this.clickSound.play();
                }
                DoaScreen.this.playButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.5F, n0.g_2.R), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        DoaScreen.this.canInteract = true;
                        System.out.println("buttonPlay checked:87 " + DoaScreen.this.playButton.R1());
                        DoaScreen.this.prePlayStory();
                    }
                })));
            }
        });
        this.playButton.q0(this.backButton.L() + this.backButton.K() + 20.0F, 20.0F);
        this.helpButton = new h_2(this.styleFactory.getBackButtonStyle());
        // Centred on the back button: x = back L() + back K()/2 - help K()/2, and the same with
        // N() and A() for y.
        this.helpButton.q0((this.backButton.L() + (this.backButton.K() / 2.0F)) - (this.helpButton.K() / 2.0F), (this.backButton.N() + (this.backButton.A() / 2.0F)) - (this.helpButton.A() / 2.0F));
        this.helpButton.t0(0.0F);
        this.helpButton.b1(true);
        this.helpButton.m0(1);
        if (this.game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            this.helpButton.V1(true);
        } else {
            this.helpButton.V1(false);
        }
        this.helpButton.X1(true);
        this.toggleButton = new h_2(this.styleFactory.getSideboardStyle(this.isDarkMode));
        this.toggleButton.m0(1);
        this.toggleButton.b1(true);
        // Passes a delay of 0, so the sideboard slides back at once, unlike the 1 second used at
        // the end of create.
        this.toggleButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                if (DoaScreen.this.clickSound != null) {
                    DoaScreen.this.clickSound.play();
                }
                DoaScreen.this.slideMenu(0.0F);
                return super.i(event, x, y, pointer, button);
            }
        });
        this.toggleButton.q0((this.stageWidth - this.toggleButton.K()) - 20.0F, 20.0F);
        this.feedbackButton = new h_2(this.styleFactory.getStoryInfoStyle());
        this.feedbackButton.q0(20.0F, (this.stageHeight - this.feedbackButton.A()) - 20.0F);
        if (this.isDarkMode) {
            this.feedbackButton.Z1().h0(Y.b_2.h);
        } else {
            this.feedbackButton.Z1().h0(Y.b_2.e);
        }
        this.feedbackButton.m0(1);
        this.feedbackButton.b1(true);
        this.feedbackButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!DoaScreen.this.canInteract) {
                    return;
                }
                // The gate is not reopened after the dialog opens here;
                // fromMainActivity(actionEnableInput) is one of the paths that sets it true again.
                DoaScreen.this.canInteract = false;
                if (DoaScreen.this.clickSound != null) {
                    DoaScreen.this.clickSound.play();
                }
                DoaScreen.this.feedbackButton.k(t0.a_2.H(t0.a_2.B(0.9F, 0.9F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        DoaScreen.this.game.getBannerAdHelper().showCardDialog(0, DoaScreen.this.game.getAudioHelper().translate("feedback", DoaScreen.this.type == 0 ? DoaScreen.this.game.getSubscriptionGroup() : 0), DoaScreen.this.game.getAudioHelper().translate("whatsappFeedbackInfo", DoaScreen.this.type == 0 ? DoaScreen.this.game.getSubscriptionGroup() : 0), PintarDialog.dialogSizeMedium);
                    }
                })));
            }
        });
        this.topBackground = new g_2(this.game.getSkin().getRegion("ssadsBG0"));
        this.topBackground.v0(0.0F, 2.0F);
        this.topBackground.h0(this.game.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ? Y.b_2.E : Y.b_2.g);
        this.topBackground.q0(0.0F, 0.0F);
        this.lightBackground = new g_2(this.game.getSkin().getRegion("ssadsBG0"));
        this.lightBackground.v0(this.stage.b0(), this.stage.X());
        this.lightBackground.h0(this.game.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ? Y.b_2.e : Y.b_2.i);
        this.lightBackground.q0(0.0F, 0.0F);
        this.darkBackground = new g_2(this.game.getSkin().getRegion("ssadsBG0"));
        this.darkBackground.v0(this.stage.b0(), this.stage.X());
        this.darkBackground.h0(!this.isDarkMode ? Y.b_2.e : Y.b_2.i);
        this.darkBackground.q0(0.0F, 0.0F);
        // Tapping the title replays the entry's title clip when one was loaded.
        this.titleLabel = new j_2("Title", getLabelStyle(this.game.isTablet() ? this.sizeMedium : this.sizeSmall));
        this.titleLabel.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (DoaScreen.this.surahTitleSound != null) {
                    DoaScreen.this.surahTitleSound.play();
                }
            }
        });
        this.darkModeTooltip = new t_2("Show Description", this.styleFactory.getTooltipStyle());
        this.darkModeTooltip.q0(this.stageWidth, this.stageHeight);
        this.darkModeTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1.0F)));
        this.latinTooltip = new t_2("Show Description", this.styleFactory.getTooltipStyle());
        this.latinTooltip.q0(this.stageWidth, this.stageHeight);
        this.latinTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1.0F)));
        this.meaningTooltip = new t_2("Show Meaning", this.styleFactory.getTooltipStyle());
        this.meaningTooltip.q0(this.stageWidth, this.stageHeight);
        this.meaningTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1.0F)));
        this.descriptionTooltip = new t_2("Show Description", this.styleFactory.getTooltipStyle());
        this.descriptionTooltip.q0(this.stageWidth, this.stageHeight);
        this.descriptionTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1.0F)));
        this.autoScrollTooltip = new t_2("Show Description", this.styleFactory.getTooltipStyle());
        this.autoScrollTooltip.q0(this.stageWidth, this.stageHeight);
        this.autoScrollTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1.0F)));
        this.extraTooltip = new t_2("Show Description", this.styleFactory.getTooltipStyle());
        this.extraTooltip.q0(this.stageWidth, this.stageHeight);
        this.extraTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1.0F)));
        // Only these tooltips are moved by onMoveDrag; extraTooltip is in this list but is never
        // added to the stage.
        this.tooltipList = new Array<>();
        this.tooltipList.add(this.darkModeTooltip);
        this.tooltipList.add(this.latinTooltip);
        this.tooltipList.add(this.meaningTooltip);
        this.tooltipList.add(this.descriptionTooltip);
        this.tooltipList.add(this.autoScrollTooltip);
        this.tooltipList.add(this.extraTooltip);
        this.bottomPanel = new FreezableActor();
        // Example: a phone with ratio 1.78 and stage width 1280 gets 1280 - 400 = 880. A ratio of
        // exactly 1.9 matches no branch and keeps the default 350.
        if (this.game.isTablet()) {
            this.sideWidth = this.stageWidth - 380.0F;
        } else if (this.game.getScreenRatio() < 1.7F) {
            this.sideWidth = this.stageWidth - 360.0F;
        } else if (this.game.getScreenRatio() >= 1.7F && this.game.getScreenRatio() < 1.9F) {
            this.sideWidth = this.stageWidth - 400.0F;
        } else if (this.game.getScreenRatio() > 1.9F) {
            this.sideWidth = this.stageWidth - 440.0F;
        }
        this.bottomPanel.v0(this.sideWidth, this.stageHeight - 80.0F);
        // Centred horizontally with x = stageWidth/2 - K()/2 and y = 20; slideMenu places the
        // sideboard from this panel's L() and K().
        this.bottomPanel.q0((this.stageWidth / 2.0F) - (this.bottomPanel.K() / 2.0F), 20.0F);
        this.bottomPanel.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
            }
        });
        this.titleGradientTop = new g_2(this.game.getSkin().getRegion("gradationStoryTittle"));
        this.titleGradientTop.z0(this.stageWidth);
        this.titleGradientTop.j0(this.titleGradientTop.A() / 2.0F + 20.0F);
        this.titleGradientTop.q0(0.0F, this.stageHeight - this.titleGradientTop.A());
        this.titleGradientTop.x0(i_2.disabled);
        this.titleGradientTop.h0(this.game.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ? Y.b_2.e : Y.b_2.i);
        this.titleGradientBottom = new g_2(this.game.getSkin().getRegion("gradationStoryTittle"));
        this.titleGradientBottom.h0(!this.game.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ? Y.b_2.i : Y.b_2.e);
        this.titleGradientBottom.j0(30.0F);
        this.titleGradientBottom.z0(this.stageWidth);
        this.titleGradientBottom.m0(1);
        this.titleGradientBottom.s0(180.0F);
        this.titleBar = new f_2();
        this.titleBar.z0(this.stageWidth);
        this.tableContainer = new FreezableActor();
        // The line table lives inside this pane, and the pane fills bottomPanel's K() by A() cell.
        this.readingCursor = new m_2(this.tableContainer, this.styleFactory.getTextFieldStyle());
        this.bottomPanel.v0(this.sideWidth, this.stageHeight - 80.0F);
        this.bottomPanel.q0((this.stageWidth / 2.0F) - (this.bottomPanel.K() / 2.0F), 20.0F);
        this.bottomPanel.add(this.readingCursor).I(this.bottomPanel.K()).n(this.bottomPanel.A());
        this.currentDoa = "empty_doa";
        // keyDown always returns false, so key events are never consumed; the S1() result is
        // ignored.
        this.keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                DoaScreen.this.backButton.S1();
                return false;
            }
        };
        this.inputMultiplexer = new InputMultiplexer();
        this.fadeOverlay = new s0.e_2();
        this.overlayGroup = new s0.e_2();
        this.overlayGroup.q0(0.0F, 0.0F);
        // Actors are added in this order, with ad, purchase and overlay actors after all screen
        // content; the console label is added last and only when adShow is true.
        this.stage.G(this.backgroundImage);
        this.stage.G(this.topBackground);
        this.stage.G(this.helpButton);
        this.stage.G(this.lightBackground);
        this.stage.G(this.darkBackground);
        this.stage.G(this.bottomPanel);
        this.stage.G(this.titleGradientTop);
        this.stage.G(this.titleGradientBottom);
        this.stage.G(this.crescentBackground);
        this.stage.G(this.titleBar);
        this.stage.G(this.avatar);
        this.stage.G(this.loadingImage);
        this.stage.G(this.backButton);
        this.stage.G(this.playButton);
        this.stage.G(this.feedbackButton);
        this.stage.G(this.toggleButton);
        this.stage.G(this.autoScrollTooltip);
        this.stage.G(this.descriptionTooltip);
        this.stage.G(this.darkModeTooltip);
        this.stage.G(this.latinTooltip);
        this.stage.G(this.meaningTooltip);
        this.stage.G(this.sideboard);
        this.stage.G(this.fadeOverlay);
        this.stage.G(this.game.getFruitMatchScreen());
        this.stage.G(this.game.getBannerAdHelper());
        this.stage.G(this.overlayGroup);
        this.overlayGroup.H0(this.game.getInterstitialAdHelper());
        this.bannerView = this.game.getPurchaseManager();
        this.stage.G(this.bannerView);
        this.adManager.getPurchaseManager().isPremium(this.game.getPlatformCode());
        this.statusLabel = this.game.getConsole();
        if (this.adShow) {
            this.stage.G(this.statusLabel);
        }
        // The stage gets input before the key listener. Keycode 4, libGDX's BACK key, is caught so
        // the platform does not handle it.
        Gdx.input.setInputProcessor(null);
        this.inputMultiplexer.addProcessor(this.stage);
        this.inputMultiplexer.addProcessor(this.keyListener);
        Gdx.input.setInputProcessor(this.inputMultiplexer);
        Gdx.input.setCatchKey(4, true);
        // This report string is shown on the console label by update, together with the memory
        // report.
        this.doaFolder = this.game.buildMediaReport();
        this.stage.F(t0.a_2.J(t0.a_2.i(0.0F), t0.a_2.f(1.0F), t0.a_2.h(1.8F, n0.g_2.a), t0.a_2.f(8.0F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                DoaScreen.this.navigator.logEvent("LearningShortDoa");
            }
        })));
        // Called after all actors exist: showBackButtonToolTips uses backButton, slideMenu uses
        // bottomPanel, and changeDarkMode needs the text lists and the style factory.
        showBackButtonToolTips();
        if (this.sideboard != null) {
            this.sideboard.selectFirstItem();
        }
        slideMenu(1.0F);
        changeDarkMode();
        showBannerAds();
    }

    /**
     * exiting is set first so listeners ignore events that arrive during teardown; the stage is
     * disposed last, after fonts, styles, sounds and the session.
     */
    @Override
    public void dispose() {
        this.exiting = true;
        this.sideboard.disposeFonts();
        this.styleFactory.disposeAll();
        this.avatar.dispose();
        disposeTitleSound();
        LearningGame.contentManager.disposeFonts();
        this.game.analyticsTracker.endSession();
        this.game.analyticsTracker.clearSession();
        unloadSounds();
        this.stage.dispose();
    }

    /**
     * Flips the mode with XOR, persists it as "1" or "0", applies it, then shows the on or off
     * tooltip beside the tapped control the same way onMoveStart does.
     */
    @Override
    public void onDarkModeToggle(s0.b_2 actor) {
        System.out.println("setDarkMode235: " + this.isDarkMode);
        this.isDarkMode = this.isDarkMode ^ true;
        this.game.getScoreTracker().setDarkMode(this.isDarkMode ? "1" : "0");
        changeDarkMode();
        if (this.isDarkMode) {
            this.darkModeTooltip.f2(this.game.getAudioHelper().translate("darkModeONTooltip", this.game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        } else {
            this.darkModeTooltip.f2(this.game.getAudioHelper().translate("darkModeOFFTooltip", this.game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        }
        this.darkModeTooltip.f1();
        this.darkModeTooltip.f1();
        this.darkModeTooltip.p();
        this.darkModeTooltip.k(t0.a_2.J(t0.a_2.g(0.0F), t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - this.darkModeTooltip.K() - 12.0F, LearningGame.contentManager.projectOrigin(actor).g + (actor.A() / 2.0F) - (this.darkModeTooltip.A() / 2.0F)), t0.a_2.f(2.0F), t0.a_2.i(0.8F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                DoaScreen.this.darkModeTooltip.q0(DoaScreen.this.stageWidth, DoaScreen.this.stageHeight);
            }
        })));
    }

    /**
     * Keeps each listed tooltip's A0 at sideboard L() minus the tooltip's K() minus 20, so they
     * stay beside the sideboard while it is dragged.
     */
    @Override
    public void onMoveDrag() {
        for (int i = 0; i < this.tooltipList.size; i++) {
            this.tooltipList.get(i).A0((this.sideboard.L() - this.tooltipList.get(i).K()) - 20.0F);
        }
    }

    /**
     * Each code is checked by its own if, so the branches are independent and none returns early.
     * actionLoadBanner is skipped for premium users.
     */
    @Override
    public void fromMainActivity(int actionCode) {
        if (actionCode == LearningGame.actionEnableInput) {
            this.canInteract = true;
        }
        if (actionCode == LearningGame.actionLoadBanner && !this.game.getAdServiceProvider().isPremium(this.game.getPlatformCode())) {
            this.game.getAdActions().loadBannerAd();
        }
        if (actionCode == LearningGame.actionBackToMenu) {
            backToMenu();
        }
        if (actionCode == LearningGame.actionPremiumPurchased) {
            this.game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (actionCode == LearningGame.actionRewardEarned) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            this.game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        // canPlayAd becomes true only in the runnable at the end of fadeOverlay's action sequence,
        // and only if fadeOverlay exists.
        if (actionCode == LearningGame.actionCodeTwenty && this.fadeOverlay != null) {
            this.fadeOverlay.k(t0.a_2.G(t0.a_2.f(30.0F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    DoaScreen.this.canPlayAd = true;
                }
            })));
        }
    }

    /**
     * toggleMeaning runs first, so the tooltip text reflects the new showMeaning value; when the
     * gate was closed nothing flips and the tooltip repeats the current state.
     */
    @Override
    public void onDescriptionToggle(s0.b_2 actor) {
        toggleMeaning();
        if (showMeaning) {
            meaningTooltip.f2(game.getAudioHelper().translate("showMeaningTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        } else {
            meaningTooltip.f2(game.getAudioHelper().translate("hideMeaningTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        }
        meaningTooltip.f1();
        meaningTooltip.p();
        meaningTooltip.k(t0.a_2.J(t0.a_2.g(0.0F), t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - meaningTooltip.K() - 12.0F, LearningGame.contentManager.projectOrigin(actor).g + (actor.A() / 2.0F) - meaningTooltip.A() / 2.0F), t0.a_2.f(2.0F), t0.a_2.i(0.8F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                meaningTooltip.q0(stageWidth, stageHeight);
            }
        })));
    }

    /**
     * Size code 0, 1 or 2 picks fontMilky font 0, 1 or 2 and calls P(30), P(40) or P(45) on its
     * G(). A code that matches none returns the new style without assigning its font.
     */
    public j_2.a_2 getLabelStyle(int i) {
        j_2.a_2 labelStyle = new j_2.a_2();
        if (i == this.sizeSmall) {
            labelStyle.a = (Z.c_2) LearningGame.contentManager.getFonts(AudioBookManager.fontMilky).get(0);
            labelStyle.a.G().P(30.0F);
        }
        if (i == this.sizeMedium) {
            labelStyle.a = (Z.c_2) LearningGame.contentManager.getFonts(AudioBookManager.fontMilky).get(1);
            labelStyle.a.G().P(40.0F);
        }
        if (i == this.sizeLarge) {
            labelStyle.a = (Z.c_2) LearningGame.contentManager.getFonts(AudioBookManager.fontMilky).get(2);
            labelStyle.a.G().P(45.0F);
        }
        return labelStyle;
    }

    /**
     * Same pattern as onDescriptionToggle, for the latin texts and their show or hide tooltip.
     */
    @Override
    public void onLatinToggle(s0.b_2 actor) {
        toggleLatin();
        if (showLatin) {
            latinTooltip.f2(game.getAudioHelper().translate("showLatinTextTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        } else {
            latinTooltip.f2(game.getAudioHelper().translate("hideLatinTextTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        }
        latinTooltip.f1();
        latinTooltip.p();
        latinTooltip.k(t0.a_2.J(t0.a_2.g(0.0F), t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - latinTooltip.K() - 12.0F, LearningGame.contentManager.projectOrigin(actor).g + (actor.A() / 2.0F) - latinTooltip.A() / 2.0F), t0.a_2.f(2.0F), t0.a_2.i(0.8F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                latinTooltip.q0(stageWidth, stageHeight);
            }
        })));
    }

    /**
     * Paired with showLoadingImage; loadDoa shows the image at the start and hides it at the end
     * of the same call.
     */
    public void hideLoadingImage() {
        this.loadingImage.p();
        this.loadingImage.t0(0.0F);
    }

    /**
     * Only names that differ, ignoring case, from the stored one reload; onEntrySelected calls
     * loadDoa directly and leaves currentDoa unchanged.
     */
    public void changeDoa(String str) {
        System.out.println("changeDoa: " + str);
        if (str.equalsIgnoreCase(this.currentDoa)) {
            System.out.println("Same doa, return!:");
            return;
        }
        this.currentDoa = str;
        loadDoa(str);
    }

    /**
     * Calls X1 on every latin text; the list may be empty before the first entry loads, which
     * makes this a no-op.
     */
    public void setLatinVisible(boolean visible) {
        for (int i = 0; i < this.latinTexts.size; i++) {
            this.latinTexts.get(i).X1(visible);
        }
    }

    /**
     * Same pattern as the other toggles; changeAutoScroll runs first, so the ON or OFF text
     * matches the new value.
     */
    @Override
    public void onAutoScrollToggle(s0.b_2 actor) {
        changeAutoScroll();
        if (autoScroll) {
            autoScrollTooltip.f2(game.getAudioHelper().translate("autoScrollONTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        } else {
            autoScrollTooltip.f2(game.getAudioHelper().translate("autoScrollOFFTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        }

        autoScrollTooltip.f1();
        autoScrollTooltip.f1();
        autoScrollTooltip.p();
        autoScrollTooltip.k(t0.a_2.J(t0.a_2.g(0.0F), t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - autoScrollTooltip.K() - 12.0F, LearningGame.contentManager.projectOrigin(actor).g + (actor.A() / 2.0F) - autoScrollTooltip.A() / 2.0F), t0.a_2.f(2.0F), t0.a_2.i(0.8F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                autoScrollTooltip.q0(stageWidth, stageHeight);
            }
        })));
    }

    @Override
    public void pause() {
        // Only a running sequence is moved to paused, and resume plays it on; idle or paused
        // players are left as they are.
        if (this.playerStatus == this.STATUS_PLAYING) {
            prePlayStory();
            this.pausedWithApp = true;
        }
    }

    public int getMenuWidth() {
        return this.menuWidth;
    }

    /**
     * Exposes the shared gate, so outside callers see the same value that blocks this screen's own
     * handlers.
     */
    @Override
    public boolean isEditable() {
        return this.canInteract;
    }

    public boolean isAutoScroll() {
        return this.autoScroll;
    }

    @Override
    public void render() {
        this.stage.l(Gdx.graphics.getDeltaTime());
        this.stage.P();
    }

    @Override
    public void resize(int width, int height) {
        this.stage.a0().n(width, height, true);
    }

    /**
     * Asset loading is finished before resuming, since playback looks clips up from the asset
     * manager.
     */
    @Override
    public void resume() {
        this.game.analyticsTracker.assetManager.update();
        this.game.analyticsTracker.assetManager.finishLoading();
        // Flag cleared before the call, so a second resume does not toggle the player again.
        // Example: playing, pause() makes it paused and sets the flag; resume() makes it playing
        // and, with the table frozen, resumes the same clip.
        if (this.pausedWithApp) {
            this.pausedWithApp = false;
            prePlayStory();
        }
    }

    public boolean isDarkMode() {
        return this.isDarkMode;
    }

    /**
     * The loading image gets its action sequence and is hidden again by hideLoadingImage at the
     * end of loadDoa.
     */
    public void showLoadingImage() {
        this.loadingImage.p();
        this.loadingImage.t0(1.0F);
        this.loadingImage.k(t0.a_2.k(t0.a_2.v(12.0F)));
    }

    /**
     * Loads without the same-name check in changeDoa, then rebuilds the report string shown on the
     * console label.
     */
    @Override
    public void onEntrySelected(String str) {
        loadDoa(str);
        this.doaFolder = this.game.buildMediaReport();
    }

    /**
     * Clears the previous entry, sets the title, reads the entry folder, builds one button per
     * line clip sorted by B(), attaches tap listeners, lays out the table and applies colors.
     * Files are loaded with finishLoading, so the call blocks until each asset is ready.
     */
    public void loadDoa(String str) {
        showLoadingImage();
        System.out.println("loadDoaDurationSoundsImageLatinArti: " + str);
        // Old sounds are unloaded before soundMap is cleared, while their paths are still recorded
        // in loadedSounds.
        if (!this.loadedSounds.isEmpty()) {
            unloadSounds();
        }
        // Must run before soundMap and doaButtons are cleared, because it stops clips by looking
        // them up through the buttons.
        resetPlayback();
        this.soundMap.clear();
        this.doaButtons.clear();
        this.normalStyles.clear();
        this.darkStyles.clear();
        this.tableContainer.clearChildren();
        this.tableContainer.defaults().spaceBottom(20.0F);
        this.latinTexts.clear();
        this.arabicTexts.clear();
        this.durationMap.clear();
        this.titleBar.o();
        // Underscores become spaces before toTitleCaseWords, and the title bar is sized to the
        // label so it can be centred.
        this.titleLabel.T0(LearningGame.contentManager.toTitleCaseWords(str.replaceAll("_", " ")));
        this.titleLabel.h0(this.isDarkMode ? Y.b_2.x : Y.b_2.E);
        this.titleLabel.V0(false);
        this.titleLabel.O0(1);
        this.titleLabel.m0(1);
        this.titleLabel.J0();
        this.titleBar.z0(this.titleLabel.K());
        this.titleBar.H0(this.titleLabel);
        f_2 titleContainer = this.titleBar;
        titleContainer.q0((this.stageWidth / 2.0F) - (titleContainer.K() / 2.0F), (this.stageHeight - 10.0F) - this.titleLabel.A());
        // Folder path is sound folder + DOA_PENDEK path + name lowercased with spaces turned into
        // underscores + "/". Example: "Doa Makan" reads the "doa_makan/" folder.
        FileHandle internal = Gdx.files.internal(this.game.getSoundFolder() + MathTableSideboard.BookCategory.DOA_PENDEK.getPath() + str.toLowerCase().replace(" ", "_") + "/");
        // A missing folder skips all loading; the lists stay empty, the play button refuses to
        // start and the title still shows the name.
        if (internal.exists()) {
            FileHandle[] list = internal.list();
            for (int i = 0; i < list.length; i++) {
                FileHandle fileHandle = list[i];
                // Files that are not ogg or mp3, and audio whose name contains "title", go to the
                // inner branches; every other ogg or mp3 file becomes one line.
                if (!fileHandle.extension().equalsIgnoreCase("ogg") && !fileHandle.extension().equalsIgnoreCase("mp3")
                        || fileHandle.name().contains("title")) {
                    if (fileHandle.extension().equalsIgnoreCase("txt") && fileHandle.name().contains("_duration")) {
                        String readString = fileHandle.readString();
                        if (!readString.isEmpty()) {
                            for (String line : readString.split("\n")) {
                                String[] parts = line.split("#");
                                this.durationMap.put(Integer.parseInt(parts[0]), Float.parseFloat(parts[1]));
                            }
                        }
                    } else if (fileHandle.extension().equalsIgnoreCase("txt") && fileHandle.name().contains("_latin_arti")) {
                        String readString2 = fileHandle.readString();
                        if (!readString2.isEmpty()) {
                            for (String line : readString2.split("\n")) {
                                String[] parts = line.split("#");
                                this.latinTexts.add(new t_2(parts[0], this.styleFactory.getRecordStyle(Y.b_2.n("4c4c4c"), Y.b_2.n("eaeaea"), Y.b_2.l)));
                                this.latinTexts.peek().b2().w(10.0F);
                                this.latinTexts.peek().x0(i_2.disabled);
                                this.latinTexts.peek().a2().V0(true);
                                this.latinTexts.peek().m(new v0.d_2() {
                                    @Override
                                    public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                                        super.k(event, x, y, pointer, button);
                                    }
                                });
                                // The second column goes into arabicTexts, which the meaning
                                // toggle shows and hides.
                                this.arabicTexts.add(new t_2(parts[1], this.styleFactory.getTransButtonStyle()));
                                this.arabicTexts.peek().b2().w(10.0F);
                                this.arabicTexts.peek().a2().V0(true);
                                this.arabicTexts.peek().m(new v0.d_2() {
                                    @Override
                                    public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                                        super.k(event, x, y, pointer, button);
                                    }
                                });
                            }
                        }
                    } else if ((fileHandle.extension().equalsIgnoreCase("ogg") || fileHandle.extension().equalsIgnoreCase("mp3")) && fileHandle.name().contains("title")) {
                        if (this.surahTitleSound != null) {
                            disposeTitleSound();
                        }
                        this.game.analyticsTracker.assetManager.load(fileHandle.path(), X.c_2.class);
                        this.currentTitleSoundPath = fileHandle.path();
                        this.game.analyticsTracker.assetManager.finishLoading();
                        X.c_2 titleSound = this.game.analyticsTracker.assetManager.get(fileHandle.path(), X.c_2.class);
                        this.surahTitleSound = titleSound;
                        if (titleSound != null) {
                            titleSound.play();
                            System.out.println("surahTitleSound  != null 4345");
                        }
                    }
                } else if (!this.game.analyticsTracker.assetManager.isLoaded(fileHandle.path())) {
                    this.game.analyticsTracker.assetManager.load(fileHandle.path(), X.c_2.class);
                    this.game.analyticsTracker.assetManager.finishLoading();
                    this.loadedSounds.add(fileHandle.path());
                    // soundMap and both style maps share the file name without extension as key,
                    // and the button is named with the same value lowercased.
                    this.soundMap.put(fileHandle.nameWithoutExtension(), this.game.analyticsTracker.assetManager.get(fileHandle.path(), X.c_2.class));
                    // Both styles are built from the lowercased file name with the audio extension
                    // removed; the light style uses createButtonStyleAlt and the dark style
                    // createButtonStyle.
                    this.normalStyles.put(fileHandle.nameWithoutExtension(), this.styleFactory.createButtonStyleAlt(fileHandle.name().toLowerCase().replace(this.game.getAudioExtension(), ""), Y.b_2.e, Y.b_2.h, Y.b_2.n("107d01")));
                    this.darkStyles.put(fileHandle.nameWithoutExtension(), this.styleFactory.createButtonStyle(fileHandle.name().toLowerCase().replace(this.game.getAudioExtension(), ""), Y.b_2.e, Y.b_2.h, Y.b_2.n("20ff00")));
                    System.out.println("original: " + fileHandle.name());
                    h_2 imageButton;
                    if (this.isDarkMode) {
                        imageButton = new h_2(this.darkStyles.get(fileHandle.nameWithoutExtension()));
                    } else {
                        imageButton = new h_2(this.darkStyles.get(fileHandle.nameWithoutExtension()));
                    }
                    imageButton.k0(fileHandle.nameWithoutExtension().toLowerCase());
                    this.doaButtons.add(imageButton);
                }
            }
            System.out.println("doaImages : " + this.doaButtons.size);
            // Sorting by B() fixes both display and playback order, and index i after sorting is
            // what durationMap and the text lists are read with.
            this.doaButtons.sort(new Comparator<h_2>() {
                @Override
                public int compare(h_2 first, h_2 second) {
                    return first.B().compareTo(second.B());
                }
            });
            for (int i2 = 0; i2 < this.doaButtons.size; i2++) {
                System.out.println("sds: " + this.doaButtons.get(i2).B());
            }
            // Each listener captures its own final index; taps are ignored while exiting or while
            // readingCursor.x1() is true.
            for (int i3 = 0; i3 < this.doaButtons.size; i3++) {
                final int index = i3;
                this.doaButtons.get(i3).m(new v0.d_2() {
                    @Override
                    public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                        super.k(event, x, y, pointer, button);
                        if (DoaScreen.this.exiting) {
                            return;
                        }
                        System.out.println(index);
                        System.out.println("dfg444vv");
                        if (!DoaScreen.this.readingCursor.x1()) {
                            DoaScreen.this.onDoaTouchUp(index);
                        }
                    }
                });
            }
            // Layout reopens the gate and triggers the fade-in of the text rows; the table's own
            // action sequence then runs on top of it.
            layoutDoaButtons();
            this.bottomPanel.invalidateHierarchy();
            this.tableContainer.k(t0.a_2.H(t0.a_2.i(0.0F), t0.a_2.f(0.3F), t0.a_2.h(1.5F, n0.g_2.o)));
        }
        // Colors are applied even when the folder was missing, so the title label matches the
        // current mode.
        this.currentDoaKey = str;
        applyDarkColors();
        hideLoadingImage();
    }

    /**
     * One step per line: the first runnable highlights the line, plays its clip and scrolls; then
     * the line's duration value divided by 1000 and an extra 1.0, or 1.5 for the last line, are
     * passed to t0.a_2.f; the last runnable advances or finishes. Every index from currentIndex to
     * the last button needs a durationMap entry, or floatValue() throws a NullPointerException.
     */
    public void playDoaSequence() {
        // Reopens the gate at each step so taps can interrupt playback.
        this.canInteract = true;
        System.out.println("playAll: tableContainerArabic pause = " + this.tableContainer.getFrozen());
        System.out.println("pactiveDoaDurations.get(index) / 1000 = " + this.durationMap.get(this.currentIndex).floatValue() / 1000.0F);
        Gdx.app.log("IAB", "PpactiveDoaDurations: " + this.durationMap.get(this.currentIndex).floatValue() / 1000.0F);
        // The whole step is queued on tableContainer, so freezing the table in prePlayStory is
        // what holds a paused sequence between steps.
        this.tableContainer.k(t0.a_2.I(t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                DoaScreen.this.highlightButton(DoaScreen.this.currentIndex);
                if (DoaScreen.this.soundMap.get(DoaScreen.this.doaButtons.get(DoaScreen.this.currentIndex).B()) != null) {
                    DoaScreen.this.soundMap.get(DoaScreen.this.doaButtons.get(DoaScreen.this.currentIndex).B()).play();
                }
                DoaScreen.this.moveCursorToCurrent();
            }
        }), t0.a_2.f(this.durationMap.get(this.currentIndex).floatValue() / 1000.0F), t0.a_2.f(this.currentIndex == this.doaButtons.size - 1 ? 1.5F : 1.0F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                // Past the last button the sequence ends in idle with nothing highlighted;
                // otherwise the next step is queued by recursion, one step at a time.
                DoaScreen.this.currentIndex = DoaScreen.this.currentIndex + 1;
                if (DoaScreen.this.currentIndex > DoaScreen.this.doaButtons.size - 1) {
                    DoaScreen.this.tableContainer.p();
                    DoaScreen.this.highlightButton(-1);
                    DoaScreen.this.resetPlayback();
                    System.out.println("finish reading");
                    Gdx.app.log("IAB", "finish reading");
                    return;
                }
                DoaScreen.this.playDoaSequence();
            }
        })));
    }

    /**
     * Runs every frame: advances the avatar, logs the session once, and refreshes the console
     * label.
     */
    @Override
    public void update() {

        if (avatar != null) {
            avatar.updateFrame();
        }

        // Fires only once, since timeUp stays true after the reset. The logged value is whole
        // seconds: 14,000,000,000 / 1,000,000,000 = 14.
        if (!timeUp && TimeUtils.timeSinceNanos(startTime) > playSessionLength) {
            timeUp = true;
            startTime = TimeUtils.nanoTime();
            game.logMenuOpened(this.playSessionLength / 1000000000L);
        }

        if (adShow) {
            statusLabel.T0(doaFolder + game.buildMemoryReport());
        }
    }

    /**
     * Gives each button the style for the current mode from darkStyles or normalStyles by its B()
     * key, and recolors texts and title. Assumes latinTexts and arabicTexts have at least as many
     * entries as doaButtons.
     */
    public void applyDarkColors() {
        System.out.println("setColor: " + this.isDarkMode);
        j_2 label;
        Y.b_2 color2;
        // Dark mode passes false to V1 on buttons and latin texts and uses color e; light mode
        // passes true and uses color h, matching highlightButton.
        if (this.isDarkMode) {
            for (int i = 0; i < this.doaButtons.size; i++) {
                this.doaButtons.get(i).Y1(this.darkStyles.get(this.doaButtons.get(i).B()));
                this.doaButtons.get(i).V1(false);
                this.latinTexts.get(i).a2().h0(Y.b_2.e);
                this.latinTexts.get(i).V1(false);
                this.arabicTexts.get(i).a2().h0(Y.b_2.e);
            }
            label = this.titleLabel;
            color2 = Y.b_2.e;
        } else {
            for (int i2 = 0; i2 < this.doaButtons.size; i2++) {
                this.doaButtons.get(i2).Y1(this.normalStyles.get(this.doaButtons.get(i2).B()));
                this.doaButtons.get(i2).V1(true);
                this.latinTexts.get(i2).a2().h0(Y.b_2.h);
                this.latinTexts.get(i2).V1(true);
                this.arabicTexts.get(i2).a2().h0(Y.b_2.h);
            }
            label = this.titleLabel;
            color2 = Y.b_2.h;
        }
        label.h0(color2);
    }

    /**
     * Flips showMeaning and closes the gate, which layoutDoaButtons reopens. Hiding fades each
     * meaning text first; showing, or hiding with no texts, lays out at once.
     */
    public void toggleMeaning() {
        System.out.println("showHideArti: " + this.showLatin);
        if (this.canInteract) {
            this.showMeaning = !this.showMeaning;
            this.canInteract = false;
            int i = 0;
            if (!this.showMeaning && this.arabicTexts.size > 0) {
                while (i < this.arabicTexts.size) {
                    this.arabicTexts.get(i).m0(1);
                    final int index = i;
                    this.arabicTexts.get(i).k(t0.a_2.G(t0.a_2.c(0.0F, 0.4F), t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            // Every text fades out, but only the callback of the last index relays
                            // the table. This means the layout runs once, after the final fade.
                            // An empty list skips the fade and lays out at once.
                            if (index >= DoaScreen.this.arabicTexts.size - 1) {
                                DoaScreen.this.layoutDoaButtons();
                            }
                        }
                    })));
                    i++;
                }
                return;
            }
            // Reached when showing meanings or when there are no texts; new rows get the fade-in
            // from layoutDoaButtons.
            layoutDoaButtons();
        }
    }

    /**
     * Same flow as toggleMeaning for the latin texts: flip, close the gate, fade each text when
     * hiding, and lay out once, which reopens the gate.
     */
    public void toggleLatin() {
        System.out.println("showHideLatin: " + this.showLatin);
        if (this.canInteract) {
            this.showLatin = !this.showLatin;
            this.canInteract = false;
            int i = 0;
            // Only the callback of the last index lays out, so the table is rebuilt once after the
            // final fade; an empty list lays out at once.
            if (!this.showLatin && this.latinTexts.size > 0) {
                while (i < this.latinTexts.size) {
                    this.latinTexts.get(i).m0(1);
                    final int index = i;
                    this.latinTexts.get(i).k(t0.a_2.G(t0.a_2.c(0.0F, 0.4F), t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            if (index >= DoaScreen.this.latinTexts.size - 1) {
                                DoaScreen.this.layoutDoaButtons();
                            }
                        }
                    })));
                    i++;
                }
                return;
            }
            layoutDoaButtons();
        }
    }

    // Slides the sideboard to the right edge of the reading panel after the given delay.
    public void slideMenu(float delay) {
        // Target x is bottomPanel L() + K() + 20. Example: panel at 200 with width 880 sends the
        // sideboard to 1100 after the delay.
        this.sideboard.k(t0.a_2.H(t0.a_2.f(delay), t0.a_2.q(this.bottomPanel.L() + this.bottomPanel.K() + 20.0F, 0.0F, 0.5F, n0.g_2.F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
            }
        })));
    }
}
