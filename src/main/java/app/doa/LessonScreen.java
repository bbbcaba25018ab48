/*
 * Runs a lesson screen that shows the entries of one topic at a time on a board, with an optional
 * narration for each entry. Picking a topic (onEntrySelected) stops playback, frees the previous
 * topic's audio and queues the new topic's sound files on a background thread. render then polls
 * the asset manager and, once progress reaches 1, calls loadLesson, which fills words, durations,
 * descriptions and sounds from the topic folder. Prev/next taps, play-all and onWordSpoken then
 * move wordIndex through the sorted words and refresh the labels. create must run before any
 * handler, because every handler touches widgets it builds. allowInput shuts out taps while
 * loading or animating, and exiting shuts them out once leaving has begun.
 */
package app.doa;

import app.ads.OfflineAdScreen;
import app.ads.PintarDialog;
import app.alphabet.MainMenuScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.chick.DeferredActor;
import app.doa.MathTableSideboard.BookCategory;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.spelling.SpellingListener;
import app.store.StoreScreen;
import app.ui.skin.SkinAgamaIslam;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Sort;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import ui.Label2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import com.badlogic.gdx.utils.viewport.StretchViewport;

import static com.badlogic.gdx.math.Interpolation.EXPO_IN;
import static com.badlogic.gdx.math.Interpolation.EXPO_OUT;
import static com.badlogic.gdx.math.Interpolation.EXPO_SMOOTH;
import static com.badlogic.gdx.math.Interpolation.IN;
import static com.badlogic.gdx.math.Interpolation.IN_OUT;
import static com.badlogic.gdx.math.Interpolation.LINEAR;
import static com.badlogic.gdx.math.Interpolation.SWING_OUT;

/**
 * Receives sideboard callbacks (topic selection, dark mode, description and resize toggles, drag)
 * through SideboardListener and spoken-word completion through SpellingListener. All of them act
 * on the shared word list, index and widget state set up in create and loadLesson.
 */
public class LessonScreen extends BaseScreen implements SpellingListener, SideboardListener {
    private LearningGame game;
    private AdController adManager;
    private ScreenNavigator navigator;

    /**
     * Only stores the collaborators and hides the banner. Widgets and the stage are not built
     * until create(), so no other method may run before it.
     */
    public LessonScreen(LearningGame game, ScreenNavigator navigator, AdController adManager) {
        this.game = game;
        this.adManager = adManager;
        this.navigator = navigator;
        navigator.hideBannerAd();
    }

    /**
     * Handed to the tracker's unloadLesson together with words when the screen is disposed.
     */
    String[] lessonPaths;
    private Image lessonIllustration;
    private Image cloudLeft, cloudRight;
    private Image boardBox;
    private ImageButton sideboardToggle;
    /**
     * Display name of the selected topic, set in onEntrySelected and written into wordLabel by
     * loadLesson.
     */
    public String artistName;
    private Label adView;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private ImageButton playAllButton;
    private DeferredActor labelTable;
    private ImageButton feedbackButton;
    private MathTableSideboard sideboard;
    private Image crescentDecor;
    /**
     * Stays false until loadLesson finishes. It is also cleared while the sideboard slides in,
     * while the play button animates, during a topic change and while the feedback dialog is open,
     * so taps in those windows are ignored.
     */
    private boolean allowInput = false;
    private boolean hasExtras = false;
    /**
     * Set by the back button and by dispose. Once it is set, click handlers return early and
     * hideBackButtonToolTips does nothing, so no new animation starts on a screen that is leaving.
     */
    private boolean exiting = false;
    /**
     * playMode holds either MODE_STOPPED or MODE_PLAYING_ALL. The nav, sideboard and title
     * handlers read it to stay passive during play-all.
     */
    int playMode = MODE_STOPPED, mode, subMode;
    private boolean showIntro = true;
    private int userLevel = 0;
    /**
     * These are plain static ints compared with ==, so playMode must only ever be assigned one of
     * these two values.
     */
    public static int MODE_STOPPED = 0;
    public static int MODE_PLAYING_ALL = 1;
    private Array<Label2> labels = new Array<>();
    Array<String> words = new Array<>();
    /**
     * Starts at -1 and is set to 0 by loadLesson. After that it always indexes words, and
     * moveWordIndex keeps it in range by wrapping.
     */
    int wordIndex = -1;
    boolean active = true;
    boolean darkMode = false;
    String artistKey = "artist";
    String artSourceKey = "artSource";
    /**
     * All three maps are keyed by entry name. Sounds use the file name without extension,
     * durations and descriptions use the text before "#", and lookups through words.get(wordIndex)
     * only hit when these keys match the word entries exactly.
     */
    HashMap<String, Sound> lessonSounds = new HashMap<>();
    HashMap<String, Float> lessonDurations = new HashMap<>();
    HashMap<String, String> lessonDescriptions = new HashMap<>();
    public float progressValue = 0.0f;

    /**
     * Closes any open ad dialogs, stores the dark-mode flag, then runs the Runnable through a
     * stage action chain with a 0.5 argument. The Runnable picks the route by checkAdAvailability.
     * 0 goes straight to the main menu. 3 goes to the offline ad screen if canShowPopup is set,
     * otherwise to the menu. 1 shows an interstitial and changes screen in its callback. Any other
     * value changes nothing. Every route passes a fresh InterstitialLoadingScreen.
     */
    private void backToMenu(){
        if (game.hasBannerAd()) {
            game.getBannerAdHelper().closeDialog2();
        }
        if(game.hasNativeAdHelper()){
            game.getFruitMatchScreen().closeDialog4();
        }
        navigator.clearInterstitialShowing();
        // Stored as "1" or "0" because create reads it back with a comparison against "0".
        game.getScoreTracker().setDarkMode(darkMode ? "1" : "0");
        stage.F(Actions.G(Actions.i(0.5f), Actions.A(new Runnable() {
            @Override
            public void run() {
                if(game.checkAdAvailability() == 0){
                    game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adManager), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adManager));
                }else if(game.checkAdAvailability() == 3){
                    // canShowPopup is cleared by action code nineteen and set again 30 seconds
                    // after action code twenty, both in fromMainActivity. Leaving inside that
                    // window skips the offline ad screen.
                    if(canShowPopup){
                        game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, navigator, adManager, LearningGame.levelOne), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adManager));
                    }else{
                        game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adManager), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adManager));
                    }
                }else if(game.checkAdAvailability() == 1){
                    navigator.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adManager), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adManager));
                        }
                    });
                }
            }
        })));
    }

    private Image topBox;
    private Image glowRight, glowLeft;
    private Label2 wordLabel;
    private float screenWidth;
    private float screenHeight;
    private Label2 pageLabel;
    private Label2 titleLabel;
    private String titleText;
    private Label2 descriptionLabel;
    private ImageButton helpButton, backButton;
    private ScrollPane descriptionBox;
    private StoreScreen rewardTracker;
    private Label2 tooltipDescription, tooltipExtra, tooltipResize, tooltipDarkMode ;
    private Array<Label2> tooltips;
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;
    private Sound introSound, pageSound, darkModeSound;
    private boolean canShowPopup = true;
    private int sideboardWidth = 300;
    /**
     * Returns at once while exiting. Otherwise it chains helpButton steps with offsets 4 and then
     * minus the back button's height plus 4, alongside steps with 0.7 and 0 arguments, undoing
     * what showBackButtonToolTips set up.
     */
    private void hideBackButtonToolTips() {
        if (exiting) {
            return;
        }
        helpButton.k(Actions.s(Actions.H(Actions.n(0,4,0.1f,EXPO_OUT), Actions.f(0.3f), Actions.n(0,-backButton.A() - 4,0.3f,LINEAR)), Actions.H(Actions.f(0.4f), Actions.D(0.7f,0.7f,0.3f,LINEAR), Actions.B(0,0))));
    }

    private void showBackButtonToolTips() {
        // The hint is shown only while the remote value from getAppOpened, parsed as an int, is at
        // most 3. A non-numeric value makes Integer.parseInt throw NumberFormatException here.
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        // The chain waits 1.5 seconds, offsets helpButton by the back button's height plus 1 and
        // then by -5. After a 14-second wait its Runnable calls hideBackButtonToolTips, so the
        // hint removes itself without any tap.
        helpButton.k(Actions.s(Actions.I(Actions.f(1.5f), Actions.n(0, backButton.A() + 1, 0.5f, EXPO_OUT), Actions.f(0.25f), Actions.n(0, -5,0.25f,LINEAR)), Actions.J(Actions.f(1.5f),  Actions.B(0.7f,0.7f), Actions.D(1,1,0.5f, EXPO_OUT), Actions.f(14), Actions.A(new Runnable() {
            @Override
            public void run() {
                hideBackButtonToolTips();
            }
        }))));
    }

    /**
     * Premium users always have the banner hidden. Other users get it shown only if it has already
     * loaded, and if it has not, the banner is left as it was.
     */
    private void showBannerAds() {
        if(adManager.getPurchaseManager().isPremium(game.getPlatformCode())){
            navigator.hideBannerAd();
        }else if (navigator.isBannerAdLoaded()){
            navigator.showBannerAd();
        }
    }

    /**
     * Wraps around in both directions, and only direction and the current index decide the result.
     * With 5 words, going forward from index 4 gives 0, and going back from 0 gives 4.
     * refreshWordLabels then redraws the title, description and page for the new index.
     */
    public void moveWordIndex(boolean direction, float time, boolean stopAutoPlay){
        int imageAdapt;
        if(direction){
            imageAdapt = wordIndex >= words.size - 1 ? 0 : wordIndex + 1;
        }else{
            imageAdapt = wordIndex <= 0 ? words.size - 1 : wordIndex - 1;
        }
        wordIndex = imageAdapt;
        refreshWordLabels();
    }

    /**
     * With in false, both buttons go just off screen: prev to minus its own width, next past
     * screenWidth plus its width, used while play-all runs. With in true, they go beside
     * whiteBoard with a gap of 10 on tablets and 20 on phones, centred vertically. For example, a
     * board at x 200 and an 80-wide prev button on a phone give 200 - 80 - 20 = 100.
     */
    public void slideNavButtons(boolean in){
        if(!in){
            prevButton.m0(16);
            nextButton.m0(8);
            prevButton.k(Actions.q(-prevButton.K(),prevButton.N(), 0.4f, EXPO_SMOOTH));
            nextButton.k(Actions.q(screenWidth +   nextButton.K(),nextButton.N(), 0.4f, EXPO_SMOOTH));
        }else{
            prevButton.m0(16);
            nextButton.m0(8);
            float prevTargetX = game.isTablet() ? whiteBoard.L() - prevButton.K() - 10 : whiteBoard.L() - prevButton.K() - 20;
            float prevTargetY = screenHeight / 2 - prevButton.A() / 2;
            prevButton.k(Actions.q(prevTargetX,prevTargetY,0.2f, EXPO_SMOOTH));
            float nextTargetX = game.isTablet() ? whiteBoard.L() + whiteBoard.K() + 10 : whiteBoard.L() + whiteBoard.K() + 20;
            float posYTarget = screenHeight / 2 - nextButton.A() / 2;
            nextButton.k(Actions.q(nextTargetX, posYTarget,0.2f, EXPO_SMOOTH));
        }
    }

    /**
     * Drives play-all by calling itself again. It plays the current word's sound, waits that
     * word's duration (stored in milliseconds, divided by 1000) plus 1 second, then advances and
     * repeats. For example, a duration of 2500 gives 2.5 s + 1 s = 3.5 s before the next word.
     * Every word reached must have a duration entry, because the value is unboxed for the
     * division.
     */
    public void playAll2(){
        if (lessonDurations.isEmpty() || lessonDurations == null){
            stopPlayback();
            System.out.println("return on playAll() ");
            return;
        }
        System.out.println("playAll: " + wordIndex);
        System.out.println("lessonSounds size: " + lessonSounds.size());
        System.out.println("arrWords size: " + words.size);
        System.out.println("arrWords.get(imageIndex): " + words.get(wordIndex));
        System.out.println("lessonDurations.size: " + lessonDurations.size());
        System.out.println("lessonDurations.get(wordCenter): " + (lessonDurations.get(words.get(wordIndex)) /1000f));
        // The whole step is queued on whiteBoard, which lets stopPlayback cancel the pending chain
        // through whiteBoard when playback is halted.
        whiteBoard.k(Actions.I(Actions.A(new Runnable() {
            @Override
            public void run() {
                if(lessonSounds.get(words.get(wordIndex)) !=null){
                    lessonSounds.get(words.get(wordIndex)).play();
                }
            }
        }), Actions.f(lessonDurations.get(words.get(wordIndex)) / 1000f),
                Actions.f(1),
                Actions.A(new Runnable() {
            @Override
            public void run() {
                // The last step is decided by the count of loaded sounds rather than by
                // words.size. After that index, play-all ends through stopPlayback instead of
                // wrapping to 0.
                if (wordIndex < lessonSounds.size() - 1) {
                    moveWordIndex(true, 0, true);
                    playAll2();
                }else{
                    stopPlayback();
                    System.out.println("playAll finished");
                }
            }
        })));
    }

    /**
     * Queues on topBox a wait of delay seconds followed by an empty Runnable. onWordSpoken calls
     * it with 2 seconds after each advance.
     */
    public void scheduleDelay(float delay){
        topBox.k(Actions.G(Actions.f(delay), Actions.A(new Runnable() {
            @Override
            public void run() {
            }
        })));
    }

    String currentWords[];
    /**
     * Called only from render, once the asset manager reports progress of at least 1 for the files
     * queued by onEntrySelected. It resets the word, sound and duration state, takes currentWords
     * sorted in natural String order, and then reads the topic's duration file, description file
     * and sound assets. It ends by re-enabling input.
     */
    public void loadLesson() {
        if (words != null) {
            words.clear();
        }
        if(lessonSounds != null){
            lessonSounds.clear();
        }
        if(titleLabel != null){
            titleLabel.q();
        }
        if(lessonDurations != null){
            lessonDurations.clear();
        }
        wordIndex = 0;
        words.addAll(currentWords);
        Sort.instance().sort(words);
        words.t(0);
        wordLabel.f2(artistName);
        // Strips every "digits." group and trims, then capitalises the first letter, so "01.
        // syahadat" becomes "Syahadat". The entry must leave at least one character after
        // stripping, or substring(0, 1) throws.
        String title = words.get(wordIndex).replaceAll("\\d+\\.","").trim();
        titleLabel.f2(title.substring(0, 1).toUpperCase() + title.substring(1));

        titleLabel.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!allowInput) {
                    return;
                }
                if(exiting){
                    return;
                }
                if (playMode == MODE_STOPPED) {
                    if (lessonSounds.get(words.get(wordIndex)) != null) {
                        lessonSounds.get(words.get(wordIndex)).play();
                    }
                }
            }
        });
        // The path is the sound folder, the category path, the lowercased lessonKey, a slash, and
        // the lowercased key plus "_duration.txt". Each line must read name#milliseconds with a
        // "#" in it, so "word#2300" maps "word" to 2300.0. Lines are split on "\n" only, and
        // Float.parseFloat trims the surrounding whitespace a trailing "\r" would leave.
        FileHandle source = Gdx.files.internal(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey.toLowerCase() + "/" + lessonKey.toLowerCase() + "_duration.txt");
        if (source.exists()) {
            String s = source.readString();
            if (!s.isEmpty()) {
                String[] str = s.split("\n");
                for (int i = 0; i < str.length; i++) {
                    String durationData[] = str[i].split("#");
                    lessonDurations.put(durationData[0], Float.parseFloat(durationData[1]));
                    System.out.println("lessonDurations89: " + durationData[0] + " - " + durationData[1]);
                }
            }else{
                System.out.println("fileDuration: not Exist, lessonDurations.size " + lessonDurations.size());
            }
        }else{
            System.out.println("fileDuration.exists() ?" + source.exists());
            System.out.println("fileDuration path" + source.path());
        }

        for (Map.Entry<String, Float> entry : lessonDurations.entrySet()) {
            System.out.println("Key99 = " + entry.getKey() + ", Value99 = " + entry.getValue());
        }
        if(lessonDescriptions != null){
            lessonDescriptions.clear();
        }
        // Uses the same layout as the duration file with "_description.txt". Only the text between
        // the first and second "#" is kept, so any later "#" cuts the description short. A missing
        // file leaves the map empty and every description lookup null.
        FileHandle descriptionFile = Gdx.files.internal(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey.toLowerCase() + "/" + lessonKey.toLowerCase() + "_description.txt");
        if(descriptionFile.exists()) {
            String s = descriptionFile.readString();
            if (!s.isEmpty()) {
                String[] str = s.split("\n");
                for (int i = 0; i < str.length; i++) {
                    String durationData[] = str[i].split("#");
                    lessonDescriptions.put(durationData[0], durationData[1]);
                }
            }
        }
        // Goes through every file in the topic folder with the same asset path that
        // onEntrySelected queued: lessonKey as stored, then the lowercased file name. A name
        // containing "00" becomes introSound. Every other file goes into lessonSounds under its
        // name without extension. Files the asset manager check rejects are only logged.
        FileHandle folder = Gdx.files.internal(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey.toLowerCase());
        FileHandle[] entries = folder.list();

        for (int i = 0; i < entries.length; i++) {
            if ((game.analyticsTracker.assetManager.X(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entries[i].name().toLowerCase()))) {
                if (entries[i].name().toLowerCase().contains("00")) {
                    introSound = game.analyticsTracker.assetManager.H(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entries[i].name().toLowerCase());
                } else {
                    lessonSounds.put(entries[i].nameWithoutExtension(), game.analyticsTracker.assetManager.I(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entries[i].name().toLowerCase(), Sound.class));
                }

            }else{
                System.out.println(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entries[i].name().toLowerCase() + "<--- not loaded to sound");
            }
        }

        System.out.println("lessonSounds size: " + lessonSounds.size());
        // The intro clip, if the folder had one, plays as soon as the topic is ready.
        if(introSound != null){
            introSound.play();
        }

        descriptionLabel.f2(lessonDescriptions.get(words.get(wordIndex)));
        // The index is shown 1-based: index 0 of 8 words reads "1/8".
        pageLabel.f2(wordIndex+1+"/"+words.size);
        // hasExtras is set to true in create, so titleText is refreshed here for the console text
        // that update writes every frame.
        if (hasExtras) {
            titleText = game.buildMediaReport();
        }
        hideLoadingImage();
        allowInput = true;
    }

    /**
     * Plays an offset of 20 and then -20 with short pauses on the sideboard toggle when the
     * sideboard closes.
     */
    @Override
    public void onClose(s0.b_2 actor) {
        sideboardToggle.k(Actions.I( Actions.f(0.1f), Actions.n(20,0,0.15f,SWING_OUT),Actions.f(0.2f), Actions.n(-20,0,0.35f,EXPO_IN)));
    }

    /**
     * Uses the same title rule as loadLesson, stripping "digits." groups and capitalising, so both
     * paths show an entry identically. It needs words to be non-empty and wordIndex in range.
     */
    public void refreshWordLabels() {
        String  title = words.get(wordIndex).replaceAll("\\d+\\.","").trim();
        titleLabel.f2(title.substring(0, 1).toUpperCase() + title.substring(1));
        descriptionLabel.f2(lessonDescriptions.get(words.get(wordIndex)));
        pageLabel.f2(wordIndex+1+"/"+words.size);
    }

    @Override
    public void onMoveStart(final s0.b_2 actor) {
        // The translation index is 1 when the UI language value is "0" and 0 otherwise. The same
        // rule is used by every tooltip in this class.
        tooltipResize.f2(game.getAudioHelper().translate("dragToResizeSideboardTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        tooltipResize.f1();
        tooltipResize.p();
        // Places the tooltip 12 units left of the actor's projected x and centres it on the
        // actor's height. After a 2-second wait and a 0.8 step, the Runnable parks it at
        // (screenWidth, screenHeight), the out-of-view spot where all tooltips wait.
        tooltipResize.k(Actions.J(Actions.g(0), Actions.o(LearningGame.contentManager.projectOrigin(actor).f - tooltipResize.K() - 12, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2 - tooltipResize.A() / 2), Actions.f(2), Actions.i(0.8f), Actions.A(new Runnable() {
            @Override
            public void run() {
                tooltipResize.q0(screenWidth, screenHeight);
            }
        })));
    }

    /**
     * Locks input for the slide and unlocks it in the closing Runnable. The target x is
     * screenWidth minus sideboardWidth, so on a 1280-wide phone it is 1280 - 260 = 1020. create
     * calls this with a delay of 1 and the toggle with 0.
     */
    public void showSideboard(float delay){
        System.out.println("sideboard.width(): LI" + sideboard.K());
        System.out.println("sideboardWidth.width():" + sideboardWidth);
        allowInput = false;
        sideboard.k(Actions.H(Actions.f(delay), Actions.q(screenWidth-  sideboardWidth,0,0.5f,EXPO_SMOOTH), Actions.A(new Runnable() {
            @Override
            public void run() {
                allowInput = true;
            }
        })));
    }

    /**
     * The shared stop routine for pause, dispose, topic changes, the play toggle, the pause action
     * code, the end of play-all and onWordSpoken. It resets playMode, brings the nav buttons back
     * beside the board and stops the intro clip. The loop looks up words.get(i) for each i below
     * lessonSounds.size(), so it needs that many leading words to have a sound entry.
     */
    public void stopPlayback(){
        System.out.println("stopPlay imageIndex: " + wordIndex);
        System.out.println("stopPlay lessonSounds.size(): " + lessonSounds.size());
        playMode = MODE_STOPPED;
        slideNavButtons(true);
        autoAdvance = false;
        playAllButton.X1(true);
        whiteBoard.p();
        if (introSound != null) {
            introSound.stop();
        }
        for(int i =0; i < lessonSounds.size(); i++){
            lessonSounds.get(words.get(i)).stop();
        }
    }

    /**
     * Applies the colours for the current darkMode value to the bars, board, decorations and
     * labels, and swaps the back, play and sideboard-toggle styles. The light branch must use the
     * same hex values create sets up ("ab8f83", "ffede2", "ead0c5"), or toggling twice will not
     * return the screen to its starting look.
     */
    public void changeDarkMode() {
        if (darkMode) {
            topBox.h0(Color.n("2d2d2d"));
            feedbackButton.Z1().h0(Color.e);
            boardBox.h0(Color.h);
            glowLeft.h0(Color.h);
            cloudLeft.h0(Color.h);
            cloudRight.h0(Color.h);
            wordLabel.a2().h0(Color.e);
            titleLabel.a2().h0(Color.e);
            descriptionLabel.a2().h0(Color.e);
            pageLabel.a2().h0(Color.e);
            crescentDecor.k(Actions.h(2, IN));
            if (darkModeSound != null) {
                darkModeSound.play();
            }
        } else {
            topBox.h0(Color.n("ab8f83"));
            boardBox.h0(Color.e);
            feedbackButton.Z1().h0(Color.h);
            glowLeft.h0(LearningGame.contentManager.hexToColor("ffede2",1));
            cloudLeft.h0(LearningGame.contentManager.hexToColor("ead0c5",1));
            cloudRight.h0(LearningGame.contentManager.hexToColor("ead0c5",1));
            wordLabel.a2().h0(Color.i);
            titleLabel.a2().h0(Color.i);
            descriptionLabel.a2().h0(Color.i);
            pageLabel.a2().h0(Color.i);
            crescentDecor.k(Actions.i(0.5f));
        }
        backButton.Y1(skinAtlas.getControlButtonStyle(darkMode));
        playAllButton.Y1(skinAtlas.getAudioStyle(darkMode));
        sideboardToggle.Y1(skinAtlas.getSideboardStyle(darkMode));
        sideboard.setDarkMode(darkMode);
    }

    private Stage stage;
    private Group sceneGroup;
    private DeferredActor whiteBoard;
    private Group delayGroup, overlayGroup;
    private Image loadingRainbow;
    public SkinAgamaIslam skinAtlas;
    private Sound tapSound, slideSound;
    /**
     * Folder name of the current topic. It is null until the first selection, which is why
     * releaseLessonAudio returns early on null.
     */
    private String lessonKey;

    /**
     * Builds everything in a fixed order. The skin and stage come first, and screenWidth and
     * screenHeight are read from the stage's world size so all later positions use world units.
     * Then the widgets and listeners are built and the input multiplexer is set up. It ends with
     * the intro chain, the tooltip hint, the sideboard slide-in and changeDarkMode, which need
     * every coloured widget to exist already.
     */
    @Override
    public void create() {
        game.analyticsTracker.prepare();
        game.remoteConfig.getUiLanguage().equalsIgnoreCase("0");
        hasExtras = true;
        // userLevel is the UI language value parsed as an int. In the feedback dialog, 0 makes the
        // translation use the subscription group.
        userLevel = Integer.parseInt(game.remoteConfig.getUiLanguage());
        // Only a stored "0" means light mode. Any other stored value turns dark mode on.
        if (game.getScoreTracker().getDarkMode().equalsIgnoreCase("0")) {
            darkMode = false;
        } else {
            darkMode = true;
        }
        skinAtlas = new SkinAgamaIslam(game);
        stage = new Stage(new StretchViewport(game.getScreenWidth(), game.getScreenHeight()));
        game.analyticsTracker.assetManager.G();
        screenWidth = stage.b0();
        screenHeight = stage.X();

        crescentDecor = new Image(game.getSkin().K("crescentCuteYellow"));
        crescentDecor.q0(screenWidth - crescentDecor.K() - 40, screenHeight - crescentDecor.A() - 40);
        crescentDecor.k(Actions.i(0));
        crescentDecor.m0(1);
        if (!game.isTablet()) {
            crescentDecor.t0(0.6f);
        }
        loadingRainbow = new Image(game.getSkin().K("loadingRainbow"));
        loadingRainbow.m0(1);
        loadingRainbow.t0(1);
        loadingRainbow.x0(Touchable.disabled);
        loadingRainbow.k(Actions.k(Actions.v(12)));

        // 250 on tablets and 260 on phones. setSideboardWidth applies this value, and
        // showSideboard uses the same field for its slide target.
        sideboardWidth = game.isTablet() ? 250 : 260;
        sideboard = new MathTableSideboard(game, 300, this, true, false, false, true);
        sideboard.setSideboardWidth(sideboardWidth);
        sideboard.A0(screenWidth - 20);
        sideboard.loadAddList(BookCategory.PELAJARAN_AGAMA_ISLAM.getPath());
        sideboard.setDescriptionShown(showDescription);
        sideboard.setDarkMode(darkMode);

        sceneGroup = new Group();
        sceneGroup.v0(screenWidth,screenHeight);
        showBannerAds();

        topBox = new Image(game.getSkin().K("boxWhite"));
        topBox.v0(screenWidth,80);
        topBox.q0(0,0);
        topBox.h0(Color.n("ab8f83"));

        glowLeft = new Image(skinAtlas.getDefaultRect());
        glowLeft.v0(screenWidth + 40, screenHeight + 40);
        glowLeft.h0(LearningGame.contentManager.hexToColor("ffede2",1));
        glowLeft.q0(-20,-20);
        glowLeft.m0(1);

        glowRight = new Image(skinAtlas.getDefaultRect());
        glowRight.v0(screenWidth + 40, screenHeight + 40);
        glowRight.h0(LearningGame.contentManager.hexToColor("ffede2",1));
        glowRight.q0(-20,-20);
        glowRight.m0(1);

        cloudLeft = new Image(game.getSkin().K("cloudExtraStuffLeft"));
        cloudLeft.h0(LearningGame.contentManager.hexToColor("ead0c5",1));
        cloudLeft.q0(0,70);
        cloudRight = new Image(game.getSkin().K("cloudExtraStuffRight"));
        cloudRight.h0(LearningGame.contentManager.hexToColor("ead0c5",1));
        cloudRight.q0(screenWidth - cloudRight.K(),70);

        // lessonId is public and defaults to 13. 13 selects the "treeIsland" picture and any other
        // value selects "lightHouse".
        lessonIllustration = new Image(game.getSkin().K(lessonId == 13 ? "treeIsland" : "lightHouse"));
        lessonIllustration.q0(screenWidth - lessonIllustration.K() - 30,65);
        lessonIllustration.t0(0.5f);

        tapSound = game.analyticsTracker.assetManager.I(Assets.TAP_SOUND, Sound.class);
        slideSound = game.analyticsTracker.assetManager.I(Assets.SOUND_SLIDE, Sound.class);
        pageSound = game.analyticsTracker.assetManager.I(Assets.PAGE_SOUND, Sound.class);
        darkModeSound = game.analyticsTracker.assetManager.I(Assets.toggleSound, Sound.class);

        backButton = new ImageButton(skinAtlas.getControlButtonStyle(darkMode));
        backButton.m0(1);
        backButton.b1(true);
        backButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (backButton.S1()) {
                    return super.i(event, x, y, pointer, button);
                }
                if (allowInput) {
                    allowInput = false;
                    if (tapSound != null) {
                        tapSound.play();
                    }
                    exiting = true;
                    backButton.k(Actions.H(Actions.B(0.85f, 0.85f), Actions.D(1, 1, 0.7f, EXPO_IN), Actions.A(new Runnable() {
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
        backButton.X1(false);
        backButton.q0(20, 20);

        helpButton = new ImageButton(skinAtlas.getBackButtonStyle());
        // Centres helpButton on backButton: x is backButton's x plus half its width minus half of
        // helpButton's width, and y is worked out the same way. The tooltip animations move it
        // from there.
        helpButton.q0(backButton.L() + backButton.K() / 2 - helpButton.K() / 2, backButton.N() + backButton.A() / 2 - helpButton.A() / 2);
        helpButton.t0(0.0f);
        helpButton.b1(true);
        helpButton.m0(1);
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            helpButton.V1(true);
        } else {
            helpButton.V1(false);
        }
        helpButton.X1(true);

        keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                backButton.S1();
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();

        delayGroup = new Group();
        overlayGroup = new Group();
        overlayGroup.q0(0,0);

        prevButton = new ImageButton(skinAtlas.getArrowLeftStyle());
        // Starts just off the left edge, at minus its width. slideNavButtons(true) later moves it
        // beside the board.
        prevButton.q0(-prevButton.K(), screenHeight / 2 - prevButton.A() / 2);
        prevButton.m0(16);
        prevButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!allowInput) {
                    return;
                }
                if(playMode == MODE_PLAYING_ALL){
                    return;
                }
                if(exiting){
                    return;
                }
                if(words.isEmpty()){
                    return;
                }
                prevButton.m0(1);
                prevButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.3f, EXPO_IN), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        prevButton.m0(16);
                        moveWordIndex(false, 0, false);
                    }
                })));
            }
        });
        nextButton = new ImageButton(skinAtlas.getArrowRightStyle());
        // The first x keeps the button clear of the safe inset plus 40 on tablets or 100 on
        // phones. The line after the board is built sets it again with the board's vertical
        // centre.
        nextButton.q0(screenWidth - (game.getSafeInsetMax() + (game.isTablet() ? 40 : 100) + nextButton.K()), screenHeight / 2 - nextButton.A() / 2);
        nextButton.m0(8);
        nextButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!allowInput) {
                    return;
                }
                if(playMode == MODE_PLAYING_ALL){
                    return;
                }
                if(exiting){
                    return;
                }
                if(words.isEmpty()){
                    return;
                }
                nextButton.m0(1);
                nextButton.k(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.3f, EXPO_IN), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        moveWordIndex(true, 0, false);
                        nextButton.m0(8);
                    }
                })));
            }
        });
        playAllButton = new ImageButton(skinAtlas.getAudioStyle(darkMode));
        // Sits 20 units to the right of the back button on the same bottom row.
        playAllButton.q0(backButton.L() + backButton.K() + 20, 20);
        playAllButton.m0(1);
        playAllButton.b1(true);
        playAllButton.X1(true);
        playAllButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                System.out.println("buttonPlay touchUP. allowaction; " + allowInput);
                System.out.println("buttonPlay touchUP. wordCenter.isEmpty(); " + words.isEmpty());

                if (!allowInput) {
                    return;
                }
                if(exiting){
                    return;
                }
                if (words.isEmpty()) {
                    return;
                }
                if (lessonDurations.isEmpty()) {
                    System.out.println("return. playAll canceled due to lessonDurations is empty;");
                    return;
                }
                if (lessonDurations == null) {
                    System.out.println("return. playAll canceled due to lessonDurations is null;");
                    return;
                }
                allowInput = false;
                playAllButton.k(Actions.H(Actions.B(0.9f, 0.9f), Actions.D(1, 1, 0.2f, EXPO_SMOOTH), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        if (playMode == MODE_STOPPED) {
                            playMode = MODE_PLAYING_ALL;
                            autoAdvance = true;
                            playAllButton.X1(false);
                            slideNavButtons(false);
                            playAll2();
                        } else {
                            stopPlayback();
                        }
                        allowInput = true;
                    }
                })));
            }
        });

        sideboardToggle = new ImageButton(skinAtlas.getSideboardStyle(darkMode));
        sideboardToggle.b1(true);
        sideboardToggle.m0(1);
        sideboardToggle.X1(true);
        sideboardToggle.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (exiting) {
                    return;
                }
                if(playMode == MODE_PLAYING_ALL){
                    return;
                }
                if (!allowInput) {
                    return;
                }
                if (exiting) {
                    return;
                }
                showSideboard(0);
                super.k(event, x, y, pointer, button);
            }
        });
        sideboardToggle.q0(screenWidth - 20 - sideboardToggle.K(), 20);

        feedbackButton = new ImageButton(skinAtlas.getStoryInfoStyle());
        feedbackButton.q0(20, screenHeight - feedbackButton.A() - 20);
        feedbackButton.Z1().h0(darkMode ? Color.e : Color.h);
        feedbackButton.m0(1);
        feedbackButton.b1(true);
        feedbackButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // Input is never set back to true here; it is restored by actionEnableInput in
                // fromMainActivity(), which is assumed to come back from the dialog.
                if (!allowInput) {
                    return;
                }
                allowInput = false;
                if (tapSound != null) {
                    tapSound.play();
                }
                if (exiting) {
                    return;
                }
                feedbackButton.k(Actions.H(Actions.B(0.9f, 0.9f), Actions.D(1, 1, 0.7f, EXPO_IN), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // The title and body are translated with index userLevel == 0 ?
                        // subscription group : 0, so the dialog language follows the UI language
                        // value parsed in create.
                        game.getBannerAdHelper().showCardDialog(0, game.getAudioHelper().translate("feedback", userLevel == 0 ? game.getSubscriptionGroup() : 0), game.getAudioHelper().translate("whatsappFeedbackInfo", userLevel == 0 ? game.getSubscriptionGroup() : 0), PintarDialog.dialogSizeMedium);
                    }
                })));
            }
        });
        // All tooltips start parked at (screenWidth, screenHeight), the same spot their hide
        // Runnables send them back to. The label text is replaced before each one is shown.
        tooltipDescription = new Label2("Show Description", skinAtlas.getTooltipStyle());
        tooltipDescription.q0(screenWidth, screenHeight);
        tooltipDescription.h0(new Color(AudioBookManager.parseHexColor("fdf064", 1)));

        tooltipDarkMode = new Label2("Show Description", skinAtlas.getTooltipStyle());
        tooltipDarkMode.q0(screenWidth, screenHeight);
        tooltipDarkMode.h0(new Color(AudioBookManager.parseHexColor("fdf064", 1)));
        tooltipExtra = new Label2("Show Description", skinAtlas.getTooltipStyle());
        tooltipExtra.q0(screenWidth, screenHeight);
        tooltipExtra.h0(new Color(AudioBookManager.parseHexColor("fdf064", 1)));

        tooltipResize = new Label2("Show Description", skinAtlas.getTooltipStyle());
        tooltipResize.q0(screenWidth, screenHeight);
        tooltipResize.h0(new Color(AudioBookManager.parseHexColor("fdf064", 1)));

        // onMoveDrag walks this list to keep every tooltip 20 units left of the sideboard while it
        // is dragged.
        tooltips = new Array<Label2>();
        tooltips.add(tooltipDarkMode);
        tooltips.add(tooltipExtra);
        tooltips.add(tooltipDescription);
        tooltips.add(tooltipResize);

        titleLabel = new Label2("loading..", skinAtlas.getRecordStyle(2));
        titleLabel.h0(Color.i);
        titleLabel.m0(1);
        titleLabel.a2().V0(true);
        titleLabel.a2().h0(Color.i);
        titleLabel.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
            }
        });

        wordLabel = new Label2("", skinAtlas.getRecordStyle(3));
        wordLabel.h0(Color.i);
        wordLabel.m0(1);
        wordLabel.a2().h0(Color.i);
        wordLabel.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
            }
        });

        pageLabel = new Label2("", skinAtlas.getRecordStyle(1));
        pageLabel.m0(1);
        pageLabel.a2().O0(8);
        pageLabel.a2().h0(Color.i);

        // One row holding the topic name (wordLabel) beside the page counter (pageLabel), placed
        // at the top of the board.
        labelTable = new DeferredActor();
        labelTable.h1().I(50).b(8).p();
        labelTable.i1(wordLabel).i().d();
        labelTable.i1(pageLabel).I(50).z();

        descriptionLabel = new Label2("", skinAtlas.getRecordStyle(1));
        descriptionLabel.h0(Color.i);
        descriptionLabel.m0(1);
        descriptionLabel.a2().h0(Color.i);
        descriptionLabel.a2().V0(true);
        descriptionLabel.a2().O0(10);

        // The description scrolls inside a fixed-height pane, 180 on tablets and 120 on phones, so
        // a long text does not grow the board.
        descriptionBox = new ScrollPane(descriptionLabel, skinAtlas.getTextFieldStyle());

        whiteBoard = new DeferredActor();
        whiteBoard.M1(skinAtlas.getAtlas().H("whiteBoard"));
        // Width is 60% of the screen on tablets or 61% on phones, and height is the screen height
        // minus 360 or minus 120. On a 1280x720 phone that gives 780.8 x 600, which the next line
        // centres at (249.6, 60).
        whiteBoard.v0(game.isTablet() ? screenWidth * 0.60f : screenWidth * 0.61f, game.isTablet() ? (screenHeight - 360) : (screenHeight - 120));
        whiteBoard.q0(screenWidth / 2 - whiteBoard.K() / 2, screenHeight / 2 - whiteBoard.A() / 2);

        // Each row is the board width minus 80, leaving a 40-unit margin on each side. The label
        // table, title and description box stack in that order.
        whiteBoard.i1(labelTable).I(whiteBoard.K() - 80).r(game.isTablet() ? 10 : 5).H().i().A();
        whiteBoard.i1(titleLabel).I(whiteBoard.K() - 80).j().A();
        whiteBoard.i1(descriptionBox).I(whiteBoard.K() - 80).n(game.isTablet() ? 180 : 120).r(10).A();
        // The nav buttons are placed again now that the board exists, so they are centred on the
        // board's vertical middle.
        prevButton.q0(-prevButton.K(), whiteBoard.N() + whiteBoard.A() / 2 - prevButton.A() / 2);
        nextButton.q0(screenWidth - (game.getSafeInsetMax() + (game.isTablet() ? 40 : 100) + nextButton.K()), whiteBoard.N() + whiteBoard.A() / 2 - prevButton.A() / 2);
        boardBox = new Image(game.getSkin().K("boxWhite"));
        boardBox.h0(Color.e);
        // 30 units smaller than the board in each direction, centred horizontally, with its bottom
        // 15 units above the board's bottom.
        boardBox.v0(whiteBoard.K() - 30, whiteBoard.A() - 30);
        boardBox.q0(whiteBoard.L() + whiteBoard.K() / 2 - boardBox.K() / 2, whiteBoard.N() + 15);
        loadingRainbow.q0(whiteBoard.L() + whiteBoard.K() / 2 - loadingRainbow.K() / 2, whiteBoard.N() + whiteBoard.A() / 2 - loadingRainbow.A() / 2);

        sceneGroup.H0(boardBox);
        sceneGroup.H0(whiteBoard);
        stage.G(glowLeft);
        stage.G(crescentDecor);
        stage.G(helpButton);
        stage.G(sceneGroup);
        stage.G(nextButton);
        stage.G(prevButton);

        stage.G(loadingRainbow);
        stage.G(playAllButton);
        stage.G(backButton);
        stage.G(sideboardToggle);
        stage.G(feedbackButton);
        stage.G(tooltipDarkMode);
        stage.G(tooltipDescription);
        stage.G(tooltipResize);
        stage.G(sideboard);
        stage.G(delayGroup);
        stage.G(game.getFruitMatchScreen());
        stage.G(game.getBannerAdHelper());
        stage.G(overlayGroup);
        overlayGroup.H0(game.getInterstitialAdHelper());
        rewardTracker = game.getPurchaseManager();
        stage.G(rewardTracker);

        adManager.getPurchaseManager().isPremium(game.getPlatformCode());

        adView = game.getConsole();
        if (hasExtras) {
            System.out.println("zxczxczxc");
            stage.G(adView);
        }
        Gdx.input.setInputProcessor(null);
        // The stage is added before keyListener, so widgets see every event first and keyListener
        // only gets what the stage leaves unhandled.
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // catch the Android back key
        Gdx.input.setCatchKey(4, true);

        titleText = game.buildMediaReport();
        // After a 1-second wait and a 1.8 step, the Runnable logs the screen event and asks the
        // sideboard to select its first item, which starts the first topic's load.
        stage.F(Actions.I(Actions.i(0), Actions.f(1f), Actions.h(1.8f, IN_OUT), Actions.A(new Runnable() {
            @Override
            public void run() {
                navigator.logEvent("LearningBasicIslam");
                if(sideboard !=  null){
                    sideboard.selectFirstItem();
                }
            }
        })));
        // The hint, the 1-second sideboard slide and the colour pass all start here, after every
        // widget exists.
        showBackButtonToolTips();
        showSideboard(1);
        changeDarkMode();
    }
    public int lessonId = 13;
    /**
     * Unloads every file of the current topic folder that the asset manager check accepts, using
     * the same path rule as loading. It then disposes the intro clip. onEntrySelected calls it
     * before switching topics, and dispose calls it while tearing down.
     */
    public void releaseLessonAudio(){
        if(lessonKey == null){
            return;
        }
        FileHandle folder = Gdx.files.internal(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey.toLowerCase());
        FileHandle[] entries = folder.list();
        for (int i = 0; i < entries.length; i++) {
            if ((game.analyticsTracker.assetManager.X(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entries[i].name().toLowerCase()))) {
                game.analyticsTracker.assetManager.g0(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entries[i].name().toLowerCase());
            }
        }
        game.analyticsTracker.assetManager.G();
        if (introSound != null) {
            introSound.dispose();
        }
    }

    @Override
    public void dispose() {
        // exiting is set first so any click or tooltip chain still pending returns early during
        // teardown.
        exiting = true;
        sideboard.disposeFonts();
        if (introSound != null) {
            introSound.dispose();
        }
        releaseLessonAudio();
        stopPlayback();
        skinAtlas.disposeAll();
        game.analyticsTracker.unloadLesson(lessonPaths, words);
        game.analyticsTracker.clearCache();
        stage.dispose();
    }

    /**
     * Flips darkMode, stores it as "1" or "0" for the next create, recolours the screen and shows
     * the ON or OFF tooltip beside the actor. Placement and parking follow the same rule as
     * onMoveStart.
     */
    @Override
    public void onDarkModeToggle(s0.b_2 actor) {
        darkMode = !darkMode;
        game.getScoreTracker().setDarkMode(darkMode ? "1" : "0");
        changeDarkMode();
        if (darkMode) {
            tooltipDarkMode.f2(game.getAudioHelper().translate("darkModeONTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        } else {
            tooltipDarkMode.f2(game.getAudioHelper().translate("darkModeOFFTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        }
        tooltipDarkMode.f1();
        tooltipDarkMode.f1();
        tooltipDarkMode.p();
        tooltipDarkMode.k(Actions.J(Actions.g(0), Actions.o(LearningGame.contentManager.projectOrigin(actor).f - tooltipDarkMode.K() - 12, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2 - tooltipDarkMode.A() / 2), Actions.f(2), Actions.i(0.8f), Actions.A(new Runnable() {
            @Override
            public void run() {
                tooltipDarkMode.q0(screenWidth, screenHeight);
            }
        })));
    }

    @Override
    public void onMoveDrag() {
        // Keeps each tooltip's x at the sideboard's x minus the tooltip's width minus 20, so the
        // tooltips stay beside the sideboard while it is dragged.
        for (int i = 0; i < tooltips.size; i++) {
            tooltips.get(i).A0(sideboard.L() - tooltips.get(i).K() - 20);
        }
    }

    @Override
    public void fromMainActivity(int actionCode) {
        System.out.println("fromMainActivity: " + actionCode);
        if (actionCode == LearningGame.actionEnableInput) {
            allowInput = true;
        }
        if (actionCode == LearningGame.actionLoadBanner){
            if (game.getAdServiceProvider().isPremium(game.getPlatformCode())){
            }else{
                game.getAdActions().loadBannerAd();
            }
        }
        if (actionCode == LearningGame.actionBackToMenu) {
            backToMenu();
        }
        if (actionCode == LearningGame.actionPremiumPurchased) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (actionCode == LearningGame.actionOpenStore) {
            rewardTracker.showStore(0);
        }
        if (actionCode == LearningGame.actionPausePlayback){
            if(playMode == MODE_PLAYING_ALL){
                stopPlayback();
            }
        }
        if (actionCode == LearningGame.actionRewardEarned) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if(actionCode == LearningGame.actionCodeNineteen){
            canShowPopup = false;
        }
        // canShowPopup comes back 30 seconds after this code, through a chain on delayGroup. If
        // delayGroup has not been created yet, the flag stays as it is.
        if(actionCode == LearningGame.actionCodeTwenty){
            if(delayGroup !=null){
                delayGroup.k(Actions.G(Actions.f(30), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        canShowPopup = true;
                    }
                })));
            }
        }
    }

    /**
     * Passed to the sideboard in create and flipped by onDescriptionToggle. descriptionBox gets
     * one of two stage actions depending on its value.
     */
    private boolean showDescription = true;

    @Override
    public void onDescriptionToggle(s0.b_2 actor) {
        System.out.println("setShowDescription");
        // The tooltip names the state just entered: turning the description off shows the hide
        // text, and turning it on shows the show text.
        if (showDescription) {
            showDescription = false;
            tooltipDescription.f2(game.getAudioHelper().translate("hideDescriptionTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        } else  {
            showDescription = true;
            tooltipDescription.f2(game.getAudioHelper().translate("showDescriptionTooltip", game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0));
        }
        System.out.println("setShowDescription: " + showDescription);
        descriptionBox.k(showDescription ? Actions.L() : Actions.l());
        tooltipDescription.f1();
        tooltipDescription.p();
        tooltipDescription.k(Actions.J(Actions.g(0), Actions.o(LearningGame.contentManager.projectOrigin(actor).f - tooltipDescription.K() - 12, LearningGame.contentManager.projectOrigin(actor).g + actor.A() / 2 - tooltipDescription.A() / 2), Actions.f(2), Actions.i(0.8f), Actions.A(new Runnable() {
            @Override
            public void run() {
                tooltipDescription.q0(screenWidth, screenHeight);
            }
        })));
    }

    @Override
    public void onLatinToggle(s0.b_2 actor) {
        System.out.println("setLatin");
    }

    /**
     * Counterpart of showLoadingImage. loadLesson calls it once the topic is ready.
     */
    public void hideLoadingImage() {
        loadingRainbow.p();
        loadingRainbow.t0(0);
    }

    boolean autoAdvance = false;
    /**
     * Ignored while stopped. A complete word that is not the last moves forward and queues a
     * 2-second wait on topBox. An incomplete word or the last word ends playback.
     */
    @Override
    public void onWordSpoken(boolean complete) {
        if (playMode == MODE_STOPPED) {
            return;
        }
        if (wordIndex < words.size - 1 && complete) {
            moveWordIndex(true, 1.5f, true);
            scheduleDelay(2.0f);
        } else {
            stopPlayback();
        }
    }

    @Override
    public void onAutoScrollToggle(s0.b_2 actor) {
        System.out.println("setAutoscroll");
    }

    /**
     * Halts any play-all and sounds when the app is paused, so narration does not continue in the
     * background.
     */
    @Override
    public void pause() {
        stopPlayback();
    }

    @Override
    public boolean isEditable() {
        return allowInput;
    }

    @Override
    public void render() {
        // Steps the asset manager each frame while the loader thread's flag is set. The flag is
        // cleared before loadLesson, so the lesson loads once per selection.
        if (assetsLoading) {
            game.analyticsTracker.assetManager.h0();
            System.out.println("progress: " + game.analyticsTracker.assetManager.R());
            if (game.analyticsTracker.assetManager.R() >= 1) {
                System.out.println("ASSET UPDATED: " + game.analyticsTracker.assetManager.R());
                assetsLoading = false;
                loadLesson();
            }
        }
        stage.l(Gdx.graphics.getDeltaTime());
        stage.P();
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
     * Used by onEntrySelected to cover the board while the new topic loads. It gives
     * loadingRainbow the same repeating action create starts it with.
     */
    public void showLoadingImage() {
        loadingRainbow.p();
        loadingRainbow.t0(1);
        loadingRainbow.k(Actions.k(Actions.v(12)));
    }

    /**
     * Set to true by the loader thread once every file is queued, and cleared by render when
     * loading completes.
     */
    public boolean assetsLoading = false;

    @Override
    public void onEntrySelected(String topic) {
        stopPlayback();
        releaseLessonAudio();
        allowInput = false;
        artistName = topic;
        wordLabel.f2("");
        titleLabel.f2("loading...");
        descriptionLabel.f2("");
        showLoadingImage();
        if(topic.equalsIgnoreCase("Rukun Islam")){
            currentWords = sideboard.getDirectoryEntries("rukun_islam").E(String.class);
            lessonKey = "rukun_islam";
        }else if (topic.equalsIgnoreCase("Rukun Iman")) {
            currentWords = sideboard.getDirectoryEntries("rukun_iman").E(String.class);
            lessonKey = "rukun_iman";
        }else if (topic.equalsIgnoreCase("Nama Nabi")){
            currentWords = sideboard.getDirectoryEntries("nama_nabi").E(String.class);
            lessonKey = "nama_nabi";
        }else if (topic.equalsIgnoreCase("Nama Malaikat")){
            currentWords = sideboard.getDirectoryEntries("nama_malaikat").E(String.class);
            lessonKey = "nama_malaikat";
        }else if (topic.equalsIgnoreCase("Asmaul Husna")){
            currentWords = sideboard.getDirectoryEntries("asmaul_husna").E(String.class);
            lessonKey = "asmaul_husna";
        }else if (topic.equalsIgnoreCase("Khulafaur Rasyidin")){
            currentWords = sideboard.getDirectoryEntries("khulafaur_rasyidin").E(String.class);
            lessonKey = "khulafaur_rasyidin";
        }else if (topic.equalsIgnoreCase("Sifat Wajib Rasul")){
            currentWords = sideboard.getDirectoryEntries("sifat_wajib_rasul").E(String.class);
            lessonKey = "sifat_wajib_rasul";
        }else if (topic.equalsIgnoreCase("Sifat Mustahil Rasul")){
            currentWords = sideboard.getDirectoryEntries("sifat_mustahil_rasul").E(String.class);
            lessonKey = "sifat_mustahil_rasul";
        }

        // The queueing runs off the render thread. Each file is queued only if the asset manager
        // check fails for it and its extension equals the game's audio extension without the dot,
        // so ".mp3" would match "mp3". If the folder does not exist, assetsLoading is never set,
        // so the loading image stays and loadLesson never runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileHandle folder = Gdx.files.internal(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey.toLowerCase());
                if(folder.exists()) {
                    FileHandle[] entries = folder.list();
                    for (FileHandle entry : entries) {
                        if (!(game.analyticsTracker.assetManager.X(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entry.name().toLowerCase())) && entry.extension().equalsIgnoreCase(game.getAudioExtension().replace(".",""))) {
                            if (entry.name().toLowerCase().contains("00")) {
                                game.analyticsTracker.assetManager.Z(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entry.name().toLowerCase(), Sound.class);
                            } else {
                                game.analyticsTracker.assetManager.Z(game.getSoundFolder() + BookCategory.PELAJARAN_AGAMA_ISLAM.getPath() + lessonKey + "/" + entry.name().toLowerCase(), Sound.class);
                            }

                        } else {
                            System.out.println("not loaded!!! entry: " + entry.extension());
                        }
                    }
                    assetsLoading = true;
                }
            }
        }).start();
    }

    @Override
    public void update() {
        if (hasExtras) {
            adView.T0(titleText + game.buildMemoryReport());
        }
    }

}
