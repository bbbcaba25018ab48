/*
 * Full-screen group that shows a restore-purchases dialog over a backdrop and walks it through
 * each stage of a restore. showWithMessage resets state, arranges the dialog for the chosen
 * layoutMode, sets the message and starts the backdrop action. A tap on restore switches to the
 * "restoringPurchase" view and, after a queued delay action, asks the ad provider to query
 * purchases. Callers then report the outcome through updateDialog("restoreFailed") or
 * showRestored, both of which read the public purchaseCount, so it must be set first.
 * dismissDialog runs the exit actions and, when the backdrop's sequence ends, clears restoring and
 * disables interstitials.
 */
package app.ads;

import app.host.LearningGame;
import app.ui.StoreAssets;
import app.widgets.DecorationGroup;
import app.widgets.ImageEntry;

import com.badlogic.gdx.audio.Sound;
import Y.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.T_2;

import java.util.ArrayList;
import java.util.List;

public class RestorePurchaseDialog extends Group {
    private final StoreAssets styles;
    private final Group root;
    private final Image background;
    private final TextButton restoreButton;
    private final TextButton closeButton;

    private final List<ImageEntry> footprints;
    private DecorationGroup dialog;
    private final Table buttonTable;
    private final Label continueButton;
    private final Group loadingGroup;
    private final Image loadingIcon;
    private Image doneIcon;

    private Label messageLabel;
    /**
     * Parsed from getUiLanguage, so a value that is not an integer throws in the constructor. 0
     * makes the message's translate call pass getSubscriptionGroup as its second argument; any
     * other value passes 0.
     */
    private final int adType;
    private LearningGame game;

    private boolean busy = false;

    boolean dirty = true;
    /**
     * Read as text. "0" (in any case) or an empty string counts as no restored purchases in
     * updateDialog, and any other string shows the done icon instead.
     */
    public String purchaseCount = "0";

    String continueText = "Lesson continues after ad";

    /**
     * True from showWithMessage until the backdrop's exit sequence in dismissDialog finishes, so
     * isRestoring still reports true while the dialog is closing.
     */
    boolean restoring = false;
    String pendingText = "";
    T_2 actionQueue = new T_2();

    /**
     * Picks layoutDialog's branch. Values other than 1 and 2 add no rows there.
     */
    int layoutMode = 0;


    public RestorePurchaseDialog(LearningGame game) {
        this.game = game;

        adType = Integer.parseInt(this.game.remoteConfig.getUiLanguage());

        this.styles = new StoreAssets(game);
        v0(game.getScreenWidth(), game.getScreenHeight());
        m0(1);


        // Every widget is built once here. showWithMessage and updateDialog later rearrange the
        // same instances instead of creating new ones.
        restoreButton = new TextButton(game.getAudioHelper().translate("restore", 1), this.styles.getWhiteNoBorderTutupButton());
        restoreButton.m0(1);
        restoreButton.b1(true);
        restoreButton.b2().s(0, 40, 0, 40);
        restoreButton.h0(Color.n("ff5353"));
        restoreButton.a2().h0(Color.e);
        restoreButton.m(new ClickListener() {
                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                super.touchUp(event, x, y, pointer, button);

                                // updateDialog always starts by calling restoreButton.X1(false),
                                // so X1(true) is called again after it returns to keep the state
                                // this tap set. queryPurchases runs from the Runnable after the
                                // delay action, so the loading view appears before the query
                                // starts.
                                restoreButton.X1(true);
                                restoreButton.h0(Color.g);
                                updateDialog("restoringPurchase");
                                restoreButton.X1(true);
                                restoreButton.k(Actions.G(Actions.f(1.5f), Actions.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        game.getAdProvider().queryPurchases(false, true);
                                    }
                                })));
                            }
                        });

        closeButton = new TextButton(game.getAudioHelper().translate("close", 1), this.styles.getWhiteTutupButton());
        closeButton.m0(1);
        closeButton.b1(true);
        closeButton.b2().s(0, 40, 0, 40);
        closeButton.a2().h0(Color.i);
        closeButton.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Closing always goes through dismissDialog, so interstitials end up disabled even
                // when no restore was attempted.
                dismissDialog(LearningGame.actionNone);
            }
        });

        TextureRegion backgroundRegion = this.styles.getDefaultRect();
        background = new Image(backgroundRegion);
        background.v0(K() + 40, A() + 40);
        background.m0(1);
        background.q0(game.getScreenWidth() / 2 - background.K() / 2, game.getScreenHeight() / 2 - background.A() / 2);
        background.h0(Color.i);

        TextureRegion doneR = game.getSkin().getRegion("done");
        doneIcon = new Image(doneR);
        doneIcon.h0(Color.n("1DA1F2"));
        doneIcon.m0(1);

        TextureRegion loadingR = game.getSkin().getRegion("loadingRainbow");
        loadingIcon = new Image(loadingR);
        loadingIcon.m0(1);

        loadingGroup = new Group();

        continueButton = new Label(LearningGame.appTitle, this.styles.getRoboto20ButtonStyle());
        continueButton.h0(Color.i);
        continueButton.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });

        messageLabel = new Label(game.getAudioHelper().translate("offlineAdText", adType == 0 ? game.getSubscriptionGroup() : 0), this.styles.getRoboto20ButtonStyle());
        messageLabel.h0(Color.h);
        messageLabel.V0(true);
        messageLabel.O0(1);



        buttonTable = new Table();



		// showWithMessage repositions entries 0 and 1 of this list, so it must keep at least two
		// entries in this order.
		footprints = new ArrayList<>();
        Z.o_2 f1 = game.getSkin().K("footprint");
        footprints.add(new ImageEntry(f1, 20, 50, 20, 0.2f, Color.A));

        Z.o_2 f2 = game.getSkin().K("footprint");
        footprints.add(new ImageEntry(f2, 150, 50, -20, 0.2f, Color.A));

        dialog = new DecorationGroup(game.getSkin().getDrawable("dialogWhiteOrangeStripBG"), footprints);
        game.getScreenRatio();
        dialog.v0(500, 260);

        dialog.i1(continueButton).A();
        dialog.i1(messageLabel).I(dialog.K() - 60).j().A();

        buttonTable.i1(restoreButton).x(10).w(10);
        buttonTable.i1(closeButton).x(10).w(10);
        dialog.i1(buttonTable);


        dialog.q0(K() / 2 - dialog.K() / 2, A() / 2 - dialog.A() / 2);

        root = new Group();
        root.H0(dialog);
        root.m0(1);
        root.v0(K(), A());

        H0(background);
        H0(root);

        t0(0);

    }

	/**
	 * Mode 1 places the dialog at -dialog.A() - 20 and then queues a move to y 10. Mode 2 centres
	 * it and adds the loadingGroup row only when loadingGroup.T0().m() holds, sizing that row from
	 * loadingGroup.S0(0).
	 */
	private void layoutDialog(){
        dialog.M0();
        dialog.N1();
        game.getScreenRatio();
        dialog.v0(500, 280);

        if(layoutMode == 1){
            dialog.q0(K() / 2 - dialog.K() / 2, -dialog.A() - 20);

            dialog.i1(continueButton).y(20).A();
            dialog.i1(messageLabel).I(dialog.K() - 60).j().A();
            dialog.i1(loadingGroup).A();
            dialog.i1(buttonTable).v(20f);

            dialog.k(Actions.G(Actions.f(0.4f), Actions.q(K() / 2 - dialog.K() / 2, 10, 0.4f, Interpolation.w)));
        }
        else if(layoutMode == 2){
            dialog.q0(K() / 2 - dialog.K() / 2, A() / 2 - dialog.A() / 2);

            dialog.i1(continueButton).y(20).A();
            dialog.i1(messageLabel).I(dialog.K() - 60).j().A();
            if(loadingGroup.T0().m()){
                dialog.i1(loadingGroup).I(loadingGroup.S0(0).K()).n(loadingGroup.S0(0).A()).A();
            }
            dialog.i1(buttonTable).v(0f);
        }

    }

    /**
     * The dialog and backdrop animate separately, and the cleanup runs only in the backdrop's
     * final Runnable; the dialog's own Runnable is empty. State such as restoring therefore
     * changes only when the backdrop sequence completes.
     */
    public void dismissDialog(int actionCode)
	{
        dialog.m0(1);
        dialog.k(Actions.G(Actions.q(dialog.L(), -dialog.A(), 0.3f, Interpolation.w), Actions.A(new Runnable() {
            @Override
            public void run() {
            }
        })));

        background.k(Actions.H(Actions.f(0.2f),Actions.d(0,0.6f, Interpolation.w), Actions.A(new Runnable() {
            @Override
            public void run() {
                t0(0);
                restoring = false;
                game.setInterstitialDisabled(true);
                loadingIcon.p();
            }
        })));
    }

    /**
     * Dismissal is driven by an action queued on closeButton after Actions.f(2.5f), so the
     * restored message stays visible for that delay before the dialog closes.
     */
    public void showRestored()
    {
        updateDialog("purchaseRestored");
        closeButton.k(Actions.G(Actions.f(2.5f), Actions.A(new Runnable() {
            @Override
            public void run() {
                dismissDialog(LearningGame.actionNone);
            }
        }) ));
    }


    public String getPurchaseCount() {
        return purchaseCount;
    }

    public boolean isRestoring() {
        return restoring;
    }

    /**
     * text is stored as given in continueText, and its translation is what the label shows. The
     * footprint positions read dialog.K() and dialog.A() before layoutDialog runs, so they use the
     * values left by the previous v0 call on the dialog.
     */
    public void showWithMessage(String text, int layoutType)
    {
        continueText = text;
        dirty = true;
        restoring = true;
        actionQueue.w();
        layoutMode = layoutType;

        restoreButton.f2(game.getAudioHelper().translate("restore", 1));

        pendingText = game.getAudioHelper().translate(text, 1);

        background.m0(1);
        footprints.get(0).setX(60);
        footprints.get(0).setY(dialog.A() - 60);

        footprints.get(1).setX(dialog.K() - 70);
        footprints.get(1).setY(30);

        layoutDialog();

        root.M0();
        messageLabel.h0(Color.h);
        root.H0(dialog);
        root.m0(1);
        root.v0(K(), A());
        messageLabel.T0(pendingText);

        t0(1);
        root.t0(1);

        background.k(Actions.G(Actions.b(0),Actions.c(0.7f,0.6f)));

    }


	/**
	 * Every call first restores the red colour and X1(false) on the restore button, empties
	 * loadingGroup and calls p on loadingIcon, then matches the key ignoring case. Keys other than
	 * the three known ones only replace the message text and leave the rows as they are. For
	 * example, purchaseCount "0" gives the restored message followed by "0 purchase(s)" on a new
	 * line, while "3" shows the done icon, plays the done sound and drops the count.
	 */
	public void updateDialog(String text){

        System.out.println("updateDialog: " + text);

        restoreButton.h0(Color.n("ff5353"));
        restoreButton.X1(false);

        loadingGroup.M0();
        loadingIcon.p();

        if(text.equalsIgnoreCase("restoreFailed")){
            // The failure message shows purchaseCount on a second line, so callers set it before
            // reporting the failure.
            messageLabel.T0(game.getAudioHelper().translate(text, 1) + "\n" + purchaseCount);
            restoreButton.h0(Color.n("ff5353"));
            restoreButton.X1(false);
            messageLabel.J0();

            dialog.M0();

            dialog.i1(continueButton).y(20).A();
            dialog.i1(messageLabel).I(dialog.K() - 60).j().v(20).A();

            dialog.i1(buttonTable).v(50f);

        }
        else if(text.equalsIgnoreCase("restoringPurchase")){

            loadingGroup.H0(loadingIcon);

            messageLabel.J0();
            dialog.M0();
            dialog.i1(continueButton).y(20).A();
            dialog.i1(loadingGroup).I(loadingIcon.K()).n(loadingIcon.A()).y(30).A();
            dialog.i1(messageLabel).I(dialog.K() - 60).j().A();
            dialog.i1(buttonTable).v(50f);

            restoreButton.h0(Color.g);
            restoreButton.X1(true);

            messageLabel.T0(game.getAudioHelper().translate("restoringPurchase", 1));
            loadingIcon.k(Actions.k(Actions.v(12f)));


        }
        else if(text.equalsIgnoreCase("purchaseRestored")){

            if(purchaseCount.equalsIgnoreCase("0") || purchaseCount.isEmpty()){
                messageLabel.J0();

                dialog.M0();

                dialog.i1(continueButton).y(20).A();
                dialog.i1(messageLabel).I(dialog.K() - 60).j().A();

                dialog.i1(buttonTable).v(50f);

                restoreButton.h0(Color.n("ff5353"));
                restoreButton.X1(false);
                closeButton.X1(false);
                messageLabel.T0(game.getAudioHelper().translate("purchaseRestored", 1) + "\n" + purchaseCount + " purchase(s)");
            }
            else {
                loadingGroup.H0(doneIcon);

                messageLabel.J0();

                dialog.M0();
                dialog.i1(continueButton).y(20).A();
                dialog.i1(loadingGroup).I(doneIcon.K()).n(doneIcon.A()).y(20).A();
                dialog.i1(messageLabel).I(dialog.K() - 60).j().A();

                dialog.i1(buttonTable).v(50f);

                restoreButton.h0(Color.g);
                restoreButton.X1(true);
                closeButton.X1(false);

                messageLabel.T0(game.getAudioHelper().translate("purchaseRestored", 1));

                doneIcon.k(Actions.G(Actions.B(0.8f, 0.8f), Actions.D(1, 1, 0.2f, Interpolation.R)));
                // The sound is fetched through the shared asset manager by folder, name and
                // extension, and it is played only when get returns non-null.
                if(game.analyticsTracker.assetManager.get(game.getSoundFolder()+ "/done" + game.getAudioExtension(), Sound.class) != null)
                {
                    game.analyticsTracker.assetManager.get(game.getSoundFolder()+ "/done" + game.getAudioExtension(), Sound.class).play();
                }
            }

        }
        else
        {
            messageLabel.T0(game.getAudioHelper().translate(text, 1));
        }
    }
}
