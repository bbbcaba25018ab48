/*
 * Shows a reading screen for short surahs: the user picks one from a sideboard list, and the
 * screen loads that surah's verse clips, durations, Latin and meaning lines and title track from
 * an internal sound folder, then plays the verses in order. create builds the stage, buttons and
 * sideboard and wires input, and the sideboard calls back through the SideboardListener methods:
 * selecting an entry runs loadSurah, and the toggles change dark mode, Latin, meaning and
 * auto-scroll. The shared state is playerState (idle, playing, paused), currentVerse, the
 * allowAction gate that refuses taps while an animation runs, and the verseImages, latinLines and
 * meaningLines arrays, which are read with the same index. Leaving through backToMenu stops
 * playback, saves the auto-scroll choice and picks the next screen from ad availability, and
 * dispose releases the loaded assets.
 */
package app.doa;

import app.character.PrayerCharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import app.audiobook.LocalizedStrings;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import app.ui2.StoryTable;
import app.loading.InterstitialLoadingScreen;
import app.alphabet.MainMenuScreen;
import app.store.StoreScreen;
import app.screens.BaseScreen;
import app.ads.PintarDialog;
import app.ads.OfflineAdScreen;
import app.ui.skin.SkinSuratPendek;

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

/**
 * Registered with the sideboard as its listener, so sideboard entry picks and toggle presses
 * arrive here as onEntrySelected, onDarkModeToggle, onLatinToggle, onDescriptionToggle,
 * onAutoScrollToggle, onMoveStart, onMoveDrag and onClose.
 */
public class SurahLearningScreen extends BaseScreen implements SideboardListener {

    /**
     * Reused scratch point set from contentManager.projectOrigin; the tooltip placement code reads
     * its f field as the x and its g field as the y coordinate in stage space, and
     * scrollToCurrentVerse reads g the same way.
     */
    com.badlogic.gdx.math.Vector2 stagePosition = new p_2();
    private InputAdapter keyListener;
    private ScreenNavigator navigator;

    private MathTableSideboard sideboard;

    /**
     * Only stores the collaborators and hides the banner; no actor, sound or stage exists until
     * create runs, so no other method may be called before it.
     */
    public SurahLearningScreen(LearningGame host, ScreenNavigator navigator, AdController adManager) {

        System.out.println("LearningSuratPendeksdsds");

        this.host = host;
        this.adManager = adManager;
        this.navigator = navigator;

        navigator.hideBannerAd();
    }

    /**
     * Console label taken from the host in create; it is added to the stage, and refreshed in
     * update, only when showInfo is true.
     */
    private j_2 infoLabel;
    private boolean showInfo = false;
    /**
     * Media report text built in create and rebuilt on each entry selection while showInfo is set;
     * update appends the memory report to it every frame.
     */
    private String infoText;

    private String defaultDoa;
    private long startTime = 0L;

    /**
     * Nanoseconds before update logs the time spent once: 14000000000 ns is 14 s, logged as 14.
     * create replaces it with contentManager.timeLimitFor(appOpened count).
     */
    private long timeLimit = 14000000000L;

    private float stageWidth;
    private float stageHeight;

    private s0.h_2 stage;
    private h_2 backButton, backTooltip, sideboardButton, playButton, feedbackButton;
    private g_2 crescent, backgroundStrip, fadeLayer, baseLayer;
    private t_2 darkModeTooltip, resizeTooltip, latinTooltip, meaningTooltip, autoScrollTooltip, spareTooltip;
    private Array<t_2> tooltips;
    /**
     * timerGroup only hosts the delayed action that sets canReturn after a reward message;
     * dialogLayer holds the interstitial ad helper.
     */
    private s0.e_2 dialogLayer, timerGroup;
    private m_2 scrollPane;

    private String activeSurah;
    String titleMusicPath;

    private AdController adManager;
    private LearningGame host;

    private g_2 background, topGradient, bottomGradient;
    private f_2 titleContainer;
    private InputMultiplexer inputMultiplexer;

    private X.d_2 clickSound, chimeSound, tapSound, switchSound;
    private X.c_2 titleMusic;

    private StoreScreen overlay;
    private SkinSuratPendek styles;
    /**
     * contentTable is the fixed frame that holds the scroll pane, and readingTable is the scrolled
     * content that is rebuilt for each surah and receives the verse playback action chain.
     */
    private StoryTable contentTable, readingTable;

    private PrayerCharacter character;

    /**
     * Parsed from the UI language setting in create; when it is 0, the feedback dialog passes the
     * host's subscription group as the translate index, otherwise 0.
     */
    private int feedbackMode = 0;
    /**
     * Set once the time limit has been logged, so update reports it only a single time per screen.
     */
    private boolean timeReported = false;
    private boolean autoScroll = true;

    /**
     * create overwrites this with 250 on tablets and 260 otherwise before handing it to the
     * sideboard.
     */
    private int sideboardWidth = 300;
    private int marginSmall = 35;

    // player states: idle, playing, paused
    int stateIdle = 0, statePlaying = 1, statePaused = 2;
    private int marginLarge = 45;

    private j_2 titleLabel;

    /**
     * Set when the back button is pressed and in dispose; the verse, title, play and feedback
     * listeners return early once it is true, so no new playback or dialog starts during the exit.
     */
    private boolean leaving = false;
    /**
     * Read only in create, where it decides the starting X1 value of sideboardButton.
     */
    private boolean sideboardHidden = true;

    /**
     * Holds stateIdle, statePlaying or statePaused. The play button listener moves it before
     * prePlayStory acts on it: idle becomes playing, playing becomes paused, and paused becomes
     * playing.
     */
    int playerState = 0;

    /**
     * Index into verseImages of the verse being read or selected; readCurrentVerse advances it,
     * and stopReading resets it to 0.
     */
    int currentVerse = 0;
    /**
     * Default used only when none of the screen-ratio branches in create match.
     */
    float contentWidth = 350.0F;

    /**
     * Loaded in create from the score tracker (the string "0" means off) and written back as "1"
     * or "0" by onDarkModeToggle.
     */
    boolean darkMode = false;

    //label style
    int styleSmall = 0, styleMedium = 1, styleLarge = 2;

    /**
     * Read by backToMenu when checkAdAvailability gives 3: true leads to the offline ad screen,
     * false to the main menu. The actionCodeTwenty message sets it back to true after a delay.
     */
    private boolean canReturn = true;

    String[] surahNames = {
            "al asr",
            "al falaq",
            "al fatihah",
            "al fiil",
            "al ikhlas",
            "al kafirun",
            "al kautsar",
            "al lahab",
            "al maun",
            "an nas"
    };

    /**
     * Rebuilds the reading table from the loaded verses. Each verse image gets a row sized to the
     * table width and the image's own height, followed by its Latin and meaning lines when those
     * are shown. Lines whose flag is off are left out of the table entirely, so a toggle can only
     * take effect through a full rebuild. Called from loadSurah and from both show/hide toggles.
     */
    private void addArabicLatinArtiToTheTable() {
        readingTable.M0();
        readingTable.z0(contentTable.K() - 4);

        readingTable.N1();

        for (int i2 = 0; i2 < verseImages.size; i2++) {

            // The height is read before the image's settings are changed, and the row uses that
            // height.
            h_2 ima_tx = verseImages.get(i2);
            float imgTxHeight = ima_tx.A();

            System.out.println("addArabicLatinArtiToTheTable: " + ima_tx.B());


            ima_tx.b1(true);
            ima_tx.l1(16);
            latinLines.get(i2).a2().O0(8);
            meaningLines.get(i2).a2().O0(8);
            // Text lines get the table width minus 4, the same width the table itself was given
            // from contentTable.
            latinLines.get(i2).z0(readingTable.K() - 4);
            meaningLines.get(i2).z0(readingTable.K() - 4);

            readingTable.i1(ima_tx).b(16).I(readingTable.K()).n(imgTxHeight).v(10).A();

            // Latin and meaning lines are taken from the same index as the verse image, so the
            // text file must supply at least as many lines as there are verse clips.
            if (showLatin)
                readingTable.i1(latinLines.get(i2)).I(latinLines.get(i2).K()).v(5).p().A();
            if (showMeaning)
                readingTable.i1(meaningLines.get(i2)).I(meaningLines.get(i2).K()).v(5).p().A();

            // c(1, 0.4f) is the counterpart of the c(0.0f, 0.4f) that the hide path runs on these
            // lines, so a line that was faded out earlier comes back after the rebuild.
            if (showLatin)
                latinLines.get(i2).k(t0.a_2.c(1, 0.4f));

            if (showMeaning)
                meaningLines.get(i2).k(t0.a_2.c(1, 0.4f));
        }

        // Reopens the gate that showHideLatin and showHideArti close; those toggles depend on this
        // rebuild to let taps through again.
        allowAction = true;

    }

    /**
     * One button per verse clip, created with the clip's file name as its k0 string. After
     * loadSurah sorts this array, its index order is the reading order used by currentVerse,
     * latinLines and meaningLines.
     */
    private Array<h_2> verseImages = new Array<>();

    /**
     * Per-verse button styles keyed by clip file name without extension; applyTheme gives each
     * verse the green style in dark mode and the red style in light mode, looked up with the verse
     * image's B() value.
     */
    private HashMap<String, h_2.ImageButtonStyle> iconRed0 = new HashMap<>();
    private HashMap<String, h_2.ImageButtonStyle> iconGreen0 = new HashMap<>();
    /**
     * Verse index mapped to its clip length in milliseconds, read from the "_duration" text file.
     * readCurrentVerse divides the value by 1000 to get the wait in seconds, so 4200 becomes a 4.2
     * s wait.
     */
    HashMap<Integer, Float> durationTime0 = new HashMap<>();

    /**
     * Sets every verse image back to X1(false) and to the V1 value that matches the theme (false
     * in dark mode, true in light mode), then sets X1(true) on index o alone. A negative o, as
     * stopReading passes, leaves no verse marked.
     */
    private void highlightVerse(int o) {
        for (int i2 = 0; i2 < verseImages.size; i2++) {
            verseImages.get(i2).X1(false);
            if (darkMode) {
                verseImages.get(i2).V1(false);
            } else {
                verseImages.get(i2).V1(true);
            }
        }

        if (o >= 0) {
            verseImages.get(o).X1(true);
        }
    }

    /**
     * Gate against overlapping input: animated actions set it to false when they start and back to
     * true when they finish, and taps that arrive while it is false are dropped. isEditable
     * exposes it, and the actionEnableInput message reopens it.
     */
    private boolean allowAction = true;

    boolean showLatin = true, showMeaning = true;

    Array<t_2> latinLines = new Array<>();
    Array<t_2> meaningLines = new Array<>();

    /**
     * Flips the auto-scroll choice and passes it to the sideboard. The gate is closed and reopened
     * inside this one call, so it only refuses when another action is holding the gate.
     */
    public void changeAutoScroll() {

        if (!allowAction)
            return;

        allowAction = false;

        System.out.println("changeAutoScroll00: " + autoScroll);

        if (autoScroll)
            autoScroll = false;
        else
            autoScroll = true;


        sideboard.setAutoScroll(autoScroll);

        System.out.println("changeAutoScroll11: " + autoScroll);

        allowAction = true;
    }

    /**
     * Releases the title track through the host's asset manager by titleMusicPath and disposes the
     * held instance, but only when the manager's Y check passes for that path and class.
     */
    private void unloadTitleMusic() {
        if (host.analyticsTracker.assetManager.Y(titleMusicPath, X.c_2.class)) {
            host.analyticsTracker.assetManager.g0(titleMusicPath);
            titleMusic.dispose();
        }
    }

    /**
     * Returns the player to idle at verse 0: sitting pose, title track and every verse clip
     * stopped, play button reset, reading table unpaused and no verse marked. loadSurah calls it
     * before clearing its collections, because the stop loop still needs verseImages and
     * verseSounds.
     */
    private void stopReading() {

        currentVerse = 0;
        playerState = stateIdle;

        character.setAnimation(PrayerCharacter.Pose.PLAYER_SINGLE_SIT.getValue(), PrayerCharacter.Expression.IDLE.getValue(), PrayerCharacter.Mode.NORMAL.getValue());

        if (titleMusic != null)
            titleMusic.stop();

        // Walks verseImages up to the size of verseSounds and stops each image's clip; loadSurah
        // fills both in the same branch, so they have one entry per verse.
        for (int i = 0; i < verseSounds.size(); i++) {
            verseSounds.get(verseImages.get(i).B()).stop();
        }


        playButton.V1(false);
        playButton.X1(false);

        readingTable.p();
        readingTable.setPause(false);

        // clear the highlighted verse
        highlightVerse(-1);
    }

    /**
     * Handles a tap on verse o. When idle, it only selects o. When paused, the pause is dropped
     * through a full stop, o is selected, and the next play press starts from o. When playing,
     * reading restarts from o at once. Every tap then plays the tap sound and animates o's Latin
     * line.
     */
    private void doaTouchUp(int o) {

        System.out.println("doaTouchUp playerStatusNow :" + playerState);

        // idle
        if (playerState == stateIdle) {
            currentVerse = o;
            highlightVerse(o);

        }
        // paused
        else if (playerState == statePaused) {
            stopReading();

            currentVerse = o;
            highlightVerse(o);
        }

        // playing
        else if (playerState == statePlaying) {

            stopReading();
            currentVerse = o;
            highlightVerse(o);

            // stopReading has just set the state to idle, so the playing state and button look are
            // restored before the new verse chain starts.
            playButton.V1(true);

            playerState = statePlaying;

            character.setAnimation(PrayerCharacter.Pose.PLAYER_SIT_READING.getValue(), PrayerCharacter.Expression.PRAY_CLOSE_EYES.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
            readCurrentVerse();
        }

        tapSound.play();

        // Uses the same 0.95 then 1 action pair the buttons run on a press, so the tapped verse's
        // Latin line reacts to the tap.
        latinLines.get(o).m0(1);
        latinLines.get(o).l1(8);
        latinLines.get(o).k(t0.a_2.G(
                t0.a_2.B(0.95f, 0.95f),
                t0.a_2.D(1f, 1f, 0.5f, n0.g_2.R)
        ));

    }

    /**
     * Acts on the state the play button listener (or pause()) has already set. Paused: pause the
     * reading table, pause the current clip and show the pause pose. Playing with a paused table:
     * resume both and scroll back to the verse. Playing with a running table: stop the title track
     * and start the verse chain from currentVerse.
     */
    private void prePlayStory() {

        System.out.println("prePlayStory buttonPlay checked: " + playButton.R1());

        // idle
        if (playerState == stateIdle) {
            stopReading();
        }
        // paused
        else if (playerState == statePaused) {

            playButton.X1(false);
            readingTable.setPause(true);

            // A verse image with no entry in verseSounds is skipped instead of paused.
            if (verseSounds.get(verseImages.get(currentVerse).B()) != null)
                verseSounds.get(verseImages.get(currentVerse).B()).pause();


            character.setAnimation(PrayerCharacter.Pose.PLAYER_PAUSE.getValue(), PrayerCharacter.Expression.PRAY_OPEN_ONE_EYE.getValue(), PrayerCharacter.Mode.NORMAL.getValue());

        }
        else if (playerState == statePlaying && readingTable.isPaused()) {
            readingTable.setPause(false);

            if (verseSounds.get(verseImages.get(currentVerse).B()) != null) {
                verseSounds.get(verseImages.get(currentVerse).B()).resume();
            }

            character.setAnimation(PrayerCharacter.Pose.PLAYER_SIT_READING.getValue(), PrayerCharacter.Expression.PRAY_CLOSE_EYES.getValue(), PrayerCharacter.Mode.NORMAL.getValue());

            scrollToCurrentVerse();
        }

        else if (playerState == statePlaying && !readingTable.isPaused()) {


            if (titleMusic != null)
                titleMusic.stop();

            character.setAnimation(PrayerCharacter.Pose.PLAYER_SIT_READING.getValue(), PrayerCharacter.Expression.PRAY_CLOSE_EYES.getValue(), PrayerCharacter.Mode.NORMAL.getValue());

            readCurrentVerse();
        }
    }

    /**
     * Only runs while autoScroll is on. The target point is scrollPane.N() + 60 + scrollPane.A() /
     * 2, and the verse point is stagePosition.g + the verse image's A() / 2; their difference is
     * added to t1() and passed to I1. For example, a target of 400 and a verse point of 250 add
     * 150.
     */
    private void scrollToCurrentVerse() {
        if (autoScroll) {
            stagePosition = LearningGame.contentManager.projectOrigin(verseImages.get(currentVerse));

            scrollPane.I1(scrollPane.t1() + (scrollPane.N() + 60 + scrollPane.A() / 2
                    - (stagePosition.g + verseImages.get(currentVerse).A() / 2)));
        }
    }

    /**
     * Loaded verse clips keyed by file name without extension; loadedSoundPaths keeps the full
     * paths queued in the asset manager so unloadVerseSounds can release them later.
     */
    HashMap<String, X.d_2> verseSounds = new HashMap<>();
    Array<String> loadedSoundPaths = new Array<>();


    /**
     * Loads the surah named by absolutePath, which is a display name and not a file path.
     * Underscores become spaces for the title, and spaces become underscores for the folder. Audio
     * files without "title" in the name become verse clips, "_duration" and "_latin_arti" text
     * files supply durations and text, and an audio file with "title" becomes the title track,
     * which plays at once. After the scan, verses are sorted, given tap listeners and laid out.
     */
    public void loadSurah(String absolutePath) {

        //if having sound, unload first
        if (!loadedSoundPaths.isEmpty()) {
            // Clips from the previous surah are released before the maps are cleared, because
            // loadedSoundPaths is the only record of their paths.
            unloadVerseSounds();
        }

        //stop action first
        stopReading();

        verseSounds.clear();

        verseImages.clear();
        iconRed0.clear();
        iconGreen0.clear();

        readingTable.M0();

        readingTable.K1(20);
        latinLines.clear();
        meaningLines.clear();

        durationTime0.clear();

        titleContainer.o();
        titleLabel.T0(LearningGame.contentManager.toTitleCaseWords(absolutePath.replaceAll("_", " ")));
        titleLabel.h0(darkMode ? Y.b_2.x : Y.b_2.E);
        titleLabel.V0(false);
        titleLabel.O0(1); //CENTER
        titleLabel.m0(1);

        titleLabel.J0();

        titleContainer.z0(titleLabel.K());
        titleContainer.H0(titleLabel);
        // Centres the title horizontally and places it 10 units plus the label's A() below the top
        // of the stage.
        titleContainer.q0((stageWidth / 2) - (titleContainer.K() / 2),
                stageHeight - 10 - titleLabel.A());


        // For example, "Al Fatihah" becomes the folder sound folder + SURAT_PENDEK path +
        // "al_fatihah/". When that folder does not exist, only the title, theme and scroll reset
        // happen.
        FileHandle fileDir = Gdx.files.internal(host.getSoundFolder() + MathTableSideboard.BookCategory.SURAT_PENDEK.getPath() + absolutePath.toLowerCase().replace(" ", "_") + "/");

        boolean exists = fileDir.exists();

        if (exists) {

            FileHandle[] fileHandles = fileDir.list();

            for (int i = 0; i < fileHandles.length; i++) {

                FileHandle file_ = fileHandles[i];

                // verse sound
                if ((file_.extension().equalsIgnoreCase("ogg") ||
                        file_.extension().equalsIgnoreCase("mp3")) && !file_.name().contains("title")) {

                    // A file for which the asset manager's X check is already true is skipped
                    // entirely, so no image, sound or style is added for it in this pass; the
                    // unload at the start of this method is what lets clips from a reloaded surah
                    // come back.
                    if (!host.analyticsTracker.assetManager.X(file_.path())) {
                        host.analyticsTracker.assetManager.Z(file_.path(), X.d_2.class);
                        host.analyticsTracker.assetManager.G();

                        loadedSoundPaths.a(file_.path());

                        // The map key is the file name without extension, as given, while the
                        // image's k0 string below is lowercased; the lookups in this screen use
                        // the image's B() value.
                        verseSounds.put(file_.nameWithoutExtension(), host.analyticsTracker.assetManager.I(file_.path(), X.d_2.class));

                        iconRed0.put(file_.nameWithoutExtension(), styles.createButtonStyle(file_.name().toLowerCase().replace(host.getAudioExtension(), ""), Y.b_2.e, Y.b_2.h, Y.b_2.n("107d01")));
                        iconGreen0.put(file_.nameWithoutExtension(), styles.createButtonStyleAlt(file_.name().toLowerCase().replace(host.getAudioExtension(), ""), Y.b_2.e, Y.b_2.h, Y.b_2.n("20ff00")));

                        System.out.println("original: " + file_.name());

                        // Both branches use the green style; applyTheme, called at the end of
                        // loadSurah, replaces it with the style for the current theme.
                        h_2 mage_tx_00_ = (darkMode) ?
                                new h_2(iconGreen0.get(file_.nameWithoutExtension())) :
                                new h_2(iconGreen0.get(file_.nameWithoutExtension()));


                        mage_tx_00_.k0(file_.nameWithoutExtension().toLowerCase());
                        verseImages.a(mage_tx_00_);
                    }


                }
                //get verse durations
                else if (file_.extension().equalsIgnoreCase("txt") && file_.name().contains("_duration")) {
                    String data = file_.readString();

                    if (!data.isEmpty()) {
                        // Each line has the form "index#milliseconds", for example "2#4200". A
                        // line without "#" or with a non-numeric part throws from the split index
                        // or the parse call, and the rest of the load does not run.
                        String[] dur_ = data.split("\n");

                        for (int dr_ = 0; dr_ < dur_.length; dr_++) {
                            String[] durr_ = dur_[dr_].split("#");

                            durationTime0.put(Integer.parseInt(durr_[0]), Float.parseFloat(durr_[1]));
                        }
                    }
                }
                //get latin text and meaning
                else if (file_.extension().equalsIgnoreCase("txt") && file_.name().contains("_latin_arti")) {

                    String data = file_.readString();

                    if (!data.isEmpty()) {
                        // Each line has the form "latin#meaning": part 0 becomes a Latin line and
                        // part 1 a meaning line. The line order is the verse order, matched by
                        // index against the sorted verseImages.
                        String[] dur_ = data.split("\n");

                        for (int dr_ = 0; dr_ < dur_.length; dr_++) {
                            String[] durr_ = dur_[dr_].split("#");

                            latinLines.a(new t_2(durr_[0], styles.getRecordStyle(Y.b_2.n("4c4c4c"), Y.b_2.n("eaeaea"), Y.b_2.l)));
                            latinLines.peek().b2().w(10);
                            latinLines.peek().x0(i_2.disabled);
                            latinLines.peek().a2().V0(true);
                            latinLines.peek().m(new v0.d_2() {
                                @Override
                                public void k(s0.f_2 f, float x_, float y_, int p, int b) {
                                    super.k(f, x_, y_, p, b);

                                }
                            });

                            meaningLines.a(new t_2(durr_[1], styles.getTransButtonStyle()));
                            meaningLines.peek().b2().w(10);
                            meaningLines.peek().a2().V0(true);
                            meaningLines.peek().m(new v0.d_2() {
                                @Override
                                public void k(s0.f_2 f, float x_, float y_, int p, int b) {
                                    super.k(f, x_, y_, p, b);

                                }
                            });
                        }
                    }
                }

                //get title
                else if ((file_.extension().equalsIgnoreCase("ogg") ||
                        file_.extension().equalsIgnoreCase("mp3")) && file_.name().contains("title")) {


                    // A title track from an earlier surah is released before the new one is queued
                    // under the same field.
                    if (titleMusic != null)
                        unloadTitleMusic();


                    host.analyticsTracker.assetManager.Z(file_.path(), X.c_2.class);
                    titleMusicPath = file_.path();
                    host.analyticsTracker.assetManager.G();
                    titleMusic = host.analyticsTracker.assetManager.I(file_.path(), X.c_2.class);
                    if (titleMusic != null) {
                        titleMusic.play();
                        System.out.println("surahTitleSound  != null 4345");

                    }
                }
            }


            System.out.println("doaImages : " + verseImages.size);

            //Sorting first
            verseImages.sort(new Comparator<h_2>() {
                @Override
                public int compare(h_2 o1, h_2 o2) {
                    return o1.B().compareTo(o2.B());
                }
            });


            for (int i = 0; i < verseImages.size; i++) {
                System.out.println("sds: " + verseImages.get(i).B());
            }


            //Set click listener when doaImages Clicked
            for (int i = 0; i < verseImages.size; i++) {

                // Captured per iteration so each listener passes its own verse index to
                // doaTouchUp.
                final int index = i;

                verseImages.get(i).m(new v0.d_2() {
                    @Override
                    public void k(s0.f_2 event, float x_, float y_, int pointer, int button) {
                        super.k(event, x_, y_, pointer, button);

                        System.out.println(index);

                        if (leaving) {
                            return;
                        }

                        // Taps are ignored while scrollPane.x1() returns true.
                        if (!scrollPane.x1()) {
                            doaTouchUp(index);
                        }
                    }
                });
            }


            addArabicLatinArtiToTheTable();

            contentTable.N1();

            readingTable.k(
                    t0.a_2.H(
                            t0.a_2.i(0),
                            t0.a_2.f(0.3f),
                            t0.a_2.h(1.5f, n0.g_2.o)
                    )
            );


        } else {
            System.out.println("surahTitleSound null");
        }
        // Recorded before applyTheme so the new surah's verse images receive their theme styles,
        // then the scroll value is reset to 0.
        activeSurah = absolutePath;
        applyTheme();

        scrollPane.I1(0);

    }

    /**
     * Queues one verse step on readingTable and calls itself from the last runnable to queue the
     * next, so pausing readingTable pauses the whole sequence. A verse of 4200 ms that is not the
     * last verse takes 1.2 + 4.2 + 0.3 = 5.7 s; the last verse uses 1.5 s in place of 0.3 s.
     * durationTime0 must hold a value for every verse index reached, because that value is unboxed
     * here.
     */
    public void readCurrentVerse() {

        // highlight and scroll, wait, play the verse, wait for its duration, then go on with the next one
        this.allowAction = true;

        readingTable.k(

                t0.a_2.K(
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                highlightVerse(currentVerse);
                                scrollToCurrentVerse();
                            }
                        }),

                        t0.a_2.f(1.2f),

                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                if (verseSounds.get(verseImages.get(currentVerse).B()) != null) {
                                    verseSounds.get(verseImages.get(currentVerse).B()).play();
                                }

                            }
                        }),

                        t0.a_2.f(durationTime0.get(currentVerse) / 1000),

                        t0.a_2.f((currentVerse == verseImages.size - 1) ? 1.5f : 0.3f),

                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                // Past the last verse, the chain ends with no verse marked and the
                                // player idle; otherwise the next step is queued from this
                                // runnable.
                                currentVerse = currentVerse + 1;
                                if (currentVerse > verseImages.size - 1) {

                                    readingTable.p();

                                    highlightVerse(-1);

                                    stopReading();
                                    System.out.println("finish reading");
                                }
                                else {
                                    readCurrentVerse();
                                }
                            }
                        })
                )
        );

    }

    /**
     * Saves the auto-scroll setting and fades the stage out over 0.5 s. Where the user goes next
     * depends on host.checkAdAvailability(): 0 goes to the menu. 3 goes to the offline ad screen only while
     * canReturn is true, and to the menu otherwise. 1 goes to the menu after an interstitial.
     */
    private void backToMenu() {
        if (host.hasBannerAd()) {
            host.getBannerAdHelper().closeDialog2();
        }
        if (host.hasNativeAdHelper()) {
            host.getFruitMatchScreen().closeDialog4();
        }
        // Stored as 1 or 0 in the score tracker.
        host.getScoreTracker().setAutoScrollDoa(autoScroll ? 1 : 0);
        stopReading();
        navigator.hideBannerAd();
        // The choice of next screen runs in the runnable at the end of this chain, after the stage
        // action that comes before it.
        stage.F(t0.a_2.G(t0.a_2.i(0.5f), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                if (host.checkAdAvailability() == 0) {
                    host.getPlatformBridge()
                            .changeScreen(new MainMenuScreen(host, navigator, adManager),
                                    new InterstitialLoadingScreen(host, "Loading..", -1, true, navigator, adManager));
                    return;
                }
                if (host.checkAdAvailability() == 3) {
                    if (canReturn) {
                        host.getPlatformBridge()
                                .changeScreen(new OfflineAdScreen(host, navigator, adManager, LearningGame.levelOne),
                                        new InterstitialLoadingScreen(host, "Loading..", -1, true, navigator, adManager));
                        return;
                    }
                    host.getPlatformBridge()
                            .changeScreen(new MainMenuScreen(host, navigator, adManager),
                                    new InterstitialLoadingScreen(host, "Loading..", -1, true, navigator, adManager));
                    return;
                }
                if (host.checkAdAvailability() == 1) {
                    navigator.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            host.getPlatformBridge()
                                    .changeScreen(new MainMenuScreen(host, navigator, adManager),
                                            new InterstitialLoadingScreen(host, "Loading..", -1, true, navigator, adManager));
                        }
                    });
                }
            }
        })));
    }

    /**
     * Returns early during the exit. The y arguments of the two tooltip methods add up to zero:
     * show passes backButton.A() + 1 and -5, hide passes 4 and -A() - 4. With A() = 80 that is 81
     * - 5 + 4 - 84 = 0, so the tooltip ends where create placed it.
     */
    private void hideBackButtonToolTips() {
        if (leaving) {
            return;
        }
        t0.f_2 moveUp = t0.a_2.n(0.0f, 4.0f, 0.1f, n0.g_2.C);
        t0.d_2 wait = t0.a_2.f(0.3f);
        float offset = -backButton.A() - 4.0f;
        n0.g_2.z_2 interpolation = n0.g_2.t;
        backTooltip.k(t0.a_2.s(t0.a_2.H(moveUp, wait, t0.a_2.n(0.0f, offset, 0.3f, interpolation)),
                t0.a_2.H(t0.a_2.f(0.4f), t0.a_2.D(0.7f, 0.7f, 0.3f, interpolation), t0.a_2.B(0.0f, 0.0f))));
    }

    /**
     * Only runs while the app has been opened at most 3 times. The second action chain includes
     * waits of 1.5 s and 14 s and ends with a runnable that calls hideBackButtonToolTips.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(host.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        t0.d_2 wait = t0.a_2.f(1.5f);
        float offset = backButton.A() + 1.0f;
        n0.g_2.w_2 swing = n0.g_2.C;
        backTooltip.k(t0.a_2.s(t0.a_2.I(wait, t0.a_2.n(0.0f, offset, 0.5f, swing), t0.a_2.f(0.25f),
                t0.a_2.n(0.0f, -5.0f, 0.25f, n0.g_2.t)),
                t0.a_2.J(t0.a_2.f(1.5f), t0.a_2.B(0.7f, 0.7f), t0.a_2.D(1.0f, 1.0f, 0.5f, swing), t0.a_2.f(14.0f),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        }))));
    }

    /**
     * Premium users get the banner hidden; others get it shown only if it has already loaded, and
     * nothing happens when it has not.
     */
    private void showBannerAds() {
        if (adManager.getPurchaseManager().isPremium(host.getPlatformCode())) {
            navigator.hideBannerAd();
        } else if (navigator.isBannerAdLoaded()) {
            navigator.showBannerAd();
        }
    }

    /**
     * The sideboard button gets x offsets of +20 and then -20, so it ends at its starting x.
     */
    @Override
    public void onClose(s0.b_2 actor) {
        sideboardButton.k(t0.a_2.I(t0.a_2.f(0.1f), t0.a_2.n(20.0f, 0.0f, 0.15f, n0.g_2.o), t0.a_2.f(0.2f),
                t0.a_2.n(-20.0f, 0.0f, 0.35f, n0.g_2.R)));
    }

    /**
     * All tooltips follow this pattern: the text comes from translate with language index 1 when
     * the UI language is "0" and 0 otherwise, the tooltip is placed 12 units left of the actor and
     * centred on its height, and afterwards it is moved back to (stageWidth, stageHeight), where
     * create first puts every tooltip.
     */
    @Override
    public void onMoveStart(s0.b_2 actor) {
        resizeTooltip.f2(host.getAudioHelper().translate("dragToResizeSideboardTooltip", host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        resizeTooltip.f1();
        resizeTooltip.p();
        resizeTooltip.k(t0.a_2.J(t0.a_2.g(0),
                t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - resizeTooltip.K() - 12, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2 - resizeTooltip.A() / 2),
                t0.a_2.f(2), t0.a_2.i(0.8f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        resizeTooltip.q0(stageWidth, stageHeight);
                    }
                })));
    }

    /**
     * Applies the theme for the current darkMode value. The overlay fades in over 0.5 s, and the
     * per-verse styles and button styles are swapped when that fade ends. create calls this once
     * to set the starting theme. It does nothing while allowAction is false.
     */
    public void changeDarkMode() {
        if (!allowAction) {
            return;
        }
        // The Latin lines are set to true before the fade and back to false in the fade runnable,
        // which runs before applyTheme.
        setLatinLinesChecked(true);
        sideboard.setDarkMode(darkMode);
        s0.b_2 target;
        t0.b_2 fadeOut;
        t0.d_2 delay;
        t0.b_2 fadeIn;
        Runnable onFaded;
        if (darkMode) {
            feedbackButton.Z1().h0(Y.b_2.e);
            backgroundStrip.h0(Y.b_2.g);
            Y.b_2 nightColor = Y.b_2.i;
            baseLayer.h0(nightColor);
            n0.g_2 interpolation = n0.g_2.b;
            // The style swap, applyTheme and button restyling happen in this runnable, after the
            // fade layer's action, so the old look is still in place while it runs.
            fadeLayer.k(t0.a_2.G(t0.a_2.j(0.5f, interpolation), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    fadeLayer.h0(Y.b_2.i);
                    System.out.println("dark = " + darkMode);
                    setLatinLinesChecked(false);
                    applyTheme();
                    crescent.k(t0.a_2.g(1.0f));
                    if (switchSound != null) {
                        switchSound.play();
                    }
                    backButton.Y1(styles.getControlButtonStyle(darkMode));
                    playButton.Y1(styles.getAudioStyle(darkMode));
                    sideboardButton.Y1(styles.getSideboardStyle(darkMode));
                }
            })));
            topGradient.h0(nightColor);
            topGradient.k(t0.a_2.I(t0.a_2.j(0.0f, interpolation), t0.a_2.f(0.3f), t0.a_2.h(0.2f, interpolation), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    titleContainer.h0(Y.b_2.e);
                }
            })));
            bottomGradient.h0(nightColor);
            // bottomGradient runs the same chain that topGradient got, ending in a runnable that
            // does nothing.
            target = bottomGradient;
            fadeOut = t0.a_2.j(0.0f, interpolation);
            delay = t0.a_2.f(0.3f);
            fadeIn = t0.a_2.h(0.2f, interpolation);
            onFaded = new Runnable() {
                @Override
                public void run() {}
            };
        } else {
            feedbackButton.Z1().h0(Y.b_2.h);
            backgroundStrip.h0(Y.b_2.E);
            Y.b_2 dayColor = Y.b_2.e;
            baseLayer.h0(dayColor);
            n0.g_2 interpolation = n0.g_2.b;
            fadeLayer.k(t0.a_2.G(t0.a_2.j(0.5f, interpolation), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    fadeLayer.h0(Y.b_2.e);
                    System.out.println("dark = " + darkMode);
                    setLatinLinesChecked(false);
                    applyTheme();
                    crescent.k(t0.a_2.i(0.0f));
                    backButton.Y1(styles.getControlButtonStyle(darkMode));
                    playButton.Y1(styles.getAudioStyle(darkMode));
                    sideboardButton.Y1(styles.getSideboardStyle(darkMode));
                }
            })));
            topGradient.h0(dayColor);
            topGradient.k(t0.a_2.I(t0.a_2.j(0.0f, interpolation), t0.a_2.f(0.3f), t0.a_2.h(0.2f, interpolation), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    titleContainer.h0(Y.b_2.h);
                }
            })));
            bottomGradient.h0(dayColor);
            target = bottomGradient;
            fadeOut = t0.a_2.j(0.0f, interpolation);
            delay = t0.a_2.f(0.3f);
            fadeIn = t0.a_2.h(0.2f, interpolation);
            onFaded = new Runnable() {
                @Override
                public void run() {}
            };
        }
        target.k(t0.a_2.I(fadeOut, delay, fadeIn, t0.a_2.A(onFaded)));
    }

    /**
     * Builds the whole screen. It reads the remote config and saved settings, creates the stage,
     * sideboard, character, buttons, layers, tooltips and tables, adds them to the stage, routes
     * input through the multiplexer, starts the intro and tooltip animations, slides the sideboard
     * in, and applies the starting theme. Every other method relies on the fields set here.
     */
    @Override
    public void create() {
        // The appOpened count from remote config must parse as an int; the same count also gates
        // showBackButtonToolTips.
        timeLimit = LearningGame.contentManager.timeLimitFor(Integer.parseInt(host.remoteConfig.getAppOpened()));

        feedbackMode = Integer.parseInt(host.remoteConfig.getUiLanguage());

        if (host.getScoreTracker().getDarkMode().equalsIgnoreCase("0"))
            darkMode = false;
        else
            darkMode = true;

        startTime = TimeUtils.nanoTime();

        host.analyticsTracker.loadCommonAssets();
        host.analyticsTracker.loadGraphics();

        host.analyticsTracker.assetManager.G();

        if (host.remoteConfig.getShowConsole().equalsIgnoreCase("0"))
            showInfo = false;
        else
            showInfo = true;

        feedbackMode = Integer.parseInt(host.remoteConfig.getUiLanguage());

        styles = new SkinSuratPendek(host);

        stage = new s0.h_2(new y0.b_2(host.getScreenWidth(), host.getScreenHeight()));

        host.analyticsTracker.assetManager.G();

        // Stage size read after the stage is built from the host's screen width and height; all
        // layout below uses these two values.
        stageWidth = stage.b0();
        stageHeight = stage.X();

        if (host.isTablet())
            sideboardWidth = 250;
        else
            sideboardWidth = 260;

        System.out.println("autoScroll090: " + autoScroll);

        // The sideboard's x is set to stageWidth - 20 here, and showSideboard(1) near the end of
        // create moves it next to the content table.
        sideboard = new MathTableSideboard(host, 300, this, true, true, true, true);

        sideboard.setSideboardWidth(sideboardWidth);
        sideboard.A0(stageWidth - 20);

        sideboard.loadAddList(MathTableSideboard.BookCategory.SURAT_PENDEK.getPath());

        sideboard.setDarkMode(darkMode);
        sideboard.setAutoScroll(autoScroll);

        tapSound = host.analyticsTracker.assetManager.I(Assets.TAP_SOUND, X.d_2.class);
        switchSound = host.analyticsTracker.assetManager.I(Assets.toggleSound, X.d_2.class);

        startTime = TimeUtils.nanoTime();

        // The crescent goes in the top-right corner, 40 units in from both edges.
        crescent = new g_2(host.getSkin().K("crescentCuteYellow"));
        crescent.q0(stageWidth - crescent.K() - 40, stageHeight - crescent.A() - 40);
        crescent.k(t0.a_2.i(0));

        background = new g_2(styles.getDefaultRect());
        background.v0(stageWidth, stageHeight);
        background.q0(0, 0);
        background.h0(Y.b_2.e);

        character = new PrayerCharacter(host);
        character.q0(50, 80);
        character.setAnimation(PrayerCharacter.Pose.PLAYER_SINGLE_SIT.getValue(), PrayerCharacter.Expression.IDLE.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
        // Tapping the character changes only the single-sit pose with closed idle eyes, switching
        // it to the open-eyed idle expression; every other pose ignores the tap.
        character.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x_, float y_, int pointer, int button) {
                super.k(event, x_, y_, pointer, button);
                int pose = character.getPoseId();
                PrayerCharacter.Pose singleSit = PrayerCharacter.Pose.PLAYER_SINGLE_SIT;
                if (pose == singleSit.getValue() && character.getExpressionId() == PrayerCharacter.Expression.IDLE_CLOSE_EYES.getValue()) {
                    character.setAnimation(singleSit.getValue(), PrayerCharacter.Expression.IDLE.getValue(), PrayerCharacter.Mode.NORMAL.getValue());
                }
            }
        });

        clickSound = host.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, X.d_2.class);
        chimeSound = host.analyticsTracker.assetManager.I(host.getSoundFolder() + "/chime" + host.getAudioExtension(), X.d_2.class);

        backButton = new h_2(styles.getControlButtonStyle(darkMode));
        backButton.m0(1);
        backButton.b1(true);
        // Acts only when backButton.S1() is false and the gate is open. It then closes the gate
        // and sets leaving, which blocks every other control for the rest of the exit, and runs
        // backToMenu once the press animation finishes.
        backButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x_, float y_, int pointer, int button) {
                System.out.println("allowAction: " + allowAction);
                if (!backButton.S1() && allowAction) {
                    allowAction = false;
                    if (clickSound != null) {
                        clickSound.play();
                    }
                    leaving = true;
                    backButton.k(t0.a_2.H(t0.a_2.B(0.95f, 0.95f), t0.a_2.D(1f, 1f, 0.7f, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    backToMenu();
                                }
                            })));
                    return super.i(event, x_, y_, pointer, button);
                }
                return super.i(event, x_, y_, pointer, button);
            }
        });
        backButton.q0(20, 20);
        backButton.X1(false);
        backButton.q0(20, 20);

        playButton = new h_2(styles.getAudioStyle(darkMode));
        playButton.m0(1);
        playButton.b1(true);
        // Ignored while the gate is closed, during the exit, or when no durations are loaded,
        // which is the case before a surah with a duration file is selected. The gate stays closed
        // until the press animation ends, and is reopened just before prePlayStory reads the new
        // playerState.
        playButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x_, float y_, int pointer, int button) {
                super.k(event, x_, y_, pointer, button);
                if (!allowAction) {
                    return;
                }
                if (leaving) {
                    return;
                }
                if (!durationTime0.isEmpty() && durationTime0 != null) {
                    allowAction = false;
                    if (clickSound != null) {
                        clickSound.play();
                    }
                    if (playerState != stateIdle) {
                        if (playerState != statePaused) {
                            playerState = statePaused;
                        } else {
                            playerState = statePlaying;
                        }
                    } else {
                        playerState = statePlaying;
                    }
                    playButton.k(t0.a_2.H(t0.a_2.B(0.95f, 0.95f), t0.a_2.D(1f, 1f, 0.5f, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    allowAction = true;
                                    System.out.println("buttonPlay checked:87 " + playButton.R1());
                                    prePlayStory();
                                }
                            })));
                    return;
                }
                System.out.println("return. playAll canceled due to activeDoaDurations is null or empty;");
            }
        });
        // Sits 20 units to the right of the back button, on the same bottom line.
        playButton.q0(backButton.L() + backButton.K() + 20, 20);

        backTooltip = new h_2(styles.getBackButtonStyle());
        backTooltip.q0(backButton.L() + backButton.K() / 2 - backTooltip.K() / 2, backButton.N() + backButton.A() / 2 - backTooltip.A() / 2);
        backTooltip.t0(0);
        backTooltip.b1(true);
        backTooltip.m0(1);
        // The tooltip's V1 value follows the UI language: true for "0", false otherwise.
        if (host.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backTooltip.V1(true);
        } else {
            backTooltip.V1(false);
        }
        backTooltip.X1(true);

        sideboardButton = new h_2(styles.getSideboardStyle(darkMode));
        sideboardButton.m0(1);
        sideboardButton.b1(true);
        // Plays the click and slides the sideboard back with no delay; this listener does not
        // check the gate.
        sideboardButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x_, float y_, int pointer, int button) {
                if (clickSound != null) {
                    clickSound.play();
                }
                showSideboard(0);
                return super.i(event, x_, y_, pointer, button);
            }
        });
        sideboardButton.q0(stageWidth - sideboardButton.K() - 20, 20);

        feedbackButton = new h_2(styles.getStoryInfoStyle());
        feedbackButton.q0(20, stageHeight - feedbackButton.A() - 20);
        if (darkMode) {
            feedbackButton.Z1().h0(Y.b_2.h);
        } else {
            feedbackButton.Z1().h0(Y.b_2.e);
        }
        feedbackButton.m0(1);
        feedbackButton.b1(true);
        // The gate is closed before the leaving check, so a tap during the exit keeps the gate
        // closed and shows no dialog.
        feedbackButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x_, float y_, int pointer, int button) {
                super.k(event, x_, y_, pointer, button);
                if (!allowAction) {
                    return;
                }
                allowAction = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                if (leaving) {
                    return;
                }
                feedbackButton.k(t0.a_2.H(t0.a_2.B(0.9f, 0.9f), t0.a_2.D(1f, 1f, 0.7f, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                host.getBannerAdHelper()
                                        .showCardDialog(0, host.getAudioHelper().translate("feedback", feedbackMode == 0 ? host.getSubscriptionGroup() : 0),
                                                host.getAudioHelper().translate("whatsappFeedbackInfo", feedbackMode == 0 ? host.getSubscriptionGroup() : 0),
                                                PintarDialog.dialogSizeMedium);
                            }
                        })));
            }
        });

        if (sideboardHidden) {
            sideboardButton.X1(false);
        } else {
            sideboardButton.X1(true);
        }

        backgroundStrip = new g_2(host.getSkin().K("ssadsBG0"));
        backgroundStrip.v0(0, 2);
        // The strip, base layer and fade layer take their first colours from the saved dark-mode
        // setting; changeDarkMode later recolours them on each toggle.
        backgroundStrip.h0(host.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ?
                Y.b_2.E : Y.b_2.g
        );
        backgroundStrip.q0(0, 0);


        baseLayer = new g_2(host.getSkin().K("ssadsBG0"));
        baseLayer.v0(stage.b0(), stage.X());
        baseLayer.h0(host.getScoreTracker().getDarkMode().equalsIgnoreCase("0") ?
                Y.b_2.e : Y.b_2.i
        );
        baseLayer.q0(0, 0);

        fadeLayer = new g_2(host.getSkin().K("ssadsBG0"));
        fadeLayer.v0(stage.b0(), stage.X());
        fadeLayer.h0(!darkMode ?
                Y.b_2.e : Y.b_2.i
        );
        fadeLayer.q0(0, 0);


        titleLabel = new j_2("Title", getLabelStyle(host.isTablet() ? styleMedium :
                styleSmall
        ));


        // Tapping the title replays the current surah's title track if one was loaded.
        titleLabel.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x_, float y_, int pointer, int button) {
                super.k(event, x_, y_, pointer, button);


                if (leaving) {
                    return;
                }

                if (titleMusic != null) {
                    titleMusic.play();

                    System.out.println("surahTitleSound  != null 33dd");
                } else {
                    System.out.println("surahTitleSound sdsd 3");
                }
            }
        });


        darkModeTooltip = new t_2("Show Description", styles.getTooltipStyle());
        darkModeTooltip.q0(stageWidth, stageHeight);
        darkModeTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1f)));

        latinTooltip = new t_2("Show Description", styles.getTooltipStyle());
        latinTooltip.q0(stageWidth, stageHeight);
        latinTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1f)));

        meaningTooltip = new t_2("Show Meaning", styles.getTooltipStyle());
        meaningTooltip.q0(stageWidth, stageHeight);
        meaningTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1f)));

        resizeTooltip = new t_2("Show Description", styles.getTooltipStyle());
        resizeTooltip.q0(stageWidth, stageHeight);
        resizeTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1f)));

        autoScrollTooltip = new t_2("Show Description", styles.getTooltipStyle());
        autoScrollTooltip.q0(stageWidth, stageHeight);
        autoScrollTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1f)));

        spareTooltip = new t_2("Show Description", styles.getTooltipStyle());
        spareTooltip.q0(stageWidth, stageHeight);
        spareTooltip.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 1f)));


        // Collected so onMoveDrag can move every tooltip along with the sideboard while it is
        // dragged.
        tooltips = new Array<>();

        tooltips.a(darkModeTooltip);
        tooltips.a(latinTooltip);
        tooltips.a(meaningTooltip);

        tooltips.a(resizeTooltip);
        tooltips.a(autoScrollTooltip);
        tooltips.a(spareTooltip);

        contentTable = new StoryTable();
        contentTable.setPause(false); // only readingTable pauses; a paused holder would stop it too

        // Margin by device: tablet 380; otherwise ratio below 1.7 gives 360, 1.7 up to 1.9 gives
        // 400, and above 1.9 gives 440. A ratio of exactly 1.9 matches none and keeps 350. For
        // example, a stage 1280 wide with ratio 2.0 gets 840.
        if (host.isTablet()) {
            contentWidth = stageWidth - 380;
        } else if (host.getScreenRatio() < 1.7f) {
            contentWidth = stageWidth - 360;
        } else if (host.getScreenRatio() >= 1.7f && host.getScreenRatio() < 1.9f) {
            contentWidth = stageWidth - 400;
        } else if (host.getScreenRatio() > 1.9f) {
            contentWidth = stageWidth - 440;
        }

        contentTable.v0(contentWidth, stageHeight - 80);
        // Centred horizontally: x = stageWidth / 2 - width / 2, placed 20 units above the bottom.
        contentTable.q0((stageWidth / 2) - contentTable.K() / 2, 20);

        topGradient = new g_2(host.getSkin().K("gradationStoryTittle"));
        topGradient.z0(stageWidth);
        // The top gradient's height becomes half its own A() plus 20, and it is placed flush with
        // the top of the stage.
        topGradient.j0((topGradient.A() / 2 + 20));
        topGradient.q0(0, stageHeight - topGradient.A());
        topGradient.x0(i_2.disabled);
        topGradient.h0(Y.b_2.e);

        bottomGradient = new g_2(host.getSkin().K("gradationStoryTittle"));
        bottomGradient.h0(Y.b_2.e);

        bottomGradient.j0(30);
        bottomGradient.z0(stageWidth);
        bottomGradient.m0(1);
        bottomGradient.s0(180);

        titleContainer = new f_2();
        titleContainer.z0(stageWidth);

        readingTable = new StoryTable();

        // The scroll pane wraps readingTable, and contentTable then holds the scroll pane at its
        // own full size.
        scrollPane = new m_2(readingTable, styles.getTextFieldStyle());

        contentTable.v0(contentWidth, stageHeight - 80);
        contentTable.q0((stageWidth / 2) - contentTable.K() / 2, 20);


        contentTable.i1(scrollPane).I(contentTable.K()).n(contentTable.A());

        defaultDoa = "empty_doa";

        // Returns false for every key, so key events are left to the other processors.
        keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (backButton.S1()) {
                    return false;
                }
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();

        timerGroup = new s0.e_2();

        dialogLayer = new s0.e_2();
        dialogLayer.q0(0, 0);

        stage.G(background);
        stage.G(backgroundStrip);

        stage.G(backTooltip);

        stage.G(baseLayer);
        stage.G(fadeLayer);

        stage.G(contentTable);
        stage.G(topGradient);
        stage.G(bottomGradient);

        stage.G(crescent);

        stage.G(titleContainer);

        stage.G(character);

        stage.G(backButton);
        stage.G(playButton);
        stage.G(feedbackButton);

        stage.G(autoScrollTooltip);
        stage.G(resizeTooltip);

        stage.G(darkModeTooltip);
        stage.G(latinTooltip);
        stage.G(sideboardButton);

        stage.G(meaningTooltip);
        stage.G(sideboard);
        stage.G(timerGroup);

        stage.G(host.getFruitMatchScreen());

        stage.G(host.getBannerAdHelper());

        stage.G(dialogLayer);

        dialogLayer.H0(host.getInterstitialAdHelper());

        overlay = host.getPurchaseManager();

        stage.G(overlay);

        adManager.getPurchaseManager().isPremium(host.getPlatformCode());

        infoLabel = host.getConsole();

        if (showInfo) {
            stage.G(infoLabel);
        }

        // The stage is added to the multiplexer before the key listener, and the Back key is
        // caught so the platform does not handle it.
        Gdx.input.setInputProcessor(null);

        this.inputMultiplexer.addProcessor(stage);
        this.inputMultiplexer.addProcessor(keyListener);

        Gdx.input.setInputProcessor(inputMultiplexer);

        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        infoText = host.buildMediaReport();

        // The stage's intro chain ends with a runnable that logs the screen event once.
        stage.F(t0.a_2.J(t0.a_2.i(0), t0.a_2.f(1),
                t0.a_2.h(1.8f, n0.g_2.a),
                t0.a_2.f(8f),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        navigator.logEvent("LearningSuratPendek");
                    }
                })));

        showBackButtonToolTips();

        if (sideboard != null)
            sideboard.selectFirstItem();

        // Slides the sideboard to the right of the content table after a 1 s delay.
        showSideboard(1);

        System.out.println("allowActisds4on = " + allowAction);

        // Applies the starting theme; the gate is still open here, so the call is not skipped.
        changeDarkMode();

        showBannerAds();

    }

    /**
     * Sets leaving first so listener callbacks that fire late return early, then releases fonts,
     * the title track, common assets, verse clips and the stage.
     */
    @Override
    public void dispose() {
        leaving = true;
        sideboard.disposeFonts();
        styles.disposeAll();
        unloadTitleMusic();
        LearningGame.contentManager.disposeFonts();
        host.analyticsTracker.unloadCommonAssets();
        host.analyticsTracker.unloadGraphics();
        unloadVerseSounds();
        stage.dispose();
    }

    /**
     * Flips dark mode and saves it as "1" or "0" before applying it, then shows the on or off
     * tooltip next to the actor.
     */
    @Override
    public void onDarkModeToggle(s0.b_2 actor) {
        System.out.println("setDarkMode235: " + darkMode);
        darkMode = !darkMode;
        host.getScoreTracker().setDarkMode(darkMode ? "1" : "0");
        changeDarkMode();
        t_2 tooltip;
        LocalizedStrings strings;
        int languageIndex;
        String key;
        if (darkMode) {
            tooltip = darkModeTooltip;
            strings = host.getAudioHelper();
            languageIndex = host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0;
            key = "darkModeONTooltip";
        } else {
            tooltip = darkModeTooltip;
            strings = host.getAudioHelper();
            languageIndex = host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0;
            key = "darkModeOFFTooltip";
        }
        tooltip.f2(strings.translate(key, languageIndex));
        darkModeTooltip.f1();
        darkModeTooltip.f1();
        darkModeTooltip.p();
        darkModeTooltip.k(t0.a_2.J(t0.a_2.g(0),
                t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - darkModeTooltip.K() - 12, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2 - darkModeTooltip.A() / 2),
                t0.a_2.f(2), t0.a_2.i(0.8f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        darkModeTooltip.q0(stageWidth, stageHeight);
                    }
                })));
    }

    /**
     * Keeps each tooltip 20 units left of the sideboard's current x while the sideboard is
     * dragged.
     */
    @Override
    public void onMoveDrag() {
        for (int i = 0; i < tooltips.size; i++) {
            tooltips.get(i).A0(sideboard.L() - tooltips.get(i).K() - 20);
        }
    }

    /**
     * Each message is checked on its own, not in an else-if chain, so one call handles exactly the
     * branch whose constant equals message.
     */
    @Override
    public void fromMainActivity(int message) {
        if (message == LearningGame.actionEnableInput) {
            allowAction = true;
        }
        if (message == LearningGame.actionLoadBanner && !host.getAdServiceProvider().isPremium(host.getPlatformCode())) {
            host.getAdActions().loadBannerAd();
        }
        if (message == LearningGame.actionBackToMenu) {
            backToMenu();
        }
        if (message == LearningGame.actionPremiumPurchased) {
            host.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (message == LearningGame.actionRewardEarned) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            host.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        // After a reward, canReturn becomes true after a 30 s delay, which makes backToMenu return
        // to the offline ad screen when checkAdAvailability gives 3.
        if (message == LearningGame.actionCodeTwenty) {
            if (timerGroup != null) {
                // The 30 s wait runs on timerGroup, so it keeps going while the screen stays on
                // the stage.
                timerGroup.k(t0.a_2.G(t0.a_2.f(30), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        canReturn = true;
                    }
                })));
            }
        }
    }

    /**
     * Toggles the meaning lines first, then picks the show or hide tooltip text from the new value
     * of showMeaning.
     */
    @Override
    public void onDescriptionToggle(s0.b_2 actor) {
        showHideArti();
        t_2 tooltip;
        LocalizedStrings strings;
        int languageIndex;
        String key;
        if (showMeaning) {
            tooltip = meaningTooltip;
            strings = host.getAudioHelper();
            languageIndex = host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0;
            key = "showMeaningTooltip";
        } else {
            tooltip = meaningTooltip;
            strings = host.getAudioHelper();
            languageIndex = host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0;
            key = "hideMeaningTooltip";
        }
        tooltip.f2(strings.translate(key, languageIndex));
        meaningTooltip.f1();
        meaningTooltip.p();
        meaningTooltip.k(t0.a_2.J(t0.a_2.g(0),
                t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - meaningTooltip.K() - 12, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2 - meaningTooltip.A() / 2),
                t0.a_2.f(2), t0.a_2.i(0.8f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        meaningTooltip.q0(stageWidth, stageHeight);
                    }
                })));
    }

    /**
     * styleSmall, styleMedium and styleLarge select font 0, 1 or 2 from the fontMilky list and
     * pass 30, 40 or 45 to P(). Any other value returns a style with no font set.
     */
    public j_2.a_2 getLabelStyle(int style) {
        j_2.a_2 labelStyle = new j_2.a_2();
        if (style == styleSmall) {
            (labelStyle.a = (Z.c_2) LearningGame.contentManager.getFonts(AudioBookManager.fontMilky).get(0)).G().P(30.0f);
        }
        if (style == styleMedium) {
            (labelStyle.a = (Z.c_2) LearningGame.contentManager.getFonts(AudioBookManager.fontMilky).get(1)).G().P(40.0f);
        }
        if (style == styleLarge) {
            (labelStyle.a = (Z.c_2) LearningGame.contentManager.getFonts(AudioBookManager.fontMilky).get(2)).G().P(45.0f);
        }
        return labelStyle;
    }

    /**
     * Toggles the Latin lines first, then picks the show or hide tooltip text from the new value
     * of showLatin.
     */
    @Override
    public void onLatinToggle(s0.b_2 actor) {
        showHideLatin();
        t_2 tooltip;
        LocalizedStrings strings;
        int languageIndex;
        String key;
        if (showLatin) {
            tooltip = latinTooltip;
            strings = host.getAudioHelper();
            languageIndex = host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0;
            key = "showLatinTextTooltip";
        } else {
            tooltip = latinTooltip;
            strings = host.getAudioHelper();
            languageIndex = host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0;
            key = "hideLatinTextTooltip";
        }
        tooltip.f2(strings.translate(key, languageIndex));
        latinTooltip.f1();
        latinTooltip.p();
        latinTooltip.k(t0.a_2.J(t0.a_2.g(0),
                t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - latinTooltip.K() - 12, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2 - latinTooltip.A() / 2),
                t0.a_2.f(2), t0.a_2.i(0.8f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        latinTooltip.q0(stageWidth, stageHeight);
                    }
                })));
    }

    /**
     * Sets X1 on every Latin line; changeDarkMode sets it to true before the fade and to false
     * once the fade ends.
     */
    public void setLatinLinesChecked(boolean checked) {
        for (int i = 0; i < latinLines.size; i++) {
            latinLines.get(i).X1(checked);
        }
    }

    @Override
    public void onAutoScrollToggle(s0.b_2 actor) {
        changeAutoScroll();
        t_2 tooltip;
        LocalizedStrings strings;
        int languageIndex;
        String key;
        if (autoScroll) {
            tooltip = autoScrollTooltip;
            strings = host.getAudioHelper();
            languageIndex = host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0;
            key = "autoScrollONTooltip";
        } else {
            tooltip = autoScrollTooltip;
            strings = host.getAudioHelper();
            languageIndex = host.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0;
            key = "autoScrollOFFTooltip";
        }
        tooltip.f2(strings.translate(key, languageIndex));
        autoScrollTooltip.f1();
        autoScrollTooltip.f1();
        autoScrollTooltip.p();
        autoScrollTooltip.k(t0.a_2.J(t0.a_2.g(0),
                t0.a_2.o(LearningGame.contentManager.projectOrigin(actor).f - autoScrollTooltip.K() - 12, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2 - autoScrollTooltip.A() / 2),
                t0.a_2.f(2), t0.a_2.i(0.8f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        autoScrollTooltip.q0(stageWidth, stageHeight);
                    }
                })));
    }

    /**
     * Only a playing screen reacts: the state becomes paused and prePlayStory takes its paused
     * branch, pausing the chain, the clip and the character.
     */
    @Override
    public void pause() {
        if (playerState == statePlaying) {
            playerState = statePaused;
            prePlayStory();
        }
    }

    @Override
    public boolean isEditable() {
        return allowAction;
    }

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
        host.analyticsTracker.assetManager.h0();
        host.analyticsTracker.assetManager.G();
    }

    /**
     * Swaps the verse styles and text colours for the current theme. It walks verseImages and
     * reads latinLines and meaningLines at the same index, so both need at least as many entries
     * as there are verses.
     */
    public void applyTheme() {
        if (darkMode) {
            for (int i = 0; i < verseImages.size; i++) {
                verseImages.get(i).Y1(iconGreen0.get(verseImages.get(i).B()));
                verseImages.get(i).V1(false);
                latinLines.get(i).a2().h0(Y.b_2.e);
                latinLines.get(i).V1(false);
                meaningLines.get(i).a2().h0(Y.b_2.e);
            }
            titleLabel.h0(Y.b_2.e);
        } else {
            for (int i = 0; i < verseImages.size; i++) {
                verseImages.get(i).Y1(iconRed0.get(verseImages.get(i).B()));
                verseImages.get(i).V1(true);
                latinLines.get(i).a2().h0(Y.b_2.h);
                latinLines.get(i).V1(true);
                meaningLines.get(i).a2().h0(Y.b_2.h);
            }
            titleLabel.h0(Y.b_2.h);
        }
    }

    /**
     * Loads the picked surah and, when the console is shown, rebuilds the media report so the next
     * update shows it.
     */
    @Override
    public void onEntrySelected(String lesson) {
        System.out.println("loadActiveLesson008");
        loadSurah(lesson);
        if (showInfo) {
            infoText = host.buildMediaReport();
        }
    }

    /**
     * Flips showMeaning and closes the gate. Hiding fades every meaning line and rebuilds the
     * table only in the callback of the last index (size - 1), so the table changes after the
     * fades; showing rebuilds at once. The rebuild reopens the gate.
     */
    public void showHideArti() {
        System.out.println("showHideArti: " + showLatin);
        if (!allowAction) {
            return;
        }
        if (showMeaning) {
            showMeaning = false;
        } else {
            showMeaning = true;
        }
        allowAction = false;
        if (!showMeaning) {
            for (int i = 0; i < meaningLines.size; i++) {
                meaningLines.get(i).m0(1);
                final int index = i;
                meaningLines.get(i).k(t0.a_2.G(t0.a_2.c(0.0f, 0.4f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // rebuild once the last line has faded out
                        if (index >= meaningLines.size - 1) {
                            addArabicLatinArtiToTheTable();
                        }
                    }
                })));
            }
            return;
        }
        addArabicLatinArtiToTheTable();
    }

    /**
     * Same flow as showHideArti for the Latin lines: the last line's fade callback rebuilds the
     * table when hiding, while showing rebuilds at once, and the rebuild reopens the gate.
     */
    public void showHideLatin() {
        System.out.println("showHideLatin: " + showLatin);
        if (!allowAction) {
            return;
        }
        if (showLatin) {
            showLatin = false;
        } else {
            showLatin = true;
        }
        allowAction = false;
        if (!showLatin) {
            for (int i = 0; i < latinLines.size; i++) {
                latinLines.get(i).m0(1);
                final int index = i;
                latinLines.get(i).k(t0.a_2.G(t0.a_2.c(0.0f, 0.4f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // rebuild once the last line has faded out
                        if (index >= latinLines.size - 1) {
                            addArabicLatinArtiToTheTable();
                        }
                    }
                })));
            }
            return;
        }
        addArabicLatinArtiToTheTable();
    }

    /**
     * Logs the time spent once, after timeLimit nanoseconds: with 14000000000 the host receives
     * 14. The console text is rebuilt every frame while showInfo is on, and the character frame
     * advances on every call.
     */
    @Override
    public void update() {
        if (!timeReported && TimeUtils.timeSinceNanos(startTime) > timeLimit) {
            timeReported = true;
            startTime = TimeUtils.nanoTime();
            host.logMenuOpened(timeLimit / 1000000000L);
        }
        if (showInfo) {
            infoLabel.T0(infoText + host.buildMemoryReport());
        }
        character.updateFrame();
    }

    /**
     * The target x is the content table's right edge plus 20, contentTable.L() + contentTable.K()
     * + 20, at y 0; a table at x 220 with width 840 puts the sideboard at 1080. The wait before
     * the move is the delay argument.
     */
    public void showSideboard(float delay) {
        System.out.println("sideboard x: " + sideboard.K());
        sideboard.k(t0.a_2.H(t0.a_2.f(delay), t0.a_2.q(contentTable.L() + contentTable.K() + 20, 0, 0.5f, n0.g_2.F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {}
        })));
    }

    /**
     * Releases each recorded verse clip path whose X check passes in the asset manager, then
     * clears the list in every case, so later calls do not touch the same paths again.
     */
    public void unloadVerseSounds() {
        for (int i = 0; i < loadedSoundPaths.size; i++) {
            if (host.analyticsTracker.assetManager.X(loadedSoundPaths.get(i))) {
                host.analyticsTracker.assetManager.g0(loadedSoundPaths.get(i));
                System.out.println("UNLOAD: " + loadedSoundPaths);
            } else {
                System.out.println("NOT UNLOAD: " + loadedSoundPaths);
            }
        }
        loadedSoundPaths.clear();
    }

}
