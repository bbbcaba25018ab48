/*
 * Runs the free-paint screen: a drawing canvas with a left toolbar, a right-hand scrolling palette
 * that switches between pencil colours, spray colours and stickers, a size slider, and the dialogs
 * and ad hooks around them. create must run before anything else, because it builds the actors,
 * blocks until sounds are loaded, adds actors to the stage in a fixed draw order and routes input
 * through a multiplexer. Toolbar and palette listeners go through the selectX and showXPanel
 * methods, which keep currentMode, the canvas tool index, the brush button icon and the slider in
 * step. render acts and draws the stage, then updates the active palette's items against the
 * touchVector zone. dispose releases effects, fonts, dialogs and the stage, and sets disposed so
 * that later listener callbacks return early.
 */
package coloring.canvas;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.audio.Sound;

import app.ads.OfflineAdScreen;

import app.screens.BaseScreen;

import app.coloring.BrushToolButton;
import app.coloring.ChooserListener;
import app.coloring.ColorPickerButton;
import app.coloring.ContinueDialog;
import app.coloring.ContinueListener;
import app.coloring.EraserToolButton;
import app.coloring.ImageChooserDialog;
import app.coloring.PaintToolPalette;
import app.coloring.SizeSlider;
import app.coloring.SizeSliderListener;
import app.coloring.SoundPanel;
import app.coloring.SoundToggle;
import app.coloring.SoundToggle2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import app.chick.ParticleEffectHolder;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.graphics.Color;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import java.util.Iterator;

import app.loading.InterstitialLoadingScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import anatomy.game.GameMenuScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.ui.MenuSkin;

import app.store.StoreScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import app.audiobook.Assets;
import app.audiobook.AudioBookManager;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.utils.viewport.StretchViewport;

import app.widgets.TooltipActor;

/**
 * The three listener interfaces let the image chooser, the continue dialog and the size slider
 * call back into this screen; create passes this to each of them when it builds them.
 */
public class FunPaintScreen extends BaseScreen implements ChooserListener, SizeSliderListener, ContinueListener {
    private Image bottomBar;
    private Table paletteTable;
    private ImageButton extraButton;
    private ImageButton resetButton;
    private BrushToolButton brushTool;
    private ImageButton stampButton;
    private ImageButton hatchButton;
    private ImageButton mainMenuButton;
    private ImageButton eraserButton;
    private ParticleEffectHolder starTailEffect;
    private ParticleEffectHolder sliderHideEffect;
    private ParticleEffectHolder sliderShowEffect;
    private ParticleEffectHolder emojiShowEffect;
    private ScrollPane toolbarScroll;
    private ParticleEffectHolder sprayEffect;
    private ParticleEffectHolder starUpEffect;
    private Group starEffectsGroup;
    private Group sliderEffectsGroup;
    private Image panelBackground;
    private Group paletteSlideGroup;
    private TextButton undoLabel;
    private TextButton redoLabel;
    private TextButton toolLabel;
    private TextButton eraserLabel;
    private TextButton backgroundLabel;
    private TextButton sliderToggleLabel;
    private TextButton backToMenuLabel;
    private Stage stage;
    private TextButton storeLabel;
    private ImageButton homeButton;
    private ColorPickerButton colorPickerButton;
    private InputAdapter backKeyProcessor;
    private InputMultiplexer inputMultiplexer;
    private TextButton premiumLabel;
    private MenuSkin menuSkin;
    private EraserToolButton eraserToolButton;
    private Sound clickSound;
    private ContinueDialog continueDialog;
    private Sound chimeSound;
    private Image whiteBackground;
    private StoreScreen storeScreen;
    private TooltipActor dragTooltip;
    private Group toolLabelGroup;
    private float screenWidth;
    private float screenHeight;
    private Label infoPanel;
    private String appVersion;
    private ImageButton helpButton;
    private TextButton resetSpeedLabel;
    private ImageButton backButton;
    /**
     * Canvas that does the painting. It takes the colour, brush, brush size and a tool index (0
     * pencil, 1 spray, 2 sticker), and render reads that index back to decide which palette to
     * update.
     */
    private DrawingCanvas toolPanel;
    /**
     * Supplies the skin drawables, toolbar button images, sticker art and the pencil and spray
     * tool images; dispose releases it.
     */
    private PaintToolPalette assetHolder;
    /**
     * One table inside paletteScroll is shared by all three palettes; each showXPanel method
     * clears it and fills it again with its own items.
     */
    Table layoutTable;
    private ImageChooserDialog popupPanel;
    ScrollPane paletteScroll;
    /**
     * Size slider. Every selection shows it again at getCurrentSize(), so it always shows the size
     * stored for the active tool.
     */
    private SizeSlider toolSelector;
    /**
     * Starts true so the first tap on home or help is accepted.
     */
    private boolean tipReady = true;
    /**
     * Set in create from the remote console setting; when true the console label is added to the
     * stage and update rewrites its text.
     */
    private boolean featureEnabled = false;
    private int languageIndex = 0;
    private boolean disposed = false;
    // items whose bounds cross this zone at the right edge are shown enlarged
    private Rectangle touchVector = new Rectangle();
    /**
     * Fonts that create generates itself are collected here so that dispose can release each of
     * them.
     */
    private Array<BitmapFont> createdFonts = new Array<BitmapFont>();
    /**
     * Safe-area inset, capped at 30 in create; it widens panelBackground and shortens how far the
     * palette slides in.
     */
    private int sideWidth = 0;
    /**
     * Sticker indices at or above this value are greyed in buildPalettes and rejected through
     * onLocked for users without premium.
     */
    private int maxFreeColors = 34;

    /**
     * One-shot guard for hideTooltips: once it is set, later calls return at once.
     */
    boolean adShown = false;
    /**
     * Last selected pencil or spray colour, parsed back from the chosen button's name.
     */
    Y.b_2 currentColor = Color.BLACK;
    /**
     * Pencil items, one per paletteColors entry; each button's name holds its colour as hex.
     */
    Array<SoundToggle> colorButtons = new Array<SoundToggle>();
    Array<Rectangle> colorBounds = new Array<Rectangle>();
    Array<Container> colorWrappers = new Array<Container>();


    /**
     * Spray items, built from the same colour list and in the same order as the pencil items.
     */
    Array<SoundToggle2> brushButtons = new Array<SoundToggle2>();
    Array<Rectangle> brushBounds = new Array<Rectangle>();
    Array<Container> brushWrappers = new Array<Container>();
    /**
     * Sticker items, one per art item; each item's name is its index as a string.
     */
    Array<SoundPanel> soundPanels = new Array<SoundPanel>();

    Array<Rectangle> stickerBounds = new Array<Rectangle>();
    Array<Container> stickerWrappers = new Array<Container>();
    ShapeRenderer shapeRenderer = new ShapeRenderer();
    /**
     * Selected pencil index, remembered so that showPencilPanel can select the same colour again
     * after a tool change.
     */
    private int selectedPaletteIndex = 0;
    /**
     * Selected spray index, even though the name says eraser; showSprayPanel selects it again.
     */
    private int selectedEraserIndex = 0;
    /**
     * Selected sticker index, used again by showStickerPanel.
     */
    private int selectedStarIndex = 0;
    /**
     * Holds one of the four mode values below. brushTool cycles it with (mode + 1) % 3, which
     * works only because pencil, spray and twinkle are 0, 1 and 2.
     */
    private int currentMode = 0;
    private int pencilMode = 0;
    private int sprayMode = 1;
    private int twinkleMode = 2;
    /**
     * Eraser mode. Only the eraser button enters it, and the % 3 cycle never reaches it.
     */
    private int sparkleMode = 3;
    /**
     * Mode in use before the eraser was switched on, so that switching the eraser off or tapping
     * brushTool can return to it.
     */
    private int lastMode = 0;
    /**
     * 41 colours. buildPalettes makes one pencil button and one spray button from each, so both
     * palettes have 41 items in this order.
     */
    private Y.b_2[] paletteColors = new Y.b_2[]{
            Color.valueOf("dc143c"), Color.valueOf("ff0000"), Color.valueOf("ff8b8b"), Color.valueOf("ffc5c5"),
            Color.valueOf("a0522d"), Color.valueOf("be7a5a"), Color.valueOf("dea88e"), Color.valueOf("f8d1be"),
            Color.valueOf("1e90ff"), Color.valueOf("52a8fc"), Color.valueOf("8fc7fe"), Color.valueOf("c2e0fd"),
            Color.valueOf("9f00cd"), Color.valueOf("c600ff"), Color.valueOf("db69fc"), Color.valueOf("eab7f9"),
            Color.valueOf("0a01b3"), Color.valueOf("0c00ff"), Color.valueOf("665efb"), Color.valueOf("bdbaff"),
            Color.valueOf("01d0d2"), Color.valueOf("00fcff"), Color.valueOf("67fdff"), Color.valueOf("b6f9fa"),
            Color.valueOf("008000"), Color.valueOf("28b628"), Color.valueOf("67e467"), Color.valueOf("c1ffc1"),
            Color.valueOf("ffff00"), Color.valueOf("ffff4e"), Color.valueOf("fefe8a"), Color.valueOf("ffffc2"),
            Color.valueOf("ff8c00"), Color.valueOf("ffaa43"), Color.valueOf("ffca89"), Color.valueOf("ffe0bb"),
            Color.valueOf("000000"), Color.valueOf("656565"), Color.valueOf("b3b3b3"), Color.valueOf("dedede"),
            Color.valueOf("ffffff")
    };

    /**
     * toolbarTable holds the left-hand tool buttons inside a scroll pane; sideTable positions that
     * scroll pane on the stage.
     */
    private Table toolbarTable = new Table();
    private Table sideTable = new Table();
    /**
     * Despite its name, used as the vertical padding between toolbar buttons: 10 on tablets, 8 on
     * premium phones, 3 otherwise.
     */
    int toolbarColumns = 3;
    /**
     * Reused scratch vector. libGDX's localToStageCoordinates writes into the vector it is given
     * and returns it, so each caller reads x and y before the next call overwrites them.
     */
    private Vector2 cameraPoint = new Vector2();
    private boolean canShowAd = true;   // set by the ad timer, cleared once an interstitial is shown
    /**
     * Makes onDismiss run the tooltip tour only once.
     */
    boolean tooltipsShown = false;

    /**
     * Each tool keeps its own size, so switching tools brings back that tool's last size through
     * getCurrentSize; selectedSize is the eraser's size.
     */
    int pencilSize = 4;
    int sprayBrushSize = 4;
    int selectedSize = 4;
    int stampSize = 1;

    private Color[] toolColors = new Color[]{Color.PINK, Color.CYAN, Color.YELLOW, Color.GREEN, Color.PURPLE};

    private LearningGame game;
    private AdController adsManager;
    private ScreenNavigator navigator;


    /**
     * Only stores the collaborators; every actor and asset is built later in create.
     */
    public FunPaintScreen(LearningGame game, ScreenNavigator navigator, AdController adsManager) {
        this.game = game;
        this.adsManager = adsManager;
        this.navigator = navigator;

    }

    /**
     * Resets every sticker to (0,0) and slides the chosen one 15 units left. The y term of that
     * moveBy reads the y just reset to 0, so only x moves.
     */
    private void selectSticker(int index) {
        for (int i = 0; i < soundPanels.size; i++) {
            soundPanels.get(i).setPosition(0.0F, 0.0F);
            if (i == index) {
                soundPanels.get(index).addAction(
                        Actions.moveBy(-15.0F, soundPanels.get(index).getY(), 0.2F, Interpolation.exp5Out));
            }
        }
        soundPanels.get(index).playClick();
        selectedStarIndex = index;
        // Hands the sticker's texture region to the canvas as its brush.
        applySticker(index);
        // The brush button's icon becomes the sticker's frame, so the toolbar shows which sticker
        // is active.
        brushTool.setIcon(soundPanels.get(index).getFrameBackground());
        toolPanel.selectTool(2);
        currentMode = twinkleMode;
        // Picking an item leaves eraser mode. The eraser is deselected before the slider call, so
        // getCurrentSize returns stampSize and not selectedSize.
        eraserToolButton.setSelected(false);
        toolSelector.showAtSize(getCurrentSize(), colorPickerButton.isActive());
        toolSelector.setTrackStyle(currentMode);
    }

    /**
     * Parses the colour back from the button's hex name, sets it on the canvas, moves the chosen
     * pencil 30 units left after putting every pencil back at (0,0), and syncs the brush button,
     * colour button, tool index and slider.
     */
    private void selectPencilColor(int index) {
        Color color = currentColor = Color.valueOf(colorButtons.get(index).getName());
        toolPanel.setColor(color);
        for (int i = 0; i < colorButtons.size; i++) {
            colorButtons.get(i).setPosition(0.0F, 0.0F);
        }
        colorButtons.get(index).addAction(
                Actions.moveBy(-30.0F, colorButtons.get(index).getY(), 0.2F, Interpolation.exp5Out));
        colorButtons.get(index).playSound();
        selectedPaletteIndex = index;
        // The second argument matches the canvas tool index (0 pencil, 1 spray), so the button
        // images show the right tool.
        brushTool.selectTool(currentColor, 0);
        colorPickerButton.setColor(currentColor, 0);
        toolPanel.selectTool(0);
        currentMode = pencilMode;
        eraserToolButton.setSelected(false);
        toolSelector.showAtSize(getCurrentSize(), colorPickerButton.isActive());
        toolSelector.setTrackStyle(currentMode);
    }

    /**
     * Same flow as selectPencilColor, but for the spray items and tool index 1; the chosen index
     * is stored in selectedEraserIndex.
     */
    private void selectSprayColor(int index) {
        Color color = currentColor = Color.valueOf(brushButtons.get(index).getName());
        toolPanel.setColor(color);
        for (int i = 0; i < brushButtons.size; i++) {
            brushButtons.get(i).setPosition(0.0F, 0.0F);
            if (i == index) {
                brushButtons.get(index).addAction(
                        Actions.moveBy(-30.0F, brushButtons.get(index).getY(), 0.2F, Interpolation.exp5Out));
            }
        }
        brushButtons.get(index).playTick();
        selectedEraserIndex = index;
        brushTool.selectTool(currentColor, 1);
        colorPickerButton.setColor(currentColor, 1);
        toolPanel.selectTool(1);
        currentMode = sprayMode;
        eraserToolButton.setSelected(false);
        toolSelector.showAtSize(getCurrentSize(), colorPickerButton.isActive());
        toolSelector.setTrackStyle(currentMode);
    }

    // align: 2 above, 4 below, 8 left of, 16 right of the target
    private void showTooltip(Actor tooltip, Actor target, float delay, int align) {
        // Positions a tooltip next to a target, then runs fade in, hold, float away and remove.
        // The position is computed inside a run action, so the target's stage coordinates are read
        // when the stage acts and not when this is called. The delay argument is the hold time
        // after the 0.5 s fade-in, so tooltips started together leave at different times.
        tooltip.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.delay(0.0F), Actions.run(new Runnable() {
            @Override
            public void run() {
                Vector2 position = target.localToStageCoordinates(FunPaintScreen.this.cameraPoint.set(0.0F, 0.0F));
                float x = position.x;
                float y = position.y;
                float targetX;
                float offset;
                float targetY;
                if (align != 2) {
                    if (align == 4) {
                        // Below: centred under the target with a 10-unit gap. For example, a
                        // target at x 100 and 80 wide with a 60-wide tooltip gives x = 100 + 40 −
                        // 30 = 110.
                        targetX = x + (target.getWidth() / 2.0F - tooltip.getWidth() / 2.0F);
                        targetY = y - (tooltip.getHeight() + 10.0F);
                    } else {
                        if (align != 8) {
                            if (align != 16) {
                                // Any other alignment throws only when the action runs during
                                // stage.act, not when showTooltip is called.
                                throw new IllegalArgumentException("Invalid alignment specified!");
                            }
                            // Right of the target with a 10-unit gap, centred vertically. For
                            // example, a target at (10, 300) of size 80×80 with a 40-high tooltip
                            // gives (100, 320).
                            targetX = x + (target.getWidth() + 10.0F);
                        } else {
                            targetX = x - (tooltip.getWidth() + 10.0F);
                        }
                        offset = target.getHeight() / 2.0F - tooltip.getHeight() / 2.0F;
                        targetY = y + offset;
                    }
                } else {
                    // Above: placed 5 units over the target's top edge, with its centre 34 units
                    // in from the target's right edge.
                    targetX = x + (target.getWidth() - 34.0F - tooltip.getWidth() / 2.0F);
                    offset = target.getHeight() + 5.0F;
                    targetY = y + offset;
                }
                tooltip.setPosition(targetX, targetY);
            }
        }), Actions.fadeIn(0.5F, Interpolation.circle), Actions.delay(delay),
                Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F), Actions.fadeOut(1.0F)), Actions.removeActor()));
    }

    /**
     * Fades the stage out over 0.5 s, then picks the next screen from checkAdAvailability. 0 goes
     * straight to the menu, 3 goes to the offline ad screen, and 1 shows an interstitial and opens
     * the menu in its callback. Only these three results lead to a screen change.
     */
    private void backToMenu() {
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                // checkAdAvailability is called again in each branch, and the results are compared
                // in the order 0, 3, 1.
                if (game.checkAdAvailability() == 0) {
                    game.getPlatformBridge()
                            .changeScreen(new GameMenuScreen(game, navigator, adsManager),
                            new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adsManager));
                    return;
                }
                if (game.checkAdAvailability() == 3) {
                    game.getPlatformBridge()
                            .changeScreen(new OfflineAdScreen(game, navigator, adsManager, LearningGame.levelThree),
                            new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adsManager));
                    return;
                }
                if (game.checkAdAvailability() == 1) {
                    navigator.showInterstitialAd(new Runnable() {
                        @Override
                        public void run() {
                            game.getPlatformBridge()
                                    .changeScreen(new GameMenuScreen(game, navigator, adsManager),
                                    new InterstitialLoadingScreen(game, "Loading..", -1, true, navigator, adsManager));
                        }
                    });
                }
            }
        })));
    }

    /**
     * Hides the bubble that backButton serves as: it lifts 4 units, pauses, then drops by the home
     * button's height plus 4 while shrinking to 0.7 and then snapping to scale 0. The disposed
     * check matters because this runs from a delayed action that can fire after the screen has
     * closed.
     */
    private void hideBackButtonToolTips() {
        if (disposed) {
            return;
        }
        Actor tooltip = backButton;
        MoveByAction bounce = Actions.moveBy(0.0F, 4.0F, 0.1F, Interpolation.exp10Out);
        DelayAction pause = Actions.delay(0.3F);
        float dropY = -homeButton.getHeight() - 4.0F;
        Interpolation.PowOut ease = Interpolation.pow4Out;
        tooltip.addAction(Actions.parallel(Actions.sequence(bounce, pause, Actions.moveBy(0.0F, dropY, 0.3F, ease)),
                Actions.sequence(Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.3F, ease), Actions.scaleTo(0.0F, 0.0F))));
    }

    private void showBackButtonToolTips() {
        // Shown only while the app-opened count is 3 or less; the count must parse as an int or
        // this throws.
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) > 3) {
            return;
        }
        // backButton starts at scale 0, centred on the home button. After 1.5 s it rises by the
        // home height plus 1 and grows from 0.7 to 1 over 0.5 s, then settles 5 units lower. After
        // a further 14 s the second sequence calls hideBackButtonToolTips, about 16 s after the
        // start.
        Actor tooltip = backButton;
        DelayAction wait = Actions.delay(1.5F);
        float riseY = homeButton.getHeight() + 1.0F;
        Interpolation.ExpOut ease = Interpolation.exp10Out;
        tooltip.addAction(Actions.parallel(Actions.sequence(wait, Actions.moveBy(0.0F, riseY, 0.5F, ease), Actions.delay(0.25F),
                Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.pow4Out)),
                Actions.sequence(Actions.delay(1.5F), Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.5F, ease),
                Actions.delay(14.0F), Actions.run(new Runnable() {
            @Override
            public void run() {
                hideBackButtonToolTips();
            }
        }))));
    }

    /**
     * Only which == 1 is handled. clearActions first makes a repeat tap restart the sequence from
     * its beginning.
     */
    private void showToolTips(int which) {
        if (which == 1) {
            resetSpeedLabel.clearActions();
            // Centres the label horizontally over the help button and places its bottom on the
            // button's top edge.
            resetSpeedLabel.setPosition(helpButton.getX() + helpButton.getWidth() / 2.0F - resetSpeedLabel.getWidth() / 2.0F,
                    helpButton.getY() + helpButton.getHeight());
            resetSpeedLabel.addAction(Actions.sequence(Actions.removeActor(), Actions.show(), Actions.fadeIn(1.0F),
                    Actions.delay(1.0F), Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F), Actions.fadeOut(1.0F)),
                    Actions.removeActor()));
        }
    }

    public void hideTooltips() {
        if (adShown) {
            return;
        }
        adShown = true;
        // Fades out the whole group of tooltip labels over 1 s and removes it from the stage, so
        // any tool use ends the tour.
        toolLabelGroup.addAction(Actions.sequence(Actions.fadeOut(1.0F), Actions.removeActor()));
    }

    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Expects the art item at index to be a TextureRegionDrawable; any other drawable makes this
     * cast throw.
     */
    public void applySticker(int index) {
        toolPanel.setBrush(((TextureRegionDrawable) assetHolder.getArtItems().get(index)).getRegion());
    }

    /**
     * Starts every tour tooltip together. Their hold times rise by 0.5 s from 6.0 s, so they leave
     * one after another down the toolbar. Without premium the store label takes 9.0 s,
     * back-to-menu 9.5 s and the drag hint 10.0 s; with premium the store label is skipped and the
     * last two get 9.0 s and 9.5 s.
     */
    public void showTooltips() {
        System.out.println("---- showTooltips ----");
        showTooltip(undoLabel, stampButton, 6.0F, 16);
        showTooltip(redoLabel, hatchButton, 6.5F, 16);
        showTooltip(sliderToggleLabel, colorPickerButton, 7.0F, 16);
        showTooltip(toolLabel, brushTool, 7.5F, 16);
        showTooltip(eraserLabel, eraserToolButton, 8.0F, 16);
        float delay = 8.5F;
        showTooltip(backgroundLabel, mainMenuButton, 8.5F, 16);
        if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            delay = 9.0F;
            showTooltip(storeLabel, resetButton, 9.0F, 16);
        }
        float nextDelay = delay + 0.5F;
        showTooltip(backToMenuLabel, homeButton, nextDelay, 16);
        // The drag hint goes above the slider (align 2); every other tooltip goes to the right of
        // its toolbar button (align 16).
        showTooltip(dragTooltip, toolSelector, nextDelay + 0.5F, 2);
    }

    /**
     * Premium users never get the timer. Each call schedules one more one-shot task that sets
     * canShowAd again 60 s later; onImageChosen is the only place that clears it.
     */
    public void startAdTimer() {
        if (adsManager.getPurchaseManager().isPremium(game.getPlatformCode())) {
            return;
        }
        Gdx.app.error("IAB", "-----startAdTimer > -----: ");
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                canShowAd = true;
                Gdx.app.error("IAB", "startAdTimer > canShowAd: " + canShowAd);
            }
        }, 60.0F);
    }

    @Override
    public void onDismissed() {
        tipReady = true;
    }

    /**
     * Builds the whole screen. The calls that build the tool buttons, palettes and toolbar must
     * keep their order, and so must the later stage.addActor calls, which fix draw order and touch
     * order.
     */
    @Override
    public void create() {
        languageIndex = Integer.parseInt(game.remoteConfig.getUiLanguage());
        System.out.println("activeUILanguage: " + languageIndex);
        assetHolder = new PaintToolPalette(game);
        continueDialog = new ContinueDialog(game, this);
        popupPanel = new ImageChooserDialog(game, assetHolder, this, false);
        // Queues the assets and then blocks in finishLoading, so the assetManager.get calls for
        // the click and chime sounds below find them loaded.
        game.analyticsTracker.loadCommonAssets();
        game.analyticsTracker.loadAssets();
        if (game.remoteConfig.getShowConsole().equalsIgnoreCase("0")) {
            featureEnabled = false;
        } else {
            featureEnabled = true;
        }
        languageIndex = Integer.parseInt(game.remoteConfig.getUiLanguage());
        game.analyticsTracker.assetManager.finishLoading();
        menuSkin = new MenuSkin(game);
        float width = game.getScreenWidth();
        float height = game.getScreenHeight();
        // The stage uses the game's virtual size, stretched to the window. Stage width and height
        // are read right after and used as screenWidth and screenHeight for all later layout.
        StretchViewport viewport = new StretchViewport(width, height);
        stage = new Stage(viewport);
        game.analyticsTracker.assetManager.finishLoading();
        screenWidth = stage.getWidth();
        screenHeight = stage.getHeight();
        if ((sideWidth = game.getSafeInsetMax()) > 30) {
            sideWidth = 30;
        }
        // The item-test zone is 170×2, on the right edge and 80 units below mid-height. On a
        // 1280×720 stage that puts it at x 1110, y 279.
        touchVector.setSize(170.0F, 2.0F);
        Rectangle zone = touchVector;
        zone.setPosition(screenWidth - zone.getWidth(), screenHeight / 2.0F - touchVector.getHeight() / 2.0F - 80.0F);
        TextureRegion whiteRegion = game.getSkin().getRegion("boxWhite");
        (whiteBackground = new Image(whiteRegion)).setSize(screenWidth, screenHeight);
        whiteBackground.setPosition(0.0F, 0.0F);
        // The drawing area leaves sideWidth + 20 units free on the right for the palette; the
        // DrawingCanvas is built around this image.
        Drawable whiteDrawable = game.getSkin().getDrawable("boxWhite");
        (bottomBar = new Image(whiteDrawable)).setSize(screenWidth - sideWidth - 20.0F, screenHeight);
        bottomBar.setPosition(0.0F, 0.0F);
        clickSound = game.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class);
        chimeSound = game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/chime" + game.getAudioExtension(), Sound.class);
        Drawable homeDrawable = assetHolder.getSkinData().getDrawable("buttonHome");
        (homeButton = new ImageButton(homeDrawable)).setOrigin(1);
        // Origin 1 is libGDX's Align.center, and transform must be on for a Table-based button to
        // draw scaled, so the press pulses scale around the button's centre.
        homeButton.setTransform(true);
        homeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // tipReady is shared by the home and help buttons, so only one of them reacts at a
                // time. Home clears it, and it stays cleared until the quit dialog is cancelled
                // through onDismissed.
                if (!homeButton.isDisabled() && tipReady) {
                    if (disposed) {
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    tipReady = false;
                    if (clickSound != null) {
                        clickSound.play();
                    }
                    homeButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F),
                            Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.bounceOut), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            continueDialog.showMessage("messageQuitFromFunPaint", 2);
                        }
                    })));
                    // Both paths call super, so ClickListener still tracks the press and release.
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        homeButton.setDisabled(false);
        homeButton.setPosition(20.0F, 20.0F);
        // backButton is centred on the home button, hidden at scale 0 and disabled; it acts only
        // as the animated bubble for showBackButtonToolTips.
        ImageButton.ImageButtonStyle backStyle = menuSkin.getBackButtonStyle();
        (backButton = new ImageButton(backStyle)).setPosition(
                homeButton.getX() + homeButton.getWidth() / 2.0F - backButton.getWidth() / 2.0F,
                homeButton.getY() + homeButton.getHeight() / 2.0F - backButton.getHeight() / 2.0F);
        backButton.setScale(0.0F);
        backButton.setTransform(true);
        backButton.setOrigin(1);
        // Its checked state comes from whether the UI language setting is "0", which picks between
        // the style's checked and unchecked images.
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            backButton.setChecked(true);
        } else {
            backButton.setChecked(false);
        }
        backButton.setDisabled(true);
        ImageButton.ImageButtonStyle helpStyle = menuSkin.getResetButtonStyle();
        (helpButton = new ImageButton(helpStyle)).setOrigin(1);
        helpButton.setTransform(true);
        helpButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (disposed) {
                    return;
                }
                // tipReady stays cleared for the whole 0.7 s bounce and is set again at its end,
                // so taps during the animation, including taps on home, are ignored.
                if (!tipReady) {
                    return;
                }
                tipReady = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                showToolTips(1);
                helpButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F),
                        Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        tipReady = true;
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        Actor help = helpButton;
        // Bottom-right corner, 20 units in from each edge.
        help.setPosition(screenWidth - help.getWidth() - 20.0F, 20.0F);
        TextButton.TextButtonStyle resetStyle = menuSkin.getTooltipStyle();
        (resetSpeedLabel = new TextButton("Reset Speed", resetStyle)).setPosition(
                helpButton.getX() - 10.0F - resetSpeedLabel.getWidth() * 2.0F + resetSpeedLabel.getWidth() / 2.0F - helpButton.getWidth() / 2.0F,
                resetSpeedLabel.getY() + resetSpeedLabel.getHeight());
        Color tint = AudioBookManager.parseHexColor("fdf064", 0.5F);
        resetSpeedLabel.setColor(new Color(tint));
        resetSpeedLabel.addAction(Actions.removeActor());
        backKeyProcessor = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                homeButton.isDisabled();
                return false;
            }
        };
        // The stage is added to the multiplexer before backKeyProcessor, so stage listeners see
        // each event first.
        inputMultiplexer = new InputMultiplexer();
        toolSelector = new SizeSlider(game, this, this);
        (starEffectsGroup = new Group()).setSize(screenWidth, screenHeight);
        // Effect groups don't take touches, so particles drawn over the UI never block taps.
        Touchable disabled = Touchable.disabled;
        starEffectsGroup.setTouchable(disabled);
        (sliderEffectsGroup = new Group()).setSize(screenWidth, screenHeight);
        sliderEffectsGroup.setTouchable(disabled);
        createEffects();
        Y.b_2 white = Color.WHITE;
        whiteBackground.setColor(white);
        stage.addActor(whiteBackground);
        // Generated fonts are not owned by a skin, so each goes into createdFonts for dispose to
        // release.
        BitmapFont tooltipFont = LearningGame.contentManager.generateFont(game.isTablet() ? 14 : 16, AudioBookManager.fontMilky);
        createdFonts.add(tooltipFont);
        TextButton.TextButtonStyle tooltipStyle = new TextButton.TextButtonStyle();
        tooltipStyle.font = tooltipFont;
        tooltipStyle.fontColor = white;
        tooltipStyle.up = game.getSkin().getDrawable("tooltips");
        BitmapFont premiumFont = LearningGame.contentManager.generateFont(game.isTablet() ? 22 : 20, AudioBookManager.fontMilky);
        createdFonts.add(premiumFont);
        TextButton.TextButtonStyle premiumStyle = new TextButton.TextButtonStyle();
        premiumStyle.font = premiumFont;
        premiumStyle.up = game.getSkin().getDrawable("rounded15");
        (premiumLabel = new TextButton("Premium Only", premiumStyle)).setColor(Color.PINK);
        // Starts just below the bottom edge (y = −height); onLocked slides it into view.
        premiumLabel.setPosition(screenWidth / 2.0F - premiumLabel.getWidth() / 2.0F, -premiumLabel.getHeight());
        premiumLabel.getLabelCell().padRight(-15.0F);
        stage.addActor(bottomBar);
        toolPanel = new DrawingCanvas(game, bottomBar, this);
        // Order matters: selectPencilColor, reached through showPencilPanel, uses brushTool,
        // colorPickerButton, eraserToolButton and toolSelector from createToolButtons, and
        // layoutTable and panelBackground from buildPalettes; buildToolbar then places the
        // finished buttons.
        createToolButtons();
        buildPalettes();
        showPencilPanel();
        buildToolbar();
        // Draw order, bottom to top: background, canvas, slider effects, slider, palette backing,
        // palette, toolbar, star effects. Stage hit tests go from the topmost child down, so later
        // actors get touches first.
        stage.addActor(toolPanel);
        stage.addActor(sliderEffectsGroup);
        stage.addActor(toolSelector);
        stage.addActor(panelBackground);
        stage.addActor(paletteSlideGroup);
        stage.addActor(sideTable);
        stage.addActor(starEffectsGroup);
        Vector2 position = stampButton.localToStageCoordinates(cameraPoint.set(0.0F, 0.0F));
        // Every tour label is parked at the stage's top-right corner, off screen, until
        // showTooltip moves it.
        Color[] labelColors = {Color.valueOf("ff89b9"), Color.valueOf("4fabee"), Color.valueOf("6cb46b"), Color.valueOf("ff966c")};
        (undoLabel = new TextButton("Undo", tooltipStyle)).setPosition(position.x, position.y);
        undoLabel.setPosition(screenWidth, screenHeight);
        undoLabel.setColor(labelColors[0]);
        (redoLabel = new TextButton("Redo", tooltipStyle)).setPosition(screenWidth, screenHeight);
        redoLabel.setColor(labelColors[1]);
        String toolText = game.getAudioHelper().translate("changeTool", 1);
        (toolLabel = new TextButton(toolText, tooltipStyle)).setPosition(screenWidth, screenHeight);
        toolLabel.setColor(labelColors[2]);
        String eraserText = game.getAudioHelper().translate("eraser", 1);
        (eraserLabel = new TextButton(eraserText, tooltipStyle)).setPosition(screenWidth, screenHeight);
        eraserLabel.setColor(labelColors[3]);
        String backgroundText = game.getAudioHelper().translate("changeBackground", 1);
        (backgroundLabel = new TextButton(backgroundText, tooltipStyle)).setPosition(screenWidth, screenHeight);
        backgroundLabel.setColor(Color.valueOf("ea89ff"));
        String sliderText = game.getAudioHelper().translate("showHideSlider", 1);
        (sliderToggleLabel = new TextButton(sliderText, tooltipStyle)).setPosition(screenWidth, screenHeight);
        sliderToggleLabel.setColor(Color.valueOf("7f97ff"));
        String menuText = game.getAudioHelper().translate("backToMainMenu", 1);
        (backToMenuLabel = new TextButton(menuText, tooltipStyle)).setPosition(screenWidth, screenHeight);
        backToMenuLabel.setColor(labelColors[2]);
        String storeText = game.getAudioHelper().translate("storeMenu", 1);
        (storeLabel = new TextButton(storeText, tooltipStyle)).setPosition(screenWidth, screenHeight);
        storeLabel.setColor(labelColors[3]);
        String dragText = game.getAudioHelper().translate("dragToMove", 1);
        (dragTooltip = new TooltipActor(game, dragText, 4)).setColor(Color.valueOf("7f97ff"));
        dragTooltip.setLabelColor(white);
        dragTooltip.setPosition(screenWidth, screenHeight);
        (toolLabelGroup = new Group()).setSize(screenWidth, screenHeight);
        toolLabelGroup.setTouchable(disabled);
        toolLabelGroup.addActor(undoLabel);
        toolLabelGroup.addActor(redoLabel);
        toolLabelGroup.addActor(toolLabel);
        toolLabelGroup.addActor(eraserLabel);
        toolLabelGroup.addActor(backgroundLabel);
        toolLabelGroup.addActor(sliderToggleLabel);
        toolLabelGroup.addActor(dragTooltip);
        // The store label joins the tour only without premium, matching the extra step in
        // showTooltips.
        if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            toolLabelGroup.addActor(storeLabel);
        }
        toolLabelGroup.addActor(backToMenuLabel);
        // The tour group goes on the stage only while the app has been opened fewer than 10 times.
        // After that, showTooltips still queues actions on labels that are never drawn.
        if (Integer.parseInt(game.remoteConfig.getAppOpened()) < 10) {
            stage.addActor(toolLabelGroup);
        }
        // Dialogs, the store and the premium banner are added after the toolbar, so they draw over
        // it and take touches first.
        stage.addActor(continueDialog);
        stage.addActor(popupPanel);
        if (!game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            // storeScreen is set only for non-premium users, which are also the only users whose
            // toolbar contains resetButton, the one caller of showStore.
            StoreScreen store = storeScreen = game.getPurchaseManager();
            stage.addActor(store);
        }
        stage.addActor(premiumLabel);
        Label stats = infoPanel = game.getConsole();
        if (featureEnabled) {
            stage.addActor(stats);
        }
        // The old processor is cleared before the multiplexer is installed. Key code 4 is libGDX's
        // Keys.BACK, caught so the platform does not act on it.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(backKeyProcessor);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);
        appVersion = game.buildMediaReport();
        // Hides the stage at once, waits 1 s, fades in over 1.8 s, then logs the screen view after
        // another 8 s, about 10.8 s after create.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.delay(1.0F), Actions.fadeIn(1.8F, Interpolation.linear),
                Actions.delay(8.0F), Actions.run(new Runnable() {
            @Override
            public void run() {
                navigator.logEvent("FunPaint");
            }
        })));
        showBackButtonToolTips();
        if (!game.isTablet()) {
            navigator.showBannerAd();
        }
        // The slider opens at the pencil size, because showPencilPanel has just set currentMode to
        // pencilMode.
        toolSelector.showAtSize(getCurrentSize(), colorPickerButton.isActive());
        // The background chooser opens straight away. Choosing from it goes through
        // onImageChosen.
        popupPanel.show(null);
        paletteScroll.setScrollY(0.0F);
        startAdTimer();
    }

    /**
     * Plays the show burst at the slider's bottom centre; the coordinates passed are not used by
     * playSliderShowEffect.
     */
    @Override
    public void onShown() {
        playSliderShowEffect(0.0F, 0.0F);
    }

    /**
     * disposed is set first, so any listener or delayed action that fires during or after teardown
     * returns early. The stage is disposed last, after the actors and resources that belong to it.
     */
    @Override
    public void dispose() {
        disposed = true;
        starTailEffect.disposeEffect();
        sliderHideEffect.disposeEffect();
        sliderShowEffect.disposeEffect();
        starUpEffect.disposeEffect();
        emojiShowEffect.disposeEffect();
        sprayEffect.disposeEffect();
        assetHolder.dispose();
        Iterator<BitmapFont> iterator = createdFonts.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
        }
        createdFonts.clear();
        dragTooltip.dispose();
        popupPanel.disposeAll();
        toolSelector.disposeResources();
        continueDialog.disposeResources();
        toolPanel.dispose3();
        menuSkin.dispose();
        game.analyticsTracker.unloadAssets();
        game.analyticsTracker.unloadCommonAssets();
        stage.dispose();
    }

    /**
     * Code 8022 schedules another ad timer. A premium refresh rebuilds the toolbar, which drops
     * the store button, and turns every greyed sticker frame white again.
     */
    @Override
    public void fromMainActivity(int code) {
        if (code == 8022) {
            Gdx.app.error("IAB", "fromMainActivity > i " + code);
            startAdTimer();
        }
        if (code == LearningGame.actionRefreshPremiumState && game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            buildToolbar();
            for (int i = 0; i < soundPanels.size; i++) {
                soundPanels.get(i).getFrameImage().setColor(Color.WHITE);
            }
        }
    }

    /**
     * Confirming the quit dialog leaves through backToMenu.
     */
    @Override
    public void onYes() {
        backToMenu();
    }

    /**
     * Only the sticker palette slides panelBackground into view; the pencil and spray panels push
     * it back to x = screenWidth. The emoji burst plays at the panel's left edge once the 0.4 s
     * slide ends.
     */
    public void showStickerPanel() {
        layoutTable.clearChildren();
        layoutTable.top();
        stickerWrappers.clear();
        Actor panel = panelBackground;
        panel.addAction(Actions.sequence(Actions.moveTo(screenWidth - panel.getWidth(), 0.0F, 0.4F, Interpolation.exp5Out),
                Actions.run(new Runnable() {
            @Override
            public void run() {
                playEmojiPanelEffect(0.0F, 0.0F);
            }
        })));
        toolPanel.selectTool(2);
        toolPanel.restoreTool();
        for (int i = 0; i < soundPanels.size; i++) {
            stickerWrappers.add(new Container<>(soundPanels.get(i)));
            // Stickers are padded 40 units from the left, 10 more than the colour items.
            layoutTable.add(stickerWrappers.get(i)).width(soundPanels.get(i).getWidth()).expandX().padLeft(40.0F).row();
        }
        // Selects the remembered sticker again, so coming back to stickers restores the last
        // choice.
        selectSticker(selectedStarIndex);
        applySticker(selectedStarIndex);
    }

    /**
     * Fills the shared table with pencil items and selects the remembered pencil colour, which
     * sets currentColor, the canvas tool and the slider.
     */
    public void showPencilPanel() {
        layoutTable.clearChildren();
        colorWrappers.clear();
        panelBackground.addAction(Actions.moveTo(screenWidth, 0.0F, 0.3F, Interpolation.exp5Out));
        toolPanel.selectTool(0);
        toolPanel.restoreTool();
        for (int i = 0; i < colorButtons.size; i++) {
            colorWrappers.add(new Container<>(colorButtons.get(i)));
            layoutTable.add(colorWrappers.get(i)).width(colorButtons.get(i).getWidth()).padLeft(30.0F).padBottom(0.0F).row();
            if (i == 0) {
                currentColor = Color.valueOf(colorButtons.get(i).getName());
            }
        }
        selectPencilColor(selectedPaletteIndex);
    }

    /**
     * The first call starts the tooltip tour; later calls do nothing.
     */
    @Override
    public void onDismiss() {
        if (!tooltipsShown) {
            showTooltips();
            tooltipsShown = true;
        }
    }

    /**
     * Same flow as showPencilPanel for the spray items and canvas tool 1, selecting the remembered
     * spray index at the end.
     */
    public void showSprayPanel() {
        layoutTable.clearChildren();
        brushWrappers.clear();
        panelBackground.addAction(Actions.moveTo(screenWidth, 0.0F, 0.3F, Interpolation.exp5Out));
        toolPanel.selectTool(1);
        toolPanel.restoreTool();
        for (int i = 0; i < brushButtons.size; i++) {
            brushWrappers.add(new Container<>(brushButtons.get(i)));
            layoutTable.add(brushWrappers.get(i)).width(brushButtons.get(i).getWidth()).padLeft(30.0F).row();
            if (i == 0) {
                currentColor = Color.valueOf(brushButtons.get(i).getName());
            }
        }
        selectSprayColor(selectedEraserIndex);
    }

    /**
     * clearActions, then an instant move below the screen, lets repeated locked taps restart the
     * banner cleanly. The banner rises to y 30 in 0.3 s, holds for 1.5 s and drops back.
     */
    @Override
    public void onLocked() {
        premiumLabel.clearActions();
        MoveToAction hidden = Actions.moveTo(premiumLabel.getX(), -premiumLabel.getHeight());
        float x = premiumLabel.getX();
        Interpolation.ExpOut ease = Interpolation.exp5Out;
        premiumLabel.addAction(Actions.sequence(hidden, Actions.moveTo(x, 30.0F, 0.3F, ease), Actions.delay(1.5F),
                Actions.moveTo(premiumLabel.getX(), -premiumLabel.getHeight(), 0.3F, ease),
                Actions.run(new Runnable() {
            @Override
            public void run() {}
        })));
    }

    /**
     * Starts the burst at the palette backing's left edge, half-way up; the x and y arguments are
     * not used.
     */
    public void playEmojiPanelEffect(float x, float y) {
        emojiShowEffect.setPosition(panelBackground.getX(), panelBackground.getY() + panelBackground.getHeight() / 2.0F);
        emojiShowEffect.setColor(Color.CYAN);
        emojiShowEffect.getEffect().start();
    }

    /**
     * Both slider bursts start at the slider's bottom centre; the hide burst is purple and the
     * show burst is pink.
     */
    public void playSliderHideEffect(float x, float y) {
        sliderHideEffect.setPosition(toolSelector.getX() + toolSelector.getWidth() / 2.0F, toolSelector.getY());
        sliderHideEffect.setColor(Color.PURPLE);
        sliderHideEffect.getEffect().start();
    }

    public void playSliderShowEffect(float x, float y) {
        sliderShowEffect.setPosition(toolSelector.getX() + toolSelector.getWidth() / 2.0F, toolSelector.getY());
        sliderShowEffect.setColor(Color.PINK);
        sliderShowEffect.getEffect().start();
    }

    @Override
    public void pause() {}

    @Override
    public void onHidden() {
        playSliderHideEffect(0.0F, 0.0F);
    }

    /**
     * Starts the spray burst over the brush button, horizontally centred and 70 % of the way up,
     * in stage coordinates.
     */
    public void playSprayEffect(float x, float y) {
        Vector2 position = brushTool.localToStageCoordinates(cameraPoint.set(0.0F, 0.0F));
        sprayEffect.setPosition(position.x + brushTool.getWidth() / 2.0F, position.y + brushTool.getHeight() * 0.7F);
        sprayEffect.setColor(Color.CYAN);
        sprayEffect.getEffect().start();
    }

    /**
     * Unlike the other effect methods, these two use the coordinates passed in.
     */
    public void playStarTail(float x, float y) {
        starTailEffect.setPosition(x, y);
        starTailEffect.getEffect().start();
    }

    /**
     * After acting and drawing, only the active palette is updated. Each item's label is moved to
     * the item's stage position plus 10 in y, so it is in the same space as touchVector, and the
     * item is switched on or off by whether that label overlaps the zone.
     */
    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        int tool = toolPanel.getTool();
        if (tool == 0) {
            for (int i = 0; i < colorButtons.size; i++) {
                // Reads x and y straight away, because the next loop pass writes over cameraPoint.
                Vector2 position = colorButtons.get(i).localToStageCoordinates(cameraPoint.set(0.0F, 0.0F));
                colorButtons.get(i).getLabel().setPosition(position.x, position.y + 10.0F);
                if (colorButtons.get(i).getLabel().overlaps(touchVector)) {
                    colorButtons.get(i).enableSound();
                } else {
                    colorButtons.get(i).disableSound();
                }
            }
            return;
        }
        if (toolPanel.getTool() == 1) {
            for (int i = 0; i < brushButtons.size; i++) {
                Vector2 position = brushButtons.get(i).localToStageCoordinates(cameraPoint.set(0.0F, 0.0F));
                brushButtons.get(i).getVolumeBar().setPosition(position.x, position.y + 10.0F);
                if (brushButtons.get(i).getVolumeBar().overlaps(touchVector)) {
                    brushButtons.get(i).turnSoundOn();
                } else {
                    brushButtons.get(i).turnSoundOff();
                }
            }
            return;
        }
        if (toolPanel.getTool() == 2) {
            for (int i = 0; i < soundPanels.size; i++) {
                Vector2 position = soundPanels.get(i).localToStageCoordinates(cameraPoint.set(0.0F, 0.0F));
                soundPanels.get(i).getTextLabel().setPosition(position.x, position.y + 10.0F);
                if (soundPanels.get(i).getTextLabel().overlaps(touchVector)) {
                    soundPanels.get(i).playOnce();
                } else {
                    soundPanels.get(i).resetSound();
                }
            }
        }
    }

    /**
     * Passing true re-centres the camera on the viewport after a window resize.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    /**
     * Blocks until any queued assets have finished loading again after a resume.
     */
    @Override
    public void resume() {
        game.analyticsTracker.assetManager.update();
        game.analyticsTracker.assetManager.finishLoading();
    }

    /**
     * The sound plays only if it is loaded, so a missing file skips the sound but the burst still
     * plays.
     */
    public void playStarUp(float x, float y) {
        starUpEffect.setPosition(x, y);
        starUpEffect.getEffect().start();
        String path = game.getSoundFolder() + "/misc/twinkle" + game.getAudioExtension();
        if (game.analyticsTracker.assetManager.isLoaded(path, Sound.class) && game.analyticsTracker.assetManager.get(path) != null) {
            game.analyticsTracker.assetManager.get(path, Sound.class).play();
        }
    }

    public void createToolButtons() {
        (colorPickerButton = new ColorPickerButton(game, assetHolder)).setOrigin(1);
        // Each toolbar button follows one pattern: check disabled and disposed, pulse from 0.95
        // back to 1 with a bounce, and do its work in a run step at the end of the pulse.
        colorPickerButton.setTransform(true);
        colorPickerButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (disposed) {
                    return;
                }
                if (disposed) {
                    return;
                }
                // The toggle happens before the pulse, and the run step reads the new state:
                // active shows the slider at the current size, inactive slides it out with a
                // whoosh at 0.3 volume.
                colorPickerButton.setActive(!colorPickerButton.isActive());
                hideTooltips();
                String clickPath = game.getSoundFolder() + "/click" + game.getAudioExtension();
                if (game.analyticsTracker.assetManager.isLoaded(clickPath, Sound.class)) {
                    game.analyticsTracker.assetManager.get(clickPath, Sound.class).play();
                }
                colorPickerButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (colorPickerButton.isActive()) {
                            System.out.println("a");
                            toolSelector.showAtSize(getCurrentSize(), true);
                        } else {
                            System.out.println("bb");
                            toolSelector.slideOut();
                            String whooshPath = game.getSoundFolder() + "/misc/whooshNinja" + game.getAudioExtension();
                            if (game.analyticsTracker.assetManager.isLoaded(whooshPath, Sound.class)
                                    && game.analyticsTracker.assetManager.get(whooshPath) != null) {
                                game.analyticsTracker.assetManager.get(whooshPath, Sound.class).play(0.3F);
                            }
                        }
                    }
                })));
            }
        });
        (brushTool = new BrushToolButton(game, assetHolder)).setOrigin(1);
        // Each tap moves to the next tool: pencil, then spray, then stickers, then pencil again.
        brushTool.setTransform(true);
        brushTool.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (disposed) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                brushTool.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Leaving the eraser first restores lastMode, so the cycle moves on from
                        // the tool used before the eraser. For example, with lastMode spray (1)
                        // the next tool is (1 + 1) % 3 = 2, stickers.
                        if (eraserToolButton.isSelected()) {
                            currentMode = lastMode;
                            eraserToolButton.setSelected(false);
                        }
                        // cycles pencil -> spray -> stickers
                        currentMode = (currentMode + 1) % 3;
                        int mode = currentMode;
                        String soundName;
                        if (mode != 0) {
                            if (mode != 1) {
                                if (mode != 2) {
                                    return;
                                }
                                currentMode = twinkleMode;
                                showStickerPanel();
                                toolSelector.setTrackStyle(currentMode);
                                soundName = "/misc/twinkle";
                            } else {
                                currentMode = sprayMode;
                                showSprayPanel();
                                toolSelector.setTrackStyle(currentMode);
                                playSprayEffect(0.0F, 0.0F);
                                soundName = "/misc/spray";
                            }
                        } else {
                            currentMode = pencilMode;
                            showPencilPanel();
                            toolSelector.setTrackStyle(currentMode);
                            soundName = "/misc/pencil";
                        }
                        // Each tool has its own sound, which plays only when it is loaded.
                        AssetManager manager = game.analyticsTracker.assetManager;
                        String path = game.getSoundFolder() + soundName + game.getAudioExtension();
                        if (!manager.isLoaded(path, Sound.class) || game.analyticsTracker.assetManager.get(path) == null) {
                            return;
                        }
                        game.analyticsTracker.assetManager.get(path, Sound.class).play();
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        (eraserToolButton = new EraserToolButton(game, assetHolder)).setOrigin(1);
        // Reads the eraser's selection state after the pulse and switches the canvas between
        // eraser and the saved tool; the slider then switches to the eraser size or back to the
        // tool size.
        eraserToolButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (disposed) {
                    return;
                }
                hideTooltips();
                String blinkPath = game.getSoundFolder() + "/blink" + game.getAudioExtension();
                if (game.analyticsTracker.assetManager.isLoaded(blinkPath, Sound.class)) {
                    game.analyticsTracker.assetManager.get(blinkPath, Sound.class).play();
                }
                eraserToolButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("Asdas");
                        if (eraserToolButton.isSelected()) {
                            // lastMode is not overwritten with sparkleMode, so switching the
                            // eraser off always returns to a drawing tool and never leaves
                            // currentMode stuck at 3.
                            if (currentMode != sparkleMode) {
                                lastMode = currentMode;
                            }
                            currentMode = sparkleMode;
                            toolPanel.enableEraser();
                        } else {
                            currentMode = lastMode;
                            toolPanel.restoreTool();
                        }
                        toolSelector.setTrackStyle(currentMode);
                        toolSelector.showAtSize(getCurrentSize(), colorPickerButton.isActive());
                        eraserToolButton.animateIcon();
                    }
                })));
            }
        });
        (stampButton = new ImageButton(assetHolder.getUndoButton())).setOrigin(1);
        // Undo. The stack is checked before undo() runs, so the whoosh plays only when there was
        // something to undo.
        stampButton.setTransform(true);
        stampButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stampButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (disposed) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                hideTooltips();
                stampButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        String path = game.getSoundFolder() + "/misc/whoosh" + game.getAudioExtension();
                        if (!toolPanel.isUndoEmpty()
                                && game.analyticsTracker.assetManager.isLoaded(path, Sound.class)
                                && game.analyticsTracker.assetManager.get(path) != null) {
                            game.analyticsTracker.assetManager.get(path, Sound.class).play();
                        }
                        toolPanel.undo();
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        (hatchButton = new ImageButton(assetHolder.getRedoButton())).setOrigin(1);
        // Redo, with the same rule: the whoosh plays only when the redo stack is not empty before
        // redo() runs.
        hatchButton.setTransform(true);
        hatchButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (hatchButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (disposed) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                hideTooltips();
                hatchButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        String path = game.getSoundFolder() + "/misc/whoosh" + game.getAudioExtension();
                        if (!toolPanel.isRedoEmpty()
                                && game.analyticsTracker.assetManager.isLoaded(path, Sound.class)
                                && game.analyticsTracker.assetManager.get(path) != null) {
                            game.analyticsTracker.assetManager.get(path, Sound.class).play();
                        }
                        toolPanel.redo();
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        (mainMenuButton = new ImageButton(assetHolder.getBackgroundButton())).setOrigin(1);
        // Opens the background chooser again and hides the banner ad; the choice comes back
        // through onImageChosen.
        mainMenuButton.setTransform(true);
        mainMenuButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (mainMenuButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (disposed) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                hideTooltips();
                if (clickSound != null) {
                    clickSound.play();
                }
                mainMenuButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        popupPanel.show(null);
                        navigator.hideBannerAd();
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        (eraserButton = new ImageButton(assetHolder.getClearButton())).setOrigin(1);
        // Clears the canvas once the pulse ends; unlike most tool buttons it does not end the
        // tooltip tour.
        eraserButton.setTransform(true);
        eraserButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (eraserButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (disposed) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                eraserButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        toolPanel.clearCanvas();
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        (extraButton = new ImageButton(assetHolder.getCameraButton())).setOrigin(1);
        extraButton.setTransform(true);
        extraButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (extraButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (disposed) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                extraButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {}
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        (resetButton = new ImageButton(assetHolder.getStoreButton())).setOrigin(1);
        // Opens the store on page 0. storeScreen is only set without premium, which is when
        // buildToolbar includes this button.
        resetButton.setTransform(true);
        resetButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (resetButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (disposed) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (clickSound != null) {
                    clickSound.play();
                }
                resetButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        storeScreen.showStore(0);
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Stores the new size for the same tool that getCurrentSize reads, with the eraser checked
     * first. Sticker mode sends the size to setSmudgeStrength and does not update
     * colorPickerButton.
     */
    @Override
    public void onSizeChanged(int size) {
        if (eraserToolButton.isSelected()) {
            selectedSize = size;
            toolPanel.setBrushSize(size);
            colorPickerButton.setSize(selectedSize);
        } else if (currentMode == pencilMode) {
            pencilSize = size;
            toolPanel.setBrushSize(size);
            colorPickerButton.setSize(pencilSize);
        } else if (currentMode == sprayMode) {
            sprayBrushSize = size;
            toolPanel.setBrushSize(size);
            colorPickerButton.setSize(sprayBrushSize);
        } else if (currentMode == twinkleMode) {
            stampSize = size;
            toolPanel.setSmudgeStrength(size);
        }
    }

    /**
     * Rebuilds the toolbar from scratch with a new scroll pane each time, so calling it again
     * after a premium purchase leaves out the store button.
     */
    public void buildToolbar() {
        System.out.println("979797khg");
        toolbarTable.clearChildren();
        sideTable.clearChildren();
        toolbarTable.center();
        sideTable.pad(0.0F);
        sideTable.bottom();
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
        toolbarScroll = new ScrollPane(toolbarTable, style);
        // The value chosen here becomes the gap between buttons.
        toolbarColumns = game.isTablet() ? 10 : adsManager.getPurchaseManager().isPremium(game.getPlatformCode()) ? 8 : 3;
        game.isTablet();
        sideTable.add(toolbarScroll).padLeft(10.0F).fill().expand().row();
        // The toolbar column is 120 wide and as tall as the screen, shifted 12 units off the left
        // edge.
        sideTable.setSize(120.0F, game.getScreenHeight());
        sideTable.setPosition(-12.0F, 0.0F);
        toolbarTable.add(stampButton).padBottom(toolbarColumns).row();
        toolbarTable.add(hatchButton).padBottom(toolbarColumns).row();
        toolbarTable.add(colorPickerButton).padBottom(toolbarColumns).row();
        toolbarTable.add(brushTool).padBottom(toolbarColumns).row();
        toolbarTable.add(eraserToolButton).padBottom(toolbarColumns).row();
        toolbarTable.add(mainMenuButton).padBottom(toolbarColumns).row();
        if (!adsManager.getPurchaseManager().isPremium(game.getPlatformCode())) {
            toolbarTable.add(resetButton).padBottom(toolbarColumns).row();
        }
        // The home button is also padded above, which sets it a little apart from the other
        // buttons.
        toolbarTable.add(homeButton).padTop(toolbarColumns).padBottom(toolbarColumns).row();
    }

    /**
     * When the console is enabled, its text is rewritten on each call.
     */
    @Override
    public void update() {
        if (featureEnabled) {
            infoPanel.setText(appVersion + game.buildMemoryReport());
        }
    }

    @Override
    public void onImageChosen(String first, String second) {
        // The non-short-circuit & calls isInterstitialAdLoaded even when canShowAd is false. At most
        // one interstitial is shown per timer period, because canShowAd is cleared here and only
        // set again by startAdTimer's task.
        if (canShowAd & navigator.isInterstitialAdLoaded()) {
            // The interstitial is given no callback, and the coloring page below loads whether or
            // not an ad was shown.
            Gdx.app.error("IAB", "setBackground -- ");
            navigator.showInterstitialAd(null);
            canShowAd = false;
        }
        toolPanel.loadColoringPage(first, second);
    }

    public void buildPalettes() {
        (layoutTable = new Table()).left();
        // Nesting, inside out: layoutTable holds the palette items, paletteScroll scrolls it,
        // paletteTable (240 wide, screen-high) holds the scroll pane, and paletteSlideGroup slides
        // the whole palette in.
        layoutTable.top();
        layoutTable.pad(20.0F, 0.0F, 20.0F, 0.0F);
        (paletteTable = new Table()).setSize(240.0F, screenHeight);
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
        (paletteScroll = new ScrollPane(layoutTable, style)).addListener(new InputListener() {
            @Override
            public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
                return super.scrolled(event, x, y, amountX, amountY);
            }
        });
        paletteTable.pad(0.0F);
        paletteTable.top();
        paletteTable.add(paletteScroll).expandX().padTop(20.0F).padBottom(20.0F).height(paletteTable.getHeight())
                .padLeft(0.0F).expand().row();
        (panelBackground = new Image(assetHolder.getSkinData().getDrawable("panelBG"))).setSize(sideWidth + 100, paletteTable.getHeight());
        // The backing image starts at x = screenWidth, off screen; only showStickerPanel slides it
        // in.
        panelBackground.setPosition(screenWidth, 0.0F);
        for (int index = 0; index < paletteColors.length; index++) {
            colorButtons.add(new SoundToggle(game, assetHolder.createPencilTool(paletteColors[index % paletteColors.length])));
            // The hex name is how selectPencilColor and selectSprayColor get the colour back
            // later.
            colorButtons.peek().setName(LearningGame.contentManager.colorToHex(paletteColors[index % paletteColors.length]));
            colorButtons.peek().setPosition(0.0F, 0.0F);
            colorBounds.add(new Rectangle(colorButtons.peek().getX(), colorButtons.peek().getY(),
                    colorButtons.peek().getWidth(), colorButtons.peek().getHeight()));
            colorWrappers.add(new Container<>(colorButtons.peek()));
            // An effectively final copy of the loop index, so each listener keeps its own
            // position.
            int position = index;
            colorButtons.peek().addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    if (disposed) {
                        return;
                    }
                    // A touchUp that ends a scroll drag does not select the item under the finger.
                    if (paletteScroll.isPanning()) {
                        return;
                    }
                    selectPencilColor(position);
                }
            });
        }
        for (int index = 0; index < paletteColors.length; index++) {
            brushButtons.add(new SoundToggle2(game, assetHolder.createSprayTool(paletteColors[index % paletteColors.length])));
            brushButtons.peek().setName(LearningGame.contentManager.colorToHex(paletteColors[index % paletteColors.length]));
            brushButtons.peek().setPosition(0.0F, 0.0F);
            brushBounds.add(new Rectangle(brushButtons.peek().getX(), brushButtons.peek().getY(),
                    brushButtons.peek().getWidth(), brushButtons.peek().getHeight()));
            brushWrappers.add(new Container<>(brushButtons.peek()));
            int position = index;
            brushButtons.peek().addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    if (disposed) {
                        return;
                    }
                    if (paletteScroll.isPanning()) {
                        return;
                    }
                    selectSprayColor(position);
                }
            });
        }
        Array stickers = assetHolder.getArtItems();
        for (int index = 0; index < stickers.size; index++) {
            soundPanels.add(new SoundPanel(game, new u0.h_2((Drawable) stickers.get(index))));
            // The sticker's name is its index.
            soundPanels.peek().setName(String.valueOf(index));
            soundPanels.peek().setPosition(0.0F, 0.0F);
            // stickers past the free ones stay greyed out until premium is bought
            if (!game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode()) && index >= maxFreeColors) {
                soundPanels.peek().getFrameImage().setColor(Color.GRAY);
            }
            stickerBounds.add(new Rectangle(soundPanels.peek().getX(), soundPanels.peek().getY(),
                    soundPanels.peek().getWidth(), soundPanels.peek().getHeight()));
            stickerWrappers.add(new Container<>(soundPanels.peek()));
            int position = index;
            soundPanels.peek().addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    if (disposed) {
                        return;
                    }
                    if (paletteScroll.isPanning()) {
                        return;
                    }
                    // The premium check happens on each tap, so a later purchase unlocks stickers
                    // without rebuilding their listeners.
                    if (!game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode()) && position >= maxFreeColors) {
                        onLocked();
                        return;
                    }
                    selectSticker(position);
                }
            });
        }
        (paletteSlideGroup = new Group()).addActor(paletteTable);
        // The palette starts at the right edge, off screen, and is centred vertically.
        paletteSlideGroup.setSize(panelBackground.getWidth(), panelBackground.getHeight());
        paletteSlideGroup.setPosition(game.getScreenWidth(), game.getScreenHeight() / 2.0F - paletteTable.getHeight() / 2.0F);
        // After 2 s the palette slides left by its width minus (110 − sideWidth); for example,
        // with an inset of 30 it moves 240 − 80 = 160 units. The scroll offset is set to 40 before
        // the slide and back to 0 after it.
        paletteSlideGroup.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                paletteScroll.setScrollY(40.0F);
            }
        }), Actions.delay(2.0F), Actions.moveBy(-(paletteTable.getWidth() - (110 - sideWidth)), 0.0F, 0.4F, Interpolation.exp5Out),
                Actions.run(new Runnable() {
            @Override
            public void run() {
                paletteScroll.setScrollY(0.0F);
            }
        })));
    }

    public void createEffects() {
        (starTailEffect = new ParticleEffectHolder("particleffects/starTailDrawing.p")).setPosition(-10.0F, -10.0F);
        // Each effect waits at (−10, −10), off screen, until it is played. The star effects sit in
        // the top group; the slider, emoji and spray effects sit in the group drawn under the
        // slider.
        starEffectsGroup.addActor(starTailEffect);
        (sliderHideEffect = new ParticleEffectHolder("particleffects/sliderHide.p")).setPosition(-10.0F, -10.0F);
        sliderEffectsGroup.addActor(sliderHideEffect);
        (sliderShowEffect = new ParticleEffectHolder("particleffects/sliderShow.p")).setPosition(-10.0F, -10.0F);
        (emojiShowEffect = new ParticleEffectHolder("particleffects/emojiPanelShow.p")).setPosition(-10.0F, -10.0F);
        (sprayEffect = new ParticleEffectHolder("particleffects/spray.p")).setPosition(-10.0F, -10.0F);
        sliderEffectsGroup.addActor(sliderShowEffect);
        sliderEffectsGroup.addActor(emojiShowEffect);
        sliderEffectsGroup.addActor(sprayEffect);
        (starUpEffect = new ParticleEffectHolder("particleffects/starUpFunPaint.p")).setPosition(-10.0F, -10.0F);
        starEffectsGroup.addActor(starUpEffect);
    }

    public PaintToolPalette getPalette() {
        return assetHolder;
    }

    /**
     * The eraser takes precedence over the mode, and sparkleMode or any unknown mode falls back to
     * selectedSize, the same order onSizeChanged uses when it stores a size.
     */
    public int getCurrentSize() {
        if (eraserToolButton.isSelected()) {
            return selectedSize;
        }
        int mode = currentMode;
        if (mode == pencilMode) {
            return pencilSize;
        }
        if (mode == sprayMode) {
            return sprayBrushSize;
        }
        if (mode == twinkleMode) {
            return stampSize;
        }
        return selectedSize;
    }

    /**
     * The first stroke ends the tooltip tour, and the star tail is moved back off screen.
     */
    public void onDrawingStarted() {
        hideTooltips();
        starTailEffect.setPosition(-10.0F, -10.0F);
    }
}
