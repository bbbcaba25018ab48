/*
 * Shows a full-screen offline advertisement between screens and then moves on to a destination
 * picked by the caller's origin code. create builds a stage holding a backdrop, a centred panel
 * that promotes the premium upgrade or another app, a countdown badge and a close button, and
 * routes input through a multiplexer. update lowers the countdown, and the close button's listener
 * ignores taps until the countdown reaches zero. An accepted tap plays a click sound and, once its
 * action sequence ends, calls goToScreen, which gives the platform bridge a new destination screen
 * plus a loading screen. create must run before update, render, resize or dispose, because those
 * use the stage and widgets it builds.
 */
package app.ads;

import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.host.AdController;
import app.ui.AdOverlayAssets;
import app.chick.DeferredActor;
import app.loading.InterstitialLoadingScreen;
import app.loading.MenuScreen;
import app.game.GameScreen;
import app.alphabet.MainMenuScreen;
import app.screens.BaseScreen;
import anatomy.game.GameMenuScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;

public class OfflineAdScreen extends BaseScreen {

    final LearningGame game;

    private ScreenNavigator adsHelper;
    private AdController navigator;
    /**
     * Origin code given by the caller; goToScreen compares it with the LearningGame constants, and
     * a code that matches none of them means an accepted close tap changes no screen.
     */
    private int screenId;

    private Stage stage;
    private Label advertisementLabel;
    private Image adIcon, storeLogo;

    private Image countdownBackground, adBackground;
    private Label countdownLabel, adText;
    private u0.h_2 closeImageButton;

    private Label offlineNote;
    private Label backButton;


    private Label titleLabel;
    private Label bodyLabel;
    private Label pintarLabel;
    private Label lessonsLabel;

    private boolean adsEnabled = false;
    private float viewWidth;
    private float viewHeight;
    private long lastTick;

    /**
     * The starting 6 is replaced in create. update lowers it, and the close listener acts only
     * once it is 0 or below.
     */
    private int countdown  = 6;

    private AdOverlayAssets assets;

	private InputAdapter keyListener;
	private InputMultiplexer inputs;

	private Color[] colors = new Color[]{Color.h, Color.h};
	private int colorIndex = 0;

    private String idPrefix;


    private boolean flag = false;

    private Sound clickSound;

    /**
     * Selectors for setAdContent: 0 picks the premium-upgrade text, 1 the second app promotion,
     * and any other value, such as stateLast, falls through to the final branch.
     */
    private int stateOwn = 0;
    private int stateSecond = 1;
    private int stateLast = 2;

    private DeferredActor dialog;

    /**
     * Only stores references. Every widget and the stage are built in create, so they stay null
     * until create runs.
     */
    public OfflineAdScreen(LearningGame gam, ScreenNavigator helper ,  AdController iab , int origin){

        game = gam;
        adsHelper = helper;
        navigator = iab;
        screenId = origin;


    }

    /**
     * The branches are tested in order and only the first match runs, so if two LearningGame
     * constants ever share a value the earlier branch wins. Each match builds a fresh destination
     * and a fresh InterstitialLoadingScreen for changeScreen, and the screenDensity branch passes
     * null as the destination. With no match nothing happens and this screen stays up.
     */
    private void goToScreen(int screenCode) {

        System.out.println("goToScreen: " + screenCode);

        if(screenCode == LearningGame.levelFour)
        {
            game.getPlatformBridge().changeScreen(new GameScreen(game, adsHelper, navigator), new InterstitialLoadingScreen(game, "Loading..", -1, true, adsHelper, navigator));
        }
        else if(screenCode == LearningGame.levelThree)
        {
            game.getPlatformBridge().changeScreen(new GameMenuScreen(game, adsHelper, navigator), new InterstitialLoadingScreen(game, "Loading..", -1, true, adsHelper, navigator));
        }
        else if(screenCode == LearningGame.reservedCounter)
        {

            game.getPlatformBridge().changeScreen(new MenuScreen(game, adsHelper, navigator, -1), new InterstitialLoadingScreen(game, "Loading..", -1, true, adsHelper, navigator));
        }
        else if(screenCode == LearningGame.levelOne)
        {
            game.getPlatformBridge().changeScreen(new MainMenuScreen(game, adsHelper, navigator), new InterstitialLoadingScreen(game, "Loading..", -1, true, adsHelper, navigator));
        }
        else if(screenCode == LearningGame.levelTwo)
        {
            game.getPlatformBridge().changeScreen(new app.braverex.MenuScreen(game, adsHelper, navigator), new InterstitialLoadingScreen(game, "Loading..", -1, true, adsHelper, navigator));
        }
        else if(screenCode == LearningGame.screenDensity)
        {
            game.getPlatformBridge().changeScreen(null, new InterstitialLoadingScreen(game, "Loading..", -1, true, adsHelper, navigator));
        }
    }

    /**
     * Writes to adBackground, titleLabel, bodyLabel and storeLogo, so it may be called only after
     * create has built them. Each branch replaces adIcon with a new Image, and because create adds
     * adIcon to the dialog after this call, the dialog shows the icon made here rather than the
     * one create made earlier.
     */
    private void setAdContent(int adType)
    {
		adBackground.m0(1);

        System.out.println("setAd: " + adType);

        if(adType == stateOwn)
        {
			adIcon = new Image(game.getSkin().getRegion("OfflineAdIconNew"));

            // Platform code 2 gets the shorter "Premium" wording in both title and body; every
            // other code gets the "Premium / Pro" form.
            if(game.getPlatformCode() == 2)
            {
                titleLabel.T0("Versi Premium");

            }
            else {
                titleLabel.T0("Versi Premium / Pro");

            }

            if(game.getPlatformCode() == 2)
            {
                bodyLabel.T0("Aktifkan versi Premium untuk membuka semua fitur dan blok semua iklan.");
            }
            else {
                bodyLabel.T0("Aktifkan versi Premium / Pro untuk membuka semua fitur dan blok semua iklan.");
            }

            // The store page opens in touchUp, before super.touchUp, so the link fires when the
            // touch is released.
            storeLogo.m(new ClickListener()
                        {
                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                Gdx.net.openURI( "https://play.google.com/store/apps/details?id=com.example.englishgrammartube");
                                super.touchUp(event, x, y, pointer, button);
                            }
                        });

            storeLogo.k(Actions.l());

		}
        else if(adType == stateSecond)
        {
			adIcon = new Image(game.getSkin().getRegion("OfflineAdIconNew"));

            titleLabel.T0("Grammar Animations Tube");

            bodyLabel.T0("Mari belajar Grammar Bahasa Inggris dengan mudah. Download dari Play Store. Gratis!");

			storeLogo.m(new ClickListener()
			{
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Gdx.net.openURI( "https://play.google.com/store/apps/details?id=com.example.englishgrammartube");
					super.touchUp(event, x, y, pointer, button);
				}
			});

		}
        else
		{
			adIcon = new Image(game.getSkin().getRegion("OfflineAdIconNew"));

			titleLabel.T0("Learn to Read with Charlie");

			bodyLabel.T0("Mari belajar membaca dalam bahasa Inggris bersama Charlie. It's fun!");

			storeLogo.m(new ClickListener()
			{
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Gdx.net.openURI( "https://play.google.com/store/apps/details?id=com.example.learntoread.en.android");
					super.touchUp(event, x, y, pointer, button);
				}
			});

		}
    }


    @Override
    public void fromMainActivity(int receiverType) {

    }


    @Override
    public void create() {

        // parseInt throws NumberFormatException if getAppOpened is not a decimal integer, which
        // would abort create. The platform check right after sets the value that is actually used:
        // 1 for platform code 0 and 3 for any other code.
        countdown = LearningGame.contentManager.levelFor(Integer.parseInt(game.remoteConfig.getAppOpened()));
        if(game.getPlatformCode() == 0) {
            countdown = 1;
        }
        else {
            countdown = 3;
        }

        Gdx.app.error("IAB", "timer: " + countdown);
        Gdx.app.error("IAB", "app open: " + game.remoteConfig.getAppOpened());


        // Blocks until every queued asset is loaded, so the get call for the clickCluck sound
        // below finds it loaded.
        game.analyticsTracker.assetManager.finishLoading();

        // Baseline for update's interval check, so the first decrement is measured from when the
        // screen was built.
        lastTick = TimeUtils.b();

        // Only the string "0", in any case, turns this off; any other value, including an empty
        // string, turns it on. When it is on, update rewrites backButton's text every frame.
        if(game.remoteConfig.getShowConsole().equalsIgnoreCase("0"))
        {
            adsEnabled = false;
        }
        else
        {
            adsEnabled = true;
        }


        // Throws NumberFormatException if getUiLanguage is not an integer.
        colorIndex = Integer.parseInt(game.remoteConfig.getUiLanguage());

        assets = new AdOverlayAssets(game);

		stage = new Stage(new y0.b_2(game.getScreenWidth(),game.getScreenHeight()));
		flag = true;

        clickSound = game.analyticsTracker.assetManager.get(game.getSoundFolder()+ "/clickCluck" + game.getAudioExtension(), Sound.class);

		viewHeight = stage.X();
		viewWidth = stage.b0();

		if(game.remoteConfig.getShowConsole().equalsIgnoreCase("0"))
		{
			adsEnabled = false;
		}
		else
		{
			adsEnabled = true;
		}

        // Logged once each time create runs.
        adsHelper.logEvent("offlineInterstitial");

		adText = new Label(game.getRandomWord(), assets.getCloudyStyle());
		adText.V0(true);
		adText.v0(viewWidth * 0.8f, 200);
		adText.q0(viewWidth / 2 - adText.K() / 2,  viewHeight / 2 - adText.A() / 2);
		adText.k(Actions.k(Actions.G(Actions.f(60), Actions.A(new Runnable()
		{
			@Override
			public void run() {
				adText.T0(game.getRandomWord());
			}
		}))));

		adBackground = new Image(assets.getDefaultRect());
		adBackground.v0(viewWidth + 40, viewHeight + 40);
		adBackground.m0(1);
		adBackground.q0(game.getScreenWidth() / 2 - adBackground.K() / 2, game.getScreenHeight() / 2 - adBackground.A() / 2);
		adBackground.h0(colors[LearningGame.contentManager.randomInRange(0, colors.length)]);

		// keyDown returns false for every key, so this processor never consumes a key event.
		keyListener = new InputAdapter()
		{
			@Override
			public boolean keyDown(int keycode)
			{
				return false;
			}
		};

		// InputMultiplexer gives each event to its processors in the order they were added and
		// stops at the first that returns true. The stage is added before keyListener further
		// down, so UI widgets get events first.
		inputs = new InputMultiplexer();

		backButton = game.getConsole();

        if(adsEnabled) {
            stage.G(backButton);
        }

		// Built once here. update appends a fresh buildMemoryReport to it on every frame while
		// adsEnabled is true.
		idPrefix = game.buildMediaReport();

		stage.H(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
		});


		closeImageButton = new u0.h_2(assets.getCloseSSAdsButton());
		closeImageButton.b1(true);
		closeImageButton.v0(50, 50);
		closeImageButton.m0(1);
		closeImageButton.q0(28, viewHeight - 28 - closeImageButton.A());

		closeImageButton.m(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
                // Taps are passed to super only while S1() is true or countdown is still positive.
                // For example, with a countdown of 3, taps do nothing until update has lowered it
                // three times. After that a tap plays the sound, calls X1(true) and queues the
                // action sequence.
                if(closeImageButton.S1() || countdown > 0) {
                    super.touchUp(event, x, y, pointer, button);
                }
                else
                {
                    clickSound.play();
                    closeImageButton.X1(true);
                    closeImageButton.k(Actions.G(Actions.D(0.95f, 0.95f, 0.1f, Interpolation.C), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            // Runs from the Runnable at the end of the action sequence, so
                            // navigation waits until the press animation finishes.
                            goToScreen(screenId);
                        }
                    })));

                    super.touchUp(event, x, y, pointer, button);
                }
            }
		});


		closeImageButton.k(Actions.l());


		countdownBackground = new Image(assets.getTimerIcon());
		// The badge is placed at the close button's L() and N(). It is added to the stage before
		// the close button, and scene2d draws children in the order they were added, so the button
		// draws on top.
		countdownBackground.q0(closeImageButton.L(), closeImageButton.N());

		countdownLabel = new Label(String.valueOf(countdown), assets.getRobot14Style());
		countdownLabel.q0(countdownBackground.L() + countdownBackground.K() / 2 - countdownLabel.K() / 2, countdownBackground.N() + countdownBackground.A() / 2 - countdownLabel.A() / 2);



		offlineNote = new Label("IKLAN OFFLINE. Nyalakan koneksi internet untuk menghilangkan iklan offline.", assets.getRobot18Style());
        // Platform code 2 replaces the offline wording with the premium prompt.
        if(game.getPlatformCode() == 2) {
			offlineNote.T0("Aktifkan versi Premium / Pro untuk menghilangkan pesan ini");
		}
        offlineNote.q0(20, 20);

		advertisementLabel = new Label("ADVERTISEMENT", assets.getRobot14StyleB());
		advertisementLabel.h0(Color.e);
		advertisementLabel.O0(18);
		advertisementLabel.q0(viewWidth - advertisementLabel.K() - 20, viewHeight - advertisementLabel.A() - 20);


		titleLabel = new Label("Learn to Read with Charlie", assets.getRoboto20Style());
		titleLabel.h0(Color.i);
		titleLabel.V0(true);
		titleLabel.O0(1);


		bodyLabel = new Label("Mari belajar membaca dalam bahasa Inggris bersama Charlie. It's fun!!", assets.getRoboto20Style());
		bodyLabel.h0(Color.i);
		bodyLabel.V0(true);
		bodyLabel.O0(1);

		pintarLabel = new Label("Pintar Yuk!", assets.getRoboto20Style());
		pintarLabel.h0(Color.i);
		pintarLabel.V0(true);
		pintarLabel.O0(16);

		lessonsLabel = new Label("LESSONS:\nLearning alphabet, syllables, sentences and many more!", assets.getRobot14StyleB());
		lessonsLabel.h0(Color.i);
		lessonsLabel.V0(true);
		lessonsLabel.O0(10);

        storeLogo = new Image(game.getSkin().getRegion("playstoreLogo"));

		adIcon = new Image(game.getSkin().getRegion("OfflineAdIconNew"));

        if(game.getPlatformCode() == 2)
        {
        }

        // Must come after titleLabel, bodyLabel, storeLogo and adIcon are created, because
        // setAdContent writes to them and replaces adIcon.
        setAdContent(stateOwn);

        dialog = new DeferredActor();

        // Phones get a width of 560 and every tablet, big or not, gets 500. The height is 300 in
        // both cases.
        float dialogWidth = 500f;
        float dialogHeight = 300f;

        if(game.isTablet()) {
            if (game.isBigTablet()) {
                dialogWidth = 500f;
            }
            else
            {
                dialogWidth = 500f;
            }
        }
        else
        {
            dialogWidth = 560f;
        }

        dialog.v0(dialogWidth, dialogHeight);
        dialog.q0(stage.b0()/2 - dialog.K()/2, stage.X()/2 - dialog.A()/2);
        dialog.K1(20);
        dialog.H1(20);
        dialog.i1(titleLabel).n(40).b(1).I(dialog.K() - 100).v(10f).A();

        dialog.i1(adIcon).A();

        dialog.i1(bodyLabel).b(1).n(70).I(dialog.K() - 100).m().j().A();


        dialog.M1(game.getSkin().getDrawable("OfflineAdBG"));
        dialog.b1(true);
        dialog.m0(1);

        if(game.isTablet()) {

            System.out.println("isTablet: " + game.isTablet());
            System.out.println("isBigTablet: " + game.isBigTablet());
            System.out.println("mygdxgame.getScreenRatioType(): " + game.getScreenRatio());
        }


        // The order of these adds sets the draw order: the backdrop first and the back button
        // last, so later actors draw over earlier ones.
        stage.G(adBackground);

        stage.G(dialog);

		stage.G(countdownBackground);
		stage.G(countdownLabel);
		stage.G(closeImageButton);
		stage.G(advertisementLabel);
		stage.G(backButton);

        // Clears the current processor before the multiplexer is rebuilt, so no earlier screen's
        // processor receives events in between.
        Gdx.input.setInputProcessor(null);
		inputs.c();
		inputs.b(stage);          // main UI
		inputs.b(keyListener);    // raw keys
		Gdx.input.setInputProcessor(inputs);
		Gdx.input.setCatchKey(4, true);


    }

    /**
     * While adsEnabled is true, the back button text is rebuilt every frame. The countdown drops
     * by at most one per call, once TimeUtils.c(lastTick) exceeds 1000_000_000L, so a long stall
     * still advances it by only one step.
     */
    @Override
    public void update() {

        if(adsEnabled) {
            backButton.T0(idPrefix + game.buildMemoryReport());
        }


        if (countdown > 0)
        {

            if (TimeUtils.c(lastTick) > 1000_000_000L)
            {
                countdown--;
                countdownLabel.T0(String.valueOf(countdown));
                countdownLabel.J0();
                // Repeats create's positioning formula after J0, so the label stays placed against
                // the badge when its text changes.
                countdownLabel.q0(countdownBackground.L() + countdownBackground.K() / 2 - countdownLabel.K() / 2, countdownBackground.N() + countdownBackground.A() / 2 - countdownLabel.A() / 2);
                // True only on the call that takes the count from 1 to 0, so the closing actions
                // on the badge, label and close button are queued exactly once.
                if(countdown == 0) {
                    countdownBackground.k(Actions.G(Actions.f(1), Actions.i(1)));
                    countdownLabel.k(Actions.G(Actions.f(1), Actions.i(1)));
                    closeImageButton.k(Actions.G(Actions.f(2), Actions.L()));
                }
                // The baseline is reset after processing rather than advanced by the threshold, so
                // any time beyond the threshold is dropped and intervals never build up.
                lastTick = TimeUtils.b();
            }
        }
    }

    @Override
    public void render() {

        stage.l(Gdx.graphics.getDeltaTime());

        stage.P();
    }

    @Override
    public void pause() {


    }

    @Override
    public void resume() {

        // finishLoading blocks until the asset manager's queue is empty, so rendering resumes only
        // once every queued asset is ready.
        game.analyticsTracker.assetManager.update();
        game.analyticsTracker.assetManager.finishLoading();
    }


    @Override
    public void resize(int width, int height) {
        stage.a0().n(width, height, true);
    }

    @Override
    public void dispose() {
        // Releases the overlay assets and the stage. clickSound belongs to the shared asset
        // manager and is not disposed here.
        assets.dispose();
        stage.dispose();
    }
}
