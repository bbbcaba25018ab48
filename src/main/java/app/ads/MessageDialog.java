/*
 * Builds a reusable confirmation dialog from a full-screen box image and a root group holding a
 * decorated strip, a title label and a close button. The constructor creates all actors and
 * handlers once. show fills in the title, message and both button labels, picks the strip pair
 * from the size argument, rebuilds the strip's rows and starts the opening sequences. The close,
 * yes, cancel and no handlers all end in closeDialog3. Its last step calls launchEnableInput and
 * sends actionDialogClosed unless the platform code is 2, and yes and cancel first send their own
 * action codes.
 */
package app.ads;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import app.widgets.DecorationGroup;
import app.widgets.ImageEntry;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;

import u0.m_2;
import u0.s_2;
import u0.t_2;

public class MessageDialog extends s0.e_2 {
    /**
     * Pairs that show passes to stripBackground.v0 as layout[0] and layout[1]; they are public and
     * mutable, so a change applies on the next show.
     */
    public int[] smallLayout = new int[]{420, 220};
    public int[] mediumLayout = new int[]{460, 260};
    public int[] largeLayout = new int[]{480, 280};
    int[] layout;
    private LearningGame parentScreen;
    private final int width;
    private final int height;
    private final X.d_2 clickSound;
    List<ImageEntry> decorations;
    private DecorationGroup stripBackground;
    private u0.g_2 boxImage;
    private final s_2 contentGroup;
    private final s_2 buttonGroup;
    private int level;
    private int stage;
    private final Z.c_2 fontStyle;
    private final String defaultTitle;
    private final u0.j_2 titleLabel;
    private u0.j_2 firstLabel;
    private u0.j_2 secondLabel;
    private u0.h_2 closeButton;
    private final t_2 yesButton;
    private final t_2 cancelButton;
    private final t_2 noButton;
    private final m_2.d_2 buttonSkin;
    private final m_2 panelStyle;
    private final s0.e_2 rootGroup;
    private boolean closed = false;

    public MessageDialog(LearningGame screen) {
        this.parentScreen = screen;

        width = screen.getScreenWidth();
        height = screen.getScreenHeight();
        // level is the translation variant for both message labels below.
        level = screen.getSubscriptionGroup();
        // Integer.parseInt throws NumberFormatException if the string is not an integer, which
        // stops construction.
        stage = Integer.parseInt(screen.getRemoteConfig().getUiLanguage());
        // The path is the sound folder plus "/clickCluck" plus the extension; for example,
        // "sounds" and ".ogg" give "sounds/clickCluck.ogg".
        clickSound = screen.analyticsTracker.assetManager.I(screen.getSoundFolder() + "/clickCluck" + screen.getAudioExtension(), X.d_2.class);

        // show moves these entries by index 0 and 1 relative to the strip's size, so the order of
        // the two adds matters.
        decorations = new ArrayList<>();
        decorations.add(new ImageEntry(screen.getSkin().K("footprint"), 20, 50, 20, 0.2f, Y.b_2.n("ffb837")));
        decorations.add(new ImageEntry(screen.getSkin().K("flowerPattern"), 150, 50, -20, 0.2f, Y.b_2.n("ffb837")));

        stripBackground = new DecorationGroup(this.parentScreen.getSkin().H("dialogWhiteOrangeStripBG"), decorations);
        boxImage = new u0.g_2(screen.getSkin().K("boxWhite"));
        boxImage.h0(Y.b_2.i);
        boxImage.v0(width, height);
        boxImage.k(t0.a_2.b(0.8f));

        contentGroup = new s_2();
        // This reads stripBackground.K() at construction, before show sets the strip's size
        // through v0.
        contentGroup.z0(stripBackground.K() - 60);

        buttonGroup = new s_2();

        // One generated font, at size 18, is shared by the labels and the text buttons.
        fontStyle = LearningGame.contentManager.generateFont(18, AudioBookManager.fontRoboto);
        u0.j_2.a_2 labelStyle = new u0.j_2.a_2();
        labelStyle.a = fontStyle;
        defaultTitle = "Aprende con Tomas";
        titleLabel = new u0.j_2("Pintar Yuk!", labelStyle);
        titleLabel.h0(Y.b_2.i);
        titleLabel.J0();
        titleLabel.O0(1);

        // The initial text is replaced by the message argument through T0 on each show.
        firstLabel = new u0.j_2(parentScreen.getAudioHelper().translate("dfgdfgd", level), labelStyle);
        firstLabel.h0(Y.b_2.h);
        firstLabel.O0(1);
        firstLabel.V0(true);

        secondLabel = new u0.j_2(parentScreen.getAudioHelper().translate("dfgdfg", level), labelStyle);
        secondLabel.Q0(0.33f);
        secondLabel.h0(Y.b_2.h);
        secondLabel.O0(1);
        secondLabel.V0(true);

        u0.h_2.a_2 imageButtonStyle = new u0.h_2.a_2();
        imageButtonStyle.p = screen.getSkin().H("closeButtonWhiteCartoon");
        closeButton = new u0.h_2(imageButtonStyle);
        // Here closeDialog3 runs before super.k; the yes and cancel handlers call super.k first.
        // Close sends no action code of its own, only the actionDialogClosed from closeDialog3.
        closeButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                closeDialog3();
                super.k(event, x, y, pointer, button);
            }
        });

        t_2.a_2 textButtonStyle = new t_2.a_2();
        textButtonStyle.p = fontStyle;
        textButtonStyle.a = screen.getSkin().H("cartoonButtonUp");
        textButtonStyle.b = screen.getSkin().H("cartoonButtonDown");
        yesButton = new t_2("Yes", textButtonStyle);
        yesButton.a2().h0(Y.b_2.i);
        yesButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                // The superclass handler runs first; launchEnableInput and the action code are
                // then sent before closeDialog3, which sends its own actionDialogClosed later.
                super.k(event, x, y, pointer, button);
                screen.launchEnableInput();
                screen.sendActionCode(LearningGame.actionResetScore);
                closeDialog3();
            }
        });

        // Same path as yes, but the code sent before closing is actionNone.
        cancelButton = new t_2("Cancel", textButtonStyle);
        cancelButton.a2().h0(Y.b_2.i);
        cancelButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                screen.launchEnableInput();
                screen.sendActionCode(LearningGame.actionNone);
                closeDialog3();
            }
        });

        // Like the close button, no sends no action code of its own beyond closeDialog3's.
        noButton = new t_2("No", textButtonStyle);
        noButton.a2().h0(Y.b_2.i);
        noButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                closeDialog3();
                super.k(event, x, y, pointer, button);
            }
        });

        buttonSkin = new m_2.d_2();
        buttonSkin.c = this.parentScreen.getSkin().H("blank");
        buttonSkin.d = this.parentScreen.getSkin().H("blank");
        buttonSkin.e = this.parentScreen.getSkin().H("default-rect");
        buttonSkin.e = this.parentScreen.getSkin().H("blank");
        buttonSkin.f = this.parentScreen.getSkin().H("default-rect");

        // show adds panelStyle, not contentGroup, to the strip, so contentGroup reaches the strip
        // only through this wrapper.
        panelStyle = new m_2(contentGroup, buttonSkin);
        panelStyle.D1(true);
        panelStyle.B1(false);
        panelStyle.K1(true);
        panelStyle.C1(true);
        panelStyle.E1(false, true);
        panelStyle.L1(false);

        m0(1);
        v0(width, height);
        stripBackground.m0(1);
        stripBackground.q0(0, 0);
        // show positions the strip again with the same centring formula after each resize.
        stripBackground.q0(K() / 2 - stripBackground.K() / 2, A() / 2 - stripBackground.A() / 2);

        rootGroup = new s0.e_2();
        rootGroup.H0(stripBackground);
        rootGroup.H0(titleLabel);
        rootGroup.H0(closeButton);
        rootGroup.t0(1);
        rootGroup.v0(width, height);
        rootGroup.m0(1);
        // With rootGroup.K() equal to the screen width, the x offset is width / 2 - width / 2 = 0.
        rootGroup.q0(width / 2 - rootGroup.K() / 2, height / 2 - rootGroup.A() / 2);

        H0(boxImage);
        H0(rootGroup);
        // The dialog starts with t0(0); show calls t0(1), and closeDialog3's last step calls
        // t0(0).
        t0(0);
    }

    /**
     * The final step runs only after the scale steps and the 0.5 delay finish, so actionDialogClosed
     * is sent at the end of the closing sequence, and never when getPlatformCode() returns 2.
     */
    public void closeDialog3() {
        Gdx.app.error("IAB", "closeDialog() messageDialog.java");
        m0(1);
        boxImage.k(t0.a_2.G(t0.a_2.f(0.2f), t0.a_2.d(0, 0.6f, n0.g_2.w)));
        // rootGroup's steps run D(0.8, 0.8) over 0.35, D(0, 0) with zero duration, f(0.5), then
        // the Runnable. The boxImage sequence started above runs on its own and is not waited for.
        rootGroup.k(t0.a_2.I(t0.a_2.D(0.8f, 0.8f, 0.35f, n0.g_2.C), t0.a_2.D(0, 0, 0, n0.g_2.w), t0.a_2.f(0.5f), t0.a_2.A(() -> {
            t0(0);
            parentScreen.launchEnableInput();
            // Platform code 2 gets launchEnableInput but no actionDialogClosed.
            if (parentScreen.getPlatformCode() != 2) {
                parentScreen.sendActionCode(LearningGame.actionDialogClosed);
            }

        })));
    }

    // Picks the strip's width and height for a Size value (1, 2 or 3).
    public void selectLayout(int layoutType) {
        // A value other than 1, 2 or 3 leaves layout unchanged, so show uses whatever pair was
        // picked before.
        if (layoutType == 1) {
            layout = smallLayout;
        }

        if (layoutType == 2) {
            layout = mediumLayout;
        }

        if (layoutType == 3) {
            layout = largeLayout;
        }

    }

    public void show(String title, String message, String yesButtonText, String noButtonText, int size) {
        // Only title falls back to a default; message and both button texts are used as given.
        if (title == null) {
            title = defaultTitle;
        }

        yesButton.z0(120);
        noButton.z0(120);
        // buttonGroup and stripBackground are cleared with o() and refilled on every call, so only
        // yes and no are placed in the button row.
        buttonGroup.o();
        buttonGroup.i1(yesButton).I(120).x(10);
        buttonGroup.i1(noButton).I(120).w(10);
        buttonGroup.f1();
        stripBackground.o();
        // This must run before layout is read in the next line.
        selectLayout(size);
        stripBackground.v0(layout[0], layout[1]);
        stripBackground.K1(50);
        stripBackground.H1(15);
        stripBackground.N1();
        // Strip rows in order: panelStyle, sized to the strip's K() - 40, then the button row.
        stripBackground.i1(panelStyle).I(stripBackground.K() - 40).m().j().v(10).A();
        stripBackground.i1(buttonGroup).v(10);
        stripBackground.q0(width / 2 - stripBackground.K() / 2, height / 2 - stripBackground.A() / 2);
        yesButton.f2(yesButtonText);
        noButton.f2(noButtonText);
        t0(1);
        // For MEDIUM (460, 260), if the strip reports those sizes, entry 0 goes to (30, 190) and
        // entry 1 to (390, 30).
        decorations.get(0).setX(30.0F);
        decorations.get(0).setY(stripBackground.A() - 70.0F);
        decorations.get(1).setX(stripBackground.K() - 70.0F);
        decorations.get(1).setY(30.0F);
        titleLabel.T0(title);
        titleLabel.J0();
        // The title is centred on the strip and sits 10 below its top. For example, strip L() 170,
        // K() 460 and title K() 100 give 170 + 230 - 50 = 350.
        titleLabel.q0(stripBackground.L() + stripBackground.K() / 2.0F - titleLabel.K() / 2.0F, stripBackground.N() + stripBackground.A() - titleLabel.A() - 10.0F);
        titleLabel.h0(Y.b_2.i);
        contentGroup.N0(false);
        firstLabel.T0(message);
        contentGroup.i1(firstLabel).I(stripBackground.K() - 110).j().A();
        contentGroup.H1(10);
        contentGroup.f1();
        // The close button sits 17 in from the strip's right and top edges, using the strip's
        // position after this call's centring.
        closeButton.q0(stripBackground.L() + stripBackground.K() - closeButton.K() - 17.0F, stripBackground.N() + stripBackground.A() - closeButton.A() - 17.0F);
        boxImage.k(t0.a_2.d(0.8f, 1, n0.g_2.w));
        if (rootGroup != null) {
            rootGroup.k(t0.a_2.G(t0.a_2.B(0.7f, 0.7f), t0.a_2.D(1, 1, 0.4f, n0.g_2.w)));
        }

    }

    /**
     * getValue gives the int that show and selectLayout expect: SMALL 1, MEDIUM 2, LARGE 3.
     */
    public enum Size {
        SMALL(1),
        MEDIUM(2),
        LARGE(3);

        private final int value;

        Size(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
