/*
 * Builds a full-screen store popup: a background image, a dialog table with a message label, a
 * panel of four draggable fruit images beside a target box, a buy button and a close button.
 * showResultDialog takes a result code and rebuilds the table for that case. Codes 0 and 8 set a
 * puzzle in which the fruit named in the message must be dropped on the target before the
 * BuyListener or OpenUrlListener on the button goes on. isOverlappingTarget checks drops against
 * correctAnswer, which pickNewQuestion sets, and switches the button with X1. BuyListener reports
 * its progress through showResultDialog and passes the product id to host.purchaseProduct.
 */
package app.store;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import n0.o_2;
import v0.j_2;

/**
 * All content hangs from this Group. The constructor adds background, dialogTable and closeButton.
 * Each showResultDialog call that gets past the host check replaces them with background plus a
 * fresh dialogGroup that holds the table and the close button.
 */
public class StoreDialog extends Group {
    public interface StoreListener {
    }

    private LearningGame game;
    private StoreScreen host;
    private final int screenWidth;
    private final int screenHeight;
    private final ProductStyles skin;
    private StoreListener listener;
    private Image spinner;
    private Image apple;
    private Image background;
    private Image banana;
    private Image pineapple;
    private Image watermelon;
    private Table fruitTable;
    private ImageButton targetBox;

    private Table dialogTable;
    private Label messageLabel;
    private Group dialogGroup;
    private ImageButton buyButton;
    private ImageButton closeButton;

    /**
     * Home points of the fruits, copied in the constructor right after each fruit is placed:
     * lovePosition belongs to pineapple and circlePosition to banana, while starPosition (apple)
     * and trianglePosition (watermelon) are declared below. When a drop misses, the fruit goes
     * back to its own vector.
     */
    private Vector2 lovePosition = new Vector2();
    private Vector2 circlePosition = new Vector2();

    /**
     * A uiLanguage of 0 selects the localized buy style and the translate calls that use language;
     * other values fall back to index 0 or to literal text. Both fields are read again on every
     * showResultDialog.
     */
    private int uiLanguage;
    private int language;
    /**
     * Candidate answers for pickNewQuestion. Each string equals the name one fruit image gets
     * through k0, and isOverlappingTarget compares that name, read through B(), with correctAnswer
     * while ignoring case.
     */
    private String[] fruits;
    private Vector2 trianglePosition = new Vector2();
    private Vector2 starPosition = new Vector2();
    private Vector2 dragOrigin = new Vector2();
    /**
     * The fruit pressed most recently. A release does not clear it, so closeDialog can still find
     * that fruit and send it home.
     */
    private Image draggedItem = null;
    private String correctAnswer = "", dragText = "";
    private o_2 dragOutline;
    private o_2 targetOutline;
    private boolean shown = false;
    /**
     * Holds the restored product entries for result code 9. It is cleared at the start of each
     * code 9 call, so entries never carry over between restores.
     */
    com.badlogic.gdx.utils.b_2<String> purchasedItems = new com.badlogic.gdx.utils.b_2<>();
    /**
     * Set by isOverlappingTarget when the correct fruit hits or misses, and cleared in
     * closeDialog.
     */
    private boolean overlapping = false;

    public StoreDialog(LearningGame game, StoreScreen host) {
        this.game = game;
        this.host = host;
        screenWidth = game.getScreenWidth();
        screenHeight = game.getScreenHeight();
        skin = game.getPurchaseUI();

        // parseInt throws NumberFormatException if the remote config value is not a decimal
        // integer, so the constructor fails on such a value.
        uiLanguage = Integer.parseInt(game.getRemoteConfig().getUiLanguage());
        language = uiLanguage;
        fruits = new String[]{"apple", "banana", "pineapple", "watermelon"};

        dialogTable = new Table();
        dialogTable.M1(new j_2(skin.getDialogBackground()));
        // This first call reads K() and A() before v0(480, 300) runs near the end of the
        // constructor. The later q0 on dialogTable works the midpoint out again from the final
        // values.
        dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);

        // This starting text is replaced by pickNewQuestion whenever code 0 or 8 builds the
        // puzzle.
        messageLabel = new Label(game.getAudioHelper().translate("dragToContinue", language), skin.getLabelStyle());
        messageLabel.Q0(0.33f);
        messageLabel.h0(Color.h);
        messageLabel.O0(1);
        messageLabel.V0(true);

        spinner = new Image(skin.getSpinner());

        apple = new Image(skin.getApple());
        apple.k0("apple");
        apple.m0(1);
        // Apple's drag handling. On press, i records the start point, runs G0() and marks apple as
        // draggedItem. On drag, j moves apple by the pointer offset. On release, k aims apple at
        // the middle of the box or sends it home. The other three fruits repeat this pattern with
        // their own home vectors.
        apple.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                highlightTarget(true);
                dragOrigin.p(apple.L(), apple.N());
                apple.G0();
                draggedItem = apple;
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                // The new coordinates are the current L() and N() plus the pointer x and y, minus
                // half of K() and A(). For example, L() 40, x 70 and K() 60 give 40 + 70 - 30 =
                // 80.
                apple.q0(apple.L() + x - apple.K() / 2f, apple.N() + y - apple.A() / 2f);
                // dragOutline is given the coordinates after every move. isOverlappingTarget does
                // not read it; that method works from the actor and targetBox alone.
                dragOutline.j(apple.L(), apple.N());
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlightTarget(false);
                // highlightTarget(false) runs before the test, so the target's pulsing stops
                // whatever the outcome. The test also updates the buy button through X1.
                if (isOverlappingTarget(apple)) {
                    // The argument is the target's midpoint minus half of the fruit's K() and A(),
                    // so the two midpoints line up. With target L() 280 and K() 80 and apple K()
                    // 80, that is 280 + 40 - 40 = 280.
                    apple.k(Actions.o(targetBox.L() + targetBox.K() / 2f - apple.K() / 2f, targetBox.N() + targetBox.A() / 2f - apple.A() / 2f));
                } else {
                    // A miss, or any fruit other than correctAnswer, goes back to starPosition
                    // with a 0.3 duration and Interpolation.C.
                    apple.k(Actions.q(starPosition.f, starPosition.g, 0.3f, Interpolation.C));
                }

            }
        });
        background = new Image(skin.getOverlay());
        background.h0(Color.i);
        background.m0(1);
        // The overlay gets the screen size plus 60 on each axis.
        background.v0(screenWidth + 60, screenHeight + 60);
        // With screenWidth 800 and a K() of 860, this gives 400 - 430 = -30, so the overlay
        // extends 30 past each side of the screen.
        background.q0(screenWidth / 2 - background.K() / 2f, screenHeight / 2 - background.A() / 2f);
        background.k(Actions.b(0.0f));
        banana = new Image(skin.getBanana());
        banana.k0("banana");
        banana.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                dragOrigin.p(banana.L(), banana.N());
                banana.G0();
                draggedItem = banana;
                highlightTarget(true);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                banana.q0(banana.L() + x - banana.K() / 2f, banana.N() + y - banana.A() / 2f);
                dragOutline.j(banana.L(), banana.N());
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlightTarget(false);
                if (isOverlappingTarget(banana)) {
                    banana.k(Actions.o(targetBox.L() + targetBox.K() / 2f - banana.K() / 2f, targetBox.N() + targetBox.A() / 2f - banana.A() / 2f));
                } else {
                    // A failed banana drop returns banana to circlePosition, which was recorded
                    // from banana's layout position.
                    banana.k(Actions.q(circlePosition.f, circlePosition.g, 0.3f, Interpolation.C));
                }
            }
        });
        pineapple = new Image(skin.getPineapple());
        pineapple.k0("pineapple");
        pineapple.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                dragOrigin.p(pineapple.L(), pineapple.N());
                pineapple.G0();
                draggedItem = pineapple;
                highlightTarget(true);
                // pineapple and watermelon call highlightTarget(true) twice on press, so two
                // copies of the pulse action are added to targetBox.
                highlightTarget(true);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                pineapple.q0(pineapple.L() + x - pineapple.K() / 2f, pineapple.N() + y - pineapple.A() / 2f);
                dragOutline.j(pineapple.L(), pineapple.N());
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlightTarget(false);
                if (isOverlappingTarget(pineapple)) {
                    pineapple.k(Actions.o(targetBox.L() + targetBox.K() / 2f - pineapple.K() / 2f, targetBox.N() + targetBox.A() / 2f - pineapple.A() / 2f));
                } else {
                    // A failed pineapple drop returns pineapple to lovePosition, which was copied
                    // from its (0, 0) layout point.
                    pineapple.k(Actions.q(lovePosition.f, lovePosition.g, 0.3f, Interpolation.C));
                }
            }
        });
        watermelon = new Image(skin.getWatermelon());
        watermelon.k0("watermelon");
        watermelon.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                dragOrigin.p(watermelon.L(), watermelon.N());
                watermelon.G0();
                draggedItem = watermelon;
                highlightTarget(true);
                highlightTarget(true);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                watermelon.q0(watermelon.L() + x - watermelon.K() / 2f, watermelon.N() + y - watermelon.A() / 2f);
                Vector2 position = new Vector2();
                // Watermelon alone reads its coordinates through V(position), called twice on the
                // same vector, instead of L() and N() as the other fruits do.
                dragOutline.j(watermelon.V(position).f, watermelon.V(position).g);
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlightTarget(false);
                if (isOverlappingTarget(watermelon)) {
                    watermelon.k(Actions.o(targetBox.L() + targetBox.K() / 2f - watermelon.K() / 2f, targetBox.N() + targetBox.A() / 2f - watermelon.A() / 2f));
                } else {
                    // A failed watermelon drop returns watermelon to trianglePosition.
                    watermelon.k(Actions.q(trianglePosition.f, trianglePosition.g, 0.3f, Interpolation.C));
                }
            }
        });

        Group fruitGroup = new Group();
        fruitTable = new Table();
        // fruitTable holds only fruitGroup, which contains the four fruits and targetBox, so the
        // puzzle moves as one cell when dialogTable places fruitTable.
        fruitTable.i1(fruitGroup).z().H();
        fruitTable.v0(300, 120);

        // The fruits form a two-by-two grid with 20 gaps: pineapple at the origin, banana to its
        // right, apple above pineapple, and watermelon at apple's right on the upper row. If every
        // K() and A() is 80, banana x = 0 + 20 + 80 = 100, apple y = 100, and watermelon = (100,
        // 100).
        pineapple.q0(0, 0);
        lovePosition.p(pineapple.L(), pineapple.N());
        banana.q0(pineapple.L() + 20 + pineapple.K(), 0);
        circlePosition.p(banana.L(), banana.N());
        apple.q0(0, pineapple.N() + pineapple.A() + 20);
        starPosition.p(apple.L(), apple.N());
        watermelon.q0(apple.L() + 20 + apple.K(), banana.N() + banana.A() + 20);
        trianglePosition.p(watermelon.L(), watermelon.N());

        targetBox = new ImageButton(skin.getTargetStyle());
        // The target sits 100 past banana's right edge on the bottom row. With the numbers above,
        // that is 100 + 80 + 100 = 280.
        targetBox.q0(banana.L() + banana.K() + 100, 0);
        targetBox.b1(true);
        targetBox.m0(1);
        fruitGroup.H0(pineapple);
        fruitGroup.H0(banana);
        fruitGroup.H0(apple);
        fruitGroup.H0(watermelon);
        fruitGroup.H0(targetBox);
        fruitGroup.v0(300, 100);

        // The drag outline is sized from watermelon and the target outline from targetBox. The
        // target outline is moved to targetBox again in closeDialog and showResultDialog.
        dragOutline = new o_2();
        dragOutline.k(watermelon.K(), watermelon.A());
        targetOutline = new o_2();
        targetOutline.k(targetBox.K(), targetBox.A());
        targetOutline.j(targetBox.L(), targetBox.N());

        // This style choice is the same one refreshBuyButton makes, which showResultDialog repeats
        // on each call so a changed uiLanguage is picked up.
        if (uiLanguage == 0) {
            buyButton = new ImageButton(skin.getLocalizedBuyStyle());
        } else {
            buyButton = new ImageButton(skin.getBuyStyle());
        }
        closeButton = new ImageButton(skin.getCloseStyle());
        // Releasing the close button calls closeDialog. That method reads dialogGroup, which is
        // assigned only in showResultDialog, so a press before any showResultDialog call reaches a
        // null dialogGroup.
        closeButton.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                closeDialog();
                super.k(event, x, y, pointer, button);
            }
        });


        m0(1);
        v0(screenWidth, screenHeight);

        // Initial layout: label, puzzle and buy button on separate rows. showResultDialog redoes
        // this layout for codes 0 and 8.
        dialogTable.i1(messageLabel).A();
        dialogTable.i1(fruitTable).I(fruitTable.K()).n(fruitTable.A()).y(15).A();
        dialogTable.i1(buyButton).y(15);
        dialogTable.v0(480, 300);
        dialogTable.m0(1);
        dialogTable.q0(K() / 2f - dialogTable.K() / 2, A() / 2f - dialogTable.A() / 2);
        // The close button goes in the table's top-right corner: with table L() 160, K() 480 and
        // button K() 40, x = 160 + 480 - 40 = 600.
        closeButton.q0(dialogTable.L() + dialogTable.K() - closeButton.K(), dialogTable.N() + dialogTable.A() - closeButton.A());

        H0(background);
        H0(dialogTable);
        H0(closeButton);
    }

    /**
     * Listener added to buyButton for code 0. On release it plays the click sound and branches on
     * game.getPlatformCode(), where 0, 1 and 2 each have their own path. Any other platform code
     * stops after the sound.
     */
    class BuyListener extends ClickListener {
        String productId;

        public BuyListener(String productID) {
            productId = productID;
        }

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            super.k(event, x, y, pointer, button);
            Gdx.a.error("IAB", "btBeliListener, producNO: " + productId);
            // the buy button stays disabled until the right fruit lies on the target
            if (buyButton.S1()) return;
            // The asset is fetched once for the null test and again for play(). If the lookup
            // gives null, the sound is skipped and the purchase flow goes on.
            if (game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class) != null)
                game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class).play();

            Gdx.a.error("IAB", "btBeliListener: " + game.getPlatformCode());
            // Platform 0 checks the network first. Without a connection it shows code 4 and stops.
            // Otherwise it shows the code 2 waiting view and starts the purchase at once.
            if (game.getPlatformCode() == 0) {
                if (!game.getAdProvider().isNetworkConnected()) { //NoInternetAccess
                    showResultDialog(4, "");
                    Gdx.a.error("IAB", "showDialogAndUpdate(Store.NoInternet" + productId);
                    return;
                }
                showResultDialog(2, "");
                host.purchaseProduct(productId);
            }

            if (game.getPlatformCode() == 1) {

                // On platform 1, if premium is already owned and productId is one of the four
                // subscription ids, code 11 is shown and nothing is bought. Other product ids go
                // on to the network check.
                if (game.getAdProvider().getPurchaseManager().isPremiumOwned(game.getPlatformCode())) {
                    if ("premiumSubscriptionAutoRenewalMonthlyID".equals(productId) ||
                            "premium_subs_autorenewal_monthly".equals(productId) ||
                            "premiumSubscriptionAutoRenewalYearlyID".equals(productId) ||
                            "premium_subs_autorenewal_yearly".equals(productId)) {
                        showResultDialog(11, "");
                        Gdx.a.error("IAB", "showDialogAndUpdate(Store.NoInternet" + productId);
                        return;
                    }
                }
                if (!game.getAdProvider().isNetworkConnected()) { //NoInternetAccess
                    showResultDialog(4, "");
                    Gdx.a.error("IAB", "showDialogAndUpdate(Store.NoInternet" + productId);
                    return;
                }
                showResultDialog(2, "");
                // start the purchase after a short delay
                dialogTable.k(Actions.G(Actions.f(0.5f), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        host.purchaseProduct(productId);
                    }
                })));
            }

            // Platform 2 runs the same premium-subscription check as platform 1 but has no network
            // check before it shows code 2 and calls purchaseProduct.
            if (game.getPlatformCode() == 2) {
                if (game.getAdProvider().getPurchaseManager().isPremiumOwned(game.getPlatformCode())) {
                    if ("premiumSubscriptionAutoRenewalMonthlyID".equals(productId) ||
                            "premium_subs_autorenewal_monthly".equals(productId) ||
                            "premiumSubscriptionAutoRenewalYearlyID".equals(productId) ||
                            "premium_subs_autorenewal_yearly".equals(productId)) {
                        showResultDialog(11, "");
                        Gdx.a.error("IAB", "showDialogAndUpdate(Store.NoInternet" + productId);
                        return;
                    }
                }
                showResultDialog(2, "");
                host.purchaseProduct(productId);
            }
        }
    }

    /**
     * Listener added to buyButton for code 8, with the url taken from tempResult.
     */
    class OpenUrlListener extends ClickListener {
        String url;

        public OpenUrlListener(String url) {
            this.url = url;
        }

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {

            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            super.k(event, x, y, pointer, button);
            // the buy button stays disabled until the right fruit lies on the target
            if (buyButton.S1()) return;
            if (game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class) != null)
                game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class).play();
            // openURI is called first and the popup is closed right after, without waiting on the
            // outcome of the call.
            Gdx.f.openURI(url);
            closeDialog();
        }
    }

    /**
     * Only an actor whose B() equals correctAnswer, ignoring case, can score. The four nested
     * comparisons test that the spans L()..L()+K() and N()..N()+A() of actor and targetBox overlap
     * on both axes. With target L() 280 and K() 80 and actor L() 230 and K() 80, 310 > 280 and 230
     * < 360 pass on that axis.
     */
    private boolean isOverlappingTarget(Actor actor) {
        if (actor.B().equalsIgnoreCase(correctAnswer)) {
            if (actor.L() + actor.K() > targetBox.L()) {
                System.out.println("1");
                if (actor.L() < targetBox.L() + targetBox.K()) {
                    System.out.println("2");
                    if (actor.N() < targetBox.N() + targetBox.A()) {
                        System.out.println("3");
                        if (actor.N() + actor.A() > targetBox.N()) {
                            overlapping = true;
                            // A hit calls X1(false) on the buy button and returns true, so the
                            // release handler moves the fruit onto the target.
                            buyButton.X1(false);
                            return true;
                        }
                    }
                }
            }
            // The correct fruit dropped outside the target sets X1(true) on the button again, so
            // moving it off the box undoes an earlier hit.
            overlapping = false;
            buyButton.X1(true);
            System.out.println("actor.isOverlapping() " + overlapping);
        } else {
            System.out.println("actor.getName() " + actor.B());
            System.out.println("correctFigure.getName() " + correctAnswer);
        }
        return false;
    }

    /**
     * true adds an action built from two D steps, to 0.95 over 0.3 and back to 1 over 0.4. false
     * calls t0(1) and then p() on targetBox.
     */
    private void highlightTarget(boolean highlight) {
        if (highlight) {
            targetBox.k(Actions.k(Actions.G(Actions.D(0.95F, 0.95F, 0.3f, Interpolation.C),
                    Actions.D(1f, 1f, 0.4f, Interpolation.C))));
        } else {
            targetBox.t0(1);
            targetBox.p();
        }
    }

    private void pickNewQuestion() {
        // The returned index goes straight into fruits, so randomInRange must return a value below
        // fruits.length (4).
        int index = LearningGame.contentManager.randomInRange(0, fruits.length);
        correctAnswer = fruits[index];
        // These are the same placements as in the constructor, so the home vectors recorded there
        // still match a fresh puzzle.
        pineapple.q0(0, 0);
        banana.q0(pineapple.L() + 20 + pineapple.K(), 0);
        apple.q0(0, pineapple.N() + pineapple.A() + 20);
        watermelon.q0(apple.L() + 20 + apple.K(), banana.N() + banana.A() + 20);
        System.out.println("language: " + language);
        System.out.println("activeUIlanguage: " + uiLanguage);
        System.out.println("correctFigure: " + correctAnswer);
        System.out.println("dragToContinue: " + game.getAudioHelper().translate("dragToContinue", language));
        System.out.println("dragToContinueEN: " + game.getAudioHelper().translate("dragToContinue", 0));
        // With uiLanguage 0, the text comes from translation index 1, its correctFigure
        // placeholder is replaced with the answer, and then the fruit names are swapped. pineapple
        // is replaced before apple because "apple" is contained in "pineapple" and would otherwise
        // be replaced inside it.
        if (uiLanguage == 0) {
            dragText = game.getAudioHelper().translate("dragToContinue", 1);
            messageLabel.T0(dragText.replace("correctFigure", correctAnswer));
            messageLabel.T0(messageLabel.M0().J("pineapple", "nenas").J("apple", "apel").J("banana", "pisang").J("watermelon", "semangka")); //string replace
        } else {
            // Other languages use translation index 0 and keep the English fruit name in the
            // message.
            dragText = game.getAudioHelper().translate("dragToContinue", 0);
            messageLabel.T0(dragText.replace("correctFigure", correctAnswer));
        }
    }

    /**
     * Called at the start of every showResultDialog, so the button style follows the uiLanguage
     * just read from remote config.
     */
    public void refreshBuyButton() {
        System.out.println(uiLanguage);
        if (uiLanguage == 0) {
            buyButton.Y1(skin.getLocalizedBuyStyle());
        } else {
            buyButton.Y1(skin.getBuyStyle());
        }
        buyButton.f1();
    }

    /**
     * dialogGroup must already exist, which means showResultDialog must have run at least once.
     * The popup is made invisible only by the t0(0) inside the Runnable at the end of the
     * sequence.
     */
    public void closeDialog() {
        Gdx.a.error("IAB", "closeDialog() storeDialog.java");
        if (draggedItem != null) {
            // draggedItem goes home only when its name equals, ignoring case, the translation of
            // "star", "love", "circle" or "triangle" for the current language.
            if (draggedItem.B().equalsIgnoreCase(game.getAudioHelper().translate("star", language))) {
                draggedItem.k(Actions.H(Actions.p(starPosition.f, starPosition.g, 0f), Actions.C(0.7f, 0.7f, 0f), Actions.D(1f, 1f, 0.4f, Interpolation.C)));
            }
            if (draggedItem.B().equalsIgnoreCase(game.getAudioHelper().translate("love", language))) {
                draggedItem.k(Actions.H(Actions.p(lovePosition.f, lovePosition.g, 0f), Actions.C(0.7f, 0.7f, 0f), Actions.D(1f, 1f, 0.4f, Interpolation.C)));
            }
            if (draggedItem.B().equalsIgnoreCase(game.getAudioHelper().translate("circle", language))) {
                draggedItem.k(Actions.H(Actions.p(circlePosition.f, circlePosition.g, 0f), Actions.C(0.7f, 0.7f, 0f), Actions.D(1f, 1f, 0.4f, Interpolation.C)));
            }
            if (draggedItem.B().equalsIgnoreCase(game.getAudioHelper().translate("triangle", language))) {
                draggedItem.k(Actions.H(Actions.p(trianglePosition.f, trianglePosition.g, 0f), Actions.C(0.7f, 0.7f, 0f), Actions.D(1f, 1f, 0.4f, Interpolation.C)));
            }
        }

        // The background action and the dialogGroup sequence start together. The 0.35 wait in the
        // sequence matches the 0.35 duration of the background action.
        background.k(Actions.d(0.0f, 0.35f, Interpolation.w));
        dialogGroup.k(Actions.I(
                Actions.D(0.8f, 0.8f, 0.2f, Interpolation.w),
                Actions.D(0, 0, 0, Interpolation.w),
                Actions.f(0.35f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        t0(0);
                    }
                })));
        // The target outline is reset and overlapping is cleared, so the next puzzle starts with
        // no drop counted.
        targetOutline.j(targetBox.L(), targetBox.N());
        overlapping = false;
    }

    public void setListener(StoreListener listener) {
        this.listener = listener;
    }

    /**
     * Lets outside code set overlapping. isOverlappingTarget and closeDialog overwrite it later.
     */
    public void setOverlapping(boolean value) {
        overlapping = value;
    }

    // resultCode selects the message, or the drag puzzle (0: buy, 8: open link) shown before the action
    public void showResultDialog(int resultCode, String tempResult) {
        // result starts as tempResult. Codes 9 and 12 may replace it, and codes 10 and 12 read it.
        String result = tempResult;
        Gdx.a.error("IAB", "showDialogAndUpdate: " + resultCode);
        if (host.isShown()) {
            uiLanguage = Integer.parseInt(game.getRemoteConfig().getUiLanguage());

            language = host.getLanguage();

            fruits = new String[]{"apple", "banana", "pineapple", "watermelon"};

            refreshBuyButton();

            // M0() on dialogTable and p() on spinner run before any branch adds rows with i1, so
            // the rows come only from the branch that matches.
            dialogTable.M0();
            spinner.p();

            messageLabel.V0(true);
            m0(1);

            // Code 0 builds the purchase puzzle. q() runs on buyButton before m() adds a new
            // BuyListener holding tempResult as the product id. X1(true) sets the state that a
            // correct drop later changes with X1(false).
            if (resultCode == 0) {
                dialogTable.v0(445, 300);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                buyButton.q();
                buyButton.X1(true);
                buyButton.m(new BuyListener(tempResult));
                System.out.println(buyButton.b2());
                pickNewQuestion();
                // The message row gets I(dialogTable.K() - 40f); with a K() of 445 that is 405.
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                dialogTable.i1(fruitTable).I(fruitTable.K()).n(fruitTable.A()).y(15).A();
                dialogTable.i1(buyButton).y(15);
                k(Actions.H(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L)));
            }

            // Code 8 is the same puzzle with an OpenUrlListener, so solving it opens tempResult as
            // a link instead of buying.
            if (resultCode == 8) {
                dialogTable.v0(445, 300);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                buyButton.q();
                buyButton.X1(true);
                buyButton.m(new OpenUrlListener(tempResult));
                pickNewQuestion();
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                dialogTable.i1(fruitTable).I(fruitTable.K()).n(fruitTable.A()).y(15).A();
                dialogTable.i1(buyButton).y(15);
                k(Actions.H(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L)));
            }

            // Code 14 returns after the shared reset steps, so dialogGroup is not rebuilt and
            // host.setActivePage(-1) does not run.
            if (resultCode == 14) {
                return;
            }
            // Code 1: with uiLanguage 0, the translated purchaseError text and a newline come
            // first; otherwise a fixed English prefix does. tempResult is appended in both cases.
            if (resultCode == 1) {
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0((uiLanguage == 0 ? game.getAudioHelper().translate("purchaseError", language) + ("\n")
                        : "Purchasing Error:\n") + tempResult);
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
                k(Actions.H(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L)));
            }
            // Code 7 shows purchaseCancelled, using language for uiLanguage 0 and index 0
            // otherwise.
            if (resultCode == 7) {
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("purchaseCancelled", language) : game.getAudioHelper().translate("purchaseCancelled", 0));
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
                k(Actions.H(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L)));
            }
            // Code 5 shows tempResult as given. Its row has no I(...) width, unlike the other
            // message codes.
            if (resultCode == 5) {
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(tempResult);
                dialogTable.i1(messageLabel).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
                k(Actions.H(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L)));
            }
            // Code 4 first shows pleaseWait. The Runnable at the end of the J sequence replaces it
            // with the noInternet text.
            if (resultCode == 4) {
                Gdx.a.error("IAB", "showDialogAndUpdate(Store.NoInternet---- ");
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("pleaseWait", language) : game.getAudioHelper().translate("pleaseWait", 0));
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
                k(Actions.J(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L),
                        Actions.f(1.7f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("noInternet", language) : game.getAudioHelper().translate("noInternet", 0));
                            }
                        })));
            }
            // Code 11 shows premiumForeverIsActive. The same closing Runnable as code 4 then swaps
            // the label to the noInternet text.
            if (resultCode == 11) {
                //Show Dialog that user have purchased for lifetime premium account
                Gdx.a.error("IAB", "showDialogAndUpdate(Store.PremiumForeverIsActive---- ");
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("premiumForeverIsActive", language) : game.getAudioHelper().translate("premiumForeverIsActive", 0));
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
                k(Actions.J(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L),
                        Actions.f(1.7f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("noInternet", language) : game.getAudioHelper().translate("noInternet", 0));
                            }
                        })));
            }
            // Code 2 is the waiting view that BuyListener shows before a purchase: the pleaseWait
            // text with the spinner on a second row, given Actions.k(Actions.v(7f)).
            if (resultCode == 2) {
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("pleaseWait", language) : game.getAudioHelper().translate("pleaseWait", 0));
                spinner.m0(1);
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                dialogTable.i1(spinner).y(20f).d().b(1);
                spinner.k(Actions.k(Actions.v(7f)));
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
                k(Actions.H(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L)));
            }
            // Code 15 calls queryPurchases(false, true) first and then builds the same waiting
            // view as code 2.
            if (resultCode == 15) {
                game.getAdProvider().queryPurchases(false, true);
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("pleaseWait", language) : game.getAudioHelper().translate("pleaseWait", 0));
                spinner.m0(1);
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                dialogTable.i1(spinner).y(20f).d().b(1);
                spinner.k(Actions.k(Actions.v(7f)));
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
                k(Actions.H(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L)));
            }
            if (resultCode == 6) {
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                // With uiLanguage 0 this shows pleaseWait; otherwise it shows the index 0
                // noInternet text.
                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("pleaseWait", language) : game.getAudioHelper().translate("noInternet", 0));
                spinner.m0(1);
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                dialogTable.i1(spinner).y(20f).d().b(1);

                spinner.k(Actions.k(Actions.v(7f)));
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
                // closes the dialog by itself after ten seconds
                k(Actions.J(Actions.f(0.2f),
                        Actions.m(-5, 0, 0.1f),
                        Actions.n(5, 0, 0.8f, Interpolation.L),
                        Actions.f(10),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        })));
            }
            // Code 3 shows purchaseSuccessful and, unlike most codes, adds no k(...) sequence on
            // the popup itself.
            if (resultCode == 3) {
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("purchaseSuccessful", language) : game.getAudioHelper().translate("purchaseSuccessful", 0));
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
            }
            // Code 13 calls closeDialog. Execution then goes on to the shared tail below, which
            // builds a new dialogGroup.
            if (resultCode == 13) {
                closeDialog();
            }
            // Code 9 lists restored purchases. tempResult must not be null because isEmpty() is
            // called on it, and an empty string shows NO PURCHASES.
            if (resultCode == 9) {
                Gdx.a.error("IAB", "PurchaseRestored --->: " + tempResult);
                purchasedItems.clear();
                if (tempResult.isEmpty() || tempResult.length() == 0) {
                    result = "NO PURCHASES";
                } else {
                    // tempResult is split on "#". Each piece is stored trimmed with a newline
                    // appended, unless purchasedItems.f(str[i], false) returns true for it.
                    String[] str = tempResult.split("#");
                    for (int i = 0; i < str.length; i++) {
                        if (!purchasedItems.f(str[i], false)) {
                            purchasedItems.a(str[i].trim() + "\n");
                        }
                    }
                    // The replace chain strips "[", "]" and ", " from the toString text of
                    // purchasedItems and turns any "#" into a newline, leaving one entry per line.
                    result = purchasedItems.toString().replace("#", "\n")
                            .replace("[", "").replace("]", "")
                            .replace(", ", "");
                    // Runs only if the ad service provider exists and reports no premium for this
                    // platform. setPremium("1") runs only on platform 2 and only when the done
                    // sound is loaded, since it sits inside that check.
                    // setInterstitialDisabled(true) runs whether or not the sound is found.
                    if (game.getAdServiceProvider() != null && !game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
                        if (game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/done" + game.getAudioExtension(), Sound.class) != null) {
                            game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/done" + game.getAudioExtension(), Sound.class).play();
                            if (game.getScoreTracker() != null && game.getPlatformCode() == 2) {
                                game.getScoreTracker().setPremium("1");
                            }
                        }
                        game.setInterstitialDisabled(true);
                    }
                }
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(uiLanguage == 0 ?
                        game.getAudioHelper().translate("purchaseRestored", language) + ": \n" + result :
                        game.getAudioHelper().translate("purchaseRestored", 0) + ": \n" + result);
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
            }
            // Code 12 displays the storeHelp text. tempResult must not be null here, since
            // isEmpty() is called on result.
            if (resultCode == 12) {
                Gdx.a.error("IAB", "PurchaseRestored --->: " + result);
                if (result.isEmpty() || result.length() == 0) {
                    result = "NO PURCHASES";
                }
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(uiLanguage == 0 ? game.getAudioHelper().translate("storeHelp", language) : game.getAudioHelper().translate("storeHelp", 0));
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
            }
            // Code 10 shows tempResult as given, with the standard message-row width.
            if (resultCode == 10) {
                dialogTable.v0(445, 240);
                dialogTable.q0(screenWidth / 2 - dialogTable.K() / 2f, screenHeight / 2 - dialogTable.A() / 2f);
                messageLabel.T0(result);
                dialogTable.i1(messageLabel).I(dialogTable.K() - 40f).A();
                messageLabel.t0(.4f);
                messageLabel.k(Actions.D(1f, 1f, 0.6f, Interpolation.R));
            }
            // The close button is placed in the table's corner again, because the branch above may
            // have given the table a different size.
            closeButton.q0(dialogTable.L() + dialogTable.K() - closeButton.K(), dialogTable.N() + dialogTable.A() - closeButton.A());
            // A new dialogGroup is created on every call. closeDialog acts on the one from the
            // latest call.
            dialogGroup = new Group();
            dialogGroup.H0(dialogTable);
            dialogGroup.H0(closeButton);
            dialogGroup.t0(0);
            dialogGroup.v0(screenWidth, screenHeight);
            dialogGroup.m0(1);
            dialogGroup.q0(screenWidth / 2 - dialogGroup.K() / 2f, screenHeight / 2 - dialogGroup.A() / 2f);
            // After M0(), the popup holds only background and the new dialogGroup, so nothing from
            // an earlier call stays attached.
            M0();
            v0(screenWidth, screenHeight);
            H0(background);
            H0(dialogGroup);
            m0(1);
            t0(1);
            q0(screenWidth / 2 - K() / 2f, screenHeight / 2 - A() / 2f);
            messageLabel.V0(true);
            shown = true;
            // The background gets a new action and is repositioned from the current screen size on
            // each call. The q() afterwards runs on top of this.
            background.k(Actions.c(0.6f, 0.25f));
            background.m0(1);
            background.q0(screenWidth / 2 - background.K() / 2f, screenHeight / 2 - background.A() / 2f);
            background.q();
            targetOutline.j(targetBox.L(), targetBox.N());
            m0(1);
            // dialogGroup starts from C(0.8, 0.8, 0) and gets D(1, 1, 0.25) with Interpolation.w.
            // The trailing Runnable has an empty body.
            dialogGroup.k(Actions.H(Actions.C(0.8f, 0.8f, 0f), Actions.D(1f, 1f, 0.25f, Interpolation.w),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })));
            // Every call that gets past the host check and code 14 ends by passing -1 to
            // host.setActivePage.
            host.setActivePage(-1);
        }
    }
}
