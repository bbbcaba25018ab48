package app.alphabet;

import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.screens.BaseScreen;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.store.StoreScreen;
import app.ui.GameSkin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A lesson of the reading menu (SyllablesScreen, AlphabetLearningScreen): its stage with the back
 * button, the ad and store overlays, the way back to the reading menu and the action codes.
 */
public abstract class ReadingLessonScreen extends BaseScreen {

    protected final LearningGame game;
    protected final ScreenNavigator navigator;
    protected final AdController adHelper;
    protected Stage stage;
    protected GameSkin skin;
    protected Sound clickSound;
    private StoreScreen storeScreen;
    private ImageButton backButton;
    private boolean backEnabled = true;
    /**
     * False from code 19 until 30 s of stage time after code 20. While it is false, an offline
     * return (3) goes straight to the menu with no offline ad.
     */
    private boolean adsAllowed = true;

    protected ReadingLessonScreen(LearningGame game, ScreenNavigator navigator, AdController adHelper) {
        this.game = game;
        this.adHelper = adHelper;
        this.navigator = navigator;
    }

    /** Loads the button art and makes the stage and skin; the lesson adds its actors after this. */
    protected void createStage() {
        game.analyticsTracker.loadButtonAssets();
        // Blocks until every queued asset is loaded, the button atlases included.
        // AssetManager.get() below throws for an asset that is only queued.
        game.analyticsTracker.assetManager.finishLoading();
        stage = new Stage(new StretchViewport(game.getScreenWidth(), game.getScreenHeight()));
        skin = new GameSkin(game);
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);
    }

    /** Adds the back button and the ad and store overlays above the lesson's actors, and takes input. */
    protected void finishStage() {
        backButton = new ImageButton(skin.getControlButton09());
        // Origin 1 is the centre alignment. With transform on, the press scale shrinks the button
        // about its centre. Without transform the button would draw unscaled.
        backButton.setOrigin(1);
        backButton.setTransform(true);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Cleared at once, so repeated taps can't queue several exits.
                if (!backEnabled) {
                    return;
                }
                backEnabled = false;
                clickSound.play();
                // Snap to 85%, spring back over 0.7 s, and only then leave, so the press shows
                // before the fade starts.
                backButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f),
                        Actions.scaleTo(1f, 1f, 0.7f, Interpolation.elasticOut), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                backToMenu();
                            }
                        })));
            }
        });
        backButton.setPosition(20, 20);

        stage.addActor(backButton);
        // The stage draws and hit-tests in add order, so the ad and store overlays added last
        // cover the lesson and take taps first.
        stage.addActor(game.getInterstitialAdHelper());
        storeScreen = game.getPurchaseManager();
        stage.addActor(storeScreen);
        Gdx.input.setInputProcessor(stage);
        navigator.hideBannerAd();
    }

    /**
     * Fades the stage out, then returns to the reading menu: straight when no ad is due (0), through
     * the offline ad screen when offline and an ad may show (3), after an interstitial (1).
     */
    private void backToMenu() {
        navigator.clearInterstitialShowing();
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The availability code is read again in each test. A 3 while adsAllowed is false
                // goes the same way as 0.
                if (game.checkAdAvailability() == 0 || (game.checkAdAvailability() == 3 && !adsAllowed)) {
                    game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adHelper), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                } else if (game.checkAdAvailability() == 3) {
                    game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, navigator, adHelper, LearningGame.levelOne), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                } else if (game.checkAdAvailability() == 1) {
                    // The menu opens only inside the callback handed to showInterstitialAd.
                    navigator.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adHelper), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                        }
                    });
                }
            }
        })));
    }

    @Override
    public void update() {
    }

    @Override
    public void render() {
        // Acting advances the fade, scale and delay actions. Without it the back button never
        // leaves and the 30 s wait never ends.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        game.analyticsTracker.assetManager.update();
        // Blocks until anything still queued is loaded, before the next frame reads it.
        game.analyticsTracker.assetManager.finishLoading();
    }

    /** Frees the skin, the button art and the stage; the lesson unloads its own sounds first. */
    @Override
    public void dispose() {
        skin.dispose();
        game.analyticsTracker.unloadButtonAssets();
        stage.dispose();
    }

    @Override
    public void fromMainActivity(int code) {
        // Premium accounts never get a banner loaded.
        if (code == LearningGame.actionLoadBanner && !game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            game.getAdActions().loadBannerAd();
        }
        if (code == LearningGame.actionBackToMenu) {
            backToMenu();
        }
        if (code == LearningGame.actionPremiumPurchased || code == LearningGame.actionRewardEarned) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionNone);
        }
        if (code == LearningGame.actionOpenStore) {
            storeScreen.showStore(0);
        }
        if (code == LearningGame.actionCodeNineteen) {
            adsAllowed = false;
        }
        // An ad may show again 30 s after one closed.
        if (code == LearningGame.actionCodeTwenty && stage != null) {
            // The delay counts only stage time passed to act() in render(). The null check covers
            // a code that arrives before createStage().
            stage.addAction(Actions.sequence(Actions.delay(30f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    adsAllowed = true;
                }
            })));
        }
    }
}
