package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alphabet.AlphabetScreen;
import app.alphabet.LearningColorsScreen;
import app.alphabet.MainMenuScreen;
import app.alphabet.SyllableScreen;
import app.alphabet.SyllableScreen2;
import app.alphabet.WordPictureScreen;
import app.loading.MenuScreen;
import app.screens.BaseScreen;
import app.spelling.SpellingTable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4-9 of the reading section: closed syllables, sentences, colours, English alphabet, fruit and animal names. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {
    private GameRun run;

    @After
    public void clearServerValues() {
        FirebaseRemoteConfig.setServerValues(Collections.<String, String>emptyMap());
    }

    /**
     * Opens a lesson from the reading menu, with the server's free-use allowance (lockThreshold app opens) not used
     * up and its delay before a free user's ad notice (delayBetweenInterstitial seconds) not yet passed.
     */
    private <T extends BaseScreen> T openLesson(String button, Class<T> screen) {
        Map<String, String> server = new HashMap<>();
        server.put("lockThreshold", "5");
        server.put("delayBetweenInterstitial", "120");
        FirebaseRemoteConfig.setServerValues(server);
        run = GameRun.toHomeMenu();
        run.tap(GameRun.field((MenuScreen) run.current(), "readingButton"));
        run.until(MainMenuScreen.class, 10);
        run.frames(100);
        tapMenuButton(button);
        T lesson = run.until(screen, 20);
        run.frames(200);
        SilentSound.PLAYED.clear();
        return lesson;
    }

    /** Drags the menu's scroll pane down with a finger until the button is in view, then taps it. */
    private void tapMenuButton(String name) {
        Actor button = GameRun.field(run.current(), name);
        ScrollPane pane = GameRun.field(run.current(), "scrollPane");
        Vector2 centre = button.localToAscendantCoordinates(pane, new Vector2(button.getWidth() / 2, button.getHeight() / 2));
        if (centre.y > pane.getHeight()) {
            InputProcessor input = Gdx.input.getInputProcessor();
            Vector2 from = pane.localToStageCoordinates(new Vector2(centre.x + 10, pane.getHeight() / 3));
            Vector2 point = pane.getStage().stageToScreenCoordinates(new Vector2(from));
            input.touchDown((int) point.x, (int) point.y, 0, 0);
            for (int step = 1; step <= 10; step++) {
                point = pane.getStage().stageToScreenCoordinates(
                        new Vector2(from.x, from.y + (pane.getHeight() - centre.y - 100) * step / 10));
                input.touchDragged((int) point.x, (int) point.y, 0);
                run.frames(1);
            }
            input.touchUp((int) point.x, (int) point.y, 0, 0);
            run.frames(2);
        }
        run.tap(button);
    }

    /** Taps the lesson's back button and waits for the reading menu. */
    private void back(String button) {
        run.tap(GameRun.<Actor>field(run.current(), button));
        assertTrue(run.until(MainMenuScreen.class, 20) instanceof MainMenuScreen);
    }

    private static String lastSound() {
        return SilentSound.PLAYED.isEmpty() ? "" : SilentSound.PLAYED.get(SilentSound.PLAYED.size() - 1);
    }

    @Test
    public void learnClosedSyllablesReadsTheWordAloud() {
        SyllableScreen screen = openLesson("classCButton", SyllableScreen.class);
        run.tap(GameRun.<Actor>field(screen, "pauseButton"));
        run.frames(300);
        TextButton[] syllables = GameRun.field(screen, "syllableButtons");
        String first = syllables[0].getText().toString().toLowerCase();
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("/" + first + ".ogg"));
        back("homeButton");
    }

    @Test
    public void readSentencesReadsTheFirstSyllable() {
        SyllableScreen2 screen = openLesson("memberClassButton", SyllableScreen2.class);
        run.frames(300);
        run.tap(GameRun.<Actor>field(screen, "playButton"));
        run.frames(200);
        assertTrue(SilentSound.PLAYED.toString(), lastSound().startsWith("sndogg/sukukata/"));
        back("backButton");
    }

    @Test
    public void learnColoursSaysTheTappedBalloonsColour() {
        LearningColorsScreen screen = openLesson("colorButton", LearningColorsScreen.class);
        run.frames(100);
        Actor balloon = GameRun.<Array<Actor>>field(screen, "balloons").get(2);
        run.tap(balloon);
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("colors/" + balloon.getName() + ".ogg"));
        back("backButton");
    }

    @Test
    public void learnEnglishAlphabetSaysTheFrontLetter() {
        AlphabetScreen screen = openLesson("alphabetButton", AlphabetScreen.class);
        run.tap(GameRun.<Array<Actor>>field(screen, "letterButtons").get(1));
        run.frames(60);
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("abcen/a.ogg"));
        back("backButton");
    }

    @Test
    public void learnFruitNamesSpellsTheTappedFruitFromTheFreeList() {
        WordPictureScreen screen = openLesson("fruitNameButton", WordPictureScreen.class);
        Array<SpellingTable> cards = GameRun.field(screen, "wordCards");
        assertEquals(7, cards.size);
        run.tap(GameRun.<Actor>field(cards.get(0), "image"));
        run.frames(900);
        assertTrue(SilentSound.PLAYED.toString(), SilentSound.PLAYED.contains("sndogg/extrastuff/po.ogg"));
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("extrastuff/alpokat.ogg"));
        back("backButton");
    }

    @Test
    public void learnAnimalNamesSaysTheTappedSyllableOfTheNextAnimal() {
        WordPictureScreen screen = openLesson("animalNameButton", WordPictureScreen.class);
        run.tap(GameRun.<Actor>field(screen, "nextButton"));
        run.frames(100);
        SpellingTable card = GameRun.<Array<SpellingTable>>field(screen, "wordCards").get(1);
        run.tap(GameRun.<Array<Actor>>field(card, "letters").get(0));
        assertTrue(SilentSound.PLAYED.toString(), lastSound().endsWith("extrastuff/ba.ogg"));
        back("backButton");
    }
}
