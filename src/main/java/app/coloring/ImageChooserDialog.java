/*
 * Shows a chooser where the user picks a category tab and then a picture, and reports the choice
 * through a ChooserListener. The constructor builds the category buttons, scroll list and Cancel
 * and Apply buttons once; show resets the selection and fills the list for selectedCategory, and
 * each category click refills it through addImages. Tapping a picture records selectedImage and
 * activeBackground, and Apply or Cancel calls closeDialog5, whose final Runnable reports the
 * category and name split from the path and then always calls onDismiss. Fonts made here are
 * collected in disposables and freed only by disposeAll.
 */
package app.coloring;

import app.ui.PasscodeSkin;
import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import app.widgets.DecorationGroup;
import app.widgets.ImageEntry;

import java.util.ArrayList;
import java.util.List;

import u0.r_2;
import u0.s_2;
import u0.t_2;

public class ImageChooserDialog extends s0.e_2{

    public static int[] phoneDialogSize = {400, 220};
    public static int[] phoneLargeDialogSize = {460, 260};

    public static int[] tabletDialogSize = {440, 400};
    public static int[] tabletLargeDialogSize= {500, 380};

    private final s0.e_2 overlay;
    private boolean dimmed = false;

    private DecorationGroup dialog;
    private u0.g_2 backgroundBox;
    private u0.g_2 logoImage;

    private final int languageIndex;
    private boolean emailEnabled = false;

    private LearningGame game;
    private final PasscodeSkin viewport;
    private int savedLevel = 0;
    private int levelNumber = 1;
    private final int screenWidth;
    private final int screenHeight;

    private com.badlogic.gdx.utils.Array<Z.c_2> disposables;

    private final t_2 cancelButton;
    private final t_2 applyButton;

    private final X.d_2 clickSound;
    private final PaintToolPalette imageLoader;

    private final ChooserListener chooserListener;

    String[] categoryNames = {"Animals", "Fantasy", "Transportation", "People", "Fun"};

    /**
     * Holds four entries for five category names, so the loop below wraps with i % 4 and Fun
     * reuses the first entry.
     */
    Y.b_2[] categoryColors = {Y.b_2.n("ff89b9"), Y.b_2.n("4fabee"), Y.b_2.n("6cb46b") , Y.b_2.n("ff966c")};

    private com.badlogic.gdx.utils.Array<t_2> categoryButtons = new com.badlogic.gdx.utils.Array<t_2>();

    private int selectedCategory = 0;

    /**
     * Path of the picked picture without the _thumbnail suffix, handed to closeDialog5 by Apply;
     * set only by a picture tap and not cleared by show.
     */
    private String activeBackground= "";

    com.badlogic.gdx.utils.Array<com.badlogic.gdx.scenes.scene2d.ui.Stack> imageButtons = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.scenes.scene2d.ui.Stack>();
    private final s_2 imageTable;
    private final u0.m_2 imageScrollPane;

    /**
     * Name of the highlighted picture as returned by B(); show resets it to empty, and addImages
     * compares each entry against it ignoring case.
     */
    String selectedImage = "";

    List<ImageEntry> decorations;

    public ImageChooserDialog(LearningGame gameEntry, PaintToolPalette imageLoader, ChooserListener chooserListener, boolean showOnOpen){

        game = gameEntry;
        screenWidth = game.getScreenWidth();
        screenHeight = game.getScreenHeight();

        this.viewport = game.getAdHelperSupport();

        savedLevel = game.getSubscriptionGroup();

        // A UI language value of "0" selects translation index 1 and anything else index 0.
        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")){
            languageIndex = 1;
        } else {
            languageIndex = 0;
        }

        // The same value is parsed as an int, so getUiLanguage must return a decimal integer
        // string or parseInt throws NumberFormatException.
        levelNumber = Integer.parseInt(game.getRemoteConfig().getUiLanguage());

        clickSound = game.analyticsTracker.assetManager.I(game.getSoundFolder()  + "/clickCluck" + game.getAudioExtension(), X.d_2.class);

        this.imageLoader = imageLoader;
        this.chooserListener = chooserListener;

        decorations = new ArrayList<ImageEntry>();
        decorations.add(new ImageEntry(game.getSkin().K("footprint"), 20, 50, 20, 0.2f, Y.b_2.A));
        decorations.add(new ImageEntry(game.getSkin().K("flowerPattern"), 140, 50, -20, 0.2f, Y.b_2.A));

        dialog = new DecorationGroup(game.getSkin().H("dialogColoringBGChooser"), decorations);

        dialog.q0(screenWidth / 2 - dialog.K() / 2, screenHeight / 2 - dialog.A() / 2);

        // Derives the two sizing values from the screen: big tablets subtract 300 and 280, other
        // tablets 300 and 220, and phones subtract 80 from the height, or 110 when the user is not
        // premium, and 340 from the width above a 1.9 ratio, else 200. For example a 1280 by 720
        // phone at ratio 1.78 without premium gets 1080 and 610.
        if (game.isTablet()){
            if (game.isBigTablet()) {
                dialog.v0(screenWidth - 300, screenHeight - 280);
            } else {
                dialog.v0(screenWidth - 300, screenHeight - 220);
            }
        } else {

            int originHeight = screenHeight - 80;

            if (!game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode())){
                originHeight = screenHeight - 110;
            }


            if (game.getScreenRatio() > 1.9f) {
                dialog.v0(screenWidth - 340, originHeight);
            } else {
                dialog.v0(screenWidth - 200, originHeight);
            }
        }

        System.out.println("9d9f9d: isTablet: " + game.isTablet());
        System.out.println("9d9f9d: isBigTablet: " + game.isBigTablet());

        logoImage = new u0.g_2(game.getSkin().K("st_janedoe"));
        disposables = new com.badlogic.gdx.utils.Array<Z.c_2>();

        Z.c_2 blueFont;
        Z.c_2 greyFont;

        // Tablets get font sizes 22 and 18, phones 20 and 16; each font is added to disposables so
        // disposeAll frees it.
        if (game.isTablet()){
            blueFont = LearningGame.contentManager.generateFont(22, AudioBookManager.fontMilky);
            greyFont = LearningGame.contentManager.generateFont(18, AudioBookManager.fontMilky);
        } else {
            blueFont = LearningGame.contentManager.generateFont(20, AudioBookManager.fontMilky);
            greyFont = LearningGame.contentManager.generateFont(16, AudioBookManager.fontMilky);
        }

        disposables.a(blueFont);
        disposables.a(greyFont);

        com.badlogic.gdx.utils.Array<t_2> table = new com.badlogic.gdx.utils.Array<t_2>();
        s_2 tableContent = new s_2();

        u0.b_2 tableGroup = new u0.b_2<>();

        for (int i = 0; i < categoryNames.length; i++){
            t_2.a_2 buttonTextStyleForChoice = new t_2.a_2();
            buttonTextStyleForChoice.p = greyFont;
            buttonTextStyleForChoice.q = Y.b_2.e;
            buttonTextStyleForChoice.v = Y.b_2.i;
            buttonTextStyleForChoice.f = game.getSkin().P("doaMainScreenBG", Y.b_2.e);
            // Field a takes the category's categoryColors entry and field f takes Y.b_2.e, the
            // same for every button.
            buttonTextStyleForChoice.a = game.getSkin().P("doaMainScreenBG", categoryColors[i % categoryColors.length]);

            // Only the visible label is renamed; the click handler still passes the unrenamed
            // categoryNames entry, such as Transportation, to addImages.
            final t_2 button = new t_2(categoryNames[i].replaceAll("Transportation", "Vehicles"), buttonTextStyleForChoice);

            categoryButtons.a(button);

            if (i == 0) {
                button.V1(true);
            }

            tableGroup.a(button);

            table.a(button);
            tableContent.i1(((t_2) table.n()).F1(0, 10, 0, 10));

            final int index = i;

            // Records the tapped category so the next show reopens on it, then rebuilds the
            // picture list for it.
            button.m(new v0.d_2(){
                @Override
                public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button);
                    selectedCategory = index;
                    addImages(categoryNames[index]);
                }
            });

            final Z.c_2 checkedFont = blueFont;
            final Z.c_2 uncheckedFont = greyFont;

            // Each time this listener fires it picks blueFont when R1() reports true and greyFont
            // otherwise.
            button.m(new v0.c_2() {
                @Override
                public void b(v0.c_2.a_2 event, s0.b_2 actor) {
                    if (button.R1()) {
                        System.out.println("yeyayas");
                        // Checked font for the checked state of the button
                        button.c2().p = checkedFont;
                    } else {
                        System.out.println("ssss");
                        // Unchecked font otherwise
                        button.c2().p = uncheckedFont;
                    }
                }
            });

        }

        backgroundBox = new u0.g_2(game.getSkin().K("boxWhite"));
        backgroundBox.h0(Y.b_2.i);
        backgroundBox.v0(screenWidth, screenHeight);
        backgroundBox.k(t0.a_2.b(0.8f));

        Z.c_2 buttonFont = LearningGame.contentManager.generateFont(18, AudioBookManager.fontRoboto);
        disposables.a(buttonFont);

        t_2.a_2  yesButtonTextStyle = new t_2.a_2();
        yesButtonTextStyle.p = buttonFont;

        t_2.a_2 buttonTextStyle = new t_2.a_2();
        buttonTextStyle.p = buttonFont;
        buttonTextStyle.u = Y.b_2.g;
        buttonTextStyle.q = Y.b_2.i;
        buttonTextStyle.a = game.getSkin().H("cartoonButtonUp");
        buttonTextStyle.b = game.getSkin().H("cartoonButtonDown");
        buttonTextStyle.e = game.getSkin().H("cartoonButtonUp");

        applyButton = new t_2(game.getAudioHelper().translate("apply", languageIndex), buttonTextStyle);
        applyButton.m0(1);
        applyButton.b1(true);
        applyButton.X1(true);
        applyButton.b2().s(0, 40, 0, 40);

        // On press the button is shaded to 0.9 of Y.b_2.e unless S1() reports true; on release the
        // shade is undone and the dialog closes with activeBackground, but only while S1() is
        // false.
        applyButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                if (!applyButton.S1()) {
                    applyButton.h0(LearningGame.contentManager.scaleColor(Y.b_2.e, 0.9f));
                }
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                if (applyButton.S1()) return;

                applyButton.h0(Y.b_2.e);
                closeDialog5(activeBackground);
            }
        });

        // Cancel closes with an empty path, so closeDialog5 skips onImageChosen and only calls
        // onDismiss.
        cancelButton = new t_2(game.getAudioHelper().translate("cancel", languageIndex), buttonTextStyle);

        cancelButton.m0(1);
        cancelButton.b1(true);
        cancelButton.b2().s(0, 40, 0, 40);
        cancelButton.a2().h0(Y.b_2.i);
        cancelButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                cancelButton.h0(LearningGame.contentManager.scaleColor(Y.b_2.e, 0.9f));
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                cancelButton.h0(Y.b_2.e);
                closeDialog5("");
            }
        });

        s_2 buttonTable = new s_2();
        buttonTable.i1(cancelButton).x(10);
        buttonTable.i1(applyButton).x(10);

        imageTable = new s_2();
        imageTable.z0(dialog.K() - 60);

        u0.m_2.d_2 scrollPaneDialogStyle = new u0.m_2.d_2();
        scrollPaneDialogStyle.c = game.getSkin().H("blank");
        scrollPaneDialogStyle.d = game.getSkin().H("blank");
        scrollPaneDialogStyle.e = game.getSkin().H("default-rect");
        scrollPaneDialogStyle.e = game.getSkin().H("blank");
        scrollPaneDialogStyle.f = game.getSkin().H("default-rect");

        imageScrollPane = new u0.m_2(imageTable, scrollPaneDialogStyle);
        imageScrollPane.D1(true);
        imageScrollPane.B1(false);
        imageScrollPane.K1(true);
        imageScrollPane.C1(true);
        imageScrollPane.E1(false, true);
        imageScrollPane.L1(false);

        m0(1);

        v0(screenWidth, screenHeight);

        dialog.K1(10);
        dialog.H1(10);

        dialog.N1();
        dialog.i1(tableContent).A();
        dialog.i1(imageScrollPane).I(dialog.K() - 40).m().j().v(10).A();

        dialog.i1(buttonTable).v(10);
        dialog.m0(1);

        dialog.q0(K() / 2 - dialog.K() / 2, A() / 2 - dialog.A() / 2);

        decorations.get(0).setX(30);
        decorations.get(0).setY(dialog.A() - 70);
        decorations.get(1).setX(dialog.K() - 90);
        decorations.get(1).setY(30);


        overlay = new s0.e_2();
        overlay.H0(dialog);
        overlay.t0(1);
        overlay.v0(screenWidth, screenHeight);
        overlay.m0(1);
        overlay.q0(screenWidth / 2 - overlay.K() / 2, screenHeight / 2 - overlay.A() / 2);

        H0(backgroundBox);
        H0(overlay);
        t0(0);



        if (showOnOpen) {
            show(tabletDialogSize);
        }
    }

    /**
     * Clears imageTable and refills it with the loader's entries for category, wrapping rows by
     * accumulated K() values and restoring the highlight of selectedImage. It also attaches a tap
     * listener to each entry that either selects it or reports it as locked.
     */
    private void addImages(String category){

        System.out.println("addImages: " + category);
        imageTable.o();
        imageTable.N1();
        imageTable.K1(20);
        imageTable.o1();

        // The returned Array replaces imageButtons, which the tap handlers below scan to clear the
        // other highlights.
        imageButtons = imageLoader.getItemsByCategory(category);

        // Apply's X1 flag follows whether a picture is selected: true for an empty selectedImage,
        // false otherwise.
        if (selectedImage.isEmpty()){
            applyButton.X1(true);
        } else {
            applyButton.X1(false);
        }

        float imageWidth = 0;
        float currentRowWidth = 0;
        float padding = 11f;

        System.out.println("tableContent.getWidth(): " + imageTable.K());
        System.out.println("isBigTablet: " + game.isBigTablet());

        for (final com.badlogic.gdx.scenes.scene2d.ui.Stack imageButton : imageButtons) {

            imageWidth = imageButton.K() ;

            // After a purchase, images in state 3 are moved to state 2
            if (game.getAdProvider().getPurchaseManager().isPremium(game.getPlatformCode())) {

                if (imageButton.T0().g == 3) {
                    imageButton.T0().t(2);
                }

            }

            System.out.println("currentRowWidth + imageWidth + padding: " + (currentRowWidth + imageWidth + padding));

            // Wraps before an entry that would pass imageTable.K() minus 30. With a K() of 500 the
            // limit is 470; entries of K() 120 plus padding 11 add 131 each, so after three the
            // total is 393 and the fourth would reach 524, starting a new row and giving three per
            // row.
            if (currentRowWidth + imageWidth + padding > (imageTable.K() - 30)) {
                imageTable.L1();
                currentRowWidth = 0;
            }

            // The value from S0(1) must be a Container, or this cast throws ClassCastException;
            // that Container's actor serves as the highlight.
            s0.b_2 highlight = ((com.badlogic.gdx.scenes.scene2d.ui.Container<? extends s0.b_2>)imageButton.S0(1)).getActor();

            if (imageButton.B().equalsIgnoreCase(selectedImage)){
                highlight.t0(1);
            } else {
                highlight.t0(0);
            }

            imageButton.m(new v0.d_2(){
                @Override
                public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button);

                    System.out.println(imageButton.B());

                    if (imageScrollPane.x1()) return;

                    // A state value above 2 counts as locked here: onLocked is called and the
                    // selection does not change. For premium users, state 3 entries were lowered
                    // to 2 above, so they pass.
                    if (imageButton.T0().g > 2) {
                        System.out.println("it's locked");
                        chooserListener.onLocked();
                        return;
                    }

                    for (com.badlogic.gdx.scenes.scene2d.ui.Stack otherContainer: imageButtons) {
                        s0.b_2 otherHighlight = ((com.badlogic.gdx.scenes.scene2d.ui.Container<? extends s0.b_2>)otherContainer.S0(1)).getActor();

                        if (otherContainer == imageButton) {
                            otherHighlight.t0(1);
                            selectedImage = imageButton.B();
                            applyButton.X1(false);
                            System.out.println("checkImage: " + selectedImage);
                        } else {
                            otherHighlight.t0(0);
                        }
                    }

                    // Every occurrence of _thumbnail is removed, so Animals/cat_thumbnail becomes
                    // Animals/cat; replaceAll reads it as a regular expression, which matches as
                    // plain text since it holds no special characters.
                    activeBackground = imageButton.B().replaceAll("_thumbnail", "");
                }
            });

            imageTable.i1(imageButton).D(120, 120).r(padding);
            currentRowWidth += imageWidth + padding;
        }
    }

    private void positionDecorations() {
        decorations.get(0).setX(30);
        decorations.get(0).setY(dialog.A() - 70);
        decorations.get(1).setX(dialog.K() - 90);
        decorations.get(1).setY(30);
    }

    /**
     * Dimmed passes the hex value 222222 to setOverlayColor and undimmed passes Y.b_2.e; show
     * always undims.
     */
    private void setDialogDimmed(boolean isDimmed) {
        dialog.setOverlayColor(isDimmed ? Y.b_2.n("222222") : Y.b_2.e);
    }


    /**
     * Runs the closing actions on backgroundBox and overlay, and the Runnable at the end of the
     * overlay chain does the reporting. Inside it input is re-enabled first, then onImageChosen
     * gets the category and name split from a non-empty path, onDismiss is always called after
     * that, and phones get the banner ad back, which show hides only on tablets.
     */
    public void closeDialog5(final String path) {
        com.badlogic.gdx.Gdx.app.error("IAB", "closeDialog() messageDialog.java");
        m0(1);
        backgroundBox.k(t0.a_2.G(t0.a_2.f(0.2f), t0.a_2.d(0, 0.6f, n0.g_2.w)));
        float duration = 0.35f;

        overlay.k(t0.a_2.I(
                        t0.a_2.D(0.8f, 0.8f, duration, n0.g_2.C),
                        t0.a_2.D(0, 0, 0, n0.g_2.w),
                        t0.a_2.f(0.5f),
                        t0.a_2.A(new Runnable() {
                            @Override
                            public void run() {

                                t0(0);

                                game.launchEnableInput();

                                if (!path.isEmpty()) {
                                    chooserListener.onImageChosen(getCategoryName(path), getImageName(path));
                                }

                                chooserListener.onDismiss();

                                if (!game.isTablet()) {
                                    game.getAdActions().showBannerAd();
                                }
                            }
                        })
                )
        );

    }

    /**
     * Disposes every font gathered in the constructor, three in all, then clears the list so a
     * second call disposes nothing.
     */
    public void disposeAll(){
        for (Z.c_2 font : disposables){
            font.dispose();
        }

        disposables.clear();
    }

    /**
     * Returns the last slash-separated part when there are at least two: Animals/cat gives cat and
     * a/b/c gives c. A path with no slash, an empty path, or one like Animals/ whose trailing
     * empty part split drops, gives an empty string.
     */
    public String getImageName(String path){
        String[] parts = path.split("/");

        if (parts.length >= 2) {
            return parts[parts.length - 1];
        }

        return "";
    }

    /**
     * Returns the first slash-separated part under the same two-part rule as getImageName, so
     * Animals/cat gives Animals and cat alone gives an empty string.
     */
    public String getCategoryName(String path){
        System.out.println("activeBG: " + activeBackground);
        System.out.println("ss555: " + path);
        String[] parts = path.split("/");

        if (parts.length >= 2) {
            return parts[0];
        }

        return "";
    }

    /**
     * Prepares the dialog each time it opens: hides the banner on tablets, reads emailEnabled from
     * the dark mode value ("0" means false), reselects the button for selectedCategory and clears
     * selectedImage before addImages, so the list opens with nothing highlighted and Apply's X1
     * flag true.
     */
    public void show(int[] topEntities){

        if (game.isTablet()){
            game.getAdActions().hideBannerAd();
        }

        logoImage = new u0.g_2(game.getSkin().K("emailLogo"));

        if (game.getScoreTracker().getDarkMode().equalsIgnoreCase("0")) {
            emailEnabled = false;
        } else {
            emailEnabled = true;
        }

        categoryButtons.get(selectedCategory).V1(true);
        selectedImage = "";
        setDialogDimmed(false);

        addImages(categoryNames[selectedCategory]);

        t0(1);
        backgroundBox.k(t0.a_2.d(0.8f, 1f, n0.g_2.w));

        if (overlay != null) {
            overlay.k(t0.a_2.G(t0.a_2.B(0.7f, 0.7f),t0.a_2.D(1, 1, 0.4f, n0.g_2.w)));
        }

        positionDecorations();
    }

}
