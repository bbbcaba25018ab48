/*
 * Runs a syllable-reading exercise. It splits a level's text into rows, words and syllables, and
 * builds one tappable text button per word inside a vertically scrolling table. It loads one sound
 * per distinct syllable, then steps through the syllables on chained timed actions: the current
 * syllable is drawn in red, its sound plays and the mascot's mouth follows it. The shared fields
 * state, sentenceIndex, currentIndex, lastIndex and currentWordIndex tie the playback chain to the
 * tap handlers and the play, pause and restart buttons. Each completed run adds points to two
 * capped progress counters. Reading settings are restored in create and saved again when leaving
 * for the menu. create must run first, and loadLevel must fill the lookup maps before playback
 * reads them.
 */
package app.alphabet;

import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.audiobook.SaveData;
import app.chick.AnimatedStrip;
import app.chick.ChickFrameActor;
import app.chick.FreeTimeWidget;
import app.chick.LockableTextButton;
import app.chick.MouthAnimationActor;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.store.StoreScreen;
import app.ui.GameSkin2;
import app.ui.PlayerAnimations;
import app.widgets.BookCard;
import app.widgets.PremiumOverlay;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.screens.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import ui.Label2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Registered as the free-time widget's listener in create, so that widget calls onTimerStart and
 * onTimeUp.
 */
public class SyllableScreen2 extends BaseScreen implements FreeTimeWidget.TimerListener {

	/**
	 * Report text from app.buildMediaReport, refreshed on each level load; update prefixes it to
	 * the clock label while timerEnabled is set.
	 */
	private String startTime;
	private Label clockLabel;
	private Image scrollBgA;
	private ImageButton fontSizeButton;
	private Image scrollBgB;
	private Label2 timerLabel;
	private Image scrollBgC;
	private ImageButton keyboardButton;
	private float stageHeight;
	private float stageWidth;
	private ChickFrameActor bannerSlider;
	private AnimatedStrip divider;
	private int sentenceCount;
	private ImageButton backTooltip;
	/**
	 * One card per levelSentences entry, where the list index is the level number. Every card is
	 * named "default" in create, and the "premium" and "special" checks elsewhere compare against
	 * that name.
	 */
	private Array<BookCard> levelButtons;
	private FreeTimeWidget timerPanel;
	private SimpleDateFormat dateFormat;
	private StoreScreen rewardHelper;
	private float topMargin;
	/**
	 * Height of all sentence rows together, set by the play button listener as rows times the
	 * height of the first button; getScrollPercent divides by it.
	 */
	private float totalRowsHeight;
	private float bottomMargin;
	/**
	 * Extra level texts from the app. A level index is mapped into this array by subtracting 8.
	 */
	private String[] premiumTexts;
	private ImageButton autoScrollButton;
	private float columnWidth;
	/**
	 * Extra level texts from the app. A level index is mapped into this array by subtracting 18.
	 */
	private String[] specialTexts;
	private float columnHeight;
	private Table syllableTable;
	Image centerIcon;
	/**
	 * One button per word of the loaded level. The index counts words across all rows, so it
	 * matches the index into words.
	 */
	private LockableTextButton[] syllableButtons;
	private ScrollPane progressSlider;
	private Array<Label> labelList;
	private Label2 autoScrollTooltip;
	private PremiumOverlay levelManager;
	private Label2 speedTooltip;
	Array<BitmapFont> fonts;
	private Label2 capTooltip;
	private Sound completeSound;
	private Label2 pausedTooltip;
	private Group adLayer;
	private HorizontalGroup topBar;
	private ImageButton leftBadge;
	private Group overlayGroup;
	private ImageButton optionsButton;
	private ImageButton rightBadge;
	private Stage stage;
	private ImageButton speedButton;
	/**
	 * Left progress counter, filled first and capped at sentencesPerLevel; only after it is full
	 * does rightProgress start to grow.
	 */
	private int leftProgress;
	private ImageButton backButton;
	private int rightProgress;
	private InputAdapter inputAdapter;
	private InputMultiplexer inputMultiplexer;
	private Image highlight;
	/**
	 * The level text split on '#': one entry per displayed row, still carrying the '^' syllable
	 * separators.
	 */
	private String[] sentences;
	private Label leftCounter;
	private ImageButton uppercaseButton;
	/**
	 * The level text split on spaces and '#': one entry per word, in button order, with '^'
	 * separators kept.
	 */
	private String[] words;
	private Label rightCounter;
	private String currentWord;
	private ImageButton restartButton;
	/**
	 * The level text split on space, '#' and '^': one entry per syllable. Its length is the total
	 * syllable count that ends a playback run.
	 */
	private String[] tokens;
	private Image leftProgressTrack;
	private ImageButton playButton;
	/**
	 * The distinct syllables of the level. The same array orders both soundIndexByName and
	 * syllableSounds, and it is also the list that gets unloaded again.
	 */
	private String[] uniqueTokens;
	private Image leftProgressFill;
	private Array<Sound> syllableSounds;
	private Image rightProgressTrack;
	private Table contentTable;
	private Image rightProgressFill;
	private Table levelTable;
	private Image leftSparkle;
	private ScrollPane levelScroll;
	private Image rightSparkle;
	private GameSkin2 textures;
	private Image centerSparkle;
	private Sound clickSound;
	private String[] syllableParts;
	private Sound finishSound;
	private Image header;
	private String[] rowWords;
	private Image leftCounterBg;
	private Image rightCounterBg;
	private Image progressGlow;
	private PlayerAnimations spriteAnimations;
	private Image bottomBar;
	private MouthAnimationActor mascot;
	private Sound tapSound;
	private String currentSyllable;
	private Table board;
	private Image messageBackground;
	private Label messageLabel;
	private Image premiumLockIcon;
	private String[] currentSyllables;
	private Image specialLockIcon;
	private ImageButton marker;
	private Image footerBar;
	/**
	 * Case flag, restored from saved settings in create. It is applied when level text is split
	 * and whenever a button's text is rebuilt.
	 */
	private boolean upperCase = false;
	private String selectedWord = "";
	private String currentText = "";
	/**
	 * Not read in the shown code.
	 */
	private int screenMode = 0;
	// Delay per syllable for speed 1x, 2x and 3x
	private float delaySpeed1 = 1.6f;
	private float delaySpeed2 = 1.0f;
	private float delaySpeed3 = 0.3f;
	/**
	 * Current delay in seconds between syllables. It is only ever assigned from delaySpeed1,
	 * delaySpeed2 or delaySpeed3, which is what lets the == comparisons elsewhere map it back to a
	 * speed index of 0, 1 or 2.
	 */
	private float readingMode = 1.6f;
	/**
	 * Playback states kept in state. stateDone is never assigned in the shown code, so finished
	 * runs return to stateIdle.
	 */
	private int stateIdle = 0;
	private int statePaused = 1;
	private int statePlaying = 2;
	private int stateDone = 3;
	private int state = 0;
	/**
	 * Number of the next syllable to play, counted across the whole level. It is the key into
	 * syllableToButton and is compared with tokens.length to detect the end of a run.
	 */
	private int sentenceIndex = 0;
	/**
	 * Level shown on the board; -1 until create selects level 0. Listeners check that it is at
	 * least 0 before reacting.
	 */
	private int selectedLevel = -1;
	private int syllableCount = 0;
	float scrollOffset = 0.2f;
	private Color[] palette = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.ORANGE, Color.PURPLE,
			Color.PINK, Color.CYAN, Color.BROWN, Color.MAGENTA, Color.TEAL, Color.LIME};
	/**
	 * Index of the word button currently being read or highlighted; update keeps the highlight
	 * image on it.
	 */
	private int currentIndex = 0;
	/**
	 * Position of the syllable being read inside the current word. -1 means the next step starts
	 * again at syllable 0, because playThemAll increments it when the word has not changed.
	 */
	private int currentWordIndex = -1;
	/**
	 * Word button of the previous step. playThemAll compares it with currentIndex to tell "same
	 * word, next syllable" from "new word".
	 */
	private int lastIndex = 0;
	/**
	 * loadLevel sets each row cell to this value minus 30. create sets it to 280, which gives rows
	 * 250 wide.
	 */
	private float buttonRowY = 420.0f;
	private boolean optionsOpen = false;
	private boolean inputLocked = false;
	private com.badlogic.gdx.utils.StringBuilder sentenceBuilder = new com.badlogic.gdx.utils.StringBuilder();
	/**
	 * Button index mapped to "<first syllable number>$<word with ^>". For example, the second word
	 * of "bu^ku^ku a^da" is stored as "3$a^da".
	 */
	private HashMap<Integer, String> syllableTextByIndex = new HashMap<>();
	/**
	 * Global syllable number mapped to the button that shows it. For "bu^ku^ku a^da" the map is
	 * 0,1,2 to button 0 and 3,4 to button 1.
	 */
	private HashMap<Integer, Integer> syllableToButton = new HashMap<>();
	/**
	 * Lower-case syllable mapped to its position in syllableSounds.
	 */
	private HashMap<String, Integer> soundIndexByName = new HashMap<>();
	/**
	 * One HorizontalGroup per row, named with its row number as text. moveMarker parses that name
	 * back into a row number to auto-scroll, and playThemAll compares names to detect row changes.
	 */
	private Array<HorizontalGroup> rows = new Array<>();
	/**
	 * libGDX color markup tags. "[]" in moveMarker ends the red tag and returns to the previous
	 * color.
	 */
	private String blackTag = "[#000000]";
	private String orangeTag = "[#f17c00]";
	private String grayTag = "[#848484]";
	private String redTag = "[#f50029]";
	private int sentenceId = 0;
	/**
	 * Scratch list moveMarker uses to splice the red tags between a word's syllables.
	 */
	private Array<String> coloredWords = new Array<>();
	private Color activeColor = new Color(0.94509804f, 0.4862745f, 0.0f, 1.0f);
	/**
	 * Alpha is 0, so the highlight turns invisible while its word is scrolled outside the board.
	 */
	private Color inactiveColor = new Color(0.003921569f, 0.003921569f, 1.0f, 0.0f);
	private long startNanos = 0L;
	/**
	 * Time limit in nanoseconds; this default is 14 seconds, and create replaces it from
	 * contentManager.timeLimitFor. update reports it once in seconds.
	 */
	private long timeLimit = 14000000000L;
	private boolean timeUp = false;
	/**
	 * 1 when the sentence list follows the reading position and 0 when it does not. The same 0 or
	 * 1 value is written to and read from the saved settings.
	 */
	private int autoScrollOn = 1;
	/**
	 * Extra pause in seconds added after the last syllable of a row: 0.6 when the next word sits
	 * in another row, 0 otherwise.
	 */
	private float wordDelay = 0.0f;
	private int nextIndex = 0;
	/**
	 * Cap for each progress counter, replaced by app.getMaxValue() in create. The counter text
	 * shows it as "n/cap".
	 */
	private int sentencesPerLevel = 50;
	private float scrollOffsetValue = 0.0f;
	/**
	 * Cleared by the back, font size and panel toggle buttons while their animation runs, and set
	 * again when the action finishes, so taps are not stacked.
	 */
	private boolean canTap = true;
	private boolean timerEnabled = false;
	private int savedCounter = 0;
	private int totalMinutes = 0;
	/**
	 * Selected font size from 0 to 2; changeFontSize wraps 2 back to 0.
	 */
	private int fontSizeIndex = 0;
	/**
	 * True while the level panel (contentTable) is slid up into view. openKeyboard flips it at the
	 * end of each slide.
	 */
	private boolean keyboardOpen = false;
	private Color labelColor = new Color(new Color(538976511));
	private Color labelColorTable = new Color(new Color(-1740279553));
	/**
	 * Set first thing in dispose. Code that may still run from queued actions checks it before
	 * fetching label styles from the skin.
	 */
	private boolean disposed = false;
	private boolean premiumUnlocked = false;
	private boolean overlayShown = false;
	/**
	 * Cards at or beyond this index get "premium" appended to their text and are locked unless the
	 * purchase manager reports premium; with premium it becomes the full level count.
	 */
	public int freeLevelCount = 4;
	private int previousLevel = 0;

	/**
	 * Level texts. '#' ends a row, a space separates words and '^' separates syllables inside a
	 * word. A trailing '#' adds no empty row, because String.split drops trailing empty strings.
	 */
	private String[] levelSentences = {
			"a i u e o#ba bi bu be bo#ca ci cu ce co#da di du de do#fa fi fu fe fo#ga gi gu ge go#ha hi hu he ho#",
			"ja ji ju je jo#ka ki ku ke ko#la li lu le lo#ma mi mu me mo#na ni nu ne no#pa pi pu pe po#",
			"qa qi qu qe qo#ra ri ru re ro#sa si su se so#ta ti tu te to#va vi vu ve vo#wa wi wu we wo#",
			"xa xi xu xe xo#ya yi yu ye yo#za zi zu ze zo#nga ngi ngu nge ngo#nya nyi nyu nye nyo#",
			"bu^ku^ku a^da ti^ga#ki^ta pu^nya du^\u00e4 t\u00eb^li^nga#a^yo ki^ta ba^gi ba^gi r\u00eb^z\u00eb^ki#n\u00eb^ga^ra ki^ta ka^ya s\u00eb^ni bu^da^ya#",
			"i^wan su^ka s\u00eb^ka^li#p\u00eb^la^ja^ran i^pa#i^wan s\u00eb^la^lu b\u00eb^la^jar#di pa^gi ha^ri#i^wan i^ngin men^ja^di fi^si^ka^wan#dan per^gi k\u00eb bu^lan#",
			"ka^ta i^bu gu^ru s\u00eb^la^ma ma^sa#a^dap^ta^si k\u00eb^bi^\u00e2^sa^an ba^ru#ki^ta ha^rus#meng^gu^na^kan mas^ker#men^ja^ga ja^rak dan#men^cu^ci ta^ngan d\u00eb^ngan sa^bun#",
			"k\u00eb^ma^rin ka^mi per^gi#k\u00eb ta^man sa^fa^ri#ba^nyak s\u00eb^ka^li sat^wa di sa^na#a^da j\u00eb^ra^pah#a^da ga^jah#a^da ze^bra#bu^lan d\u00eb^pan ka^mi#a^kan ber^kun^jung#k\u00eb sa^na la^gi",
			"bla bli blu ble blo#bra bri bru bre bro#dra dri dru dre dro#fla fli flu fle flo#fra fri fru fre fro#gla gli glu gle glo#",
			"gra gri gru gre gro#kla kli klu kle klo#kra kri kru kre kro#pla pli plu ple plo#pra pri pru pre pro#tra tri tru tre tro#",
			"lo^la su^ka te^le^no^ve^la#a^yo ki^ta b\u00eb^li sa^te#bo^ne^ka a^na a^da li^ma#ve^ra su^ka so^to b\u00eb^ta^wi#di^na b\u00eb^li te^le^vi^si ba^ru#ki^ta s\u00eb^mu^\u00e4 bi^sa ja^di ju^\u00e4^ra#di^\u00e2 s\u00eb^la^lu bi^ca^ra a^pa a^da^nya#",
			"o^ba^ma da^ri a^me^ri^ka#bu^di su^ka^ca su^ka ba^ca#ma^ri^\u00e2 nya^nyi la^gu ko^re^\u00e2#ti^na su^ka wi^sa^ta k\u00eb ba^li#a^ku su^ka su^su ra^sa va^ni^la#a^da s\u00eb^ri^bu sa^tu ca^ra k\u00eb ro^ma#a^li k\u00eb k\u00eb^di^ri s\u00eb^la^ma ti^ga ha^ri#",
			"ki^ta la^ri sa^ma sa^ma#ma^ma b\u00eb^li sa^pu li^di#li^li j\u00eb^li^ta s\u00eb^ka^li#i^bu m\u00eb^nga^ja^ri^ku m\u00eb^na^ri#na^bi^la ma^\u00fc b\u00eb^li ku^\u00eb bo^lu#ma^ri ki^ta m\u00eb^nya^la^mi bu gu^ru#ti^ka su^ka s\u00eb^ka^li ma^te^ma^ti^ka#",
			"ju^wi^ta su^ka p\u00eb^pa^ya#bu gu^ru ba^wa li^ma bu^ku#k\u00eb^re^ta a^pi la^ju s\u00eb^ka^li#a^na t\u00eb^ri^ma ka^do da^ri i^bu#m\u00eb^re^ka wi^sa^ta k\u00eb su^ra^ba^ya#i^bu m\u00eb^ngo^ba^ti lu^ka ka^ki a^ni#ma^na^do i^bu^ko^ta su^la^w\u00eb^si u^ta^ra#",
			"re^za su^ka ba^ca b\u00eb^ri^ta#la^ri pa^gi a^yo ki^ta la^ri pa^gi#ko^ta pa^lu a^da di su^la^w\u00eb^si#na^ta^sa wi^sa^ta k\u00eb si^nga^pu^ra#ka^mi m\u00eb^na^ta me^ja su^pa^ya ra^pi#a^ro^ma bu^nga li^li wa^ngi s\u00eb^ka^li#ha^na m\u00eb^n\u00eb^ma^ni^ku b\u00eb^li gu^la#",
			"ran^di su^ka s\u00eb^ka^li m\u00eb^nya^nyi#ran^di b\u00eb^la^jar m\u00eb^nya^nyi#da^ri ma^ma^nya#ka^r\u00eb^na ma^ma ran^di#pro^fe^si^nya a^da^lah#s\u00eb^o^rang p\u00eb^nya^nyi#",
			"t\u00eb^man^ku na^ma^nya ta^sya#di^\u00e2 mem^b\u00eb^ri^ku \u00e8^nam i^kan#a^ku su^ka s\u00eb^ka^li i^kan i^kan i^tu#ka^r\u00eb^na m\u00eb^re^ka lu^cu lu^cu#a^da yang bi^ru#dan ju^ga a^da yang me^rah#a^ku a^kan m\u00eb^ra^wat i^kan i^kan^ku#su^pa^ya m\u00eb^re^ka se^hat#dan c\u00eb^pat b\u00eb^sar#",
			"pa^man^ku a^da^lah#s\u00eb^o^rang dok^ter#i^\u00e2 b\u00eb^ker^ja di ru^mah sa^kit#pa^man^ku mem^ban^tu m\u00eb^ngo^ba^ti#o^rang o^rang yang sa^kit#a^ku ju^ga i^ngin s\u00eb^per^ti pa^man^ku#su^pa^ya bi^sa mem^ban^tu#ba^nyak o^rang#ka^ta pa^man^ku#ji^ka a^ku ra^jin b\u00eb^la^jar#a^ku ju^ga bi^sa ja^di dok^ter#",
			"pe^ru i^bu^ko^ta^nya li^ma#a^ku su^ka bu^nga m\u00eb^la^ti#mo^na su^ka^nya bu^nga li^li#ba^ju k\u00eb^me^ja^ku wa^ngi s\u00eb^ka^li#di^na ma^\u00fc b\u00eb^li c\u00eb^la^na ba^ru#ma^ta^ha^ri m\u00eb^n\u00eb^ra^ngi bu^mi#",
			"o^pa gi^gi^nya si^sa du^\u00e4#ma^ma ho^bi^nya m\u00eb^nya^nyi#pa^pa ho^bi^nya ba^ca bu^ku#di^ka ju^\u00e4^ra sa^tu fi^si^ka#a^de b\u00eb^li pa^ku di to^ko b\u00eb^si#bu^lan m\u00eb^ng\u00eb^li^li^ngi bu^mi#pa^gi ha^ri i^bu m\u00eb^nya^pu ga^ra^si#",
			"i^ta^li^\u00e2 i^bu^ko^ta^nya ro^ma#ma^ma ba^ru sa^ja b\u00eb^li ko^pi#ma^ra^do^na su^ka bo^la ka^ki#pa^pa su^ka p\u00eb^li^ha^ra ku^da#ma^ri ki^ta m\u00eb^na^ri po^co po^co#vi^ta ma^\u00fc ja^di po^li^si wa^ni^ta#ve^ro^ni^ka pu^nya du^\u00e4 ka^ca^ma^ta#",
			"ba^yi i^tu lu^cu s\u00eb^ka^li#ko^ta so^lo a^da di ja^wa#ka^mi u^pa^ca^ra ta^di pa^gi#ma^ri ki^ta ja^ga bu^mi ki^ta#a^ku su^ka ba^ca wi^ki^pe^di^\u00e2#di^\u00e2 di^pu^ji ka^r\u00eb^na s\u00eb^ti^\u00e2#i^ra di^b\u00eb^ri pi^\u00e2^la ka^r\u00eb^na ju^\u00e4^ra#",
			"ja^lan ja^lan k\u00eb su^ra^ba^ya#ja^ngan lu^pa a^jak pa^pa ma^ma#n\u00eb^ga^ra ki^ta ka^ya s\u00eb^ni bu^da^ya#ma^ri ki^ta ja^ga ber^sa^ma sa^ma#",
			"bu^nga ma^war bu^nga m\u00eb^la^ti#tum^buh m\u00eb^kar ju^ga m\u00eb^wa^ngi#a^yah dan i^bu ha^rus di^hor^ma^ti#a^dik dan ka^k\u00e4k pu^la di^sa^ya^ngi#"};

	/**
	 * Cleared by action code nineteen and set again 30 seconds after code twenty; backToMenu reads
	 * it to choose the offline ad screen.
	 */
	private boolean adsEnabled = true;
	/**
	 * Counts moveMarker calls, that is syllables read, since the last award or restart. The
	 * completion handler turns it into a 1, 2 or 3 point award.
	 */
	private int tapCount = 0;
	/**
	 * Shared by toStageCoords, which returns this same instance. Each call overwrites the previous
	 * result.
	 */
	private Vector2 zeroPoint = new Vector2(0.0f, 0.0f);
	private Vector2 tempPoint = new Vector2(0.0f, 0.0f);
	private int reservedLevel = 0;
	/**
	 * Level remembered when a premium level was chosen without running free time; resume starts it
	 * once needsNewAccess is set.
	 */
	private int pendingLevel = 0;
	/**
	 * Counters used only while loadLevel builds the buttons: the next global syllable number and
	 * the next word button index.
	 */
	int playedSyllables = 0;
	int syllableIndex = 0;
	private boolean needsNewAccess = false;
	private LearningGame app;
	private AdController billing;
	private ScreenNavigator navigator;

	public SyllableScreen2(LearningGame main,
						   ScreenNavigator navigator, AdController billing) {
		app = main;
		this.billing = billing;
		this.navigator = navigator;
	}

	/**
	 * Play-button logic as a three-state switch. Playing pauses. Paused unlocks the first button
	 * and switches back to playing without queuing new actions, because the playback chain lives
	 * on that button. Idle waits one readingMode delay, then starts the chain with playThemAll.
	 * The mascot mode's second argument is the speed index: 1.6 gives 0, 1.0 gives 1, and anything
	 * else gives 2.
	 */
	private void togglePlay() {
		if (state == statePlaying) {
			pausePlay();
		} else if (state == statePaused) {
			syllableButtons[0].setLocked(false);
			state = statePlaying;
			showPauseTootips(false);
			mascot.setStateMode(6, readingMode == delaySpeed1 ? 0 : readingMode == delaySpeed2 ? 1 : 2);
			changeButtonCapStyle();
		} else if (state == stateIdle) {
			state = statePlaying;
			changeButtonCapStyle();
			syllableButtons[0].addAction(Actions.sequence(Actions.delay(readingMode), Actions.run(new Runnable() {
				@Override
				public void run() {
					mascot.setStateMode(6, readingMode == delaySpeed1 ? 0 : readingMode == delaySpeed2 ? 1 : 2);
					mascot.clearActions();
					playThemAll();
				}
			})));
		}
	}

	/**
	 * Restores a word button to plain black text with accents stripped and the current case
	 * applied, used to clear the orange or red syllable marks. It returns true, and callers use
	 * that as the condition for continuing their reset.
	 */
	private boolean setButtonText(int targetIndex, String newText, int step) {

		sentenceBuilder.setLength(0);
		sentenceBuilder.append(blackTag);
		sentenceBuilder.append(newText);

		if (!disposed) {
			syllableButtons[targetIndex].getLabel().setStyle(textures.getLabelStyle(fontSizeIndex));
		}

		syllableButtons[targetIndex].setText((upperCase ?
				LearningGame.contentManager.stripAccents(sentenceBuilder.toString()).toUpperCase() :
				LearningGame.contentManager.stripAccents(sentenceBuilder.toString()).toLowerCase()).trim());

		return true;
	}

	/**
	 * Resets playback counters and stops every pending action on the board and its buttons, so no
	 * queued step fires against the buttons about to be destroyed. It then fades the board out
	 * over 0.8 s and calls loadLevel with the level kept by the runnable.
	 */
	private boolean resetSentences(final int level) {
		Gdx.app.error("IAB", "resetTableSenteces  " + level);
		currentIndex = 0;
		currentWordIndex = -1;
		lastIndex = 0;
		state = stateIdle;
		sentenceIndex = 0;
		board.clearActions();
		for (int i = 0; i < syllableButtons.length; i++) {
			syllableButtons[i].clearActions();
		}
		highlight.addAction(Actions.hide());
		board.addAction(Actions.sequence(Actions.fadeOut(0.8f), Actions.run(new Runnable() {
			@Override
			public void run() {
				loadLevel(level);
			}
		})));
		return true;
	}

	// Converts a row index into the scroll position of the sentence list
	private float getScrollPercent(float row) {
		return row * syllableButtons[0].getHeight() / totalRowsHeight;
	}

	/**
	 * Squash-and-stretch entrance: it first scales Y to 0.5 with a pop, then moves to the final
	 * point while stretching Y to 1.5, then settles to normal scale. onTimerStart uses it to raise
	 * the free-time panel.
	 */
	private void playPopAnimation(Actor tooltip, float startX,
								  float startY, float finalX, float finalY) {

		Action pop = Actions.scaleTo(1f, 0.5f, 0.35f, Interpolation.pop);

		Action overshoot = Actions.parallel(Actions.moveTo(finalX, finalY, 0.3f, Interpolation.easeOut),
				Actions.scaleTo(1f, 1.5f, 0.3f, Interpolation.easeOut));

		Action settle = Actions.scaleTo(1f, 1.0f, 0.25f, Interpolation.settle);

		tooltip.addAction(Actions.sequence(pop, overshoot, settle));
	}

	/**
	 * Places the actor at the start point, waits for the given duration, stretches Y to 1.3, then
	 * moves to the final point while squashing Y to 0.5, and settles. playExitAnimation uses it to
	 * drop the free-time panel out of view.
	 */
	private void playSlideAnimation(Actor tooltip, float startX, float startY, float finalX, float finalY, float duration) {

		tooltip.setPosition(startX, startY);

		Action pop = Actions.delay(duration);

		Action overshoot = Actions.scaleTo(1f, 1.3f, 0.5f, Interpolation.pop);

		Action incoming = Actions.parallel(Actions.moveTo(finalX, finalY, 0.3f, Interpolation.easeOut),
				Actions.scaleTo(1f, 0.5f, 0.3f, Interpolation.easeOut));

		Action settle = Actions.scaleTo(1f, 1.0f, 0.25f, Interpolation.settle);

		tooltip.addAction(Actions.sequence(pop, overshoot, incoming, settle));
	}

	/**
	 * Back to the start of the level without reloading it. Actions on the current button and the
	 * first button are cleared, which stops any playback chain. The word last marked returns to
	 * plain text, the first word gets its orange first syllable again, and the list scrolls to the
	 * top when auto scroll is on.
	 */
	private void restartLevel(int turns) {//from restart button

		syllableButtons[currentIndex].clearActions();
		syllableButtons[0].clearActions();
		playButton.setDisabled(false);
		playButton.setChecked(false);
		tapCount = 0;

		if (setButtonText(lastIndex,
				LearningGame.contentManager.stripAccents(words[lastIndex].replaceAll("\\^", "")), turns)) {
			state = stateIdle;
			currentIndex = 0;
			lastIndex = 0;
			sentenceIndex = 0;
			showSentence(0);
			syllableButtons[0].setLocked(false);

			if (autoScrollOn == 1)
				progressSlider.setScrollPercentY(0);

			// Moves the highlight out of view; update repositions it on the current button when it
			// next runs.
			highlight.setPosition(-100, -100);
			mascot.setStateMode(0, 1);
			showPauseTootips(false);
			currentWordIndex = -1;//-1 ensures a restart in moveMarker
			optionsButton.setDisabled(false);

			changeButtonCapStyle();
		}
	}

	/**
	 * Leaves for the menu. It hides the banner, saves the reading settings and counters as group
	 * 4, fades the stage out over 0.5 s, and then chooses the next screen from the ad availability
	 * code.
	 */
	private void backToMenu() {

		if (app.isMobileAdsReady()) {
			app.getAdActions().hideBannerAd();
		}

		if (app.hasBannerAd()) {
			app.getAdActions().hideBannerAd();
		}

		navigator.clearInterstitialShowing();

		if (keyboardOpen) {
			contentTable.addAction(Actions.hide());
		}

		SaveData c = app.getRemoteConfig();

		// Speed index from readingMode: 1.6 gives "0", 1.0 gives "1", otherwise "2".
		String levelProgress = (readingMode == delaySpeed1 ? String.valueOf(0) :
				readingMode == delaySpeed2 ? String.valueOf(1) :
						String.valueOf(2));

		// Despite its name, this string holds the case flag: "1" for upper case, "0" for lower.
		String autoScrollToggle = (upperCase ? String.valueOf(1) : String.valueOf(0));
		String kidsModeToggle = (String.valueOf(-1));
		String typeStr = (String.valueOf(autoScrollOn));
		String eggsStr = "0";

		// Values are passed in this order: speed index, case flag, -1, auto scroll flag, "0", left
		// counter, right counter, savedCounter, font size index, "0".
		c.setGroup(
				4,  // index
				levelProgress, // 0.1.2
				autoScrollToggle,
				kidsModeToggle,
				typeStr,
				eggsStr,
				String.valueOf(leftProgress),
				String.valueOf(rightProgress),
				String.valueOf(savedCounter),
				String.valueOf(fontSizeIndex),
				"0");

		stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {

				// The level cards are cleared only after the fade, so they stay visible while the
				// stage fades.
				for (int i = 0; i < levelButtons.size; i++) {
					levelButtons.get(i).clear();
				}

				// Code 0 goes straight to the main menu. Code 3 goes to the offline ad screen
				// while adsEnabled is set and to the menu otherwise. Code 1 shows an interstitial
				// and opens the menu from its callback.
				if (app.checkAdAvailability() == 0) {
					app.getPlatformBridge().changeScreen(new MainMenuScreen(app, navigator, billing),
							new InterstitialLoadingScreen(app, "Loading..", -1, true,
									navigator, billing));
					return;
				}
				if (app.checkAdAvailability() == 3) {

					if (adsEnabled) {
						app.getPlatformBridge().changeScreen(new OfflineAdScreen(app, navigator, billing, LearningGame.levelOne),
								new InterstitialLoadingScreen(app, "Loading..", -1, true,
										navigator, billing));
						return;
					}
					app.getPlatformBridge().changeScreen(new MainMenuScreen(app, navigator, billing),
							new InterstitialLoadingScreen(app, "Loading..", -1, true,
									navigator, billing));
					return;
				}
				if (app.checkAdAvailability() == 1) {

					navigator.showInterstitialAd(new Runnable() {
						@Override
						public void run() {
							app.getPlatformBridge().changeScreen(new MainMenuScreen(app, navigator, billing),
									new InterstitialLoadingScreen(app, "Loading..", -1, true, navigator, billing));
						}
					});
				}
			}
		})));
	}

	/**
	 * The button shows style 12 while auto scroll is on and style 13 while it is off.
	 */
	private void changeAutoScroll() {
		if (autoScrollOn == 1)
			autoScrollButton.setStyle(textures.getControlButton12Style());
		else
			autoScrollButton.setStyle(textures.getControlButton13Style());
	}

	/**
	 * While playing, the case, speed and auto-scroll buttons are disabled and the play button
	 * shows style 04. Paused enables them with style 03, and any other state enables them with
	 * style 02.
	 */
	private void changeButtonCapStyle() {
		if (state == statePlaying) {
			uppercaseButton.setDisabled(true);
			speedButton.setDisabled(true);
			autoScrollButton.setDisabled(true);

			playButton.setStyle(textures.getMediaPlayer04Style());
		} else if (state == statePaused) {
			uppercaseButton.setDisabled(false);
			autoScrollButton.setDisabled(false);
			speedButton.setDisabled(false);

			playButton.setStyle(textures.getMediaPlayer03Style());

		} else {
			uppercaseButton.setDisabled(false);
			speedButton.setDisabled(false);
			autoScrollButton.setDisabled(false);
			playButton.setStyle(textures.getMediaPlayer02Style());
		}
	}

	/**
	 * Re-cases the current text of every word button in place, markup tags included, without
	 * rebuilding it from words. The case button style is set inside the loop, once per button, to
	 * the style for the new case. It returns false when no buttons exist yet.
	 */
	private boolean changeCase() {
		if (syllableButtons == null || syllableButtons.length == 0)
			return false;

		for (int i = 0; i < syllableButtons.length; i++) {
			if (upperCase) {
				currentText = syllableButtons[i].getLabel().getText().toString();
				syllableButtons[i].setText(currentText.toUpperCase());
				uppercaseButton.setStyle(textures.getControlButton02Style());
			} else {
				currentText = syllableButtons[i].getLabel().getText().toString();
				syllableButtons[i].setText(currentText.toLowerCase());
				uppercaseButton.setStyle(textures.getControlButton03Style());
			}
		}

		return true;
	}

	/**
	 * Cycles the font size 0, 1, 2 and back to 0, restyles and repacks every word button so their
	 * widths follow the new font, and matches the highlight width to the current button. It sets
	 * canTap again, which the font size button cleared before its bounce.
	 */
	private void changeFontSize() {

		if (disposed) return;

		fontSizeIndex++;

		if (fontSizeIndex >= 3) {
			fontSizeIndex = 0;
		}
		for (int j = 0; j < syllableButtons.length; j++) {

			syllableButtons[j].getLabel().setStyle(textures.getLabelStyle(fontSizeIndex));
			syllableButtons[j].pack();
		}

		highlight.setSize(syllableButtons[currentIndex].getWidth(), highlight.getHeight());

		canTap = true;
	}

	/**
	 * Cycles the delay 1.6 s, then 1.0 s, then 0.3 s, then back to 1.6 s, and puts the matching
	 * icon on the speed button. Any value other than 1.6 or 1.0 goes back to 1.6.
	 */
	private void changeSpeed() {

		if (readingMode == delaySpeed1) {
			readingMode = delaySpeed2;
			speedButton.setStyle(textures.getControlButton(1));

		} else if (readingMode == delaySpeed2) {
			readingMode = delaySpeed3;
			speedButton.setStyle(textures.getControlButton(2));

		} else {
			readingMode = delaySpeed1;
			speedButton.setStyle(textures.getControlButton(0));
		}

		// Type 1 shows the speed tooltip with the new speed.
		showToolTips(1);
	}

	/**
	 * Nudges the tooltip up 4 pixels, then drops it by the back button's height plus 4 while it
	 * shrinks to 0.7 and then to nothing; this reverses the rise in showBackButtonToolTips.
	 */
	private void hideBackButtonToolTips() {

		if (disposed) return;

		backTooltip.addAction(Actions.parallel(Actions.sequence(
				Actions.moveBy(0, 4.0f,
						0.1f,
						Interpolation.easeOut),
				Actions.delay(0.3f),
				Actions.moveBy(0, -backButton.getHeight() - 4, 0.3f,
						Interpolation.curve)
		), Actions.sequence(
				Actions.delay(0.4f),
				Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.curve),
				Actions.scaleTo(0, 0)
		)));
	}

	/**
	 * Adds points to the left counter until it reaches sentencesPerLevel, then to the right one.
	 * When both are full it returns at once. Example with a cap of 50: left at 48 plus 3 becomes
	 * 51, is clamped to 50, the left badge is enabled and the text reads "50/50"; later awards go
	 * to the right counter. The counters are saved through setPoints after each award.
	 */
	private void addProgress(int noOfEggs) {

		// Reset even when both counters are full, so the next run's award counts from zero.
		tapCount = 0;

		if (leftProgress + rightProgress >= sentencesPerLevel * 2) {
			return;
		}

		int type = 0;

		if (leftProgress < sentencesPerLevel) {

			leftProgress += noOfEggs;
			type = 1;

			if (leftProgress >= sentencesPerLevel) {
				leftProgress = sentencesPerLevel;
				leftBadge.setDisabled(false);
			}

			String counterTxt = String.valueOf(leftProgress) + "/" + sentencesPerLevel;

			leftCounter.setText(counterTxt);

			leftCounter.layout();
			leftCounter.setPosition(leftCounterBg.getX() + leftCounterBg.getWidth() / 2 - leftCounter.getWidth() / 2,
					leftCounterBg.getY() - 15);

			// The fill width is the track width less its 1-pixel borders, times the fraction
			// reached: a 60-pixel track at 25 of 50 gives 58 * 0.5 = 29.
			leftProgressFill.setSize((leftProgressTrack.getWidth() - 2) * ((float) leftProgress / sentencesPerLevel),
					(leftProgressTrack.getHeight() - 2)); // Update fill width
		} else {

			rightProgress += noOfEggs;
			type = 2;

			if (rightProgress >= sentencesPerLevel) {
				rightProgress = sentencesPerLevel;
				rightBadge.setDisabled(false);
			}

			String counterTxt = String.valueOf(rightProgress) + "/" + sentencesPerLevel;

			rightCounter.setText(counterTxt);

			rightCounter.layout();
			rightCounter.setPosition(rightCounterBg.getX() + rightCounterBg.getWidth() / 2 - rightCounter.getWidth() / 2,
					rightCounterBg.getY() - 15);

			rightProgressFill.setSize((rightProgressTrack.getWidth() - 2) * ((float)
							rightProgress / sentencesPerLevel),
					(leftProgressTrack.getHeight() - 2)); // Update fill width
		}

		showProgressBurst(noOfEggs, type);

		app.remoteConfig.setPoints(3,
				String.valueOf(leftProgress),
				String.valueOf(rightProgress));
	}

	/**
	 * Bumps the badge 0.05 above its current scale and, after 0.6 s, shrinks it back to 0.7, the
	 * scale set in create. When the counter matching the type has just reached the cap, it plays
	 * the finish sound and spins the glow twice over 1.2 s before shrinking it to 0. For type 2,
	 * the glow is first moved from its starting place at the left badge to the right badge.
	 */
	private void playCelebration(Actor badge, int type) {
		progressGlow.clearActions();
		progressGlow.setRotation(0);

		Action glowAnim = Actions.sequence(
				Actions.scaleTo(badge.getScaleX() + 0.05f, badge.getScaleX() + 0.05f, 0.3f, Interpolation.settle),
				Actions.delay(0.6f),
				Actions.scaleTo(0.7f, 0.7f, 0.2f, Interpolation.softCurve)
		);
		badge.addAction(glowAnim);

		if (leftProgress == sentencesPerLevel && type == 1) {

			if (type == 2) {
				navigator.logEvent("LearningSentencesFinished");
				progressGlow.setPosition(rightBadge.getX(), rightBadge.getY());
			}

			finishSound.play();

			progressGlow.addAction(Actions.sequence(
					Actions.scaleTo(0.75f, 0.75f, 0.0f, Interpolation.settle),
					Actions.rotateBy(360 * 2, 1.2f),
					Actions.scaleTo(0, 0, 0.2f, Interpolation.softCurve)
			));
		}

		if (rightProgress == sentencesPerLevel && type == 2) {

			if (type == 2) {
				progressGlow.setPosition(rightBadge.getX(), rightBadge.getY());
			}

			finishSound.play();

			progressGlow.addAction(Actions.sequence(
					Actions.scaleTo(0.75f, 0.75f, 0.0f, Interpolation.settle),
					Actions.rotateBy(360 * 2, 1.2f),
					Actions.scaleTo(0, 0, 0.2f, Interpolation.softCurve)
			));
		}
	}

	/**
	 * Picks the +1, +2 or +3 image by award size and centers it horizontally on the badge of the
	 * counter that was raised. Its y resolves to the badge's bottom edge, because the half-height
	 * terms cancel. The image starts at scale 0, grows to 0.65 after 0.7 s, then drifts down 80
	 * pixels while fading out. Award sizes other than 1, 2 or 3 show nothing.
	 */
	private void showProgressBurst(int noOfEggs, int type) {

		if (noOfEggs == 1) {
			leftSparkle.setOrigin(1);

			if (type == 1) {
				leftSparkle.setPosition(
						leftBadge.getX() + leftBadge.getWidth() / 2 - leftSparkle.getWidth() / 2,
						leftBadge.getY() + leftBadge.getHeight() / 2 - leftBadge.getHeight() / 2
				);

				leftBadge.clearActions();
				playCelebration(leftBadge, type);

			} else {
				leftSparkle.setPosition(
						rightBadge.getX() + rightBadge.getWidth() / 2 - leftSparkle.getWidth() / 2,
						rightBadge.getY() + rightBadge.getHeight() / 2 - rightBadge.getHeight() / 2
				);

				rightBadge.clearActions();
				playCelebration(rightBadge, type);
			}

			leftSparkle.addAction(Actions.sequence(
					Actions.fadeIn(0),
					Actions.delay(0.7f),
					Actions.scaleTo(0.65f, 0.65f, 0.1f, Interpolation.easeOut), // Shrink
					Actions.delay(1.0f),
					Actions.parallel(Actions.moveBy(0, -80, 1.5f, Interpolation.linear),
							Actions.fadeOut(1.3f, Interpolation.fadeCurve))
			));
		}

		if (noOfEggs == 2) {

			rightSparkle.setOrigin(1);

			if (type == 1) {
				rightSparkle.setPosition(
						leftBadge.getX() + leftBadge.getWidth() / 2 - rightSparkle.getWidth() / 2,
						leftBadge.getY() + leftBadge.getHeight() / 2 - leftBadge.getHeight() / 2
				);
				leftBadge.clearActions();

				playCelebration(leftBadge, type);
			} else {
				rightSparkle.setPosition(
						rightBadge.getX() + rightBadge.getWidth() / 2 - rightSparkle.getWidth() / 2,
						rightBadge.getY() + rightBadge.getHeight() / 2 - rightBadge.getHeight() / 2
				);

				rightBadge.clearActions();
				playCelebration(rightBadge, type);
			}

			rightSparkle.addAction(Actions.sequence(
					Actions.fadeIn(0),
					Actions.delay(0.7f),
					Actions.scaleTo(0.65f, 0.65f, 0.1f, Interpolation.easeOut), // Shrink
					Actions.delay(1.0f),
					Actions.parallel(Actions.moveBy(0, -80, 1.5f, Interpolation.linear),
							Actions.fadeOut(1.3f, Interpolation.fadeCurve))
			));
		}

		if (noOfEggs == 3) {

			centerSparkle.setOrigin(1);

			if (type == 1) {
				centerSparkle.setPosition(
						leftBadge.getX() + leftBadge.getWidth() / 2 - centerSparkle.getWidth() / 2,
						leftBadge.getY() + leftBadge.getHeight() / 2 - leftBadge.getHeight() / 2
				);
				leftBadge.clearActions();
				playCelebration(leftBadge, type);
			} else {
				centerSparkle.setPosition(
						rightBadge.getX() + rightBadge.getWidth() / 2 - centerSparkle.getWidth() / 2,
						rightBadge.getY() + rightBadge.getHeight() / 2 - rightBadge.getHeight() / 2
				);

				rightBadge.clearActions();
				playCelebration(rightBadge, type);
			}

			centerSparkle.addAction(Actions.sequence(
					Actions.fadeIn(0),
					Actions.delay(0.7f),
					Actions.scaleTo(0.65f, 0.65f, 0.1f, Interpolation.easeOut), // Shrink
					Actions.delay(1.0f),
					Actions.parallel(Actions.moveBy(0, -80, 1.5f, Interpolation.linear),
							Actions.fadeOut(1.3f, Interpolation.fadeCurve))
			));
		}
	}

	/**
	 * Slides the level panel up into view, or back down, by its height less 30 over 0.8 s, then
	 * spins the toggle button 180 degrees and swaps its icon. The button stays disabled until the
	 * spin finishes; canTap, cleared by its listener, is set again at the same time.
	 */
	private void openKeyboard() {

		if (disposed) return;

		keyboardButton.setDisabled(true);
		keyboardButton.getImage().setColor(labelColorTable);

		if (keyboardOpen) {

			keyboardButton.addAction(Actions.sequence(

					Actions.run(new Runnable() {
						@Override
						public void run() {
							contentTable.addAction(Actions.moveBy(0, -(contentTable.getHeight() - 30), 0.8f, Interpolation.easeOut));
						}
					}),

					Actions.delay(0.8f),

					Actions.rotateBy(-180, 0.4f, Interpolation.spin),
					Actions.run(new Runnable() {
						@Override
						public void run() {

							keyboardButton.setStyle(textures.getMaxPanelStyle());
							keyboardButton.getImage().setColor(labelColor);
							keyboardButton.pack();

							keyboardButton.setDisabled(false);

							keyboardOpen = false;
							canTap = true;
						}
					})));

		} else {

			keyboardButton.addAction(Actions.sequence(
					Actions.run(new Runnable() {
						@Override
						public void run() {
							contentTable.addAction(Actions.moveBy(0, contentTable.getHeight() - 30, 0.8f, Interpolation.easeIn));
						}
					}),
					Actions.delay(0.8f),
					Actions.rotateBy(180, 0.4f, Interpolation.spin),
					Actions.run(new Runnable() {
						@Override
						public void run() {

							keyboardButton.setStyle(textures.getMinPanelStyle());
							keyboardButton.getImage().setColor(labelColor);
							keyboardButton.pack();
							keyboardButton.setDisabled(false);

							keyboardOpen = true;
							canTap = true;
						}
					})));
		}
	}

	/**
	 * Gate for starting a level. A premium card without a purchase starts only while the free-time
	 * timer runs; otherwise the level is kept in pendingLevel. A special card without a purchase
	 * never starts. Every other card starts at once.
	 */
	private void tryStartLevel(int i) {
		if (levelButtons.get(i).getName().equalsIgnoreCase("premium") &&
				!billing.getPurchaseManager().isPremium(app.getPlatformCode())) {

			if (!timerPanel.isRunning()) {
				pendingLevel = i;
				return;
			}
		} else if (levelButtons.get(i).getName().equalsIgnoreCase("special") &&
				!billing.getPurchaseManager().isPremium(app.getPlatformCode())) {

			return;
		}

		startLevel(i);
	}

	/**
	 * Locking the first button is what holds the playback chain queued on it; togglePlay unlocks
	 * it to continue.
	 */
	private void pausePlay() {

		syllableButtons[0].setLocked(true);
		state = statePaused;

		playButton.setChecked(true);

		changeButtonCapStyle();

		mascot.setStateMode(0, 1);
		showPauseTootips(true);
	}

	/**
	 * One step of the playback loop. It finds the button for sentenceIndex and computes the extra
	 * row pause. It then advances currentWordIndex inside the same word, or restarts it at 0 on a
	 * new word, and hands off to moveMarker. moveMarker calls back here after its delays, until
	 * every syllable is played. Example for "bu^ku^ku a^da": syllables 0 to 2 map to button 0 and
	 * give word indexes 0, 1, 2; syllable 3 maps to button 1, so lastIndex becomes 1 and the index
	 * restarts at 0.
	 */
	private void playThemAll() {

		syllableButtons[0].addAction(Actions.sequence(Actions.run(new Runnable() {
			@Override
			public void run() {

				currentIndex = syllableToButton.get(sentenceIndex);

				// The last word has no following syllable to look up, so wordDelay keeps its
				// previous value there.
				if (currentIndex < syllableButtons.length - 1) {
					nextIndex = syllableToButton.get(sentenceIndex + 1);
					// Pause a little longer between two rows
					wordDelay = syllableButtons[currentIndex].getParent().getName().equalsIgnoreCase(
							syllableButtons[nextIndex].getParent().getName()) ? 0 : 0.6f;
				}

				if (currentIndex == lastIndex) {
					currentWordIndex++;
				} else {
					lastIndex = currentIndex;
					currentWordIndex = 0;
				}

				moveMarker(currentWordIndex, currentIndex);
				// Incremented right after the step is queued, so the end check inside moveMarker
				// already sees the number of the next syllable.
				sentenceIndex++;
			}
		})));
	}

	/**
	 * Marks the card and builds the level. The first call builds it directly; later calls go
	 * through resetSentences, which fades out the old board first.
	 */
	private void startLevel(int level) {

		selectedLevel = level;

		setSelectedLevel(level);

		levelButtons.get(level).setHighlighted(true);

		if (syllableButtons == null) {
			Gdx.app.error("IAB", "tbSentences == null " + getClass().getSimpleName());
		}

		if (syllableButtons == null) {
			// First time loading
			loadLevel(level);
		} else {
			// Reload existing levels
			resetSentences(level);
		}
	}

	/**
	 * Builds a message label and an invisible, zero-sized background; create adds only the
	 * background to the stage.
	 */
	private void initOverlay() {
		messageBackground = new Image(textures.getDefaultRectRegion());
		messageBackground.setColor(new Color(0.0f, 0.0f, 0.0f, 0.0f));
		messageBackground.setSize(0, 0);
		messageLabel = new Label("Message", textures.getOrangeLabelStyle());
		messageLabel.setAlignment(1);
		messageLabel.setColor(Color.BLUE);
		messageLabel.setWrap(true);
		messageLabel.setAlignment(1);
		messageLabel.setColor(Color.BLUE);
		messageLabel.setWrap(true);
	}

	/**
	 * Shown only while the app has been opened three times or fewer. After 1.5 s the tooltip rises
	 * from behind the back button and pops from 0.7 to full scale, and 14 s later
	 * hideBackButtonToolTips lowers it again.
	 */
	private void showBackButtonToolTips() {

		if (Integer.parseInt(app.remoteConfig.getAppOpened()) > 3) {
			return;
		}

		backTooltip.addAction(Actions.parallel(
				Actions.sequence(
						Actions.delay(1.5f),
						Actions.moveBy(0, backButton.getHeight() + 1,
								0.5f, Interpolation.easeOut),
						Actions.delay(0.25f),
						Actions.moveBy(0, -5,
								0.25f, Interpolation.curve)
				),

				Actions.sequence(
						Actions.delay(1.5f),
						Actions.scaleTo(0.7f, 0.7f),
						Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.easeOut),
						Actions.delay(14.0f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								hideBackButtonToolTips();
							}
						})
				)));
	}

	/**
	 * The banner is shown only to users without premium.
	 */
	private void showBannerAds() {

		if (billing.getPurchaseManager().isPremium(app.getPlatformCode())) {
			navigator.hideBannerAd();
		} else navigator.showBannerAd();
	}

	/**
	 * Fans the three option buttons out to the left of the options button, or folds them back onto
	 * it. Opening moves them one, two and three button widths left plus 10, 20 and 30 pixels of
	 * gap, while turning them from -90 degrees back to upright. The options button, disabled by
	 * its listener, is enabled again when the auto-scroll button finishes moving.
	 */
	private void showOptions() {

		if (!optionsOpen) {
			optionsOpen = true;

			uppercaseButton.setRotation(-90);
			speedButton.setRotation(-90);
			autoScrollButton.setRotation(-90);

			optionsButton.addAction(Actions.parallel(
					Actions.rotateBy(360, 0.8f, Interpolation.easeOut),
					Actions.run(new Runnable() {
						@Override
						public void run() {

							uppercaseButton.addAction(Actions.parallel(
									Actions.rotateBy(90, 0.8f, Interpolation.easeOut),
									Actions.scaleTo(1f, 1f, 0.8f, Interpolation.easeOut),
									Actions.moveTo(uppercaseButton.getX() - uppercaseButton.getWidth() - 10,
											uppercaseButton.getY(), 0.8f, Interpolation.easeOut)));

							speedButton.addAction(Actions.parallel(
									Actions.rotateBy(90, 0.8f, Interpolation.easeOut),
									Actions.scaleTo(1f, 1f, 0.8f, Interpolation.easeOut),
									Actions.moveTo(speedButton.getX() - speedButton.getWidth() * 2 - 20,
											speedButton.getY(), 0.8f, Interpolation.easeOut)));

							autoScrollButton.addAction(Actions.parallel(
									Actions.rotateBy(90, 0.8f, Interpolation.easeOut),
									Actions.scaleTo(1f, 1f, 0.8f, Interpolation.easeOut),
									Actions.sequence(Actions.moveTo(autoScrollButton.getX() - autoScrollButton.getWidth() * 3 - 30,
											autoScrollButton.getY(), 0.8f, Interpolation.easeOut)
											, Actions.run(new Runnable() {
												@Override
												public void run() {
													optionsButton.setDisabled(false);
												}
											}))));
						}
					})
			));

		} else {

			optionsOpen = false;
			optionsButton.addAction(Actions.parallel(
					Actions.rotateBy(-360, 0.8f, Interpolation.easeOut),
					Actions.run(new Runnable() {
						@Override
						public void run() {

							uppercaseButton.addAction(Actions.parallel(
									Actions.rotateBy(-90, 0.8f, Interpolation.easeIn),
									Actions.scaleTo(.95f, .95f, 0.8f, Interpolation.easeIn),
									Actions.moveTo(optionsButton.getX(),
											optionsButton.getY(), 0.8f, Interpolation.easeIn)));

							speedButton.addAction(Actions.parallel(
									Actions.rotateBy(-90, 0.8f, Interpolation.easeOut),
									Actions.scaleTo(.95f, .95f, 0.8f, Interpolation.easeIn),
									Actions.moveTo(optionsButton.getX(),
											optionsButton.getY(), 0.8f, Interpolation.easeIn)));

							autoScrollButton.addAction(Actions.parallel(
									Actions.rotateBy(-90, 0.8f, Interpolation.easeOut),
									Actions.scaleTo(.95f, .95f, 0.8f, Interpolation.easeIn),
									Actions.sequence(Actions.moveTo(optionsButton.getX(),
											optionsButton.getY(), 0.8f, Interpolation.easeIn)
											, Actions.run(new Runnable() {
												@Override
												public void run() {
													optionsButton.setDisabled(false);
												}
											}))));
						}
					})
			));
		}
	}

	/**
	 * While paused, the label blinks endlessly: 0.5 s fade in, 2 s visible, 0.5 s fade out, 1 s
	 * hidden. Unpausing clears the loop and fades it out.
	 */
	private void showPauseTootips(boolean b) {

		if (b) {
			pausedTooltip.clearActions();
			pausedTooltip.addAction(
					Actions.forever(
							Actions.sequence(Actions.alpha(1.0f, 0.5f, Interpolation.linear),
									Actions.delay(2f),
									Actions.alpha(0.0f, 0.5f, Interpolation.linear),
									Actions.delay(1f)
							)));

		} else {

			pausedTooltip.clearActions();
			pausedTooltip.addAction(
					Actions.sequence(Actions.alpha(0.0f, 0.5f, Interpolation.linear)));
		}
	}

	/**
	 * Type 0 is auto scroll, 1 is speed, 2 is case. Each tooltip is centered over its button's
	 * fanned-out slot, computed from the options button: for type 0, optionsX - 30 - 3 widths is
	 * the slot's left edge. It fades in, holds for a second, then floats up 50 pixels while fading
	 * out.
	 */
	private void showToolTips(int type) {
		if (type == 0) {
			if (autoScrollOn == 1) {
				autoScrollTooltip.setText("Auto Scroll ON");
			} else {
				autoScrollTooltip.setText("Auto Scroll OFF");
			}
			autoScrollTooltip.clearActions();
			autoScrollTooltip.setPosition(optionsButton.getX() - 30 - autoScrollButton.getWidth() * 3
							+ autoScrollButton.getWidth() / 2 - autoScrollTooltip.getWidth() / 2,
					autoScrollButton.getY() + autoScrollButton.getHeight());
			autoScrollTooltip.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0f),
					Actions.delay(1.0f),
					Actions.parallel(Actions.moveBy(0, 50, 1.0f), Actions.fadeOut(1.0f)), Actions.hide()));
		}
		if (type == 1) {
			System.out.println("readingMode: " + readingMode);
			// Exact float comparison holds, because readingMode is only assigned from these
			// fields.
			if (readingMode == delaySpeed1) {
				speedTooltip.setText("Speed 1x");
			} else if (readingMode == delaySpeed2) {
				speedTooltip.setText("Speed 2x");
			} else if (readingMode == delaySpeed3) {
				speedTooltip.setText("Speed 3x");
			}
			speedTooltip.clearActions();
			speedTooltip.setPosition(optionsButton.getX() - 20 - speedButton.getWidth() * 2
							+ speedButton.getWidth() / 2 - speedTooltip.getWidth() / 2,
					speedButton.getY() + speedButton.getHeight());
			speedTooltip.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0f),
					Actions.delay(1.0f),
					Actions.parallel(Actions.moveBy(0, 50, 1.0f), Actions.fadeOut(1.0f)), Actions.hide()));
		}
		if (type == 2) {
			if (upperCase) {
				capTooltip.setText("Cap ON");
			} else {
				capTooltip.setText("Cap OFF");
			}
			capTooltip.clearActions();
			capTooltip.setPosition(optionsButton.getX() - 10 - uppercaseButton.getWidth() * 1
							+ uppercaseButton.getWidth() / 2 - capTooltip.getWidth() / 2,
					uppercaseButton.getY() + uppercaseButton.getHeight());
			capTooltip.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0f),
					Actions.delay(1.0f),
					Actions.parallel(Actions.moveBy(0, 50, 1.0f), Actions.fadeOut(1.0f)), Actions.hide()));
		}
	}

	/**
	 * Clears the highlight on every card, then sets it on one, so a single card stays highlighted.
	 */
	private void setSelectedLevel(int currentLevel) {

		for (int i = 0; i < levelButtons.size; i++) {
			levelButtons.get(i).setHighlighted(false);
		}

		levelButtons.get(currentLevel).setHighlighted(true);
	}

	/**
	 * Jumps reading to the tapped word. When idle, it only moves the orange mark, and the next
	 * play starts there. When playing or paused, the queued chain picks up from the new
	 * sentenceIndex. Either way the word restarts at syllable 0. If the tapped word is the current
	 * one, lastIndex equals i and the -1 becomes 0; otherwise lastIndex differs and playThemAll
	 * resets it to 0.
	 */
	private void onButtonTap(int i) {

		if (state != statePlaying && state != statePaused) {
			if (state == stateIdle) {

				currentWordIndex = -1;

				// The number before '$' is the word's first global syllable, e.g. "3$a^da" gives
				// 3.
				syllableParts = syllableTextByIndex.get(i).split("\\$");
				sentenceId = Integer.parseInt(syllableParts[0]);

				sentenceIndex = sentenceId;

				setButtonText(lastIndex,
						LearningGame.contentManager.stripAccents(words[lastIndex].replaceAll("\\^", "")), -1);

				lastIndex = i;
				currentIndex = i;

				showSentence(i);
			}
		} else {

			syllableParts = syllableTextByIndex.get(i).split("\\$");
			sentenceId = Integer.parseInt(syllableParts[0]);

			sentenceIndex = sentenceId;

			currentWordIndex = -1;
			lastIndex = currentIndex;
			currentIndex = i;

			setButtonText(lastIndex,
					LearningGame.contentManager.stripAccents(words[lastIndex].replaceAll("\\^", "")), currentIndex);

			highlight.setSize(syllableButtons[currentIndex].getWidth(), highlight.getHeight());
		}

		changeButtonCapStyle();
	}

	// Shows a word with its first syllable in orange
	private boolean showSentence(int index) {
		currentSyllables = words[index].split("\\^");

		sentenceBuilder.setLength(0);
		sentenceBuilder.append(orangeTag);

		for (int i = 0; i < currentSyllables.length; i++) {
			sentenceBuilder.append(currentSyllables[i]);
			if (i == 0) {
				sentenceBuilder.append(blackTag);
			}
		}

		if (!disposed) {
			syllableButtons[index].getLabel().setStyle(textures.getLabelStyle(fontSizeIndex));
		}
		syllableButtons[index].getLabel().setText((upperCase ?
				LearningGame.contentManager.stripAccents(sentenceBuilder.toString()).toUpperCase() :
				LearningGame.contentManager.stripAccents(sentenceBuilder.toString()).toLowerCase()).trim());

		highlight.setSize(syllableButtons[index].getWidth(), highlight.getHeight());
		return true;
	}

	/**
	 * Parks the arrow at the board edge on the side where the current word went: true places it at
	 * the board's top edge, false just below its bottom edge, in both cases centered on the
	 * highlight's x.
	 */
	private void positionMarker(boolean bottom) {
		if (bottom) {
			marker.setPosition(
					highlight.getX() + highlight.getWidth() / 2 - marker.getWidth() / 2,
					board.getY() + board.getHeight()
			);
		} else {
			marker.setPosition(
					highlight.getX() + highlight.getWidth() / 2 - marker.getWidth() / 2,
					board.getY() - marker.getHeight() - 2
			);
		}
	}

	/**
	 * Marks one syllable in red, restores the previous word button to plain text, and queues the
	 * timed part of the step on the first button. That part waits 1.6 s at speed 1x and 0.3 s
	 * otherwise, plays the syllable's sound, moves the mouth and, with auto scroll on, scrolls to
	 * the word's row. It then waits readingMode plus wordDelay and either calls playThemAll or
	 * finishes the run.
	 */
	private void moveMarker(int markerIndex, int buttonNo) {
		System.out.println("moveMarker " + "markerIndex: " +
				markerIndex + " --buttonNo: " + buttonNo);

		coloredWords.clear();

		currentSyllables = words[buttonNo].split("\\^");
		currentText.trim();
		tapCount++;

		// Reset previous button style if applicable
		if (buttonNo > 0) {
			setButtonText(buttonNo - 1,
					LearningGame.contentManager.stripAccents(words[buttonNo - 1]).replaceAll("\\^", ""), -1);
		}

		sentenceBuilder.setLength(0);
		sentenceBuilder.append(blackTag);

		for (int i = 0; i < currentSyllables.length; i++) {
			currentSyllable = currentSyllables[i];

			coloredWords.add(LearningGame.contentManager.stripAccents(currentSyllable));
		}

		// Kept in selectedWord because the queued runnable below reads it after this method
		// returns, when currentText may already have changed.
		currentText = currentSyllables[markerIndex];
		selectedWord = currentText;

		// The syllable being read is shown in red
		coloredWords.insert(markerIndex, redTag);
		coloredWords.insert(markerIndex + 2, "[]");

		for (int i = 0; i < coloredWords.size; i++) {
			sentenceBuilder.append(coloredWords.get(i));
		}

		highlight.setSize(syllableButtons[currentIndex].getWidth(), highlight.getHeight());

		if (!disposed)
			syllableButtons[buttonNo].getLabel().setStyle(textures.getLabelStyle(fontSizeIndex));
		syllableButtons[buttonNo].getLabel().setText((upperCase ? sentenceBuilder.toString().toUpperCase() : sentenceBuilder.toString().toLowerCase()).trim());

		System.out.println("tbSentences[buttonNo]: " + syllableButtons[buttonNo].getText());

		syllableButtons[0].addAction(Actions.sequence(
				Actions.delay(readingMode == delaySpeed1 ? delaySpeed1 : delaySpeed3),

				Actions.run(new Runnable() {
					@Override
					public void run() {

						// The key is the raw syllable in lower case, which matches how loadLevel
						// keyed soundIndexByName from uniqueTokens.
						syllableSounds.get(soundIndexByName.get(selectedWord.toLowerCase())).play();
						mascot.setPhoneme(selectedWord.toLowerCase(), LearningGame.contentManager.rollIsOne());
						if (autoScrollOn == 1) {
							// The parent row's name is its row number, turned into a scroll
							// fraction.
							progressSlider.setScrollPercentY(getScrollPercent(
									Integer.parseInt(
											syllableButtons[currentIndex].getParent().getName())
							));
						}
					}
				}),

				Actions.delay(readingMode + wordDelay),

				Actions.run(new Runnable() {
					@Override
					public void run() {

						// sentenceIndex was already advanced past this syllable, so it reaches
						// tokens.length right after the last syllable is read.
						if (sentenceIndex >= tokens.length) {

							syllableButtons[currentIndex].addAction(Actions.sequence(
									Actions.delay(1.0f),

									Actions.run(new Runnable() {
										@Override
										public void run() {

											completeSound.play();

											mascot.setStateMode(1, 1);

											mascot.addAction(Actions.sequence(
													Actions.delay(5 * 0.3f),

													Actions.run(new Runnable() {
														@Override
														public void run() {
															// After 1 s the completion sound plays and the
															// mascot changes mode; 1.5 s later playback returns
															// to idle at the first word.
															state = stateIdle;

															sentenceIndex = 0;

															lastIndex = 0;//0 ensures a restart
															currentWordIndex = -1;//-1 ensures a restart in moveMarker
															highlight.setPosition(-100, -100);

															playButton.setDisabled(false);

															changeButtonCapStyle();

															mascot.setStateMode(0, 1);

															// Award by syllables read in this run: up to 5 earns
															// 1 point, 6 to 20 earns 2, more than 20 earns 3. A
															// 12-syllable level earns 2.
															if (tapCount <= 5)
																addProgress(1);
															else if (tapCount > 5 && tapCount <= 20)
																addProgress(2);
															else addProgress(3);

															if (setButtonText(currentIndex,
																	LearningGame.contentManager.stripAccents(words[currentIndex].replaceAll("\\^", "")), 0)) {
																currentIndex = 0;
																highlight.setSize(syllableButtons[currentIndex].getWidth(), highlight.getHeight());
																showSentence(0);

																if (autoScrollOn == 1)
																	progressSlider.setScrollPercentY(0);

																playButton.setDisabled(false);
																playButton.setChecked(false);
															}
														}
													})));
										}
									}
									)
							));

						} else {

							playThemAll();
						}
					}
				})));
	}

	/**
	 * Builds everything for one level and returns the distinct syllables. It unloads the previous
	 * level's sounds, splits the chosen text three ways, and rebuilds the word buttons and both
	 * lookup maps row by row. It then loads and resolves one sound per distinct syllable, lays the
	 * rows into the syllable table, and fades the board in. The final fade-in action clears
	 * inputLocked; no other shown code clears it.
	 */
	public String[] loadLevel(
			int levelIndex) {
		Gdx.app.error("IAB", "splitSentencesIntoSyllables");
		System.out.println("splitSentencesIntoSyllables");

		currentSyllables = null;

		sentenceBuilder.setLength(0);

		// rows is empty only before the first load, when uniqueTokens has nothing to unload.
		if (rows.size != 0)//Not first call
			app.analyticsTracker.unloadSounds(uniqueTokens);

		syllableTextByIndex.clear();
		syllableToButton.clear();
		soundIndexByName.clear();
		rows.clear();
		labelList.clear();
		syllableSounds.clear();

		// The card's name selects the text source: "premium" reads premiumTexts at index minus 8,
		// "special" reads specialTexts at index minus 18, and any other name reads levelSentences.
		if (levelButtons.get(levelIndex).getName().equalsIgnoreCase("premium")) {

			sentences = (upperCase ?
					premiumTexts[levelIndex - 8].toUpperCase() :
					premiumTexts[levelIndex - 8].toLowerCase()
			).split("#");
			words = (upperCase ?
					premiumTexts[levelIndex - 8].toUpperCase() :
					premiumTexts[levelIndex - 8].toLowerCase()
			).split("[ #]");

			tokens = (upperCase ?
					premiumTexts[levelIndex - 8].toUpperCase().trim() :
					premiumTexts[levelIndex - 8].toLowerCase()
			).split(" |#|\\^");

			// A HashSet leaves the order unspecified. That is harmless, because the same array
			// orders both soundIndexByName and syllableSounds below.
			uniqueTokens = new HashSet<>(Arrays.asList(tokens)).toArray(new String[0]);

		} else if (levelButtons.get(levelIndex).getName().equalsIgnoreCase("special")) {

			sentences = (upperCase ?
					specialTexts[levelIndex - 18].toUpperCase() :
					specialTexts[levelIndex - 18].toLowerCase()
			).split("#");
			words = (upperCase ?
					specialTexts[levelIndex - 18].toUpperCase() :
					specialTexts[levelIndex - 18].toLowerCase()
			).split("[ #]");

			tokens = (upperCase ?
					specialTexts[levelIndex - 18].toUpperCase().trim() :
					specialTexts[levelIndex - 18].toLowerCase()
			).split(" |#|\\^");
			uniqueTokens = new HashSet<>(Arrays.asList(tokens)).toArray(new String[0]);

		} else {
			sentences = (upperCase ?
					levelSentences[levelIndex].toUpperCase() :
					levelSentences[levelIndex].toLowerCase()).split("#");
			words = (upperCase ?
					levelSentences[levelIndex].toUpperCase() :
					levelSentences[levelIndex].toLowerCase()).split("[ #]");

			tokens = (upperCase ?
					levelSentences[levelIndex].toUpperCase().trim() :
					levelSentences[levelIndex].toLowerCase()).split(" |#|\\^");
			uniqueTokens = new HashSet<>(Arrays.asList(tokens)).toArray(new String[0]);
		}

		syllableCount = sentences.length;

		// Old buttons are cleared and detached from their rows before the array is replaced.
		if (syllableButtons != null) {

			for (int i = 0; i < syllableButtons.length; i++) {
				syllableButtons[i].clear();
				syllableButtons[i].remove();
				syllableButtons[i] = null;
			}
			syllableButtons = null;
		}

		syllableButtons = new LockableTextButton[words.length];

		playedSyllables = 0;
		syllableIndex = 0;

		// Example row "bu^ku^ku a^da ti^ga" at the level's start gives entries "0$bu^ku^ku",
		// "3$a^da" and "5$ti^ga", with syllables 0 to 2, 3 to 4 and 5 to 6 mapped to buttons 0, 1
		// and 2.
		for (int j = 0; j < sentences.length; j++) {

			rows.add(new HorizontalGroup());
			rows.peek().setName(String.valueOf(j));
			rowWords = (sentences[j]).split(" ");

			for (int xb = 0; xb < rowWords.length; xb++) {

				currentText = rowWords[xb].replaceAll("\\^", "");

				syllableParts = rowWords[xb].split("\\^");

				// Entry format: "<first syllable number>$<word with ^ separators>"
				sentenceBuilder.setLength(0);
				sentenceBuilder.append(playedSyllables);
				sentenceBuilder.append("$");

				for (int ao = 0; ao < syllableParts.length; ao++) {
					syllableToButton.put(playedSyllables,
							syllableIndex);
					playedSyllables++;
				}

				sentenceBuilder.append(rowWords[xb]);
				syllableTextByIndex.put(syllableIndex, sentenceBuilder.toString());

				if (!disposed)
					syllableButtons[syllableIndex] = new LockableTextButton(blackTag + LearningGame.contentManager.stripAccents(currentText),
							textures.getTransButtonStyle(fontSizeIndex));

				syllableButtons[syllableIndex].setTransform(true);
				syllableButtons[syllableIndex].getLabelCell().pad(5);
				syllableButtons[syllableIndex].setName(String.valueOf(syllableIndex));
				syllableButtons[syllableIndex].addListener(new SyllableClickListener(syllableIndex));

				rows.get(j).addActor(syllableButtons[syllableIndex]);
				rows.get(j).space(10);
				syllableIndex++;
			}
		}

		// finishLoading blocks until every syllable sound is loaded, so the get calls below find
		// them.
		app.analyticsTracker.loadSounds(uniqueTokens);

		app.analyticsTracker.assetManager.finishLoading();

		for (int z = 0; z < uniqueTokens.length; z++) {

			// Lower-case keys let playback find the sound whatever case the text was split in.
			currentWord = uniqueTokens[z].toLowerCase();
			soundIndexByName.put(uniqueTokens[z].toLowerCase(), z);

			// Marked vowels share the sound file of a plain syllable
			if (currentWord.equalsIgnoreCase("\u00e2")) {
				currentWord = "ya";
			}
			if (currentWord.equalsIgnoreCase("\u00e4")) {
				currentWord = "wa";
			}
			if (currentWord.equalsIgnoreCase("\u00eb")) {
				currentWord = "we";
			}
			if (currentWord.equalsIgnoreCase("\u00ea")) {
				currentWord = "ye";
			}
			if (currentWord.equalsIgnoreCase("\u00ef")) {
				currentWord = "wi";
			}
			if (currentWord.equalsIgnoreCase("\u00ee")) {
				currentWord = "yi";
			}
			if (currentWord.equalsIgnoreCase("\u00f4")) {
				currentWord = "yo";
			}
			if (currentWord.equalsIgnoreCase("\u00f6")) {
				currentWord = "wo";
			}
			if (currentWord.equalsIgnoreCase("\u00fb")) {
				currentWord = "yu";
			}
			if (currentWord.equalsIgnoreCase("\u00fc")) {
				currentWord = "wu";
			}

			// Tokens containing one of these accented vowels are read from the "accent" subfolder
			// under the app's sound folder; all others come from "sukukata" directly.
			if (currentWord.contains("\u00e1") ||
					currentWord.contains("\u00e9") ||
					currentWord.contains("\u00ed") ||
					currentWord.contains("\u00f3") ||
					currentWord.contains("\u00fa")) {

				syllableSounds.add(this.app.analyticsTracker.assetManager.get(this.app.getSoundFolder()
						+ "/sukukata/accent/" + (currentWord) + this.app.getAudioExtension(),
						Sound.class));

			} else syllableSounds.add(this.app.analyticsTracker.assetManager.get(this.app.getSoundFolder()
					+ "/sukukata/" + (currentWord) + this.app.getAudioExtension(),
					Sound.class));
		}

		syllableTable.clearActions();
		syllableTable.addAction(Actions.alpha(1, 0));
		syllableTable.clearChildren();
		syllableTable.align(10);

		columnWidth = 220;
		columnHeight = 220;

		// Left padding is 160 on phones whose screen ratio value is below 5, and 220 otherwise.
		if (!app.isTablet()) {
			System.out.println("getScreenRatioType: " + app.getScreenRatio());
			if (app.getScreenRatio() < 5)
				syllableTable.padLeft(160);
			else
				syllableTable.padLeft(columnWidth);

		} else syllableTable.padLeft(columnWidth);

		syllableTable.padBottom(108);
		// Levels 18 and 19 push their fourth row an extra 30 pixels to the right.
		int alignment = (levelIndex == 18 || levelIndex == 19) ? 30 : 0;
		for (int j = 0; j < sentences.length; j++) {

			if (j == 3 && (levelIndex == 18 || levelIndex == 19)) {
				syllableTable.add(rows.get(j)).align(8).width(buttonRowY - 30).padLeft(alignment).row();
			} else {
				syllableTable.add(rows.get(j)).align(8).width(buttonRowY - 30).padLeft(0).row();
			}
		}

		showSentence(0);

		changeButtonCapStyle();

		optionsButton.setDisabled(false);

		highlight.setSize(syllableButtons[currentIndex].getWidth(), highlight.getHeight());

		board.addAction(Actions.sequence(Actions.delay(0.25f),
				Actions.fadeIn(1.5f, Interpolation.pop),
				Actions.run(new Runnable() {
					@Override
					public void run() {

						progressSlider.setScrollPercentY(0);

						centerIcon.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.hide(),
								Actions.run(new Runnable() {
									@Override
									public void run() {

										highlight.addAction(Actions.show());

										highlight.setSize(syllableButtons[currentIndex].getWidth(), highlight.getHeight());

										// Dim the sentences while the level is not playable
										boolean dimmed;
										// A premium level without a purchase is dimmed unless free
										// time is running. A special level without a purchase is
										// always dimmed. The table fades to alpha 0.02 over 3 s.
										if (levelButtons.get(selectedLevel).getName().equalsIgnoreCase("premium") &&
												!billing.getPurchaseManager().isPremium(app.getPlatformCode())) {
											dimmed = !timerPanel.isRunning();
										} else {
											dimmed = levelButtons.get(selectedLevel).getName().equalsIgnoreCase("special") &&
													!billing.getPurchaseManager().isPremium(app.getPlatformCode());
										}

										if (dimmed) {
											syllableTable.addAction(Actions.alpha(0.02f, 3.0f));
										}
									}
								})));

						// Input is released only after the fade-in, so taps cannot reach
						// half-built rows.
						inputLocked = false;
					}
				})));

		startTime = app.buildMediaReport();

		return uniqueTokens;
	}

	/**
	 * Sets up the whole screen once, in an order the later steps need. Assets are loaded before
	 * the skin and sounds are fetched, and the fonts are generated before the level cards receive
	 * them. Saved settings are read before the buttons that show them are styled. The stage's draw
	 * order follows the addActor calls, which puts backgrounds first and the controls and overlays
	 * on top. It ends by sliding the level panel away and loading level 0.
	 */
	@Override
	public void create() {

		app.analyticsTracker.loadCommonAssets();
		app.analyticsTracker.loadButtonAssets();
		app.analyticsTracker.loadScreenAssets();
		app.analyticsTracker.assetManager.finishLoading();

		premiumTexts = app.getSentenceGroupsB();
		specialTexts = app.getSentenceGroupsC();

		dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		// The time limit and the value stored in totalMinutes are both parsed from remote-config
		// strings as integers.
		timeLimit = LearningGame.contentManager.timeLimitFor(Integer.parseInt(app.remoteConfig.getAppOpened()));
		totalMinutes = Integer.parseInt(app.remoteConfig.getUiLanguage());

		initSyllableGroups();

		StretchViewport viewport = new StretchViewport(app.getScreenWidth(), app.getScreenHeight());

		stage = new Stage(viewport);

		textures = new GameSkin2(app);

		clickSound = app.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);
		tapSound = app.analyticsTracker.assetManager.get(Assets.TAP_SOUND, Sound.class);
		completeSound = app.analyticsTracker.assetManager.get(Assets.COMPLETE_SOUND, Sound.class);
		finishSound = app.analyticsTracker.assetManager.get(Assets.FINISH_SOUND, Sound.class);

		stageHeight = stage.getHeight();
		stageWidth = stage.getWidth();

		if (app.remoteConfig.getShowConsole().equalsIgnoreCase("0")) timerEnabled = false;
		else {
			timerEnabled = true;
		}

		sentencesPerLevel = app.getMaxValue();

		// Fields 7 and 8 of this export are the two progress counters. Both are clamped to the
		// current maximum, so a lowered cap never shows counts above it.
		String[] str2 = app.getRemoteConfig().exportZoo().split("#");

		leftProgress = Integer.parseInt(str2[7]);
		rightProgress = Integer.parseInt(str2[8]);

		if (leftProgress > app.getMaxValue()) {
			leftProgress = app.getMaxValue();
		}

		if (rightProgress > app.getMaxValue()) {
			rightProgress = app.getMaxValue();
		}

		showBannerAds();

		inputMultiplexer = new InputMultiplexer();

		startNanos = TimeUtils.nanoTime();

		// Group 4 holds the reading settings: field 0 is the speed index, 1 the case flag, 2 the
		// auto-scroll flag, 5 the saved counter and 6 the font size index.
		String[] str = app.getRemoteConfig().exportGroup(4).split("#");

		readingMode = str[0].equalsIgnoreCase("0") ?
				delaySpeed1 :
				str[0].equalsIgnoreCase("1") ? delaySpeed2 : delaySpeed3;

		upperCase = str[1].equalsIgnoreCase("0") ? false : true;
		autoScrollOn = str[2].equalsIgnoreCase("0") ? 0 : 1;
		savedCounter = Integer.parseInt(str[5]);
		fontSizeIndex = Integer.parseInt(str[6]);

		leftCounterBg = new Image(textures.getAnimalThumbnailBase());
		leftCounterBg.setPosition(10, stageHeight - leftCounterBg.getHeight() - 16);

		rightCounterBg = new Image(textures.getAnimalThumbnailBase());
		rightCounterBg.setPosition(leftCounterBg.getX() + leftCounterBg.getWidth() + 5, stageHeight - rightCounterBg.getHeight() - 16);

		// Badges start at scale 0.7, which is also the scale playCelebration returns them to. They
		// stay disabled until their counter reaches the cap.
		leftBadge = new ImageButton(textures.getDeerButtonStyle());
		leftBadge.setPosition(leftCounterBg.getX() + leftCounterBg.getWidth() / 2 - leftBadge.getWidth() / 2, leftCounterBg.getY() + 12);
		leftBadge.setScale(0.7f);
		leftBadge.setTransform(true);
		leftBadge.setOrigin(1);
		leftBadge.setDisabled(true);

		if (leftProgress >= sentencesPerLevel) {
			leftBadge.setDisabled(false);
		}

		rightBadge = new ImageButton(textures.getTigerButtonStyle());
		rightBadge.setPosition(rightCounterBg.getX() + rightCounterBg.getWidth() / 2 - rightBadge.getWidth() / 2, rightCounterBg.getY() + 12);
		rightBadge.setScale(0.7f);
		rightBadge.setTransform(true);
		rightBadge.setOrigin(1);
		rightBadge.setDisabled(true);

		if (rightProgress >= sentencesPerLevel) {
			rightBadge.setDisabled(false);
		}

		progressGlow = new Image(textures.getAnimatedCircleRegion());
		progressGlow.setPosition(leftBadge.getX(), leftBadge.getY());
		progressGlow.setScale(0);
		progressGlow.setOrigin(1);

		String counterText = String.valueOf(leftProgress) + "/" + sentencesPerLevel;

		leftCounter = new Label(counterText, textures.getCloudy16LabelStyle());
		leftCounter.setPosition(leftCounterBg.getX() + leftCounterBg.getWidth() / 2 - leftCounter.getWidth() / 2, leftCounterBg.getY() - 15);

		counterText = String.valueOf(rightProgress) + "/" + sentencesPerLevel;

		rightCounter = new Label(counterText, textures.getCloudy16LabelStyle());
		rightCounter.setPosition(rightCounterBg.getX() + rightCounterBg.getWidth() / 2 - rightCounter.getWidth() / 2, rightCounterBg.getY() - 15);

		leftProgressTrack = new Image(textures.getRecNoCornerSprite());
		leftProgressTrack.setSize(leftCounterBg.getWidth() * 0.6f, 12);

		leftProgressTrack.setPosition(leftCounterBg.getX() + leftCounterBg.getWidth() / 2 - leftProgressTrack.getWidth() / 2, leftCounterBg.getY() + 10);

		leftProgressFill = new Image(textures.getDefaultRectRegion());
		leftProgressFill.setColor(Color.WHITE);
		// Same fill formula as addProgress: track width less 2, times the fraction reached.
		leftProgressFill.setSize((leftProgressTrack.getWidth() - 2) * ((float) leftProgress / sentencesPerLevel),
				(leftProgressTrack.getHeight() - 2));

		leftProgressFill.setPosition(leftProgressTrack.getX() + 1, leftProgressTrack.getY() + 1);

		rightProgressTrack = new Image(textures.getRecNoCornerSprite());
		rightProgressTrack.setSize(rightCounterBg.getWidth() * 0.6f, 12);

		rightProgressTrack.setPosition(rightCounterBg.getX() + rightCounterBg.getWidth() / 2 - rightProgressTrack.getWidth() / 2, rightCounterBg.getY() + 10);

		rightProgressFill = new Image(textures.getDefaultRectRegion());
		rightProgressFill.setColor(Color.WHITE);
		rightProgressFill.setSize((rightProgressTrack.getWidth() - 2) * ((float) rightProgress / sentencesPerLevel),
				(rightProgressTrack.getHeight() - 2));
		rightProgressFill.setPosition(rightProgressTrack.getX() + 1, rightProgressTrack.getY() + 1);

		// The +1, +2 and +3 images start at scale 0, so they stay invisible until
		// showProgressBurst scales them up.
		leftSparkle = new Image(textures.getPlusOneRegion());
		leftSparkle.setOrigin(1);
		leftSparkle.setPosition(leftBadge.getX() + leftBadge.getWidth() / 2 - leftSparkle.getWidth() / 2,
				leftBadge.getY() + leftBadge.getHeight() - leftSparkle.getHeight() / 2);
		leftSparkle.setScale(0);

		rightSparkle = new Image(textures.getPlusTwoRegion());
		rightSparkle.setOrigin(1);
		rightSparkle.setPosition(leftBadge.getX() + leftBadge.getWidth() / 2 - rightSparkle.getWidth() / 2,
				leftBadge.getY() + leftBadge.getHeight() - rightSparkle.getHeight() / 2);
		rightSparkle.setScale(0); // Initially invisible

		centerSparkle = new Image(textures.getPlusThreeRegion());
		centerSparkle.setOrigin(1);
		centerSparkle.setPosition(leftBadge.getX() + leftBadge.getWidth() / 2 - centerSparkle.getWidth() / 2,
				leftBadge.getY() + leftBadge.getHeight() - centerSparkle.getHeight() / 2);
		centerSparkle.setScale(0);

		restartButton = new ImageButton(textures.getMediaPlayer01Style());
		playButton = new ImageButton(textures.getMediaPlayer02Style());
		topBar = new HorizontalGroup();

		topBar.addActor(restartButton);
		topBar.addActor(playButton);

		restartButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (selectedLevel >= 0 && !inputLocked) {
					clickSound.play();
					restartLevel(0);
					super.touchUp(event, x, y, pointer, button);
					return;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		playButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Premium levels without a purchase only play while free time runs; otherwise
				// tryStartLevel records them as pending. totalRowsHeight is computed here, before
				// togglePlay, because scrolling during playback divides by it.
				if (selectedLevel >= 0 && !inputLocked) {
					clickSound.play();
					if (levelButtons.get(selectedLevel).getName().equalsIgnoreCase("premium")
							&& !billing.getPurchaseManager().isPremium(app.getPlatformCode())) {
						if (!timerPanel.isRunning()) {
							tryStartLevel(selectedLevel);
						} else {
							totalRowsHeight = sentences.length * syllableButtons[0].getHeight();
							togglePlay();
							super.touchUp(event, x, y, pointer, button);
						}
						super.touchUp(event, x, y, pointer, button);
						return;
					}
					totalRowsHeight = sentences.length * syllableButtons[0].getHeight();
					togglePlay();
					super.touchUp(event, x, y, pointer, button);
					return;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		highlight = new Image(textures.getRecWhiteBox());
		highlight.setColor(activeColor);
		highlight.setPosition(-100, -100);

		bannerSlider = new ChickFrameActor(textures.getShipRegion(), 1.0f);

		spriteAnimations = new PlayerAnimations(app);
		mascot = new MouthAnimationActor(spriteAnimations.getFrames());
		mascot.setScale(1.0f);
		mascot.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});
		mascot.setTouchable(Touchable.disabled);

		// The three option buttons start turned -90 degrees and slightly scaled down while folded
		// under the options button; showOptions turns them upright as they fan out.
		uppercaseButton = upperCase ? new ImageButton(textures.getControlButton02Style()) : new ImageButton(textures.getControlButton03Style());
		uppercaseButton.setTransform(true);
		uppercaseButton.setOrigin(1);
		uppercaseButton.rotateBy(-90);
		uppercaseButton.setScale(0.95f);

		uppercaseButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (state == statePlaying) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				if (inputLocked) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				// Ignore input during scroll actions
				if (inputLocked) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				if (syllableButtons == null || syllableButtons.length == 0) {

					super.touchUp(event, x, y, pointer, button);
					return;
				}

				clickSound.play();

				// Toggle case
				upperCase = !upperCase;
				if (changeCase()) {
					// Update user interface
					changeButtonCapStyle();
				}

				showToolTips(2);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// The saved speed index picks the icon, so it has to be 0, 1 or 2.
		speedButton = new ImageButton(textures.getControlButton(Integer.parseInt(str[0])));
		speedButton.setTransform(true);
		speedButton.setOrigin(1);
		speedButton.rotateBy(-90);
		speedButton.setScale(0.95f);

		speedButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (state == statePlaying) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				// Ignore input during scroll actions
				if (inputLocked) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				if (speedButton.isDisabled()) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				if (syllableButtons == null || syllableButtons.length == 0) {

					super.touchUp(event, x, y, pointer, button);
					return;
				}

				changeSpeed();
				clickSound.play();

				super.touchUp(event, x, y, pointer, button);
			}
		});

		autoScrollButton = new ImageButton(textures.getControlButton12Style());
		autoScrollButton.setTransform(true);
		autoScrollButton.setOrigin(1);
		autoScrollButton.rotateBy(-90);
		autoScrollButton.setScale(0.95f);

		autoScrollButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				if (state == statePlaying) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				if (autoScrollButton.isDisabled()) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				if (inputLocked) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				if (autoScrollOn == 0) {
					autoScrollOn = 1;
				} else {
					autoScrollOn = 0;
				}

				changeAutoScroll();
				showToolTips(0);

				clickSound.play();

				super.touchUp(event, x, y, pointer, button);
			}
		});

		changeAutoScroll();

		optionsButton = new ImageButton(textures.getControlButton05Style());
		optionsButton.setTransform(true);
		optionsButton.setOrigin(1);

		optionsButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				if (optionsButton.isDisabled() || inputLocked) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}
				optionsButton.setDisabled(true);

				clickSound.play();

				showOptions();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// state is still idle here, so the options button starts disabled; loadLevel enables it
		// once the first level is built.
		if (state == statePaused) {
			optionsButton.setDisabled(false);
		} else {
			optionsButton.setDisabled(true);
		}

		buttonRowY = 280;

		bannerSlider.setScale(4);
		bannerSlider.setPosition(stageWidth, 96);

		header = new Image(textures.getBeachSprite());
		header.setSize(stage.getWidth(), header.getHeight());
		header.setPosition(0, 0);
		divider = new AnimatedStrip(textures.getWaveRegion(), 1.0f);
		divider.setSize(stageWidth, 20);

		divider.setPosition(0, header.getY() + header.getHeight());

		centerIcon = new Image(textures.getLoadingYellowRegion());
		centerIcon.setOrigin(1);
		centerIcon.setPosition(stageWidth / 2 - centerIcon.getWidth() / 2, stageHeight / 2 - centerIcon.getHeight() / 2);

		centerIcon.addAction(Actions.forever(Actions.rotateBy(7)));

		footerBar = new Image(textures.getBeachSkyRegion());
		footerBar.setSize(stage.getWidth(), footerBar.getHeight());
		footerBar.setPosition(0, divider.getY() + divider.getHeight());

		bottomBar = new Image(textures.getBlueSkyRegion());
		bottomBar.setSize(stage.getWidth(), stage.getHeight() - header.getHeight() - divider.getHeight());
		bottomBar.setPosition(0, divider.getY() + divider.getHeight());

		topBar.setPosition(stage.getWidth() / 2 - (restartButton.getWidth() + playButton.getWidth()) / 2, 50);

		premiumLockIcon = new Image(app.getSkin().getRegion("premiumlock"));
		premiumLockIcon.setOrigin(1);
		premiumLockIcon.setPosition(stage.getWidth() / 2 - premiumLockIcon.getWidth() / 2, 19);
		premiumLockIcon.addAction(Actions.hide());
		premiumLockIcon.setTouchable(Touchable.disabled);

		specialLockIcon = new Image(app.getSkin().getRegion("cerdaslock"));
		specialLockIcon.setOrigin(1);
		specialLockIcon.setPosition(stage.getWidth() / 2 - specialLockIcon.getWidth() / 2, 19);
		specialLockIcon.addAction(Actions.hide());
		specialLockIcon.setTouchable(Touchable.disabled);

		marker = new ImageButton(textures.getArrowButtonStyle());
		marker.setOrigin(1);
		marker.setPosition(-100, -100);
		marker.addAction(Actions.forever(
				Actions.sequence(Actions.alpha(0.0f, 0.8f, Interpolation.linear),
						Actions.alpha(1.0f, 0.8f, Interpolation.linear))));

		syllableSounds = new Array<>();

		// Key presses are left unhandled. Together with setCatchKey(4), which is Input.Keys.BACK
		// in libGDX, the Back key does not fall through to the platform.
		inputAdapter = new InputAdapter() {

			@Override
			public boolean keyDown(int keycode) {
				return false;
			}
		};

		backButton = new ImageButton(textures.getBackButtonStyle());
		backButton.setOrigin(1);
		backButton.setTransform(true);
		backButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// canTap blocks a second tap while the bounce is still running. The menu is opened
				// only after the 0.4 s settle finishes.
				if (backButton.isDisabled() || !canTap) {
					return super.touchDown(event, x, y, pointer, button);
				}

				if (inputLocked) {
					return super.touchDown(event, x, y, pointer, button);
				}

				canTap = false;
				clickSound.play();

				backButton.addAction(Actions.sequence(
						Actions.scaleTo(0.85f, 0.85f),
						Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.settle),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								backToMenu();
							}
						})
				));

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		backButton.setPosition(20, 20);
		backButton.setPosition(20, 20);

		backTooltip = new ImageButton(textures.getBackButtonStyle());
		backTooltip.setPosition(backButton.getX() + backButton.getWidth() / 2 - backTooltip.getWidth() / 2, backButton.getY() + backButton.getHeight() / 2 - backTooltip.getHeight() / 2);
		backTooltip.setScale(0);
		backTooltip.setTransform(true);
		backTooltip.setOrigin(1);

		if (app.remoteConfig.getUiLanguage().equalsIgnoreCase("0"))
			backTooltip.setChecked(true);
		else backTooltip.setChecked(false);

		backTooltip.setDisabled(true);

		fontSizeButton = new ImageButton(textures.getControlButton17Style());
		fontSizeButton.setOrigin(1);
		fontSizeButton.setTransform(true);
		fontSizeButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Font changes are refused during playback; canTap is restored by changeFontSize
				// after the bounce.
				if (state == statePlaying || backButton.isDisabled() ||
						!canTap || inputLocked || disposed) {
					return super.touchDown(event, x, y, pointer, button);
				}

				canTap = false;
				clickSound.play();

				fontSizeButton.addAction(Actions.sequence(
						Actions.scaleTo(0.85f, 0.85f),
						Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.settle),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								changeFontSize();
							}
						})
				));

				return super.touchDown(event, x, y, pointer, button);
			}
		});

		fontSizeButton.setPosition(backButton.getX() + backButton.getWidth() + 20, 20);

		mascot.setPosition(30, backButton.getY() + backButton.getHeight() - 40);

		contentTable = new Table();
		board = new Table();

		board.setWidth(stage.getWidth());

		board.setHeight(stageHeight);

		topMargin = 100;
		bottomMargin = 100;

		// Premium users have no banner, so the board uses a 30-pixel top pad on phones. Without
		// premium, phones get 80-pixel margins at both ends, and tablets keep 100.
		if (billing.getPurchaseManager().isPremium(app.getPlatformCode())) {
			if (!app.isTablet()) {
				topMargin = 30;
				board.padTop(30);
			} else {
				board.padTop(topMargin);
			}
		} else if (!app.isTablet()) {
			topMargin = 80;
			bottomMargin = 80;
			board.padTop(80);
		} else {
			board.setHeight(stageHeight);
			board.padTop(topMargin);
		}

		board.padBottom(bottomMargin);

		board.top();

		board.setPosition(0, 0);

		// Three clouds at 20 percent opacity along the top of the sky strip; update drifts them
		// left and wraps them around.
		scrollBgA = new Image(textures.getCloudRegions()[0]);
		scrollBgB = new Image(textures.getCloudRegions()[1]);
		scrollBgC = new Image(textures.getCloudRegions()[0]);
		scrollBgA.setPosition(0,
				footerBar.getY() + footerBar.getHeight() - scrollBgA.getHeight() / 2);

		scrollBgB.setPosition(stageWidth / 2 - scrollBgB.getWidth() / 2,
				footerBar.getY() + footerBar.getHeight() - scrollBgA.getHeight() / 2);
		scrollBgC.setPosition(stageWidth - scrollBgC.getWidth(),
				footerBar.getY() + footerBar.getHeight() - scrollBgA.getHeight() / 2);

		scrollBgA.setColor(new Color(1, 1, 1, 0.2f));
		scrollBgB.setColor(new Color(1, 1, 1, 0.2f));
		scrollBgC.setColor(new Color(1, 1, 1, 0.2f));

		stage.addActor(bottomBar);
		stage.addActor(footerBar);
		stage.addActor(header);
		stage.addActor(divider);
		stage.addActor(scrollBgA);
		stage.addActor(scrollBgB);
		stage.addActor(scrollBgC);
		stage.addActor(bannerSlider);
		stage.addActor(board);
		stage.addActor(highlight);
		stage.addActor(mascot);
		stage.addActor(contentTable);

		levelTable = new Table();
		levelTable.padTop(10);

		premiumUnlocked = billing.getPurchaseManager().isPremium(app.getPlatformCode());

		if (billing.getPurchaseManager().isPremium(app.getPlatformCode())) {
			premiumUnlocked = true;
		}

		if (premiumUnlocked) {
			freeLevelCount = levelSentences.length;
		}

		levelButtons = new Array<>();
		sentenceCount = 0;

		for (int i = 0; i < levelSentences.length; i++) {
			// Cards from freeLevelCount on get "premium" added to the text passed to the card. The
			// listener index is sentenceCount + i, with sentenceCount still 0 here, so it equals
			// the level index.
			levelButtons.add(new BookCard(app, (i + 1) + (i >= freeLevelCount ? "premium" : ""), fonts));
			levelButtons.peek().clear();
			levelButtons.peek().setName("default");
			levelButtons.peek().setTransform(true);
			levelButtons.peek().setOrigin(1);
			levelButtons.peek().addListener(new SentenceClickListener(sentenceCount + i));

			if (!premiumUnlocked && i >= freeLevelCount) {
				levelButtons.peek().setLocked(true);
			}
		}

		sentenceCount = levelButtons.size;

		int colCount = 0;

		// Cards are laid out two per row, each 64 by 80.
		for (int i = 0; i < sentenceCount; i++) {
			levelTable.add(levelButtons.get(i)).
					pad(4, 2, 4, 2)
					.width(64) // Width
					.height(80); // Height

			colCount++;

			// Start new row after 2 columns
			if (colCount == 2) {
				levelTable.row(); // End current row
				colCount = 0;
			}
		}

		levelScroll = new ScrollPane(levelTable, textures.getBookPanelStyle());
		levelScroll.setScrollingDisabled(true, false);
		levelScroll.setScrollbarsVisible(false);
		levelScroll.setFadeScrollBars(true);
		levelScroll.setFlickScroll(false);
		levelScroll.setScrollBarPositions(false, true);
		levelScroll.setSmoothScrolling(false);
		levelScroll.getStyle().vScrollKnob =
				app.getSkin().getDrawable("knobPinkRounded4");

		levelScroll.getStyle().vScroll =
				app.getSkin().getDrawable("blank");

		// All three option buttons sit exactly under the options button in the bottom-right corner
		// until showOptions fans them out.
		optionsButton.setPosition(stageWidth - optionsButton.getWidth() - 20, 20);
		uppercaseButton.setPosition(optionsButton.getX(), optionsButton.getY());
		uppercaseButton.setScale(0.95f);

		speedButton.setPosition(optionsButton.getX(), optionsButton.getY());
		autoScrollButton.setPosition(optionsButton.getX(), optionsButton.getY());
		uppercaseButton.setScale(0.95f);

		autoScrollTooltip = new Label2("Auto Scroll ON", textures.getRobotTooltipStyle());
		autoScrollTooltip.setPosition(autoScrollButton.getX()
				- 30 - autoScrollButton.getWidth() * 3 + autoScrollButton.getWidth() / 2 - autoScrollTooltip.getWidth() / 2, autoScrollButton.getY() + autoScrollButton.getHeight());
		autoScrollTooltip.setColor(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
		autoScrollTooltip.addAction(Actions.hide());

		speedTooltip = new Label2("Speed 1x", textures.getRobotTooltipStyle());
		speedTooltip.setPosition(speedButton.getX()
				- 20 - speedButton.getWidth() * 2 + speedButton.getWidth() / 2 - speedTooltip.getWidth() / 2, speedButton.getY() + speedButton.getHeight());
		speedTooltip.setColor(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
		speedTooltip.addAction(Actions.hide());

		capTooltip = new Label2("Cap ON", textures.getRobotTooltipStyle());
		capTooltip.setPosition(uppercaseButton.getX()
				- 10 - uppercaseButton.getWidth() * 1 + uppercaseButton.getWidth() / 2 - capTooltip.getWidth() / 2, uppercaseButton.getY() + uppercaseButton.getHeight());
		capTooltip.setColor(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
		capTooltip.addAction(Actions.hide());

		pausedTooltip = new Label2(" Paused ", textures.getAltRobotTooltipStyle());

		pausedTooltip.setPosition(topBar.getX() + playButton.getWidth() - pausedTooltip.getWidth() / 2, topBar.getY() + pausedTooltip.getHeight());
		pausedTooltip.setColor(new Color(AudioBookManager.parseHexColor("f56f6f", 0.8f)));
		pausedTooltip.addAction(Actions.alpha(0, 0));

		syllableTable = new Table();

		syllableTable.setWidth(0);
		labelList = new Array<>();

		// The sentence table scrolls only vertically, without flick or smooth scrolling, so
		// setScrollPercentY calls from playback jump straight to the row.
		progressSlider = new ScrollPane(syllableTable, textures.getBlankPanelStyle());
		progressSlider.setScrollingDisabled(true, false);
		progressSlider.setScrollbarsVisible(false);
		progressSlider.setFadeScrollBars(true);
		progressSlider.setFlickScroll(false);
		progressSlider.setScrollBarPositions(false, true);
		progressSlider.setSmoothScrolling(false);
		progressSlider.getStyle().vScrollKnob =
				app.getSkin().getDrawable("blank");

		progressSlider.getStyle().vScroll =
				app.getSkin().getDrawable("blank");

		// The scroll pane fills the board minus its top and bottom margins.
		board.add(progressSlider).width(board.getWidth()).height(board.getHeight() - topMargin - bottomMargin);

		initOverlay();

		timerLabel = new Label2("", textures.getGradeTextButtonStyle());
		timerLabel.getLabelCell().padLeft(10);
		timerLabel.getLabel().setColor(labelColor);

		float timerWidth = app.isTablet() ? 200 : 185;
		billing.getPurchaseManager().isPremium(app.getPlatformCode());
		timerLabel.setSize(timerWidth, 80);

		if (billing.getPurchaseManager().isPremium(app.getPlatformCode())) {
			timerLabel.setHeight(80);
		}

		timerLabel.getLabelCell().padTop(timerLabel.getHeight());
		timerLabel.setPosition(stage.getWidth() - timerLabel.getWidth() -
						(app.isTablet() ? 30 : 20) - app.getSafeInsetMax(),
				stageHeight - timerLabel.getHeight()
		);

		contentTable.setBackground(new NinePatchDrawable(textures.getRecNoCornerSprite()));
		contentTable.setWidth(timerLabel.getWidth());
		// The panel reaches from the timer label's bottom down to just above the options button.
		contentTable.setHeight(stageHeight - timerLabel.getHeight() - optionsButton.getY() - optionsButton.getHeight());

		contentTable.top();

		contentTable.padTop(0);
		contentTable.setPosition(timerLabel.getX(),
				timerLabel.getY());

		contentTable.add(levelScroll).width(contentTable.getWidth()).height(contentTable.getHeight() - 30).padTop(10).padLeft(20).align(8).padRight(0);

		keyboardButton = new ImageButton(textures.getMaxPanelStyle());
		keyboardButton.addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				if (!canTap || keyboardButton.isDisabled() || disposed) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				canTap = false;
				clickSound.play();

				openKeyboard();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		keyboardButton.setPosition(timerLabel.getX() + timerLabel.getWidth() - keyboardButton.getWidth(),
				timerLabel.getY() + 10);
		keyboardButton.setScale(1);
		keyboardButton.setOrigin(1);
		keyboardButton.setTransform(true);
		keyboardButton.getImage().setColor(labelColor);

		keyboardButton.pack();

		adLayer = new Group();

		overlayGroup = new Group();
		overlayGroup.setPosition(0, 0);

		stage.addActor(timerLabel);
		stage.addActor(keyboardButton);
		stage.addActor(marker);
		stage.addActor(topBar);
		stage.addActor(premiumLockIcon);
		stage.addActor(specialLockIcon);
		stage.addActor(backTooltip);
		stage.addActor(adLayer);
		stage.addActor(backButton);
		stage.addActor(fontSizeButton);
		stage.addActor(speedButton);
		stage.addActor(autoScrollButton);
		stage.addActor(uppercaseButton);

		timerPanel = new FreeTimeWidget(app);
		// The free-time panel starts parked below the screen. onTimerStart raises it to the font
		// size button's height, and playExitAnimation drops it again.
		timerPanel.setPosition(fontSizeButton.getX() + fontSizeButton.getWidth() + 20, -(timerPanel.getHeight() + 20));
		timerPanel.addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}
		});

		timerPanel.setListener(this);

		stage.addActor(timerPanel);

		stage.addActor(optionsButton);
		stage.addActor(autoScrollTooltip);
		stage.addActor(capTooltip);
		stage.addActor(speedTooltip);
		stage.addActor(pausedTooltip);
		stage.addActor(centerIcon);
		stage.addActor(leftCounter);
		stage.addActor(rightCounter);
		stage.addActor(leftProgressTrack);
		stage.addActor(rightProgressTrack);
		stage.addActor(leftProgressFill);
		stage.addActor(rightProgressFill);
		stage.addActor(leftCounterBg);
		stage.addActor(rightCounterBg);
		stage.addActor(progressGlow);
		stage.addActor(leftBadge);
		stage.addActor(rightBadge);
		stage.addActor(leftSparkle);
		stage.addActor(rightSparkle);
		stage.addActor(centerSparkle);
		stage.addActor(messageBackground);

		levelManager = app.getPronunciationHelper();
		stage.addActor(levelManager);

		stage.addActor(overlayGroup);
		overlayGroup.addActor(app.getInterstitialAdHelper());

		rewardHelper = app.getPurchaseManager();
		stage.addActor(rewardHelper);

		if (!billing.getPurchaseManager().isPremium(app.getPlatformCode())
				&& (app.getPlatformCode() == 1 || app.getPlatformCode() == 0)) {
			billing.getPurchaseManager().isPremium(app.getPlatformCode());
		}

		clockLabel = app.getConsole();

		if (timerEnabled) {
			stage.addActor(clockLabel);
		}

		// The stage gets events before the key adapter.
		Gdx.input.setInputProcessor(null);
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputAdapter);
		Gdx.input.setInputProcessor(inputMultiplexer);

		Gdx.input.setCatchKey(4, true);

		stage.addAction(Actions.sequence(
				Actions.alpha(0f),
				Actions.fadeIn(0.4f),
				Actions.delay(10.0f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						navigator.logEvent("LearningSentences");
					}
				})
		));
		changeButtonCapStyle();
		mascot.setStateMode(0, 1);

		System.out.println("Loaded Assets on Suku Kata: "
				+ app.analyticsTracker.assetManager.getDiagnostics());

		// Input stays locked until loadLevel's fade-in finishes.
		inputLocked = true;

		selectedLevel = 0;

		setSelectedLevel(0);

		startTime = app.buildMediaReport();

		// One point is awarded 3 seconds after the screen opens, unless both counters are already
		// full.
		if (leftProgress + rightProgress < sentencesPerLevel * 2) {
			bannerSlider.addAction(Actions.sequence(Actions.delay(3.0f), Actions.run(new Runnable() {
				@Override
				public void run() {
					addProgress(1);
				}
			})));
		}

		// The level panel first slides down out of view, leaving 20 pixels showing, with its
		// toggle spun to match. Only then is level 0 built, so the panel's slide and the board
		// fade do not overlap.
		contentTable.addAction(Actions.sequence(
				Actions.run(new Runnable() {
					@Override
					public void run() {
						keyboardButton.addAction(Actions.rotateBy(180, 0.7f, Interpolation.spin));
						keyboardOpen = false;
					}
				}),

				Actions.delay(0.8f),
				Actions.moveBy(0, -(contentTable.getHeight() - 20), 0.8f, Interpolation.easeOut),
				Actions.run(new Runnable() {
					@Override
					public void run() {

						timerLabel.setDisabled(false);

						levelButtons.get(0).setSelected(true);

						if (syllableButtons == null) {
							loadLevel(0);
						} else {
							resetSentences(4);
						}
					}
				})
		));
		showBackButtonToolTips();
	}

	/**
	 * disposed is set first, so queued actions that still run skip fetching skin styles. The stage
	 * is disposed last, after the fonts, sounds, skin and shared assets it draws with.
	 */
	@Override
	public void dispose() {

		disposed = true;

		for (int i = 0; i < fonts.size; i++) {
			fonts.get(i).dispose();
		}

		if (uniqueTokens != null)
			app.analyticsTracker.unloadSounds(uniqueTokens);

		textures.dispose2();
		spriteAnimations.dispose();

		app.analyticsTracker.unloadCommonAssets();
		app.analyticsTracker.unloadButtonAssets();
		app.analyticsTracker.unloadScreenAssets();

		stage.dispose();
	}

	/**
	 * Each incoming action code is checked separately; pausing only applies while playback is
	 * running.
	 */
	@Override
	public void fromMainActivity(int i) {
		System.out.println("fromMainActivity()");
		Gdx.app.error("IAB", "dsds fromMainActivity()");

		if (i == LearningGame.actionLoadBanner && !app.getAdServiceProvider().isPremium(app.getPlatformCode())) {
			app.getAdActions().loadBannerAd();
		}

		if (i == LearningGame.actionBackToMenu) {
			backToMenu();
		}
		if (i == LearningGame.actionPremiumPurchased) {
			app.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
		}

		if (i == LearningGame.actionOpenStore) {
			rewardHelper.showStore(0);
		}

		if (i == LearningGame.actionPausePlayback
				&& state == statePlaying) {
			pausePlay();
		}

		if (i == LearningGame.actionRewardEarned) {
			Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
			app.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
		}

		if (i == LearningGame.actionCodeNineteen) {
			adsEnabled = false;
		}

		if (i == LearningGame.actionCodeTwenty) {

			if (adLayer != null)
				adLayer.addAction(Actions.sequence(
						Actions.delay(30.0f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								adsEnabled = true;
							}
						})));
		}
		if (i == LearningGame.actionDialogClosed) {
			showBannerAds();
		}
	}

	/**
	 * When free time runs out, the stored free time is reset and the timer panel slides away.
	 */
	@Override
	public void onTimeUp() {

		Gdx.app.error("IAB", "itIsOver, itIsOver: " + getClass().getSimpleName());

		app.getScoreTracker().resetFreeTime();

		playExitAnimation();
	}

	@Override
	public void pause() {
	}

	/**
	 * Generates the three font sizes, smaller on tablets (14, 20, 30) than on phones (16, 22, 32),
	 * with nearest filtering. dispose releases them.
	 */
	public void initSyllableGroups() {

		fonts = new Array<>();
		BitmapFont xBFont2 = LearningGame.contentManager.generateFont(app.isTablet() ? 14 : 16, AudioBookManager.fontMilky);
		xBFont2.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		fonts.add(xBFont2);

		BitmapFont xBFont = LearningGame.contentManager.generateFont(app.isTablet() ? 20 : 22, AudioBookManager.fontMilky);
		xBFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		fonts.add(xBFont);

		BitmapFont xBFont3 = LearningGame.contentManager.generateFont(app.isTablet() ? 30 : 32, AudioBookManager.fontMilky);
		xBFont3.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		fonts.add(xBFont3);
	}

	@Override
	public void render() {
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	/**
	 * Finishes any asset loading after the app comes back. When needsNewAccess is set, it stamps
	 * the current time (yy/MM/dd HH:mm:ss) as the start of free premium access, restarts the timer
	 * from it and starts the pending level. Otherwise a running timer is restarted from the stored
	 * stamp.
	 */
	@Override
	public void resume() {
		Gdx.app.error("IAB", "resume");

		System.out.println("resume()");

		app.analyticsTracker.assetManager.update();
		app.analyticsTracker.assetManager.finishLoading();

		if (needsNewAccess) {
			System.out.println("resume() > newAccessFromMainActivity");
			Gdx.app.error("IAB", "resume > newAccessFromMainActivity");

			String format = dateFormat.format(new Date());
			app.getScoreTracker().setFreePremiumBooksAccess(format);

			if (timerPanel != null)
				timerPanel.startTimer(app.getScoreTracker().getFreePremiumBooksAccess());

			needsNewAccess = false;

			startLevel(pendingLevel);

		} else {
			Gdx.app.error("IAB", "resume > after app regular resume");

			if (timerPanel != null && timerPanel.isRunning())
				timerPanel.startTimer(app.getScoreTracker().getFreePremiumBooksAccess());
		}
	}

	@Override
	public void onTimerStart() {
		System.out.println("showTimer()");
		playPopAnimation(timerPanel,
				timerPanel.getX(),
				timerPanel.getY(),
				timerPanel.getX(),
				fontSizeButton.getY());
	}

	/**
	 * Returns the shared zeroPoint, so each result must be read before the next call; update reads
	 * x and y from two separate calls.
	 */
	public Vector2 toStageCoords(Actor actor) {
		return actor.localToStageCoordinates(zeroPoint.set(0, 0));
	}

	@Override
	public void update() {

		// Reports the limit only once, because timeUp stays set; 14000000000 ns is reported as 14
		// s.
		if (!timeUp && TimeUtils.timeSinceNanos(startNanos) > timeLimit) {
			timeUp = true;
			startNanos = TimeUtils.nanoTime(); // Reset timer
			app.logMenuOpened(timeLimit / 1000000000L); // Convert nanoseconds to seconds for tracking
		}

		if (timerEnabled) {
			clockLabel.setText(startTime + app.buildMemoryReport());
		}

		// Each call moves the clouds 0.2 pixels left. A cloud that is fully off the left edge
		// jumps to the right edge; the first one goes a further width beyond it.
		scrollBgA.setPosition(scrollBgA.getX() - scrollOffset, scrollBgA.getY());
		if (scrollBgA.getX() <= -scrollBgA.getWidth()) {
			scrollBgA.setPosition(stageWidth + scrollBgA.getWidth(), scrollBgA.getY());
		}

		scrollBgB.setPosition(scrollBgB.getX() - scrollOffset, scrollBgB.getY());
		if (scrollBgB.getX() <= -scrollBgB.getWidth()) {
			scrollBgB.setPosition(stageWidth, scrollBgB.getY());
		}

		scrollBgC.setPosition(scrollBgC.getX() - scrollOffset, scrollBgC.getY());
		if (scrollBgC.getX() <= -scrollBgC.getWidth()) {
			scrollBgC.setPosition(stageWidth, scrollBgC.getY());
		}

		mascot.updateFrame();

		divider.advance();

		bannerSlider.updateFrame();
		// The ship drifts 0.05 pixels per call and re-enters 100 pixels past the right edge.
		bannerSlider.setPosition(bannerSlider.getX() - 0.05f, bannerSlider.getY());

		if (bannerSlider.getX() <= -bannerSlider.getWidth()) {
			bannerSlider.setPosition(stageWidth + 100, bannerSlider.getY());
		}

		if (selectedLevel >= 0) {
			if (syllableButtons != null) {
				// The highlight follows the current word in stage coordinates. While that word is
				// scrolled above or below the board, the highlight turns transparent and the arrow
				// waits at that edge. Otherwise the arrow is parked off-screen and the highlight
				// is opaque white.
				highlight.setPosition(
						toStageCoords(syllableButtons[currentIndex]).x,
						toStageCoords(syllableButtons[currentIndex]).y);

				// Hide the highlight and show the marker when the word is scrolled out of the board
				if (highlight.getY() > board.getY() + board.getHeight()) {
					highlight.setColor(inactiveColor);
					positionMarker(true);
					marker.setDisabled(false);
				} else if (highlight.getY() + highlight.getHeight() < board.getY()) {
					highlight.setColor(inactiveColor);
					positionMarker(false);
					marker.setDisabled(true);

				} else {
					marker.setPosition(-100, -100);
					highlight.setColor(Color.WHITE);
				}
			}
		}

		if (timerPanel != null) {
			timerPanel.checkTick();
		}
	}

	public void playExitAnimation() {
		playSlideAnimation(timerPanel,
				timerPanel.getX(),
				timerPanel.getY(),
				timerPanel.getX(),
				-(timerPanel.getHeight() + 20), 2.0f);
	}

	/**
	 * Tap handler for a level card, holding that card's index. Taps are ignored while the list is
	 * panning, while input is locked, during playback or pause, and on the level already shown. A
	 * locked card opens the overlay. Any other card is selected, input is locked, and
	 * tryStartLevel runs after a 0.7 s bounce.
	 */
	class SentenceClickListener extends ClickListener {
		int i;

		public SentenceClickListener(int i) {
			this.i = i;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {

			super.touchUp(event, x, y, pointer, button);

			if (levelScroll.isPanning() || inputLocked
					|| state == statePlaying || state == statePaused || i == selectedLevel) {

				super.touchUp(event, x, y, pointer, button);
				return;
			}

			if (levelButtons.get(i).isLocked()) {
				System.out.println("RETURN XX: " + i);
				levelManager.show();
				return;
			}

			previousLevel = selectedLevel;

			if (previousLevel >= 0) {
				levelButtons.get(previousLevel).setSelected(false);
			}
			levelButtons.get(i).setSelected(true);

			clickSound.play();
			inputLocked = true;

			levelButtons.get(i).addAction(Actions.sequence(
					Actions.scaleTo(0.85f, 0.85f),
					Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.settle),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							tryStartLevel(i);
						}
					})
			));
			super.touchUp(event, x, y, pointer, button);
		}
	}

	/**
	 * Tap handler for a word button, holding that button's index. A premium level without a
	 * purchase reacts only while free time runs. A special level without a purchase ignores taps.
	 * Other levels ignore taps while the level list pans or input is locked. Accepted taps play
	 * the tap sound and jump reading to the word through onButtonTap.
	 */
	class SyllableClickListener extends ClickListener {
		int i;

		public SyllableClickListener(int i) {
			this.i = i;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {

			if (levelButtons.get(selectedLevel).getName().equalsIgnoreCase("premium") &&
					!billing.getPurchaseManager().isPremium(app.getPlatformCode())) {

				if (!timerPanel.isRunning()) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				tapSound.play();
				onButtonTap(i);
				super.touchUp(event, x, y, pointer, button);
				return;
			}

			if (levelButtons.get(selectedLevel).getName().equalsIgnoreCase("special") &&
					!billing.getPurchaseManager().isPremium(app.getPlatformCode())) {

				super.touchUp(event, x, y, pointer, button);
				return;
			}

			// Ignore input during scroll actions
			if (levelScroll.isPanning() || inputLocked) {
				super.touchUp(event, x, y, pointer, button);
				return;
			}

			tapSound.play();
			onButtonTap(i);
			super.touchUp(event, x, y, pointer, button);
		}
	}
}
