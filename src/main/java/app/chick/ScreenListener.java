package app.chick;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Receives the events of a {@link MathSideboard}: a toolbar button was clicked (the actor's
 * name is the command), the sideboard was closed, or the sideboard was dragged by its move
 * button.
 */
public interface ScreenListener {
    void onSideboardButtonClicked(Actor button);

    /**
     * Receives the close button, not the sideboard.
     */
    void onSideboardClosed(Actor closeButton);

    void onSideboardDragged(Actor moveButton);
}
