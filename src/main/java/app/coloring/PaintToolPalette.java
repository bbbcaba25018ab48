/*
 * Loads the coloring sounds and the skin/coloring.pack atlas through
 * game.analyticsTracker.assetManager, wraps the atlas in a Skin, and turns its regions into
 * per-category thumbnail Stacks and art drawables. The constructor calls loadAssets before
 * building the button styles, because every style and tool image reads from skinData, which
 * loadAssets creates. Callers then take styles from the getters, thumbnails from
 * getItemsByCategory or getArtItems, and colored spray or pencil Stacks from the two tool
 * builders. dispose hands everything back through unloadAssets, after which nothing built from
 * skin or skinData should be used.
 */
package app.coloring;

import java.util.Iterator;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import Y.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.audio.Sound;
import app.host.LearningGame;

public class PaintToolPalette {

    private TextureAtlas skin;
    private Skin skinData;

    /**
     * These initial style objects are replaced in the constructor once skinData exists, so only
     * the constructor's instances reach callers.
     */
    ImageButton.ImageButtonStyle undoButton = new ImageButton.ImageButtonStyle();
    ImageButton.ImageButtonStyle redoButton = new ImageButton.ImageButtonStyle();
    ImageButton.ImageButtonStyle clearButton = new ImageButton.ImageButtonStyle();
    ImageButton.ImageButtonStyle backgroundButton = new ImageButton.ImageButtonStyle();
    ImageButton.ImageButtonStyle eraserButton = new ImageButton.ImageButtonStyle();

    ImageButton.ImageButtonStyle eraserButton2 = new ImageButton.ImageButtonStyle();
    ImageButton.ImageButtonStyle eraserButton3 = new ImageButton.ImageButtonStyle();
    ImageButton.ImageButtonStyle eraserButton4 = new ImageButton.ImageButtonStyle();

    /**
     * A thumbnail gets a padlock only when its category array's g is above this value at the
     * moment it is added and the platform is not premium.
     */
    private int freeItemCount = 4;

    /**
     * Filled only by loadAssets, one Stack per matching atlas region in the order the atlas yields
     * them; nothing here clears these arrays, so each further loadAssets call appends another full
     * set.
     */
    public com.badlogic.gdx.utils.Array<Stack>  animalsItems = new com.badlogic.gdx.utils.Array< Stack>();
    public com.badlogic.gdx.utils.Array<Stack> peopleItems = new com.badlogic.gdx.utils.Array<Stack>();
    public com.badlogic.gdx.utils.Array<Stack> fantasyItems = new com.badlogic.gdx.utils.Array<Stack>();
    public com.badlogic.gdx.utils.Array<Stack> transportationItems = new com.badlogic.gdx.utils.Array<Stack>();
    public com.badlogic.gdx.utils.Array<Stack> funItems = new com.badlogic.gdx.utils.Array<Stack>();
    /**
     * Art entries are plain drawables with no overlays, taken from regions whose i contains _art;
     * getItemsByCategory never returns this array.
     */
    public com.badlogic.gdx.utils.Array<TextureRegionDrawable> artItems = new com.badlogic.gdx.utils.Array<TextureRegionDrawable>();

    /**
     * Holds a single name, so the xylophone loops in loadAssets and unloadAssets each handle just
     * one path.
     */
    String[] instrumentNames = {
            "c1",
    };

    private LearningGame game;
    private final ImageButton.ImageButtonStyle eraserButtonPrimary;
    private final ImageButton.ImageButtonStyle cameraButton;
    private final ImageButton.ImageButtonStyle storeButton;

    public PaintToolPalette(LearningGame learningGame) {
        this.game = learningGame;
        // Has to come before the style setup, because skinData is only created inside loadAssets
        // and every style below reads from it.
        loadAssets();

        new com.badlogic.gdx.utils.Array<>();
        // Each style has only p set, from skinData.H with one key; the four eraser variants and
        // eraserButtonPrimary all use the same button_eraser key.
        this.undoButton = new ImageButton.ImageButtonStyle();
        this.undoButton.p = skinData.H("button_undo");
        this.redoButton = new ImageButton.ImageButtonStyle();
        this.redoButton.p = skinData.H("button_redo");
        this.clearButton = new ImageButton.ImageButtonStyle();
        this.clearButton.p = skinData.H("button_clear");
        this.backgroundButton = new ImageButton.ImageButtonStyle();
        this.backgroundButton.p = skinData.H("button_change_background");

        this.eraserButton = new ImageButton.ImageButtonStyle();
        this.eraserButton.p = skinData.H("button_eraser");
        this.eraserButton2 = new ImageButton.ImageButtonStyle();
        this.eraserButton2.p = skinData.H("button_eraser");
        this.eraserButton3 = new ImageButton.ImageButtonStyle();
        this.eraserButton3.p = skinData.H("button_eraser");
        this.eraserButton4 = new ImageButton.ImageButtonStyle();
        this.eraserButton4.p = skinData.H("button_eraser");

        this.eraserButtonPrimary = new ImageButton.ImageButtonStyle();
        this.eraserButtonPrimary.p = skinData.H("button_eraser");

        this.cameraButton = new ImageButton.ImageButtonStyle();
        this.cameraButton.p = skinData.H("button_camera");

        this.storeButton = new ImageButton.ImageButtonStyle();
        this.storeButton.p = skinData.H("buttonStore");

    }

    /**
     * Goes straight to unloadAssets, which disposes skin and skinData, so styles, tool stacks and
     * thumbnails built from them should not be used afterward.
     */
    public void dispose() {
        unloadAssets();
    }

    public com.badlogic.gdx.utils.Array<TextureRegionDrawable> getArtItems() {
        return artItems;
    }

    /**
     * Layers go into the Stack in this order: the shadow, sprayB given color through h0, sprayD
     * given scaleColor(color, 0.85f), then sprayA with no color applied.
     */
    public Stack createSprayTool (Color color){
        Stack tool = new Stack();
        tool.h1(new Image(skinData.H("sprayShadow")));
        Image sprayB = new Image(skinData.H("sprayB"));
        sprayB.h0(color);
        tool.h1(sprayB);
        Image sprayD = new Image(skinData.H("sprayD"));
        sprayD.h0(LearningGame.contentManager.scaleColor(color, 0.85f));
        tool.h1(sprayD);
        Image sprayA = new Image(skinData.H("sprayA"));
        tool.h1(sprayA);
        // The stack takes sprayA's K and A, and sprayA is passed to h1 both before and after this
        // call.
        tool.v0(sprayA.K(), sprayA.A());
        tool.h1(sprayA);

        return tool;
    }

    /**
     * Same pattern with seven images: pencilA, pencilB and pencilE receive color, pencilC the
     * scaleColor(color, 0.85f) variant, and the shadow, pencilD and pencilShine none; the stack
     * then takes pencilShine's K and A.
     */
    public Stack createPencilTool(Color color){
        Stack tool = new Stack();
        tool.h1(new Image(skinData.H("pencilShadow")));
        Image pencilA = new Image(skinData.H("pencilA"));
        pencilA.h0(color);
        tool.h1(pencilA);
        Image pencilB = new Image(skinData.H("pencilB"));
        pencilB.h0(color);
        tool.h1(pencilB);
        Image pencilC = new Image(skinData.H("pencilC"));
        pencilC.h0(LearningGame.contentManager.scaleColor(color, 0.85f));
        tool.h1(pencilC);
        tool.h1(new Image(skinData.H("pencilD")));
        Image pencilE = new Image(skinData.H("pencilE"));
        pencilE.h0(color);
        tool.h1(pencilE);
        Image pencilShine = new Image(skinData.H("pencilShine"));
        tool.h1(pencilShine);
        tool.v0(pencilShine.K(), pencilShine.A());
        tool.h1(pencilShine);

        return tool;
    }

    public Skin getSkinData() {
        return skinData;
    }

    public ImageButton.ImageButtonStyle getCameraButton() {
        return cameraButton;
    }

    public ImageButton.ImageButtonStyle getBackgroundButton() {
        return backgroundButton;
    }

    public ImageButton.ImageButtonStyle getClearButton() {
        return clearButton;
    }


    public ImageButton.ImageButtonStyle getRedoButton() {
        return redoButton;
    }

    public ImageButton.ImageButtonStyle getStoreButton() {
        return storeButton;
    }


    public ImageButton.ImageButtonStyle getUndoButton() {
        return undoButton;
    }

    /**
     * Uses equalsIgnoreCase, so Animals and ANIMALS both return animalsItems, and a null category
     * throws NullPointerException on the first test. Any other name, including art, gets a new
     * empty array that is not stored, so anything added to it is lost.
     */
    public com.badlogic.gdx.utils.Array<Stack> getItemsByCategory(String category) {
        if (category.equalsIgnoreCase("animals"))
            return animalsItems;
        if (category.equalsIgnoreCase("fantasy"))
            return fantasyItems;
        if (category.equalsIgnoreCase("people"))
            return peopleItems;
        if (category.equalsIgnoreCase("transportation"))
            return transportationItems;
        if (category.equalsIgnoreCase("fun"))
            return funItems;

        return new com.badlogic.gdx.utils.Array<Stack>();
    }

    public void loadAssets() {

        for (int i = 0; i < instrumentNames.length; i++) {
            // Paths join getSoundFolder(), a subpath and getAudioExtension(); with a folder sounds
            // and extension .ogg this one becomes sounds/instruments/xylophone/c1.ogg.
            if(!game.analyticsTracker.assetManager.Y(game.getSoundFolder()+ "/instruments/xylophone/" + instrumentNames[i] + game.getAudioExtension(), Sound.class)){
                game.analyticsTracker.assetManager.Z(game.getSoundFolder()+ "/instruments/xylophone/" + instrumentNames[i] + game.getAudioExtension(), Sound.class);
            }
        }

        if(!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/spray" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/misc/spray" + game.getAudioExtension(), Sound.class);
        }
        if(!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/pencil" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/misc/pencil" + game.getAudioExtension(), Sound.class);
        }
        if(!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/twinkle" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/misc/twinkle" + game.getAudioExtension(), Sound.class);
        }
        if(!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/whoosh" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/misc/whoosh" + game.getAudioExtension(), Sound.class);
        }
        if(!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/whooshNinja" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/misc/whooshNinja" + game.getAudioExtension(), Sound.class);
        }

        // blink sits directly under the sound folder, not under misc like the five sounds above.
        if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/blink" + game.getAudioExtension(), Sound.class)) {
            game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/blink" + game.getAudioExtension(), Sound.class);
        }

        // The atlas path is fixed and does not depend on the sound folder or the audio extension.
        if(!game.analyticsTracker.assetManager.Y("skin/coloring.pack", TextureAtlas.class)){
            game.analyticsTracker.assetManager.Z("skin/coloring.pack", TextureAtlas.class);
        }

        game.analyticsTracker.assetManager.G();

        skin = game.analyticsTracker.assetManager.I("skin/coloring.pack", TextureAtlas.class);

        // A fresh Skin is created on every call and fed the atlas through F; it backs the styles
        // and tool images, while the check mark and padlock overlays come from game.getSkin()
        // instead.
        skinData = new Skin();
        skinData.F(skin);

        // Every region is tested against each marker separately with contains, so a region whose i
        // holds two markers goes into two lists, and any i containing _art, such as x_artwork,
        // goes into artItems.
        Iterator itr1 = skin.F().iterator();
        while (itr1.hasNext()) {
            TextureAtlas.AtlasRegion region = (TextureAtlas.AtlasRegion) itr1.next();

            if (region.i.contains("_animals_thumbnail")) {
                this.animalsItems.a(new Stack());
                Image backImage = new Image(new TextureRegionDrawable(region));
                // Each later step reaches the newly added stack again through n(); its size comes
                // from backImage's K and A.
                this.animalsItems.n().v0(backImage.K(),
                        backImage.A());

                // Both overlays are built for every thumbnail, but the padlock container p is
                // attached only in the premium branch below.
                Image checkMark = new Image(game.getSkin().H("greenCheck"));
                Container<Image> wrapperButton2 = new Container<Image>(checkMark);
                wrapperButton2.h1(20);
                checkMark.t0(0.0f);
                wrapperButton2.x0(Touchable.disabled);
                Image golden = new Image(game.getSkin().H("premiumPadlock"));
                Container<Image> p = new Container<Image>(golden);
                p.h1(20);
                golden.t0(1.0f);
                p.x0(Touchable.disabled);

                this.animalsItems.n().h1(backImage);
                this.animalsItems.n().h1(wrapperButton2);
                // items past the free ones show a padlock unless premium is unlocked
                if (this.animalsItems.g > freeItemCount) {
                    // With freeItemCount 4 the padlock is attached once animalsItems.g is 5 or
                    // more and isPremium returns false; the check runs only here at load time, so
                    // nothing in this class removes a padlock after a later purchase.
                    if (!game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode()))
                        this.animalsItems.n().h1(p);
                }

                this.animalsItems.n().k0(region.i);
            }
            // The transportation, fantasy, people and fun blocks repeat the animals construction,
            // each testing its own array's g, so the free allowance counts per category rather
            // than across all of them.
            if (region.i.contains("_transportations_thumbnail")) {
                this.transportationItems.a(new Stack());
                Image backImage = new Image(new TextureRegionDrawable(region));
                this.transportationItems.n().v0(backImage.K(),
                        backImage.A());
                Image checkMark = new Image(game.getSkin().H("greenCheck"));
                Container<Image> wrapperButton2 = new Container<Image>(checkMark);
                wrapperButton2.h1(20);
                checkMark.t0(0.0f);
                wrapperButton2.x0(Touchable.disabled);
                Image golden = new Image(game.getSkin().H("premiumPadlock"));
                Container<Image> p = new Container<Image>(golden);
                p.h1(20);
                golden.t0(1.0f);
                p.x0(Touchable.disabled);

                this.transportationItems.n().h1(backImage);
                this.transportationItems.n().h1(wrapperButton2);
                if (this.transportationItems.g > freeItemCount) {
                    if (!game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode()))
                        this.transportationItems.n().h1(p);
                }

                this.transportationItems.n().k0(region.i);
            }
            if (region.i.contains("_fantasy_thumbnail")) {
                this.fantasyItems.a(new Stack());
                Image backImage = new Image(new TextureRegionDrawable(region));
                this.fantasyItems.n().v0(backImage.K(),
                        backImage.A());
                Image checkMark = new Image(game.getSkin().H("greenCheck"));
                Container<Image> wrapperButton2 = new Container<Image>(checkMark);
                wrapperButton2.h1(20);
                checkMark.t0(0.0f);
                wrapperButton2.x0(Touchable.disabled);
                Image golden = new Image(game.getSkin().H("premiumPadlock"));
                Container<Image> p = new Container<Image>(golden);
                p.h1(20);
                golden.t0(1.0f);
                p.x0(Touchable.disabled);

                this.fantasyItems.n().h1(backImage);
                this.fantasyItems.n().h1(wrapperButton2);
                if (this.fantasyItems.g > freeItemCount) {
                    if (!game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode()))
                        this.fantasyItems.n().h1(p);
                }

                this.fantasyItems.n().k0(region.i);
            }

            if (region.i.contains("_people_thumbnail")) {
                this.peopleItems.a(new Stack());
                Image backImage = new Image(new TextureRegionDrawable(region));
                this.peopleItems.n().v0(backImage.K(),
                        backImage.A());

                Image checkMark = new Image(game.getSkin().H("greenCheck"));
                Container<Image> wrapperButton2 = new Container<Image>(checkMark);
                wrapperButton2.h1(20);
                checkMark.t0(0.0f);
                wrapperButton2.x0(Touchable.disabled);
                Image golden = new Image(game.getSkin().H("premiumPadlock"));
                Container<Image> p = new Container<Image>(golden);
                p.h1(20);
                golden.t0(1.0f);
                p.x0(Touchable.disabled);

                this.peopleItems.n().h1(backImage);
                this.peopleItems.n().h1(wrapperButton2);
                if (this.peopleItems.g > freeItemCount) {
                    if (!game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode()))
                        this.peopleItems.n().h1(p);
                }

                this.peopleItems.n().k0(region.i);
            }

            if (region.i.contains("_fun_thumbnail")) {
                this.funItems.a(new Stack());
                Image backImage = new Image(new TextureRegionDrawable(region));
                this.funItems.n().v0(backImage.K(),
                        backImage.A());

                Image checkMark = new Image(game.getSkin().H("greenCheck"));
                Container<Image> wrapperButton2 = new Container<Image>(checkMark);
                wrapperButton2.h1(20);
                checkMark.t0(0.0f);
                wrapperButton2.x0(Touchable.disabled);
                Image golden = new Image(game.getSkin().H("premiumPadlock"));
                Container<Image> p = new Container<Image>(golden);
                p.h1(20);
                golden.t0(1.0f);
                p.x0(Touchable.disabled);

                this.funItems.n().h1(backImage);
                this.funItems.n().h1(wrapperButton2);
                if (this.funItems.g > freeItemCount) {
                    if (!game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode()))
                        this.funItems.n().h1(p);
                }

                this.funItems.n().k0(region.i);
            }

            // p receives region.i on the drawable just added.
            if (region.i.contains("_art")) {

                this.artItems.a(new TextureRegionDrawable(region));
                this.artItems.n().p(region.i);
            }
        }
    }

    /**
     * Mirrors loadAssets path for path, passing each to g0 only when Y returns true; a path added
     * to loadAssets must also be added here or it is never passed to g0.
     */
    public void unloadAssets() {

        for (int i = 0; i < instrumentNames.length; i++) {
            if(game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/instruments/xylophone/" + instrumentNames[i] + game.getAudioExtension(), Sound.class)){
                game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/instruments/xylophone/" + instrumentNames[i] + game.getAudioExtension());
            }
        }

        if(game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/spray" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/misc/spray" + game.getAudioExtension());
        }
        if(game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/pencil" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/misc/pencil" + game.getAudioExtension());
        }
        if(game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/twinkle" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/misc/twinkle" + game.getAudioExtension());
        }
        if(game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/whoosh" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/misc/whoosh" + game.getAudioExtension());
        }
        if(game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/misc/whooshNinja" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/misc/whooshNinja" + game.getAudioExtension());
        }


        if(game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/blink" + game.getAudioExtension(), Sound.class)){
            game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/blink" + game.getAudioExtension());
        }

        if(game.analyticsTracker.assetManager.Y("skin/coloring.pack", TextureAtlas.class)){
            game.analyticsTracker.assetManager.g0("skin/coloring.pack");
        }

        game.analyticsTracker.assetManager.G();


        skin.dispose();
        skinData.dispose();

    }
}
