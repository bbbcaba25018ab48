/*
 * Shows an interactive anatomy picture: a figure image carries polygon hit areas loaded from JSON,
 * and a tap finds the polygon under the finger, plays that part's narration sound and shows its
 * translated name in a draggable label. Five side buttons switch the figure between whole body,
 * head, hand, skeleton and organs. Each switch first reloads the per-part sounds through
 * setActiveParts, then showPart fades the image, swaps its drawable and rebuilds hitShapes. The
 * shared canInteract and exiting flags block button taps while a switch, the intro hint or an exit
 * is in progress. create must run before anything else, because it builds the stage, assets,
 * sounds and touch polygon the other methods use.
 */
package app.alphabet;

import app.chick.LockableTextButton;
import app.chick.ParticleEffectActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.TimeUtils;

import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.ads.OfflineAdScreen;
import app.loading.InterstitialLoadingScreen;
import app.ui.ExtraAssets;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import ui.Label2;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.utils.viewport.StretchViewport;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import app.screens.BaseScreen;

public class AnatomyScreen extends BaseScreen {


    /**
     * Static, so it is shared by every BodyPart built on any screen; the BodyPart constructor
     * compares each new name with it and then replaces it.
     */
    public static String lastKey = "s";
    private ImageButton backButtonTooltip;
    /**
     * A one-unit square that the stage listener moves to each touch-up point and tests against
     * hitShapes.
     */
    private Polygon touchPoint;
    private ShapeRenderer shapeRenderer;
    private Image bodyImage;
    private ImageButton bodyButton;
    private ImageButton headButton;
    private ImageButton skeletonButton;
    private LockableTextButton titleLabel;
    private BitmapFont labelBackground;
    private ImageButton cursor;
    private ParticleEffect bubbleEffect;
    private ParticleEffectActor bubbleEmitter;
    private ImageButton handButton;
    private ImageButton organsButton;
    private Image heartImage;
    private BitmapFont premiumBackground;
    private Label2 premiumLabel;
    private Sound lockedSound;
    float labelX;
    float labelY;
    /**
     * Hit polygons for the figure now shown, already in stage coordinates; showPart clears and
     * refills it, so it is empty during a figure fade.
     */
    Array<BodyPart> hitShapes;
    private Stage stage;
    private ImageButton backButton;
    /**
     * Part names whose narration sounds setActiveParts loaded; unloadParts walks this array to
     * release them.
     */
    String[] activeParts;
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;
    private ExtraAssets assets;
    private Sound clickSound;
    private Sound chimeSound;
    private Sound heartbeatSound;
    private Image background;
    private Image overlay;
    private float screenWidth;
    private float screenHeight;
    private String trackPrefix;
    private float fadeDuration = 0.2f;
    private long startTime = 0;
    private boolean timedOut = false;
    /**
     * Defaults to 14 seconds in nanoseconds; create replaces it with a value chosen from the
     * app-opened count.
     */
    private long timeoutNanos = (long) (14 * 1000000000L);
    /**
     * Cleared when a figure switch, an exit or the intro hint starts, and set again when it ends;
     * the side buttons and back button ignore taps while it is false.
     */
    private boolean canInteract = true;
    private boolean isPremium = false;
    private float screenRatio = 1.71f;
    private int accessLevel = 0;
    /**
     * Set by the back button and by dispose; listeners and the tooltip hide animation return early
     * once it is true.
     */
    private boolean exiting = false;
    /**
     * True while the intro hint is moving the cursor; touching the cursor cancels the hint and
     * restores canInteract.
     */
    private boolean introHintRunning = false;

    /**
     * Horizontal centre of the title label, recorded before its text changes so showLabel can keep
     * the label centred there.
     */
    public float labelCenterX = 0;

    /**
     * Every caller has already loaded the sounds for the new figure; this method only handles the
     * picture and its hit polygons.
     */
    private void showPart(String part) {
        currentPart = part;
        // Clearing first means that, during the fade below, a tap finds no polygon instead of
        // hitting shapes of the old figure.
        if (hitShapes != null)
            hitShapes.clear();
        // Stops the heart pulse and heartbeat loop that showLabel may have started for the organs
        // figure.
        if (heartImage != null) {
            heartImage.clearActions();
        }
        if (heartImage != null) heartImage.setScale(0);
        if (heartbeatSound != null) {
            heartbeatSound.stop();
        }

        // On the first call (from create) the image is built and its polygons loaded at once, with
        // no fade, because create adds bodyImage to the stage and showIntroHint reads the abdomen
        // bounds right after.
        if (bodyImage == null) {
            bodyImage = new Image(assets.getSkin().getRegion(part));
            // Centred on the stage; with a 1280-wide stage and a 400-wide image the x position is
            // 640 - 200 = 440.
            bodyImage.setPosition(stage.getWidth() / 2 - bodyImage.getWidth() / 2, stage.getHeight() / 2 - bodyImage.getHeight() / 2);
            hitShapes = new Array<>();
            loadBodyParts("json/" + part + ".json", hitShapes);


        } else {
            // Later calls fade out for 0.2s, swap the picture while it is invisible, then fade in
            // for 0.2s.
            bodyImage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    bodyImage.setDrawable(assets.getSkin().getDrawable(part));
                    // pack resizes the image to the new region's size, which the centring below
                    // and the polygon scaling in loadBodyParts both depend on.
                    bodyImage.pack();
                    canInteract = true;
                    System.out.println("tt0: " + part);
                    System.out.println("boy: " + bodyImage.getHeight());


                    // These three figures are drawn with their bottom edge on the stage bottom;
                    // the other figures are centred vertically.
                    if (part.equalsIgnoreCase("head") || part.equalsIgnoreCase("hand") || part.equalsIgnoreCase("organs")) {
                        bodyImage.setPosition(stage.getWidth() / 2 - bodyImage.getWidth() / 2, 0);
                    } else {

                        bodyImage.setPosition(stage.getWidth() / 2 - bodyImage.getWidth() / 2, stage.getHeight() / 2 - bodyImage.getHeight() / 2);
                    }
                    // Polygons must be loaded after pack and setPosition, since loadBodyParts
                    // scales them by the image width and offsets them by the image position.
                    hitShapes = new Array<>();
                    loadBodyParts("json/" + part + ".json", hitShapes);
                }
            }), Actions.fadeIn(0.2f)));
        }


    }

    /**
     * Fades the whole stage out over 0.5s and then picks a route from checkAdAvailability: code 0
     * goes straight to the main menu, 3 goes to the offline ad screen, and 1 shows an interstitial
     * whose callback then opens the main menu.
     */
    private void backToMenu() {
        navigator.clearInterstitialShowing();
        // The heartbeat is a looping sound, so it is stopped here before the screen changes.
        if (heartbeatSound != null) heartbeatSound.stop();
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (app.checkAdAvailability() == 0) {
                            app.getPlatformBridge().changeScreen(new MainMenuScreen(app, navigator, adController),
                                    new InterstitialLoadingScreen(app, "Loading..", -1, true, navigator, adController));
                            return;
                        } else if (app.checkAdAvailability() == 3) {
                            app.getPlatformBridge().changeScreen(new OfflineAdScreen(app, navigator, adController, LearningGame.levelOne),
                                    new InterstitialLoadingScreen(app, "Loading..", -1, true, navigator, adController));
                        } else if (app.checkAdAvailability() == 1) {
                            navigator.showInterstitialAd(new Runnable() {
                                @Override
                                public void run() {
                                    app.getPlatformBridge().changeScreen(new MainMenuScreen(app, navigator, adController),
                                            new InterstitialLoadingScreen(app, "Loading..", -1, true, navigator, adController));
                                }
                            });
                        }
                    }
                })));


    }

    /**
     * Bounces the tooltip up 4 units, then drops it by the back button's height plus 4 while
     * shrinking it to 0.7 and finally snapping its scale to 0.
     */
    private void hideBackButtonToolTips() {
        // Skipped once exiting is set so the tooltip does not animate while the screen is leaving.
        if (exiting) return;
        backButtonTooltip.addAction(Actions.parallel(Actions.sequence(Actions.moveBy(0, 4, 0.1f, Interpolation.pow2), Actions.delay(0.3f), Actions.moveBy(0, -backButton.getHeight() - 4, 0.3f, Interpolation.swing)),
                Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.swing), Actions.scaleTo(0, 0))));
    }

    /**
     * Shown only for the first three app openings; the count comes from a remote config string, so
     * a non-numeric value makes Integer.parseInt throw.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(app.remoteConfig.getAppOpened()) > 3) return;
        // After 1.5s the tooltip rises by the back button's height plus 1 over 0.5s and settles 5
        // units back; in parallel it grows from 0.7 to full size, and 14s after that (16s from the
        // start) hideBackButtonToolTips runs.
        backButtonTooltip.addAction(Actions.parallel(
                Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, backButton.getHeight() + 1, 0.5f, Interpolation.pow2), Actions.delay(0.25f), Actions.moveBy(0, -5, 0.25f, Interpolation.swing)),
                Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2), Actions.delay(14.0f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        }))));
    }


    /**
     * Intersector.overlapPolygons is the libGDX test for convex polygons, so hit polygons from the
     * JSON are expected to be convex.
     */
    public boolean overlaps(Polygon a, Polygon b) {
        return Intersector.overlapPolygons(a, b);
    }


    /**
     * Returns the name of the first polygon in array order that overlaps, so where polygons
     * overlap the one loaded earlier wins; returns null when nothing overlaps, including while
     * hitShapes is empty during a fade.
     */
    public String findPartAt(Polygon heroPolygon, Array<BodyPart> parts) {
        for (BodyPart part : parts) {
            if (overlaps(heroPolygon, part.polygon)) {
                return part.name;
            }
        }
        return null;
    }

    private Label tracker;

    String currentPart = "head";
    /**
     * Each of these lists names the narration sounds a figure loads through setActiveParts; a
     * tapped polygon whose name is not in the current list has no loaded sound, so the stage
     * listener ignores it.
     */
    String regionNames[] = new String[]{"head", "hand", "ear", "eyebrow", "leg", "knee", "abdomen", "neck", "chest"};
    String headParts[] = new String[]{"hand", "eye", "ear", "nose", "eyebrow", "hair", "mouth", "chin", "cheek", "forehead"};
    String skeletonBones[] = new String[]{"skull", "ribcage", "pelvis", "humerus", "radius", "ulna", "femur", "tibia", "fibula", "clavicle", "scapula", "spine", "sternum"};
    String handFingers[] = new String[]{"thumb", "indexfinger", "middlefinger", "ringfinger", "pinky", "palm"};
    String organNames[] = new String[]{"heartbeat", "heart", "intestine", "colon", "stomach", "liver", "lungs"};

    /**
     * Case-insensitive lookup that returns the bounding box of the first polygon with that name,
     * in stage coordinates, or null when the current figure has none.
     */
    public Rectangle getBounds(String name) {
        for (BodyPart part : hitShapes) {
            if (part.name.equalsIgnoreCase(name)) {
                return part.polygon.getBoundingRectangle();
            }
        }
        return null;
    }

    private LearningGame app;

    private AdController adController;
    private ScreenNavigator navigator;

    public AnatomyScreen(LearningGame app, ScreenNavigator navigator, AdController adController) {
        this.app = app;
        this.adController = adController;
        this.navigator = navigator;
        // The banner is hidden as soon as the screen is built, before create runs.
        navigator.hideBannerAd();
    }

    /**
     * Swaps the loaded narration set: the previous set is unloaded first, so a name in both lists
     * (such as ear in regionNames and headParts) is unloaded and then queued again.
     */
    public void setActiveParts(String parts[]) {
        if (activeParts != null) {
            unloadParts();
        }
        for (int i = 0; i < parts.length; i++) {
            // A sound path is the sound folder, /anatomy/, the part name and the audio extension;
            // only paths not already loaded are queued.
            if (!app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/anatomy/" + parts[i] + app.getAudioExtension(), Sound.class)) {

                app.analyticsTracker.assetManager.load(app.getSoundFolder() + "/anatomy/" + parts[i] + app.getAudioExtension(), Sound.class);
            }
        }
        // finishLoading blocks until every queued sound is ready, so showLabel can fetch them
        // right after this returns.
        app.analyticsTracker.assetManager.finishLoading();
        activeParts = parts;
    }

    /**
     * A 1x1 square at the origin; moving it with setPosition gives a small area at the touch point
     * that can be tested with overlapPolygons.
     */
    public void initTouchPoint() {
        touchPoint = new Polygon(new float[]{
                0,
                0,
                1,
                0,
                1,
                1,
                0,
                1,
        });
    }

    /**
     * Expects a JSON object with a rigidBodies array; each body has a name and a polygons array,
     * and each polygon is a list of points with x and y, added as one BodyPart per polygon.
     */
    public void loadBodyParts(String filename, Array<BodyPart> targetArray) {
        JsonValue json = new JsonReader().parse(Gdx.files.internal(filename));

        for (JsonValue body : json.get("rigidBodies")) {
            String name = body.getString("name");

            for (JsonValue poly : body.get("polygons")) {
                // Each point fills two slots, x then y, so the flat array is twice the point
                // count.
                float[] flatVertices = new float[poly.size * 2];
                int i = 0;
                for (JsonValue vec : poly) {
                    flatVertices[i++] = vec.getFloat("x"); // [x, y]
                    flatVertices[i++] = vec.getFloat("y");
                }
                Polygon p = new Polygon(flatVertices);
                // Polygon.scale adds the image width to the starting scale of 1, so on a 400-wide
                // image a JSON coordinate of 0.5 ends up 0.5 x 401 = 200.5 units from the image
                // corner; y is scaled by the width too, not by the height.
                p.scale(bodyImage.getWidth());
                // Offsetting by the image position puts the polygon in stage coordinates, the same
                // space the stage listener's touch points use.
                p.setPosition(p.getX() + bodyImage.getX(), p.getY() + bodyImage.getY());
                targetArray.add(new BodyPart(name, p));
            }
        }
    }

    @Override
    public void create() {
        shapeRenderer = new ShapeRenderer();

        // The reporting time limit depends on how many times the app has been opened, parsed from
        // a remote config string.
        timeoutNanos = LearningGame.contentManager.timeLimitFor(Integer.parseInt(app.remoteConfig.getAppOpened()));
        accessLevel = Integer.parseInt(app.remoteConfig.getUiLanguage());
        screenRatio = app.getScreenRatio();
        startTime = TimeUtils.nanoTime();
        app.analyticsTracker.startSession();
        app.analyticsTracker.startTracking();

        // Any value other than 0 turns this on, which adds the console label to the stage and
        // refreshes its text on every update.
        if (app.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            isPremium = false;
        } else {
            isPremium = true;
        }
        accessLevel = Integer.parseInt(app.remoteConfig.getUiLanguage());
        app.analyticsTracker.assetManager.finishLoading();
        // Assets must exist before the stage content is built, because showPart and every button
        // style read drawables from this skin.
        assets = new ExtraAssets(app);
        stage = new Stage(new StretchViewport(app.getScreenWidth(), app.getScreenHeight()));
        // Loads the whole-body sounds before the first showPart, so the intro hint can play the
        // abdomen sound.
        setActiveParts(regionNames);
        app.analyticsTracker.assetManager.finishLoading();
        bubbleEffect = new ParticleEffect();
        bubbleEffect.load(Gdx.files.internal("bubbleonanatomy.pe"), Gdx.files.internal(""));
        bubbleEmitter = new ParticleEffectActor(bubbleEffect, (int) (screenWidth / 2), 0);
        bubbleEmitter.setOrigin(1);

        bubbleEmitter.resize(0, 300);

        // This first call takes the no-fade branch of showPart, building bodyImage and hitShapes
        // at once.
        showPart("anatomy");
        initTouchPoint();
        // Both sizes come from the stretch viewport's fixed world size, and all later layout is
        // measured against them.
        screenWidth = stage.getWidth();
        screenHeight = stage.getHeight();


        startTime = TimeUtils.nanoTime();


        background = new Image(assets.getSea());
        background.setSize(screenWidth, background.getHeight());
        background.setPosition(0, 0);

        overlay = new Image(assets.getWhiteBox());
        overlay.setSize(screenWidth, screenHeight);
        overlay.setColor(Color.valueOf("75d0ef"));

        heartImage = new Image(assets.getSkin().getRegion("heart"));
        heartImage.setTouchable(Touchable.disabled);
        heartImage.setScale(0);
        clickSound = app.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);
        lockedSound = app.analyticsTracker.assetManager.get(Assets.LOCKED_SOUND, Sound.class);
        chimeSound = app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/chime" + app.getAudioExtension()
                , Sound.class);

        backButton = new ImageButton(assets.getBackButtonStyle());
        backButton.setOrigin(1);
        backButton.setTransform(true);
        backButton.addListener(new ClickListener() {

            // Guards on disabled and canInteract, then locks interaction and sets exiting, so any
            // later tap anywhere on the screen is ignored for the rest of its life.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (backButton.isDisabled()) return super.touchDown(event, x, y, pointer, button);
                if (!canInteract) return super.touchDown(event, x, y, pointer, button);
                canInteract = false;
                if (clickSound != null) clickSound.play();
                exiting = true;

                // The press shrinks the button to 0.85 and springs it back over 0.7s; backToMenu
                // runs only after that animation ends.
                backButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.elasticOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                backToMenu();
                            }
                        })));

                return super.touchDown(event, x, y, pointer, button);
            }


        });

        backButton.setPosition(20, 20);
        backButton.setDisabled(false);
        // Uses the back button's style and is centred on it, starting at scale 0, so the show
        // animation appears to grow it out from under the button.
        backButtonTooltip = new ImageButton(assets.getBackButtonStyle());
        backButtonTooltip.setPosition(backButton.getX() + backButton.getWidth() / 2 - backButtonTooltip.getWidth() / 2, backButton.getY() + backButton.getHeight() / 2 - backButtonTooltip.getHeight() / 2);
        backButtonTooltip.setScale(0);
        backButtonTooltip.setTransform(true);
        backButtonTooltip.setOrigin(1);

        // Visibility depends on the UI language value being 0.
        if (app.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backButtonTooltip.setVisible(true);

        } else {
            backButtonTooltip.setVisible(false);
        }
        backButtonTooltip.setDisabled(true);
        ImageButton.ButtonStyle bodyStyle = new ImageButton.ButtonStyle();


        bodyStyle.imageUp = assets.getSkin().getDrawable("buttonBody");
        bodyStyle.imageDown = assets.getSkin().getDrawable("buttonBody");
        bodyButton = new ImageButton(bodyStyle);
        bodyButton.setOrigin(1);
        bodyButton.setTransform(true);
        bodyButton.addListener(new ClickListener() {

            // The whole-body figure needs no premium check; the tap is ignored while a transition
            // runs, after exit, or when that figure is already shown.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!canInteract) return;
                if (exiting) return;
                if (currentPart.equalsIgnoreCase("anatomy")) return;

                canInteract = false;
                if (clickSound != null) clickSound.play();
                // Sounds are swapped at tap time, 0.7s before showPart changes the picture; during
                // that time the old polygons are still hit-tested, but their sounds are gone, so
                // those taps only print a message.
                setActiveParts(regionNames);
                bodyButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.elasticOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Hides the previous part's name before the figure changes, since
                                // it would not match the new picture.
                                titleLabel.addAction(Actions.fadeOut(0.2f));
                                showPart("anatomy");
                            }
                        })));
                super.touchUp(event, x, y, pointer, button);
            }


        });
        // Places the button at the top right, 20 units from the edges plus the safe inset, then
        // moves x to screenWidth so it starts off screen and the slide-in actions bring it in.
        bodyButton.setPosition(screenWidth - bodyButton.getWidth() - 20 - app.getSafeInsetMax(), screenHeight - bodyButton.getHeight() - 20);
        bodyButton.setX(screenWidth);
// headstyle

        ImageButton.ButtonStyle headStyle = new ImageButton.ButtonStyle();


        headStyle.imageUp = assets.getSkin().getDrawable("buttonHead");
        headStyle.imageDown = assets.getSkin().getDrawable("buttonHead");
        headButton = new ImageButton(headStyle);
        headButton.setOrigin(1);
        headButton.setTransform(true);
        headButton.addListener(new ClickListener() {

            // Same flow as the body button, with a premium gate; the next button is stacked below
            // this one with a 20-unit gap.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!canInteract) return;
                if (exiting) return;
                if (currentPart.equalsIgnoreCase("head")) return;


                // A figure is open when premium is owned on this platform or the platform code is
                // 0. Otherwise a tap gives the locked sound and the Premium tooltip.
                if (adController.getPurchaseManager().isPremium(app.getPlatformCode()) || app.getPlatformCode() == 0) {

                    canInteract = false;
                    if (clickSound != null) clickSound.play();
                    setActiveParts(headParts);
                    headButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.elasticOut),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    titleLabel.addAction(Actions.fadeOut(0.2f));
                                    showPart("head");
                                }
                            })));
                    super.touchUp(event, x, y, pointer, button);
                } else {
                    // locked: show the premium tooltip
                    if (lockedSound != null) lockedSound.play();
                    showLockedTooltip();

                }
            }


        });
        // Keeps the body button's off-screen x and stacks this one below it: y is the body
        // button's y minus this height minus 20.
        headButton.setPosition(bodyButton.getX(), bodyButton.getY() - headButton.getHeight() - 20);
        headButton.setX(screenWidth);

        ImageButton.ButtonStyle handStyle = new ImageButton.ButtonStyle();


        handStyle.imageUp = assets.getSkin().getDrawable("buttonHand");
        handStyle.imageDown = assets.getSkin().getDrawable("buttonHand");
        handButton = new ImageButton(handStyle);
        handButton.setOrigin(1);
        handButton.setTransform(true);
        handButton.addListener(new ClickListener() {

            // Same gated flow as the head button, loading the finger and palm sounds before
            // showing the hand figure.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!canInteract) return;
                if (exiting) return;
                if (currentPart.equalsIgnoreCase("hand")) return;

                if (adController.getPurchaseManager().isPremium(app.getPlatformCode()) || app.getPlatformCode() == 0) {

                    canInteract = false;
                    if (clickSound != null) clickSound.play();
                    setActiveParts(handFingers);
                    handButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.elasticOut),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    titleLabel.addAction(Actions.fadeOut(0.2f));
                                    showPart("hand");
                                }
                            })));
                    super.touchUp(event, x, y, pointer, button);
                } else {
                    // locked: show the premium tooltip
                    if (lockedSound != null) lockedSound.play();
                    showLockedTooltip();

                }
            }


        });
        handButton.setPosition(bodyButton.getX(), headButton.getY() - handButton.getHeight() - 20);
        handButton.setX(screenWidth);
// skeleton

        ImageButton.ButtonStyle skeletonStyle = new ImageButton.ButtonStyle();


        skeletonStyle.imageUp = assets.getSkin().getDrawable("buttonSkeleton");
        skeletonStyle.imageDown = assets.getSkin().getDrawable("buttonSkeleton");
        skeletonButton = new ImageButton(skeletonStyle);
        skeletonButton.setOrigin(1);
        skeletonButton.setTransform(true);
        skeletonButton.addListener(new ClickListener() {

            // Same gated flow, loading the bone sounds before showing the skeleton figure.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!canInteract) return;
                if (exiting) return;
                if (currentPart.equalsIgnoreCase("skeleton")) return;

                if (adController.getPurchaseManager().isPremium(app.getPlatformCode()) || app.getPlatformCode() == 0) {

                    canInteract = false;
                    if (clickSound != null) clickSound.play();
                    setActiveParts(skeletonBones);
                    skeletonButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.elasticOut),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    titleLabel.addAction(Actions.fadeOut(0.2f));
                                    showPart("skeleton");
                                }
                            })));
                    super.touchUp(event, x, y, pointer, button);

                } else {
                    // locked: show the premium tooltip
                    if (lockedSound != null) lockedSound.play();
                    showLockedTooltip();

                }
            }


        });
        skeletonButton.setPosition(bodyButton.getX(), handButton.getY() - headButton.getHeight() - 20);
        skeletonButton.setX(screenWidth);

        ImageButton.ButtonStyle organsStyle = new ImageButton.ButtonStyle();


        organsStyle.imageUp = assets.getSkin().getDrawable("buttonOrgans");
        organsStyle.imageDown = assets.getSkin().getDrawable("buttonOrgans");
        organsButton = new ImageButton(organsStyle);
        organsButton.setOrigin(1);
        organsButton.setTransform(true);
        organsButton.addListener(new ClickListener() {

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!canInteract) return;
                if (exiting) return;
                // Unlike the other gated buttons, the lock check runs before the already-shown
                // check, so a locked tap here always gives the locked sound and tooltip.
                if (!adController.getPurchaseManager().isPremium(app.getPlatformCode()) && app.getPlatformCode() != 0) {
                    // locked: show the premium tooltip
                    if (lockedSound != null) lockedSound.play();
                    showLockedTooltip();
                    return;
                }
                if (currentPart.equalsIgnoreCase("organs")) return;

                canInteract = false;
                if (clickSound != null) clickSound.play();
                // organNames includes heartbeat, which is what lets showLabel start the heart
                // pulse for this figure.
                setActiveParts(organNames);
                organsButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.elasticOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                titleLabel.addAction(Actions.fadeOut(0.2f));
                                showPart("organs");
                            }
                        })));
                super.touchUp(event, x, y, pointer, button);

            }


        });
        organsButton.setPosition(bodyButton.getX(), skeletonButton.getY() - organsButton.getHeight() - 20);
        organsButton.setX(screenWidth);

        // Slide-in starts are staggered by 0.1s, from 1.4s to 1.8s, so the buttons arrive one
        // after another during the stage fade-in, ending 30 units plus the safe inset from the
        // right edge.
        bodyButton.addAction(Actions.sequence(Actions.delay(1.4f), Actions.moveTo(screenWidth - bodyButton.getWidth() - 30 - app.getSafeInsetMax(), bodyButton.getY(), 0.25f, Interpolation.pow2Out)));
        headButton.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(screenWidth - headButton.getWidth() - 30 - app.getSafeInsetMax(), headButton.getY(), 0.25f, Interpolation.pow2Out)));
        handButton.addAction(Actions.sequence(Actions.delay(1.6f), Actions.moveTo(screenWidth - handButton.getWidth() - 30 - app.getSafeInsetMax(), handButton.getY(), 0.25f, Interpolation.pow2Out)));
        skeletonButton.addAction(Actions.sequence(Actions.delay(1.7f), Actions.moveTo(screenWidth - skeletonButton.getWidth() - 30 - app.getSafeInsetMax(), skeletonButton.getY(), 0.25f, Interpolation.pow2Out)));
        organsButton.addAction(Actions.sequence(Actions.delay(1.8f), Actions.moveTo(screenWidth - organsButton.getWidth() - 30 - app.getSafeInsetMax(), organsButton.getY(), 0.25f, Interpolation.pow2Out)));
// cursor

        ImageButton.ButtonStyle cursorStyle = new ImageButton.ButtonStyle();
        cursorStyle.imageUp = app.getSkin().getDrawable("cursorAnatomy");
        cursor = new ImageButton(cursorStyle);
        cursor.setOrigin(1);
        cursor.setTransform(true);
        cursor.getImage().setColor(Color.BLACK);
        cursor.getImage().addAction(Actions.alpha(0.9f));
        // The cursor sits above the figure, but its touches still bubble up to the stage listener,
        // so tapping through the cursor still moves it and hit-tests the polygons.
        cursor.addListener(new ClickListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touching the cursor stops the intro hint's move, and introHintRunning makes sure
                // interaction is restored only when the hint is the thing that locked it.
                cursor.clearActions();
                if (introHintRunning) {
                    introHintRunning = false;
                    canInteract = true;
                }
                cursor.setScale(0.7f);

                return super.touchDown(event, x, y, pointer, button);

            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (exiting) return;
                cursor.clearActions();
                cursor.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.elasticOut)));
            }


        });
        // Outlined font generated for the title label; dispose releases it.
        labelBackground = LearningGame.contentManager.generateFontWithOutline(30, AudioBookManager.fontMilky, 2.0f, Color.WHITE);
        Label2.LabelStyle labelStyle = new Label2.LabelStyle();
        labelStyle.font = labelBackground;
        labelStyle.background = app.getSkin().getDrawable("rounded15");
        titleLabel = new LockableTextButton("Kepala", labelStyle);
        titleLabel.setColor(Color.valueOf("543e41"));
        titleLabel.getLabelCell().padLeft(20).padRight(20);
        titleLabel.getLabelCell().padTop(-4).padBottom(-4);
        titleLabel.setOrigin(1);
        titleLabel.setPosition(screenWidth / 2 - titleLabel.getWidth() / 2, 20);
        // The label starts fully transparent and becomes visible only when showLabel fades it in.
        titleLabel.addAction(Actions.fadeOut(0));
        titleLabel.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                return super.touchDown(event, x, y, pointer, button);

            }

            // Centres the label under the finger: x is the label's position plus the local touch x
            // minus half its width, clamped to at least 100 from each side; with a 1280-wide stage
            // and a 200-wide label x stays between 100 and 980.
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                labelX = titleLabel.getX() + x - titleLabel.getWidth() / 2;
                labelY = titleLabel.getY() + y - titleLabel.getHeight() / 2;
                // The two y clamps together fix y at 20, so dragging only moves the label
                // sideways.
                if (labelX < 100) labelX = 100;
                if (labelY < 20) labelY = 20;
                if (labelX > stage.getWidth() - titleLabel.getWidth() - 100) {
                    labelX = stage.getWidth() - titleLabel.getWidth() - 100;

                }
                if (labelY > 20) {
                    labelY = 20;
                }

                titleLabel.setPosition(labelX, labelY);
            }

        });

        premiumBackground = LearningGame.contentManager.generateFont(14, AudioBookManager.fontMilky);

        Label2.LabelStyle premiumStyle = new Label2.LabelStyle();
        premiumStyle.font = premiumBackground;
        premiumStyle.background = app.getSkin().getDrawable("rounded15");
        premiumLabel = new Label2("Premium Only", premiumStyle);
        premiumLabel.setColor(Color.CYAN);
        // Starts just below the bottom edge (y equals minus its height) so showLockedTooltip can
        // slide it up into view.
        premiumLabel.setPosition(screenWidth / 2 - premiumLabel.getWidth() / 2, -premiumLabel.getHeight());

        premiumLabel.getLabelCell().pad(-15);

        // keyDown returns false whether or not the back button is disabled, so this adapter
        // consumes no key.
        keyListener = new InputAdapter() {


            @Override
            public boolean keyDown(int keycode) {
                if (backButton.isDisabled()) return false;

                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();

        // Actors are drawn in the order they are added, from back to front, and take touches from
        // front to back; the back button comes after its tooltip so it stays on top and receives
        // touches first.
        stage.addActor(overlay);
        stage.addActor(bubbleEmitter);
        stage.addActor(background);
        stage.addActor(bodyImage);
        stage.addActor(heartImage);
        stage.addActor(bodyButton);
        stage.addActor(headButton);
        stage.addActor(skeletonButton);
        stage.addActor(handButton);
        stage.addActor(organsButton);
        stage.addActor(titleLabel);
        stage.addActor(cursor);
        stage.addActor(backButtonTooltip);
        stage.addActor(backButton);

        stage.addActor(premiumLabel);

        tracker = app.getConsole();

        if (isPremium) {
            stage.addActor(tracker);
        }


        // The stage comes first in the multiplexer so touches reach actors before the key adapter.
        Gdx.input.setInputProcessor(null);


        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);

        Gdx.input.setInputProcessor(inputMultiplexer);
        // 4 is the Android back key
        Gdx.input.setCatchKey(4, true);
        // Built once here; update appends a fresh memory report to it on every update.
        trackPrefix = app.buildMediaReport();

        stage.addListener(new ClickListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Centres the cursor on the touch point; stage listener coordinates are already in
                // stage space.
                cursor.setPosition(x * 1 - cursor.getWidth() / 2, y * 1 - cursor.getHeight() / 2);
                return super.touchDown(event, x, y, pointer, button);

            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                cursor.setPosition(x * 1 - cursor.getWidth() / 2, y * 1 - cursor.getHeight() / 2);
            }

            // Hit tests at touch-up with the touch square and, on a hit, stops any heart pulse
            // before showing the new part; canInteract is not checked here, so parts can be tapped
            // while a button animates.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (exiting) return;

                touchPoint.setPosition(x * 1, y * 1);
                String part = findPartAt(touchPoint, hitShapes);
                if (part != null) {

                    if (heartbeatSound != null) heartbeatSound.stop();
                    heartImage.clearActions();
                    heartImage.setScale(0);
                    // Maps polygon names onto sound names: a tap on a polygon named foot is shown
                    // as leg, and one named arm is shown as hand.
                    if (part.equalsIgnoreCase("foot")) part = "leg";
                    if (part.equalsIgnoreCase("arm")) part = "hand";
                    // Only names whose sound is loaded are shown, since showLabel fetches the
                    // sound with AssetManager.get.
                    if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/anatomy/" + part + app.getAudioExtension()))
                        showLabel(part);
                    else {
                        System.out.println("sound not loaded: " + part);
                    }
                }
            }


        });

        // The stage starts transparent, waits 1s, fades in over 1.8s, and logs the screen event 8s
        // later, 10.8s after create, provided the stage is still being acted on.
        stage.addAction(Actions.sequence(Actions.fadeOut(0),
                Actions.delay(1.0f),
                Actions.fadeIn(1.8f, Interpolation.fade),
                Actions.delay(8.0f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        navigator.logEvent("LearningAnatomy");
                    }
                })));

        // Both animations need the back button, cursor and hit polygons built above, so they start
        // last.
        showBackButtonToolTips();
        showIntroHint();
    }

    /**
     * Does nothing when the current figure has no abdomen polygon, leaving canInteract unchanged.
     */
    public void showIntroHint() {

        Rectangle bounds = getBounds("abdomen");
        if (bounds != null) {
            canInteract = false;
            introHintRunning = true;
            // After 1s the cursor glides over 1.5s to the centre of the abdomen's bounding box;
            // buttons stay locked for those 2.5s unless the cursor is touched.
            cursor.addAction(Actions.sequence(Actions.delay(1.0f), Actions.moveTo(bounds.x + bounds.width / 2 - cursor.getWidth() / 2, bounds.y + bounds.getHeight() / 2 - cursor.getHeight() / 2, 1.5f, Interpolation.pow2Out),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            introHintRunning = false;
                            canInteract = true;
                            // Plays the abdomen sound, which create loaded through regionNames.
                            showLabel("abdomen");
                            System.out.println("sdsdsds");
                        }
                    })));
        }

    }

    @Override
    public void dispose() {
        // Set first so that any animation callbacks still pending skip their work.
        exiting = true;

        labelBackground.dispose();
        premiumBackground.dispose();
        bubbleEffect.dispose();
        assets.dispose();
        app.analyticsTracker.endSession();
        app.analyticsTracker.flush();
        // Releases the current figure's narration sounds; this needs activeParts, which create set
        // through setActiveParts.
        unloadParts();
        stage.dispose();
    }

    /**
     * Callers check that the sound is loaded first, because AssetManager.get throws for an asset
     * that is not loaded.
     */
    public void showLabel(String section) {
        titleLabel.clearActions();
        Sound s = app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/anatomy/" + section + app.getAudioExtension(), Sound.class);
        s.play();
        if (section.equalsIgnoreCase("heart")) {

            // The heartbeat sound is loaded only with organNames, so the pulse and loop start only
            // while the organs set is active.
            if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/anatomy/" + "heartbeat" + app.getAudioExtension(), Sound.class)) {
                // The pivot is offset from the image centre so the pulse scales around a fixed
                // point on the drawing; the overlay is aligned to the body image corner.
                heartImage.setOrigin(heartImage.getWidth() / 2 + 50, 350);
                heartImage.setScale(1);
                heartImage.setPosition(bodyImage.getX(), bodyImage.getY());
                // Grows to 1.05 for 0.2s and returns to 1.0 for 0.65s, so one beat every 0.85s,
                // about 70 per minute, repeating until clearActions.
                heartImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.05f, 1.05f), Actions.delay(0.2f),
                        Actions.scaleTo(1.0f, 1.0f), Actions.delay(0.65f))));
                // Kept in heartbeatSound so later taps, showPart and backToMenu can stop the loop,
                // which plays at volume 0.8.
                heartbeatSound = app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/anatomy/" + "heartbeat" + app.getAudioExtension(), Sound.class);
                heartbeatSound.loop(0.8f);
            }
        } else {
            if (heartbeatSound != null) heartbeatSound.stop();
            System.out.println("if(heartbeat != null) heartbeat.stop();");
        }
        titleLabel.setOrigin(1);
        // Keeps the label centred while its width changes: at x 540 and width 200 the centre is
        // 640, and if the new text packs to width 260 the label moves to x 510.
        labelCenterX = titleLabel.getX() + titleLabel.getWidth() / 2;
        titleLabel.setText(app.getAudioHelper().translate(section, 1));
        titleLabel.pack();
        titleLabel.addAction(Actions.fadeIn(0));
        titleLabel.setX(labelCenterX - titleLabel.getWidth() / 2);


    }

    /**
     * Unloads only the sounds that are still loaded; finishLoading then runs whatever the asset
     * manager still has queued before returning.
     */
    public void unloadParts() {
        for (int i = 0; i < activeParts.length; i++) {
            if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/anatomy/" + activeParts[i] + app.getAudioExtension(), Sound.class)) {
                app.analyticsTracker.assetManager.unload(app.getSoundFolder() + "/anatomy/" + activeParts[i] + app.getAudioExtension());

            }
        }
        app.analyticsTracker.assetManager.finishLoading();
    }

    @Override
    public void fromMainActivity(int code) {

    }

    /**
     * Clearing actions first makes a repeated locked tap restart the slide: the label jumps below
     * the screen, rises to y 30 in 0.3s, holds for 2s and slides back down in 0.3s.
     */
    public void showLockedTooltip() {
        premiumLabel.clearActions();
        premiumLabel.addAction(Actions.sequence(Actions.moveTo(premiumLabel.getX(), -premiumLabel.getHeight()),
                Actions.moveTo(premiumLabel.getX(), 30, 0.3f, Interpolation.pow2Out),
                Actions.delay(2.0f), Actions.moveTo(premiumLabel.getX(), -premiumLabel.getHeight(), 0.3f, Interpolation.pow2Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                    }
                })));
    }

    @Override
    public void pause() {

    }

    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport keeps the fixed world size and stretches it to the new window, and
        // true re-centres the camera.
        stage.getViewport().update(width, height, true);

    }

    /**
     * Runs any queued asset loading to completion before the screen draws again.
     */
    @Override
    public void resume() {
        app.analyticsTracker.assetManager.update();
        app.analyticsTracker.assetManager.finishLoading();
    }

    @Override
    public void update() {
        // Advances the bubble particle actor by the frame delta.
        bubbleEmitter.act(Gdx.graphics.getDeltaTime());


        // reports once, after the configured time has passed on this screen
        if (!timedOut && TimeUtils.timeSinceNanos(startTime) > timeoutNanos) {
            timedOut = true;
            startTime = TimeUtils.nanoTime();
            app.logMenuOpened(timeoutNanos / 1000000000L);

        }
        // Console text is refreshed on every update while that flag is on.
        if (isPremium) {
            tracker.setText(trackPrefix + app.buildMemoryReport());
        }
    }

    /**
     * One hit polygon of a figure in stage coordinates; a part drawn as several polygons gives
     * several BodyParts with the same name.
     */
    public static class BodyPart {
        public String name;
        public Polygon polygon;

        public BodyPart(String name, Polygon polygon) {
            this.name = name;
            // Prints a line only when the name differs from the previous BodyPart's, so the
            // sequence head, head, ear prints for head and for ear only.
            if (!name.equalsIgnoreCase(lastKey)) {
                System.out.println("bahasa_indonesia.put(\"" + name + "\",\"" + name + "\");");
                lastKey = name;
            }
            this.polygon = polygon;
        }
    }
}
