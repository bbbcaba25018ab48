/*
 * Drives the reading section's paid lessons through GameRun. Most tests start at home, unlock the
 * purchase check, open the reading menu, tap a lesson button and wait until that screen is
 * current. They then tap actors looked up by field name and check labels and the recorded sound or
 * music paths. The shared run field is set by openLesson or by the test itself, and toReadingMenu
 * and back both need it set first. The store test skips the purchase check and expects the store
 * in the lesson's place.
 */
package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alphabet.AlphabetLearningScreen;
import app.alphabet.AnatomyScreen;
import app.alphabet.MainMenuScreen;
import app.alphabet.SyllableScreen;
import app.alphabet.SyllableScreen2;
import app.alphabet.WordPictureScreen;
import app.doa.DoaScreen;
import app.doa.LessonScreen;
import app.doa.SurahLearningScreen;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import app.store.StoreScreen;
import com.badlogic.gdx.audio.SilentMusic;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reading section's premium lessons. On a fresh install, unpaid, the reading
 * menu shows the store in their place; behind the purchase check (GameRun.premium) each one opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingLessonJobsTest {
    /**
     * The session for the running test; it stays null until openLesson or the test body assigns
     * it, and every helper that uses it dereferences it.
     */
    private GameRun run;

    /**
     * Precondition: run must be on the home menu, because current() is cast to the loading
     * MenuScreen and any other screen throws ClassCastException; the 100 frames let the reading
     * menu settle before its buttons are tapped.
     */
    private MainMenuScreen toReadingMenu() {
        run.tap(GameRun.field((MenuScreen) run.current(), "readingButton"));
        MainMenuScreen menu = run.until(MainMenuScreen.class, 10);
        run.frames(100);
        return menu;
    }

    /** Home, behind the purchase check, then the reading menu's button, until the lesson is settled. */
    private <T extends BaseScreen> T openLesson(String button, Class<T> screen) {
        run = GameRun.toHomeMenu();
        // The purchase check runs before the reading menu opens, so the lesson button tapped below
        // opens its screen instead of the store.
        run.premium();
        toReadingMenu();
        run.tapMenuButton(button);
        T lesson = run.until(screen, 20);
        run.frames(200);
        // Clearing after the 200 settling frames drops the lesson's intro audio, so lastSound and
        // played see only what the test's own taps cause; music is cleared as well because the
        // prayer tests read SilentMusic.
        SilentSound.PLAYED.clear();
        SilentMusic.PLAYED.clear();
        return lesson;
    }

    /** Taps the lesson's back button and waits for the reading menu. */
    private void back(String button) {
        run.tap(GameRun.<Actor>field(run.current(), button));
        run.until(MainMenuScreen.class, 20);
    }

    /**
     * With nothing recorded it returns an empty string instead of indexing at -1, so a caller's
     * endsWith check fails as an assertion that prints the played list.
     */
    private static String lastSound() {
        return SilentSound.PLAYED.isEmpty() ? "" : SilentSound.PLAYED.get(SilentSound.PLAYED.size() - 1);
    }

    /** The played sounds of that folder, named from past the folder, oldest first. */
    private static List<String> played(List<String> sounds, String folder) {
        // Keeps matching entries in recorded order, each cut just past the folder's first
        // occurrence; for example a path ending in "extrastuff/stro.ogg" with folder "extrastuff/"
        // becomes "stro.ogg".
        List<String> names = new ArrayList<>();
        for (String sound : sounds) {
            if (sound.contains(folder)) {
                names.add(sound.substring(sound.indexOf(folder) + folder.length()));
            }
        }
        return names;
    }

    /**
     * The named field must hold a Label, or the cast inside GameRun.field fails.
     */
    private String text(String label) {
        return GameRun.<Label>field(run.current(), label).getText().toString();
    }

    /**
     * The owner may be the screen or an object held by it, such as the prayer screen's sideboard;
     * index is zero-based into a libGDX Array.
     */
    private static Actor item(Object owner, String array, int index) {
        return GameRun.<Array<Actor>>field(owner, array).get(index);
    }

    /**
     * No purchase check here: the anatomy button shows the store, read from the menu's
     * messageQueue field, and the reading menu must still be the current screen.
     */
    @Test
    public void lockedBodyPartsLessonShowsTheStore() {
        run = GameRun.toHomeMenu();
        MainMenuScreen menu = toReadingMenu();
        run.frames(100);
        run.tapMenuButton("anatomyButton");
        run.frames(100);
        assertTrue(GameRun.<StoreScreen>field(menu, "messageQueue").isShown());
        assertTrue(run.current() instanceof MainMenuScreen);
    }

    /**
     * Going back from the first word lands on "Ubi"; the syllable table's child at index 1 is its
     * second syllable, which plays sukukata/bi.ogg.
     */
    @Test
    public void openSyllablesWrapToTheLastWordAndSayItsSyllable() {
        AlphabetLearningScreen screen = openLesson("classBButton", AlphabetLearningScreen.class);
        run.tap(GameRun.<Actor>field(screen, "previousButton"));
        assertEquals("Ubi", text("wordLabel"));
        run.tap(GameRun.<Table>field(screen, "syllableTable").getChildren().get(1));
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("sukukata/bi.ogg"));
        back("backButton");
    }

    @Test
    public void closedSyllablesShowTheTappedLettersWordsAndSayTheirSyllable() {
        // Letter 1 reads "mem"; tapping it and waiting 400 frames fills the syllable slots, slot 5
        // reads "ba" and plays sukukata/ba.ogg. This lesson returns through homeButton.
        SyllableScreen screen = openLesson("classCButton", SyllableScreen.class);
        Actor[] letters = GameRun.field(screen, "letterButtons");
        assertEquals("mem", ((TextButton) letters[1]).getText().toString());
        run.tap(letters[1]);
        run.frames(400);
        TextButton[] slots = GameRun.field(screen, "syllableButtons");
        assertEquals("ba", slots[5].getText().toString());
        run.tap(slots[5]);
        run.frames(60);
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("sukukata/ba.ogg"));
        back("homeButton");
    }

    @Test
    public void sentenceReadingReadsFromTheTappedWordOfAPremiumLevel() {
        // Level 5 is opened from the level buttons. Tapping a word marks its first syllable with
        // libGDX colour markup, "su" in orange and then black again for "ka", and play then ends
        // on sukukata/su.ogg.
        SyllableScreen2 screen = openLesson("memberClassButton", SyllableScreen2.class);
        run.frames(100);
        run.tap(item(screen, "levelButtons", 5));
        run.frames(300);
        TextButton word = GameRun.<TextButton[]>field(screen, "syllableButtons")[1];
        run.tap(word);
        assertEquals("[#f17c00]su[#000000]ka", word.getLabel().getText().toString());
        run.tap(GameRun.<Actor>field(screen, "playButton"));
        run.frames(250);
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("sukukata/su.ogg"));
        back("backButton");
    }

    @Test
    public void fruitNamesStepBackToTheLastPremiumFruitAndSpellIt() {
        // played compares order too: the three syllables must sound first, then the whole word.
        WordPictureScreen screen = openLesson("fruitNameButton", WordPictureScreen.class);
        run.tap(GameRun.<Actor>field(screen, "prevButton"));
        run.frames(60);
        run.tap(GameRun.<Actor>field(screen, "playButton"));
        run.frames(450);
        assertEquals(Arrays.asList("stro.ogg", "be.ogg", "ri.ogg", "stroberi.ogg"), played(SilentSound.PLAYED, "extrastuff/"));
        back("backButton");
    }

    @Test
    public void bodyPartsOpenTheOrgansAndNameTheTappedHeart() {
        // getBounds gives the heart's rectangle, and tapAt is given its centre with bodyImage as
        // the actor; for x 10 and width 20 the tap x is 10 + 20 / 2 = 20. The tap must play
        // heart.ogg then heartbeat.ogg and set the title.
        AnatomyScreen screen = openLesson("anatomyButton", AnatomyScreen.class);
        run.tap(GameRun.<Actor>field(screen, "organsButton"));
        run.frames(100);
        Rectangle heart = screen.getBounds("heart");
        run.tapAt(GameRun.<Actor>field(screen, "bodyImage"), new Vector2(heart.x + heart.width / 2, heart.y + heart.height / 2));
        assertEquals(Arrays.asList("heart.ogg", "heartbeat.ogg"), played(SilentSound.PLAYED, "anatomy/"));
        assertEquals("Jantung", GameRun.<TextButton>field(screen, "titleLabel").getText().toString());
        back("backButton");
    }

    @Test
    public void shortPrayersReadTheChosenPrayerFromTheTappedVerse() {
        // Sideboard item 1 picks the prayer titled "Doa Tidur"; choosing verse button 1 makes play
        // read only doa_tidur/02.ogg, recorded through SilentMusic rather than SilentSound.
        DoaScreen screen = openLesson("doaPendekButton", DoaScreen.class);
        run.tap(item(GameRun.field(screen, "sideboard"), "sideboardItems", 1));
        run.frames(200);
        assertEquals("Doa Tidur", text("titleLabel"));
        run.tap(item(screen, "doaButtons", 1));
        run.tap(GameRun.<Actor>field(screen, "playButton"));
        run.frames(200);
        assertEquals(Arrays.asList("doa_tidur/02.ogg"), played(SilentMusic.PLAYED, "doadoa/"));
        back("backButton");
    }

    /** Leaving the app on an idle prayer starts nothing, and play still reads it afterwards. */
    @Test
    public void shortPrayersStayIdleWhenTheAppIsLeftAndPlayAfterwards() {
        // After pause and resume, 200 idle frames must record no prayer music; one tap on play
        // afterwards must record at least one entry.
        DoaScreen screen = openLesson("doaPendekButton", DoaScreen.class);
        run.controller.pause().resume();
        run.frames(200);
        assertEquals(Arrays.asList(), played(SilentMusic.PLAYED, "doadoa/"));
        run.tap(GameRun.<Actor>field(screen, "playButton"));
        run.frames(200);
        assertTrue(SilentMusic.PLAYED.toString(), !played(SilentMusic.PLAYED, "doadoa/").isEmpty());
        back("backButton");
    }

    @Test
    public void shortSurahsOpenOnTheFirstSurahAndReadItsVersesInOrder() {
        // The screen opens on "Surat Dua", and one play reads verses 01 and 02 in that order
        // through SilentSound.
        SurahLearningScreen screen = openLesson("suratPendekButton", SurahLearningScreen.class);
        assertEquals("Surat Dua", text("titleLabel"));
        run.tap(GameRun.<Actor>field(screen, "playButton"));
        run.frames(400);
        assertEquals(Arrays.asList("surat_dua/01.ogg", "surat_dua/02.ogg"), played(SilentSound.PLAYED, "suratpendek/"));
        back("backButton");
    }

    /** Play after the app was left on an idle surah still reads its verses. */
    @Test
    public void shortSurahsReadTheirVersesAfterTheAppWasLeft() {
        // The same two verses in the same order are expected after a pause and resume with 60
        // frames between.
        SurahLearningScreen screen = openLesson("suratPendekButton", SurahLearningScreen.class);
        run.controller.pause().resume();
        run.frames(60);
        run.tap(GameRun.<Actor>field(screen, "playButton"));
        run.frames(400);
        assertEquals(Arrays.asList("surat_dua/01.ogg", "surat_dua/02.ogg"), played(SilentSound.PLAYED, "suratpendek/"));
        back("backButton");
    }

    /** A touch on the cursor while the intro hint moves it leaves the parts tappable. */
    @Test
    public void bodyPartsStayTappableAfterATouchOnTheMovingCursor() {
        // Opened by hand rather than through openLesson so the intro hint's cursor is still
        // moving: only 110 frames pass before the cursor is touched, against openLesson's 200.
        run = GameRun.toHomeMenu();
        run.premium();
        toReadingMenu();
        run.tapMenuButton("anatomyButton");
        AnatomyScreen screen = run.until(AnatomyScreen.class, 20);
        run.frames(110);
        run.tap(GameRun.<Actor>field(screen, "cursor"));
        run.frames(200);
        run.tap(GameRun.<Actor>field(screen, "organsButton"));
        run.frames(100);
        // currentPart is compared as an object with the string "organs".
        assertEquals("organs", GameRun.field(screen, "currentPart"));
        back("backButton");
    }

    @Test
    public void basicIslamStepsToTheNextWordAndSaysIt() throws InterruptedException {
        // until takes a condition here and waits for the page label to read "1/2" before the side
        // panel's close button is tapped; next then shows "2/2", and tapping the title plays that
        // word, rukun_islam/02.dua.ogg.
        LessonScreen screen = openLesson("religionButton", LessonScreen.class);
        final TextButton page = GameRun.field(screen, "pageLabel");
        run.until(() -> page.getText().toString().equals("1/2"), 10);
        run.tap(GameRun.<Actor>field(GameRun.field(screen, "sideboard"), "closeButton"));
        run.frames(60);
        run.tap(GameRun.<Actor>field(screen, "nextButton"));
        run.frames(60);
        assertEquals("2/2", page.getText().toString());
        run.tap(GameRun.<Actor>field(screen, "titleLabel"));
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("rukun_islam/02.dua.ogg"));
        back("backButton");
    }
}
