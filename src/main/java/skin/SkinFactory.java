package skin;

import app.host.LearningGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Pictures and button styles of the story menu (app.game.GameScreen), taken from the game's
 * skin. The regions are copies, so the menu may change them without touching the skin's own.
 */
public class SkinFactory {
    private final Skin skin;
    private final ImageButton.ImageButtonStyle backButtonStyle;
    private final ImageButton.ImageButtonStyle soundButtonStyle;
    private final ImageButton.ImageButtonStyle tooltipStyle;
    private final ScrollPane.ScrollPaneStyle scrollPaneStyle;

    public SkinFactory(LearningGame game) {
        skin = game.getSkin();

        backButtonStyle = new ImageButton.ImageButtonStyle();
        // Only image drawables are set, so the button draws no background of its own.
        backButtonStyle.imageUp = skin.getDrawable("controlbuttons01");
        backButtonStyle.imageDown = skin.getDrawable("controlbuttons01d");

        // The sound button shows the disabled picture while the sound is off.
        soundButtonStyle = new ImageButton.ImageButtonStyle();
        soundButtonStyle.imageUp = skin.getDrawable("soundOn");
        // No imageDown is set, so a press shows no separate pressed picture.
        soundButtonStyle.imageDisabled = skin.getDrawable("soundOff");

        tooltipStyle = new ImageButton.ImageButtonStyle();
        tooltipStyle.imageUp = skin.getDrawable("backButtonEN");

        scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        // Only a background is set; there are no bar or knob drawables.
        scrollPaneStyle.background = skin.getDrawable("blank");
    }

    private TextureRegion region(String name) {
        // Each call makes a new region over the same texture. Its bounds or flip can change
        // without touching the skin's region, but the texture itself is shared.
        return new TextureRegion(skin.getRegion(name));
    }

    public ImageButton.ImageButtonStyle getBackButtonStyle() {
        return backButtonStyle;
    }

    public ImageButton.ImageButtonStyle getSoundButtonStyle() {
        return soundButtonStyle;
    }

    public ImageButton.ImageButtonStyle getTooltipStyle() {
        return tooltipStyle;
    }

    public ScrollPane.ScrollPaneStyle getScrollPaneStyle() {
        return scrollPaneStyle;
    }

    public TextureRegion getBackgroundRegion() {
        return region("bgStoryMenu");
    }

    public TextureRegion getGroundRegion() {
        return region("groundStoryMenu");
    }

    public TextureRegion getCornerRegion() {
        return region("cornerStoryMenu");
    }

    public TextureRegion getGlowRegion() {
        return region("glow");
    }

    public TextureRegion getMascotRegion() {
        return region("mascotStoryMenu");
    }

    public TextureRegion getSoundIconRegion() {
        return region("soundIcon");
    }

    /** The menu's regions belong to the game's skin, which frees them; nothing of its own to free. */
    public void dispose() {
    }
}
