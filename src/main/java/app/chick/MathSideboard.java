/*
 * Builds a screen-sized group holding a side table, made of a toolbar column and a coloured
 * background, plus a separate area of draggable balls. The constructor sizes the group and the
 * table, then buildLayout creates the toolbar controls, the info label and the balls before it
 * fills the toolbar rows. Buttons added later with addSideboardButton go to the top or bottom row
 * and report clicks to the ScreenListener through a lookup by name. clearButtons, arrangeBalls and
 * setDarkMode restore the rows, the ball grid and the colours. The ball count depends on whether
 * the ad service provider reports premium.
 */
package app.chick;

import app.audiobook.AudioBookManager;
import app.audiobook.Assets;
import app.host.LearningGame;
import com.badlogic.gdx.utils.Array;
import java.util.HashMap;

public class MathSideboard extends PausableGroup{
    private DeferredActor toolbarTable;
    private u0.g_2 background;

    /**
     * Labels are matched case-insensitively against button names in addSideboardButton. Only the
     * first three labels choose their own images; INFO, CLOSE_SIDEBOARD and any unknown name get
     * the description images.
     */
    public enum SideboardAction {
        CHANGE_OBJECT("Change_Object"),
        DARKMODE("Darkmode"),
        RESET_OBJECT_POSITION("Reset_Object_Position"),
        INFO("Info"),
        CLOSE_SIDEBOARD("Close_seideboard");

        private final String label;
        SideboardAction(String label) {
            this.label = label;
        }
        public String getLabel() { return this.label; }
    }
    private u0.h_2 closeButton;
    private u0.h_2 moveButton;
    private u0.h_2.a_2 ballStyle;

    private u0.t_2 infoLabel;

    private int screenMode ;
        private LearningGame game;
        private u0.b_2 sideGroup;
        private ScreenListener listener;
        private Z.c_2 font17;
        private Z.c_2 font20;
        private Z.c_2 font14;
        private Z.c_2 font18;
        private DeferredActor topRow;
        private DeferredActor middleRow;
        private DeferredActor bottomRow;
        private final DeferredActor sideboardTable;
        private u0.g_2 refreshImage;
        private s0.e_2 ballArea;
        private int ballsPerRow;
        private int rowCount;
        private int totalBall;
        private boolean premiumBalls =false;
        private int sideboardWidth =300;
        private Array<String> buttonNames = new Array<String>();
        private int sideboardHeight =300;
        private final X.d_2 clickSound;
        public boolean darkMode =false;
         public Array<u0.h_2>buttonList = new Array<u0.h_2>();
         public Array<u0.t_2> infoButtonList = new Array<u0.t_2>();
         public int counter =0;
        HashMap<String, Array<String>> groupMap = new HashMap<>();
        public int selectedButton = 0;
        public String[] sideboardColors = {"sideboardRed", "sideboardOrange", "sideboardGreen", "sideboardCyan", "sideboardBlue","sideboardPurple", "sideboardPink" };
        public String[] sideboardCheckedColors = {"sideboardRedChecked", "sideboardOrangeChecked", "sideboardGreenChecked", "sideboardCyanChecked", "sideboardBlueChecked","sideboardPurpleChecked", "sideboardPinkChecked" };
      /**
       * Vertical margins kept while a ball is dragged; paddingTop also offsets every row in
       * arrangeBalls.
       */
      int paddingBottom =40 ;
    int paddingTop = 30;
    private Array<u0.h_2> ballList = new Array<>();
/**
 * Distance a dragged ball may pass beyond the left and right edges of the ball area.
 */
private int sideInset =20;
    /**
     * Ball counts read by createBalls: 50 when premium, 10 otherwise.
     */
    private int ballsPremium =50;
    private int ballsStandard =10;
    private boolean ballVisible =true;

    public MathSideboard(LearningGame game, int width,  ScreenListener listener) {
        this.game = game;
        this.sideboardWidth=width;
        this.listener=listener;

        //  Main sideboard table
        sideboardTable = new DeferredActor();
        v0(game.getScreenWidth(), game.getScreenHeight());
        sideboardTable.v0(width,game.getScreenHeight());
        clickSound = game.analyticsTracker.assetManager.I(Assets.CLICK_SOUND, X.d_2.class);

        buildLayout();

    }
    /**
     * Tablets get the plain image names and other devices get the Big variants. The button is
     * stored in buttonList under its name, and a click passes findButton(buttonName) to the
     * listener. This must run after buildLayout, which creates the rows. Adding the same name
     * twice creates two buttons, and findButton returns the first.
     */
    public void addSideboardButton(String buttonName, boolean toTop) {
        u0.h_2.a_2 buttonStyle = new u0.h_2.a_2();
        if (buttonName.equalsIgnoreCase(SideboardAction.CHANGE_OBJECT.getLabel())) { // Change Object
            buttonStyle.t= game.getSkin().H(game.isTablet() ? "ballSideboardChecked" : "ballSideboardCheckedBig");
            buttonStyle.p = game.getSkin().H(game.isTablet() ? "ballSideboardUp" : "ballSideboardUpBig");
        }  else if (buttonName.equalsIgnoreCase(SideboardAction.DARKMODE.getLabel())) { // Dark mode
            buttonStyle.p = game.getSkin().H(game.isTablet() ? "darkModeSidebarButton" : "darkModeSidebarButtonBig");
            buttonStyle.t = game.getSkin().H(game.isTablet() ? "darkModeSidebarButtonChecked" : "darkModeSidebarButtonBigChecked");

        } else if (buttonName.equalsIgnoreCase(SideboardAction.RESET_OBJECT_POSITION.getLabel())) { // Reset Object Position
            buttonStyle.p = game.getSkin().H(game.isTablet() ? "resetObjectSideboardUp" : "resetObjectSideboardUpBig");
            buttonStyle.q = game.getSkin().H(game.isTablet() ? "resetObjectSideboardChecked" : "resetObjectSideboardCheckedBig");
        } else {
            buttonStyle.p = game.getSkin().H(game.isTablet() ? "descriptionSideboardButton" : "descriptionSideboardButtonBig");
            buttonStyle.t = game.getSkin().H(game.isTablet() ? "descriptionSideboardButtonChecked" : "descriptionSideboardButtonBigChecked");

        }


        s0.b_2 button = new u0.h_2(buttonStyle);

        buttonList.add((u0.h_2) button);
        button.k0(buttonName); // Set name for identification
        button.m0(1);

        // Add click listener
        button.m(new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int b) {
                super.k(event, x, y, pointer, b);
                listener.onSideboardButtonClicked(findButton(buttonName));
            }
        });

        // Add the button to the correct row
        DeferredActor targetRow = toTop ? topRow : bottomRow;

        targetRow.i1(button).v(10).A();
    }

    /**
     * Flips ballVisible and passes its inverse to X1 on every ball, so after the first call
     * ballVisible is false and each ball receives true.
     */
    public void toggleBallVisibility(){
        if(ballVisible){
            ballVisible=false;
        }else{
            ballVisible=true;
        }
        System.out.println("ballObject: "+ballVisible);
        for (int i = 0; i <ballList.size; i++) {
            ballList.get(i).X1(!ballVisible);
        }
    }
    /**
     * Rebuilds every ball. It chooses the count from premium status, derives the grid from the
     * width left beside the toolbar, empties ballArea and ballList, adds fresh balls with drag
     * listeners, then lays them out with arrangeBalls. A second call replaces the old balls rather
     * than adding to them.
     */
    public void createBalls() {
        if(game.getAdServiceProvider().isPremium(game.getPlatformCode())) {
            paddingBottom = 40;
        }
            totalBall = (game.getAdServiceProvider().isPremium(game.getPlatformCode()) ? ballsPremium : ballsStandard);
        // Balls per row from the width left beside the toolbar, then the rows needed
        ballsPerRow = Math.max(1, (int) ((sideboardTable.K() - 50-toolbarTable.K()) / new u0.h_2(ballStyle).K()));
        // Ceiling division: 10 balls at 4 per row give 2 full rows, plus 1 for the remainder, so 3
        // rows.
        rowCount = totalBall / ballsPerRow;
        if(totalBall%ballsPerRow>0){
            rowCount+=1;
        }
        System.out.println("createBalls totalBall: "+ totalBall);
        ballArea.o();
        // Create the balls
        ballList.clear();
        for (int i = 0; i <totalBall; i++) {
            ballList.add(new u0.h_2(ballStyle));
            ballArea.H0(ballList.peek());
            ballList.peek().b1(true);
            ballList.peek().m0(1);
       // Effectively final copy of the loop index for the listener to capture, so each listener
       // keeps acting on its own ball.
       int index =i;

            ballList.get(i).m(new v0.d_2() {
                @Override
                public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                    ballList.get(index).G0();
                    return super.i(event, x, y, pointer, button);
                }

                @Override
                public void j(s0.f_2 event, float x, float y, int pointer) {
                    super.j(event, x, y, pointer);

                    // Update ball position based on drag movement
                    ballList.get(index).q0(ballList.get(index).L() + x - ballList.get(index).K() / 2, ballList.get(index).N() + y - ballList.get(index).A() / 2);

                    // Constrain ball to ballArea boundaries
                    if (ballList.get(index).L() < ballArea.L() - sideInset) {
                        ballList.get(index).A0(ballArea.L() - sideInset); // Left
                    }

                    if (ballList.get(index).L() + ballList.get(index).K() > ballArea.L() + ballArea.K() - sideInset) {
                        ballList.get(index).A0(ballArea.L() + ballArea.K() - sideInset - ballList.get(index).K()); // Right
                    }

                    if (ballList.get(index).N() < ballArea.N() + paddingTop) {
                        ballList.get(index).B0(ballArea.N() + paddingTop);
                    }

                    if (ballList.get(index).N() + ballList.get(index).A() > ballArea.N() + ballArea.A() - paddingBottom) {
                        ballList.get(index).B0(ballArea.N() + ballArea.A() - ballList.get(index).A()-paddingBottom);
                    }
                }
            });



        }
        arrangeBalls();
    }
    /**
     * Creates the children in a fixed order: toolbar and ball area, fonts, background, then the
     * move, refresh and close controls and the info label. Toolbar and background go into
     * sideboardTable, the balls are created, table and ball area join the group, and the toolbar
     * is filled with its top, middle and bottom rows. addSideboardButton and clearButtons use
     * those rows, so they must be called after this method.
     */
    public void buildLayout() {
        toolbarTable = new DeferredActor();
        toolbarTable.M1(game.getSkin().H("toolbarMathTable"));
        toolbarTable.z0(56);
        toolbarTable.N1();

        ballArea = new s0.e_2();
        // K() here reflects the screen-width v0 call in the constructor, so the ball area is 180
        // narrower than the group.
        ballArea.v0(K()-180,game.getScreenHeight());

        screenMode =  game.getRemoteValue();
        font17 = LearningGame.contentManager.generateFont(17, AudioBookManager.fontTondu);
        font20 = LearningGame.contentManager.generateFont(20, AudioBookManager.fontTondu);
        font14 = LearningGame.contentManager.generateFont(14, AudioBookManager.fontRoboto);
        font18 = LearningGame.contentManager.generateFont(18, AudioBookManager.fontRoboto);
        background = new u0.g_2(game.getSkin().K("boxWhite"));
        background.h0(Y.b_2.n("202020"));
        screenMode =  game.getRemoteValue();

        u0.h_2.a_2 moveStyle = new u0.h_2.a_2();
        moveStyle.p = game.getSkin().H(game.isTablet() ? "moveMathTable" : "moveMathTableBig");
        moveStyle.q = game.getSkin().H(!game.isTablet() ? "moveMathTableBigDown" : "moveMathTable");
        moveButton = new u0.h_2(moveStyle);
        moveButton.m0(1);

        moveButton.m( new v0.d_2() {

            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                // Pressed colour is 404040 in dark mode and 085c21 otherwise. After release it
                // becomes 303030 or 119639, the same resting colours setDarkMode uses.
                background.h0(Y.b_2.n( darkMode ? "404040":"085c21"));
                System.out.println("touchDown");
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void j(s0.f_2 event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);


                // Moves the whole group by the drag's x and keeps its current N(). Values below
                // 170 are clamped to 170 before the listener is notified.
                MathSideboard.this.q0(MathSideboard.this.L() + x, MathSideboard.this.N());
                if (MathSideboard.this.L() < 170){
                    MathSideboard.this.A0(170);
                }


                listener.onSideboardDragged(moveButton);
            }
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                background.h0(Y.b_2.n(darkMode ? "303030" : "119639" ));



            }
        });
 refreshImage = new u0.g_2(game.getSkin().K("refreshMathTable"));
 refreshImage.m0(1);
        refreshImage.m( new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (clickSound != null) clickSound.play();


                // After steps 1 and 2 complete, step 3 calls arrangeBalls, so tapping refresh
                // sends every ball back to its grid cell.
                refreshImage.k(t0.a_2.H(
                        t0.a_2.B(0.9f,0.9f),  // step 1
                        t0.a_2.D(1.0f, 1.0f, 0.3f, n0.g_2.R),  // step 2
                        t0.a_2.A(() -> {           // step 3
                           arrangeBalls();
                        })
                ));
            }
        });

        u0.h_2.a_2 closeStyle = new u0.h_2.a_2();
        closeStyle.p = game.getSkin().H(game.isTablet() ? "closeMathTable" : "closeMathTableBig");
      closeStyle.q = game.getSkin().H(game.isTablet() ? "closeMathTableChecked" : "closeMathTableBigChecked");
        closeButton = new u0.h_2(closeStyle);
        closeButton.m0(1);
        closeButton.m( new v0.d_2() {
            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (clickSound != null) clickSound.play();
                listener.onSideboardClosed(closeButton);

                // Notifies the listener first, then queues an n action with sideboardWidth + 20
                // and 0.6f, followed by a callback that does nothing; the group is not removed
                // here.
                MathSideboard.this.k(t0.a_2.G(t0.a_2.n(sideboardWidth+20, 0, 0.6f, n0.g_2.w),t0.a_2.A(new Runnable() {

                    @Override
                    public void run() {

                    }
                })));


            }
        });
        u0.t_2.a_2 infoStyle = new u0.t_2.a_2();
        infoStyle.p = LearningGame.contentManager.generateFont(game.isTablet()? 14:18, AudioBookManager.fontRoboto);
        infoStyle.a = game.getSkin().H("tooltips");
        infoStyle.q = Y.b_2.i;

        // In screen mode 0 the subscription group is passed to translate; any other mode passes 0.
        infoLabel = new u0.t_2(game.getAudioHelper().translate("mathSideboardInfo", screenMode==0?game.getSubscriptionGroup():0), infoStyle);
        infoLabel.q0(sideboardTable.L(), sideboardTable.A() + 10);
        infoLabel.h0(Y.b_2.n("fdf064"));
        infoLabel.x0(s0.i_2.disabled);

// Add all elements to the root table
        u0.h_2.a_2 toolbarStyle = new u0.h_2.a_2();
        toolbarStyle.p = game.getSkin().H("orangeMathTableToolbar");
        toolbarStyle.s = game.getSkin().H("ballMathTableToolbar");

        sideGroup =new u0.b_2<>();

        // Toolbar column is 60 wide on tablets and 70 otherwise, at full screen height; the
        // background cell beside it takes the screen width.
        sideboardTable.i1(toolbarTable).I(game.isTablet()?60:70).n(game.getScreenHeight()).l().p();
        sideboardTable.i1(background).I(game.getScreenWidth()).n(game.getScreenHeight());

        sideboardTable.m1(game.getSkin().H("boxWhite"));
        sideboardTable.h0(Y.b_2.n("a4b6f1"));

        ballStyle = new u0.h_2.a_2();
        ballStyle.p = game.getSkin().H("ballMathTable");
        ballStyle.s = game.getSkin().H("orangeMathTable");


        ballArea.q0(background.L()+10,background.N());

        premiumBalls = game.getAdServiceProvider().isPremium(game.getPlatformCode());

        createBalls();
        H0(sideboardTable);
        H0(ballArea);
        topRow = new DeferredActor();

        // Top and bottom rows each get half of the height left over after the move button, so the
        // move button's row sits between them.
        topRow.j0((A()-moveButton.A())/2);
        topRow.N1();

        middleRow = new DeferredActor();


        middleRow.j0(moveButton.A());
        middleRow.i1(moveButton).d();

        bottomRow = new DeferredActor();
        bottomRow.n1();
        bottomRow.j0((A()-moveButton.A())/2);
        bottomRow.H1(game.isTablet()?30:20);

// Add rows to toolbarTable
        toolbarTable.i1(topRow).H().n(topRow.A()).z().w(game.isTablet() ? 4 : -2).x(game.isTablet() ?   6 : 0).A();  // Top elements
        toolbarTable.i1(middleRow).n(middleRow.A()).d().z().w(game.isTablet() ? 4 : -2).x(game.isTablet() ?   6 : 0).A(); // Center moveButton
        toolbarTable.i1(bottomRow).n(bottomRow.A()).c().z().w(game.isTablet() ? 4 : -2).x(game.isTablet() ?   6 : 0).A(); // Bottom elements

    }

    /**
     * Case-insensitive match on the name, where the first match wins. If nothing matches, it
     * returns the first button in the list.
     */
    public u0.h_2 findButton(String name){
        for (int i =0; i< buttonList.size; i++){
            if (buttonList.get(i).B().equalsIgnoreCase(name)) {
                return buttonList.get(i);
            }

        }
        return buttonList.get(0);
    }
    /**
     * Order matters: clearButtons leaves only the close button, arrangeBalls returns the balls to
     * the grid, and setDarkMode(false) restores the light colours.
     */
    public void resetSideboard() {
        clearButtons();
        arrangeBalls();
        setDarkMode(false);
    }

    /**
     * Places the balls in row-major order: ball n goes to row n / ballsPerRow and column n %
     * ballsPerRow, at column × K() and row × A() + paddingTop. With 10 balls at 4 per row, ball 9
     * lands in row 2, column 1. The bound check skips the empty cells of the last row. It relies
     * on rowCount and ballsPerRow set by createBalls.
     */
    public void arrangeBalls() {
        for (int j = 0; j < rowCount; j++) {
            for (int i = 0; i < ballsPerRow; i++) {

                if (((j * ballsPerRow) + i)<totalBall) {
                    ballList.get((ballsPerRow*j)+i).p();
                    ballList.get((ballsPerRow*j)+i).k(
                            t0.a_2.F(
                                    t0.a_2.q(
                                            0 + (i)
                                                    * (ballList.get((ballsPerRow*j)+i).K()),
                                            0+(j)*(ballList.get((ballsPerRow*j)+i).A())+paddingTop,
                                            0.4f,
                                            n0.g_2.R)

                            ));
                }
            }



        }


    }

    /**
     * Empties both rows and buttonList, then puts only the close button back in the top row. The
     * move button survives because it lives in middleRow, and added buttons stay gone until
     * addSideboardButton runs again.
     */
    public void clearButtons() {
        // Remove all buttons from the correct rows

        // Remove buttons from each row
        topRow.M0();
        bottomRow.M0();
        buttonList.clear();

        topRow.i1(closeButton).v(10).A();
    }


    /**
     * Swaps the toolbar image and the table and background colours between the dark and light
     * sets. The darkMode field also chooses the move button's press and release colours.
     */
    public void setDarkMode(boolean darkMode){
        this.darkMode = darkMode;
        System.out.println("setDarkmod575e: "+darkMode);
        if(darkMode) {
            toolbarTable.M1(game.getSkin().H("toolbarMathTableDarkMode"));


            sideboardTable.m1(game.getSkin().O("boxWhite"));
            sideboardTable.h0(Y.b_2.n("272a35"));
            background.h0(Y.b_2.n("303030"));
        }else{

            toolbarTable.M1(game.getSkin().H("toolbarMathTable"));

            sideboardTable.m1(game.getSkin().O("boxWhite"));
            sideboardTable.h0(Y.b_2.n("a4b6f1"));
            background.h0(Y.b_2.n("119639"));
        }


    }

}
