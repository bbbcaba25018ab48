/*
 * Gathers the store and passcode dialog's fonts, label styles, button styles, images and a window
 * style, all in the constructor. The constructor stores the skin first and then runs loadFonts,
 * loadImages and loadButtons. Only after those does it build the window and nine-patch styles. The
 * nine-patch style reads robot14Font, so loadFonts must have run before it. The three fonts come
 * from .fnt files; every other value comes from a skin lookup. Many fields are public, and the
 * load methods are public too, so calling one again replaces the objects it made earlier.
 */
package app.ui;

import app.host.LearningGame;

public class ShopDialogAssets {

    /**
     * The game's skin, read by every load method; it must be set before any of them runs.
     */
    private final u0.o_2 assets;

    public Z.o_2 loadingRainbowIcon, checkIcon, crownIcon, separatorIcon;
    private Z.o_2 applePasscodeIcon, bananaPasscodeIcon, watermelonPasscodeIcon, pineapplePasscodeIcon;
    private Z.f_2 dialogPasscode;
    private u0.h_2.a_2 continueButton, continueButtonEn, answeringBox, nextPageButton, closeStoreButton, closeStoreButtonEn, restoreStoreButton,
            restoreStoreButtonEn, closeAnsweringPasscodeButton, helpButton;
    public u0.h_2.a_2 subscribeButton, subscribeButtonEn, buyButton, buyButtonEn, monthlyButton, activatedButton, storeTitle;

    private v0.g_2 crownImage, crownImageAlt, extraBooksImage, extraBooksImageAlt, extraAnimalsImage, extraAnimalsImageAlt, bgStore,
            defaultRectYellow, defaultRectBlue;
    public v0.j_2 defaultRectDrawable;
    public Z.c_2 roboto55Font, robotoBold55Font, robot14Font;
    public u0.j_2.a_2 roboto55Style, robotoBold55Style, robot14ButtonStyle, robot14ButtonStyleB, robot14ButtonStyleC, robot14LabelStyle, robot14LabelStyleB, robot14HelpStyle;
    public u0.m_2.d_2 blankWindowStyle;
    public u0.t_2.a_2 restoreStoreNinePatchStyle;

    private LearningGame parentGame;

    public ShopDialogAssets(LearningGame game) {
        this.parentGame = game;
        // Set ahead of the load calls below, because each of them reads this field.
        this.assets = parentGame.getSkin();

        // Order matters: restoreStoreNinePatchStyle.p below reads robot14Font, which stays null
        // until loadFonts has run.
        loadFonts();
        loadImages();
        loadButtons();

        blankWindowStyle = new u0.m_2.d_2();
        blankWindowStyle.c = assets.H("blank");
        blankWindowStyle.d = assets.H("blank");
        blankWindowStyle.e = assets.H("default-rect");
        blankWindowStyle.e = assets.H("blank");
        blankWindowStyle.f = assets.H("default-rect");

        restoreStoreNinePatchStyle = new u0.t_2.a_2();
        restoreStoreNinePatchStyle.p = robot14Font;
        // Fields a and e each get their own new v0.j_2 wrapping the 'restoreStoreButtonNinePatch'
        // entry from J, so they are two separate wrapper objects.
        restoreStoreNinePatchStyle.a = new v0.j_2(assets.J("restoreStoreButtonNinePatch"));
        restoreStoreNinePatchStyle.e = new v0.j_2(assets.J("restoreStoreButtonNinePatch"));
    }


    /**
     * Loads three fonts and builds eight label styles. Six of those styles hold the same
     * robot14Font object, so a change made to that object shows in all six; assigning a new font
     * to the field later does not update them.
     */
    public void loadFonts() {
        roboto55Font = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/roboto55.fnt"));
        // Linear is passed for both arguments here, where AdOverlayAssets and StoreAssets pass
        // Nearest for their .fnt fonts.
        roboto55Font.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
        robotoBold55Font = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/robotoBold55.fnt"));
        robotoBold55Font.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);
        robot14Font = new Z.c_2(com.badlogic.gdx.Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        robot14Font.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);

        // robot14ButtonStyleB leaves b unset; the other robot14 styles set b to Y.b_2.i, except
        // robot14HelpStyle, which uses Y.b_2.h.
        robot14ButtonStyleB = new u0.j_2.a_2();
        robot14ButtonStyleB.a = robot14Font;
        roboto55Style = new u0.j_2.a_2();
        roboto55Style.a = roboto55Font;
        robotoBold55Style = new u0.j_2.a_2();
        robotoBold55Style.a = robotoBold55Font;

        robot14LabelStyle = new u0.j_2.a_2();
        robot14LabelStyle.a = robot14Font;
        robot14LabelStyle.b = Y.b_2.i;

        robot14LabelStyleB = new u0.j_2.a_2();
        robot14LabelStyleB.a = robot14Font;
        robot14LabelStyleB.b = Y.b_2.i;

        robot14ButtonStyleC = new u0.j_2.a_2();
        robot14ButtonStyleC.a = robot14Font;
        robot14ButtonStyleC.b = Y.b_2.i;

        robot14ButtonStyle = new u0.j_2.a_2();
        robot14ButtonStyle.a = robot14Font;
        robot14ButtonStyle.b = Y.b_2.i;

        robot14HelpStyle = new u0.j_2.a_2();
        robot14HelpStyle.a = robot14Font;
        robot14HelpStyle.b = Y.b_2.h;
    }

    /**
     * Builds the button styles from skin entries. Entries named Up go to a, Down to b and Disable
     * or Disabled to e; each lookup reads only the assets field.
     */
    public void loadButtons() {
        activatedButton = new u0.h_2.a_2();
        // activatedButton and monthlyButton put their second entry in f rather than b:
        // 'activatedEN', and 'buttonYearly' beside 'buttonMonthly'.
        activatedButton.a = assets.H("activated");
        activatedButton.f = assets.H("activatedEN");

        monthlyButton = new u0.h_2.a_2();
        monthlyButton.a = assets.H("buttonMonthly");
        monthlyButton.f = assets.H("buttonYearly");

        subscribeButton = new u0.h_2.a_2();
        subscribeButton.a = assets.H("subscribeButtonUp");
        subscribeButton.b = assets.H("subscribeButtonDown");

        subscribeButtonEn = new u0.h_2.a_2();
        subscribeButtonEn.a = assets.H("subscribeButtonUpEN");
        subscribeButtonEn.b = assets.H("subscribeButtonDownEN");

        buyButton = new u0.h_2.a_2();
        buyButton.a = assets.H("buyUp");
        buyButton.b = assets.H("buyDown");

        buyButtonEn = new u0.h_2.a_2();
        buyButtonEn.a = assets.H("buyUpEN");
        buyButtonEn.b = assets.H("buyDownEN");

        nextPageButton = new u0.h_2.a_2();
        nextPageButton.a = assets.H("nextPageUp");
        nextPageButton.b = assets.H("nextPageDown");

        closeStoreButton = new u0.h_2.a_2();
        closeStoreButton.a = assets.H("closeStoreButtonUp");
        closeStoreButton.b = assets.H("closeStoreButtonDown");

        closeStoreButtonEn = new u0.h_2.a_2();
        closeStoreButtonEn.a = assets.H("closeStoreButtonUpEN");
        closeStoreButtonEn.b = assets.H("closeStoreButtonDownEN");

        restoreStoreButton = new u0.h_2.a_2();
        restoreStoreButton.a = assets.H("restoreStoreButtonUp");
        restoreStoreButton.b = assets.H("restoreStoreButtonDown");
        restoreStoreButton.e = assets.H("restoreStoreButtonDisable");

        restoreStoreButtonEn = new u0.h_2.a_2();
        restoreStoreButtonEn.a = assets.H("restoreStoreButtonUpEN");
        restoreStoreButtonEn.b = assets.H("restoreStoreButtonDownEN");
        restoreStoreButtonEn.e = assets.H("restoreStoreButtonDisable");

        helpButton = new u0.h_2.a_2();
        helpButton.a = assets.H("buttonHelpUp");
        helpButton.b = assets.H("buttonHelpDown");
        helpButton.e = assets.H("buttonHelpDisable");

        storeTitle = new u0.h_2.a_2();
        storeTitle.a = assets.H("storeTitle");
        // storeTitle keeps its EN entry in field e of the same style, whereas the other EN
        // variants are separate style objects.
        storeTitle.e = assets.H("storeTitleEN");

        continueButton = new u0.h_2.a_2();
        continueButton.a = assets.H("continueUp");
        continueButton.b = assets.H("continueDown");
        continueButton.e = assets.H("continueDisabled");

        continueButtonEn = new u0.h_2.a_2();
        continueButtonEn.a = assets.H("continueUpEN");
        continueButtonEn.b = assets.H("continueDownEN");
        continueButtonEn.e = assets.H("continueDisabledEN");

        answeringBox = new u0.h_2.a_2();
        answeringBox.a = assets.H("answeringBox");
        // The same 'answeringBox' entry fills both a and b.
        answeringBox.b = assets.H("answeringBox");

        closeAnsweringPasscodeButton = new u0.h_2.a_2();
        closeAnsweringPasscodeButton.a = assets.H("closeAnsweringPasscodeUp");
        closeAnsweringPasscodeButton.b = assets.H("closeAnsweringPasscodeDown");

        subscribeButton = new u0.h_2.a_2();
        subscribeButton.a = assets.H("subscribeButtonUp");
        subscribeButton.b = assets.H("subscribeButtonDown");

        subscribeButtonEn = new u0.h_2.a_2();
        subscribeButtonEn.a = assets.H("subscribeButtonUpEN");
        subscribeButtonEn.b = assets.H("subscribeButtonDownEN");

        activatedButton = new u0.h_2.a_2();
        activatedButton.a = assets.H("activated");
        activatedButton.f = assets.H("activatedEN");

        monthlyButton = new u0.h_2.a_2();
        monthlyButton.a = assets.H("buttonMonthly");
        monthlyButton.f = assets.H("buttonYearly");
    }

    /**
     * Uses three skin lookups: H for the v0.g_2 fields, K for the Z.o_2 icons, and J for the Z.f_2
     * dialog and for the entry wrapped in defaultRectDrawable.
     */
    public void loadImages() {

        // Each Alt field is looked up by the same entry name as its base field.
        crownImage = assets.H("crown");
        crownImageAlt = assets.H("crown");
        extraBooksImage = assets.H("extraBooks");
        extraBooksImageAlt = assets.H("extraBooks");
        extraAnimalsImage = assets.H("extraAnimalsIcon");
        extraAnimalsImageAlt = assets.H("extraAnimalsIcon");
        loadingRainbowIcon = assets.K("loadingRainbow");
        applePasscodeIcon = assets.K("applePasscode");
        bananaPasscodeIcon = assets.K("bananaPasscode");
        pineapplePasscodeIcon = assets.K("pineapplePasscode");
        watermelonPasscodeIcon = assets.K("watermelonPasscode");
        // crownIcon reads 'crown' through K while crownImage reads it through H, so the two fields
        // hold different types.
        crownIcon = assets.K("crown");
        checkIcon = assets.K("check");
        // A new v0.j_2 is made on every call, so calling loadImages again replaces this public
        // field with a fresh wrapper.
        defaultRectDrawable = new v0.j_2(assets.J("default-rect"));
        separatorIcon = assets.K("separator");
        defaultRectYellow = assets.H("default-rectyello");
        defaultRectBlue = assets.H("default-rectb");
        bgStore = assets.H("bgStore");
        dialogPasscode = assets.J("dialogPasscode");
    }

    public Z.o_2 getApplePasscode() { return applePasscodeIcon; }

    public Z.o_2 getBananaPasscode() { return bananaPasscodeIcon; }

    public Z.f_2 getPasscodeDialog() { return dialogPasscode; }

    public u0.j_2.a_2 getRoboto55Style() { return roboto55Style; }

    public Z.o_2 getPineapplePasscode() { return pineapplePasscodeIcon; }

    public v0.j_2 getDefaultRectDrawable() { return defaultRectDrawable; }

    /**
     * answeringBox, both continue styles and closeAnsweringPasscodeButton are private and
     * reachable only through these getters, while the styles declared public are read as fields.
     */
    public u0.h_2.a_2 getAnsweringBox() { return answeringBox; }

    public u0.h_2.a_2 getContinueButton() { return continueButton; }

    public u0.h_2.a_2 getContinueButtonEn() { return continueButtonEn; }

    public u0.h_2.a_2 getCloseAnsweringPasscodeButton() { return closeAnsweringPasscodeButton; }

    public Z.o_2 getLoadingRainbow() { return loadingRainbowIcon; }

    public Z.o_2 getWatermelonPasscode() { return watermelonPasscodeIcon; }
}
