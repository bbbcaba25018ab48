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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import viewport.StageViewport;

/**
 * Learn the Indonesian alphabet: the letters of game.getAlphabet() as keys in a table. A tapped key
 * says its letter name (the abc sound folder) and shows the letter large above the keys.
 */
public class SyllablesScreen extends BaseScreen {

    private final LearningGame game;
    private final ScreenNavigator navigator;
    private final AdController adHelper;
    private Stage stage;
    private GameSkin skin;
    private StoreScreen storeScreen;
    private Sound clickSound;
    private String[] alphabet;
    private Array<TextButton> letterButtons;
    private Label shownLetter;
    private ImageButton backButton;
    private boolean backEnabled = true;
    private boolean adsAllowed = true;

    public SyllablesScreen(LearningGame game, ScreenNavigator navigator, AdController adHelper) {
        this.game = game;
        this.adHelper = adHelper;
        this.navigator = navigator;
    }

    @Override
    public void create() {
        alphabet = game.getAlphabet();
        game.analyticsTracker.queueLetterSounds();
        game.analyticsTracker.loadButtonAssets();
        game.analyticsTracker.assetManager.finishLoading();
        stage = new Stage(new StageViewport(game.getScreenWidth(), game.getScreenHeight()));
        skin = new GameSkin(game);
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);

        shownLetter = new Label("", skin.getTonduLabel());
        shownLetter.setFontScale(3f);
        shownLetter.setAlignment(1);
        shownLetter.setBounds(0, stage.getHeight() * 0.62f, stage.getWidth(), stage.getHeight() * 0.3f);

        // Nine keys a row; each key carries its index, so its listener finds the letter.
        Table keys = new Table();
        letterButtons = new Array<TextButton>();
        for (int i = 0; i < alphabet.length; i++) {
            TextButton key = new TextButton(alphabet[i].toUpperCase(), skin.pickLargeKeyboardLabel(false));
            key.setName(String.valueOf(i));
            key.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    sayLetter(Integer.parseInt(event.getListenerActor().getName()));
                }
            });
            letterButtons.add(key);
            keys.add(key).size(70, 70).pad(4);
            if (i % 9 == 8) {
                keys.row();
            }
        }
        keys.pack();
        keys.setPosition(stage.getWidth() / 2 - keys.getWidth() / 2, stage.getHeight() / 2 - keys.getHeight() / 2 - 40);

        backButton = new ImageButton(skin.getControlButton09());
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

        stage.addActor(shownLetter);
        stage.addActor(keys);
        stage.addActor(backButton);
        stage.addActor(game.getInterstitialAdHelper());
        storeScreen = game.getPurchaseManager();
        stage.addActor(storeScreen);
        Gdx.input.setInputProcessor(stage);
        navigator.hideBannerAd();
    }

    /** Says the letter at index i and shows it large, as capital and small letter. */
    private void sayLetter(int i) {
        String letter = alphabet[i].toLowerCase();
        game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/abc/" + letter + game.getAudioExtension(),
                Sound.class).play();
        shownLetter.setText(letter.toUpperCase() + letter);
        shownLetter.clearActions();
        shownLetter.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.3f)));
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
                if (game.checkAdAvailability() == 0 || (game.checkAdAvailability() == 3 && !adsAllowed)) {
                    game.getPlatformBridge().changeScreen(new MainMenuScreen(game, navigator, adHelper), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                } else if (game.checkAdAvailability() == 3) {
                    game.getPlatformBridge().changeScreen(new OfflineAdScreen(game, navigator, adHelper, LearningGame.levelOne), new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adHelper));
                } else if (game.checkAdAvailability() == 1) {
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
        game.analyticsTracker.assetManager.finishLoading();
    }

    @Override
    public void dispose() {
        game.analyticsTracker.unloadLetterSounds();
        skin.dispose();
        game.analyticsTracker.unloadButtonAssets();
        stage.dispose();
    }

    @Override
    public void fromMainActivity(int code) {
        if (code == LearningGame.actionCodeSix && !game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            game.getAdActions().loadBannerAd();
        }
        if (code == LearningGame.actionCodeTwo) {
            backToMenu();
        }
        if (code == LearningGame.actionCodeFour || code == LearningGame.actionCodeTwentyOne) {
            game.getInterstitialAdHelper().dismiss(LearningGame.actionCodeFive);
        }
        if (code == LearningGame.actionCodeThree) {
            storeScreen.showStore(0);
        }
        if (code == LearningGame.actionCodeNineteen) {
            adsAllowed = false;
        }
        // An ad may show again 30 s after one closed.
        if (code == LearningGame.actionCodeTwenty && stage != null) {
            stage.addAction(Actions.sequence(Actions.delay(30f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    adsAllowed = true;
                }
            })));
        }
    }
}
