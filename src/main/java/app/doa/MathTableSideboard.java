/*
 * Builds a side panel with a toolbar of image buttons above a scroll pane that lists entries read
 * from the asset folders of one category. The constructor stores the display flags first and then
 * runs buildUi, which creates the fonts, buttons, list container and button group and ends with
 * layoutButtons. loadAddList uses all of these, so it can only run after construction. Most
 * toolbar clicks are passed to the SideboardListener, whose isEditable answer decides whether most
 * clicks count. The list state shared across methods is entryNames, directoryEntries, currentIndex
 * and selectedIndex, which the item click handler compares and updates.
 */
package app.doa;

import app.audiobook.AudioBookManager;
import app.audiobook.Assets;
import app.chick.DeferredActor;
import app.chick.PausableGroup;
import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Sorter;

import java.util.HashMap;

public class MathTableSideboard extends PausableGroup {

    /**
     * Maps each content category to a path segment under the sound folder. Every path starts and
     * ends with a slash, so loadAddList can append a subfolder name directly, e.g. "/doadoa/" plus
     * a folder name.
     */
    public enum BookCategory {
        SURAT_PENDEK("/suratpendek/"),
        PELAJARAN_AGAMA_ISLAM("/pelajaranAgamaIslam/"),
        DOA_PENDEK("/doadoa/");

        /**
         * Appended to screen.getSoundFolder() in loadAddList, and compared case-insensitively
         * there to pick out PELAJARAN_AGAMA_ISLAM.
         */
        private final String path;

        BookCategory(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }


    // Root container
    private final DeferredActor root;

    // ui
    private DeferredActor toolbar;
    private Image highlight;
    private ImageButton closeButton;
    private ImageButton.ImageButtonStyle closeButtonStyle, moveButtonStyle;
    private ImageButton moveButton;
    private Image infoButton;
    private TextButton infoTooltip;
    /**
     * Read from screen.getRemoteValue() in buildUi. When it is 0, the info tooltip text is
     * translated with the subscription group; any other value uses 0.
     */
    private int typeIndex;
    private DeferredActor sidebarList;
    private ScrollPane.ScrollPaneStyle scrollPaneStyle;
    private ScrollPane scrollPane;
    private DeferredActor scrollHolder;
    /**
     * Holds every list TextButton added by loadAddList; the item click handler reads selectedIndex
     * from it.
     */
    private ButtonGroup<TextButton> itemGroup;
    private ImageButton darkModeButton;
    private ImageButton autoScrollButton;
    private ImageButton latinToggleButton, descriptionButton;

    /**
     * May be null, so every play() call in this class is guarded by a null check.
     */
    private final Sound clickSound;

    private BitmapFont regularFont, largeFont, smallFont, titleFont;

    // Button array
    private Array<ImageButton> buttons = new Array<ImageButton>();

    private boolean dragEnabled = false;

    /**
     * The default of 300 is replaced by the constructor argument before any layout uses it.
     */
    private int sideboardWidth = 300;

    private LearningGame screen;
    private SideboardListener listener;
    /**
     * Display names of the category's subfolders, title-cased. Index i here matches the list
     * button created in iteration i of loadAddList, and the click handlers report
     * entryNames.get(position).
     */
    private Array<String> entryNames = new Array<String>();
    private int maxScroll = 300;
    /**
     * buildUi pre-checks the toggle buttons from these flags, and layoutButtons reads darkMode,
     * autoScroll, latinShown and descriptionShown to decide which buttons the toolbar gets.
     */
    public boolean darkMode = false, autoScroll = false, descriptionShown = false, latinShown = false, infoVisible = false;

    public Array<TextButton> sideboardItems = new Array<>();
    /**
     * Index taken from itemGroup after an accepted click. A click that is not accepted re-checks
     * the button at this index.
     */
    public int selectedIndex = 0;
    /**
     * Keyed by the raw subfolder name, not by the title-cased name in entryNames. Each value holds
     * the audio file names of that folder without their extension.
     */
    HashMap<String, Array<String>> directoryEntries = new HashMap<>();

    /**
     * Position of the entry last reported to the listener. It is -1 right after loadAddList, so
     * the first click on any row is accepted.
     */
    public int currentIndex = 0;

    /**
     * colorNames and colorCheckedNames both have seven entries in the same order, so one index
     * gives a row's base drawable and its checked drawable.
     */
    public String[] colorNames = {
            "sideboardRed", "sideboardOrange", "sideboardGreen", "sideboardCyan",
            "sideboardBlue", "sideboardPurple", "sideboardPink"
    };
    public String[] colorCheckedNames = {
            "sideboardRedChecked", "sideboardOrangeChecked", "sideboardGreenChecked", "sideboardCyanChecked",
            "sideboardBlueChecked", "sideboardPurpleChecked", "sideboardPinkChecked"
    };


    /**
     * The flags are assigned before buildUi runs, because buildUi and its layoutButtons call read
     * them to pre-check buttons and choose toolbar contents.
     */
    public MathTableSideboard(LearningGame screen, int sideboardWidth, SideboardListener listener, boolean darkMode, boolean autoScroll, boolean latinShown, boolean descriptionShown) {
        this.screen = screen;
        this.sideboardWidth = sideboardWidth;
        this.listener = listener;

        this.darkMode = darkMode;
        this.autoScroll = autoScroll;
        this.latinShown = latinShown;
        this.descriptionShown = descriptionShown;

        this.root = new DeferredActor();

        // This group and root both receive sideboardWidth and the screen height before any child
        // is built.
        v0(sideboardWidth, screen.getScreenHeight());
        root.v0(sideboardWidth, screen.getScreenHeight());

        // Loaded through the asset manager before buildUi, so the click listeners created there
        // can play it.
        clickSound = screen.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class);

        buildUi();
    }

    /**
     * Returns the file list for a raw folder name. HashMap.get gives null for a name that is
     * unknown or that loadAddList has not filled in.
     */
    public Array<String> getDirectoryEntries(String folder) {
        return directoryEntries.get(folder);
    }

    // Selects the first entry of the list
    public void selectFirstItem() {
        // entryNames.get(0) throws IndexOutOfBoundsException when loadAddList found no subfolders,
        // so call this only after a non-empty load.
        System.out.println("listItems.get(0): " + entryNames.get(0));
        listener.onEntrySelected(entryNames.get(0));
        // Set to 0 so that a later click on the first row counts as a repeat and is ignored.
        currentIndex = 0;
    }

    // Method to set the autoScroll state
    public void setAutoScroll(boolean autoScroll) {
        System.out.println("setAutoscroll: " + autoScroll);
        this.autoScroll = autoScroll;
        // Keeps the toolbar button's state in step with the flag.
        autoScrollButton.V1(autoScroll);
    }

    // Method to set the dark mode state
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        System.out.println("setDarkmod575e: " + darkMode);
        // Picks the dark or light toolbar drawable. root then gets color 272a35 in dark mode or
        // e29364 otherwise, replacing the a4b6f1 set in buildUi.
        toolbar.M1(darkMode ? screen.getSkin().H("toolbarMathTableDarkMode") : screen.getSkin().H("toolbarMathTable"));
        root.m1(screen.getSkin().O("boxWhite"));
        root.h0(darkMode ? Color.n("272a35") : Color.n("e29364"));
        darkModeButton.V1(darkMode);
    }

    // Method to set the description shown state
    public void setDescriptionShown(boolean descriptionShown) {
        // Only stores the flag: the description button and the toolbar layout are left as they
        // are.
        this.descriptionShown = descriptionShown;
    }

    // Method to set the sideboard width
    public void setSideboardWidth(int sideboardWidth) {
        this.sideboardWidth = sideboardWidth;
        // Stores the width, which the move drag handler and the close action read later, then
        // passes it to z0.
        z0(sideboardWidth);
    }

    /**
     * Within this class it is called only at the end of buildUi, so the flags at construction time
     * decide which optional buttons exist. The setters change state, not layout.
     */
    public void layoutButtons() {
        // Spacing between toolbar buttons
        int buttonSpacing = screen.isTablet() ? 20 : 25;

        DeferredActor button1 = new DeferredActor();
        button1.j0((A() - moveButton.A())/2f);
        button1.N1();

        // The close button is the only toolbar button added unconditionally to the first group.
        button1.i1(closeButton).v(buttonSpacing).y(buttonSpacing).A();

        // Dark mode and auto-scroll buttons join the first group only when their flags are true at
        // layout time.
        if (darkMode) {
            button1.i1(darkModeButton).v(buttonSpacing).A();
        }


        if (autoScroll) {
            button1.i1(autoScrollButton).v(buttonSpacing).A();
        }

        DeferredActor button2 = new DeferredActor();
        button2.j0(moveButton.A());
        button2.i1(moveButton).d();

        // The third group holds the Latin and description toggles, each shown only when its flag
        // is set.
        DeferredActor button3 = new DeferredActor();
        button3.n1();
        button3.j0((A() - moveButton.A())/2f);
        button3.H1(screen.isTablet() ? 30f : 20f);


        // ABC button
        if (latinShown) {
            button3.i1(latinToggleButton).c().v(buttonSpacing).A();
        }
        // Description button
        if (descriptionShown) {
            button3.i1(descriptionButton).c().v(buttonSpacing).A();
        }


        // The three groups get the same tablet-dependent values, 2f and 6f on tablets and -4f and
        // 0f on phones, so they stay aligned with each other.
        toolbar.i1(button1).H().n(button1.A()).z().w(screen.isTablet() ? 2f: -4f).x(screen.isTablet() ? 6f: 0f).A();
        toolbar.i1(button2).n(button2.A()).d().z().w(screen.isTablet() ? 2f: -4f).x(screen.isTablet() ? 6f: 0f).A();
        toolbar.i1(button3).n(button3.A()).c().z().w(screen.isTablet() ? 2f: -4f).x(screen.isTablet() ? 6f: 0f).A();

    }


    /**
     * Rebuilds the entry list for one category path. Each direct subfolder of soundFolder + path
     * becomes one row, and its audio files are stored in directoryEntries under the raw folder
     * name.
     */
    public void loadAddList(String bookCategoryPath) {
        System.out.println("addListToSideboard222: " );

        // Both collections are cleared and currentIndex is set to -1, so no row from a previous
        // category counts as the current one.
        entryNames.clear();
        directoryEntries.clear();
        currentIndex = -1;

        sidebarList.M0();

        // When the category folder does not exist, the loop is skipped and only the
        // special-category step and row loop below run.
        FileHandle rootDir = Gdx.e.internal(screen.getSoundFolder() + bookCategoryPath);
        if (rootDir.exists()) {
            for (FileHandle dir : rootDir.list()) {
                System.out.println("uiui0: " + dir.name());
                // Only directories give a display name. Plain files in the category folder add no
                // row.
                if (dir.isDirectory()) {
                    entryNames.a(LearningGame.contentManager.toTitleCaseUnderscore(dir.name()));
                }


                // Get assets inside SUBDIRECTORIES of the provided category folder
                FileHandle subDir = Gdx.e.internal(screen.getSoundFolder() + bookCategoryPath + dir.name());
                // The path relies on bookCategoryPath ending with a slash, e.g. "/doadoa/" +
                // "Makan" gives ".../doadoa/Makan".
                if (subDir.exists()) {
                    Array<String> entries = new Array<String>();
                    for (FileHandle file : subDir.list()) {
                        // The configured extension loses its dot and is compared ignoring case,
                        // e.g. ".ogg" becomes "ogg", which matches both "a.ogg" and "B.OGG".
                        if (file.extension().equalsIgnoreCase(screen.getAudioExtension().replace(".", ""))) {
                            entries.a(file.nameWithoutExtension());
                        }
                        System.out.println(file.nameWithoutExtension() +  "#" + (float) LearningGame.contentManager.oggDurationSeconds(file));
                    }
                    Sorter.a().b(entries);
                    Sorter.a().b(entryNames);

                    for (int i = 0; i < entries.g; i++) {
                        System.out.println("entries: " + entries.get(i));
                    }

                    // put directory name as key and related files as array to HashMap
                    directoryEntries.put(dir.name(), entries);
                }
            }
        }

        // This one category gets extra handling of the entry at index 0 before the rows are built,
        // so the row count and order come from the list after this step.
        if (bookCategoryPath.equalsIgnoreCase(BookCategory.PELAJARAN_AGAMA_ISLAM.getPath())) {
            String firstItem = entryNames.t(0);
            entryNames.a(firstItem);
        }

        // Builds one TextButton per display name. The loop index is captured as position, tying
        // each row to entryNames.get(position).
        for (int i = 0; i < entryNames.g; i++) {

            TextButton.TextButtonStyle labelStyle = new TextButton.TextButtonStyle();
            labelStyle.p = screen.isTablet() ? regularFont : largeFont;
            // Colors cycle through the seven names by modulo: row 9 gets index 9 % 7 = 2, i.e.
            // sideboardGreen and sideboardGreenChecked.
            labelStyle.a = screen.getSkin().H(colorNames[i % colorNames.length]);
            labelStyle.f = screen.getSkin().H(colorCheckedNames[i % colorCheckedNames.length]);
            labelStyle.v = Color.x;

            // Underscores become spaces and the text is lowercased before toTitleCaseWords, e.g.
            // "Doa_Makan" becomes "doa makan".
            final String label =  entryNames.get(i).replace("_", " ");

             sideboardItems.a(new TextButton(LearningGame.contentManager.toTitleCaseWords(label.toLowerCase()), labelStyle));
            // Set up the label and padding of the newly added item

            sideboardItems.n().a2().O0(8);
            sideboardItems.n().a2().V0(true);
            sideboardItems.n().b2().w(10);
            sideboardItems.n().b2().y(5);
            sideboardItems.n().b2().v(5);
            System.out.println("sdss6ss: " + LearningGame.contentManager.toTitleCaseWords(label.toLowerCase()));
            final int position = i;
            sideboardItems.n().m((new ClickListener() {
                @Override
                public void k(InputEvent event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button); // call super

                    // The row acts only when scrollPane.x1() is false and the listener reports
                    // editable. Any other case falls through to re-checking the row at
                    // selectedIndex.
                    if (!scrollPane.x1()) {
                        if (listener.isEditable()) {
                            // Check if the clicked item is different from the currently selected one
                            if (position != currentIndex) {
                                // The listener is told first, then currentIndex and selectedIndex
                                // are updated and the sound plays. Returning here skips the
                                // re-check below.
                                listener.onEntrySelected(entryNames.get(position));
                                currentIndex = position;
                                selectedIndex = itemGroup.c();
                                if (null != clickSound) clickSound.play();
                            }
                            return;
                        } else {
                            System.out.println("action not allowed");
                        }
                    }


                    // Re-check the selected item
                    sideboardItems.get(selectedIndex).V1(true);

                }


            }));

            // Adding every row to the same ButtonGroup is what itemGroup.c() reads when an
            // accepted click sets selectedIndex.
            itemGroup.a(sideboardItems.n());

            sidebarList.i1(sideboardItems.n()).p().w(6).I(sidebarList.K() - 20 - screen.getSafeInsetMax()).l().A();

        }
        System.out.println("tableSidebar getChildren: " + sidebarList.T0().g);


    }

    /**
     * Creation order matters: fonts come before any style that uses them, the buttons before
     * layoutButtons, and sidebarList and itemGroup before loadAddList can be called.
     */
    public void buildUi() {


        toolbar = new DeferredActor();
        toolbar.M1(screen.getSkin().H("toolbarMathTable"));
        toolbar.z0(56f);
        toolbar.N1();

        // These four fonts are freed by disposeFonts.
        regularFont = LearningGame.contentManager.generateFont(17, AudioBookManager.fontMilky);
        largeFont = LearningGame.contentManager.generateFont(20, AudioBookManager.fontMilky);
        smallFont = LearningGame.contentManager.generateFont(14, AudioBookManager.fontRoboto);
        titleFont = LearningGame.contentManager.generateFont(18, AudioBookManager.fontRoboto);


        highlight = new Image(screen.getSkin().K("boxWhite"));
        highlight.h0(Color.n("119639"));

        typeIndex = screen.getRemoteValue();

        // Tablets use the same drawable for both style slots. Other devices use the Big drawables
        // with a separate Down image.
        moveButtonStyle = new ImageButton.ImageButtonStyle();
        moveButtonStyle.p = screen.getSkin().H(screen.isTablet()? "moveMathTable":  "moveMathTableBig");
        moveButtonStyle.q = screen.getSkin().H(screen.isTablet()? "moveMathTable" : "moveMathTableBigDown");
        moveButton = new ImageButton(moveButtonStyle);
        moveButton.m0(Align.center);

        // One handler darkens highlight to 085c21 and calls onMoveStart, passing on the superclass
        // result. Another moves the panel and calls onMoveDrag. The third restores 119639.
        moveButton.m((new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                highlight.h0(Color.n("085c21"));
                listener.onMoveStart(moveButton);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                // Each drag step adds the local x offset to L(), keeping N() unchanged.
                q0(L() + x, N());

                // When L() falls below the screen width minus sideboardWidth, A0 receives that
                // bound. For example, a 1280 screen and a 300 panel give 980.
                if (L() < screen.getScreenWidth() - sideboardWidth) {
                    A0(screen.getScreenWidth() - sideboardWidth);
                }
                listener.onMoveDrag();
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlight.h0(Color.n("119639"));

            }
        }));


        closeButtonStyle = new ImageButton.ImageButtonStyle();
        closeButtonStyle.p = screen.getSkin().H(screen.isTablet() ? "closeMathTable" : "closeMathTableBig");
        closeButtonStyle.q = screen.getSkin().H(screen.isTablet() ? "closeMathTableChecked" : "closeMathTableBigChecked");
        closeButton = new ImageButton(closeButtonStyle);
        closeButton.m0(Align.center);

        closeButton.m((new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                if (null != clickSound) clickSound.play();

                // The listener is notified before the close action is queued. That action uses
                // sideboardWidth + 20 (320 for a 300 panel) and ends with an empty Runnable.
                listener.onClose(closeButton);

                MathTableSideboard.this.k(Actions.G(Actions.n(sideboardWidth + 20, 0f, .6f, Interpolation.w), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                    }
                })));

            }
        }));

        ImageButton.ImageButtonStyle darkmodeButtonStyle = new ImageButton.ImageButtonStyle();
        darkmodeButtonStyle.p = screen.getSkin().H(screen.isTablet() ? "darkModeSidebarButton": "darkModeSidebarButtonBig");
        darkmodeButtonStyle.t = screen.getSkin().H(screen.isTablet() ? "darkModeSidebarButtonChecked" : "darkModeSidebarButtonBigChecked");
        darkModeButton = new ImageButton(darkmodeButtonStyle);
        darkModeButton.m0(Align.center);
        darkModeButton.m((new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                // When the listener reports not editable, the click is ignored and
                // onDarkModeToggle is not called. The flag itself is changed only through
                // setDarkMode.
                if (!listener.isEditable()) {
                    return;
                }

                listener.onDarkModeToggle(darkModeButton);

            }
        }));
        // The button is pre-checked from the constructor flag so it matches the restored setting.
        if (darkMode) {
            darkModeButton.V1(true);
        }
        ImageButton.ImageButtonStyle autoScrollButtonStyle = new ImageButton.ImageButtonStyle();
        autoScrollButtonStyle.p = screen.getSkin().H(screen.isTablet() ? "autoScrollONSidebarButton": "autoScrollONSidebarButtonBig");
        autoScrollButtonStyle.t = screen.getSkin().H(screen.isTablet() ? "autoScrollOFFSidebarButton" : "autoScrollONSidebarButtonBigChecked");
        autoScrollButton = new ImageButton(autoScrollButtonStyle);
        autoScrollButton.m0(Align.center);
        autoScrollButton.m((new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                // Same editability gate as the dark mode toggle; the flag changes only through
                // setAutoScroll.
                if (!listener.isEditable()) {
                    return;
                }

                listener.onAutoScrollToggle(autoScrollButton);



            }
        }));
        if (autoScroll) {
            autoScrollButton.V1(true);
        }

        // ABC button
        ImageButton.ImageButtonStyle latinButtonStyle = new ImageButton.ImageButtonStyle();
        latinButtonStyle.p = screen.getSkin().H(screen.isTablet() ? "showHideLatinUp" :"showHideLatinUpBig");
        latinButtonStyle.t = screen.getSkin().H(screen.isTablet() ? "showHideLatinChecked" :"showHideLatinBigChecked");
        latinToggleButton = new ImageButton(latinButtonStyle);
        latinToggleButton.m0(Align.center);
        latinToggleButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                // Latin clicks are also ignored when the listener reports not editable.
                if (!listener.isEditable()) {
                    return;
                }

                listener.onLatinToggle(latinToggleButton);
            }
        });
        if (latinShown) {
            latinToggleButton.V1(true);
        }

        // Description button
        ImageButton.ImageButtonStyle descriptionButtonStyle = new ImageButton.ImageButtonStyle();
        descriptionButtonStyle.p = screen.getSkin().H(screen.isTablet() ? "descriptionSideboardButton" :"descriptionSideboardButtonBig");
        descriptionButtonStyle.t = screen.getSkin().H(screen.isTablet() ? "descriptionSideboardButtonChecked" :"descriptionSideboardButtonBigChecked");
        descriptionButton = new ImageButton(descriptionButtonStyle);
        descriptionButton.m0(Align.center);
        descriptionButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                // Unlike the other toggles, the description handler has no isEditable check, so it
                // always notifies the listener.
                listener.onDescriptionToggle(descriptionButton);
            }
        });
        if (descriptionShown) {
            descriptionButton.V1(true);
        }


        infoButton = new Image(screen.getSkin().K("infoMathTableToolbar"));
        infoButton.m0(Align.center);
        infoButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // The sound plays before the editability check, so a click sounds even when it is
                // then ignored.
                if (null != clickSound) clickSound.play();
                if (!listener.isEditable()) {
                    return;
                }


                // The tooltip actions are queued inside the Runnable, so they start only after the
                // button's own two actions finish.
                infoButton.k(Actions.H(Actions.B(.9f, .9f), Actions.D(1f, 1f, .3f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {

                        infoTooltip.p();
                        infoTooltip.k(Actions.I(Actions.o(root.L() + toolbar.K() - 16f, 20), Actions.g(0f), Actions.f(3f),
                                Actions.s(Actions.n(0f, 100f, 2f, Interpolation.F), Actions.j(2f, Interpolation.F))));
                    }
                })));
            }
        });
        TextButton.TextButtonStyle tooltipStyle = new TextButton.TextButtonStyle();
        tooltipStyle.p = LearningGame.contentManager.generateFont(!screen.isTablet() ? 18 : 14, AudioBookManager.fontRoboto);
        tooltipStyle.a = screen.getSkin().H("tooltips");
        tooltipStyle.q = Color.i;

        // The tooltip text comes from the "mathSideboardInfo" key. The second argument depends on
        // typeIndex, which was read earlier in this method.
        infoTooltip = new TextButton(screen.getAudioHelper().translate("mathSideboardInfo", typeIndex == 0 ? screen.getSubscriptionGroup() : 0), tooltipStyle);
        infoTooltip.q0(root.L(), root.A() + 10f);
        infoTooltip.h0(Color.n("fdf064"));
        // Touches pass through the tooltip, so it cannot block the controls beneath it.
        infoTooltip.x0(Touchable.disabled);


        ImageButton.ImageButtonStyle drawButtonStyle = new ImageButton.ImageButtonStyle();
        drawButtonStyle.p = screen.getSkin().H("orangeMathTableToolbar");
        drawButtonStyle.s = screen.getSkin().H("ballMathTableToolbar");


        sidebarList = new DeferredActor();
        sidebarList.C1();
        sidebarList.N1();
        sidebarList.K1(20);
        sidebarList.H1(20f);
        sidebarList.z0(240f);

        // Initialize the itemGroup
        itemGroup = new ButtonGroup<>();


        scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.c = screen.getSkin().H("blank");
        scrollPaneStyle.d = screen.getSkin().H("blank");
        scrollPaneStyle.e = screen.getSkin().H("knob");
        scrollPaneStyle.f = screen.getSkin().H("default-rect");
        // The scroll pane wraps sidebarList, so rows added in loadAddList appear inside it.
        scrollPane = new ScrollPane(sidebarList, scrollPaneStyle);
        scrollPane.D1(true);
        scrollPane.B1(false);
        scrollPane.K1(true);
        scrollPane.C1(true);
        scrollPane.E1(false, true);
        scrollPane.L1(false);
        scrollPane.u1().f = screen.getSkin().H("knobBook");
        scrollPane.u1().e = screen.getSkin().H("default-rectb");

        scrollHolder = new DeferredActor();
        scrollHolder.i1(scrollPane);


        // The toolbar goes into root first and the scroll pane second, each given the screen
        // height.
        root.i1(toolbar).I(screen.isTablet() ? 60f : 70f).n(screen.getScreenHeight()).l().p();
        root.i1(scrollPane).n(screen.getScreenHeight()).w(0f).I(sideboardWidth).p();

        root.m1(screen.getSkin().H("boxWhite"));
        root.h0(Color.n("a4b6f1"));

        moveButtonStyle = new ImageButton.ImageButtonStyle();
        moveButtonStyle.p = screen.getSkin().H("orangMathTable");
        moveButtonStyle.s = screen.getSkin().H("ballMathTable");


        dragEnabled = screen.getAdServiceProvider().isPremium(screen.getPlatformCode());

        H0(root);


        toolbar.k(Actions.G(Actions.f(1f), Actions.A(new Runnable() {
            @Override
            public void run() {
            }
        })));

        // Runs last because it places the close, move, toggle and description buttons created
        // above into toolbar.
        layoutButtons();
    }

    /**
     * Frees the four fonts created in buildUi. None of them may be drawn after this call.
     */
    public void disposeFonts() {
        regularFont.dispose();
        largeFont.dispose();
        smallFont.dispose();
        titleFont.dispose();
    }
}
