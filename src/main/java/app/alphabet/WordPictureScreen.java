/*
 * Lets a child page through a word list (fruit or animal words with syllables split by "^"), with
 * each entry built into a SpellingTable card, and can play the cards one after another on its own.
 * create() must run first. It picks the list from mode and premium status, splits the entries into
 * syllables and joined words for game.analyticsTracker, builds the cards and buttons, and installs
 * the input multiplexer. showWord moves currentIndex with wrap-around. The play button sets
 * statePlaying, and delayedCardStart has the current card call speakLetters; onWordSpoken then
 * advances or calls stopPlaying. The fields state, inputEnabled and disposed are shared by all the
 * button handlers and decide which taps take effect.
 */
package app.alphabet;

import app.ads.OfflineAdScreen;
import app.ads.PintarDialog;
import app.assets.Textures;
import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.chick.SwimmingSwan;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.spelling.SpellingListener;
import app.spelling.SpellingTable;
import app.store.StoreScreen;
import app.ui.SunAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;
import java.util.HashSet;

import u0.j_2;
import u0.t_2;

public class WordPictureScreen extends BaseScreen implements SpellingListener {

    /**
     * Public static and not final, so other code could change them. state is compared against
     * these values with ==, so stateIdle and statePlaying must stay distinct.
     */
    public static int stateIdle = 0;
    public static int statePlaying = 1;
    /**
     * create() only fills wordList for these two values of mode; the landmark choice in create()
     * separately checks for 13.
     */
    public static int modeFruit = 7;
    public static int modeAnimal = 8;

    private u0.h_2 resetSpeedButton;
    private t_2 resetSpeedLabel;
    private t_2 changeCaseLabel;
    private u0.h_2 backButtonIcon;

    private StoreScreen extraController;
    private s0.e_2 slideGroup;
    private u0.h_2 nextButton;
    private u0.h_2 prevButton;
    private u0.h_2 playButton;
    /**
     * Distinct syllables across all entries. They come out of a HashSet, so their order is not the
     * order of wordList.
     */
    String[] uniqueWords;
    /**
     * Filled from game.analyticsTracker.getDurations() in create(); getDuration divides its values
     * by 1000.
     */
    private java.util.HashMap<String, Float> timings;
    /**
     * Cleared when the back, play, info or reset-speed button is tapped, so further taps are
     * ignored until it is set again. Play and reset-speed set it back in their own callbacks;
     * after the back tap only fromMainActivity(actionEnableInput) restores it.
     */
    private boolean inputEnabled;
    private u0.h_2 changeCaseButton;
    private u0.h_2 infoButton;
    private boolean trackingEnabled;
    private u0.g_2 landmarkImage;
    private u0.g_2 cloudLeftImage;
    private u0.g_2 cloudRightImage;
    /**
     * Raw entries with "^" between syllables; index i of this array matches index i of wordCards.
     */
    public String[] wordList;
    /**
     * Only read in this class and never reassigned here, so create() and showToolTips(0) always
     * take their true branch.
     */
    private boolean namesShown = true;
    private s0.h_2 stage;
    private u0.h_2 backButton;
    private X.d_2 clickSound;
    private X.d_2 chimeSound;
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;
    public Textures textures;
    private u0.g_2 backgroundImage;
    private s0.e_2 delayedGroup;
    private u0.g_2 overlayImage;
    private s0.e_2 overlayGroup;
    private float screenWidth;
    private float screenHeight;
    private SunAssets bannerLayout;
    private j_2 tracker;
    private String sessionId;
    private X.d_2 ambientSound;
    private u0.h_2 optionsButton;
    private u0.h_2 feedbackButton;
    private t_2 toggleNameLabel;
    private boolean optionsOpen = false;
    private SwimmingSwan scrollPanel;
    private boolean disposed = false;
    /**
     * resetSpeedButton puts both values back to these same starting numbers, 20 and 30.
     */
    private float defaultStepSize = 20.0F;
    private float defaultStepDelay = 30.0F;
    private Array<t_2> labels = new Array();
    public int mode = modeFruit;
    Array<String> wordParts = new Array();
    Array<String> plainWords = new Array();
    Array<u0.g_2> slideImages = new Array();
    Array<SpellingTable> wordCards = new Array();
    int state = stateIdle;
    int tapCount = 0;
    int frameCount = 0;
    boolean autoPlay = false;
    /**
     * Starts at -1 so that the first showWord(true, ...) from createCards moves it to 0: -1 is
     * below length - 1, so it is incremented.
     */
    int currentIndex = -1;
    String artistKey = "artist";
    String artSourceKey = "artSource";
    /**
     * Cleared by actionCodeNineteen and set again 30 after actionCodeTwenty. backToMenu reads it
     * only when checkAdAvailability() returns 3.
     */
    private boolean interstitialReady = true;
    boolean capitalized = false;
    private LearningGame game;
    private AdController platform;
    private ScreenNavigator bannerAds;

    /**
     * Only stores its collaborators; all loading and layout is left to create(). The banner is
     * hidden here, and create() may show it again through showBannerAds.
     */
    public WordPictureScreen(LearningGame game, ScreenNavigator bannerAds, AdController platform, int mode) {
        this.game = game;
        this.platform = platform;
        this.bannerAds = bannerAds;
        this.mode = mode;
        this.inputEnabled = true;
        this.bannerAds.hideBannerAd();
    }


    /**
     * Moves currentIndex one step and wraps at both ends. With 7 words, forward from 6 gives 0,
     * and backward from 0 sets 7 and then decrements to 6. Backward from the starting -1 also
     * lands on length - 1. The chosen card is then placed in slideGroup with its delayed chain.
     */
    public void showWord(final boolean dir, float delay, boolean autoPlay) {

        slideGroup.o();

        // Forward: the last index wraps to 0, and anything lower, including -1, is incremented.
        if (dir) {
            if (currentIndex >= wordList.length - 1) {
                currentIndex = 0;
            } else {
                currentIndex++;
            }

        } else {
            // Setting length and then decrementing gives length - 1. This handles both 0 and the
            // starting -1.
            if (currentIndex <= 0) {
                currentIndex = wordList.length;
            }
            currentIndex--;
        }

        wordCards.get(currentIndex).k(t0.a_2.l());
        slideGroup.H0(wordCards.get(currentIndex));

        // The x value centres the card on half of screenWidth; the second value is the fixed 60.
        wordCards.get(currentIndex).q0(screenWidth / 2 - wordCards.get(currentIndex).K() / 2, 60);
        wordCards.get(currentIndex).k(
                t0.a_2.H(
                        t0.a_2.L(),
                        t0.a_2.f(delay),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                // currentIndex is read when this Runnable runs, not when it is
                                // built. If the index has moved in the meantime, the chain is
                                // applied to whichever card is current at that moment.
                                wordCards.get(currentIndex).k(
                                        t0.a_2.G(t0.a_2.f(delay), t0.a_2.g(0.3f))
                                );
                            }
                        })


                )

        );


    }

    /**
     * timings.get returns a Float that is unboxed, so a word missing from the map throws
     * NullPointerException. Example: a stored 1500 gives 1500 / 1000 = 1.5.
     */
    public float getDuration(String word) {
        float dur = timings.get(word) / 1000;
        return dur;
    }

    public Textures getTextures() {
        return textures;
    }

    public int getState() {
        return state;
    }

    /**
     * Truncates screenHeight - 172 to an int. For example 720 gives 548, and a screen shorter than
     * 172 gives a negative value.
     */
    public int getCardAreaHeight() {

        int cardAreaHeight = (int) (screenHeight - 172);
        return cardAreaHeight;
    }

    /**
     * in == false sends prevButton to x = -its K() and nextButton to screenWidth + its K() over
     * 0.4. in == true brings them back over 0.2 to the same positions create() first gives them,
     * so the margin rules in both places must stay in sync.
     */
    public void animateArrows(boolean in) {
        if (!in) {
            prevButton.m0(16);
            nextButton.m0(8);
            prevButton.k(t0.a_2.q(-prevButton.K(), prevButton.N(), 0.4f, n0.g_2.F));
            nextButton.k(t0.a_2.q(screenWidth + nextButton.K(), nextButton.N(), 0.4f, n0.g_2.F));
        } else {
            prevButton.m0(16);
            nextButton.m0(8);
            // The side margin is 20 when getScreenScale() is at most 1 and 100 otherwise, added to
            // the safe inset on that side.
            prevButton.k(t0.a_2.q(Gdx.graphics.getSafeInsetLeft() + (game.getScreenScale() <= 1 ? 20 : 100), screenHeight / 2 - prevButton.A() / 2, 0.2f, n0.g_2.F));
            nextButton.k(t0.a_2.q(screenWidth - (Gdx.graphics.getSafeInsetRight() + (game.getScreenScale() <= 1 ? 20 : 100) + nextButton.K()), screenHeight / 2 - nextButton.A() / 2, 0.2f, n0.g_2.F));
        }
    }

    @Override
    public void create() {

        // The tracker is started and common assets are queued before any words are registered;
        // dispose() undoes this with stop, release and flush.
        game.analyticsTracker.start();
        game.analyticsTracker.prepare();
        game.analyticsTracker.loadCommonAssets();


        // The shorter list is used when isPremium is false. If mode is neither modeFruit nor
        // modeAnimal, wordList stays null and the loop below throws.
        if (mode == modeFruit) {
            if (platform.getPurchaseManager().isPremium(game.getPlatformCode())) {
                wordList = new String[]{"al^po^kat", "ang^gur", "a^pel", "du^ri^an", "je^ruk", "ke^la^pa", "ki^wi", "me^lon", "na^nas", "pe^pa^ya", "pi^sang", "se^mang^ka", "stro^be^ri"};
            } else {
                wordList = new String[]{"al^po^kat", "ang^gur", "a^pel", "je^ruk", "ke^la^pa", "na^nas", "pe^pa^ya"};
            }
        }
        if (mode == modeAnimal) {
            if (platform.getPurchaseManager().isPremium(game.getPlatformCode())) {
                wordList = new String[]{"a^yam", "ba^bi", "ba^dak", "bu^a^ya", "ga^jah", "je^ra^pah", "ha^ri^ma^u", "kam^bing", "ke^lin^ci", "ko^dok", "ku^cing", "ku^da", "mo^nyet", "mu^sang", "pan^da", "ru^sa", "sa^pi", "si^nga", "ze^bra"};
            } else {
                wordList = new String[]{"a^yam", "ba^bi", "je^ra^pah", "ke^lin^ci", "mu^sang", "pan^da", "ru^sa"};
            }
        }


        // Only the exact remote value "0", in any case, turns the console overlay off; any other
        // string turns it on. update() and the stage setup below both check this flag.
        if (game.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            trackingEnabled = false;
        } else {
            trackingEnabled = true;
        }

        // parseInt throws NumberFormatException if the remote value is not an integer. The result
        // picks the translate argument in the feedback and info dialogs.
        languageIndex = Integer.parseInt(game.remoteConfig.getUiLanguage());

        // Example: "al^po^kat" adds "al", "po" and "kat" to wordParts and "alpokat" to plainWords.
        // wordParts therefore holds one entry per syllable, and plainWords holds one entry per
        // word, in list order.
        for (int i = 0; i < wordList.length; i++) {
            String[] words = wordList[i].split("\\^");
            wordParts.addAll(words);
            String[] word = {wordList[i].replaceAll("\\^", "")};
            plainWords.addAll(word);

        }

        // Copies the libGDX Array into a plain String[] so it can be passed to Arrays.asList and
        // the HashSet.
        String[] temp = new String[wordParts.size];
        for (int i = 0; i < wordParts.size; i++) {
            temp[i] = wordParts.get(i);
        }

        // Repeated syllables collapse here. For example, "ke^la^pa" and "pe^pa^ya" both produce
        // "pa", and it appears only once in uniqueWords.
        HashSet<String> set = new HashSet<>(Arrays.asList(temp));
        String[] unique = set.toArray(new String[0]);
        uniqueWords = unique;

        // dispose() passes the same two collections to unregisterWords, so they must not be
        // reassigned after this point.
        game.analyticsTracker.registerWords(uniqueWords, plainWords);

        // finishLoading runs before getDurations and before the sounds are fetched by path below,
        // so the assets queued by registerWords and loadCommonAssets are requested only after this
        // call.
        game.analyticsTracker.assetManager.finishLoading();

        timings = game.analyticsTracker.getDurations();

        textures = new Textures(game);

        stage = new s0.h_2(new y0.b_2(game.getScreenWidth(), game.getScreenHeight()));

        game.analyticsTracker.assetManager.finishLoading();

        // Every later layout value in this class comes from these two stage dimensions, not from
        // the raw game size.
        screenWidth = stage.b0();
        screenHeight = stage.X();

        // Must exist before createCards(), because showWord puts the first card into slideGroup.
        slideGroup = new s0.e_2();
        slideGroup.v0(screenWidth, screenHeight);

        showBannerAds();

        // Needs wordList filled and slideGroup created; it also sets currentIndex to 0 through
        // showWord.
        createCards();

        backgroundImage = new u0.g_2(textures.getBackground());
        backgroundImage.v0(screenWidth, backgroundImage.A());
        backgroundImage.q0(0, 0);

        overlayImage = new u0.g_2(textures.getOverlay());
        // Sized 20 larger than the screen on each side, so 40 more in total in each dimension.
        overlayImage.v0(screenWidth + 20 * 2, screenHeight + 20 * 2);
        overlayImage.h0(LearningGame.contentManager.hexToColor("97D7F2", 1f));

        overlayImage.q0(0, 0);

        u0.g_2 sharkFin = new u0.g_2(game.getSkin().getRegion("sharkFin"));
        sharkFin.q0(screenWidth, 10);

        // The sharkFin gets its long 60-duration action only when the random value equals 3;
        // otherwise it stays at x = screenWidth.
        int switcher = LearningGame.contentManager.randomInRange(1, 5);
        if (switcher == 3)
            sharkFin.k(t0.a_2.F(t0.a_2.p(-sharkFin.K(), sharkFin.N(), 60f)));

        cloudLeftImage = new u0.g_2(game.getSkin().getRegion("cloudExtraStuffLeft"));
        cloudLeftImage.h0(LearningGame.contentManager.hexToColor("B6E2F4", 1f));
        cloudLeftImage.q0(0, 50 + 20);

        cloudRightImage = new u0.g_2(game.getSkin().getRegion("cloudExtraStuffRight"));
        cloudRightImage.h0(LearningGame.contentManager.hexToColor("B6E2F4", 1f));
        cloudRightImage.q0(screenWidth - cloudRightImage.K(), 50);

        landmarkImage = new u0.g_2(game.getSkin().getRegion(mode == 13 ? "treeIsland" : "lightHouse"));
        landmarkImage.q0(screenWidth - landmarkImage.K() - 30, 50 + 15);
        landmarkImage.t0(0.8f);

        // The handlers below check clickSound for null before playing it.
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, X.d_2.class);
        ambientSound = game.analyticsTracker.assetManager.get(Assets.ambientSoundPath, X.d_2.class);
        chimeSound = game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/chime" + game.getAudioExtension(), X.d_2.class);

        backButton = new u0.h_2(textures.getBackButton());
        backButton.m0(1);
        backButton.b1(true);
        // The tap is acted on only when backButton.S1() is false and inputEnabled is true.
        // inputEnabled is then cleared, so a second tap cannot start a second backToMenu. Both
        // branches return the result of super.i.
        backButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                if (!backButton.S1() && inputEnabled) {
                    inputEnabled = false;
                    if (clickSound != null) clickSound.play();
                    backButton.k(t0.a_2.H(
                            t0.a_2.B(0.85f, 0.85f),
                            t0.a_2.D(1, 1, 0.7f, n0.g_2.R),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    backToMenu();
                                }
                            })
                    ));

                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }
        });

        backButton.X1(false);
        backButton.q0(20, 20);

        backButtonIcon = new u0.h_2(textures.getTooltipIcon());
        backButtonIcon.q0(backButton.L() + backButton.K() / 2 - backButtonIcon.K() / 2, backButton.N() + backButton.A() / 2 - backButtonIcon.A() / 2);
        backButtonIcon.t0(0f);
        backButtonIcon.b1(true);
        backButtonIcon.m0(1);
        // Reads the same remote value that was parsed into languageIndex; only the exact string
        // "0" takes the true branch.
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backButtonIcon.V1(true);
        } else {
            backButtonIcon.V1(false);
        }
        backButtonIcon.X1(true);

        // Returns false, so every key event falls through to any later processor; only S1() is
        // called, and its result is discarded.
        keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                // key events are never consumed here
                backButton.S1();
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();

        bannerLayout = new SunAssets(game);
        // update() calls scrollPanel.animate() every time it runs.
        scrollPanel = new SwimmingSwan(bannerLayout.getSunIcon(), 40, (int) screenHeight - 220);
        scrollPanel.t0(0.8f);
        scrollPanel.q0(20, (int) screenHeight - 120);
        scrollPanel.m0(1);
        scrollPanel.k(t0.a_2.k(t0.a_2.v(0.3f)));


        delayedGroup = new s0.e_2();


        overlayGroup = new s0.e_2();
        overlayGroup.q0(0, 0);


        prevButton = new u0.h_2(textures.getPrevArrow());
        // Same position rule as animateArrows(true), so the arrow returns to this spot after
        // auto-play stops.
        prevButton.q0(Gdx.graphics.getSafeInsetLeft() + (game.getScreenScale() <= 1 ? 20 : 100), screenHeight / 2 - prevButton.A() / 2);
        prevButton.m0(16);
        // Taps are ignored while state is statePlaying. Otherwise the step back to the previous
        // word happens only in the Runnable, after the press animation.
        prevButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (state == statePlaying) return;
                prevButton.m0(1);
                prevButton.k(t0.a_2.H(
                        t0.a_2.B(0.95f, 0.95f),
                        t0.a_2.D(1, 1, 0.4f, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                prevButton.m0(16);
                                showWord(false, 0f, false);
                            }
                        })
                ));
            }
        });

        nextButton = new u0.h_2(textures.getNextArrow());
        nextButton.q0(screenWidth - (Gdx.graphics.getSafeInsetRight() + (game.getScreenScale() <= 1 ? 20 : 100) + nextButton.K()), screenHeight / 2 - nextButton.A() / 2);
        nextButton.m0(8);
        // Mirrors prevButton, but calls showWord(true, ...) before m0(8) is restored, while
        // prevButton restores m0(16) first.
        nextButton.m(new v0.d_2() {

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (state == statePlaying) return;
                nextButton.m0(1);
                nextButton.k(t0.a_2.H(
                        t0.a_2.B(0.95f, 0.95f),
                        t0.a_2.D(1, 1, 0.4f, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                showWord(true, 0f, false);
                                nextButton.m0(8);
                            }
                        })
                ));


            }
        });

        playButton = new u0.h_2(textures.getPlayButton());
        playButton.q0(screenWidth - playButton.K() - 20 - game.getSafeInsetMax(), 20);
        playButton.m0(1);
        playButton.b1(true);
        playButton.X1(true);
        // Toggles auto-play. From stateIdle it sets statePlaying and autoPlay, hides the arrows
        // and starts the current card after 0.6; any other state calls stopPlaying. inputEnabled
        // is cleared on tap and set again only inside the Runnable, so taps during the press
        // animation are dropped.
        playButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!inputEnabled) return;
                inputEnabled = false;
                playButton.k(t0.a_2.H(
                        t0.a_2.B(0.9f, 0.9f),
                        t0.a_2.D(1, 1, 0.2f, n0.g_2.F),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                if (state == stateIdle) {
                                    state = statePlaying;
                                    autoPlay = true;
                                    playButton.X1(false);
                                    animateArrows(false);
                                    delayedCardStart(0.6f);
                                } else {
                                    stopPlaying();
                                }
                                inputEnabled = true;
                            }
                        })

                ));
            }
        });


        optionsButton = new u0.h_2(textures.getOptionsIcon());
        optionsButton.m0(1);
        optionsButton.b1(true);
        // When optionsButton.S1() is true the tap only reaches super.i. Otherwise X1(true) is
        // called first and showOptions toggles the option buttons.
        optionsButton.m(new v0.d_2() {
                                      @Override
                                      public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {

                                          if (optionsButton.S1()) {
                                              return super.i(event, x, y, pointer, button);
                                          } else {
                                              optionsButton.X1(true);
                                              if (clickSound != null) clickSound.play();
                                              showOptions();
                                          }


                                          return super.i(event, x, y, pointer, button);
                                      }
                                  }

        );

        // Placed directly above the play button: its y is the play button's N() plus A() plus a
        // gap of 20.
        optionsButton.q0(screenWidth - optionsButton.K() - 20 - game.getSafeInsetMax(), playButton.N() + playButton.A() + 20);

        feedbackButton = new u0.h_2(textures.getSmallButton());
        feedbackButton.m0(1);
        feedbackButton.b1(true);
        // Unlike the other buttons, this handler does not check inputEnabled or state, so it
        // reacts on every tap.
        feedbackButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (clickSound != null) clickSound.play();
                showToolTips(0);
                hideBannerAds();
                if (platform.getPurchaseManager().isPremium(game.getPlatformCode())) {
                    // With languageIndex 0 the subscription group is passed to translate; any
                    // other value passes 0. Which body text is used depends on isPremium.
                    game.getBannerAdHelper().showCardDialog(0, game.getAudioHelper().translate("imageAttribution", (languageIndex == 0 ? game.getSubscriptionGroup() : 0)), game.getAudioHelper().translate("pleaseSendYourFeedbackAboutThisLesson", (languageIndex == 0 ? game.getSubscriptionGroup() : 0)), PintarDialog.dialogSizeMedium);
                } else {
                    game.getBannerAdHelper().showCardDialog(0, game.getAudioHelper().translate("imageAttribution", (languageIndex == 0 ? game.getSubscriptionGroup() : 0)), game.getAudioHelper().translate("learningExtraStuffInfo", (languageIndex == 0 ? game.getSubscriptionGroup() : 0)), PintarDialog.dialogSizeMedium);
                }

            }
        });

        feedbackButton.q0(optionsButton.L(), optionsButton.N());

        infoButton = new u0.h_2(textures.getInfoIcon());
        infoButton.q0(screenWidth - infoButton.K() - 20, screenHeight - infoButton.A() - 20);
        infoButton.h0(Y.b_2.i);
        infoButton.m0(1);
        infoButton.b1(true);
        // The credits come from the card at currentIndex for the raw entry at the same index,
        // which relies on wordCards and wordList being aligned. getCredits must return at least
        // two elements, since indexes 0 and 1 are read.
        infoButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                if (!inputEnabled) return;

                inputEnabled = false;
                if (clickSound != null) clickSound.play();
                infoButton.k(t0.a_2.H(
                        t0.a_2.B(0.95f, 0.95f),
                        t0.a_2.D(1, 1, 0.4f, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                hideBannerAds();
                                PintarDialog dialog = game.getBannerAdHelper();
                                dialog.showTemplateDialog(0, game.getAudioHelper().translate("imageAttribution", (languageIndex == 0 ? game.getSubscriptionGroup() : 0)), game.getAudioHelper().translate("imageAttributionMessage", (languageIndex == 0 ? game.getSubscriptionGroup() : 0)), PintarDialog.dialogSizeMedium, wordCards.get(currentIndex).getCredits(wordList[currentIndex])[0], wordCards.get(currentIndex).getCredits(wordList[currentIndex])[1]);
                            }
                        })

                ));
            }
        });

        // namesShown is always true here, so X1(false) is the call that runs.
        if (namesShown) {
            feedbackButton.X1(false);
        } else {
            feedbackButton.X1(true);
        }

        resetSpeedButton = new u0.h_2(textures.getSmallButton());
        resetSpeedButton.m0(1);
        resetSpeedButton.b1(true);
        // The Runnable puts defaultStepSize and defaultStepDelay back to 20 and 30, the same
        // values as the field initialisers, and reopens input.
        resetSpeedButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!inputEnabled) return;
                inputEnabled = false;
                if (clickSound != null) clickSound.play();
                showToolTips(1);
                resetSpeedButton.k(t0.a_2.H(
                        t0.a_2.B(0.85f, 0.85f),
                        t0.a_2.D(1, 1, 0.7f, n0.g_2.R),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {

                                defaultStepSize = 20f;
                                defaultStepDelay = 30f;

                                inputEnabled = true;
                            }
                        })
                ));


                super.k(event, x, y, pointer, button);
            }
        });

        resetSpeedButton.q0(optionsButton.L(), optionsButton.N());

        changeCaseButton = new u0.h_2(textures.getCaseIcon());
        changeCaseButton.b1(true);
        changeCaseButton.m0(1);
        changeCaseButton.c0(-90);
        changeCaseButton.t0(0.95f);
        changeCaseButton.X1(true);
        // Each path calls super.k exactly once. The case change is skipped after dispose() and
        // while auto-play runs, so cards are never re-cased in the middle of playback.
        changeCaseButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                if (disposed) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (state == statePlaying) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                changeButtonCapStyle();
                showToolTips(2);
                super.k(event, x, y, pointer, button);
            }
        });

        changeCaseButton.q0(optionsButton.L(), optionsButton.N());

        // The three labels get a starting position here, but showToolTips recomputes the position
        // from the matching button each time one is shown.
        toggleNameLabel = new t_2("Nama Balon OFF", textures.getFont());
        toggleNameLabel.q0(optionsButton.L() - 10 - feedbackButton.K() * 1 + feedbackButton.K() / 2 - toggleNameLabel.K() / 2, feedbackButton.N() + feedbackButton.A());
        toggleNameLabel.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        toggleNameLabel.k(t0.a_2.l());

        resetSpeedLabel = new t_2("Reset Speed", textures.getFont());
        resetSpeedLabel.q0(resetSpeedButton.L() - 10 - resetSpeedLabel.K() * 2 + resetSpeedLabel.K() / 2 - resetSpeedButton.K() / 2, resetSpeedLabel.N() + resetSpeedLabel.A());
        resetSpeedLabel.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        resetSpeedLabel.k(t0.a_2.l());


        changeCaseLabel = new t_2("Change Case", textures.getFont());
        changeCaseLabel.q0(changeCaseButton.L() - 10 - changeCaseLabel.K() * 2 + changeCaseLabel.K() / 2 - changeCaseButton.K() / 2, changeCaseLabel.N() + changeCaseLabel.A());
        changeCaseLabel.h0(new Y.b_2(AudioBookManager.parseHexColor("fdf064", 0.5f)));
        changeCaseLabel.k(t0.a_2.l());

        stage.G(overlayImage);
        stage.G(cloudLeftImage);
        stage.G(cloudRightImage);
        stage.G(backgroundImage);

        stage.G(landmarkImage);
        stage.G(sharkFin);
        stage.G(backButtonIcon);

        stage.G(delayedGroup);

        stage.G(slideGroup);
        stage.G(nextButton);
        stage.G(prevButton);
        stage.G(playButton);
        stage.G(backButton);
        stage.G(changeCaseButton);
        stage.G(feedbackButton);
        stage.G(optionsButton);
        stage.G(infoButton);
        stage.G(game.getFruitMatchScreen());
        stage.G(game.getBannerAdHelper());
        stage.G(overlayGroup);
        overlayGroup.H0(game.getInterstitialAdHelper());
        extraController = game.getPurchaseManager();
        stage.G(extraController);
        platform.getPurchaseManager().isPremium(game.getPlatformCode());
        stage.G(changeCaseLabel);

        tracker = game.getConsole();
        // The console is added only when trackingEnabled is true; update() checks the same flag
        // before writing to it.
        if (trackingEnabled)
            stage.G(tracker);
        // The stage is added before keyListener. InputMultiplexer offers each event to its
        // processors in order and stops at the first one that returns true, so the stage gets
        // first choice.
        Gdx.input.setInputProcessor(null);

        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        // update() shows this report together with a fresh memory report each time it runs.
        sessionId = game.buildMediaReport();

        stage.F(t0.a_2.J(t0.a_2.i(0f), t0.a_2.f(1f), t0.a_2.h(1.8f, n0.g_2.a), t0.a_2.f(8f), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
            }
        })));

        // Uses the raw first entry with its carets. For example, the fruit list logs
        // "learningExtraStuff_al^po^kat".
        bannerAds.logEvent("learningExtraStuff_" + wordList[0]);

        // Runs last so the tooltip logic sees backButton already positioned at (20, 20).
        showBackButtonToolTips();
    }

    /**
     * Builds one SpellingTable per entry, in order, so card i always belongs to wordList[i]. The
     * cards receive this screen, which lets them call back. wordCards is never cleared, so a
     * second call would append a second set of cards.
     */
    public void createCards() {
        for (int i = 0; i < wordList.length; i++) {
            wordCards.add(new SpellingTable(wordList[i], this, game, this));
            // Credits are keyed by the joined word, for example "alpokat" for "al^po^kat".
            wordCards.peek().setCredits(wordList[i].replaceAll("\\^", ""));
            wordCards.peek().setCredits(wordList[i].replaceAll("\\^", ""));
            wordCards.get(i).m0(1);
        }


        // Moves currentIndex from -1 to 0 and shows the first card with no delay.
        showWord(true, 0f, false);
    }

    @Override
    public void dispose() {
        // Set first so that the change-case handler and hideBackButtonToolTips, which may still
        // fire from queued callbacks, do nothing after this point.
        disposed = true;

        stopPlaying();

        textures.dispose();
        // Undoes registerWords with the same arrays before the tracker is stopped, released and
        // flushed.
        game.analyticsTracker.unregisterWords(uniqueWords, plainWords);
        game.analyticsTracker.stop();
        game.analyticsTracker.release();
        game.analyticsTracker.flush();
        stage.dispose();
    }

    /**
     * The speakLetters call waits until after delay and is attached to backgroundImage, the same
     * object stopPlaying calls p() on. The Runnable reads currentIndex when it runs, so it speaks
     * whichever card is current at that time.
     */
    public void delayedCardStart(float delay) {

        backgroundImage.k(t0.a_2.G(
                t0.a_2.f(delay),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        wordCards.get(currentIndex).speakLetters();
                    }
                })
        ));
    }

    /**
     * Only statePlaying touches the play button. Setting stateIdle here does not restore the
     * button or the arrows; stopPlaying does that.
     */
    public void setState(int state) {

        this.state = state;
        if (state == statePlaying) playButton.X1(false);
    }

    /**
     * Each code is tested in its own if rather than an else-if chain, so one call runs every
     * branch whose constant equals the code.
     */
    @Override
    public void fromMainActivity(int code) {
        System.out.println("fromMainActivity: " + code);

        if (code == LearningGame.actionEnableInput) {
            inputEnabled = true;
        }

        if (code == LearningGame.actionLoadBanner) {
            // The banner is loaded only when isPremium is false.
            if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
                game.getAdActions().loadBannerAd();
            }
        }

        if (code == LearningGame.actionBackToMenu) {
            backToMenu();
        }

        if (code == LearningGame.actionPremiumPurchased) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }

        if (code == LearningGame.actionOpenStore) {
            extraController.showStore(0);
        }

        // Ignored unless auto-play is running, so an idle screen's cards are not reset.
        if (code == LearningGame.actionPausePlayback) {
            if (state == statePlaying) stopPlaying();
        }

        if (code == LearningGame.actionDialogClosed) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }

        if (code == LearningGame.actionCodeNineteen) {
            interstitialReady = false;
        }

        // Opens the interstitial gate again after a delay of 30 attached to delayedGroup. The null
        // check covers codes that arrive before create() has built delayedGroup.
        if (code == LearningGame.actionCodeTwenty) {
            if (delayedGroup != null) {
                delayedGroup.k(t0.a_2.G(
                        t0.a_2.f(30f),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                interstitialReady = true;
                            }
                        })
                ));
            }
        }

        if (code == LearningGame.actionRewardEarned) {
            showBannerAds();
        }

    }

    /**
     * Returns to stateIdle, brings the arrows back and shows the play button. It then resets every
     * card and lays its letters out with 10, not just the current card. It can be called when
     * already idle, as dispose() does.
     */
    public void stopPlaying() {
        System.out.println("stopPlay");
        state = stateIdle;
        animateArrows(true);

        autoPlay = false;
        playButton.X1(true);
        backgroundImage.p();

        for (int i = 0; i < wordCards.size; i++) {
            wordCards.get(i).resetWord();
            wordCards.get(i).layoutLetters(10);
        }

    }


    /**
     * Callback after a card finishes speaking. It does nothing when idle, so late callbacks after
     * stopPlaying do not restart anything.
     */
    @Override
    public void onWordSpoken(boolean complete) {

        System.out.println("onComplete: " + complete);

        if (state == stateIdle) return;

        // With 7 words, a complete word at index 5 moves to index 6 after 2 and speaks it 2 later.
        // A complete word at index 6, or any incomplete word, stops auto-play, so playback never
        // wraps to the first word.
        if (currentIndex < wordList.length - 1 && complete) {
            //there's more card
            System.out.println("hey it's complete > next image");
            showWord(true, 2f, true);
            delayedCardStart(2f);
        } else {

            System.out.println("hey it's complete all");
            stopPlaying();
        }

    }


    @Override
    public void pause() {

    }

    @Override
    public void render() {
        // Passes this frame's delta time from Gdx.graphics, then calls P().
        stage.l(Gdx.graphics.getDeltaTime());
        stage.P();
    }

    @Override
    public void resize(int width, int height) {
        // Forwards the new window size with the flag true.
        stage.a0().n(width, height, true);
    }

    @Override
    public void resume() {
        // update() is called before finishLoading, so any queued assets are loaded before
        // rendering continues.
        game.analyticsTracker.assetManager.update();
        game.analyticsTracker.assetManager.finishLoading();
    }

    @Override
    public void update() {
        // The text shown is sessionId, built once in create(), followed by a memory report taken
        // at the time of each call.
        if (trackingEnabled)
            tracker.T0(sessionId + game.buildMemoryReport());

        scrollPanel.animate();
    }

    /**
     * Flips capitalized and applies it to every card, not only the visible one, so paging keeps
     * the same case. The button is called with X1(true) when going back to lower case and
     * X1(false) when switching to capitals.
     */
    private void changeButtonCapStyle() {
        if (capitalized) {
            capitalized = false;
            changeCaseButton.X1(true);
        } else {
            capitalized = true;
            changeCaseButton.X1(false);
        }

        for (int i = 0; i < wordCards.size; i++) {
            wordCards.get(i).setUpperCase(capitalized);
        }
    }

    private void hideBackButtonToolTips() {
        // This method runs from the delayed Runnable queued by showBackButtonToolTips, which can
        // fire after dispose().
        if (disposed) return;

        backButtonIcon.k(t0.a_2.s(
                t0.a_2.H(t0.a_2.n(0, 4, 0.1f, n0.g_2.C), t0.a_2.f(0.3f), t0.a_2.n(0, -backButton.A() - 4, 0.3f, n0.g_2.t)),
                t0.a_2.H(t0.a_2.f(0.4f), t0.a_2.D(0.7f, 0.7f, 0.3f, n0.g_2.t), t0.a_2.B(0f, 0f))
        ));
    }

    /**
     * Closes open dialogs and clears the interstitial flag before the delayed screen change. The
     * next screen depends on checkAdAvailability(): 0 goes to the main menu; 3 goes to
     * OfflineAdScreen when interstitialReady is true and to the main menu otherwise; 1 shows an
     * interstitial and switches in its callback. Any other value changes no screen.
     */
    private void backToMenu() {

        if (game.hasBannerAd()) {
            game.getBannerAdHelper().closeDialog2();
        }
        if (game.hasNativeAdHelper()) {
            game.getFruitMatchScreen().closeDialog4();
        }

        bannerAds.clearInterstitialShowing();

        stage.F(t0.a_2.G(
                t0.a_2.i(0.5f),
                t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {

                        // checkAdAvailability() is called again for each comparison rather than
                        // stored once.
                        if (game.checkAdAvailability() == 0) {
                            game.getPlatformBridge().changeScreen(new MainMenuScreen(game, bannerAds, platform), new InterstitialLoadingScreen(game, "Loading..", -1, true, bannerAds, platform));
                        } else if (game.checkAdAvailability() == 3) {
                            if (interstitialReady) {
                                game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, bannerAds, platform, LearningGame.levelOne), new InterstitialLoadingScreen(game, "Loading..", -1, true, bannerAds, platform));
                            } else {
                                game.getPlatformBridge().changeScreen(new MainMenuScreen(game, bannerAds, platform), new InterstitialLoadingScreen(game, "Loading..", -1, true, bannerAds, platform));
                            }
                        } else if (game.checkAdAvailability() == 1) {
                            bannerAds.showInterstitialAd(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            game.getPlatformBridge().changeScreen(new MainMenuScreen(game, bannerAds, platform), new InterstitialLoadingScreen(game, "Loading..", -1, true, bannerAds, platform));
                                        }
                                    });
                        }
                    }
                })


        ));
    }

    private void showBannerAds() {
        // The banner is shown only when isPremium is false and a banner is already loaded.
        // Otherwise it is hidden.
        if (!platform.getPurchaseManager().isPremium(game.getPlatformCode())) {
            if (bannerAds.isBannerAdLoaded()) {
                bannerAds.showBannerAd();
            }
        } else {
            bannerAds.hideBannerAd();
        }
    }

    private void hideBannerAds() {
        bannerAds.hideBannerAd();
    }

    /**
     * Set in create() from the remote UI language. A value of 0 makes the dialogs pass
     * game.getSubscriptionGroup() to translate, and any other value passes 0.
     */
    private int languageIndex = 0;

    /**
     * Skipped once the remote appOpened count is above 3, and parseInt throws if that value is not
     * an integer. Otherwise it animates the tooltip icon and, after the long wait in its second
     * chain, calls hideBackButtonToolTips.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        backButtonIcon.k(t0.a_2.s(
                t0.a_2.I(t0.a_2.f(1.5f), t0.a_2.n(0, backButton.A() + 1, 0.5f, n0.g_2.C), t0.a_2.f(0.25f), t0.a_2.n(0, -5, 0.25f, n0.g_2.t)),
                t0.a_2.J(t0.a_2.f(1.5f), t0.a_2.B(0.7f, 0.7f), t0.a_2.D(1f, 1f, 0.5f, n0.g_2.C), t0.a_2.f(14f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        hideBackButtonToolTips();
                    }
                }))
        ));
    }

    /**
     * Toggles optionsOpen. Opening stacks the buttons above optionsButton: feedbackButton moves to
     * its N() + A() + 10 and changeCaseButton to feedbackButton's N() + 2 * A() + 20. For example,
     * N() 200 and A() 80 give 290 and 380. Closing moves both back to optionsButton's L() and N().
     */
    private void showOptions() {
        if (optionsOpen == false) {
            optionsOpen = true;

            feedbackButton.s0(-90);
            changeCaseButton.s0(-90);

            optionsButton.k(t0.a_2.s(
                            t0.a_2.x(360, 0.8f, n0.g_2.C),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    feedbackButton.k(t0.a_2.t(
                                            t0.a_2.x(90, 0.8f, n0.g_2.C),
                                            t0.a_2.D(1, 1, 0.8f, n0.g_2.C),
                                            t0.a_2.G(
                                                    t0.a_2.q(feedbackButton.L(), feedbackButton.N() + feedbackButton.A() + 10, 0.8f, n0.g_2.C),
                                                    t0.a_2.A(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            optionsButton.X1(false);
                                                        }
                                                    })
                                            )
                                    ));
                                    changeCaseButton.k(t0.a_2.t(
                                            t0.a_2.x(90, 0.8f, n0.g_2.C),
                                            t0.a_2.D(1, 1, 0.8f, n0.g_2.C),
                                            t0.a_2.G(
                                                    t0.a_2.q(changeCaseButton.L(), feedbackButton.N() + feedbackButton.A() * 2 + 20, 0.8f, n0.g_2.C),
                                                    t0.a_2.A(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            optionsButton.X1(false);
                                                        }
                                                    })
                                            )
                                    ));
                                }
                            })
                    )
            );
        } else {
            optionsOpen = false;
            optionsButton.k(t0.a_2.s(
                            t0.a_2.x(-360, 0.8f, n0.g_2.C),
                            t0.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    feedbackButton.k(t0.a_2.t(
                                            t0.a_2.x(-90, 0.8f, n0.g_2.C),
                                            t0.a_2.D(0.95f, 0.95f, 0.8f, n0.g_2.B),
                                            t0.a_2.G(
                                                    t0.a_2.q(optionsButton.L(), optionsButton.N(), 0.8f, n0.g_2.B),
                                                    t0.a_2.A(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            optionsButton.X1(false);
                                                        }
                                                    })
                                            )
                                    ));
                                    changeCaseButton.k(t0.a_2.t(
                                            t0.a_2.x(-90, 0.8f, n0.g_2.C),
                                            t0.a_2.D(0.95f, 0.95f, 0.8f, n0.g_2.B),
                                            t0.a_2.G(
                                                    t0.a_2.q(optionsButton.L(), optionsButton.N(), 0.8f, n0.g_2.B),
                                                    t0.a_2.A(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            optionsButton.X1(false);
                                                        }
                                                    })
                                            )
                                    ));
                                }
                            })
                    )
            );
        }
    }


    /**
     * Shows one of three labels: index 0 for the name toggle, 1 for reset speed and 2 for change
     * case; any other index shows nothing. Each call recomputes the label position from its
     * button's current L, K, N and A, so the labels follow the buttons after showOptions moves
     * them.
     */
    private void showToolTips(int index) {
        if (index == 0) {
            // namesShown is never changed in this class, so the label always reads "Nama Balon
            // OFF".
            if (namesShown) {
                toggleNameLabel.f2("Nama Balon OFF");
            } else {
                toggleNameLabel.f2("Nama Balon ON");
            }
            toggleNameLabel.p();
            toggleNameLabel.q0(optionsButton.L() - 10 - feedbackButton.K() * 1 + feedbackButton.K() / 2 - toggleNameLabel.K() / 2, feedbackButton.N() + feedbackButton.A());
            toggleNameLabel.k(t0.a_2.K(
                    t0.a_2.l(),
                    t0.a_2.L(),
                    t0.a_2.g(1f),
                    t0.a_2.f(1f),
                    t0.a_2.s(t0.a_2.m(0, 50, 1f), t0.a_2.i(1f)),
                    t0.a_2.l()
            ));
        }
        if (index == 1) {
            resetSpeedLabel.p();
            // Centres the label over resetSpeedButton: L() + K() / 2 - label K() / 2, with y at
            // the button's N() + A().
            resetSpeedLabel.q0(resetSpeedButton.L() + resetSpeedButton.K() / 2 - resetSpeedLabel.K() / 2, resetSpeedButton.N() + resetSpeedButton.A());
            resetSpeedLabel.k(t0.a_2.K(
                    t0.a_2.l(),
                    t0.a_2.L(),
                    t0.a_2.g(1f),
                    t0.a_2.f(1f),
                    t0.a_2.s(t0.a_2.m(0, 50, 1f), t0.a_2.i(1f)),
                    t0.a_2.l()
            ));
        }
        if (index == 2) {
            changeCaseLabel.p();
            changeCaseLabel.q0(changeCaseButton.L() + changeCaseButton.K() / 2 - changeCaseLabel.K() / 2, changeCaseButton.N() + changeCaseButton.A());
            changeCaseLabel.k(t0.a_2.K(
                    t0.a_2.l(),
                    t0.a_2.L(),
                    t0.a_2.g(1f),
                    t0.a_2.f(1f),
                    t0.a_2.s(t0.a_2.m(0, 50, 1f), t0.a_2.i(1f)),
                    t0.a_2.l()
            ));
        }
    }


}
