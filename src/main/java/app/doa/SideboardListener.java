/*
 * Callbacks the sideboard invokes for toolbar clicks, panel moves and entry picks; isEditable
 * gates selection and most toggles.
 */
package app.doa;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface SideboardListener {
    void onClose(s0.b_2 closeButton);

    void onMoveStart(s0.b_2 moveButton);

    void onDarkModeToggle(s0.b_2 darkModeButton);

    void onMoveDrag();

    void onDescriptionToggle(s0.b_2 hintButton);

    void onLatinToggle(s0.b_2 latinToggle);

    void onAutoScrollToggle(s0.b_2 autoScrollButton);

    boolean isEditable();

    void onEntrySelected(String entry);

}
