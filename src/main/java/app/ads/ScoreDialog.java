/*
 * Shows a dialog of answer statistics for one score type and lets the player delete that record.
 * The constructor builds every widget once and ends by calling rebuildTable, which reads the
 * stored record through loadStats and fills statTable with pairs of name and value labels.
 * showScores refreshes the counts, lays out boardPanel again and starts the entrance. The delete
 * button runs playDeleteAnimation, whose delayed callback runs applyDelete, loadStats and
 * updateCellValues in that order. dismissWithEvent ends by sending the dialog-closed and
 * input-enabled action codes, and disposeAll frees the generated fonts held in disposables.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.badlogic.gdx.utils.Array;

import app.audiobook.AudioBookManager;
import app.audiobook.SettingsStore;
import app.host.LearningGame;
import app.widgets.DecorationGroup;
import app.widgets.ImageEntry;

import u0.m_2;
import u0.r_2;
import u0.s_2;
import u0.t_2;

public class ScoreDialog extends s0.e_2 {

    private boolean pendingFlag = false;
    boolean visible = true;
    public String languageCode = "0";
    private ScoreResetter resetter;
    private int typeAllCorrect = 0, typeAllIncorrect = 1, typeAllMissed = 2
            , typeLastCorrect = 3, typeLastIncorrect = 4, typeLastMissed = 5;
    /**
     * Storage reset that applyDelete performs. The constructor sets 0, 2 or 4 for score types 1, 2
     * and 3 and leaves -1 for any other type; with -1, applyDelete matches no branch but still
     * calls the resetter.
     */
    private int pendingDeleteType = -1;
    /**
     * After rebuildTable this holds twelve labels, two per statistic in statValues order, and each
     * rebuild makes a new Array.
     */
    private Array<u0.j_2> statCells;
    /**
     * rebuildTable indexes this with i % 3, so the same three names label both the totals and the
     * last-ten rows.
     */
    private String[] statNames = {"correct", "incorrect", "missed"};
    boolean animating = false;
    private int correctCount = 0, incorrectCount = 0, missedCount = 0
            , recentCorrectCount = 0, recentIncorrectCount = 0, recentMissedCount = 0;
    /**
     * Indices 0 to 2 hold the totals for correct, incorrect and missed, and 3 to 5 hold the same
     * counts over the last ten answers. loadStats writes it; rebuildTable and updateCellValues
     * read it.
     */
    private int[] statValues = new int[6];
    int shownScore = 0;
    private m_2 statScroll;
    private s_2 statTable;
    private t_2 deleteButton;
    private t_2 closeButton;
    private s_2 buttonTable;
    private u0.g_2 boxBackground;
    private s0.e_2 overlay;
    private r_2 contentPane;
    private s0.e_2 contentGroup;
    private u0.j_2 titleLabel;
    private Y.b_2 highlightColor;
    private final Y.b_2 panelColor;
    private DecorationGroup boardPanel;
    private List<ImageEntry> footprints;
    private LearningGame game;

    /**
     * Each generated font is added here so disposeAll can release it; the constructor adds four.
     */
    private final Array<Z.c_2> disposables;
    /**
     * 1 when the remote UI language equals "0" ignoring case, otherwise 0. It is passed to every
     * translate call.
     */
    private final int language;
    /**
     * Below 3 the record is read from remoteConfig, otherwise from the score tracker; it also
     * chooses pendingDeleteType.
     */
    private final int scoreType;

    private final u0.g_2 loadingRainbow;
    private final Z.c_2 titleLabelStyle;
    private final Z.c_2 headerLabelStyle;

    public ScoreDialog(LearningGame game, String title, int scoreType, ScoreResetter resetter) {

        this.game = game;
        this.highlightColor = Y.b_2.n("ffd68f");
        this.panelColor = Y.b_2.n("fff3df");

        if (game.remoteConfig.getUiLanguage().equalsIgnoreCase("0")) {
            language = 1;
        } else {
            language = 0;
        }

        System.out.println("activelanguheage: " + language);

        this.scoreType = scoreType;
        this.resetter = resetter;

        // Only score types 1, 2 and 3 get a delete code. The three checks are independent, but
        // their values exclude each other, so at most one applies.
        if (scoreType == 1) {
            pendingDeleteType = typeAllCorrect;
        }
        if (scoreType == 2) {
            pendingDeleteType = typeAllMissed;
        }
        if (scoreType == 3) {
            pendingDeleteType = typeLastIncorrect;
        }


        disposables = new Array<>();

        v0(game.getScreenWidth(), game.getScreenHeight());
        m0(1);

        loadingRainbow = new u0.g_2(game.getSkin().K("loadingRainbow"));
        loadingRainbow.m0(1);

        // Each font from generateFont goes into disposables right away so disposeAll can free it.
        titleLabelStyle = LearningGame.contentManager.generateFont(20, AudioBookManager.fontRoboto);
        disposables.add(titleLabelStyle);
        headerLabelStyle = LearningGame.contentManager.generateFont(18, AudioBookManager.fontRoboto);
        disposables.add(headerLabelStyle);


        statTable = new s_2();
        statTable.M1(game.getSkin().H("rounded14Padless"));
        statTable.h0(panelColor);
        m_2.d_2 bgStyle = new m_2.d_2();
        bgStyle.c = game.getSkin().H("blank");
        bgStyle.d = game.getSkin().H("blank");
        bgStyle.e = game.getSkin().H("default-rect");
        bgStyle.e = game.getSkin().H("blank");
        bgStyle.f = game.getSkin().H("default-rect");

        statScroll = new m_2(statTable, bgStyle);
        statScroll.D1(true);
        statScroll.B1(false);
        statScroll.K1(true);
        statScroll.C1(true);
        statScroll.E1(true, false);
        statScroll.L1(false);

        statScroll.u1().c = game.getSkin().H("knobGameTwo");

        contentPane = new r_2();
        contentPane.H0(statScroll);

        contentGroup = new s0.e_2();
        loadingRainbow.t0(0.0F);
        contentGroup.H0(loadingRainbow);

        Z.c_2 buttonFont = LearningGame.contentManager.generateFont(18, AudioBookManager.fontRoboto);
        disposables.add(buttonFont);
        t_2.a_2 deleteButtonStyle = new t_2.a_2();
        deleteButtonStyle.p = buttonFont;
        deleteButtonStyle.a = game.getSkin().H("cartoonButtonUp");
        deleteButtonStyle.b = game.getSkin().H("cartoonButtonDown");
        deleteButtonStyle.e = game.getSkin().H("cartoonButtonUp");

        deleteButton = new t_2(
                game.getAudioHelper().translate("Delete", language), deleteButtonStyle);
        deleteButton.m0(1);
        deleteButton.b1(true);
        deleteButton.b2().s(0.0F, 40.0F, 0.0F, 40.0F);
        deleteButton.h0(Y.b_2.n("ff5353"));
        deleteButton.a2().h0(Y.b_2.e);
        // Pressing passes the red through scaleColor with 0.85, and releasing restores it. A
        // release while S1() reports true returns early. Otherwise contentGroup is put into
        // contentPane and the delete sequence starts with delay 1.5.
        deleteButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                deleteButton.h0(LearningGame.contentManager.scaleColor(Y.b_2.n("ff5353"), 0.85F));
                return super.i(event, x, y, pointer, button);
            }


            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                deleteButton.h0(Y.b_2.n("ff5353"));
                if (deleteButton.S1()) {

                    System.out.println("return");

                    return;
                }
                // contentGroup takes contentPane's K() and g() values before it is added, and it
                // stays there until the callback in playDeleteAnimation calls contentGroup.a0().
                contentGroup.v0(contentPane.K(), contentPane.g());
                contentPane.H0(contentGroup);
                playDeleteAnimation(1.5F);


            }
        });

        t_2.a_2 closeButtonStyle = new t_2.a_2();
        closeButtonStyle.p = buttonFont;
        closeButtonStyle.a = game.getSkin().H("cartoonButtonUp");
        closeButtonStyle.b = game.getSkin().H("cartoonButtonDown");
        closeButtonStyle.e = game.getSkin().H("cartoonButtonUp");

        closeButton = new t_2(game.getAudioHelper().translate("close", language), closeButtonStyle);
        closeButton.m0(1);
        closeButton.b1(true);
        closeButton.b2().s(0.0F, 40.0F, 0.0F, 40.0F);
        closeButton.a2().h0(Y.b_2.i);
        closeButton.m(new v0.d_2() {
            @Override
            public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
                closeButton.h0(LearningGame.contentManager.scaleColor(Y.b_2.e, 0.9F));

                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(s0.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                closeButton.h0(Y.b_2.e);

                // actionNone is passed, but dismissWithEvent finishes the same way whatever code
                // it gets.
                dismissWithEvent(LearningGame.actionNone);


            }
        });
        // The box is made 40 larger than the dialog's K() and A(), then placed at half the screen
        // size minus half its own K() and A().
        boxBackground = new u0.g_2(game.getSkin().K("boxWhite"));
        boxBackground.v0(K() + 40.0F, A() + 40.0F);
        boxBackground.m0(1);
        boxBackground.q0(game.getScreenWidth() / 2 - boxBackground.K() / 2.0F, game.getScreenHeight() / 2 - boxBackground.A() / 2.0F);
        boxBackground.h0(Y.b_2.i);


        Z.c_2 font = LearningGame.contentManager.generateFont(20, AudioBookManager.fontRoboto);
        disposables.add(font);

        u0.j_2.a_2 scoreTitleTextStyle = new u0.j_2.a_2();
        scoreTitleTextStyle.a = font;
        titleLabel = new u0.j_2(title, scoreTitleTextStyle);
        titleLabel.h0(Y.b_2.i);


        buttonTable = new s_2();
        footprints = new ArrayList<>();
        // boardPanel holds this same list, so the setX and setY calls in showScores move the
        // footprints it was built with.
        footprints.add(new ImageEntry(game.getSkin().K("footprint"), 20.0F, 50.0F, 20.0F, 0.2F, Y.b_2.A));
        footprints.add(new ImageEntry(game.getSkin().K("footprint"), 150.0F, 50.0F, -20.0F, 0.2F, Y.b_2.A));
        boardPanel = new DecorationGroup(game.getSkin().H("dialogWhiteOrangeStripBG"), footprints);
        boardPanel.b1(true);
        game.getScreenScale();
        // This 500 by 260 layout lasts only until showScores calls M0 and N1 on boardPanel and
        // adds the rows again.
        boardPanel.v0(500.0F, 260.0F);
        boardPanel.i1(titleLabel).A();
        buttonTable.i1(deleteButton).x(10.0F).w(10.0F);
        buttonTable.i1(closeButton).x(10.0F).w(10.0F);
        boardPanel.i1(buttonTable);
        boardPanel.q0(K() / 2.0F - boardPanel.K() / 2.0F, A() / 2.0F - boardPanel.A() / 2.0F);


        overlay = new s0.e_2();
        overlay.H0(boardPanel);
        overlay.m0(1);
        overlay.v0(K(), A());
        H0(boxBackground);
        H0(overlay);


        t0(0.0F);

        // Building the table here means statCells exists before showScores or the delete callback
        // first calls updateCellValues.
        rebuildTable();

    }

    /**
     * Maps the delete code to one storage reset. Codes 0 and 2 call remoteConfig.resetScores with
     * 1 or 2, and codes 1 and 3 call remoteConfig.clearBonus. Codes 4 and 5 reset the score
     * tracker's slot SettingsStore.slotIndex. The resetter is told for every code, and the result
     * is always true.
     */
    private boolean applyDelete(int deleteCode) {

        System.out.println("executeDeleteCode: " + deleteCode);

        if (deleteCode == typeAllCorrect) {
            game.remoteConfig.resetScores(1);
        }
        if (deleteCode == typeAllIncorrect) {
            game.remoteConfig.clearBonus(1);
        }
        if (deleteCode == typeAllMissed) {
            game.remoteConfig.resetScores(2);
        }
        if (deleteCode == typeLastCorrect) {
            game.remoteConfig.clearBonus(2);
        }
        if (deleteCode == typeLastIncorrect) {
            game.getScoreTracker().resetScores(SettingsStore.slotIndex);
        }
        if (deleteCode == typeLastMissed) {
            game.getScoreTracker().resetBonus(SettingsStore.slotIndex);
        }

        resetter.resetScores();

        return true;
    }

    /**
     * Splits the record on '#' and counts the answer digits in its second field, so the string
     * must contain at least one '#' or reading tempArr[1] throws.
     */
    private void loadStats() {

        String temp = "";

        if (scoreType < 3) {
            temp = game.remoteConfig.exportBonusScores(scoreType);
        } else {
            temp = game.getScoreTracker().getBonusAndScores(scoreType);
        }

        String[] tempArr = temp.split("#");

        //get all stats
        System.out.println("temp: " + game.remoteConfig.exportBonusScores(scoreType));
        // A field of exactly "9" means no answers, so all six counts become zero and the delete
        // button gets X1(true). Any other field is counted and sets X1(false).
        if (tempArr[1].equalsIgnoreCase("9")) {
            correctCount = 0;
            incorrectCount = 0;
            missedCount = 0;
            recentCorrectCount = 0;
            recentIncorrectCount = 0;
            recentMissedCount = 0;
            deleteButton.X1(true);

        } else {
            // each character is one answer: 1 correct, 2 incorrect, 3 missed; 9 marks an empty record
            String localString = tempArr[1];
            // For "11232112132", stripping the other digits leaves five 1s, four 2s and two 3s, so
            // the totals are 5, 4 and 2. A character other than 1, 2, 3 or 9 would remain in all
            // three counts.
            correctCount = localString.replaceAll("2", "").replaceAll("3", "").replaceAll("9", "").length();
            incorrectCount = localString.replaceAll("1", "").replaceAll("3", "").replaceAll("9", "").length();
            missedCount = localString.replaceAll("1", "").replaceAll("2", "").replaceAll("9", "").length();

            // Below ten answers the last-ten counts are zero rather than counts of what exists, so
            // "1123" gives totals 2, 1 and 1 with recent counts 0, 0 and 0.
            if (tempArr[1].length() < 10) {
                recentCorrectCount = 0;
                recentIncorrectCount = 0;
                recentMissedCount = 0;
            } else {
                // The last ten characters of the example above are "1232112132", which gives
                // recent counts 4, 4 and 2.
                recentCorrectCount = tempArr[1].substring(tempArr[1].length() - 10, tempArr[1].length()).replaceAll("2", "").replaceAll("3", "").replaceAll("9", "").length();
                recentIncorrectCount = tempArr[1].substring(tempArr[1].length() - 10, tempArr[1].length()).replaceAll("1", "").replaceAll("3", "").replaceAll("9", "").length();
                recentMissedCount = tempArr[1].substring(tempArr[1].length() - 10, tempArr[1].length()).replaceAll("1", "").replaceAll("2", "").replaceAll("9", "").length();
            }

            deleteButton.X1(false);
        }

        // This order matches the rows rebuildTable creates: totals first, then the last ten.
        statValues[0] = correctCount;
        statValues[1] = incorrectCount;
        statValues[2] = missedCount;
        statValues[3] = recentCorrectCount;
        statValues[4] = recentIncorrectCount;
        statValues[5] = recentMissedCount;


    }

    /**
     * Sets t0(1.0F) on the rainbow image and places it at half the size of contentGroup.E() minus
     * half its own size. It then queues two actions on the image; the second runs its Runnable
     * only after a step built from delay.
     */
    private void playDeleteAnimation(float delay) {

        loadingRainbow.t0(1.0F);

        t0.j_2 rotateAction = t0.a_2.k(t0.a_2.v(12.0F));

        loadingRainbow.q0(contentGroup.E().K() / 2.0F - loadingRainbow.K() / 2.0F, contentGroup.E().A() / 2.0F - loadingRainbow.A() / 2.0F);
        loadingRainbow.k(rotateAction);

        loadingRainbow.k(t0.a_2.H(t0.a_2.f(delay), t0.a_2.D(0.0F, 0.0F, 0.15F, n0.g_2.F), t0.a_2.A(new Runnable() {
            @Override
            public void run() {

                // applyDelete must come before loadStats so the counts are read after the reset.
                // loadStats must come before updateCellValues so the labels receive the new
                // values.
                applyDelete(pendingDeleteType);
                loadStats();
                updateCellValues();
                loadingRainbow.p();
                contentGroup.a0();

            }
        })));

    }
    /**
     * Queues one sequence on the overlay and a separate one on boxBackground that starts with a
     * step built from 0.3F. Only the box's callback completes the close: it sets t0(0.0F) on the
     * dialog, clears animating, and sends actionDialogClosed before actionEnableInput.
     */
    public void dismissWithEvent(int actionCode) {
        overlay.m0(1);
        overlay.k(t0.a_2.H(t0.a_2.D(0.8F, 0.8F, 0.35F, n0.g_2.C), t0.a_2.D(0.0F, 0.0F, 0.0F, n0.g_2.w), t0.a_2.A(new Runnable() {
            @Override
            public void run() {

            }
        })));
        boxBackground.k(t0.a_2.H(t0.a_2.f(0.3F), t0.a_2.d(0.0F, 0.6F, n0.g_2.w), t0.a_2.A(new Runnable() {
            @Override
            public void run() {

                t0(0.0F);

                animating = false;

                game.sendActionCode(LearningGame.actionDialogClosed);

                game.sendActionCode(LearningGame.actionEnableInput);

            }
        })));
    }

    /**
     * Reloads the stats, calls o() on statTable and adds every row again. First comes an allScores
     * header spanning two columns. Then each of the six statistics gets a name label and a value
     * label, followed by L1(), with the tenLastScores header after the third. The headers are not
     * added to statCells, which keeps the name and value pairing intact.
     */
    public void rebuildTable() {

        loadStats();

        statTable.o();

        u0.j_2.a_2 titleBoxTextStyle = new u0.j_2.a_2();
        titleBoxTextStyle.a = titleLabelStyle;
        titleBoxTextStyle.b = Y.b_2.i;
        titleBoxTextStyle.c = game.getSkin().H("rounded14");

        // Both headers use titleBoxTextStyle and are tinted highlightColor.
        allScoresButton = new u0.j_2(game.getAudioHelper().translate("allScores", language), titleBoxTextStyle);

        allScoresButton.h0(highlightColor);


        u0.j_2.a_2 bodyTextStyle = new u0.j_2.a_2();
        headerLabelStyle.p(Y.b_2.i);
        bodyTextStyle.a = headerLabelStyle;

        tenLastScoresButton = new u0.j_2(game.getAudioHelper().translate("tenLastScores", language), titleBoxTextStyle);
        tenLastScoresButton.h0(highlightColor);


        statCells = new Array<>();
        headerLabelStyle.p(Y.b_2.i);

        statTable.i1(allScoresButton).f(2).v(15.0F).p().l().A();

        for (int i = 0; i < 6; i++) {

            statCells.add(new u0.j_2(game.getAudioHelper().translate(statNames[i % statNames.length], language), bodyTextStyle));
            statCells.peek().h0(Y.b_2.i);

            statTable.i1(statCells.peek()).w(20.0F).y(5.0F).v(5.0F).p().i();

            this.statCells.add(new u0.j_2(String.valueOf(statValues[i]), bodyTextStyle));
            System.out.println("" + statCells.size);
            statCells.peek().h0(Y.b_2.i);

            statTable.i1(this.statCells.peek()).I(40.0F).y(5.0F).v(5.0F);
            statTable.L1();

            // After the missed total (i == 2), the last-ten header goes in, so totals and recent
            // counts form two groups.
            if (i == 2) {
                statTable.h1().v(10.0F);

                statTable.h1().v(10.0F).A();
                statTable.i1(tenLastScoresButton).f(2).y(10.0F).v(15.0F).p().l().A();
            }

        }


    }

    /**
     * Disposes each generated font and clears the list, so a second call finds nothing to dispose.
     */
    public void disposeAll() {

        Iterator iterator = disposables.iterator();

        while (iterator.hasNext()) {
            Z.c_2 font = (Z.c_2) iterator.next();
            font.dispose();
        }

        disposables.clear();
    }

    /**
     * Writes statValues into the existing value labels without rebuilding the table. Cell 2k+1
     * receives statValues[k], so cell 5 shows the missed total and cell 11 shows the last-ten
     * missed count.
     */
    public void updateCellValues() {

        int valueCounter = 0;

        // value labels sit at odd indices, each after its name label
        for (int cellCounter = 0; cellCounter <= statCells.size; cellCounter++) {

            if (cellCounter % 2 == 1) {
                (statCells.get(cellCounter)).U0(statValues[valueCounter]);
                valueCounter++;
            }

        }

    }

    private u0.j_2 allScoresButton;
    private u0.j_2 tenLastScoresButton;

    /**
     * Sets visible and animating, keeps score in shownScore and sends actionDialogOpened. It then
     * rereads the record and refreshes the value labels before laying out boardPanel again, so
     * each opening shows the stored counts as they are now.
     */
    public void showScores(int score) {

        visible = true;
        animating = true;
        shownScore = score;

        game.sendActionCode(LearningGame.actionDialogOpened);

        loadStats();
        updateCellValues();
        boardPanel.M0();
        boardPanel.N1();

        // Tablets get a 600 by 400 panel and other devices 600 by 360. The panel is then placed at
        // half the dialog's K() and A() minus half its own.
        if (game.isTablet()) {
            boardPanel.v0(600.0F, 400.0F);
        } else {
            boardPanel.v0(600.0F, 360.0F);
        }

        boardPanel.q0(K() / 2.0F - boardPanel.K() / 2.0F, A() / 2.0F - boardPanel.A() / 2.0F);

        boardPanel.i1(titleLabel).y(20.0F).v(20.0F).A();
        // contentPane's width is the panel's K() less 120, so if K() returns the 600 set above,
        // the width is 480.
        boardPanel.i1(contentPane).I(boardPanel.K() - 120.0F).k().A();

        boardPanel.i1(buttonTable).y(10.0F).v(20.0F);

        deleteButton.f2(game.getAudioHelper().translate("deleteScores", language));

        boxBackground.m0(1);
        // The first footprint goes to x 60 and y equal to the panel's A() less 60. The second goes
        // to x equal to the panel's K() less 70 and y 30, so both follow the panel size chosen
        // above.
        footprints.get(0).setX(60.0F);
        footprints.get(0).setY(boardPanel.A() - 60.0F);
        footprints.get(1).setX(boardPanel.K() - 70.0F);
        footprints.get(1).setY(30.0F);

        overlay.M0();
        overlay.H0(boardPanel);
        overlay.m0(1);


        boardPanel.m0(1);
        overlay.v0(K(), A());
        overlay.t0(0.0F);
        // The dialog's t0 goes to 1 here, from the 0 set by the constructor and by
        // dismissWithEvent.
        t0(1.0F);
        overlay.k(t0.a_2.H(t0.a_2.f(0.3F), t0.a_2.B(0.8F, 0.8F), t0.a_2.D(1.0F, 1.0F, 0.4F, n0.g_2.F)));
        boxBackground.k(t0.a_2.G(t0.a_2.b(0.0F), t0.a_2.c(0.7F, 0.6F)));

    }

}
