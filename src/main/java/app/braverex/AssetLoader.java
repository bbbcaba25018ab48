package app.braverex;

import app.host.LearningGame;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Styles and pictures shared by the balloon-math games (GameScreen, MathGameScreen, MathGameScreen2,
 * BalloonMathScreen): the game's skin plus the light and dark-mode versions of the control buttons and
 * the sideboard panel. Methods taking a dark flag pick the dark-mode version when it is true.
 */
public class AssetLoader {
    private final Skin skin;

    public AssetLoader(LearningGame game) {
        skin = game.getSkin();
    }

    private ImageButton.ImageButtonStyle buttonStyle(String name, boolean dark) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        // Dark regions are the light name plus "_darkmode", e.g. "controlbuttons01_darkmode".
        String suffix = dark ? "_darkmode" : "";
        style.imageUp = skin.getDrawable(name + suffix);
        // Light mode presses to the name with "d" added; dark mode reuses the up picture, so a
        // dark button shows no pressed look.
        style.imageDown = skin.getDrawable(name + (dark ? suffix : "d"));
        return style;
    }

    public Skin getSkin() {
        return skin;
    }

    public ImageButton.ImageButtonStyle getBackButtonStyle(boolean dark) {
        return buttonStyle("controlbuttons01", dark);
    }

    public ImageButton.ImageButtonStyle getInfoButtonStyle(boolean dark) {
        return buttonStyle("controlbuttons12", dark);
    }

    public ImageButton.ImageButtonStyle getDarkModeButtonStyle(boolean dark) {
        return buttonStyle("darkModeButton", dark);
    }

    public Drawable getBoardBackground(boolean dark) {
        return skin.getDrawable(dark ? "sideboardBg_darkmode" : "sideboardBg");
    }

    public ImageButton.ImageButtonStyle getSoundButtonStyle() {
        // Always the light version; this style has no dark-mode variant.
        return buttonStyle("controlbuttons05", false);
    }

    public ImageButton.ImageButtonStyle getSoundToggleStyle() {
        ImageButton.ImageButtonStyle style = buttonStyle("soundOn", false);
        // A checked toggle means sound off: checking it swaps "soundOn" for "soundOff".
        style.imageChecked = skin.getDrawable("soundOff");
        return style;
    }

    /** The bubble shown over the back button; an image button so it takes the back button's place. */
    public ImageButton.ImageButtonStyle getTooltipStyle() {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = skin.getDrawable("tooltips");
        return style;
    }

    public Drawable getBackgroundDrawable() {
        return skin.getDrawable("blank");
    }

    /** The styles hold only the skin's drawables, which the skin frees. */
    public void dispose() {
    }
}
