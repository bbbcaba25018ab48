/*
 * Builds and runs the main menu. create makes a stage and loads the click sounds, then has
 * loadTitleParticles build most actors; that method ends by calling initLanguageMenu,
 * initInfoPanel and initMenuButtons in that order. create then adds the actors to the stage and
 * routes input through a multiplexer. Most tap handlers clear the shared inputEnabled flag, play a
 * chain on the tapped actor and do their work in the chain's Runnable, and a later Runnable sets
 * the flag again, so only one tap is handled at a time. The info panel, the language panel and the
 * message dialog share darkOverlay and closeButton. currentState, gamesPanelShown and miniGameMode
 * record which of them is up, so the close handlers and navigateToScreen pick the matching hide
 * path, while feature tiles go through transitionToScreen to openScreen and update keeps panels,
 * clouds and debug text current on each frame.
 */
package app.loading;

import app.ads.PintarDialog;
import app.ads.AdLessonDialog;
import app.ads.UpdateDialog;
import app.chick.DeferredActor;
import app.chick.FeatureCard;
import app.chick.LockedLevelButton;
import app.chick.ParticleEffectActor;
import app.chick.ParticleEffectHolder;
import app.chick.SwimmingSwan;
import anatomy.game.GameMenuScreen;
import app.game.QuickPlayScreen;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import app.alphabet.MainMenuScreen;
import app.screens.BaseScreen;
import app.screens.ScreenManager;
import app.ui.MenuSkin2;
import app.ui.SunAssets;
import app.store.StoreScreen;
import app.game.GameScreen;
import app.audiobook.AudioBookManager;

import X.d_2;

import Z.o_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import s0.e_2;

import t0.n_2;

import u0.f_2;
import u0.g_2;
import u0.h_2;
import u0.j_2;
import u0.m_2;
import u0.s_2;
import u0.t_2;
import u0.z_2;

/**
 * Keeps the actors in fields because listeners, Runnables and update use them long after create
 * returns. The int fields stateMain to stateLanguage and the screen id fields act as enum values
 * and are compared with ==.
 */
public class MenuScreen extends BaseScreen {
    private FeatureCard infoButton;
    private f_2 copyButtonsGroup;
    private DeferredActor mainLayout;
    private j_2 emailLabel;
    private g_2 darkOverlay;
    private j_2 messageLabel;
    private t_2 copyNumberButton;
    private DeferredActor infoContentTable;
    /**
     * Built in create with darkOverlay, infoGroup, languagePanel, dialogPanel and closeButton
     * added in that order. adBadge is added last, and only for users who are not premium.
     */
    private e_2 dialogGroup;
    private t_2 skuCerdasButton;
    private DeferredActor infoPanel;
    /**
     * Created empty in loadTitleParticles. update reads element 0 to place adBadge while
     * currentState is stateGames and the user is not premium.
     */
    private Array<s_2> promoTables;
    private t_2 copyEmailButton;
    private DeferredActor gamesPanelContent;
    private Array<j_2> titleLabels;
    private t_2 mottoButton;
    private DeferredActor gamesPanel;
    private Array<j_2> subtitleLabels;
    /**
     * Set in create by parsing the Base64-decoded encodedDate with a SimpleDateFormat whose
     * pattern is also Base64-decoded. It stays null when parsing throws ParseException.
     */
    private Date referenceDate;
    private h_2 aboutTab;
    /**
     * Created empty in loadTitleParticles. While gamesPanelShown is set, closeButton's handler
     * calls X1(true) on each entry before the panel closes.
     */
    private Array<h_2> gameButtons;
    private h_2 faqTab;
    /**
     * Taken from adManager.getPurchaseManager() in create and added to the stage. openStore calls
     * showStore on it, so create assigns it before its own openStore call for initialStorePage.
     */
    private StoreScreen store;
    private e_2 infoGroup;
    private t_2 resetAccessButton;
    private h_2 debugTab;
    private m_2 scrollPanel;
    private g_2 footerImage;
    private m_2 menuScrollPane;
    private j_2 helloLabel;
    private v0.m_2 sprite;
    private LockedLevelButton gameButton;
    private j_2 soundtrackLabel;
    private j_2 musicCreditLabel;
    private LockedLevelButton readingButton;
    private j_2 bonusSfxLabel;
    private LockedLevelButton mathButton;
    /**
     * maxHeap, javaHeap and nativeHeap are refreshed by update only while currentTab is 3, and
     * then printed into helloLabel.
     */
    private long maxHeap;
    private LockedLevelButton storyButton;
    private long javaHeap;
    private j_2 sfxCreditLabel;
    private long nativeHeap;
    private g_2 cornerLogo;
    private h_2 quickPlayButton;
    private h_2 feedbackButton;
    /**
     * Read from Gdx.app.getVersion() in create and only shown in the tab 3 debug text.
     */
    private int apiLevel;
    private g_2 platformLogo;
    private e_2 effectGroup;
    /**
     * Follows the pointer through the stage listener added in create. It is parked at (-10, -10)
     * when released and disposed in dispose.
     */
    private ParticleEffectHolder starTailEffect;
    private g_2 titleImageDefault;
    private g_2 titleImageChanged;
    /**
     * Created only by loadTitleEffect, which create calls when the column count check passes. It
     * can stay null, so dispose checks it before use.
     */
    private ParticleEffectHolder titleEffect;
    private j_2 privacyPolicyLabel;
    private j_2 privacyPolicyLabelAlt;
    /**
     * Sized in create to the longer of faqIndonesian and faqEnglish, and filled in initInfoPanel.
     * Even indices get the question style and odd indices the answer style, matching the
     * question/answer pairs in both arrays.
     */
    private j_2[] faqLabels;
    private g_2 adBadge;
    private s0.h_2 stage;
    /**
     * "#.#" prints at most one decimal digit. For example, 52.345 becomes "52.3" and 48.0 becomes
     * "48" in the heap lines of the debug text.
     */
    private DecimalFormat df;
    /**
     * Read once in create from remoteConfig.getAppOpened() and shown only in the tab 3 debug text.
     */
    private String appOpened;
    private g_2 backgroundImage;
    private h_2 adLinkButton;
    private InputMultiplexer inputMultiplexer;
    private g_2 closeButton;
    private m_2 dialogScrollPane;
    /**
     * Added to the multiplexer ahead of the stage. Its keyDown returns false for every key, so
     * InputMultiplexer passes each key event on to the stage.
     */
    private InputAdapter backKeyListener;
    /**
     * Built once in create by adManager.buildMediaReport(). update appends a fresh memory report
     * to it on each frame while the on-screen display is on.
     */
    private String baseTimeText;
    private DeferredActor dialogContent;
    private j_2[] adTitleLabels;
    private MenuSkin2 menuSkin;
    /**
     * Assigned in create from adManager.getConsole(). onScreenDisplayButton's handler and the
     * check at the end of create hide or show it with t0.a_2.l() and t0.a_2.L().
     */
    private j_2 timerLabel;
    private h_2 updateButton;
    private j_2[] adHeaderLabels;
    private d_2 clickSound;
    private t_2 onScreenDisplayButton;
    private g_2 countBadge;
    private j_2[] adDescriptionLabels;
    private h_2 storeButton;
    private g_2 wipeTop;
    private j_2 countLabel;
    /**
     * adImages, adTitleLabels, adHeaderLabels, adDescriptionLabels, adTargetUrls, adOpenButtons,
     * adTextGroups, adRows and adLinks are parallel arrays. buildAdRows sizes them to
     * adEntries.length, and index i in each belongs to entry i.
     */
    private String[] adTargetUrls;
    private g_2 titleImage;
    private g_2 wipeBottom;
    private FeatureCard languageButton;
    private g_2[] adImages;
    private g_2 splashImage;
    private DeferredActor languageContent;
    private h_2[] adOpenButtons;
    /**
     * From menuSkin.getClouds(). loadTitleParticles reads indices 0, 1 and 2, so the skin must
     * supply at least three regions.
     */
    private o_2[] cloudRegions;
    private DeferredActor languagePanel;
    private z_2[] adTextGroups;
    /**
     * Three cloud actors that update shifts left by cloudSpeed on each frame and sends back past
     * the right edge once they pass the left edge.
     */
    private Array<g_2> clouds;
    private DeferredActor dialogPanel;
    private h_2 languageFlag;
    private s_2[] adRows;
    private g_2 okButton;
    private g_2 rateHeader;
    private g_2 dialogCloseButton;
    private j_2 bahasaLabel;
    private g_2 defaultHeader;
    private j_2 mathQuestionLabel;
    private j_2 englishLabel;
    private g_2 gamesHeader;
    /**
     * stageWidth and stageHeight are read from the stage in create. Almost every position in this
     * class derives from them, so create sets them before calling loadTitleParticles.
     */
    private float stageWidth;
    private t_2 minusButton;
    private h_2 indonesianButton;
    private float stageHeight;
    private t_2 answerButton;
    private h_2 englishButton;
    private String[] adLinks;
    private f_2 answerGroup;
    private m_2 languageScrollPane;
    private SwimmingSwan textContainer;
    /**
     * mathFactor, mathMultiplier and mathAddend are the parent gate operands. The OK handler
     * accepts a requiresAnswer dialog only when the answer counter equals mathFactor *
     * mathMultiplier + mathAddend.
     */
    private int mathFactor;
    /**
     * Set true by showLanguagePanel and false by showInfoPanel. closeButton's handler checks it
     * after gamesPanelShown to choose hideLanguagePanel over hideInfoPanel.
     */
    private boolean miniGameMode;
    /**
     * Built by initMenuButtons, which splits baseAdList plus the remote games value on '#'. Each
     * entry is expected to be "title*description*key".
     */
    private String[] adEntries;
    private SunAssets textureLoader;
    private int mathMultiplier;
    private h_2 updateIconButton;
    private g_2 menuBackground;
    private int mathAddend;
    private Z.g_2 particleData;
    private t_2 plusButton;
    private ParticleEffectActor particleGroup;
    private g_2 updateHeader;
    private d_2 cluckSound;
    private String whatsappNumber;
    private FeatureCard rateButton;
    private j_2 infoLabel;
    /**
     * Subtracted from each cloud's x on every update call, so drift speed is per frame and follows
     * the frame rate rather than elapsed time.
     */
    float cloudSpeed = 0.2F;
    /**
     * Each cloud starts at stageHeight minus this value. update keeps that y when it wraps a
     * cloud.
     */
    private float cloudTopOffset = 240.0F;
    /**
     * When false, the OK handler for a dialog without an answer closes it and calls openLink only
     * if currentState is stateMain. When true, it skips the close and goes straight to openLink.
     */
    private boolean keepDialogOpen = false;
    /**
     * One of these is picked at random when the rate button opens its dialog in Indonesian;
     * rateMessagesEnglish serves the English UI.
     */
    private String[] rateMessages = {"Mohon bantu kami agar App Pintar Yuk! bisa digunakan oleh lebih banyak anak-anak dengan memberi Rate.\n\nKilik tombol Ok untuk memberi Rate di Play Store",
            "Mohon bantu kami agar App Pintar Yuk! bisa digunakan oleh lebih banyak anak-anak dengan memberi Rate.\n\nKilik tombol Ok untuk memberi Rate di Play Store",
            "Si kecil tersayang suka main app Pintar Yuk!, Bunda?\n\nMau beri kami rate di Playstore Bunda?"};
    private String[] rateMessagesEnglish = {"Please help us reach more children by giving us Rate and Review.\n\nClick OK button to rate on Play Store",
            "Please help us reach more children by giving us Rate and Review.\n\nClick OK button to rate on Play Store",
            "Please help us reach more children by giving us Rate and Review.\n\nClick OK button to rate on Play Store"};
    /**
     * Filled in initInfoPanel with the version name and credits. selectMenuTab(1) writes it into
     * helloLabel, which tab 3 overwrites with the debug text.
     */
    private String appInfoText = "";
    /**
     * Alternating question and answer strings, questions at even indices. create replaces both FAQ
     * arrays with a set chosen by platform code before faqLabels is sized from them.
     */
    private String[] faqIndonesian = {"1. Apakah keuntungan menggunakan versi Premium/Pro?",
            " - App tanpa iklan (offline/online).\n - Buka semua fitur Premium/Pro",
            "2. Bagaimana cara mengisi binatang di menu kebun binatang (Bonbin)?",
            "Binatang-binatang di bonbin merupakan bonus dari menu Belajar dan menu Bermain.\n\nBinatang Ekstra juga bisa ditambahkan ke Zoo. Binatang Ekstra bisa dibeli di menu Shop",
            "3. Bagaimanakah Score System di menu Belajar?",
            "+1 poin = Masuk menu Alfabet/Sukukata/Kalimat.\n\n+1 poin = Klik balon 5x di menu Alfabet.\n\n+1 poin = Klik 5x huruf/sukukata di menu Sukukata.\n\n+1-3 poin = Setiap Play.",
            "4. Bagaimana cara menghapus nilai game?",
            "Masuk ke menu Bermain lalu klik tombol 'Nilai'. Klik ikon X yang berada di sebelah kata \"Semua Nilai:\" lalu jawab passcode yang muncul dan klik tombol OK",
            "5. Bagaimana cara menghapus bonus?",
            "Masuk ke menu Zoo, klik tombol Settings lalu pilih bonus yang akan dihapus.",
            "6. Bagaimana cara mereset level di game?",
            "Masuk ke menu Zoo, klik tombol Settings lalu hapus bonus Game Kata/Huruf.",
            "7. Apakah pembelian dalam aplikasi (Premium/Pro, Buku Cerdas & Binatang Ekstra) bisa digunakan di smartphone lain?",
            "Bisa, selama menggunakan akun Google yang sama. Jadi tidak perlu membeli lagi"};
    private String[] faqEnglish = {"1. How to remove ads?",
            "Ads can be removed by purchasing Premium/Pro Package on Shop Menu",
            "2. How to delete animals on Zoo Menu?",
            "Go to Zoo menu, tap on Settings icon and choose animal to be removed.", "3. How to reset scores?",
            "Go to Games Menu, tap on Result, tap on 'X' icon.", "4. How does the score system work on Game Menu?",
            "+1 point = Everytime entering Alphabet/Syllables/Sentences Menu.\n\n+1 point = tap on ballon 5 times on Alphabet menu.\n\n+1 point = Tap syllables button on Syllables Menu.\n\n+1 - 3 points = everytime playing sentences on Menu Sentences."};
    /**
     * create writes one entry at random into mottoButton.
     */
    private String[] mottos = {"~ Rajin Pangkal Pandai ~", "~ Hemat Pangkal Kaya ~", "~ Buku adalah Jendela Ilmu ~",
            "~ Gantungkan Cita-citamu Setinggi Langit ~"};
    private boolean menuReady = false;
    /**
     * Seeded in create from isRemoteTestMode(). textContainer sets it true on touch down and false
     * on click. showInfoPanel reads it to decide whether debugTab gets t0.a_2.L() or t0.a_2.l().
     */
    private boolean showAdminPanel = false;
    /**
     * Extra x offsets past stageWidth; update picks one at random when it sends a cloud back to
     * the right.
     */
    private int[] starXPositions = {100, 130, 280, 410};
    /**
     * Cleared by showInfoPanel and showLanguagePanel. closeButton checks it first and then calls
     * hideGamesPanel.
     */
    private boolean gamesPanelShown = false;
    /**
     * Values 0, 1, 2 and 4 are distinct, so currentState comparisons never confuse two panels.
     * Value 3 is not used as a state.
     */
    private int stateMain = 0;
    private int stateInfo = 1;
    private int stateGames = 2;
    private int stateLanguage = 4;
    /**
     * Set to stateInfo or stateLanguage when a panel opens and back to stateMain when
     * closeButton's fade ends. update and the OK handler branch on it.
     */
    private int currentState = 0;
    private int counter = 0;
    /**
     * Set true in showDialog and false in navigateToScreen's stateGames and stateLanguage paths.
     * update moves dialogCloseButton beside dialogPanel only while it is true.
     */
    private boolean dialogOpen = false;
    /**
     * Copied from showDialog's argument so the OK handler knows whether to check the answer
     * counter before acting.
     */
    private boolean requiresAnswer = false;
    /**
     * Starts at -1 so the first selectMenuTab(1) passes the same-tab guard and also takes the
     * currentTab <= 0 path that sizes infoPanel.
     */
    private int currentTab = -1;
    /**
     * Action code that the OK handler passes to openLink. The rate and feedback buttons set 0 and
     * the update icon sets 4 before they call showDialog.
     */
    private int pendingAction = 0;
    /**
     * Counts taps on debugTab. The seventh tap calls enableDebugMode and resets it to 0, and
     * dialogCloseButton's handler also resets it.
     */
    private int clickCount = 0;
    /**
     * Shared guard for the tap handlers. A handler clears it on tap, and a Runnable at the end of
     * the resulting chain, openStore or fromMainActivity(actionEnableInput) sets it again.
     */
    private boolean inputEnabled = true;
    /**
     * Seeded in create from the stored show-console value, where any value other than "0" counts
     * as on. onScreenDisplayButton toggles it and stores "0" or "1".
     */
    private boolean onScreenDisplayOn = false;
    private String versionCode = "0";
    /**
     * 0 selects faqIndonesian and Indonesian styles; 1 selects faqEnglish and English styles.
     * setLanguage changes it, and hideLanguagePanel stores it.
     */
    private int languageIndex = 0;
    private f_2 bottomRow = new f_2();
    /**
     * Set in initInfoPanel when the remote version code is a positive number above the installed
     * one. It decides whether tab 1 lists updateButton and whether create adds updateIconButton.
     */
    private boolean updateAvailable = false;
    /**
     * Base64 text that create decodes and parses into referenceDate.
     */
    private String encodedDate = "MjAyMC0xMi0yNQ==";
    private boolean initialized = false;
    /**
     * FeatureCards collected as they are built; dispose calls releaseResources on each.
     */
    private Array<FeatureCard> mainButtons = new Array<>();
    /**
     * LockedLevelButtons collected as they are built; dispose calls clearState on each.
     */
    private Array<LockedLevelButton> tabButtons = new Array<>();
    /**
     * Start value of the answer counter. showDialog sets it 7 away from the correct sum and clamps
     * it, so the user has to adjust the counter before OK is accepted.
     */
    int initialAnswer = 10;
    /**
     * Screen ids passed from the tile handlers through transitionToScreen to openScreen, which
     * matches them with ==.
     */
    private int readingScreenId = 0;
    private int gameScreenId = 1;
    private int mathScreenId = 2;
    private int storyScreenId = 3;
    private int quickPlayScreenId = 4;
    private float elapsedTime = 0.0F;
    /**
     * Holds the dialog's header image. showDialog calls M0 on it before each H0, so only the
     * header of the current dialog type is added.
     */
    private z_2 headerGroup = new z_2();
    /**
     * Empty, so adEntries comes only from the remote games value. With no remote value, the split
     * yields a single empty entry, which buildAdRows skips.
     */
    private String baseAdList = "";
    private LearningGame adManager;
    private AdController adCallback;
    private ScreenNavigator ads;
    /**
     * Store page to open at the end of create. A negative value skips opening the store.
     */
    private final int initialStorePage;

    /**
     * Only stores the collaborators and the start page. Actors, sounds and the stage are built
     * later in create, which must run before any other method here.
     */
    public MenuScreen(LearningGame adManager, ScreenNavigator ads, AdController adCallback, int index) {
        this.adManager = adManager;
        this.adCallback = adCallback;
        this.ads = ads;
        initialStorePage = index;
    }

    /**
     * Runs q with the panel's L() and stageHeight, where showInfoPanel passes centred coordinates.
     * Returns true unconditionally, so closeButton's check never stops.
     */
    private boolean hideInfoPanel() {
        infoPanel.k(t0.a_2.G(t0.a_2.q(infoPanel.L(), stageHeight, 0.8F, n0.g_2.C), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                // Runs after the hide chain: restores banners for users who are not premium, marks
                // content and panel pending again, clears the info button's highlight and reopens
                // input.
                showBannerAds();
                infoContentTable.setPending(true);
                infoPanel.setPending(true);
                infoButton.setHighlighted(false);
                inputEnabled = true;
            }
        })));
        return true;
    }

    /**
     * Uses the same hide chain shape as hideInfoPanel, with the language change applied in the
     * Runnable after the panel leaves.
     */
    private boolean hideLanguagePanel() {
        languagePanel.k(t0.a_2.G(t0.a_2.q(languagePanel.L(), stageHeight, 0.8F, n0.g_2.C), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                showBannerAds();
                languageContent.setPending(true);
                languagePanel.setPending(true);
                // Compares the picked index as text with the stored language, case-insensitively.
                // For example, stored "0" with English picked gives "1" != "0", so the new code is
                // stored and buttons and FAQ are refreshed. An unchanged pick skips all three
                // calls.
                if (!String.valueOf(languageIndex).equalsIgnoreCase(adManager.remoteConfig.getUiLanguage())) {
                    // Stored before updateButtonLanguage because that method reads the UI language
                    // back through getRemoteConfig() to choose the translation index.
                    adManager.remoteConfig.setUiLanguage(languageCode(languageIndex));
                    updateButtonLanguage();
                    applyLanguage();
                }
                inputEnabled = true;
            }
        })));
        return true;
    }

    /**
     * Same hide chain shape as the other two panels. Its Runnable does not restore banners or
     * clear the highlight; it resets storeButton with X1(false).
     */
    private boolean hideGamesPanel() {
        gamesPanel.k(t0.a_2.G(t0.a_2.q(gamesPanel.L(), stageHeight, 0.8F, n0.g_2.C), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                storeButton.X1(false);
                gamesPanelContent.setPending(true);
                gamesPanel.setPending(true);
                inputEnabled = true;
            }
        })));
        return true;
    }

    /**
     * Dispatches an action code. 0 and 4 open the app's store listing, 0 also marks the app rated
     * when rating is available. 1 and any unlisted code open the social profile page, 9 goes
     * through the navigator with an app URI and a web fallback, 10 opens a chat link and 5 exits
     * the app.
     */
    private void openLink(int action) {
        if (action == 0) {
            // setRate(1) records the rating before the page opens. The rate button then gets a
            // scale-up, wait and shrink-to-zero chain.
            if (adCallback.isRateAvailable()) {
                adManager.remoteConfig.setRate(1);
                rateButton.k(t0.a_2.H(t0.a_2.D(1.0F, 1.1F, 0.3F, n0.g_2.R), t0.a_2.f(0.3F),
                        t0.a_2.D(0.0F, 0.0F, 0.4F, n0.g_2.w)));
            }
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.readingapp");
        } else if (action == 1) {
            Gdx.net.openURI("https://instagram.com/example_account");
            // Only code 1 logs an event; the fallback branch opens the same page without logging.
            ads.logEvent("instagram");
        } else if (action == 4) {
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.readingapp");
        } else if (action == 9) {
            ads.openFacebookPage("fb://page/1234567890",
                    "https://www.facebook.com/example-page/");
        } else if (action == 10) {
            Gdx.net.openURI("https://wa.me/+15550100?text=Hello Example Apps:\n");
        } else if (action == 5) {
            Gdx.app.exit();
        } else {
            Gdx.net.openURI("https://instagram.com/example_account");
        }
    }

    /**
     * Rebuilds the FAQ list from scratch with o() and adds one label per entry of the active
     * language's array. Call fillQuestionTexts first so the labels carry the right text.
     */
    private void layoutQuestionButtons() {
        infoContentTable.o();
        // The bound is the active array's length, not faqLabels.length, so spare labels are left
        // out. For example, on a platform other than 2, Indonesian has 14 entries and English 10,
        // so English shows labels 0 to 9 of 14.
        for (int i = 0; i < (languageIndex == 0 ? faqIndonesian.length : faqEnglish.length); i++) {
            // Even indices are questions and get v(5); odd indices are answers and get v(30). Both
            // rows share the same width of the panel's K() minus 120.
            if (i % 2 == 0) {
                infoContentTable.i1(faqLabels[i]).b(8).I(infoPanel.K() - 120.0F).v(5.0F).H().A();
            } else {
                infoContentTable.i1(faqLabels[i]).b(8).I(infoPanel.K() - 120.0F).H().v(30.0F).A();
            }
        }
    }

    /**
     * Maps 0 to "0" and 1 to "1". Any other index falls back to "0", so an out-of-range value
     * stores the first language.
     */
    private String languageCode(int language) {
        if (language == 0) {
            return "0";
        }
        if (language == 1) {
            return "1";
        }
        return "0";
    }

    /**
     * Writes each label's text from the array for languageIndex. Index i must be below
     * faqLabels.length, which holds because create sizes faqLabels to the longer array.
     */
    private void fillQuestionTexts() {
        for (int i = 0; i < (languageIndex == 0 ? faqIndonesian.length : faqEnglish.length); i++) {
            faqLabels[i].T0(languageIndex == 0 ? faqIndonesian[i] : faqEnglish[i]);
        }
    }

    /**
     * Refreshes FAQ text and layout and swaps quickPlayButton between its Indonesian and English
     * style. hideLanguagePanel calls it after storing the new language.
     */
    private void applyLanguage() {
        fillQuestionTexts();
        layoutQuestionButtons();
        if (languageIndex == 0) {
            quickPlayButton.Y1(menuSkin.getZooStyle());
        } else {
            quickPlayButton.Y1(menuSkin.getZooEnStyle());
        }
    }

    /**
     * Only updates the radio buttons, the flag and languageIndex; nothing is stored until
     * hideLanguagePanel. Values other than 0 and 1 leave all of them unchanged.
     */
    private void setLanguage(int language) {
        if (language == 0) {
            indonesianButton.X1(false);
            englishButton.X1(true);
            languageFlag.X1(false);
            languageIndex = 0;
        } else if (language == 1) {
            indonesianButton.X1(true);
            englishButton.X1(false);
            languageFlag.X1(true);
            languageIndex = 1;
        }
    }

    /**
     * Fills dialogContent for the given type, sets up the parent gate counter and brings in the
     * dialog. type is compared case-insensitively, and requiresAnswer picks between the layouts
     * with the math question and those without it.
     */
    private void showDialog(String type, String message, boolean requiresAnswer) {
        // Clears the previous dialog's rows before new ones are added, and hides banners while the
        // dialog is up.
        dialogContent.o();
        hideBannerAds();
        dialogPanel.setPending(false);
        dialogContent.setPending(false);
        this.requiresAnswer = requiresAnswer;
        // Callers may pass '#' as a line break; every '#' becomes a newline.
        messageLabel.T0(message.replaceAll("#", "\n"));
        // Parent gate: the answer must equal the shown sum before the link opens
        mathFactor = LearningGame.contentManager.randomInRange(3, 7);
        mathMultiplier = LearningGame.contentManager.randomInRange(2, 5);
        mathAddend = LearningGame.contentManager.randomInRange(2, 5);
        mathQuestionLabel.T0("(" + mathFactor + " x " + mathMultiplier + ") + " + mathAddend + " = ?");
        // Starting value for the counter: the sum plus 7, or minus 7 when the sum is 20 or more,
        // capped at 40. For example, (4 x 3) + 2 = 14 starts at 21, and (6 x 5) + 5 = 35 starts at
        // 28.
        int hint = mathFactor * mathMultiplier + mathAddend;
        if (hint >= 20) {
            hint -= 7;
        } else {
            hint += 7;
        }
        if (hint > 40) {
            hint = 40;
        }
        answerButton.f2(String.valueOf(hint < 0 ? 0 : hint));
        // initialAnswer repeats the same offset and also clamps below at 0. Its value is the one
        // the answer button ends up showing.
        int sum = mathFactor * mathMultiplier + mathAddend;
        initialAnswer = sum;
        initialAnswer = sum >= 20 ? sum - 7 : sum + 7;
        if (initialAnswer > 40) {
            initialAnswer = 40;
        }
        if (initialAnswer < 0) {
            initialAnswer = 0;
        }
        answerButton.f2(String.valueOf(initialAnswer));
        // Layouts with the math question. rateHeaderImage is used here and is only assigned in
        // initMenuButtons, so showDialog must not run before loadTitleParticles finishes.
        if (requiresAnswer) {
            if (type.equalsIgnoreCase("rate")) {
                headerGroup.M0();
                headerGroup.H0(rateHeader);
                dialogContent.K1(10.0F);
                dialogContent.i1(rateHeaderImage).n(rateHeaderImage.A()).A();
                messageLabel.O0(2);
                dialogContent.i1(messageLabel).v(0.0F).n(105.0F).I(300.0F);
                dialogContent.L1();
                dialogContent.i1(mathQuestionLabel).v(0.0F);
                dialogContent.L1();
                dialogContent.i1(answerGroup).v(15.0F);
            } else if (type.equalsIgnoreCase("facebook")) {
                headerGroup.M0();
                messageLabel.z0(400.0F);
                headerGroup.H0(defaultHeader);
                dialogContent.N1();
                messageLabel.J0();
                messageLabel.O0(1);
                dialogContent.i1(messageLabel).y(0.0F).n(100.0F).I(400.0F).v(0.0F).b(2);
                dialogContent.L1();
                dialogContent.i1(mathQuestionLabel).v(0.0F);
                dialogContent.L1();
                dialogContent.i1(answerGroup).v(0.0F);
            } else if (!type.equalsIgnoreCase("whatsapp") && type.equalsIgnoreCase("whatsappios")) {
                headerGroup.M0();
                headerGroup.H0(defaultHeader);
                dialogContent.K1(10.0F);
                messageLabel.O0(2);
                dialogContent.i1(messageLabel).v(0.0F).n(90.0F).I(360.0F);
                dialogContent.L1();
                dialogContent.i1(emailLabel).v(10.0F);
                dialogContent.L1();
                dialogContent.i1(copyNumberButton).v(0.0F);
            } else {
                headerGroup.M0();
                headerGroup.H0(defaultHeader);
                dialogContent.K1(10.0F);
                messageLabel.O0(2);
                dialogContent.i1(messageLabel).v(0.0F).n(90.0F).I(360.0F);
                dialogContent.L1();
                dialogContent.i1(mathQuestionLabel).v(10.0F);
                dialogContent.L1();
                dialogContent.i1(answerGroup).v(0.0F);
            }
            dialogContent.L1();
            // In the answer layouts OK always gets t0.a_2.L(). In the plain layouts, rate,
            // facebook, update and exit pass L(), whatsapp and games pass l(), and the final else
            // passes neither, so OK keeps the call from the last dialog.
            okButton.k(t0.a_2.L());
        } else if (type.equalsIgnoreCase("rate")) {
            headerGroup.M0();
            headerGroup.H0(rateHeader);
            messageLabel.z0(350.0F);
            dialogContent.K1(10.0F);
            dialogContent.N1();
            dialogContent.i1(rateHeaderImage).n(rateHeaderImage.A()).y(10.0F).A();
            messageLabel.O0(1);
            dialogContent.i1(messageLabel).v(0.0F).n(130.0F).I(350.0F).v(0.0F);
            dialogContent.L1();
            okButton.k(t0.a_2.L());
        } else if (type.equalsIgnoreCase("facebook")) {
            headerGroup.M0();
            headerGroup.H0(defaultHeader);
            dialogContent.K1(30.0F);
            messageLabel.z0(350.0F);
            dialogContent.N1();
            messageLabel.O0(1);
            dialogContent.i1(messageLabel).v(0.0F).n(130.0F).I(350.0F).v(0.0F);
            dialogContent.L1();
            okButton.k(t0.a_2.L());
        } else if (type.equalsIgnoreCase("whatsapp")) {
            headerGroup.M0();
            headerGroup.H0(defaultHeader);
            dialogContent.K1(10.0F);
            messageLabel.O0(2);
            dialogContent.i1(messageLabel).v(10.0F).n(90.0F).I(360.0F);
            dialogContent.L1();
            dialogContent.i1(emailLabel).v(10.0F);
            dialogContent.L1();
            dialogContent.i1(copyNumberButton).v(0.0F);
            dialogContent.L1();
            okButton.k(t0.a_2.l());
        } else if (type.equalsIgnoreCase("games")) {
            dialogContent.N1();
            headerGroup.M0();
            headerGroup.H0(gamesHeader);
            dialogContent.K1(10.0F);
            // Adds one row per entry, as built by buildAdRows. adEntries is set in initMenuButtons
            // before any dialog can open.
            if (adEntries != null) {
                for (int i = 0; i < adEntries.length; i++) {
                    dialogContent.i1(adRows[i]).v(10.0F).A();
                }
            }
            okButton.k(t0.a_2.l());
        } else if (type.equalsIgnoreCase("update") || type.equalsIgnoreCase("exit")) {
            headerGroup.M0();
            headerGroup.H0(type.equalsIgnoreCase("update") ? updateHeader : defaultHeader);
            dialogContent.N1();
            messageLabel.z0(350.0F);
            dialogContent.K1(30.0F);
            messageLabel.O0(1);
            dialogContent.i1(messageLabel).v(0.0F).n(100.0F).I(350.0F).v(30.0F);
            dialogContent.L1();
            okButton.k(t0.a_2.L());
        } else {
            headerGroup.M0();
            headerGroup.H0(rateHeader);
            dialogContent.K1(10.0F);
            messageLabel.O0(1);
            dialogContent.i1(messageLabel).v(20.0F).n(195.0F).I(300.0F);
            dialogContent.L1();
        }
        // Calls G0 on the overlay, panel and close button, and sets dialogOpen so update keeps
        // dialogCloseButton beside the panel.
        darkOverlay.G0();
        dialogPanel.G0();
        dialogCloseButton.G0();
        dialogOpen = true;
        n_2 scale = t0.a_2.B(1.0F, 1.0F);
        // Centres the panel on the stage. With a stage width of 800 and the panel's K() of 500, x
        // is 400 - 250 = 150.
        float x = stageWidth / 2.0F - dialogPanel.K() / 2.0F;
        float y = stageHeight / 2.0F - dialogPanel.A() / 2.0F;
        adCallback.getPurchaseManager().isPremium(adManager.getPlatformCode());
        // The chain ends in a Runnable that reopens input. Callers clear inputEnabled before they
        // reach showDialog.
        dialogPanel.k(t0.a_2.H(scale, t0.a_2.q(x, y, 0.8F, n0.g_2.C), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                inputEnabled = true;
            }
        })));
    }

    /**
     * Opens the info panel over darkOverlay, which infoButton's handler has already faded.
     * Clearing gamesPanelShown and miniGameMode makes closeButton pick hideInfoPanel.
     */
    private boolean showInfoPanel() {
        infoContentTable.setPending(false);
        infoPanel.setPending(false);
        hideBannerAds();
        // debugTab gets t0.a_2.L() only when showAdminPanel is set, which is seeded by remote test
        // mode or a held touch on textContainer, and that case logs an event.
        if (showAdminPanel) {
            debugTab.k(t0.a_2.L());
            ads.logEvent("adminPanelShown");
        } else {
            debugTab.k(t0.a_2.l());
        }
        gamesPanelShown = false;
        miniGameMode = false;
        currentState = stateInfo;
        // The y is the centred value lowered by 40 for users who are not premium. For example, a
        // stage height of 480 and the panel's A() of 280 give 100, or 60 when not premium.
        infoPanel.k(t0.a_2.H(t0.a_2.B(1.0F, 1.0F),
                t0.a_2.q(stageWidth / 2.0F - infoPanel.K() / 2.0F,
                        stageHeight / 2.0F - infoPanel.A() / 2.0F
                                - (!adCallback.getPurchaseManager().isPremium(adManager.getPlatformCode()) ? 40 : 0),
                        0.8F, n0.g_2.C),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        inputEnabled = true;
                    }
                })));
        return true;
    }

    /**
     * Hides banners, asks the store to show the given page and reopens input at once. It is called
     * by storeButton with page 0, by create with initialStorePage and by fromMainActivity.
     */
    private boolean openStore(int page) {
        System.out.println("thread id2: " + Thread.currentThread().getId());
        hideBannerAds();
        store.showStore(page);
        inputEnabled = true;
        return true;
    }

    /**
     * Mirrors showInfoPanel for the language panel. It sets miniGameMode so closeButton picks
     * hideLanguagePanel, and lowers the panel by 30 instead of 40 for users who are not premium.
     */
    private boolean showLanguagePanel() {
        languageContent.setPending(false);
        languagePanel.setPending(false);
        hideBannerAds();
        gamesPanelShown = false;
        miniGameMode = true;
        currentState = stateLanguage;
        languagePanel.k(t0.a_2.H(t0.a_2.B(1.0F, 1.0F),
                t0.a_2.q(stageWidth / 2.0F - languagePanel.K() / 2.0F,
                        stageHeight / 2.0F - languagePanel.A() / 2.0F
                                - (!adCallback.getPurchaseManager().isPremium(adManager.getPlatformCode()) ? 30 : 0),
                        0.8F, n0.g_2.C),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        inputEnabled = true;
                    }
                })));
        return true;
    }

    /**
     * Hides the banner unconditionally; showBannerAds is the counterpart with the premium and
     * loaded checks.
     */
    private void hideBannerAds() {
        ads.hideBannerAd();
    }

    /**
     * Turns each "title*description*key" entry into a row with header, icon, texts and an open
     * button, and sets the count badge. Each entry needs at least three '*'-separated fields or
     * indexing parts[2] throws.
     */
    private void buildAdRows() {
        String[] entries = this.adEntries;
        adImages = new g_2[entries.length];
        adTitleLabels = new j_2[entries.length];
        adHeaderLabels = new j_2[entries.length];
        adDescriptionLabels = new j_2[entries.length];
        adTargetUrls = new String[entries.length];
        adOpenButtons = new h_2[entries.length];
        adTextGroups = new z_2[entries.length];
        adRows = new s_2[entries.length];
        adLinks = new String[entries.length];
        // Rows are built only when the first entry is longer than one character. The empty split
        // produced when no games list exists gives [""], so no rows are built and countLabel stays
        // "0".
        if (entries != null && entries[0].length() > 1) {
            for (int i = 0; i < adEntries.length; i++) {
                String[] parts = adEntries[i].split("\\*");
                adTitleLabels[i] = new j_2(parts[0], menuSkin.getFont12Style());
                adTitleLabels[i].O0(8);
                adHeaderLabels[i] = new j_2("ADVERTISEMENT", menuSkin.getFont12Style());
                adHeaderLabels[i].O0(8);
                adDescriptionLabels[i] = new j_2(parts[1], menuSkin.getHintStyle());
                adDescriptionLabels[i].O0(8);
                adTargetUrls[i] = new String(parts[2]);
                // The third field is used both as the URL the open button opens and as the key for
                // the icon lookup in menuSkin.
                adImages[i] = new g_2(menuSkin.getGameIcon(parts[2]));
                adOpenButtons[i] = new h_2(menuSkin.getInstallButtonStyle());
                // Copied into a final local so each listener opens the URL for its own row instead
                // of reading the loop variable.
                final int index = i;
                adOpenButtons[i].m(new v0.d_2() {
                    @Override
                    public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                        Gdx.net.openURI(adTargetUrls[index]);
                        super.k(event, x, y, pointer, button);
                    }
                });
                adTextGroups[i] = new z_2();
                adTextGroups[i].H0(adTitleLabels[i]);
                adTextGroups[i].H0(adDescriptionLabels[i]);
                adTextGroups[i].h1(8);
                adTextGroups[i].i1();
                adRows[i] = new s_2();
                adRows[i].M1(menuSkin.getSsGamesBg(i));
                adRows[i].i1(adHeaderLabels[i]).I(150.0F).r(5.0F).f(3).b(8).A();
                adRows[i].i1(adImages[i]).r(5.0F);
                adRows[i].i1(adTextGroups[i]).I(220.0F).r(5.0F);
                adRows[i].i1(adOpenButtons[i]).H().r(5.0F);
            }
            // For example, two entries set the label to "2". countLabel is built in
            // loadTitleParticles before initMenuButtons calls this method.
            countLabel.T0(String.valueOf(adEntries.length));
        }
        // When no rows were built, the label and badge both get t0.a_2.l().
        if (countLabel.M0().toString().equalsIgnoreCase("0")) {
            countLabel.k(t0.a_2.l());
            countBadge.k(t0.a_2.l());
        }
    }

    /**
     * Rebuilds the info panel for tab 1 (about), 2 (FAQ) or 3 (debug), sets the tab toggles and
     * places the three tabs. Choosing the current tab returns at once, and any other number only
     * clears the panel.
     */
    private void selectMenuTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        infoPanel.o();
        infoContentTable.o();
        infoContentTable.N1();
        infoContentTable.K1(20.0F);
        infoContentTable.H1(20.0F);
        inputEnabled = true;
        // Runs only before the first tab is chosen, when currentTab is -1. It sizes the panel to
        // 502 by 280 and parks it at x centred, y = stageHeight.
        if (currentTab <= 0) {
            infoPanel.v0(502.0F, 280.0F);
            infoPanel.q0(stageWidth / 2.0F - infoPanel.K() / 2.0F, stageHeight);
        }
        if (tab == 1) {
            currentTab = 1;
            debugTab.X1(true);
            faqTab.X1(true);
            aboutTab.X1(false);
            debugTab.G0();
            faqTab.G0();
            infoPanel.G0();
            aboutTab.G0();
            // Each tab gives the shared scroll pane its own knob and track drawables, yellow for
            // tab 1, blue for 2 and pink for 3.
            scrollPanel.u1().f = adManager.getSkin().getDrawable("knobYellow");
            scrollPanel.u1().e = adManager.getSkin().getDrawable("scrollYellow");
            infoPanel.M1(menuSkin.getTabContentOne());
            // helloLabel is shared with tab 3, which overwrites it with debug text; writing
            // appInfoText here restores the about text.
            helloLabel.T0(appInfoText);
            infoContentTable.i1(helloLabel).I(infoPanel.K() - 120.0F).H().A();
            if (updateAvailable) infoContentTable.i1(updateButton).A();
            // The contact text and copy row appear only when a contact number was found in
            // initInfoPanel.
            if (!whatsappNumber.equalsIgnoreCase("")) {
                infoContentTable.i1(infoLabel).I(infoPanel.K() - 120.0F).H().y(20.0F).v(0.0F).A();
                infoContentTable.i1(copyButtonsGroup).I(infoPanel.K() - 120.0F).H().y(20.0F).v(0.0F).A();
            }
            if (adManager.getPlatformCode() != 2) {
                infoContentTable.i1(privacyPolicyLabel).I(privacyPolicyLabel.K()).b(8).H().y(20.0F).v(0.0F).A();
            }
            infoPanel.K1(0.0F);
            infoPanel.i1(scrollPanel).I(infoPanel.K() - 75.0F).n(infoPanel.A() - 60.0F);
            infoPanel.L1();
            // aboutTab's x is the panel's L() plus 38, and each later tab steps right by 0.9 of
            // its own K(). With L() of 149 and tabs 100 wide, this gives 187, 277 and 367.
            aboutTab.q0(infoPanel.L() + 38.0F, infoPanel.N() + infoPanel.A() - 13.0F);
            faqTab.q0(aboutTab.L() + faqTab.K() * 0.9F, aboutTab.N());
            debugTab.q0(faqTab.L() + debugTab.K() * 0.9F, aboutTab.N());
        }
        if (tab == 2) {
            currentTab = 2;
            debugTab.X1(true);
            faqTab.X1(false);
            aboutTab.X1(true);
            debugTab.G0();
            aboutTab.G0();
            infoPanel.G0();
            faqTab.G0();
            scrollPanel.u1().f = adManager.getSkin().getDrawable("knobBlue");
            scrollPanel.u1().e = adManager.getSkin().getDrawable("scrollBlue");
            infoPanel.M1(menuSkin.getTabContentTwo());
            infoPanel.K1(0.0F);
            infoPanel.i1(scrollPanel).I(infoPanel.K() - 75.0F).n(infoPanel.A() - 60.0F);
            infoPanel.L1();
            // FAQ text is refilled and laid out on each visit to this tab, so it reflects the
            // current languageIndex.
            fillQuestionTexts();
            layoutQuestionButtons();
            aboutTab.q0(infoPanel.L() + 38.0F, infoPanel.N() + infoPanel.A() - 13.0F);
            faqTab.q0(aboutTab.L() + faqTab.K() * 0.9F, aboutTab.N());
            debugTab.q0(faqTab.L() + debugTab.K() * 0.9F, aboutTab.N());
        }
        if (tab == 3) {
            currentTab = 3;
            // Tab 3 gives the content table a fixed 510 by 250 size; update rewrites helloLabel on
            // every frame while this tab is current.
            infoContentTable.v0(510.0F, 250.0F);
            faqTab.X1(true);
            aboutTab.X1(true);
            debugTab.X1(false);
            aboutTab.G0();
            faqTab.G0();
            infoPanel.G0();
            debugTab.G0();
            scrollPanel.u1().f = adManager.getSkin().getDrawable("knobPink");
            scrollPanel.u1().e = adManager.getSkin().getDrawable("scrollPink");
            infoPanel.M1(menuSkin.getTabContentThree());
            infoPanel.K1(0.0F);
            infoPanel.i1(scrollPanel).I(infoPanel.K() - 75.0F).n(infoPanel.A() - 60.0F);
            infoPanel.L1();
            infoContentTable.i1(helloLabel).I(infoPanel.K() - 120.0F).H().A();
            infoContentTable.i1(onScreenDisplayButton).I(infoPanel.K() - 130.0F).y(10.0F).A();
            // The reset-free-access button is listed only in remote test mode.
            if (adManager.isRemoteTestMode()) {
                infoContentTable.i1(resetAccessButton).I(resetAccessButton.K()).y(20.0F).p().A();
            }
            aboutTab.q0(infoPanel.L() + 38.0F, infoPanel.N() + infoPanel.A() - 12.0F);
            faqTab.q0(aboutTab.L() + faqTab.K() * 0.9F, aboutTab.N());
            debugTab.q0(faqTab.L() + debugTab.K() * 0.9F, aboutTab.N());
        }
    }

    /**
     * Tile titles are shown only in English. The info and language card labels are translated with
     * index 1 when the stored language is "0" and 0 otherwise, then title-cased.
     */
    private void updateButtonLanguage() {
        boolean english = languageIndex != 0;
        readingButton.setTitleVisible(english);
        gameButton.setTitleVisible(english);
        storyButton.setTitleVisible(english);
        mathButton.setTitleVisible(english);
        infoButton.setLabelText(LearningGame.contentManager.toTitleCaseWords(adManager.getAudioHelper().translate(infoButton.getFeatureName(),
                adManager.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0)));
        languageButton.setLabelText(LearningGame.contentManager.toTitleCaseWords(adManager.getAudioHelper().translate(languageButton.getFeatureName(),
                adManager.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0)));
    }

    /**
     * Starts both wipe boxes at zero height, one at y = stageHeight and one at y = 0, and gives
     * each an O step over 0.5 with stageHeight / 2 in opposite signs.
     */
    private void transitionToScreen(int screen) {
        wipeTop.v0(stageWidth, 0.0F);
        wipeTop.q0(0.0F, stageHeight);
        wipeBottom.v0(stageWidth, 0.0F);
        wipeBottom.q0(0.0F, 0.0F);
        wipeTop.k(t0.a_2.O(stageWidth, -stageHeight / 2.0F, 0.5F, n0.g_2.o));
        // Only the bottom box's chain carries the Runnable, so openScreen runs once per
        // transition, after an extra 0.3 wait.
        wipeBottom.k(t0.a_2.H(t0.a_2.O(stageWidth, stageHeight / 2.0F, 0.5F, n0.g_2.o), t0.a_2.f(0.3F),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        openScreen(screen);
                    }
                })));
    }

    /**
     * Premium users always get the banner hidden. Others get it shown only if it has loaded;
     * otherwise nothing changes.
     */
    private void showBannerAds() {
        if (adCallback.getPurchaseManager().isPremium(adManager.getPlatformCode())) {
            ads.hideBannerAd();
        } else if (ads.isBannerAdLoaded()) {
            ads.showBannerAd();
        }
    }

    /**
     * Builds the games list, the message dialog and its answer counter. It is called last from
     * loadTitleParticles because buildAdRows needs countLabel and countBadge, built earlier there.
     */
    private void initMenuButtons() {
        // The remote games value is appended to baseAdList without a separator, then the result is
        // split on '#'.
        if (!ads.getGamesValue().equalsIgnoreCase("")) {
            adEntries = (baseAdList + ads.getGamesValue()).split("#");
        } else {
            adEntries = baseAdList.split("#");
        }
        Gdx.app.log("IAB", "Menu: obsolete " + ads.getRemoteValue("obsolete"));
        Gdx.app.log("IAB", "Menu: getTurnOnAdDelay " + ads.getRemoteValue("getTurnOnAdDelay"));
        dialogContent = new DeferredActor();
        rateHeader = new g_2(menuSkin.getRateTitle());
        updateHeader = new g_2(menuSkin.getUpdateTitle());
        gamesHeader = new g_2(menuSkin.getMoreGames());
        defaultHeader = new g_2(menuSkin.getNoTitle());
        // Starts the header with rateHeader; showDialog replaces it on each open.
        headerGroup.H0(rateHeader);
        buildAdRows();
        messageLabel = new j_2("Message", menuSkin.getFont16HintStyle());
        messageLabel.O0(2);
        messageLabel.V0(true);
        messageLabel.h0(Y.b_2.i);
        rateHeaderImage = new g_2(menuSkin.getRate());
        rateHeaderImage.m0(1);
        // Seeds the operands, but showDialog draws new ones on each open, so these seeds are not
        // what a user is asked.
        mathFactor = LearningGame.contentManager.randomInRange(2, 4);
        mathMultiplier = LearningGame.contentManager.randomInRange(2, 4);
        mathAddend = LearningGame.contentManager.randomInRange(1, 3);
        mathQuestionLabel = new j_2("(4 x 3) + 1 = ?", menuSkin.getFont16HintStyle());
        mathQuestionLabel.O0(1);
        mathQuestionLabel.h0(Y.b_2.i);
        okButton = new g_2(menuSkin.getIya());
        okButton.m0(1);
        okButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // A tap while input is off is passed to the base listener and nothing else
                // happens.
                if (!inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                inputEnabled = false;
                clickSound.play();
                okButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.8F, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                // Answer check: compares the live counter text as an integer with
                                // the sum. For example, for (4 x 3) + 2 with the counter at 21,
                                // seven minus taps bring it to 14 and OK is accepted, while a
                                // wrong number just reopens input.
                                if (requiresAnswer) {
                                    if (mathFactor * mathMultiplier + mathAddend
                                            != Integer.parseInt(answerButton.d2().toString())) {
                                        inputEnabled = true;
                                        return;
                                    }
                                    // Only from stateMain does an accepted answer close the dialog
                                    // and go on to openLink. From another state it calls
                                    // navigateToScreen(currentState) and returns before the link.
                                    if (currentState != stateMain) {
                                        navigateToScreen(currentState);
                                        return;
                                    }
                                    navigateToScreen(stateMain);
                                } else if (!keepDialogOpen) {
                                    System.out.println("asdas22");
                                    if (currentState != stateMain) {
                                        return;
                                    }
                                    System.out.println("asdas22222");
                                    navigateToScreen(stateMain);
                                }
                                // Runs for accepted answers from stateMain, for plain dialogs from
                                // stateMain and whenever keepDialogOpen is true.
                                openLink(pendingAction);
                            }
                        })));
                super.k(event, x, y, pointer, button);
            }
        });
        dialogCloseButton = new g_2(menuSkin.getCloseButton());
        dialogCloseButton.m0(1);
        dialogCloseButton.q0(stageWidth, stageHeight);
        dialogCloseButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Only pointer values of 0 or less act. Closing resets the debug tap counter and
                // returns to the panel or menu recorded in currentState.
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    dialogCloseButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.8F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    clickCount = 0;
                                    navigateToScreen(currentState);
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // The dialog is parked at x centred, y = stageHeight + 10, the same point navigateToScreen
        // passes when it closes the dialog.
        dialogPanel = new DeferredActor();
        dialogPanel.M1(menuSkin.getDialog());
        dialogPanel.v0(500.0F, 320.0F);
        dialogPanel.K1(0.0F);
        dialogPanel.H1(0.0F);
        dialogPanel.b1(true);
        dialogPanel.m0(4);
        dialogPanel.q0(stageWidth / 2.0F - dialogPanel.K() / 2.0F, stageHeight + 10.0F);
        dialogPanel.t0(0.0F);
        dialogPanel.b1(true);
        dialogPanel.m0(4);
        dialogPanel.q0(stageWidth / 2.0F - dialogPanel.K() / 2.0F, stageHeight + 10.0F);
        dialogScrollPane = new m_2(dialogContent, menuSkin.getWindowStyle());
        dialogScrollPane.D1(true);
        dialogScrollPane.B1(false);
        dialogScrollPane.K1(true);
        dialogScrollPane.C1(false);
        dialogScrollPane.E1(false, true);
        dialogScrollPane.L1(false);
        // The answer counter is a minus button, a number button and a plus button. Each side
        // button changes the number by one and plays the cluck sound.
        minusButton = new t_2("", menuSkin.getCode01Style());
        minusButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Stops at 1: a tap when the number is 1 or less only reaches the base listener.
                if (Integer.parseInt(answerButton.d2().toString()) <= 1) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                cluckSound.play();
                answerButton.f2(String.valueOf(Integer.parseInt(answerButton.d2().toString()) - 1));
                super.k(event, x, y, pointer, button);
            }
        });
        answerButton = new t_2("7", menuSkin.getCode02Style());
        plusButton = new t_2("", menuSkin.getCode03Style());
        plusButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Stops at 40, the same cap showDialog puts on the starting value.
                if (Integer.parseInt(answerButton.d2().toString()) >= 40) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                cluckSound.play();
                answerButton.f2(String.valueOf(Integer.parseInt(answerButton.d2().toString()) + 1));
                super.k(event, x, y, pointer, button);
            }
        });
        answerGroup = new f_2();
        answerGroup.H0(minusButton);
        answerGroup.H0(answerButton);
        answerGroup.H0(plusButton);
        // Final dialog layout: header, a 480 by 190 scroll pane holding dialogContent, then the OK
        // button.
        dialogPanel.N1();
        dialogPanel.i1(headerGroup).v(14.0F).H().A();
        dialogPanel.i1(dialogScrollPane).n(190.0F).I(480.0F).H().v(15.0F).A();
        dialogPanel.i1(okButton).v(0.0F);
        dialogPanel.setPending(true);
        dialogContent.setPending(true);
    }

    /**
     * Assigned in initMenuButtons and used by showDialog's rate layouts.
     */
    private g_2 rateHeaderImage;

    /**
     * Builds the about, contact and credit labels, the FAQ labels and the tabbed info panel, then
     * selects tab 1. faqLabels must already be allocated, which create does before
     * loadTitleParticles.
     */
    private void initInfoPanel() {
        // Platform code 1 takes the version name from adCallback; other platforms use
        // LearningGame.versionName.
        appInfoText = new StringBuilder().append("Pintar Yuk! ")
                .append(adManager.getPlatformCode() == 1 ? adCallback.getVersionName() : LearningGame.versionName)
                .append("\n\n(c) 2015 - 2024 Example Apps\n\nInstagram: @example_account\n\nWhatsapp: +1 555 0100\n\nPatterned background images created by freepik (freepik.com)\nFruits and Animals images created by example_illustrator (freepik.com)\n\nExample Apps mengucapkan terimakasih kepada Kemenparekraf RI yang telah membantu pengembangan aplikasi Pintar Yuk!.")
                .toString();
        helloLabel = new j_2("Hello", menuSkin.getFont14Style());
        helloLabel.V0(true);
        helloLabel.O0(8);
        helloLabel.h0(Y.b_2.i);
        updateButton = new h_2(menuSkin.getUpdateButtonStyle());
        updateButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.readingapp");
                super.k(event, x, y, pointer, button);
            }
        });
        updateButton.X1(true);
        int updateVersionCode;
        // An empty or non-numeric remote code becomes 0, and 0 never marks an update. For example,
        // "57" against an installed 55 sets updateAvailable, while "abc" does not.
        if (!ads.getNewVersionCode().equalsIgnoreCase("")) {
            try {
                updateVersionCode = Integer.parseInt(ads.getNewVersionCode());
            } catch (Exception e) {
                updateVersionCode = 0;
            }
        } else {
            updateVersionCode = 0;
        }
        if (updateVersionCode > 0 && updateVersionCode > adCallback.getVersionCode()) {
            updateAvailable = true;
        }
        // An empty contact number becomes "", and selectMenuTab(1) then leaves out the contact
        // rows.
        if (!adManager.getContactNumber().equalsIgnoreCase("")) {
            whatsappNumber = adManager.getContactNumber();
        } else {
            whatsappNumber = "";
        }
        infoLabel = new j_2("Kami sangat perlukan saran dan masukan dari Ayah dan Bunda. Kirimkan saran dan masukan ke nomor Whatsapp:",
                menuSkin.getFont14Style());
        infoLabel.V0(true);
        infoLabel.O0(8);
        infoLabel.h0(Y.b_2.i);
        emailLabel = new j_2("contact@mail.example", menuSkin.getFont16Style());
        emailLabel.h0(Y.b_2.i);
        copyNumberButton = new t_2("COPY NUMBER", menuSkin.getCopyTextStyle());
        copyNumberButton.m0(1);
        // Touch down tints emailLabel and the click restores it, both only when input is on. The
        // click also copies the number to the clipboard.
        copyNumberButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                if (!inputEnabled) {
                    return super.i(event, x, y, pointer, button);
                }
                emailLabel.h0(Y.b_2.s);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (!inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                cluckSound.play();
                Gdx.app.getClipboard().setContents("+15550100");
                emailLabel.h0(Y.b_2.i);
                super.k(event, x, y, pointer, button);
            }
        });
        copyButtonsGroup = new f_2();
        copyButtonsGroup.H0(emailLabel);
        copyButtonsGroup.H0(copyNumberButton);
        soundtrackLabel = new j_2("Soundtrack:", menuSkin.getFont14Style());
        soundtrackLabel.V0(true);
        soundtrackLabel.O0(8);
        soundtrackLabel.h0(Y.b_2.i);
        bonusSfxLabel = new j_2("Bonus SFX created by", menuSkin.getFont14Style());
        bonusSfxLabel.V0(true);
        bonusSfxLabel.O0(8);
        bonusSfxLabel.h0(Y.b_2.i);
        privacyPolicyLabelAlt = new j_2("Privacy Policy", menuSkin.getFont14Style());
        privacyPolicyLabelAlt.V0(true);
        privacyPolicyLabelAlt.O0(8);
        privacyPolicyLabelAlt.h0(Y.b_2.i);
        privacyPolicyLabel = new j_2("Privacy Policy", menuSkin.getFont14Style());
        privacyPolicyLabel.V0(true);
        privacyPolicyLabel.O0(8);
        privacyPolicyLabel.h0(Y.b_2.l);
        // Privacy policy and music credit links are attached only when the platform code is not 2.
        // The sound credit link is attached on all platforms.
        if (adManager.getPlatformCode() != 2) {
            privacyPolicyLabel.m(new v0.d_2() {
                @Override
                public void l(s0.f_2 event, float x, float y) {
                    Gdx.net.openURI("https://sites.google.com/view/example-apps/privacy-policy");
                }
            });
        }
        musicCreditLabel = new j_2("Children Happy Music by\nExample Composer", menuSkin.getFont14Style());
        musicCreditLabel.V0(true);
        musicCreditLabel.O0(8);
        musicCreditLabel.h0(Y.b_2.l);
        if (adManager.getPlatformCode() != 2) {
            musicCreditLabel.m(new v0.d_2() {
                @Override
                public void l(s0.f_2 event, float x, float y) {
                    Gdx.net.openURI("https://pixabay.com/users/example-composer/?tab=audio");
                }
            });
        }
        sfxCreditLabel = new j_2("example_sound_artist", menuSkin.getFont14Style());
        sfxCreditLabel.V0(true);
        sfxCreditLabel.O0(8);
        sfxCreditLabel.h0(Y.b_2.l);
        sfxCreditLabel.m(new v0.d_2() {
            @Override
            public void l(s0.f_2 event, float x, float y) {
                Gdx.net.openURI("http://freesound.org/people/example_sound_artist/sounds/000000/");
            }
        });
        // Even labels (questions) use the FAQ style and a fixed hex tint; odd labels (answers) use
        // the 12-point style. All of them get O0(8) and V0(true).
        for (int i = 0; i < faqLabels.length; i++) {
            if (i % 2 == 0) {
                faqLabels[i] = new j_2("", menuSkin.getFaqStyle());
                faqLabels[i].h0(AudioBookManager.parseHexColor("e5dbc3", 1.0F));
            } else {
                faqLabels[i] = new j_2("", menuSkin.getFont12Style());
            }
            faqLabels[i].O0(8);
            faqLabels[i].V0(true);
        }
        infoPanel = new DeferredActor();
        infoPanel.b1(true);
        infoPanel.m0(4);
        infoContentTable = new DeferredActor();
        aboutTab = new h_2(menuSkin.getTab1Style());
        aboutTab.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                selectMenuTab(1);
                super.k(event, x, y, pointer, button);
            }
        });
        faqTab = new h_2(menuSkin.getTab2Style());
        faqTab.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                selectMenuTab(2);
                super.k(event, x, y, pointer, button);
            }
        });
        debugTab = new h_2(menuSkin.getTab3Style());
        // Each tap selects tab 3 and counts toward seven. The seventh consecutive tap plays the
        // click and calls enableDebugMode.
        debugTab.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                selectMenuTab(3);
                clickCount++;
                if (clickCount >= 7) {
                    clickSound.play();
                    adManager.enableDebugMode();
                    clickCount = 0;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // The group adds the tabs and the panel in the order debugTab, faqTab, infoPanel,
        // aboutTab.
        infoGroup = new e_2();
        infoGroup.H0(debugTab);
        infoGroup.H0(faqTab);
        infoGroup.H0(infoPanel);
        infoGroup.H0(aboutTab);
        // The scroll pane must exist before selectMenuTab(1), which adds it to infoPanel.
        scrollPanel = new m_2(infoContentTable, menuSkin.getWindowStyle());
        scrollPanel.D1(true);
        scrollPanel.B1(false);
        scrollPanel.K1(true);
        scrollPanel.C1(false);
        scrollPanel.E1(false, true);
        scrollPanel.L1(false);
        selectMenuTab(1);
        infoContentTable.setPending(true);
        infoPanel.setPending(true);
        infoPanel.setPending(true);
    }

    /**
     * Builds the language panel with a flag and two radio buttons and sets the radios from the
     * stored language. menuSkin and stageWidth must already be set.
     */
    private void initLanguageMenu() {
        languageContent = new DeferredActor();
        languagePanel = new DeferredActor();
        languageFlag = new h_2(menuSkin.getUiLanguageStyle());
        if (languageIndex == 0) {
            languageFlag.X1(false);
        } else {
            languageFlag.X1(true);
        }
        bahasaLabel = new j_2("Bahasa Indonesia", menuSkin.getFont12Style());
        bahasaLabel.O0(8);
        englishLabel = new j_2("English", menuSkin.getFont12Style());
        englishLabel.O0(8);
        indonesianButton = new h_2(menuSkin.getRadioButtonStyle());
        indonesianButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                indonesianButton.S1();
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // The tap acts only on a disabled box, which in this skin is the language not
                // chosen.
                if (!indonesianButton.S1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                setLanguage(0);
                super.k(event, x, y, pointer, button);
            }
        });
        // Both radios start with X1(true), and setLanguage then gives the chosen one X1(false). A
        // stored language other than 0 or 1 leaves both as they are.
        indonesianButton.X1(true);
        englishButton = new h_2(menuSkin.getRadioButtonStyle());
        englishButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                englishButton.S1();
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (!englishButton.S1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                setLanguage(1);
                super.k(event, x, y, pointer, button);
            }
        });
        englishButton.X1(true);
        languagePanel.o();
        languageContent.o();
        languageContent.N1();
        languagePanel.v0(543.0F, 320.0F);
        languagePanel.b1(true);
        languagePanel.m0(1);
        languageContent.i1(languageFlag).f(2).v(20.0F).y(30.0F).A();
        languageContent.i1(bahasaLabel).b(8).v(14.0F);
        languageContent.i1(indonesianButton).b(16).v(14.0F).A();
        languageContent.i1(englishLabel).b(8).v(10.0F);
        languageContent.i1(englishButton).b(16).v(10.0F).A();
        languageScrollPane = new m_2(languageContent, menuSkin.getWindowStyle());
        languageScrollPane.D1(true);
        languageScrollPane.B1(false);
        languageScrollPane.K1(true);
        languageScrollPane.C1(false);
        languageScrollPane.E1(false, true);
        languageScrollPane.L1(false);
        languagePanel.q0(stageWidth / 2.0F - languagePanel.K() / 2.0F, stageHeight);
        languageScrollPane.u1().f = adManager.getSkin().getDrawable("knobBlue");
        languagePanel.M1(menuSkin.getSettingsPanel());
        languagePanel.i1(languageScrollPane).n(languagePanel.A() - 120.0F).I(languagePanel.K() - 80.0F).y(10.0F).A();
        languageContent.setPending(true);
        languagePanel.setPending(true);
        // The stored language must be an integer string, or parseInt throws.
        setLanguage(Integer.parseInt(adManager.remoteConfig.getUiLanguage()));
    }

    /**
     * Loads the menu particle data and builds the skin, backgrounds, clouds, corner buttons,
     * feature tiles and close button. It then runs the three init methods, which need menuSkin, so
     * their order here matters.
     */
    private void loadTitleParticles() {
        particleData = new Z.g_2();
        particleData.G(Gdx.files.internal("starmenu.pe"), Gdx.files.internal(""));
        particleGroup = new ParticleEffectActor(particleData, 0, 0);
        promoTables = new Array<>();
        titleLabels = new Array<>();
        subtitleLabels = new Array<>();
        gameButtons = new Array<>();
        // menuSkin is created here, so no actor that needs the skin can be built before this line.
        menuSkin = new MenuSkin2(adManager);
        footerImage = new g_2(menuSkin.getNoticeImage(0));
        footerImage.m0(1);
        footerImage.q0(stageWidth / 2.0F - footerImage.K() / 2.0F, 10.0F);
        footerImage.k(t0.a_2.G(t0.a_2.i(0.0F), t0.a_2.l()));
        sprite = new v0.m_2();
        cloudRegions = menuSkin.getClouds();
        textureLoader = new SunAssets(adManager);
        darkOverlay = new g_2(menuSkin.getBoxWhite());
        darkOverlay.h0(new Y.b_2(0.0F, 0.0F, 0.0F, 0.0F));
        darkOverlay.v0(0.0F, 0.0F);
        darkOverlay.m0(1);
        textContainer = new SwimmingSwan(textureLoader.getSunIcon(), (int) stageWidth - 200, (int) stageHeight - 200);
        textContainer.q0(20.0F, stageHeight - 130.0F);
        textContainer.m0(1);
        textContainer.k(t0.a_2.k(t0.a_2.v(0.5F)));
        textContainer.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                showAdminPanel = true;
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                Gdx.app.log("IAB", "isInterstitialLoaded? " + ads.isInterstitialAdLoaded());
                Gdx.app.log("IAB", "appOpen: " + adManager.getRemoteConfig().getAppOpened());
                Gdx.app.log("IAB", "showMidInterstitialAd_RC: " + adManager.isMenuOpened());
                Gdx.app.log("IAB", "getMainLessonsDelay: " + adManager.getInterstitialDelaySeconds());
                Gdx.app.log("IAB", "getDelayBetweenInterstitial: " + adManager.getAdDelaySeconds());
                showAdminPanel = false;
                super.k(event, x, y, pointer, button);
            }
        });
        clouds = new Array<>();
        clouds.add(new g_2(cloudRegions[0]));
        clouds.add(new g_2(cloudRegions[1]));
        clouds.add(new g_2(cloudRegions[2]));
        // Clouds start at x 100, 600 and 1000 on one row. t0 gets 1.0 on tablets and 0.5 otherwise
        // until update rescales them.
        clouds.get(0).q0(100.0F, stageHeight - cloudTopOffset);
        clouds.get(1).q0(600.0F, stageHeight - cloudTopOffset);
        clouds.get(2).q0(1000.0F, stageHeight - cloudTopOffset);
        clouds.get(0).m0(1);
        clouds.get(1).m0(1);
        clouds.get(2).m0(1);
        clouds.get(0).t0(adManager.isTablet() ? 1.0F : 0.5F);
        clouds.get(1).t0(adManager.isTablet() ? 1.0F : 0.5F);
        clouds.get(2).t0(adManager.isTablet() ? 1.0F : 0.5F);
        quickPlayButton = new h_2(menuSkin.getZooStyle());
        quickPlayButton.m0(1);
        quickPlayButton.b1(true);
        quickPlayButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Acts only for pointer values of 0 or less, when input is on and the button's
                // S1() is false. X1(true) then blocks further taps until the screen changes.
                if (pointer <= 0 && !quickPlayButton.S1() && inputEnabled) {
                    inputEnabled = false;
                    quickPlayButton.X1(true);
                    clickSound.play();
                    quickPlayButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    transitionToScreen(quickPlayScreenId);
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        quickPlayButton.q0(stageWidth - quickPlayButton.K() - 20.0F, 20.0F);
        h_2.a_2 storeStyle = new h_2.a_2();
        storeStyle.p = adManager.getSkin().getDrawable("storeIcon");
        storeButton = new h_2(storeStyle);
        storeButton.m0(1);
        storeButton.b1(true);
        storeButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Accepts pointer values up to 2, where most other buttons accept only values of 0
                // or less. Opens store page 0 after the press chain.
                if (pointer <= 2 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    storeButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    openStore(0);
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // Placed left of quickPlayButton by quickPlayButton's own K() plus 20, on the same y.
        storeButton.q0(quickPlayButton.L() - quickPlayButton.K() - 20.0F, quickPlayButton.N());
        infoButton = new FeatureCard(adManager, "btInfo");
        mainButtons.add(infoButton);
        infoButton.m0(1);
        infoButton.b1(true);
        infoButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 2 && inputEnabled) {
                    inputEnabled = false;
                    // The highlight stays on until hideInfoPanel's Runnable clears it. The overlay
                    // is resized past the stage edges by 20 and faded before showInfoPanel runs.
                    infoButton.setHighlighted(true);
                    clickSound.play();
                    infoButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    darkOverlay.v0(stageWidth + 20.0F, stageHeight + 20.0F);
                                    darkOverlay.k(t0.a_2.G(t0.a_2.d(0.8F, 0.6F, n0.g_2.w), t0.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            showInfoPanel();
                                        }
                                    })));
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        skuCerdasButton = new t_2("sku_cerdas", menuSkin.getCopyTextStyle());
        skuCerdasButton.m0(1);
        skuCerdasButton.b1(true);
        skuCerdasButton.z0(200.0F);
        skuCerdasButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 2 && !skuCerdasButton.S1() && inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        copyEmailButton = new t_2("Copy Email", menuSkin.getCopyTextStyle());
        copyEmailButton.m0(1);
        copyEmailButton.b1(true);
        copyEmailButton.z0(200.0F);
        copyEmailButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 2 && !copyEmailButton.S1() && inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        resetAccessButton = new t_2("Reset All Free Access", menuSkin.getCopyTextStyle());
        resetAccessButton.m0(1);
        resetAccessButton.b1(true);
        resetAccessButton.z0(200.0F);
        resetAccessButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // Calls resetFreeTime only when input is on and S1() is false; otherwise the tap
                // only reaches the base listener.
                if (pointer <= 2 && !resetAccessButton.S1() && inputEnabled) {
                    adManager.getScoreTracker().resetFreeTime();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        countBadge = new g_2(menuSkin.getRedCircle());
        countLabel = new j_2("0", menuSkin.getFont12Style());
        updateIconButton = new h_2(menuSkin.getUpdateIconStyle());
        updateIconButton.m0(1);
        updateIconButton.b1(true);
        // Sits left of storeButton, but create adds it to the stage only when updateAvailable.
        updateIconButton.q0(storeButton.L() - updateIconButton.K() - 20.0F, storeButton.N());
        updateIconButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    updateIconButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    darkOverlay.v0(stageWidth + 20.0F, stageHeight + 20.0F);
                                    darkOverlay.k(t0.a_2.G(t0.a_2.d(0.8F, 0.6F, n0.g_2.w), t0.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Code 4 makes an accepted OK open the store listing.
                                            pendingAction = 4;
                                            showDialog("update",
                                                    languageIndex == 0
                                                            ? "Versi baru telah tersedia.\n\nKlik tombol OK untuk meng-update."
                                                            : "Update is available.\n\nClick OK button to update", false);
                                        }
                                    })));
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        rateButton = new FeatureCard(adManager, "buttonRate");
        mainButtons.add(rateButton);
        rateButton.m0(1);
        rateButton.b1(true);
        rateButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    rateButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    darkOverlay.v0(stageWidth + 20.0F, stageHeight + 20.0F);
                                    darkOverlay.k(t0.a_2.G(t0.a_2.d(0.8F, 0.6F, n0.g_2.w), t0.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            pendingAction = 0;
                                            String message;
                                            if (languageIndex == 0) {
                                                // The message index is random, so rate prompts vary
                                                // between taps.
                                                message = rateMessages[LearningGame.contentManager.randomInRange(0, rateMessages.length)];
                                            } else {
                                                message = rateMessagesEnglish[LearningGame.contentManager.randomInRange(0, rateMessages.length)];
                                            }
                                            showDialog("rate", message, false);
                                        }
                                    })));
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        adLinkButton = new h_2(menuSkin.getMoreGamesButtonStyle());
        adLinkButton.m0(1);
        adLinkButton.b1(true);
        adLinkButton.q0(30.0F, 20.0F);
        adLinkButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    adLinkButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    // Platform 2 uses the iOS text key and leaves banners as they
                                    // are; other platforms hide banners first. The translation
                                    // index is the subscription group in Indonesian and 0 in
                                    // English.
                                    if (adManager.getPlatformCode() == 2) {
                                        adManager.getBannerAdHelper().showInstallDialog(0, "Advertisement",
                                                adManager.getAudioHelper().translate("installCharliesClassroomIOS",
                                                        languageIndex == 0 ? adManager.getSubscriptionGroup() : 0),
                                                PintarDialog.dialogSizeXLarge);
                                    } else {
                                        hideBannerAds();
                                        adManager.getBannerAdHelper().showInstallDialog(0, "Advertisement",
                                                adManager.getAudioHelper().translate("installCharliesClassroom",
                                                        languageIndex == 0 ? adManager.getSubscriptionGroup() : 0),
                                                PintarDialog.dialogSizeXLarge);
                                    }
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        feedbackButton = new h_2(menuSkin.getEmailButtonStyle());
        feedbackButton.m0(1);
        feedbackButton.b1(true);
        feedbackButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    feedbackButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    darkOverlay.v0(stageWidth + 20.0F, stageHeight + 20.0F);
                                    darkOverlay.k(t0.a_2.G(t0.a_2.d(0.8F, 0.6F, n0.g_2.w), t0.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Opens the "whatsapp" layout without the math
                                            // question, showing the email label and the copy
                                            // button.
                                            pendingAction = 0;
                                            showDialog("whatsapp",
                                                    languageIndex == 0
                                                            ? "Saran ayah dan bunda sangat kami butuhkan.\n\nKirimkan saran ayah dan bunda ke email kami:\n\n"
                                                            : "Your feedback is greatly appreciated.\n\nPlease send your feedback to email:",
                                                    false);
                                        }
                                    })));
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // Placed right of adLinkButton by its K() plus 20; create moves it to (30, 20) on platform
        // 2.
        feedbackButton.q0(adLinkButton.L() + adLinkButton.K() + 20.0F, adLinkButton.N());
        languageButton = new FeatureCard(adManager, "controlbuttons05");
        mainButtons.add(languageButton);
        languageButton.m0(1);
        languageButton.b1(true);
        languageButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    languageButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    darkOverlay.v0(stageWidth + 20.0F, stageHeight + 20.0F);
                                    darkOverlay.k(t0.a_2.G(t0.a_2.d(0.8F, 0.6F, n0.g_2.w), t0.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            showLanguagePanel();
                                        }
                                    })));
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        menuBackground = new g_2(menuSkin.getBg0());
        // Tablets get a dedicated background; other devices get one chosen by screen scale. Its
        // width is set to the stage's and it keeps its own height.
        backgroundImage = adManager.isTablet() ? new g_2(menuSkin.getBgTablet())
                : new g_2(menuSkin.getBg(adManager.getScreenScale()));
        menuBackground.v0(stage.b0(), stage.X());
        menuBackground.q0(0.0F, 0.0F);
        backgroundImage.v0(stage.b0(), backgroundImage.A());
        backgroundImage.q0(0.0F, 0.0F);
        particleGroup.m0(1);
        particleGroup.resize(0, 300);
        titleImage = new g_2(menuSkin.getAppTitle(adManager.isTablet()));
        titleImage.m0(1);
        titleImage.t0(1.0F);
        titleImageDefault = new g_2(menuSkin.getAppTitle(adManager.isTablet()));
        titleImageChanged = new g_2(menuSkin.getAppTitleOld(adManager.isTablet()));
        splashImage = new g_2(adManager.getSkin().getRegion("splash"));
        splashImage.m0(1);
        splashImage.t0(1.0F);
        splashImage.q0(stageWidth, stageHeight);
        // After a 0.1 wait, puts splashImage at the point projectOrigin returns for the title,
        // shifted by the title's K() and A() minus half of splashImage's own.
        splashImage.k(t0.a_2.G(t0.a_2.f(0.1F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                splashImage.q0(LearningGame.contentManager.projectOrigin(titleImage).f + titleImage.K() - splashImage.K() / 2.0F,
                        LearningGame.contentManager.projectOrigin(titleImage).g + titleImage.A() - splashImage.A() / 2.0F);
            }
        })));
        platformLogo = new g_2(menuSkin.getVersion(adManager.getPlatformCode()));
        platformLogo.m0(1);
        platformLogo.t0(1.0F);
        cornerLogo = new g_2(menuSkin.getFlag());
        cornerLogo.m0(1);
        cornerLogo.q0(stageWidth - 15.0F - cornerLogo.K(), stageHeight - 15.0F - cornerLogo.A());
        mainLayout = new DeferredActor();
        mainLayout.v0(stageWidth, stageHeight);
        // featureRow holds the four tiles inside menuScrollPane; buttonRow holds the rate,
        // language and info cards under it.
        s_2 featureRow = new DeferredActor();
        readingButton = new LockedLevelButton(adManager, "buttonReading");
        tabButtons.add(readingButton);
        readingButton.setNewFeatureShown(false);
        readingButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    readingButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    transitionToScreen(readingScreenId);
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        gameButton = new LockedLevelButton(adManager, "buttonGame");
        tabButtons.add(gameButton);
        gameButton.m0(1);
        gameButton.setNewFeatureShown(true);
        gameButton.b1(true);
        gameButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    gameButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    transitionToScreen(gameScreenId);
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        storyButton = new LockedLevelButton(adManager, "buttonStory");
        tabButtons.add(storyButton);
        storyButton.m0(1);
        storyButton.setNewFeatureShown(false);
        storyButton.b1(true);
        storyButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    storyButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    transitionToScreen(storyScreenId);
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        mathButton = new LockedLevelButton(adManager, "buttonMath");
        tabButtons.add(mathButton);
        mathButton.m0(1);
        mathButton.setNewFeatureShown(false);
        mathButton.b1(true);
        mathButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.play();
                    mathButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.7F, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    transitionToScreen(mathScreenId);
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        featureRow.i1(readingButton).r(10.0F);
        featureRow.i1(gameButton).r(10.0F);
        featureRow.i1(storyButton).r(10.0F);
        featureRow.i1(mathButton).r(10.0F);
        s_2 buttonRow = new DeferredActor();
        buttonRow.i1(rateButton).b(1).c().r(0.0F);
        buttonRow.i1(languageButton).b(1).c().r(0.0F);
        buttonRow.i1(infoButton).b(1).c().r(0.0F);
        menuScrollPane = new m_2(featureRow, menuSkin.getWindowStyle());
        menuScrollPane.D1(true);
        menuScrollPane.B1(false);
        menuScrollPane.K1(true);
        menuScrollPane.C1(true);
        menuScrollPane.E1(false, true);
        menuScrollPane.L1(false);
        // Tablets get a larger K1 value (120 instead of 60) and different y and v values on the
        // tile row.
        mainLayout.K1(adManager.isTablet() ? 120.0F : 60.0F);
        mainLayout.i1(titleImage).A();
        mainLayout.i1(menuScrollPane).y(adManager.isTablet() ? 0.0F : 20.0F).v(adManager.isTablet() ? 40.0F : 0.0F).j().A();
        mainLayout.i1(buttonRow).b(4).c();
        adManager.isTablet();
        mainLayout.H1(20.0F);
        // Centred with the layout's own K() and A() at this point.
        mainLayout.q0(stageWidth / 2.0F - mainLayout.K() / 2.0F, stageHeight / 2.0F - mainLayout.A() / 2.0F);
        onScreenDisplayButton = new t_2("On Screen Display", menuSkin.getShowConsoleStyle());
        onScreenDisplayButton.a2().O0(8);
        // Toggles the on-screen display: stores "0" or "1", flips the button state and hides or
        // shows timerLabel. timerLabel is assigned later in create, before any tap can reach this
        // handler.
        onScreenDisplayButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (onScreenDisplayOn) {
                    onScreenDisplayOn = false;
                    adManager.remoteConfig.setShowConsole("0");
                    onScreenDisplayButton.X1(true);
                    timerLabel.k(t0.a_2.l());
                } else {
                    onScreenDisplayOn = true;
                    adManager.remoteConfig.setShowConsole("1");
                    onScreenDisplayButton.X1(false);
                    timerLabel.k(t0.a_2.L());
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // The badge gets a repeating chain of x(8) and x(-8), 1.2 each, then t0.a_2.l(); update
        // places it only in stateGames.
        adBadge = new g_2(menuSkin.getHot());
        adBadge.q0(stageWidth, stageHeight);
        adBadge.l0(adBadge.K() / 2.0F, adBadge.A() - 10.0F);
        adBadge.k(t0.a_2.k(t0.a_2.G(t0.a_2.x(8.0F, 1.2F, n0.g_2.a), t0.a_2.x(-8.0F, 1.2F, n0.g_2.a))));
        adBadge.k(t0.a_2.l());
        closeButton = new g_2(menuSkin.getCloseButton());
        closeButton.m0(1);
        closeButton.q0(stageWidth, stageHeight);
        closeButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (!inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                inputEnabled = false;
                clickSound.play();
                // Each game button gets X1(true) before the games panel closes.
                if (gamesPanelShown) {
                    for (int i = 0; i < gameButtons.size; i++) {
                        gameButtons.get(i).X1(true);
                    }
                }
                closeButton.k(t0.a_2.H(t0.a_2.B(0.95F, 0.95F), t0.a_2.D(1.0F, 1.0F, 0.8F, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                Runnable afterFade;
                                // gamesPanelShown is checked first, then miniGameMode, and
                                // otherwise the info panel closes. Each hide method returns true,
                                // so the early returns are not taken.
                                if (gamesPanelShown) {
                                    if (!hideGamesPanel()) {
                                        return;
                                    }
                                    afterFade = new Runnable() {
                                        @Override
                                        public void run() {
                                            darkOverlay.v0(0.0F, 0.0F);
                                            darkOverlay.F0();
                                            currentState = stateMain;
                                        }
                                    };
                                } else if (miniGameMode) {
                                    if (!hideLanguagePanel()) {
                                        return;
                                    }
                                    afterFade = new Runnable() {
                                        @Override
                                        public void run() {
                                            darkOverlay.v0(0.0F, 0.0F);
                                            darkOverlay.F0();
                                            currentState = stateMain;
                                        }
                                    };
                                } else {
                                    if (!hideInfoPanel()) {
                                        return;
                                    }
                                    afterFade = new Runnable() {
                                        @Override
                                        public void run() {
                                            darkOverlay.v0(0.0F, 0.0F);
                                            darkOverlay.F0();
                                            currentState = stateMain;
                                            // Leaving from tab 3 reselects tab 1 so helloLabel
                                            // gets the about text back. For any other tab the call
                                            // returns at once through the same-tab guard.
                                            if (currentTab == 3) {
                                                selectMenuTab(1);
                                            } else {
                                                selectMenuTab(currentTab);
                                            }
                                        }
                                    };
                                }
                                // After 0.6 the overlay fades to 0 over 0.6. afterFade then sets
                                // its size to zero and returns currentState to stateMain.
                                darkOverlay.k(t0.a_2.H(t0.a_2.f(0.6F), t0.a_2.d(0.0F, 0.6F, n0.g_2.F),
                                        t0.a_2.A(afterFade)));
                            }
                        })));
                super.k(event, x, y, pointer, button);
            }
        });
        // Its text and placement are set in create.
        mottoButton = new t_2("Hello", menuSkin.getMenuMessageStyle());
        initLanguageMenu();
        initInfoPanel();
        initMenuButtons();
    }

    /**
     * Builds the target screen and a loading screen for an id and hands both to the platform
     * bridge. Reading, game and math stop music and effects first, quick play and story do not,
     * and any unknown id returns with no change.
     */
    private void openScreen(int screen) {
        ScreenManager screenManager;
        BaseScreen nextScreen;
        InterstitialLoadingScreen loadingScreen;
        if (screen == readingScreenId) {
            adManager.analyticsTracker.stopMusic();
            adManager.analyticsTracker.stopEffects();
            screenManager = adManager.getPlatformBridge();
            nextScreen = new MainMenuScreen(adManager, ads, adCallback);
            loadingScreen = new InterstitialLoadingScreen(adManager, "Loading..", -1, true, ads, adCallback);
        } else if (screen == gameScreenId) {
            adManager.analyticsTracker.stopMusic();
            adManager.analyticsTracker.stopEffects();
            screenManager = adManager.getPlatformBridge();
            nextScreen = new GameMenuScreen(adManager, ads, adCallback);
            loadingScreen = new InterstitialLoadingScreen(adManager, "Loading..", -1, true, ads, adCallback);
        } else if (screen == mathScreenId) {
            adManager.analyticsTracker.stopMusic();
            adManager.analyticsTracker.stopEffects();
            screenManager = adManager.getPlatformBridge();
            nextScreen = new app.braverex.MenuScreen(adManager, ads, adCallback);
            loadingScreen = new InterstitialLoadingScreen(adManager, "Loading..", -1, true, ads, adCallback);
        } else if (screen == quickPlayScreenId) {
            screenManager = adManager.getPlatformBridge();
            nextScreen = new QuickPlayScreen(adManager, ads, adCallback);
            // Only quick play passes 11 to the loading screen; the others pass -1.
            loadingScreen = new InterstitialLoadingScreen(adManager, "Loading..", 11, true, ads, adCallback);
        } else {
            if (screen != storyScreenId) {
                return;
            }
            screenManager = adManager.getPlatformBridge();
            nextScreen = new GameScreen(adManager, ads, adCallback);
            loadingScreen = new InterstitialLoadingScreen(adManager, "Loading..", -1, true, ads, adCallback);
        }
        screenManager.changeScreen(nextScreen, loadingScreen);
    }

    /**
     * Sends the dialog back to its parked point and then restores the state it was opened from.
     * Three separate ifs handle stateGames, stateLanguage and stateMain; any other value,
     * stateInfo included, matches none and does nothing.
     */
    private void navigateToScreen(int state) {
        if (state == stateGames) {
            dialogPanel.k(t0.a_2.G(t0.a_2.q(stageWidth / 2.0F - dialogPanel.K() / 2.0F, stageHeight + 10.0F, 0.8F, n0.g_2.C),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            showBannerAds();
                            gamesPanel.G0();
                            closeButton.G0();
                            adBadge.G0();
                            dialogPanel.t0(0.0F);
                            dialogOpen = false;
                            dialogPanel.setPending(true);
                            dialogContent.setPending(true);
                            inputEnabled = true;
                        }
                    })));
        }
        if (state == stateLanguage) {
            dialogPanel.k(t0.a_2.G(t0.a_2.q(stageWidth / 2.0F - dialogPanel.K() / 2.0F, stageHeight + 10.0F, 0.8F, n0.g_2.C),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            showBannerAds();
                            languagePanel.G0();
                            closeButton.G0();
                            dialogPanel.t0(0.0F);
                            dialogPanel.setPending(true);
                            dialogContent.setPending(true);
                            dialogOpen = false;
                            inputEnabled = true;
                        }
                    })));
        }
        if (state == stateMain) {
            dialogPanel.k(t0.a_2.G(t0.a_2.q(stageWidth / 2.0F - dialogPanel.K() / 2.0F, stageHeight + 10.0F, 0.8F, n0.g_2.C),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            // From the main menu the overlay fades out after 0.1, then shrinks to
                            // zero and input reopens. The panel paths keep the overlay because
                            // their panel is still open.
                            darkOverlay.k(t0.a_2.H(t0.a_2.f(0.1F), t0.a_2.d(0.0F, 0.6F, n0.g_2.F), t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    showBannerAds();
                                    darkOverlay.v0(0.0F, 0.0F);
                                    darkOverlay.F0();
                                    dialogPanel.setPending(true);
                                    dialogContent.setPending(true);
                                    inputEnabled = true;
                                }
                            })));
                        }
                    })));
        }
    }

    /**
     * Copies the colour's a, b, c and d fields into a new four-element array in that order. The
     * stage listener uses it to tint the star tail.
     */
    public float[] convertColor(Y.b_2 libgdxColor) {
        return new float[]{
                libgdxColor.a,
                libgdxColor.b,
                libgdxColor.c,
                libgdxColor.d
        };
    }

    /**
     * Must run before any other method here, since it builds the stage, sizes and actors the rest
     * rely on. The order of steps matters: the FAQ arrays before faqLabels, faqLabels and stage
     * size before loadTitleParticles, effectGroup before the particle loaders and store before
     * openStore.
     */
    @Override
    public void create() {
        showAdminPanel = adManager.isRemoteTestMode();
        // Platform 2 gets FAQ texts that mention the account used on that platform; other
        // platforms get subscription texts. FAQ sizes therefore differ by platform.
        if (adManager.getPlatformCode() == 2) {
            faqIndonesian = new String[]{"1. Apakah keuntungan menggunakan versi Premium/Pro?",
                    " - App tanpa iklan (offline/online).\n - Unlock semua fitur Pro.\n - Unlock Buku dan Binatang Ekstra",
                    "2. Bagaimana cara mengisi binatang di menu kebun binatang (Bonbin)?",
                    "Binatang-binatang di bonbin merupakan bonus dari menu Belajar dan menu Bermain.\n\nBinatang Ekstra juga bisa ditambahkan ke Zoo. Binatang Ekstra bisa dibeli di menu Shop",
                    "3. Bagaimanakah Score System di menu Belajar?",
                    "+1 poin = Masuk menu Alfabet/Sukukata/Kalimat.\n\n+1 poin = Klik balon 5x di menu Alfabet.\n\n+1 poin = Klik 5x huruf/sukukata di menu Sukukata.\n\n+1-3 poin = Setiap Play.",
                    "4. Bagaimana cara menghapus nilai game?",
                    "Masuk ke menu Bermain lalu klik tombol 'Nilai'. Klik ikon X yang berada di sebelah kata \"Semua Nilai:\" lalu jawab passcode yang muncul dan klik tombol OK",
                    "5. Bagaimana cara menghapus bonus?",
                    "Masuk ke menu Zoo, klik tombol Settings lalu pilih bonus yang akan dihapus.",
                    "6. Bagaimana cara mereset level di game?",
                    "Masuk ke menu Zoo, klik tombol Settings lalu hapus bonus Game Kata/Huruf.",
                    "7. Apakah pembelian dalam aplikasi bisa digunakan di smartphone lain?",
                    "Bisa, selama menggunakan Apple ID yang sama. Jadi tidak perlu membeli lagi"};
            faqEnglish = new String[]{"1. How to activate Premium version?", "Go to Store menu and buy Premium Version",
                    "2. How to delete animals on Zoo Menu?",
                    "Go to Zoo menu, tap on Settings icon and choose animal to be removed.", "3. How to reset scores?",
                    "Go to Games Menu, tap on Result, tap on 'X' icon.",
                    "4. How does the score system work on Game Menu?",
                    "+1 point = Everytime entering Alphabet/Syllables/Sentences Menu.\n\n+1 point = tap on ballon 5 times on Alphabet menu.\n\n+1 point = Tap syllables button on Syllables Menu.\n\n+1 - 3 points = everytime playing sentences on Menu Sentences."};
        } else {
            faqIndonesian = new String[]{"1. Apakah keuntungan menggunakan versi Premium?",
                    " - App tanpa iklan (offline/online).\n - Unlock Menu Membaca Jam\n - Unlock buku Premium.\n - Unlock semua sukukata di Menu Sukukata Tertutup+.\n - Unlock belajar huruf bahasa Inggris.\n - Belajar hingga 99 angka di menu Belajar Angka",
                    "2. Bagaimana cara mengisi binatang di menu kebun binatang (Bonbin)?",
                    "Binatang-binatang di bonbin merupakan bonus dari menu Belajar dan menu Bermain.\n\nBinatang Ekstra juga bisa ditambahkan ke Zoo. Binatang Ekstra bisa dibeli di menu Shop",
                    "3. Bagaimanakah Score System di menu Belajar?",
                    "+1 poin = Masuk menu Alfabet/Sukukata/Kalimat.\n\n+1 poin = Klik balon 5x di menu Alfabet.\n\n+1 poin = Klik 5x huruf/sukukata di menu Sukukata.\n\n+1-3 poin = Setiap Play.",
                    "4. Bagaimana cara menghapus nilai game?",
                    "Masuk ke menu Bermain lalu klik tombol 'Nilai'. Klik ikon X yang berada di sebelah kata \"Semua Nilai:\" lalu jawab passcode yang muncul dan klik tombol OK",
                    "5. Bagaimana cara menghapus bonus?",
                    "Masuk ke menu Zoo, klik tombol Settings lalu pilih bonus yang akan dihapus.",
                    "6. Bagaimana cara mereset level di game?",
                    "Masuk ke menu Zoo, klik tombol Settings lalu hapus bonus Game Kata/Huruf.",
                    "7. Bagaimana cara membatalkan Subscription?",
                    "Buka Play Store > Ketuk ikon akun > Payment and Subscriptions > Subscription > Cancel."};
            faqEnglish = new String[]{"1. How to remove ads?", "Ads can be removed by purchasing Premium Package on Shop Menu",
                    "2. How to delete animals on Zoo Menu?",
                    "Go to Zoo menu, tap on Settings icon and choose animal to be removed.", "3. How to reset scores?",
                    "Go to Games Menu, tap on Result, tap on 'X' icon.",
                    "4. How does the score system work on Game Menu?",
                    "+1 point = Everytime entering Alphabet/Syllables/Sentences Menu.\n\n+1 point = tap on ballon 5 times on Alphabet menu.\n\n+1 point = Tap syllables button on Syllables Menu.\n\n+1 - 3 points = everytime playing sentences on Menu Sentences.",
                    "5. How to cancel Subscription?",
                    "Open Play Store > Tap on Account Icon > Payment and Subscriptions > Subscription > Cancel"};
        }
        // The column count is raised here and again near the end of create, so each menu creation
        // adds 2. If it starts at 0, the first creation reads 2 (< 3) and plays the title effect,
        // and the second reads 4 and skips it.
        adManager.getResourceLoader().setColumns(adManager.getResourceLoader().getColumns() + 1);
        if (faqIndonesian.length > faqEnglish.length) {
            faqLabels = new j_2[faqIndonesian.length];
        } else {
            faqLabels = new j_2[faqEnglish.length];
        }
        df = new DecimalFormat("#.#");
        apiLevel = Gdx.app.getVersion();
        appOpened = adManager.remoteConfig.getAppOpened();
        // Any exception from getVersionCode leaves "0" for the debug text.
        try {
            versionCode = String.valueOf(adCallback.getVersionCode());
        } catch (Exception e) {
            versionCode = "0";
        }
        // The date pattern and the date are both Base64-decoded here, and a ParseException only
        // prints a trace and leaves referenceDate null.
        DateFormat format = new SimpleDateFormat(Base64Coder.decodeString("eXl5eS1NTS1kZA=="));
        new Date();
        try {
            referenceDate = format.parse(Base64Coder.decodeString(encodedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // stageWidth and stageHeight are read back from the stage rather than from the screen size
        // passed in.
        stage = new s0.h_2(new y0.b_2(adManager.getScreenWidth(), adManager.getScreenHeight()));
        initialized = false;
        stageWidth = stage.b0();
        stageHeight = stage.X();
        if (adManager.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            onScreenDisplayOn = false;
        } else {
            onScreenDisplayOn = true;
        }
        languageIndex = Integer.parseInt(adManager.remoteConfig.getUiLanguage());
        adManager.analyticsTracker.stopEffects();
        adManager.analyticsTracker.resetEffects();
        adManager.analyticsTracker.stopMusic();
        // finishLoading runs before the two get calls, which fetch the click and cluck sounds by
        // folder, name and extension.
        adManager.analyticsTracker.assetManager.finishLoading();
        clickSound = adManager.analyticsTracker.assetManager.get(adManager.getSoundFolder() + "/click2" + adManager.getAudioExtension(), d_2.class);
        cluckSound = adManager.analyticsTracker.assetManager.get(adManager.getSoundFolder() + "/clickCluck" + adManager.getAudioExtension(), d_2.class);
        loadTitleParticles();
        backKeyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };
        // Banners show right away for users who are not premium whose banner has loaded.
        showBannerAds();
        // Both wipe boxes share one colour and stay at zero size until transitionToScreen grows
        // them.
        wipeTop = new g_2(menuSkin.getBoxWhite());
        wipeTop.h0(new Y.b_2(0.5764706F, 0.9529412F, 0.654902F, 1.0F));
        wipeTop.v0(0.0F, 0.0F);
        wipeBottom = new g_2(menuSkin.getBoxWhite());
        wipeBottom.h0(new Y.b_2(0.5764706F, 0.9529412F, 0.654902F, 1.0F));
        wipeBottom.v0(0.0F, 0.0F);
        bottomRow.m0(12);
        bottomRow.q0(20.0F, 20.0F);
        dialogGroup = new e_2();
        dialogGroup.H0(darkOverlay);
        dialogGroup.H0(infoGroup);
        dialogGroup.H0(languagePanel);
        dialogGroup.H0(dialogPanel);
        dialogGroup.H0(closeButton);
        effectGroup = new e_2();
        effectGroup.v0(stageWidth, stageHeight);
        s0.i_2 disabled = s0.i_2.disabled;
        effectGroup.x0(disabled);
        loadStarTailParticles();
        // Premium users never get adBadge in the dialog group.
        if (!adCallback.getPurchaseManager().isPremium(adManager.getPlatformCode())) {
            dialogGroup.H0(adBadge);
        }
        // Actors are added from background to foreground, ending with the wipe boxes after the
        // other menu actors.
        stage.G(menuBackground);
        stage.G(particleGroup);
        stage.G(textContainer);
        stage.G(clouds.get(0));
        stage.G(clouds.get(1));
        stage.G(clouds.get(2));
        stage.G(backgroundImage);
        stage.G(mainLayout);
        stage.G(quickPlayButton);
        stage.G(storeButton);
        if (updateAvailable) stage.G(updateIconButton);
        stage.G(adLinkButton);
        stage.G(effectGroup);
        if (adManager.getPlatformCode() == 2) {
            feedbackButton.q0(30.0F, 20.0F);
        }
        stage.G(feedbackButton);
        stage.G(cornerLogo);
        stage.G(dialogGroup);
        stage.G(dialogCloseButton);
        stage.G(footerImage);
        stage.G(wipeTop);
        stage.G(wipeBottom);
        // The price notice runs only when premium is neither set nor purchased, the platform is
        // not 2 and the app has been opened more than once. getAppOpened must be an integer
        // string.
        if (!adManager.isPremiumSet() && !adCallback.getPurchaseManager().isPremium(adManager.getPlatformCode())
                && adManager.getPlatformCode() != 2 && Integer.parseInt(adManager.getRemoteConfig().getAppOpened()) > 1) {
            stage.G(adManager.getVideoAdHelper());
            mainLayout.k(t0.a_2.G(t0.a_2.f(0.6F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    adManager.getVideoAdHelper().showAdMessage("notificationPrice", AdLessonDialog.MODE_WITH_PRICE);
                }
            })));
        }
        stage.G(adManager.getFruitMatchScreen());
        adCallback.getPurchaseManager().isPremium(adManager.getPlatformCode());
        store = adManager.getPurchaseManager();
        stage.G(store);
        stage.G(adManager.getBannerAdHelper());
        stage.H(new v0.f_2() {
            // j puts the star tail at the pointer position, tints it with a fixed colour through
            // convertColor and calls P on its effect; k parks it again at (-10, -10).
            @Override
            public void j(s0.f_2 event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                starTailEffect.q0(x, y);
                starTailEffect.setTint(convertColor(Y.b_2.x));
                starTailEffect.getEffect().P();
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                starTailEffect.q0(-10.0F, -10.0F);
            }
        });
        // On platform 2 with premium recorded and no restore under way, the restore prompt opens
        // after 0.6.
        if (adManager.getPlatformCode() == 2) {
            if (!adManager.getAdListenerHelper().isRestoring() && adManager.getScoreTracker().getPremium() == 1) {
                stage.G(adManager.getAdListenerHelper());
                mainLayout.k(t0.a_2.G(t0.a_2.f(0.6F), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        adManager.getAdListenerHelper().showWithMessage("restoreMessage", 1);
                    }
                })));
            }
        }
        // When isPremiumEnabled is set on platforms other than 2, the obsolete notice opens after
        // 0.2.
        if (adManager.getPlatformCode() != 2 && adManager.isPremiumEnabled()) {
            stage.G(adManager.getRewardedAdHelper());
            mainLayout.k(t0.a_2.G(t0.a_2.f(0.2F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    adManager.getRewardedAdHelper().showUpdate("obsoleteMessage", UpdateDialog.MODE_TWO);
                }
            })));
        }
        timerLabel = adManager.getConsole();
        timerLabel.x0(disabled);
        stage.G(timerLabel);
        // With the display off, the button shows its off state and the console label gets
        // t0.a_2.l().
        if (!onScreenDisplayOn) {
            onScreenDisplayButton.X1(true);
            timerLabel.k(t0.a_2.l());
        }
        inputMultiplexer = new InputMultiplexer();
        // The processor is set to null before the multiplexer is filled. backKeyListener goes
        // ahead of the stage, so it sees keys first and lets them through by returning false.
        Gdx.input.setInputProcessor(null);
        Gdx.input.setCatchKey(4, true);
        inputMultiplexer.addProcessor(backKeyListener);
        inputMultiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        stage.F(t0.a_2.o(0.0F, 0.0F));
        stage.F(t0.a_2.G(t0.a_2.b(0.0F), t0.a_2.g(0.4F)));
        baseTimeText = adManager.buildMediaReport();
        adManager.onMenuShown();
        ads.fetchRemoteConfig();
        // An empty remote value keeps the current delay; a value Long.valueOf cannot parse only
        // logs an error.
        if (!ads.getRemoteValue("interstitialAdDelay").isEmpty()) {
            try {
                adManager.setInterstitialDelay(Long.valueOf(ads.getRemoteValue("interstitialAdDelay")));
            } catch (Exception e) {
                Gdx.app.error("IAB", "error trying to convert || getRemoteConfig_all_datas_map");
            }
        }
        mottoButton.f2(mottos[LearningGame.contentManager.randomInRange(0, mottos.length)]);
        mottoButton.f1();
        // The motto starts at x centred and y = -A(). Its chain waits 2, runs n with +(A()+5),
        // waits 14 and runs n with -(A()+5), so the two offsets cancel.
        mottoButton.q0(stageWidth / 2.0F - mottoButton.K() / 2.0F, -mottoButton.A());
        if (!mottoButton.d2().toString().isEmpty()) {
            mottoButton.k(t0.a_2.I(t0.a_2.f(2.0F), t0.a_2.n(0.0F, mottoButton.A() + 5.0F, 0.4F, n0.g_2.C), t0.a_2.f(14.0F),
                    t0.a_2.n(0.0F, -mottoButton.A() - 5.0F, 0.3F, n0.g_2.i)));
        }
        // Opens the requested store page now that store is set; a negative value skips it.
        if (initialStorePage >= 0) {
            openStore(initialStorePage);
        }
        adManager.getResourceLoader().setColumns(adManager.getResourceLoader().getColumns() + 1);
        if (adManager.getResourceLoader().getColumns() < 3) {
            // The title starts with the old artwork. After 1.5 the effect is placed and started,
            // then the default artwork returns and finally the effect gets M(0).
            loadTitleEffect();
            titleImage.M0(titleImageChanged.K0());
            titleImage.k(t0.a_2.K(t0.a_2.f(1.5F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    positionParticleEffect();
                }
            }), t0.a_2.i(2.0F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    titleImage.M0(titleImageDefault.K0());
                }
            }), t0.a_2.g(2.0F), t0.a_2.A(new Runnable() {
                @Override
                public void run() {
                    titleEffect.getEffect().M(0.0F);
                }
            })));
        }
    }

    /**
     * Releases cards and tile state, both particle holders, the skin, particle data and menu
     * sounds, and the stage last. titleEffect is checked for null because it exists only when
     * create played the title effect.
     */
    @Override
    public void dispose() {
        System.out.println(getClass().getSimpleName() + ": disposing");
        for (int i = 0; i < mainButtons.size; i++) {
            mainButtons.get(i).releaseResources();
        }
        for (int i = 0; i < tabButtons.size; i++) {
            tabButtons.get(i).clearState();
        }
        starTailEffect.disposeEffect();
        if (titleEffect != null) {
            titleEffect.disposeEffect();
        }
        menuSkin.dispose();
        particleData.dispose();
        adManager.analyticsTracker.unloadMenuSounds();
        stage.dispose();
    }

    @Override
    public void fromMainActivity(int actionCode) {
        // Each action code is tested in its own if, so one call handles exactly the branch that
        // matches it.
        if (actionCode == LearningGame.actionEnableInput) {
            inputEnabled = true;
        }
        if (actionCode == LearningGame.actionLoadBanner && !adManager.getAdServiceProvider().isPremium(adManager.getPlatformCode())) {
            adManager.getAdActions().showBannerAd();
        }
        if (actionCode == LearningGame.actionDialogClosed && !adManager.getAdServiceProvider().isPremium(adManager.getPlatformCode())) {
            adManager.getAdActions().showBannerAd();
        }
        if (actionCode == LearningGame.actionDialogOpened) {
            adManager.getAdActions().hideBannerAd();
        }
        if (actionCode == LearningGame.actionOpenStore) {
            openStore(0);
        }
        // A restore that found a purchase count other than "" or "0" stores premium as "1" and
        // shows the restored message; otherwise the helper updates its dialog with
        // "purchaseRestored".
        if (actionCode == LearningGame.actionRestoreFinished && adManager.getAdListenerHelper() != null) {
            if (!adManager.getAdListenerHelper().getPurchaseCount().equalsIgnoreCase("0")
                    && !adManager.getAdListenerHelper().getPurchaseCount().isEmpty()) {
                adManager.getScoreTracker().setPremium("1");
                adManager.getAdListenerHelper().showRestored();
            } else {
                adManager.getAdListenerHelper().updateDialog("purchaseRestored");
            }
        }
        if (actionCode == LearningGame.actionRestoreFailed && adManager.getAdListenerHelper() != null) {
            adManager.getAdListenerHelper().updateDialog("restoreFailed");
        }
    }

    /**
     * Maps (0, 0) through the title's V and adds half the title's K() and A(). For example, (100,
     * 300) for a 400 by 120 title gives (300, 360). titleEffect must exist, which loadTitleEffect
     * ensures before the chain that calls this.
     */
    public void positionParticleEffect() {
        n0.p_2 pos = new n0.p_2();
        n0.p_2 posTwo = titleImage.V(pos.p(0.0F, 0.0F));
        titleEffect.q0(posTwo.f + titleImage.K() / 2.0F, posTwo.g + titleImage.A() / 2.0F);
        titleEffect.getEffect().P();
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        // Calls the stage's l with the frame delta and then its P.
        stage.l(Gdx.graphics.getDeltaTime());
        stage.P();
    }

    @Override
    public void resize(int width, int height) {
        // Passes the new window size to the stage's a0() with true as the third argument.
        stage.a0().n(width, height, true);
    }

    @Override
    public void resume() {
        // Completes any queued asset loading before the menu is drawn again after a resume.
        adManager.analyticsTracker.assetManager.update();
        adManager.analyticsTracker.assetManager.finishLoading();
        System.out.println(getClass().getSimpleName() + ": RESUME");
    }

    /**
     * effectGroup must already exist; create calls this only after building it.
     */
    public void loadTitleEffect() {
        titleEffect = new ParticleEffectHolder("particleffects/changeTitle.p");
        effectGroup.H0(titleEffect);
    }

    /**
     * Per-frame work: keeps close buttons beside the open panel or dialog, refreshes console and
     * debug text, advances the swan and menu particles, drifts and recycles clouds and clears
     * purchase notices.
     */
    @Override
    public void update() {
        int state = currentState;
        if (state == stateGames) {
            // The close button's y uses the panel's A() times H(), so it stays aligned while that
            // factor changes. stateMain moves nothing.
            closeButton.q0(gamesPanel.L() + gamesPanel.K() - closeButton.K() * 0.6F,
                    gamesPanel.N() + gamesPanel.A() * gamesPanel.H() - closeButton.A() * 1.0F);
            if (!adCallback.getPurchaseManager().isPremium(adManager.getPlatformCode())) {
                adBadge.q0(LearningGame.contentManager.projectOrigin(promoTables.get(0)).f + promoTables.get(0).K() - adBadge.K(),
                        LearningGame.contentManager.projectOrigin(promoTables.get(0)).g + promoTables.get(0).A() - adBadge.A() * 1.1F);
            }
        } else if (state != stateLanguage) {
            if (state == stateInfo) {
                closeButton.q0(infoPanel.L() + infoPanel.K() - closeButton.K() * 0.6F,
                        infoPanel.N() + infoPanel.A() * infoPanel.H() - closeButton.A() * 0.6F);
                // In stateInfo the tabs are placed on each frame with the same x steps as
                // selectMenuTab, using A() * H() for y.
                aboutTab.q0(infoPanel.L() + 38.0F, infoPanel.N() + infoPanel.A() * infoPanel.H() - 13.0F);
                faqTab.q0(aboutTab.L() + faqTab.K() * 0.9F, aboutTab.N());
                debugTab.q0(faqTab.L() + debugTab.K() * 0.9F, aboutTab.N());
            }
        } else {
            closeButton.q0(languagePanel.L() + languagePanel.K() - closeButton.K() * 0.6F,
                    languagePanel.N() + languagePanel.A() * languagePanel.H() - closeButton.A() * 1.0F);
        }
        if (dialogOpen) {
            dialogCloseButton.q0(dialogPanel.L() + dialogPanel.K() - dialogCloseButton.K() * 0.5F,
                    dialogPanel.N() + dialogPanel.A() * dialogPanel.H() - dialogCloseButton.A() * 1.0F);
        }
        if (onScreenDisplayOn) {
            timerLabel.T0(baseTimeText + adManager.buildMemoryReport());
        }
        textContainer.animate();
        particleGroup.j(Gdx.graphics.getDeltaTime());
        for (int i = 0; i < clouds.size; i++) {
            clouds.get(i).q0(clouds.get(i).L() - cloudSpeed, clouds.get(i).N());
            // Only clouds with x at or below stageWidth are rescaled: 0.4 at the right edge up to
            // 0.8 at x = 0. For example, with a width of 800 and x at 400, the scale is 400 * 0.4
            // / 800 + 0.4 = 0.6.
            if (clouds.get(i).L() <= stageWidth) {
                clouds.get(i).t0((stageWidth - clouds.get(i).L()) * 0.4F / stageWidth + 0.4F);
            }
        }
        for (int i = 0; i < clouds.size; i++) {
            // A cloud is recycled once its x is below minus its own K(). It moves to stageWidth
            // plus a random starXPositions entry, keeps its y and resets to the 0.4 scale.
            if (clouds.get(i).L() < -clouds.get(i).K()) {
                clouds.get(i).q0(stageWidth + starXPositions[LearningGame.contentManager.randomInRange(0, starXPositions.length)],
                        clouds.get(i).N());
                clouds.get(i).t0(0.4F);
            }
        }
        // The debug text is built only while tab 3 is current. Heaps are divided by one million,
        // so 52,345,678 bytes prints as 52.3MB.
        if (currentTab == 3) {
            maxHeap = (int) (Runtime.getRuntime().maxMemory() / 1000000L);
            javaHeap = Gdx.app.getJavaHeap();
            nativeHeap = Gdx.app.getNativeHeap();
            helloLabel.T0("MEMORY: \n\n\t Native Heap: " + df.format(nativeHeap / 1E06F) + "MB\n\t Java Heap: " + df.format(javaHeap / 1E06F)
                    + "MB\n\t Max Heap: " + maxHeap + "MB\n\nFPS: " + Gdx.graphics.getFramesPerSecond() + "\n\nResolution: "
                    + Gdx.graphics.getWidth() + " x " + Gdx.graphics.getHeight() + "\n\nAPP Opened: " + appOpened + "\n\nAPP Version Code: "
                    + versionCode + "\n\nAPI LEVEL: " + apiLevel);
        }
        // A pending purchase notice is cleared and logged once; nothing else reacts to it here.
        if (adCallback.hasPurchaseNotification()) {
            adCallback.clearPurchaseNotification();
            Gdx.app.log("IAB", "from purchasingNotif MenuState > update()");
        }
    }

    /**
     * Parks the star tail at (-10, -10) until the stage listener moves it; effectGroup must
     * already exist.
     */
    public void loadStarTailParticles() {
        starTailEffect = new ParticleEffectHolder("particleffects/starTail.p");
        starTailEffect.q0(-10.0F, -10.0F);
        effectGroup.H0(starTailEffect);
    }
}
