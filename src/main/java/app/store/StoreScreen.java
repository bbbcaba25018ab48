/*
 * Runs an in-app store overlay: a horizontally paged strip of product pages with one indicator dot
 * per page, header buttons for close, restore and help, optional policy links, and a separate
 * layer that hosts the result dialog. The constructor collects controllers and styles from the
 * LearningGame context, then buildUi creates every widget once. showStore refreshes prices and
 * pages, selects a page and animates mainContent in; closeStore animates it out and resets the
 * page index and flags in a completion callback. canShow and shown are shared by those two
 * methods, and page selections arrive through onSelect, which routes to showDialog.
 */
package app.store;

import app.audiobook.Assets;
import app.chick.DeferredActor;
import app.chick.SkippableGroup;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;
import Y.Color;

public class StoreScreen extends SkippableGroup implements BaseScreen.SelectionListener, StoreDialog.StoreListener {

    private final LearningGame context;

    /**
     * One dot per page, added in the same loop as the pages, so dot i belongs to page i;
     * updateDots indexes this array with currentPage, which must therefore stay below dots.size.
     */
    private final Array<Image> dots = new Array<>();
    private final Array<ImageButton> buttons = new Array<>();

    private Image background;
    /**
     * Holds every page side by side, each pageWidth wide, so its first size argument in buildUi is
     * pageWidth * productCount (three pages on a 1080-wide screen give 3240).
     */
    private DeferredActor pageContainer;

    private ImageButton leftButton;
    private ImageButton rightButton;
    private ImageButton thirdButton;
    private ImageButton nextArrow;
    private ImageButton previousArrow;
    private ImageButton restoreButton;

    private Label privacyLink;
    private Label termsLink;

    private Group mainContent;
    private Group dialogLayer;

    private final ScreenNavigator billing;
    private final AdController adController;

    private StoreDialog dialog;

    private boolean pending = false;
    /**
     * The initial 2 is replaced by pages.size in buildUi; the value decides whether the page
     * arrows are added at all.
     */
    private int productCount = 2;
    /**
     * Zero-based index of the visible page, reset to 0 at the end of closeStore.
     */
    private int currentPage = 0;

    /**
     * Cleared at the start of showStore and set again only in that method's completion callback or
     * closeStore's, so a showStore call made while the slide-in is still running returns
     * immediately.
     */
    private boolean canShow = true;
    /**
     * True from showStore until closeStore's callback runs; isShown reports it.
     */
    private boolean shown = false;

    private final Array<BaseScreen> pages;
    private final int language;

    private int pageHeight;
    private int pageWidth;
    private ShapeRenderer shapeRenderer;
    /**
     * Parsed from the remote config string in buildUi and again on every showStore; refreshPrices
     * chooses the default styles for 0 and the alternate styles for any other value. A non-numeric
     * string makes Integer.parseInt throw NumberFormatException.
     */
    private int purchaseState;


    private ProductStyles assets;

    public StoreScreen(LearningGame context, Array<BaseScreen> pages, int language) {
        this.context = context;
        this.adController = context.getAdProvider();
        this.billing = context.getAdActions();
        this.pages = pages;
        this.shapeRenderer = new ShapeRenderer();
        this.language = language;

        System.out.println("lang:: " + language);

        // The styles must be read before buildUi, since every button and label built there takes
        // its style from assets.
        this.assets = context.getPurchaseUI();

        buildUi();

        setSkipNextFrame(false);

    }

    /**
     * Used only by the restore button, with a defer of 10 and enabled false; the Runnable captures
     * the final button and flag and passes the flag to X1 when it runs.
     */
    private void fadeInThenSetEnabled(final ImageButton button, float defer, final boolean enabled) {
        button.k(Actions.G(
                Actions.f(defer),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        button.X1(enabled);
                    }
                })
        ));
    }

    /**
     * Each call repaints all dots with the light tint and then only the current page's dot with
     * the dark tint, so exactly one dot differs; a currentPage outside the dots range makes get
     * throw.
     */
    private void updateDots() {

        // Reset all dot colors
        for (int i = 0; i < dots.size; i++) {
            dots.get(i).h0(LearningGame.contentManager.hexToColor("2fe0b3", 1f));
        }

        // Highlight the current page's dot
        dots.get(currentPage).h0(LearningGame.contentManager.hexToColor("187c6a", 1f));
    }

    /**
     * Moves one page per call, bounded by the size of what pageContainer.T0() returns: with three
     * pages, next at index 2 and previous at index 0 return without moving and without touching
     * the dots. Otherwise the index changes first and the container gets a relative step of
     * -pageWidth (next) or +pageWidth (previous).
     */
    private void changePage2(boolean next) {
        Gdx.app.error("IAB", "store changePage()");
        if (next) {
            if (currentPage >= pageContainer.T0().size - 1) return;

            currentPage++;

            pageContainer.k(Actions.G(
                    Actions.n(-pageWidth, 0, 0.8f, Interpolation.F),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })
            ));
        } else {
            if (currentPage <= 0) return;

            currentPage--;

            pageContainer.k(Actions.G(
                    Actions.n(pageWidth, 0, 0.8f, Interpolation.F),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })
            ));
        }

        updateDots();
    }


    /**
     * The order of steps matters: the dot strip must be filled before its width is used to centre
     * it, rightButton must be placed before thirdButton, which is placed from rightButton.L(), and
     * privacyLink before termsLink, which is placed from privacyLink.
     */
    private void buildUi() {
        pageWidth = context.getScreenWidth();
        pageHeight = context.getScreenHeight();
        purchaseState = Integer.parseInt(context.remoteConfig.getUiLanguage());

        productCount = pages.size;

        // Page container
        pageContainer = new DeferredActor();
        pageContainer.v0(pageWidth * productCount, pageHeight);

        DeferredActor dividerContainer = new DeferredActor();

        // Registering this as each page's listener is what routes every page's selection into
        // onSelect.
        for (int i = 0; i < pages.size; i++) {
            dots.add(new Image(context.getSkin().K("circle")));
            dots.peek().k0(String.valueOf(i));
            dots.peek().v0(14, 14);
            dots.peek().h0(LearningGame.contentManager.hexToColor("2fe0b3", 1.0f));

            pages.get(i).setListener(this);

            dividerContainer.i1(dots.peek()).r(3).I(dots.peek().K()).n(dots.peek().A());
            pageContainer.i1(pages.get(i)).I(pageWidth).d();
        }

        // Centres the dot strip on the screen: width 1080 and a strip K() of 60 give 540 - 30 =
        // 510; the y value sits 10 above pageHeight.
        dividerContainer.q0(context.getScreenWidth() / 2 - dividerContainer.K() / 2f, pageHeight + 10);

        // The dialog gets this both as constructor argument and as listener, but it is not passed
        // to dialogLayer until showDialog runs.
        dialog = new StoreDialog(context, this);
        dialog.setListener(this);
        dialog.m0(1);
        dialog.v0(pageWidth, pageHeight);
        // Centring formula, e.g. pageWidth 1080 and a dialog K() of 1080 give x = 540 - 540 = 0.
        dialog.q0(pageWidth / 2 - (dialog.K() / 2f), pageHeight / 2 - (dialog.A() / 2f));
        dialog.t0(0);

        leftButton = new ImageButton(assets.getCloseStoreStyle());
        leftButton.q0(20, pageHeight + 20);
        leftButton.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // S1 is sampled before super.touchUp runs; a true value ends the handler with no
                // sound and no close.
                boolean state = leftButton.S1();
                super.touchUp(event, x, y, pointer, button);
                if (state) return;

                leftButton.X1(true);
                // The click sound is looked up twice and played only when the asset manager
                // returns a non-null Sound.
                if (context.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class) != null)
                    context.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class).play();
                closeStore();
            }
        });

        rightButton = new ImageButton(assets.getRestoreStyle());
        rightButton.q0(context.getScreenWidth() - rightButton.K() - 20, pageHeight + 20);
        rightButton.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Unlike the close button, S1 is checked after super.touchUp here.
                super.touchUp(event, x, y, pointer, button);
                if (rightButton.S1()) return;

                if (context.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class) != null)
                    context.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class).play();
                // Dialog code 2 opens first; the two scheduled actions then pass false to X1 after
                // the 10 delay and ask adController for purchases with (true, false) after the 1.1
                // delay.
                showDialog(2, "");
                rightButton.X1(true);
                fadeInThenSetEnabled(rightButton, 10f, false);

                rightButton.k(Actions.G(
                        Actions.f(1.1f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                adController.queryPurchases(true, false);
                            }
                        })
                ));

            }
        });

        thirdButton = new ImageButton(assets.getHelpStyle());
        thirdButton.b1(true);
        thirdButton.t0(0.75f);
        // Sits 14 units left of rightButton: an L() of 1000 and a K() of 80 give x = 906, on the
        // same row as the other header buttons. A tap opens dialog code 12.
        thirdButton.q0(rightButton.L() - 14 - thirdButton.K(), pageHeight + 20);
        thirdButton.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (thirdButton.S1()) return;

                if (context.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class) != null)
                    context.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, Sound.class).play();
                showDialog(12, "");
            }
        });


        previousArrow = new ImageButton(assets.getNextPageStyle());
        previousArrow.b1(true);
        previousArrow.s0(180);
        previousArrow.m0(1);
        // Vertically centred in the page band: pageHeight 1920 and A() 100 give 1920 + 960 - 50 =
        // 2830 (pageHeight / 2 is integer division).
        previousArrow.q0(20, pageHeight + (pageHeight / 2) - (previousArrow.A() / 2));
        previousArrow.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The arrows build the sound path from the sound folder, "/clickCluck" and the
                // audio extension, and do no S1 check, so every tap reaches changePage2, which
                // applies its own bounds.
                if (context.analyticsTracker.assetManager.I(context.getSoundFolder() + "/clickCluck" + context.getAudioExtension(), Sound.class) != null)
                    context.analyticsTracker.assetManager.I(context.getSoundFolder() + "/clickCluck" + context.getAudioExtension(), Sound.class).play();
                changePage2(false);
            }
        });

        nextArrow = new ImageButton(assets.getNextPageStyle());
        nextArrow.b1(true);
        nextArrow.m0(1);
        nextArrow.q0(context.getScreenWidth() - nextArrow.K() - 20, pageHeight + (pageHeight / 2) - (nextArrow.A() / 2));
        nextArrow.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (context.analyticsTracker.assetManager.I(context.getSoundFolder() + "/clickCluck" + context.getAudioExtension(), Sound.class) != null)
                    context.analyticsTracker.assetManager.I(context.getSoundFolder() + "/clickCluck" + context.getAudioExtension(), Sound.class).play();
                changePage2(true);
            }
        });

        // No listener is attached here; refreshPrices passes it false or true through X1 depending
        // on purchaseState.
        restoreButton = new ImageButton(assets.getTitleStyle());
        restoreButton.b1(true);
        restoreButton.m0(1);
        restoreButton.q0(20, pageHeight * 2 - restoreButton.A() - 20);


        privacyLink = new Label("Privacy Policy", assets.getLabelStyle());
        privacyLink.h0(Color.l);
        privacyLink.Q0(0.3f);
        privacyLink.J0();
        privacyLink.q0(pageWidth - privacyLink.K() - 20, pageHeight * 2 - 60);

        privacyLink.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Platform code 2 shows the policy inside dialog code 8 with the address as extra
                // text; other codes hand the address to Gdx.net.openURI.
                if (context.getPlatformCode() == 2) {
                    showDialog(8, "https://policies.example/ios-privacy-policy");
                } else {
                    Gdx.net.openURI("https://policies.example/privacy-policy");
                }
            }
        });

        termsLink = new Label("Terms of Use", assets.getLabelStyle());
        termsLink.h0(Color.l);
        termsLink.Q0(0.3f);
        termsLink.J0();
        // Takes privacyLink's width for its x and sits 20 below privacyLink's N() value minus its
        // own A().
        termsLink.q0(pageWidth - privacyLink.K() - 20, privacyLink.N() - termsLink.A() - 20);
        termsLink.m(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (context.getPlatformCode() == 2) {
                    showDialog(8, "https://policies.example/terms-of-use");
                } else {
                    Gdx.net.openURI("https://policies.example/terms-of-use");
                }
            }
        });

        // The policy links join only on platform code 2, and the arrows only when there is more
        // than one page, so a single-page store shows no arrows.
        Group buttonContainer = new Group();
        buttonContainer.H0(leftButton);
        if (context.getPlatformCode() == 2) {
            buttonContainer.H0(privacyLink);
            buttonContainer.H0(termsLink);
        }
        buttonContainer.H0(dividerContainer);
        buttonContainer.H0(restoreButton);
        buttonContainer.H0(rightButton);
        buttonContainer.H0(thirdButton);
        if (productCount > 1) {
            buttonContainer.H0(previousArrow);
            buttonContainer.H0(nextArrow);
        }

        // pageContainer and the header widgets use y values from pageHeight up to 2 * pageHeight,
        // the band that showStore steps mainContent by -pageHeight and closeStore by +pageHeight.
        pageContainer.q0(0, context.getScreenHeight());

        mainContent = new Group();
        mainContent.H0(pageContainer);
        mainContent.H0(buttonContainer);
        mainContent.v0(context.getScreenWidth(), context.getScreenHeight());

        dialogLayer = new Group();
        dialogLayer.v0(context.getScreenWidth(), context.getScreenHeight());
        // With Touchable.childrenOnly the layer itself takes no touches, so while it holds no
        // dialog, input passes through to mainContent.
        dialogLayer.x0(Touchable.childrenOnly);
        dialogLayer.q0(0, 0);

        background = new Image(assets.getBackground());
        background.v0(context.getScreenWidth(), context.getScreenHeight());

        // Position this container just off-screen above the app

        v0(context.getScreenWidth(), context.getScreenHeight());
        q0(0, context.getScreenHeight());

        h1(background);
        h1(mainContent);
        h1(dialogLayer);
    }

    public int getLanguage() {
        return language;
    }


    /**
     * Both header buttons get X1(true) right away. The state reset runs only in the Runnable that
     * closes the Actions.H sequence, after the .3f and movement entries: page index back to 0,
     * canShow true, shown false, dialog overlap cleared, banner and premium-state action codes
     * sent, input re-enabled.
     */
    public void closeStore() {
        leftButton.X1(true);
        rightButton.X1(true);

        background.k(Actions.d(0, 1, Interpolation.E));
        mainContent.k(Actions.H(
                Actions.f(.3f),
                Actions.n(0, pageHeight, 0.8f, Interpolation.C),
                Actions.A(new Runnable() {

                    @Override
                    public void run() {
                        setSkipNextFrame(true);
                        q0(0, pageHeight);
                        currentPage = 0;
                        canShow = true;
                        dialog.setOverlapping(false);
                        shown = false;
                        context.sendActionCode(LearningGame.actionLoadBanner);
                        context.sendActionCode(LearningGame.actionRefreshPremiumState);
                        context.launchEnableInput();
                    }
                }))
        );
    }

    public boolean isShown() {
        return shown;
    }

    /** Billing marks a purchase restore as pending (true) or done (false). */
    public void setRestoring(boolean restoring) {
        pending = restoring;
    }


    /**
     * A negative target keeps the current index, so -1 re-applies the present page. The step is
     * absolute, not relative: page 2 at width 1080 gives x = -2160. Callers must pass a negative
     * value or one below pages.size, or updateDots throws.
     */
    public void setActivePage(int target) {
        Gdx.app.error("IAB", "store setActivePage: " + target);
        if (target >= 0) currentPage = target;
        pageContainer.k(Actions.G(
                Actions.q(-pageWidth * currentPage, pageContainer.N(), 0.8f, Interpolation.F),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {

                    }
                })
        ));

        updateDots();
    }

    /**
     * Order matters: purchaseState is re-parsed before refreshPrices, which picks styles from it,
     * and setActivePage runs before the slide-in starts. Purchases are queried with (true, true)
     * on every platform code except 2.
     */
    public void showStore(int defaultPage) {
        Gdx.app.error("IAB", "store show()");
        if (!canShow) return;

        billing.hideBannerAd();

        if (context.getPlatformCode() != 2) {
            context.getAdProvider().queryPurchases(true, true);
        }

        purchaseState = Integer.parseInt(context.remoteConfig.getUiLanguage());

        leftButton.X1(false);
        rightButton.X1(false);

        canShow = false;
        shown = true;

        refreshPrices();
        refreshPages(true);
        setActivePage(defaultPage);

        q0(0, 0);
        updateDots();

        background.k(Actions.d(1, .4f, Interpolation.C));
        setSkipNextFrame(false);

        mainContent.k(Actions.H(
                Actions.f(.3f),
                Actions.n(0, -pageHeight, 0.8f, Interpolation.C),
                Actions.A(new Runnable() {

                    @Override
                    public void run() {
                        Gdx.app.error("IAB", "height height() " + pageHeight);
                        canShow = true;
                    }
                }))
        );

    }


    /**
     * The dialog is passed to dialogLayer.H0 on every call, then told which result code and extra
     * text to show. The premium check runs after every dialog, whatever the code, and sends
     * actionPremiumPurchased whenever isPremium reports true for the platform code.
     */
    public void showDialog(int result, String extra) {
        Gdx.app.error("IAB", "showDialogAndUpdate4544");
        dialogLayer.H0(dialog);
        dialog.showResultDialog(result, extra);
        if (context.getAdServiceProvider().isPremium(context.getPlatformCode())) {
            context.sendActionCode(LearningGame.actionPremiumPurchased);
        }
    }

    /**
     * Only the ten listed identifiers reach adController.purchase; any other string, and null,
     * which matches none of the equals checks, is ignored with only the log line.
     */
    public void purchaseProduct(String productId) {
        Gdx.app.error("IAB", "---- showPlayStoreIAPWindows ----");
        if ("premium".equals(productId)
                || "sku_cerdas".equals(productId)
                || "sku_animals".equals(productId)
                || "premium_subs_autorenewal_monthly".equals(productId)
                || "premium_subs_autorenewal_yearly".equals(productId)
                || "premiumIDIOS".equals(productId)
                || "cerdasIDIOS".equals(productId)
                || "animalIDIOS".equals(productId)
                || "premiumSubscriptionAutoRenewalMonthlyID".equals(productId)
                || "premiumSubscriptionAutoRenewalYearlyID".equals(productId)) {
            adController.purchase(productId);
        }
    }


    /**
     * Relays layoutContent to each page in index order, then calls A0(0.0F) on the container; the
     * result is always true.
     */
    public boolean refreshPages(boolean needs) {
        Gdx.app.error("IAB", "updatePages: product sixe: " + pages.size);

        for (int i = 0; i < pages.size; i++) {
            pages.get(i).layoutContent();
        }

        pageContainer.A0(0.0F);

        return true;
    }

    @Override
    public void onSelect(int result, String extra) {
         showDialog(result, extra);
    }

    /**
     * Every page gets onShow first. purchaseState 0 selects the default close and restore styles
     * and passes false to restoreButton.X1; any other value selects the alternate styles and
     * passes true. f1 runs on both header buttons after their styles change.
     */
    public void refreshPrices() {
        for (int i = 0; i < pages.size; i++) {
            pages.get(i).onShow();
        }

        if (purchaseState == 0) {
            leftButton.Y1(assets.getCloseStoreStyle());
            rightButton.Y1(assets.getRestoreStyle());
            restoreButton.X1(false);
        } else {
            leftButton.Y1(assets.getAltCloseStoreStyle());
            rightButton.Y1(assets.getAltRestoreStyle());
            restoreButton.X1(true);
        }

        leftButton.f1();
        rightButton.f1();
    }
}
