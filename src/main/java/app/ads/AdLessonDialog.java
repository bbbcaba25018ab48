/*
 * Builds a full-screen dialog that shows a translated message inside a decorated strip, with a
 * store button and a close button. The constructor creates every actor once and does a first
 * layout. Each showAdMessage call then clears the same strip, re-adds the same labels and button
 * group for the chosen mode, and calls t0(1), so these fields are reused on every showing. The
 * store button sends actionOpenStore partway through its press sequence. The close button runs
 * hideAndGo, which sends the given action code and calls setPremiumSet(true) only in the last step
 * of the background sequence.
 */
package app.ads;

import app.audiobook.Assets;
import app.host.LearningGame;
import app.ui.StoreAssets;
import app.widgets.DecorationGroup;
import app.widgets.ImageEntry;
import com.badlogic.gdx.utils.T_2;

import java.util.ArrayList;
import java.util.List;

import u0.s_2;
import u0.t_2;

public class AdLessonDialog extends s0.e_2 {
    /**
     * Static, and written by every showAdMessage call, so it holds the last mode shown by any
     * instance.
     */
    public static int currentMode = 0;
    /**
     * MODE_PLAIN and MODE_WITH_PRICE are the two mode values showAdMessage lays out; any other
     * value adds no rows to the cleared strip.
     */
    public static int MODE_PLAIN = 1;
    public static int MODE_WITH_PRICE = 2;
    private final u0.g_2 background;
    boolean adEnabled = true;
    String adMessage = "Lesson will continue after ad";
    boolean messageShown = false;
    String messageText = "";
    T_2 timer = new T_2();
    String priceText = "0";
    private LearningGame screen;
    private final int width;
    private final StoreAssets adInfo;
    private final u0.h_2 adButton;
    private final t_2 closeButton;
    private u0.g_2 iconImage;
    private u0.j_2 premiumLabel;
    private final u0.j_2 versionLabel;
    private final s_2 buttonGroup;
    private final s0.e_2 contentGroup;
    private DecorationGroup dialogStrip;
    private u0.j_2 adTextLabel;
    List<ImageEntry> decorations;
    private String[] messageLines;

    public AdLessonDialog(final LearningGame screen) {
        this.screen = screen;
        // Integer.parseInt throws NumberFormatException if the string is not an integer, which
        // stops construction; a result of 0 picks the translation variants used below.
        width = Integer.parseInt(screen.remoteConfig.getUiLanguage());
        adInfo = new StoreAssets(screen);

        v0(screen.getScreenWidth(), screen.getScreenHeight());
        m0(1);

        adButton = new u0.h_2(adInfo.getStoreIconButton(screen.remoteConfig.getUiLanguage()));
        adButton.m0(1);
        adButton.b1(true);

        adButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // Guard for taps during the press sequence: the handler sets X1(true) before
                // starting the sequence, and only the sequence's last step sets X1(false).
                if (adButton.S1()) {
                    return;
                }

                adButton.X1(true);
                // The click sound is looked up twice; playback is skipped when the lookup returns
                // null.
                if (screen.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, X.d_2.class) != null) {
                    screen.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, X.d_2.class).play();
                }

                // Steps run in order: B and D, the Runnable sending actionOpenStore, f(1.0f), then
                // the Runnable calling X1(false). The guard above therefore stays set until the
                // whole sequence ends.
                adButton.k(t0.a_2.J(t0.a_2.B(0.95f, 0.95f), t0.a_2.D(1, 1, 0.7f, n0.g_2.R), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // actionOpenStore is sent from inside the action sequence, not when the
                        // tap happens.
                        screen.sendActionCode(LearningGame.actionOpenStore);
                    }
                }), t0.a_2.f(1.0f), t0.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        adButton.X1(false);
                    }
                })));

                System.out.println("touch up");
            }
        });

        // The variant is 1 when width is 0 and 0 otherwise; showAdMessage later relabels this
        // button using getRemoteValue() instead.
        closeButton = new t_2(screen.getAudioHelper().translate("close", width == 0 ? 1 : 0), adInfo.getWhiteTutupButton());
        closeButton.m0(1);
        closeButton.b1(true);
        closeButton.b2().s(0.0F, 40.0F, 0.0F, 40.0F);
        closeButton.a2().h0(Y.b_2.i);
        closeButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (screen.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, X.d_2.class) != null) {
                    screen.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, X.d_2.class).play();
                }

                // actionNone is not sent here; hideAndGo sends it when its background sequence
                // finishes.
                hideAndGo(LearningGame.actionNone);
            }
        });

        background = new u0.g_2(adInfo.getDefaultRect());
        // The background is sized 40 larger than this group in each dimension and offset from the
        // screen centre by half its own K() and A(). For example, getScreenWidth() 800 and
        // background.K() 840 give 800 / 2 - 840 / 2 = -20.
        background.v0(K() + 40, A() + 40);
        background.m0(1);
        background.q0((screen.getScreenWidth() / 2 - background.K() / 2), screen.getScreenHeight() / 2 - background.A() / 2);
        background.h0(Y.b_2.i);
        background.t();

        iconImage = new u0.g_2(screen.getSkin().K("offlineAdInfoIcon"));
        iconImage.q0(screen.getScreenWidth() / 2 - background.K() / 2, screen.getScreenHeight() / 2 - background.A() / 2);

        premiumLabel = new u0.j_2("Premium/Pro Version", adInfo.getCloudyButtonStyle());
        premiumLabel.V0(true);
        premiumLabel.q0(screen.getScreenWidth() / 2 - premiumLabel.K() / 2, screen.getScreenHeight() / 2 - premiumLabel.A() / 2);

        versionLabel = new u0.j_2(LearningGame.appTitle, adInfo.getRoboto20ButtonStyle());
        versionLabel.h0(Y.b_2.i);
        // The message variant is getSubscriptionGroup() only when width is 0, otherwise 0.
        adTextLabel = new u0.j_2(screen.getAudioHelper().translate("offlineAdText", width == 0 ? screen.getSubscriptionGroup() : 0), adInfo.getRoboto20ButtonStyle());
        adTextLabel.h0(Y.b_2.h);
        adTextLabel.V0(true);
        adTextLabel.O0(1);
        buttonGroup = new s_2();

        // dialogStrip shares this list, and showAdMessage moves the entries by index 0 and 1, so
        // the order of the two adds matters.
        decorations = new ArrayList<>();
        decorations.add(new ImageEntry(screen.getSkin().K("footprint"), 20, 50, 20, 0.2f, Y.b_2.A));
        decorations.add(new ImageEntry(screen.getSkin().K("footprint"), 150, 50, -20, 0.2f, Y.b_2.A));
        dialogStrip = new DecorationGroup(screen.getSkin().H("dialogWhiteOrangeStripBG"), decorations);
        screen.getScreenScale();
        dialogStrip.v0(500, 260);

        // First layout only: showAdMessage calls M0() on the strip and adds these same rows again.
        dialogStrip.i1(versionLabel).A();
        dialogStrip.i1(adTextLabel).I(dialogStrip.K() - 60).j().A();

        buttonGroup.i1(adButton).x(10).w(10);
        buttonGroup.i1(closeButton).x(10).w(10);
        dialogStrip.i1(buttonGroup);
        dialogStrip.q0(K() / 2 - dialogStrip.K() / 2, A() / 2 - dialogStrip.A() / 2);

        contentGroup = new s0.e_2();
        contentGroup.H0(dialogStrip);
        contentGroup.m0(1);
        contentGroup.v0(K(), A());

        H0(background);
        H0(contentGroup);
        // The dialog starts with t0(0); showAdMessage calls t0(1), and hideAndGo and hideNow call
        // t0(0).
        t0(0);
    }

    /**
     * Two independent sequences start here: the strip's q step to its own L() and -A() over 0.2,
     * and the background's f(0.2), d(0, 0.6) and final Runnable. messageCode is sent, messageShown
     * cleared and setPremiumSet(true) called only in that final Runnable, not when this method is
     * called.
     */
    public void hideAndGo(final int messageCode) {
        dialogStrip.m0(1);
        dialogStrip.k(t0.a_2.G(t0.a_2.q(dialogStrip.L(), -dialogStrip.A(), 0.2f, n0.g_2.w), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                // nothing to do once the strip has slid out
            }
        })));

        background.k(t0.a_2.H(t0.a_2.f(0.2f), t0.a_2.d(0, 0.6f, n0.g_2.w), t0.a_2.A(new Runnable() {
            @Override
            public void run() {
                t0(0);
                messageShown = false;
                screen.sendActionCode(messageCode);
                screen.setPremiumSet(true);
            }
        })));
    }

    /**
     * Calls only t0(0): no sequence runs, no action code is sent and messageShown keeps its value.
     */
    public void hideNow() {
        t0(0);
    }

    /**
     * The translation variant here comes from getRemoteValue(): 1 when it is 0, otherwise 0. The
     * constructor instead bases it on width.
     */
    public void showAdMessage(String message, int mode) {
        adMessage = message;
        adEnabled = true;
        messageShown = true;
        timer.w();
        currentMode = mode;
        if (screen.getRemoteValue() == 0) {
            closeButton.f2(screen.getAudioHelper().translate("close", 1));
            messageText = screen.getAudioHelper().translate(message, 1);
        } else {

            closeButton.f2(screen.getAudioHelper().translate("close", 0));
            messageText = screen.getAudioHelper().translate(message, 0);
        }

        background.m0(1);
        // M0() runs before this mode's rows are re-added, and the strip gets v0(500, 260) again.
        dialogStrip.M0();
        screen.getScreenScale();
        dialogStrip.v0(500, 260);


        // Decoration positions follow the strip size just set. If the strip reports K() 500 and
        // A() 260, entry 0 goes to (60, 200) and entry 1 to (430, 30).
        decorations.get(0).setX(60);
        decorations.get(0).setY(dialogStrip.A() - 60);
        decorations.get(1).setX(dialogStrip.K() - 70);
        decorations.get(1).setY(30);

        // MODE_PLAIN places the strip at y = 0 - A() - 20, then runs f(0.4) and a q step to the
        // centred x and y 10 over 0.4. MODE_WITH_PRICE places it centred at once with no sequence.
        if (mode == MODE_PLAIN) {
            dialogStrip.q0(K() / 2 - dialogStrip.K() / 2, 0 - dialogStrip.A() - 20);
            dialogStrip.i1(versionLabel).y(20).A();
            dialogStrip.i1(adTextLabel).I(dialogStrip.K() - 60).j().A();
            dialogStrip.i1(buttonGroup).v(20);
            dialogStrip.k(t0.a_2.G(t0.a_2.f(0.4f), t0.a_2.q((float) (K() / 2 - dialogStrip.K() / 2), 10, 0.4f, n0.g_2.w)));
        } else if (mode == MODE_WITH_PRICE) {
            dialogStrip.q0(K() / 2 - dialogStrip.K() / 2, A() / 2 - dialogStrip.A() / 2);
            dialogStrip.i1(versionLabel).y(20).A();
            dialogStrip.i1(adTextLabel).I(dialogStrip.K() - 60).j().A();
            dialogStrip.i1(buttonGroup).v(0);
        }

        contentGroup.M0();
        adTextLabel.h0(Y.b_2.h);
        contentGroup.H0(dialogStrip);
        contentGroup.m0(1);
        contentGroup.v0(K(), A());
        adButton.X1(false);
        // split returns at least one element, so index 0 below always exists.
        messageLines = messageText.split("\n");
        String finalMessage;
        // The second line carries the "priceXX" placeholder, shown only when a price is known.
        if (screen.getScoreTracker().getMonthlyPrice().length() > 3) {
            String price = "";
            if (messageLines.length > 1) {
                price = messageLines[1].replace("priceXX", screen.getScoreTracker().getMonthlyPrice());
            }

            finalMessage = messageLines[0] + " " + price;
            adTextLabel.T0(finalMessage);
        } else {
            // When the price has 3 characters or fewer, only the first line is shown and the other
            // lines are dropped.
            adTextLabel.T0(messageLines[0]);
        }

        t0(1);
        contentGroup.t0(1);
        // The background runs b(0) and then c(0.7, 0.6) on every showing.
        background.k(t0.a_2.G(t0.a_2.b(0), t0.a_2.c(0.7f, 0.6f)));
    }
}
