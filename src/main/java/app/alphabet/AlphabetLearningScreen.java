package app.alphabet;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Learn open syllables: one word of game.getOpenSyllables() at a time ("Ba^ca"), split on '^' into
 * syllable keys that each say their syllable (the sukukata sound folder). The arrow keys step to the
 * previous and next word, wrapping round at either end.
 */
public class AlphabetLearningScreen extends ReadingLessonScreen {

    private String[] words;
    private int wordIndex;
    // The shown word's syllables, whose sounds are loaded while it is shown.
    private String[] syllables;
    private Table syllableTable;
    private Label wordLabel;
    private TextButton previousButton, nextButton;

    public AlphabetLearningScreen(LearningGame game, ScreenNavigator navigator, AdController adHelper) {
        super(game, navigator, adHelper);
    }

    @Override
    public void create() {
        words = game.getOpenSyllables();
        createStage();

        wordLabel = new Label("", skin.getTonduLabel());
        wordLabel.setFontScale(2f);
        wordLabel.setAlignment(1);
        wordLabel.setBounds(0, stage.getHeight() * 0.7f, stage.getWidth(), stage.getHeight() * 0.2f);
        syllableTable = new Table();

        previousButton = new TextButton("<", skin.pickLargeKeyboardLabel(false));
        previousButton.setBounds(40, stage.getHeight() / 2 - 45, 90, 90);
        previousButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clickSound.play();
                showWord(wordIndex - 1);
            }
        });
        nextButton = new TextButton(">", skin.pickLargeKeyboardLabel(false));
        nextButton.setBounds(stage.getWidth() - 130, stage.getHeight() / 2 - 45, 90, 90);
        nextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clickSound.play();
                showWord(wordIndex + 1);
            }
        });

        stage.addActor(wordLabel);
        stage.addActor(syllableTable);
        stage.addActor(previousButton);
        stage.addActor(nextButton);
        showWord(0);
        finishStage();
    }

    /** Shows the word at index (wrapped into the list) as one key per syllable, with its sounds loaded. */
    private void showWord(int index) {
        // On the first call syllables is still null, which unloadSyllableSounds skips. Otherwise
        // the previous word's sounds are freed before syllables is replaced, because afterwards
        // their names are lost.
        game.analyticsTracker.unloadSyllableSounds(syllables);
        // Adding the length first keeps a step below zero non-negative. With 5 words, -1 gives (-1
        // + 5) % 5 = 4 and 5 gives 0. The list must not be empty, since % 0 throws.
        wordIndex = (index + words.length) % words.length;
        syllables = words[wordIndex].split("\\^");
        // Queued and then finished at once, because saySyllable gets each sound from the manager
        // with no loading check.
        game.analyticsTracker.loadSyllableSounds(syllables);
        game.analyticsTracker.assetManager.finishLoading();
        // The label shows the whole word with the '^' marks removed, e.g. "Ba^ca" becomes "Baca".
        wordLabel.setText(LearningGame.contentManager.stripAccents(words[wordIndex].replaceAll("\\^", "")));
        syllableTable.clearChildren();
        for (int i = 0; i < syllables.length; i++) {
            TextButton key = new TextButton(LearningGame.contentManager.stripAccents(syllables[i]), skin.pickLargeKeyboardLabel(false));
            // The key's name holds its index, so the listener can read the syllable back after the
            // loop variable has moved on.
            key.setName(String.valueOf(i));
            key.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    saySyllable(Integer.parseInt(event.getListenerActor().getName()));
                }
            });
            syllableTable.add(key).size(140, 90).pad(8);
        }
        syllableTable.pack();
        syllableTable.setPosition(stage.getWidth() / 2 - syllableTable.getWidth() / 2, stage.getHeight() / 2 - syllableTable.getHeight() / 2);
    }

    /** Plays the syllable's sound, named as the word games name it (AudioBookManager.romanizeSyllable). */
    private void saySyllable(int i) {
        // This path must match the one Assets.syllableSounds built when loading: the romanized,
        // lower-cased and trimmed syllable in the sukukata folder.
        game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/sukukata/"
                + LearningGame.contentManager.romanizeSyllable(syllables[i]).toLowerCase().trim() + game.getAudioExtension(), Sound.class).play();
    }

    @Override
    public void dispose() {
        // The sounds of the word still shown are freed here, because super.dispose frees only the
        // button art.
        game.analyticsTracker.unloadSyllableSounds(syllables);
        super.dispose();
    }
}
