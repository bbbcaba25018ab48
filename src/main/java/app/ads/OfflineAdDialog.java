/*
 * Builds a modal overlay that offers three choices: watch a rewarded ad, open the store, or go
 * back to the menu. It also has two other layouts, one showing a price and one showing an info
 * message that plays an interstitial ad. The constructor creates every actor once and wires the
 * click listeners. The three show methods rebuild the dialog from those shared actors, substitute
 * the monthly price for the "priceXX" placeholder in the text, and send action codes to the game.
 * A tap plays the click sound and runs an action chain whose runnables call the ad or store hooks
 * or dismiss. dismiss forwards the chosen action code only from its final runnable, after
 * restoring the button row.
 */
package app.ads;

import app.audiobook.Assets;
import app.chick.DeferredActor;
import app.host.LearningGame;
import app.ui.StoreAssets;

import com.badlogic.gdx.utils.T_2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import u0.h_2;
import u0.t_2;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import X.d_2;
import Y.Color;

public class OfflineAdDialog extends Group {
    private LearningGame game;
    /**
     * These modes are plain mutable ints compared with == in showPrompt. Only MODE_WATCH_AD and
     * MODE_TWO_BUTTONS change the button row; any other value keeps the row from the previous
     * call.
     */
    public static int MODE_NONE=0,MODE_ONE_BUTTON=1,MODE_TWO_BUTTONS=2,MODE_WATCH_AD=3;
    private boolean cancelled = false;
    /**
     * Gates only the tertiary (back-to-menu) listener. That listener sets it false, and only the
     * three show methods set it back to true, so a second back-to-menu tap does nothing until the
     * dialog is shown again.
     */
    boolean canTapWatch =true;
    /**
     * Written only by setButtonsVisible. showPrompt reads it after possibly calling
     * setButtonsVisible, to choose between the watch-ad text and the no-ad text.
     */
    private boolean watchAdAvailable=true;
    String message="Lesson will continue after ad";
    boolean messageChanged =false;
    String localizedText="";
    String priceText = "0";
    /**
     * Reused across calls; each show method calls w() on it before appending the new price, so the
     * text is rebuilt from the current price each time.
     */
    T_2 priceBuilder = new T_2();
    private final h_2 primaryButton;
    private final h_2 secondaryButton;
    private final h_2 infoButton;
    private final Image dimmer;
    private Label premiumLabel;
    private final StoreAssets assets;

    private final Label titleLabel;
    private Label messageLabel;
    private DeferredActor dialog;
    private final Group root;
    private final int adType;
    private final h_2 tertiaryButton;

    private final t_2 closeButton;
    private final Table buttonRow;
    private final Image priceFrame;
    private final Image priceTag;
    private final Group priceGroup;
    private Image adIcon;
    private final Label adLabel;



    public OfflineAdDialog (final LearningGame game){

        this.game = game;
        // Parsed once here. It throws NumberFormatException if the remote config language value is
        // not an integer string. A value of 0 makes translate receive 1 for "close" and the
        // subscription group for the message, and any other value makes it receive 0.
        adType = Integer.parseInt(game.remoteConfig.getUiLanguage());

        assets = new StoreAssets(game);



        v0(game.getScreenWidth(), game.getScreenHeight());
        m0(1);
        primaryButton = new h_2(assets.getWatchAdButton(game.remoteConfig.getUiLanguage()));
        primaryButton.m0(1);
        primaryButton.b1(true);
        primaryButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // The S1() check and the X1(true) calls on all three buttons come before the
                // action chain. The matching X1(false) calls are in the chain's last runnable, so
                // the three buttons change state together for the whole chain.
                if(primaryButton.S1()){
                    return;
                }
                primaryButton.X1(true);
                secondaryButton.X1(true);
                tertiaryButton .X1(true);

                // The sound is looked up twice. A null result, meaning the asset is not loaded,
                // skips playback instead of throwing.
                if (game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, d_2.class) != null) {
                    game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, d_2.class).play();
                }

                primaryButton.k(Actions.J(  Actions.B(0.95f, 0.95f), Actions.D(1.0f, 1.0f, 0.7f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // Platform code 0 has no rewarded video call, so the dialog simply closes
                        // with actionNone. Every other platform asks the ad hook for a rewarded
                        // video and leaves the dialog open.
                        if(game.getPlatformCode()==0){
                            dismiss(LearningGame.actionNone);
                        }
                        else {
                            game.getAdActions().showRewardedVideoAd("");
                        }

                    }
                }), Actions.f(1), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the first runnable in the same chain. It resets all three
                        // buttons even when the first runnable has dismissed the dialog.
                        primaryButton.X1(false);
                        secondaryButton.X1(false);
                        tertiaryButton.X1(false);
                    }
                }) ));

                System.out.println("touch up");


            }
        });
        secondaryButton = new h_2(assets.getStoreIconButton(game.remoteConfig.getUiLanguage()));
        secondaryButton.m0(1);
        secondaryButton.b1(true);
        secondaryButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if(secondaryButton.S1()){
                    return;
                }
                secondaryButton.X1(true);
                primaryButton.X1(true);
                tertiaryButton .X1(true);

                if (game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, d_2.class) != null) {
                    game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, d_2.class).play();
                }
                secondaryButton.k(Actions.J(  Actions.B(0.95f, 0.95f), Actions.D(1.0f, 1.0f, 0.7f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // Opening the store sends actionOpenStore directly and does not dismiss,
                        // so the overlay stays in place behind whatever the game does next.
                        game.sendActionCode(LearningGame.actionOpenStore);

                    }
                }), Actions.f(1), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        primaryButton.X1(false);
                        secondaryButton.X1(false);
                        tertiaryButton.X1(false);
                    }
                }) ));

                System.out.println("touch up");


            }
        });

        // The close label uses the same adType choice as the message text: translate gets 1 when
        // adType is 0, otherwise 0.
        closeButton = new t_2(game.getAudioHelper().translate("close",(adType==0)? 1:0),assets.getBlackTutupButton());
        closeButton.m0(1);
        closeButton.b1(true);
        closeButton.b2().s(0, 40, 0, 40);
        closeButton.m(new ClickListener(){
            public void k(InputEvent event, float x, float y, int pointer, int button){
                super.k(event, x, y, pointer, button);

                // Unlike the other buttons, close has no S1() guard and no sound, so repeated taps
                // each call dismiss.
                dismiss(LearningGame.actionNone);

            }
        });

        tertiaryButton = new h_2(assets.getBackToMenuButton(game.remoteConfig.getUiLanguage()));
        tertiaryButton.m0(1);
        tertiaryButton.b1(true);
        tertiaryButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // Two guards apply here: canTapWatch blocks every tap after the first until the
                // next show call, and S1() is the same state check the other buttons use.
                if(!canTapWatch){
                    return;
                }

                if(tertiaryButton .S1()){
                    return;
                }

                secondaryButton.X1(true);
                tertiaryButton .X1(true);
                primaryButton.X1(true);
                canTapWatch = false;
                if (game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, d_2.class) != null) {
                    game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, d_2.class).play();
                }
                tertiaryButton .k(Actions.J(  Actions.B(0.95f, 0.95f), Actions.D(1.0f, 1.0f, 0.7f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(LearningGame.actionBackToMenu);



                    }
                }), Actions.f(1), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // Only this button gets X1(false) back. The primary and secondary buttons
                        // keep the X1(true) set above until a show method or another chain resets
                        // them.
                        tertiaryButton .X1(false);

                    }
                }) ));

                System.out.println("touch up");


            }
        });
        dimmer = new Image(assets.getDefaultRect());
        dimmer.v0(K()+40,A()+40);
        dimmer.m0(1);
        dimmer.q0(game.getScreenWidth()/2-dimmer.K()/2,game.getScreenHeight()/2-dimmer.A()/2);
        dimmer.h0(Color.i);
        dimmer.t();

        adIcon = new Image(game.getSkin().K("offlineAdInfoIcon"));


        adIcon.q0(game.getScreenWidth()/2-dimmer.K()/2,game.getScreenHeight()/2-dimmer.A()/2);


        premiumLabel = new Label("Premium/Pro Version",assets.getCloudyButtonStyle());
        premiumLabel.V0(true);
        premiumLabel.q0(game.getScreenWidth()/2-premiumLabel.K()/2,game.getScreenHeight()/2-premiumLabel.A()/2);

        priceFrame = new Image(assets.getMidTimerBg());
        priceFrame.z0(200);
        priceFrame.j0(12);

        priceTag= new Image(assets.getMidTimer());
        priceTag.j0(12);




        priceGroup = new Group();
        // priceTag is added before priceFrame. The price animation later moves priceTag and sizes
        // it from priceFrame.
        priceGroup.H0(priceTag);
        priceGroup.H0(priceFrame);



        titleLabel = new Label(LearningGame.appTitle,assets.getRoboto20ButtonStyle());
        titleLabel.h0(Color.i);


        adLabel =  new Label("ADVERTISEMENT",assets.getRoboto20ButtonStyle());
         adLabel.h0(Color.e);
        adLabel.O0(18);
        adLabel.q0(game.getScreenWidth()-adLabel.K()-20,game.getScreenHeight()-adLabel.A()-20);

        // This initial text comes from the "offlineAdText" key. showPrompt replaces it with the
        // text for the current mode and price each time it runs.
        messageLabel = new Label(game.getAudioHelper().translate("offlineAdText",(adType==0)? game.getSubscriptionGroup():0), assets.getRoboto20ButtonStyle());
        messageLabel.h0(Color.h);
        messageLabel.V0(true);
        messageLabel.O0(1);

        buttonRow = new Table();

        dialog = new DeferredActor();



        dialog.M1(assets.getOfflineAdBackground());
        dialog.h0(Color.e);
        if(game.getScreenScale()<=1){
            dialog.v0(580,300);
        }
        else{
            dialog.v0(580,300);
        }

        dialog.i1(titleLabel).A();
        dialog.i1(messageLabel).I(dialog.K()-60).j().A();


        buttonRow.i1(tertiaryButton).x(10).w(10);
        // No watch-ad button on platform 2
        if(game.getPlatformCode()!=2){
            buttonRow.i1(primaryButton).x(10).w(10);
        }


        buttonRow.i1(secondaryButton).x(10).w(10);






        dialog.i1(buttonRow);

        // Centers the dialog using the group's own K() and A(), taken from the values passed to v0
        // at the top of the constructor.
        dialog.q0(K()/2-dialog.K()/2,A()/2-dialog.A()/2);

        priceGroup.v0(priceFrame.K(),priceFrame.A());
        // These placements depend on the dialog position computed just above, so they must follow
        // it.
        priceGroup.q0(dialog.L()+dialog.K()/2-priceGroup.K()/2,dialog.N()+20);

        priceTag.h0(Color.e);
        // closeButton is placed relative to priceGroup's N(), which was only just set. Reordering
        // these lines would use a stale value.
        closeButton.q0(dialog.L()+dialog.K()/2-closeButton.K()/2,priceGroup.N()-20-closeButton.A());

        infoButton = new h_2(assets.getCloseStoreButton());
        infoButton.q0(dialog.L()+dialog.K()/2-infoButton.K()/2,dialog.N()-infoButton.A()-10);
        infoButton.X1(true);
        infoButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

            }
        });

        root = new Group();
        root.H0(dialog);
        root.m0(1);
        root.v0(K(), A());

        H0(dimmer);

        H0(root);
        t0(0);



    }

    /**
     * Two chains are queued, one on root and one on the dimmer. Only the dimmer's runnable does
     * the work, so the action code reaches the game only once that chain reaches its runnable.
     */
    public void dismiss(final int actionCode){
        root.m0(1);
        root.k(Actions.H(Actions.D(0.8f, 0.8f, 0f, Interpolation.w) ,Actions.B(0, 0), Actions.A(new Runnable() {
            @Override
            public void run() {

            }
        })));

        dimmer.k(Actions.H(  Actions.f(0f), Actions.d(0, 0, Interpolation.w) , Actions.A(new Runnable() {
            @Override
            public void run() {
                // Rebuilds the row with all three buttons, including primaryButton on platform 2,
                // and sets watchAdAvailable back to true.
                setButtonsVisible(true,true,true);

                t0(0);
                messageChanged =false;
                // The caller's code is forwarded last. For example, the back-to-menu tap passes
                // actionBackToMenu, while close and the platform-0 watch tap pass actionNone.
                game.sendActionCode(actionCode);

            }
        })) );

    }

    /**
     * The parameter names do not match the buttons. premiumButton controls tertiaryButton,
     * watchButton controls primaryButton, and cancelButton controls secondaryButton. The row is
     * always rebuilt in the order tertiary, primary, secondary, whatever the flags are.
     */
    public void setButtonsVisible(boolean premiumButton, boolean watchButton, boolean cancelButton){
        // N0(false) runs before any button is added again, so repeated calls do not append buttons
        // to the previous contents.
        buttonRow.N0(false) ;
        watchAdAvailable = watchButton;
        if(premiumButton)buttonRow.i1(tertiaryButton).x(10).w(10);
        if(watchButton)buttonRow.i1(primaryButton).x(10).w(10);
        if(cancelButton)buttonRow.i1(secondaryButton).x(10).w(10);
    }


    public void hideDialog(){
        t0(0);
    }

    /**
     * Only this show method resets the button states and builds the localized text. The message
     * argument is stored in the field but not used for the label.
     */
    public void showPrompt(String message, int buttonsMode){

        this.message = message;
        this.canTapWatch = true;
        this.messageChanged = true;
        priceBuilder.w();


        dimmer.m0(1);
        dialog.M1(assets.getOfflineAdBackground());
        dialog.h0(Color.e);

        dialog.M0();

            if(game.getScreenScale()<=1){
                dialog.v0(580,300);
            }
            else{
                dialog.v0(580,300);
            }

            dialog.q0(K()/2-dialog.K()/2,A()/2-dialog.A()/2);

            dialog.i1(titleLabel).A();
        dialog.i1(messageLabel).I(dialog.K()-60).j().A();

            dialog.i1(buttonRow);


            root.M0();
            messageLabel.h0(Color.h);
            root.H0(dialog);
        root.m0(1);
        root.v0(K(), A());


        // In watch-ad mode, platform 2 still gets no primary button, matching the constructor's
        // layout. That also makes watchAdAvailable false, which selects the iOS text below.
        if(buttonsMode==(MODE_WATCH_AD)){
            setButtonsVisible(true,(game.getPlatformCode()!=2),true);

        }

        if(buttonsMode==(MODE_TWO_BUTTONS)) setButtonsVisible(true,false,true);


        // All three buttons are reset here, so a previous tap chain that left them in the X1(true)
        // state does not carry into this prompt.
        primaryButton.X1(false);
        secondaryButton.X1(false);
        tertiaryButton.X1(false);



        // The price string is used as returned. If it has more than three characters, the index
        // passed to D is its length minus three; for example, a length of 5 gives 2.
        priceText = game.getAdServiceProvider().getMonthlyPrice(game.getPlatformCode());
        priceBuilder.n(priceText);
        // Separate the last three characters of the price with a space
        if(priceText.length()>3){
            priceBuilder.D(priceText.length()-3," ");
        }


        game.launchActionThree();


        if(watchAdAvailable){

            // The language value is parsed again on every call rather than reusing adType, so a
            // changed remote config value takes effect here.
            localizedText  = game.getAudioHelper().translate("offlineAdTextWatchAd",(Integer.parseInt(game.remoteConfig.getUiLanguage())==0)? game.getSubscriptionGroup():0);
        }
        else{
            if(game.getPlatformCode()==2) {
                localizedText  = game.getAudioHelper().translate("offlineAdTextTwoButtonsiOS",(Integer.parseInt(game.remoteConfig.getUiLanguage())==0)? game.getSubscriptionGroup():0);

            }
            else {
                localizedText  = game.getAudioHelper().translate("offlineAdText",(Integer.parseInt(game.remoteConfig.getUiLanguage())==0)? game.getSubscriptionGroup():0);

            }

        }


        // Every "priceXX" in the chosen translation is replaced with the builder's current text.
        messageLabel.T0(localizedText.replace("priceXX",priceBuilder.toString()));

        // Pausing playback is sent before actionCodeNineteen, and both are sent before the overlay
        // is made visible.
        game.sendActionCode(LearningGame.actionPausePlayback);

        game.sendActionCode(LearningGame.actionCodeNineteen);

        t0(1);
        root.t0(1);

        dimmer.k(Actions.b(0.8f));



    }
    /**
     * Here the label shows the caller's message directly, with "priceXX" replaced by the unspaced
     * price, because the length-based D step used in showPrompt is not applied.
     */
    public void showPriceMessage(String message){
        this.message = message;

        this.canTapWatch = true;
        this.messageChanged = true;
        priceBuilder.w();
        dimmer.m0(1);

        priceText = game.getAdServiceProvider().getMonthlyPrice(game.getPlatformCode());
       priceBuilder.n(priceText);

        // A new icon image is created on every call and replaces the field. Earlier icons are only
        // referenced through whatever group they were added to.
        adIcon= new Image(game.getSkin().K("OfflineAdIconNew"));
        adIcon.q0(game.getScreenWidth()/2-adIcon.K()/2,game.getScreenHeight()/2-adIcon.A()/2);

        messageLabel.T0(message.replace("priceXX",priceBuilder.toString()));
        // Each position depends on the one before: the message relative to the icon, the price
        // group relative to the message, and the close button relative to the price group.
        messageLabel.q0(adIcon.L()+ adIcon.K()/2-messageLabel.K()/2,adIcon.N()-messageLabel.A()-10);
        priceGroup.q0(messageLabel.L()+ messageLabel.K()/2-priceGroup.K()/2,messageLabel.N()-messageLabel.A()-20);
        closeButton.q0(priceGroup.L()+priceGroup.K()/2-closeButton.K()/2,priceGroup.N()-closeButton.A()+20);

        dialog.M0();
        game.getScreenScale();
        dialog.v0(580,400);
        closeButton.k(Actions.l());
        dialog.M1(game.getSkin().H("blank"));

        closeButton.a2().h0(Color.e);
        dialog.i1(adIcon).s(10,0,0,0).A();
        dialog.i1(messageLabel).I(dialog.K()-60).s(10, 0, 0, 0).A();
        dialog.i1(priceGroup).s(20,0,0,0).A();
        // The close button is added as the last dialog row. Its action in the final runnable below
        // comes after the price animation and the delay.
        dialog.i1(closeButton).s(30,0,0,0);
        dialog.q0(K()/2-dialog.K()/2,A()/2-dialog.A()/2);

        root.M0();
        root.H0(dialog);
        messageLabel.h0(Color.e);
            game.sendActionCode(LearningGame.actionPausePlayback);


        t0(1);
        root.t0(1);

        dimmer.k(Actions.F(Actions.b(0.95f)));


        priceTag.z0(priceFrame.K());
        final Actor priceTagActor = priceTag;
        // The first runnable in this chain is empty. The second runs after f(0.3f) and applies L()
        // to the close button, which was given l() earlier in this method.
        priceTagActor.k(Actions.I( Actions.s( Actions.N(0, priceTagActor .A(), 3), Actions.p(0,priceFrame.N(),0) ), Actions.A(new Runnable() {
            @Override
            public void run() {

            }
        }), Actions.f(0.3f), Actions.A(new Runnable() {
            @Override
            public void run() {
                closeButton.k(Actions.L());
            }
        }) ));


    }

    /**
     * Unlike the other show methods, this one adds the icon, message and price group directly to
     * root, with no dialog container. It does not pause playback.
     */
    public void showInfoMessage(String message){
        this.message = message;

        this.canTapWatch = true;
        this.messageChanged = true;
        priceBuilder.w();
        dimmer.m0(1);


        // The icon is placed from the dimmer's size first. Its final position is set further down,
        // once the message has been placed.
        adIcon= new Image(game.getSkin().K("offlineAdInfoIcon"));
        adIcon.q0(game.getScreenWidth()/2-dimmer.K()/2,game.getScreenHeight()/2-dimmer.A()/2);
        messageLabel.T0(message);
        root.M0();

        messageLabel.h0(Color.e);
        root.H0(adIcon);
        root.H0(messageLabel);
        root.H0(priceGroup);
        // The message sits above the price group and the icon above the message. Both are computed
        // from the position just set before them, so the two lines must stay in this order.
        messageLabel.q0(priceGroup.L()+ priceGroup.K()/2-messageLabel.K()/2,priceGroup.N()+priceGroup.A()+10);
        adIcon.q0(messageLabel.L()+ messageLabel.K()/2-adIcon.K()/2,messageLabel.N()+messageLabel.A()+10);

        game.sendActionCode(LearningGame.actionCodeNineteen);

        t0(1);
        root.t0(1);

        dimmer.k(Actions.F(Actions.b(0.95f)));


        priceTag.z0(priceFrame.K());
        final Actor priceTagActor = priceTag;
        // The third argument to N is 3 when an interstitial is already loaded and 4 otherwise.
        priceTagActor.k(Actions.I( Actions.s( Actions.N(0, priceTagActor .A(), (game.getAdActions().isInterstitialAdLoaded())? 3:4), Actions.p(0,priceFrame.N(),0) ), Actions.A(new Runnable() {
            @Override
            public void run() {

                // The interstitial is requested whether or not it was loaded when the chain
                // started. The loaded check above only changes the N argument.
                game.getAdActions().showLoadedInterstitialAd();

            }
        }), Actions.f(0.3f), Actions.A(new Runnable() {
            @Override
            public void run() {
               // The info screen always closes itself with actionNone after the interstitial call
               // and the 0.3 delay, without any tap.
               dismiss(LearningGame.actionNone);
            }
        }) ));


    }
}
