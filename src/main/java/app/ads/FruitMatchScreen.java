/*
 * Runs a modal drag-and-drop check: four fruit images, a target box, a prompt label, a continue
 * button and a close button sit on a dimming overlay inside this Group. showDialog lays the images
 * out again, reads the language mode through loadLevel, attaches a UrlClickListener for the given
 * url and picks a random fruit through target. While the user drags, each image's listener calls
 * setTargetHighlight and, on release, isDroppedOnTarget, which passes false or true to
 * answeringIcon.X1 depending on whether the named fruit ended over the box. closeDialog4 sends the
 * last pressed image back, runs the exit animations and reports actionDialogClosed to the game.
 * The fields actor, correctFigure, overlapping and mode carry state between these calls.
 */
package app.ads;

import com.badlogic.gdx.Gdx;

import app.host.LearningGame;
import app.store.StoreScreen;
import app.ui.ShopDialogAssets;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import n0.o_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import v0.j_2;
import com.badlogic.gdx.audio.Sound;
import Y.Color;

public class FruitMatchScreen extends Group {

    private Vector2 lovePos = new Vector2();
    private Vector2 circlePos = new Vector2();
    private Vector2 trianglePos = new Vector2();
    private Vector2 starPos = new Vector2();
    private Vector2 dragOrigin = new Vector2();
    /**
     * Last image whose press handler ran; it stays null until the first press, and closeDialog4
     * skips its restore step while it is null.
     */
    private Image actor = null;
    /**
     * One entry of shapes, chosen by target; isDroppedOnTarget compares image names to it ignoring
     * case.
     */
    private String correctFigure = "";
    private String remindAnswering = "";
    private LearningGame game = null;
    private StoreScreen screen = null;
    private boolean overlapping = false;
    private final int width;
    private final int height;
    /**
     * Zero until loadLevel parses the remote config, so every mode==0 branch in the constructor is
     * taken.
     */
    private int mode;
    private String url;

    private final ShopDialogAssets assets;
    private Table panel;
    private Label label;
    private Image bg;
    private Image love;
    private Image overLay;
    private Image circle;
    private Image triangle;
    private Image star;
    private Table tab;
    private ImageButton answeringIcon;
    private o_2 todoPosition;
    private o_2 targetPosition;

    private final Group dialog;
    private ImageButton targetBoard;
    private ImageButton close;
    private boolean touch = false;
    /**
     * Candidate answers indexed by target; these strings also become the prompt text, so they must
     * stay in step with the words the label replacement looks for.
     */
    private String[] shapes = {"apple", "banana", "pineapple", "watermelon"};

    public FruitMatchScreen(LearningGame game) {
        this.game = game;
        this.screen = screen;
        width = game.getScreenWidth();
        height = game.getScreenHeight();
        assets = game.getAdStatsHelper();

        panel = new Table();
        panel.M1(new j_2(assets.getPasscodeDialog()));
        panel.q0(width / 2 - panel.K() / 2, height / 2 - panel.A() / 2);

        // The mode passed here is still the default 0, and target later replaces this text.
        label = new Label(game.getAudioHelper().translate("dragToContinue", mode), assets.getRoboto55Style());
        label.Q0(.33f);
        label.h0(Color.h);
        label.O0(1);
        label.V0(true);

        bg = new Image(assets.getLoadingRainbow());

        love = new Image(assets.getApplePasscode());
        if (mode==0) {
            love.k0(game.getAudioHelper().translate("apple", mode));
        }
        love.k0("apple");
        love.m0(1);
        // i records this image in actor and starts the highlight; j adds the pointer offsets x and
        // y to the image's L() and N(), minus half its K() and A(). For example, an image at
        // (0,120) with K()=A()=100 and a pointer at (70,60) moves to (20,130).
        love.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                setTargetHighlight(true);
                dragOrigin.p(love.L(), love.N());
                love.G0();
                actor = love;
                return super.i(event, x, y, pointer, button);
            }

            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                love.q0(love.L() + x - love.K() / 2, love.N() + y - love.A() / 2);
                todoPosition.j(love.L(), love.N());
            }

            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                setTargetHighlight(false);
                if (isDroppedOnTarget(love)) {
                    // A correct drop moves the image to the box centre minus half its own size:
                    // with the box at L()=320, K()=120 and an image 100 wide, x = 320+60-50 = 330.
                    love.k(Actions.o(targetBoard.L() + targetBoard.K() / 2 - love.K() / 2, targetBoard.N() + targetBoard.A() / 2 - love.A() / 2));
                } else {
                    love.k(Actions.q(starPos.f, starPos.g, .3f, Interpolation.C));
                }
            }
        });

        overLay = new Image(assets.getDefaultRectDrawable());
        overLay.h0(Color.i);
        overLay.v0(width, height);
        overLay.k(Actions.b(.8f));

        circle = new Image(assets.getBananaPasscode());
        circle.k0((mode==0) ? game.getAudioHelper().translate("banana", mode): "banana");
        circle.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                dragOrigin.p(circle.L(), circle.N());
                circle.G0();
                actor = circle;
                setTargetHighlight(true);
                return super.i(event, x, y, pointer, button);
            }
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                circle.q0(circle.L() + x - circle.K() / 2, circle.N() + y - circle.A() / 2);
                todoPosition.j(circle.L(), circle.N());
            }
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                setTargetHighlight(false);
                if (isDroppedOnTarget(circle)) {
                    circle.k(Actions.o(targetBoard.L() + targetBoard.K() / 2 - circle.K() / 2, targetBoard.N() + targetBoard.A() / 2 - circle.A() / 2));
                } else {
                    // circlePos is the only vector that is filled from the image of the same name.
                    circle.k(Actions.q(circlePos.f, circlePos.g, .3f, Interpolation.C));
                }
            }
        });


        triangle = new Image(assets.getPineapplePasscode());
        if (mode==0) {
            triangle.k0(game.getAudioHelper().translate("pineapple", mode));
        } else {
            triangle.k0("pineapple");
        }
        triangle.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                dragOrigin.p(triangle.L(), triangle.N());
                triangle.G0();
                actor = triangle;
                setTargetHighlight(true);
                setTargetHighlight(true);
                return super.i(event, x, y, pointer, button);
            }
            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                triangle.q0(triangle.L() + x - triangle.K() / 2, triangle.N() + y - triangle.A() / 2);
                todoPosition.j(triangle.L(), triangle.N());
            }

            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                setTargetHighlight(false);
                if (isDroppedOnTarget(triangle)) {
                    triangle.k(Actions.o(targetBoard.L() + targetBoard.K() / 2 - triangle.K() / 2, targetBoard.N() + targetBoard.A() / 2 - triangle.A() / 2));
                } else {
                    triangle.k(Actions.q(lovePos.f, lovePos.g, .3f, Interpolation.C));
                }
            }
        });

        star = new Image(assets.getWatermelonPasscode());
        if (mode==0) {
            star.k0(game.getAudioHelper().translate("watermelon", mode));
        } else {
            star.k0("watermelon");
        }
        star.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                dragOrigin.p(star.L(), star.N());
                star.G0();
                actor = star;
                setTargetHighlight(true);
                setTargetHighlight(true);
                return super.i(event, x, y, pointer, button);
            }

            public void j(InputEvent event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                star.q0(star.L() + x - star.K() / 2, star.N() + y - star.A() / 2);
                Vector2 results =  new Vector2();
                todoPosition.j(star.V(results).f, star.V(results).g) ;
            }

            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                setTargetHighlight(false);
                if (isDroppedOnTarget(star)) {
                    star.k(Actions.o(targetBoard.L() + targetBoard.K() / 2 - star.K() / 2, targetBoard.N() + targetBoard.A() / 2 - star.A() / 2));

                } else {
                    star.k(Actions.q(trianglePos.f, trianglePos.g, .3f, Interpolation.C));
                }
            }
        });


        // Lays the images out as a 2x2 grid with 20-unit gaps: with 100x100 images, triangle sits
        // at (0,0), circle at (120,0), love at (0,120) and star at (120,120). Each start is stored
        // straight after its image is placed.
        Group group = new Group();
        tab = new Table();
        tab.i1(group).z().H();
        tab.v0(300, 120);
        triangle.q0(0, 0);
        lovePos.p(triangle.L(), triangle.N());
        circle.q0((triangle.L() + (float) 20 + triangle.K()), 0);
        circlePos.p(circle.L(), circle.N());
        love.q0(0, triangle.N() + triangle.A() + (float) 20);
        starPos.p(love.L(), love.N());
        star.q0((love.L() + (float) 20 + love.K()), (circle.N() + circle.A() + (float) 20));
        trianglePos.p(star.L(), star.N());

        targetBoard = new ImageButton(assets.getAnsweringBox());
        // The box sits 100 units right of circle's right edge, for example x = 120+100+100 = 320
        // with the sizes above.
        targetBoard.q0(circle.L() + circle.K() + 100, 0);
        targetBoard.b1(true);
        targetBoard.m0(1);

        group.H0(triangle);
        group.H0(circle);
        group.H0(love);
        group.H0(star);
        group.H0(targetBoard);
        group.v0(300, 100);

        todoPosition  = new o_2();
        todoPosition.k(star.K(), star.A());

        targetPosition= new o_2();
        targetPosition.k(targetBoard.K(),targetBoard.A());
        targetPosition.j(targetBoard.L(), targetBoard.N());

        answeringIcon = mode==0 ? new ImageButton(assets.getContinueButton()) : new ImageButton(assets.getContinueButtonEn()) ;
        answeringIcon.X1(true);

        close = new ImageButton(assets.getCloseAnsweringPasscodeButton());
        close.m(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                closeDialog4();
                super.k(event, x, y, pointer, button);
            }
        });

        // The panel is centred using this group's own size, which is set to the screen size on the
        // line below. close is then placed at the panel's top-right corner: a 480x300 panel at
        // (100,50) with a 40x40 button puts it at (540,310).
        m0(1);
        v0(width, height);
        panel.i1(label).I(tab.K()).A();
        panel.i1(tab).I(tab.K()).n(tab.A()).y(15).A();
        panel.i1(answeringIcon).y(15);
        panel.v0(480, 300);
        panel.m0(1);
        panel.q0(K() / 2 - panel.K() / 2, A() / 2 - panel.A() / 2);
        close.q0(panel.L() + panel.K() - close.K(), panel.N() + panel.A() - close.A());

        dialog = new Group();
        dialog.H0(panel);
        dialog.H0(close);

        dialog.t0(1f);

        dialog.v0(width, height);
        dialog.m0(1);
        dialog.q0(width / 2 - dialog.K() / 2, height / 2 - dialog.A() / 2);

        // Gives the label a first prompt; showDialog calls target again with the caller's reason
        // as the suffix.
        target("ke Youtube");
        H0(overLay);
        H0(dialog);
        // Built with t0 at 0f; showDialog passes 1f and the closing Runnable passes 0f again.
        t0(0f);

    }


    /**
     * Created anew by each showDialog call, so every display opens the url given to that call.
     */
    class UrlClickListener extends ClickListener{
        String url;

        public UrlClickListener(String url){
            this.url = url;
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            super.k(event, x, y, pointer, button);
            // While answeringIcon.S1() reports true the click does nothing; the sound, the link
            // and the close run only otherwise.
            if(answeringIcon.S1()){
                return;
            }

            // The click sound path is the game's sound folder plus "/clickCluck" plus its audio
            // extension; it plays only when the asset manager returns a non-null Sound.
            if(game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class) != null)
                game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class).play();

            Gdx.f.openURI(url);
            closeDialog4();
        }

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            return super.i(event, x, y, pointer, button);
        }
    }

    /**
     * Called with true on each press and with false on each release. true adds a sequence of two D
     * steps to the box, 0.95 over 0.3s and back to 1 over 0.4s; false passes 1f to t0 and calls
     * p() on the box.
     */
    private void setTargetHighlight(boolean t) {
        if (t) {
            Interpolation.w_2 select = Interpolation.C;
            targetBoard.k(Actions.k(Actions.G(Actions.D(0.95f, 0.95f, 0.3f, select),Actions.D(1f, 1f, 0.4f, select))));
        } else {
            targetBoard.t0(1f);
            targetBoard.p();
        }
    }

    /**
     * For example, with "banana" chosen, each "correctFigure" in the prompt template becomes
     * "banana" and the suffix follows after a space. Mode 0 asks translate for language 1 and then
     * maps the English fruit words; other modes ask for language 0 and leave the words as they
     * are.
     */
    private void target(String suffix) {
        int random = LearningGame.contentManager.randomInRange(0, shapes.length);
        correctFigure = shapes[random];
        if(mode==0) {
            remindAnswering = game.getAudioHelper().translate("dragToContinue", 1);
            label.T0(remindAnswering.replace("correctFigure", correctFigure) + " " + suffix);
            // show the localized fruit names in the prompt
            label.T0(label.M0().J("pineapple","nenas").J("apple","apel").J("banana","pisang").J("watermelon","semangka"));
        } else {
            remindAnswering = (game.getAudioHelper().translate("dragToContinue",0));
            label.T0(remindAnswering.replace("correctFigure", correctFigure) + " " + suffix);
        }

        label.O0(1);
        label.V0(true);
    }

    /**
     * The name test comes first, so a wrong fruit fails even when it lies fully over the box.
     */
    private boolean isDroppedOnTarget(Actor actor) {
        if (!actor.B().equalsIgnoreCase(correctFigure)){
            System.out.println("actor.getName() " + actor.B());
            System.out.println("correctFigure.getName() " + correctFigure);
            return false;
        } else if (actor.L() + actor.K() > (float) targetBoard.L()) {
            System.out.println("1");
            if (actor.L() < (float) targetBoard.L() + targetBoard.K()){
                System.out.println("2");
                if (actor.N() < (float) targetBoard.N() + targetBoard.A()){
                    System.out.println("3");
                    if (actor.N() + actor.A() > (float) targetBoard.N()) {
                        overlapping = true;
                        answeringIcon.X1(false);
                        return true;
                    }
                }
            }
        }
        // Every failed test ends here, which also sets overlapping to false and passes true to
        // answeringIcon.X1.
        overlapping = false;
        answeringIcon.X1(true);
        System.out.println("actor.isOverlapping() " + overlapping);
        return false;
    }

    /**
     * Integer.parseInt throws NumberFormatException when the config value is not a whole number.
     * The parsed mode then drives every later translate call and the choice of continue image.
     */
    public void loadLevel(){
        mode = Integer.parseInt(game.remoteConfig.getUiLanguage());
        System.out.println(mode);

        answeringIcon.Y1(mode==0 ? assets.getContinueButton(): assets.getContinueButtonEn());
        answeringIcon.f1();
    }

    public void closeDialog4()
    {
        // The restore below compares the actor's name with translations of "star", "love",
        // "circle" and "triangle" in the current mode. A matching image jumps to the paired vector
        // with no delay, is set to 0.7 scale and grows back to 1 over 0.4s.
        Gdx.a.error("IAB", "closeDialog()");
        if (actor != null){
            if(actor.B().equalsIgnoreCase(game.getAudioHelper().translate("star", mode))) {
                actor.k(Actions.H(Actions.p(starPos.f, starPos.g, .0f),
                        Actions.C(0.7f, 0.7f, 0f),
                        Actions.D(1f, 1f, 0.4f, Interpolation.C)));
            }

            if(actor.B().equalsIgnoreCase(game.getAudioHelper().translate("love", mode))) {
                actor.k(Actions.H(Actions.p(lovePos.f, lovePos.g, .0f),
                        Actions.C(0.7f, 0.7f, 0f),
                        Actions.D(1f, 1f, 0.4f, Interpolation.C)));
            }

            if(actor.B().equalsIgnoreCase(game.getAudioHelper().translate("circle", mode))) {
                actor.k(Actions.H(Actions.p(circlePos.f, circlePos.g, .0f),
                        Actions.C(0.7f, 0.7f, 0f),
                        Actions.D(1f, 1f, 0.4f, Interpolation.C)));
            }

            if(actor.B().equalsIgnoreCase(game.getAudioHelper().translate("triangle", mode))) {
                actor.k(Actions.H(Actions.p(trianglePos.f, trianglePos.g, .0f),
                        Actions.C(0.7f, 0.7f, 0f),
                        Actions.D(1f, 1f, 0.4f, Interpolation.C)));
            }
        }
        m0(1);
        // The dialog shrinks to 0.8, drops to 0, waits 0.6s, and only then does the Runnable run,
        // so input is enabled again and the close reported only after the animation ends.
        overLay.k(Actions.G(Actions.f(.2f), Actions.d(0f, 0.6f, Interpolation.w)));
        dialog.k(Actions.I(Actions.D(.8f,.8f,.35f,Interpolation.C),
                Actions.D(.0f,.0f,.0f,Interpolation.w),
                Actions.f(.6f),
                Actions.A(new Runnable(){
                    public void run(){
                        t0(0f);
                        game.launchEnableInput();
                        game.sendActionCode(LearningGame.actionDialogClosed);
                    }
                })));
        // targetPosition takes the box's place again for the next display.
        targetPosition.j(targetBoard.L(), targetBoard.N());
        overlapping = false;
    }


    /**
     * The four images return to the same grid as in the constructor; the stored start vectors are
     * not recalculated. loadLevel runs before target, so the prompt and the continue image use the
     * new mode. answeringIcon.q() is called before the new UrlClickListener is attached, and
     * reason becomes the text after the prompt.
     */
    public void showDialog(int action, String reason, String url) {
        this.url = url;
        triangle.q0(0, 0);
        circle.q0((triangle.L() + (float) 20 + triangle.K()), 0);
        love.q0(0, triangle.N() + triangle.A() + (float) 20);
        star.q0((love.L() + (float) 20 + love.K()), (circle.N() + circle.A() + (float) 20));
        overlapping = false;
        loadLevel();
        answeringIcon.q();
        answeringIcon.m(new UrlClickListener(url));
        answeringIcon.X1(true);
        target(reason);
        t0(1f);
        overLay.k(Actions.d(0.8f, 1f, Interpolation.w));
        if (dialog != null) {
            dialog.k(Actions.G(Actions.B(.7f,.7f),Actions.D(1f,1f, 0.4f, Interpolation.w)));
        }

    }


}
