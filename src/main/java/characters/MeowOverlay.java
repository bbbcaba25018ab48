package characters;

import app.game2.XylophoneScreen;
import app.host.LearningGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The "meow" bubble that pops up over the key being played. It spans the row of keys; the
 * bubble moves over the pressed key and fades out when the touch is lifted.
 */
public class MeowOverlay extends Group {
    private final Image bubble;

    public MeowOverlay(LearningGame game, XylophoneScreen host, float width) {
        bubble = new Image(host.getScene().getRegion("meowBubble"));
        // Height follows the bubble picture; the width spans the row of keys.
        setSize(width, bubble.getHeight());
        // Ignores touches, so the keys underneath still receive them.
        setTouchable(Touchable.disabled);
        bubble.getColor().a = 0;
        addActor(bubble);
    }

    /** Shows the bubble over the key at x (in the row of keys) and pops it in. */
    public void showAt(float x, float y) {
        // Stops a running fade-out, so the last release cannot hide the new bubble.
        bubble.clearActions();
        // y is not used; the bubble stays on the overlay's bottom edge.
        bubble.setPosition(x, 0);
        bubble.setOrigin(1);
        bubble.setScale(0.6f);
        bubble.addAction(Actions.parallel(Actions.fadeIn(0.1f), Actions.scaleTo(1, 1, 0.15f)));
    }

    public void hideOverlay() {
        bubble.clearActions();
        bubble.addAction(Actions.fadeOut(0.2f));
    }

    public boolean isShown() {
        // Still true during a fade-out, until alpha reaches 0.
        return bubble.getColor().a > 0;
    }
}
