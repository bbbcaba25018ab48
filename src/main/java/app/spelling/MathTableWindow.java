/*
 * Builds a slide-in side panel: a toolbar with move, Latin, dark-mode, auto-scroll, close and info
 * controls, next to a scrolling list with one button per name from the content manager's
 * getDoaFolders. The constructor stores the game, the screen and the screen's menu width, then
 * calls buildLayout once to build and wire every child. Most presses are forwarded to the
 * DoaScreen (changeDarkMode, changeAutoScroll, toggleLatin, changeDoa), so the screen owns those
 * settings and this window reads them only while building. Five tooltip buttons are added beside
 * root; four of them are placed by a delayed call to positionTooltips, and the info tooltip is
 * placed when the info button is tapped.
 */
package app.spelling;

import app.audiobook.Assets;
import app.audiobook.AudioBookManager;
import app.chick.DeferredActor;
import app.chick.PausableGroup;
import app.doa.DoaScreen;
import app.host.LearningGame;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.audio.Sound;
import Y.Color;

public class MathTableWindow extends PausableGroup
{
    private DeferredActor toolbar;
    private Image boxImage, closeButton, moveButton;
    private ImageButton.ImageButtonStyle tableButtonStyle;
    private Image infoButton;
    private TextButton infoTooltip;
    /**
     * Copied from game.getRemoteValue(). Every translate call below passes the subscription group
     * only when this is 0, and passes 0 otherwise.
     */
    private int layoutMode;
    private TextButton dragTooltip, closeTooltip;
    private DeferredActor doaGrid;
    private ScrollPane.ScrollPaneStyle scrollStyle;
    private ScrollPane scrollPane;
    private DeferredActor scrollContainer;
/**
 * The 300 is always replaced in the constructor by screen.getMenuWidth(). That width drives the
 * drag limit, the close action and the scroll pane cell.
 */
private int slideDistance = 300;

    private ButtonGroup<TextButton> doaButtons;
    private Image darkModeButton;
    private ImageButton autoScrollButton;
    private TextButton darkModeTooltip, autoScrollTooltip;
    private ImageButton latinButton;
    private Array<ImageButton> toggleButtons = new Array<ImageButton>();
    /**
     * Holds the ad provider's isPremium answer for the platform code, taken while building.
     */
    private boolean placed = false;
    /**
     * Both flags are copied from the screen in buildLayout. This class only reads them then, to
     * set the auto-scroll button and choose the tooltip keys, so later toggles do not change them
     * here.
     */
    boolean darkMode =  false;
    boolean autoScroll = false;
    /**
     * One entry per doaNames element, in the same order, so index i in both arrays refers to the
     * same folder.
     */
    public Array<TextButton> doaTable = new Array<TextButton>();
    private Array<String> doaNames;
private LearningGame game;
private DoaScreen screen;
    private final DeferredActor root;

    /**
     * Fetched from the asset manager. The close and info listeners play it only when it is
     * non-null.
     */
    private final Sound clickSound;

    /**
     * game and screen must be stored, and slideDistance set, before buildLayout runs. That method
     * reads all three, and its listeners capture slideDistance.
     */
    public MathTableWindow(LearningGame game, DoaScreen screen) {
        this.game = game;
        this.screen = screen;
        slideDistance = screen.getMenuWidth();
        root = new DeferredActor();
        v0(slideDistance, game.getScreenHeight());

        root.v0(slideDistance, game.getScreenHeight());

        clickSound = game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class);

        buildLayout();
    }

    public void buildLayout(){
        toolbar = new DeferredActor();
        toolbar.M1(game.getSkin().H("toolbarMathTable"));
        toolbar.z0(50);
        toolbar.N1();
        boxImage = new Image(game.getSkin().K("boxWhite"));
        boxImage.h0(Color.n("119639"));

        // Feeds the layoutMode == 0 checks that decide which value goes into each translation
        // lookup.
        layoutMode = game.getRemoteValue();

        // Drives the list loop below. An empty result gives an empty grid and no list buttons.
        doaNames = LearningGame.contentManager.getDoaFolders();

        darkMode = screen.isDarkMode();
        autoScroll = screen.isAutoScroll();

        moveButton = new Image(game.getSkin().K("moveMathTable"));
        moveButton.m0(Align.center);

        // Pressing and releasing this button switch boxImage between two tints. touchUp restores
        // the same value set at build time, so the box looks the same after every drag.
        moveButton.m(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boxImage.h0(Color.n("085c21"));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);

                q0(L() + x, N());

                // keep the window from being dragged further than its slide distance
                if(L() < K() - slideDistance) A0(K() - slideDistance);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                boxImage.h0(Color.n("119639"));
            }
        });

        closeButton = new Image(game.getSkin().K("closeMathTable"));
        closeButton.m0(Align.center);

        // Plays the click sound if it loaded, then starts an action on this window built from
        // slideDistance + 20, which is 20 more than the menu width.
        closeButton.m(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (clickSound != null) {
                    clickSound.play();
                }
                MathTableWindow.this.k(Actions.G(Actions.n(slideDistance + 20,0,.6f, Interpolation.w),Actions.A(new Runnable() {
                    @Override
                    public void run() {
                    }
                })));
            }
        });

        darkModeButton = new Image(game.getSkin().K("darkModeSidebarButton"));
        darkModeButton.m0(Align.center);

        // Only forwards to the screen. The dark-mode tooltip text chosen during the build is not
        // refreshed here.
        darkModeButton.m(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                screen.changeDarkMode();
            }
        });


        ImageButton.ImageButtonStyle autoScrollStyle = new ImageButton.ImageButtonStyle();
        autoScrollStyle.p = game.getSkin().H("autoScrollONSidebarButton");
        autoScrollStyle.s = game.getSkin().H("autoScrollOFFSidebarButton");

        autoScrollButton = new ImageButton(autoScrollStyle);
        autoScrollButton.m0(Align.center);

        // Only forwards to the screen. The button's own state is reset through setAutoScroll.
        autoScrollButton.m(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                screen.changeAutoScroll();

            }
        });
        // Starts the button in the state from screen.isAutoScroll(). The two branches are the same
        // as passing autoScroll directly.
        if(autoScroll){
            autoScrollButton.X1(true);
        }
        else{
            autoScrollButton.X1(false);
        }


        ImageButton.ImageButtonStyle latinStyle = new ImageButton.ImageButtonStyle();
        latinStyle.p = game.getSkin().H("showHideLatinUp");
        latinStyle.t = game.getSkin().H("showHideLatinChecked");

        latinButton = new ImageButton(latinStyle);
        latinButton.m0(Align.center);

        // Forwards to screen.toggleLatin(). This class sets no initial state for this button from
        // the screen.
        latinButton.m(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                screen.toggleLatin();
            }
        });

        infoButton = new Image(game.getSkin().K("infoMathTableToolbar"));
        infoButton.m0(Align.center);

        // On release, plays the sound and runs an action chain on the info button whose Runnable
        // then acts on infoTooltip. infoTooltip is created further down in this method, so it
        // exists before any touch can reach this code.
        infoButton.m(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (clickSound != null) {
                    clickSound.play();
                }
                infoButton.k(Actions.H(Actions.B(.9f,.9f), Actions.D(1,1,.3f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        infoTooltip.p();

                        // The tooltip's action uses root's L() plus the toolbar's K() minus 16, so
                        // it follows the panel's current values at tap time rather than values
                        // from the build.
                        infoTooltip.k(Actions.I(Actions.o(root.L()+ toolbar.K()-16,20), Actions.g(0), Actions.f(3), Actions.s(Actions.n(0,100,2, Interpolation.F),Actions.j(2, Interpolation.F))));

                    }
                })));

            }
        });

        // One style is shared by all five tooltips. It uses Roboto at size 14 on tablets and 18
        // otherwise.
        TextButton.TextButtonStyle tooltipStyle = new TextButton.TextButtonStyle();

        tooltipStyle.p = LearningGame.contentManager.generateFont(game.isTablet()?14:18, AudioBookManager.fontRoboto);
        tooltipStyle.a = game.getSkin().H("tooltips");
        tooltipStyle.q = Color.i;

        infoTooltip = new TextButton(game.getAudioHelper().translate("mathSideboardInfo", layoutMode==0? game.getSubscriptionGroup():0), tooltipStyle);
        infoTooltip.q0(root.L(), root.A()+10);
        infoTooltip.h0(Color.n("fdf064"));
        infoTooltip.x0(Touchable.disabled);

        ImageButton.ImageButtonStyle toolbarStyle = new ImageButton.ImageButtonStyle();
        toolbarStyle.p = game.getSkin().H("orangeMathTableToolbar");
        toolbarStyle.s = game.getSkin().H("ballMathTableToolbar");

        toolbar.h1().y(closeButton.A()+10).v(0).z().c().A();

        toolbar.i1(moveButton).y(5).v(5).z().j().A();

        toolbar.i1(latinButton).y(10).v(20).w(15).z().A();

        toolbar.i1(darkModeButton).y(10).v(20).w(15).z().A();
        toolbar.i1(autoScrollButton).y(10).v(20).w(15).z().A();
        toolbar.i1(closeButton).y(10).v(30).w(15).z().A();

        doaGrid = new DeferredActor();
        doaGrid.C1();
        doaGrid.N1();
        doaGrid.K1(20);
        doaGrid.H1(20);
        doaGrid.z0(240);

        // List buttons use Tondu at size 18 on tablets and 22 otherwise. They have two separate
        // background drawables, so a checked entry can look different from the rest.
        TextButton.TextButtonStyle doaStyle = new TextButton.TextButtonStyle();
        doaStyle.p = LearningGame.contentManager.generateFont(game.isTablet()?18:22, AudioBookManager.fontTondu);
        doaStyle.a = game.getSkin().H("transButton01");
        doaStyle.f = game.getSkin().H("transButton02");

        doaStyle.q = Color.i;

        // Every list button is passed to this group. With libGDX ButtonGroup defaults, only one
        // button can be checked at a time.
        doaButtons = new ButtonGroup<>();


        for (int i = 0; i < doaNames.g; i++) {

            // Only the display text is reworked. For example, "evening_doa" becomes "evening doa"
            // before toTitleCaseWords is applied.
            String temp = doaNames.get(i).replace("_"," ");

            // The anonymous listener cannot capture the changing loop variable, so each iteration
            // keeps its own final copy.
            final int index = i;
            doaTable.a(new TextButton(LearningGame.contentManager.toTitleCaseWords(temp), doaStyle));
            doaTable.n().a2().O0(Align.left);
            doaTable.n().b2().w(10);
            doaTable.n().b2().y(5);
            doaTable.n().b2().v(5);

            // The click sends the raw folder name from doaNames, with underscores kept, not the
            // title-cased text shown on the button.
            doaTable.n().m(new ClickListener() {

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    String doaName = doaNames.get(index);
                    System.out.println("doa clicked: "+ doaNames.get(index));
                    screen.changeDoa(doaNames.get(index));
                }
            });
            doaButtons.a(doaTable.n());

            doaGrid.i1((TextButton)doaTable.n()).p().l().A();

        }

        scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.c = game.getSkin().H("blank");
        scrollStyle.d = game.getSkin().H("blank");
        scrollStyle.e = game.getSkin().H("knob");
        scrollStyle.f = game.getSkin().H("default-rect");

        // doaGrid is the scroll pane's content, so every list button added above scrolls together.
        scrollPane = new ScrollPane(doaGrid, scrollStyle);
        scrollPane.D1(true);
        scrollPane.B1(false);
        scrollPane.K1(true);
        scrollPane.C1(true);
        scrollPane.E1(false, true);
        scrollPane.L1(false);

        scrollPane.u1().f = game.getSkin().H("knobBook");
        scrollPane.u1().e = game.getSkin().H("default-rectb");

        scrollContainer = new DeferredActor();
        scrollContainer.i1(scrollPane);

        // Both cells get game.getScreenHeight(). The scroll pane cell also gets slideDistance, so
        // the list width follows the screen's menu width.
        root.i1(toolbar).I(50).n(game.getScreenHeight()).p();
        root.i1(scrollPane).n(game.getScreenHeight()).w(0).I(slideDistance).p();
        root.m1(game.getSkin().H("boxWhite"));

        root.h0(Color.I);

        tableButtonStyle = new ImageButton.ImageButtonStyle();
        tableButtonStyle.p = game.getSkin().H("orangMathTable");
        tableButtonStyle.s = game.getSkin().H("ballMathTable");


        // The dark-mode and auto-scroll keys are picked from the build-time flags. For example,
        // darkMode true selects "darkModeONTooltipON".
        dragTooltip = new TextButton(game.getAudioHelper().translate("dragToResize", layoutMode==0? game.getSubscriptionGroup():0), tooltipStyle);
        dragTooltip.h0(Color.n("fdf064"));
        dragTooltip.x0(Touchable.disabled);

        closeTooltip = new TextButton(game.getAudioHelper().translate("tapToClose", layoutMode==0? game.getSubscriptionGroup():0), tooltipStyle);
        closeTooltip.h0(Color.n("fdf064"));
        closeTooltip.x0(Touchable.disabled);

        darkModeTooltip = new TextButton(game.getAudioHelper().translate(darkMode?"darkModeONTooltipON":"darkModeOFFTooltipON", layoutMode==0? game.getSubscriptionGroup():0), tooltipStyle);
        darkModeTooltip.h0(Color.n("fdf064"));
        darkModeTooltip.x0(Touchable.disabled);

        autoScrollTooltip = new TextButton(game.getAudioHelper().translate(autoScroll?"autoScrollONTooltip":"autoScrollOFFTooltip", layoutMode==0? game.getSubscriptionGroup():0), tooltipStyle);
        autoScrollTooltip.h0(Color.n("fdf064"));
        autoScrollTooltip.x0(Touchable.disabled);

        // Read once while building. The premium status is not checked again in this class.
        placed = game.getAdServiceProvider().isPremium(game.getPlatformCode());

        H0(root);
        H0(infoTooltip);
        H0(dragTooltip);
        H0(closeTooltip);
        H0(darkModeTooltip);
        H0(autoScrollTooltip);

        // position the tooltips once the toolbar has been laid out
        toolbar.k(Actions.G(Actions.f(1),Actions.A(new Runnable() {
            // Runs after the toolbar's delayed action, so positionTooltips reads button values
            // that have had time to settle.
            @Override
            public void run() {
                positionTooltips();
            }
        })));

    }

    /**
     * Sets the button from the negated argument. It does not change the autoScroll field or the
     * tooltip text.
     */
    public void setAutoScroll(boolean autoScroll){
        System.out.println("setAutoscroll: " + autoScroll);

        autoScrollButton.X1(!autoScroll);
    }

    /**
     * Each of the four tooltips gets the same formula: the button's L() + K() - 15 for the first
     * value, and N() + A()/2 - tooltip A()/2 for the second. For example, a button with A() 40 and
     * a tooltip with A() 20 gives N() + 10. The four action chains are identical, so a timing
     * change must be made in all four. infoTooltip is not handled here.
     */
    public void positionTooltips() {
        dragTooltip.k(Actions.H(
                Actions.o(moveButton.L()+moveButton.K()-15, moveButton.N() + moveButton.A()/2f - dragTooltip.A()/2),
                Actions.f(6),
                Actions.s(Actions.m(0, 70,1),  Actions.i(1))));
        closeTooltip.k(Actions.H(
                Actions.o(closeButton.L()+closeButton.K()-15 , closeButton.N() + closeButton.A()/2f - closeTooltip.A()/2),
                 Actions.f(6),
                Actions.s(Actions.m(0, 70,1),  Actions.i(1))));
        darkModeTooltip.k(Actions.H(
                Actions.o(darkModeButton.L()+darkModeButton.K()-15 , darkModeButton.N() + darkModeButton.A()/2f - darkModeTooltip.A()/2),
                 Actions.f(6),
                Actions.s(Actions.m(0, 70,1),  Actions.i(1))));
        autoScrollTooltip.k(Actions.H(
                Actions.o(autoScrollButton.L()+autoScrollButton.K()-15 , autoScrollButton.N() + autoScrollButton.A()/2f - autoScrollTooltip.A()/2),
                 Actions.f(6),
                Actions.s(Actions.m(0, 70,1),  Actions.i(1))));
    }


}
