/*
 * Builds one set of actors that serves four message types: a card text, a template text with
 * ARTIST and WEBSITE filled in, an install prompt with a store button, and an email contact
 * message. The constructor creates every actor once. Each show method reuses the same panel,
 * labels, table and buttons: it refills the table, repositions the close button and title from the
 * panel's values, applies light or dark colors, and starts actions on backdrop and root.
 * closeDialog2 is reached from the close button or the install button. It runs the closing
 * actions, then re-enables game input and reports the dialog closed to the game.
 */
package app.ads;

import app.host.LearningGame;
import app.ui.PasscodeSkin;
import app.widgets.DecorationGroup;
import app.widgets.ImageEntry;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import u0.h_2;
import v0.j_2;

// Modal dialog over a dimmed backdrop, used for install, email and text messages.
public class PintarDialog extends Group {
    /**
     * The show methods read a size as size[0] and size[1], so any array passed to them needs at
     * least two elements. These arrays are public and non-final, so a change by one caller reaches
     * every later dialog that uses them.
     */
    public static int[] dialogSizeSmall = {400, 220};
    public static int[] dialogSizeMedium = {460, 260};
    public static int[] dialogSizeLarge = {440, 400};
    public static int[] dialogSizeXLarge = {500, 380};

    /**
     * Of these codes, closeDialog2 compares mode only against STATE_FINAL.
     */
    public static int STATE_NONE = 0;
    public static int STATE_SHOWN = 1;
    public static int STATE_SUCCESS = 2;
    public static int STATE_FINAL = 3;

    private boolean closing = false;
    /**
     * mode starts at 0 (STATE_NONE) and is never assigned in this class, so callers set it. Only
     * STATE_FINAL changes what closeDialog2 does.
     */
    public int mode = 0;

    private LearningGame game;
    private final int screenWidth;
    private final int screenHeight;
    private final PasscodeSkin theme;
    private final Sound clickSound;
    private int locale;
    private int versionCode;

    List<ImageEntry> footprintItems;

    private DecorationGroup dialogPanel;
    private Image logo;
    private final Label titleLabel;
    private final Label charlieLabel;
    private Label bodyLabel;
    private Label numberLabel;
    private Image backdrop;
    private h_2 closeButton;
    private final Table layout;
    private final ScrollPane contentWindow;
    private final TextButton.TextButtonStyle copyStyleLight;
    private final TextButton.TextButtonStyle copyStyleDark;
    private final TextButton copyNumberButton;
    private final TextButton installButton;
    private final Group root;
    /**
     * Holds the dark-theme choice passed to applyTheme. It is false until showEmailDialog reads
     * the dark-mode setting, and showCardDialog and showTemplateDialog reuse whatever value the
     * last email dialog left.
     */
    private boolean hasEmail;

    public PintarDialog(LearningGame game) {
        this.game = game;
        screenWidth = game.getScreenWidth();
        screenHeight = game.getScreenHeight();
        theme = game.getAdHelperSupport();
        locale = game.getSubscriptionGroup();
        // parseInt requires the remote config version to be a plain integer string; anything else
        // throws NumberFormatException and construction fails.
        versionCode = Integer.parseInt(game.getRemoteConfig().getVersion());
        // clickSound may be null, and both button listeners check it before playing.
        clickSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class);
        footprintItems = new ArrayList<>();
        footprintItems.add(new ImageEntry(game.getSkin().K("footprint"), 20, 50, 20, 0.2f, Color.A));
        footprintItems.add(new ImageEntry(game.getSkin().K("flowerPattern"), 140, 50, -20, 0.2f, Color.A));

        // Dialog panel background
        dialogPanel = new DecorationGroup(game.getSkin().H("dialogWhiteOrangeStripBG"), footprintItems);
        dialogPanel.q0(screenWidth / 2 - dialogPanel.K() / 2, (screenHeight / 2) - dialogPanel.A() / 2);

        // Logo
        logo = new Image(game.getSkin().K("st_sample"));

        titleLabel = new Label("Pintar Yuk!", theme.getRoboto55Style());
        titleLabel.Q0(0.30f);
        titleLabel.h0(Color.i);
        titleLabel.J0();
        titleLabel.O0(Align.center);

        charlieLabel = new Label("Charlie Playground", theme.getRobotoBoldStyle());
        charlieLabel.Q0(0.4f);
        charlieLabel.h0(Color.i);
        charlieLabel.J0();
        charlieLabel.O0(Align.center);

        bodyLabel = new Label(game.getAudioHelper().translate("", locale), theme.getRoboto55Style());
        bodyLabel.Q0(0.33f);
        bodyLabel.h0(Color.h);
        bodyLabel.O0(Align.center);
        bodyLabel.V0(true);

        numberLabel = new Label(game.getAudioHelper().translate("", locale), theme.getRoboto55Style());
        numberLabel.Q0(0.33f);
        numberLabel.h0(Color.h);
        numberLabel.O0(Align.center);
        numberLabel.V0(true);

        j_2 colorRect = theme.getDefaultRect();

        backdrop = new Image(colorRect);
        backdrop.h0(Color.i);
        backdrop.v0(screenWidth, screenHeight);
        backdrop.k(Actions.b(.8f));

        // Close button
        closeButton = new h_2(theme.getCloseButtonStyle(false));
        // The close button goes through closeDialog2, the same path the install button takes after
        // opening the store listing.
        closeButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                closeDialog2();
                super.k(event, x, y, pointer, button);
            }
        });

        layout = new Table();
        layout.z0(dialogPanel.K() - 60);

        // ScrollPane
        ScrollPane.ScrollPaneStyle windowStyle = theme.getWindowStyle();
        contentWindow = new ScrollPane(
                layout, windowStyle);

        contentWindow.D1(true);
        contentWindow.B1(false);
        contentWindow.K1(true);
        contentWindow.C1(true);
        contentWindow.E1(false, true);
        contentWindow.L1(false);
        contentWindow.u1().f = theme.getDefaultRectYellow();
        contentWindow.u1().e = theme.getDefaultRectB();

        // dialog layout
        m0(Align.center);
        v0(screenWidth, screenHeight);

        dialogPanel.v0(480, 260);
        dialogPanel.K1(50);
        dialogPanel.H1(10);

        dialogPanel.N1();
        dialogPanel.i1(contentWindow).I(dialogPanel.K()-40).m().j().v(10).A();

        dialogPanel.m0(Align.center);
        dialogPanel.q0(0, 0);
        dialogPanel.q0(
                K() / 2 - dialogPanel.K() / 2,
                A() / 2 - dialogPanel.A() / 2);
        // These placements repeat relayoutFootprints, which every show method calls again once the
        // per-call size has been applied to dialogPanel.
        footprintItems.get(0).setX(30);
        footprintItems.get(0).setY(dialogPanel.A()-70);

        footprintItems.get(1).setX(dialogPanel.K()-90);
        footprintItems.get(1).setY(30);

        // Worked example: with dialogPanel L() 100, K() 400 and closeButton K() 60, x is 100 + 400
        // - 60 = 440. y uses N(), A() and the button's A() the same way.
        closeButton.q0(dialogPanel.L() + dialogPanel.K() - closeButton.K(), dialogPanel.N() + dialogPanel.A() - closeButton.A());
        // This x adds the full half of dialogPanel.K() with no subtraction for the label, and y
        // has no 20 margin. Every show method overwrites this position with its own formula before
        // use.
        titleLabel.q0(dialogPanel.L() + dialogPanel.K() / 2, dialogPanel.N() + dialogPanel.A() - titleLabel.A());

        // Light and dark copy styles are built once here, so applyTheme only has to pick one with
        // Y1.
        copyStyleLight = new TextButton.TextButtonStyle();
        copyStyleLight.p = theme.robot14Font;
        copyStyleLight.q = Color.i;
        copyStyleLight.a = new j_2(game.getSkin().J("copyText"));
        copyStyleLight.b = new j_2(game.getSkin().J("copyTextDown"));

        copyStyleDark = new TextButton.TextButtonStyle();
        copyStyleDark.p = theme.robot14Font;
        copyStyleDark.q = Color.e;
        copyStyleDark.a = new j_2(game.getSkin().J("copyText_darkmode"));
        copyStyleDark.b = new j_2(game.getSkin().J("copyTextDown_darkmode"));
        copyNumberButton = new TextButton(game.getAudioHelper().translate("copyWhatsappNumber", locale), copyStyleLight);
        copyNumberButton.m0(Align.center);
        copyNumberButton.b1(true);
        copyNumberButton.z0(200.0f);
        copyNumberButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // i tints numberLabel with 29a71a and k sets it back to Color.i after copying, so
                // the tint lasts only between the two calls. k resets to Color.i whatever the
                // current theme is.
                numberLabel.h0(Color.valueOf("29a71a"));
                return super.i(event, x, y, pointer, button);
            }

            @Override
             public void k(InputEvent event, float x, float y, int pointer, int button) {
                // The clipboard receives game.getContactNumber(), not numberLabel's text, and the
                // toast message is fixed English.
                Gdx.app.getClipboard().setContents(game.getContactNumber());
                numberLabel.h0(Color.i);
                game.getAdProvider().showToast("Phone number copied");

                if (clickSound != null) clickSound.play();
                super.k(event, x, y, pointer, button);
            }
        });

        installButton = new TextButton("Install", copyStyleLight);
        installButton.m0(Align.center);
        installButton.b1(true);
        installButton.z0(300.0f);
        installButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (clickSound != null) clickSound.play();
                super.k(event, x, y, pointer, button);
                installButton.m0(Align.center);
                // The action built here holds two Runnables in this order: the first opens the
                // store listing and the second calls closeDialog2, with Actions.f(0.3f) placed
                // between them.
                installButton.k(Actions.J(
                        Actions.B(0.95f, 0.95f), Actions.D(1f, 1f, 0.4f, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.learntoread.en.android");
                            }
                        }),
                        Actions.f(0.3f),
                        Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog2();
                        }
                })));
            }
        });

        // root holds the panel, close button and title as one child, separate from backdrop, so
        // the show and close methods can give root and backdrop different actions.
        root = new Group();

        root.H0(dialogPanel);
        root.H0(closeButton);
        root.H0(titleLabel);

        root.t0(1);
        root.v0(screenWidth, screenHeight);
        root.m0(Align.center);

        root.q0(
                screenWidth / 2 - root.K() / 2,
                screenHeight / 2 - root.A() / 2);

        H0(backdrop);
        H0(root);
        // t0 is 0 here and in the close Runnable, and every show method sets it to 1.
        t0(0f);
    }

    /**
     * Offsets follow dialogPanel's current values. If A() is 220, the first item's y is 150; if
     * K() is 400, the second item's x is 310.
     */
    private void relayoutFootprints() {
        footprintItems.get(0).setX(30);
        footprintItems.get(0).setY(dialogPanel.A()-70);

        footprintItems.get(1).setX(dialogPanel.K()-90);
        footprintItems.get(1).setY(30);
    }

    /**
     * The light branch sets every value the dark branch changes: overlay color, close style, the
     * three label colors, and the copy button style with its a2() color. charlieLabel is not
     * touched, and showInstallDialog colors it itself.
     */
    private void applyTheme(boolean darkMode) {
        if (!darkMode) {
            dialogPanel.setOverlayColor(Color.e);
            closeButton.Y1(theme.getCloseButtonStyle(false));

            titleLabel.h0(Color.i);
            bodyLabel.h0(Color.i);
            numberLabel.h0(Color.i);

            copyNumberButton.Y1(copyStyleLight);
            copyNumberButton.a2().h0(Color.i);
        } else {
            titleLabel.h0(Color.f);
            bodyLabel.h0(Color.f);
            numberLabel.h0(Color.f);

            closeButton.Y1(theme.getCloseButtonStyle(true));

            dialogPanel.setOverlayColor(Color.valueOf("222222"));
            copyNumberButton.Y1(copyStyleDark);
            copyNumberButton.a2().h0(Color.f);
        }
    }

    /**
     * The cleanup lives in the Runnable given to root's action, listed after the other steps, so
     * input is re-enabled and actionDialogClosed is sent from there, not directly in this method.
     * The pending ad request is cleared only when a caller has set mode to STATE_FINAL.
     */
    public void closeDialog2() {
        Gdx.app.error("IAB", "closeDialog() messageDialog.java");

        m0(Align.center);
        backdrop.k(Actions.G(
                Actions.f(0.2f),
                Actions.d(0f, 0.6f, Interpolation.w)));
        root.k(Actions.I(
                Actions.D(0.8f, 0.8f, 0.35f, Interpolation.C),
                Actions.D(0f, 0f, 0f, Interpolation.w),
                Actions.f(0.5f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        t0(0f);
                        game.launchEnableInput();

                        if (mode == STATE_FINAL) {
                            game.setPendingAdRequest(false);
                        }
                        game.sendActionCode(LearningGame.actionDialogClosed);
                    }
                })));
    }

    /**
     * The size is applied to dialogPanel first, before the positions below read its K(), A(), L()
     * and N(). Unlike showInstallDialog, this method does not send actionDialogOpened.
     */
    public void showCardDialog(int state, String passcodeString, String message, int[] size) {
        dialogPanel.v0(size[0], size[1]);
        // When hasEmail is true, applyTheme on the next line replaces this overlay color with
        // 222222.
        dialogPanel.setOverlayColor(Color.e);
        applyTheme(hasEmail);

        t0(1);
        logo = new Image(game.getSkin().K("st_sample"));

        layout.N0(false);
        bodyLabel.T0(message);
        // The message row gets dialogPanel.K() - 110 through I(...), for example 290 when K() is
        // 400.
        layout.i1(bodyLabel).I(dialogPanel.K()-110).A();

        // Offsets come from root's K() and A(), not from this group's own values as in the
        // constructor.
        dialogPanel.q0(
                root.K() / 2 - dialogPanel.K() / 2,
                root.A() / 2 - dialogPanel.A() / 2);

        closeButton.q0(dialogPanel.L() + dialogPanel.K() - closeButton.K(), dialogPanel.N() + dialogPanel.A() - closeButton.A());

        titleLabel.T0("Pintar Yuk!");
        // Worked example: with dialogPanel L() 40, K() 400 and titleLabel.K() 120, x is 40 + 200 -
        // 60 = 180. y subtracts the label's A() and a further 20 from N() + A().
        titleLabel.q0(dialogPanel.L() + dialogPanel.K() / 2  - titleLabel.K()/2, dialogPanel.N() + dialogPanel.A() - titleLabel.A() - 20);

        backdrop.k(Actions.d(0.8f, 1f, Interpolation.w));

        if (root != null) root.k(Actions.G(
                Actions.B(0.7f, 0.7f),
                Actions.D(1f, 1f, 0.4f, Interpolation.w)));
        // Runs last because the footprint offsets depend on dialogPanel's new K() and A().
        relayoutFootprints();
    }

    public void showTemplateDialog(int state, String titleString, String messageString, int[] size, String artist, String artistWebsite) {
        dialogPanel.v0(size[0], size[1]);
        dialogPanel.setOverlayColor(Color.e);
        applyTheme(hasEmail);
        t0(1);

        layout.N0(false);
        // replaceAll treats ARTIST and WEBSITE as regular expressions and the substituted values
        // as replacement strings, so a $ or backslash in artist or artistWebsite follows Matcher
        // replacement rules.
        bodyLabel.T0(messageString
                .replaceAll("ARTIST", artist)
                .replaceAll("WEBSITE", artistWebsite));
        layout.i1(bodyLabel).I(dialogPanel.K()-110).A();
        layout.f1();
        dialogPanel.q0(
                K() / 2 - dialogPanel.K() / 2,
                A() / 2 - dialogPanel.A() / 2);
        dialogPanel.q0(
                root.K() / 2 - dialogPanel.K() / 2,
                root.A() / 2 - dialogPanel.A() / 2);

        closeButton.q0(dialogPanel.L() + dialogPanel.K() - closeButton.K(), dialogPanel.N() + dialogPanel.A() - closeButton.A());

        titleLabel.T0("Pintar Yuk!");
        titleLabel.q0(dialogPanel.L() + dialogPanel.K() / 2  - titleLabel.K()/2, dialogPanel.N() + dialogPanel.A() - titleLabel.A() - 20);

        backdrop.k(Actions.d(0.8f, 1f, Interpolation.w));

        if (root != null) root.k(Actions.G(
                Actions.B(0.7f, 0.7f),
                Actions.D(1f, 1f, 0.4f, Interpolation.w)));
        relayoutFootprints();
    }

    public void showInstallDialog(int state, String titleString, String messageString, int[] size) {
        // Only this show method sends actionDialogOpened, while the close path sends
        // actionDialogClosed for every dialog type.
        game.sendActionCode(LearningGame.actionDialogOpened);
        dialogPanel.v0(size[0], size[1]);
        dialogPanel.setOverlayColor(Color.e);

        // Always uses the light theme and ignores hasEmail, so a dark setting left by the email
        // dialog does not carry over here.
        applyTheme(false);
        dialogPanel.q0(
                root.K() / 2 - dialogPanel.K() / 2,
                root.A() / 2 - dialogPanel.A() / 2);

        closeButton.q0(dialogPanel.L() + dialogPanel.K() - closeButton.K(), dialogPanel.N() + dialogPanel.A() - closeButton.A());

        titleLabel.T0(titleString);
        titleLabel.q0(dialogPanel.L() + dialogPanel.K() / 2 - titleLabel.K()/2, dialogPanel.N() + dialogPanel.A() - titleLabel.A() - 20);

        t0(1);
        logo = new Image(game.getSkin().K("installCharlie"));
        logo.t0(0.8f);
        logo.m0(Align.center);

        // charlieLabel is recolored on every call because applyTheme never sets its color.
        charlieLabel.h0(Color.B);

        layout.N0(false);
        layout.i1(charlieLabel).y(-20).A();
        layout.i1(logo).v(0).A();
        bodyLabel.T0(messageString);
        bodyLabel.V0(true);
        // This row uses layout.K() - 30, while the card and template dialogs use dialogPanel.K() -
        // 110.
        layout.i1(bodyLabel).I(layout.K()-30).v(15).A();
        // The install button row is added only when the platform code is not 2; without it the
        // dialog can be left only through the close button.
        if (game.getPlatformCode() != 2) layout.i1(installButton).I(140);

        backdrop.k(Actions.d(0.8f, 1f, Interpolation.w));

        if (root != null) root.k(Actions.G(
                Actions.B(0.7f, 0.7f),
                Actions.D(1f, 1f, 0.4f, Interpolation.w)));
        relayoutFootprints();
    }

    public void showEmailDialog(int state, String titleString, String messageString, int[] size) {
        logo = new Image(game.getSkin().K("emailLogo"));

        // Any dark-mode value other than "0", compared case-insensitively, turns on the dark
        // theme. The result stays in hasEmail for later card and template dialogs.
        hasEmail = !game.getScoreTracker().getDarkMode().equalsIgnoreCase("0");
        System.out.println("asd00: " + hasEmail);

        // The theme is applied here before the panel is sized, whereas showCardDialog sizes the
        // panel first.
        applyTheme(hasEmail);
        dialogPanel.v0(size[0], size[1]);
        dialogPanel.q0(
                root.K() / 2 - dialogPanel.K() / 2,
                root.A() / 2 - dialogPanel.A() / 2);
        closeButton.q0(dialogPanel.L() + dialogPanel.K() - closeButton.K(), dialogPanel.N() + dialogPanel.A() - closeButton.A());

        titleLabel.T0(titleString);
        titleLabel.q0(dialogPanel.L() + dialogPanel.K() / 2 - titleLabel.K()/2, dialogPanel.N() + dialogPanel.A() - titleLabel.A() - 20);

        t0(1);

        layout.N0(false);
        layout.i1(logo).v(10).A();
        bodyLabel.T0(messageString);
        // numberLabel is reused for the translated email text.
        numberLabel.T0(game.getAudioHelper().translate("obbetiaEmail", locale));
        layout.i1(bodyLabel).I(layout.K()-20).r(10).A();
        layout.i1(numberLabel).I(layout.K()-20);

        backdrop.k(Actions.d(0.8f, 1f, Interpolation.w));

        if (root != null) root.k(Actions.G(
                Actions.B(0.7f, 0.7f),
                Actions.D(1f, 1f, 0.4f, Interpolation.w)));
        relayoutFootprints();
    }
}
