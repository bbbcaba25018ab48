package app.assets;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Pictures and styles of the word-and-picture lesson (WordPictureScreen) and its spelling cards,
 * all taken from the game's skin. The fonts it makes are its own and are freed by dispose().
 */
public class Textures {
    private final LearningGame game;
    private final Skin skin;
    private final BitmapFont tooltipFont;
    private final BitmapFont letterFont;
    private final TextButton.TextButtonStyle tooltipStyle;
    private final TextButton.TextButtonStyle letterStyle;

    public Textures(LearningGame game) {
        this.game = game;
        this.skin = game.getSkin();
        // Tablets get the smaller sizes: 14 against 16 for tooltips, and 40 against 48 for
        // letters.
        tooltipFont = LearningGame.contentManager.generateFont(game.isTablet() ? 14 : 16, AudioBookManager.fontMilky);
        letterFont = LearningGame.contentManager.generateFont(game.isTablet() ? 40 : 48, AudioBookManager.fontMilky);

        tooltipStyle = new TextButton.TextButtonStyle();
        tooltipStyle.font = tooltipFont;
        tooltipStyle.fontColor = Color.BLACK;
        // Only the tooltip style has a background. Letter buttons draw the text alone, white, or
        // gray when disabled.
        tooltipStyle.up = skin.getDrawable("tooltips");

        letterStyle = new TextButton.TextButtonStyle();
        letterStyle.font = letterFont;
        letterStyle.fontColor = Color.WHITE;
        letterStyle.disabledFontColor = Color.GRAY;
    }

    /**
     * Each call builds a new style, so a caller may change its copy without touching other
     * buttons.
     */
    private ImageButton.ImageButtonStyle buttonStyle(String name) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = skin.getDrawable(name);
        // The pressed image is the name with "d" added, e.g. "arrowLeft" and "arrowLeftd".
        // Skin.getDrawable throws if either is missing.
        style.imageDown = skin.getDrawable(name + "d");
        return style;
    }

    /** The game's skin, for the word pictures looked up by name. */
    public Skin getSkin() {
        // This is the game's skin, not owned here: dispose() does not free it.
        return skin;
    }

    public TextureRegion getBackground() {
        return skin.getRegion("bglevelselector");
    }

    public TextureRegion getOverlay() {
        return skin.getRegion("boxWhite");
    }

    public ImageButton.ImageButtonStyle getBackButton() {
        return buttonStyle("controlbuttons01");
    }

    public ImageButton.ImageButtonStyle getTooltipIcon() {
        return buttonStyle("backButtonEN");
    }

    public ImageButton.ImageButtonStyle getPrevArrow() {
        return buttonStyle("arrowLeft");
    }

    public ImageButton.ImageButtonStyle getNextArrow() {
        return buttonStyle("arrowRight");
    }

    public ImageButton.ImageButtonStyle getPlayButton() {
        return buttonStyle("controlbuttons05");
    }

    public ImageButton.ImageButtonStyle getOptionsIcon() {
        return buttonStyle("controlbuttons03");
    }

    public ImageButton.ImageButtonStyle getSmallButton() {
        return buttonStyle("controlbuttons09");
    }

    public ImageButton.ImageButtonStyle getInfoIcon() {
        return buttonStyle("controlbuttons08");
    }

    public ImageButton.ImageButtonStyle getCaseIcon() {
        return buttonStyle("controlbuttons02");
    }

    /** The button of a spelling card that says the word again. */
    public ImageButton.ImageButtonStyle getAnimalStyle() {
        return buttonStyle("playWord");
    }

    /** Style of the tooltips and labels of the lesson. */
    public TextButton.TextButtonStyle getFont() {
        return tooltipStyle;
    }

    /** Style of the letter buttons of a spelling card. */
    public TextButton.TextButtonStyle getLetterStyle() {
        return letterStyle;
    }

    /**
     * Only the two fonts made here are freed. Styles handed out keep pointing at them, so no
     * button built from them may draw afterwards.
     */
    public void dispose() {
        tooltipFont.dispose();
        letterFont.dispose();
    }
}
