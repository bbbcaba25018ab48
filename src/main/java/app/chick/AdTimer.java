/*
 * Runs a short countdown in a label over a background image and, once it is spent, asks the game's
 * interstitial ad helper for a message or prompt chosen by the ad kind. start stores the ad kind
 * and continue action, resets the counter and schedules a sequence that ends by calling countdown.
 * countdown reschedules itself on a dedicated child actor once per tick until the counter reaches
 * zero, then calls showAd and onCancel. onCancel works on that same child actor and restores the
 * counter, so start must be called again for another countdown.
 */
package app.chick;

import app.ads.OfflineAdDialog;
import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture;
import Y.Color;

public class AdTimer extends Group {

    private final LearningGame game;
    private Image midBackground;
    private final Image secondsImage;
    private final BitmapFont font;
    private final Label.LabelStyle labelStyle;
    private final Label timerLabel;
    /**
     * Value the counter restarts from in start and onCancel; with 1, one tick brings it to zero
     * and the next tick shows the ad.
     */
    private int initialSeconds = 1;
    private int secondsLeft = 1;
    /**
     * Compared in showAd against the OfflineAdDialog mode constants; a value that matches none of
     * them requests no message at all.
     */
    int adKind = 0;
    /**
     * Passed to the ad helper by showAd; start replaces this default before every run.
     */
    String continueAction = "continueAfterAd";
    /**
     * Bare child actor that exists only to carry the steps scheduled by countdown, so onCancel can
     * call p on it alone.
     */
    Actor countdownAction = new Actor();

    public AdTimer(LearningGame game) {
        this.game=game;
        midBackground = new Image(game.getSkin().K("timerMidBG"));
        midBackground.A0(0);
        secondsImage = new Image(game.getSkin().K("timerMidSeconds"));
        secondsImage.A0(midBackground.K());
        font = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy26white.fnt"));
        font.I().f().K(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        labelStyle = new Label.LabelStyle();
        labelStyle.a = font;
        labelStyle.c = game.getSkin().H("timerMidSeconds");
        timerLabel = new Label(String.valueOf(secondsLeft), labelStyle);
        timerLabel.O0(1);
        timerLabel.h0(Color.e);
        timerLabel.Q0(0.8f);
        timerLabel.m0(1);
        v0(midBackground.K(), midBackground.A());
        H0(midBackground);
        H0(timerLabel);
        H0(countdownAction);

        // Centres the label horizontally over the background; start repeats this because showAd
        // moves the label.
        timerLabel.q0(midBackground.L() + midBackground.K() / 2 - timerLabel.K() / 2, 0);
    }


    /**
     * Ends a countdown by calling p on the countdown actor and restoring secondsLeft, so a later
     * start counts from initialSeconds again; countdown also calls it right after showAd.
     */
    public void onCancel() {
        System.out.println("Timer setCancel");
        Gdx.app.error("IAB", "Timer setCancel");
        countdownAction.p();
        secondsLeft = initialSeconds;
    }

    /**
     * Picks the helper call by adKind: MODE_NONE shows an info message with continueAction only
     * when the menu is open and a banner ad is loaded, otherwise a price message with translated
     * offline text; MODE_ONE_BUTTON shows a price message with continueAction; MODE_TWO_BUTTONS
     * and MODE_WATCH_AD show a prompt that also receives adKind.
     */
    public void showAd() {
        System.out.println("Timer showAd");
        Gdx.app.error("IAB", "Timer showAd");
        if (adKind == OfflineAdDialog.MODE_NONE) {
            if (game.isMenuOpened()) {
                if (game.getAdActions().isBannerAdLoaded()) {
                    game.getInterstitialAdHelper().showInfoMessage(continueAction);
                } else {
                    // The translation argument is the subscription group only when the remote
                    // value is 0, and 0 otherwise.
                    game.getInterstitialAdHelper().showPriceMessage(game.getAudioHelper().translate("offlineAdText",game.getRemoteValue()==0?game.getSubscriptionGroup():0));
                }
            } else {
                game.getInterstitialAdHelper().showPriceMessage(game.getAudioHelper().translate("offlineAdText",game.getRemoteValue()==0?game.getSubscriptionGroup():0));
            }
        } else if (adKind == OfflineAdDialog.MODE_ONE_BUTTON) {
            game.getInterstitialAdHelper().showPriceMessage(continueAction);
        } else if (adKind == OfflineAdDialog.MODE_TWO_BUTTONS || adKind == OfflineAdDialog.MODE_WATCH_AD) {
            game.getInterstitialAdHelper().showPrompt(continueAction, adKind);
        }


        // Whatever branch ran, the label is then sent toward the top of the background, and the
        // sequence ends with t0(0.0f) on the group, the counterpart of t0(1.0f) in start.
        timerLabel.k(Actions.I(
                Actions.f(0.6f),
                Actions.q(midBackground.L(), midBackground.N() + midBackground.A() - timerLabel.A(), 0.6f, Interpolation.F),
                Actions.f(0.2f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        t0(0.0f);
                    }
                })
        ));
    }

    /**
     * Each call schedules one tick on countdownAction; its Runnable either decrements and
     * schedules the next tick, or at zero shows the ad and cancels. Example with initialSeconds 1:
     * the first tick turns 1 into 0 and the label shows 0, the second sees 0, calls showAd, then
     * onCancel sets secondsLeft back to 1.
     */
    public void countdown() {
        countdownAction.k(
                Actions.G(
                        Actions.f(1.0f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                if (secondsLeft <= 0) {
                                    showAd();
                                    // Runs after showAd so the counter is already reset once the
                                    // ad message has been requested.
                                    onCancel();
                                } else {
                                    secondsLeft--;
                                    timerLabel.U0(secondsLeft);
                                    countdown();
                                }
                            }
                        })
                )
        );
    }

    /**
     * Stores the mode and action showAd will use, places the group at x, y, recentres the label
     * and resets it to initialSeconds, then schedules a sequence whose last Runnable starts
     * countdown.
     */
    public void start(int adKind, String continueAction, float x, float y) {
        this.adKind = adKind;
        this.continueAction = continueAction;
        q0(x, y);

        timerLabel.q0(midBackground.L() + midBackground.K() / 2 - timerLabel.K() / 2, 0);
        t0(1.0f);
        secondsLeft = initialSeconds;
        timerLabel.U0(secondsLeft);
        k(
                Actions.I(
                        Actions.f(1.0f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                timerLabel.k(Actions.n(0, 46, 0.6f, Interpolation.C));
                            }
                        }),
                        Actions.f(0.5f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                countdown();
                            }
                        })
                )
        );

    }

}
