/*
 * Sets up the shared services of a lesson game, sizes a virtual screen from the device aspect
 * ratio, and passes frames, resizes, pause, resume and dispose to whichever screen ScreenManager
 * currently holds. a() must run before the rest: it creates the static AudioBookManager, the save
 * and settings stores, the asset loader, fonts and the first screens, then schedules ad loading.
 * Ad pacing is kept in nanosecond fields compared against marks from W_2, with the first
 * interstitial gated by firstAdDelay and later ones by adDelayNanos. Word and syllable tables feed
 * the lessons, and platform code 2 switches the audio format and store product ids.
 */
package app.host;

import app.chick.AdTimer;

import app.audiobook.AudioBookManager;
import app.audiobook.Assets;
import app.audiobook.Easing;
import app.audiobook.GridSize;
import app.audiobook.LocalizedStrings;
import app.audiobook.SaveData;
import app.audiobook.SettingsStore;

import app.ui.PasscodeSkin;
import app.ui.ShopDialogAssets;
import app.ui.StoreAssets;

import app.screens.ScreenManager;

import app.game.StoryBook;

import app.ads.AdLessonDialog;
import app.ads.FruitMatchScreen;
import app.ads.OfflineAdDialog;
import app.ads.PintarDialog;
import app.ads.RestorePurchaseDialog;
import app.ads.UpdateDialog;

import app.loading.MenuScreen;
import app.loading.SplashScreen;

import app.store.BaseScreen;
import app.store.ProductRow;
import app.store.ProductScreen;
import app.store.ProductStyles;
import app.store.Store;
import app.store.StoreScreen;

import app.widgets.PremiumOverlay;

import game.ui.widgets.SkinAssets;

import Y.k_2;
import Y.p_2;

import Z.c_2;
import Z.n_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.T_2;
import com.badlogic.gdx.utils.W_2;
import com.badlogic.gdx.utils.b_2;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import u0.j_2;
import u0.o_2;

/**
 * Several fields are static (screenWidth, screenHeight, contentManager, localeStore, skin,
 * isStandalone), so every instance reads and overwrites the same values. Frame work happens in the
 * overridden a(), b(int, int), c(), dispose, pause and resume.
 */
public class LearningGame extends h_2 {
   /**
    * Codes 8001 to 8021, declared in two runs, are handed to the current screen's fromMainActivity
    * by sendActionCode and the launch methods. No two constants share a value, so a new code needs
    * a value outside this range.
    */
   public static int actionPausePlayback = 8009;
   public static int actionBackToMenu = 8010;
   public static int actionOpenStore = 8011;
   public static int actionPremiumPurchased = 8012;
   public static int actionNone = 8013;
   public static int actionLoadBanner = 8014;
   public static int actionDialogClosed = 8015;
   public static int actionDialogOpened = 8016;
   public static int actionCodeNine = 8017;
   public static int actionCodeTen = 8018;
   public static int actionRefreshPremiumState = 8019;
   public static int actionResetScore = 8020;
   public static int actionRestoreFailed = 8021;
   public static String versionName = "7.0.0";
   public static String appTitle = "Pintar Yuk!";
   public static float defaultScale = 1.0F;
   /**
    * Assigned only in a(). setOfflineAdDelay, setTurnOnAdDelay and getRandomWord dereference it,
    * so they throw NullPointerException if called before a() has run.
    */
   public static AudioBookManager contentManager;
   public static Easing localeStore;
   private static o_2 skin;
   /**
    * Set by the constructor for every instance, so the value from the most recently built instance
    * wins.
    */
   public static boolean isStandalone = true;
   public static int screenDensity = -1;
   public static int reservedCounter = 0;
   public static int levelOne = 1;
   public static int levelTwo = 2;
   public static int levelThree = 3;
   public static int levelFour = 4;
   public static int actionRestoreFinished = 8001;
   public static int actionEnableInput = 8002;
   public static int actionCodeSixteen = 8003;
   public static int actionCodeSeventeen = 8004;
   public static int actionCodeEighteen = 8005;
   public static int actionCodeNineteen = 8006;
   public static int actionCodeTwenty = 8007;
   public static int actionRewardEarned = 8008;
   /**
    * Start at 854 by 480 and are replaced by updateScreenLayout. loadAssets places the console
    * from screenHeight, so the layout has to be computed first.
    */
   public static int screenWidth = (int) (854.0F * 1.0F);
   public static int screenHeight = (int) (1.0F * 480.0F);
   private j_2.a_2 backgroundStyle;
   private String[] randomWordsA;
   private String[] randomWordsB;
   private int screenScale;
   private FruitMatchScreen fruitMatchScreen;
   private PintarDialog pintarDialog;
   private String[] configParts;
   public OfflineAdDialog interstitialAdHelper;
   private ScreenManager platformBridge;
   private String adModeCode;
   public AdLessonDialog videoAdHelper;
   public UpdateDialog rewardedAdHelper;
   public RestorePurchaseDialog adListenerHelper;
   SkinAssets shareHelper;
   private PremiumOverlay pronunciationHelper;
   public StoryBook promoManager;
   public SaveData remoteConfig;
   private n_2 skinAtlas;
   public Assets analyticsTracker;
   private SettingsStore scoreTracker;
   private LocalizedStrings audioHelper;
   /**
    * Returned by getScreenDensity. a() first stores the version code here and then overwrites it
    * with contentManager.getType(), so only the type value remains.
    */
   private int menuScreen;
   private AdTimer adTimer;
   private float deviceWidth;
   private ShopDialogAssets adStatsHelper;
   private float deviceHeight;
   private PasscodeSkin adHelperSupport;
   private FileHandle currentFile;
   private StoreAssets adHelperA;
   private GridSize resourceLoader;
   /**
    * Scratch totals for buildMediaReport. They are reset to zero before and after each file kind,
    * so each report line covers one kind only.
    */
   private long totalFileSize;
   private int fileCount;
   public StoreScreen purchaseManager;
   public ProductStyles purchaseUI;
   private c_2 mainFont;
   private b_2<String> productIds;
   private j_2.a_2 consoleStyle;
   private j_2 console;
   private DecimalFormat memoryFormat;
   private c_2 labelFont;
   private boolean isTablet = false;
   private boolean isBigTablet = false;
   public boolean notificationsEnabled = false;
   public boolean pauseFlag = false;
   private boolean isPremiumUser = false;
   private boolean isRewardEnabled = false;
   /**
    * Replaced with the asset manager's name list on every buildMediaReport call.
    */
   private b_2<String> clearedNames = new b_2();
   private T_2 reportBuilder = new T_2();
   private String memoryReport = "";
   /**
    * updateScreenLayout rewrites this to 450 when the chosen screenRatio is below 1.71, and to 480
    * otherwise.
    */
   private int refHeight = 480;
   private int refDensity = 75;
   private float screenRatio = 0.0F;
   /**
    * Cap applied in a() to fields 1 to 6 of the exported save string; getMaxValue returns it.
    */
   private int maxValue = 50;
   private int sessionFlag = 0;
   private u0.h_2.a_2 btInfoStyle = null;
   private u0.h_2.a_2 tutorialStyle = null;
   private int pageLimit = 15;
   private String[] backgroundNames = new String[]{"ssadsBG", "ssadsBG1", "ssadsBG2", "ssadsBG3", "ssadsBG4", "ssadsBG5", "ssadsBG6"};
   private final String[] alphabetLetters = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
   /**
    * Two-syllable words with ^ between the syllables; getOpenSyllables returns this array. Entries
    * mix capitalised and lower-case first letters.
    */
   private final String[] syllableWords = new String[]{"Ba^ca", "Ba^ju", "Ba^ru", "Ba^ta", "Ba^tu", "Ba^wa", "Ba^yi", "B\u00eb^li",
            "B\u00eb^si", "Bi^bi", "Bi^ji", "Bi^ru", "Bi^sa", "Bu^ka", "Bu^ku", "Bu^mi", "Ca^ri", "Cu^ci", "Cu^cu",
            "Da^gu", "Da^hi", "Da^ri", "Da^si", "De^sa", "Di^la", "Di^na", "Di^ni", "Do^ni", "Du^ri", "Fa^ni", "Ga^do",
            "Gi^gi", "Gu^la", "Gu^na", "Ha^lo", "Ha^ri", "Ha^ti", "Ho^bi", "Ja^di", "Ja^ga", "Ja^ri", "Ju^ni", "Ka^do",
            "Ka^ki", "Ka^mu", "Ka^ta", "Ka^ya", "Ka^yu", "Ke^ju", "Ke^ra", "Ki^ri", "Ki^ta", "Ku^da", "Ku^ku", "La^bu",
            "la^ci", "La^ki", "La^ri", "Lu^cu", "Lu^ka", "Ma^du", "Ma^lu", "Ma^ma", "Ma^mi", "Ma^ta", "Me^ja", "Mu^ka",
            "Na^ga", "Na^ma", "Na^si", "Pa^di", "Pa^pa", "Pa^pi", "Pe^na", "Pi^pa", "Pi^pi", "Pi^ta", "Po^ni", "Pu^ji",
            "Ra^ja", "Ra^pi", "Ra^tu", "Ra^ya", "Ra^bu", "Ro^da", "Ro^ti", "Ru^sa", "Sa^pi", "Sa^pu", "Sa^te", "Sa^tu",
            "Sa^ya", "S\u00eb^pi", "Si^ku", "Si^ni", "So^fa", "So^re", "Su^ka", "Su^su", "T\u00eb^bu", "Ta^li", "Ta^ni",
            "Ta^wa", "T\u00eb^ri", "Ti^ba", "Ti^ru", "Ti^su", "To^pi", "To^ge", "A^bu", "A^ku", "A^li", "A^pa", "A^pi",
            "E^sa", "I^bu", "I^ni", "I^tu", "U^bi"};
   /**
    * Second two-syllable list in the same ^ format; getClosedSyllables returns it.
    */
   private final String[] closedSyllables = new String[]{"ang^ka", "a^bang", "a^kan", "a^ngan", "a^wan", "a^yah", "ba^dan", "ba^han", "ba^rang",
            "bang^ka", "bang^sa", "b\u00eb^dak", "bi^dan", "bi^dang", "bo^leh", "bu^kan", "bu^lan", "b\u00eb^nam",
            "ca^bang", "ca^mat", "c\u00eb^pat", "d\u00eb^ngan", "fa^jar", "go^yah", "gu^dang", "he^mat", "he^ran",
            "he^wan", "i^kan", "ja^lan", "ja^rang", "ka^dang", "ka^wan", "k\u00eb^jar", "la^dang", "li^pat", "me^dan",
            "ngan^tuk", "o^leh", "o^rang", "pa^pan", "per^lu", "pi^jar", "pi^lah", "p\u00eb^dang", "p\u00eb^kan",
            "ra^pat", "sa^lah", "sa^ran", "sa^rang", "se^pak", "so^pan", "s\u00eb^dang", "s\u00eb^nam", "ta^han",
            "ta^man", "ta^nam", "ta^pak", "to^leh", "tu^han", "t\u00eb^lan", "t\u00eb^man", "t\u00eb^pat", "ti^dak",
            "wa^jar"};
   /**
    * Words split with ^ into three parts; getWordsThreeSyllables returns them.
    */
   private final String[] wordsThreeSyllables = new String[]{"Ba^ga^si", "Ba^ha^sa", "Ba^ha^ya", "Ba^la^da", "Ba^li^ho", "Ba^so^ka", "Ba^ta^ko",
            "B\u00eb^gi^ni", "B\u00eb^gi^tu", "B\u00eb^la^ka", "B\u00eb^ra^ni", "B\u00eb^ra^pa", "B\u00eb^ri^ta",
            "B\u00eb^ta^pa", "B\u00eb^ti^na", "Bi^ca^ra", "Bo^ne^ka", "Bu^da^ya", "Bu^pa^ti", "Bu^sa^na", "Ca^ha^ya",
            "C\u00eb^la^na", "Cu^ri^ga", "Da^ha^ga", "Da^hu^lu", "D\u00eb^li^ma", "De^wa^sa", "De^wa^ta", "Di^na^mo",
            "Fa^mi^li", "Fi^si^ka", "Ga^ha^ru", "Ga^le^ri", "Ga^ra^si", "Ga^ru^da", "G\u00eb^ja^la", "G\u00eb^li^gi",
            "G\u00eb^ru^tu", "Gu^la^li", "Ha^bi^bi", "J\u00eb^li^ta", "J\u00eb^ma^ri", "J\u00eb^ru^ji", "Ka^lo^ri",
            "Ka^me^ra", "Ka^ra^te", "Ka^re^na", "Ka^ri^na", "Ka^wu^la", "K\u00eb^ba^ya", "K\u00eb^ce^wa",
            "K\u00eb^de^le", "K\u00eb^la^bu", "K\u00eb^la^di", "K\u00eb^la^pa", "K\u00eb^li^ru", "K\u00eb^lo^la",
            "K\u00eb^ma^ri", "K\u00eb^me^ja", "K\u00eb^mi^ri", "K\u00eb^mu^di", "K\u00eb^na^pa", "K\u00eb^na^ri",
            "K\u00eb^pa^da", "K\u00eb^pa^la", "K\u00eb^re^ta", "K\u00eb^su^ma", "K\u00eb^ta^wa", "K\u00eb^te^la",
            "K\u00eb^t\u00eb^mu", "K\u00eb^ti^ka", "Ki^mo^no", "Ko^me^di", "Ko^mo^do", "Ku^ma^la", "Ku^su^ma",
            "Le^la^ki", "L\u00eb^ma^ri", "Lo^gi^ka", "Lo^ka^si", "Ma^he^sa", "Ma^ni^la", "Ma^ri^na", "Ma^se^hi",
            "Ma^te^ri", "M\u00eb^la^ti", "M\u00eb^la^yu", "M\u00eb^lo^di", "M\u00eb^lu^lu", "M\u00eb^mo^ri", "Ma^na^do",
            "M\u00eb^na^ra", "M\u00eb^re^ka", "Me^ri^ca", "Mu^si^si", "Mu^so^la", "Na^ba^ti", "Na^lu^ri",
            "N\u00eb^g\u00eb^ri", "No^ta^si", "Nu^ra^ni", "Pa^go^da", "Pa^ha^la", "Pa^ra^de", "P\u00eb^du^li",
            "P\u00eb^la^na", "P\u00eb^la^ri", "P\u00eb^li^ta", "P\u00eb^lu^ru", "P\u00eb^mu^da", "P\u00eb^mu^di",
            "P\u00eb^ni^ti", "Pe^pa^ya", "P\u00eb^ra^hu", "P\u00eb^ri^sa", "Pi^da^to", "Po^li^si", "Po^si^si",
            "Pu^sa^ka", "Re^ba^na", "Ra^ha^yu", "R\u00eb^ma^ja", "R\u00eb^ra^ta", "Re^ti^na", "Ri^si^ko", "Ro^ha^ni",
            "Ro^ma^wi", "Sa^ha^ja", "Sa^ha^ra", "Sa^ra^na", "Sa^va^na", "S\u00eb^da^ri", "S\u00eb^g\u00eb^ra",
            "S\u00eb^ha^ti", "S\u00eb^jo^li", "S\u00eb^ka^li", "S\u00eb^ki^ra", "S\u00eb^la^da", "S\u00eb^ku^tu",
            "S\u00eb^la^gi", "S\u00eb^la^lu", "S\u00eb^le^ra", "S\u00eb^le^sa", "S\u00eb^ma^di", "S\u00eb^pa^tu",
            "S\u00eb^pe^da", "S\u00eb^pe^le", "S\u00eb^pu^pu", "S\u00eb^ra^ya", "S\u00eb^ro^ja", "S\u00eb^ta^ra",
            "Si^ri^n\u00eb", "So^lu^si", "Su^pa^ya", "T\u00eb^la^ga", "T\u00eb^li^ti", "T\u00eb^ma^li", "Ta^ma^ra",
            "T\u00eb^na^ga", "T\u00eb^ra^si", "T\u00eb^ri^gu", "T\u00eb^ri^ma", "T\u00eb^ta^pi", "Va^ni^li", "Wa^ha^na",
            "Wa^ni^ta", "Wi^du^ri", "Wi^ja^ya", "Wi^sa^ta", "Wi^su^da", "Yu^na^ni", "a^ju^dan", "a^la^mat",
            "ber^bu^nyi", "ber^ta^mu", "ber^ta^ni", "b\u00eb^la^jar", "da^ta^ran", "d\u00eb^la^pan", "e^ce^ran",
            "ha^fa^lan", "ha^ra^pan", "hi^da^yah", "ka^li^mat", "k\u00eb^lo^pak", "k\u00eb^na^lan", "k\u00eb^ra^mat",
            "k\u00eb^tu^pat", "ma^ja^lah", "mem^ba^wa", "mem^bu^ka", "mem^b\u00eb^ri", "men^ca^ri", "men^da^ki",
            "men^t\u00eb^ri", "meng^hu^ni", "m\u00eb^le^leh", "m\u00eb^l\u00eb^dak", "m\u00eb^ra^pat", "pem^bu^ru",
            "pem^b\u00eb^li", "pen^da^ki", "per^ka^ra", "per^ta^ma", "p\u00eb^nga^rang", "p\u00eb^ro^leh",
            "s\u00eb^b\u00eb^lah", "s\u00eb^ja^jar", "s\u00eb^ko^lah", "s\u00eb^la^mat", "s\u00eb^ni^man",
            "s\u00eb^pa^dan", "ta^gi^han", "ta^na^man", "ter^ki^ni", "ter^la^lu", "ter^na^ma", "t\u00eb^mu^kan",
            "war^ta^wan", "wi^la^yah"};
   /**
    * Consonant list in which the digraphs ng and ny each count as a single entry.
    */
   private final String[] consonants = new String[]{"b", "c", "d", "f", "g", "h", "j", "k", "l", "m", "n", "p", "q", "r", "s", "t", "v", "w", "x", "y", "z", "ng", "ny"};
   /**
    * Each entry is split by '#': the first field is a syllable, and the remaining fields are words
    * that contain it as one ^-separated part, as with dak in ti^dak. After its first eight rows,
    * this array repeats the rows of syllableRulesB, C and D in that order. Editing a row therefore
    * means changing both copies.
    */
   private String[] syllableRulesA = new String[]{"ber#ber^ta^ni#ber^ca^ha^ya#ber^ta^mu#ber^ka^ta#ber^bu^nyi",
            "mem#mem^ba^wa#mem^p\u00eb^la^ja^ri#mem^b\u00eb^ri#mem^bu^ka",
            "men#men^da^ki#men^ca^ri#men^t\u00eb^ri#s\u00eb^men^ta^ra", "meng#meng^ha^la^ngi#meng^gu^na^kan#meng^hu^ni",
            "pem#pem^b\u00eb^li#pem^bi^ca^ra#pem^ba^ha^ru#pem^bu^ru", "pen#pen^da^hu^lu#pen^da^ki",
            "per#per^ta^ma#s\u00eb^per^ti#per^ka^ra#per^lu#per^da^na", "ter#ter^na^ma#ter^ki^ni#ter^la^lu",
            "an#an^da#an^ta^ra", "ang#ang^ka^sa#ang^ka#ang^sa", "dak#ti^dak#m\u00eb^l\u00eb^dak#b\u00eb^dak#ba^dak",
            "dan#ba^dan#s\u00eb^pa^dan#a^ju^dan#bi^dan#dan^dan#me^dan",
            "dang#ka^dang#s\u00eb^dang#bi^dang#gu^dang#p\u00eb^dang#la^dang",
            "jar#b\u00eb^la^jar#k\u00eb^jar#fa^jar#s\u00eb^ja^jar#pi^jar#wa^jar",
            "kan#i^kan#a^kan#p\u00eb^kan#bu^kan#t\u00eb^mu^kan#u^pa^ya^kan",
            "lah#sa^lah#pi^lah#s\u00eb^b\u00eb^lah#s\u00eb^ko^lah#ma^ja^lah",
            "lan#ja^lan#bu^lan#ha^fa^lan#k\u00eb^na^lan#t\u00eb^lan",
            "mat#s\u00eb^la^mat#k\u00eb^ra^mat#ka^li^mat#a^la^mat#ca^mat#he^mat", "bang#a^bang#ca^bang#bang^ka#bang^sa",
            "gram#ho^lo^gram#te^le^gram#ki^lo^gram#pen^ta^gram#pro^gram",
            "han#p\u00eb^nga^ra^han#ba^han#ta^han#ta^gi^han#tu^han",
            "leh#bo^leh#to^leh#m\u00eb^le^leh#o^leh#p\u00eb^ro^leh", "man#ta^na^man#ta^man#t\u00eb^man#s\u00eb^ni^man",
            "nam#s\u00eb^nam#ta^nam#b\u00eb^nam", "ngan#d\u00eb^ngan#ngan^tuk#a^ngan",
            "pak#c\u00eb^pak#se^pak#ta^pak#k\u00eb^lo^pak#tam^pak",
            "pan#d\u00eb^la^pan#pa^pan#so^pan#ha^ra^pan#k\u00eb^hi^du^pan",
            "pro#pro^fe^si#pro^te^in#pro^mo^si#pro^per^ti#pro^gram",
            "pat#li^pat#k\u00eb^tu^pat#c\u00eb^pat#m\u00eb^ra^pat#ra^pat#t\u00eb^pat",
            "ran#he^ran#e^ce^ran#sa^ran#da^ta^ran#k\u00eb^ju^ju^ran#p\u00eb^la^ja^ran",
            "rang#ba^rang#o^rang#ja^rang#sa^rang#p\u00eb^nga^rang", "swa#swa^da^ya#swa^fo^to#swa^sem^ba^da",
            "tau#ran^tau#a^tau", "wan#war^ta^wan#u^sa^ha^wan#a^wan#he^wan#n\u00eb^ga^ra^wan#ka^wan",
            "yah#a^yah#go^yah#hi^da^yah#wi^la^yah", "yang#ba^yang#sa^yang#la^yang"};
   private String[] syllableRulesB = new String[]{"an#an^da#an^ta^ra", "ang#ang^ka^sa#ang^ka#ang^sa",
            "dak#ti^dak#m\u00eb^l\u00eb^dak#b\u00eb^dak#ba^dak",
            "dan#ba^dan#s\u00eb^pa^dan#a^ju^dan#bi^dan#dan^dan#me^dan",
            "dang#ka^dang#s\u00eb^dang#bi^dang#gu^dang#p\u00eb^dang#la^dang",
            "jar#b\u00eb^la^jar#k\u00eb^jar#fa^jar#s\u00eb^ja^jar#pi^jar#wa^jar",
            "kan#i^kan#a^kan#p\u00eb^kan#bu^kan#t\u00eb^mu^kan#u^pa^ya^kan",
            "lah#sa^lah#pi^lah#s\u00eb^b\u00eb^lah#s\u00eb^ko^lah#ma^ja^lah",
            "lan#ja^lan#bu^lan#ha^fa^lan#k\u00eb^na^lan#t\u00eb^lan",
            "mat#s\u00eb^la^mat#k\u00eb^ra^mat#ka^li^mat#a^la^mat#ca^mat#he^mat"};
   private String[] syllableRulesC = new String[]{"bang#a^bang#ca^bang#bang^ka#bang^sa",
            "gram#ho^lo^gram#te^le^gram#ki^lo^gram#pen^ta^gram#pro^gram",
            "han#p\u00eb^nga^ra^han#ba^han#ta^han#ta^gi^han#tu^han",
            "leh#bo^leh#to^leh#m\u00eb^le^leh#o^leh#p\u00eb^ro^leh", "man#ta^na^man#ta^man#t\u00eb^man#s\u00eb^ni^man",
            "nam#s\u00eb^nam#ta^nam#b\u00eb^nam", "ngan#d\u00eb^ngan#ngan^tuk#a^ngan",
            "pak#c\u00eb^pak#se^pak#ta^pak#k\u00eb^lo^pak#tam^pak",
            "pan#d\u00eb^la^pan#pa^pan#so^pan#ha^ra^pan#k\u00eb^hi^du^pan",
            "pro#pro^fe^si#pro^te^in#pro^mo^si#pro^per^ti#pro^gram"};
   private String[] syllableRulesD = new String[]{"pat#li^pat#k\u00eb^tu^pat#c\u00eb^pat#m\u00eb^ra^pat#ra^pat#t\u00eb^pat",
            "ran#he^ran#e^ce^ran#sa^ran#da^ta^ran#k\u00eb^ju^ju^ran#p\u00eb^la^ja^ran",
            "rang#ba^rang#o^rang#ja^rang#sa^rang#p\u00eb^nga^rang", "swa#swa^da^ya#swa^fo^to#swa^sem^ba^da",
            "tau#ran^tau#a^tau", "wan#war^ta^wan#u^sa^ha^wan#a^wan#he^wan#n\u00eb^ga^ra^wan#ka^wan",
            "yah#a^yah#go^yah#hi^da^yah#wi^la^yah", "yang#ba^yang#sa^yang#la^yang"};
   /**
    * Same '#' format as the other rule tables. These four rows do not appear in syllableRulesA.
    */
   private String[] syllableRulesE = new String[]{"lang#tu^lang#b\u00eb^la^lang#lang^ka", "nan#ma^ka^nan#ja^mi^nan#k\u00eb^ru^ku^nan",
            "sih#ka^sih#ber^sih#t\u00eb^ri^ma^ka^sih", "tak#bo^tak#o^tak#ka^tak#ko^tak#l\u00eb^tak"};
   /**
    * Within one group, '#' separates the lines and spaces separate the words, with ^ between
    * syllables. Every group except the last ends with a trailing '#'.
    */
   private String[] sentenceGroupsA = new String[]{"a i u e o#ba bi bu be bo#ca ci cu ce co#da di du de do#fa fi fu fe fo#ga gi gu ge go#ha hi hu he ho#",
            "ja ji ju je jo#ka ki ku ke ko#la li lu le lo#ma mi mu me mo#na ni nu ne no#pa pi pu pe po#",
            "qa qi qu qe qo#ra ri ru re ro#sa si su se so#ta ti tu te to#va vi vu ve vo#wa wi wu we wo#",
            "xa xi xu xe xo#ya yi yu ye yo#za zi zu ze zo#nga ngi ngu nge ngo#nya nyi nyu nye nyo#",
            "bu^ku^ku a^da ti^ga#ki^ta pu^nya du^\u00e4 t\u00eb^li^nga#a^yo ki^ta ba^gi ba^gi r\u00eb^z\u00eb^ki#n\u00eb^ga^ra ki^ta ka^ya s\u00eb^ni bu^da^ya#",
            "i^wan su^ka s\u00eb^ka^li#p\u00eb^la^ja^ran i^pa#i^wan s\u00eb^la^lu b\u00eb^la^jar#di pa^gi ha^ri#i^wan i^ngin men^ja^di fi^si^ka^wan#dan per^gi k\u00eb bu^lan#",
            "ka^ta i^bu gu^ru s\u00eb^la^ma ma^sa#a^dap^ta^si k\u00eb^bi^\u00e2^sa^an ba^ru#ki^ta ha^rus#meng^gu^na^kan mas^ker#men^ja^ga ja^rak dan#men^cu^ci ta^ngan d\u00eb^ngan sa^bun#",
            "k\u00eb^ma^rin ka^mi per^gi#k\u00eb ta^man sa^fa^ri#ba^nyak s\u00eb^ka^li sat^wa di sa^na#a^da j\u00eb^ra^pah#a^da ga^jah#a^da ze^bra#bu^lan d\u00eb^pan ka^mi#a^kan ber^kun^jung#k\u00eb sa^na la^gi"};
   private String[] sentenceGroupsB = new String[]{"bla bli blu ble blo#bra bri bru bre bro#dra dri dru dre dro#fla fli flu fle flo#fra fri fru fre fro#gla gli glu gle glo#",
            "gra gri gru gre gro#kla kli klu kle klo#kra kri kru kre kro#pla pli plu ple plo#pra pri pru pre pro#tra tri tru tre tro#",
            "lo^la su^ka te^le^no^ve^la#a^yo ki^ta b\u00eb^li sa^te#bo^ne^ka a^na a^da li^ma#ve^ra su^ka so^to b\u00eb^ta^wi#di^na b\u00eb^li te^le^vi^si ba^ru#ki^ta s\u00eb^mu^\u00e4 bi^sa ja^di ju^\u00e4^ra#di^\u00e2 s\u00eb^la^lu bi^ca^ra a^pa a^da^nya#",
            "o^ba^ma da^ri a^me^ri^ka#bu^di su^ka^ca su^ka ba^ca#ma^ri^\u00e2 nya^nyi la^gu ko^re^\u00e2#ti^na su^ka wi^sa^ta k\u00eb ba^li#a^ku su^ka su^su ra^sa va^ni^la#a^da s\u00eb^ri^bu sa^tu ca^ra k\u00eb ro^ma#a^li k\u00eb k\u00eb^di^ri s\u00eb^la^ma ti^ga ha^ri#",
            "ki^ta la^ri sa^ma sa^ma#ma^ma b\u00eb^li sa^pu li^di#li^li j\u00eb^li^ta s\u00eb^ka^li#i^bu m\u00eb^nga^ja^ri^ku m\u00eb^na^ri#na^bi^la ma^\u00fc b\u00eb^li ku^\u00eb bo^lu#ma^ri ki^ta m\u00eb^nya^la^mi bu gu^ru#ti^ka su^ka s\u00eb^ka^li ma^te^ma^ti^ka#",
            "ju^wi^ta su^ka p\u00eb^pa^ya#bu gu^ru ba^wa li^ma bu^ku#k\u00eb^re^ta a^pi la^ju s\u00eb^ka^li#a^na t\u00eb^ri^ma ka^do da^ri i^bu#m\u00eb^re^ka wi^sa^ta k\u00eb su^ra^ba^ya#i^bu m\u00eb^ngo^ba^ti lu^ka ka^ki a^ni#ma^na^do i^bu^ko^ta su^la^w\u00eb^si u^ta^ra#",
            "re^za su^ka ba^ca b\u00eb^ri^ta#la^ri pa^gi a^yo ki^ta la^ri pa^gi#ko^ta pa^lu a^da di su^la^w\u00eb^si#na^ta^sa wi^sa^ta k\u00eb si^nga^pu^ra#ka^mi m\u00eb^na^ta me^ja su^pa^ya ra^pi#a^ro^ma bu^nga li^li wa^ngi s\u00eb^ka^li#ha^na m\u00eb^n\u00eb^ma^ni^ku b\u00eb^li gu^la#",
            "ran^di su^ka s\u00eb^ka^li m\u00eb^nya^nyi#ran^di b\u00eb^la^jar m\u00eb^nya^nyi#da^ri ma^ma^nya#ka^r\u00eb^na ma^ma ran^di#pro^fe^si^nya a^da^lah#s\u00eb^o^rang p\u00eb^nya^nyi#",
            "t\u00eb^man^ku na^ma^nya ta^sya#di^\u00e2 mem^b\u00eb^ri^ku \u00e8^nam i^kan#a^ku su^ka s\u00eb^ka^li i^kan i^kan i^tu#ka^r\u00eb^na m\u00eb^re^ka lu^cu lu^cu#a^da yang bi^ru#dan ju^ga a^da yang me^rah#a^ku a^kan m\u00eb^ra^wat i^kan i^kan^ku#su^pa^ya m\u00eb^re^ka se^hat#dan c\u00eb^pat b\u00eb^sar#",
            "pa^man^ku a^da^lah#s\u00eb^o^rang dok^ter#i^\u00e2 b\u00eb^ker^ja di ru^mah sa^kit#pa^man^ku mem^ban^tu m\u00eb^ngo^ba^ti#o^rang o^rang yang sa^kit#a^ku ju^ga i^ngin s\u00eb^per^ti pa^man^ku#su^pa^ya bi^sa mem^ban^tu#ba^nyak o^rang#ka^ta pa^man^ku#ji^ka a^ku ra^jin b\u00eb^la^jar#a^ku ju^ga bi^sa ja^di dok^ter#"};
   private String[] sentenceGroupsC = new String[]{"pe^ru i^bu^ko^ta^nya li^ma#a^ku su^ka bu^nga m\u00eb^la^ti#mo^na su^ka^nya bu^nga li^li#ba^ju k\u00eb^me^ja^ku wa^ngi s\u00eb^ka^li#di^na ma^\u00fc b\u00eb^li c\u00eb^la^na ba^ru#ma^ta^ha^ri m\u00eb^n\u00eb^ra^ngi bu^mi#",
            "o^pa gi^gi^nya si^sa du^\u00e4#ma^ma ho^bi^nya m\u00eb^nya^nyi#pa^pa ho^bi^nya ba^ca bu^ku#di^ka ju^\u00e4^ra sa^tu fi^si^ka#a^de b\u00eb^li pa^ku di to^ko b\u00eb^si#bu^lan m\u00eb^ng\u00eb^li^li^ngi bu^mi#pa^gi ha^ri i^bu m\u00eb^nya^pu ga^ra^si#",
            "i^ta^li^\u00e2 i^bu^ko^ta^nya ro^ma#ma^ma ba^ru sa^ja b\u00eb^li ko^pi#ma^ra^do^na su^ka bo^la ka^ki#pa^pa su^ka p\u00eb^li^ha^ra ku^da#ma^ri ki^ta m\u00eb^na^ri po^co po^co#vi^ta ma^\u00fc ja^di po^li^si wa^ni^ta#ve^ro^ni^ka pu^nya du^\u00e4 ka^ca^ma^ta#",
            "ba^yi i^tu lu^cu s\u00eb^ka^li#ko^ta so^lo a^da di ja^wa#ka^mi u^pa^ca^ra ta^di pa^gi#ma^ri ki^ta ja^ga bu^mi ki^ta#a^ku su^ka ba^ca wi^ki^pe^di^\u00e2#di^\u00e2 di^pu^ji ka^r\u00eb^na s\u00eb^ti^\u00e2#i^ra di^b\u00eb^ri pi^\u00e2^la ka^r\u00eb^na ju^\u00e4^ra#",
            "ja^lan ja^lan k\u00eb su^ra^ba^ya#ja^ngan lu^pa a^jak pa^pa ma^ma#n\u00eb^ga^ra ki^ta ka^ya s\u00eb^ni bu^da^ya#ma^ri ki^ta ja^ga ber^sa^ma sa^ma#",
            "bu^nga ma^war bu^nga m\u00eb^la^ti#tum^buh m\u00eb^kar ju^ga m\u00eb^wa^ngi#a^yah dan i^bu ha^rus di^hor^ma^ti#a^dik dan ka^k\u00e4k pu^la di^sa^ya^ngi#"};
   private long interstitialStartTime = 0L;
   private long nanosPerSecond = 1000000000L;
   /**
    * Wait that c() applies before setting interstitialReady back to true: 25 s here.
    * setRemoteConfigInterval changes it; setInterstitialDelay does not.
    */
   private long interstitialDelay = 25L * this.nanosPerSecond;
   private boolean interstitialReady = true;
   private boolean remoteConfigUpdated = false;
   private long remoteConfigTime = 0L;
   /**
    * Replaced in a() with 3600 s, or with 60 s if useTestInterval is already true at that moment.
    */
   private long remoteConfigInterval = 3600L * this.nanosPerSecond;
   private boolean useTestInterval = false;
   private T_2 stageStack = new T_2();
   private int platformCode = 0;
   private b_2<BaseScreen> purchaseHandlers = new b_2();
   private int subscriptionGroup = 1;
   private long interstitialShownTime = 0L;
   private long delayUnit = 1000000000L;
   /**
    * Gap required between interstitials once adShownCount is above zero: 60 s by default, changed
    * by setInterstitialDelay. firstAdDelay applies while the count is zero, and at 0 it lets the
    * first ad through as soon as W_2.c of the mark exceeds zero.
    */
   private long adDelayNanos = 60L * this.delayUnit;
   private long firstAdDelay = 0L;
   private boolean adTimerStarted = false;
   public int adShownCount = 0;
   private T_2 stringLog = new T_2();
   private b_2<com.badlogic.gdx.graphics.g2d.BitmapFont> fontBank = new b_2();
   String premiumPromo = "---";
   boolean isAdEnabled = true;
   /**
    * Five minutes expressed in seconds; exposed through getMaxAdWaitSeconds and
    * setMaxAdWaitSeconds.
    */
   int maxAdWaitSeconds = 5 * 60;
   boolean menuOpened = false;
   boolean pendingAdRequest = false;
   String lastPromoText = "";
   boolean premiumSet = false;
   String monthlyPrice = "0";
   public boolean isPremium = false;
   public boolean isInterstitialDisabled = false;
   int adPosition = 8;
   /**
    * Filled in a() with lesson keys mapped to lesson names; some keys map to themselves.
    */
   public HashMap<String, String> translationMap = new HashMap();
   private String contactNumber = "+6200000000000";
   private boolean mobileAdsReady = false;
   private AdController adServiceProvider;
   private ScreenNavigator adActions;

   /**
    * A null navigator is replaced with NoOpScreenNavigator, so adActions is never null afterwards
    * and logEvent or ad calls need no null check. The static isStandalone records which case
    * applied.
    */
   public LearningGame(ScreenNavigator _activity, AdController _mobileAds, int _platformCode) {
      this.adServiceProvider = _mobileAds;
      this.platformCode = _platformCode;
      if (_activity != null) {
         this.adActions = _activity;
         isStandalone = false;
      } else {
         this.adActions = new NoOpScreenNavigator();
         isStandalone = true;
      }
   }

   // Picks the virtual screen size, ratio and scale bucket from the device aspect ratio.
   public void updateScreenLayout() {
      // Reads the physical size from Gdx.graphics on each call, so calling it again after a resize
      // picks up the new dimensions.
      this.deviceWidth = (float)Gdx.graphics.getWidth();
      this.deviceHeight = (float)Gdx.graphics.getHeight();
      StringBuilder builder = new StringBuilder();
      builder.append("iuo: ");
      builder.append(this.deviceWidth);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("iuo: ");
      builder.append(this.deviceHeight);
      System.out.println(builder.toString());
      // Buckets are chosen by width/height. Up to 1.1 gives a square 800x800. From 1.1 to 1.54 the
      // screen is treated as a tablet. Above 1.54 the height is mostly fixed at 480 with a derived
      // width, except that platform code 2 gets fixed widths.
      float ratio = this.deviceWidth / this.deviceHeight;
      if (ratio <= 1.1F) {
         screenWidth = 800;
         screenHeight = 800;
         this.screenRatio = 1.0F;
         this.screenScale = 0;
         this.isTablet = true;
      } else if (ratio > 1.1F && ratio <= 1.54F) {
         // Example: 2048x1536 has ratio 1.33 and a height above 800, giving width 2048*768/1536 =
         // 1024, height 768, scale 1, with both tablet flags set. The integer product is divided
         // last, so widths truncate rather than round.
         if (Gdx.graphics.getHeight() > 800) {
            screenWidth = Gdx.graphics.getWidth() * 768 / Gdx.graphics.getHeight();
            screenHeight = 768;
            this.screenRatio = (float)screenWidth / (float)screenHeight;
            this.screenScale = 1;
            this.isTablet = true;
            this.isBigTablet = true;
            System.out.println("--a");
         } else if (ratio > 1.5F) {
            screenWidth = Gdx.graphics.getWidth() * 660 / Gdx.graphics.getHeight();
            screenHeight = 660;
            this.screenRatio = (float)Gdx.graphics.getWidth() / (float)Gdx.graphics.getHeight();
            this.screenScale = 1;
            this.isTablet = true;
            System.out.println("--iPad mini 6?");
         } else {
            screenWidth = Gdx.graphics.getWidth();
            screenHeight = Gdx.graphics.getHeight();
            this.screenRatio = (float)Gdx.graphics.getWidth() / (float)Gdx.graphics.getHeight();
            this.screenScale = 1;
            this.isTablet = true;
            System.out.println("--c");
         }
      } else if (ratio > 1.54F && ratio <= 1.7F) {
         // Other platforms at heights up to 1000 follow the branch below. For example, 1280x800
         // (ratio 1.6) gives 1280*480/800 = 768 by 480, with screenRatio set to 1.33 rather than
         // the measured 1.6, and isTablet false.
         if (this.getPlatformCode() == 2) {
            screenWidth = 1000;
            screenHeight = 600;
            this.screenRatio = 1.66F;
            this.screenScale = 2;
            this.isTablet = true;
         } else if (Gdx.graphics.getHeight() <= 1000) {
            screenWidth = Gdx.graphics.getWidth() * 480 / Gdx.graphics.getHeight();
            screenHeight = 480;
            this.screenRatio = 1.33F;
            this.screenScale = 3;
            this.isTablet = false;
         } else {
            // Heights above 1000 keep a 768 virtual height: 2560x1600 gives 2560*768/1600 = 1228
            // wide after truncation.
            screenWidth = Gdx.graphics.getWidth() * 768 / Gdx.graphics.getHeight();
            screenHeight = 768;
            this.screenRatio = 1.66F;
            this.screenScale = 2;
            this.isTablet = true;
         }
      } else if (ratio > 1.7F && ratio <= 1.73F) {
         if (this.getPlatformCode() == 2) {
            screenWidth = 823;
         } else {
            screenWidth = Gdx.graphics.getWidth() * 480 / Gdx.graphics.getHeight();
         }

         screenHeight = 480;
         this.screenRatio = 1.71F;
         this.screenScale = 3;
         this.isTablet = false;
      } else if (ratio > 1.73F && ratio <= 1.9F) {
         if (this.getPlatformCode() == 2) {
            screenWidth = 854;
         } else {
            // Example: 1920x1080 has ratio 1.78, so outside platform 2 the width is 1920*480/1080
            // = 853 after truncation, the height 480, and the scale 4.
            screenWidth = Gdx.graphics.getWidth() * 480 / Gdx.graphics.getHeight();
         }

         screenHeight = 480;
         this.screenRatio = 1.78F;
         this.screenScale = 4;
         this.isTablet = false;
      } else if (ratio > 1.9F && ratio <= 2.5F) {
         if (this.getPlatformCode() == 2) {
            screenWidth = 1040;
         } else {
            // Example: 2400x1080 has ratio 2.22, giving 2400*480/1080 = 1066 by 480 with scale 5.
            screenWidth = Gdx.graphics.getWidth() * 480 / Gdx.graphics.getHeight();
         }

         screenHeight = 480;
         this.screenRatio = 2.11F;
         this.screenScale = 5;
         this.isTablet = false;
      } else {
         // Ratios above 2.5, and a NaN or infinite ratio from a zero height, fail every comparison
         // above and land on this 854x480 default.
         screenWidth = 854;
         screenHeight = 480;
         this.screenRatio = 1.78F;
         this.screenScale = 4;
         this.isTablet = false;
      }

      // From here to the log calls, values are only printed. None of this state changes, and the
      // tablet flags logged below are as set by the branches above.
      float width = (float)Gdx.graphics.getWidth();
      float height = (float)Gdx.graphics.getHeight();
      builder = new StringBuilder();
      builder.append("oo-- WIDTH: ");
      builder.append(screenWidth);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- HEIGHT: ");
      builder.append(screenHeight);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- screenRatio: ");
      builder.append(this.screenRatio);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- getWidth: ");
      builder.append(Gdx.graphics.getWidth());
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- getHeight: ");
      builder.append(Gdx.graphics.getHeight());
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- device screenRatio: ");
      builder.append(width / height);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- WIDTH: ");
      builder.append(screenWidth);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- HEIGHT: ");
      builder.append(screenHeight);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- screenRatio: ");
      builder.append(this.screenRatio);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- getWidth: ");
      builder.append(Gdx.graphics.getWidth());
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- getHeight: ");
      builder.append(Gdx.graphics.getHeight());
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("oo-- device screenRatio: ");
      builder.append(width / height);
      System.out.println(builder.toString());
      Gdx.app.error("IAB", "WIDTH " + screenWidth);
      Gdx.app.error("IAB", "HEIGHT " + screenHeight);
      Gdx.app.error("IAB", "screenRatio " + this.screenRatio);
      Gdx.app.error("IAB", "Gdx.graphics.getWidth() " + Gdx.graphics.getWidth());
      Gdx.app.error("IAB", "Gdx.graphics.getHeight() " + Gdx.graphics.getHeight());
      Gdx.app.error("IAB", "(ww / hh) TRUE" + width / height);
      Gdx.app.error("IAB", "isTablet: " + this.isTablet);
      Gdx.app.error("IAB", "isBigTablet: " + this.isBigTablet);
      // The test uses the chosen screenRatio, not the measured one. The 1.54 to 1.7 phone branch
      // stores 1.33, so it gets 450 even though the device ratio is about 1.6.
      if (this.screenRatio < 1.71F) {
         this.refHeight = 450;
      } else {
         this.refHeight = 480;
      }

      this.refDensity = 75;
   }

   public String[] getClosedSyllables() {
      return this.closedSyllables;
   }

   /**
    * True once getBannerAdHelper has been called, because that is the only place pintarDialog is
    * assigned.
    */
   public boolean hasBannerAd() {
      return this.pintarDialog != null;
   }

   public LocalizedStrings getAudioHelper() {
      return this.audioHelper;
   }

   public boolean isMobileAdsReady() {
      return this.mobileAdsReady;
   }

   /**
    * Makes three passes over the asset manager's names: audio (.mp3 on platform code 2, .ogg
    * otherwise), then .png, then .ttf. Sizes are summed only for names whose internal file exists.
    * Totals are shown in thousands of bytes using integer division, so 2,500,999 bytes reads as
    * 2500 KB. The .ttf pass only writes debug lines; the last line reports how many fonts fontBank
    * holds.
    */
   public String buildMediaReport() {
      this.clearedNames.clear();
      this.clearedNames = this.analyticsTracker.assetManager.M();
      this.totalFileSize = 0L;
      this.fileCount = 0;
      this.reportBuilder.L(0);

      int name;
      for(name = 0; name < this.clearedNames.g; ++name) {
         // Matching uses contains, so the extension is counted wherever it appears in the name,
         // not only at the end.
         if (this.clearedNames.get(name).contains(this.getPlatformCode() == 2 ? ".mp3" : ".ogg")) {
            this.currentFile = null;
            this.currentFile = Gdx.files.internal(this.clearedNames.get(name));
            if (this.currentFile.exists()) {
               this.totalFileSize += this.currentFile.length();
               ++this.fileCount;
               StringBuilder line = new StringBuilder();
               line.append((String)this.clearedNames.get(name));
               line.append("");
               System.out.println(line.toString());
            }
         }
      }

      StringBuilder builder = new StringBuilder();
      builder.append("<<----------OGG------------: ");
      builder.append(this.fileCount);
      builder.append(" -------- fontBank: ");
      builder.append(this.fontBank.g);
      System.out.println(builder.toString());
      this.reportBuilder.n(this.getPlatformCode() == 2 ? "MP3: " : "OGG: ");
      this.reportBuilder.n(String.valueOf(this.totalFileSize / 1000L));
      builder = new StringBuilder();
      builder.append(" KB (");
      builder.append(this.fileCount);
      builder.append(" Files)");
      this.reportBuilder.n(builder.toString());
      this.reportBuilder.n("\n");
      // Counters are cleared so the .png line does not include the audio totals.
      this.totalFileSize = 0L;
      this.fileCount = 0;

      for(name = 0; name < this.clearedNames.g; ++name) {
         if (this.clearedNames.get(name).contains(".png")) {
            this.currentFile = Gdx.files.internal(this.clearedNames.get(name));
            if (this.currentFile.exists()) {
               this.totalFileSize += this.currentFile.length();
               ++this.fileCount;
               builder = new StringBuilder();
               builder.append("---png: ");
               builder.append((String)this.clearedNames.get(name));
               Gdx.app.debug("IAB", builder.toString());
            }
         }
      }

      T_2 report = this.reportBuilder;
      StringBuilder pngLine = new StringBuilder();
      pngLine.append("Png: ");
      pngLine.append(String.valueOf(this.totalFileSize / 1000L));
      pngLine.append(" KB (");
      pngLine.append(this.fileCount);
      pngLine.append(" Files)");
      report.n(pngLine.toString());
      this.reportBuilder.n("\n");
      this.totalFileSize = 0L;
      this.fileCount = 0;

      for(name = 0; name < this.clearedNames.g; ++name) {
         if (this.clearedNames.get(name).contains(".ttf")) {
            this.currentFile = Gdx.files.internal(this.clearedNames.get(name));
            if (this.currentFile.exists()) {
               this.totalFileSize += this.currentFile.length();
               ++this.fileCount;
               StringBuilder ttfLine = new StringBuilder();
               ttfLine.append("---ttf: ");
               ttfLine.append((String)this.clearedNames.get(name));
               Gdx.app.debug("IAB", ttfLine.toString());
            }
         }
      }

      this.reportBuilder.n("ttf: " + this.fontBank.g);
      return this.reportBuilder.toString();
   }

   public boolean isPremiumEnabled() {
      return this.isPremium;
   }

   public int getAdPosition() {
      return this.adPosition;
   }

   /**
    * True once getFruitMatchScreen has been called, the only place fruitMatchScreen is assigned.
    */
   public boolean hasNativeAdHelper() {
      return this.fruitMatchScreen != null;
   }

   public int getMaxAdWaitSeconds() {
      return this.maxAdWaitSeconds;
   }

   public boolean isAdEnabled() {
      return this.isAdEnabled;
   }

   public int getMaxValue() {
      return this.maxValue;
   }

   public boolean isRemoteConfigUpdated() {
      return this.remoteConfigUpdated;
   }

   public GridSize getResourceLoader() {
      return this.resourceLoader;
   }

   public boolean isTablet() {
      return this.isTablet;
   }

   /**
    * Built lazily on the first call. The same call creates the PasscodeSkin that
    * getAdHelperSupport returns, which is null until then.
    */
   public PintarDialog getBannerAdHelper() {
      PintarDialog dialog = this.pintarDialog;
      if (dialog == null) {
         this.adHelperSupport = new PasscodeSkin(this);
         dialog = new PintarDialog(this);
         this.pintarDialog = dialog;
      }

      return dialog;
   }

   /**
    * Only logs the multiplier together with the current interstitial delay and readiness; no field
    * changes.
    */
   public void logMenuOpened(long _multiplier) {
      StringBuilder builder = new StringBuilder();
      builder.append("ad ready longMultiplier: ");
      builder.append(_multiplier);
      System.out.println(builder.toString());
      builder = new StringBuilder();
      builder.append("Menu has been opened for : ");
      builder.append(_multiplier);
      builder.append(" --- last Interstitial ad is: ");
      builder.append(this.getInterstitialDelaySeconds());
      builder.append("s (");
      builder.append(this.interstitialReady);
      builder.append(")");
      Gdx.app.error("IAB", builder.toString());
   }

   /**
    * The first call creates the AdTimer and calls t0 with zero. Later calls reuse it, calling t0
    * with zero and then onCancel, so every caller receives the same instance.
    */
   public AdTimer getMenuScreen() {
      AdTimer timer = this.adTimer;
      if (timer == null) {
         this.adTimer = new AdTimer(this);
         this.adTimer.t0(0.0F);
      } else {
         timer.t0(0.0F);
         this.adTimer.onCancel();
      }

      return this.adTimer;
   }

   /**
    * Sends actionCodeSixteen (8003). Like the other launch methods and sendActionCode, it does
    * nothing while ScreenManager has no current screen.
    */
   public void launchActionThree() {
      if (this.platformBridge.getCurrent() != null) {
         this.platformBridge.getCurrent().fromMainActivity(actionCodeSixteen);
      }

   }

   /**
    * Returns the Store obtained from the AdController passed to the constructor, not the
    * StoreScreen that getPurchaseManager builds.
    */
   public Store getAdServiceProvider() {
      return this.adServiceProvider.getPurchaseManager();
   }

   // Called each time the home menu is shown; it clears pauseFlag, so a progress error can be
   // reported again once per menu visit.
   public void onMenuShown() {
      this.pauseFlag = false;
   }

   /**
    * The event is logged only while notifications are off and only once per menu visit. For
    * example, two errors before the next onMenuShown produce one event.
    */
   public void reportProgressError() {
      if (!this.notificationsEnabled && !this.pauseFlag) {
         this.adActions.logEvent("labelProgressERROR");
         this.pauseFlag = true;
      }

   }

   public PremiumOverlay getPronunciationHelper() {
      return this.pronunciationHelper == null ? new PremiumOverlay(this) : this.pronunciationHelper;
   }

   public void launchEnableInput() {
      if (this.platformBridge.getCurrent() != null) {
         this.platformBridge.getCurrent().fromMainActivity(actionEnableInput);
      }

   }

   public String getMonthlyPrice() {
      return this.monthlyPrice;
   }

   public void setPage(int _page) {
      this.sessionFlag = _page;
   }

   /**
    * Returns the larger of the two horizontal safe insets. For example, a left inset of 0 and a
    * right inset of 88 give 88.
    */
   public int getSafeInsetMax() {
      return Gdx.graphics.getSafeInsetRight() > Gdx.graphics.getSafeInsetLeft() ? Gdx.graphics.getSafeInsetRight() : Gdx.graphics.getSafeInsetLeft();
   }

   /**
    * The value is in seconds and becomes adDelayNanos, the gap required after the first ad. For
    * example, 90 gives 90,000,000,000, and getAdDelaySeconds then returns 90.
    */
   public void setInterstitialDelay(long _value) {
      try {
         Gdx.app.error("IAB", "setDelayBetweenInterstitial RC: " + _value);
         this.adDelayNanos = _value * this.delayUnit;
      } catch (Exception e) {
         this.adDelayNanos = this.delayUnit * 180L;
      }

   }

   /**
    * Built lazily. An existing dialog has hideNow called on it before it is returned.
    */
   public AdLessonDialog getVideoAdHelper() {
      AdLessonDialog dialog = this.videoAdHelper;
      if (dialog == null) {
         this.videoAdHelper = new AdLessonDialog(this);
         dialog = this.videoAdHelper;
      } else {
         dialog.hideNow();
      }

      return dialog;
   }

   /**
    * Multiplies seconds into interstitialDelay, the wait c() uses before re-arming
    * interstitialReady; getInterstitialDelaySeconds reads it back. remoteConfigInterval is left
    * unchanged.
    */
   public void setRemoteConfigInterval(long _value) {
      this.interstitialDelay = _value * this.nanosPerSecond;
   }

   public int getPlatformCode() {
      return this.platformCode;
   }

   public void setNotificationsEnabled(boolean _flag) {
      this.notificationsEnabled = _flag;
   }

   public UpdateDialog getRewardedAdHelper() {
      UpdateDialog dialog = this.rewardedAdHelper;
      if (dialog == null) {
         dialog = new UpdateDialog(this);
         this.rewardedAdHelper = dialog;
      }

      return dialog;
   }

   public void setAdPosition(int _adPosition) {
      this.adPosition = _adPosition;
   }

   /**
    * The first call also creates the StoreAssets kept in adHelperA. Later calls run hideDialog on
    * the existing dialog before returning it.
    */
   public OfflineAdDialog getInterstitialAdHelper() {
      OfflineAdDialog dialog = this.interstitialAdHelper;
      if (dialog == null) {
         this.adHelperA = new StoreAssets(this);
         this.interstitialAdHelper = new OfflineAdDialog(this);
         dialog = this.interstitialAdHelper;
      } else {
         dialog.hideDialog();
      }

      return dialog;
   }

   public void setMaxAdWaitSeconds(int _maxWait) {
      this.maxAdWaitSeconds = _maxWait;
   }

   /**
    * The first call also creates the ShopDialogAssets that getAdStatsHelper returns; that getter
    * gives null until this has run once.
    */
   public FruitMatchScreen getFruitMatchScreen() {
      FruitMatchScreen screen = this.fruitMatchScreen;
      if (screen == null) {
         this.adStatsHelper = new ShopDialogAssets(this);
         screen = new FruitMatchScreen(this);
         this.fruitMatchScreen = screen;
      }

      return screen;
   }

   public void setMobileAdsReady(boolean _flag) {
      this.mobileAdsReady = _flag;
   }

   /**
    * charAt throws StringIndexOutOfBoundsException for a position outside premiumPromo. The
    * default "---" accepts only positions 0 to 2.
    */
   public String getPremiumPromoChar(int _charPosition) {
      StringBuilder builder = new StringBuilder();
      builder.append("getPremiumPromo: ");
      builder.append(this.premiumPromo.charAt(_charPosition));
      System.out.println(builder.toString());
      return String.valueOf(this.premiumPromo.charAt(_charPosition));
   }

   public void setMonthlyPrice(String _value) {
      Gdx.app.error("IAB", "setNewMonthlyPrice: " + _value);
      this.monthlyPrice = _value;
   }

   /**
    * Returns the live stringLog object itself, so changes made by the caller are seen by this
    * class.
    */
   public T_2 getPendingLabels() {
      return this.stringLog;
   }

   public void setPremiumSet(boolean _flag) {
      this.premiumSet = _flag;
   }

   public RestorePurchaseDialog getAdListenerHelper() {
      RestorePurchaseDialog dialog = this.adListenerHelper;
      if (dialog == null) {
         dialog = new RestorePurchaseDialog(this);
         this.adListenerHelper = dialog;
      }

      return dialog;
   }

   public void setPremium(boolean _flag) {
      this.isPremium = _flag;
   }

   public int getRefDensity() {
      return this.refDensity;
   }

   /**
    * Passes the array straight to contentManager.setLevels, so a() must already have created the
    * manager.
    */
   public void setOfflineAdDelay(int[] _delay) {
      Gdx.app.error("IAB", "Menu setOfflineAdDelay MyGDX");
      contentManager.setLevels(_delay);
   }

   public int getRefHeight() {
      return this.refHeight;
   }

   public void setPremiumPromo(String _value) {
      StringBuilder builder = new StringBuilder();
      builder.append("setPremiumPromo: ");
      builder.append(_value);
      System.out.println(builder.toString());
      this.premiumPromo = _value;
   }

   public ScreenManager getPlatformBridge() {
      return this.platformBridge;
   }

   public void setRemoteConfigUpdated(boolean _flag) {
      this.remoteConfigUpdated = _flag;
   }

   public float getScreenRatio() {
      return this.screenRatio;
   }

   public void setInterstitialDisabled(boolean _flag) {
      this.isInterstitialDisabled = _flag;
   }

   public int getScreenScale() {
      return this.screenScale;
   }

   /**
    * Creates what the other methods read, in order: the static AudioBookManager and its prayer and
    * surah folders, localeStore, the save data and settings stores, and the loaded assets. It then
    * builds the screen manager, applies the layout, rewrites the saved values, creates the main
    * font and sets the menu and splash screens. startAdTimer runs last.
    */
   @Override
   public void a() {
      // Format with at most one decimal place, used by buildMemoryReport.
      this.memoryFormat = new DecimalFormat("#.#");
      this.translationMap.put("kelasa", "belajarAlfabet");
      this.translationMap.put("kelasb", "belajarSukukataTerbuka");
      this.translationMap.put("kelasc", "belajarSukukataTertutup");
      this.translationMap.put("kelasmembacasatu", "belajarKalimat");
      this.translationMap.put("belajarDoaPendek", "belajarDoaPendek");
      this.translationMap.put("belajarSuratPendek", "belajarSuratPendek");
      this.translationMap.put("BelajarAgamaIslam", "BelajarAgamaIslam");
      this.translationMap.put("belajarNamaBinatang", "belajarBinatang");
      this.translationMap.put("belajarNamaBuah", "belajarBuah");
      this.translationMap.put("belajarHurufInggris", "belajarAlphabetInggris");
      this.translationMap.put("colorButton", "belajarWarna");
      contentManager = new AudioBookManager(this.adServiceProvider.getVersionCode(), this);
      contentManager.loadDoaFolders();
      contentManager.loadShortSurahFolders();
      this.promoManager = new StoryBook(this);
      localeStore = new Easing();
      this.audioHelper = new LocalizedStrings(this);
      this.resourceLoader = new GridSize();
      // Starts the mark that c() measures remote-config age from. The test flag is read only here,
      // so the interval fixed now stays in force.
      this.remoteConfigTime = W_2.b();
      long interval;
      if (this.useTestInterval) {
         interval = 60L;
      } else {
         interval = 3600L;
      }

      this.remoteConfigInterval = interval * this.nanosPerSecond;
      this.remoteConfig = new SaveData(this);
      this.scoreTracker = new SettingsStore(this);
      this.analyticsTracker = new Assets(this);
      this.analyticsTracker.load();
      // Starts the first-ad gate from setup time. With adShownCount still zero, firstAdDelay
      // applies.
      this.restartInterstitialTimer();
      this.platformBridge = new ScreenManager();
      // Word lists for language "0" and for any other language; getRandomWord chooses between
      // them.
      this.randomWordsA = this.remoteConfig.getDecodedStrings(0);
      this.randomWordsB = this.remoteConfig.getDecodedStrings(1);
      this.remoteConfig.setShowConsole("0");
      // The count is incremented before it is read, so the checks below see this launch's value.
      // An event is logged only when the string equals a milestone exactly: 10 logs open10, 11
      // logs nothing.
      this.remoteConfig.incrementOpenCount();
      this.adModeCode = this.remoteConfig.getAppOpened();
      if (this.remoteConfig.getAppOpened().equalsIgnoreCase("10")) {
         this.adActions.logEvent("open10");
      } else if (this.remoteConfig.getAppOpened().equalsIgnoreCase("30")) {
         this.adActions.logEvent("open30");
      } else if (this.remoteConfig.getAppOpened().equalsIgnoreCase("50")) {
         this.adActions.logEvent("open50");
      } else if (this.remoteConfig.getAppOpened().equalsIgnoreCase("100")) {
         this.adActions.logEvent("open100");
      } else if (this.remoteConfig.getAppOpened().equalsIgnoreCase("500")) {
         this.adActions.logEvent("open500");
      } else if (this.remoteConfig.getAppOpened().equalsIgnoreCase("1000")) {
         this.adActions.logEvent("open1000");
      }

      // Computed here, before loadAssets can place the console from screenHeight.
      this.updateScreenLayout();
      // The exported string needs at least ten '#'-separated fields, with fields 1 to 6 numeric.
      // Fewer fields throw ArrayIndexOutOfBoundsException, and non-numbers throw
      // NumberFormatException. Any field above maxValue is capped, so "72" becomes "50". restore
      // then writes back fields 0 to 9 followed by nine "-1" arguments.
      this.configParts = this.remoteConfig.exportZoo().split("#");
      if (Integer.parseInt(this.configParts[1]) > this.maxValue) {
         this.configParts[1] = String.valueOf(this.maxValue);
      }

      if (Integer.parseInt(this.configParts[2]) > this.maxValue) {
         this.configParts[2] = String.valueOf(this.maxValue);
      }

      if (Integer.parseInt(this.configParts[3]) > this.maxValue) {
         this.configParts[3] = String.valueOf(this.maxValue);
      }

      if (Integer.parseInt(this.configParts[4]) > this.maxValue) {
         this.configParts[4] = String.valueOf(this.maxValue);
      }

      if (Integer.parseInt(this.configParts[5]) > this.maxValue) {
         this.configParts[5] = String.valueOf(this.maxValue);
      }

      if (Integer.parseInt(this.configParts[6]) > this.maxValue) {
         this.configParts[6] = String.valueOf(this.maxValue);
      }

      this.remoteConfig.restore(this.configParts[0], this.configParts[1], this.configParts[2], this.configParts[3], this.configParts[4], this.configParts[5], this.configParts[6], this.configParts[7], this.configParts[8], this.configParts[9], "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1");
      this.menuScreen = this.adServiceProvider.getVersionCode();
      this.menuScreen = contentManager.getType();
      // mainFont is created here, and loadAssets uses it for the console style, so loadAssets must
      // follow a(). Nearest is passed for both arguments of K on this font's texture, while
      // labelFont uses Linear.
      this.mainFont = new c_2(Gdx.files.internal("skin/fonts/cloudy14white.fnt"));
      k_2 texture = this.mainFont.I().f();
      p_2.b_2 filter = p_2.b_2.Nearest;
      texture.K(filter, filter);
      this.mainFont.G().v = true;
      // The menu screen is built with -1 as its last argument. Both screens receive the navigator
      // and the AdController from the constructor.
      this.platformBridge.setScreens(new MenuScreen(this, this.adActions, this.adServiceProvider, -1), new SplashScreen(this, this.adActions, this.adServiceProvider));
      StringBuilder builder = new StringBuilder();
      builder.append("TID: ");
      builder.append(Thread.currentThread().getId());
      builder.append(" getSimpleName: ");
      builder.append(this.getClass().getSimpleName());
      Gdx.app.error("IAB", builder.toString());
      // Queues the delayed ad start now that the save data and screens exist; the timer task reads
      // both.
      this.startAdTimer();
   }

   public SaveData getRemoteConfig() {
      return this.remoteConfig;
   }

   public void setPendingAdShow(boolean _flag) {
      this.menuOpened = _flag;
   }

   /**
    * Passes the new size to the current screen only. The virtual size from updateScreenLayout is
    * not recomputed here.
    */
   @Override
   public void b(int _width, int _height) {
      if (this.platformBridge.getCurrent() != null) {
         this.platformBridge.getCurrent().resize(_width, _height);
      }

   }

   public SettingsStore getScoreTracker() {
      return this.scoreTracker;
   }

   public void setPendingAdRequest(boolean _flag) {
      this.pendingAdRequest = _flag;
   }

   /**
    * On each call, clears with a fixed colour, updates and then renders the current screen, and
    * then checks the interstitial and remote-config timers. The timers are checked even when no
    * screen is set.
    */
   @Override
   public void c() {
      int page = this.sessionFlag;
      Gdx.gl.glClearColor(0.5764706F, 0.9529412F, 0.654902F, 1.0F);
      Gdx.gl.glClear(16384);
      if (this.platformBridge.getCurrent() != null) {
         this.platformBridge.getCurrent().update();
      }

      if (this.platformBridge.getCurrent() != null) {
         this.platformBridge.getCurrent().render();
      }

      // With the default 25 s, interstitialReady turns true once W_2.c of interstitialStartTime
      // exceeds 25,000,000,000. Nothing in this class sets it back to false.
      if (!this.interstitialReady && W_2.c(this.interstitialStartTime) > this.interstitialDelay) {
         Gdx.app.error("IAB", "interstitialAdReady | delay: " + this.getInterstitialDelaySeconds());
         this.interstitialReady = true;
      }

      // When the interval passes, remoteConfigUpdated is cleared and the mark restarted. The flag
      // then reads false until setRemoteConfigUpdated(true) is called again, at most once per
      // interval (default 3600 s).
      if (W_2.c(this.remoteConfigTime) > this.remoteConfigInterval) {
         this.remoteConfigUpdated = false;
         this.remoteConfigTime = W_2.b();
         StringBuilder builder = new StringBuilder();
         builder.append("remote config needs to be updated. remoteConfigUpdated: ");
         builder.append(this.remoteConfigUpdated);
         builder.append(" delay: ");
         builder.append(this.remoteConfigInterval / this.nanosPerSecond);
         Gdx.app.error("IAB", builder.toString());
      }

   }

   public o_2 getSkin() {
      return skin;
   }

   /**
    * Forwards the array to contentManager.setTimeLimits; a() must have created the manager first.
    */
   public void setTurnOnAdDelay(long[] _delay) {
      Gdx.app.error("IAB", "Menu setTurnOnAdDelay MyGDX");
      contentManager.setTimeLimits(_delay);
   }

   public PasscodeSkin getAdHelperSupport() {
      return this.adHelperSupport;
   }

   public void setContactNumber(String _value) {
      this.contactNumber = _value;
   }

   /**
    * The screen, the skin and its atlas, the loaded assets and both fonts are released only when a
    * current screen exists. Each resource is null-checked because loadAssets may not have run.
    */
   @Override
   public void dispose() {
      if (this.platformBridge.getCurrent() != null) {
         this.platformBridge.getCurrent().dispose();
         if (this.skinAtlas != null) {
            this.skinAtlas.dispose();
         }

         if (skin != null) {
            skin.dispose();
         }

         if (this.analyticsTracker != null) {
            this.analyticsTracker.unload();
         }

         if (this.mainFont != null) {
            this.mainFont.dispose();
         }

         if (this.labelFont != null) {
            this.labelFont.dispose();
         }
      }

   }

   public ShopDialogAssets getAdStatsHelper() {
      return this.adStatsHelper;
   }

   /**
    * Premium users and offline devices get false. Otherwise the delay is firstAdDelay before any
    * ad has been counted and adDelayNanos afterwards. For example, one ad shown with a 60 s gap
    * and 45 s elapsed returns false. Unlike checkAdAvailability, this requests no ad.
    */
   public boolean canShowInterstitial() {
      if (this.adServiceProvider.getPurchaseManager().isPremium(this.getPlatformCode())) {
         return false;
      } else if (!this.adServiceProvider.isNetworkConnected()) {
         return false;
      } else {
         long delay;
         if (this.adShownCount <= 0) {
            delay = this.firstAdDelay;
         } else {
            delay = this.adDelayNanos;
         }

         if (W_2.c(this.interstitialShownTime) > delay) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.adDelayNanos / this.delayUnit);
            builder.append(" | adMasterDelay} | ads have been show for: ");
            builder.append(this.adShownCount);
            builder.append(" | ads adDelay: ");
            builder.append(this.adDelayNanos / this.delayUnit);
            builder.append(" | beginTime: ");
            builder.append(this.interstitialShownTime);
            builder.append(" | adMasterDelay: ");
            builder.append(this.adDelayNanos);
            builder.append(" | ads adDelay: ");
            builder.append(this.adDelayNanos / this.delayUnit);
            Gdx.app.error("IAB", builder.toString());
            return true;
         } else {
            return false;
         }
      }
   }

   public String[] getSentenceGroupsB() {
      return this.sentenceGroupsB;
   }

   public boolean isMenuOpened() {
      return this.menuOpened;
   }

   /**
    * Must follow a(): it reads the skin pack from analyticsTracker's asset manager and uses
    * mainFont for the console. It stores the static skin and the label font, and builds styles
    * from skin.H lookups of ssadsBG, console, btInfo and tutorialOnYoutube. It always returns
    * true.
    */
   public boolean loadAssets() {
      skin = new o_2();
      n_2 atlas = this.analyticsTracker.assetManager.I("skin/skin.pack", n_2.class);
      this.skinAtlas = atlas;
      skin.F(atlas);
      this.labelFont = new c_2(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
      k_2 texture = this.labelFont.I().f();
      p_2.b_2 filter = p_2.b_2.Linear;
      texture.K(filter, filter);
      this.backgroundStyle = new j_2.a_2();
      this.backgroundStyle.a = this.labelFont;
      this.backgroundStyle.c = skin.H("ssadsBG");
      this.consoleStyle = new j_2.a_2();
      this.consoleStyle.c = skin.H("console");
      this.consoleStyle.a = this.mainFont;
      this.console = new j_2("", this.consoleStyle);
      this.console.v0(170.0F, 115.0F);
      // The y position depends on screenHeight at the time of this call, so the console only
      // matches the layout computed before it.
      this.console.q0(10.0F, (float)screenHeight - this.console.A() * 2.0F + 20.0F);
      this.console.O0(10);
      this.btInfoStyle = new u0.h_2.a_2();
      this.btInfoStyle.p = skin.H("btInfo");
      this.btInfoStyle.s = skin.H("btInfo");
      this.tutorialStyle = new u0.h_2.a_2();
      this.tutorialStyle.p = skin.H("tutorialOnYoutube");
      this.tutorialStyle.s = skin.H("tutorialOnYoutube");
      return true;
   }

   public String[] getSentenceGroupsC() {
      return this.sentenceGroupsC;
   }

   // Returns 3 when there is no connection, otherwise 0; requests an interstitial once the delay has passed.
   public int checkAdAvailability() {
      // Premium users also get 0, with no ad request. When the gate passes, the interstitial load
      // goes through adActions, yet both timing cases return 0, so callers can only recognise the
      // offline case.
      if (this.adServiceProvider.getPurchaseManager().isPremium(this.getPlatformCode())) {
         return 0;
      } else if (!this.adServiceProvider.isNetworkConnected()) {
         return 3;
      } else {
         long delay;
         if (this.adShownCount <= 0) {
            delay = this.firstAdDelay;
         } else {
            delay = this.adDelayNanos;
         }

         if (W_2.c(this.interstitialShownTime) > delay) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.adDelayNanos / this.delayUnit);
            builder.append(" | adDelay} | ads have been show for: ");
            builder.append(this.adShownCount);
            builder.append(" | ads adDelay: ");
            builder.append(this.adDelayNanos / this.delayUnit);
            builder.append(" | ads adDelay: ");
            builder.append(this.adDelayNanos / this.delayUnit);
            Gdx.app.error("IAB", builder.toString());
            this.adActions.loadInterstitialAd();
            return 0;
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append(W_2.c(this.interstitialShownTime) / this.delayUnit);
            builder.append(" seconds passed, NO_AD | ads adDelay: ");
            builder.append(this.adDelayNanos / this.delayUnit);
            Gdx.app.debug("IAB", builder.toString());
            return 0;
         }
      }
   }

   /**
    * Each entry is cast to c_2 before dispose. The list is then emptied, so getFontBank returns an
    * empty bank until fonts are added again.
    */
   public void disposeFontBank() {
      Iterator iterator = this.fontBank.iterator();

      while(iterator.hasNext()) {
         ((c_2)iterator.next()).dispose();
      }

      this.fontBank.clear();
   }

   /**
    * Built once. Platform codes 0 and 1 register the same three product ids with a ProductRow;
    * code 2 registers two ids with a ProductScreen. Any other code leaves purchaseHandlers empty
    * before the StoreScreen is built.
    */
   public StoreScreen getPurchaseManager() {
      if (this.purchaseManager == null) {
         this.purchaseUI = new ProductStyles(this);
         this.productIds = new b_2();
         int platform = this.platformCode;
         if (platform == 0) {
            this.productIds.a("premium_subs_autorenewal_monthly");
            this.productIds.a("premium_subs_autorenewal_yearly");
            this.productIds.a("premium");
            this.purchaseHandlers.a(new ProductRow(this, this.productIds, this.getPlatformCode(), this.subscriptionGroup));
         } else if (platform == 1) {
            this.productIds.a("premium_subs_autorenewal_monthly");
            this.productIds.a("premium_subs_autorenewal_yearly");
            this.productIds.a("premium");
            this.purchaseHandlers.a(new ProductRow(this, this.productIds, this.getPlatformCode(), this.subscriptionGroup));
         } else if (platform == 2) {
            this.productIds.a("premiumSubscriptionAutoRenewalMonthlyID");
            this.productIds.a("premiumSubscriptionAutoRenewalYearlyID");
            this.purchaseHandlers.a(new ProductScreen(this, "premiumIDIOS", this.getPlatformCode(), this.subscriptionGroup));
         }

         this.purchaseManager = new StoreScreen(this, this.purchaseHandlers, this.subscriptionGroup);
      }

      return this.purchaseManager;
   }

   /**
    * Sets the mark that canShowInterstitial, checkAdAvailability and isInterstitialDelayPassed
    * measure from. adShownCount decides which delay is logged and applied, so after
    * incrementAdShownCount the next gate uses adDelayNanos.
    */
   public void restartInterstitialTimer() {
      StringBuilder builder = new StringBuilder();
      builder.append("startInterstitialAdTimer reset. Ad will be available after: ");
      long delay;
      if (this.adShownCount <= 0) {
         delay = this.firstAdDelay;
      } else {
         delay = this.adDelayNanos;
      }

      builder.append(delay / this.delayUnit);
      Gdx.app.error("IAB", builder.toString());
      this.adTimerStarted = true;
      this.interstitialShownTime = W_2.b();
   }

   /**
    * Parses the saved language value and throws NumberFormatException if it is not an integer
    * string.
    */
   public int getRemoteValue() {
      return Integer.parseInt(this.remoteConfig.getUiLanguage());
   }

   public ProductStyles getPurchaseUI() {
      return this.purchaseUI;
   }

   public void sendActionCode(int _code) {
      StringBuilder builder = new StringBuilder();
      builder.append("MyGDX | toActivity: code: ");
      builder.append(_code);
      System.out.println(builder.toString());
      if (this.platformBridge.getCurrent() != null) {
         this.platformBridge.getCurrent().fromMainActivity(_code);
      }

   }

   public ScreenNavigator getAdActions() {
      return this.adActions;
   }

   public StoryBook getPromoManager() {
      return this.promoManager;
   }

   public void launchRestoreFinished() {
      if (this.platformBridge.getCurrent() != null) {
         this.platformBridge.getCurrent().fromMainActivity(actionRestoreFinished);
      }

   }

   public void refreshRemoteConfig() {
      this.remoteConfig.applyDefaultPoints();
   }

   public String[] getSyllableRulesA() {
      return this.syllableRulesA;
   }

   /**
    * Null runnables are ignored. Otherwise libGDX queues the runnable to run on the render thread,
    * which matters for work started from the ad timer thread.
    */
   public void postRunnable(Runnable _runnable) {
      if (_runnable != null) {
         Gdx.app.postRunnable(_runnable);
      }

   }

   /**
    * Platform code 2 reads sounds from sndmp3 and every other code from sndogg; getAudioExtension
    * must agree with this choice.
    */
   public String getSoundFolder() {
      return this.platformCode == 2 ? "sndmp3" : "sndogg";
   }

   public String[] getSyllableRulesB() {
      return this.syllableRulesB;
   }

   /**
    * Behaves the same as postRunnable: a null runnable is skipped, and anything else is posted
    * through Gdx.app.postRunnable.
    */
   public void postRunnableLater(Runnable _runnable) {
      if (_runnable != null) {
         Gdx.app.postRunnable(_runnable);
      }

   }

   public String getAudioExtension() {
      return this.platformCode == 2 ? ".mp3" : ".ogg";
   }

   public String[] getSyllableRulesC() {
      return this.syllableRulesC;
   }

   public u0.h_2.a_2 getBtInfoStyle() {
      return this.btInfoStyle;
   }

   public String[] getSyllableRulesD() {
      return this.syllableRulesD;
   }

   public u0.h_2.a_2 getTutorialStyle() {
      return this.tutorialStyle;
   }

   public String[] getSyllableRulesE() {
      return this.syllableRulesE;
   }

   public SkinAssets getShareHelper() {
      if (this.shareHelper == null) {
         this.shareHelper = new SkinAssets(this);
      }

      return this.shareHelper;
   }

   /**
    * Language "0" (case ignored) picks from the first decoded list and any other value from the
    * second. Indices come from contentManager.randomInRange with the list length as the upper
    * argument.
    */
   public String getRandomWord() {
      return this.remoteConfig.getUiLanguage().equalsIgnoreCase("0") ? this.randomWordsA[contentManager.randomInRange(0, this.randomWordsA.length)] : this.randomWordsB[contentManager.randomInRange(0, this.randomWordsB.length)];
   }

   @Override
   public void pause() {
      if (this.platformBridge.getCurrent() != null) {
         System.out.println("-------------PAUSE ------------");
         Gdx.app.error("IAB", "PAUSE345");
         this.platformBridge.getCurrent().pause();
      }

   }

   public j_2 getConsole() {
      return this.console;
   }

   public String[] getWordsThreeSyllables() {
      return this.wordsThreeSyllables;
   }

   /**
    * Heaps are divided by 1,000,000 and formatted to one decimal place, so 52,345,678 bytes shows
    * as 52.3 MB. The maximum memory uses integer division. The text is also kept in memoryReport.
    */
   public String buildMemoryReport() {
      float nativeHeap = (float)Gdx.app.getNativeHeap();
      float javaHeap = (float)Gdx.app.getJavaHeap();
      int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1000000L);
      DecimalFormat format = this.memoryFormat;
      StringBuilder builder = new StringBuilder();
      builder.append("\nNHeap: ");
      builder.append(format.format((double)(nativeHeap / 1000000.0F)));
      builder.append(" MB\nJHeap: ");
      format = this.memoryFormat;
      builder.append(format.format((double)(javaHeap / 1000000.0F)));
      builder.append(" MB\nMax: ");
      builder.append(maxMemory);
      builder.append(" MB\nFPS: ");
      builder.append(Gdx.graphics.getFramesPerSecond());
      String report = builder.toString();
      this.memoryReport = report;
      return report;
   }

   /**
    * Returns menuScreen, which a() takes from contentManager.getType(). The static screenDensity
    * field is not read here.
    */
   public int getScreenDensity() {
      return this.menuScreen;
   }

   @Override
   public void resume() {
      if (this.platformBridge.getCurrent() != null) {
         System.out.println("-------------RESUME ------------");
         Gdx.app.error("IAB", "RESUME345");
         this.platformBridge.getCurrent().resume();
      }

   }

   public int getSubscriptionGroup() {
      return this.subscriptionGroup;
   }

   public String getContactNumber() {
      return this.contactNumber;
   }

   /**
    * Integer division of adDelayNanos by one billion, so any fraction of a second is dropped.
    */
   public int getAdDelaySeconds() {
      return (int)(this.adDelayNanos / this.delayUnit);
   }

   public int getScreenWidth() {
      return screenWidth;
   }

   public b_2<com.badlogic.gdx.graphics.g2d.BitmapFont> getFontBank() {
      return this.fontBank;
   }

   public boolean isPremiumSet() {
      return this.premiumSet;
   }

   public int getScreenHeight() {
      return screenHeight;
   }

   /**
    * Once this has run, every delay check uses adDelayNanos instead of firstAdDelay.
    */
   public void incrementAdShownCount() {
      ++this.adShownCount;
   }

   public String[] getAlphabet() {
      return this.alphabetLetters;
   }

   /**
    * Each call creates a new java.util.Timer, whose task runs 8000 ms later on that timer's
    * thread, not on the render thread. Banner and rewarded loads start only when mobile ads are
    * ready, the user is not premium, and the app has been opened more than twice.
    */
   public void startAdTimer() {
      (new Timer()).schedule(new TimerTask() {
         @Override
         public void run() {
            Gdx.app.error("IAB", "----------------------------------------");
            Gdx.app.error("IAB", "--------------Initiating Ads--------------");
            Gdx.app.error("IAB", "----------------------------------------");
            if (!LearningGame.this.mobileAdsReady) {
               Gdx.app.error("IAB", "initiateAds FAILED, isMobileAdsInitialized = FALSE, RETURN!!");
               LearningGame.this.adActions.logEvent("MobileAdsInitializingFalse");
            } else if (!LearningGame.this.adServiceProvider.getPurchaseManager().isPremium(LearningGame.this.getPlatformCode()) && Integer.parseInt(LearningGame.this.remoteConfig.getAppOpened()) > 2) {
               LearningGame.this.adActions.loadBannerAd();
               LearningGame.this.adActions.loadRewardedVideoAd();
            } else {
               Gdx.app.error("IAB", "-------------Initiating Canceled-------------");
            }

         }
      }, 8000L);
   }

   public AdController getAdProvider() {
      return this.adServiceProvider;
   }

   public boolean isBigTablet() {
      return this.isBigTablet;
   }

   /**
    * Integer seconds of interstitialDelay; 25 by default.
    */
   public long getInterstitialDelaySeconds() {
      return this.interstitialDelay / this.nanosPerSecond;
   }

   public boolean isRemoteTestMode() {
      return this.useTestInterval;
   }

   // Debug (admin) mode, switched on by the menu's hidden seven-tap gesture; the remote config
   // interval chosen at create time is not changed.
   public void enableDebugMode() {
      this.useTestInterval = true;
   }

   public String[] getOpenSyllables() {
      return this.syllableWords;
   }

   /**
    * The same time gate as canShowInterstitial, but without the premium and network checks, so it
    * can return true for a premium or offline user.
    */
   public boolean isInterstitialDelayPassed() {
      long delay;
      if (this.adShownCount <= 0) {
         delay = this.firstAdDelay;
      } else {
         delay = this.adDelayNanos;
      }

      if (W_2.c(this.interstitialShownTime) > delay) {
         Gdx.app.error("IAB", "isInterstitialDelayPassed TRUE");
         return true;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("isInterstitialDelayPassed FALSE -- Time passed: ");
         builder.append(W_2.c(this.interstitialShownTime) / this.delayUnit);
         builder.append(" -- delayBetweenInterstitial: ");
         builder.append(this.adDelayNanos / this.delayUnit);
         Gdx.app.error("IAB", builder.toString());
         return false;
      }
   }
}
