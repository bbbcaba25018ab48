/*
 * Runs a counting lesson: numbers from 1 to maxNumber (10, 20 or 99) sit on a pair of balloon
 * buttons and are spoken as Indonesian number words, which numbering builds and which are voiced
 * from one clip per word. A tap on the current balloon reads one number through narrateIt. The
 * play button starts playThemAll, which walks rangkaianAngkaActive in order or shuffled and chains
 * narrateItInSequence for each number until the last entry; stop and pause act on that same run.
 * create builds every actor, restores saved settings and points, and wires the listeners, while
 * backToMenu saves the settings and leaves by a path that depends on ad availability.
 * playerStatus, numCounter, terbilang, allowAction and animationBlocker are shared by listeners
 * and action callbacks, and they decide which inputs take effect.
 */
package com.obbetia.kenalalfabet.state.maths;

import app.ads.PintarDialog;
import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.audiobook.SaveData;
import app.chick.AnimatedStrip;
import app.chick.MouthAnimationActor;
import app.chick.PausableGroup;
import app.chick.AnimatedSwan;
import app.braverex.MenuScreen;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.store.StoreScreen;
import app.ui.GameSkin;
import app.ui.PlayerAnimations;
import app.widgets.PremiumOverlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.T_2;
import com.badlogic.gdx.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * create must run before update, render or any listener, because every actor, map and sound those
 * use is built there. dispose sets disposing first, so listeners that check it skip their work
 * once teardown has begun.
 */
public class LearningNumbers extends BaseScreen {

    private Stage					stage;

    // Atlas //
    private GameSkin mySkin;
    private TextButton 				gradeSettings;
    private ImageButton				gradeSettingsMax;
    private ImageButton				backButtonToolTips;
    /**
     * Both values are taken from the stage in create. update uses width as the right-hand wrap
     * point for the clouds and the ship.
     */
    private float					width, height;
    /**
     * Receives alfabetRear and then alfabetFront through H0. The run animations and the stop
     * handler act on the actor at positions 0 and 1 of alfabetGroup.T0().
     */
    private Group					alfabetGroup;


    private Image					animal01ThumbnailBaseIM, redRec1, whiteRec1,
            animal02ThumbnailBaseIM, redRec2, whiteRec2,
            cloud1, cloud2, cloud3,
            imPlusOne, imPlusTwo, imPlusThree, animatedCircle;
    private ImageButton				animal01IM, animal02IM;
    private Image					imBlueSky, imBeachSky, imBeach;
    private AnimatedStrip			wave;
    private Label 					console;
    private PausableGroup 			groupMain;
    private Group 					groupMidTimer, groupOfflineAd;

    private TextButton				toolTipAcak, toolTipSpeed, toolTipCap,
            toolTipPhonics, toolTipPaused;
    private AnimatedSwan			ship;
    private Label					labPoint1, labPoint2;
	private TextButton				 alfabetFront, alfabetRear;
	/**
	 * Starts as [alfabetRear, alfabetFront]. Throughout the class, entry 1's d2() value is parsed
	 * as the current number and entry 0 as the next one. A() is called on this array after each
	 * step of a run, and entry 1 is read again afterwards, so code must not cache either balloon
	 * by its role.
	 */
	private Array<TextButton>		 alfabetFrontAndRearArray;
    private Table					tableHuruf, tableContainerKeyboard;
    private ScrollPane				scroll;
	/**
	 * Always holds 99 buttons, one for each angka entry and in the same order.
	 * addButtonsToKeyboard lays out only the first maxNumber of them, while disableKeyboard and
	 * disableOneKeyboardButton loop over all 99.
	 */
	private TextButton[]			btKeyboard;
    private u0.f_2 					mediaPlayer;
    private ImageButton				MPStop, MPPlay,
            											buttonCapitalize, buttonSpeed,
            											buttonRoute, buttonInfo, buttonMaxNumber,
            											buttonOptions, buttonHome;

	private PlayerAnimations 		playerSkin;
	private MouthAnimationActor 	player;
	private Color[]					myColor;
	private Sound					click, yay, pointSND, currentSound;

    // Variables //
	private int						widthButton = 61;
	/**
	 * Toggled only by showOptions. It picks whether the next press spreads the speed, route and
	 * info buttons out or gathers them back onto buttonOptions.
	 */
	private boolean					isOptionsOpen = false;
    /**
     * readingMode 0 passes SLOWSPEED, and any other mode passes FASTSPEED, as the duration of the
     * balloon motions and of the wait before a stopped run is cleaned up.
     */
    private	float					SLOWSPEED = 1.8f, NORMALSPEED = 0.8f, FASTSPEED = 0.8f;
    /**
     * Takes only 0 or 1. It chooses the speed constant, the extra gap after each word (1 or 0.1),
     * the gap after the last word of a number (0.8 or 0.5), the player's state argument and the
     * "Speed 1x"/"Speed 2x" tooltip. It is saved as "0" or "1".
     */
    private	int						readingMode = 0;
	/**
	 * Set to 10, 20 or 99 in create, while changeMaxNumbers only moves between 10 and 20.
	 * angka[maxNumber - 1] and rangkaianAngkaActive.get(maxNumber - 1) are treated as the last
	 * number, so the value must stay between 1 and angka's length of 99.
	 */
	private	int						maxNumber;
    /**
     * 0 walks the numbers in order and 1 shuffles them in arrangeLetters. It is toggled by
     * buttonRoute and saved through backToMenu.
     */
    private	int						random = 0;
	/**
	 * These three codes are the only values playerStatus takes. PLAY and PAUSE block the balloon
	 * and keyboard taps and most option buttons, and STOP is restored by the stop button, by
	 * narrateIt when it finishes, and at the end of a full run.
	 */
	private	int						STOP = 0, PAUSE = 1, PLAY = 2;
	private	int						playerStatus = STOP;
	public 	String[]				angka = null;
	/**
	 * Set by a keyboard tap and by buttonMaxNumber while their press animation runs, then cleared
	 * in that animation's final Runnable. buttonMaxNumber ignores presses while it is true.
	 */
	private	boolean					animationBlocker = false;
	/**
	 * Horizontal amount that update subtracts from each cloud on every frame.
	 */
	float 				cloudX = 0.2f;
	/**
	 * update compares the time since startTime with longMultiplier and logs once when it is
	 * exceeded. longMultiplier is replaced in create by contentManager.timeLimitFor, based on how
	 * many times the app has been opened.
	 */
	private long 					startTime = 0, longMultiplier = 14000000000L;
	private boolean 				tenMinutesHasPassed = false;
	/**
	 * point1 and point2 come from the exportZoo record and are clamped to getMaxValue. maxPoint
	 * scales the red progress bars and the "n/max" labels, and a point that has reached maxPoint
	 * flips the animal button's X1 flag to false.
	 */
	private int 					point1, point2, maxPoint = 50, ssAdsWidth, ssAdsHeight;
	private int						point = 0;
	/**
	 * Grows by 0.2 on each balloon tap and resets to 0 once it reaches 1.0.
	 */
	private float					pointAcc = 0.0f;
	/**
	 * allowAction is a shared input latch. The home, info and keyboard-panel buttons clear it
	 * before animating; openKeyboard's final Runnable or the host's actionEnableInput sets it
	 * back. Every guarded listener ignores presses while it is false.
	 */
	private boolean					allowAction = true, showConsole = false,
										playerIsReading, upperCase;
	private String 					stConsole;
	private DecimalFormat 			df;
	private int 					activeUILanguage = 0;
	/**
	 * Tracks the panel side that openKeyboard toggles. backToMenu also runs an action on the panel
	 * when this flag is true.
	 */
	private boolean 				keyboardClosed = false;
	private Color 					myBlack = new Color(new Color(Integer.parseInt("202020ff", 16))),
										myGrey = new Color(new Color(0x984570ff));
	/**
	 * Set first thing in dispose. Listeners and hideBackButtonToolTips check it so that late
	 * clicks or queued actions do nothing during teardown.
	 */
	private boolean 				disposing = false;

    public int 						maxIndexFreeVersion = 21;

    private LearningGame mygdxgame;
    private AdController iabInterface;
    private ScreenNavigator adsController;
    private PremiumOverlay	 		myToast;
    private StoreScreen 			store;
	private InputAdapter 			backProcessor;
	private InputMultiplexer 		multiplexer;
	/**
	 * Chooses between OfflineAdScreen and MenuScreen when backToMenu meets ad availability 3. The
	 * host clears it with actionCodeNineteen, and actionCodeTwenty sets it again after an action
	 * run on groupMidTimer.
	 */
	private boolean					showOfflineAdOnLessonExit = true;
	private T_2 sbuil = new T_2();

	/**
	 * Only stores the collaborators. Every actor, sound and map is built later in create, so no
	 * other method may run before create.
	 */
	public LearningNumbers(final LearningGame mygdxgame, final ScreenNavigator adsController,
                           final AdController iabInterface) {
		this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
		this.adsController = adsController;
	}

	private int temp1 = 0;
	private String tempString1 = "";
    /**
     * Maps each digit 0 to 10 to its word from allNumberFiles. numbering uses it only for single
     * digits, so its result always falls among the stringToSound keys.
     */
    private HashMap<Integer, String> numToString;
    private String[] allNumberFiles = {"nol", "satu", "dua", "tiga", "empat", "lima", "enam",
            "tujuh", "delapan", "sembilan", "sepuluh"};

    /**
     * Filled in create with one Sound per allWatchSoundFiles name, loaded from the sound folder's
     * "watch" subfolder plus the audio extension and keyed by the bare name. Every token numbering
     * can emit is one of these keys, so the narrators' lookups find a clip.
     */
    private HashMap<String, Sound> stringToSound;
    private String[] allWatchSoundFiles =	{
            "nol", "satu",  "dua", "tiga", "empat", "lima",
            "enam", "tujuh", "delapan", "sembilan", "sepuluh",
            "belas", "se", "puluh"
    };

    private String tempString;
    /**
     * The word tokens of the current number, such as ["dua", "puluh"] for 20. It is recomputed
     * with numbering whenever entry 1's value changes, and the narrators and delay calculators
     * index into it.
     */
    private String[] terbilang;

    public final String[] terbilangSyllables = { "a", "be", "bi", "bu", "de", "du", "e", "em", "ga", "juh", "la", "lan", "las",
            "li", "luh", "ma", "nam", "nol", "pan", "pat", "pu", "ra", "sa", "se", "sem", "ti", "tu", "tus"
    };
    /**
     * cnt only counts calls to calculateThisSequenceAudioDelay for its log line. numCounter is the
     * position in terbilang that narrateIt and narrateItInSequence share; each of them resets it
     * to 0 when it reaches the end, and the stop button resets it too.
     */
    int cnt, numCounter = 0;
    /**
     * Lives in groupMain and carries only the per-word action chains of both narrators. This ties
     * those chains to groupMain's pause flag, and MPStop calls narator.p() when it cuts a
     * narration short.
     */
    private 		Actor							narator = new Actor();
    private boolean 								isSpeaking = false;
    /**
     * Overwritten by calculateThisAudioDelay before each word is queued. It is the wait between
     * playing a word and moving on to the next one.
     */
    private float									delayBetweenSyllable = 0.8f;
    /**
     * Estimated length of the current number's speech from calculateThisSequenceAudioDelay.
     * playThemAll waits this long before moving the balloon away, and the finale waits this long
     * before the cheer.
     */
    float totalDuration = 4.0f;
    private Actor 									dummyActor = new Actor();
    /**
     * Index into btKeyboard and angka of the highlighted key. A keyboard tap on this index is
     * ignored, and getActiveKeyboard resynchronises it from entry 1's value after a stop.
     */
    private int currentKeyboard = 0;
    /**
     * Position in rangkaianAngkaActive of the number a run shows next. It starts at 1 because
     * entry 0 of that list is already on screen, and it resets to 1 on stop and at the end of a
     * run.
     */
    private int activeHuruf = 1;
    /**
     * Set by narrateItInSequence when a word plays and cleared by playThemAll once the balloon has
     * left. MPStop uses it to tell whether a balloon is mid-flight and needs the swap animation or
     * can stop at once.
     */
    private boolean									soundAlfabetHasBeenPlayed = false;

    /**
     * Counts the numbers started in the current run, one per playThemAll step. The stop button
     * resets it.
     */
    private int playPoints = 0;

    /**
     * Playing order for a run, rebuilt by arrangeLetters from the first maxNumber entries of
     * angka. In ordered mode it holds "1".."maxNumber"; in shuffled mode it is rearranged by the
     * index list from shuffledRange.
     */
    public Array<String> rangkaianAngkaActive;
    /**
     * Rebuilds the visible keyboard and restarts the lesson at 1. The button width is pinned at
     * 60, the first maxNumber keys are added in pairs, key 0 is highlighted, entry 1 gets "1",
     * entry 0 gets "2", and terbilang becomes numbering(1), which is ["satu"].
     */
    private void addButtonsToKeyboard() {
        widthButton = 60;
        tableHuruf.M0();
        int counter = 0;
        // counter follows i % 2. Even indices take the extra x(0) call, and after every second key
        // J1(0).L1() runs, giving two keys per row. With maxNumber 10 the loop makes five rows.
        for (int i = 0; i < maxNumber; i++) {

            if (i % 2 == 0) {
                tableHuruf.i1(btKeyboard[i]).F(5f).I(widthButton).n(widthButton).x(0);
            } else {
                tableHuruf.i1(btKeyboard[i]).F(5f).I(widthButton).n(widthButton);
            }
            counter++;
            if (counter == 2) {
                tableHuruf.J1(0).L1();
                counter = 0;
            }
        }
        disableOneKeyboardButton(0);
        currentKeyboard = 0;
        alfabetFrontAndRearArray.get(1).f2("1");
        alfabetFrontAndRearArray.get(0).f2("2");
        terbilang = numbering(Integer.parseInt(alfabetFrontAndRearArray.get(1).d2().toString()));
        // The null check is needed because create calls this method before buttonMaxNumber exists.
        // The second call, made after the button is built, is the one that reaches X1(false).
        if (buttonMaxNumber != null) buttonMaxNumber.X1(false);
    }

	private int tempInt;
	/**
	 * Arrange Letters
	 * @param mode : if mode is zero, then it will be ordered  {1, 2, 3, 4, 5, 6, 7, 8, 9, 10 etc}
	 *             otherwise the order will be random
	 */
    private boolean arrangeLetters(int mode) {

        // Both modes start by clearing the list and refilling it with maxNumber entries. Whatever
        // the mode, the method returns true on every path.
        rangkaianAngkaActive.clear();
        System.out.println("maxNumber: " + maxNumber);
        if(mode != 0) {
            // Randomize Mode
            int[] temp = mygdxgame.contentManager.shuffledRange(0, maxNumber - 1);
            for (int i = 0; i < maxNumber; i++) {
                rangkaianAngkaActive.a(angka[temp[i]]);
            }
            // tempInt is found from entry 1's current value in the new list. Calling t(tempInt)
            // and then j(0, ...) with that same value works it into the head of the shuffled
            // order, so the number already showing leads the run.
            tempInt = rangkaianAngkaActive.i(alfabetFrontAndRearArray.get(1).d2().toString().toLowerCase(), false);
            System.out.println("alfabetFrontAndRearArray.get(1): " + alfabetFrontAndRearArray.get(1));
            System.out.println("alfabetFrontAndRearArray.get(0): " + alfabetFrontAndRearArray.get(0));
            System.out.println("angkaActive: " + rangkaianAngkaActive.g);
            System.out.println("tempInt: " + tempInt);
            for (int i = 0; i < rangkaianAngkaActive.g; i++) {
                System.out.println("angkaActive: " + rangkaianAngkaActive.get(i));
            }
            rangkaianAngkaActive.t(tempInt);
            rangkaianAngkaActive.j(0, alfabetFrontAndRearArray.get(1).d2().toString());
            // The rear balloon is given list entry 1 and the cased form chosen by upperCase, so
            // the number queued behind the visible one matches the shuffled order.
            if(!upperCase) alfabetFrontAndRearArray.get(0).f2(rangkaianAngkaActive.get(1).toLowerCase());
            else alfabetFrontAndRearArray.get(0).f2(rangkaianAngkaActive.get(1).toUpperCase());
        }else{
            // Ordered Mode
            for(int i = 0; i < maxNumber; i++)
                rangkaianAngkaActive.a(angka[i]);
            // In ordered mode the list is 1..maxNumber. tempInt is found from the current front
            // value, and when it is before the last slot, activeHuruf moves one past it and the
            // rear balloon gets that next number. With front "1" and maxNumber 10 the rear gets
            // the following entry; at the last slot nothing changes.
            tempInt = rangkaianAngkaActive.i(alfabetFrontAndRearArray.get(1).d2().toString().toLowerCase(), false);
            if(tempInt < maxNumber - 1){
                activeHuruf = tempInt + 1;
                if(!upperCase) alfabetFrontAndRearArray.get(0).f2(rangkaianAngkaActive.get(tempInt + 1).toLowerCase());
                else alfabetFrontAndRearArray.get(0).f2(rangkaianAngkaActive.get(tempInt + 1).toUpperCase());
                return true;
            }else {
                return true;
            }
        }
        return true;
    }

	/**
	 * Dialogs and the banner are closed first, and the settings and points are written to group 6,
	 * before the screen fades and the next screen is chosen. Saving happens here, not in dispose.
	 */
	private void backToMenu() {
		if(mygdxgame.hasBannerAd()) mygdxgame.getBannerAdHelper().closeDialog2();
		if(mygdxgame.hasNativeAdHelper()) mygdxgame.getFruitMatchScreen().closeDialog4();
		adsController.hideBannerAd();
		if(keyboardClosed) tableContainerKeyboard.k(Actions.l());
        SaveData saveData = mygdxgame.getRemoteConfig();
		// Every value is stored as a string, which suits the "#"-separated text that
		// exportGroup(6) later returns to create.
		String readingModeSaved = readingMode == 0 ? String.valueOf(0) : String.valueOf(1);
		String capSaved = String.valueOf(upperCase ? 1 : 0);
		String mode = String.valueOf(random);
		String maxNumberSaved;
		// Any maxNumber other than 10 or 20 is saved as 99. create reads back exactly "10" or "20"
		// and treats any other value as 99.
		switch (maxNumber){
			case 10:
				maxNumberSaved = String.valueOf(10);
				break;
			case 20:
				maxNumberSaved = String.valueOf(20);
				break;
			default:
				maxNumberSaved = String.valueOf(99);
				break;
		}
		String phonics = "";
		String combineSpeed = "0";
		String point1Saved = String.valueOf(point1);
		String point2Saved = String.valueOf(point2);
		String point3Saved = "0";
        // Group 6 gets, in this order: speed mode, case flag, route mode, an empty phonics field,
        // the max number, both point totals, and three "0" placeholders.
        saveData.setGroup(6,
				readingModeSaved,
				capSaved, mode, phonics, maxNumberSaved, point1Saved, point2Saved,
				point3Saved, combineSpeed, "0");
		alfabetGroup.k(Actions.i(0.5f));
		// The Runnable runs once the fade action has been queued on the stage and picks the exit
		// by checkAdAvailability. 0 goes straight to MenuScreen, 3 goes to OfflineAdScreen or
		// MenuScreen depending on showOfflineAdOnLessonExit, and 1 shows an interstitial whose
		// callback then opens MenuScreen. Each switch passes an InterstitialLoadingScreen as the
		// transition.
		stage.F(Actions.G(Actions.i(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				if(mygdxgame.checkAdAvailability() == 0) {
					mygdxgame.getPlatformBridge()
							.changeScreen(new MenuScreen(mygdxgame, adsController, iabInterface),
									new InterstitialLoadingScreen(mygdxgame, "Loading..", -1,
											true, adsController, iabInterface));
				}else if (mygdxgame.checkAdAvailability() == 3) {
					if(showOfflineAdOnLessonExit) {
						mygdxgame.getPlatformBridge()
								.changeScreen(new OfflineAdScreen(mygdxgame, adsController, iabInterface, LearningGame.levelTwo),
										new InterstitialLoadingScreen(mygdxgame, "Loading..", -1,
												true, adsController, iabInterface));
					}else{
						mygdxgame.getPlatformBridge()
								.changeScreen(new MenuScreen(mygdxgame, adsController, iabInterface),
										new InterstitialLoadingScreen(mygdxgame, "Loading..", -1,
												true, adsController, iabInterface));
					}
				}else if(mygdxgame.checkAdAvailability() == 1) {
					adsController.showInterstitialAd(new Runnable() {
						@Override
						public void run() {
							mygdxgame.getPlatformBridge()
									.changeScreen(new MenuScreen(mygdxgame, adsController, iabInterface),
											new InterstitialLoadingScreen(mygdxgame, "Loading..", -1, true, adsController, iabInterface));
						}
					});

				}
			}
		})));
	}

    /**
     * Extra pause after a word that is not the last one. "se" gets none, so it runs straight into
     * "belas" or "puluh"; any other word gets 1 in readingMode 0 and 0.1 otherwise. For example,
     * "dua" in mode 0 adds 1.
     */
    private float calcAdditionalIndividualSyllableDelay(String mySyllable) {
        if(mySyllable.equalsIgnoreCase("se"))
            return 0;
        else
            return readingMode == 0 ? 1 : 0.1f;
    }

    /**
     * Picks the wait after the word at numCounter. The last word of a number gets its clip length
     * plus 0.8 in mode 0 or 0.5 otherwise; earlier words get the clip length plus
     * calcAdditionalIndividualSyllableDelay. For 20 in mode 0, "dua" waits dur(dua) + 1 and
     * "puluh" waits dur(puluh) + 0.8.
     */
    private void calculateThisAudioDelay(String terbilangArrayString) {
        if(numCounter + 1 == terbilang.length) {

            delayBetweenSyllable = mygdxgame.contentManager.
                    getAudioDuration(terbilangArrayString) + (readingMode == 0 ? 0.8f : 0.5f);
        }else {
            delayBetweenSyllable = mygdxgame.contentManager.
                    getAudioDuration(terbilangArrayString) + calcAdditionalIndividualSyllableDelay(terbilangArrayString);
        }
    }

    /**
     * Sums the clip length of every word in terbilang, each plus its
     * calcAdditionalIndividualSyllableDelay, and stores the sum in totalDuration. For 15 in mode 0
     * that is dur(lima) + 1 + dur(belas) + 1. A one-word number returns its clip length plus the
     * "satu" extra, which is 1 or 0.1. The argument only appears in the log line.
     */
    private float calculateThisSequenceAudioDelay(String terbilangArrayString) {
        System.out.println("calculateThisSequenceAudioDelay >> : " + cnt + " | " + terbilangArrayString);
        cnt++;
        // A single word covers the digits 1 to 9. The branch reads terbilang[0], so terbilang must
        // not be empty; numbering always yields at least one token.
        if(terbilang.length <= 1) {
            System.out.println("terbilang short >> : " + terbilang[0]);
            System.out.println("calculateThisSequenceAudioDelay: " +
                    mygdxgame.contentManager.getAudioDuration(terbilang[0]) +
                    (readingMode == 0 ? 0.4f : 0.2f));
            return mygdxgame.contentManager.
                    getAudioDuration(terbilang[0]) + calcAdditionalIndividualSyllableDelay("satu");

        }else {
            totalDuration = 0;
            for (int i = 0; i < terbilang.length; i++) {
                System.out.println("terbilang >> : " + terbilang[i]);
                totalDuration += mygdxgame.contentManager.
                        getAudioDuration(terbilang[i]) + calcAdditionalIndividualSyllableDelay(terbilang[i]);
            }
            System.out.println("calculateThisSequenceAudioDelay: " + totalDuration);
            return totalDuration;
        }
    }

    /**
     * Rewrites every key's label from angka with the case chosen by upperCase, sets the capitalize
     * button's matching style inside the same loop, and then recases both balloons from their
     * current values. It always returns true.
     */
    private boolean changeCase() {
        for (int i = 0; i < btKeyboard.length; i++)
            if(upperCase) {
                buttonCapitalize.Y1(mySkin.getControlButton02());
                btKeyboard[i].f2(angka[i].toUpperCase());
            }else {
                buttonCapitalize.Y1(mySkin.getControlButton03());
                btKeyboard[i].f2(angka[i].toLowerCase());
            }

        if(upperCase){
            alfabetFront.f2(alfabetFront.d2().toString().toUpperCase());
            alfabetRear.f2(alfabetRear.d2().toString().toUpperCase());

        }else {
            alfabetFront.f2(alfabetFront.d2().toString().toLowerCase());
            alfabetRear.f2(alfabetRear.d2().toString().toLowerCase());
        }
        return true;
    }

    /**
     * Syncs the option and play buttons to playerStatus. PLAY passes true to X1 of the speed,
     * route and max buttons and shows media style 04. PAUSE passes false to speed and true to max,
     * leaves route alone, and shows style 03. STOP passes false to all three and shows style 02.
     */
    private void changeButtonCapStyle() {
		if(playerStatus == PLAY) {
			buttonSpeed.X1(true);
			buttonRoute.X1(true);
			buttonMaxNumber.X1(true);
			MPPlay.Y1(mySkin.getMediaPlayer04Button());
		}else if(playerStatus == PAUSE) {
			buttonSpeed.X1(false);
			buttonMaxNumber.X1(true);
			MPPlay.Y1(mySkin.getMediaPlayer03Button());
		}else {
			buttonSpeed.X1(false);
			buttonRoute.X1(false);
			buttonMaxNumber.X1(false);
			MPPlay.Y1(mySkin.getMediaPlayer02Button());
		}
    }
    /**
     * Scales entry 1's label to 0.85 when the index passed in is above 8, otherwise to 1.0. In
     * keyboard order index 9 is "10", so two-digit numbers get the smaller scale.
     */
    private void changeFontScale(int activeHuruf) {
        float alfabetFrontScale = 1.0f;
        if(activeHuruf > 8)
            alfabetFrontScale = 0.85f;
        alfabetFrontAndRearArray.get(1).a2().Q0(alfabetFrontScale);
    }
    /**
     * Toggles only between 10 and 20. A saved 99 therefore goes to 10 on the first press.
     * addButtonsToKeyboard then relays the keyboard and resets the balloons to 1 and 2.
     */
    private void changeMaxNumbers() {
        if(maxNumber == 10) {
            maxNumber = 20;
            showToolTips(3);
            buttonMaxNumber.Y1(mySkin.getMaxButton(1));
        }else {
            maxNumber = 10;
            showToolTips(3);
            buttonMaxNumber.Y1(mySkin.getMaxButton(0));
        }
        addButtonsToKeyboard();
    }
    /**
     * Sets the route button style from random. create calls it once so the saved route mode shows
     * at start.
     */
    private void changeRoute() {
        if(random == 1)
            buttonRoute.Y1(mySkin.getControlButton10());
        else
            buttonRoute.Y1(mySkin.getControlButton09());
    }
    /**
     * Flips readingMode between 0 and 1 and sets the matching speed button style. The new value
     * affects the next narration and balloon motion, not one already running.
     */
    private void changeSpeed() {
        if(readingMode == 0) {
            readingMode = 1;
            buttonSpeed.Y1(mySkin.getControlButton06ByIndex(2));
        }else {
            readingMode = 0;
            buttonSpeed.Y1(mySkin.getControlButton06ByIndex(1));
        }
    }
	/**
	 * Reads one number word by word. It computes the wait for the word at numCounter, queues on
	 * narator a chain whose first Runnable plays that word's clip and mouth shape, and gives
	 * delayBetweenSyllable to the chain before the second Runnable, which advances numCounter and
	 * recurses. After the last word it resets the counter and the reading flags and returns to
	 * STOP.
	 */
	private void narrateIt() {
        calculateThisAudioDelay(terbilang[numCounter].trim());
        System.out.println("reading mode: " + (readingMode));
        System.out.println("delayBetweenSyllable: " + (delayBetweenSyllable));
        changeButtonCapStyle();
        narator.k(Actions.H(Actions.run(new Runnable() {
            @Override
            public void run() {
                // terbilang[numCounter] is read again inside the Runnable rather than captured.
                // numCounter must not change between queuing and running, and stop resets it only
                // after calling narator.p().
                currentSound = stringToSound.get(terbilang[numCounter].trim());
                player.setPhoneme(terbilang[numCounter].trim(),
                        mygdxgame.contentManager.rollIsOne());
                currentSound.play();
            }
        }), Actions.f(delayBetweenSyllable), Actions.run(new Runnable() {
            @Override
            public void run() {
                numCounter++;
                if(numCounter < terbilang.length)
                    narrateIt();
                else {
                    // This branch ends a single reading. It is the only place that sets STOP and
                    // restores the buttons after a balloon tap, so ReadAlfabetTouchListener's lock
                    // (playerIsReading) is released here.
                    numCounter = 0;
                    System.out.println("narrateIt() finished");
                    isSpeaking = false;

                    playerIsReading = false;
                    playerStatus = STOP;

                    changeButtonCapStyle();
                    player.setStateMode(0, 1);
                }
            }
        })));
	}

    /**
     * Same word chain as narrateIt, but used inside a run. It sets soundAlfabetHasBeenPlayed and,
     * at the end, resets only numCounter, leaving playerStatus and the buttons to playThemAll and
     * its finale.
     */
    private void narrateItInSequence() {
        calculateThisAudioDelay(terbilang[numCounter].trim());
        narator.k(Actions.H(Actions.run(new Runnable() {
            @Override
            public void run() {
                currentSound = stringToSound.get(terbilang[numCounter].trim());
                player.setPhoneme(terbilang[numCounter].trim(),
                        mygdxgame.contentManager.rollIsOne());
                currentSound.play();
                soundAlfabetHasBeenPlayed = true;
            }
        }), Actions.f(delayBetweenSyllable), Actions.run(new Runnable() {
            @Override
            public void run() {
                numCounter++;
                if(numCounter < terbilang.length)
                    narrateItInSequence();
                else {
                    numCounter = 0;
                    System.out.println("narrateItInSequence() finished");
                }
            }
        })));
    }

    /**
     * Turns 0 to 99 into the Indonesian word tokens, split on spaces, so that each token names one
     * clip in stringToSound. 7 gives ["tujuh"], 10 gives ["se","puluh"], 11 gives ["se","belas"],
     * 15 gives ["lima","belas"], 40 gives ["empat","puluh"] and 47 gives
     * ["empat","puluh","tujuh"].
     */
    private String[] numbering(int numbers) {
        String result;

        if(numbers < 10) {
            result = numToString.get(numbers);
        }else if(numbers >= 10 && numbers < 20) {
            temp1 = numbers - 10;
            if(numbers == 11) {
                result = "se belas";
            }else if(numbers == 10) {
                result = "se puluh";
            }else
                result = numToString.get(temp1) + " belas";
        }else {
            // From 20 up, the two characters of the decimal string are the tens and units digits.
            // A trailing '0' gives just "<tens> puluh". The charAt(1) access assumes two digits,
            // which holds for inputs up to 99.
            tempString1 = String.valueOf(numbers);
            if(String.valueOf(tempString1.charAt(1)).equalsIgnoreCase("0"))
                result = numToString.get(Integer.parseInt(String.valueOf(tempString1.charAt(0)))) + " puluh";
            else
                result = numToString.get(Integer.parseInt(String.valueOf(tempString1.charAt(0)))) + " puluh "
                        + numToString.get(Integer.parseInt(String.valueOf(tempString1.charAt(1))));
        }

        return result.split(" ");
    }

	@Override
	public void create() {

	    // The asset groups are queued first and then G() is called on the asset manager, before
	    // any assetManager.I lookup in this method fetches a sound.
	    mygdxgame.analyticsTracker.loadNumberLessonAssets();
		mygdxgame.analyticsTracker.loadPlayerAssets();
		mygdxgame.analyticsTracker.loadButtonAssets();
		mygdxgame.analyticsTracker.loadCommonAssets();
        mygdxgame.analyticsTracker.assetManager.G();
        // The logging threshold for update depends on the app-open count, which is parsed from
        // remote config. A non-numeric value would throw here.
        longMultiplier = mygdxgame.contentManager.timeLimitFor(Integer.parseInt(mygdxgame.remoteConfig.getAppOpened()));

		// Get Screen Size //
		ssAdsWidth = mygdxgame.getScreenWidth();
		ssAdsHeight = mygdxgame.getScreenHeight();

        // numToString must be filled before the first numbering call, and stringToSound before any
        // narration. Both happen ahead of arrangeLetters and the listeners.
        numToString = new HashMap<>();
        stringToSound = new HashMap<String, Sound>();
        for(int i = 0; i < allNumberFiles.length; i++) {
            numToString.put(i, allNumberFiles[i]);
        }
        for(int i = 0; i < allWatchSoundFiles.length; i++) {
            stringToSound.put(allWatchSoundFiles[i],
                    mygdxgame.analyticsTracker.assetManager.I(mygdxgame.getSoundFolder()
                            + "/watch/" + allWatchSoundFiles[i]
                            + mygdxgame.getAudioExtension(), Sound.class));
        }

		// Init Stage and Splitting Group //
		stage = new Stage(new y0.b_2(mygdxgame.getScreenWidth(), mygdxgame.getScreenHeight()));
		groupMain = new PausableGroup();
		activeUILanguage = Integer.parseInt(mygdxgame.remoteConfig.getUiLanguage());

		// Set Screen Width and Height
		height = stage.X();
		width = stage.b0();

		// Get Saved Data //
		if(mygdxgame.remoteConfig.getShowConsole().equalsIgnoreCase("0"))
			showConsole = false;
		else
			showConsole = true;
		// The exportZoo record is split on "#" and fields 1 and 2 are taken as the two point
		// totals. Both are clamped to getMaxValue so that the bar widths below cannot pass the
		// outline.
		maxPoint = mygdxgame.getMaxValue();
        String[] pointsData = mygdxgame.getRemoteConfig().exportZoo().split("#");
        point1 = Integer.parseInt(pointsData[1]);
        point2 = Integer.parseInt(pointsData[2]);
		if(point1 > mygdxgame.getMaxValue()) point1 = mygdxgame.getMaxValue();
		if(point2 > mygdxgame.getMaxValue()) point2 = mygdxgame.getMaxValue();

        showBannerAds();
		df = new DecimalFormat("#.#");

		// The start of the timed logging window that update checks.
		startTime = TimeUtils.b();

		// Balloons get a colour chosen by randomInRange(0, myColor.length) on creation and after
		// each run step.
		myColor = new Color[] { AudioBookManager.parseHexColor("F66262", 1.0f),
								AudioBookManager.parseHexColor("F162F6",1.0f),
								AudioBookManager.parseHexColor("6270F6",  1.0f),
								AudioBookManager.parseHexColor("3EDD0D",  1.0f),
								AudioBookManager.parseHexColor("FEBA28", 1.0f),
                AudioBookManager.parseHexColor("FEBA28", 1.0f)};
		mySkin = new GameSkin(mygdxgame);

        animal01ThumbnailBaseIM = new Image(mySkin.getAnimalThumbnailBase());
        animal01ThumbnailBaseIM.q0(10, height - animal01ThumbnailBaseIM.A() - 16);

        animal02ThumbnailBaseIM = new Image(mySkin.getAnimalThumbnailBase());
        animal02ThumbnailBaseIM.q0(
                animal01ThumbnailBaseIM.L() +
                        animal01ThumbnailBaseIM.K() + 5,
                height - animal02ThumbnailBaseIM.A() - 16);

        animal01IM = new ImageButton(mySkin.getSheepButton());
        animal01IM.q0(animal01ThumbnailBaseIM.L() +
                animal01ThumbnailBaseIM.K() / 2 - animal01IM.K() / 2,
                animal01ThumbnailBaseIM.N() + 12);
        animal01IM.t0(0.7f);
        animal01IM.b1(true);
        animal01IM.m0(Align.center);
        animal01IM.X1(true);
        if(point1 >= maxPoint) animal01IM.X1(false);

        animal02IM = new ImageButton(mySkin.getCowButton());
        animal02IM.q0(animal02ThumbnailBaseIM.L() +
                        animal02ThumbnailBaseIM.K() / 2 - animal02IM.K() / 2,
                animal02ThumbnailBaseIM.N() + 12);
        animal02IM.t0(0.7f);
        animal02IM.b1(true);
        animal02IM.m0(Align.center);
        animal02IM.X1(true);
        if(point2 >= maxPoint) animal02IM.X1(false);

        animatedCircle = new Image(mySkin.getAnimatedCircleImage());
        animatedCircle.q0(animal01IM.L(),
                animal01IM.N());
        animatedCircle.t0(0);
        animatedCircle.m0(Align.center);

        labPoint1 = new Label("" + point1 + "/" + maxPoint,
                mySkin.getTonduLabel());
        labPoint1.q0(animal01ThumbnailBaseIM.L() + animal01ThumbnailBaseIM.K() / 2 -
                labPoint1.K() / 2, animal01ThumbnailBaseIM.N() - 15);

        labPoint2 = new Label("" + point2 + "/" + maxPoint,
                mySkin.getTonduLabel());
        labPoint2.q0(animal02ThumbnailBaseIM.L() + animal02ThumbnailBaseIM.K() / 2 -
                labPoint2.K() / 2, animal02ThumbnailBaseIM.N() - 15);

		// Init Points Marker
		whiteRec1 = new Image(mySkin.getRecWhiteOutline());
		whiteRec1.v0(animal01ThumbnailBaseIM.K() * 0.6f, 12);
		whiteRec1.q0(animal01ThumbnailBaseIM.L() + animal01ThumbnailBaseIM.K() / 2
				- whiteRec1.K() / 2, animal01ThumbnailBaseIM.N() + 10);
		redRec1 = new Image(mySkin.getDefaultRectAtlasImage());
		redRec1.h0(Color.E);
		// The bar's first v0 argument is whiteRec1.K() minus 2, scaled by point1 / maxPoint. With
		// point1 25 and maxPoint 50 it is half of (whiteRec1.K() - 2). The extra 1-unit offsets
		// keep it inside the outline.
		redRec1.v0((whiteRec1.K()- 2) * ((float)point1 / (float)maxPoint), whiteRec1.A() - 2);
		redRec1.q0(whiteRec1.L() + 1, whiteRec1.N() + 1);

        whiteRec2 = new Image(mySkin.getRecWhiteOutline());
        whiteRec2.v0(animal02ThumbnailBaseIM.K() * 0.6f, 12);
        whiteRec2.q0(animal02ThumbnailBaseIM.L() + animal02ThumbnailBaseIM.K() / 2
                - whiteRec2.K() / 2, animal02ThumbnailBaseIM.N() + 10);
        redRec2 = new Image(mySkin.getDefaultRectAtlasImage());
        redRec2.h0(Color.E);
        redRec2.v0((whiteRec2.K()- 2) * ((float)point2 / (float)maxPoint), whiteRec2.A() - 2);
        redRec2.q0(whiteRec2.L() + 1, whiteRec2.N() + 1);

        imPlusOne = new Image(mySkin.getPlusOneImage());
        imPlusOne.m0(Align.center);
        imPlusOne.q0(animal01IM.L() + animal01IM.K() / 2 - imPlusOne.K() / 2,
                animal01IM.N() + animal01IM.A() - imPlusOne.A() / 2);
        imPlusOne.t0(0);

        imPlusTwo = new Image(mySkin.getPlusTwoImage());
        imPlusTwo.m0(Align.center);
        imPlusTwo.q0(animal01IM.L() + animal01IM.K() / 2 - imPlusTwo.K() / 2,
                animal01IM.N() + animal01IM.A() - imPlusTwo.A() / 2);
        imPlusTwo.t0(0);

        imPlusThree = new Image(mySkin.getPlusThreeImage());
        imPlusThree.m0(Align.center);
        imPlusThree.q0(animal01IM.L() + animal01IM.K() / 2 - imPlusThree.K() / 2,
                animal01IM.N() + animal01IM.A() - imPlusThree.A() / 2);
        imPlusThree.t0(0);

		//Init Audio for point
		click = mygdxgame.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class);
		yay = mygdxgame.analyticsTracker.assetManager.I(Assets.YAY_SOUND, Sound.class);
		pointSND = mygdxgame.analyticsTracker.assetManager.I(Assets.POINT_SOUND, Sound.class);
		currentSound = null;

		// Load Variables from Preference //
        String[] temp = mygdxgame.getRemoteConfig().exportGroup(6).split("#");
		// Speed Mode
		if (temp[0].equalsIgnoreCase("0"))
			readingMode = 0;
		else
			readingMode = 1;
		// Max Number
		if (temp[1].equalsIgnoreCase("10"))
			maxNumber = 10;
		else if (temp[1].equalsIgnoreCase("20"))
			maxNumber = 20;
        else maxNumber = 99;

		// Get Running Mode
		if (temp[2].equalsIgnoreCase("0"))
			random = 0;
		else
			random = 1;

        // By here readingMode, maxNumber and random have been read from group 6 fields 0, 1 and 2.
        // maxNumber is 10 or 20 only on an exact match and otherwise 99. The list must exist
        // before arrangeLetters and addButtonsToKeyboard use it.
        rangkaianAngkaActive = new Array<>();
		// Builds angka and all 99 keys. It must come before arrangeLetters and
		// addButtonsToKeyboard, which read both.
		generateAllNumberButtons(maxNumber);

        alfabetFront = new TextButton("1", mySkin.getBalloonLabel());
        alfabetFront.m0(Align.center);
        alfabetFront.b1(true);
        alfabetFront.m(new ReadAlfabetTouchListener());
        alfabetFront.b2().v(30);
        // Only alfabetFront gets a ReadAlfabetTouchListener here. Later swaps attach a new one to
        // whichever actor comes to the front.
        alfabetFront.h0(myColor[mygdxgame.contentManager.randomInRange(0, myColor.length)]);
		alfabetFront.q0(stage.b0() / 2 - alfabetFront.K() / 2,
                stage.X() / 2 - alfabetFront.A() / 2 + 40);

        alfabetRear = new TextButton("2", mySkin.getBalloonLabel());
        alfabetRear.m0(Align.center);
        alfabetRear.b1(true);
        alfabetRear.b2().v(30);
        alfabetRear.h0(myColor[mygdxgame.contentManager.randomInRange(0, myColor.length)]);
        alfabetRear.q0(stage.b0() / 2 - alfabetFront.K() / 2,
                stage.X() / 2 - alfabetFront.A() / 2 + 40);
        alfabetRear.t0(0.7f);
		// Initialize the Two letters
		alfabetFrontAndRearArray = new Array<>();
        // The order of these two adds fixes the roles: entry 0 is alfabetRear and entry 1 is
        // alfabetFront, the number that taps and runs read.
        alfabetFrontAndRearArray.a(alfabetRear);
        alfabetFrontAndRearArray.a(alfabetFront);
        alfabetGroup = new Group();
        alfabetGroup.H0(alfabetRear);
        alfabetGroup.H0(alfabetFront);

        // Shuffles a first order from the balloon values. addButtonsToKeyboard runs next, resets
        // the balloons to 1 and 2, and the play button calls arrangeLetters again before each run.
        arrangeLetters(1);

        tableHuruf = new Table();
        tableHuruf.N1();
        tableHuruf.K1(10);
            // First keyboard layout; buttonMaxNumber does not exist yet, which is why
            // addButtonsToKeyboard guards it. The call is repeated after the scenery is built.
            addButtonsToKeyboard();

        playerSkin = new PlayerAnimations(mygdxgame);
		player = new MouthAnimationActor(playerSkin.getFrames());
		player.m(new ClickListener(){
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("alfaRear: " + alfabetRear.d2().toString());
				System.out.println("alfaFront: " + alfabetFront.d2().toString());
				super.k(event, x, y, pointer, button);
			}
		});

		// INIT MEDIA CONTROL BUTTONS //
		MPStop = new ImageButton(mySkin.getMediaPlayer01Button());
		MPPlay = new ImageButton(mySkin.getMediaPlayer02Button());
        mediaPlayer = new u0.f_2();
		mediaPlayer.H0(MPStop);
		mediaPlayer.H0(MPPlay);
		MPStop.m(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer,
					int button) {
				// Stop acts only during PLAY or PAUSE. It clears the pause, calls p() on the
				// balloons, dummyActor and narator, resets numCounter, and then either finishes
				// the interrupted balloon swap or cleans up at once.
				if(playerStatus != STOP && !MPStop.S1() && !disposing && allowAction) {
					click.play();
					MPPlay.Y1(mySkin.getMediaPlayer04Button());
					MPPlay.X1(true);
					MPStop.X1(true);
					alfabetFront.p();
					alfabetRear.p();
					groupMain.setPaused(false);
					player.setStateMode(0, 1);
                    dummyActor.p();
					playerIsReading = false;
                    narator.p();
					numCounter = 0;
					// A number was being spoken in a run, so the front actor is moved away, the
					// actor at position 0 gets the same resets as a normal step, A() is called on
					// the array, terbilang is recomputed, and a ReadAlfabetTouchListener is
					// attached. After a SLOWSPEED or FASTSPEED wait, the buttons and the keyboard
					// highlight follow the number now current.
					if(soundAlfabetHasBeenPlayed) {
					    System.out.println("soundAlfabetHasBeenPlayed = true");
                        alfabetGroup.T0().get(1).k(Actions.I(Actions.q(
                                alfabetGroup.T0().get(1).L(),
                                stage.X(),
                                readingMode == 0 ? SLOWSPEED : FASTSPEED, Interpolation.o),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        alfabetGroup.T0().get(0).k(
                                                Actions.D(1.0f, 1.0f,
                                                        0.3f, Interpolation.o));
                                        alfabetGroup.T0().get(0).G0();
                                        alfabetFrontAndRearArray.A();
                                        alfabetGroup.T0().get(0).q0(stage.b0() / 2 - alfabetFront.K() / 2,
                                                stage.X() / 2 - alfabetFront.A() / 2 + 40);
                                        alfabetGroup.T0().get(0).t0(0.7f);
                                        tempString = alfabetFrontAndRearArray.get(1).d2().toString().toLowerCase();
                                        System.out.println("AA: " + Integer.parseInt(tempString));
                                        System.out.println("maxNumber: " + maxNumber);
                                        System.out.println("alfabetFront: " + alfabetFront.d2().toString());
                                        System.out.println("alfabetRear: " + alfabetRear.d2().toString());
                                        terbilang = numbering(Integer.parseInt(alfabetFrontAndRearArray.get(1).d2().toString()));
                                        alfabetGroup.T0().get(1).m(new ReadAlfabetTouchListener());
                                    }}),
                            Actions.f(readingMode == 0 ? SLOWSPEED : FASTSPEED),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    MPPlay.Y1(mySkin.getMediaPlayer02Button());
                                    MPPlay.X1(false);
                                    MPStop.X1(false);
                                    // When the current number is the last of angka's range, the
                                    // rear balloon is given angka[0], so the next balloon shows 1
                                    // again.
                                    if(alfabetFrontAndRearArray.get(1).d2().toString().equalsIgnoreCase(angka[maxNumber - 1]))
                                        alfabetFrontAndRearArray.get(0).f2(angka[0]);
                                    changeButtonCapStyle();
                                    getActiveKeyboard(alfabetFrontAndRearArray.get(1).d2().toString().toLowerCase());
                                    disableOneKeyboardButton(currentKeyboard);
                                }})));
                    }else {
                        System.out.println("soundAlfabetHasBeenPlayed = FALSE");
                        MPPlay.Y1(mySkin.getMediaPlayer02Button());
                        MPPlay.X1(false);
                        MPStop.X1(false);
                        playerStatus = STOP;
                        if(alfabetFrontAndRearArray.get(1).d2().toString().equalsIgnoreCase(angka[maxNumber - 1]))
                            alfabetFrontAndRearArray.get(0).f2(angka[0]);
                        changeButtonCapStyle();
                        disableKeyboard(false);
                        getActiveKeyboard(alfabetFrontAndRearArray.get(1).d2().toString().toLowerCase());
                        disableOneKeyboardButton(currentKeyboard);
                    }
                    // Set after both branches, so the swap branch runs its delayed cleanup with
                    // playerStatus already STOP. activeHuruf and playPoints restart for the next
                    // run.
                    playerStatus = STOP;
                    activeHuruf = 1;
                    showPauseTootips(false);
                    playPoints = 0;
					super.k(event, x, y, pointer, button);
				}else
					super.k(event, x, y, pointer, button);
			}
		});
		MPPlay.m(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer,
					int button) {
				// One button serves three states. During PLAY it pauses, during PAUSE it clears
				// the pause and returns to PLAY, and during STOP it starts a new run.
				if(!MPPlay.S1() && !disposing && allowAction) {
					click.play();

					if(playerStatus == PLAY) {	// Pause
                        pausePlay();
					}else {
                        // Resuming clears only the groupMain pause flag. The action chains on
                        // narator, dummyActor and the balloons, all inside groupMain, pick up
                        // where they were.
                        if(playerStatus == PAUSE) {// Play
                            groupMain.setPaused(false);
                            playerStatus = PLAY;
                            showPauseTootips(false);
                            player.setStateMode(6, readingMode == 0 ? 0 : 1);
                            changeButtonCapStyle();
                        }else {
                            dummyActor.p();
                            playerIsReading = false;
                            // In ordered mode, when the current number is already the last one,
                            // the run is not restarted: that single number is read through
                            // narrateIt and the handler returns early.
                            if(random == 0)
                                if(alfabetFrontAndRearArray.get(1).d2().toString().equalsIgnoreCase(angka[maxNumber - 1])) {
                                    terbilang = numbering(Integer.parseInt(alfabetFrontAndRearArray.get(1).d2().toString()));
                                    narrateIt();
                                    super.k(event, x, y, pointer, button);
                                    return;
                                }
                            groupMain.setPaused(false);
                            playerStatus = PLAY;
                            showPauseTootips(false);
                            player.setStateMode(6, readingMode == 0 ? 0 : 1);
                            changeButtonCapStyle();
                            // The keyboard is locked before arrangeLetters reorders the list.
                            // terbilang and totalDuration must be ready before playThemAll, which
                            // starts by narrating and then waits totalDuration.
                            disableKeyboard(true);
                            if (arrangeLetters(random)) {
                                player.p();
                                terbilang = numbering(Integer.parseInt(alfabetFrontAndRearArray.get(1).d2().toString()));
                                totalDuration = calculateThisSequenceAudioDelay("oi");
                                playThemAll();
                            }
                        }
					}
					super.k(event, x, y, pointer, button);
				}else
					super.k(event, x, y, pointer, button);
			}
		});
        buttonCapitalize = upperCase ? new ImageButton(mySkin.getControlButton02()) :
				new ImageButton(mySkin.getControlButton03());
        buttonCapitalize.b1(true);
        buttonCapitalize.m0(Align.center);
        buttonCapitalize.c0(-90);
        buttonCapitalize.t0(0.95f);
        buttonCapitalize.m(new ClickListener() {
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {

				// Case changes are ignored during PLAY. changeCase rewrites every key and both
				// balloons, and its true result leads to the buttons being restyled.
				if(playerStatus != PLAY && !buttonCapitalize.S1() && !disposing && allowAction) {
					click.play();
					upperCase = !upperCase;
					if(changeCase()) {
						changeButtonCapStyle();
					}
					showToolTips(2);
					super.k(event, x, y, pointer, button);
				}else
					super.k(event, x, y, pointer, button);
			}
		});

        buttonSpeed = readingMode == 0 ? new ImageButton(mySkin.getControlButton06ByIndex(1)) :
                new ImageButton(mySkin.getControlButton06ByIndex(2));
        buttonSpeed.b1(true);
        buttonSpeed.m0(Align.center);
        buttonSpeed.c0(-90);
        buttonSpeed.t0(0.95f);
        buttonSpeed.m(new ClickListener() {
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {

				// Speed can change while paused or stopped. The new readingMode takes effect on
				// the next delay that is computed.
				if(playerStatus != PLAY && !buttonSpeed.S1() && !disposing && allowAction) {
					changeSpeed();
					showToolTips(1);
					click.play();
					super.k(event, x, y, pointer, button);
				}else
					super.k(event, x, y, pointer, button);
			}
		});

        buttonRoute = new ImageButton(mySkin.getControlButton09());
        buttonRoute.b1(true);
        buttonRoute.m0(Align.center);
        buttonRoute.c0(-90);
        buttonRoute.t0(0.95f);
        buttonRoute.m(new ClickListener() {
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				// Flips random between 0 and 1. The new mode is applied by arrangeLetters at the
				// next run start, not to a run in progress.
				if(playerStatus != PLAY && !buttonRoute.S1() && !disposing && allowAction) {
					if(random == 0) random = 1;else random = 0;
					changeRoute();
					showToolTips(0);
					click.play();
					super.k(event, x, y, pointer, button);
				}else
					super.k(event, x, y, pointer, button);
			}
		});
        changeRoute();

        buttonOptions = new ImageButton(mySkin.getControlButton05());
        buttonOptions.b1(true);
        buttonOptions.m0(Align.center);
        buttonOptions.m(new ClickListener() {
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				// buttonOptions passes true to its X1 flag here. The Runnable at the end of
				// buttonRoute's animation in showOptions passes false again, pairing each press
				// with one completed open or close.
				if(!buttonOptions.S1() && !disposing && allowAction) {
                    buttonOptions.X1(true);
					click.play();
					showOptions();
					super.k(event, x, y, pointer, button);
				}else
					super.k(event, x, y, pointer, button);
			}
		});
        // buttonSpeed, buttonRoute and later buttonInfo all start on buttonOptions' spot.
        // showOptions spreads them left by one, two and three widths.
        buttonOptions.q0(stage.b0() - buttonOptions.K() - 30, 20);
        buttonSpeed.q0(stage.b0() - buttonSpeed.K() - 30, 20);
        buttonRoute.q0(stage.b0() - buttonRoute.K() - 30, 20);

        buttonInfo = new ImageButton(mySkin.getControlButton01());
        buttonInfo.m0(Align.center);
        buttonInfo.c0(-90);
        buttonInfo.b1(true);
        buttonInfo.m(new ClickListener() {
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // allowAction is cleared here and set back only when the host sends
                // actionEnableInput.
                if (!allowAction) return;
                allowAction = false;
                if (click != null) click.play();
                buttonInfo.k(Actions.H(Actions.B(0.9f, 0.9f),
                        Actions.D(1f, 1f,
                                0.7f, Interpolation.R), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        mygdxgame.getBannerAdHelper().showCardDialog(0,
                                mygdxgame.getAudioHelper().translate("gameWordMakerInfoTitle",
                                        activeUILanguage == 0 ? mygdxgame.getSubscriptionGroup() : 0),
                                mygdxgame.getAudioHelper().translate("learningNumbersInfo",
                                        activeUILanguage == 0 ? mygdxgame.getSubscriptionGroup() : 0),
                                PintarDialog.dialogSizeSmall);

                        hideBannerAds();
                    }
                })));
            }
        });
        buttonInfo.q0(stage.b0() - buttonInfo.K() - 30, 20);

        // The saved limit picks the start style: index 0 for 10, 1 for 20 and 2 for any other
        // value, which is 99.
        buttonMaxNumber = maxNumber == 10 ? new ImageButton(mySkin.getMaxButton(0)) :
                maxNumber == 20 ? new ImageButton(mySkin.getMaxButton(1)) :
                        new ImageButton(mySkin.getMaxButton(2));
        buttonMaxNumber.m0(Align.center);
        buttonMaxNumber.b1(true);
        buttonMaxNumber.m(new ClickListener() {
			@Override
		    public boolean i (InputEvent event, float x, float y, int pointer, int button) {
				if(animationBlocker || buttonMaxNumber.S1())
					return super.i(event, x, y, pointer, button);
				else
					return super.i(event, x, y, pointer, button);
			}
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				if(animationBlocker || buttonMaxNumber.S1() || disposing) {
					super.k(event, x, y, pointer, button);
					return;
				}
				click.play();
				// Block All Input
				animationBlocker = true;
				buttonMaxNumber.X1(true);

				changeMaxNumbers();
				buttonMaxNumber.k(Actions.H(Actions.B(0.85f, 0.85f),
                        Actions.D(1f, 1f,
                                0.7f, Interpolation.R), Actions.run(new Runnable() {
					@Override
					public void run() {
						animationBlocker = false;
						if(maxNumber == 10) {
						}
						else if(maxNumber == 20) {

						}
						else {

						}
						showToolTips(3);
                        // After the rebuild the scroll pane gets G1(105). The call is guarded
                        // because scroll is created later in create.
                        if(scroll != null) scroll.G1(105);
					}
				})));
				super.k(event, x, y, pointer, button);
			}
		});
        mediaPlayer.q0(stage.b0()/2 - (MPStop.K() + MPPlay.K())/2, 50);
        // Tooltip texts follow activeUILanguage: 0 gives the Indonesian labels and any other value
        // the English ones. showToolTips rewrites and repositions each tooltip whenever it is
        // shown.
        toolTipAcak = new TextButton(activeUILanguage == 0 ? "Acak ON" : "Random ON", mySkin.getTooltipLabel());
        toolTipAcak.q0(buttonRoute.L() - 30 - buttonRoute.K() * 3 +
				buttonRoute.K() / 2 - toolTipAcak.K() / 2, buttonRoute.N() + buttonRoute.A());
       toolTipAcak.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipAcak.k(Actions.l());
        toolTipSpeed = new TextButton("Speed 1x", mySkin.getTooltipLabel());
        toolTipSpeed.q0(buttonSpeed.L() - 20 - buttonSpeed.K() * 2 +
				buttonSpeed.K() / 2 - toolTipSpeed.K() / 2, buttonSpeed.N() + buttonSpeed.A());
        toolTipSpeed.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipSpeed.k(Actions.l());

        toolTipCap = new TextButton("Cap ON", mySkin.getTooltipLabel());
        toolTipCap.q0(buttonCapitalize.L() - 10 - buttonCapitalize.K() * 1 +
				buttonCapitalize.K() / 2 - toolTipCap.K() / 2, buttonCapitalize.N() + buttonCapitalize.A());
        toolTipCap.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipCap.k(Actions.l());
        toolTipPhonics = new TextButton("Letter Name", mySkin.getTooltipLabel());
        toolTipPhonics.q0(buttonMaxNumber.L() + buttonMaxNumber.K() / 2 - toolTipPhonics.K() / 2, buttonMaxNumber.N() + buttonMaxNumber.A());
        toolTipPhonics.h0(new Color(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toolTipPhonics.k(Actions.l());
		toolTipPaused = new TextButton(" Paused ", mySkin.getTooltipLabelSmall());
		toolTipPaused.q0(mediaPlayer.L() + MPPlay.K() - toolTipPaused.K() / 2,
				mediaPlayer.N() + toolTipPaused.A());
		toolTipPaused.h0(new Color(AudioBookManager.parseHexColor("f56f6f", 0.8f)));
		toolTipPaused.k(Actions.c(0, 0));

        // The ship is placed at x = width, so it starts at the right edge. update drifts it left
        // and wraps it.
        ship = new AnimatedSwan((Z.o_2) mySkin.getShipImage(), 1.0f);
        ship.t0(4f);
        ship.q0(width, 96);

        imBeach = new Image(mySkin.getBeachTexture());
        imBeach.v0(stage.b0(), imBeach.A());
        imBeach.q0(0, 0);

        wave = new AnimatedStrip(mySkin.getWaveImage(), 1f);
        wave.v0(width, wave.A());
        wave.q0(0, imBeach.N() + imBeach.A());

        imBeachSky = new Image(mySkin.getBeachSkyImage());
        imBeachSky.v0(stage.b0(), imBeachSky.A());
        imBeachSky.q0(0, wave.N() + wave.A());

        imBlueSky = new Image(mySkin.getBlueSkyImage());
        imBlueSky.v0(stage.b0(), stage.X() - imBeach.A() - wave.A());
        imBlueSky.q0(0, wave.N() + wave.A());

		// HURUF KETUK LAYOUT //
        addButtonsToKeyboard();

        // keyDown returns false for every key, so this processor consumes none. Paired with
        // setCatchKey for BACK, the back key does nothing on this screen.
        backProcessor = new InputAdapter () {
            public boolean keyDown (int keycode) {
                return false;
            }
        };
        multiplexer = new InputMultiplexer();

        buttonHome = new ImageButton(mySkin.getControlButton01());
        buttonHome.m0(Align.center);
        buttonHome.b1(true);
        buttonHome.m(new ClickListener() {
			@Override
		    public boolean i (InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts, and only while allowAction is set. The latch is
				// cleared before the animation, so backToMenu runs once, from the animation's
				// final Runnable.
				if(pointer <= 0 && allowAction) {
					allowAction = false;
					click.play();
					buttonHome.k(Actions.H(Actions.B(0.85f, 0.85f),
	                        Actions.D(1f, 1f,
	                                0.7f, Interpolation.R), Actions.run(new Runnable() {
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
        buttonHome.q0(20, 20);

        buttonMaxNumber.q0(buttonHome.L() + buttonHome.K() +
                20, buttonHome.N());

        backButtonToolTips = new ImageButton(mySkin.getBackButton());
        backButtonToolTips.q0(buttonHome.L() + buttonHome.K() / 2 - backButtonToolTips.K() / 2,
                buttonHome.N() + buttonHome.A() / 2 - backButtonToolTips.A() / 2);
        backButtonToolTips.t0(0f);
        backButtonToolTips.b1(true);
        backButtonToolTips.m0(Align.center);
        // backButtonToolTips gets V1(true) when the UI language setting is "0" and V1(false)
        // otherwise.
        if(mygdxgame.remoteConfig.getUiLanguage().equalsIgnoreCase("0"))
            backButtonToolTips.V1(true);
        else
            backButtonToolTips.V1(false);
        backButtonToolTips.X1(true);



        player.q0(30, buttonHome.N() + buttonHome.A() - 40);

        gradeSettings = new TextButton("",
                mySkin.getGradeSettingsLabel());
        gradeSettings.b2().v(10);
        gradeSettings.a2().h0(myBlack);
        // The height argument is 80 whether or not the user is premium. For premium users j0(80)
        // is also applied.
        gradeSettings.v0(
                mygdxgame.isTablet() ? 200 : 185, iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode()) ? 80 : 80);
        if(iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) gradeSettings.j0(80);
        gradeSettings.b2().y(gradeSettings.A());
        gradeSettings.q0(stage.b0() - gradeSettings.K() - (mygdxgame.isTablet() ?
                30 : 20) - mygdxgame.getSafeInsetMax(), height - gradeSettings.A());

        // The keyboard panel is sized from gradeSettings' width and the height between
        // gradeSettings and the options row. It hosts the scroll pane added at the end of create.
        tableContainerKeyboard = new Table();
        tableContainerKeyboard.M1(new v0.j_2(mySkin.getKeyboardBase()));
        tableContainerKeyboard.z0(gradeSettings.K());
        tableContainerKeyboard.j0(height - gradeSettings.A() - buttonOptions.N() - buttonOptions.A());
        tableContainerKeyboard.N1();
        tableContainerKeyboard.K1(0);
        tableContainerKeyboard.q0(gradeSettings.L(), gradeSettings.N());

        gradeSettingsMax = new ImageButton(mySkin.getMinPanelButton());
        gradeSettingsMax.q0(gradeSettings.L() + gradeSettings.K() - gradeSettingsMax.K() - 10,
                gradeSettings.N() + 10);
        gradeSettingsMax.t0(1f);
        gradeSettingsMax.m0(Align.center);
        gradeSettingsMax.b1(true);
        gradeSettingsMax.Z1().h0(myBlack);
        gradeSettingsMax.m(new ClickListener(){
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // Blocked while allowAction is false. The press then clears allowAction itself,
                // and openKeyboard's final Runnable sets it back to true.
                if(!allowAction || gradeSettingsMax.S1() || disposing) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                allowAction = false;
                click.play();
                openKeyboard();
                super.k(event, x, y, pointer, button);
            }
        });

        // cloud3 reuses the first cloud image. The three are spread across left, centre and right
        // at the top of the beach sky, and update moves them.
        cloud1 = new Image(mySkin.getCloudImages()[0]);
        cloud2 = new Image(mySkin.getCloudImages()[1]);
        cloud3 = new Image(mySkin.getCloudImages()[0]);
        cloud1.q0(0, imBeachSky.N() + imBeachSky.A() - cloud1.A() / 2);
        cloud2.q0(width/2 - cloud2.K() / 2, imBeachSky.N() + imBeachSky.A() - cloud1.A() / 2);
        cloud3.q0(width - cloud3.K(), imBeachSky.N() + imBeachSky.A() - cloud1.A() / 2);
        cloud1.h0(new Color(1f,1f,1f, 0.4f));
        cloud2.h0(new Color(1f,1f,1f, 0.4f));
        cloud3.h0(new Color(1f,1f,1f, 0.4f));

        groupMidTimer = new Group();
        groupOfflineAd = new Group();
        groupOfflineAd.q0(0, 0);
		console = mygdxgame.getConsole();

        // Actors are added back to front: the sky and beach layers first, then clouds and ship,
        // the balloons and player, the controls, the tooltips, and finally the shared dialog,
        // store and toast overlays, so overlays sit above the lesson.
        stage.G(imBlueSky);
        stage.G(imBeachSky);
        stage.G(imBeach);
        stage.G(wave);

		stage.G(cloud1);
		stage.G(cloud2);
		stage.G(cloud3);
        stage.G(ship);

		// narator and dummyActor sit in groupMain with the balloons, so the pause flag that
		// pausePlay sets on groupMain covers the narration chain too.
		groupMain.H0(alfabetGroup);
		groupMain.H0(dummyActor);
        groupMain.H0(narator);
		stage.G(player);

        stage.G(backButtonToolTips);
        stage.G(groupMidTimer);
		stage.G(buttonHome);
        stage.G(buttonSpeed);
        stage.G(buttonRoute);
        stage.G(buttonOptions);
        stage.G(tableContainerKeyboard);
		stage.G(gradeSettings);
		stage.G(gradeSettingsMax);
		stage.G(mediaPlayer);
		stage.G(groupMain);
        stage.G(toolTipAcak);
        stage.G(toolTipSpeed);
        stage.G(toolTipCap);
        stage.G(toolTipPhonics);
		stage.G(toolTipPaused);
        stage.G(mygdxgame.getFruitMatchScreen());

        stage.G(mygdxgame.getBannerAdHelper());
        stage.G(groupOfflineAd);
        groupOfflineAd.H0(mygdxgame.getInterstitialAdHelper());

        store = mygdxgame.getPurchaseManager();
        stage.G(store);

        myToast = mygdxgame.getPronunciationHelper();
        stage.G(myToast);
        if(iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) {

        }
        if (showConsole) stage.G(console);

        // Wraps tableHuruf, the two-per-row keyboard, so that up to 99 keys fit inside the panel.
        // The knob and background come from the named skin drawables.
        scroll = new ScrollPane(tableHuruf, mySkin.getButtonStyle());
        scroll.D1(true);
        scroll.B1(false);
        scroll.K1(true);
        scroll.C1(false);
        scroll.E1(false, true);
        scroll.L1(false);
        scroll.u1().f =
                mygdxgame.getSkin().H("knobPinkRounded4");
        scroll.u1().e =
                mygdxgame.getSkin().H("blank");
        tableContainerKeyboard.i1(scroll).I(tableContainerKeyboard.K() - 0f).n(tableContainerKeyboard.A() - 30).y(10).v(0).w(0);
        // The old processor is dropped before the multiplexer is cleared and refilled. The stage
        // comes first, so UI widgets see events before backProcessor.
        Gdx.d.setInputProcessor(null);
		multiplexer.c();
		multiplexer.b(stage);
        multiplexer.b(backProcessor);
        Gdx.d.setInputProcessor(multiplexer);
		Gdx.d.setCatchKey(Input.Keys.BACK, true);
        // The analytics event is sent by the Runnable at the end of the stage action.
        stage.F(Actions.I(Actions.b(0), Actions.g(0.4f), Actions.f(10), Actions.run(new Runnable() {
            @Override
            public void run() {
                adsController.logEvent("LearningNumbers");
            }
        })));
        alfabetGroup.k(Actions.G(Actions.b(0), Actions.g(0.8f)));
        changeButtonCapStyle();

        disableOneKeyboardButton(0);
		player.setStateMode(0, 1);
		stConsole = mygdxgame.buildMediaReport();
		// The ship action is queued only when at least one animal is below maxPoint. Its Runnable
		// is empty.
		if(point1 + point2 < maxPoint * 2)
			ship.k(Actions.G(Actions.f(3), Actions.run(new Runnable() {
				@Override
				public void run() {

				}
			})));

		tableContainerKeyboard.k(Actions.G(
				Actions.f(0.5f),
				Actions.n(0, - (tableContainerKeyboard.A() - 20), 0.8f, Interpolation.C)));
		showBackButtonToolTips();

        // terbilang is set for the starting number so that a tap on the balloon before any run
        // reads it.
        terbilang = numbering(Integer.parseInt(alfabetFrontAndRearArray.get(1).d2().toString()));
	}

    /**
     * Applies the same X1 flag to all 99 keys and gives them the pale tint when disable is true or
     * the normal tint when false. It always returns true.
     */
    private boolean disableKeyboard(boolean disable) {
        for(int i = 0; i < btKeyboard.length; i++) {
            btKeyboard[i].X1(disable);
            btKeyboard[i].h0(disable ? AudioBookManager.parseHexColor("aef5fc", 1f) :
                    AudioBookManager.parseHexColor("59ecfb", 1f));
        }
        return true;
    }

	/**
	 * Exactly one key, the one at activeButton, gets X1(true) and the highlight tint. All others
	 * get X1(false) and the normal tint. An index outside 0..98 highlights none. It always returns
	 * true.
	 */
	private boolean disableOneKeyboardButton(int activeButton) {
        for(int i = 0; i < btKeyboard.length; i++) {
            if(i == activeButton) {
                btKeyboard[activeButton].X1(true);
                // LIGHT YELLOW
                btKeyboard[i].h0(Color.valueOf("fdffd5"));
            }
            else {
                btKeyboard[i].X1(false);
                btKeyboard[i].h0(AudioBookManager.parseHexColor("59ecfb", 1f));
            }
        }
        return true;
	}

    /**
     * Always builds 99 keys, one per angka entry, whatever maxNumber is. Each key's listener keeps
     * its own index, which is also its position in angka.
     */
    private void generateAllNumberButtons(int maxNumberRef) {

        angka = new String[]{
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
                "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
                "41", "42", "43", "44", "45", "46", "47", "48", "49", "50",
                "51", "52", "53", "54", "55", "56", "57", "58", "59", "60",
                "61", "62", "63", "64", "65", "66", "67", "68", "69", "70",
                "71", "72", "73", "74", "75", "76", "77", "78", "79", "80",
                "81", "82", "83", "84", "85", "86", "87", "88", "89", "90",
                "91", "92", "93", "94", "95", "96", "97", "98", "99"
        };
        btKeyboard = new TextButton[angka.length];
        for (int i = 0; i < angka.length; i++) {
            btKeyboard[i] = new TextButton(angka[i], mySkin.selectKeyboardLabel(mygdxgame.isTablet(), true));
            if(upperCase) btKeyboard[i].f2(angka[i].toUpperCase());
            else btKeyboard[i].f2(angka[i].toLowerCase());
            btKeyboard[i].q();
            btKeyboard[i].b1(true);
            btKeyboard[i].m0(Align.center);
            btKeyboard[i].v0(widthButton, widthButton);
            btKeyboard[i].m(new KeyboardButtonListener(i));
            btKeyboard[i].h0(AudioBookManager.parseHexColor("59ecfb", 1f));
        }
    }

    /**
     * Linear search for the key whose angka entry matches ignoring case. When none matches,
     * currentKeyboard keeps its old value.
     */
    private void getActiveKeyboard(String currActiveHuruf) {
        for(int i = 0; i < btKeyboard.length; i++)
            if(angka[i].equalsIgnoreCase(currActiveHuruf)) {
                currentKeyboard = i;
                break;
            }
    }

    /**
     * Skips all work once disposing is set, because the timed Runnable that calls this method can
     * fire during teardown.
     */
    private void hideBackButtonToolTips() {
        if(disposing) return;
        backButtonToolTips.k(Actions.s(
                Actions.H(
                        Actions.n(0,
                                4.0f,
                                0.1f, Interpolation.C),
                        Actions.f(0.3f),
                        Actions.n(0,
                                -buttonHome.A() - 4.0f,
                                0.3f, Interpolation.t)),
                Actions.H(
                        Actions.f(0.4f),
                        Actions.D(0.7f, 0.7f,
                                0.3f, Interpolation.t),
                        Actions.B(0, 0))));
    }

    private void hideBannerAds() {
	    adsController.hideBannerAd();
    }

    /**
     * Toggles the keyboard panel by keyboardClosed. The closed branch passes a negative offset and
     * the open branch a positive one. gradeSettingsMax is held with X1(true) and grey until the
     * final Runnable restores its style, flips keyboardClosed and sets allowAction back to true.
     */
    private void openKeyboard() {
        gradeSettingsMax.X1(true);
        gradeSettingsMax.Z1().h0(myGrey);
        if (keyboardClosed) {
            gradeSettingsMax.k(Actions.I(
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            tableContainerKeyboard.k(
                                    Actions.n(0,
                                            -(tableContainerKeyboard.A() - 30),
                                        0.8f, Interpolation.C));
                        }
                    }),
                    Actions.f(0.8f),
                   Actions.x(-180, 0.4f, Interpolation.F),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            gradeSettingsMax.Y1(mySkin.getMinPanelButton());
                            gradeSettingsMax.Z1().h0(myBlack);
                            gradeSettingsMax.f1();
                            gradeSettingsMax.X1(false);
                            keyboardClosed = false;
                            allowAction = true;
                        }
                    })
            ));
        }else
            gradeSettingsMax.k(Actions.I(
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            tableContainerKeyboard.k(
                                    Actions.n(0,
                                            tableContainerKeyboard.A() - 30,
                                        0.8f, Interpolation.B));
                        }
                    }),
                    Actions.f(0.8f),
                   Actions.x(180, 0.4f, Interpolation.F),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            gradeSettingsMax.Y1(mySkin.getMaxPanelButton());
                            gradeSettingsMax.Z1().h0(myBlack);
                            gradeSettingsMax.f1();
                            gradeSettingsMax.X1(false);
                            keyboardClosed = true;
                            allowAction = true;
                        }
                    })
            ));

    }

    /**
     * Sets the pause flag on groupMain, which holds the balloons, dummyActor and narator, and
     * marks PAUSE. Both the play button and the host's actionPausePlayback use it.
     */
    private void pausePlay() {
	    groupMain.setPaused(true);
	    playerStatus = PAUSE;
	    showPauseTootips(true);
	    player.setStateMode(0, 1);
        changeButtonCapStyle();
    }

    // When the Main Narration starts //
    private void playThemAll() {
        // One step of a run. It starts the words of the current number, waits totalDuration, and
        // moves the front actor off by SLOWSPEED or FASTSPEED. It then loads the next number into
        // the swapped-in balloon, waits 0.8, and either recurses or, at the last entry of
        // rangkaianAngkaActive, runs the finale.
        alfabetGroup.T0().get(1).k(Actions.K(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        narrateItInSequence();
                        playPoints++;
                    }}),
                Actions.f(totalDuration),
                Actions.q(alfabetGroup.T0().get(1).L(),
                        stage.X(),
                        readingMode == 0 ? SLOWSPEED : FASTSPEED, Interpolation.o),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        soundAlfabetHasBeenPlayed = false;
                        // activeHuruf goes up to maxNumber - 1, the last list slot. With maxNumber
                        // 10 in ordered mode it stops after reaching index 9, so the balloon
                        // showing "10" is the last one loaded.
                        if(activeHuruf < maxNumber - 1) {
                            activeHuruf++;
                            alfabetFrontAndRearArray.get(1).f2(
                                    upperCase ? rangkaianAngkaActive.get(activeHuruf).toUpperCase() :
                                            rangkaianAngkaActive.get(activeHuruf).toLowerCase());
                            changeFontScale(activeHuruf);
                        }

                        alfabetGroup.T0().get(1).q();
                        alfabetGroup.T0().get(1).h0(myColor[mygdxgame.contentManager.randomInRange(0, myColor.length)]);
                        alfabetGroup.T0().get(0).m(new ReadAlfabetTouchListener());
                        alfabetGroup.T0().get(0).k(
                                Actions.D(1.0f, 1.0f,
                                        readingMode == 0 ? SLOWSPEED : FASTSPEED, Interpolation.o));
                        alfabetGroup.T0().get(0).G0();
                        alfabetGroup.T0().get(0).q0(stage.b0() / 2 - alfabetFront.K() / 2,
                                stage.X() / 2 - alfabetFront.A() / 2 + 40);
                        alfabetGroup.T0().get(0).t0(0.7f);
                        // After A() on the array, entry 1 is read as the new current number.
                        // terbilang and totalDuration are prepared here unless that number is the
                        // last one, which the following Runnable handles separately.
                        alfabetFrontAndRearArray.A();
                        tempString = alfabetFrontAndRearArray.get(1).d2().toString().toLowerCase();
                        System.out.println("tempString: " + tempString);
                        if(!tempString.equalsIgnoreCase(rangkaianAngkaActive.get(maxNumber - 1))) {
                            terbilang = numbering(Integer.parseInt(alfabetFrontAndRearArray.get(1).d2().toString()));
                            totalDuration = calculateThisSequenceAudioDelay("oi");
                        }
                    }}),
                Actions.f(0.8f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        tempString = alfabetFrontAndRearArray.get(1).d2().toString().toLowerCase();
                        // The last entry breaks the recursion. It is narrated directly, and after
                        // totalDuration plus 2 the cheer plays, then after 1.5 the run resets to
                        // STOP with the keyboard highlight matching the final number.
                        if(!tempString.equalsIgnoreCase(rangkaianAngkaActive.get(maxNumber - 1))) {
                            playThemAll();
                        }else {
                            terbilang = numbering(Integer.parseInt(alfabetFrontAndRearArray.get(1).d2().toString()));
                            totalDuration = calculateThisSequenceAudioDelay("oi");
                            narrateItInSequence();

                            player.k(Actions.J(
                                    Actions.f(totalDuration),
                                    Actions.f(2f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            yay.play();
                                            player.setStateMode(1, 1);
                                        }}),
                                    Actions.f(1.5f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // End of a full run. activeHuruf returns to 1 and the
                                            // key for the number left on screen is highlighted.
                                            MPPlay.Y1(mySkin.getMediaPlayer02Button());
                                            dummyActor.p();
                                            playerStatus = STOP;
                                            activeHuruf = 1;
                                            changeButtonCapStyle();
                                            getActiveKeyboard(alfabetFrontAndRearArray.get(1).d2().toString().toLowerCase());
                                            disableOneKeyboardButton(currentKeyboard);
                                            player.setStateMode(0, 1);
                                        }})
                            ));
                        }
                    }})));
    }

    private void showBackButtonToolTips() {
	    // The hint shows only while the app has been opened at most three times. After its timed
	    // chain it hides itself through hideBackButtonToolTips.
	    if(Integer.parseInt(mygdxgame.remoteConfig.getAppOpened()) > 3) return;
        backButtonToolTips.k(Actions.s(
                Actions.I(
                        Actions.f(1.5f),
                        Actions.n(0,
                                buttonHome.A() + 1.0f,
                                0.5f, Interpolation.C),
                        Actions.f(0.25f),
                        Actions.n(0,
                                -5.0f,
                                0.25f, Interpolation.t)),
                Actions.J(
                        Actions.f(1.5f),
                        Actions.B(0.7f, 0.7f),
                        Actions.D(1.0f, 1.0f,
                                0.5f, Interpolation.C),
                        Actions.f(14),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        }))));
    }

    /**
     * Premium users always have the banner hidden. Others see it only when it has already loaded;
     * otherwise nothing is called.
     */
    private void showBannerAds() {
	    if(iabInterface.getPurchaseManager().isPremium(mygdxgame.getPlatformCode())) adsController.hideBannerAd();
	    else {
	    	if(adsController.isBannerAdLoaded()) adsController.showBannerAd();
		}
	}

    /**
     * Opening spins buttonOptions and then moves speed, route and info left by one, two and three
     * of their widths plus gaps of 10, 20 and 30. Closing moves all three back to buttonOptions'
     * spot. Each branch flips isOptionsOpen first, so the next press goes the other way.
     */
    private void showOptions() {
        if(!isOptionsOpen) {
            isOptionsOpen = true;
            buttonSpeed.s0(-90);
            buttonRoute.s0(-90);
            buttonInfo.s0(-90);

            buttonOptions.k(Actions.s(
                    Actions.x(360, 0.8f, Interpolation.C),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            buttonSpeed.k(Actions.t(Actions.x(90, 0.8f, Interpolation.C),
                                    Actions.D(1f, 1f, 0.8f, Interpolation.C),
                                    Actions.q(buttonSpeed.L()
                                                    - buttonSpeed.K() - 10,
                                            buttonSpeed.N(),
                                            0.8f, Interpolation.C)));
                            buttonRoute.k(Actions.t(Actions.x(90, 0.8f, Interpolation.C),
                                    Actions.D(1f, 1f, 0.8f, Interpolation.C),
                                    Actions.G(Actions.q(buttonRoute.L() -
                                    (buttonRoute.K() * 2) - 20,
                                            buttonRoute.N(),
                                            0.8f, Interpolation.C), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonOptions.X1(false);
                                        }
                                    }))));
                            buttonInfo.k(Actions.t(Actions.x(90, 0.8f, Interpolation.C),
                                    Actions.D(1f, 1f, 0.8f, Interpolation.C),
                                    Actions.q(buttonInfo.L() -
                                            (buttonInfo.K() * 3) - 30,
                                            buttonInfo.N(),
                                            0.8f, Interpolation.C)));
                        }
                    })));
        }else {
            isOptionsOpen = false;
            buttonOptions.k(Actions.s(Actions.x(-360, 0.8f, Interpolation.C),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            buttonSpeed.k(Actions.t(Actions.x(-90, 0.8f, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, 0.8f, Interpolation.B),
                                    Actions.q(buttonOptions.L(),
                                            buttonOptions.N(),
                                            0.8f, Interpolation.B)));
                            buttonRoute.k(Actions.t(Actions.x(-90, 0.8f, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, 0.8f, Interpolation.B),
                                    Actions.G(Actions.q(buttonOptions.L(),
                                            buttonOptions.N(),
                                            0.8f, Interpolation.B), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonOptions.X1(false);
                                        }
                                    }))));
                            buttonInfo.k(Actions.t(Actions.x(90, 0.8f, Interpolation.C),
                                    Actions.D(1f, 1f, 0.8f, Interpolation.C),
                                    Actions.q(buttonOptions.L(),
                                            buttonInfo.N(),
                                            0.8f, Interpolation.B)));
                        }
                    })));
        }
    }
	/**
	 * true shows the "Paused" tag on a repeating chain, false replaces that chain with a single
	 * action. p() is called on the tag in both branches before the new action is added.
	 */
	private void showPauseTootips(boolean showPause) {
		if(showPause) {
		    toolTipPaused.p();
			toolTipPaused.k(Actions.k(Actions.I(
					Actions.d(1, 0.5f, Interpolation.a),
					Actions.f(2),
					Actions.d(0, 0.5f, Interpolation.a),
					Actions.f(1))));
		}else {
			toolTipPaused.p();
			toolTipPaused.k(Actions.F(Actions.d(0, 0.5f, Interpolation.a)));
		}
	}

    /**
     * context 0 is route, 1 is speed, 2 is case and 3 is the number limit. Each rewrites its
     * tooltip's text from the current state, places it above its button and queues the same
     * show-and-float chain. The contexts are separate ifs, but only one value matches.
     */
    private void showToolTips(int context) {
        if(context == 0) {
            if(random == 1) toolTipAcak.f2(activeUILanguage == 0 ? "Acak ON" : "Random ON");
            else toolTipAcak.f2(activeUILanguage == 0 ? "Acak OFF" : "Random OFF");
            toolTipAcak.p();
            toolTipAcak.q0(buttonRoute.L() + buttonRoute.K() / 2 - toolTipAcak.K() / 2, buttonRoute.N() + buttonRoute.A());
            toolTipAcak.k(Actions.K(Actions.l(),
                    Actions.L(),
                    Actions.g(1),
                    Actions.f(1),
                    Actions.s(Actions.m(0, 50, 1.0f),
                            Actions.i(1)),
                    Actions.l()));
        }if(context == 1) {
            if(readingMode == 0) toolTipSpeed.f2("Speed 1x");
            else toolTipSpeed.f2("Speed 2x");
            toolTipSpeed.p();
            toolTipSpeed.q0(buttonSpeed.L() + buttonSpeed.K() / 2 - toolTipSpeed.K() / 2, buttonSpeed.N() + buttonSpeed.A());
            toolTipSpeed.k(Actions.K(Actions.l(),
                    Actions.L(),
                    Actions.g(1),
                    Actions.f(1),
                    Actions.s(Actions.m(0, 50, 1.0f),
                            Actions.i(1)),
                    Actions.l()));
        }if(context == 2) {
            if(upperCase) toolTipCap.f2("Cap ON");
            else toolTipCap.f2("Cap OFF");
            toolTipCap.p();
            toolTipCap.q0(buttonOptions.L() - 10 - buttonCapitalize.K() * 1
						+ buttonCapitalize.K() / 2 - toolTipCap.K() / 2,
                    buttonCapitalize.N() + buttonCapitalize.A());
            toolTipCap.k(Actions.K(Actions.l(),
                    Actions.L(),
                    Actions.g(1),
                    Actions.f(1),
                    Actions.s(Actions.m(0, 50, 1.0f),
                            Actions.i(1)),
                    Actions.l()));
        }if(context == 3) {
            if(maxNumber == 10) toolTipPhonics.f2(activeUILanguage == 0 ? "10 Angka" : "10 Numbers");
            else if(maxNumber == 20) toolTipPhonics.f2(activeUILanguage == 0 ? "20 Angka" : "20 Numbers");
            else toolTipPhonics.f2(activeUILanguage == 0 ? "99 Angka" : "99 Numbers");
            toolTipPhonics.p();
            toolTipPhonics.q0(buttonMaxNumber.L() + buttonMaxNumber.K() / 2 - toolTipPhonics.K() / 2,
                    buttonMaxNumber.N() + buttonMaxNumber.A());
            toolTipPhonics.k(Actions.K(Actions.l(),
                    Actions.L(),
                    Actions.g(1),
                    Actions.f(1),
                    Actions.s(Actions.m(0, 50, 1.0f),
                            Actions.i(1)),
                    Actions.l()));
        }
    }

	/**
	 * This class control how the Reading touch listeners behave. <br />
	 * Such as preventing click when reading has ended etc. <br />
	 *
	 */
	class ReadAlfabetTouchListener extends ClickListener {
		@Override
		public boolean i(InputEvent event, float x, float y, int pointer, int button) {
			// Only the primary button starts reading
			if(button > 0) return false;
			return super.i(event, x, y, pointer, button);
		}

		@Override
		public void k(InputEvent event, float x, float y, int pointer, int button) {
			// Ignored during a run, a pause, an ongoing reading or teardown. Otherwise it sets
			// playerIsReading and PLAY before narrateIt, and narrateIt's last step clears both.
			if(playerStatus == PLAY || playerStatus == PAUSE || playerIsReading || disposing){
				super.k(event, x, y, pointer, button);
				return;
			}
			playerIsReading = true;
			playerStatus = PLAY;
			player.setStateMode(6, readingMode == 0 ? 0 : 1);
			alfabetGroup.T0().get(1).k(Actions.G(
	            		Actions.B(0.98f, 0.98f),
	            		Actions.D(1.0f, 1.0f, 0.5f, Interpolation.P)));
			pointAcc += 0.2f;
			if(pointAcc >= 1.0f) {
				pointAcc = 0.0f;
			}
            narrateIt();
            super.k(event, x, y, pointer, button);
		}
	}

	/**
	 * One instance per key, keeping its index into angka and btKeyboard.
	 */
	class KeyboardButtonListener extends ClickListener {
            int index;
            public KeyboardButtonListener(int index) {
                this.index = index;
            }
            public boolean i (InputEvent event, float x, float y, int pointer, int button) {
                if(playerStatus == PLAY || playerStatus == PAUSE || animationBlocker || playerIsReading) {
                    return super.i(event, x, y, pointer, button);
                }else return super.i(event, x, y, pointer, button);
            }

            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // Ignored during a run, a pause, an ongoing reading or teardown, and when the
                // tapped key is already current. The highlight and currentKeyboard change at once,
                // while the balloon value and terbilang update in the press animation's first
                // Runnable.
                if (playerStatus == PLAY || playerStatus == PAUSE || playerIsReading || disposing) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if(index == currentKeyboard) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                animationBlocker = true;
                click.play();
                currentKeyboard = index;
                disableOneKeyboardButton(index);
                btKeyboard[index].k(Actions.J(
                        Actions.B(0.9f, 0.9f),
                        Actions.D(1.0f, 1.0f, 0.5f, Interpolation.C),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Entry 1 is rewritten only when the chosen number differs.
                                // changeFontScale gets the key index, so "10" (index 9) and later
                                // use the 0.85 scale.
                                if(!alfabetFrontAndRearArray.get(1).d2().toString().equalsIgnoreCase(angka[index])) {
                                    alfabetFrontAndRearArray.get(1).f2(upperCase ?
                                            angka[index].toUpperCase() : angka[index].toLowerCase());
                                    terbilang = numbering(Integer.parseInt(alfabetFrontAndRearArray.get(1).d2().toString()));
                                    changeFontScale(currentKeyboard);
                                }
                            }
                        }),
                        Actions.f(0.8f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Released only after the extra 0.8 wait, which keeps
                                // buttonMaxNumber from rebuilding the keyboard mid-animation.
                                animationBlocker = false;
                            }
                        })));

                super.k(event, x, y, pointer, button);
            }
        }

	@Override
	public void render() {
        stage.l(Gdx.b.getDeltaTime());
		stage.P();		
	}

	@Override
	public void resize(int width, int height) {
		stage.a0().n(width, height, true);		
	}

	@Override
	public void dispose() {
		// Set before anything is unloaded, so listeners and the back-hint callback that check it
		// stop acting.
		disposing = true;
        mygdxgame.analyticsTracker.unloadNumberLessonAssets();
		mygdxgame.analyticsTracker.unloadPlayerAssets();
        mySkin.dispose();
        mygdxgame.analyticsTracker.unloadButtonAssets();
        playerSkin.dispose();
        mygdxgame.analyticsTracker.unloadCommonAssets();
        stage.dispose();
	}

	/**
	 * Reacts to status codes sent by the host. actionPausePlayback pauses only when a run is playing.
	 */
	@Override
	public void fromMainActivity(int status) {
        // Loads a banner only for non-premium users. The other codes each trigger one action and
        // do not exclude each other.
        if (status == LearningGame.actionLoadBanner && !mygdxgame.getAdServiceProvider().isPremium(mygdxgame.getPlatformCode())) {
            mygdxgame.getAdActions().loadBannerAd();
        }
        if(status == LearningGame.actionBackToMenu) {
            backToMenu();
        }
        if(status == LearningGame.actionPremiumPurchased) {
            mygdxgame.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if(status == LearningGame.actionOpenStore) {
            store.showStore(0);
        }
        if(status == LearningGame.actionEnableInput) {
            allowAction = true;
        }
       	if(status == LearningGame.actionPausePlayback && playerStatus == PLAY) {
            pausePlay();
        }
		if(status == LearningGame.actionRewardEarned) {
			Gdx.a.log("IAB", "POST_REWARDED_AD_SHOW");
			mygdxgame.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
		}
		// Code 19 turns off the offline ad on exit at once. Code 20 turns it back on only through
		// the Runnable at the end of an action chain on groupMidTimer.
		if(status == LearningGame.actionCodeNineteen) {
			showOfflineAdOnLessonExit = false;
		}
		if(status == LearningGame.actionCodeTwenty) {
			if(groupMidTimer != null) {
                groupMidTimer.k(Actions.G(Actions.f(30), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        showOfflineAdOnLessonExit = true;
                    }
                })));
            }
		}
		// Re-shows the banner after a dialog closes, reusing showBannerAds' premium and loaded
		// checks.
		if(status == LearningGame.actionDialogClosed) {
            showBannerAds();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
        // On resume the asset manager gets h0() and then G(), the same G() call create makes after
        // queuing its loads.
        mygdxgame.analyticsTracker.assetManager.h0();
        mygdxgame.analyticsTracker.assetManager.G();
	}

	@Override
	public void update() {
		// Fires once per screen: when TimeUtils.c(startTime) passes longMultiplier, the flag is
		// set and startTime restarts. The value logged is longMultiplier divided by 1000000000, so
		// the default of 14000000000 logs 14.
		if(tenMinutesHasPassed == false)
			if(TimeUtils.c(startTime) > longMultiplier) {
				tenMinutesHasPassed = true;
				startTime = TimeUtils.b();
				mygdxgame.logMenuOpened(longMultiplier / 1000000000);
			}

		if(showConsole) console.T0(stConsole + mygdxgame.buildMemoryReport());
		// Each cloud moves left by cloudX per call. Once its x is at or below minus its own width
		// it jumps back to the right: cloud1 and cloud3 to width plus their own width, cloud2 to
		// width.
		cloud1.q0(
				cloud1.L() - cloudX,
				cloud1.N());
		if(cloud1.L() <= -cloud1.K())
			cloud1.q0(
					width + cloud1.K(),
					cloud1.N());
		cloud2.q0(
				cloud2.L() - cloudX,
				cloud2.N());
		if(cloud2.L() <= -cloud2.K())
			cloud2.q0(
					width,
					cloud2.N());
		cloud3.q0(
				cloud3.L() - cloudX,
				cloud3.N());
		if(cloud3.L() <= -cloud3.K())
			cloud3.q0(
					width + cloud3.K(),
					cloud3.N());

        player.updateFrame();
        ship.animate();
        // The ship drifts 0.05 left per call and restarts at width + 100 after it has passed its
        // own width beyond the left edge.
        ship.q0(ship.L() - 0.05f, ship.N());
        if(ship.L() <= -ship.K())
            ship.q0(width + 100, ship.N());
        wave.advance();
	}
}
