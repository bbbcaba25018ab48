/*
 * Looks up the listener's button by its stored index and passes that button's B() value to the
 * screen's playNote.
 */
package app.game2;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

class NoteButtonRunnable implements Runnable {

    final NoteButtonListener listener;

    NoteButtonRunnable(NoteButtonListener noteButtonListener) {
        listener = noteButtonListener;
    }

    @Override
    public void run() {
        listener.screen.playNote(((ImageButton) listener.buttons.get(listener.index)).B());
    }
}
