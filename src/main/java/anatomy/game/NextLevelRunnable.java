/*
 * Opens the level chosen by a CardClickListener, turning its zero-based card index into the
 * one-based level number.
 */
package anatomy.game;

class NextLevelRunnable implements Runnable {

    final CardClickListener listener;

    NextLevelRunnable (CardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        listener.screen.createGame(listener.index + 1);

    }
}
