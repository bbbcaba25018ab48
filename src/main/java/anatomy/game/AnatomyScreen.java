/*
 * Runs a drag-and-drop anatomy game on a libGDX stage: each named body region is loaded as a
 * polygon from JSON, and a matching label button is placed in a scrolling side panel. Pressing a
 * label moves it into a drag layer, and dragging moves it with the pointer. On release, dropPart
 * tests a polygon built from dragBounds against every region polygon. A matching drop keeps the
 * label beside that region and plays its sound; any other drop sends it back to its slot. When the
 * placed count reaches the number of region polygons, a celebration runs. The shared inputEnabled
 * and exiting flags gate every listener, and the replay and back buttons reset the round or leave
 * the screen.
 */
package anatomy.game;

import app.chick.ParticleEffectActor;
import app.chick.ParticleEffectHolder;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import app.ads.OfflineAdScreen;
import app.audiobook.Assets;
import app.loading.InterstitialLoadingScreen;
import app.screens.BaseScreen;
import app.ui.ExtraAssets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.TimeUtils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import com.badlogic.gdx.graphics.Color;

import java.util.Iterator;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public class AnatomyScreen extends BaseScreen {
    /**
     * Game object that supplies skins, fonts, translation, remote config, the asset manager and
     * screen changes.
     */
    private LearningGame app;
    /**
     * Holds the AdController passed to the constructor, despite its name; it is handed on to new
     * screens as their third argument.
     */
    private AdController navigator;
    /**
     * Holds the ScreenNavigator; used for banner and interstitial ads, the interstitial flag and
     * event logging.
     */
    private ScreenNavigator host;
    private Stage stage;
    private Label console;
    private ParticleEffect particleSystem;
    private ParticleEffectActor bubbleEmitter;
    private ShapeRenderer shapeRenderer;
    private ScrollPane slider;
    private InputMultiplexer inputMultiplexer;
    private InputAdapter keyListener;
    private ExtraAssets assetLoader;
    private BitmapFont titleFont;
    private TextButton hintLabel;
    String headKey = "head";
    private Image backgroundImage;
    private Image tintImage;
    private ImageButton backButtonImage;
    private ImageButton replayButton;
    Array<Image> highlightImages = new Array<>();
    private Table sliderPanel;
    private Group topGroup;
    private Image anatomyImage;
    private Image connectorImage;
    private Image heartImage;
    private ImageButton helpButton;
    float tooltipScale = .2f;
    private long startTime = 0;
    private boolean timeUp = false;
    /**
     * Fourteen seconds in nanoseconds as a default; create replaces it with a value that depends
     * on how often the app was opened.
     */
    private long timeLimitNanos = 14000000000L;
    /**
     * Shared gate for drag, replay, back and close input. It is cleared while a drop, a reset or
     * an exit animation runs, and set again in their completion callbacks.
     */
    private boolean inputEnabled = true;
    private boolean musicEnabled = false;
    private float densityScale = 1.71f;
    private ImageButton backButton;
    private Group congratsGroup;
    private Image boxImage;
    private Image sunburstImage;
    private Image congratsImage;
    private TextButton closeButton;
    private Group overlay;
    private int difficulty = 0;
    /**
     * Set once the back button is pressed or the screen is disposed; listeners and the tooltip
     * hide check it and do nothing afterwards.
     */
    private boolean exiting = false;
    Polygon hitArea;
    /**
     * Count of correct drops in the current round; compared against bodyParts.size, which counts
     * polygons rather than distinct names.
     */
    int placedCount = 0;
    private Table buttonGroup;
    /**
     * bodyImages, dragOffsets, dropZones, slots and highlightImages are parallel: index i in each
     * belongs to bodyParts.get(i), and all five are filled together in buildBodyParts.
     */
    Array<TextButton> bodyImages = new Array<>();
    Array<Vector2> dragOffsets = new Array<>();
    Array<Rectangle> dropZones = new Array<>();
    Array<Stack> slots = new Array<>();
    private Array<ParticleEffectHolder> confettiEffects = new Array<>();
    String lastPartName = "noname";
    private Array<ParticleEffectHolder> bubbleEffects = new Array<>();
    private Sound chimeSound;
    private Sound clickSound;
    private Sound popSound;
    private Sound swooshSound;
    private Sound ambientSound;
    private Group dragLayer;
    private float stageWidth;
    private float stageHeight;

    /**
     * Rectangle(0, 0, 100, 30) is only a starting value; a press copies the pressed button's
     * values into it, and dropPart builds its test polygon from it.
     */
    Rectangle dragBounds = new Rectangle(0, 0, 100, 30);
    Vector2 dragOrigin = new Vector2(0, 0);
    Vector2 touchPoint = new Vector2();
    private ParticleEffectHolder starTail;

    /**
     * Static, so it is shared by every screen instance; the BodyPart constructor overwrites it
     * with the newest name it sees.
     */
    public static String currentLevelName = "s";
    private Rectangle clipBounds;
    private Polygon bodyPolygon;
    /**
     * Filled by loadRigidBodies with one entry per JSON polygon, so a name with two polygons gives
     * two entries and two label buttons.
     */
    Array<BodyPart> bodyParts;

    /**
     * Only stores its collaborators and hides the banner ad; the stage, assets and actors are all
     * built later in create.
     */
    public AnatomyScreen(LearningGame game, ScreenNavigator screenNavigator, AdController adController) {
        this.app = game;
        this.navigator = adController;
        host = screenNavigator;
        host.hideBannerAd();
    }

    /**
     * Despite its name, this becomes true at the first correct drop of a round, so the replay
     * button's reveal runs only once until resetBodyParts clears it.
     */
    boolean allPlaced = false;

    /**
     * Needs stage and assetLoader to exist already. The first call builds the image and always
     * reads json/anatomyGame.json, whatever the level name; for example, loadLevel("anatomy") from
     * create reads that file. Later calls go through the animated branch and read
     * json/<levelName>.json.
     */
    private void loadLevel(final String levelName) {
        headKey = levelName;

        // Empties the current part list before anything else, so code that reads bodyParts before
        // the new load finishes sees an empty list.
        if (this.bodyParts != null) this.bodyParts.clear();
        if (heartImage != null) heartImage.p();
        if (heartImage != null) heartImage.t0(0);
        if (ambientSound != null) ambientSound.stop();
        if (anatomyImage == null) {
            this.anatomyImage = new Image(assetLoader.getSkin().getRegion(levelName));
            this.connectorImage = new Image(assetLoader.getSkin().getRegion("anatomyConnector"));
            // Phones get a 340 size and tablets 380; the position below adds 10 on phones only.
            if (!app.isTablet())
                anatomyImage.v0((float) 340, (float) 340);
            else
                anatomyImage.v0((float) 380, (float) 380);
            // The horizontal term subtracts 200 from stage.b0() before halving, which keeps the
            // image off the side where the slider panel sits.
            anatomyImage.q0(((this.stage.b0() - 200f) / 2.0f) - (this.anatomyImage.K() / 2.0f), (this.stage.X() / 2.0f) - (this.anatomyImage.A() / 2.0f) + (app.isTablet() ? 0 : 10));
            bodyParts = new Array<>();
            loadRigidBodies("json/anatomyGame.json", bodyParts);
            connectorImage.v0(anatomyImage.K(), anatomyImage.A());
            connectorImage.q0(anatomyImage.L(), anatomyImage.N());
            connectorImage.h0(Color.h);

        } else {
            // The new drawable, its position and the new region list are only set in this
            // callback, once the first timed action is done, so bodyParts stays empty until then.
            this.anatomyImage.k(Actions.H(Actions.i(0.2f), Actions.A(new Runnable() {
                @Override
                public void run() {
                    anatomyImage.M0(assetLoader.getSkin().getDrawable(levelName));
                    anatomyImage.J0();
                    inputEnabled = true;
                    // When anatomyImage.A() exceeds 480 the image is pinned at a zero second
                    // coordinate; otherwise it uses the same half-difference formula as the first
                    // branch, without the phone offset.
                    if (anatomyImage.A() > 480f) {
                        anatomyImage.q0((stage.b0() / 2.0f) - (anatomyImage.K() / 2.0f), 0);
                    } else {
                        anatomyImage.q0((stage.b0() / 2.0f) - (anatomyImage.K() / 2.0f), (stage.X() / 2.0f) - (anatomyImage.A() / 2.0f));
                    }

                    bodyParts = new Array<>();
                    loadRigidBodies("json/" + levelName + ".json", bodyParts);


                }
            }), Actions.g(0.2f)));
        }
    }

    /**
     * Clears the interstitial flag first, then picks the next screen from the stage action's
     * callback by the value of app.checkAdAvailability().
     */
    private void backToMenu() {
        host.clearInterstitialShowing();
        this.stage.F(Actions.G(Actions.i(0.5F), Actions.A(new Runnable() {
            @Override
            public void run() {
                // The method is called again for each test. A value of 0 or 3 changes screen at
                // once; 1 changes screen only when the interstitial's callback runs. Any other
                // value leaves this callback without a screen change.
                if (app.checkAdAvailability() == 0) {

                    app.getPlatformBridge().changeScreen(new GameMenuScreen(app, host, navigator), new InterstitialLoadingScreen(app, "Loading..", -1, true, host, navigator));
                } else if (app.checkAdAvailability() == 3) {

                    app.getPlatformBridge().changeScreen(new OfflineAdScreen(app, host, navigator, LearningGame.levelThree), new InterstitialLoadingScreen(app, "Loading..", -1, true, host, navigator));
                } else if (app.checkAdAvailability() == 1) {

                    host.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            app.getPlatformBridge().changeScreen(new GameMenuScreen(app, host, navigator), new InterstitialLoadingScreen(app, "Loading..", -1, true, host, navigator));

                        }
                    });
                }
            }
        })));

    }

    /**
     * Returns early once exiting is set, so the delayed call from showBackButtonToolTips cannot
     * move the button after the player has left.
     */
    private void hideBackButtonToolTips() {
        if (exiting) return;
        this.backButton.k(Actions.s(Actions.H(Actions.n(0, 4.0f, 0.1f, Interpolation.C),
                Actions.f(0.3f),
                Actions.n(0, -this.backButtonImage.A() - 4.0f, 0.3f, Interpolation.t)),
                Actions.H(Actions.f(0.4f),
                        Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t),
                        Actions.B(0f, 0f))));
    }

    private void showBackButtonToolTips() {
        // Integer.parseInt throws NumberFormatException when the remote value is not a number. A
        // count above 3 skips the tooltip entirely, so only the first few openings show it.
        if (Integer.parseInt(app.remoteConfig.getAppOpened()) > 3) return;
        this.backButton.k(Actions.s(Actions.I(Actions.f(1.5f),
                Actions.n(0, this.backButtonImage.A() + 1.0f, 0.5f, Interpolation.C),
                Actions.f(0.25f),
                Actions.n(0, -5.0f, 0.25f, Interpolation.t)),

                Actions.J(Actions.f(1.5f),
                        Actions.B(0.7f, 0.7f),
                        Actions.D(1f, 1f, 0.5f, Interpolation.C),
                        Actions.f(14),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }

                        }))));
    }

    /**
     * Used by the congrats image and the close button; it restores every label button and confetti
     * effect and hides the congratulation group again. It does not reset placedCount or return
     * labels to their slots; resetBodyParts does that.
     */
    public void resetRound() {
        for (int i = 0; i < bodyImages.size; i++) {
            bodyImages.get(i).p();
            bodyImages.get(i).t0(1.0f);
        }

        for (int i = 0; i < confettiEffects.size; i++) {
            confettiEffects.get(i).reset();
        }

        congratsImage.t0(0);
        closeButton.t0(1.0f);
        inputEnabled = true;
        congratsGroup.t0(0.0f);
        congratsGroup.p();
        sunburstImage.p();
    }

    /**
     * One named region polygon read from JSON, already moved into the anatomy image's coordinates.
     */
    public static class BodyPart {
        public String name;
        public Polygon polygon;

        public BodyPart(String n, Polygon polygon) {
            this.name = n;
            // Compares the names ignoring case, so a name that differs only in case from the
            // stored one does not replace it.
            if (!n.equalsIgnoreCase(currentLevelName)) {
                currentLevelName = n;
            }
            this.polygon = polygon;
        }
    }


    /**
     * Runs on release of an unplaced label. Input stays off until one of the two completion
     * callbacks turns it back on, so a second drop cannot start mid-animation.
     */
    public void dropPart(final int index) {
        inputEnabled = false;

        // Four corners made from dragBounds, listed in order so the polygon is a closed
        // quadrilateral for the overlap test.
        polygonVertices = new float[]{
                dragBounds.f, dragBounds.g,
                dragBounds.f + dragBounds.h, dragBounds.g,
                dragBounds.h + dragBounds.f, dragBounds.g + dragBounds.i,
                dragBounds.f, dragBounds.i + dragBounds.g};

        currentPolygon = new Polygon(polygonVertices);


        // Both lookups scan bodyParts in the same order with the same overlap test, so hitArea is
        // non-null whenever a name was found. When a label overlaps two regions, the first one in
        // list order wins.
        currentPartName = findHitName(currentPolygon, bodyParts);
        hitArea = findHitPolygon(currentPolygon, bodyParts);

        // The region name is translated the same way the button text was built in buildBodyParts,
        // so the match below compares like with like.
        lastPartName = app.getAudioHelper().translate(currentPartName, 1);

        // A correct drop snaps the label beside the matching region, otherwise it flies back to its slot
        if (lastPartName != null && lastPartName.equalsIgnoreCase(bodyImages.get(index).d2().toString())) {

            // The side is chosen by comparing the region's a().f with anatomyImage.L() +
            // anatomyImage.K() / 2. For example, with L() = 100 and K() = 340 the threshold is
            // 270: a region at 300 uses 300, and one at 150 uses 150 + a().h minus the button's
            // K().
            float targetX = 0;
            if (hitArea.a().f > (anatomyImage.L() + anatomyImage.K() / 2.0f))
                targetX = hitArea.a().f;
            else
                targetX = hitArea.a().f + hitArea.a().h - bodyImages.get(index).K();

            highlightImages.get(index).k(Actions.i(0.1f));
            bodyImages.get(index).k(Actions.G(
                    Actions.q(targetX,
                            hitArea.a().g + hitArea.a().i / 2 - bodyImages.get(index).A() / 2,
                            0.1f,
                            Interpolation.C),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            inputEnabled = true;
                            bodyImages.get(index).X1(true);
                            // The counter only rises here, after the move finishes, so the
                            // celebration check below sees the final count for this drop.
                            placedCount++;

                            if (!allPlaced) {
                                replayButton.k(Actions.G(Actions.f(0.80f),
                                        Actions.D(1.0f, 1.0f, 0.4f, Interpolation.R)
                                ));
                                allPlaced = true;
                            }

                            // Uses >= rather than ==, so the celebration check still passes if the
                            // count ever goes past the part total.
                            if (placedCount >= bodyParts.size) {
                                playCelebration();
                            }
                            // Each sound plays only if the asset manager has finished loading it,
                            // so a missing or still-queued file is skipped rather than fetched.
                            if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/blink" + app.getAudioExtension(), Sound.class)) {

                                app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/blink" + app.getAudioExtension(), Sound.class).play();
                            }
                            if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/anatomy/" + bodyImages.get(index).B() + app.getAudioExtension(), Sound.class)) {

                                app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/anatomy/" + bodyImages.get(index).B() + app.getAudioExtension(), Sound.class).play();
                            } else {
                                System.out.println(bodyImages.get(index).B() + " not loaded");
                            }
                        }
                    })
            ));


        } else {
            if (swooshSound != null) swooshSound.play();
            // The slot's position is recomputed through projectOrigin twice, once for each
            // coordinate, at the moment the return animation starts.
            bodyImages.get(index).k(Actions.G(Actions.q(app.contentManager.projectOrigin(slots.get(index)).f, app.contentManager.projectOrigin(slots.get(index)).g, 0.2f, Interpolation.C), Actions.A(new Runnable() {
                @Override
                public void run() {

                    // After returning, the button goes back into its Stack slot and its position
                    // is reset to 0, 0, because coordinates inside the slot are local to it.
                    slots.get(index).v0(bodyImages.get(index).K(), bodyImages.get(index).A());
                    slots.get(index).H0(bodyImages.get(index));

                    bodyImages.get(index).q0(0, 0);
                    inputEnabled = true;
                }
            })));
            // Updates dragBounds from the button's current L() and N(), not from the slot, because
            // the return move is still running.
            dragBounds.j(bodyImages.get(index).L(), bodyImages.get(index).N());

        }
    }


    Polygon currentPolygon;
    String currentPartName;
    float[] polygonVertices;

    /**
     * Needs bodyParts loaded and buttonGroup, topGroup, slider, sliderPanel and dragLayer created,
     * which is why create calls it last. Each body part gets a button, a slot, a highlight and an
     * offset at the same index.
     */
    public void buildBodyParts() {
        titleFont = app.contentManager.generateFontWithOutline(app.isTablet() ? 16 : 18, app.contentManager.fontMilky, 1, Color.h);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.p = titleFont;
        style.a = app.getSkin().getDrawable("rounded15");
        // A single placeholder shared by every slot; a press puts it into the slot of whichever
        // label is lifted.
        hintLabel = new TextButton("", style);
        hintLabel.h0(Color.h);

        for (int i = 0; i < bodyParts.size; i++) {
            dragOffsets.add(new Vector2(i * 100, 0));
            dropZones.add(new Rectangle());
            bodyImages.add(new TextButton(app.getAudioHelper().translate(bodyParts.get(i).name, 1), style));
            // Colours cycle through the eight bubbleColors; for example, part 9 gets 9 % 8 = 1,
            // the second colour.
            bodyImages.peek().h0(bubbleColors[i % bubbleColors.length]);

            bodyImages.peek().b2().r((app.isTablet() ? 0 : -2));
            // The untranslated part name is stored on the button; it is later read through B() to
            // build the per-part sound path under /anatomy/.
            bodyImages.peek().k0(bodyParts.get(i).name);
            bodyImages.peek().b1(true);
            slots.add(new Stack());
            slots.peek().h1(bodyImages.peek());
            buttonGroup.i1(slots.peek()).I(140).r(3).A();
            highlightImages.add(new Image(app.getSkin().getDrawable("rounded15")));
            highlightImages.peek().h0(app.contentManager.hexToColor("ffffff", 0.4f));
            highlightImages.peek().v0(120, bodyImages.peek().A() - 10);
            topGroup.H0(highlightImages.peek());

            float labelX = 0;

            // This uses the same side test as dropPart with the comparison reversed, so a
            // highlight and its correctly dropped label end up on the same side of the region.
            if (bodyParts.get(i).polygon.a().f < (anatomyImage.L() + anatomyImage.K() / 2.0f))
                labelX = bodyParts.get(i).polygon.a().f + bodyParts.get(i).polygon.a().h - highlightImages.peek().K();
            else
                labelX = bodyParts.get(i).polygon.a().f;

            highlightImages.peek().q0(labelX, bodyParts.get(i).polygon.a().g - highlightImages.peek().A() / 2.0f);


            final int finalI = i;
            bodyImages.peek().m(new ClickListener() {
                @Override
                public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                    // The press is ignored while exiting, while input is off, or when S1() is true
                    // for this button, which follows a correct drop; in those cases only the
                    // superclass handler runs.
                    if (exiting) return super.i(event, x, y, pointer, button);
                    if (!inputEnabled) return super.i(event, x, y, pointer, button);
                    if (bodyImages.get(finalI).S1()) {
                        return super.i(event, x, y, pointer, button);
                    }
                    dragBounds.h = bodyImages.get(finalI).K();
                    dragBounds.i = bodyImages.get(finalI).A();
                    dragBounds.j(bodyImages.get(finalI).L(), bodyImages.get(finalI).N());

                    dragOrigin.p(0, 0);
                    // The projected origin is taken before the button is moved to dragLayer, so
                    // placing it there at dragOrigin keeps it at the same spot on screen.
                    dragOrigin = app.contentManager.projectOrigin(bodyImages.get(finalI));
                    // the empty slot keeps its size with a placeholder while the label is dragged
                    hintLabel.v0(bodyImages.get(finalI).K(), bodyImages.get(finalI).A());
                    slots.get(finalI).h1(hintLabel);
                    bodyImages.get(finalI).a0();
                    dragLayer.H0(bodyImages.get(finalI));
                    bodyImages.get(finalI).q0(dragOrigin.f, dragOrigin.g);
                    if (popSound != null) popSound.play();
                    sliderPanel.k(Actions.d(0.3f, 0.6f, Interpolation.F));
                    pulseHighlights(0.2f, 0.6f);

                    return super.i(event, x, y, pointer, button);
                }

                @Override
                public void j(InputEvent event, float x, float y, int pointer) {
                    super.j(event, x, y, pointer);
                    if (exiting) return;
                    if (!inputEnabled) return;
                    if (bodyImages.get(finalI).S1()) {
                        return;
                    }
                    // The button is centered on the pointer by adding the local pointer offset to
                    // its current position and subtracting half its size. The same values go into
                    // dragBounds, so the drop test uses the latest position.
                    dragOffsets.get(finalI).f = bodyImages.get(finalI).L() + x - bodyImages.get(finalI).K() / 2;
                    dragOffsets.get(finalI).g = bodyImages.get(finalI).N() + y - bodyImages.get(finalI).A() / 2;
                    bodyImages.get(finalI).q0(dragOffsets.get(finalI).f, dragOffsets.get(finalI).g);
                    dragBounds.j(dragOffsets.get(finalI).f, dragOffsets.get(finalI).g);
                    slider.j1();
                }

                @Override
                public void k(InputEvent event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button);
                    if (exiting) return;
                    if (!inputEnabled) return;
                    // Releasing a label that is already placed only replays its name sound and
                    // never calls dropPart again.
                    if (bodyImages.get(finalI).S1()) {
                        if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/anatomy/" + bodyImages.get(finalI).B() + app.getAudioExtension(), Sound.class)) {
                            app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/anatomy/" + bodyImages.get(finalI).B() + app.getAudioExtension(), Sound.class).play();
                        } else {
                            System.out.println(bodyImages.get(finalI).B() + " not loaded");
                        }
                        return;
                    }
                    dropPart(finalI);
                    sliderPanel.k(Actions.d(1f, 0.6f, Interpolation.F));
                    pulseHighlights(0.6f, 0.4f);
                    // After the placeholder's scale animation ends, it is removed and its scale
                    // set back to 1, 1, ready for the next press.
                    hintLabel.k(Actions.G(Actions.D(1f, 0.0f, 0.3f, Interpolation.F), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            hintLabel.a0();
                            hintLabel.u0(1, 1);

                        }
                    })));
                }
            });
        }
        // clipBounds is a copy of the slider's values at build time; it does not follow later
        // changes to the slider.
        clipBounds = new Rectangle(slider.L(), slider.N(), slider.K(), slider.A());
        sliderPanel.q0(this.stageWidth - sliderPanel.K() - 30 - this.app.getSafeInsetMax(), (this.stageHeight / 2.0f) - (this.sliderPanel.A() / 2.0f));
    }

    /**
     * Builds the congratulation overlay group, which starts with alpha 0; the congrats image and
     * the close button each lead to resetRound.
     */
    public void buildCongratsScreen() {
        congratsGroup = new Group();
        boxImage = new Image(app.getSkin().getRegion("boxWhite"));
        boxImage.h0(app.contentManager.hexToColor("ffdfd9", 1));
        boxImage.v0(this.stageWidth + 40, this.stageHeight + 40);
        boxImage.q0(this.stageWidth / 2 - boxImage.K() / 2, this.stageHeight / 2 - boxImage.A() / 2);
        sunburstImage = new Image(app.getSkin().getRegion("sunburstGradationIn"));
        sunburstImage.q0(this.stageWidth / 2 - sunburstImage.K() / 2, this.stageHeight / 2 - sunburstImage.A() / 2);
        sunburstImage.m0(1);
        sunburstImage.h0(app.contentManager.hexToColor("ffbaad", 1));
        congratsImage = new Image(assetLoader.getSkin().getRegion("doctorGirlCongrats"));
        congratsImage.q0(this.stageWidth / 2 - congratsImage.K() / 2, this.stageHeight / 2 - congratsImage.A() / 2);
        congratsImage.m0(1);
        congratsImage.t0(0.0f);
        congratsImage.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                resetRound();
            }
        });
        titleFont = app.contentManager.generateFontWithOutline(app.isTablet() ? 16 : 20, app.contentManager.fontMilky, 2, Color.i);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.p = titleFont;
        style.a = app.getSkin().getDrawable("rounded15");
        // The close label is translated with mode 1 when difficulty is 0 and with mode 0
        // otherwise; difficulty comes from the remote UI language value.
        closeButton = new TextButton(app.getAudioHelper().translate("close", difficulty == 0 ? 1 : 0), style);
        closeButton.b1(true);
        closeButton.t0(1);
        closeButton.m0(1);
        closeButton.z0(160);
        closeButton.h0(Color.n("27828b"));
        closeButton.q0((this.stageWidth / 2.0f) - (closeButton.K() / 2.0f), 30);
        closeButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // The close button turns input off before its animation, so repeated taps cannot
                // queue several resets; resetRound turns it back on.
                if (!inputEnabled) return;
                inputEnabled = false;
                closeButton.k(Actions.H(Actions.B(0.95f, 0.95f),
                        Actions.D(1f, 1f, 0.4f, Interpolation.R), Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                resetRound();
                            }
                        })));
            }
        });
        congratsGroup.H0(boxImage);
        congratsGroup.H0(sunburstImage);
        congratsGroup.H0(congratsImage);
        congratsGroup.H0(closeButton);
        congratsGroup.t0(0.0f);
    }


    private Color[] bubbleColors = new Color[]{
            Color.n("fd6766"),
            Color.n("fdaa66"),
            Color.n("fdd466"),
            Color.n("b8fd66"),
            Color.n("4ef691"),
            Color.n("66fdfb"),
            Color.n("6691fd"),
            Color.n("c966fd")
    };

    /**
     * Five bubble effects tinted with the first five bubbleColors, each created at 0, 0.
     */
    public void spawnBubbles() {
        for (int i = 0; i < 5; i++) {
            bubbleEffects.add(new ParticleEffectHolder("particleffects/bubbleColors.p"));
            bubbleEffects.peek().setTint(convertColor(bubbleColors[i % bubbleColors.length]));
            bubbleEffects.peek().q0(0, 0);
            this.stage.G(bubbleEffects.peek());
        }
    }

    public void spawnStarTail() {
        starTail = new ParticleEffectHolder("particleffects/starTail.p");
        starTail.q0(-10, -10);
        this.stage.G(starTail);
    }

    /**
     * Thin wrapper over libGDX's Intersector polygon test, used by both region lookups.
     */
    public boolean polygonsOverlap(Polygon p1, Polygon p2) {
        return Intersector.b(p1, p2);
    }

    /**
     * Returns the first region polygon that overlaps, or null when nothing overlaps or the list is
     * empty.
     */
    public Polygon findHitPolygon(Polygon polygon, Array<BodyPart> bodyParts) {
        for (BodyPart bodyPart : bodyParts) {
            if (polygonsOverlap(polygon, bodyPart.polygon)) {
                return bodyPart.polygon;
            }
        }

        return null;
    }

    /**
     * Retints every confetti effect with the same colour cycle used when they were created, then
     * calls P() on each effect; called from the celebration.
     */
    public void colorBubbles() {
        for (int i = 0; i < confettiEffects.size; i++) {
            confettiEffects.get(i).setTint(convertColor(bubbleColors[i % bubbleColors.length]));
            confettiEffects.get(i).getEffect().P();
        }
    }

    /**
     * Applies the same delayed alpha action to every highlight; dragging passes (0.2, 0.6) and
     * releasing passes (0.6, 0.4).
     */
    public void pulseHighlights(float time, float alpha) {
        for (int i = 0; i < highlightImages.size; i++) {
            highlightImages.get(i).k(Actions.G(Actions.f(time), Actions.d(alpha, 0.4f, Interpolation.i)));
        }
    }


    @Override
    public void create() {
        shapeRenderer = new ShapeRenderer();
        // The time limit is chosen from the parsed app-opened count; a non-numeric remote value
        // throws NumberFormatException here.
        timeLimitNanos = app.contentManager.timeLimitFor(Integer.parseInt(app.remoteConfig.getAppOpened()));

        difficulty = Integer.parseInt(app.remoteConfig.getUiLanguage());

        densityScale = app.getScreenRatio();
        this.startTime = TimeUtils.nanoTime();
        app.analyticsTracker.loadCommonAssets();
        app.analyticsTracker.start();
        // Only the value "0" (any case) turns off the console label; any other value adds it to
        // the stage and updates its text every frame in update.
        if (app.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            musicEnabled = false;
        } else {
            musicEnabled = true;
        }
        difficulty = Integer.parseInt(app.remoteConfig.getUiLanguage());
        app.analyticsTracker.assetManager.G();
        assetLoader = new ExtraAssets(app);
        this.stage = new Stage(new StretchViewport(app.getScreenWidth(), app.getScreenHeight()));

        particleSystem = new ParticleEffect();
        particleSystem.G(Gdx.files.internal("bubbleonanatomy.pe"), Gdx.files.internal(""));
        bubbleEmitter = new ParticleEffectActor(particleSystem, (int) (stageWidth / 2.0f), 0);
        bubbleEmitter.m0(1);

        bubbleEmitter.resize(0, 300);


        loadLevel("anatomy");
        initUnitPolygon();
        stageWidth = stage.b0();
        stageHeight = stage.X();
        this.startTime = TimeUtils.nanoTime();
        this.backgroundImage = new Image(this.assetLoader.getSea());
        this.backgroundImage.v0(stageWidth, this.backgroundImage.A());
        this.backgroundImage.q0(0, 0);
        this.tintImage = new Image(this.assetLoader.getWhiteBox());
        this.tintImage.v0(this.stageWidth, this.stageHeight);

        this.tintImage.h0(Color.n("75d0ef"));
        heartImage = new Image(assetLoader.getSkin().getRegion("heart"));
        heartImage.x0(Touchable.disabled);
        heartImage.t0(0);

        clickSound = app.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);

        chimeSound = app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/chime" + app.getAudioExtension(), Sound.class);

        popSound = app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/popLow" + app.getAudioExtension(), Sound.class);
        swooshSound = app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/swoosh" + app.getAudioExtension(), Sound.class);

        this.backButtonImage = new ImageButton(this.assetLoader.getPlayButtonStyle());
        this.backButtonImage.m0(1);
        this.backButtonImage.b1(true);
        // The first accepted press sets exiting and turns input off, so later presses and all drag
        // listeners are ignored while backToMenu runs.
        this.backButtonImage.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (backButtonImage.S1() || !inputEnabled) {
                    return super.i(event, x, y, pointer, button);
                }
                inputEnabled = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                exiting = true;
                backButtonImage.k(Actions.H(Actions.B(0.85f, 0.85f), Actions.D(1.0f, 1.0f, 0.7f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        backToMenu();
                    }
                })));
                return super.i(event, x, y, pointer, button);
            }
        });
        this.backButtonImage.q0(30, 20);
        this.backButtonImage.X1(false);

        replayButton = new ImageButton(app.getSkin().getDrawable("audioReplay"));
        replayButton.m0(1);
        replayButton.b1(true);
        // Replay only acts when input is on; input stays off until resetBodyParts' own animation
        // finishes.
        replayButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (replayButton.S1() || !inputEnabled)
                    return;

                inputEnabled = false;
                if (clickSound != null) {
                    clickSound.play();
                }

                replayButton.p();
                replayButton.k(Actions.I(Actions.B(0.9f, 0.9f), Actions.w(360.0f, 0.3f), Actions.D(1.0f, 1.0f, 0.3f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        resetBodyParts();
                    }
                })));
            }
        });
        replayButton.q0(backButtonImage.L() + backButtonImage.K() + 20, backButtonImage.N());
        replayButton.t0(0);




        this.backButton = new ImageButton(this.assetLoader.getBackButtonStyle());
        this.backButton.q0((this.backButtonImage.L() + (this.backButtonImage.K() / 2.0f)) - (this.backButton.K() / 2.0f), (this.backButtonImage.N() + (this.backButtonImage.A() / 2.0f)) - (this.backButton.A() / 2.0f));
        this.backButton.t0(0);
        this.backButton.b1(true);
        this.backButton.m0(1);
        // A remote UI language of "0" gives V1(true) on the back button, and any other value gives
        // V1(false).
        if (app.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backButton.V1(true);
        } else {
            backButton.V1(false);
        }
        this.backButton.X1(true);
        ImageButton.ButtonStyle buttonStyle = new ImageButton.ButtonStyle();
        buttonStyle.p = this.assetLoader.getSkin().getDrawable("buttonBody");
        buttonStyle.s = this.assetLoader.getSkin().getDrawable("buttonBody");


        ImageButton.ButtonStyle circle_style = new ImageButton.ButtonStyle();
        circle_style.p = app.getSkin().getDrawable("circle");

        helpButton = new ImageButton(circle_style);
        helpButton.m0(1);
        helpButton.b1(true);
        helpButton.Z1().h0(Color.q);
        helpButton.Z1().k(Actions.b(0.5f));
        helpButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (exiting) return super.i(event, x, y, pointer, button);
                helpButton.p();
                helpButton.t0(0.7f);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (exiting) return;
                helpButton.p();
                helpButton.k(Actions.F(Actions.D(1.0f, 1.0f, 0.4f, Interpolation.R)));

            }
        });
        // Always returns false, so key events are never consumed and pass through the multiplexer.
        this.keyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (backButtonImage.S1()) {
                }
                return false;
            }
        };

        this.inputMultiplexer = new InputMultiplexer();
        dragLayer = new Group();
        buttonGroup = new Table();


        NinePatch sliderAsset = new NinePatch(app.getSkin().getRegion("halfRounded30"), 1, 1, 28, 29);
        sliderAsset.r(Color.n("f07620"));
        NinePatchDrawable slider_bg = new NinePatchDrawable(sliderAsset);

        ScrollPane.DialogStyle style = new ScrollPane.DialogStyle();
        style.c = app.getSkin().getDrawable("blank");
        style.d = app.getSkin().getDrawable("blank");
        style.e = slider_bg;
        style.f = app.getSkin().getDrawable("knobYellowRounded4");

        slider = new ScrollPane(buttonGroup, style);
        slider.D1(true);
        slider.B1(false);
        slider.K1(true);
        slider.C1(true);
        slider.E1(false, true);
        slider.L1(false);
        slider.C1(false);
        slider.g1(true);

        sliderPanel = new Table();
        if (app.isTablet()) {
            sliderPanel.v0(app.isTablet() ? 200 : 220, stageHeight - backButtonImage.A() * 2 + (app.isTablet() ? 40 : 0));
        } else {
            sliderPanel.v0(app.isTablet() ? 200 : 220, stageHeight - 60);
        }
        sliderPanel.H0(slider);
        sliderPanel.M1(app.getSkin().getDrawable("rounded30"));
        sliderPanel.h0(Color.n("ff9a69"));
        topGroup = new Group();
        topGroup.v0(stageWidth, stageHeight);
        this.buildCongratsScreen();
        this.stage.G(this.tintImage);
        spawnBubbles();
        this.stage.G(this.backgroundImage);
        this.stage.G(this.anatomyImage);
        this.stage.G(this.topGroup);
        this.stage.G(this.connectorImage);
        this.stage.G(this.heartImage);
        this.stage.G(this.sliderPanel);
        this.stage.G(this.dragLayer);
        this.stage.G(this.backButton);

        this.stage.G(this.backButtonImage);

        this.stage.G(this.replayButton);
        this.stage.G(this.congratsGroup);


        this.overlay = new Group();

        this.stage.G(this.overlay);

        createParticleConvetti("convetti.p");
        spawnStarTail();
        stage.H(new InputListener() {
            @Override
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);

                starTail.q0(x, y);
                starTail.setTint(convertColor(Color.I));
                starTail.getEffect().P();
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                starTail.q0(-10, -10);

            }
        });

        this.console = app.getConsole();

        if (musicEnabled) this.stage.G(console);



        // The old input processor is cleared, then the stage goes first in the multiplexer so UI
        // listeners see touches before the key listener. Key code 4 is libGDX's Keys.BACK, caught
        // so the system back key does not close the app.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(this.stage);
        inputMultiplexer.addProcessor(this.keyListener);
        Gdx.input.setInputProcessor(this.inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        sceneName = app.buildMediaReport();

        stage.F(Actions.J(Actions.i(0),
                Actions.f(1),
                Actions.h(1.8f, Interpolation.a),
                Actions.f(8.0f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        host.logEvent("GameAnatomy");
                    }

                })
        ));
        this.showBackButtonToolTips();
        // Runs after every actor and group above exists, because it adds slots to buttonGroup and
        // highlights to topGroup and positions sliderPanel.
        buildBodyParts();
    }

    private String sceneName;

    /**
     * Returns the name of the first overlapping region, or null when nothing overlaps; dropPart
     * then sends the label back.
     */
    public String findHitName(Polygon polygon, Array<BodyPart> bodyParts) {
        for (BodyPart bodyPart : bodyParts) {
            if (polygonsOverlap(polygon, bodyPart.polygon)) {
                return bodyPart.name;
            }
        }
        return null;
    }

    /**
     * Called from the replay button after its animation. Every label is marked unplaced, put back
     * in its slot in index order, and its slot re-added to buttonGroup. The counters and flags are
     * reset only after the replay button's own animation ends.
     */
    public void resetBodyParts() {

        this.buttonGroup.M0();
        for (int i = 0; i < bodyParts.size; i++) {
            bodyImages.get(i).X1(false);
            slots.get(i).H0(bodyImages.get(i));
            bodyImages.get(i).q0(0, 0);
            buttonGroup.i1(slots.get(i)).I(140).r(4).A();
            highlightImages.get(i).k(Actions.d(0.4f, 0.2f, Interpolation.F));
        }
        replayButton.k(Actions.G(Actions.D(0.0f, 0.0f, 0.2f, Interpolation.F), Actions.A(new Runnable() {
            @Override
            public void run() {
                inputEnabled = true;
                allPlaced = false;
                placedCount = 0;

            }
        })));

    }

    /**
     * Turns input off for the celebration and back on in the timed callback, after the confetti is
     * retinted and the cheer sound plays at 0.75 volume if it is loaded.
     */
    public void playCelebration() {
        inputEnabled = false;
        tintImage.k(Actions.H(Actions.f(1.0f), Actions.A(new Runnable() {
            @Override
            public void run() {
                colorBubbles();
                if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/yay" + app.getAudioExtension(), Sound.class)) {

                    app.analyticsTracker.assetManager.get(app.getSoundFolder() + "/yay" + app.getAudioExtension(), Sound.class).play(0.75f);
                }
                inputEnabled = true;
            }
        }), Actions.f(1)));
    }

    /**
     * Unloads only what loadAnimationSounds queued: one sound per part name plus yay and blink.
     * Each is skipped if it is not loaded, so duplicate names are unloaded only once.
     */
    public void unloadAnimationSounds() {
        for (int i = 0; i < bodyParts.size; i++) {
            if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/anatomy/" + bodyParts.get(i).name + app.getAudioExtension(), Sound.class)) {

                app.analyticsTracker.assetManager.unload(app.getSoundFolder() + "/anatomy/" + bodyParts.get(i).name + app.getAudioExtension());
            }
        }
        if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/yay" + app.getAudioExtension(), Sound.class)) {

            app.analyticsTracker.assetManager.unload(app.getSoundFolder() + "/yay" + app.getAudioExtension());
        }
        if (app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/blink" + app.getAudioExtension(), Sound.class)) {

            app.analyticsTracker.assetManager.unload(app.getSoundFolder() + "/blink" + app.getAudioExtension());
        }
        app.analyticsTracker.assetManager.G();
    }

    /**
     * Queues each missing sound, once per entry in bodyParts, then calls assetManager.G(). Sounds
     * already loaded are not queued again.
     */
    public void loadAnimationSounds() {
        for (int i = 0; i < bodyParts.size; i++) {
            if (!app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/anatomy/" + bodyParts.get(i).name + app.getAudioExtension(), Sound.class)) {

                app.analyticsTracker.assetManager.load(app.getSoundFolder() + "/anatomy/" + bodyParts.get(i).name + app.getAudioExtension(), Sound.class);
            }
        }
        if (!app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/yay" + app.getAudioExtension(), Sound.class)) {

            app.analyticsTracker.assetManager.load(app.getSoundFolder() + "/yay" + app.getAudioExtension(), Sound.class);
        }
        if (!app.analyticsTracker.assetManager.isLoaded(app.getSoundFolder() + "/blink" + app.getAudioExtension(), Sound.class)) {

            app.analyticsTracker.assetManager.load(app.getSoundFolder() + "/blink" + app.getAudioExtension(), Sound.class);
        }
        app.analyticsTracker.assetManager.G();
    }

    @Override
    public void update() {
        bubbleEmitter.j(Gdx.graphics.getDeltaTime());
        // timeUp latches, so the log call happens at most once per screen. For example,
        // 14000000000 ns is reported as 14000000000 / 1000000000 = 14 seconds.
        if (!timeUp && TimeUtils.timeSinceNanos(this.startTime) > timeLimitNanos) {
            timeUp = true;
            this.startTime = TimeUtils.nanoTime();
            app.logMenuOpened(timeLimitNanos / 1000000000L);
        }

        if (musicEnabled) {
            this.console.T0(sceneName + app.buildMemoryReport());
        }
    }


    public void createParticleConvetti(String assetName) {
        confettiEffects.clear();
        for (int i = 0; i < 6; i++) {
            confettiEffects.add(new ParticleEffectHolder("particleffects/convettiAnatomi.p"));
            confettiEffects.peek().setTint(convertColor(bubbleColors[i % bubbleColors.length]));
            confettiEffects.peek().q0(0, stageHeight);
            this.overlay.H0(confettiEffects.peek());
        }
    }

    /**
     * Copies a Color into a new four-element RGBA array, the form setTint takes.
     */
    public float[] convertColor(Color color) {
        return new float[]{color.r, color.g, color.b, color.a};
    }

    /**
     * Expects rigidBodies to be an array of objects, each with a name and a polygons array of
     * point lists with x and y. anatomyImage must already exist, because every polygon is scaled
     * and shifted by it.
     */
    public void loadRigidBodies(String filePath, Array<BodyPart> bodyParts) {
        JsonValue regions = new JsonReader().parse(Gdx.files.internal(filePath)).get("rigidBodies");
        Iterator it = regions.iterator();
        int i;
        while (it.hasNext()) {
            JsonValue region = (JsonValue) it.next();

            String name = region.getString("name");
            Iterator it2 = region.get("polygons").iterator();
            while (it2.hasNext()) {
                JsonValue jpolygon = (JsonValue) it2.next();
                // Two floats per point: a polygon of four points fills an eight-slot array, x and
                // y for each point in turn.
                float[] vertices = new float[(jpolygon.size * 2)];
                Iterator it3 = jpolygon.iterator();
                i = 0;
                while (it3.hasNext()) {
                    JsonValue jpoint = (JsonValue) it3.next();
                    vertices[i++] = jpoint.getFloat("x");
                    vertices[i++] = jpoint.getFloat("y");
                }
                Polygon polygon = new Polygon(vertices);

                // shapes are stored in unit coordinates, scaled and moved onto the anatomy image
                polygon.e(anatomyImage.K());
                System.out.println(name);
                System.out.println(polygon.c() + " -x- " + polygon.d());


                polygon.f(polygon.c() + anatomyImage.L(), polygon.d() + anatomyImage.N());

                // Each polygon becomes its own BodyPart under the shared name, so the part count
                // grows per polygon, not per name.
                bodyParts.add(new BodyPart(name, polygon));
            }

        }
        bodyParts.C();

        // Sound loading is queued right after parsing, so the names just read decide which
        // /anatomy/ files are requested.
        loadAnimationSounds();
    }

    /**
     * Builds a unit square from 0, 0 to 1, 1 and stores it in bodyPolygon.
     */
    public void initUnitPolygon() {

        bodyPolygon = new Polygon(new float[]{
                0, 0,
                1, 0,
                1, 1,
                0, 1});


    }

    @Override
    public void render() {
        // The stage is first given the frame's delta time and then P() is called on it.
        this.stage.l(Gdx.graphics.getDeltaTime());
        this.stage.P();

    }

    @Override
    public void dispose() {


        // exiting is set first so that listeners and the tooltip hide do nothing while effects and
        // assets are released. The part sounds are unloaded before the stage is disposed.
        exiting = true;
        for (ParticleEffectHolder effect : bubbleEffects
        ) {
            effect.reset();
        }
        starTail.reset();
        this.titleFont.dispose();
        this.particleSystem.dispose();
        this.assetLoader.dispose();

        app.analyticsTracker.stop();
        app.analyticsTracker.release();
        this.unloadAnimationSounds();
        this.stage.dispose();

    }

    @Override
    public void fromMainActivity(int requestCode) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // On resume, h0() and then G() are called on the shared asset manager.
        app.analyticsTracker.assetManager.h0();
        app.analyticsTracker.assetManager.G();

    }

    @Override
    public void resize(int width, int height) {
        // Passes the new window size to the object returned by stage.a0(), with true as the third
        // argument.
        this.stage.a0().n(width, height, true);

    }

}
