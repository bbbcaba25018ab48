package app.alphabet;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * Learn the Indonesian alphabet: the letters of game.getAlphabet() as keys in a table. A tapped key
 * says its letter name (the abc sound folder) and shows the letter large above the keys.
 */
public class SyllablesScreen extends ReadingLessonScreen {

    private String[] alphabet;
    private Array<TextButton> letterButtons;
    private Label shownLetter;

    public SyllablesScreen(LearningGame game, ScreenNavigator navigator, AdController adHelper) {
        super(game, navigator, adHelper);
    }

    @Override
    public void create() {
        alphabet = game.getAlphabet();
        // The sounds are queued before createStage, whose finishLoading call then loads them
        // together with the button art.
        game.analyticsTracker.queueLetterSounds();
        createStage();

        shownLetter = new Label("", skin.getTonduLabel());
        shownLetter.setFontScale(3f);
        shownLetter.setAlignment(1);
        shownLetter.setBounds(0, stage.getHeight() * 0.62f, stage.getWidth(), stage.getHeight() * 0.3f);

        // Nine keys a row; each key carries its index, so its listener finds the letter.
        Table keys = new Table();
        letterButtons = new Array<TextButton>();
        for (int i = 0; i < alphabet.length; i++) {
            // Keys show capitals, while sayLetter works with the lower case form.
            TextButton key = new TextButton(alphabet[i].toUpperCase(), skin.pickLargeKeyboardLabel(false));
            key.setName(String.valueOf(i));
            key.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    sayLetter(Integer.parseInt(event.getListenerActor().getName()));
                }
            });
            letterButtons.add(key);
            keys.add(key).size(70, 70).pad(4);
            // The row ends after every ninth key. For example, 26 letters make rows of 9, 9 and 8.
            if (i % 9 == 8) {
                keys.row();
            }
        }
        keys.pack();
        // The keys sit 40 below centre, leaving room for the large letter above.
        keys.setPosition(stage.getWidth() / 2 - keys.getWidth() / 2, stage.getHeight() / 2 - keys.getHeight() / 2 - 40);

        stage.addActor(shownLetter);
        stage.addActor(keys);
        finishStage();
    }

    /** Says the letter at index i and shows it large, as capital and small letter. */
    private void sayLetter(int i) {
        // This path must be the one queueLetterSounds built from the alphabet entries as given, so
        // the entries must already be lower case.
        String letter = alphabet[i].toLowerCase();
        game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/abc/" + letter + game.getAudioExtension(),
                Sound.class).play();
        // For example, "a" shows "Aa".
        shownLetter.setText(letter.toUpperCase() + letter);
        // Clearing first makes a quick second tap restart the fade instead of running two fades at
        // once.
        shownLetter.clearActions();
        shownLetter.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.3f)));
    }

    @Override
    public void dispose() {
        // The letter sounds are freed before super.dispose frees the stage and button art.
        game.analyticsTracker.unloadLetterSounds();
        super.dispose();
    }
}
