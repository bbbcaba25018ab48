/*
 * Builds a full-screen dialog with a title, a translated message and a single button that opens a
 * fixed URI through Gdx.net.openURI. The constructor creates the actors once around a
 * DeferredActor strip. showUpdate relabels the button with the "update" translation, swaps the
 * strip's image, clears and re-adds the rows for the given mode, sets the message and calls t0(1).
 * The button handler sends no action code to the screen.
 */
package app.ads;

import app.chick.DeferredActor;
import app.host.LearningGame;
import app.ui.StoreAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.T_2;

import u0.s_2;
import u0.t_2;

public class UpdateDialog extends s0.e_2 {
    /**
     * Static, and written by every showUpdate call, so it holds the last mode shown by any
     * instance.
     */
    public static int currentMode = 0;
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    private boolean closed = false;
    private final u0.g_2 background;
    boolean enabled = true;
    String updateMessage = "Lesson will continue after ad";
    boolean shown = false;
    String updateText = "";
    T_2 timer = new T_2();
    private LearningGame screen;
    private final int width;
    private final StoreAssets adInfo;
    private final t_2 storeButton;
    private final u0.g_2 iconImage;
    private final u0.j_2 titleLabel;
    private final u0.j_2 messageLabel;
    private DeferredActor dialogStrip;
    private final s_2 buttonGroup;
    private final s0.e_2 contentGroup;

    public UpdateDialog(final LearningGame screen) {
        this.screen = screen;
        // Integer.parseInt throws NumberFormatException if the string is not an integer; a result
        // of 0 picks variant 1 for the button and message translations.
        width = Integer.parseInt(screen.remoteConfig.getUiLanguage());
        adInfo = new StoreAssets(screen);

        v0(screen.getScreenWidth(), screen.getScreenHeight());
        m0(1);

        // The button starts with the "close" translation, and showUpdate relabels it with
        // "update".
        storeButton = new t_2(screen.getAudioHelper().translate("close", width == 0 ? 1 : 0), adInfo.getWhiteNoBorderTutupButton());
        storeButton.m0(1);
        storeButton.b1(true);
        storeButton.b2().s(0.0F, 40.0F, 0.0F, 40.0F);
        storeButton.h0(Y.b_2.n("ff5353"));
        storeButton.a2().h0(Y.b_2.e);
        storeButton.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                // Each tap opens the URI again; there is no guard against repeated taps.
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.learnletters.android");

            }
        });

        background = new u0.g_2(adInfo.getDefaultRect());
        // The background is sized 40 larger than this group and offset from the screen centre by
        // half its own K() and A(), the same as in AdLessonDialog.
        background.v0(K() + 40, A() + 40);
        background.m0(1);
        background.q0((screen.getScreenWidth() / 2 - background.K() / 2), screen.getScreenHeight() / 2 - background.A() / 2);
        background.h0(Y.b_2.i);
        background.t();

        iconImage = new u0.g_2(screen.getSkin().K("offlineAdInfoIcon"));
        iconImage.q0(screen.getScreenWidth() / 2 - background.K() / 2, screen.getScreenHeight() / 2 - background.A() / 2);

        titleLabel = new u0.j_2(LearningGame.appTitle, adInfo.getRoboto20ButtonStyle());
        titleLabel.h0(Y.b_2.i);
        messageLabel = new u0.j_2(screen.getAudioHelper().translate("offlineAdText", width == 0 ? screen.getSubscriptionGroup() : 0), adInfo.getRoboto20ButtonStyle());
        messageLabel.h0(Y.b_2.h);
        messageLabel.V0(true);
        messageLabel.O0(1);
        buttonGroup = new s_2();

        dialogStrip = new DeferredActor();
        // This image applies only until the first showUpdate call, which sets getBoxWhite() on the
        // strip.
        dialogStrip.M1(adInfo.getOfflineAdBackground());
        dialogStrip.h0(Y.b_2.e);
        screen.getScreenScale();
        dialogStrip.v0(500, 260);

        dialogStrip.i1(titleLabel).A();
        dialogStrip.i1(messageLabel).I(dialogStrip.K() - 60).j().A();

        buttonGroup.i1(storeButton).x(10).w(10);
        dialogStrip.i1(buttonGroup);
        dialogStrip.q0(K() / 2 - dialogStrip.K() / 2, A() / 2 - dialogStrip.A() / 2);

        contentGroup = new s0.e_2();
        contentGroup.H0(dialogStrip);
        contentGroup.m0(1);
        contentGroup.v0(K(), A());

        H0(background);
        H0(contentGroup);
        t0(0);
    }

    public void showUpdate(String message, int mode) {
        updateMessage = message;
        enabled = true;
        shown = true;
        timer.w();
        currentMode = mode;
        // The variant here comes from width, the same rule as the constructor: 1 when width is 0,
        // otherwise 0.
        storeButton.f2(screen.getAudioHelper().translate("update", width == 0 ? 1 : 0));
        updateText = screen.getAudioHelper().translate(message, width == 0 ? 1 : 0);

        background.m0(1);
        dialogStrip.M1(adInfo.getBoxWhite());
        dialogStrip.h0(Y.b_2.e);
        dialogStrip.M0();
        screen.getScreenScale();
        dialogStrip.v0(500, 260);


        // MODE_ONE places the strip at y = 0 - A() - 20, then runs f(0.4) and a q step to the
        // centred x and y -30 over 0.4. MODE_TWO centres it with no sequence, and any other mode
        // adds no rows.
        if (mode == MODE_ONE) {
            dialogStrip.q0(K() / 2 - dialogStrip.K() / 2, 0 - dialogStrip.A() - 20);
            dialogStrip.i1(titleLabel).y(20).A();
            dialogStrip.i1(messageLabel).I(dialogStrip.K() - 60).j().A();
            dialogStrip.i1(buttonGroup).v(50);
            dialogStrip.k(t0.a_2.G(t0.a_2.f(0.4f), t0.a_2.q((float) (K() / 2 - dialogStrip.K() / 2), -30, 0.4f, n0.g_2.w)));
        } else if (mode == MODE_TWO) {
            dialogStrip.q0(K() / 2 - dialogStrip.K() / 2, A() / 2 - dialogStrip.A() / 2);
            dialogStrip.i1(titleLabel).y(20).A();
            dialogStrip.i1(messageLabel).I(dialogStrip.K() - 60).j().A();
            dialogStrip.i1(buttonGroup).v(0);
        }

        contentGroup.M0();
        messageLabel.h0(Y.b_2.h);
        contentGroup.H0(dialogStrip);
        contentGroup.m0(1);
        contentGroup.v0(K(), A());

        // The translated text is set whole, with no line splitting or price substitution.
        messageLabel.T0(updateText);

        t0(1);
        contentGroup.t0(1);
        // The background runs b(0) and then c(0.7, 0.6) on every showing.
        background.k(t0.a_2.G(t0.a_2.b(0), t0.a_2.c(0.7f, 0.6f)));
    }
}
