/*
 * Shows a splash with background, logo, bar images and a percentage label, then reports the end of
 * loading to the platform bridge. create builds the textures, stage, font and label. update counts
 * real frame time, and after two seconds each call reads the asset manager's R() to refresh the
 * label. Once R() reaches 1, update checks game.loadAssets() a single time and fires
 * onSplashFinished then onLoadingFinished. resume rebuilds any texture or font that is null.
 * create must run before render, resize, update and dispose, which use what it builds.
 */
package app.loading;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.screens.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.text.DecimalFormat;

import y0.b_2;

public class SplashScreen extends BaseScreen {

	private float elapsed = 0.0f;
	private Stage stage;
	/**
	 * Set the first time R() reaches 1, so game.loadAssets() is consulted only once.
	 */
	private boolean finished = false;
	/**
	 * Second guard that keeps the two bridge calls from firing more than once.
	 */
	private boolean adsShown = false;
	/**
	 * True only when the font and label setup in create succeeded; update checks it before
	 * touching loadingLabel.
	 */
	private boolean fontLoaded = false;
	private boolean ready = false;

	private Image logoImage;
	private Texture logoTexture;

	private Image loadingBarCoverImage;
	private Texture loadingBarCoverTexture;

	private Image studioNameImage;
	private Image loadingBarImage;
	private Texture loadingBarTexture;

	private Texture backgroundTexture;
	private Image backgroundImage;

	private Label loadingLabel;
	private BitmapFont font;
	private Label.LabelStyle labelStyle;
	private DecimalFormat percentFormat;

	private ScreenNavigator screenProvider;
	private LearningGame game;
	private AdController adsCallback;
	
	public SplashScreen(final LearningGame game, ScreenNavigator screenProvider, AdController adsCallback) {
		
		this.game = game;
		this.screenProvider = screenProvider;
		this.adsCallback = adsCallback;
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		stage.l(delta);
		stage.P();
	}

	@Override
	public void dispose() {
		backgroundTexture.dispose();
		logoTexture.dispose();
		loadingBarTexture.dispose();
		loadingBarCoverTexture.dispose();

		// font stays null when the BitmapFont constructor threw in create, hence the check here
		// and not for the textures.
		if (font != null)
			font.dispose();
		stage.dispose();
	}

	@Override
	public void fromMainActivity (int requestCode) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resize(int width, int height) {
		stage.a0().n(width, height, true);
	}

	@Override
	public void resume() {
		// Recreates only what is null, so a resume after create keeps the existing objects.
		if(font == null)
			font = new BitmapFont(Gdx.files.internal("skin3/fonts/tondu20white.fnt"));
		if(logoTexture == null)
			logoTexture = new Texture(Gdx.files.internal("img/logo.png"));

		if(loadingBarTexture == null)
			loadingBarTexture = new Texture(Gdx.files.internal("img/loadingBar.png"));

		if(loadingBarCoverTexture == null)
			loadingBarCoverTexture = new Texture(Gdx.files.internal("img/studioName.png"));

		game.analyticsTracker.assetManager.h0();
		game.analyticsTracker.assetManager.G();
	}

	@Override
	public void create() {
		stage = new Stage(new b_2(game.getScreenWidth(), game.getScreenHeight()));

		ready = false;
		percentFormat =  new DecimalFormat("#");

		logoTexture = new Texture(Gdx.files.internal("img/logo.png"));
		logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		loadingBarTexture = new Texture(Gdx.files.internal("img/loadingBar.png"));
		loadingBarTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);


		loadingBarCoverTexture = new Texture(Gdx.files.internal("img/loadingBarCover.png"));
		loadingBarCoverTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		backgroundTexture = new Texture(Gdx.files.internal("img/bg.png"));
		backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);


		backgroundImage = new Image(backgroundTexture);
		backgroundImage.h0(Color.valueOf("FFFFFF"));
		backgroundImage.v0(stage.b0(), stage.X());

		logoImage = new Image(logoTexture);
		logoImage.m0(Align.center);
		logoImage.q0(stage.b0() / 2f - logoImage.K() / 2f, stage.X() / 2f - logoImage.A() / 2f);


		loadingBarCoverImage = new Image(loadingBarCoverTexture);
		loadingBarCoverImage.m0(Align.center);
		loadingBarCoverImage.q0(stage.b0() / 2f - loadingBarCoverImage.K() / 2f, logoImage.N() - loadingBarCoverImage.A() - 40f);

		// studioNameImage shares loadingBarCoverTexture, so disposing that texture once in dispose
		// covers both images.
		studioNameImage = new Image(loadingBarCoverTexture);
		studioNameImage.m0(Align.center);
		studioNameImage.q0(stage.b0() / 2f - studioNameImage.K() / 2f, 60f);
		studioNameImage.h0(Color.h);


		// The logo gets 0.7 on both device types; only the studio name differs (0.9 on tablets, 1
		// otherwise).
		if (game.isTablet()) {
			logoImage.u0(0.7f, 0.7f);
			studioNameImage.u0(0.9f, 0.9f);
		} else {
			logoImage.u0(0.7f, 0.7f);
			studioNameImage.u0(1f, 1f);
		}


		loadingBarImage = new Image(loadingBarTexture);
		loadingBarImage.v0(1, 4);
		loadingBarImage.h0(Color.s);

		stage.G(backgroundImage);

		stage.G(logoImage);
		stage.G(loadingBarCoverImage);
		stage.G(loadingBarImage);
		stage.G(studioNameImage);

		// Any failure here leaves fontLoaded false, so update never writes to the label.
		try {


			font = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
			font.I().f().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			labelStyle = new Label.LabelStyle(font, Color.e);

			loadingLabel = new Label("Loading.. 0%", labelStyle);
			loadingLabel.Q0(0.8f);
			loadingLabel.O0(Align.center);
			loadingLabel.q0(stage.b0() / 2f - loadingLabel.K() / 2f, loadingBarCoverImage.N() - 30f);
			fontLoaded = true;
			game.setNotificationsEnabled(true);

		}catch(Exception ex) {
			// fontLoaded is false here unless the failure came after it was set, so notifications
			// are normally disabled.
			game.setNotificationsEnabled(fontLoaded);
		}

	}

	@Override
	public void update() {

		// Uses real frame time, so the two-second wait below is in seconds.
		elapsed += Gdx.graphics.getDeltaTime();


		// Nothing below runs during the first two seconds, however fast the assets load.
		if (elapsed >= 2) {
			// Load assets
			game.analyticsTracker.assetManager.h0();
			if(fontLoaded) {
				// With the "#" pattern, R() of 0.456 gives 45.6, which formats as "46" and shows
				// "Loading 46%".
				loadingLabel.T0("Loading " + percentFormat.format(game.analyticsTracker.assetManager.R() * 100) + "%");
			}
			if (game.analyticsTracker.assetManager.R() >= 1f) {
				// finished is set before the readiness check. If game.loadAssets() is false at the
				// moment loading completes, the bridge is never called from this screen.
				if(!finished) {
					finished = true;

					if (game.loadAssets()) {
						if (!adsShown) {
							adsShown = true;
							game.getPlatformBridge().onSplashFinished();
							game.getPlatformBridge().onLoadingFinished();
						}

					}
				}

			}

		}

		// Runs on every update, including the first two seconds, so the bar follows R() even
		// before the label does.
		loadingBarImage.z0(stage.b0() * game.analyticsTracker.assetManager.R());
	}

};
