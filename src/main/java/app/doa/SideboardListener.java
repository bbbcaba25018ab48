package app.doa;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Callbacks the sideboard uses to pass UI actions to its owner.
 */
public interface SideboardListener {
    void onClose(Actor closeButton);

    void onMoveStart(Actor moveButton);

    void onDarkModeToggle(Actor darkModeButton);

    void onMoveDrag();

    void onDescriptionToggle(Actor hintButton);

    void onLatinToggle(Actor latinToggle);

    void onAutoScrollToggle(Actor autoScrollButton);

    /**
     * When false, list selection and most toolbar toggles are ignored.
     */
    boolean isEditable();

    void onEntrySelected(String entry);

}
