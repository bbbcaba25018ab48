/*
 * Builds the zoo screen and runs it. create() loads the zoo atlas and waits for it to finish. It
 * then lays out the background, the name plank and the owned animals from the '#'-separated zoo
 * export, and wires the back button. render() steps and draws the stage, and dispose() frees the
 * stage and skin and unloads the atlas. The back button and the host's back code both leave
 * through backToMenu.
 */
package app.game;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.loading.InterstitialLoadingScreen;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import app.ui.ZooSkin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The zoo that the home menu's zoo button opens (loading code 11, the camera picture): the
 * player's zoo on its plank with its name, and the animals the saved data marks as owned ("1").
 * Tapping an animal makes it hop; the back button returns to the home menu.
 */
public class QuickPlayScreen extends BaseScreen {
    /**
     * The atlas is loaded in create() and unloaded in dispose() under this one path, so the two
     * calls stay paired.
     */
    static final String ZOO_PACK = "skin/zoo.pack";
    // Positions in SaveData.exportZoo(): the zoo name first, the owned-animal flags from 12 on.
    private static final int NAME_FIELD = 0, SWAN1_FIELD = 12, SWAN2_FIELD = 13, KITEFISH1_FIELD = 14,
            KITEFISH2_FIELD = 15, CRAB_FIELD = 16;

    private final LearningGame game;
    private final ScreenNavigator navigator;
    private final AdController ads;
    private Stage stage;
    private ZooSkin skin;
    private final Array<ImageButton> animals = new Array<>();
    /**
     * Set by the first backToMenu call; later back taps or host back codes are ignored, so only
     * one screen change is requested.
     */
    private boolean leaving = false;

    public QuickPlayScreen(LearningGame game, ScreenNavigator navigator, AdController ads) {
        this.game = game;
        this.navigator = navigator;
        this.ads = ads;
        // The banner is hidden as soon as the screen is constructed.
        navigator.hideBannerAd();
    }

    @Override
    public void create() {
        game.analyticsTracker.assetManager.load(ZOO_PACK, TextureAtlas.class);
        // finishLoading blocks until the pack is loaded, so the atlas is already in the asset
        // manager when ZooSkin is built on the next line.
        game.analyticsTracker.assetManager.finishLoading();
        skin = new ZooSkin(game);
        stage = new Stage(new StretchViewport(game.getScreenWidth(), game.getScreenHeight()));
        float width = stage.getWidth();
        float height = stage.getHeight();

        Image background = new Image(skin.getBg1());
        background.setSize(width, height);
        stage.addActor(background);

        // The export must hold at least 17 '#'-separated fields, because the crab flag is read
        // from index 16; fewer fields throw ArrayIndexOutOfBoundsException.
        String[] zoo = game.getRemoteConfig().exportZoo().split("#");
        Image plank = new Image(skin.getPlankZoo());
        plank.setPosition(width / 2 - plank.getWidth() / 2, height - plank.getHeight() - 10);
        stage.addActor(plank);
        TextButton name = new TextButton(zoo[NAME_FIELD], skin.getPlankStyle());
        name.setPosition(width / 2 - name.getWidth() / 2, plank.getY() + plank.getHeight() / 2 - name.getHeight() / 2);
        stage.addActor(name);

        addAnimal(zoo[SWAN1_FIELD], skin.getSwanStyle());
        addAnimal(zoo[SWAN2_FIELD], skin.getSwanIIStyle());
        addAnimal(zoo[KITEFISH1_FIELD], skin.getKitefishStyle());
        addAnimal(zoo[KITEFISH2_FIELD], skin.getKitefishIIStyle());
        addAnimal(zoo[CRAB_FIELD], skin.getCrabStyle());
        // The owned animals stand in one row across the lower half, evenly spaced.
        for (int i = 0; i < animals.size; i++) {
            ImageButton animal = animals.get(i);
            // Each animal's centre sits at width*(i+1)/(n+1). With three animals on an 800-wide
            // stage the centres fall at 200, 400 and 600, all at a quarter of the height.
            animal.setPosition(width * (i + 1) / (animals.size + 1) - animal.getWidth() / 2, height / 4);
            stage.addActor(animal);
        }

        final ImageButton backButton = new ImageButton(skin.getBackButtonStyle());
        backButton.setPosition(20, 20);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backToMenu();
            }
        });
        stage.addActor(backButton);
        Gdx.input.setInputProcessor(stage);
    }

    private void addAnimal(String owned, ImageButton.ImageButtonStyle style) {
        // Only the exact string "1" counts as owned; "0", an empty field or any other value leaves
        // the animal out, so the row holds zero to five animals.
        if (!owned.equals("1")) {
            return;
        }
        final ImageButton animal = new ImageButton(style);
        animal.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The hop rises 30 pixels and falls 30 over 0.3 seconds in all, so each tap leaves
                // the animal where it began.
                animal.addAction(Actions.sequence(Actions.moveBy(0, 30, 0.15f), Actions.moveBy(0, -30, 0.15f)));
            }
        });
        animals.add(animal);
    }

    private void backToMenu() {
        if (leaving) {
            return;
        }
        leaving = true;
        game.getPlatformBridge().changeScreen(new MenuScreen(game, navigator, ads, -1),
                new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, ads));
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
        // Passing true recentres the camera, so the stretched stage keeps filling the window after
        // a resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
        skin.dispose();
        game.analyticsTracker.assetManager.unload(ZOO_PACK);
    }

    @Override
    public void fromMainActivity(int code) {
        // The host's back code takes the same guarded path as the back button.
        if (code == LearningGame.actionBackToMenu) {
            backToMenu();
        }
    }
}
