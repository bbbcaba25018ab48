/*
 * Shows a loading picture picked by loadingImageCode, animates it, and then, driven by repeated
 * update calls, tells the platform bridge that loading started and finished, possibly through an
 * interstitial ad. create builds the stage, sets the sound flag and decides showInterstitial. The
 * last Runnable of its animation sets readyToFinish, which update waits on together with the
 * elapsed counter. update then calls onLoadingStarted once, waits for the asset manager's R() to
 * reach 1, and after a short adDelay reports the end once, either directly or through
 * previousScreen.showInterstitialAd. create must run before render, resize or dispose, which all
 * use stage.
 */
package app.loading;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.screens.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import y0.b_2;

public class InterstitialLoadingScreen extends BaseScreen {
	private Stage stage;
	private Image loadingImage, loadingLabelImage, continueLabelImage, messageImage;
	/**
	 * Gates clickSound at the end of the default (non-11) animation.
	 */
	private boolean animated;
	private ScreenNavigator previousScreen;
	private AdController screenSwitcher;
	/**
	 * Drives the picture, sounds and animation: negative skips all visuals, 0 to 20 use a numbered
	 * skin image, 21 to 26 named images, 11 the camera sequence with no interstitial, 7 the
	 * elephant sound, and 7 to 10 the message image.
	 */
	private int loadingImageCode;
	private Sound clickSound, cameraSound;
    /**
     * Holds the music setting with '#' removed, not a screen name; a value of "0" turns sound off.
     */
    private String screenName;

	private boolean soundEnabled;
	

        private String screenNameArg; // Unused
	/**
	 * Grows by 0.01 per update call, not by frame time, until started is set; with maxDelay 1.5
	 * that takes about 150 calls.
	 */
	private float elapsed = 0;
	private Image rectImage, boxImage;
	private Group container;
	/**
	 * Counts update calls once R() has reached 1; finishing waits until it passes 0.1, about ten
	 * calls.
	 */
	private float adDelay = 0;
    	private float maxDelay = 1.5f;
	/**
	 * Set by the final animation Runnable, or at once when loadingImageCode is negative; update
	 * waits for it.
	 */
	private boolean readyToFinish = false;
	/**
	 * Guards onLoadingStarted so it fires once, and stops elapsed from growing after that.
	 */
	private boolean started = false;
	/**
	 * Guards the end path in update so the bridge or ad is reached only once.
	 */
	private boolean finishedLoading = false;
	private boolean showInterstitial = false;
	final LearningGame game;

	public InterstitialLoadingScreen(final LearningGame game, String screenName, int loadingImageCode,
	                                 boolean animated, ScreenNavigator previousScreen, AdController screenSwitcher) {
		this.previousScreen = previousScreen;
		this.screenSwitcher = screenSwitcher;
		this.game = game;
		this.screenNameArg = screenName;
		this.loadingImageCode = loadingImageCode;
		this.animated = animated;

	}

	
	/**
	 * Copies the game's monthly price into the score tracker only when it has more than three
	 * characters, e.g. "1.99" is copied while "0" or "" only logs.
	 */
	private void updateSubMonthlyPrice() {
		if (!(game.getMonthlyPrice().isEmpty()) && game.getMonthlyPrice().length() > 3) {
			Gdx.app.error("IAB", "Sub Monthly Price has been updated");
			game.getScoreTracker().setMonthlyPrice(game.getMonthlyPrice());
			}
		else
		{
		Gdx.app.error("IAB", "Not updated Sub Monthly Price, already updated" );
		}
	}


	@Override
	public void fromMainActivity (int requestCode) {

	}
	@Override
	public void create() {

		// clickSound is fetched only for code 7, so for every other code it stays null and the
		// default animation plays no sound.
		if (loadingImageCode == 7) {

			clickSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() +  "/animals/elephant" + game.getAudioExtension(), Sound.class);

		}

		// cameraSound is fetched only for code 11, which is also the only code that runs the
		// camera sequence below.
		if (loadingImageCode == 11)
			cameraSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() +  "/camera"  + game.getAudioExtension(), Sound.class);

		
		// For example a music value of "#0" becomes "0" and disables both sounds.
		screenName = game.getRemoteConfig().getMusic().replaceAll("#", "");

		if (screenName.equalsIgnoreCase("0")) {
			soundEnabled = false;
		}else {
			soundEnabled = true;
		};

		stage = new Stage(new b_2(game.getScreenWidth(), game.getScreenHeight()));

		// A negative code skips every image and animation and goes straight to the short-delay
		// branch at the end.
		if (loadingImageCode >= 0) {

			// Codes 21 to 26 each map to one named image and any higher code, e.g. 30, falls back
			// to loadingImage1; codes 0 to 20 build the key from the number, so 5 gives
			// "loadingImage5".
			if (loadingImageCode >20) {

				if (loadingImageCode == 21) {
					loadingImage = new Image(game.getSkin().K("mouseAndLion"));
				} else if (loadingImageCode == 22) {
					loadingImage = new Image(game.getSkin().K("peacockAndCrane"));
				} else if (loadingImageCode == 23) {
					loadingImage = new Image(game.getSkin().K("antAndElephant"));
				} else if (loadingImageCode == 24) {
					loadingImage = new Image(game.getSkin().K("crowAndJug"));
				} else if (loadingImageCode == 25) {
					loadingImage = new Image(game.getSkin().K("boyAndLion"));
				} else if (loadingImageCode == 26) {
					loadingImage = new Image(game.getSkin().K("bullsAndLion"));
				} else {
					loadingImage = new Image(game.getSkin().K("loadingImage1"));
				}

				loadingImage.c0(8);
			}else
				loadingImage = new Image(game.getSkin().K("loadingImage" + String.valueOf(loadingImageCode)));



			loadingImage.q0(stage.b0() / 2f - loadingImage.K() / 2f, stage.X() / 2f - loadingImage.A() / 2f);
			loadingImage.m0(Align.center);
			loadingImage.t0(0);


			// rectImage copies loadingImage's size and offset, so the camera sequence acts on a
			// layer that matches the picture.
			rectImage = new Image(game.getSkin().K("default-rect"));
			rectImage.v0(loadingImage.K(), loadingImage.A());
			rectImage.q0(stage.b0() / 2f - loadingImage.K() / 2f, stage.X() / 2f - loadingImage.A() / 2f);
			rectImage.m0(Align.center);
			rectImage.t0(0);


			// Both branches use the same "loading" image; only the continue label key depends on
			// the language setting.
			if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
				loadingLabelImage = new Image(game.getSkin().K("loading"));
				continueLabelImage = new Image(game.getSkin().K("continueAfterAd"));
			}else {
				loadingLabelImage = new Image(game.getSkin().K("loading"));
				continueLabelImage = new Image(game.getSkin().K("continueAfterAdEN"));
			}
			loadingLabelImage.q0(stage.b0() - loadingLabelImage.K() - 20, 20);
			loadingLabelImage.m0(Align.center);
			if (game.isTablet()) {
				loadingLabelImage.t0(0.8f);
			}
			continueLabelImage.q0(stage.b0() / 2f -  continueLabelImage.K()/ 2f, 20);
			continueLabelImage.m0(Align.center);

			// boxImage reaches the stage only when an interstitial will be shown.
			boxImage = new Image(game.getSkin().K("boxWhite"));
			boxImage.h0(Color.i);
			boxImage.v0(stage.b0() + 40, stage.X() +40);

			container = new Group ();


			Gdx.app.log("IAB", "----- showInterstitialAfterLoadingScreen true?: " +String.valueOf(game.canShowInterstitial()) );
			Gdx.app.log("IAB", "----- mygdxgame.getSettings().getAPPOPENED() > 2?: " + game.getRemoteConfig().getAppOpened() );
			Gdx.app.log("IAB", "----- mygdxgame.getAdsController().IsInterstitialLoaded(): " + game.getAdActions().isInterstitialAdLoaded());
			Gdx.app.log("IAB", "----- loadingImageCode != 11?: " + loadingImageCode);


			// All four tests must hold: appOpened is parsed with Integer.parseInt, so a
			// non-numeric value throws NumberFormatException out of create, "2" fails the test and
			// "3" passes, and code 11 never shows an interstitial.
			if (game.canShowInterstitial() && (Integer.parseInt(game.getRemoteConfig().getAppOpened())) > 2 && game.getAdActions().isInterstitialAdLoaded() && loadingImageCode != 11 ) {

				showInterstitial = true;

				// The container holds the continue label when an ad will follow, otherwise the
				// plain loading label.
				container.H0(continueLabelImage);
				stage.G(boxImage);
				boxImage.k(Actions.G (Actions.c(0, 0), Actions.d(1, 3, Interpolation.a)));


			} else {

					showInterstitial = false;
					container.H0(loadingLabelImage);

				}



			stage.G(loadingImage);
			stage.G(rectImage);
			stage.G(container);

				// messageImage is built for every non-negative code but reaches the stage only for
				// codes 7 to 10, and not when the platform code is in the hidden list.
				messageImage = new Image(game.remoteConfig.getUiLanguage().equalsIgnoreCase("0") ?
					game.getSkin().K("message") : game.getSkin().K("messageEN"));

				messageImage.q0(stage.b0() / 2f - messageImage.K() / 2f, loadingImage.N() - messageImage.A() - 20);

				if (loadingImageCode >= 7 && loadingImageCode < 11 ) {
					messageImage.q0(stage.b0() / 2f - messageImage.K() / 2f, loadingImage.N() - messageImage.A() - 20);
					if(!(screenSwitcher.getHiddenMessagePlatforms().contains(game.getPlatformCode())))
						stage.G(messageImage);
				}


			// In the camera sequence the sound plays from a middle Runnable, and readyToFinish is
			// set only by the final Runnable after the last delays.
			if(loadingImageCode == 11){
				loadingImage.k(Actions.K(Actions.D(1.15f, 1.15f, 0.6f, Interpolation.o),
						Actions.D(1, 1, 0.15f, Interpolation.o), Actions.f (0.2f), Actions.A (new Runnable() {
							@Override
							public void run() {


								rectImage.k(Actions.H (Actions.b(0.2f), Actions.s(Actions.d(0.6f, 0.1f, Interpolation.w), Actions.D(0.95f, 0.9f, 0.1f, Interpolation.w)),
										Actions.d(0, 0.1f, Interpolation.w)));

								// cameraSound is only loaded for code 11, and it plays at volume
								// 0.2 only when sound is on.
								if(cameraSound!= null && soundEnabled){
									System.out.println("cekrek");
									cameraSound.play(0.2f);
								}
								}

								})
						,Actions.f(0.8f),
						Actions.x(3f, 0.3f, Interpolation.o),Actions.f(0.9f),

						Actions.A (new Runnable() {
							@Override
							public void run() {

								if(animated);

								readyToFinish=true;
							}
						})));




			}else {

				// The closing Runnable plays clickSound at volume 0.1 when animated and sound are
				// both on, then sets readyToFinish whether or not it played.
				loadingImage.k(Actions.J(Actions.D(1.15f, 1.15f, 0.6f, Interpolation.o),
								Actions.D(1, 1, 0.15f, Interpolation.o), Actions.f(0), Actions.f(0.2f), Actions.A(new Runnable() {
							@Override
							public void run() {
								if (animated) {

									if (clickSound != null && soundEnabled) {
										clickSound.play(0.1f);
									}

								}
								readyToFinish = true;
							}
						})
				));


			}

		}else{
			// With 0.1 the wait is about ten update calls, and showInterstitial stays false, so
			// update reports the end directly.
			maxDelay = 0.1f;
			readyToFinish = true;
		}
		
		
		// Runs on every path, including the negative-code branch.
		updateSubMonthlyPrice();

	}


	@Override
	public void dispose() {

		stage.dispose();
	}

	@Override
	public void pause() {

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
		game.analyticsTracker.assetManager.h0();
		game.analyticsTracker.assetManager.G();
	}

	@Override
	public void update() {


		// elapsed freezes once started is set, so the delay is measured only up to the first
		// start.
		if(!started)
			elapsed += 0.01;

		// Both the minimum delay and the animation's readyToFinish must be met before any bridge
		// call.
		if (elapsed >= maxDelay && readyToFinish) {

			if(!started) {
				started = true;

				game.getPlatformBridge().onLoadingStarted();
			}

			// Load assets
			game.analyticsTracker.assetManager.h0();


			if(game.analyticsTracker.assetManager.R() >= 1f) {

				adDelay += 0.01;
				// ADS
				if (adDelay > 0.1f && !finishedLoading) {

					finishedLoading = true;

					// Here onLoadingFinished is handed to showInterstitialAd as a callback instead
					// of being called, so when it runs depends on that method.
					if (showInterstitial) {

						previousScreen.showInterstitialAd(new Runnable() {
							@Override
							public void run() {
								game.getPlatformBridge().onLoadingFinished();
							}
						});
					}else{

						Gdx.app.log("IAB", "LoadingScreen > not showing interstitial because still in delay or appOpen less than =<1: " +String.valueOf(game.getRemoteConfig().getAppOpened()) );
						game.getPlatformBridge().onLoadingFinished();
					}

				}
			}

		}
	}

}
