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
 * Learn open syllables: one word of game.getOpenSyllables() at a time ("Ba^ca"), split on '^' into
 * syllable keys that each say their syllable (the sukukata sound folder). The arrow keys step to the
 * previous and next word, wrapping round at either end.
 */
public class AlphabetLearningScreen extends BaseScreen {

    private final LearningGame game;
    private final ScreenNavigator navigator;
    private final AdController adHelper;
    private Stage stage;
    private GameSkin skin;
    private StoreScreen storeScreen;
    private Sound clickSound;
    private String[] words;
    private int wordIndex;
    // The shown word's syllables, whose sounds are loaded while it is shown.
    private String[] syllables;
    private Array<TextButton> syllableButtons;
    private Table syllableTable;
    private Label wordLabel;
    private TextButton previousButton, nextButton;
    private ImageButton backButton;
    private boolean backEnabled = true;
    private boolean adsAllowed = true;

    public AlphabetLearningScreen(LearningGame game, ScreenNavigator navigator, AdController adHelper) {
        this.game = game;
        this.adHelper = adHelper;
        this.navigator = navigator;
    }

    @Override
    public void create() {
        words = game.getOpenSyllables();
        game.analyticsTracker.loadButtonAssets();
        game.analyticsTracker.assetManager.finishLoading();
        stage = new Stage(new StageViewport(game.getScreenWidth(), game.getScreenHeight()));
        skin = new GameSkin(game);
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);

        wordLabel = new Label("", skin.getTonduLabel());
        wordLabel.setFontScale(2f);
        wordLabel.setAlignment(1);
        wordLabel.setBounds(0, stage.getHeight() * 0.7f, stage.getWidth(), stage.getHeight() * 0.2f);
        syllableTable = new Table();
        syllableButtons = new Array<TextButton>();

        previousButton = new TextButton("<", skin.pickLargeKeyboardLabel(false));
        previousButton.setBounds(40, stage.getHeight() / 2 - 45, 90, 90);
        previousButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clickSound.play();
                showWord(wordIndex - 1);
            }
        });
        nextButton = new TextButton(">", skin.pickLargeKeyboardLabel(false));
        nextButton.setBounds(stage.getWidth() - 130, stage.getHeight() / 2 - 45, 90, 90);
        nextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clickSound.play();
                showWord(wordIndex + 1);
            }
        });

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

        stage.addActor(wordLabel);
        stage.addActor(syllableTable);
        stage.addActor(previousButton);
        stage.addActor(nextButton);
        stage.addActor(backButton);
        stage.addActor(game.getInterstitialAdHelper());
        storeScreen = game.getPurchaseManager();
        stage.addActor(storeScreen);
        showWord(0);
        Gdx.input.setInputProcessor(stage);
        navigator.hideBannerAd();
    }

    /** Shows the word at index (wrapped into the list) as one key per syllable, with its sounds loaded. */
    private void showWord(int index) {
        game.analyticsTracker.unloadSyllableSounds(syllables);
        wordIndex = (index + words.length) % words.length;
        syllables = words[wordIndex].split("\\^");
        game.analyticsTracker.loadSyllableSounds(syllables);
        game.analyticsTracker.assetManager.finishLoading();
        wordLabel.setText(LearningGame.contentManager.stripAccents(words[wordIndex].replaceAll("\\^", "")));
        syllableTable.clearChildren();
        syllableButtons.clear();
        for (int i = 0; i < syllables.length; i++) {
            TextButton key = new TextButton(LearningGame.contentManager.stripAccents(syllables[i]), skin.pickLargeKeyboardLabel(false));
            key.setName(String.valueOf(i));
            key.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    saySyllable(Integer.parseInt(event.getListenerActor().getName()));
                }
            });
            syllableButtons.add(key);
            syllableTable.add(key).size(140, 90).pad(8);
        }
        syllableTable.pack();
        syllableTable.setPosition(stage.getWidth() / 2 - syllableTable.getWidth() / 2, stage.getHeight() / 2 - syllableTable.getHeight() / 2);
    }

    /** Plays the syllable's sound, named as the word games name it (AudioBookManager.romanizeSyllable). */
    private void saySyllable(int i) {
        game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/sukukata/"
                + LearningGame.contentManager.romanizeSyllable(syllables[i]).toLowerCase().trim() + game.getAudioExtension(), Sound.class).play();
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
        game.analyticsTracker.unloadSyllableSounds(syllables);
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
